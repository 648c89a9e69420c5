/*
 * Registers a fixed batch of voice clips into a map the caller supplies, keyed by relative paths
 * of the form study/<word>/label/chinese.m4a or study/<word>/label/english.m4a. Each key maps to a
 * new DrawVoiceAsset built from that same path, a remote URL, a 32-character hex string and a long
 * value. The class keeps no state of its own; its only effect is the mutation of the passed map,
 * so the caller owns the map and decides when this fill runs relative to any other registrations.
 * Fifty words each get one chinese and one english entry, 100 puts in all. Several keys point at
 * the same remote clip as another key.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * The class is final and its only constructor is private, so it cannot be instantiated or
 * subclassed. Its package-private access means only code in com.renriren.draw.voice can reach
 * fillResources.
 */
final class VoiceResourceTable3 {

    /**
     * This constructor is never called from within the class, and nothing needs initialising,
     * because every entry is written straight into the map argument.
     */
    private VoiceResourceTable3() {
    }

    /**
     * Adds 100 entries to the given map and returns nothing; the result is visible only through
     * the argument. A null map fails with NullPointerException on the first put, and a map that
     * rejects put throws UnsupportedOperationException at that point, leaving it empty of these
     * entries. Under the Map.put contract, a key that is already present is replaced. If another
     * registration fills the same paths, the one that runs last wins. Calling this again stores
     * equal contents but new DrawVoiceAsset objects. The method has no synchronisation, so safe
     * use from several threads depends entirely on the map passed in.
     */
    static void fillResources(Map<String, DrawVoiceAsset> resources) {
        // In every entry the map key and the asset's first constructor argument are the same
        // string. If an edit changed one without the other, a lookup by one path would return an
        // asset carrying a different path. Entries appear in ascending order of the word segment
        // by plain character comparison, for example stable before stadium because b sorts before
        // d. That order is visible only when iterating a map that keeps insertion order.
        resources.put("study/stable/label/chinese.m4a", new DrawVoiceAsset("study/stable/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/a22ff5ff5001834818433373058/v7IP2O2kiQ8A.m4a", "72c40990010df10864278b446a65d059", 10589L));
        // Each word has two keys that differ only in the final file name, chinese.m4a versus
        // english.m4a. Both are present for every word in this table, so a lookup for either name
        // under any word listed here finds an entry.
        resources.put("study/stable/label/english.m4a", new DrawVoiceAsset("study/stable/label/english.m4a", "https://voice-cdn.example/vod-bucket/502014815001834818432115994/GALeShrPDFsA.m4a", "89fb999f987d82fae5b9cb6cc4cb969e", 15826L));
        // Every URL in this table shares the same https host and vod-bucket prefix, followed by a
        // per-clip folder and file name ending in .m4a. Moving the clips to another host would
        // therefore mean editing all 100 literals.
        resources.put("study/stadium/label/chinese.m4a", new DrawVoiceAsset("study/stadium/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/ea929b3e5001834818434184524/ZyuKaLZxO5AA.m4a", "f5ea76f60cc0873b694a424b7b4a4cd4", 12849L));
        resources.put("study/stadium/label/english.m4a", new DrawVoiceAsset("study/stadium/label/english.m4a", "https://voice-cdn.example/vod-bucket/0c8e1a205001834818431528293/k9XU9HyTXQEA.m4a", "b1e3a19796f4c521baa31d8d64532d25", 18149L));
        resources.put("study/stage/label/chinese.m4a", new DrawVoiceAsset("study/stage/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/a42c62c35001834818433426657/VgyaxWla0k8A.m4a", "4eac239013895c1d9d7b1c79003fd331", 10254L));
        resources.put("study/stage/label/english.m4a", new DrawVoiceAsset("study/stage/label/english.m4a", "https://voice-cdn.example/vod-bucket/a8af38195001834818433600608/KIknMqsqYGkA.m4a", "120479bb7a71f3bceb0e0f553d1ea472", 16813L));
        // All keys are distinct, so no put in this method overwrites another put from the same
        // call. After one run on an empty map, its size is exactly 100.
        resources.put("study/stagger/label/chinese.m4a", new DrawVoiceAsset("study/stagger/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/577bad665001834818432468943/70G9uGA6wCgA.m4a", "7af5ff4d44273790d971b46417c86881", 11080L));
        resources.put("study/stagger/label/english.m4a", new DrawVoiceAsset("study/stagger/label/english.m4a", "https://voice-cdn.example/vod-bucket/0cd873ff5001834818489304233/O2agUZA1HQIA.m4a", "6b120a81cc6bb679630d75fa3c888275", 16590L));
        resources.put("study/stain/label/chinese.m4a", new DrawVoiceAsset("study/stain/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/3feaa3615001834818490141685/HFVpxvGiifgA.m4a", "e165cb0e1f37e69dc189541b379ef451", 11088L));
        resources.put("study/stain/label/english.m4a", new DrawVoiceAsset("study/stain/label/english.m4a", "https://voice-cdn.example/vod-bucket/f3787ddd5001834818434520655/WdmC41u5ARgA.m4a", "86eec7a0c9a68ba419e702ef565dbdc9", 15365L));
        // This chinese asset has the same URL, hex string and long value as the chinese entry for
        // stairs. The map still holds two separate DrawVoiceAsset objects, so replacing the clip
        // for one of these keys leaves the other pointing at the old clip unless both lines are
        // edited.
        resources.put("study/stair/label/chinese.m4a", new DrawVoiceAsset("study/stair/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/5779e29c5001834818432465090/TNsOXT38pvQA.m4a", "93723fb923019e1742b754fb8130b06b", 11327L));
        resources.put("study/stair/label/english.m4a", new DrawVoiceAsset("study/stair/label/english.m4a", "https://voice-cdn.example/vod-bucket/f36b50a25001834818434519562/VFqf4Id8AJ8A.m4a", "4b9a137e839dabf53462673a29252bc1", 13730L));
        resources.put("study/stairs/label/chinese.m4a", new DrawVoiceAsset("study/stairs/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/5779e29c5001834818432465090/TNsOXT38pvQA.m4a", "93723fb923019e1742b754fb8130b06b", 11327L));
        // Only the chinese clips of stair and stairs are shared. This english entry has its own
        // URL, hex string and long value, which differ from those of the stair english entry.
        resources.put("study/stairs/label/english.m4a", new DrawVoiceAsset("study/stairs/label/english.m4a", "https://voice-cdn.example/vod-bucket/9fb503ba5001834818433250338/jXexD3eXmZ4A.m4a", "5da8301dde73c7f8482238ac6a94ba32", 17074L));
        // Multi-word items use underscores inside the word segment, as in stamp_feet or
        // stand_at_attention. The key is stored as an opaque string, and nothing here splits or
        // parses it.
        resources.put("study/stamp_feet/label/chinese.m4a", new DrawVoiceAsset("study/stamp_feet/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/3bec84d65001834818435340134/Ug4p121e4wIA.m4a", "980c99ee34f006e524f21ef75b8426d7", 23260L));
        resources.put("study/stamp_feet/label/english.m4a", new DrawVoiceAsset("study/stamp_feet/label/english.m4a", "https://voice-cdn.example/vod-bucket/578b7f435001834818432474457/A7RYlPizO9gA.m4a", "9f3bf0de706ba91f67f3fa9489c37798", 18726L));
        resources.put("study/stand/label/chinese.m4a", new DrawVoiceAsset("study/stand/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/09af08ef5001834817988666406/0Z1rSrfcNhEA.m4a", "18f2d7ec5265aeb48363c251e5851370", 10971L));
        resources.put("study/stand/label/english.m4a", new DrawVoiceAsset("study/stand/label/english.m4a", "https://voice-cdn.example/vod-bucket/a8af3c945001834818433600720/6dDHqhUqtg0A.m4a", "60bff6435228ee1bd07ad6126cfee9b6", 15478L));
        resources.put("study/stand_at_attention/label/chinese.m4a", new DrawVoiceAsset("study/stand_at_attention/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/3bef43205001834818435345166/cZJ6VJ4eb7oA.m4a", "de132b2e458e3bd6cf5acb67c4ab3587", 11317L));
        // At 24651 this is the largest long value in the table; the smallest is 9597, on the star
        // chinese entry. Every value is written with an L suffix, which makes it a long literal,
        // even though each one would also fit in an int.
        resources.put("study/stand_at_attention/label/english.m4a", new DrawVoiceAsset("study/stand_at_attention/label/english.m4a", "https://voice-cdn.example/vod-bucket/52bbe01e5001834818432252368/wTi9hM1AE74A.m4a", "8ac40885e7cdeab0b9bd5c32c80e4163", 24651L));
        resources.put("study/stand_tall/label/chinese.m4a", new DrawVoiceAsset("study/stand_tall/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/3bdee4655001834818435338619/XZqgKG9Usl0A.m4a", "607f2183081fbb11cb0fbef2298e41f9", 10644L));
        resources.put("study/stand_tall/label/english.m4a", new DrawVoiceAsset("study/stand_tall/label/english.m4a", "https://voice-cdn.example/vod-bucket/a7015c4d5001834818433598945/8vbT0CewEgkA.m4a", "21fb87ac89f7143b33b93dde33d1a022", 18837L));
        resources.put("study/stand_upright/label/chinese.m4a", new DrawVoiceAsset("study/stand_upright/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/0c8e1de15001834818431528357/TK4DfaT5M4oA.m4a", "53e1cfa57c7e8e009a318cd4d574bb2c", 11239L));
        resources.put("study/stand_upright/label/english.m4a", new DrawVoiceAsset("study/stand_upright/label/english.m4a", "https://voice-cdn.example/vod-bucket/52ad0d1e5001834818432248228/gauHHP84ApQA.m4a", "651b35eeb47920e05e2061a0bcf8f61a", 21588L));
        resources.put("study/stapler/label/chinese.m4a", new DrawVoiceAsset("study/stapler/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/1d45f6e25001834817706304974/85QiQqOKSLkA.m4a", "fed1ad5eaff437984d91fb1232af6db8", 12671L));
        resources.put("study/stapler/label/english.m4a", new DrawVoiceAsset("study/stapler/label/english.m4a", "https://voice-cdn.example/vod-bucket/cfd7b2915001834817675284887/bT6jGPfvcx8A.m4a", "bc452402235c462d8296596d14ba9359", 17162L));
        // This entry carries the table's smallest long value, 9597. The long values range from
        // 9597 to 24651 and are all positive.
        resources.put("study/star/label/chinese.m4a", new DrawVoiceAsset("study/star/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/50207a955001834818432116090/tpL8Yv138EQA.m4a", "95816bae5fe54bd551f5147ccc51dc70", 9597L));
        resources.put("study/star/label/english.m4a", new DrawVoiceAsset("study/star/label/english.m4a", "https://voice-cdn.example/vod-bucket/44fca03e5001834818435707234/1c2stiH39PIA.m4a", "c113ea1b4a4ab73ad4295a3be1c6c98c", 14305L));
        resources.put("study/stare/label/chinese.m4a", new DrawVoiceAsset("study/stare/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/52f2bddc5001834818432283515/AaM78pqZWKYA.m4a", "e925b7275eba507d346bf94b82bd6098", 11652L));
        resources.put("study/stare/label/english.m4a", new DrawVoiceAsset("study/stare/label/english.m4a", "https://voice-cdn.example/vod-bucket/11defed65001834818489557867/W0jxIJ3ZGooA.m4a", "3fa2172de80d9651f6bb0467d3814bda", 13909L));
        resources.put("study/stare_at/label/chinese.m4a", new DrawVoiceAsset("study/stare_at/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/3bddbeda5001834818435336313/CyVCBcR5ytgA.m4a", "0d0403018374bcd64096106a274ae791", 11686L));
        resources.put("study/stare_at/label/english.m4a", new DrawVoiceAsset("study/stare_at/label/english.m4a", "https://voice-cdn.example/vod-bucket/3bb6d0395001834818435311337/FQ6SAVeuEvYA.m4a", "e5dfd85a5f965a1e15dfa8529cd1254c", 17343L));
        resources.put("study/stare_blankly/label/chinese.m4a", new DrawVoiceAsset("study/stare_blankly/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/09b01d6e5001834817988668304/aZoFdhPU6mgA.m4a", "8bcc2279d74d9d935fbb43153dd79f52", 10796L));
        resources.put("study/stare_blankly/label/english.m4a", new DrawVoiceAsset("study/stare_blankly/label/english.m4a", "https://voice-cdn.example/vod-bucket/095365cf5001834817988614098/ffNd0xIcj98A.m4a", "4107940d87efbe89dc3eaca3381f342e", 21703L));
        // Keys whose word ends in _m follow one pattern, checked pair by pair. The chinese entry
        // has its own URL and hex string, while the english entry repeats the base word's english
        // entry exactly. Here, stare_blankly_m chinese differs from stare_blankly chinese.
        resources.put("study/stare_blankly_m/label/chinese.m4a", new DrawVoiceAsset("study/stare_blankly_m/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/09aef8305001834817988666029/xFBBhzuOALMA.m4a", "6a08db990c8ca72448892f7547c09ecf", 10743L));
        // Same URL, hex string and long value (21703) as the stare_blankly english entry. This is
        // the first of seven _m english entries that share their asset data with the base word.
        resources.put("study/stare_blankly_m/label/english.m4a", new DrawVoiceAsset("study/stare_blankly_m/label/english.m4a", "https://voice-cdn.example/vod-bucket/095365cf5001834817988614098/ffNd0xIcj98A.m4a", "4107940d87efbe89dc3eaca3381f342e", 21703L));
        resources.put("study/starfish/label/chinese.m4a", new DrawVoiceAsset("study/starfish/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/a3b76e935001834816416153420/SYZMa1qYt4cA.m4a", "857dd276163d9ca9b58d70af62359e24", 22808L));
        resources.put("study/starfish/label/english.m4a", new DrawVoiceAsset("study/starfish/label/english.m4a", "https://voice-cdn.example/vod-bucket/1c36749d5001834816414924237/CkYk7dGKO5sA.m4a", "7a95d83bb7a47e840a02be32cfaf7898", 19161L));
        resources.put("study/stars/label/chinese.m4a", new DrawVoiceAsset("study/stars/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/a253abbf5001834818433392462/uA5tIA3PeZ8A.m4a", "2666c7ed09f2030eaead5a6a12dc4b5a", 12077L));
        resources.put("study/stars/label/english.m4a", new DrawVoiceAsset("study/stars/label/english.m4a", "https://voice-cdn.example/vod-bucket/a24566075001834818433389392/d1l36bA9oy4A.m4a", "f603f4a66f72c01a35762523df8908a9", 16215L));
        resources.put("study/start/label/chinese.m4a", new DrawVoiceAsset("study/start/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/6087d8235001834818432828409/vD4QuLFPnH0A.m4a", "312502855ecda6c34437a7d282f91f8d", 11881L));
        resources.put("study/start/label/english.m4a", new DrawVoiceAsset("study/start/label/english.m4a", "https://voice-cdn.example/vod-bucket/095383545001834817988614778/gQmPfuRAwisA.m4a", "386faddb4dcbe9bffb54ae86f8b42f87", 15124L));
        // start_m chinese uses its own clip, which is a different URL and hex string from start
        // chinese.
        resources.put("study/start_m/label/chinese.m4a", new DrawVoiceAsset("study/start_m/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/0380bbda5001834818431166136/vSfGPYtu224A.m4a", "c78ec9019dfda500d0f7d2dd0a5fb159", 10705L));
        // Repeats the start english asset data (long value 15124), so start and start_m return
        // equal english clips.
        resources.put("study/start_m/label/english.m4a", new DrawVoiceAsset("study/start_m/label/english.m4a", "https://voice-cdn.example/vod-bucket/095383545001834817988614778/gQmPfuRAwisA.m4a", "386faddb4dcbe9bffb54ae86f8b42f87", 15124L));
        // Underscored phrases such as state_of_wei are treated like any other word segment: they
        // get one chinese and one english key, and neither is shared with another entry.
        resources.put("study/state_of_wei/label/chinese.m4a", new DrawVoiceAsset("study/state_of_wei/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/ea8118235001834818434175763/XGrhZICVrw4A.m4a", "e73472fe6cfa72fe353a706a5d8d8813", 11586L));
        resources.put("study/state_of_wei/label/english.m4a", new DrawVoiceAsset("study/state_of_wei/label/english.m4a", "https://voice-cdn.example/vod-bucket/9fa6319c5001834818433246263/rF3ojYHEGaQA.m4a", "1a9fe6ec113e3d2dae7e0ffd7b0358bb", 19680L));
        resources.put("study/station/label/chinese.m4a", new DrawVoiceAsset("study/station/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/e82b56635001834818434074468/zvtj9F1ZoYsA.m4a", "0b6f89622dc7c43586a8e1ba8c6ef9ad", 11381L));
        resources.put("study/station/label/english.m4a", new DrawVoiceAsset("study/station/label/english.m4a", "https://voice-cdn.example/vod-bucket/577c173b5001834818432469103/HLhj4XFaBJ4A.m4a", "85e2ebfb949c72a312ef15e7001ec5f1", 16694L));
        resources.put("study/stay/label/chinese.m4a", new DrawVoiceAsset("study/stay/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/f18100845001834818434476058/wGH44AiNwjsA.m4a", "5ffba9e846405b857ade1e858edb9dc3", 11808L));
        resources.put("study/stay/label/english.m4a", new DrawVoiceAsset("study/stay/label/english.m4a", "https://voice-cdn.example/vod-bucket/11df714c5001834818489558235/ItThJgpkFWsA.m4a", "932c93be3ff92a85e109b4226f5f45a4", 13758L));
        // stay_m chinese differs from stay chinese, following the _m pattern.
        resources.put("study/stay_m/label/chinese.m4a", new DrawVoiceAsset("study/stay_m/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/900f70ec5001834818436669618/LjN6haOB9YUA.m4a", "2a8a454a11120ce10b48206cd06dbb6e", 11094L));
        // Shares URL, hex string and long value 13758 with the stay english entry.
        resources.put("study/stay_m/label/english.m4a", new DrawVoiceAsset("study/stay_m/label/english.m4a", "https://voice-cdn.example/vod-bucket/11df714c5001834818489558235/ItThJgpkFWsA.m4a", "932c93be3ff92a85e109b4226f5f45a4", 13758L));
        // stay_overnight and stayed are separate keys with unrelated assets. Sharing a prefix with
        // stay does not link them to stay's clips in any way.
        resources.put("study/stay_overnight/label/chinese.m4a", new DrawVoiceAsset("study/stay_overnight/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/09b032f15001834817988668820/mOFgpYb6vtIA.m4a", "f0fe19ec28fc0205ef45f81c7bb3025a", 23225L));
        resources.put("study/stay_overnight/label/english.m4a", new DrawVoiceAsset("study/stay_overnight/label/english.m4a", "https://voice-cdn.example/vod-bucket/09b0b7135001834817988669641/3GXs8UaFrQAA.m4a", "f2ad4e60f8a6b9427a4f9be9c9cf74c7", 21005L));
        resources.put("study/stayed/label/chinese.m4a", new DrawVoiceAsset("study/stayed/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/a92e68435001834818433671466/0JcSCEALTOwA.m4a", "2e13422a93bc945fe9aeb102252c3008", 13094L));
        resources.put("study/stayed/label/english.m4a", new DrawVoiceAsset("study/stayed/label/english.m4a", "https://voice-cdn.example/vod-bucket/160775685001834818431949168/uAaTAi03LSoA.m4a", "4ae9a1dbe05c8bd79d6dfcba5c3dfa03", 14616L));
        resources.put("study/steal/label/chinese.m4a", new DrawVoiceAsset("study/steal/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/f1907ca25001834818434481816/lQEcAszDxEAA.m4a", "0c0e4e0987b54c54db14aeb5f07ea4d1", 23190L));
        resources.put("study/steal/label/english.m4a", new DrawVoiceAsset("study/steal/label/english.m4a", "https://voice-cdn.example/vod-bucket/5020103d5001834818432115891/5t7cKoGkHwQA.m4a", "a46268cfaaaf89f568ccc01aa89ffeca", 15357L));
        // steal_m chinese has its own clip, unlike its english sibling.
        resources.put("study/steal_m/label/chinese.m4a", new DrawVoiceAsset("study/steal_m/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/ea832f9e5001834818434179124/In0gaQkhQeAA.m4a", "dcfe07d0206355a9f9323dde8ebfcfc4", 11923L));
        // Same asset data as steal english, including long value 15357.
        resources.put("study/steal_m/label/english.m4a", new DrawVoiceAsset("study/steal_m/label/english.m4a", "https://voice-cdn.example/vod-bucket/5020103d5001834818432115891/5t7cKoGkHwQA.m4a", "a46268cfaaaf89f568ccc01aa89ffeca", 15357L));
        resources.put("study/steam_rice/label/chinese.m4a", new DrawVoiceAsset("study/steam_rice/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/f63f0f205001834818434689030/sJgWci43HeIA.m4a", "3b478ed7113f88cb03ea5a7c3fddab9e", 22745L));
        resources.put("study/steam_rice/label/english.m4a", new DrawVoiceAsset("study/steam_rice/label/english.m4a", "https://voice-cdn.example/vod-bucket/a8af1f515001834818433600060/Ow7KND2RJvsA.m4a", "53330fcdcf05a67fd069c77b70d35585", 20092L));
        resources.put("study/steamed_bun/label/chinese.m4a", new DrawVoiceAsset("study/steamed_bun/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/cfd5f2fa5001834817675281210/2ACP2tuagfcA.m4a", "70c8284c70aca0823ee8df1e21724f1f", 11223L));
        resources.put("study/steamed_bun/label/english.m4a", new DrawVoiceAsset("study/steamed_bun/label/english.m4a", "https://voice-cdn.example/vod-bucket/cfd5f4025001834817675281290/uK51QlX3LcYA.m4a", "e338a1eb5a206469179352334f3fab6c", 18962L));
        resources.put("study/steep/label/chinese.m4a", new DrawVoiceAsset("study/steep/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/0391b7d95001834818431174073/zLeNgIOlKqIA.m4a", "4819e2697755310e72496436d7b79a94", 11293L));
        resources.put("study/steep/label/english.m4a", new DrawVoiceAsset("study/steep/label/english.m4a", "https://voice-cdn.example/vod-bucket/09af88905001834817988667109/8yEOYVW03OIA.m4a", "aef36f4e8822079e3a938a59545d6fc3", 14131L));
        // steep_m chinese differs from steep chinese.
        resources.put("study/steep_m/label/chinese.m4a", new DrawVoiceAsset("study/steep_m/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/1900f36c5001834818489874450/dZ7DX0tJLdQA.m4a", "23709e7b2d22cba1f09705587c3ebc56", 11880L));
        // Matches steep english in URL, hex string and long value 14131.
        resources.put("study/steep_m/label/english.m4a", new DrawVoiceAsset("study/steep_m/label/english.m4a", "https://voice-cdn.example/vod-bucket/09af88905001834817988667109/8yEOYVW03OIA.m4a", "aef36f4e8822079e3a938a59545d6fc3", 14131L));
        // steep_slope is an ordinary word with its own pair of assets. Nothing here relates it to
        // steep or steep_m.
        resources.put("study/steep_slope/label/chinese.m4a", new DrawVoiceAsset("study/steep_slope/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/0c669e0f5001834818431502230/b9GK7qAbXsYA.m4a", "785f2125f602c41aa17160515284cbf7", 11434L));
        resources.put("study/steep_slope/label/english.m4a", new DrawVoiceAsset("study/steep_slope/label/english.m4a", "https://voice-cdn.example/vod-bucket/09af88ce5001834817988667125/my4Dn0VAnq8A.m4a", "c0a787a235569e2a59fdf0dc770708d4", 19181L));
        resources.put("study/stegosaurus/label/chinese.m4a", new DrawVoiceAsset("study/stegosaurus/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/696704245001834816415954492/7tehM08OtZkA.m4a", "18133cba99e15dbd19291fec32f4681a", 22649L));
        resources.put("study/stegosaurus/label/english.m4a", new DrawVoiceAsset("study/stegosaurus/label/english.m4a", "https://voice-cdn.example/vod-bucket/b61a72c55001834816416917079/iuLhRqJDAUUA.m4a", "e86566992f3403135ea7f0fb64b9aa9d", 23307L));
        resources.put("study/stem/label/chinese.m4a", new DrawVoiceAsset("study/stem/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/91d08d805001834815474286900/3Hr5X9ByA30A.m4a", "07a173ebf0db817534e74438520af999", 11408L));
        resources.put("study/stem/label/english.m4a", new DrawVoiceAsset("study/stem/label/english.m4a", "https://voice-cdn.example/vod-bucket/23f7323b5001834816058483204/1cjC3aFxqegA.m4a", "48623b7a06f3ff15e532cc4da7771d34", 13876L));
        resources.put("study/step/label/chinese.m4a", new DrawVoiceAsset("study/step/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/3feaa71b5001834818490141742/6jBskuathAgA.m4a", "785d84cf327c567e9458e4ccccc89ccc", 11278L));
        resources.put("study/step/label/english.m4a", new DrawVoiceAsset("study/step/label/english.m4a", "https://voice-cdn.example/vod-bucket/57895e605001834818432470827/v77DoDjeaI4A.m4a", "278d02bdbfed1803b667ac3ac3ecf02b", 13914L));
        resources.put("study/step_across/label/chinese.m4a", new DrawVoiceAsset("study/step_across/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/09bdd38d5001834817988670355/kkzOQLMjYFcA.m4a", "d54a2efa8431f0079fbdfcfb3811e0e1", 11207L));
        resources.put("study/step_across/label/english.m4a", new DrawVoiceAsset("study/step_across/label/english.m4a", "https://voice-cdn.example/vod-bucket/578b8c485001834818432474777/y0ShTHOOTuoA.m4a", "0cc04720d837957addc2ea21858eff79", 19454L));
        // This long value, 11366, also appears on the stew_soup chinese entry, but the URLs and
        // hex strings of the two entries differ. An equal long value therefore does not mean two
        // entries share a clip; only an identical URL and hex string do.
        resources.put("study/step_back/label/chinese.m4a", new DrawVoiceAsset("study/step_back/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/a22cd97b5001834818022802927/4s9z7LKnD3wA.m4a", "0dd0880ec566e092067281db292c7b3d", 11366L));
        resources.put("study/step_back/label/english.m4a", new DrawVoiceAsset("study/step_back/label/english.m4a", "https://voice-cdn.example/vod-bucket/502086925001834818432116330/UDAiP6ExRa0A.m4a", "97081e552b59cbf8011188a136d53b1d", 17688L));
        resources.put("study/step_on/label/chinese.m4a", new DrawVoiceAsset("study/step_on/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/e82a2cbb5001834818434072075/gLTiQrFpUsIA.m4a", "58add850e5fa9dd0788760b92cb4a504", 11303L));
        resources.put("study/step_on/label/english.m4a", new DrawVoiceAsset("study/step_on/label/english.m4a", "https://voice-cdn.example/vod-bucket/ea81869a5001834818434176051/WLvc2CWTnWEA.m4a", "827bb13f918709ff4f839284a7a09050", 16650L));
        resources.put("study/stern/label/chinese.m4a", new DrawVoiceAsset("study/stern/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/f63cf6e35001834818434685613/UF7hcVrwTasA.m4a", "9ee7f09cacd46d294e58e164ba66fd17", 11593L));
        resources.put("study/stern/label/english.m4a", new DrawVoiceAsset("study/stern/label/english.m4a", "https://voice-cdn.example/vod-bucket/09aef86e5001834817988666045/9vIARCEyKw0A.m4a", "10a366e6296467fda7ba9aab73ba287f", 15569L));
        // Same long value 11366 as step_back chinese, but a different URL and hex string, so these
        // are distinct clips.
        resources.put("study/stew_soup/label/chinese.m4a", new DrawVoiceAsset("study/stew_soup/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/a253b8eb5001834818433392798/7DQNKpClNEsA.m4a", "4e6de97dc7783c9c2af98ccd2c7f48aa", 11366L));
        resources.put("study/stew_soup/label/english.m4a", new DrawVoiceAsset("study/stew_soup/label/english.m4a", "https://voice-cdn.example/vod-bucket/0cd9087d5001834818489305401/Dglgx3eP7cMA.m4a", "28db1d7ffdcaff2dc13f94fe1485a700", 18849L));
        resources.put("study/stick/label/chinese.m4a", new DrawVoiceAsset("study/stick/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/e82a30555001834818434072123/m1emutYeEWoA.m4a", "2377e6e3e1b8ae4f6ccc5199eca3a02e", 10508L));
        resources.put("study/stick/label/english.m4a", new DrawVoiceAsset("study/stick/label/english.m4a", "https://voice-cdn.example/vod-bucket/42a777815001834818435607229/yaGLuoBvYegA.m4a", "dbbb0d85c2b029350d1824940dec48f1", 13512L));
        // stick_m chinese is its own clip, distinct from stick chinese.
        resources.put("study/stick_m/label/chinese.m4a", new DrawVoiceAsset("study/stick_m/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/f3692fc65001834818434515939/7TpxJaeHALAA.m4a", "f2102e50c334ebdf7a5a62010e28d758", 11822L));
        // Reuses the stick english asset exactly, with long value 13512.
        resources.put("study/stick_m/label/english.m4a", new DrawVoiceAsset("study/stick_m/label/english.m4a", "https://voice-cdn.example/vod-bucket/42a777815001834818435607229/yaGLuoBvYegA.m4a", "dbbb0d85c2b029350d1824940dec48f1", 13512L));
        resources.put("study/stiff/label/chinese.m4a", new DrawVoiceAsset("study/stiff/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/ea818a995001834818434176131/0t6NpyB5v8wA.m4a", "99e1d51fef702b6fcaa97aaa8245a3f3", 22610L));
        resources.put("study/stiff/label/english.m4a", new DrawVoiceAsset("study/stiff/label/english.m4a", "https://voice-cdn.example/vod-bucket/50209bd85001834818432116831/kZYYZB0svcYA.m4a", "82ec5b88b445a1034b6e4378dfd2e135", 14271L));
        resources.put("study/still/label/chinese.m4a", new DrawVoiceAsset("study/still/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/a91f15a65001834818433666627/cT792agFuq4A.m4a", "2f25ac7f680f266a2a49ff54b80102c8", 11656L));
        resources.put("study/still/label/english.m4a", new DrawVoiceAsset("study/still/label/english.m4a", "https://voice-cdn.example/vod-bucket/3feba1925001834818490143002/w02KkBHAoiUA.m4a", "32957812d8877a168883e7da4ee0d310", 13201L));
        // still_m chinese differs from still chinese.
        resources.put("study/still_m/label/chinese.m4a", new DrawVoiceAsset("study/still_m/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/0952e9e85001834817988613452/zH1mzZesdzAA.m4a", "a6a35686d3eb85ec8d224c437097ea87", 22657L));
        // The seventh and last _m english entry, identical to still english with long value 13201.
        // That makes eight keys in this table whose asset data duplicates another key's: these
        // seven plus stairs chinese.
        resources.put("study/still_m/label/english.m4a", new DrawVoiceAsset("study/still_m/label/english.m4a", "https://voice-cdn.example/vod-bucket/3feba1925001834818490143002/w02KkBHAoiUA.m4a", "32957812d8877a168883e7da4ee0d310", 13201L));
        resources.put("study/stingray/label/chinese.m4a", new DrawVoiceAsset("study/stingray/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/4bed847a5001834816480190137/EIVVAhZmw4wA.m4a", "5c334773fbf6ee976247802e512c9709", 22645L));
        resources.put("study/stingray/label/english.m4a", new DrawVoiceAsset("study/stingray/label/english.m4a", "https://voice-cdn.example/vod-bucket/a621f5e35001834816416269338/DlaSdtQ3U0UA.m4a", "d2c821ac4c377223939bb5ab8d8d757c", 17698L));
        // stir_fry is the last word in ascending order, and its english entry is the final put.
        // With no early return or condition, all 100 puts run unless the map throws on one of
        // them.
        resources.put("study/stir_fry/label/chinese.m4a", new DrawVoiceAsset("study/stir_fry/label/chinese.m4a", "https://voice-cdn.example/vod-bucket/0952ea0f5001834817988613468/nxaKnQAii54A.m4a", "f40b8cf67aa66fa9adf0fcdfba79296e", 22822L));
        resources.put("study/stir_fry/label/english.m4a", new DrawVoiceAsset("study/stir_fry/label/english.m4a", "https://voice-cdn.example/vod-bucket/3feb19915001834818490142110/490KbKAaZlUA.m4a", "8726e6a40e92a24ca18636c7561cf4cc", 18629L));
    }
}
