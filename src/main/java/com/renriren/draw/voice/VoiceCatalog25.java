/*
 * Fills a map supplied by the caller with fixed voice entries. Each key is a relative path of the
 * form study/<word>/label/<language>.m4a, and each value is a DrawVoiceAsset built from that same
 * path, a remote URL, a hex string and a long number. The class keeps no state of its own:
 * registerVoices writes straight into the map it is handed, so the map's owner decides its
 * lifetime, its thread use and what a repeated key means. Entries run in ascending character order
 * by word, from crazy to daisy, and for every word the chinese line comes just before the english
 * line.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Final and package-private, so no subclass can exist and only code in com.renriren.draw.voice can
 * reach registerVoices; the class is a holder for one static registration step, not a type that
 * callers keep instances of.
 */
final class VoiceCatalog25 {
    /**
     * The empty private constructor blocks outside instantiation, and nothing inside the class
     * creates an instance, so every use goes through the static method.
     */
    private VoiceCatalog25() {
    }

    /**
     * Performs exactly 100 put calls in fixed order, 50 words times two languages, and every key
     * is distinct within the method, so a map that held none of them gains exactly 100 keys.
     * Map.put replaces the value of a key that is already present, so these assets win over any
     * earlier registration of the same path, and a second call swaps each entry for a freshly
     * built asset with the same arguments. A null map fails with NullPointerException on the first
     * put, and an unmodifiable map rejects that first put, so nothing is added. An exception
     * midway leaves the earlier puts in place, since nothing is rolled back.
     */
    static void registerVoices(Map<String, DrawVoiceAsset> voices) {
        // The key literal and the first constructor argument are the same string on every line,
        // and they must stay identical when edited, because lookups go through the map key while
        // the asset carries its own copy of the path. Splitting this key on '/' gives study,
        // crazy, label and chinese.m4a; the word sits in the second segment and the language in
        // the file name.
        voices.put("study/crazy/label/chinese.m4a", new DrawVoiceAsset("study/crazy/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/8acb9c485001834818429674247/qCsBwIeE4YoA.m4a", "58409102a8a807d2e28bb1fbb1305610", 11999L));
        // The two lines of a word share only the word segment of their path: each language has its
        // own URL, hex string and number. Every URL here uses the same host and first path
        // segment, followed by a per-file directory and a file name ending in .m4a, matching the
        // .m4a extension of the key.
        voices.put("study/crazy/label/english.m4a", new DrawVoiceAsset("study/crazy/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/c24732ac5001834818488417728/CsRJqcu1XCgA.m4a", "c616fc35bb1d8fcc29bd8d14fac1ab1b", 15230L));
        // "crazy" sorts before "create" because the third characters differ and 'a' comes before
        // 'e'. Line order only shows up in iteration when the caller passes an insertion-ordered
        // map such as LinkedHashMap; a HashMap iterates in its own order whatever the sequence of
        // puts.
        voices.put("study/create/label/chinese.m4a", new DrawVoiceAsset("study/create/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/ef3df3fa5001834818434386102/KdMJphaoW8AA.m4a", "3c6ebd9ea0488e8172b4cc3c64c3f1c1", 10989L));
        voices.put("study/create/label/english.m4a", new DrawVoiceAsset("study/create/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/ea8186bc5001834818434176062/gQF5Vj7pxj8A.m4a", "b2ca41766ebd18c9f8014aeef810007c", 15985L));
        voices.put("study/creature/label/chinese.m4a", new DrawVoiceAsset("study/creature/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/8acb9cad5001834818429674279/Rtu6lQJE4AIA.m4a", "36ff028f0168bdd625d33a856b9356fc", 11273L));
        voices.put("study/creature/label/english.m4a", new DrawVoiceAsset("study/creature/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/c1fa1ea25001834818430636845/yaBAZ5rhphYA.m4a", "865902150b8bc7727aab3aeff13b8b35", 16367L));
        voices.put("study/cricket/label/chinese.m4a", new DrawVoiceAsset("study/cricket/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/0ab690655001834818431496546/diFhv6dMQgcA.m4a", "7ceaf401c0ec46a860448c6fdcfc763f", 11599L));
        voices.put("study/cricket/label/english.m4a", new DrawVoiceAsset("study/cricket/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/095402285001834817988615414/1gPR3aylWAwA.m4a", "a103647db3a242fd2e04b62b1972922f", 15887L));
        // The chinese line for criminal carries 23036, while most chinese lines in this method
        // carry values near 11000. The fourth argument spans five-digit values only, from 10603 on
        // the crucian_carp chinese line to 23633 on the cut_vegetables english line.
        voices.put("study/criminal/label/chinese.m4a", new DrawVoiceAsset("study/criminal/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/09b0a58b5001834817988669201/liAA0LoAEXEA.m4a", "7f0718a9bfbc85d1f49940825df507c9", 23036L));
        voices.put("study/criminal/label/english.m4a", new DrawVoiceAsset("study/criminal/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/a22f69545001834818433372030/K53r6Vy1mWkA.m4a", "4570216878b7a74635f0dc32f1b88bdb", 15905L));
        voices.put("study/crisp/label/chinese.m4a", new DrawVoiceAsset("study/crisp/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/1616d0035001834818431954167/CmQgXrbaonAA.m4a", "bd11d6388629bb00c6e82a136440bfef", 11456L));
        voices.put("study/crisp/label/english.m4a", new DrawVoiceAsset("study/crisp/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/c24725e65001834818488417425/mT2njcFM7MoA.m4a", "dbd32767ad4ec8868dc88e05403484ec", 12694L));
        voices.put("study/criticize/label/chinese.m4a", new DrawVoiceAsset("study/criticize/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/09b0a1505001834817988669107/xkOuFCGWiPYA.m4a", "c95ea3fb77d1b192c8c0af84ac39594b", 12315L));
        voices.put("study/criticize/label/english.m4a", new DrawVoiceAsset("study/criticize/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/bf7efd4f5001834818430513004/yYtWHpKZPIYA.m4a", "a3673af8d5f38e8f0f1385eb0f339c6e", 18279L));
        voices.put("study/crocodile/label/chinese.m4a", new DrawVoiceAsset("study/crocodile/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/8ceb8b875001834818429746039/1BJazXjtuagA.m4a", "154f85bee8d62305455516b1011ab093", 11120L));
        voices.put("study/crocodile/label/english.m4a", new DrawVoiceAsset("study/crocodile/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/1616d39d5001834818431954215/597Focyjf2wA.m4a", "2b5ed26a748beae4a9e26262cd7a51aa", 19316L));
        voices.put("study/crooked/label/chinese.m4a", new DrawVoiceAsset("study/crooked/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/ea82aba35001834818434178319/iO4YcsOfaLsA.m4a", "c4ac1afec217bd18aea60e2bbcbd3418", 11370L));
        voices.put("study/crooked/label/english.m4a", new DrawVoiceAsset("study/crooked/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/77fda9ce5001834818487569561/r5OSd1AE6SoA.m4a", "aa38c518f1025d214cc00a6c24dca6ce", 14818L));
        // Words made of several parts join them with underscores inside the single word segment,
        // so the path keeps exactly four segments. crop_seedling sits before crops because '_'
        // (0x5F) sorts below 's' (0x73).
        voices.put("study/crop_seedling/label/chinese.m4a", new DrawVoiceAsset("study/crop_seedling/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/b69a5f2a5001834818430179968/hJZl1kPMvIIA.m4a", "07e49192e3a69f6a62365084055dd7dd", 11487L));
        voices.put("study/crop_seedling/label/english.m4a", new DrawVoiceAsset("study/crop_seedling/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/bd70abdc5001834818430450665/4lwT7SR2Sw8A.m4a", "9eb05242390362bb4a47bd132a19676d", 18383L));
        voices.put("study/crops/label/chinese.m4a", new DrawVoiceAsset("study/crops/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/a43d555e5001834818433434329/59aUa1yJya8A.m4a", "344c701d2aa6bebc42617b15d7cc70a0", 11297L));
        voices.put("study/crops/label/english.m4a", new DrawVoiceAsset("study/crops/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/bd1b20795001834818430409640/fyAkejXgZVcA.m4a", "b8a8c805ef5a8bbebae74afffadbcd66", 15211L));
        voices.put("study/cross/label/chinese.m4a", new DrawVoiceAsset("study/cross/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/1615cc835001834818431952664/22TxDShlkCwA.m4a", "014554ce54d6e02c388a579d24a12c2b", 11434L));
        voices.put("study/cross/label/english.m4a", new DrawVoiceAsset("study/cross/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/c24699aa5001834818488416439/mrXwi2IsLmkA.m4a", "bc273cafe1f9074bd8e817b2310e8d27", 13607L));
        // crossbow comes before crossing because, after the shared prefix "cross", 'b' sorts below
        // 'i'.
        voices.put("study/crossbow/label/chinese.m4a", new DrawVoiceAsset("study/crossbow/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/09b0a5b25001834817988669217/uiAMB6kfyFIA.m4a", "b9e51633ddccf2c05c2fd78dd8953fa6", 11127L));
        voices.put("study/crossbow/label/english.m4a", new DrawVoiceAsset("study/crossbow/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/bd62543c5001834818430447128/9dcas9jUKqYA.m4a", "8fc196892a63dd7862b2279d27f4cd47", 15572L));
        voices.put("study/crossing/label/chinese.m4a", new DrawVoiceAsset("study/crossing/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/52f1a95b5001834818432281615/ps1kvTnjuQkA.m4a", "dfe5e4a7d8f6b3a79a450af59a8e7404", 22920L));
        voices.put("study/crossing/label/english.m4a", new DrawVoiceAsset("study/crossing/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/c246af095001834818488416942/qsTmIoNnYrYA.m4a", "11a002f881788ad76f2f65817692bdab", 15430L));
        // crotch comes before crow because the fifth characters are 't' and 'w'. Keeping strict
        // order lets a reader check quickly whether a word is already registered before adding a
        // duplicate line.
        voices.put("study/crotch/label/chinese.m4a", new DrawVoiceAsset("study/crotch/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/15deff895001834818431921899/Rm1L4qEn7cMA.m4a", "20f9fe10c8f702164590f15575adea39", 10818L));
        voices.put("study/crotch/label/english.m4a", new DrawVoiceAsset("study/crotch/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/c247aecb5001834818488418384/RR5bQARNqUMA.m4a", "3d78f97f88d04b354db5fe03a07c33e0", 14154L));
        voices.put("study/crow/label/chinese.m4a", new DrawVoiceAsset("study/crow/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/bd284e395001834818430410774/8oyIYq0GvdkA.m4a", "13d50314f0fa4bae06590cf302f8abc3", 10781L));
        voices.put("study/crow/label/english.m4a", new DrawVoiceAsset("study/crow/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/7f0d93315001834818487876491/LZlI4A00LZIA.m4a", "5bd4b58b45e135f5638d99bf7182143b", 12424L));
        voices.put("study/crowded/label/chinese.m4a", new DrawVoiceAsset("study/crowded/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/85fdaf055001834818429455454/bhOz4wKxapIA.m4a", "8fa1b24c5727ab4bf61c48f1052f68f3", 11674L));
        voices.put("study/crowded/label/english.m4a", new DrawVoiceAsset("study/crowded/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/09b0a18e5001834817988669123/xNlYgoqmPQsA.m4a", "793303d6fd49489f85ae7946f7b50718", 15388L));
        voices.put("study/crown/label/chinese.m4a", new DrawVoiceAsset("study/crown/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/52e2e7be5001834818432277901/vwgTFDf3YfQA.m4a", "abf03c46a0a73a514317adddb453841b", 22875L));
        voices.put("study/crown/label/english.m4a", new DrawVoiceAsset("study/crown/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/c247a13f5001834818488418021/at3oCuNfXVYA.m4a", "886a6504891d41cb2490a55f87670fa1", 14760L));
        // Where a word in this method has an underscored form, the underscore names the whole
        // phrase, as in crucian_carp here, rather than pointing to a separate asset per part.
        voices.put("study/crucian_carp/label/chinese.m4a", new DrawVoiceAsset("study/crucian_carp/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/a252a33d5001834818433390804/SjKWK0lm2y4A.m4a", "e2313057549bde3c2120732ef1d26d26", 10603L));
        voices.put("study/crucian_carp/label/english.m4a", new DrawVoiceAsset("study/crucian_carp/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/52e3e3c75001834818432279287/4QpV4HYdGisA.m4a", "53c0a7878b1f09aaadc236727e8e8443", 19692L));
        voices.put("study/cry/label/chinese.m4a", new DrawVoiceAsset("study/cry/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/a43d599b5001834818433434425/kkG6Ux5pi2oA.m4a", "c17117937b68ad5e794281f65f71bcb0", 11197L));
        // The URL, hex string and number on this english line appear verbatim on the english lines
        // of cry_m and cry_mm. Three keys therefore yield assets that describe the same remote
        // file, and changing one of those three lines leaves the other two on the old resource.
        voices.put("study/cry/label/english.m4a", new DrawVoiceAsset("study/cry/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/52f12a7e5001834818432280970/HVwJviDNWJMA.m4a", "051ca49c5f6d0444cc3cc2bc8ddd0fa6", 14053L));
        // Each _m or _mm variant in this method (cry_m, cry_mm, cultivate_m, curtain_m, cut_off_m)
        // has a chinese resource of its own but repeats the english resource of its base word. A
        // change to a base word's english audio therefore needs the same edit on each of its
        // variants.
        voices.put("study/cry_m/label/chinese.m4a", new DrawVoiceAsset("study/cry_m/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/a22ffe9d5001834818433373263/bdysjuGUTCQA.m4a", "27e809f085f097f0294d62443579d81a", 11936L));
        voices.put("study/cry_m/label/english.m4a", new DrawVoiceAsset("study/cry_m/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/52f12a7e5001834818432280970/HVwJviDNWJMA.m4a", "051ca49c5f6d0444cc3cc2bc8ddd0fa6", 14053L));
        // cry_mm sorts after cry_m because it is one character longer with the same prefix, and
        // before crystal because '_' sorts below 's'.
        voices.put("study/cry_mm/label/chinese.m4a", new DrawVoiceAsset("study/cry_mm/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/09af9ed85001834817988667684/acjfGiuOahAA.m4a", "d460efb3d22def37afc2ca7660c1e1a9", 12218L));
        voices.put("study/cry_mm/label/english.m4a", new DrawVoiceAsset("study/cry_mm/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/52f12a7e5001834818432280970/HVwJviDNWJMA.m4a", "051ca49c5f6d0444cc3cc2bc8ddd0fa6", 14053L));
        voices.put("study/crystal/label/chinese.m4a", new DrawVoiceAsset("study/crystal/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/a920bfed5001834818433669793/N07jBSPA6zkA.m4a", "ce6190381160628d93c57ac9f511b2ed", 11673L));
        voices.put("study/crystal/label/english.m4a", new DrawVoiceAsset("study/crystal/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/8393b4605001834818429340564/m6P2p85ElNoA.m4a", "8b4934d44e3a05e55ec95fde3f56673c", 14266L));
        // After crystal the words move from the "cr" prefix to "cu". cuckoo sorts before cucumber
        // because 'k' (fourth character) comes before 'u'.
        voices.put("study/cuckoo/label/chinese.m4a", new DrawVoiceAsset("study/cuckoo/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/c247aa8d5001834818488418287/36rdlQqbgQcA.m4a", "aad6b3294d6d41c524884c9e7fcd4df1", 11412L));
        voices.put("study/cuckoo/label/english.m4a", new DrawVoiceAsset("study/cuckoo/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/577b1c5e5001834818432467810/aBUdp2nUXkcA.m4a", "55bd6e1e0f15232708c460dd9ad4aaf6", 15485L));
        voices.put("study/cucumber/label/chinese.m4a", new DrawVoiceAsset("study/cucumber/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/cd815b225001834817675182326/pqLQ0OJyHxMA.m4a", "5fb3ba59375867f7a0b6c79a5726e317", 11139L));
        voices.put("study/cucumber/label/english.m4a", new DrawVoiceAsset("study/cucumber/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/d22d5e695001834817675385634/4lyZxAHORScA.m4a", "afff9982cc5960557b2f38ffae8ab367", 18647L));
        voices.put("study/cultivate/label/chinese.m4a", new DrawVoiceAsset("study/cultivate/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/a43d5a005001834818433434457/5bKsMf5CTtYA.m4a", "e1a48e20c1b36833ed5a5f52bcaadca7", 11206L));
        voices.put("study/cultivate/label/english.m4a", new DrawVoiceAsset("study/cultivate/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/ef3dfc9b5001834818434386310/mAGr2XH4uVsA.m4a", "eded97eeb21429d23651b2e914f0655c", 18816L));
        // cultivate_m follows the pattern noted for the _m variants: a distinct chinese URL, hex
        // string and number on this line, and on the next line an english entry identical to the
        // cultivate english line.
        voices.put("study/cultivate_m/label/chinese.m4a", new DrawVoiceAsset("study/cultivate_m/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/ea8113a05001834818434175643/U7z2BnH02pMA.m4a", "16829c5622be627f5a97e4dd7ea4ead2", 11245L));
        voices.put("study/cultivate_m/label/english.m4a", new DrawVoiceAsset("study/cultivate_m/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/ef3dfc9b5001834818434386310/mAGr2XH4uVsA.m4a", "eded97eeb21429d23651b2e914f0655c", 18816L));
        voices.put("study/cup/label/chinese.m4a", new DrawVoiceAsset("study/cup/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/09537a4b5001834817988614535/a6nhsXKRzwAA.m4a", "6d44e9bf22ae675946fd753bc19e6b1a", 11253L));
        voices.put("study/cup/label/english.m4a", new DrawVoiceAsset("study/cup/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/0828dbdc5001834818431362158/7hTcepxZLDMA.m4a", "456729f5837a24d46ce17a0bbaba1a50", 11764L));
        // cup, cupboard and cupcake share the prefix "cup". The shortest comes first because a
        // string that is a prefix of another sorts before it, and then 'b' sorts before 'c'.
        voices.put("study/cupboard/label/chinese.m4a", new DrawVoiceAsset("study/cupboard/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/b454041e5001834818430083917/DazNt5iSgMwA.m4a", "cf233ecc109db61aaaec9311007e9b62", 11282L));
        voices.put("study/cupboard/label/english.m4a", new DrawVoiceAsset("study/cupboard/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/c247b2265001834818488418415/FgV0YyPEjOcA.m4a", "6b77478d8ce32608062c72d014c868d9", 13874L));
        voices.put("study/cupcake/label/chinese.m4a", new DrawVoiceAsset("study/cupcake/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/d940a2505001834817675698904/vesCmMD77ywA.m4a", "2e58617f5b8411c92b6ba6e0274fdf2c", 23467L));
        voices.put("study/cupcake/label/english.m4a", new DrawVoiceAsset("study/cupcake/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/89cbddea5001834817674576409/WLLlZq8VS6QA.m4a", "7cbfabbd3993ec1384a7451632c9e043", 16392L));
        // curl_around sorts before curly because '_' (0x5F) is lower than 'y'. Any new multi-word
        // entry has to be placed using the same byte comparison, not a dictionary order that
        // ignores underscores.
        voices.put("study/curl_around/label/chinese.m4a", new DrawVoiceAsset("study/curl_around/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/bb8c4c835001834818488150914/TsZt3FkYyfAA.m4a", "d8ac0c432629cee8b649a8089370cadb", 11185L));
        voices.put("study/curl_around/label/english.m4a", new DrawVoiceAsset("study/curl_around/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/780ac55d5001834818487570201/4Apva4K4ifoA.m4a", "a8dd464bb69a229788d29e12289da207", 19005L));
        voices.put("study/curly/label/chinese.m4a", new DrawVoiceAsset("study/curly/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/09b011705001834817988668063/YjTfcjW0sE0A.m4a", "8f6c6262fe10570982cfb3c5625c9467", 13132L));
        voices.put("study/curly/label/english.m4a", new DrawVoiceAsset("study/curly/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/bffc2ae05001834818430580971/77yEjDoc6yoA.m4a", "e44e9d86b9b8406cd3b244b1e0113564", 15208L));
        voices.put("study/curtain/label/chinese.m4a", new DrawVoiceAsset("study/curtain/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/a220312c5001834818433367869/wDWt7lJ95vYA.m4a", "041772487e900932f23f48badbd5408b", 11576L));
        voices.put("study/curtain/label/english.m4a", new DrawVoiceAsset("study/curtain/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/15cf97805001834818431916544/nVv1aUL6tCIA.m4a", "829421810e5526860830e39a83f847bf", 16145L));
        // The chinese line for curtain_m carries 22723, one of the few chinese values above 20000,
        // while its english line repeats the curtain english entry exactly.
        voices.put("study/curtain_m/label/chinese.m4a", new DrawVoiceAsset("study/curtain_m/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/8cfb7fc65001834818429752374/qpPaiDCq3JIA.m4a", "b3343d2ffc6313030ea2dbf290f0faa8", 22723L));
        voices.put("study/curtain_m/label/english.m4a", new DrawVoiceAsset("study/curtain_m/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/15cf97805001834818431916544/nVv1aUL6tCIA.m4a", "829421810e5526860830e39a83f847bf", 16145L));
        voices.put("study/cushion/label/chinese.m4a", new DrawVoiceAsset("study/cushion/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/095402665001834817988615430/rOwZJGwBl6MA.m4a", "2ce73152ad8b1f809fbb257010752d23", 10870L));
        voices.put("study/cushion/label/english.m4a", new DrawVoiceAsset("study/cushion/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/bb8c3bc35001834818488150536/L3M8IAE1rbIA.m4a", "c0e10bb053e44a375ac0f81ad64586de", 14928L));
        voices.put("study/custom/label/chinese.m4a", new DrawVoiceAsset("study/custom/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/52f190e05001834818432281098/CfxHOgvM0Z0A.m4a", "3ac97fae814cb3da214fcd5f948a0f55", 12052L));
        voices.put("study/custom/label/english.m4a", new DrawVoiceAsset("study/custom/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/b8ffdcfc5001834818430286235/jLRFThAc0gYA.m4a", "77918b1271ccf71ac1adc4178e6b8ad7", 15572L));
        // cut opens a run of six words that begin with "cut"; the underscored phrases follow it,
        // each sorted by the characters after "cut_".
        voices.put("study/cut/label/chinese.m4a", new DrawVoiceAsset("study/cut/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/54c9d5025001834818432314886/mraAodXw5vkA.m4a", "f5fa0f918da5fb92e45ce01f45f34718", 22639L));
        voices.put("study/cut/label/english.m4a", new DrawVoiceAsset("study/cut/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/0c662f755001834818431501930/Sh1ldzgD7QoA.m4a", "a2db03d1d8281c455564ece26ef93f87", 11678L));
        // cut_down_a_tree is the longest word segment in the method. Its english line carries
        // 21370, one of the larger values, while its chinese line stays near the common 11000
        // range.
        voices.put("study/cut_down_a_tree/label/chinese.m4a", new DrawVoiceAsset("study/cut_down_a_tree/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/0c8daaa45001834818431527928/QtZMzTzzZvcA.m4a", "8c86cd5edae931803bf6a95f84a7a7eb", 11454L));
        voices.put("study/cut_down_a_tree/label/english.m4a", new DrawVoiceAsset("study/cut_down_a_tree/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/0380cd1b5001834818431166551/8M7AQKdoIwMA.m4a", "9e4bd1299fd799b994d23ee747a45f61", 21370L));
        voices.put("study/cut_grass/label/chinese.m4a", new DrawVoiceAsset("study/cut_grass/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/095259ce5001834817988612396/pAmntMQCncgA.m4a", "e8cc534474b95ad14ff12d782398a2cd", 11195L));
        voices.put("study/cut_grass/label/english.m4a", new DrawVoiceAsset("study/cut_grass/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/c24732e85001834818488417742/1e9t1qas3J0A.m4a", "d095f2ff66dcdcd4be7b11fabbfa8356", 18684L));
        voices.put("study/cut_off/label/chinese.m4a", new DrawVoiceAsset("study/cut_off/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/09537ab05001834817988614567/aEK6LU0eQ38A.m4a", "15a7bce0d219c99a79ba908dff7b28f9", 22995L));
        voices.put("study/cut_off/label/english.m4a", new DrawVoiceAsset("study/cut_off/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/09b0a1b55001834817988669139/FPl7LFx33D0A.m4a", "345d6a986ba1b8b2f939dd652b174923", 14131L));
        // cut_off_m repeats the cut_off english resource on the next line, as with the other _m
        // variants, so both english keys point to one remote file.
        voices.put("study/cut_off_m/label/chinese.m4a", new DrawVoiceAsset("study/cut_off_m/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/bf7f02565001834818430513164/zOmY67LVx84A.m4a", "7f4455b2b53bb3feca6d79f18ee54a4b", 11528L));
        voices.put("study/cut_off_m/label/english.m4a", new DrawVoiceAsset("study/cut_off_m/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/09b0a1b55001834817988669139/FPl7LFx33D0A.m4a", "345d6a986ba1b8b2f939dd652b174923", 14131L));
        voices.put("study/cut_vegetables/label/chinese.m4a", new DrawVoiceAsset("study/cut_vegetables/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/bd1b28dc5001834818430409832/m9vBQKu00UsA.m4a", "a918577413df468963718d63521ac69b", 10997L));
        voices.put("study/cut_vegetables/label/english.m4a", new DrawVoiceAsset("study/cut_vegetables/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/a43c39005001834818433432279/fFnGWl7Oi7gA.m4a", "3b15ec0589e45b05c8ba1aeb09d4a56d", 23633L));
        // cute sorts after cut_vegetables because the fourth characters are 'e' and '_', and '_'
        // (0x5F) is lower than 'e' (0x65). A word starting with "cut_" therefore always lands
        // before cute.
        voices.put("study/cute/label/chinese.m4a", new DrawVoiceAsset("study/cute/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/8384e6295001834818429336568/7UUm6aSR5E8A.m4a", "cfa73e45298a9f2e293a16ae495f68ff", 12091L));
        voices.put("study/cute/label/english.m4a", new DrawVoiceAsset("study/cute/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/15e08e7d5001834818431924326/sEYVELdU61oA.m4a", "1795ae343044b21f93bd187b0dc53b32", 13918L));
        voices.put("study/cycle/label/chinese.m4a", new DrawVoiceAsset("study/cycle/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/52bac2fb5001834818432250259/IaSUr3ZFsAcA.m4a", "518003f63ffdfcce74c004960680efbb", 22619L));
        voices.put("study/cycle/label/english.m4a", new DrawVoiceAsset("study/cycle/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/0a3864575001834818431427232/Nl5gzhkK0soA.m4a", "2e8d91495e67730264e0f3cc1dea2326", 16213L));
        // cycling follows cycle because, after the shared "cycl", 'i' sorts above 'e'. Each keeps
        // its own pair of distinct resources, unlike the variant words above.
        voices.put("study/cycling/label/chinese.m4a", new DrawVoiceAsset("study/cycling/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/b27f02e15001834817250886118/qbwNMHWdSioA.m4a", "9398e90886427bfa74bfd6edb85a0d9a", 12050L));
        voices.put("study/cycling/label/english.m4a", new DrawVoiceAsset("study/cycling/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/39b706ff5001834817252074188/btp1Ga7nZaIA.m4a", "ef4fc913c2ada186509392cfa54e6466", 17500L));
        voices.put("study/cypress/label/chinese.m4a", new DrawVoiceAsset("study/cypress/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/ea8352715001834818434179989/BsRTOpt9460A.m4a", "f014a9571fd5f70c921205f775e0fcd8", 11983L));
        voices.put("study/cypress/label/english.m4a", new DrawVoiceAsset("study/cypress/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/a220349e5001834818433367900/vbo6UWJN44cA.m4a", "c8adc0a754762fc79165685d5cc37ea1", 17468L));
        // The d_b and d_s entries are identical in everything but their key and path argument:
        // both chinese lines share one URL, hex string and number, and so do both english lines.
        // Editing one word's resources without the other makes them diverge.
        voices.put("study/d_b/label/chinese.m4a", new DrawVoiceAsset("study/d_b/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        voices.put("study/d_b/label/english.m4a", new DrawVoiceAsset("study/d_b/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/64bee8275001834816415758556/mhRABC2yM1sA.m4a", "d85cf05ebe730bfa11c54e0a1b9882a2", 11060L));
        voices.put("study/d_s/label/chinese.m4a", new DrawVoiceAsset("study/d_s/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        voices.put("study/d_s/label/english.m4a", new DrawVoiceAsset("study/d_s/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/64bee8275001834816415758556/mhRABC2yM1sA.m4a", "d85cf05ebe730bfa11c54e0a1b9882a2", 11060L));
        // dad comes after d_s because at the second character '_' sorts below 'a'. Every
        // underscored d-word registered here therefore precedes the plain d-words.
        voices.put("study/dad/label/chinese.m4a", new DrawVoiceAsset("study/dad/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/0a3901de5001834818431428643/szDERwreqboA.m4a", "bba567f327929db98ea487a14b369c3e", 10827L));
        voices.put("study/dad/label/english.m4a", new DrawVoiceAsset("study/dad/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/0a472eb55001834818431431163/Ugiwm3Eosk8A.m4a", "8443f7ce314dc2a58dfdd9f82a86a07f", 13043L));
        voices.put("study/daisy/label/chinese.m4a", new DrawVoiceAsset("study/daisy/label/chinese.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/0ab615035001834818431495941/FrxiyBgZZQAA.m4a", "494a1b7190f4ec4d3b786111142fd4aa", 11309L));
        // daisy is the last entry, so a new word that sorts after daisy goes below this line to
        // keep the ascending order. The chinese line must come before the english line, as it does
        // for every other word in the method.
        voices.put("study/daisy/label/english.m4a", new DrawVoiceAsset("study/daisy/label/english.m4a", "https://media.voice-assets.example/6d06e887vodcqAPP_ID/0a48ed225001834818431434749/FnSHmRsVH68A.m4a", "84c48db627134dbb72e712f273be87ed", 13587L));
    }
}
