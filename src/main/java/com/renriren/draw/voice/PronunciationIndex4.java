/*
 * Fills a caller-supplied map with a fixed block of DrawVoiceAsset entries, one per audio clip.
 * Each entry's key is the same relative path string that is passed as the entry's first
 * constructor argument. The class keeps no state of its own. Its only entry point is the static
 * registration method, which writes straight into the map it is given and returns nothing. Some
 * keys in different folders carry an identical remote address, hex string and long value, so one
 * remote clip can back more than one local path. If the map already holds one of these keys, the
 * value written here replaces it.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Declared final and package-private with no accessible constructor, so it can't be subclassed or
 * instantiated from outside. Only code in the same package can reach its static method.
 */
final class PronunciationIndex4 {
    /**
     * The empty private constructor stops anyone from creating instances. An instance would be
     * useless anyway, because the class has no fields and its only method is static.
     */
    private PronunciationIndex4() {
    }

    // Adds the remote pronunciation clips for this block of characters, keyed by their local asset path.
    static void registerPronunciations(Map<String, DrawVoiceAsset> drawVoiceMap) {
        // All 100 put calls in this method follow one pattern. The key string is repeated verbatim
        // as the first constructor argument, followed by an https address ending in .m4a, a
        // 32-character hexadecimal string and a long literal. When editing, change the key and the
        // first argument together, or they will disagree. A null map throws NullPointerException
        // here before anything is written. A map that rejects put, such as an unmodifiable one,
        // throws UnsupportedOperationException on this first call. There is no rollback, so an
        // exception on any later line leaves the earlier entries in the map.
        drawVoiceMap.put("study/character/zh/u8111/pronunciation_00_n_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u8111/pronunciation_00_n_u01ceo.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/16d792445001834818455450972/A4A3fMBYd9AA.m4a", "7dc64e0393c1cfe96e925785fa949f69", 9284L));
        // This remote address, hex string and long value appear again, unchanged, for the folders
        // u818a and u8236 further down. Their file names carry the same suffix after the index. If
        // any one of the three is edited, the other two still point at the old source.
        drawVoiceMap.put("study/character/zh/u8116/pronunciation_00_b_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u8116/pronunciation_00_b_u00f3.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/0bcd64935001834817988735638/OqL615YdShcA.m4a", "b951e7a6bf255c19ad4731a0a2947fc9", 22732L));
        // Every key has the shape study/character/zh/<folder>/pronunciation_<two-digit
        // index>_<name>.m4a. The index is 00 for a folder's first clip and 01 for its second, and
        // no folder in this block has more than two.
        drawVoiceMap.put("study/character/zh/u811a/pronunciation_00_ji_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u811a/pronunciation_00_ji_u01ceo.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/aec4276c5001834818457399642/6FAjlXNH5W4A.m4a", "8155ea66890346dbea81bb9dee42fc23", 22570L));
        // Shares its remote address, hex string and long value with the u8150 entry a few lines
        // below. The two keys differ only in their folder segment, so each folder still gets its
        // own map entry.
        drawVoiceMap.put("study/character/zh/u812f/pronunciation_00_f_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u812f/pronunciation_00_f_u01d4.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/0bcd65365001834817988735686/3Z3G557GnA4A.m4a", "ce311a2f5407de9f18fa25d99c8920c6", 10890L));
        // Entries run in ascending order of folder name, compared as hexadecimal digits (u8111,
        // u8116, u811a, u812f, u8131 and so on), with a folder's 00 clip before its 01 clip. The
        // order has no effect on lookups and only shows if the caller's map keeps insertion order,
        // as a LinkedHashMap does. Keeping it makes a skipped or repeated folder easy to notice
        // when adding lines.
        drawVoiceMap.put("study/character/zh/u8131/pronunciation_00_tu_u014d.m4a", new DrawVoiceAsset("study/character/zh/u8131/pronunciation_00_tu_u014d.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/a6435a075001834818511437788/Z1JvUIPNymoA.m4a", "4e1bb3db0096cd7e735cfd8383b0ea3f", 10664L));
        drawVoiceMap.put("study/character/zh/u8138/pronunciation_00_li_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u8138/pronunciation_00_li_u01cen.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/b119482f5001834818457499491/dGuyQGOBZL4A.m4a", "ad620f7828c1031b1c93d30ce63cbd0e", 22617L));
        drawVoiceMap.put("study/character/zh/u813e/pronunciation_00_p_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u813e/pronunciation_00_p_u00ed.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/f670b70d5001834818458108969/CW09IDKPnfoA.m4a", "6f92c37193ef918ea018a83500ffddfa", 10959L));
        // u814a is the first folder here with two clips. Its two keys share the folder segment but
        // differ in index and name, so put stores them as separate entries rather than one
        // overwriting the other.
        drawVoiceMap.put("study/character/zh/u814a/pronunciation_00_l_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u814a/pronunciation_00_l_u00e0.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/b9d94b865001834818457812376/3ns8lhkgFYgA.m4a", "ea2ae4e373d0a8f06b120ad6aa7c3de3", 10367L));
        // This second clip of u814a uses the same remote triple as the only clip of u819d. Sharing
        // is not limited to index 00: an index-01 key can point at the same source as another
        // folder's index-00 key.
        drawVoiceMap.put("study/character/zh/u814a/pronunciation_01_x_u012b.m4a", new DrawVoiceAsset("study/character/zh/u814a/pronunciation_01_x_u012b.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/b2c71f9b5001834818457501046/7u2duAIgqXkA.m4a", "b806ceb6b9e2cf087a7611f8fb9c49c0", 22715L));
        // Same source as u812f above. Because each line calls new, the two keys hold separate
        // DrawVoiceAsset objects built from equal arguments, not one shared object. Replacing
        // either entry later leaves the other untouched.
        drawVoiceMap.put("study/character/zh/u8150/pronunciation_00_f_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u8150/pronunciation_00_f_u01d4.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/0bcd65365001834817988735686/3Z3G557GnA4A.m4a", "ce311a2f5407de9f18fa25d99c8920c6", 10890L));
        drawVoiceMap.put("study/character/zh/u8154/pronunciation_00_qi_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u8154/pronunciation_00_qi_u0101ng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/6f8070535001834818456959396/AqegLclzZ5cA.m4a", "00e183225a6b0df9d6b7efe06faede47", 22432L));
        drawVoiceMap.put("study/character/zh/u8155/pronunciation_00_w_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u8155/pronunciation_00_w_u00e0n.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/1b3e68045001834818455619740/VBGuDGj4CQcA.m4a", "198e0b906787dcd8d1b675b9d985eea8", 22577L));
        drawVoiceMap.put("study/character/zh/u816e/pronunciation_00_s_u0101i.m4a", new DrawVoiceAsset("study/character/zh/u816e/pronunciation_00_s_u0101i.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/b34668cc5001834818457572469/fQaQtEf0tkwA.m4a", "9aa0b3a6174387428ab5956a7cbd02b6", 10890L));
        drawVoiceMap.put("study/character/zh/u8170/pronunciation_00_y_u0101o.m4a", new DrawVoiceAsset("study/character/zh/u8170/pronunciation_00_y_u0101o.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/60a388c45001834818510788282/7x3mT0lwBeYA.m4a", "2d6d210d5464f3da2dcfee2ab3095e3b", 10134L));
        drawVoiceMap.put("study/character/zh/u8179/pronunciation_00_f_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u8179/pronunciation_00_f_u00f9.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/d52e46445001834818454903817/9T1SW7k4y7IA.m4a", "c1b48cbe8261801af6a902c75c62e730", 11118L));
        drawVoiceMap.put("study/character/zh/u817b/pronunciation_00_n_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u817b/pronunciation_00_n_u00ec.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/a9be36215001834818457147343/V9GALaoZ7RsA.m4a", "e79f4a8ab7c07a7000fdebcdf4447de8", 9811L));
        drawVoiceMap.put("study/character/zh/u817e/pronunciation_00_t_u00e9ng.m4a", new DrawVoiceAsset("study/character/zh/u817e/pronunciation_00_t_u00e9ng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/65f3f4685001834818456526890/3ulx2GXkRzMA.m4a", "6588782787ed18a6571439e8a04fe7a7", 23114L));
        drawVoiceMap.put("study/character/zh/u817f/pronunciation_00_tu_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u817f/pronunciation_00_tu_u01d0.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/f451ba895001834818458038297/mXdbPls9BOwA.m4a", "3fd295781d277522884589c1b82853c0", 22673L));
        // Both u8180 clips have sources of their own that no other key in this block reuses. A
        // folder holding two clips does not by itself mean any sharing.
        drawVoiceMap.put("study/character/zh/u8180/pronunciation_00_b_u01ceng.m4a", new DrawVoiceAsset("study/character/zh/u8180/pronunciation_00_b_u01ceng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/b2c8e7245001834818457504871/vDZXY3sPYksA.m4a", "156f5fb57cb51ce503c5f5cbfde65eb9", 23324L));
        drawVoiceMap.put("study/character/zh/u8180/pronunciation_01_p_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u8180/pronunciation_01_p_u00e1ng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/6a76c0fd5001834818456700624/AwcGHuo4PsIA.m4a", "a8542ba746881e0fdc252078712538d5", 9673L));
        // The second of three keys that point at the u8116 source; the third is u8236. Within this
        // block, keys whose file names match after the index always carry the same remote triple,
        // and no two differing suffixes share one.
        drawVoiceMap.put("study/character/zh/u818a/pronunciation_00_b_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u818a/pronunciation_00_b_u00f3.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/0bcd64935001834817988735638/OqL615YdShcA.m4a", "b951e7a6bf255c19ad4731a0a2947fc9", 22732L));
        drawVoiceMap.put("study/character/zh/u818f/pronunciation_00_g_u0101o.m4a", new DrawVoiceAsset("study/character/zh/u818f/pronunciation_00_g_u0101o.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/09c08cf35001834817988675239/8rXxAye1vmEA.m4a", "4d6ffd62f0c89d764e36162fde1841c0", 9903L));
        // The two u818f keys point at different remote sources. A folder's second clip is not
        // derived from its first, so each index needs its own put with its own arguments.
        drawVoiceMap.put("study/character/zh/u818f/pronunciation_01_g_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u818f/pronunciation_01_g_u00e0o.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/b7dd88c55001834818457760463/kWWbGvR6wUEA.m4a", "47ae4e5d25bbf6dfe2a346a1d484bb85", 10277L));
        drawVoiceMap.put("study/character/zh/u8198/pronunciation_00_bi_u0101o.m4a", new DrawVoiceAsset("study/character/zh/u8198/pronunciation_00_bi_u0101o.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/f957162d5001834818458289338/7BFEkPaE6PcA.m4a", "5c8fb43b5027e531f14bcfc2c029d8f6", 22804L));
        drawVoiceMap.put("study/character/zh/u819b/pronunciation_00_t_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u819b/pronunciation_00_t_u00e1ng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/b9d964625001834818457812921/ugAwWIjU10IA.m4a", "aa9bab4012e743d1f21bd56e108010e5", 9771L));
        drawVoiceMap.put("study/character/zh/u819c/pronunciation_00_m_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u819c/pronunciation_00_m_u00f3.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/22605cea5001834818455936357/07qa9of4AvYA.m4a", "620d26b7f98c1c3d0627a8a0a1ae20f6", 22549L));
        // Reuses the source of the u814a index-01 clip. A lookup by either key yields an asset
        // with the same remote address, even though the keys sit in different folders and at
        // different indexes.
        drawVoiceMap.put("study/character/zh/u819d/pronunciation_00_x_u012b.m4a", new DrawVoiceAsset("study/character/zh/u819d/pronunciation_00_x_u012b.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/b2c71f9b5001834818457501046/7u2duAIgqXkA.m4a", "b806ceb6b9e2cf087a7611f8fb9c49c0", 22715L));
        drawVoiceMap.put("study/character/zh/u81a8/pronunciation_00_p_u00e9ng.m4a", new DrawVoiceAsset("study/character/zh/u81a8/pronunciation_00_p_u00e9ng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/22c99cc55001834818455990127/szaXMt5zR6QA.m4a", "1b3f54499e96f04f850e5169f8d5d1ad", 9714L));
        drawVoiceMap.put("study/character/zh/u81c0/pronunciation_00_t_u00fan.m4a", new DrawVoiceAsset("study/character/zh/u81c0/pronunciation_00_t_u00fan.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/09bf91ef5001834817988673930/8yN2SW7I9JIA.m4a", "78e24a03cb9449a81e6fc6ddbea7584f", 10132L));
        drawVoiceMap.put("study/character/zh/u81c2/pronunciation_00_b_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u81c2/pronunciation_00_b_u00ec.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/63e58c245001834818456463931/KKDzELdESQsA.m4a", "77089d2cf9080454d8b3ea4c37311127", 22734L));
        // Unlike the other names in this block, this one has no escape segment after the index.
        // Map lookups compare String keys with equals, so the path used for a lookup must match
        // this spelling character for character.
        drawVoiceMap.put("study/character/zh/u81c2/pronunciation_01_bei.m4a", new DrawVoiceAsset("study/character/zh/u81c2/pronunciation_01_bei.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/a6649b515001834818467854389/lpPp64fVKUoA.m4a", "d94063a84a29f153c6c17f775a50f2f4", 9079L));
        drawVoiceMap.put("study/character/zh/u81e3/pronunciation_00_ch_u00e9n.m4a", new DrawVoiceAsset("study/character/zh/u81e3/pronunciation_00_ch_u00e9n.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/9f0bf15a5001834818511104775/kolaFPBDWgQA.m4a", "9a290449ab2fa87ae7823f3a968cd75e", 10446L));
        drawVoiceMap.put("study/character/zh/u81ea/pronunciation_00_z_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u81ea/pronunciation_00_z_u00ec.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/f95569495001834818458286193/8KCSgLKF31EA.m4a", "fcf0f8e3d4af0bf348c420c201b4f965", 22514L));
        drawVoiceMap.put("study/character/zh/u81ed/pronunciation_00_ch_u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u81ed/pronunciation_00_ch_u00f2u.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/072e06495001834818458862418/Kta62zKVCQIA.m4a", "13020ba3f9f9d64c4e3e292b53b9a820", 10817L));
        // u81ed's index-01 clip has its own source, distinct from its index-00 clip. Removing or
        // renaming one of the two keys leaves the other reachable.
        drawVoiceMap.put("study/character/zh/u81ed/pronunciation_01_xi_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u81ed/pronunciation_01_xi_u00f9.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/09c08d4f5001834817988675262/PqECCv5qDOkA.m4a", "5d4544c8778486a64076035bc3b85e5f", 22689L));
        // u81f3 and the next folder, u81f4, carry the same name suffix and the same remote triple.
        drawVoiceMap.put("study/character/zh/u81f3/pronunciation_00_zh_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u81f3/pronunciation_00_zh_u00ec.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/d34476825001834818454861065/6ogc1NP8ZrEA.m4a", "af1a02d5af53221133527f231dc6e943", 10502L));
        // Written out in full again because each put needs its own key. Dropping the u81f3 line
        // would not affect this entry, since the two entries share no object.
        drawVoiceMap.put("study/character/zh/u81f4/pronunciation_00_zh_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u81f4/pronunciation_00_zh_u00ec.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/d34476825001834818454861065/6ogc1NP8ZrEA.m4a", "af1a02d5af53221133527f231dc6e943", 10502L));
        drawVoiceMap.put("study/character/zh/u8200/pronunciation_00_y_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u8200/pronunciation_00_y_u01ceo.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/09bf78f55001834817988673378/rYCodAOLJtcA.m4a", "df4d08a5d6f041f322b48d63054a99bc", 9747L));
        drawVoiceMap.put("study/character/zh/u8205/pronunciation_00_ji_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u8205/pronunciation_00_ji_u00f9.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/aa03d6645001834818457182275/qoFaTjSbtTAA.m4a", "b5736ae5f98a0a13b728f5d13a68d4d5", 22551L));
        drawVoiceMap.put("study/character/zh/u820c/pronunciation_00_sh_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u820c/pronunciation_00_sh_u00e9.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/f45f6ba25001834818458040189/OhQ7T8cXCrsA.m4a", "6b798d9d623b78ef5c4048f7dddcad73", 22653L));
        drawVoiceMap.put("study/character/zh/u820d/pronunciation_00_sh_u011b.m4a", new DrawVoiceAsset("study/character/zh/u820d/pronunciation_00_sh_u011b.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/f451c6625001834818458038524/kxF27KcOhzAA.m4a", "f48820c9457cbb261111d723f621774c", 11421L));
        // u820d's two keys have different sources. The names differ only in the escape after the
        // common leading letters, so a careless edit that made them identical would have the
        // second put silently replace the first.
        drawVoiceMap.put("study/character/zh/u820d/pronunciation_01_sh_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u820d/pronunciation_01_sh_u00e8.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/0bce790d5001834817988737531/AAunfxAT7oQA.m4a", "385c3fcf1de0ff47171edce064c456ef", 22656L));
        drawVoiceMap.put("study/character/zh/u8212/pronunciation_00_sh_u016b.m4a", new DrawVoiceAsset("study/character/zh/u8212/pronunciation_00_sh_u016b.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/0bce6cb45001834817988737268/jSbDOJ9j6fwA.m4a", "61976c8fde1383b82112e65807fde598", 11269L));
        drawVoiceMap.put("study/character/zh/u8214/pronunciation_00_ti_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u8214/pronunciation_00_ti_u01cen.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/22bae0135001834818455986568/8j8aEf2jDrkA.m4a", "363c5d213af32a737dcee532cb731341", 10719L));
        drawVoiceMap.put("study/character/zh/u821e/pronunciation_00_w_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u821e/pronunciation_00_w_u01d4.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/a75334275001834818457030889/8m706OySj2kA.m4a", "3c23b03961a812e79c7dac133f550136", 9906L));
        drawVoiceMap.put("study/character/zh/u821f/pronunciation_00_zh_u014du.m4a", new DrawVoiceAsset("study/character/zh/u821f/pronunciation_00_zh_u014du.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/9f0a3ece5001834818511101424/7utAEObdBskA.m4a", "64efde7b0316174531acdaa21d866821", 10139L));
        drawVoiceMap.put("study/character/zh/u822a/pronunciation_00_h_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u822a/pronunciation_00_h_u00e1ng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/6f8fd3105001834818456964568/GjNQOPIavKwA.m4a", "a3c4c8de6b01f562804fa72091ab40d7", 22886L));
        drawVoiceMap.put("study/character/zh/u822c/pronunciation_00_b_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u822c/pronunciation_00_b_u0101n.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/5f04541d5001834818456232543/IhEbadlJ4dkA.m4a", "2421df1740f80753d1d7e584bcb4899d", 22765L));
        drawVoiceMap.put("study/character/zh/u8230/pronunciation_00_ji_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u8230/pronunciation_00_ji_u00e0n.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/1b4c03755001834818455621102/xA6oZDwyHIoA.m4a", "86faa9651c6a6a3877e902b44e9eba4b", 10177L));
        // This remote triple is used again for u82cd further down. Both keys carry the same name
        // suffix, in keeping with the suffix-to-source match that holds across this block.
        drawVoiceMap.put("study/character/zh/u8231/pronunciation_00_c_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u8231/pronunciation_00_c_u0101ng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/6d2b534c5001834818456859606/eMlH6zsPo78A.m4a", "0b4ce0fb0770632fba9ffb999b114ec9", 10054L));
        // The last of the three keys for the u8116 source. Together with u8116 and u818a, it
        // accounts for the only source in this block that three keys point at.
        drawVoiceMap.put("study/character/zh/u8236/pronunciation_00_b_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u8236/pronunciation_00_b_u00f3.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/0bcd64935001834817988735638/OqL615YdShcA.m4a", "b951e7a6bf255c19ad4731a0a2947fc9", 22732L));
        drawVoiceMap.put("study/character/zh/u8239/pronunciation_00_chu_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u8239/pronunciation_00_chu_u00e1n.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/d52d9c595001834818454902132/y8cOnGnQPHoA.m4a", "cf450a422098b11615cb0d687609d2f5", 10432L));
        drawVoiceMap.put("study/character/zh/u8244/pronunciation_00_sh_u0101o.m4a", new DrawVoiceAsset("study/character/zh/u8244/pronunciation_00_sh_u0101o.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/af73c65d5001834818511817614/u5BHKAUp7WIA.m4a", "a07dd9787d8b1e87f1d14c636f124e4b", 11169L));
        drawVoiceMap.put("study/character/zh/u8247/pronunciation_00_t_u01d0ng.m4a", new DrawVoiceAsset("study/character/zh/u8247/pronunciation_00_t_u01d0ng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/aec412695001834818457399162/p2GRj3YPQYoA.m4a", "f9887471aa1ec3417cd03058e67b549b", 10285L));
        drawVoiceMap.put("study/character/zh/u8258/pronunciation_00_s_u014du.m4a", new DrawVoiceAsset("study/character/zh/u8258/pronunciation_00_s_u014du.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/09c091f15001834817988675390/w1HfET3iquMA.m4a", "0600ccc16f9a3940433b4312fdcb9ac4", 10788L));
        drawVoiceMap.put("study/character/zh/u826f/pronunciation_00_li_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u826f/pronunciation_00_li_u00e1ng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/149850685001834818455367780/uLfaHuc2aVEA.m4a", "6f10d83b6b07837ed9ac4a68e423bbcf", 9587L));
        drawVoiceMap.put("study/character/zh/u8270/pronunciation_00_ji_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u8270/pronunciation_00_ji_u0101n.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/6d38816a5001834818456860765/Oprdkab88jgA.m4a", "4fe42d3496cfb55cec0e38134e1c3304", 10180L));
        drawVoiceMap.put("study/character/zh/u8272/pronunciation_00_s_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u8272/pronunciation_00_s_u00e8.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/b11833325001834818457497559/BzkUbjDJb4YA.m4a", "ad548d628ebb60936a729a42ac211111", 11164L));
        drawVoiceMap.put("study/character/zh/u8273/pronunciation_00_y_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u8273/pronunciation_00_y_u00e0n.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/d52db6675001834818454902776/nzN1ZDvtnjwA.m4a", "74d75f07721a17de5c324939224bd121", 22708L));
        // The source on this line is reused by the index-01 clip of u827e two lines below.
        drawVoiceMap.put("study/character/zh/u827a/pronunciation_00_y_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u827a/pronunciation_00_y_u00ec.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/ac0f83975001834818457240222/XQaAZVgr89kA.m4a", "1d2ce62cb6cf67f80d3d9cfebb143e54", 22622L));
        // The name segment between the index and the escape is empty, which leaves a double
        // underscore in this key and in the matching first argument. That double underscore is
        // part of the exact string a lookup must supply.
        drawVoiceMap.put("study/character/zh/u827e/pronunciation_00__u00e0i.m4a", new DrawVoiceAsset("study/character/zh/u827e/pronunciation_00__u00e0i.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/14a722c95001834818455371876/XCkmOk6j0zsA.m4a", "0253d6bfed6c42e6b752907201886a67", 10291L));
        // u827e's second clip shares its source with u827a above, while its first clip has a
        // separate one. Sharing follows the name suffix, not the folder.
        drawVoiceMap.put("study/character/zh/u827e/pronunciation_01_y_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u827e/pronunciation_01_y_u00ec.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/ac0f83975001834818457240222/XQaAZVgr89kA.m4a", "1d2ce62cb6cf67f80d3d9cfebb143e54", 22622L));
        drawVoiceMap.put("study/character/zh/u8282/pronunciation_00_ji_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u8282/pronunciation_00_ji_u00e9.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/9f0a32b05001834818511101174/dEMhMAaNQbwA.m4a", "f3f48fad89e1d5cf6a44a8dc7e80c2e5", 10156L));
        // For u8282 the two keys differ only in the escape at the end of the name. They point at
        // two different sources, so both puts are needed.
        drawVoiceMap.put("study/character/zh/u8282/pronunciation_01_ji_u0113.m4a", new DrawVoiceAsset("study/character/zh/u8282/pronunciation_01_ji_u0113.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/0bdcae095001834817988740227/xn5g8HAsq8AA.m4a", "44acc524d8ce05bfe9fea7af3a914d18", 22736L));
        drawVoiceMap.put("study/character/zh/u828b/pronunciation_00_y_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u828b/pronunciation_00_y_u00f9.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/2229799d5001834818455905006/gnP31GQIYuoA.m4a", "1c8f2c79315ea75dfa2186682179ce5c", 9695L));
        // This remote triple is used again for u832b near the end of the block.
        drawVoiceMap.put("study/character/zh/u8292/pronunciation_00_m_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u8292/pronunciation_00_m_u00e1ng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/f451249b5001834818458037014/Q41u8aBJXDMA.m4a", "23ca97ce2f5f8f63a33434b06be4b9e0", 9008L));
        drawVoiceMap.put("study/character/zh/u8299/pronunciation_00_f_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u8299/pronunciation_00_f_u00fa.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/a744cffa5001834818457027060/tP6A90qJEpIA.m4a", "f232e5e0f170fd1d144b59b2b1d05c62", 10940L));
        drawVoiceMap.put("study/character/zh/u829d/pronunciation_00_zh_u012b.m4a", new DrawVoiceAsset("study/character/zh/u829d/pronunciation_00_zh_u012b.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/22bb63275001834818455987303/21juNBeXzfoA.m4a", "5624640f2fdf56587e1e557394f43347", 22791L));
        drawVoiceMap.put("study/character/zh/u82a6/pronunciation_00_l_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u82a6/pronunciation_00_l_u00fa.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/1ba72d2c5001834818455672965/PLWyEkWYqSAA.m4a", "d7bf35fb703be69b20e9ae32f8467987", 9726L));
        drawVoiceMap.put("study/character/zh/u82ac/pronunciation_00_f_u0113n.m4a", new DrawVoiceAsset("study/character/zh/u82ac/pronunciation_00_f_u0113n.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/68c7beee5001834818456696609/FmPPMgWVpAgA.m4a", "6d38383ed11e95c43a9435aca82a5fa3", 22466L));
        drawVoiceMap.put("study/character/zh/u82b1/pronunciation_00_hu_u0101.m4a", new DrawVoiceAsset("study/character/zh/u82b1/pronunciation_00_hu_u0101.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/aa02c1a55001834818457180359/CIrg6ODLNbcA.m4a", "fc9370a8df481ba6bbf275e05ca34293", 10185L));
        drawVoiceMap.put("study/character/zh/u82b3/pronunciation_00_f_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u82b3/pronunciation_00_f_u0101ng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/22cb572f5001834818455993629/YABSS3jy54EA.m4a", "e9d907634314b6743ec81180f3a9ac91", 10352L));
        drawVoiceMap.put("study/character/zh/u82b9/pronunciation_00_q_u00edn.m4a", new DrawVoiceAsset("study/character/zh/u82b9/pronunciation_00_q_u00edn.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/664ed92b5001834818456577086/j9OA7aHsAo4A.m4a", "b19822378fbb0782b7c4aee1a2bdb93e", 10321L));
        drawVoiceMap.put("study/character/zh/u82bd/pronunciation_00_y_u00e1.m4a", new DrawVoiceAsset("study/character/zh/u82bd/pronunciation_00_y_u00e1.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/660610265001834818456536914/s4VdcgcLG9YA.m4a", "c333bfa9ca02d4e12a182e87c8dcd2b0", 9907L));
        drawVoiceMap.put("study/character/zh/u82c7/pronunciation_00_w_u011bi.m4a", new DrawVoiceAsset("study/character/zh/u82c7/pronunciation_00_w_u011bi.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/6847fb425001834818456624651/alMxUqSaAlEA.m4a", "aa26016de018478544767c6880cae649", 9674L));
        // Same source as u8231 earlier. As with every shared case here, the remote address, the
        // hex string and the long value all match, not just the address.
        drawVoiceMap.put("study/character/zh/u82cd/pronunciation_00_c_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u82cd/pronunciation_00_c_u0101ng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/6d2b534c5001834818456859606/eMlH6zsPo78A.m4a", "0b4ce0fb0770632fba9ffb999b114ec9", 10054L));
        drawVoiceMap.put("study/character/zh/u82cf/pronunciation_00_s_u016b.m4a", new DrawVoiceAsset("study/character/zh/u82cf/pronunciation_00_s_u016b.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/b34553835001834818457570507/hpA9eE0GadsA.m4a", "47e1efe57a9cd9810fb37cbf9186f7d4", 10947L));
        drawVoiceMap.put("study/character/zh/u82cf/pronunciation_01_s_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u82cf/pronunciation_01_s_u00f9.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/5caf2f785001834818456132620/yEJygjz2aPUA.m4a", "e75d8589a05e230ed6798ecda2661d33", 22603L));
        drawVoiceMap.put("study/character/zh/u82d4/pronunciation_00_t_u00e1i.m4a", new DrawVoiceAsset("study/character/zh/u82d4/pronunciation_00_t_u00e1i.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/664e54cb5001834818456576249/yfJzJchgKfkA.m4a", "95c0ba08d34586da6d29f19d4d56d010", 10079L));
        drawVoiceMap.put("study/character/zh/u82d4/pronunciation_01_t_u0101i.m4a", new DrawVoiceAsset("study/character/zh/u82d4/pronunciation_01_t_u0101i.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/f45143295001834818458037775/aXQ51bYr3j8A.m4a", "3c7867cff7b98a8c5b462f5c4eefbf8c", 10495L));
        drawVoiceMap.put("study/character/zh/u82d7/pronunciation_00_mi_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u82d7/pronunciation_00_mi_u00e1o.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/a653d1205001834818511444846/z6LZ0dENFiYA.m4a", "7f22c9ec41e2963586eb7eb0931dab0f", 9591L));
        drawVoiceMap.put("study/character/zh/u82df/pronunciation_00_g_u01d2u.m4a", new DrawVoiceAsset("study/character/zh/u82df/pronunciation_00_g_u01d2u.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/b7de11045001834818457761371/T5hOsVShqW8A.m4a", "056eaf206c736a09076bfb6ed47e38bb", 22528L));
        drawVoiceMap.put("study/character/zh/u82e5/pronunciation_00_ru_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u82e5/pronunciation_00_ru_u00f2.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/a653d1015001834818511444838/YLDpuZtT2JoA.m4a", "e408cef0492afb749d41f59c4fa0d913", 10396L));
        // u82e5's two names differ in both the letters before the escape and the escape itself.
        // Each has its own source, and neither is reused elsewhere in the block.
        drawVoiceMap.put("study/character/zh/u82e5/pronunciation_01_r_u011b.m4a", new DrawVoiceAsset("study/character/zh/u82e5/pronunciation_01_r_u011b.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/0bcefd555001834817988738367/aVt7JUi3Vu0A.m4a", "67ee13deb66062b13d71e6ad78e539dc", 9674L));
        drawVoiceMap.put("study/character/zh/u82e6/pronunciation_00_k_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u82e6/pronunciation_00_k_u01d4.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/f451b9e55001834818458038248/dLPRChz1TXcA.m4a", "0fcedf4b084c9b496f58cbcef468ddbd", 10464L));
        drawVoiceMap.put("study/character/zh/u82f1/pronunciation_00_y_u012bng.m4a", new DrawVoiceAsset("study/character/zh/u82f1/pronunciation_00_y_u012bng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/a64344a15001834818511437278/jUFQftaHqrwA.m4a", "f3efb857c6f57c07d2bdec7507303482", 22806L));
        drawVoiceMap.put("study/character/zh/u82f9/pronunciation_00_p_u00edng.m4a", new DrawVoiceAsset("study/character/zh/u82f9/pronunciation_00_p_u00edng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/9d5c6be65001834818511099990/zHjrFCuAy7UA.m4a", "d825eb1132f4d57df9df00831bf70466", 10408L));
        // The last folder in this block with two clips. In all, 12 folders carry both a 00 and a
        // 01 key.
        drawVoiceMap.put("study/character/zh/u82f9/pronunciation_01_p_u0113ng.m4a", new DrawVoiceAsset("study/character/zh/u82f9/pronunciation_01_p_u0113ng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/b346fd225001834818457573620/5Ij2XmvqLfIA.m4a", "e925e34353697c9bc1e007424f0b9101", 22640L));
        drawVoiceMap.put("study/character/zh/u8301/pronunciation_00_zhu_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u8301/pronunciation_00_zhu_u00f3.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/ac48823b5001834818457275002/wLuAuMrACvMA.m4a", "45b2c713acecbbf9847643fe3dc9c370", 10488L));
        drawVoiceMap.put("study/character/zh/u8302/pronunciation_00_m_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u8302/pronunciation_00_m_u00e0o.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/ac45eb005001834818457270930/4WNcFWySB3wA.m4a", "0ad47898bdaa0faafb67e85143e23658", 9520L));
        drawVoiceMap.put("study/character/zh/u8303/pronunciation_00_f_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u8303/pronunciation_00_f_u00e0n.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/b7dd782a5001834818457760099/bkzeq1kapNYA.m4a", "debd24787f7b835d192fbcba5f3b0d7d", 10377L));
        drawVoiceMap.put("study/character/zh/u8304/pronunciation_00_qi_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u8304/pronunciation_00_qi_u00e9.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/0bcfa37e5001834817988739987/sKIvfXNjnqsA.m4a", "569e67cfb8a0cfb43faf46037f922c4e", 10894L));
        drawVoiceMap.put("study/character/zh/u8305/pronunciation_00_m_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u8305/pronunciation_00_m_u00e1o.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/f45139c05001834818458037505/4jPAuwVMy98A.m4a", "13bacf0f5212ac9a43549e8cedf994ae", 22463L));
        drawVoiceMap.put("study/character/zh/u8309/pronunciation_00_m_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u8309/pronunciation_00_m_u00f2.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/60a425635001834818510789622/lTwCYyLLdBgA.m4a", "fd7d9596fc64dc23464afcdd36155d56", 22724L));
        drawVoiceMap.put("study/character/zh/u830e/pronunciation_00_j_u012bng.m4a", new DrawVoiceAsset("study/character/zh/u830e/pronunciation_00_j_u012bng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/d37e1f515001834818454897548/S2tMdyrSNDEA.m4a", "2821e4eb09b3c2d153e706e9e65b24d8", 9494L));
        drawVoiceMap.put("study/character/zh/u8327/pronunciation_00_ji_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u8327/pronunciation_00_ji_u01cen.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/ac0047095001834818457235947/nE1UNR2oEFEA.m4a", "50ea3949509fc159b721224a067dcc08", 22682L));
        // The last reused source in the block, taken over unchanged from u8292. Both keys carry
        // the same name suffix.
        drawVoiceMap.put("study/character/zh/u832b/pronunciation_00_m_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u832b/pronunciation_00_m_u00e1ng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/f451249b5001834818458037014/Q41u8aBJXDMA.m4a", "23ca97ce2f5f8f63a33434b06be4b9e0", 9008L));
        drawVoiceMap.put("study/character/zh/u8335/pronunciation_00_y_u012bn.m4a", new DrawVoiceAsset("study/character/zh/u8335/pronunciation_00_y_u012bn.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/665f69ce5001834818456584748/4MmzO3CamjcA.m4a", "fc4e5ac9499ea36549daa8a30ef26394", 9724L));
        drawVoiceMap.put("study/character/zh/u8336/pronunciation_00_ch_u00e1.m4a", new DrawVoiceAsset("study/character/zh/u8336/pronunciation_00_ch_u00e1.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/22c9a5cc5001834818455990368/uB8ba7o6GwUA.m4a", "8dec43a1650d44936d03dc6edfbf03f2", 10241L));
        // The final put. If the map started empty, it now holds 100 entries covering 88 folders.
        // If it already held k of these keys, its size grows by only 100 − k, because put replaces
        // those values instead of adding new entries. The previous values that put returns are
        // discarded.
        drawVoiceMap.put("study/character/zh/u8338/pronunciation_00_r_u00f3ng.m4a", new DrawVoiceAsset("study/character/zh/u8338/pronunciation_00_r_u00f3ng.m4a", "https://APPID.vod-qcloud.com/6d06e887vodcqAPPID/aec381885001834818457398045/g1FJaFmdgAsA.m4a", "e8d339f1c730acfcb6b1637631d871d4", 9495L));
    }
}
