/*
 * Fills a map supplied by the caller with fixed descriptors for spoken label clips under study/.
 * Each of 50 words, from soup through squint, gets one Chinese clip and one English clip, for 100
 * entries in all. The single static method builds a DrawVoiceAsset for each clip from four values:
 * a path, a download URL, a hash and a size. It stores the asset under a key equal to that path.
 * No state is held in the class, since everything lands in the map the caller owns. The method
 * must therefore run before those paths are looked up in that map, and calling it again replaces
 * each entry with a freshly built one.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/** Registers the study label audio clips (download URL, MD5 and size), keyed by asset path. */
final class StudyAudioCatalog2 {
    /**
     * The constructor is private and empty so the class cannot be instantiated from outside; it
     * has no fields, and all of its work is done by the package-private static method below,
     * reachable only from within this package.
     */
    private StudyAudioCatalog2() {
    }

    /**
     * Mutates the caller's map in place and returns nothing; each put builds a new DrawVoiceAsset
     * and stores it under the same string passed as its first argument, so a lookup by asset path
     * yields the descriptor naming that path. A null map throws NullPointerException at the first
     * put, and an unmodifiable map throws UnsupportedOperationException there before anything is
     * stored. Existing entries under any of these 100 keys are replaced, because Map.put
     * overwrites, while entries under other keys are left alone.
     */
    static void addStudyAudios(Map<String, DrawVoiceAsset> assetMap) {
        // Every line uses the same argument order: asset path, download URL, hash string, then the
        // size as a long literal. This size, 8589, is the smallest of the 100; the largest is
        // 23207, for spell's Chinese clip. The key and the first argument must stay identical,
        // otherwise the key points at an asset whose own path differs.
        assetMap.put("study/soup/label/chinese.m4a", new DrawVoiceAsset("study/soup/label/chinese.m4a", "https://vod.example/assets/ea93231a5001834818434185402/uMMoa2enKWkA.m4a", "61cdcf29b7b77bccea5894d6efea270e", 8589L));
        // Each English clip pairs with the Chinese clip on the line above under the same
        // study/<word>/label/ directory, and every word here has exactly these two keys,
        // chinese.m4a and english.m4a, and no others.
        assetMap.put("study/soup/label/english.m4a", new DrawVoiceAsset("study/soup/label/english.m4a", "https://vod.example/assets/a22cc8335001834818022802505/cN4gthGDm70A.m4a", "f5ad8e60df140a5924aa3fa5d3ab6155", 12501L));
        // Entries run alphabetically by word, but that order has no effect on lookups; it shows up
        // only when iterating, and only if the caller passes an insertion-ordered map such as
        // LinkedHashMap, since a HashMap iterates in its own order.
        assetMap.put("study/south/label/chinese.m4a", new DrawVoiceAsset("study/south/label/chinese.m4a", "https://vod.example/assets/52f23e615001834818432282827/ZACeg15syvgA.m4a", "d70f80686fe004f581bf4f98a84c8ffa", 10579L));
        assetMap.put("study/south/label/english.m4a", new DrawVoiceAsset("study/south/label/english.m4a", "https://vod.example/assets/f1810ce15001834818434476325/sFBsSo7C50oA.m4a", "07fff1e38ef2ddc2141ff849732c40d8", 15015L));
        // Multi-word names use an underscore inside the directory segment, as in south_korea; keys
        // match as exact strings, so a caller path with a space or hyphen there finds nothing.
        assetMap.put("study/south_korea/label/chinese.m4a", new DrawVoiceAsset("study/south_korea/label/chinese.m4a", "https://vod.example/assets/450c8bbd5001834818435713353/6u3FidWftGQA.m4a", "98c447eb8b89b64da0d106ae11c94cf8", 11136L));
        assetMap.put("study/south_korea/label/english.m4a", new DrawVoiceAsset("study/south_korea/label/english.m4a", "https://vod.example/assets/095365a85001834817988614082/V5575VKJ8asA.m4a", "ae25be46f475da27d35912ca9a824b25", 20999L));
        assetMap.put("study/sow_seeds/label/chinese.m4a", new DrawVoiceAsset("study/sow_seeds/label/chinese.m4a", "https://vod.example/assets/44fc249b5001834818435706610/WQKqHKGyQUYA.m4a", "f63d2fe83e2712e7786e15b18e6488da", 10951L));
        assetMap.put("study/sow_seeds/label/english.m4a", new DrawVoiceAsset("study/sow_seeds/label/english.m4a", "https://vod.example/assets/18ff5af15001834818489871746/exX2BGMGUVAA.m4a", "a7d7a48e8aea7d8179f3c37aabccecd4", 18566L));
        assetMap.put("study/soy_milk/label/chinese.m4a", new DrawVoiceAsset("study/soy_milk/label/chinese.m4a", "https://vod.example/assets/52f23e9f5001834818432282843/WSxa5db1OaAA.m4a", "54109b38dd69b5c08da931539c306711", 11074L));
        assetMap.put("study/soy_milk/label/english.m4a", new DrawVoiceAsset("study/soy_milk/label/english.m4a", "https://vod.example/assets/3bb868775001834818435314026/RjdlXB6MedMA.m4a", "0bf71af91e20859f9c3e2b7625aeb2f0", 18045L));
        // space, spaceship and spacious are separate keys with separate downloads; because keys
        // are whole paths, the shorter study/space prefix never matches the longer names.
        assetMap.put("study/space/label/chinese.m4a", new DrawVoiceAsset("study/space/label/chinese.m4a", "https://vod.example/assets/f1810d465001834818434476357/KQJNf9fBD88A.m4a", "382740758c9126fa8cbbfa2d0e63c7ac", 11693L));
        assetMap.put("study/space/label/english.m4a", new DrawVoiceAsset("study/space/label/english.m4a", "https://vod.example/assets/609847815001834818432835328/fgnB2CpHaCQA.m4a", "f319080ef5c07e16d7b89f143b224304", 16198L));
        // Hash and size are literals that nothing in this method recomputes, so if the clip behind
        // a URL is replaced, the hash and size on the same line must be replaced with it.
        assetMap.put("study/spaceship/label/chinese.m4a", new DrawVoiceAsset("study/spaceship/label/chinese.m4a", "https://vod.example/assets/f63d77445001834818434686370/gEd4qk5i2XoA.m4a", "1d4a9483165f0e41686bdc1e7ce7f15b", 22831L));
        assetMap.put("study/spaceship/label/english.m4a", new DrawVoiceAsset("study/spaceship/label/english.m4a", "https://vod.example/assets/3bddd8e35001834818435336952/pN4fe7gomyQA.m4a", "52422c7f67b552b9a2625cbda05cc03a", 17492L));
        assetMap.put("study/spacious/label/chinese.m4a", new DrawVoiceAsset("study/spacious/label/chinese.m4a", "https://vod.example/assets/09bdd74c5001834817988670417/0hx9pynRLw4A.m4a", "1689663006b0ed4be5d0a2024f54bf1b", 11326L));
        assetMap.put("study/spacious/label/english.m4a", new DrawVoiceAsset("study/spacious/label/english.m4a", "https://vod.example/assets/ea82a75b5001834818434178212/QVUtXhEbfrEA.m4a", "9bb34d084daa17f9de02e18ef727d129", 17919L));
        assetMap.put("study/spain/label/chinese.m4a", new DrawVoiceAsset("study/spain/label/chinese.m4a", "https://vod.example/assets/46b354475001834818490410998/5py4kmr6ygAA.m4a", "0a12bdf8f6c968783947138527972b81", 13712L));
        assetMap.put("study/spain/label/english.m4a", new DrawVoiceAsset("study/spain/label/english.m4a", "https://vod.example/assets/9fa5b65e5001834818433245671/EuM119WQLa4A.m4a", "9266218a92fea32146c3c5ba297d38e4", 15293L));
        // Repeats the exact URL, hash and size (13712) of spain's Chinese clip two lines up, so
        // two different keys describe one download; editing only one of the two lines splits them
        // apart.
        assetMap.put("study/spanish/label/chinese.m4a", new DrawVoiceAsset("study/spanish/label/chinese.m4a", "https://vod.example/assets/46b354475001834818490410998/5py4kmr6ygAA.m4a", "0a12bdf8f6c968783947138527972b81", 13712L));
        // The English side of spanish has its own URL, hash and size, 15835 against spain's 15293,
        // so only the Chinese clip is shared between the two words.
        assetMap.put("study/spanish/label/english.m4a", new DrawVoiceAsset("study/spanish/label/english.m4a", "https://vod.example/assets/3bdf75445001834818435339734/AOCsFFKROeEA.m4a", "70eb11ebafc5fb33c5ec675885d68df9", 15835L));
        assetMap.put("study/sparkling/label/chinese.m4a", new DrawVoiceAsset("study/sparkling/label/chinese.m4a", "https://vod.example/assets/15e081755001834818431924003/AgErqWAMlsMA.m4a", "4092bede21b2fdb6cac79b2f56b66118", 10997L));
        assetMap.put("study/sparkling/label/english.m4a", new DrawVoiceAsset("study/sparkling/label/english.m4a", "https://vod.example/assets/6086aedc5001834818432826044/maV9lGJleLIA.m4a", "9279de9a8ad30169a6e809bb085b5f73", 18362L));
        assetMap.put("study/sparrow/label/chinese.m4a", new DrawVoiceAsset("study/sparrow/label/chinese.m4a", "https://vod.example/assets/f63d7f045001834818434686514/vfOJ6aAscY0A.m4a", "fa2a61f5fc207728cba6567afc6e1bcd", 11511L));
        assetMap.put("study/sparrow/label/english.m4a", new DrawVoiceAsset("study/sparrow/label/english.m4a", "https://vod.example/assets/ea9286795001834818434184060/pQ4vnbrH9GsA.m4a", "4337d3ff52eb09fbd2e626069826d60f", 16797L));
        assetMap.put("study/sparse/label/chinese.m4a", new DrawVoiceAsset("study/sparse/label/chinese.m4a", "https://vod.example/assets/f63e90485001834818434688390/YbbhlA6sorMA.m4a", "3bdc731e8d55b483daa4b6c8a77b83cc", 22687L));
        assetMap.put("study/sparse/label/english.m4a", new DrawVoiceAsset("study/sparse/label/english.m4a", "https://vod.example/assets/a21fa83e5001834818433366901/JGNAhpIBZNoA.m4a", "ff2f532801e1fd245fe52ca92e53841d", 16540L));
        assetMap.put("study/speak/label/chinese.m4a", new DrawVoiceAsset("study/speak/label/chinese.m4a", "https://vod.example/assets/e82ac15b5001834818434073254/MY5mTh0wEf0A.m4a", "34d731c21fbb305e6526fa1d822262bb", 11118L));
        assetMap.put("study/speak/label/english.m4a", new DrawVoiceAsset("study/speak/label/english.m4a", "https://vod.example/assets/5779771c5001834818432464802/aFuIahzgTr0A.m4a", "71c7e50d4c45e5ecbddd2a7ff9145322", 16538L));
        // speak_english keeps an English clip separate from speak's, 20300 against 16538, unlike
        // the _m names further down.
        assetMap.put("study/speak_english/label/chinese.m4a", new DrawVoiceAsset("study/speak_english/label/chinese.m4a", "https://vod.example/assets/f36b3abe5001834818434519018/UAf1p5veLoIA.m4a", "109592b3eff05771d2c8a2ee2f0fc403", 14051L));
        assetMap.put("study/speak_english/label/english.m4a", new DrawVoiceAsset("study/speak_english/label/english.m4a", "https://vod.example/assets/a701d3225001834818433599420/r3g4WK1vLaAA.m4a", "4198bf9427af9f36d31d1a14de0737a8", 20300L));
        // All six _m names follow one pattern, checked line by line: the Chinese clip has its own
        // values, here 10900 against speak's 11118, while the English line copies the plain word's
        // English line.
        assetMap.put("study/speak_m/label/chinese.m4a", new DrawVoiceAsset("study/speak_m/label/chinese.m4a", "https://vod.example/assets/a43b1c1c5001834818433430187/xh0blPALJYYA.m4a", "b201a576a4c6bf3e555f726ee25bac49", 10900L));
        // Matches speak's English line exactly, with the same URL, hash and 16538 size; since each
        // put calls new, the two keys hold separate DrawVoiceAsset objects that merely carry equal
        // values.
        assetMap.put("study/speak_m/label/english.m4a", new DrawVoiceAsset("study/speak_m/label/english.m4a", "https://vod.example/assets/5779771c5001834818432464802/aFuIahzgTr0A.m4a", "71c7e50d4c45e5ecbddd2a7ff9145322", 16538L));
        // speak_up shares nothing with speak or speak_m, so the copied-English pattern applies
        // only to names ending in _m.
        assetMap.put("study/speak_up/label/chinese.m4a", new DrawVoiceAsset("study/speak_up/label/chinese.m4a", "https://vod.example/assets/0ab798465001834818431498158/RYKu2ejBKwUA.m4a", "d2d859adec44e4b83c3eec61685174b7", 11246L));
        assetMap.put("study/speak_up/label/english.m4a", new DrawVoiceAsset("study/speak_up/label/english.m4a", "https://vod.example/assets/52ac9b245001834818432247892/aQErtc0sT6IA.m4a", "c861712196dd608ccc4a70953b4112cc", 16729L));
        assetMap.put("study/spear/label/chinese.m4a", new DrawVoiceAsset("study/spear/label/chinese.m4a", "https://vod.example/assets/577c3a305001834818432469979/FRdxOk2AftUA.m4a", "308b65cefcd55c2d5f8baa5e82f4d8e7", 11275L));
        assetMap.put("study/spear/label/english.m4a", new DrawVoiceAsset("study/spear/label/english.m4a", "https://vod.example/assets/0a48e9625001834818431434686/RLIqgKCLpa4A.m4a", "7b7c80cde3e18a3ee0b63b70183c4927", 14543L));
        assetMap.put("study/special/label/chinese.m4a", new DrawVoiceAsset("study/special/label/chinese.m4a", "https://vod.example/assets/3fdce0205001834818490139308/8sJFvgI7RQ8A.m4a", "e563df6ec73dd02d04d93b7ce6651e1d", 13425L));
        assetMap.put("study/special/label/english.m4a", new DrawVoiceAsset("study/special/label/english.m4a", "https://vod.example/assets/a92ded055001834818433670874/cLya7lfVj5kA.m4a", "c304faa5631f55ec25416b0ac8997c51", 15299L));
        assetMap.put("study/special_m/label/chinese.m4a", new DrawVoiceAsset("study/special_m/label/chinese.m4a", "https://vod.example/assets/a22d50565001834818022803408/N7gXp3Rp5sQA.m4a", "1ee1e905dc5eb82c858fc4e743f9621e", 12312L));
        // The second _m case copies special's English line (15299), while special_m's Chinese clip
        // above has its own 12312 against special's 13425; editing special's English line leaves
        // this copy on the old download unless both lines change.
        assetMap.put("study/special_m/label/english.m4a", new DrawVoiceAsset("study/special_m/label/english.m4a", "https://vod.example/assets/a92ded055001834818433670874/cLya7lfVj5kA.m4a", "c304faa5631f55ec25416b0ac8997c51", 15299L));
        assetMap.put("study/speedboat/label/chinese.m4a", new DrawVoiceAsset("study/speedboat/label/chinese.m4a", "https://vod.example/assets/fade459f5001834817251691085/pnCiUK7VYSUA.m4a", "852a46cd756f6d9963d7e5f65efd5b7e", 11829L));
        assetMap.put("study/speedboat/label/english.m4a", new DrawVoiceAsset("study/speedboat/label/english.m4a", "https://vod.example/assets/b280b9eb5001834817250889584/KwBgnRA0ktIA.m4a", "92a9f317e33d703294f19f851c58bebe", 18024L));
        // At 23207 this is the largest size in the catalog; nothing here bounds sizes beyond what
        // a long literal can hold.
        assetMap.put("study/spell/label/chinese.m4a", new DrawVoiceAsset("study/spell/label/chinese.m4a", "https://vod.example/assets/09bdd2ea5001834817988670307/d7bN4AaVo0QA.m4a", "32607f036f994baff2e572e4897abccb", 23207L));
        assetMap.put("study/spell/label/english.m4a", new DrawVoiceAsset("study/spell/label/english.m4a", "https://vod.example/assets/09af910d5001834817988667304/6MlQArmAyacA.m4a", "ecfa86717153898d42b6f9f104359e70", 14749L));
        assetMap.put("study/spend/label/chinese.m4a", new DrawVoiceAsset("study/spend/label/chinese.m4a", "https://vod.example/assets/a9201a055001834818433668192/uHED6f8WSKcA.m4a", "05caa422adb804e320100c0244bab615", 22692L));
        assetMap.put("study/spend/label/english.m4a", new DrawVoiceAsset("study/spend/label/english.m4a", "https://vod.example/assets/578b6ea45001834818432474089/D6a278pbaV8A.m4a", "ee683233a56f0b88928c810581a92d9f", 15260L));
        assetMap.put("study/spider/label/chinese.m4a", new DrawVoiceAsset("study/spider/label/chinese.m4a", "https://vod.example/assets/0c661a555001834818431501444/paopIx2W21oA.m4a", "0644f1e73f155576d66e9e27ca5b3629", 11255L));
        assetMap.put("study/spider/label/english.m4a", new DrawVoiceAsset("study/spider/label/english.m4a", "https://vod.example/assets/3fdcd4835001834818490139095/bdrZwzXjlTQA.m4a", "e102466753a57d62bd8d0903c3f6cd8d", 16382L));
        assetMap.put("study/spinning_top/label/chinese.m4a", new DrawVoiceAsset("study/spinning_top/label/chinese.m4a", "https://vod.example/assets/18ef70555001834818489865693/zEPfxXlSYaYA.m4a", "af55e0df066bf70029f57519a9810736", 11542L));
        assetMap.put("study/spinning_top/label/english.m4a", new DrawVoiceAsset("study/spinning_top/label/english.m4a", "https://vod.example/assets/577ba0885001834818432468639/tKGLPgqyBWMA.m4a", "f01309edb883daf9611dcc94c028f237", 19920L));
        assetMap.put("study/spirit/label/chinese.m4a", new DrawVoiceAsset("study/spirit/label/chinese.m4a", "https://vod.example/assets/a22f86fc5001834818433372722/vCVB4pUMAaEA.m4a", "ffa976d769c699214615ed6319c3f3a9", 11236L));
        assetMap.put("study/spirit/label/english.m4a", new DrawVoiceAsset("study/spirit/label/english.m4a", "https://vod.example/assets/3bb65d5e5001834818435310937/7bcLR4BF6g0A.m4a", "1679ff192394ebd7f8f04676d98722ac", 15394L));
        assetMap.put("study/spirit_m/label/chinese.m4a", new DrawVoiceAsset("study/spirit_m/label/chinese.m4a", "https://vod.example/assets/18ffde6b5001834818489872514/IFNuRnWAp44A.m4a", "1917b8a60de0d2625cae9759e4819d1a", 11515L));
        // The third _m case repeats spirit's English line at 15394, while spirit_m's Chinese clip
        // on the line above has its own 11515.
        assetMap.put("study/spirit_m/label/english.m4a", new DrawVoiceAsset("study/spirit_m/label/english.m4a", "https://vod.example/assets/3bb65d5e5001834818435310937/7bcLR4BF6g0A.m4a", "1679ff192394ebd7f8f04676d98722ac", 15394L));
        assetMap.put("study/splash/label/chinese.m4a", new DrawVoiceAsset("study/splash/label/chinese.m4a", "https://vod.example/assets/e829b09c5001834818434071419/Kq1faJHzhD8A.m4a", "db28dc0dc7c6c5e7838cdd87b409f957", 10620L));
        assetMap.put("study/splash/label/english.m4a", new DrawVoiceAsset("study/splash/label/english.m4a", "https://vod.example/assets/42a6f3a25001834818435606429/AccEj79HENwA.m4a", "724ec0bf25c7ecd6b267eb2baa75fde1", 17194L));
        assetMap.put("study/splash_m/label/chinese.m4a", new DrawVoiceAsset("study/splash_m/label/chinese.m4a", "https://vod.example/assets/42b641fc5001834818435611166/kmmm7lJFi84A.m4a", "74e381d31735975bf2fbdb0088ca394a", 11996L));
        // The fourth _m case shares splash's English download (17194), while splash_m's Chinese
        // line above has its own 11996 clip.
        assetMap.put("study/splash_m/label/english.m4a", new DrawVoiceAsset("study/splash_m/label/english.m4a", "https://vod.example/assets/42a6f3a25001834818435606429/AccEj79HENwA.m4a", "724ec0bf25c7ecd6b267eb2baa75fde1", 17194L));
        assetMap.put("study/split/label/chinese.m4a", new DrawVoiceAsset("study/split/label/chinese.m4a", "https://vod.example/assets/42a700e25001834818435606762/gSBgTtCTp0oA.m4a", "168d64b395fc5a25db1c65662446c122", 11382L));
        assetMap.put("study/split/label/english.m4a", new DrawVoiceAsset("study/split/label/english.m4a", "https://vod.example/assets/a2200ea05001834818433367029/J3OwJfnQ63oA.m4a", "22cdd8c196c58221f9bdc1dc1ab3f3c7", 14661L));
        assetMap.put("study/sponge/label/chinese.m4a", new DrawVoiceAsset("study/sponge/label/chinese.m4a", "https://vod.example/assets/3bdd48a35001834818435335881/tdQVc7Rbm6oA.m4a", "0ea8f01b7fff6601a4ef18f04a976449", 11082L));
        assetMap.put("study/sponge/label/english.m4a", new DrawVoiceAsset("study/sponge/label/english.m4a", "https://vod.example/assets/039259205001834818431175547/yIUxAxkaDNwA.m4a", "241e8a2c297bc6cd0b1c0dc76c48ad39", 16859L));
        assetMap.put("study/spoon/label/chinese.m4a", new DrawVoiceAsset("study/spoon/label/chinese.m4a", "https://vod.example/assets/502fe5b45001834818432121453/ocw7iPVzrnsA.m4a", "00ffdd5b8ac6aba9534fdf92d6707561", 11975L));
        assetMap.put("study/spoon/label/english.m4a", new DrawVoiceAsset("study/spoon/label/english.m4a", "https://vod.example/assets/a244eec85001834818433388880/mQaus3aut2IA.m4a", "19bc1f194eb0bb8534fad241961f28c5", 15215L));
        assetMap.put("study/sport/label/chinese.m4a", new DrawVoiceAsset("study/sport/label/chinese.m4a", "https://vod.example/assets/50207a355001834818432116063/2kVohwGXtKcA.m4a", "23dc804ae1ff969c9b9efe9bfd0d48ea", 14535L));
        assetMap.put("study/sport/label/english.m4a", new DrawVoiceAsset("study/sport/label/english.m4a", "https://vod.example/assets/3fdce5225001834818490139463/I96ZPjDzfuQA.m4a", "3343123009d188a9b7725cdbc821923c", 14702L));
        // sport, sports_car, sports_centre and sports_meet are four distinct keys; a shared prefix
        // means nothing to a map lookup, which compares whole strings.
        assetMap.put("study/sports_car/label/chinese.m4a", new DrawVoiceAsset("study/sports_car/label/chinese.m4a", "https://vod.example/assets/e0c07ec65001834816777517830/iHteZ1H2CGgA.m4a", "e16dc16a2dbce5c62f658f8cc11cf134", 22903L));
        assetMap.put("study/sports_car/label/english.m4a", new DrawVoiceAsset("study/sports_car/label/english.m4a", "https://vod.example/assets/968881525001834816776678619/6Da6QdswV7UA.m4a", "bc7ef48116a792b182043f0ff881beac", 21034L));
        assetMap.put("study/sports_centre/label/chinese.m4a", new DrawVoiceAsset("study/sports_centre/label/chinese.m4a", "https://vod.example/assets/f36ac8e85001834818434518695/h8rcEnjuj4YA.m4a", "16e962e1ae499138ae03a261e4c243cb", 15171L));
        assetMap.put("study/sports_centre/label/english.m4a", new DrawVoiceAsset("study/sports_centre/label/english.m4a", "https://vod.example/assets/a8b173055001834818433604877/Nha5bigYLUEA.m4a", "d79ebf20c27063e287326d0c46ac3015", 22795L));
        assetMap.put("study/sports_meet/label/chinese.m4a", new DrawVoiceAsset("study/sports_meet/label/chinese.m4a", "https://vod.example/assets/a220129f5001834818433367109/NWIrvzewUmIA.m4a", "9cd545a607460c66b06c27c3c83814fb", 23180L));
        assetMap.put("study/sports_meet/label/english.m4a", new DrawVoiceAsset("study/sports_meet/label/english.m4a", "https://vod.example/assets/11de75f05001834818489556907/EQt67xCRDnoA.m4a", "2703326361ea09f25547654373770841", 19785L));
        assetMap.put("study/spot/label/chinese.m4a", new DrawVoiceAsset("study/spot/label/chinese.m4a", "https://vod.example/assets/a42cfc4a5001834818433427987/NxivQezOitoA.m4a", "5ebb63bbf299d9e6e956c419d31d1bba", 11802L));
        assetMap.put("study/spot/label/english.m4a", new DrawVoiceAsset("study/spot/label/english.m4a", "https://vod.example/assets/a8b03bd25001834818433602122/x5l45qvrA9oA.m4a", "4814ea160ef1e16d6f128b23f6c014ab", 13366L));
        // spot and spotted resolve independently, and their Chinese sizes, 11802 and 14922, show
        // they are different clips.
        assetMap.put("study/spotted/label/chinese.m4a", new DrawVoiceAsset("study/spotted/label/chinese.m4a", "https://vod.example/assets/ea82b0885001834818434178468/9QEJSxfEa3kA.m4a", "bd273bda4b6e98bf9c4d6da57dae2305", 14922L));
        assetMap.put("study/spotted/label/english.m4a", new DrawVoiceAsset("study/spotted/label/english.m4a", "https://vod.example/assets/f378753c5001834818434520447/fXVoknNOSX8A.m4a", "02f16e90bb1c8ee563b53af81169b4be", 16315L));
        // spray_water, spring_water and sprinkle_water each have their own download in both
        // languages; no URL is shared among these six lines.
        assetMap.put("study/spray_water/label/chinese.m4a", new DrawVoiceAsset("study/spray_water/label/chinese.m4a", "https://vod.example/assets/89ddef925001834816548990976/xDDH4LNHWAcA.m4a", "d019f1787b7ff21c89572f5ac9c042f5", 23031L));
        assetMap.put("study/spray_water/label/english.m4a", new DrawVoiceAsset("study/spray_water/label/english.m4a", "https://vod.example/assets/a92df1695001834818433670986/pvKY1kAB0fgA.m4a", "ea092ef7efc241946fec8dbc43b98be0", 20823L));
        assetMap.put("study/spread_out/label/chinese.m4a", new DrawVoiceAsset("study/spread_out/label/chinese.m4a", "https://vod.example/assets/09bdd78a5001834817988670433/f1uIcAEWPAwA.m4a", "15331302da90348cf9e5b1e6c34199ff", 11710L));
        assetMap.put("study/spread_out/label/english.m4a", new DrawVoiceAsset("study/spread_out/label/english.m4a", "https://vod.example/assets/88a24fa25001834818436307727/4MGbAmX2iq8A.m4a", "1c200b8ae4671b8daeb67e58bffbb3ce", 18716L));
        assetMap.put("study/spring/label/chinese.m4a", new DrawVoiceAsset("study/spring/label/chinese.m4a", "https://vod.example/assets/f63e9caa5001834818434688662/U4s3LbIWe80A.m4a", "cd167a51e56aa6e0fc9be178ea6c4d1b", 11900L));
        assetMap.put("study/spring/label/english.m4a", new DrawVoiceAsset("study/spring/label/english.m4a", "https://vod.example/assets/42b64a385001834818435611342/MCkyNs6DGDQA.m4a", "11275c8597b31c3fcc258b1798969f35", 14603L));
        assetMap.put("study/spring_water/label/chinese.m4a", new DrawVoiceAsset("study/spring_water/label/chinese.m4a", "https://vod.example/assets/40abbd3c5001834818435555510/3MCABfal7lgA.m4a", "0d0852f2e8e25924b5bb0344decfeea1", 11700L));
        assetMap.put("study/spring_water/label/english.m4a", new DrawVoiceAsset("study/spring_water/label/english.m4a", "https://vod.example/assets/f14a32be5001834818434445227/oPDZhTTPXPYA.m4a", "42755e48e5903955c6162f1aa87adf3c", 20182L));
        assetMap.put("study/sprinkle_water/label/chinese.m4a", new DrawVoiceAsset("study/sprinkle_water/label/chinese.m4a", "https://vod.example/assets/42b7e7415001834818435614177/zKLARRgxeBEA.m4a", "8ce9d7f3b5370db75b49e05789b068e2", 12370L));
        assetMap.put("study/sprinkle_water/label/english.m4a", new DrawVoiceAsset("study/sprinkle_water/label/english.m4a", "https://vod.example/assets/09af85345001834817988667077/j8ylRTebwN4A.m4a", "3c7d95215924ebfca6474b39f98cf498", 22744L));
        assetMap.put("study/sprout/label/chinese.m4a", new DrawVoiceAsset("study/sprout/label/chinese.m4a", "https://vod.example/assets/3fea05d65001834818490140270/DffGamE2gbkA.m4a", "8bc82dec77bc309729906947ed00360f", 10995L));
        assetMap.put("study/sprout/label/english.m4a", new DrawVoiceAsset("study/sprout/label/english.m4a", "https://vod.example/assets/42b7eadb5001834818435614225/sVSOjAvoADkA.m4a", "7a82fede7ff18727b200c0ee65b532e8", 15193L));
        assetMap.put("study/sprout_m/label/chinese.m4a", new DrawVoiceAsset("study/sprout_m/label/chinese.m4a", "https://vod.example/assets/52f107b85001834818432280118/xpPvEF1RwUkA.m4a", "4ff642e3ea7776fd103a34fa922d5a11", 11097L));
        // The fifth _m case reuses sprout's English clip at 15193, while sprout_m's Chinese line
        // above has its own 11097.
        assetMap.put("study/sprout_m/label/english.m4a", new DrawVoiceAsset("study/sprout_m/label/english.m4a", "https://vod.example/assets/42b7eadb5001834818435614225/sVSOjAvoADkA.m4a", "7a82fede7ff18727b200c0ee65b532e8", 15193L));
        // square's Chinese size, 11246, equals speak_up's Chinese size, but the URLs and hashes
        // differ, so a matching size alone does not mean the same clip.
        assetMap.put("study/square/label/chinese.m4a", new DrawVoiceAsset("study/square/label/chinese.m4a", "https://vod.example/assets/e819d6815001834818434065727/kyzgAUAEDQcA.m4a", "568d2938dbb0de406fc79c7ce908f452", 11246L));
        assetMap.put("study/square/label/english.m4a", new DrawVoiceAsset("study/square/label/english.m4a", "https://vod.example/assets/f14a33235001834818434445259/CxN2Vjhja9QA.m4a", "9e0ec35280f50d4b7d1c9ccbcd5ab3ea", 15331L));
        assetMap.put("study/square_m/label/chinese.m4a", new DrawVoiceAsset("study/square_m/label/chinese.m4a", "https://vod.example/assets/f0727f505001834819492928099/AEPfaYHSNaYA.m4a", "612c0532a21ea390ff5d5b7b65cae6e9", 13451L));
        // The sixth and last _m case reuses square's English line at 15331; with the spain/spanish
        // Chinese pair, these make seven lines whose URL, hash and size all repeat another line.
        assetMap.put("study/square_m/label/english.m4a", new DrawVoiceAsset("study/square_m/label/english.m4a", "https://vod.example/assets/f14a33235001834818434445259/CxN2Vjhja9QA.m4a", "9e0ec35280f50d4b7d1c9ccbcd5ab3ea", 15331L));
        // squat_down, squeak and squint each have two downloads not shared with any other line.
        assetMap.put("study/squat_down/label/chinese.m4a", new DrawVoiceAsset("study/squat_down/label/chinese.m4a", "https://vod.example/assets/502013795001834818432115914/aWfTBFFTUoYA.m4a", "3406fc3a0b2180c402f0bbb1ba3db135", 11455L));
        assetMap.put("study/squat_down/label/english.m4a", new DrawVoiceAsset("study/squat_down/label/english.m4a", "https://vod.example/assets/f369b0055001834818434516685/PlpzwxH1vuIA.m4a", "ecc5bf55a2ce898f159a9adaf1fbd560", 19784L));
        assetMap.put("study/squeak/label/chinese.m4a", new DrawVoiceAsset("study/squeak/label/chinese.m4a", "https://vod.example/assets/0c8d8cf65001834818431527230/3tJSfVkAcesA.m4a", "7853c9f783b8edb4ab77d428854714e4", 13219L));
        assetMap.put("study/squeak/label/english.m4a", new DrawVoiceAsset("study/squeak/label/english.m4a", "https://vod.example/assets/a920c84e5001834818433669983/PyoCK7NbSecA.m4a", "32d6935d97699437685fc364c0e3a07d", 15063L));
        // This is the last pair. Adding a word means two more puts built the same way, and a key
        // repeated from an earlier line would overwrite that earlier entry without any error.
        assetMap.put("study/squint/label/chinese.m4a", new DrawVoiceAsset("study/squint/label/chinese.m4a", "https://vod.example/assets/15e11add5001834818431925325/Ex9hBIdW8L4A.m4a", "66e95dd634cb1c7e0dc3b8f92a62b3e6", 10901L));
        assetMap.put("study/squint/label/english.m4a", new DrawVoiceAsset("study/squint/label/english.m4a", "https://vod.example/assets/f36ad14b5001834818434518887/6uFp1fcg7uAA.m4a", "280612a71229ef094fb63f7591df3a09", 15547L));
    }
}
