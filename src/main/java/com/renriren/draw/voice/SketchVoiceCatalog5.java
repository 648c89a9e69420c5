/*
 * Registers 100 narration entries into a map supplied by the caller, one put per key, across
 * twelve subjects running alphabetically from forklift to giraffe. Each entry is a new
 * DrawVoiceAsset built from four arguments: the key again, a remote .m4a location, a 32-hex-digit
 * string and a long literal. The class has no fields and keeps no state of its own. fillCatalog
 * writes only into the map it is handed, so the caller owns that map and chooses its
 * implementation, iteration order and threading. clearLabels accepts a label map and returns
 * without touching it.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Static-only holder of narration clip entries, keyed by "sketch/<subject>/<name>.m4a". It is
 * package-private, so only code in com.renriren.draw.voice can call it.
 */
final class SketchVoiceCatalog5 {
    /**
     * The private empty constructor keeps other classes from creating instances, and nothing in
     * this class calls it. Both methods are static, so callers reach them through the class name
     * without an instance.
     */
    private SketchVoiceCatalog5() {
    }

    /**
     * The catalog must be non-null and must support put. A null map throws NullPointerException at
     * the first put, before any entry is added, and a map that rejects put throws there too, so it
     * also stays empty. Keys already present under the same names are replaced and all other keys
     * are left alone. Calling the method twice keeps the size unchanged, 100 keys from this
     * method, but puts a fresh instance under each key. put's return value is discarded, so a
     * caller that needs to detect overwrites must compare sizes or keys itself. There is no
     * locking, so concurrent access follows the rules of the map passed in.
     */
    static void fillCatalog(Map<String, DrawVoiceAsset> catalog) {
        // Forklift has only the six step keys, step_00 through step_05, and no intro, finish or
        // showcase_00 entry, so a lookup of "sketch/forklift/intro.m4a" finds nothing added here.
        // In each entry the first constructor argument repeats the map key, and any new entry
        // needs the same pairing. step_00 and step_01 pass identical trailing arguments, so the
        // two keys resolve to two separate objects that point at one location.
        catalog.put("sketch/forklift/step_00.m4a", new DrawVoiceAsset(
                "sketch/forklift/step_00.m4a",
                "https://media.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L));
        catalog.put("sketch/forklift/step_01.m4a", new DrawVoiceAsset(
                "sketch/forklift/step_01.m4a",
                "https://media.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L));
        // step_02 and step_03 form a second pair with matching location, hex string and long.
        // Changing one entry's arguments does not change its partner, because each put constructs
        // its own object.
        catalog.put("sketch/forklift/step_02.m4a", new DrawVoiceAsset(
                "sketch/forklift/step_02.m4a",
                "https://media.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L));
        catalog.put("sketch/forklift/step_03.m4a", new DrawVoiceAsset(
                "sketch/forklift/step_03.m4a",
                "https://media.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L));
        catalog.put("sketch/forklift/step_04.m4a", new DrawVoiceAsset(
                "sketch/forklift/step_04.m4a",
                "https://media.example/voice/93b429cd5001834816776507857/HqfTnuuePWMA.m4a",
                "35801b8a8c4c72120aa449d6457dbf04",
                22861L));
        // step_05 is the last forklift key. Its trailing arguments are not repeated by any other
        // entry in this method.
        catalog.put("sketch/forklift/step_05.m4a", new DrawVoiceAsset(
                "sketch/forklift/step_05.m4a",
                "https://media.example/voice/3704f4b85001834819102372247/1d2zBYjbJhYA.m4a",
                "51b930a5b7077c4d8beebd01d64a1b03",
                13213L));
        // Placement in the source does not affect lookups, since the map is keyed by the full path
        // string. Placement matters only to a map that keeps insertion order. Subjects appear in
        // lexicographic order: "forklift" comes before "four" because 'r' < 'u', and "four" comes
        // before "fox" because 'u' < 'x'.
        catalog.put("sketch/four/finish.m4a", new DrawVoiceAsset(
                "sketch/four/finish.m4a",
                "https://media.example/voice/ddceac405001834816872930460/RHAMqKEjzA4A.m4a",
                "3b1f22941286fa6999aae5e9ddd5ce45",
                27582L));
        catalog.put("sketch/four/intro.m4a", new DrawVoiceAsset(
                "sketch/four/intro.m4a",
                "https://media.example/voice/161497245001834816873073915/cKDNBgNdORMA.m4a",
                "da5edf91fc41c5837030352394d94f64",
                23008L));
        // showcase_00 carries a two-digit zero-padded suffix, just like the step keys. Within each
        // subject the keys run finish, intro, showcase_00, then step_NN, which is plain string
        // order.
        catalog.put("sketch/four/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/four/showcase_00.m4a",
                "https://media.example/voice/186c7e2f5001834816873178956/YPBmmfNGHBQA.m4a",
                "a523972105fdf68f95edbf10d8835382",
                28563L));
        catalog.put("sketch/four/step_00.m4a", new DrawVoiceAsset(
                "sketch/four/step_00.m4a",
                "https://media.example/voice/eba1cb865001834819492704097/zbdeFnqxWKwA.m4a",
                "d05e3ae039f1f981b08f7d35eb5c9af2",
                15869L));
        catalog.put("sketch/four/step_01.m4a", new DrawVoiceAsset(
                "sketch/four/step_01.m4a",
                "https://media.example/voice/9a5586225001834819491550068/63O7qjV8zq8A.m4a",
                "2681512235c4c43613ddfb8b4369024f",
                23300L));
        // Fox is the largest subject here with 18 keys: finish, intro, showcase_00 and step_00
        // through step_14. Zero padding makes string order match numeric order up to step_99. A
        // step_100 key would sort before step_11, because '0' < '1' at the sixth character.
        catalog.put("sketch/fox/finish.m4a", new DrawVoiceAsset(
                "sketch/fox/finish.m4a",
                "https://media.example/voice/49fc03825001834816211828973/yw62yqZrNZ4A.m4a",
                "76aace30a0a214fd5eb207f9143d9f1e",
                24216L));
        catalog.put("sketch/fox/intro.m4a", new DrawVoiceAsset(
                "sketch/fox/intro.m4a",
                "https://media.example/voice/8fd2045c5001834816212507846/Js1kE2nEMjgA.m4a",
                "2c8a653318cf61c74dbf61103291f3d4",
                23558L));
        catalog.put("sketch/fox/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/fox/showcase_00.m4a",
                "https://media.example/voice/4a1cd01b5001834816306473380/8pXAnoPgUjQA.m4a",
                "3b57311f06cb1a0b50f9bf636f0149bc",
                30309L));
        // These trailing arguments also appear under frog/step_00 and giraffe/step_01. That makes
        // three keys in three subjects that resolve to equal-argument objects, and editing one
        // entry leaves the other two as they are.
        catalog.put("sketch/fox/step_00.m4a", new DrawVoiceAsset(
                "sketch/fox/step_00.m4a",
                "https://media.example/voice/c128173c5001834816074127491/vdfGtSNw8DkA.m4a",
                "6db22049d929d20828a5aa2320b92a45",
                13396L));
        // fox/step_01 and fox/step_02 share their trailing arguments with each other and with
        // giraffe/step_06 and giraffe/step_07. That is four keys in total.
        catalog.put("sketch/fox/step_01.m4a", new DrawVoiceAsset(
                "sketch/fox/step_01.m4a",
                "https://media.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a",
                "cfa52a3a2302a094c9dec11e88ebf468",
                12474L));
        catalog.put("sketch/fox/step_02.m4a", new DrawVoiceAsset(
                "sketch/fox/step_02.m4a",
                "https://media.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a",
                "cfa52a3a2302a094c9dec11e88ebf468",
                12474L));
        // This set of trailing arguments is the most reused in the method. It appears under six
        // keys: fox/step_03, fox/step_04, frog/step_01, frog/step_02, giraffe/step_03 and
        // giraffe/step_04.
        catalog.put("sketch/fox/step_03.m4a", new DrawVoiceAsset(
                "sketch/fox/step_03.m4a",
                "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));
        catalog.put("sketch/fox/step_04.m4a", new DrawVoiceAsset(
                "sketch/fox/step_04.m4a",
                "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));
        // The same three trailing arguments are used again for giraffe/step_05.
        catalog.put("sketch/fox/step_05.m4a", new DrawVoiceAsset(
                "sketch/fox/step_05.m4a",
                "https://media.example/voice/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a",
                "fae6ad6838e1da6590cccfccaac40095",
                13063L));
        // step_06 uses trailing arguments found nowhere else in this method, unlike several of its
        // neighbours.
        catalog.put("sketch/fox/step_06.m4a", new DrawVoiceAsset(
                "sketch/fox/step_06.m4a",
                "https://media.example/voice/ad9a696d5001834819396835762/AkaIzCw4fbIA.m4a",
                "32752acb027aa03c64d7c360b5afe03f",
                14202L));
        // The same trailing arguments reappear under giraffe/step_02, which sits at a different
        // step number in that subject.
        catalog.put("sketch/fox/step_07.m4a", new DrawVoiceAsset(
                "sketch/fox/step_07.m4a",
                "https://media.example/voice/94e748265001834816212764977/Rg082FJtaosA.m4a",
                "52a618a29c9d8f5e76a0a883714fd132",
                22946L));
        catalog.put("sketch/fox/step_08.m4a", new DrawVoiceAsset(
                "sketch/fox/step_08.m4a",
                "https://media.example/voice/8d7a88d75001834816212403099/f85z24p0RKcA.m4a",
                "205d1f6e7208f15729b46796a36eee78",
                22699L));
        // The same trailing arguments are used again for frog/step_05.
        catalog.put("sketch/fox/step_09.m4a", new DrawVoiceAsset(
                "sketch/fox/step_09.m4a",
                "https://media.example/voice/333c42c75001834815917178554/sDUpBj3k7w0A.m4a",
                "c01e736086d263a7c3c727cc5916acde",
                14179L));
        // step_10 through step_13 are four consecutive fox keys with identical trailing arguments.
        // Looking up any of the four yields a distinct object whose location, hex string and long
        // all match.
        catalog.put("sketch/fox/step_10.m4a", new DrawVoiceAsset(
                "sketch/fox/step_10.m4a",
                "https://media.example/voice/5671384b5001834815884503995/DGTuSwBkHP8A.m4a",
                "c2694b0ec156f6a287093ca15b035622",
                13835L));
        catalog.put("sketch/fox/step_11.m4a", new DrawVoiceAsset(
                "sketch/fox/step_11.m4a",
                "https://media.example/voice/5671384b5001834815884503995/DGTuSwBkHP8A.m4a",
                "c2694b0ec156f6a287093ca15b035622",
                13835L));
        catalog.put("sketch/fox/step_12.m4a", new DrawVoiceAsset(
                "sketch/fox/step_12.m4a",
                "https://media.example/voice/5671384b5001834815884503995/DGTuSwBkHP8A.m4a",
                "c2694b0ec156f6a287093ca15b035622",
                13835L));
        catalog.put("sketch/fox/step_13.m4a", new DrawVoiceAsset(
                "sketch/fox/step_13.m4a",
                "https://media.example/voice/5671384b5001834815884503995/DGTuSwBkHP8A.m4a",
                "c2694b0ec156f6a287093ca15b035622",
                13835L));
        // step_14 closes the fox steps with its own trailing arguments. No step_15 key is added.
        catalog.put("sketch/fox/step_14.m4a", new DrawVoiceAsset(
                "sketch/fox/step_14.m4a",
                "https://media.example/voice/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a",
                "db97b6fa15d230e00e53fb799024198e",
                13197L));
        // Subjects can contain underscores, as with french_fries, and the whole name forms one
        // path segment of the key. This subject has the five-key shape: finish, intro,
        // showcase_00, step_00 and step_01.
        catalog.put("sketch/french_fries/finish.m4a", new DrawVoiceAsset(
                "sketch/french_fries/finish.m4a",
                "https://media.example/voice/84c57aa75001834817674323776/ljeu218kOvgA.m4a",
                "5523bc6015844f34a8659850a8b7ac23",
                24903L));
        catalog.put("sketch/french_fries/intro.m4a", new DrawVoiceAsset(
                "sketch/french_fries/intro.m4a",
                "https://media.example/voice/8df77b425001834817674706217/o4D8xLgzCXIA.m4a",
                "e323d1fd7ecde08cf15785b2c8c5810c",
                23108L));
        catalog.put("sketch/french_fries/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/french_fries/showcase_00.m4a",
                "https://media.example/voice/dc1be2c95001834817705828818/oZTskUefpQ0A.m4a",
                "e9cc56a12ff6b631f4487ff7884ffc7b",
                31116L));
        catalog.put("sketch/french_fries/step_00.m4a", new DrawVoiceAsset(
                "sketch/french_fries/step_00.m4a",
                "https://media.example/voice/800a1c1d5001834817674115416/YUinac3Z6skA.m4a",
                "ccc3ac74500aec2a4c07d70ca1722dfc",
                16249L));
        catalog.put("sketch/french_fries/step_01.m4a", new DrawVoiceAsset(
                "sketch/french_fries/step_01.m4a",
                "https://media.example/voice/8e1aa5465001834817674724671/Hnc89rfKTa4A.m4a",
                "7910aad582037b0219d321eaa1952043",
                13874L));
        // "french_fries" sorts before "fried_chicken" because 'e' < 'i' at the third character.
        // Fried_chicken follows the same five-key shape, and each of its entries has trailing
        // arguments not used elsewhere in this method.
        catalog.put("sketch/fried_chicken/finish.m4a", new DrawVoiceAsset(
                "sketch/fried_chicken/finish.m4a",
                "https://media.example/voice/35f4b4255001834817673293481/ls0MZE6UbhcA.m4a",
                "c8d6545a8023f05e5a8e6bfd2b183821",
                24826L));
        catalog.put("sketch/fried_chicken/intro.m4a", new DrawVoiceAsset(
                "sketch/fried_chicken/intro.m4a",
                "https://media.example/voice/90950aae5001834817674846359/HFIcWQByOW0A.m4a",
                "1194a6fd8593ab82a57d25ac3a2eae5d",
                22802L));
        catalog.put("sketch/fried_chicken/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/fried_chicken/showcase_00.m4a",
                "https://media.example/voice/46359eee5001834817673981459/R82vG5LstT0A.m4a",
                "c1915c48418ef1578765e72e8e58ca59",
                31410L));
        catalog.put("sketch/fried_chicken/step_00.m4a", new DrawVoiceAsset(
                "sketch/fried_chicken/step_00.m4a",
                "https://media.example/voice/80098b575001834817674114303/6Qhaw3LCKSwA.m4a",
                "3c2e2ea4b1133e6352ac549efe986988",
                17147L));
        catalog.put("sketch/fried_chicken/step_01.m4a", new DrawVoiceAsset(
                "sketch/fried_chicken/step_01.m4a",
                "https://media.example/voice/8e1a9ce75001834817674724483/hRswk0a2nxEA.m4a",
                "a698622ce8270e31d35511c46ce14686",
                22900L));
        // Frog has 13 keys: finish, intro, showcase_00 and step_00 through step_09. Its intro and
        // finish entries have their own trailing arguments, while several of its steps reuse fox
        // ones.
        catalog.put("sketch/frog/finish.m4a", new DrawVoiceAsset(
                "sketch/frog/finish.m4a",
                "https://media.example/voice/d84607395001834816213327239/tegizCvFefAA.m4a",
                "274741e5d4e37e399fcf7e286d7e842d",
                24934L));
        catalog.put("sketch/frog/intro.m4a", new DrawVoiceAsset(
                "sketch/frog/intro.m4a",
                "https://media.example/voice/d84607dc5001834816213327287/SbW3elqAzcIA.m4a",
                "fe83550f9c5d75e600fa22df75472371",
                22791L));
        catalog.put("sketch/frog/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/frog/showcase_00.m4a",
                "https://media.example/voice/8ff2cd745001834816212521158/6rRHyEsoci0A.m4a",
                "b749bfa7c8ff1c442b08dc49f8f02014",
                31291L));
        // This entry repeats fox/step_00's trailing arguments, so the two subjects share a
        // location for their first step.
        catalog.put("sketch/frog/step_00.m4a", new DrawVoiceAsset(
                "sketch/frog/step_00.m4a",
                "https://media.example/voice/c128173c5001834816074127491/vdfGtSNw8DkA.m4a",
                "6db22049d929d20828a5aa2320b92a45",
                13396L));
        // frog/step_01 and frog/step_02 belong to the six-key group that starts at fox/step_03.
        catalog.put("sketch/frog/step_01.m4a", new DrawVoiceAsset(
                "sketch/frog/step_01.m4a",
                "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));
        catalog.put("sketch/frog/step_02.m4a", new DrawVoiceAsset(
                "sketch/frog/step_02.m4a",
                "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));
        // step_03 and step_04 each have trailing arguments used by no other key here.
        catalog.put("sketch/frog/step_03.m4a", new DrawVoiceAsset(
                "sketch/frog/step_03.m4a",
                "https://media.example/voice/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a",
                "9bebe5387442663a2662ebee57110528",
                13758L));
        catalog.put("sketch/frog/step_04.m4a", new DrawVoiceAsset(
                "sketch/frog/step_04.m4a",
                "https://media.example/voice/ae136e575001834816029521290/iSuISdF9iakA.m4a",
                "184b74d70e05f6d028417f57cc7676c1",
                13341L));
        // This entry matches fox/step_09's trailing arguments, at a different step index.
        catalog.put("sketch/frog/step_05.m4a", new DrawVoiceAsset(
                "sketch/frog/step_05.m4a",
                "https://media.example/voice/333c42c75001834815917178554/sDUpBj3k7w0A.m4a",
                "c01e736086d263a7c3c727cc5916acde",
                14179L));
        // step_06, step_07 and step_08 share one set of trailing arguments. That gives three keys
        // mapped to three separate objects with equal contents.
        catalog.put("sketch/frog/step_06.m4a", new DrawVoiceAsset(
                "sketch/frog/step_06.m4a",
                "https://media.example/voice/b33fc9ca5001834816029797726/a2ekverPnAcA.m4a",
                "416cd3e84b46a422e9846de39b7c4bf7",
                13537L));
        catalog.put("sketch/frog/step_07.m4a", new DrawVoiceAsset(
                "sketch/frog/step_07.m4a",
                "https://media.example/voice/b33fc9ca5001834816029797726/a2ekverPnAcA.m4a",
                "416cd3e84b46a422e9846de39b7c4bf7",
                13537L));
        catalog.put("sketch/frog/step_08.m4a", new DrawVoiceAsset(
                "sketch/frog/step_08.m4a",
                "https://media.example/voice/b33fc9ca5001834816029797726/a2ekverPnAcA.m4a",
                "416cd3e84b46a422e9846de39b7c4bf7",
                13537L));
        // step_09 is the last frog key and uses its own trailing arguments.
        catalog.put("sketch/frog/step_09.m4a", new DrawVoiceAsset(
                "sketch/frog/step_09.m4a",
                "https://media.example/voice/99591d7c5001834816212930909/CtxWe6xIkkwA.m4a",
                "c49d8ae31e4cb6812e36d5731f7b5d76",
                22858L));
        // Fruit_basket has seven keys, with four steps, step_00 through step_03. Each of its steps
        // has distinct trailing arguments.
        catalog.put("sketch/fruit_basket/finish.m4a", new DrawVoiceAsset(
                "sketch/fruit_basket/finish.m4a",
                "https://media.example/voice/707e82a15001834817303869415/m2G7AMiDb0AA.m4a",
                "a86e772a6baf0eaf6db1eaf365626733",
                24853L));
        catalog.put("sketch/fruit_basket/intro.m4a", new DrawVoiceAsset(
                "sketch/fruit_basket/intro.m4a",
                "https://media.example/voice/ad8905d25001834817250640151/IoZCKet4ANAA.m4a",
                "e59cf29df1cfeb08b730fade0ff572a4",
                22023L));
        catalog.put("sketch/fruit_basket/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/fruit_basket/showcase_00.m4a",
                "https://media.example/voice/bb0d4f605001834816620801769/wFSZcoZI4BIA.m4a",
                "2261978dc41d83f4aa3ad9b085d95202",
                31079L));
        catalog.put("sketch/fruit_basket/step_00.m4a", new DrawVoiceAsset(
                "sketch/fruit_basket/step_00.m4a",
                "https://media.example/voice/f82e3c215001834817251540967/tIVMfLmZq4cA.m4a",
                "81c591f48ca09280c23ec63a0afe707e",
                22740L));
        catalog.put("sketch/fruit_basket/step_01.m4a", new DrawVoiceAsset(
                "sketch/fruit_basket/step_01.m4a",
                "https://media.example/voice/44e1793c5001834819401230697/hmFarXmWa3sA.m4a",
                "bb4753863f59268c80f4416ab49e6e5e",
                23219L));
        catalog.put("sketch/fruit_basket/step_02.m4a", new DrawVoiceAsset(
                "sketch/fruit_basket/step_02.m4a",
                "https://media.example/voice/708df2e75001834817303874947/BaF558F1Mg8A.m4a",
                "6010892dd2ccc0599d92b99bc00d603a",
                19808L));
        catalog.put("sketch/fruit_basket/step_03.m4a", new DrawVoiceAsset(
                "sketch/fruit_basket/step_03.m4a",
                "https://media.example/voice/a21a8d045001834817250179747/MfWK7D7s0D4A.m4a",
                "1176f9026c671e4427603ad9f19e84d0",
                17827L));
        // "g_b" sorts after "fruit_basket" and before "garbage_truck". In ASCII '_' is 95 and 'a'
        // is 97, so "g_" comes before "ga". G_b has the five-key shape.
        catalog.put("sketch/g_b/finish.m4a", new DrawVoiceAsset(
                "sketch/g_b/finish.m4a",
                "https://media.example/voice/ec73f11a5001834817251033684/Oe36aA3mwWsA.m4a",
                "3e4606419fcdc9621ab72ce49308bc3f",
                33633L));
        catalog.put("sketch/g_b/intro.m4a", new DrawVoiceAsset(
                "sketch/g_b/intro.m4a",
                "https://media.example/voice/f155073b5001834817251264283/R0DbS0ssAuEA.m4a",
                "baef8da3fef1678e71adddc8ac28f265",
                28786L));
        catalog.put("sketch/g_b/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/g_b/showcase_00.m4a",
                "https://media.example/voice/b8dd63bd5001834816620723466/XJU0fNJ7B4gA.m4a",
                "b0129712b14a06d0e0ec84c45b945302",
                37944L));
        // The long here, 43739, is the second largest in this method. Only g_s/step_00 has a
        // larger one.
        catalog.put("sketch/g_b/step_00.m4a", new DrawVoiceAsset(
                "sketch/g_b/step_00.m4a",
                "https://media.example/voice/a679c2975001834817250334840/xn2QY70ZgBgA.m4a",
                "aafaa376fb3c04924c8409bda101dbc9",
                43739L));
        catalog.put("sketch/g_b/step_01.m4a", new DrawVoiceAsset(
                "sketch/g_b/step_01.m4a",
                "https://media.example/voice/f76a448a5001834817305010205/Pl5RUsimEkAA.m4a",
                "d677f59696fd15d63cc12eec188f83c9",
                29863L));
        // G_s has only four keys, with a single step, step_00. "g_b" sorts before "g_s" because
        // 'b' < 's'.
        catalog.put("sketch/g_s/finish.m4a", new DrawVoiceAsset(
                "sketch/g_s/finish.m4a",
                "https://media.example/voice/9f9d659f5001834817250052977/BFxnMHStMlwA.m4a",
                "7ecc4e5d1f18ce47ced9e8df2cdbd81b",
                30604L));
        catalog.put("sketch/g_s/intro.m4a", new DrawVoiceAsset(
                "sketch/g_s/intro.m4a",
                "https://media.example/voice/f1559c005001834817251265476/bAeBc2GwMDwA.m4a",
                "acd79b0c481b6a81da7366fbfebf78dd",
                31128L));
        catalog.put("sketch/g_s/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/g_s/showcase_00.m4a",
                "https://media.example/voice/a8e1fe735001834817250446121/5YMs8iKWwmoA.m4a",
                "451f43b2bbfe1a403457221ccd107b8b",
                36858L));
        // This entry's long, 58474, is the largest value passed as the fourth argument anywhere in
        // this method.
        catalog.put("sketch/g_s/step_00.m4a", new DrawVoiceAsset(
                "sketch/g_s/step_00.m4a",
                "https://media.example/voice/714694845001834817249423864/VbUScFX80BIA.m4a",
                "364b1549e35884981a08e3581b9150c5",
                58474L));
        // Garbage_truck has 13 keys: finish, intro, showcase_00 and step_00 through step_09.
        catalog.put("sketch/garbage_truck/finish.m4a", new DrawVoiceAsset(
                "sketch/garbage_truck/finish.m4a",
                "https://media.example/voice/b8a795435001834817304644974/9IrPlzbw8X8A.m4a",
                "092e03d16c40043cdaa1de6a715865cc",
                27415L));
        catalog.put("sketch/garbage_truck/intro.m4a", new DrawVoiceAsset(
                "sketch/garbage_truck/intro.m4a",
                "https://media.example/voice/7d6033f35001834817249989628/YsAdAqmASxEA.m4a",
                "bcd298f32e036036c5f2fa33a54f5468",
                24390L));
        catalog.put("sketch/garbage_truck/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/garbage_truck/showcase_00.m4a",
                "https://media.example/voice/7d5f06485001834817249987151/4DaBfkWdhw8A.m4a",
                "f51a6922a6a29d4f8ba4c119bc3378b3",
                33534L));
        catalog.put("sketch/garbage_truck/step_00.m4a", new DrawVoiceAsset(
                "sketch/garbage_truck/step_00.m4a",
                "https://media.example/voice/39a6137a5001834817252066443/ZOszxp6u57MA.m4a",
                "3776f3b7bca1144e4d7cb58237215f77",
                15806L));
        // step_01, step_02 and step_03 share identical trailing arguments.
        catalog.put("sketch/garbage_truck/step_01.m4a", new DrawVoiceAsset(
                "sketch/garbage_truck/step_01.m4a",
                "https://media.example/voice/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a",
                "abf84ff1e596eb7f7cd89085345ca898",
                13701L));
        catalog.put("sketch/garbage_truck/step_02.m4a", new DrawVoiceAsset(
                "sketch/garbage_truck/step_02.m4a",
                "https://media.example/voice/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a",
                "abf84ff1e596eb7f7cd89085345ca898",
                13701L));
        catalog.put("sketch/garbage_truck/step_03.m4a", new DrawVoiceAsset(
                "sketch/garbage_truck/step_03.m4a",
                "https://media.example/voice/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a",
                "abf84ff1e596eb7f7cd89085345ca898",
                13701L));
        catalog.put("sketch/garbage_truck/step_04.m4a", new DrawVoiceAsset(
                "sketch/garbage_truck/step_04.m4a",
                "https://media.example/voice/8f3e62dc5001834816776334212/kvdUFdyUtQAA.m4a",
                "443884192a47fa31902eee4e25a2f5e1",
                22856L));
        // step_05 and step_07 both pass 22851 as the long, but their locations and hex strings
        // differ. Equal long values alone do not mean two entries share content.
        catalog.put("sketch/garbage_truck/step_05.m4a", new DrawVoiceAsset(
                "sketch/garbage_truck/step_05.m4a",
                "https://media.example/voice/2259d1c65001834816778058514/le8zbftAqR0A.m4a",
                "50a63b098e05d9135901b3db0e649de3",
                22851L));
        catalog.put("sketch/garbage_truck/step_06.m4a", new DrawVoiceAsset(
                "sketch/garbage_truck/step_06.m4a",
                "https://media.example/voice/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a",
                "7a738cab9d3964016229810db03486d7",
                23139L));
        catalog.put("sketch/garbage_truck/step_07.m4a", new DrawVoiceAsset(
                "sketch/garbage_truck/step_07.m4a",
                "https://media.example/voice/985ef1845001834816776708305/1djFVwNX8DwA.m4a",
                "b0961bd9b150a558dc93129203cbfc51",
                22851L));
        catalog.put("sketch/garbage_truck/step_08.m4a", new DrawVoiceAsset(
                "sketch/garbage_truck/step_08.m4a",
                "https://media.example/voice/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                "c7864668a07e852e0c698e7760a9b258",
                22767L));
        // step_09 is the last garbage_truck key.
        catalog.put("sketch/garbage_truck/step_09.m4a", new DrawVoiceAsset(
                "sketch/garbage_truck/step_09.m4a",
                "https://media.example/voice/b477c4245001834816661613884/4cjLLarDVagA.m4a",
                "28b80de47baacb041445cb0b636b40ac",
                18760L));
        // Garlic has the five-key shape, and none of its trailing arguments are reused by another
        // key here.
        catalog.put("sketch/garlic/finish.m4a", new DrawVoiceAsset(
                "sketch/garlic/finish.m4a",
                "https://media.example/voice/90ccf0ac5001834817674879144/6AzuCPpvPZ4A.m4a",
                "d85411e6dc83c5ddf6262f54aae2bce7",
                25159L));
        catalog.put("sketch/garlic/intro.m4a", new DrawVoiceAsset(
                "sketch/garlic/intro.m4a",
                "https://media.example/voice/5f120edf5001834817568640008/NBxihtWZAnAA.m4a",
                "772de739e578899d41d2782f31675fc6",
                22257L));
        catalog.put("sketch/garlic/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/garlic/showcase_00.m4a",
                "https://media.example/voice/45cbbd4a5001834817673926177/t71G7yhrfC0A.m4a",
                "7e75c1773752775419c75269a2117594",
                30871L));
        catalog.put("sketch/garlic/step_00.m4a", new DrawVoiceAsset(
                "sketch/garlic/step_00.m4a",
                "https://media.example/voice/89cd83f35001834817674579478/8B4ppAmOuOMA.m4a",
                "3f649cc455053fcf746e5914735337dd",
                17289L));
        catalog.put("sketch/garlic/step_01.m4a", new DrawVoiceAsset(
                "sketch/garlic/step_01.m4a",
                "https://media.example/voice/7e4406a95001834817674092199/jk012s8aZsgA.m4a",
                "438a28583afe707e2918a3fc05ac4e98",
                13221L));
        // Giraffe has 14 keys: finish, intro, showcase_00 and step_00 through step_10. Most of its
        // middle steps reuse trailing arguments from fox entries.
        catalog.put("sketch/giraffe/finish.m4a", new DrawVoiceAsset(
                "sketch/giraffe/finish.m4a",
                "https://media.example/voice/a14fce255001834815885439512/JMjFwoj0wOIA.m4a",
                "ba12fe06e7eca8ad24ea611278a3c0a0",
                26904L));
        catalog.put("sketch/giraffe/intro.m4a", new DrawVoiceAsset(
                "sketch/giraffe/intro.m4a",
                "https://media.example/voice/1c258dfb5001834816414916801/4TaFYZtSx4kA.m4a",
                "f95b923c7ba52a71b8f2f1bc6f5169c7",
                25000L));
        catalog.put("sketch/giraffe/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/giraffe/showcase_00.m4a",
                "https://media.example/voice/1a0501e15001834816414843655/vxNzdHkjkRcA.m4a",
                "b474b737362b95070cb190ad07fe947d",
                33744L));
        catalog.put("sketch/giraffe/step_00.m4a", new DrawVoiceAsset(
                "sketch/giraffe/step_00.m4a",
                "https://media.example/voice/b1eedd465001834816416787417/dhIXwIbkC5cA.m4a",
                "cfa8779ed9f608e3ef704121d2aa4e0a",
                23432L));
        // This entry repeats fox/step_00's trailing arguments, one step index later than fox and
        // frog.
        catalog.put("sketch/giraffe/step_01.m4a", new DrawVoiceAsset(
                "sketch/giraffe/step_01.m4a",
                "https://media.example/voice/c128173c5001834816074127491/vdfGtSNw8DkA.m4a",
                "6db22049d929d20828a5aa2320b92a45",
                13396L));
        // This entry matches fox/step_07's trailing arguments.
        catalog.put("sketch/giraffe/step_02.m4a", new DrawVoiceAsset(
                "sketch/giraffe/step_02.m4a",
                "https://media.example/voice/94e748265001834816212764977/Rg082FJtaosA.m4a",
                "52a618a29c9d8f5e76a0a883714fd132",
                22946L));
        catalog.put("sketch/giraffe/step_03.m4a", new DrawVoiceAsset(
                "sketch/giraffe/step_03.m4a",
                "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));
        catalog.put("sketch/giraffe/step_04.m4a", new DrawVoiceAsset(
                "sketch/giraffe/step_04.m4a",
                "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));
        catalog.put("sketch/giraffe/step_05.m4a", new DrawVoiceAsset(
                "sketch/giraffe/step_05.m4a",
                "https://media.example/voice/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a",
                "fae6ad6838e1da6590cccfccaac40095",
                13063L));
        // step_06 and step_07 join fox/step_01 and fox/step_02 in one four-key group.
        catalog.put("sketch/giraffe/step_06.m4a", new DrawVoiceAsset(
                "sketch/giraffe/step_06.m4a",
                "https://media.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a",
                "cfa52a3a2302a094c9dec11e88ebf468",
                12474L));
        catalog.put("sketch/giraffe/step_07.m4a", new DrawVoiceAsset(
                "sketch/giraffe/step_07.m4a",
                "https://media.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a",
                "cfa52a3a2302a094c9dec11e88ebf468",
                12474L));
        // step_08 and step_09 share one set of trailing arguments that no other subject uses.
        catalog.put("sketch/giraffe/step_08.m4a", new DrawVoiceAsset(
                "sketch/giraffe/step_08.m4a",
                "https://media.example/voice/015fda5c5001834816305612873/GA3Dt3AcISMA.m4a",
                "97fb58ccf9d8c48d59543cff8d8c2359",
                23049L));
        catalog.put("sketch/giraffe/step_09.m4a", new DrawVoiceAsset(
                "sketch/giraffe/step_09.m4a",
                "https://media.example/voice/015fda5c5001834816305612873/GA3Dt3AcISMA.m4a",
                "97fb58ccf9d8c48d59543cff8d8c2359",
                23049L));
        // This is the final put, so the map holds all 100 entries only after this line runs. Its
        // long, 11760, is the smallest fourth argument in the method.
        catalog.put("sketch/giraffe/step_10.m4a", new DrawVoiceAsset(
                "sketch/giraffe/step_10.m4a",
                "https://media.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee",
                11760L));
    }

    /**
     * The body has no statements, so the map passed in is returned unchanged. A null argument is
     * accepted without any exception.
     */
    static void clearLabels(Map<String, String> labels) {
    }
}
