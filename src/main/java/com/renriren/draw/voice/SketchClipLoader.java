/*
 * Registers the pre-recorded voice clips for the sketch/ directory into a map the caller supplies,
 * one fixed entry per relative clip path. Each entry maps the path to a new DrawVoiceAsset built
 * from that same path, a remote m4a URL, a hex string and a long literal. Nothing is downloaded or
 * checked here. The class holds no state of its own, so a call's only effect is the writes into
 * the caller's map. Calling it twice replaces the same keys with fresh objects built from the same
 * arguments.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * 素描 sketch/ 目录录音。
 */
final class SketchClipLoader {

    /**
     * Private and empty so the class cannot be instantiated; its single helper is static and is
     * called through the class name.
     */
    private SketchClipLoader() {}

    /**
     * Writes 42 entries with Map.put, so any key the map already holds is replaced and every other
     * key is left untouched. The map must be non-null and writable: a null map throws
     * NullPointerException on the first put, and an unmodifiable one throws
     * UnsupportedOperationException there, so no entry is added. Keys are already lowercase,
     * slash-separated and untrimmed-free, the shape VoiceRegistry5.normalizeKey produces, so a
     * lookup normalized that way hits these keys directly.
     */
    static void addSketchClips(Map<String, DrawVoiceAsset> map) {
        // Each entry passes its key again as the first constructor argument, so the asset and its
        // map key carry the same path, and editing one without the other leaves them out of step.
        // The y_b group holds only this step_01 clip, with no intro, finish or showcase entry.
        map.put("sketch/y_b/step_01.m4a", new DrawVoiceAsset(
                "sketch/y_b/step_01.m4a",
                "https://voice-media.example/vod/bb1f701f5001834816620811947/oNcafUU2RywA.m4a",
                "53ef179e6b05b682a2ab269f966e984b",
                56624L));
        // Entries run in ascending String order of their keys, the same order
        // VoiceRegistry5.listKeys sorts into; y_b and y_s come before yellow_duck because '_'
        // sorts below lowercase letters. Keeping that order makes a missing or repeated key easy
        // to spot, and a repeated key would keep only the later value.
        map.put("sketch/y_s/finish.m4a", new DrawVoiceAsset(
                "sketch/y_s/finish.m4a",
                "https://voice-media.example/vod/452c4ae45001834817252547836/0OAjgA8IgJ0A.m4a",
                "1ee15f7702ff7df7a62c81d0bbb91bd4",
                31124L));
        // Most directory groups follow one layout: finish, intro, showcase_00 and step clips
        // numbered from step_00, each under its own key.
        map.put("sketch/y_s/intro.m4a", new DrawVoiceAsset(
                "sketch/y_s/intro.m4a",
                "https://voice-media.example/vod/4bb162c45001834817306359772/QGTFJ7HI64sA.m4a",
                "62f3d35966bb626cf05884852c766fe9",
                30817L));
        map.put("sketch/y_s/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/y_s/showcase_00.m4a",
                "https://voice-media.example/vod/8654936f5001834817253020081/s6Ldax2c41oA.m4a",
                "7b82aca49b86efc02b47b2c3caa94e16",
                37365L));
        map.put("sketch/y_s/step_00.m4a", new DrawVoiceAsset(
                "sketch/y_s/step_00.m4a",
                "https://voice-media.example/vod/ecbe041d5001834817251076914/QTWHWyrn4fgA.m4a",
                "2b9230076d070fd22bc5b21d6f050b71",
                64905L));
        map.put("sketch/yellow_duck/finish.m4a", new DrawVoiceAsset(
                "sketch/yellow_duck/finish.m4a",
                "https://voice-media.example/vod/e2c8a1695001834818919597042/r6a6bPcb6wEA.m4a",
                "69fe60cbf199c8a2923a891311328a9a",
                27250L));
        map.put("sketch/yellow_duck/intro.m4a", new DrawVoiceAsset(
                "sketch/yellow_duck/intro.m4a",
                "https://voice-media.example/vod/6487d0cb5001834818877847700/bE1GchF5FkAA.m4a",
                "45a7686933b79fdce3f85c75b08f80fc",
                23971L));
        map.put("sketch/yellow_duck/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/yellow_duck/showcase_00.m4a",
                "https://voice-media.example/vod/12d1d3595001834818920236611/no8an8QZjFUA.m4a",
                "c32dcb62826f3e913e332a3f570cec26",
                33397L));
        map.put("sketch/yellow_duck/step_00.m4a", new DrawVoiceAsset(
                "sketch/yellow_duck/step_00.m4a",
                "https://voice-media.example/vod/8a4acb345001834818898881636/ARBHay8Npa4A.m4a",
                "8d1e4eed5f57bc37df407c995ca9ae6b",
                23081L));
        // This entry shares its URL, hex string and long literal with zebra/step_01 and
        // zebra/step_02, so all three keys point at one remote file, and replacing the recording
        // behind one changes it for the others.
        map.put("sketch/yellow_duck/step_01.m4a", new DrawVoiceAsset(
                "sketch/yellow_duck/step_01.m4a",
                "https://voice-media.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));
        map.put("sketch/yoga/finish.m4a", new DrawVoiceAsset(
                "sketch/yoga/finish.m4a",
                "https://voice-media.example/vod/face80075001834817251685837/HQDpwx3xaf0A.m4a",
                "2190af2a36ccc84863bd7c06dfe2d8e2",
                24935L));
        map.put("sketch/yoga/intro.m4a", new DrawVoiceAsset(
                "sketch/yoga/intro.m4a",
                "https://voice-media.example/vod/452c42e95001834817252547679/agdcBDiac2YA.m4a",
                "8d8bd0a0dcdf5f8536f5aae1e4c6de96",
                22174L));
        map.put("sketch/yoga/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/yoga/showcase_00.m4a",
                "https://voice-media.example/vod/ef13a9235001834817251177594/HoApk3chqlYA.m4a",
                "2f10011a1cd8845cc3f4da3a04a38cf2",
                30217L));
        map.put("sketch/yoga/step_00.m4a", new DrawVoiceAsset(
                "sketch/yoga/step_00.m4a",
                "https://voice-media.example/vod/ff53f23e5001834817251864064/PcMdmDTXvwcA.m4a",
                "534785b9c92607df368f718405c9ec33",
                23141L));
        map.put("sketch/yoga/step_01.m4a", new DrawVoiceAsset(
                "sketch/yoga/step_01.m4a",
                "https://voice-media.example/vod/ad7801b35001834817250632043/5Spxu1N1KqsA.m4a",
                "a4cef33f6e5f9eab675ca9d79e422904",
                12938L));
        // The z_b and z_s groups stop at step_00; no step_01 or later key is added for them here.
        map.put("sketch/z_b/finish.m4a", new DrawVoiceAsset(
                "sketch/z_b/finish.m4a",
                "https://voice-media.example/vod/bb2088bc5001834816620813933/QzMYNBe8hokA.m4a",
                "5655b31812628a9dc5e31fb546e5eeaa",
                33947L));
        map.put("sketch/z_b/intro.m4a", new DrawVoiceAsset(
                "sketch/z_b/intro.m4a",
                "https://voice-media.example/vod/405e515f5001834817252328780/oVUwVXqTjXgA.m4a",
                "89344f6d93194b7dd5da75b393bf60a0",
                29222L));
        map.put("sketch/z_b/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/z_b/showcase_00.m4a",
                "https://voice-media.example/vod/405e54e25001834817252328828/hOWDn0r2KtkA.m4a",
                "5e8d8f97e153835e5969e5c5783a1db4",
                38436L));
        map.put("sketch/z_b/step_00.m4a", new DrawVoiceAsset(
                "sketch/z_b/step_00.m4a",
                "https://voice-media.example/vod/4bb04e075001834817306357858/hVjGZlA5nzQA.m4a",
                "3bade2458664523068b6a6179aab6b0a",
                70747L));
        map.put("sketch/z_s/finish.m4a", new DrawVoiceAsset(
                "sketch/z_s/finish.m4a",
                "https://voice-media.example/vod/bb0cad105001834816620800214/r8fAP4un6aQA.m4a",
                "8b47452062a054b9748941e309d36367",
                31483L));
        map.put("sketch/z_s/intro.m4a", new DrawVoiceAsset(
                "sketch/z_s/intro.m4a",
                "https://voice-media.example/vod/017494ac5001834817251937797/C6sHa6XwznsA.m4a",
                "dc04f18807cc7a21cb845f570ab76069",
                31524L));
        map.put("sketch/z_s/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/z_s/showcase_00.m4a",
                "https://voice-media.example/vod/bb6a6ddd5001834816620856135/VadLoDAn2hgA.m4a",
                "b4225388e9c2616224b4263056010d90",
                38397L));
        map.put("sketch/z_s/step_00.m4a", new DrawVoiceAsset(
                "sketch/z_s/step_00.m4a",
                "https://voice-media.example/vod/f82075405001834817251538536/BHv1XmqVt4IA.m4a",
                "c8bf773ad010c5790721258880cf35cc",
                61466L));
        // The zebra group is the largest, with twelve step keys from step_00 through step_11 plus
        // finish, intro and showcase_00, fifteen keys in all.
        map.put("sketch/zebra/finish.m4a", new DrawVoiceAsset(
                "sketch/zebra/finish.m4a",
                "https://voice-media.example/vod/aeb4c66b5001834816606791795/MCY7DDQ4SfMA.m4a",
                "7a94c39483fd89e8307f7ea640be28eb",
                25079L));
        map.put("sketch/zebra/intro.m4a", new DrawVoiceAsset(
                "sketch/zebra/intro.m4a",
                "https://voice-media.example/vod/4e1c46dc5001834816639201491/u635yTZbUOAA.m4a",
                "127b4d59c0060d87ca66df778a2c338f",
                25362L));
        map.put("sketch/zebra/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/zebra/showcase_00.m4a",
                "https://voice-media.example/vod/51d7ae3e5001834816568261531/E5KA0IEYvecA.m4a",
                "92b85acb32e3e22f612748b564f7e388",
                30764L));
        map.put("sketch/zebra/step_00.m4a", new DrawVoiceAsset(
                "sketch/zebra/step_00.m4a",
                "https://voice-media.example/vod/c128173c5001834816074127491/vdfGtSNw8DkA.m4a",
                "6db22049d929d20828a5aa2320b92a45",
                13396L));
        map.put("sketch/zebra/step_01.m4a", new DrawVoiceAsset(
                "sketch/zebra/step_01.m4a",
                "https://voice-media.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));
        map.put("sketch/zebra/step_02.m4a", new DrawVoiceAsset(
                "sketch/zebra/step_02.m4a",
                "https://voice-media.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L));
        map.put("sketch/zebra/step_03.m4a", new DrawVoiceAsset(
                "sketch/zebra/step_03.m4a",
                "https://voice-media.example/vod/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a",
                "9bebe5387442663a2662ebee57110528",
                13758L));
        // step_04 and step_05 carry identical arguments, as do step_07, step_08 and step_09 below.
        // Each key still gets its own DrawVoiceAsset instance, so the map holds separate objects
        // built from the same values.
        map.put("sketch/zebra/step_04.m4a", new DrawVoiceAsset(
                "sketch/zebra/step_04.m4a",
                "https://voice-media.example/vod/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a",
                "cfa52a3a2302a094c9dec11e88ebf468",
                12474L));
        map.put("sketch/zebra/step_05.m4a", new DrawVoiceAsset(
                "sketch/zebra/step_05.m4a",
                "https://voice-media.example/vod/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a",
                "cfa52a3a2302a094c9dec11e88ebf468",
                12474L));
        // step_06 and step_11 each use a URL of their own and are not shared with any other key in
        // this method.
        map.put("sketch/zebra/step_06.m4a", new DrawVoiceAsset(
                "sketch/zebra/step_06.m4a",
                "https://voice-media.example/vod/f4176bfb5001834816210484357/2IPeROfrPeUA.m4a",
                "5f6fc1de439430cd23da75124be2bad5",
                23045L));
        map.put("sketch/zebra/step_07.m4a", new DrawVoiceAsset(
                "sketch/zebra/step_07.m4a",
                "https://voice-media.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee",
                11760L));
        map.put("sketch/zebra/step_08.m4a", new DrawVoiceAsset(
                "sketch/zebra/step_08.m4a",
                "https://voice-media.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee",
                11760L));
        map.put("sketch/zebra/step_09.m4a", new DrawVoiceAsset(
                "sketch/zebra/step_09.m4a",
                "https://voice-media.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee",
                11760L));
        map.put("sketch/zebra/step_10.m4a", new DrawVoiceAsset(
                "sketch/zebra/step_10.m4a",
                "https://voice-media.example/vod/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a",
                "db97b6fa15d230e00e53fb799024198e",
                13197L));
        map.put("sketch/zebra/step_11.m4a", new DrawVoiceAsset(
                "sketch/zebra/step_11.m4a",
                "https://voice-media.example/vod/96a378e25001834816657692204/gjCDGTAB5ecA.m4a",
                "c5ed98061acdf895e29e99594ee7b9e4",
                22949L));
        // The zero group is the last and follows the same four-key layout as z_b and z_s: finish,
        // intro, showcase_00 and step_00.
        map.put("sketch/zero/finish.m4a", new DrawVoiceAsset(
                "sketch/zero/finish.m4a",
                "https://voice-media.example/vod/1ca75cbc5001834816873313172/iOiMOM8VlzEA.m4a",
                "100c501049f14dd173244d3d344e20e9",
                26961L));
        map.put("sketch/zero/intro.m4a", new DrawVoiceAsset(
                "sketch/zero/intro.m4a",
                "https://voice-media.example/vod/ddc107085001834816872928803/yTgXYbzGKAQA.m4a",
                "8189a0fbaaed65a2fb7df3e02c9eca6e",
                23079L));
        map.put("sketch/zero/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/zero/showcase_00.m4a",
                "https://voice-media.example/vod/d24b4fe55001834816872454725/KSSiFAsIWmMA.m4a",
                "82e81c7e8abb5b68d206bacebfa83ae3",
                29137L));
        // Last put of the method. Nothing is returned, so after the call the caller reads these 42
        // keys, alongside whatever keys it already had, from the map it passed in.
        map.put("sketch/zero/step_00.m4a", new DrawVoiceAsset(
                "sketch/zero/step_00.m4a",
                "https://voice-media.example/vod/9a7e338e5001834819491578655/1Q2VwP5ANqMA.m4a",
                "3dde285859aaf6fc308f5476bf7eb0fc",
                23142L));
    }

        static void addDefaults(Map<String, String> map) {}
}
