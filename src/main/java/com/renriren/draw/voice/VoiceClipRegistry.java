/*
 * Fills a map supplied by the caller with voice clip entries. Each key is a resource path, and
 * each value is a DrawVoiceAsset built from that same path, a remote .m4a address, a 32-character
 * hex string and a long. The class cannot be instantiated; its two static methods write into a map
 * they are handed rather than returning one. The caller therefore owns the map, picks its
 * implementation and decides when it is filled. registerVoiceClips does all the work through
 * Map.put; registerAliases takes a String-to-String map and puts nothing into it. Keys follow
 * sketch/<subject>/<name>.m4a, grouped by subject in alphabetical order.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * 语音片段目录：按资源路径登记远程地址与校验信息。
 */
final class VoiceClipRegistry {

    /**
     * Private and empty, so no instance can be created; the class only holds the static
     * registration methods, and being final it cannot be subclassed either.
     */
    private VoiceClipRegistry() {
    }

    /**
     * Adds one entry per clip with put, so the map must be non-null and accept writes. A null map
     * throws NullPointerException at the first put, and a map that rejects put, such as an
     * unmodifiable view, throws UnsupportedOperationException there with nothing added. If put
     * fails partway, the entries before it stay. Entries already under these keys are replaced and
     * other keys are untouched. Each key is put once per call, so calling this twice on one map
     * gives the same contents. With an insertion-ordered map such as LinkedHashMap, iteration
     * follows the order written below.
     */
    static void registerVoiceClips(Map<String, DrawVoiceAsset> m) {

        // The key is repeated as the first constructor argument, so each asset carries the path it
        // is stored under. Nothing here checks that the two strings agree, so a new line has to be
        // typed with both matching to keep the pattern. The raindrop group has only showcase_00
        // and step_00 to step_02, with no intro or finish, so a plain Map.get of
        // sketch/raindrop/intro.m4a returns null.
        m.put("sketch/raindrop/showcase_00.m4a", new DrawVoiceAsset("sketch/raindrop/showcase_00.m4a", "https://media.sketchvoice.example/voice/419e7a025001834817673793302/LDiOgkjHaa0A.m4a", "b8c24e7e48911e0779e7fd6360bef338", 30837L));
        m.put("sketch/raindrop/step_00.m4a", new DrawVoiceAsset("sketch/raindrop/step_00.m4a", "https://media.sketchvoice.example/voice/8e0b398a5001834817674719266/gxHNViSR5GcA.m4a", "d7264b1367c0d2eb59923d5c47032ead", 17240L));
        m.put("sketch/raindrop/step_01.m4a", new DrawVoiceAsset("sketch/raindrop/step_01.m4a", "https://media.sketchvoice.example/voice/21ee0e405001834817706500785/37NzE0iVSjQA.m4a", "922d677619b0ebd064d6fb7110619098", 23375L));
        m.put("sketch/raindrop/step_02.m4a", new DrawVoiceAsset("sketch/raindrop/step_02.m4a", "https://media.sketchvoice.example/voice/5f1349e95001834817568642826/oPys17V8hz4A.m4a", "60f47c929b38e3c002dc54e77521646a", 22950L));

        // rainy shows the layout every later subject uses: finish, intro, showcase_00 and steps
        // numbered from step_00. Step numbers are zero-padded to two digits, so as strings step_10
        // sorts after step_09 rather than before step_02.
        m.put("sketch/rainy/finish.m4a", new DrawVoiceAsset("sketch/rainy/finish.m4a", "https://media.sketchvoice.example/voice/8df890c85001834817674708194/nVSgAhF3bzoA.m4a", "38006714eaffcc5077097d8f988a1916", 25032L));
        m.put("sketch/rainy/intro.m4a", new DrawVoiceAsset("sketch/rainy/intro.m4a", "https://media.sketchvoice.example/voice/90a597ab5001834817674853961/Awum1MPk1TcA.m4a", "68e2c0abec010dd6e38f48e87310d9c2", 22387L));
        m.put("sketch/rainy/showcase_00.m4a", new DrawVoiceAsset("sketch/rainy/showcase_00.m4a", "https://media.sketchvoice.example/voice/7deaa4e25001834817674044195/M5TipGLVBm8A.m4a", "7b5251f655c4daea2a9553cc10aeda65", 30497L));
        m.put("sketch/rainy/step_00.m4a", new DrawVoiceAsset("sketch/rainy/step_00.m4a", "https://media.sketchvoice.example/voice/8e06cd7f5001834817674711029/rcNtA4Opw1YA.m4a", "531d954f73a50174c121d191f8dd16f5", 18272L));
        m.put("sketch/rainy/step_01.m4a", new DrawVoiceAsset("sketch/rainy/step_01.m4a", "https://media.sketchvoice.example/voice/90cb5c6a5001834817674876532/Lc1kuawaFdgA.m4a", "87b59df6f77148b44a6936b6864ae488", 23057L));

        // redcrownedcrane registers six steps, step_00 to step_05, after its finish, intro and
        // showcase_00 entries.
        m.put("sketch/redcrownedcrane/finish.m4a", new DrawVoiceAsset("sketch/redcrownedcrane/finish.m4a", "https://media.sketchvoice.example/voice/c07f30505001834816559855882/QV41wjid3kQA.m4a", "3b2c9bc489121946733ffd7409ad39c9", 27997L));
        m.put("sketch/redcrownedcrane/intro.m4a", new DrawVoiceAsset("sketch/redcrownedcrane/intro.m4a", "https://media.sketchvoice.example/voice/fe3087a45001834816614625991/WB9Zjt1cfIIA.m4a", "f003f64e0c0798b8250496752f84dda8", 25572L));
        m.put("sketch/redcrownedcrane/showcase_00.m4a", new DrawVoiceAsset("sketch/redcrownedcrane/showcase_00.m4a", "https://media.sketchvoice.example/voice/89e020515001834816548994917/dnFG3ip78cgA.m4a", "0e2afeb4ba487f28736a41916e51980d", 34389L));
        m.put("sketch/redcrownedcrane/step_00.m4a", new DrawVoiceAsset("sketch/redcrownedcrane/step_00.m4a", "https://media.sketchvoice.example/voice/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        m.put("sketch/redcrownedcrane/step_01.m4a", new DrawVoiceAsset("sketch/redcrownedcrane/step_01.m4a", "https://media.sketchvoice.example/voice/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
        m.put("sketch/redcrownedcrane/step_02.m4a", new DrawVoiceAsset("sketch/redcrownedcrane/step_02.m4a", "https://media.sketchvoice.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/redcrownedcrane/step_03.m4a", new DrawVoiceAsset("sketch/redcrownedcrane/step_03.m4a", "https://media.sketchvoice.example/voice/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        m.put("sketch/redcrownedcrane/step_04.m4a", new DrawVoiceAsset("sketch/redcrownedcrane/step_04.m4a", "https://media.sketchvoice.example/voice/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a", "3b4b640e83232f4901664056ce4542bf", 22760L));
        // step_05 repeats step_04's remote address, hex string and long exactly. Both keys lead to
        // the same remote file, although each gets its own DrawVoiceAsset object. Editing only one
        // of the two lines leaves the other still pointing at the old file.
        m.put("sketch/redcrownedcrane/step_05.m4a", new DrawVoiceAsset("sketch/redcrownedcrane/step_05.m4a", "https://media.sketchvoice.example/voice/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a", "3b4b640e83232f4901664056ce4542bf", 22760L));

        // refrigerated_truck registers nine steps, step_00 to step_08.
        m.put("sketch/refrigerated_truck/finish.m4a", new DrawVoiceAsset("sketch/refrigerated_truck/finish.m4a", "https://media.sketchvoice.example/voice/34ec12e15001834816618793105/BOU71xYwQQAA.m4a", "15b2b15e761354138682e020678d41a8", 27541L));
        m.put("sketch/refrigerated_truck/intro.m4a", new DrawVoiceAsset("sketch/refrigerated_truck/intro.m4a", "https://media.sketchvoice.example/voice/da08420d5001834816777255586/h5rLoCJ4PyIA.m4a", "a883ce64b140236b9404bf8d822855ad", 24470L));
        m.put("sketch/refrigerated_truck/showcase_00.m4a", new DrawVoiceAsset("sketch/refrigerated_truck/showcase_00.m4a", "https://media.sketchvoice.example/voice/985e662c5001834816776707386/4Q6ifvx7lkEA.m4a", "3f7c993addddd7f72ab67232b6d645a1", 34743L));
        // The clip for step_00 is also registered as step_06 below and as road_roller step_00.
        // Changing it means finding every line in this method that names the same address, across
        // subjects as well as within one.
        m.put("sketch/refrigerated_truck/step_00.m4a", new DrawVoiceAsset("sketch/refrigerated_truck/step_00.m4a", "https://media.sketchvoice.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        m.put("sketch/refrigerated_truck/step_01.m4a", new DrawVoiceAsset("sketch/refrigerated_truck/step_01.m4a", "https://media.sketchvoice.example/voice/2259d1c65001834816778058514/le8zbftAqR0A.m4a", "50a63b098e05d9135901b3db0e649de3", 22851L));
        // step_02 is an exact copy of step_01's address, hex string and long, so both steps
        // resolve to one remote file.
        m.put("sketch/refrigerated_truck/step_02.m4a", new DrawVoiceAsset("sketch/refrigerated_truck/step_02.m4a", "https://media.sketchvoice.example/voice/2259d1c65001834816778058514/le8zbftAqR0A.m4a", "50a63b098e05d9135901b3db0e649de3", 22851L));
        m.put("sketch/refrigerated_truck/step_03.m4a", new DrawVoiceAsset("sketch/refrigerated_truck/step_03.m4a", "https://media.sketchvoice.example/voice/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a", "7a738cab9d3964016229810db03486d7", 23139L));
        m.put("sketch/refrigerated_truck/step_04.m4a", new DrawVoiceAsset("sketch/refrigerated_truck/step_04.m4a", "https://media.sketchvoice.example/voice/b76e5d4a5001834816841086967/Q2IifqHAGs0A.m4a", "f82783a00180e8826e071cfdc838ef6b", 22879L));
        // step_05 uses the same clip as road_roller step_02, step_03 and step_04, giving four keys
        // for one address.
        m.put("sketch/refrigerated_truck/step_05.m4a", new DrawVoiceAsset("sketch/refrigerated_truck/step_05.m4a", "https://media.sketchvoice.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        m.put("sketch/refrigerated_truck/step_06.m4a", new DrawVoiceAsset("sketch/refrigerated_truck/step_06.m4a", "https://media.sketchvoice.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        // step_07 and step_08 share one address, hex string and long, the same pairing as step_01
        // and step_02 above.
        m.put("sketch/refrigerated_truck/step_07.m4a", new DrawVoiceAsset("sketch/refrigerated_truck/step_07.m4a", "https://media.sketchvoice.example/voice/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));
        m.put("sketch/refrigerated_truck/step_08.m4a", new DrawVoiceAsset("sketch/refrigerated_truck/step_08.m4a", "https://media.sketchvoice.example/voice/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));

        // rhinoceros is the largest group, with twelve steps from step_00 to step_11, the only
        // subject to reach a step_11 key.
        m.put("sketch/rhinoceros/finish.m4a", new DrawVoiceAsset("sketch/rhinoceros/finish.m4a", "https://media.sketchvoice.example/voice/2499b51f5001834816618096701/7tkVdYvn7dEA.m4a", "2b5e3066f3ceb281a0dcb1272b5fe17a", 25273L));
        m.put("sketch/rhinoceros/intro.m4a", new DrawVoiceAsset("sketch/rhinoceros/intro.m4a", "https://media.sketchvoice.example/voice/96a4ac535001834816657694894/EWdRNGkrujwA.m4a", "fef4b55f4b398ea5994b82b642bbd559", 23259L));
        m.put("sketch/rhinoceros/showcase_00.m4a", new DrawVoiceAsset("sketch/rhinoceros/showcase_00.m4a", "https://media.sketchvoice.example/voice/4e1e00c85001834816639204959/zaaAEFeyS6AA.m4a", "ac7d2c74358cbc21e3ff47caa77126b2", 31174L));
        m.put("sketch/rhinoceros/step_00.m4a", new DrawVoiceAsset("sketch/rhinoceros/step_00.m4a", "https://media.sketchvoice.example/voice/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        m.put("sketch/rhinoceros/step_01.m4a", new DrawVoiceAsset("sketch/rhinoceros/step_01.m4a", "https://media.sketchvoice.example/voice/88bc385a5001834819103583622/3gYunrE1XosA.m4a", "e3085571ce3b34b02e40a43c358b1a84", 15890L));
        // step_02 reuses the clip already registered as redcrownedcrane step_02, and rooster
        // step_03 below uses it too.
        m.put("sketch/rhinoceros/step_02.m4a", new DrawVoiceAsset("sketch/rhinoceros/step_02.m4a", "https://media.sketchvoice.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/rhinoceros/step_03.m4a", new DrawVoiceAsset("sketch/rhinoceros/step_03.m4a", "https://media.sketchvoice.example/voice/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        m.put("sketch/rhinoceros/step_04.m4a", new DrawVoiceAsset("sketch/rhinoceros/step_04.m4a", "https://media.sketchvoice.example/voice/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        // step_05 and step_06 are identical entries apart from the key and the path argument.
        m.put("sketch/rhinoceros/step_05.m4a", new DrawVoiceAsset("sketch/rhinoceros/step_05.m4a", "https://media.sketchvoice.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        m.put("sketch/rhinoceros/step_06.m4a", new DrawVoiceAsset("sketch/rhinoceros/step_06.m4a", "https://media.sketchvoice.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        m.put("sketch/rhinoceros/step_07.m4a", new DrawVoiceAsset("sketch/rhinoceros/step_07.m4a", "https://media.sketchvoice.example/voice/f4176bfb5001834816210484357/2IPeROfrPeUA.m4a", "5f6fc1de439430cd23da75124be2bad5", 23045L));
        // step_08, step_09 and step_10 all carry the same address, hex string and long, so three
        // consecutive steps resolve to one file.
        m.put("sketch/rhinoceros/step_08.m4a", new DrawVoiceAsset("sketch/rhinoceros/step_08.m4a", "https://media.sketchvoice.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        m.put("sketch/rhinoceros/step_09.m4a", new DrawVoiceAsset("sketch/rhinoceros/step_09.m4a", "https://media.sketchvoice.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        m.put("sketch/rhinoceros/step_10.m4a", new DrawVoiceAsset("sketch/rhinoceros/step_10.m4a", "https://media.sketchvoice.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        // step_11 shares its clip with rooster step_05, registered at the end of this method.
        m.put("sketch/rhinoceros/step_11.m4a", new DrawVoiceAsset("sketch/rhinoceros/step_11.m4a", "https://media.sketchvoice.example/voice/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));

        // rice has finish, intro, showcase_00 and only two steps, step_00 and step_01, each with
        // its own address.
        m.put("sketch/rice/finish.m4a", new DrawVoiceAsset("sketch/rice/finish.m4a", "https://media.sketchvoice.example/voice/15ea076d5001834819394927339/4xFMiqqJC3sA.m4a", "011be9efb5ca6a807a010dbd9a6751a8", 25994L));
        m.put("sketch/rice/intro.m4a", new DrawVoiceAsset("sketch/rice/intro.m4a", "https://media.sketchvoice.example/voice/ebf3f4ce5001834818879061929/oOHWsQU0k1EA.m4a", "f4f924494ed71ce9c648b4fbc2a12326", 26623L));
        m.put("sketch/rice/showcase_00.m4a", new DrawVoiceAsset("sketch/rice/showcase_00.m4a", "https://media.sketchvoice.example/voice/607c7f075001834819395816524/cjzW4i3npyAA.m4a", "27dcde4a77f928b2fbd06c64dc3c3ccd", 30826L));
        m.put("sketch/rice/step_00.m4a", new DrawVoiceAsset("sketch/rice/step_00.m4a", "https://media.sketchvoice.example/voice/419de9825001834817673792213/xMAQlBPLPyoA.m4a", "56b9f1bf3a0dd893405fc6108fb197b2", 14009L));
        m.put("sketch/rice/step_01.m4a", new DrawVoiceAsset("sketch/rice/step_01.m4a", "https://media.sketchvoice.example/voice/9096c4d45001834817674849839/9HjPFI5FvI0A.m4a", "7441a9d2a89bdc50d8b6634bdd88d299", 18450L));

        // river has the same short layout as rice, with two steps; none of its five addresses
        // appears under any other key here.
        m.put("sketch/river/finish.m4a", new DrawVoiceAsset("sketch/river/finish.m4a", "https://media.sketchvoice.example/voice/9eb922e05001834819491713254/k8kR8cmcwLEA.m4a", "ebcd6f95fe09878d151ba111c533db78", 23375L));
        m.put("sketch/river/intro.m4a", new DrawVoiceAsset("sketch/river/intro.m4a", "https://media.sketchvoice.example/voice/e4fefd8b5001834819492458087/YGEY5SlJpswA.m4a", "757cc24a4dd8dfbda23bbed495073a4c", 22995L));
        m.put("sketch/river/showcase_00.m4a", new DrawVoiceAsset("sketch/river/showcase_00.m4a", "https://media.sketchvoice.example/voice/955285435001834819491303928/VVUZqiEn2iIA.m4a", "38ab3a042279619b7f02c06ce2e7a375", 29284L));
        m.put("sketch/river/step_00.m4a", new DrawVoiceAsset("sketch/river/step_00.m4a", "https://media.sketchvoice.example/voice/e997d3095001834819492649434/FmN4u9cq01IA.m4a", "bb3e2e5f027ec33148754035bb901245", 23151L));
        m.put("sketch/river/step_01.m4a", new DrawVoiceAsset("sketch/river/step_01.m4a", "https://media.sketchvoice.example/voice/ddea36005001834819492142572/LSfUoyy85bsA.m4a", "b95bd23f8b9a64a900b51f9294dfd9b7", 14246L));

        // road_roller registers seven steps, step_00 to step_06.
        m.put("sketch/road_roller/finish.m4a", new DrawVoiceAsset("sketch/road_roller/finish.m4a", "https://media.sketchvoice.example/voice/9687e02f5001834816776677158/EkGCWm0HilcA.m4a", "c4bb6cf7e868d69b2a82cfa936f3029a", 26785L));
        m.put("sketch/road_roller/intro.m4a", new DrawVoiceAsset("sketch/road_roller/intro.m4a", "https://media.sketchvoice.example/voice/225a49ad5001834816778059079/AkACAqjp2WoA.m4a", "f982817203d1edd0cf6caedcc5516866", 26790L));
        m.put("sketch/road_roller/showcase_00.m4a", new DrawVoiceAsset("sketch/road_roller/showcase_00.m4a", "https://media.sketchvoice.example/voice/e0c05d8b5001834816777517097/sbrqLQFkixwA.m4a", "eb18556e3b6fbf9454a309fc85ab851b", 32225L));
        // step_00 is the clip shared with refrigerated_truck step_00 and step_06.
        m.put("sketch/road_roller/step_00.m4a", new DrawVoiceAsset("sketch/road_roller/step_00.m4a", "https://media.sketchvoice.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        m.put("sketch/road_roller/step_01.m4a", new DrawVoiceAsset("sketch/road_roller/step_01.m4a", "https://media.sketchvoice.example/voice/34c0cb4d5001834819102280202/YDSWMAv0oiQA.m4a", "fb1437b4e580072dc694c7631514ca15", 15548L));
        // step_02, step_03 and step_04 are three keys for one clip, the same one registered as
        // refrigerated_truck step_05.
        m.put("sketch/road_roller/step_02.m4a", new DrawVoiceAsset("sketch/road_roller/step_02.m4a", "https://media.sketchvoice.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        m.put("sketch/road_roller/step_03.m4a", new DrawVoiceAsset("sketch/road_roller/step_03.m4a", "https://media.sketchvoice.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        m.put("sketch/road_roller/step_04.m4a", new DrawVoiceAsset("sketch/road_roller/step_04.m4a", "https://media.sketchvoice.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        // step_05 reuses refrigerated_truck step_03's address, hex string and long.
        m.put("sketch/road_roller/step_05.m4a", new DrawVoiceAsset("sketch/road_roller/step_05.m4a", "https://media.sketchvoice.example/voice/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a", "7a738cab9d3964016229810db03486d7", 23139L));
        m.put("sketch/road_roller/step_06.m4a", new DrawVoiceAsset("sketch/road_roller/step_06.m4a", "https://media.sketchvoice.example/voice/a1875abc5001834819100547870/Hl3zA6FbRioA.m4a", "51129c82619a264f1d075dca3ac212ab", 16403L));

        // robot registers eleven steps, step_00 to step_10, with its finish and intro first.
        m.put("sketch/robot/finish.m4a", new DrawVoiceAsset("sketch/robot/finish.m4a", "https://media.sketchvoice.example/voice/567138055001834815884503971/zGIQcpQVDuMA.m4a", "9ae9e76781d3a05724442adefa7c8186", 26941L));
        m.put("sketch/robot/intro.m4a", new DrawVoiceAsset("sketch/robot/intro.m4a", "https://media.sketchvoice.example/voice/b07d685b5001834816029636134/mKuvvRRvf9EA.m4a", "e846537ef2177f469165abadc86faced", 23661L));
        m.put("sketch/robot/showcase_00.m4a", new DrawVoiceAsset("sketch/robot/showcase_00.m4a", "https://media.sketchvoice.example/voice/2b0c06825001834816058799012/eOBblUAYTFQA.m4a", "04a0b8e925470eb64d8bb2342fe26ca2", 31057L));
        // robot has a second showcase entry, showcase_01; rocket also has one, while the other
        // subjects stop at showcase_00. Code that asks for showcase_01 gets an asset only for
        // these two subjects.
        m.put("sketch/robot/showcase_01.m4a", new DrawVoiceAsset("sketch/robot/showcase_01.m4a", "https://media.sketchvoice.example/voice/5671382c5001834815884503987/7C0YbegOjtUA.m4a", "5f7358e9e96a6c2f434f322f83eb967b", 23338L));
        // step_00 shares its clip with rhinoceros step_00.
        m.put("sketch/robot/step_00.m4a", new DrawVoiceAsset("sketch/robot/step_00.m4a", "https://media.sketchvoice.example/voice/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        m.put("sketch/robot/step_01.m4a", new DrawVoiceAsset("sketch/robot/step_01.m4a", "https://media.sketchvoice.example/voice/56722a1c5001834815884505042/CG5tFatRJGMA.m4a", "508b6f0de5bc170975dc0ca457340f7d", 13280L));
        // step_02 copies step_01. The same pairing repeats for step_07 with step_08 and for
        // step_09 with step_10.
        m.put("sketch/robot/step_02.m4a", new DrawVoiceAsset("sketch/robot/step_02.m4a", "https://media.sketchvoice.example/voice/56722a1c5001834815884505042/CG5tFatRJGMA.m4a", "508b6f0de5bc170975dc0ca457340f7d", 13280L));
        m.put("sketch/robot/step_03.m4a", new DrawVoiceAsset("sketch/robot/step_03.m4a", "https://media.sketchvoice.example/voice/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        m.put("sketch/robot/step_04.m4a", new DrawVoiceAsset("sketch/robot/step_04.m4a", "https://media.sketchvoice.example/voice/e114a9fe5001834816030350989/4WVoMdE7IVsA.m4a", "f110cb50cf5f8de8fe55cb33205d76a1", 22712L));
        m.put("sketch/robot/step_05.m4a", new DrawVoiceAsset("sketch/robot/step_05.m4a", "https://media.sketchvoice.example/voice/ea1285915001834816030707106/tmz78jJkFSgA.m4a", "8d68d1ee612b31b60aa9e779830cbd21", 22870L));
        // step_06 uses the clip also registered as redcrownedcrane step_00 and rooster step_00.
        m.put("sketch/robot/step_06.m4a", new DrawVoiceAsset("sketch/robot/step_06.m4a", "https://media.sketchvoice.example/voice/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        m.put("sketch/robot/step_07.m4a", new DrawVoiceAsset("sketch/robot/step_07.m4a", "https://media.sketchvoice.example/voice/59582cb55001834815884685598/KyYxsbooBAQA.m4a", "0f9aaa94e9db8d3a14486c77d0bbac12", 16445L));
        m.put("sketch/robot/step_08.m4a", new DrawVoiceAsset("sketch/robot/step_08.m4a", "https://media.sketchvoice.example/voice/59582cb55001834815884685598/KyYxsbooBAQA.m4a", "0f9aaa94e9db8d3a14486c77d0bbac12", 16445L));
        m.put("sketch/robot/step_09.m4a", new DrawVoiceAsset("sketch/robot/step_09.m4a", "https://media.sketchvoice.example/voice/7ff9a89b5001834816073643533/5P5Jo0iO6xkA.m4a", "b5de56b7fc1a16f6f4c9a9b3d9378f9d", 16688L));
        m.put("sketch/robot/step_10.m4a", new DrawVoiceAsset("sketch/robot/step_10.m4a", "https://media.sketchvoice.example/voice/7ff9a89b5001834816073643533/5P5Jo0iO6xkA.m4a", "b5de56b7fc1a16f6f4c9a9b3d9378f9d", 16688L));

        // rocket registers six steps, step_00 to step_05, plus two showcase entries like robot.
        m.put("sketch/rocket/finish.m4a", new DrawVoiceAsset("sketch/rocket/finish.m4a", "https://media.sketchvoice.example/voice/b4efe5485001834816029803799/drFTpfFUdCAA.m4a", "ca7849a1056ae268909320362aa55bc1", 25644L));
        m.put("sketch/rocket/intro.m4a", new DrawVoiceAsset("sketch/rocket/intro.m4a", "https://media.sketchvoice.example/voice/6aca0c245001834816028974805/IZALcXAedGQA.m4a", "32ce9c7f9bc2b58bb2ad3e8e8f0c7396", 23083L));
        m.put("sketch/rocket/showcase_00.m4a", new DrawVoiceAsset("sketch/rocket/showcase_00.m4a", "https://media.sketchvoice.example/voice/58c900c65001834815884608273/XMGWUrSHSssA.m4a", "40cd3510d3102918f7bc48eb72183f63", 29961L));
        m.put("sketch/rocket/showcase_01.m4a", new DrawVoiceAsset("sketch/rocket/showcase_01.m4a", "https://media.sketchvoice.example/voice/6ab86bc85001834816028965386/H9tpK62rz3EA.m4a", "2ef81e7800b6e19748acd2b9c77e18ac", 23306L));
        m.put("sketch/rocket/step_00.m4a", new DrawVoiceAsset("sketch/rocket/step_00.m4a", "https://media.sketchvoice.example/voice/da04a6d35001834816030043439/CASo26alSf0A.m4a", "ac39ec0ae7e5642d9c65652e1aca9a71", 23169L));
        // step_01 repeats step_00's address, hex string and long.
        m.put("sketch/rocket/step_01.m4a", new DrawVoiceAsset("sketch/rocket/step_01.m4a", "https://media.sketchvoice.example/voice/da04a6d35001834816030043439/CASo26alSf0A.m4a", "ac39ec0ae7e5642d9c65652e1aca9a71", 23169L));
        m.put("sketch/rocket/step_02.m4a", new DrawVoiceAsset("sketch/rocket/step_02.m4a", "https://media.sketchvoice.example/voice/bf4dcf185001834816074090704/Wrnyo87rMkIA.m4a", "41516729ebd58332a67022922805456e", 13996L));
        m.put("sketch/rocket/step_03.m4a", new DrawVoiceAsset("sketch/rocket/step_03.m4a", "https://media.sketchvoice.example/voice/dc48dc345001834816030135717/Ita0G6d1SIQA.m4a", "99c0cd5b10a6f00ced06834cc2f52e57", 23145L));
        m.put("sketch/rocket/step_04.m4a", new DrawVoiceAsset("sketch/rocket/step_04.m4a", "https://media.sketchvoice.example/voice/dc4a70d25001834816030138352/rk9Y9vGURWkA.m4a", "7d873dbc733af5452add3c92f58db661", 22702L));
        m.put("sketch/rocket/step_05.m4a", new DrawVoiceAsset("sketch/rocket/step_05.m4a", "https://media.sketchvoice.example/voice/c5c0e4205001834816074318637/fgj94hm6mxUA.m4a", "8e34c3b41c450c3bef81c3eda67dd00e", 13668L));

        // rooster is the last group and registers seven steps, step_00 to step_06.
        m.put("sketch/rooster/finish.m4a", new DrawVoiceAsset("sketch/rooster/finish.m4a", "https://media.sketchvoice.example/voice/62981d585001834816120090595/2mU0YlYOvPYA.m4a", "643bd7cf2ba122ccdf1de27254f732be", 25273L));
        m.put("sketch/rooster/intro.m4a", new DrawVoiceAsset("sketch/rooster/intro.m4a", "https://media.sketchvoice.example/voice/5d9430465001834815884822077/pRx4t9NVAtEA.m4a", "60ffa8d66f8c9136884cba8213cff95f", 23246L));
        m.put("sketch/rooster/showcase_00.m4a", new DrawVoiceAsset("sketch/rooster/showcase_00.m4a", "https://media.sketchvoice.example/voice/31a3cdf75001834816119321751/gykAAwx9XpgA.m4a", "10ff084cc40053843e71b2960155413a", 30679L));
        // Five of rooster's seven steps reuse clips from earlier subjects: step_00 and step_01
        // match redcrownedcrane step_00 and step_03, step_03 matches redcrownedcrane step_02,
        // step_05 matches rhinoceros step_11, and step_06 matches redcrownedcrane step_01. Only
        // step_02 and step_04 have addresses of their own.
        m.put("sketch/rooster/step_00.m4a", new DrawVoiceAsset("sketch/rooster/step_00.m4a", "https://media.sketchvoice.example/voice/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        m.put("sketch/rooster/step_01.m4a", new DrawVoiceAsset("sketch/rooster/step_01.m4a", "https://media.sketchvoice.example/voice/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        m.put("sketch/rooster/step_02.m4a", new DrawVoiceAsset("sketch/rooster/step_02.m4a", "https://media.sketchvoice.example/voice/2b10457b5001834816119080258/ka1N94hfAAoA.m4a", "a5076e74a0b8e243972ae7f65f7228d4", 22697L));
        m.put("sketch/rooster/step_03.m4a", new DrawVoiceAsset("sketch/rooster/step_03.m4a", "https://media.sketchvoice.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/rooster/step_04.m4a", new DrawVoiceAsset("sketch/rooster/step_04.m4a", "https://media.sketchvoice.example/voice/6a4b47e05001834816028904268/G69zhmBqsyMA.m4a", "af5c87021be4ef84fee3dfb81c78eec1", 22831L));
        m.put("sketch/rooster/step_05.m4a", new DrawVoiceAsset("sketch/rooster/step_05.m4a", "https://media.sketchvoice.example/voice/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        m.put("sketch/rooster/step_06.m4a", new DrawVoiceAsset("sketch/rooster/step_06.m4a", "https://media.sketchvoice.example/voice/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
    }

    /**
     * Takes a String-to-String map and puts nothing into it, so the caller's map keeps exactly the
     * contents it had before the call.
     */
    static void registerAliases(Map<String, String> m) {
    }
}
