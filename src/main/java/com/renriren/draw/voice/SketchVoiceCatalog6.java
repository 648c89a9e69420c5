/*
 * Fills a map supplied by the caller with DrawVoiceAsset entries for .m4a clips, keyed by relative
 * paths such as "sketch/horse/step_03.m4a". addSketchClips makes one hundred puts spread over nine
 * folders under "sketch/". Each value is built from the key string itself, an https URL to a
 * remote .m4a file, a 32-character hex string and a long. The class keeps no state of its own, so
 * the caller's map is the only shared state, and an earlier mapping for any of these keys is
 * replaced. fillFallback accepts a map of strings and does nothing with it.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

/**
 * Package-private and final, so only code in com.renriren.draw.voice can reach it and it cannot be
 * subclassed; its members are all static or the private constructor.
 */
final class SketchVoiceCatalog6 {
  /**
   * The private constructor stops the class from being instantiated, so the methods are called on
   * the class itself.
   */
  private SketchVoiceCatalog6() {}

  /**
   * Adds each entry with Map.put, so the map must be non-null and modifiable. A null map throws
   * NullPointerException on the first put, and an unmodifiable map throws
   * UnsupportedOperationException. The hundred keys are all distinct, so an empty HashMap holds
   * 100 entries afterwards, and a map that already had 5 unrelated keys ends with 105. Calling the
   * method a second time adds no keys. It only replaces each value with a new DrawVoiceAsset built
   * from the same arguments. Order of puts only matters for maps that keep insertion order, such
   * as LinkedHashMap.
   */
  static void addSketchClips(java.util.Map<String, DrawVoiceAsset> map) {
    // On every line the key string is passed again as the first DrawVoiceAsset argument. When a
    // key is renamed, change both copies so they stay identical, as they are everywhere in this
    // method.
    map.put("sketch/hedgehog/step_03.m4a", new DrawVoiceAsset("sketch/hedgehog/step_03.m4a", "https://voice-cdn.example/vod/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
    map.put("sketch/hedgehog/step_04.m4a", new DrawVoiceAsset("sketch/hedgehog/step_04.m4a", "https://voice-cdn.example/vod/94e748265001834816212764977/Rg082FJtaosA.m4a", "52a618a29c9d8f5e76a0a883714fd132", 22946L));
    // step_05 and step_06 get separate DrawVoiceAsset instances built from the same URL, hex
    // string and long. The same three values also appear under hippopotamus step_05/step_06 and
    // horse step_03. Replacing that remote file therefore means editing five lines, not one.
    map.put("sketch/hedgehog/step_05.m4a", new DrawVoiceAsset("sketch/hedgehog/step_05.m4a", "https://voice-cdn.example/vod/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
    map.put("sketch/hedgehog/step_06.m4a", new DrawVoiceAsset("sketch/hedgehog/step_06.m4a", "https://voice-cdn.example/vod/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
    // step_07, step_08 and step_09 all point at one URL with one hex string and long. Each key
    // still gets its own object, so a lookup of any of the three returns a distinct instance.
    map.put("sketch/hedgehog/step_07.m4a", new DrawVoiceAsset("sketch/hedgehog/step_07.m4a", "https://voice-cdn.example/vod/8c4958f75001834818898938870/PlqcAH067CsA.m4a", "c7293088552daea737626aca598eca79", 13960L));
    map.put("sketch/hedgehog/step_08.m4a", new DrawVoiceAsset("sketch/hedgehog/step_08.m4a", "https://voice-cdn.example/vod/8c4958f75001834818898938870/PlqcAH067CsA.m4a", "c7293088552daea737626aca598eca79", 13960L));
    map.put("sketch/hedgehog/step_09.m4a", new DrawVoiceAsset("sketch/hedgehog/step_09.m4a", "https://voice-cdn.example/vod/8c4958f75001834818898938870/PlqcAH067CsA.m4a", "c7293088552daea737626aca598eca79", 13960L));
    // The values for step_10 are repeated exactly under hippopotamus step_07. Keep both lines in
    // step if this clip changes.
    map.put("sketch/hedgehog/step_10.m4a", new DrawVoiceAsset("sketch/hedgehog/step_10.m4a", "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
    // step_11 through step_13 reuse one set of values. Three keys map to three equal-argument
    // assets.
    map.put("sketch/hedgehog/step_11.m4a", new DrawVoiceAsset("sketch/hedgehog/step_11.m4a", "https://voice-cdn.example/vod/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a", "3b4b640e83232f4901664056ce4542bf", 22760L));
    map.put("sketch/hedgehog/step_12.m4a", new DrawVoiceAsset("sketch/hedgehog/step_12.m4a", "https://voice-cdn.example/vod/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a", "3b4b640e83232f4901664056ce4542bf", 22760L));
    map.put("sketch/hedgehog/step_13.m4a", new DrawVoiceAsset("sketch/hedgehog/step_13.m4a", "https://voice-cdn.example/vod/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a", "3b4b640e83232f4901664056ce4542bf", 22760L));
    // The helicopter folder adds 9 keys: finish, intro, showcase_00 and step_00 to step_05. Each
    // key here has its own URL, hex string and long, none repeated within the folder.
    map.put("sketch/helicopter/finish.m4a", new DrawVoiceAsset("sketch/helicopter/finish.m4a", "https://voice-cdn.example/vod/face84865001834817251685953/ETJ2ACGosCEA.m4a", "01c6e5042451425d9490c6cfb9791c9d", 27301L));
    map.put("sketch/helicopter/intro.m4a", new DrawVoiceAsset("sketch/helicopter/intro.m4a", "https://voice-cdn.example/vod/f167afdd5001834817251275346/C9zIqP3o9FQA.m4a", "1f582606e9e2f37f1b6775dd9b133a4b", 27690L));
    map.put("sketch/helicopter/showcase_00.m4a", new DrawVoiceAsset("sketch/helicopter/showcase_00.m4a", "https://voice-cdn.example/vod/ff4382db5001834817251857140/7M0wVklqibMA.m4a", "574bef3a55c99739f993881494d80f5f", 34145L));
    map.put("sketch/helicopter/step_00.m4a", new DrawVoiceAsset("sketch/helicopter/step_00.m4a", "https://voice-cdn.example/vod/fd0110635001834817251768561/GCxaxbQKJvgA.m4a", "e3aded72a4193810c7e5ebad37b4505e", 13515L));
    map.put("sketch/helicopter/step_01.m4a", new DrawVoiceAsset("sketch/helicopter/step_01.m4a", "https://voice-cdn.example/vod/a2185b7d5001834817250175744/ey3z1BYLm1IA.m4a", "aa15f0be33263ff10ecb0a8e7cbd8b90", 13848L));
    map.put("sketch/helicopter/step_02.m4a", new DrawVoiceAsset("sketch/helicopter/step_02.m4a", "https://voice-cdn.example/vod/7e74da235001834816080369970/rqOiSRcojboA.m4a", "27b8ac15aa08b1e6d15b98668c9a2c41", 22712L));
    map.put("sketch/helicopter/step_03.m4a", new DrawVoiceAsset("sketch/helicopter/step_03.m4a", "https://voice-cdn.example/vod/708d44155001834817303873111/D0MaiwQSlWQA.m4a", "9c2b83817131289cf4313fc3bf12ffd0", 23105L));
    map.put("sketch/helicopter/step_04.m4a", new DrawVoiceAsset("sketch/helicopter/step_04.m4a", "https://voice-cdn.example/vod/78b54e955001834817249788489/F12oguJX2zAA.m4a", "e69f0b4c89f9f67e77eabf6ea5d2a42c", 22882L));
    map.put("sketch/helicopter/step_05.m4a", new DrawVoiceAsset("sketch/helicopter/step_05.m4a", "https://voice-cdn.example/vod/f1540b7f5001834817251262928/kM4h9KrlN1sA.m4a", "aef1a23abdfd060d0a9dcd1be3e5baf3", 28355L));
    // The hen_chick folder is the largest in this method at 20 keys: finish, intro, showcase_00 to
    // showcase_02 and step_00 to step_14.
    map.put("sketch/hen_chick/finish.m4a", new DrawVoiceAsset("sketch/hen_chick/finish.m4a", "https://voice-cdn.example/vod/7e74c09f5001834816080369372/FA2f7nE3WTwA.m4a", "a59406e2f7b09c0759ec9bf094ba46af", 30296L));
    map.put("sketch/hen_chick/intro.m4a", new DrawVoiceAsset("sketch/hen_chick/intro.m4a", "https://voice-cdn.example/vod/ae1365755001834816029521063/DcUW8syTbNEA.m4a", "961b218b5e971094f8576cf6d3b43aa8", 27198L));
    map.put("sketch/hen_chick/showcase_00.m4a", new DrawVoiceAsset("sketch/hen_chick/showcase_00.m4a", "https://voice-cdn.example/vod/2ccf798b5001834816058817984/fauIBPoRYCkA.m4a", "c4b4be1585fab3f93e9d5ee997ea0747", 35331L));
    map.put("sketch/hen_chick/showcase_01.m4a", new DrawVoiceAsset("sketch/hen_chick/showcase_01.m4a", "https://voice-cdn.example/vod/b7b2352a5001834816029964946/xyazaKb80BsA.m4a", "d3ae0aa556273ddac2f66519e83149a1", 23020L));
    map.put("sketch/hen_chick/showcase_02.m4a", new DrawVoiceAsset("sketch/hen_chick/showcase_02.m4a", "https://voice-cdn.example/vod/56723b245001834815884505446/KZGHvZbgIUEA.m4a", "1ea13dc8a2139f927b5660c12d1966be", 22588L));
    map.put("sketch/hen_chick/step_00.m4a", new DrawVoiceAsset("sketch/hen_chick/step_00.m4a", "https://voice-cdn.example/vod/e114a5355001834816030350845/tnfQrdob5KkA.m4a", "873d1734fbf032d48cb184c26e3bba5f", 22833L));
    map.put("sketch/hen_chick/step_01.m4a", new DrawVoiceAsset("sketch/hen_chick/step_01.m4a", "https://voice-cdn.example/vod/d9e075ea5001834816030023441/ufXY9e5GMyMA.m4a", "2fe9ef095897420b6fc45445671d2b02", 23125L));
    map.put("sketch/hen_chick/step_02.m4a", new DrawVoiceAsset("sketch/hen_chick/step_02.m4a", "https://voice-cdn.example/vod/56722a1c5001834815884505042/CG5tFatRJGMA.m4a", "508b6f0de5bc170975dc0ca457340f7d", 13280L));
    map.put("sketch/hen_chick/step_03.m4a", new DrawVoiceAsset("sketch/hen_chick/step_03.m4a", "https://voice-cdn.example/vod/6a4b47e05001834816028904268/G69zhmBqsyMA.m4a", "af5c87021be4ef84fee3dfb81c78eec1", 22831L));
    map.put("sketch/hen_chick/step_04.m4a", new DrawVoiceAsset("sketch/hen_chick/step_04.m4a", "https://voice-cdn.example/vod/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
    // step_05, step_06, step_12 and step_13 all use this same URL, hex string and long. Four keys
    // depend on one remote file, so an edit to it touches four lines.
    map.put("sketch/hen_chick/step_05.m4a", new DrawVoiceAsset("sketch/hen_chick/step_05.m4a", "https://voice-cdn.example/vod/b33fc9ca5001834816029797726/a2ekverPnAcA.m4a", "416cd3e84b46a422e9846de39b7c4bf7", 13537L));
    map.put("sketch/hen_chick/step_06.m4a", new DrawVoiceAsset("sketch/hen_chick/step_06.m4a", "https://voice-cdn.example/vod/b33fc9ca5001834816029797726/a2ekverPnAcA.m4a", "416cd3e84b46a422e9846de39b7c4bf7", 13537L));
    map.put("sketch/hen_chick/step_07.m4a", new DrawVoiceAsset("sketch/hen_chick/step_07.m4a", "https://voice-cdn.example/vod/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
    map.put("sketch/hen_chick/step_08.m4a", new DrawVoiceAsset("sketch/hen_chick/step_08.m4a", "https://voice-cdn.example/vod/abbf779f5001834816029423864/B9ExZnE2ls0A.m4a", "ed7b1fee5345dbdd24f2ab35a92c5370", 22868L));
    map.put("sketch/hen_chick/step_09.m4a", new DrawVoiceAsset("sketch/hen_chick/step_09.m4a", "https://voice-cdn.example/vod/b3404e065001834816029798550/CyiFfPNFIbwA.m4a", "e86b512969cda332a8a252509020891c", 23929L));
    // These values for step_10 reappear under hippopotamus step_04.
    map.put("sketch/hen_chick/step_10.m4a", new DrawVoiceAsset("sketch/hen_chick/step_10.m4a", "https://voice-cdn.example/vod/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
    // This set of values is shared most widely in the method. It appears here, under hippopotamus
    // step_01 and step_02, and under horse step_01, for four keys across three folders.
    map.put("sketch/hen_chick/step_11.m4a", new DrawVoiceAsset("sketch/hen_chick/step_11.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
    map.put("sketch/hen_chick/step_12.m4a", new DrawVoiceAsset("sketch/hen_chick/step_12.m4a", "https://voice-cdn.example/vod/b33fc9ca5001834816029797726/a2ekverPnAcA.m4a", "416cd3e84b46a422e9846de39b7c4bf7", 13537L));
    map.put("sketch/hen_chick/step_13.m4a", new DrawVoiceAsset("sketch/hen_chick/step_13.m4a", "https://voice-cdn.example/vod/b33fc9ca5001834816029797726/a2ekverPnAcA.m4a", "416cd3e84b46a422e9846de39b7c4bf7", 13537L));
    map.put("sketch/hen_chick/step_14.m4a", new DrawVoiceAsset("sketch/hen_chick/step_14.m4a", "https://voice-cdn.example/vod/56aac2ab5001834815884539725/0GmH0Hqb0VAA.m4a", "b72b54ac0ada0d4dd49006ef59e04806", 23191L));
    // The hippopotamus folder adds 15 keys: finish, intro, showcase_00 and step_00 to step_11.
    map.put("sketch/hippopotamus/finish.m4a", new DrawVoiceAsset("sketch/hippopotamus/finish.m4a", "https://voice-cdn.example/vod/0c4e673c5001834816414283427/cutUw7aUaxoA.m4a", "81ca191a56eea8e08529fe9e8fae5d81", 25470L));
    map.put("sketch/hippopotamus/intro.m4a", new DrawVoiceAsset("sketch/hippopotamus/intro.m4a", "https://voice-cdn.example/vod/54aec6b85001834816415090471/vapxSwWSY4MA.m4a", "c73f03fb1ed22e8380fd8bcc7e62776e", 25506L));
    map.put("sketch/hippopotamus/showcase_00.m4a", new DrawVoiceAsset("sketch/hippopotamus/showcase_00.m4a", "https://voice-cdn.example/vod/58cd53a15001834816415219819/IRkRaIhvZPAA.m4a", "b42abbfe9449fce77c2d97813edf7cb0", 31774L));
    map.put("sketch/hippopotamus/step_00.m4a", new DrawVoiceAsset("sketch/hippopotamus/step_00.m4a", "https://voice-cdn.example/vod/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
    // step_01 and step_02 both repeat the values of hen_chick step_11.
    map.put("sketch/hippopotamus/step_01.m4a", new DrawVoiceAsset("sketch/hippopotamus/step_01.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
    map.put("sketch/hippopotamus/step_02.m4a", new DrawVoiceAsset("sketch/hippopotamus/step_02.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
    map.put("sketch/hippopotamus/step_03.m4a", new DrawVoiceAsset("sketch/hippopotamus/step_03.m4a", "https://voice-cdn.example/vod/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
    // These are the same values as hen_chick step_10.
    map.put("sketch/hippopotamus/step_04.m4a", new DrawVoiceAsset("sketch/hippopotamus/step_04.m4a", "https://voice-cdn.example/vod/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
    // step_05 and step_06 repeat the values first used by hedgehog step_05.
    map.put("sketch/hippopotamus/step_05.m4a", new DrawVoiceAsset("sketch/hippopotamus/step_05.m4a", "https://voice-cdn.example/vod/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
    map.put("sketch/hippopotamus/step_06.m4a", new DrawVoiceAsset("sketch/hippopotamus/step_06.m4a", "https://voice-cdn.example/vod/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
    map.put("sketch/hippopotamus/step_07.m4a", new DrawVoiceAsset("sketch/hippopotamus/step_07.m4a", "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
    // step_08 to step_10 share one set of values. The same set appears again under horse step_06
    // to step_08, for six keys in total.
    map.put("sketch/hippopotamus/step_08.m4a", new DrawVoiceAsset("sketch/hippopotamus/step_08.m4a", "https://voice-cdn.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
    map.put("sketch/hippopotamus/step_09.m4a", new DrawVoiceAsset("sketch/hippopotamus/step_09.m4a", "https://voice-cdn.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
    map.put("sketch/hippopotamus/step_10.m4a", new DrawVoiceAsset("sketch/hippopotamus/step_10.m4a", "https://voice-cdn.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
    // The values for step_11 match hen_chick step_04 and horse step_09 and step_10.
    map.put("sketch/hippopotamus/step_11.m4a", new DrawVoiceAsset("sketch/hippopotamus/step_11.m4a", "https://voice-cdn.example/vod/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
    // The hoodie folder adds 9 keys: finish, intro, showcase_00 and step_00 to step_05.
    map.put("sketch/hoodie/finish.m4a", new DrawVoiceAsset("sketch/hoodie/finish.m4a", "https://voice-cdn.example/vod/c6cc32d15001834818899160768/GJnRW51mEX0A.m4a", "8ac54d9fb9d98051920a136abe04d15a", 24347L));
    map.put("sketch/hoodie/intro.m4a", new DrawVoiceAsset("sketch/hoodie/intro.m4a", "https://voice-cdn.example/vod/a1b8b8645001834819593247109/SKEYkGebZhgA.m4a", "de5ec854661b3ed765371b9ef2a5b6c4", 23430L));
    map.put("sketch/hoodie/showcase_00.m4a", new DrawVoiceAsset("sketch/hoodie/showcase_00.m4a", "https://voice-cdn.example/vod/9d1cb6bf5001834819593050481/gV0dkQ2tVLMA.m4a", "7b4516e327fa4eefb8a4968df87d6ab7", 30651L));
    map.put("sketch/hoodie/step_00.m4a", new DrawVoiceAsset("sketch/hoodie/step_00.m4a", "https://voice-cdn.example/vod/156413d75001834819611028171/KFaHpPnywOgA.m4a", "febacf0fec64b209651c738f9ed10bc6", 13367L));
    // step_01 and step_02 share one URL, hex string and long. That set is not used outside this
    // folder.
    map.put("sketch/hoodie/step_01.m4a", new DrawVoiceAsset("sketch/hoodie/step_01.m4a", "https://voice-cdn.example/vod/f1548ba15001834817251263668/7ND3jui5W7EA.m4a", "dea7b87797707b5e279acf13f372a7c2", 13309L));
    map.put("sketch/hoodie/step_02.m4a", new DrawVoiceAsset("sketch/hoodie/step_02.m4a", "https://voice-cdn.example/vod/f1548ba15001834817251263668/7ND3jui5W7EA.m4a", "dea7b87797707b5e279acf13f372a7c2", 13309L));
    map.put("sketch/hoodie/step_03.m4a", new DrawVoiceAsset("sketch/hoodie/step_03.m4a", "https://voice-cdn.example/vod/b8dd68215001834816620723578/0GkATOEOwzAA.m4a", "1e3cdd877fcfcf63bd85a504a6f3ad9b", 15363L));
    map.put("sketch/hoodie/step_04.m4a", new DrawVoiceAsset("sketch/hoodie/step_04.m4a", "https://voice-cdn.example/vod/0175971d5001834817251939213/QjF7eU6zIloA.m4a", "3b4bcb5bfc38f252c639609bce584b33", 14286L));
    map.put("sketch/hoodie/step_05.m4a", new DrawVoiceAsset("sketch/hoodie/step_05.m4a", "https://voice-cdn.example/vod/bb0cc2fe5001834816620800768/6LWfiwAEagkA.m4a", "b9d8a2267c90037272a95df2277228f5", 23097L));
    // The horse folder adds 15 keys: finish, intro, showcase_00 and step_00 to step_11.
    map.put("sketch/horse/finish.m4a", new DrawVoiceAsset("sketch/horse/finish.m4a", "https://voice-cdn.example/vod/6957a9045001834816415949452/Z3QAKwMOc08A.m4a", "334d5f77609d6de822e890d1e24a4450", 25200L));
    map.put("sketch/horse/intro.m4a", new DrawVoiceAsset("sketch/horse/intro.m4a", "https://voice-cdn.example/vod/1316879d5001834816414551646/E5L6wv6JhN4A.m4a", "b97b5abc045f61dba9b53fc098848fca", 25186L));
    map.put("sketch/horse/showcase_00.m4a", new DrawVoiceAsset("sketch/horse/showcase_00.m4a", "https://voice-cdn.example/vod/a15e0c005001834815885442432/6ahwi4E9KrQA.m4a", "0e63f6a32df6b5b958cd7ed89f487b0c", 31397L));
    map.put("sketch/horse/step_00.m4a", new DrawVoiceAsset("sketch/horse/step_00.m4a", "https://voice-cdn.example/vod/546a42f95001834816415057604/x6XCW3VkXm8A.m4a", "0e9e93366816053460a6efcc6c9db35b", 23021L));
    // step_01, step_02 and step_03 reuse values from other folders: hen_chick step_11,
    // hippopotamus step_03 and hedgehog step_05, in that order.
    map.put("sketch/horse/step_01.m4a", new DrawVoiceAsset("sketch/horse/step_01.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
    map.put("sketch/horse/step_02.m4a", new DrawVoiceAsset("sketch/horse/step_02.m4a", "https://voice-cdn.example/vod/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
    map.put("sketch/horse/step_03.m4a", new DrawVoiceAsset("sketch/horse/step_03.m4a", "https://voice-cdn.example/vod/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
    map.put("sketch/horse/step_04.m4a", new DrawVoiceAsset("sketch/horse/step_04.m4a", "https://voice-cdn.example/vod/9d80a4005001834816481381824/8ISeDCwBfdYA.m4a", "b292b5e0ff960498613a31146cf11390", 22707L));
    map.put("sketch/horse/step_05.m4a", new DrawVoiceAsset("sketch/horse/step_05.m4a", "https://voice-cdn.example/vod/f4176bfb5001834816210484357/2IPeROfrPeUA.m4a", "5f6fc1de439430cd23da75124be2bad5", 23045L));
    // step_06 to step_08 share the values of hippopotamus step_08 to step_10.
    map.put("sketch/horse/step_06.m4a", new DrawVoiceAsset("sketch/horse/step_06.m4a", "https://voice-cdn.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
    map.put("sketch/horse/step_07.m4a", new DrawVoiceAsset("sketch/horse/step_07.m4a", "https://voice-cdn.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
    map.put("sketch/horse/step_08.m4a", new DrawVoiceAsset("sketch/horse/step_08.m4a", "https://voice-cdn.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
    // step_09 and step_10 share the values of hen_chick step_04 and hippopotamus step_11.
    map.put("sketch/horse/step_09.m4a", new DrawVoiceAsset("sketch/horse/step_09.m4a", "https://voice-cdn.example/vod/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
    map.put("sketch/horse/step_10.m4a", new DrawVoiceAsset("sketch/horse/step_10.m4a", "https://voice-cdn.example/vod/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
    map.put("sketch/horse/step_11.m4a", new DrawVoiceAsset("sketch/horse/step_11.m4a", "https://voice-cdn.example/vod/58da6c985001834816415220485/SPiemjMGXBYA.m4a", "86bb581cff2d10426177d98d1e0cfedd", 22725L));
    // The hot_air_balloon folder adds 9 keys: finish, intro, showcase_00 and step_00 to step_05.
    map.put("sketch/hot_air_balloon/finish.m4a", new DrawVoiceAsset("sketch/hot_air_balloon/finish.m4a", "https://voice-cdn.example/vod/a91a0ee35001834817250479905/vQosuLfm2fsA.m4a", "7e7bf8a211a8f1fc3056beb289305036", 27191L));
    map.put("sketch/hot_air_balloon/intro.m4a", new DrawVoiceAsset("sketch/hot_air_balloon/intro.m4a", "https://voice-cdn.example/vod/7148b9635001834817249427571/TkWP9qonncAA.m4a", "0aa4f70bf459d651853874690f22a9e7", 24413L));
    map.put("sketch/hot_air_balloon/showcase_00.m4a", new DrawVoiceAsset("sketch/hot_air_balloon/showcase_00.m4a", "https://voice-cdn.example/vod/f75b7f325001834817305006433/jH20aUw6iOUA.m4a", "1fa24fd10e28ee5eaf5dfc1019f62dca", 33626L));
    map.put("sketch/hot_air_balloon/step_00.m4a", new DrawVoiceAsset("sketch/hot_air_balloon/step_00.m4a", "https://voice-cdn.example/vod/708d517f5001834817303873463/dvAua1yxVd4A.m4a", "cbc1b927f2b4e04fe1bc96c1fac536c9", 16637L));
    // step_01 to step_03 share one set of values, and step_04 and step_05 share another. Six step
    // keys are therefore backed by only three distinct URLs.
    map.put("sketch/hot_air_balloon/step_01.m4a", new DrawVoiceAsset("sketch/hot_air_balloon/step_01.m4a", "https://voice-cdn.example/vod/763819e15001834817249661371/aGpD2WSwfdwA.m4a", "a784463caf05cd3088a917946c3fe614", 22857L));
    map.put("sketch/hot_air_balloon/step_02.m4a", new DrawVoiceAsset("sketch/hot_air_balloon/step_02.m4a", "https://voice-cdn.example/vod/763819e15001834817249661371/aGpD2WSwfdwA.m4a", "a784463caf05cd3088a917946c3fe614", 22857L));
    map.put("sketch/hot_air_balloon/step_03.m4a", new DrawVoiceAsset("sketch/hot_air_balloon/step_03.m4a", "https://voice-cdn.example/vod/763819e15001834817249661371/aGpD2WSwfdwA.m4a", "a784463caf05cd3088a917946c3fe614", 22857L));
    map.put("sketch/hot_air_balloon/step_04.m4a", new DrawVoiceAsset("sketch/hot_air_balloon/step_04.m4a", "https://voice-cdn.example/vod/eccf00855001834817251084887/QAn4rtOzjrkA.m4a", "261b7104e2b6cb45a11bf0a96db2e988", 20046L));
    map.put("sketch/hot_air_balloon/step_05.m4a", new DrawVoiceAsset("sketch/hot_air_balloon/step_05.m4a", "https://voice-cdn.example/vod/eccf00855001834817251084887/QAn4rtOzjrkA.m4a", "261b7104e2b6cb45a11bf0a96db2e988", 20046L));
    // The hot_dog folder adds 6 keys: finish, intro, showcase_00 and step_00 to step_02. Each has
    // its own values.
    map.put("sketch/hot_dog/finish.m4a", new DrawVoiceAsset("sketch/hot_dog/finish.m4a", "https://voice-cdn.example/vod/cae689e15001834817675047208/2KAL5GaCgG4A.m4a", "68a9f65183937ab8aa709188669f1f4a", 24553L));
    map.put("sketch/hot_dog/intro.m4a", new DrawVoiceAsset("sketch/hot_dog/intro.m4a", "https://voice-cdn.example/vod/90db3eea5001834817674882418/AWfbYL8iU78A.m4a", "22e8472976f1b7e5a6ef27bd5377e777", 22567L));
    map.put("sketch/hot_dog/showcase_00.m4a", new DrawVoiceAsset("sketch/hot_dog/showcase_00.m4a", "https://voice-cdn.example/vod/5f1228a15001834817568640622/LFhaHKSmQKAA.m4a", "e5546394db3e11e5f4bb74a6124bf438", 30922L));
    map.put("sketch/hot_dog/step_00.m4a", new DrawVoiceAsset("sketch/hot_dog/step_00.m4a", "https://voice-cdn.example/vod/d1f600055001834817675353707/Ep4NLegYeRsA.m4a", "cb6716ba68123b00638bba53e627a4e1", 18532L));
    map.put("sketch/hot_dog/step_01.m4a", new DrawVoiceAsset("sketch/hot_dog/step_01.m4a", "https://voice-cdn.example/vod/46351aac5001834817673980629/T9hXgjaHhNgA.m4a", "224b6e5730698ac321e1afc83b3e6672", 21841L));
    map.put("sketch/hot_dog/step_02.m4a", new DrawVoiceAsset("sketch/hot_dog/step_02.m4a", "https://voice-cdn.example/vod/84c5fe045001834817674324538/U4tp8qRYAwcA.m4a", "fb4a525cb0dd7a66354f35e1f3a9c331", 15266L));
    // The house folder adds 6 keys, including two showcase clips but only step_00 and step_01.
    map.put("sketch/house/finish.m4a", new DrawVoiceAsset("sketch/house/finish.m4a", "https://voice-cdn.example/vod/eee011185001834816030925903/CEe4sWp0DHQA.m4a", "c910e26dfd874c14e715a6000d457de9", 24734L));
    map.put("sketch/house/intro.m4a", new DrawVoiceAsset("sketch/house/intro.m4a", "https://voice-cdn.example/vod/ea129af75001834816030707616/aUtHwAtsL04A.m4a", "145d3c9cf3f474bab227bf9405c738b1", 22971L));
    map.put("sketch/house/showcase_00.m4a", new DrawVoiceAsset("sketch/house/showcase_00.m4a", "https://voice-cdn.example/vod/456410085001834816126984557/1sS2aUlN6tIA.m4a", "b2519a6b6b83ff4746d56dbeaf50596e", 31123L));
    // showcase_01 carries the long 22971L, the same as house intro, yet its URL and hex string
    // differ. A matching long alone does not mean two entries share a file; compare the URL and
    // hex string too.
    map.put("sketch/house/showcase_01.m4a", new DrawVoiceAsset("sketch/house/showcase_01.m4a", "https://voice-cdn.example/vod/b08e63de5001834816029644039/AAY1IAXSsfkA.m4a", "62a116ad3545d4062db8cc89bc0aab79", 22971L));
    map.put("sketch/house/step_00.m4a", new DrawVoiceAsset("sketch/house/step_00.m4a", "https://voice-cdn.example/vod/de34d9ab5001834819492186908/5gFh8mi1sc0A.m4a", "48cf20ed4b64c182c34010a5b1378ce3", 16034L));
    // This is the last put. After it the caller's map holds all 100 keys added above, plus
    // whatever it held before that used other keys.
    map.put("sketch/house/step_01.m4a", new DrawVoiceAsset("sketch/house/step_01.m4a", "https://voice-cdn.example/vod/ab997f6f5001834816029400061/wRmzllpM9psA.m4a", "3bc64989920fb38b50c014b826fb4293", 22716L));
  }

  /**
   * The body is empty, so the map passed in is never read or changed. A null argument causes no
   * exception, since nothing dereferences it.
   */
  static void fillFallback(java.util.Map<String, String> ignored) {
  }
}
