/*
 * Fills a map supplied by the caller with a fixed table of sketch voice clips. Each key is a
 * relative clip path such as sketch/kiwi/intro.m4a, and each value is a DrawVoiceAsset built from
 * that same path, a remote https URL, a 32-character hex string and an int. The class keeps no
 * state, and both static methods write only into the map they are given, so the caller owns the
 * map and decides when these entries land relative to other writers. addClips writes 100 fixed
 * entries and populateEmpty writes none. Because Map.put replaces on a clash, whichever writer
 * puts a key last decides its asset.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final and has only a private constructor, so it cannot be subclassed or
 * instantiated and is used only through its static methods. Package-private access limits callers
 * to com.renriren.draw.voice.
 */
final class SketchVoiceIndex4 {
    /**
     * This constructor suppresses the default public one, so no instance of the holder can exist.
     */
    private SketchVoiceIndex4() {
    }

    /**
     * The body is empty, so the given map comes back with the same contents. That holds for an
     * unmodifiable map too, and because the parameter is never dereferenced, a null argument does
     * not throw here.
     */
    static void populateEmpty(Map<String, String> map) {
    }

    /**
     * Writes 100 entries, one per statement, with no lookups, checks or branches. Each key is
     * repeated verbatim as the first constructor argument, so an asset's own path always equals
     * its map key. A null map throws NullPointerException on the first put, and an unmodifiable
     * map throws UnsupportedOperationException there before anything is added. A map that fails
     * part-way keeps the rows already written, because nothing here rolls back. Keys outside this
     * set are left alone, and keys already present with these names are replaced.
     */
    static void addClips(Map<String, DrawVoiceAsset> map) {
        // Keys follow the shape sketch/<subject>/<clip>.m4a, where the clip is intro, showcase_00,
        // finish or step_NN with a two-digit zero-padded index. Subjects appear in plain string
        // order, so k_b sorts before kangroo because the underscore code point is lower than any
        // lowercase letter. The jump_rope group starts here with intro and has no finish entry in
        // this method.
        map.put("sketch/jump_rope/intro.m4a", new DrawVoiceAsset("sketch/jump_rope/intro.m4a", "https://voice-cdn.example/media/6ac767695001834817249196790/xApmTQb5vD4A.m4a", "f77ae0114a13984cf4e3ca7ad92f4108", 23183));
        map.put("sketch/jump_rope/showcase_00.m4a", new DrawVoiceAsset("sketch/jump_rope/showcase_00.m4a", "https://voice-cdn.example/media/7d5e9bf05001834817249986952/05bdZfWUDVoA.m4a", "b33bf4c8c32530f894d8ac9c8c7aa334", 31447));
        // A subject's step clips run from step_00 upward without gaps. jump_rope has two steps,
        // step_00 and step_01, while kangroo further down has fourteen, step_00 through step_13.
        map.put("sketch/jump_rope/step_00.m4a", new DrawVoiceAsset("sketch/jump_rope/step_00.m4a", "https://voice-cdn.example/media/b8dbad6f5001834816620720050/BskR5ZnTuW0A.m4a", "75ddd6ce5987066abcb69ba567898cde", 22697));
        map.put("sketch/jump_rope/step_01.m4a", new DrawVoiceAsset("sketch/jump_rope/step_01.m4a", "https://voice-cdn.example/media/ad7801b35001834817250632043/5Spxu1N1KqsA.m4a", "a4cef33f6e5f9eab675ca9d79e422904", 12938));
        // Within a subject the clips sort as finish, intro, showcase_00 and then the steps, which
        // is again plain string order. k_b is the first subject here that has all four kinds.
        map.put("sketch/k_b/finish.m4a", new DrawVoiceAsset("sketch/k_b/finish.m4a", "https://voice-cdn.example/media/afd116c95001834817250739588/wviEAphF7T0A.m4a", "be586d0c22ada12f39a8f0745018d6b8", 35204));
        map.put("sketch/k_b/intro.m4a", new DrawVoiceAsset("sketch/k_b/intro.m4a", "https://voice-cdn.example/media/b48c78e95001834817250947992/YVzFZIxdJ6cA.m4a", "51ba3dc168f4c87e56ffd4029989d5e7", 31277));
        map.put("sketch/k_b/showcase_00.m4a", new DrawVoiceAsset("sketch/k_b/showcase_00.m4a", "https://voice-cdn.example/media/fad00b3e5001834817251688204/g5EyIWllI8YA.m4a", "5ac216a6c28c18ab24562105f11c9ece", 38098));
        map.put("sketch/k_b/step_00.m4a", new DrawVoiceAsset("sketch/k_b/step_00.m4a", "https://voice-cdn.example/media/f14492f55001834817251257212/Wcjlr8qFYeEA.m4a", "1e48b6f73e122d01bf6745c07e7b4ced", 23058));
        map.put("sketch/k_b/step_01.m4a", new DrawVoiceAsset("sketch/k_b/step_01.m4a", "https://voice-cdn.example/media/2d90f0df5001834817248817034/oaazoiAIy5AA.m4a", "f4ce371e5919de15af621c29d0f028d1", 57926));
        // k_s has four entries and only step_00. Its intro has the same int, 31447, as jump_rope
        // showcase_00, but the URL and hex string differ, so an equal int alone does not mean two
        // rows share media.
        map.put("sketch/k_s/finish.m4a", new DrawVoiceAsset("sketch/k_s/finish.m4a", "https://voice-cdn.example/media/ff4318205001834817251856911/pxJjmPQpVMwA.m4a", "63f17c2775ce0f50753a5374d8b456fe", 30977));
        map.put("sketch/k_s/intro.m4a", new DrawVoiceAsset("sketch/k_s/intro.m4a", "https://voice-cdn.example/media/a22946155001834817250183251/zuKh8HZi690A.m4a", "788effeb108c00c2b611a279168ea8c9", 31447));
        map.put("sketch/k_s/showcase_00.m4a", new DrawVoiceAsset("sketch/k_s/showcase_00.m4a", "https://voice-cdn.example/media/b8dd6bbb5001834816620723626/qmkv8uAfZu4A.m4a", "f82d8d6c565553342bcdb2cf6f681b2f", 37921));
        map.put("sketch/k_s/step_00.m4a", new DrawVoiceAsset("sketch/k_s/step_00.m4a", "https://voice-cdn.example/media/afde4c3e5001834817250740855/Ap4QmJFZnGkA.m4a", "84012bec5a268a267ae5f31f9e80f4ba", 105258));
        // kangroo is the longest group at 17 entries: finish, intro, showcase_00 and step_00 to
        // step_13. Several of its step rows have the same URL, hex string and int as steps of
        // other subjects.
        map.put("sketch/kangroo/finish.m4a", new DrawVoiceAsset("sketch/kangroo/finish.m4a", "https://voice-cdn.example/media/5b55735d5001834816415343646/in2zPBZ6KPwA.m4a", "f3dbb783b8e30d51fb02136290e16ecc", 25509));
        map.put("sketch/kangroo/intro.m4a", new DrawVoiceAsset("sketch/kangroo/intro.m4a", "https://voice-cdn.example/media/9d7145a85001834816481376765/TkxvVsf66vsA.m4a", "305d3251d535c27b46c7911bf6db9303", 23072));
        map.put("sketch/kangroo/showcase_00.m4a", new DrawVoiceAsset("sketch/kangroo/showcase_00.m4a", "https://voice-cdn.example/media/9672d8035001834816481078482/anbWM53fL0sA.m4a", "ae50b320fca7ac9e264eb312af309a63", 31166));
        map.put("sketch/kangroo/step_00.m4a", new DrawVoiceAsset("sketch/kangroo/step_00.m4a", "https://voice-cdn.example/media/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396));
        map.put("sketch/kangroo/step_01.m4a", new DrawVoiceAsset("sketch/kangroo/step_01.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609));
        // step_02 repeats step_01's URL, hex string and int exactly, so two keys point at one
        // remote file. Each put still builds its own DrawVoiceAsset, so changing the media for one
        // key means editing only that row, and its twin keeps the old values.
        map.put("sketch/kangroo/step_02.m4a", new DrawVoiceAsset("sketch/kangroo/step_02.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609));
        map.put("sketch/kangroo/step_03.m4a", new DrawVoiceAsset("sketch/kangroo/step_03.m4a", "https://voice-cdn.example/media/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063));
        map.put("sketch/kangroo/step_04.m4a", new DrawVoiceAsset("sketch/kangroo/step_04.m4a", "https://voice-cdn.example/media/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758));
        map.put("sketch/kangroo/step_05.m4a", new DrawVoiceAsset("sketch/kangroo/step_05.m4a", "https://voice-cdn.example/media/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341));
        map.put("sketch/kangroo/step_06.m4a", new DrawVoiceAsset("sketch/kangroo/step_06.m4a", "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474));
        // step_07 repeats step_06 in every argument except the path. step_08 points at the same
        // media as ladybug step_07.
        map.put("sketch/kangroo/step_07.m4a", new DrawVoiceAsset("sketch/kangroo/step_07.m4a", "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474));
        map.put("sketch/kangroo/step_08.m4a", new DrawVoiceAsset("sketch/kangroo/step_08.m4a", "https://voice-cdn.example/media/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179));
        map.put("sketch/kangroo/step_09.m4a", new DrawVoiceAsset("sketch/kangroo/step_09.m4a", "https://voice-cdn.example/media/3dad4afa5001834819102628533/R7I2YrVygqYA.m4a", "122fec55cc1a1c9b0bc87a7dc50a8eff", 23316));
        map.put("sketch/kangroo/step_10.m4a", new DrawVoiceAsset("sketch/kangroo/step_10.m4a", "https://voice-cdn.example/media/f1e939775001834819047245203/ZpIBifWgCPIA.m4a", "9ef2c8eea5ddec446d2bef341a59c107", 13840));
        map.put("sketch/kangroo/step_11.m4a", new DrawVoiceAsset("sketch/kangroo/step_11.m4a", "https://voice-cdn.example/media/43d1d7df5001834819089534150/rwvlqueMvPUA.m4a", "f478fb04f662e779c50fdc0e9c9f8fcb", 13357));
        // step_12 repeats step_11. That gives kangroo three pairs of adjacent steps, 01 and 02, 06
        // and 07, and 11 and 12, where each pair resolves to a single remote file.
        map.put("sketch/kangroo/step_12.m4a", new DrawVoiceAsset("sketch/kangroo/step_12.m4a", "https://voice-cdn.example/media/43d1d7df5001834819089534150/rwvlqueMvPUA.m4a", "f478fb04f662e779c50fdc0e9c9f8fcb", 13357));
        map.put("sketch/kangroo/step_13.m4a", new DrawVoiceAsset("sketch/kangroo/step_13.m4a", "https://voice-cdn.example/media/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197));
        map.put("sketch/kettle/finish.m4a", new DrawVoiceAsset("sketch/kettle/finish.m4a", "https://voice-cdn.example/media/e47a76275001834818919606526/RgRO5TCcaXgA.m4a", "63c25cd4babafaf290c1c3dd80c428d5", 24883));
        map.put("sketch/kettle/intro.m4a", new DrawVoiceAsset("sketch/kettle/intro.m4a", "https://voice-cdn.example/media/e6de6cbc5001834818919710501/Cgn6bP3cK1oA.m4a", "9b324abb2e0f21a40cbf08036ba0fe8e", 23178));
        map.put("sketch/kettle/showcase_00.m4a", new DrawVoiceAsset("sketch/kettle/showcase_00.m4a", "https://voice-cdn.example/media/d939ebe55001834818919160376/yhw2BOHzAxgA.m4a", "a340cd6167b1cdee28565710a78ff7b5", 31311));
        map.put("sketch/kettle/step_00.m4a", new DrawVoiceAsset("sketch/kettle/step_00.m4a", "https://voice-cdn.example/media/6488404e5001834818877848072/ZZmEzjneYIwA.m4a", "ccd56e117e0da5d33fb4d7773ccfc8f0", 22748));
        map.put("sketch/kettle/step_01.m4a", new DrawVoiceAsset("sketch/kettle/step_01.m4a", "https://voice-cdn.example/media/8e186fa55001834817674720584/eLZNyOmaz24A.m4a", "db5db5ea98a5fd1c06f151563927fd73", 22673));
        map.put("sketch/kettle/step_02.m4a", new DrawVoiceAsset("sketch/kettle/step_02.m4a", "https://voice-cdn.example/media/e9c956bf5001834818919899896/30zsWkYaP3cA.m4a", "078e5f93b98a0bd870df4b9a426077f9", 15563));
        map.put("sketch/kettle/step_03.m4a", new DrawVoiceAsset("sketch/kettle/step_03.m4a", "https://voice-cdn.example/media/e478c3f95001834818919603200/wnmhIbyUQd0A.m4a", "8dddf36cf2b68aa2986367dba58533d8", 22851));
        // The key subject stops at step_01. A lookup for a higher step under sketch/key/ finds
        // nothing in the map unless another writer adds it.
        map.put("sketch/key/finish.m4a", new DrawVoiceAsset("sketch/key/finish.m4a", "https://voice-cdn.example/media/e47a77085001834818919606590/y5PLCG0b5wwA.m4a", "97d22eeca79b2d79bb17f77288b08844", 24787));
        map.put("sketch/key/intro.m4a", new DrawVoiceAsset("sketch/key/intro.m4a", "https://voice-cdn.example/media/1a25d0865001834818961632529/lmuuU1rbh9EA.m4a", "c3db3c2d6e7f1e0c6bddb4f5e8dd53f6", 23905));
        map.put("sketch/key/showcase_00.m4a", new DrawVoiceAsset("sketch/key/showcase_00.m4a", "https://voice-cdn.example/media/d939efbd5001834818919160440/F17Jt5aQKz8A.m4a", "dd1739f70a8c33f437e5070885b85f07", 30083));
        map.put("sketch/key/step_00.m4a", new DrawVoiceAsset("sketch/key/step_00.m4a", "https://voice-cdn.example/media/e478c4855001834818919603248/VlUx3QM6gUUA.m4a", "de81311232e283534755397dd06d9976", 22864));
        map.put("sketch/key/step_01.m4a", new DrawVoiceAsset("sketch/key/step_01.m4a", "https://voice-cdn.example/media/d6c2cfbf5001834818919044612/MHycr58LZZoA.m4a", "2ed23c6388fa746d3e9be56b8ec1cfc3", 16056));
        // kiwi runs from step_00 to step_05 with six different URLs, so unlike kangroo none of its
        // steps share a file with each other.
        map.put("sketch/kiwi/finish.m4a", new DrawVoiceAsset("sketch/kiwi/finish.m4a", "https://voice-cdn.example/media/bb0cba365001834816620800544/8IoS7ACmDpAA.m4a", "62aaef92c2d8e8b82f17b1060227f836", 26972));
        map.put("sketch/kiwi/intro.m4a", new DrawVoiceAsset("sketch/kiwi/intro.m4a", "https://voice-cdn.example/media/ff5383e65001834817251863784/HSwmH5ItiagA.m4a", "7bc9dd99298d959e9f575ca6adeca2f0", 24675));
        map.put("sketch/kiwi/showcase_00.m4a", new DrawVoiceAsset("sketch/kiwi/showcase_00.m4a", "https://voice-cdn.example/media/af89b2bd5001834817304275428/A5VAPwCzKtsA.m4a", "8bd705b2ea35cd66823f7d2a2ea63f80", 33160));
        map.put("sketch/kiwi/step_00.m4a", new DrawVoiceAsset("sketch/kiwi/step_00.m4a", "https://voice-cdn.example/media/01747e395001834817251937202/sZYFMasVQ0wA.m4a", "2440f2f275066f46602630fb0289ea98", 21662));
        map.put("sketch/kiwi/step_01.m4a", new DrawVoiceAsset("sketch/kiwi/step_01.m4a", "https://voice-cdn.example/media/8f761d955001834819402123742/u1QOoorjv20A.m4a", "f307548132b2acbd4940054ecd4bb0c4", 22914));
        map.put("sketch/kiwi/step_02.m4a", new DrawVoiceAsset("sketch/kiwi/step_02.m4a", "https://voice-cdn.example/media/a2196b775001834817250177520/wvjG9AEa0h0A.m4a", "9dec81c5143c100471214befbfc9980e", 20717));
        map.put("sketch/kiwi/step_03.m4a", new DrawVoiceAsset("sketch/kiwi/step_03.m4a", "https://voice-cdn.example/media/7144d5755001834817249420231/ZGmJfUrYs3kA.m4a", "75a928efde9579328ec1c6e349e6a133", 11405));
        map.put("sketch/kiwi/step_04.m4a", new DrawVoiceAsset("sketch/kiwi/step_04.m4a", "https://voice-cdn.example/media/ad78281f5001834817250632955/vrYwTHbWUVEA.m4a", "28f271ca5845658bac861e654206acee", 22860));
        map.put("sketch/kiwi/step_05.m4a", new DrawVoiceAsset("sketch/kiwi/step_05.m4a", "https://voice-cdn.example/media/ad793c5c5001834817250634833/wpxq2TNAeLQA.m4a", "f9a7178e675dbc80a6001ee0eb69a326", 22992));
        // l_b and l_s, like k_s, each have a single step_00. The underscore again places them
        // before ladybug in string order.
        map.put("sketch/l_b/finish.m4a", new DrawVoiceAsset("sketch/l_b/finish.m4a", "https://voice-cdn.example/media/bb6a83645001834816620856655/FVx18PFHspoA.m4a", "fb5c7c8dbb64e282b535d26e6a3e5d90", 33283));
        map.put("sketch/l_b/intro.m4a", new DrawVoiceAsset("sketch/l_b/intro.m4a", "https://voice-cdn.example/media/facf7b435001834817251687156/tWZmbJJG50IA.m4a", "332b8e85d644677c8926a1e9a08ff02c", 28923));
        map.put("sketch/l_b/showcase_00.m4a", new DrawVoiceAsset("sketch/l_b/showcase_00.m4a", "https://voice-cdn.example/media/f830e0595001834817251545351/ube5muxvaigA.m4a", "47c49c754ea37efff05cc790dd72065e", 38220));
        map.put("sketch/l_b/step_00.m4a", new DrawVoiceAsset("sketch/l_b/step_00.m4a", "https://voice-cdn.example/media/7d4e0b135001834817249979278/qoojjbgqdTUA.m4a", "947a52f5e04cd90e890c0cee232ef711", 61763));
        map.put("sketch/l_s/finish.m4a", new DrawVoiceAsset("sketch/l_s/finish.m4a", "https://voice-cdn.example/media/763a42045001834817249665109/ZRQaRrfXWKwA.m4a", "6b9faba4b92299a002a2beb1b4bb57ef", 31683));
        map.put("sketch/l_s/intro.m4a", new DrawVoiceAsset("sketch/l_s/intro.m4a", "https://voice-cdn.example/media/f5ec26715001834817251452220/ItGrOJuBddIA.m4a", "92b27bad81df9e0bfe565cb6f57eed0f", 31578));
        map.put("sketch/l_s/showcase_00.m4a", new DrawVoiceAsset("sketch/l_s/showcase_00.m4a", "https://voice-cdn.example/media/7d4d07d15001834817249977791/JZFhoBSSu6oA.m4a", "a208dc0dc7078a5cc266e881fec95264", 38256));
        map.put("sketch/l_s/step_00.m4a", new DrawVoiceAsset("sketch/l_s/step_00.m4a", "https://voice-cdn.example/media/ad789a735001834817250633312/knsk7RB51kUA.m4a", "67273d15910f8a4a8f2f6bad1b14416b", 53383));
        map.put("sketch/ladybug/finish.m4a", new DrawVoiceAsset("sketch/ladybug/finish.m4a", "https://voice-cdn.example/media/a3846bfe5001834816416129392/z2vzIx3jDFUA.m4a", "0f39f50a0f241e35826bd520328a1f69", 25421));
        map.put("sketch/ladybug/intro.m4a", new DrawVoiceAsset("sketch/ladybug/intro.m4a", "https://voice-cdn.example/media/a6327f295001834816416276886/5AXpyxn14rIA.m4a", "c5a7245e92d07ebf657d5dcd45f9ec0f", 23487));
        map.put("sketch/ladybug/showcase_00.m4a", new DrawVoiceAsset("sketch/ladybug/showcase_00.m4a", "https://voice-cdn.example/media/54786bd45001834816415060047/8ZmVHwcL2kwA.m4a", "4cf175f042ca87baf7b654853c38ce0f", 32015));
        // Six of ladybug's ten steps reuse kangroo media. step_00 to step_03 match kangroo step_00
        // to step_03 in every argument except the path, step_04 matches kangroo step_05, and
        // step_07 matches kangroo step_08.
        map.put("sketch/ladybug/step_00.m4a", new DrawVoiceAsset("sketch/ladybug/step_00.m4a", "https://voice-cdn.example/media/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396));
        map.put("sketch/ladybug/step_01.m4a", new DrawVoiceAsset("sketch/ladybug/step_01.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609));
        map.put("sketch/ladybug/step_02.m4a", new DrawVoiceAsset("sketch/ladybug/step_02.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609));
        map.put("sketch/ladybug/step_03.m4a", new DrawVoiceAsset("sketch/ladybug/step_03.m4a", "https://voice-cdn.example/media/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063));
        map.put("sketch/ladybug/step_04.m4a", new DrawVoiceAsset("sketch/ladybug/step_04.m4a", "https://voice-cdn.example/media/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341));
        // step_05 and step_06 are another identical pair, so ladybug maps both keys to one file.
        map.put("sketch/ladybug/step_05.m4a", new DrawVoiceAsset("sketch/ladybug/step_05.m4a", "https://voice-cdn.example/media/eee000de5001834816030925567/tvAOsc395N4A.m4a", "c854d681a879eeca9378f2b6036b69b6", 13690));
        map.put("sketch/ladybug/step_06.m4a", new DrawVoiceAsset("sketch/ladybug/step_06.m4a", "https://voice-cdn.example/media/eee000de5001834816030925567/tvAOsc395N4A.m4a", "c854d681a879eeca9378f2b6036b69b6", 13690));
        map.put("sketch/ladybug/step_07.m4a", new DrawVoiceAsset("sketch/ladybug/step_07.m4a", "https://voice-cdn.example/media/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179));
        map.put("sketch/ladybug/step_08.m4a", new DrawVoiceAsset("sketch/ladybug/step_08.m4a", "https://voice-cdn.example/media/a3a824dd5001834816416148813/JJYbDzRgqJkA.m4a", "bda5994ffc49657e3259aa785e13ed63", 23149));
        map.put("sketch/ladybug/step_09.m4a", new DrawVoiceAsset("sketch/ladybug/step_09.m4a", "https://voice-cdn.example/media/a87585c15001834816416366608/WNVUSSa7BL8A.m4a", "bb314903d2fcf6aa3fe3d6cdb0bc5baf", 22672));
        map.put("sketch/lake_boat/finish.m4a", new DrawVoiceAsset("sketch/lake_boat/finish.m4a", "https://voice-cdn.example/media/ee40906f5001834819492846855/KfIiDXl5yPoA.m4a", "0baef104ff41004a44d45d9e9c88c346", 30919));
        map.put("sketch/lake_boat/intro.m4a", new DrawVoiceAsset("sketch/lake_boat/intro.m4a", "https://voice-cdn.example/media/ee3ffaea5001834819492845608/APYj2QxueRUA.m4a", "e2f2ca9ead46d5b15ba0ed268caec4e3", 31755));
        map.put("sketch/lake_boat/showcase_00.m4a", new DrawVoiceAsset("sketch/lake_boat/showcase_00.m4a", "https://voice-cdn.example/media/de43a04c5001834819492190779/mmjzLNqyuVwA.m4a", "ec1a8be4d77f0baea6c32cd8523b241f", 38155));
        map.put("sketch/lake_boat/step_00.m4a", new DrawVoiceAsset("sketch/lake_boat/step_00.m4a", "https://voice-cdn.example/media/9eb9a6fe5001834819491714071/ZAG0IEeahDoA.m4a", "6edfbde518741fa79a07d08e4a8142fa", 14120));
        map.put("sketch/lake_boat/step_01.m4a", new DrawVoiceAsset("sketch/lake_boat/step_01.m4a", "https://voice-cdn.example/media/e2a601995001834819492351113/xA1K1SnGYO8A.m4a", "45fc19295725c9c3c372772485686422", 14170));
        // landline step_02 has the same int, 22673, as kettle step_01, and some landline and
        // kettle URLs begin with similar hex. Their full URLs still differ, so when checking for
        // shared media, compare whole strings, not prefixes or ints.
        map.put("sketch/landline/finish.m4a", new DrawVoiceAsset("sketch/landline/finish.m4a", "https://voice-cdn.example/media/634da1eb5001834819395981813/o4t5qK5Wu6gA.m4a", "de697ce38763dda490a156e7621f1495", 29321));
        map.put("sketch/landline/intro.m4a", new DrawVoiceAsset("sketch/landline/intro.m4a", "https://voice-cdn.example/media/4dd324785001834819395016004/X8Q8uQZG8voA.m4a", "7882b76db2b38247dce2bb4b54ba78f6", 27756));
        map.put("sketch/landline/showcase_00.m4a", new DrawVoiceAsset("sketch/landline/showcase_00.m4a", "https://voice-cdn.example/media/0f42eb6b5001834819394673807/2oP9975cEBEA.m4a", "20c5cc6eb74308162d154d1134b8f07b", 36391));
        map.put("sketch/landline/step_00.m4a", new DrawVoiceAsset("sketch/landline/step_00.m4a", "https://voice-cdn.example/media/6488482d5001834818877848224/jELgSi2xMd0A.m4a", "3b6366a9e4d8449d0260af160e1587db", 22807));
        map.put("sketch/landline/step_01.m4a", new DrawVoiceAsset("sketch/landline/step_01.m4a", "https://voice-cdn.example/media/4dd3caa05001834819395017623/xWOUX5REVVIA.m4a", "58d6c8f4665a65b48f5b001864b0b3e6", 13370));
        map.put("sketch/landline/step_02.m4a", new DrawVoiceAsset("sketch/landline/step_02.m4a", "https://voice-cdn.example/media/e0620a505001834818919488734/wa5XVMIVk9sA.m4a", "88a6e0fc0477a6c3d42d7512135e83a6", 22673));
        map.put("sketch/leaf/finish.m4a", new DrawVoiceAsset("sketch/leaf/finish.m4a", "https://voice-cdn.example/media/d8f208fe5001834818919121039/6HIyc9P5BbwA.m4a", "8faf3778d171ee87d0df7f8b5272480e", 25692));
        map.put("sketch/leaf/intro.m4a", new DrawVoiceAsset("sketch/leaf/intro.m4a", "https://voice-cdn.example/media/ddd3d2905001834818919353599/38uxasR6TGwA.m4a", "fe852c608c888577bfaefa0d5c8a9548", 23311));
        map.put("sketch/leaf/showcase_00.m4a", new DrawVoiceAsset("sketch/leaf/showcase_00.m4a", "https://voice-cdn.example/media/e028e93d5001834818919453120/VOinlMuOK1cA.m4a", "3a1cc37a652b144db461b73a8189610c", 30177));
        map.put("sketch/leaf/step_00.m4a", new DrawVoiceAsset("sketch/leaf/step_00.m4a", "https://voice-cdn.example/media/9f8d5c9a5001834817250046177/fAnVZkCOZJkA.m4a", "6e1732ef91f8e322f7d1a7eb1cf38f47", 22734));
        // leaf step_01 and step_02 reuse kangroo step_01's media again, so that one remote file is
        // now mapped under six keys across kangroo, ladybug and leaf.
        map.put("sketch/leaf/step_01.m4a", new DrawVoiceAsset("sketch/leaf/step_01.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609));
        map.put("sketch/leaf/step_02.m4a", new DrawVoiceAsset("sketch/leaf/step_02.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609));
        // step_03 is the third key for the media that kangroo step_05 and ladybug step_04 also
        // use.
        map.put("sketch/leaf/step_03.m4a", new DrawVoiceAsset("sketch/leaf/step_03.m4a", "https://voice-cdn.example/media/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341));
        map.put("sketch/lemon/finish.m4a", new DrawVoiceAsset("sketch/lemon/finish.m4a", "https://voice-cdn.example/media/ecce5a9f5001834817251083288/TW0AvxnrOuEA.m4a", "12c5638a69f8e756e1d10ecb4daae38a", 25319));
        map.put("sketch/lemon/intro.m4a", new DrawVoiceAsset("sketch/lemon/intro.m4a", "https://voice-cdn.example/media/a47d6b405001834817250281758/FRkUcisV0MMA.m4a", "a9e23b4b2d532bee829e6278a1233a5b", 22750));
        map.put("sketch/lemon/showcase_00.m4a", new DrawVoiceAsset("sketch/lemon/showcase_00.m4a", "https://voice-cdn.example/media/b8dd6c205001834816620723658/ZoQ5OrxSy1kA.m4a", "05b6e071cc9fcba380303a904b8bee20", 30902));
        map.put("sketch/lemon/step_00.m4a", new DrawVoiceAsset("sketch/lemon/step_00.m4a", "https://voice-cdn.example/media/3bc58c605001834817252137792/lbHXLtegu4UA.m4a", "714e056f46230039410617ec862c3ad5", 19414));
        map.put("sketch/lemon/step_01.m4a", new DrawVoiceAsset("sketch/lemon/step_01.m4a", "https://voice-cdn.example/media/161f33895001834819394955208/2fOOhMr0EJIA.m4a", "9a8a0c2776e0459bbc887cbe4e24080e", 13061));
        // lemon step_02 reuses leaf step_00's media, so sharing is not limited to matching step
        // numbers or adjacent subjects.
        map.put("sketch/lemon/step_02.m4a", new DrawVoiceAsset("sketch/lemon/step_02.m4a", "https://voice-cdn.example/media/9f8d5c9a5001834817250046177/fAnVZkCOZJkA.m4a", "6e1732ef91f8e322f7d1a7eb1cf38f47", 22734));
        map.put("sketch/lemon/step_03.m4a", new DrawVoiceAsset("sketch/lemon/step_03.m4a", "https://voice-cdn.example/media/ad789f3c5001834817250633456/cMNk2Ce3jT8A.m4a", "538810d66f3325d1f221e044e2028a4f", 21564));
        // leopard has finish, intro and showcase_00 but no step rows in this method, so step
        // lookups under sketch/leopard/ miss unless another writer supplies them.
        map.put("sketch/leopard/finish.m4a", new DrawVoiceAsset("sketch/leopard/finish.m4a", "https://voice-cdn.example/media/a643e8de5001834816416285056/HcXrsmog4cIA.m4a", "a182624efe48ce46e45682fa0548e1d1", 25119));
        map.put("sketch/leopard/intro.m4a", new DrawVoiceAsset("sketch/leopard/intro.m4a", "https://voice-cdn.example/media/64a8fd5d5001834816415741662/PB9hgVYzomYA.m4a", "0b11341915e4ee9f8562bc54c749d1b7", 23152));
        // This is the last put. When the method returns, the map holds every key written above,
        // each replacing any value it held before the call. The method returns nothing, so callers
        // read the results from the map itself.
        map.put("sketch/leopard/showcase_00.m4a", new DrawVoiceAsset("sketch/leopard/showcase_00.m4a", "https://voice-cdn.example/media/a15d04455001834815885440835/Ig00J0gjFkEA.m4a", "6c1272d6399d373882d47ee166f9163e", 30413));
    }
}
