/*
 * Fills a map supplied by the caller with a fixed catalogue of study voice clips. Each key is a
 * relative path of the form study/<word>/label/<chinese|english>.m4a. The single static method
 * makes one Map.put per clip, each time building a new DrawVoiceAsset from four literals: the same
 * path again, a remote address, a 32-character hex string and a long. Every word has exactly two
 * entries, chinese first and english second, which gives fifty words and one hundred distinct keys
 * listed in string order of the word. Words ending in _m or _mm repeat the english literals of
 * their base word but keep a chinese clip of their own.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds no state. Being final, with a private constructor and package-private visibility, it only
 * gives code in com.renriren.draw.voice a place to call the static filler from.
 */
final class VoiceResourceTable {
    /**
     * Private and empty, so nothing outside the class can create an instance. No member reads
     * instance state, so an instance would have no use anyway.
     */
    private VoiceResourceTable() {
    }

    /**
     * Adds all one hundred entries to map and returns nothing, so the caller creates and owns the
     * storage. The map must be non-null and accept put. A null map fails with a
     * NullPointerException on the first call, and an unmodifiable map throws
     * UnsupportedOperationException from that same first put, before anything is added. Keys
     * already present are overwritten with new assets, keys not listed here are left alone, and a
     * second call maps the same keys to newly built objects.
     */
    static void fillVoiceResources(Map<String, DrawVoiceAsset> map) {
        // The key and the first constructor argument are the same literal. An edit must change
        // both, or a lookup by this path would return an asset whose own first value names a
        // different path.
        map.put("study/broom/label/chinese.m4a", new DrawVoiceAsset(
                "study/broom/label/chinese.m4a",
                "https://voice-cdn.example/media/8ced57975001834818429749988/L58U5VIfSxgA.m4a",
                "2396e94934f5850c8d4a9bcc8f5d21cd",
                11269L));
        // The order of puts does not affect lookups because no key appears twice. An
        // insertion-ordered map such as LinkedHashMap would still iterate in this listing order.
        map.put("study/broom/label/english.m4a", new DrawVoiceAsset(
                "study/broom/label/english.m4a",
                "https://voice-cdn.example/media/15cf8efd5001834818431916343/ciIjjcfW2wAA.m4a",
                "b2e41a35eecbab026b858d18d9a9e618",
                13224L));
        // The long does not follow from the language. This chinese entry carries 22756L while the
        // english one that follows carries 11988L, and other words such as brush have the larger
        // value on the english side.
        map.put("study/brother/label/chinese.m4a", new DrawVoiceAsset(
                "study/brother/label/chinese.m4a",
                "https://voice-cdn.example/media/a22dccdb5001834818022804097/IHh3L6maVy4A.m4a",
                "aeeda020233e46ebb5089c0c90592078",
                22756L));
        map.put("study/brother/label/english.m4a", new DrawVoiceAsset(
                "study/brother/label/english.m4a",
                "https://voice-cdn.example/media/00ce57335001834818431011086/3WexcymoWO0A.m4a",
                "765e4be07aa47718123cdd492d33fac5",
                11988L));
        // The brown english literals, including 14395L, are copied into the brown_m english entry
        // further down. Changing them here leaves that copy as it was, since each entry holds its
        // own literals.
        map.put("study/brown/label/chinese.m4a", new DrawVoiceAsset(
                "study/brown/label/chinese.m4a",
                "https://voice-cdn.example/media/577afebe5001834818432467126/znQ8MIvvCg4A.m4a",
                "c36e466ef6fa2ff1621e17eb27d2148d",
                23017L));
        map.put("study/brown/label/english.m4a", new DrawVoiceAsset(
                "study/brown/label/english.m4a",
                "https://voice-cdn.example/media/0c8eaea35001834818431529466/d95HUjKRaqQA.m4a",
                "15e0b5b1329c8a9c8d44aaf3a9f0c835",
                14395L));
        // An _m word is a separate key with its own chinese clip, here 11325L against 23017L for
        // the brown chinese clip. Only the english side matches the base word.
        map.put("study/brown_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/brown_m/label/chinese.m4a",
                "https://voice-cdn.example/media/b453f7565001834818430083612/9NAL5Wz13jQA.m4a",
                "d36460dfe832bbe5f639e41a428f3310",
                11325L));
        // Repeats the address, hex string and 14395L of the brown english entry, so two keys
        // resolve to equal contents. Each put still builds a new DrawVoiceAsset, so the two values
        // are different objects and an identity comparison between them is false.
        map.put("study/brown_m/label/english.m4a", new DrawVoiceAsset(
                "study/brown_m/label/english.m4a",
                "https://voice-cdn.example/media/0c8eaea35001834818431529466/d95HUjKRaqQA.m4a",
                "15e0b5b1329c8a9c8d44aaf3a9f0c835",
                14395L));
        map.put("study/browse/label/chinese.m4a", new DrawVoiceAsset(
                "study/browse/label/chinese.m4a",
                "https://voice-cdn.example/media/ea811c835001834818434175871/tvKZdTyxB7oA.m4a",
                "4ced38d49bd215323eb55b0a8cb82851",
                10917L));
        map.put("study/browse/label/english.m4a", new DrawVoiceAsset(
                "study/browse/label/english.m4a",
                "https://voice-cdn.example/media/16153b395001834818431951511/EedWJS72drQA.m4a",
                "d7e6bfdd5559ffd2b76c02a1156e5d7e",
                15524L));
        // Here the english long is the larger one: brush chinese carries 11696L and english
        // 12873L, which is the reverse of the brother pair.
        map.put("study/brush/label/chinese.m4a", new DrawVoiceAsset(
                "study/brush/label/chinese.m4a",
                "https://voice-cdn.example/media/0c8d911f5001834818431527329/6T95zUYhPwwA.m4a",
                "a2772dde3837cfd3d0e9b488e8cb7061",
                11696L));
        map.put("study/brush/label/english.m4a", new DrawVoiceAsset(
                "study/brush/label/english.m4a",
                "https://voice-cdn.example/media/b90f2f325001834818430291040/xvUumKAj6d8A.m4a",
                "6960265256977e084c31867fe60eb1bf",
                12873L));
        map.put("study/bubble/label/chinese.m4a", new DrawVoiceAsset(
                "study/bubble/label/chinese.m4a",
                "https://voice-cdn.example/media/082a7d1e5001834818431365085/khfq9P6vaZoA.m4a",
                "e99f1fa2f43e5bcaffd714f2153560a8",
                11170L));
        map.put("study/bubble/label/english.m4a", new DrawVoiceAsset(
                "study/bubble/label/english.m4a",
                "https://voice-cdn.example/media/ea811fdf5001834818434175903/dA6AKOY9KPYA.m4a",
                "584bf004f7a5fa41c8a1834182c9be68",
                14163L));
        // bucket chinese, at 22974L, is one of ten chinese values above 22000L. The other forty
        // chinese values all lie below 18000L.
        map.put("study/bucket/label/chinese.m4a", new DrawVoiceAsset(
                "study/bucket/label/chinese.m4a",
                "https://voice-cdn.example/media/bf6e96b85001834818430506308/mdsw9BpAxs4A.m4a",
                "38ab03452958d028bf763d5b45010720",
                22974L));
        map.put("study/bucket/label/english.m4a", new DrawVoiceAsset(
                "study/bucket/label/english.m4a",
                "https://voice-cdn.example/media/8abaa0c45001834818429666341/GAvtumOhWVkA.m4a",
                "a38aa65c1e2809c70c375319509130ba",
                15410L));
        map.put("study/bud/label/chinese.m4a", new DrawVoiceAsset(
                "study/bud/label/chinese.m4a",
                "https://voice-cdn.example/media/bf7df9d15001834818430511503/IjFzjQRkxksA.m4a",
                "e51d25f4dfd73b89ff9bd97c849e9628",
                10970L));
        map.put("study/bud/label/english.m4a", new DrawVoiceAsset(
                "study/bud/label/english.m4a",
                "https://voice-cdn.example/media/6087d0215001834818432828245/5Jligr8gwfoA.m4a",
                "7202e4d27bab729c7a159fa0ba1248a2",
                11182L));
        // Multi-word labels join their words with underscores, so every key keeps exactly four
        // slash-separated parts: study, the word, label and the language file.
        map.put("study/buddha_statue/label/chinese.m4a", new DrawVoiceAsset(
                "study/buddha_statue/label/chinese.m4a",
                "https://voice-cdn.example/media/bb7de9845001834818488147180/2BBPZgYRcokA.m4a",
                "5d5a001bc5603b8ce286d2f05bb2ee94",
                11727L));
        map.put("study/buddha_statue/label/english.m4a", new DrawVoiceAsset(
                "study/buddha_statue/label/english.m4a",
                "https://voice-cdn.example/media/07f292b75001834818431332183/JtHlZHqQGpsA.m4a",
                "6cd24bf1b55fdb6e6940d3f7b2c560f9",
                21595L));
        // build is a separate key from build_a_wall, build_with_blocks and building. Each has its
        // own two entries, and none of them copies values from build.
        map.put("study/build/label/chinese.m4a", new DrawVoiceAsset(
                "study/build/label/chinese.m4a",
                "https://voice-cdn.example/media/b4536f1a5001834818430082707/6PB4M1v9Dj8A.m4a",
                "b940246c7ac7828b8f15d553df3133b2",
                10787L));
        map.put("study/build/label/english.m4a", new DrawVoiceAsset(
                "study/build/label/english.m4a",
                "https://voice-cdn.example/media/095251065001834817988612172/v7VTl02iV2AA.m4a",
                "79b24c0613c46b5a619a41f438aad2b2",
                13662L));
        // build_a_wall sorts before building because the underscore has a lower character code
        // than the letter i. The listing therefore follows plain string order of the word, not a
        // reading order.
        map.put("study/build_a_wall/label/chinese.m4a", new DrawVoiceAsset(
                "study/build_a_wall/label/chinese.m4a",
                "https://voice-cdn.example/media/bd28d25b5001834818430411595/xNKQ4RvDFQkA.m4a",
                "0bba34b529a5c458ff671e66aecc249f",
                22755L));
        map.put("study/build_a_wall/label/english.m4a", new DrawVoiceAsset(
                "study/build_a_wall/label/english.m4a",
                "https://voice-cdn.example/media/52e3daa25001834818432279039/aomNnwZxdW4A.m4a",
                "0e4d788c10f8baea992b7253ce85c877",
                19584L));
        map.put("study/build_with_blocks/label/chinese.m4a", new DrawVoiceAsset(
                "study/build_with_blocks/label/chinese.m4a",
                "https://voice-cdn.example/media/bb7e022c5001834818488147719/SyalBZIvpvEA.m4a",
                "4930f6392d326aa78cb32173a59153f1",
                23011L));
        map.put("study/build_with_blocks/label/english.m4a", new DrawVoiceAsset(
                "study/build_with_blocks/label/english.m4a",
                "https://voice-cdn.example/media/8ceba1895001834818429746590/2tOAO0vdjfwA.m4a",
                "82af69c5ae48714816f0f3b3f3ddc95f",
                21627L));
        // The building english literals, with 14765L, are copied under both building_m and
        // building_mm, so three keys carry the same english contents.
        map.put("study/building/label/chinese.m4a", new DrawVoiceAsset(
                "study/building/label/chinese.m4a",
                "https://voice-cdn.example/media/6a4b651f5001834816028904924/yVsLA6BODJQA.m4a",
                "dad8fde05097dc623ab129ba0441aded",
                22774L));
        map.put("study/building/label/english.m4a", new DrawVoiceAsset(
                "study/building/label/english.m4a",
                "https://voice-cdn.example/media/0c9e88555001834818431535122/GJIUIY3eOzMA.m4a",
                "b85e65f3ff88fb1e7270fc022b14a809",
                14765L));
        // building_m and building_mm each keep a distinct chinese clip, 11357L and 10944L, against
        // 22774L for building, so only the english side is shared among the three.
        map.put("study/building_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/building_m/label/chinese.m4a",
                "https://voice-cdn.example/media/7cca835a5001834818429070513/5SdBqSh01ygA.m4a",
                "a524088fa236ebc35c8be2123a50abd9",
                11357L));
        // Copy of the building english literals. If that clip changes, this entry and the
        // building_mm english entry have to be edited by hand to stay identical.
        map.put("study/building_m/label/english.m4a", new DrawVoiceAsset(
                "study/building_m/label/english.m4a",
                "https://voice-cdn.example/media/0c9e88555001834818431535122/GJIUIY3eOzMA.m4a",
                "b85e65f3ff88fb1e7270fc022b14a809",
                14765L));
        map.put("study/building_mm/label/chinese.m4a", new DrawVoiceAsset(
                "study/building_mm/label/chinese.m4a",
                "https://voice-cdn.example/media/7cca83bf5001834818429070545/T3giuLAyTB8A.m4a",
                "7ebefc13656d35c1a86e216329831027",
                10944L));
        // Third copy of the building english literals. After the method runs, three english keys
        // map to equal contents held in three separate objects.
        map.put("study/building_mm/label/english.m4a", new DrawVoiceAsset(
                "study/building_mm/label/english.m4a",
                "https://voice-cdn.example/media/0c9e88555001834818431535122/GJIUIY3eOzMA.m4a",
                "b85e65f3ff88fb1e7270fc022b14a809",
                14765L));
        // bulldozer chinese carries 23597L, the largest long anywhere in this table.
        map.put("study/bulldozer/label/chinese.m4a", new DrawVoiceAsset(
                "study/bulldozer/label/chinese.m4a",
                "https://voice-cdn.example/media/9687e80b5001834816776677307/OMeULSlq8SQA.m4a",
                "d994bc8317edb7a7942ca6d35a8424ea",
                23597L));
        map.put("study/bulldozer/label/english.m4a", new DrawVoiceAsset(
                "study/bulldozer/label/english.m4a",
                "https://voice-cdn.example/media/88507a045001834816776043367/4a8PXzasr64A.m4a",
                "24794cc8ed4964d838724677f6712847",
                18752L));
        map.put("study/bullet_train/label/chinese.m4a", new DrawVoiceAsset(
                "study/bullet_train/label/chinese.m4a",
                "https://voice-cdn.example/media/ec6401575001834817251027462/V2ypMEF00KgA.m4a",
                "2ee5c6720ac7101899cc4b41921af9dd",
                11961L));
        map.put("study/bullet_train/label/english.m4a", new DrawVoiceAsset(
                "study/bullet_train/label/english.m4a",
                "https://voice-cdn.example/media/b477a9995001834816661613207/2s32uCyWMWgA.m4a",
                "bbc22e826cf5e1f531198aa3b64fa39f",
                19047L));
        map.put("study/bully/label/chinese.m4a", new DrawVoiceAsset(
                "study/bully/label/chinese.m4a",
                "https://voice-cdn.example/media/b9017a045001834818430289069/tMP9IHnaOMoA.m4a",
                "3b0fe818dbb64dee78eee542d144b279",
                11123L));
        map.put("study/bully/label/english.m4a", new DrawVoiceAsset(
                "study/bully/label/english.m4a",
                "https://voice-cdn.example/media/6300b6ca5001834818432947837/U5O2N44mbZkA.m4a",
                "2cda14711c01ad6c98873b5aa709f0b7",
                12490L));
        map.put("study/bump/label/chinese.m4a", new DrawVoiceAsset(
                "study/bump/label/chinese.m4a",
                "https://voice-cdn.example/media/09b09e195001834817988669089/JP9cAOKERPAA.m4a",
                "11b991eaf75e9fc8639a918a432009f2",
                10891L));
        map.put("study/bump/label/english.m4a", new DrawVoiceAsset(
                "study/bump/label/english.m4a",
                "https://voice-cdn.example/media/b8ff5e285001834818430285599/x8jFMv1mMmEA.m4a",
                "3561782e833e60124eba0d9493f9c7b0",
                12439L));
        // bump_into and bump share no values. bump_into english carries 17877L and bump english
        // 12439L, and each word has its own _m variant that copies only its own english side.
        map.put("study/bump_into/label/chinese.m4a", new DrawVoiceAsset(
                "study/bump_into/label/chinese.m4a",
                "https://voice-cdn.example/media/07f2929b5001834818431332178/G0AYcA5kKAMA.m4a",
                "4ca8a696e4a939ddb307eaf2bc1c3e9f",
                11107L));
        map.put("study/bump_into/label/english.m4a", new DrawVoiceAsset(
                "study/bump_into/label/english.m4a",
                "https://voice-cdn.example/media/bffec5f85001834818430585112/zjTkwsz2srIA.m4a",
                "cbf2d5528632bae63e8a47b7b628a11f",
                17877L));
        map.put("study/bump_into_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/bump_into_m/label/chinese.m4a",
                "https://voice-cdn.example/media/00ce5f0a5001834818431011230/eAAhiAHqAogA.m4a",
                "33a2771f706355acf8076572ed276444",
                10686L));
        // Repeats the bump_into english literals, 17877L included, while the bump_into_m chinese
        // entry above keeps its own 10686L clip.
        map.put("study/bump_into_m/label/english.m4a", new DrawVoiceAsset(
                "study/bump_into_m/label/english.m4a",
                "https://voice-cdn.example/media/bffec5f85001834818430585112/zjTkwsz2srIA.m4a",
                "cbf2d5528632bae63e8a47b7b628a11f",
                17877L));
        // bump_m follows bump_into because i comes before m, and it comes before bumpy because the
        // underscore has a lower character code than y.
        map.put("study/bump_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/bump_m/label/chinese.m4a",
                "https://voice-cdn.example/media/36c061e45001834818428365436/nAIfq5rXecMA.m4a",
                "7d442eb61842a73c9e3380279e58b940",
                11392L));
        // Copy of the bump english literals with 12439L. It is unrelated to the bump_into english
        // values even though both words start with bump.
        map.put("study/bump_m/label/english.m4a", new DrawVoiceAsset(
                "study/bump_m/label/english.m4a",
                "https://voice-cdn.example/media/b8ff5e285001834818430285599/x8jFMv1mMmEA.m4a",
                "3561782e833e60124eba0d9493f9c7b0",
                12439L));
        map.put("study/bumpy/label/chinese.m4a", new DrawVoiceAsset(
                "study/bumpy/label/chinese.m4a",
                "https://voice-cdn.example/media/15e11ef85001834818431925410/rm6GP5qrqU8A.m4a",
                "0dc352acbbc502a81e4fbbdd61795086",
                11450L));
        map.put("study/bumpy/label/english.m4a", new DrawVoiceAsset(
                "study/bumpy/label/english.m4a",
                "https://voice-cdn.example/media/631005485001834818432952587/ayett4aZ9E8A.m4a",
                "68827f27ffe9ee1c88b9514c8a3d2c17",
                14145L));
        map.put("study/bundle/label/chinese.m4a", new DrawVoiceAsset(
                "study/bundle/label/chinese.m4a",
                "https://voice-cdn.example/media/bb7de8a55001834818488147118/T7wFGZSSqqQA.m4a",
                "6824cde682b789678e2e756fd3ca230b",
                11481L));
        map.put("study/bundle/label/english.m4a", new DrawVoiceAsset(
                "study/bundle/label/english.m4a",
                "https://voice-cdn.example/media/52e3db1e5001834818432279071/QqNq296tWUEA.m4a",
                "f466641ab8778a57d6fa1c8d068f7f4d",
                14632L));
        map.put("study/bunny/label/chinese.m4a", new DrawVoiceAsset(
                "study/bunny/label/chinese.m4a",
                "https://voice-cdn.example/media/0c9d91e45001834818431533949/ISubWwrUkCUA.m4a",
                "af145e515d923e6469aafcc27e61daa4",
                13399L));
        map.put("study/bunny/label/english.m4a", new DrawVoiceAsset(
                "study/bunny/label/english.m4a",
                "https://voice-cdn.example/media/8abaa58d5001834818429666485/nQJ8Sl82w3kA.m4a",
                "0dc9e8c5c4c5881ab7064a510cb74e7f",
                12682L));
        map.put("study/burger/label/chinese.m4a", new DrawVoiceAsset(
                "study/burger/label/chinese.m4a",
                "https://voice-cdn.example/media/cf7ebb025001834817675237073/EJ09P10L4oEA.m4a",
                "4fd3e819895cfcdd1b995fbf9bd2372c",
                10960L));
        map.put("study/burger/label/english.m4a", new DrawVoiceAsset(
                "study/burger/label/english.m4a",
                "https://voice-cdn.example/media/780cf3895001834818487574173/nBwFKaZnV9oA.m4a",
                "0e9db13eea5aeb2f9c5abd0727f478f7",
                14327L));
        // burn has an _m variant, so its english literals with 13106L appear twice in this table.
        map.put("study/burn/label/chinese.m4a", new DrawVoiceAsset(
                "study/burn/label/chinese.m4a",
                "https://voice-cdn.example/media/72e2627e5001834818487301561/STulNX0XXzQA.m4a",
                "f28322e39cf70e3951d603cdac2a2f29",
                11532L));
        map.put("study/burn/label/english.m4a", new DrawVoiceAsset(
                "study/burn/label/english.m4a",
                "https://voice-cdn.example/media/bb7e7e495001834818488148373/D2hSuE948MYA.m4a",
                "d81d20d8a41405f38465740f3275a59a",
                13106L));
        // burn_m chinese has its own clip, 11800L against 11532L for burn chinese.
        map.put("study/burn_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/burn_m/label/chinese.m4a",
                "https://voice-cdn.example/media/07f2969a5001834818431332258/6cxtEINPDdYA.m4a",
                "53a55565444a76f5904841e35f0eeefd",
                11800L));
        // Same english literals and 13106L as the burn english entry, stored as a separate object.
        map.put("study/burn_m/label/english.m4a", new DrawVoiceAsset(
                "study/burn_m/label/english.m4a",
                "https://voice-cdn.example/media/bb7e7e495001834818488148373/D2hSuE948MYA.m4a",
                "d81d20d8a41405f38465740f3275a59a",
                13106L));
        map.put("study/burst_out/label/chinese.m4a", new DrawVoiceAsset(
                "study/burst_out/label/chinese.m4a",
                "https://voice-cdn.example/media/87f7dda05001834818429504760/ATFJUhKHrc8A.m4a",
                "d1fec6d4621fc962a95504a84483530d",
                11068L));
        map.put("study/burst_out/label/english.m4a", new DrawVoiceAsset(
                "study/burst_out/label/english.m4a",
                "https://voice-cdn.example/media/7f1d68465001834818487882024/ycXNIaGic0AA.m4a",
                "bef0be02d354f547f0829b70a60d8b87",
                17952L));
        map.put("study/bury/label/chinese.m4a", new DrawVoiceAsset(
                "study/bury/label/chinese.m4a",
                "https://voice-cdn.example/media/16165d035001834818431953753/HMUYCMgb5KcA.m4a",
                "6b17f71a59b241037c95e88d414e7815",
                11151L));
        map.put("study/bury/label/english.m4a", new DrawVoiceAsset(
                "study/bury/label/english.m4a",
                "https://voice-cdn.example/media/161543c35001834818431951719/p9eqmMxVp8UA.m4a",
                "7bad8410e09bd736f3d7bf4feb2402b1",
                12536L));
        // bury_m chinese keeps its own clip with 11065L, close to but distinct from the 11151L of
        // bury chinese.
        map.put("study/bury_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/bury_m/label/chinese.m4a",
                "https://voice-cdn.example/media/09aef8f55001834817988666088/d0czsDaz1FIA.m4a",
                "f150448d1a80be38c923e7511ac2204a",
                11065L));
        // Copy of the bury english literals with 12536L. Both english keys resolve to equal
        // contents.
        map.put("study/bury_m/label/english.m4a", new DrawVoiceAsset(
                "study/bury_m/label/english.m4a",
                "https://voice-cdn.example/media/161543c35001834818431951719/p9eqmMxVp8UA.m4a",
                "7bad8410e09bd736f3d7bf4feb2402b1",
                12536L));
        // bus, bus_station and bus_stop are unrelated keys, as are business and businessman. None
        // copies another's values; only the _m and _mm forms do that.
        map.put("study/bus/label/chinese.m4a", new DrawVoiceAsset(
                "study/bus/label/chinese.m4a",
                "https://voice-cdn.example/media/34db2d4e5001834816618785756/PCqCzZhdvC8A.m4a",
                "4a37baa7612587037b365cba6acbe663",
                23081L));
        map.put("study/bus/label/english.m4a", new DrawVoiceAsset(
                "study/bus/label/english.m4a",
                "https://voice-cdn.example/media/b02a0dc25001834816661467470/b9hFltWRmFMA.m4a",
                "cbc6aa30b10b800c1b05ee187357ed1e",
                12455L));
        map.put("study/bus_station/label/chinese.m4a", new DrawVoiceAsset(
                "study/bus_station/label/chinese.m4a",
                "https://voice-cdn.example/media/0c8e10db5001834818431528036/OOztEa3vd0oA.m4a",
                "6ffc6bd730de80a2dc589a48677ad37d",
                13888L));
        map.put("study/bus_station/label/english.m4a", new DrawVoiceAsset(
                "study/bus_station/label/english.m4a",
                "https://voice-cdn.example/media/8abaa9275001834818429666533/T0FrAMY2G6MA.m4a",
                "1eb43a5980a09c1815a003724baba373",
                19798L));
        map.put("study/bus_stop/label/chinese.m4a", new DrawVoiceAsset(
                "study/bus_stop/label/chinese.m4a",
                "https://voice-cdn.example/media/09afab355001834817988667951/zLVCwB0caXcA.m4a",
                "fb3304e503f87fe27082a15e0f89e687",
                13319L));
        map.put("study/bus_stop/label/english.m4a", new DrawVoiceAsset(
                "study/bus_stop/label/english.m4a",
                "https://voice-cdn.example/media/a22cc5195001834818022802493/oBe9y4mJ0M0A.m4a",
                "6b6ba11990dc3e78baf14d0c272cc70a",
                16080L));
        map.put("study/business/label/chinese.m4a", new DrawVoiceAsset(
                "study/business/label/chinese.m4a",
                "https://voice-cdn.example/media/bd19ffe05001834818430407496/1XoNej3ZvJ0A.m4a",
                "4f7bbe2e69454cbef0e2141849e06657",
                11052L));
        map.put("study/business/label/english.m4a", new DrawVoiceAsset(
                "study/business/label/english.m4a",
                "https://voice-cdn.example/media/095254625001834817988612204/a6uXBJ8qkp0A.m4a",
                "342f3627721c5b454247f2195a655107",
                15301L));
        map.put("study/businessman/label/chinese.m4a", new DrawVoiceAsset(
                "study/businessman/label/chinese.m4a",
                "https://voice-cdn.example/media/0ab718255001834818431497419/Tx107adA3KcA.m4a",
                "4aac39d58e6e062a0df346055a5799ac",
                22782L));
        map.put("study/businessman/label/english.m4a", new DrawVoiceAsset(
                "study/businessman/label/english.m4a",
                "https://voice-cdn.example/media/6087d85d5001834818432828421/i46EcfA7odEA.m4a",
                "29b03ff225579cf5b781da632ac6b21e",
                18109L));
        // busy has two variants, so its english literals with 12812L appear three times. The
        // filled map then holds three english keys with equal contents but distinct objects.
        map.put("study/busy/label/chinese.m4a", new DrawVoiceAsset(
                "study/busy/label/chinese.m4a",
                "https://voice-cdn.example/media/081985dc5001834818431357280/QAJYHVwZzCEA.m4a",
                "c1d14f82d3b52eea61814f015cf06481",
                10865L));
        map.put("study/busy/label/english.m4a", new DrawVoiceAsset(
                "study/busy/label/english.m4a",
                "https://voice-cdn.example/media/7cca8bbd5001834818429070705/sgSqrsRIiAAA.m4a",
                "8a2142300557bf6421ab6df22b3b5650",
                12812L));
        // busy_m chinese has its own clip, 11264L against 10865L for busy chinese.
        map.put("study/busy_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/busy_m/label/chinese.m4a",
                "https://voice-cdn.example/media/bffcaea65001834818430581769/gaz9URwqNgQA.m4a",
                "49e4fc06ecf20a7ed561acc2934aa80a",
                11264L));
        // Copy of the busy english literals with 12812L.
        map.put("study/busy_m/label/english.m4a", new DrawVoiceAsset(
                "study/busy_m/label/english.m4a",
                "https://voice-cdn.example/media/7cca8bbd5001834818429070705/sgSqrsRIiAAA.m4a",
                "8a2142300557bf6421ab6df22b3b5650",
                12812L));
        // busy_mm chinese is also distinct, with 10517L, so the three busy words differ only on
        // the chinese side.
        map.put("study/busy_mm/label/chinese.m4a", new DrawVoiceAsset(
                "study/busy_mm/label/chinese.m4a",
                "https://voice-cdn.example/media/bf6e9f595001834818430506516/RAO2zaxEThoA.m4a",
                "c8183fa832b875c139e8fa0b945b6854",
                10517L));
        // Third copy of the busy english literals. Changing the busy english clip means editing
        // all three entries.
        map.put("study/busy_mm/label/english.m4a", new DrawVoiceAsset(
                "study/busy_mm/label/english.m4a",
                "https://voice-cdn.example/media/7cca8bbd5001834818429070705/sgSqrsRIiAAA.m4a",
                "8a2142300557bf6421ab6df22b3b5650",
                12812L));
        map.put("study/but/label/chinese.m4a", new DrawVoiceAsset(
                "study/but/label/chinese.m4a",
                "https://voice-cdn.example/media/0c9e911d5001834818431535346/yyJ1nKxWpp4A.m4a",
                "0ff1ed852c192c31238608f088c6e325",
                11868L));
        map.put("study/but/label/english.m4a", new DrawVoiceAsset(
                "study/but/label/english.m4a",
                "https://voice-cdn.example/media/bb7f12455001834818488149503/kMGNdDXhyYkA.m4a",
                "cb714220b8f2ec2c96d49655cd2e71f9",
                10793L));
        map.put("study/butcher/label/chinese.m4a", new DrawVoiceAsset(
                "study/butcher/label/chinese.m4a",
                "https://voice-cdn.example/media/780d0c8b5001834818487574733/dTEY0HTGMKEA.m4a",
                "83f06ec1e37b848c761d35cb93a86628",
                11586L));
        map.put("study/butcher/label/english.m4a", new DrawVoiceAsset(
                "study/butcher/label/english.m4a",
                "https://voice-cdn.example/media/09537f325001834817988614686/N55fKaYfqMEA.m4a",
                "e5520ad1086fd523ace1231d10e2f82a",
                14904L));
        map.put("study/butter/label/chinese.m4a", new DrawVoiceAsset(
                "study/butter/label/chinese.m4a",
                "https://voice-cdn.example/media/780d108a5001834818487574813/hLJLQ34ooPEA.m4a",
                "bf6c78c2dc03bc643e6fbd8e64cb1668",
                11404L));
        map.put("study/butter/label/english.m4a", new DrawVoiceAsset(
                "study/butter/label/english.m4a",
                "https://voice-cdn.example/media/a22141275001834818433369646/tjAGGAJmVucA.m4a",
                "8cbb6454c4c61fb16e686b6fe55596dc",
                13614L));
        map.put("study/butterfly/label/chinese.m4a", new DrawVoiceAsset(
                "study/butterfly/label/chinese.m4a",
                "https://voice-cdn.example/media/a392a4755001834816416132128/0iQ2UBsCCOcA.m4a",
                "9a82450577ecb204cdc70e6e7705ceed",
                22668L));
        // butterfly english carries 17058L, against 22668L for its chinese clip.
        map.put("study/butterfly/label/english.m4a", new DrawVoiceAsset(
                "study/butterfly/label/english.m4a",
                "https://voice-cdn.example/media/a14fcf105001834815885439586/ASa7rMARPjIA.m4a",
                "df2f629f2acd8f2e4e9a126ab6a66d8d",
                17058L));
        map.put("study/buttocks/label/chinese.m4a", new DrawVoiceAsset(
                "study/buttocks/label/chinese.m4a",
                "https://voice-cdn.example/media/081aa6835001834818431359438/OR5rtYN46HcA.m4a",
                "3ec86c713d8ae384ae8557c84187c160",
                11225L));
        map.put("study/buttocks/label/english.m4a", new DrawVoiceAsset(
                "study/buttocks/label/english.m4a",
                "https://voice-cdn.example/media/839561805001834818429343723/bgzk2ulfUF0A.m4a",
                "0cfc64a7b8903d14e52a8fccd672df5c",
                15548L));
        map.put("study/button/label/chinese.m4a", new DrawVoiceAsset(
                "study/button/label/chinese.m4a",
                "https://voice-cdn.example/media/bf7fa8415001834818430514768/xSof7fGNjeIA.m4a",
                "aa965525b317bf3f0e1c0c944025d9c1",
                11180L));
        map.put("study/button/label/english.m4a", new DrawVoiceAsset(
                "study/button/label/english.m4a",
                "https://voice-cdn.example/media/bd1a037a5001834818430407544/yQexk5Sd7MgA.m4a",
                "2ada2d794c67344c8bba48ae9a635788",
                14062L));
        // button_m chinese keeps its own clip, 11156L against 11180L for button chinese.
        map.put("study/button_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/button_m/label/chinese.m4a",
                "https://voice-cdn.example/media/b90182a55001834818430289277/5AlwyLaEOKMA.m4a",
                "8c8402f933326f3015d81c29391f5e6a",
                11156L));
        // Copy of the button english literals with 14062L, built as a separate DrawVoiceAsset.
        map.put("study/button_m/label/english.m4a", new DrawVoiceAsset(
                "study/button_m/label/english.m4a",
                "https://voice-cdn.example/media/bd1a037a5001834818430407544/yQexk5Sd7MgA.m4a",
                "2ada2d794c67344c8bba48ae9a635788",
                14062L));
        // buy chinese carries 8302L, the only long in the table below 10000L.
        map.put("study/buy/label/chinese.m4a", new DrawVoiceAsset(
                "study/buy/label/chinese.m4a",
                "https://voice-cdn.example/media/780d14b05001834818487574909/7QhUQaFnkQ8A.m4a",
                "30ec711d0e54408664e51b57d6698418",
                8302L));
        map.put("study/buy/label/english.m4a", new DrawVoiceAsset(
                "study/buy/label/english.m4a",
                "https://voice-cdn.example/media/09aefc2a5001834817988666104/Qqt8p4La1EQA.m4a",
                "57f01857c1aaeecf23aac40e6a180836",
                11535L));
        map.put("study/buzz/label/chinese.m4a", new DrawVoiceAsset(
                "study/buzz/label/chinese.m4a",
                "https://voice-cdn.example/media/36ae517d5001834818428355601/oPzqKzPK4GcA.m4a",
                "a73fdbfbd2b60f7a4b353ebba6e3437d",
                13255L));
        map.put("study/buzz/label/english.m4a", new DrawVoiceAsset(
                "study/buzz/label/english.m4a",
                "https://voice-cdn.example/media/a42c4d9a5001834818433426162/9asuTIO3HGIA.m4a",
                "0fa87e70b5a0e496296070e1acd1133b",
                12550L));
        // by chinese carries 17024L, above its english value of 12227L and outside the range of
        // the short chinese clips.
        map.put("study/by/label/chinese.m4a", new DrawVoiceAsset(
                "study/by/label/chinese.m4a",
                "https://voice-cdn.example/media/0953720f5001834817988614359/Syj3NZM88RwA.m4a",
                "93462c0360dcfab12ae9cabec2f38c60",
                17024L));
        // After this last put the map holds all one hundred keys, alongside any unrelated keys it
        // had before. The method keeps no reference to map once it returns.
        map.put("study/by/label/english.m4a", new DrawVoiceAsset(
                "study/by/label/english.m4a",
                "https://voice-cdn.example/media/b454045b5001834818430083932/WEUxanO1Nx8A.m4a",
                "cd744a15342113372ea1fe08104f8011",
                12227L));
    }
}
