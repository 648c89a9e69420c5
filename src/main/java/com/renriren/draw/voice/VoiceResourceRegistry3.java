/*
 * Fills a caller-supplied map with 100 DrawVoiceAsset records, a Chinese and an English one for
 * each of 50 word stems, keyed by relative paths of the form study/<stem>/label/chinese.m4a and
 * study/<stem>/label/english.m4a. Its one static method is a fixed run of Map.put calls. Every
 * record is built from the same path string used as its key, an https address ending in .m4a, a
 * hexadecimal string and a long. The map is the only shared state: the caller owns it and must
 * pass a non-null map that accepts put, and any value it already held under one of these keys is
 * replaced. Keys are written in ascending ASCII order, from destroy to dock.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Stateless holder whose class and method are both package-private, so only code in
 * com.renriren.draw.voice can reach registerVoices.
 */
final class VoiceResourceRegistry3 {
    /**
     * The private constructor means no instance can ever be created; the class is used only
     * through its static method.
     */
    private VoiceResourceRegistry3() {}

    /**
     * Works only by side effect on the map argument and returns nothing. A null map raises
     * NullPointerException at the first put, and a map whose put throws, such as an unmodifiable
     * one, fails before any entry is stored. A failure partway leaves the earlier entries in
     * place, with no rollback. The previous value returned by each put is ignored, so an existing
     * mapping under the same key is overwritten without notice. Calling the method twice yields
     * the same keys bound to fresh DrawVoiceAsset instances.
     */
    static void registerVoices(Map<String, DrawVoiceAsset> map) {
        // In every entry the map key and the first constructor argument are the same literal, so
        // edit both together, or a lookup by path would return an asset reporting a different
        // path. Chinese comes before English within each stem. Here the Chinese long is 22878,
        // which is 6739 more than the English 16139.
        map.put(
                "study/destroy/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/destroy/label/chinese.m4a",
                        "https://media.example/vod/08284ed75001834818431361109/eAshW0pbz3sA.m4a",
                        "24f3b6d68234631d6c175830781b4f81",
                        22878L
                )
        );
        // The first three constructor arguments are all Strings, so the compiler cannot catch a
        // swap of path, address and hex string; keep the order shown. These exact values reappear
        // under destroy_m/english.
        map.put(
                "study/destroy/label/english.m4a",
                new DrawVoiceAsset(
                        "study/destroy/label/english.m4a",
                        "https://media.example/vod/630f6b605001834818432951229/RmyTAELlGeMA.m4a",
                        "7742e4efb2eacf1099a15ab61a8591c6",
                        16139L
                )
        );
        // Stems with an _m suffix get their own Chinese record: its address and hex string differ
        // from destroy's, and its long, 11576, is 11302 below destroy's 22878.
        map.put(
                "study/destroy_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/destroy_m/label/chinese.m4a",
                        "https://media.example/vod/0a4964dd5001834818431435293/1cLzixAnXH0A.m4a",
                        "209ea44324197ec557b1e52dbab3834b",
                        11576L
                )
        );
        // Repeats the destroy English address, hex string and 16139 as separate literals. Nothing
        // links the two entries, so a change to one leaves the other as written, and put still
        // stores a distinct object for each key.
        map.put(
                "study/destroy_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/destroy_m/label/english.m4a",
                        "https://media.example/vod/630f6b605001834818432951229/RmyTAELlGeMA.m4a",
                        "7742e4efb2eacf1099a15ab61a8591c6",
                        16139L
                )
        );
        // Placed after destroy_m because ASCII compares "des" before "det", and the listing keeps
        // that order throughout. English 16987 tops Chinese 12111 by 4876.
        map.put(
                "study/detailed/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/detailed/label/chinese.m4a",
                        "https://media.example/vod/a42bd69d5001834818433425670/O6zqGi1sl3QA.m4a",
                        "e98ccd35218847fd092c3d0e29d49a31",
                        12111L
                )
        );
        // Each address uses https and ends in .m4a, matching the extension in its key; this hex
        // string differs from the one in the detailed Chinese entry.
        map.put(
                "study/detailed/label/english.m4a",
                new DrawVoiceAsset(
                        "study/detailed/label/english.m4a",
                        "https://media.example/vod/09b02e925001834817988668713/tdAIRP8GZloA.m4a",
                        "c7c68abd2b07c4f1347aac8c8d66a845",
                        16987L
                )
        );
        // detain: English 14636 against Chinese 11281, a gap of 3355.
        map.put(
                "study/detain/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/detain/label/chinese.m4a",
                        "https://media.example/vod/a43c52025001834818433432839/QG3VyTGXc9sA.m4a",
                        "78cd76f76df098aaf668729fa46680bb",
                        11281L
                )
        );
        // Like every other entry, the long carries an L suffix, making it a long literal; all
        // values in this method lie between 8991 and 26087, well inside int range.
        map.put(
                "study/detain/label/english.m4a",
                new DrawVoiceAsset(
                        "study/detain/label/english.m4a",
                        "https://media.example/vod/0c9bec995001834818431530932/u4OlIBWGmhQA.m4a",
                        "a63193219bf80c83c86f48ff6284aed5",
                        14636L
                )
        );
        // detective: Chinese 11508, English 16978, so the English value is larger by 5470.
        map.put(
                "study/detective/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/detective/label/chinese.m4a",
                        "https://media.example/vod/b90071fe5001834818430287443/ASepsorCvVUA.m4a",
                        "88f05bcfb2a1bc5c75be8a0e711d38e4",
                        11508L
                )
        );
        // Nothing here computes the hex string or the long from the address. Replacing one literal
        // leaves the other two untouched, so all three must be edited together by hand.
        map.put(
                "study/detective/label/english.m4a",
                new DrawVoiceAsset(
                        "study/detective/label/english.m4a",
                        "https://media.example/vod/ea818ede5001834818434176235/YAaBO47WFB8A.m4a",
                        "b5d8d35f16b424a98db99b44df0e1a55",
                        16978L
                )
        );
        // devote has the closest pair so far, with English 13898 against Chinese 11864, a gap of
        // 2034.
        map.put(
                "study/devote/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/devote/label/chinese.m4a",
                        "https://media.example/vod/f138a29d5001834818434436145/JK45vzraqyEA.m4a",
                        "52512b6a091ce01ae12e123d2d8d6c70",
                        11864L
                )
        );
        // Only the key and the four arguments vary between entries; the put call and constructor
        // shape are the same throughout, so a new entry is a copy of any block with those five
        // values changed.
        map.put(
                "study/devote/label/english.m4a",
                new DrawVoiceAsset(
                        "study/devote/label/english.m4a",
                        "https://media.example/vod/52e363655001834818432278529/N2MDTAQwsx0A.m4a",
                        "77578ae4a273d5378809ef6691d0e8e9",
                        13898L
                )
        );
        // dewdrop: English 16015 exceeds Chinese 10775 by 5240.
        map.put(
                "study/dewdrop/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dewdrop/label/chinese.m4a",
                        "https://media.example/vod/52badbfd5001834818432250819/Nii5vxI8FXQA.m4a",
                        "52b432042078e7238f0db4b7b2453c15",
                        10775L
                )
        );
        // Stems are single words or underscore-joined phrases used unchanged as the middle path
        // segment, as dip_in_water and do_ones_best show further down.
        map.put(
                "study/dewdrop/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dewdrop/label/english.m4a",
                        "https://media.example/vod/8acbba8f5001834818429674983/H4sesUpK6DgA.m4a",
                        "b1b5255bd38a57f2f69d09a9d90e8cf6",
                        16015L
                )
        );
        // diagnose sits before diamond because "diag" sorts ahead of "diam", g preceding m. Its
        // English 20006 exceeds Chinese 11207 by 8799.
        map.put(
                "study/diagnose/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/diagnose/label/chinese.m4a",
                        "https://media.example/vod/52f103f85001834818432280055/Tj197ia9J2sA.m4a",
                        "597a668827e3f28c58f4c18189b991cc",
                        11207L
                )
        );
        map.put(
                "study/diagnose/label/english.m4a",
                new DrawVoiceAsset(
                        "study/diagnose/label/english.m4a",
                        "https://media.example/vod/bb8d5d8b5001834818488152776/8R7FVVTt9KYA.m4a",
                        "b03e4d98b8f1b7bfe384583c07f04bc3",
                        20006L
                )
        );
        // diamond: English 16741 against Chinese 12090, a gap of 4651.
        map.put(
                "study/diamond/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/diamond/label/chinese.m4a",
                        "https://media.example/vod/09b0aa925001834817988669361/ia0jyl89bwMA.m4a",
                        "a2f70f7ca4723a75d7b5c11f0a30124d",
                        12090L
                )
        );
        map.put(
                "study/diamond/label/english.m4a",
                new DrawVoiceAsset(
                        "study/diamond/label/english.m4a",
                        "https://media.example/vod/09b0aab95001834817988669377/cjcBXPvaUWEA.m4a",
                        "25f7ba2f10171cfce258b24c8fae3fb7",
                        16741L
                )
        );
        // diarrhea precedes diary because r sorts before y at the fifth character. English 18595
        // is above Chinese 11676 by 6919.
        map.put(
                "study/diarrhea/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/diarrhea/label/chinese.m4a",
                        "https://media.example/vod/c255efbc5001834818488421312/s8kREewslJQA.m4a",
                        "7249d6e089e6347d94e491b51b3164e7",
                        11676L
                )
        );
        map.put(
                "study/diarrhea/label/english.m4a",
                new DrawVoiceAsset(
                        "study/diarrhea/label/english.m4a",
                        "https://media.example/vod/09af91915001834817988667344/2MqZspbEvzkA.m4a",
                        "acb7f0ae4ce04e424a7de7f9da52834e",
                        18595L
                )
        );
        // diary: English 15540, Chinese 11270, a gap of 4270.
        map.put(
                "study/diary/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/diary/label/chinese.m4a",
                        "https://media.example/vod/0a4748815001834818431431787/fDGwBECEZ94A.m4a",
                        "487c006ec4a99ef8e4f711ac2764100d",
                        11270L
                )
        );
        map.put(
                "study/diary/label/english.m4a",
                new DrawVoiceAsset(
                        "study/diary/label/english.m4a",
                        "https://media.example/vod/0c6627ba5001834818431501791/awkUB6uiVrUA.m4a",
                        "90da8b843e40220c729921f1d137f0df",
                        15540L
                )
        );
        // dictionary: English 18929 is above Chinese 11479 by 7450.
        map.put(
                "study/dictionary/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dictionary/label/chinese.m4a",
                        "https://media.example/vod/00bf11535001834818431006541/1aPD15KrcKYA.m4a",
                        "7f8a7ba66733648f6131797b69920454",
                        11479L
                )
        );
        map.put(
                "study/dictionary/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dictionary/label/english.m4a",
                        "https://media.example/vod/bd6272e85001834818430447896/zvdSWcMBxC8A.m4a",
                        "b3cc449d5b1e3b4f2d22e01f3fa4d313",
                        18929L
                )
        );
        // die sorts before difference because e precedes f at the third character, even though die
        // is the shorter word.
        map.put(
                "study/die/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/die/label/chinese.m4a",
                        "https://media.example/vod/a2212fba5001834818433369210/lVwW5X7NLtMA.m4a",
                        "e7dc3a7b3183ebc9bebbaf7f665bb12b",
                        11859L
                )
        );
        // In the die pair the Chinese long is larger, 11859 against 11679, by only 180, the
        // smallest gap of any pair.
        map.put(
                "study/die/label/english.m4a",
                new DrawVoiceAsset(
                        "study/die/label/english.m4a",
                        "https://media.example/vod/b8ffeec95001834818430286698/K5G9CpMM0eAA.m4a",
                        "a06f42464c2938279d7b73ec1d68296e",
                        11679L
                )
        );
        // difference: English 16719 is above Chinese 11757 by 4962.
        map.put(
                "study/difference/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/difference/label/chinese.m4a",
                        "https://media.example/vod/6301cf695001834818432949825/wx6KlDlEaKcA.m4a",
                        "9c4c8b15096dfb830031493f1fac0e5c",
                        11757L
                )
        );
        map.put(
                "study/difference/label/english.m4a",
                new DrawVoiceAsset(
                        "study/difference/label/english.m4a",
                        "https://media.example/vod/b8fffb435001834818430286971/hZGaYLIOxS0A.m4a",
                        "0308ed6f9490ce0bbcfab4251db46826",
                        16719L
                )
        );
        // different: English 15408, Chinese 12821, a gap of 2587.
        map.put(
                "study/different/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/different/label/chinese.m4a",
                        "https://media.example/vod/bb7ce1ee5001834818488145597/0e2FuZQ5O8cA.m4a",
                        "6f3032b4af2f21f72bdfa710a7c1a24b",
                        12821L
                )
        );
        map.put(
                "study/different/label/english.m4a",
                new DrawVoiceAsset(
                        "study/different/label/english.m4a",
                        "https://media.example/vod/a220ace65001834818433368493/oCMlaC8DhAoA.m4a",
                        "7925b7006b688ead44107c3fbc61508a",
                        15408L
                )
        );
        // difficult: Chinese 22958 exceeds English 15868 by 7090, the reverse of most pairs above
        // it.
        map.put(
                "study/difficult/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/difficult/label/chinese.m4a",
                        "https://media.example/vod/082971225001834818431363388/4r6vUomJsI8A.m4a",
                        "bcabe26e980d8d2664af309259853c7e",
                        22958L
                )
        );
        map.put(
                "study/difficult/label/english.m4a",
                new DrawVoiceAsset(
                        "study/difficult/label/english.m4a",
                        "https://media.example/vod/bb8dd3c25001834818488153208/BCFrLfAnGf8A.m4a",
                        "0998a50f4214ca133d93465228281965",
                        15868L
                )
        );
        // dim: Chinese 22741 against English 11542, a gap of 11199.
        map.put(
                "study/dim/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dim/label/chinese.m4a",
                        "https://media.example/vod/0827cffa5001834818431360464/qM8urM4BHmkA.m4a",
                        "2c4cd3acbf7c7bfaf3ba730cc76c6df4",
                        22741L
                )
        );
        // This English record is repeated exactly, literal by literal, for dim_m.
        map.put(
                "study/dim/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dim/label/english.m4a",
                        "https://media.example/vod/bd71381e5001834818430451657/agUGX04qMFQA.m4a",
                        "844c74b7071887c9ae0506eb9d939374",
                        11542L
                )
        );
        // dim_m sorts before dining_hall because comparing "dim" with "din" already decides it, m
        // preceding n, so the underscore is never reached. Its own Chinese long, 10955, is far
        // below dim's 22741.
        map.put(
                "study/dim_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dim_m/label/chinese.m4a",
                        "https://media.example/vod/c2483e655001834818488419404/PyFyqkHonMsA.m4a",
                        "84ff2c8208267d4be83785eef720f06b",
                        10955L
                )
        );
        // Same address, hex string and 11542 as dim/english, but built by its own constructor
        // call, so the two objects are never == to each other.
        map.put(
                "study/dim_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dim_m/label/english.m4a",
                        "https://media.example/vod/bd71381e5001834818430451657/agUGX04qMFQA.m4a",
                        "844c74b7071887c9ae0506eb9d939374",
                        11542L
                )
        );
        // The dining_hall and dining_room Chinese entries carry the same address, hex string and
        // long 10779, while their English entries differ; unlike the _m cases, here it is the
        // Chinese side that is shared.
        map.put(
                "study/dining_hall/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dining_hall/label/chinese.m4a",
                        "https://media.example/vod/09b0aaf75001834817988669393/ivkkFqxynu4A.m4a",
                        "4aad5892944c5ea35115a0a1f744d8f4",
                        10779L
                )
        );
        // dining_hall English 19403 is 8624 above its Chinese 10779.
        map.put(
                "study/dining_hall/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dining_hall/label/english.m4a",
                        "https://media.example/vod/0a3882605001834818431427952/QHi1LUU5x6oA.m4a",
                        "97a32b2f727afd6afc718bdb95c8d6ba",
                        19403L
                )
        );
        // Repeats the dining_hall Chinese literals; editing one key's record leaves the other
        // unchanged.
        map.put(
                "study/dining_room/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dining_room/label/chinese.m4a",
                        "https://media.example/vod/09b0aaf75001834817988669393/ivkkFqxynu4A.m4a",
                        "4aad5892944c5ea35115a0a1f744d8f4",
                        10779L
                )
        );
        // dining_room English 18881 is 522 below dining_hall's 19403.
        map.put(
                "study/dining_room/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dining_room/label/english.m4a",
                        "https://media.example/vod/6096b8055001834818432832857/LYNrEajfVSEA.m4a",
                        "f375c952870a12b222709db550a32a48",
                        18881L
                )
        );
        // dinner: Chinese 22779 is above English 13244 by 9535.
        map.put(
                "study/dinner/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dinner/label/chinese.m4a",
                        "https://media.example/vod/a42dedfc5001834818433429026/bDjArNFHWgkA.m4a",
                        "b78b825b4409977251a82d98ab674331",
                        22779L
                )
        );
        map.put(
                "study/dinner/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dinner/label/english.m4a",
                        "https://media.example/vod/c248432e5001834818488419548/SdDTyfTVUBAA.m4a",
                        "5af1b63a6e0c9a938aa347e9ecfbab40",
                        13244L
                )
        );
        // dinosaur: English 16786, Chinese 10755, a gap of 6031.
        map.put(
                "study/dinosaur/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dinosaur/label/chinese.m4a",
                        "https://media.example/vod/52bae1045001834818432250979/1AMY8dBEcAgA.m4a",
                        "e70440c25665a6afac9d80c46dbd7faf",
                        10755L
                )
        );
        map.put(
                "study/dinosaur/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dinosaur/label/english.m4a",
                        "https://media.example/vod/609611775001834818432831205/AmOMcAHOsBIA.m4a",
                        "e762549b397552f9d81b20df3276ef86",
                        16786L
                )
        );
        // dip_in_water sorts after dinosaur since p follows n at the third character. Its English
        // 20501 is above Chinese 12236 by 8265.
        map.put(
                "study/dip_in_water/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dip_in_water/label/chinese.m4a",
                        "https://media.example/vod/a22130845001834818433369274/43upj2ikwkMA.m4a",
                        "31fde8c354ec4de02c9ae3e19fbb5ef0",
                        12236L
                )
        );
        map.put(
                "study/dip_in_water/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dip_in_water/label/english.m4a",
                        "https://media.example/vod/c1faa6be5001834818430637741/I6lkRAew7d4A.m4a",
                        "8a1f48e4551dfa99bbaa555ad4e8e2b9",
                        20501L
                )
        );
        // director: English 17461 is above Chinese 11376 by 6085.
        map.put(
                "study/director/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/director/label/chinese.m4a",
                        "https://media.example/vod/7f0f37f75001834818487879467/za5zg6uBKigA.m4a",
                        "a35f19dbb075c81689380cb1af98fe31",
                        11376L
                )
        );
        map.put(
                "study/director/label/english.m4a",
                new DrawVoiceAsset(
                        "study/director/label/english.m4a",
                        "https://media.example/vod/0952fa6e5001834817988613818/BHa6rV5tnrIA.m4a",
                        "c83e9169abd9cf7eb141dba7a8d9016c",
                        17461L
                )
        );
        // dirt precedes dirty, and dirty precedes dirty_m, because a string that is a prefix of
        // another always sorts first. The dirt Chinese 22680 is above English 13783 by 8897.
        map.put(
                "study/dirt/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dirt/label/chinese.m4a",
                        "https://media.example/vod/bd713c1d5001834818430451737/tVJHxqcZx9gA.m4a",
                        "0a8c3ebf54d66a47a3a6c0b5f07c18c7",
                        22680L
                )
        );
        map.put(
                "study/dirt/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dirt/label/english.m4a",
                        "https://media.example/vod/f378f8f75001834818434521234/pA8UbGSPFnUA.m4a",
                        "2f5c5fa6fa0bc4595ea7d03497ca7e66",
                        13783L
                )
        );
        // dirty: Chinese 23347, the largest Chinese long in this method, exceeds English 15400 by
        // 7947.
        map.put(
                "study/dirty/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dirty/label/chinese.m4a",
                        "https://media.example/vod/bf7fac7d5001834818430514863/09TlxJ2AorAA.m4a",
                        "62d9103c6a25fe8849a2e75b6844839c",
                        23347L
                )
        );
        // Shared literal by literal with dirty_m/english below.
        map.put(
                "study/dirty/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dirty/label/english.m4a",
                        "https://media.example/vod/15e10df85001834818431925014/clvglRdgG7QA.m4a",
                        "094c318f3c40ec3e768141ed2dd7c25f",
                        15400L
                )
        );
        // dirty_m keeps its own Chinese record, 22993, which is 354 below dirty's 23347.
        map.put(
                "study/dirty_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dirty_m/label/chinese.m4a",
                        "https://media.example/vod/09b0a5f25001834817988669235/K6rIuAoaE38A.m4a",
                        "7cadd275cf43fe7e14fc15605d286e4f",
                        22993L
                )
        );
        // Third _m stem whose English record copies its base stem's literals; the same holds for
        // all six _m stems in this method.
        map.put(
                "study/dirty_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dirty_m/label/english.m4a",
                        "https://media.example/vod/15e10df85001834818431925014/clvglRdgG7QA.m4a",
                        "094c318f3c40ec3e768141ed2dd7c25f",
                        15400L
                )
        );
        // disappear: English 16949 is above Chinese 11771 by 5178.
        map.put(
                "study/disappear/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/disappear/label/chinese.m4a",
                        "https://media.example/vod/09af9e7a5001834817988667659/68cBazzlFFwA.m4a",
                        "186a1a8e805e965fbda3cf1d71353d39",
                        11771L
                )
        );
        map.put(
                "study/disappear/label/english.m4a",
                new DrawVoiceAsset(
                        "study/disappear/label/english.m4a",
                        "https://media.example/vod/09525dcd5001834817988612476/3QF92IQWy4kA.m4a",
                        "cf600c1ec323642111415fb9d801de64",
                        16949L
                )
        );
        // disaster: Chinese 22607 is above English 17178 by 5429.
        map.put(
                "study/disaster/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/disaster/label/chinese.m4a",
                        "https://media.example/vod/c1faa7235001834818430637773/F9xlwxJpiZ4A.m4a",
                        "0a22697cd3d41385055c04d42259c563",
                        22607L
                )
        );
        // These literals are repeated for disaster_m/english.
        map.put(
                "study/disaster/label/english.m4a",
                new DrawVoiceAsset(
                        "study/disaster/label/english.m4a",
                        "https://media.example/vod/8395ee635001834818429344761/fPraHoHluzEA.m4a",
                        "6d16ad029335b7b3dceedd24f7504781",
                        17178L
                )
        );
        // disaster_m Chinese 22692 is only 85 above disaster's 22607, yet it has a different
        // address and hex string.
        map.put(
                "study/disaster_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/disaster_m/label/chinese.m4a",
                        "https://media.example/vod/c2555ae05001834818488420119/VEgOe9SGBcUA.m4a",
                        "68e5512114e93a0535948eb1307c6b45",
                        22692L
                )
        );
        // Copy of the disaster English literals.
        map.put(
                "study/disaster_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/disaster_m/label/english.m4a",
                        "https://media.example/vod/8395ee635001834818429344761/fPraHoHluzEA.m4a",
                        "6d16ad029335b7b3dceedd24f7504781",
                        17178L
                )
        );
        // discipline precedes discuss because "disci" sorts ahead of "discu", i preceding u. Its
        // English 16869 is above Chinese 10504 by 6365.
        map.put(
                "study/discipline/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/discipline/label/chinese.m4a",
                        "https://media.example/vod/00bf19b65001834818431006733/cBlfamvuiFsA.m4a",
                        "49f1f5f2c03b7d4125d17083da5e03d9",
                        10504L
                )
        );
        map.put(
                "study/discipline/label/english.m4a",
                new DrawVoiceAsset(
                        "study/discipline/label/english.m4a",
                        "https://media.example/vod/577ba5445001834818432468770/ZiQPnNFnHRsA.m4a",
                        "e1d51f3957ec60025019b501ac78febc",
                        16869L
                )
        );
        // discuss: Chinese 10351 is the smallest Chinese long apart from do's 8991; English 14860
        // is 4509 higher.
        map.put(
                "study/discuss/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/discuss/label/chinese.m4a",
                        "https://media.example/vod/630f78655001834818432951549/ibseo3dcUvQA.m4a",
                        "b764aefa97243aa684f42e538726886a",
                        10351L
                )
        );
        // Reused exactly for discuss_m/english.
        map.put(
                "study/discuss/label/english.m4a",
                new DrawVoiceAsset(
                        "study/discuss/label/english.m4a",
                        "https://media.example/vod/a2201b1f5001834818433367307/Kr9BSK2wX4sA.m4a",
                        "0a47160f92b682efa19dae5cbb241314",
                        14860L
                )
        );
        // discuss_m Chinese 11057 is 706 above discuss's 10351.
        map.put(
                "study/discuss_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/discuss_m/label/chinese.m4a",
                        "https://media.example/vod/bd284e145001834818430410760/SJRtRewAeCUA.m4a",
                        "531519dc13e19b02c7098451a1c6a73b",
                        11057L
                )
        );
        // Copy of the discuss English literals.
        map.put(
                "study/discuss_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/discuss_m/label/english.m4a",
                        "https://media.example/vod/a2201b1f5001834818433367307/Kr9BSK2wX4sA.m4a",
                        "0a47160f92b682efa19dae5cbb241314",
                        14860L
                )
        );
        // disease: English 15731 is above Chinese 10830 by 4901.
        map.put(
                "study/disease/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/disease/label/chinese.m4a",
                        "https://media.example/vod/0a38e8365001834818431428032/Hg6xsGvQN4YA.m4a",
                        "6ac7bd6beb78ff25f9edff1069984af1",
                        10830L
                )
        );
        map.put(
                "study/disease/label/english.m4a",
                new DrawVoiceAsset(
                        "study/disease/label/english.m4a",
                        "https://media.example/vod/52bb47185001834818432251075/Wxhq4F7NRwgA.m4a",
                        "82162d146e3dc940a0c29558085a3fb5",
                        15731L
                )
        );
        // dislike: Chinese 22875 is above English 15468 by 7407.
        map.put(
                "study/dislike/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dislike/label/chinese.m4a",
                        "https://media.example/vod/0953f1435001834817988615022/oDwAZD4x2sQA.m4a",
                        "0059bf73a2cbfa1092936ef60c4d5ee5",
                        22875L
                )
        );
        // Repeated for dislike_m/english.
        map.put(
                "study/dislike/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dislike/label/english.m4a",
                        "https://media.example/vod/c25560255001834818488420295/fKFcb5A7TRsA.m4a",
                        "8bdf09824dc124d2ad54b0d3020bc060",
                        15468L
                )
        );
        // dislike_m Chinese 12312 is 10563 below dislike's 22875.
        map.put(
                "study/dislike_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dislike_m/label/chinese.m4a",
                        "https://media.example/vod/00bf94f35001834818431007324/mtCUIxMRWAQA.m4a",
                        "38dfcadd082c65b4468376407337faf1",
                        12312L
                )
        );
        // Sixth and last _m English copy, so each _m English key resolves to an asset with the
        // same address as its base stem's English key, though with a different path.
        map.put(
                "study/dislike_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dislike_m/label/english.m4a",
                        "https://media.example/vod/c25560255001834818488420295/fKFcb5A7TRsA.m4a",
                        "8bdf09824dc124d2ad54b0d3020bc060",
                        15468L
                )
        );
        // display: English 15605 is above Chinese 12203 by 3402.
        map.put(
                "study/display/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/display/label/chinese.m4a",
                        "https://media.example/vod/52e36c6b5001834818432278769/J9TYeyhC9asA.m4a",
                        "d65d0c8a20d05815595b2e0170539bc8",
                        12203L
                )
        );
        map.put(
                "study/display/label/english.m4a",
                new DrawVoiceAsset(
                        "study/display/label/english.m4a",
                        "https://media.example/vod/bd2a87995001834818430414923/SNCzClhUU0oA.m4a",
                        "ad46942f8a21cce3482424d72e276e25",
                        15605L
                )
        );
        // dissect: Chinese 22490 is above English 15820 by 6670.
        map.put(
                "study/dissect/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dissect/label/chinese.m4a",
                        "https://media.example/vod/0953f1a75001834817988615053/cHcnntD1m2QA.m4a",
                        "3bbecce3b77e68180c0a1ceefc134d78",
                        22490L
                )
        );
        map.put(
                "study/dissect/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dissect/label/english.m4a",
                        "https://media.example/vod/0952faac5001834817988613834/Lc5BxbmaaooA.m4a",
                        "cb2ce9f74d6623a34fd72ddf6dd83b94",
                        15820L
                )
        );
        // distinguish: Chinese 22651 is above English 18312 by 4339.
        map.put(
                "study/distinguish/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/distinguish/label/chinese.m4a",
                        "https://media.example/vod/bb8de9cd5001834818488153768/zA5tRwv2SO8A.m4a",
                        "c67dd1a6901eb2d4fd10d6929c4a530e",
                        22651L
                )
        );
        map.put(
                "study/distinguish/label/english.m4a",
                new DrawVoiceAsset(
                        "study/distinguish/label/english.m4a",
                        "https://media.example/vod/15df8f655001834818431922939/SiOhIkkafZcA.m4a",
                        "c90b174a08ed9616af03331de9518a1e",
                        18312L
                )
        );
        // disturb: English 15643 is above Chinese 11816 by 3827.
        map.put(
                "study/disturb/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/disturb/label/chinese.m4a",
                        "https://media.example/vod/15cf98225001834818431916591/ea9dOqR7xX4A.m4a",
                        "8714554f7e723d948de490c1c534e846",
                        11816L
                )
        );
        map.put(
                "study/disturb/label/english.m4a",
                new DrawVoiceAsset(
                        "study/disturb/label/english.m4a",
                        "https://media.example/vod/36afef4d5001834818428358497/jkyfrzP5iP0A.m4a",
                        "009f8e9369db072e5ed5ff6f319d7c2d",
                        15643L
                )
        );
        // ditch: English 13277 is above Chinese 11973 by 1304.
        map.put(
                "study/ditch/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/ditch/label/chinese.m4a",
                        "https://media.example/vod/b90069a35001834818430287259/3BkxjUuuED0A.m4a",
                        "348ac7a0d08ff08dcd8dcf96a451e765",
                        11973L
                )
        );
        map.put(
                "study/ditch/label/english.m4a",
                new DrawVoiceAsset(
                        "study/ditch/label/english.m4a",
                        "https://media.example/vod/8cfc1c405001834818429753700/IlxbC49yR9IA.m4a",
                        "cb0a4137da50666a982d3cad770464e8",
                        13277L
                )
        );
        // division: English 15530 is above Chinese 11401 by 4129.
        map.put(
                "study/division/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/division/label/chinese.m4a",
                        "https://media.example/vod/a2308e795001834818433374303/jvkOEbCgqhAA.m4a",
                        "13f12c4326aced90bef86229b1957024",
                        11401L
                )
        );
        map.put(
                "study/division/label/english.m4a",
                new DrawVoiceAsset(
                        "study/division/label/english.m4a",
                        "https://media.example/vod/8385f6ca5001834818429338396/lXaKyupYFywA.m4a",
                        "61ac7b9fe085b3c86a5fa7b05261c678",
                        15530L
                )
        );
        // dizzy: Chinese 22772 is above English 12523 by 10249.
        map.put(
                "study/dizzy/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dizzy/label/chinese.m4a",
                        "https://media.example/vod/52bb4ad95001834818432251139/vjhapxrXuzMA.m4a",
                        "95108fbd4d0578cdeb7a5b8463947e79",
                        22772L
                )
        );
        map.put(
                "study/dizzy/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dizzy/label/english.m4a",
                        "https://media.example/vod/a221394c5001834818433369498/kdJtrMWWqX4A.m4a",
                        "ff0d0b2d3c08badbae5d310d7c72991c",
                        12523L
                )
        );
        // do: Chinese 8991 is the smallest long in this method and the only one under 10000;
        // English 11467 is 2476 larger.
        map.put(
                "study/do/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/do/label/chinese.m4a",
                        "https://media.example/vod/630099875001834818432947177/MHzlbBbPee8A.m4a",
                        "34f0ae42ca751f07194c45fd9552c05c",
                        8991L
                )
        );
        // do precedes do_homework as its prefix, and the do_ phrases precede dock because '_' (95)
        // is below 'c' (99) in ASCII.
        map.put(
                "study/do/label/english.m4a",
                new DrawVoiceAsset(
                        "study/do/label/english.m4a",
                        "https://media.example/vod/bd70b7fb5001834818430450916/Gjx0aE2zjOYA.m4a",
                        "1b58b4d8fe5a487f5c9abaa774a65b58",
                        11467L
                )
        );
        // do_homework: Chinese 22693 is above English 18967 by 3726.
        map.put(
                "study/do_homework/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/do_homework/label/chinese.m4a",
                        "https://media.example/vod/8395f6615001834818429344921/ELd5qDSnFVIA.m4a",
                        "43ea304b69dab078cd408fdd7ef6d65c",
                        22693L
                )
        );
        map.put(
                "study/do_homework/label/english.m4a",
                new DrawVoiceAsset(
                        "study/do_homework/label/english.m4a",
                        "https://media.example/vod/15dff5145001834818431923003/9dXND9ZAd4oA.m4a",
                        "5fc18bc9a246c3b24e7dcbea041e80cd",
                        18967L
                )
        );
        // do_kung_fu: English 21587 is above Chinese 13279 by 8308.
        map.put(
                "study/do_kung_fu/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/do_kung_fu/label/chinese.m4a",
                        "https://media.example/vod/09b0a6305001834817988669251/iXEGy84ees0A.m4a",
                        "cee38782a07460188a856d7ca7b8bfdc",
                        13279L
                )
        );
        map.put(
                "study/do_kung_fu/label/english.m4a",
                new DrawVoiceAsset(
                        "study/do_kung_fu/label/english.m4a",
                        "https://media.example/vod/161760c05001834818431955271/RaioW3s4NLYA.m4a",
                        "9734a88c88f6a49ea7b3bbb15e2e0863",
                        21587L
                )
        );
        // do_morning_exercise: English 26087, the largest long in the method, exceeds Chinese
        // 12970 by 13117, the widest gap of any pair.
        map.put(
                "study/do_morning_exercise/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/do_morning_exercise/label/chinese.m4a",
                        "https://media.example/vod/f138aba35001834818434436385/ndp7aqNgc98A.m4a",
                        "b3bacfd426ce03b3202394e8332abe5e",
                        12970L
                )
        );
        map.put(
                "study/do_morning_exercise/label/english.m4a",
                new DrawVoiceAsset(
                        "study/do_morning_exercise/label/english.m4a",
                        "https://media.example/vod/bf8016b75001834818430515055/AniPF623TW4A.m4a",
                        "63d71199fc3c62e126669110234f22ca",
                        26087L
                )
        );
        // do_ones_best: Chinese 22572 is above English 20690 by 1882.
        map.put(
                "study/do_ones_best/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/do_ones_best/label/chinese.m4a",
                        "https://media.example/vod/a2213d245001834818433369562/O8akx1M5pRoA.m4a",
                        "f897d77a4a335a5bdcc7e9aa33ef584c",
                        22572L
                )
        );
        map.put(
                "study/do_ones_best/label/english.m4a",
                new DrawVoiceAsset(
                        "study/do_ones_best/label/english.m4a",
                        "https://media.example/vod/bd2aee395001834818430415067/USNwn6oNqkcA.m4a",
                        "3699223a9dcfcb865a6ae57a41cbb115",
                        20690L
                )
        );
        // do_ones_best precedes do_ones_utmost because b sorts before u after the shared do_ones_
        // prefix. Here English 24085 is above Chinese 11224 by 12861.
        map.put(
                "study/do_ones_utmost/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/do_ones_utmost/label/chinese.m4a",
                        "https://media.example/vod/bd2856395001834818430410936/u3gNAzAyLmIA.m4a",
                        "6555d1524b2bc33a3b94776876130eaa",
                        11224L
                )
        );
        map.put(
                "study/do_ones_utmost/label/english.m4a",
                new DrawVoiceAsset(
                        "study/do_ones_utmost/label/english.m4a",
                        "https://media.example/vod/0a47b62e5001834818431432011/FNqc2aBaWqIA.m4a",
                        "d6718a7be863f157d5fbd514da923af8",
                        24085L
                )
        );
        // dock is the last stem; English 11233 is above Chinese 10665 by 568, the narrowest gap
        // among pairs where English is larger.
        map.put(
                "study/dock/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/dock/label/chinese.m4a",
                        "https://media.example/vod/09af00b25001834817988666229/UeId7St3Z2QA.m4a",
                        "fa891121003e37c9ed060b11893f8ca6",
                        10665L
                )
        );
        // Final put; once it returns, the map holds these 100 keys alongside any entries it
        // already had under other keys.
        map.put(
                "study/dock/label/english.m4a",
                new DrawVoiceAsset(
                        "study/dock/label/english.m4a",
                        "https://media.example/vod/54c9c79a5001834818432314536/JrnXzpNJfUkA.m4a",
                        "bc188e0073be8b2166002c281f2f81aa",
                        11233L
                )
        );
    }
}
