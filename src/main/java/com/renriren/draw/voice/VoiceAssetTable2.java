/*
 * Fills a caller-supplied map with a fixed table of 100 voice asset records. Each record is keyed
 * by a relative path under study/character/zh/ that ends in .m4a. The only entry point, populate,
 * writes straight into the given map and returns nothing, so the caller owns the map, chooses its
 * implementation and decides when and how often the table is loaded. Every record is a new
 * DrawVoiceAsset built from four literals: the same path used as its key, an https URL string, a
 * hexadecimal string and a long. Several distinct paths are given identical URL, hex string and
 * long values, so one remote file can stand behind more than one key.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds no state and cannot be instantiated. Because the class is package-private and final, only
 * code in com.renriren.draw.voice can reach populate, and no subclass can extend it.
 */
final class VoiceAssetTable2 {
    /**
     * The private constructor stops anyone from creating instances; the class exposes nothing but
     * the static populate method.
     */
    private VoiceAssetTable2() {}

    /**
     * Adds one entry per put call below, 100 in all. The keys are distinct from one another, so a
     * map that starts empty ends with size 100. Map.put replaces any value already stored under
     * the same key. Calling populate twice, or on a map that already holds one of these paths,
     * therefore leaves the size unchanged for those keys and swaps in freshly built DrawVoiceAsset
     * objects. A null map throws NullPointerException at the first put. A map that rejects put,
     * such as an unmodifiable one, fails at that same point, so no entry is written.
     */
    static void populate(Map<String, DrawVoiceAsset> map) {
        // The first constructor argument repeats the map key character for character. If a key is
        // edited in one place and not the other, the record's own path will disagree with the key
        // it is stored under. This folder gets only index 01 here, with no 00 entry. Its URL, hex
        // string and long match the u8bc0 entry further down, whose file name ends in the same
        // ju_u00e9 segment.
        map.put("study/character/zh/u89d2/pronunciation_01_ju_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u89d2/pronunciation_01_ju_u00e9.m4a", "https://voice-cdn.example/media/18d3c7db5001834818455503280/pmihjmLEQloA.m4a", "8b68c62e89e9a253664fc9e37046546a", 22538L));
        // A folder with several pronunciation files gets consecutive two-digit indexes starting at
        // 00; this one has 00, 01 and 02 across three puts. The index is part of the key, so each
        // file is stored and looked up on its own.
        map.put("study/character/zh/u89e3/pronunciation_00_ji_u011b.m4a", new DrawVoiceAsset("study/character/zh/u89e3/pronunciation_00_ji_u011b.m4a", "https://voice-cdn.example/media/b7cfe82f5001834818457758934/CzcpFCF8LA8A.m4a", "a13f905ecb1f860a66d982cbee6d4da7", 10127L));
        // Shares URL, hex string and long with the u8beb entry, which also ends in ji_u00e8 but
        // uses index 00. The two keys still hold separate DrawVoiceAsset objects because each put
        // calls new.
        map.put("study/character/zh/u89e3/pronunciation_01_ji_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u89e3/pronunciation_01_ji_u00e8.m4a", "https://voice-cdn.example/media/1b98cd2c5001834818455669239/A7DHptGlfDQA.m4a", "08e7b57e81a1f03df01564c98749708a", 10077L));
        // Points at the same remote file as the u8c22 entry, which ends in the same xi_u00e8
        // segment. Here the index is 02 and there it is 00, so shared files line up by the segment
        // after the index, not by the index.
        map.put("study/character/zh/u89e3/pronunciation_02_xi_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u89e3/pronunciation_02_xi_u00e8.m4a", "https://voice-cdn.example/media/14616d1f5001834818455336433/48aluVzxa0QA.m4a", "03f03b13375cb40823aab8510e1c19a7", 10774L));
        map.put("study/character/zh/u89e6/pronunciation_00_ch_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u89e6/pronunciation_00_ch_u00f9.m4a", "https://voice-cdn.example/media/b071fb1c5001834818457401138/fVLoa4j2ITgA.m4a", "c1802f56029a1ffef0d09ccac31619b5", 10518L));
        map.put("study/character/zh/u8a00/pronunciation_00_y_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u8a00/pronunciation_00_y_u00e1n.m4a", "https://voice-cdn.example/media/09c0840b5001834817988675006/V0Ts0Q7xo34A.m4a", "aeef489777022496b487e7af058a0547", 10161L));
        // Starts a group of three keys ending in y_u00f9, together with the second u8bed entry and
        // the u8c6b entry. All three carry identical URL, hex string and long values.
        map.put("study/character/zh/u8a89/pronunciation_00_y_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u8a89/pronunciation_00_y_u00f9.m4a", "https://voice-cdn.example/media/2229799d5001834818455905006/gnP31GQIYuoA.m4a", "1c8f2c79315ea75dfa2186682179ce5c", 9695L));
        // Holds the largest long in the table, 23114. Across all 100 records the fourth argument
        // falls in one of two bands, 9292 to 11195 or 22395 to 23114, with no value in between.
        map.put("study/character/zh/u8a8a/pronunciation_00_t_u00e9ng.m4a", new DrawVoiceAsset("study/character/zh/u8a8a/pronunciation_00_t_u00e9ng.m4a", "https://voice-cdn.example/media/65f3f4685001834818456526890/3ulx2GXkRzMA.m4a", "6588782787ed18a6571439e8a04fe7a7", 23114L));
        // Same URL, hex string and long as the u8bd5 entry, which ends in the same sh_u00ec
        // segment.
        map.put("study/character/zh/u8a93/pronunciation_00_sh_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u8a93/pronunciation_00_sh_u00ec.m4a", "https://voice-cdn.example/media/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a", "ddb3f9cf554148122a4b377700290bce", 22726L));
        map.put("study/character/zh/u8b66/pronunciation_00_j_u01d0ng.m4a", new DrawVoiceAsset("study/character/zh/u8b66/pronunciation_00_j_u01d0ng.m4a", "https://voice-cdn.example/media/52365bcf5001834818510125204/XYFeSBpXDzwA.m4a", "73b6e7518d1b9d1c688f8de58258e754", 10095L));
        map.put("study/character/zh/u8b6c/pronunciation_00_p_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u8b6c/pronunciation_00_p_u00ec.m4a", "https://voice-cdn.example/media/5225fa3e5001834818510118667/ym1amlAzmMoA.m4a", "e97a236b86a06c7a3c77f447b88e6c9b", 11195L));
        // Identical in every argument but the path to the u8bb0 entry below; both file names end
        // in j_u00ec.
        map.put("study/character/zh/u8ba1/pronunciation_00_j_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u8ba1/pronunciation_00_j_u00ec.m4a", "https://voice-cdn.example/media/16d8001b5001834818455451215/XF0O4aGU3MUA.m4a", "142481b2f08cf9785cfd04dbb4bace92", 22629L));
        map.put("study/character/zh/u8ba2/pronunciation_00_d_u00ecng.m4a", new DrawVoiceAsset("study/character/zh/u8ba2/pronunciation_00_d_u00ecng.m4a", "https://voice-cdn.example/media/22bc786e5001834818455989263/kVM4NunM9esA.m4a", "9f25c3e40409c8de91dd784d2e37c36d", 22909L));
        map.put("study/character/zh/u8ba4/pronunciation_00_r_u00e8n.m4a", new DrawVoiceAsset("study/character/zh/u8ba4/pronunciation_00_r_u00e8n.m4a", "https://voice-cdn.example/media/0bcfa3195001834817988739955/WXx2PpNUczMA.m4a", "3e18f2af3d71dfda07c77329af7880c1", 22650L));
        map.put("study/character/zh/u8ba8/pronunciation_00_t_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u8ba8/pronunciation_00_t_u01ceo.m4a", "https://voice-cdn.example/media/22baf1175001834818455986968/818tXWcxZeQA.m4a", "ce605579e853574d460ddbbf622bc381", 9991L));
        map.put("study/character/zh/u8ba9/pronunciation_00_r_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u8ba9/pronunciation_00_r_u00e0ng.m4a", "https://voice-cdn.example/media/b073b0d85001834818457404500/Btod8XPKavQA.m4a", "14139218cf4836da24e16873674c84d1", 10034L));
        map.put("study/character/zh/u8bad/pronunciation_00_x_u00f9n.m4a", new DrawVoiceAsset("study/character/zh/u8bad/pronunciation_00_x_u00f9n.m4a", "https://voice-cdn.example/media/f67f631a5001834818458112154/7L99l6jR6LgA.m4a", "3c87d5910e7426e4ea07d96d237ee748", 11138L));
        // This URL, hex string and long recur unchanged on three more keys, under u8bd1, u8be3 and
        // u8c0a, all ending in y_u00ec. At four keys this is the largest shared group in the
        // table, so a change to one of these values has to be made on all four lines to keep them
        // matching.
        map.put("study/character/zh/u8bae/pronunciation_00_y_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u8bae/pronunciation_00_y_u00ec.m4a", "https://voice-cdn.example/media/ac0f83975001834818457240222/XQaAZVgr89kA.m4a", "1d2ce62cb6cf67f80d3d9cfebb143e54", 22622L));
        // Second half of the j_u00ec pair begun under u8ba1; both lines build separate objects
        // from the same three literals.
        map.put("study/character/zh/u8bb0/pronunciation_00_j_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u8bb0/pronunciation_00_j_u00ec.m4a", "https://voice-cdn.example/media/16d8001b5001834818455451215/XF0O4aGU3MUA.m4a", "142481b2f08cf9785cfd04dbb4bace92", 22629L));
        map.put("study/character/zh/u8bb2/pronunciation_00_ji_u01ceng.m4a", new DrawVoiceAsset("study/character/zh/u8bb2/pronunciation_00_ji_u01ceng.m4a", "https://voice-cdn.example/media/60b2e2fd5001834818510793252/hmUiLVQ4UlsA.m4a", "59823acdfdf2717e3d06757987c37d49", 22616L));
        // Shares all non-path values with the u8bf2 entry, which ends in the same hu_u00ec
        // segment.
        map.put("study/character/zh/u8bb3/pronunciation_00_hu_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u8bb3/pronunciation_00_hu_u00ec.m4a", "https://voice-cdn.example/media/18d333015001834818455502089/sLUommk0BVMA.m4a", "17f49396a7a520d4b0b56a5d21e3dd92", 10675L));
        map.put("study/character/zh/u8bb6/pronunciation_00_y_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u8bb6/pronunciation_00_y_u00e0.m4a", "https://voice-cdn.example/media/d52e247a5001834818454903033/cX9SewYtmF0A.m4a", "5bba5b248972330b65004b069771757d", 10524L));
        // This folder has indexes 00 and 01, and unlike the shared-segment pairs, the two lines
        // here carry different URLs, hex strings and longs. A second index under one folder
        // therefore does not imply a shared file.
        map.put("study/character/zh/u8bb8/pronunciation_00_x_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u8bb8/pronunciation_00_x_u01d4.m4a", "https://voice-cdn.example/media/1ba845ca5001834818455674952/YAirgkjHrrIA.m4a", "9f182cf741a7168049b0c2a6df59593c", 10991L));
        map.put("study/character/zh/u8bb8/pronunciation_01_h_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u8bb8/pronunciation_01_h_u01d4.m4a", "https://voice-cdn.example/media/a744439d5001834818457026064/HKOhB2860xAA.m4a", "e13455280cae6ad3b6a032bc7b46845b", 11061L));
        // Two indexes for this folder, each with its own URL and hex string. Their longs, 22592
        // and 22596, differ by only 4, so the long alone says little about which record is which.
        map.put("study/character/zh/u8bba/pronunciation_00_l_u00f9n.m4a", new DrawVoiceAsset("study/character/zh/u8bba/pronunciation_00_l_u00f9n.m4a", "https://voice-cdn.example/media/6d2b3a055001834818456859023/61UcZOjg2ksA.m4a", "df61fbb8e89aa18398821151afeb0a0f", 22592L));
        map.put("study/character/zh/u8bba/pronunciation_01_l_u00fan.m4a", new DrawVoiceAsset("study/character/zh/u8bba/pronunciation_01_l_u00fan.m4a", "https://voice-cdn.example/media/d52ec2255001834818454904457/rH510kilNZYA.m4a", "591efdc49b7ebb5b0ca38e6901126769", 22596L));
        map.put("study/character/zh/u8bbe/pronunciation_00_sh_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u8bbe/pronunciation_00_sh_u00e8.m4a", "https://voice-cdn.example/media/0bce790d5001834817988737531/AAunfxAT7oQA.m4a", "385c3fcf1de0ff47171edce064c456ef", 22656L));
        map.put("study/character/zh/u8bbf/pronunciation_00_f_u01ceng.m4a", new DrawVoiceAsset("study/character/zh/u8bbf/pronunciation_00_f_u01ceng.m4a", "https://voice-cdn.example/media/14971a045001834818455365094/KGgC88erbaAA.m4a", "82f87031a7da0dfc000d280b2f5781f4", 10008L));
        // Completes the ju_u00e9 pair with the u89d2 entry. There the index is 01 and here it is
        // 00, which again shows that matching shared files follow the name segment rather than the
        // index.
        map.put("study/character/zh/u8bc0/pronunciation_00_ju_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u8bc0/pronunciation_00_ju_u00e9.m4a", "https://voice-cdn.example/media/18d3c7db5001834818455503280/pmihjmLEQloA.m4a", "8b68c62e89e9a253664fc9e37046546a", 22538L));
        map.put("study/character/zh/u8bc1/pronunciation_00_zh_u00e8ng.m4a", new DrawVoiceAsset("study/character/zh/u8bc1/pronunciation_00_zh_u00e8ng.m4a", "https://voice-cdn.example/media/5cb03f995001834818456134412/VirqJ9ZAB8MA.m4a", "c197af3d1cfc830bd40776fde9d94d1f", 10205L));
        map.put("study/character/zh/u8bc4/pronunciation_00_p_u00edng.m4a", new DrawVoiceAsset("study/character/zh/u8bc4/pronunciation_00_p_u00edng.m4a", "https://voice-cdn.example/media/9d5c6be65001834818511099990/zHjrFCuAy7UA.m4a", "d825eb1132f4d57df9df00831bf70466", 10408L));
        map.put("study/character/zh/u8bc6/pronunciation_00_sh_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u8bc6/pronunciation_00_sh_u00ed.m4a", "https://voice-cdn.example/media/2260f20b5001834818455937573/b15QVYezq9UA.m4a", "edbf23896a94481213e34ba834d3fb22", 22808L));
        // Second index for this folder, with its own URL and a long of 10502 in the lower band,
        // while index 00 above sits at 22808 in the upper band.
        map.put("study/character/zh/u8bc6/pronunciation_01_zh_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u8bc6/pronunciation_01_zh_u00ec.m4a", "https://voice-cdn.example/media/d34476825001834818454861065/6ogc1NP8ZrEA.m4a", "af1a02d5af53221133527f231dc6e943", 10502L));
        map.put("study/character/zh/u8bc8/pronunciation_00_zh_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u8bc8/pronunciation_00_zh_u00e0.m4a", "https://voice-cdn.example/media/5ab58da15001834818456084344/AodTH4lxzpwA.m4a", "365eb662472a66c56ba6cad6926a67e8", 22560L));
        // Puts run in ascending order of the folder segment, and by index within a folder. The
        // order matters to readers of the map only if the caller passes an insertion-ordered map
        // such as LinkedHashMap. With HashMap, iteration order is unrelated to this listing.
        map.put("study/character/zh/u8bc9/pronunciation_00_s_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u8bc9/pronunciation_00_s_u00f9.m4a", "https://voice-cdn.example/media/5caf2f785001834818456132620/yEJygjz2aPUA.m4a", "e75d8589a05e230ed6798ecda2661d33", 22603L));
        map.put("study/character/zh/u8bca/pronunciation_00_zh_u011bn.m4a", new DrawVoiceAsset("study/character/zh/u8bca/pronunciation_00_zh_u011bn.m4a", "https://voice-cdn.example/media/af8208fa5001834818511820671/qty80as1XPUA.m4a", "33257c12c0518cd1c8eaa21e0546b995", 22756L));
        map.put("study/character/zh/u8bcd/pronunciation_00_c_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u8bcd/pronunciation_00_c_u00ed.m4a", "https://voice-cdn.example/media/16d9a0fe5001834818455454116/uqQjapYvIUUA.m4a", "c9ab00734cf35b551957ac4769bb6e9c", 22955L));
        // Second member of the four-key y_u00ec group first put under u8bae; all its literals are
        // copied from that line.
        map.put("study/character/zh/u8bd1/pronunciation_00_y_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u8bd1/pronunciation_00_y_u00ec.m4a", "https://voice-cdn.example/media/ac0f83975001834818457240222/XQaAZVgr89kA.m4a", "1d2ce62cb6cf67f80d3d9cfebb143e54", 22622L));
        // Pairs with the u8a93 entry through the shared sh_u00ec segment and identical URL, hex
        // string and long.
        map.put("study/character/zh/u8bd5/pronunciation_00_sh_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u8bd5/pronunciation_00_sh_u00ec.m4a", "https://voice-cdn.example/media/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a", "ddb3f9cf554148122a4b377700290bce", 22726L));
        map.put("study/character/zh/u8bd7/pronunciation_00_sh_u012b.m4a", new DrawVoiceAsset("study/character/zh/u8bd7/pronunciation_00_sh_u012b.m4a", "https://voice-cdn.example/media/9f0a2e905001834818511101084/pzZcTj1R8ikA.m4a", "2f30c8bdca23f32e3ec91ba6012118e1", 11049L));
        map.put("study/character/zh/u8bda/pronunciation_00_ch_u00e9ng.m4a", new DrawVoiceAsset("study/character/zh/u8bda/pronunciation_00_ch_u00e9ng.m4a", "https://voice-cdn.example/media/16d8aa405001834818455452912/tdtwmjLcMN8A.m4a", "c8d9a6042eaa3182be01077f8cc056f6", 10154L));
        map.put("study/character/zh/u8bdd/pronunciation_00_hu_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u8bdd/pronunciation_00_hu_u00e0.m4a", "https://voice-cdn.example/media/6d390d855001834818456861741/w2tT8fepDGIA.m4a", "160698f10fbd8a5bfbdee7e514072e7b", 10380L));
        map.put("study/character/zh/u8bde/pronunciation_00_d_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u8bde/pronunciation_00_d_u00e0n.m4a", "https://voice-cdn.example/media/60a2f2f95001834818510787011/sAgXS5XnnlwA.m4a", "e8df934f7e29a0d781b3ef6422ce6d06", 9936L));
        map.put("study/character/zh/u8be2/pronunciation_00_x_u00fan.m4a", new DrawVoiceAsset("study/character/zh/u8be2/pronunciation_00_x_u00fan.m4a", "https://voice-cdn.example/media/65f35ec15001834818456525632/s7YNUDb8IMMA.m4a", "58ce43ee2183704d4c3316511301b09c", 22424L));
        // Third member of the y_u00ec group, again repeating the u8bae literals exactly.
        map.put("study/character/zh/u8be3/pronunciation_00_y_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u8be3/pronunciation_00_y_u00ec.m4a", "https://voice-cdn.example/media/ac0f83975001834818457240222/XQaAZVgr89kA.m4a", "1d2ce62cb6cf67f80d3d9cfebb143e54", 22622L));
        map.put("study/character/zh/u8be5/pronunciation_00_g_u0101i.m4a", new DrawVoiceAsset("study/character/zh/u8be5/pronunciation_00_g_u0101i.m4a", "https://voice-cdn.example/media/af8431dc5001834818511824462/SESuwvFax9wA.m4a", "ac12fdf0bbdd481f24d44cd602c56165", 22395L));
        // Indexes 00 and 01 of this folder use different URLs, and their longs, 10488 and 9686,
        // both fall in the lower band.
        map.put("study/character/zh/u8be6/pronunciation_00_xi_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u8be6/pronunciation_00_xi_u00e1ng.m4a", "https://voice-cdn.example/media/09bf8e7c5001834817988673898/oeDajHZATHsA.m4a", "ae246744bb2934ca43a2938606be3a4d", 10488L));
        map.put("study/character/zh/u8be6/pronunciation_01_y_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u8be6/pronunciation_01_y_u00e1ng.m4a", "https://voice-cdn.example/media/ac46ea855001834818457272357/9rTdvdA8ibwA.m4a", "344dcea7dc7720da44bd72400e0e30c3", 9686L));
        // Index 00 here shares its file with index 01 of the u89e3 folder, both ending in
        // ji_u00e8.
        map.put("study/character/zh/u8beb/pronunciation_00_ji_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u8beb/pronunciation_00_ji_u00e8.m4a", "https://voice-cdn.example/media/1b98cd2c5001834818455669239/A7DHptGlfDQA.m4a", "08e7b57e81a1f03df01564c98749708a", 10077L));
        // This folder's two indexes differ: index 00 has its own file, while index 01 on the next
        // line joins the three-key y_u00f9 group.
        map.put("study/character/zh/u8bed/pronunciation_00_y_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u8bed/pronunciation_00_y_u01d4.m4a", "https://voice-cdn.example/media/227054435001834818455942704/kkEBY6ka7TMA.m4a", "cea61b2d0ae90a7cdd6ab13371ba160b", 22636L));
        map.put("study/character/zh/u8bed/pronunciation_01_y_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u8bed/pronunciation_01_y_u00f9.m4a", "https://voice-cdn.example/media/2229799d5001834818455905006/gnP31GQIYuoA.m4a", "1c8f2c79315ea75dfa2186682179ce5c", 9695L));
        map.put("study/character/zh/u8bef/pronunciation_00_w_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u8bef/pronunciation_00_w_u00f9.m4a", "https://voice-cdn.example/media/660578075001834818456535691/PIlOxwomSIEA.m4a", "b7b3b3d1b14a0fd3dee7bd6e603fd606", 9952L));
        map.put("study/character/zh/u8bf1/pronunciation_00_y_u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u8bf1/pronunciation_00_y_u00f2u.m4a", "https://voice-cdn.example/media/2227559f5001834818455901363/8CA1KVETWD4A.m4a", "f33fbbb67fae72336ebef030f760fc6e", 10637L));
        // Matches the u8bb3 entry in URL, hex string and long through the common hu_u00ec segment.
        map.put("study/character/zh/u8bf2/pronunciation_00_hu_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u8bf2/pronunciation_00_hu_u00ec.m4a", "https://voice-cdn.example/media/18d333015001834818455502089/sLUommk0BVMA.m4a", "17f49396a7a520d4b0b56a5d21e3dd92", 10675L));
        // One of three folders in this table with three indexes (00, 01, 02). Each of the three
        // puts for this folder has a different URL and hex string.
        map.put("study/character/zh/u8bf4/pronunciation_00_shu_u014d.m4a", new DrawVoiceAsset("study/character/zh/u8bf4/pronunciation_00_shu_u014d.m4a", "https://voice-cdn.example/media/0063c64d5001834818458590667/PrRJb9mkw8kA.m4a", "b9c88a3097407400ebdae426856bd223", 22791L));
        map.put("study/character/zh/u8bf4/pronunciation_01_shu_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u8bf4/pronunciation_01_shu_u00ec.m4a", "https://voice-cdn.example/media/af82089b5001834818511820645/FhlgloFQpowA.m4a", "43dedd4fe1132cab17d806b10fa2cfab", 10903L));
        map.put("study/character/zh/u8bf4/pronunciation_02_yu_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u8bf4/pronunciation_02_yu_u00e8.m4a", "https://voice-cdn.example/media/228400e75001834818455955308/Od0SyzPygGgA.m4a", "f953d2b8a0b2afd157d79afd5e693a2e", 10094L));
        map.put("study/character/zh/u8bf5/pronunciation_00_s_u00f2ng.m4a", new DrawVoiceAsset("study/character/zh/u8bf5/pronunciation_00_s_u00f2ng.m4a", "https://voice-cdn.example/media/5aa534075001834818456077960/oAsAqTf0zn0A.m4a", "8d4047dad040cc73af678e97ffa7a8e8", 10688L));
        map.put("study/character/zh/u8bf7/pronunciation_00_q_u01d0ng.m4a", new DrawVoiceAsset("study/character/zh/u8bf7/pronunciation_00_q_u01d0ng.m4a", "https://voice-cdn.example/media/227165495001834818455944564/JaMf9AMa7IYA.m4a", "6bb0a68435e1ed8713630be2d5103230", 10122L));
        // Its long, 22596, equals that of the u8bba index 01 entry, yet the URL and hex string
        // differ. The long value is therefore not unique to one remote file.
        map.put("study/character/zh/u8bf8/pronunciation_00_zh_u016b.m4a", new DrawVoiceAsset("study/character/zh/u8bf8/pronunciation_00_zh_u016b.m4a", "https://voice-cdn.example/media/0bce81f55001834817988737764/XQim15baWAYA.m4a", "5d66edc5ef9eb7a39e3ecc668d1c056f", 22596L));
        map.put("study/character/zh/u8bfa/pronunciation_00_nu_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u8bfa/pronunciation_00_nu_u00f2.m4a", "https://voice-cdn.example/media/14a8c3075001834818455374727/kMnSzM2hDs0A.m4a", "67027a2695989a155292402610b2c32b", 10363L));
        map.put("study/character/zh/u8bfb/pronunciation_00_d_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u8bfb/pronunciation_00_d_u00fa.m4a", "https://voice-cdn.example/media/b77212805001834818457702543/Jrj6xfiDsQ8A.m4a", "f5681707ff7283531bfefc66748fcf62", 22736L));
        // Index 01 of this folder shares its file with the u8c46 entry, which uses index 00; both
        // names end in d_u00f2u.
        map.put("study/character/zh/u8bfb/pronunciation_01_d_u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u8bfb/pronunciation_01_d_u00f2u.m4a", "https://voice-cdn.example/media/0bdcae6e5001834817988740259/UWudTq4y98kA.m4a", "b9b4c9cd7bf4783a6c4c664d5fb5d330", 10146L));
        map.put("study/character/zh/u8bfe/pronunciation_00_k_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u8bfe/pronunciation_00_k_u00e8.m4a", "https://voice-cdn.example/media/6d39162f5001834818456861958/0e1ahAIzzxsA.m4a", "954a364765a16640e93c6d9a4332df36", 10491L));
        // Two indexes for this folder with separate URLs. Their longs, 22604 and 22607, are close
        // but not equal.
        map.put("study/character/zh/u8c01/pronunciation_00_sh_u00e9i.m4a", new DrawVoiceAsset("study/character/zh/u8c01/pronunciation_00_sh_u00e9i.m4a", "https://voice-cdn.example/media/f965dc055001834818458293146/4MDisHxJ10cA.m4a", "c2a0f10666fb11478b0bfa785c39be47", 22604L));
        map.put("study/character/zh/u8c01/pronunciation_01_shu_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u8c01/pronunciation_01_shu_u00ed.m4a", "https://voice-cdn.example/media/af8447845001834818511824992/8IP8GuUk3kEA.m4a", "5fd2e734b82f17366770844decf94dec", 22607L));
        // Another three-index folder, 00 through 02, where each index has a distinct URL, hex
        // string and long.
        map.put("study/character/zh/u8c03/pronunciation_00_ti_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u8c03/pronunciation_00_ti_u00e1o.m4a", "https://voice-cdn.example/media/b7dfc2655001834818457764630/6I5hkanemYYA.m4a", "685d39eac53debc8970517f67ca96677", 22722L));
        map.put("study/character/zh/u8c03/pronunciation_01_di_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u8c03/pronunciation_01_di_u00e0o.m4a", "https://voice-cdn.example/media/5ab35ca55001834818456080388/l19HMKSabQEA.m4a", "2565d8acb8e4e1a4fabc573a7c8b8f12", 10355L));
        map.put("study/character/zh/u8c03/pronunciation_02_zh_u014du.m4a", new DrawVoiceAsset("study/character/zh/u8c03/pronunciation_02_zh_u014du.m4a", "https://voice-cdn.example/media/9f0a3ece5001834818511101424/7utAEObdBskA.m4a", "64efde7b0316174531acdaa21d866821", 10139L));
        map.put("study/character/zh/u8c08/pronunciation_00_t_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u8c08/pronunciation_00_t_u00e1n.m4a", "https://voice-cdn.example/media/a6445d825001834818511439286/meapWTcWWr8A.m4a", "e6f9a3667e5fc9446b2a391771001118", 22812L));
        // Fourth and last member of the y_u00ec group; this is the final line that repeats the
        // u8bae literals.
        map.put("study/character/zh/u8c0a/pronunciation_00_y_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u8c0a/pronunciation_00_y_u00ec.m4a", "https://voice-cdn.example/media/ac0f83975001834818457240222/XQaAZVgr89kA.m4a", "1d2ce62cb6cf67f80d3d9cfebb143e54", 22622L));
        map.put("study/character/zh/u8c0b/pronunciation_00_m_u00f3u.m4a", new DrawVoiceAsset("study/character/zh/u8c0b/pronunciation_00_m_u00f3u.m4a", "https://voice-cdn.example/media/b7de21275001834818457761707/lrxbdbINVo8A.m4a", "50d2d7476f400d5d3629eca7ce2b4cc5", 9328L));
        map.put("study/character/zh/u8c0e/pronunciation_00_hu_u01ceng.m4a", new DrawVoiceAsset("study/character/zh/u8c0e/pronunciation_00_hu_u01ceng.m4a", "https://voice-cdn.example/media/09bf85b45001834817988673674/Yl7OCkv0UtkA.m4a", "e2bdbaa914746632cf913922e38aefee", 10359L));
        map.put("study/character/zh/u8c10/pronunciation_00_xi_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u8c10/pronunciation_00_xi_u00e9.m4a", "https://voice-cdn.example/media/6605f2e05001834818456536251/ovHENf3yRr8A.m4a", "00376089762f5352d9fe739dd3ef392a", 22438L));
        map.put("study/character/zh/u8c13/pronunciation_00_w_u00e8i.m4a", new DrawVoiceAsset("study/character/zh/u8c13/pronunciation_00_w_u00e8i.m4a", "https://voice-cdn.example/media/2282e8455001834818455953317/9O6C2DgQPa0A.m4a", "509490c7427986437b305b2e58d05e52", 10181L));
        map.put("study/character/zh/u8c1a/pronunciation_00_y_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u8c1a/pronunciation_00_y_u00e0n.m4a", "https://voice-cdn.example/media/d52db6675001834818454902776/nzN1ZDvtnjwA.m4a", "74d75f07721a17de5c324939224bd121", 22708L));
        // Carries the smallest long in the table, 9292, the bottom of the lower band.
        map.put("study/character/zh/u8c1c/pronunciation_00_m_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u8c1c/pronunciation_00_m_u00ed.m4a", "https://voice-cdn.example/media/b9cb15ab5001834818457809618/0uL5TAP97MkA.m4a", "dcf4e1e5fc2d47ddbb2d4cd7ec8a07f1", 9292L));
        // Completes the xi_u00e8 pair with index 02 of the u89e3 folder.
        map.put("study/character/zh/u8c22/pronunciation_00_xi_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u8c22/pronunciation_00_xi_u00e8.m4a", "https://voice-cdn.example/media/14616d1f5001834818455336433/48aluVzxa0QA.m4a", "03f03b13375cb40823aab8510e1c19a7", 10774L));
        map.put("study/character/zh/u8c23/pronunciation_00_y_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u8c23/pronunciation_00_y_u00e1o.m4a", "https://voice-cdn.example/media/683887a55001834818456619092/m3hnxbC1WSYA.m4a", "513e2cbc22db3cfc8800e932e3f857d4", 22543L));
        map.put("study/character/zh/u8c26/pronunciation_00_qi_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u8c26/pronunciation_00_qi_u0101n.m4a", "https://voice-cdn.example/media/f450b6e75001834818458036783/Yj2O6bkxdvIA.m4a", "b5f202910c44415405718fc503803930", 10312L));
        map.put("study/character/zh/u8c28/pronunciation_00_j_u01d0n.m4a", new DrawVoiceAsset("study/character/zh/u8c28/pronunciation_00_j_u01d0n.m4a", "https://voice-cdn.example/media/a743dd815001834818457025960/gK67qxaA3vIA.m4a", "fdcf9e05e28f9ec08df8201b4b0ce0e9", 10465L));
        map.put("study/character/zh/u8c31/pronunciation_00_p_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u8c31/pronunciation_00_p_u01d4.m4a", "https://voice-cdn.example/media/b3454be15001834818457570370/6pnOY816DUEA.m4a", "272dff9ddab2042e10537822c7fe86df", 10156L));
        map.put("study/character/zh/u8c37/pronunciation_00_g_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u8c37/pronunciation_00_g_u01d4.m4a", "https://voice-cdn.example/media/a75437be5001834818457032392/VK0ZwJQNBnEA.m4a", "5a13c509c98685acb128525b157360ba", 10297L));
        // The third three-index folder, with distinct URLs for 00, 01 and 02. The longs of indexes
        // 00 and 02 sit in the upper band, while index 01 sits in the lower band.
        map.put("study/character/zh/u8c41/pronunciation_00_hu_u014d.m4a", new DrawVoiceAsset("study/character/zh/u8c41/pronunciation_00_hu_u014d.m4a", "https://voice-cdn.example/media/bc643e505001834818457941698/viPGUBLBhooA.m4a", "a33bac32ea0430ea8251c589098b69a0", 22750L));
        map.put("study/character/zh/u8c41/pronunciation_01_hu_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u8c41/pronunciation_01_hu_u00f2.m4a", "https://voice-cdn.example/media/9f0acf305001834818511102506/Lt20Uaaa2PYA.m4a", "b0765b18c7e5346659d1946a7bc302d5", 10652L));
        map.put("study/character/zh/u8c41/pronunciation_02_hu_u00e1.m4a", new DrawVoiceAsset("study/character/zh/u8c41/pronunciation_02_hu_u00e1.m4a", "https://voice-cdn.example/media/665d2fe75001834818456580556/5bp3U3S8ZHkA.m4a", "88832954cf98a6fc870336254bf5a5a9", 22665L));
        // Second half of the d_u00f2u pair started by index 01 of u8bfb, repeating its URL, hex
        // string and long.
        map.put("study/character/zh/u8c46/pronunciation_00_d_u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u8c46/pronunciation_00_d_u00f2u.m4a", "https://voice-cdn.example/media/0bdcae6e5001834817988740259/UWudTq4y98kA.m4a", "b9b4c9cd7bf4783a6c4c664d5fb5d330", 10146L));
        map.put("study/character/zh/u8c4c/pronunciation_00_w_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u8c4c/pronunciation_00_w_u0101n.m4a", "https://voice-cdn.example/media/ac01461d5001834818457237330/evnX7xcDSZgA.m4a", "cc49babef03558795be269169dc2cefc", 10014L));
        map.put("study/character/zh/u8c5a/pronunciation_00_t_u00fan.m4a", new DrawVoiceAsset("study/character/zh/u8c5a/pronunciation_00_t_u00fan.m4a", "https://voice-cdn.example/media/09bf91ef5001834817988673930/8yN2SW7I9JIA.m4a", "78e24a03cb9449a81e6fc6ddbea7584f", 10132L));
        map.put("study/character/zh/u8c61/pronunciation_00_xi_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u8c61/pronunciation_00_xi_u00e0ng.m4a", "https://voice-cdn.example/media/5969fada5001834818510451537/RmQAHzzM0FsA.m4a", "0f3b9aee10cadc72ec01fdebb9af6a0c", 11019L));
        map.put("study/character/zh/u8c6a/pronunciation_00_h_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u8c6a/pronunciation_00_h_u00e1o.m4a", "https://voice-cdn.example/media/5ca047985001834818456128012/GKpnnwj37hMA.m4a", "9053514682b79696710fa9e9841ebfbf", 9858L));
        // Third and last member of the y_u00f9 group, matching the u8a89 entry and the second
        // u8bed entry.
        map.put("study/character/zh/u8c6b/pronunciation_00_y_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u8c6b/pronunciation_00_y_u00f9.m4a", "https://voice-cdn.example/media/2229799d5001834818455905006/gnP31GQIYuoA.m4a", "1c8f2c79315ea75dfa2186682179ce5c", 9695L));
        map.put("study/character/zh/u8c79/pronunciation_00_b_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u8c79/pronunciation_00_b_u00e0o.m4a", "https://voice-cdn.example/media/b5af4f535001834818457685489/pGFABIYH9a8A.m4a", "b4e54a91fd62063034a0ef1b2a4c3bb9", 9932L));
        map.put("study/character/zh/u8c8c/pronunciation_00_m_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u8c8c/pronunciation_00_m_u00e0o.m4a", "https://voice-cdn.example/media/ac45eb005001834818457270930/4WNcFWySB3wA.m4a", "0ad47898bdaa0faafb67e85143e23658", 9520L));
        map.put("study/character/zh/u8d1d/pronunciation_00_b_u00e8i.m4a", new DrawVoiceAsset("study/character/zh/u8d1d/pronunciation_00_b_u00e8i.m4a", "https://voice-cdn.example/media/68c73bd35001834818456695867/sqI060X7vxIA.m4a", "7d92c438442f1cd02a4085920ebbdcd8", 10352L));
        map.put("study/character/zh/u8d1f/pronunciation_00_f_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u8d1f/pronunciation_00_f_u00f9.m4a", "https://voice-cdn.example/media/d52e46445001834818454903817/9T1SW7k4y7IA.m4a", "c1b48cbe8261801af6a902c75c62e730", 11118L));
        map.put("study/character/zh/u8d21/pronunciation_00_g_u00f2ng.m4a", new DrawVoiceAsset("study/character/zh/u8d21/pronunciation_00_g_u00f2ng.m4a", "https://voice-cdn.example/media/b2c852495001834818457503679/H8Q6rGPAmeAA.m4a", "8a927653336da0b76d55acc510d72197", 9691L));
        map.put("study/character/zh/u8d22/pronunciation_00_c_u00e1i.m4a", new DrawVoiceAsset("study/character/zh/u8d22/pronunciation_00_c_u00e1i.m4a", "https://voice-cdn.example/media/09bf7c4b5001834817988673404/YdbHvwjAivsA.m4a", "2785527ed047246d9c161f1fc53c6042", 10018L));
        // The last folder, with indexes 00 and 01 on separate files. Nothing after these puts
        // checks or counts the entries, and put overwrites silently, so a repeated key added
        // anywhere in this method would replace the earlier value with no error.
        map.put("study/character/zh/u8d23/pronunciation_00_z_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u8d23/pronunciation_00_z_u00e9.m4a", "https://voice-cdn.example/media/665db8045001834818456581453/Lv3FnZBGDzEA.m4a", "e020a76b7aab187f97242d057e2175f7", 22903L));
        map.put("study/character/zh/u8d23/pronunciation_01_zh_u00e0i.m4a", new DrawVoiceAsset("study/character/zh/u8d23/pronunciation_01_zh_u00e0i.m4a", "https://voice-cdn.example/media/6615eb085001834818456542667/sXROigGpRR4A.m4a", "2e5ba50ce5a8f7aa77f20c080a9992ee", 10322L));
    }
}
