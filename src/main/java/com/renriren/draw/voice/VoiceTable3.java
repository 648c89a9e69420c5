/*
 * Builds a fixed lookup table from relative asset paths to DrawVoiceAsset values for the voice
 * package. One static method writes 100 entries into a map that the caller creates and owns. Each
 * value is built from four literal arguments, and the first of them repeats its key. Nothing is
 * cached in this class, so what a later lookup sees depends only on what this call and any other
 * writers put into that map. Several distinct keys carry identical second, third and fourth
 * arguments, so the table is many-to-one in everything except the key.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * It has no fields and no instances: final rules out subclasses, and the only constructor is
 * private. Callers therefore reach the data only through the static method, and package-private
 * access limits those callers to com.renriren.draw.voice.
 */
final class VoiceTable3 {
    private VoiceTable3() {
    }

    /**
     * Adds to m without clearing it, so keys already in m that are not listed here survive. Keys
     * that are listed here get a freshly built asset under Map.put replacement rules. m must be
     * non-null and writable: a null m throws NullPointerException at the first put, and an
     * unmodifiable map throws UnsupportedOperationException there before anything is stored. If a
     * later put throws, the entries from earlier lines stay in m, because nothing is rolled back.
     * The result is only visible through m, since the method returns nothing.
     */
    static void fillVoiceMap(Map<String, DrawVoiceAsset> m) {
        // Every key has the shape study/character/zh/<segment>/pronunciation_<NN>_<token>.m4a. The
        // same string is passed again as the asset's first argument, so the two copies must be
        // edited together or a path lookup returns an asset whose first argument disagrees with
        // it. For this line the segment is u77e9, NN is 00 and the token is j_u01d4.
        m.put("study/character/zh/u77e9/pronunciation_00_j_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u77e9/pronunciation_00_j_u01d4.m4a", "https://voice-cdn.example/vod/5236655e5001834818510125489/TanzfK1PBYsA.m4a", "f845cf336c7fd48dffa0115cb9cbfdff", 9797L));
        // When a segment has more than one entry, NN counts up from 00 in source order: u77eb gets
        // 00 here and 01 on the next line. A map gives no per-segment count, so a reader
        // collecting all entries for one segment must probe 00, 01, 02 and so on until a key is
        // missing, or else filter the key set by prefix.
        m.put("study/character/zh/u77eb/pronunciation_00_ji_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u77eb/pronunciation_00_ji_u01ceo.m4a", "https://voice-cdn.example/vod/aec4276c5001834818457399642/6FAjlXNH5W4A.m4a", "8155ea66890346dbea81bb9dee42fc23", 22570L));
        m.put("study/character/zh/u77eb/pronunciation_01_ji_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u77eb/pronunciation_01_ji_u00e1o.m4a", "https://voice-cdn.example/vod/6f7ff80b5001834818456958803/oFvaE1xFdogA.m4a", "51e955d719d5118accac5b1936c0077b", 9992L));
        // Identical string literals in one class resolve to the same interned String, as Java
        // requires. The key and the first constructor argument on each line are therefore one
        // object, not two equal copies.
        m.put("study/character/zh/u77ed/pronunciation_00_du_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u77ed/pronunciation_00_du_u01cen.m4a", "https://voice-cdn.example/vod/f46004c35001834818458041486/AoHiuSG8ad8A.m4a", "00d7eda65c911cfd74996a0263b547ea", 22497L));
        // This token starts with the escape sequence itself. The separator after 00 and the
        // token's own leading underscore therefore produce a doubled underscore, so code that
        // joins NN and token with a single underscore would build a key that misses this entry.
        m.put("study/character/zh/u77ee/pronunciation_00__u01cei.m4a", new DrawVoiceAsset("study/character/zh/u77ee/pronunciation_00__u01cei.m4a", "https://voice-cdn.example/vod/09bf8d6c5001834817988673810/arUtIfJ1J18A.m4a", "369f6609306c39027530754b0b170c26", 10477L));
        // The second, third and fourth arguments here reappear verbatim under segment u7855 at
        // index 01 further down. Those two keys lead to the same second argument, and changing one
        // copy without the other makes them diverge.
        m.put("study/character/zh/u77f3/pronunciation_00_sh_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u77f3/pronunciation_00_sh_u00ed.m4a", "https://voice-cdn.example/vod/2260f20b5001834818455937573/b15QVYezq9UA.m4a", "edbf23896a94481213e34ba834d3fb22", 22808L));
        m.put("study/character/zh/u77f3/pronunciation_01_d_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u77f3/pronunciation_01_d_u00e0n.m4a", "https://voice-cdn.example/vod/60a2f2f95001834818510787011/sAgXS5XnnlwA.m4a", "e8df934f7e29a0d781b3ef6422ce6d06", 9936L));
        m.put("study/character/zh/u77ff/pronunciation_00_ku_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u77ff/pronunciation_00_ku_u00e0ng.m4a", "https://voice-cdn.example/vod/b7cf3e695001834818457757263/PJWaupj1jBYA.m4a", "9ed0169d4263e0e85f4811c6eba38ada", 10536L));
        // A DrawVoiceAsset is constructed on every put, including when m already holds an equal
        // entry. Each call to this method therefore allocates 100 assets, and it replaces rather
        // than reuses whatever objects m held before.
        m.put("study/character/zh/u7801/pronunciation_00_m_u01ce.m4a", new DrawVoiceAsset("study/character/zh/u7801/pronunciation_00_m_u01ce.m4a", "https://voice-cdn.example/vod/5234d57c5001834818510122985/aiflnvnXb6gA.m4a", "193286849b4f53ecc0f207370a4e5f11", 22703L));
        m.put("study/character/zh/u780c/pronunciation_00_q_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u780c/pronunciation_00_q_u00ec.m4a", "https://voice-cdn.example/vod/ac48184b5001834818457274838/XHQ9aGhYgeQA.m4a", "88301b35427d100290a266cb3b8c330e", 10739L));
        m.put("study/character/zh/u780c/pronunciation_01_qi_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u780c/pronunciation_01_qi_u00e8.m4a", "https://voice-cdn.example/vod/522671545001834818510119161/tmIQpds8UTQA.m4a", "62e0bb06fb24ca1d80f6f02114baeded", 10804L));
        m.put("study/character/zh/u780d/pronunciation_00_k_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u780d/pronunciation_00_k_u01cen.m4a", "https://voice-cdn.example/vod/aa02c9c15001834818457180526/TfTjO5Jg7VAA.m4a", "7fe953f3e4c2826e661138480377e32b", 22583L));
        m.put("study/character/zh/u7814/pronunciation_00_y_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u7814/pronunciation_00_y_u00e1n.m4a", "https://voice-cdn.example/vod/09c0840b5001834817988675006/V0Ts0Q7xo34A.m4a", "aeef489777022496b487e7af058a0547", 10161L));
        // This entry is at index 01 while its segment's 00 sits on the line above. Its three
        // non-key arguments are copied two lines further down under a different segment.
        m.put("study/character/zh/u7814/pronunciation_01_y_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u7814/pronunciation_01_y_u00e0n.m4a", "https://voice-cdn.example/vod/d52db6675001834818454902776/nzN1ZDvtnjwA.m4a", "74d75f07721a17de5c324939224bd121", 22708L));
        m.put("study/character/zh/u7816/pronunciation_00_zhu_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u7816/pronunciation_00_zhu_u0101n.m4a", "https://voice-cdn.example/vod/5f03d5085001834818456231888/GAraD5qNihcA.m4a", "8a0a6a648ac24b74d1945453db2de04a", 22863L));
        // The second, third and fourth arguments match the u7814 index 01 entry two lines up,
        // although this key sits at index 00 of segment u781a. Deduplicating assets by the second
        // argument would merge these two into one.
        m.put("study/character/zh/u781a/pronunciation_00_y_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u781a/pronunciation_00_y_u00e0n.m4a", "https://voice-cdn.example/vod/d52db6675001834818454902776/nzN1ZDvtnjwA.m4a", "74d75f07721a17de5c324939224bd121", 22708L));
        m.put("study/character/zh/u7834/pronunciation_00_p_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u7834/pronunciation_00_p_u00f2.m4a", "https://voice-cdn.example/vod/6d3980835001834818456862153/6ofEPtvSsq4A.m4a", "f30f637cf8eeaee7257f39f94b70ae5b", 10506L));
        m.put("study/character/zh/u7838/pronunciation_00_z_u00e1.m4a", new DrawVoiceAsset("study/character/zh/u7838/pronunciation_00_z_u00e1.m4a", "https://voice-cdn.example/vod/b7cfe3ac5001834818457758814/Q6dydf8VORYA.m4a", "9969b02bd1d5c59f477c2b1429ab7cfb", 9821L));
        m.put("study/character/zh/u7840/pronunciation_00_ch_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u7840/pronunciation_00_ch_u01d4.m4a", "https://voice-cdn.example/vod/0bcef04a5001834817988738041/kozA5UKwUNEA.m4a", "2cca0790b37a68c64a1923f19d5000df", 22601L));
        m.put("study/character/zh/u7855/pronunciation_00_shu_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u7855/pronunciation_00_shu_u00f2.m4a", "https://voice-cdn.example/vod/6191eb645001834818456366272/gz158rg6oSYA.m4a", "8e70b8c68277341691bab997e681b9c3", 22734L));
        // This is the partner of the u77f3 index 00 entry. Both keys stay in m because their
        // segments differ, while their second to fourth arguments are identical.
        m.put("study/character/zh/u7855/pronunciation_01_sh_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u7855/pronunciation_01_sh_u00ed.m4a", "https://voice-cdn.example/vod/2260f20b5001834818455937573/b15QVYezq9UA.m4a", "edbf23896a94481213e34ba834d3fb22", 22808L));
        m.put("study/character/zh/u786b/pronunciation_00_li_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u786b/pronunciation_00_li_u00fa.m4a", "https://voice-cdn.example/vod/09bf6bea5001834817988673052/2HFA8VA0aBcA.m4a", "0d832386272a71ca45d794339993f524", 9712L));
        m.put("study/character/zh/u786c/pronunciation_00_y_u00ecng.m4a", new DrawVoiceAsset("study/character/zh/u786c/pronunciation_00_y_u00ecng.m4a", "https://voice-cdn.example/vod/665dbbe85001834818456581529/LcoidI1zgocA.m4a", "734dfb87ca1e24197e4026087af90797", 9544L));
        m.put("study/character/zh/u786e/pronunciation_00_qu_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u786e/pronunciation_00_qu_u00e8.m4a", "https://voice-cdn.example/vod/b2c727b75001834818457501213/cAKF7hDauKoA.m4a", "b52c9e30652875a4ff267211d4cd09a0", 10780L));
        m.put("study/character/zh/u788c/pronunciation_00_l_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u788c/pronunciation_00_l_u00f9.m4a", "https://voice-cdn.example/vod/09c088eb5001834817988675150/lI3vNe9QcqcA.m4a", "5d83cd4ce05b8e61036e8f8f075cb3ed", 9659L));
        m.put("study/character/zh/u788c/pronunciation_01_li_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u788c/pronunciation_01_li_u00f9.m4a", "https://voice-cdn.example/vod/68c836025001834818456697101/knZf68Axf6AA.m4a", "0aca9cb47d25fe307ac6cc6c9f1bc971", 22676L));
        // Like the u77ee entry above, the token opens with an escape, which gives the doubled
        // underscore after 00. The key must be matched exactly as written.
        m.put("study/character/zh/u788d/pronunciation_00__u00e0i.m4a", new DrawVoiceAsset("study/character/zh/u788d/pronunciation_00__u00e0i.m4a", "https://voice-cdn.example/vod/14a722c95001834818455371876/XCkmOk6j0zsA.m4a", "0253d6bfed6c42e6b752907201886a67", 10291L));
        m.put("study/character/zh/u788e/pronunciation_00_su_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u788e/pronunciation_00_su_u00ec.m4a", "https://voice-cdn.example/vod/9d5a30b75001834818511095700/uvxbyDHGfhIA.m4a", "bb784ad8f39a4da8635f011483abdbe7", 22595L));
        m.put("study/character/zh/u7891/pronunciation_00_b_u0113i.m4a", new DrawVoiceAsset("study/character/zh/u7891/pronunciation_00_b_u0113i.m4a", "https://voice-cdn.example/vod/a642cdc55001834818511436796/5gxIU7HFduEA.m4a", "106187487c1affd3254f242c5121f3b5", 22585L));
        m.put("study/character/zh/u7897/pronunciation_00_w_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u7897/pronunciation_00_w_u01cen.m4a", "https://voice-cdn.example/vod/6d3ab2275001834818456864704/HbAqFn2E01wA.m4a", "0be71481dff5a61ad1bc0826cc83f4c3", 9525L));
        m.put("study/character/zh/u789f/pronunciation_00_di_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u789f/pronunciation_00_di_u00e9.m4a", "https://voice-cdn.example/vod/a9f4046a5001834818457176755/HoJMStJ6ZiwA.m4a", "69d8fd33b29639a1011b74df82abbc3b", 22579L));
        m.put("study/character/zh/u78a3/pronunciation_00_ji_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u78a3/pronunciation_00_ji_u00e9.m4a", "https://voice-cdn.example/vod/9f0a32b05001834818511101174/dEMhMAaNQbwA.m4a", "f3f48fad89e1d5cf6a44a8dc7e80c2e5", 10156L));
        m.put("study/character/zh/u78a3/pronunciation_01_y_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u78a3/pronunciation_01_y_u00e0.m4a", "https://voice-cdn.example/vod/d52e247a5001834818454903033/cX9SewYtmF0A.m4a", "5bba5b248972330b65004b069771757d", 10524L));
        // The three non-key arguments are shared with the u79d8 index 01 entry below. An edit to
        // this line's second to fourth arguments needs the same edit there if the two keys are to
        // keep pointing at the same thing.
        m.put("study/character/zh/u78a7/pronunciation_00_b_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u78a7/pronunciation_00_b_u00ec.m4a", "https://voice-cdn.example/vod/63e58c245001834818456463931/KKDzELdESQsA.m4a", "77089d2cf9080454d8b3ea4c37311127", 22734L));
        m.put("study/character/zh/u78b0/pronunciation_00_p_u00e8ng.m4a", new DrawVoiceAsset("study/character/zh/u78b0/pronunciation_00_p_u00e8ng.m4a", "https://voice-cdn.example/vod/09bf80ed5001834817988673532/lcuihYir8AEA.m4a", "e849d4dc0fed89f7754a4c7ab0c2f2c2", 10238L));
        m.put("study/character/zh/u78b3/pronunciation_00_t_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u78b3/pronunciation_00_t_u00e0n.m4a", "https://voice-cdn.example/vod/9f09c87a5001834818511100986/4BwLQRTjFhoA.m4a", "4f874c8b574d9960507934743f1d5b0b", 22746L));
        m.put("study/character/zh/u78c1/pronunciation_00_c_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u78c1/pronunciation_00_c_u00ed.m4a", "https://voice-cdn.example/vod/16d9a0fe5001834818455454116/uqQjapYvIUUA.m4a", "c9ab00734cf35b551957ac4769bb6e9c", 22955L));
        // This key and the u79d1 key further down end in the same token and carry the same three
        // non-key arguments. They differ only in segment, so Map.put stores both rather than
        // overwriting.
        m.put("study/character/zh/u78d5/pronunciation_00_k_u0113.m4a", new DrawVoiceAsset("study/character/zh/u78d5/pronunciation_00_k_u0113.m4a", "https://voice-cdn.example/vod/2270594c5001834818455942866/861MHLzdseMA.m4a", "84bc7eaf812eb1912ae4637f6492f80e", 10171L));
        m.put("study/character/zh/u78e8/pronunciation_00_m_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u78e8/pronunciation_00_m_u00f3.m4a", "https://voice-cdn.example/vod/22605cea5001834818455936357/07qa9of4AvYA.m4a", "620d26b7f98c1c3d0627a8a0a1ae20f6", 22549L));
        m.put("study/character/zh/u78e8/pronunciation_01_m_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u78e8/pronunciation_01_m_u00f2.m4a", "https://voice-cdn.example/vod/60a425635001834818510789622/lTwCYyLLdBgA.m4a", "fd7d9596fc64dc23464afcdd36155d56", 22724L));
        m.put("study/character/zh/u78fa/pronunciation_00_hu_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u78fa/pronunciation_00_hu_u00e1ng.m4a", "https://voice-cdn.example/vod/22621bce5001834818455939970/s06PzA3roOwA.m4a", "91053444e1152fee9e03ad136ab6bcb4", 10139L));
        m.put("study/character/zh/u7901/pronunciation_00_ji_u0101o.m4a", new DrawVoiceAsset("study/character/zh/u7901/pronunciation_00_ji_u0101o.m4a", "https://voice-cdn.example/vod/0bce68d35001834817988737195/Ym9rY67nzAAA.m4a", "885f0746042dd585e03d195161e4eab1", 22689L));
        m.put("study/character/zh/u793a/pronunciation_00_sh_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u793a/pronunciation_00_sh_u00ec.m4a", "https://voice-cdn.example/vod/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a", "ddb3f9cf554148122a4b377700290bce", 22726L));
        m.put("study/character/zh/u793c/pronunciation_00_l_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u793c/pronunciation_00_l_u01d0.m4a", "https://voice-cdn.example/vod/b2c852205001834818457503661/H5rgP8HiqnwA.m4a", "520df97c8faa6819204d6e8b462ad920", 9777L));
        m.put("study/character/zh/u793e/pronunciation_00_sh_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u793e/pronunciation_00_sh_u00e8.m4a", "https://voice-cdn.example/vod/0bce790d5001834817988737531/AAunfxAT7oQA.m4a", "385c3fcf1de0ff47171edce064c456ef", 22656L));
        m.put("study/character/zh/u7948/pronunciation_00_q_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u7948/pronunciation_00_q_u00ed.m4a", "https://voice-cdn.example/vod/5cb0d0c05001834818456135553/7oypq7IzbXMA.m4a", "36de00a970163a8701583c3dd8569730", 10453L));
        m.put("study/character/zh/u7956/pronunciation_00_z_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u7956/pronunciation_00_z_u01d4.m4a", "https://voice-cdn.example/vod/20796c115001834818455899329/RM5FEwzoOiAA.m4a", "ebce9a19db8d03e8303493defda660c1", 10284L));
        m.put("study/character/zh/u795d/pronunciation_00_zh_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u795d/pronunciation_00_zh_u00f9.m4a", "https://voice-cdn.example/vod/a9f3786d5001834818457175786/ExU65hhDgBYA.m4a", "c3522259cdb40d4ed83b4ee54ba0efa8", 9908L));
        // The method body is one long run of puts. The JVM caps a single method's bytecode at 64
        // KB, so growing this list far beyond its present size would eventually stop it compiling;
        // a split into further methods would then be needed.
        m.put("study/character/zh/u795e/pronunciation_00_sh_u00e9n.m4a", new DrawVoiceAsset("study/character/zh/u795e/pronunciation_00_sh_u00e9n.m4a", "https://voice-cdn.example/vod/d52eca635001834818454904635/keuRbLaKIHwA.m4a", "6ce23955e1a9cf2a97f03e526c416dd3", 22545L));
        m.put("study/character/zh/u7965/pronunciation_00_xi_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u7965/pronunciation_00_xi_u00e1ng.m4a", "https://voice-cdn.example/vod/09bf8e7c5001834817988673898/oeDajHZATHsA.m4a", "ae246744bb2934ca43a2938606be3a4d", 10488L));
        m.put("study/character/zh/u7968/pronunciation_00_pi_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u7968/pronunciation_00_pi_u00e0o.m4a", "https://voice-cdn.example/vod/b33822f15001834818457569387/w7AzKctvCZEA.m4a", "582dbd29523051f7412a6b3e111d43df", 10702L));
        m.put("study/character/zh/u7968/pronunciation_01_pi_u0101o.m4a", new DrawVoiceAsset("study/character/zh/u7968/pronunciation_01_pi_u0101o.m4a", "https://voice-cdn.example/vod/09c089705001834817988675191/vZUBCmAN1NYA.m4a", "483d5cd4c64c0e51d435a7e961d2311e", 10641L));
        m.put("study/character/zh/u796d/pronunciation_00_j_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u796d/pronunciation_00_j_u00ec.m4a", "https://voice-cdn.example/vod/16d8001b5001834818455451215/XF0O4aGU3MUA.m4a", "142481b2f08cf9785cfd04dbb4bace92", 22629L));
        m.put("study/character/zh/u796d/pronunciation_01_zh_u00e0i.m4a", new DrawVoiceAsset("study/character/zh/u796d/pronunciation_01_zh_u00e0i.m4a", "https://voice-cdn.example/vod/6615eb085001834818456542667/sXROigGpRR4A.m4a", "2e5ba50ce5a8f7aa77f20c080a9992ee", 10322L));
        m.put("study/character/zh/u7977/pronunciation_00_d_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u7977/pronunciation_00_d_u01ceo.m4a", "https://voice-cdn.example/vod/60b2df465001834818510793198/Xx5ob2MuBr4A.m4a", "f008dd6c8c36ccffe457524152042669", 9673L));
        m.put("study/character/zh/u7978/pronunciation_00_hu_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u7978/pronunciation_00_hu_u00f2.m4a", "https://voice-cdn.example/vod/9f0acf305001834818511102506/Lt20Uaaa2PYA.m4a", "b0765b18c7e5346659d1946a7bc302d5", 10652L));
        m.put("study/character/zh/u7981/pronunciation_00_j_u012bn.m4a", new DrawVoiceAsset("study/character/zh/u7981/pronunciation_00_j_u012bn.m4a", "https://voice-cdn.example/vod/b2c6a0a15001834818457500395/kzmSkQTYRlAA.m4a", "a7f8a31a6ca4bbcef242269828d4c4a2", 9792L));
        m.put("study/character/zh/u7981/pronunciation_01_j_u00ecn.m4a", new DrawVoiceAsset("study/character/zh/u7981/pronunciation_01_j_u00ecn.m4a", "https://voice-cdn.example/vod/683673205001834818456615730/HcGpqidsassA.m4a", "d9b17598c9772855d24f890dac2ead42", 10110L));
        m.put("study/character/zh/u798f/pronunciation_00_f_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u798f/pronunciation_00_f_u00fa.m4a", "https://voice-cdn.example/vod/a744cffa5001834818457027060/tP6A90qJEpIA.m4a", "f232e5e0f170fd1d144b59b2b1d05c62", 10940L));
        m.put("study/character/zh/u79b9/pronunciation_00_y_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u79b9/pronunciation_00_y_u01d4.m4a", "https://voice-cdn.example/vod/227054435001834818455942704/kkEBY6ka7TMA.m4a", "cea61b2d0ae90a7cdd6ab13371ba160b", 22636L));
        m.put("study/character/zh/u79bb/pronunciation_00_l_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u79bb/pronunciation_00_l_u00ed.m4a", "https://voice-cdn.example/vod/d33634ca5001834818454858076/aJxArTeR40AA.m4a", "62315f840680ad60cbf7c75388c452c2", 22714L));
        m.put("study/character/zh/u79bd/pronunciation_00_q_u00edn.m4a", new DrawVoiceAsset("study/character/zh/u79bd/pronunciation_00_q_u00edn.m4a", "https://voice-cdn.example/vod/664ed92b5001834818456577086/j9OA7aHsAo4A.m4a", "b19822378fbb0782b7c4aee1a2bdb93e", 10321L));
        m.put("study/character/zh/u79be/pronunciation_00_h_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u79be/pronunciation_00_h_u00e9.m4a", "https://voice-cdn.example/vod/b57a1e0b5001834818457657446/K20LgBImdHUA.m4a", "618588a700c8942ec6809d10fa2a2eb6", 22818L));
        m.put("study/character/zh/u79c0/pronunciation_00_xi_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u79c0/pronunciation_00_xi_u00f9.m4a", "https://voice-cdn.example/vod/09c08d4f5001834817988675262/PqECCv5qDOkA.m4a", "5d4544c8778486a64076035bc3b85e5f", 22689L));
        m.put("study/character/zh/u79c1/pronunciation_00_s_u012b.m4a", new DrawVoiceAsset("study/character/zh/u79c1/pronunciation_00_s_u012b.m4a", "https://voice-cdn.example/vod/0bcd60d25001834817988735574/7B1ecIVxyecA.m4a", "8e9517675afaf646eb6fd31870890df5", 22481L));
        m.put("study/character/zh/u79c6/pronunciation_00_g_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u79c6/pronunciation_00_g_u01cen.m4a", "https://voice-cdn.example/vod/9d5c6baa5001834818511099976/G053ZAw9N70A.m4a", "86e3b56d291b85d47dee8bc1d6932137", 9751L));
        m.put("study/character/zh/u79c9/pronunciation_00_b_u01d0ng.m4a", new DrawVoiceAsset("study/character/zh/u79c9/pronunciation_00_b_u01d0ng.m4a", "https://voice-cdn.example/vod/b7deb6ed5001834818457762973/WaJ0mxiyMJEA.m4a", "f7372085f7eb8db154a1a819b8be78c7", 22937L));
        m.put("study/character/zh/u79cb/pronunciation_00_qi_u016b.m4a", new DrawVoiceAsset("study/character/zh/u79cb/pronunciation_00_qi_u016b.m4a", "https://voice-cdn.example/vod/d335b8e95001834818454857436/e8OhjcPorVwA.m4a", "42fda8b21af0c177c851e5d61d705b14", 22795L));
        m.put("study/character/zh/u79cd/pronunciation_00_zh_u01d2ng.m4a", new DrawVoiceAsset("study/character/zh/u79cd/pronunciation_00_zh_u01d2ng.m4a", "https://voice-cdn.example/vod/a9bf5b415001834818457149611/t1Wh7ILZJ2MA.m4a", "7ac1ea1a5001e6f24734b2d71d5025e6", 10273L));
        m.put("study/character/zh/u79cd/pronunciation_01_zh_u00f2ng.m4a", new DrawVoiceAsset("study/character/zh/u79cd/pronunciation_01_zh_u00f2ng.m4a", "https://voice-cdn.example/vod/1b4b89455001834818455620596/Xi9H7g6wEW8A.m4a", "6f5efd208909a3ab4d455817f7556bf8", 10119L));
        // u79cd is one of two segments here that reach index 02; the other is u79f0. Each has
        // three keys under one prefix. Within any single segment in this table, no two entries
        // share their non-key arguments.
        m.put("study/character/zh/u79cd/pronunciation_02_ch_u00f3ng.m4a", new DrawVoiceAsset("study/character/zh/u79cd/pronunciation_02_ch_u00f3ng.m4a", "https://voice-cdn.example/vod/6a76a7fb5001834818456700064/aVye9aGXFI4A.m4a", "a219464f1094f57644925683c2f34854", 10556L));
        // This repeats every argument of the u78d5 line except the segment, matching the pairing
        // described there. Removing one line leaves the other key still resolvable.
        m.put("study/character/zh/u79d1/pronunciation_00_k_u0113.m4a", new DrawVoiceAsset("study/character/zh/u79d1/pronunciation_00_k_u0113.m4a", "https://voice-cdn.example/vod/2270594c5001834818455942866/861MHLzdseMA.m4a", "84bc7eaf812eb1912ae4637f6492f80e", 10171L));
        m.put("study/character/zh/u79d2/pronunciation_00_mi_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u79d2/pronunciation_00_mi_u01ceo.m4a", "https://voice-cdn.example/vod/af8314de5001834818511822367/dQcO6Zk41CUA.m4a", "73d01211455615de6b098f55ba83b1b3", 9668L));
        m.put("study/character/zh/u79d8/pronunciation_00_m_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u79d8/pronunciation_00_m_u00ec.m4a", "https://voice-cdn.example/vod/5caf34225001834818456132756/SlAPemlvLZcA.m4a", "8798f3b8027da0d8df8316400bc0ea64", 9740L));
        // Index 01 of u79d8 reuses the arguments of the u78a7 entry, which is index 00 of its own
        // segment. The index counts position within a segment and has no tie to which second
        // argument a key points to.
        m.put("study/character/zh/u79d8/pronunciation_01_b_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u79d8/pronunciation_01_b_u00ec.m4a", "https://voice-cdn.example/vod/63e58c245001834818456463931/KKDzELdESQsA.m4a", "77089d2cf9080454d8b3ea4c37311127", 22734L));
        m.put("study/character/zh/u79df/pronunciation_00_z_u016b.m4a", new DrawVoiceAsset("study/character/zh/u79df/pronunciation_00_z_u016b.m4a", "https://voice-cdn.example/vod/f955f49f5001834818458287110/jNwVsDTHfVMA.m4a", "c7e087df4c77f8b02a7e4bfe36c1c007", 10195L));
        m.put("study/character/zh/u79e4/pronunciation_00_ch_u00e8ng.m4a", new DrawVoiceAsset("study/character/zh/u79e4/pronunciation_00_ch_u00e8ng.m4a", "https://voice-cdn.example/vod/b9ca78a65001834818457808245/AIxEGHJaNksA.m4a", "edd8eeb3fbcfa3352f60cb82a7e149d6", 10354L));
        // This shares its token and its three non-key arguments with the u79bd entry above. That
        // makes another pair of keys that a lookup by second argument cannot tell apart.
        m.put("study/character/zh/u79e6/pronunciation_00_q_u00edn.m4a", new DrawVoiceAsset("study/character/zh/u79e6/pronunciation_00_q_u00edn.m4a", "https://voice-cdn.example/vod/664ed92b5001834818456577086/j9OA7aHsAo4A.m4a", "b19822378fbb0782b7c4aee1a2bdb93e", 10321L));
        m.put("study/character/zh/u79e7/pronunciation_00_y_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u79e7/pronunciation_00_y_u0101ng.m4a", "https://voice-cdn.example/vod/16c9370b5001834818455447388/VqFXI1dPfmAA.m4a", "6eacf46696287cafb15b4b4e2b23b024", 9912L));
        m.put("study/character/zh/u79e9/pronunciation_00_zh_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u79e9/pronunciation_00_zh_u00ec.m4a", "https://voice-cdn.example/vod/d34476825001834818454861065/6ogc1NP8ZrEA.m4a", "af1a02d5af53221133527f231dc6e943", 10502L));
        m.put("study/character/zh/u79ef/pronunciation_00_j_u012b.m4a", new DrawVoiceAsset("study/character/zh/u79ef/pronunciation_00_j_u012b.m4a", "https://voice-cdn.example/vod/226f33c65001834818455940565/iUXn9MUWzC0A.m4a", "26177585a584953d35aff121e1389c12", 10051L));
        m.put("study/character/zh/u79f0/pronunciation_00_ch_u0113ng.m4a", new DrawVoiceAsset("study/character/zh/u79f0/pronunciation_00_ch_u0113ng.m4a", "https://voice-cdn.example/vod/aa047c4c5001834818457183876/FZrciJAy1d8A.m4a", "ed7f157309534891c6c1c742709dc478", 10237L));
        m.put("study/character/zh/u79f0/pronunciation_01_ch_u00e8n.m4a", new DrawVoiceAsset("study/character/zh/u79f0/pronunciation_01_ch_u00e8n.m4a", "https://voice-cdn.example/vod/6a76b4805001834818456700348/WQ6WPiuh9nQA.m4a", "e94e1a3363c1f36c93961505746a9bf0", 10487L));
        // Index 02 of u79f0 copies its non-key arguments from u79e4 index 00 a few lines above,
        // while its siblings 00 and 01 carry their own values. This is why argument sharing has to
        // be checked across segments, not within one.
        m.put("study/character/zh/u79f0/pronunciation_02_ch_u00e8ng.m4a", new DrawVoiceAsset("study/character/zh/u79f0/pronunciation_02_ch_u00e8ng.m4a", "https://voice-cdn.example/vod/b9ca78a65001834818457808245/AIxEGHJaNksA.m4a", "edd8eeb3fbcfa3352f60cb82a7e149d6", 10354L));
        m.put("study/character/zh/u79f8/pronunciation_00_ji_u0113.m4a", new DrawVoiceAsset("study/character/zh/u79f8/pronunciation_00_ji_u0113.m4a", "https://voice-cdn.example/vod/0bdcae095001834817988740227/xn5g8HAsq8AA.m4a", "44acc524d8ce05bfe9fea7af3a914d18", 22736L));
        m.put("study/character/zh/u79fb/pronunciation_00_y_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u79fb/pronunciation_00_y_u00ed.m4a", "https://voice-cdn.example/vod/63d69be65001834818456459136/LvlKJVA89lUA.m4a", "97ceb43e484bf651212fa8de4fe36da7", 22829L));
        m.put("study/character/zh/u79fd/pronunciation_00_hu_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u79fd/pronunciation_00_hu_u00ec.m4a", "https://voice-cdn.example/vod/18d333015001834818455502089/sLUommk0BVMA.m4a", "17f49396a7a520d4b0b56a5d21e3dd92", 10675L));
        m.put("study/character/zh/u7a00/pronunciation_00_x_u012b.m4a", new DrawVoiceAsset("study/character/zh/u7a00/pronunciation_00_x_u012b.m4a", "https://voice-cdn.example/vod/b2c71f9b5001834818457501046/7u2duAIgqXkA.m4a", "b806ceb6b9e2cf087a7611f8fb9c49c0", 22715L));
        m.put("study/character/zh/u7a0b/pronunciation_00_ch_u00e9ng.m4a", new DrawVoiceAsset("study/character/zh/u7a0b/pronunciation_00_ch_u00e9ng.m4a", "https://voice-cdn.example/vod/16d8aa405001834818455452912/tdtwmjLcMN8A.m4a", "c8d9a6042eaa3182be01077f8cc056f6", 10154L));
        m.put("study/character/zh/u7a0d/pronunciation_00_sh_u0101o.m4a", new DrawVoiceAsset("study/character/zh/u7a0d/pronunciation_00_sh_u0101o.m4a", "https://voice-cdn.example/vod/af73c65d5001834818511817614/u5BHKAUp7WIA.m4a", "a07dd9787d8b1e87f1d14c636f124e4b", 11169L));
        m.put("study/character/zh/u7a0d/pronunciation_01_sh_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u7a0d/pronunciation_01_sh_u00e0o.m4a", "https://voice-cdn.example/vod/b11958f05001834818457499870/oro79xDinG0A.m4a", "83df83e513776a055446d17f64d7f88a", 22490L));
        m.put("study/character/zh/u7a0e/pronunciation_00_shu_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u7a0e/pronunciation_00_shu_u00ec.m4a", "https://voice-cdn.example/vod/af82089b5001834818511820645/FhlgloFQpowA.m4a", "43dedd4fe1132cab17d806b10fa2cfab", 10903L));
        // This entry and the u79e9 line have the same token and the same three non-key arguments.
        // m ends up holding two distinct keys whose assets have equal fields.
        m.put("study/character/zh/u7a1a/pronunciation_00_zh_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u7a1a/pronunciation_00_zh_u00ec.m4a", "https://voice-cdn.example/vod/d34476825001834818454861065/6ogc1NP8ZrEA.m4a", "af1a02d5af53221133527f231dc6e943", 10502L));
        m.put("study/character/zh/u7a20/pronunciation_00_ch_u00f3u.m4a", new DrawVoiceAsset("study/character/zh/u7a20/pronunciation_00_ch_u00f3u.m4a", "https://voice-cdn.example/vod/09c012585001834817988674695/vAOChUMqc04A.m4a", "ef471e93a6331408bdc32d6671d8109b", 10229L));
        m.put("study/character/zh/u7a23/pronunciation_00_s_u016b.m4a", new DrawVoiceAsset("study/character/zh/u7a23/pronunciation_00_s_u016b.m4a", "https://voice-cdn.example/vod/b34553835001834818457570507/hpA9eE0GadsA.m4a", "47e1efe57a9cd9810fb37cbf9186f7d4", 10947L));
        m.put("study/character/zh/u7a33/pronunciation_00_w_u011bn.m4a", new DrawVoiceAsset("study/character/zh/u7a33/pronunciation_00_w_u011bn.m4a", "https://voice-cdn.example/vod/9f0a322e5001834818511101136/qfWcIrEiGjwA.m4a", "2f511e349f57efd8132bd6b5562d3add", 9521L));
        m.put("study/character/zh/u7a3b/pronunciation_00_d_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u7a3b/pronunciation_00_d_u00e0o.m4a", "https://voice-cdn.example/vod/09bf74915001834817988673266/JaQWLeMfXsQA.m4a", "6643ac5057724e2c63a0fcd7fcc82190", 10076L));
        m.put("study/character/zh/u7a3c/pronunciation_00_ji_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u7a3c/pronunciation_00_ji_u00e0.m4a", "https://voice-cdn.example/vod/522450fd5001834818510115579/ev4RifgWOrAA.m4a", "64479e07668e81e19949467202d5282f", 10232L));
        // Index 00 of u7a3d copies the u79ef entry, while index 01 just below has arguments of its
        // own. Only part of a segment's entries may be shared with other segments.
        m.put("study/character/zh/u7a3d/pronunciation_00_j_u012b.m4a", new DrawVoiceAsset("study/character/zh/u7a3d/pronunciation_00_j_u012b.m4a", "https://voice-cdn.example/vod/226f33c65001834818455940565/iUXn9MUWzC0A.m4a", "26177585a584953d35aff121e1389c12", 10051L));
        // This is the last of 100 puts, none with a repeated key. Segments run in ascending hex
        // order from u77e9 to u7a3d. That order only shows when m keeps insertion order, as a
        // LinkedHashMap does, where iteration follows these lines; a HashMap ignores it, and
        // lookups work wherever a new line is placed.
        m.put("study/character/zh/u7a3d/pronunciation_01_q_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u7a3d/pronunciation_01_q_u01d0.m4a", "https://voice-cdn.example/vod/22bae7f05001834818455986718/qv5y9BsGYaEA.m4a", "2a1d9f7ffa50b49d99fd9c984985c8e2", 10527L));
    }
}
