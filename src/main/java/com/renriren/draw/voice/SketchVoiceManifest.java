/*
 * Fills a map supplied by the caller with one DrawVoiceAsset per narrated sketch clip. Each key is
 * a relative path of the form sketch/<subject>/<clip>.m4a, so other code in the package can turn a
 * clip path into its remote URL and the values stored beside it. registerClips writes 100 entries
 * across 13 subjects in one pass, and registerTexts takes a map of strings and adds nothing to it.
 * The class keeps no state of its own: the map passed in is the only shared data, and its type
 * decides ordering, thread safety and whether writes are allowed. Repeated calls are harmless,
 * because each put replaces the value held for an equal key.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class holds only static registration methods. It is final and has a private constructor, so
 * it is never instantiated or subclassed, and package-private access limits callers to
 * com.renriren.draw.voice.
 */
final class SketchVoiceManifest {

    /**
     * Private and empty, so the class is used only through its static methods.
     */
    private SketchVoiceManifest() {
    }

    /**
     * Adds or replaces entries in clips through Map.put, one per clip. It reads nothing from the
     * map and returns nothing, so the caller owns the map and must keep it for later lookups. A
     * null map fails with NullPointerException on the first put, and a map that rejects writes
     * throws on its first put. A failure partway through leaves the entries already written in
     * place. Each key equals the first constructor argument of its asset, so a lookup by key
     * yields an asset whose own path matches that key.
     */
    static void registerClips(Map<String, DrawVoiceAsset> clips) {
// Each entry builds a new DrawVoiceAsset from the clip path, a remote URL, a hex string and a long
// constant, in that order. The dove group has only step_00 to step_06, with no intro, finish or
// showcase_00 clip, which sets it apart from every other subject below. A lookup of
// sketch/dove/intro.m4a finds nothing written by this method.
clips.put("sketch/dove/step_00.m4a",
        new DrawVoiceAsset(
                "sketch/dove/step_00.m4a",
                "https://voice-media.example/vod/a15dffc05001834815885442171/OXEAZUWapJgA.m4a",
                "7d3e042480b962c4b54f1b2aa78d4b67",
                23147L));
clips.put("sketch/dove/step_01.m4a",
        new DrawVoiceAsset(
                "sketch/dove/step_01.m4a",
                "https://voice-media.example/vod/ae136e575001834816029521290/iSuISdF9iakA.m4a",
                "184b74d70e05f6d028417f57cc7676c1",
                13341L));
// Same URL, hex string and long as sketch/duck/step_01.m4a and sketch/duck/step_02.m4a, so three
// keys across two subjects resolve to one remote file. Changing the media for this dove step means
// editing all three entries, or the other two keep pointing at the old file.
clips.put("sketch/dove/step_02.m4a",
        new DrawVoiceAsset(
                "sketch/dove/step_02.m4a",
                "https://voice-media.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));
// Shares its URL, hex string and long with sketch/duck/step_05.m4a. The two entries are
// independent literals, so updating one leaves the other unchanged.
clips.put("sketch/dove/step_03.m4a",
        new DrawVoiceAsset(
                "sketch/dove/step_03.m4a",
                "https://voice-media.example/vod/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a",
                "71c3046121c38413447014fa93fca63e",
                13189L));
clips.put("sketch/dove/step_04.m4a",
        new DrawVoiceAsset(
                "sketch/dove/step_04.m4a",
                "https://voice-media.example/vod/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a",
                "db97b6fa15d230e00e53fb799024198e",
                13197L));
// step_05 and step_06 carry identical arguments, so both keys resolve to the same remote file. The
// map still stores two separate asset objects under them, because each put constructs its own
// instance.
clips.put("sketch/dove/step_05.m4a",
        new DrawVoiceAsset(
                "sketch/dove/step_05.m4a",
                "https://voice-media.example/vod/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
                "3b4b640e83232f4901664056ce4542bf",
                22760L));
clips.put("sketch/dove/step_06.m4a",
        new DrawVoiceAsset(
                "sketch/dove/step_06.m4a",
                "https://voice-media.example/vod/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
                "3b4b640e83232f4901664056ce4542bf",
                22760L));
// Every subject from here on uses the same clip names: finish, intro and showcase_00, then step_00
// upward with two-digit, zero-padded numbers and no gaps. Keys are listed in ascending string
// order, both within a group and across groups, which puts finish before intro and the steps last.
// For dragon_fruit that gives the three named clips plus step_00 to step_09, 13 entries in all and
// the largest group in the file.
clips.put("sketch/dragon_fruit/finish.m4a",
        new DrawVoiceAsset(
                "sketch/dragon_fruit/finish.m4a",
                "https://voice-media.example/vod/715893a45001834817249433278/k96ALWY05SgA.m4a",
                "a3a715c75e28d21311c923c556f1c142",
                26191L));
clips.put("sketch/dragon_fruit/intro.m4a",
        new DrawVoiceAsset(
                "sketch/dragon_fruit/intro.m4a",
                "https://voice-media.example/vod/bb0f668f5001834816620805100/ngW9EHy7XBcA.m4a",
                "e58ece25e4ca07acbe3a290d05a3e74d",
                24253L));
// showcase_00 is the only showcase index any subject uses, and each subject except dove has
// exactly one.
clips.put("sketch/dragon_fruit/showcase_00.m4a",
        new DrawVoiceAsset(
                "sketch/dragon_fruit/showcase_00.m4a",
                "https://voice-media.example/vod/f75b8bb75001834817305006717/lKXAtfOnQ2oA.m4a",
                "9cd94c91c9b23eeefc4b03e88cb0444c",
                32776L));
clips.put("sketch/dragon_fruit/step_00.m4a",
        new DrawVoiceAsset(
                "sketch/dragon_fruit/step_00.m4a",
                "https://voice-media.example/vod/f145a35b5001834817251259027/Gjwe3DxDmKMA.m4a",
                "6fe27856809cdad5762cb2edefcc5b14",
                20743L));
clips.put("sketch/dragon_fruit/step_01.m4a",
        new DrawVoiceAsset(
                "sketch/dragon_fruit/step_01.m4a",
                "https://voice-media.example/vod/b8dd631a5001834816620723418/jgT2bdF3DAUA.m4a",
                "eb6b9bc8b955a6768cc6f8785f0b6e4a",
                22734L));
// step_02 and step_06 of dragon_fruit share one URL, hex string and long even though they are not
// adjacent steps, so a search for that URL finds both.
clips.put("sketch/dragon_fruit/step_02.m4a",
        new DrawVoiceAsset(
                "sketch/dragon_fruit/step_02.m4a",
                "https://voice-media.example/vod/f82ebf565001834817251541712/CDGJzEqGijsA.m4a",
                "a310d926e9319abd8bd28c8962860d58",
                21962L));
// step_03, step_04 and step_05 carry identical arguments, so three consecutive keys map to one
// remote file. Across the whole file, whenever two entries share a URL, their hex string and long
// match too. Keeping that match when editing one copy avoids two entries that name the same file
// with different values.
clips.put("sketch/dragon_fruit/step_03.m4a",
        new DrawVoiceAsset(
                "sketch/dragon_fruit/step_03.m4a",
                "https://voice-media.example/vod/2d9227ad5001834817248819757/4ZaAqOJdx3cA.m4a",
                "be6b9d646647ed06ea6f7552ef948a4e",
                11049L));
clips.put("sketch/dragon_fruit/step_04.m4a",
        new DrawVoiceAsset(
                "sketch/dragon_fruit/step_04.m4a",
                "https://voice-media.example/vod/2d9227ad5001834817248819757/4ZaAqOJdx3cA.m4a",
                "be6b9d646647ed06ea6f7552ef948a4e",
                11049L));
clips.put("sketch/dragon_fruit/step_05.m4a",
        new DrawVoiceAsset(
                "sketch/dragon_fruit/step_05.m4a",
                "https://voice-media.example/vod/2d9227ad5001834817248819757/4ZaAqOJdx3cA.m4a",
                "be6b9d646647ed06ea6f7552ef948a4e",
                11049L));
clips.put("sketch/dragon_fruit/step_06.m4a",
        new DrawVoiceAsset(
                "sketch/dragon_fruit/step_06.m4a",
                "https://voice-media.example/vod/f82ebf565001834817251541712/CDGJzEqGijsA.m4a",
                "a310d926e9319abd8bd28c8962860d58",
                21962L));
clips.put("sketch/dragon_fruit/step_07.m4a",
        new DrawVoiceAsset(
                "sketch/dragon_fruit/step_07.m4a",
                "https://voice-media.example/vod/b49cec245001834817250954980/qAniF3oMlOcA.m4a",
                "350a004303c58c02580fdcaa2e7a84f0",
                20626L));
clips.put("sketch/dragon_fruit/step_08.m4a",
        new DrawVoiceAsset(
                "sketch/dragon_fruit/step_08.m4a",
                "https://voice-media.example/vod/7148a8225001834817249427156/1I4f1graZuEA.m4a",
                "f6a58556e2b58c7dae624de3eef3c3fb",
                19531L));
clips.put("sketch/dragon_fruit/step_09.m4a",
        new DrawVoiceAsset(
                "sketch/dragon_fruit/step_09.m4a",
                "https://voice-media.example/vod/ad793c5c5001834817250634833/wpxq2TNAeLQA.m4a",
                "f9a7178e675dbc80a6001ee0eb69a326",
                22992L));
// dress has 8 entries: finish, intro, showcase_00 and step_00 to step_04.
clips.put("sketch/dress/finish.m4a",
        new DrawVoiceAsset(
                "sketch/dress/finish.m4a",
                "https://voice-media.example/vod/b8a5ef375001834817304641902/FsX0aUES6BoA.m4a",
                "63d68a888be3a92d12899b4d05961aac",
                27003L));
clips.put("sketch/dress/intro.m4a",
        new DrawVoiceAsset(
                "sketch/dress/intro.m4a",
                "https://voice-media.example/vod/f5dc549c5001834817251446714/acJuXsGoDqoA.m4a",
                "c3e0ffd52d4a36ca5c3742a9e936095a",
                23837L));
clips.put("sketch/dress/showcase_00.m4a",
        new DrawVoiceAsset(
                "sketch/dress/showcase_00.m4a",
                "https://voice-media.example/vod/3bc620c05001834817252138953/COQ8wbzgpecA.m4a",
                "f41558159c034c065d685ad2f016c072",
                33588L));
clips.put("sketch/dress/step_00.m4a",
        new DrawVoiceAsset(
                "sketch/dress/step_00.m4a",
                "https://voice-media.example/vod/7147935a5001834817249425231/A08biy3RarYA.m4a",
                "72051793a69474e9c2acd9f96f826af0",
                18098L));
clips.put("sketch/dress/step_01.m4a",
        new DrawVoiceAsset(
                "sketch/dress/step_01.m4a",
                "https://voice-media.example/vod/a928489d5001834817250482734/nZWyKA1HSQEA.m4a",
                "c8aa71089a79821c027b2a645c7289a9",
                13695L));
// step_02 and step_03 share one URL, hex string and long, while step_04 points at a different
// file.
clips.put("sketch/dress/step_02.m4a",
        new DrawVoiceAsset(
                "sketch/dress/step_02.m4a",
                "https://voice-media.example/vod/f1548ba15001834817251263668/7ND3jui5W7EA.m4a",
                "dea7b87797707b5e279acf13f372a7c2",
                13309L));
clips.put("sketch/dress/step_03.m4a",
        new DrawVoiceAsset(
                "sketch/dress/step_03.m4a",
                "https://voice-media.example/vod/f1548ba15001834817251263668/7ND3jui5W7EA.m4a",
                "dea7b87797707b5e279acf13f372a7c2",
                13309L));
clips.put("sketch/dress/step_04.m4a",
        new DrawVoiceAsset(
                "sketch/dress/step_04.m4a",
                "https://voice-media.example/vod/a229dfc25001834817250184596/8Z9FozbI8jkA.m4a",
                "e6b89afc3cc61e5904f59f37d1379cb8",
                12958L));
// drone and duck each have 11 entries, second only to dragon_fruit with 13.
clips.put("sketch/drone/finish.m4a",
        new DrawVoiceAsset(
                "sketch/drone/finish.m4a",
                "https://voice-media.example/vod/bb0d4ed45001834816620801721/ztW65DFcF5sA.m4a",
                "e55e1c8d34c84ef6bdbf45ef79a4469d",
                26318L));
clips.put("sketch/drone/intro.m4a",
        new DrawVoiceAsset(
                "sketch/drone/intro.m4a",
                "https://voice-media.example/vod/ad7820215001834817250632795/JvBC46eiA4sA.m4a",
                "ccd9875771c1499bd6661bca9484f50a",
                23120L));
clips.put("sketch/drone/showcase_00.m4a",
        new DrawVoiceAsset(
                "sketch/drone/showcase_00.m4a",
                "https://voice-media.example/vod/ad79a6d45001834817250635041/Z9p4fGX0pgkA.m4a",
                "59b3f9cd6ee89374a205364a5b4fe8e4",
                32099L));
clips.put("sketch/drone/step_00.m4a",
        new DrawVoiceAsset(
                "sketch/drone/step_00.m4a",
                "https://voice-media.example/vod/fd0110635001834817251768561/GCxaxbQKJvgA.m4a",
                "e3aded72a4193810c7e5ebad37b4505e",
                13515L));
clips.put("sketch/drone/step_01.m4a",
        new DrawVoiceAsset(
                "sketch/drone/step_01.m4a",
                "https://voice-media.example/vod/f152d5dc5001834817251260297/smaytjTA5U8A.m4a",
                "2f4dcf07d7c38fb7f6a0fbf842c7edb1",
                13192L));
// drone step_00, step_02 and step_03 share one file, while step_01 between them has its own.
// Shared URLs are therefore not always a run of consecutive steps.
clips.put("sketch/drone/step_02.m4a",
        new DrawVoiceAsset(
                "sketch/drone/step_02.m4a",
                "https://voice-media.example/vod/fd0110635001834817251768561/GCxaxbQKJvgA.m4a",
                "e3aded72a4193810c7e5ebad37b4505e",
                13515L));
clips.put("sketch/drone/step_03.m4a",
        new DrawVoiceAsset(
                "sketch/drone/step_03.m4a",
                "https://voice-media.example/vod/fd0110635001834817251768561/GCxaxbQKJvgA.m4a",
                "e3aded72a4193810c7e5ebad37b4505e",
                13515L));
clips.put("sketch/drone/step_04.m4a",
        new DrawVoiceAsset(
                "sketch/drone/step_04.m4a",
                "https://voice-media.example/vod/b8cea6e35001834816620719890/W0t9uJSSgMYA.m4a",
                "e1c09d7e0c83512993583c4615504e1d",
                16269L));
clips.put("sketch/drone/step_05.m4a",
        new DrawVoiceAsset(
                "sketch/drone/step_05.m4a",
                "https://voice-media.example/vod/ad68c5445001834817250627776/X2mmr3atkFAA.m4a",
                "f870889451efdc745d01e7a81a54f6fd",
                16542L));
// step_06 and step_07, the last two drone steps, resolve to the same file.
clips.put("sketch/drone/step_06.m4a",
        new DrawVoiceAsset(
                "sketch/drone/step_06.m4a",
                "https://voice-media.example/vod/f1661f995001834817251272813/oAiEAf5F21YA.m4a",
                "5bff7f63612efa00be72ad3af910a9d1",
                22908L));
clips.put("sketch/drone/step_07.m4a",
        new DrawVoiceAsset(
                "sketch/drone/step_07.m4a",
                "https://voice-media.example/vod/f1661f995001834817251272813/oAiEAf5F21YA.m4a",
                "5bff7f63612efa00be72ad3af910a9d1",
                22908L));
// drum has 7 entries, ending with step_02 and step_03, which share one URL, hex string and long.
clips.put("sketch/drum/finish.m4a",
        new DrawVoiceAsset(
                "sketch/drum/finish.m4a",
                "https://voice-media.example/vod/a12d654e5001834818878146746/Zz5DlhaRkMsA.m4a",
                "c75078fb25db8b5108cb9bcd454e32a2",
                22784L));
clips.put("sketch/drum/intro.m4a",
        new DrawVoiceAsset(
                "sketch/drum/intro.m4a",
                "https://voice-media.example/vod/71f2e7115001834819090134121/q5j6A3EDyIQA.m4a",
                "cb46c9a5e96513e6dd24254bd463e111",
                23192L));
clips.put("sketch/drum/showcase_00.m4a",
        new DrawVoiceAsset(
                "sketch/drum/showcase_00.m4a",
                "https://voice-media.example/vod/fd6e64ff5001834819047724902/XTxE1NM8qiUA.m4a",
                "3832a1683d986f3723295fc799145cd8",
                28225L));
clips.put("sketch/drum/step_00.m4a",
        new DrawVoiceAsset(
                "sketch/drum/step_00.m4a",
                "https://voice-media.example/vod/fda76c8a5001834819047759914/elgPshkZYTMA.m4a",
                "19a4bbfe86d3f59388caa8a150722e74",
                13273L));
clips.put("sketch/drum/step_01.m4a",
        new DrawVoiceAsset(
                "sketch/drum/step_01.m4a",
                "https://voice-media.example/vod/a12dd8a85001834818878147181/lIwbJZ3Ce8sA.m4a",
                "248e0cd323b013febd643e7052f3bf22",
                13793L));
clips.put("sketch/drum/step_02.m4a",
        new DrawVoiceAsset(
                "sketch/drum/step_02.m4a",
                "https://voice-media.example/vod/3ebc8c765001834819048220370/32clKlGoerUA.m4a",
                "a0cfbde3bef3a9ae5c358a91f239a39a",
                10237L));
clips.put("sketch/drum/step_03.m4a",
        new DrawVoiceAsset(
                "sketch/drum/step_03.m4a",
                "https://voice-media.example/vod/3ebc8c765001834819048220370/32clKlGoerUA.m4a",
                "a0cfbde3bef3a9ae5c358a91f239a39a",
                10237L));
// Four duck steps reuse files that dove also uses. step_01 and step_02 share the file of dove
// step_02, and step_05 shares the file of dove step_03.
clips.put("sketch/duck/finish.m4a",
        new DrawVoiceAsset(
                "sketch/duck/finish.m4a",
                "https://voice-media.example/vod/a3824afd5001834816416125755/I7rRMaWze0wA.m4a",
                "767854252f4da1c4b8529816e5ac1800",
                25715L));
clips.put("sketch/duck/intro.m4a",
        new DrawVoiceAsset(
                "sketch/duck/intro.m4a",
                "https://voice-media.example/vod/a15d7fa55001834815885441438/f4fV77dKot8A.m4a",
                "ce8016c6e5ca20e39d7fac25558bdb14",
                23374L));
clips.put("sketch/duck/showcase_00.m4a",
        new DrawVoiceAsset(
                "sketch/duck/showcase_00.m4a",
                "https://voice-media.example/vod/aac7e87d5001834816416461446/higW9FxQ6qkA.m4a",
                "a44410789f5b3efecb7666a7b563c504",
                29991L));
clips.put("sketch/duck/step_00.m4a",
        new DrawVoiceAsset(
                "sketch/duck/step_00.m4a",
                "https://voice-media.example/vod/546a42f95001834816415057604/x6XCW3VkXm8A.m4a",
                "0e9e93366816053460a6efcc6c9db35b",
                23021L));
// Looking up this key returns an asset whose URL, hex string and long all equal those of
// sketch/dove/step_02.m4a.
clips.put("sketch/duck/step_01.m4a",
        new DrawVoiceAsset(
                "sketch/duck/step_01.m4a",
                "https://voice-media.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));
clips.put("sketch/duck/step_02.m4a",
        new DrawVoiceAsset(
                "sketch/duck/step_02.m4a",
                "https://voice-media.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));
clips.put("sketch/duck/step_03.m4a",
        new DrawVoiceAsset(
                "sketch/duck/step_03.m4a",
                "https://voice-media.example/vod/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a",
                "9bebe5387442663a2662ebee57110528",
                13758L));
clips.put("sketch/duck/step_04.m4a",
        new DrawVoiceAsset(
                "sketch/duck/step_04.m4a",
                "https://voice-media.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a",
                "c01e736086d263a7c3c727cc5916acde",
                14179L));
clips.put("sketch/duck/step_05.m4a",
        new DrawVoiceAsset(
                "sketch/duck/step_05.m4a",
                "https://voice-media.example/vod/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a",
                "71c3046121c38413447014fa93fca63e",
                13189L));
// step_06 and step_07 share a file that no other subject uses.
clips.put("sketch/duck/step_06.m4a",
        new DrawVoiceAsset(
                "sketch/duck/step_06.m4a",
                "https://voice-media.example/vod/b33fc9ca5001834816029797726/a2ekverPnAcA.m4a",
                "416cd3e84b46a422e9846de39b7c4bf7",
                13537L));
clips.put("sketch/duck/step_07.m4a",
        new DrawVoiceAsset(
                "sketch/duck/step_07.m4a",
                "https://voice-media.example/vod/b33fc9ca5001834816029797726/a2ekverPnAcA.m4a",
                "416cd3e84b46a422e9846de39b7c4bf7",
                13537L));
// dump_truck comes before dumpling because the underscore sorts before the letter l in the string
// order the list follows. A LinkedHashMap keeps this insertion order, a TreeMap re-sorts by its
// own comparator, and a HashMap keeps no order at all.
clips.put("sketch/dump_truck/finish.m4a",
        new DrawVoiceAsset(
                "sketch/dump_truck/finish.m4a",
                "https://voice-media.example/vod/88510ae55001834816776044484/mcCOc8aiv40A.m4a",
                "bc47d541c926e01c706f0dd67b85cac7",
                29954L));
clips.put("sketch/dump_truck/intro.m4a",
        new DrawVoiceAsset(
                "sketch/dump_truck/intro.m4a",
                "https://voice-media.example/vod/93d59c455001834816776522807/j4CTANPDG18A.m4a",
                "53172850adf920221b2444789177d254",
                28181L));
clips.put("sketch/dump_truck/showcase_00.m4a",
        new DrawVoiceAsset(
                "sketch/dump_truck/showcase_00.m4a",
                "https://voice-media.example/vod/75f9260a5001834816840565786/SNxLady4gMAA.m4a",
                "d1e39e772a5798029f63a2090d39c966",
                36443L));
// step_00, step_01 and step_02 all resolve to one file, so the first three dump_truck steps share
// media. step_03 to step_05 each have a file of their own.
clips.put("sketch/dump_truck/step_00.m4a",
        new DrawVoiceAsset(
                "sketch/dump_truck/step_00.m4a",
                "https://voice-media.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L));
clips.put("sketch/dump_truck/step_01.m4a",
        new DrawVoiceAsset(
                "sketch/dump_truck/step_01.m4a",
                "https://voice-media.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L));
clips.put("sketch/dump_truck/step_02.m4a",
        new DrawVoiceAsset(
                "sketch/dump_truck/step_02.m4a",
                "https://voice-media.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L));
clips.put("sketch/dump_truck/step_03.m4a",
        new DrawVoiceAsset(
                "sketch/dump_truck/step_03.m4a",
                "https://voice-media.example/vod/2259d1c65001834816778058514/le8zbftAqR0A.m4a",
                "50a63b098e05d9135901b3db0e649de3",
                22851L));
clips.put("sketch/dump_truck/step_04.m4a",
        new DrawVoiceAsset(
                "sketch/dump_truck/step_04.m4a",
                "https://voice-media.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L));
clips.put("sketch/dump_truck/step_05.m4a",
        new DrawVoiceAsset(
                "sketch/dump_truck/step_05.m4a",
                "https://voice-media.example/vod/c6cd47b25001834818899162695/oT66APYMVDEA.m4a",
                "388604b2f939c9bab4e7c7bec7bd8a58",
                13660L));
// dumpling has 6 entries: the three named clips and step_00 to step_02. step_01 and step_02 share
// one file.
clips.put("sketch/dumpling/finish.m4a",
        new DrawVoiceAsset(
                "sketch/dumpling/finish.m4a",
                "https://voice-media.example/vod/82a93b055001834817674258029/ZIxPa5BHvsIA.m4a",
                "324153f3163358f46672e849ead61da7",
                25025L));
clips.put("sketch/dumpling/intro.m4a",
        new DrawVoiceAsset(
                "sketch/dumpling/intro.m4a",
                "https://voice-media.example/vod/876153265001834817674460458/rGlSTAkCKn4A.m4a",
                "4623edbc6e003b067d17d320908c014d",
                22413L));
clips.put("sketch/dumpling/showcase_00.m4a",
        new DrawVoiceAsset(
                "sketch/dumpling/showcase_00.m4a",
                "https://voice-media.example/vod/d75db7225001834817705615196/TRawpvYVnHkA.m4a",
                "15c85ac7283220faf18dcf151ff48c03",
                29964L));
clips.put("sketch/dumpling/step_00.m4a",
        new DrawVoiceAsset(
                "sketch/dumpling/step_00.m4a",
                "https://voice-media.example/vod/89ccf6e75001834817674578422/6D93fGQaLacA.m4a",
                "a2178a78cd9cdb2ae0cd6b11f31b321a",
                17323L));
clips.put("sketch/dumpling/step_01.m4a",
        new DrawVoiceAsset(
                "sketch/dumpling/step_01.m4a",
                "https://voice-media.example/vod/ec2e98f35001834818879099734/i4osp3Mtz6AA.m4a",
                "8be08ac5e12c554ee5143f79550eb2c0",
                17663L));
clips.put("sketch/dumpling/step_02.m4a",
        new DrawVoiceAsset(
                "sketch/dumpling/step_02.m4a",
                "https://voice-media.example/vod/ec2e98f35001834818879099734/i4osp3Mtz6AA.m4a",
                "8be08ac5e12c554ee5143f79550eb2c0",
                17663L));
// durian has 8 entries, and step_02 and step_03 share one URL, hex string and long.
clips.put("sketch/durian/finish.m4a",
        new DrawVoiceAsset(
                "sketch/durian/finish.m4a",
                "https://voice-media.example/vod/78b4c58c5001834817249787517/E9TbYASQK4MA.m4a",
                "0e7fdca544650fc338ca9970fcc5446a",
                25916L));
clips.put("sketch/durian/intro.m4a",
        new DrawVoiceAsset(
                "sketch/durian/intro.m4a",
                "https://voice-media.example/vod/707d69df5001834817303867415/wgkA3h8H3CYA.m4a",
                "75d9e7c54395866dbea216871911cd00",
                25569L));
clips.put("sketch/durian/showcase_00.m4a",
        new DrawVoiceAsset(
                "sketch/durian/showcase_00.m4a",
                "https://voice-media.example/vod/7d6f96ca5001834817249994803/e7bBRA70z0YA.m4a",
                "bb60f89160c92fa61dba25b97d6450aa",
                31066L));
clips.put("sketch/durian/step_00.m4a",
        new DrawVoiceAsset(
                "sketch/durian/step_00.m4a",
                "https://voice-media.example/vod/78b188ae5001834817249781867/vpiE9jbsljoA.m4a",
                "8105fd8894a2e3bf5105a9489c6995ab",
                28246L));
clips.put("sketch/durian/step_01.m4a",
        new DrawVoiceAsset(
                "sketch/durian/step_01.m4a",
                "https://voice-media.example/vod/f144207f5001834817251256844/cEDmcvpFs3kA.m4a",
                "06c80886204b8a37eba80d99ed117e9a",
                18752L));
clips.put("sketch/durian/step_02.m4a",
        new DrawVoiceAsset(
                "sketch/durian/step_02.m4a",
                "https://voice-media.example/vod/ad78281f5001834817250632955/vrYwTHbWUVEA.m4a",
                "28f271ca5845658bac861e654206acee",
                22860L));
clips.put("sketch/durian/step_03.m4a",
        new DrawVoiceAsset(
                "sketch/durian/step_03.m4a",
                "https://voice-media.example/vod/ad78281f5001834817250632955/vrYwTHbWUVEA.m4a",
                "28f271ca5845658bac861e654206acee",
                22860L));
clips.put("sketch/durian/step_04.m4a",
        new DrawVoiceAsset(
                "sketch/durian/step_04.m4a",
                "https://voice-media.example/vod/bb6a7a9c5001834816620856431/wbjuLa58CagA.m4a",
                "10dec1b672ad53d73f3772225405a61e",
                17059L));
// The subject names e_b and e_s are used as they stand. Both sort before ear because the
// underscore sorts before the letter a. e_b has 7 entries, and none of them shares a file with
// another entry.
clips.put("sketch/e_b/finish.m4a",
        new DrawVoiceAsset(
                "sketch/e_b/finish.m4a",
                "https://voice-media.example/vod/707d7fac5001834817303867959/5zfyNecOqKgA.m4a",
                "c1ce20b508e48be3f97b300a1fb4b1f3",
                33495L));
clips.put("sketch/e_b/intro.m4a",
        new DrawVoiceAsset(
                "sketch/e_b/intro.m4a",
                "https://voice-media.example/vod/f5dccc7e5001834817251447274/4QdHwNIXPEIA.m4a",
                "b19be664d8afa794c65e77692fb8ebe4",
                28418L));
clips.put("sketch/e_b/showcase_00.m4a",
        new DrawVoiceAsset(
                "sketch/e_b/showcase_00.m4a",
                "https://voice-media.example/vod/405e443e5001834817252328455/TKK09u50AH4A.m4a",
                "1c848ca04da49e7f45d4c09ea8fbfe40",
                36720L));
clips.put("sketch/e_b/step_00.m4a",
        new DrawVoiceAsset(
                "sketch/e_b/step_00.m4a",
                "https://voice-media.example/vod/f14492f55001834817251257212/Wcjlr8qFYeEA.m4a",
                "1e48b6f73e122d01bf6745c07e7b4ced",
                23058L));
clips.put("sketch/e_b/step_01.m4a",
        new DrawVoiceAsset(
                "sketch/e_b/step_01.m4a",
                "https://voice-media.example/vod/afcf793a5001834817250736711/uHb72upNJTUA.m4a",
                "dff7cbd3fc94d5660fbc895e11254ca2",
                23045L));
clips.put("sketch/e_b/step_02.m4a",
        new DrawVoiceAsset(
                "sketch/e_b/step_02.m4a",
                "https://voice-media.example/vod/71478f5a5001834817249425150/hFulloaUDeIA.m4a",
                "fe77e2383fc7f0b2f47cac895a8ead15",
                20983L));
clips.put("sketch/e_b/step_03.m4a",
        new DrawVoiceAsset(
                "sketch/e_b/step_03.m4a",
                "https://voice-media.example/vod/7d7012ab5001834817249995443/LPKtynvSn5kA.m4a",
                "b8c5632dbd23f0895006d7eba860847b",
                19968L));
// e_s has only 4 entries, with step_00 as its single step.
clips.put("sketch/e_s/finish.m4a",
        new DrawVoiceAsset(
                "sketch/e_s/finish.m4a",
                "https://voice-media.example/vod/6ecd3a825001834817249303838/Qtd3mm0qnN0A.m4a",
                "7fdca38f102b9c60aaae7dbc5bc75671",
                30176L));
clips.put("sketch/e_s/intro.m4a",
        new DrawVoiceAsset(
                "sketch/e_s/intro.m4a",
                "https://voice-media.example/vod/763a4b295001834817249665357/U3GwUhBbAXQA.m4a",
                "ed6cd2859409b0885aaa74fab2076b2e",
                30473L));
clips.put("sketch/e_s/showcase_00.m4a",
        new DrawVoiceAsset(
                "sketch/e_s/showcase_00.m4a",
                "https://voice-media.example/vod/7d6e6d875001834817249992442/HCj83cyuwn4A.m4a",
                "35228f9dacd79c6411db096e1762da4f",
                37123L));
// This long constant, 60380, is the largest in the file; the next largest is the 37123 of e_s
// showcase_00.
clips.put("sketch/e_s/step_00.m4a",
        new DrawVoiceAsset(
                "sketch/e_s/step_00.m4a",
                "https://voice-media.example/vod/b8dd63585001834816620723434/5nUG6PAfadoA.m4a",
                "d37d367d098fadbf0c5befab237fa19d",
                60380L));
// ear has 5 entries, and step_00 and step_01 share a single file.
clips.put("sketch/ear/finish.m4a",
        new DrawVoiceAsset(
                "sketch/ear/finish.m4a",
                "https://voice-media.example/vod/ddd9cac05001834819492135741/H56SovSDtgQA.m4a",
                "8d095d0500a1f629f2b533c5f88bb708",
                25829L));
clips.put("sketch/ear/intro.m4a",
        new DrawVoiceAsset(
                "sketch/ear/intro.m4a",
                "https://voice-media.example/vod/ee8843c75001834819492885034/aDVvYTXqLaEA.m4a",
                "c4d34670c212a04ec7733c35908ee7a0",
                23212L));
clips.put("sketch/ear/showcase_00.m4a",
        new DrawVoiceAsset(
                "sketch/ear/showcase_00.m4a",
                "https://voice-media.example/vod/de343d085001834819492185564/dPHAGwVyVZ4A.m4a",
                "35e376d466079e5e1f95a268b0e37fe6",
                30057L));
clips.put("sketch/ear/step_00.m4a",
        new DrawVoiceAsset(
                "sketch/ear/step_00.m4a",
                "https://voice-media.example/vod/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a",
                "cfa52a3a2302a094c9dec11e88ebf468",
                12474L));
clips.put("sketch/ear/step_01.m4a",
        new DrawVoiceAsset(
                "sketch/ear/step_01.m4a",
                "https://voice-media.example/vod/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a",
                "cfa52a3a2302a094c9dec11e88ebf468",
                12474L));
// egg, the last subject, has 4 entries with step_00 as its only step, like e_s. None of its files
// is shared with another entry.
clips.put("sketch/egg/finish.m4a",
        new DrawVoiceAsset(
                "sketch/egg/finish.m4a",
                "https://voice-media.example/vod/89eef6865001834817674594432/E6NAGanOPtgA.m4a",
                "6a78218f06122e0e83d1c49bbc079dfa",
                25888L));
clips.put("sketch/egg/intro.m4a",
        new DrawVoiceAsset(
                "sketch/egg/intro.m4a",
                "https://voice-media.example/vod/463758b15001834817673984909/w7Hvj9z5IJ0A.m4a",
                "e5ad537dddf6d6ba2cf0e352eb00bf63",
                23390L));
clips.put("sketch/egg/showcase_00.m4a",
        new DrawVoiceAsset(
                "sketch/egg/showcase_00.m4a",
                "https://voice-media.example/vod/7e437dc35001834817674091239/xxgdlXyvX0AA.m4a",
                "e7e8d51b172d0a1c15a681675a20ce65",
                30878L));
// This is the last put, bringing the total to 100 keys. A second call on the same map finds each
// key already present and replaces each value with a new asset built from the same arguments, so
// the size stays at 100 more than whatever else the map held.
clips.put("sketch/egg/step_00.m4a",
        new DrawVoiceAsset(
                "sketch/egg/step_00.m4a",
                "https://voice-media.example/vod/89de830d5001834817674587428/MiR4j5dtaRQA.m4a",
                "05f9a542c14a2872f0913edc3689407d",
                23756L));
    }

    /**
     * Writes nothing into texts and returns at once. A map passed here keeps whatever it held, and
     * even a null argument gets through without an exception, since the parameter is never
     * dereferenced.
     */
    static void registerTexts(Map<String, String> texts) {
    }
}
