/*
 * Fills a map supplied by the caller with one hundred fixed audio-clip entries for study cards.
 * There is a Chinese clip and an English clip for each of fifty words, listed alphabetically from
 * birch to bookshop. The class keeps no state: its private constructor blocks instances, and the
 * one static method writes directly into the map it is given, so the caller owns the map and
 * chooses when to fill it. Each key is a path of the form study/<word>/label/<language>.m4a, and
 * that same path is passed again as the first argument of the DrawVoiceAsset stored under it.
 * Several word variants carry exactly the same English clip data as their base word.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/** 学习卡片标签语音（中文/英文），按资源路径登记。 */
final class StudyVoiceCatalog2 {
    /**
     * Private and empty, so no instance can be made from outside the class. All use goes through
     * the static method below, which needs no instance.
     */
    private StudyVoiceCatalog2() {}

    /**
     * Adds entries to m and returns nothing, so the caller sees the result only through the map it
     * passed in. A null m fails with a NullPointerException on the first put. A map that rejects
     * put, such as one from Map.of, throws on that same first call. Map.put replaces any earlier
     * value, so keys already in m are overwritten by the assets built here, and the previous
     * values that put returns are discarded. There is no try block, so if a put throws partway
     * through, the entries added before it stay in m. The method adds no locking, so any thread
     * safety comes from the map the caller passes.
     */
    static void registerClips(Map<String, DrawVoiceAsset> m) {
        // Every line follows one pattern. The key and the first DrawVoiceAsset argument are the
        // identical path, followed by a remote address, a 32-character hex string and a long.
        // Nothing here checks that the key matches the first argument, so when editing, change
        // both together. Each word has exactly two lines, chinese first and english second.
        m.put("study/birch/label/chinese.m4a", new DrawVoiceAsset("study/birch/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/36bece045001834818428362853/ZhVBX9ret1kA.m4a", "777b1947e2149a0ed4c11a455fc9571c", 11646L));
        m.put("study/birch/label/english.m4a", new DrawVoiceAsset("study/birch/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bb7d64c75001834818488146319/L8t7zutzCfUA.m4a", "5bc831097427764b8e0440e30bf2144d", 14040L));
        // All hundred keys in this method are distinct, so the order of the put calls does not
        // affect which asset ends up under a key. The order would only be visible if the caller's
        // map keeps insertion order, as LinkedHashMap does; a HashMap gives no order at all.
        m.put("study/bird/label/chinese.m4a", new DrawVoiceAsset("study/bird/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/b90193455001834818430289646/JCtaU7U1GXoA.m4a", "33352914063180fb9f71920c33509d3c", 8564L));
        m.put("study/bird/label/english.m4a", new DrawVoiceAsset("study/bird/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/54c819b55001834818432311318/HEFBG7z736MA.m4a", "a5529e7d5fdc1a2f12668d8e85e4b2be", 12824L));
        // Words sort by plain string comparison, so bird_nest comes before birdcage because the
        // underscore sorts ahead of the letter c. Keeping this order when adding words puts a
        // repeated word right next to its first copy. A repeated key would otherwise silently
        // replace the earlier entry, because put overwrites without warning.
        m.put("study/bird_nest/label/chinese.m4a", new DrawVoiceAsset("study/bird_nest/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a91f168c5001834818433666696/exaLNfLYHasA.m4a", "9b33e425b0d2552753676dcfd8dca234", 10413L));
        m.put("study/bird_nest/label/english.m4a", new DrawVoiceAsset("study/bird_nest/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bd72cbdc5001834818430454229/AeoyvWDx1mUA.m4a", "774d467dbea0e0ca94809dfa35733a7c", 18168L));
        // A word ending in _m reuses the English clip of the word without the suffix but has a
        // Chinese clip of its own. Here the Chinese line carries values different from bird_nest
        // chinese. The English line below passes the same address, hex string and 18168L as
        // bird_nest english.
        m.put("study/bird_nest_m/label/chinese.m4a", new DrawVoiceAsset("study/bird_nest_m/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/081989a25001834818431357349/SjpKJHKZFcIA.m4a", "27d9e9d7eb355e4b5d0f5bf1b9f35c8f", 11538L));
        // This builds a separate DrawVoiceAsset even though every argument after the path equals
        // those on bird_nest english. Nothing in the code links the two lines, so changing the
        // shared clip means editing both.
        m.put("study/bird_nest_m/label/english.m4a", new DrawVoiceAsset("study/bird_nest_m/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bd72cbdc5001834818430454229/AeoyvWDx1mUA.m4a", "774d467dbea0e0ca94809dfa35733a7c", 18168L));
        m.put("study/birdcage/label/chinese.m4a", new DrawVoiceAsset("study/birdcage/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/3df491075001834818428692823/Unb0pGfTl50A.m4a", "c22c1cf4aeb4a7dee70017018fa962f9", 10258L));
        m.put("study/birdcage/label/english.m4a", new DrawVoiceAsset("study/birdcage/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/0952eda75001834817988613514/wkTAUqpBVe4A.m4a", "c76b8e75180e8cf220491d66e0d35d85", 19233L));
        // birthday and birthday_cake are separate words with separate clips in both languages.
        // Keys are compared as whole strings, so a shared prefix links nothing, and a lookup for
        // one never returns the other.
        m.put("study/birthday/label/chinese.m4a", new DrawVoiceAsset("study/birthday/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/081a16a75001834818431358398/DqGEbmOuptIA.m4a", "28e12b2b98c0bb47b15937202947549c", 11367L));
        m.put("study/birthday/label/english.m4a", new DrawVoiceAsset("study/birthday/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/0c8d1e015001834818431526908/xcriER7qRQYA.m4a", "ae34ec6303ec19f96dbe05d7ec22917b", 15433L));
        m.put("study/birthday_cake/label/chinese.m4a", new DrawVoiceAsset("study/birthday_cake/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/b308c07a5001834819012513909/kMMwkbyXio8A.m4a", "9387d83be6c4d66933e4babe6c3f6080", 23398L));
        m.put("study/birthday_cake/label/english.m4a", new DrawVoiceAsset("study/birthday_cake/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/be9790a35001834818953245552/0AkaZUd0Rc8A.m4a", "f3d08f241001274419c8425dbd6ce5e2", 20156L));
        m.put("study/biscuit/label/chinese.m4a", new DrawVoiceAsset("study/biscuit/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/d429324c5001834817675437954/BTkXfHI49QMA.m4a", "9341ace7a4de5c53a29f34557448748f", 10938L));
        m.put("study/biscuit/label/english.m4a", new DrawVoiceAsset("study/biscuit/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bf7fb0be5001834818430514963/L4KWiKro3aYA.m4a", "aeb1deb6bfee7d5cf5cd02885b571a37", 15883L));
        // bit, bite and bitterly_cold follow the same pattern. Each of their six lines has its own
        // address, hex string and long, with no data shared between them.
        m.put("study/bit/label/chinese.m4a", new DrawVoiceAsset("study/bit/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/b900651b5001834818430287134/PSPWB21tu1MA.m4a", "09b0437154127ebce05ff608220c1731", 10976L));
        m.put("study/bit/label/english.m4a", new DrawVoiceAsset("study/bit/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a22dccb45001834818022804081/dJedPbogho8A.m4a", "a85c77ca72311a2aeea76eb3cf343796", 10704L));
        m.put("study/bite/label/chinese.m4a", new DrawVoiceAsset("study/bite/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/8393af9c5001834818429340425/U4zu8l52veMA.m4a", "bfc72b4a617cf4dc4c39b75866adf8d2", 10643L));
        m.put("study/bite/label/english.m4a", new DrawVoiceAsset("study/bite/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bb7ce60c5001834818488145685/8e9TymzmQeQA.m4a", "ea0a2a9524e7d7264163dbbd46def159", 13298L));
        // A multi-word entry joins its words with an underscore in the key, the path and the first
        // argument alike. A lookup must use this exact spelling; a key written with a space or a
        // hyphen would find nothing in the map.
        m.put("study/bitterly_cold/label/chinese.m4a", new DrawVoiceAsset("study/bitterly_cold/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/780c7bc55001834818487573620/UwbsvROJPAkA.m4a", "93c95057f6f6281034aa972ed0faabab", 10717L));
        m.put("study/bitterly_cold/label/english.m4a", new DrawVoiceAsset("study/bitterly_cold/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a91f1a265001834818433666744/i5EybugW35EA.m4a", "2921a624e4de9c1a547871a0aa749afd", 20547L));
        m.put("study/black/label/chinese.m4a", new DrawVoiceAsset("study/black/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/8ced41655001834818429749412/5jGaA8ApvZsA.m4a", "6e3b81fb9a13aae8b2d2b9ab5a941b0b", 11693L));
        m.put("study/black/label/english.m4a", new DrawVoiceAsset("study/black/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/52e1bf215001834818432275591/1lKXzOQ2TD0A.m4a", "324ae00897e2a3cc8c7a0c24d1763fbb", 13289L));
        m.put("study/blackboard/label/chinese.m4a", new DrawVoiceAsset("study/blackboard/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/cfc7cfd05001834817675278982/ogXdf54L1FsA.m4a", "243c4b9f177e48d2985a1282e1d9ebf9", 10972L));
        m.put("study/blackboard/label/english.m4a", new DrawVoiceAsset("study/blackboard/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/5f04e6ad5001834817568639077/y7ag7oN9ArsA.m4a", "06e4e98daa0db2916e4c20f28b9c7cb1", 17871L));
        m.put("study/blade/label/chinese.m4a", new DrawVoiceAsset("study/blade/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/54ca43bb5001834818432315194/HPWWrZGH52sA.m4a", "6765ef7440ce2265d4e94d19d5feb596", 10748L));
        m.put("study/blade/label/english.m4a", new DrawVoiceAsset("study/blade/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/54ca46f05001834818432315210/FgWKpfj7jz8A.m4a", "54fd2c8ffe7f4033707f7fddc357a52c", 14399L));
        m.put("study/blanket/label/chinese.m4a", new DrawVoiceAsset("study/blanket/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bd72d0bc5001834818430454373/27TzpbyOTq4A.m4a", "799c57ad14aa3b507e6e7c29077cd9dc", 10590L));
        m.put("study/blanket/label/english.m4a", new DrawVoiceAsset("study/blanket/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a22cc4125001834818022802414/TwAPTNAEywAA.m4a", "6c889de3e10a426f0f78d0be1dbb79da", 16455L));
        m.put("study/blessing/label/chinese.m4a", new DrawVoiceAsset("study/blessing/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/b91059645001834818430293479/LD7SV55C5V4A.m4a", "27a1eb8e46eb481178d4160ca37dda53", 11685L));
        m.put("study/blessing/label/english.m4a", new DrawVoiceAsset("study/blessing/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/081905fc5001834818431356560/3ft7AChm0c4A.m4a", "c3a5bcee269d1d8a1b1b6712c8a4c3a7", 16159L));
        m.put("study/blimp/label/chinese.m4a", new DrawVoiceAsset("study/blimp/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/ef2276575001834817251181515/5ZkCI7xy1uMA.m4a", "e4130ce159d7e01d35b88bd130940b17", 22958L));
        m.put("study/blimp/label/english.m4a", new DrawVoiceAsset("study/blimp/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/018367045001834817251941884/AZMth9vmKqkA.m4a", "b12012d5b2080eab15c0b442dff1c063", 12370L));
        // blind_person and blind_person_m follow the _m rule. The Chinese lines for the two
        // differ, while their English lines match apart from the path.
        m.put("study/blind_person/label/chinese.m4a", new DrawVoiceAsset("study/blind_person/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/b9019b435001834818430289806/xIWmq2RQ76sA.m4a", "ac83d1594ddaa1b2673cff2eb285ced5", 10517L));
        m.put("study/blind_person/label/english.m4a", new DrawVoiceAsset("study/blind_person/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/780c892f5001834818487573972/1ZYmCQdyKe0A.m4a", "8a0c501d83ce811e2bac438730fbf834", 20605L));
        m.put("study/blind_person_m/label/chinese.m4a", new DrawVoiceAsset("study/blind_person_m/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/609585dd5001834818432830266/pxb0f9WbSXQA.m4a", "f81d2df1d2b3a7bfe962d23857834576", 11471L));
        // Repeats blind_person english in everything except the key and first argument: the same
        // address, the same hex string and the same 20605L.
        m.put("study/blind_person_m/label/english.m4a", new DrawVoiceAsset("study/blind_person_m/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/780c892f5001834818487573972/1ZYmCQdyKe0A.m4a", "8a0c501d83ce811e2bac438730fbf834", 20605L));
        m.put("study/blink/label/chinese.m4a", new DrawVoiceAsset("study/blink/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/8395ea435001834818429344671/R3sdoN5D2L4A.m4a", "680f4b0cf049b89cc47deb289d74a123", 11818L));
        m.put("study/blink/label/english.m4a", new DrawVoiceAsset("study/blink/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/608750a65001834818432827557/L8elRMWSvaYA.m4a", "e6b21f8bae6a24700484fa60d7b261dd", 13354L));
        // The block group shows the widest sharing in this listing: one English recording stands
        // behind three keys.
        m.put("study/block/label/chinese.m4a", new DrawVoiceAsset("study/block/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/630f809f5001834818432951723/itgq8IJLhLkA.m4a", "dfa25e1f2c71613a1e26ead7e2cf9992", 23394L));
        m.put("study/block/label/english.m4a", new DrawVoiceAsset("study/block/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/8ac9fb435001834818429671335/qfVPLgAHKJ8A.m4a", "8ace9606698bf39a9b82efaf89964c5d", 12567L));
        // block has two suffixed variants, block_m and block_mm. Each has its own Chinese clip.
        // Both of their English lines repeat block english, so three English keys hold assets
        // built from the same address, hex string and 12567L.
        m.put("study/block_m/label/chinese.m4a", new DrawVoiceAsset("study/block_m/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/52e1c2a45001834818432275639/TlgQgFqljjwA.m4a", "2bd8ac06e1fc5e526c66519fa4ff594d", 11255L));
        m.put("study/block_m/label/english.m4a", new DrawVoiceAsset("study/block_m/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/8ac9fb435001834818429671335/qfVPLgAHKJ8A.m4a", "8ace9606698bf39a9b82efaf89964c5d", 12567L));
        m.put("study/block_mm/label/chinese.m4a", new DrawVoiceAsset("study/block_mm/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bd72d4185001834818430454405/8GLVhg8xjA8A.m4a", "452df80e821398c812627451780c3639", 11486L));
        // Same arguments as the English lines for block and block_m. Replacing that recording
        // means editing all three lines to keep them equal.
        m.put("study/block_mm/label/english.m4a", new DrawVoiceAsset("study/block_mm/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/8ac9fb435001834818429671335/qfVPLgAHKJ8A.m4a", "8ace9606698bf39a9b82efaf89964c5d", 12567L));
        m.put("study/blond/label/chinese.m4a", new DrawVoiceAsset("study/blond/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bb7cf1c75001834818488145905/WnAoR5DBDGAA.m4a", "293e3272d1ff8a2fd5a153eec139fd96", 12633L));
        m.put("study/blond/label/english.m4a", new DrawVoiceAsset("study/blond/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a91f1a465001834818433666753/xlcwxk1sQaUA.m4a", "0d79dede799f58b137eb5d973effecf8", 14905L));
        // Here the sharing runs the other way and involves no suffix. blonde chinese repeats blond
        // chinese exactly: the same address, hex string and 12633L. blonde english has its own
        // values, and its 15647L differs from the 14905L on blond english.
        m.put("study/blonde/label/chinese.m4a", new DrawVoiceAsset("study/blonde/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bb7cf1c75001834818488145905/WnAoR5DBDGAA.m4a", "293e3272d1ff8a2fd5a153eec139fd96", 12633L));
        m.put("study/blonde/label/english.m4a", new DrawVoiceAsset("study/blonde/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a91f1a6d5001834818433666769/yxdAz8uib0YA.m4a", "658c1e79b668fff98ba6db6d8370225f", 15647L));
        m.put("study/blood/label/chinese.m4a", new DrawVoiceAsset("study/blood/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bfede50f5001834818430577899/6T54wZfwDu8A.m4a", "af31a1da656594106b67b0d5853a0140", 11662L));
        m.put("study/blood/label/english.m4a", new DrawVoiceAsset("study/blood/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/780cf29f5001834818487574100/AMUl63bqpGcA.m4a", "ba870406776391d4b9b6f1f69b1d167b", 12358L));
        m.put("study/bloom/label/chinese.m4a", new DrawVoiceAsset("study/bloom/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/577a844a5001834818432466598/BeuNAyin1aMA.m4a", "afc901bf88bf2a10d4da735e823fb46d", 23048L));
        m.put("study/bloom/label/english.m4a", new DrawVoiceAsset("study/bloom/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/15cf0f825001834818431915655/356AVOmYYUoA.m4a", "b418561f653c8c18f5d373cf08a7520c", 13253L));
        // bloom_m keeps the _m pattern. It has a Chinese clip of its own and an English line
        // identical to bloom english apart from the path, both ending in 13253L.
        m.put("study/bloom_m/label/chinese.m4a", new DrawVoiceAsset("study/bloom_m/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/03815e485001834818431167698/qqIzLTr3tHEA.m4a", "0d1307d41c90d916c6bf783d455111de", 11020L));
        m.put("study/bloom_m/label/english.m4a", new DrawVoiceAsset("study/bloom_m/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/15cf0f825001834818431915655/356AVOmYYUoA.m4a", "b418561f653c8c18f5d373cf08a7520c", 13253L));
        m.put("study/blouse/label/chinese.m4a", new DrawVoiceAsset("study/blouse/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a22cd1e25001834818022802799/3TKs4a41BRYA.m4a", "672aa56974a96663a13fbb00036a9379", 13297L));
        m.put("study/blouse/label/english.m4a", new DrawVoiceAsset("study/blouse/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/0829749c5001834818431363427/qeOpuNzoltMA.m4a", "f266a9bf041b68a49fe8d09207631432", 16113L));
        m.put("study/blow/label/chinese.m4a", new DrawVoiceAsset("study/blow/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bf7f23d65001834818430513920/9mWQDsflP5sA.m4a", "264fbd21e2b9568a1708db09414b729d", 11698L));
        m.put("study/blow/label/english.m4a", new DrawVoiceAsset("study/blow/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bf7d7f5d5001834818430510975/ov9sCp4iAxoA.m4a", "08c55d209997393970441a0b696a3f06", 12581L));
        // blow_gently is a separate word from blow, with distinct clips in both languages. It
        // shares nothing with blow even though the listing places the two side by side.
        m.put("study/blow_gently/label/chinese.m4a", new DrawVoiceAsset("study/blow_gently/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/b901a04a5001834818430289966/JWpwd5PhVcYA.m4a", "b5bdbda8c18187c57bf221e40b4b0156", 11936L));
        m.put("study/blow_gently/label/english.m4a", new DrawVoiceAsset("study/blow_gently/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bb7e0b735001834818488147978/S95hS3efJHEA.m4a", "9693bb8335244a37906413951fd55616", 20101L));
        m.put("study/blue/label/chinese.m4a", new DrawVoiceAsset("study/blue/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/1615c8885001834818431952588/4ssGgsOOUU0A.m4a", "eabd408b9c18900dd3cf1b14308184c7", 11494L));
        m.put("study/blue/label/english.m4a", new DrawVoiceAsset("study/blue/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/77fb85135001834818487565867/Fslcqg4lGNAA.m4a", "011871f791316a42ca040e7524dfa3b2", 11637L));
        // blue and blueberry each have their own pair of clips. blueberry sorts after blue because
        // blue is a prefix of it, and a shorter prefix always sorts first in string order.
        m.put("study/blueberry/label/chinese.m4a", new DrawVoiceAsset("study/blueberry/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/b280b0e65001834817250889345/oYZUMxxd2dcA.m4a", "d55219fa95f4b88d5efcfa51c9b6e419", 10718L));
        m.put("study/blueberry/label/english.m4a", new DrawVoiceAsset("study/blueberry/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/49e4d97c5001834817252750715/atCSuxR4Ka4A.m4a", "62233255d84784ab2a305570eee73799", 15799L));
        m.put("study/blush/label/chinese.m4a", new DrawVoiceAsset("study/blush/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/081a1ac85001834818431358489/1KC1hvI8sv0A.m4a", "3ea0a028cc6e9d3aa8dd00f71554db45", 22672L));
        m.put("study/blush/label/english.m4a", new DrawVoiceAsset("study/blush/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/0952ee0c5001834817988613546/eG189TSoGAgA.m4a", "426ca3e47f9bd4e430390ac8c826b6d7", 12954L));
        m.put("study/board/label/chinese.m4a", new DrawVoiceAsset("study/board/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/0819921c5001834818431357541/vx170xUv8GEA.m4a", "2c984b339dcabbe3fb8af40374175ca8", 11276L));
        m.put("study/board/label/english.m4a", new DrawVoiceAsset("study/board/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/09b022bc5001834817988668489/rjI7SCz1jVEA.m4a", "0849093bef1c5e1a01b9b7cfa1e4b565", 14071L));
        // board, board_game, boat and boating each carry four distinct value sets. Only the
        // suffixed _m and _mm words and the blond and blonde pair share values in this listing.
        m.put("study/board_game/label/chinese.m4a", new DrawVoiceAsset("study/board_game/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bd1a07395001834818430407606/h1JrfqfSQ0oA.m4a", "c2d377d0997bef54e6dfb91d8b4f1ddf", 11450L));
        m.put("study/board_game/label/english.m4a", new DrawVoiceAsset("study/board_game/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/f36a2b865001834818434517298/JRTp85fnmMQA.m4a", "439f353c36bfaf2d9dd7049363159da6", 17835L));
        m.put("study/boat/label/chinese.m4a", new DrawVoiceAsset("study/boat/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/eccd41db5001834817251081286/39WWn4LrA3oA.m4a", "287ca351bf05b2d2bb8abe3c9543c8e2", 11792L));
        m.put("study/boat/label/english.m4a", new DrawVoiceAsset("study/boat/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/b28f90a85001834817250893784/nhJYzfV8kU4A.m4a", "a530bba135b424de4bf94ae4532fa983", 11612L));
        m.put("study/boating/label/chinese.m4a", new DrawVoiceAsset("study/boating/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a43bb9605001834818433431577/6RY8ffK9AVUA.m4a", "3ad9b42aee163b4e541973720b6072c3", 11775L));
        m.put("study/boating/label/english.m4a", new DrawVoiceAsset("study/boating/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/0c8e33275001834818431528858/H60atCAL5rkA.m4a", "07e358513bcf89cd973721abb7c1f630", 13717L));
        // The body group has the same shape as block: body, body_m and body_mm each have their own
        // Chinese clip. Their English lines all point at one recording.
        m.put("study/body/label/chinese.m4a", new DrawVoiceAsset("study/body/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/67968ae25001834816042396368/ra1rLchncAAA.m4a", "9644cec81599ef330b8e2bf93bb3eff2", 23092L));
        m.put("study/body/label/english.m4a", new DrawVoiceAsset("study/body/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/261732bd5001834816058555413/wKHu6OxQmOgA.m4a", "4c1f920f8bdc3d3865d869c76e6956dc", 12864L));
        // body_m english below repeats body english, including 12864L. body_mm english repeats it
        // too, so a lookup of any of the three English keys yields assets built from equal
        // arguments.
        m.put("study/body_m/label/chinese.m4a", new DrawVoiceAsset("study/body_m/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a91f1e8a5001834818433666856/paN3nbXASj4A.m4a", "07f1b133ddca9fe148bd910c17ca2926", 12350L));
        m.put("study/body_m/label/english.m4a", new DrawVoiceAsset("study/body_m/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/261732bd5001834816058555413/wKHu6OxQmOgA.m4a", "4c1f920f8bdc3d3865d869c76e6956dc", 12864L));
        m.put("study/body_mm/label/chinese.m4a", new DrawVoiceAsset("study/body_mm/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bfee4e7f5001834818430578027/Cyjxh388sIsA.m4a", "9198b6a875e1f6b2f4309cb2491c3cf7", 12678L));
        m.put("study/body_mm/label/english.m4a", new DrawVoiceAsset("study/body_mm/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/261732bd5001834816058555413/wKHu6OxQmOgA.m4a", "4c1f920f8bdc3d3865d869c76e6956dc", 12864L));
        m.put("study/boil/label/chinese.m4a", new DrawVoiceAsset("study/boil/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/6300b78d5001834818432947894/T1qPWLQkBQoA.m4a", "2b47c23b89d2a8188d0a1d8ddf5e10af", 11721L));
        m.put("study/boil/label/english.m4a", new DrawVoiceAsset("study/boil/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bf7f8ab45001834818430514080/g6DNAaRaaC4A.m4a", "59f3df4403d6c25b28d359d69742f648", 13776L));
        // boil_water follows boil in the listing because the underscore sorts ahead of every
        // letter. boil_water then comes before bok_choy, since i sorts ahead of k at the third
        // character.
        m.put("study/boil_water/label/chinese.m4a", new DrawVoiceAsset("study/boil_water/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/577a8c215001834818432466742/DLlFrz552JwA.m4a", "d0aa50a5b31840408bf0b4820fe4c726", 12468L));
        m.put("study/boil_water/label/english.m4a", new DrawVoiceAsset("study/boil_water/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/09b09df25001834817988669073/EGRgRLIyoqgA.m4a", "1b18dd193fe0428f83337e767976f62d", 20377L));
        m.put("study/bok_choy/label/chinese.m4a", new DrawVoiceAsset("study/bok_choy/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/d75dba3b5001834817705615207/8tr5jD81tBAA.m4a", "6baaa53c60e3e68f29398fc14b4f9d1f", 11273L));
        m.put("study/bok_choy/label/english.m4a", new DrawVoiceAsset("study/bok_choy/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/caf793435001834817675055490/q7MqMTA0950A.m4a", "36ccd347d373afda6295a8d1ccacb7f1", 16908L));
        // bone and bone_marrow are separate words with separate clips in both languages, and
        // neither shares data with the other.
        m.put("study/bone/label/chinese.m4a", new DrawVoiceAsset("study/bone/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/e29cc2615001834816118261579/zzAiAYKBOvgA.m4a", "db91536ab3b01f03103efa30b72bcf70", 23254L));
        m.put("study/bone/label/english.m4a", new DrawVoiceAsset("study/bone/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/6299b8cf5001834816120093304/vFiszNVP6kQA.m4a", "ca1179a5bebaec47b45cd3734fed5bd0", 13017L));
        m.put("study/bone_marrow/label/chinese.m4a", new DrawVoiceAsset("study/bone_marrow/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/0c8d1a1e5001834818431526833/jaGsBjAm9voA.m4a", "9dc0d15b0cbb6e2ab6125fdb0b580543", 22852L));
        m.put("study/bone_marrow/label/english.m4a", new DrawVoiceAsset("study/bone_marrow/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/0a495b7a5001834818431435029/tHFOvYfubk4A.m4a", "bb98eeea14a6c9736ad51321046cdce7", 17053L));
        // book, bookcase, books and bookshop are four separate keys in character order. books sits
        // between bookcase and bookshop because c sorts before s, and books is a prefix of
        // bookshop.
        m.put("study/book/label/chinese.m4a", new DrawVoiceAsset("study/book/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/1b965bea5001834817706299672/2v7a10ffmN8A.m4a", "8430e656a83e64b32b1e6b4615f29d40", 11911L));
        m.put("study/book/label/english.m4a", new DrawVoiceAsset("study/book/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/d4290c865001834817675437093/EXA9ubaBTlUA.m4a", "d9f1fe381dee6741bdffeb87d08dc4ae", 10756L));
        m.put("study/bookcase/label/chinese.m4a", new DrawVoiceAsset("study/bookcase/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/7f1f1e2b5001834818487885404/sKiAdpsGcXMA.m4a", "8fced8ef3ef411c26e38ecdb59cae238", 11713L));
        m.put("study/bookcase/label/english.m4a", new DrawVoiceAsset("study/bookcase/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bd72d91f5001834818430454565/qjiXO8axrYQA.m4a", "a2a335b6a418c9053edbd409444778f7", 17947L));
        m.put("study/books/label/chinese.m4a", new DrawVoiceAsset("study/books/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/0952ee4a5001834817988613562/KO5P2d9NiDQA.m4a", "4f44fd7201d20c3771967c28d559be13", 12370L));
        m.put("study/books/label/english.m4a", new DrawVoiceAsset("study/books/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bd28c0f25001834818430411163/rElLIUrfrekA.m4a", "a0bb71532ae7bf292b631f3a14ebe7c3", 13838L));
        // bookshop is the last word this method registers. After the final put, m holds these
        // hundred keys in addition to anything the caller had already put there under other keys.
        m.put("study/bookshop/label/chinese.m4a", new DrawVoiceAsset("study/bookshop/label/chinese.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/63107b995001834818432953022/wGqgYnzYHdAA.m4a", "e0ad3b6bf9bc5da02d0540b6d095b43c", 22915L));
        m.put("study/bookshop/label/english.m4a", new DrawVoiceAsset("study/bookshop/label/english.m4a", "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/c20b223f5001834818430644915/HAmPy97ZeWkA.m4a", "3ebb3700c1af2a22a22e2d4a41feff1b", 15545L));
    }
}
