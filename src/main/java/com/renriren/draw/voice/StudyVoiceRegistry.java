/*
 * Fills a map supplied by the caller with fixed voice asset records for a run of study words, each
 * keyed by a relative path of the form study/<word>/label/<language>.m4a. Each word gets two
 * entries, one for chinese and one for english. Each DrawVoiceAsset is built from its own key, an
 * https string, a 32-character hexadecimal string and a long value. The class holds no state of
 * its own, so the only effect of a call is the writes into the passed map. The caller owns that
 * map and chooses its type, iteration order and thread safety.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Final, with a private constructor and a single static method, so the class only groups the fill
 * routine. It is package-private, so only code in com.renriren.draw.voice can reach it.
 */
final class StudyVoiceRegistry {

    /**
     * Blocks instantiation, so even code in the same package cannot create an instance; nothing
     * here reads or writes instance state, so an instance would have no use.
     */
    private StudyVoiceRegistry() {
    }

    /**
     * Puts exactly one hundred entries (fifty words times two languages), one put per line, each
     * with a newly built DrawVoiceAsset, and returns nothing. Every key in this method is
     * distinct, so no line replaces another. Any key already in result before the call is
     * overwritten, and its old value is dropped because the return value of put is ignored. A null
     * result fails with NullPointerException at the first put. A map that rejects put, such as an
     * unmodifiable one, throws UnsupportedOperationException. Calling twice on one map leaves the
     * same keys, each bound to a fresh asset object.
     */
    static void fillVoiceMap(Map<String, DrawVoiceAsset> result) {
        // On every line the map key and the first constructor argument are the same literal. A
        // lookup by key therefore returns an asset built from that same path string, and editing
        // one of the two literals without the other makes them drift apart.
        result.put("study/proverb/label/chinese.m4a", new DrawVoiceAsset("study/proverb/label/chinese.m4a", "https://voice-cdn.example/6095a3865001834818432830959/bXuwHMZKnXwA.m4a", "23ded34abb763f78f16a7cb621169c74", 10835L));
        result.put("study/proverb/label/english.m4a", new DrawVoiceAsset("study/proverb/label/english.m4a", "https://voice-cdn.example/a42d837f5001834818433428813/5xllPfAtwLAA.m4a", "469c5de46535b76a1c5472d13e9513e0", 15205L));
        // Lines follow the alphabetical order of the word segment, from proverb to quite, with the
        // chinese line before the english one for every word. The order affects only maps that
        // keep insertion order, such as a LinkedHashMap, whose iteration then follows these lines;
        // a HashMap ignores it.
        result.put("study/provide/label/chinese.m4a", new DrawVoiceAsset("study/provide/label/chinese.m4a", "https://voice-cdn.example/09ae89935001834817988665726/e44CiLLt8fMA.m4a", "68c6ff51eecbe9ebbd3991d94474e4d4", 11233L));
        result.put("study/provide/label/english.m4a", new DrawVoiceAsset("study/provide/label/english.m4a", "https://voice-cdn.example/0ab6a1065001834818431496916/mMJZQ0qXMAgA.m4a", "8a90d11e9a894edd4b3704e05b143de7", 16894L));
        result.put("study/provoke/label/chinese.m4a", new DrawVoiceAsset("study/provoke/label/chinese.m4a", "https://voice-cdn.example/a220b12d5001834818433368599/NoLNdtgrMk4A.m4a", "751967c6c98e862538a8b75d928911d6", 11018L));
        result.put("study/provoke/label/english.m4a", new DrawVoiceAsset("study/provoke/label/english.m4a", "https://voice-cdn.example/5779ea805001834818432465247/OAepnGq892cA.m4a", "a482b3b32980a16e1c0ab2b20149b9b1", 16276L));
        // pterodactyl and pterosaur are separate keys, and neither refers to the other in the map.
        // Any sharing between them lies only in the literal arguments written on their lines.
        result.put("study/pterodactyl/label/chinese.m4a", new DrawVoiceAsset("study/pterodactyl/label/chinese.m4a", "https://voice-cdn.example/66feade15001834816415842547/8uzBawaBth8A.m4a", "604cda35548789333d2dcdd5bb37f77f", 22609L));
        result.put("study/pterodactyl/label/english.m4a", new DrawVoiceAsset("study/pterodactyl/label/english.m4a", "https://voice-cdn.example/ee0284145001834816417004065/IzKpZagORM8A.m4a", "a9b4d050442ff09579f127cb1bf5abbe", 20235L));
        // pterosaur chinese repeats the https string, hex string and long value of pterodactyl
        // chinese. Both keys therefore resolve to assets built from identical arguments, while the
        // english lines of the two words carry different values.
        result.put("study/pterosaur/label/chinese.m4a", new DrawVoiceAsset("study/pterosaur/label/chinese.m4a", "https://voice-cdn.example/66feade15001834816415842547/8uzBawaBth8A.m4a", "604cda35548789333d2dcdd5bb37f77f", 22609L));
        result.put("study/pterosaur/label/english.m4a", new DrawVoiceAsset("study/pterosaur/label/english.m4a", "https://voice-cdn.example/36f6bb805001834819102369456/CkYIBZVApyIA.m4a", "f7d73575c8d85d39940dc39edea2d7b3", 16923L));
        // On every line where an https string repeats another line's, the hex string and long
        // value repeat as well. The three trailing arguments travel together as a unit, so editing
        // one copy of a shared set means editing the matching copies.
        result.put("study/publication/label/chinese.m4a", new DrawVoiceAsset("study/publication/label/chinese.m4a", "https://voice-cdn.example/e81bf6df5001834818434069316/PLHL8wa9FUEA.m4a", "3416a8e96be7c3e3e2468b551d53d3c6", 22964L));
        result.put("study/publication/label/english.m4a", new DrawVoiceAsset("study/publication/label/english.m4a", "https://voice-cdn.example/3ba77a205001834818435306457/88hoDAQHFxkA.m4a", "a5557d65905a6bb20aad8a1fee2be509", 20981L));
        result.put("study/puddle/label/chinese.m4a", new DrawVoiceAsset("study/puddle/label/chinese.m4a", "https://voice-cdn.example/0953fe2a5001834817988615335/WdXYN3XA2RcA.m4a", "aac0c82b1fa6871607b82c6efca63757", 11489L));
        result.put("study/puddle/label/english.m4a", new DrawVoiceAsset("study/puddle/label/english.m4a", "https://voice-cdn.example/09ae85d15001834817988665661/9AgKBAprWsoA.m4a", "344b198da98349efeb470e2bd740c1c0", 12806L));
        // pull english supplies the argument set that pull_m english and pull_mm english repeat
        // further down. All three english keys therefore end up with assets built from the same
        // three values.
        result.put("study/pull/label/chinese.m4a", new DrawVoiceAsset("study/pull/label/chinese.m4a", "https://voice-cdn.example/0cd7e8065001834818489303268/CNUaG3ty88YA.m4a", "7e388cd0a9d856307cb501e6fc5cf6e8", 22546L));
        result.put("study/pull/label/english.m4a", new DrawVoiceAsset("study/pull/label/english.m4a", "https://voice-cdn.example/09b0ae345001834817988669417/GocOZq4M04UA.m4a", "e4da773b61d6ee94d235bc63a386a1a8", 12240L));
        // Word segments may contain underscores, as in pull_apart, push_aside and put_down. String
        // keys match by exact equality, so a lookup must give the segment with its underscores
        // exactly as written here.
        result.put("study/pull_apart/label/chinese.m4a", new DrawVoiceAsset("study/pull_apart/label/chinese.m4a", "https://voice-cdn.example/3bee29bc5001834818435343119/mapZRCpkrHQA.m4a", "0dcc0d19ebaee60f30e66fe39ff3fdd9", 11410L));
        result.put("study/pull_apart/label/english.m4a", new DrawVoiceAsset("study/pull_apart/label/english.m4a", "https://voice-cdn.example/f148053b5001834818434441309/Wsd2L1JKnkAA.m4a", "d5f711c1d14bec43043a240c80d331f9", 17287L));
        result.put("study/pull_m/label/chinese.m4a", new DrawVoiceAsset("study/pull_m/label/chinese.m4a", "https://voice-cdn.example/a220b5055001834818433368663/UA7YqkPosoAA.m4a", "be7b74d150decdd74074cd89d0b6692c", 11616L));
        // pull_m english and pull_mm english reuse every argument of pull english except the key.
        // Their chinese lines each have their own values, so only the english side is shared among
        // the three pull keys.
        result.put("study/pull_m/label/english.m4a", new DrawVoiceAsset("study/pull_m/label/english.m4a", "https://voice-cdn.example/09b0ae345001834817988669417/GocOZq4M04UA.m4a", "e4da773b61d6ee94d235bc63a386a1a8", 12240L));
        result.put("study/pull_mm/label/chinese.m4a", new DrawVoiceAsset("study/pull_mm/label/chinese.m4a", "https://voice-cdn.example/c20a89185001834818430643612/czIaTc5AfTEA.m4a", "d7a8d67aa4720c317665a4e8144cd1a4", 11308L));
        result.put("study/pull_mm/label/english.m4a", new DrawVoiceAsset("study/pull_mm/label/english.m4a", "https://voice-cdn.example/09b0ae345001834817988669417/GocOZq4M04UA.m4a", "e4da773b61d6ee94d235bc63a386a1a8", 12240L));
        result.put("study/pulse/label/chinese.m4a", new DrawVoiceAsset("study/pulse/label/chinese.m4a", "https://voice-cdn.example/ea82c12a5001834818434178839/N24uDjQZqAMA.m4a", "6eb7f2e126c92a88aa240d1bde198f21", 11057L));
        result.put("study/pulse/label/english.m4a", new DrawVoiceAsset("study/pulse/label/english.m4a", "https://voice-cdn.example/52e367c35001834818432278635/swjMa7ICYKoA.m4a", "a3c57b100a924d0c689939ac4a2d7d4a", 15129L));
        // Only chinese.m4a and english.m4a occur under the label segment. A lookup for any other
        // file name under these words finds no entry that this method put.
        result.put("study/pumpkin/label/chinese.m4a", new DrawVoiceAsset("study/pumpkin/label/chinese.m4a", "https://voice-cdn.example/8bd6f8075001834817674633295/7V2JgJtoiuMA.m4a", "b0bb745c29d585f500be4414df8075a5", 22672L));
        result.put("study/pumpkin/label/english.m4a", new DrawVoiceAsset("study/pumpkin/label/english.m4a", "https://voice-cdn.example/d23e45065001834817675393065/r6hR9g0Zab8A.m4a", "82d44b90db05ea6b02d6a2df3a21bd08", 17243L));
        result.put("study/punish/label/chinese.m4a", new DrawVoiceAsset("study/punish/label/chinese.m4a", "https://voice-cdn.example/578b084a5001834818432473969/6zTOhOiYbi4A.m4a", "fb6a106231ea29dde86b45b11b2de7d6", 11096L));
        result.put("study/punish/label/english.m4a", new DrawVoiceAsset("study/punish/label/english.m4a", "https://voice-cdn.example/f181a26a5001834818434477576/aj1bXPxBVKcA.m4a", "46a9e2a458659c644f685f5004b62146", 14583L));
        result.put("study/punishment/label/chinese.m4a", new DrawVoiceAsset("study/punishment/label/chinese.m4a", "https://voice-cdn.example/f848a91d5001834818434743720/psXMpPyqX0UA.m4a", "d51829dd9d73e7f70ff511d42554e637", 11479L));
        result.put("study/punishment/label/english.m4a", new DrawVoiceAsset("study/punishment/label/english.m4a", "https://voice-cdn.example/44fc14665001834818435706279/IjAFIaxsEhEA.m4a", "10c3fac084a2c3e6963fad3cdfb92bcf", 18662L));
        result.put("study/pupil/label/chinese.m4a", new DrawVoiceAsset("study/pupil/label/chinese.m4a", "https://voice-cdn.example/09b0ae995001834817988669449/LQZ8Tex5AvMA.m4a", "2e59b2780fda5446d3d2943d4f4ee1f7", 13583L));
        result.put("study/pupil/label/english.m4a", new DrawVoiceAsset("study/pupil/label/english.m4a", "https://voice-cdn.example/c208e49b5001834818430640663/tib5NWuMahQA.m4a", "89408056c9bc5ac4ba9cebcdd0dd6596", 15500L));
        // Each line builds its asset when it runs, so all hundred objects exist once the method
        // returns, whether or not the caller ever looks them up. Lines that share arguments still
        // produce separate objects, one per put.
        result.put("study/puppy/label/chinese.m4a", new DrawVoiceAsset("study/puppy/label/chinese.m4a", "https://voice-cdn.example/44fc14a45001834818435706295/yafsYibowC8A.m4a", "0a3d1cf96b7da1d9fe3ba0888a0e243b", 11574L));
        result.put("study/puppy/label/english.m4a", new DrawVoiceAsset("study/puppy/label/english.m4a", "https://voice-cdn.example/09b011af5001834817988668080/JIOssHGzso0A.m4a", "b42be2e6d94b37570f09a23019048737", 13804L));
        result.put("study/pure/label/chinese.m4a", new DrawVoiceAsset("study/pure/label/chinese.m4a", "https://voice-cdn.example/038fa7765001834818431170803/CNf2ShGAOaIA.m4a", "e92340c2d66dceb16788383140490ac2", 22918L));
        result.put("study/pure/label/english.m4a", new DrawVoiceAsset("study/pure/label/english.m4a", "https://voice-cdn.example/5777399b5001834818432460562/ew16c6enYLQA.m4a", "19741c08d2733cb22203f659c24d7eb6", 13683L));
        result.put("study/purple/label/chinese.m4a", new DrawVoiceAsset("study/purple/label/chinese.m4a", "https://voice-cdn.example/40a8fc035001834818435550486/BZkHRKDZNzEA.m4a", "6ce605922bd4f3e29c0e52eda3af5a16", 23001L));
        result.put("study/purple/label/english.m4a", new DrawVoiceAsset("study/purple/label/english.m4a", "https://voice-cdn.example/52e1bee25001834818432275574/F7AKIbSnDr8A.m4a", "c32dd58b3bb20ad5b7fdde0992e59754", 15299L));
        result.put("study/purpose/label/chinese.m4a", new DrawVoiceAsset("study/purpose/label/chinese.m4a", "https://voice-cdn.example/1614ab1a5001834818431950450/bZCWvD4iji0A.m4a", "b2edf9dd27f1eae18441371cd922abf5", 11866L));
        result.put("study/purpose/label/english.m4a", new DrawVoiceAsset("study/purpose/label/english.m4a", "https://voice-cdn.example/57773a005001834818432460594/SoQqdVLunpIA.m4a", "3ee1f89abb0ea5060704a6dcd96e85cb", 17221L));
        // The long argument varies widely between lines. Across the hundred entries it runs from
        // 7909 for puzzle chinese up to 23201 for qin_dynasty chinese, and within one word the two
        // languages usually differ; for push they are 9189 and 12177.
        result.put("study/push/label/chinese.m4a", new DrawVoiceAsset("study/push/label/chinese.m4a", "https://voice-cdn.example/07f3401d5001834818431333908/Y89U6PUYNDIA.m4a", "6dd6e19a21bf70fe1bd572404e4973ff", 9189L));
        result.put("study/push/label/english.m4a", new DrawVoiceAsset("study/push/label/english.m4a", "https://voice-cdn.example/18f06f535001834818489867077/qKHdq0ayGAsA.m4a", "09dff294cb8190683bb6ab8b54a4e37a", 12177L));
        result.put("study/push_aside/label/chinese.m4a", new DrawVoiceAsset("study/push_aside/label/chinese.m4a", "https://voice-cdn.example/11ef722d5001834818489564860/4HdaUmfAnMgA.m4a", "caa377dc50f5a53cbf55c56486001f48", 11168L));
        result.put("study/push_aside/label/english.m4a", new DrawVoiceAsset("study/push_aside/label/english.m4a", "https://voice-cdn.example/57795ec65001834818432464299/JNZxGl6W5IsA.m4a", "34a225829827a70390cc30d713f6207e", 19811L));
        // put chinese and put english differ in all three trailing values. Among the put-prefixed
        // words (put, put_aside, put_down, put_on), no english line reuses another's values,
        // unlike the pull, puzzle and quiet families.
        result.put("study/put/label/chinese.m4a", new DrawVoiceAsset("study/put/label/chinese.m4a", "https://voice-cdn.example/a22eedd75001834818433371421/MMAP7Hm27AAA.m4a", "a16b571811231d4f430bf4ad41eba901", 9049L));
        result.put("study/put/label/english.m4a", new DrawVoiceAsset("study/put/label/english.m4a", "https://voice-cdn.example/54b8cff45001834818432306700/dvR17vXHj2wA.m4a", "f79f82696d26c9e207bca12ece1f0879", 11771L));
        result.put("study/put_aside/label/chinese.m4a", new DrawVoiceAsset("study/put_aside/label/chinese.m4a", "https://voice-cdn.example/54c82b7e5001834818432311777/5y1fXuegRAIA.m4a", "1199095b563bb0d03743693ccc7e80c4", 11453L));
        result.put("study/put_aside/label/english.m4a", new DrawVoiceAsset("study/put_aside/label/english.m4a", "https://voice-cdn.example/54c82bbc5001834818432311793/DLaj4b6fTQYA.m4a", "4861c8b79624d0fb50ba60359ce3c9f6", 17579L));
        result.put("study/put_down/label/chinese.m4a", new DrawVoiceAsset("study/put_down/label/chinese.m4a", "https://voice-cdn.example/a22cc8975001834818022802536/Umc2i0vvcaAA.m4a", "acd891abe783c5f36ccd284af6a62bf6", 11281L));
        result.put("study/put_down/label/english.m4a", new DrawVoiceAsset("study/put_down/label/english.m4a", "https://voice-cdn.example/e81bffe55001834818434069556/WtxAotoieDwA.m4a", "df38f6ba960e977967350b8081886e00", 15046L));
        result.put("study/put_on/label/chinese.m4a", new DrawVoiceAsset("study/put_on/label/chinese.m4a", "https://voice-cdn.example/3fdb3f3c5001834818490136406/R12bDO7q4sYA.m4a", "b02dd473a7173933908b24caee16c957", 11810L));
        result.put("study/put_on/label/english.m4a", new DrawVoiceAsset("study/put_on/label/english.m4a", "https://voice-cdn.example/f84920a35001834818434744257/xc4ziJaYA7AA.m4a", "0896c18e7292983437d990e4fe729565", 13258L));
        // puzzle chinese carries the smallest long value in this method, 7909. Nothing here checks
        // the values for range, so any long literal is accepted as written.
        result.put("study/puzzle/label/chinese.m4a", new DrawVoiceAsset("study/puzzle/label/chinese.m4a", "https://voice-cdn.example/ce82bdba5001834818488999097/ZsRMcSBaAMEA.m4a", "2774224cc3d259ab4a1cfc4ee2098f59", 7909L));
        result.put("study/puzzle/label/english.m4a", new DrawVoiceAsset("study/puzzle/label/english.m4a", "https://voice-cdn.example/ea90e51c5001834818434181129/Js2gTKpdJJEA.m4a", "02809647f2e235644daf8785ae1977e7", 13824L));
        result.put("study/puzzle_m/label/chinese.m4a", new DrawVoiceAsset("study/puzzle_m/label/chinese.m4a", "https://voice-cdn.example/11de69ad5001834818489556643/Na5a4BCw4vIA.m4a", "0acfe096f88b7f4a8aec27e5d1670bce", 12361L));
        // puzzle_m english repeats the https string, hex string and 13824 of puzzle english.
        // puzzle_m chinese has its own set of values, so the two puzzle keys share only their
        // english side.
        result.put("study/puzzle_m/label/english.m4a", new DrawVoiceAsset("study/puzzle_m/label/english.m4a", "https://voice-cdn.example/ea90e51c5001834818434181129/Js2gTKpdJJEA.m4a", "02809647f2e235644daf8785ae1977e7", 13824L));
        result.put("study/puzzled/label/chinese.m4a", new DrawVoiceAsset("study/puzzled/label/chinese.m4a", "https://voice-cdn.example/60960dfe5001834818432831167/faRa77QnXoIA.m4a", "81c8bed7f186acc149a975a01e6c3998", 11442L));
        result.put("study/puzzled/label/english.m4a", new DrawVoiceAsset("study/puzzled/label/english.m4a", "https://voice-cdn.example/40a900675001834818435550598/7RDcnjgzdwgA.m4a", "906eb02406da02856ffc42d2b62d424f", 15568L));
        result.put("study/pyjamas/label/chinese.m4a", new DrawVoiceAsset("study/pyjamas/label/chinese.m4a", "https://voice-cdn.example/09bdc6eb5001834817988670065/LZl7S9WXvbcA.m4a", "1fef6fbc375005d0d0a9d12f60a1575a", 11420L));
        result.put("study/pyjamas/label/english.m4a", new DrawVoiceAsset("study/pyjamas/label/english.m4a", "https://voice-cdn.example/0c8e22855001834818431528487/aKsWnSblkdUA.m4a", "c1c394333ea933488fd0256c7252403b", 18689L));
        result.put("study/pyramid/label/chinese.m4a", new DrawVoiceAsset("study/pyramid/label/chinese.m4a", "https://voice-cdn.example/ea93275a5001834818434185501/NSlDPVy6H6cA.m4a", "bfef944aaad1b7c1edafadd0dfbc7f02", 22791L));
        result.put("study/pyramid/label/english.m4a", new DrawVoiceAsset("study/pyramid/label/english.m4a", "https://voice-cdn.example/e829b9dd5001834818434071672/fsmAKruFuj0A.m4a", "cda89a6a4c01e9bafa03a6893f5dde61", 16182L));
        // q_b and q_s are the only pair of words here that share their argument sets in both
        // languages. Their chinese lines match each other and their english lines match each
        // other, so all four keys resolve to assets built from just two distinct sets of values.
        result.put("study/q_b/label/chinese.m4a", new DrawVoiceAsset("study/q_b/label/chinese.m4a", "https://voice-cdn.example/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        result.put("study/q_b/label/english.m4a", new DrawVoiceAsset("study/q_b/label/english.m4a", "https://voice-cdn.example/a2295b205001834817250183739/kkmq6UQK14EA.m4a", "9b84bb551693e0d8906fe2e88f730add", 13206L));
        result.put("study/q_s/label/chinese.m4a", new DrawVoiceAsset("study/q_s/label/chinese.m4a", "https://voice-cdn.example/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        result.put("study/q_s/label/english.m4a", new DrawVoiceAsset("study/q_s/label/english.m4a", "https://voice-cdn.example/a2295b205001834817250183739/kkmq6UQK14EA.m4a", "9b84bb551693e0d8906fe2e88f730add", 13206L));
        // qin_dynasty chinese carries the largest long value in this method, 23201. Its english
        // line has a separate set of values, so the two languages of this word share nothing
        // beyond the path prefix.
        result.put("study/qin_dynasty/label/chinese.m4a", new DrawVoiceAsset("study/qin_dynasty/label/chinese.m4a", "https://voice-cdn.example/18effb935001834818489866609/Clg8oR5g0loA.m4a", "a740e0851fa7501a822d96677cbf2921", 23201L));
        result.put("study/qin_dynasty/label/english.m4a", new DrawVoiceAsset("study/qin_dynasty/label/english.m4a", "https://voice-cdn.example/ce82c1b95001834818488999177/kmXYG4AMNhsA.m4a", "1c1a2719ddec20529bf9a19df16fa1fb", 21935L));
        result.put("study/quack/label/chinese.m4a", new DrawVoiceAsset("study/quack/label/chinese.m4a", "https://voice-cdn.example/5779eee45001834818432465359/C3m2P1HLXbYA.m4a", "63b6d6d19c0242fd4c2ea9bea6d5e113", 13283L));
        result.put("study/quack/label/english.m4a", new DrawVoiceAsset("study/quack/label/english.m4a", "https://voice-cdn.example/42a6fc825001834818435606654/5bMVSIZQAAgA.m4a", "764d09179567f9f1cc5228820fcefdc2", 13378L));
        result.put("study/quality/label/chinese.m4a", new DrawVoiceAsset("study/quality/label/chinese.m4a", "https://voice-cdn.example/11dff4e45001834818489559010/YbirBmeRuTgA.m4a", "14d63a7f6722247d93a7b9c638590170", 22784L));
        result.put("study/quality/label/english.m4a", new DrawVoiceAsset("study/quality/label/english.m4a", "https://voice-cdn.example/0c9dfff85001834818431534207/vV925EshQSoA.m4a", "adeb702418dd00fda3d35abc042a77ab", 16932L));
        result.put("study/quarrel/label/chinese.m4a", new DrawVoiceAsset("study/quarrel/label/chinese.m4a", "https://voice-cdn.example/578c03a55001834818432475296/tXucbXRRvtIA.m4a", "76841a17f366f61593ac9047baa2bc12", 11252L));
        result.put("study/quarrel/label/english.m4a", new DrawVoiceAsset("study/quarrel/label/english.m4a", "https://voice-cdn.example/502fe1985001834818432121367/zGQy3QOA8F0A.m4a", "f92a1269a425196456f586b19a90251e", 13758L));
        result.put("study/quarter/label/chinese.m4a", new DrawVoiceAsset("study/quarter/label/chinese.m4a", "https://voice-cdn.example/f1477d995001834818434440443/PHA0a3icaaIA.m4a", "72c93830cdc851963e9eb9f77a7ff7dc", 22888L));
        result.put("study/quarter/label/english.m4a", new DrawVoiceAsset("study/quarter/label/english.m4a", "https://voice-cdn.example/f181ae675001834818434477816/FBleVaw8Pz8A.m4a", "dfbde8a144f42c24089b0f83c156aefa", 15367L));
        // Every https string begins with the same host, and each line names its own path under it.
        // The only exceptions are the repeated strings already noted for the shared words.
        result.put("study/queen/label/chinese.m4a", new DrawVoiceAsset("study/queen/label/chinese.m4a", "https://voice-cdn.example/f84925075001834818434744369/N3vx30VOp9kA.m4a", "3be6a7184e15e0cfce86ac26438a25dd", 10396L));
        result.put("study/queen/label/english.m4a", new DrawVoiceAsset("study/queen/label/english.m4a", "https://voice-cdn.example/577c2d025001834818432469641/oZsa86z5DSwA.m4a", "240534f2cbf587c9c8db7e5c559c26e4", 14760L));
        result.put("study/question/label/chinese.m4a", new DrawVoiceAsset("study/question/label/chinese.m4a", "https://voice-cdn.example/11def6535001834818489557666/Yi8eCdcg5iUA.m4a", "4f3583cb417780191d766dc0e649d1f1", 11344L));
        result.put("study/question/label/english.m4a", new DrawVoiceAsset("study/question/label/english.m4a", "https://voice-cdn.example/5789de7b5001834818432471560/KKztc8FI9QUA.m4a", "4974aefe098f096e3d7efcc67e2068bc", 16065L));
        result.put("study/queue/label/chinese.m4a", new DrawVoiceAsset("study/queue/label/chinese.m4a", "https://voice-cdn.example/5789dea25001834818432471576/10voH5p50JoA.m4a", "382f86f1a33bd2f2796b73026f8a590b", 10808L));
        result.put("study/queue/label/english.m4a", new DrawVoiceAsset("study/queue/label/english.m4a", "https://voice-cdn.example/42a8a6045001834818435609761/3cWJg9GbuLwA.m4a", "40be048f48a568b55e39432bd345e58b", 13692L));
        result.put("study/quick/label/chinese.m4a", new DrawVoiceAsset("study/quick/label/chinese.m4a", "https://voice-cdn.example/630ef0665001834818432950659/KqFrBA9OgooA.m4a", "8315af00409b611f9f98bd4aba3d63ec", 11175L));
        result.put("study/quick/label/english.m4a", new DrawVoiceAsset("study/quick/label/english.m4a", "https://voice-cdn.example/44fc1d075001834818435706487/8mFJdUfb5IsA.m4a", "f750ab63c7481a11a702f3c237881c86", 11894L));
        result.put("study/quickly/label/chinese.m4a", new DrawVoiceAsset("study/quickly/label/chinese.m4a", "https://voice-cdn.example/09b02f3b5001834817988668767/3hpTfp6M6dMA.m4a", "b5c2980fb8297e688f8bcb6b1b218e93", 13436L));
        result.put("study/quickly/label/english.m4a", new DrawVoiceAsset("study/quickly/label/english.m4a", "https://voice-cdn.example/577c2d675001834818432469673/oimXwV1RhasA.m4a", "2d73fb6e2de9263fa8787116b2fc7ffc", 13784L));
        // quiet english supplies the argument set that quiet_m, quiet_mm and quiet_mmm english
        // repeat below. Four english keys thus map to assets built from one https string, one hex
        // string and the value 15419.
        result.put("study/quiet/label/chinese.m4a", new DrawVoiceAsset("study/quiet/label/chinese.m4a", "https://voice-cdn.example/b90fc3fa5001834818430292236/TkXatZtJev8A.m4a", "81cf6413395142ab0457c7b3f9368275", 22894L));
        result.put("study/quiet/label/english.m4a", new DrawVoiceAsset("study/quiet/label/english.m4a", "https://voice-cdn.example/5777cddc5001834818432461715/2KsyxKjroiQA.m4a", "99ac95132f05f056686c04cb00848c4e", 15419L));
        // Each quiet variant has its own chinese values; for example, quiet_m chinese is 10858
        // while quiet chinese is 22894. Only the english side of the four quiet keys is shared.
        result.put("study/quiet_m/label/chinese.m4a", new DrawVoiceAsset("study/quiet_m/label/chinese.m4a", "https://voice-cdn.example/c20a96c05001834818430643980/9AmY0Ijjps0A.m4a", "c735622ca5c425c51f4eca9167809e15", 10858L));
        result.put("study/quiet_m/label/english.m4a", new DrawVoiceAsset("study/quiet_m/label/english.m4a", "https://voice-cdn.example/5777cddc5001834818432461715/2KsyxKjroiQA.m4a", "99ac95132f05f056686c04cb00848c4e", 15419L));
        result.put("study/quiet_mm/label/chinese.m4a", new DrawVoiceAsset("study/quiet_mm/label/chinese.m4a", "https://voice-cdn.example/18f080525001834818489867472/0iGH8po3RRoA.m4a", "bc3aa554932756c34c584e4b3f2f5544", 11164L));
        result.put("study/quiet_mm/label/english.m4a", new DrawVoiceAsset("study/quiet_mm/label/english.m4a", "https://voice-cdn.example/5777cddc5001834818432461715/2KsyxKjroiQA.m4a", "99ac95132f05f056686c04cb00848c4e", 15419L));
        result.put("study/quiet_mmm/label/chinese.m4a", new DrawVoiceAsset("study/quiet_mmm/label/chinese.m4a", "https://voice-cdn.example/18f08d355001834818489867781/FX8g5dSjhokA.m4a", "bac9fe28841fa17b8ddb8ebbc5e51671", 11211L));
        // quiet_mmm english is the last of the four repeats of the quiet english set. Changing
        // that set for quiet alone means editing only its own line and leaving these copies as
        // they are.
        result.put("study/quiet_mmm/label/english.m4a", new DrawVoiceAsset("study/quiet_mmm/label/english.m4a", "https://voice-cdn.example/5777cddc5001834818432461715/2KsyxKjroiQA.m4a", "99ac95132f05f056686c04cb00848c4e", 15419L));
        result.put("study/quietly/label/chinese.m4a", new DrawVoiceAsset("study/quietly/label/chinese.m4a", "https://voice-cdn.example/54c93b155001834818432313523/C06QaI0Ae5AA.m4a", "b4584dcfd57f95c1513c69a446d348f7", 11364L));
        result.put("study/quietly/label/english.m4a", new DrawVoiceAsset("study/quietly/label/english.m4a", "https://voice-cdn.example/b911655c5001834818430295172/naDYBhaqCAcA.m4a", "a2fdaf880caf9e9f1dfed03bb245e966", 16137L));
        result.put("study/quilt/label/chinese.m4a", new DrawVoiceAsset("study/quilt/label/chinese.m4a", "https://voice-cdn.example/609615fc5001834818432831327/T6YPtt83ECAA.m4a", "b9a32331935860173984653b1a552deb", 22859L));
        result.put("study/quilt/label/english.m4a", new DrawVoiceAsset("study/quilt/label/english.m4a", "https://voice-cdn.example/0952dd485001834817988613164/1VEYMrbFGWMA.m4a", "4714dd3f2aaad0b0266dd2ae3cfb7242", 14727L));
        // quite and quiet are different keys that differ only in letter order. They share none of
        // their arguments in either language, so each resolves to its own assets.
        result.put("study/quite/label/chinese.m4a", new DrawVoiceAsset("study/quite/label/chinese.m4a", "https://voice-cdn.example/a2308abc5001834818433374243/pUK3duMvqZYA.m4a", "5bef645ffbd1359ea5fedda9b49c2e5a", 11697L));
        // quite english closes the run of one hundred puts. A new word needs both a chinese line
        // and an english line, each with a key equal to its first constructor argument; without
        // both, a lookup for the missing language finds no entry.
        result.put("study/quite/label/english.m4a", new DrawVoiceAsset("study/quite/label/english.m4a", "https://voice-cdn.example/09af1e2f5001834817988666901/wsdIVhsfjx0A.m4a", "70acbf1c5280bceb17fce28d87f1917a", 14228L));
    }
}
