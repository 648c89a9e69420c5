/*
 * Registers audio-event clips by writing them into a map supplied by the caller, where each key is
 * a path of the form sketch/<folder>/<event>.m4a and each value is a DrawVoiceAsset built from
 * literals. The class keeps no state of its own, and the map it fills belongs to the caller.
 * Nothing here reads the map back, so calling registerClips twice on the same map leaves the same
 * set of keys, each holding a newly built asset. Many different keys carry the same URL, hex
 * string and number, so one recording can answer for several events.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * 音频清单。逐条列出每个音频事件的资产。
 */
final class VoiceManifest {

    /**
     * The constructor is private and empty, so the class cannot be instantiated from outside. Both
     * methods are static and no fields exist, so there is nothing to set up before calling them
     * and no order between the two calls matters.
     */
    private VoiceManifest() {
    }

    /** 以音频路径为键，写入对应的资产条目（路径、URL、校验值、数值）。 */
    static void registerClips(Map<String, DrawVoiceAsset> map) {
        // Each put builds a new DrawVoiceAsset from four literals, in this order: the same path
        // that is used as the key, a remote URL, a 32-character hex string and a long. Map.put
        // replaces any value already stored under the key, so an entry the caller added earlier
        // for one of these paths is overwritten. A null map fails here with NullPointerException
        // before anything is written, and an unmodifiable map throws
        // UnsupportedOperationException. A failure partway through would leave the earlier entries
        // in place.
        map.put("sketch/seahorse/step_04.m4a", new DrawVoiceAsset(
                "sketch/seahorse/step_04.m4a", "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        // This entry has the same URL, hex string and 14179L as step_04 on the line above, so the
        // two steps play one recording. Each key still gets its own asset object, so changing this
        // entry later leaves step_04 untouched.
        map.put("sketch/seahorse/step_05.m4a", new DrawVoiceAsset(
                "sketch/seahorse/step_05.m4a", "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        // Entries follow plain string order of their paths. Folders run from seahorse to
        // sharpener, and inside a folder finish, intro and showcase_00 come before the step clips
        // because f < i < s and "sh" < "st". Whether that sequence survives in the map depends on
        // the map type the caller passes, not on this code.
        map.put("sketch/sealion/finish.m4a", new DrawVoiceAsset(
                "sketch/sealion/finish.m4a", "https://voice-cdn.example/vod/c0909a465001834816559864071/oPUAs3WMKSoA.m4a", "323e1f7d175857413e2125413a5cef12", 24910L));
        // Ten of the eleven folders written here carry an intro, a finish and a showcase_00 clip
        // next to their numbered steps. These three events use the same key scheme as the steps,
        // differing only in the file name.
        map.put("sketch/sealion/intro.m4a", new DrawVoiceAsset(
                "sketch/sealion/intro.m4a", "https://voice-cdn.example/vod/9859adcb5001834816657709691/OMPrgCSU7X8A.m4a", "3203d2c69304da32d52ee7a70ceea416", 24848L));
        // Every key in this method equals the first constructor argument of its own asset. A
        // maintainer adding an entry must keep the two strings identical, or a lookup by path
        // would return an asset that reports a different path.
        map.put("sketch/sealion/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/sealion/showcase_00.m4a", "https://voice-cdn.example/vod/98599cc95001834816657709293/aUqUvzeiFPEA.m4a", "e26db328625a9f4c209bb3e1b0fdca17", 30777L));
        // sealion step_00 reuses the recording keyed above as seahorse step_04 and step_05, with
        // the same URL, hex string and 14179L. This shows that sharing crosses folder boundaries,
        // not only neighbouring steps.
        map.put("sketch/sealion/step_00.m4a", new DrawVoiceAsset(
                "sketch/sealion/step_00.m4a", "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        // step_01 and step_02 of sealion hold the same clip, value 13609L. If both steps should
        // keep sounding alike, these two lines must be edited together.
        map.put("sketch/sealion/step_01.m4a", new DrawVoiceAsset(
                "sketch/sealion/step_01.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/sealion/step_02.m4a", new DrawVoiceAsset(
                "sketch/sealion/step_02.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        // The step_03 clip here, 13063L, is also used as step_03 of seaturtle and step_03 of
        // shark, so three folders share it under the same step number.
        map.put("sketch/sealion/step_03.m4a", new DrawVoiceAsset(
                "sketch/sealion/step_03.m4a", "https://voice-cdn.example/vod/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        map.put("sketch/sealion/step_04.m4a", new DrawVoiceAsset(
                "sketch/sealion/step_04.m4a", "https://voice-cdn.example/vod/94e748265001834816212764977/Rg082FJtaosA.m4a", "52a618a29c9d8f5e76a0a883714fd132", 22946L));
        map.put("sketch/sealion/step_05.m4a", new DrawVoiceAsset(
                "sketch/sealion/step_05.m4a", "https://voice-cdn.example/vod/a45f19c75001834816481667158/mOUBFg5sMEAA.m4a", "e59f6c565b1d5aa3f188dbefff8da970", 22954L));
        // sealion step_06 holds the 13197L clip, which also appears as seaturtle step_10 and shark
        // step_08. The sharing therefore does not follow step numbers.
        map.put("sketch/sealion/step_06.m4a", new DrawVoiceAsset(
                "sketch/sealion/step_06.m4a", "https://voice-cdn.example/vod/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        // step_07 and step_08 resolve to the same asset data, with 14683L in both entries.
        map.put("sketch/sealion/step_07.m4a", new DrawVoiceAsset(
                "sketch/sealion/step_07.m4a", "https://voice-cdn.example/vod/488ef8855001834819608212958/e5sZ0CzESBkA.m4a", "aaf20d3a97a86fdd58c8d6e7d2e8a7bf", 14683L));
        map.put("sketch/sealion/step_08.m4a", new DrawVoiceAsset(
                "sketch/sealion/step_08.m4a", "https://voice-cdn.example/vod/488ef8855001834819608212958/e5sZ0CzESBkA.m4a", "aaf20d3a97a86fdd58c8d6e7d2e8a7bf", 14683L));
        // sealion runs from step_00 to step_09, ten step keys in all. Steps 00, 01, 02, 03, 06, 07
        // and 08 use short clips whose values are near 13000 to 15000, while steps 04, 05 and 09
        // use clips whose values are near 23000.
        map.put("sketch/sealion/step_09.m4a", new DrawVoiceAsset(
                "sketch/sealion/step_09.m4a", "https://voice-cdn.example/vod/86faf85c5001834816212175908/tYsdnIn8RR4A.m4a", "79486ed7817ca9448fa25161f09a68f6", 22688L));
        map.put("sketch/seashell/finish.m4a", new DrawVoiceAsset(
                "sketch/seashell/finish.m4a", "https://voice-cdn.example/vod/3938c4675001834819102457897/e9deb55GYRQA.m4a", "39f3649505e8ea82c22688fb9348a22d", 25489L));
        map.put("sketch/seashell/intro.m4a", new DrawVoiceAsset(
                "sketch/seashell/intro.m4a", "https://voice-cdn.example/vod/f5a399495001834819101864799/sihUxopN90sA.m4a", "de0de5feedf33702ace2a9476e213f2c", 23649L));
        map.put("sketch/seashell/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/seashell/showcase_00.m4a", "https://voice-cdn.example/vod/88bbac845001834819103582669/E84HKH8vITEA.m4a", "dbe7373e930e4fc6bdc0a4626c83bf0d", 30956L));
        // step_00, step_01 and step_03 of seashell point to one recording (13860L), while step_02
        // between them has a different one. Shared clips therefore need not sit next to each
        // other.
        map.put("sketch/seashell/step_00.m4a", new DrawVoiceAsset(
                "sketch/seashell/step_00.m4a", "https://voice-cdn.example/vod/342d61d85001834819160911721/xiym5lD6QdkA.m4a", "f5a9b4ca0460bc2bcaf9c8085c2375d5", 13860L));
        map.put("sketch/seashell/step_01.m4a", new DrawVoiceAsset(
                "sketch/seashell/step_01.m4a", "https://voice-cdn.example/vod/342d61d85001834819160911721/xiym5lD6QdkA.m4a", "f5a9b4ca0460bc2bcaf9c8085c2375d5", 13860L));
        map.put("sketch/seashell/step_02.m4a", new DrawVoiceAsset(
                "sketch/seashell/step_02.m4a", "https://voice-cdn.example/vod/2499a4655001834816618096329/tGFw85Dq8yUA.m4a", "a5bf01fb7a571fab51ef2b0f625d193c", 22998L));
        map.put("sketch/seashell/step_03.m4a", new DrawVoiceAsset(
                "sketch/seashell/step_03.m4a", "https://voice-cdn.example/vod/342d61d85001834819160911721/xiym5lD6QdkA.m4a", "f5a9b4ca0460bc2bcaf9c8085c2375d5", 13860L));
        map.put("sketch/seashell/step_04.m4a", new DrawVoiceAsset(
                "sketch/seashell/step_04.m4a", "https://voice-cdn.example/vod/4c6d494b5001834816639197591/K45RgAvjSJsA.m4a", "3b4e39e10e8c84b11b7b8c53f03ab1fd", 22696L));
        // seashell step_05 uses the 13609L clip that sealion step_01 and step_02 also use. A get
        // on any of these paths yields assets with equal field values stored under distinct keys.
        map.put("sketch/seashell/step_05.m4a", new DrawVoiceAsset(
                "sketch/seashell/step_05.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/seasnail/finish.m4a", new DrawVoiceAsset(
                "sketch/seasnail/finish.m4a", "https://voice-cdn.example/vod/249a4a485001834816618097925/0Q0eU4ly7BUA.m4a", "c348ccd6205c028349b774533268b471", 24615L));
        map.put("sketch/seasnail/intro.m4a", new DrawVoiceAsset(
                "sketch/seasnail/intro.m4a", "https://voice-cdn.example/vod/51d832045001834816568262329/HgfPdEtcEc8A.m4a", "07dc84bbbee7824e8231bb95d194ca81", 25171L));
        map.put("sketch/seasnail/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/seasnail/showcase_00.m4a", "https://voice-cdn.example/vod/4e1bc6c05001834816639200757/a73Amtw5wi8A.m4a", "761571e4550185ca3449a44bdaf6076e", 30832L));
        // In seasnail, step_00 and step_02 share the 14179L clip and step_01 between them takes
        // the 13609L one. The three steps therefore alternate between two recordings.
        map.put("sketch/seasnail/step_00.m4a", new DrawVoiceAsset(
                "sketch/seasnail/step_00.m4a", "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        map.put("sketch/seasnail/step_01.m4a", new DrawVoiceAsset(
                "sketch/seasnail/step_01.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/seasnail/step_02.m4a", new DrawVoiceAsset(
                "sketch/seasnail/step_02.m4a", "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        map.put("sketch/seaturtle/finish.m4a", new DrawVoiceAsset(
                "sketch/seaturtle/finish.m4a", "https://voice-cdn.example/vod/c0909eaa5001834816559864183/IVlzT38t9zMA.m4a", "1430346a055e999c0cc1320387ea6447", 25367L));
        map.put("sketch/seaturtle/intro.m4a", new DrawVoiceAsset(
                "sketch/seaturtle/intro.m4a", "https://voice-cdn.example/vod/b069c2b95001834816606806420/fIHYfDbTzhkA.m4a", "d1cc2c50865b611ac0b043fe581f7687", 23527L));
        map.put("sketch/seaturtle/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/seaturtle/showcase_00.m4a", "https://voice-cdn.example/vod/89e08ec95001834816548995206/U8IJ7Pz8U98A.m4a", "ef84097d08a6448b37ec0f1268d2a39d", 31695L));
        // seaturtle goes from step_00 to step_10. The two-digit padding keeps string order equal
        // to step order: comparing step_09 with step_10 is decided at the character after the
        // underscore, '0' against '1'.
        map.put("sketch/seaturtle/step_00.m4a", new DrawVoiceAsset(
                "sketch/seaturtle/step_00.m4a", "https://voice-cdn.example/vod/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        map.put("sketch/seaturtle/step_01.m4a", new DrawVoiceAsset(
                "sketch/seaturtle/step_01.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/seaturtle/step_02.m4a", new DrawVoiceAsset(
                "sketch/seaturtle/step_02.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/seaturtle/step_03.m4a", new DrawVoiceAsset(
                "sketch/seaturtle/step_03.m4a", "https://voice-cdn.example/vod/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        map.put("sketch/seaturtle/step_04.m4a", new DrawVoiceAsset(
                "sketch/seaturtle/step_04.m4a", "https://voice-cdn.example/vod/3e400ada5001834816211318494/R3ljua6qqv0A.m4a", "6848090b9059ce609a2e6ffd64d0e48e", 22992L));
        map.put("sketch/seaturtle/step_05.m4a", new DrawVoiceAsset(
                "sketch/seaturtle/step_05.m4a", "https://voice-cdn.example/vod/54afef9d5001834816415092807/dTKhXkBhGBMA.m4a", "805a228a63b6820ccfc4bd9f2cfadb5a", 23216L));
        map.put("sketch/seaturtle/step_06.m4a", new DrawVoiceAsset(
                "sketch/seaturtle/step_06.m4a", "https://voice-cdn.example/vod/89de61865001834816548991306/z2ixVJwGbF8A.m4a", "3fa4072a8398becfe7efe634519ab525", 22978L));
        // step_07, step_08 and step_09 all resolve to one recording with 16200L, so three keys
        // answer for one clip.
        map.put("sketch/seaturtle/step_07.m4a", new DrawVoiceAsset(
                "sketch/seaturtle/step_07.m4a", "https://voice-cdn.example/vod/8cfc9ef45001834819103728102/vxQSll3gePQA.m4a", "9cf0a548d1b493aa71e4b767cb79831d", 16200L));
        map.put("sketch/seaturtle/step_08.m4a", new DrawVoiceAsset(
                "sketch/seaturtle/step_08.m4a", "https://voice-cdn.example/vod/8cfc9ef45001834819103728102/vxQSll3gePQA.m4a", "9cf0a548d1b493aa71e4b767cb79831d", 16200L));
        map.put("sketch/seaturtle/step_09.m4a", new DrawVoiceAsset(
                "sketch/seaturtle/step_09.m4a", "https://voice-cdn.example/vod/8cfc9ef45001834819103728102/vxQSll3gePQA.m4a", "9cf0a548d1b493aa71e4b767cb79831d", 16200L));
        // step_10 of seaturtle reuses the 13197L clip, the same one used by sealion step_06 and
        // shark step_08.
        map.put("sketch/seaturtle/step_10.m4a", new DrawVoiceAsset(
                "sketch/seaturtle/step_10.m4a", "https://voice-cdn.example/vod/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        // sedan pairs its steps: step_00/step_01, step_02/step_03 and step_05/step_06 each share a
        // clip, while step_04 has its own.
        map.put("sketch/sedan/finish.m4a", new DrawVoiceAsset(
                "sketch/sedan/finish.m4a", "https://voice-cdn.example/vod/96a83a205001834816776690121/MZQZngTEaN8A.m4a", "5d8f3564679e03469a2e65bb4b252ee5", 25225L));
        map.put("sketch/sedan/intro.m4a", new DrawVoiceAsset(
                "sketch/sedan/intro.m4a", "https://voice-cdn.example/vod/da095aec5001834816777257592/vuUkTwvampkA.m4a", "a32ef294a6a16e259643c5a509345d52", 23173L));
        map.put("sketch/sedan/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/sedan/showcase_00.m4a", "https://voice-cdn.example/vod/d55ddb425001834816777055064/rfcCHI0rRqIA.m4a", "9b2a531b579b636b49aaec52cc913a1a", 31850L));
        map.put("sketch/sedan/step_00.m4a", new DrawVoiceAsset(
                "sketch/sedan/step_00.m4a", "https://voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        map.put("sketch/sedan/step_01.m4a", new DrawVoiceAsset(
                "sketch/sedan/step_01.m4a", "https://voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        // The clip first used here (13522L) is the most reused one in the method. It covers sedan
        // step_02 and step_03, segway step_00 to step_05, and semi_truck step_01, nine keys in
        // total.
        map.put("sketch/sedan/step_02.m4a", new DrawVoiceAsset(
                "sketch/sedan/step_02.m4a", "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        map.put("sketch/sedan/step_03.m4a", new DrawVoiceAsset(
                "sketch/sedan/step_03.m4a", "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        map.put("sketch/sedan/step_04.m4a", new DrawVoiceAsset(
                "sketch/sedan/step_04.m4a", "https://voice-cdn.example/vod/d593bde55001834816777084902/qQugnNvqrpcA.m4a", "cf9300c98bcf1ff68c4d8f8be7a7f1a9", 23218L));
        map.put("sketch/sedan/step_05.m4a", new DrawVoiceAsset(
                "sketch/sedan/step_05.m4a", "https://voice-cdn.example/vod/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));
        map.put("sketch/sedan/step_06.m4a", new DrawVoiceAsset(
                "sketch/sedan/step_06.m4a", "https://voice-cdn.example/vod/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));
        // segway is one of the folders whose showcase_00 value, 34227L, exceeds 34000. Only
        // semi_truck's 35543L is larger among the showcase entries.
        map.put("sketch/segway/finish.m4a", new DrawVoiceAsset(
                "sketch/segway/finish.m4a", "https://voice-cdn.example/vod/34c914cb5001834816618775754/Ivwini7XOuQA.m4a", "2027469a4b3f615d76db97f94bb7d17c", 27303L));
        map.put("sketch/segway/intro.m4a", new DrawVoiceAsset(
                "sketch/segway/intro.m4a", "https://voice-cdn.example/vod/d59210645001834816777081715/TgzThqLqUmAA.m4a", "3e332228b5b679bce7652e1d3cb4bfbc", 24820L));
        map.put("sketch/segway/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/segway/showcase_00.m4a", "https://voice-cdn.example/vod/93b308665001834816776505645/41wJTdk0SbgA.m4a", "68d9691ee23ebc4d8f470611f32b0f20", 34227L));
        // Six consecutive segway steps, step_00 through step_05, resolve to the 13522L clip. Only
        // step_06 and step_07 carry recordings of their own.
        map.put("sketch/segway/step_00.m4a", new DrawVoiceAsset(
                "sketch/segway/step_00.m4a", "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        map.put("sketch/segway/step_01.m4a", new DrawVoiceAsset(
                "sketch/segway/step_01.m4a", "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        map.put("sketch/segway/step_02.m4a", new DrawVoiceAsset(
                "sketch/segway/step_02.m4a", "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        map.put("sketch/segway/step_03.m4a", new DrawVoiceAsset(
                "sketch/segway/step_03.m4a", "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        map.put("sketch/segway/step_04.m4a", new DrawVoiceAsset(
                "sketch/segway/step_04.m4a", "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        map.put("sketch/segway/step_05.m4a", new DrawVoiceAsset(
                "sketch/segway/step_05.m4a", "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        map.put("sketch/segway/step_06.m4a", new DrawVoiceAsset(
                "sketch/segway/step_06.m4a", "https://voice-cdn.example/vod/34db9ba15001834816618786031/gbB4dAhQafwA.m4a", "02a4065c40738ed990849fb5e0c71b40", 22803L));
        map.put("sketch/segway/step_07.m4a", new DrawVoiceAsset(
                "sketch/segway/step_07.m4a", "https://voice-cdn.example/vod/985ef1845001834816776708305/1djFVwNX8DwA.m4a", "b0961bd9b150a558dc93129203cbfc51", 22851L));
        // In semi_truck, step_03 through step_07 share the 13701L clip, step_01 borrows the 13522L
        // clip from sedan and segway, and the remaining three steps each have a distinct clip.
        map.put("sketch/semi_truck/finish.m4a", new DrawVoiceAsset(
                "sketch/semi_truck/finish.m4a", "https://voice-cdn.example/vod/9d1a4bcb5001834816776916563/kkTAjv27VtcA.m4a", "6c966dbe8bb3ecf5e9f3c714e754fd80", 29472L));
        map.put("sketch/semi_truck/intro.m4a", new DrawVoiceAsset(
                "sketch/semi_truck/intro.m4a", "https://voice-cdn.example/vod/c56e43825001834816841688060/LGqo2FdtiX0A.m4a", "4f1300b01c23e56656ea3a1a447b1df8", 26643L));
        map.put("sketch/semi_truck/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/semi_truck/showcase_00.m4a", "https://voice-cdn.example/vod/b76edc835001834816841087635/joiOZ3p3XlgA.m4a", "cbf2d410711431dadcf44d37029eefce", 35543L));
        map.put("sketch/semi_truck/step_00.m4a", new DrawVoiceAsset(
                "sketch/semi_truck/step_00.m4a", "https://voice-cdn.example/vod/8f3e62dc5001834816776334212/kvdUFdyUtQAA.m4a", "443884192a47fa31902eee4e25a2f5e1", 22856L));
        map.put("sketch/semi_truck/step_01.m4a", new DrawVoiceAsset(
                "sketch/semi_truck/step_01.m4a", "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        map.put("sketch/semi_truck/step_02.m4a", new DrawVoiceAsset(
                "sketch/semi_truck/step_02.m4a", "https://voice-cdn.example/vod/2259d1c65001834816778058514/le8zbftAqR0A.m4a", "50a63b098e05d9135901b3db0e649de3", 22851L));
        map.put("sketch/semi_truck/step_03.m4a", new DrawVoiceAsset(
                "sketch/semi_truck/step_03.m4a", "https://voice-cdn.example/vod/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        map.put("sketch/semi_truck/step_04.m4a", new DrawVoiceAsset(
                "sketch/semi_truck/step_04.m4a", "https://voice-cdn.example/vod/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        map.put("sketch/semi_truck/step_05.m4a", new DrawVoiceAsset(
                "sketch/semi_truck/step_05.m4a", "https://voice-cdn.example/vod/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        map.put("sketch/semi_truck/step_06.m4a", new DrawVoiceAsset(
                "sketch/semi_truck/step_06.m4a", "https://voice-cdn.example/vod/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        map.put("sketch/semi_truck/step_07.m4a", new DrawVoiceAsset(
                "sketch/semi_truck/step_07.m4a", "https://voice-cdn.example/vod/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        map.put("sketch/semi_truck/step_08.m4a", new DrawVoiceAsset(
                "sketch/semi_truck/step_08.m4a", "https://voice-cdn.example/vod/985e77095001834816776707770/PJBzGruE2xgA.m4a", "6fb10d310bd0a748602804644b791940", 22776L));
        // The seven folder has one numbered step, step_00. A caller asking for step_01 under this
        // folder finds nothing that this method put into the map.
        map.put("sketch/seven/finish.m4a", new DrawVoiceAsset(
                "sketch/seven/finish.m4a", "https://voice-cdn.example/vod/17ec0f3b5001834816873105217/X7aPPhflfKgA.m4a", "00dc64169ec672b633887d149812e9ef", 23916L));
        map.put("sketch/seven/intro.m4a", new DrawVoiceAsset(
                "sketch/seven/intro.m4a", "https://voice-cdn.example/vod/910e0fcd5001834816871966744/PsKCenKGJrcA.m4a", "598765e6f3be00d844f5b7705b359c78", 22982L));
        map.put("sketch/seven/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/seven/showcase_00.m4a", "https://voice-cdn.example/vod/d6ab85415001834816872611267/Cu27emGnIacA.m4a", "d53bd9b6c847d4c90356feaf14bf63ea", 28765L));
        map.put("sketch/seven/step_00.m4a", new DrawVoiceAsset(
                "sketch/seven/step_00.m4a", "https://voice-cdn.example/vod/2a9b73805001834819493101189/O0aR1XfylqwA.m4a", "9b090e20940b43971142710cefe76d4e", 23249L));
        // shark follows the usual folder layout with step_00 to step_09. It draws several steps
        // from clips that other folders also use: 14179L, 13609L, 13063L and 13197L.
        map.put("sketch/shark/finish.m4a", new DrawVoiceAsset(
                "sketch/shark/finish.m4a", "https://voice-cdn.example/vod/fe1dd0985001834816614614504/2ZWfFrZAD6sA.m4a", "d1ff06513a0880b07ab62fc96cb4fb9c", 25100L));
        map.put("sketch/shark/intro.m4a", new DrawVoiceAsset(
                "sketch/shark/intro.m4a", "https://voice-cdn.example/vod/4c6e65a85001834816639199640/mBjuovaqG70A.m4a", "b991667dc2dca376532c8a0e20fa8159", 22984L));
        map.put("sketch/shark/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/shark/showcase_00.m4a", "https://voice-cdn.example/vod/4c6de5ed5001834816639198934/ZKnSTcWjxX4A.m4a", "56b9638b5defaddf654627486cc9ba69", 30612L));
        // step_00 and step_01 of shark both hold the 14179L clip, the same data used by seahorse,
        // sealion and seasnail.
        map.put("sketch/shark/step_00.m4a", new DrawVoiceAsset(
                "sketch/shark/step_00.m4a", "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        map.put("sketch/shark/step_01.m4a", new DrawVoiceAsset(
                "sketch/shark/step_01.m4a", "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        map.put("sketch/shark/step_02.m4a", new DrawVoiceAsset(
                "sketch/shark/step_02.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/shark/step_03.m4a", new DrawVoiceAsset(
                "sketch/shark/step_03.m4a", "https://voice-cdn.example/vod/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        map.put("sketch/shark/step_04.m4a", new DrawVoiceAsset(
                "sketch/shark/step_04.m4a", "https://voice-cdn.example/vod/9d8e536a5001834816538988512/ebzShSyye1cA.m4a", "6c8311d511ed8b4f1484d00f394379ac", 22924L));
        map.put("sketch/shark/step_05.m4a", new DrawVoiceAsset(
                "sketch/shark/step_05.m4a", "https://voice-cdn.example/vod/a884e4d85001834816416371720/u4kEzaTRP74A.m4a", "351bc3b32688ed12a1f545cb83150cc1", 22871L));
        // step_06 and step_07 share the 22855L clip, which appears nowhere else in this method.
        map.put("sketch/shark/step_06.m4a", new DrawVoiceAsset(
                "sketch/shark/step_06.m4a", "https://voice-cdn.example/vod/ca8935b35001834818953784659/4vpy5MtaL9YA.m4a", "33c70a18998f35959ef3e18fa4d083bc", 22855L));
        map.put("sketch/shark/step_07.m4a", new DrawVoiceAsset(
                "sketch/shark/step_07.m4a", "https://voice-cdn.example/vod/ca8935b35001834818953784659/4vpy5MtaL9YA.m4a", "33c70a18998f35959ef3e18fa4d083bc", 22855L));
        map.put("sketch/shark/step_08.m4a", new DrawVoiceAsset(
                "sketch/shark/step_08.m4a", "https://voice-cdn.example/vod/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        map.put("sketch/shark/step_09.m4a", new DrawVoiceAsset(
                "sketch/shark/step_09.m4a", "https://voice-cdn.example/vod/cea1109d5001834818953901322/Z3SoOLLTDJgA.m4a", "4e6adfea5b2a244f9a15bc1c6c1d51b0", 22817L));
        // sharpener is the last folder written. Its three steps, step_00 to step_02, each have a
        // recording not shared with any other key.
        map.put("sketch/sharpener/finish.m4a", new DrawVoiceAsset(
                "sketch/sharpener/finish.m4a", "https://voice-cdn.example/vod/84c4dd5e5001834817674322381/dG1gLaDqwxUA.m4a", "8bc465cae274ef04db3082a399088820", 26523L));
        map.put("sketch/sharpener/intro.m4a", new DrawVoiceAsset(
                "sketch/sharpener/intro.m4a", "https://voice-cdn.example/vod/5bf810d15001834819395639837/VoURKv0qsIkA.m4a", "19ebeca91ebfed7f9a430a4edd71281d", 27300L));
        map.put("sketch/sharpener/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/sharpener/showcase_00.m4a", "https://voice-cdn.example/vod/d429b5a85001834817675438715/QFUAvIHWk50A.m4a", "742b00ef0227388cb25328d8679585e6", 33142L));
        map.put("sketch/sharpener/step_00.m4a", new DrawVoiceAsset(
                "sketch/sharpener/step_00.m4a", "https://voice-cdn.example/vod/a468c1c85001834819396453095/PDCyOJigW70A.m4a", "ee28939806512c548d7e9791d09d2b8f", 22695L));
        map.put("sketch/sharpener/step_01.m4a", new DrawVoiceAsset(
                "sketch/sharpener/step_01.m4a", "https://voice-cdn.example/vod/c4ad36075001834818899090072/DJaabAt0NAAA.m4a", "80a570a3f4d4062a9709b9871deb6f04", 13056L));
        // This is the last of 100 puts, and all 100 keys are distinct. Starting from an empty map,
        // size() afterwards is 100. Starting from a map that already holds some of these paths,
        // the size grows by fewer than 100, because matching keys are replaced rather than added.
        map.put("sketch/sharpener/step_02.m4a", new DrawVoiceAsset(
                "sketch/sharpener/step_02.m4a", "https://voice-cdn.example/vod/5c5fb9345001834819395690978/JaziZJ1VnrYA.m4a", "525e619667c5d7a2c8e3f7bf39ed29a8", 16067L));
    }

    /** 空实现，不写入任何条目。 */
    static void registerPlaceholders(Map<String, String> map) {
    }
}
