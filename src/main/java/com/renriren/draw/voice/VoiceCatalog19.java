/*
 * Fills a map supplied by the caller with voice asset records for a run of sketches. Each record
 * is built from four values: the relative path that is also its map key, a download URL, a
 * 32-character hex string and a long number. addEntries writes straight into the map it receives
 * through Map.put, so any later put of the same key, from here or from elsewhere, replaces the
 * earlier record. addPlaceholders takes a map of strings but leaves it unchanged. The class holds
 * no state and cannot be instantiated, so both methods are called statically.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Guidance voice assets for the sketches from "father" through "forklift", keyed by asset path.
 */
final class VoiceCatalog19 {
    /**
     * The private constructor means no instance can be created, since everything the class offers
     * is static. Keep it private so that callers go through the static methods and never hold a
     * VoiceCatalog19 object.
     */
    private VoiceCatalog19() {
    }

    /**
     * Gives its result only by changing the map it is handed, and returns nothing. Every key
     * follows the form sketch/<name>/<kind>.m4a, where kind is finish, intro, showcase_NN or
     * step_NN. Keys already in the map that match one of these paths are overwritten, and all
     * other keys are left as they were. A null map throws NullPointerException at the first put,
     * so nothing is added. A map whose put is unsupported, such as one from
     * Collections.unmodifiableMap, throws UnsupportedOperationException in the same place. Within
     * each sketch the puts run in alphabetical key order; that order only matters if the caller's
     * map keeps insertion order.
     */
    static void addEntries(Map<String, DrawVoiceAsset> map) {
        // The father sketch gets only step_06 through step_09 from this method: no intro, finish
        // or earlier steps are put here. This record's URL, hex string and number are repeated
        // exactly under firefight/step_07 and flamingo/step_01, so all three keys resolve to the
        // same remote file. Throughout the method, the key and the first constructor argument are
        // the same string. When adding or renaming an entry, change both together, or a lookup by
        // key will return an asset that reports a different path.
        map.put("sketch/father/step_06.m4a", new DrawVoiceAsset(
                "sketch/father/step_06.m4a",
                "https://voice-cdn.example/media/ae136e575001834816029521290/iSuISdF9iakA.m4a",
                "184b74d70e05f6d028417f57cc7676c1",
                13341L));

        map.put("sketch/father/step_07.m4a", new DrawVoiceAsset(
                "sketch/father/step_07.m4a",
                "https://voice-cdn.example/media/9eb8a7045001834819491712619/Q4N788YMkGIA.m4a",
                "62ee7be0ba22361159a94dfac14a99a0",
                13231L));

        map.put("sketch/father/step_08.m4a", new DrawVoiceAsset(
                "sketch/father/step_08.m4a",
                "https://voice-cdn.example/media/a168c6025001834819491863250/DycHo5ayqgoA.m4a",
                "43ebaad4a4242cc2ec910f3331a767ca",
                13483L));

        map.put("sketch/father/step_09.m4a", new DrawVoiceAsset(
                "sketch/father/step_09.m4a",
                "https://voice-cdn.example/media/8ec091a45001834819491065087/YGos12AJnDIA.m4a",
                "d0a61dbe95e9bbf6988006e2e611b0f7",
                18444L));

        // The fig block runs finish, intro, showcase_00, then step_00 to step_04, five steps in
        // all. Every sketch block below that has steps uses the same layout, with step numbers in
        // two digits starting from 00.
        map.put("sketch/fig/finish.m4a", new DrawVoiceAsset(
                "sketch/fig/finish.m4a",
                "https://voice-cdn.example/media/708dd9605001834817303874346/bjUgHK0F3b8A.m4a",
                "adf2e1c0970836d61b858caf75d1806f",
                26445L));

        map.put("sketch/fig/intro.m4a", new DrawVoiceAsset(
                "sketch/fig/intro.m4a",
                "https://voice-cdn.example/media/a8f1e1325001834817250452024/FdrZ4K3coM0A.m4a",
                "bc8b0f71ab6230118609cf97b93d35ed",
                24456L));

        map.put("sketch/fig/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/fig/showcase_00.m4a",
                "https://voice-cdn.example/media/7158ac425001834817249433807/iPLandpy4dkA.m4a",
                "c29e03f1546585e024a542578f3820eb",
                33409L));

