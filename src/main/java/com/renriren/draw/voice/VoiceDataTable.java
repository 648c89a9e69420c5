/*
 * Fills a map supplied by the caller with a fixed set of pronunciation clip records. Each record
 * is keyed by a relative asset path, and that same path is also passed into the record. The class
 * keeps no state of its own: its one static method writes into the map it is given and returns
 * nothing. So the caller owns the map, chooses its implementation, and must pass a non-null,
 * modifiable instance before anything looks clips up in it. Several distinct paths carry identical
 * remote-file data, so one download can serve more than one key.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Declared final and given only a private constructor, so it can be neither instantiated nor
 * subclassed. Because it is package-private, only code in this same package can call fillEntries.
 */
final class VoiceDataTable {

    /**
     * Left empty and private because the class only groups the static fill method. Nothing ever
     * needs an instance of it.
     */
    private VoiceDataTable() {
    }

    // Registers pronunciation clips by asset path, each with its download URL, MD5 checksum and byte size.
    static void fillEntries(Map<String, DrawVoiceAsset> entries) {
        // The path string appears twice: once as the map key and once as the first constructor
        // argument. A lookup by this key therefore returns a record built with the same path.
        // Editing only one of the two copies makes them disagree, and a get with the record's path
        // would then miss. The other three arguments are the download URL, the checksum string and
        // the size as a long literal.
        entries.put("study/character/zh/u4f73/pronunciation_00_ji_u0101.m4a", new DrawVoiceAsset("study/character/zh/u4f73/pronunciation_00_ji_u0101.m4a", "https://voice-cdn.example/vod/52343c395001834818510121677/vq2FrPqwGWQA.m4a", "c3e0358a72c9afdf6a9054708ef120bd", 22923L));
        // Keys follow one layout: the fixed study/character/zh/ prefix, a per-character directory
        // segment, then pronunciation_ with a two-digit index and a spelling segment, ending in
        // .m4a. Map lookups compare whole strings. A caller must therefore build the path
        // character for character; a different index or extension simply finds nothing.
        entries.put("study/character/zh/u4f7f/pronunciation_00_sh_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u4f7f/pronunciation_00_sh_u01d0.m4a", "https://voice-cdn.example/vod/5cae89d65001834818456131043/aMxwbdn2h6EA.m4a", "1bfa427e5cdddd1e9501301f4c4385ad", 11197L));
        // This URL, checksum and size 10021 are repeated exactly for the entry under u503c further
        // down. Two keys therefore describe the same remote clip. Changing the file for one of
        // them means editing both lines, or the two records drift apart.
        entries.put("study/character/zh/u4f84/pronunciation_00_zh_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u4f84/pronunciation_00_zh_u00ed.m4a", "https://voice-cdn.example/vod/60a27bbe5001834818510786503/FbDgnvXxHMkA.m4a", "ac29230a2155215394152b22da3dc338", 10021L));
        entries.put("study/character/zh/u4f88/pronunciation_00_ch_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u4f88/pronunciation_00_ch_u01d0.m4a", "https://voice-cdn.example/vod/5ab4fc7c5001834818456083205/uTdVBe5CoRgA.m4a", "d3a9323a037f4eae36a9375ec110db74", 10850L));
        // Shares its URL, checksum and size 10308 with the entry under u4fd0 below. Code that
        // works per path sees two independent records, while the download behind them is a single
        // file.
        entries.put("study/character/zh/u4f8b/pronunciation_00_l_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u4f8b/pronunciation_00_l_u00ec.m4a", "https://voice-cdn.example/vod/5ef574a25001834818456228129/e5AwJ4ZlnK0A.m4a", "7799d9a0458100c55d50572be7a930db", 10308L));
        entries.put("study/character/zh/u4f8d/pronunciation_00_sh_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u4f8d/pronunciation_00_sh_u00ec.m4a", "https://voice-cdn.example/vod/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a", "ddb3f9cf554148122a4b377700290bce", 22726L));
        // This URL, checksum and size 9598 occur under three keys: this one, the entry under
        // u516c, and the _01 entry under u5171. A lookup by any of those paths yields records with
        // identical download data.
        entries.put("study/character/zh/u4f9b/pronunciation_00_g_u014dng.m4a", new DrawVoiceAsset("study/character/zh/u4f9b/pronunciation_00_g_u014dng.m4a", "https://voice-cdn.example/vod/2281dc655001834818455951625/oupGwRfadzoA.m4a", "7715f1df3211959e8ee9dbe0271cd803", 9598L));
        // Index _01 is a second clip in the same u4f9b directory as the _00 entry above it. Each
        // index is its own key, so each one is fetched and looked up separately. The file named
        // here is reused by the _00 entry under u5171, which shows that index numbers are assigned
        // per directory rather than per file.
        entries.put("study/character/zh/u4f9b/pronunciation_01_g_u00f2ng.m4a", new DrawVoiceAsset("study/character/zh/u4f9b/pronunciation_01_g_u00f2ng.m4a", "https://voice-cdn.example/vod/b2c852495001834818457503679/H8Q6rGPAmeAA.m4a", "8a927653336da0b76d55acc510d72197", 9691L));
        entries.put("study/character/zh/u4f9d/pronunciation_00_y_u012b.m4a", new DrawVoiceAsset("study/character/zh/u4f9d/pronunciation_00_y_u012b.m4a", "https://voice-cdn.example/vod/16da29de5001834818455455070/PWsPVIKY4awA.m4a", "fff38635bd4962660a9cc71c6b1d5fb4", 9751L));
        entries.put("study/character/zh/u4fa6/pronunciation_00_zh_u0113n.m4a", new DrawVoiceAsset("study/character/zh/u4fa6/pronunciation_00_zh_u0113n.m4a", "https://voice-cdn.example/vod/b2c741e65001834818457501867/AeX1HhYDHosA.m4a", "18b4b0536611bda073385bb6f392c8fe", 9890L));
        // Opens the u4fa7 group, which runs through indices 00, 01 and 02. It is the only
        // directory in this table with three clips; every other directory has one or two. A caller
        // that walks indices until a key is missing would stop after 02 here and after 00 or 01
        // elsewhere.
        entries.put("study/character/zh/u4fa7/pronunciation_00_c_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u4fa7/pronunciation_00_c_u00e8.m4a", "https://voice-cdn.example/vod/63d6a0ec5001834818456459295/S8q9MhYWobEA.m4a", "daf13fb3d489ccbf26b93236027f1ba4", 22577L));
        entries.put("study/character/zh/u4fa7/pronunciation_01_z_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u4fa7/pronunciation_01_z_u00e8.m4a", "https://voice-cdn.example/vod/1b4c90fd5001834818455622190/FhwkoS2aWZsA.m4a", "6aabd2841c15869be27a5878a135f8c8", 22725L));
        // Third clip of the u4fa7 directory. Its size of 10272 sits in the smaller size group,
        // while its two siblings above are over 22000 bytes. Sizes within one directory are
        // therefore not uniform.
        entries.put("study/character/zh/u4fa7/pronunciation_02_zh_u0101i.m4a", new DrawVoiceAsset("study/character/zh/u4fa7/pronunciation_02_zh_u0101i.m4a", "https://voice-cdn.example/vod/22bae38b5001834818455986605/aMjXoA0UDyYA.m4a", "efbb0de44df5b55846bd57a2f0e4c443", 10272L));
        entries.put("study/character/zh/u4fa8/pronunciation_00_qi_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u4fa8/pronunciation_00_qi_u00e1o.m4a", "https://voice-cdn.example/vod/1724c1ad5001834818455499176/aQr3SuxpyhwA.m4a", "d45c9120f016f7eb2b8294eea202e177", 22623L));
        entries.put("study/character/zh/u4fae/pronunciation_00_w_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u4fae/pronunciation_00_w_u01d4.m4a", "https://voice-cdn.example/vod/a75334275001834818457030889/8m706OySj2kA.m4a", "3c23b03961a812e79c7dac133f550136", 9906L));
        entries.put("study/character/zh/u4faf/pronunciation_00_h_u00f3u.m4a", new DrawVoiceAsset("study/character/zh/u4faf/pronunciation_00_h_u00f3u.m4a", "https://voice-cdn.example/vod/d345ad0c5001834818454863766/pdtT0xoo4jEA.m4a", "71ded3597e150248158ead01b5ce395c", 9933L));
        // The _01 clip of u4faf reuses the URL, checksum and size 22699 that appear again for the
        // _00 entry under u5019. That makes this one of several pairs where a second reading in
        // one directory equals the only reading in another.
        entries.put("study/character/zh/u4faf/pronunciation_01_h_u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u4faf/pronunciation_01_h_u00f2u.m4a", "https://voice-cdn.example/vod/6606084d5001834818456536768/BgBJAIAhxc8A.m4a", "db0ede4c9e5d515d89fc83a0b75df1e7", 22699L));
        entries.put("study/character/zh/u4fb5/pronunciation_00_q_u012bn.m4a", new DrawVoiceAsset("study/character/zh/u4fb5/pronunciation_00_q_u012bn.m4a", "https://voice-cdn.example/vod/09bf063b5001834817988672988/HL2sDqY8UDwA.m4a", "ffcafd927b880eb41cc0aee53f10d178", 9989L));
        entries.put("study/character/zh/u4fbf/pronunciation_00_bi_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u4fbf/pronunciation_00_bi_u00e0n.m4a", "https://voice-cdn.example/vod/a9ceb6ea5001834818457154696/tU10656zXCIA.m4a", "b2a0876ecd4cd329ecc1038e993f6204", 9918L));
        entries.put("study/character/zh/u4fbf/pronunciation_01_pi_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u4fbf/pronunciation_01_pi_u00e1n.m4a", "https://voice-cdn.example/vod/18d354c25001834818455502864/HpSHAL3bKsIA.m4a", "d9e4af2a8001dfb8c440f0d4d0d0983f", 11019L));
        entries.put("study/character/zh/u4fc3/pronunciation_00_c_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u4fc3/pronunciation_00_c_u00f9.m4a", "https://voice-cdn.example/vod/9d5b2cdf5001834818511097094/QopYXFrh1UYA.m4a", "63b90098cd3cf54c358bd52c42a3b3d8", 22755L));
        entries.put("study/character/zh/u4fca/pronunciation_00_j_u00f9n.m4a", new DrawVoiceAsset("study/character/zh/u4fca/pronunciation_00_j_u00f9n.m4a", "https://voice-cdn.example/vod/a9f3eb215001834818457176170/Rsy12CuS1zQA.m4a", "9da1ceea005ffd3e6287a772615c4d2b", 22592L));
        entries.put("study/character/zh/u4fcf/pronunciation_00_qi_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u4fcf/pronunciation_00_qi_u00e0o.m4a", "https://voice-cdn.example/vod/5f03bed75001834818456231313/hdbTd4A5q6cA.m4a", "bbee4790b0802446cad0fdc2c903922a", 22658L));
        // At 11358 bytes this is the largest size in the smaller group of sizes in the table.
        // Everything else here falls either at or below it or at 22454 bytes and above.
        entries.put("study/character/zh/u4fcf/pronunciation_01_xi_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u4fcf/pronunciation_01_xi_u00e0o.m4a", "https://voice-cdn.example/vod/b9c96ced5001834818457806569/qPz8HqkYkEEA.m4a", "4db250d513fbfe180e3e7002c37c62d6", 11358L));
        // Duplicates the download data of the u4f88 neighbour two lines above u4fd0 in the
        // sequence, namely the 10308-byte clip first registered under u4f8b. The key differs, so
        // both paths resolve to records that point at one file.
        entries.put("study/character/zh/u4fd0/pronunciation_00_l_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u4fd0/pronunciation_00_l_u00ec.m4a", "https://voice-cdn.example/vod/5ef574a25001834818456228129/e5AwJ4ZlnK0A.m4a", "7799d9a0458100c55d50572be7a930db", 10308L));
        entries.put("study/character/zh/u4fd7/pronunciation_00_s_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u4fd7/pronunciation_00_s_u00fa.m4a", "https://voice-cdn.example/vod/5224555f5001834818510115689/frUBK3mhBSAA.m4a", "547ba32675253afb50ce6f712257c437", 11188L));
        entries.put("study/character/zh/u4fd8/pronunciation_00_f_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u4fd8/pronunciation_00_f_u00fa.m4a", "https://voice-cdn.example/vod/a744cffa5001834818457027060/tP6A90qJEpIA.m4a", "f232e5e0f170fd1d144b59b2b1d05c62", 10940L));
        // Size 9251 is the smallest value in this table. Anything that checks the size against a
        // downloaded file compares with the long stored here, not with a derived value.
        entries.put("study/character/zh/u4fdd/pronunciation_00_b_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u4fdd/pronunciation_00_b_u01ceo.m4a", "https://voice-cdn.example/vod/09c019f15001834817988674823/qWHzirhO9yUA.m4a", "d1aab002d71ed7ce46d6c994ff222e6b", 9251L));
        entries.put("study/character/zh/u4fe1/pronunciation_00_x_u00ecn.m4a", new DrawVoiceAsset("study/character/zh/u4fe1/pronunciation_00_x_u00ecn.m4a", "https://voice-cdn.example/vod/a9cf29225001834818457155048/PdPj8G1wIXQA.m4a", "d524f88c91baa96e688c79c0a01424ca", 10971L));
        entries.put("study/character/zh/u4fe1/pronunciation_01_sh_u0113n.m4a", new DrawVoiceAsset("study/character/zh/u4fe1/pronunciation_01_sh_u0113n.m4a", "https://voice-cdn.example/vod/595c40bf5001834818510449409/lLXsYo9yToYA.m4a", "4bb5fcd6fc473ed88813ebc432b32c4c", 22627L));
        entries.put("study/character/zh/u4fe9/pronunciation_00_li_u01ceng.m4a", new DrawVoiceAsset("study/character/zh/u4fe9/pronunciation_00_li_u01ceng.m4a", "https://voice-cdn.example/vod/665dcd705001834818456581969/158sHRXJscIA.m4a", "38a82a670f5bbecd8bb69d3b10d839c6", 9648L));
        // Has size 9829, the same number as the 9829-byte entries under u502d and u504e. Its URL
        // and checksum differ from theirs, though. Equal sizes therefore do not mean equal files
        // here; only the URL and checksum pairs match exactly between shared entries.
        entries.put("study/character/zh/u4fe9/pronunciation_01_li_u01ce.m4a", new DrawVoiceAsset("study/character/zh/u4fe9/pronunciation_01_li_u01ce.m4a", "https://voice-cdn.example/vod/63d6ad4d5001834818456459566/qZ62Zaan2NUA.m4a", "2f1adf20261d6d93f47e991a6fcda81f", 9829L));
        entries.put("study/character/zh/u4fed/pronunciation_00_ji_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u4fed/pronunciation_00_ji_u01cen.m4a", "https://voice-cdn.example/vod/ac0047095001834818457235947/nE1UNR2oEFEA.m4a", "50ea3949509fc159b721224a067dcc08", 22682L));
        entries.put("study/character/zh/u4fee/pronunciation_00_xi_u016b.m4a", new DrawVoiceAsset("study/character/zh/u4fee/pronunciation_00_xi_u016b.m4a", "https://voice-cdn.example/vod/595bbd1e5001834818510448625/rjAMJCA2kpoA.m4a", "272d380f84fd161c5faf7107ba84f08a", 11112L));
        entries.put("study/character/zh/u4fef/pronunciation_00_f_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u4fef/pronunciation_00_f_u01d4.m4a", "https://voice-cdn.example/vod/0bcd65365001834817988735686/3Z3G557GnA4A.m4a", "ce311a2f5407de9f18fa25d99c8920c6", 10890L));
        // The URL, checksum and size 10097 here are repeated for the entry under u5177 at the end
        // of the method. This is one more path pair backed by one download.
        entries.put("study/character/zh/u4ff1/pronunciation_00_j_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u4ff1/pronunciation_00_j_u00f9.m4a", "https://voice-cdn.example/vod/ac11476d5001834818457243997/zBA8922RD50A.m4a", "4bb3c51c47e87b580058ee4edf115f07", 10097L));
        // The segment after the index starts with an underscore here, which produces a double
        // underscore in the key. Lookups must reproduce that double underscore exactly, because
        // the map matches whole strings. The same shape appears in the keys under u5076, u50b2 and
        // u513f.
        entries.put("study/character/zh/u4ffa/pronunciation_00__u01cen.m4a", new DrawVoiceAsset("study/character/zh/u4ffa/pronunciation_00__u01cen.m4a", "https://voice-cdn.example/vod/60a310a65001834818510787708/ZwOoaDWcPTIA.m4a", "8dd96d7433ad03d38c3477f83723c73a", 10011L));
        entries.put("study/character/zh/u500d/pronunciation_00_b_u00e8i.m4a", new DrawVoiceAsset("study/character/zh/u500d/pronunciation_00_b_u00e8i.m4a", "https://voice-cdn.example/vod/68c73bd35001834818456695867/sqI060X7vxIA.m4a", "7d92c438442f1cd02a4085920ebbdcd8", 10352L));
        entries.put("study/character/zh/u5012/pronunciation_00_d_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u5012/pronunciation_00_d_u01ceo.m4a", "https://voice-cdn.example/vod/60b2df465001834818510793198/Xx5ob2MuBr4A.m4a", "f008dd6c8c36ccffe457524152042669", 9673L));
        entries.put("study/character/zh/u5012/pronunciation_01_d_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u5012/pronunciation_01_d_u00e0o.m4a", "https://voice-cdn.example/vod/09bf74915001834817988673266/JaQWLeMfXsQA.m4a", "6643ac5057724e2c63a0fcd7fcc82190", 10076L));
        entries.put("study/character/zh/u5014/pronunciation_00_ju_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u5014/pronunciation_00_ju_u00e9.m4a", "https://voice-cdn.example/vod/18d3c7db5001834818455503280/pmihjmLEQloA.m4a", "8b68c62e89e9a253664fc9e37046546a", 22538L));
        entries.put("study/character/zh/u5014/pronunciation_01_ju_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u5014/pronunciation_01_ju_u00e8.m4a", "https://voice-cdn.example/vod/ac00b11c5001834818457236123/9avtRIArGqYA.m4a", "faf1c8db5847744c9ba0425acf0bd9f0", 10156L));
        entries.put("study/character/zh/u5018/pronunciation_00_t_u01ceng.m4a", new DrawVoiceAsset("study/character/zh/u5018/pronunciation_00_t_u01ceng.m4a", "https://voice-cdn.example/vod/2270cc245001834818455943263/KDOCnRk0yAEA.m4a", "936d398ee91c45f93dc931f22985af2f", 9884L));
        // The _01 clip of u5018 carries the same URL, checksum and size 10120 as the entry under
        // u507f. Removing or replacing the download for either key therefore concerns both lines.
        entries.put("study/character/zh/u5018/pronunciation_01_ch_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u5018/pronunciation_01_ch_u00e1ng.m4a", "https://voice-cdn.example/vod/66500eaf5001834818456579709/6vatKc2de2QA.m4a", "6660dec57a3372a60f99c4bfaf6d5a5b", 10120L));
        // Reuses the 22699-byte download data first given for the _01 entry under u4faf. The same
        // file is thus registered under two directories with different index numbers.
        entries.put("study/character/zh/u5019/pronunciation_00_h_u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u5019/pronunciation_00_h_u00f2u.m4a", "https://voice-cdn.example/vod/6606084d5001834818456536768/BgBJAIAhxc8A.m4a", "db0ede4c9e5d515d89fc83a0b75df1e7", 22699L));
        entries.put("study/character/zh/u501a/pronunciation_00_y_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u501a/pronunciation_00_y_u01d0.m4a", "https://voice-cdn.example/vod/1724df975001834818455499888/jtk3cyELtY4A.m4a", "bdb5d64cde8c007cba52189bb223d280", 22849L));
        entries.put("study/character/zh/u501f/pronunciation_00_ji_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u501f/pronunciation_00_ji_u00e8.m4a", "https://voice-cdn.example/vod/1b98cd2c5001834818455669239/A7DHptGlfDQA.m4a", "08e7b57e81a1f03df01564c98749708a", 10077L));
        entries.put("study/character/zh/u5026/pronunciation_00_ju_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u5026/pronunciation_00_ju_u00e0n.m4a", "https://voice-cdn.example/vod/ac38b9665001834818457269730/A5m922Q0sOoA.m4a", "092941e633b11f6902ef53b3477d187d", 22728L));
        entries.put("study/character/zh/u502d/pronunciation_00_w_u014d.m4a", new DrawVoiceAsset("study/character/zh/u502d/pronunciation_00_w_u014d.m4a", "https://voice-cdn.example/vod/a744e4c15001834818457027526/a8dNDdB9BS4A.m4a", "84e04e93fcec0745aaf5d10f3e78c02d", 9702L));
        // Shares its URL, checksum and size 9829 with the entry under u504e. The u502d directory's
        // second index and that directory's only index therefore point at one clip.
        entries.put("study/character/zh/u502d/pronunciation_01_w_u0113i.m4a", new DrawVoiceAsset("study/character/zh/u502d/pronunciation_01_w_u0113i.m4a", "https://voice-cdn.example/vod/0bcef4b45001834817988738159/Jr5yWasGV8IA.m4a", "5d77689d13620a4d5b8640fe545b3f0d", 9829L));
        // Repeats the 10021-byte URL and checksum from the entry under u4f84 near the top. A
        // change to that download must be mirrored here to keep the two records the same.
        entries.put("study/character/zh/u503c/pronunciation_00_zh_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u503c/pronunciation_00_zh_u00ed.m4a", "https://voice-cdn.example/vod/60a27bbe5001834818510786503/FbDgnvXxHMkA.m4a", "ac29230a2155215394152b22da3dc338", 10021L));
        entries.put("study/character/zh/u503e/pronunciation_00_q_u012bng.m4a", new DrawVoiceAsset("study/character/zh/u503e/pronunciation_00_q_u012bng.m4a", "https://voice-cdn.example/vod/d3365b335001834818454858985/aynadRyuwIMA.m4a", "a4cfbf1c1f7cdc4d63c332dbe4fbfd2d", 10083L));
        entries.put("study/character/zh/u5047/pronunciation_00_ji_u01ce.m4a", new DrawVoiceAsset("study/character/zh/u5047/pronunciation_00_ji_u01ce.m4a", "https://voice-cdn.example/vod/523558575001834818510123709/flNQrSG4eY8A.m4a", "834b1886d42fc146bb0df643af7b98e7", 10147L));
        entries.put("study/character/zh/u5047/pronunciation_01_ji_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u5047/pronunciation_01_ji_u00e0.m4a", "https://voice-cdn.example/vod/522450fd5001834818510115579/ev4RifgWOrAA.m4a", "64479e07668e81e19949467202d5282f", 10232L));
        entries.put("study/character/zh/u504e/pronunciation_00_w_u0113i.m4a", new DrawVoiceAsset("study/character/zh/u504e/pronunciation_00_w_u0113i.m4a", "https://voice-cdn.example/vod/0bcef4b45001834817988738159/Jr5yWasGV8IA.m4a", "5d77689d13620a4d5b8640fe545b3f0d", 9829L));
        entries.put("study/character/zh/u504f/pronunciation_00_pi_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u504f/pronunciation_00_pi_u0101n.m4a", "https://voice-cdn.example/vod/d37f40725001834818454899736/AJgfuRbpDnAA.m4a", "11614d07d5a0b56d3ef01e4506adca28", 10622L));
        entries.put("study/character/zh/u505a/pronunciation_00_zu_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u505a/pronunciation_00_zu_u00f2.m4a", "https://voice-cdn.example/vod/2260f1655001834818455937522/ggWueXIrtUkA.m4a", "af43e900c026d59966a27a9904dd3e05", 10365L));
        entries.put("study/character/zh/u505c/pronunciation_00_t_u00edng.m4a", new DrawVoiceAsset("study/character/zh/u505c/pronunciation_00_t_u00edng.m4a", "https://voice-cdn.example/vod/6f7f56a65001834818456957322/V09NZNP24U0A.m4a", "0d46490c55b60edcafa52e5260e21e2a", 10821L));
        entries.put("study/character/zh/u5065/pronunciation_00_ji_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u5065/pronunciation_00_ji_u00e0n.m4a", "https://voice-cdn.example/vod/1b4c03755001834818455621102/xA6oZDwyHIoA.m4a", "86faa9651c6a6a3877e902b44e9eba4b", 10177L));
        // Another key with a double underscore after the index. A caller that builds paths by
        // joining an index and a non-empty spelling with a single underscore would not find this
        // entry.
        entries.put("study/character/zh/u5076/pronunciation_00__u01d2u.m4a", new DrawVoiceAsset("study/character/zh/u5076/pronunciation_00__u01d2u.m4a", "https://voice-cdn.example/vod/0d847ada5001834818455053333/zrywzaIQK7IA.m4a", "48fb556576e47ce31edfa5f95f4c1ed4", 9265L));
        entries.put("study/character/zh/u5077/pronunciation_00_t_u014du.m4a", new DrawVoiceAsset("study/character/zh/u5077/pronunciation_00_t_u014du.m4a", "https://voice-cdn.example/vod/596a97fa5001834818510452914/UOQAEHOVhu4A.m4a", "3224d58aa1480574bbdf36e93b26a501", 10705L));
        // Carries the same 10120-byte download data as the _01 entry under u5018. The key is
        // unrelated, but the record describes the same remote file.
        entries.put("study/character/zh/u507f/pronunciation_00_ch_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u507f/pronunciation_00_ch_u00e1ng.m4a", "https://voice-cdn.example/vod/66500eaf5001834818456579709/6vatKc2de2QA.m4a", "6660dec57a3372a60f99c4bfaf6d5a5b", 10120L));
        entries.put("study/character/zh/u5085/pronunciation_00_f_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u5085/pronunciation_00_f_u00f9.m4a", "https://voice-cdn.example/vod/d52e46445001834818454903817/9T1SW7k4y7IA.m4a", "c1b48cbe8261801af6a902c75c62e730", 11118L));
        entries.put("study/character/zh/u508d/pronunciation_00_b_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u508d/pronunciation_00_b_u00e0ng.m4a", "https://voice-cdn.example/vod/6f8d90225001834818456960135/i3Bqm6FuTiYA.m4a", "6f34b36056e9fd761f3ca6e6162fad4d", 9775L));
        entries.put("study/character/zh/u50a8/pronunciation_00_ch_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u50a8/pronunciation_00_ch_u01d4.m4a", "https://voice-cdn.example/vod/0bcef04a5001834817988738041/kozA5UKwUNEA.m4a", "2cca0790b37a68c64a1923f19d5000df", 22601L));
        entries.put("study/character/zh/u50ac/pronunciation_00_cu_u012b.m4a", new DrawVoiceAsset("study/character/zh/u50ac/pronunciation_00_cu_u012b.m4a", "https://voice-cdn.example/vod/b34770e45001834818457574090/GdHYakEc1boA.m4a", "838f1397fe2c6ca949ed3d9a42723b9d", 22574L));
        entries.put("study/character/zh/u50b2/pronunciation_00__u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u50b2/pronunciation_00__u00e0o.m4a", "https://voice-cdn.example/vod/22cac6cc5001834818455992546/rqdAimMe7U4A.m4a", "b95a96a1b310fc61515a5abe3c0e1825", 10090L));
        entries.put("study/character/zh/u50bb/pronunciation_00_sh_u01ce.m4a", new DrawVoiceAsset("study/character/zh/u50bb/pronunciation_00_sh_u01ce.m4a", "https://voice-cdn.example/vod/5ef589c45001834818456228617/OIid7QyFfyAA.m4a", "4823fdcd15d5a9245059756abe1b12f6", 10995L));
        entries.put("study/character/zh/u50cf/pronunciation_00_xi_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u50cf/pronunciation_00_xi_u00e0ng.m4a", "https://voice-cdn.example/vod/5969fada5001834818510451537/RmQAHzzM0FsA.m4a", "0f3b9aee10cadc72ec01fdebb9af6a0c", 11019L));
        entries.put("study/character/zh/u50f5/pronunciation_00_ji_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u50f5/pronunciation_00_ji_u0101ng.m4a", "https://voice-cdn.example/vod/aa03eb415001834818457182740/REWSP7gpECAA.m4a", "ba17c51e027a8b84dc6ce6369ba77080", 9938L));
        entries.put("study/character/zh/u50fb/pronunciation_00_p_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u50fb/pronunciation_00_p_u00ec.m4a", "https://voice-cdn.example/vod/5225fa3e5001834818510118667/ym1amlAzmMoA.m4a", "e97a236b86a06c7a3c77f447b88e6c9b", 11195L));
        entries.put("study/character/zh/u513f/pronunciation_00__u00e9r.m4a", new DrawVoiceAsset("study/character/zh/u513f/pronunciation_00__u00e9r.m4a", "https://voice-cdn.example/vod/665d1a425001834818456580029/u8MaEMtuuREA.m4a", "03c3081f9c5a55030db54afb816f5112", 9699L));
        entries.put("study/character/zh/u5141/pronunciation_00_y_u01d4n.m4a", new DrawVoiceAsset("study/character/zh/u5141/pronunciation_00_y_u01d4n.m4a", "https://voice-cdn.example/vod/c56933fd5001834818454280353/7acVg2ynzAYA.m4a", "35c4d0e0bb042a3a17a10e26d198b78c", 22865L));
        // Size 22454 is the smallest value in the larger size group; the other large clips run up
        // to 23052. The two groups do not overlap: nothing in the table lies between 11358 and
        // 22454.
        entries.put("study/character/zh/u5143/pronunciation_00_yu_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u5143/pronunciation_00_yu_u00e1n.m4a", "https://voice-cdn.example/vod/226f22845001834818455940149/1Y5a77BbDvgA.m4a", "78b8366036cf52fd96dd2460d3fa7522", 22454L));
        entries.put("study/character/zh/u5144/pronunciation_00_xi_u014dng.m4a", new DrawVoiceAsset("study/character/zh/u5144/pronunciation_00_xi_u014dng.m4a", "https://voice-cdn.example/vod/5caf1ae15001834818456132179/mYiIiykVKrQA.m4a", "38be28351e0e09d3efd57c321dab70a2", 10886L));
        entries.put("study/character/zh/u5145/pronunciation_00_ch_u014dng.m4a", new DrawVoiceAsset("study/character/zh/u5145/pronunciation_00_ch_u014dng.m4a", "https://voice-cdn.example/vod/9d5bc5ff5001834818511098390/jRQFTNAI7ugA.m4a", "66396f1c4c4bd4612b547d66913ea9ec", 10552L));
        entries.put("study/character/zh/u5146/pronunciation_00_zh_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u5146/pronunciation_00_zh_u00e0o.m4a", "https://voice-cdn.example/vod/22838f2d5001834818455954990/QeHtA4YdEbMA.m4a", "a805edc7b882e2e829913370085c3a89", 22689L));
        entries.put("study/character/zh/u5148/pronunciation_00_xi_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u5148/pronunciation_00_xi_u0101n.m4a", "https://voice-cdn.example/vod/16da36cb5001834818455455389/u9NQF6bN918A.m4a", "06af88133a4742268e106e329d68da34", 11039L));
        entries.put("study/character/zh/u5149/pronunciation_00_gu_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u5149/pronunciation_00_gu_u0101ng.m4a", "https://voice-cdn.example/vod/6d2a2ea85001834818456857370/LPPq159gHQcA.m4a", "08a63b3d6d1bf960fbc4d53802c28a3d", 10024L));
        entries.put("study/character/zh/u514b/pronunciation_00_k_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u514b/pronunciation_00_k_u00e8.m4a", "https://voice-cdn.example/vod/6d39162f5001834818456861958/0e1ahAIzzxsA.m4a", "954a364765a16640e93c6d9a4332df36", 10491L));
        entries.put("study/character/zh/u514d/pronunciation_00_mi_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u514d/pronunciation_00_mi_u01cen.m4a", "https://voice-cdn.example/vod/6a77d19f5001834818456702453/Xe6pS1pD92kA.m4a", "6897e8ee618d75bd6a49c6d475a53cc4", 9886L));
        entries.put("study/character/zh/u5154/pronunciation_00_t_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u5154/pronunciation_00_t_u00f9.m4a", "https://voice-cdn.example/vod/60a418825001834818510789315/6NTtGZzkAm4A.m4a", "58202b7c08bbd9f4816f8efbf717a04c", 10842L));
        entries.put("study/character/zh/u515a/pronunciation_00_d_u01ceng.m4a", new DrawVoiceAsset("study/character/zh/u515a/pronunciation_00_d_u01ceng.m4a", "https://voice-cdn.example/vod/6d29af335001834818456856688/Ccj8PqpAr38A.m4a", "342e542ebb5522730226b7bfc84d4491", 9683L));
        entries.put("study/character/zh/u515c/pronunciation_00_d_u014du.m4a", new DrawVoiceAsset("study/character/zh/u515c/pronunciation_00_d_u014du.m4a", "https://voice-cdn.example/vod/16d7f8215001834818455451059/cALmmV1JgLgA.m4a", "8d97f5af8bb65b1418359760b0f6229f", 9753L));
        entries.put("study/character/zh/u5165/pronunciation_00_r_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u5165/pronunciation_00_r_u00f9.m4a", "https://voice-cdn.example/vod/0bcd68d05001834817988735734/3EAOy7noCesA.m4a", "9a356890641408c3f56e50bbe3453589", 10260L));
        entries.put("study/character/zh/u5168/pronunciation_00_qu_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u5168/pronunciation_00_qu_u00e1n.m4a", "https://voice-cdn.example/vod/16d808795001834818455451402/VV6YqbpsfBMA.m4a", "3995d4c2f21d92c40d74426aa86c9742", 10491L));
        entries.put("study/character/zh/u516b/pronunciation_00_b_u0101.m4a", new DrawVoiceAsset("study/character/zh/u516b/pronunciation_00_b_u0101.m4a", "https://voice-cdn.example/vod/6d2a330c5001834818456857482/CxerNTZuJcwA.m4a", "705d3e9d7fc69bd3a59138893d06f10d", 10332L));
        // The only entry under u516c, and a third key backed by the 9598-byte file also used under
        // u4f9b and u5171.
        entries.put("study/character/zh/u516c/pronunciation_00_g_u014dng.m4a", new DrawVoiceAsset("study/character/zh/u516c/pronunciation_00_g_u014dng.m4a", "https://voice-cdn.example/vod/2281dc655001834818455951625/oupGwRfadzoA.m4a", "7715f1df3211959e8ee9dbe0271cd803", 9598L));
        entries.put("study/character/zh/u516d/pronunciation_00_li_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u516d/pronunciation_00_li_u00f9.m4a", "https://voice-cdn.example/vod/68c836025001834818456697101/knZf68Axf6AA.m4a", "0aca9cb47d25fe307ac6cc6c9f1bc971", 22676L));
        entries.put("study/character/zh/u516d/pronunciation_01_l_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u516d/pronunciation_01_l_u00f9.m4a", "https://voice-cdn.example/vod/09c088eb5001834817988675150/lI3vNe9QcqcA.m4a", "5d83cd4ce05b8e61036e8f8f075cb3ed", 9659L));
        entries.put("study/character/zh/u5170/pronunciation_00_l_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u5170/pronunciation_00_l_u00e1n.m4a", "https://voice-cdn.example/vod/596a7a175001834818510452209/KawrIUcgNiQA.m4a", "2e01c582b383a8338178b61d1d69f892", 9484L));
        // Under u5171, index _00 points at the 9691-byte file that is index _01 under u4f9b, and
        // the next line's _01 points at that directory's _00 file. The two directories order the
        // same pair of files in opposite index order, so nothing here ties an index number to a
        // particular file.
        entries.put("study/character/zh/u5171/pronunciation_00_g_u00f2ng.m4a", new DrawVoiceAsset("study/character/zh/u5171/pronunciation_00_g_u00f2ng.m4a", "https://voice-cdn.example/vod/b2c852495001834818457503679/H8Q6rGPAmeAA.m4a", "8a927653336da0b76d55acc510d72197", 9691L));
        entries.put("study/character/zh/u5171/pronunciation_01_g_u014dng.m4a", new DrawVoiceAsset("study/character/zh/u5171/pronunciation_01_g_u014dng.m4a", "https://voice-cdn.example/vod/2281dc655001834818455951625/oupGwRfadzoA.m4a", "7715f1df3211959e8ee9dbe0271cd803", 9598L));
        entries.put("study/character/zh/u5173/pronunciation_00_gu_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u5173/pronunciation_00_gu_u0101n.m4a", "https://voice-cdn.example/vod/596a7a935001834818510452241/4O5QJ7FuNJsA.m4a", "a692c9244007ad612452e207fe4814f9", 10303L));
        entries.put("study/character/zh/u5174/pronunciation_00_x_u012bng.m4a", new DrawVoiceAsset("study/character/zh/u5174/pronunciation_00_x_u012bng.m4a", "https://voice-cdn.example/vod/ac00d2e65001834818457236907/lLo2lEnIcmkA.m4a", "3160b2a6f6bc86cd301767a6637362bf", 10905L));
        entries.put("study/character/zh/u5174/pronunciation_01_x_u00ecng.m4a", new DrawVoiceAsset("study/character/zh/u5174/pronunciation_01_x_u00ecng.m4a", "https://voice-cdn.example/vod/5ab59e645001834818456084725/gm7Rc17dcZYA.m4a", "2c2a5a5b466ec3e2221c0e0586208caf", 22631L));
        // Size 23052 is the largest value in this table. Its URL carries a different numeric run
        // from most others, but it is stored and returned as given, like every other string here.
        entries.put("study/character/zh/u5175/pronunciation_00_b_u012bng.m4a", new DrawVoiceAsset("study/character/zh/u5175/pronunciation_00_b_u012bng.m4a", "https://voice-cdn.example/vod/a22d50b95001834818022803438/jTXOx1JlbncA.m4a", "517c8595a64dd2ac13fc288568eb274f", 23052L));
        entries.put("study/character/zh/u5176/pronunciation_00_q_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u5176/pronunciation_00_q_u00ed.m4a", "https://voice-cdn.example/vod/5cb0d0c05001834818456135553/7oypq7IzbXMA.m4a", "36de00a970163a8701583c3dd8569730", 10453L));
        entries.put("study/character/zh/u5176/pronunciation_01_j_u012b.m4a", new DrawVoiceAsset("study/character/zh/u5176/pronunciation_01_j_u012b.m4a", "https://voice-cdn.example/vod/226f33c65001834818455940565/iUXn9MUWzC0A.m4a", "26177585a584953d35aff121e1389c12", 10051L));
        // The last put. Once it returns, the map holds these records alongside whatever it held
        // before. No URL, checksum or size is validated at this point; the values are stored
        // exactly as written, and any check against downloaded bytes happens wherever the records
        // are read.
        entries.put("study/character/zh/u5177/pronunciation_00_j_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u5177/pronunciation_00_j_u00f9.m4a", "https://voice-cdn.example/vod/ac11476d5001834818457243997/zBA8922RD50A.m4a", "4bb3c51c47e87b580058ee4edf115f07", 10097L));
    }
}
