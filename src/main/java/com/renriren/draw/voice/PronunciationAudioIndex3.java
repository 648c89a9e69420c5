/*
 * Fills a caller-supplied map with a fixed batch of 100 audio asset records, each keyed by a
 * relative path under study/character/zh/. The class holds no state of its own; its one static
 * method writes straight into the given map, so the map's type decides ordering, locking and
 * whether writes are allowed at all. Every record is built with its map key repeated as the first
 * constructor argument, so a lookup returns a record carrying that same path. Entries are grouped
 * by the directory segment after zh/, in ascending order, and within a directory by the two-digit
 * index after "pronunciation_".
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * 汉字读音音频资源索引的一部分
 */
final class PronunciationAudioIndex3 {
    /**
     * The class has only static members, so no instance is ever needed. This empty private
     * constructor stops other classes from calling new on it, and the final modifier on the class
     * stops subclassing.
     */
    private PronunciationAudioIndex3() {
    }

    /**
     * Package-private, so only code in com.renriren.draw.voice can call it. It issues exactly 100
     * Map.put calls, one per statement, and returns nothing. It never reads, clears or removes
     * from target, so entries already there under other keys survive. A null target throws
     * NullPointerException at the first put, and an unmodifiable map throws
     * UnsupportedOperationException there, so nothing is added in either case. When a key is
     * already present, put replaces its value and the returned old value is dropped, so whichever
     * writer runs last wins for that key. No locking is done here; any coordination with readers
     * of target must come from the map type or the caller.
     */
    static void putEntries(Map<String, DrawVoiceAsset> target) {
        // Each key has the form study/character/zh/, a directory segment, pronunciation_, a
        // two-digit index, an underscore, a suffix, then .m4a. In this first entry the directory
        // is u5455 and the index is 00. The identical string is passed again as the first
        // constructor argument. Editing one copy without the other leaves the map key and the
        // record's own path out of step.
        target.put("study/character/zh/u5455/pronunciation_00__u01d2u.m4a", new DrawVoiceAsset("study/character/zh/u5455/pronunciation_00__u01d2u.m4a", "https://voice-cdn.example/0d847ada5001834818455053333/zrywzaIQK7IA.m4a", "48fb556576e47ce31edfa5f95f4c1ed4", 9265L));
        // Indexes within one directory count up from 00 with no gaps. u5455 uses 00, 01 and 02,
        // and the next directory, u5458, starts again at 00.
        target.put("study/character/zh/u5455/pronunciation_01__u014du.m4a", new DrawVoiceAsset("study/character/zh/u5455/pronunciation_01__u014du.m4a", "https://voice-cdn.example/a753a2765001834818457031160/YfGWg8p4D3oA.m4a", "e8e08051526718e3668ad05992761fda", 22719L));
        // The fourth argument is a long literal, marked by the L suffix; here it is 22619. Across
        // this batch these values run from 5277, for the u54a7 index-03 key, up to 22895, which
        // two different keys share.
        target.put("study/character/zh/u5455/pronunciation_02__u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u5455/pronunciation_02__u00f2u.m4a", "https://voice-cdn.example/6d3885ec5001834818456860884/Ji5ez8XcOcEA.m4a", "ac2dc743ebf8f42912b7ee57645d96dc", 22619L));
        // The u5455 keys above show a double underscore after the index because their suffix
        // itself begins with an underscore. So the text between the index and .m4a is not
        // guaranteed to start with a letter, and splitting a key on underscores can produce an
        // empty piece.
        target.put("study/character/zh/u5458/pronunciation_00_yu_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u5458/pronunciation_00_yu_u00e1n.m4a", "https://voice-cdn.example/226f22845001834818455940149/1Y5a77BbDvgA.m4a", "78b8366036cf52fd96dd2460d3fa7522", 22454L));
        target.put("study/character/zh/u5458/pronunciation_01_y_u00fan.m4a", new DrawVoiceAsset("study/character/zh/u5458/pronunciation_01_y_u00fan.m4a", "https://voice-cdn.example/665ee5c65001834818456583930/5CJo8hB1PZcA.m4a", "e278aa44c2631cbfa57de78427cba28c", 9565L));
        target.put("study/character/zh/u5458/pronunciation_02_y_u00f9n.m4a", new DrawVoiceAsset("study/character/zh/u5458/pronunciation_02_y_u00f9n.m4a", "https://voice-cdn.example/5ca069bf5001834818456128820/0whq9YkwAM0A.m4a", "43db59221bd0ae1d758cfdfc16181ab3", 22572L));
        // The second argument is an absolute https string whose extension, .m4a, matches the
        // key's. The key and this string share no path segment, so neither can be rebuilt from the
        // other and both must be kept in each entry.
        target.put("study/character/zh/u545b/pronunciation_00_qi_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u545b/pronunciation_00_qi_u0101ng.m4a", "https://voice-cdn.example/6f8070535001834818456959396/AqegLclzZ5cA.m4a", "00e183225a6b0df9d6b7efe06faede47", 22432L));
        // The third argument is always 32 lowercase hexadecimal characters in this batch. It is
        // passed through as a literal with no checking here, so a wrong width or a stray uppercase
        // letter typed by hand goes unnoticed at this point.
        target.put("study/character/zh/u545b/pronunciation_01_qi_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u545b/pronunciation_01_qi_u00e0ng.m4a", "https://voice-cdn.example/b7d064145001834818457759578/LxQVf091FJsA.m4a", "35abe039d7eba0e333f39af9b53729a4", 10822L));
        target.put("study/character/zh/u545c/pronunciation_00_w_u016b.m4a", new DrawVoiceAsset("study/character/zh/u545c/pronunciation_00_w_u016b.m4a", "https://voice-cdn.example/5c9fbf595001834818456127104/S4akNi4HLcoA.m4a", "7a54ec8556cf88086e6cb2870f779b18", 10385L));
        target.put("study/character/zh/u5462/pronunciation_00_n_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u5462/pronunciation_00_n_u00ed.m4a", "https://voice-cdn.example/ac45c8fe5001834818457270136/kda26AVEOOgA.m4a", "2b80ddae9cc62dc3c38d36bbbab99c5e", 8924L));
        // A suffix can be plain ASCII letters with no uXXXX sequence, as ne here. Suffix length
        // therefore varies from key to key, and so does total key length.
        target.put("study/character/zh/u5462/pronunciation_01_ne.m4a", new DrawVoiceAsset("study/character/zh/u5462/pronunciation_01_ne.m4a", "https://voice-cdn.example/48dedb9a5001834818466122280/vFMCvAJwR3gA.m4a", "c52cfd8117a844bea5e8604a2249362e", 10250L));
        // Directory segments are always the letter u followed by four lowercase hex digits.
        // Because that width is fixed, comparing segments as strings gives the same order as
        // comparing their hex values.
        target.put("study/character/zh/u5468/pronunciation_00_zh_u014du.m4a", new DrawVoiceAsset("study/character/zh/u5468/pronunciation_00_zh_u014du.m4a", "https://voice-cdn.example/9f0a3ece5001834818511101424/7utAEObdBskA.m4a", "64efde7b0316174531acdaa21d866821", 10139L));
        target.put("study/character/zh/u5473/pronunciation_00_w_u00e8i.m4a", new DrawVoiceAsset("study/character/zh/u5473/pronunciation_00_w_u00e8i.m4a", "https://voice-cdn.example/2282e8455001834818455953317/9O6C2DgQPa0A.m4a", "509490c7427986437b305b2e58d05e52", 10181L));
        target.put("study/character/zh/u5475/pronunciation_00_h_u0113.m4a", new DrawVoiceAsset("study/character/zh/u5475/pronunciation_00_h_u0113.m4a", "https://voice-cdn.example/22ca31c25001834818455991330/asaKf4vaglwA.m4a", "676538141697143f0e4535eb9f7d03bf", 10207L));
        // A one-letter plain suffix, a, is enough for a valid key. Any directory may mix escaped
        // and plain suffixes, as u5475 does with an escaped suffix at 00 and 02 around this plain
        // one at 01.
        target.put("study/character/zh/u5475/pronunciation_01_a.m4a", new DrawVoiceAsset("study/character/zh/u5475/pronunciation_01_a.m4a", "https://voice-cdn.example/a22d59585001834818022803644/MKkOgOwZvpQA.m4a", "c818f337f82309c0c1133a0cfcad6bd2", 9211L));
        target.put("study/character/zh/u5475/pronunciation_02_k_u0113.m4a", new DrawVoiceAsset("study/character/zh/u5475/pronunciation_02_k_u0113.m4a", "https://voice-cdn.example/2270594c5001834818455942866/861MHLzdseMA.m4a", "84bc7eaf812eb1912ae4637f6492f80e", 10171L));
        target.put("study/character/zh/u547b/pronunciation_00_sh_u0113n.m4a", new DrawVoiceAsset("study/character/zh/u547b/pronunciation_00_sh_u0113n.m4a", "https://voice-cdn.example/595c40bf5001834818510449409/lLXsYo9yToYA.m4a", "4bb5fcd6fc473ed88813ebc432b32c4c", 22627L));
        target.put("study/character/zh/u547c/pronunciation_00_h_u016b.m4a", new DrawVoiceAsset("study/character/zh/u547c/pronunciation_00_h_u016b.m4a", "https://voice-cdn.example/ac3702e25001834818457266306/odTX4Rmrr0AA.m4a", "a7d89be4c2cd6cdf0a399bd8c1422d9e", 10700L));
        // The index is always written with two digits, 00 rather than 0. Keeping that width is
        // what makes string order and numeric order of indexes agree; with one digit, 10 would
        // sort before 2.
        target.put("study/character/zh/u547d/pronunciation_00_m_u00ecng.m4a", new DrawVoiceAsset("study/character/zh/u547d/pronunciation_00_m_u00ecng.m4a", "https://voice-cdn.example/14994f495001834818455369158/VUGTIDUlZYwA.m4a", "f2ca7544dc17f3ea98271b16a46beea7", 22661L));
        target.put("study/character/zh/u5480/pronunciation_00_j_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u5480/pronunciation_00_j_u01d4.m4a", "https://voice-cdn.example/5236655e5001834818510125489/TanzfK1PBYsA.m4a", "f845cf336c7fd48dffa0115cb9cbfdff", 9797L));
        target.put("study/character/zh/u5480/pronunciation_01_zu_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u5480/pronunciation_01_zu_u01d0.m4a", "https://voice-cdn.example/60a383de5001834818510788132/SWl6HNaHcKwA.m4a", "a345e981cbe0355d548411842e8206ab", 22601L));
        target.put("study/character/zh/u5486/pronunciation_00_p_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u5486/pronunciation_00_p_u00e1o.m4a", "https://voice-cdn.example/660714ac5001834818456538495/xsUKjdB3vfAA.m4a", "34568e696b1a390ca40061038098e806", 9997L));
        // u548c starts the largest group in this batch: five entries, indexes 00 through 04. A
        // lookup for index 05 under u548c finds no key added here, and Map.get returns null for it
        // unless other code has stored one.
        target.put("study/character/zh/u548c/pronunciation_00_h_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u548c/pronunciation_00_h_u00e9.m4a", "https://voice-cdn.example/b57a1e0b5001834818457657446/K20LgBImdHUA.m4a", "618588a700c8942ec6809d10fa2a2eb6", 22818L));
        target.put("study/character/zh/u548c/pronunciation_01_h_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u548c/pronunciation_01_h_u00e8.m4a", "https://voice-cdn.example/22bacb085001834818455986080/PHqtHnyAcs8A.m4a", "4d08e5e8529c7ed8843e637add3dd633", 10476L));
        target.put("study/character/zh/u548c/pronunciation_02_hu_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u548c/pronunciation_02_hu_u00f3.m4a", "https://voice-cdn.example/b59e536c5001834818457677553/m8sy7NIcm8EA.m4a", "059cb83e1c885dc1e6c8cad4ebfcaf91", 10572L));
        target.put("study/character/zh/u548c/pronunciation_03_hu_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u548c/pronunciation_03_hu_u00f2.m4a", "https://voice-cdn.example/9f0acf305001834818511102506/Lt20Uaaa2PYA.m4a", "b0765b18c7e5346659d1946a7bc302d5", 10652L));
        target.put("study/character/zh/u548c/pronunciation_04_h_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u548c/pronunciation_04_h_u00fa.m4a", "https://voice-cdn.example/68c7bf935001834818456696659/TVvktB018rYA.m4a", "2644edc2f2a2d671c9f7e287a4d1aaa9", 10983L));
        target.put("study/character/zh/u548f/pronunciation_00_y_u01d2ng.m4a", new DrawVoiceAsset("study/character/zh/u548f/pronunciation_00_y_u01d2ng.m4a", "https://voice-cdn.example/18d2c7be5001834818455501816/UnBsWTDfMIoA.m4a", "8aa334de2260bc3381d9f1ed2631beb3", 22763L));
        target.put("study/character/zh/u5490/pronunciation_00_f_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u5490/pronunciation_00_f_u00f9.m4a", "https://voice-cdn.example/d52e46445001834818454903817/9T1SW7k4y7IA.m4a", "c1b48cbe8261801af6a902c75c62e730", 11118L));
        // The fourth arguments fall into two clusters, roughly 9,000 to 11,400 and 22,400 to
        // 22,900, with a few outside both, such as 12044 and 13664 further down. A small value
        // does not mark a key with an escaped suffix, nor a large one a plain suffix; both kinds
        // appear in each cluster.
        target.put("study/character/zh/u5495/pronunciation_00_g_u016b.m4a", new DrawVoiceAsset("study/character/zh/u5495/pronunciation_00_g_u016b.m4a", "https://voice-cdn.example/d52ec5bf5001834818454904505/1mcKsTwYyZYA.m4a", "aec6ddfd323a52c5b59c538ac3cb44a0", 10014L));
        target.put("study/character/zh/u5496/pronunciation_00_k_u0101.m4a", new DrawVoiceAsset("study/character/zh/u5496/pronunciation_00_k_u0101.m4a", "https://voice-cdn.example/b7ce370d5001834818457755692/ttDUiTdS0zwA.m4a", "37f3f022c574c2f41b0d9977ca69a544", 9992L));
        target.put("study/character/zh/u5496/pronunciation_01_g_u0101.m4a", new DrawVoiceAsset("study/character/zh/u5496/pronunciation_01_g_u0101.m4a", "https://voice-cdn.example/1ba5f1ff5001834818455670135/4O2jhXAeCtwA.m4a", "5706995ef007666efa96a635c64d1755", 22540L));
        target.put("study/character/zh/u5499/pronunciation_00_l_u00f3ng.m4a", new DrawVoiceAsset("study/character/zh/u5499/pronunciation_00_l_u00f3ng.m4a", "https://voice-cdn.example/22ba5fd05001834818455985818/PcfE4V55MmoA.m4a", "19525380ac31b19d9cfbb89e2427bb21", 9491L));
        target.put("study/character/zh/u549a/pronunciation_00_d_u014dng.m4a", new DrawVoiceAsset("study/character/zh/u549a/pronunciation_00_d_u014dng.m4a", "https://voice-cdn.example/a9f5212c5001834818457178836/sBJUMqp4szUA.m4a", "d723ab3762b66df7290e88b7cb2fb80f", 9587L));
        target.put("study/character/zh/u549b/pronunciation_00_n_u00edng.m4a", new DrawVoiceAsset("study/character/zh/u549b/pronunciation_00_n_u00edng.m4a", "https://voice-cdn.example/d3458ee25001834818454863036/whATWb73afAA.m4a", "3a240ae03d5a0e0562ff01898d81aed4", 9269L));
        // The step from u549b to u54a6 shows the hex order at work. At the first differing
        // character, '9' (code 0x39) is less than 'a' (code 0x61), so u549b sorts first both as a
        // string and as a hex number. The entries are therefore already in natural String order,
        // and a TreeMap would keep the order in which they are put.
        target.put("study/character/zh/u54a6/pronunciation_00_y_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u54a6/pronunciation_00_y_u00ed.m4a", "https://voice-cdn.example/63d69be65001834818456459136/LvlKJVA89lUA.m4a", "97ceb43e484bf651212fa8de4fe36da7", 22829L));
        target.put("study/character/zh/u54a7/pronunciation_00_li_u011b.m4a", new DrawVoiceAsset("study/character/zh/u54a7/pronunciation_00_li_u011b.m4a", "https://voice-cdn.example/f670b21e5001834818458108810/UfwSO1jjEloA.m4a", "63fea697de2cffa5a837370b2babe0b3", 22797L));
        target.put("study/character/zh/u54a7/pronunciation_01_li_u0113.m4a", new DrawVoiceAsset("study/character/zh/u54a7/pronunciation_01_li_u0113.m4a", "https://voice-cdn.example/9f0c6c525001834818511105343/9jyUgyt6oeIA.m4a", "59455190e4fea27270ba3c541417541b", 22827L));
        target.put("study/character/zh/u54a7/pronunciation_02_li_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u54a7/pronunciation_02_li_u00e9.m4a", "https://voice-cdn.example/b7ce3b335001834818457755788/gFygIXXT2r4A.m4a", "cccd7a78660bc2ae70f1ee52e970bc06", 9956L));
        // This index-03 entry holds the smallest fourth argument in the batch, 5277, about half of
        // the typical values near 10000. Nothing here checks that these numbers fall within any
        // range.
        target.put("study/character/zh/u54a7/pronunciation_03_lie.m4a", new DrawVoiceAsset("study/character/zh/u54a7/pronunciation_03_lie.m4a", "https://voice-cdn.example/0c3b89255001834818465827604/u1gTSqBb0nMA.m4a", "db6b61b4a5dd832fa9ad4cc86e938c43", 5277L));
        target.put("study/character/zh/u54a8/pronunciation_00_z_u012b.m4a", new DrawVoiceAsset("study/character/zh/u54a8/pronunciation_00_z_u012b.m4a", "https://voice-cdn.example/b07298df5001834818457402563/MkOK8fGzGK4A.m4a", "60395913a5d8a92985d02b40ee36fb19", 9971L));
        target.put("study/character/zh/u54ac/pronunciation_00_y_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u54ac/pronunciation_00_y_u01ceo.m4a", "https://voice-cdn.example/09bf78f55001834817988673378/rYCodAOLJtcA.m4a", "df4d08a5d6f041f322b48d63054a99bc", 9747L));
        target.put("study/character/zh/u54b1/pronunciation_00_z_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u54b1/pronunciation_00_z_u00e1n.m4a", "https://voice-cdn.example/6a76a7595001834818456700017/vGeWNsTErd8A.m4a", "de588dead5df259fce535bdfcb02d5ec", 9659L));
        target.put("study/character/zh/u54b1/pronunciation_01_z_u00e1.m4a", new DrawVoiceAsset("study/character/zh/u54b1/pronunciation_01_z_u00e1.m4a", "https://voice-cdn.example/b7cfe3ac5001834818457758814/Q6dydf8VORYA.m4a", "9969b02bd1d5c59f477c2b1429ab7cfb", 9821L));
        // u54b1 has three entries at 00, 01 and 02. This last one carries 13664, which sits
        // between the two usual clusters of fourth-argument values.
        target.put("study/character/zh/u54b1/pronunciation_02_z_u0251n.m4a", new DrawVoiceAsset("study/character/zh/u54b1/pronunciation_02_z_u0251n.m4a", "https://voice-cdn.example/9a958f025001834818467332590/Zd3InkMFpHwA.m4a", "b11fb1cb8739d60b43e9584883594c70", 13664L));
        target.put("study/character/zh/u54b3/pronunciation_00_k_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u54b3/pronunciation_00_k_u00e9.m4a", "https://voice-cdn.example/b59e63cd5001834818457677905/eBGdRr7JlxQA.m4a", "3f4aff5714a05c8216452db3c6439fe0", 10264L));
        target.put("study/character/zh/u54b3/pronunciation_01_h_u0101i.m4a", new DrawVoiceAsset("study/character/zh/u54b3/pronunciation_01_h_u0101i.m4a", "https://voice-cdn.example/5ca0e0fe5001834818456129332/rOJZVrbkknMA.m4a", "5b0884fef1ae9f9a8765d07b43f8b18e", 10157L));
        target.put("study/character/zh/u54b8/pronunciation_00_xi_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u54b8/pronunciation_00_xi_u00e1n.m4a", "https://voice-cdn.example/5ca047ff5001834818456128046/kmHwh3gyjukA.m4a", "3908728a495f22eca6ed1d21865dc13c", 10913L));
        target.put("study/character/zh/u54bd/pronunciation_00_y_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u54bd/pronunciation_00_y_u0101n.m4a", "https://voice-cdn.example/aa035b445001834818457181690/CwmrGAeQ37gA.m4a", "a466669eb72ef3af7bcac9d38d1217bb", 10340L));
        target.put("study/character/zh/u54bd/pronunciation_01_y_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u54bd/pronunciation_01_y_u00e0n.m4a", "https://voice-cdn.example/d52db6675001834818454902776/nzN1ZDvtnjwA.m4a", "74d75f07721a17de5c324939224bd121", 22708L));
        target.put("study/character/zh/u54bd/pronunciation_02_y_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u54bd/pronunciation_02_y_u00e8.m4a", "https://voice-cdn.example/d335b9275001834818454857452/rtzTu5TAugMA.m4a", "f735c3028a8e07d2ac76ce2b08deb20c", 22493L));
        // The last three arguments here, the https string, the hex string and 10732, are identical
        // to those of the u54ce index-00 and u5509 index-00 entries. The three keys get three
        // separate DrawVoiceAsset objects built from equal arguments, so a change to that shared
        // data has to be made in all three statements.
        target.put("study/character/zh/u54c0/pronunciation_00__u0101i.m4a", new DrawVoiceAsset("study/character/zh/u54c0/pronunciation_00__u0101i.m4a", "https://voice-cdn.example/ac45dee25001834818457270680/KNLKcLdQkGIA.m4a", "873152bb155c856f6a7375ace6e2e06a", 10732L));
        target.put("study/character/zh/u54c1/pronunciation_00_p_u01d0n.m4a", new DrawVoiceAsset("study/character/zh/u54c1/pronunciation_00_p_u01d0n.m4a", "https://voice-cdn.example/5ef45cbf5001834818456226191/Pnfqv5D0l6gA.m4a", "77a6be9aa0f3fa415d1d3697e5a6e87e", 22647L));
        target.put("study/character/zh/u54c4/pronunciation_00_h_u014dng.m4a", new DrawVoiceAsset("study/character/zh/u54c4/pronunciation_00_h_u014dng.m4a", "https://voice-cdn.example/b7df1cc75001834818457763057/0lQFsaT5i90A.m4a", "eb84cb0ab832cec5e11524ed6d194670", 10177L));
        target.put("study/character/zh/u54c4/pronunciation_01_h_u01d2ng.m4a", new DrawVoiceAsset("study/character/zh/u54c4/pronunciation_01_h_u01d2ng.m4a", "https://voice-cdn.example/a754c4235001834818457033396/mDpTE6BQVpQA.m4a", "a244b8b77dc5edae101b7508f79f8c7a", 22710L));
        // u54c4 has three entries whose fourth arguments are 10177, 22710 and 22699, so values
        // inside one directory can sit in different clusters.
        target.put("study/character/zh/u54c4/pronunciation_02_h_u00f2ng.m4a", new DrawVoiceAsset("study/character/zh/u54c4/pronunciation_02_h_u00f2ng.m4a", "https://voice-cdn.example/0bdca6495001834817988740083/2qOY1EzVuMcA.m4a", "a6de7846855ffe3fb1892045427d0350", 22699L));
        target.put("study/character/zh/u54c7/pronunciation_00_w_u0101.m4a", new DrawVoiceAsset("study/character/zh/u54c7/pronunciation_00_w_u0101.m4a", "https://voice-cdn.example/5ca0e11d5001834818456129340/L42INTL4WboA.m4a", "1cfb3479eba0a6c6eb5c6fe3c2258c75", 10634L));
        target.put("study/character/zh/u54c7/pronunciation_01_wa.m4a", new DrawVoiceAsset("study/character/zh/u54c7/pronunciation_01_wa.m4a", "https://voice-cdn.example/48dedfc05001834818466122376/7eeDlPeRSkoA.m4a", "162c8b52fc58402f0179ff4d33b2b698", 7502L));
        target.put("study/character/zh/u54c8/pronunciation_00_h_u0101.m4a", new DrawVoiceAsset("study/character/zh/u54c8/pronunciation_00_h_u0101.m4a", "https://voice-cdn.example/0bcf89725001834817988739345/ZSVenFKpSyAA.m4a", "a0447e4b97aaab80acf60a5fa962cf98", 9705L));
        target.put("study/character/zh/u54c8/pronunciation_01_h_u01ce.m4a", new DrawVoiceAsset("study/character/zh/u54c8/pronunciation_01_h_u01ce.m4a", "https://voice-cdn.example/ac37946c5001834818457267477/CSgCVddFHbUA.m4a", "e03114b47407da41ff5494748d680f9d", 22501L));
        target.put("study/character/zh/u54c8/pronunciation_02_h_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u54c8/pronunciation_02_h_u00e0.m4a", "https://voice-cdn.example/b7de0ca45001834818457761263/Ptx2hzGdVwgA.m4a", "d30d0ab01dbd1e4628f3e7c306758746", 9948L));
        target.put("study/character/zh/u54c9/pronunciation_00_z_u0101i.m4a", new DrawVoiceAsset("study/character/zh/u54c9/pronunciation_00_z_u0101i.m4a", "https://voice-cdn.example/14a7159d5001834818455371540/8vSmbhwtIJgA.m4a", "917bc355e410ea216a97a0130d8a96a5", 22662L));
        target.put("study/character/zh/u54cd/pronunciation_00_xi_u01ceng.m4a", new DrawVoiceAsset("study/character/zh/u54cd/pronunciation_00_xi_u01ceng.m4a", "https://voice-cdn.example/6f7f680d5001834818456957752/p3HQvZZum3EA.m4a", "b6c43e623ca8ec3f29537ee3a9ddb9be", 22547L));
        // This entry repeats the second, third and fourth arguments of the u54c0 index-00 entry
        // above. Only the key and the first argument differ, and those two still match each other.
        target.put("study/character/zh/u54ce/pronunciation_00__u0101i.m4a", new DrawVoiceAsset("study/character/zh/u54ce/pronunciation_00__u0101i.m4a", "https://voice-cdn.example/ac45dee25001834818457270680/KNLKcLdQkGIA.m4a", "873152bb155c856f6a7375ace6e2e06a", 10732L));
        target.put("study/character/zh/u54d1/pronunciation_00_y_u01ce.m4a", new DrawVoiceAsset("study/character/zh/u54d1/pronunciation_00_y_u01ce.m4a", "https://voice-cdn.example/0bce79545001834817988737556/YaLYSbUH2QUA.m4a", "7852eb031a68dd5cb7ebde433cd0bc91", 9885L));
        target.put("study/character/zh/u54d1/pronunciation_01_y_u0101.m4a", new DrawVoiceAsset("study/character/zh/u54d1/pronunciation_01_y_u0101.m4a", "https://voice-cdn.example/2282e3e15001834818455953205/M854e92bMd4A.m4a", "85fcaa93e5bd93d5ad1c336523e5cb5f", 10345L));
        target.put("study/character/zh/u54d7/pronunciation_00_hu_u00e1.m4a", new DrawVoiceAsset("study/character/zh/u54d7/pronunciation_00_hu_u00e1.m4a", "https://voice-cdn.example/665d2fe75001834818456580556/5bp3U3S8ZHkA.m4a", "88832954cf98a6fc870336254bf5a5a9", 22665L));
        target.put("study/character/zh/u54d7/pronunciation_01_hu_u0101.m4a", new DrawVoiceAsset("study/character/zh/u54d7/pronunciation_01_hu_u0101.m4a", "https://voice-cdn.example/aa02c1a55001834818457180359/CIrg6ODLNbcA.m4a", "fc9370a8df481ba6bbf275e05ca34293", 10185L));
        // This entry and the u54e6 index-00 entry both end in 22895, yet their https and hex
        // strings differ. Equal fourth arguments alone therefore do not show that two records are
        // copies of each other.
        target.put("study/character/zh/u54de/pronunciation_00_m_u014du.m4a", new DrawVoiceAsset("study/character/zh/u54de/pronunciation_00_m_u014du.m4a", "https://voice-cdn.example/665dcd4d5001834818456581957/ktZaMV6t0xkA.m4a", "62d3d20d6fa848ec3ba0085fefd35567", 22895L));
        target.put("study/character/zh/u54df/pronunciation_00_y_u014d.m4a", new DrawVoiceAsset("study/character/zh/u54df/pronunciation_00_y_u014d.m4a", "https://voice-cdn.example/6f905a885001834818456965415/eoN3BiNsB6oA.m4a", "6622d59e61924f885a28414043d9a725", 10861L));
        target.put("study/character/zh/u54df/pronunciation_01_yo.m4a", new DrawVoiceAsset("study/character/zh/u54df/pronunciation_01_yo.m4a", "https://voice-cdn.example/00d6bc5a5001834818465361015/zpchnqZYmgsA.m4a", "3c6708038e49256ee85790d427821484", 8555L));
        target.put("study/character/zh/u54e5/pronunciation_00_g_u0113.m4a", new DrawVoiceAsset("study/character/zh/u54e5/pronunciation_00_g_u0113.m4a", "https://voice-cdn.example/6f8f3a0b5001834818456963276/IatjNRalOOcA.m4a", "af7e7a08198ae5608d55052269d68734", 10051L));
        // u54e6 has three entries, and all three suffixes begin with an underscore, so each of
        // these keys shows the double underscore after its index.
        target.put("study/character/zh/u54e6/pronunciation_00__u00f3.m4a", new DrawVoiceAsset("study/character/zh/u54e6/pronunciation_00__u00f3.m4a", "https://voice-cdn.example/1fd682fe5001834818455809040/jbtl00W7A1IA.m4a", "e31a5fd6dc21069c7e57298340082caf", 22895L));
        target.put("study/character/zh/u54e6/pronunciation_01__u00f2.m4a", new DrawVoiceAsset("study/character/zh/u54e6/pronunciation_01__u00f2.m4a", "https://voice-cdn.example/b11727515001834818457495866/b1PSLwkJrssA.m4a", "964d4d5a4c46f3b6310dd6d353d71b2e", 22511L));
        target.put("study/character/zh/u54e6/pronunciation_02__u00e9.m4a", new DrawVoiceAsset("study/character/zh/u54e6/pronunciation_02__u00e9.m4a", "https://voice-cdn.example/660729af5001834818456538975/2giFPYKw3pQA.m4a", "d79e713cfcbe7a38d3967d406a45f85b", 22679L));
        target.put("study/character/zh/u54e8/pronunciation_00_sh_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u54e8/pronunciation_00_sh_u00e0o.m4a", "https://voice-cdn.example/b11958f05001834818457499870/oro79xDinG0A.m4a", "83df83e513776a055446d17f64d7f88a", 22490L));
        // Index 00 here has the plain suffix li, ahead of escaped suffixes at 01 and 02. The index
        // order within a directory does not depend on whether a suffix contains an escape
        // sequence.
        target.put("study/character/zh/u54e9/pronunciation_00_li.m4a", new DrawVoiceAsset("study/character/zh/u54e9/pronunciation_00_li.m4a", "https://voice-cdn.example/05bb50985001834818465598879/DdSavsMhh1gA.m4a", "b9afe0003c34acad78bf79d63ece931a", 10121L));
        target.put("study/character/zh/u54e9/pronunciation_01_l_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u54e9/pronunciation_01_l_u01d0.m4a", "https://voice-cdn.example/b2c852205001834818457503661/H5rgP8HiqnwA.m4a", "520df97c8faa6819204d6e8b462ad920", 9777L));
        target.put("study/character/zh/u54e9/pronunciation_02_l_u012b.m4a", new DrawVoiceAsset("study/character/zh/u54e9/pronunciation_02_l_u012b.m4a", "https://voice-cdn.example/b7ceada95001834818457756156/mCKhDakteBIA.m4a", "6a6df7d10e6aea811ce9f9a973cc4a80", 9404L));
        target.put("study/character/zh/u54ea/pronunciation_00_n_u01ce.m4a", new DrawVoiceAsset("study/character/zh/u54ea/pronunciation_00_n_u01ce.m4a", "https://voice-cdn.example/aec416875001834818457399250/wboNenJoLrkA.m4a", "54b015c9ca4bc96a6bb749413d917e8c", 9901L));
        // u54ea has four entries, 00 through 03, and its index-02 suffix, na, is plain. This is
        // the second four-entry directory after u54a7.
        target.put("study/character/zh/u54ea/pronunciation_01_n_u011bi.m4a", new DrawVoiceAsset("study/character/zh/u54ea/pronunciation_01_n_u011bi.m4a", "https://voice-cdn.example/a7460f6d5001834818457029995/tHCvtcRuVq4A.m4a", "d58aa3c1e9e8699e812699fd88507349", 9638L));
        target.put("study/character/zh/u54ea/pronunciation_02_na.m4a", new DrawVoiceAsset("study/character/zh/u54ea/pronunciation_02_na.m4a", "https://voice-cdn.example/9f08813c5001834818467500614/jkbvV0uWAsMA.m4a", "22061f87c34899110b1b50c0be671e0f", 8641L));
        target.put("study/character/zh/u54ea/pronunciation_03_n_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u54ea/pronunciation_03_n_u00e9.m4a", "https://voice-cdn.example/b59ed7b05001834818457678385/Zv9T7PFkuPQA.m4a", "6400d0863398090547f6bab452078abb", 9389L));
        target.put("study/character/zh/u54ed/pronunciation_00_k_u016b.m4a", new DrawVoiceAsset("study/character/zh/u54ed/pronunciation_00_k_u016b.m4a", "https://voice-cdn.example/b338270e5001834818457569474/jRZLYUX0DRQA.m4a", "9c96683bd3ecc76bbab9e1e9c6501a8e", 10182L));
        target.put("study/character/zh/u54ee/pronunciation_00_xi_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u54ee/pronunciation_00_xi_u00e0o.m4a", "https://voice-cdn.example/b9c96ced5001834818457806569/qPz8HqkYkEEA.m4a", "4db250d513fbfe180e3e7002c37c62d6", 11358L));
        // Keys in this batch are never repeated, so within this method no put overwrites an
        // earlier one. Each of the 100 calls adds a new key unless the caller's map already held
        // it.
        target.put("study/character/zh/u54f2/pronunciation_00_zh_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u54f2/pronunciation_00_zh_u00e9.m4a", "https://voice-cdn.example/595a205e5001834818510445817/NSjL2bqmJMsA.m4a", "f4dfb4d3f4917e52af28db1750c7708c", 22519L));
        target.put("study/character/zh/u54fa/pronunciation_00_b_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u54fa/pronunciation_00_b_u01d4.m4a", "https://voice-cdn.example/14a709825001834818455371293/7SZjlwAuV8IA.m4a", "7ac00baa0988e4cfaee6b0b0d275be4a", 22693L));
        target.put("study/character/zh/u54fc/pronunciation_00_h_u0113ng.m4a", new DrawVoiceAsset("study/character/zh/u54fc/pronunciation_00_h_u0113ng.m4a", "https://voice-cdn.example/0bcd69355001834817988735766/W4tTzTe0RgAA.m4a", "282c3632b913ba6abc4db5ba3a611e3a", 9712L));
        // The suffix hng is plain ASCII and carries 12044, one of the values outside both usual
        // clusters.
        target.put("study/character/zh/u54fc/pronunciation_01_hng.m4a", new DrawVoiceAsset("study/character/zh/u54fc/pronunciation_01_hng.m4a", "https://voice-cdn.example/590f4a205001834818466803028/3kiKf5gSzJIA.m4a", "cf35c9292fee8a2461c24b40325c1aa4", 12044L));
        target.put("study/character/zh/u5507/pronunciation_00_ch_u00fan.m4a", new DrawVoiceAsset("study/character/zh/u5507/pronunciation_00_ch_u00fan.m4a", "https://voice-cdn.example/aec2fe2e5001834818457397286/z46p3GD2H1MA.m4a", "e9a9d1569c6be8eb798c19277b7a40c9", 10726L));
        // The third reuse of the same second, third and fourth arguments, after the u54c0 and
        // u54ce index-00 entries. The next entry, index 01 under u5509, has its own distinct
        // arguments.
        target.put("study/character/zh/u5509/pronunciation_00__u0101i.m4a", new DrawVoiceAsset("study/character/zh/u5509/pronunciation_00__u0101i.m4a", "https://voice-cdn.example/ac45dee25001834818457270680/KNLKcLdQkGIA.m4a", "873152bb155c856f6a7375ace6e2e06a", 10732L));
        target.put("study/character/zh/u5509/pronunciation_01__u00e0i.m4a", new DrawVoiceAsset("study/character/zh/u5509/pronunciation_01__u00e0i.m4a", "https://voice-cdn.example/14a722c95001834818455371876/XCkmOk6j0zsA.m4a", "0253d6bfed6c42e6b752907201886a67", 10291L));
        // A directory can have a single entry, as u5510 does. Such a directory is simply absent
        // from any index above 00.
        target.put("study/character/zh/u5510/pronunciation_00_t_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u5510/pronunciation_00_t_u00e1ng.m4a", "https://voice-cdn.example/b9d964625001834818457812921/ugAwWIjU10IA.m4a", "aa9bab4012e743d1f21bd56e108010e5", 9771L));
        target.put("study/character/zh/u5520/pronunciation_00_l_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u5520/pronunciation_00_l_u00e0o.m4a", "https://voice-cdn.example/68c94bae5001834818456699093/vYNdUfMwMI0A.m4a", "ad6c7a3a69c446a1c3af1d255cc03f3a", 10315L));
        target.put("study/character/zh/u5520/pronunciation_01_l_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u5520/pronunciation_01_l_u00e1o.m4a", "https://voice-cdn.example/f450b1e05001834818458036623/v07PN6AAMhsA.m4a", "9d5feb12fe7d6f6fb6f29c43383f4911", 9784L));
        // Gaps between directory values, such as u5520 to u5524 here, only mean those segments get
        // no key in this batch. No placeholder or empty record is stored for them.
        target.put("study/character/zh/u5524/pronunciation_00_hu_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u5524/pronunciation_00_hu_u00e0n.m4a", "https://voice-cdn.example/0bcde84a5001834817988736421/qdW4vzTMpKMA.m4a", "66338b3944e3ffd223d4b20d9e4d2ae2", 10677L));
        target.put("study/character/zh/u5527/pronunciation_00_j_u012b.m4a", new DrawVoiceAsset("study/character/zh/u5527/pronunciation_00_j_u012b.m4a", "https://voice-cdn.example/226f33c65001834818455940565/iUXn9MUWzC0A.m4a", "26177585a584953d35aff121e1389c12", 10051L));
        target.put("study/character/zh/u552c/pronunciation_00_h_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u552c/pronunciation_00_h_u01d4.m4a", "https://voice-cdn.example/a744439d5001834818457026064/HKOhB2860xAA.m4a", "e13455280cae6ad3b6a032bc7b46845b", 11061L));
        target.put("study/character/zh/u552c/pronunciation_01_xi_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u552c/pronunciation_01_xi_u00e0.m4a", "https://voice-cdn.example/b1183b0d5001834818457497707/ALFZSaFm8tgA.m4a", "6502a2185faf5b0d3b3776456c3743bd", 22601L));
        // This final put under u552e is the hundredth. After it the method returns with target
        // grown by at most 100 keys. Fewer are added if any of these keys were already present,
        // because put then replaces the value rather than adding a key.
        target.put("study/character/zh/u552e/pronunciation_00_sh_u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u552e/pronunciation_00_sh_u00f2u.m4a", "https://voice-cdn.example/1265ae655001834818455284608/EsqDDgaFISoA.m4a", "32c6cbdccc65675ab86933d9d9f8f428", 22579L));
    }
}
