/*
 * Fills a caller-supplied map with voice clip descriptors for one alphabetical run of study words.
 * Each DrawVoiceAsset is built from a local path, a remote media address, a 32-hex-digit string
 * and a long. The only entry point is the static addEntries, which keeps no state of its own, so
 * every result lands in the map it is given. Each key has the form
 * "study/<word>/label/<chinese|english>.m4a" and is the same string as the path passed as the
 * first constructor argument, so a lookup by path and the asset's own path agree. Because Map.put
 * replaces an existing value, a later put of the same key into the same map decides which asset
 * stays.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds one alphabetical slice of the voice catalog. It is package-private and has only static
 * members, so only code in com.renriren.draw.voice can call it. It adds 100 entries: a chinese
 * and an english clip for each of 50 study words, from "by_myself" to "carry_in_the_mouth".
 */
final class VoiceCatalog17 {
    /**
     * Private, so the class is never instantiated. Nothing here is per-object, and addEntries
     * reads and writes only its map argument, so there is no field to set up before calling it and
     * no order between calls to respect.
     */
    private VoiceCatalog17() {
    }

    // Registers downloadable voice clips, keyed by their local asset path.
    static void addEntries(Map<String, DrawVoiceAsset> map) {
        // If map is null, this first put throws NullPointerException before anything is added. A
        // map that rejects put, such as an unmodifiable one, throws UnsupportedOperationException
        // here in the same way, so a failure on this line leaves the map untouched.
        map.put("study/by_myself/label/chinese.m4a", new DrawVoiceAsset("study/by_myself/label/chinese.m4a", "https://voice-cdn.example/media/09af852f5001834817988667072/bacFc8su0KoA.m4a", "14c7bac2935ee649a74a21d364611463", 13381L));
        // On every line the key and the first constructor argument are the same literal. When a
        // word or language is renamed, both must change together, or a lookup by the key returns
        // an asset whose own path names something else.
        map.put("study/by_myself/label/english.m4a", new DrawVoiceAsset("study/by_myself/label/english.m4a", "https://voice-cdn.example/media/c24733075001834818488417750/jOKiDM3uA58A.m4a", "5f3cc8d286609d849275c044165abdaa", 19466L));
        // The method does no locking of its own. If the map is shared with other threads while
        // this runs, any guarding of it is up to the caller.
        map.put("study/by_yourself/label/chinese.m4a", new DrawVoiceAsset("study/by_yourself/label/chinese.m4a", "https://voice-cdn.example/media/07f29e985001834818431332418/nsEWyAahQH4A.m4a", "4f8e8c1c7c5775d0fa5c3626cae19d5c", 13344L));
        map.put("study/by_yourself/label/english.m4a", new DrawVoiceAsset("study/by_yourself/label/english.m4a", "https://voice-cdn.example/media/16154c645001834818431951927/EdFr0FxhZiUA.m4a", "4eac10ec7240b619dadb4b7b52636406", 18958L));
        // Worked count: on an empty map the call ends with 100 entries. Calling it again on the
        // same map still leaves 100, because each put finds an identical key and replaces its
        // value with a new asset built from the same literals.
        map.put("study/bye/label/chinese.m4a", new DrawVoiceAsset("study/bye/label/chinese.m4a", "https://voice-cdn.example/media/a43c45a25001834818433432569/X4vuPR2R8ogA.m4a", "6bf84e12b461b28ee2f2a29e3ffd7cc6", 10689L));
        map.put("study/bye/label/english.m4a", new DrawVoiceAsset("study/bye/label/english.m4a", "https://voice-cdn.example/media/1616583d5001834818431953612/p8Y6ZcUrgxkA.m4a", "24752d795f45d4b57e727c139e6ba7b5", 12600L));
        // The chinese entries for c_b and c_s carry the same remote address, the same 32-hex-digit
        // string and the same long, 22688. The two keys therefore name separate DrawVoiceAsset
        // objects built from one remote clip, and editing one of these lines without the other
        // makes them diverge.
        map.put("study/c_b/label/chinese.m4a", new DrawVoiceAsset("study/c_b/label/chinese.m4a", "https://voice-cdn.example/media/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        map.put("study/c_b/label/english.m4a", new DrawVoiceAsset("study/c_b/label/english.m4a", "https://voice-cdn.example/media/39b68b9a5001834817252073580/UYIjnj7aJEQA.m4a", "548d08f28b9378fcb1c8c94db2524b3b", 11629L));
        map.put("study/c_s/label/chinese.m4a", new DrawVoiceAsset("study/c_s/label/chinese.m4a", "https://voice-cdn.example/media/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        // Unlike their chinese entries, c_b and c_s have different english addresses, strings and
        // longs (11629 and 11671), so only the chinese pair must be kept in step.
        map.put("study/c_s/label/english.m4a", new DrawVoiceAsset("study/c_s/label/english.m4a", "https://voice-cdn.example/media/5bf9d3785001834816480851311/aSnIsXhrhc4A.m4a", "8981a3101f71d2f02d1b889e8722e311", 11671L));
        map.put("study/cabbage/label/chinese.m4a", new DrawVoiceAsset("study/cabbage/label/chinese.m4a", "https://voice-cdn.example/media/7de880225001834817674040496/wjA7YHaEQbsA.m4a", "3a3c3475b6ef0ca93bede5ac62cedb43", 13727L));
        map.put("study/cabbage/label/english.m4a", new DrawVoiceAsset("study/cabbage/label/english.m4a", "https://voice-cdn.example/media/21f0ad9a5001834817706505027/VD522TKH654A.m4a", "87f9c393f266bf5864aca6cff656bfff", 16387L));
        // Each put builds a new DrawVoiceAsset even when an equal one is already mapped, so every
        // call allocates 100 fresh objects rather than reusing earlier ones.
        map.put("study/cabin/label/chinese.m4a", new DrawVoiceAsset("study/cabin/label/chinese.m4a", "https://voice-cdn.example/media/07f29f795001834818431332482/p4tXK8aFTywA.m4a", "997d77e170c672897a086b0534343069", 23069L));
        map.put("study/cabin/label/english.m4a", new DrawVoiceAsset("study/cabin/label/english.m4a", "https://voice-cdn.example/media/081aab635001834818431359582/6eKtietf0UAA.m4a", "2494248f1b8600a472904c96a8288a22", 15022L));
        map.put("study/cabinet/label/chinese.m4a", new DrawVoiceAsset("study/cabinet/label/chinese.m4a", "https://voice-cdn.example/media/b454041e5001834818430083917/DazNt5iSgMwA.m4a", "cf233ecc109db61aaaec9311007e9b62", 11282L));
        map.put("study/cabinet/label/english.m4a", new DrawVoiceAsset("study/cabinet/label/english.m4a", "https://voice-cdn.example/media/07f2a2b35001834818431332503/moocyHErlPMA.m4a", "d21c4001000ed53ee0dbf25fbf3275a2", 15857L));
        map.put("study/cable/label/chinese.m4a", new DrawVoiceAsset("study/cable/label/chinese.m4a", "https://voice-cdn.example/media/630094dd5001834818432947041/W4MasqaStFgA.m4a", "708c576bf511f72d09a0104af627e491", 11209L));
        map.put("study/cable/label/english.m4a", new DrawVoiceAsset("study/cable/label/english.m4a", "https://voice-cdn.example/media/0a3769a15001834818431425955/cmYIIfROdcoA.m4a", "7091748bae53474bfa9ca9923ae442b0", 15673L));
        // The segment "caf" is used exactly as written. String keys match only when every
        // character is equal, with no case folding or normalisation, so the key and the path
        // argument must stay identical character for character.
        map.put("study/caf/label/chinese.m4a", new DrawVoiceAsset("study/caf/label/chinese.m4a", "https://voice-cdn.example/media/7f1d86f25001834818487882792/mJlRMowrCfoA.m4a", "5664183e01eea84b87a0f3910130ff6a", 13717L));
        map.put("study/caf/label/english.m4a", new DrawVoiceAsset("study/caf/label/english.m4a", "https://voice-cdn.example/media/0a3905be5001834818431428715/aoEkWe6IkdAA.m4a", "a35dd21078c448f6b1edec7eb9c8c4cc", 15544L));
        map.put("study/cage/label/chinese.m4a", new DrawVoiceAsset("study/cage/label/chinese.m4a", "https://voice-cdn.example/media/a244d9645001834818433388372/XzP0MsY0u84A.m4a", "07b3a07e0e96091f6a6c8ee95486709a", 10895L));
        map.put("study/cage/label/english.m4a", new DrawVoiceAsset("study/cage/label/english.m4a", "https://voice-cdn.example/media/b8ff69fe5001834818430285823/6MWuiFjpFTYA.m4a", "0db2bc96ccfd977c25dca41bfe802c93", 15473L));
        map.put("study/cake/label/chinese.m4a", new DrawVoiceAsset("study/cake/label/chinese.m4a", "https://voice-cdn.example/media/da02f0435001834816030040003/yAb6ssboygIA.m4a", "dcd5110bb79c6175b09d78cc24f476c4", 23145L));
        map.put("study/cake/label/english.m4a", new DrawVoiceAsset("study/cake/label/english.m4a", "https://voice-cdn.example/media/2629ed875001834816058566961/7Nd0lA3DykUA.m4a", "9b3b691a5c3ca0d471b3a37dcf0d532a", 12857L));
        map.put("study/calculator/label/chinese.m4a", new DrawVoiceAsset("study/calculator/label/chinese.m4a", "https://voice-cdn.example/media/d22f90705001834817675389673/vwtaqyi9p70A.m4a", "bb72923a459c69dcab3e11bee365b54d", 13561L));
        map.put("study/calculator/label/english.m4a", new DrawVoiceAsset("study/calculator/label/english.m4a", "https://voice-cdn.example/media/caf56e455001834817675051775/kN3AjmZacXEA.m4a", "2a36e212f56c6f7e5fe671778bca1da6", 21008L));
        // Every remote address in this method ends in ".m4a", the same extension as the local key
        // it is stored under.
        map.put("study/calendar/label/chinese.m4a", new DrawVoiceAsset("study/calendar/label/chinese.m4a", "https://voice-cdn.example/media/bb7f064a5001834818488149265/XXFSeAZbT0oA.m4a", "5587885e3b5592f0a9aca2cd68db9f08", 10860L));
        map.put("study/calendar/label/english.m4a", new DrawVoiceAsset("study/calendar/label/english.m4a", "https://voice-cdn.example/media/36bfc8e45001834818428364149/vA3Gl3RriMcA.m4a", "086f544f545aa3b34e5b4afe87969edc", 16835L));
        map.put("study/calf/label/chinese.m4a", new DrawVoiceAsset("study/calf/label/chinese.m4a", "https://voice-cdn.example/media/bfeddc4b5001834818430577679/wA8ztVVG46UA.m4a", "63eb660670fc41454a69ba4ec1bebe98", 11632L));
        map.put("study/calf/label/english.m4a", new DrawVoiceAsset("study/calf/label/english.m4a", "https://voice-cdn.example/media/a91fa6415001834818433667720/nOiHt8xP5jYA.m4a", "5771e8b7f06691e7654898b565a4af07", 15057L));
        map.put("study/call/label/chinese.m4a", new DrawVoiceAsset("study/call/label/chinese.m4a", "https://voice-cdn.example/media/8abab18a5001834818429666725/ovSHsttcrqwA.m4a", "34af628b4b17158e291b998d59964f2f", 11328L));
        map.put("study/call/label/english.m4a", new DrawVoiceAsset("study/call/label/english.m4a", "https://voice-cdn.example/media/15e00fa35001834818431923684/6Leo6rNTaLMA.m4a", "e3d830018e1aaca593574f6fe8913d14", 13357L));
        // Multiword entries such as call_for join their parts with '_' inside one segment. Every
        // key therefore has exactly four '/'-separated parts: "study", the word, "label" and the
        // language file name.
        map.put("study/call_for/label/chinese.m4a", new DrawVoiceAsset("study/call_for/label/chinese.m4a", "https://voice-cdn.example/media/577b10655001834818432467574/TARR14pHrMYA.m4a", "3d078e7cdea1e0146c96f0d98119af98", 10843L));
        map.put("study/call_for/label/english.m4a", new DrawVoiceAsset("study/call_for/label/english.m4a", "https://voice-cdn.example/media/8cfa73a75001834818429750665/NFAIIXlhpNUA.m4a", "5ce662cd06f8026c6a8d5ca4cfc78041", 16856L));
        map.put("study/camel/label/chinese.m4a", new DrawVoiceAsset("study/camel/label/chinese.m4a", "https://voice-cdn.example/media/b33f24235001834816029796144/4HxsKpIBXdUA.m4a", "53c1083f853c3ac64bbfef0f2327d15a", 23300L));
        map.put("study/camel/label/english.m4a", new DrawVoiceAsset("study/camel/label/english.m4a", "https://voice-cdn.example/media/dfe51b675001834816057823795/IOtZfaD55pcA.m4a", "a69b3b2daf9c69c8cecea82e223086a5", 14166L));
        map.put("study/camera/label/chinese.m4a", new DrawVoiceAsset("study/camera/label/chinese.m4a", "https://voice-cdn.example/media/0c8e21df5001834818431528436/affDU0Mk0rEA.m4a", "edf208bc88ecea222f9d447a82af1750", 11937L));
        map.put("study/camera/label/english.m4a", new DrawVoiceAsset("study/camera/label/english.m4a", "https://voice-cdn.example/media/f36abb625001834818434518338/DZCYxrC93bkA.m4a", "5198bf1a4644dccb0700090214717c74", 14017L));
        // Across all 100 entries the trailing long runs from 10181, here for camp in chinese, up
        // to 25851 for carbon_dioxide in english.
        map.put("study/camp/label/chinese.m4a", new DrawVoiceAsset("study/camp/label/chinese.m4a", "https://voice-cdn.example/media/095254a05001834817988612220/rBDJ9yDc59gA.m4a", "26484fdc8bed7be9fa78f2553bdaa297", 10181L));
        map.put("study/camp/label/english.m4a", new DrawVoiceAsset("study/camp/label/english.m4a", "https://voice-cdn.example/media/60887a0b5001834818432829929/WpAIWTA7TRMA.m4a", "61404ca28726290a71dcad52146d4407", 13408L));
        // No line checks for an existing key before writing. A value that some other code places
        // under one of these paths survives only if it is written after this method returns.
        map.put("study/campfire/label/chinese.m4a", new DrawVoiceAsset("study/campfire/label/chinese.m4a", "https://voice-cdn.example/media/8aca84295001834818429672295/e4nvsweSDEEA.m4a", "c3678bbc42360b48b6115357302d78a2", 12020L));
        map.put("study/campfire/label/english.m4a", new DrawVoiceAsset("study/campfire/label/english.m4a", "https://voice-cdn.example/media/09af85565001834817988667088/lt696d71n0MA.m4a", "2080f9c0a4046540baa70cb54fae7f22", 18473L));
        map.put("study/camphor_tree/label/chinese.m4a", new DrawVoiceAsset("study/camphor_tree/label/chinese.m4a", "https://voice-cdn.example/media/36bfcd215001834818428364245/FnIFmrFt6oMA.m4a", "a5ce054826cd028b874ce3fdc0b771b7", 11527L));
        map.put("study/camphor_tree/label/english.m4a", new DrawVoiceAsset("study/camphor_tree/label/english.m4a", "https://voice-cdn.example/media/0381f7035001834818431168962/307769RWZqUA.m4a", "5423ff6d02d58a1f2839e20f84caa54b", 19124L));
        map.put("study/can/label/chinese.m4a", new DrawVoiceAsset("study/can/label/chinese.m4a", "https://voice-cdn.example/media/9fb72cb85001834818433254134/nonkjsayqOUA.m4a", "ad4914f0b832ddbcc79dbcc3dbeae75e", 10821L));
        map.put("study/can/label/english.m4a", new DrawVoiceAsset("study/can/label/english.m4a", "https://voice-cdn.example/media/bb7e822a5001834818488148446/7W6dEWUKvuIA.m4a", "6a42a73f24a87a800d176c74e82cc2f5", 13135L));
        // A word that is a prefix of another, as canada is of canadian, sorts first and still gets
        // its own keys. Keys are compared as whole strings, so a lookup for one never returns the
        // other.
        map.put("study/canada/label/chinese.m4a", new DrawVoiceAsset("study/canada/label/chinese.m4a", "https://voice-cdn.example/media/00d008d95001834818431014368/bWP6ro4fnJIA.m4a", "1df06e8fe1d2f592c6f5b51b8503768c", 13095L));
        map.put("study/canada/label/english.m4a", new DrawVoiceAsset("study/canada/label/english.m4a", "https://voice-cdn.example/media/631080215001834818432953147/mBdbbV66sq0A.m4a", "cad9f13eee23ff34942d83c812cff996", 15824L));
        map.put("study/canadian/label/chinese.m4a", new DrawVoiceAsset("study/canadian/label/chinese.m4a", "https://voice-cdn.example/media/03825c9b5001834818431169026/AkW8AteiAukA.m4a", "b72c847e0ce70f369af60520bfe738d2", 14494L));
        map.put("study/canadian/label/english.m4a", new DrawVoiceAsset("study/canadian/label/english.m4a", "https://voice-cdn.example/media/095254c75001834817988612236/CiaaDyuhQBgA.m4a", "0fb638721d994f0bb138518b81fe2d7b", 18457L));
        map.put("study/canal/label/chinese.m4a", new DrawVoiceAsset("study/canal/label/chinese.m4a", "https://voice-cdn.example/media/60887aae5001834818432829977/bx6AFPtetNoA.m4a", "8ecf94cfa952488a6415656448227736", 12176L));
        map.put("study/canal/label/english.m4a", new DrawVoiceAsset("study/canal/label/english.m4a", "https://voice-cdn.example/media/8cfa6e9b5001834818429750500/HAR0AQvvqFAA.m4a", "46a2143172cc25b548add8cfe51b1080", 14850L));
        map.put("study/canberra/label/chinese.m4a", new DrawVoiceAsset("study/canberra/label/chinese.m4a", "https://voice-cdn.example/media/bb7f16ed5001834818488149637/vvyrh6mXZdsA.m4a", "8e414165f31659865c1d3f3111f4a60a", 12726L));
        map.put("study/canberra/label/english.m4a", new DrawVoiceAsset("study/canberra/label/english.m4a", "https://voice-cdn.example/media/09af88c95001834817988667120/UhVpREbYyOwA.m4a", "51244a8f16c313aacefcf37ffadfbcbb", 16355L));
        map.put("study/cancer/label/chinese.m4a", new DrawVoiceAsset("study/cancer/label/chinese.m4a", "https://voice-cdn.example/media/081992655001834818431357568/gbThVDI4H9kA.m4a", "e33789350a2e66c7f896025ea0a21067", 11106L));
        map.put("study/cancer/label/english.m4a", new DrawVoiceAsset("study/cancer/label/english.m4a", "https://voice-cdn.example/media/a21f17de5001834818433365821/Tlqgc0AD7IoA.m4a", "7499c76ee6453587d791a3c139ebf6d8", 15965L));
        // This method passes each literal straight to the DrawVoiceAsset constructor and checks
        // none of them itself.
        map.put("study/candle/label/chinese.m4a", new DrawVoiceAsset("study/candle/label/chinese.m4a", "https://voice-cdn.example/media/5d8569a25001834815884818203/h44pma63qcoA.m4a", "00ab588d1d70009210e75bedaa6fd1a1", 22625L));
        map.put("study/candle/label/english.m4a", new DrawVoiceAsset("study/candle/label/english.m4a", "https://voice-cdn.example/media/6276104c5001834816120074230/f1eua5erPCsA.m4a", "7cb755ee08f71e15726ff4269cf492dc", 15455L));
        map.put("study/candy/label/chinese.m4a", new DrawVoiceAsset("study/candy/label/chinese.m4a", "https://voice-cdn.example/media/d68e1fe15001834817675543153/0pjwsmMXJvoA.m4a", "ed54690ed63142fe2556795d73858470", 11630L));
        map.put("study/candy/label/english.m4a", new DrawVoiceAsset("study/candy/label/english.m4a", "https://voice-cdn.example/media/5f0477295001834817568638704/ED735PiAAJMA.m4a", "aaeea5883ee9dfd6833ef6ad688c96b2", 15819L));
        map.put("study/cane/label/chinese.m4a", new DrawVoiceAsset("study/cane/label/chinese.m4a", "https://voice-cdn.example/media/0953872f5001834817988614845/HvawNeAA2noA.m4a", "9c3d3dba287892a29ea3e3df492b17df", 11322L));
        map.put("study/cane/label/english.m4a", new DrawVoiceAsset("study/cane/label/english.m4a", "https://voice-cdn.example/media/52e2c19a5001834818432277015/ubJsTx1YmD0A.m4a", "f9b7574b1b3111688c6db2b3f7f4d67f", 14593L));
        map.put("study/cannon/label/chinese.m4a", new DrawVoiceAsset("study/cannon/label/chinese.m4a", "https://voice-cdn.example/media/0ab729295001834818431497819/ZFQrHaZyAoEA.m4a", "7397d08ef6c739bca876785a32bb0a65", 11535L));
        map.put("study/cannon/label/english.m4a", new DrawVoiceAsset("study/cannon/label/english.m4a", "https://voice-cdn.example/media/8cfd17a55001834818429755037/OcaDiGUJAjIA.m4a", "aadb30af33927493b737cfdc26e9e72f", 13986L));
        map.put("study/cap/label/chinese.m4a", new DrawVoiceAsset("study/cap/label/chinese.m4a", "https://voice-cdn.example/media/f167309e5001834817251274672/1e11aWP5h3kA.m4a", "86c1915b32ee747f6a3e4e85e83994c5", 13037L));
        map.put("study/cap/label/english.m4a", new DrawVoiceAsset("study/cap/label/english.m4a", "https://voice-cdn.example/media/f34eb9545001834817251312903/pQ2pW7R8z0sA.m4a", "4335131bc413b343c6220bcbea1badc7", 12735L));
        map.put("study/capture/label/chinese.m4a", new DrawVoiceAsset("study/capture/label/chinese.m4a", "https://voice-cdn.example/media/a42c62405001834818433426618/gDH8YZ0JaJEA.m4a", "6fe29c29f946b287926a358e3b83d452", 11521L));
        map.put("study/capture/label/english.m4a", new DrawVoiceAsset("study/capture/label/english.m4a", "https://voice-cdn.example/media/72e2fb225001834818487302825/7ZKVvJI2s6cA.m4a", "8065e3c572429726044b417a4b3925d9", 15806L));
        map.put("study/car/label/chinese.m4a", new DrawVoiceAsset("study/car/label/chinese.m4a", "https://voice-cdn.example/media/b3404a4d5001834816029798494/x3pPCLv8O80A.m4a", "7ce44ae125f2f999e8eb9eaa39c1997b", 22752L));
        map.put("study/car/label/english.m4a", new DrawVoiceAsset("study/car/label/english.m4a", "https://voice-cdn.example/media/6c37dca05001834816059278800/AwQqZUaCXI8A.m4a", "89e5e09d18e68a56f26a9bff4f8ed8b1", 12564L));
        map.put("study/car_carrier/label/chinese.m4a", new DrawVoiceAsset("study/car_carrier/label/chinese.m4a", "https://voice-cdn.example/media/9d85b54a5001834816776974180/mZg7AgpHy0MA.m4a", "a203c261bb60c95bd012badec4733459", 23227L));
        map.put("study/car_carrier/label/english.m4a", new DrawVoiceAsset("study/car_carrier/label/english.m4a", "https://voice-cdn.example/media/88ab85475001834816776094472/ZLSJOPeaeqsA.m4a", "7e90b740dba13954630f5e3c7b6dac17", 19509L));
        map.put("study/car_park/label/chinese.m4a", new DrawVoiceAsset("study/car_park/label/chinese.m4a", "https://voice-cdn.example/media/15cfa92e5001834818431916999/Re5MKuAHtu0A.m4a", "3a73902512d9e6d78bf333e3ab3a1011", 13848L));
        map.put("study/car_park/label/english.m4a", new DrawVoiceAsset("study/car_park/label/english.m4a", "https://voice-cdn.example/media/83944d205001834818429341833/StTnO5K0RdYA.m4a", "eb97d355907383d8528382436aa5e7f5", 18356L));
        map.put("study/carbon_dioxide/label/chinese.m4a", new DrawVoiceAsset("study/carbon_dioxide/label/chinese.m4a", "https://voice-cdn.example/media/09af95745001834817988667419/aDyQN078BP8A.m4a", "238f01ef34534186673a1183443233fc", 15189L));
        // carbon_dioxide follows car_park because the two keys first differ at their fourth
        // character, and '_' sorts below 'b'. The english line here carries the largest trailing
        // long in the method, 25851.
        map.put("study/carbon_dioxide/label/english.m4a", new DrawVoiceAsset("study/carbon_dioxide/label/english.m4a", "https://voice-cdn.example/media/09af95b25001834817988667435/uFj0cPDevuQA.m4a", "da2166ac088e83cceda818350c4d67d4", 25851L));
        map.put("study/card/label/chinese.m4a", new DrawVoiceAsset("study/card/label/chinese.m4a", "https://voice-cdn.example/media/52e1c6c05001834818432275725/Od8GyoIhu7cA.m4a", "9c1ef8475de1924523253913637a15e5", 11629L));
        map.put("study/card/label/english.m4a", new DrawVoiceAsset("study/card/label/english.m4a", "https://voice-cdn.example/media/bf801af55001834818430515152/uf6tGZ3cI5gA.m4a", "0ce1625c8230b65cb83ff9c001944b34", 13489L));
        // Word segments run in ascending character order, with the chinese entry before the
        // english one for each word. care_for precedes carefree and careful because '_' (0x5F)
        // sorts below every lowercase letter. The same rule puts by_myself and by_yourself ahead
        // of bye, and c_b ahead of cabbage.
        map.put("study/care_for/label/chinese.m4a", new DrawVoiceAsset("study/care_for/label/chinese.m4a", "https://voice-cdn.example/media/0a390e215001834818431428907/2EMD7KBSe8YA.m4a", "6f35e12522280c793223f5aeed4a3909", 11050L));
        map.put("study/care_for/label/english.m4a", new DrawVoiceAsset("study/care_for/label/english.m4a", "https://voice-cdn.example/media/bf7e76175001834818430512175/Gb8qwgT0NrsA.m4a", "4d7348c53f5bc6c1ace805d0d7d5cb69", 16900L));
        map.put("study/carefree/label/chinese.m4a", new DrawVoiceAsset("study/carefree/label/chinese.m4a", "https://voice-cdn.example/media/0953fdeb5001834817988615318/Et9sApAeG7UA.m4a", "e6ac2a2047d47328b2121252c2150050", 11535L));
        map.put("study/carefree/label/english.m4a", new DrawVoiceAsset("study/carefree/label/english.m4a", "https://voice-cdn.example/media/bd7122315001834818430451104/iRhzsRKNivcA.m4a", "ab32a083b6e8672111557660cf476e66", 18281L));
        map.put("study/careful/label/chinese.m4a", new DrawVoiceAsset("study/careful/label/chinese.m4a", "https://voice-cdn.example/media/b699bdbe5001834818430178480/bXGOblnYujEA.m4a", "0395e2779aeac204be2d62e672dcd90b", 22703L));
        map.put("study/careful/label/english.m4a", new DrawVoiceAsset("study/careful/label/english.m4a", "https://voice-cdn.example/media/09aefccd5001834817988666152/PhCoNM5q0goA.m4a", "d739787f492b101cd0bf9dc8e41286db", 15525L));
        // careful_m sorts between careful and carefully because '_' comes before 'l'. Its chinese
        // clip has its own address, string and long, 11083.
        map.put("study/careful_m/label/chinese.m4a", new DrawVoiceAsset("study/careful_m/label/chinese.m4a", "https://voice-cdn.example/media/081996a25001834818431357664/4tuD1N7UjTQA.m4a", "04ba4332fe96cc175954f522e5b6c689", 11083L));
        // This english entry reuses the address, 32-hex-digit string and long 15525 of careful's
        // english entry, so the two keys resolve to assets built from one remote clip. A change to
        // either line should be mirrored in the other.
        map.put("study/careful_m/label/english.m4a", new DrawVoiceAsset("study/careful_m/label/english.m4a", "https://voice-cdn.example/media/09aefccd5001834817988666152/PhCoNM5q0goA.m4a", "d739787f492b101cd0bf9dc8e41286db", 15525L));
        map.put("study/carefully/label/chinese.m4a", new DrawVoiceAsset("study/carefully/label/chinese.m4a", "https://voice-cdn.example/media/095382cc5001834817988614734/IkwDdzxyDSgA.m4a", "8a6e96b4fd9fa4c2b5b47b9a047ba838", 13130L));
        map.put("study/carefully/label/english.m4a", new DrawVoiceAsset("study/carefully/label/english.m4a", "https://voice-cdn.example/media/0a390e5f5001834818431428923/SSLzu0X2vSAA.m4a", "0cd0b96094d0bb09baee604aae200adf", 14734L));
        map.put("study/carlights/label/chinese.m4a", new DrawVoiceAsset("study/carlights/label/chinese.m4a", "https://voice-cdn.example/media/4a785bc35001834816211894197/WN2noIRGH8QA.m4a", "b99286a2ab212febd002b04782b4ae3c", 22728L));
        map.put("study/carlights/label/english.m4a", new DrawVoiceAsset("study/carlights/label/english.m4a", "https://voice-cdn.example/media/bb01d0ec5001834818939553627/SRruOh4aVswA.m4a", "76be0fe7a1cf170c8a958c7757bfc66f", 16786L));
        map.put("study/carpenter/label/chinese.m4a", new DrawVoiceAsset("study/carpenter/label/chinese.m4a", "https://voice-cdn.example/media/ea82a31f5001834818434178117/3Zebu8hTad8A.m4a", "fa046649cc288499e21e3df81d7f483f", 10685L));
        map.put("study/carpenter/label/english.m4a", new DrawVoiceAsset("study/carpenter/label/english.m4a", "https://voice-cdn.example/media/bb7f01405001834818488149102/PUZDePTDZLsA.m4a", "86b34cdeabbdea567c1a19cd1f979e38", 18611L));
        map.put("study/carrot/label/chinese.m4a", new DrawVoiceAsset("study/carrot/label/chinese.m4a", "https://voice-cdn.example/media/d1f4e3e85001834817675351676/8gyB4nb989MA.m4a", "615aec85623a5a7de2e9b3d2ca10cb76", 13086L));
        map.put("study/carrot/label/english.m4a", new DrawVoiceAsset("study/carrot/label/english.m4a", "https://voice-cdn.example/media/89db31085001834817674581285/Jl9Auxu0Et8A.m4a", "574cf898062b8adf38049307f0955c06", 15419L));
        // carry, carry_a_load and carry_in_the_mouth are three separate words with six keys.
        // Within each word the chinese line is written first, so the english value replaces
        // nothing from the same word.
        map.put("study/carry/label/chinese.m4a", new DrawVoiceAsset("study/carry/label/chinese.m4a", "https://voice-cdn.example/media/0c8ec3205001834818431529904/wXaFJ0D9Nv4A.m4a", "70a8e7d06bda7b7647c3d18d6323c3ac", 14418L));
        map.put("study/carry/label/english.m4a", new DrawVoiceAsset("study/carry/label/english.m4a", "https://voice-cdn.example/media/a22e54b85001834818433370126/NcAORNCJ3v4A.m4a", "f4b9736514765ed1528c594393967eb3", 14412L));
        map.put("study/carry_a_load/label/chinese.m4a", new DrawVoiceAsset("study/carry_a_load/label/chinese.m4a", "https://voice-cdn.example/media/9fb734f45001834818433254310/d6pesqMH81YA.m4a", "4fb8b5d4a6ca9041271c8e33ab975a41", 13809L));
        map.put("study/carry_a_load/label/english.m4a", new DrawVoiceAsset("study/carry_a_load/label/english.m4a", "https://voice-cdn.example/media/0c8e26815001834818431528564/2fgSxAaAZFMA.m4a", "aba7748e99dd6dcc380fa66836c73412", 20643L));
        // The last word in this slice. Adding a word means adding both of its lines, which makes
        // the method put 102 entries for 51 words, and the count stated in the class comment would
        // then need to match.
        map.put("study/carry_in_the_mouth/label/chinese.m4a", new DrawVoiceAsset("study/carry_in_the_mouth/label/chinese.m4a", "https://voice-cdn.example/media/8aca90645001834818429672551/aCUb20wYfQUA.m4a", "aaec191a6a64927fc5567e53aa2f4d59", 11665L));
        map.put("study/carry_in_the_mouth/label/english.m4a", new DrawVoiceAsset("study/carry_in_the_mouth/label/english.m4a", "https://voice-cdn.example/media/bfede9295001834818430577983/KhdaXQbRLkcA.m4a", "443c4e832c4c641eb493ec70b7b0e5cb", 20371L));
    }
}
