/*
 * Fills caller-supplied maps with voice clip data for the drawing sketches. One method puts a
 * DrawVoiceAsset for each clip path of the sketches box_truck through bus. The other maps a key,
 * built by VoiceCatalog6.transcriptKey from a sketch name and its spoken invitation, to that
 * sketch's showcase_00 clip path; it covers the sketches rainbow through toast. The class stores
 * nothing: each method only calls put on the map it receives, so the caller owns the map and
 * chooses when to call. The two methods fill maps of different value types and share no sketch
 * name, so neither depends on the other and they can run in either order.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds only static helpers. The private constructor prevents instances, final prevents
 * subclasses, and package-private access limits callers to com.renriren.draw.voice. Neither method
 * returns a value; all output goes into the map passed in.
 */
final class SketchVoiceIndex2 {
    private SketchVoiceIndex2() {}
    // Registers the remote voice clips of this sketch range, keyed by their asset path.
    static void addSketchAssets(Map<String, DrawVoiceAsset> map) {
        // Each put in this method passes its key again as the first DrawVoiceAsset argument. That
        // argument is followed by a remote location string, a 32-character hex string and a long
        // literal. A new entry that keeps the key and the first argument equal matches all 100
        // entries here. Map.put replaces an existing value, so a key already in the caller's map
        // is overwritten. A null or unmodifiable map fails on this first put, before anything is
        // added. For box_truck, this method holds only step_04 and step_05.
        map.put("sketch/box_truck/step_04.m4a", new DrawVoiceAsset("sketch/box_truck/step_04.m4a", "https://voice-cdn.example/media/8f3e62dc5001834816776334212/kvdUFdyUtQAA.m4a", "443884192a47fa31902eee4e25a2f5e1", 22856L));
        map.put("sketch/box_truck/step_05.m4a", new DrawVoiceAsset("sketch/box_truck/step_05.m4a", "https://voice-cdn.example/media/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));
        // The boxing group uses the per-sketch layout seen in most groups: finish, intro,
        // showcase_00, then numbered steps, here step_00 to step_03, seven entries. Keys within a
        // sketch follow plain string order. Two-digit step numbers keep that order the same as
        // numeric order up to step_99.
        map.put("sketch/boxing/finish.m4a", new DrawVoiceAsset("sketch/boxing/finish.m4a", "https://voice-cdn.example/media/78c5314a5001834817249794382/9jtoa9ySoxwA.m4a", "d6706d7b6f8c993e879427523d185a96", 24958L));
        map.put("sketch/boxing/intro.m4a", new DrawVoiceAsset("sketch/boxing/intro.m4a", "https://voice-cdn.example/media/78c534e45001834817249794430/mkzHmXBWEvcA.m4a", "3907a6a4587e820c545b5bc4556258cb", 22502L));
        map.put("sketch/boxing/showcase_00.m4a", new DrawVoiceAsset("sketch/boxing/showcase_00.m4a", "https://voice-cdn.example/media/ad7a32b65001834817250636006/u9D2fgfeZhsA.m4a", "4c3c5a98e61e1267ca0a96c5e145238c", 31486L));
        map.put("sketch/boxing/step_00.m4a", new DrawVoiceAsset("sketch/boxing/step_00.m4a", "https://voice-cdn.example/media/78b4caad5001834817249787680/1HXEVNLax1wA.m4a", "602e562ed1ded3f9fcb2bd88c326fea5", 18044L));
        // step_01 has the same location, hex string and long as boy step_02 and brother step_01.
        // All three keys therefore give assets that differ only in their first argument. Editing
        // the values on one of these lines changes only that key; the other two keep the old clip.
        map.put("sketch/boxing/step_01.m4a", new DrawVoiceAsset("sketch/boxing/step_01.m4a", "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        // step_02 and step_03 are identical apart from the path, so a lookup of either gives an
        // asset for the same remote clip.
        map.put("sketch/boxing/step_02.m4a", new DrawVoiceAsset("sketch/boxing/step_02.m4a", "https://voice-cdn.example/media/5bea71475001834816480846187/i6KKACJsZX8A.m4a", "59ae1ee6ba6a9885ae65b30a234931e3", 23145L));
        map.put("sketch/boxing/step_03.m4a", new DrawVoiceAsset("sketch/boxing/step_03.m4a", "https://voice-cdn.example/media/5bea71475001834816480846187/i6KKACJsZX8A.m4a", "59ae1ee6ba6a9885ae65b30a234931e3", 23145L));
        // The boy group is the largest here, with 22 entries: finish, intro, showcase_00 to
        // showcase_04, and step_00 to step_14. It is also the only group in this method with more
        // than one showcase clip.
        map.put("sketch/boy/finish.m4a", new DrawVoiceAsset("sketch/boy/finish.m4a", "https://voice-cdn.example/media/7e7437d95001834816080368421/hab8dckMnfMA.m4a", "b898ea7872f53f738f53e58476d46cc1", 24542L));
        map.put("sketch/boy/intro.m4a", new DrawVoiceAsset("sketch/boy/intro.m4a", "https://voice-cdn.example/media/def887d65001834816030285911/G33pZS6WsxsA.m4a", "e233945cc56af66b9b60273e470664f8", 22087L));
        // showcase_00 carries 35383 as its long, while showcase_01 to showcase_04 carry 13959 to
        // 24073. The long is passed to the constructor exactly as written.
        map.put("sketch/boy/showcase_00.m4a", new DrawVoiceAsset("sketch/boy/showcase_00.m4a", "https://voice-cdn.example/media/2122f09f5001834816058312991/jQlWGCVrBzEA.m4a", "a09eb6201a0dc5fe718f14b88f410d74", 35383L));
        map.put("sketch/boy/showcase_01.m4a", new DrawVoiceAsset("sketch/boy/showcase_01.m4a", "https://voice-cdn.example/media/f42495665001834816047898117/wMTAa69wxqIA.m4a", "72df81f9a7e08b1d7ab8c112781b73a7", 13959L));
        map.put("sketch/boy/showcase_02.m4a", new DrawVoiceAsset("sketch/boy/showcase_02.m4a", "https://voice-cdn.example/media/d03aa0355001834816104831452/BvD8S589vhYA.m4a", "fd94aad91eb7000faa0fff28cf350c72", 14150L));
        // showcase_03 and showcase_04 share their location, hex string and long. Their assets
        // differ only in the path.
        map.put("sketch/boy/showcase_03.m4a", new DrawVoiceAsset("sketch/boy/showcase_03.m4a", "https://voice-cdn.example/media/f5d329855001834816047901887/rmMkhgCXbOsA.m4a", "d77019dde037a145cf457ae3be8d5f29", 24073L));
        map.put("sketch/boy/showcase_04.m4a", new DrawVoiceAsset("sketch/boy/showcase_04.m4a", "https://voice-cdn.example/media/f5d329855001834816047901887/rmMkhgCXbOsA.m4a", "d77019dde037a145cf457ae3be8d5f29", 24073L));
        map.put("sketch/boy/step_00.m4a", new DrawVoiceAsset("sketch/boy/step_00.m4a", "https://voice-cdn.example/media/6ac85f1f5001834816028971650/kV8kTObhay0A.m4a", "43713b83b6147aca9c1809fec23efbf2", 15729L));
        map.put("sketch/boy/step_01.m4a", new DrawVoiceAsset("sketch/boy/step_01.m4a", "https://voice-cdn.example/media/b33f20455001834816029796074/ruDxu6MbjUUA.m4a", "b7bdcdf9f33329db134f4f19c8a13b0b", 13701L));
        // step_02 reuses the clip also registered as boxing step_01 and brother step_01.
        map.put("sketch/boy/step_02.m4a", new DrawVoiceAsset("sketch/boy/step_02.m4a", "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        // step_03 and step_04 share one clip with brachiosaurus step_01 and brother step_03 and
        // step_04, five keys in all. Only the clip shared by bulldozer and bus covers more keys.
        map.put("sketch/boy/step_03.m4a", new DrawVoiceAsset("sketch/boy/step_03.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/boy/step_04.m4a", new DrawVoiceAsset("sketch/boy/step_04.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        // boy step_05 to step_08 use the same four clips, in the same order, as brother step_02,
        // step_05, step_06 and step_07. The clip of step_05 is also used by brachiosaurus step_03.
        map.put("sketch/boy/step_05.m4a", new DrawVoiceAsset("sketch/boy/step_05.m4a", "https://voice-cdn.example/media/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        map.put("sketch/boy/step_06.m4a", new DrawVoiceAsset("sketch/boy/step_06.m4a", "https://voice-cdn.example/media/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        map.put("sketch/boy/step_07.m4a", new DrawVoiceAsset("sketch/boy/step_07.m4a", "https://voice-cdn.example/media/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        map.put("sketch/boy/step_08.m4a", new DrawVoiceAsset("sketch/boy/step_08.m4a", "https://voice-cdn.example/media/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        // step_09 has its own location, hex string and long, used by no other key in this method.
        map.put("sketch/boy/step_09.m4a", new DrawVoiceAsset("sketch/boy/step_09.m4a", "https://voice-cdn.example/media/b7a1b9ca5001834816029957782/PcurhOjvP1sA.m4a", "2692c4b4df256820c4d307f5ebcd593f", 13311L));
        // step_10 and step_11 are identical, step_12 has its own clip, and step_13 and step_14 are
        // identical. Across the whole group, the 15 steps resolve to 12 distinct clips.
        map.put("sketch/boy/step_10.m4a", new DrawVoiceAsset("sketch/boy/step_10.m4a", "https://voice-cdn.example/media/5671bf655001834815884504817/2aMUj2S74v8A.m4a", "d1b3a2b1ffb221c29b86008b5774f97d", 13624L));
        map.put("sketch/boy/step_11.m4a", new DrawVoiceAsset("sketch/boy/step_11.m4a", "https://voice-cdn.example/media/5671bf655001834815884504817/2aMUj2S74v8A.m4a", "d1b3a2b1ffb221c29b86008b5774f97d", 13624L));
        map.put("sketch/boy/step_12.m4a", new DrawVoiceAsset("sketch/boy/step_12.m4a", "https://voice-cdn.example/media/5671384b5001834815884503995/DGTuSwBkHP8A.m4a", "c2694b0ec156f6a287093ca15b035622", 13835L));
        map.put("sketch/boy/step_13.m4a", new DrawVoiceAsset("sketch/boy/step_13.m4a", "https://voice-cdn.example/media/e7f071f05001834816030631640/MmjO5XBHSAwA.m4a", "6b1c4c8234c32122cd0ef966619ac170", 13436L));
        map.put("sketch/boy/step_14.m4a", new DrawVoiceAsset("sketch/boy/step_14.m4a", "https://voice-cdn.example/media/e7f071f05001834816030631640/MmjO5XBHSAwA.m4a", "6b1c4c8234c32122cd0ef966619ac170", 13436L));
        // The brachiosaurus group has 12 entries: finish, intro, showcase_00, and step_00 to
        // step_08.
        map.put("sketch/brachiosaurus/finish.m4a", new DrawVoiceAsset("sketch/brachiosaurus/finish.m4a", "https://voice-cdn.example/media/9682480a5001834816481083997/IbhYHzEcMl4A.m4a", "bf1fac76e9c11f5192d2015d12933f3e", 25309L));
        map.put("sketch/brachiosaurus/intro.m4a", new DrawVoiceAsset("sketch/brachiosaurus/intro.m4a", "https://voice-cdn.example/media/9682ade05001834816481084077/dbPproCDgKAA.m4a", "d92ae62343bea80d3ca81bb44a5381d5", 23074L));
        map.put("sketch/brachiosaurus/showcase_00.m4a", new DrawVoiceAsset("sketch/brachiosaurus/showcase_00.m4a", "https://voice-cdn.example/media/a3a7771f5001834816416147069/dIymVHGqoAMA.m4a", "ddf9cdde9e0c2a132092a5c3dfb23c0d", 30450L));
        map.put("sketch/brachiosaurus/step_00.m4a", new DrawVoiceAsset("sketch/brachiosaurus/step_00.m4a", "https://voice-cdn.example/media/a128db1f5001834815885414423/mrUaery2pIgA.m4a", "6c8725c490d41fdd395240306380d7aa", 23162L));
        // step_01 reuses the clip of boy step_03 and step_04. step_03 further down reuses the clip
        // of boy step_05.
        map.put("sketch/brachiosaurus/step_01.m4a", new DrawVoiceAsset("sketch/brachiosaurus/step_01.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/brachiosaurus/step_02.m4a", new DrawVoiceAsset("sketch/brachiosaurus/step_02.m4a", "https://voice-cdn.example/media/94e748265001834816212764977/Rg082FJtaosA.m4a", "52a618a29c9d8f5e76a0a883714fd132", 22946L));
        map.put("sketch/brachiosaurus/step_03.m4a", new DrawVoiceAsset("sketch/brachiosaurus/step_03.m4a", "https://voice-cdn.example/media/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        // step_04 through step_07 are four keys with one clip. As a result, the nine brachiosaurus
        // steps resolve to six distinct clips.
        map.put("sketch/brachiosaurus/step_04.m4a", new DrawVoiceAsset("sketch/brachiosaurus/step_04.m4a", "https://voice-cdn.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        map.put("sketch/brachiosaurus/step_05.m4a", new DrawVoiceAsset("sketch/brachiosaurus/step_05.m4a", "https://voice-cdn.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        map.put("sketch/brachiosaurus/step_06.m4a", new DrawVoiceAsset("sketch/brachiosaurus/step_06.m4a", "https://voice-cdn.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        map.put("sketch/brachiosaurus/step_07.m4a", new DrawVoiceAsset("sketch/brachiosaurus/step_07.m4a", "https://voice-cdn.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        map.put("sketch/brachiosaurus/step_08.m4a", new DrawVoiceAsset("sketch/brachiosaurus/step_08.m4a", "https://voice-cdn.example/media/86faf85c5001834816212175908/tYsdnIn8RR4A.m4a", "79486ed7817ca9448fa25161f09a68f6", 22688L));
        // The bread group has six entries: finish, intro, showcase_00, and step_00 to step_02.
        // Each of these carries values that no other key in this method uses.
        map.put("sketch/bread/finish.m4a", new DrawVoiceAsset("sketch/bread/finish.m4a", "https://voice-cdn.example/media/84c5f95e5001834817674324406/eY2qoGTa5FYA.m4a", "79d6a112982e48318b831a0b8710ffce", 25558L));
        map.put("sketch/bread/intro.m4a", new DrawVoiceAsset("sketch/bread/intro.m4a", "https://voice-cdn.example/media/7e34c4865001834817674087714/JaiBEGyHFBEA.m4a", "c850fa68452f0f5cfd52488e9a1cf097", 22338L));
        map.put("sketch/bread/showcase_00.m4a", new DrawVoiceAsset("sketch/bread/showcase_00.m4a", "https://voice-cdn.example/media/4627594f5001834817673978391/aoUGSbyUvA8A.m4a", "93709287972c79ed420f79daf79c6441", 31407L));
        map.put("sketch/bread/step_00.m4a", new DrawVoiceAsset("sketch/bread/step_00.m4a", "https://voice-cdn.example/media/7ff89da35001834817674106782/dhP1KXByBL8A.m4a", "bbe46fe1e5e4e59b0d50909060c90e4c", 19241L));
        map.put("sketch/bread/step_01.m4a", new DrawVoiceAsset("sketch/bread/step_01.m4a", "https://voice-cdn.example/media/89dac1cc5001834817674580938/np2DSAVGjaMA.m4a", "1d5e1f558354e76786db05fc380f0b79", 17736L));
        map.put("sketch/bread/step_02.m4a", new DrawVoiceAsset("sketch/bread/step_02.m4a", "https://voice-cdn.example/media/a40f820a5001834819396405892/deRsEKJhorsA.m4a", "31c5fc12f91cc86cb753ca83f106962e", 15820L));
        // The broccoli group has seven entries, with steps step_00 to step_03.
        map.put("sketch/broccoli/finish.m4a", new DrawVoiceAsset("sketch/broccoli/finish.m4a", "https://voice-cdn.example/media/b081b75c5001834817590163154/kZb0xgGzyIAA.m4a", "e9caaecbbd45e546a56a3c814d494693", 27258L));
        map.put("sketch/broccoli/intro.m4a", new DrawVoiceAsset("sketch/broccoli/intro.m4a", "https://voice-cdn.example/media/90cb542b5001834817674876353/yuPKQlsDATkA.m4a", "5411a83c2420204b707442cc00f41589", 26936L));
        map.put("sketch/broccoli/showcase_00.m4a", new DrawVoiceAsset("sketch/broccoli/showcase_00.m4a", "https://voice-cdn.example/media/39fba47d5001834817673402643/QRQxzHeTGIAA.m4a", "162ef7bc5226ee6d20c82cece16db25c", 33450L));
        map.put("sketch/broccoli/step_00.m4a", new DrawVoiceAsset("sketch/broccoli/step_00.m4a", "https://voice-cdn.example/media/419f072e5001834817673794367/QrEG9Gh24YUA.m4a", "83f88d98302dcb844168dea7f5257243", 19995L));
        // step_01 and step_02 are identical apart from the path. The four broccoli steps therefore
        // use three clips.
        map.put("sketch/broccoli/step_01.m4a", new DrawVoiceAsset("sketch/broccoli/step_01.m4a", "https://voice-cdn.example/media/95e66d065001834819491389008/4aV0szl6sbYA.m4a", "14c0adf81b3d812c7502894a122c4854", 13785L));
        map.put("sketch/broccoli/step_02.m4a", new DrawVoiceAsset("sketch/broccoli/step_02.m4a", "https://voice-cdn.example/media/95e66d065001834819491389008/4aV0szl6sbYA.m4a", "14c0adf81b3d812c7502894a122c4854", 13785L));
        map.put("sketch/broccoli/step_03.m4a", new DrawVoiceAsset("sketch/broccoli/step_03.m4a", "https://voice-cdn.example/media/e996cf8e5001834819492647936/EPpDlKrF9E4A.m4a", "fbf1ac2a705bcc59224bb03addcc8686", 23190L));
        // The brother group has 12 entries, with steps step_00 to step_08. Of its steps, only
        // step_00 and step_08 have clips that no other key here uses; steps 01 to 07 reuse clips
        // from boy, boxing or brachiosaurus.
        map.put("sketch/brother/finish.m4a", new DrawVoiceAsset("sketch/brother/finish.m4a", "https://voice-cdn.example/media/ddc2da685001834818919345725/CWakDZGspSwA.m4a", "dc7d73bc4b1ddc6a652754122617bf90", 25286L));
        map.put("sketch/brother/intro.m4a", new DrawVoiceAsset("sketch/brother/intro.m4a", "https://voice-cdn.example/media/d220f8255001834818960877221/Dn4nEH8sEzoA.m4a", "a1ff3f9fc2a89e7058486ce1c2424991", 24997L));
        map.put("sketch/brother/showcase_00.m4a", new DrawVoiceAsset("sketch/brother/showcase_00.m4a", "https://voice-cdn.example/media/9c4f40085001834818918827361/L712YOPv1zMA.m4a", "537cc4f26c9e3486b1caea49f365489f", 30445L));
        map.put("sketch/brother/step_00.m4a", new DrawVoiceAsset("sketch/brother/step_00.m4a", "https://voice-cdn.example/media/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        map.put("sketch/brother/step_01.m4a", new DrawVoiceAsset("sketch/brother/step_01.m4a", "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        map.put("sketch/brother/step_02.m4a", new DrawVoiceAsset("sketch/brother/step_02.m4a", "https://voice-cdn.example/media/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        map.put("sketch/brother/step_03.m4a", new DrawVoiceAsset("sketch/brother/step_03.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/brother/step_04.m4a", new DrawVoiceAsset("sketch/brother/step_04.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/brother/step_05.m4a", new DrawVoiceAsset("sketch/brother/step_05.m4a", "https://voice-cdn.example/media/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        map.put("sketch/brother/step_06.m4a", new DrawVoiceAsset("sketch/brother/step_06.m4a", "https://voice-cdn.example/media/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        map.put("sketch/brother/step_07.m4a", new DrawVoiceAsset("sketch/brother/step_07.m4a", "https://voice-cdn.example/media/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        map.put("sketch/brother/step_08.m4a", new DrawVoiceAsset("sketch/brother/step_08.m4a", "https://voice-cdn.example/media/e9c81bb55001834818919897078/ec1p4xhA8vsA.m4a", "46975b032d62841cd07fd4edaeb3748e", 24121L));
        // The building group has six entries, and each carries values of its own.
        map.put("sketch/building/finish.m4a", new DrawVoiceAsset("sketch/building/finish.m4a", "https://voice-cdn.example/media/eee011185001834816030925903/CEe4sWp0DHQA.m4a", "c910e26dfd874c14e715a6000d457de9", 24734L));
        map.put("sketch/building/intro.m4a", new DrawVoiceAsset("sketch/building/intro.m4a", "https://voice-cdn.example/media/ea129af75001834816030707616/aUtHwAtsL04A.m4a", "145d3c9cf3f474bab227bf9405c738b1", 22971L));
        map.put("sketch/building/showcase_00.m4a", new DrawVoiceAsset("sketch/building/showcase_00.m4a", "https://voice-cdn.example/media/d6e670e55001834818919063572/Y6LFvtQAAxoA.m4a", "21b44e55eaab8add357cfe4bf7dc2fa0", 30400L));
        map.put("sketch/building/step_00.m4a", new DrawVoiceAsset("sketch/building/step_00.m4a", "https://voice-cdn.example/media/6488484f5001834818877848235/ADWWcp2mz9gA.m4a", "b49643f27206199753b054a6304eb1e5", 23757L));
        map.put("sketch/building/step_01.m4a", new DrawVoiceAsset("sketch/building/step_01.m4a", "https://voice-cdn.example/media/0e8f29db5001834818961144223/tBSvwNdqb5gA.m4a", "c4a428b6e9a35e4d65430f0d42b4e56b", 22768L));
        map.put("sketch/building/step_02.m4a", new DrawVoiceAsset("sketch/building/step_02.m4a", "https://voice-cdn.example/media/b7b29ba35001834816029965074/7SsDzoKoPYcA.m4a", "05103dfdfc70464bba789f5385e15aed", 22938L));
        // The bulldozer group has 11 entries: finish, intro, showcase_00, and step_00 to step_07.
        map.put("sketch/bulldozer/finish.m4a", new DrawVoiceAsset("sketch/bulldozer/finish.m4a", "https://voice-cdn.example/media/d7c75f095001834816777169470/yn45iFdbSqIA.m4a", "6b66212ecc5b9047d05fd15ff338e166", 27451L));
        map.put("sketch/bulldozer/intro.m4a", new DrawVoiceAsset("sketch/bulldozer/intro.m4a", "https://voice-cdn.example/media/969b22f35001834816776689591/lZUk765mRiwA.m4a", "8077191c4a8409d03053454c8556b2a4", 24702L));
        map.put("sketch/bulldozer/showcase_00.m4a", new DrawVoiceAsset("sketch/bulldozer/showcase_00.m4a", "https://voice-cdn.example/media/da08db315001834816777256886/S72isIu7XlgA.m4a", "66c6ab4bc9480f494ea1a8f9a3a5fd41", 34086L));
        // step_00 to step_03 share one clip with bus step_00 and step_01. That makes six keys
        // resolving to one remote location, the largest shared group in this method.
        map.put("sketch/bulldozer/step_00.m4a", new DrawVoiceAsset("sketch/bulldozer/step_00.m4a", "https://voice-cdn.example/media/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        map.put("sketch/bulldozer/step_01.m4a", new DrawVoiceAsset("sketch/bulldozer/step_01.m4a", "https://voice-cdn.example/media/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        map.put("sketch/bulldozer/step_02.m4a", new DrawVoiceAsset("sketch/bulldozer/step_02.m4a", "https://voice-cdn.example/media/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        map.put("sketch/bulldozer/step_03.m4a", new DrawVoiceAsset("sketch/bulldozer/step_03.m4a", "https://voice-cdn.example/media/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        map.put("sketch/bulldozer/step_04.m4a", new DrawVoiceAsset("sketch/bulldozer/step_04.m4a", "https://voice-cdn.example/media/88bb935b5001834819103582093/yOJtIevaMqoA.m4a", "9036f4a392151aa776ee862e9216e6fe", 12749L));
        // step_05 uses the same clip as bus step_02 and step_03. Steps 04, 06 and 07 each have
        // their own clip.
        map.put("sketch/bulldozer/step_05.m4a", new DrawVoiceAsset("sketch/bulldozer/step_05.m4a", "https://voice-cdn.example/media/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        map.put("sketch/bulldozer/step_06.m4a", new DrawVoiceAsset("sketch/bulldozer/step_06.m4a", "https://voice-cdn.example/media/7e74da235001834816080369970/rqOiSRcojboA.m4a", "27b8ac15aa08b1e6d15b98668c9a2c41", 22712L));
        map.put("sketch/bulldozer/step_07.m4a", new DrawVoiceAsset("sketch/bulldozer/step_07.m4a", "https://voice-cdn.example/media/be4aada25001834816841368542/ZQDZuT9G4OMA.m4a", "7b3f4b67f176141904ea07f92c7b9fd2", 22891L));
        // The bullet_train group has eight entries, with steps step_00 to step_04.
        map.put("sketch/bullet_train/finish.m4a", new DrawVoiceAsset("sketch/bullet_train/finish.m4a", "https://voice-cdn.example/media/6a57749c5001834817249130276/aeCdvGqvSoQA.m4a", "500d7020ccb3912aa8e6805661e8769f", 25801L));
        map.put("sketch/bullet_train/intro.m4a", new DrawVoiceAsset("sketch/bullet_train/intro.m4a", "https://voice-cdn.example/media/a66a64635001834817250329794/TAdAS10yZMkA.m4a", "6c925a05c01dec48f228a424a7ca2375", 23475L));
        map.put("sketch/bullet_train/showcase_00.m4a", new DrawVoiceAsset("sketch/bullet_train/showcase_00.m4a", "https://voice-cdn.example/media/ad7a371a5001834817250636118/dH5G9jiPqXgA.m4a", "3ca409835a26fcb3db689fa04dc4dfbe", 30796L));
        map.put("sketch/bullet_train/step_00.m4a", new DrawVoiceAsset("sketch/bullet_train/step_00.m4a", "https://voice-cdn.example/media/a677fb905001834817250331053/xqlsVEgnTPwA.m4a", "6d93cbbe451d4ad8e6bfaaa371e1a335", 23225L));
        // step_01 and step_04 share one clip, and step_02 and step_03 share another. Across steps
        // 01 to 04 the clips therefore run in an A, B, B, A pattern.
        map.put("sketch/bullet_train/step_01.m4a", new DrawVoiceAsset("sketch/bullet_train/step_01.m4a", "https://voice-cdn.example/media/ad9a696d5001834819396835762/AkaIzCw4fbIA.m4a", "32752acb027aa03c64d7c360b5afe03f", 14202L));
        map.put("sketch/bullet_train/step_02.m4a", new DrawVoiceAsset("sketch/bullet_train/step_02.m4a", "https://voice-cdn.example/media/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a", "7a738cab9d3964016229810db03486d7", 23139L));
        map.put("sketch/bullet_train/step_03.m4a", new DrawVoiceAsset("sketch/bullet_train/step_03.m4a", "https://voice-cdn.example/media/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a", "7a738cab9d3964016229810db03486d7", 23139L));
        map.put("sketch/bullet_train/step_04.m4a", new DrawVoiceAsset("sketch/bullet_train/step_04.m4a", "https://voice-cdn.example/media/ad9a696d5001834819396835762/AkaIzCw4fbIA.m4a", "32752acb027aa03c64d7c360b5afe03f", 14202L));
        // The bus group has seven entries. Its four steps use only two clips, both taken from
        // bulldozer steps.
        map.put("sketch/bus/finish.m4a", new DrawVoiceAsset("sketch/bus/finish.m4a", "https://voice-cdn.example/media/e0f623075001834816777546280/caoXflDhigkA.m4a", "685f957105c63a6500d3d926cbd4867b", 29793L));
        map.put("sketch/bus/intro.m4a", new DrawVoiceAsset("sketch/bus/intro.m4a", "https://voice-cdn.example/media/9d838b675001834816776970316/ncgkC9apNNAA.m4a", "7946958e67332401a1ccb7941bcf11e4", 28398L));
        map.put("sketch/bus/showcase_00.m4a", new DrawVoiceAsset("sketch/bus/showcase_00.m4a", "https://voice-cdn.example/media/969a8ce85001834816776688302/m6lSTaZXsVUA.m4a", "7d2969f0d660d0d462dc5979459a73f6", 36798L));
        map.put("sketch/bus/step_00.m4a", new DrawVoiceAsset("sketch/bus/step_00.m4a", "https://voice-cdn.example/media/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        map.put("sketch/bus/step_01.m4a", new DrawVoiceAsset("sketch/bus/step_01.m4a", "https://voice-cdn.example/media/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        map.put("sketch/bus/step_02.m4a", new DrawVoiceAsset("sketch/bus/step_02.m4a", "https://voice-cdn.example/media/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        // After this last put, an empty map holds 100 entries, since no key repeats in this
        // method. Counted by remote location, there are only 72 distinct clips, because 16 groups
        // of keys share identical values.
        map.put("sketch/bus/step_03.m4a", new DrawVoiceAsset("sketch/bus/step_03.m4a", "https://voice-cdn.example/media/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
    }

    // Maps each sketch's spoken invitation, keyed via its transcript key, to the showcase clip.
    static void addPhraseMappings(Map<String, String> map) {
        // Each call builds a key with VoiceCatalog6.transcriptKey(name, phrase) and maps it to
        // "sketch/" + name + "/showcase_00.m4a". For rainbow, that path is
        // "sketch/rainbow/showcase_00.m4a". Most phrases follow the pattern 点点我，一起来学习X吧！ ("tap me,
        // let's learn X together!"), where X is the Chinese name of the sketch, here 彩虹. The
        // values are path strings, not DrawVoiceAsset objects.
        map.put(VoiceCatalog6.transcriptKey("rainbow", "点点我，一起来学习彩虹吧！"), "sketch/rainbow/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("raincoat", "点点我，一起来学习雨衣吧！"), "sketch/raincoat/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("raindrop", "点点我，一起来学习雨滴吧！"), "sketch/raindrop/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("rainy", "点点我，一起来学习雨天吧！"), "sketch/rainy/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("redcrownedcrane", "点点我，一起来学习丹顶鹤吧！"), "sketch/redcrownedcrane/showcase_00.m4a");
        // Sketch names that contain underscores, such as refrigerated_truck, appear unchanged both
        // as the first argument and inside the value path. The name and the path segment have to
        // be edited together.
        map.put(VoiceCatalog6.transcriptKey("refrigerated_truck", "点点我，一起来学习冷藏车吧！"), "sketch/refrigerated_truck/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("rhinoceros", "点点我，一起来学习犀牛吧！"), "sketch/rhinoceros/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("rice", "点点我，一起来学习米饭吧！"), "sketch/rice/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("river", "点点我，一起来学习河吧！"), "sketch/river/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("road_roller", "点点我，一起来学习压路机吧！"), "sketch/road_roller/showcase_00.m4a");
        // The robot and rocket phrases use 一起来学 without 习 and end in 吧 without ！. Both are passed
        // exactly as written, so the text transcriptKey receives differs from the common pattern.
        map.put(VoiceCatalog6.transcriptKey("robot", "点点我，一起来学机器人吧"), "sketch/robot/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("rocket", "点点我，一起来学火箭吧"), "sketch/rocket/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("rooster", "点点我，一起来学习公鸡吧！"), "sketch/rooster/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("ruler", "点点我，一起来学习尺子吧！"), "sketch/ruler/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("running", "点点我，一起来学习跑步吧！"), "sketch/running/showcase_00.m4a");
        // s_b names the capital letter S and s_s the lowercase s. The case is part of the phrase
        // text, while the sketch names are all lowercase.
        map.put(VoiceCatalog6.transcriptKey("s_b", "点点我，一起来学习大写字母S吧！"), "sketch/s_b/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("s_s", "点点我，一起来学习小写字母s吧！"), "sketch/s_s/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("sailboat", "点点我，一起来学习帆船吧！"), "sketch/sailboat/showcase_00.m4a");
        // The sand_sea phrase names two things joined by 和 (beach and sea), yet it maps to a
        // single showcase clip.
        map.put(VoiceCatalog6.transcriptKey("sand_sea", "点点我，一起来学习沙滩和大海吧！"), "sketch/sand_sea/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("sandwich", "点点我，一起来学习三明治吧！"), "sketch/sandwich/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("sausage", "点点我，一起来学习香肠吧！"), "sketch/sausage/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("scarf", "点点我，一起来学习围巾吧！"), "sketch/scarf/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("school_bus", "点点我，一起来学习校车吧！"), "sketch/school_bus/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("schoolbag", "点点我，一起来学习书包吧！"), "sketch/schoolbag/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("scissors", "点点我，一起来学习剪刀吧！"), "sketch/scissors/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("scooter", "点点我，一起来学习滑板车吧！"), "sketch/scooter/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("seahorse", "点点我，一起来学习海马吧！"), "sketch/seahorse/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("sealion", "点点我，一起来学习海狮吧！"), "sketch/sealion/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("seashell", "点点我，一起来学习扇贝吧！"), "sketch/seashell/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("seasnail", "点点我，一起来学习海螺吧！"), "sketch/seasnail/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("seaturtle", "点点我，一起来学习海龟吧！"), "sketch/seaturtle/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("sedan", "点点我，一起来学习轿车吧！"), "sketch/sedan/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("semi_truck", "点点我，一起来学习半挂卡车吧！"), "sketch/semi_truck/showcase_00.m4a");
        // Number sketches such as seven, six, ten, thousand and three are ordered by sketch name
        // string, not by value. That is why three comes after thousand.
        map.put(VoiceCatalog6.transcriptKey("seven", "点点我，一起来学习七吧！"), "sketch/seven/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("shark", "点点我，一起来学习鲨鱼吧！"), "sketch/shark/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("sharpener", "点点我，一起来学习ju\u01cen笔刀吧！"), "sketch/sharpener/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("sheep", "点点我，一起来学习绵羊吧！"), "sketch/sheep/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("shirt", "点点我，一起来学习衬衫吧！"), "sketch/shirt/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("shoe", "点点我，一起来学习鞋子吧！"), "sketch/shoe/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("shorts", "点点我，一起来学习短裤吧！"), "sketch/shorts/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("simple_house", "点点我，一起来学习简易房屋吧！"), "sketch/simple_house/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("sister", "点点我，一起来学习姐妹吧！"), "sketch/sister/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("six", "点点我，一起来学习六吧！"), "sketch/six/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("skateboard", "点点我，一起来学习滑板吧！"), "sketch/skateboard/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("skating", "点点我，一起来学习滑冰吧！"), "sketch/skating/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("skiing", "点点我，一起来学习滑雪吧！"), "sketch/skiing/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("skirt", "点点我，一起来学习裙子吧！"), "sketch/skirt/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("slipper", "点点我，一起来学习拖鞋吧！"), "sketch/slipper/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("snail", "点点我，一起来学习蜗牛吧！"), "sketch/snail/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("snake", "点点我，一起来学习蛇吧！"), "sketch/snake/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("sneaker", "点点我，一起来学习运动鞋吧！"), "sketch/sneaker/showcase_00.m4a");
        // snow and snowflake are separate sketches with different phrases (下雪 and 雪花). In string
        // order, the shorter name comes first.
        map.put(VoiceCatalog6.transcriptKey("snow", "点点我，一起来学习下雪吧！"), "sketch/snow/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("snowflake", "点点我，一起来学习雪花吧！"), "sketch/snowflake/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("snowplow", "点点我，一起来学习扫雪车吧！"), "sketch/snowplow/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("soap", "点点我，一起来学习香皂吧！"), "sketch/soap/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("soccer", "点点我，一起来学习足球吧！"), "sketch/soccer/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("sock", "点点我，一起来学习袜子吧！"), "sketch/sock/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("speedboat", "点点我，一起来学习快艇吧！"), "sketch/speedboat/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("sports_car", "点点我，一起来学习跑车吧！"), "sketch/sports_car/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("stapler", "点点我，一起来学习订书机吧！"), "sketch/stapler/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("star", "点点我，一起来学习星星吧！"), "sketch/star/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("starfish", "点点我，一起来学习海星吧！"), "sketch/starfish/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("steamed_bun", "点点我，一起来学习包子吧！"), "sketch/steamed_bun/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("stegosaurus", "点点我，一起来学习剑龙吧！"), "sketch/stegosaurus/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("stingray", "点点我，一起来学习魔鬼鱼吧！"), "sketch/stingray/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("stone", "点点我，一起来学习石头吧！"), "sketch/stone/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("storm", "点点我，一起来学习暴风雨吧！"), "sketch/storm/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("strawberry", "点点我，一起来学习草莓吧！"), "sketch/strawberry/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("street_sweeper", "点点我，一起来学习扫路车吧！"), "sketch/street_sweeper/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("submarine", "点点我，一起来学习潜水艇吧！"), "sketch/submarine/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("sugar_cane", "点点我，一起来学习甘蔗吧！"), "sketch/sugar_cane/showcase_00.m4a");
        // The sun phrase ends in 吧 without ！, unlike its neighbours. It is still passed unchanged.
        map.put(VoiceCatalog6.transcriptKey("sun", "点点我，一起来学习太阳吧"), "sketch/sun/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("sunny", "点点我，一起来学习晴天吧！"), "sketch/sunny/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("surfing", "点点我，一起来学习冲浪吧！"), "sketch/surfing/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("sushi", "点点我，一起来学习寿司吧！"), "sketch/sushi/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("suv", "点点我，一起来学习越野车吧！"), "sketch/suv/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("swan", "点点我，一起来学习天鹅吧！"), "sketch/swan/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("sweater", "点点我，一起来学习毛衣吧！"), "sketch/sweater/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("sweet_potato", "点点我，一起来学习红薯吧！"), "sketch/sweet_potato/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("swimming", "点点我，一起来学习游泳吧！"), "sketch/swimming/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("swimsuit", "点点我，一起来学习泳衣吧！"), "sketch/swimsuit/showcase_00.m4a");
        // t_b and t_s are the capital T and the lowercase t. They follow the same scheme as s_b
        // and s_s.
        map.put(VoiceCatalog6.transcriptKey("t_b", "点点我，一起来学习大写字母T吧！"), "sketch/t_b/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("t_s", "点点我，一起来学习小写字母t吧！"), "sketch/t_s/showcase_00.m4a");
        // t_shirt comes after t_s because "t_s" is a prefix of it, and plain string order places a
        // prefix first. ten and ten_thousand further down follow the same rule.
        map.put(VoiceCatalog6.transcriptKey("t_shirt", "点点我，一起来学习体恤衫吧！"), "sketch/t_shirt/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("table_tennis", "点点我，一起来学习乒乓球吧！"), "sketch/table_tennis/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("tanker_truck", "点点我，一起来学习油罐车吧！"), "sketch/tanker_truck/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("taxi", "点点我，一起来学习出租车吧！"), "sketch/taxi/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("teacher", "点点我，一起来学习老师吧！"), "sketch/teacher/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("telescope", "点点我，一起来学习望远镜吧！"), "sketch/telescope/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("temple_of_heaven", "点点我，一起来学习祈年殿吧！"), "sketch/temple_of_heaven/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("ten", "点点我，一起来学习十吧！"), "sketch/ten/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("ten_thousand", "点点我，一起来学习万吧！"), "sketch/ten_thousand/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("tennis", "点点我，一起来学习网球吧！"), "sketch/tennis/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("thermometer", "点点我，一起来学习温度计吧！"), "sketch/thermometer/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("thousand", "点点我，一起来学习千吧！"), "sketch/thousand/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("three", "点点我，一起来学习三吧！"), "sketch/three/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("tiananmen", "点点我，一起来学习天安门吧！"), "sketch/tiananmen/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("tie", "点点我，一起来学习领带吧！"), "sketch/tie/showcase_00.m4a");
        map.put(VoiceCatalog6.transcriptKey("tiger", "点点我，一起来学习老虎吧！"), "sketch/tiger/showcase_00.m4a");
        // This is the last of 100 calls, each with a distinct sketch name and value path. If
        // transcriptKey gives distinct keys, an empty map ends with 100 entries, from rainbow to
        // toast. If two calls ever yield the same key, the later put replaces the earlier one and
        // the map ends smaller.
        map.put(VoiceCatalog6.transcriptKey("toast", "点点我，一起来学习吐司吧！"), "sketch/toast/showcase_00.m4a");
    }
}
