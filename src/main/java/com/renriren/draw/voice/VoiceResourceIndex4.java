/*
 * Fills a map supplied by the caller with a fixed table of voice clip records, one put per clip,
 * so that a lookup by clip path returns the matching DrawVoiceAsset. The single static method
 * reads no files and makes no network calls. It only builds DrawVoiceAsset objects from literal
 * arguments and stores them under keys shaped study/<word>/label/chinese.m4a or
 * study/<word>/label/english.m4a. The map is the only shared state, and nothing here synchronizes.
 * So the map the caller passes in decides iteration order, thread visibility and whether puts are
 * allowed at all. No other call has to come first, and calling the method again on the same map
 * replaces the same 100 keys with new objects built from the same arguments.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Has no fields and no instance state, and its only job is the static call below. The keys it
 * registers run alphabetically from study/winter to study/wrong, two per word, which helps when
 * finding a word to edit. A HashMap-style index does not depend on that order. A map that keeps
 * insertion order, such as a LinkedHashMap, would iterate these entries in exactly the order of
 * the lines below.
 */
final class VoiceResourceIndex4 {
    /**
     * The private constructor keeps the class from being instantiated. Because both the class and
     * registerResources are package-private, only code in com.renriren.draw.voice can call it.
     */
    private VoiceResourceIndex4() {
    }