        map.put("sketch/fig/step_00.m4a", new DrawVoiceAsset(
                "sketch/fig/step_00.m4a",
                "https://voice-cdn.example/media/ff51c8965001834817251860213/hMXdO87LSLwA.m4a",
                "c995bcc2f96693cd17bd5b151c793483",
                18209L));

        map.put("sketch/fig/step_01.m4a", new DrawVoiceAsset(
                "sketch/fig/step_01.m4a",
                "https://voice-cdn.example/media/76393ee35001834817249663632/HfYJZcztxpsA.m4a",
                "dc13047453c6d61e1e5818653aa27715",
                21285L));

        map.put("sketch/fig/step_02.m4a", new DrawVoiceAsset(
                "sketch/fig/step_02.m4a",
                "https://voice-cdn.example/media/7d5e8fb25001834817249986693/osNAa8dPZ5sA.m4a",
                "335ece8bb93ca8e90f98e5f08a6b9db0",
                13885L));

        // fig/step_03 and fig/step_04 carry identical URL, hex string and number. Both step keys
        // therefore point at one audio file, while still being separate map entries backed by
        // separate DrawVoiceAsset objects.
        map.put("sketch/fig/step_03.m4a", new DrawVoiceAsset(
                "sketch/fig/step_03.m4a",
                "https://voice-cdn.example/media/ad789add5001834817250633349/do6olewyuEwA.m4a",
                "af65d3d221f8cbd7111924d613409beb",
                11366L));

        map.put("sketch/fig/step_04.m4a", new DrawVoiceAsset(
                "sketch/fig/step_04.m4a",
                "https://voice-cdn.example/media/ad789add5001834817250633349/do6olewyuEwA.m4a",
                "af65d3d221f8cbd7111924d613409beb",
                11366L));

        // The fire block has finish, intro, showcase_00 and three steps, step_00 to step_02.
        map.put("sketch/fire/finish.m4a", new DrawVoiceAsset(
                "sketch/fire/finish.m4a",
                "https://voice-cdn.example/media/28ec86cd5001834819493097674/z2rOGaRQVesA.m4a",
                "cc0a28a492040dfe1f198e6d5ab41852",
                27505L));

        map.put("sketch/fire/intro.m4a", new DrawVoiceAsset(
                "sketch/fire/intro.m4a",
                "https://voice-cdn.example/media/e996b2875001834819492647290/XAyaV3riDs8A.m4a",
                "c0530322c758bef3079e05e1e732a9f5",
                26031L));

