/*
 * Registers a fixed set of fifty study words, each with a Chinese and an English audio label, into
 * a map that the caller supplies. Each entry is keyed by a relative asset path of the form
 * study/<word>/label/<language>.m4a. Each value is a DrawVoiceAsset built from that same path, a
 * remote m4a URL, a 32-character hex string and a long value. The class keeps no state of its own:
 * all effects land in the caller's map, so a caller can merge this batch with others into one
 * lookup table. Several words reuse another word's URL, hex string and long value, so distinct
 * keys can resolve to identical remote audio.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds a single static helper and cannot be instantiated or subclassed; being package-private,
 * only code in the voice package can call it.
 */
final class VoiceCatalog23 {
  /**
   * Blocks construction, so the class is only ever used through its static method.
   */
  private VoiceCatalog23() {}

  /**
   * Adds exactly 100 entries to the given map by plain put calls, with no return value and no
   * locking. A null map throws NullPointerException at the first put, and a map that rejects
   * changes, such as an unmodifiable view, throws UnsupportedOperationException at that same
   * point, leaving nothing added. All keys in this method are distinct, so none of these calls
   * replaces another. A key the map already holds, perhaps from an earlier batch, is overwritten
   * silently. Unless the caller's map keeps insertion order, the order of these calls has no
   * effect on lookups.
   */
  static void addEntries(Map<String, DrawVoiceAsset> m) {
    // Each key is repeated verbatim as the first DrawVoiceAsset argument, so a lookup by path
    // returns an asset reporting that same path. Every word gets two lines, chinese first and
    // english second; adding a word means adding both lines and keeping key and first argument in
    // step. The URL, the hex string and the long value on this chinese line recur exactly on the
    // chinese line for "this" further down.
    m.put("study/the/label/chinese.m4a", new DrawVoiceAsset("study/the/label/chinese.m4a", "https://media.voice-assets.example/vod/3ba89be15001834818435308690/HItuizeGzfwA.m4a", "3fd7f69b4bba23be1553f6deab3f062b", 23273L));
    m.put("study/the/label/english.m4a", new DrawVoiceAsset("study/the/label/english.m4a", "https://media.voice-assets.example/vod/a253b0685001834818433392597/2wXdk7EpLWcA.m4a", "524cbc02a156834525f02fd31a6a082c", 11610L));
    // Multi-word entries join their words with underscores in the path segment, so "the great
    // wall" is looked up as study/the_great_wall/label/chinese.m4a, never with spaces.
    m.put("study/the_great_wall/label/chinese.m4a", new DrawVoiceAsset("study/the_great_wall/label/chinese.m4a", "https://media.voice-assets.example/vod/09b01e385001834817988668368/jYVBG9Oxw7kA.m4a", "0b6a77186bb8547c3ae328ec6e09c188", 11426L));
    m.put("study/the_great_wall/label/english.m4a", new DrawVoiceAsset("study/the_great_wall/label/english.m4a", "https://media.voice-assets.example/vod/0c67b6b85001834818431504228/TfGASy84G2YA.m4a", "a65963c2ff08333a66c94982dcc4f504", 15584L));
    m.put("study/the_two_of_them/label/chinese.m4a", new DrawVoiceAsset("study/the_two_of_them/label/chinese.m4a", "https://media.voice-assets.example/vod/502196fa5001834818432118147/7c7xfo7blhUA.m4a", "b6089448b126fc1900084573f8d036cd", 11295L));
    m.put("study/the_two_of_them/label/english.m4a", new DrawVoiceAsset("study/the_two_of_them/label/english.m4a", "https://media.voice-assets.example/vod/038261c35001834818431169196/15VJZYSp7FUA.m4a", "cc43f3245b68b0e36332708ba8620bce", 19137L));
    // The chinese entry for "theater" carries the same URL, hex string and long value, 10703, as
    // the chinese entry for "theatre" two lines below; the two English entries differ, 14881
    // against 14896.
    m.put("study/theater/label/chinese.m4a", new DrawVoiceAsset("study/theater/label/chinese.m4a", "https://media.voice-assets.example/vod/0c6722bb5001834818431503097/duj2kGMhxAUA.m4a", "3259e8fa348e4bdeacbfe3c2c0b9ac6b", 10703L));
    m.put("study/theater/label/english.m4a", new DrawVoiceAsset("study/theater/label/english.m4a", "https://media.voice-assets.example/vod/576a19275001834818432459773/fl6CLwNnV3wA.m4a", "b7cf016944951af351594d5109ee1f3f", 14881L));
    // Although its fields match the "theater" chinese entry, this is a separately constructed
    // DrawVoiceAsset, so editing the URL or hex string on one line leaves the other unchanged.
    m.put("study/theatre/label/chinese.m4a", new DrawVoiceAsset("study/theatre/label/chinese.m4a", "https://media.voice-assets.example/vod/0c6722bb5001834818431503097/duj2kGMhxAUA.m4a", "3259e8fa348e4bdeacbfe3c2c0b9ac6b", 10703L));
    m.put("study/theatre/label/english.m4a", new DrawVoiceAsset("study/theatre/label/english.m4a", "https://media.voice-assets.example/vod/a22e50345001834818433370005/PYRn4HahdGUA.m4a", "5db424d386e1515ca0d5a671c4fff8af", 14896L));
    // The long values in this method range from 9510 for "thread" english up to 23295 for the
    // shared chinese asset of "their" and "theirs".
    m.put("study/theatre_stage/label/chinese.m4a", new DrawVoiceAsset("study/theatre_stage/label/chinese.m4a", "https://media.voice-assets.example/vod/f37a11b65001834818434523231/pptIR89ezSAA.m4a", "5903c68329372baff5210cc714ded794", 22871L));
    m.put("study/theatre_stage/label/english.m4a", new DrawVoiceAsset("study/theatre_stage/label/english.m4a", "https://media.voice-assets.example/vod/9fb61c175001834818433252306/TmA7ETUAQJMA.m4a", "561b526a04c344a26b04dae72014b9c7", 21479L));
    // The chinese asset here, long value 23295, is reused unchanged for "theirs" on the next
    // chinese line, while each of the two words keeps its own English recording.
    m.put("study/their/label/chinese.m4a", new DrawVoiceAsset("study/their/label/chinese.m4a", "https://media.voice-assets.example/vod/03909e6f5001834818431172020/RI5CEKQXPusA.m4a", "63247aa14c6c1578a678e8668b5b7801", 23295L));
    m.put("study/their/label/english.m4a", new DrawVoiceAsset("study/their/label/english.m4a", "https://media.voice-assets.example/vod/f63e03435001834818434687341/zasOs1zojzkA.m4a", "bc2c175b2ad5959af4a2b10dbe7b956b", 11658L));
    // The chinese fields match "their" exactly; the english line that follows points to a
    // different URL with long value 13511.
    m.put("study/theirs/label/chinese.m4a", new DrawVoiceAsset("study/theirs/label/chinese.m4a", "https://media.voice-assets.example/vod/03909e6f5001834818431172020/RI5CEKQXPusA.m4a", "63247aa14c6c1578a678e8668b5b7801", 23295L));
    m.put("study/theirs/label/english.m4a", new DrawVoiceAsset("study/theirs/label/english.m4a", "https://media.voice-assets.example/vod/0c67c43b5001834818431504582/OEAAJSNEZjsA.m4a", "cd7f9abf35f4d32c97e4ecd05fc657d4", 13511L));
    // The chinese asset here, long value 10367, is shared with "they" further down; their English
    // entries differ, 11999 here against 11818 for "they".
    m.put("study/them/label/chinese.m4a", new DrawVoiceAsset("study/them/label/chinese.m4a", "https://media.voice-assets.example/vod/11ef698b5001834818489564651/gKkS3kDKph4A.m4a", "5365e583eb13846db8f5e398990bf8df", 10367L));
    m.put("study/them/label/english.m4a", new DrawVoiceAsset("study/them/label/english.m4a", "https://media.voice-assets.example/vod/f14805bd5001834818434441347/N4timBy1ELcA.m4a", "f6e4ec9e891439a453169f4380b57c43", 11999L));
    // A plain pair with distinct URLs for each language, 11095 for chinese and 10784 for english,
    // so the chinese value is not always the smaller of the two.
    m.put("study/then/label/chinese.m4a", new DrawVoiceAsset("study/then/label/chinese.m4a", "https://media.voice-assets.example/vod/09aef80a5001834817988666014/fmKrRgvOGJgA.m4a", "40998f4d34e70f6ea4bbfaa9c19ab132", 11095L));
    m.put("study/then/label/english.m4a", new DrawVoiceAsset("study/then/label/english.m4a", "https://media.voice-assets.example/vod/09aefcd25001834817988666157/n05vMugYLTIA.m4a", "ec89435c32c1f2bc2a42565c2bf389f8", 10784L));
    m.put("study/there/label/chinese.m4a", new DrawVoiceAsset("study/there/label/chinese.m4a", "https://media.voice-assets.example/vod/e819d3245001834818434065694/jXP7sfA6GbAA.m4a", "e1cec785486e634d58cc7b39945bfe62", 10632L));
    m.put("study/there/label/english.m4a", new DrawVoiceAsset("study/there/label/english.m4a", "https://media.voice-assets.example/vod/f1810c9b5001834818434476301/cUWkaEaACusA.m4a", "7e680a91e27280ddc5fd2412c13317db", 12613L));
    m.put("study/therefore/label/chinese.m4a", new DrawVoiceAsset("study/therefore/label/chinese.m4a", "https://media.voice-assets.example/vod/a7013ac85001834818433598184/1dja42lYwY8A.m4a", "352a643124e04491c3dfc97a9dff9422", 11615L));
    m.put("study/therefore/label/english.m4a", new DrawVoiceAsset("study/therefore/label/english.m4a", "https://media.voice-assets.example/vod/46a577795001834818490408014/s1obSdV7ttYA.m4a", "2779e8c2d85b45b49998bf15f853aac6", 15226L));
    // The two language entries are separate assets and need not agree in long value; here chinese
    // is 13091 and english 18328.
    m.put("study/thermometer/label/chinese.m4a", new DrawVoiceAsset("study/thermometer/label/chinese.m4a", "https://media.voice-assets.example/vod/cf7eba3c5001834817675237013/Fea7qJ2J0xgA.m4a", "e2c43c78ff71d09f01fb9f0288688c99", 13091L));
    m.put("study/thermometer/label/english.m4a", new DrawVoiceAsset("study/thermometer/label/english.m4a", "https://media.voice-assets.example/vod/5f12a0a25001834817568641190/Ct7tWZfZYSIA.m4a", "262e44ccc9d0fe8d6ef46c9dd8353785", 18328L));
    m.put("study/these/label/chinese.m4a", new DrawVoiceAsset("study/these/label/chinese.m4a", "https://media.voice-assets.example/vod/46a4f3db5001834818490407233/Okb3KLTKEwUA.m4a", "568013c9b30e6a48ce1150628c3b9da9", 12292L));
    m.put("study/these/label/english.m4a", new DrawVoiceAsset("study/these/label/english.m4a", "https://media.voice-assets.example/vod/52ad199b5001834818432248504/6LSqHKtZzfIA.m4a", "8846978d0c52775583ffe93961fa7862", 13162L));
    // The chinese line repeats the "them" chinese fields exactly; the english line has its own URL
    // and hex string.
    m.put("study/they/label/chinese.m4a", new DrawVoiceAsset("study/they/label/chinese.m4a", "https://media.voice-assets.example/vod/11ef698b5001834818489564651/gKkS3kDKph4A.m4a", "5365e583eb13846db8f5e398990bf8df", 10367L));
    m.put("study/they/label/english.m4a", new DrawVoiceAsset("study/they/label/english.m4a", "https://media.voice-assets.example/vod/44fdd2405001834818435709810/8sSt5b6pC48A.m4a", "93629c5f9c495fbfcf7616769e160e6e", 11818L));
    m.put("study/thickness/label/chinese.m4a", new DrawVoiceAsset("study/thickness/label/chinese.m4a", "https://media.voice-assets.example/vod/f379059c5001834818434521527/eB2lELB2zYcA.m4a", "e9babb6b15832f68c2558c65901e4306", 11446L));
    m.put("study/thickness/label/english.m4a", new DrawVoiceAsset("study/thickness/label/english.m4a", "https://media.voice-assets.example/vod/f19200415001834818434484056/paEGMycWBBUA.m4a", "0c3a82ec7fd4351009b17e1778a583a9", 14611L));
    m.put("study/thief/label/chinese.m4a", new DrawVoiceAsset("study/thief/label/chinese.m4a", "https://media.voice-assets.example/vod/a8b044375001834818433602316/9aPAX11M1DoA.m4a", "5fcf122b3ae9a26f074db0c05f0fc090", 11359L));
    m.put("study/thief/label/english.m4a", new DrawVoiceAsset("study/thief/label/english.m4a", "https://media.voice-assets.example/vod/923eb76a5001834818436746377/RIoQL4p3BwcA.m4a", "e03f261d418bb1394ff8c2b5fcb8831b", 11911L));
    // "thin" and "thin_slice" are separate keys with no shared fields; a lookup for one never
    // falls back to the other.
    m.put("study/thin/label/chinese.m4a", new DrawVoiceAsset("study/thin/label/chinese.m4a", "https://media.voice-assets.example/vod/42b7e7005001834818435614158/LtOm0aFCym4A.m4a", "6858b4f94a4329a076a54339c53df9b4", 11296L));
    m.put("study/thin/label/english.m4a", new DrawVoiceAsset("study/thin/label/english.m4a", "https://media.voice-assets.example/vod/11ef75af5001834818489564907/AcwiVaI1tLgA.m4a", "435d69bc33f65727c5284d2b0c5a6135", 11683L));
    m.put("study/thin_slice/label/chinese.m4a", new DrawVoiceAsset("study/thin_slice/label/chinese.m4a", "https://media.voice-assets.example/vod/00d00d175001834818431014465/bbftQhrOis4A.m4a", "1cac6e78e44c2a04bb717cb857be4889", 22782L));
    m.put("study/thin_slice/label/english.m4a", new DrawVoiceAsset("study/thin_slice/label/english.m4a", "https://media.voice-assets.example/vod/f13833c25001834818434435826/XIldBBuls6EA.m4a", "dcc5336f2fae4bbc69c2d278ef8ba815", 19018L));
    m.put("study/thing/label/chinese.m4a", new DrawVoiceAsset("study/thing/label/chinese.m4a", "https://media.voice-assets.example/vod/00d088575001834818431015059/Ga4978aqB3QA.m4a", "625a7de0f6dc2151bf2d0637418b4d04", 22764L));
    m.put("study/thing/label/english.m4a", new DrawVoiceAsset("study/thing/label/english.m4a", "https://media.voice-assets.example/vod/f64cddc25001834818434691606/1KJEbOGCazEA.m4a", "126f8d68083978ad8439e06471a3629b", 11361L));
    m.put("study/think/label/chinese.m4a", new DrawVoiceAsset("study/think/label/chinese.m4a", "https://media.voice-assets.example/vod/46a57fdc5001834818490408206/VHZInaYFJWkA.m4a", "483b808ddc93fc33a32d6b31e03b29ca", 11823L));
    m.put("study/think/label/english.m4a", new DrawVoiceAsset("study/think/label/english.m4a", "https://media.voice-assets.example/vod/3ba8a4235001834818435308872/HUf4G67pjtYA.m4a", "88cdca400634c7a364a8570d36058440", 13665L));
    // Related word forms such as "thin" and "thinner" stay independent entries, each with its own
    // two URLs.
    m.put("study/thinner/label/chinese.m4a", new DrawVoiceAsset("study/thinner/label/chinese.m4a", "https://media.voice-assets.example/vod/46a580415001834818490408238/teFDaD4NbqUA.m4a", "6e4030b4be5e1056697137870a58e281", 13313L));
    m.put("study/thinner/label/english.m4a", new DrawVoiceAsset("study/thinner/label/english.m4a", "https://media.voice-assets.example/vod/0381591d5001834818431167525/ArauGLwGZEMA.m4a", "127ff6d82991500fefbdd7c2c3e0a36b", 12362L));
    m.put("study/third/label/chinese.m4a", new DrawVoiceAsset("study/third/label/chinese.m4a", "https://media.voice-assets.example/vod/a8b177665001834818433604986/FT986JY0miQA.m4a", "a56d0cc9f41239ed9a7cb954f3511e36", 23115L));
    m.put("study/third/label/english.m4a", new DrawVoiceAsset("study/third/label/english.m4a", "https://media.voice-assets.example/vod/f37912185001834818434521802/Dvyatxma9T8A.m4a", "767ccccb2ba421e7124d04ad32b07f04", 12807L));
    m.put("study/thirsty/label/chinese.m4a", new DrawVoiceAsset("study/thirsty/label/chinese.m4a", "https://media.voice-assets.example/vod/f63e07695001834818434687437/Ib35m1ew8x8A.m4a", "bca974ff9cd50368315f443f6b750991", 13528L));
    m.put("study/thirsty/label/english.m4a", new DrawVoiceAsset("study/thirsty/label/english.m4a", "https://media.voice-assets.example/vod/503192b95001834818432124608/pjWqXNmrz4QA.m4a", "dd9d71df62d79e4dc6ebe53e1c1058a5", 15029L));
    // Number words ("thirteen", "thirtieth", "thirty", "thousand", "three") are ordinary entries
    // with no special handling in this method.
    m.put("study/thirteen/label/chinese.m4a", new DrawVoiceAsset("study/thirteen/label/chinese.m4a", "https://media.voice-assets.example/vod/09536e495001834817988614290/vneixvrtbm4A.m4a", "f6c46f9840c695eee436375382fc076c", 22604L));
    m.put("study/thirteen/label/english.m4a", new DrawVoiceAsset("study/thirteen/label/english.m4a", "https://media.voice-assets.example/vod/f63e07ce5001834818434687469/hDTAwznrlIAA.m4a", "14782308527123a8d57e035315920c19", 16085L));
    m.put("study/thirtieth/label/chinese.m4a", new DrawVoiceAsset("study/thirtieth/label/chinese.m4a", "https://media.voice-assets.example/vod/a243b37d5001834818433386043/qT0HAezaOcoA.m4a", "93a45b771e9fba4375ee37f57cf45781", 14516L));
    m.put("study/thirtieth/label/english.m4a", new DrawVoiceAsset("study/thirtieth/label/english.m4a", "https://media.voice-assets.example/vod/e81b6b635001834818434068384/JTb0Vav7nMkA.m4a", "d922949cf5fecff7e2af85842d6b736a", 14972L));
    m.put("study/thirty/label/chinese.m4a", new DrawVoiceAsset("study/thirty/label/chinese.m4a", "https://media.voice-assets.example/vod/503193355001834818432124640/aQbUF8ZlD1kA.m4a", "b2b07fb6fb6b78eb2a60087c333e0484", 12546L));
    m.put("study/thirty/label/english.m4a", new DrawVoiceAsset("study/thirty/label/english.m4a", "https://media.voice-assets.example/vod/a70142885001834818433598328/4A48yM4RY7YA.m4a", "87ed48d8dc0b6d7a4a36cd65c23a2918", 14000L));
    // The chinese fields here, long value 23273, are identical to those on the chinese line for
    // "the" at the start of the method; the english entry is distinct.
    m.put("study/this/label/chinese.m4a", new DrawVoiceAsset("study/this/label/chinese.m4a", "https://media.voice-assets.example/vod/3ba89be15001834818435308690/HItuizeGzfwA.m4a", "3fd7f69b4bba23be1553f6deab3f062b", 23273L));
    m.put("study/this/label/english.m4a", new DrawVoiceAsset("study/this/label/english.m4a", "https://media.voice-assets.example/vod/88b111985001834818436311461/UKUckM7dKYIA.m4a", "a5b6541dc60dc4fe2bb6cb77e936c33a", 11354L));
    m.put("study/thistle/label/chinese.m4a", new DrawVoiceAsset("study/thistle/label/chinese.m4a", "https://media.voice-assets.example/vod/b9018ae55001834818430289457/Qdi2nPNh274A.m4a", "9bbbeac77f75c90237a96cdb4939ef11", 11189L));
    m.put("study/thistle/label/english.m4a", new DrawVoiceAsset("study/thistle/label/english.m4a", "https://media.voice-assets.example/vod/42a890635001834818435609238/72Scxa98ptYA.m4a", "6b4a01f4ee389747d43582d41c13619b", 12173L));
    m.put("study/thorns/label/chinese.m4a", new DrawVoiceAsset("study/thorns/label/chinese.m4a", "https://media.voice-assets.example/vod/0c672eb85001834818431503337/GC90On2sQvAA.m4a", "2b3007ff6bed1dddc3272d1bb66f5153", 11469L));
    m.put("study/thorns/label/english.m4a", new DrawVoiceAsset("study/thorns/label/english.m4a", "https://media.voice-assets.example/vod/03815d5a5001834818431167621/Xhm0bkUcuzUA.m4a", "79ef456fba965e29a40693a966c1da1f", 15735L));
    m.put("study/thorough/label/chinese.m4a", new DrawVoiceAsset("study/thorough/label/chinese.m4a", "https://media.voice-assets.example/vod/e82a30dd5001834818434072167/HBJXnusNUJoA.m4a", "db29f82fa558fd203d5a73bbbab56bbd", 22968L));
    m.put("study/thorough/label/english.m4a", new DrawVoiceAsset("study/thorough/label/english.m4a", "https://media.voice-assets.example/vod/0c9bed645001834818431530997/u4oadOboAH8A.m4a", "e52ecc242d0dd9b8ff29314b25b1ebc9", 13708L));
    m.put("study/those/label/chinese.m4a", new DrawVoiceAsset("study/those/label/chinese.m4a", "https://media.voice-assets.example/vod/a253b8435001834818433392745/4E8aO0Aj1EAA.m4a", "f7b71bd9bb177929a802bf4cce47a9e2", 22791L));
    m.put("study/those/label/english.m4a", new DrawVoiceAsset("study/those/label/english.m4a", "https://media.voice-assets.example/vod/0c67d0db5001834818431504870/Zq5qJkg20vQA.m4a", "a178533236eee48ac83c3138e8685ab7", 12383L));
    m.put("study/thought/label/chinese.m4a", new DrawVoiceAsset("study/thought/label/chinese.m4a", "https://media.voice-assets.example/vod/901d2fe75001834818436671890/Pu0asCdRaVMA.m4a", "90717b6cc98723fa41cf539ebe65f40e", 10945L));
    m.put("study/thought/label/english.m4a", new DrawVoiceAsset("study/thought/label/english.m4a", "https://media.voice-assets.example/vod/038271985001834818431169500/ahzl2QHixJsA.m4a", "7b18e209165d90e3d5abfac900aa2521", 11908L));
    m.put("study/thousand/label/chinese.m4a", new DrawVoiceAsset("study/thousand/label/chinese.m4a", "https://media.voice-assets.example/vod/d94a316d5001834816872753488/wVV3ta3nBc8A.m4a", "8da6bc481f76c5e32d3f01d820237ba6", 22544L));
    m.put("study/thousand/label/english.m4a", new DrawVoiceAsset("study/thousand/label/english.m4a", "https://media.voice-assets.example/vod/739d6e815001834816619150729/9EpU2rmkcsEA.m4a", "4b4377bba2cdcbb0b751dedf62a7a9b5", 15581L));
    // The english line of this pair is reused unchanged by "thread_m" just below; its chinese
    // line, long value 9510, is the smallest long value in this method.
    m.put("study/thread/label/chinese.m4a", new DrawVoiceAsset("study/thread/label/chinese.m4a", "https://media.voice-assets.example/vod/ea83522b5001834818434179965/Uqr5PN3A2mQA.m4a", "3874ce90953b023ae3fbcd0210d04a2c", 9510L));
    m.put("study/thread/label/english.m4a", new DrawVoiceAsset("study/thread/label/english.m4a", "https://media.voice-assets.example/vod/923ebfcd5001834818436746569/yr92MZF7suIA.m4a", "c80f3e62f7d60a71f9bcbb902dc362c1", 13574L));
    // The "_m" suffix yields a distinct key with its own chinese asset, 11607, while its english
    // line repeats the "thread" english fields, 13574, exactly.
    m.put("study/thread_m/label/chinese.m4a", new DrawVoiceAsset("study/thread_m/label/chinese.m4a", "https://media.voice-assets.example/vod/e81b73615001834818434068544/7sO1zMW5GAIA.m4a", "f428e4c82e31f62f8136131f2d7cd717", 11607L));
    m.put("study/thread_m/label/english.m4a", new DrawVoiceAsset("study/thread_m/label/english.m4a", "https://media.voice-assets.example/vod/923ebfcd5001834818436746569/yr92MZF7suIA.m4a", "c80f3e62f7d60a71f9bcbb902dc362c1", 13574L));
    m.put("study/three/label/chinese.m4a", new DrawVoiceAsset("study/three/label/chinese.m4a", "https://media.voice-assets.example/vod/f59c7c885001834816916629743/qtM6sBC7n3oA.m4a", "f67fa62abb5cd87f076929735c452c53", 23139L));
    m.put("study/three/label/english.m4a", new DrawVoiceAsset("study/three/label/english.m4a", "https://media.voice-assets.example/vod/163ae0235001834816873097314/NfxkpSH1TwwA.m4a", "5aa8bd89aa3b34c403b13155eda19e41", 12494L));
    m.put("study/thrifty/label/chinese.m4a", new DrawVoiceAsset("study/thrifty/label/chinese.m4a", "https://media.voice-assets.example/vod/578ae1355001834818432473003/2NF1UbZOfKAA.m4a", "d95c665f8b1f9ea5640b221fbbe36073", 11308L));
    m.put("study/thrifty/label/english.m4a", new DrawVoiceAsset("study/thrifty/label/english.m4a", "https://media.voice-assets.example/vod/e819dee35001834818434065918/S9SREVpU96UA.m4a", "206e8e05e12a2764b228e85d20029c26", 14711L));
    m.put("study/thriving/label/chinese.m4a", new DrawVoiceAsset("study/thriving/label/chinese.m4a", "https://media.voice-assets.example/vod/e819df215001834818434065934/J84JEfYEwwQA.m4a", "736d09396ec125e8f5886491c71018f6", 11813L));
    m.put("study/thriving/label/english.m4a", new DrawVoiceAsset("study/thriving/label/english.m4a", "https://media.voice-assets.example/vod/f18116065001834818434476573/fbH9Zk1YfRQA.m4a", "814e3bf364739014caa54ddf461bf14a", 16419L));
    // "throat" begins a group of three keys: "throat", "throat_m" and "throat_mm" all share one
    // English asset, 12747, while the chinese assets split into two, 11070 for "throat" and 10880
    // shared by the other two.
    m.put("study/throat/label/chinese.m4a", new DrawVoiceAsset("study/throat/label/chinese.m4a", "https://media.voice-assets.example/vod/5021b5215001834818432118874/8Jc5YlbUOboA.m4a", "21fe2b4465965cf75f6c7549f932de3f", 11070L));
    m.put("study/throat/label/english.m4a", new DrawVoiceAsset("study/throat/label/english.m4a", "https://media.voice-assets.example/vod/b90192bc5001834818430289601/aB3TchH9IQEA.m4a", "66fcc62a14109ecabb0b5b28fa7d3162", 12747L));
    // The chinese fields here match "throat_mm" below, and the english fields match "throat"
    // above, so this key shares one asset with each neighbour.
    m.put("study/throat_m/label/chinese.m4a", new DrawVoiceAsset("study/throat_m/label/chinese.m4a", "https://media.voice-assets.example/vod/450ae2185001834818435710234/AaJtMgpjA9MA.m4a", "efb90e890b0b686d4f6a62ae3276cb04", 10880L));
    m.put("study/throat_m/label/english.m4a", new DrawVoiceAsset("study/throat_m/label/english.m4a", "https://media.voice-assets.example/vod/b90192bc5001834818430289601/aB3TchH9IQEA.m4a", "66fcc62a14109ecabb0b5b28fa7d3162", 12747L));
    // Both lines of this pair repeat earlier fields: chinese from "throat_m" and english from
    // "throat", so all three throat keys resolve to the same English audio.
    m.put("study/throat_mm/label/chinese.m4a", new DrawVoiceAsset("study/throat_mm/label/chinese.m4a", "https://media.voice-assets.example/vod/450ae2185001834818435710234/AaJtMgpjA9MA.m4a", "efb90e890b0b686d4f6a62ae3276cb04", 10880L));
    m.put("study/throat_mm/label/english.m4a", new DrawVoiceAsset("study/throat_mm/label/english.m4a", "https://media.voice-assets.example/vod/b90192bc5001834818430289601/aB3TchH9IQEA.m4a", "66fcc62a14109ecabb0b5b28fa7d3162", 12747L));
    m.put("study/through/label/chinese.m4a", new DrawVoiceAsset("study/through/label/chinese.m4a", "https://media.voice-assets.example/vod/1615cc835001834818431952664/22TxDShlkCwA.m4a", "014554ce54d6e02c388a579d24a12c2b", 11434L));
    m.put("study/through/label/english.m4a", new DrawVoiceAsset("study/through/label/english.m4a", "https://media.voice-assets.example/vod/5789ea7f5001834818432471807/juwoFpsL7qcA.m4a", "15518bb7998698f291c6effd334d9daa", 13221L));
    // "throw" and the "throw_a_ball" group that follows share no fields, so they stay independent
    // entries.
    m.put("study/throw/label/chinese.m4a", new DrawVoiceAsset("study/throw/label/chinese.m4a", "https://media.voice-assets.example/vod/42b5b0b15001834818435610012/Vw589tnjAJ4A.m4a", "f717b4aacd3380adecf20ae0422ac739", 11891L));
    m.put("study/throw/label/english.m4a", new DrawVoiceAsset("study/throw/label/english.m4a", "https://media.voice-assets.example/vod/0c661a745001834818431501452/Bav5GYUNoakA.m4a", "7b804549ea6ee0855ab25c782198d468", 12209L));
    // The english asset on the next line, long value 18691, is shared by "throw_a_ball",
    // "throw_a_ball_m" and "throw_a_ball_mm".
    m.put("study/throw_a_ball/label/chinese.m4a", new DrawVoiceAsset("study/throw_a_ball/label/chinese.m4a", "https://media.voice-assets.example/vod/50319f955001834818432124910/a60lIyJuHL8A.m4a", "e4b9fbccecde6affc22b570c06bdcf3c", 12041L));
    m.put("study/throw_a_ball/label/english.m4a", new DrawVoiceAsset("study/throw_a_ball/label/english.m4a", "https://media.voice-assets.example/vod/f36b543f5001834818434519613/5uKHtZBAVIIA.m4a", "1c94c26af827c8b78f9a181b77550232", 18691L));
    // Unlike the throat group, every chinese entry in this group is distinct: 12041, 11940 and
    // 11578 for the plain, "_m" and "_mm" keys.
    m.put("study/throw_a_ball_m/label/chinese.m4a", new DrawVoiceAsset("study/throw_a_ball_m/label/chinese.m4a", "https://media.voice-assets.example/vod/3fdbcfe05001834818490137508/tpr2gGkdAyMA.m4a", "67fbcc9891189650b58acb6c7a3c0117", 11940L));
    m.put("study/throw_a_ball_m/label/english.m4a", new DrawVoiceAsset("study/throw_a_ball_m/label/english.m4a", "https://media.voice-assets.example/vod/f36b543f5001834818434519613/5uKHtZBAVIIA.m4a", "1c94c26af827c8b78f9a181b77550232", 18691L));
    // The english line of this pair is the third use of the shared "throw_a_ball" English asset;
    // editing it here leaves the other two copies unchanged.
    m.put("study/throw_a_ball_mm/label/chinese.m4a", new DrawVoiceAsset("study/throw_a_ball_mm/label/chinese.m4a", "https://media.voice-assets.example/vod/46b335515001834818490410202/QtY9OHrGgh4A.m4a", "0931928551109293c3bd0b53a1dbc08a", 11578L));
    m.put("study/throw_a_ball_mm/label/english.m4a", new DrawVoiceAsset("study/throw_a_ball_mm/label/english.m4a", "https://media.voice-assets.example/vod/f36b543f5001834818434519613/5uKHtZBAVIIA.m4a", "1c94c26af827c8b78f9a181b77550232", 18691L));
    // Near-identical words such as "thumb" and "thump" are separate keys with no shared fields.
    m.put("study/thumb/label/chinese.m4a", new DrawVoiceAsset("study/thumb/label/chinese.m4a", "https://media.voice-assets.example/vod/f13834435001834818434435863/wqCztkuaiAYA.m4a", "50bad2fba6fbf7b97f357795c759aef9", 11248L));
    m.put("study/thumb/label/english.m4a", new DrawVoiceAsset("study/thumb/label/english.m4a", "https://media.voice-assets.example/vod/3bedb7e75001834818435342797/SesJx7jAl5gA.m4a", "2f27f6be0bce8a10f325289674bb977d", 13093L));
    m.put("study/thump/label/chinese.m4a", new DrawVoiceAsset("study/thump/label/chinese.m4a", "https://media.voice-assets.example/vod/f182baeb5001834818434479557/rgjbEAdMta4A.m4a", "f87f96546c25eb016d89e1bf0f56cbae", 23243L));
    m.put("study/thump/label/english.m4a", new DrawVoiceAsset("study/thump/label/english.m4a", "https://media.voice-assets.example/vod/5021b95e5001834818432118970/1X8tLsCaNcgA.m4a", "dc5689a4b19e476c241e91531ee5e730", 12389L));
    // The final pair; after it returns, the caller's map holds these 100 keys along with whatever
    // it held before, apart from any earlier values under these keys, which are replaced.
    m.put("study/thunderbolt/label/chinese.m4a", new DrawVoiceAsset("study/thunderbolt/label/chinese.m4a", "https://media.voice-assets.example/vod/a700a9a75001834818433597049/GEOXh2xyjZMA.m4a", "828dde862c6f6f8dc0cb3a2225f2f790", 10979L));
    m.put("study/thunderbolt/label/english.m4a", new DrawVoiceAsset("study/thunderbolt/label/english.m4a", "https://media.voice-assets.example/vod/0c8ec3835001834818431529934/lBtq435M7KkA.m4a", "caefd457581d25c73a77aa5aa0d655ff", 17227L));
  }
}