    /**
     * Makes 100 put calls on 100 distinct keys, covering 50 words with a chinese and an english
     * clip each, and returns nothing; the only result is what lands in index. Map.put replaces any
     * value already stored under the same key. So a path already present is overwritten here, and
     * a later registration that puts the same path wins over this one. A null index fails on the
     * first put with a NullPointerException. A map that does not support put throws
     * UnsupportedOperationException. If a put throws midway, entries from earlier lines stay in
     * the map.
     */
    static void registerResources(Map<String, DrawVoiceAsset> index) {
        // Every line follows one pattern: the map key and the first DrawVoiceAsset argument are
        // the same path string, followed by an https .m4a address, a 32-character hex string and a
        // long literal. Keep the key and the first argument identical when adding or renaming a
        // clip. If only the key changes, a lookup by the first argument misses, because the map
        // only knows the key. Each word gets its chinese line first and its english line second.
        index.put("study/winter/label/chinese.m4a", new DrawVoiceAsset("study/winter/label/chinese.m4a", "https://voice-cdn.example/09ae8a185001834817988665767/ZXkgFpViRl4A.m4a", "d30eaa97bc242697f83e77e1b4eebc25", 11609L));
        index.put("study/winter/label/english.m4a", new DrawVoiceAsset("study/winter/label/english.m4a", "https://voice-cdn.example/502fd8505001834818432121107/TSAjrGfMsJkA.m4a", "7b67d3b1d7e55f2038f0d0d3b5e4acd6", 15736L));
        index.put("study/wipe/label/chinese.m4a", new DrawVoiceAsset("study/wipe/label/chinese.m4a", "https://voice-cdn.example/502fd88e5001834818432121123/L5BAgqp3mAUA.m4a", "ff4ac902d15ad7495fc5312cdde72771", 11883L));
        index.put("study/wipe/label/english.m4a", new DrawVoiceAsset("study/wipe/label/english.m4a", "https://voice-cdn.example/9fa742025001834818433248078/ZWV0BAXPcRkA.m4a", "5e18b5e10eb9c79691faafeabd1cb78a", 14379L));
        // The _m keys are separate entries, not aliases. This chinese line has its own address,
        // hex string and long, all different from the study/wipe chinese line above.
        index.put("study/wipe_m/label/chinese.m4a", new DrawVoiceAsset("study/wipe_m/label/chinese.m4a", "https://voice-cdn.example/1616d3fb5001834818431954240/QuPtiVrcEEcA.m4a", "3c2c8ba2f8d32b0c91e3fbcd5ed5f182", 10926L));
        // Repeats all three trailing arguments of study/wipe/label/english.m4a, so the two keys
        // resolve to assets built from the same values. Each put still constructs its own
        // DrawVoiceAsset, so changing the address or hex string on one line leaves the other key
        // unchanged. Both lines have to be edited together to stay in step.
        index.put("study/wipe_m/label/english.m4a", new DrawVoiceAsset("study/wipe_m/label/english.m4a", "https://voice-cdn.example/9fa742025001834818433248078/ZWV0BAXPcRkA.m4a", "5e18b5e10eb9c79691faafeabd1cb78a", 14379L));
        // Labels with several words keep their underscores inside one path segment. The key
        // therefore keeps the same four-segment shape as single-word keys such as
        // study/wipe/label/chinese.m4a.
        index.put("study/wipe_the_table/label/chinese.m4a", new DrawVoiceAsset("study/wipe_the_table/label/chinese.m4a", "https://voice-cdn.example/f83825415001834818434736362/b8DhdvMKEUkA.m4a", "0ed70e69fa66a011e7e31acf746683b7", 13739L));
        index.put("study/wipe_the_table/label/english.m4a", new DrawVoiceAsset("study/wipe_the_table/label/english.m4a", "https://voice-cdn.example/f64eff4a5001834818434695286/cbp3edP23IQA.m4a", "7f9e237bea68bac54663ee0174d46b9e", 20416L));
        index.put("study/wisdom/label/chinese.m4a", new DrawVoiceAsset("study/wisdom/label/chinese.m4a", "https://voice-cdn.example/502ff23a5001834818432121738/0Uk04OaiewwA.m4a", "cf555cbfd788fc568bf0f58a5e0eeed8", 11184L));
        index.put("study/wisdom/label/english.m4a", new DrawVoiceAsset("study/wisdom/label/english.m4a", "https://voice-cdn.example/a92e68255001834818433671459/Jhi6dYrb0KYA.m4a", "41c15c38d8cd1aab73008a2466944d23", 15617L));
        index.put("study/wise_person/label/chinese.m4a", new DrawVoiceAsset("study/wise_person/label/chinese.m4a", "https://voice-cdn.example/f63cfb8c5001834818434685748/SlQ2UZSgTRMA.m4a", "a1fb1b8e3381ce3d40281faa6e69fda5", 11314L));
        index.put("study/wise_person/label/english.m4a", new DrawVoiceAsset("study/wise_person/label/english.m4a", "https://voice-cdn.example/a8afc07b5001834818433601528/MbG5A8eQ040A.m4a", "5ce9aece32424f354ad8712c451fa741", 21286L));
        index.put("study/wish/label/chinese.m4a", new DrawVoiceAsset("study/wish/label/chinese.m4a", "https://voice-cdn.example/88a13f3a5001834818436305910/t7PYAvVA5LEA.m4a", "79e9374f7dce8d1fb7a6fc99f2624ecb", 22878L));
        index.put("study/wish/label/english.m4a", new DrawVoiceAsset("study/wish/label/english.m4a", "https://voice-cdn.example/4bbc60255001834818490668126/oorb8EDqCHkA.m4a", "e60a3b0251b22425c7c75f16fd98f4b1", 13764L));
        index.put("study/with/label/chinese.m4a", new DrawVoiceAsset("study/with/label/chinese.m4a", "https://voice-cdn.example/bd18f37e5001834818430405766/JcNjGaZQAooA.m4a", "e1189b7aa898c7b9b91bdf0cb5b334a3", 9019L));
        index.put("study/with/label/english.m4a", new DrawVoiceAsset("study/with/label/english.m4a", "https://voice-cdn.example/46b3b9b45001834818490411042/59e2h1V7M5oA.m4a", "ebf399e3af7f92ab93f44b7563214610", 11477L));
        index.put("study/wither/label/chinese.m4a", new DrawVoiceAsset("study/wither/label/chinese.m4a", "https://voice-cdn.example/923ed02c5001834818436746919/oseQ4LrfkGoA.m4a", "292bb9f791e2c594d1df451870ddbecf", 11210L));
        index.put("study/wither/label/english.m4a", new DrawVoiceAsset("study/wither/label/english.m4a", "https://voice-cdn.example/f3798d975001834818434522413/9TpUJq7aqBsA.m4a", "aa5340b1ec1ec5b191653c48afe1c101", 13836L));
        index.put("study/withered_leaf/label/chinese.m4a", new DrawVoiceAsset("study/withered_leaf/label/chinese.m4a", "https://voice-cdn.example/a243405f5001834818433385622/8abVpmxSuTcA.m4a", "b90ee6da7aef07f096d212307a963cd2", 11335L));
        index.put("study/withered_leaf/label/english.m4a", new DrawVoiceAsset("study/withered_leaf/label/english.m4a", "https://voice-cdn.example/ea929c275001834818434184596/QTHjDkDIieMA.m4a", "d09e5213e71c7b6dd7c513998d104e00", 18464L));
        // Each word's two lines are fully independent. If a chinese line is removed without its
        // english partner, the map simply lacks that one key, and nothing here detects the gap.
        index.put("study/without/label/chinese.m4a", new DrawVoiceAsset("study/without/label/chinese.m4a", "https://voice-cdn.example/42b6cdfc5001834818435612138/MAmVNq79A8AA.m4a", "5b392b850517d8d034d4ffeb6d82ab81", 10665L));
        index.put("study/without/label/english.m4a", new DrawVoiceAsset("study/without/label/english.m4a", "https://voice-cdn.example/60960dbe5001834818432831149/cAPoBgL69O4A.m4a", "b0503988526ff94d9b75de1b92f0f7e5", 16260L));
        index.put("study/witness/label/chinese.m4a", new DrawVoiceAsset("study/witness/label/chinese.m4a", "https://voice-cdn.example/5778d2215001834818432463277/dcENBxR2ka4A.m4a", "0fdf6541cbe5921e428310f63936e961", 22781L));
        index.put("study/witness/label/english.m4a", new DrawVoiceAsset("study/witness/label/english.m4a", "https://voice-cdn.example/42b6ce9f5001834818435612186/0Gckm5HbyVgA.m4a", "b877e000a17d9491de1d9474373da9b8", 15627L));
        index.put("study/wizard/label/chinese.m4a", new DrawVoiceAsset("study/wizard/label/chinese.m4a", "https://voice-cdn.example/f36a22155001834818434517020/3a6KCJ90VAIA.m4a", "a2cce3d9aab61ea9cdf878d44a42ac26", 22837L));
        index.put("study/wizard/label/english.m4a", new DrawVoiceAsset("study/wizard/label/english.m4a", "https://voice-cdn.example/502fd9315001834818432121171/v448KQJPxAUA.m4a", "2b73d62023577d0eb885418ece18c327", 14879L));
        index.put("study/woke/label/chinese.m4a", new DrawVoiceAsset("study/woke/label/chinese.m4a", "https://voice-cdn.example/52f3357d5001834818432284056/5djhaNqaAZ8A.m4a", "d8f2fc899097a75cdcb2470effe242e6", 10431L));
        index.put("study/woke/label/english.m4a", new DrawVoiceAsset("study/woke/label/english.m4a", "https://voice-cdn.example/5768669e5001834818432456425/R4wvzhqJkeUA.m4a", "0e67fceec68e1167b3514a8f7f95264e", 13109L));
        index.put("study/wolf/label/chinese.m4a", new DrawVoiceAsset("study/wolf/label/chinese.m4a", "https://voice-cdn.example/aaca26e55001834816416465756/V2ZaYtaqrqAA.m4a", "5de23df9e627a02acda7f1eef92c55f6", 21917L));
        index.put("study/wolf/label/english.m4a", new DrawVoiceAsset("study/wolf/label/english.m4a", "https://voice-cdn.example/673590255001834816415873817/QCYcy9bANJ4A.m4a", "1513ce29df071a187df27a6c0b7c32e2", 14077L));
        index.put("study/woman/label/chinese.m4a", new DrawVoiceAsset("study/woman/label/chinese.m4a", "https://voice-cdn.example/f182cb445001834818434479901/Ar19dvfjffUA.m4a", "271af652ee677dcebb7ba3a7a7a3b7f8", 10037L));
        index.put("study/woman/label/english.m4a", new DrawVoiceAsset("study/woman/label/english.m4a", "https://voice-cdn.example/09af15cd5001834817988666710/qFekJIaQ1YQA.m4a", "605ec31b80c2902d6eb6d9535b5ed573", 13082L));
        // Same arrangement as wipe_m: this chinese clip has arguments of its own, while the
        // english line below copies the english arguments of study/woman.
        index.put("study/woman_m/label/chinese.m4a", new DrawVoiceAsset("study/woman_m/label/chinese.m4a", "https://voice-cdn.example/f64f07215001834818434695430/NA0qXJCXE0MA.m4a", "ac1cca9d3bab3bd3d21d21890399dfeb", 11117L));
        // Matches study/woman/label/english.m4a in address, hex string and long. The study/women
        // lines in between use different arguments, so the singular and plural keys share nothing.
        index.put("study/woman_m/label/english.m4a", new DrawVoiceAsset("study/woman_m/label/english.m4a", "https://voice-cdn.example/09af15cd5001834817988666710/qFekJIaQ1YQA.m4a", "605ec31b80c2902d6eb6d9535b5ed573", 13082L));
        index.put("study/women/label/chinese.m4a", new DrawVoiceAsset("study/women/label/chinese.m4a", "https://voice-cdn.example/a43ce3475001834818433433987/jjEiGBvJTqkA.m4a", "727e0b171b92530d07ab38604aa204c3", 12088L));
        index.put("study/women/label/english.m4a", new DrawVoiceAsset("study/women/label/english.m4a", "https://voice-cdn.example/09af15f45001834817988666726/JrcjRARGaZEA.m4a", "7f2bf63efca91965a18785661cff2c74", 13070L));
        index.put("study/wonderful/label/chinese.m4a", new DrawVoiceAsset("study/wonderful/label/chinese.m4a", "https://voice-cdn.example/52bd00945001834818432254500/8UtAaQcN4OwA.m4a", "2e3132c3da65e53fdc4e185692f2e3d7", 11956L));
        index.put("study/wonderful/label/english.m4a", new DrawVoiceAsset("study/wonderful/label/english.m4a", "https://voice-cdn.example/b90fc3d85001834818430292225/exGYN3z1YMMA.m4a", "00da691a575d5e028e5cf00e204c61d2", 15658L));
        // Another _m variant: a distinct chinese clip here, and an english line below that repeats
        // the study/wonderful english arguments.
        index.put("study/wonderful_m/label/chinese.m4a", new DrawVoiceAsset("study/wonderful_m/label/chinese.m4a", "https://voice-cdn.example/9240690e5001834818436749657/4ZNwTPnNW9kA.m4a", "ddcb2d2826b71e576af58371fed80b73", 11466L));
        index.put("study/wonderful_m/label/english.m4a", new DrawVoiceAsset("study/wonderful_m/label/english.m4a", "https://voice-cdn.example/b90fc3d85001834818430292225/exGYN3z1YMMA.m4a", "00da691a575d5e028e5cf00e204c61d2", 15658L));
        // The order wood, wood_chips, wooden_box, wooden_stake, woodpecker follows character
        // order. An exact prefix sorts first, and the underscore (0x5F) sorts before letters such
        // as e (0x65) and p (0x70). So wood_ comes before woode, which comes before woodp. A new
        // compound of a word goes right after the base word, ahead of longer words that share its
        // prefix.
        index.put("study/wood/label/chinese.m4a", new DrawVoiceAsset("study/wood/label/chinese.m4a", "https://voice-cdn.example/f3692c075001834818434515877/B7tx4L1V0psA.m4a", "62ddcaf70ab2a5757eb03def993c0abc", 10327L));
        index.put("study/wood/label/english.m4a", new DrawVoiceAsset("study/wood/label/english.m4a", "https://voice-cdn.example/4bbbee345001834818490667799/tsyWXgbKyI0A.m4a", "f7b626f2bbe6aef27ed8eed37e14e946", 11222L));
        index.put("study/wood_chips/label/chinese.m4a", new DrawVoiceAsset("study/wood_chips/label/chinese.m4a", "https://voice-cdn.example/09af916f5001834817988667333/wE6AfQvuq8UA.m4a", "521567de8ed040b76fbe1739119011e9", 10983L));
        index.put("study/wood_chips/label/english.m4a", new DrawVoiceAsset("study/wood_chips/label/english.m4a", "https://voice-cdn.example/46b3dfff5001834818490411944/n8dfpTJ1pacA.m4a", "c1c6817d1d0e53a91114366b85255f1f", 17865L));
        index.put("study/wooden_box/label/chinese.m4a", new DrawVoiceAsset("study/wooden_box/label/chinese.m4a", "https://voice-cdn.example/88b2b1bc5001834818436314309/nz3nOsKXq5YA.m4a", "f146e3385307766e3e8599801724d08a", 22650L));
        index.put("study/wooden_box/label/english.m4a", new DrawVoiceAsset("study/wooden_box/label/english.m4a", "https://voice-cdn.example/095376475001834817988614450/W0F2llsq288A.m4a", "c3cfac04df28b8febfc9e55a113dde4c", 18674L));
        index.put("study/wooden_stake/label/chinese.m4a", new DrawVoiceAsset("study/wooden_stake/label/chinese.m4a", "https://voice-cdn.example/42b6d2395001834818435612234/rbE1T0FL5W8A.m4a", "ea44b060144c55282906a98c8b3ad03f", 10619L));
        index.put("study/wooden_stake/label/english.m4a", new DrawVoiceAsset("study/wooden_stake/label/english.m4a", "https://voice-cdn.example/e829b0de5001834818434071439/rYBhrlpsQt8A.m4a", "a19f7ac5d60b513d45ec0d62ed62efb9", 19355L));
        index.put("study/woodpecker/label/chinese.m4a", new DrawVoiceAsset("study/woodpecker/label/chinese.m4a", "https://voice-cdn.example/42b6de9e5001834818435612509/cPXlBzAbCVYA.m4a", "b8a8247af4b3c9ca0e9c149b60912aff", 13684L));
        index.put("study/woodpecker/label/english.m4a", new DrawVoiceAsset("study/woodpecker/label/english.m4a", "https://voice-cdn.example/57686adb5001834818432456521/rS3mvTswVKAA.m4a", "5df6db0b396837dc422902b59d37dbdb", 17082L));
        index.put("study/wool/label/chinese.m4a", new DrawVoiceAsset("study/wool/label/chinese.m4a", "https://voice-cdn.example/88b089995001834818436310571/U8CA9P70axgA.m4a", "fb4b66fe9ece0f6450613b8239aa4e12", 11247L));
        index.put("study/wool/label/english.m4a", new DrawVoiceAsset("study/wool/label/english.m4a", "https://voice-cdn.example/f36a26a05001834818434517148/YSohdzzdDCQA.m4a", "1a43316bf8da5361166745c36223e3a4", 13149L));
        index.put("study/word/label/chinese.m4a", new DrawVoiceAsset("study/word/label/chinese.m4a", "https://voice-cdn.example/a93091005001834818433675243/Nap2NyyHw1wA.m4a", "b73e4bb7d9388dca17d94c313cc0b402", 12411L));
        index.put("study/word/label/english.m4a", new DrawVoiceAsset("study/word/label/english.m4a", "https://voice-cdn.example/0390abba5001834818431172364/T3R0yah6MHcA.m4a", "face11874753038e3a204da328d4d53e", 14243L));
        index.put("study/word_book/label/chinese.m4a", new DrawVoiceAsset("study/word_book/label/chinese.m4a", "https://voice-cdn.example/4bbc60c65001834818490668172/v77PwArYdm8A.m4a", "001381f556f621a796c0024cadb15db4", 13854L));
        index.put("study/word_book/label/english.m4a", new DrawVoiceAsset("study/word_book/label/english.m4a", "https://voice-cdn.example/3bdef2095001834818435338983/badlNtUulA0A.m4a", "067d2c971da73ff76604b9cd7b2d786e", 16503L));
        index.put("study/wordy/label/chinese.m4a", new DrawVoiceAsset("study/wordy/label/chinese.m4a", "https://voice-cdn.example/a8b1e53c5001834818433605228/w1C0vZ6NP6wA.m4a", "7074d5e65dd8e21cef6e56200302ac47", 23062L));
        index.put("study/wordy/label/english.m4a", new DrawVoiceAsset("study/wordy/label/english.m4a", "https://voice-cdn.example/52bb63f75001834818432251704/UZ3NeQfCBOoA.m4a", "004e108538ee7b41f5f41909b918e7ce", 14355L));
        index.put("study/work/label/chinese.m4a", new DrawVoiceAsset("study/work/label/chinese.m4a", "https://voice-cdn.example/a24443ba5001834818433387111/8G6Q6oXAqK4A.m4a", "a29d363289b4bcb571197f3674ca33b3", 22818L));
        index.put("study/work/label/english.m4a", new DrawVoiceAsset("study/work/label/english.m4a", "https://voice-cdn.example/4bcb2b055001834818490672095/lzQbKK17rbwA.m4a", "baf04ce1aadc0625653c09349526b029", 13858L));
        index.put("study/work_hard/label/chinese.m4a", new DrawVoiceAsset("study/work_hard/label/chinese.m4a", "https://voice-cdn.example/0c65a3195001834818431500935/hlyThNa4xEEA.m4a", "5d82ea51a3c90468444daa7c0f9ea85a", 10499L));
        index.put("study/work_hard/label/english.m4a", new DrawVoiceAsset("study/work_hard/label/english.m4a", "https://voice-cdn.example/609596375001834818432830611/DHKtUAQQXWwA.m4a", "931bd7b5dc48d601617fe8a947141914", 17910L));
        index.put("study/work_m/label/chinese.m4a", new DrawVoiceAsset("study/work_m/label/chinese.m4a", "https://voice-cdn.example/f37996a15001834818434522657/rhAqaWGudOQA.m4a", "aec802ed09543ec411be22b62e02f4ed", 22759L));
        // Copies the english arguments of study/work/label/english.m4a, four lines up rather than
        // directly above. That is because work_hard sorts before work_m (h before m after the
        // underscore). Editing the work english clip means updating both lines.
        index.put("study/work_m/label/english.m4a", new DrawVoiceAsset("study/work_m/label/english.m4a", "https://voice-cdn.example/4bcb2b055001834818490672095/lzQbKK17rbwA.m4a", "baf04ce1aadc0625653c09349526b029", 13858L));
        // worker sorts after work_m because the underscore comes before the letter e. The three
        // keys starting with work_ all sit between work and worker.
        index.put("study/worker/label/chinese.m4a", new DrawVoiceAsset("study/worker/label/chinese.m4a", "https://voice-cdn.example/52ce94f55001834818490979686/z4IFBoCGp3sA.m4a", "da448dcc516619afc9a18b31ab195fdd", 10550L));
        index.put("study/worker/label/english.m4a", new DrawVoiceAsset("study/worker/label/english.m4a", "https://voice-cdn.example/09af090d5001834817988666413/IhiKgQqONgAA.m4a", "ebeb7ca3a194cacb0f58de0af8ca11c5", 15136L));
        index.put("study/world/label/chinese.m4a", new DrawVoiceAsset("study/world/label/chinese.m4a", "https://voice-cdn.example/18ff5b745001834818489871785/U7vOAa1agvIA.m4a", "c1129ece372aaf99efbc2ec261d45a23", 11414L));
        index.put("study/world/label/english.m4a", new DrawVoiceAsset("study/world/label/english.m4a", "https://voice-cdn.example/88a12f1e5001834818436305581/xX1q57bIR5UA.m4a", "67c2328e66f12bc27682270dfe5686f0", 14076L));
        index.put("study/worried/label/chinese.m4a", new DrawVoiceAsset("study/worried/label/chinese.m4a", "https://voice-cdn.example/42b6e3195001834818435612621/RtoqGRcgvrEA.m4a", "0fff215886a903ccdf25eb6f95b40d0b", 12963L));
        index.put("study/worried/label/english.m4a", new DrawVoiceAsset("study/worried/label/english.m4a", "https://voice-cdn.example/f8382e095001834818434736586/b3R3U69o3zQA.m4a", "414e495862f8f8a0724760d1cdbcc034", 13987L));
        index.put("study/worry/label/chinese.m4a", new DrawVoiceAsset("study/worry/label/chinese.m4a", "https://voice-cdn.example/f37997065001834818434522689/YEIslbSpyJUA.m4a", "5bdd835a08b3a3d6d97f27c07e3d61c8", 11121L));
        index.put("study/worry/label/english.m4a", new DrawVoiceAsset("study/worry/label/english.m4a", "https://voice-cdn.example/f139dd685001834818434438946/yln23TKcsG0A.m4a", "8104a9ea8e773c74fa5aee57b29d7d33", 13612L));
        // Three variants, worry_m, worry_mm and worry_mmm, follow the base word. Each has its own
        // chinese clip with distinct arguments.
        index.put("study/worry_m/label/chinese.m4a", new DrawVoiceAsset("study/worry_m/label/chinese.m4a", "https://voice-cdn.example/f64d73445001834818434692850/6lIPJmjOiQsA.m4a", "9d50ffbc45eff69c6fdf183daf4ad9a2", 11127L));
        // This english line and the two matching lines below all reuse the study/worry english
        // arguments. Four keys therefore carry the same english address, hex string and long, and
        // each is built as its own DrawVoiceAsset.
        index.put("study/worry_m/label/english.m4a", new DrawVoiceAsset("study/worry_m/label/english.m4a", "https://voice-cdn.example/f139dd685001834818434438946/yln23TKcsG0A.m4a", "8104a9ea8e773c74fa5aee57b29d7d33", 13612L));
        index.put("study/worry_mm/label/chinese.m4a", new DrawVoiceAsset("study/worry_mm/label/chinese.m4a", "https://voice-cdn.example/09b0379a5001834817988668955/CWyxyCtx5AkA.m4a", "049772d66ad210579f288dc069a66f55", 11679L));
        index.put("study/worry_mm/label/english.m4a", new DrawVoiceAsset("study/worry_mm/label/english.m4a", "https://voice-cdn.example/f139dd685001834818434438946/yln23TKcsG0A.m4a", "8104a9ea8e773c74fa5aee57b29d7d33", 13612L));
        index.put("study/worry_mmm/label/chinese.m4a", new DrawVoiceAsset("study/worry_mmm/label/chinese.m4a", "https://voice-cdn.example/a8b1e61d5001834818433605292/mWKkKcxooG0A.m4a", "73482e191af67bb6da36ec228e18e460", 11207L));
        // Last of the four english lines with the same arguments. A change to the worry english
        // clip has to be repeated on all four lines, at the base word and at the _m, _mm and _mmm
        // variants.
        index.put("study/worry_mmm/label/english.m4a", new DrawVoiceAsset("study/worry_mmm/label/english.m4a", "https://voice-cdn.example/f139dd685001834818434438946/yln23TKcsG0A.m4a", "8104a9ea8e773c74fa5aee57b29d7d33", 13612L));
        // The long literal here equals the one in the worry english lines above, yet the address
        // and hex string differ. An equal long alone does not mean a shared clip; compare the
        // address and hex string when looking for reuse.
        index.put("study/worse/label/chinese.m4a", new DrawVoiceAsset("study/worse/label/chinese.m4a", "https://voice-cdn.example/09af91965001834817988667349/wNkcIlevk3oA.m4a", "166ff594cbb8d9860dc74a89982e66be", 13612L));
        index.put("study/worse/label/english.m4a", new DrawVoiceAsset("study/worse/label/english.m4a", "https://voice-cdn.example/09af09345001834817988666429/KBaVY9ty8YgA.m4a", "8554fd5c070e7521e7130500f9abf436", 15401L));
        index.put("study/worst/label/chinese.m4a", new DrawVoiceAsset("study/worst/label/chinese.m4a", "https://voice-cdn.example/a92ddb1b5001834818433670405/ej2hwAa08IQA.m4a", "61d0a43a5e7c9d7e1b644bdf30bdf1de", 13038L));
        index.put("study/worst/label/english.m4a", new DrawVoiceAsset("study/worst/label/english.m4a", "https://voice-cdn.example/f369a67f5001834818434516409/ECSIEA0CaZUA.m4a", "2c8014e60a9f336b40350c79ca393f48", 15406L));
        index.put("study/would/label/chinese.m4a", new DrawVoiceAsset("study/would/label/chinese.m4a", "https://voice-cdn.example/a22030655001834818433367808/WbtAedbvCucA.m4a", "a522bf1509e5798914661aa0faac1214", 9190L));
        index.put("study/would/label/english.m4a", new DrawVoiceAsset("study/would/label/english.m4a", "https://voice-cdn.example/44fc9cc15001834818435707192/2Dg4PcQ2ZAwA.m4a", "02bcb13aefd5471fa99f50b7f1348420", 11118L));
        // would_like follows would, as an exact prefix sorts before any longer key. Both words
        // keep the chinese-then-english pairing.
        index.put("study/would_like/label/chinese.m4a", new DrawVoiceAsset("study/would_like/label/chinese.m4a", "https://voice-cdn.example/18f091385001834818489867865/oQcU0gXUzs4A.m4a", "2fb1a20a90a4dda90e38b58133f9efeb", 11486L));
        index.put("study/would_like/label/english.m4a", new DrawVoiceAsset("study/would_like/label/english.m4a", "https://voice-cdn.example/09b037d85001834817988668971/L6c5ic2ul24A.m4a", "a0e806816b98fb2bebabb9a67ba555d2", 15551L));
        index.put("study/wow/label/chinese.m4a", new DrawVoiceAsset("study/wow/label/chinese.m4a", "https://voice-cdn.example/42b6465d5001834818435611275/VW8YTTgbtXUA.m4a", "673546aad0721d45ae2804c9242d1231", 10311L));
        index.put("study/wow/label/english.m4a", new DrawVoiceAsset("study/wow/label/english.m4a", "https://voice-cdn.example/f149c4a45001834818434444963/XNRueF7NaPQA.m4a", "f4999dd1ce40efcdac72fc6bf53caca3", 13581L));
        index.put("study/wrap/label/chinese.m4a", new DrawVoiceAsset("study/wrap/label/chinese.m4a", "https://voice-cdn.example/3beda2a25001834818435342297/AbgpvQuAIqsA.m4a", "86606cdacc1eea8f0c50332ca21dd782", 11090L));
        index.put("study/wrap/label/english.m4a", new DrawVoiceAsset("study/wrap/label/english.m4a", "https://voice-cdn.example/f37b2a595001834818434525223/eNok4UrA1jYA.m4a", "31402e7ea199cf3626b1211f97cc2a52", 12163L));
        // The long values in this table range from 9019L for study/with chinese up to 23320L here.
        // Each is passed through unchanged as a long literal, with no check on its size.
        index.put("study/wrench/label/chinese.m4a", new DrawVoiceAsset("study/wrench/label/chinese.m4a", "https://voice-cdn.example/09af92125001834817988667381/0uN4fClE0kAA.m4a", "81f9920604dd2b95f907518e85e56552", 23320L));
        index.put("study/wrench/label/english.m4a", new DrawVoiceAsset("study/wrench/label/english.m4a", "https://voice-cdn.example/a43d51595001834818433434243/lC8WafBj6ZsA.m4a", "487e85210a87b9b2bbd3724b972b7e22", 14896L));
        index.put("study/wrestle/label/chinese.m4a", new DrawVoiceAsset("study/wrestle/label/chinese.m4a", "https://voice-cdn.example/09b0a2325001834817988669172/vM1OSCiv8roA.m4a", "a7bb9c27ae2364a9cdaab9a612e507e8", 11791L));
        index.put("study/wrestle/label/english.m4a", new DrawVoiceAsset("study/wrestle/label/english.m4a", "https://voice-cdn.example/3beca67f5001834818435340908/sIch2TqOF5IA.m4a", "1a5cc23a24cfc6078b8e409f5d78a874", 13844L));
        index.put("study/wrinkle/label/chinese.m4a", new DrawVoiceAsset("study/wrinkle/label/chinese.m4a", "https://voice-cdn.example/a93000c45001834818433674176/1ajGS5m9NNwA.m4a", "40d40dd4ad5537cda6c42fedef581758", 10779L));
        index.put("study/wrinkle/label/english.m4a", new DrawVoiceAsset("study/wrinkle/label/english.m4a", "https://voice-cdn.example/f837aa085001834818434735775/6g5NaNT0jkQA.m4a", "11583ffeb5bcd795172074c231eae15e", 15178L));
        index.put("study/write/label/chinese.m4a", new DrawVoiceAsset("study/write/label/chinese.m4a", "https://voice-cdn.example/4bcaaf415001834818490671461/1mvM2n85fp0A.m4a", "b7e26ac92f14ba01adca861d5ae3fd9f", 11472L));
        index.put("study/write/label/english.m4a", new DrawVoiceAsset("study/write/label/english.m4a", "https://voice-cdn.example/0c67c8195001834818431504652/EwW5SdiOnhkA.m4a", "ff979b831b276d42343b0e959c734720", 12038L));
        index.put("study/wrong/label/chinese.m4a", new DrawVoiceAsset("study/wrong/label/chinese.m4a", "https://voice-cdn.example/450c83825001834818435713178/M3CUawbvfQcA.m4a", "ccc17ca8925ef8c5e9607d7df71c84aa", 12525L));
        // Final put; the method then returns without checking a count or reading the map back. If
        // a line is removed, the map simply has one key fewer. If two lines share a key, only the
        // later one's value remains and the map gains 99 keys instead of 100.
        index.put("study/wrong/label/english.m4a", new DrawVoiceAsset("study/wrong/label/english.m4a", "https://voice-cdn.example/f36ac39a5001834818434518510/hJaSobkuaG8A.m4a", "596cad00068502edaefe7c003cf7c6c5", 12437L));
    }
}
