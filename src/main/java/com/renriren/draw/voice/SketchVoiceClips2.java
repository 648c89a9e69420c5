/*
 * Fills a map owned by the caller with voice-clip entries, keyed by relative paths of the form
 * sketch/<name>/<clip>.m4a. Each value is a DrawVoiceAsset built from four arguments: that same
 * path, a remote URL, a 32-character hex string and a long. addClips does all the work with one
 * Map.put per clip, keeps no state and returns nothing, so the result is visible only through the
 * map passed in. addLabels takes a String-to-String map but leaves it unchanged. Neither method
 * depends on the other being called first.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Static table of voice clips for the sketches from crayon through dove, copied into a map the
 * caller supplies. The class is final and can't be instantiated, and its package-private methods
 * are reachable only from com.renriren.draw.voice.
 */
final class SketchVoiceClips2 {
    /**
     * Because the only constructor is private and neither method reads an instance, the class has
     * no state of its own, and every call acts only on the map argument.
     */
    private SketchVoiceClips2() {}

    /**
     * Puts exactly 100 entries, one per distinct key, into the given map in a fixed order, with no
     * locking of its own. A null map fails with NullPointerException on the first put. A map that
     * doesn't support put throws from the first call, while a map that fails partway keeps the
     * entries already added, with no rollback. Keys already present are overwritten, because
     * Map.put replaces the old value and its return value is ignored here. Keys not in this table
     * are left as they were. Calling it twice adds nothing new, but it replaces every value with a
     * freshly built, equal-looking DrawVoiceAsset.
     */
    static void addClips(Map<String, DrawVoiceAsset> map) {
        // In every entry the map key and the first constructor argument are the same string, so a
        // changed path must be edited in both places or lookups and the asset's own path will
        // disagree. crayon has only step_00 and step_01 in this table, with no intro, finish or
        // showcase clip.
        map.put("sketch/crayon/step_00.m4a", new DrawVoiceAsset("sketch/crayon/step_00.m4a", "https://cdn.example/voice/87543b6f5001834817674459882/0EYxp83jE1IA.m4a", "1f65e32ceaa8942c200c395a2414bc5b", 18110L));
        map.put("sketch/crayon/step_01.m4a", new DrawVoiceAsset("sketch/crayon/step_01.m4a", "https://cdn.example/voice/cbc60bfb5001834817705125319/hHficO96X5YA.m4a", "4e4f332f7a68b1ea0acb0328f9d50cfc", 19064L));
        // The entries are sorted by key, so within a sketch finish comes before intro, then
        // showcase_00, then the steps. With a LinkedHashMap argument, iteration follows this
        // order; with a HashMap, order is not kept. cucumber adds six entries: three framing clips
        // plus step_00 to step_02.
        map.put("sketch/cucumber/finish.m4a", new DrawVoiceAsset("sketch/cucumber/finish.m4a", "https://cdn.example/voice/8e091d2b5001834817674715757/nStX3XPZzisA.m4a", "28ec89215f0580aa959c5f56af937107", 24977L));
        map.put("sketch/cucumber/intro.m4a", new DrawVoiceAsset("sketch/cucumber/intro.m4a", "https://cdn.example/voice/419cd0c25001834817673790215/gHJEGGyrFd4A.m4a", "8ecde2711c33289d51826f0ab779bcda", 24740L));
        map.put("sketch/cucumber/showcase_00.m4a", new DrawVoiceAsset("sketch/cucumber/showcase_00.m4a", "https://cdn.example/voice/4626bf025001834817673977001/hdbNulp1Wo4A.m4a", "4239bf331a83ae5b63988b5c8a4340bb", 31130L));
        map.put("sketch/cucumber/step_00.m4a", new DrawVoiceAsset("sketch/cucumber/step_00.m4a", "https://cdn.example/voice/37a6ee515001834817673303010/h14DBQA5C4wA.m4a", "77fce8ca4c67001c9d494d89a8fd893c", 19335L));
        // step_01 is the only cucumber clip whose long argument is below 19000, at 13632. The
        // other step values are 19335 and 19595.
        map.put("sketch/cucumber/step_01.m4a", new DrawVoiceAsset("sketch/cucumber/step_01.m4a", "https://cdn.example/voice/f0d3ee2e5001834818879290448/ZiDbJanwOdwA.m4a", "7bf7bf2231559895361e1865087be197", 13632L));
        map.put("sketch/cucumber/step_02.m4a", new DrawVoiceAsset("sketch/cucumber/step_02.m4a", "https://cdn.example/voice/39fb98405001834817673402385/aLAcNa6foZMA.m4a", "eff60add2d71bb463adacfccedbcc25d", 19595L));
        // cupcake has the same six-key shape as cucumber: finish, intro, showcase_00 and three
        // steps.
        map.put("sketch/cupcake/finish.m4a", new DrawVoiceAsset("sketch/cupcake/finish.m4a", "https://cdn.example/voice/82b9aee15001834817674265063/L83QTcQOzQUA.m4a", "068018c34b786d9fbae56626c3463e14", 29495L));
        map.put("sketch/cupcake/intro.m4a", new DrawVoiceAsset("sketch/cupcake/intro.m4a", "https://cdn.example/voice/8df8260c5001834817674707964/2VaSGW2SLBMA.m4a", "6e45e77eae2240487ddd76f3ea72164e", 27456L));
        map.put("sketch/cupcake/showcase_00.m4a", new DrawVoiceAsset("sketch/cupcake/showcase_00.m4a", "https://cdn.example/voice/419cd5c95001834817673790375/AM2xiXz7LxoA.m4a", "65c0e93c4415d5220abc3b258517049b", 36178L));
        map.put("sketch/cupcake/step_00.m4a", new DrawVoiceAsset("sketch/cupcake/step_00.m4a", "https://cdn.example/voice/5f0473085001834817568638613/n7dABg3S3iIA.m4a", "4f31078b8a0ce31bc4cd484f1fb8522c", 13318L));
        map.put("sketch/cupcake/step_01.m4a", new DrawVoiceAsset("sketch/cupcake/step_01.m4a", "https://cdn.example/voice/abbf6e995001834816029423624/v0QZCecY0gwA.m4a", "de822ba6479cb961f228dc9bb62d501f", 13389L));
        map.put("sketch/cupcake/step_02.m4a", new DrawVoiceAsset("sketch/cupcake/step_02.m4a", "https://cdn.example/voice/cd8036825001834817675180094/hxar4ZbNDlwA.m4a", "1fe10e053a8e0dc9b696b9774a6df64d", 19968L));
        // cycling has four steps, step_00 to step_03, so it contributes seven entries in all.
        map.put("sketch/cycling/finish.m4a", new DrawVoiceAsset("sketch/cycling/finish.m4a", "https://cdn.example/voice/7b0606835001834817249880118/jYAFGSdYH2wA.m4a", "33682e1981f3a6cdc7aea218802d33f9", 24871L));
        map.put("sketch/cycling/intro.m4a", new DrawVoiceAsset("sketch/cycling/intro.m4a", "https://cdn.example/voice/71470b005001834817249424319/Sw2RrayyFs8A.m4a", "5d26e61928fb03e44e639b5747d4dbab", 23043L));
        map.put("sketch/cycling/showcase_00.m4a", new DrawVoiceAsset("sketch/cycling/showcase_00.m4a", "https://cdn.example/voice/f82081a15001834817251538807/tq1oHgjUiCcA.m4a", "0a8700bcc1dc06741b0f92eff2bafc69", 31045L));
        map.put("sketch/cycling/step_00.m4a", new DrawVoiceAsset("sketch/cycling/step_00.m4a", "https://cdn.example/voice/708ccd825001834817303872656/UVflRWJFnE4A.m4a", "1938c647d7ebbfa48a411a04dad5d70b", 15564L));
        // step_01 and step_02 carry identical URL, hex string and long values. A lookup of either
        // key returns a separate DrawVoiceAsset object whose fields match. The same four values
        // recur under double_decker_bus step_00 and step_01.
        map.put("sketch/cycling/step_01.m4a", new DrawVoiceAsset("sketch/cycling/step_01.m4a", "https://cdn.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        map.put("sketch/cycling/step_02.m4a", new DrawVoiceAsset("sketch/cycling/step_02.m4a", "https://cdn.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        map.put("sketch/cycling/step_03.m4a", new DrawVoiceAsset("sketch/cycling/step_03.m4a", "https://cdn.example/voice/ad7801b35001834817250632043/5Spxu1N1KqsA.m4a", "a4cef33f6e5f9eab675ca9d79e422904", 12938L));
        // d_b sorts before deer because the underscore character ranks below the letter e. It has
        // two steps, so it contributes five entries.
        map.put("sketch/d_b/finish.m4a", new DrawVoiceAsset("sketch/d_b/finish.m4a", "https://cdn.example/voice/6a59a9fd5001834817249134345/qmiCv6ncIeEA.m4a", "7f8a759532b5dc06c9744836673ecc35", 32612L));
        map.put("sketch/d_b/intro.m4a", new DrawVoiceAsset("sketch/d_b/intro.m4a", "https://cdn.example/voice/fea1add45001834817305343260/eS9Os78S8EMA.m4a", "869e6919e07e8c42bcabd65bb6da2d8a", 29395L));
        map.put("sketch/d_b/showcase_00.m4a", new DrawVoiceAsset("sketch/d_b/showcase_00.m4a", "https://cdn.example/voice/708c41615001834817303871674/HwYcrO1hKpoA.m4a", "3d81a191e7ea63e3acec8a2355866388", 37850L));
        map.put("sketch/d_b/step_00.m4a", new DrawVoiceAsset("sketch/d_b/step_00.m4a", "https://cdn.example/voice/707d5d9d5001834817303867152/CLwTU5znOn8A.m4a", "29076b8106001932375f48373f878c25", 37192L));
        map.put("sketch/d_b/step_01.m4a", new DrawVoiceAsset("sketch/d_b/step_01.m4a", "https://cdn.example/voice/bb218c375001834816620815431/b9ZSDX8hzu0A.m4a", "edbdb372a1fb52b6a49b0731f6feded4", 40604L));
        // d_s follows d_b for the same character-order reason and also contributes five entries,
        // with step_00 and step_01 as its steps.
        map.put("sketch/d_s/finish.m4a", new DrawVoiceAsset("sketch/d_s/finish.m4a", "https://cdn.example/voice/bb6a69dc5001834816620856053/WTiblNn1OPYA.m4a", "f1e7c065778ee4e335355024e9b5c38a", 30809L));
        map.put("sketch/d_s/intro.m4a", new DrawVoiceAsset("sketch/d_s/intro.m4a", "https://cdn.example/voice/e0ef8a025001834817247864072/XQqiGYgfE5kA.m4a", "b70e7d8f19ddb66646716c089121ccb3", 31073L));
        map.put("sketch/d_s/showcase_00.m4a", new DrawVoiceAsset("sketch/d_s/showcase_00.m4a", "https://cdn.example/voice/78b430ed5001834817249786339/iVThl3x99C0A.m4a", "0b11a68155bbd4b92487f2412680634e", 36949L));
        map.put("sketch/d_s/step_00.m4a", new DrawVoiceAsset("sketch/d_s/step_00.m4a", "https://cdn.example/voice/a8f0d6185001834817250450392/cojht0zKjKMA.m4a", "631ac2aaa19488f721dfde4a5c8daa41", 29754L));
        map.put("sketch/d_s/step_01.m4a", new DrawVoiceAsset("sketch/d_s/step_01.m4a", "https://cdn.example/voice/ad7b60ba5001834817250638503/JKT7SfLeaosA.m4a", "c1f4033323d7f1be1fd01be3b9ac416c", 40534L));
        // deer has the longest run in this table: finish, intro, showcase_00 and step_00 through
        // step_14, making 3 + 15 = 18 entries. The two-digit step numbers keep key order and
        // numeric order aligned, so step_10 sorts after step_09 rather than after step_01.
        map.put("sketch/deer/finish.m4a", new DrawVoiceAsset("sketch/deer/finish.m4a", "https://cdn.example/voice/8fe0c5b35001834816212511536/eH3ocEUs4fwA.m4a", "5da0f107f74fca5b72537a78e583ec2a", 24781L));
        map.put("sketch/deer/intro.m4a", new DrawVoiceAsset("sketch/deer/intro.m4a", "https://cdn.example/voice/47efb41f5001834816211769480/72Wla4leN2cA.m4a", "b0170558f0e414d5016b81a8fce4d074", 24955L));
        map.put("sketch/deer/showcase_00.m4a", new DrawVoiceAsset("sketch/deer/showcase_00.m4a", "https://cdn.example/voice/4a7856585001834816211894006/Tdhoav8vvRYA.m4a", "43cec61d87add0208324daab7bfe4477", 30998L));
        map.put("sketch/deer/step_00.m4a", new DrawVoiceAsset("sketch/deer/step_00.m4a", "https://cdn.example/voice/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        // deer step_01 and step_02 reuse one URL, and dog step_01 and step_02 reuse the same one.
        // Those four keys resolve to equal field values.
        map.put("sketch/deer/step_01.m4a", new DrawVoiceAsset("sketch/deer/step_01.m4a", "https://cdn.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        map.put("sketch/deer/step_02.m4a", new DrawVoiceAsset("sketch/deer/step_02.m4a", "https://cdn.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        // step_03 and step_04 share one set of values, unlike dog, where step_03 and step_04
        // differ from each other.
        map.put("sketch/deer/step_03.m4a", new DrawVoiceAsset("sketch/deer/step_03.m4a", "https://cdn.example/voice/015fda5c5001834816305612873/GA3Dt3AcISMA.m4a", "97fb58ccf9d8c48d59543cff8d8c2359", 23049L));
        map.put("sketch/deer/step_04.m4a", new DrawVoiceAsset("sketch/deer/step_04.m4a", "https://cdn.example/voice/015fda5c5001834816305612873/GA3Dt3AcISMA.m4a", "97fb58ccf9d8c48d59543cff8d8c2359", 23049L));
        // step_05 and step_06 match each other and also match dog step_05 and step_06.
        map.put("sketch/deer/step_05.m4a", new DrawVoiceAsset("sketch/deer/step_05.m4a", "https://cdn.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/deer/step_06.m4a", new DrawVoiceAsset("sketch/deer/step_06.m4a", "https://cdn.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/deer/step_07.m4a", new DrawVoiceAsset("sketch/deer/step_07.m4a", "https://cdn.example/voice/94e748265001834816212764977/Rg082FJtaosA.m4a", "52a618a29c9d8f5e76a0a883714fd132", 22946L));
        map.put("sketch/deer/step_08.m4a", new DrawVoiceAsset("sketch/deer/step_08.m4a", "https://cdn.example/voice/86faf85c5001834816212175908/tYsdnIn8RR4A.m4a", "79486ed7817ca9448fa25161f09a68f6", 22688L));
        map.put("sketch/deer/step_09.m4a", new DrawVoiceAsset("sketch/deer/step_09.m4a", "https://cdn.example/voice/47ee8dd65001834816211767122/2TGal2xQ6nsA.m4a", "46edce7deaa85a210957a0b6790c309c", 23046L));
        // Three keys in a row, step_10, step_11 and step_12, carry identical values. Example:
        // map.get of "sketch/deer/step_11.m4a" yields an asset whose URL string equals the one for
        // step_10.
        map.put("sketch/deer/step_10.m4a", new DrawVoiceAsset("sketch/deer/step_10.m4a", "https://cdn.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        map.put("sketch/deer/step_11.m4a", new DrawVoiceAsset("sketch/deer/step_11.m4a", "https://cdn.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        map.put("sketch/deer/step_12.m4a", new DrawVoiceAsset("sketch/deer/step_12.m4a", "https://cdn.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        // step_13 matches dog step_11, not dog step_13, so aligning the two sketches by step
        // number does not line up their shared clips.
        map.put("sketch/deer/step_13.m4a", new DrawVoiceAsset("sketch/deer/step_13.m4a", "https://cdn.example/voice/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        map.put("sketch/deer/step_14.m4a", new DrawVoiceAsset("sketch/deer/step_14.m4a", "https://cdn.example/voice/995b4f805001834816212934945/5QulAOcCPT8A.m4a", "2cd1e8dad8d08e9ae6f3b925071c0451", 22711L));
        // desk sorts before desk_lamp because the slash after desk ranks below the underscore.
        // Both sketches have intro, finish and showcase_00; desk has two steps.
        map.put("sketch/desk/finish.m4a", new DrawVoiceAsset("sketch/desk/finish.m4a", "https://cdn.example/voice/e9c830f65001834818919897574/7p1dRJAa1k4A.m4a", "c47487b11f146eff22e95ec128147ae2", 26424L));
        map.put("sketch/desk/intro.m4a", new DrawVoiceAsset("sketch/desk/intro.m4a", "https://cdn.example/voice/0e03d1bb5001834818920017391/4dAe2SawrNMA.m4a", "8ac7eebed851d0cd5f6cca2a37290906", 22498L));
        map.put("sketch/desk/showcase_00.m4a", new DrawVoiceAsset("sketch/desk/showcase_00.m4a", "https://cdn.example/voice/e07260b25001834818919495099/AAAKtt4NvY8A.m4a", "b533210ea519fb869da24e6904b2ef01", 30922L));
        map.put("sketch/desk/step_00.m4a", new DrawVoiceAsset("sketch/desk/step_00.m4a", "https://cdn.example/voice/ec1de0d45001834818919998408/FWj9Te3n6OUA.m4a", "6cb884c17ffa74c87725a7e646501b18", 22829L));
        map.put("sketch/desk/step_01.m4a", new DrawVoiceAsset("sketch/desk/step_01.m4a", "https://cdn.example/voice/4de287d65001834819395021222/LWX7Tk6BAW8A.m4a", "85f76649e37e759a26834da91e404ed5", 16154L));
        // desk_lamp has three steps and six entries. It shares no values with any other key in
        // this table.
        map.put("sketch/desk_lamp/finish.m4a", new DrawVoiceAsset("sketch/desk_lamp/finish.m4a", "https://cdn.example/voice/0e8cf91c5001834818961140282/r78CRR92rasA.m4a", "5326de1544970aefd92f895ba8584492", 26356L));
        map.put("sketch/desk_lamp/intro.m4a", new DrawVoiceAsset("sketch/desk_lamp/intro.m4a", "https://cdn.example/voice/14f02afd5001834818920305762/Ekac0aitIVQA.m4a", "770a4c0c7ae42c5569d21cf7edfd351c", 23318L));
        map.put("sketch/desk_lamp/showcase_00.m4a", new DrawVoiceAsset("sketch/desk_lamp/showcase_00.m4a", "https://cdn.example/voice/0e8d0a1f5001834818961140681/qndJn23woF4A.m4a", "7c1af42588de9e36d5b09d779ad4984b", 30981L));
        map.put("sketch/desk_lamp/step_00.m4a", new DrawVoiceAsset("sketch/desk_lamp/step_00.m4a", "https://cdn.example/voice/64872b2d5001834818877846127/nPIvKHT324MA.m4a", "e0b9b2632b7a761d5c99eb0ef231318b", 22759L));
        map.put("sketch/desk_lamp/step_01.m4a", new DrawVoiceAsset("sketch/desk_lamp/step_01.m4a", "https://cdn.example/voice/ddc2daac5001834818919345747/lss3I4WX3YIA.m4a", "31d0f526c8871dce6a8bd592eb8f6d27", 22784L));
        map.put("sketch/desk_lamp/step_02.m4a", new DrawVoiceAsset("sketch/desk_lamp/step_02.m4a", "https://cdn.example/voice/d6e5f0665001834818919062808/ufrfZOIXpnYA.m4a", "b399de0889f32a618da81c773d1ccccf", 22577L));
        // dimond is used here exactly as spelled, and any caller must build keys with the same
        // spelling for map lookups to hit. It has a single step, step_00, giving four entries.
        map.put("sketch/dimond/finish.m4a", new DrawVoiceAsset("sketch/dimond/finish.m4a", "https://cdn.example/voice/d6c2dd475001834818919044971/WyPXWNLDeNkA.m4a", "cc229178cf5dc570f2e240763c2632a7", 25666L));
        map.put("sketch/dimond/intro.m4a", new DrawVoiceAsset("sketch/dimond/intro.m4a", "https://cdn.example/voice/e48a6e0a5001834818919612919/RMHVPEZJJs4A.m4a", "7634f365bcc5314b98b2d4a02d384abc", 23247L));
        map.put("sketch/dimond/showcase_00.m4a", new DrawVoiceAsset("sketch/dimond/showcase_00.m4a", "https://cdn.example/voice/6487bc135001834818877847249/mZnIAYc1D0gA.m4a", "19e99810819c69f257542ebe709cdf2b", 31327L));
        map.put("sketch/dimond/step_00.m4a", new DrawVoiceAsset("sketch/dimond/step_00.m4a", "https://cdn.example/voice/a26ad0115001834816029023701/87EGdfCPTpQA.m4a", "40666587451e3faa294f5278ae2b988f", 16858L));
        // dog has step_00 through step_13, making 3 + 14 = 17 entries. Several of its steps repeat
        // values from deer or from its own neighbouring steps.
        map.put("sketch/dog/finish.m4a", new DrawVoiceAsset("sketch/dog/finish.m4a", "https://cdn.example/voice/bf9062805001834816121748637/8rbm5WSaQz8A.m4a", "5aebe68c4343e75af2d6bd2734ca1e80", 24891L));
        map.put("sketch/dog/intro.m4a", new DrawVoiceAsset("sketch/dog/intro.m4a", "https://cdn.example/voice/5d845e675001834815884816561/PlFhRyAIORcA.m4a", "d4cd00e5c67e1b411e1fe91a122d8846", 25246L));
        map.put("sketch/dog/showcase_00.m4a", new DrawVoiceAsset("sketch/dog/showcase_00.m4a", "https://cdn.example/voice/3f92bc9d5001834816119915028/GnbwswkqH4UA.m4a", "0a7e427ed42664a2c4774abd6275cae5", 30413L));
        map.put("sketch/dog/step_00.m4a", new DrawVoiceAsset("sketch/dog/step_00.m4a", "https://cdn.example/voice/0a674bf15001834816122670222/G26XrmABvEMA.m4a", "d712d65980dd08ca35caa8c87ddea602", 22956L));
        // step_01 and step_02 share values with deer step_01 and step_02, as noted above.
        map.put("sketch/dog/step_01.m4a", new DrawVoiceAsset("sketch/dog/step_01.m4a", "https://cdn.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        map.put("sketch/dog/step_02.m4a", new DrawVoiceAsset("sketch/dog/step_02.m4a", "https://cdn.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        map.put("sketch/dog/step_03.m4a", new DrawVoiceAsset("sketch/dog/step_03.m4a", "https://cdn.example/voice/a632d3d45001834816124701372/s3y6rZaehLcA.m4a", "05fa10c2ccff23c8f263f2255b4abfb7", 13422L));
        map.put("sketch/dog/step_04.m4a", new DrawVoiceAsset("sketch/dog/step_04.m4a", "https://cdn.example/voice/05adb9df5001834816122465846/MU9kRdBRAkwA.m4a", "88478aa386d5b558a80bdc4f6fb19acd", 22871L));
        // step_05 and step_06 share values with deer step_05 and step_06.
        map.put("sketch/dog/step_05.m4a", new DrawVoiceAsset("sketch/dog/step_05.m4a", "https://cdn.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/dog/step_06.m4a", new DrawVoiceAsset("sketch/dog/step_06.m4a", "https://cdn.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/dog/step_07.m4a", new DrawVoiceAsset("sketch/dog/step_07.m4a", "https://cdn.example/voice/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        // step_08 and step_09 carry identical values, which are not shared with any other sketch.
        map.put("sketch/dog/step_08.m4a", new DrawVoiceAsset("sketch/dog/step_08.m4a", "https://cdn.example/voice/b33fc9ca5001834816029797726/a2ekverPnAcA.m4a", "416cd3e84b46a422e9846de39b7c4bf7", 13537L));
        map.put("sketch/dog/step_09.m4a", new DrawVoiceAsset("sketch/dog/step_09.m4a", "https://cdn.example/voice/b33fc9ca5001834816029797726/a2ekverPnAcA.m4a", "416cd3e84b46a422e9846de39b7c4bf7", 13537L));
        map.put("sketch/dog/step_10.m4a", new DrawVoiceAsset("sketch/dog/step_10.m4a", "https://cdn.example/voice/f4176bfb5001834816210484357/2IPeROfrPeUA.m4a", "5f6fc1de439430cd23da75124be2bad5", 23045L));
        // step_11 matches deer step_13 in URL, hex string and long value.
        map.put("sketch/dog/step_11.m4a", new DrawVoiceAsset("sketch/dog/step_11.m4a", "https://cdn.example/voice/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        // step_12 and step_13 repeat one set of values. Together with the other repeats, this
        // means the 100 keys point at fewer than 100 distinct URLs.
        map.put("sketch/dog/step_12.m4a", new DrawVoiceAsset("sketch/dog/step_12.m4a", "https://cdn.example/voice/5bd59dbb5001834816123840565/7AyI7zAplfkA.m4a", "cca95f0731ab1edb1f2a18d02f8548b5", 13423L));
        map.put("sketch/dog/step_13.m4a", new DrawVoiceAsset("sketch/dog/step_13.m4a", "https://cdn.example/voice/5bd59dbb5001834816123840565/7AyI7zAplfkA.m4a", "cca95f0731ab1edb1f2a18d02f8548b5", 13423L));
        // donut has three steps and six entries, with no values shared with other keys.
        map.put("sketch/donut/finish.m4a", new DrawVoiceAsset("sketch/donut/finish.m4a", "https://cdn.example/voice/4626c82f5001834817673977257/f7DvioKIZEkA.m4a", "964d5aad050654765684649afcf69607", 27915L));
        map.put("sketch/donut/intro.m4a", new DrawVoiceAsset("sketch/donut/intro.m4a", "https://cdn.example/voice/89db41285001834817674581618/TAiz3JdpToQA.m4a", "88bfda2393f86c5b0b2c0297706c56a1", 25137L));
        map.put("sketch/donut/showcase_00.m4a", new DrawVoiceAsset("sketch/donut/showcase_00.m4a", "https://cdn.example/voice/5f04ef525001834817568639289/JLqdLlB3CigA.m4a", "f3b7b1b9a76497fca72132d5480cf7ba", 34267L));
        map.put("sketch/donut/step_00.m4a", new DrawVoiceAsset("sketch/donut/step_00.m4a", "https://cdn.example/voice/8e0a39ed5001834817674717838/NvzRTKfgIVEA.m4a", "3e3b088f3baf09de4fbe9de7ae40b3ce", 13532L));
        map.put("sketch/donut/step_01.m4a", new DrawVoiceAsset("sketch/donut/step_01.m4a", "https://cdn.example/voice/7d5e8fb25001834817249986693/osNAa8dPZ5sA.m4a", "335ece8bb93ca8e90f98e5f08a6b9db0", 13885L));
        map.put("sketch/donut/step_02.m4a", new DrawVoiceAsset("sketch/donut/step_02.m4a", "https://cdn.example/voice/8e0926315001834817674715997/3EdaVu6amTkA.m4a", "e2a8b3b0ef4c6b278e6f0b97c0ed217b", 13093L));
        // double_decker_bus has seven steps, step_00 to step_06, so it contributes ten entries. It
        // sorts after donut because the character b at the sixth position ranks after the t of
        // donut.
        map.put("sketch/double_decker_bus/finish.m4a", new DrawVoiceAsset("sketch/double_decker_bus/finish.m4a", "https://cdn.example/voice/34da82de5001834816618784030/ebp8KRWG7VoA.m4a", "e9e4421104096410d38d269a0ac15b5b", 30003L));
        map.put("sketch/double_decker_bus/intro.m4a", new DrawVoiceAsset("sketch/double_decker_bus/intro.m4a", "https://cdn.example/voice/d55de3a45001834816777055255/aL8OhB88nzoA.m4a", "b59409b29408df8d5c68fe6b5037830b", 27087L));
        map.put("sketch/double_decker_bus/showcase_00.m4a", new DrawVoiceAsset("sketch/double_decker_bus/showcase_00.m4a", "https://cdn.example/voice/962aa4015001834816776622091/MIR8mQ1fUVEA.m4a", "1784647587127117122ec7c0b6c56c8a", 36268L));
        // step_00 and step_01 carry the same four values as cycling step_01 and step_02.
        map.put("sketch/double_decker_bus/step_00.m4a", new DrawVoiceAsset("sketch/double_decker_bus/step_00.m4a", "https://cdn.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        map.put("sketch/double_decker_bus/step_01.m4a", new DrawVoiceAsset("sketch/double_decker_bus/step_01.m4a", "https://cdn.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        map.put("sketch/double_decker_bus/step_02.m4a", new DrawVoiceAsset("sketch/double_decker_bus/step_02.m4a", "https://cdn.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        map.put("sketch/double_decker_bus/step_03.m4a", new DrawVoiceAsset("sketch/double_decker_bus/step_03.m4a", "https://cdn.example/voice/d5916abb5001834816777080131/TsUYpzaAJKMA.m4a", "72087732237a3f1d9ab26f6ab8e05942", 22699L));
        map.put("sketch/double_decker_bus/step_04.m4a", new DrawVoiceAsset("sketch/double_decker_bus/step_04.m4a", "https://cdn.example/voice/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a", "7a738cab9d3964016229810db03486d7", 23139L));
        map.put("sketch/double_decker_bus/step_05.m4a", new DrawVoiceAsset("sketch/double_decker_bus/step_05.m4a", "https://cdn.example/voice/961bf2c65001834816776618730/0j8tzrA3oTgA.m4a", "36039ab22608c1d3b611ccc298a5fe74", 22749L));
        map.put("sketch/double_decker_bus/step_06.m4a", new DrawVoiceAsset("sketch/double_decker_bus/step_06.m4a", "https://cdn.example/voice/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));
        // dove is the last sketch in this table and has finish, intro and showcase_00 but no step
        // entries. A lookup of a dove step key misses unless another source has put it in the map.
        map.put("sketch/dove/finish.m4a", new DrawVoiceAsset("sketch/dove/finish.m4a", "https://cdn.example/voice/5d77983f5001834816415419527/uyzmfNJAJBUA.m4a", "260ee21a14080bd541e986ef54e9f425", 25711L));
        map.put("sketch/dove/intro.m4a", new DrawVoiceAsset("sketch/dove/intro.m4a", "https://cdn.example/voice/69789c035001834816415963716/JqH9YRXz4tkA.m4a", "cdfbc7ce3f9fa1570c2ae42f71ece4e1", 23388L));
        map.put("sketch/dove/showcase_00.m4a", new DrawVoiceAsset("sketch/dove/showcase_00.m4a", "https://cdn.example/voice/649a37055001834816415737818/FE3zjs3waJUA.m4a", "91456c2cd75517fccf9171d0e0ed41f8", 30231L));
    }

    /**
     * The body is empty, so the map is neither read nor written. Even a null argument passes
     * without exception, and a caller that expects labels in the map after this call gets none
     * from here.
     */
    static void addLabels(Map<String, String> map) {
    }
}
