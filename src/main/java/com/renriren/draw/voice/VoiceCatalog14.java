/*
 * Fills a map supplied by the caller with one batch of voice clip entries. Each entry is keyed by
 * a relative asset path, and its value is a DrawVoiceAsset built from that same path, a remote
 * https address, a 32-character hexadecimal string and a long literal. Nothing is computed:
 * registerVoices runs a fixed run of put calls, so the caller's map is the only state it touches,
 * and the outcome depends only on what that map held before and how its put behaves. Several
 * different keys get assets whose last three arguments are identical, so separate paths can point
 * at one remote clip. The caller owns the map and sees the result only through it, since the
 * method returns nothing.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * This class holds only static registration data. It is final and its constructor is private, so
 * it is never instantiated or subclassed. Its one method is package-private and can be reached
 * only from com.renriren.draw.voice.
 */
final class VoiceCatalog14 {
    private VoiceCatalog14() {}

    // Registers the remote pronunciation clips of this batch, keyed by their asset path.
    static void registerVoices(Map<String, DrawVoiceAsset> map) {
        // Each statement writes the key string twice: once as the map key and once as the first
        // constructor argument. A lookup by path therefore returns an asset carrying that same
        // path, and editing one copy without the other would leave the key and the asset's own
        // path out of step. If the map argument is null, this first put throws
        // NullPointerException before anything is added.
        map.put("study/character/zh/u6bd5/pronunciation_00_b_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6bd5/pronunciation_00_b_u00ec.m4a", "https://media.example/voice/63e58c245001834818456463931/KKDzELdESQsA.m4a", "77089d2cf9080454d8b3ea4c37311127", 22734L));
        // This entry repeats the previous entry's address, hexadecimal string and 22734L under a
        // different directory. Two keys therefore lead to the same remote clip, but each `new`
        // builds its own DrawVoiceAsset object. Changing the shared clip means editing both lines.
        map.put("study/character/zh/u6bd9/pronunciation_00_b_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6bd9/pronunciation_00_b_u00ec.m4a", "https://media.example/voice/63e58c245001834818456463931/KKDzELdESQsA.m4a", "77089d2cf9080454d8b3ea4c37311127", 22734L));
        // No key repeats within this method, so none of these puts replaces another. If the
        // caller's map already holds one of these paths from an earlier batch, put overwrites it
        // without notice, because the previous value that put returns is ignored. If the map
        // refuses insertion, as unmodifiable maps do, the exception stops the method midway and
        // the entries already added stay in the map.
        map.put("study/character/zh/u6bdb/pronunciation_00_m_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u6bdb/pronunciation_00_m_u00e1o.m4a", "https://media.example/voice/f45139c05001834818458037505/4jPAuwVMy98A.m4a", "13bacf0f5212ac9a43549e8cedf994ae", 22463L));
        // The u6cbe entry with index 00 further down reuses this address, hexadecimal string and
        // 9771L. Both directories resolve to one remote file under different paths.
        map.put("study/character/zh/u6be1/pronunciation_00_zh_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u6be1/pronunciation_00_zh_u0101n.m4a", "https://media.example/voice/22cbcea65001834818455994151/xfx5IWvMR4wA.m4a", "b08e2d640c713ee810361683793a935c", 9771L));
        // Entries run in ascending order of directory name, and within a directory in ascending
        // index. That order only shows if the caller's map iterates in insertion order, as
        // LinkedHashMap does. A HashMap ignores it for both lookups and iteration.
        map.put("study/character/zh/u6beb/pronunciation_00_h_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u6beb/pronunciation_00_h_u00e1o.m4a", "https://media.example/voice/5ca047985001834818456128012/GKpnnwj37hMA.m4a", "9053514682b79696710fa9e9841ebfbf", 9858L));
        // The fourth argument is a long literal. Across this batch it stays between 8924L, on the
        // u6ce5 index 00 entry, and 22903L, on the u6cfd index 00 entry.
        map.put("study/character/zh/u6bef/pronunciation_00_t_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u6bef/pronunciation_00_t_u01cen.m4a", "https://media.example/voice/a755dc845001834818457035368/t9vjEnIVR0MA.m4a", "0546dfaa979ac2eb40826710d500ac2b", 9874L));
        map.put("study/character/zh/u6bfd/pronunciation_00_ji_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u6bfd/pronunciation_00_ji_u00e0n.m4a", "https://media.example/voice/1b4c03755001834818455621102/xA6oZDwyHIoA.m4a", "86faa9651c6a6a3877e902b44e9eba4b", 10177L));
        // Directory u6c0f has two entries, with indexes 00 and 01. The two-digit index in the file
        // name keeps keys under one directory distinct, so the second put adds a new entry instead
        // of replacing the first. The arguments after the path on this index 00 entry reappear on
        // the u6cfd entry with index 01.
        map.put("study/character/zh/u6c0f/pronunciation_00_sh_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6c0f/pronunciation_00_sh_u00ec.m4a", "https://media.example/voice/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a", "ddb3f9cf554148122a4b377700290bce", 22726L));
        // This address, hexadecimal string and 22791L appear again on the u6c41 index 00 entry. So
        // an index 01 path here and an index 00 path there share one clip: the index counts
        // positions within a directory and is not tied to a particular remote file.
        map.put("study/character/zh/u6c0f/pronunciation_01_zh_u012b.m4a", new DrawVoiceAsset("study/character/zh/u6c0f/pronunciation_01_zh_u012b.m4a", "https://media.example/voice/22bb63275001834818455987303/21juNBeXzfoA.m4a", "5624640f2fdf56587e1e557394f43347", 22791L));
        map.put("study/character/zh/u6c11/pronunciation_00_m_u00edn.m4a", new DrawVoiceAsset("study/character/zh/u6c11/pronunciation_00_m_u00edn.m4a", "https://media.example/voice/a9f58f865001834818457179118/ZNDRvUanWpYA.m4a", "8c3d4f80491dcc89da9b6f0fc78f6f0c", 9376L));
        // The same three trailing arguments (one address, one hexadecimal string and 10739L) are
        // registered under three keys in this batch: u6c14, u6c7d and u6ce3, each with index 00. A
        // change to that clip has to touch all three lines to keep them consistent.
        map.put("study/character/zh/u6c14/pronunciation_00_q_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6c14/pronunciation_00_q_u00ec.m4a", "https://media.example/voice/ac48184b5001834818457274838/XHQ9aGhYgeQA.m4a", "88301b35427d100290a266cb3b8c330e", 10739L));
        map.put("study/character/zh/u6c1b/pronunciation_00_f_u0113n.m4a", new DrawVoiceAsset("study/character/zh/u6c1b/pronunciation_00_f_u0113n.m4a", "https://media.example/voice/68c7beee5001834818456696609/FmPPMgWVpAgA.m4a", "6d38383ed11e95c43a9435aca82a5fa3", 22466L));
        map.put("study/character/zh/u6c27/pronunciation_00_y_u01ceng.m4a", new DrawVoiceAsset("study/character/zh/u6c27/pronunciation_00_y_u01ceng.m4a", "https://media.example/voice/22c9ae0a5001834818455990546/orT6jXqBYZoA.m4a", "e3b284aded942df8bea6ba1cb972a9fc", 22463L));
        // Each key ends in .m4a and each remote address also ends in .m4a. The local path and the
        // remote file keep the same extension.
        map.put("study/character/zh/u6c34/pronunciation_00_shu_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u6c34/pronunciation_00_shu_u01d0.m4a", "https://media.example/voice/b7dd89265001834818457760491/WILGMq5wdC0A.m4a", "24e5d9e389c5699ac8400657bf7139ff", 11154L));
        // The u6cf3 index 00 entry repeats this address, hexadecimal string and 22763L, so both
        // directories point at one remote clip.
        map.put("study/character/zh/u6c38/pronunciation_00_y_u01d2ng.m4a", new DrawVoiceAsset("study/character/zh/u6c38/pronunciation_00_y_u01d2ng.m4a", "https://media.example/voice/18d2c7be5001834818455501816/UnBsWTDfMIoA.m4a", "8aa334de2260bc3381d9f1ed2631beb3", 22763L));
        map.put("study/character/zh/u6c41/pronunciation_00_zh_u012b.m4a", new DrawVoiceAsset("study/character/zh/u6c41/pronunciation_00_zh_u012b.m4a", "https://media.example/voice/22bb63275001834818455987303/21juNBeXzfoA.m4a", "5624640f2fdf56587e1e557394f43347", 22791L));
        map.put("study/character/zh/u6c42/pronunciation_00_qi_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u6c42/pronunciation_00_qi_u00fa.m4a", "https://media.example/voice/0d83627d5001834818455051365/GPYSCdIqZ4wA.m4a", "9b5f489e45b00f283cb67cb38bc65c99", 10395L));
        map.put("study/character/zh/u6c47/pronunciation_00_hu_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6c47/pronunciation_00_hu_u00ec.m4a", "https://media.example/voice/18d333015001834818455502089/sLUommk0BVMA.m4a", "17f49396a7a520d4b0b56a5d21e3dd92", 10675L));
        // The u6c57 index 00 entry right below reuses this entry's address, hexadecimal string and
        // 10430L unchanged.
        map.put("study/character/zh/u6c49/pronunciation_00_h_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u6c49/pronunciation_00_h_u00e0n.m4a", "https://media.example/voice/0bcded515001834817988736581/TY7uqCwtPmoA.m4a", "82c6df892f9107eb0ef87cd8b68288bb", 10430L));
        map.put("study/character/zh/u6c57/pronunciation_00_h_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u6c57/pronunciation_00_h_u00e0n.m4a", "https://media.example/voice/0bcded515001834817988736581/TY7uqCwtPmoA.m4a", "82c6df892f9107eb0ef87cd8b68288bb", 10430L));
        // The second u6c57 entry has its own address, hexadecimal string and 10121L, distinct from
        // its index 00 neighbour. A directory with several indexes can therefore mix a shared clip
        // and a clip of its own.
        map.put("study/character/zh/u6c57/pronunciation_01_h_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u6c57/pronunciation_01_h_u00e1n.m4a", "https://media.example/voice/ac38b9aa5001834818457269752/dQ15qKX8iusA.m4a", "d01308c1156da12180c6b75789195b6c", 10121L));
        map.put("study/character/zh/u6c5b/pronunciation_00_x_u00f9n.m4a", new DrawVoiceAsset("study/character/zh/u6c5b/pronunciation_00_x_u00f9n.m4a", "https://media.example/voice/f67f631a5001834818458112154/7L99l6jR6LgA.m4a", "3c87d5910e7426e4ea07d96d237ee748", 11138L));
        // The u6d46 entry with index 00 repeats this address, hexadecimal string and 9938L. The
        // u6d46 index 01 entry then has arguments of its own.
        map.put("study/character/zh/u6c5f/pronunciation_00_ji_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u6c5f/pronunciation_00_ji_u0101ng.m4a", "https://media.example/voice/aa03eb415001834818457182740/REWSP7gpECAA.m4a", "ba17c51e027a8b84dc6ce6369ba77080", 9938L));
        map.put("study/character/zh/u6c60/pronunciation_00_ch_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u6c60/pronunciation_00_ch_u00ed.m4a", "https://media.example/voice/5c9ebbfd5001834818456125614/RBkNkHGRGCYA.m4a", "fa345b44c4e049382d4ba6803d5691b0", 22849L));
        map.put("study/character/zh/u6c61/pronunciation_00_w_u016b.m4a", new DrawVoiceAsset("study/character/zh/u6c61/pronunciation_00_w_u016b.m4a", "https://media.example/voice/5c9fbf595001834818456127104/S4akNi4HLcoA.m4a", "7a54ec8556cf88086e6cb2870f779b18", 10385L));
        map.put("study/character/zh/u6c64/pronunciation_00_t_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u6c64/pronunciation_00_t_u0101ng.m4a", "https://media.example/voice/0bdcb2ab5001834817988740355/0IueHx06cskA.m4a", "1ed77adeac6d347845ade017b5694cb0", 9671L));
        // Directory u6c64 holds indexes 00 and 01, each with separate trailing arguments. Both
        // keys stay in the map side by side because their file names differ after the index.
        map.put("study/character/zh/u6c64/pronunciation_01_sh_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u6c64/pronunciation_01_sh_u0101ng.m4a", "https://media.example/voice/18d4e9425001834818455505492/N6a0ldoZHfgA.m4a", "74dce912135807ed39e05a2ebd1b58cc", 11000L));
        map.put("study/character/zh/u6c6a/pronunciation_00_w_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u6c6a/pronunciation_00_w_u0101ng.m4a", "https://media.example/voice/68376ec85001834818456617088/7rCLXRs4YcsA.m4a", "d3fcdc489aa2fed0ef0d10dfd041237f", 9478L));
        map.put("study/character/zh/u6c79/pronunciation_00_xi_u014dng.m4a", new DrawVoiceAsset("study/character/zh/u6c79/pronunciation_00_xi_u014dng.m4a", "https://media.example/voice/5caf1ae15001834818456132179/mYiIiykVKrQA.m4a", "38be28351e0e09d3efd57c321dab70a2", 10886L));
        // This is the second of the three keys that share the 10739L clip first registered for
        // u6c14. The constructor still receives its own copy of the path as the first argument.
        map.put("study/character/zh/u6c7d/pronunciation_00_q_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6c7d/pronunciation_00_q_u00ec.m4a", "https://media.example/voice/ac48184b5001834818457274838/XHQ9aGhYgeQA.m4a", "88301b35427d100290a266cb3b8c330e", 10739L));
        map.put("study/character/zh/u6c83/pronunciation_00_w_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u6c83/pronunciation_00_w_u00f2.m4a", "https://media.example/voice/60b2e3435001834818510793276/RpI1jj295l0A.m4a", "983b59a4100a5e5cbd1c7d6b9d7f4f3d", 9811L));
        map.put("study/character/zh/u6c89/pronunciation_00_ch_u00e9n.m4a", new DrawVoiceAsset("study/character/zh/u6c89/pronunciation_00_ch_u00e9n.m4a", "https://media.example/voice/9f0bf15a5001834818511104775/kolaFPBDWgQA.m4a", "9a290449ab2fa87ae7823f3a968cd75e", 10446L));
        // Directory u6c99 gets two entries whose remote addresses differ. Looking up either path
        // gives its own asset, with no overlap between them.
        map.put("study/character/zh/u6c99/pronunciation_00_sh_u0101.m4a", new DrawVoiceAsset("study/character/zh/u6c99/pronunciation_00_sh_u0101.m4a", "https://media.example/voice/a9f51ce55001834818457178730/AWPJHTLTSJIA.m4a", "757c745c4b665d6f3354a0fc65dd7eb4", 11146L));
        map.put("study/character/zh/u6c99/pronunciation_01_sh_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u6c99/pronunciation_01_sh_u00e0.m4a", "https://media.example/voice/683794885001834818456617943/knjdzgAyuFYA.m4a", "902c9776ee57cc1b5986c7298ee8a57b", 11226L));
        map.put("study/character/zh/u6c9f/pronunciation_00_g_u014du.m4a", new DrawVoiceAsset("study/character/zh/u6c9f/pronunciation_00_g_u014du.m4a", "https://media.example/voice/5f055c1b5001834818456234161/zx8vhJMmqqQA.m4a", "69f822384593bd2c3960fa7e98b990cb", 9761L));
        map.put("study/character/zh/u6ca1/pronunciation_00_m_u00e9i.m4a", new DrawVoiceAsset("study/character/zh/u6ca1/pronunciation_00_m_u00e9i.m4a", "https://media.example/voice/14a819855001834818455373078/L3SBq7oiR6gA.m4a", "1295c6acfb2e2ce1ef12c48faacdb3ec", 9341L));
        // This index 01 entry shares its address, hexadecimal string and 22724L with the u6cab
        // entry at index 00. Shared clips can therefore sit at different index positions in
        // different directories.
        map.put("study/character/zh/u6ca1/pronunciation_01_m_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u6ca1/pronunciation_01_m_u00f2.m4a", "https://media.example/voice/60a425635001834818510789622/lTwCYyLLdBgA.m4a", "fd7d9596fc64dc23464afcdd36155d56", 22724L));
        map.put("study/character/zh/u6ca5/pronunciation_00_l_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6ca5/pronunciation_00_l_u00ec.m4a", "https://media.example/voice/5ef574a25001834818456228129/e5AwJ4ZlnK0A.m4a", "7799d9a0458100c55d50572be7a930db", 10308L));
        map.put("study/character/zh/u6ca6/pronunciation_00_l_u00fan.m4a", new DrawVoiceAsset("study/character/zh/u6ca6/pronunciation_00_l_u00fan.m4a", "https://media.example/voice/d52ec2255001834818454904457/rH510kilNZYA.m4a", "591efdc49b7ebb5b0ca38e6901126769", 22596L));
        // This matches the u6ca1 index 01 entry's trailing arguments exactly, under an index 00
        // key.
        map.put("study/character/zh/u6cab/pronunciation_00_m_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u6cab/pronunciation_00_m_u00f2.m4a", "https://media.example/voice/60a425635001834818510789622/lTwCYyLLdBgA.m4a", "fd7d9596fc64dc23464afcdd36155d56", 22724L));
        map.put("study/character/zh/u6cae/pronunciation_00_j_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u6cae/pronunciation_00_j_u01d4.m4a", "https://media.example/voice/5236655e5001834818510125489/TanzfK1PBYsA.m4a", "f845cf336c7fd48dffa0115cb9cbfdff", 9797L));
        // The u6cae index 01 entry differs from its index 00 sibling in all three trailing
        // arguments. The two keys under one directory lead to different remote clips.
        map.put("study/character/zh/u6cae/pronunciation_01_j_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u6cae/pronunciation_01_j_u00f9.m4a", "https://media.example/voice/ac11476d5001834818457243997/zBA8922RD50A.m4a", "4bb3c51c47e87b580058ee4edf115f07", 10097L));
        map.put("study/character/zh/u6cb3/pronunciation_00_h_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u6cb3/pronunciation_00_h_u00e9.m4a", "https://media.example/voice/b57a1e0b5001834818457657446/K20LgBImdHUA.m4a", "618588a700c8942ec6809d10fa2a2eb6", 22818L));
        map.put("study/character/zh/u6cb8/pronunciation_00_f_u00e8i.m4a", new DrawVoiceAsset("study/character/zh/u6cb8/pronunciation_00_f_u00e8i.m4a", "https://media.example/voice/16ca60905001834818455449769/0j676pbOxnUA.m4a", "c4f9c5826bc4146293658c4ba369093d", 10870L));
        map.put("study/character/zh/u6cb9/pronunciation_00_y_u00f3u.m4a", new DrawVoiceAsset("study/character/zh/u6cb9/pronunciation_00_y_u00f3u.m4a", "https://media.example/voice/14a689c85001834818455370588/shOFF3UhAjAA.m4a", "0f0ffa7967cfa7f25870b4a121ec3c0a", 9513L));
        map.put("study/character/zh/u6cbb/pronunciation_00_zh_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6cbb/pronunciation_00_zh_u00ec.m4a", "https://media.example/voice/d34476825001834818454861065/6ogc1NP8ZrEA.m4a", "af1a02d5af53221133527f231dc6e943", 10502L));
        map.put("study/character/zh/u6cbc/pronunciation_00_zh_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u6cbc/pronunciation_00_zh_u01ceo.m4a", "https://media.example/voice/aa05048e5001834818457184787/IZiXd8HHjqAA.m4a", "cd0debd4103b9272c6e1a57a4e721fcf", 22595L));
        // Directory u6cbe is the only one in this batch with three entries, indexes 00, 01 and 02.
        // This index 00 entry reuses the u6be1 clip (9771L), while its two siblings each carry
        // their own arguments.
        map.put("study/character/zh/u6cbe/pronunciation_00_zh_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u6cbe/pronunciation_00_zh_u0101n.m4a", "https://media.example/voice/22cbcea65001834818455994151/xfx5IWvMR4wA.m4a", "b08e2d640c713ee810361683793a935c", 9771L));
        map.put("study/character/zh/u6cbe/pronunciation_01_di_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u6cbe/pronunciation_01_di_u00e0n.m4a", "https://media.example/voice/a642af175001834818511436026/tpxIREhJ0y8A.m4a", "3c8e4077e8b78aa098b47b73afe4aafa", 22630L));
        // The index 02 entry completes u6cbe. Because every put here uses a distinct key, the map
        // gains three entries for this directory, not one.
        map.put("study/character/zh/u6cbe/pronunciation_02_ti_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u6cbe/pronunciation_02_ti_u0101n.m4a", "https://media.example/voice/60a277c55001834818510786429/psUVYe7Hv0UA.m4a", "bf30b1a930e75000f72202ffeec669eb", 10563L));
        map.put("study/character/zh/u6cbf/pronunciation_00_y_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u6cbf/pronunciation_00_y_u00e1n.m4a", "https://media.example/voice/09c0840b5001834817988675006/V0Ts0Q7xo34A.m4a", "aeef489777022496b487e7af058a0547", 10161L));
        // This address, hexadecimal string and 10774L recur on the u6cfb index 00 entry. The u6cc4
        // index 01 entry below has arguments of its own.
        map.put("study/character/zh/u6cc4/pronunciation_00_xi_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u6cc4/pronunciation_00_xi_u00e8.m4a", "https://media.example/voice/14616d1f5001834818455336433/48aluVzxa0QA.m4a", "03f03b13375cb40823aab8510e1c19a7", 10774L));
        map.put("study/character/zh/u6cc4/pronunciation_01_y_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6cc4/pronunciation_01_y_u00ec.m4a", "https://media.example/voice/ac0f83975001834818457240222/XQaAZVgr89kA.m4a", "1d2ce62cb6cf67f80d3d9cfebb143e54", 22622L));
        map.put("study/character/zh/u6cc9/pronunciation_00_qu_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u6cc9/pronunciation_00_qu_u00e1n.m4a", "https://media.example/voice/16d808795001834818455451402/VV6YqbpsfBMA.m4a", "3995d4c2f21d92c40d74426aa86c9742", 10491L));
        map.put("study/character/zh/u6cca/pronunciation_00_b_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u6cca/pronunciation_00_b_u00f3.m4a", "https://media.example/voice/0bcd64935001834817988735638/OqL615YdShcA.m4a", "b951e7a6bf255c19ad4731a0a2947fc9", 22732L));
        // This index 01 entry and the u6cfc index 00 entry share one address, hexadecimal string
        // and 10386L.
        map.put("study/character/zh/u6cca/pronunciation_01_p_u014d.m4a", new DrawVoiceAsset("study/character/zh/u6cca/pronunciation_01_p_u014d.m4a", "https://media.example/voice/f45f741e5001834818458040383/ftqDtPUSIfEA.m4a", "f8dd22fba78d3475243db2f33778932a", 10386L));
        map.put("study/character/zh/u6cd5/pronunciation_00_f_u01ce.m4a", new DrawVoiceAsset("study/character/zh/u6cd5/pronunciation_00_f_u01ce.m4a", "https://media.example/voice/b772167f5001834818457702623/1HZ5sPgjkA8A.m4a", "967e3c721af571678837aacff292e3e5", 22507L));
        map.put("study/character/zh/u6cdb/pronunciation_00_f_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u6cdb/pronunciation_00_f_u00e0n.m4a", "https://media.example/voice/b7dd782a5001834818457760099/bkzeq1kapNYA.m4a", "debd24787f7b835d192fbcba5f3b0d7d", 10377L));
        map.put("study/character/zh/u6cde/pronunciation_00_n_u00ecng.m4a", new DrawVoiceAsset("study/character/zh/u6cde/pronunciation_00_n_u00ecng.m4a", "https://media.example/voice/a6521ab45001834818511441423/q4pqJ9BvFYQA.m4a", "6a26ccbd58a5987536eb8be039348cff", 9613L));
        map.put("study/character/zh/u6ce1/pronunciation_00_p_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u6ce1/pronunciation_00_p_u00e0o.m4a", "https://media.example/voice/af745b405001834818511818814/Dpd36RclDf0A.m4a", "382f2cb3ccf4a66c55a6be29e55a827a", 10383L));
        map.put("study/character/zh/u6ce1/pronunciation_01_p_u0101o.m4a", new DrawVoiceAsset("study/character/zh/u6ce1/pronunciation_01_p_u0101o.m4a", "https://media.example/voice/a753c0855001834818457031886/4fayt2PPl8IA.m4a", "5811f96d54edfc6ff5cacc144e76cbb6", 9947L));
        map.put("study/character/zh/u6ce2/pronunciation_00_b_u014d.m4a", new DrawVoiceAsset("study/character/zh/u6ce2/pronunciation_00_b_u014d.m4a", "https://media.example/voice/22837d055001834818455954505/aIWTDtFVOooA.m4a", "ad1cfe48231a59e3b08b20d7e29bbd4f", 10349L));
        // This is the third and last key in the batch that carries the 10739L clip, alongside
        // u6c14 and u6c7d.
        map.put("study/character/zh/u6ce3/pronunciation_00_q_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6ce3/pronunciation_00_q_u00ec.m4a", "https://media.example/voice/ac48184b5001834818457274838/XHQ9aGhYgeQA.m4a", "88301b35427d100290a266cb3b8c330e", 10739L));
        // With 8924L, this entry holds the smallest long in the batch. Its u6ce5 sibling at index
        // 01 carries 9811L and a different address.
        map.put("study/character/zh/u6ce5/pronunciation_00_n_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u6ce5/pronunciation_00_n_u00ed.m4a", "https://media.example/voice/ac45c8fe5001834818457270136/kda26AVEOOgA.m4a", "2b80ddae9cc62dc3c38d36bbbab99c5e", 8924L));
        map.put("study/character/zh/u6ce5/pronunciation_01_n_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6ce5/pronunciation_01_n_u00ec.m4a", "https://media.example/voice/a9be36215001834818457147343/V9GALaoZ7RsA.m4a", "e79f4a8ab7c07a7000fdebcdf4447de8", 9811L));
        map.put("study/character/zh/u6ce8/pronunciation_00_zh_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u6ce8/pronunciation_00_zh_u00f9.m4a", "https://media.example/voice/a9f3786d5001834818457175786/ExU65hhDgBYA.m4a", "c3522259cdb40d4ed83b4ee54ba0efa8", 9908L));
        map.put("study/character/zh/u6cea/pronunciation_00_l_u00e8i.m4a", new DrawVoiceAsset("study/character/zh/u6cea/pronunciation_00_l_u00e8i.m4a", "https://media.example/voice/a9f48c6a5001834818457177646/nUJhxnE5afUA.m4a", "e91d265b2ebe62f6db600e6eef5239bc", 10175L));
        map.put("study/character/zh/u6cf0/pronunciation_00_t_u00e0i.m4a", new DrawVoiceAsset("study/character/zh/u6cf0/pronunciation_00_t_u00e0i.m4a", "https://media.example/voice/149964d05001834818455369678/kCGLCQa5LSQA.m4a", "b4875c2caadf1c54e09ad2f1b4ac5e71", 22786L));
        // This repeats the u6c38 index 00 entry's arguments after the path, with 22763L.
        map.put("study/character/zh/u6cf3/pronunciation_00_y_u01d2ng.m4a", new DrawVoiceAsset("study/character/zh/u6cf3/pronunciation_00_y_u01d2ng.m4a", "https://media.example/voice/18d2c7be5001834818455501816/UnBsWTDfMIoA.m4a", "8aa334de2260bc3381d9f1ed2631beb3", 22763L));
        // This repeats the u6cc4 index 00 entry's trailing arguments (10774L) under directory
        // u6cfb.
        map.put("study/character/zh/u6cfb/pronunciation_00_xi_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u6cfb/pronunciation_00_xi_u00e8.m4a", "https://media.example/voice/14616d1f5001834818455336433/48aluVzxa0QA.m4a", "03f03b13375cb40823aab8510e1c19a7", 10774L));
        // This repeats the trailing arguments of the u6cca index 01 entry (10386L), although this
        // key uses index 00.
        map.put("study/character/zh/u6cfc/pronunciation_00_p_u014d.m4a", new DrawVoiceAsset("study/character/zh/u6cfc/pronunciation_00_p_u014d.m4a", "https://media.example/voice/f45f741e5001834818458040383/ftqDtPUSIfEA.m4a", "f8dd22fba78d3475243db2f33778932a", 10386L));
        // With 22903L, this entry holds the largest long in the batch. Its index 01 sibling below
        // reuses the u6c0f index 00 clip.
        map.put("study/character/zh/u6cfd/pronunciation_00_z_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u6cfd/pronunciation_00_z_u00e9.m4a", "https://media.example/voice/665db8045001834818456581453/Lv3FnZBGDzEA.m4a", "e020a76b7aab187f97242d057e2175f7", 22903L));
        map.put("study/character/zh/u6cfd/pronunciation_01_sh_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6cfd/pronunciation_01_sh_u00ec.m4a", "https://media.example/voice/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a", "ddb3f9cf554148122a4b377700290bce", 22726L));
        map.put("study/character/zh/u6d01/pronunciation_00_ji_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u6d01/pronunciation_00_ji_u00e9.m4a", "https://media.example/voice/9f0a32b05001834818511101174/dEMhMAaNQbwA.m4a", "f3f48fad89e1d5cf6a44a8dc7e80c2e5", 10156L));
        map.put("study/character/zh/u6d0b/pronunciation_00_y_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u6d0b/pronunciation_00_y_u00e1ng.m4a", "https://media.example/voice/ac46ea855001834818457272357/9rTdvdA8ibwA.m4a", "344dcea7dc7720da44bd72400e0e30c3", 9686L));
        map.put("study/character/zh/u6d12/pronunciation_00_s_u01ce.m4a", new DrawVoiceAsset("study/character/zh/u6d12/pronunciation_00_s_u01ce.m4a", "https://media.example/voice/aec42bb35001834818457399748/hCbMIuxKVLkA.m4a", "feac8a139e89f5f47424997295b54003", 11004L));
        // The u6d12 index 01 entry shares its address, hexadecimal string and 10947L with the
        // u6d17 index 00 entry on the next line.
        map.put("study/character/zh/u6d12/pronunciation_01_x_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u6d12/pronunciation_01_x_u01d0.m4a", "https://media.example/voice/b1172b745001834818457495959/sRBM7YUFJvcA.m4a", "bf28765b90f88a351db31e3129459f5e", 10947L));
        map.put("study/character/zh/u6d17/pronunciation_00_x_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u6d17/pronunciation_00_x_u01d0.m4a", "https://media.example/voice/b1172b745001834818457495959/sRBM7YUFJvcA.m4a", "bf28765b90f88a351db31e3129459f5e", 10947L));
        // The u6d17 index 01 entry carries its own arguments. Only its index 00 entry is shared
        // with u6d12.
        map.put("study/character/zh/u6d17/pronunciation_01_xi_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u6d17/pronunciation_01_xi_u01cen.m4a", "https://media.example/voice/b7718a3d5001834818457701631/A1H0Aiy6w9cA.m4a", "3d47574395ab311b8ccae016d9dc45cd", 11029L));
        map.put("study/character/zh/u6d1b/pronunciation_00_lu_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u6d1b/pronunciation_00_lu_u00f2.m4a", "https://media.example/voice/0bcf052c5001834817988738511/51T3z73cr54A.m4a", "1b48967798e7e1e5c830cbcc9bd2c7f0", 9958L));
        map.put("study/character/zh/u6d1e/pronunciation_00_d_u00f2ng.m4a", new DrawVoiceAsset("study/character/zh/u6d1e/pronunciation_00_d_u00f2ng.m4a", "https://media.example/voice/22cb534c5001834818455993554/O5uS6zJolsYA.m4a", "dded1a157dd5fe111a3e55d3b5ac678a", 9920L));
        map.put("study/character/zh/u6d25/pronunciation_00_j_u012bn.m4a", new DrawVoiceAsset("study/character/zh/u6d25/pronunciation_00_j_u012bn.m4a", "https://media.example/voice/b2c6a0a15001834818457500395/kzmSkQTYRlAA.m4a", "a7f8a31a6ca4bbcef242269828d4c4a2", 9792L));
        map.put("study/character/zh/u6d2a/pronunciation_00_h_u00f3ng.m4a", new DrawVoiceAsset("study/character/zh/u6d2a/pronunciation_00_h_u00f3ng.m4a", "https://media.example/voice/5aa599615001834818456078008/hohm37aSDKwA.m4a", "301a0e05fd26e959f36143a59f9cc247", 22559L));
        map.put("study/character/zh/u6d32/pronunciation_00_zh_u014du.m4a", new DrawVoiceAsset("study/character/zh/u6d32/pronunciation_00_zh_u014du.m4a", "https://media.example/voice/9f0a3ece5001834818511101424/7utAEObdBskA.m4a", "64efde7b0316174531acdaa21d866821", 10139L));
        map.put("study/character/zh/u6d3b/pronunciation_00_hu_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u6d3b/pronunciation_00_hu_u00f3.m4a", "https://media.example/voice/b59e536c5001834818457677553/m8sy7NIcm8EA.m4a", "059cb83e1c885dc1e6c8cad4ebfcaf91", 10572L));
        map.put("study/character/zh/u6d3c/pronunciation_00_w_u0101.m4a", new DrawVoiceAsset("study/character/zh/u6d3c/pronunciation_00_w_u0101.m4a", "https://media.example/voice/5ca0e11d5001834818456129340/L42INTL4WboA.m4a", "1cfb3479eba0a6c6eb5c6fe3c2258c75", 10634L));
        map.put("study/character/zh/u6d3e/pronunciation_00_p_u00e0i.m4a", new DrawVoiceAsset("study/character/zh/u6d3e/pronunciation_00_p_u00e0i.m4a", "https://media.example/voice/b7dd8ca95001834818457760539/lCScnAqzLcEA.m4a", "b81e7d6100a41973fd46bd53f34964f7", 10597L));
        // The u6d4f index 00 entry repeats this address, hexadecimal string and 9712L.
        map.put("study/character/zh/u6d41/pronunciation_00_li_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u6d41/pronunciation_00_li_u00fa.m4a", "https://media.example/voice/09bf6bea5001834817988673052/2HFA8VA0aBcA.m4a", "0d832386272a71ca45d794339993f524", 9712L));
        map.put("study/character/zh/u6d45/pronunciation_00_qi_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u6d45/pronunciation_00_qi_u01cen.m4a", "https://media.example/voice/09c0954d5001834817988675422/BK38NWfrglYA.m4a", "16b5f8d6e31b17dbf2cd835d718dcdae", 10400L));
        map.put("study/character/zh/u6d45/pronunciation_01_ji_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u6d45/pronunciation_01_ji_u0101n.m4a", "https://media.example/voice/6d38816a5001834818456860765/Oprdkab88jgA.m4a", "4fe42d3496cfb55cec0e38134e1c3304", 10180L));
        // This is the index 00 entry for u6d46, reusing the u6c5f clip with 9938L. The index 01
        // entry below adds a distinct clip with 9819L.
        map.put("study/character/zh/u6d46/pronunciation_00_ji_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u6d46/pronunciation_00_ji_u0101ng.m4a", "https://media.example/voice/aa03eb415001834818457182740/REWSP7gpECAA.m4a", "ba17c51e027a8b84dc6ce6369ba77080", 9938L));
        map.put("study/character/zh/u6d46/pronunciation_01_ji_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u6d46/pronunciation_01_ji_u00e0ng.m4a", "https://media.example/voice/68c8540f5001834818456697825/xJ9A7v2zFMUA.m4a", "a6feb02ddc9cba7e9e5dfe4c7f36b88c", 9819L));
        map.put("study/character/zh/u6d47/pronunciation_00_ji_u0101o.m4a", new DrawVoiceAsset("study/character/zh/u6d47/pronunciation_00_ji_u0101o.m4a", "https://media.example/voice/0bce68d35001834817988737195/Ym9rY67nzAAA.m4a", "885f0746042dd585e03d195161e4eab1", 22689L));
        map.put("study/character/zh/u6d4a/pronunciation_00_zhu_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u6d4a/pronunciation_00_zhu_u00f3.m4a", "https://media.example/voice/ac48823b5001834818457275002/wLuAuMrACvMA.m4a", "45b2c713acecbbf9847643fe3dc9c370", 10488L));
        map.put("study/character/zh/u6d4b/pronunciation_00_c_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u6d4b/pronunciation_00_c_u00e8.m4a", "https://media.example/voice/63d6a0ec5001834818456459295/S8q9MhYWobEA.m4a", "daf13fb3d489ccbf26b93236027f1ba4", 22577L));
        // Directory u6d4e has indexes 00 and 01 with different trailing arguments, 22629L and
        // 10229L. Both keys remain separately retrievable.
        map.put("study/character/zh/u6d4e/pronunciation_00_j_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6d4e/pronunciation_00_j_u00ec.m4a", "https://media.example/voice/16d8001b5001834818455451215/XF0O4aGU3MUA.m4a", "142481b2f08cf9785cfd04dbb4bace92", 22629L));
        map.put("study/character/zh/u6d4e/pronunciation_01_j_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u6d4e/pronunciation_01_j_u01d0.m4a", "https://media.example/voice/6f8e25cf5001834818456961399/NiA6DDUAUo8A.m4a", "8b1a6cb689ec41d1cd73a8a38ef84a75", 10229L));
        // This shares all three trailing arguments with the u6d41 index 00 entry, 9712L included.
        map.put("study/character/zh/u6d4f/pronunciation_00_li_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u6d4f/pronunciation_00_li_u00fa.m4a", "https://media.example/voice/09bf6bea5001834817988673052/2HFA8VA0aBcA.m4a", "0d832386272a71ca45d794339993f524", 9712L));
        map.put("study/character/zh/u6d51/pronunciation_00_h_u00fan.m4a", new DrawVoiceAsset("study/character/zh/u6d51/pronunciation_00_h_u00fan.m4a", "https://media.example/voice/f4502dfe5001834818458035820/ylUruD2aHkcA.m4a", "4a57f67b9bbf6e15986d784e9e1ae2b2", 10252L));
        // This is the last of 100 put calls, which run from u6bd5 through u6d52. With all keys
        // distinct, the map grows by exactly 100 entries when none of these paths was present
        // beforehand, and by fewer when some of them replace existing values.
        map.put("study/character/zh/u6d52/pronunciation_00_h_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u6d52/pronunciation_00_h_u01d4.m4a", "https://media.example/voice/a744439d5001834818457026064/HKOhB2860xAA.m4a", "e13455280cae6ad3b6a032bc7b46845b", 11061L));
    }
}
