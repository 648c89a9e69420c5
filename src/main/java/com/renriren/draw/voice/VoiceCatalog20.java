/*
 * Fills a map that the caller passes in, from study paths to DrawVoiceAsset records, for one slice
 * of words from swamp through talk. Each call to populate makes one hundred put calls, two per
 * word: a chinese label clip and then an english one. Each key is the same literal that is passed
 * as the asset's first constructor argument. Nothing is read back or checked, so the map's own put
 * behaviour decides what happens when a key is already present. The keys are added in ascending
 * string order, but that order is only visible if the caller's map keeps insertion or sorted
 * order.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * This class holds no state. Its one job is to add a fixed set of voice entries to a map the
 * caller owns and passes in. It is final with a private constructor, so it is used only through
 * its static method. Being package-private, only code in com.renriren.draw.voice can call it.
 */
final class VoiceCatalog20 {

    private VoiceCatalog20() {
    }

    /**
     * Writes straight into the argument and returns nothing; the new assets end up only in the
     * caller's map. A null map fails with NullPointerException at the first put, before any entry
     * is added, and a map that rejects put, such as an unmodifiable one, throws at that same first
     * call. If a put fails partway, the entries added before it stay in the map, because no step
     * is undone. Any key that is already present is overwritten, since Map.put replaces the old
     * value and its return value is ignored here.
     */
    static void populate(Map<String, DrawVoiceAsset> map) {
        // Every entry has the same shape: the key and the asset's first argument are one identical
        // path of the form study/<word>/label/<language>.m4a, followed by a remote media address,
        // a 32-character hex string and a long literal. Because the key and the first argument
        // match, each asset is built from the path it is stored under; editing one of the two
        // strings without the other breaks that match.
        map.put(
                "study/swamp/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/swamp/label/chinese.m4a",
                        "https://media.example/vod/3bde3f855001834818435337098/ce0XUj3GzMwA.m4a",
                        "fd3695662aa02629de3a9810ce442dca",
                        10945L
                )
        );
        // The two keys for a word differ only in the file name, chinese.m4a or english.m4a; here
        // the english swamp value is 13940L against 10945L for the chinese clip, so the two
        // languages carry independent values.
        map.put(
                "study/swamp/label/english.m4a",
                new DrawVoiceAsset(
                        "study/swamp/label/english.m4a",
                        "https://media.example/vod/6086ae575001834818432826003/CoEaTJuJqJQA.m4a",
                        "28b0a5f2869d1e147228efdfc55069df",
                        13940L
                )
        );
        // swan starts the next pair and sorts after swamp because n follows m at the fourth
        // character; with a LinkedHashMap or TreeMap the keys come back in this same order.
        map.put(
                "study/swan/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/swan/label/chinese.m4a",
                        "https://media.example/vod/a3b77b1c5001834816416153708/gTaaiSQVSdIA.m4a",
                        "95913b7878849733a44ad5ec11e5dc9f",
                        22923L
                )
        );
        // In the swan pair the chinese long, 22923L, is the larger one, while for swamp the
        // english value was larger; no rule ties one language's value to the other's.
        map.put(
                "study/swan/label/english.m4a",
                new DrawVoiceAsset(
                        "study/swan/label/english.m4a",
                        "https://media.example/vod/a15d6f605001834815885441091/Hdmldw55CNUA.m4a",
                        "cbd11c2467db15a27d9fc3a6d5bc2ff6",
                        14169L
                )
        );
        // sway sorts after swan because y follows n at the fourth character; neither key is a
        // prefix of the other, so both survive as separate entries.
        map.put(
                "study/sway/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/sway/label/chinese.m4a",
                        "https://media.example/vod/52bb693d5001834818432251881/7WT1ts2lsAgA.m4a",
                        "7f21d49df93ad4c4bb0feff1ef837854",
                        11377L
                )
        );
        map.put(
                "study/sway/label/english.m4a",
                new DrawVoiceAsset(
                        "study/sway/label/english.m4a",
                        "https://media.example/vod/0ab83ea95001834818431499790/DZoIvAYIlIAA.m4a",
                        "7e5078ea8955884dc3675e1a76cae993",
                        14118L
                )
        );
        // swear and sweat share the prefix swea and are told apart by r and t, so both keys stay
        // distinct and neither put replaces the other.
        map.put(
                "study/swear/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/swear/label/chinese.m4a",
                        "https://media.example/vod/f1929dc35001834818434485462/2xlRorwca0gA.m4a",
                        "2de6b8c7b95a94d0a4dfc83af6ef40b5",
                        11979L
                )
        );
        map.put(
                "study/swear/label/english.m4a",
                new DrawVoiceAsset(
                        "study/swear/label/english.m4a",
                        "https://media.example/vod/52bc797c5001834818432253680/ppJfm9BJc9gA.m4a",
                        "412ab9ab447d801873ce03b32a2a1c4b",
                        14075L
                )
        );
        // sweat comes before sweater because a string that is a prefix of another sorts first;
        // both are distinct map keys.
        map.put(
                "study/sweat/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/sweat/label/chinese.m4a",
                        "https://media.example/vod/46a474645001834818490406549/fmrvhg2iyfsA.m4a",
                        "e104879fee7ab444c8faecca9b180a14",
                        11751L
                )
        );
        map.put(
                "study/sweat/label/english.m4a",
                new DrawVoiceAsset(
                        "study/sweat/label/english.m4a",
                        "https://media.example/vod/a253c14c5001834818433392988/IEBs5sVaRHgA.m4a",
                        "0f6bbf9f13d3186ff875c62e27221c78",
                        14234L
                )
        );
        // The chinese sweater value, 10548L, is the smallest long literal in this method; the
        // english clip below uses 16855L.
        map.put(
                "study/sweater/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/sweater/label/chinese.m4a",
                        "https://media.example/vod/b8a65a355001834817304642152/GlmwOljLjjAA.m4a",
                        "4ad9fd8944b112e9514755a1d2c945ae",
                        10548L
                )
        );
        map.put(
                "study/sweater/label/english.m4a",
                new DrawVoiceAsset(
                        "study/sweater/label/english.m4a",
                        "https://media.example/vod/bb20f3c05001834816620814189/bbGYzaE1rUkA.m4a",
                        "94861a5ea53dddc8f8534f587de76a4f",
                        16855L
                )
        );
        // Words made of several parts join them with underscores, as in sweep_past; the underscore
        // is part of the key, so a lookup spelled with a space or a hyphen would not find this
        // entry.
        map.put(
                "study/sweep_past/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/sweep_past/label/chinese.m4a",
                        "https://media.example/vod/3fdc4c035001834818490138168/dKzW4mCL6TAA.m4a",
                        "cdba2bf269b8e8ebdcef8dffd7dbff80",
                        10780L
                )
        );
        map.put(
                "study/sweep_past/label/english.m4a",
                new DrawVoiceAsset(
                        "study/sweep_past/label/english.m4a",
                        "https://media.example/vod/42a810a15001834818435608525/FspwKk1JAjEA.m4a",
                        "256806fbfbbf1d9a9d52e414244be829",
                        20336L
                )
        );
        // The chinese sweet asset uses the same address, hex string and long (11630L) as the
        // chinese sweets asset further down; only the path differs. The two puts build two
        // separate DrawVoiceAsset objects, so if that recording changes, both entries must be
        // edited together to stay in step.
        map.put(
                "study/sweet/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/sweet/label/chinese.m4a",
                        "https://media.example/vod/d68e1fe15001834817675543153/0pjwsmMXJvoA.m4a",
                        "ed54690ed63142fe2556795d73858470",
                        11630L
                )
        );
        // Unlike its chinese partner, the english sweet clip has its own address and value,
        // 14211L, distinct from the 16412L used for english sweets.
        map.put(
                "study/sweet/label/english.m4a",
                new DrawVoiceAsset(
                        "study/sweet/label/english.m4a",
                        "https://media.example/vod/09b0b73a5001834817988669657/A9a0y4lPaDoA.m4a",
                        "658a2509fe2e2dc8e7eb5730de948106",
                        14211L
                )
        );
        // sweet_and_sour sorts between sweet and sweets because the underscore character (0x5F) is
        // lower than the letter s (0x73).
        map.put(
                "study/sweet_and_sour/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/sweet_and_sour/label/chinese.m4a",
                        "https://media.example/vod/88a1b6fd5001834818436306462/vFWIB9G6l38A.m4a",
                        "817fca56f77f6927def1650398ad704c",
                        12635L
                )
        );
        map.put(
                "study/sweet_and_sour/label/english.m4a",
                new DrawVoiceAsset(
                        "study/sweet_and_sour/label/english.m4a",
                        "https://media.example/vod/450c18e05001834818435712951/iiwrg0fmxxMA.m4a",
                        "64e6d3b36035cf3df54014db81f4059e",
                        22928L
                )
        );
        // sweet_potato follows sweet_and_sour because p sorts after a right after the shared
        // sweet_ prefix.
        map.put(
                "study/sweet_potato/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/sweet_potato/label/chinese.m4a",
                        "https://media.example/vod/1b9646e85001834817706299193/wKk0UHOU3iYA.m4a",
                        "38ddc90050166ff44f75fd0e340b74ea",
                        11897L
                )
        );
        map.put(
                "study/sweet_potato/label/english.m4a",
                new DrawVoiceAsset(
                        "study/sweet_potato/label/english.m4a",
                        "https://media.example/vod/d23e496c5001834817675393179/AOaFkg2xReIA.m4a",
                        "0b19ca815902061ba02b4d2121bc7e17",
                        22315L
                )
        );
        // Repeats the chinese sweet data exactly, under a different key; since the keys differ,
        // the earlier sweet entry is kept and both resolve to the same remote clip.
        map.put(
                "study/sweets/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/sweets/label/chinese.m4a",
                        "https://media.example/vod/d68e1fe15001834817675543153/0pjwsmMXJvoA.m4a",
                        "ed54690ed63142fe2556795d73858470",
                        11630L
                )
        );
        // The english sweets clip, 16412L, is separate from the english sweet clip, so only the
        // chinese halves of these two words are shared.
        map.put(
                "study/sweets/label/english.m4a",
                new DrawVoiceAsset(
                        "study/sweets/label/english.m4a",
                        "https://media.example/vod/a8afc5405001834818433601668/3zLcHCPDZtkA.m4a",
                        "482e08076e8b07f4a21da5bc45904872",
                        16412L
                )
        );
        // The chinese swim asset shares its address, hex string and 11266L with the chinese
        // swimming asset added two words later; their english clips differ, 12552L here and 15192L
        // for swimming.
        map.put(
                "study/swim/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/swim/label/chinese.m4a",
                        "https://media.example/vod/b49aa51b5001834817250950462/YdpksOgk7KwA.m4a",
                        "0e84bf5c13318498c59ce1e0209b10f1",
                        11266L
                )
        );
        map.put(
                "study/swim/label/english.m4a",
                new DrawVoiceAsset(
                        "study/swim/label/english.m4a",
                        "https://media.example/vod/b1b9b1655001834816416759561/7K9bx4ruRa0A.m4a",
                        "b28fef0a8641137c5d7d06c9f4ff9186",
                        12552L
                )
        );
        // Second use of the chinese swim clip; keep this entry and the swim entry above identical,
        // apart from the path, whenever either one changes.
        map.put(
                "study/swimming/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/swimming/label/chinese.m4a",
                        "https://media.example/vod/b49aa51b5001834817250950462/YdpksOgk7KwA.m4a",
                        "0e84bf5c13318498c59ce1e0209b10f1",
                        11266L
                )
        );
        map.put(
                "study/swimming/label/english.m4a",
                new DrawVoiceAsset(
                        "study/swimming/label/english.m4a",
                        "https://media.example/vod/bb1ff7de5001834816620812819/nYrjPTu67VMA.m4a",
                        "21cd2d025e03b45c22758578372134c6",
                        15192L
                )
        );
        // After the common prefix swim, m sorts before s, which puts swimming and swimming_pool
        // ahead of swimsuit; swimming precedes swimming_pool because it is a prefix of it.
        map.put(
                "study/swimming_pool/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/swimming_pool/label/chinese.m4a",
                        "https://media.example/vod/503102b45001834818432123550/7PLb9Bb1CtcA.m4a",
                        "4bc3c8aee8b8cc362bb5300d1bc8996b",
                        13893L
                )
        );
        map.put(
                "study/swimming_pool/label/english.m4a",
                new DrawVoiceAsset(
                        "study/swimming_pool/label/english.m4a",
                        "https://media.example/vod/a25427225001834818433393068/4NlACOaqejAA.m4a",
                        "5d388614e99515173674daf3815ed4b1",
                        19763L
                )
        );
        // swimsuit ends the swim words; its two values, 10617L and 18353L, are unique in this
        // method.
        map.put(
                "study/swimsuit/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/swimsuit/label/chinese.m4a",
                        "https://media.example/vod/0ab6987f5001834818431496711/fydpbn6SeRgA.m4a",
                        "7d456cf990fef99490f29c318291e739",
                        10617L
                )
        );
        map.put(
                "study/swimsuit/label/english.m4a",
                new DrawVoiceAsset(
                        "study/swimsuit/label/english.m4a",
                        "https://media.example/vod/52adaf445001834818432249764/PbjQtlif2uMA.m4a",
                        "63de3f6f5ac49f85cdd3c98d90b6ea19",
                        18353L
                )
        );
        // The chinese swing clip, 13954L, belongs to swing alone; the chinese swing_m entry below
        // has its own address and value.
        map.put(
                "study/swing/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/swing/label/chinese.m4a",
                        "https://media.example/vod/a2542abc5001834818433393116/80a8OEnTThcA.m4a",
                        "66d0f9003f0d660c05e092d4e538478e",
                        13954L
                )
        );
        // The english swing clip (13685L) is reused unchanged for the english swing_m key below,
        // while the two chinese clips differ, 13954L here and 12022L for swing_m.
        map.put(
                "study/swing/label/english.m4a",
                new DrawVoiceAsset(
                        "study/swing/label/english.m4a",
                        "https://media.example/vod/a22d50d25001834818022803440/x30YXk2avzEA.m4a",
                        "ba7fa43ea7e572d72d38564bd1ac1bee",
                        13685L
                )
        );
        // swing_m is its own word with its own chinese clip; the suffix is part of the key and
        // must be kept exactly as written.
        map.put(
                "study/swing_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/swing_m/label/chinese.m4a",
                        "https://media.example/vod/57894ddc5001834818432470463/CfKqRG9QjBkA.m4a",
                        "6f351a86db2c680e76cdafcdf524965f",
                        12022L
                )
        );
        // Same address, hex string and long as the english swing entry; if that clip is replaced,
        // both entries have to change together.
        map.put(
                "study/swing_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/swing_m/label/english.m4a",
                        "https://media.example/vod/a22d50d25001834818022803440/x30YXk2avzEA.m4a",
                        "ba7fa43ea7e572d72d38564bd1ac1bee",
                        13685L
                )
        );
        // swing_ones_hand is written without an apostrophe; path segments in this method use only
        // lowercase letters and underscores, and lookups must match the key exactly.
        map.put(
                "study/swing_ones_hand/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/swing_ones_hand/label/chinese.m4a",
                        "https://media.example/vod/4bbbcfc55001834818490667046/ZeUStbOpOFwA.m4a",
                        "5f9213c2cb5b079d0657e151cf51f2b9",
                        12388L
                )
        );
        // The english value 23453L is among the largest here, well above the chinese 12388L for
        // the same word.
        map.put(
                "study/swing_ones_hand/label/english.m4a",
                new DrawVoiceAsset(
                        "study/swing_ones_hand/label/english.m4a",
                        "https://media.example/vod/a8b0ea1c5001834818433603914/KbqYf7UpVwQA.m4a",
                        "65f2ef734e58cca9554b0133e0f44d77",
                        23453L
                )
        );
        // swollen reverses that pattern, with the chinese long, 23272L, above the english 15423L.
        map.put(
                "study/swollen/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/swollen/label/chinese.m4a",
                        "https://media.example/vod/f37991fd5001834818434522527/BoPH3NAGnj0A.m4a",
                        "4151fe45077f7a1e2189ee0bd0636e3c",
                        23272L
                )
        );
        map.put(
                "study/swollen/label/english.m4a",
                new DrawVoiceAsset(
                        "study/swollen/label/english.m4a",
                        "https://media.example/vod/f36abc275001834818434518397/ia7qGIkdv80A.m4a",
                        "5d6e4340ab84045ff2fd0f284e389725",
                        15423L
                )
        );
        // sydney stays lowercase in the key; String keys compare case-sensitively, so a
        // capitalised path would miss this entry.
        map.put(
                "study/sydney/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/sydney/label/chinese.m4a",
                        "https://media.example/vod/ea9065755001834818434180420/A09Aq9D2pxIA.m4a",
                        "cca8e114f148cea2881e7383bc8fbea7",
                        11401L
                )
        );
        map.put(
                "study/sydney/label/english.m4a",
                new DrawVoiceAsset(
                        "study/sydney/label/english.m4a",
                        "https://media.example/vod/e81ade185001834818434067311/RDohnayYrh8A.m4a",
                        "de3ad2ae9050ef1c478dc00e63adb86d",
                        16343L
                )
        );
        // symbol sorts after sydney because m follows d at the third character, and before symptom
        // because b precedes p at the fourth.
        map.put(
                "study/symbol/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/symbol/label/chinese.m4a",
                        "https://media.example/vod/3bde65265001834818435337945/8D4VD0pak30A.m4a",
                        "74ca68b79c3def20e35360d30c755dab",
                        11527L
                )
        );
        map.put(
                "study/symbol/label/english.m4a",
                new DrawVoiceAsset(
                        "study/symbol/label/english.m4a",
                        "https://media.example/vod/450dac7d5001834818435715513/pmcEuP3NRZcA.m4a",
                        "715bad7bdc68e70fa36c6c3d393838f2",
                        14713L
                )
        );
        // The symptom pair has its own two clips, 11472L and 16760L, shared with no other key.
        map.put(
                "study/symptom/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/symptom/label/chinese.m4a",
                        "https://media.example/vod/f37882225001834818434520759/zBjnJnsVVoUA.m4a",
                        "dac477a469ca8953983760384004ec8f",
                        11472L
                )
        );
        map.put(
                "study/symptom/label/english.m4a",
                new DrawVoiceAsset(
                        "study/symptom/label/english.m4a",
                        "https://media.example/vod/3fecbadd5001834818490145047/5GU6bMvAxWYA.m4a",
                        "20b9e3a9e716e307519d4cf81b227661",
                        16760L
                )
        );
        // The chinese t_b and t_s entries share one address, hex string and 22688L, while each has
        // its own english clip: 11758L for t_b and 11839L for t_s.
        map.put(
                "study/t_b/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/t_b/label/chinese.m4a",
                        "https://media.example/vod/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a",
                        "fce19e486f158932440a1be704f8f6d2",
                        22688L
                )
        );
        // The english t_b clip is not shared, so changing it affects this key alone.
        map.put(
                "study/t_b/label/english.m4a",
                new DrawVoiceAsset(
                        "study/t_b/label/english.m4a",
                        "https://media.example/vod/f16623bb5001834817251272905/aHkBnCeaPrgA.m4a",
                        "0df931f2fd0bed15e38e1cbdb52816e3",
                        11758L
                )
        );
        // Second use of the chinese t_b clip under the t_s key; both copies must be updated
        // together.
        map.put(
                "study/t_s/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/t_s/label/chinese.m4a",
                        "https://media.example/vod/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a",
                        "fce19e486f158932440a1be704f8f6d2",
                        22688L
                )
        );
        map.put(
                "study/t_s/label/english.m4a",
                new DrawVoiceAsset(
                        "study/t_s/label/english.m4a",
                        "https://media.example/vod/aacc50045001834816416469562/6HPIrLR8mdYA.m4a",
                        "72dc29efbb1b5f74c0c5ea2be1506c27",
                        11839L
                )
        );
        // t_shirt sorts right after t_s, since t_s is a prefix of it, and all three t_ words come
        // before table because the underscore is lower than a.
        map.put(
                "study/t_shirt/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/t_shirt/label/chinese.m4a",
                        "https://media.example/vod/017598285001834817251939296/3QcwtMX3RFAA.m4a",
                        "6f43e1c2d1d19b16427a3db6ff8fcb59",
                        13269L
                )
        );
        map.put(
                "study/t_shirt/label/english.m4a",
                new DrawVoiceAsset(
                        "study/t_shirt/label/english.m4a",
                        "https://media.example/vod/f81f65a25001834817251536783/Ub8ZbAzAUyYA.m4a",
                        "f45f8d40ccc5509e041de14ea8c569b5",
                        18166L
                )
        );
        // table starts a group that shares the prefix table; each key in it still gets its own
        // chinese and english pair.
        map.put(
                "study/table/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/table/label/chinese.m4a",
                        "https://media.example/vod/a91f0d1e5001834818433666421/SC65ADUaNKMA.m4a",
                        "5fc21b9e591256d841042d35afc1fa76",
                        11206L
                )
        );
        map.put(
                "study/table/label/english.m4a",
                new DrawVoiceAsset(
                        "study/table/label/english.m4a",
                        "https://media.example/vod/a92de4005001834818433670635/rbVCBa3MrLcA.m4a",
                        "3c2a215855d4ee7324fad3ef7118c39d",
                        14264L
                )
        );
        // table_tennis sorts between table and tablet: table is its prefix, and at the sixth
        // character the underscore sorts below t.
        map.put(
                "study/table_tennis/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/table_tennis/label/chinese.m4a",
                        "https://media.example/vod/b27f8b655001834817250887049/xD0UThJq9Z8A.m4a",
                        "8bf6d756d06ec19837d7381e0ebd03db",
                        14273L
                )
        );
        map.put(
                "study/table_tennis/label/english.m4a",
                new DrawVoiceAsset(
                        "study/table_tennis/label/english.m4a",
                        "https://media.example/vod/ad791e515001834817250634111/aTPHs2so4A4A.m4a",
                        "ea5a9aea418fb3998329f27dd94415d5",
                        21763L
                )
        );
        // tablet has separate clips for both languages, 15742L and 15589L, close in value but with
        // different addresses and hex strings.
        map.put(
                "study/tablet/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/tablet/label/chinese.m4a",
                        "https://media.example/vod/630098dd5001834818432947122/GBHt6dTxeaAA.m4a",
                        "7f218f2387b1e933fd019bf88c46d138",
                        15742L
                )
        );
        map.put(
                "study/tablet/label/english.m4a",
                new DrawVoiceAsset(
                        "study/tablet/label/english.m4a",
                        "https://media.example/vod/450c7f805001834818435713095/MmEJBfOAThEA.m4a",
                        "66e770fd75627fbac4b0cee35bce8134",
                        15589L
                )
        );
        // taboo follows tablet because o sorts after l at the fifth character.
        map.put(
                "study/taboo/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/taboo/label/chinese.m4a",
                        "https://media.example/vod/f63d83255001834818434686605/CocouMoweQUA.m4a",
                        "221e9098e2291881a5b0f96615e5ccea",
                        11183L
                )
        );
        map.put(
                "study/taboo/label/english.m4a",
                new DrawVoiceAsset(
                        "study/taboo/label/english.m4a",
                        "https://media.example/vod/0ab846695001834818431499934/vGrQIdYCvoYA.m4a",
                        "d74a460ec89a3b5fb696ab7d991177a6",
                        14948L
                )
        );
        // tadpole follows the tab words because d sorts after b at the third character.
        map.put(
                "study/tadpole/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/tadpole/label/chinese.m4a",
                        "https://media.example/vod/0c8e2f055001834818431528766/w6DTgzfHAUsA.m4a",
                        "977c143fc039ad8cbc12e8bd5d377daf",
                        11277L
                )
        );
        map.put(
                "study/tadpole/label/english.m4a",
                new DrawVoiceAsset(
                        "study/tadpole/label/english.m4a",
                        "https://media.example/vod/e81adee25001834818434067375/58fO8FOtz68A.m4a",
                        "f8374332984939823609edca1fd4daff",
                        18086L
                )
        );
        // In the tail pair the chinese long, 22715L, is the larger of the two, the opposite of the
        // take pair below (11700L chinese, 13187L english).
        map.put(
                "study/tail/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/tail/label/chinese.m4a",
                        "https://media.example/vod/6265b2b95001834816120067772/iPlGhOJFEEIA.m4a",
                        "87057bfd9983e257e905ed15e99e5941",
                        22715L
                )
        );
        map.put(
                "study/tail/label/english.m4a",
                new DrawVoiceAsset(
                        "study/tail/label/english.m4a",
                        "https://media.example/vod/00a613135001834816122210198/BN6mXIzUqQQA.m4a",
                        "a08a071ec076e78c363cd90eef2cb44b",
                        14026L
                )
        );
        // take is a plain word entry; the sixteen take_ phrase words that follow each add their
        // own chinese and english keys.
        map.put(
                "study/take/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take/label/chinese.m4a",
                        "https://media.example/vod/a43de61f5001834818433435437/m1EGe7oanHAA.m4a",
                        "be6a484c57c652e6cde31c3d0b284630",
                        11700L
                )
        );
        map.put(
                "study/take/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take/label/english.m4a",
                        "https://media.example/vod/3ba881b65001834818435308040/EM2k7Ii1qNsA.m4a",
                        "d9ee6494a897c5041be4473db14d97b2",
                        13187L
                )
        );
        // The english value for this phrase, 27663L, is the largest long literal in this method,
        // against 15573L for its chinese clip.
        map.put(
                "study/take_a_dancing_class/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take_a_dancing_class/label/chinese.m4a",
                        "https://media.example/vod/63009d415001834818432947234/aWyIXBruDOEA.m4a",
                        "d6329c2d8f50649ea6713912a42ec105",
                        15573L
                )
        );
        map.put(
                "study/take_a_dancing_class/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take_a_dancing_class/label/english.m4a",
                        "https://media.example/vod/88a1bb9f5001834818436306590/fzwLAa7g5AYA.m4a",
                        "57f7c5039a72a1f4d182fdb3b65c34f0",
                        27663L
                )
        );
        // take_a_deep_breath follows take_a_dancing_class because e sorts after a at the second
        // letter of the last segment.
        map.put(
                "study/take_a_deep_breath/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take_a_deep_breath/label/chinese.m4a",
                        "https://media.example/vod/478438015001834818435830177/M9bCrbuGJ8IA.m4a",
                        "c2dd22ba7f8bf8ba2cd90a68c6bef644",
                        14087L
                )
        );
        map.put(
                "study/take_a_deep_breath/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take_a_deep_breath/label/english.m4a",
                        "https://media.example/vod/a42ceb435001834818433427584/CU885kLf8PMA.m4a",
                        "26f09ec67e08df643c4f2546e2f922be",
                        23059L
                )
        );
        // The chinese take_a_look clip is its own, while the english one below is shared with
        // take_a_look_m.
        map.put(
                "study/take_a_look/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take_a_look/label/chinese.m4a",
                        "https://media.example/vod/ea82347f5001834818434177811/ZzP2bGShsP4A.m4a",
                        "30abb51dcf40b128c2402d2892457ce8",
                        13419L
                )
        );
        // The english take_a_look clip, 17195L, is reused unchanged by take_a_look_m, whose
        // chinese clip is separate.
        map.put(
                "study/take_a_look/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take_a_look/label/english.m4a",
                        "https://media.example/vod/3feccbfd5001834818490145452/azvFM16UXvkA.m4a",
                        "1eaa5a1c5b1ca23b4ec55f3ca9ad218b",
                        17195L
                )
        );
        // Equal long values alone do not mean a shared clip: 13187L here also appears for the
        // english take entry, but with a different address and hex string.
        map.put(
                "study/take_a_look_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take_a_look_m/label/chinese.m4a",
                        "https://media.example/vod/3bb7725f5001834818435312873/fuVeOn5CQDMA.m4a",
                        "46d1cf75e5c932827bc4c89157df92e7",
                        13187L
                )
        );
        // Copy of the english take_a_look asset under the take_a_look_m key; replacing that
        // recording means editing both puts.
        map.put(
                "study/take_a_look_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take_a_look_m/label/english.m4a",
                        "https://media.example/vod/3feccbfd5001834818490145452/azvFM16UXvkA.m4a",
                        "1eaa5a1c5b1ca23b4ec55f3ca9ad218b",
                        17195L
                )
        );
        // The chinese take_a_photo clip (11164L) is reused exactly by take_a_picture below, while
        // the two english clips differ, 21220L here and 19534L for take_a_picture.
        map.put(
                "study/take_a_photo/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take_a_photo/label/chinese.m4a",
                        "https://media.example/vod/a25330ca5001834818433391897/cnkePYEwnFEA.m4a",
                        "12a48650fb92137dc464abbdc7a76bfa",
                        11164L
                )
        );
        map.put(
                "study/take_a_photo/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take_a_photo/label/english.m4a",
                        "https://media.example/vod/0380de445001834818431166965/hcxHauVvGacA.m4a",
                        "2821daaeea1dcc332b13375033e7022b",
                        21220L
                )
        );
        // Second use of the chinese take_a_photo data; the two puts create distinct objects with
        // equal fields apart from the path.
        map.put(
                "study/take_a_picture/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take_a_picture/label/chinese.m4a",
                        "https://media.example/vod/a25330ca5001834818433391897/cnkePYEwnFEA.m4a",
                        "12a48650fb92137dc464abbdc7a76bfa",
                        11164L
                )
        );
        // The english take_a_picture clip is unique, so only the chinese halves of these two
        // phrases are linked.
        map.put(
                "study/take_a_picture/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take_a_picture/label/english.m4a",
                        "https://media.example/vod/47843b9b5001834818435830225/Dhu70MdhO6YA.m4a",
                        "4f09fc5ff626a55dfaeef1102150f40c",
                        19534L
                )
        );
        // take_a_step sorts after take_a_picture because s follows p at the start of the last
        // word.
        map.put(
                "study/take_a_step/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take_a_step/label/chinese.m4a",
                        "https://media.example/vod/a2542fc35001834818433393276/Mkr9Nk46TqEA.m4a",
                        "45c1e994324e39e71ec191b0ff9958a1",
                        10742L
                )
        );
        map.put(
                "study/take_a_step/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take_a_step/label/english.m4a",
                        "https://media.example/vod/0952eda95001834817988613516/17JrPylvqzMA.m4a",
                        "bc453c5e1d69964187b0c6e91c6da60b",
                        20438L
                )
        );
        // take_a_trip and take_a_vehicle each carry unshared clips in both languages.
        map.put(
                "study/take_a_trip/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take_a_trip/label/chinese.m4a",
                        "https://media.example/vod/e81aeae05001834818434067616/Wacf7Zau2dIA.m4a",
                        "b7c465077a544b6a02cdbe02bc28d2d2",
                        13136L
                )
        );
        map.put(
                "study/take_a_trip/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take_a_trip/label/english.m4a",
                        "https://media.example/vod/42febce15001834818435651716/bgUCrPQBVKIA.m4a",
                        "08bf669cd53471a9a9173104f5e69c68",
                        17130L
                )
        );
        // take_a_vehicle follows take_a_trip because v sorts after t.
        map.put(
                "study/take_a_vehicle/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take_a_vehicle/label/chinese.m4a",
                        "https://media.example/vod/038161ff5001834818431167752/POL5o6tgQyYA.m4a",
                        "e780aadd7babdbeba1ac365e85a35592",
                        11736L
                )
        );
        map.put(
                "study/take_a_vehicle/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take_a_vehicle/label/english.m4a",
                        "https://media.example/vod/e81ae31f5001834818434067471/miG121QyfckA.m4a",
                        "4b133bfe4713adecd0f09bea3e15ce0b",
                        19775L
                )
        );
        // take_a_walk sorts before take_apart because, after take_a, the underscore is lower than
        // p.
        map.put(
                "study/take_a_walk/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take_a_walk/label/chinese.m4a",
                        "https://media.example/vod/a92e78825001834818433671807/4N0TCFU323oA.m4a",
                        "350f48c86224f064cf13ddf0d4c04c48",
                        11631L
                )
        );
        map.put(
                "study/take_a_walk/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take_a_walk/label/english.m4a",
                        "https://media.example/vod/54c795ad5001834818432310500/YODdoGkhuuAA.m4a",
                        "ffc181775883a88990f71540866d34f2",
                        19537L
                )
        );
        // take_apart closes the take_a run and is followed by take_care_of, since c sorts after a
        // at the sixth character.
        map.put(
                "study/take_apart/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take_apart/label/chinese.m4a",
                        "https://media.example/vod/f3788a5e5001834818434520935/BZEa4kdJFcUA.m4a",
                        "84b9a43a1c4dc7699b92ef18db03bb49",
                        11772L
                )
        );
        map.put(
                "study/take_apart/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take_apart/label/english.m4a",
                        "https://media.example/vod/038165c05001834818431167816/xlhPDmFptlUA.m4a",
                        "98f87f39ed0bdf9086884f29825d2074",
                        19030L
                )
        );
        // In the take_care_of pair the chinese long, 23238L, is larger than the english 19163L.
        map.put(
                "study/take_care_of/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take_care_of/label/chinese.m4a",
                        "https://media.example/vod/095402085001834817988615405/GYo2rkWKUX0A.m4a",
                        "d62d2b294f64ef1ebe2939e38b8b7059",
                        23238L
                )
        );
        map.put(
                "study/take_care_of/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take_care_of/label/english.m4a",
                        "https://media.example/vod/f18226085001834818434478357/xpOe11iaaM4A.m4a",
                        "5958d7ff6d41def210b91d8415f163fe",
                        19163L
                )
        );
        // take_off_clothes sorts before take_out because f precedes u at the seventh character.
        map.put(
                "study/take_off_clothes/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take_off_clothes/label/chinese.m4a",
                        "https://media.example/vod/a22cb3965001834818022802058/o3Mhgn9CXt0A.m4a",
                        "356302d814c5737461ce5df8f6bfc933",
                        13458L
                )
        );
        map.put(
                "study/take_off_clothes/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take_off_clothes/label/english.m4a",
                        "https://media.example/vod/09af89985001834817988667189/ftQIV2bdVAcA.m4a",
                        "9a21740b3418f8c90748640fb99651a1",
                        23141L
                )
        );
        // take_out has its own clips, 11715L and 15970L, shared with no other key.
        map.put(
                "study/take_out/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take_out/label/chinese.m4a",
                        "https://media.example/vod/44fdb49c5001834818435709122/JQROJfo1RkkA.m4a",
                        "fd04bac6cf366c73987f2550716c882c",
                        11715L
                )
        );
        map.put(
                "study/take_out/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take_out/label/english.m4a",
                        "https://media.example/vod/46a3effb5001834818490405703/vRc8syAyhVMA.m4a",
                        "6ba1bb3a5ff849ba66f449c9f527e279",
                        15970L
                )
        );
        // The english take_the_opportunity value, 27018L, is second only to the english
        // take_a_dancing_class value among the longs here.
        map.put(
                "study/take_the_opportunity/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take_the_opportunity/label/chinese.m4a",
                        "https://media.example/vod/a92e79255001834818433671855/WO8ZABKOpIAA.m4a",
                        "fcaa0e51d11f6b7c0a680e0e6c5467a2",
                        11885L
                )
        );
        map.put(
                "study/take_the_opportunity/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take_the_opportunity/label/english.m4a",
                        "https://media.example/vod/478448e55001834818435830568/zfLcxST9IOkA.m4a",
                        "3003743853d90d4fda062a4a3a78a2b6",
                        27018L
                )
        );
        // take_turns follows take_the_opportunity because u sorts after h at the sixth character.
        map.put(
                "study/take_turns/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/take_turns/label/chinese.m4a",
                        "https://media.example/vod/b9010b435001834818430288753/hAoXMvhNwTUA.m4a",
                        "cb229320deddd34fe9d02a17f4beb939",
                        10868L
                )
        );
        map.put(
                "study/take_turns/label/english.m4a",
                new DrawVoiceAsset(
                        "study/take_turns/label/english.m4a",
                        "https://media.example/vod/47843fff5001834818435830337/pQLJyCFrRSwA.m4a",
                        "509799c4960150f80a2498678606f467",
                        19897L
                )
        );
        // talent follows take because l sorts after k at the third character; its two clips are
        // unshared.
        map.put(
                "study/talent/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/talent/label/chinese.m4a",
                        "https://media.example/vod/52f110995001834818432280344/wjECK6JG01IA.m4a",
                        "a5f61c5ac956a09a28665ace37f03331",
                        11744L
                )
        );
        map.put(
                "study/talent/label/english.m4a",
                new DrawVoiceAsset(
                        "study/talent/label/english.m4a",
                        "https://media.example/vod/46a504bc5001834818490407621/JhcDuaMOIk0A.m4a",
                        "ed103606327491af8f34b6ba488b1cc0",
                        15231L
                )
        );
        // talk is the last word in this slice and sorts after talent because k follows e at the
        // fourth character.
        map.put(
                "study/talk/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/talk/label/chinese.m4a",
                        "https://media.example/vod/09bdd8545001834817988670497/sXVQBj89husA.m4a",
                        "a3c55da09175f6e56ef69ee240649ae5",
                        11172L
                )
        );
        // Last put: when it returns normally, the method ends with no further checks, and the map
        // holds these one hundred keys alongside any other keys it already had.
        map.put(
                "study/talk/label/english.m4a",
                new DrawVoiceAsset(
                        "study/talk/label/english.m4a",
                        "https://media.example/vod/f63d88915001834818434686797/3YMYFTAW7Z8A.m4a",
                        "b284d9a9efd6ba40f9e745bc4e5b630f",
                        13640L
                )
        );
    }
}
