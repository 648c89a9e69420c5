/*
 * Fills a map supplied by the caller with 100 voice-clip entries for drawing subjects. Each entry
 * is keyed by a relative path of the form sketch/<subject>/<clip>.m4a and its value is a new
 * DrawVoiceAsset built from that same path, a remote .m4a address, a 32-character hex string and a
 * long. The class keeps no fields and cannot be instantiated, so the map passed in is the only
 * state either static method touches. addSketchVoices writes its entries with Map.put in ascending
 * String order of key, and addNone accepts a String-to-String map and leaves it unchanged. Several
 * keys, within one subject and across subjects, carry identical constructor arguments, so the same
 * remote clip is reachable under more than one path.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Package-private and final, so only code in com.renriren.draw.voice can call it and no subclass
 * can add behaviour; everything it offers is static.
 */
final class VoiceFileRegistry3 {
    /**
     * This private constructor is the only one, so no instance can be created from outside the
     * class, and nothing inside the class calls it.
     */
    private VoiceFileRegistry3() { }

    /**
     * Puts one entry per distinct key, in the order written. Map.put replaces the value for a key
     * that is already present, so the map grows by 100 minus the number of these paths it already
     * held; an empty map ends up with exactly 100 entries. A null map fails with
     * NullPointerException on the first put, and an unmodifiable map fails there with
     * UnsupportedOperationException, so nothing is added in either case. If a later call throws,
     * the entries already put stay in the map, because nothing rolls them back.
     */
    static void addSketchVoices(final Map<String, DrawVoiceAsset> assets) {
        // Each entry repeats its key as the first constructor argument; keep the two identical
        // when adding or renaming a clip. Chair has no finish or intro entry, only showcase_00 and
        // three steps, so code that reads this map cannot assume every subject has all four clip
        // kinds.
        assets.put("sketch/chair/showcase_00.m4a", new DrawVoiceAsset("sketch/chair/showcase_00.m4a",
                "https://voice.example/media/648840105001834818877848056/tIwEkTc0yWoA.m4a",
                "ccbb1aed839019a0760292ffc7e073a2",
                28733L));
        // Step numbers use two digits starting at 00, which keeps String order equal to numeric
        // order up to step_99; step_10 sorts after step_09 only because of the leading zero.
        assets.put("sketch/chair/step_00.m4a", new DrawVoiceAsset("sketch/chair/step_00.m4a",
                "https://voice.example/media/64883fea5001834818877848041/HiNANZcCchsA.m4a",
                "7421f61b866a163a6bf2ad82c34bbc7d",
                15735L));
        assets.put("sketch/chair/step_01.m4a", new DrawVoiceAsset("sketch/chair/step_01.m4a",
                "https://voice.example/media/55514e285001834819395386109/hTnqwEy5ABgA.m4a",
                "a991607889698b92fd49e2b0441db5c6",
                13661L));
        // The arguments of all four chair entries differ from each other and from every other
        // entry in this method.
        assets.put("sketch/chair/step_02.m4a", new DrawVoiceAsset("sketch/chair/step_02.m4a",
                "https://voice.example/media/5c186b8c5001834819395652864/rWXlaM1dDOYA.m4a",
                "48adb5041bc6008ebbb916a0462f823c",
                23064L));
        // Within a subject, keys run finish, intro, showcase_00, then step_NN, which is plain
        // String order rather than playback order. If a LinkedHashMap is passed in, its iteration
        // follows this write order; a HashMap gives no defined order.
        assets.put("sketch/chalk/finish.m4a", new DrawVoiceAsset("sketch/chalk/finish.m4a",
                "https://voice.example/media/7de8fedc5001834817674041129/osYruz59gtsA.m4a",
                "04f5b64cb1c4425dba600e29e4a21350",
                25537L));
        assets.put("sketch/chalk/intro.m4a", new DrawVoiceAsset("sketch/chalk/intro.m4a",
                "https://voice.example/media/39fba9275001834817673402779/4o9Quczv9JwA.m4a",
                "fed88d03dee8e2940470fc545b48a911",
                25543L));
        // Each subject has a single showcase clip, numbered 00 like the steps. A showcase_01 would
        // sort between showcase_00 and step_00, because 'h' comes before 't'.
        assets.put("sketch/chalk/showcase_00.m4a", new DrawVoiceAsset("sketch/chalk/showcase_00.m4a",
                "https://voice.example/media/5f1220e95001834817568640486/QpcdvW9IqVMA.m4a",
                "db031bd7c28033dc14647494b5297b7e",
                31285L));
        assets.put("sketch/chalk/step_00.m4a", new DrawVoiceAsset("sketch/chalk/step_00.m4a",
                "https://voice.example/media/7e35d4e55001834817674089522/h9ML2HmxHA0A.m4a",
                "ec5d9790f8b2ba0145558d2c8abebce3",
                17580L));
        assets.put("sketch/chalk/step_01.m4a", new DrawVoiceAsset("sketch/chalk/step_01.m4a",
                "https://voice.example/media/418d8fd15001834817673785829/llQCJDn1SJgA.m4a",
                "cbde42dedbca7997845dd356e36880bd",
                18207L));
        // Chameleon is the largest group, with 18 entries: finish, intro, showcase_00 and steps 00
        // through 14.
        assets.put("sketch/chameleon/finish.m4a", new DrawVoiceAsset("sketch/chameleon/finish.m4a",
                "https://voice.example/media/60371ee35001834816415575483/GdHDyaSE5o0A.m4a",
                "6642c05f61fdb0a9cc4b0ee336e94751",
                27400L));
        assets.put("sketch/chameleon/intro.m4a", new DrawVoiceAsset("sketch/chameleon/intro.m4a",
                "https://voice.example/media/f30870df5001834816417256247/suP5OtFAzeAA.m4a",
                "cfd3724c4a1ea70da6942c23e1202d6f",
                25188L));
        assets.put("sketch/chameleon/showcase_00.m4a", new DrawVoiceAsset("sketch/chameleon/showcase_00.m4a",
                "https://voice.example/media/5d866b185001834816415423651/yjfkALstdJwA.m4a",
                "db1b40bd3cbe630f52a466b67e7db1e0",
                33709L));
        assets.put("sketch/chameleon/step_00.m4a", new DrawVoiceAsset("sketch/chameleon/step_00.m4a",
                "https://voice.example/media/c128173c5001834816074127491/vdfGtSNw8DkA.m4a",
                "6db22049d929d20828a5aa2320b92a45",
                13396L));
        // These arguments match those of chocolate step_02 and step_03, so three keys in two
        // subjects point at the same remote clip, with the same hex string and long.
        assets.put("sketch/chameleon/step_01.m4a", new DrawVoiceAsset("sketch/chameleon/step_01.m4a",
                "https://voice.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));
        assets.put("sketch/chameleon/step_02.m4a", new DrawVoiceAsset("sketch/chameleon/step_02.m4a",
                "https://voice.example/media/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a",
                "9bebe5387442663a2662ebee57110528",
                13758L));
        assets.put("sketch/chameleon/step_03.m4a", new DrawVoiceAsset("sketch/chameleon/step_03.m4a",
                "https://voice.example/media/333c42c75001834815917178554/sDUpBj3k7w0A.m4a",
                "c01e736086d263a7c3c727cc5916acde",
                14179L));
        assets.put("sketch/chameleon/step_04.m4a", new DrawVoiceAsset("sketch/chameleon/step_04.m4a",
                "https://voice.example/media/8c4958f75001834818898938870/PlqcAH067CsA.m4a",
                "c7293088552daea737626aca598eca79",
                13960L));
        // Steps 05 and 10 of this subject share one set of arguments, and steps 07, 08 and 09
        // share another. Each put still builds its own DrawVoiceAsset, so these entries are
        // separate objects with the same arguments, and changing the clip for one step means
        // editing only that line.
        assets.put("sketch/chameleon/step_05.m4a", new DrawVoiceAsset("sketch/chameleon/step_05.m4a",
                "https://voice.example/media/86faf85c5001834816212175908/tYsdnIn8RR4A.m4a",
                "79486ed7817ca9448fa25161f09a68f6",
                22688L));
        assets.put("sketch/chameleon/step_06.m4a", new DrawVoiceAsset("sketch/chameleon/step_06.m4a",
                "https://voice.example/media/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a",
                "db97b6fa15d230e00e53fb799024198e",
                13197L));
        // Steps 07, 08 and 09 carry the same address, hex string and long, so replacing that clip
        // for all three takes three edits.
        assets.put("sketch/chameleon/step_07.m4a", new DrawVoiceAsset("sketch/chameleon/step_07.m4a",
                "https://voice.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee",
                11760L));
        assets.put("sketch/chameleon/step_08.m4a", new DrawVoiceAsset("sketch/chameleon/step_08.m4a",
                "https://voice.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee",
                11760L));
        assets.put("sketch/chameleon/step_09.m4a", new DrawVoiceAsset("sketch/chameleon/step_09.m4a",
                "https://voice.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee",
                11760L));
        assets.put("sketch/chameleon/step_10.m4a", new DrawVoiceAsset("sketch/chameleon/step_10.m4a",
                "https://voice.example/media/86faf85c5001834816212175908/tYsdnIn8RR4A.m4a",
                "79486ed7817ca9448fa25161f09a68f6",
                22688L));
        assets.put("sketch/chameleon/step_11.m4a", new DrawVoiceAsset("sketch/chameleon/step_11.m4a",
                "https://voice.example/media/4a7b15035001834816211899066/pBX3SdhdiywA.m4a",
                "29c93045928b8cca0a02a073a9def7ee",
                23035L));
        // Steps 12, 13 and 14 also share one set of arguments, so the last three chameleon steps
        // all point at one remote address.
        assets.put("sketch/chameleon/step_12.m4a", new DrawVoiceAsset("sketch/chameleon/step_12.m4a",
                "https://voice.example/media/4101c1595001834816211478324/HIhkDUVLOUQA.m4a",
                "6361820e88d4eaa2752744462192a75f",
                22950L));
        assets.put("sketch/chameleon/step_13.m4a", new DrawVoiceAsset("sketch/chameleon/step_13.m4a",
                "https://voice.example/media/4101c1595001834816211478324/HIhkDUVLOUQA.m4a",
                "6361820e88d4eaa2752744462192a75f",
                22950L));
        assets.put("sketch/chameleon/step_14.m4a", new DrawVoiceAsset("sketch/chameleon/step_14.m4a",
                "https://voice.example/media/4101c1595001834816211478324/HIhkDUVLOUQA.m4a",
                "6361820e88d4eaa2752744462192a75f",
                22950L));
        assets.put("sketch/cherry/finish.m4a", new DrawVoiceAsset("sketch/cherry/finish.m4a",
                "https://voice.example/media/ad8b55a45001834817250644894/5tviyEzBqKgA.m4a",
                "0b2c220f3f0ac96df9b184ac3203f741",
                25349L));
        assets.put("sketch/cherry/intro.m4a", new DrawVoiceAsset("sketch/cherry/intro.m4a",
                "https://voice.example/media/b290a0665001834817250895546/2dt0qVIImBIA.m4a",
                "e8005d172e4f6096471762a0d7cbbbec",
                23162L));
        assets.put("sketch/cherry/showcase_00.m4a", new DrawVoiceAsset("sketch/cherry/showcase_00.m4a",
                "https://voice.example/media/7cf30be25001834817249928411/XNXGPYOve1sA.m4a",
                "754765c169aa0dc0f607bf9169ed2cef",
                30663L));
        assets.put("sketch/cherry/step_00.m4a", new DrawVoiceAsset("sketch/cherry/step_00.m4a",
                "https://voice.example/media/7159b85f5001834817249435514/VRS0Qn4kgAMA.m4a",
                "e5653686c5c342cbac3ce987a1377853",
                22971L));
        assets.put("sketch/cherry/step_01.m4a", new DrawVoiceAsset("sketch/cherry/step_01.m4a",
                "https://voice.example/media/ff43a5495001834817251857973/oafMYadbpW0A.m4a",
                "d4b66d317565184fff71052f1bace7d2",
                17768L));
        // Uses the same address, hex string and long as chili_pepper step_01, so this clip is
        // shared between two subjects.
        assets.put("sketch/cherry/step_02.m4a", new DrawVoiceAsset("sketch/cherry/step_02.m4a",
                "https://voice.example/media/161f33895001834819394955208/2fOOhMr0EJIA.m4a",
                "9a8a0c2776e0459bbc887cbe4e24080e",
                13061L));
        // The arguments of cherry's last step appear nowhere else in this method, so this entry
        // can change on its own.
        assets.put("sketch/cherry/step_03.m4a", new DrawVoiceAsset("sketch/cherry/step_03.m4a",
                "https://voice.example/media/a87585c15001834816416366608/WNVUSSa7BL8A.m4a",
                "bb314903d2fcf6aa3fe3d6cdb0bc5baf",
                22672L));
        assets.put("sketch/chili_pepper/finish.m4a", new DrawVoiceAsset("sketch/chili_pepper/finish.m4a",
                "https://voice.example/media/4636378c5001834817673982717/LlaZ4cqdgXAA.m4a",
                "85f13a36344cbd3f92f9de30dd471999",
                25649L));
        assets.put("sketch/chili_pepper/intro.m4a", new DrawVoiceAsset("sketch/chili_pepper/intro.m4a",
                "https://voice.example/media/463596895001834817673981265/SiqqUcNFIroA.m4a",
                "1c1eb2fcf1249cbafde3375aa43934c3",
                22391L));
        assets.put("sketch/chili_pepper/showcase_00.m4a", new DrawVoiceAsset("sketch/chili_pepper/showcase_00.m4a",
                "https://voice.example/media/d75af4145001834817705610025/R0te1L9WuVcA.m4a",
                "77e581968c014cfa565b595fdd6afd94",
                31089L));
        assets.put("sketch/chili_pepper/step_00.m4a", new DrawVoiceAsset("sketch/chili_pepper/step_00.m4a",
                "https://voice.example/media/39fa7edb5001834817673400337/PPkza7m10Q0A.m4a",
                "355cfb8d5f0f2bc4e66b0c7db4bef2ab",
                21529L));
        // Matches cherry step_02 exactly; a change to that shared clip has to be made in both
        // places to keep the two subjects consistent.
        assets.put("sketch/chili_pepper/step_01.m4a", new DrawVoiceAsset("sketch/chili_pepper/step_01.m4a",
                "https://voice.example/media/161f33895001834819394955208/2fOOhMr0EJIA.m4a",
                "9a8a0c2776e0459bbc887cbe4e24080e",
                13061L));
        assets.put("sketch/chili_pepper/step_02.m4a", new DrawVoiceAsset("sketch/chili_pepper/step_02.m4a",
                "https://voice.example/media/5f0508915001834817568639864/uWd4oKZBSJcA.m4a",
                "ee83b9afade61155e46d16c9996d1989",
                17692L));
        assets.put("sketch/chili_pepper/step_03.m4a", new DrawVoiceAsset("sketch/chili_pepper/step_03.m4a",
                "https://voice.example/media/97f338e45001834819491449180/Ulq6agSNKz8A.m4a",
                "053ab53b05b5768e228f8f511bc5879d",
                17564L));
        // Chocolate has eight entries and five steps; only steps 02 and 03 reuse another key's
        // arguments.
        assets.put("sketch/chocolate/finish.m4a", new DrawVoiceAsset("sketch/chocolate/finish.m4a",
                "https://voice.example/media/7de99bfa5001834817674042504/EHfHtHwX2EgA.m4a",
                "6c1e39c2b9a662152818d44c167d6891",
                26438L));
        assets.put("sketch/chocolate/intro.m4a", new DrawVoiceAsset("sketch/chocolate/intro.m4a",
                "https://voice.example/media/90cb4ba85001834817674876152/AgZYoN9H4JcA.m4a",
                "7f6d199608b2217a73506d49aa598097",
                24386L));
        assets.put("sketch/chocolate/showcase_00.m4a", new DrawVoiceAsset("sketch/chocolate/showcase_00.m4a",
                "https://voice.example/media/4626cc6f5001834817673977356/aybK4EhpnXEA.m4a",
                "898a158e73bd1e448fa5cd8b8e728270",
                32489L));
        assets.put("sketch/chocolate/step_00.m4a", new DrawVoiceAsset("sketch/chocolate/step_00.m4a",
                "https://voice.example/media/7e451ae25001834817674094073/ZgZYewMFAQcA.m4a",
                "4ee41b2d61bf69c950172a1eb86593e3",
                19552L));
        assets.put("sketch/chocolate/step_01.m4a", new DrawVoiceAsset("sketch/chocolate/step_01.m4a",
                "https://voice.example/media/8e06eb225001834817674711716/u5omKhcRoz4A.m4a",
                "759f58d2a16b59ce6628ea098937685a",
                18860L));
        // Steps 02 and 03 reuse the arguments of chameleon step_01, so one remote clip backs three
        // keys across two subjects.
        assets.put("sketch/chocolate/step_02.m4a", new DrawVoiceAsset("sketch/chocolate/step_02.m4a",
                "https://voice.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));
        assets.put("sketch/chocolate/step_03.m4a", new DrawVoiceAsset("sketch/chocolate/step_03.m4a",
                "https://voice.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));
        assets.put("sketch/chocolate/step_04.m4a", new DrawVoiceAsset("sketch/chocolate/step_04.m4a",
                "https://voice.example/media/ae136e575001834816029521290/iSuISdF9iakA.m4a",
                "184b74d70e05f6d028417f57cc7676c1",
                13341L));
        // City_bus and coach share several step clips. City_bus steps 00 to 02 and coach steps 00
        // and 01 share one set of arguments. City_bus steps 03 and 05 share another with coach
        // step_02. City_bus step_04 matches coach step_05, and city_bus step_06 matches coach
        // step_03.
        assets.put("sketch/city_bus/finish.m4a", new DrawVoiceAsset("sketch/city_bus/finish.m4a",
                "https://voice.example/media/34da1c655001834816618783902/ZnIlsnNDj0YA.m4a",
                "83a9d169745d8ed6b15e31155c7bf2f5",
                27377L));
        assets.put("sketch/city_bus/intro.m4a", new DrawVoiceAsset("sketch/city_bus/intro.m4a",
                "https://voice.example/media/88ab78ac5001834816776094189/vT0SescGlAwA.m4a",
                "035ef7bf0c3edd22217f2abbef84644d",
                24464L));
        assets.put("sketch/city_bus/showcase_00.m4a", new DrawVoiceAsset("sketch/city_bus/showcase_00.m4a",
                "https://voice.example/media/8f3e786a5001834816776334739/1BPxASwXVs4A.m4a",
                "e7f7802a3ead4ec746e4db819bb24542",
                34220L));
        // The first three city_bus steps have the same arguments in every position, so they differ
        // only by key.
        assets.put("sketch/city_bus/step_00.m4a", new DrawVoiceAsset("sketch/city_bus/step_00.m4a",
                "https://voice.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L));
        assets.put("sketch/city_bus/step_01.m4a", new DrawVoiceAsset("sketch/city_bus/step_01.m4a",
                "https://voice.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L));
        assets.put("sketch/city_bus/step_02.m4a", new DrawVoiceAsset("sketch/city_bus/step_02.m4a",
                "https://voice.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L));
        assets.put("sketch/city_bus/step_03.m4a", new DrawVoiceAsset("sketch/city_bus/step_03.m4a",
                "https://voice.example/media/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L));
        assets.put("sketch/city_bus/step_04.m4a", new DrawVoiceAsset("sketch/city_bus/step_04.m4a",
                "https://voice.example/media/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                "c7864668a07e852e0c698e7760a9b258",
                22767L));
        assets.put("sketch/city_bus/step_05.m4a", new DrawVoiceAsset("sketch/city_bus/step_05.m4a",
                "https://voice.example/media/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L));
        assets.put("sketch/city_bus/step_06.m4a", new DrawVoiceAsset("sketch/city_bus/step_06.m4a",
                "https://voice.example/media/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a",
                "7a738cab9d3964016229810db03486d7",
                23139L));
        // This is the only city_bus step whose arguments appear nowhere else in this method.
        assets.put("sketch/city_bus/step_07.m4a", new DrawVoiceAsset("sketch/city_bus/step_07.m4a",
                "https://voice.example/media/93d588235001834816776522391/gAbhwJ1tGHQA.m4a",
                "0a626fab25f49d646fda2a0daeb4f6e6",
                22899L));
        // Cloud, cloud_mountain and cloudy come in this order because, at the character after
        // "cloud", String comparison puts '/' (0x2F) below '_' (0x5F) and '_' below 'y' (0x79).
        assets.put("sketch/cloud/finish.m4a", new DrawVoiceAsset("sketch/cloud/finish.m4a",
                "https://voice.example/media/3ea5dca05001834817673602077/3XWOFjRma2IA.m4a",
                "cfc8648d2c321982be9df709b5f518aa",
                25356L));
        assets.put("sketch/cloud/intro.m4a", new DrawVoiceAsset("sketch/cloud/intro.m4a",
                "https://voice.example/media/16c2e1c25001834817706070479/BrQmUYqH2SUA.m4a",
                "552af0c2cd67db183f76746a1bfc9fcc",
                22735L));
        assets.put("sketch/cloud/showcase_00.m4a", new DrawVoiceAsset("sketch/cloud/showcase_00.m4a",
                "https://voice.example/media/45cd62495001834817673929164/uvDh7jbA6NMA.m4a",
                "1308e0bbba7e2e88efaa5651785de924",
                30709L));
        assets.put("sketch/cloud/step_00.m4a", new DrawVoiceAsset("sketch/cloud/step_00.m4a",
                "https://voice.example/media/80098c1f5001834817674114365/6KCDKX4MJJsA.m4a",
                "214b4052b89e41d7a465adf3a52b4578",
                15313L));
        assets.put("sketch/cloud/step_01.m4a", new DrawVoiceAsset("sketch/cloud/step_01.m4a",
                "https://voice.example/media/7deb30995001834817674045140/ycWsH6wEKGcA.m4a",
                "c537cc0b986e22d7b1c52eb6547bd819",
                17070L));
        // Cloud_mountain has six entries, one more than cloud and cloudy, because it has three
        // steps instead of two.
        assets.put("sketch/cloud_mountain/finish.m4a", new DrawVoiceAsset("sketch/cloud_mountain/finish.m4a",
                "https://voice.example/media/e4d9b80a5001834819492436189/gMj2BCaLftUA.m4a",
                "ca4d0c5162185ecaf68e7355520a5c09",
                27047L));
        assets.put("sketch/cloud_mountain/intro.m4a", new DrawVoiceAsset("sketch/cloud_mountain/intro.m4a",
                "https://voice.example/media/a16952ad5001834819491864278/gUUFtzQd05AA.m4a",
                "ead644107e7db8e8eb0135a21c5a69d9",
                24669L));
        assets.put("sketch/cloud_mountain/showcase_00.m4a", new DrawVoiceAsset("sketch/cloud_mountain/showcase_00.m4a",
                "https://voice.example/media/95e5598e5001834819491387189/9sgUER6t8YQA.m4a",
                "ca8bd19e3b9fb9f5185e81c375ab47ec",
                33117L));
        assets.put("sketch/cloud_mountain/step_00.m4a", new DrawVoiceAsset("sketch/cloud_mountain/step_00.m4a",
                "https://voice.example/media/db5e2a325001834819492011230/leoEZbduqNEA.m4a",
                "7b9a400f73845771c1c1e5fe6764eb32",
                11450L));
        // Steps 01 and 02 share one set of arguments, so step_02 reuses the clip of step_01.
        assets.put("sketch/cloud_mountain/step_01.m4a", new DrawVoiceAsset("sketch/cloud_mountain/step_01.m4a",
                "https://voice.example/media/8ebef4795001834819491062241/Aa9sbv2qARMA.m4a",
                "5c934d15aafb9d66a323b90eaac10093",
                11392L));
        assets.put("sketch/cloud_mountain/step_02.m4a", new DrawVoiceAsset("sketch/cloud_mountain/step_02.m4a",
                "https://voice.example/media/8ebef4795001834819491062241/Aa9sbv2qARMA.m4a",
                "5c934d15aafb9d66a323b90eaac10093",
                11392L));
        assets.put("sketch/cloudy/finish.m4a", new DrawVoiceAsset("sketch/cloudy/finish.m4a",
                "https://voice.example/media/8e1987c65001834817674722538/tSvDONaXWZMA.m4a",
                "f64d74b022af7601639b6e5c9dc6ec1c",
                24263L));
        assets.put("sketch/cloudy/intro.m4a", new DrawVoiceAsset("sketch/cloudy/intro.m4a",
                "https://voice.example/media/7deb30365001834817674045110/gLBzyOlxHjgA.m4a",
                "bcbbe533a6b9ea79a894707732d02f65",
                22478L));
        assets.put("sketch/cloudy/showcase_00.m4a", new DrawVoiceAsset("sketch/cloudy/showcase_00.m4a",
                "https://voice.example/media/7e44167f5001834817674092504/wJHMUaAf6iAA.m4a",
                "9c9498885e15e19905271169fd9a76be",
                30725L));
        assets.put("sketch/cloudy/step_00.m4a", new DrawVoiceAsset("sketch/cloudy/step_00.m4a",
                "https://voice.example/media/82b785405001834817674261219/lyatUYYIJMcA.m4a",
                "9d2c1c110ef500b02e8da9cf0878ba18",
                16272L));
        assets.put("sketch/cloudy/step_01.m4a", new DrawVoiceAsset("sketch/cloudy/step_01.m4a",
                "https://voice.example/media/4635aff05001834817673981857/6IpN7BzaeFgA.m4a",
                "0ea7fe72d1cc765de038bbe5df545863",
                15322L));
        // Coach has ten entries. Apart from finish, intro, showcase_00, step_04 and step_06, each
        // of its steps reuses arguments already given for a city_bus step, so edits to those
        // shared clips must be made in both subjects.
        assets.put("sketch/coach/finish.m4a", new DrawVoiceAsset("sketch/coach/finish.m4a",
                "https://voice.example/media/969a85715001834816776688185/iIxqRJQDESYA.m4a",
                "dd396e23a0c08f03baedbea391c9c60b",
                30182L));
        assets.put("sketch/coach/intro.m4a", new DrawVoiceAsset("sketch/coach/intro.m4a",
                "https://voice.example/media/985eff2b5001834816776708672/KBlc4PRRULYA.m4a",
                "f34fa989439491df8926dd4d52146686",
                28288L));
        assets.put("sketch/coach/showcase_00.m4a", new DrawVoiceAsset("sketch/coach/showcase_00.m4a",
                "https://voice.example/media/34da1d2f5001834816618783966/8p3h9WnwyaQA.m4a",
                "fb7d137450935c9d3223ffc72337052b",
                36968L));
        assets.put("sketch/coach/step_00.m4a", new DrawVoiceAsset("sketch/coach/step_00.m4a",
                "https://voice.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L));
        assets.put("sketch/coach/step_01.m4a", new DrawVoiceAsset("sketch/coach/step_01.m4a",
                "https://voice.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L));
        assets.put("sketch/coach/step_02.m4a", new DrawVoiceAsset("sketch/coach/step_02.m4a",
                "https://voice.example/media/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L));
        assets.put("sketch/coach/step_03.m4a", new DrawVoiceAsset("sketch/coach/step_03.m4a",
                "https://voice.example/media/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a",
                "7a738cab9d3964016229810db03486d7",
                23139L));
        assets.put("sketch/coach/step_04.m4a", new DrawVoiceAsset("sketch/coach/step_04.m4a",
                "https://voice.example/media/93d4629e5001834816776520091/Tf7mOj2R8bsA.m4a",
                "7fb1a512884ab5deb6f732077364685c",
                23132L));
        assets.put("sketch/coach/step_05.m4a", new DrawVoiceAsset("sketch/coach/step_05.m4a",
                "https://voice.example/media/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                "c7864668a07e852e0c698e7760a9b258",
                22767L));
        assets.put("sketch/coach/step_06.m4a", new DrawVoiceAsset("sketch/coach/step_06.m4a",
                "https://voice.example/media/969a89705001834816776688265/yvpChQYhKH8A.m4a",
                "a9adc3767eab79f209477db2b03e38a8",
                23064L));
        // Coconut has five entries, as compass does: finish, intro, showcase_00 and two steps.
        assets.put("sketch/coconut/finish.m4a", new DrawVoiceAsset("sketch/coconut/finish.m4a",
                "https://voice.example/media/bb0ca9705001834816620800160/pxqoSkqIkWYA.m4a",
                "3e6c4fb148bda884b40ad143df4ab685",
                24926L));
        assets.put("sketch/coconut/intro.m4a", new DrawVoiceAsset("sketch/coconut/intro.m4a",
                "https://voice.example/media/a2284ba05001834817250181993/CZn5AnnAwZAA.m4a",
                "a6ddc7016c0a687cff74471b9fa762de",
                22017L));
        assets.put("sketch/coconut/showcase_00.m4a", new DrawVoiceAsset("sketch/coconut/showcase_00.m4a",
                "https://voice.example/media/bb21889d5001834816620815383/Ayv4jxJM248A.m4a",
                "1bbfe9a5f7bfa124fd3f5c395e5106e5",
                30507L));
        assets.put("sketch/coconut/step_00.m4a", new DrawVoiceAsset("sketch/coconut/step_00.m4a",
                "https://voice.example/media/ec6416805001834817251027957/EEALYp9A2g8A.m4a",
                "eba5183b17162818f53a1b40457ec164",
                18549L));
        assets.put("sketch/coconut/step_01.m4a", new DrawVoiceAsset("sketch/coconut/step_01.m4a",
                "https://voice.example/media/ff437ea25001834817251857048/0XcARFAmHakA.m4a",
                "031883268aca03e191f23711ec2623db",
                13621L));
        // Comb_m has a single step, so together with finish, intro and showcase_00 it contributes
        // four entries. That matches chair's count, though chair has three steps and no finish or
        // intro.
        assets.put("sketch/comb_m/finish.m4a", new DrawVoiceAsset("sketch/comb_m/finish.m4a",
                "https://voice.example/media/0e033c375001834818920016145/Ax3KN3t2mdMA.m4a",
                "87f7e8b51a135c508fd38c6d08ff55da",
                25874L));
        assets.put("sketch/comb_m/intro.m4a", new DrawVoiceAsset("sketch/comb_m/intro.m4a",
                "https://voice.example/media/d93b958c5001834818919163497/7Wf1AOTEUtYA.m4a",
                "48c5521bda0e5879e2d1a81b3ed278ca",
                22966L));
        assets.put("sketch/comb_m/showcase_00.m4a", new DrawVoiceAsset("sketch/comb_m/showcase_00.m4a",
                "https://voice.example/media/e47844e35001834818919602544/FdGRYEsGQ1kA.m4a",
                "e570a6a7fcdb4e75092a685018ba4fef",
                30228L));
        assets.put("sketch/comb_m/step_00.m4a", new DrawVoiceAsset("sketch/comb_m/step_00.m4a",
                "https://voice.example/media/d6e4cafd5001834818919060513/P4rn91aIQv4A.m4a",
                "e707938f7a12921769cff11b884db937",
                15834L));
        assets.put("sketch/compass/finish.m4a", new DrawVoiceAsset("sketch/compass/finish.m4a",
                "https://voice.example/media/8bc842665001834817674629820/lWGJada3FVwA.m4a",
                "8a11869c0bc833ae5518518a3055cf4c",
                25364L));
        assets.put("sketch/compass/intro.m4a", new DrawVoiceAsset("sketch/compass/intro.m4a",
                "https://voice.example/media/5f1224835001834817568640534/jBQtFKNbzNsA.m4a",
                "50604a6f20452d3b76210fd215810f43",
                22128L));
        assets.put("sketch/compass/showcase_00.m4a", new DrawVoiceAsset("sketch/compass/showcase_00.m4a",
                "https://voice.example/media/35f392845001834817673291257/rzorJL5yASQA.m4a",
                "df17f0505f8c59d0e9e8907361e30185",
                30602L));
        assets.put("sketch/compass/step_00.m4a", new DrawVoiceAsset("sketch/compass/step_00.m4a",
                "https://voice.example/media/7deb2c175001834817674045021/Jaeh8r6yTeIA.m4a",
                "f3b3dad045983a4405e52c092da39a46",
                19401L));
        // This is the last put. By now the method has written 100 keys across 14 subjects, with
        // per-subject counts of 4, 5, 18, 7, 7, 8, 11, 5, 6, 5, 10, 5, 4 and 5 in key order.
        assets.put("sketch/compass/step_01.m4a", new DrawVoiceAsset("sketch/compass/step_01.m4a",
                "https://voice.example/media/4636bc4c5001834817673983581/WA2DBKSt2LMA.m4a",
                "08bc1f1c2eac58a31e4e1e65e688c335",
                13209L));
    }

    /**
     * Takes a String-to-String map and returns without reading or writing it, so any map passed in
     * comes back unchanged, whether empty, unmodifiable or null, and no exception is thrown.
     * Unlike addSketchVoices, it adds no entries.
     */
    static void addNone(final Map<String, String> assets) {
    }
}
