/*
 * Fills maps that the caller hands in with fixed voice data for drawing lessons.
 * populateSketchVoices puts one DrawVoiceAsset per relative audio path for the thirteen folders
 * a_b through backpack, keyed by the same path it passes as the asset's first argument.
 * populateShowcasePrompts maps a key built by VoiceCatalog6.transcriptKey from a folder name and a
 * Chinese prompt text to that folder's showcase_00 path, a string in the same form as the asset
 * keys. A caller can therefore resolve a prompt to a path and then the path to an asset. The class
 * keeps no state, the two methods can run in either order, and calling one again on the same map
 * replaces each entry with one built from the same literals.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds only static builders: final plus a private constructor means it is never instantiated or
 * subclassed, and with no public modifier the class and both methods are reachable only from
 * inside com.renriren.draw.voice.
 */
final class SketchVoiceData {
    private SketchVoiceData() {
    }

    /**
     * Puts exactly 100 entries into assets and returns nothing. It never clears or reads the map,
     * so keys outside this list are left alone and keys already present are replaced by Map.put.
     * The map must be non-null and accept put; otherwise the first put throws
     * (NullPointerException, or UnsupportedOperationException for a read-only map). If a later put
     * fails, the entries already added stay in place. The order in which entries come back when
     * iterating depends on the map type the caller chose, not on the order of the calls here.
     */
    static void populateSketchVoices(Map<String, DrawVoiceAsset> assets) {
        // Each entry repeats its key as the first constructor argument, so the key and that
        // argument must always be edited together. Keys follow sketch/<folder>/<name>.m4a: folder
        // a_b with name finish gives sketch/a_b/finish.m4a. The remaining three arguments are an
        // https address, a 32-character hex string and a long literal, passed to the constructor
        // as written.
        assets.put("sketch/a_b/finish.m4a", new DrawVoiceAsset(
                "sketch/a_b/finish.m4a",
                "https://media.example/voice/217710e75001834816873535744/H6xmS9XAioQA.m4a",
                "880447c5ce14340285e68e497a163fae",
                33178L
        ));
        // Within a folder the names appear in alphabetical order (finish, intro, showcase_00, then
        // the steps), which is why intro follows finish; the order of puts has no effect on what a
        // lookup returns.
        assets.put("sketch/a_b/intro.m4a", new DrawVoiceAsset(
                "sketch/a_b/intro.m4a",
                "https://media.example/voice/21864dbe5001834816873540046/ziCn6arc3hsA.m4a",
                "981de8dbd666c00010b8cbad1e39b1c1",
                29094L
        ));
        // This showcase key is the exact string populateShowcasePrompts stores as the value for
        // the a_b prompt, which is what links a prompt lookup to this asset.
        assets.put("sketch/a_b/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/a_b/showcase_00.m4a",
                "https://media.example/voice/17ff383c5001834816873117035/iK4kdw8mP1oA.m4a",
                "ba72cbccef18afaaaaf0589e17ed3756",
                37605L
        ));
        // Step names are zero-based with two-digit padding: a_b has three steps, step_00 to
        // step_02, so the third step is sketch/a_b/step_02.m4a, and a caller building the name
        // from the index 2 has to produce "02", not "2".
        assets.put("sketch/a_b/step_00.m4a", new DrawVoiceAsset(
                "sketch/a_b/step_00.m4a",
                "https://media.example/voice/ad8b58fb5001834817250644921/s1xSKJZACGEA.m4a",
                "5c663605cd2b996cd070bf94aee1c9cc",
                24500L
        ));
        assets.put("sketch/a_b/step_01.m4a", new DrawVoiceAsset(
                "sketch/a_b/step_01.m4a",
                "https://media.example/voice/ad68b3bf5001834817250627339/YmrIoH9EHBAA.m4a",
                "c9d45892cfc7eb988414e8469ba5a1a2",
                23635L
        ));
        assets.put("sketch/a_b/step_02.m4a", new DrawVoiceAsset(
                "sketch/a_b/step_02.m4a",
                "https://media.example/voice/180e1be05001834816873121548/rugggtCEneoA.m4a",
                "b7347a2448d7dbde154c71f91b391145",
                23979L
        ));
        // The a_s folder has five entries and only two steps, step_00 and step_01; a request for
        // sketch/a_s/step_02.m4a finds no entry, and Map.get then returns null.
        assets.put("sketch/a_s/finish.m4a", new DrawVoiceAsset(
                "sketch/a_s/finish.m4a",
                "https://media.example/voice/d900ae265001834816872711289/j5u8TqOunfkA.m4a",
                "5a14d618c43112b91fbf508b2be232c3",
                31057L
        ));
        assets.put("sketch/a_s/intro.m4a", new DrawVoiceAsset(
                "sketch/a_s/intro.m4a",
                "https://media.example/voice/738fac615001834816619148434/SrOJYHsa5ykA.m4a",
                "e3f65a0bd968bad6e299b7e1c09fd463",
                31508L
        ));
        assets.put("sketch/a_s/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/a_s/showcase_00.m4a",
                "https://media.example/voice/17fecda45001834816873116818/Hoyt3SXVP2EA.m4a",
                "44aee65fa9d51ff4a9b55e2e0dce4b6d",
                37620L
        ));
        assets.put("sketch/a_s/step_00.m4a", new DrawVoiceAsset(
                "sketch/a_s/step_00.m4a",
                "https://media.example/voice/ddc18f2b5001834816872929706/caE7hKcglToA.m4a",
                "66afe786c7d04c492993cd671f8aa12d",
                35732L
        ));
        assets.put("sketch/a_s/step_01.m4a", new DrawVoiceAsset(
                "sketch/a_s/step_01.m4a",
                "https://media.example/voice/d02ad3e05001834816872381901/jiAaMs1hA0QA.m4a",
                "b2c906e50001f388b543b2a8e423ed1b",
                30528L
        ));
        // airplane has eight entries: finish, intro, showcase_00 and five steps, step_00 to
        // step_04. Step counts differ from folder to folder (a_b has three, a_s two, airplane
        // five), so no fixed count holds across folders.
        assets.put("sketch/airplane/finish.m4a", new DrawVoiceAsset(
                "sketch/airplane/finish.m4a",
                "https://media.example/voice/b48c6be85001834817250947676/CUm2aIQspQsA.m4a",
                "ae75a5943c75b22410639aa7327e9ec0",
                25095L
        ));
        assets.put("sketch/airplane/intro.m4a", new DrawVoiceAsset(
                "sketch/airplane/intro.m4a",
                "https://media.example/voice/f33f5add5001834817251307836/lyJmApl6i44A.m4a",
                "4a9feae4cb56366b3c0ce4e8c2075b23",
                23268L
        ));
        assets.put("sketch/airplane/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/airplane/showcase_00.m4a",
                "https://media.example/voice/76294faa5001834817249657456/rkNJUmyXJFEA.m4a",
                "5047638f690e172e75cf069b0c2b5a1e",
                30477L
        ));
        assets.put("sketch/airplane/step_00.m4a", new DrawVoiceAsset(
                "sketch/airplane/step_00.m4a",
                "https://media.example/voice/fd0110635001834817251768561/GCxaxbQKJvgA.m4a",
                "e3aded72a4193810c7e5ebad37b4505e",
                13515L
        ));
        // step_01 here and step_02 next are built from identical arguments, so both keys yield
        // assets with the same address, hex string and long value; each put still constructs its
        // own DrawVoiceAsset object.
        assets.put("sketch/airplane/step_01.m4a", new DrawVoiceAsset(
                "sketch/airplane/step_01.m4a",
                "https://media.example/voice/bb217fbe5001834816620815159/s4vae2wG234A.m4a",
                "c93264b95bd1ca94edbbdaaae3a2b8b9",
                22765L
        ));
        assets.put("sketch/airplane/step_02.m4a", new DrawVoiceAsset(
                "sketch/airplane/step_02.m4a",
                "https://media.example/voice/bb217fbe5001834816620815159/s4vae2wG234A.m4a",
                "c93264b95bd1ca94edbbdaaae3a2b8b9",
                22765L
        ));
        // step_03 and step_04 likewise share all arguments, so airplane's five steps use only
        // three distinct argument sets: step_00, step_01/02 and step_03/04.
        assets.put("sketch/airplane/step_03.m4a", new DrawVoiceAsset(
                "sketch/airplane/step_03.m4a",
                "https://media.example/voice/7e74da235001834816080369970/rqOiSRcojboA.m4a",
                "27b8ac15aa08b1e6d15b98668c9a2c41",
                22712L
        ));
        assets.put("sketch/airplane/step_04.m4a", new DrawVoiceAsset(
                "sketch/airplane/step_04.m4a",
                "https://media.example/voice/7e74da235001834816080369970/rqOiSRcojboA.m4a",
                "27b8ac15aa08b1e6d15b98668c9a2c41",
                22712L
        ));
        // ambulance has eleven entries, with eight steps numbered step_00 to step_07.
        assets.put("sketch/ambulance/finish.m4a", new DrawVoiceAsset(
                "sketch/ambulance/finish.m4a",
                "https://media.example/voice/7137a8e95001834817249419198/prtY2Y8aO08A.m4a",
                "f71874fc49bf5c0d135a4b22203ed316",
                26936L
        ));
        assets.put("sketch/ambulance/intro.m4a", new DrawVoiceAsset(
                "sketch/ambulance/intro.m4a",
                "https://media.example/voice/f33fc5935001834817251308060/Rxn1ii2j4A8A.m4a",
                "9d823c25af5facae180adeab7d95477e",
                24476L
        ));
        assets.put("sketch/ambulance/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/ambulance/showcase_00.m4a",
                "https://media.example/voice/6d1d24915001834817249297967/X0C16rqAwgQA.m4a",
                "be40cd4e99bb8209661ca81d2281bce5",
                33611L
        ));
        // step_00 and step_03 are built from identical arguments even though they are not
        // adjacent, so repeated data cannot be found by comparing neighbouring entries only.
        assets.put("sketch/ambulance/step_00.m4a", new DrawVoiceAsset(
                "sketch/ambulance/step_00.m4a",
                "https://media.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L
        ));
        // step_01 and step_02 form another identical pair; together with step_00 and step_03, the
        // first four ambulance steps use only two distinct argument sets.
        assets.put("sketch/ambulance/step_01.m4a", new DrawVoiceAsset(
                "sketch/ambulance/step_01.m4a",
                "https://media.example/voice/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a",
                "abf84ff1e596eb7f7cd89085345ca898",
                13701L
        ));
        assets.put("sketch/ambulance/step_02.m4a", new DrawVoiceAsset(
                "sketch/ambulance/step_02.m4a",
                "https://media.example/voice/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a",
                "abf84ff1e596eb7f7cd89085345ca898",
                13701L
        ));
        // Same four arguments as step_00, giving a second key for that data.
        assets.put("sketch/ambulance/step_03.m4a", new DrawVoiceAsset(
                "sketch/ambulance/step_03.m4a",
                "https://media.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L
        ));
        // From step_04 on, each ambulance step has its own arguments, so its eight steps use six
        // distinct argument sets in all.
        assets.put("sketch/ambulance/step_04.m4a", new DrawVoiceAsset(
                "sketch/ambulance/step_04.m4a",
                "https://media.example/voice/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a",
                "7a738cab9d3964016229810db03486d7",
                23139L
        ));
        assets.put("sketch/ambulance/step_05.m4a", new DrawVoiceAsset(
                "sketch/ambulance/step_05.m4a",
                "https://media.example/voice/dc0400475001834816777307375/goVFSMQWaCcA.m4a",
                "d9f3b6a867f995a1fc29aebcde807a53",
                22647L
        ));
        assets.put("sketch/ambulance/step_06.m4a", new DrawVoiceAsset(
                "sketch/ambulance/step_06.m4a",
                "https://media.example/voice/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                "c7864668a07e852e0c698e7760a9b258",
                22767L
        ));
        // step_07 is the last ambulance step; a lookup of sketch/ambulance/step_08.m4a gets no
        // entry.
        assets.put("sketch/ambulance/step_07.m4a", new DrawVoiceAsset(
                "sketch/ambulance/step_07.m4a",
                "https://media.example/voice/a6e0940e5001834819396570794/8jU21pES9g4A.m4a",
                "7721c9ee5a2229227716055bccaafe6a",
                13348L
        ));
        // ankylosaurus has fifteen entries and twelve steps, step_00 to step_11, the first folder
        // here where the two-digit padding reaches 10 and 11.
        assets.put("sketch/ankylosaurus/finish.m4a", new DrawVoiceAsset(
                "sketch/ankylosaurus/finish.m4a",
                "https://media.example/voice/649a21fd5001834816415737333/IEBtAwc0A4cA.m4a",
                "fa100f33c300fc22971e7d15c6239bd6",
                24847L
        ));
        assets.put("sketch/ankylosaurus/intro.m4a", new DrawVoiceAsset(
                "sketch/ankylosaurus/intro.m4a",
                "https://media.example/voice/6036a2c45001834816415574827/7mNmEu7OpLkA.m4a",
                "731c62e451f95fa9d3ca86bdb22be2b7",
                23148L
        ));
        assets.put("sketch/ankylosaurus/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/ankylosaurus/showcase_00.m4a",
                "https://media.example/voice/a631e0fa5001834816416275422/Mumg4R4rRMQA.m4a",
                "f6887afa2e38f6bae75abe6f0ac51134",
                30965L
        ));
        assets.put("sketch/ankylosaurus/step_00.m4a", new DrawVoiceAsset(
                "sketch/ankylosaurus/step_00.m4a",
                "https://media.example/voice/c128173c5001834816074127491/vdfGtSNw8DkA.m4a",
                "6db22049d929d20828a5aa2320b92a45",
                13396L
        ));
        assets.put("sketch/ankylosaurus/step_01.m4a", new DrawVoiceAsset(
                "sketch/ankylosaurus/step_01.m4a",
                "https://media.example/voice/3e400ada5001834816211318494/R3ljua6qqv0A.m4a",
                "6848090b9059ce609a2e6ffd64d0e48e",
                22992L
        ));
        assets.put("sketch/ankylosaurus/step_02.m4a", new DrawVoiceAsset(
                "sketch/ankylosaurus/step_02.m4a",
                "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L
        ));
        // step_03, step_04 and step_05 are three keys built from one set of arguments, so three
        // lookups return three separate objects carrying the same data.
        assets.put("sketch/ankylosaurus/step_03.m4a", new DrawVoiceAsset(
                "sketch/ankylosaurus/step_03.m4a",
                "https://media.example/voice/ec5ec8545001834819101470281/hWTpbndViBwA.m4a",
                "6d97db2fa76b7bfd02c55c7187ea0af1",
                23161L
        ));
        assets.put("sketch/ankylosaurus/step_04.m4a", new DrawVoiceAsset(
                "sketch/ankylosaurus/step_04.m4a",
                "https://media.example/voice/ec5ec8545001834819101470281/hWTpbndViBwA.m4a",
                "6d97db2fa76b7bfd02c55c7187ea0af1",
                23161L
        ));
        assets.put("sketch/ankylosaurus/step_05.m4a", new DrawVoiceAsset(
                "sketch/ankylosaurus/step_05.m4a",
                "https://media.example/voice/ec5ec8545001834819101470281/hWTpbndViBwA.m4a",
                "6d97db2fa76b7bfd02c55c7187ea0af1",
                23161L
        ));
        assets.put("sketch/ankylosaurus/step_06.m4a", new DrawVoiceAsset(
                "sketch/ankylosaurus/step_06.m4a",
                "https://media.example/voice/0209584d5001834819047919874/jmAxwAiTalYA.m4a",
                "c66ed3cdc27c6c1513cfb14dd64a0bed",
                13039L
        ));
        assets.put("sketch/ankylosaurus/step_07.m4a", new DrawVoiceAsset(
                "sketch/ankylosaurus/step_07.m4a",
                "https://media.example/voice/64cdb5fb5001834816415762522/rxHP6961mA4A.m4a",
                "460866b8c47fc0d58612934f45bab6f4",
                23290L
        ));
        // step_08, step_09 and step_10 form a second triple with identical arguments; step_11
        // switches to a different set, leaving eight distinct sets across the twelve steps.
        assets.put("sketch/ankylosaurus/step_08.m4a", new DrawVoiceAsset(
                "sketch/ankylosaurus/step_08.m4a",
                "https://media.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee",
                11760L
        ));
        assets.put("sketch/ankylosaurus/step_09.m4a", new DrawVoiceAsset(
                "sketch/ankylosaurus/step_09.m4a",
                "https://media.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee",
                11760L
        ));
        assets.put("sketch/ankylosaurus/step_10.m4a", new DrawVoiceAsset(
                "sketch/ankylosaurus/step_10.m4a",
                "https://media.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee",
                11760L
        ));
        assets.put("sketch/ankylosaurus/step_11.m4a", new DrawVoiceAsset(
                "sketch/ankylosaurus/step_11.m4a",
                "https://media.example/voice/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a",
                "db97b6fa15d230e00e53fb799024198e",
                13197L
        ));
        // ant is the largest folder here with eighteen entries: finish, intro, two showcase
        // entries and fourteen steps, step_00 to step_13.
        assets.put("sketch/ant/finish.m4a", new DrawVoiceAsset(
                "sketch/ant/finish.m4a",
                "https://media.example/voice/b07e12eb5001834816029637869/OfOvjiFRp5AA.m4a",
                "46d75c9dec660ad498be3c1846db5445",
                24129L
        ));
        assets.put("sketch/ant/intro.m4a", new DrawVoiceAsset(
                "sketch/ant/intro.m4a",
                "https://media.example/voice/ae136ddb5001834816029521258/DJBeCaN4AykA.m4a",
                "5e5a3bd944d525fb1bfb80bd14d68217",
                22335L
        ));
        assets.put("sketch/ant/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/ant/showcase_00.m4a",
                "https://media.example/voice/2af9fac45001834816058789312/EuJUItBAHMcA.m4a",
                "fffea53438f1b5c2a9b80d56aa1ccc18",
                30018L
        ));
        // ant is the only folder here with a showcase_01 key. No row in populateShowcasePrompts
        // points to it, since every value there is a showcase_00 path.
        assets.put("sketch/ant/showcase_01.m4a", new DrawVoiceAsset(
                "sketch/ant/showcase_01.m4a",
                "https://media.example/voice/b4f0ebfc5001834816029805317/N4R4SBXgk5sA.m4a",
                "3ef7c33293ac7cf142bfdf149c224abb",
                13818L
        ));
        assets.put("sketch/ant/step_00.m4a", new DrawVoiceAsset(
                "sketch/ant/step_00.m4a",
                "https://media.example/voice/ae4e2f035001834816029559705/q6EDuPTByMoA.m4a",
                "de47dc41ee031dc8d02e6e971cd7c58c",
                15562L
        ));
        // step_01 and step_02 share arguments, the first of three repeated pairs in ant; 04/05 and
        // 06/07 follow.
        assets.put("sketch/ant/step_01.m4a", new DrawVoiceAsset(
                "sketch/ant/step_01.m4a",
                "https://media.example/voice/56722a1c5001834815884505042/CG5tFatRJGMA.m4a",
                "508b6f0de5bc170975dc0ca457340f7d",
                13280L
        ));
        assets.put("sketch/ant/step_02.m4a", new DrawVoiceAsset(
                "sketch/ant/step_02.m4a",
                "https://media.example/voice/56722a1c5001834815884505042/CG5tFatRJGMA.m4a",
                "508b6f0de5bc170975dc0ca457340f7d",
                13280L
        ));
        assets.put("sketch/ant/step_03.m4a", new DrawVoiceAsset(
                "sketch/ant/step_03.m4a",
                "https://media.example/voice/ae136e575001834816029521290/iSuISdF9iakA.m4a",
                "184b74d70e05f6d028417f57cc7676c1",
                13341L
        ));
        // step_04 and step_05 are built from identical arguments.
        assets.put("sketch/ant/step_04.m4a", new DrawVoiceAsset(
                "sketch/ant/step_04.m4a",
                "https://media.example/voice/a26ad0f95001834816029023772/I8R5la3ozYQA.m4a",
                "8c4b600e5761443bfb6dd8ba652777f9",
                13636L
        ));
        assets.put("sketch/ant/step_05.m4a", new DrawVoiceAsset(
                "sketch/ant/step_05.m4a",
                "https://media.example/voice/a26ad0f95001834816029023772/I8R5la3ozYQA.m4a",
                "8c4b600e5761443bfb6dd8ba652777f9",
                13636L
        ));
        // step_06 and step_07 are built from the same arguments as each other.
        assets.put("sketch/ant/step_06.m4a", new DrawVoiceAsset(
                "sketch/ant/step_06.m4a",
                "https://media.example/voice/333c42c75001834815917178554/sDUpBj3k7w0A.m4a",
                "c01e736086d263a7c3c727cc5916acde",
                14179L
        ));
        assets.put("sketch/ant/step_07.m4a", new DrawVoiceAsset(
                "sketch/ant/step_07.m4a",
                "https://media.example/voice/333c42c75001834815917178554/sDUpBj3k7w0A.m4a",
                "c01e736086d263a7c3c727cc5916acde",
                14179L
        ));
        // The six keys step_08 to step_13 all use one argument set, so ant's fourteen steps rest
        // on six distinct sets: step_00, step_01/02, step_03, step_04/05, step_06/07 and step_08
        // to step_13.
        assets.put("sketch/ant/step_08.m4a", new DrawVoiceAsset(
                "sketch/ant/step_08.m4a",
                "https://media.example/voice/dc34796f5001834816030121177/HJd9fXasqswA.m4a",
                "183be188a5c7b32f6daaae53cd31dcae",
                11798L
        ));
        assets.put("sketch/ant/step_09.m4a", new DrawVoiceAsset(
                "sketch/ant/step_09.m4a",
                "https://media.example/voice/dc34796f5001834816030121177/HJd9fXasqswA.m4a",
                "183be188a5c7b32f6daaae53cd31dcae",
                11798L
        ));
        assets.put("sketch/ant/step_10.m4a", new DrawVoiceAsset(
                "sketch/ant/step_10.m4a",
                "https://media.example/voice/dc34796f5001834816030121177/HJd9fXasqswA.m4a",
                "183be188a5c7b32f6daaae53cd31dcae",
                11798L
        ));
        assets.put("sketch/ant/step_11.m4a", new DrawVoiceAsset(
                "sketch/ant/step_11.m4a",
                "https://media.example/voice/dc34796f5001834816030121177/HJd9fXasqswA.m4a",
                "183be188a5c7b32f6daaae53cd31dcae",
                11798L
        ));
        assets.put("sketch/ant/step_12.m4a", new DrawVoiceAsset(
                "sketch/ant/step_12.m4a",
                "https://media.example/voice/dc34796f5001834816030121177/HJd9fXasqswA.m4a",
                "183be188a5c7b32f6daaae53cd31dcae",
                11798L
        ));
        assets.put("sketch/ant/step_13.m4a", new DrawVoiceAsset(
                "sketch/ant/step_13.m4a",
                "https://media.example/voice/dc34796f5001834816030121177/HJd9fXasqswA.m4a",
                "183be188a5c7b32f6daaae53cd31dcae",
                11798L
        ));
        // apple has six entries with three steps, step_00 to step_02, each built from its own
        // arguments.
        assets.put("sketch/apple/finish.m4a", new DrawVoiceAsset(
                "sketch/apple/finish.m4a",
                "https://media.example/voice/713697e15001834817249417336/IVm9VJWJGDwA.m4a",
                "e1cd8554a8e34e7ea2188ee3b82dfa76",
                24692L
        ));
        assets.put("sketch/apple/intro.m4a", new DrawVoiceAsset(
                "sketch/apple/intro.m4a",
                "https://media.example/voice/7d02fc6b5001834817249934693/BBaBftwL7gEA.m4a",
                "0f4d66e42bc98f6601d663a6f6974423",
                22695L
        ));
        assets.put("sketch/apple/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/apple/showcase_00.m4a",
                "https://media.example/voice/6828257b5001834817249053307/yOYvAhIk9PAA.m4a",
                "49e3fff7fbece4e2e99baa37945a7749",
                31284L
        ));
        assets.put("sketch/apple/step_00.m4a", new DrawVoiceAsset(
                "sketch/apple/step_00.m4a",
                "https://media.example/voice/f156a2f25001834817251267010/r6TJ93Ic1ZoA.m4a",
                "1c402aea81e06e22405cc8d680797f52",
                20239L
        ));
        assets.put("sketch/apple/step_01.m4a", new DrawVoiceAsset(
                "sketch/apple/step_01.m4a",
                "https://media.example/voice/08557da95001834819394383537/TAfuwDJ8dxEA.m4a",
                "43c13be1bcedbf1e5ceb1f4b3a024639",
                15119L
        ));
        assets.put("sketch/apple/step_02.m4a", new DrawVoiceAsset(
                "sketch/apple/step_02.m4a",
                "https://media.example/voice/9f8d5c9a5001834817250046177/fAnVZkCOZJkA.m4a",
                "6e1732ef91f8e322f7d1a7eb1cf38f47",
                22734L
        ));
        // archery has the same six-entry layout as apple: finish, intro, showcase_00 and steps
        // step_00 to step_02.
        assets.put("sketch/archery/finish.m4a", new DrawVoiceAsset(
                "sketch/archery/finish.m4a",
                "https://media.example/voice/7d01d6885001834817249932368/aqErm0abOXkA.m4a",
                "d1303ac6295a1392302387bb5e39c216",
                26094L
        ));
        assets.put("sketch/archery/intro.m4a", new DrawVoiceAsset(
                "sketch/archery/intro.m4a",
                "https://media.example/voice/f81f6ddf5001834817251536960/D7tcvAYWgpcA.m4a",
                "0b46b57341eba5ae462726b49e26f153",
                22657L
        ));
        assets.put("sketch/archery/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/archery/showcase_00.m4a",
                "https://media.example/voice/f14534805001834817251258708/PB4J1GmzAaIA.m4a",
                "19917547fd5888a75aff0b2776f9d852",
                30838L
        ));
        assets.put("sketch/archery/step_00.m4a", new DrawVoiceAsset(
                "sketch/archery/step_00.m4a",
                "https://media.example/voice/ad68b37b5001834817250627317/WlyyduYFaQIA.m4a",
                "d1fcf47ef419fd236ea479744e76ea5d",
                14826L
        ));
        assets.put("sketch/archery/step_01.m4a", new DrawVoiceAsset(
                "sketch/archery/step_01.m4a",
                "https://media.example/voice/6a59bfe85001834817249134896/uhFlGYDQATUA.m4a",
                "27fd5365e254f94cdcb1736c1a3b32b2",
                12883L
        ));
        assets.put("sketch/archery/step_02.m4a", new DrawVoiceAsset(
                "sketch/archery/step_02.m4a",
                "https://media.example/voice/161ebd905001834819394954792/1cMvjA8AFiQA.m4a",
                "556803b9a0339a100e69e11c0c805498",
                13965L
        ));
        // asparagus also follows the six-entry layout, with three steps that have distinct
        // arguments.
        assets.put("sketch/asparagus/finish.m4a", new DrawVoiceAsset(
                "sketch/asparagus/finish.m4a",
                "https://media.example/voice/84c6799e5001834817674325153/TNqm2q47UI0A.m4a",
                "bf55e8874a67613ae26349a437ec10da",
                25914L
        ));
        assets.put("sketch/asparagus/intro.m4a", new DrawVoiceAsset(
                "sketch/asparagus/intro.m4a",
                "https://media.example/voice/d74bb8055001834817705605785/3EhmMt6Nq2gA.m4a",
                "47e9c749589a8c66557f1f811ee6d908",
                22531L
        ));
        assets.put("sketch/asparagus/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/asparagus/showcase_00.m4a",
                "https://media.example/voice/89dfa8d05001834817674589744/8CBQwbFbaPIA.m4a",
                "9c467bb02d0242195c4673c97c8bacdb",
                31252L
        ));
        assets.put("sketch/asparagus/step_00.m4a", new DrawVoiceAsset(
                "sketch/asparagus/step_00.m4a",
                "https://media.example/voice/35f4b7e25001834817673293541/snaJZclEHLgA.m4a",
                "2fd6081a32a3ce1803eed42c763bcd78",
                21328L
        ));
        assets.put("sketch/asparagus/step_01.m4a", new DrawVoiceAsset(
                "sketch/asparagus/step_01.m4a",
                "https://media.example/voice/46350ea75001834817673980381/VZAOYlrtpsgA.m4a",
                "4c9fb46ed1a4c7e84a2f17cb9ab395bf",
                15091L
        ));
        assets.put("sketch/asparagus/step_02.m4a", new DrawVoiceAsset(
                "sketch/asparagus/step_02.m4a",
                "https://media.example/voice/5f047fd15001834817568638919/AnUbGjY01XUA.m4a",
                "23b4103ff5dc923b3a9efbed79a6e3eb",
                22994L
        ));
        // avocado has seven entries and four steps, step_00 to step_03, all with distinct
        // arguments.
        assets.put("sketch/avocado/finish.m4a", new DrawVoiceAsset(
                "sketch/avocado/finish.m4a",
                "https://media.example/voice/b49ab9fe5001834817250950933/rzAkAXsW10EA.m4a",
                "8c4aa176b53ce45b4d92466c7af6c131",
                26396L
        ));
        assets.put("sketch/avocado/intro.m4a", new DrawVoiceAsset(
                "sketch/avocado/intro.m4a",
                "https://media.example/voice/f15749445001834817251268648/GahmhpogQaYA.m4a",
                "048483591a9630d236e6bee42b83ce4a",
                23505L
        ));
        assets.put("sketch/avocado/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/avocado/showcase_00.m4a",
                "https://media.example/voice/b49abaa15001834817250950981/icAkK9CdXvsA.m4a",
                "6cb8951e3c56570371186ba401fa1418",
                32572L
        ));
        assets.put("sketch/avocado/step_00.m4a", new DrawVoiceAsset(
                "sketch/avocado/step_00.m4a",
                "https://media.example/voice/7149bca15001834817249429054/enlDfZ0oEHkA.m4a",
                "c58c22f434f0b9f15140129a8080b3cf",
                20218L
        ));
        assets.put("sketch/avocado/step_01.m4a", new DrawVoiceAsset(
                "sketch/avocado/step_01.m4a",
                "https://media.example/voice/7d5e8fb25001834817249986693/osNAa8dPZ5sA.m4a",
                "335ece8bb93ca8e90f98e5f08a6b9db0",
                13885L
        ));
        assets.put("sketch/avocado/step_02.m4a", new DrawVoiceAsset(
                "sketch/avocado/step_02.m4a",
                "https://media.example/voice/ba9d53ff5001834819471222881/dPyBeYjHuhcA.m4a",
                "4d2940f85c737616450c15dff1bbef64",
                13528L
        ));
        assets.put("sketch/avocado/step_03.m4a", new DrawVoiceAsset(
                "sketch/avocado/step_03.m4a",
                "https://media.example/voice/7638bb025001834817249662830/QzuT64iPRdYA.m4a",
                "6065dd2439727ce057341ae336bfe3cf",
                18903L
        ));
        // b_b has five entries and two steps. The prompt texts in populateShowcasePrompts show
        // that folders ending in _b are capital letters and those ending in _s are lowercase, so
        // b_b pairs with b_s.
        assets.put("sketch/b_b/finish.m4a", new DrawVoiceAsset(
                "sketch/b_b/finish.m4a",
                "https://media.example/voice/ad76fa345001834817250630460/RP8f6xzASgAA.m4a",
                "a78432ba3efd3081384a3f7a36eba378",
                32960L
        ));
        assets.put("sketch/b_b/intro.m4a", new DrawVoiceAsset(
                "sketch/b_b/intro.m4a",
                "https://media.example/voice/2fe24bbd5001834817248910263/phdaAskN5vMA.m4a",
                "1299b2438cbf324e24bf42b6e298bc8b",
                29018L
        ));
        assets.put("sketch/b_b/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/b_b/showcase_00.m4a",
                "https://media.example/voice/9f8d71db5001834817250046673/qX8a5584OYcA.m4a",
                "e209806bfe5558e7c3461a9d384ecda9",
                37925L
        ));
        assets.put("sketch/b_b/step_00.m4a", new DrawVoiceAsset(
                "sketch/b_b/step_00.m4a",
                "https://media.example/voice/707d5d9d5001834817303867152/CLwTU5znOn8A.m4a",
                "29076b8106001932375f48373f878c25",
                37192L
        ));
        assets.put("sketch/b_b/step_01.m4a", new DrawVoiceAsset(
                "sketch/b_b/step_01.m4a",
                "https://media.example/voice/6a5889205001834817249132179/nAR39DOm4UgA.m4a",
                "129676f8a4c86091a35ebdef8b568f1f",
                33000L
        ));
        // b_s has four entries and a single step, step_00, so sketch/b_s/step_01.m4a has no entry.
        assets.put("sketch/b_s/finish.m4a", new DrawVoiceAsset(
                "sketch/b_s/finish.m4a",
                "https://media.example/voice/a91960965001834817250478110/SU1TnMUQX7YA.m4a",
                "06b29eddda94f9dd237c81554bf1d3c9",
                30549L
        ));
        assets.put("sketch/b_s/intro.m4a", new DrawVoiceAsset(
                "sketch/b_s/intro.m4a",
                "https://media.example/voice/1daa00605001834817248178314/diC6wNpta6wA.m4a",
                "96da2699d1b000f1869916a6dfb0433d",
                30788L
        ));
        assets.put("sketch/b_s/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/b_s/showcase_00.m4a",
                "https://media.example/voice/763924fe5001834817249663006/4ECK4uFLNLEA.m4a",
                "44a8497f9c79c720109336776ecccc14",
                36640L
        ));
        // Its long literal, 51573L, is the largest passed in this method; the smallest, 11760L, is
        // shared by ankylosaurus steps 08 to 10.
        assets.put("sketch/b_s/step_00.m4a", new DrawVoiceAsset(
                "sketch/b_s/step_00.m4a",
                "https://media.example/voice/a227ba3b5001834817250180836/djjUHoEH4rwA.m4a",
                "bb10dc1ec98059406012710153baf82c",
                51573L
        ));
        // backpack has only finish, intro and showcase_00, with no step keys, so any
        // sketch/backpack/step_NN.m4a lookup finds nothing.
        assets.put("sketch/backpack/finish.m4a", new DrawVoiceAsset(
                "sketch/backpack/finish.m4a",
                "https://media.example/voice/a6777c595001834817250330387/Jyarao3dSO0A.m4a",
                "5f22a64ad462706b1e3f05dc06b00f51",
                28325L
        ));
        assets.put("sketch/backpack/intro.m4a", new DrawVoiceAsset(
                "sketch/backpack/intro.m4a",
                "https://media.example/voice/7d4e200f5001834817249979751/CyUh5wd7lAcA.m4a",
                "fe8dc892d882a2fcbe5d57375bd94ae7",
                25272L
        ));
        // This is the last of the 100 puts, and backpack is the final folder with assets here;
        // populateShowcasePrompts continues alphabetically well past it.
        assets.put("sketch/backpack/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/backpack/showcase_00.m4a",
                "https://media.example/voice/a67780965001834817250330483/MZezrqRhDEsA.m4a",
                "6662cbb1748395d6de9c652076db4585",
                33747L
        ));

    }

    /**
     * Puts 100 entries into showcaseToPrompt, each mapping VoiceCatalog6.transcriptKey(folder,
     * text) to the string sketch/<folder>/showcase_00.m4a. As with the asset map, the map must be
     * non-null and writable; existing keys are replaced and others kept. If transcriptKey returned
     * the same key for two calls, the later put would win and the earlier path would be lost.
     */
    static void populateShowcasePrompts(Map<String, String> showcaseToPrompt) {
        // The folder name appears twice per row, as transcriptKey's first argument and inside the
        // value, so renaming a folder means changing both. Here a_b with its text leads to
        // sketch/a_b/showcase_00.m4a, the key populateSketchVoices puts for that showcase. The
        // text reads "Tap me, let's learn capital letter A together!".
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("a_b", "点点我，一起来学习大写字母A吧！"), "sketch/a_b/showcase_00.m4a");
        // The a_s text names lowercase a, matching the _s suffix, while the a_b text names capital
        // A.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("a_s", "点点我，一起来学习小写字母a吧！"), "sketch/a_s/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("airplane", "点点我，一起来学习飞机吧！"), "sketch/airplane/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("ambulance", "点点我，一起来学习救护车吧！"), "sketch/ambulance/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("ankylosaurus", "点点我，一起来学习甲龙吧！"), "sketch/ankylosaurus/showcase_00.m4a");
        // The ant text ends at 蚂蚁, without the 吧！ most rows carry, and it goes to transcriptKey
        // exactly as written. Its value is showcase_00, though ant also has a showcase_01 asset.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("ant", "点点我，一起来学习蚂蚁"), "sketch/ant/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("apple", "点点我，一起来学习苹果吧！"), "sketch/apple/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("archery", "点点我，一起来学习射箭吧！"), "sketch/archery/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("asparagus", "点点我，一起来学习芦笋吧！"), "sketch/asparagus/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("avocado", "点点我，一起来学习牛油果吧！"), "sketch/avocado/showcase_00.m4a");
        // b_b and b_s follow the same capital and lowercase pattern as a_b and a_s.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("b_b", "点点我，一起来学习大写字母B吧！"), "sketch/b_b/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("b_s", "点点我，一起来学习小写字母b吧！"), "sketch/b_s/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("backpack", "点点我，一起来学习双肩包吧！"), "sketch/backpack/showcase_00.m4a");
        // backpack is the last folder whose showcase path populateSketchVoices puts; from
        // badminton onward the values are path strings for which this class puts no asset.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("badminton", "点点我，一起来学习羽毛球吧！"), "sketch/badminton/showcase_00.m4a");
        // Like ant, the ball text ends without 吧！.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("ball", "点点我，一起来学习皮球"), "sketch/ball/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("banana", "点点我，一起来学习香蕉吧！"), "sketch/banana/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("baseball", "点点我，一起来学习棒球吧！"), "sketch/baseball/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("basketball", "点点我，一起来学习篮球吧！"), "sketch/basketball/showcase_00.m4a");
        // bear's text also lacks 吧！. bear_m0 is a separate folder with its own text (小熊), so both
        // keys coexist and neither put overwrites the other.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("bear", "点点我，一起来学习熊"), "sketch/bear/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("bear_m0", "点点我，一起来学习小熊吧！"), "sketch/bear_m0/showcase_00.m4a");
        // bees ends with 吧 but has no ！.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("bees", "点点我，一起来学习蜜蜂吧"), "sketch/bees/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("bell_pepper", "点点我，一起来学习甜椒吧！"), "sketch/bell_pepper/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("bicycle", "点点我，一起来学习自行车吧！"), "sketch/bicycle/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("billion", "点点我，一起来学习十亿吧！"), "sketch/billion/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("blackboard", "点点我，一起来学习黑板吧！"), "sketch/blackboard/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("blimp", "点点我，一起来学习飞艇吧！"), "sketch/blimp/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("blueberry", "点点我，一起来学习蓝莓吧！"), "sketch/blueberry/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("boat", "点点我，一起来学习小船吧！"), "sketch/boat/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("bok_choy", "点点我，一起来学习青菜吧！"), "sketch/bok_choy/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("book", "点点我，一起来学习书本吧！"), "sketch/book/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("boot", "点点我，一起来学习靴子吧！"), "sketch/boot/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("bow_tie", "点点我，一起来学习领结吧！"), "sketch/bow_tie/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("bowling", "点点我，一起来学习保龄球吧！"), "sketch/bowling/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("box", "点点我，一起来学习盒子吧！"), "sketch/box/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("box_truck", "点点我，一起来学习厢式货车吧！"), "sketch/box_truck/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("boxing", "点点我，一起来学习拳击吧！"), "sketch/boxing/showcase_00.m4a");
        // For boy the text asks to learn body parts rather than naming the folder's word, yet the
        // value still follows the folder name.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("boy", "点点我，一起来学习身体部位吧"), "sketch/boy/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("brachiosaurus", "点点我，一起来学习腕龙吧！"), "sketch/brachiosaurus/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("bread", "点点我，一起来学习面包吧！"), "sketch/bread/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("broccoli", "点点我，一起来学习西兰花吧！"), "sketch/broccoli/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("brother", "点点我，一起来学习兄弟吧！"), "sketch/brother/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("building", "点点我，一起来学习房子吧！"), "sketch/building/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("bulldozer", "点点我，一起来学习推土机吧！"), "sketch/bulldozer/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("bullet_train", "点点我，一起来学习高铁吧！"), "sketch/bullet_train/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("bus", "点点我，一起来学习公共汽车吧！"), "sketch/bus/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("butterfly", "点点我，一起来学习蝴蝶吧！"), "sketch/butterfly/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("c_b", "点点我，一起来学习大写字母C吧！"), "sketch/c_b/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("c_s", "点点我，一起来学习小写字母c吧！"), "sketch/c_s/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("cabbage", "点点我，一起来学习卷心菜吧！"), "sketch/cabbage/showcase_00.m4a");
        // cake's text names a birthday cake and ends with 吧 without ！.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("cake", "点点我，一起来学习生日蛋糕吧"), "sketch/cake/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("calculator", "点点我，一起来学习计算器吧！"), "sketch/calculator/showcase_00.m4a");
        // camel, and car after it, also end with 吧 and no ！.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("camel", "点点我，一起来学习骆驼吧"), "sketch/camel/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("camera", "点点我，一起来学习相机吧！"), "sketch/camera/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("candy", "点点我，一起来学习糖果吧！"), "sketch/candy/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("cap", "点点我，一起来学习棒球帽吧！"), "sketch/cap/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("car", "点点我，一起来学习汽车吧"), "sketch/car/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("car_carrier", "点点我，一起来学习汽车运输车吧！"), "sketch/car_carrier/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("carrot", "点点我，一起来学习胡萝菠吧！"), "sketch/carrot/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("castle", "点点我，一起来学习城堡吧！"), "sketch/castle/showcase_00.m4a");
        // cat uses a shorter wording without 来学习, unlike every other row here.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("cat", "点点我，一起学小猫吧"), "sketch/cat/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("caterpillar", "点点我，一起来学习毛毛虫吧！"), "sketch/caterpillar/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("cauliflower", "点点我，一起来学习花椰菜吧！"), "sketch/cauliflower/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("ceiling_fan", "点点我，一起来学习吊扇吧！"), "sketch/ceiling_fan/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("celery", "点点我，一起来学习芹菜吧！"), "sketch/celery/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("cement_mixer", "点点我，一起来学习水泥搅拌车吧！"), "sketch/cement_mixer/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("chair", "点点我，一起来学习椅子吧！"), "sketch/chair/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("chalk", "点点我，一起来学习粉笔吧！"), "sketch/chalk/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("chameleon", "点点我，一起来学习变色龙吧！"), "sketch/chameleon/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("cherry", "点点我，一起来学习樱桃吧！"), "sketch/cherry/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("chili_pepper", "点点我，一起来学习辣椒吧！"), "sketch/chili_pepper/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("chocolate", "点点我，一起来学习巧克力吧！"), "sketch/chocolate/showcase_00.m4a");
        // city_bus and bus are separate folders with different texts (公交车 and 公共汽车), so each row
        // keeps its own path.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("city_bus", "点点我，一起来学习公交车吧！"), "sketch/city_bus/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("cloud", "点点我，一起来学习云朵吧！"), "sketch/cloud/showcase_00.m4a");
        // cloud, cloud_mountain and cloudy are three separate folders; each row builds its own
        // full path, so the shared prefix has no effect.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("cloud_mountain", "点点我，一起来学习山和云吧！"), "sketch/cloud_mountain/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("cloudy", "点点我，一起来学习多云吧！"), "sketch/cloudy/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("coach", "点点我，一起来学习长途客车吧！"), "sketch/coach/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("coconut", "点点我，一起来学习椰子吧！"), "sketch/coconut/showcase_00.m4a");
        // Folder names are used verbatim, including comb_m here and dimond later; the value must
        // spell the folder exactly as the first argument does.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("comb_m", "点点我，一起来学习梳子吧！"), "sketch/comb_m/showcase_00.m4a");
        // compass and compasses are two distinct folders with different texts, 罗盘 and 圆规, so
        // neither row replaces the other.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("compass", "点点我，一起来学习罗盘吧！"), "sketch/compass/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("compasses", "点点我，一起来学习圆规吧！"), "sketch/compasses/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("container_ship", "点点我，一起来学习集装箱船吧！"), "sketch/container_ship/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("convertible", "点点我，一起来学习敞篷车吧！"), "sketch/convertible/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("cookie", "点点我，一起来学习饼干吧！"), "sketch/cookie/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("corn", "点点我，一起来学习玉米吧！"), "sketch/corn/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("cow", "点点我，一起来学习奶牛吧！"), "sketch/cow/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("crab", "点点我，一起来学习螃蟹吧！"), "sketch/crab/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("crane", "点点我，一起来学习起重机吧！"), "sketch/crane/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("crayon", "点点我，一起来学习蜡笔吧！"), "sketch/crayon/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("cucumber", "点点我，一起来学习黄瓜吧！"), "sketch/cucumber/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("cupcake", "点点我，一起来学习纸杯蛋糕吧！"), "sketch/cupcake/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("cycling", "点点我，一起来学习骑行吧！"), "sketch/cycling/showcase_00.m4a");
        // d_b and d_s continue the capital and lowercase letter pattern, as c_b and c_s do.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("d_b", "点点我，一起来学习大写字母D吧！"), "sketch/d_b/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("d_s", "点点我，一起来学习小写字母d吧！"), "sketch/d_s/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("deer", "点点我，一起来学习小鹿吧！"), "sketch/deer/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("desk", "点点我，一起来学习桌子吧！"), "sketch/desk/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("desk_lamp", "点点我，一起来学习台灯吧！"), "sketch/desk_lamp/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("dimond", "点点我，一起来学习钻石吧！"), "sketch/dimond/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("dog", "点点我，一起来学习小狗吧！"), "sketch/dog/showcase_00.m4a");
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("donut", "点点我，一起来学习甜甜圈吧！"), "sketch/donut/showcase_00.m4a");
        // The last of the 100 puts. Rows run alphabetically by folder from a_b to
        // double_decker_bus, though the order in which entries are iterated is set by the caller's
        // map type.
        showcaseToPrompt.put(VoiceCatalog6.transcriptKey("double_decker_bus", "点点我，一起来学习双层巴士吧！"), "sketch/double_decker_bus/showcase_00.m4a");
    }
}
