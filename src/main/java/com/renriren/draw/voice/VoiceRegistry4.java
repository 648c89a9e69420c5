/*
 * Fills a map supplied by the caller with 100 fixed voice-clip entries. Each entry is keyed by a
 * relative .m4a path under a sketch/<name>/ prefix and maps to a new DrawVoiceAsset built from
 * that same path, a remote URL, a hex string and a long. All the work happens in the static
 * registerClips call, and the class keeps no state, so the result depends only on the map passed
 * in. Map.put replaces any value already stored under one of these keys. Several keys, both within
 * one prefix and across prefixes, are given the same URL, hex string and long.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds static routines only. It is final and package-private, so it cannot be subclassed and only
 * code in com.renriren.draw.voice can reach registerClips.
 */
final class VoiceRegistry4 {
  /**
   * The private constructor blocks instantiation, because both methods are static and there are no
   * instance fields to set up.
   */
  private VoiceRegistry4() {}

  /**
   * Adds exactly 100 distinct keys, one per map.put, sorted by prefix and then by file name
   * (finish, intro, showcase_00, step_NN). On an empty map the size goes from 0 to 100. A second
   * call on the same map keeps the size at 100 but swaps each value for a fresh DrawVoiceAsset
   * instance. A null map throws NullPointerException at the first put. A map whose put is
   * unsupported throws UnsupportedOperationException there, before anything is added. Iteration
   * follows the written order only if the caller's map keeps insertion order.
   */
  static void registerClips(Map<String, DrawVoiceAsset> map) {
    // The turtle entries here start at showcase_00 and then run step_00 through step_08. In every
    // entry the key string and the first constructor argument are written identically, so map.get
    // on a key returns an asset whose own path equals that key. Keep the two strings in step when
    // renaming a clip, or lookups and the asset's path will disagree.
    map.put("sketch/turtle/showcase_00.m4a", new DrawVoiceAsset(
        "sketch/turtle/showcase_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/5b8a06bb5001834816415370248/OFoVKHkUKRIA.m4a",
        "23e8c3cef1636d52e77b38396acfe251", 30865L));
    map.put("sketch/turtle/step_00.m4a", new DrawVoiceAsset(
        "sketch/turtle/step_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/54afef9d5001834816415092807/dTKhXkBhGBMA.m4a",
        "805a228a63b6820ccfc4bd9f2cfadb5a", 23216L));
    // Turtle step_01 carries the same URL, hex string and long (13396) as tyrannosaurus step_00
    // further down. Both keys therefore point at one remote file, while each key still gets its
    // own DrawVoiceAsset object.
    map.put("sketch/turtle/step_01.m4a", new DrawVoiceAsset(
        "sketch/turtle/step_01.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/c128173c5001834816074127491/vdfGtSNw8DkA.m4a",
        "6db22049d929d20828a5aa2320b92a45", 13396L));
    // Turtle step_02 shares its URL, hex string and long (13609) with tyrannosaurus step_01.
    // Editing one entry's values without the other makes the two keys resolve to different files.
    map.put("sketch/turtle/step_02.m4a", new DrawVoiceAsset(
        "sketch/turtle/step_02.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
        "30318cf8b520fb907eed1c3e0f542386", 13609L));
    // Turtle step_03 shares its URL, hex string and long (13758) with tyrannosaurus step_02. This
    // is the third consecutive turtle step reused under the tyrannosaurus prefix, offset by one
    // step number.
    map.put("sketch/turtle/step_03.m4a", new DrawVoiceAsset(
        "sketch/turtle/step_03.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a",
        "9bebe5387442663a2662ebee57110528", 13758L));
    map.put("sketch/turtle/step_04.m4a", new DrawVoiceAsset(
        "sketch/turtle/step_04.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/379b5e9d5001834815917333038/vFNhbhssfKsA.m4a",
        "d233776626341100dc80ac98d58d9ed4", 23237L));
    // Turtle step_05, step_06 and step_07 are three keys with identical URL, hex string and long
    // 22760. A consumer that deduplicates downloads by URL would fetch one file for all three
    // keys, while a map keyed by path still holds three separate entries.
    map.put("sketch/turtle/step_05.m4a", new DrawVoiceAsset(
        "sketch/turtle/step_05.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
        "3b4b640e83232f4901664056ce4542bf", 22760L));
    map.put("sketch/turtle/step_06.m4a", new DrawVoiceAsset(
        "sketch/turtle/step_06.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
        "3b4b640e83232f4901664056ce4542bf", 22760L));
    map.put("sketch/turtle/step_07.m4a", new DrawVoiceAsset(
        "sketch/turtle/step_07.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
        "3b4b640e83232f4901664056ce4542bf", 22760L));
    // Turtle step_08 is the last turtle key here, and its values are not shared with any other
    // entry in this method.
    map.put("sketch/turtle/step_08.m4a", new DrawVoiceAsset(
        "sketch/turtle/step_08.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a",
        "db97b6fa15d230e00e53fb799024198e", 13197L));
    // The tv prefix has finish, intro and showcase_00, then step_00 through step_04, for eight
    // entries. The intro and finish keys sort before showcase_00, which is why finish appears
    // first in the written order.
    map.put("sketch/tv/finish.m4a", new DrawVoiceAsset(
        "sketch/tv/finish.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ebe79fee5001834818919968612/pz3jxqwejVkA.m4a",
        "23a759bcd3ce6394cec51d9f025bdc44", 26367L));
    map.put("sketch/tv/intro.m4a", new DrawVoiceAsset(
        "sketch/tv/intro.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6488404f5001834818877848073/RyIBqdKGrPgA.m4a",
        "b0050f350297ec3ead35333f5b79ba7e", 23867L));
    map.put("sketch/tv/showcase_00.m4a", new DrawVoiceAsset(
        "sketch/tv/showcase_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/932f4e495001834818918454636/7h3i2wxAACAA.m4a",
        "39d4c666e430214e41a0cb9760dcf5e1", 32754L));
    map.put("sketch/tv/step_00.m4a", new DrawVoiceAsset(
        "sketch/tv/step_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/d6e709285001834818919064808/buEQ98eAfoMA.m4a",
        "4ca240b72a4b794c9126fef5f4ea9f33", 15038L));
    map.put("sketch/tv/step_01.m4a", new DrawVoiceAsset(
        "sketch/tv/step_01.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/648862965001834818877848890/s276Zc8UzmkA.m4a",
        "5324629b03408ccdc6a7157c2a550b8a", 13211L));
    map.put("sketch/tv/step_02.m4a", new DrawVoiceAsset(
        "sketch/tv/step_02.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/82a9d8435001834817674259413/3DNFkWcCM3kA.m4a",
        "3af1f4102d0200fb59e26ce7f914ec47", 13497L));
    // Tv step_03 and step_04 have the same URL, hex string and long 22726. A get on
    // "sketch/tv/step_04.m4a" yields an asset whose URL equals the one returned for
    // "sketch/tv/step_03.m4a", but the two are distinct instances.
    map.put("sketch/tv/step_03.m4a", new DrawVoiceAsset(
        "sketch/tv/step_03.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/e070bb695001834818919492084/WSDJ1fOjglAA.m4a",
        "102aedb0bbc72b2514b9f957183ba120", 22726L));
    map.put("sketch/tv/step_04.m4a", new DrawVoiceAsset(
        "sketch/tv/step_04.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/e070bb695001834818919492084/WSDJ1fOjglAA.m4a",
        "102aedb0bbc72b2514b9f957183ba120", 22726L));
    // The two prefix has only four entries: finish, intro, showcase_00 and a single step_00. A
    // lookup of "sketch/two/step_01.m4a" finds nothing put by this method, so it returns null
    // unless other code added that key.
    map.put("sketch/two/finish.m4a", new DrawVoiceAsset(
        "sketch/two/finish.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ecc20de15001834816916291291/zJzSdwbAdZ4A.m4a",
        "dbe6986905002531fc6bb75664d93927", 26958L));
    map.put("sketch/two/intro.m4a", new DrawVoiceAsset(
        "sketch/two/intro.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/2428d0285001834816873689231/AMtQuinFnLoA.m4a",
        "ce95a274157eb467115260ae3cef833b", 22700L));
    map.put("sketch/two/showcase_00.m4a", new DrawVoiceAsset(
        "sketch/two/showcase_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/1a550bcd5001834816873218797/Qd1UBFsXXEkA.m4a",
        "402d53ae126a3b3368cefcf240f4a0f9", 28457L));
    map.put("sketch/two/step_00.m4a", new DrawVoiceAsset(
        "sketch/two/step_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f0d402ec5001834818879290905/QAxTDmfUaD4A.m4a",
        "9aefd7dc12d7f04b9f68e7f401c8ff6c", 23044L));
    // The tyrannosaurus prefix is the largest group here, with twelve entries: finish, intro,
    // showcase_00 and step_00 through step_08. Its first three steps reuse turtle values, and two
    // later pairs reuse each other.
    map.put("sketch/tyrannosaurus/finish.m4a", new DrawVoiceAsset(
        "sketch/tyrannosaurus/finish.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/c0813fb05001834816559859077/0mvQcN34vIwA.m4a",
        "8d0cc9ed359911a565e36368062e8ecd", 26819L));
    map.put("sketch/tyrannosaurus/intro.m4a", new DrawVoiceAsset(
        "sketch/tyrannosaurus/intro.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b75624c35001834816542790654/UbpXYO85Y9kA.m4a",
        "1a1784af579dc2317dfc14207a9f6b90", 24191L));
    map.put("sketch/tyrannosaurus/showcase_00.m4a", new DrawVoiceAsset(
        "sketch/tyrannosaurus/showcase_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b746b5415001834816542785180/t2KwRM37xPoA.m4a",
        "20884cc2dd03d248b563803e57c2cd63", 32681L));
    // Tyrannosaurus step_00 repeats the URL, hex string and long 13396 of turtle step_01. Changing
    // only one of them splits what is currently one shared remote file.
    map.put("sketch/tyrannosaurus/step_00.m4a", new DrawVoiceAsset(
        "sketch/tyrannosaurus/step_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/c128173c5001834816074127491/vdfGtSNw8DkA.m4a",
        "6db22049d929d20828a5aa2320b92a45", 13396L));
    // Tyrannosaurus step_01 repeats turtle step_02 exactly, with long 13609.
    map.put("sketch/tyrannosaurus/step_01.m4a", new DrawVoiceAsset(
        "sketch/tyrannosaurus/step_01.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
        "30318cf8b520fb907eed1c3e0f542386", 13609L));
    // Tyrannosaurus step_02 repeats turtle step_03 exactly, with long 13758. From step_03 on, the
    // tyrannosaurus steps use values that turtle does not.
    map.put("sketch/tyrannosaurus/step_02.m4a", new DrawVoiceAsset(
        "sketch/tyrannosaurus/step_02.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a",
        "9bebe5387442663a2662ebee57110528", 13758L));
    map.put("sketch/tyrannosaurus/step_03.m4a", new DrawVoiceAsset(
        "sketch/tyrannosaurus/step_03.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/333c42c75001834815917178554/sDUpBj3k7w0A.m4a",
        "c01e736086d263a7c3c727cc5916acde", 14179L));
    // Tyrannosaurus step_04 and step_05 share one URL, hex string and long 13840, so two
    // consecutive step keys resolve to the same file.
    map.put("sketch/tyrannosaurus/step_04.m4a", new DrawVoiceAsset(
        "sketch/tyrannosaurus/step_04.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f1e939775001834819047245203/ZpIBifWgCPIA.m4a",
        "9ef2c8eea5ddec446d2bef341a59c107", 13840L));
    map.put("sketch/tyrannosaurus/step_05.m4a", new DrawVoiceAsset(
        "sketch/tyrannosaurus/step_05.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f1e939775001834819047245203/ZpIBifWgCPIA.m4a",
        "9ef2c8eea5ddec446d2bef341a59c107", 13840L));
    // Tyrannosaurus step_06 and step_07 also share one URL, hex string and long 13357, the second
    // repeated pair in this prefix.
    map.put("sketch/tyrannosaurus/step_06.m4a", new DrawVoiceAsset(
        "sketch/tyrannosaurus/step_06.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/43d1d7df5001834819089534150/rwvlqueMvPUA.m4a",
        "f478fb04f662e779c50fdc0e9c9f8fcb", 13357L));
    map.put("sketch/tyrannosaurus/step_07.m4a", new DrawVoiceAsset(
        "sketch/tyrannosaurus/step_07.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/43d1d7df5001834819089534150/rwvlqueMvPUA.m4a",
        "f478fb04f662e779c50fdc0e9c9f8fcb", 13357L));
    // Tyrannosaurus step_08 closes the group with values of its own (long 22821).
    map.put("sketch/tyrannosaurus/step_08.m4a", new DrawVoiceAsset(
        "sketch/tyrannosaurus/step_08.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b7475e635001834816542786802/g1wdjimbNg4A.m4a",
        "c6049f6c4361725d62509e9b18e7fffd", 22821L));
    // The u_b prefix follows the four-entry pattern: finish, intro, showcase_00 and step_00. Its
    // step_00 long is 72204. Across the six prefixes u_b, u_s, v_b, v_s, w_b and w_s, the step_00
    // long ranges from 50443 to 73298, while every step long under the other prefixes in this
    // method stays at or below 23237.
    map.put("sketch/u_b/finish.m4a", new DrawVoiceAsset(
        "sketch/u_b/finish.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b8dbc2345001834816620720514/0jafvW4KysUA.m4a",
        "32fecd9a4b1c9d418d727fd8bca52711", 33393L));
    map.put("sketch/u_b/intro.m4a", new DrawVoiceAsset(
        "sketch/u_b/intro.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a47dea315001834817250282400/jg8UnuZOdCEA.m4a",
        "ebbe8b855899178125f4551eadf5f95b", 29712L));
    map.put("sketch/u_b/showcase_00.m4a", new DrawVoiceAsset(
        "sketch/u_b/showcase_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bb1feb7c5001834816620812547/ALIldHT1an4A.m4a",
        "84543d3fc85a23b599967f63abcca914", 37785L));
    map.put("sketch/u_b/step_00.m4a", new DrawVoiceAsset(
        "sketch/u_b/step_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/3bd679f65001834817252145306/fPxoIEzeKAYA.m4a",
        "a8f6540fb62a82ffb57afa43149a7dd2", 72204L));
    // The u_s prefix has the same four-key shape as u_b. Its step_00 long of 73298 is the largest
    // long passed to any constructor in this method.
    map.put("sketch/u_s/finish.m4a", new DrawVoiceAsset(
        "sketch/u_s/finish.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bb0e4e945001834816620803161/na0MulP0X7oA.m4a",
        "643aca9f0ea18651a72619e6d371c82c", 31460L));
    map.put("sketch/u_s/intro.m4a", new DrawVoiceAsset(
        "sketch/u_s/intro.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f152e1d65001834817251260534/AcRwDf7sHRIA.m4a",
        "83196cb96c3f363caa18793f0cf1aa8c", 30876L));
    map.put("sketch/u_s/showcase_00.m4a", new DrawVoiceAsset(
        "sketch/u_s/showcase_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ad68c9415001834817250627854/VgviO6aZXw8A.m4a",
        "8763e2d80dba9453d260338cedef09de", 37155L));
    map.put("sketch/u_s/step_00.m4a", new DrawVoiceAsset(
        "sketch/u_s/step_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ab80b7205001834817250588622/ijfknj6KHm8A.m4a",
        "2ebbf1a6d40e54728e231f69c047fd74", 73298L));
    // The umbrella prefix has finish, intro and showcase_00 plus step_00 through step_04. All five
    // step entries carry different URLs, unlike the repeated pairs under tv, tyrannosaurus,
    // volleyball and watch.
    map.put("sketch/umbrella/finish.m4a", new DrawVoiceAsset(
        "sketch/umbrella/finish.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/caf712be5001834817675054720/OLbIGnlL388A.m4a",
        "3e27738495fddc198583de918c7d2417", 25700L));
    map.put("sketch/umbrella/intro.m4a", new DrawVoiceAsset(
        "sketch/umbrella/intro.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/cfc619ca5001834817675275592/cBVLhfSIn7IA.m4a",
        "fe30bfb9f407ee8098fe0efd1ab7a25e", 22280L));
    map.put("sketch/umbrella/showcase_00.m4a", new DrawVoiceAsset(
        "sketch/umbrella/showcase_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/cfc7b1045001834817675278205/O7JmGHs52oYA.m4a",
        "752a87c627bf2d64dd341588716c6750", 30664L));
    map.put("sketch/umbrella/step_00.m4a", new DrawVoiceAsset(
        "sketch/umbrella/step_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/876407df5001834817674465203/tiyjcaVpGxsA.m4a",
        "28fc4304900f7f55f8a1be65ee919c53", 13765L));
    map.put("sketch/umbrella/step_01.m4a", new DrawVoiceAsset(
        "sketch/umbrella/step_01.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/90a60eca5001834817674854464/bfJDnjDPViUA.m4a",
        "785f5e69c2a3766e1a782fc73105d2fe", 17148L));
    map.put("sketch/umbrella/step_02.m4a", new DrawVoiceAsset(
        "sketch/umbrella/step_02.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/21efaa7e5001834817706503555/JbXClJMulmIA.m4a",
        "fa5fe4219302773973082f256e51700c", 15402L));
    map.put("sketch/umbrella/step_03.m4a", new DrawVoiceAsset(
        "sketch/umbrella/step_03.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/5f04ff6e5001834817568639618/JHmSNbh5t9wA.m4a",
        "0a02ba21512b9a9afc95287d1138a38d", 16212L));
    map.put("sketch/umbrella/step_04.m4a", new DrawVoiceAsset(
        "sketch/umbrella/step_04.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8e1994695001834817674722829/Z7YnHUHTaCIA.m4a",
        "861d9544236ced4d6af8591ff6b61f1c", 17869L));
    // The v_b prefix is another four-entry group, with a step_00 long of 59588. None of its values
    // repeat elsewhere in this method.
    map.put("sketch/v_b/finish.m4a", new DrawVoiceAsset(
        "sketch/v_b/finish.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bb1febba5001834816620812563/AYSBB30mzUoA.m4a",
        "b9d32086cbeed1107971ccae1d8af8f9", 33120L));
    map.put("sketch/v_b/intro.m4a", new DrawVoiceAsset(
        "sketch/v_b/intro.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ff52d9175001834817251862032/VzHDSSDMmm4A.m4a",
        "fa9c67251e600e0c8ea3a6b3bdc6bafa", 28431L));
    map.put("sketch/v_b/showcase_00.m4a", new DrawVoiceAsset(
        "sketch/v_b/showcase_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/fc934f195001834817251706046/aeSWaQdZjLcA.m4a",
        "c17f47df191608fe90c6094bd5932439", 38002L));
    map.put("sketch/v_b/step_00.m4a", new DrawVoiceAsset(
        "sketch/v_b/step_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ad8b447c5001834817250644481/wFaqrBnIg1gA.m4a",
        "f907eb77014e7fc8fe1d285145045a80", 59588L));
    // The v_s prefix is a four-entry group. Its step_00 long of 50443 is the smallest of the six
    // four-entry prefixes.
    map.put("sketch/v_s/finish.m4a", new DrawVoiceAsset(
        "sketch/v_s/finish.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a47ce29d5001834817250280819/hBslDBDfXuwA.m4a",
        "ff8df833352e604d24a1c16af8803bec", 31373L));
    map.put("sketch/v_s/intro.m4a", new DrawVoiceAsset(
        "sketch/v_s/intro.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/452ba13c5001834817252546172/lZMKrKKj444A.m4a",
        "98a5bf3084864a95a64c2b35702bffb1", 30713L));
    map.put("sketch/v_s/showcase_00.m4a", new DrawVoiceAsset(
        "sketch/v_s/showcase_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ff4497435001834817251859038/vyUYQbFaQPUA.m4a",
        "a8250b8b49b34f9b23bf4c372936ccf7", 37188L));
    map.put("sketch/v_s/step_00.m4a", new DrawVoiceAsset(
        "sketch/v_s/step_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ef14411d5001834817251178803/gIQ27hp2jnUA.m4a",
        "6cbc0c7ba43a1a3a508f7124f97e56fa", 50443L));
    // The violin prefix has finish, intro, showcase_00 and step_00 through step_04, eight entries
    // in all. Each of its five steps has its own URL, hex string and long.
    map.put("sketch/violin/finish.m4a", new DrawVoiceAsset(
        "sketch/violin/finish.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ee7f48755001834819101543191/QA5Yti54F6sA.m4a",
        "523c7a9205dca0d23eb338a6d69b58df", 27918L));
    map.put("sketch/violin/intro.m4a", new DrawVoiceAsset(
        "sketch/violin/intro.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8665f37a5001834819103481580/1pN9cFU5zgsA.m4a",
        "21b6f2d1b1b77dd718b83a284d8e28d1", 24173L));
    map.put("sketch/violin/showcase_00.m4a", new DrawVoiceAsset(
        "sketch/violin/showcase_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8c58910f5001834818898943038/it55mvoBmpAA.m4a",
        "b7cd713c1a420a96564b2315b85c2bb1", 32811L));
    map.put("sketch/violin/step_00.m4a", new DrawVoiceAsset(
        "sketch/violin/step_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/9a487eaa5001834819491549833/L2JRJuLdADAA.m4a",
        "b433c6fea289c4840cb2bb9d63be6308", 12857L));
    map.put("sketch/violin/step_01.m4a", new DrawVoiceAsset(
        "sketch/violin/step_01.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/e4da54a75001834819492437527/wklznKyadR0A.m4a",
        "b95205011d3ec41305bb08368964392b", 13676L));
    map.put("sketch/violin/step_02.m4a", new DrawVoiceAsset(
        "sketch/violin/step_02.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ee422cf25001834819492849648/wIh7tTMnCJoA.m4a",
        "3ac64935f629cc2d4e494829cdcf337a", 14556L));
    map.put("sketch/violin/step_03.m4a", new DrawVoiceAsset(
        "sketch/violin/step_03.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a3f3c4a95001834819491992803/LrsBx3yCap0A.m4a",
        "a555219638831c4884f3aab4bac42da4", 23210L));
    map.put("sketch/violin/step_04.m4a", new DrawVoiceAsset(
        "sketch/violin/step_04.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/db5fe49e5001834819492014734/M3Ijcg8kQswA.m4a",
        "38767c13780ea6a25308aa27ef3f9c70", 17437L));
    // The volleyball prefix has eight entries. Its four steps after step_00 collapse into two
    // remote files: step_01 and step_02 share one, and step_03 and step_04 share another.
    map.put("sketch/volleyball/finish.m4a", new DrawVoiceAsset(
        "sketch/volleyball/finish.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/fadedddc5001834817251692315/W8NCi7ZCBs4A.m4a",
        "2a022dcba477db5f8fe5f753f9e3a179", 24905L));
    map.put("sketch/volleyball/intro.m4a", new DrawVoiceAsset(
        "sketch/volleyball/intro.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a8e298635001834817250447487/xhm9WXaYCjAA.m4a",
        "9b50f494ace2151675d3b25b17e31a0f", 23168L));
    map.put("sketch/volleyball/showcase_00.m4a", new DrawVoiceAsset(
        "sketch/volleyball/showcase_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/01759bbe5001834817251939340/vDoOhk1ikT0A.m4a",
        "0a1dd261f3e3ed41f6e6daad20689450", 31522L));
    map.put("sketch/volleyball/step_00.m4a", new DrawVoiceAsset(
        "sketch/volleyball/step_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f81f589b5001834817251536461/k3PLhYdbaMkA.m4a",
        "7ed691424f040e45d240e832db6ca7f2", 13731L));
    // Volleyball step_01 and step_02 both use long 13624 and the same URL and hex string.
    map.put("sketch/volleyball/step_01.m4a", new DrawVoiceAsset(
        "sketch/volleyball/step_01.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/5671bf655001834815884504817/2aMUj2S74v8A.m4a",
        "d1b3a2b1ffb221c29b86008b5774f97d", 13624L));
    map.put("sketch/volleyball/step_02.m4a", new DrawVoiceAsset(
        "sketch/volleyball/step_02.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/5671bf655001834815884504817/2aMUj2S74v8A.m4a",
        "d1b3a2b1ffb221c29b86008b5774f97d", 13624L));
    // Volleyball step_03 and step_04 both use long 13446 and the same URL and hex string.
    map.put("sketch/volleyball/step_03.m4a", new DrawVoiceAsset(
        "sketch/volleyball/step_03.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f15733db5001834817251268135/t4IvmcCA2L0A.m4a",
        "ea214c689bef9e1e15d4603313579731", 13446L));
    map.put("sketch/volleyball/step_04.m4a", new DrawVoiceAsset(
        "sketch/volleyball/step_04.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f15733db5001834817251268135/t4IvmcCA2L0A.m4a",
        "ea214c689bef9e1e15d4603313579731", 13446L));
    // The w_b prefix follows the four-entry shape, with a step_00 long of 72545. That is second
    // only to u_s among all the longs here.
    map.put("sketch/w_b/finish.m4a", new DrawVoiceAsset(
        "sketch/w_b/finish.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a47e6e545001834817250283222/TPKrAZP6uBoA.m4a",
        "d85d8652f7ecf650e0f5b025b733a6bb", 37699L));
    map.put("sketch/w_b/intro.m4a", new DrawVoiceAsset(
        "sketch/w_b/intro.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/405d1a9c5001834817252326068/MDP2V2fDfgwA.m4a",
        "63d0fc9c890b662526997d0b7c60d506", 33277L));
    map.put("sketch/w_b/showcase_00.m4a", new DrawVoiceAsset(
        "sketch/w_b/showcase_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/7d6d510a5001834817249990384/Tg3uimhaYfIA.m4a",
        "ca287b9571afe1c39c62dc1558175465", 41088L));
    map.put("sketch/w_b/step_00.m4a", new DrawVoiceAsset(
        "sketch/w_b/step_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ff449c235001834817251859182/hp3apDU4OZEA.m4a",
        "aaa5fb260c87e496af5f80eb8c78bfe0", 72545L));
    // The w_s prefix is the last four-entry group, with a step_00 long of 60645.
    map.put("sketch/w_s/finish.m4a", new DrawVoiceAsset(
        "sketch/w_s/finish.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a8e20be25001834817250446478/SJ4WIkHRk9sA.m4a",
        "59ceae85281d6f968f2ae2b94d0d4aa4", 34493L));
    map.put("sketch/w_s/intro.m4a", new DrawVoiceAsset(
        "sketch/w_s/intro.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/fadee2195001834817251692411/NdhsgXuDtrMA.m4a",
        "96927dfbe3b7ae25e32b271595241386", 33818L));
    map.put("sketch/w_s/showcase_00.m4a", new DrawVoiceAsset(
        "sketch/w_s/showcase_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b8dbc2995001834816620720546/gBeEmbLel4YA.m4a",
        "7d666258354d1be8dcd000e74ce77d48", 40988L));
    map.put("sketch/w_s/step_00.m4a", new DrawVoiceAsset(
        "sketch/w_s/step_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/44d360605001834817306074882/m7eylLOnSA4A.m4a",
        "632cb1a3a34521a4135cf984baf70c6a", 60645L));
    // The waffle prefix has six entries: finish, intro, showcase_00 and step_00 through step_02,
    // each with distinct values.
    map.put("sketch/waffle/finish.m4a", new DrawVoiceAsset(
        "sketch/waffle/finish.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/d1e504ec5001834817675345839/8RNdRwFAXgsA.m4a",
        "cf3ff58e8e71e989dc416953eb90a014", 26613L));
    map.put("sketch/waffle/intro.m4a", new DrawVoiceAsset(
        "sketch/waffle/intro.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/90da2fac5001834817674880692/GGduTu8VpqwA.m4a",
        "a7cb2613c9aacf499f0e75660508fba5", 25177L));
    map.put("sketch/waffle/showcase_00.m4a", new DrawVoiceAsset(
        "sketch/waffle/showcase_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/d67d314c5001834817675535568/YQOk4VZEO6IA.m4a",
        "307dbc4c8925eb7f44c79bba2344165f", 33794L));
    map.put("sketch/waffle/step_00.m4a", new DrawVoiceAsset(
        "sketch/waffle/step_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/89ccea045001834817674578113/ZlASi6QQkrUA.m4a",
        "1231edcfa2389f45dde01543f57b6bc0", 12647L));
    map.put("sketch/waffle/step_01.m4a", new DrawVoiceAsset(
        "sketch/waffle/step_01.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/5f12ac7e5001834817568641420/xKEwhWsVfe8A.m4a",
        "3c50d81b81df01652d2ac7b276ea053a", 15157L));
    map.put("sketch/waffle/step_02.m4a", new DrawVoiceAsset(
        "sketch/waffle/step_02.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/995b4f805001834816212934945/5QulAOcCPT8A.m4a",
        "2cd1e8dad8d08e9ae6f3b925071c0451", 22711L));
    // The wardrobe prefix also has six entries, with step_00 through step_02 all distinct.
    // Step_01's long of 11018 is the smallest long passed in this method.
    map.put("sketch/wardrobe/finish.m4a", new DrawVoiceAsset(
        "sketch/wardrobe/finish.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bb0d41ce5001834816620801400/7dUx5izNK34A.m4a",
        "824dba4e790d822b5c0730dc90629165", 25232L));
    map.put("sketch/wardrobe/intro.m4a", new DrawVoiceAsset(
        "sketch/wardrobe/intro.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b8a545fd5001834817304640279/Ksag3aAmGSkA.m4a",
        "26eda35c15114984226e0cd6075a919d", 23280L));
    map.put("sketch/wardrobe/showcase_00.m4a", new DrawVoiceAsset(
        "sketch/wardrobe/showcase_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f153ff3b5001834817251262663/EnzdDxy0bCUA.m4a",
        "8391a2468900d525a6ab22af9da25002", 31180L));
    map.put("sketch/wardrobe/step_00.m4a", new DrawVoiceAsset(
        "sketch/wardrobe/step_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b28e59785001834817250891032/1swYKi9BzeEA.m4a",
        "86dba14b5b53e3f1bf5276702b6f5166", 16857L));
    map.put("sketch/wardrobe/step_01.m4a", new DrawVoiceAsset(
        "sketch/wardrobe/step_01.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/44e12b7b5001834817252502872/OoiWQl6FWvwA.m4a",
        "1796bede99e915156ec7ebea57350422", 11018L));
    map.put("sketch/wardrobe/step_02.m4a", new DrawVoiceAsset(
        "sketch/wardrobe/step_02.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f152f3a45001834817251260998/fgZQz8NpT9QA.m4a",
        "28dadfdb36f556705063423a0022b5b0", 14161L));
    // The watch prefix is the last group and brings the total to 100 keys. It has finish, intro,
    // showcase_00 and step_00 through step_02.
    map.put("sketch/watch/finish.m4a", new DrawVoiceAsset(
        "sketch/watch/finish.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ec6509565001834817251029081/kBXhDqKLLO4A.m4a",
        "b8abcb60fb8fda6ec2b4e2c969170a00", 25152L));
    map.put("sketch/watch/intro.m4a", new DrawVoiceAsset(
        "sketch/watch/intro.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a8e2a8c45001834817250447839/3255PgjgCY8A.m4a",
        "d347d0f4540cb71423e1262f78fe8266", 23453L));
    map.put("sketch/watch/showcase_00.m4a", new DrawVoiceAsset(
        "sketch/watch/showcase_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f75d24525001834817305009430/dSKobuLQNjIA.m4a",
        "cd497f0fdac731084cdcb772a193237b", 31672L));
    map.put("sketch/watch/step_00.m4a", new DrawVoiceAsset(
        "sketch/watch/step_00.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b48d7fa65001834817250949519/sVzc5L1CkQUA.m4a",
        "8d6c09ff430d045542995fb4a1180498", 18234L));
    // Watch step_01 and step_02 share the URL, hex string and long 12986, so the final two keys
    // put by this method resolve to the same remote file.
    map.put("sketch/watch/step_01.m4a", new DrawVoiceAsset(
        "sketch/watch/step_01.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6f3b5dc35001834817249366362/2zPuywGOaq8A.m4a",
        "47b781c1f50fd69c63d281eeb001b408", 12986L));
    map.put("sketch/watch/step_02.m4a", new DrawVoiceAsset(
        "sketch/watch/step_02.m4a",
        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6f3b5dc35001834817249366362/2zPuywGOaq8A.m4a",
        "47b781c1f50fd69c63d281eeb001b408", 12986L));
  }

  static void emptyFill(Map<String, String> md5) {}
}
