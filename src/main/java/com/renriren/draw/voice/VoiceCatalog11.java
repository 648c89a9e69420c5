/*
 * Fills two maps that the caller owns with fixed voice-guide data for drawing sketches. One method
 * maps each audio path key to a DrawVoiceAsset; the other maps a transcript key to the path of an
 * item's showcase clip. Neither method keeps state: each writes into the map it is given with
 * Map.put, so the caller chooses the map type, the order of registration and which entry survives
 * when keys collide. The path values from registerShowcasePrompts have the same
 * sketch/<item>/<clip>.m4a form as the asset map's keys, where clip is intro, finish, showcase_NN
 * or step_NN.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final and has only a private constructor, so it serves only as a holder for two
 * static registration methods. The class and its methods are package-private, so only code in
 * com.renriren.draw.voice can call them.
 */
final class VoiceCatalog11 {

    /**
     * Nothing in the class calls this constructor, so no instance is ever created and all use goes
     * through the static methods.
     */
    private VoiceCatalog11() {
    }

    /**
     * Adds one entry per clip. Each map key is repeated as the first DrawVoiceAsset constructor
     * argument, followed by a remote .m4a location, a 32-character hex string and a long literal,
     * so key and asset stay paired. The map must be non-null and writable: a null map throws
     * NullPointerException on the first put, and an unmodifiable map such as one from Map.of
     * throws UnsupportedOperationException. Existing entries under these keys are replaced, and
     * keys not listed here are left as they were. Lines run alphabetically by key, which matters
     * only if the caller passes an insertion-ordered map such as LinkedHashMap.
     */
    static void registerSketchAudio(Map<String, DrawVoiceAsset> sketchAudio) {
        // This method registers only step_04 for bus. If nothing else adds bus keys, get on a
        // HashMap for sketch/bus/intro.m4a returns null. Callers that walk an item's steps must
        // therefore not assume every index is present.
        sketchAudio.put("sketch/bus/step_04.m4a", new DrawVoiceAsset("sketch/bus/step_04.m4a", "https://voice-cdn.example/vod/7e74da235001834816080369970/rqOiSRcojboA.m4a", "27b8ac15aa08b1e6d15b98668c9a2c41", 22712L));
        // The butterfly entries cover finish, intro, showcase_00 and step_00 through step_10,
        // which is eleven numbered steps. The two-digit padding makes step_10 sort after step_09
        // as text; unpadded step_10 would sort before step_2.
        sketchAudio.put("sketch/butterfly/finish.m4a", new DrawVoiceAsset("sketch/butterfly/finish.m4a", "https://voice-cdn.example/vod/b1fdc1aa5001834816416791984/PXcqZzGMBCYA.m4a", "7fa0f6257748674ee9500a06d1014dde", 25102L));
        sketchAudio.put("sketch/butterfly/intro.m4a", new DrawVoiceAsset("sketch/butterfly/intro.m4a", "https://voice-cdn.example/vod/66ef60075001834816415837846/z1UiQN6XmAYA.m4a", "251ba2e2b1b5eb4700e6d50e5f5e118d", 23296L));
        sketchAudio.put("sketch/butterfly/showcase_00.m4a", new DrawVoiceAsset("sketch/butterfly/showcase_00.m4a", "https://voice-cdn.example/vod/0c04f0775001834816414241509/fRNm20Vx6tgA.m4a", "50dc95d73a90db9fb10338681d2946b6", 30445L));
        sketchAudio.put("sketch/butterfly/step_00.m4a", new DrawVoiceAsset("sketch/butterfly/step_00.m4a", "https://voice-cdn.example/vod/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        sketchAudio.put("sketch/butterfly/step_01.m4a", new DrawVoiceAsset("sketch/butterfly/step_01.m4a", "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        sketchAudio.put("sketch/butterfly/step_02.m4a", new DrawVoiceAsset("sketch/butterfly/step_02.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        // The step_03 line passes exactly the same location, hex string and long value as step_02.
        // Only the key differs, so the two are separate map entries with the same asset data, and
        // editing one line leaves the other key unchanged.
        sketchAudio.put("sketch/butterfly/step_03.m4a", new DrawVoiceAsset("sketch/butterfly/step_03.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        sketchAudio.put("sketch/butterfly/step_04.m4a", new DrawVoiceAsset("sketch/butterfly/step_04.m4a", "https://voice-cdn.example/vod/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        sketchAudio.put("sketch/butterfly/step_05.m4a", new DrawVoiceAsset("sketch/butterfly/step_05.m4a", "https://voice-cdn.example/vod/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        sketchAudio.put("sketch/butterfly/step_06.m4a", new DrawVoiceAsset("sketch/butterfly/step_06.m4a", "https://voice-cdn.example/vod/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        sketchAudio.put("sketch/butterfly/step_07.m4a", new DrawVoiceAsset("sketch/butterfly/step_07.m4a", "https://voice-cdn.example/vod/eee000de5001834816030925567/tvAOsc395N4A.m4a", "c854d681a879eeca9378f2b6036b69b6", 13690L));
        // step_08 repeats step_07's three arguments, so both keys carry identical asset data. To
        // change one of them, edit only that line.
        sketchAudio.put("sketch/butterfly/step_08.m4a", new DrawVoiceAsset("sketch/butterfly/step_08.m4a", "https://voice-cdn.example/vod/eee000de5001834816030925567/tvAOsc395N4A.m4a", "c854d681a879eeca9378f2b6036b69b6", 13690L));
        sketchAudio.put("sketch/butterfly/step_09.m4a", new DrawVoiceAsset("sketch/butterfly/step_09.m4a", "https://voice-cdn.example/vod/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
        // step_10 repeats step_09's arguments, the third pair in butterfly that shares data:
        // 02/03, 07/08 and 09/10.
        sketchAudio.put("sketch/butterfly/step_10.m4a", new DrawVoiceAsset("sketch/butterfly/step_10.m4a", "https://voice-cdn.example/vod/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
        // c_b has four entries: finish, intro, showcase_00 and a single step_00. Its step_00 long
        // value of 71249 is the largest passed in this method.
        sketchAudio.put("sketch/c_b/finish.m4a", new DrawVoiceAsset("sketch/c_b/finish.m4a", "https://voice-cdn.example/vod/7628bf4d5001834817249656379/1kKuJkoIK9cA.m4a", "274e5ccd682ec6030a001af444759a15", 33552L));
        sketchAudio.put("sketch/c_b/intro.m4a", new DrawVoiceAsset("sketch/c_b/intro.m4a", "https://voice-cdn.example/vod/a46e98a25001834817250277647/ZMhAF8HJ6d4A.m4a", "44ef3a383cfa6b464314b5d168d54655", 29331L));
        sketchAudio.put("sketch/c_b/showcase_00.m4a", new DrawVoiceAsset("sketch/c_b/showcase_00.m4a", "https://voice-cdn.example/vod/fad0a4a25001834817251689522/CDvmZjeYHt4A.m4a", "b5c740c90ce54d378871edd018884ad3", 38633L));
        sketchAudio.put("sketch/c_b/step_00.m4a", new DrawVoiceAsset("sketch/c_b/step_00.m4a", "https://voice-cdn.example/vod/6a57813c5001834817249130564/9UVZhTM2GnQA.m4a", "747239f793e8b9b46ecdcd8e4137f226", 71249L));
        // c_s has the same four-entry shape as c_b (finish, intro, showcase_00, step_00), each
        // with its own location and hex string.
        sketchAudio.put("sketch/c_s/finish.m4a", new DrawVoiceAsset("sketch/c_s/finish.m4a", "https://voice-cdn.example/vod/78a2b9ac5001834817249777806/UmK1NAwoNi4A.m4a", "99b2cb9969f93a82a8449ba7e3c1a0dd", 31828L));
        sketchAudio.put("sketch/c_s/intro.m4a", new DrawVoiceAsset("sketch/c_s/intro.m4a", "https://voice-cdn.example/vod/71467b625001834817249423295/nwAUKZaRpPQA.m4a", "9ce18769102ff7b2cf2852f0205e9581", 30886L));
        sketchAudio.put("sketch/c_s/showcase_00.m4a", new DrawVoiceAsset("sketch/c_s/showcase_00.m4a", "https://voice-cdn.example/vod/b49b311d5001834817250951436/qYBSllGdKDkA.m4a", "40e0853e8c6d44adc23853a587425c9d", 37708L));
        sketchAudio.put("sketch/c_s/step_00.m4a", new DrawVoiceAsset("sketch/c_s/step_00.m4a", "https://voice-cdn.example/vod/f1453cff5001834817251258905/wGna38mOrJ4A.m4a", "df013f0234a2131896362032e36ad32b", 56158L));
        // The cabbage entries are finish, intro, showcase_00 and step_00 through step_03. All four
        // steps have distinct arguments.
        sketchAudio.put("sketch/cabbage/finish.m4a", new DrawVoiceAsset("sketch/cabbage/finish.m4a", "https://voice-cdn.example/vod/d74de0215001834817705609516/QH5XL6RHuGYA.m4a", "5bf8895f9bab7f2ed28b8f873603ca6e", 26969L));
        sketchAudio.put("sketch/cabbage/intro.m4a", new DrawVoiceAsset("sketch/cabbage/intro.m4a", "https://voice-cdn.example/vod/db5e3f585001834819492011722/bMM1iAGGk5cA.m4a", "ba671bd733f4b5fc4b5a3ba4b03a6c66", 27672L));
        sketchAudio.put("sketch/cabbage/showcase_00.m4a", new DrawVoiceAsset("sketch/cabbage/showcase_00.m4a", "https://voice-cdn.example/vod/7e42fe225001834817674090536/MOxfaxH5DxgA.m4a", "51b9efafbce4167b2185ebba757c336b", 33952L));
        sketchAudio.put("sketch/cabbage/step_00.m4a", new DrawVoiceAsset("sketch/cabbage/step_00.m4a", "https://voice-cdn.example/vod/2feb77eb5001834819493396724/YB2tgmN5dsYA.m4a", "96bc9126f1096c4ee0e8635d59a4b99a", 13462L));
        sketchAudio.put("sketch/cabbage/step_01.m4a", new DrawVoiceAsset("sketch/cabbage/step_01.m4a", "https://voice-cdn.example/vod/8df91c005001834817674709104/BniID6TLUoQA.m4a", "b56d6ca97034e77a4dbd54f7181f9a1c", 22598L));
        sketchAudio.put("sketch/cabbage/step_02.m4a", new DrawVoiceAsset("sketch/cabbage/step_02.m4a", "https://voice-cdn.example/vod/3347c9e05001834817673148324/YGM4eHX9ov8A.m4a", "dc19f8be05fe385fc319285f284061a8", 17949L));
        sketchAudio.put("sketch/cabbage/step_03.m4a", new DrawVoiceAsset("sketch/cabbage/step_03.m4a", "https://voice-cdn.example/vod/5f12a4435001834817568641245/qXctsxu5XE0A.m4a", "e31844d6134c7712d4cd77881deaed95", 18351L));
        // cake is one of the items with two showcase clips, and its steps run from step_00 to
        // step_05.
        sketchAudio.put("sketch/cake/finish.m4a", new DrawVoiceAsset("sketch/cake/finish.m4a", "https://voice-cdn.example/vod/bef202ca5001834818953295365/Ed3SdPNm0PEA.m4a", "e7e72abfc689587fc3437e2817d2a691", 29664L));
        sketchAudio.put("sketch/cake/intro.m4a", new DrawVoiceAsset("sketch/cake/intro.m4a", "https://voice-cdn.example/vod/ca0a7d005001834818953714323/zGdPd5GoLKAA.m4a", "261d681d50a3e72809f481d77c392af5", 26720L));
        sketchAudio.put("sketch/cake/showcase_00.m4a", new DrawVoiceAsset("sketch/cake/showcase_00.m4a", "https://voice-cdn.example/vod/ccf21c555001834818953897683/55KLnDYjotsA.m4a", "c376b6d6ecb100beea150fa4d1012716", 35767L));
        // showcase_01 shows that the showcase index is not always 00. Any code that lists an
        // item's showcase clips by counting up from 00 would find two here.
        sketchAudio.put("sketch/cake/showcase_01.m4a", new DrawVoiceAsset("sketch/cake/showcase_01.m4a", "https://voice-cdn.example/vod/ae12fafd5001834816029520855/AKT5Zyv1O98A.m4a", "7618917dc99c0dddb85f9a4d88f6e80b", 14759L));
        sketchAudio.put("sketch/cake/step_00.m4a", new DrawVoiceAsset("sketch/cake/step_00.m4a", "https://voice-cdn.example/vod/e10546385001834816030345736/tv9qyMlvnYIA.m4a", "5d4bdf34f542f65f35da1883cf2aef37", 21381L));
        sketchAudio.put("sketch/cake/step_01.m4a", new DrawVoiceAsset("sketch/cake/step_01.m4a", "https://voice-cdn.example/vod/a51957205001834816029171676/yURBhUqimLwA.m4a", "21031959b395fc6a91e2a3638ffff450", 13242L));
        sketchAudio.put("sketch/cake/step_02.m4a", new DrawVoiceAsset("sketch/cake/step_02.m4a", "https://voice-cdn.example/vod/abbf6e995001834816029423624/v0QZCecY0gwA.m4a", "de822ba6479cb961f228dc9bb62d501f", 13389L));
        sketchAudio.put("sketch/cake/step_03.m4a", new DrawVoiceAsset("sketch/cake/step_03.m4a", "https://voice-cdn.example/vod/d9dee5aa5001834816030020912/5hWPgqmvQR4A.m4a", "49f4c5dbf5ff292e57b6268748a64028", 13695L));
        // step_04 and the following step_05 both repeat step_03's arguments, so three cake keys
        // share one asset data set.
        sketchAudio.put("sketch/cake/step_04.m4a", new DrawVoiceAsset("sketch/cake/step_04.m4a", "https://voice-cdn.example/vod/d9dee5aa5001834816030020912/5hWPgqmvQR4A.m4a", "49f4c5dbf5ff292e57b6268748a64028", 13695L));
        sketchAudio.put("sketch/cake/step_05.m4a", new DrawVoiceAsset("sketch/cake/step_05.m4a", "https://voice-cdn.example/vod/d9dee5aa5001834816030020912/5hWPgqmvQR4A.m4a", "49f4c5dbf5ff292e57b6268748a64028", 13695L));
        // The calculator entries are finish, intro, showcase_00 and step_00 through step_02, all
        // with distinct arguments.
        sketchAudio.put("sketch/calculator/finish.m4a", new DrawVoiceAsset("sketch/calculator/finish.m4a", "https://voice-cdn.example/vod/90cb69f35001834817674876892/BGCJABI6W9YA.m4a", "cb68a90607ae9f251eecafc5cff0792d", 26949L));
        sketchAudio.put("sketch/calculator/intro.m4a", new DrawVoiceAsset("sketch/calculator/intro.m4a", "https://voice-cdn.example/vod/16c2e0d55001834817706070403/GcwCIp5KjDwA.m4a", "07299dcdd253f013d581a569e5e5d9c3", 24144L));
        sketchAudio.put("sketch/calculator/showcase_00.m4a", new DrawVoiceAsset("sketch/calculator/showcase_00.m4a", "https://voice-cdn.example/vod/89db2c655001834817674581156/0NE0H6X7RAUA.m4a", "f0acdbbf1da3fe86104e4423fde453a3", 33409L));
        sketchAudio.put("sketch/calculator/step_00.m4a", new DrawVoiceAsset("sketch/calculator/step_00.m4a", "https://voice-cdn.example/vod/8762f04a5001834817674463297/T9u5b7Xwo8MA.m4a", "ea002d8f89cb1262ed668ad60341db87", 21149L));
        sketchAudio.put("sketch/calculator/step_01.m4a", new DrawVoiceAsset("sketch/calculator/step_01.m4a", "https://voice-cdn.example/vod/cae727cb5001834817675048649/C6qjf63nt5AA.m4a", "6b65edc2297055b1d1fedbc1557b4239", 15835L));
        sketchAudio.put("sketch/calculator/step_02.m4a", new DrawVoiceAsset("sketch/calculator/step_02.m4a", "https://voice-cdn.example/vod/35f422e45001834817673292337/tt81aogO4jQA.m4a", "3914a58e21de73cd932730bd2c9665f4", 12817L));
        // camel has the most steps in this method: step_00 through step_11, twelve keys in all. It
        // also has showcase_00 and showcase_01.
        sketchAudio.put("sketch/camel/finish.m4a", new DrawVoiceAsset("sketch/camel/finish.m4a", "https://voice-cdn.example/vod/a26b3eed5001834816029024021/heyK1u1H2IoA.m4a", "e735623a6a07acb463fb47a48e48629e", 25007L));
        sketchAudio.put("sketch/camel/intro.m4a", new DrawVoiceAsset("sketch/camel/intro.m4a", "https://voice-cdn.example/vod/2e5a857c5001834816031396625/4bNX1DulQEgA.m4a", "86be38d7c5e58e329bcc6234ae489ce8", 25009L));
        sketchAudio.put("sketch/camel/showcase_00.m4a", new DrawVoiceAsset("sketch/camel/showcase_00.m4a", "https://voice-cdn.example/vod/28b5460b5001834816058696358/iJEkVubfWrQA.m4a", "06878f84ed27bccacd67ec5026085188", 31268L));
        sketchAudio.put("sketch/camel/showcase_01.m4a", new DrawVoiceAsset("sketch/camel/showcase_01.m4a", "https://voice-cdn.example/vod/8c167ffe5001834816080914456/M9d0KeCJBnkA.m4a", "37aef8638ce087b34853ef21ae8f1905", 15045L));
        sketchAudio.put("sketch/camel/step_00.m4a", new DrawVoiceAsset("sketch/camel/step_00.m4a", "https://voice-cdn.example/vod/b0c398745001834816029672100/SQ84EqxHV9kA.m4a", "8855fc3e85bae6725ce09cebcb012a23", 16345L));
        sketchAudio.put("sketch/camel/step_01.m4a", new DrawVoiceAsset("sketch/camel/step_01.m4a", "https://voice-cdn.example/vod/ab9c3d5b5001834816029405068/A0YfCFqQFG4A.m4a", "435832cf4fce6d768fc423346620d5ff", 17854L));
        sketchAudio.put("sketch/camel/step_02.m4a", new DrawVoiceAsset("sketch/camel/step_02.m4a", "https://voice-cdn.example/vod/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        // step_03 repeats step_02's arguments exactly.
        sketchAudio.put("sketch/camel/step_03.m4a", new DrawVoiceAsset("sketch/camel/step_03.m4a", "https://voice-cdn.example/vod/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        // This camel step passes the same location, hex string and long value as
        // sketch/butterfly/step_02 and step_03. Identical asset data is therefore shared across
        // items, not only within one, so editing those arguments on one line does not update the
        // other items.
        sketchAudio.put("sketch/camel/step_04.m4a", new DrawVoiceAsset("sketch/camel/step_04.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        sketchAudio.put("sketch/camel/step_05.m4a", new DrawVoiceAsset("sketch/camel/step_05.m4a", "https://voice-cdn.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        // step_05 through step_08 all pass one argument set, so four consecutive camel keys yield
        // the same asset data.
        sketchAudio.put("sketch/camel/step_06.m4a", new DrawVoiceAsset("sketch/camel/step_06.m4a", "https://voice-cdn.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        sketchAudio.put("sketch/camel/step_07.m4a", new DrawVoiceAsset("sketch/camel/step_07.m4a", "https://voice-cdn.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        sketchAudio.put("sketch/camel/step_08.m4a", new DrawVoiceAsset("sketch/camel/step_08.m4a", "https://voice-cdn.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        sketchAudio.put("sketch/camel/step_09.m4a", new DrawVoiceAsset("sketch/camel/step_09.m4a", "https://voice-cdn.example/vod/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        sketchAudio.put("sketch/camel/step_10.m4a", new DrawVoiceAsset("sketch/camel/step_10.m4a", "https://voice-cdn.example/vod/ae12febe5001834816029520919/WSbwXhj9gbEA.m4a", "3d942e932f9438e12db2d86c1feaaf8e", 13479L));
        sketchAudio.put("sketch/camel/step_11.m4a", new DrawVoiceAsset("sketch/camel/step_11.m4a", "https://voice-cdn.example/vod/7d6f3df95001834816073515119/XHdk3tDZEtEA.m4a", "5b51c3500e91f18aaa72531ebd93acf5", 22911L));
        // The camera entries are finish, intro, showcase_00 and step_00 through step_04. None of
        // its lines share arguments.
        sketchAudio.put("sketch/camera/finish.m4a", new DrawVoiceAsset("sketch/camera/finish.m4a", "https://voice-cdn.example/vod/d6e66c665001834818919063456/eInlAaMghDgA.m4a", "7b7a6478001cfa23e96e4a4f1ec76168", 25104L));
        sketchAudio.put("sketch/camera/intro.m4a", new DrawVoiceAsset("sketch/camera/intro.m4a", "https://voice-cdn.example/vod/d8f44ba55001834818919125447/Ey9FmEmefPAA.m4a", "8a01fe626da7f04c6a0ae20af750f55c", 25078L));
        sketchAudio.put("sketch/camera/showcase_00.m4a", new DrawVoiceAsset("sketch/camera/showcase_00.m4a", "https://voice-cdn.example/vod/e9c8c9b35001834818919898840/ybmfvXDmNokA.m4a", "40301c435bfe8669d852f8f34875fe90", 31163L));
        sketchAudio.put("sketch/camera/step_00.m4a", new DrawVoiceAsset("sketch/camera/step_00.m4a", "https://voice-cdn.example/vod/d6c23fa55001834818919043556/XcQQXT4yLbcA.m4a", "a86eacad2d6f57531ab50a160e90c1cf", 23393L));
        sketchAudio.put("sketch/camera/step_01.m4a", new DrawVoiceAsset("sketch/camera/step_01.m4a", "https://voice-cdn.example/vod/e027d0e65001834818919451158/ft1RoKOHpwIA.m4a", "6e4c4f70ac608ab67feb96978f932628", 23139L));
        sketchAudio.put("sketch/camera/step_02.m4a", new DrawVoiceAsset("sketch/camera/step_02.m4a", "https://voice-cdn.example/vod/e0605d325001834818919485577/Xpp8owp5EdcA.m4a", "cb8f9ff4416a68b2191d50fc96f437b3", 17731L));
        sketchAudio.put("sketch/camera/step_03.m4a", new DrawVoiceAsset("sketch/camera/step_03.m4a", "https://voice-cdn.example/vod/e7274ae85001834818919751166/36A1VZCbOj0A.m4a", "e17534f7ee7ca0961feef58480b2ac3b", 23340L));
        sketchAudio.put("sketch/camera/step_04.m4a", new DrawVoiceAsset("sketch/camera/step_04.m4a", "https://voice-cdn.example/vod/d8f22a9a5001834818919121800/aQCOAHARHgMA.m4a", "07dcc5297f7adcc9d68d92505817e27f", 23362L));
        // The candy entries are finish, intro, showcase_00 and step_00 through step_05.
        sketchAudio.put("sketch/candy/finish.m4a", new DrawVoiceAsset("sketch/candy/finish.m4a", "https://voice-cdn.example/vod/7e448ea45001834817674093085/tM0AcBwzqhQA.m4a", "fc63f2e65733bf0881705834aae406ef", 25230L));
        sketchAudio.put("sketch/candy/intro.m4a", new DrawVoiceAsset("sketch/candy/intro.m4a", "https://voice-cdn.example/vod/5f13394a5001834817568642458/Hndplw0PbmcA.m4a", "f28bbe5b9f125903dcc258e48b2626f4", 23208L));
        sketchAudio.put("sketch/candy/showcase_00.m4a", new DrawVoiceAsset("sketch/candy/showcase_00.m4a", "https://voice-cdn.example/vod/7ff929425001834817674107726/qOPUaAhTDLkA.m4a", "cefca86dbca5449c79940830adafde4b", 31229L));
        sketchAudio.put("sketch/candy/step_00.m4a", new DrawVoiceAsset("sketch/candy/step_00.m4a", "https://voice-cdn.example/vod/800907bd5001834817674113526/Vv8Di7SWKOsA.m4a", "afcab610480be4b4f8c80d9c4093d589", 18682L));
        sketchAudio.put("sketch/candy/step_01.m4a", new DrawVoiceAsset("sketch/candy/step_01.m4a", "https://voice-cdn.example/vod/d74d57db5001834817705608601/okrjnsTJtb4A.m4a", "3c12e104a1dc98a5d6eae77a5503b1a7", 22891L));
        // step_02 repeats step_01's arguments.
        sketchAudio.put("sketch/candy/step_02.m4a", new DrawVoiceAsset("sketch/candy/step_02.m4a", "https://voice-cdn.example/vod/d74d57db5001834817705608601/okrjnsTJtb4A.m4a", "3c12e104a1dc98a5d6eae77a5503b1a7", 22891L));
        // step_03 has its own arguments, while step_01, 02, 04 and 05 all share one set. Repeated
        // data is therefore not limited to neighbouring steps: the set resumes after a different
        // step.
        sketchAudio.put("sketch/candy/step_03.m4a", new DrawVoiceAsset("sketch/candy/step_03.m4a", "https://voice-cdn.example/vod/7deaa05b5001834817674044071/qNImBfkLhNUA.m4a", "a42556f413b8b2e7c7f402d01ced2c1f", 23102L));
        sketchAudio.put("sketch/candy/step_04.m4a", new DrawVoiceAsset("sketch/candy/step_04.m4a", "https://voice-cdn.example/vod/d74d57db5001834817705608601/okrjnsTJtb4A.m4a", "3c12e104a1dc98a5d6eae77a5503b1a7", 22891L));
        sketchAudio.put("sketch/candy/step_05.m4a", new DrawVoiceAsset("sketch/candy/step_05.m4a", "https://voice-cdn.example/vod/d74d57db5001834817705608601/okrjnsTJtb4A.m4a", "3c12e104a1dc98a5d6eae77a5503b1a7", 22891L));
        // The cap entries are finish, intro, showcase_00, step_00 and step_01.
        sketchAudio.put("sketch/cap/finish.m4a", new DrawVoiceAsset("sketch/cap/finish.m4a", "https://voice-cdn.example/vod/ec7258785001834817251030964/w95Ic44Gn30A.m4a", "7d5f35a768ea81e7adda76542cb97828", 26614L));
        sketchAudio.put("sketch/cap/intro.m4a", new DrawVoiceAsset("sketch/cap/intro.m4a", "https://voice-cdn.example/vod/2fe3ecc25001834817248913175/7k0DqPdziHkA.m4a", "792e956c0627ac0ab426ed05999c9c32", 24486L));
        sketchAudio.put("sketch/cap/showcase_00.m4a", new DrawVoiceAsset("sketch/cap/showcase_00.m4a", "https://voice-cdn.example/vod/ad681ef85001834817250626144/UMztmVCRQ5MA.m4a", "38c3f4469e9089098d8ac6cbb7a2bd22", 33798L));
        sketchAudio.put("sketch/cap/step_00.m4a", new DrawVoiceAsset("sketch/cap/step_00.m4a", "https://voice-cdn.example/vod/7cf3ae745001834817249929986/suqBYaRMa3cA.m4a", "da91ee52f27dd9eb428d4bd8d3aba5cc", 22710L));
        sketchAudio.put("sketch/cap/step_01.m4a", new DrawVoiceAsset("sketch/cap/step_01.m4a", "https://voice-cdn.example/vod/1db83a5b5001834817248181162/iwLcQp4NB58A.m4a", "6907a71a3fde061437ecbdd4e7adef32", 13243L));
        // car has two showcase clips and steps from step_00 to step_07.
        sketchAudio.put("sketch/car/finish.m4a", new DrawVoiceAsset("sketch/car/finish.m4a", "https://voice-cdn.example/vod/def8ee765001834816030286055/uGWjT99kpnAA.m4a", "16bc3d0fc2f10c73731e0bbda9b6ac28", 27335L));
        sketchAudio.put("sketch/car/intro.m4a", new DrawVoiceAsset("sketch/car/intro.m4a", "https://voice-cdn.example/vod/df0a0b975001834816030294723/aCx9sX5r7OsA.m4a", "572065a501a0b065d751f8c64441a7a8", 27739L));
        sketchAudio.put("sketch/car/showcase_00.m4a", new DrawVoiceAsset("sketch/car/showcase_00.m4a", "https://voice-cdn.example/vod/2134f3355001834816058322440/GAvb37ulIswA.m4a", "7a42f3bf890209888b3c12e7962d64f4", 31869L));
        sketchAudio.put("sketch/car/showcase_01.m4a", new DrawVoiceAsset("sketch/car/showcase_01.m4a", "https://voice-cdn.example/vod/a96c66775001834816029327223/sll9p00cTF8A.m4a", "f222dd76ef404e01ba18c4b46c3a30b4", 22976L));
        sketchAudio.put("sketch/car/step_00.m4a", new DrawVoiceAsset("sketch/car/step_00.m4a", "https://voice-cdn.example/vod/ab9a32805001834816029401995/1WVnP2sONHAA.m4a", "047c0725ba359dd3db90e57fd50da40a", 22965L));
        // step_01 repeats step_00's arguments. In car the shared pairs are 00/01, 03/04 and 06/07,
        // while step_02 and step_05 are distinct.
        sketchAudio.put("sketch/car/step_01.m4a", new DrawVoiceAsset("sketch/car/step_01.m4a", "https://voice-cdn.example/vod/ab9a32805001834816029401995/1WVnP2sONHAA.m4a", "047c0725ba359dd3db90e57fd50da40a", 22965L));
        sketchAudio.put("sketch/car/step_02.m4a", new DrawVoiceAsset("sketch/car/step_02.m4a", "https://voice-cdn.example/vod/dead5b0c5001834816030240604/na6ePt2TRlIA.m4a", "760ea60704fa1b5eaf23cf0d36a7980e", 23058L));
        sketchAudio.put("sketch/car/step_03.m4a", new DrawVoiceAsset("sketch/car/step_03.m4a", "https://voice-cdn.example/vod/7e838abb5001834816080373283/Yxs85nRtPs4A.m4a", "ac9aba6b7aad31f0fb3b23d023403cca", 22666L));
        // step_04 repeats step_03's arguments.
        sketchAudio.put("sketch/car/step_04.m4a", new DrawVoiceAsset("sketch/car/step_04.m4a", "https://voice-cdn.example/vod/7e838abb5001834816080373283/Yxs85nRtPs4A.m4a", "ac9aba6b7aad31f0fb3b23d023403cca", 22666L));
        sketchAudio.put("sketch/car/step_05.m4a", new DrawVoiceAsset("sketch/car/step_05.m4a", "https://voice-cdn.example/vod/7e744dca5001834816080368978/kKKSU31tmOkA.m4a", "67cb0c2d1a0c11f507290f874f74fa2e", 22811L));
        sketchAudio.put("sketch/car/step_06.m4a", new DrawVoiceAsset("sketch/car/step_06.m4a", "https://voice-cdn.example/vod/a9ebb40a5001834816029398756/N98edGX6SBYA.m4a", "74cc3fcd9ba78f927b327669e786e7bd", 22993L));
        // step_07 repeats step_06's arguments, completing the third shared pair for car.
        sketchAudio.put("sketch/car/step_07.m4a", new DrawVoiceAsset("sketch/car/step_07.m4a", "https://voice-cdn.example/vod/a9ebb40a5001834816029398756/N98edGX6SBYA.m4a", "74cc3fcd9ba78f927b327669e786e7bd", 22993L));
        // car_carrier ends this method with four entries: finish, intro, showcase_00 and step_00,
        // each with its own arguments.
        sketchAudio.put("sketch/car_carrier/finish.m4a", new DrawVoiceAsset("sketch/car_carrier/finish.m4a", "https://voice-cdn.example/vod/d55bd04e5001834816777051989/Pz1ovfAwMWoA.m4a", "8b92175a29b82acbae1edc625a9b0917", 32757L));
        sketchAudio.put("sketch/car_carrier/intro.m4a", new DrawVoiceAsset("sketch/car_carrier/intro.m4a", "https://voice-cdn.example/vod/da0945065001834816777257046/VUev6oQPhCEA.m4a", "18c505a70b73687d0ad27a8d2a112801", 30259L));
        sketchAudio.put("sketch/car_carrier/showcase_00.m4a", new DrawVoiceAsset("sketch/car_carrier/showcase_00.m4a", "https://voice-cdn.example/vod/88aafc645001834816776093515/JoFjwqc0g5kA.m4a", "a30ac39e5ff847071fc37da0f8cbbb58", 38118L));
        sketchAudio.put("sketch/car_carrier/step_00.m4a", new DrawVoiceAsset("sketch/car_carrier/step_00.m4a", "https://voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));

    }

    /**
     * Each line maps the key that VoiceCatalog6.transcriptKey builds from an item name and a
     * prompt sentence to that item's showcase_00 path. On every line, the name passed to
     * transcriptKey equals the folder in the path value. For example, ("tomato", ...) goes to
     * sketch/tomato/showcase_00.m4a. No value here points to a showcase_01 clip. The items run
     * from toilet_paper to zero, and none of these paths is a key added by registerSketchAudio in
     * this class. Entries already in the map under the same key are overwritten, and a null map
     * throws NullPointerException on the first put.
     */
    static void registerShowcasePrompts(Map<String, String> showcasePrompts) {
        // Every sentence uses one fixed Chinese template with the item's Chinese name inserted in
        // the middle. Because the sentence is an argument to transcriptKey, changing its wording
        // or punctuation here changes the key. Any code that builds the key from its own copy of
        // the sentence must change with it.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("toilet_paper", "点点我，一起来学习卫生纸吧！"), "sketch/toilet_paper/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("tomato", "点点我，一起来学习西红柿吧！"), "sketch/tomato/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("toothbrush", "点点我，一起来学习牙刷吧！"), "sketch/toothbrush/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("toothpaste", "点点我，一起来学习牙膏吧！"), "sketch/toothpaste/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("tornado", "点点我，一起来学习龙卷风吧！"), "sketch/tornado/showcase_00.m4a");
        // tow_truck keeps its underscore in both the transcriptKey name and the path folder, so
        // the two strings stay identical.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("tow_truck", "点点我，一起来学习拖车吧！"), "sketch/tow_truck/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("tractor", "点点我，一起来学习拖拉机吧！"), "sketch/tractor/showcase_00.m4a");
        // tractor_trailer and tractor are separate items: the names and sentences differ, and so
        // do the path values.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("tractor_trailer", "点点我，一起来学习牵引卡车吧！"), "sketch/tractor_trailer/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("train", "点点我，一起来学习火车吧！"), "sketch/train/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("tree", "点点我，一起来学习树吧！"), "sketch/tree/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("triceratops", "点点我，一起来学习三角龙吧！"), "sketch/triceratops/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("tricycle", "点点我，一起来学习三轮车吧！"), "sketch/tricycle/showcase_00.m4a");
        // Number items such as trillion use the same template as objects and animals, with the
        // number's Chinese word as the inserted name.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("trillion", "点点我，一起来学习万亿吧！"), "sketch/trillion/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("trolleybus", "点点我，一起来学习无轨电车吧！"), "sketch/trolleybus/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("tropicalfish", "点点我，一起来学习热带鱼吧！"), "sketch/tropicalfish/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("truck", "点点我，一起来学习卡车吧！"), "sketch/truck/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("trumpet", "点点我，一起来学习小号吧！"), "sketch/trumpet/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("turtle", "点点我，一起来学习乌龟吧！"), "sketch/turtle/showcase_00.m4a");
        // The name tv is used as-is in both the transcriptKey argument and the folder; the
        // sentence carries the item's Chinese name.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("tv", "点点我，一起来学习电视机吧！"), "sketch/tv/showcase_00.m4a");
        // two, like zero at the end, is a number item with its own folder and showcase_00 path.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("two", "点点我，一起来学习二吧！"), "sketch/two/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("tyrannosaurus", "点点我，一起来学习霸王龙吧！"), "sketch/tyrannosaurus/showcase_00.m4a");
        // u_b and u_s are registered as a pair. Both arguments to transcriptKey differ: the
        // sentence for u_b names the capital letter and the one for u_s names the lowercase
        // letter. Their keys differ as long as transcriptKey takes either argument into account.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("u_b", "点点我，一起来学习大写字母U吧！"), "sketch/u_b/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("u_s", "点点我，一起来学习小写字母u吧！"), "sketch/u_s/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("umbrella", "点点我，一起来学习雨伞吧！"), "sketch/umbrella/showcase_00.m4a");
        // The v_b and v_s pair follows the same pattern as u_b and u_s: one sentence names the
        // capital letter, the other the lowercase letter.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("v_b", "点点我，一起来学习大写字母V吧！"), "sketch/v_b/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("v_s", "点点我，一起来学习小写字母v吧！"), "sketch/v_s/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("violin", "点点我，一起来学习小提琴吧！"), "sketch/violin/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("volleyball", "点点我，一起来学习排球吧！"), "sketch/volleyball/showcase_00.m4a");
        // The w_b and w_s letter pair is registered the same way. Each name maps to its own
        // folder.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("w_b", "点点我，一起来学习大写字母W吧！"), "sketch/w_b/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("w_s", "点点我，一起来学习小写字母w吧！"), "sketch/w_s/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("waffle", "点点我，一起来学习华夫饼吧！"), "sketch/waffle/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("wardrobe", "点点我，一起来学习衣柜吧！"), "sketch/wardrobe/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("watch", "点点我，一起来学习手表吧！"), "sketch/watch/showcase_00.m4a");
        // water, water_cup and water_truck get separate entries. One name being a prefix of
        // another does not merge them, because each line passes a distinct name, sentence and
        // path.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("water", "点点我，一起来学习水吧！"), "sketch/water/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("water_cup", "点点我，一起来学习水杯吧！"), "sketch/water_cup/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("water_truck", "点点我，一起来学习洒水车吧！"), "sketch/water_truck/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("watermelon", "点点我，一起来学习西瓜吧！"), "sketch/watermelon/showcase_00.m4a");
        // weather_vane is one of several two-word names joined by an underscore, and the folder in
        // the path matches it exactly.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("weather_vane", "点点我，一起来学习风向标吧！"), "sketch/weather_vane/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("weightlifting", "点点我，一起来学习举重吧！"), "sketch/weightlifting/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("whale", "点点我，一起来学习鲸鱼吧！"), "sketch/whale/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("wind", "点点我，一起来学习风吧！"), "sketch/wind/showcase_00.m4a");
        // wind_turbine and wind are independent items with their own sentences and paths.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("wind_turbine", "点点我，一起来学习风力发电机吧！"), "sketch/wind_turbine/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("wolf", "点点我，一起来学习狼吧！"), "sketch/wolf/showcase_00.m4a");
        // The x_b and x_s letter pair is registered in the same capital-then-lowercase order as
        // the other letter pairs.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("x_b", "点点我，一起来学习大写字母X吧！"), "sketch/x_b/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("x_s", "点点我，一起来学习小写字母x吧！"), "sketch/x_s/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("xylophone", "点点我，一起来学习木琴吧！"), "sketch/xylophone/showcase_00.m4a");
        // The y_b and y_s pair follows the same pattern. Only the letter in the sentence changes
        // between them.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("y_b", "点点我，一起来学习大写字母Y吧！"), "sketch/y_b/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("y_s", "点点我，一起来学习小写字母y吧！"), "sketch/y_s/showcase_00.m4a");
        // yellow_duck keeps its underscore in both the name and the folder, and its sentence names
        // the duck in Chinese.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("yellow_duck", "点点我，一起来学习小黄鸭吧！"), "sketch/yellow_duck/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("yoga", "点点我，一起来学习瑜伽吧！"), "sketch/yoga/showcase_00.m4a");
        // The z_b and z_s pair is the last letter pair in this method.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("z_b", "点点我，一起来学习大写字母Z吧！"), "sketch/z_b/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("z_s", "点点我，一起来学习小写字母z吧！"), "sketch/z_s/showcase_00.m4a");
        showcasePrompts.put(VoiceCatalog6.transcriptKey("zebra", "点点我，一起来学习斑马吧！"), "sketch/zebra/showcase_00.m4a");
        // zero is the final line, mapping to sketch/zero/showcase_00.m4a. The list stays in
        // alphabetical order by item name, which affects iteration order only in an
        // insertion-ordered map.
        showcasePrompts.put(VoiceCatalog6.transcriptKey("zero", "点点我，一起来学习零吧！"), "sketch/zero/showcase_00.m4a");

    }
}
