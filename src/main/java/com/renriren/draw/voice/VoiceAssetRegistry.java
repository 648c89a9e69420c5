/*
 * Fills a caller-supplied map with voice-clip descriptors for a block of study words, keyed by a
 * relative path of the form study/<word>/label/<chinese|english>.m4a. Each word gets two entries,
 * a Chinese clip and then an English clip, and each value is a new DrawVoiceAsset built from the
 * same path, a remote https URL, a 32-character hex string and a long literal. The registry keeps
 * no state of its own. All results live in the map the caller passes in, so the caller owns both
 * lookup and lifetime. Calling it again overwrites the same 100 keys with equal-content objects
 * rather than adding new keys.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Package-private and final, so only code in com.renriren.draw.voice can feed a map through it,
 * and it cannot be subclassed to change the table.
 */
final class VoiceAssetRegistry {
    /**
     * The private empty constructor blocks instantiation, because the single static method is the
     * whole interface and no instance state exists to set up.
     */
    private VoiceAssetRegistry() {
    }

    /**
     * Mutates the given map in place with 100 put calls and returns nothing, so the caller must
     * pass a writable map. A null map fails with NullPointerException on the first put, and an
     * unmodifiable map throws UnsupportedOperationException. Map.put replaces any value already
     * stored under a key, so entries a caller added earlier under these paths are silently
     * overwritten. No locking is done here, so any thread safety comes from the map the caller
     * supplies. For a LinkedHashMap, the order of the calls below becomes iteration order. For a
     * HashMap it has no visible effect.
     */
    static void registerAssets(Map<String, DrawVoiceAsset> assets) {
        // Every line follows the same shape: the map key and the first constructor argument are
        // the same literal, so an edit must change both or the lookup key and the asset's own path
        // would disagree. Here "study/quite_a_lot/label/chinese.m4a" maps to a descriptor whose
        // first field is that same string.
        assets.put("study/quite_a_lot/label/chinese.m4a", new DrawVoiceAsset("study/quite_a_lot/label/chinese.m4a", "https://vod.example/54b8d9215001834818432306956/oWmVpmNn8v4A.m4a", "b7428c8494edafefe75066eee1d01188", 22794L));
        assets.put("study/quite_a_lot/label/english.m4a", new DrawVoiceAsset("study/quite_a_lot/label/english.m4a", "https://vod.example/60983b3d5001834818432835063/0PjslshQj0IA.m4a", "998a66fe787822c7582b8854c5ac9a73", 17310L));
        // The path's second segment is the word id. It is always followed by the fixed segment
        // label and a file name that is either chinese.m4a or english.m4a, so a lookup for one
        // word in one language is a plain string concatenation of these parts.
        assets.put("study/quiz/label/chinese.m4a", new DrawVoiceAsset("study/quiz/label/chinese.m4a", "https://vod.example/44fc20a15001834818435706535/Njy8cceFUJMA.m4a", "b1a449bd4d1dca2682c99b725e377fe9", 13826L));
        assets.put("study/quiz/label/english.m4a", new DrawVoiceAsset("study/quiz/label/english.m4a", "https://vod.example/5021137b5001834818432117374/nVAgoOUkkbQA.m4a", "1db8743cdee039b2b0732af3a16f9f87", 14058L));
        // The r_b entries and the r_s entries on the lines below carry identical URL, hex string
        // and long values for the same language. The two ids resolve to the same remote clip while
        // staying separate keys, each with its own DrawVoiceAsset instance.
        assets.put("study/r_b/label/chinese.m4a", new DrawVoiceAsset("study/r_b/label/chinese.m4a", "https://vod.example/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        assets.put("study/r_b/label/english.m4a", new DrawVoiceAsset("study/r_b/label/english.m4a", "https://vod.example/a391a5165001834816416130716/ct0slMjPYygA.m4a", "afebfad5e6736f918014d470eb066795", 13493L));
        // Matches the r_b Chinese line field for field except the path. Changing one of the pair
        // does not change the other, because each line builds its own object.
        assets.put("study/r_s/label/chinese.m4a", new DrawVoiceAsset("study/r_s/label/chinese.m4a", "https://vod.example/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        assets.put("study/r_s/label/english.m4a", new DrawVoiceAsset("study/r_s/label/english.m4a", "https://vod.example/a391a5165001834816416130716/ct0slMjPYygA.m4a", "afebfad5e6736f918014d470eb066795", 13493L));
        // Entries run in ascending string order of the path. For example r_b and r_s come before
        // rabbit because the underscore sorts before lowercase letters. Keeping that order makes a
        // missing or duplicated word easy to spot when adding entries.
        assets.put("study/rabbit/label/chinese.m4a", new DrawVoiceAsset("study/rabbit/label/chinese.m4a", "https://vod.example/47ee9ad95001834816211767440/pOajA5wH1ywA.m4a", "ff758c9b886f3ec0eb7cdf752a9fd651", 23153L));
        assets.put("study/rabbit/label/english.m4a", new DrawVoiceAsset("study/rabbit/label/english.m4a", "https://vod.example/981f4fe55001834815885059217/Y1iEKuaPLpAA.m4a", "4b3942a2a2c3588da6947d30f2eb9baf", 14325L));
        // A duplicated key in this list would not raise an error. The later put would just replace
        // the earlier value, leaving the map with fewer distinct entries than there are lines.
        assets.put("study/race/label/chinese.m4a", new DrawVoiceAsset("study/race/label/chinese.m4a", "https://vod.example/42eeda215001834818435645812/fs7pgsH94o0A.m4a", "40f0b3f481fdab0e77d8138169b35455", 11451L));
        assets.put("study/race/label/english.m4a", new DrawVoiceAsset("study/race/label/english.m4a", "https://vod.example/ea90ee225001834818434181369/Sj8QBRfUXHMA.m4a", "f3c97f1e6f26d0d4b3aabb5f2441a7cd", 14047L));
        assets.put("study/racing/label/chinese.m4a", new DrawVoiceAsset("study/racing/label/chinese.m4a", "https://vod.example/502113b95001834818432117390/3D1IAAmyEocA.m4a", "c3447b72ce5a1fa66f10aa64f9ed7916", 11227L));
        assets.put("study/racing/label/english.m4a", new DrawVoiceAsset("study/racing/label/english.m4a", "https://vod.example/430066855001834818435654834/yAQSQf0NKuQA.m4a", "9095385f43de52c46242f0f1ed883d08", 16146L));
        // Within each word, the Chinese line always comes before the English line. Both keys are
        // distinct strings, so their relative order does not affect lookups in an unordered map.
        assets.put("study/radical/label/chinese.m4a", new DrawVoiceAsset("study/radical/label/chinese.m4a", "https://vod.example/0a4864985001834818431433812/XEG9iadS4IUA.m4a", "35032500552907db48c5122f71e6414b", 11946L));
        assets.put("study/radical/label/english.m4a", new DrawVoiceAsset("study/radical/label/english.m4a", "https://vod.example/52e374c85001834818432278955/f0GUkA3DZdYA.m4a", "6f3bb80f34fc563abdef663157019852", 15844L));
        assets.put("study/radio/label/chinese.m4a", new DrawVoiceAsset("study/radio/label/chinese.m4a", "https://vod.example/0a4864fd5001834818431433844/CmphSReAb6gA.m4a", "22b59c3eca96eafe8f5099859a33ba46", 13629L));
        assets.put("study/radio/label/english.m4a", new DrawVoiceAsset("study/radio/label/english.m4a", "https://vod.example/3beec3205001834818435344437/beWHZmpKyogA.m4a", "8a2d9522be8e441501aac6fc703d0b3a", 16031L));
        // The long literal varies per clip. Across this table it runs from 8845L to 24156L, and
        // all values are positive.
        assets.put("study/radish/label/chinese.m4a", new DrawVoiceAsset("study/radish/label/chinese.m4a", "https://vod.example/cae6974a5001834817675047559/oRfjHOaN92kA.m4a", "f94a13dee5ecab4837dd6b2e42034a75", 22726L));
        assets.put("study/radish/label/english.m4a", new DrawVoiceAsset("study/radish/label/english.m4a", "https://vod.example/daeefe795001834817675701320/s10aVWL04loA.m4a", "c52de04cccc7aab8effdb09e20617f46", 15842L));
        assets.put("study/rag/label/chinese.m4a", new DrawVoiceAsset("study/rag/label/chinese.m4a", "https://vod.example/f1480e615001834818434441558/yFEvqh7BIwoA.m4a", "166a6f448430d6f750b1a2ca8f6233d8", 10562L));
        assets.put("study/rag/label/english.m4a", new DrawVoiceAsset("study/rag/label/english.m4a", "https://vod.example/52ac96405001834818432247744/bIAadrQQav4A.m4a", "6ec17933cb0411a2165ddd0d2c3904c6", 12726L));
        assets.put("study/railing/label/chinese.m4a", new DrawVoiceAsset("study/railing/label/chinese.m4a", "https://vod.example/8394c0415001834818429342257/xuBKQHrJk88A.m4a", "5b90290273994c66570e029877b1e525", 11122L));
        assets.put("study/railing/label/english.m4a", new DrawVoiceAsset("study/railing/label/english.m4a", "https://vod.example/a243bb9c5001834818433386213/tiB9xx6tp0EA.m4a", "768147722eaae8f5955f0b8e3536aa49", 15405L));
        assets.put("study/railway/label/chinese.m4a", new DrawVoiceAsset("study/railway/label/chinese.m4a", "https://vod.example/578c06bf5001834818432475308/t6mmlRQxhNIA.m4a", "6efbc332b4a2211aef1104d56a7dfdf2", 11305L));
        assets.put("study/railway/label/english.m4a", new DrawVoiceAsset("study/railway/label/english.m4a", "https://vod.example/577c358c5001834818432469849/BIAYM8N21bMA.m4a", "403b976e0b462915af4573e9a1269b07", 16072L));
        // The rain family (rain, rainbow, raincoat, raindrop, rainy) are separate word ids that
        // only share a prefix. Lookups are by exact key, so "study/rain" never matches the others.
        assets.put("study/rain/label/chinese.m4a", new DrawVoiceAsset("study/rain/label/chinese.m4a", "https://vod.example/27feab6e5001834817676717675/v03BL4Pof4sA.m4a", "9197cb1a2104738fc64a927bdeec7308", 11370L));
        assets.put("study/rain/label/english.m4a", new DrawVoiceAsset("study/rain/label/english.m4a", "https://vod.example/cf7fdc6b5001834817675239287/IWQgaTllA4MA.m4a", "5c299a7eca6df051c745df0252cbc33d", 13208L));
        assets.put("study/rainbow/label/chinese.m4a", new DrawVoiceAsset("study/rainbow/label/chinese.m4a", "https://vod.example/cf7f4baa5001834817675238179/PDr9aGUb8LUA.m4a", "9943aa1ed1d5836f00fcf07090314dcc", 22632L));
        assets.put("study/rainbow/label/english.m4a", new DrawVoiceAsset("study/rainbow/label/english.m4a", "https://vod.example/dd8c12cb5001834817675840883/YcYTMUyTMuYA.m4a", "e57f916f168578aa495e803ee0249a38", 15928L));
        assets.put("study/raincoat/label/chinese.m4a", new DrawVoiceAsset("study/raincoat/label/chinese.m4a", "https://vod.example/d437efc65001834817675441575/AImVQ0u6ZVwA.m4a", "970df8148190c43148564e9327e82488", 10278L));
        assets.put("study/raincoat/label/english.m4a", new DrawVoiceAsset("study/raincoat/label/english.m4a", "https://vod.example/5f05084d5001834817568639842/gnBm8U43sq8A.m4a", "2c7d9f1df38f9a6d51a1f616d29ad216", 17957L));
        assets.put("study/raindrop/label/chinese.m4a", new DrawVoiceAsset("study/raindrop/label/chinese.m4a", "https://vod.example/d1f446405001834817675350255/JwTniwEURXcA.m4a", "9447ae0e2c2d8adc8585b94dba0bf5cf", 10563L));
        assets.put("study/raindrop/label/english.m4a", new DrawVoiceAsset("study/raindrop/label/english.m4a", "https://vod.example/cfd7187f5001834817675283510/RXUoeROEoPwA.m4a", "150104f59fed7accf315e23ffbe85649", 17090L));
        // rainy comes after raindrop because in string order 'y' sorts after 'd' at the fifth
        // character.
        assets.put("study/rainy/label/chinese.m4a", new DrawVoiceAsset("study/rainy/label/chinese.m4a", "https://vod.example/8bc831295001834817674629409/8LX8RlnWk0gA.m4a", "571c74909edf9373b3c75783a7eb6b0c", 11158L));
        assets.put("study/rainy/label/english.m4a", new DrawVoiceAsset("study/rainy/label/english.m4a", "https://vod.example/2916a82f5001834817706829759/4Ug6BTixmYsA.m4a", "0ab36e1cc17f822e7c3a7d1d404151ce", 14657L));
        // The bare id raise precedes its compound forms because a shorter prefix sorts first in
        // string order. That is why raise_animals, raise_fish and raise_head follow it directly.
        assets.put("study/raise/label/chinese.m4a", new DrawVoiceAsset("study/raise/label/chinese.m4a", "https://vod.example/8394c4195001834818429342321/FUeVusqn92MA.m4a", "fe0c2895fe465e7bc36f4fe75862a600", 11802L));
        assets.put("study/raise/label/english.m4a", new DrawVoiceAsset("study/raise/label/english.m4a", "https://vod.example/a42dffc55001834818433429485/Wma9AyrLpfIA.m4a", "38c6cb8a14b0e3778bc109ca79db646e", 14109L));
        // Multi-word ids join their words with underscores inside the single word segment, so the
        // path still has exactly four slash-separated segments.
        assets.put("study/raise_animals/label/chinese.m4a", new DrawVoiceAsset("study/raise_animals/label/chinese.m4a", "https://vod.example/430067285001834818435654882/w7QZfOZjgbYA.m4a", "6fb82927cfc51e91b331e3864d20bf6e", 11178L));
        assets.put("study/raise_animals/label/english.m4a", new DrawVoiceAsset("study/raise_animals/label/english.m4a", "https://vod.example/09537a4e5001834817988614538/rHTqRDxcvs8A.m4a", "ab1a02238625596812e39f297bdbfaf1", 21465L));
        assets.put("study/raise_fish/label/chinese.m4a", new DrawVoiceAsset("study/raise_fish/label/chinese.m4a", "https://vod.example/a2553f3f5001834818433395018/xXXte71PxdoA.m4a", "22fff7177b045af16e7771d48c9f2e3b", 10859L));
        assets.put("study/raise_fish/label/english.m4a", new DrawVoiceAsset("study/raise_fish/label/english.m4a", "https://vod.example/c2095b105001834818430641111/D1pfQgFvDQgA.m4a", "83ca123482a75ae2c20cfbcc152ff589", 18548L));
        assets.put("study/raise_head/label/chinese.m4a", new DrawVoiceAsset("study/raise_head/label/chinese.m4a", "https://vod.example/3bec8d585001834818435340334/8ukMuFvjSCkA.m4a", "0b113cd4a9be8e588ba471463f4658b7", 11722L));
        assets.put("study/raise_head/label/english.m4a", new DrawVoiceAsset("study/raise_head/label/english.m4a", "https://vod.example/f14896bf5001834818434442474/YHOUQlRMTQcA.m4a", "d8b2109a7c0aa5b52c75e9ed57efb791", 16889L));
        // Each descriptor is freshly constructed per put, so no two map values are the same
        // object, even where their fields match.
        assets.put("study/range/label/chinese.m4a", new DrawVoiceAsset("study/range/label/chinese.m4a", "https://vod.example/630ef96c5001834818432950899/nfchpvF3cTIA.m4a", "945c3d651ec2af1a1050944a84311798", 11157L));
        assets.put("study/range/label/english.m4a", new DrawVoiceAsset("study/range/label/english.m4a", "https://vod.example/a8af415a5001834818433600861/GXbXLNDZdJYA.m4a", "b5c0cab0009ad320c557ba54534b7527", 15839L));
        assets.put("study/rare/label/chinese.m4a", new DrawVoiceAsset("study/rare/label/chinese.m4a", "https://vod.example/09af890f5001834817988667144/d1zS30Wu0YcA.m4a", "193b9e473e770818f02aabf663194864", 22694L));
        assets.put("study/rare/label/english.m4a", new DrawVoiceAsset("study/rare/label/english.m4a", "https://vod.example/f182ae8a5001834818434479286/3a3uos9mg90A.m4a", "207eacc790b6e0d9064b7043ce8d0c1f", 12417L));
        assets.put("study/razor/label/chinese.m4a", new DrawVoiceAsset("study/razor/label/chinese.m4a", "https://vod.example/c20afcbf5001834818430644078/poR1b0dPtuwA.m4a", "c8a516279f05f6b3bfe86d203650f56c", 23013L));
        assets.put("study/razor/label/english.m4a", new DrawVoiceAsset("study/razor/label/english.m4a", "https://vod.example/c20afcbd5001834818430644076/QhpbaTiiPOcA.m4a", "a3188e797188b6cd81bb86ac94bbec1f", 14653L));
        // reach_out keeps the same four-segment layout as single-word ids, with the underscore
        // inside the word segment.
        assets.put("study/reach_out/label/chinese.m4a", new DrawVoiceAsset("study/reach_out/label/chinese.m4a", "https://vod.example/4568b7c95001834818435766627/1buROUuI5A0A.m4a", "070c255565d1888238725dbd7cf80859", 22801L));
        assets.put("study/reach_out/label/english.m4a", new DrawVoiceAsset("study/reach_out/label/english.m4a", "https://vod.example/42a7892a5001834818435607679/yAsuikQpT10A.m4a", "e9b5bb003e4bf5ad737646d312f43d0a", 16708L));
        // read and read_m below use different Chinese clips but the same English clip.
        assets.put("study/read/label/chinese.m4a", new DrawVoiceAsset("study/read/label/chinese.m4a", "https://vod.example/03901f585001834818431171363/634c6Zp3VRoA.m4a", "894dd955a5fa530b36471bf237448f90", 8845L));
        assets.put("study/read/label/english.m4a", new DrawVoiceAsset("study/read/label/english.m4a", "https://vod.example/ea9059805001834818434180188/PFxIDsQtLboA.m4a", "3edc2173506dad62172a919ac5aa0ff3", 12040L));
        assets.put("study/read_books/label/chinese.m4a", new DrawVoiceAsset("study/read_books/label/chinese.m4a", "https://vod.example/a91f1e8c5001834818433666858/jk5UHr2IDZkA.m4a", "880145e330ed121e85d5626cbd08e84c", 11423L));
        assets.put("study/read_books/label/english.m4a", new DrawVoiceAsset("study/read_books/label/english.m4a", "https://vod.example/a91f22265001834818433666906/mRVC1JeSYbcA.m4a", "c558ef1c6efb73b7c6a2a737d2135f49", 16968L));
        // The read_m Chinese clip has its own URL, hex string and long, distinct from the read
        // Chinese clip above.
        assets.put("study/read_m/label/chinese.m4a", new DrawVoiceAsset("study/read_m/label/chinese.m4a", "https://vod.example/f18219445001834818434478056/8L5ya55ycY8A.m4a", "c3d7f645e06866701130881f957bb5ca", 11163L));
        // Field-for-field equal to the read English line, so read and read_m play the same English
        // audio while remaining two keys.
        assets.put("study/read_m/label/english.m4a", new DrawVoiceAsset("study/read_m/label/english.m4a", "https://vod.example/ea9059805001834818434180188/PFxIDsQtLboA.m4a", "3edc2173506dad62172a919ac5aa0ff3", 12040L));
        assets.put("study/reading_a_book/label/chinese.m4a", new DrawVoiceAsset("study/reading_a_book/label/chinese.m4a", "https://vod.example/a2531a7b5001834818433391315/EAmlgiu8No4A.m4a", "fd04091bbb8827e26a961b22437f23e1", 15480L));
        assets.put("study/reading_a_book/label/english.m4a", new DrawVoiceAsset("study/reading_a_book/label/english.m4a", "https://vod.example/502ff2755001834818432121751/BzOsDTgPFRwA.m4a", "679cfc285336d455d4d7c9d2693e19bf", 18758L));
        // reading_a_book sorts before ready because their sixth characters are 'i' and 'y', and
        // 'i' comes first.
        assets.put("study/ready/label/chinese.m4a", new DrawVoiceAsset("study/ready/label/chinese.m4a", "https://vod.example/a2531ae05001834818433391347/xLzPChNwhAAA.m4a", "0b98e878151a86230231363db5d84650", 12994L));
        assets.put("study/ready/label/english.m4a", new DrawVoiceAsset("study/ready/label/english.m4a", "https://vod.example/ea90ee615001834818434181386/aIY5FKB5r7YA.m4a", "311ba8547039b249281210ff19b04b19", 12768L));
        assets.put("study/really/label/chinese.m4a", new DrawVoiceAsset("study/really/label/chinese.m4a", "https://vod.example/e82a3d785001834818434072450/mOt79DWo0CwA.m4a", "4b04588b01ce953ceb40e94a7fc94d03", 10624L));
        assets.put("study/really/label/english.m4a", new DrawVoiceAsset("study/really/label/english.m4a", "https://vod.example/09af894d5001834817988667160/z3bzpWxwhZMA.m4a", "03e1a50b637d15d89936ce8d3d846a62", 12560L));
        assets.put("study/reason/label/chinese.m4a", new DrawVoiceAsset("study/reason/label/chinese.m4a", "https://vod.example/b90fd4d75001834818430292620/uADXV4UtptsA.m4a", "9965cac431f182cc70cd9ea700694314", 11214L));
        assets.put("study/reason/label/english.m4a", new DrawVoiceAsset("study/reason/label/english.m4a", "https://vod.example/3bec91fa5001834818435340462/iOf9cw0s8i8A.m4a", "c0fdebfaea361f1e383ab5d117f248b7", 15322L));
        assets.put("study/recite/label/chinese.m4a", new DrawVoiceAsset("study/recite/label/chinese.m4a", "https://vod.example/0ab68ba35001834818431496409/NjUqOTaLCy4A.m4a", "e1d4a3cac67f621da57982edfa2befd8", 11052L));
        assets.put("study/recite/label/english.m4a", new DrawVoiceAsset("study/recite/label/english.m4a", "https://vod.example/a22cc95c5001834818022802595/0zNZ9YOd5W4A.m4a", "1f5da5e0d192eb74cf085fde70a76a50", 15537L));
        // reckless comes before recognize and record because 'k' sorts before 'o' at the fourth
        // character, following the same string order used throughout.
        assets.put("study/reckless/label/chinese.m4a", new DrawVoiceAsset("study/reckless/label/chinese.m4a", "https://vod.example/039023575001834818431171443/lC3n3Gw0s18A.m4a", "632bf1ba159aa2ae822613b42d99f041", 11042L));
        assets.put("study/reckless/label/english.m4a", new DrawVoiceAsset("study/reckless/label/english.m4a", "https://vod.example/09b01df55001834817988668347/JZ7dRz9FnvIA.m4a", "dbbc9392339d48e0dea00f64cf1968d3", 16847L));
        assets.put("study/recognize/label/chinese.m4a", new DrawVoiceAsset("study/recognize/label/chinese.m4a", "https://vod.example/609848045001834818432835367/5SuamJyC4hMA.m4a", "45464ebe546887ffe59ce107a3ff6656", 11394L));
        assets.put("study/recognize/label/english.m4a", new DrawVoiceAsset("study/recognize/label/english.m4a", "https://vod.example/54c833e05001834818432311968/VIfkqmLnEgYA.m4a", "29d631c7afdcf27333a284f34da09d7d", 20268L));
        assets.put("study/recommend/label/chinese.m4a", new DrawVoiceAsset("study/recommend/label/chinese.m4a", "https://vod.example/a8af45be5001834818433600973/hlphIqkAHqQA.m4a", "b6f98bbaae92451d5c465770d81c6fff", 11295L));
        assets.put("study/recommend/label/english.m4a", new DrawVoiceAsset("study/recommend/label/english.m4a", "https://vod.example/f1489efb5001834818434442650/etrIgXjaAnoA.m4a", "8f3a18aaaed0eb43dfae26754e415ee9", 17518L));
        assets.put("study/record/label/chinese.m4a", new DrawVoiceAsset("study/record/label/chinese.m4a", "https://vod.example/f14885975001834818434442061/oZTlbxq7TqQA.m4a", "528b508f1e18db00cc8e1f1b7b40fe13", 10228L));
        assets.put("study/record/label/english.m4a", new DrawVoiceAsset("study/record/label/english.m4a", "https://vod.example/09b0aed75001834817988669465/asNbHss9kCAA.m4a", "380ca4b113a0c634acd250899c64a614", 16377L));
        // recover and recover_m below repeat the pattern seen with read: separate Chinese clips,
        // shared English clip.
        assets.put("study/recover/label/chinese.m4a", new DrawVoiceAsset("study/recover/label/chinese.m4a", "https://vod.example/f1917ffe5001834818434483306/PGdtgH0YNCYA.m4a", "492176ca911c5c3fa54960c44941d920", 11870L));
        assets.put("study/recover/label/english.m4a", new DrawVoiceAsset("study/recover/label/english.m4a", "https://vod.example/54c8992a5001834818432312000/OTJhAMhwDZAA.m4a", "ce9dfbdf06e1abe61ca800150518c186", 16200L));
        // The recover_m Chinese clip differs from recover's in every field except the path layout.
        assets.put("study/recover_m/label/chinese.m4a", new DrawVoiceAsset("study/recover_m/label/chinese.m4a", "https://vod.example/3ba92c415001834818435309770/Bc3OKaYl2UwA.m4a", "2dc4d1b7fe17281450f5965164f9a1b1", 11493L));
        // Identical in URL, hex string and long to the recover English line, so updating the
        // recover English clip needs the same change here to keep both in step.
        assets.put("study/recover_m/label/english.m4a", new DrawVoiceAsset("study/recover_m/label/english.m4a", "https://vod.example/54c8992a5001834818432312000/OTJhAMhwDZAA.m4a", "ce9dfbdf06e1abe61ca800150518c186", 16200L));
        // rectangle and rectangle_m follow the same _m pattern: distinct Chinese clips and one
        // English clip repeated on both lines.
        assets.put("study/rectangle/label/chinese.m4a", new DrawVoiceAsset("study/rectangle/label/chinese.m4a", "https://vod.example/0c8e9d5e5001834818431529047/2WAZTEZcEroA.m4a", "aec3e184a4c90ef4a2321bba75223a56", 22918L));
        assets.put("study/rectangle/label/english.m4a", new DrawVoiceAsset("study/rectangle/label/english.m4a", "https://vod.example/a22134e55001834818433369383/nco1WMkuIogA.m4a", "b27928726b937ec250fe850b6eb4aebd", 19402L));
        // The rectangle_m Chinese entry points at its own remote file, so the two Chinese
        // rectangle keys can play different audio.
        assets.put("study/rectangle_m/label/chinese.m4a", new DrawVoiceAsset("study/rectangle_m/label/chinese.m4a", "https://vod.example/e2974d655001834819492347750/oGabeuzkFysA.m4a", "6cb3860f5db581fd649b01da138da46c", 13939L));
        // Copies every field of the rectangle English line except the path. Both keys resolve to
        // the same remote file.
        assets.put("study/rectangle_m/label/english.m4a", new DrawVoiceAsset("study/rectangle_m/label/english.m4a", "https://vod.example/a22134e55001834818433369383/nco1WMkuIogA.m4a", "b27928726b937ec250fe850b6eb4aebd", 19402L));
        // red, red_date and red_flag are independent keys. The underscore forms sort right after
        // red because they extend its prefix.
        assets.put("study/red/label/chinese.m4a", new DrawVoiceAsset("study/red/label/chinese.m4a", "https://vod.example/e82a2bd75001834818434072008/6omVzdMiUtEA.m4a", "63e8ffee03a6ba879cc04e8bea02efa1", 11684L));
        assets.put("study/red/label/english.m4a", new DrawVoiceAsset("study/red/label/english.m4a", "https://vod.example/a91e928d5001834818433665887/yoFUm28kPzcA.m4a", "da48dc24ea74dee220022963ad07a5e5", 11848L));
        assets.put("study/red_date/label/chinese.m4a", new DrawVoiceAsset("study/red_date/label/chinese.m4a", "https://vod.example/f14885fc5001834818434442093/mcnafknEWuUA.m4a", "a2f1f33773832434d630ad7c718fa48b", 11391L));
        assets.put("study/red_date/label/english.m4a", new DrawVoiceAsset("study/red_date/label/english.m4a", "https://vod.example/52e23a855001834818432276198/Qzp2yr8RvC4A.m4a", "9006692225c2a704bc7fe587692e3895", 16426L));
        // red_flag sorts before redcrownedcrane because the underscore, at the fourth character,
        // is lower than 'c' in string order.
        assets.put("study/red_flag/label/chinese.m4a", new DrawVoiceAsset("study/red_flag/label/chinese.m4a", "https://vod.example/a43c49db5001834818433432661/2oOqbyENRgQA.m4a", "1ba8a2856eeb6c5227a96da102164f2d", 22796L));
        assets.put("study/red_flag/label/english.m4a", new DrawVoiceAsset("study/red_flag/label/english.m4a", "https://vod.example/18f115355001834818489868672/WaUOtBVoYW4A.m4a", "301117facdc093a8613dfdc1f2245950", 15623L));
        // redcrownedcrane is a multi-word id written with no underscores, so a caller must build
        // the key from the id exactly as spelled here. Inserting separators would produce a key
        // that is absent from the map and make get return null.
        assets.put("study/redcrownedcrane/label/chinese.m4a", new DrawVoiceAsset("study/redcrownedcrane/label/chinese.m4a", "https://vod.example/a6437ee65001834816416284884/jtd96dB4C8EA.m4a", "4588d25b1eedd986250e5895feeaad1d", 23241L));
        assets.put("study/redcrownedcrane/label/english.m4a", new DrawVoiceAsset("study/redcrownedcrane/label/english.m4a", "https://vod.example/b6294d605001834816416921349/gzex9Db0pIoA.m4a", "49b55a075c15afd1dafc104d1ba82bf0", 24156L));
        // reduce sorts after redcrownedcrane because 'u' sorts after 'c' at the fourth character.
        assets.put("study/reduce/label/chinese.m4a", new DrawVoiceAsset("study/reduce/label/chinese.m4a", "https://vod.example/ea8338045001834818434179319/8f7hpPXVOLIA.m4a", "888dc1774c44967f04b6f9ab5d86c319", 11510L));
        assets.put("study/reduce/label/english.m4a", new DrawVoiceAsset("study/reduce/label/english.m4a", "https://vod.example/f3699e395001834818434516223/N3ANqtQrj5sA.m4a", "7cb0947baf1bacf9fcaf787b3c421c5e", 14667L));
        assets.put("study/reed/label/chinese.m4a", new DrawVoiceAsset("study/reed/label/chinese.m4a", "https://vod.example/a24448615001834818433387244/bky9qeeSPkIA.m4a", "5ecc9a489ec36fd12163cee858fb01cf", 10787L));
        assets.put("study/reed/label/english.m4a", new DrawVoiceAsset("study/reed/label/english.m4a", "https://vod.example/09aefd575001834817988666198/x8bA2Sw7kXkA.m4a", "eb4081cefbcb4eb0ae1dc38834950ac6", 12212L));
        // reef comes after reed because, after the shared "ree", 'f' sorts after 'd'.
        assets.put("study/reef/label/chinese.m4a", new DrawVoiceAsset("study/reef/label/chinese.m4a", "https://vod.example/bffdb1de5001834818430583246/mJVKSiZy1S0A.m4a", "144aab5be26452cf4a11e279cda20716", 11736L));
        assets.put("study/reef/label/english.m4a", new DrawVoiceAsset("study/reef/label/english.m4a", "https://vod.example/e82a30b75001834818434072152/0jhXEGhqKa8A.m4a", "eb856ba7005bbebd02214e6d1f2a8982", 12018L));
        // The two reflect puts are the last ones. After the method returns, the map holds exactly
        // these 100 paths (50 word ids times two languages), plus whatever unrelated keys it
        // already had.
        assets.put("study/reflect/label/chinese.m4a", new DrawVoiceAsset("study/reflect/label/chinese.m4a", "https://vod.example/44fc2da65001834818435706855/ofJlM6okxBUA.m4a", "71cbadd9e9694226555a91aec4931d00", 22952L));
        // Last put of the table. Adding a new word means adding both language lines in sorted
        // position, each with its key repeated as the first constructor argument.
        assets.put("study/reflect/label/english.m4a", new DrawVoiceAsset("study/reflect/label/english.m4a", "https://vod.example/a253b4865001834818433392685/xYqPGN0mPAAA.m4a", "84c6e48c7d713162a63775306b478fe1", 15194L));
    }
}
