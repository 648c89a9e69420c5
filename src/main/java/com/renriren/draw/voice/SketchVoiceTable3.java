/*
 * Fills a caller-supplied map with audio clip descriptors, keyed by relative paths of the form
 * sketch/<subject>/<clip>.m4a. The one working method writes one new DrawVoiceAsset per key, and
 * it repeats each key as that descriptor's first constructor argument, so a lookup by path returns
 * an object that carries the same path. Many distinct keys get descriptors with identical
 * remaining arguments, so several steps, sometimes in different subjects, resolve to the same
 * remote .m4a file. The class holds no state; the argument map is the only thing it changes, and
 * populateStringMap leaves its map untouched.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class has only static members and cannot be instantiated or subclassed. Its output depends
 * only on the literals below, so calling populateSketchVoices twice on one map gives the same key
 * set, and the second pass replaces every value with a freshly built descriptor.
 */
final class SketchVoiceTable3 {
    /**
     * Declared private so no instance can be made; every use goes through the static methods.
     */
    private SketchVoiceTable3() {}

    /**
     * The map must be non-null and must accept put, or the first call fails: a null map throws
     * NullPointerException, and an unmodifiable one throws UnsupportedOperationException under the
     * Map contract. The method makes exactly 100 put calls, and no two of them use the same key,
     * so no entry written here overwrites another one from this method. An empty map ends with 100
     * entries. A map that already holds some of these paths grows by fewer than 100, because
     * Map.put replaces those existing values. Nothing here synchronizes on the map.
     */
    static void populateSketchVoices(Map<String, DrawVoiceAsset> sketchVoices) {
        // The leopard entries are all numbered steps, step_00 through step_16, seventeen keys,
        // with no intro, finish or showcase key. Two-digit zero padding keeps string order the
        // same as numeric order, so step_09 sorts before step_10 if a caller ever sorts these
        // keys.
        sketchVoices.put("sketch/leopard/step_00.m4a", new DrawVoiceAsset("sketch/leopard/step_00.m4a", "https://cdn.example/voice/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        // step_01 and step_02 get the same URL, hash string and number. The two keys are separate
        // map entries that point at one remote file. The same three values also appear under lion
        // step_04/step_05 and lobster step_01/step_02.
        sketchVoices.put("sketch/leopard/step_01.m4a", new DrawVoiceAsset("sketch/leopard/step_01.m4a", "https://cdn.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        sketchVoices.put("sketch/leopard/step_02.m4a", new DrawVoiceAsset("sketch/leopard/step_02.m4a", "https://cdn.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        // step_03 and step_04 repeat one descriptor's contents, and lion step_02/step_03 use it as
        // well. Each of these is a separate literal, so changing the clip for one subject leaves
        // the other subjects' entries as they were.
        sketchVoices.put("sketch/leopard/step_03.m4a", new DrawVoiceAsset("sketch/leopard/step_03.m4a", "https://cdn.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        sketchVoices.put("sketch/leopard/step_04.m4a", new DrawVoiceAsset("sketch/leopard/step_04.m4a", "https://cdn.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        // Leopard step_05 through step_08 use the same four descriptors, in the same order, as
        // lion step_06 through step_09. A step index in one subject does not line up with the
        // index in the other; here it is offset by one.
        sketchVoices.put("sketch/leopard/step_05.m4a", new DrawVoiceAsset("sketch/leopard/step_05.m4a", "https://cdn.example/voice/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        sketchVoices.put("sketch/leopard/step_06.m4a", new DrawVoiceAsset("sketch/leopard/step_06.m4a", "https://cdn.example/voice/94e748265001834816212764977/Rg082FJtaosA.m4a", "52a618a29c9d8f5e76a0a883714fd132", 22946L));
        sketchVoices.put("sketch/leopard/step_07.m4a", new DrawVoiceAsset("sketch/leopard/step_07.m4a", "https://cdn.example/voice/a45f19c75001834816481667158/mOUBFg5sMEAA.m4a", "e59f6c565b1d5aa3f188dbefff8da970", 22954L));
        sketchVoices.put("sketch/leopard/step_08.m4a", new DrawVoiceAsset("sketch/leopard/step_08.m4a", "https://cdn.example/voice/f4176bfb5001834816210484357/2IPeROfrPeUA.m4a", "5f6fc1de439430cd23da75124be2bad5", 23045L));
        // Three consecutive keys, step_09, step_10 and step_11, share one descriptor's contents.
        // Lion step_10 to step_12 repeat it too. Replacing that clip everywhere means editing six
        // lines in this method.
        sketchVoices.put("sketch/leopard/step_09.m4a", new DrawVoiceAsset("sketch/leopard/step_09.m4a", "https://cdn.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        sketchVoices.put("sketch/leopard/step_10.m4a", new DrawVoiceAsset("sketch/leopard/step_10.m4a", "https://cdn.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        sketchVoices.put("sketch/leopard/step_11.m4a", new DrawVoiceAsset("sketch/leopard/step_11.m4a", "https://cdn.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        // step_12 uses a URL and hash that no other line in this method repeats. A lion entry
        // further down starts with similar characters, but its whole value is different.
        sketchVoices.put("sketch/leopard/step_12.m4a", new DrawVoiceAsset("sketch/leopard/step_12.m4a", "https://cdn.example/voice/a3b6635b5001834816416151781/lbvTKCsFkVoA.m4a", "226953db16fa5488d1a7dcb7597fb426", 23511L));
        // step_13 gets the same values as lion step_13 and lobster step_15. That is the only
        // descriptor this method reuses across three subjects at three different step numbers.
        sketchVoices.put("sketch/leopard/step_13.m4a", new DrawVoiceAsset("sketch/leopard/step_13.m4a", "https://cdn.example/voice/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        // step_14, step_15 and step_16 close the leopard group with one shared clip. step_16 is
        // therefore the highest leopard step key this method writes.
        sketchVoices.put("sketch/leopard/step_14.m4a", new DrawVoiceAsset("sketch/leopard/step_14.m4a", "https://cdn.example/voice/5bec12065001834816480849075/KHD5AOpqmZ4A.m4a", "e9a660bfd91e2e777079a4999798974f", 22605L));
        sketchVoices.put("sketch/leopard/step_15.m4a", new DrawVoiceAsset("sketch/leopard/step_15.m4a", "https://cdn.example/voice/5bec12065001834816480849075/KHD5AOpqmZ4A.m4a", "e9a660bfd91e2e777079a4999798974f", 22605L));
        sketchVoices.put("sketch/leopard/step_16.m4a", new DrawVoiceAsset("sketch/leopard/step_16.m4a", "https://cdn.example/voice/5bec12065001834816480849075/KHD5AOpqmZ4A.m4a", "e9a660bfd91e2e777079a4999798974f", 22605L));
        // Lettuce starts the pattern that most later subjects follow: finish, intro, showcase_00,
        // then step_NN. The entries are written in alphabetical key order. That order survives
        // only if the caller's map keeps insertion order, for example a LinkedHashMap; a plain
        // HashMap does not.
        sketchVoices.put("sketch/lettuce/finish.m4a", new DrawVoiceAsset("sketch/lettuce/finish.m4a", "https://cdn.example/voice/d1e56fa75001834817675346068/HYvi3jkmwlgA.m4a", "5f10a64ab3c63afd3ca859817309aa9e", 25554L));
        sketchVoices.put("sketch/lettuce/intro.m4a", new DrawVoiceAsset("sketch/lettuce/intro.m4a", "https://cdn.example/voice/16c40b455001834817706072858/8Gwvx2adIR4A.m4a", "c090eb5e690c57949f652a038751dd71", 23194L));
        // A subject's showcase entries are numbered from showcase_00. No subject in this method
        // gets a showcase_01.
        sketchVoices.put("sketch/lettuce/showcase_00.m4a", new DrawVoiceAsset("sketch/lettuce/showcase_00.m4a", "https://cdn.example/voice/b08149435001834817590162891/8znia53j44cA.m4a", "b10865f5dbec75e58b84f9cd7df8ebe2", 31940L));
        // Lettuce has four step keys, step_00 to step_03. Only step_01 and step_02 repeat each
        // other.
        sketchVoices.put("sketch/lettuce/step_00.m4a", new DrawVoiceAsset("sketch/lettuce/step_00.m4a", "https://cdn.example/voice/eba1ed0b5001834819492704858/kImaA2sC97EA.m4a", "0858b4882e6936b0cd6645b0687cc9a8", 16489L));
        sketchVoices.put("sketch/lettuce/step_01.m4a", new DrawVoiceAsset("sketch/lettuce/step_01.m4a", "https://cdn.example/voice/a87585c15001834816416366608/WNVUSSa7BL8A.m4a", "bb314903d2fcf6aa3fe3d6cdb0bc5baf", 22672L));
        sketchVoices.put("sketch/lettuce/step_02.m4a", new DrawVoiceAsset("sketch/lettuce/step_02.m4a", "https://cdn.example/voice/a87585c15001834816416366608/WNVUSSa7BL8A.m4a", "bb314903d2fcf6aa3fe3d6cdb0bc5baf", 22672L));
        sketchVoices.put("sketch/lettuce/step_03.m4a", new DrawVoiceAsset("sketch/lettuce/step_03.m4a", "https://cdn.example/voice/5f12ac7f5001834817568641421/ippeaav1JgYA.m4a", "895189cf0153e4a6f46f4b34f0b84fe8", 20971L));
        // The light_bulb subject keeps the underscore from its folder name inside the key. A
        // lookup therefore has to use sketch/light_bulb/..., not a spaced or camel-cased form. All
        // five of its descriptors are distinct.
        sketchVoices.put("sketch/light_bulb/finish.m4a", new DrawVoiceAsset("sketch/light_bulb/finish.m4a", "https://cdn.example/voice/e47844e45001834818919602545/QlYUAtnd6UMA.m4a", "ba680a69e42cbf44f13a00c309f0215e", 25946L));
        sketchVoices.put("sketch/light_bulb/intro.m4a", new DrawVoiceAsset("sketch/light_bulb/intro.m4a", "https://cdn.example/voice/e727e3655001834818919752414/dF0ORH6FXswA.m4a", "25723a499ed66dcb2182dd89dd624844", 23544L));
        sketchVoices.put("sketch/light_bulb/showcase_00.m4a", new DrawVoiceAsset("sketch/light_bulb/showcase_00.m4a", "https://cdn.example/voice/e02755215001834818919450523/d2mHTEQaAZEA.m4a", "f9a8d3d94306681b97e993571dbf1546", 31532L));
        sketchVoices.put("sketch/light_bulb/step_00.m4a", new DrawVoiceAsset("sketch/light_bulb/step_00.m4a", "https://cdn.example/voice/e070bf6b5001834818919492167/EQJ59z2GE7AA.m4a", "e646d252d7ecc9656365c974802d8c3a", 22884L));
        sketchVoices.put("sketch/light_bulb/step_01.m4a", new DrawVoiceAsset("sketch/light_bulb/step_01.m4a", "https://cdn.example/voice/9da02a495001834819396184374/FvqT06xf9GQA.m4a", "e756dcd4ca4ae85ff46e77e293efa715", 17936L));
        // Lightning has two steps. Each of its five descriptors differs from every other
        // descriptor in this method, so none of them is shared.
        sketchVoices.put("sketch/lightning/finish.m4a", new DrawVoiceAsset("sketch/lightning/finish.m4a", "https://cdn.example/voice/90959f295001834817674847524/z2sSi6pIxx8A.m4a", "9440c1750540156249e00ecb655af85c", 25898L));
        sketchVoices.put("sketch/lightning/intro.m4a", new DrawVoiceAsset("sketch/lightning/intro.m4a", "https://cdn.example/voice/462643cd5001834817673976418/LIMXkYbwupQA.m4a", "ac1182d075458e0263f4d81996e988bb", 25536L));
        sketchVoices.put("sketch/lightning/showcase_00.m4a", new DrawVoiceAsset("sketch/lightning/showcase_00.m4a", "https://cdn.example/voice/82b9404b5001834817674264767/zveALDebaJMA.m4a", "1e86a7796f115923d69eff4237c76f7e", 31105L));
        sketchVoices.put("sketch/lightning/step_00.m4a", new DrawVoiceAsset("sketch/lightning/step_00.m4a", "https://cdn.example/voice/cd7205aa5001834817675177492/lFLPH6AW8ZUA.m4a", "7fa87910624fc8fa6b984eaa4d829fa9", 14502L));
        sketchVoices.put("sketch/lightning/step_01.m4a", new DrawVoiceAsset("sketch/lightning/step_01.m4a", "https://cdn.example/voice/1b953e285001834817706297519/nYR9BQrVnTgA.m4a", "b29910de87b9632c3bced79d7d03a8f0", 21007L));
        // Limousine step_00/step_01 share one clip and step_02/step_03 share another. loader
        // step_00 through step_03 repeat both pairs in the same order.
        sketchVoices.put("sketch/limousine/finish.m4a", new DrawVoiceAsset("sketch/limousine/finish.m4a", "https://cdn.example/voice/9688f4cf5001834816776679066/o9WAZ6baxp8A.m4a", "22e559b555409bf2653ef2de893c296a", 30109L));
        sketchVoices.put("sketch/limousine/intro.m4a", new DrawVoiceAsset("sketch/limousine/intro.m4a", "https://cdn.example/voice/7caf2d685001834816840823967/iH7U8AQgmagA.m4a", "5b3b37aead3f40ee1498594fbecd40cb", 27391L));
        sketchVoices.put("sketch/limousine/showcase_00.m4a", new DrawVoiceAsset("sketch/limousine/showcase_00.m4a", "https://cdn.example/voice/d7c5ce8f5001834816777166929/MZ6de0a7KJEA.m4a", "c1a31fb2cc17b439f9b4494dc96a292c", 36407L));
        sketchVoices.put("sketch/limousine/step_00.m4a", new DrawVoiceAsset("sketch/limousine/step_00.m4a", "https://cdn.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        sketchVoices.put("sketch/limousine/step_01.m4a", new DrawVoiceAsset("sketch/limousine/step_01.m4a", "https://cdn.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        sketchVoices.put("sketch/limousine/step_02.m4a", new DrawVoiceAsset("sketch/limousine/step_02.m4a", "https://cdn.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        sketchVoices.put("sketch/limousine/step_03.m4a", new DrawVoiceAsset("sketch/limousine/step_03.m4a", "https://cdn.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        // step_04 and step_05 are the only limousine steps with their own distinct clips. step_05
        // is the last limousine key.
        sketchVoices.put("sketch/limousine/step_04.m4a", new DrawVoiceAsset("sketch/limousine/step_04.m4a", "https://cdn.example/voice/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));
        sketchVoices.put("sketch/limousine/step_05.m4a", new DrawVoiceAsset("sketch/limousine/step_05.m4a", "https://cdn.example/voice/985ef1845001834816776708305/1djFVwNX8DwA.m4a", "b0961bd9b150a558dc93129203cbfc51", 22851L));
        // Lion has seventeen entries: finish, intro, showcase_00 and step_00 to step_13. Its steps
        // from step_02 on mostly reuse clips already listed under leopard, as noted at those
        // lines.
        sketchVoices.put("sketch/lion/finish.m4a", new DrawVoiceAsset("sketch/lion/finish.m4a", "https://cdn.example/voice/9d80175a5001834816481380801/tf1npDPn2A0A.m4a", "4089b554637dbcdc3dbfaae96edc1a39", 25889L));
        sketchVoices.put("sketch/lion/intro.m4a", new DrawVoiceAsset("sketch/lion/intro.m4a", "https://cdn.example/voice/64ced7c85001834816415764767/aVFLLjfAcOAA.m4a", "528732b7dcd736c1640cea45313610ca", 22973L));
        sketchVoices.put("sketch/lion/showcase_00.m4a", new DrawVoiceAsset("sketch/lion/showcase_00.m4a", "https://cdn.example/voice/247290de5001834816479842201/HOxLKI8apF4A.m4a", "11d2d820626dc1da331efc036f8f299a", 30297L));
        // step_00 and step_01 have values that appear nowhere else in this method.
        sketchVoices.put("sketch/lion/step_00.m4a", new DrawVoiceAsset("sketch/lion/step_00.m4a", "https://cdn.example/voice/af635e7c5001834816416657123/DVJvj4DxjssA.m4a", "52a5822ac5e1787b18202b87ae2df01f", 23196L));
        sketchVoices.put("sketch/lion/step_01.m4a", new DrawVoiceAsset("sketch/lion/step_01.m4a", "https://cdn.example/voice/a3a8a4e15001834816416149546/aytrmLvEjuMA.m4a", "ac6a996a367161e8a39c3bc8c8005b8c", 22843L));
        // Here step_02/step_03 come before step_04/step_05, which is the reverse of the leopard
        // order for the same two shared clips.
        sketchVoices.put("sketch/lion/step_02.m4a", new DrawVoiceAsset("sketch/lion/step_02.m4a", "https://cdn.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        sketchVoices.put("sketch/lion/step_03.m4a", new DrawVoiceAsset("sketch/lion/step_03.m4a", "https://cdn.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        sketchVoices.put("sketch/lion/step_04.m4a", new DrawVoiceAsset("sketch/lion/step_04.m4a", "https://cdn.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        sketchVoices.put("sketch/lion/step_05.m4a", new DrawVoiceAsset("sketch/lion/step_05.m4a", "https://cdn.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        sketchVoices.put("sketch/lion/step_06.m4a", new DrawVoiceAsset("sketch/lion/step_06.m4a", "https://cdn.example/voice/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        sketchVoices.put("sketch/lion/step_07.m4a", new DrawVoiceAsset("sketch/lion/step_07.m4a", "https://cdn.example/voice/94e748265001834816212764977/Rg082FJtaosA.m4a", "52a618a29c9d8f5e76a0a883714fd132", 22946L));
        sketchVoices.put("sketch/lion/step_08.m4a", new DrawVoiceAsset("sketch/lion/step_08.m4a", "https://cdn.example/voice/a45f19c75001834816481667158/mOUBFg5sMEAA.m4a", "e59f6c565b1d5aa3f188dbefff8da970", 22954L));
        sketchVoices.put("sketch/lion/step_09.m4a", new DrawVoiceAsset("sketch/lion/step_09.m4a", "https://cdn.example/voice/f4176bfb5001834816210484357/2IPeROfrPeUA.m4a", "5f6fc1de439430cd23da75124be2bad5", 23045L));
        // step_10, step_11 and step_12 are three more keys for the same shared descriptor that
        // leopard uses three times.
        sketchVoices.put("sketch/lion/step_10.m4a", new DrawVoiceAsset("sketch/lion/step_10.m4a", "https://cdn.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        sketchVoices.put("sketch/lion/step_11.m4a", new DrawVoiceAsset("sketch/lion/step_11.m4a", "https://cdn.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        sketchVoices.put("sketch/lion/step_12.m4a", new DrawVoiceAsset("sketch/lion/step_12.m4a", "https://cdn.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        sketchVoices.put("sketch/lion/step_13.m4a", new DrawVoiceAsset("sketch/lion/step_13.m4a", "https://cdn.example/voice/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        // Loader follows the finish, intro, showcase_00, step order. Its first four steps copy
        // limousine's values exactly.
        sketchVoices.put("sketch/loader/finish.m4a", new DrawVoiceAsset("sketch/loader/finish.m4a", "https://cdn.example/voice/986d26fc5001834816776711033/DmWnDeXLoosA.m4a", "2cb6466929db506ffa1b232000b0973b", 27395L));
        sketchVoices.put("sketch/loader/intro.m4a", new DrawVoiceAsset("sketch/loader/intro.m4a", "https://cdn.example/voice/e7f6b98b5001834816777848351/gbAWzoIltogA.m4a", "94fbb4502bc322526a54cf0535573730", 25440L));
        sketchVoices.put("sketch/loader/showcase_00.m4a", new DrawVoiceAsset("sketch/loader/showcase_00.m4a", "https://cdn.example/voice/d7d513a15001834816777171406/U4mVDGpGSvUA.m4a", "b13b27cf4aeb133077da7c56b7c4224b", 32967L));
        sketchVoices.put("sketch/loader/step_00.m4a", new DrawVoiceAsset("sketch/loader/step_00.m4a", "https://cdn.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        sketchVoices.put("sketch/loader/step_01.m4a", new DrawVoiceAsset("sketch/loader/step_01.m4a", "https://cdn.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        sketchVoices.put("sketch/loader/step_02.m4a", new DrawVoiceAsset("sketch/loader/step_02.m4a", "https://cdn.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        sketchVoices.put("sketch/loader/step_03.m4a", new DrawVoiceAsset("sketch/loader/step_03.m4a", "https://cdn.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        // step_04 and step_05 are loader's only unshared step descriptors in this method.
        sketchVoices.put("sketch/loader/step_04.m4a", new DrawVoiceAsset("sketch/loader/step_04.m4a", "https://cdn.example/voice/394823025001834819102462977/ZZG0dYwcqxgA.m4a", "152027442fe828c860421d38a5601911", 13961L));
        sketchVoices.put("sketch/loader/step_05.m4a", new DrawVoiceAsset("sketch/loader/step_05.m4a", "https://cdn.example/voice/be4aada25001834816841368542/ZQDZuT9G4OMA.m4a", "7b3f4b67f176141904ea07f92c7b9fd2", 22891L));
        // Lobster is the largest group, with nineteen keys: finish, intro, showcase_00 and step_00
        // to step_15.
        sketchVoices.put("sketch/lobster/finish.m4a", new DrawVoiceAsset("sketch/lobster/finish.m4a", "https://cdn.example/voice/b1b88b9e5001834816416757241/WwyHHchvA40A.m4a", "14839a9fa634625cd35ca4e2d4d635f7", 26127L));
        sketchVoices.put("sketch/lobster/intro.m4a", new DrawVoiceAsset("sketch/lobster/intro.m4a", "https://cdn.example/voice/64bdcb665001834816415756476/Ul0EnSztkLsA.m4a", "790ea52555321522df6e3057fe5309dc", 23147L));
        sketchVoices.put("sketch/lobster/showcase_00.m4a", new DrawVoiceAsset("sketch/lobster/showcase_00.m4a", "https://cdn.example/voice/131707565001834816414552350/AF2ipMspZjAA.m4a", "4c63b85c036930a79bb2706224f2ed0d", 30736L));
        // step_00 has a value that no other key in this method repeats.
        sketchVoices.put("sketch/lobster/step_00.m4a", new DrawVoiceAsset("sketch/lobster/step_00.m4a", "https://cdn.example/voice/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        // step_01/step_02 are a third use of the pair that leopard and lion also hold.
        sketchVoices.put("sketch/lobster/step_01.m4a", new DrawVoiceAsset("sketch/lobster/step_01.m4a", "https://cdn.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        sketchVoices.put("sketch/lobster/step_02.m4a", new DrawVoiceAsset("sketch/lobster/step_02.m4a", "https://cdn.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        sketchVoices.put("sketch/lobster/step_03.m4a", new DrawVoiceAsset("sketch/lobster/step_03.m4a", "https://cdn.example/voice/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        // step_04/step_05 and step_06/step_07 are two more adjacent pairs, each sharing one
        // descriptor's contents.
        sketchVoices.put("sketch/lobster/step_04.m4a", new DrawVoiceAsset("sketch/lobster/step_04.m4a", "https://cdn.example/voice/5b45ff185001834816415338034/PIFa0bkSw4EA.m4a", "9a0782f75df8d0d5704091d9d37939bd", 22821L));
        sketchVoices.put("sketch/lobster/step_05.m4a", new DrawVoiceAsset("sketch/lobster/step_05.m4a", "https://cdn.example/voice/5b45ff185001834816415338034/PIFa0bkSw4EA.m4a", "9a0782f75df8d0d5704091d9d37939bd", 22821L));
        sketchVoices.put("sketch/lobster/step_06.m4a", new DrawVoiceAsset("sketch/lobster/step_06.m4a", "https://cdn.example/voice/a15d04e85001834815885440883/u61TocbzGYUA.m4a", "faec8c3dc9088435f1bf98182ca6916c", 23014L));
        sketchVoices.put("sketch/lobster/step_07.m4a", new DrawVoiceAsset("sketch/lobster/step_07.m4a", "https://cdn.example/voice/a15d04e85001834815885440883/u61TocbzGYUA.m4a", "faec8c3dc9088435f1bf98182ca6916c", 23014L));
        // step_08 gets its own descriptor, with no repeat elsewhere in this method.
        sketchVoices.put("sketch/lobster/step_08.m4a", new DrawVoiceAsset("sketch/lobster/step_08.m4a", "https://cdn.example/voice/c3d94aba5001834821456092344/E7go4lf45JoA.m4a", "8fc1d8d53bed693286b306778d29c1d4", 24076L));
        // Six keys, step_09 through step_14, all get identical arguments. That is the longest run
        // of repeated values here, so changing that clip for lobster means changing six lines
        // together.
        sketchVoices.put("sketch/lobster/step_09.m4a", new DrawVoiceAsset("sketch/lobster/step_09.m4a", "https://cdn.example/voice/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a", "3b4b640e83232f4901664056ce4542bf", 22760L));
        sketchVoices.put("sketch/lobster/step_10.m4a", new DrawVoiceAsset("sketch/lobster/step_10.m4a", "https://cdn.example/voice/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a", "3b4b640e83232f4901664056ce4542bf", 22760L));
        sketchVoices.put("sketch/lobster/step_11.m4a", new DrawVoiceAsset("sketch/lobster/step_11.m4a", "https://cdn.example/voice/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a", "3b4b640e83232f4901664056ce4542bf", 22760L));
        sketchVoices.put("sketch/lobster/step_12.m4a", new DrawVoiceAsset("sketch/lobster/step_12.m4a", "https://cdn.example/voice/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a", "3b4b640e83232f4901664056ce4542bf", 22760L));
        sketchVoices.put("sketch/lobster/step_13.m4a", new DrawVoiceAsset("sketch/lobster/step_13.m4a", "https://cdn.example/voice/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a", "3b4b640e83232f4901664056ce4542bf", 22760L));
        sketchVoices.put("sketch/lobster/step_14.m4a", new DrawVoiceAsset("sketch/lobster/step_14.m4a", "https://cdn.example/voice/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a", "3b4b640e83232f4901664056ce4542bf", 22760L));
        // The lobster steps end with the same shared descriptor that leopard step_13 and lion
        // step_13 use.
        sketchVoices.put("sketch/lobster/step_15.m4a", new DrawVoiceAsset("sketch/lobster/step_15.m4a", "https://cdn.example/voice/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        // Lock has five entries with no repeated values. Its showcase_00 and step keys follow the
        // same naming as the earlier subjects.
        sketchVoices.put("sketch/lock/finish.m4a", new DrawVoiceAsset("sketch/lock/finish.m4a", "https://cdn.example/voice/e060dc8f5001834818919486258/38Ko8p7Kd6sA.m4a", "d4b842126a7b29f402cc9a28dd7b1f52", 22955L));
        sketchVoices.put("sketch/lock/intro.m4a", new DrawVoiceAsset("sketch/lock/intro.m4a", "https://cdn.example/voice/d93c25415001834818919164521/qGyoL5hZeE0A.m4a", "4e84bd0fbe59d1dfcb4599f886f30491", 23341L));
        sketchVoices.put("sketch/lock/showcase_00.m4a", new DrawVoiceAsset("sketch/lock/showcase_00.m4a", "https://cdn.example/voice/ddc351865001834818919346227/SwXLys3xs3YA.m4a", "6ff1db18ff47cdeb1132047809b8b865", 28421L));
        sketchVoices.put("sketch/lock/step_00.m4a", new DrawVoiceAsset("sketch/lock/step_00.m4a", "https://cdn.example/voice/138397cb5001834818961387743/CNTX5PDY7GMA.m4a", "7feb27b0aac1489ef6256a7a11a7e442", 22925L));
        sketchVoices.put("sketch/lock/step_01.m4a", new DrawVoiceAsset("sketch/lock/step_01.m4a", "https://cdn.example/voice/dc0400475001834816777307375/goVFSMQWaCcA.m4a", "d9f3b6a867f995a1fc29aebcde807a53", 22647L));
        // Lollipop also has five entries, finish, intro, showcase_00, step_00 and step_01, each
        // with its own descriptor.
        sketchVoices.put("sketch/lollipop/finish.m4a", new DrawVoiceAsset("sketch/lollipop/finish.m4a", "https://cdn.example/voice/8bc83e4b5001834817674629735/AACM2dkMGRMA.m4a", "029fff0da763576e3e18695f6d4c34c9", 27739L));
        sketchVoices.put("sketch/lollipop/intro.m4a", new DrawVoiceAsset("sketch/lollipop/intro.m4a", "https://cdn.example/voice/90da2f495001834817674880662/nH2VLBRhnHwA.m4a", "e270ae7a5539e2b2e8fcfe0173b341e4", 24555L));
        sketchVoices.put("sketch/lollipop/showcase_00.m4a", new DrawVoiceAsset("sketch/lollipop/showcase_00.m4a", "https://cdn.example/voice/8df890a85001834817674708185/AFVOK0MqY8AA.m4a", "0e0303bb1bd08b2cd692346d27b336b0", 33930L));
        sketchVoices.put("sketch/lollipop/step_00.m4a", new DrawVoiceAsset("sketch/lollipop/step_00.m4a", "https://cdn.example/voice/cd7280c75001834817675178074/4aZ5Wtfb5xsA.m4a", "2834a7a990f4c2c834439493b93ec833", 19221L));
        sketchVoices.put("sketch/lollipop/step_01.m4a", new DrawVoiceAsset("sketch/lollipop/step_01.m4a", "https://cdn.example/voice/b0814c615001834817590162907/D6t7vf5IF9cA.m4a", "d16867803c2f26e0d4d36586e10ed96a", 23585L));
        // Lorry gets only finish and intro here. A map filled only by this method returns null
        // from Map.get for a lorry showcase or step path.
        sketchVoices.put("sketch/lorry/finish.m4a", new DrawVoiceAsset("sketch/lorry/finish.m4a", "https://cdn.example/voice/986d38695001834816776711469/UFn75RTB9BgA.m4a", "771a7d0a783f19f37eae4b12b86ad359", 25266L));
        // This is the last of the 100 puts. The method then returns with no check on the entries,
        // so a key that does not match the first descriptor argument would pass unnoticed; every
        // line here keeps the two equal.
        sketchVoices.put("sketch/lorry/intro.m4a", new DrawVoiceAsset("sketch/lorry/intro.m4a", "https://cdn.example/voice/e3a762ae5001834816777699071/5A2CCSAnzA8A.m4a", "02fc1c0a8c326e7fd19a7446dbc9e662", 26032L));
    }

    // This table contributes no string entries.
    static void populateStringMap(Map<String, String> map) {}
}
