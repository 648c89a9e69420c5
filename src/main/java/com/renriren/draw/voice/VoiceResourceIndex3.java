/*
 * Fills a map supplied by the caller with voice-asset records for 50 study words, two records per
 * word: one "chinese" clip and one "english" clip. Each key is a relative path of the form
 * study/<word>/label/<language>.m4a. Each DrawVoiceAsset is built from that same path, an https
 * URL, a 32-character hex string and a long. The class keeps no state of its own, so the passed-in
 * map is the only shared state, and the method's only effect is 100 put calls on it. Code reading
 * the map sees these entries only after populateVoiceEntries has run, and put replaces on an equal
 * key, so the order of calls decides which record wins when other code writes the same path.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final and package-private, so only code in com.renriren.draw.voice can call
 * populateVoiceEntries, and nothing can extend the class.
 */
final class VoiceResourceIndex3 {
    /**
     * With a private, empty constructor no instance is ever created, so the static method is the
     * only way in and it needs no object.
     */
    private VoiceResourceIndex3() {
    }

    /**
     * Writes into map and returns nothing, so the caller owns the map and must pass a mutable one.
     * A null map makes the first put throw NullPointerException. A map that rejects put, such as
     * an unmodifiable one, throws UnsupportedOperationException on this first entry and so gains
     * nothing. The 100 keys here are all distinct, so within one call no entry overwrites another.
     * A second call re-puts the same keys with new records built from the same arguments.
     */
    static void populateVoiceEntries(Map<String, DrawVoiceAsset> map) {
        // Each put passes the key string again as the first constructor argument, so every record
        // carries its own path. If one copy is edited without the other, the map key and the
        // record's path stop matching. The rows run in alphabetical order of the word segment,
        // from electric_motorcycle here to even_m at the end, which makes a missing or duplicated
        // word easy to spot when adding rows.
        map.put("study/electric_motorcycle/label/chinese.m4a", new DrawVoiceAsset("study/electric_motorcycle/label/chinese.m4a", "https://voice-assets.example/media/90c32d905001834819168473887/YCpnAtHu9TUA.m4a", "8919420892083433a71829d0ce20fd43", 18047L));
        // Each word takes exactly two consecutive lines, chinese first and english second. That
        // pairing is how 100 puts cover 50 words.
        map.put("study/electric_motorcycle/label/english.m4a", new DrawVoiceAsset("study/electric_motorcycle/label/english.m4a", "https://voice-assets.example/media/dd9c76f15001834819169459595/WJFeyiCVXRAA.m4a", "7fd5888d607e23faab63dbd5e3605fa4", 29020L));
        // A multi-word segment such as electronic_scale keeps its underscore in the path. The key
        // is a plain String compared with equals, so a lookup must use the same spelling, case and
        // separators or it finds nothing.
        map.put("study/electronic_scale/label/chinese.m4a", new DrawVoiceAsset("study/electronic_scale/label/chinese.m4a", "https://voice-assets.example/media/03912aaf5001834818431173010/d1iGe5jw73wA.m4a", "6d8fe0c482e1c23749252253c5abef3e", 13526L));
        map.put("study/electronic_scale/label/english.m4a", new DrawVoiceAsset("study/electronic_scale/label/english.m4a", "https://voice-assets.example/media/a22e5de15001834818433370378/PrVliBgpxQQA.m4a", "9320368743f66a06197254538a777528", 26148L));
        // Map.put returns the record it replaced, and that value is discarded here. If a record
        // for one of these paths was already in the map from elsewhere, it is replaced with no
        // signal.
        map.put("study/elegant/label/chinese.m4a", new DrawVoiceAsset("study/elegant/label/chinese.m4a", "https://voice-assets.example/media/15dee4d85001834818431921207/5Q70XXfp5jUA.m4a", "8b195977c09168181918755e57bc1554", 11299L));
        map.put("study/elegant/label/english.m4a", new DrawVoiceAsset("study/elegant/label/english.m4a", "https://voice-assets.example/media/b6a808415001834818430181696/4YAJAWAKczMA.m4a", "d413c25b98d989c622f8e834b82cca12", 18062L));
        // The long values in this method range from 10393 (enter, chinese) to 29020
        // (electric_motorcycle, english).
        map.put("study/elephant/label/chinese.m4a", new DrawVoiceAsset("study/elephant/label/chinese.m4a", "https://voice-assets.example/media/a392b1535001834816416132432/7jaAHNh84KsA.m4a", "70798cdc9e54206b1b3d996ca3d091d3", 22759L));
        map.put("study/elephant/label/english.m4a", new DrawVoiceAsset("study/elephant/label/english.m4a", "https://voice-assets.example/media/6964da3f5001834816415950626/JG5pu6UqMwUA.m4a", "388189e3502f0b4b5230404ac9378cb8", 16962L));
        // Each record gets its own URL and hex string. The only repeats in this method are the
        // english rows of the _m words, which reuse another row's arguments.
        map.put("study/elevator/label/chinese.m4a", new DrawVoiceAsset("study/elevator/label/chinese.m4a", "https://voice-assets.example/media/a92e78845001834818433671809/9zPixlmfyhQA.m4a", "bc56637749a7e4c022a4126b9a44bfcc", 11397L));
        map.put("study/elevator/label/english.m4a", new DrawVoiceAsset("study/elevator/label/english.m4a", "https://voice-assets.example/media/577b93e65001834818432468349/n4msCsikVLEA.m4a", "70baadf4bf1a620b0fa151ae3bc4ef4c", 17855L));
        // If the caller passes a LinkedHashMap, iteration later follows the order of these lines.
        // With a HashMap, the order of the lines has no effect on iteration.
        map.put("study/eleven/label/chinese.m4a", new DrawVoiceAsset("study/eleven/label/chinese.m4a", "https://voice-assets.example/media/0c6726d75001834818431503183/hCayS8E77wwA.m4a", "f5d4bf50723c6c31936764e1003a220b", 11753L));
        map.put("study/eleven/label/english.m4a", new DrawVoiceAsset("study/eleven/label/english.m4a", "https://voice-assets.example/media/0381e1625001834818431168439/VbRugFD6mPkA.m4a", "3841dcc12f195c22deede967162134fe", 15133L));
        // The word segment here is a verb, but the key layout is the same as for nouns. Nothing in
        // the path marks the kind of word, so a caller builds every key from the word and the
        // language alone.
        map.put("study/eliminate/label/chinese.m4a", new DrawVoiceAsset("study/eliminate/label/chinese.m4a", "https://voice-assets.example/media/630120c25001834818432948009/aOx868gBUMwA.m4a", "2b5f09883534eb3abab1c763432874dc", 11236L));
        map.put("study/eliminate/label/english.m4a", new DrawVoiceAsset("study/eliminate/label/english.m4a", "https://voice-assets.example/media/b900ed5a5001834818430288042/9n9eG8lF6qEA.m4a", "9eb5252d909517b291c0364e74729b41", 18132L));
        // This chinese row has the long 11236, the same as the eliminate chinese row above, but
        // its URL and hex string differ. An equal long does not mean the same asset; only the key
        // path identifies a record.
        map.put("study/elm/label/chinese.m4a", new DrawVoiceAsset("study/elm/label/chinese.m4a", "https://voice-assets.example/media/54ca4b525001834818432315320/KlnE5KzWfa8A.m4a", "fa939989a40151ab8d3fa87574b5df67", 11236L));
        map.put("study/elm/label/english.m4a", new DrawVoiceAsset("study/elm/label/english.m4a", "https://voice-assets.example/media/b900ed815001834818430288058/QZx0zans9ssA.m4a", "9c7da9318985b7eeb734315ca54334c0", 13792L));
        // The short word else gets the same two-row pattern as longer words. There is no special
        // case for length.
        map.put("study/else/label/chinese.m4a", new DrawVoiceAsset("study/else/label/chinese.m4a", "https://voice-assets.example/media/e81a49575001834818434066122/myz7NOK6BfoA.m4a", "d055e6f6b3958d666a248ec4751ce0fd", 10638L));
        map.put("study/else/label/english.m4a", new DrawVoiceAsset("study/else/label/english.m4a", "https://voice-assets.example/media/52f23e9e5001834818432282842/MLoqVOrLSjsA.m4a", "61f28cfcfd3f2aba506363950920a136", 12439L));
        // The two email rows differ in both URL and hex string, as do the two rows of every word
        // that is not an _m variant.
        map.put("study/email/label/chinese.m4a", new DrawVoiceAsset("study/email/label/chinese.m4a", "https://voice-assets.example/media/bd735c565001834818430455312/mR32I40OYlwA.m4a", "76a40395dbe874c3ef828860e96c5b3a", 15003L));
        map.put("study/email/label/english.m4a", new DrawVoiceAsset("study/email/label/english.m4a", "https://voice-assets.example/media/6087e5005001834818432828712/iFqqSqa0hPIA.m4a", "347cc38dc9d12875f61b24d339f63e57", 15416L));
        // The base word embarrassed gets its own chinese and english records. The embarrassed_m
        // rows that follow are keyed separately, so each of the two words can be looked up on its
        // own.
        map.put("study/embarrassed/label/chinese.m4a", new DrawVoiceAsset("study/embarrassed/label/chinese.m4a", "https://voice-assets.example/media/bb8cd5a95001834818488151892/8dmaLXfS81QA.m4a", "7cc8ac62e3660fade6306c3f8e90f561", 10795L));
        map.put("study/embarrassed/label/english.m4a", new DrawVoiceAsset("study/embarrassed/label/english.m4a", "https://voice-assets.example/media/52f2ca805001834818432283807/ATFXdEA7DrgA.m4a", "3bd780795e003e270c623c5edd0d8df6", 17979L));
        // The chinese row of embarrassed_m has its own URL, hex string and long (11227), all
        // different from the base word's chinese row.
        map.put("study/embarrassed_m/label/chinese.m4a", new DrawVoiceAsset("study/embarrassed_m/label/chinese.m4a", "https://voice-assets.example/media/bf801a4e5001834818430515100/6GZ8C2AKjRUA.m4a", "7a991ce9da691f3aba64ad1500d22a3e", 11227L));
        // This english row repeats the URL, hex string and long (17979) of
        // study/embarrassed/label/english.m4a exactly, so two keys map to separate objects with
        // the same content. Editing one of the pair without the other makes the two diverge. Every
        // _m word in this method follows the same rule.
        map.put("study/embarrassed_m/label/english.m4a", new DrawVoiceAsset("study/embarrassed_m/label/english.m4a", "https://voice-assets.example/media/52f2ca805001834818432283807/ATFXdEA7DrgA.m4a", "3bd780795e003e270c623c5edd0d8df6", 17979L));
        map.put("study/embroidery/label/chinese.m4a", new DrawVoiceAsset("study/embroidery/label/chinese.m4a", "https://voice-assets.example/media/0c8ebfe35001834818431529880/Tanay1yDp3QA.m4a", "df05cdb3adf0281fa5abb406779bb984", 11489L));
        map.put("study/embroidery/label/english.m4a", new DrawVoiceAsset("study/embroidery/label/english.m4a", "https://voice-assets.example/media/a22e625c5001834818433370490/rK45IAAuTeAA.m4a", "33093e2c379498ea09fec06331084f45", 19884L));
        // Rows for related words such as embroidery and embryo are only neighbours through
        // alphabetical order. Nothing links them in the map.
        map.put("study/embryo/label/chinese.m4a", new DrawVoiceAsset("study/embryo/label/chinese.m4a", "https://voice-assets.example/media/b9019b445001834818430289807/aFZxVaQAAMYA.m4a", "2ea3c9301bef4ba950d4d755d069e03f", 11432L));
        map.put("study/embryo/label/english.m4a", new DrawVoiceAsset("study/embryo/label/english.m4a", "https://voice-assets.example/media/15d0a7df5001834818431918352/WY4QKFds1K4A.m4a", "3e4cb9d427e54a5889eb0c4d6f80bc5b", 16670L));
        // Here the chinese long, 23118, is larger than the english one, 21486. The values differ
        // per row and are not ordered by language.
        map.put("study/emerald_green/label/chinese.m4a", new DrawVoiceAsset("study/emerald_green/label/chinese.m4a", "https://voice-assets.example/media/c1fb3b635001834818430638925/xRhJZzdNPCsA.m4a", "1da4603bfaab5183771f737ae0b247cb", 23118L));
        map.put("study/emerald_green/label/english.m4a", new DrawVoiceAsset("study/emerald_green/label/english.m4a", "https://voice-assets.example/media/0c9c789a5001834818431531905/M6N0LkuMVAsA.m4a", "ccbafa462be5ee18d04d3c2ef38a2741", 21486L));
        // As with embarrassed_m, the chinese row of emerald_green_m has its own values (long
        // 10926).
        map.put("study/emerald_green_m/label/chinese.m4a", new DrawVoiceAsset("study/emerald_green_m/label/chinese.m4a", "https://voice-assets.example/media/c258189e5001834818488425103/NbAYQkCzKfsA.m4a", "aa901a718daef513d7725ecb94f3d68d", 10926L));
        // This row copies the emerald_green english row: same URL, same hex string, same long
        // 21486.
        map.put("study/emerald_green_m/label/english.m4a", new DrawVoiceAsset("study/emerald_green_m/label/english.m4a", "https://voice-assets.example/media/0c9c789a5001834818431531905/M6N0LkuMVAsA.m4a", "ccbafa462be5ee18d04d3c2ef38a2741", 21486L));
        map.put("study/emotion/label/chinese.m4a", new DrawVoiceAsset("study/emotion/label/chinese.m4a", "https://voice-assets.example/media/52ac02025001834818432246594/GMgxuQa3a3oA.m4a", "db99b76fe918c957103cccb060ad5484", 11618L));
        map.put("study/emotion/label/english.m4a", new DrawVoiceAsset("study/emotion/label/english.m4a", "https://voice-assets.example/media/ea82ac1e5001834818434178350/ObJA3bwFoVkA.m4a", "701b52cc133466e153fc364ab945c836", 17205L));
        // The emperor english row ends with 15133, the same long as the eleven english row. Their
        // URLs and hex strings differ, so the long alone cannot tell records apart.
        map.put("study/emperor/label/chinese.m4a", new DrawVoiceAsset("study/emperor/label/chinese.m4a", "https://voice-assets.example/media/0a4842975001834818431433019/Udpa791rGLAA.m4a", "3ee86d998897267a7b1227a4143cbc77", 11188L));
        map.put("study/emperor/label/english.m4a", new DrawVoiceAsset("study/emperor/label/english.m4a", "https://voice-assets.example/media/630132a85001834818432948474/ASYXAwbD47sA.m4a", "beb68c184881a9fa8e9793cabbf49031", 15133L));
        // Each key ends in .m4a. That suffix is part of the literal, so a lookup must include it.
        map.put("study/empty/label/chinese.m4a", new DrawVoiceAsset("study/empty/label/chinese.m4a", "https://voice-assets.example/media/a43b20395001834818433430274/rnanREncHzcA.m4a", "6aa05f0b97cb43ea0f4ca8a95ac89a62", 10639L));
        map.put("study/empty/label/english.m4a", new DrawVoiceAsset("study/empty/label/english.m4a", "https://voice-assets.example/media/09b019955001834817988668239/7Oi2GJBsPW4A.m4a", "9ad3f2aab60e18efe256554ea59823c2", 15034L));
        map.put("study/encounter/label/chinese.m4a", new DrawVoiceAsset("study/encounter/label/chinese.m4a", "https://voice-assets.example/media/a2308f1b5001834818433374350/HXxoFOAgDNAA.m4a", "539fac708b7cdfd0a54a9aed34bf0431", 10512L));
        map.put("study/encounter/label/english.m4a", new DrawVoiceAsset("study/encounter/label/english.m4a", "https://voice-assets.example/media/7f1e01905001834818487883339/sacrVqRGX0kA.m4a", "56756e94d9ee2da82d40311f9c4bd153", 18792L));
        // Adding a word means two new puts with matching key and first argument. Putting them in
        // alphabetical position keeps the chinese-then-english pairing easy to check.
        map.put("study/encourage/label/chinese.m4a", new DrawVoiceAsset("study/encourage/label/chinese.m4a", "https://voice-assets.example/media/c1fb3bc85001834818430638957/l6l6LidRpNgA.m4a", "05fce70185ec556d5518b9949668b605", 10684L));
        map.put("study/encourage/label/english.m4a", new DrawVoiceAsset("study/encourage/label/english.m4a", "https://voice-assets.example/media/52ac055e5001834818432246626/BlWvnVPb6zkA.m4a", "380d622c4cf180d8359f57bdb0a8a11e", 19279L));
        // The very short word end follows the same path layout, study/end/label/<language>.m4a,
        // with no padding or encoding.
        map.put("study/end/label/chinese.m4a", new DrawVoiceAsset("study/end/label/chinese.m4a", "https://voice-assets.example/media/b91171ba5001834818430295440/ijnIY73MDqgA.m4a", "459ba900e4775b03e0fc5c8420ef5828", 11683L));
        map.put("study/end/label/english.m4a", new DrawVoiceAsset("study/end/label/english.m4a", "https://voice-assets.example/media/8cfa808a5001834818429750974/RX65QLAAii8A.m4a", "7bbf23460f581997ae759cea35a84a99", 13545L));
        map.put("study/endure/label/chinese.m4a", new DrawVoiceAsset("study/endure/label/chinese.m4a", "https://voice-assets.example/media/b91171e15001834818430295456/ZJQ1m4ixGikA.m4a", "6b467b5a32b4d32e88fdd29ea203c087", 10769L));
        map.put("study/endure/label/english.m4a", new DrawVoiceAsset("study/endure/label/english.m4a", "https://voice-assets.example/media/0381e53a5001834818431168503/R7qeFnlprxEA.m4a", "f0eae803af7385094cc3bad2a97fa83a", 15255L));
        map.put("study/enemy/label/chinese.m4a", new DrawVoiceAsset("study/enemy/label/chinese.m4a", "https://voice-assets.example/media/83868bad5001834818429339596/87azKRcNhlEA.m4a", "53aea053c5258890a989036ebc0707b1", 11524L));
        map.put("study/enemy/label/english.m4a", new DrawVoiceAsset("study/enemy/label/english.m4a", "https://voice-assets.example/media/8ac980685001834818429670773/CcQ27YJa12AA.m4a", "7cf62418b08898725682fb7fca964460", 13778L));
        // The enemy_m chinese row has its own values, with long 11438.
        map.put("study/enemy_m/label/chinese.m4a", new DrawVoiceAsset("study/enemy_m/label/chinese.m4a", "https://voice-assets.example/media/52e3df5f5001834818432279171/bAgXaUDJT7cA.m4a", "581cf5d14d27c37883a320df1253494e", 11438L));
        // This row reuses the enemy english record's URL, hex string and long 13778, matching the
        // pattern of the other _m english rows.
        map.put("study/enemy_m/label/english.m4a", new DrawVoiceAsset("study/enemy_m/label/english.m4a", "https://voice-assets.example/media/8ac980685001834818429670773/CcQ27YJa12AA.m4a", "7cf62418b08898725682fb7fca964460", 13778L));
        map.put("study/energetic/label/chinese.m4a", new DrawVoiceAsset("study/energetic/label/chinese.m4a", "https://voice-assets.example/media/0952e1c95001834817988613282/ztuudacs9AoA.m4a", "f05c720024494e0118c56434e84b34fe", 11696L));
        map.put("study/energetic/label/english.m4a", new DrawVoiceAsset("study/energetic/label/english.m4a", "https://voice-assets.example/media/8cfae5fb5001834818429751022/PZIRrrq9t0oA.m4a", "008cdc6562a998355c4a6dab35458141", 18538L));
        map.put("study/engine/label/chinese.m4a", new DrawVoiceAsset("study/engine/label/chinese.m4a", "https://voice-assets.example/media/52ac05c35001834818432246658/aWnpYjNbqa4A.m4a", "a71d8b9d74e3b41d60aa30caed006131", 13204L));
        map.put("study/engine/label/english.m4a", new DrawVoiceAsset("study/engine/label/english.m4a", "https://voice-assets.example/media/52e3ec095001834818432279469/mcKbZZylOegA.m4a", "9bae985ed3e88d245f87ee9981dd0b82", 15077L));
        // The engineer chinese long, 23008, is one of the larger values in this method, while its
        // english long is 17185.
        map.put("study/engineer/label/chinese.m4a", new DrawVoiceAsset("study/engineer/label/chinese.m4a", "https://voice-assets.example/media/b8ffe0f95001834818430286313/OFiqs2xwqPkA.m4a", "532c9db9a367b311a0ea7a41256378dd", 23008L));
        map.put("study/engineer/label/english.m4a", new DrawVoiceAsset("study/engineer/label/english.m4a", "https://voice-assets.example/media/54c795d55001834818432310517/UcIoQS5hqe0A.m4a", "5e96fcf899d0785e1292567e76236a6f", 17185L));
        // For the word english, the path is study/english/label/english.m4a. The first english is
        // the word segment and the second is the language segment. Keys are matched as whole
        // strings, so the repeat causes no ambiguity.
        map.put("study/english/label/chinese.m4a", new DrawVoiceAsset("study/english/label/chinese.m4a", "https://voice-assets.example/media/0c66277d5001834818431501776/S4IsLKheAK8A.m4a", "b80af977a7ad4def407d7ef55ff37d90", 11431L));
        map.put("study/english/label/english.m4a", new DrawVoiceAsset("study/english/label/english.m4a", "https://voice-assets.example/media/b6a814e15001834818430181984/bVSUxKXCOdkA.m4a", "019c35f975867c2429e692493da1c711", 15175L));
        // In study/english_book/label/chinese.m4a the word segment has an underscore. It does not
        // clash with study/english/... because the whole path differs.
        map.put("study/english_book/label/chinese.m4a", new DrawVoiceAsset("study/english_book/label/chinese.m4a", "https://voice-assets.example/media/0828f13b5001834818431362661/daQbgV3YEf8A.m4a", "8b8d1c1312aee66ef0dbeb4567752570", 13556L));
        map.put("study/english_book/label/english.m4a", new DrawVoiceAsset("study/english_book/label/english.m4a", "https://voice-assets.example/media/a92ee39f5001834818433672065/V1iyAQIqSjgA.m4a", "5b7d33c3c687d42c7dc836a73eac55f0", 17352L));
        // The english_class rows follow english_book in alphabetical order ("b" before "c"),
        // keeping the file sorted.
        map.put("study/english_class/label/chinese.m4a", new DrawVoiceAsset("study/english_class/label/chinese.m4a", "https://voice-assets.example/media/bf7d7e985001834818430510916/qok5oK7fQ5kA.m4a", "6ea02a3127301e1e312564b671c7b7c2", 13372L));
        map.put("study/english_class/label/english.m4a", new DrawVoiceAsset("study/english_class/label/english.m4a", "https://voice-assets.example/media/0828691a5001834818431361760/ajPC1IOg9MQA.m4a", "949b7168e1a2c967eefb6dc730d791fd", 20682L));
        map.put("study/engrave/label/chinese.m4a", new DrawVoiceAsset("study/engrave/label/chinese.m4a", "https://voice-assets.example/media/07f179125001834818431330117/TiTRlrqTDd0A.m4a", "f001b68ea57ac120093a43c7db24232c", 11388L));
        map.put("study/engrave/label/english.m4a", new DrawVoiceAsset("study/engrave/label/english.m4a", "https://voice-assets.example/media/8cfca4ea5001834818429754646/NmSMdHannVoA.m4a", "d3603ed7243e6c674b9ee72897af483f", 16540L));
        map.put("study/enjoy/label/chinese.m4a", new DrawVoiceAsset("study/enjoy/label/chinese.m4a", "https://voice-assets.example/media/0a398ec15001834818431429681/X6FTEGa29fUA.m4a", "a857b274aaf6892a45ddd8b112830f84", 11061L));
        map.put("study/enjoy/label/english.m4a", new DrawVoiceAsset("study/enjoy/label/english.m4a", "https://voice-assets.example/media/bffd3f005001834818430582843/6ngdfXW3abUA.m4a", "5ac87a7dd8bea1d775edb78f0d20ca8e", 15292L));
        map.put("study/enormous/label/chinese.m4a", new DrawVoiceAsset("study/enormous/label/chinese.m4a", "https://voice-assets.example/media/6087cb575001834818432828100/jCmGWERDDawA.m4a", "0ee1cdb5e6fc29111d322b88ae6221d5", 22938L));
        map.put("study/enormous/label/english.m4a", new DrawVoiceAsset("study/enormous/label/english.m4a", "https://voice-assets.example/media/52e3e71f5001834818432279315/AbN9MoVrTLQA.m4a", "972129e818724b61feea673e45f653ba", 16796L));
        // For enough, the chinese long (23186) is about twice the english one (11432). This is
        // another row where the chinese value is the larger one.
        map.put("study/enough/label/chinese.m4a", new DrawVoiceAsset("study/enough/label/chinese.m4a", "https://voice-assets.example/media/bffcb6ff5001834818430581951/iWJr5ua5ybkA.m4a", "ccd94886001da4b5a8910160164db6ec", 23186L));
        map.put("study/enough/label/english.m4a", new DrawVoiceAsset("study/enough/label/english.m4a", "https://voice-assets.example/media/f13948465001834818434437729/bkSdrLADoj4A.m4a", "0c2d53d33562f616807a5efa125980e4", 11432L));
        // The enough_m chinese row has its own values, with long 10839.
        map.put("study/enough_m/label/chinese.m4a", new DrawVoiceAsset("study/enough_m/label/chinese.m4a", "https://voice-assets.example/media/09af0dd15001834817988666552/ddbn2kNVkA4A.m4a", "df9bc561c1eeef58aefa6b4012683c7f", 10839L));
        // This row copies the enough english row exactly: same URL, same hex string, same long
        // 11432.
        map.put("study/enough_m/label/english.m4a", new DrawVoiceAsset("study/enough_m/label/english.m4a", "https://voice-assets.example/media/f13948465001834818434437729/bkSdrLADoj4A.m4a", "0c2d53d33562f616807a5efa125980e4", 11432L));
        map.put("study/enter/label/chinese.m4a", new DrawVoiceAsset("study/enter/label/chinese.m4a", "https://voice-assets.example/media/6086b8035001834818432826294/N0laISqsa3cA.m4a", "58e5453023e255a2493b11d3d3be5a55", 10393L));
        map.put("study/enter/label/english.m4a", new DrawVoiceAsset("study/enter/label/english.m4a", "https://voice-assets.example/media/0c662f165001834818431501904/0mOafzLUs8wA.m4a", "995b40491faeb100cadf94713913633e", 14592L));
        map.put("study/entrance/label/chinese.m4a", new DrawVoiceAsset("study/entrance/label/chinese.m4a", "https://voice-assets.example/media/c957b48a5001834818488725904/maHPVTBhRFUA.m4a", "8cdb4b36c4be5b0b7009ed9ab00e3b2f", 11287L));
        map.put("study/entrance/label/english.m4a", new DrawVoiceAsset("study/entrance/label/english.m4a", "https://voice-assets.example/media/a23093e45001834818433374494/3VPm1RixVIEA.m4a", "12b1f9b206603b655999c31de8111956", 18370L));
        map.put("study/envelope/label/chinese.m4a", new DrawVoiceAsset("study/envelope/label/chinese.m4a", "https://voice-assets.example/media/bfed47225001834818430576455/TvbsSum2ArQA.m4a", "c3d66ee27228e34e68366294ad179bd4", 11671L));
        map.put("study/envelope/label/english.m4a", new DrawVoiceAsset("study/envelope/label/english.m4a", "https://voice-assets.example/media/a43d595b5001834818433434407/1MPKKwzOavEA.m4a", "51dd823de9756fa2e615d0d2efddd0d5", 16255L));
        map.put("study/environment/label/chinese.m4a", new DrawVoiceAsset("study/environment/label/chinese.m4a", "https://voice-assets.example/media/54ca50595001834818432315480/yYRVJAXYuW4A.m4a", "dc72ca73978146dcac04263264400dad", 11470L));
        map.put("study/environment/label/english.m4a", new DrawVoiceAsset("study/environment/label/english.m4a", "https://voice-assets.example/media/0380447c5001834818431165616/V7W9NLQAy1gA.m4a", "a73b23740540bf47d945507938ff5ab6", 20080L));
        // Eraser's URLs differ from most rows here in their middle digit run. They are still
        // treated only as opaque strings stored in the record.
        map.put("study/eraser/label/chinese.m4a", new DrawVoiceAsset("study/eraser/label/chinese.m4a", "https://voice-assets.example/media/21edf3f15001834817706500122/Daz3LbN4EjwA.m4a", "9cd8176d6eaeb8afeaf8070d009be64a", 22821L));
        map.put("study/eraser/label/english.m4a", new DrawVoiceAsset("study/eraser/label/english.m4a", "https://voice-assets.example/media/8bd5e7a85001834817674631487/bM1Y0IEviRQA.m4a", "b94d415f72da6e8614f5451a14864273", 16818L));
        map.put("study/escort/label/chinese.m4a", new DrawVoiceAsset("study/escort/label/chinese.m4a", "https://voice-assets.example/media/b8ffe55d5001834818430286425/lo5PsUnaG2wA.m4a", "0154a0c6e84d22c43afebcce3467360d", 10979L));
        map.put("study/escort/label/english.m4a", new DrawVoiceAsset("study/escort/label/english.m4a", "https://voice-assets.example/media/16067ec85001834818431947971/uES65N14VG0A.m4a", "e5e72268183c107950a8d351e61e4cdb", 17017L));
        map.put("study/especially/label/chinese.m4a", new DrawVoiceAsset("study/especially/label/chinese.m4a", "https://voice-assets.example/media/09b02f5c5001834817988668777/3qzcx9oiA2IA.m4a", "79e7466515f09e019acf9ddee3c557e2", 11447L));
        map.put("study/especially/label/english.m4a", new DrawVoiceAsset("study/especially/label/english.m4a", "https://voice-assets.example/media/f1394cc15001834818434437841/vqELtm60BtIA.m4a", "131ae683ca8918086d0f6e9c4ca08bbf", 16376L));
        map.put("study/estimate/label/chinese.m4a", new DrawVoiceAsset("study/estimate/label/chinese.m4a", "https://voice-assets.example/media/09b0aa2f5001834817988669331/ltN8mHTfN5kA.m4a", "26e0357e4601d83004f15aac846d9759", 11037L));
        map.put("study/estimate/label/english.m4a", new DrawVoiceAsset("study/estimate/label/english.m4a", "https://voice-assets.example/media/8ac984495001834818429670846/hvmUqnbf9LMA.m4a", "97af6673653ab256c055a463398160c3", 17851L));
        // The ethnic_group rows follow the same pattern as the other multi-word entries, with the
        // underscore kept in the key.
        map.put("study/ethnic_group/label/chinese.m4a", new DrawVoiceAsset("study/ethnic_group/label/chinese.m4a", "https://voice-assets.example/media/6088766a5001834818432829874/iwZ3aL838AAA.m4a", "ac4f3913d4e4f136b4eecc2a62c5f611", 11391L));
        map.put("study/ethnic_group/label/english.m4a", new DrawVoiceAsset("study/ethnic_group/label/english.m4a", "https://voice-assets.example/media/b6a87e785001834818430182128/3SrvCPjPPYoA.m4a", "057d481a74d3f3f7b373fd0b5d4bc295", 19313L));
        map.put("study/europe/label/chinese.m4a", new DrawVoiceAsset("study/europe/label/chinese.m4a", "https://voice-assets.example/media/082a7cdf5001834818431365068/cQ5tZxKKLoIA.m4a", "d7cc6dc3b5f976c7ee25cf375c0b1b33", 11122L));
        map.put("study/europe/label/english.m4a", new DrawVoiceAsset("study/europe/label/english.m4a", "https://voice-assets.example/media/b90ea37b5001834818430290095/KKgIVbHZHxgA.m4a", "70dde595c9a8a11c0c0aafe2a181611a", 15533L));
        // The word segment eva is lowercase like every other key. A lookup built from a
        // capitalised form would miss.
        map.put("study/eva/label/chinese.m4a", new DrawVoiceAsset("study/eva/label/chinese.m4a", "https://voice-assets.example/media/b900fa865001834818430288378/Yt2DGFYX7w0A.m4a", "b480c78d48df58e72775085237d6a0e7", 22743L));
        map.put("study/eva/label/english.m4a", new DrawVoiceAsset("study/eva/label/english.m4a", "https://voice-assets.example/media/09b0b2905001834817988669521/chVCRr2gcJ4A.m4a", "06197016a53806b349e3121ab5433fc0", 13688L));
        map.put("study/evaluate/label/chinese.m4a", new DrawVoiceAsset("study/evaluate/label/chinese.m4a", "https://voice-assets.example/media/f1394ce85001834818434437857/k7WdMkj5A9kA.m4a", "3a601a3d8a247e7dc61981da095bc2bf", 22900L));
        map.put("study/evaluate/label/english.m4a", new DrawVoiceAsset("study/evaluate/label/english.m4a", "https://voice-assets.example/media/c957b14f5001834818488725882/ueJwAMKAFWUA.m4a", "f86eb0c1ea4732a01bbc7a22d2c9d54f", 19171L));
        // The even chinese row has long 23047 and its own URL. The even_m row below does not share
        // it.
        map.put("study/even/label/chinese.m4a", new DrawVoiceAsset("study/even/label/chinese.m4a", "https://voice-assets.example/media/52f1aa1d5001834818432281671/voyg2z8x6pQA.m4a", "2b1ccadf8bb17ba237ce0a3ad75652fd", 23047L));
        map.put("study/even/label/english.m4a", new DrawVoiceAsset("study/even/label/english.m4a", "https://voice-assets.example/media/0c673b375001834818431503615/cSbhteHKfwQA.m4a", "98badbf19f18da6b2959ad114a23c35a", 15077L));
        // The even_m chinese row has its own values, with long 10802.
        map.put("study/even_m/label/chinese.m4a", new DrawVoiceAsset("study/even_m/label/chinese.m4a", "https://voice-assets.example/media/60887a045001834818432829922/f9UIcafOm58A.m4a", "16e6a9e5d73be370c93a93079390626d", 10802L));
        // This last row reuses the even english record's URL, hex string and long 15077. After
        // this put the caller's map holds all 100 entries from this method, plus whatever it held
        // before.
        map.put("study/even_m/label/english.m4a", new DrawVoiceAsset("study/even_m/label/english.m4a", "https://voice-assets.example/media/0c673b375001834818431503615/cSbhteHKfwQA.m4a", "98badbf19f18da6b2959ad114a23c35a", 15077L));
    }
}
