/*
 * Fills a map passed in by the caller with 100 fixed voice clip records for 50 study words, one
 * Chinese and one English label clip per word. The single static method writes straight into that
 * map and returns nothing, so the caller owns the map, chooses its type, and must pass a non-null,
 * mutable one. Each record pairs a path of the form study/<word>/label/<language>.m4a with a
 * remote m4a URL, a 32-character hex string and a long. The path serves both as the map key and as
 * the asset's first constructor argument. Several entries repeat the exact URL, hex string and
 * long of another entry.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds no state and cannot be instantiated or subclassed. The private constructor and the final
 * modifier leave the static method as the only way in, and package-private access limits callers
 * to the same package.
 */
final class VoiceClipTable {
    /**
     * Private so that nothing outside the class can create an instance. The class has no instance
     * data to hold.
     */
    private VoiceClipTable() {}

    // Registers remote study label clips keyed by their local asset path.
    static void addStudyClips(Map<String, DrawVoiceAsset> clips) {
clips.put("study/handbag/label/chinese.m4a", new DrawVoiceAsset("study/handbag/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/406c797a5001834817252331169/uwGOOdZsTWQA.m4a", "fd1f0c8f45fb44d66bfeeb72d83a1130", 13267L));
// English partner of the entry above. Each word folder gets exactly two keys, chinese.m4a and
// english.m4a, so the 100 puts here cover 50 words. If the map held none of these keys beforehand,
// its size grows by exactly 100.
clips.put("study/handbag/label/english.m4a", new DrawVoiceAsset("study/handbag/label/english.m4a", "https://media.voicecdn.example/vod-bucket/4571da425001834817252582376/GCUYb8n6PcgA.m4a", "59ef0a8c9d5f4713e7e637e7573cd6c8", 18669L));
// Entries run in ASCII order of the word folder, with underscore sorting before letters, so
// hang_down precedes hanger. The order only matters to the map if its type keeps insertion order,
// as LinkedHashMap does. With a HashMap it has no effect on lookups.
clips.put("study/handkerchief/label/chinese.m4a", new DrawVoiceAsset("study/handkerchief/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/ce8245f55001834818488998543/k3A0JEhIRNMA.m4a", "9ca8faf6efd224ce23989975bc324d80", 12081L));
clips.put("study/handkerchief/label/english.m4a", new DrawVoiceAsset("study/handkerchief/label/english.m4a", "https://media.voicecdn.example/vod-bucket/08187d9a5001834818431355640/kLBg6xlBFPsA.m4a", "bc30e7e0fa415b9fec3cbb8ca247a708", 18609L));
clips.put("study/handle/label/chinese.m4a", new DrawVoiceAsset("study/handle/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/ea8213825001834818434177094/3WmCMMBnoaIA.m4a", "84380a76a86590ce0481d93fd64bd094", 11598L));
// This English clip's URL, hex string and long (15408) are copied exactly into the handle_m
// English entry two lines below. Two keys therefore resolve to equal asset data except for the
// path. Editing one of them without the other makes the pair diverge.
clips.put("study/handle/label/english.m4a", new DrawVoiceAsset("study/handle/label/english.m4a", "https://media.voicecdn.example/vod-bucket/8cfb0cec5001834818429751975/pXS5upjZXKAA.m4a", "ebd7633e19a9f5163a2767f378f1ad78", 15408L));
// The _m folder is a separate key with its own Chinese recording, distinct in URL, hex string and
// long (12227 here versus 11598 for handle). Only its English entry repeats the plain word's data.
clips.put("study/handle_m/label/chinese.m4a", new DrawVoiceAsset("study/handle_m/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/bf7f93595001834818430514292/EnaeaKJaJn0A.m4a", "708cc31f00623cc9871f51c85b46120c", 12227L));
// Same remote clip data as study/handle/label/english.m4a; only the first argument and key differ.
// A lookup of either key yields an asset pointing at the URL ending pXS5upjZXKAA.m4a with the long
// 15408.
clips.put("study/handle_m/label/english.m4a", new DrawVoiceAsset("study/handle_m/label/english.m4a", "https://media.voicecdn.example/vod-bucket/8cfb0cec5001834818429751975/pXS5upjZXKAA.m4a", "ebd7633e19a9f5163a2767f378f1ad78", 15408L));
clips.put("study/handsome/label/chinese.m4a", new DrawVoiceAsset("study/handsome/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/5768fb825001834818432457626/740jMwQ5iDEA.m4a", "7ed387a53aa5e6e8f3a3a1a661d30770", 11020L));
clips.put("study/handsome/label/english.m4a", new DrawVoiceAsset("study/handsome/label/english.m4a", "https://media.voicecdn.example/vod-bucket/081aa6be5001834818431359451/V3Xi7OBPRnQA.m4a", "34fa7deb899cb067d847c4732c3bcb28", 15942L));
// Like handle_m, handsome_m has its own Chinese clip (long 12030, versus 11020 for handsome) but
// reuses the handsome English clip on the next line.
clips.put("study/handsome_m/label/chinese.m4a", new DrawVoiceAsset("study/handsome_m/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/54b93f345001834818432307051/1Bl4Rgu3FFYA.m4a", "4eacd0c3cf6c49d7175d5a59985a59dd", 12030L));
// Duplicates the URL, hex string and long 15942 of study/handsome/label/english.m4a, so both
// English keys resolve to the same remote file.
clips.put("study/handsome_m/label/english.m4a", new DrawVoiceAsset("study/handsome_m/label/english.m4a", "https://media.voicecdn.example/vod-bucket/081aa6be5001834818431359451/V3Xi7OBPRnQA.m4a", "34fa7deb899cb067d847c4732c3bcb28", 15942L));
clips.put("study/hang/label/chinese.m4a", new DrawVoiceAsset("study/hang/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/52e34e5f5001834818432278046/e1LC6AGaQAYA.m4a", "8cb1772c45bac18d78c5f403e863632b", 11422L));
clips.put("study/hang/label/english.m4a", new DrawVoiceAsset("study/hang/label/english.m4a", "https://media.voicecdn.example/vod-bucket/09ae8a555001834817988665782/G9bjBTXUhpMA.m4a", "a4320a8edd85376ffd3aca359cfae193", 14084L));
// Multi-word study items use underscores in the folder name, as in hang_down. The key must be
// spelled that way exactly, since Map.get matches strings with equals and no normalising of spaces
// or case happens here.
clips.put("study/hang_down/label/chinese.m4a", new DrawVoiceAsset("study/hang_down/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/578affc15001834818432473762/BoJyLtbOHNkA.m4a", "93cb5625a45fcdf825eaf0a54a7b3cb6", 11330L));
clips.put("study/hang_down/label/english.m4a", new DrawVoiceAsset("study/hang_down/label/english.m4a", "https://media.voicecdn.example/vod-bucket/ce8230d15001834818488998053/wUTK3lptdiEA.m4a", "822cd2a295da90aef402d9d3819bcf2e", 17150L));
clips.put("study/hanger/label/chinese.m4a", new DrawVoiceAsset("study/hanger/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/ab90163f5001834817250593742/8TWmxkYzyqAA.m4a", "0a4be91fb09e382e3d74b91a64a63a63", 10536L));
clips.put("study/hanger/label/english.m4a", new DrawVoiceAsset("study/hanger/label/english.m4a", "https://media.voicecdn.example/vod-bucket/f75b903c5001834817305006839/O98QywZDXTwA.m4a", "5c83798e5b0435f419bfc88820ea87a4", 14091L));
// hanging_ring and hanger differ only past the shared prefix hang. They are separate keys with
// separate URLs, so a lookup on one never returns the other.
clips.put("study/hanging_ring/label/chinese.m4a", new DrawVoiceAsset("study/hanging_ring/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/b49aa9005001834817250950539/c0n7A8EW0AcA.m4a", "376e2059fc837b3ec6b8ab08ea4491ec", 11655L));
clips.put("study/hanging_ring/label/english.m4a", new DrawVoiceAsset("study/hanging_ring/label/english.m4a", "https://media.voicecdn.example/vod-bucket/ff4414035001834817251858282/vZJmMaFRauIA.m4a", "cdb087fc632728f3760b96d1421af683", 18950L));
clips.put("study/hangzhou/label/chinese.m4a", new DrawVoiceAsset("study/hangzhou/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/09af129a5001834817988666696/fqce3wrwlMkA.m4a", "b96d2fe314a0d75f56a7fdbdf2477d89", 11466L));
clips.put("study/hangzhou/label/english.m4a", new DrawVoiceAsset("study/hangzhou/label/english.m4a", "https://media.voicecdn.example/vod-bucket/f837a1875001834818434735576/2ZF26JwQMkAA.m4a", "9def64f9527a6b4d7e33b5c24b81557c", 17151L));
// Across this table the long argument ranges from 8559 (have and have_got, Chinese) to 23015
// (hateful, Chinese). This entry's 22695 sits near the top of that range.
clips.put("study/happen/label/chinese.m4a", new DrawVoiceAsset("study/happen/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/0c6726115001834818431503123/rNEh9RYDalUA.m4a", "ed254939e373f7ad80089b6835668b90", 22695L));
clips.put("study/happen/label/english.m4a", new DrawVoiceAsset("study/happen/label/english.m4a", "https://media.voicecdn.example/vod-bucket/c966fa615001834818488730440/CKYcfwkgMogA.m4a", "c6871de8cddf20fb27cf619f80ef97d4", 14222L));
clips.put("study/happiness/label/chinese.m4a", new DrawVoiceAsset("study/happiness/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/0c9be83a5001834818431530825/XmNTKmosFOkA.m4a", "146ac461b74c26f83523bdcb2691db79", 12369L));
clips.put("study/happiness/label/english.m4a", new DrawVoiceAsset("study/happiness/label/english.m4a", "https://media.voicecdn.example/vod-bucket/6096afa15001834818432832664/kMbniWc5JYwA.m4a", "158e8f1a87f138628cd8d9332995d854", 16187L));
clips.put("study/happy/label/chinese.m4a", new DrawVoiceAsset("study/happy/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/630f679e5001834818432951164/JrUUe1nAiSoA.m4a", "2b89e78e3f10076b75e7f97a50d1b6c0", 13050L));
clips.put("study/happy/label/english.m4a", new DrawVoiceAsset("study/happy/label/english.m4a", "https://media.voicecdn.example/vod-bucket/a22f873e5001834818433372742/uN7tYuvrxLsA.m4a", "7151049e8ebb232bede1733a2056330c", 13427L));
// happy_m Chinese has its own recording. Its English partner below reuses happy's English URL, hex
// string and long 13427, the same pattern as handle_m and handsome_m.
clips.put("study/happy_m/label/chinese.m4a", new DrawVoiceAsset("study/happy_m/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/f14801bc5001834818434441265/pbTloQjL6vQA.m4a", "58ac83a928d4ee93902b79dfad9baa1e", 10872L));
// Repeats study/happy/label/english.m4a's data exactly. Three _m folders in this table follow this
// scheme: handle_m, handsome_m and happy_m.
clips.put("study/happy_m/label/english.m4a", new DrawVoiceAsset("study/happy_m/label/english.m4a", "https://media.voicecdn.example/vod-bucket/a22f873e5001834818433372742/uN7tYuvrxLsA.m4a", "7151049e8ebb232bede1733a2056330c", 13427L));
clips.put("study/hard/label/chinese.m4a", new DrawVoiceAsset("study/hard/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/60961e7b5001834818432831524/q8kNzi3lafIA.m4a", "10c48e41a76246c539465c0f4137e8b5", 11042L));
clips.put("study/hard/label/english.m4a", new DrawVoiceAsset("study/hard/label/english.m4a", "https://media.voicecdn.example/vod-bucket/0953fa485001834817988615261/nL6iAS9YN9oA.m4a", "bba7169548498678c50b4ba97e3a6bb9", 13776L));
// hard, hard_work and hard_working are three distinct keys whose folders share a prefix. Each has
// its own Chinese and English URLs, none of them shared among the three.
clips.put("study/hard_work/label/chinese.m4a", new DrawVoiceAsset("study/hard_work/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/502093135001834818432116610/LL0D5MWyDHoA.m4a", "7d0d1ca56a0f6a900e9c5ef4891a7dc3", 11852L));
clips.put("study/hard_work/label/english.m4a", new DrawVoiceAsset("study/hard_work/label/english.m4a", "https://media.voicecdn.example/vod-bucket/52f2b1175001834818432283213/FXzaYJbt72gA.m4a", "cdb28a761ce0b52fc4ee746f874521ae", 17102L));
clips.put("study/hard_working/label/chinese.m4a", new DrawVoiceAsset("study/hard_working/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/52e352c15001834818432278156/vUC1k6S2iMYA.m4a", "6583e00fce8b537a5818c1481a887f5b", 22930L));
clips.put("study/hard_working/label/english.m4a", new DrawVoiceAsset("study/hard_working/label/english.m4a", "https://media.voicecdn.example/vod-bucket/52e352c35001834818432278158/A3FlNd91GIkA.m4a", "e722bd052168e69ebb3757aa51b8250d", 18736L));
clips.put("study/harmonious/label/chinese.m4a", new DrawVoiceAsset("study/harmonious/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/52f236c05001834818432282691/lLyQvEVDMTEA.m4a", "62bb58af39099d3c5dbb898c0739e188", 11235L));
clips.put("study/harmonious/label/english.m4a", new DrawVoiceAsset("study/harmonious/label/english.m4a", "https://media.voicecdn.example/vod-bucket/c958c1905001834818488727683/YiBBw2QyotIA.m4a", "6b7020d0995dca36c349445a31484489", 19541L));
clips.put("study/harry/label/chinese.m4a", new DrawVoiceAsset("study/harry/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/0a48e09f5001834818431434467/CorOPlxGYY4A.m4a", "d0e98d1a48cecac375072bdea35fc0f3", 10818L));
clips.put("study/harry/label/english.m4a", new DrawVoiceAsset("study/harry/label/english.m4a", "https://media.voicecdn.example/vod-bucket/52e352ff5001834818432278172/Kl0sKUHLbcYA.m4a", "f9e28c7b400be438d78a5eafc14f5af8", 13692L));
clips.put("study/harvest/label/chinese.m4a", new DrawVoiceAsset("study/harvest/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/161540255001834818431951667/UkUvnjADKHoA.m4a", "36c56fb17d66b13e64aa2aa18ec6c87e", 11688L));
clips.put("study/harvest/label/english.m4a", new DrawVoiceAsset("study/harvest/label/english.m4a", "https://media.voicecdn.example/vod-bucket/ce82c10d5001834818488999120/mM96IDXzbNgA.m4a", "6fb35916f92e94257aab5bd205fd15b2", 16502L));
// A traced lookup: after this method runs, clips.get("study/hat/label/english.m4a") returns the
// asset built on the next line. That asset carries the URL ending ljq3HJkULz4A.m4a and the long
// 14771.
clips.put("study/hat/label/chinese.m4a", new DrawVoiceAsset("study/hat/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/0183519b5001834817251941371/rEqI6JyE6kQA.m4a", "f5aedcd1024c848ec58b581a09004b02", 10723L));
clips.put("study/hat/label/english.m4a", new DrawVoiceAsset("study/hat/label/english.m4a", "https://media.voicecdn.example/vod-bucket/7cf3080c5001834817249928349/ljq3HJkULz4A.m4a", "c4037f8f1ff0329a85552751b5802e31", 14771L));
clips.put("study/hatch_eggs/label/chinese.m4a", new DrawVoiceAsset("study/hatch_eggs/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/a22cb7915001834818022802134/Nxf9BliaLGQA.m4a", "ec2a141a36238f591f5eb73ee1369a2d", 11167L));
clips.put("study/hatch_eggs/label/english.m4a", new DrawVoiceAsset("study/hatch_eggs/label/english.m4a", "https://media.voicecdn.example/vod-bucket/60972e9a5001834818432833314/ksZDgLkMtE0A.m4a", "eab316b4107f7e5d20a7778818929f6d", 18360L));
// hate, hateful and hatred each get their own pair of entries. The plain word's English clip has
// the long 11466, which also appears on the hangzhou Chinese entry, though the URLs and hex
// strings differ.
clips.put("study/hate/label/chinese.m4a", new DrawVoiceAsset("study/hate/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/ce81bd935001834818488997623/DB93REDZfZYA.m4a", "26892e218c092989ff49c43aafa15368", 10939L));
clips.put("study/hate/label/english.m4a", new DrawVoiceAsset("study/hate/label/english.m4a", "https://media.voicecdn.example/vod-bucket/b8fff21f5001834818430286724/gADliuvyK7EA.m4a", "056f08c4f7bd7ed822a0fe2a94b7bbbe", 11466L));
clips.put("study/hateful/label/chinese.m4a", new DrawVoiceAsset("study/hateful/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/63110d035001834818432954184/bSjQvElkolgA.m4a", "97561b70d38364280e74e3fb2ea1f627", 23015L));
clips.put("study/hateful/label/english.m4a", new DrawVoiceAsset("study/hateful/label/english.m4a", "https://media.voicecdn.example/vod-bucket/f14809ba5001834818434441425/m0Kg7Su0FBoA.m4a", "bcf8574468c7b954bc8bbf9688178f94", 13333L));
clips.put("study/hatred/label/chinese.m4a", new DrawVoiceAsset("study/hatred/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/a22f8be05001834818433372870/RG0ly98V9i8A.m4a", "465e0d17fbcfc58b76405aad08640d7d", 11533L));
clips.put("study/hatred/label/english.m4a", new DrawVoiceAsset("study/hatred/label/english.m4a", "https://media.voicecdn.example/vod-bucket/07e2c0815001834818431326649/lI3acEuBiSkA.m4a", "f65ede96b8c4e4addb56fbff8c84469f", 15216L));
// This URL, hex string and long 8559 recur unchanged on the have_got Chinese entry a few lines
// down. Both Chinese keys therefore share one remote clip, while their English clips stay
// distinct.
clips.put("study/have/label/chinese.m4a", new DrawVoiceAsset("study/have/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/ce82ca785001834818488999392/PAPzG6nbYvIA.m4a", "aec39102b5f7e84611d1c7df4bc59fb6", 8559L));
clips.put("study/have/label/english.m4a", new DrawVoiceAsset("study/have/label/english.m4a", "https://media.voicecdn.example/vod-bucket/07e2c0fd5001834818431326681/UR7gij8s11kA.m4a", "2eb76d94a0d3763953d9d5a32a03849f", 13281L));
// have_a_look is separate from have. A caller that wants the phrase must request the full
// have_a_look path rather than combining clips.
clips.put("study/have_a_look/label/chinese.m4a", new DrawVoiceAsset("study/have_a_look/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/ce82c1d65001834818488999183/a3HA24EUmb0A.m4a", "6ee160f84a1222a550788923358c3513", 12332L));
clips.put("study/have_a_look/label/english.m4a", new DrawVoiceAsset("study/have_a_look/label/english.m4a", "https://media.voicecdn.example/vod-bucket/bf7f9f185001834818430514516/o6eTJdF0ivAA.m4a", "61acad08e363c651f92bd92553612421", 14762L));
// Identical remote data to study/have/label/chinese.m4a. The English entry that follows is not
// shared: it points elsewhere, with the long 15586 versus 13281 for have.
clips.put("study/have_got/label/chinese.m4a", new DrawVoiceAsset("study/have_got/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/ce82ca785001834818488999392/PAPzG6nbYvIA.m4a", "aec39102b5f7e84611d1c7df4bc59fb6", 8559L));
clips.put("study/have_got/label/english.m4a", new DrawVoiceAsset("study/have_got/label/english.m4a", "https://media.voicecdn.example/vod-bucket/00cee6d05001834818431012109/xiJtJZFVVOYA.m4a", "bf3133fd00c9c0b6d401e267a691a06e", 15586L));
// The URL, hex string and long 11322 here are repeated on the have_to Chinese entry two lines
// below. The two keys resolve to the same Chinese clip while keeping different English ones.
clips.put("study/have_got_to/label/chinese.m4a", new DrawVoiceAsset("study/have_got_to/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/a43d4d805001834818433434178/ZogklvVO06YA.m4a", "1bb01d28c85ea8800589e0336b56e2c0", 11322L));
clips.put("study/have_got_to/label/english.m4a", new DrawVoiceAsset("study/have_got_to/label/english.m4a", "https://media.voicecdn.example/vod-bucket/c1fb2b205001834818430638580/PrESnZnz0QwA.m4a", "ba26159eb123616081a329cb4245bbf0", 18688L));
// Shares its Chinese data with have_got_to. The English entry below has its own URL and the long
// 15227, versus 18688 for have_got_to.
clips.put("study/have_to/label/chinese.m4a", new DrawVoiceAsset("study/have_to/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/a43d4d805001834818433434178/ZogklvVO06YA.m4a", "1bb01d28c85ea8800589e0336b56e2c0", 11322L));
clips.put("study/have_to/label/english.m4a", new DrawVoiceAsset("study/have_to/label/english.m4a", "https://media.voicecdn.example/vod-bucket/a22f6ddc5001834818433372155/Dxq0pGV6TD0A.m4a", "ed56a4cad86c788f0b16ed383c35f25d", 15227L));
clips.put("study/hazy/label/chinese.m4a", new DrawVoiceAsset("study/hazy/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/b90f4d5c5001834818430291770/D7qV5XeOkygA.m4a", "b21b47afdd59e6e3df8c68e9a1746805", 11033L));
clips.put("study/hazy/label/english.m4a", new DrawVoiceAsset("study/hazy/label/english.m4a", "https://media.voicecdn.example/vod-bucket/52e24a5d5001834818432276505/QY9mD7r6yloA.m4a", "59b1558bc94c64585265ee644f05b51b", 14033L));
// he and head share only a prefix. Because every key includes the full folder name between
// slashes, study/he/... never collides with study/head/....
clips.put("study/he/label/chinese.m4a", new DrawVoiceAsset("study/he/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/bb8c40665001834818488150665/oZ7ngtETcCMA.m4a", "d79b8823219fb5c26d8e03e5852e7852", 22585L));
clips.put("study/he/label/english.m4a", new DrawVoiceAsset("study/he/label/english.m4a", "https://media.voicecdn.example/vod-bucket/52f23a815001834818432282755/7XwWx56H5nkA.m4a", "8763231bebebf8f1346b8989008d18bf", 10704L));
clips.put("study/head/label/chinese.m4a", new DrawVoiceAsset("study/head/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/74ef64f85001834816042900691/Fon9ER3aIkoA.m4a", "5b9bb434beee2bbc8b38190d49e20d31", 8919L));
clips.put("study/head/label/english.m4a", new DrawVoiceAsset("study/head/label/english.m4a", "https://media.voicecdn.example/vod-bucket/2145eedc5001834816058330358/D9ngp7NnRaEA.m4a", "cac06f4500e629930582635380c565a6", 12456L));
// head_teacher sorts before headache because underscore precedes letters in ASCII, which is the
// ordering this table follows.
clips.put("study/head_teacher/label/chinese.m4a", new DrawVoiceAsset("study/head_teacher/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/b90f4d835001834818430291786/8AiLhk0gxm4A.m4a", "a6511e82748ce9f2894097e529f62751", 22864L));
clips.put("study/head_teacher/label/english.m4a", new DrawVoiceAsset("study/head_teacher/label/english.m4a", "https://media.voicecdn.example/vod-bucket/6096b8045001834818432832856/UgwHZ6HMHkAA.m4a", "3e280b6f1d5f43a9ef50654c82f34cd0", 17832L));
clips.put("study/headache/label/chinese.m4a", new DrawVoiceAsset("study/headache/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/0381d9825001834818431168286/gxb3osaLRWMA.m4a", "4b9bffdab9b1925928b3e4208ee83b49", 11320L));
clips.put("study/headache/label/english.m4a", new DrawVoiceAsset("study/headache/label/english.m4a", "https://media.voicecdn.example/vod-bucket/52e35ba05001834818432278380/uUBt0EVLJdIA.m4a", "0a8d137233f7738552e99b21ab26e184", 15609L));
// The map records nothing about where an entry came from. A key added here is indistinguishable
// from one the caller inserted, so a same-path entry put into the map after this method runs would
// replace this one.
clips.put("study/headphone/label/chinese.m4a", new DrawVoiceAsset("study/headphone/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/3d98efad5001834819102614111/CySGER42ULYA.m4a", "fbe715f42d40f10091f7270095c565f1", 11556L));
clips.put("study/headphone/label/english.m4a", new DrawVoiceAsset("study/headphone/label/english.m4a", "https://media.voicecdn.example/vod-bucket/3b77db115001834819102540036/rI7XW3HPnmsA.m4a", "fdabf32b3b3e336c57618bdce881407d", 16859L));
clips.put("study/headwind/label/chinese.m4a", new DrawVoiceAsset("study/headwind/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/0c672ed95001834818431503347/6z3Oui4P0xAA.m4a", "6e0b64b644f54c4dfb6a97ed00c033bf", 11118L));
clips.put("study/headwind/label/english.m4a", new DrawVoiceAsset("study/headwind/label/english.m4a", "https://media.voicecdn.example/vod-bucket/52e1c69c5001834818432275712/vv1z3b2VbqYA.m4a", "f0717554d5fb5f2e263dc5c93ec95f5a", 17013L));
clips.put("study/healthy/label/chinese.m4a", new DrawVoiceAsset("study/healthy/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/e82924595001834818434070426/0cZft0BP0NQA.m4a", "ee3280d1bd340fe1840412c01db85c46", 12883L));
clips.put("study/healthy/label/english.m4a", new DrawVoiceAsset("study/healthy/label/english.m4a", "https://media.voicecdn.example/vod-bucket/a24344c45001834818433385735/2Axn6ANEfeQA.m4a", "38df496d3fe0fdd7232a8adb17bdc393", 14783L));
clips.put("study/hear/label/chinese.m4a", new DrawVoiceAsset("study/hear/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/09b09d6e5001834817988669033/auLvy3Aqp1UA.m4a", "cfb62d053ad9a152e9d3a90f9041fd29", 10866L));
clips.put("study/hear/label/english.m4a", new DrawVoiceAsset("study/hear/label/english.m4a", "https://media.voicecdn.example/vod-bucket/578b6e385001834818432474050/SjIX6WwLOakA.m4a", "166eee6183c8e1f05fb5f19188bb3518", 12055L));
// Each put creates a new DrawVoiceAsset, so entries that share a URL still hold separate asset
// objects. Two keys with the same data do not share one instance.
clips.put("study/heated_bed/label/chinese.m4a", new DrawVoiceAsset("study/heated_bed/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/00cf00b25001834818431012732/mNlKxSJAhgMA.m4a", "38a15569a7ed3fc595e8e70f1d6bf971", 11161L));
clips.put("study/heated_bed/label/english.m4a", new DrawVoiceAsset("study/heated_bed/label/english.m4a", "https://media.voicecdn.example/vod-bucket/a42dfb1e5001834818433429352/VGgXGDuYbAUA.m4a", "bb172e4c0e29d7f2fb1b030d403e828c", 17475L));
clips.put("study/heavier/label/chinese.m4a", new DrawVoiceAsset("study/heavier/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/f837ad5d5001834818434735800/AMLT5FqaA30A.m4a", "d71c80bddf7b1ce84f95d1b21640cc85", 12390L));
clips.put("study/heavier/label/english.m4a", new DrawVoiceAsset("study/heavier/label/english.m4a", "https://media.voicecdn.example/vod-bucket/8cfca9ab5001834818429754782/d03abwC5tJkA.m4a", "ee7f8dad859b2c938db2867cb93b542b", 15103L));
// heavy and heavier have independent clips in both languages. The Chinese long values are 10603
// and 12390 and the English ones 13769 and 15103, so neither reuses the other.
clips.put("study/heavy/label/chinese.m4a", new DrawVoiceAsset("study/heavy/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/0b275ed65001834818489296966/6IA4waixueQA.m4a", "550b4ee92b41da71412169d5323b3dbd", 10603L));
clips.put("study/heavy/label/english.m4a", new DrawVoiceAsset("study/heavy/label/english.m4a", "https://media.voicecdn.example/vod-bucket/ce8234945001834818488998119/C0x44DXxOFoA.m4a", "33f931b068c7edbba5126414c4a6e324", 13769L));
// The hedgehog Chinese entry carries 22740, one of the larger values in the table. Alongside it
// sit the 22000-range values of happen, hard_working, hateful, he, head_teacher and hello.
clips.put("study/hedgehog/label/chinese.m4a", new DrawVoiceAsset("study/hedgehog/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/94e4f4725001834816212760160/ojkQIb9coaIA.m4a", "68cbf3f3e8d419d97af400b466765174", 22740L));
clips.put("study/hedgehog/label/english.m4a", new DrawVoiceAsset("study/hedgehog/label/english.m4a", "https://media.voicecdn.example/vod-bucket/981f6dc95001834815885059923/sefKhF9CygcA.m4a", "5d828b67ee18a6cca5e7e6f5f6238ba1", 16841L));
clips.put("study/helen/label/chinese.m4a", new DrawVoiceAsset("study/helen/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/577a08645001834818432465953/ndC9BwztrH4A.m4a", "cf4f3277b4ebce8aefd1e79f04fa5f28", 10661L));
clips.put("study/helen/label/english.m4a", new DrawVoiceAsset("study/helen/label/english.m4a", "https://media.voicecdn.example/vod-bucket/f139ccc55001834818434438574/R1XAe4qaEasA.m4a", "72b2586169103d2d399ea4c2796b3bec", 13159L));
// Entries are plain puts with no check on whether the URL or path is well formed. Whatever string
// is written here reaches the caller's map unchanged.
clips.put("study/helicopter/label/chinese.m4a", new DrawVoiceAsset("study/helicopter/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/a46fba485001834817250279876/nAqWIo5P7WAA.m4a", "4a60248da12228d1b445fdb00ef30d02", 13607L));
clips.put("study/helicopter/label/english.m4a", new DrawVoiceAsset("study/helicopter/label/english.m4a", "https://media.voicecdn.example/vod-bucket/b8dbcb3a5001834816620720754/Ly4LMGpXEosA.m4a", "1ab2bbca12bfd7f02e69f603b901991d", 19104L));
clips.put("study/hello/label/chinese.m4a", new DrawVoiceAsset("study/hello/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/630f70665001834818432951388/B8WlXxqvf6sA.m4a", "b4d6c7de63d668bef19a9373dc57eafa", 22675L));
clips.put("study/hello/label/english.m4a", new DrawVoiceAsset("study/hello/label/english.m4a", "https://media.voicecdn.example/vod-bucket/00ce6fae5001834818431011603/dXkp5CywffMA.m4a", "0fe67f2c42071f86af8000f812f0cc2e", 12152L));
clips.put("study/helmet/label/chinese.m4a", new DrawVoiceAsset("study/helmet/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/54c79f385001834818432310781/MzWk0EGIaAcA.m4a", "af215c4608b1e6484ae0036b79f1cb4b", 11971L));
clips.put("study/helmet/label/english.m4a", new DrawVoiceAsset("study/helmet/label/english.m4a", "https://media.voicecdn.example/vod-bucket/630ff3a05001834818432952138/ZDY8wrhw9ugA.m4a", "2dc718909d00773d7a1404e39e29523f", 15346L));
// help and help_yourself are distinct keys. A map lookup on study/help/label/english.m4a returns
// the asset with the long 12685, never the help_yourself one.
clips.put("study/help/label/chinese.m4a", new DrawVoiceAsset("study/help/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/bd71cd005001834818430452856/aiPZt2zrzWoA.m4a", "561e72ef1d5d8be2077e01883c2da3eb", 11301L));
clips.put("study/help/label/english.m4a", new DrawVoiceAsset("study/help/label/english.m4a", "https://media.voicecdn.example/vod-bucket/081ab8275001834818431359883/jvsUW1nJ9O4A.m4a", "bed9e9265222611cf869f57ad2839361", 12685L));
// The last pair in the method. After it runs, all 100 keys from study/handbag through
// study/help_yourself are present in the caller's map, and any earlier values under these keys
// have been replaced.
clips.put("study/help_yourself/label/chinese.m4a", new DrawVoiceAsset("study/help_yourself/label/chinese.m4a", "https://media.voicecdn.example/vod-bucket/b444a1425001834818430078737/bSFLoZAeoiUA.m4a", "063e1d2f1069020a49cff095c9e7fac2", 12904L));
// If the map rejects puts, as an unmodifiable map does, the first put throws
// UnsupportedOperationException and none of the entries are added. For a null map the first put
// throws NullPointerException in the same way.
clips.put("study/help_yourself/label/english.m4a", new DrawVoiceAsset("study/help_yourself/label/english.m4a", "https://media.voicecdn.example/vod-bucket/a22ff5dc5001834818433373046/u9yrWdaldLEA.m4a", "af0ca8dfae07ad65f43ecb94d3403eb1", 17801L));
    }
}