        map.put("sketch/fire/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/fire/showcase_00.m4a",
                "https://voice-cdn.example/media/ddea39615001834819492142609/OaplGvCsD6AA.m4a",
                "fbc8a0a291ef3474b4e2c68cccaeca40",
                34801L));

        // fire/step_00 and fire/step_01 repeat the same three values. Replacing the audio for one
        // of them means editing both puts if the two steps are to keep matching.
        map.put("sketch/fire/step_00.m4a", new DrawVoiceAsset(
                "sketch/fire/step_00.m4a",
                "https://voice-cdn.example/media/9a487a035001834819491549700/AmDa2pU4zMsA.m4a",
                "ad5ee862ce48c89e26b6dec167082a35",
                13142L));

        map.put("sketch/fire/step_01.m4a", new DrawVoiceAsset(
                "sketch/fire/step_01.m4a",
                "https://voice-cdn.example/media/9a487a035001834819491549700/AmDa2pU4zMsA.m4a",
                "ad5ee862ce48c89e26b6dec167082a35",
                13142L));

        map.put("sketch/fire/step_02.m4a", new DrawVoiceAsset(
                "sketch/fire/step_02.m4a",
                "https://voice-cdn.example/media/547f95855001834819490871534/mFNPxSFmAooA.m4a",
                "c75bd4ede2049cba2920b1f0bccf71d5",
                13184L));

        // fire_engine is the longest block here, with step_00 through step_13, fourteen steps.
        // Many of its steps reuse the values of other steps, so check every key that shares a URL
        // before changing one.
        map.put("sketch/fire_engine/finish.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/finish.m4a",
                "https://voice-cdn.example/media/f82fc7d85001834817251543370/Z6iGL9P3GhoA.m4a",
                "40b717dc11da60767616a639109ebaab",
                27579L));

        map.put("sketch/fire_engine/intro.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/intro.m4a",
                "https://voice-cdn.example/media/62335ab15001834817303222533/vAB47AUIyHYA.m4a",
                "75be5d3fef6ba8a5694ada0ef33094dd",
                25460L));

        map.put("sketch/fire_engine/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/showcase_00.m4a",
                "https://voice-cdn.example/media/78c4b1ab5001834817249793681/pFwYNdld5t4A.m4a",
                "ed39fb776c15af2976c4bf7cbcfc7b3d",
                33674L));

        // These values appear three times: at fire_engine/step_00, fire_engine/step_07 and
        // flatbed_truck/step_02. Editing the URL in one place leaves the other two keys on the old
        // file.
        map.put("sketch/fire_engine/step_00.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/step_00.m4a",
                "https://voice-cdn.example/media/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L));

        // fire_engine/step_01 and fire_engine/step_02 share one record's values. The two puts are
        // otherwise independent, so putting a new record under one key does not affect the other.
        map.put("sketch/fire_engine/step_01.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/step_01.m4a",
                "https://voice-cdn.example/media/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a",
                "abf84ff1e596eb7f7cd89085345ca898",
                13701L));

        map.put("sketch/fire_engine/step_02.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/step_02.m4a",
                "https://voice-cdn.example/media/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a",
                "abf84ff1e596eb7f7cd89085345ca898",
                13701L));

        // The same URL, hex string and number are reused under flatbed_truck/step_03.
        map.put("sketch/fire_engine/step_03.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/step_03.m4a",
                "https://voice-cdn.example/media/2259d1c65001834816778058514/le8zbftAqR0A.m4a",
                "50a63b098e05d9135901b3db0e649de3",
                22851L));

        // fire_engine/step_04 and fire_engine/step_08 carry identical values, so steps four apart
        // in this sketch play the same file.
        map.put("sketch/fire_engine/step_04.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/step_04.m4a",
                "https://voice-cdn.example/media/b76e5d4a5001834816841086967/Q2IifqHAGs0A.m4a",
                "f82783a00180e8826e071cfdc838ef6b",
                22879L));

        map.put("sketch/fire_engine/step_05.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/step_05.m4a",
                "https://voice-cdn.example/media/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a",
                "7a738cab9d3964016229810db03486d7",
                23139L));

        map.put("sketch/fire_engine/step_06.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/step_06.m4a",
                "https://voice-cdn.example/media/9d8382c65001834816776970108/myIo3vFz1JUA.m4a",
                "258dfa7d1d60728d0aa0b602f002a0e3",
                22730L));

        map.put("sketch/fire_engine/step_07.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/step_07.m4a",
                "https://voice-cdn.example/media/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L));

        map.put("sketch/fire_engine/step_08.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/step_08.m4a",
                "https://voice-cdn.example/media/b76e5d4a5001834816841086967/Q2IifqHAGs0A.m4a",
                "f82783a00180e8826e071cfdc838ef6b",
                22879L));

        map.put("sketch/fire_engine/step_09.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/step_09.m4a",
                "https://voice-cdn.example/media/3bd3b7cb5001834817252140201/68m6W6nXix0A.m4a",
                "2ed922ef813fedb9054414ddd9d76e71",
                13830L));

        // This record's values are shared by three keys: fire_engine/step_10, fire_engine/step_12
        // and flatbed_truck/step_05.
        map.put("sketch/fire_engine/step_10.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/step_10.m4a",
                "https://voice-cdn.example/media/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                "c7864668a07e852e0c698e7760a9b258",
                22767L));

        map.put("sketch/fire_engine/step_11.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/step_11.m4a",
                "https://voice-cdn.example/media/a6e0940e5001834819396570794/8jU21pES9g4A.m4a",
                "7721c9ee5a2229227716055bccaafe6a",
                13348L));

        map.put("sketch/fire_engine/step_12.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/step_12.m4a",
                "https://voice-cdn.example/media/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                "c7864668a07e852e0c698e7760a9b258",
                22767L));

        map.put("sketch/fire_engine/step_13.m4a", new DrawVoiceAsset(
                "sketch/fire_engine/step_13.m4a",
                "https://voice-cdn.example/media/bb2066db5001834816620813149/69MaPvLQFAsA.m4a",
                "b2b940d6fa824ba888063ac9184f8e9b",
                18306L));

        // firefight runs step_00 to step_13, matching fire_engine's count of fourteen steps.
        // Several of its steps take their values from records used by other sketches in this
        // method.
        map.put("sketch/firefight/finish.m4a", new DrawVoiceAsset(
                "sketch/firefight/finish.m4a",
                "https://voice-cdn.example/media/ec1e65725001834818919999261/C5UWASokL6sA.m4a",
                "3046bd1240cd7e5f0d0053556a7e63d3",
                27426L));

        map.put("sketch/firefight/intro.m4a", new DrawVoiceAsset(
                "sketch/firefight/intro.m4a",
                "https://voice-cdn.example/media/ddd46b4e5001834818919354866/WkdawXGibsUA.m4a",
                "517f9466a77966d0dafaba291fa3d386",
                24523L));

        map.put("sketch/firefight/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/firefight/showcase_00.m4a",
                "https://voice-cdn.example/media/e72768ca5001834818919751870/mSCis8NvlGIA.m4a",
                "c0f9b9f2cd774e8bf60e297d9abd7c0a",
                32872L));

        map.put("sketch/firefight/step_00.m4a", new DrawVoiceAsset(
                "sketch/firefight/step_00.m4a",
                "https://voice-cdn.example/media/c128173c5001834816074127491/vdfGtSNw8DkA.m4a",
                "6db22049d929d20828a5aa2320b92a45",
                13396L));

        map.put("sketch/firefight/step_01.m4a", new DrawVoiceAsset(
                "sketch/firefight/step_01.m4a",
                "https://voice-cdn.example/media/203f10485001834817706496851/VIp2kzctmzEA.m4a",
                "7eefc25bac8fd4c6a5a688c5eb99de67",
                13211L));

        map.put("sketch/firefight/step_02.m4a", new DrawVoiceAsset(
                "sketch/firefight/step_02.m4a",
                "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a",
                "cfa52a3a2302a094c9dec11e88ebf468",
                12474L));

        // The values of firefight/step_03 are repeated under flamingo/step_03, so the same step
        // position in two sketches plays one file.
        map.put("sketch/firefight/step_03.m4a", new DrawVoiceAsset(
                "sketch/firefight/step_03.m4a",
                "https://voice-cdn.example/media/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a",
                "fae6ad6838e1da6590cccfccaac40095",
                13063L));

        // One set of values is used by three keys: firefight/step_04, firefight/step_05 and
        // flamingo/step_02.
        map.put("sketch/firefight/step_04.m4a", new DrawVoiceAsset(
                "sketch/firefight/step_04.m4a",
                "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));

        map.put("sketch/firefight/step_05.m4a", new DrawVoiceAsset(
                "sketch/firefight/step_05.m4a",
                "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));

        map.put("sketch/firefight/step_06.m4a", new DrawVoiceAsset(
                "sketch/firefight/step_06.m4a",
                "https://voice-cdn.example/media/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a",
                "9bebe5387442663a2662ebee57110528",
                13758L));

        // This entry duplicates father/step_06, which is put earlier in the method. The two keys
        // differ, so neither put overwrites the other.
        map.put("sketch/firefight/step_07.m4a", new DrawVoiceAsset(
                "sketch/firefight/step_07.m4a",
                "https://voice-cdn.example/media/ae136e575001834816029521290/iSuISdF9iakA.m4a",
                "184b74d70e05f6d028417f57cc7676c1",
                13341L));

        map.put("sketch/firefight/step_08.m4a", new DrawVoiceAsset(
                "sketch/firefight/step_08.m4a",
                "https://voice-cdn.example/media/d93b19265001834818919162816/3kKDOK4EOAsA.m4a",
                "ef04b2acff24d38a4f70270c9c049aee",
                22764L));

        map.put("sketch/firefight/step_09.m4a", new DrawVoiceAsset(
                "sketch/firefight/step_09.m4a",
                "https://voice-cdn.example/media/b2803d855001834817250888903/MKmc0gb49BAA.m4a",
                "2f80750beaa76b95d6a9b27a0bb46d9a",
                13890L));

        map.put("sketch/firefight/step_10.m4a", new DrawVoiceAsset(
                "sketch/firefight/step_10.m4a",
                "https://voice-cdn.example/media/dc0400475001834816777307375/goVFSMQWaCcA.m4a",
                "d9f3b6a867f995a1fc29aebcde807a53",
                22647L));

        map.put("sketch/firefight/step_11.m4a", new DrawVoiceAsset(
                "sketch/firefight/step_11.m4a",
                "https://voice-cdn.example/media/a3e5762c5001834819491989512/iiq9xEEgUSMA.m4a",
                "b19a7ad75820ada7aed4cd868a3229f2",
                23023L));

        map.put("sketch/firefight/step_12.m4a", new DrawVoiceAsset(
                "sketch/firefight/step_12.m4a",
                "https://voice-cdn.example/media/a351f4ca5001834819491904559/hNgcvO6lPAAA.m4a",
                "12db1fed8ef588d59733bb95546b99ea",
                23107L));

        map.put("sketch/firefight/step_13.m4a", new DrawVoiceAsset(
                "sketch/firefight/step_13.m4a",
                "https://voice-cdn.example/media/de34c0c95001834819492186357/XiUym8aaVawA.m4a",
                "3a394b470e84ffc21dc437a33c396d60",
                13957L));

        // five has only two steps, step_00 and step_01, after its finish, intro and showcase_00
        // entries.
        map.put("sketch/five/finish.m4a", new DrawVoiceAsset(
                "sketch/five/finish.m4a",
                "https://voice-cdn.example/media/1c988e045001834816873309139/j147D1maFj8A.m4a",
                "00b5be9471af9a62330a7a679a6293bc",
                26940L));

        map.put("sketch/five/intro.m4a", new DrawVoiceAsset(
                "sketch/five/intro.m4a",
                "https://voice-cdn.example/media/d040376e5001834816872397962/i53HcL3EPs4A.m4a",
                "54a4b3acdca335cff366bf429d5bd5a8",
                23014L));

        map.put("sketch/five/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/five/showcase_00.m4a",
                "https://voice-cdn.example/media/d72a462b5001834816872681774/DXLWceN9N5YA.m4a",
                "afebdb324c82bc8a9ba228b1ffdd22d7",
                28418L));

        map.put("sketch/five/step_00.m4a", new DrawVoiceAsset(
                "sketch/five/step_00.m4a",
                "https://voice-cdn.example/media/a38b0cca5001834819491939920/dxriyPr0DAoA.m4a",
                "1a2779168528c8c721eb737bda46c82f",
                15462L));

        map.put("sketch/five/step_01.m4a", new DrawVoiceAsset(
                "sketch/five/step_01.m4a",
                "https://voice-cdn.example/media/a0ef80675001834819545377246/lvngxtuW2Q0A.m4a",
                "b4092bbcf605c50afc89243d4ab5303a",
                23223L));

        // flamingo has step_00 to step_06. Three of these steps reuse values first put under
        // father and firefight, and step_05 and step_06 match each other.
        map.put("sketch/flamingo/finish.m4a", new DrawVoiceAsset(
                "sketch/flamingo/finish.m4a",
                "https://voice-cdn.example/media/67361d455001834816415874870/ch9iBJGKX3EA.m4a",
                "455a4797ef66ae1a300a15586d861c33",
                27808L));

        map.put("sketch/flamingo/intro.m4a", new DrawVoiceAsset(
                "sketch/flamingo/intro.m4a",
                "https://voice-cdn.example/media/64ce4ee25001834816415763807/rwy5GlbKCD0A.m4a",
                "44a358d05943bed6fd5c441c4b39fbbe",
                24826L));

        map.put("sketch/flamingo/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/flamingo/showcase_00.m4a",
                "https://voice-cdn.example/media/5d853d735001834816415421180/Tyo42PSmBKgA.m4a",
                "67eba6a6b3ebb55ec8181ef0eb70f5d4",
                33819L));

        map.put("sketch/flamingo/step_00.m4a", new DrawVoiceAsset(
                "sketch/flamingo/step_00.m4a",
                "https://voice-cdn.example/media/a15dffc05001834815885442171/OXEAZUWapJgA.m4a",
                "7d3e042480b962c4b54f1b2aa78d4b67",
                23147L));

        // These values match father/step_06 and firefight/step_07. Together with those, that makes
        // three keys for one remote file.
        map.put("sketch/flamingo/step_01.m4a", new DrawVoiceAsset(
                "sketch/flamingo/step_01.m4a",
                "https://voice-cdn.example/media/ae136e575001834816029521290/iSuISdF9iakA.m4a",
                "184b74d70e05f6d028417f57cc7676c1",
                13341L));

        map.put("sketch/flamingo/step_02.m4a", new DrawVoiceAsset(
                "sketch/flamingo/step_02.m4a",
                "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));

        map.put("sketch/flamingo/step_03.m4a", new DrawVoiceAsset(
                "sketch/flamingo/step_03.m4a",
                "https://voice-cdn.example/media/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a",
                "fae6ad6838e1da6590cccfccaac40095",
                13063L));

        map.put("sketch/flamingo/step_04.m4a", new DrawVoiceAsset(
                "sketch/flamingo/step_04.m4a",
                "https://voice-cdn.example/media/abbf779f5001834816029423864/B9ExZnE2ls0A.m4a",
                "ed7b1fee5345dbdd24f2ab35a92c5370",
                22868L));

        // flamingo/step_05 and flamingo/step_06 carry the same three values.
        map.put("sketch/flamingo/step_05.m4a", new DrawVoiceAsset(
                "sketch/flamingo/step_05.m4a",
                "https://voice-cdn.example/media/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
                "3b4b640e83232f4901664056ce4542bf",
                22760L));

        map.put("sketch/flamingo/step_06.m4a", new DrawVoiceAsset(
                "sketch/flamingo/step_06.m4a",
                "https://voice-cdn.example/media/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
                "3b4b640e83232f4901664056ce4542bf",
                22760L));

        // flashlight has three steps, step_00 to step_02. None of its URLs is repeated anywhere in
        // this method.
        map.put("sketch/flashlight/finish.m4a", new DrawVoiceAsset(
                "sketch/flashlight/finish.m4a",
                "https://voice-cdn.example/media/0e8d16c05001834818961140970/LFzYiMFcgGEA.m4a",
                "a24f752d831854fd03674fc4fcf4fd41",
                28162L));

        map.put("sketch/flashlight/intro.m4a", new DrawVoiceAsset(
                "sketch/flashlight/intro.m4a",
                "https://voice-cdn.example/media/8a4acff35001834818898881770/aQSKNKSWl00A.m4a",
                "bfc683a872c047e7426dd52bf4658d19",
                25004L));

        map.put("sketch/flashlight/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/flashlight/showcase_00.m4a",
                "https://voice-cdn.example/media/d6c12f215001834818919041734/zvQCw2qmVYYA.m4a",
                "cec04a50e1c39ea3ba83e952d7f02345",
                34672L));

        map.put("sketch/flashlight/step_00.m4a", new DrawVoiceAsset(
                "sketch/flashlight/step_00.m4a",
                "https://voice-cdn.example/media/e018fe455001834818919447044/GihreJC1SsgA.m4a",
                "043aabd5248c5bd883befe4b5f6ac36b",
                21711L));

        map.put("sketch/flashlight/step_01.m4a", new DrawVoiceAsset(
                "sketch/flashlight/step_01.m4a",
                "https://voice-cdn.example/media/b477c7805001834816661613916/xUhdbSVNDBQA.m4a",
                "daa1c2eb0be94b6888428718d818d55d",
                23192L));

        map.put("sketch/flashlight/step_02.m4a", new DrawVoiceAsset(
                "sketch/flashlight/step_02.m4a",
                "https://voice-cdn.example/media/ddc2daac5001834818919345747/lss3I4WX3YIA.m4a",
                "31d0f526c8871dce6a8bd592eb8f6d27",
                22784L));

        // flatbed_truck runs step_00 to step_05. Step_02, step_03 and step_05 reuse fire_engine
        // values, and step_00 and step_01 match each other.
        map.put("sketch/flatbed_truck/finish.m4a", new DrawVoiceAsset(
                "sketch/flatbed_truck/finish.m4a",
                "https://voice-cdn.example/media/d55cd8265001834816777053592/xQCnH6BqjNYA.m4a",
                "8bbad44e220ad09b7f2eb2326d947fa5",
                29415L));

        map.put("sketch/flatbed_truck/intro.m4a", new DrawVoiceAsset(
                "sketch/flatbed_truck/intro.m4a",
                "https://voice-cdn.example/media/e0f6bc2c5001834816777547581/67GMYP61CWUA.m4a",
                "5cdf0f7896cd9fa5ff998587b471f2f1",
                27096L));

        map.put("sketch/flatbed_truck/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/flatbed_truck/showcase_00.m4a",
                "https://voice-cdn.example/media/d7d51cec5001834816777171669/OwKp1x3E9DIA.m4a",
                "2c8f48fd8eb639f85e3f287bc90546cc",
                36320L));

        // flatbed_truck/step_00 and flatbed_truck/step_01 repeat one set of values.
        map.put("sketch/flatbed_truck/step_00.m4a", new DrawVoiceAsset(
                "sketch/flatbed_truck/step_00.m4a",
                "https://voice-cdn.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L));

        map.put("sketch/flatbed_truck/step_01.m4a", new DrawVoiceAsset(
                "sketch/flatbed_truck/step_01.m4a",
                "https://voice-cdn.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L));

        map.put("sketch/flatbed_truck/step_02.m4a", new DrawVoiceAsset(
                "sketch/flatbed_truck/step_02.m4a",
                "https://voice-cdn.example/media/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L));

        map.put("sketch/flatbed_truck/step_03.m4a", new DrawVoiceAsset(
                "sketch/flatbed_truck/step_03.m4a",
                "https://voice-cdn.example/media/2259d1c65001834816778058514/le8zbftAqR0A.m4a",
                "50a63b098e05d9135901b3db0e649de3",
                22851L));

        map.put("sketch/flatbed_truck/step_04.m4a", new DrawVoiceAsset(
                "sketch/flatbed_truck/step_04.m4a",
                "https://voice-cdn.example/media/93d588235001834816776522391/gAbhwJ1tGHQA.m4a",
                "0a626fab25f49d646fda2a0daeb4f6e6",
                22899L));

        map.put("sketch/flatbed_truck/step_05.m4a", new DrawVoiceAsset(
                "sketch/flatbed_truck/step_05.m4a",
                "https://voice-cdn.example/media/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                "c7864668a07e852e0c698e7760a9b258",
                22767L));

        // flower is the only sketch here with more than one showcase entry: showcase_00,
        // showcase_01 and showcase_02 are all put before its steps, keeping the alphabetical order
        // used in every block.
        map.put("sketch/flower/finish.m4a", new DrawVoiceAsset(
                "sketch/flower/finish.m4a",
                "https://voice-cdn.example/media/4f75e6e15001834815544879310/cXbjvtHHRvQA.m4a",
                "1445cbd1cede4e7f80cdfb9f7beb69f5",
                39079L));

        map.put("sketch/flower/intro.m4a", new DrawVoiceAsset(
                "sketch/flower/intro.m4a",
                "https://voice-cdn.example/media/995fce685001834818932281299/2zbGyQ7Aih4A.m4a",
                "a4c8b5d27279454df11fb82a6c9514b2",
                30332L));

        map.put("sketch/flower/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/flower/showcase_00.m4a",
                "https://voice-cdn.example/media/1cf72c1d5001834816058182219/bnYGUI00qZAA.m4a",
                "e78946811b767e0cde0ed9cee17e4edf",
                30088L));

        map.put("sketch/flower/showcase_01.m4a", new DrawVoiceAsset(
                "sketch/flower/showcase_01.m4a",
                "https://voice-cdn.example/media/23b9341c5001834815452444616/2kSMyDzQLOgA.m4a",
                "c31c9cff6520429f50a16a173d6b0b21",
                23201L));

        map.put("sketch/flower/showcase_02.m4a", new DrawVoiceAsset(
                "sketch/flower/showcase_02.m4a",
                "https://voice-cdn.example/media/d9dfe5ad5001834816030022373/sB4W9XAiAC0A.m4a",
                "51ffb44813154c8bacd75ddf221bc24f",
                22794L));

        map.put("sketch/flower/step_00.m4a", new DrawVoiceAsset(
                "sketch/flower/step_00.m4a",
                "https://voice-cdn.example/media/d19fd7c75001834816074846458/Kn7a5kvl8qwA.m4a",
                "bb796a8c35d1a695b8a689079eda71ba",
                13139L));

        map.put("sketch/flower/step_01.m4a", new DrawVoiceAsset(
                "sketch/flower/step_01.m4a",
                "https://voice-cdn.example/media/824d39615001834816073740874/V7LsRQVP5YcA.m4a",
                "11e362e77b1d0e14b8e8608c03a99f16",
                13676L));

        map.put("sketch/flower/step_02.m4a", new DrawVoiceAsset(
                "sketch/flower/step_02.m4a",
                "https://voice-cdn.example/media/7692dd5a5001834816073233195/PnmY9AVe9TEA.m4a",
                "e5ce1ea69988e50ddbf550297f41646b",
                13614L));

        // flower/step_03 and flower/step_04 share identical values, so the last two flower steps
        // play the same file.
        map.put("sketch/flower/step_03.m4a", new DrawVoiceAsset(
                "sketch/flower/step_03.m4a",
                "https://voice-cdn.example/media/0e07cf025001834816153057767/5hdRMMCt2QgA.m4a",
                "72abba85dbf046743240923b0240db70",
                13311L));

        map.put("sketch/flower/step_04.m4a", new DrawVoiceAsset(
                "sketch/flower/step_04.m4a",
                "https://voice-cdn.example/media/0e07cf025001834816153057767/5hdRMMCt2QgA.m4a",
                "72abba85dbf046743240923b0240db70",
                13311L));

        // foot has finish, intro, showcase_00 and two steps, step_00 and step_01, each with its
        // own distinct URL.
        map.put("sketch/foot/finish.m4a", new DrawVoiceAsset(
                "sketch/foot/finish.m4a",
                "https://voice-cdn.example/media/dde913da5001834819492140307/dFVAISpaeW0A.m4a",
                "b5e44331a3599ae0a035f3dd87d940d6",
                23193L));

        map.put("sketch/foot/intro.m4a", new DrawVoiceAsset(
                "sketch/foot/intro.m4a",
                "https://voice-cdn.example/media/de47e9ce5001834819492198179/jrrGA6pv3RUA.m4a",
                "f7ab360e2fb833c270836f844dcfa758",
                23144L));

        map.put("sketch/foot/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/foot/showcase_00.m4a",
                "https://voice-cdn.example/media/a0fdbd9b5001834819545380114/TCqPaTXJx9QA.m4a",
                "35aa24132576039f56a4a4b3bc573200",
                29214L));

        map.put("sketch/foot/step_00.m4a", new DrawVoiceAsset(
                "sketch/foot/step_00.m4a",
                "https://voice-cdn.example/media/de43821c5001834819492190043/BkC6cgZWSRIA.m4a",
                "8ab8807c3e212f72c5beb3175403d41a",
                14175L));

        map.put("sketch/foot/step_01.m4a", new DrawVoiceAsset(
                "sketch/foot/step_01.m4a",
                "https://voice-cdn.example/media/a38af7865001834819491939421/gN5qyl8LFnAA.m4a",
                "3694a1713a748f3f18e2e84c2372371a",
                14188L));

        // forklift gets only finish, intro and showcase_00 from this method, with no step keys. A
        // lookup of any sketch/forklift/step_NN key finds nothing that this method put there.
        map.put("sketch/forklift/finish.m4a", new DrawVoiceAsset(
                "sketch/forklift/finish.m4a",
                "https://voice-cdn.example/media/d55cdc4c5001834816777053688/cI6t4lZNOAEA.m4a",
                "e4304048cfaccc6f5d4821c325bcbe0b",
                25226L));

        map.put("sketch/forklift/intro.m4a", new DrawVoiceAsset(
                "sketch/forklift/intro.m4a",
                "https://voice-cdn.example/media/34da988d5001834816618784567/9zPHUi4aa2oA.m4a",
                "e492122c0d6c3ecd50315f472d0ca3e7",
                23381L));

        map.put("sketch/forklift/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/forklift/showcase_00.m4a",
                "https://voice-cdn.example/media/34d8e6e55001834816618781283/mfLs9gf0jXAA.m4a",
                "d3f328d065947f66ac0e576f109835d1",
                31079L));

    }

    /**
     * The body is empty, so the string map passed in comes back exactly as it was. Even a null
     * argument raises no exception, because the map is never touched.
     */
    static void addPlaceholders(Map<String, String> map) {
    }
}
