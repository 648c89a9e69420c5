/*
 * Fills a map handed in by the caller with a fixed table of 100 voice clip entries, two for each
 * of 50 study words: one under a chinese key and one under an english key. Every key has the form
 * study/<word>/label/<language>.m4a. The same key is passed again as the first argument of the
 * DrawVoiceAsset stored under it, followed by a remote clip address, a 32-character hex string and
 * a long value. The class keeps no state: populate writes straight into the given map, so the
 * caller owns that map and chooses its kind, ordering and locking. Keys are put in ascending
 * string order, from study/evening to study/fall_m.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Final and package-private, so only code in the same package can reach populate, and no subclass
 * can extend the table.
 */
final class VoiceCatalog2 {

    /**
     * The private, empty constructor blocks instances; the class only holds the static populate
     * method.
     */
    private VoiceCatalog2() {
    }

    /**
     * Makes exactly 100 put calls and nothing more: no clearing, no checks, no return value. A
     * null map throws NullPointerException at the first put. An unmodifiable map, such as one from
     * Map.of, throws UnsupportedOperationException there before anything is written. Because put
     * replaces, a key already in the map is overwritten, and a second call on the same map leaves
     * the same 100 keys with freshly built assets. All 100 keys are distinct, so put order only
     * shows in insertion-ordered maps such as LinkedHashMap.
     */
    static void populate(Map<String, DrawVoiceAsset> map) {
        // The first constructor argument repeats the key character for character, and nothing in
        // the code ties the two together. Renaming a key means editing both strings, or the stored
        // asset's first argument stops matching the key it sits under. For each word the chinese
        // put comes first, because chinese sorts before english.
        map.put("study/evening/label/chinese.m4a", new DrawVoiceAsset(
                "study/evening/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/630f6be05001834818432951265/H6J6HblKd1IA.m4a",
                "1959c28598bf3aa64d37b3ca7e51a9d9",
                10851L
        ));
        // This English clip for evening is repeated, with the same address, hex string and long
        // value, by the evening_m English put two entries below.
        map.put("study/evening/label/english.m4a", new DrawVoiceAsset(
                "study/evening/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/00bfa6df5001834818431007795/oo6jlHdufOQA.m4a",
                "2b99dbce274376144b44f58e0bc0b815",
                15180L
        ));
        // Words ending in _m get their own Chinese clip, here with a different address from plain
        // evening, while their English put reuses the plain word's values. The same split holds
        // for excited_m, exercise_m, expand_m and fall_m.
        map.put("study/evening_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/evening_m/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/6310881a5001834818432953302/i8uiuXnUziQA.m4a",
                "11eaf1b9e676742d676a4aa6fb81b3ec",
                11128L
        ));
        // Carries the same three values as study/evening/label/english.m4a, yet a new
        // DrawVoiceAsset is built, so the map holds two separate objects with equal arguments.
        // Changing that English clip means editing both puts.
        map.put("study/evening_m/label/english.m4a", new DrawVoiceAsset(
                "study/evening_m/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/00bfa6df5001834818431007795/oo6jlHdufOQA.m4a",
                "2b99dbce274376144b44f58e0bc0b815",
                15180L
        ));
        // ever sorts before every because, right after the shared ever, one key has '/' and the
        // other has 'y', and '/' is the lower character. To keep the ascending order, a new word
        // goes where this same character comparison places it.
        map.put("study/ever/label/chinese.m4a", new DrawVoiceAsset(
                "study/ever/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/bffd1d9f5001834818430582095/BDxfa8U9yB8A.m4a",
                "474e374a705b958ca44af5d437ce1ba5",
                11493L
        ));
        // Lookups need the whole key: with String equality, only study/ever/label/english.m4a
        // reaches this entry. A shortened path such as study/ever, or one without the .m4a ending,
        // matches nothing put here.
        map.put("study/ever/label/english.m4a", new DrawVoiceAsset(
                "study/ever/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/1615c33b5001834818431952404/BBNuymI9qRgA.m4a",
                "0970ed3bcdbe93c469a920f76b182220",
                12617L
        ));
        // Keys are compared as exact strings, so case matters: study/Every/label/chinese.m4a is a
        // different key and finds no entry put by this method.
        map.put("study/every/label/chinese.m4a", new DrawVoiceAsset(
                "study/every/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/bd71c4dc5001834818430452681/jmwQMMuzIB0A.m4a",
                "8023cfe1b086f49fb34b40eb05e22343",
                10999L
        ));
        // The every English entry carries 14101 as its long value, against 10999 for its Chinese
        // entry; nothing in this method relates the two values of a pair.
        map.put("study/every/label/english.m4a", new DrawVoiceAsset(
                "study/every/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/09b019d35001834817988668255/AgH4my6mKKMA.m4a",
                "dcd625241dd6706005d2036eabf36bcc",
                14101L
        ));
        // At 9987, this Chinese entry carries the smallest long value in the method; every other
        // entry here has 10558 or more.
        map.put("study/everyone/label/chinese.m4a", new DrawVoiceAsset(
                "study/everyone/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/0c673bda5001834818431503663/KORAkrdcSGsA.m4a",
                "12c4aab1cec3222a2c5aff876f1f9ce1",
                9987L
        ));
        // everyone and everything are separate words despite the shared prefix; put does no prefix
        // matching, so each word has its own pair of entries.
        map.put("study/everyone/label/english.m4a", new DrawVoiceAsset(
                "study/everyone/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/0c9d051d5001834818431532916/x2tR21wKmN4A.m4a",
                "e63d10dd5464b25288f3f73626fed95e",
                15631L
        ));
        map.put("study/everything/label/chinese.m4a", new DrawVoiceAsset(
                "study/everything/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/7cccc20a5001834818429074849/ctoxKJN9NbcA.m4a",
                "c4f53b999cddaffb63bb5eef930d7be7",
                15558L
        ));
        map.put("study/everything/label/english.m4a", new DrawVoiceAsset(
                "study/everything/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/bd29d9715001834818430413142/AhNtc4TUgTEA.m4a",
                "b2d41b6c081e07bdbc197b7a0a9ce4ee",
                16478L
        ));
        map.put("study/everywhere/label/chinese.m4a", new DrawVoiceAsset(
                "study/everywhere/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/c9691b445001834818488734070/EiM4u285eqQA.m4a",
                "a00a0d6ee67aab2eaa281e3ba613f62b",
                11787L
        ));
        map.put("study/everywhere/label/english.m4a", new DrawVoiceAsset(
                "study/everywhere/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/09ae854e5001834817988665622/kk2jbCAm8f0A.m4a",
                "e93dd849ab246f053c31db6f805c7cb2",
                16968L
        ));
        // The two entries of one word need not agree on the long value: here it is 23086 for
        // Chinese against 16766 for English.
        map.put("study/example/label/chinese.m4a", new DrawVoiceAsset(
                "study/example/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/c258266f5001834818488425489/XjC7LcDUddIA.m4a",
                "eb1447374648fef4f08915b702e99902",
                23086L
        ));
        map.put("study/example/label/english.m4a", new DrawVoiceAsset(
                "study/example/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/07e237f75001834818431325712/QqsY8Wwnu74A.m4a",
                "26a93602f79569dd375094c7f4aec717",
                16766L
        ));
        // Both excavator entries carry long values above 20000, 22946 and 20470, unlike the
        // example pair just above, where only the Chinese one does.
        map.put("study/excavator/label/chinese.m4a", new DrawVoiceAsset(
                "study/excavator/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/e0bff66c5001834816777516918/AkDFaa82KfwA.m4a",
                "0c289da8a3f142031ecb5c9d2b0123c7",
                22946L
        ));
        map.put("study/excavator/label/english.m4a", new DrawVoiceAsset(
                "study/excavator/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/e35d6c0d5001834816777656437/bg7ps5aHoCAA.m4a",
                "607a9d393239e84fba52f8f1c0d1437d",
                20470L
        ));
        // excellent and excellent_work share a prefix but no values: all four of their addresses,
        // hex strings and long values differ.
        map.put("study/excellent/label/chinese.m4a", new DrawVoiceAsset(
                "study/excellent/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/bffd21605001834818430582159/A7eEce8gHEYA.m4a",
                "22a69f3d723767fcafe5feb775bb67c8",
                11607L
        ));
        map.put("study/excellent/label/english.m4a", new DrawVoiceAsset(
                "study/excellent/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/838676415001834818429339080/l6bldIvZ4u4A.m4a",
                "c9d6f0c2827ac54660721c617aa122ab",
                16130L
        ));
        // Underscores inside a word segment are kept as they are. excellent/ sorts before
        // excellent_work/ because '/' is lower than '_'.
        map.put("study/excellent_work/label/chinese.m4a", new DrawVoiceAsset(
                "study/excellent_work/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/60957cb85001834818432830018/fnEPnat80ikA.m4a",
                "8272e219b1721092ea2b9116f32de32f",
                11601L
        ));
        map.put("study/excellent_work/label/english.m4a", new DrawVoiceAsset(
                "study/excellent_work/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/0952e5635001834817988613330/73UAWrxe0DwA.m4a",
                "14fce301a3bbd791619288cc90767d2b",
                19833L
        ));
        // The excited Chinese clip, long value 13511, is not reused by excited_m, which has a
        // Chinese clip of its own.
        map.put("study/excited/label/chinese.m4a", new DrawVoiceAsset(
                "study/excited/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/15e08e995001834818431924331/b4KfEsKoFNQA.m4a",
                "d1cc5d0e46dab922233c12e746c14d75",
                13511L
        ));
        // Shares its address, hex string and long value 18568 with the excited_m English put, even
        // though excited and excited_m have different Chinese clips.
        map.put("study/excited/label/english.m4a", new DrawVoiceAsset(
                "study/excited/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/a8b172bd5001834818433604851/CjVml6xt3VQA.m4a",
                "ac6bf7a4c832afd938cf02ed158301e5",
                18568L
        ));
        // excited_m's own Chinese clip, with long value 10925 against 13511 for plain excited.
        map.put("study/excited_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/excited_m/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/a92eebbb5001834818433672232/0PMBCnkIOMwA.m4a",
                "a794a1a07f410c31004912141e103a99",
                10925L
        ));
        // Equal to the excited English entry in all three values; two objects are still built, one
        // per key.
        map.put("study/excited_m/label/english.m4a", new DrawVoiceAsset(
                "study/excited_m/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/a8b172bd5001834818433604851/CjVml6xt3VQA.m4a",
                "ac6bf7a4c832afd938cf02ed158301e5",
                18568L
        ));
        // exciting sorts after excited_m because, after the shared excit, the next characters
        // compare 'e' against 'i'.
        map.put("study/exciting/label/chinese.m4a", new DrawVoiceAsset(
                "study/exciting/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/082979c05001834818431363593/qdsoJpubhuIA.m4a",
                "b9e660965b5be54624c927f45f3b4ee4",
                15838L
        ));
        map.put("study/exciting/label/english.m4a", new DrawVoiceAsset(
                "study/exciting/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/b90ea7b85001834818430290191/H5KhhOMN8jIA.m4a",
                "a6744c7bfca46460adca858d8c28adcc",
                18028L
        ));
        // At 23619, the excuse_me Chinese entry carries the largest long value in the method.
        map.put("study/excuse_me/label/chinese.m4a", new DrawVoiceAsset(
                "study/excuse_me/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/54c79f195001834818432310773/w9oxiphonHsA.m4a",
                "d4a358d9c053b5919ee49b36c4bb6728",
                23619L
        ));
        map.put("study/excuse_me/label/english.m4a", new DrawVoiceAsset(
                "study/excuse_me/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/c9583ccd5001834818488726816/vXsAsvnAe30A.m4a",
                "40e71c7cefbecf8005f9e6fd19c8797b",
                17382L
        ));
        // The exercise Chinese entry, at 23004, is separate from the exercise_m Chinese entry, at
        // 10681; only the English side is shared between the two words.
        map.put("study/exercise/label/chinese.m4a", new DrawVoiceAsset(
                "study/exercise/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/8cfaef285001834818429751278/VsGBaffvRCsA.m4a",
                "8b25190824f789b9f13f360000729187",
                23004L
        ));
        // The exercise English values are reused by the exercise_m English put below. Changing the
        // address here alone would leave the other key on the old clip.
        map.put("study/exercise/label/english.m4a", new DrawVoiceAsset(
                "study/exercise/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/0a37dc785001834818431426351/HQZFA00FxXkA.m4a",
                "713ae922548105d6dd092514c9cead5d",
                19790L
        ));
        map.put("study/exercise_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/exercise_m/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/1606e89d5001834818431948131/maEk1Wui0SMA.m4a",
                "50b3569a214f501af81eefc224b5fb3c",
                10681L
        ));
        // Same three values as study/exercise/label/english.m4a, kept in step only by hand.
        map.put("study/exercise_m/label/english.m4a", new DrawVoiceAsset(
                "study/exercise_m/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/0a37dc785001834818431426351/HQZFA00FxXkA.m4a",
                "713ae922548105d6dd092514c9cead5d",
                19790L
        ));
        map.put("study/exhibition/label/chinese.m4a", new DrawVoiceAsset(
                "study/exhibition/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/0c8d1ea15001834818431526953/h4JVfM5As5QA.m4a",
                "06ce9f204023d4054cebb37443edb8b2",
                23293L
        ));
        map.put("study/exhibition/label/english.m4a", new DrawVoiceAsset(
                "study/exhibition/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/0a398ee75001834818431429696/ep9A66D92ecA.m4a",
                "555ba586675ca3497772c5123475b177",
                19937L
        ));
        map.put("study/exit/label/chinese.m4a", new DrawVoiceAsset(
                "study/exit/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/0952ff105001834817988613946/o6eah2M4O4wA.m4a",
                "381c8f514e957e4c79be308b02c77876",
                11200L
        ));
        map.put("study/exit/label/english.m4a", new DrawVoiceAsset(
                "study/exit/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/15d0a7625001834818431918319/cA0JfwGe3gYA.m4a",
                "5cac4ad66446809de38d8e67eec6a053",
                16111L
        ));
        // expand and expand_m have different Chinese clips, with long values 10740 and 11188,
        // while their two English puts are identical.
        map.put("study/expand/label/chinese.m4a", new DrawVoiceAsset(
                "study/expand/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/c958306a5001834818488726543/cSZBESrGzUwA.m4a",
                "a8c43d7aa1efb49e04dd94bc96a41a37",
                10740L
        ));
        map.put("study/expand/label/english.m4a", new DrawVoiceAsset(
                "study/expand/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/f139b7225001834818434438049/vN51XGEshIAA.m4a",
                "4e8ac493a6e3a440e708318c6f09f2f1",
                18126L
        ));
        map.put("study/expand_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/expand_m/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/52ac12c85001834818432246978/clr8NPHgKLgA.m4a",
                "c4ad136f84cc83dd8893a606fa7fc7b4",
                11188L
        ));
        // Repeats the expand English address, hex string and long value 18126 exactly, as a
        // separate object.
        map.put("study/expand_m/label/english.m4a", new DrawVoiceAsset(
                "study/expand_m/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/f139b7225001834818434438049/vN51XGEshIAA.m4a",
                "4e8ac493a6e3a440e708318c6f09f2f1",
                18126L
        ));
        map.put("study/expensive/label/chinese.m4a", new DrawVoiceAsset(
                "study/expensive/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/a22cbfac5001834818022802300/zxilC1TGFn0A.m4a",
                "8c0c1b9858d96d90beaa05ca79e6a678",
                12952L
        ));
        map.put("study/expensive/label/english.m4a", new DrawVoiceAsset(
                "study/expensive/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/0c66998e5001834818431502112/Xn1jYiJBoecA.m4a",
                "c0a4e29c01e2285bacca9166fd813237",
                18925L
        ));
        map.put("study/explain/label/chinese.m4a", new DrawVoiceAsset(
                "study/explain/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/a22e59bd5001834818433370284/Z0dcnt5rLhUA.m4a",
                "b42e8de0b1e9080bc21e7e768bd44d55",
                11349L
        ));
        map.put("study/explain/label/english.m4a", new DrawVoiceAsset(
                "study/explain/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/c957b4c95001834818488725921/9xta28jHsrQA.m4a",
                "0cbbf66deea6658e8fa6ea5061bfac55",
                17250L
        ));
        map.put("study/explore/label/chinese.m4a", new DrawVoiceAsset(
                "study/explore/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/578951b75001834818432470530/ahwAgGt6bg0A.m4a",
                "7a95abcd2dd83b764a6946e0799ad97b",
                12090L
        ));
        map.put("study/explore/label/english.m4a", new DrawVoiceAsset(
                "study/explore/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/b901021f5001834818430288506/G9Ck2b196WYA.m4a",
                "76f1307b537fb07cbf5a0c90e92f02a4",
                16913L
        ));
        // Words may hold several underscores. expose_to_the_sun sorts before exposed because,
        // right after expose, '_' is lower than 'd'.
        map.put("study/expose_to_the_sun/label/chinese.m4a", new DrawVoiceAsset(
                "study/expose_to_the_sun/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/c1fbaea35001834818430639357/dPOAnx5FbEIA.m4a",
                "5a9f1f87fa592af91c3078333c27e498",
                11438L
        ));
        map.put("study/expose_to_the_sun/label/english.m4a", new DrawVoiceAsset(
                "study/expose_to_the_sun/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/bffdb1db5001834818430583243/V9wD78NaLeIA.m4a",
                "224794cb27c6ae52b4924391cb0f8beb",
                23351L
        ));
        map.put("study/exposed/label/chinese.m4a", new DrawVoiceAsset(
                "study/exposed/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/54b942d05001834818432307101/a5k8VxeG9nAA.m4a",
                "74b15309e6e568141d58e4b3ac543c83",
                10653L
        ));
        map.put("study/exposed/label/english.m4a", new DrawVoiceAsset(
                "study/exposed/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/c95838ea5001834818488726741/t0QAcEAkSKgA.m4a",
                "d44fd2492f4ba33ea5dced111a035451",
                19630L
        ));
        map.put("study/express/label/chinese.m4a", new DrawVoiceAsset(
                "study/express/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/a8b177485001834818433604979/hnDsctIvij0A.m4a",
                "2c257168a4dbd3481166a1c7588bee30",
                23397L
        ));
        map.put("study/express/label/english.m4a", new DrawVoiceAsset(
                "study/express/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/a22e775f5001834818433370970/anmKqlNwoPsA.m4a",
                "fc2dd050e27f48ad94782469cbd4220b",
                18073L
        ));
        map.put("study/extend/label/chinese.m4a", new DrawVoiceAsset(
                "study/extend/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/013ed9795001834818431078610/54Ggmm6vygEA.m4a",
                "e4c7e322219046b35fc8f84891f7e340",
                11500L
        ));
        map.put("study/extend/label/english.m4a", new DrawVoiceAsset(
                "study/extend/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/07e23d255001834818431325888/Mqxd54BxaaoA.m4a",
                "67a8809f9599d4207a3b609b31462a5b",
                17265L
        ));
        // extinct precedes extinguish because, after the shared extin, 'c' is lower than 'g'.
        map.put("study/extinct/label/chinese.m4a", new DrawVoiceAsset(
                "study/extinct/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/bffdb59c5001834818430583307/RmQ7qJ7e4ZoA.m4a",
                "1a00e1703db474cd177202b70a6f0875",
                12668L
        ));
        map.put("study/extinct/label/english.m4a", new DrawVoiceAsset(
                "study/extinct/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/bd637aa65001834818430449496/xwJLl6ILu8sA.m4a",
                "451846858579869b1d075c5ae38b6ef1",
                17348L
        ));
        map.put("study/extinguish/label/chinese.m4a", new DrawVoiceAsset(
                "study/extinguish/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/15d0ab9f5001834818431918415/ALgYA2Jla9gA.m4a",
                "2b24691eb2c854b39ee1638cb06d12dd",
                10977L
        ));
        map.put("study/extinguish/label/english.m4a", new DrawVoiceAsset(
                "study/extinguish/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/a22edcb95001834818433371018/x73574I8GN4A.m4a",
                "cdf411990ad41ebd6efc4703aea7fd8c",
                20028L
        ));
        // eye/, eye_socket/ and eyebrow/ sort in that order because '/' is lower than '_', which
        // is lower than 'b'.
        map.put("study/eye/label/chinese.m4a", new DrawVoiceAsset(
                "study/eye/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/b425519e5001834816043338466/ECuFArqNPhIA.m4a",
                "5ef27888b148491ef2765abe3bbeeb42",
                22550L
        ));
        map.put("study/eye/label/english.m4a", new DrawVoiceAsset(
                "study/eye/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/58d7c9df5001834815884612109/rGQA1BcXiDAA.m4a",
                "d5478f4118a0e81e516e0f715f9f6186",
                13039L
        ));
        map.put("study/eye_socket/label/chinese.m4a", new DrawVoiceAsset(
                "study/eye_socket/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/ea829fa25001834818434178075/bRQAuWPReIEA.m4a",
                "d4e3615ffee0b067f1403fc4f8c118c6",
                11476L
        ));
        map.put("study/eye_socket/label/english.m4a", new DrawVoiceAsset(
                "study/eye_socket/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/e81a63615001834818434066762/jgLzfnpHbRMA.m4a",
                "c8d28cc76646af7f1f14e3594bd9706d",
                17638L
        ));
        map.put("study/eyebrow/label/chinese.m4a", new DrawVoiceAsset(
                "study/eyebrow/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/c9581f255001834818488726124/i2Phup9fSs4A.m4a",
                "85b3fe071d7cf28a6e4a967a444c0a58",
                22637L
        ));
        map.put("study/eyebrow/label/english.m4a", new DrawVoiceAsset(
                "study/eyebrow/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/a92efc635001834818433672609/AEe6tHidaukA.m4a",
                "1a9be837b1ccc13d037023b510e8badf",
                15923L
        ));
        // eyelid precedes eyeliner because, after the shared eyeli, 'd' is lower than 'n'.
        map.put("study/eyelid/label/chinese.m4a", new DrawVoiceAsset(
                "study/eyelid/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/a22cc4b55001834818022802462/vWGa82Zn7dMA.m4a",
                "34454562b672312e64d9cedf458e58b9",
                11988L
        ));
        map.put("study/eyelid/label/english.m4a", new DrawVoiceAsset(
                "study/eyelid/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/63002e6a5001834818432946919/6UDfBqprlKsA.m4a",
                "f31aea94970476f58fb4d3120ac83d36",
                14212L
        ));
        map.put("study/eyeliner/label/chinese.m4a", new DrawVoiceAsset(
                "study/eyeliner/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/039140175001834818431173522/XusTX5fvlrkA.m4a",
                "c9a1ced807f0c571d06c0568a13efeb8",
                13432L
        ));
        map.put("study/eyeliner/label/english.m4a", new DrawVoiceAsset(
                "study/eyeliner/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/0a472a595001834818431431059/6z4AUv3Vwc4A.m4a",
                "8b056b3829969182b90c04dcfacf26dd",
                16910L
        ));
        // eyes comes after eyeliner since 's' sorts after 'l'; within each word the chinese and
        // english pair keeps its usual order.
        map.put("study/eyes/label/chinese.m4a", new DrawVoiceAsset(
                "study/eyes/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/8cecbdee5001834818429748647/gax4rGjM79gA.m4a",
                "f8dbac7b8f0aedb796ac09d2388ed9d9",
                10558L
        ));
        map.put("study/eyes/label/english.m4a", new DrawVoiceAsset(
                "study/eyes/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/a92ef4835001834818433672456/Xc9S1DJamBwA.m4a",
                "3ee684f43c7763dc568e4da6fa8ba5f4",
                14893L
        ));
        // The f_b Chinese values are reused unchanged by the f_s Chinese put, while the two words'
        // English puts differ.
        map.put("study/f_b/label/chinese.m4a", new DrawVoiceAsset(
                "study/f_b/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a",
                "fce19e486f158932440a1be704f8f6d2",
                22688L
        ));
        map.put("study/f_b/label/english.m4a", new DrawVoiceAsset(
                "study/f_b/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/ef21d92f5001834817251180130/IlqsQ3YSzwIA.m4a",
                "2d328bcff04eeea203c79dde00de12ff",
                11470L
        ));
        // Equal in all three values to study/f_b/label/chinese.m4a; only the English side of f_s
        // has a clip of its own.
        map.put("study/f_s/label/chinese.m4a", new DrawVoiceAsset(
                "study/f_s/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a",
                "fce19e486f158932440a1be704f8f6d2",
                22688L
        ));
        map.put("study/f_s/label/english.m4a", new DrawVoiceAsset(
                "study/f_s/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/673614c65001834816415874673/Er004IYhCVYA.m4a",
                "b0e47e49db187fca14872aada5499125",
                12082L
        ));
        // f_b and f_s sort before fable because '_' is lower than 'a'.
        map.put("study/fable/label/chinese.m4a", new DrawVoiceAsset(
                "study/fable/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/0953f5e55001834817988615150/4w1akvOPKnsA.m4a",
                "9fd5f935956084ef50082aa15cc1b21b",
                22630L
        ));
        map.put("study/fable/label/english.m4a", new DrawVoiceAsset(
                "study/fable/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/8cfcb1ef5001834818429754966/r215PuAaXiwA.m4a",
                "6061889f1f8c544c8406f1fafad94870",
                14672L
        ));
        map.put("study/face/label/chinese.m4a", new DrawVoiceAsset(
                "study/face/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/56ba21645001834815884544812/dgEqnZbuckEA.m4a",
                "249197f8207fef6cd5cad30832c87954",
                22343L
        ));
        // face/ precedes face_wash/ because '/' is lower than '_'. face_wash precedes factory
        // because their fourth characters compare 'e' against 't'.
        map.put("study/face/label/english.m4a", new DrawVoiceAsset(
                "study/face/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/23e6cc035001834816058476534/JHcSVQ9ouLEA.m4a",
                "50d555def704da4aed7f9c302e3d01a3",
                13753L
        ));
        map.put("study/face_wash/label/chinese.m4a", new DrawVoiceAsset(
                "study/face_wash/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/8ac9f3055001834818429671157/6fCAxvPcf90A.m4a",
                "593b49bc34f06179bee346fa99a8604c",
                13581L
        ));
        map.put("study/face_wash/label/english.m4a", new DrawVoiceAsset(
                "study/face_wash/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/a92ef4e85001834818433672488/I48lJAf0jbMA.m4a",
                "5a7b8cd3409b362ac0ebcf3682c98969",
                16894L
        ));
        map.put("study/factory/label/chinese.m4a", new DrawVoiceAsset(
                "study/factory/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/0ab7a92a5001834818431498549/CkIJCejwLaoA.m4a",
                "293c098a158285bfa665896606546e5c",
                11579L
        ));
        map.put("study/factory/label/english.m4a", new DrawVoiceAsset(
                "study/factory/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/a22127bd5001834818433369051/ArouqT2aaqYA.m4a",
                "2c78d79924204319e46d7df64cbac673",
                16078L
        ));
        map.put("study/fail/label/chinese.m4a", new DrawVoiceAsset(
                "study/fail/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/52f110b95001834818432280353/KJkIa0qat6QA.m4a",
                "d6f69390bda5e94f7dffc401fe58b938",
                11564L
        ));
        map.put("study/fail/label/english.m4a", new DrawVoiceAsset(
                "study/fail/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/09af116b5001834817988666600/Oblfy9pl6nEA.m4a",
                "cc817ab4aec5f14d5d395bf058eea25a",
                12921L
        ));
        // fail precedes fair because 'l' is lower than 'r', and fair/ precedes fairy/ because '/'
        // is lower than 'y'.
        map.put("study/fair/label/chinese.m4a", new DrawVoiceAsset(
                "study/fair/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/a43ba3565001834818433431018/amtXQ72r0EIA.m4a",
                "673c01f88c375d1a3ce6bc342d38294e",
                11731L
        ));
        map.put("study/fair/label/english.m4a", new DrawVoiceAsset(
                "study/fair/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/0c9cf0e15001834818431532497/iI9Z0IK8phwA.m4a",
                "ebff4ca18dd6fd7ab2b5c2f79c4bfbcd",
                11513L
        ));
        map.put("study/fairy/label/chinese.m4a", new DrawVoiceAsset(
                "study/fairy/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/0c9cf4165001834818431532513/FWBQszBsqpUA.m4a",
                "7022126607e00ff9ce1f6f2eb6d50a9f",
                11621L
        ));
        map.put("study/fairy/label/english.m4a", new DrawVoiceAsset(
                "study/fairy/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/6097cc255001834818432834729/xTqxtRa7mFgA.m4a",
                "5e578b1bf41df6aae5443a2743751632",
                13207L
        ));
        // The fall Chinese clip is its own, but the fall English values below are reused by the
        // fall_m English put that ends the method.
        map.put("study/fall/label/chinese.m4a", new DrawVoiceAsset(
                "study/fall/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/52f345fc5001834818432284415/fGEdBABNEFEA.m4a",
                "7587efc8ace60ccec8e2ee357282c389",
                10951L
        ));
        map.put("study/fall/label/english.m4a", new DrawVoiceAsset(
                "study/fall/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/6097cca15001834818432834761/ixa0sKUp4oAA.m4a",
                "dda135ef5935e6f61555f37f409621a2",
                13214L
        ));
        // The fall_down English values appear under three keys: fall_down, fall_down_m and
        // fall_down_mm, each with its own DrawVoiceAsset object.
        map.put("study/fall_down/label/chinese.m4a", new DrawVoiceAsset(
                "study/fall_down/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/07e2a7765001834818431326080/q3S0BlzXbA4A.m4a",
                "feec9b7261bf5bb2a7fc6fe98ceff35e",
                11166L
        ));
        map.put("study/fall_down/label/english.m4a", new DrawVoiceAsset(
                "study/fall_down/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/54c7a73e5001834818432310949/iihrFyoT5aQA.m4a",
                "8e9280f8713d25e034e5ceb2ac2a5879",
                17800L
        ));
        // fall_down_m has its own Chinese clip, long value 11942; only its English side repeats
        // fall_down.
        map.put("study/fall_down_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/fall_down_m/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/1615d0405001834818431952724/RZeDH9WoJZIA.m4a",
                "5e7ac5c3b5b87012b311bdd0a0ccc63e",
                11942L
        ));
        map.put("study/fall_down_m/label/english.m4a", new DrawVoiceAsset(
                "study/fall_down_m/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/54c7a73e5001834818432310949/iihrFyoT5aQA.m4a",
                "8e9280f8713d25e034e5ceb2ac2a5879",
                17800L
        ));
        // fall_down_mm likewise has its own Chinese clip, long value 11038, and takes the shared
        // fall_down English values in the next put.
        map.put("study/fall_down_mm/label/chinese.m4a", new DrawVoiceAsset(
                "study/fall_down_mm/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/a230a4e85001834818433374894/1ACASpNtCDoA.m4a",
                "3f4f703e89da82b5684a58f9fdf726b4",
                11038L
        ));
        // Third copy of the fall_down English values; changing that clip means editing all three
        // puts.
        map.put("study/fall_down_mm/label/english.m4a", new DrawVoiceAsset(
                "study/fall_down_mm/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/54c7a73e5001834818432310949/iihrFyoT5aQA.m4a",
                "8e9280f8713d25e034e5ceb2ac2a5879",
                17800L
        ));
        // fall_m sorts after fall_down_mm because, after the shared fall_, 'm' is higher than 'd'.
        // Like the other _m words, it has its own Chinese clip.
        map.put("study/fall_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/fall_m/label/chinese.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/e81a68035001834818434066890/kDEkRvUelCYA.m4a",
                "4c15ab9b16cb1d5dfcb177ed248ff93a",
                11139L
        ));
        // The last put reuses the fall English values, long value 13214. After it the map holds
        // all 100 keys of this method, while any other keys it held before are left as they were.
        map.put("study/fall_m/label/english.m4a", new DrawVoiceAsset(
                "study/fall_m/label/english.m4a",
                "https://voice-cdn.example/6d06e887vodcqYOUR_APP_ID/6097cca15001834818432834761/ixa0sKUp4oAA.m4a",
                "dda135ef5935e6f61555f37f409621a2",
                13214L
        ));
    }
}
