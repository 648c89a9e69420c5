/*
 * Fills a map supplied by the caller with a fixed table of voice-clip records. Each record is
 * keyed by a relative path of the form study/<word>/label/<language>.m4a. The single static method
 * makes one Map.put call per clip. Each call builds a DrawVoiceAsset from four values: the same
 * path, a remote address, a 32-character hex string and a long literal. The class keeps no state,
 * so the method's only effect is on the map passed in. Entries come in pairs, a chinese clip then
 * an english clip for each word, with the words in alphabetical order from iran to just_right.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final, package-private and has no fields. Its only job is to carry registerVoices,
 * and its visibility limits that entry point to code in com.renriren.draw.voice.
 */
final class VoiceCatalog16 {

    /**
     * The empty private constructor stops other classes from creating an instance, and nothing
     * inside the class creates one either. Every use therefore goes through the static method.
     */
    private VoiceCatalog16() {
    }

    /**
     * The method makes exactly 100 put calls with 100 distinct keys, so a map that held none of
     * these keys gains 100 entries. A key already present is overwritten by the new
     * DrawVoiceAsset, as Map.put specifies, so whichever registration runs last decides the value.
     * A null m throws NullPointerException on the first put. A map that rejects put, such as an
     * unmodifiable view, throws UnsupportedOperationException before anything is stored. If a
     * later call throws partway through, the entries already put stay in m, because nothing is
     * rolled back.
     */
    static void registerVoices(Map<String, DrawVoiceAsset> m) {
        // The map key and the first constructor argument are the same string, so a lookup by path
        // returns a record whose own path matches the key. Every entry in this table keeps that
        // pairing, and any edited or copied line must keep it too. The third argument is a
        // lowercase 32-character hex string and the fourth is a long literal. Both are passed
        // through unchanged, and how they are used is up to DrawVoiceAsset.
        m.put("study/iran/label/chinese.m4a", new DrawVoiceAsset("study/iran/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f63f294e5001834818434689683/tTKRzCVQQfIA.m4a", "1eb1ae073759461b4d4528990edc4760", 10604L));
        // Each english clip follows the chinese clip for the same word. With a HashMap the order
        // of puts has no effect on lookups. An insertion-ordered map such as LinkedHashMap would
        // keep this alphabetical, chinese-then-english order when it is iterated.
        m.put("study/iran/label/english.m4a", new DrawVoiceAsset("study/iran/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/bf7e8fe25001834818430512798/rxgI7gLwNIEA.m4a", "30a68e7a541dea8ccfb0a4d30ee9e747", 14969L));
        // Every key follows the same pattern: the study/ prefix, one word segment, the /label/
        // segment, then chinese.m4a or english.m4a. Lookups are exact string matches, so a caller
        // must build the key with that spelling and case.
        m.put("study/irrigate/label/chinese.m4a", new DrawVoiceAsset("study/irrigate/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/bd72ccc05001834818430454296/8gOuA3AMxxoA.m4a", "27fde71ceee9a8c68f776d7cf1ebd808", 11008L));
        // The remote address is the second constructor argument. In every entry here it shares its
        // scheme and host with the other entries and, like the key, ends in .m4a. Only the
        // file-specific part of the address changes from clip to clip.
        m.put("study/irrigate/label/english.m4a", new DrawVoiceAsset("study/irrigate/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52e3f4e75001834818432279692/aQuis5EJFSIA.m4a", "b3d8859cca7c39687477b6ac3f7ce8c8", 17682L));
        // A word segment can be very short. Here the word is, which gives the key
        // study/is/label/chinese.m4a. Nothing in this method trims, lowercases or otherwise
        // normalizes keys.
        m.put("study/is/label/chinese.m4a", new DrawVoiceAsset("study/is/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/e81c07ff5001834818434069721/U7bOQQUGgtkA.m4a", "3330983a7dee84248287eee3757622fd", 11393L));
        m.put("study/is/label/english.m4a", new DrawVoiceAsset("study/is/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c966fe835001834818488730532/jBHwOUCcZaYA.m4a", "db7559de637e9732299801c7a7677f6d", 11980L));
        // The island entries begin a pattern that recurs through the table: a base word followed
        // by a variant whose segment ends in _m. The two are separate keys, each with its own pair
        // of entries.
        m.put("study/island/label/chinese.m4a", new DrawVoiceAsset("study/island/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6097ae595001834818432834024/xulsG1mG86EA.m4a", "5f35b00cdcd3e49f076f976053fa89f1", 8708L));
        m.put("study/island/label/english.m4a", new DrawVoiceAsset("study/island/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a43b3d575001834818433430920/8oaQx8ix0B0A.m4a", "44922d67e2f751759f931f59281fb7ac", 15733L));
        m.put("study/island_m/label/chinese.m4a", new DrawVoiceAsset("study/island_m/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/5768e5f95001834818432457104/rEEiBtgaLeMA.m4a", "914f8aa49d9502b0d1cbadea2a282617", 11328L));
        // The english entry for island_m repeats the english entry for island exactly: the same
        // remote address, the same hex string and the same long value, 15733. The two chinese
        // entries differ. If one of these english lines is changed without the other, the two
        // words will stop sharing a clip.
        m.put("study/island_m/label/english.m4a", new DrawVoiceAsset("study/island_m/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a43b3d575001834818433430920/8oaQx8ix0B0A.m4a", "44922d67e2f751759f931f59281fb7ac", 15733L));
        // The long values range from 8536, on this chinese entry for it, up to 25742 on the
        // english entry for japanese_pirates. They are constants written into the source, and the
        // method neither computes nor checks them.
        m.put("study/it/label/chinese.m4a", new DrawVoiceAsset("study/it/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b91050dd5001834818430293274/X99AqYstqKYA.m4a", "d7619693d56d8949e6bc5a0f04d97cac", 8536L));
        m.put("study/it/label/english.m4a", new DrawVoiceAsset("study/it/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a24559285001834818433389087/fjaEGMlLPLgA.m4a", "429c8fb8e3f7b2b64e7e5b7989a18989", 13101L));
        m.put("study/italian/label/chinese.m4a", new DrawVoiceAsset("study/italian/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ea82c5285001834818434178918/nIphRv3vzRYA.m4a", "580a1e6a284a0b7475b9b737f8d2a338", 12181L));
        m.put("study/italian/label/english.m4a", new DrawVoiceAsset("study/italian/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0382699b5001834818431169341/0DwtzBATjAsA.m4a", "3b30d9c55fe9dd3641b6f9351e3b20c4", 17508L));
        m.put("study/itch/label/chinese.m4a", new DrawVoiceAsset("study/itch/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c969bcac5001834818488735554/0agjYXhax8sA.m4a", "7e938260a1acaadce53969e39a7977b4", 11293L));
        m.put("study/itch/label/english.m4a", new DrawVoiceAsset("study/itch/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b910fb445001834818430294991/5Ty4kW8effQA.m4a", "b5cafbcb2fb91a300e3ff48be2075e32", 12459L));
        m.put("study/item/label/chinese.m4a", new DrawVoiceAsset("study/item/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52bbed415001834818432252695/zCOsbnTJAoEA.m4a", "ae4c9a8fb3161b89d77fd3614b43b363", 11402L));
        m.put("study/item/label/english.m4a", new DrawVoiceAsset("study/item/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b900fa805001834818430288372/Yt5A3MiroOAA.m4a", "d4414cca707ee17b78b3b8759c1c1202", 15231L));
        m.put("study/its/label/chinese.m4a", new DrawVoiceAsset("study/its/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/05d6bff35001834818489000021/OYRTSuGkcJkA.m4a", "ec857cc0a64993a74acec04bfa47e955", 10301L));
        m.put("study/its/label/english.m4a", new DrawVoiceAsset("study/its/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/081a16615001834818431358374/SE4JOWTQaiUA.m4a", "2320b6ff73237a54d2d4b5b5c19aac25", 12115L));
        // The j_b and j_s segments contain an underscore but are unrelated to the _m variants.
        // Each one is simply its own key segment, spelled exactly as it appears.
        m.put("study/j_b/label/chinese.m4a", new DrawVoiceAsset("study/j_b/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        m.put("study/j_b/label/english.m4a", new DrawVoiceAsset("study/j_b/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f33f57615001834817251307795/Ax3Zd314adsA.m4a", "3a7b29283d3d0741109939aaa0461c0a", 12826L));
        // This chinese entry for j_s reuses the remote address, hex string and long value 22688
        // from the chinese entry for j_b, while the two english entries differ. The keys still
        // resolve independently, so changing or removing one entry leaves the other unchanged.
        m.put("study/j_s/label/chinese.m4a", new DrawVoiceAsset("study/j_s/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        m.put("study/j_s/label/english.m4a", new DrawVoiceAsset("study/j_s/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a642481f5001834816416282168/kJQrBIAuymgA.m4a", "686f65968eeaccbda6fffc6bbed2e74f", 12843L));
        m.put("study/jack/label/chinese.m4a", new DrawVoiceAsset("study/jack/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ea82bdad5001834818434178797/FHGIcqiCvPoA.m4a", "ae4efcb85c553a82768f743578d71ddd", 11502L));
        m.put("study/jack/label/english.m4a", new DrawVoiceAsset("study/jack/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f180926a5001834818434475794/A0nmTogFFMgA.m4a", "3955395cdb893afc8fb221f5426dc5c9", 12874L));
        m.put("study/jacket/label/chinese.m4a", new DrawVoiceAsset("study/jacket/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b28e62605001834817250891265/whnKFmItmKEA.m4a", "b64dbec975d21a04cbd1e2747667fd3e", 11277L));
        m.put("study/jacket/label/english.m4a", new DrawVoiceAsset("study/jacket/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/afcf757d5001834817250736651/TIazgsMXASQA.m4a", "febb42e0c5f606afb44dd2316a692b25", 15726L));
        // Multi-word terms use underscores between words, as in jade_disc. A lookup must use the
        // same underscore spelling between study/ and /label/ to find the entry.
        m.put("study/jade_disc/label/chinese.m4a", new DrawVoiceAsset("study/jade_disc/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a43ba32d5001834818433431000/ZoeRuDBuspUA.m4a", "666a0c152cb68a182285867e384dd10d", 11127L));
        m.put("study/jade_disc/label/english.m4a", new DrawVoiceAsset("study/jade_disc/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/bfecd0085001834818430575957/aJ6cso6ijicA.m4a", "02b1ba5f2277148afd08525db254c321", 18858L));
        m.put("study/jam/label/chinese.m4a", new DrawVoiceAsset("study/jam/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52f3c9b65001834818432285201/ea7ysDCfAv0A.m4a", "b5338dd1c56d1ea307c56eedd3c0b844", 11032L));
        m.put("study/jam/label/english.m4a", new DrawVoiceAsset("study/jam/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0c8d1e425001834818431526927/59NKpTckhjUA.m4a", "8921d4dd648db3c4caad1b9020d787ed", 14578L));
        m.put("study/jane/label/chinese.m4a", new DrawVoiceAsset("study/jane/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/014e38bf5001834818431083746/zauSbAwvbWoA.m4a", "8a06722663332f970be9cdeea37f1adb", 8583L));
        m.put("study/jane/label/english.m4a", new DrawVoiceAsset("study/jane/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52f3419c5001834818432284307/3do4CU1Hqs8A.m4a", "bfdfa6128f68c83f65df88f3afa0bb1f", 14273L));
        m.put("study/january/label/chinese.m4a", new DrawVoiceAsset("study/january/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52bb68ba5001834818432251842/oCeB5eybvjAA.m4a", "8944321551a8e65301eddf0ff48a327a", 10746L));
        m.put("study/january/label/english.m4a", new DrawVoiceAsset("study/january/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/013e4d1e5001834818431077616/dCwz0k0LxRwA.m4a", "6b9539a5e38ddd7086f4f5a2915fd1a1", 18815L));
        // The english entry for japanese_pirates carries the largest long value in the table,
        // 25742. Long values are not tied to the length of the word or to the language; an entry
        // may carry a large value in either language.
        m.put("study/japanese_pirates/label/chinese.m4a", new DrawVoiceAsset("study/japanese_pirates/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/081989e35001834818431357368/ZCPKamtJEy8A.m4a", "c5ab63aaea2bb56a3cb0ff88da032b57", 11298L));
        m.put("study/japanese_pirates/label/english.m4a", new DrawVoiceAsset("study/japanese_pirates/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a43ba3b95001834818433431048/OOFMQafTHPIA.m4a", "25b0f4b293d9a6e7c841f0e8c48b369c", 25742L));
        m.put("study/jasmine/label/chinese.m4a", new DrawVoiceAsset("study/jasmine/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a43c2f945001834818433432006/9aVbjAEBW6IA.m4a", "ac752fe48469194ef7a761df457a793d", 10594L));
        m.put("study/jasmine/label/english.m4a", new DrawVoiceAsset("study/jasmine/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0828585f5001834818431361387/CBSWIAXZjGsA.m4a", "6f0e2d0c521b53a6427dd09cddf2ef31", 17279L));
        m.put("study/jealous/label/chinese.m4a", new DrawVoiceAsset("study/jealous/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6096231f5001834818432831654/SAtxZaADT4IA.m4a", "f14e48caed94b4a0d207f6551cabc536", 23000L));
        m.put("study/jealous/label/english.m4a", new DrawVoiceAsset("study/jealous/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/07f1973d5001834818431330848/HZz5pIF00oAA.m4a", "aab0e2ca18413dfb8d8d56a607226b9f", 15110L));
        m.put("study/jeans/label/chinese.m4a", new DrawVoiceAsset("study/jeans/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c1fa11dc5001834818430636542/RvdJpWHMNqsA.m4a", "1e3ac60877151a1bf5487734e45e9842", 13498L));
        m.put("study/jeans/label/english.m4a", new DrawVoiceAsset("study/jeans/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/631107bf5001834818432954009/MziaCyQPVwEA.m4a", "343f6dbbe1f3f195ddc9448519c1a5fa", 15584L));
        // The chinese entry for jeep carries 23261, one of the larger values, while its english
        // partner carries 12375. The two clips of a pair are fully independent records with no
        // shared fields apart from the common word segment in their keys.
        m.put("study/jeep/label/chinese.m4a", new DrawVoiceAsset("study/jeep/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/7cae94a95001834816840822699/b7ajgezqQagA.m4a", "8211cd7ce601105300585054aada7e36", 23261L));
        m.put("study/jeep/label/english.m4a", new DrawVoiceAsset("study/jeep/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/7c9fd2685001834816840818936/Wq3DwaQR11AA.m4a", "94cb5abba61788c9684541bd3703335c", 12375L));
        m.put("study/jellyfish/label/chinese.m4a", new DrawVoiceAsset("study/jellyfish/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/66f0675c5001834816415839410/xqadglA1vXoA.m4a", "806c3b2c00cd9ddab8d549b452147e30", 22763L));
        m.put("study/jellyfish/label/english.m4a", new DrawVoiceAsset("study/jellyfish/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/5d876f1e5001834816415425196/u83Lo39LseAA.m4a", "0290368c52616aaced5df0fa79ea8074", 17885L));
        m.put("study/jesus/label/chinese.m4a", new DrawVoiceAsset("study/jesus/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0c8e151f5001834818431528139/A9EPfgHChG0A.m4a", "db661836c0e49e4229174b61895be6e3", 10843L));
        m.put("study/jesus/label/english.m4a", new DrawVoiceAsset("study/jesus/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a2310ee25001834818433375068/hzNSP3N06aQA.m4a", "31bba6e3f373896e2c16d5d37459cd7e", 15516L));
        m.put("study/jill/label/chinese.m4a", new DrawVoiceAsset("study/jill/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/00d009135001834818431014380/VjU6RjnYcpgA.m4a", "88ac391cf5ac4308e68ece9867d8a0fe", 10906L));
        m.put("study/jill/label/english.m4a", new DrawVoiceAsset("study/jill/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09b0b7995001834817988669683/e8BTg5eYAaQA.m4a", "905ccd9075fd6b52809a230f581f91c4", 13163L));
        m.put("study/jim/label/chinese.m4a", new DrawVoiceAsset("study/jim/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b910f19f5001834818430294707/pyqOhpyd8GQA.m4a", "9ccf6572eb4f39561c7d86b5ab96dea2", 10777L));
        m.put("study/jim/label/english.m4a", new DrawVoiceAsset("study/jim/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/3bdd44075001834818435335759/sAmmDqkySFEA.m4a", "faeb9bb970ea6da214d18eb2087e9387", 13145L));
        // The jin_dynasty pair follows the underscore rule for multi-word terms. Like most words
        // in the table, it has no _m variant, so only these two keys exist for it.
        m.put("study/jin_dynasty/label/chinese.m4a", new DrawVoiceAsset("study/jin_dynasty/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f838b1435001834818434737336/sJmFgf47s7AA.m4a", "7b64f7631e651015ce795ce18b291592", 11495L));
        m.put("study/jin_dynasty/label/english.m4a", new DrawVoiceAsset("study/jin_dynasty/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6096275c5001834818432831750/y11MhAuaIvMA.m4a", "7d3551ec705b2f6c584505a0f8e6cc45", 21510L));
        m.put("study/job/label/chinese.m4a", new DrawVoiceAsset("study/job/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a24443ba5001834818433387111/8G6Q6oXAqK4A.m4a", "a29d363289b4bcb571197f3674ca33b3", 22818L));
        m.put("study/job/label/english.m4a", new DrawVoiceAsset("study/job/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ea832c445001834818434179094/aOcyGQzVYEoA.m4a", "455616cc4f85a1f0ad095c3059777701", 12207L));
        m.put("study/job_m/label/chinese.m4a", new DrawVoiceAsset("study/job_m/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f14782015001834818434440559/tjtKXosVIM8A.m4a", "a367a7e2c2fd5696a9580a8cc8aeddd8", 22480L));
        // The english entry for job_m copies the english entry for job exactly, including the long
        // value 12207. The chinese entries have different addresses, so only the english clip is
        // shared between the two keys.
        m.put("study/job_m/label/english.m4a", new DrawVoiceAsset("study/job_m/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ea832c445001834818434179094/aOcyGQzVYEoA.m4a", "455616cc4f85a1f0ad095c3059777701", 12207L));
        m.put("study/join/label/chinese.m4a", new DrawVoiceAsset("study/join/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f19081e85001834818434481993/zsiJvPHRKTkA.m4a", "2fccb9caf19d6279f3ef6e2ef4d0a012", 10739L));
        m.put("study/join/label/english.m4a", new DrawVoiceAsset("study/join/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6310a28d5001834818432953978/XxAIVL1ayPgA.m4a", "899ca218b4a247071a513dbd4c824b3a", 13302L));
        m.put("study/join_m/label/chinese.m4a", new DrawVoiceAsset("study/join_m/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52f3c6015001834818432285149/XlrneeripgAA.m4a", "39d52e07302f6ff29417d84eaf21bb6f", 11134L));
        // The english entry for join_m repeats the english entry for join, with the value 13302.
        // This follows the same _m pattern as island, job, juice and jump, in which the english
        // side is shared and the chinese side is not.
        m.put("study/join_m/label/english.m4a", new DrawVoiceAsset("study/join_m/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6310a28d5001834818432953978/XxAIVL1ayPgA.m4a", "899ca218b4a247071a513dbd4c824b3a", 13302L));
        // join_together is a separate key from both join and join_m and shares no address with
        // them. Because keys are matched exactly, a lookup for study/join/label/english.m4a never
        // returns this entry, despite the shared leading letters.
        m.put("study/join_together/label/chinese.m4a", new DrawVoiceAsset("study/join_together/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/631015c15001834818432952940/oxIptPJjYJoA.m4a", "d96ca0aad18c955d491aab267dc70970", 11633L));
        m.put("study/join_together/label/english.m4a", new DrawVoiceAsset("study/join_together/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09ae92155001834817988665926/Chek2ia8rDEA.m4a", "dcf23c7fa207e38a505744733ff819f8", 18937L));
        m.put("study/journalist/label/chinese.m4a", new DrawVoiceAsset("study/journalist/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0a46a29b5001834818431430188/W2N0tQmOmN4A.m4a", "be0a0bfca1598ec531d322dfa14c9652", 11219L));
        m.put("study/journalist/label/english.m4a", new DrawVoiceAsset("study/journalist/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09af12325001834817988666661/tQbhf1P6eJwA.m4a", "6217051523859ffb7593670968c6479a", 18003L));
        m.put("study/journey/label/chinese.m4a", new DrawVoiceAsset("study/journey/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/3bdd47a15001834818435335807/mpHDeFxkAJ8A.m4a", "427a3c3377b9292a815381ff1e3c5111", 10936L));
        m.put("study/journey/label/english.m4a", new DrawVoiceAsset("study/journey/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/15e08e395001834818431924304/VawMQe4jqx0A.m4a", "dd242d53b8aa293570f87e6f5b7787b4", 14076L));
        m.put("study/joy/label/chinese.m4a", new DrawVoiceAsset("study/joy/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a700a97d5001834818433597030/nWWG8y9uqPMA.m4a", "4ed3821a90d030a0bb46ebd000dc37a2", 11406L));
        m.put("study/joy/label/english.m4a", new DrawVoiceAsset("study/joy/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/05d90f255001834818489004719/ZogekRtrvucA.m4a", "64b0c980e7201cf3a8a3b552498d6779", 12637L));
        m.put("study/judge/label/chinese.m4a", new DrawVoiceAsset("study/judge/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f36aaf025001834818434518068/jJM4YsKGeK8A.m4a", "c51f7a798d5eb2b1c5c7ae7c026d3bf9", 11278L));
        m.put("study/judge/label/english.m4a", new DrawVoiceAsset("study/judge/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c1fa15db5001834818430636622/hXSvkHs1ICEA.m4a", "cff153e8107ae902c52e3637c9af6f56", 14122L));
        m.put("study/juice/label/chinese.m4a", new DrawVoiceAsset("study/juice/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52e400e45001834818432279932/SLSahJcewHQA.m4a", "835bc1475a291000017906409d15f642", 22868L));
        m.put("study/juice/label/english.m4a", new DrawVoiceAsset("study/juice/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f838b9c65001834818434737537/ZYLLNJaByM4A.m4a", "41dddfc029a47c851a2cc34909e30061", 14670L));
        m.put("study/juice_m/label/chinese.m4a", new DrawVoiceAsset("study/juice_m/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f838b5a75001834818434737448/uMW0uLnsOwQA.m4a", "396a5cfd88348c6a9b3a734860338ac1", 11563L));
        // The english entry for juice_m duplicates the english entry for juice, with the value
        // 14670. The chinese entries differ in every argument, including their long values, 22868
        // and 11563.
        m.put("study/juice_m/label/english.m4a", new DrawVoiceAsset("study/juice_m/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f838b9c65001834818434737537/ZYLLNJaByM4A.m4a", "41dddfc029a47c851a2cc34909e30061", 14670L));
        m.put("study/july/label/chinese.m4a", new DrawVoiceAsset("study/july/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c208cf325001834818430640150/JhfiaXjg5W0A.m4a", "df2a3c78ac23865817946a1b2a95682e", 10700L));
        m.put("study/july/label/english.m4a", new DrawVoiceAsset("study/july/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/00cf89995001834818431013693/snQRNxAnHFsA.m4a", "8a48e779d488dcb3732dd7be34fc5fd1", 14606L));
        m.put("study/jump/label/chinese.m4a", new DrawVoiceAsset("study/jump/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52f3cebd5001834818432285361/jrpTve7UBWIA.m4a", "629852bf1c774654637dae72806d61a5", 10823L));
        m.put("study/jump/label/english.m4a", new DrawVoiceAsset("study/jump/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/bf7f018e5001834818430513102/eqxDS3BFgVYA.m4a", "d49b78e0de688aaef6572f1172980b5e", 12593L));
        m.put("study/jump_m/label/chinese.m4a", new DrawVoiceAsset("study/jump_m/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b90fc01f5001834818430292169/2PZAoYe46fkA.m4a", "0fc9c7a6be39224cba10d195a62dd512", 11188L));
        // The english entry for jump_m repeats the english entry for jump, with the value 12593.
        // The chinese entry for jump_m has its own address, hex string and value, 11188.
        m.put("study/jump_m/label/english.m4a", new DrawVoiceAsset("study/jump_m/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/bf7f018e5001834818430513102/eqxDS3BFgVYA.m4a", "d49b78e0de688aaef6572f1172980b5e", 12593L));
        // jump_rope and jumping start with jump but are unrelated keys to the map. Neither shares
        // an address with jump or jump_m, and exact-match lookup keeps each one separate.
        m.put("study/jump_rope/label/chinese.m4a", new DrawVoiceAsset("study/jump_rope/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/fad0b5ea5001834817251689944/05cmDaz1aEoA.m4a", "90f601deec9c55c66de8074e74c3da79", 22707L));
        m.put("study/jump_rope/label/english.m4a", new DrawVoiceAsset("study/jump_rope/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ecbf19005001834817251078843/t8ANY1VQZlIA.m4a", "a976db956b1b87621a75ac58b7396b9e", 17808L));
        m.put("study/jumping/label/chinese.m4a", new DrawVoiceAsset("study/jumping/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0c9d6b745001834818431533033/JzNRmSEt2YwA.m4a", "15fdbd4a8cae5e2171e32833b9d7429f", 22858L));
        m.put("study/jumping/label/english.m4a", new DrawVoiceAsset("study/jumping/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/576903bf5001834818432457803/kuDbuYErumUA.m4a", "e2a6f1a3a6e154b8e2ac6f99fc5fd467", 14373L));
        m.put("study/june/label/chinese.m4a", new DrawVoiceAsset("study/june/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/05d90fa75001834818489004757/yAB5KfcFgWwA.m4a", "360eca23197a5f1c1f06d9136f29f139", 10914L));
        m.put("study/june/label/english.m4a", new DrawVoiceAsset("study/june/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0c9d6c3e5001834818431533097/PvbffQRCl9kA.m4a", "cb15c08a619f3bb253801924cde9f80a", 14326L));
        m.put("study/jungle/label/chinese.m4a", new DrawVoiceAsset("study/jungle/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/60983b5f5001834818432835074/VYyz2ilUtAsA.m4a", "26cf24957054d34524d50347b64a77bb", 11386L));
        m.put("study/jungle/label/english.m4a", new DrawVoiceAsset("study/jungle/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/15e093a55001834818431924496/CWAXMP0e53oA.m4a", "32e1be6c2c2c1c416a0f0bfece4c6c05", 15610L));
        m.put("study/just/label/chinese.m4a", new DrawVoiceAsset("study/just/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c208d7f85001834818430640372/UWSaDnBdWpsA.m4a", "eedec197d6968fcbc199d9669e1fcd5f", 11094L));
        m.put("study/just/label/english.m4a", new DrawVoiceAsset("study/just/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a43bac5a5001834818433431256/DayNUTRXJpYA.m4a", "b45886b229b839953669416fe8f697b1", 11972L));
        // Phrases such as just_a_minute join every word with an underscore, so the key segment
        // here holds three words. As with every other entry, the path is written out in full in
        // both the key and the first argument.
        m.put("study/just_a_minute/label/chinese.m4a", new DrawVoiceAsset("study/just_a_minute/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a2456d615001834818433389503/3e1QeNxBaWUA.m4a", "a9a8cf4fc58709396cf6b458e33ba135", 11528L));
        m.put("study/just_a_minute/label/english.m4a", new DrawVoiceAsset("study/just_a_minute/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/576a10835001834818432459562/wLcouEJaJUcA.m4a", "8528fbb414ce2ea97eb711b18340b388", 18757L));
        m.put("study/just_now/label/chinese.m4a", new DrawVoiceAsset("study/just_now/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/05d886df5001834818489003804/vSA6fYHg4kQA.m4a", "e98477df2f4d2bd041298120cf8254c6", 11920L));
        m.put("study/just_now/label/english.m4a", new DrawVoiceAsset("study/just_now/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/014ea6d15001834818431084002/9dvPZqdgZksA.m4a", "8ede6637a9be6f476d6e828516afc359", 17088L));
        m.put("study/just_right/label/chinese.m4a", new DrawVoiceAsset("study/just_right/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09afa6f95001834817988667856/k52jEHIo3xQA.m4a", "a0442120e83aa7d91ce4d8d2bbd89649", 11091L));
        // This last put ends the table at just_right, and the method then returns without a value.
        // By this point m holds 100 entries from this call, except where a key it already
        // contained was overwritten. This method registers no keys outside the words listed here.
        m.put("study/just_right/label/english.m4a", new DrawVoiceAsset("study/just_right/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52e3631f5001834818432278505/pFoCXBCpGBkA.m4a", "397f4f676d8b3460fbbb1c387bca10c4", 17275L));
    }
}
