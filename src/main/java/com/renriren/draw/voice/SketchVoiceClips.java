/*
 * Fills a caller-supplied map with 100 DrawVoiceAsset entries, each keyed by a relative clip path
 * of the form sketch/<topic>/<clip>.m4a, and offers a second entry point that leaves a
 * string-to-string map untouched. registerClips writes straight into the map it is given and
 * returns nothing, so the caller owns the map and sees the additions in place. The class keeps no
 * state of its own, so repeated calls simply put the same values again. Each entry is built from
 * four literals: the same path as its key, a remote location, a 32-character hexadecimal string
 * and a long. Entries go in ascending key order, and many different keys carry identical remaining
 * arguments, so one clip's data can sit under several paths.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Static-only holder: it is final and its constructor is private, so it is never instantiated or
 * subclassed. Being package-private, it is reachable only from code in com.renriren.draw.voice.
 */
final class SketchVoiceClips {

    private SketchVoiceClips() {}

    /**
     * Adds exactly 100 entries with put, one per statement, and does no lookups, checks or
     * validation. Because put replaces, any of these paths the map already holds ends up with the
     * value built here, and a later put of the same key elsewhere would replace it in turn. A null
     * map throws NullPointerException on the first put before anything is added. An unmodifiable
     * map throws UnsupportedOperationException instead. Nothing here synchronizes, so a map shared
     * between threads needs the caller's own locking or a concurrent implementation. Since
     * insertion follows line order, a LinkedHashMap would iterate these keys sorted.
     */
    static void registerClips(Map<String, DrawVoiceAsset> m) {
        // Every entry repeats its key string as the first constructor argument, so renaming a clip
        // means editing both copies on the same line. Nothing compares the two, so a mismatch
        // would still be stored without complaint. The sports_car group here holds six entries,
        // step_02 through step_07, with no intro, showcase or finish key among them.
        m.put("sketch/sports_car/step_02.m4a", new DrawVoiceAsset("sketch/sports_car/step_02.m4a", "https://voice-media.example/VOD_APP_ID/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        m.put("sketch/sports_car/step_03.m4a", new DrawVoiceAsset("sketch/sports_car/step_03.m4a", "https://voice-media.example/VOD_APP_ID/2259d1c65001834816778058514/le8zbftAqR0A.m4a", "50a63b098e05d9135901b3db0e649de3", 22851L));
        m.put("sketch/sports_car/step_04.m4a", new DrawVoiceAsset("sketch/sports_car/step_04.m4a", "https://voice-media.example/VOD_APP_ID/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        // step_05 carries exactly the same three trailing values as step_04. The two keys
        // therefore map to separate DrawVoiceAsset objects built from identical literals, and a
        // change to one line leaves the other as it was. The step_02, step_03 and step_04 values
        // of this group also reappear under street_sweeper.
        m.put("sketch/sports_car/step_05.m4a", new DrawVoiceAsset("sketch/sports_car/step_05.m4a", "https://voice-media.example/VOD_APP_ID/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        m.put("sketch/sports_car/step_06.m4a", new DrawVoiceAsset("sketch/sports_car/step_06.m4a", "https://voice-media.example/VOD_APP_ID/9d8528465001834816776973132/EXqNsC0ymaUA.m4a", "3036f5cf2db1a4c6524f9cf0156f5671", 22793L));
        m.put("sketch/sports_car/step_07.m4a", new DrawVoiceAsset("sketch/sports_car/step_07.m4a", "https://voice-media.example/VOD_APP_ID/d7d5b5ee5001834816777172958/PLFN7NBJQpsA.m4a", "282c2e8c37235852a8c92cc44c9c43af", 22752L));
        // From here each topic follows one layout in key order: finish, intro, showcase_00, then
        // numbered steps. That layout is simply alphabetical, which is why finish comes first. The
        // stapler group has six entries, with steps step_00 to step_02.
        m.put("sketch/stapler/finish.m4a", new DrawVoiceAsset("sketch/stapler/finish.m4a", "https://voice-media.example/VOD_APP_ID/84c3d0fc5001834817674320651/M3eYCDg9ZbwA.m4a", "614e5717525d6d34ff85a8872b19387d", 27027L));
        m.put("sketch/stapler/intro.m4a", new DrawVoiceAsset("sketch/stapler/intro.m4a", "https://voice-media.example/VOD_APP_ID/89ecc9aa5001834817674590566/KoAw64xQgT8A.m4a", "a5109104fd4260dd4f7e9650bb1ff66e", 24104L));
        m.put("sketch/stapler/showcase_00.m4a", new DrawVoiceAsset("sketch/stapler/showcase_00.m4a", "https://voice-media.example/VOD_APP_ID/89ed56275001834817674591571/cTTmsARP1ToA.m4a", "389aab9cc9a67f9c3ca5a824b3dceaf1", 33104L));
        m.put("sketch/stapler/step_00.m4a", new DrawVoiceAsset("sketch/stapler/step_00.m4a", "https://voice-media.example/VOD_APP_ID/8762f7a15001834817674463405/hvBwKmFIHvEA.m4a", "afd312f8236dfb9cc1d842999ad42d63", 21191L));
        m.put("sketch/stapler/step_01.m4a", new DrawVoiceAsset("sketch/stapler/step_01.m4a", "https://voice-media.example/VOD_APP_ID/d68c837f5001834817675540370/nvZBe1HFFVcA.m4a", "4a6239cecf82a1c61173706635778c70", 22828L));
        m.put("sketch/stapler/step_02.m4a", new DrawVoiceAsset("sketch/stapler/step_02.m4a", "https://voice-media.example/VOD_APP_ID/8e187c6a5001834817674720886/d6KsUQqOAwgA.m4a", "70d1911ebee72022e978517a05d0e3ba", 13614L));
        // The star group has seven entries, steps step_00 to step_03. Its step_01 and step_02
        // share one trio of values. That same trio recurs under starfish (step_01, step_02),
        // stegosaurus (step_01) and stingray (step_01, step_02), seven keys in total, so changing
        // that clip means editing all seven lines.
        m.put("sketch/star/finish.m4a", new DrawVoiceAsset("sketch/star/finish.m4a", "https://voice-media.example/VOD_APP_ID/e00802625001834818919439112/ptavndZID5EA.m4a", "bd803562600a81ddd3750cab279c3b63", 24899L));
        m.put("sketch/star/intro.m4a", new DrawVoiceAsset("sketch/star/intro.m4a", "https://voice-media.example/VOD_APP_ID/eb76b34f5001834818919900888/raplvkcWKBEA.m4a", "10ad8bb916ade739dfb8182b69b0abb9", 25155L));
        m.put("sketch/star/showcase_00.m4a", new DrawVoiceAsset("sketch/star/showcase_00.m4a", "https://voice-media.example/VOD_APP_ID/e2c9c6ed5001834818919599341/vXI1GsLhhYcA.m4a", "2e4219e2c705b4d2b96f0b92e59a9cea", 29853L));
        m.put("sketch/star/step_00.m4a", new DrawVoiceAsset("sketch/star/step_00.m4a", "https://voice-media.example/VOD_APP_ID/e6def5645001834818919711445/7IaNqOYsmekA.m4a", "62e80c550ca2588ae5c0d526441ac708", 22858L));
        m.put("sketch/star/step_01.m4a", new DrawVoiceAsset("sketch/star/step_01.m4a", "https://voice-media.example/VOD_APP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/star/step_02.m4a", new DrawVoiceAsset("sketch/star/step_02.m4a", "https://voice-media.example/VOD_APP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        // This step_03 trio, long 13341, recurs as starfish step_04 and stingray step_03. A
        // topic's step numbers are therefore not tied to unique values, and lookups by key are the
        // only way to tell these entries apart.
        m.put("sketch/star/step_03.m4a", new DrawVoiceAsset("sketch/star/step_03.m4a", "https://voice-media.example/VOD_APP_ID/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        // The starfish group has 13 entries: finish, intro, showcase_00 and steps step_00 to
        // step_09. Ten of its 13 entries share a value trio with at least one other key.
        m.put("sketch/starfish/finish.m4a", new DrawVoiceAsset("sketch/starfish/finish.m4a", "https://voice-media.example/VOD_APP_ID/fe1d33d45001834816614613150/QT9aQW1za9QA.m4a", "d1ad1dae769842494c54b9219c4ffd1b", 25865L));
        m.put("sketch/starfish/intro.m4a", new DrawVoiceAsset("sketch/starfish/intro.m4a", "https://voice-media.example/VOD_APP_ID/b06b57645001834816606809068/yBtq9xidX9YA.m4a", "4173f9bf5a1e2883cd5c220ca2a0bd3c", 25625L));
        m.put("sketch/starfish/showcase_00.m4a", new DrawVoiceAsset("sketch/starfish/showcase_00.m4a", "https://voice-media.example/VOD_APP_ID/b74752015001834816542786530/sUV4IELmd9gA.m4a", "50d76334184520d0e8f5925c17aa6be7", 30840L));
        // This step_00 trio, long 14179, is repeated as stegosaurus step_04 and stingray step_00,
        // three keys in all.
        m.put("sketch/starfish/step_00.m4a", new DrawVoiceAsset("sketch/starfish/step_00.m4a", "https://voice-media.example/VOD_APP_ID/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        m.put("sketch/starfish/step_01.m4a", new DrawVoiceAsset("sketch/starfish/step_01.m4a", "https://voice-media.example/VOD_APP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/starfish/step_02.m4a", new DrawVoiceAsset("sketch/starfish/step_02.m4a", "https://voice-media.example/VOD_APP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/starfish/step_03.m4a", new DrawVoiceAsset("sketch/starfish/step_03.m4a", "https://voice-media.example/VOD_APP_ID/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        m.put("sketch/starfish/step_04.m4a", new DrawVoiceAsset("sketch/starfish/step_04.m4a", "https://voice-media.example/VOD_APP_ID/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        // step_05 through step_09 are five keys with one identical trio, the long being 13576. A
        // lookup for any of the five yields an equal-valued but distinct object, since each put
        // constructs its own.
        m.put("sketch/starfish/step_05.m4a", new DrawVoiceAsset("sketch/starfish/step_05.m4a", "https://voice-media.example/VOD_APP_ID/f6a5a0035001834819047455185/p96NSDbKnY4A.m4a", "2fffb9c0cea31bb8fb603d21f8d338ae", 13576L));
        m.put("sketch/starfish/step_06.m4a", new DrawVoiceAsset("sketch/starfish/step_06.m4a", "https://voice-media.example/VOD_APP_ID/f6a5a0035001834819047455185/p96NSDbKnY4A.m4a", "2fffb9c0cea31bb8fb603d21f8d338ae", 13576L));
        m.put("sketch/starfish/step_07.m4a", new DrawVoiceAsset("sketch/starfish/step_07.m4a", "https://voice-media.example/VOD_APP_ID/f6a5a0035001834819047455185/p96NSDbKnY4A.m4a", "2fffb9c0cea31bb8fb603d21f8d338ae", 13576L));
        m.put("sketch/starfish/step_08.m4a", new DrawVoiceAsset("sketch/starfish/step_08.m4a", "https://voice-media.example/VOD_APP_ID/f6a5a0035001834819047455185/p96NSDbKnY4A.m4a", "2fffb9c0cea31bb8fb603d21f8d338ae", 13576L));
        m.put("sketch/starfish/step_09.m4a", new DrawVoiceAsset("sketch/starfish/step_09.m4a", "https://voice-media.example/VOD_APP_ID/f6a5a0035001834819047455185/p96NSDbKnY4A.m4a", "2fffb9c0cea31bb8fb603d21f8d338ae", 13576L));
        // The steamed_bun group has five entries, with steps step_00 and step_01. Its finish entry
        // has the long 25082, the same as stegosaurus intro, yet the other two values differ. A
        // matching long alone therefore does not mean two entries hold the same clip; compare all
        // three values.
        m.put("sketch/steamed_bun/finish.m4a", new DrawVoiceAsset("sketch/steamed_bun/finish.m4a", "https://voice-media.example/VOD_APP_ID/8bc6a22e5001834817674626975/m1f2QmuFA1EA.m4a", "dcba3016e16102aec247008f96c3facb", 25082L));
        m.put("sketch/steamed_bun/intro.m4a", new DrawVoiceAsset("sketch/steamed_bun/intro.m4a", "https://voice-media.example/VOD_APP_ID/5f134de85001834817568642906/xc88ezLk8pIA.m4a", "55c6c1e4d7916dbe974be53e04278fcf", 21632L));
        m.put("sketch/steamed_bun/showcase_00.m4a", new DrawVoiceAsset("sketch/steamed_bun/showcase_00.m4a", "https://voice-media.example/VOD_APP_ID/1b954f0a5001834817706297908/a7n7oMnSFroA.m4a", "de44ec2598cfb87c7d987ea756bce24f", 30229L));
        m.put("sketch/steamed_bun/step_00.m4a", new DrawVoiceAsset("sketch/steamed_bun/step_00.m4a", "https://voice-media.example/VOD_APP_ID/8e08fedf5001834817674715016/2KhUQryrWeEA.m4a", "f7978fa2b8b622e9c60a5db698fe6378", 18837L));
        m.put("sketch/steamed_bun/step_01.m4a", new DrawVoiceAsset("sketch/steamed_bun/step_01.m4a", "https://voice-media.example/VOD_APP_ID/90a601665001834817674854118/fQFU6TAu0iUA.m4a", "84d6939577e531e57b6af338dfefdbb8", 28616L));
        // The stegosaurus group has 14 entries, with steps step_00 to step_10. The two-digit,
        // zero-padded step number keeps string order in line with step order: "step_09" sorts
        // before "step_10". Single digits would break this, since "step_10" sorts before "step_9".
        m.put("sketch/stegosaurus/finish.m4a", new DrawVoiceAsset("sketch/stegosaurus/finish.m4a", "https://voice-media.example/VOD_APP_ID/9d9eb5c55001834816538995113/3EYuM8Psdz8A.m4a", "37c0a8115e84d0a3196da1a1c1bc7a09", 24447L));
        m.put("sketch/stegosaurus/intro.m4a", new DrawVoiceAsset("sketch/stegosaurus/intro.m4a", "https://voice-media.example/VOD_APP_ID/89deede65001834816548992305/TatD9IaXykUA.m4a", "b5fd8baac31b3c5cefe6fef90f03d275", 25082L));
        m.put("sketch/stegosaurus/showcase_00.m4a", new DrawVoiceAsset("sketch/stegosaurus/showcase_00.m4a", "https://voice-media.example/VOD_APP_ID/c06d01a95001834816559845318/zmOXLfBDnPsA.m4a", "80503258822445f95804476d0f7291fa", 30161L));
        m.put("sketch/stegosaurus/step_00.m4a", new DrawVoiceAsset("sketch/stegosaurus/step_00.m4a", "https://voice-media.example/VOD_APP_ID/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        m.put("sketch/stegosaurus/step_01.m4a", new DrawVoiceAsset("sketch/stegosaurus/step_01.m4a", "https://voice-media.example/VOD_APP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        // step_02 reuses starfish step_03's trio, long 13063. step_04 and step_05 reuse starfish
        // step_00 and stingray step_05 values.
        m.put("sketch/stegosaurus/step_02.m4a", new DrawVoiceAsset("sketch/stegosaurus/step_02.m4a", "https://voice-media.example/VOD_APP_ID/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        m.put("sketch/stegosaurus/step_03.m4a", new DrawVoiceAsset("sketch/stegosaurus/step_03.m4a", "https://voice-media.example/VOD_APP_ID/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        m.put("sketch/stegosaurus/step_04.m4a", new DrawVoiceAsset("sketch/stegosaurus/step_04.m4a", "https://voice-media.example/VOD_APP_ID/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        m.put("sketch/stegosaurus/step_05.m4a", new DrawVoiceAsset("sketch/stegosaurus/step_05.m4a", "https://voice-media.example/VOD_APP_ID/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        // step_06 through step_09 are four keys with one identical trio, long 11760. Only step_10
        // ends this group with a trio of its own.
        m.put("sketch/stegosaurus/step_06.m4a", new DrawVoiceAsset("sketch/stegosaurus/step_06.m4a", "https://voice-media.example/VOD_APP_ID/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        m.put("sketch/stegosaurus/step_07.m4a", new DrawVoiceAsset("sketch/stegosaurus/step_07.m4a", "https://voice-media.example/VOD_APP_ID/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        m.put("sketch/stegosaurus/step_08.m4a", new DrawVoiceAsset("sketch/stegosaurus/step_08.m4a", "https://voice-media.example/VOD_APP_ID/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        m.put("sketch/stegosaurus/step_09.m4a", new DrawVoiceAsset("sketch/stegosaurus/step_09.m4a", "https://voice-media.example/VOD_APP_ID/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        m.put("sketch/stegosaurus/step_10.m4a", new DrawVoiceAsset("sketch/stegosaurus/step_10.m4a", "https://voice-media.example/VOD_APP_ID/0209584d5001834819047919874/jmAxwAiTalYA.m4a", "c66ed3cdc27c6c1513cfb14dd64a0bed", 13039L));
        // The stingray group has nine entries, with steps step_00 to step_05. Five of its six
        // steps reuse trios found under other topics; only step_04 is unique. That step_04 long,
        // 11605, is the smallest long in the method.
        m.put("sketch/stingray/finish.m4a", new DrawVoiceAsset("sketch/stingray/finish.m4a", "https://voice-media.example/VOD_APP_ID/aeb4c1c75001834816606791665/OtHWhkE5pCcA.m4a", "ae2de0c1920d33be3a4d0423a335845d", 26456L));
        m.put("sketch/stingray/intro.m4a", new DrawVoiceAsset("sketch/stingray/intro.m4a", "https://voice-media.example/VOD_APP_ID/51d953455001834816568264526/EzXoMLm334gA.m4a", "42c8630c1909c438fe1594a736aed3d8", 23615L));
        m.put("sketch/stingray/showcase_00.m4a", new DrawVoiceAsset("sketch/stingray/showcase_00.m4a", "https://voice-media.example/VOD_APP_ID/51d71e615001834816568260490/aaVCdASKDkYA.m4a", "5fbd079375458e600d693a323ae1fe3a", 33160L));
        m.put("sketch/stingray/step_00.m4a", new DrawVoiceAsset("sketch/stingray/step_00.m4a", "https://voice-media.example/VOD_APP_ID/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        m.put("sketch/stingray/step_01.m4a", new DrawVoiceAsset("sketch/stingray/step_01.m4a", "https://voice-media.example/VOD_APP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/stingray/step_02.m4a", new DrawVoiceAsset("sketch/stingray/step_02.m4a", "https://voice-media.example/VOD_APP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/stingray/step_03.m4a", new DrawVoiceAsset("sketch/stingray/step_03.m4a", "https://voice-media.example/VOD_APP_ID/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        m.put("sketch/stingray/step_04.m4a", new DrawVoiceAsset("sketch/stingray/step_04.m4a", "https://voice-media.example/VOD_APP_ID/3dad46fe5001834819102628456/9fPaY3uoutgA.m4a", "86fdfe3fa571e47d8515be68f16133e0", 11605L));
        m.put("sketch/stingray/step_05.m4a", new DrawVoiceAsset("sketch/stingray/step_05.m4a", "https://voice-media.example/VOD_APP_ID/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        // The stone group is the smallest, four entries with a single step, step_00.
        m.put("sketch/stone/finish.m4a", new DrawVoiceAsset("sketch/stone/finish.m4a", "https://voice-media.example/VOD_APP_ID/eba1f0a75001834819492704908/iavROAydzaoA.m4a", "c67ff9aad2d5d9d6b07e237838c03301", 25178L));
        m.put("sketch/stone/intro.m4a", new DrawVoiceAsset("sketch/stone/intro.m4a", "https://voice-media.example/VOD_APP_ID/f0c59b695001834818879287050/kfUphA5muMIA.m4a", "4d036b55495c21170d83be5413d460db", 23176L));
        m.put("sketch/stone/showcase_00.m4a", new DrawVoiceAsset("sketch/stone/showcase_00.m4a", "https://voice-media.example/VOD_APP_ID/e02f62a85001834819492236099/h6Zk9fG4fbgA.m4a", "10f0e2085bcee500ecc5cc9c8d06895d", 31350L));
        m.put("sketch/stone/step_00.m4a", new DrawVoiceAsset("sketch/stone/step_00.m4a", "https://voice-media.example/VOD_APP_ID/de35ea0a5001834819492188716/lAebD88X7hsA.m4a", "542dcc80557a32e2947f033ebc4227c7", 22912L));
        // The storm group has seven entries, with steps step_00 to step_03, each step with its own
        // trio.
        m.put("sketch/storm/finish.m4a", new DrawVoiceAsset("sketch/storm/finish.m4a", "https://voice-media.example/VOD_APP_ID/dd7caf0b5001834817675835636/FVsyvao9nc0A.m4a", "8f6e609d4344efd8f50b34c4acf89bd6", 26926L));
        m.put("sketch/storm/intro.m4a", new DrawVoiceAsset("sketch/storm/intro.m4a", "https://voice-media.example/VOD_APP_ID/d22df32c5001834817675386825/60xEx4W8xMcA.m4a", "e8cb2036c1e3d6d74c04904d4fdb8b8c", 24398L));
        m.put("sketch/storm/showcase_00.m4a", new DrawVoiceAsset("sketch/storm/showcase_00.m4a", "https://voice-media.example/VOD_APP_ID/cfc73e485001834817675277813/CRV6TyYrmnUA.m4a", "c162bc96ba87446b50307c2a495f0973", 33297L));
        m.put("sketch/storm/step_00.m4a", new DrawVoiceAsset("sketch/storm/step_00.m4a", "https://voice-media.example/VOD_APP_ID/8e06cd7f5001834817674711029/rcNtA4Opw1YA.m4a", "531d954f73a50174c121d191f8dd16f5", 18272L));
        m.put("sketch/storm/step_01.m4a", new DrawVoiceAsset("sketch/storm/step_01.m4a", "https://voice-media.example/VOD_APP_ID/d67ec4df5001834817675538120/A9ubVMlcVuUA.m4a", "235112d3bf780d34b622cee4e4f4295d", 16868L));
        m.put("sketch/storm/step_02.m4a", new DrawVoiceAsset("sketch/storm/step_02.m4a", "https://voice-media.example/VOD_APP_ID/8e0914485001834817674715529/8AGHoGm7Q5EA.m4a", "5265d7d141e288e612b4cb48ca06433b", 17294L));
        m.put("sketch/storm/step_03.m4a", new DrawVoiceAsset("sketch/storm/step_03.m4a", "https://voice-media.example/VOD_APP_ID/7dea18605001834817674043185/SvH8dH2WWFYA.m4a", "b8db59da42d869f484ee40945044c3ca", 21619L));
        // The strawberry group has seven entries, with steps step_00 to step_03.
        m.put("sketch/strawberry/finish.m4a", new DrawVoiceAsset("sketch/strawberry/finish.m4a", "https://voice-media.example/VOD_APP_ID/ff540b445001834817251864628/FjodGgUXZvwA.m4a", "883459428e8710b52a87fba247a617d3", 24303L));
        m.put("sketch/strawberry/intro.m4a", new DrawVoiceAsset("sketch/strawberry/intro.m4a", "https://voice-media.example/VOD_APP_ID/ff5371f85001834817251863311/6uxYQYwaM8MA.m4a", "dbfd8d3066ffdb2512fded7da9b4079b", 22265L));
        m.put("sketch/strawberry/showcase_00.m4a", new DrawVoiceAsset("sketch/strawberry/showcase_00.m4a", "https://voice-media.example/VOD_APP_ID/ecbdfb9d5001834817251076716/yLfJR5A0tBQA.m4a", "ed95f5b258ce2e3e1cfea01295c8cd6e", 30971L));
        m.put("sketch/strawberry/step_00.m4a", new DrawVoiceAsset("sketch/strawberry/step_00.m4a", "https://voice-media.example/VOD_APP_ID/f154983f5001834817251263954/HQTd0iaASnAA.m4a", "8e31b99d27fad0ff1a6aae4b82d26642", 18930L));
        m.put("sketch/strawberry/step_01.m4a", new DrawVoiceAsset("sketch/strawberry/step_01.m4a", "https://voice-media.example/VOD_APP_ID/0184699a5001834817251943314/ktAieaeSMNoA.m4a", "0183e5e4d498edb52091522486ccef52", 17357L));
        m.put("sketch/strawberry/step_02.m4a", new DrawVoiceAsset("sketch/strawberry/step_02.m4a", "https://voice-media.example/VOD_APP_ID/161f33895001834819394955208/2fOOhMr0EJIA.m4a", "9a8a0c2776e0459bbc887cbe4e24080e", 13061L));
        m.put("sketch/strawberry/step_03.m4a", new DrawVoiceAsset("sketch/strawberry/step_03.m4a", "https://voice-media.example/VOD_APP_ID/5bf65b505001834819395636488/pQj4IT57fAYA.m4a", "72e923024bd6fd8209e05261952ad49b", 15567L));
        // The street_sweeper group has 14 entries, with steps step_00 to step_10. It ties
        // stegosaurus for the most numbered steps.
        m.put("sketch/street_sweeper/finish.m4a", new DrawVoiceAsset("sketch/street_sweeper/finish.m4a", "https://voice-media.example/VOD_APP_ID/ecce777f5001834817251083918/QfLa5g1nODEA.m4a", "247b9f0cb1c6f012b1a2e36fbcfba27a", 26541L));
        m.put("sketch/street_sweeper/intro.m4a", new DrawVoiceAsset("sketch/street_sweeper/intro.m4a", "https://voice-media.example/VOD_APP_ID/017407ea5001834817251936769/PHwcrmMQU24A.m4a", "af4087e3b9752db18926e562594e922e", 24931L));
        m.put("sketch/street_sweeper/showcase_00.m4a", new DrawVoiceAsset("sketch/street_sweeper/showcase_00.m4a", "https://voice-media.example/VOD_APP_ID/fd0110445001834817251768553/ADF6d01rTXIA.m4a", "43313cd4dd2a1a9b051c2f3979b04b5d", 33467L));
        m.put("sketch/street_sweeper/step_00.m4a", new DrawVoiceAsset("sketch/street_sweeper/step_00.m4a", "https://voice-media.example/VOD_APP_ID/b49cce1f5001834817250954264/xcDv58vTkUgA.m4a", "c852c0fa4db607b80931caa63f06e9f8", 18519L));
        // step_01 has the same values as sports_car step_03, step_03 and step_04 match sports_car
        // step_02, and step_05 matches sports_car step_04. Each of those clips therefore lives in
        // two or three separate lines that must be kept in step by hand.
        m.put("sketch/street_sweeper/step_01.m4a", new DrawVoiceAsset("sketch/street_sweeper/step_01.m4a", "https://voice-media.example/VOD_APP_ID/2259d1c65001834816778058514/le8zbftAqR0A.m4a", "50a63b098e05d9135901b3db0e649de3", 22851L));
        m.put("sketch/street_sweeper/step_02.m4a", new DrawVoiceAsset("sketch/street_sweeper/step_02.m4a", "https://voice-media.example/VOD_APP_ID/ff42879f5001834817251855821/njE27O8OcIcA.m4a", "75733878e2a2f2961ff863a19c6bd78e", 22732L));
        m.put("sketch/street_sweeper/step_03.m4a", new DrawVoiceAsset("sketch/street_sweeper/step_03.m4a", "https://voice-media.example/VOD_APP_ID/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        m.put("sketch/street_sweeper/step_04.m4a", new DrawVoiceAsset("sketch/street_sweeper/step_04.m4a", "https://voice-media.example/VOD_APP_ID/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        m.put("sketch/street_sweeper/step_05.m4a", new DrawVoiceAsset("sketch/street_sweeper/step_05.m4a", "https://voice-media.example/VOD_APP_ID/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        m.put("sketch/street_sweeper/step_06.m4a", new DrawVoiceAsset("sketch/street_sweeper/step_06.m4a", "https://voice-media.example/VOD_APP_ID/8f3e62dc5001834816776334212/kvdUFdyUtQAA.m4a", "443884192a47fa31902eee4e25a2f5e1", 22856L));
        m.put("sketch/street_sweeper/step_07.m4a", new DrawVoiceAsset("sketch/street_sweeper/step_07.m4a", "https://voice-media.example/VOD_APP_ID/93d588235001834816776522391/gAbhwJ1tGHQA.m4a", "0a626fab25f49d646fda2a0daeb4f6e6", 22899L));
        m.put("sketch/street_sweeper/step_08.m4a", new DrawVoiceAsset("sketch/street_sweeper/step_08.m4a", "https://voice-media.example/VOD_APP_ID/ebf45ac55001834818879062019/2DfQvlaDItwA.m4a", "b34b4877582c2e5ef8c9a26f002bfed5", 22689L));
        m.put("sketch/street_sweeper/step_09.m4a", new DrawVoiceAsset("sketch/street_sweeper/step_09.m4a", "https://voice-media.example/VOD_APP_ID/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));
        m.put("sketch/street_sweeper/step_10.m4a", new DrawVoiceAsset("sketch/street_sweeper/step_10.m4a", "https://voice-media.example/VOD_APP_ID/633eb28c5001834819395977080/gOKnQajLuakA.m4a", "836ee49cabf8f34cafa65d61b9172581", 13648L));
        // The submarine group has eight entries, with steps step_00 to step_04, and it is the last
        // group put. Its showcase_00 long, 34760, is the largest in the method.
        m.put("sketch/submarine/finish.m4a", new DrawVoiceAsset("sketch/submarine/finish.m4a", "https://voice-media.example/VOD_APP_ID/707dfb2a5001834817303868569/02Bned62iuoA.m4a", "ec9ecda21e9f1d0a63f929f8d3696675", 27690L));
        m.put("sketch/submarine/intro.m4a", new DrawVoiceAsset("sketch/submarine/intro.m4a", "https://voice-media.example/VOD_APP_ID/b28dcde05001834817250890095/MpDL2CXXDLsA.m4a", "f807a8a5bd68e8bbe41d8db0100ffa1a", 26039L));
        m.put("sketch/submarine/showcase_00.m4a", new DrawVoiceAsset("sketch/submarine/showcase_00.m4a", "https://voice-media.example/VOD_APP_ID/afdebadb5001834817250741158/Lak6gIaBAY0A.m4a", "e4333a12fcd9f7f1c9bc431c97090e6c", 34760L));
        // step_00 and step_01 carry one identical trio, long 13449.
        m.put("sketch/submarine/step_00.m4a", new DrawVoiceAsset("sketch/submarine/step_00.m4a", "https://voice-media.example/VOD_APP_ID/ad7733245001834819396817042/Ai0unCtniy0A.m4a", "1352c8cc604633c7b61c862417dc7244", 13449L));
        m.put("sketch/submarine/step_01.m4a", new DrawVoiceAsset("sketch/submarine/step_01.m4a", "https://voice-media.example/VOD_APP_ID/ad7733245001834819396817042/Ai0unCtniy0A.m4a", "1352c8cc604633c7b61c862417dc7244", 13449L));
        m.put("sketch/submarine/step_02.m4a", new DrawVoiceAsset("sketch/submarine/step_02.m4a", "https://voice-media.example/VOD_APP_ID/f7c2e42b5001834818879583080/34Qg8MRy7AcA.m4a", "8ea7fa20d0e0894c9a8f2845db60bb30", 16113L));
        m.put("sketch/submarine/step_03.m4a", new DrawVoiceAsset("sketch/submarine/step_03.m4a", "https://voice-media.example/VOD_APP_ID/3948913b5001834819102463249/QzRAtRWdcHwA.m4a", "2afa1df6886e2f4c46cddada1104cc16", 15282L));
        m.put("sketch/submarine/step_04.m4a", new DrawVoiceAsset("sketch/submarine/step_04.m4a", "https://voice-media.example/VOD_APP_ID/3dbd32bb5001834819102634591/g1FY9pQNyaUA.m4a", "bfbe111b9556f0f33ed7c52004d0e3dd", 18005L));
    }

    /**
     * The body is empty, so labels comes back exactly as passed. Because the parameter is never
     * touched, even a null argument raises no exception. Calling it before or after registerClips
     * makes no difference to either map.
     */
    static void populateLabels(Map<String, String> labels) {
    }
}
