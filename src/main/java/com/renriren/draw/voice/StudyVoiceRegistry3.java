/*
 * Fills a map supplied by the caller with voice clip entries for study words. Each word gets one
 * Chinese and one English label clip, in alphabetical key order from "reward" through "roof_tile".
 * The class cannot be instantiated and is package-private, so its only use is a static
 * addStudyVoices call from code in the same package. The method keeps no state of its own.
 * Everything it produces goes into the given map, keyed by a relative path of the form
 * study/<word>/label/<language>.m4a, with a new DrawVoiceAsset built from that path, an https URL,
 * a 32-character hex string and a long literal.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Final, with no fields and only a static method, so no behaviour depends on an instance or on
 * subclassing.
 */
final class StudyVoiceRegistry3 {
    /**
     * Empty and private so that no code outside the class can create an instance; there are no
     * instance members for one to use.
     */
    private StudyVoiceRegistry3() {
    }

    /**
     * Makes 100 puts, two for each of 50 words, and returns nothing, so callers see the result
     * only through map. Map.put replaces an existing value, so an entry already stored under one
     * of these keys is overwritten, and a later put under the same key overwrites this one. The
     * map size therefore grows by 100 minus the number of these keys already present. A null map
     * throws NullPointerException on the first put. If the map throws partway, the puts already
     * made stay, because nothing here undoes them.
     */
    static void addStudyVoices(Map<String, DrawVoiceAsset> map) {
        // Every key in this method equals the first constructor argument of its value, so a lookup
        // by path finds an asset built from that same path. Editing one string without the other
        // breaks that pairing.
        map.put("study/reward/label/chinese.m4a", new DrawVoiceAsset("study/reward/label/chinese.m4a", "https://voice-media.example/vod/578955965001834818432470601/zyHMjUgnQgQA.m4a", "e9c65cc1586afcf26f2d9ae80afb49da", 23599L));
        // Each word's English entry follows its Chinese one; the two keys differ only in the last
        // segment, chinese.m4a or english.m4a.
        map.put("study/reward/label/english.m4a", new DrawVoiceAsset("study/reward/label/english.m4a", "https://voice-media.example/vod/3ba6faa15001834818435305765/9dQKjL2yH5sA.m4a", "a80f8efffc67a0075b16c88b750cef3f", 15508L));
        map.put("study/rhinoceros/label/chinese.m4a", new DrawVoiceAsset("study/rhinoceros/label/chinese.m4a", "https://voice-media.example/vod/a884e0ba5001834816416371632/pw3GA7K9mywA.m4a", "ae09f22abc2b00f0c120fb2052b0ae66", 22699L));
        map.put("study/rhinoceros/label/english.m4a", new DrawVoiceAsset("study/rhinoceros/label/english.m4a", "https://voice-media.example/vod/5bfb74a05001834816480854235/3AIlwjq3oh4A.m4a", "b545e4463e31639f96f9a47e23ab8026", 21303L));
        // Single-word keys such as rhythm use the word as the only segment between study/ and
        // /label/.
        map.put("study/rhythm/label/chinese.m4a", new DrawVoiceAsset("study/rhythm/label/chinese.m4a", "https://voice-media.example/vod/3fdcf2265001834818490139782/UdAPPoicSaMA.m4a", "9576dd8e66812d96a3dbf36c61351df1", 10484L));
        map.put("study/rhythm/label/english.m4a", new DrawVoiceAsset("study/rhythm/label/english.m4a", "https://voice-media.example/vod/a25544055001834818433395159/BiELaNNttz0A.m4a", "cdb1e44cae5493d42a19fe9c321fca2d", 14605L));
        map.put("study/rib/label/chinese.m4a", new DrawVoiceAsset("study/rib/label/chinese.m4a", "https://voice-media.example/vod/09b02a775001834817988668628/FSjet6TqdbUA.m4a", "18bbd15e16a79c14b3bba86d7c06a166", 11078L));
        map.put("study/rib/label/english.m4a", new DrawVoiceAsset("study/rib/label/english.m4a", "https://voice-media.example/vod/ea9179ff5001834818434182329/m6PHrqaaJT8A.m4a", "a9ca7c88ddcba87039305c0b3ffbc05e", 11583L));
        map.put("study/rice/label/chinese.m4a", new DrawVoiceAsset("study/rice/label/chinese.m4a", "https://voice-media.example/vod/d68ece095001834817675544934/E9O3dszfQ2AA.m4a", "28a5c9af74883f1b5d229c1998a10037", 22788L));
        map.put("study/rice/label/english.m4a", new DrawVoiceAsset("study/rice/label/english.m4a", "https://voice-media.example/vod/7deabda35001834817674044736/ZaQW4FMjISIA.m4a", "9f39e6da2171b3468fee1caa366f8b90", 14102L));
        // rice_bran is its own word, not a variant of rice: unlike the _m keys, its English entry
        // has its own URL, hex string and 16495L.
        map.put("study/rice_bran/label/chinese.m4a", new DrawVoiceAsset("study/rice_bran/label/chinese.m4a", "https://voice-media.example/vod/15de6a9e5001834818431920691/aWWT5nmHuhgA.m4a", "9643d4dc0476c3ffc4ef251cc6118e22", 10562L));
        map.put("study/rice_bran/label/english.m4a", new DrawVoiceAsset("study/rice_bran/label/english.m4a", "https://voice-media.example/vod/a2539efd5001834818433392163/mXuNrT7HQvQA.m4a", "4dcfd4aa7f622bb30bf3ed463479844c", 16495L));
        // The base rice_dumpling pair; the rice_dumpling_m pair below reuses part of it.
        map.put("study/rice_dumpling/label/chinese.m4a", new DrawVoiceAsset("study/rice_dumpling/label/chinese.m4a", "https://voice-media.example/vod/18f1157a5001834818489868695/43jkPsz1bhoA.m4a", "06ff8d7df67762429a49c6ff8f21321f", 22588L));
        map.put("study/rice_dumpling/label/english.m4a", new DrawVoiceAsset("study/rice_dumpling/label/english.m4a", "https://voice-media.example/vod/54c8c03a5001834818432312961/82SDqYJmW1gA.m4a", "03dcb1250c4612c126792593f672ec41", 20021L));
        // The _m variant gets its own Chinese clip, with a different URL, hex string and long
        // (11196L here against 22588L for rice_dumpling).
        map.put("study/rice_dumpling_m/label/chinese.m4a", new DrawVoiceAsset("study/rice_dumpling_m/label/chinese.m4a", "https://voice-media.example/vod/42a785035001834818435607582/UF4R5eJprZYA.m4a", "a70ec9ae62deafaf9bacbd82e235318a", 11196L));
        // Built from the same URL, hex string and 20021L as rice_dumpling's English entry. Both
        // keys lead to equal arguments, but each new creates a separate DrawVoiceAsset object.
        map.put("study/rice_dumpling_m/label/english.m4a", new DrawVoiceAsset("study/rice_dumpling_m/label/english.m4a", "https://voice-media.example/vod/54c8c03a5001834818432312961/82SDqYJmW1gA.m4a", "03dcb1250c4612c126792593f672ec41", 20021L));
        // The Chinese clip for rice_m differs from rice's (12015L against 22788L), so only the
        // English side is shared.
        map.put("study/rice_m/label/chinese.m4a", new DrawVoiceAsset("study/rice_m/label/chinese.m4a", "https://voice-media.example/vod/a231133d5001834818433375171/1oLyBhZzPcMA.m4a", "2b20895234ad58d885de658e7579449e", 12015L));
        // A map.get on study/rice_m/label/english.m4a returns an asset built from the same
        // arguments as study/rice/label/english.m4a, both ending in 14102L.
        map.put("study/rice_m/label/english.m4a", new DrawVoiceAsset("study/rice_m/label/english.m4a", "https://voice-media.example/vod/7deabda35001834817674044736/ZaQW4FMjISIA.m4a", "9f39e6da2171b3468fee1caa366f8b90", 14102L));
        map.put("study/rice_porridge/label/chinese.m4a", new DrawVoiceAsset("study/rice_porridge/label/chinese.m4a", "https://voice-media.example/vod/a23113645001834818433375187/xOwhFLS9nOcA.m4a", "a8cd9d203936b8542f37a48ab8ae6d64", 10933L));
        map.put("study/rice_porridge/label/english.m4a", new DrawVoiceAsset("study/rice_porridge/label/english.m4a", "https://voice-media.example/vod/630f814a5001834818432951779/ZFQZvuoP2ZUA.m4a", "5f25502547733e2e2e3c3c4b77616e01", 19874L));
        // Base pair for rich; the rich_m pair that follows repeats its English arguments.
        map.put("study/rich/label/chinese.m4a", new DrawVoiceAsset("study/rich/label/chinese.m4a", "https://voice-media.example/vod/00c0144c5001834818431008001/K6XN9Ff6J9cA.m4a", "fae3e8bdf270e56c3431ce16e3371ed0", 11510L));
        map.put("study/rich/label/english.m4a", new DrawVoiceAsset("study/rich/label/english.m4a", "https://voice-media.example/vod/9fa64a5b5001834818433246802/mw7O7qnMtjIA.m4a", "aea02aa72364163369a57bf719952fd6", 13178L));
        map.put("study/rich_m/label/chinese.m4a", new DrawVoiceAsset("study/rich_m/label/chinese.m4a", "https://voice-media.example/vod/e81aef665001834818434067739/fvwyx68FrAAA.m4a", "683572531785552a7505e584374a8de4", 10984L));
        // Same URL, hex string and 13178L as rich's English entry; changing the clip for one key
        // leaves the other pointing at the old values.
        map.put("study/rich_m/label/english.m4a", new DrawVoiceAsset("study/rich_m/label/english.m4a", "https://voice-media.example/vod/9fa64a5b5001834818433246802/mw7O7qnMtjIA.m4a", "aea02aa72364163369a57bf719952fd6", 13178L));
        // richard is an unrelated key that only sorts after rich_m; it shares no arguments with
        // the rich entries.
        map.put("study/richard/label/chinese.m4a", new DrawVoiceAsset("study/richard/label/chinese.m4a", "https://voice-media.example/vod/50212ce15001834818432117965/EGgAg3G1oAwA.m4a", "3e87663495d95c6a4e1ebca74d136215", 23287L));
        map.put("study/richard/label/english.m4a", new DrawVoiceAsset("study/richard/label/english.m4a", "https://voice-media.example/vod/a22145a65001834818433369762/ApAZJzrvAmsA.m4a", "b4bf97d489b2c812da28ad50ba39e778", 15743L));
        map.put("study/ride/label/chinese.m4a", new DrawVoiceAsset("study/ride/label/chinese.m4a", "https://voice-media.example/vod/577a7fc45001834818432466475/Hara9hrjAAYA.m4a", "501063298971e795f0609997f53353fd", 8899L));
        map.put("study/ride/label/english.m4a", new DrawVoiceAsset("study/ride/label/english.m4a", "https://voice-media.example/vod/b91061405001834818430293628/Rog0jwUpTbQA.m4a", "ab8b14510514798551e9cd1be0a8f2c5", 14659L));
        // right is the base of three keys whose English entries are built from the same arguments.
        map.put("study/right/label/chinese.m4a", new DrawVoiceAsset("study/right/label/chinese.m4a", "https://voice-media.example/vod/11ee512b5001834818489562680/ajxFnWW6Cw0A.m4a", "74f001646362b44ceca3b473b4431823", 12528L));
        map.put("study/right/label/english.m4a", new DrawVoiceAsset("study/right/label/english.m4a", "https://voice-media.example/vod/ea917ea15001834818434182457/5BelIk1KhFAA.m4a", "f3ca95212e37b1e74859eb62b2a4c2ab", 12776L));
        // Multi-word entries join their words with underscores inside the single word segment, as
        // in right_and_wrong.
        map.put("study/right_and_wrong/label/chinese.m4a", new DrawVoiceAsset("study/right_and_wrong/label/chinese.m4a", "https://voice-media.example/vod/f849b1875001834818434745377/Dc5GpY2yL4kA.m4a", "6c7e8a6c99071600b7abd52019f090d9", 11405L));
        map.put("study/right_and_wrong/label/english.m4a", new DrawVoiceAsset("study/right_and_wrong/label/english.m4a", "https://voice-media.example/vod/a91f1e055001834818433666815/5SjR5XladrEA.m4a", "78f5ac8dad6f14d7cb62c369fa9a45b3", 18261L));
        // Chinese clip for right_m, separate from right's (8967L against 12528L).
        map.put("study/right_m/label/chinese.m4a", new DrawVoiceAsset("study/right_m/label/chinese.m4a", "https://voice-media.example/vod/e82a4ec05001834818434072872/PtkotpbxwLsA.m4a", "f363740b749165932a8e93f6f465ba52", 8967L));
        // English entry for right_m, with the same URL, hex string and 12776L as right's English
        // entry.
        map.put("study/right_m/label/english.m4a", new DrawVoiceAsset("study/right_m/label/english.m4a", "https://voice-media.example/vod/ea917ea15001834818434182457/5BelIk1KhFAA.m4a", "f3ca95212e37b1e74859eb62b2a4c2ab", 12776L));
        // right_mm again has its own Chinese clip (11412L), distinct from both right and right_m.
        map.put("study/right_mm/label/chinese.m4a", new DrawVoiceAsset("study/right_mm/label/chinese.m4a", "https://voice-media.example/vod/42b5d3615001834818435610865/EEiuYIWpA4YA.m4a", "6d0ca2014e18bdd194cc757cd7b186da", 11412L));
        // Third key built from right's English arguments. Right, right_m and right_mm all end in
        // 12776L here, so replacing that clip means editing three lines.
        map.put("study/right_mm/label/english.m4a", new DrawVoiceAsset("study/right_mm/label/english.m4a", "https://voice-media.example/vod/ea917ea15001834818434182457/5BelIk1KhFAA.m4a", "f3ca95212e37b1e74859eb62b2a4c2ab", 12776L));
        map.put("study/ring/label/chinese.m4a", new DrawVoiceAsset("study/ring/label/chinese.m4a", "https://voice-media.example/vod/ea9182a05001834818434182537/jIMQZcX2KYcA.m4a", "e2ea202cca0d7468ad52a4795623ffbf", 11361L));
        map.put("study/ring/label/english.m4a", new DrawVoiceAsset("study/ring/label/english.m4a", "https://voice-media.example/vod/3bddd0205001834818435336733/FwvP0diwUU4A.m4a", "56015eb121ad284011773e3bc8e22fe4", 12537L));
        // rings is a separate key from ring, with its own clips; no plural is derived from a
        // singular.
        map.put("study/rings/label/chinese.m4a", new DrawVoiceAsset("study/rings/label/chinese.m4a", "https://voice-media.example/vod/b49aa9005001834817250950539/c0n7A8EW0AcA.m4a", "376e2059fc837b3ec6b8ab08ea4491ec", 11655L));
        map.put("study/rings/label/english.m4a", new DrawVoiceAsset("study/rings/label/english.m4a", "https://voice-media.example/vod/9a1b14085001834819467154467/6QOcwgLlXpUA.m4a", "79791840cd26e42456b327d7157a3c51", 14585L));
        map.put("study/ripe/label/chinese.m4a", new DrawVoiceAsset("study/ripe/label/chinese.m4a", "https://voice-media.example/vod/09bdca875001834817988670115/Yx2GV7NdHHIA.m4a", "ea63875af9df5ade2859e1b3e00098a7", 11813L));
        map.put("study/ripe/label/english.m4a", new DrawVoiceAsset("study/ripe/label/english.m4a", "https://voice-media.example/vod/15de77275001834818431920979/aKfWyyE86IAA.m4a", "3560abf3d238718be54fea8f083c6337", 11503L));
        // Base pair for ripple; ripple_m and ripple_mm below reuse its English arguments.
        map.put("study/ripple/label/chinese.m4a", new DrawVoiceAsset("study/ripple/label/chinese.m4a", "https://voice-media.example/vod/f3699ac15001834818434516186/qKmU7ij0oPgA.m4a", "0e9dd51170dd312e18805b595d8e8977", 11913L));
        map.put("study/ripple/label/english.m4a", new DrawVoiceAsset("study/ripple/label/english.m4a", "https://voice-media.example/vod/c20b91de5001834818430645292/n8iwecIvhI8A.m4a", "21c55128e048d12b9b16c7f3dc9707fd", 13527L));
        // ripple_m has its own Chinese clip with 23122L, unlike ripple's 11913L.
        map.put("study/ripple_m/label/chinese.m4a", new DrawVoiceAsset("study/ripple_m/label/chinese.m4a", "https://voice-media.example/vod/42a78d665001834818435607774/2RptzktSgnwA.m4a", "e8fdda29ed961376e7c41f5721d603d8", 23122L));
        // Same English URL, hex string and 13527L as ripple.
        map.put("study/ripple_m/label/english.m4a", new DrawVoiceAsset("study/ripple_m/label/english.m4a", "https://voice-media.example/vod/c20b91de5001834818430645292/n8iwecIvhI8A.m4a", "21c55128e048d12b9b16c7f3dc9707fd", 13527L));
        // ripple_mm keeps a third distinct Chinese clip (10939L).
        map.put("study/ripple_mm/label/chinese.m4a", new DrawVoiceAsset("study/ripple_mm/label/chinese.m4a", "https://voice-media.example/vod/a253a7605001834818433392355/HxUuhn8y3ZwA.m4a", "4ad0a41c56765745f0f9553cf1b15cf9", 10939L));
        // Third use of ripple's English arguments, matching the pattern seen for right and
        // right_mm.
        map.put("study/ripple_mm/label/english.m4a", new DrawVoiceAsset("study/ripple_mm/label/english.m4a", "https://voice-media.example/vod/c20b91de5001834818430645292/n8iwecIvhI8A.m4a", "21c55128e048d12b9b16c7f3dc9707fd", 13527L));
        map.put("study/rise/label/chinese.m4a", new DrawVoiceAsset("study/rise/label/chinese.m4a", "https://voice-media.example/vod/f849b5eb5001834818434745489/78ZPuDvNEmAA.m4a", "c60c1ab5909d36777ad2b45dcc02927e", 11598L));
        map.put("study/rise/label/english.m4a", new DrawVoiceAsset("study/rise/label/english.m4a", "https://voice-media.example/vod/ea92171d5001834818434183704/K8LJhDiF6koA.m4a", "ef3b210ea99267c03f232b1453f89557", 14614L));
        // rise_and_fall is keyed independently of rise; its English clip differs from rise's
        // (20492L against 14614L).
        map.put("study/rise_and_fall/label/chinese.m4a", new DrawVoiceAsset("study/rise_and_fall/label/chinese.m4a", "https://voice-media.example/vod/9fa64efd5001834818433246930/r8s2dsoWFJkA.m4a", "81461c838f3f63e3a11a73b979fea701", 11338L));
        map.put("study/rise_and_fall/label/english.m4a", new DrawVoiceAsset("study/rise_and_fall/label/english.m4a", "https://voice-media.example/vod/0ab718c65001834818431497465/wF0y7Nw7XDMA.m4a", "bad755210b9215889daec27d9474519c", 20492L));
        // Like rise_and_fall, rising_sun shares nothing with the rise entries above it.
        map.put("study/rising_sun/label/chinese.m4a", new DrawVoiceAsset("study/rising_sun/label/chinese.m4a", "https://voice-media.example/vod/ea9217c05001834818434183752/yxBDeLDTfCcA.m4a", "98018fad23da0a52836bad6acd60922f", 11445L));
        map.put("study/rising_sun/label/english.m4a", new DrawVoiceAsset("study/rising_sun/label/english.m4a", "https://voice-media.example/vod/18fed28f5001834818489870826/j8NalGDAvmUA.m4a", "16b82fe06d65efc98572c838e30c2ccc", 20045L));
        map.put("study/river/label/chinese.m4a", new DrawVoiceAsset("study/river/label/chinese.m4a", "https://voice-media.example/vod/18fed2f45001834818489870858/GSIXU26sXdUA.m4a", "ef9dee7b5d37e319c3efb2f6055f87a0", 22799L));
        map.put("study/river/label/english.m4a", new DrawVoiceAsset("study/river/label/english.m4a", "https://voice-media.example/vod/b910697c5001834818430293804/z3y141yaRB8A.m4a", "86169bd135f5678744563c60492f7375", 12619L));
        // river_dike and riverbank are spelled differently (underscore against none). A lookup
        // must match the exact string, including underscores and case, or it finds nothing.
        map.put("study/river_dike/label/chinese.m4a", new DrawVoiceAsset("study/river_dike/label/chinese.m4a", "https://voice-media.example/vod/42b63d365001834818435611025/rso4a5ukHmwA.m4a", "a841e1063202f2a403949be5f6e5b543", 22807L));
        map.put("study/river_dike/label/english.m4a", new DrawVoiceAsset("study/river_dike/label/english.m4a", "https://voice-media.example/vod/577a87845001834818432466619/ae3IeSNa4CYA.m4a", "d1017ce2654ffa4adfee9e45565b1ba1", 16659L));
        map.put("study/riverbank/label/chinese.m4a", new DrawVoiceAsset("study/riverbank/label/chinese.m4a", "https://voice-media.example/vod/c209e7795001834818430642119/AIacsnClOScA.m4a", "9ac1a5e14cb0ea80768313b02d4e15cb", 10742L));
        map.put("study/riverbank/label/english.m4a", new DrawVoiceAsset("study/riverbank/label/english.m4a", "https://voice-media.example/vod/09ae85f85001834817988665677/p0G9nFZaTmEA.m4a", "8c63b8f86a2c15da50ae8c4d313bc48a", 16771L));
        // road and road_roller are unrelated keys despite the shared prefix; each has four
        // arguments of its own.
        map.put("study/road/label/chinese.m4a", new DrawVoiceAsset("study/road/label/chinese.m4a", "https://voice-media.example/vod/2b1303be5001834816119085283/Okxa0Cx9T50A.m4a", "bfe69a0fcf2906239940e826f909da89", 21771L));
        map.put("study/road/label/english.m4a", new DrawVoiceAsset("study/road/label/english.m4a", "https://voice-media.example/vod/6265bab65001834816120067931/fuZLsaAwKVkA.m4a", "5571216e8b4d5c215281ecd53efe5b71", 12691L));
        map.put("study/road_roller/label/chinese.m4a", new DrawVoiceAsset("study/road_roller/label/chinese.m4a", "https://voice-media.example/vod/b76f537a5001834816841088121/PR75XRnVCm0A.m4a", "e9a4d59f90224a2562dd751abade06f7", 23003L));
        map.put("study/road_roller/label/english.m4a", new DrawVoiceAsset("study/road_roller/label/english.m4a", "https://voice-media.example/vod/34da946e5001834816618784478/OxUBHEpAUEQA.m4a", "feec362c1dca37fa85a4142b8957fde4", 17789L));
        // Base pair for roar; roar_m below is the last _m variant in this method.
        map.put("study/roar/label/chinese.m4a", new DrawVoiceAsset("study/roar/label/chinese.m4a", "https://voice-media.example/vod/3fea16bb5001834818490140662/NDAiCm3jTyQA.m4a", "48d047a68d800b345eb1b6bf06f5432b", 11524L));
        map.put("study/roar/label/english.m4a", new DrawVoiceAsset("study/roar/label/english.m4a", "https://voice-media.example/vod/578c06db5001834818432475313/O3lnxBOndwYA.m4a", "4ab035d2c65fae5284fc691da788c16a", 12110L));
        // roar_m's Chinese clip is its own (11471L against 11524L for roar).
        map.put("study/roar_m/label/chinese.m4a", new DrawVoiceAsset("study/roar_m/label/chinese.m4a", "https://voice-media.example/vod/0952ddad5001834817988613196/cjK5nlL4BlcA.m4a", "2813f9a9c95b8a240c818867c24cf125", 11471L));
        // Same URL, hex string and 12110L as roar's English entry, so both keys yield equal
        // arguments.
        map.put("study/roar_m/label/english.m4a", new DrawVoiceAsset("study/roar_m/label/english.m4a", "https://voice-media.example/vod/578c06db5001834818432475313/O3lnxBOndwYA.m4a", "4ab035d2c65fae5284fc691da788c16a", 12110L));
        map.put("study/roast_meat/label/chinese.m4a", new DrawVoiceAsset("study/roast_meat/label/chinese.m4a", "https://voice-media.example/vod/11eecba95001834818489563218/7gFpIzRvkocA.m4a", "11a2bacf48c6f9cbcbce754024a9d83b", 11763L));
        map.put("study/roast_meat/label/english.m4a", new DrawVoiceAsset("study/roast_meat/label/english.m4a", "https://voice-media.example/vod/c20b959f5001834818430645356/TjAr0ROAWIUA.m4a", "928822a88de20d78bc8388e60ff01bce", 16193L));
        map.put("study/rob/label/chinese.m4a", new DrawVoiceAsset("study/rob/label/chinese.m4a", "https://voice-media.example/vod/a22e553d5001834818433370167/6PABa22AgtwA.m4a", "f4d1a8f81ff85fb424659cd028622ae5", 22905L));
        map.put("study/rob/label/english.m4a", new DrawVoiceAsset("study/rob/label/english.m4a", "https://voice-media.example/vod/c20b99395001834818430645404/6NqjRYmYWk0A.m4a", "189dc25106a803088d9d97f1d284aa04", 11757L));
        map.put("study/robe/label/chinese.m4a", new DrawVoiceAsset("study/robe/label/chinese.m4a", "https://voice-media.example/vod/54ba57fa5001834818432309055/4VQsaNMBGTEA.m4a", "3a68be358ca70e62efd3d451ca093a4f", 11632L));
        map.put("study/robe/label/english.m4a", new DrawVoiceAsset("study/robe/label/english.m4a", "https://voice-media.example/vod/54b965a15001834818432307964/8wNjngeAxoIA.m4a", "e5f8929b4c5072d162554bb435326c65", 12346L));
        // robert follows the same two-entry layout as every other word, with distinct Chinese and
        // English values.
        map.put("study/robert/label/chinese.m4a", new DrawVoiceAsset("study/robert/label/chinese.m4a", "https://voice-media.example/vod/09b033dd5001834817988668895/VB2shQZfHdwA.m4a", "51a405f121bc483da6ef40ee223b0676", 12791L));
        map.put("study/robert/label/english.m4a", new DrawVoiceAsset("study/robert/label/english.m4a", "https://voice-media.example/vod/0952fb305001834817988613874/rdKLlz117WIA.m4a", "beb551bc7d4600a44d78ea288fac14df", 13491L));
        map.put("study/robot/label/chinese.m4a", new DrawVoiceAsset("study/robot/label/chinese.m4a", "https://voice-media.example/vod/d9d112705001834816030018218/MxSFRLuWnL8A.m4a", "3f656b290ee53d298da25e4f4a4ced48", 22737L));
        map.put("study/robot/label/english.m4a", new DrawVoiceAsset("study/robot/label/english.m4a", "https://voice-media.example/vod/3ba59c415001834816126529627/BDpErf0n9PcA.m4a", "461f9f26493175f9252b43ef478be6de", 13612L));
        // roc and rock are distinct keys; a one-letter difference in the segment gives a separate
        // pair of clips.
        map.put("study/roc/label/chinese.m4a", new DrawVoiceAsset("study/roc/label/chinese.m4a", "https://voice-media.example/vod/42ef63075001834818435646772/RKX6fJlnvNEA.m4a", "55ff50a751c93c78da4590f6c7808b65", 23214L));
        map.put("study/roc/label/english.m4a", new DrawVoiceAsset("study/roc/label/english.m4a", "https://voice-media.example/vod/42ef632e5001834818435646788/AfPNzpKXftgA.m4a", "ab298dc86c672768a548c8b7f90139e2", 12149L));
        map.put("study/rock/label/chinese.m4a", new DrawVoiceAsset("study/rock/label/chinese.m4a", "https://voice-media.example/vod/a43b2cfb5001834818433430573/0cWn5CKhYZAA.m4a", "a7996e6bae1a00c2d8ca2df8433014b1", 12170L));
        map.put("study/rock/label/english.m4a", new DrawVoiceAsset("study/rock/label/english.m4a", "https://voice-media.example/vod/18ffe7fa5001834818489872799/DiFFAyGoZr4A.m4a", "e634e81d992b3e26d7f73c032ffd2ca2", 11502L));
        map.put("study/rock_music/label/chinese.m4a", new DrawVoiceAsset("study/rock_music/label/chinese.m4a", "https://voice-media.example/vod/54c8c0605001834818432312976/T5Atnr9JIN4A.m4a", "7785ce5b89e25ee239d925350cfecd9c", 13328L));
        map.put("study/rock_music/label/english.m4a", new DrawVoiceAsset("study/rock_music/label/english.m4a", "https://voice-media.example/vod/038f86555001834818431170073/mhben1ZKj8EA.m4a", "296b40ca093262e0a466b7c487fa7d31", 19393L));
        map.put("study/rocket/label/chinese.m4a", new DrawVoiceAsset("study/rocket/label/chinese.m4a", "https://voice-media.example/vod/6a4ad0625001834816028903739/TiAWoC5024oA.m4a", "3a7d8fba4475481d369c9f3e2c689062", 22879L));
        map.put("study/rocket/label/english.m4a", new DrawVoiceAsset("study/rocket/label/english.m4a", "https://voice-media.example/vod/28b5dfb05001834816058697695/fVYnPVI6FkAA.m4a", "865da7fde84e76a61c7c27362628c4f6", 14298L));
        // rode has its own clips and is not linked to ride above; no key here is derived from
        // another.
        map.put("study/rode/label/chinese.m4a", new DrawVoiceAsset("study/rode/label/chinese.m4a", "https://voice-media.example/vod/07f2b45b5001834818431332952/VGcC93OgCYYA.m4a", "c7adcb5788d02fbc9c451ccf173dc417", 10755L));
        map.put("study/rode/label/english.m4a", new DrawVoiceAsset("study/rode/label/english.m4a", "https://voice-media.example/vod/3bed99dc5001834818435342075/zS03wmFbBmUA.m4a", "4f53ee3349708ce4e8941e7a190ab900", 12781L));
        map.put("study/roll/label/chinese.m4a", new DrawVoiceAsset("study/roll/label/chinese.m4a", "https://voice-media.example/vod/f849a89f5001834818434745144/AoSGROJKsgMA.m4a", "2c8d1a9cc82378ce8f5a5c04dd71b6d0", 10712L));
        map.put("study/roll/label/english.m4a", new DrawVoiceAsset("study/roll/label/english.m4a", "https://voice-media.example/vod/f14916a25001834818434443197/eGrXdnEGdAwA.m4a", "5b1680f2eb13a2825623d1ccb083a8ca", 12742L));
        // roll_a_road joins three words with underscores in one segment and is independent of both
        // roll and road.
        map.put("study/roll_a_road/label/chinese.m4a", new DrawVoiceAsset("study/roll_a_road/label/chinese.m4a", "https://voice-media.example/vod/0a496c565001834818431435412/WsiTUrCLriQA.m4a", "c17a198fa58782f09d06fa64a239190d", 11016L));
        map.put("study/roll_a_road/label/english.m4a", new DrawVoiceAsset("study/roll_a_road/label/english.m4a", "https://voice-media.example/vod/6096ab835001834818432832576/zV2dbNGxIUIA.m4a", "0f454cc0f9dc01512df746d136f80590", 19084L));
        // roller_skates and roller_skating are separate keys with separate clips (19830L against
        // 20343L for English).
        map.put("study/roller_skates/label/chinese.m4a", new DrawVoiceAsset("study/roller_skates/label/chinese.m4a", "https://voice-media.example/vod/f14911565001834818434443014/uikfkVMiW2MA.m4a", "9ddd730d5e5ec164477fde2d0c21950d", 22768L));
        map.put("study/roller_skates/label/english.m4a", new DrawVoiceAsset("study/roller_skates/label/english.m4a", "https://voice-media.example/vod/07f319cc5001834818431333000/tBlANCkUIn4A.m4a", "ab386bebbf66955ae79e65653d14e986", 19830L));
        map.put("study/roller_skating/label/chinese.m4a", new DrawVoiceAsset("study/roller_skating/label/chinese.m4a", "https://voice-media.example/vod/577a8bc15001834818432466715/SaQmcxBJg3QA.m4a", "1d292ac4a14ee1171f93a8cc964f4d04", 11560L));
        map.put("study/roller_skating/label/english.m4a", new DrawVoiceAsset("study/roller_skating/label/english.m4a", "https://voice-media.example/vod/0b27e6d05001834818489297851/36lodRFCQuYA.m4a", "b0dc5a4347f39f6e00b556129dd9f4ab", 20343L));
        // roof precedes roof_tile in sort order, the same way rice precedes rice_bran.
        map.put("study/roof/label/chinese.m4a", new DrawVoiceAsset("study/roof/label/chinese.m4a", "https://voice-media.example/vod/18ffefd15001834818489872943/T9DagN9PvFMA.m4a", "fbdc26262cd32699fd365a1c769b557b", 10792L));
        map.put("study/roof/label/english.m4a", new DrawVoiceAsset("study/roof/label/english.m4a", "https://voice-media.example/vod/54c937795001834818432313473/SqCe4hW3qOcA.m4a", "4c0dd693f4f29924b30baadce053c849", 11483L));
        // The last pair put in this method. After it returns, the map holds all 50 words' Chinese
        // and English keys, unless the method threw partway.
        map.put("study/roof_tile/label/chinese.m4a", new DrawVoiceAsset("study/roof_tile/label/chinese.m4a", "https://voice-media.example/vod/52bceb545001834818432254005/KaNHeH0Je5sA.m4a", "8eb2d0a0a6d2f15898d5500e4b8340a3", 11601L));
        map.put("study/roof_tile/label/english.m4a", new DrawVoiceAsset("study/roof_tile/label/english.m4a", "https://voice-media.example/vod/160561ed5001834818431945888/Uo8vl26bccgA.m4a", "48ab9e1e4f8b84838eca4c9429e05501", 18163L));
    }
}
