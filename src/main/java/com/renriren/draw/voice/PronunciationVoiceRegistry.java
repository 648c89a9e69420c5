/*
 * Fills a map supplied by the caller with fixed pronunciation audio assets: one put per recording,
 * keyed by the same relative path that each asset carries. The class keeps no state of its own.
 * Each call builds new DrawVoiceAsset objects and writes them into whatever map it receives, so
 * the caller owns that map and decides its type, its iteration order and any locking around it.
 * One directory may hold several readings numbered 00, 01 or 02. Some different paths point to the
 * same download address with the same checksum and size, so a change to one shared recording has
 * to be mirrored in each entry that names it.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * 汉字读音语音注册表（character pronunciation）。
 * <p>
 * key 为音频路径（study/character/...），与 asset 自身的路径相同；asset 同时带有下载 URL、MD5 与文件大小。
 */
final class PronunciationVoiceRegistry {
  /**
   * The constructor is private and empty, so the class is only a holder for its static method.
   * Nothing can create an instance, and no instance state exists that registrations could depend
   * on.
   */
  private PronunciationVoiceRegistry() {}

  /**
   * Adds entries with Map.put, so a key that is already present is overwritten without notice by
   * the asset built here. A second call just replaces every entry with a new object and does not
   * grow the map. A null map throws NullPointerException at the first put. An unmodifiable map
   * throws UnsupportedOperationException there, before anything is added. If a put fails part way
   * through, the entries put before it stay in the map. All 100 keys below are distinct, so an
   * empty map holds exactly 100 entries afterwards. The method adds no synchronization; that is
   * left to the map passed in.
   */
  static void registerPronunciations(Map<String, DrawVoiceAsset> map) {
    // The key string is repeated word for word as the asset's first argument, and the two must
    // stay identical when either is edited. Per the class comment, the next three arguments are
    // the download address, the MD5 checksum as a 32-character hex string, and the file size as a
    // long literal.
    map.put("study/character/zh/u5973/pronunciation_00_n_u01da.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5973/pronunciation_00_n_u01da.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/147044605001834818455340673/CdpLv6Ey0RAA.m4a",
            "af6df5150d3ccd1082206e9492e66b91",
            9991L));

