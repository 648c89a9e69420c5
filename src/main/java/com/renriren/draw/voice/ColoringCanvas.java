/*
 * Fills caller-supplied maps with fixed voice-guidance data for drawing subjects. addAudioAssets
 * registers one DrawVoiceAsset per relative audio path, such as sketch/bear/step_00.m4a.
 * addShowcaseLabels maps a key built from a subject name and a spoken transcript to that subject's
 * showcase_00 path. Neither method reads or clears the map first; both only call put, so the
 * caller owns the map and chooses its type and ordering, and any earlier value under the same key
 * is replaced. The two methods share no state and can be called in either order; repeating a call
 * puts the same keys again with freshly built values.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Holds only static registration methods, and the class itself has no access modifier, so only
 * code in com.renriren.draw.voice can reach it.
 */
final class ColoringCanvas {

    /**
     * The private constructor keeps the class from being instantiated or subclassed, so all use
     * goes through the two static methods.
     */
    private ColoringCanvas() {
    }

    /**
     * Adds one DrawVoiceAsset per path. In each entry the map key is repeated as the first
     * constructor argument, followed by a media URL, a 32-character hex string and a long, so a
     * lookup by path returns an asset that carries that same path. The map must be non-null and
     * mutable: put on null throws NullPointerException, and an unmodifiable map throws
     * UnsupportedOperationException. The previous values returned by put are discarded, so an
     * entry the caller already had under one of these paths is replaced silently.
     */
    static void addAudioAssets(Map<String, DrawVoiceAsset> assets) {
                // Paths follow sketch/<subject>/<clip>.m4a, where clip is intro, finish,
                // showcase_NN or step_NN with a two-digit index. The padding keeps string order
                // equal to numeric order up to 99: step_09 sorts before step_10, whereas step_9
                // would sort after step_10. Not every subject gets every kind of clip; backpack
                // here gets only step_00 to step_04, with no intro, finish or showcase key. The
                // keys are written in ascending order, but a HashMap passed in does not preserve
                // that order.
                assets.put("sketch/backpack/step_00.m4a", new DrawVoiceAsset("sketch/backpack/step_00.m4a", "https://media.example/vod/b8dd789d5001834816620723934/vJyp1qaIn1UA.m4a", "062dbfb5ebef2ea898b8c6540cef53b3", 17031L));
        assets.put("sketch/backpack/step_01.m4a", new DrawVoiceAsset("sketch/backpack/step_01.m4a", "https://media.example/vod/6931bc395001834817303520567/WgFMNHAtOuAA.m4a", "031c463dc27a16742594edb8f4f0bf6a", 22696L));
        assets.put("sketch/backpack/step_02.m4a", new DrawVoiceAsset("sketch/backpack/step_02.m4a", "https://media.example/vod/1daa09cb5001834817248178586/zGjdLGU2Y9EA.m4a", "91a638e5ae8c3169eea75f066e8ed1bb", 13134L));
        assets.put("sketch/backpack/step_03.m4a", new DrawVoiceAsset("sketch/backpack/step_03.m4a", "https://media.example/vod/6931c4375001834817303520727/6UzNU2JJoDcA.m4a", "3c6446824b0f8a06857c444a0bac034e", 12599L));
        // Different keys can carry identical data: step_04 repeats the URL, hex string and long of
        // step_03. Each key still gets its own new DrawVoiceAsset, so the two entries are separate
        // objects whose fields differ only in the path. Editing one of them leaves the other
        // unchanged.
        assets.put("sketch/backpack/step_04.m4a", new DrawVoiceAsset("sketch/backpack/step_04.m4a", "https://media.example/vod/6931c4375001834817303520727/6UzNU2JJoDcA.m4a", "3c6446824b0f8a06857c444a0bac034e", 12599L));
        // badminton is the first subject here with the full set of clips: finish, intro,
        // showcase_00 and indexed steps. Within a subject the keys run alphabetically, so finish
        // and intro are put before showcase and step keys. Insertion order has no effect on
        // lookups.
        assets.put("sketch/badminton/finish.m4a", new DrawVoiceAsset("sketch/badminton/finish.m4a", "https://media.example/vod/6a589a245001834817249132579/f9UxJplozCQA.m4a", "9f014e6634855a61d663f4a4930a3f08", 26827L));
        assets.put("sketch/badminton/intro.m4a", new DrawVoiceAsset("sketch/badminton/intro.m4a", "https://media.example/vod/f33fe8005001834817251308892/TayzpR63CSEA.m4a", "6fff73423d959b7f2733e6a06b0f585d", 24425L));
        assets.put("sketch/badminton/showcase_00.m4a", new DrawVoiceAsset("sketch/badminton/showcase_00.m4a", "https://media.example/vod/b8dd5af55001834816620723242/2ltH5HHQFCQA.m4a", "6ca93b2af2794c3f397d59bc62fe2c11", 32723L));
        assets.put("sketch/badminton/step_00.m4a", new DrawVoiceAsset("sketch/badminton/step_00.m4a", "https://media.example/vod/a46f203a5001834817250278503/NMK1HC6VfEgA.m4a", "9097d17e76699b780bd580f4c4f56ed8", 15883L));
        // step_01 reuses the exact URL, hex string and long of step_00, the same pairing seen for
        // backpack step_03 and step_04.
        assets.put("sketch/badminton/step_01.m4a", new DrawVoiceAsset("sketch/badminton/step_01.m4a", "https://media.example/vod/a46f203a5001834817250278503/NMK1HC6VfEgA.m4a", "9097d17e76699b780bd580f4c4f56ed8", 15883L));
        assets.put("sketch/badminton/step_02.m4a", new DrawVoiceAsset("sketch/badminton/step_02.m4a", "https://media.example/vod/23b7cdde5001834817302894361/bxGCbYRn8PsA.m4a", "a089fdd0deb1dab83ea77af8d644b578", 17784L));
        assets.put("sketch/badminton/step_03.m4a", new DrawVoiceAsset("sketch/badminton/step_03.m4a", "https://media.example/vod/7629ed935001834817249658896/BHmrFTI0FmgA.m4a", "6d70e2d90f705c8f907dab6d2bb482e0", 23032L));
        assets.put("sketch/badminton/step_04.m4a", new DrawVoiceAsset("sketch/badminton/step_04.m4a", "https://media.example/vod/708c2b395001834817303871108/4cy185Yc9G8A.m4a", "d97b0ef4c7fab1a1869f05104d0e59d4", 23192L));
        assets.put("sketch/ball/finish.m4a", new DrawVoiceAsset("sketch/ball/finish.m4a", "https://media.example/vod/5671ae425001834815884504409/m1Q3f3mMc84A.m4a", "b293603a2f836cabf85ea7d826c9561f", 25441L));
        assets.put("sketch/ball/intro.m4a", new DrawVoiceAsset("sketch/ball/intro.m4a", "https://media.example/vod/7e73b4015001834816080367628/TuOTT1LvKpIA.m4a", "3b27e231b1cf18a5ee460e5e80dc6500", 25790L));
        assets.put("sketch/ball/showcase_00.m4a", new DrawVoiceAsset("sketch/ball/showcase_00.m4a", "https://media.example/vod/ddea68015001834816057773614/ajO5i9Vq64IA.m4a", "f089b536a7136c10f29ed78d3ac4aae9", 30730L));
        // ball has both showcase_00 and showcase_01. bear and bees are the only other subjects
        // here with a showcase_01, while addShowcaseLabels only ever maps to showcase_00 paths.
        assets.put("sketch/ball/showcase_01.m4a", new DrawVoiceAsset("sketch/ball/showcase_01.m4a", "https://media.example/vod/e7f4bf335001834816030639104/EYAvuDPP1lAA.m4a", "c7a0bbec8127c2688520e978520442d7", 13771L));
        assets.put("sketch/ball/step_00.m4a", new DrawVoiceAsset("sketch/ball/step_00.m4a", "https://media.example/vod/a26ad0115001834816029023701/87EGdfCPTpQA.m4a", "40666587451e3faa294f5278ae2b988f", 16858L));
        assets.put("sketch/ball/step_01.m4a", new DrawVoiceAsset("sketch/ball/step_01.m4a", "https://media.example/vod/a50b941d5001834816029169315/XESAiY2MsHkA.m4a", "29b070c2079deeff34929d58bd47a68d", 15141L));
        assets.put("sketch/ball/step_02.m4a", new DrawVoiceAsset("sketch/ball/step_02.m4a", "https://media.example/vod/abbfeabc5001834816029424284/FY1CKeFwfQsA.m4a", "24797726b10690db45f3ecb183eef878", 20016L));
        // Shared data also crosses subjects. ball step_03 and step_04 carry the same URL, hex
        // string and long as bear step_01 and step_02. Changing only one of these four entries
        // makes it differ from the rest.
        assets.put("sketch/ball/step_03.m4a", new DrawVoiceAsset("sketch/ball/step_03.m4a", "https://media.example/vod/56722a1c5001834815884505042/CG5tFatRJGMA.m4a", "508b6f0de5bc170975dc0ca457340f7d", 13280L));
        assets.put("sketch/ball/step_04.m4a", new DrawVoiceAsset("sketch/ball/step_04.m4a", "https://media.example/vod/56722a1c5001834815884505042/CG5tFatRJGMA.m4a", "508b6f0de5bc170975dc0ca457340f7d", 13280L));
        // ball runs from step_00 to step_05 with no gaps. That makes six step keys, against five
        // for backpack and badminton.
        assets.put("sketch/ball/step_05.m4a", new DrawVoiceAsset("sketch/ball/step_05.m4a", "https://media.example/vod/56aabf4f5001834815884539693/ICasXTOXbLIA.m4a", "2d18cb42a6c5c1682b5b2260884792c3", 16764L));
        // banana has intro, finish, showcase_00, step_00 and step_01. All of its URLs are distinct
        // from each other and from the other subjects in this method.
        assets.put("sketch/banana/finish.m4a", new DrawVoiceAsset("sketch/banana/finish.m4a", "https://media.example/vod/2dc511a05001834817248843252/Fe0sWjYqp9oA.m4a", "078bf921fbdc033a45a02c1ca32c8979", 25810L));
        assets.put("sketch/banana/intro.m4a", new DrawVoiceAsset("sketch/banana/intro.m4a", "https://media.example/vod/7d6e83125001834817249992966/TQseuzSk0fUA.m4a", "6cbe8c168544618ddee087dc70c28a3d", 23479L));
        assets.put("sketch/banana/showcase_00.m4a", new DrawVoiceAsset("sketch/banana/showcase_00.m4a", "https://media.example/vod/a928d8ff5001834817250483816/O7OWUvejU8wA.m4a", "b9747e4517ecb1b1498fe1dbb61ced20", 32022L));
        assets.put("sketch/banana/step_00.m4a", new DrawVoiceAsset("sketch/banana/step_00.m4a", "https://media.example/vod/af88aafc5001834817304273825/BdmqJ0ZfGdgA.m4a", "c34fea0c7ff684263abed69dd8e4c34d", 22839L));
        assets.put("sketch/banana/step_01.m4a", new DrawVoiceAsset("sketch/banana/step_01.m4a", "https://media.example/vod/9f8df97b5001834817250047537/oemOohrV83cA.m4a", "12cf80cddf11b2cfb6386f2dfd406063", 16255L));
        // baseball and basketball each get finish, intro, showcase_00 and three steps, step_00 to
        // step_02. Within each subject the three step URLs are distinct.
        assets.put("sketch/baseball/finish.m4a", new DrawVoiceAsset("sketch/baseball/finish.m4a", "https://media.example/vod/b8de05635001834816620724966/E6agSsiy48YA.m4a", "da3fe5ad955305b50ec557335dd4851a", 25337L));
        assets.put("sketch/baseball/intro.m4a", new DrawVoiceAsset("sketch/baseball/intro.m4a", "https://media.example/vod/78a328475001834817249778107/v64yrzdxvZQA.m4a", "ef9b68f5b5bde5e87461122c0df65237", 22712L));
        assets.put("sketch/baseball/showcase_00.m4a", new DrawVoiceAsset("sketch/baseball/showcase_00.m4a", "https://media.example/vod/ad7a33d95001834817250636090/pvH3xBRYnaAA.m4a", "912edddb907e9dc774d2b5b45c2dec9c", 31257L));
        assets.put("sketch/baseball/step_00.m4a", new DrawVoiceAsset("sketch/baseball/step_00.m4a", "https://media.example/vod/f75b77595001834817305006287/KCY4qSAy6kEA.m4a", "1349d253028ba357f69934c307aa052a", 18040L));
        assets.put("sketch/baseball/step_01.m4a", new DrawVoiceAsset("sketch/baseball/step_01.m4a", "https://media.example/vod/6a5915a05001834817249133187/aU4QPSXJFj0A.m4a", "b9e38164ad7063fc1b1697ee42df7c69", 19280L));
        assets.put("sketch/baseball/step_02.m4a", new DrawVoiceAsset("sketch/baseball/step_02.m4a", "https://media.example/vod/a8f17c015001834817250451994/SQQJJUxgDlsA.m4a", "08c0e3ec42a96fb1665a5b1e937d39be", 14886L));
        assets.put("sketch/basketball/finish.m4a", new DrawVoiceAsset("sketch/basketball/finish.m4a", "https://media.example/vod/ecbe88a45001834817251077767/NUY6q4BWpnYA.m4a", "60db12217ca0472841553ef596c008fa", 24914L));
        assets.put("sketch/basketball/intro.m4a", new DrawVoiceAsset("sketch/basketball/intro.m4a", "https://media.example/vod/bb0f62905001834816620805020/0hLRiTUZDu8A.m4a", "f8e7664c6add7cddadbb7fc7e2357dd5", 25584L));
        assets.put("sketch/basketball/showcase_00.m4a", new DrawVoiceAsset("sketch/basketball/showcase_00.m4a", "https://media.example/vod/6828cc055001834817249054955/fSxBCA6uhDIA.m4a", "5db1e4ea91c3367c860feddb80559372", 31146L));
        assets.put("sketch/basketball/step_00.m4a", new DrawVoiceAsset("sketch/basketball/step_00.m4a", "https://media.example/vod/763810785001834817249661101/2ckh1dtdA9cA.m4a", "b12cba804e3871124d7073590fe18ed1", 14922L));
        assets.put("sketch/basketball/step_01.m4a", new DrawVoiceAsset("sketch/basketball/step_01.m4a", "https://media.example/vod/b89691855001834817304636894/o31ZrRu50x0A.m4a", "53395c4b0aa6b4a60db5b57ab5c1f1e7", 22883L));
        assets.put("sketch/basketball/step_02.m4a", new DrawVoiceAsset("sketch/basketball/step_02.m4a", "https://media.example/vod/6a5921765001834817249133411/N4cn5QAw2a0A.m4a", "7bee13ce5f1826478a6d143ef4303a67", 13777L));
        // bear's steps run consecutively from step_00 to step_12. Two pairs inside the subject
        // share one URL, hex string and long each: step_07 with step_08, and step_10 with step_11.
        // bear step_00, step_06 and step_09 are also reused under bees keys.
        assets.put("sketch/bear/finish.m4a", new DrawVoiceAsset("sketch/bear/finish.m4a", "https://media.example/vod/d9f4b3345001834816030037149/3temxqpcGNUA.m4a", "c204f1c45b3d1aae6886c82afd2cf840", 22784L));
        assets.put("sketch/bear/intro.m4a", new DrawVoiceAsset("sketch/bear/intro.m4a", "https://media.example/vod/ae4e33675001834816029559817/X8AGCPI3fVIA.m4a", "10c3dbd79e004630c1ff45c2d8a8dcca", 23609L));
        assets.put("sketch/bear/showcase_00.m4a", new DrawVoiceAsset("sketch/bear/showcase_00.m4a", "https://media.example/vod/58c8f7835001834815884608018/zYCJ1m7JZ64A.m4a", "d653e979ccc791359dae21b2a4784bcb", 28303L));
        assets.put("sketch/bear/showcase_01.m4a", new DrawVoiceAsset("sketch/bear/showcase_01.m4a", "https://media.example/vod/a51952575001834816029171532/R98WAsgXt78A.m4a", "8feae03b9d47fdb7751bec47f50ead9c", 12418L));
        assets.put("sketch/bear/step_00.m4a", new DrawVoiceAsset("sketch/bear/step_00.m4a", "https://media.example/vod/ae4e2f035001834816029559705/q6EDuPTByMoA.m4a", "de47dc41ee031dc8d02e6e971cd7c58c", 15562L));
        assets.put("sketch/bear/step_01.m4a", new DrawVoiceAsset("sketch/bear/step_01.m4a", "https://media.example/vod/56722a1c5001834815884505042/CG5tFatRJGMA.m4a", "508b6f0de5bc170975dc0ca457340f7d", 13280L));
        assets.put("sketch/bear/step_02.m4a", new DrawVoiceAsset("sketch/bear/step_02.m4a", "https://media.example/vod/56722a1c5001834815884505042/CG5tFatRJGMA.m4a", "508b6f0de5bc170975dc0ca457340f7d", 13280L));
        assets.put("sketch/bear/step_03.m4a", new DrawVoiceAsset("sketch/bear/step_03.m4a", "https://media.example/vod/ab9ab5345001834816029402703/t86xnblQSBwA.m4a", "4b3330f3cee5399edf29b6f897e63504", 13238L));
        assets.put("sketch/bear/step_04.m4a", new DrawVoiceAsset("sketch/bear/step_04.m4a", "https://media.example/vod/7e742b9b5001834816080368162/W66oGiWKcy0A.m4a", "f5206a2c65e9da1762c086e413953aaa", 18958L));
        assets.put("sketch/bear/step_05.m4a", new DrawVoiceAsset("sketch/bear/step_05.m4a", "https://media.example/vod/e7e101f25001834816030626134/f6L2NVNqbnIA.m4a", "cccbda4cf59a949900540df62c5fb869", 13705L));
        assets.put("sketch/bear/step_06.m4a", new DrawVoiceAsset("sketch/bear/step_06.m4a", "https://media.example/vod/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        assets.put("sketch/bear/step_07.m4a", new DrawVoiceAsset("sketch/bear/step_07.m4a", "https://media.example/vod/b7afe2255001834816029960189/WnLYfoXE9c8A.m4a", "dfc66d6937ed8f13dda7c7196ec7206b", 12390L));
        assets.put("sketch/bear/step_08.m4a", new DrawVoiceAsset("sketch/bear/step_08.m4a", "https://media.example/vod/b7afe2255001834816029960189/WnLYfoXE9c8A.m4a", "dfc66d6937ed8f13dda7c7196ec7206b", 12390L));
        assets.put("sketch/bear/step_09.m4a", new DrawVoiceAsset("sketch/bear/step_09.m4a", "https://media.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        assets.put("sketch/bear/step_10.m4a", new DrawVoiceAsset("sketch/bear/step_10.m4a", "https://media.example/vod/a51b6eb75001834816029175042/ptvYPtuVaVEA.m4a", "c2954cbb87ac31c6de167e9c53714b3b", 13306L));
        assets.put("sketch/bear/step_11.m4a", new DrawVoiceAsset("sketch/bear/step_11.m4a", "https://media.example/vod/a51b6eb75001834816029175042/ptvYPtuVaVEA.m4a", "c2954cbb87ac31c6de167e9c53714b3b", 13306L));
        assets.put("sketch/bear/step_12.m4a", new DrawVoiceAsset("sketch/bear/step_12.m4a", "https://media.example/vod/e7f06db35001834816030631544/0S8914hgBrkA.m4a", "482564930f6becc8f8167d93f8cbebaa", 25949L));
        // bear_m0 is its own path segment, separate from bear; the map relates the two only
        // through their path text, and no key overlaps. Inside it, step_01 pairs with step_02 and
        // step_07 pairs with step_08. Its step_03, step_04 and step_05 carry the same data as
        // several bees steps.
        assets.put("sketch/bear_m0/finish.m4a", new DrawVoiceAsset("sketch/bear_m0/finish.m4a", "https://media.example/vod/a3b666935001834816416151800/qQfBH9ZopakA.m4a", "e3ea03cb3c6c06eb72e4164e7138ad5b", 24883L));
        assets.put("sketch/bear_m0/intro.m4a", new DrawVoiceAsset("sketch/bear_m0/intro.m4a", "https://media.example/vod/6978829c5001834816415963124/3VF3PLy9JyUA.m4a", "ed87643f6de649768dbfb33144741339", 22963L));
        assets.put("sketch/bear_m0/showcase_00.m4a", new DrawVoiceAsset("sketch/bear_m0/showcase_00.m4a", "https://media.example/vod/a6302b765001834816416272070/sIvgGzNJCecA.m4a", "9fc966d1db8881edd40d53d7c52da907", 30852L));
        assets.put("sketch/bear_m0/step_00.m4a", new DrawVoiceAsset("sketch/bear_m0/step_00.m4a", "https://media.example/vod/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        assets.put("sketch/bear_m0/step_01.m4a", new DrawVoiceAsset("sketch/bear_m0/step_01.m4a", "https://media.example/vod/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        assets.put("sketch/bear_m0/step_02.m4a", new DrawVoiceAsset("sketch/bear_m0/step_02.m4a", "https://media.example/vod/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        assets.put("sketch/bear_m0/step_03.m4a", new DrawVoiceAsset("sketch/bear_m0/step_03.m4a", "https://media.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        assets.put("sketch/bear_m0/step_04.m4a", new DrawVoiceAsset("sketch/bear_m0/step_04.m4a", "https://media.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        assets.put("sketch/bear_m0/step_05.m4a", new DrawVoiceAsset("sketch/bear_m0/step_05.m4a", "https://media.example/vod/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        assets.put("sketch/bear_m0/step_06.m4a", new DrawVoiceAsset("sketch/bear_m0/step_06.m4a", "https://media.example/vod/a884441f5001834816416370296/tvgVmNo2MkEA.m4a", "006aceca1abe4da3d895dbbcc7cea812", 23187L));
        assets.put("sketch/bear_m0/step_07.m4a", new DrawVoiceAsset("sketch/bear_m0/step_07.m4a", "https://media.example/vod/f1e939775001834819047245203/ZpIBifWgCPIA.m4a", "9ef2c8eea5ddec446d2bef341a59c107", 13840L));
        assets.put("sketch/bear_m0/step_08.m4a", new DrawVoiceAsset("sketch/bear_m0/step_08.m4a", "https://media.example/vod/f1e939775001834819047245203/ZpIBifWgCPIA.m4a", "9ef2c8eea5ddec446d2bef341a59c107", 13840L));
        assets.put("sketch/bear_m0/step_09.m4a", new DrawVoiceAsset("sketch/bear_m0/step_09.m4a", "https://media.example/vod/71e31e635001834819090128865/J7RObJdSrvIA.m4a", "d1251df0431da729744a440a4adbc559", 23151L));
        assets.put("sketch/bear_m0/step_10.m4a", new DrawVoiceAsset("sketch/bear_m0/step_10.m4a", "https://media.example/vod/43d1d7df5001834819089534150/rwvlqueMvPUA.m4a", "f478fb04f662e779c50fdc0e9c9f8fcb", 13357L));
        assets.put("sketch/bear_m0/step_11.m4a", new DrawVoiceAsset("sketch/bear_m0/step_11.m4a", "https://media.example/vod/ef5ffd5a5001834819047119323/miOb0j0SvVwA.m4a", "b1e1822e4d841bced2118b27df1dbe38", 13702L));
        assets.put("sketch/bear_m0/step_12.m4a", new DrawVoiceAsset("sketch/bear_m0/step_12.m4a", "https://media.example/vod/58da70975001834816415220565/LSORqCBZfgQA.m4a", "5f68ece41484a04a7b92863453dabd0a", 22885L));
        // bees has the most step indexes in this method, step_00 to step_14. Much of its data is
        // shared with other keys. step_00 matches bear step_00, step_01 and step_02 match bear_m0
        // step_03, and step_03 and step_04 match bear_m0 step_05. step_07 matches bear step_06,
        // and step_08 matches bear step_09.
        assets.put("sketch/bees/finish.m4a", new DrawVoiceAsset("sketch/bees/finish.m4a", "https://media.example/vod/de9f00145001834816030237039/jJ3DlT2sCwUA.m4a", "1755c04e751f339f2a45bc6babe90ff7", 25576L));
        assets.put("sketch/bees/intro.m4a", new DrawVoiceAsset("sketch/bees/intro.m4a", "https://media.example/vod/defab6075001834816030289888/5hxRZDU2BuQA.m4a", "61a451b5b98eacd436a643b60f53308c", 22220L));
        assets.put("sketch/bees/showcase_00.m4a", new DrawVoiceAsset("sketch/bees/showcase_00.m4a", "https://media.example/vod/6e0cac9f5001834816059305646/R0PqNZlbdUwA.m4a", "ff87c54456e0214f42c6588acc9fb664", 31806L));
        assets.put("sketch/bees/showcase_01.m4a", new DrawVoiceAsset("sketch/bees/showcase_01.m4a", "https://media.example/vod/a9ebab425001834816029398532/wAM3p0C4IvUA.m4a", "c2ee82a22512d49a7503f37e0512229f", 13224L));
        assets.put("sketch/bees/step_00.m4a", new DrawVoiceAsset("sketch/bees/step_00.m4a", "https://media.example/vod/ae4e2f035001834816029559705/q6EDuPTByMoA.m4a", "de47dc41ee031dc8d02e6e971cd7c58c", 15562L));
        assets.put("sketch/bees/step_01.m4a", new DrawVoiceAsset("sketch/bees/step_01.m4a", "https://media.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        assets.put("sketch/bees/step_02.m4a", new DrawVoiceAsset("sketch/bees/step_02.m4a", "https://media.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        assets.put("sketch/bees/step_03.m4a", new DrawVoiceAsset("sketch/bees/step_03.m4a", "https://media.example/vod/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        assets.put("sketch/bees/step_04.m4a", new DrawVoiceAsset("sketch/bees/step_04.m4a", "https://media.example/vod/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        // Pairs inside bees that share one URL, hex string and long: step_05 with step_06, step_09
        // with step_10, and step_13 with step_14. These pairs appear side by side, as elsewhere in
        // this method.
        assets.put("sketch/bees/step_05.m4a", new DrawVoiceAsset("sketch/bees/step_05.m4a", "https://media.example/vod/eee000de5001834816030925567/tvAOsc395N4A.m4a", "c854d681a879eeca9378f2b6036b69b6", 13690L));
        assets.put("sketch/bees/step_06.m4a", new DrawVoiceAsset("sketch/bees/step_06.m4a", "https://media.example/vod/eee000de5001834816030925567/tvAOsc395N4A.m4a", "c854d681a879eeca9378f2b6036b69b6", 13690L));
        assets.put("sketch/bees/step_07.m4a", new DrawVoiceAsset("sketch/bees/step_07.m4a", "https://media.example/vod/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        assets.put("sketch/bees/step_08.m4a", new DrawVoiceAsset("sketch/bees/step_08.m4a", "https://media.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        assets.put("sketch/bees/step_09.m4a", new DrawVoiceAsset("sketch/bees/step_09.m4a", "https://media.example/vod/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
        assets.put("sketch/bees/step_10.m4a", new DrawVoiceAsset("sketch/bees/step_10.m4a", "https://media.example/vod/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
        assets.put("sketch/bees/step_11.m4a", new DrawVoiceAsset("sketch/bees/step_11.m4a", "https://media.example/vod/b7afe9975001834816029960301/SRtRIWeV6coA.m4a", "dd42345eb96490368187750fa0726f0c", 13524L));
        assets.put("sketch/bees/step_12.m4a", new DrawVoiceAsset("sketch/bees/step_12.m4a", "https://media.example/vod/b33fc9ca5001834816029797726/a2ekverPnAcA.m4a", "416cd3e84b46a422e9846de39b7c4bf7", 13537L));
        assets.put("sketch/bees/step_13.m4a", new DrawVoiceAsset("sketch/bees/step_13.m4a", "https://media.example/vod/d9f4b2c85001834816030037110/OmmldvaoKmgA.m4a", "0d99a8935a6595ee4078d17b9d121e75", 13237L));
        assets.put("sketch/bees/step_14.m4a", new DrawVoiceAsset("sketch/bees/step_14.m4a", "https://media.example/vod/d9f4b2c85001834816030037110/OmmldvaoKmgA.m4a", "0d99a8935a6595ee4078d17b9d121e75", 13237L));
        // Subject names may contain underscores, as bell_pepper does; the underscore is simply
        // part of the single path segment between sketch/ and the clip name. bell_pepper gets
        // finish, intro, showcase_00, step_00 and step_01.
        assets.put("sketch/bell_pepper/finish.m4a", new DrawVoiceAsset("sketch/bell_pepper/finish.m4a", "https://media.example/vod/800774675001834817674110989/ncwKalVVOMsA.m4a", "b6a8a09956598378a53e654a0b9a5884", 25078L));
        assets.put("sketch/bell_pepper/intro.m4a", new DrawVoiceAsset("sketch/bell_pepper/intro.m4a", "https://media.example/vod/8007d9735001834817674111005/RFWem5CD3o0A.m4a", "920993e73a53bdbb51c73d0e28f75431", 22738L));
        assets.put("sketch/bell_pepper/showcase_00.m4a", new DrawVoiceAsset("sketch/bell_pepper/showcase_00.m4a", "https://media.example/vod/dc1a3dc75001834817705825828/pkcR1FpmQaQA.m4a", "ecc9d7459f4893a5afaf98b66a6d4dc6", 31404L));
        assets.put("sketch/bell_pepper/step_00.m4a", new DrawVoiceAsset("sketch/bell_pepper/step_00.m4a", "https://media.example/vod/89dfad995001834817674589888/F8X3m8BWUaAA.m4a", "4f48c9a67ce51afe1d2bf2fb78bf3cbd", 19778L));
        assets.put("sketch/bell_pepper/step_01.m4a", new DrawVoiceAsset("sketch/bell_pepper/step_01.m4a", "https://media.example/vod/161f33895001834819394955208/2fOOhMr0EJIA.m4a", "9a8a0c2776e0459bbc887cbe4e24080e", 13061L));
        // bicycle gets only finish, intro and showcase_00 here and no step keys. A get for
        // sketch/bicycle/step_00.m4a therefore finds nothing among the entries this method adds.
        assets.put("sketch/bicycle/finish.m4a", new DrawVoiceAsset("sketch/bicycle/finish.m4a", "https://media.example/vod/8f74a8815001834816776364142/a3bdFvorBswA.m4a", "b52364b07f3d0a50cfa91ce5c773b336", 27377L));
        assets.put("sketch/bicycle/intro.m4a", new DrawVoiceAsset("sketch/bicycle/intro.m4a", "https://media.example/vod/985f8fae5001834816776709764/F6koAeYT4zoA.m4a", "6552552e6d4141ee408de13b5f9b588d", 25377L));
        assets.put("sketch/bicycle/showcase_00.m4a", new DrawVoiceAsset("sketch/bicycle/showcase_00.m4a", "https://media.example/vod/34da14ee5001834816618783785/zQZ4qdLhjWkA.m4a", "7cbb3a16d463f1a2c74b257990f60b11", 34258L));
    }

    /**
     * Maps a transcript key to a showcase path. Each key is whatever VoiceCatalog6.transcriptKey
     * returns for a subject name and its spoken text. Each value is
     * sketch/<subject>/showcase_00.m4a, using the same subject name as the first argument. The map
     * rules match addAudioAssets: non-null, mutable, and an existing key is overwritten. If two
     * calls produced the same key, the later path would win. The subjects here run from dove to
     * ladybug and those in addAudioAssets from backpack to bicycle, so none of these paths is
     * among the keys that method adds.
     */
    static void addShowcaseLabels(Map<String, String> showcaseLabels) {
                // The text argument is passed exactly as written, punctuation and spacing
                // included. Most lines use one sentence frame with only the subject word changed,
                // but several vary. Whether a variation changes the key depends on transcriptKey,
                // so code that rebuilds a key should pass the identical string.
                showcaseLabels.put(VoiceCatalog6.transcriptKey("dove", "点点我，一起来学习鸽子吧！"), "sketch/dove/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("dragon_fruit", "点点我，一起来学习火龙果吧！"), "sketch/dragon_fruit/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("dress", "点点我，一起来学习连衣裙吧！"), "sketch/dress/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("drone", "点点我，一起来学习无人机吧！"), "sketch/drone/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("drum", "点点我，一起来学习鼓吧！"), "sketch/drum/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("duck", "点点我，一起来学习鸭子吧！"), "sketch/duck/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("dump_truck", "点点我，一起来学习自卸卡车吧！"), "sketch/dump_truck/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("dumpling", "点点我，一起来学习饺子吧！"), "sketch/dumpling/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("durian", "点点我，一起来学习榴莲吧！"), "sketch/durian/showcase_00.m4a");
        // e_b and e_s are separate subject names, each with its own key and its own path. The same
        // paired names recur for every letter from e through l.
        showcaseLabels.put(VoiceCatalog6.transcriptKey("e_b", "点点我，一起来学习大写字母E吧！"), "sketch/e_b/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("e_s", "点点我，一起来学习小写字母e吧！"), "sketch/e_s/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("ear", "点点我，一起来学习耳朵吧！"), "sketch/ear/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("egg", "点点我，一起来学习鸡蛋吧！"), "sketch/egg/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("eggplant", "点点我，一起来学习茄子吧！"), "sketch/eggplant/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("eight", "点点我，一起来学习八吧！"), "sketch/eight/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("electric_motorcycle", "点点我，一起来学习电动摩托车吧！"), "sketch/electric_motorcycle/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("elephant", "点点我，一起来学习大象吧！"), "sketch/elephant/showcase_00.m4a");
        // elephant_m0 gets a different text and a different path from elephant, so the two produce
        // separate entries.
        showcaseLabels.put(VoiceCatalog6.transcriptKey("elephant_m0", "点点我，一起来学习大象浇花吧！"), "sketch/elephant_m0/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("eraser", "点点我，一起来学习橡皮吧！"), "sketch/eraser/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("excavator", "点点我，一起来学习挖掘机吧！"), "sketch/excavator/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("eye", "点点我，一起来学习眼睛吧！"), "sketch/eye/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("f_b", "点点我，一起来学习大写字母F吧！"), "sketch/f_b/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("f_s", "点点我，一起来学习小写字母f吧！"), "sketch/f_s/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("fan", "点点我，一起来学习电风扇吧！"), "sketch/fan/showcase_00.m4a");
        // The text for father drops the closing particle used in most lines and contains an inner
        // space. It is passed unchanged like every other text.
        showcaseLabels.put(VoiceCatalog6.transcriptKey("father", "点点我，一起来学习爸爸 父亲！"), "sketch/father/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("fig", "点点我，一起来学习无花果吧！"), "sketch/fig/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("fire", "点点我，一起来学习火和木头吧！"), "sketch/fire/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("fire_engine", "点点我，一起来学习消防车吧！"), "sketch/fire_engine/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("firefight", "点点我，一起来学习消防员吧！"), "sketch/firefight/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("five", "点点我，一起来学习五吧！"), "sketch/five/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("flamingo", "点点我，一起来学习火烈鸟吧！"), "sketch/flamingo/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("flashlight", "点点我，一起来学习手电筒吧！"), "sketch/flashlight/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("flatbed_truck", "点点我，一起来学习平板卡车吧！"), "sketch/flatbed_truck/showcase_00.m4a");
        // The text for flower leaves out a character from the usual frame and has no closing
        // exclamation mark, unlike most other lines.
        showcaseLabels.put(VoiceCatalog6.transcriptKey("flower", "点点我，一起学习花朵吧"), "sketch/flower/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("foot", "点点我，一起来学习脚吧！"), "sketch/foot/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("forklift", "点点我，一起来学习叉车吧！"), "sketch/forklift/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("four", "点点我，一起来学习四吧！"), "sketch/four/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("fox", "点点我，一起来学习狐狸吧！"), "sketch/fox/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("french_fries", "点点我，一起来学习薯条吧！"), "sketch/french_fries/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("fried_chicken", "点点我，一起来学习炸鸡吧！"), "sketch/fried_chicken/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("frog", "点点我，一起来学习青蛙吧！"), "sketch/frog/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("fruit_basket", "点点我，一起来学习果篮吧！"), "sketch/fruit_basket/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("g_b", "点点我，一起来学习大写字母G吧！"), "sketch/g_b/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("g_s", "点点我，一起来学习小写字母g吧！"), "sketch/g_s/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("garbage_truck", "点点我，一起来学习垃圾车吧！"), "sketch/garbage_truck/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("garlic", "点点我，一起来学习大蒜吧！"), "sketch/garlic/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("giraffe", "点点我，一起来学习长颈鹿吧！"), "sketch/giraffe/showcase_00.m4a");
        // girl's text ends without the exclamation mark; hen_chick and house below do the same.
        showcaseLabels.put(VoiceCatalog6.transcriptKey("girl", "点点我，一起来学习女孩吧"), "sketch/girl/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("glasses", "点点我，一起来学习眼镜吧！"), "sketch/glasses/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("glove", "点点我，一起来学习手套吧！"), "sketch/glove/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("glue", "点点我，一起来学习胶水吧！"), "sketch/glue/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("glue_stick", "点点我，一起来学习固体胶吧！"), "sketch/glue_stick/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("goldfish", "点点我，一起来学习金鱼吧！"), "sketch/goldfish/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("golf", "点点我，一起来学习高尔夫吧！"), "sketch/golf/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("gorilla", "点点我，一起来学习大猩猩吧！"), "sketch/gorilla/showcase_00.m4a");
        // grandma's text contains inner spaces, including one before the closing particle. They
        // are kept as part of the argument.
        showcaseLabels.put(VoiceCatalog6.transcriptKey("grandma", "点点我，一起来学习奶奶 外婆 吧！"), "sketch/grandma/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("grandpa", "点点我，一起来学习爷爷！"), "sketch/grandpa/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("grape", "点点我，一起来学习葡萄吧！"), "sketch/grape/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("great_wall", "点点我，一起来学习长城吧！"), "sketch/great_wall/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("green_bean", "点点我，一起来学习四季豆吧！"), "sketch/green_bean/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("guitar", "点点我，一起来学习吉他吧！"), "sketch/guitar/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("gymnastics", "点点我，一起来学习体操吧！"), "sketch/gymnastics/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("h_b", "点点我，一起来学习大写字母H吧！"), "sketch/h_b/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("h_s", "点点我，一起来学习小写字母h吧！"), "sketch/h_s/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("hamburger", "点点我，一起来学习汉堡吧！"), "sketch/hamburger/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("hand", "点点我，一起来学习手吧！"), "sketch/hand/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("handbag", "点点我，一起来学习手提包吧！"), "sketch/handbag/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("hanger", "点点我，一起来学习衣架吧！"), "sketch/hanger/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("hat", "点点我，一起来学习帽子吧！"), "sketch/hat/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("headphone", "点点我，一起来学习耳机吧！"), "sketch/headphone/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("hedgehog", "点点我，一起来学习刺猬吧！"), "sketch/hedgehog/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("helicopter", "点点我，一起来学习直升机吧！"), "sketch/helicopter/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("hen_chick", "点点我，一起来学习小鸡母鸡吧"), "sketch/hen_chick/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("hippopotamus", "点点我，一起来学习河马吧！"), "sketch/hippopotamus/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("hoodie", "点点我，一起来学习卫衣吧！"), "sketch/hoodie/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("horse", "点点我，一起来学习小马吧！"), "sketch/horse/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("hot_air_balloon", "点点我，一起来学习热气球吧！"), "sketch/hot_air_balloon/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("hot_dog", "点点我，一起来学习热狗吧！"), "sketch/hot_dog/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("house", "点点我，一起来学习房子吧"), "sketch/house/showcase_00.m4a");
        // house_m is a separate subject from house, with its own text and path.
        showcaseLabels.put(VoiceCatalog6.transcriptKey("house_m", "点点我，一起来学习楼房吧！"), "sketch/house_m/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("hovercraft", "点点我，一起来学习气垫船吧！"), "sketch/hovercraft/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("hundred", "点点我，一起来学习百吧！"), "sketch/hundred/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("hundred_million", "点点我，一起来学习亿吧！"), "sketch/hundred_million/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("i_b", "点点我，一起来学习大写字母I吧！"), "sketch/i_b/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("i_s", "点点我，一起来学习小写字母i吧！"), "sketch/i_s/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("ice_cream", "点点我，一起来学习冰淇淋吧！"), "sketch/ice_cream/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("j_b", "点点我，一起来学习大写字母J吧！"), "sketch/j_b/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("j_s", "点点我，一起来学习小写字母j吧！"), "sketch/j_s/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("jeep", "点点我，一起来学习吉普车吧！"), "sketch/jeep/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("jellyfish", "点点我，一起来学习水母吧！"), "sketch/jellyfish/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("jump_rope", "点点我，一起来学习跳绳吧！"), "sketch/jump_rope/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("k_b", "点点我，一起来学习大写字母K吧！"), "sketch/k_b/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("k_s", "点点我，一起来学习小写字母k吧！"), "sketch/k_s/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("kangroo", "点点我，一起来学习袋鼠吧！"), "sketch/kangroo/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("kettle", "点点我，一起来学习水壶吧！"), "sketch/kettle/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("key", "点点我，一起来学习钥匙吧！"), "sketch/key/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("kiwi", "点点我，一起来学习猕猴桃吧！"), "sketch/kiwi/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("l_b", "点点我，一起来学习大写字母L吧！"), "sketch/l_b/showcase_00.m4a");
        showcaseLabels.put(VoiceCatalog6.transcriptKey("l_s", "点点我，一起来学习小写字母l吧！"), "sketch/l_s/showcase_00.m4a");
        // The final entry, ladybug, closes the alphabetical run of subjects. As in addAudioAssets,
        // the insertion order affects only iteration in maps that preserve order, never which
        // value a key returns.
        showcaseLabels.put(VoiceCatalog6.transcriptKey("ladybug", "点点我，一起来学习瓢虫吧！"), "sketch/ladybug/showcase_00.m4a");
    }
}
