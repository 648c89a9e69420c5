/*
 * Fills a map supplied by the caller with a fixed table of sketch voice assets, keyed by relative
 * paths of the form sketch/<subject>/<clip>.m4a. addLabels takes a String-to-String map and adds
 * nothing to it. The class keeps no state of its own, so the caller owns the map and chooses its
 * type, iteration order and thread use. Each call to addSketchVoices writes the same 100 entries,
 * and every entry passes its key again as the first argument of a new DrawVoiceAsset. Many
 * different keys carry identical remaining arguments, so separate clip paths can map to assets
 * built from the same data.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Package-private and final with only static members, so only code in com.renriren.draw.voice can
 * call it, and it cannot be subclassed.
 */
final class SketchVoices {
    /**
     * The private constructor is the only constructor, which stops the class from being
     * instantiated; callers use the static methods directly.
     */
    private SketchVoices() {
    }

    /**
     * Adds 100 put calls in subject order, giraffe through grandpa, and each clip name sorts
     * within its subject. No key repeats inside this method, so an empty map ends with size 100.
     * Map.put replaces the value of a key that is already present, so calling this twice, or on a
     * map that already holds some of these paths, keeps one entry per path. For example, a map
     * with 5 matching keys ends at its old size plus 95. A null map throws NullPointerException at
     * the first put. An unmodifiable map throws UnsupportedOperationException. If a put fails
     * partway, the entries written before it stay in the map.
     */
    static void addSketchVoices(Map<String, DrawVoiceAsset> m) {
        // This method registers giraffe only under step_11 through step_13, with no intro,
        // showcase or finish entry. The first argument repeats the map key exactly, so a lookup
        // key and the asset's own first field match as long as both strings are edited together.
        m.put("sketch/giraffe/step_11.m4a", new DrawVoiceAsset("sketch/giraffe/step_11.m4a", "https://voice-cdn.example/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        m.put("sketch/giraffe/step_12.m4a", new DrawVoiceAsset("sketch/giraffe/step_12.m4a", "https://voice-cdn.example/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        m.put("sketch/giraffe/step_13.m4a", new DrawVoiceAsset("sketch/giraffe/step_13.m4a", "https://voice-cdn.example/995b4f805001834816212934945/5QulAOcCPT8A.m4a", "2cd1e8dad8d08e9ae6f3b925071c0451", 22711L));
        // The girl subject has 20 entries: finish, intro, showcase_00, showcase_01 and step_00
        // through step_15. Step numbers are zero-padded to two digits, so string order matches
        // numeric order up to step_99.
        m.put("sketch/girl/finish.m4a", new DrawVoiceAsset("sketch/girl/finish.m4a", "https://voice-cdn.example/56719d9f5001834815884504037/TrfBaahuzlMA.m4a", "2e84c5cc2c02c155b1f4066020bcc40c", 24177L));
        m.put("sketch/girl/intro.m4a", new DrawVoiceAsset("sketch/girl/intro.m4a", "https://voice-cdn.example/ae5d019d5001834816029563812/OOtQvY3CtAIA.m4a", "54c72143bbe405f20d0dd1a131f68e42", 24601L));
        // Girl is the only subject here with a second showcase clip; every other subject in this
        // method has just showcase_00.
        m.put("sketch/girl/showcase_00.m4a", new DrawVoiceAsset("sketch/girl/showcase_00.m4a", "https://voice-cdn.example/1c89808e5001834816058120230/AlTJUflAOQcA.m4a", "5946b15ef029476330cbed8cb175fcff", 30367L));
        m.put("sketch/girl/showcase_01.m4a", new DrawVoiceAsset("sketch/girl/showcase_01.m4a", "https://voice-cdn.example/defa077a5001834816030288075/VDDugmwOcOwA.m4a", "799bd42efd7ff6ca92203d91cbe8579b", 22972L));
        // Each put builds its own DrawVoiceAsset with new, so even entries whose arguments are
        // equal are distinct objects.
        m.put("sketch/girl/step_00.m4a", new DrawVoiceAsset("sketch/girl/step_00.m4a", "https://voice-cdn.example/ae4bfe895001834816029555787/guaB82T4eSkA.m4a", "1dd161778a67fdf2c7f4a0d7f670f17c", 23096L));
        m.put("sketch/girl/step_01.m4a", new DrawVoiceAsset("sketch/girl/step_01.m4a", "https://voice-cdn.example/b33f20455001834816029796074/ruDxu6MbjUUA.m4a", "b7bdcdf9f33329db134f4f19c8a13b0b", 13701L));
        m.put("sketch/girl/step_02.m4a", new DrawVoiceAsset("sketch/girl/step_02.m4a", "https://voice-cdn.example/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        m.put("sketch/girl/step_03.m4a", new DrawVoiceAsset("sketch/girl/step_03.m4a", "https://voice-cdn.example/e5e3b01f5001834816030571787/VGCotMXRtS0A.m4a", "392ea6bb28f342fdcaaa6e98784c7595", 22763L));
        // The next line passes the same last three arguments as this one, so a lookup of
        // sketch/girl/step_05.m4a returns an asset equal in those fields to step_04's. Editing one
        // of these lines does not update the other.
        m.put("sketch/girl/step_04.m4a", new DrawVoiceAsset("sketch/girl/step_04.m4a", "https://voice-cdn.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/girl/step_05.m4a", new DrawVoiceAsset("sketch/girl/step_05.m4a", "https://voice-cdn.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/girl/step_06.m4a", new DrawVoiceAsset("sketch/girl/step_06.m4a", "https://voice-cdn.example/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        m.put("sketch/girl/step_07.m4a", new DrawVoiceAsset("sketch/girl/step_07.m4a", "https://voice-cdn.example/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        m.put("sketch/girl/step_08.m4a", new DrawVoiceAsset("sketch/girl/step_08.m4a", "https://voice-cdn.example/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        m.put("sketch/girl/step_09.m4a", new DrawVoiceAsset("sketch/girl/step_09.m4a", "https://voice-cdn.example/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        m.put("sketch/girl/step_10.m4a", new DrawVoiceAsset("sketch/girl/step_10.m4a", "https://voice-cdn.example/2e5a8a835001834816031396785/mxTYcxaxmAkA.m4a", "f605e660db80fb0fe7d4e67afa48cc91", 22707L));
        m.put("sketch/girl/step_11.m4a", new DrawVoiceAsset("sketch/girl/step_11.m4a", "https://voice-cdn.example/5671bf655001834815884504817/2aMUj2S74v8A.m4a", "d1b3a2b1ffb221c29b86008b5774f97d", 13624L));
        // Lines for step_11 and step_12 share their last three arguments, and so do step_14 and
        // step_15 below. Any change meant for both clips must be made on both lines.
        m.put("sketch/girl/step_12.m4a", new DrawVoiceAsset("sketch/girl/step_12.m4a", "https://voice-cdn.example/5671bf655001834815884504817/2aMUj2S74v8A.m4a", "d1b3a2b1ffb221c29b86008b5774f97d", 13624L));
        m.put("sketch/girl/step_13.m4a", new DrawVoiceAsset("sketch/girl/step_13.m4a", "https://voice-cdn.example/5671384b5001834815884503995/DGTuSwBkHP8A.m4a", "c2694b0ec156f6a287093ca15b035622", 13835L));
        // The step_14 arguments are repeated unchanged for step_15 on the next line.
        m.put("sketch/girl/step_14.m4a", new DrawVoiceAsset("sketch/girl/step_14.m4a", "https://voice-cdn.example/e7f071f05001834816030631640/MmjO5XBHSAwA.m4a", "6b1c4c8234c32122cd0ef966619ac170", 13436L));
        m.put("sketch/girl/step_15.m4a", new DrawVoiceAsset("sketch/girl/step_15.m4a", "https://voice-cdn.example/e7f071f05001834816030631640/MmjO5XBHSAwA.m4a", "6b1c4c8234c32122cd0ef966619ac170", 13436L));
        // Glasses has six entries, and its step_01 and step_02 share the same last three
        // arguments.
        m.put("sketch/glasses/finish.m4a", new DrawVoiceAsset("sketch/glasses/finish.m4a", "https://voice-cdn.example/1db9e3c35001834817248184266/YatBn42j2zEA.m4a", "fa115c8943c9e09a857ed0479754c32e", 25560L));
        m.put("sketch/glasses/intro.m4a", new DrawVoiceAsset("sketch/glasses/intro.m4a", "https://voice-cdn.example/713735ab5001834817249418768/EAMDZllvQOgA.m4a", "04ca1b3dd6f807cda01968bae1c3390b", 22725L));
        m.put("sketch/glasses/showcase_00.m4a", new DrawVoiceAsset("sketch/glasses/showcase_00.m4a", "https://voice-cdn.example/ab7f9e1d5001834817250586603/Iuf0xnjDvfAA.m4a", "2053ccbfb97b3085565f26cf12db1314", 31005L));
        m.put("sketch/glasses/step_00.m4a", new DrawVoiceAsset("sketch/glasses/step_00.m4a", "https://voice-cdn.example/bb218d015001834816620815495/zKvZuAjbXOQA.m4a", "5a78203cecba110f63d5275f84eb02d1", 13596L));
        // The arguments of this line and the next are identical apart from the key, so both steps
        // resolve to equal asset data.
        m.put("sketch/glasses/step_01.m4a", new DrawVoiceAsset("sketch/glasses/step_01.m4a", "https://voice-cdn.example/ec7462ed5001834817251034004/oVF4SOQ1E6gA.m4a", "06b904e4b653c6a358a21596acf54ef0", 14331L));
        m.put("sketch/glasses/step_02.m4a", new DrawVoiceAsset("sketch/glasses/step_02.m4a", "https://voice-cdn.example/ec7462ed5001834817251034004/oVF4SOQ1E6gA.m4a", "06b904e4b653c6a358a21596acf54ef0", 14331L));
        // Glove has seven entries. Its steps alternate between two argument sets: step_00 matches
        // step_02, and step_01 matches step_03.
        m.put("sketch/glove/finish.m4a", new DrawVoiceAsset("sketch/glove/finish.m4a", "https://voice-cdn.example/763822275001834817249661557/Lffo5UovdA0A.m4a", "85912114af6a03be295d04158be3451c", 25707L));
        m.put("sketch/glove/intro.m4a", new DrawVoiceAsset("sketch/glove/intro.m4a", "https://voice-cdn.example/78b4b0855001834817249787033/aHhwUgcm25EA.m4a", "9573edc5487bcddf58b1fce72cb2bc61", 22597L));
        m.put("sketch/glove/showcase_00.m4a", new DrawVoiceAsset("sketch/glove/showcase_00.m4a", "https://voice-cdn.example/f1451b785001834817251258142/LTA3ISPzdIEA.m4a", "fc51a09eb20715d25179ce460ed6f3ff", 31806L));
        // The same last three arguments appear again at step_02.
        m.put("sketch/glove/step_00.m4a", new DrawVoiceAsset("sketch/glove/step_00.m4a", "https://voice-cdn.example/a927a3605001834817250481189/dcbBwPsVS1EA.m4a", "28728196df826467595879fd9a003a21", 18259L));
        m.put("sketch/glove/step_01.m4a", new DrawVoiceAsset("sketch/glove/step_01.m4a", "https://voice-cdn.example/ad793ce25001834817250634875/9841qu3LYfkA.m4a", "60aed7d0e709492c0ca448da5ce02085", 15156L));
        // These arguments repeat step_00's exactly, and step_03 below repeats step_01's.
        m.put("sketch/glove/step_02.m4a", new DrawVoiceAsset("sketch/glove/step_02.m4a", "https://voice-cdn.example/a927a3605001834817250481189/dcbBwPsVS1EA.m4a", "28728196df826467595879fd9a003a21", 18259L));
        m.put("sketch/glove/step_03.m4a", new DrawVoiceAsset("sketch/glove/step_03.m4a", "https://voice-cdn.example/ad793ce25001834817250634875/9841qu3LYfkA.m4a", "60aed7d0e709492c0ca448da5ce02085", 15156L));
        // Glue is put before glue_stick because '/' sorts before '_'. The two subjects share no
        // argument set in this method.
        m.put("sketch/glue/finish.m4a", new DrawVoiceAsset("sketch/glue/finish.m4a", "https://voice-cdn.example/8bc794a35001834817674628071/k6uOnCimE9gA.m4a", "9d6c7c612d56c1e4074cac6bf3402ba6", 24685L));
        m.put("sketch/glue/intro.m4a", new DrawVoiceAsset("sketch/glue/intro.m4a", "https://voice-cdn.example/4627e98e5001834817673979461/1MAga63PSh4A.m4a", "74dd23f522aa9008b155806a523733bd", 23030L));
        m.put("sketch/glue/showcase_00.m4a", new DrawVoiceAsset("sketch/glue/showcase_00.m4a", "https://voice-cdn.example/419f0b2b5001834817673794445/LmPq6SbsWSMA.m4a", "98e09e13e962bbbc13c69bc04338eeb9", 30679L));
        m.put("sketch/glue/step_00.m4a", new DrawVoiceAsset("sketch/glue/step_00.m4a", "https://voice-cdn.example/84b5753a5001834817674317022/EApuEEmgIbwA.m4a", "f625b3c0c7f6f0f33c73790e57555173", 18153L));
        // Glue step_01 and step_02 carry identical last three arguments.
        m.put("sketch/glue/step_01.m4a", new DrawVoiceAsset("sketch/glue/step_01.m4a", "https://voice-cdn.example/161f3d0b5001834819394955480/Al0NlubyFBcA.m4a", "16c0a462a7892dfa3dc8d9321192a0d8", 14434L));
        m.put("sketch/glue/step_02.m4a", new DrawVoiceAsset("sketch/glue/step_02.m4a", "https://voice-cdn.example/161f3d0b5001834819394955480/Al0NlubyFBcA.m4a", "16c0a462a7892dfa3dc8d9321192a0d8", 14434L));
        // Glue_stick has five entries, with two steps whose argument sets differ from each other.
        m.put("sketch/glue_stick/finish.m4a", new DrawVoiceAsset("sketch/glue_stick/finish.m4a", "https://voice-cdn.example/5f04e6ed5001834817568639095/KdF1dFtEHMUA.m4a", "49d1592f8219b013b16b668d7e5d136f", 27064L));
        m.put("sketch/glue_stick/intro.m4a", new DrawVoiceAsset("sketch/glue_stick/intro.m4a", "https://voice-cdn.example/5f1229255001834817568640662/RwM06joAqaMA.m4a", "721a1b7c212c1b8acc8aed65afd70106", 24847L));
        m.put("sketch/glue_stick/showcase_00.m4a", new DrawVoiceAsset("sketch/glue_stick/showcase_00.m4a", "https://voice-cdn.example/7dd9b15d5001834817674036450/2YjQoOdrAEYA.m4a", "6fed5df0713f5130a65a0e7efdef4895", 32855L));
        // Glue_stick step_00 and step_01 each have their own argument set, with no reuse inside
        // this subject.
        m.put("sketch/glue_stick/step_00.m4a", new DrawVoiceAsset("sketch/glue_stick/step_00.m4a", "https://voice-cdn.example/84b57ea55001834817674317294/samVQ2j3CjwA.m4a", "6d0049cc27b828306821ec5e3e339dd3", 13679L));
        m.put("sketch/glue_stick/step_01.m4a", new DrawVoiceAsset("sketch/glue_stick/step_01.m4a", "https://voice-cdn.example/37a80b395001834817673305106/ZxXAAKdCQwMA.m4a", "c16cf3b6f1defc1a1409f1a5bb38646e", 15574L));
        // Goldfish has twelve entries: finish, intro, showcase_00 and step_00 through step_08.
        m.put("sketch/goldfish/finish.m4a", new DrawVoiceAsset("sketch/goldfish/finish.m4a", "https://voice-cdn.example/a14fce4c5001834815885439528/TLJYce2Arl4A.m4a", "9c9918456ac6edc4e885f52a9e82ebc7", 24246L));
        m.put("sketch/goldfish/intro.m4a", new DrawVoiceAsset("sketch/goldfish/intro.m4a", "https://voice-cdn.example/a8a904975001834816416391303/QlrOJZV1Bb8A.m4a", "30273252b3eb36df80dbd5a9c6ae7163", 23066L));
        m.put("sketch/goldfish/showcase_00.m4a", new DrawVoiceAsset("sketch/goldfish/showcase_00.m4a", "https://voice-cdn.example/a38363fe5001834816416127772/GlQwkJFeTrwA.m4a", "26948975834f295578fa21ded9647053", 30203L));
        // This argument set also backs girl step_09, so the two keys return equal asset data from
        // different subjects.
        m.put("sketch/goldfish/step_00.m4a", new DrawVoiceAsset("sketch/goldfish/step_00.m4a", "https://voice-cdn.example/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        m.put("sketch/goldfish/step_01.m4a", new DrawVoiceAsset("sketch/goldfish/step_01.m4a", "https://voice-cdn.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/goldfish/step_02.m4a", new DrawVoiceAsset("sketch/goldfish/step_02.m4a", "https://voice-cdn.example/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        m.put("sketch/goldfish/step_03.m4a", new DrawVoiceAsset("sketch/goldfish/step_03.m4a", "https://voice-cdn.example/3c4670795001834819048106082/rEM1FV9DAfgA.m4a", "4efe2f04a6fcc07709b9ae01f6b812a0", 13604L));
        m.put("sketch/goldfish/step_04.m4a", new DrawVoiceAsset("sketch/goldfish/step_04.m4a", "https://voice-cdn.example/b1feb31f5001834816416793008/hNTZKiK32woA.m4a", "c8eff013785d34d5dbf5ad0c0f8de62c", 22662L));
        m.put("sketch/goldfish/step_05.m4a", new DrawVoiceAsset("sketch/goldfish/step_05.m4a", "https://voice-cdn.example/a884e4d85001834816416371720/u4kEzaTRP74A.m4a", "351bc3b32688ed12a1f545cb83150cc1", 22871L));
        // Goldfish step_06 and step_07 share one argument set, while step_00, step_01 and step_02
        // reuse sets that also appear under girl.
        m.put("sketch/goldfish/step_06.m4a", new DrawVoiceAsset("sketch/goldfish/step_06.m4a", "https://voice-cdn.example/1c25f8ff5001834816414917057/vGqvTtSnVLgA.m4a", "071469aec02dcef70915517dd5cef8c0", 22895L));
        m.put("sketch/goldfish/step_07.m4a", new DrawVoiceAsset("sketch/goldfish/step_07.m4a", "https://voice-cdn.example/1c25f8ff5001834816414917057/vGqvTtSnVLgA.m4a", "071469aec02dcef70915517dd5cef8c0", 22895L));
        // Goldfish step_08 reuses the argument set of giraffe step_12 from the top of the method.
        m.put("sketch/goldfish/step_08.m4a", new DrawVoiceAsset("sketch/goldfish/step_08.m4a", "https://voice-cdn.example/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        // Golf has five entries, with only step_00 and step_01 as steps.
        m.put("sketch/golf/finish.m4a", new DrawVoiceAsset("sketch/golf/finish.m4a", "https://voice-cdn.example/2d9fe5c75001834817248821965/Lw0wc6iRJL0A.m4a", "84398ff421605c9f06bd66367dd9893d", 26279L));
        m.put("sketch/golf/intro.m4a", new DrawVoiceAsset("sketch/golf/intro.m4a", "https://voice-cdn.example/a218c9b75001834817250176017/W7gKMuta84QA.m4a", "cdc28288388e15b8409bda19f7aaf55c", 26580L));
        m.put("sketch/golf/showcase_00.m4a", new DrawVoiceAsset("sketch/golf/showcase_00.m4a", "https://voice-cdn.example/ecbdf39c5001834817251076553/AhiKm3oX4hoA.m4a", "c0543da75f63dd39cf87311a8329ac20", 32914L));
        m.put("sketch/golf/step_00.m4a", new DrawVoiceAsset("sketch/golf/step_00.m4a", "https://voice-cdn.example/bb0cb1b45001834816620800344/rG7Cmgd9m4oA.m4a", "d419476296bdd693a36c68d4f25a5526", 13743L));
        m.put("sketch/golf/step_01.m4a", new DrawVoiceAsset("sketch/golf/step_01.m4a", "https://voice-cdn.example/a91a06e45001834817250479744/nEVAUcbGPnMA.m4a", "dd594f104a45f4eeaffa53cc752bcec8", 22783L));
        // Gorilla is the largest subject after girl, with fifteen entries: finish, intro,
        // showcase_00 and step_00 through step_11.
        m.put("sketch/gorilla/finish.m4a", new DrawVoiceAsset("sketch/gorilla/finish.m4a", "https://voice-cdn.example/695683435001834816415947138/Kajl0iRwKA4A.m4a", "7fb210119aa2cfb01ca83d738658d8ed", 27810L));
        m.put("sketch/gorilla/intro.m4a", new DrawVoiceAsset("sketch/gorilla/intro.m4a", "https://voice-cdn.example/6725908b5001834816415867289/xagqqXd8EFwA.m4a", "9dcd6ab1ece4f60208496c01c1cbde59", 25262L));
        m.put("sketch/gorilla/showcase_00.m4a", new DrawVoiceAsset("sketch/gorilla/showcase_00.m4a", "https://voice-cdn.example/64aa16615001834816415743682/vvSD4ZWN9O0A.m4a", "2234075d49aafff80bbbacfc68b4fb07", 33878L));
        // This argument set appears again as grandpa step_00.
        m.put("sketch/gorilla/step_00.m4a", new DrawVoiceAsset("sketch/gorilla/step_00.m4a", "https://voice-cdn.example/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        m.put("sketch/gorilla/step_01.m4a", new DrawVoiceAsset("sketch/gorilla/step_01.m4a", "https://voice-cdn.example/58b747b65001834816415202195/KDU1G0mEDokA.m4a", "6a7ea7525bccc2e39acc8a3b3359da12", 22712L));
        m.put("sketch/gorilla/step_02.m4a", new DrawVoiceAsset("sketch/gorilla/step_02.m4a", "https://voice-cdn.example/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        // Gorilla step_03 and step_04 both take the argument set that girl step_04 and step_05
        // use. This same set appears nine times in the method.
        m.put("sketch/gorilla/step_03.m4a", new DrawVoiceAsset("sketch/gorilla/step_03.m4a", "https://voice-cdn.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/gorilla/step_04.m4a", new DrawVoiceAsset("sketch/gorilla/step_04.m4a", "https://voice-cdn.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/gorilla/step_05.m4a", new DrawVoiceAsset("sketch/gorilla/step_05.m4a", "https://voice-cdn.example/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        m.put("sketch/gorilla/step_06.m4a", new DrawVoiceAsset("sketch/gorilla/step_06.m4a", "https://voice-cdn.example/94e748265001834816212764977/Rg082FJtaosA.m4a", "52a618a29c9d8f5e76a0a883714fd132", 22946L));
        m.put("sketch/gorilla/step_07.m4a", new DrawVoiceAsset("sketch/gorilla/step_07.m4a", "https://voice-cdn.example/71e31e635001834819090128865/J7RObJdSrvIA.m4a", "d1251df0431da729744a440a4adbc559", 23151L));
        // Step_11 below repeats these exact arguments, so gorilla step_08 and step_11 resolve to
        // equal asset data.
        m.put("sketch/gorilla/step_08.m4a", new DrawVoiceAsset("sketch/gorilla/step_08.m4a", "https://voice-cdn.example/f1e939775001834819047245203/ZpIBifWgCPIA.m4a", "9ef2c8eea5ddec446d2bef341a59c107", 13840L));
        m.put("sketch/gorilla/step_09.m4a", new DrawVoiceAsset("sketch/gorilla/step_09.m4a", "https://voice-cdn.example/54aec23d5001834816415090359/HP2V4YliBA0A.m4a", "4c8f723e3ef4d8bada7b5468b302f2e6", 22977L));
        m.put("sketch/gorilla/step_10.m4a", new DrawVoiceAsset("sketch/gorilla/step_10.m4a", "https://voice-cdn.example/43d1d7df5001834819089534150/rwvlqueMvPUA.m4a", "f478fb04f662e779c50fdc0e9c9f8fcb", 13357L));
        // These arguments match gorilla step_08.
        m.put("sketch/gorilla/step_11.m4a", new DrawVoiceAsset("sketch/gorilla/step_11.m4a", "https://voice-cdn.example/f1e939775001834819047245203/ZpIBifWgCPIA.m4a", "9ef2c8eea5ddec446d2bef341a59c107", 13840L));
        // Grandma has twelve entries. Its steps draw on several argument sets shared with girl,
        // gorilla and grandpa, and step_03 and step_08 are among them.
        m.put("sketch/grandma/finish.m4a", new DrawVoiceAsset("sketch/grandma/finish.m4a", "https://voice-cdn.example/0e03eb265001834818920017987/01gFMMe4nt8A.m4a", "c1dc870c91e55b0821ee9115d5788574", 25104L));
        m.put("sketch/grandma/intro.m4a", new DrawVoiceAsset("sketch/grandma/intro.m4a", "https://voice-cdn.example/13840ec85001834818961388235/SbQX91pO82MA.m4a", "efeac1d2b3d855d146fca43dc84047fd", 22437L));
        m.put("sketch/grandma/showcase_00.m4a", new DrawVoiceAsset("sketch/grandma/showcase_00.m4a", "https://voice-cdn.example/6488488d5001834818877848251/CAKtQb0ePaoA.m4a", "18e8af226791afcd20b264b88850d404", 42200L));
        m.put("sketch/grandma/step_00.m4a", new DrawVoiceAsset("sketch/grandma/step_00.m4a", "https://voice-cdn.example/e01544e15001834818919440704/I2BoSNmXspgA.m4a", "2ee114f72945f3dde7d035e0047eb805", 22912L));
        // Grandma step_01 takes the argument set also used by girl step_02, gorilla step_02 and
        // grandpa step_01.
        m.put("sketch/grandma/step_01.m4a", new DrawVoiceAsset("sketch/grandma/step_01.m4a", "https://voice-cdn.example/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        m.put("sketch/grandma/step_02.m4a", new DrawVoiceAsset("sketch/grandma/step_02.m4a", "https://voice-cdn.example/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        m.put("sketch/grandma/step_03.m4a", new DrawVoiceAsset("sketch/grandma/step_03.m4a", "https://voice-cdn.example/64885e595001834818877848794/wxu35Vkdhv8A.m4a", "16e598e01a44e94232442d63dd736450", 22829L));
        // Grandma step_04 and step_05 share one argument set, like the matching pairs under girl
        // and grandpa.
        m.put("sketch/grandma/step_04.m4a", new DrawVoiceAsset("sketch/grandma/step_04.m4a", "https://voice-cdn.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/grandma/step_05.m4a", new DrawVoiceAsset("sketch/grandma/step_05.m4a", "https://voice-cdn.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/grandma/step_06.m4a", new DrawVoiceAsset("sketch/grandma/step_06.m4a", "https://voice-cdn.example/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        m.put("sketch/grandma/step_07.m4a", new DrawVoiceAsset("sketch/grandma/step_07.m4a", "https://voice-cdn.example/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        m.put("sketch/grandma/step_08.m4a", new DrawVoiceAsset("sketch/grandma/step_08.m4a", "https://voice-cdn.example/f0d3feaf5001834818879290809/xSFA6lLUvfEA.m4a", "31fb19677c59fcd16eab6cde6ce3038e", 17693L));
        // Grandpa has nine entries, finish, intro, showcase_00 and step_00 through step_05, and is
        // the last subject written.
        m.put("sketch/grandpa/finish.m4a", new DrawVoiceAsset("sketch/grandpa/finish.m4a", "https://voice-cdn.example/e48af6695001834818919613836/aFAV70OylO8A.m4a", "43c2515c2cb6f9a13386e460fa09e6c0", 24900L));
        m.put("sketch/grandpa/intro.m4a", new DrawVoiceAsset("sketch/grandpa/intro.m4a", "https://voice-cdn.example/648850f25001834818877848445/DA3CsWgss8cA.m4a", "a0e989f65488bb54044903dc30026c04", 24436L));
        m.put("sketch/grandpa/showcase_00.m4a", new DrawVoiceAsset("sketch/grandpa/showcase_00.m4a", "https://voice-cdn.example/49cd2b105001834819595861873/gQrPiW76a7YA.m4a", "70d737903c8d490c580aa40afde7bcb0", 28985L));
        // Grandpa step_00 reuses gorilla step_00's arguments, and step_01 on the next line reuses
        // grandma step_01's.
        m.put("sketch/grandpa/step_00.m4a", new DrawVoiceAsset("sketch/grandpa/step_00.m4a", "https://voice-cdn.example/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        m.put("sketch/grandpa/step_01.m4a", new DrawVoiceAsset("sketch/grandpa/step_01.m4a", "https://voice-cdn.example/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        m.put("sketch/grandpa/step_02.m4a", new DrawVoiceAsset("sketch/grandpa/step_02.m4a", "https://voice-cdn.example/e4771b1b5001834818919600142/Sj9oRgVddT4A.m4a", "2b74e01b8925cb42c30cd8c5819ef922", 23046L));
        // Grandpa step_03 matches grandma step_03. Step_04 and step_05 below repeat the argument
        // set that appears nine times in this method, so all of these keys return equal asset
        // data.
        m.put("sketch/grandpa/step_03.m4a", new DrawVoiceAsset("sketch/grandpa/step_03.m4a", "https://voice-cdn.example/64885e595001834818877848794/wxu35Vkdhv8A.m4a", "16e598e01a44e94232442d63dd736450", 22829L));
        m.put("sketch/grandpa/step_04.m4a", new DrawVoiceAsset("sketch/grandpa/step_04.m4a", "https://voice-cdn.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/grandpa/step_05.m4a", new DrawVoiceAsset("sketch/grandpa/step_05.m4a", "https://voice-cdn.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
    }

    /**
     * The body is empty: it reads and writes nothing, so the map passed in keeps its contents and
     * size. Because the parameter is never dereferenced, a null map passes through without an
     * exception.
     */
    static void addLabels(Map<String, String> m) {
    }
}