    // Index 01 marks the second reading in the same directory as the entry above. Only the
    // directory prefix is shared, so the two paths are separate keys and neither put replaces the
    // other.
    map.put("study/character/zh/u5973/pronunciation_01_r_u01d4.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5973/pronunciation_01_r_u01d4.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/18d21e9a5001834818455500192/vLBiIC20w1oA.m4a",
            "37e554196dd45a15eb6a1427bd49e74c",
            22572L));

    // The value returned by put, which is the previous asset for this key or null, is discarded
    // here as in every other entry. Replacing an entry that earlier code registered therefore
    // leaves no trace.
    map.put("study/character/zh/u5976/pronunciation_00_n_u01cei.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5976/pronunciation_00_n_u01cei.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/63d4f2e15001834818456456062/1yHsKe7Aa3QA.m4a",
            "ac8a8ce08db1d29e6783d4747a0e36c6",
            22474L));

    // The same address, checksum and size are registered again later under u5b83, index 00.
    // Replacing this recording therefore means editing both entries, or the two keys will describe
    // different files.
    map.put("study/character/zh/u5979/pronunciation_00_t_u0101.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5979/pronunciation_00_t_u0101.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/d52ed72a5001834818454904939/E1yf1vUTeewA.m4a",
            "01579b0c3d2ab8f07eb056703a6e4370",
            9564L));

    // This address, checksum and size are repeated under u59d0, where the same data is registered
    // at index 00 rather than 01. The index is local to each directory, so shared content does not
    // imply a shared index.
    map.put("study/character/zh/u5979/pronunciation_01_ji_u011b.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5979/pronunciation_01_ji_u011b.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b7cfe82f5001834818457758934/CzcpFCF8LA8A.m4a",
            "a13f905ecb1f860a66d982cbee6d4da7",
            10127L));

    // The two readings in this directory differ in size, 22760 here against 10000 in the next
    // entry. Each size belongs to its own recording and has to be copied from that file, not from
    // a sibling entry.
    map.put("study/character/zh/u597d/pronunciation_00_h_u01ceo.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u597d/pronunciation_00_h_u01ceo.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/0bce78cf5001834817988737515/PJNSV96HVq4A.m4a",
            "34f9a602415da212b1e8804bc07b29c3",
            22760L));

    map.put("study/character/zh/u597d/pronunciation_01_h_u00e0o.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u597d/pronunciation_01_h_u00e0o.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/0bce75555001834817988737476/NsCUarr3EaAA.m4a",
            "912e5ae635c21aaf9039e2026daedbeb",
            10000L));

    // Each entry builds its own DrawVoiceAsset inline, and no object is reused from one put to the
    // next. Two keys therefore never hold the same instance, even when their contents match
    // exactly.
    map.put("study/character/zh/u5982/pronunciation_00_r_u00fa.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5982/pronunciation_00_r_u00fa.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/5cafc9005001834818456133951/lNg5SzdcaMcA.m4a",
            "8d579c348bf07f5eda7feb1ab4930485",
            9801L));

    // After the two-digit index, each file name has a short letter segment and a u-prefixed
    // segment. Nothing in this method splits or reads those parts; the whole path is one opaque
    // string for the map.
    map.put("study/character/zh/u5984/pronunciation_00_w_u00e0ng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5984/pronunciation_00_w_u00e0ng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b9c9714e5001834818457806678/Y3dEvNVc05cA.m4a",
            "7f1a0cabc4d79133d867fa9ffaea3866",
            22605L));

    map.put("study/character/zh/u5986/pronunciation_00_zhu_u0101ng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5986/pronunciation_00_zhu_u0101ng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/66167f205001834818456543802/eUaTL2gP0wIA.m4a",
            "a5ef91c71e1edd1431fe8ee4450112e6",
            9606L));

    // Entries are written in ascending order of the directory segment and then of the index. That
    // order is visible only if the caller's map keeps insertion order, but keeping it makes a
    // missing or repeated directory easy to spot when the list is edited.
    map.put("study/character/zh/u5987/pronunciation_00_f_u00f9.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5987/pronunciation_00_f_u00f9.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/d52e46445001834818454903817/9T1SW7k4y7IA.m4a",
            "c1b48cbe8261801af6a902c75c62e730",
            11118L));

    map.put("study/character/zh/u5988/pronunciation_00_m_u0101.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5988/pronunciation_00_m_u0101.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/6d3b262b5001834818456865194/cmB2EwYLzBgA.m4a",
            "80ef2acace2eb45428d5cfb108949998",
            9371L));

    // The checksum and the size describe the file behind the address next to them. Swapping the
    // recording at that address without updating both values leaves this entry describing a
    // different file than the one it points to.
    map.put("study/character/zh/u5992/pronunciation_00_d_u00f9.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5992/pronunciation_00_d_u00f9.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/6f8da1ae5001834818456960579/zvDdHZWlLAsA.m4a",
            "30b36e4abb0f9f67096c40d5e36c8a7b",
            22903L));

    map.put("study/character/zh/u5996/pronunciation_00_y_u0101o.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5996/pronunciation_00_y_u0101o.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/60a388c45001834818510788282/7x3mT0lwBeYA.m4a",
            "2d6d210d5464f3da2dcfee2ab3095e3b",
            10134L));

    map.put("study/character/zh/u5999/pronunciation_00_mi_u00e0o.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5999/pronunciation_00_mi_u00e0o.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/f954fe075001834818458285921/Paakcjn0mCoA.m4a",
            "1655475b0d4dcd89c27d34b62157e313",
            22647L));

    map.put("study/character/zh/u59a8/pronunciation_00_f_u00e1ng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u59a8/pronunciation_00_f_u00e1ng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/5cae12795001834818456130524/QU05OnxfknUA.m4a",
            "7f74b0ab468930e1983156debf1d6f40",
            22623L));

    // This address, checksum and size are registered again under u5a9a at index 00. The two keys
    // differ only in their directory segment, and each gets its own asset object.
    map.put("study/character/zh/u59b9/pronunciation_00_m_u00e8i.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u59b9/pronunciation_00_m_u00e8i.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b118bff35001834818457498586/aAW4AVzmGcoA.m4a",
            "4ba208bd655c8f8a3a6f3e918b8ae664",
            9942L));

    map.put("study/character/zh/u59bb/pronunciation_00_q_u012b.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u59bb/pronunciation_00_q_u012b.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/5aa64c255001834818456079911/9GQD3asTCMQA.m4a",
            "6b407d0dbb4855e589faf9ea1a14287c",
            22748L));

    // Second of two readings for u59bb. Its size, 10739, is less than half of the first reading's
    // 22748, which again shows that sizes are per file.
    map.put("study/character/zh/u59bb/pronunciation_01_q_u00ec.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u59bb/pronunciation_01_q_u00ec.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/ac48184b5001834818457274838/XHQ9aGhYgeQA.m4a",
            "88301b35427d100290a266cb3b8c330e",
            10739L));

    // Shares its address, checksum and size with the first reading of u59e5, registered further
    // down. An edit to this recording has to be repeated there.
    map.put("study/character/zh/u59c6/pronunciation_00_m_u01d4.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u59c6/pronunciation_00_m_u01d4.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/18d44ffb5001834818455504180/NmAVr8QvtQwA.m4a",
            "8ea4a254573e36bbb50fcf35199c2fe7",
            9337L));

    map.put("study/character/zh/u59cb/pronunciation_00_sh_u01d0.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u59cb/pronunciation_00_sh_u01d0.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/5cae89d65001834818456131043/aMxwbdn2h6EA.m4a",
            "1bfa427e5cdddd1e9501301f4c4385ad",
            11197L));

    // A copy of the data registered as u5979's second reading: same address, checksum and size
    // 10127. Here it sits at index 00 because this directory has a single reading.
    map.put("study/character/zh/u59d0/pronunciation_00_ji_u011b.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u59d0/pronunciation_00_ji_u011b.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b7cfe82f5001834818457758934/CzcpFCF8LA8A.m4a",
            "a13f905ecb1f860a66d982cbee6d4da7",
            10127L));

    // The same address, checksum and size come back under u5b64 at index 00. If one of the two is
    // changed alone, one download ends up checked against two different checksums.
    map.put("study/character/zh/u59d1/pronunciation_00_g_u016b.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u59d1/pronunciation_00_g_u016b.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/d52ec5bf5001834818454904505/1mcKsTwYyZYA.m4a",
            "aec6ddfd323a52c5b59c538ac3cb44a0",
            10014L));

    map.put("study/character/zh/u59d3/pronunciation_00_x_u00ecng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u59d3/pronunciation_00_x_u00ecng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/5ab59e645001834818456084725/gm7Rc17dcZYA.m4a",
            "2c2a5a5b466ec3e2221c0e0586208caf",
            22631L));

    // First of two readings for u59d4. Only its sibling at index 01 shares data with another
    // directory; this one has its own address.
    map.put("study/character/zh/u59d4/pronunciation_00_w_u011bi.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u59d4/pronunciation_00_w_u011bi.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/6847fb425001834818456624651/alMxUqSaAlEA.m4a",
            "aa26016de018478544767c6880cae649",
            9674L));

    // This recording is the second reading here but the first reading, at index 00, under u5a01,
    // where the same address, checksum and size 9829 appear. Index numbers cannot be used to match
    // duplicates across directories.
    map.put("study/character/zh/u59d4/pronunciation_01_w_u0113i.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u59d4/pronunciation_01_w_u0113i.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/0bcef4b45001834817988738159/Jr5yWasGV8IA.m4a",
            "5d77689d13620a4d5b8640fe545b3f0d",
            9829L));

    // The first reading of u59e5 repeats the data of u59c6's first reading exactly, including size
    // 9337. The next entry, its second reading, has a file of its own.
    map.put("study/character/zh/u59e5/pronunciation_00_m_u01d4.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u59e5/pronunciation_00_m_u01d4.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/18d44ffb5001834818455504180/NmAVr8QvtQwA.m4a",
            "8ea4a254573e36bbb50fcf35199c2fe7",
            9337L));

    // At 22957 this is the largest size registered in the method, about two and a half times the
    // smallest, 9249, under u5a18.
    map.put("study/character/zh/u59e5/pronunciation_01_l_u01ceo.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u59e5/pronunciation_01_l_u01ceo.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/09bf81775001834817988673578/Kic5wk2KpQ0A.m4a",
            "c98e096951ce9c8b3fba4cfeb52ce62b",
            22957L));

    // Registered again under u5b9c at index 00 with the same address, checksum and size 22829.
    // Both keys stay independent in the map.
    map.put("study/character/zh/u59e8/pronunciation_00_y_u00ed.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u59e8/pronunciation_00_y_u00ed.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/63d69be65001834818456459136/LvlKJVA89lUA.m4a",
            "97ceb43e484bf651212fa8de4fe36da7",
            22829L));

    map.put("study/character/zh/u59ff/pronunciation_00_z_u012b.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u59ff/pronunciation_00_z_u012b.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b07298df5001834818457402563/MkOK8fGzGK4A.m4a",
            "60395913a5d8a92985d02b40ee36fb19",
            9971L));

    // Duplicates the second reading of u59d4: same address, checksum and size. Editing only one of
    // the two puts would leave them out of step.
    map.put("study/character/zh/u5a01/pronunciation_00_w_u0113i.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5a01/pronunciation_00_w_u0113i.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/0bcef4b45001834817988738159/Jr5yWasGV8IA.m4a",
            "5d77689d13620a4d5b8640fe545b3f0d",
            9829L));

    map.put("study/character/zh/u5a03/pronunciation_00_w_u00e1.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5a03/pronunciation_00_w_u00e1.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b5c17c8f5001834818457695943/KpG8DGW0VQIA.m4a",
            "2ef6cdeca85028ea490766aaebc04876",
            10138L));

    map.put("study/character/zh/u5a07/pronunciation_00_ji_u0101o.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5a07/pronunciation_00_ji_u0101o.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/0bce68d35001834817988737195/Ym9rY67nzAAA.m4a",
            "885f0746042dd585e03d195161e4eab1",
            22689L));

    // At 9249, the smallest size registered in this method; compare 22957 for the second reading
    // of u59e5.
    map.put("study/character/zh/u5a18/pronunciation_00_ni_u00e1ng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5a18/pronunciation_00_ni_u00e1ng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/5f055bfb5001834818456234152/Ww01u1kMP60A.m4a",
            "e0d51ebac8a7e3436a6d621207ce3ed5",
            9249L));

    map.put("study/character/zh/u5a1c/pronunciation_00_n_u00e0.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5a1c/pronunciation_00_n_u00e0.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/d345a3e05001834818454863511/hHDhObMVxvoA.m4a",
            "2f237a25a7405d78d8cb2694d9a42745",
            10134L));

    // The letter segment after the index can be one or two letters, as with this second reading of
    // u5a1c. Because the key is matched as a whole string, that length has no effect on lookup.
    map.put("study/character/zh/u5a1c/pronunciation_01_nu_u00f3.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5a1c/pronunciation_01_nu_u00f3.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/a6433c5c5001834818511437093/OvQ9fAv4244A.m4a",
            "abe8b35a622105f848548c52ce032a6f",
            10010L));

    // Nothing sits between the two underscores after the index in this name. The empty segment is
    // still part of a valid, distinct key, and the map treats it like any other string.
    map.put("study/character/zh/u5a25/pronunciation_00__u00e9.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5a25/pronunciation_00__u00e9.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/660729af5001834818456538975/2giFPYKw3pQA.m4a",
            "d79e713cfcbe7a38d3967d406a45f85b",
            22679L));

    map.put("study/character/zh/u5a36/pronunciation_00_q_u01d4.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5a36/pronunciation_00_q_u01d4.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b7d05eeb5001834818457759407/zmQsqVv0oOMA.m4a",
            "fee177868078f7713ad30e59a195b394",
            10254L));

    // Another name with an empty segment between the underscores, in the same form as u5a25 above.
    // Code that splits these paths on underscores would get an empty token here; this class never
    // splits them.
    map.put("study/character/zh/u5a40/pronunciation_00__u0113.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5a40/pronunciation_00__u0113.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/0bcd64ef5001834817988735661/yM3XE73BG7MA.m4a",
            "92c254b68a567ddc642ebb054eade49d",
            22797L));

    map.put("study/character/zh/u5a46/pronunciation_00_p_u00f3.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5a46/pronunciation_00_p_u00f3.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/60b3fb7e5001834818510795233/BTeLoodn6aEA.m4a",
            "e324a5a339e8c6001eed24c7cbeaee19",
            22761L));

    map.put("study/character/zh/u5a5a/pronunciation_00_h_u016bn.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5a5a/pronunciation_00_h_u016bn.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/9d5aac7f5001834818511096338/HykbUsr3P24A.m4a",
            "8e2c9f6e8e8541ce9f75e95c9ff86e0d",
            10430L));

    map.put("study/character/zh/u5a74/pronunciation_00_y_u012bng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5a74/pronunciation_00_y_u012bng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/a64344a15001834818511437278/jUFQftaHqrwA.m4a",
            "f3efb857c6f57c07d2bdec7507303482",
            22806L));

    // Shares its address, checksum and size 10953 with the u5ba1 entry further down. The later put
    // uses a different key, so it does not overwrite this one.
    map.put("study/character/zh/u5a76/pronunciation_00_sh_u011bn.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5a76/pronunciation_00_sh_u011bn.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/f4600d005001834818458041663/3XpZ3hnD4s0A.m4a",
            "cb9df45a27028e4a521431c8261adb2d",
            10953L));

    map.put("study/character/zh/u5a92/pronunciation_00_m_u00e9i.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5a92/pronunciation_00_m_u00e9i.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/14a819855001834818455373078/L3SBq7oiR6gA.m4a",
            "1295c6acfb2e2ce1ef12c48faacdb3ec",
            9341L));

    // Repeats the data of u59b9's only reading, size 9942 included. Two directories thus resolve
    // to the same remote file through separate asset objects.
    map.put("study/character/zh/u5a9a/pronunciation_00_m_u00e8i.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5a9a/pronunciation_00_m_u00e8i.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b118bff35001834818457498586/aAW4AVzmGcoA.m4a",
            "4ba208bd655c8f8a3a6f3e918b8ae664",
            9942L));

    map.put("study/character/zh/u5ab3/pronunciation_00_x_u00ed.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5ab3/pronunciation_00_x_u00ed.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/a75337ba5001834818457030930/IoR6QCqqQxgA.m4a",
            "aa4c075cdf5b3079495ddf578f943d25",
            22614L));

    map.put("study/character/zh/u5ac1/pronunciation_00_ji_u00e0.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5ac1/pronunciation_00_ji_u00e0.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/522450fd5001834818510115579/ev4RifgWOrAA.m4a",
            "64479e07668e81e19949467202d5282f",
            10232L));

    map.put("study/character/zh/u5ac2/pronunciation_00_s_u01ceo.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5ac2/pronunciation_00_s_u01ceo.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/a74571875001834818457028558/9n0QZv5GXtUA.m4a",
            "312340e87b9d2d2ace981c6fce61f079",
            22484L));

    map.put("study/character/zh/u5ac9/pronunciation_00_j_u00ed.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5ac9/pronunciation_00_j_u00ed.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/0bce74925001834817988737419/bXBcNbZzpxkA.m4a",
            "8a93e18b1f50b0382cdf2531faabee38",
            22385L));

    map.put("study/character/zh/u5acc/pronunciation_00_xi_u00e1n.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5acc/pronunciation_00_xi_u00e1n.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/5ca047ff5001834818456128046/kmHwh3gyjukA.m4a",
            "3908728a495f22eca6ed1d21865dc13c",
            10913L));

    map.put("study/character/zh/u5ae3/pronunciation_00_y_u0101n.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5ae3/pronunciation_00_y_u0101n.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/aa035b445001834818457181690/CwmrGAeQ37gA.m4a",
            "a466669eb72ef3af7bcac9d38d1217bb",
            10340L));

    map.put("study/character/zh/u5ae6/pronunciation_00_ch_u00e1ng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5ae6/pronunciation_00_ch_u00e1ng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/66500eaf5001834818456579709/6vatKc2de2QA.m4a",
            "6660dec57a3372a60f99c4bfaf6d5a5b",
            10120L));

    map.put("study/character/zh/u5ae9/pronunciation_00_n_u00e8n.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5ae9/pronunciation_00_n_u00e8n.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/09bf84ea5001834817988673610/wAUqNX8jl08A.m4a",
            "d944f3bfb77e1d4d324749553a462e15",
            22720L));

    map.put("study/character/zh/u5b50/pronunciation_00_z_u01d0.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b50/pronunciation_00_z_u01d0.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/5f0560405001834818456234256/4U8N5UgAj5MA.m4a",
            "07286cb5ec1b6daa4523e2b4b004b461",
            10284L));

    map.put("study/character/zh/u5b54/pronunciation_00_k_u01d2ng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b54/pronunciation_00_k_u01d2ng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/5cae89ba5001834818456131038/3w6WA4QWc1YA.m4a",
            "25505cbb9b879df501f1541bdaca1406",
            10153L));

    map.put("study/character/zh/u5b57/pronunciation_00_z_u00ec.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b57/pronunciation_00_z_u00ec.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/f95569495001834818458286193/8KCSgLKF31EA.m4a",
            "fcf0f8e3d4af0bf348c420c201b4f965",
            22514L));

    map.put("study/character/zh/u5b58/pronunciation_00_c_u00fan.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b58/pronunciation_00_c_u00fan.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/5aa52f8c5001834818456077848/ZKjgA3njMvkA.m4a",
            "26a1732f5255c18bc1febac8d03a6ac9",
            10571L));

    // The two readings in this directory have different letter segments, s here and x in the next
    // entry. Only the directory and the index tie readings together, not the rest of the name.
    map.put("study/character/zh/u5b59/pronunciation_00_s_u016bn.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b59/pronunciation_00_s_u016bn.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/9f0ad4125001834818511102652/cICC7SrLHiMA.m4a",
            "57cf75fbc09253be22b39f37b44d9086",
            22532L));

    map.put("study/character/zh/u5b59/pronunciation_01_x_u00f9n.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b59/pronunciation_01_x_u00f9n.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/f67f631a5001834818458112154/7L99l6jR6LgA.m4a",
            "3c87d5910e7426e4ea07d96d237ee748",
            11138L));

    map.put("study/character/zh/u5b5d/pronunciation_00_xi_u00e0o.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b5d/pronunciation_00_xi_u00e0o.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b9c96ced5001834818457806569/qPz8HqkYkEEA.m4a",
            "4db250d513fbfe180e3e7002c37c62d6",
            11358L));

    map.put("study/character/zh/u5b5f/pronunciation_00_m_u00e8ng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b5f/pronunciation_00_m_u00e8ng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b7d0578d5001834818457759292/61s06kalM4cA.m4a",
            "2f5e63915fc570b2159059f14beefc6c",
            9797L));

    map.put("study/character/zh/u5b63/pronunciation_00_j_u00ec.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b63/pronunciation_00_j_u00ec.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/16d8001b5001834818455451215/XF0O4aGU3MUA.m4a",
            "142481b2f08cf9785cfd04dbb4bace92",
            22629L));

    // The same address, checksum and size as u59d1's index 00 entry. A change to that recording
    // has to land in both places.
    map.put("study/character/zh/u5b64/pronunciation_00_g_u016b.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b64/pronunciation_00_g_u016b.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/d52ec5bf5001834818454904505/1mcKsTwYyZYA.m4a",
            "aec6ddfd323a52c5b59c538ac3cb44a0",
            10014L));

    map.put("study/character/zh/u5b66/pronunciation_00_xu_u00e9.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b66/pronunciation_00_xu_u00e9.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/aa04eb255001834818457184193/vukSSWqMhNwA.m4a",
            "15718eac42d5014c3632386ab94decd3",
            22704L));

    map.put("study/character/zh/u5b69/pronunciation_00_h_u00e1i.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b69/pronunciation_00_h_u00e1i.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b335fe085001834818457565670/Ns8iBg8bn6wA.m4a",
            "f90b5cb20cabacdcd997becd4322232b",
            9735L));

    map.put("study/character/zh/u5b75/pronunciation_00_f_u016b.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b75/pronunciation_00_f_u016b.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/65f3f7c85001834818456526926/JVeBA5OzbRIA.m4a",
            "2074ecfa94af3108a249326fa3093ad1",
            11044L));

    // First of three readings for u5b81, at indices 00, 01 and 02, each with its own address and
    // size.
    map.put("study/character/zh/u5b81/pronunciation_00_n_u00edng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b81/pronunciation_00_n_u00edng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/d3458ee25001834818454863036/whATWb73afAA.m4a",
            "3a240ae03d5a0e0562ff01898d81aed4",
            9269L));

    map.put("study/character/zh/u5b81/pronunciation_01_n_u00ecng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b81/pronunciation_01_n_u00ecng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/a6521ab45001834818511441423/q4pqJ9BvFYQA.m4a",
            "6a26ccbd58a5987536eb8be039348cff",
            9613L));

    // Index 02 is the highest index used in this method; it appears only here and under u5bb6. The
    // index is two digits wide, so the pattern would run up to 99.
    map.put("study/character/zh/u5b81/pronunciation_02_zh_u00f9.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b81/pronunciation_02_zh_u00f9.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/a9f3786d5001834818457175786/ExU65hhDgBYA.m4a",
            "c3522259cdb40d4ed83b4ee54ba0efa8",
            9908L));

    // Repeats u5979's first reading: same address, checksum and size 9564. The two keys differ
    // only in their directory segment.
    map.put("study/character/zh/u5b83/pronunciation_00_t_u0101.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b83/pronunciation_00_t_u0101.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/d52ed72a5001834818454904939/E1yf1vUTeewA.m4a",
            "01579b0c3d2ab8f07eb056703a6e4370",
            9564L));

    map.put("study/character/zh/u5b85/pronunciation_00_zh_u00e1i.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b85/pronunciation_00_zh_u00e1i.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b5c200f25001834818457696783/lyw3oSisxZwA.m4a",
            "c4056cab36ff1d7f57901c440297f9db",
            10503L));

    map.put("study/character/zh/u5b87/pronunciation_00_y_u01d4.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b87/pronunciation_00_y_u01d4.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/227054435001834818455942704/kkEBY6ka7TMA.m4a",
            "cea61b2d0ae90a7cdd6ab13371ba160b",
            22636L));

    map.put("study/character/zh/u5b88/pronunciation_00_sh_u01d2u.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b88/pronunciation_00_sh_u01d2u.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/16d9bf8a5001834818455454875/EmoWwdungMUA.m4a",
            "01f324f4faf5078f3f5da46ffca91284",
            10964L));

    // The third key in this method with an empty segment between the underscores, alongside u5a25
    // and u5a40. It is registered like any other path.
    map.put("study/character/zh/u5b89/pronunciation_00__u0101n.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b89/pronunciation_00__u0101n.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/a9f3f3cb5001834818457176387/17gUAn9ne6sA.m4a",
            "842532c7c1fc56e4bca6d27a5d38017d",
            10358L));

    map.put("study/character/zh/u5b8b/pronunciation_00_s_u00f2ng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b8b/pronunciation_00_s_u00f2ng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/5aa534075001834818456077960/oAsAqTf0zn0A.m4a",
            "8d4047dad040cc73af678e97ffa7a8e8",
            10688L));

    map.put("study/character/zh/u5b8c/pronunciation_00_w_u00e1n.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b8c/pronunciation_00_w_u00e1n.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/aec1feee5001834818457395882/4joN4XMih6gA.m4a",
            "53b032beb9d8634e35fda3c46409b82b",
            9510L));

    map.put("study/character/zh/u5b8f/pronunciation_00_h_u00f3ng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b8f/pronunciation_00_h_u00f3ng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/5aa599615001834818456078008/hohm37aSDKwA.m4a",
            "301a0e05fd26e959f36143a59f9cc247",
            22559L));

    map.put("study/character/zh/u5b97/pronunciation_00_z_u014dng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b97/pronunciation_00_z_u014dng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b07298de5001834818457402562/3QHfALf5CusA.m4a",
            "16194ff597d7751c60412cffc8bd0b0e",
            9670L));

    map.put("study/character/zh/u5b98/pronunciation_00_gu_u0101n.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b98/pronunciation_00_gu_u0101n.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/596a7a935001834818510452241/4O5QJ7FuNJsA.m4a",
            "a692c9244007ad612452e207fe4814f9",
            10303L));

    map.put("study/character/zh/u5b99/pronunciation_00_zh_u00f2u.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b99/pronunciation_00_zh_u00f2u.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b9ca860d5001834818457808594/ChlWFq0QjpYA.m4a",
            "fecbc67625676d79f941b4baf59114d2",
            10239L));

    map.put("study/character/zh/u5b9a/pronunciation_00_d_u00ecng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b9a/pronunciation_00_d_u00ecng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/22bc786e5001834818455989263/kVM4NunM9esA.m4a",
            "9f25c3e40409c8de91dd784d2e37c36d",
            22909L));

    map.put("study/character/zh/u5b9b/pronunciation_00_w_u01cen.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b9b/pronunciation_00_w_u01cen.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/6d3ab2275001834818456864704/HbAqFn2E01wA.m4a",
            "0be71481dff5a61ad1bc0826cc83f4c3",
            9525L));

    // Second of two readings for u5b9b, with a two-letter segment, yu, where index 00 uses w. Each
    // has its own address, so no data is shared between them.
    map.put("study/character/zh/u5b9b/pronunciation_01_yu_u0101n.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b9b/pronunciation_01_yu_u0101n.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b7cfe0155001834818457758769/VxwkjNHmf1cA.m4a",
            "252fbb14fcf9f793ee4f5188af592893",
            10305L));

    // Registers the data of u59e8 a second time: same address, checksum and size 22829, under a
    // distinct key.
    map.put("study/character/zh/u5b9c/pronunciation_00_y_u00ed.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b9c/pronunciation_00_y_u00ed.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/63d69be65001834818456459136/LvlKJVA89lUA.m4a",
            "97ceb43e484bf651212fa8de4fe36da7",
            22829L));

    map.put("study/character/zh/u5b9d/pronunciation_00_b_u01ceo.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b9d/pronunciation_00_b_u01ceo.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/09c019f15001834817988674823/qWHzirhO9yUA.m4a",
            "d1aab002d71ed7ce46d6c994ff222e6b",
            9251L));

    map.put("study/character/zh/u5b9e/pronunciation_00_sh_u00ed.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5b9e/pronunciation_00_sh_u00ed.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/2260f20b5001834818455937573/b15QVYezq9UA.m4a",
            "edbf23896a94481213e34ba834d3fb22",
            22808L));

    // Duplicates the u5a76 entry, size 10953 included. Here too the put adds a new key and
    // replaces nothing.
    map.put("study/character/zh/u5ba1/pronunciation_00_sh_u011bn.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5ba1/pronunciation_00_sh_u011bn.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/f4600d005001834818458041663/3XpZ3hnD4s0A.m4a",
            "cb9df45a27028e4a521431c8261adb2d",
            10953L));

    map.put("study/character/zh/u5ba2/pronunciation_00_k_u00e8.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5ba2/pronunciation_00_k_u00e8.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/6d39162f5001834818456861958/0e1ahAIzzxsA.m4a",
            "954a364765a16640e93c6d9a4332df36",
            10491L));

    map.put("study/character/zh/u5ba3/pronunciation_00_xu_u0101n.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5ba3/pronunciation_00_xu_u0101n.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b59eecb35001834818457678865/RSOoyjzUmUgA.m4a",
            "8b117d67165b534a483fac685e9de3a0",
            11216L));

    map.put("study/character/zh/u5ba4/pronunciation_00_sh_u00ec.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5ba4/pronunciation_00_sh_u00ec.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a",
            "ddb3f9cf554148122a4b377700290bce",
            22726L));

    map.put("study/character/zh/u5bab/pronunciation_00_g_u014dng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5bab/pronunciation_00_g_u014dng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/2281dc655001834818455951625/oupGwRfadzoA.m4a",
            "7715f1df3211959e8ee9dbe0271cd803",
            9598L));

    map.put("study/character/zh/u5bb0/pronunciation_00_z_u01cei.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5bb0/pronunciation_00_z_u01cei.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/a9f3f7235001834818457176415/JDuqQTUk34gA.m4a",
            "c1b7be3cbc1c328a4cac1e7efa69f922",
            9740L));

    map.put("study/character/zh/u5bb3/pronunciation_00_h_u00e0i.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5bb3/pronunciation_00_h_u00e0i.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/6d2a3b0d5001834818456857645/IXpV5XBDxscA.m4a",
            "ac44130264fb7969753e41be26ad5d7c",
            10455L));

    map.put("study/character/zh/u5bb4/pronunciation_00_y_u00e0n.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5bb4/pronunciation_00_y_u00e0n.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/d52db6675001834818454902776/nzN1ZDvtnjwA.m4a",
            "74d75f07721a17de5c324939224bd121",
            22708L));

    map.put("study/character/zh/u5bb5/pronunciation_00_xi_u0101o.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5bb5/pronunciation_00_xi_u0101o.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/60b1e8055001834818510791955/bixDqfEX9PMA.m4a",
            "086484f524c30a2442f1aa840a733c12",
            11008L));

    // First of three readings for u5bb6. The two after it use a shorter name form, but all three
    // are stored the same way.
    map.put("study/character/zh/u5bb6/pronunciation_00_ji_u0101.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5bb6/pronunciation_00_ji_u0101.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/52343c395001834818510121677/vq2FrPqwGWQA.m4a",
            "c3e0358a72c9afdf6a9054708ef120bd",
            22923L));

    // This name has no u-prefixed segment and ends right after the letters. Keys with different
    // name forms can live side by side because nothing here parses them.
    map.put("study/character/zh/u5bb6/pronunciation_01_jia.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5bb6/pronunciation_01_jia.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/54e1ff805001834818466670044/0JYkaK8rFA4A.m4a",
            "f4d4bf85e6af5203a90066a0fd3c45e6",
            10337L));

    // Third reading of u5bb6, in the same short name form as index 01. With both three-reading
    // directories in place, the method writes 100 puts in total.
    map.put("study/character/zh/u5bb6/pronunciation_02_jie.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5bb6/pronunciation_02_jie.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/0bcfa31d5001834817988739959/YeoMBiBJCW0A.m4a",
            "eaf02f48961ebee9044732f485594603",
            10860L));

    map.put("study/character/zh/u5bb9/pronunciation_00_r_u00f3ng.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5bb9/pronunciation_00_r_u00f3ng.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/aec381885001834818457398045/g1FJaFmdgAsA.m4a",
            "e8d339f1c730acfcb6b1637631d871d4",
            9495L));

    // The last registration. The method returns nothing, so a caller learns what was added only by
    // reading the map after the call returns.
    map.put("study/character/zh/u5bbd/pronunciation_00_ku_u0101n.m4a",
        new DrawVoiceAsset(
            "study/character/zh/u5bbd/pronunciation_00_ku_u0101n.m4a",
            "https://voice.example/6d06e887vodcqYOUR_APP_ID/b1195c4a5001834818457499900/dGwcBbBBN8EA.m4a",
            "5aeb3d5e4d3624aa51a2ef16c0f2b421",
            10191L));

  }
}
