/*
 * Fills a map that the caller supplies with 100 fixed audio entries, and provides a second method
 * that leaves a string-to-string map unchanged. Each key is a relative path of the form
 * sketch/<subject>/<name>.m4a. Its value is a DrawVoiceAsset built from that same path, an https
 * URL, a 32-character hex string and a long literal. The class keeps no state, so the caller owns
 * the map and its lifetime. Many keys carry identical URL, hex and long values, so several
 * distinct keys can point at one remote file.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final, package-private and has no fields, so only code in com.renriren.draw.voice
 * can call it. Calling registerAssets twice on the same map puts equal values under the same keys,
 * which leaves the map's contents as they were after the first call.
 */
final class SketchVoiceIndex5 {
    /**
     * The private, empty constructor blocks instantiation, so both methods are reached only
     * statically.
     */
    private SketchVoiceIndex5() {
    }

    /**
     * The map must be non-null and must accept put. A null map throws NullPointerException at the
     * first put, before any entry is added. An unmodifiable map throws
     * UnsupportedOperationException there too. There are 100 puts with 100 distinct keys, so the
     * map grows by 100 minus the number of those keys it already held. A held key has its value
     * replaced, because put overwrites, and keys outside this list are left alone. The puts run in
     * alphabetical order of subject, and that order only shows when the map keeps insertion order.
     */
    static void registerAssets(Map<String, DrawVoiceAsset> map) {
        // This is the only minivan key put here. Its long, 22851, matches motorcycle/step_05, but
        // the URL and hex differ, so the long alone does not tell entries apart.
        map.put("sketch/minivan/step_07.m4a", new DrawVoiceAsset(
                "sketch/minivan/step_07.m4a",
                "https://media.example/985ef1845001834816776708305/1djFVwNX8DwA.m4a",
                "b0961bd9b150a558dc93129203cbfc51",
                22851L
        ));
        // The monkey group has 16 keys: finish, intro, showcase_00 and step_00 through step_12.
        // Like every entry here, the key string is passed again as the constructor's first
        // argument, so the key and the asset's own path always match.
        map.put("sketch/monkey/finish.m4a", new DrawVoiceAsset(
                "sketch/monkey/finish.m4a",
                "https://media.example/aab8097c5001834816416455604/p8ToJfntagYA.m4a",
                "57ce4023653aad5de527404d15878069",
                25014L
        ));
        map.put("sketch/monkey/intro.m4a", new DrawVoiceAsset(
                "sketch/monkey/intro.m4a",
                "https://media.example/b1ee5eb05001834816416786797/JRZ9sTX3pFgA.m4a",
                "1c6e1847ae93778eea01a107ec698ce0",
                23114L
        ));
        map.put("sketch/monkey/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/monkey/showcase_00.m4a",
                "https://media.example/66f05f215001834816415839235/RsAT6aVftREA.m4a",
                "1b5d422f0f45f4391856e255a8a60f7c",
                30742L
        ));
        // Monkey step_00 carries exactly the same URL, hex and 13396 as mother/step_00. Changing
        // one of them without the other makes the two entries diverge.
        map.put("sketch/monkey/step_00.m4a", new DrawVoiceAsset(
                "sketch/monkey/step_00.m4a",
                "https://media.example/c128173c5001834816074127491/vdfGtSNw8DkA.m4a",
                "6db22049d929d20828a5aa2320b92a45",
                13396L
        ));
        // Monkey step_01 and step_02 share one URL, hex and 12474, and mother/step_02 has the same
        // values. That makes three keys for one remote file.
        map.put("sketch/monkey/step_01.m4a", new DrawVoiceAsset(
                "sketch/monkey/step_01.m4a",
                "https://media.example/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a",
                "cfa52a3a2302a094c9dec11e88ebf468",
                12474L
        ));
        map.put("sketch/monkey/step_02.m4a", new DrawVoiceAsset(
                "sketch/monkey/step_02.m4a",
                "https://media.example/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a",
                "cfa52a3a2302a094c9dec11e88ebf468",
                12474L
        ));
        // Monkey step_03 has values found under no other key in this method.
        map.put("sketch/monkey/step_03.m4a", new DrawVoiceAsset(
                "sketch/monkey/step_03.m4a",
                "https://media.example/aacbcc4d5001834816416468779/tP2NpPzeyjoA.m4a",
                "9c25448b3d29ca69d0aa5a2fb5b723e2",
                22829L
        ));
        // Monkey step_04 and step_05 share their values, 13609 included, with mother/step_03 and
        // mother/step_04. That makes four keys for one file.
        map.put("sketch/monkey/step_04.m4a", new DrawVoiceAsset(
                "sketch/monkey/step_04.m4a",
                "https://media.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L
        ));
        map.put("sketch/monkey/step_05.m4a", new DrawVoiceAsset(
                "sketch/monkey/step_05.m4a",
                "https://media.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L
        ));
        // Monkey step_06 reuses the values of mother/step_05 (13063).
        map.put("sketch/monkey/step_06.m4a", new DrawVoiceAsset(
                "sketch/monkey/step_06.m4a",
                "https://media.example/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a",
                "fae6ad6838e1da6590cccfccaac40095",
                13063L
        ));
        map.put("sketch/monkey/step_07.m4a", new DrawVoiceAsset(
                "sketch/monkey/step_07.m4a",
                "https://media.example/3e400ada5001834816211318494/R3ljua6qqv0A.m4a",
                "6848090b9059ce609a2e6ffd64d0e48e",
                22992L
        ));
        // Monkey step_07 and step_08 each have their own URL, hex and long (22992 and 23045).
        map.put("sketch/monkey/step_08.m4a", new DrawVoiceAsset(
                "sketch/monkey/step_08.m4a",
                "https://media.example/f4176bfb5001834816210484357/2IPeROfrPeUA.m4a",
                "5f6fc1de439430cd23da75124be2bad5",
                23045L
        ));
        // Monkey step_09, step_10 and step_11 are three keys with one identical value set. Their
        // 11760 is the smallest long in the method.
        map.put("sketch/monkey/step_09.m4a", new DrawVoiceAsset(
                "sketch/monkey/step_09.m4a",
                "https://media.example/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee",
                11760L
        ));
        map.put("sketch/monkey/step_10.m4a", new DrawVoiceAsset(
                "sketch/monkey/step_10.m4a",
                "https://media.example/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee",
                11760L
        ));
        map.put("sketch/monkey/step_11.m4a", new DrawVoiceAsset(
                "sketch/monkey/step_11.m4a",
                "https://media.example/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee",
                11760L
        ));
        // Monkey step_12 ends the group with its own values (13197).
        map.put("sketch/monkey/step_12.m4a", new DrawVoiceAsset(
                "sketch/monkey/step_12.m4a",
                "https://media.example/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a",
                "db97b6fa15d230e00e53fb799024198e",
                13197L
        ));
        // The moon group has 4 keys: finish, intro, showcase_00 and a single step, step_00.
        map.put("sketch/moon/finish.m4a", new DrawVoiceAsset(
                "sketch/moon/finish.m4a",
                "https://media.example/d6c1b29d5001834818919042504/xGfHjNDAliIA.m4a",
                "6abacaf15e786561859cd026dc16995d",
                24809L
        ));
        map.put("sketch/moon/intro.m4a", new DrawVoiceAsset(
                "sketch/moon/intro.m4a",
                "https://media.example/0e04dd7e5001834818920019077/aapwvcLTIcAA.m4a",
                "cd4694cbdb30880e4e99076cebbfc421",
                23268L
        ));
        map.put("sketch/moon/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/moon/showcase_00.m4a",
                "https://media.example/d8f32f235001834818919123384/1fUtyW9ahq8A.m4a",
                "f41309fe912dd3a368cd9c3f430988ac",
                30371L
        ));
        // Moon step_00 has the same URL, hex and 16858 as mouth/step_00.
        map.put("sketch/moon/step_00.m4a", new DrawVoiceAsset(
                "sketch/moon/step_00.m4a",
                "https://media.example/a26ad0115001834816029023701/87EGdfCPTpQA.m4a",
                "40666587451e3faa294f5278ae2b988f",
                16858L
        ));
        // The mother group has 13 keys: finish, intro, showcase_00 and step_00 through step_09. Of
        // its ten steps, step_00, step_02, step_03, step_04 and step_05 repeat monkey values.
        map.put("sketch/mother/finish.m4a", new DrawVoiceAsset(
                "sketch/mother/finish.m4a",
                "https://media.example/0e8ea1b95001834818961143321/mL4Sf3DX5PIA.m4a",
                "092d87e4aa17f2597b5350f16da9b1bc",
                25372L
        ));
        map.put("sketch/mother/intro.m4a", new DrawVoiceAsset(
                "sketch/mother/intro.m4a",
                "https://media.example/6487ccf35001834818877847636/CDGN3PRd7PUA.m4a",
                "6b9a58f93a045faebe29663be98254a6",
                22412L
        ));
        map.put("sketch/mother/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/mother/showcase_00.m4a",
                "https://media.example/e478d18a5001834818919603568/x1MuOhsM8psA.m4a",
                "54cc1b051d4879fff51cd25b38bdc341",
                38029L
        ));
        // Mother step_00 repeats monkey/step_00's values (13396).
        map.put("sketch/mother/step_00.m4a", new DrawVoiceAsset(
                "sketch/mother/step_00.m4a",
                "https://media.example/c128173c5001834816074127491/vdfGtSNw8DkA.m4a",
                "6db22049d929d20828a5aa2320b92a45",
                13396L
        ));
        map.put("sketch/mother/step_01.m4a", new DrawVoiceAsset(
                "sketch/mother/step_01.m4a",
                "https://media.example/b33f20455001834816029796074/ruDxu6MbjUUA.m4a",
                "b7bdcdf9f33329db134f4f19c8a13b0b",
                13701L
        ));
        // Mother step_02 repeats monkey/step_01 and step_02 (12474).
        map.put("sketch/mother/step_02.m4a", new DrawVoiceAsset(
                "sketch/mother/step_02.m4a",
                "https://media.example/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a",
                "cfa52a3a2302a094c9dec11e88ebf468",
                12474L
        ));
        // Mother step_03 and step_04 repeat monkey/step_04 and step_05 (13609).
        map.put("sketch/mother/step_03.m4a", new DrawVoiceAsset(
                "sketch/mother/step_03.m4a",
                "https://media.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L
        ));
        map.put("sketch/mother/step_04.m4a", new DrawVoiceAsset(
                "sketch/mother/step_04.m4a",
                "https://media.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L
        ));
        // Mother step_05 repeats monkey/step_06 (13063). Step_06 and step_07 that follow have
        // values of their own.
        map.put("sketch/mother/step_05.m4a", new DrawVoiceAsset(
                "sketch/mother/step_05.m4a",
                "https://media.example/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a",
                "fae6ad6838e1da6590cccfccaac40095",
                13063L
        ));
        map.put("sketch/mother/step_06.m4a", new DrawVoiceAsset(
                "sketch/mother/step_06.m4a",
                "https://media.example/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a",
                "9bebe5387442663a2662ebee57110528",
                13758L
        ));
        map.put("sketch/mother/step_07.m4a", new DrawVoiceAsset(
                "sketch/mother/step_07.m4a",
                "https://media.example/ae136e575001834816029521290/iSuISdF9iakA.m4a",
                "184b74d70e05f6d028417f57cc7676c1",
                13341L
        ));
        // The long here, 13367, equals national_flag/step_00's, yet the URL and hex differ. A
        // matching long does not mean a shared asset.
        map.put("sketch/mother/step_08.m4a", new DrawVoiceAsset(
                "sketch/mother/step_08.m4a",
                "https://media.example/156413d75001834819611028171/KFaHpPnywOgA.m4a",
                "febacf0fec64b209651c738f9ed10bc6",
                13367L
        ));
        // Mother step_09 closes the group with its own values (22764).
        map.put("sketch/mother/step_09.m4a", new DrawVoiceAsset(
                "sketch/mother/step_09.m4a",
                "https://media.example/d93b19265001834818919162816/3kKDOK4EOAsA.m4a",
                "ef04b2acff24d38a4f70270c9c049aee",
                22764L
        ));
        // The motorboat group has 13 keys: finish, intro, showcase_00 and step_00 through step_09.
        map.put("sketch/motorboat/finish.m4a", new DrawVoiceAsset(
                "sketch/motorboat/finish.m4a",
                "https://media.example/714603815001834817249422736/aA9WnfwLZwgA.m4a",
                "3a7b7f9c3f12571723cb395a72f153e8",
                26989L
        ));
        map.put("sketch/motorboat/intro.m4a", new DrawVoiceAsset(
                "sketch/motorboat/intro.m4a",
                "https://media.example/6f3ae6ec5001834817249365885/j5hBJPpG8oAA.m4a",
                "19b2a8d4555d6dafdaa9afd00e4e8e10",
                25102L
        ));
        map.put("sketch/motorboat/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/motorboat/showcase_00.m4a",
                "https://media.example/6931a6915001834817303520037/UlG9tI5LNPoA.m4a",
                "db2609beb0b6b02130514bcd8949ceff",
                33555L
        ));
        // Six of motorboat's ten steps share this one URL, hex and 14189: step_00, 01, 02, 03, 07
        // and 09. Editing the remote file behind it changes all six.
        map.put("sketch/motorboat/step_00.m4a", new DrawVoiceAsset(
                "sketch/motorboat/step_00.m4a",
                "https://media.example/a46df3195001834817250276072/tsdyAAFKzWUA.m4a",
                "a77b4ae983aab6af78cfcdb23936a394",
                14189L
        ));
        map.put("sketch/motorboat/step_01.m4a", new DrawVoiceAsset(
                "sketch/motorboat/step_01.m4a",
                "https://media.example/a46df3195001834817250276072/tsdyAAFKzWUA.m4a",
                "a77b4ae983aab6af78cfcdb23936a394",
                14189L
        ));
        map.put("sketch/motorboat/step_02.m4a", new DrawVoiceAsset(
                "sketch/motorboat/step_02.m4a",
                "https://media.example/a46df3195001834817250276072/tsdyAAFKzWUA.m4a",
                "a77b4ae983aab6af78cfcdb23936a394",
                14189L
        ));
        map.put("sketch/motorboat/step_03.m4a", new DrawVoiceAsset(
                "sketch/motorboat/step_03.m4a",
                "https://media.example/a46df3195001834817250276072/tsdyAAFKzWUA.m4a",
                "a77b4ae983aab6af78cfcdb23936a394",
                14189L
        ));
        // Motorboat step_04 has values of its own (22913).
        map.put("sketch/motorboat/step_04.m4a", new DrawVoiceAsset(
                "sketch/motorboat/step_04.m4a",
                "https://media.example/f1438c3d5001834817251255690/fuQocpJ4ChQA.m4a",
                "685978afe34efc4a6d7f602170b8d823",
                22913L
        ));
        // Motorboat step_05 and step_06 share one value set (22593) that no other group uses.
        map.put("sketch/motorboat/step_05.m4a", new DrawVoiceAsset(
                "sketch/motorboat/step_05.m4a",
                "https://media.example/d7c755c55001834816777169214/t1d9tvKashIA.m4a",
                "6e6b265026c46fbf68c519375dc0d537",
                22593L
        ));
        map.put("sketch/motorboat/step_06.m4a", new DrawVoiceAsset(
                "sketch/motorboat/step_06.m4a",
                "https://media.example/d7c755c55001834816777169214/t1d9tvKashIA.m4a",
                "6e6b265026c46fbf68c519375dc0d537",
                22593L
        ));
        map.put("sketch/motorboat/step_07.m4a", new DrawVoiceAsset(
                "sketch/motorboat/step_07.m4a",
                "https://media.example/a46df3195001834817250276072/tsdyAAFKzWUA.m4a",
                "a77b4ae983aab6af78cfcdb23936a394",
                14189L
        ));
        // Motorboat step_08 is the third distinct value set among motorboat steps (13624). The
        // other two are the six-key set and the step_05/06 pair.
        map.put("sketch/motorboat/step_08.m4a", new DrawVoiceAsset(
                "sketch/motorboat/step_08.m4a",
                "https://media.example/fc93e8805001834817251707367/S7AAjjlPuqcA.m4a",
                "d3eb12683414442c7b2ad998e356438c",
                13624L
        ));
        map.put("sketch/motorboat/step_09.m4a", new DrawVoiceAsset(
                "sketch/motorboat/step_09.m4a",
                "https://media.example/a46df3195001834817250276072/tsdyAAFKzWUA.m4a",
                "a77b4ae983aab6af78cfcdb23936a394",
                14189L
        ));
        // The motorcycle group has 10 keys: finish, intro, showcase_00 and step_00 through
        // step_06.
        map.put("sketch/motorcycle/finish.m4a", new DrawVoiceAsset(
                "sketch/motorcycle/finish.m4a",
                "https://media.example/d7c5c6685001834816777166751/RpabtCug80AA.m4a",
                "daf87bd922fdd1a5d7fe072bff358100",
                27736L
        ));
        map.put("sketch/motorcycle/intro.m4a", new DrawVoiceAsset(
                "sketch/motorcycle/intro.m4a",
                "https://media.example/34da87045001834816618784126/YIK5dlcf6IAA.m4a",
                "6898f90810f2639a9e1184b8ffd9b2f6",
                24541L
        ));
        map.put("sketch/motorcycle/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/motorcycle/showcase_00.m4a",
                "https://media.example/88082d825001834816776003882/yUUcrohr47oA.m4a",
                "32898c0c793e65fca7c67f83f4ecebda",
                33689L
        ));
        // Motorcycle step_00 and step_01 share values (22619) with mountain_bike/step_00 and
        // step_01, so four keys point at one file.
        map.put("sketch/motorcycle/step_00.m4a", new DrawVoiceAsset(
                "sketch/motorcycle/step_00.m4a",
                "https://media.example/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L
        ));
        map.put("sketch/motorcycle/step_01.m4a", new DrawVoiceAsset(
                "sketch/motorcycle/step_01.m4a",
                "https://media.example/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L
        ));
        // The values of motorcycle step_02 (13522) also appear under mountain_bike/step_02,
        // step_03 and step_05, so four keys share them.
        map.put("sketch/motorcycle/step_02.m4a", new DrawVoiceAsset(
                "sketch/motorcycle/step_02.m4a",
                "https://media.example/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L
        ));
        // Motorcycle step_03 and step_04 each have unique values (22901 and 22983).
        map.put("sketch/motorcycle/step_03.m4a", new DrawVoiceAsset(
                "sketch/motorcycle/step_03.m4a",
                "https://media.example/93c373625001834816776512454/EmFufwryBA4A.m4a",
                "8bc5bb061fd92c82ff1de5d7009ae2a9",
                22901L
        ));
        map.put("sketch/motorcycle/step_04.m4a", new DrawVoiceAsset(
                "sketch/motorcycle/step_04.m4a",
                "https://media.example/e10575035001834816777551073/PbGVR391OqIA.m4a",
                "4f7cf82e2614cfb55d2117ba5b7c9178",
                22983L
        ));
        // The long 22851 here matches minivan/step_07, but the URL and hex are different.
        map.put("sketch/motorcycle/step_05.m4a", new DrawVoiceAsset(
                "sketch/motorcycle/step_05.m4a",
                "https://media.example/2259d1c65001834816778058514/le8zbftAqR0A.m4a",
                "50a63b098e05d9135901b3db0e649de3",
                22851L
        ));
        // Motorcycle step_06 ends the group with its own values (22767).
        map.put("sketch/motorcycle/step_06.m4a", new DrawVoiceAsset(
                "sketch/motorcycle/step_06.m4a",
                "https://media.example/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                "c7864668a07e852e0c698e7760a9b258",
                22767L
        ));
        // The mountain_bike group has 10 keys: finish, intro, showcase_00 and step_00 through
        // step_06. Five of its seven steps reuse motorcycle values, so only step_04 and step_06
        // have their own.
        map.put("sketch/mountain_bike/finish.m4a", new DrawVoiceAsset(
                "sketch/mountain_bike/finish.m4a",
                "https://media.example/96890e935001834816776679682/VM2jJqaUp6kA.m4a",
                "1278884f5262976c25dfd13b2725f257",
                32315L
        ));
        map.put("sketch/mountain_bike/intro.m4a", new DrawVoiceAsset(
                "sketch/mountain_bike/intro.m4a",
                "https://media.example/e0c18f2b5001834816777519644/RobKl68nftUA.m4a",
                "8557e4264f6db98c02e3aca1f4a4f00f",
                31798L
        ));
        map.put("sketch/mountain_bike/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/mountain_bike/showcase_00.m4a",
                "https://media.example/9d1b6d535001834816776918785/Lz5RMAAnGsoA.m4a",
                "30d98b6a46d88d4cafe9970d1be2ebff",
                38723L
        ));
        // Mountain_bike step_00 and step_01 repeat motorcycle/step_00 and step_01 (22619).
        map.put("sketch/mountain_bike/step_00.m4a", new DrawVoiceAsset(
                "sketch/mountain_bike/step_00.m4a",
                "https://media.example/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L
        ));
        map.put("sketch/mountain_bike/step_01.m4a", new DrawVoiceAsset(
                "sketch/mountain_bike/step_01.m4a",
                "https://media.example/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L
        ));
        // Mountain_bike step_02, step_03 and step_05 all repeat motorcycle/step_02 (13522).
        map.put("sketch/mountain_bike/step_02.m4a", new DrawVoiceAsset(
                "sketch/mountain_bike/step_02.m4a",
                "https://media.example/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L
        ));
        map.put("sketch/mountain_bike/step_03.m4a", new DrawVoiceAsset(
                "sketch/mountain_bike/step_03.m4a",
                "https://media.example/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L
        ));
        // Mountain_bike step_04 has unique values (22728).
        map.put("sketch/mountain_bike/step_04.m4a", new DrawVoiceAsset(
                "sketch/mountain_bike/step_04.m4a",
                "https://media.example/9d74d2f35001834816776966854/g4agoJzSKaYA.m4a",
                "ed5fab12358a56c24cba6f0ec6a6692d",
                22728L
        ));
        map.put("sketch/mountain_bike/step_05.m4a", new DrawVoiceAsset(
                "sketch/mountain_bike/step_05.m4a",
                "https://media.example/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L
        ));
        // Mountain_bike step_06 has unique values (22899).
        map.put("sketch/mountain_bike/step_06.m4a", new DrawVoiceAsset(
                "sketch/mountain_bike/step_06.m4a",
                "https://media.example/d7d5a0cb5001834816777172469/iwXNoiANz1wA.m4a",
                "44cf5c83a463248e5574810f6a0dd1ed",
                22899L
        ));
        // The mouth group has 4 keys with one step, mirroring the layout of the moon group.
        map.put("sketch/mouth/finish.m4a", new DrawVoiceAsset(
                "sketch/mouth/finish.m4a",
                "https://media.example/621537485001834819544991813/qVT1hLY7wjkA.m4a",
                "e43fb55a0e00ff91ced693c70f743089",
                25412L
        ));
        map.put("sketch/mouth/intro.m4a", new DrawVoiceAsset(
                "sketch/mouth/intro.m4a",
                "https://media.example/95870c3f5001834819491330258/dE9EUY2sRnAA.m4a",
                "c57ab0460b4764c35a0d19a62651efea",
                25211L
        ));
        map.put("sketch/mouth/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/mouth/showcase_00.m4a",
                "https://media.example/2a9ae1d25001834819493100005/0dzwHqEoUksA.m4a",
                "3ac94d625b9d935d99cb49c0257a0c8b",
                30711L
        ));
        // Mouth step_00 shares its values with moon/step_00 (16858).
        map.put("sketch/mouth/step_00.m4a", new DrawVoiceAsset(
                "sketch/mouth/step_00.m4a",
                "https://media.example/a26ad0115001834816029023701/87EGdfCPTpQA.m4a",
                "40666587451e3faa294f5278ae2b988f",
                16858L
        ));
        // The mushroom group has 7 keys: finish, intro, showcase_00 and step_00 through step_03.
        // Each of them has values no other key here uses.
        map.put("sketch/mushroom/finish.m4a", new DrawVoiceAsset(
                "sketch/mushroom/finish.m4a",
                "https://media.example/d75dba585001834817705615213/pVripqaW6MQA.m4a",
                "9ec17215ddaab61106632203c44427a3",
                24649L
        ));
        map.put("sketch/mushroom/intro.m4a", new DrawVoiceAsset(
                "sketch/mushroom/intro.m4a",
                "https://media.example/3ea6fd205001834817673604219/ODAS0bhqGoMA.m4a",
                "3a71592b4aa2fa3bb27f5486e0d38030",
                21701L
        ));
        map.put("sketch/mushroom/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/mushroom/showcase_00.m4a",
                "https://media.example/dc2995075001834817705830796/A6XCRaGnr5kA.m4a",
                "f33fa9e7b68ee95b391e5a57b3111a4b",
                30486L
        ));
        map.put("sketch/mushroom/step_00.m4a", new DrawVoiceAsset(
                "sketch/mushroom/step_00.m4a",
                "https://media.example/64979e655001834818877853112/omBz2P0ALasA.m4a",
                "69ce850e2074576df0235812ef316aaf",
                23060L
        ));
        map.put("sketch/mushroom/step_01.m4a", new DrawVoiceAsset(
                "sketch/mushroom/step_01.m4a",
                "https://media.example/995fd2025001834818932281347/1RlqwloLma8A.m4a",
                "9131ad8bf3fc8a1626770f7999bb4b65",
                23144L
        ));
        map.put("sketch/mushroom/step_02.m4a", new DrawVoiceAsset(
                "sketch/mushroom/step_02.m4a",
                "https://media.example/3a3f11725001834818975623698/uAgmsLBiOTEA.m4a",
                "c4b13bf37ed6bbe8fe1685bfabd7d304",
                22941L
        ));
        map.put("sketch/mushroom/step_03.m4a", new DrawVoiceAsset(
                "sketch/mushroom/step_03.m4a",
                "https://media.example/995b4f805001834816212934945/5QulAOcCPT8A.m4a",
                "2cd1e8dad8d08e9ae6f3b925071c0451",
                22711L
        ));
        // The n_b group has 4 keys with a single step, and its name is used as it stands in each
        // path.
        map.put("sketch/n_b/finish.m4a", new DrawVoiceAsset(
                "sketch/n_b/finish.m4a",
                "https://media.example/f5ecb37b5001834817251453274/jhvHMGKZqNEA.m4a",
                "1ceb16b706e994f40cd7e8ee064dd9f5",
                33124L
        ));
        map.put("sketch/n_b/intro.m4a", new DrawVoiceAsset(
                "sketch/n_b/intro.m4a",
                "https://media.example/f1558e545001834817251265104/Us3DwRYE1sIA.m4a",
                "2d31458cecb4e307d0381d484494378b",
                30457L
        ));
        map.put("sketch/n_b/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/n_b/showcase_00.m4a",
                "https://media.example/7af8e24b5001834817249879262/aH2S4GLeIHIA.m4a",
                "fedcbd2ad860c943135deaa9b187bfc7",
                38460L
        ));
        // The 93427 on n_b step_00 is the largest long in the method. It is about eight times the
        // smallest, 11760.
        map.put("sketch/n_b/step_00.m4a", new DrawVoiceAsset(
                "sketch/n_b/step_00.m4a",
                "https://media.example/78c5b8c55001834817249795232/HCofIyydyy0A.m4a",
                "5452baed5a807ae4bcf8d77e19dd269c",
                93427L
        ));
        // The n_s group has 4 keys, laid out like n_b.
        map.put("sketch/n_s/finish.m4a", new DrawVoiceAsset(
                "sketch/n_s/finish.m4a",
                "https://media.example/ab8ff87a5001834817250593044/Ie6pE3fI5uIA.m4a",
                "6cfd4c658b8fd3d9765becba27971504",
                31982L
        ));
        map.put("sketch/n_s/intro.m4a", new DrawVoiceAsset(
                "sketch/n_s/intro.m4a",
                "https://media.example/01836a9f5001834817251941933/RotAQySj35AA.m4a",
                "e9d4b7770401d0962825baea47626e54",
                30133L
        ));
        map.put("sketch/n_s/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/n_s/showcase_00.m4a",
                "https://media.example/ff4306ff5001834817251856505/tlOghOZgy90A.m4a",
                "05d3958fd89565ad39946093b88fef5e",
                36900L
        ));
        // The 46624 on n_s step_00 is the second-largest long here, after n_b/step_00.
        map.put("sketch/n_s/step_00.m4a", new DrawVoiceAsset(
                "sketch/n_s/step_00.m4a",
                "https://media.example/a918f6605001834817250477922/FNTmyiByITgA.m4a",
                "b48226a39e5f7b86c65016c00e121188",
                46624L
        ));
        // The national_flag group has 5 keys: finish, intro, showcase_00, step_00 and step_01,
        // each with its own values.
        map.put("sketch/national_flag/finish.m4a", new DrawVoiceAsset(
                "sketch/national_flag/finish.m4a",
                "https://media.example/f0c627f45001834818879288069/M63WgDoG6hsA.m4a",
                "deff4e41f9c90cd3eda6eed50ecf708e",
                25500L
        ));
        map.put("sketch/national_flag/intro.m4a", new DrawVoiceAsset(
                "sketch/national_flag/intro.m4a",
                "https://media.example/548026695001834819490872654/A6RCasPANpsA.m4a",
                "7b6cd3e16ce613a0268b53abe8119319",
                22969L
        ));
        map.put("sketch/national_flag/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/national_flag/showcase_00.m4a",
                "https://media.example/e2cea3105001834819492379468/ntY4CXMzyc0A.m4a",
                "a9540d2605177ce32413bec2925e2a9b",
                30682L
        ));
        // The long 13367 on national_flag step_00 equals mother/step_08's, but the URL and hex
        // differ.
        map.put("sketch/national_flag/step_00.m4a", new DrawVoiceAsset(
                "sketch/national_flag/step_00.m4a",
                "https://media.example/f0d469255001834818879291015/n2G8Ojcj2dIA.m4a",
                "b937736f845425db4b9becababcacc5d",
                13367L
        ));
        map.put("sketch/national_flag/step_01.m4a", new DrawVoiceAsset(
                "sketch/national_flag/step_01.m4a",
                "https://media.example/de3555275001834819492187516/cxu9dUtzmWcA.m4a",
                "0557639452a2ef190f63de3b6e4f2f3e",
                15086L
        ));
        // The nine group has 4 keys with one step.
        map.put("sketch/nine/finish.m4a", new DrawVoiceAsset(
                "sketch/nine/finish.m4a",
                "https://media.example/ddcec0e45001834816872930914/cTOHuy3TVmkA.m4a",
                "c20bd4cecfb8888c1ab8750a56642c90",
                26992L
        ));
        map.put("sketch/nine/intro.m4a", new DrawVoiceAsset(
                "sketch/nine/intro.m4a",
                "https://media.example/21780c8c5001834816873537099/hcnqR9oskb8A.m4a",
                "496d691e226055f4ef54c54d184fbc2e",
                24201L
        ));
        map.put("sketch/nine/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/nine/showcase_00.m4a",
                "https://media.example/1639d5305001834816873095698/028Azl31PlYA.m4a",
                "9d3a0aaf17ae30c604802e0e1f74a2b2",
                29062L
        ));
        // The URL and hex of nine step_00 differ from national_flag/step_00, so the two keys are
        // separate assets.
        map.put("sketch/nine/step_00.m4a", new DrawVoiceAsset(
                "sketch/nine/step_00.m4a",
                "https://media.example/f0d3ff935001834818879290876/yflT4GKnqb4A.m4a",
                "40ef61bd28b7348f836400eccf3055ab",
                23462L
        ));
        // The noodles group has 5 keys: finish, intro, showcase_00, step_00 and step_01.
        map.put("sketch/noodles/finish.m4a", new DrawVoiceAsset(
                "sketch/noodles/finish.m4a",
                "https://media.example/8e09196f5001834817674715698/xFaL75wtQjkA.m4a",
                "58357d4f04e10d511c22c9b4288decef",
                25062L
        ));
        map.put("sketch/noodles/intro.m4a", new DrawVoiceAsset(
                "sketch/noodles/intro.m4a",
                "https://media.example/90dc57855001834817674884402/sFBDId70Jr4A.m4a",
                "449dccac56b3b1079934b07602d79be3",
                22400L
        ));
        map.put("sketch/noodles/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/noodles/showcase_00.m4a",
                "https://media.example/45cd6b2d5001834817673929393/O1d2hYs4jb4A.m4a",
                "85eb7bd21017d3731fd2272f4e13bdb0",
                31022L
        ));
        map.put("sketch/noodles/step_00.m4a", new DrawVoiceAsset(
                "sketch/noodles/step_00.m4a",
                "https://media.example/419de9825001834817673792213/xMAQlBPLPyoA.m4a",
                "56b9f1bf3a0dd893405fc6108fb197b2",
                14009L
        ));
        // This is the hundredth and last put. Once it returns, the map holds all 100 keys listed
        // here plus any other keys the caller already had.
        map.put("sketch/noodles/step_01.m4a", new DrawVoiceAsset(
                "sketch/noodles/step_01.m4a",
                "https://media.example/203e778b5001834817706495585/fLLAXgYNWt4A.m4a",
                "e899e2862ea65f3d45129b3a194db194",
                18550L
        ));
    }

    /**
     * The method reads and writes nothing in the given map, so the map comes back unchanged.
     * Because it is never dereferenced, passing null causes no exception.
     */
    static void populateReserved(Map<String, String> map) {
    }
}
