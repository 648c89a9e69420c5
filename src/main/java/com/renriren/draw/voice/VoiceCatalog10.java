/*
 * Fills a map supplied by the caller with 100 DrawVoiceAsset entries for fifty study words, each
 * word having one chinese and one english label clip. The single static method writes straight
 * into that map and returns nothing, so the caller chooses the map type, how long it lives and how
 * it is shared between threads. Each key is the clip's asset path, and the same path is passed
 * again as the first constructor argument, followed by an https address, a 32-character hex string
 * and a long literal. Map.put replaces any value already stored under a key, so when several calls
 * write the same path into one map, the last of them decides its value.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Package-private and final, so only code in com.renriren.draw.voice can call populateVoices, and
 * the class cannot be subclassed. It holds no state; all it does is fill a map the caller owns.
 */
final class VoiceCatalog10 {
    /**
     * Private and empty, so nothing outside the class can create an instance. populateVoices is
     * static and needs no receiver, so it is the only way to use the class.
     */
    private VoiceCatalog10() {
    }

    // Registers the study label voice clips, keyed by their asset path.
    static void populateVoices(Map<String, DrawVoiceAsset> map) {
        // A null map fails here with a NullPointerException before any entry is stored. A map that
        // rejects put, such as one wrapped by Collections.unmodifiableMap, throws
        // UnsupportedOperationException at this first call with nothing added. Otherwise each put
        // either adds its path or, if the caller's map already held that path, replaces the old
        // value.
        map.put("study/arrange_flowers/label/chinese.m4a", new DrawVoiceAsset("study/arrange_flowers/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/52e2580b5001834818432276879/uNCAi9QcePsA.m4a", "4f8f0ce0d2be650e76217fba7efdbc51", 11152L));
        // The arguments keep the same order on every line: the key path again, an https address, a
        // 32-character hex string, then a long. The method neither checks nor computes any of
        // them, so a typo is stored exactly as written and surfaces only where the
        // DrawVoiceAsset's values are later used.
        map.put("study/arrange_flowers/label/english.m4a", new DrawVoiceAsset("study/arrange_flowers/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/864614eb5001834818429495528/fjjn4lAT6h4A.m4a", "287c3e6404e8556bee330b6eaabd2382", 22239L));
        // Each put constructs a new DrawVoiceAsset. Running populateVoices a second time on the
        // same map therefore replaces all 100 values with fresh objects under identical keys. The
        // map's size stays the same, but references held to the earlier objects are no longer what
        // the map returns.
        map.put("study/arrive/label/chinese.m4a", new DrawVoiceAsset("study/arrive/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0828dc5d5001834818431362195/eHXiGR0XrckA.m4a", "bc86cffcd83c94e3eae21f58905cd98a", 10985L));
        map.put("study/arrive/label/english.m4a", new DrawVoiceAsset("study/arrive/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/15d01bbf5001834818431917371/i2ZRtJmSrNsA.m4a", "36d6ab9fb2005b5f56dc29b58c8435e1", 14529L));
        map.put("study/arrow/label/chinese.m4a", new DrawVoiceAsset("study/arrow/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/afd11a875001834817250739649/FvYv81InPrMA.m4a", "f1c88328912f41eea1826296905dc1aa", 9110L));
        map.put("study/arrow/label/english.m4a", new DrawVoiceAsset("study/arrow/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6f3c72ad5001834817249368298/KDOtFXIqJa0A.m4a", "963306f9fc0084c06460ec90f60401c6", 14546L));
        // The _m keys keep their own chinese clip. This address and hex string differ from the
        // chinese entry for study/arrow two lines up.
        map.put("study/arrow_m/label/chinese.m4a", new DrawVoiceAsset("study/arrow_m/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8394341f5001834818429341274/hEUjVHbxTvYA.m4a", "8aa6d087d2491e9afd3bc0e36f5c8942", 11929L));
        // The address, hex string and long are copied from study/arrow/label/english.m4a, so both
        // keys lead to the same remote english clip. If that clip is replaced, edit both lines, or
        // the two keys will point at different recordings without any error.
        map.put("study/arrow_m/label/english.m4a", new DrawVoiceAsset("study/arrow_m/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6f3c72ad5001834817249368298/KDOtFXIqJa0A.m4a", "963306f9fc0084c06460ec90f60401c6", 14546L));
        map.put("study/art/label/chinese.m4a", new DrawVoiceAsset("study/art/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f36923a15001834818434515682/8bITmN4HMa4A.m4a", "280d5823f7d2b8654c70208058ab08f7", 11173L));
        map.put("study/art/label/english.m4a", new DrawVoiceAsset("study/art/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/15de59385001834818431920262/JjpCiJJJTWYA.m4a", "f33616c8a4ad54fa11abd4233be92af3", 16341L));
        // Multi-word folders join lowercase words with underscores, as in art_room, at_least and
        // at_the_moment further down. Code that builds a key from a word must produce exactly this
        // form, because a String key matches only identical text, including case and the .m4a
        // suffix.
        map.put("study/art_room/label/chinese.m4a", new DrawVoiceAsset("study/art_room/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0ab7079c5001834818431497050/RxRN23thq4sA.m4a", "440d1884cbaa616a4d3f30c149938160", 13819L));
        map.put("study/art_room/label/english.m4a", new DrawVoiceAsset("study/art_room/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/3dd16bc05001834818428674501/7dvVa1nfSwYA.m4a", "4d88ee528ec7a2c0b5a244090000a4eb", 18089L));
        map.put("study/artist/label/chinese.m4a", new DrawVoiceAsset("study/artist/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bd71d19f5001834818430452981/scj6KtWniqwA.m4a", "b8f2bca18f3c8bff88c89d9132032398", 12225L));
        map.put("study/artist/label/english.m4a", new DrawVoiceAsset("study/artist/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bf7e827a5001834818430512448/nTK5fqnuJFoA.m4a", "1b5ea775a91f0554e637bc487898507a", 17344L));
        map.put("study/as/label/chinese.m4a", new DrawVoiceAsset("study/as/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bf7e82f65001834818430512480/hpF8KSEa9fAA.m4a", "c824a2ff44867fdf16838d1bcf5e95a2", 9663L));
        map.put("study/as/label/english.m4a", new DrawVoiceAsset("study/as/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/161540045001834818431951657/ntmCQlJRORIA.m4a", "5c6b457b30bc9a9b90312ac2487393bb", 12233L));
        map.put("study/ashamed/label/chinese.m4a", new DrawVoiceAsset("study/ashamed/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0380cd645001834818431166578/Cj8ggkkTvqEA.m4a", "6989ec5d015cbb3011cd2d3196e3707b", 11333L));
        map.put("study/ashamed/label/english.m4a", new DrawVoiceAsset("study/ashamed/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0ab68c255001834818431496447/NWwdz9PiHoIA.m4a", "28f7f54ab949ec5fd327272025d89dc6", 17279L));
        map.put("study/ashes/label/chinese.m4a", new DrawVoiceAsset("study/ashes/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bf7e831d5001834818430512496/cR8Du8lvBmAA.m4a", "737eea899ea89f67abd110d66f57bd8e", 11179L));
        map.put("study/ashes/label/english.m4a", new DrawVoiceAsset("study/ashes/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0c9e893a5001834818431535190/GWatQ8GZtdQA.m4a", "0ef5111cac054bf19996a52405b48b8d", 16169L));
        map.put("study/asia/label/chinese.m4a", new DrawVoiceAsset("study/asia/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a91e89045001834818433665608/MGsJ9OKDTk0A.m4a", "f3c9d9bac691c7ce03b4b1579dcfa3fe", 11294L));
        map.put("study/asia/label/english.m4a", new DrawVoiceAsset("study/asia/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0829fd9d5001834818431364391/AardnpeaEL0A.m4a", "8fb59ea10b3f7c6aadacd0e70a436b13", 14196L));
        map.put("study/ask/label/chinese.m4a", new DrawVoiceAsset("study/ask/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/00ce7d7a5001834818431011984/xnR3aqJ6hOQA.m4a", "93c2f8f280d07b19e7ee30a841b5dc77", 21981L));
        map.put("study/ask/label/english.m4a", new DrawVoiceAsset("study/ask/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/c20b91615001834818430645259/UCCma3jgyJsA.m4a", "28d2c62839d826b10b1c13f994c1b953", 13333L));
        // Like the other _m entries, study/ask_m has a chinese address and hex string of its own,
        // separate from study/ask's chinese line two lines up.
        map.put("study/ask_m/label/chinese.m4a", new DrawVoiceAsset("study/ask_m/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/7f1d02905001834818487881953/hr2mRquUM9UA.m4a", "312afe705b8303630424873b1f65807a", 11321L));
        // These are the same english address, hex string and long as study/ask. This is the second
        // shared english pair after arrow. The two remain separate DrawVoiceAsset objects, because
        // each put calls the constructor anew, even though their arguments are equal.
        map.put("study/ask_m/label/english.m4a", new DrawVoiceAsset("study/ask_m/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/c20b91615001834818430645259/UCCma3jgyJsA.m4a", "28d2c62839d826b10b1c13f994c1b953", 13333L));
        map.put("study/asleep/label/chinese.m4a", new DrawVoiceAsset("study/asleep/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/014d06fc5001834818431081187/zQQyx6yUouoA.m4a", "15bba1727db963cd0aed745e979f6a0a", 14221L));
        map.put("study/asleep/label/english.m4a", new DrawVoiceAsset("study/asleep/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/1615377d5001834818431951452/PAIP58h9Pa8A.m4a", "c57d3e7219272e06ce7aadfcd0966b95", 14575L));
        map.put("study/asparagus/label/chinese.m4a", new DrawVoiceAsset("study/asparagus/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/1b94b2ca5001834817706296594/oXbWdwOZAosA.m4a", "869a4cb92049cc50e495c5fd6c5901c2", 11285L));
        map.put("study/asparagus/label/english.m4a", new DrawVoiceAsset("study/asparagus/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/d940050a5001834817675697512/4S70vaA4n7wA.m4a", "1f958d9c494efaf556067257b594d069", 21113L));
        map.put("study/asphalt/label/chinese.m4a", new DrawVoiceAsset("study/asphalt/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/3dd16c4c5001834818428674549/TvO91ugju5kA.m4a", "88e3caf907bdb6a724d513cf7dcf47d9", 11133L));
        map.put("study/asphalt/label/english.m4a", new DrawVoiceAsset("study/asphalt/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bd1b243d5001834818430409707/AurOimK6S6oA.m4a", "f9665f8ca939ae67a67113585b284e23", 16969L));
        map.put("study/astronaut/label/chinese.m4a", new DrawVoiceAsset("study/astronaut/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bd18f3595001834818430405752/Soua3BW9ZOUA.m4a", "061ba2a91faf209327056ac5ef37394b", 12408L));
        map.put("study/astronaut/label/english.m4a", new DrawVoiceAsset("study/astronaut/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09537ace5001834817988614574/vDVzcm6gaVUA.m4a", "6e2a0e6e42e6116e2b770d67a429fa06", 19383L));
        // Each word is registered only under its two language keys, with no entry for the bare
        // word folder. Showing both labels for a word therefore takes two lookups, and adding a
        // third language would need new put lines for every word.
        map.put("study/at/label/chinese.m4a", new DrawVoiceAsset("study/at/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bffd43235001834818430582936/aGA06Uu5M1MA.m4a", "9134f2c3760a84ee0694b5fb0ac5b0a6", 8476L));
        map.put("study/at/label/english.m4a", new DrawVoiceAsset("study/at/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0c8d953e5001834818431527418/zIawpwsKjWEA.m4a", "51ebd8e4ba4faff07903c2502fc53158", 13531L));
        map.put("study/at_least/label/chinese.m4a", new DrawVoiceAsset("study/at_least/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/52bc74c05001834818432253549/h9BCqAqMrj8A.m4a", "b88eca85138ad8ba083d99d240114c8e", 11430L));
        map.put("study/at_least/label/english.m4a", new DrawVoiceAsset("study/at_least/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8cfb88475001834818429752573/9iYVilGAnCcA.m4a", "a08db02dd136f6383e37f89a93375e68", 14425L));
        // Even a key with several underscores, such as at_the_moment, is still a single folder
        // segment. Every key here has the shape study, word, label, file, separated by exactly
        // three slashes, which code that splits keys on the slash can rely on.
        map.put("study/at_the_moment/label/chinese.m4a", new DrawVoiceAsset("study/at_the_moment/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a22d48155001834818022803227/QJwbzajkDRAA.m4a", "07b95554dc61c8f9b7b42d10c999f5a6", 11645L));
        map.put("study/at_the_moment/label/english.m4a", new DrawVoiceAsset("study/at_the_moment/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0ab70fc15001834818431497226/7AGL7Jz7CiYA.m4a", "c9de2223bb565e7bc38a7f4e6fa04b60", 18860L));
        map.put("study/ate/label/chinese.m4a", new DrawVoiceAsset("study/ate/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/608750e85001834818432827577/RLNugZCXCBIA.m4a", "82c9499cb7ce7427cade77a1322d6486", 10461L));
        map.put("study/ate/label/english.m4a", new DrawVoiceAsset("study/ate/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bb8c48885001834818488150838/B5lB4saZ7AIA.m4a", "eb7ee786f50b9893e0260c2431f07493", 10917L));
        map.put("study/atmosphere/label/chinese.m4a", new DrawVoiceAsset("study/atmosphere/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/52bc67f85001834818432253244/sLISKiXE47UA.m4a", "ffb47e23965935206dad5c3c8011d987", 11021L));
        map.put("study/atmosphere/label/english.m4a", new DrawVoiceAsset("study/atmosphere/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0c8d96255001834818431527488/RqLc9NjBensA.m4a", "227441cf787924493bcd8127ab112607", 18573L));
        map.put("study/attack/label/chinese.m4a", new DrawVoiceAsset("study/attack/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/082a015e5001834818431364455/RPVcfmNol9AA.m4a", "d0a566eb0659ae8033bbe324fc923760", 10915L));
        map.put("study/attack/label/english.m4a", new DrawVoiceAsset("study/attack/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/07f17d4c5001834818431330210/DspSIa4zHqQA.m4a", "e2c9e1c2ac719293d520479e5234ecf0", 14811L));
        // The chinese clip for study/attack_m is its own, and its address differs from
        // study/attack's chinese entry two lines up.
        map.put("study/attack_m/label/chinese.m4a", new DrawVoiceAsset("study/attack_m/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/081a16025001834818431358348/kraYp8ha28kA.m4a", "73b9f87649314c73de5b07ad3f7d6fe6", 11318L));
        // This line repeats study/attack's english address, hex string and long from two lines up.
        // Keep the two lines equal by hand, because nothing in this method ties one entry to the
        // other.
        map.put("study/attack_m/label/english.m4a", new DrawVoiceAsset("study/attack_m/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/07f17d4c5001834818431330210/DspSIa4zHqQA.m4a", "e2c9e1c2ac719293d520479e5234ecf0", 14811L));
        map.put("study/attainment/label/chinese.m4a", new DrawVoiceAsset("study/attainment/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09b0381c5001834817988668993/L83xMaDTacgA.m4a", "34efe7fa273c9c01235cf8f76236351f", 10817L));
        map.put("study/attainment/label/english.m4a", new DrawVoiceAsset("study/attainment/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09b09d115001834817988669009/xFQRIfPv4QYA.m4a", "0a05e3294dbfecf51ffc3a9541a9a503", 17974L));
        map.put("study/attention/label/chinese.m4a", new DrawVoiceAsset("study/attention/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09af1eb65001834817988666944/YNG9iRy3aBgA.m4a", "c8e9d3242aedbb8c7ae2f0961c5f3f7b", 22847L));
        map.put("study/attention/label/english.m4a", new DrawVoiceAsset("study/attention/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a7013a475001834818433598147/lZOrbm0w640A.m4a", "4bb6816e767a618e9af9bb9d503b060f", 16545L));
        map.put("study/attic/label/chinese.m4a", new DrawVoiceAsset("study/attic/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ea8113835001834818434175637/6VFMaeFYjR4A.m4a", "741625cd6e3969c3ee5468bb499100a9", 11167L));
        map.put("study/attic/label/english.m4a", new DrawVoiceAsset("study/attic/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/15dee9775001834818431921332/oogYtEaFk84A.m4a", "b0be3139c7d3dfcfa39b0b79dbaf42dc", 14423L));
        map.put("study/attitude/label/chinese.m4a", new DrawVoiceAsset("study/attitude/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/00c0adf55001834818431009342/t3CB2XRIoicA.m4a", "644a710833410d9e3cbc2b740f574fab", 11897L));
        map.put("study/attitude/label/english.m4a", new DrawVoiceAsset("study/attitude/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/52e2c6825001834818432277167/NiBX6tVNQxsA.m4a", "21a04e28f99522881f277dcb359ea216", 17550L));
        map.put("study/attractive/label/chinese.m4a", new DrawVoiceAsset("study/attractive/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/014d0b605001834818431081299/9Yw5XWLj55gA.m4a", "d6e11cc9e5578725001ec61fe7a257d4", 10714L));
        map.put("study/attractive/label/english.m4a", new DrawVoiceAsset("study/attractive/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/c209e3515001834818430642021/gAV877uq7aEA.m4a", "52c17c0a86e8420694143c86739e2780", 17370L));
        map.put("study/august/label/chinese.m4a", new DrawVoiceAsset("study/august/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/c20b1ee05001834818430644880/AAsBMVJF0OIA.m4a", "f3ae6ccde6f943a04fe58cca881d4489", 11041L));
        map.put("study/august/label/english.m4a", new DrawVoiceAsset("study/august/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/7f1d8af85001834818487882879/HfF4Ljsq3KYA.m4a", "f541fccd6da1e339e35f2f0f6da6b196", 15380L));
        map.put("study/aunt/label/chinese.m4a", new DrawVoiceAsset("study/aunt/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/3dd170895001834818428674645/bDY44tAR87MA.m4a", "8ea9ed2baebbad272415277830a88053", 10935L));
        // This english clip is reused by study/aunt_m and study/aunt_mm below, so three keys share
        // one address. Changing the values here alone would leave the other two keys on the old
        // recording.
        map.put("study/aunt/label/english.m4a", new DrawVoiceAsset("study/aunt/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a7013aac5001834818433598179/78Xri7yOWrUA.m4a", "bd4c545721cc4ee586199af0c88d5434", 13895L));
        // The chinese clip for study/aunt_m has an address and hex string that differ from
        // study/aunt's chinese entry just above.
        map.put("study/aunt_m/label/chinese.m4a", new DrawVoiceAsset("study/aunt_m/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/00c0ae1c5001834818431009358/JgNsIHsSlRUA.m4a", "e47dd0fc7cc6ef9844c1f5d206f0c252", 10535L));
        // This is a copy of study/aunt's english values, the second of the three keys that share
        // them.
        map.put("study/aunt_m/label/english.m4a", new DrawVoiceAsset("study/aunt_m/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a7013aac5001834818433598179/78Xri7yOWrUA.m4a", "bd4c545721cc4ee586199af0c88d5434", 13895L));
        // The _mm suffix follows the same pattern as _m: a distinct chinese address and hex
        // string, while the english entry on the next line is copied from study/aunt.
        map.put("study/aunt_mm/label/chinese.m4a", new DrawVoiceAsset("study/aunt_mm/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/7f0da43c5001834818487876898/Aamw2I8wraMA.m4a", "4bcc9f4bafac6017e809adb47a2ca663", 11404L));
        // This is the third key sharing study/aunt's english values. All three must be kept equal
        // manually, since each line states its values independently.
        map.put("study/aunt_mm/label/english.m4a", new DrawVoiceAsset("study/aunt_mm/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a7013aac5001834818433598179/78Xri7yOWrUA.m4a", "bd4c545721cc4ee586199af0c88d5434", 13895L));
        map.put("study/auspicious_snow/label/chinese.m4a", new DrawVoiceAsset("study/auspicious_snow/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a42d66c65001834818433428199/U8Nw6d86tbgA.m4a", "8cdd8b37f213da62c50838c29fc3aff2", 22796L));
        map.put("study/auspicious_snow/label/english.m4a", new DrawVoiceAsset("study/auspicious_snow/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8cecb9895001834818429748534/Wjzh0d3o7K8A.m4a", "6c80ac6397d8ce51cf88a783555c5540", 22152L));
        map.put("study/autumn/label/chinese.m4a", new DrawVoiceAsset("study/autumn/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/16078e235001834818431949703/HA1y9z4QFZAA.m4a", "2a4f1d0ae108ba5bb7835a74a6745c30", 11834L));
        map.put("study/autumn/label/english.m4a", new DrawVoiceAsset("study/autumn/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09b02f7d5001834817988668787/Ix2fPZr7Nr0A.m4a", "079b567c4733df65372237fe9fb243ea", 15471L));
        map.put("study/avocado/label/chinese.m4a", new DrawVoiceAsset("study/avocado/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/44e22f205001834817252504389/ijllmZIWmm8A.m4a", "c810f840e76e55c43a740bb76125c6bc", 13554L));
        map.put("study/avocado/label/english.m4a", new DrawVoiceAsset("study/avocado/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/07c233fa5001834817305717153/yKA1FgaH2CAA.m4a", "473d5e142b7cf427d19172f72a81e72c", 19988L));
        map.put("study/avoid/label/chinese.m4a", new DrawVoiceAsset("study/avoid/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0a37dc5d5001834818431426347/d9kuzHlom1sA.m4a", "d12ee00e421ee7c533d87585749b13d3", 23147L));
        map.put("study/avoid/label/english.m4a", new DrawVoiceAsset("study/avoid/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09af1ef45001834817988666960/Oi8RaQvUqn0A.m4a", "13ccfb1f134e080f2bd6fbaaa3f0faea", 15108L));
        map.put("study/awake/label/chinese.m4a", new DrawVoiceAsset("study/awake/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a220bd875001834818433368863/M9hEyiHcPHkA.m4a", "ba7c97359103a1b54fc8ac8b929f6e5a", 23098L));
        map.put("study/awake/label/english.m4a", new DrawVoiceAsset("study/awake/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a91e91e35001834818433665832/B7rJfBXtYW4A.m4a", "cdf0281fcb4425e3f1419dc7bcf96a8c", 13264L));
        map.put("study/away/label/chinese.m4a", new DrawVoiceAsset("study/away/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b452c5d75001834818430081075/GWAVIy5wduwA.m4a", "3aef2874060161c74b4a58a55e1650f7", 11217L));
        map.put("study/away/label/english.m4a", new DrawVoiceAsset("study/away/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09afa6935001834817988667823/Vs5QxFsDdewA.m4a", "de5b82e7fe1b603e1cef18db1f067f07", 12837L));
        map.put("study/awl/label/chinese.m4a", new DrawVoiceAsset("study/awl/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/00d015be5001834818431014679/Lj947XKrpG0A.m4a", "52ec1a6f4910e3d66a63d94a39c68993", 10756L));
        map.put("study/awl/label/english.m4a", new DrawVoiceAsset("study/awl/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09537b0c5001834817988614590/hZ350EXehYkA.m4a", "78f13ef2913b63e0bd93026d44832cd3", 12785L));
        map.put("study/axe/label/chinese.m4a", new DrawVoiceAsset("study/axe/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bd2b031a5001834818430415536/cyLG0aqRsogA.m4a", "1c8abbe9a057ec2dabd04828e8cad04d", 22980L));
        map.put("study/axe/label/english.m4a", new DrawVoiceAsset("study/axe/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bfeefd055001834818430579833/66B0ut4T9NkA.m4a", "96a741e673386739aed9258eee455d7d", 14334L));
        // No path is put twice within this method, so during one call no entry overwrites another.
        // That remains true only as long as every added line uses a path not already listed.
        map.put("study/axle/label/chinese.m4a", new DrawVoiceAsset("study/axle/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/082975605001834818431363485/oGASWTPkCAgA.m4a", "a1904c92fab759d3efe143965f939fb1", 11452L));
        map.put("study/axle/label/english.m4a", new DrawVoiceAsset("study/axle/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/839441245001834818429341594/U4P3p5ecQAoA.m4a", "6309fcee024327158b69fa463fe7a4f1", 15003L));
        map.put("study/azure/label/chinese.m4a", new DrawVoiceAsset("study/azure/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/7f1d820b5001834818487882641/hLtOaJjrGSsA.m4a", "3157d4e0e49cfdd9d476a90ffe2fe250", 22856L));
        map.put("study/azure/label/english.m4a", new DrawVoiceAsset("study/azure/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/7f1cf52c5001834818487881607/e5eG6VWyCGsA.m4a", "0658e481f402226459b1c8f8b735eecd", 15238L));
        // study/b_b and study/b_s are full copies of each other in both languages. This chinese
        // line and the one two lines down share address, hex string and long, and so do the two
        // english lines. Neither is derived from the other, so both must be edited together to
        // stay identical.
        map.put("study/b_b/label/chinese.m4a", new DrawVoiceAsset("study/b_b/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        map.put("study/b_b/label/english.m4a", new DrawVoiceAsset("study/b_b/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/5d865a375001834816415423263/PD7k0v7d3QsA.m4a", "130d0975b6341d23bab8f677f05fabf1", 12121L));
        // These are the same values as study/b_b's chinese entry two lines up. Unlike the _m
        // variants, this key shares its chinese clip as well as its english one.
        map.put("study/b_s/label/chinese.m4a", new DrawVoiceAsset("study/b_s/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        // This matches study/b_b's english entry, which completes the second fully duplicated
        // word.
        map.put("study/b_s/label/english.m4a", new DrawVoiceAsset("study/b_s/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/5d865a375001834816415423263/PD7k0v7d3QsA.m4a", "130d0975b6341d23bab8f677f05fabf1", 12121L));
        // baby, baby_brother and baby_tooth are unrelated keys to the map despite their shared
        // prefix. Nothing in this method links a compound word to its first part, so a missing
        // compound key never falls back to the shorter word.
        map.put("study/baby/label/chinese.m4a", new DrawVoiceAsset("study/baby/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bfeefd6a5001834818430579865/GS4iBW6kIxgA.m4a", "7c2396390ecbb7077a85ae94ce731c76", 10655L));
        map.put("study/baby/label/english.m4a", new DrawVoiceAsset("study/baby/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bd6369835001834818430449088/pkEXojDNQOwA.m4a", "214c9b15b379c461e955e964d8f49c12", 13199L));
        map.put("study/baby_brother/label/chinese.m4a", new DrawVoiceAsset("study/baby_brother/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0952ea0d5001834817988613466/V93wLKQRCZEA.m4a", "09da3ea74304feab5f1557309376aafe", 12888L));
        map.put("study/baby_brother/label/english.m4a", new DrawVoiceAsset("study/baby_brother/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bd1b2d1c5001834818430409931/QvmRGXT0buYA.m4a", "b28614656509008c3e3819cb7e195e27", 19247L));
        map.put("study/baby_tooth/label/chinese.m4a", new DrawVoiceAsset("study/baby_tooth/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/54c9b6715001834818432314122/fe6SQG9zLzkA.m4a", "f01d1b769e71a216f06a43751e6eb385", 10580L));
        map.put("study/baby_tooth/label/english.m4a", new DrawVoiceAsset("study/baby_tooth/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bf7f16d25001834818430513601/PvVFPyIYgzIA.m4a", "0bebc8bf7ba2f064134dc7e755d5375a", 17514L));
        // Where an address repeats in this method, its hex string and long repeat with it, as
        // study/back and study/back_m show on their english lines. Keep each address paired with
        // its own hex string and long when editing.
        map.put("study/back/label/chinese.m4a", new DrawVoiceAsset("study/back/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0c9e95c35001834818431535478/AB7LFsp8rzoA.m4a", "4b80d87c32be2666f85d7709824805bb", 10920L));
        map.put("study/back/label/english.m4a", new DrawVoiceAsset("study/back/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0c8d0d815001834818431526548/BT7iZMfi028A.m4a", "617680762bee5008a310530a51c9a45e", 13239L));
        // This is the last _m variant in the method, and its chinese address and hex string are
        // distinct from study/back's chinese line two lines up.
        map.put("study/back_m/label/chinese.m4a", new DrawVoiceAsset("study/back_m/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0a48cf9d5001834818431434069/pUOPrxGhnLUA.m4a", "5953e0f6a862266b5d836c30b813511a", 10609L));
        // This line repeats study/back's english values. Words later in the alphabet than back_m
        // are not registered by this method. Map.get for such a key returns whatever other code
        // stored there, or null if nothing did.
        map.put("study/back_m/label/english.m4a", new DrawVoiceAsset("study/back_m/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0c8d0d815001834818431526548/BT7iZMfi028A.m4a", "617680762bee5008a310530a51c9a45e", 13239L));
    }
}
