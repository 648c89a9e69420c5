/*
 * Fills a caller-supplied map with a fixed table of voice assets, keyed by relative paths of the
 * form study/<word>/label/<language>.m4a. The single static method makes one Map.put call per
 * entry, 100 in all. They cover 50 words from dam through desolate, and each word has one chinese
 * and one english key. Each value is a DrawVoiceAsset built from the same path as its key, a
 * remote URL, a lowercase hex string and a long literal. The class keeps no state of its own, so
 * the map passed in is the only thing changed, and its implementation decides mutability and
 * iteration order.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds only static loading code. It is final, has a private constructor and is package-private,
 * so it cannot be instantiated or subclassed, and only code in com.renriren.draw.voice can reach
 * it.
 */
final class VoiceTable4 {
    /**
     * Empty and private so the class is used only through its static method; nothing in the class
     * calls it.
     */
    private VoiceTable4() {
    }

    /**
     * Adds the entries to m in place and returns nothing. m must be non-null, because the first
     * put dereferences it and a null reference throws NullPointerException. m must also accept
     * put, since an unmodifiable map throws UnsupportedOperationException on the first call,
     * leaving m as it was. Keys that m already holds are overwritten by the values below, as
     * Map.put replaces earlier mappings. Keys not listed here are left untouched. A second call on
     * the same map puts the same 100 keys again, so the size does not grow and only fresh asset
     * objects replace the old ones.
     */
    static void addVoiceEntries(Map<String, DrawVoiceAsset> m) {
        // Each entry repeats its key as the first constructor argument, so adding or renaming an
        // entry means changing both strings together. Otherwise a lookup by key would return an
        // asset that reports a different path. For example, the key study/dam/label/chinese.m4a
        // maps to an asset whose path is that same string and whose long value is 10973.
        m.put("study/dam/label/chinese.m4a", new DrawVoiceAsset("study/dam/label/chinese.m4a", "https://voice-cdn.example/assets/63013f6d5001834818432948776/ulVw7IwIuGgA.m4a", "504b6b1d052a97a96b797f4af12ecf5e", 10973L));
        // Within each word the chinese entry is put first and the english entry second. Both share
        // the study/<word>/label/ prefix and differ only in the file name before .m4a, so a caller
        // can build either key by swapping that one segment.
        m.put("study/dam/label/english.m4a", new DrawVoiceAsset("study/dam/label/english.m4a", "https://voice-cdn.example/assets/c247262a5001834818488417447/ZC0c2TSvpO0A.m4a", "7110f56803f7eecb4420a9d04dc8e373", 13006L));
        m.put("study/damage/label/chinese.m4a", new DrawVoiceAsset("study/damage/label/chinese.m4a", "https://voice-cdn.example/assets/09b02aba5001834817988668649/HoAgBj95wp4A.m4a", "b0f39fb2d1b19492dd8aaf13e588c6fe", 11445L));
        m.put("study/damage/label/english.m4a", new DrawVoiceAsset("study/damage/label/english.m4a", "https://voice-cdn.example/assets/62ff9e455001834818432945852/eUSAZLgBEP8A.m4a", "0264935b7a94745b489b67efd71c6186", 15855L));
        m.put("study/damp/label/chinese.m4a", new DrawVoiceAsset("study/damp/label/chinese.m4a", "https://voice-cdn.example/assets/ea811bc55001834818434175819/29tNxWBC1f8A.m4a", "6393c0b51f1756cb7ab95ac35872ed96", 11564L));
        m.put("study/damp/label/english.m4a", new DrawVoiceAsset("study/damp/label/english.m4a", "https://voice-cdn.example/assets/a8b0487b5001834818433602419/4hXApah8Y40A.m4a", "7473fd15d3d466bf84b9c1685f7a6bfa", 13119L));
        // The dan chinese entry holds the smallest long literal in the table, 8913. Across all 100
        // entries the literals range from that value up to 23771 on the desk_lamp chinese entry.
        // All are positive and would fit in an int, though each is written with an L suffix to
        // match a long parameter.
        m.put("study/dan/label/chinese.m4a", new DrawVoiceAsset("study/dan/label/chinese.m4a", "https://voice-cdn.example/assets/0827be915001834818431360032/gg0K6NnsCRgA.m4a", "e10953263343300c8b4454e8a1f86139", 8913L));
        m.put("study/dan/label/english.m4a", new DrawVoiceAsset("study/dan/label/english.m4a", "https://voice-cdn.example/assets/09b0a6175001834817988669249/buezqRbM9xAA.m4a", "ef20521f80939aeaf31aa4643fbfef1a", 12446L));
        m.put("study/dance/label/chinese.m4a", new DrawVoiceAsset("study/dance/label/chinese.m4a", "https://voice-cdn.example/assets/bf6fc91f5001834818430508916/uUhLualQZd4A.m4a", "6f141e9bb5abba86f205adb63c2ebdaa", 11151L));
        m.put("study/dance/label/english.m4a", new DrawVoiceAsset("study/dance/label/english.m4a", "https://voice-cdn.example/assets/0a48edc55001834818431434797/f44JCCgVFp8A.m4a", "e061175d4dda4494ac26a01435e7653f", 14897L));
        // Multi-word keys join words with an underscore, as in dance_gracefully. Map lookups
        // compare whole strings, so dance, dance_gracefully and dancing are three unrelated keys
        // and no prefix matching takes place.
        m.put("study/dance_gracefully/label/chinese.m4a", new DrawVoiceAsset("study/dance_gracefully/label/chinese.m4a", "https://voice-cdn.example/assets/0a48f0fa5001834818431434813/aR2TxIJ87mkA.m4a", "bc7fe105cec19474972546920c2ee066", 15841L));
        m.put("study/dance_gracefully/label/english.m4a", new DrawVoiceAsset("study/dance_gracefully/label/english.m4a", "https://voice-cdn.example/assets/54ca42af5001834818432315110/NygJK0MoVq4A.m4a", "38e77643c32116bb8f96afbea1bd7c35", 23371L));
        m.put("study/dancing/label/chinese.m4a", new DrawVoiceAsset("study/dancing/label/chinese.m4a", "https://voice-cdn.example/assets/a43c40995001834818433432407/4VoazhjcEScA.m4a", "801faefe67a4e31542d1026ae4016c04", 10659L));
        m.put("study/dancing/label/english.m4a", new DrawVoiceAsset("study/dancing/label/english.m4a", "https://voice-cdn.example/assets/b6a766325001834818430180160/nQ27RMq9FU8A.m4a", "1ef7569e8a60e6590fbdc34d7ee37fa4", 16261L));
        m.put("study/dandelion/label/chinese.m4a", new DrawVoiceAsset("study/dandelion/label/chinese.m4a", "https://voice-cdn.example/assets/09538b2f5001834817988614926/qqbZyhR6AUMA.m4a", "29bb2bf812e038d1dca78e95ec198905", 12759L));
        m.put("study/dandelion/label/english.m4a", new DrawVoiceAsset("study/dandelion/label/english.m4a", "https://voice-cdn.example/assets/bd28bd155001834818430411094/XI9Mg7sULj4A.m4a", "b1cc89182019b6c4b3ec50ef6cf872d5", 21604L));
        m.put("study/dangerous/label/chinese.m4a", new DrawVoiceAsset("study/dangerous/label/chinese.m4a", "https://voice-cdn.example/assets/0828e4e25001834818431362398/bLIW4zCVX1gA.m4a", "b3204abe25c8b7ac6eb998ce488facda", 11463L));
        m.put("study/dangerous/label/english.m4a", new DrawVoiceAsset("study/dangerous/label/english.m4a", "https://voice-cdn.example/assets/bffe43225001834818430584393/Puv215pHoSUA.m4a", "87b00fd12287468a43ae361d18ef86c6", 18038L));
        m.put("study/dark/label/chinese.m4a", new DrawVoiceAsset("study/dark/label/chinese.m4a", "https://voice-cdn.example/assets/09b0a1f35001834817988669155/LwFB0fxbTugA.m4a", "555b5a357008c1fa231d235522bd0145", 12192L));
        m.put("study/dark/label/english.m4a", new DrawVoiceAsset("study/dark/label/english.m4a", "https://voice-cdn.example/assets/52e34ec35001834818432278077/gTxeBi9F6MoA.m4a", "09a5f91fa40ef8ed841ad0273588e9e7", 13838L));
        // The lines follow plain character order of the keys, and underscore sorts before
        // lowercase letters. That is why dark_blue falls between dark and darkness, and the same
        // holds for daughter_in_law, daydream_m, decorate_m, deep_blue and desk_lamp. A HashMap
        // ignores this order, so keeping it only helps spot a missing or doubled word when
        // editing.
        m.put("study/dark_blue/label/chinese.m4a", new DrawVoiceAsset("study/dark_blue/label/chinese.m4a", "https://voice-cdn.example/assets/09538b6d5001834817988614942/8kBgnYAKsdEA.m4a", "87f6900e96d54f7942996a1fc4cdc88b", 11638L));
        m.put("study/dark_blue/label/english.m4a", new DrawVoiceAsset("study/dark_blue/label/english.m4a", "https://voice-cdn.example/assets/a42d7b215001834818433428626/RLDZtyp8Z0oA.m4a", "10f9494c5f6c6b69b31e6679c441f77d", 18434L));
        m.put("study/darkness/label/chinese.m4a", new DrawVoiceAsset("study/darkness/label/chinese.m4a", "https://voice-cdn.example/assets/1614aeb65001834818431950500/N9ylXgSgy9kA.m4a", "37a766d6d3f3c0d037bbb0b520624974", 10367L));
        m.put("study/darkness/label/english.m4a", new DrawVoiceAsset("study/darkness/label/english.m4a", "https://voice-cdn.example/assets/b90087895001834818430287967/5unjdGnTUgMA.m4a", "74884c969afc25879913fe808cf7af7c", 18153L));
        m.put("study/date/label/chinese.m4a", new DrawVoiceAsset("study/date/label/chinese.m4a", "https://voice-cdn.example/assets/c24737d15001834818488417895/LGSHvoAupq4A.m4a", "52f0f0a8e76e9b13e374c6db7b976e2f", 11378L));
        m.put("study/date/label/english.m4a", new DrawVoiceAsset("study/date/label/english.m4a", "https://voice-cdn.example/assets/0c9be8b95001834818431530860/UDzPCbOZQtAA.m4a", "76b4742ab0689d6a3273bfd5edeaece8", 12898L));
        m.put("study/daughter/label/chinese.m4a", new DrawVoiceAsset("study/daughter/label/chinese.m4a", "https://voice-cdn.example/assets/bb8cc7ff5001834818488151522/vnAN4Eif8x4A.m4a", "f1b76ac3559293a204714fbfa4bc5cd1", 9229L));
        m.put("study/daughter/label/english.m4a", new DrawVoiceAsset("study/daughter/label/english.m4a", "https://voice-cdn.example/assets/bffe467e5001834818430584425/RypQzEMuaa8A.m4a", "97ff119b33e8a038a3461ce62240f024", 14192L));
        m.put("study/daughter_in_law/label/chinese.m4a", new DrawVoiceAsset("study/daughter_in_law/label/chinese.m4a", "https://voice-cdn.example/assets/bd28300b5001834818430410040/cTd0a8hvZz4A.m4a", "2688afa64617c8bb908298c5710d1b50", 12010L));
        m.put("study/daughter_in_law/label/english.m4a", new DrawVoiceAsset("study/daughter_in_law/label/english.m4a", "https://voice-cdn.example/assets/09b0a6ba5001834817988669297/fHXm3wnvkkIA.m4a", "06c70439413e1458c4273d94119f8fd0", 21655L));
        // Every key here is lowercase, including proper names such as david and month names such
        // as december. A lookup is an exact string comparison, so a caller asking for a
        // capitalized path gets no entry from this table.
        m.put("study/david/label/chinese.m4a", new DrawVoiceAsset("study/david/label/chinese.m4a", "https://voice-cdn.example/assets/09b011975001834817988668079/H78m6sdIpjAA.m4a", "867cc3c81460447b732fdc8aab940bbb", 11083L));
        m.put("study/david/label/english.m4a", new DrawVoiceAsset("study/david/label/english.m4a", "https://voice-cdn.example/assets/b90064f95001834818430287123/oYO6nrk4V0gA.m4a", "95e24ed623ad12355ceb944a75e9019f", 14441L));
        m.put("study/dawdle/label/chinese.m4a", new DrawVoiceAsset("study/dawdle/label/chinese.m4a", "https://voice-cdn.example/assets/83857f8b5001834818429337884/IAq1MY63Vl4A.m4a", "4bc727a8b09906570e4e4380db585a03", 10531L));
        m.put("study/dawdle/label/english.m4a", new DrawVoiceAsset("study/dawdle/label/english.m4a", "https://voice-cdn.example/assets/577a88675001834818432466685/DrcStOyGA44A.m4a", "4e616428fb5f5882fbd16af001655b0f", 13616L));
        m.put("study/dawn/label/chinese.m4a", new DrawVoiceAsset("study/dawn/label/chinese.m4a", "https://voice-cdn.example/assets/52e2cb285001834818432277299/EYTxb0JZfocA.m4a", "fee415187d4663e3d09774c13820283d", 10974L));
        m.put("study/dawn/label/english.m4a", new DrawVoiceAsset("study/dawn/label/english.m4a", "https://voice-cdn.example/assets/09af9ab95001834817988667595/k4LVQjodjiYA.m4a", "57af060fbfbe95946a2b1a129543693e", 12257L));
        m.put("study/day/label/chinese.m4a", new DrawVoiceAsset("study/day/label/chinese.m4a", "https://voice-cdn.example/assets/0952dd655001834817988613170/zvLwUWRQO1oA.m4a", "5b2a5872fe36aaa9a932e0b06c1406d0", 11227L));
        m.put("study/day/label/english.m4a", new DrawVoiceAsset("study/day/label/english.m4a", "https://voice-cdn.example/assets/0ab798245001834818431498147/ANvuFaX0JjkA.m4a", "502c8516dd3f93d1a11da7d204bedf2e", 11096L));
        m.put("study/daydream/label/chinese.m4a", new DrawVoiceAsset("study/daydream/label/chinese.m4a", "https://voice-cdn.example/assets/15d1416b5001834818431919687/vg7wYK5JAhUA.m4a", "923ba8cd71d0b0e41e61ba4206d6472c", 11166L));
        m.put("study/daydream/label/english.m4a", new DrawVoiceAsset("study/daydream/label/english.m4a", "https://voice-cdn.example/assets/ea819f805001834818434176606/seva94EtpWUA.m4a", "b5876f11b1458b9899f0f22f7d8c99ff", 16871L));
        m.put("study/daydream_m/label/chinese.m4a", new DrawVoiceAsset("study/daydream_m/label/chinese.m4a", "https://voice-cdn.example/assets/7f1e8a135001834818487884269/G6KFmxYtFmQA.m4a", "671d97add63060137c952db16c2bb2b3", 11876L));
        // This english entry for daydream_m copies the URL, hex string and 16871 of the daydream
        // english entry two lines up. Both keys therefore resolve to assets that point at the same
        // remote file, while the two chinese entries stay distinct. Editing one of these english
        // lines without the other makes them diverge.
        m.put("study/daydream_m/label/english.m4a", new DrawVoiceAsset("study/daydream_m/label/english.m4a", "https://voice-cdn.example/assets/ea819f805001834818434176606/seva94EtpWUA.m4a", "b5876f11b1458b9899f0f22f7d8c99ff", 16871L));
        m.put("study/daytime/label/chinese.m4a", new DrawVoiceAsset("study/daytime/label/chinese.m4a", "https://voice-cdn.example/assets/0954028d5001834817988615446/baoPkmllIyEA.m4a", "54f13a30ea0e820216808b7af54fa281", 11646L));
        m.put("study/daytime/label/english.m4a", new DrawVoiceAsset("study/daytime/label/english.m4a", "https://voice-cdn.example/assets/b8ffe6025001834818430286475/xf1Gk3yNtCUA.m4a", "14579012d689bd6b079f9ff068260611", 17302L));
        m.put("study/dazed/label/chinese.m4a", new DrawVoiceAsset("study/dazed/label/chinese.m4a", "https://voice-cdn.example/assets/c2555f3d5001834818488420224/hFCrg6uPcGQA.m4a", "5de1116bdb8590decdf4982ad04170a2", 11097L));
        m.put("study/dazed/label/english.m4a", new DrawVoiceAsset("study/dazed/label/english.m4a", "https://voice-cdn.example/assets/15df715c5001834818431922219/xG3XaYPJjFoA.m4a", "20b1484e00dad15428359dc6d5fc1cd0", 14742L));
        m.put("study/deaf/label/chinese.m4a", new DrawVoiceAsset("study/deaf/label/chinese.m4a", "https://voice-cdn.example/assets/52e3f4665001834818432279655/hCwTcq5eeioA.m4a", "fc6f08ee9f535e2ec0c86493b23f46cb", 11397L));
        m.put("study/deaf/label/english.m4a", new DrawVoiceAsset("study/deaf/label/english.m4a", "https://voice-cdn.example/assets/ea9060fb5001834818434180309/kBq8O2o41zUA.m4a", "792dd18b84721aca5c45677eb2cb3290", 13128L));
        // The dear english entry and the dazed chinese entry both carry 11097, but their URLs and
        // hex strings differ. An equal long value alone therefore does not mean two entries refer
        // to the same file.
        m.put("study/dear/label/chinese.m4a", new DrawVoiceAsset("study/dear/label/chinese.m4a", "https://voice-cdn.example/assets/8cfb90275001834818429752726/5tILwH0zdIMA.m4a", "11f1e9f3ea74fca544b3fb55d9020fa3", 12419L));
        m.put("study/dear/label/english.m4a", new DrawVoiceAsset("study/dear/label/english.m4a", "https://voice-cdn.example/assets/8395e0e25001834818429344409/9KDVeQz1XOAA.m4a", "2a040b3055a34b396871f16dc45d99f7", 11097L));
        m.put("study/death/label/chinese.m4a", new DrawVoiceAsset("study/death/label/chinese.m4a", "https://voice-cdn.example/assets/a92dce775001834818433670113/tiwCaM1zf6oA.m4a", "3e1ed78539e41fce239f0f5e0a01647b", 10902L));
        m.put("study/death/label/english.m4a", new DrawVoiceAsset("study/death/label/english.m4a", "https://voice-cdn.example/assets/0a3882885001834818431427969/IXJKl4jyTkkA.m4a", "69b16d7e9b47c534d932736f2102f1f5", 11393L));
        m.put("study/debate/label/chinese.m4a", new DrawVoiceAsset("study/debate/label/chinese.m4a", "https://voice-cdn.example/assets/09538b945001834817988614958/cDLlPQFuQ4AA.m4a", "587fed56009e7850c60b4a8cfce26950", 11089L));
        m.put("study/debate/label/english.m4a", new DrawVoiceAsset("study/debate/label/english.m4a", "https://voice-cdn.example/assets/a21f9cac5001834818433366699/fzFKkuUkNMgA.m4a", "0b1b76d00ff18f86ac99350228aea739", 14461L));
        m.put("study/deceive/label/chinese.m4a", new DrawVoiceAsset("study/deceive/label/chinese.m4a", "https://voice-cdn.example/assets/03902b7b5001834818431171618/dpGA2Zq3Jr0A.m4a", "43c022adfe007a0ff3c770b8d80bf291", 11264L));
        m.put("study/deceive/label/english.m4a", new DrawVoiceAsset("study/deceive/label/english.m4a", "https://voice-cdn.example/assets/b90068f85001834818430287203/gIXNO129DoQA.m4a", "6309cc65eb1b28f193e896f6d9b97df1", 15860L));
        m.put("study/december/label/chinese.m4a", new DrawVoiceAsset("study/december/label/chinese.m4a", "https://voice-cdn.example/assets/bd6265e35001834818430447576/eOlYof3TmAIA.m4a", "43be776498d761f08d9ab9c64eeec464", 12970L));
        m.put("study/december/label/english.m4a", new DrawVoiceAsset("study/december/label/english.m4a", "https://voice-cdn.example/assets/bb7f202f5001834818488149891/8Y48XE0vat4A.m4a", "39f1ef154c6793fc3cd3aa09a4a3ef31", 17067L));
        m.put("study/decide/label/chinese.m4a", new DrawVoiceAsset("study/decide/label/chinese.m4a", "https://voice-cdn.example/assets/0c658a1b5001834818431500379/CcA8adRPgI8A.m4a", "ec049de9f49f09c1e772502100a08e34", 10673L));
        m.put("study/decide/label/english.m4a", new DrawVoiceAsset("study/decide/label/english.m4a", "https://voice-cdn.example/assets/09b0aa545001834817988669345/7IEgAzmEDMwA.m4a", "9fa3f2fd3dc5c5a6d25ac6a797120c01", 15558L));
        m.put("study/decorate/label/chinese.m4a", new DrawVoiceAsset("study/decorate/label/chinese.m4a", "https://voice-cdn.example/assets/b91054b95001834818430293342/wUGA6kGpdr0A.m4a", "0b44ed2be3a70503f3cce6c1578e4a7d", 12114L));
        m.put("study/decorate/label/english.m4a", new DrawVoiceAsset("study/decorate/label/english.m4a", "https://voice-cdn.example/assets/52e3f8655001834818432279735/YkuAx0xkOvwA.m4a", "5ae108de06d01623734cce2ad6cebbd7", 17473L));
        m.put("study/decorate_m/label/chinese.m4a", new DrawVoiceAsset("study/decorate_m/label/chinese.m4a", "https://voice-cdn.example/assets/b90069c25001834818430287267/A7LANDb7rQoA.m4a", "b7f01bb47b40ed6ee95fa93c8ca6fca5", 12078L));
        // This follows the same pattern as daydream_m. The english entry for decorate_m reuses the
        // URL, hex string and 17473 of the decorate english entry two lines up, while its chinese
        // entry has values of its own.
        m.put("study/decorate_m/label/english.m4a", new DrawVoiceAsset("study/decorate_m/label/english.m4a", "https://voice-cdn.example/assets/52e3f8655001834818432279735/YkuAx0xkOvwA.m4a", "5ae108de06d01623734cce2ad6cebbd7", 17473L));
        m.put("study/deep/label/chinese.m4a", new DrawVoiceAsset("study/deep/label/chinese.m4a", "https://voice-cdn.example/assets/09b011d55001834817988668095/cVfrMoLuUQgA.m4a", "9d34f20c52f43153cdbe2d4d221c5381", 11221L));
        m.put("study/deep/label/english.m4a", new DrawVoiceAsset("study/deep/label/english.m4a", "https://voice-cdn.example/assets/c247baa85001834818488418615/zeh8LxIRxtAA.m4a", "de92adf4148baa8a61b2208d465cbb8a", 12881L));
        m.put("study/deep_blue/label/chinese.m4a", new DrawVoiceAsset("study/deep_blue/label/chinese.m4a", "https://voice-cdn.example/assets/b6a772945001834818430180432/gSQaAoAcenwA.m4a", "27a859194e3445f35d9b4ddeebc105be", 11315L));
        m.put("study/deep_blue/label/english.m4a", new DrawVoiceAsset("study/deep_blue/label/english.m4a", "https://voice-cdn.example/assets/630f633b5001834818432951053/LCfDpoq2RGEA.m4a", "c2018eb440f1563cd0aae5aebba55967", 15865L));
        // In most pairs the english literal is the larger of the two. For deer the chinese entry
        // has 21909 against 11428 for english, so code must not assume either language always
        // carries the larger number.
        m.put("study/deer/label/chinese.m4a", new DrawVoiceAsset("study/deer/label/chinese.m4a", "https://voice-cdn.example/assets/974c41fa5001834816212870436/fjZ1S3qDgXAA.m4a", "69b0817b4f1c5b3df08436c4201858ee", 21909L));
        m.put("study/deer/label/english.m4a", new DrawVoiceAsset("study/deer/label/english.m4a", "https://voice-cdn.example/assets/8d7a03cb5001834816212402205/ktcfFupcAKMA.m4a", "0c4f1f898dad874b057bcbbdd537273e", 11428L));
        m.put("study/degree/label/chinese.m4a", new DrawVoiceAsset("study/degree/label/chinese.m4a", "https://voice-cdn.example/assets/6095a33e5001834818432830933/MUZKm0z2H9MA.m4a", "15480c168af6eb43552653cc0358fb54", 11673L));
        m.put("study/degree/label/english.m4a", new DrawVoiceAsset("study/degree/label/english.m4a", "https://voice-cdn.example/assets/bd709ed25001834818430450340/94ldBw6kkJsA.m4a", "f741a4223b51821b825c29c286cc4b95", 15522L));
        m.put("study/delay/label/chinese.m4a", new DrawVoiceAsset("study/delay/label/chinese.m4a", "https://voice-cdn.example/assets/8cfc07425001834818429753225/azkvsHZEqDMA.m4a", "d88a21f3e9b9907e15051cb7e9ffd4e4", 10970L));
        m.put("study/delay/label/english.m4a", new DrawVoiceAsset("study/delay/label/english.m4a", "https://voice-cdn.example/assets/6097c39c5001834818432834522/uPcWK52Mo2AA.m4a", "6671614e9c72daa9c0c6b4342648d5af", 14472L));
        m.put("study/delicate/label/chinese.m4a", new DrawVoiceAsset("study/delicate/label/chinese.m4a", "https://voice-cdn.example/assets/09525da65001834817988612460/4qmA3tB8RWoA.m4a", "f0f29a816ca194b8b0374f2567d625c7", 10939L));
        m.put("study/delicate/label/english.m4a", new DrawVoiceAsset("study/delicate/label/english.m4a", "https://voice-cdn.example/assets/09b0150a5001834817988668111/MsWHMXG8bJgA.m4a", "2ea3248974642fb2e931fea9ee70afe0", 17520L));
        m.put("study/delicious/label/chinese.m4a", new DrawVoiceAsset("study/delicious/label/chinese.m4a", "https://voice-cdn.example/assets/b6a772f95001834818430180464/lwtLwMSgdnEA.m4a", "b0b5f0681eba10ef2632c48c771346cc", 12957L));
        m.put("study/delicious/label/english.m4a", new DrawVoiceAsset("study/delicious/label/english.m4a", "https://voice-cdn.example/assets/0829681c5001834818431363148/HZxPrA7kSasA.m4a", "80b11578b9330f001cac65c8d1a39dac", 16775L));
        m.put("study/delusion/label/chinese.m4a", new DrawVoiceAsset("study/delusion/label/chinese.m4a", "https://voice-cdn.example/assets/0c9bd2b35001834818431530305/NSO9ib6Xig8A.m4a", "15262c641b28286a93e822a2b7793466", 11186L));
        m.put("study/delusion/label/english.m4a", new DrawVoiceAsset("study/delusion/label/english.m4a", "https://voice-cdn.example/assets/b9106ec55001834818430293984/rwCr0cla96UA.m4a", "e317a19d7073d5a7a8c993adbc9fd798", 16147L));
        // The dense, dentist and describe chinese entries all carry literals above 22000, among
        // the largest in the table. The method stores every literal exactly as written, and no
        // step compares it with anything or rejects it.
        m.put("study/dense/label/chinese.m4a", new DrawVoiceAsset("study/dense/label/chinese.m4a", "https://voice-cdn.example/assets/038143f55001834818431167031/gOHSu5ZiWYwA.m4a", "ee62064360d54e098c86b35c6d264ec8", 22829L));
        m.put("study/dense/label/english.m4a", new DrawVoiceAsset("study/dense/label/english.m4a", "https://voice-cdn.example/assets/839430035001834818429341188/Oq67tBoQIVUA.m4a", "810420816415aec9f306baed767fb561", 14088L));
        m.put("study/dentist/label/chinese.m4a", new DrawVoiceAsset("study/dentist/label/chinese.m4a", "https://voice-cdn.example/assets/07f432af5001834818431335010/kGkakBMBrM8A.m4a", "de42d2d848571e3c31745a985c2e1c36", 22686L));
        m.put("study/dentist/label/english.m4a", new DrawVoiceAsset("study/dentist/label/english.m4a", "https://voice-cdn.example/assets/c1fa9e445001834818430637549/vobtjau4cLsA.m4a", "9b154da9524f098118e907a03ceacdf4", 17156L));
        m.put("study/depressed/label/chinese.m4a", new DrawVoiceAsset("study/depressed/label/chinese.m4a", "https://voice-cdn.example/assets/a2531b845001834818433391396/AFx5msCzAVwA.m4a", "1fa014cd95ca59b22be15677a5e01e3c", 11514L));
        m.put("study/depressed/label/english.m4a", new DrawVoiceAsset("study/depressed/label/english.m4a", "https://voice-cdn.example/assets/bd712b195001834818430451337/0A0AnELWMn4A.m4a", "47a7ab20b7827e505751273cb7448ebe", 15602L));
        m.put("study/describe/label/chinese.m4a", new DrawVoiceAsset("study/describe/label/chinese.m4a", "https://voice-cdn.example/assets/8cfc06ff5001834818429753204/x0p8hSGMPH8A.m4a", "7c23cb84654a114cafde3b12146cd9c7", 22539L));
        m.put("study/describe/label/english.m4a", new DrawVoiceAsset("study/describe/label/english.m4a", "https://voice-cdn.example/assets/b8ffed9b5001834818430286603/WI178HMArVAA.m4a", "434b37318ac169eabb6d220d9f1cf13a", 16832L));
        // The key and the URL are independent strings, and nothing in this method derives one from
        // the other. The URL's last path segment shares no text with the key's word or language,
        // so renaming a key never requires touching its URL.
        m.put("study/desert/label/chinese.m4a", new DrawVoiceAsset("study/desert/label/chinese.m4a", "https://voice-cdn.example/assets/07f4333b5001834818431335058/0WhOTwJ4KiQA.m4a", "8a969332cb6f5cb1e77c93d045f29730", 11871L));
        m.put("study/desert/label/english.m4a", new DrawVoiceAsset("study/desert/label/english.m4a", "https://voice-cdn.example/assets/039030825001834818431171778/hHY7pJeeYokA.m4a", "7cb84d489b8e688768856e288dc678bc", 14545L));
        m.put("study/design/label/chinese.m4a", new DrawVoiceAsset("study/design/label/chinese.m4a", "https://voice-cdn.example/assets/0c9ce7da5001834818431532256/6P6jwT3auoAA.m4a", "58d685caa1d78a65244cbdd75b61ff3a", 11906L));
        m.put("study/design/label/english.m4a", new DrawVoiceAsset("study/design/label/english.m4a", "https://voice-cdn.example/assets/b910d3d15001834818430294000/zp56jvvr3GoA.m4a", "f3a8b0791e9e5410cdeaeef4264690ec", 15593L));
        m.put("study/designer/label/chinese.m4a", new DrawVoiceAsset("study/designer/label/chinese.m4a", "https://voice-cdn.example/assets/8abc49ee5001834818429669429/PZiZUkiUbbQA.m4a", "d792c70f6c7f5a02f9d9e4fd8b5c7d1a", 13904L));
        m.put("study/designer/label/english.m4a", new DrawVoiceAsset("study/designer/label/english.m4a", "https://voice-cdn.example/assets/6087d4c05001834818432828370/DbNTppmXbmsA.m4a", "e97c88bdc88ce398a0cad763783f8686", 16309L));
        m.put("study/desk/label/chinese.m4a", new DrawVoiceAsset("study/desk/label/chinese.m4a", "https://voice-cdn.example/assets/52e35f3f5001834818432278433/yIQAt7vkmm4A.m4a", "77c036a13704258238fdffa56e9fc21e", 11855L));
        m.put("study/desk/label/english.m4a", new DrawVoiceAsset("study/desk/label/english.m4a", "https://voice-cdn.example/assets/8cfb98c85001834818429752934/pcgC16LZt3gA.m4a", "91b644f9f217b5e96664220a9527c44e", 13639L));
        // The desk_lamp chinese entry has the largest literal in the table, 23771, which is the
        // upper bound of the range noted for the dan entry.
        m.put("study/desk_lamp/label/chinese.m4a", new DrawVoiceAsset("study/desk_lamp/label/chinese.m4a", "https://voice-cdn.example/assets/c9678a805001834818488731501/AZPKg2Nqsd0A.m4a", "1482cfc6bcf33bbb76167fcd72bdc59b", 23771L));
        m.put("study/desk_lamp/label/english.m4a", new DrawVoiceAsset("study/desk_lamp/label/english.m4a", "https://voice-cdn.example/assets/64884c4e5001834818877848315/GiDYtITwaLIA.m4a", "09a7db2f1704e9d53ed252050c15361a", 17179L));
        m.put("study/desolate/label/chinese.m4a", new DrawVoiceAsset("study/desolate/label/chinese.m4a", "https://voice-cdn.example/assets/c25563de5001834818488420351/pbbYh9lsdQ0A.m4a", "ebe6bb9f61b65578d9026a0af64a3139", 22919L));
        // This last put ends the table. Afterwards m holds these 100 keys mapped to the assets
        // above, plus any other keys it held beforehand.
        m.put("study/desolate/label/english.m4a", new DrawVoiceAsset("study/desolate/label/english.m4a", "https://voice-cdn.example/assets/0c66aed95001834818431502618/d4RkQzw5mQUA.m4a", "d9498e01db584325dc2079048aa6700c", 16556L));
    }
}
