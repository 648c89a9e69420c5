/*
 * Fills a map supplied by the caller with a fixed table of DrawVoiceAsset values, keyed by strings
 * of the form study/<word>/label/chinese.m4a or study/<word>/label/english.m4a. Each value is
 * built from four arguments: the key string again, an https address ending in .m4a, a hex string
 * and a long literal. The class keeps no state of its own, and everything it produces goes into
 * the map passed to registerVoices. Words suffixed _m, _mm or _mmm each get their own chinese
 * asset, but their english entry repeats the base word's english arguments exactly.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final and its only constructor is private, so it can't be subclassed or
 * instantiated from outside. It has no access modifier, which limits callers of registerVoices to
 * the com.renriren.draw.voice package.
 */
final class StudyVoiceRegistry2 {

    /**
     * Nothing in the class creates an instance, because the only other member is static. The body
     * is empty because there is no field to set.
     */
    private StudyVoiceRegistry2() {
    }

    /**
     * Makes exactly 100 Map.put calls, two for each of 50 words, with every key distinct. If the
     * map already holds one of these keys, put replaces the old value, and the previous value it
     * returns is ignored. A null map throws NullPointerException at the first put. A map that
     * rejects put, such as one from Map.of, throws UnsupportedOperationException before anything
     * is stored. Nothing is rolled back, so if put throws partway through, the entries stored
     * before it remain in the map.
     */
    static void registerVoices(Map<String, DrawVoiceAsset> voices) {
        // Every entry passes its key string a second time as the first constructor argument.
        // Renaming an entry therefore means editing both copies; otherwise the map key and the
        // asset's first argument will disagree, and no check here compares them.
        voices.put("study/refrigerated_truck/label/chinese.m4a", new DrawVoiceAsset(
                "study/refrigerated_truck/label/chinese.m4a",
                "https://voice-cdn.example/voice/dc4b5a2e5001834816777345749/onUB7RVUwAQA.m4a",
                "58bf8e237ca334e46a3754fb8baa101a",
                22890L
        ));
        // The chinese entry always comes before the english one for each word. The
        // refrigerated_truck pair has the largest long in each language: 22890L among chinese
        // entries and 25463L among english ones.
        voices.put("study/refrigerated_truck/label/english.m4a", new DrawVoiceAsset(
                "study/refrigerated_truck/label/english.m4a",
                "https://voice-cdn.example/voice/93c2d5ff5001834816776511056/1IatyJav21kA.m4a",
                "3108ad7f4535a6c84d3fb7ad7eb321c7",
                25463L
        ));
        // Words appear in ascending string order of their keys, so refuse follows
        // refrigerated_truck because 'u' sorts after 'r'. No code here depends on that order; it
        // only makes a missing or duplicated pair easier to spot.
        voices.put("study/refuse/label/chinese.m4a", new DrawVoiceAsset(
                "study/refuse/label/chinese.m4a",
                "https://voice-cdn.example/voice/0a46b3b85001834818431430590/KuiRr275JrsA.m4a",
                "c76a83c89b62ba7a27f96330614f6d13",
                11111L
        ));
        // This method never checks that an address, hex string or long is well formed. A typo in
        // any of the three is stored exactly as written.
        voices.put("study/refuse/label/english.m4a", new DrawVoiceAsset(
                "study/refuse/label/english.m4a",
                "https://voice-cdn.example/voice/09af89745001834817988667176/soiLxlQQXRYA.m4a",
                "cfdf32e62866d3ef05c50a38735d8bd1",
                15620L
        ));
        // refute's chinese and english entries use different addresses, hex strings and longs.
        // Words without a variant share nothing across languages.
        voices.put("study/refute/label/chinese.m4a", new DrawVoiceAsset(
                "study/refute/label/chinese.m4a",
                "https://voice-cdn.example/voice/a22cc8d55001834818022802552/jvRX9afopV8A.m4a",
                "d79653aae75e0556bd5f4d030ce102fd",
                11007L
        ));
        voices.put("study/refute/label/english.m4a", new DrawVoiceAsset(
                "study/refute/label/english.m4a",
                "https://voice-cdn.example/voice/09b0af155001834817988669481/idVmAL0D2R0A.m4a",
                "495544167ff95f6f00eb8a8217f121ac",
                14840L
        ));
        // regret is the first base word that has a variant. regret_m gets its own chinese asset
        // but reuses regret's english arguments.
        voices.put("study/regret/label/chinese.m4a", new DrawVoiceAsset(
                "study/regret/label/chinese.m4a",
                "https://voice-cdn.example/voice/0cd7eb825001834818489303309/6j1Z4sb5P0MA.m4a",
                "6d2a77dfea50870e1189a982237411ab",
                11096L
        ));
        // These english arguments, ending in 13824L, are repeated word for word under
        // study/regret_m/label/english.m4a. If you change one entry without the other, the two
        // keys will resolve to different assets.
        voices.put("study/regret/label/english.m4a", new DrawVoiceAsset(
                "study/regret/label/english.m4a",
                "https://voice-cdn.example/voice/54b9483b5001834818432307292/d7Qfax7y0CEA.m4a",
                "8f080e405b7262a2604648286a5562e4",
                13824L
        ));
        // 10358L is the smallest long in the whole table. Unlike the english entry below it, this
        // chinese entry has its own address and hex string.
        voices.put("study/regret_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/regret_m/label/chinese.m4a",
                "https://voice-cdn.example/voice/0ab798655001834818431498166/IR2hrRA2BHcA.m4a",
                "6812d0430bbe4772553b75adcfaa666b",
                10358L
        ));
        // This entry copies regret's english arguments, but the new expression builds a separate
        // DrawVoiceAsset object. The two map values hold equal arguments, yet an identity
        // comparison (==) between them is false.
        voices.put("study/regret_m/label/english.m4a", new DrawVoiceAsset(
                "study/regret_m/label/english.m4a",
                "https://voice-cdn.example/voice/54b9483b5001834818432307292/d7Qfax7y0CEA.m4a",
                "8f080e405b7262a2604648286a5562e4",
                13824L
        ));
        // regular_script follows regret_m because 'u' sorts after 'r' at the fourth letter. It
        // shares none of its arguments with the regret entries.
        voices.put("study/regular_script/label/chinese.m4a", new DrawVoiceAsset(
                "study/regular_script/label/chinese.m4a",
                "https://voice-cdn.example/voice/a8afafba5001834818433601149/IIPMbChgFM8A.m4a",
                "1d5a9774b1700e64cf9812970cfa4647",
                11978L
        ));
        voices.put("study/regular_script/label/english.m4a", new DrawVoiceAsset(
                "study/regular_script/label/english.m4a",
                "https://voice-cdn.example/voice/0ab71d255001834818431497572/WjEPI1UhMwsA.m4a",
                "af914b90b82307b6ad0ca789061e72ce",
                21481L
        ));
        voices.put("study/reject/label/chinese.m4a", new DrawVoiceAsset(
                "study/reject/label/chinese.m4a",
                "https://voice-cdn.example/voice/e82bddb65001834818434075301/cqDwzjawhAgA.m4a",
                "c6eff8bda38bd33eb651ab8eb14e2e91",
                11803L
        ));
        voices.put("study/reject/label/english.m4a", new DrawVoiceAsset(
                "study/reject/label/english.m4a",
                "https://voice-cdn.example/voice/09b033135001834817988668831/F2hjiWmXrJ0A.m4a",
                "043ff6d1aef568d00def2cd754c04e3c",
                15506L
        ));
        // relationship sorts before relative because "relatio" compares below "relativ" ('o'
        // before 'v').
        voices.put("study/relationship/label/chinese.m4a", new DrawVoiceAsset(
                "study/relationship/label/chinese.m4a",
                "https://voice-cdn.example/voice/0390301e5001834818431171747/g7PAHCqE1wQA.m4a",
                "277852285bf7b7b850d63d22408a07f8",
                11218L
        ));
        voices.put("study/relationship/label/english.m4a", new DrawVoiceAsset(
                "study/relationship/label/english.m4a",
                "https://voice-cdn.example/voice/f369a3675001834818434516399/7xSF4JuGQTsA.m4a",
                "0623c143ddb6c1bf6daff9f73744756e",
                19308L
        ));
        voices.put("study/relative/label/chinese.m4a", new DrawVoiceAsset(
                "study/relative/label/chinese.m4a",
                "https://voice-cdn.example/voice/a25550815001834818433395434/q97YnCx2xGQA.m4a",
                "e25c85a6b3b97663203ddd88728d3a8f",
                11479L
        ));
        voices.put("study/relative/label/english.m4a", new DrawVoiceAsset(
                "study/relative/label/english.m4a",
                "https://voice-cdn.example/voice/18f10cfa5001834818489868497/EYudQ9cM1dgA.m4a",
                "c70b8232290a46d9538c45c3e7afbcbf",
                16326L
        ));
        // Here the chinese long (22591L) is larger than the english one (16440L). The only other
        // word where this happens is return, with 22880L against 15213L.
        voices.put("study/relaxed/label/chinese.m4a", new DrawVoiceAsset(
                "study/relaxed/label/chinese.m4a",
                "https://voice-cdn.example/voice/f148893a5001834818434442118/fAYE5aJSDRkA.m4a",
                "d064f2dc57fdf2c69ad453b95d447d78",
                22591L
        ));
        voices.put("study/relaxed/label/english.m4a", new DrawVoiceAsset(
                "study/relaxed/label/english.m4a",
                "https://voice-cdn.example/voice/a700cf885001834818433597914/E39o194uAqEA.m4a",
                "0e0af62df77d89b578c85f6dc3acf06a",
                16440L
        ));
        // study/relaxed/ sorts before study/relaxed_and_happy/ because '/' precedes '_' in ASCII,
        // which is why this pair comes after relaxed.
        voices.put("study/relaxed_and_happy/label/chinese.m4a", new DrawVoiceAsset(
                "study/relaxed_and_happy/label/chinese.m4a",
                "https://voice-cdn.example/voice/09537af15001834817988614586/jWBGxSliF1kA.m4a",
                "37d34e6ff08d16b6c9d9bafa5712a617",
                22671L
        ));
        voices.put("study/relaxed_and_happy/label/english.m4a", new DrawVoiceAsset(
                "study/relaxed_and_happy/label/english.m4a",
                "https://voice-cdn.example/voice/18f080755001834818489867484/ggPbaAGjIJQA.m4a",
                "65fa922ab7b706871a0bd886b18182af",
                23661L
        ));
        voices.put("study/reluctantly/label/chinese.m4a", new DrawVoiceAsset(
                "study/reluctantly/label/chinese.m4a",
                "https://voice-cdn.example/voice/577a6e1d5001834818432466027/6w0q255Mr3IA.m4a",
                "5bebf40244a235fe8637e5f9955140fd",
                11542L
        ));
        voices.put("study/reluctantly/label/english.m4a", new DrawVoiceAsset(
                "study/reluctantly/label/english.m4a",
                "https://voice-cdn.example/voice/0ab69ca75001834818431496809/5UPbb9VTuZcA.m4a",
                "c2c6070a0899cfdfc8899c926f10036a",
                18524L
        ));
        // rely_on has the most variants in the table: rely_on_m, rely_on_mm and rely_on_mmm. All
        // four english keys carry the same arguments, ending in 17455L.
        voices.put("study/rely_on/label/chinese.m4a", new DrawVoiceAsset(
                "study/rely_on/label/chinese.m4a",
                "https://voice-cdn.example/voice/3beed8615001834818435344933/ko0nJu4a9pQA.m4a",
                "39342cddb26f661121c699127f16c448",
                10892L
        ));
        voices.put("study/rely_on/label/english.m4a", new DrawVoiceAsset(
                "study/rely_on/label/english.m4a",
                "https://voice-cdn.example/voice/a6ffaf085001834818433595772/XoZMebUSQ6IA.m4a",
                "f33ec2862aa2798ee04ae67890b9b173",
                17455L
        ));
        // Each rely_on variant has a separate chinese asset: 11655L here, 10516L for rely_on_mm
        // and 11852L for rely_on_mmm, compared with 10892L for rely_on itself.
        voices.put("study/rely_on_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/rely_on_m/label/chinese.m4a",
                "https://voice-cdn.example/voice/0953fe8f5001834817988615367/aa5pn1vWKDcA.m4a",
                "fb9447c61b662a5483aa62e608e2c6e9",
                11655L
        ));
        // This is the first of three verbatim copies of rely_on's english arguments. Changing that
        // asset means editing all four rely_on english entries together.
        voices.put("study/rely_on_m/label/english.m4a", new DrawVoiceAsset(
                "study/rely_on_m/label/english.m4a",
                "https://voice-cdn.example/voice/a6ffaf085001834818433595772/XoZMebUSQ6IA.m4a",
                "f33ec2862aa2798ee04ae67890b9b173",
                17455L
        ));
        voices.put("study/rely_on_mm/label/chinese.m4a", new DrawVoiceAsset(
                "study/rely_on_mm/label/chinese.m4a",
                "https://voice-cdn.example/voice/f8493de25001834818434744913/NXqLQTuVDiYA.m4a",
                "fb4ddd0ef79580ea0bc45f9b0c284559",
                10516L
        ));
        // This is the second copy of rely_on's english arguments, identical to the entry above
        // apart from the key.
        voices.put("study/rely_on_mm/label/english.m4a", new DrawVoiceAsset(
                "study/rely_on_mm/label/english.m4a",
                "https://voice-cdn.example/voice/a6ffaf085001834818433595772/XoZMebUSQ6IA.m4a",
                "f33ec2862aa2798ee04ae67890b9b173",
                17455L
        ));
        voices.put("study/rely_on_mmm/label/chinese.m4a", new DrawVoiceAsset(
                "study/rely_on_mmm/label/chinese.m4a",
                "https://voice-cdn.example/voice/a43c55ff5001834818433432917/uTtAhB9kclIA.m4a",
                "77001ff5fabc9f967bb4072d0facd517",
                11852L
        ));
        // This is the last copy of rely_on's english arguments. The next word, remain, has no
        // variant, so its two entries stand alone.
        voices.put("study/rely_on_mmm/label/english.m4a", new DrawVoiceAsset(
                "study/rely_on_mmm/label/english.m4a",
                "https://voice-cdn.example/voice/a6ffaf085001834818433595772/XoZMebUSQ6IA.m4a",
                "f33ec2862aa2798ee04ae67890b9b173",
                17455L
        ));
        voices.put("study/remain/label/chinese.m4a", new DrawVoiceAsset(
                "study/remain/label/chinese.m4a",
                "https://voice-cdn.example/voice/09b0333a5001834817988668847/ffayOgjKBckA.m4a",
                "8da7d4ff84df482d4389888cd5cfd715",
                12040L
        ));
        voices.put("study/remain/label/english.m4a", new DrawVoiceAsset(
                "study/remain/label/english.m4a",
                "https://voice-cdn.example/voice/3bddb6e05001834818435336157/sM4e6gDffAsA.m4a",
                "902cc3a855f71b8ac0c74cd4f7d971c9",
                14612L
        ));
        voices.put("study/remember/label/chinese.m4a", new DrawVoiceAsset(
                "study/remember/label/chinese.m4a",
                "https://voice-cdn.example/voice/a8b16e5c5001834818433604742/ErY7GSdmCIQA.m4a",
                "ec0d83d87ad58290f129de482c608f28",
                10461L
        ));
        voices.put("study/remember/label/english.m4a", new DrawVoiceAsset(
                "study/remember/label/english.m4a",
                "https://voice-cdn.example/voice/a254da095001834818433394983/iNHekkj6bTEA.m4a",
                "97a9b1a5c151d88b6b04eb70fb6ffe01",
                15292L
        ));
        // remind's english arguments, ending in 15737L, are reused below for remind_m. Only the
        // chinese entries of the two words differ.
        voices.put("study/remind/label/chinese.m4a", new DrawVoiceAsset(
                "study/remind/label/chinese.m4a",
                "https://voice-cdn.example/voice/03826e225001834818431169465/Hw8OXSHqdCkA.m4a",
                "4ab0a8a14e0ab442a39c55a0471afafb",
                11309L
        ));
        voices.put("study/remind/label/english.m4a", new DrawVoiceAsset(
                "study/remind/label/english.m4a",
                "https://voice-cdn.example/voice/63112e645001834818432954932/3NhIi1iaEFsA.m4a",
                "66d9e5324209f891c9deef8e94022905",
                15737L
        ));
        voices.put("study/remind_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/remind_m/label/chinese.m4a",
                "https://voice-cdn.example/voice/09b033785001834817988668863/nqha8InMe4YA.m4a",
                "14f3855423a89ec42e2e28e54adeb43d",
                11835L
        ));
        // This entry copies remind's english address, hex string and 15737L unchanged. It is the
        // only place those arguments appear besides the remind english entry.
        voices.put("study/remind_m/label/english.m4a", new DrawVoiceAsset(
                "study/remind_m/label/english.m4a",
                "https://voice-cdn.example/voice/63112e645001834818432954932/3NhIi1iaEFsA.m4a",
                "66d9e5324209f891c9deef8e94022905",
                15737L
        ));
        voices.put("study/remote/label/chinese.m4a", new DrawVoiceAsset(
                "study/remote/label/chinese.m4a",
                "https://voice-cdn.example/voice/f369a73f5001834818434516463/RldjUODJjooA.m4a",
                "ae0964834364017d9b7244a049822974",
                12128L
        ));
        voices.put("study/remote/label/english.m4a", new DrawVoiceAsset(
                "study/remote/label/english.m4a",
                "https://voice-cdn.example/voice/50219bc05001834818432118288/YKsD8bfusCYA.m4a",
                "6a56113d03f48d768a865280ba9f582d",
                13885L
        ));
        // study/remote/ sorts before study/remote_control/ for the same '/'-before-'_' reason as
        // relaxed. remote_control has its own assets in both languages.
        voices.put("study/remote_control/label/chinese.m4a", new DrawVoiceAsset(
                "study/remote_control/label/chinese.m4a",
                "https://voice-cdn.example/voice/3bb63fd25001834818435310250/N7lx5MPW1l4A.m4a",
                "45b2d165251c6613c9415b71e27f65ce",
                14012L
        ));
        voices.put("study/remote_control/label/english.m4a", new DrawVoiceAsset(
                "study/remote_control/label/english.m4a",
                "https://voice-cdn.example/voice/09b015325001834817988668128/BgJvDfqvEt8A.m4a",
                "af79257bf51509b6a2cba92d7c6265c7",
                22553L
        ));
        voices.put("study/remove/label/chinese.m4a", new DrawVoiceAsset(
                "study/remove/label/chinese.m4a",
                "https://voice-cdn.example/voice/578949fe5001834818432470393/cXvl7ZLljngA.m4a",
                "4c3ed1004004a6b44a3220e2cdcc6cce",
                11668L
        ));
        voices.put("study/remove/label/english.m4a", new DrawVoiceAsset(
                "study/remove/label/english.m4a",
                "https://voice-cdn.example/voice/e82a3cdb5001834818434072408/sIQic6aTIGgA.m4a",
                "ecbab400ead7d912b0743764cf4cbcec",
                15289L
        ));
        voices.put("study/repair/label/chinese.m4a", new DrawVoiceAsset(
                "study/repair/label/chinese.m4a",
                "https://voice-cdn.example/voice/f63d6a405001834818434686051/lidUuZD1ddAA.m4a",
                "5b1faac928fc3661ae06014e1c64d04f",
                11357L
        ));
        voices.put("study/repair/label/english.m4a", new DrawVoiceAsset(
                "study/repair/label/english.m4a",
                "https://voice-cdn.example/voice/578b8c025001834818432474753/mpfWuyqnlnwA.m4a",
                "1b80ebf361f0b9685df2c9a153f0442d",
                13711L
        ));
        // repeat's chinese long, 11499L, also appears on return_in_triumph's chinese entry, but
        // with a different address and hex string. An equal long alone does not mean two entries
        // share an asset; shared copies match on all three values.
        voices.put("study/repeat/label/chinese.m4a", new DrawVoiceAsset(
                "study/repeat/label/chinese.m4a",
                "https://voice-cdn.example/voice/09bdcb8d5001834817988670193/2rdxZjRIm1oA.m4a",
                "94fdd271cd9b1469dd82224e31ff1014",
                11499L
        ));
        voices.put("study/repeat/label/english.m4a", new DrawVoiceAsset(
                "study/repeat/label/english.m4a",
                "https://voice-cdn.example/voice/07f3c0de5001834818431334692/A7OsrBgFTsMA.m4a",
                "377429d71ff13bc3de438e9fcac7a425",
                13838L
        ));
        // repeatedly follows repeat because '/' sorts before 'e'. The two words have none of their
        // arguments in common.
        voices.put("study/repeatedly/label/chinese.m4a", new DrawVoiceAsset(
                "study/repeatedly/label/chinese.m4a",
                "https://voice-cdn.example/voice/50211c425001834818432117597/E239mPe4h8QA.m4a",
                "4132748b29e658c349dbda1a1ff5ddf8",
                11203L
        ));
        voices.put("study/repeatedly/label/english.m4a", new DrawVoiceAsset(
                "study/repeatedly/label/english.m4a",
                "https://voice-cdn.example/voice/5779eb1f5001834818432465291/NCYElaN66QwA.m4a",
                "2e97ebaa3501c5d99e2a93617cc598c9",
                18131L
        ));
        voices.put("study/replace/label/chinese.m4a", new DrawVoiceAsset(
                "study/replace/label/chinese.m4a",
                "https://voice-cdn.example/voice/09af11b65001834817988666629/TZFAkft2PTsA.m4a",
                "2d92227ae52ff3e81f813f886f880710",
                12215L
        ));
        voices.put("study/replace/label/english.m4a", new DrawVoiceAsset(
                "study/replace/label/english.m4a",
                "https://voice-cdn.example/voice/ea916e025001834818434182089/w6bhjsX5aoYA.m4a",
                "c0da79d8e710eddd3dd47d419cee3499",
                16217L
        ));
        voices.put("study/reporter/label/chinese.m4a", new DrawVoiceAsset(
                "study/reporter/label/chinese.m4a",
                "https://voice-cdn.example/voice/0a46a29b5001834818431430188/W2N0tQmOmN4A.m4a",
                "be0a0bfca1598ec531d322dfa14c9652",
                11219L
        ));
        voices.put("study/reporter/label/english.m4a", new DrawVoiceAsset(
                "study/reporter/label/english.m4a",
                "https://voice-cdn.example/voice/5777b4b55001834818432461141/YFEt17IzgVkA.m4a",
                "5f24aa32c9d5443c128b61aacbe0b68e",
                15826L
        ));
        // reproduce's english arguments, ending in 19044L, are reused by reproduce_m. The chinese
        // assets of the two words are separate.
        voices.put("study/reproduce/label/chinese.m4a", new DrawVoiceAsset(
                "study/reproduce/label/chinese.m4a",
                "https://voice-cdn.example/voice/0c672efa5001834818431503357/CKvAA7aQchMA.m4a",
                "a8a4dca0565af9973c325fad0e6dbbc8",
                11694L
        ));
        voices.put("study/reproduce/label/english.m4a", new DrawVoiceAsset(
                "study/reproduce/label/english.m4a",
                "https://voice-cdn.example/voice/039035055001834818431171898/Wyv7RWAQun4A.m4a",
                "076f694116b4e07fa2791d76b876201e",
                19044L
        ));
        voices.put("study/reproduce_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/reproduce_m/label/chinese.m4a",
                "https://voice-cdn.example/voice/ea9072fe5001834818434180780/LWiKcZx2M4gA.m4a",
                "992838766c9f6dcbeff85a2a7db90370",
                12253L
        ));
        // This entry repeats reproduce's english arguments exactly, so both english keys must be
        // updated together.
        voices.put("study/reproduce_m/label/english.m4a", new DrawVoiceAsset(
                "study/reproduce_m/label/english.m4a",
                "https://voice-cdn.example/voice/039035055001834818431171898/Wyv7RWAQun4A.m4a",
                "076f694116b4e07fa2791d76b876201e",
                19044L
        ));
        voices.put("study/request/label/chinese.m4a", new DrawVoiceAsset(
                "study/request/label/chinese.m4a",
                "https://voice-cdn.example/voice/a244d4e35001834818433388254/9xarl47Avg8A.m4a",
                "8aa1e48f94e962d5e28767101efd68e0",
                11360L
        ));
        voices.put("study/request/label/english.m4a", new DrawVoiceAsset(
                "study/request/label/english.m4a",
                "https://voice-cdn.example/voice/f84936675001834818434744792/9Gcy7FJv65kA.m4a",
                "3dc857f37cc2a79c942425fc3a2efae3",
                16005L
        ));
        // rescue's english arguments, ending in 16872L, are reused by rescue_m below. The chinese
        // entries stay distinct: 11464L here and 11842L for rescue_m.
        voices.put("study/rescue/label/chinese.m4a", new DrawVoiceAsset(
                "study/rescue/label/chinese.m4a",
                "https://voice-cdn.example/voice/a22146105001834818433369799/UPvUZJGxBHoA.m4a",
                "85cecb1acb08287cf0a7dde9cb6992c5",
                11464L
        ));
        voices.put("study/rescue/label/english.m4a", new DrawVoiceAsset(
                "study/rescue/label/english.m4a",
                "https://voice-cdn.example/voice/0a46c4bc5001834818431430990/uAPT03Ws8z8A.m4a",
                "9b64c9eb7b8d0b1f534ff962f474049f",
                16872L
        ));
        voices.put("study/rescue_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/rescue_m/label/chinese.m4a",
                "https://voice-cdn.example/voice/57797ba55001834818432464928/CvhoxdIwTiYA.m4a",
                "e7709ac6e5a3f5b2ec995be77885266c",
                11842L
        ));
        // This is a verbatim copy of rescue's english entry apart from the key.
        voices.put("study/rescue_m/label/english.m4a", new DrawVoiceAsset(
                "study/rescue_m/label/english.m4a",
                "https://voice-cdn.example/voice/0a46c4bc5001834818431430990/uAPT03Ws8z8A.m4a",
                "9b64c9eb7b8d0b1f534ff962f474049f",
                16872L
        ));
        voices.put("study/research/label/chinese.m4a", new DrawVoiceAsset(
                "study/research/label/chinese.m4a",
                "https://voice-cdn.example/voice/038275e25001834818431169609/6vhKWFZeyDwA.m4a",
                "4db0861db22552e4d31ccb1e4a72dc7d",
                11223L
        ));
        voices.put("study/research/label/english.m4a", new DrawVoiceAsset(
                "study/research/label/english.m4a",
                "https://voice-cdn.example/voice/f849a8815001834818434745137/Y1bQejb8KuIA.m4a",
                "d6d9536e2eee30e5503f3d2e52b9eff9",
                16745L
        ));
        // reserved follows research because "resea" sorts before "reser" ('a' before 'r').
        voices.put("study/reserved/label/chinese.m4a", new DrawVoiceAsset(
                "study/reserved/label/chinese.m4a",
                "https://voice-cdn.example/voice/11edd10d5001834818489561944/fN6H4Zz1ByQA.m4a",
                "8602cfc85a1b0395e090a99a71fb82af",
                11788L
        ));
        voices.put("study/reserved/label/english.m4a", new DrawVoiceAsset(
                "study/reserved/label/english.m4a",
                "https://voice-cdn.example/voice/e819df415001834818434065943/mS802eCOW1oA.m4a",
                "954369ab1a7fbd7379169172f63c3c04",
                16029L
        ));
        voices.put("study/residue/label/chinese.m4a", new DrawVoiceAsset(
                "study/residue/label/chinese.m4a",
                "https://voice-cdn.example/voice/5779f2df5001834818432465435/0Isn0HkYAHgA.m4a",
                "8a10f050d469232bab6b8471e3c22868",
                11531L
        ));
        voices.put("study/residue/label/english.m4a", new DrawVoiceAsset(
                "study/residue/label/english.m4a",
                "https://voice-cdn.example/voice/3bddbfbf5001834818435336381/GpkIoae0NXEA.m4a",
                "a22675fc4a5d5bcc264d8ed52ddb055a",
                18037L
        ));
        // resist's english arguments, ending in 15746L, are reused by resist_m. Its chinese long,
        // 11207L, differs from resist_m's 11009L.
        voices.put("study/resist/label/chinese.m4a", new DrawVoiceAsset(
                "study/resist/label/chinese.m4a",
                "https://voice-cdn.example/voice/a22149835001834818433369831/6h6qVDwGeMkA.m4a",
                "ad918479d1b06b1fa1e5d910f26f37d9",
                11207L
        ));
        voices.put("study/resist/label/english.m4a", new DrawVoiceAsset(
                "study/resist/label/english.m4a",
                "https://voice-cdn.example/voice/3bddc73a5001834818435336502/luZV7HFP0qIA.m4a",
                "521237f85122b800f3587dc4ee0841fb",
                15746L
        ));
        voices.put("study/resist_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/resist_m/label/chinese.m4a",
                "https://voice-cdn.example/voice/a22cc8ba5001834818022802548/b3FYPMYBbBsA.m4a",
                "6d89911559af78f775cf5e19ce8dbe51",
                11009L
        ));
        // This entry copies resist's english address, hex string and 15746L. Editing only one of
        // the two english resist keys would make them diverge.
        voices.put("study/resist_m/label/english.m4a", new DrawVoiceAsset(
                "study/resist_m/label/english.m4a",
                "https://voice-cdn.example/voice/3bddc73a5001834818435336502/luZV7HFP0qIA.m4a",
                "521237f85122b800f3587dc4ee0841fb",
                15746L
        ));
        voices.put("study/respect/label/chinese.m4a", new DrawVoiceAsset(
                "study/respect/label/chinese.m4a",
                "https://voice-cdn.example/voice/f14812a35001834818434441659/IQoLeMp6jIQA.m4a",
                "a64f17a14ad7e0834d858be608e40f90",
                10843L
        ));
        voices.put("study/respect/label/english.m4a", new DrawVoiceAsset(
                "study/respect/label/english.m4a",
                "https://voice-cdn.example/voice/f849a9245001834818434745185/CGZmw9GXyuEA.m4a",
                "e6aa3c507f0bd5e242e5788d88493361",
                15913L
        ));
        // responsibility's english long, 25276L, is second only to refrigerated_truck's 25463L
        // among english entries.
        voices.put("study/responsibility/label/chinese.m4a", new DrawVoiceAsset(
                "study/responsibility/label/chinese.m4a",
                "https://voice-cdn.example/voice/0390c5245001834818431172959/svv1Zi46Xs0A.m4a",
                "ff2eedbd44f308139ceb523903565ff0",
                10690L
        ));
        voices.put("study/responsibility/label/english.m4a", new DrawVoiceAsset(
                "study/responsibility/label/english.m4a",
                "https://voice-cdn.example/voice/e81ae7685001834818434067579/UcXXMk4ABmcA.m4a",
                "f0582934bda8cb92f079e2b16bfc812c",
                25276L
        ));
        // rest, rest_m and rest_mm form three keys that share the english arguments ending in
        // 14170L. Each has its own chinese asset.
        voices.put("study/rest/label/chinese.m4a", new DrawVoiceAsset(
                "study/rest/label/chinese.m4a",
                "https://voice-cdn.example/voice/0390a6d95001834818431172219/6RhSI8mnGQ0A.m4a",
                "7a9e8831636a053eb44f5a6a91583817",
                11459L
        ));
        voices.put("study/rest/label/english.m4a", new DrawVoiceAsset(
                "study/rest/label/english.m4a",
                "https://voice-cdn.example/voice/18f100125001834818489868183/C0IgLxqr25sA.m4a",
                "d701d42527de934fe2c22f9555a12e0c",
                14170L
        ));
        voices.put("study/rest_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/rest_m/label/chinese.m4a",
                "https://voice-cdn.example/voice/09af008c5001834817988666214/OwafuwkrCboA.m4a",
                "32b0fe356f76e755c45470aefe03314d",
                11101L
        ));
        // This is the first copy of rest's english arguments; rest_mm below holds the second.
        voices.put("study/rest_m/label/english.m4a", new DrawVoiceAsset(
                "study/rest_m/label/english.m4a",
                "https://voice-cdn.example/voice/18f100125001834818489868183/C0IgLxqr25sA.m4a",
                "d701d42527de934fe2c22f9555a12e0c",
                14170L
        ));
        voices.put("study/rest_mm/label/chinese.m4a", new DrawVoiceAsset(
                "study/rest_mm/label/chinese.m4a",
                "https://voice-cdn.example/voice/0c6737365001834818431503533/ZUJqecjyDtYA.m4a",
                "44fc7451845a20e1d0a36cf335857a2d",
                11411L
        ));
        // This is the second copy of rest's english arguments. Any change to that asset must reach
        // all three rest english entries.
        voices.put("study/rest_mm/label/english.m4a", new DrawVoiceAsset(
                "study/rest_mm/label/english.m4a",
                "https://voice-cdn.example/voice/18f100125001834818489868183/C0IgLxqr25sA.m4a",
                "d701d42527de934fe2c22f9555a12e0c",
                14170L
        ));
        // restaurant comes after rest_mm because '_' (0x5F) sorts before 'a' (0x61). It shares no
        // arguments with the rest entries.
        voices.put("study/restaurant/label/chinese.m4a", new DrawVoiceAsset(
                "study/restaurant/label/chinese.m4a",
                "https://voice-cdn.example/voice/095402295001834817988615415/QPOTORWjS1oA.m4a",
                "bf103c7e628c1116e5068899d7500b7f",
                11979L
        ));
        voices.put("study/restaurant/label/english.m4a", new DrawVoiceAsset(
                "study/restaurant/label/english.m4a",
                "https://voice-cdn.example/voice/b90f40a05001834818430291477/7noAOtArHB4A.m4a",
                "74fac5a4ea8f492d666be0fad839394c",
                18991L
        ));
        voices.put("study/retreat/label/chinese.m4a", new DrawVoiceAsset(
                "study/retreat/label/chinese.m4a",
                "https://voice-cdn.example/voice/f8493a285001834818434744856/PyDTANlmLowA.m4a",
                "19bdd5cce998242d4f62afee75d75471",
                12287L
        ));
        voices.put("study/retreat/label/english.m4a", new DrawVoiceAsset(
                "study/retreat/label/english.m4a",
                "https://voice-cdn.example/voice/456937e75001834818435767363/KIHBqLRR8K4A.m4a",
                "d380f4cca2e95a266e8a790ea22ba940",
                14537L
        ));
        // return's chinese long, 22880L, is larger than its english 15213L. This is the second of
        // the two words where the chinese value is higher.
        voices.put("study/return/label/chinese.m4a", new DrawVoiceAsset(
                "study/return/label/chinese.m4a",
                "https://voice-cdn.example/voice/577852205001834818432462547/hR53rmSz3CsA.m4a",
                "efaa06b605dfb3aa4e8506c585994e8f",
                22880L
        ));
        voices.put("study/return/label/english.m4a", new DrawVoiceAsset(
                "study/return/label/english.m4a",
                "https://voice-cdn.example/voice/42a780c65001834818435607486/uSCP9HdOpAsA.m4a",
                "b39cb1efbd784deac29aaf01c87d15d3",
                15213L
        ));
        // return_in_triumph sits between return and return_m because 'i' sorts before 'm'. Its
        // english long, 24200L, is the third largest among english entries.
        voices.put("study/return_in_triumph/label/chinese.m4a", new DrawVoiceAsset(
                "study/return_in_triumph/label/chinese.m4a",
                "https://voice-cdn.example/voice/c20b88735001834818430645020/uMTWcAx58c4A.m4a",
                "e6b9659e0cc84ff9f146f29f32521acd",
                11499L
        ));
        voices.put("study/return_in_triumph/label/english.m4a", new DrawVoiceAsset(
                "study/return_in_triumph/label/english.m4a",
                "https://voice-cdn.example/voice/630f7c435001834818432951619/LxrXYUiFvdgA.m4a",
                "6ddea0b94684a8e8f3bdb6ddd9594bfb",
                24200L
        ));
        voices.put("study/return_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/return_m/label/chinese.m4a",
                "https://voice-cdn.example/voice/09b021cd5001834817988668411/GYZBmLaoWcUA.m4a",
                "10f30416ed1903da18015f7cdfe6e1b8",
                10821L
        ));
        // This entry copies return's english arguments, ending in 15213L. return_in_triumph,
        // despite its similar key, has its own assets.
        voices.put("study/return_m/label/english.m4a", new DrawVoiceAsset(
                "study/return_m/label/english.m4a",
                "https://voice-cdn.example/voice/42a780c65001834818435607486/uSCP9HdOpAsA.m4a",
                "b39cb1efbd784deac29aaf01c87d15d3",
                15213L
        ));
        voices.put("study/reunion/label/chinese.m4a", new DrawVoiceAsset(
                "study/reunion/label/chinese.m4a",
                "https://voice-cdn.example/voice/18ff3cc45001834818489871013/auJyoNqEWBEA.m4a",
                "a274f3e257e8636e17e5d871b982e7b9",
                11752L
        ));
        // reunion follows return_m because "reu" sorts after "ret".
        voices.put("study/reunion/label/english.m4a", new DrawVoiceAsset(
                "study/reunion/label/english.m4a",
                "https://voice-cdn.example/voice/5779e21e5001834818432465056/izgmOjeqCRcA.m4a",
                "227b63fad2322637719f670ba4ea77c6",
                19150L
        ));
        voices.put("study/review/label/chinese.m4a", new DrawVoiceAsset(
                "study/review/label/chinese.m4a",
                "https://voice-cdn.example/voice/f1489f455001834818434442678/Jn8s9SjNhZgA.m4a",
                "517ea18bf6eae192d0f216264a9ec475",
                11477L
        ));
        // This is the final put. Adding a word means adding both its chinese and english calls in
        // sorted position, with the key repeated as the first argument. If a variant should share
        // its base word's english asset, copy the base word's english arguments unchanged.
        voices.put("study/review/label/english.m4a", new DrawVoiceAsset(
                "study/review/label/english.m4a",
                "https://voice-cdn.example/voice/18fec5ce5001834818489870528/ZZxgPsZOVVgA.m4a",
                "c7c04f80ef23a1acfcd9decba28fdec2",
                15451L
        ));
    }
}
