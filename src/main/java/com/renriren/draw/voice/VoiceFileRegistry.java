/*
 * Fills a map supplied by the caller with a fixed batch of voice asset records, one per audio
 * path, using one put call per entry inside a single static method. The class holds no state of
 * its own. The only shared state is the caller's map, which the method changes and whose previous
 * values it ignores. Each record is built from four literals: the path (which is also the map
 * key), an https address of an .m4a file, a 32-character hexadecimal string and a long number.
 * Entries are in ascending path order, so every key in this batch is distinct and none replaces
 * another from the same call.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Package-private and final, so only code in com.renriren.draw.voice can reach it and nothing can
 * extend it. Because it has no fields, calling addEntries twice just repeats the same hundred
 * puts. Each repeat replaces every value with a newly built record under the same key.
 */
final class VoiceFileRegistry {

    /**
     * The private constructor blocks instantiation, so the class is reached only through its
     * static method.
     */
    private VoiceFileRegistry() {
    }

    // Registers this batch of voice assets, keyed by asset path.
    static void addEntries(Map<String, DrawVoiceAsset> out) {
        // Each put passes the same path string twice, once as the key and once as the record's
        // first argument. Editing one copy without the other makes the key and the record
        // disagree. Worked split of this key: prefix study/character/zh/, folder u963f, file
        // pronunciation_01__u0113.m4a with index 01. The segment between the index and the _u part
        // is empty, which gives the double underscore. If out is null, this first put throws
        // NullPointerException before anything is added.
        out.put("study/character/zh/u963f/pronunciation_01__u0113.m4a", new DrawVoiceAsset("study/character/zh/u963f/pronunciation_01__u0113.m4a", "https://media.example/0bcd64ef5001834817988735661/yM3XE73BG7MA.m4a", "92c254b68a567ddc642ebb054eade49d", 22797L));
        // Keys follow one layout. It is study/character/zh/, then a folder of u plus four hex
        // digits, then pronunciation_, a two-digit index, an underscore, a letter segment, and _u
        // with four hex digits before .m4a. Lookups must use the exact string, because the map
        // matches keys by String equality.
        out.put("study/character/zh/u9640/pronunciation_00_tu_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u9640/pronunciation_00_tu_u00f3.m4a", "https://media.example/ac38a4ed5001834818457269296/jqlqGAjOffsA.m4a", "59d2791e56a8203080a6137cde6d2c16", 22671L));
        // If the caller's map is unmodifiable, put throws UnsupportedOperationException at the
        // first entry. In that case no record from this batch is stored.
        out.put("study/character/zh/u9644/pronunciation_00_f_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u9644/pronunciation_00_f_u00f9.m4a", "https://media.example/d52e46445001834818454903817/9T1SW7k4y7IA.m4a", "c1b48cbe8261801af6a902c75c62e730", 11118L));
        // The fourth argument is a long literal with the L suffix. In this batch its values fall
        // either between 9341 and 11655 or between 22385 and 22916.
        out.put("study/character/zh/u9645/pronunciation_00_j_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u9645/pronunciation_00_j_u00ec.m4a", "https://media.example/16d8001b5001834818455451215/XF0O4aGU3MUA.m4a", "142481b2f08cf9785cfd04dbb4bace92", 22629L));
        // This record has the same URL, hex string and number as the u9732 entry with index 01
        // further down. Two keys therefore point to one remote file. Changing the address for only
        // one of them makes the two keys point to different files.
        out.put("study/character/zh/u9646/pronunciation_00_l_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u9646/pronunciation_00_l_u00f9.m4a", "https://media.example/09c088eb5001834817988675150/lI3vNe9QcqcA.m4a", "5d83cd4ce05b8e61036e8f8f075cb3ed", 9659L));
        // u9646 has two entries, indices 00 and 01. The keys differ only in the index and the
        // segment after it, so both stay in the map side by side rather than one replacing the
        // other.
        out.put("study/character/zh/u9646/pronunciation_01_li_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u9646/pronunciation_01_li_u00f9.m4a", "https://media.example/68c836025001834818456697101/knZf68Axf6AA.m4a", "0aca9cb47d25fe307ac6cc6c9f1bc971", 22676L));
        out.put("study/character/zh/u9648/pronunciation_00_ch_u00e9n.m4a", new DrawVoiceAsset("study/character/zh/u9648/pronunciation_00_ch_u00e9n.m4a", "https://media.example/9f0bf15a5001834818511104775/kolaFPBDWgQA.m4a", "9a290449ab2fa87ae7823f3a968cd75e", 10446L));
        // This shares its URL, hex string and number with the u9732 entry with index 00. Together
        // with the pairing above, the two u9732 keys reuse the records of u964b and u9646.
        out.put("study/character/zh/u964b/pronunciation_00_l_u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u964b/pronunciation_00_l_u00f2u.m4a", "https://media.example/6603bd5f5001834818456532173/TtEuyddsoFQA.m4a", "61a3d7f5a5b2e427fa107846fe3ec104", 10507L));
        out.put("study/character/zh/u964c/pronunciation_00_m_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u964c/pronunciation_00_m_u00f2.m4a", "https://media.example/60a425635001834818510789622/lTwCYyLLdBgA.m4a", "fd7d9596fc64dc23464afcdd36155d56", 22724L));
        // u964d has two entries. Unlike the shared cases, index 00 and index 01 each point to
        // their own URL, hex string and number.
        out.put("study/character/zh/u964d/pronunciation_00_ji_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u964d/pronunciation_00_ji_u00e0ng.m4a", "https://media.example/68c8540f5001834818456697825/xJ9A7v2zFMUA.m4a", "a6feb02ddc9cba7e9e5dfe4c7f36b88c", 9819L));
        out.put("study/character/zh/u964d/pronunciation_01_xi_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u964d/pronunciation_01_xi_u00e1ng.m4a", "https://media.example/09bf8e7c5001834817988673898/oeDajHZATHsA.m4a", "ae246744bb2934ca43a2938606be3a4d", 10488L));
        // The same four values appear again under the u9677 folder. The map stores two separate
        // record objects for them, one per key.
        out.put("study/character/zh/u9650/pronunciation_00_xi_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u9650/pronunciation_00_xi_u00e0n.m4a", "https://media.example/b1179eae5001834818457496385/knaRK0lYBXkA.m4a", "97540d356d7eada86d0f24f482ab9ca6", 10994L));
        out.put("study/character/zh/u9661/pronunciation_00_d_u01d2u.m4a", new DrawVoiceAsset("study/character/zh/u9661/pronunciation_00_d_u01d2u.m4a", "https://media.example/0bce70715001834817988737328/y3CW5MAUEdMA.m4a", "d024f7093fe7f254016ea08b66e81b77", 9773L));
        out.put("study/character/zh/u9662/pronunciation_00_yu_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u9662/pronunciation_00_yu_u00e0n.m4a", "https://media.example/a6521f9a5001834818511441573/PrL6wcMqyiQA.m4a", "4e4891ebfeff3e72df1cd10355f72233", 22720L));
        // This is repeated exactly under the u96cf folder further down. Any change to this URL,
        // hex string or number has to be copied there to keep the two keys consistent.
        out.put("study/character/zh/u9664/pronunciation_00_ch_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u9664/pronunciation_00_ch_u00fa.m4a", "https://media.example/b336066e5001834818457565865/PtQqKcxRhdMA.m4a", "27401a827cd388dde5b7dffcdd6fed27", 11017L));
        out.put("study/character/zh/u9669/pronunciation_00_xi_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u9669/pronunciation_00_xi_u01cen.m4a", "https://media.example/b7718a3d5001834818457701631/A1H0Aiy6w9cA.m4a", "3d47574395ab311b8ccae016d9dc45cd", 11029L));
        out.put("study/character/zh/u966a/pronunciation_00_p_u00e9i.m4a", new DrawVoiceAsset("study/character/zh/u966a/pronunciation_00_p_u00e9i.m4a", "https://media.example/6f8073ec5001834818456959443/7JowqSEb4xMA.m4a", "f04c6f472260e7a1c7ffee5295a7697c", 10029L));
        // This shares its URL, hex string and number with the u96f6 entry.
        out.put("study/character/zh/u9675/pronunciation_00_l_u00edng.m4a", new DrawVoiceAsset("study/character/zh/u9675/pronunciation_00_l_u00edng.m4a", "https://media.example/5ef471a55001834818456226665/iKgDX1atsMYA.m4a", "ded9eb46bb653bc76ab41e7d244517cf", 9568L));
        out.put("study/character/zh/u9676/pronunciation_00_t_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u9676/pronunciation_00_t_u00e1o.m4a", "https://media.example/af74c67e5001834818511819082/7riQaCwRPdAA.m4a", "81020f1a4743f572a7eac30531661c79", 22803L));
        // This copies the u9650 record's URL, hex string and number under a different folder. The
        // keys differ, so this put adds a new entry instead of replacing the u9650 one.
        out.put("study/character/zh/u9677/pronunciation_00_xi_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u9677/pronunciation_00_xi_u00e0n.m4a", "https://media.example/b1179eae5001834818457496385/knaRK0lYBXkA.m4a", "97540d356d7eada86d0f24f482ab9ca6", 10994L));
        out.put("study/character/zh/u9686/pronunciation_00_l_u00f3ng.m4a", new DrawVoiceAsset("study/character/zh/u9686/pronunciation_00_l_u00f3ng.m4a", "https://media.example/22ba5fd05001834818455985818/PcfE4V55MmoA.m4a", "19525380ac31b19d9cfbb89e2427bb21", 9491L));
        out.put("study/character/zh/u968f/pronunciation_00_su_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u968f/pronunciation_00_su_u00ed.m4a", "https://media.example/fb6361465001834818458348722/CqStbnO2epsA.m4a", "5c285170cbcbc9d44ba54f9276c0e8d1", 10947L));
        // u9690 has indices 00 and 01, each with its own URL, hex string and number.
        out.put("study/character/zh/u9690/pronunciation_00_y_u01d0n.m4a", new DrawVoiceAsset("study/character/zh/u9690/pronunciation_00_y_u01d0n.m4a", "https://media.example/16c9ba405001834818455448133/LVaJcHH6eCwA.m4a", "f3c8e23260e3f0dd558e817d81408313", 22623L));
        out.put("study/character/zh/u9690/pronunciation_01_y_u00ecn.m4a", new DrawVoiceAsset("study/character/zh/u9690/pronunciation_01_y_u00ecn.m4a", "https://media.example/d346352e5001834818454864668/N0pJIOPsh3EA.m4a", "5bf832b34638e5083bcad7403bc5ef7d", 22723L));
        // This is repeated under the u9769 folder with the same URL, hex string and number.
        out.put("study/character/zh/u9694/pronunciation_00_g_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u9694/pronunciation_00_g_u00e9.m4a", "https://media.example/b2c845a25001834818457503384/qUVPX0dfWaAA.m4a", "18b6932f41318bfc92e1a26304551514", 9965L));
        out.put("study/character/zh/u9699/pronunciation_00_x_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u9699/pronunciation_00_x_u00ec.m4a", "https://media.example/b2c8d59e5001834818457504433/XltR93K8qm0A.m4a", "74c4159fd48974e46984056da32ce7e1", 11165L));
        out.put("study/character/zh/u969c/pronunciation_00_zh_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u969c/pronunciation_00_zh_u00e0ng.m4a", "https://media.example/1ba698255001834818455671752/ubt63MFQEIQA.m4a", "60c798dabd3177dec72fe9d93cb4b525", 9704L));
        out.put("study/character/zh/u96a7/pronunciation_00_su_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u96a7/pronunciation_00_su_u00ec.m4a", "https://media.example/9d5a30b75001834818511095700/uvxbyDHGfhIA.m4a", "bb784ad8f39a4da8635f011483abdbe7", 22595L));
        // u96be is one of two folders in this batch with three entries, indices 00 through 02. 02
        // is the highest index that appears here. A lookup for an index that has no put here
        // returns whatever the map held before, or null.
        out.put("study/character/zh/u96be/pronunciation_00_n_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u96be/pronunciation_00_n_u00e1n.m4a", "https://media.example/5c9fc05d5001834818456127180/dtMObA3mDksA.m4a", "d59f343c4e93f3cec37c3aaab9945930", 9500L));
        out.put("study/character/zh/u96be/pronunciation_01_n_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u96be/pronunciation_01_n_u00e0n.m4a", "https://media.example/b3382fd45001834818457569696/6aYQISda2FIA.m4a", "f6ef9c7dc305acafd96da848c0afc749", 9930L));
        out.put("study/character/zh/u96be/pronunciation_02_nu_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u96be/pronunciation_02_nu_u00f3.m4a", "https://media.example/a6433c5c5001834818511437093/OvQ9fAv4244A.m4a", "abe8b35a622105f848548c52ce032a6f", 10010L));
        // u96c0 is the other three-entry folder. Its indices 00, 01 and 02 each point to different
        // URLs.
        out.put("study/character/zh/u96c0/pronunciation_00_qu_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u96c0/pronunciation_00_qu_u00e8.m4a", "https://media.example/b2c727b75001834818457501213/cAKF7hDauKoA.m4a", "b52c9e30652875a4ff267211d4cd09a0", 10780L));
        out.put("study/character/zh/u96c0/pronunciation_01_qi_u0101o.m4a", new DrawVoiceAsset("study/character/zh/u96c0/pronunciation_01_qi_u0101o.m4a", "https://media.example/b072a5e75001834818457402886/DpKumfjM1loA.m4a", "3666661eed9813b827a52f32e9690885", 10260L));
        out.put("study/character/zh/u96c0/pronunciation_02_qi_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u96c0/pronunciation_02_qi_u01ceo.m4a", "https://media.example/6d3884e15001834818456860801/agMORV2z94kA.m4a", "25d7f09e3a800829947af609ef83475d", 10523L));
        out.put("study/character/zh/u96c1/pronunciation_00_y_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u96c1/pronunciation_00_y_u00e0n.m4a", "https://media.example/d52db6675001834818454902776/nzN1ZDvtnjwA.m4a", "74d75f07721a17de5c324939224bd121", 22708L));
        out.put("study/character/zh/u96c4/pronunciation_00_xi_u00f3ng.m4a", new DrawVoiceAsset("study/character/zh/u96c4/pronunciation_00_xi_u00f3ng.m4a", "https://media.example/bc556b8e5001834818457937574/3ZNCztEADp0A.m4a", "a9708ca2543f0d1c39ab14bdb2d1dfff", 11160L));
        // Insertion order matters only if the caller's map keeps it, as a LinkedHashMap does. With
        // a HashMap, iteration order does not depend on the order of these puts.
        out.put("study/character/zh/u96c5/pronunciation_00_y_u01ce.m4a", new DrawVoiceAsset("study/character/zh/u96c5/pronunciation_00_y_u01ce.m4a", "https://media.example/0bce79545001834817988737556/YaLYSbUH2QUA.m4a", "7852eb031a68dd5cb7ebde433cd0bc91", 9885L));
        out.put("study/character/zh/u96c6/pronunciation_00_j_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u96c6/pronunciation_00_j_u00ed.m4a", "https://media.example/0bce74925001834817988737419/bXBcNbZzpxkA.m4a", "8a93e18b1f50b0382cdf2531faabee38", 22385L));
        // This shares its URL, hex string and number with the u987e entry further down.
        out.put("study/character/zh/u96c7/pronunciation_00_g_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u96c7/pronunciation_00_g_u00f9.m4a", "https://media.example/09bf6b855001834817988673020/ZFDaxkcHAiEA.m4a", "a418119c5174736860b5bfd6e19fe66a", 9545L));
        out.put("study/character/zh/u96cf/pronunciation_00_ch_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u96cf/pronunciation_00_ch_u00fa.m4a", "https://media.example/b336066e5001834818457565865/PtQqKcxRhdMA.m4a", "27401a827cd388dde5b7dffcdd6fed27", 11017L));
        out.put("study/character/zh/u96d5/pronunciation_00_di_u0101o.m4a", new DrawVoiceAsset("study/character/zh/u96d5/pronunciation_00_di_u0101o.m4a", "https://media.example/5ca0f24b5001834818456129759/HHPkauFBJ4IA.m4a", "8646f93fff03d721bd43f2bc89222810", 10003L));
        out.put("study/character/zh/u96e8/pronunciation_00_y_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u96e8/pronunciation_00_y_u01d4.m4a", "https://media.example/227054435001834818455942704/kkEBY6ka7TMA.m4a", "cea61b2d0ae90a7cdd6ab13371ba160b", 22636L));
        // u96e8 has two entries. This index 01 record is reused under the u9884 folder.
        out.put("study/character/zh/u96e8/pronunciation_01_y_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u96e8/pronunciation_01_y_u00f9.m4a", "https://media.example/2229799d5001834818455905006/gnP31GQIYuoA.m4a", "1c8f2c79315ea75dfa2186682179ce5c", 9695L));
        out.put("study/character/zh/u96ea/pronunciation_00_xu_u011b.m4a", new DrawVoiceAsset("study/character/zh/u96ea/pronunciation_00_xu_u011b.m4a", "https://media.example/ac38a8ec5001834818457269376/5WX3SYy9l88A.m4a", "4480e390a9a04f7bacf780b48eb2febc", 22583L));
        out.put("study/character/zh/u96ef/pronunciation_00_w_u00e9n.m4a", new DrawVoiceAsset("study/character/zh/u96ef/pronunciation_00_w_u00e9n.m4a", "https://media.example/b118c8125001834818457498756/p3U7vCQna8gA.m4a", "6dad27b14d65fb953a0089eebfff4eb4", 9434L));
        out.put("study/character/zh/u96f3/pronunciation_00_l_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u96f3/pronunciation_00_l_u00ec.m4a", "https://media.example/5ef574a25001834818456228129/e5AwJ4ZlnK0A.m4a", "7799d9a0458100c55d50572be7a930db", 10308L));
        // This has the same URL, hex string and number as the u9675 entry above. The key differs,
        // so both are kept.
        out.put("study/character/zh/u96f6/pronunciation_00_l_u00edng.m4a", new DrawVoiceAsset("study/character/zh/u96f6/pronunciation_00_l_u00edng.m4a", "https://media.example/5ef471a55001834818456226665/iKgDX1atsMYA.m4a", "ded9eb46bb653bc76ab41e7d244517cf", 9568L));
        out.put("study/character/zh/u96f7/pronunciation_00_l_u00e9i.m4a", new DrawVoiceAsset("study/character/zh/u96f7/pronunciation_00_l_u00e9i.m4a", "https://media.example/9f0b5bd55001834818511103528/ESvdT8pTSQ4A.m4a", "c53513a65ca441032c3ad39a83715283", 9682L));
        out.put("study/character/zh/u96f9/pronunciation_00_b_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u96f9/pronunciation_00_b_u00e1o.m4a", "https://media.example/22bb79105001834818455987852/ZPlrONHa1IgA.m4a", "a9d31d14b0600be3f6df3013b4982f7b", 9673L));
        out.put("study/character/zh/u96fe/pronunciation_00_w_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u96fe/pronunciation_00_w_u00f9.m4a", "https://media.example/660578075001834818456535691/PIlOxwomSIEA.m4a", "b7b3b3d1b14a0fd3dee7bd6e603fd606", 9952L));
        // This is repeated under the u987b folder with the same four record values.
        out.put("study/character/zh/u9700/pronunciation_00_x_u016b.m4a", new DrawVoiceAsset("study/character/zh/u9700/pronunciation_00_x_u016b.m4a", "https://media.example/1fe669fd5001834818455815042/I6Zi4NMRG9cA.m4a", "6531ef86d417a2fa30c185c0a510fa2d", 22702L));
        out.put("study/character/zh/u9707/pronunciation_00_zh_u00e8n.m4a", new DrawVoiceAsset("study/character/zh/u9707/pronunciation_00_zh_u00e8n.m4a", "https://media.example/16c8a6235001834818455446264/WELyKiXXsicA.m4a", "3557acab1ac4fa9e692d4da0d7db078f", 22514L));
        out.put("study/character/zh/u9709/pronunciation_00_m_u00e9i.m4a", new DrawVoiceAsset("study/character/zh/u9709/pronunciation_00_m_u00e9i.m4a", "https://media.example/14a819855001834818455373078/L3SBq7oiR6gA.m4a", "1295c6acfb2e2ce1ef12c48faacdb3ec", 9341L));
        out.put("study/character/zh/u970e/pronunciation_00_sh_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u970e/pronunciation_00_sh_u00e0.m4a", "https://media.example/683794885001834818456617943/knjdzgAyuFYA.m4a", "902c9776ee57cc1b5986c7298ee8a57b", 11226L));
        out.put("study/character/zh/u971c/pronunciation_00_shu_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u971c/pronunciation_00_shu_u0101ng.m4a", "https://media.example/0bcf85b15001834817988739281/OSg8OqbQA38A.m4a", "1b7e462ecc66cf1a527ec2ee7715739b", 11137L));
        out.put("study/character/zh/u971e/pronunciation_00_xi_u00e1.m4a", new DrawVoiceAsset("study/character/zh/u971e/pronunciation_00_xi_u00e1.m4a", "https://media.example/9d5bb8dd5001834818511098064/8YVqEjPQz7wA.m4a", "61306a1f5346a1f811f559c23ca34476", 22570L));
        // The two u9732 keys reuse records from two other folders. Index 00 matches u964b, and
        // index 01 on the next line matches the u9646 index 00 entry.
        out.put("study/character/zh/u9732/pronunciation_00_l_u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u9732/pronunciation_00_l_u00f2u.m4a", "https://media.example/6603bd5f5001834818456532173/TtEuyddsoFQA.m4a", "61a3d7f5a5b2e427fa107846fe3ec104", 10507L));
        out.put("study/character/zh/u9732/pronunciation_01_l_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u9732/pronunciation_01_l_u00f9.m4a", "https://media.example/09c088eb5001834817988675150/lI3vNe9QcqcA.m4a", "5d83cd4ce05b8e61036e8f8f075cb3ed", 9659L));
        out.put("study/character/zh/u9738/pronunciation_00_b_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u9738/pronunciation_00_b_u00e0.m4a", "https://media.example/665fed845001834818456585530/5Wu3CD5ami4A.m4a", "0ea97746c8a70309a44b1c9d00a5e4c5", 22847L));
        out.put("study/character/zh/u9739/pronunciation_00_p_u012b.m4a", new DrawVoiceAsset("study/character/zh/u9739/pronunciation_00_p_u012b.m4a", "https://media.example/664e724d5001834818456576926/Rs9QOVimDxoA.m4a", "653ba4f83a7f8ac7f18c9d18168538c4", 22916L));
        out.put("study/character/zh/u9752/pronunciation_00_q_u012bng.m4a", new DrawVoiceAsset("study/character/zh/u9752/pronunciation_00_q_u012bng.m4a", "https://media.example/d3365b335001834818454858985/aynadRyuwIMA.m4a", "a4cfbf1c1f7cdc4d63c332dbe4fbfd2d", 10083L));
        out.put("study/character/zh/u9759/pronunciation_00_j_u00ecng.m4a", new DrawVoiceAsset("study/character/zh/u9759/pronunciation_00_j_u00ecng.m4a", "https://media.example/b7ce370e5001834818457755693/c8I73WoaNEMA.m4a", "8dc39300a1b4f4c0b9c23ecac3a2bd4a", 9804L));
        out.put("study/character/zh/u975e/pronunciation_00_f_u0113i.m4a", new DrawVoiceAsset("study/character/zh/u975e/pronunciation_00_f_u0113i.m4a", "https://media.example/a744479c5001834818457026144/QlwirCPK66YA.m4a", "1d8e4d2e8eea123a07131c9973d0ecc5", 10586L));
        out.put("study/character/zh/u9760/pronunciation_00_k_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u9760/pronunciation_00_k_u00e0o.m4a", "https://media.example/6a78e9df5001834818456704415/VrJvWgbQKwsA.m4a", "c23e3c2367b8478fa502c48f24031e87", 10417L));
        out.put("study/character/zh/u9762/pronunciation_00_mi_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u9762/pronunciation_00_mi_u00e0n.m4a", "https://media.example/f90a511b5001834818458241332/WhWAOACupVQA.m4a", "983b50b18ffdec2c422fececca5a5cf4", 10047L));
        // This has the same values as the u9694 record. Each put still builds a new
        // DrawVoiceAsset, so the map holds two distinct objects with equal arguments.
        out.put("study/character/zh/u9769/pronunciation_00_g_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u9769/pronunciation_00_g_u00e9.m4a", "https://media.example/b2c845a25001834818457503384/qUVPX0dfWaAA.m4a", "18b6932f41318bfc92e1a26304551514", 9965L));
        out.put("study/character/zh/u9774/pronunciation_00_xu_u0113.m4a", new DrawVoiceAsset("study/character/zh/u9774/pronunciation_00_xu_u0113.m4a", "https://media.example/b9cafcc75001834818457809065/CdiciyuA4PkA.m4a", "9079b6b49f73e706cbe4a24bd18c797d", 10893L));
        out.put("study/character/zh/u978b/pronunciation_00_xi_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u978b/pronunciation_00_xi_u00e9.m4a", "https://media.example/6605f2e05001834818456536251/ovHENf3yRr8A.m4a", "00376089762f5352d9fe739dd3ef392a", 22438L));
        // As in the first entry of the batch, the segment after the index is empty, giving
        // pronunciation_00__u plus hex. The exact key has two underscores in a row.
        out.put("study/character/zh/u978d/pronunciation_00__u0101n.m4a", new DrawVoiceAsset("study/character/zh/u978d/pronunciation_00__u0101n.m4a", "https://media.example/a9f3f3cb5001834818457176387/17gUAn9ne6sA.m4a", "842532c7c1fc56e4bca6d27a5d38017d", 10358L));
        out.put("study/character/zh/u97ad/pronunciation_00_bi_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u97ad/pronunciation_00_bi_u0101n.m4a", "https://media.example/ec61a31a5001834818512156038/hGa0XTAaJEUA.m4a", "5f9476903222f459913d7c0cc977b088", 9599L));
        out.put("study/character/zh/u97e9/pronunciation_00_h_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u97e9/pronunciation_00_h_u00e1n.m4a", "https://media.example/ac38b9aa5001834818457269752/dQ15qKX8iusA.m4a", "d01308c1156da12180c6b75789195b6c", 10121L));
        out.put("study/character/zh/u97ed/pronunciation_00_ji_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u97ed/pronunciation_00_ji_u01d4.m4a", "https://media.example/63e5f6805001834818456464134/Iiyysb20qoEA.m4a", "126abf0b5e9d4559ac1bc3e30b03c5a6", 22608L));
        out.put("study/character/zh/u97f3/pronunciation_00_y_u012bn.m4a", new DrawVoiceAsset("study/character/zh/u97f3/pronunciation_00_y_u012bn.m4a", "https://media.example/665f69ce5001834818456584748/4MmzO3CamjcA.m4a", "fc4e5ac9499ea36549daa8a30ef26394", 9724L));
        out.put("study/character/zh/u97f5/pronunciation_00_y_u00f9n.m4a", new DrawVoiceAsset("study/character/zh/u97f5/pronunciation_00_y_u00f9n.m4a", "https://media.example/5ca069bf5001834818456128820/0whq9YkwAM0A.m4a", "43db59221bd0ae1d758cfdfc16181ab3", 22572L));
        // The folder names in this batch range from u963f to u98a4 in ascending hex order. Keeping
        // entries sorted makes duplicate keys easy to spot, because a repeat would sit right next
        // to its twin.
        out.put("study/character/zh/u9875/pronunciation_00_y_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u9875/pronunciation_00_y_u00e8.m4a", "https://media.example/d335b9275001834818454857452/rtzTu5TAugMA.m4a", "f735c3028a8e07d2ac76ce2b08deb20c", 22493L));
        out.put("study/character/zh/u9876/pronunciation_00_d_u01d0ng.m4a", new DrawVoiceAsset("study/character/zh/u9876/pronunciation_00_d_u01d0ng.m4a", "https://media.example/665e3f9f5001834818456582312/wuDESOAtKBoA.m4a", "333f9f0cd97c2453759c993236ee40e9", 9899L));
        out.put("study/character/zh/u9877/pronunciation_00_q_u01d0ng.m4a", new DrawVoiceAsset("study/character/zh/u9877/pronunciation_00_q_u01d0ng.m4a", "https://media.example/227165495001834818455944564/JaMf9AMa7IYA.m4a", "6bb0a68435e1ed8713630be2d5103230", 10122L));
        out.put("study/character/zh/u9879/pronunciation_00_xi_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u9879/pronunciation_00_xi_u00e0ng.m4a", "https://media.example/5969fada5001834818510451537/RmQAHzzM0FsA.m4a", "0f3b9aee10cadc72ec01fdebb9af6a0c", 11019L));
        out.put("study/character/zh/u987a/pronunciation_00_sh_u00f9n.m4a", new DrawVoiceAsset("study/character/zh/u987a/pronunciation_00_sh_u00f9n.m4a", "https://media.example/a9bf57425001834818457149531/soghk6u9rRUA.m4a", "22578bbe709b83edb33ae28126a83873", 11655L));
        // This shares its URL, hex string and number with the u9700 entry above.
        out.put("study/character/zh/u987b/pronunciation_00_x_u016b.m4a", new DrawVoiceAsset("study/character/zh/u987b/pronunciation_00_x_u016b.m4a", "https://media.example/1fe669fd5001834818455815042/I6Zi4NMRG9cA.m4a", "6531ef86d417a2fa30c185c0a510fa2d", 22702L));
        out.put("study/character/zh/u987d/pronunciation_00_w_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u987d/pronunciation_00_w_u00e1n.m4a", "https://media.example/aec1feee5001834818457395882/4joN4XMih6gA.m4a", "53b032beb9d8634e35fda3c46409b82b", 9510L));
        // This repeats the u96c7 record's values under a different folder.
        out.put("study/character/zh/u987e/pronunciation_00_g_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u987e/pronunciation_00_g_u00f9.m4a", "https://media.example/09bf6b855001834817988673020/ZFDaxkcHAiEA.m4a", "a418119c5174736860b5bfd6e19fe66a", 9545L));
        out.put("study/character/zh/u987f/pronunciation_00_d_u00f9n.m4a", new DrawVoiceAsset("study/character/zh/u987f/pronunciation_00_d_u00f9n.m4a", "https://media.example/a643449b5001834818511437272/k3maIMkQkf4A.m4a", "c07098b9ee4187ed04220ed0ce3a4a06", 10164L));
        out.put("study/character/zh/u9882/pronunciation_00_s_u00f2ng.m4a", new DrawVoiceAsset("study/character/zh/u9882/pronunciation_00_s_u00f2ng.m4a", "https://media.example/5aa534075001834818456077960/oAsAqTf0zn0A.m4a", "8d4047dad040cc73af678e97ffa7a8e8", 10688L));
        // This repeats the u96e8 index 01 values. That remote file is therefore reachable from two
        // folders.
        out.put("study/character/zh/u9884/pronunciation_00_y_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u9884/pronunciation_00_y_u00f9.m4a", "https://media.example/2229799d5001834818455905006/gnP31GQIYuoA.m4a", "1c8f2c79315ea75dfa2186682179ce5c", 9695L));
        out.put("study/character/zh/u9885/pronunciation_00_l_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u9885/pronunciation_00_l_u00fa.m4a", "https://media.example/1ba72d2c5001834818455672965/PLWyEkWYqSAA.m4a", "d7bf35fb703be69b20e9ae32f8467987", 9726L));
        out.put("study/character/zh/u9886/pronunciation_00_l_u01d0ng.m4a", new DrawVoiceAsset("study/character/zh/u9886/pronunciation_00_l_u01d0ng.m4a", "https://media.example/1b4ca9e65001834818455622748/Rydzh4OFZZUA.m4a", "cbdcda828a6cba66d57cad8011e96b26", 9752L));
        out.put("study/character/zh/u9887/pronunciation_00_p_u014d.m4a", new DrawVoiceAsset("study/character/zh/u9887/pronunciation_00_p_u014d.m4a", "https://media.example/f45f741e5001834818458040383/ftqDtPUSIfEA.m4a", "f8dd22fba78d3475243db2f33778932a", 10386L));
        out.put("study/character/zh/u9888/pronunciation_00_j_u01d0ng.m4a", new DrawVoiceAsset("study/character/zh/u9888/pronunciation_00_j_u01d0ng.m4a", "https://media.example/52365bcf5001834818510125204/XYFeSBpXDzwA.m4a", "73b6e7518d1b9d1c688f8de58258e754", 10095L));
        // u9888 has two indices, each with a different URL, hex string and number.
        out.put("study/character/zh/u9888/pronunciation_01_g_u011bng.m4a", new DrawVoiceAsset("study/character/zh/u9888/pronunciation_01_g_u011bng.m4a", "https://media.example/b5c3a0cd5001834818457699604/nrE6qcXcZawA.m4a", "47cd04e875b90e82c66ec3836d12aaa1", 9961L));
        out.put("study/character/zh/u988a/pronunciation_00_ji_u00e1.m4a", new DrawVoiceAsset("study/character/zh/u988a/pronunciation_00_ji_u00e1.m4a", "https://media.example/a644763f5001834818511439823/RmY2ifQPGRcA.m4a", "61ac9845885d66b0c4b6e6a8feebf0cc", 10120L));
        out.put("study/character/zh/u9891/pronunciation_00_p_u00edn.m4a", new DrawVoiceAsset("study/character/zh/u9891/pronunciation_00_p_u00edn.m4a", "https://media.example/af84acb75001834818511825024/owLIhbih3ygA.m4a", "f512a8ed83f49aa2cf2bff4442ae76e3", 10742L));
        // u9891 index 01 has its own record. Its number, 9497, falls in the lower of the two value
        // bands.
        out.put("study/character/zh/u9891/pronunciation_01_b_u012bn.m4a", new DrawVoiceAsset("study/character/zh/u9891/pronunciation_01_b_u012bn.m4a", "https://media.example/226f34295001834818455940595/IEwbG3FvylYA.m4a", "efe6ba16a5084ee126843cbbf350de45", 9497L));
        out.put("study/character/zh/u9893/pronunciation_00_tu_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u9893/pronunciation_00_tu_u00ed.m4a", "https://media.example/a653c9415001834818511444694/AkHAahgTF8gA.m4a", "c3de7297c6e973eca3889a20fcef0bcb", 22718L));
        out.put("study/character/zh/u9897/pronunciation_00_k_u0113.m4a", new DrawVoiceAsset("study/character/zh/u9897/pronunciation_00_k_u0113.m4a", "https://media.example/2270594c5001834818455942866/861MHLzdseMA.m4a", "84bc7eaf812eb1912ae4637f6492f80e", 10171L));
        out.put("study/character/zh/u9898/pronunciation_00_t_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u9898/pronunciation_00_t_u00ed.m4a", "https://media.example/f6713a615001834818458109722/i1DrxQKRua4A.m4a", "72e518a1468639bf790f473f10344ec5", 22686L));
        out.put("study/character/zh/u989c/pronunciation_00_y_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u989c/pronunciation_00_y_u00e1n.m4a", "https://media.example/09c0840b5001834817988675006/V0Ts0Q7xo34A.m4a", "aeef489777022496b487e7af058a0547", 10161L));
        // This is another key whose segment between the index and _u is empty, so it contains a
        // double underscore.
        out.put("study/character/zh/u989d/pronunciation_00__u00e9.m4a", new DrawVoiceAsset("study/character/zh/u989d/pronunciation_00__u00e9.m4a", "https://media.example/660729af5001834818456538975/2giFPYKw3pQA.m4a", "d79e713cfcbe7a38d3967d406a45f85b", 22679L));
        out.put("study/character/zh/u98a0/pronunciation_00_di_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u98a0/pronunciation_00_di_u0101n.m4a", "https://media.example/aec279895001834818457396426/o2yEUy4QLOoA.m4a", "b0ecafa21b5f9b1e27d4ce3c503a1d5a", 9874L));
        // This is the last put, so the batch has 100 entries. Afterward the map holds these keys
        // plus anything it already had, because addEntries never clears it. A key that was already
        // present is overwritten, and put's return value is discarded.
        out.put("study/character/zh/u98a4/pronunciation_00_ch_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u98a4/pronunciation_00_ch_u00e0n.m4a", "https://media.example/0bcdf5145001834817988736728/v9k2H5PkLmcA.m4a", "23b6fa650ac66123d77eac577b7c0d21", 10597L));
    }
}
