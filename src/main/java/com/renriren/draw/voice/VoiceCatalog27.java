/*
 * Fills a map supplied by the caller with fixed voice-clip entries for an alphabetical run of
 * study words, from tune through up. The class has only a private constructor and one
 * package-private static method, so the only way in is for code in the same package to call that
 * method with a map it already owns. Each word adds two keys under study/<word>/label/,
 * chinese.m4a and then english.m4a. Each value is a new DrawVoiceAsset built from that same path,
 * a media URL, a 32-character hex string and a long literal. Nothing is returned or kept in a
 * field, so the map passed in is the only state the method touches.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Being final and package-private means no subclass can add behaviour and nothing outside
 * com.renriren.draw.voice can reach the fill method; the class holds no fields, so every call
 * works only on its argument.
 */
final class VoiceCatalog27 {
    /**
     * The empty private constructor exists so no instance is ever made; the class keeps no state
     * an instance could hold, and fillCatalog is static.
     */
    private VoiceCatalog27() {
    }

    // Registers label voice clips, keyed by their asset path.
    static void fillCatalog(Map<String, DrawVoiceAsset> map) {
        // The first constructor argument repeats the map key exactly, as on every line here, so
        // renaming a clip means changing both strings together or lookups by key will return an
        // asset whose own path differs. The other three arguments are passed straight through to
        // DrawVoiceAsset unchanged.
        map.put("study/tune/label/chinese.m4a", new DrawVoiceAsset("study/tune/label/chinese.m4a", "https://voice-media.example/media/5021b4e45001834818432118859/QywvoqNr07sA.m4a", "5d92c83816f5824a52a68d0eeed46272", 23270L));
        // Each word's pair is written chinese first, then english; that order matters only if the
        // caller's map keeps insertion order, as a LinkedHashMap does, because a HashMap ignores
        // it.
        map.put("study/tune/label/english.m4a", new DrawVoiceAsset("study/tune/label/english.m4a", "https://voice-media.example/media/608857e05001834818432829117/PQtNaaX36GkA.m4a", "a861d533d31bcc8acd8bc37feceafcbb", 14689L));
        map.put("study/tunnel/label/chinese.m4a", new DrawVoiceAsset("study/tunnel/label/chinese.m4a", "https://voice-media.example/media/3fecc8045001834818490145378/K3BhEJjIwWUA.m4a", "4ba51678245757940c703a8af3268764", 22586L));
        map.put("study/tunnel/label/english.m4a", new DrawVoiceAsset("study/tunnel/label/english.m4a", "https://voice-media.example/media/578b07df5001834818432473931/eFx4YR2UK4sA.m4a", "f3dcc0209299002e3bd7f32cedb3a46d", 12641L));
        map.put("study/turn/label/chinese.m4a", new DrawVoiceAsset("study/turn/label/chinese.m4a", "https://voice-media.example/media/3bb636b35001834818435310008/edXZPvd2Ju0A.m4a", "1b7439742965d5b2766b07f9a4ba6eb0", 10745L));
        map.put("study/turn/label/english.m4a", new DrawVoiceAsset("study/turn/label/english.m4a", "https://voice-media.example/media/a254d9e75001834818433394972/z6ErAM86tr8A.m4a", "27b02ef1596094efdc8031e2e788d670", 14632L));
        // Multi-word entries join their words with underscores inside a single path segment, as in
        // turn_off, so the key stays at four slash-separated parts; nothing here parses or checks
        // the path, so the string is stored exactly as written.
        map.put("study/turn_off/label/chinese.m4a", new DrawVoiceAsset("study/turn_off/label/chinese.m4a", "https://voice-media.example/media/09af0e345001834817988666582/exM0ALSqaEMA.m4a", "15138ab36d74f1cf5e998529a1844a14", 11286L));
        map.put("study/turn_off/label/english.m4a", new DrawVoiceAsset("study/turn_off/label/english.m4a", "https://voice-media.example/media/52bc82265001834818432253897/28z9n55eBxkA.m4a", "e042bd339e30384aa98c6479b0cf2269", 15289L));
        map.put("study/turn_on/label/chinese.m4a", new DrawVoiceAsset("study/turn_on/label/chinese.m4a", "https://voice-media.example/media/e82ada9e5001834818434073833/Gfm99gm3T9sA.m4a", "387394234275dd30ff16723bc271d316", 11531L));
        map.put("study/turn_on/label/english.m4a", new DrawVoiceAsset("study/turn_on/label/english.m4a", "https://voice-media.example/media/450d98045001834818435715079/HeyWskOI8BwA.m4a", "299ae88aee9f9be02e4fd8a415bda316", 16518L));
        map.put("study/turn_pages/label/chinese.m4a", new DrawVoiceAsset("study/turn_pages/label/chinese.m4a", "https://voice-media.example/media/3ba8069d5001834818435307462/VdzTHL8QuIgA.m4a", "774b129ab43f244d325ff6be22a3ab38", 11612L));
        map.put("study/turn_pages/label/english.m4a", new DrawVoiceAsset("study/turn_pages/label/english.m4a", "https://voice-media.example/media/e81bffa35001834818434069536/JPYjbZ4A7zQA.m4a", "9ed9464e4e5ae779b637ae753db3ec61", 21239L));
        // Lines are sorted by the word segment in plain character order (turn_pages before turpan,
        // since underscore sorts before letters); keeping that order makes a duplicate easy to
        // spot, because Map.put would silently let the later line win.
        map.put("study/turpan/label/chinese.m4a", new DrawVoiceAsset("study/turpan/label/chinese.m4a", "https://voice-media.example/media/0c6626d85001834818431501726/rknL97gkQiMA.m4a", "019d0dffac5e3b9c1553c0385bfcd977", 13176L));
        map.put("study/turpan/label/english.m4a", new DrawVoiceAsset("study/turpan/label/english.m4a", "https://voice-media.example/media/09b0bb395001834817988669737/PR8AXthehZsA.m4a", "5489a646cfe9badf9edfc6694007e92e", 15255L));
        map.put("study/turtle/label/chinese.m4a", new DrawVoiceAsset("study/turtle/label/chinese.m4a", "https://voice-media.example/media/64aa95bd5001834816415744362/QPBDatf3nWUA.m4a", "beeb47a5fb527fc3ea605e185fc66005", 22481L));
        map.put("study/turtle/label/english.m4a", new DrawVoiceAsset("study/turtle/label/english.m4a", "https://voice-media.example/media/a46d56b45001834816481670001/VpwsTV0A5iMA.m4a", "863ae8de1a6d0e3e12245ea42cc927d1", 15942L));
        map.put("study/tv/label/chinese.m4a", new DrawVoiceAsset("study/tv/label/chinese.m4a", "https://voice-media.example/media/3beda1775001834818435342205/zTsRpTFM9tQA.m4a", "16a09c081cfb76cc8e0c244eb32b605f", 11877L));
        map.put("study/tv/label/english.m4a", new DrawVoiceAsset("study/tv/label/english.m4a", "https://voice-media.example/media/a21f10215001834818433365680/M7lp8AGpQ1kA.m4a", "60dc6e9682e097725c31b5b8f712090b", 15483L));
        map.put("study/twelfth/label/chinese.m4a", new DrawVoiceAsset("study/twelfth/label/chinese.m4a", "https://voice-media.example/media/a25444a85001834818433393749/E01qHLseYOEA.m4a", "f7bcb91aee00aefc0dd3407694d1bd62", 13180L));
        map.put("study/twelfth/label/english.m4a", new DrawVoiceAsset("study/twelfth/label/english.m4a", "https://voice-media.example/media/3bdf64825001834818435339354/Fs9i6Maf3mAA.m4a", "a9be7f1d25765e9d28ef083a664e92ba", 13641L));
        // twelfth_lunar_month carries three joined words in one segment; key length is not limited
        // by this code, so longer segments need no other change.
        map.put("study/twelfth_lunar_month/label/chinese.m4a", new DrawVoiceAsset("study/twelfth_lunar_month/label/chinese.m4a", "https://voice-media.example/media/3bee4c855001834818435343974/KOAXHpQqX6sA.m4a", "7cfc373956ce1fd77eebeb9fa9e1cffa", 10865L));
        map.put("study/twelfth_lunar_month/label/english.m4a", new DrawVoiceAsset("study/twelfth_lunar_month/label/english.m4a", "https://voice-media.example/media/9032fca95001834818436688065/bX0A3mfLwawA.m4a", "cf64b40c32ee074990e4bf19d922cfa2", 23626L));
        map.put("study/twelve/label/chinese.m4a", new DrawVoiceAsset("study/twelve/label/chinese.m4a", "https://voice-media.example/media/f378757c5001834818434520465/JyoEjL6hTXUA.m4a", "4ec731ab751dd4052554151004863d1c", 22744L));
        map.put("study/twelve/label/english.m4a", new DrawVoiceAsset("study/twelve/label/english.m4a", "https://voice-media.example/media/3bb63b555001834818435310136/qJuvr5zEdmwA.m4a", "c2156ef854925046734e090225c231d8", 14160L));
        map.put("study/twentieth/label/chinese.m4a", new DrawVoiceAsset("study/twentieth/label/chinese.m4a", "https://voice-media.example/media/a92f88e15001834818433673615/pGEpEs73rIQA.m4a", "ce16c5544a0870929bc98b32dddbd26e", 13265L));
        map.put("study/twentieth/label/english.m4a", new DrawVoiceAsset("study/twentieth/label/english.m4a", "https://voice-media.example/media/ea91873d5001834818434182660/PMnm7aOhMHUA.m4a", "779b977baa358801e80360b06ba614dd", 17537L));
        map.put("study/twenty/label/chinese.m4a", new DrawVoiceAsset("study/twenty/label/chinese.m4a", "https://voice-media.example/media/a701dbe65001834818433599640/E8CljyuEWyIA.m4a", "d91e162fbd7ebedbb82950fd346b1aae", 11499L));
        map.put("study/twenty/label/english.m4a", new DrawVoiceAsset("study/twenty/label/english.m4a", "https://voice-media.example/media/a9203baa5001834818433668962/8OqdSNQP8BQA.m4a", "298389d1bed9b3dcffa4043e76e2e02d", 16150L));
        // Every put builds a fresh DrawVoiceAsset, so calling fillCatalog twice on the same map
        // leaves its size unchanged but swaps each of these values for a new object.
        map.put("study/twice/label/chinese.m4a", new DrawVoiceAsset("study/twice/label/chinese.m4a", "https://voice-media.example/media/3ba812fd5001834818435307732/GoANdTXPXs0A.m4a", "34222a84eb7fcefcc9d5dea942d87fb6", 22841L));
        map.put("study/twice/label/english.m4a", new DrawVoiceAsset("study/twice/label/english.m4a", "https://voice-media.example/media/09af8d975001834817988667269/6llFqvGBKdsA.m4a", "ea38a852c046a98a5c948c7c291cd47d", 15357L));
        map.put("study/twinkle/label/chinese.m4a", new DrawVoiceAsset("study/twinkle/label/chinese.m4a", "https://voice-media.example/media/095387915001834817988614874/u6OZ4vi2UEsA.m4a", "e106635d4362712f5c73f25a216477e7", 12375L));
        map.put("study/twinkle/label/english.m4a", new DrawVoiceAsset("study/twinkle/label/english.m4a", "https://voice-media.example/media/44fcbde65001834818435707926/sYRpX1sh7fAA.m4a", "85d54de3488eacd420c8c3792bf333d1", 15475L));
        map.put("study/twist/label/chinese.m4a", new DrawVoiceAsset("study/twist/label/chinese.m4a", "https://voice-media.example/media/46b452525001834818490412300/JcWCA1deEJYA.m4a", "9fad81cca649b81747fd8dda1c0329fe", 10846L));
        map.put("study/twist/label/english.m4a", new DrawVoiceAsset("study/twist/label/english.m4a", "https://voice-media.example/media/f148a3415001834818434442755/ZaG3aeSDEQ4A.m4a", "36b1b78966f78731ab17189f1bc9c306", 14357L));
        map.put("study/twist_open/label/chinese.m4a", new DrawVoiceAsset("study/twist_open/label/chinese.m4a", "https://voice-media.example/media/0c67c0015001834818431504489/gJaUoAHAQx0A.m4a", "c64a3adc94f202bbc36c6b4df0d03395", 11322L));
        map.put("study/twist_open/label/english.m4a", new DrawVoiceAsset("study/twist_open/label/english.m4a", "https://voice-media.example/media/901e2dfc5001834818436673202/uibfrjguTScA.m4a", "5a776c4b48a0d3af1d12b3e70205ff2e", 19991L));
        // The fourth argument on each line is a long literal, marked with the L suffix; across
        // this file those literals lie between 10642 (unexpectedly, chinese) and 24135
        // (unexpectedly, english).
        map.put("study/two/label/chinese.m4a", new DrawVoiceAsset("study/two/label/chinese.m4a", "https://voice-media.example/media/186b43a25001834816873176171/JUwGJQ8zYKIA.m4a", "4cb3385bf90ee8b6365ccae6e9fffb4b", 22669L));
        map.put("study/two/label/english.m4a", new DrawVoiceAsset("study/two/label/english.m4a", "https://voice-media.example/media/d93b5aab5001834816872749283/iUgqSyLLE44A.m4a", "23a6adfaa81ff45d175b752011dd35a9", 12907L));
        map.put("study/type/label/chinese.m4a", new DrawVoiceAsset("study/type/label/chinese.m4a", "https://voice-media.example/media/5767e7c15001834818432455780/r7vyBPBidwsA.m4a", "90da4a18575ae045cf794681e5b33406", 22846L));
        map.put("study/type/label/english.m4a", new DrawVoiceAsset("study/type/label/english.m4a", "https://voice-media.example/media/5777bd375001834818432461341/xson2NsRxhsA.m4a", "17b80c45d05df19b3bb7c93dadca05d7", 12002L));
        map.put("study/tyrannosaurus/label/chinese.m4a", new DrawVoiceAsset("study/tyrannosaurus/label/chinese.m4a", "https://voice-media.example/media/ef287d325001834816482587896/Thmv4GRthacA.m4a", "dc19afce42a3a172df6c00fa7575407f", 23329L));
        map.put("study/tyrannosaurus/label/english.m4a", new DrawVoiceAsset("study/tyrannosaurus/label/english.m4a", "https://voice-media.example/media/aacab31f5001834816416466740/v48wE63EApIA.m4a", "b259013feb727f4692ba8940b6dd749d", 23879L));
        map.put("study/tyre/label/chinese.m4a", new DrawVoiceAsset("study/tyre/label/chinese.m4a", "https://voice-media.example/media/a92e5b1d5001834818433671136/O9z1EZBdHtEA.m4a", "00991325c34d82d5039776748fa3dabd", 10799L));
        map.put("study/tyre/label/english.m4a", new DrawVoiceAsset("study/tyre/label/english.m4a", "https://voice-media.example/media/f37aaafd5001834818434524543/rFyDaUM33WIA.m4a", "320a9648c8cef2343d9a2189f427c294", 13564L));
        map.put("study/u_b/label/chinese.m4a", new DrawVoiceAsset("study/u_b/label/chinese.m4a", "https://voice-media.example/media/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        map.put("study/u_b/label/english.m4a", new DrawVoiceAsset("study/u_b/label/english.m4a", "https://voice-media.example/media/7d5dedef5001834817249985187/RAXY451zosoA.m4a", "d27098dba914a7bb911f7c796ce235b0", 13708L));
        // Same URL, hex string and long as the u_b chinese entry above, yet a separate
        // DrawVoiceAsset instance, so a check with == between the two values is false even though
        // they were built from equal arguments.
        map.put("study/u_s/label/chinese.m4a", new DrawVoiceAsset("study/u_s/label/chinese.m4a", "https://voice-media.example/media/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        map.put("study/u_s/label/english.m4a", new DrawVoiceAsset("study/u_s/label/english.m4a", "https://voice-media.example/media/a15e03e65001834815885442267/MoK32pt465AA.m4a", "f19619feb7d2ead26a1bcd56f11b15a7", 13753L));
        map.put("study/ugly/label/chinese.m4a", new DrawVoiceAsset("study/ugly/label/chinese.m4a", "https://voice-media.example/media/578b6e1a5001834818432474043/oyyFCwoMYVYA.m4a", "36a93fe17045269d1b946c07d0b0c569", 11223L));
        map.put("study/ugly/label/english.m4a", new DrawVoiceAsset("study/ugly/label/english.m4a", "https://voice-media.example/media/4bcc477f5001834818490674150/arxFupxztigA.m4a", "a1fa44b87d41e91aee7df48fe41b72b9", 14058L));
        map.put("study/uk/label/chinese.m4a", new DrawVoiceAsset("study/uk/label/chinese.m4a", "https://voice-media.example/media/a21f17e15001834818433365824/QKurykOCgF0A.m4a", "cea33913bdfd9f57ea0e3a774abd4dff", 11382L));
        map.put("study/uk/label/english.m4a", new DrawVoiceAsset("study/uk/label/english.m4a", "https://voice-media.example/media/f63ea1535001834818434688797/qZKNhk4AfP8A.m4a", "4262990ae063356e0a72b93745c2211b", 15868L));
        map.put("study/umbrella/label/chinese.m4a", new DrawVoiceAsset("study/umbrella/label/chinese.m4a", "https://voice-media.example/media/5f1217ff5001834817568640251/tD8ct7fmRpoA.m4a", "668960550397a3e3c9a644894b7898c8", 11261L));
        map.put("study/umbrella/label/english.m4a", new DrawVoiceAsset("study/umbrella/label/english.m4a", "https://voice-media.example/media/8e07810a5001834817674712993/7xXTwStRtygA.m4a", "1dae6ebe1f2b938ff5740fd46f5fe129", 17421L));
        map.put("study/uncle/label/chinese.m4a", new DrawVoiceAsset("study/uncle/label/chinese.m4a", "https://voice-media.example/media/09b037ba5001834817988668964/uwl32YCsUXwA.m4a", "a7c7ac6ac9db92c683ad3186d3f6c786", 15616L));
        map.put("study/uncle/label/english.m4a", new DrawVoiceAsset("study/uncle/label/english.m4a", "https://voice-media.example/media/f63d7b4b5001834818434686458/gnjfxvshFaEA.m4a", "2a5f34b1d2464f6582dac0102382ef08", 14234L));
        map.put("study/uncle_m/label/chinese.m4a", new DrawVoiceAsset("study/uncle_m/label/chinese.m4a", "https://voice-media.example/media/609591dc5001834818432830508/MaIe8Dd1TsYA.m4a", "e210bf93d8aaf76039b5957061f32fcf", 11003L));
        map.put("study/uncle_m/label/english.m4a", new DrawVoiceAsset("study/uncle_m/label/english.m4a", "https://voice-media.example/media/f63d7b4b5001834818434686458/gnjfxvshFaEA.m4a", "2a5f34b1d2464f6582dac0102382ef08", 14234L));
        map.put("study/uncover/label/chinese.m4a", new DrawVoiceAsset("study/uncover/label/chinese.m4a", "https://voice-media.example/media/a8b1dcf45001834818433605040/aNcZ18Tc6KUA.m4a", "87116c4b09dcda7ce230a6c6bcf005d5", 11146L));
        map.put("study/uncover/label/english.m4a", new DrawVoiceAsset("study/uncover/label/english.m4a", "https://voice-media.example/media/88a2dc215001834818436308734/7PujuyGfs30A.m4a", "c657821cd1cd2ed981d61a900c26d74d", 16187L));
        map.put("study/under/label/chinese.m4a", new DrawVoiceAsset("study/under/label/chinese.m4a", "https://voice-media.example/media/430044e45001834818435654068/6znRoaDRezMA.m4a", "231a9ee68482f2b739b0b8543f2effcd", 22620L));
        map.put("study/under/label/english.m4a", new DrawVoiceAsset("study/under/label/english.m4a", "https://voice-media.example/media/ea90553a5001834818434180083/vDN7tx0iV40A.m4a", "ff2a6f1a59f2b5073940f7dc636e75f8", 13065L));
        map.put("study/understand/label/chinese.m4a", new DrawVoiceAsset("study/understand/label/chinese.m4a", "https://voice-media.example/media/f37a08f95001834818434523018/wt1ZMab2jyUA.m4a", "1b91f24797e840ffee0bc0f862bf993f", 11020L));
        map.put("study/understand/label/english.m4a", new DrawVoiceAsset("study/understand/label/english.m4a", "https://voice-media.example/media/a2554cc25001834818433395372/mZciWymjmNEA.m4a", "843c18bde7f70981cdf9b85befeefa1b", 18142L));
        map.put("study/understand_m/label/chinese.m4a", new DrawVoiceAsset("study/understand_m/label/chinese.m4a", "https://voice-media.example/media/608860815001834818432829325/1lTUcJXcvkQA.m4a", "bad763c31dabee64ba07f438146efa93", 11037L));
        map.put("study/understand_m/label/english.m4a", new DrawVoiceAsset("study/understand_m/label/english.m4a", "https://voice-media.example/media/a2554cc25001834818433395372/mZciWymjmNEA.m4a", "843c18bde7f70981cdf9b85befeefa1b", 18142L));
        map.put("study/understand_mm/label/chinese.m4a", new DrawVoiceAsset("study/understand_mm/label/chinese.m4a", "https://voice-media.example/media/ea918fa05001834818434182852/rybcaMaBbsUA.m4a", "c140a6a1e31063fdff744bfb7ce43201", 22731L));
        map.put("study/understand_mm/label/english.m4a", new DrawVoiceAsset("study/understand_mm/label/english.m4a", "https://voice-media.example/media/a2554cc25001834818433395372/mZciWymjmNEA.m4a", "843c18bde7f70981cdf9b85befeefa1b", 18142L));
        map.put("study/underwear/label/chinese.m4a", new DrawVoiceAsset("study/underwear/label/chinese.m4a", "https://voice-media.example/media/54c8b79c5001834818432312756/va4iMdu3VLUA.m4a", "fe8c66e64c521626ab8a2c30a15d7ac7", 12695L));
        map.put("study/underwear/label/english.m4a", new DrawVoiceAsset("study/underwear/label/english.m4a", "https://voice-media.example/media/608860bf5001834818432829341/4PbyARWPC48A.m4a", "74985939199285f471214ef4254bdb3b", 16174L));
        map.put("study/unexpectedly/label/chinese.m4a", new DrawVoiceAsset("study/unexpectedly/label/chinese.m4a", "https://voice-media.example/media/0c9ce85b5001834818431532293/kMuSMphDIrkA.m4a", "8f8a5d843754230c5bbb7e36b9a76f77", 10642L));
        map.put("study/unexpectedly/label/english.m4a", new DrawVoiceAsset("study/unexpectedly/label/english.m4a", "https://voice-media.example/media/a22eea835001834818433371397/5fMwDWiK7vAA.m4a", "c81a969563ee97763640144675760c38", 24135L));
        map.put("study/unfamiliar/label/chinese.m4a", new DrawVoiceAsset("study/unfamiliar/label/chinese.m4a", "https://voice-media.example/media/3beeb63a5001834818435344125/cHdLMUSC6jUA.m4a", "a32f134d9c6513a8dd70a44e513f1fb9", 10893L));
        map.put("study/unfamiliar/label/english.m4a", new DrawVoiceAsset("study/unfamiliar/label/english.m4a", "https://voice-media.example/media/50212d045001834818432117977/z63XyjXlSooA.m4a", "abeeffe9fd54b28e29758d027392eb99", 19403L));
        map.put("study/unfriendly/label/chinese.m4a", new DrawVoiceAsset("study/unfriendly/label/chinese.m4a", "https://voice-media.example/media/3fdce5285001834818490139469/bty9i4wBmHcA.m4a", "efb5420a0a6dfcbc02a9229a3dcf417a", 13581L));
        map.put("study/unfriendly/label/english.m4a", new DrawVoiceAsset("study/unfriendly/label/english.m4a", "https://voice-media.example/media/f37a0dbf5001834818434523159/zkKNtVPAuToA.m4a", "4c6f1686854043116731beb7a85f4b30", 17469L));
        map.put("study/unhappy/label/chinese.m4a", new DrawVoiceAsset("study/unhappy/label/chinese.m4a", "https://voice-media.example/media/54ca4bf95001834818432315372/C8QoTrUami4A.m4a", "cc2d3b494151fa512e5fb24e537348b6", 23007L));
        map.put("study/unhappy/label/english.m4a", new DrawVoiceAsset("study/unhappy/label/english.m4a", "https://voice-media.example/media/09b032f85001834817988668827/GvGiOguBabQA.m4a", "925dfeedb985d047d5842a805d6aab82", 17319L));
        map.put("study/uniform/label/chinese.m4a", new DrawVoiceAsset("study/uniform/label/chinese.m4a", "https://voice-media.example/media/a8b1e1bd5001834818433605184/0NtlXhgb1ZEA.m4a", "c6ca18d5cd659fa0cb6d613b4f66f4c4", 11716L));
        map.put("study/uniform/label/english.m4a", new DrawVoiceAsset("study/uniform/label/english.m4a", "https://voice-media.example/media/4bbb4ba15001834818490666223/PDAvxA5A9scA.m4a", "8e9e9bc5550575ea8d4fc583837029e9", 17900L));
        map.put("study/unify/label/chinese.m4a", new DrawVoiceAsset("study/unify/label/chinese.m4a", "https://voice-media.example/media/46b585275001834818490414949/nBCkE6XboaoA.m4a", "7b02cb9de31574c32e03d5ad26f06395", 22707L));
        map.put("study/unify/label/english.m4a", new DrawVoiceAsset("study/unify/label/english.m4a", "https://voice-media.example/media/577aff245001834818432467159/Ha3HMiKA8GUA.m4a", "2474918676a05ea140badf77fdbbfa85", 17497L));
        map.put("study/universe/label/chinese.m4a", new DrawVoiceAsset("study/universe/label/chinese.m4a", "https://voice-media.example/media/6087e1235001834818432828643/umym8mExKZEA.m4a", "d6ecce093e1e89d81a531f1d66b23c7d", 10721L));
        map.put("study/universe/label/english.m4a", new DrawVoiceAsset("study/universe/label/english.m4a", "https://voice-media.example/media/09b0a5ee5001834817988669231/RVQORgARFaoA.m4a", "3c09fa9aaaefccfa4636921e1d1c44e6", 18220L));
        map.put("study/universe_m/label/chinese.m4a", new DrawVoiceAsset("study/universe_m/label/chinese.m4a", "https://voice-media.example/media/09b033365001834817988668843/K25tfgPO1U4A.m4a", "a4748bf1e88981db18c290aa244ded74", 11146L));
        map.put("study/universe_m/label/english.m4a", new DrawVoiceAsset("study/universe_m/label/english.m4a", "https://voice-media.example/media/09b0a5ee5001834817988669231/RVQORgARFaoA.m4a", "3c09fa9aaaefccfa4636921e1d1c44e6", 18220L));
        map.put("study/universe_mm/label/chinese.m4a", new DrawVoiceAsset("study/universe_mm/label/chinese.m4a", "https://voice-media.example/media/09b033365001834817988668843/K25tfgPO1U4A.m4a", "a4748bf1e88981db18c290aa244ded74", 11146L));
        map.put("study/universe_mm/label/english.m4a", new DrawVoiceAsset("study/universe_mm/label/english.m4a", "https://voice-media.example/media/09b0a5ee5001834817988669231/RVQORgARFaoA.m4a", "3c09fa9aaaefccfa4636921e1d1c44e6", 18220L));
        // university follows the universe variants and is a separate word with its own chinese and
        // english arguments, so it shares nothing with the entries above despite the similar key.
        map.put("study/university/label/chinese.m4a", new DrawVoiceAsset("study/university/label/chinese.m4a", "https://voice-media.example/media/7ccb20a05001834818429071905/uP4b3PyMQRgA.m4a", "4602080f3b553f943cafdc470027286a", 11505L));
        map.put("study/university/label/english.m4a", new DrawVoiceAsset("study/university/label/english.m4a", "https://voice-media.example/media/0c9cf01b5001834818431532437/kOkV8m2t33kA.m4a", "cf3e2129ccff0d4f2bddc8959dcbea2b", 20986L));
        map.put("study/unkind/label/chinese.m4a", new DrawVoiceAsset("study/unkind/label/chinese.m4a", "https://voice-media.example/media/a8b155585001834818433604180/C4Hq9g1nfh4A.m4a", "380af6dbf0cb7e6403f148c22020a43c", 13880L));
        map.put("study/unkind/label/english.m4a", new DrawVoiceAsset("study/unkind/label/english.m4a", "https://voice-media.example/media/f13937e65001834818434437378/ABeiovhAA8gA.m4a", "a669f8fa4feb9d926285508a9f70d06d", 18701L));
        map.put("study/untidy/label/chinese.m4a", new DrawVoiceAsset("study/untidy/label/chinese.m4a", "https://voice-media.example/media/3fdcf1a15001834818490139741/XX5RT5A6AWgA.m4a", "07412329d54a4d9a14a2ebad9b8e8f65", 14333L));
        map.put("study/untidy/label/english.m4a", new DrawVoiceAsset("study/untidy/label/english.m4a", "https://voice-media.example/media/e82ace9f5001834818434073591/YgocpdT9BaQA.m4a", "c624085d749f5f2c786c387fd70196be", 17478L));
        // Negated and short words such as unkind, untidy and until follow the same two-line
        // pattern, and each key is unique within this method, so no line here overwrites another.
        map.put("study/until/label/chinese.m4a", new DrawVoiceAsset("study/until/label/chinese.m4a", "https://voice-media.example/media/3bdf60825001834818435339273/NQp9ZEfR1VcA.m4a", "60893a57af6706d1896b98029735ae2e", 11251L));
        map.put("study/until/label/english.m4a", new DrawVoiceAsset("study/until/label/english.m4a", "https://voice-media.example/media/9fb6c2a15001834818433253954/dunZAATk514A.m4a", "02e2f0ea824127290d7f0dc917061586", 15144L));
        map.put("study/unusual/label/chinese.m4a", new DrawVoiceAsset("study/unusual/label/chinese.m4a", "https://voice-media.example/media/f3691f855001834818434515596/MdCcZaIST4gA.m4a", "57dad1e7e2ec81abda54940b3488f14a", 15110L));
        map.put("study/unusual/label/english.m4a", new DrawVoiceAsset("study/unusual/label/english.m4a", "https://voice-media.example/media/e82ad2605001834818434073655/EpkvDl30crQA.m4a", "9fb53f7a950ca7c9f9ecc8168f170edf", 17286L));
        map.put("study/up/label/chinese.m4a", new DrawVoiceAsset("study/up/label/chinese.m4a", "https://voice-media.example/media/a22ef2815001834818433371557/PmYvxvHFcyMA.m4a", "8b37d58194ca20a82b4193cd90e3a878", 11549L));
        // Last of the 100 puts, covering 50 distinct words; once it runs, the map holds all 100
        // keys listed here plus whatever unrelated keys it held before, and the method returns
        // nothing further to check.
        map.put("study/up/label/english.m4a", new DrawVoiceAsset("study/up/label/english.m4a", "https://voice-media.example/media/502f55325001834818432120362/goesyea1J4gA.m4a", "6ab968504d8211ba653ccf07e25a03f2", 12693L));
    }
}
