/*
 * Fills a map supplied by the caller with fixed DrawVoiceAsset entries for a block of fifty study
 * words, running from backpack to be_on_duty, through one static call that makes a hundred put
 * operations. Each word gets two keys, a chinese label and an english label. Each key is a
 * relative m4a path, and the same path is passed as the first constructor argument of the asset
 * stored under it. The class holds no state of its own, so the map argument is the only thing
 * changed, and the caller owns that map and decides what other entries share it.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Package-private and final with no fields, so only code in the same package can reach it, and
 * only through the static addEntries routine below.
 */
final class StudyVoiceCatalog {

    /**
     * The private constructor stops any instance from being made; nothing in the class reads or
     * writes instance state, so an instance would have no use.
     */
    private StudyVoiceCatalog() {
    }

    /**
     * Writes exactly one hundred entries into target and returns nothing, so its only result is
     * what the map holds afterwards. A null target fails with a NullPointerException at the first
     * put, before any entry is written. Under the Map contract, a map that refuses put, such as an
     * unmodifiable one, throws on that same first call. If a put fails partway, the entries
     * already written stay in place, since nothing here undoes them. A key already present in
     * target under the same path has its old value replaced.
     */
    static void addEntries(Map<String, DrawVoiceAsset> target) {
        // Every line has one shape: the key string, then a new DrawVoiceAsset taking that same
        // string, a remote m4a address, a 32-character hexadecimal string and a long. The key and
        // the first argument are two separate literals, so editing one without the other leaves
        // the map key and the asset's own path disagreeing. Because DrawVoiceAsset lives in
        // another package, the constructor used here must be public.
        target.put("study/backpack/label/chinese.m4a", new DrawVoiceAsset("study/backpack/label/chinese.m4a", "https://voice-cdn.example/ad789fc25001834817250633498/N1PBtfkVx5kA.m4a", "f9d358fc3db5b8d70b7804e57ce132e9", 23030L));
        // Each word is written as a chinese line followed by an english line, and the two keys
        // differ only in their last segment, so replacing chinese.m4a with english.m4a in one key
        // gives the other key of the same word.
        target.put("study/backpack/label/english.m4a", new DrawVoiceAsset("study/backpack/label/english.m4a", "https://voice-cdn.example/b8dbc33c5001834816620720594/1ueVSVYQ7oEA.m4a", "1c9308fe89c5b0d58222c8e239ed7a4a", 18048L));
        // The remote address shares nothing with the key apart from the m4a ending, so it cannot
        // be worked out from the path; in this code the only tie between a path and its address is
        // the pair written on one line.
        target.put("study/bacteria/label/chinese.m4a", new DrawVoiceAsset("study/bacteria/label/chinese.m4a", "https://voice-cdn.example/630f81455001834818432951774/GzPHwbZSX50A.m4a", "ecf86c1f1d219b41ac5185538c8001a0", 11414L));
        target.put("study/bacteria/label/english.m4a", new DrawVoiceAsset("study/bacteria/label/english.m4a", "https://voice-cdn.example/00c0b2595001834818431009454/fJmFkJF5LjoA.m4a", "c4ed1a71eb837c97a87c8e99de0da651", 19245L));
        target.put("study/bad/label/chinese.m4a", new DrawVoiceAsset("study/bad/label/chinese.m4a", "https://voice-cdn.example/bffdae3e5001834818430583192/lN4vNsQXeiUA.m4a", "2b638a0fc93b54601d9f72c743707df3", 10469L));
        target.put("study/bad/label/english.m4a", new DrawVoiceAsset("study/bad/label/english.m4a", "https://voice-cdn.example/09537e2a5001834817988614606/RZDM4kJZ8lQA.m4a", "c5190dfd83a10ae46daeea307be3ff06", 12901L));
        // Words appear in ascending character order of their folder name, where an underscore
        // sorts before any lowercase letter; that is why bad_m, bad_person and bad_smell come
        // ahead of badly. The order changes nothing for lookups, but if target keeps insertion
        // order it becomes the order of iteration.
        target.put("study/bad_m/label/chinese.m4a", new DrawVoiceAsset("study/bad_m/label/chinese.m4a", "https://voice-cdn.example/07f1935c5001834818431330775/IGAjcga9fJoA.m4a", "b43b5442051f73e368f0f29a02cb6c5d", 10721L));
        // This english entry repeats the address, hex string and long of the english entry for bad
        // two lines above, while the chinese entry of bad_m has values of its own. Each put still
        // builds a fresh DrawVoiceAsset, so the two keys hold distinct objects with equal
        // arguments.
        target.put("study/bad_m/label/english.m4a", new DrawVoiceAsset("study/bad_m/label/english.m4a", "https://voice-cdn.example/09537e2a5001834817988614606/RZDM4kJZ8lQA.m4a", "c5190dfd83a10ae46daeea307be3ff06", 12901L));
        target.put("study/bad_person/label/chinese.m4a", new DrawVoiceAsset("study/bad_person/label/chinese.m4a", "https://voice-cdn.example/87f737b95001834818429503160/tglXXiKe2VwA.m4a", "6a0ba68fa247d31eadc0f218dfd654c6", 11465L));
        target.put("study/bad_person/label/english.m4a", new DrawVoiceAsset("study/bad_person/label/english.m4a", "https://voice-cdn.example/608860e35001834818432829354/qsaEtazAOn4A.m4a", "8249624ffdb359cfd1619ed6349d402e", 18950L));
        // Folder names made of several words join them with underscores, and the same folder name
        // is written unchanged in both the chinese and english keys; every folder name in this
        // method uses only lowercase letters and underscores.
        target.put("study/bad_smell/label/chinese.m4a", new DrawVoiceAsset("study/bad_smell/label/chinese.m4a", "https://voice-cdn.example/8cecca695001834818429748921/RaJU6yNztNsA.m4a", "9ad21fc82400a4720fc27e879463ad0d", 11139L));
        target.put("study/bad_smell/label/english.m4a", new DrawVoiceAsset("study/bad_smell/label/english.m4a", "https://voice-cdn.example/081a23455001834818431358684/uXz5D3PxA54A.m4a", "d7fd77d40561fab5b3f46aea80a79943", 17181L));
        target.put("study/badly/label/chinese.m4a", new DrawVoiceAsset("study/badly/label/chinese.m4a", "https://voice-cdn.example/a91e96ac5001834818433665976/RlBlXjLk28cA.m4a", "0b49d839754165e11910c731262f8b8b", 13660L));
        target.put("study/badly/label/english.m4a", new DrawVoiceAsset("study/badly/label/english.m4a", "https://voice-cdn.example/0a48d3375001834818431434117/PfFQ2IKSBAYA.m4a", "a1abd894e7ff00ef018b2e2806ea098e", 14057L));
        target.put("study/badminton/label/chinese.m4a", new DrawVoiceAsset("study/badminton/label/chinese.m4a", "https://voice-cdn.example/bb0ffb725001834816620806300/Clu0WJyd840A.m4a", "8afd202b29e4c34b1ff4aa68a9cd8bc1", 12802L));
        target.put("study/badminton/label/english.m4a", new DrawVoiceAsset("study/badminton/label/english.m4a", "https://voice-cdn.example/6f3c7b275001834817249368490/LJL1J4VapJoA.m4a", "9915e9243dd088dad917fd7da43ea59a", 18416L));
        // Across the hundred entries the trailing long ranges from 8679 here, the smallest, up to
        // 23531 at banknote, the largest; each value is positive and would fit in an int, though
        // the L suffix makes each one a long literal.
        target.put("study/bag/label/chinese.m4a", new DrawVoiceAsset("study/bag/label/chinese.m4a", "https://voice-cdn.example/bd61dddf5001834818430446681/sP9HegAHQgwA.m4a", "3a7724a401bb1ea7cd2d5fcc2a4fe11a", 8679L));
        target.put("study/bag/label/english.m4a", new DrawVoiceAsset("study/bag/label/english.m4a", "https://voice-cdn.example/00ceefb15001834818431012335/2fmJdTbT2PIA.m4a", "bd77ad2221560bb665092d260edab6ea", 12038L));
        target.put("study/balcony/label/chinese.m4a", new DrawVoiceAsset("study/balcony/label/chinese.m4a", "https://voice-cdn.example/7f1ce8e85001834818487881342/QFq48hpubbMA.m4a", "69ae9179046f0fbaeb7748c1daaa47c8", 11658L));
        target.put("study/balcony/label/english.m4a", new DrawVoiceAsset("study/balcony/label/english.m4a", "https://voice-cdn.example/630f88de5001834818432951902/MRcFkfynBc0A.m4a", "14bbd6cb1c0fbc643db472e4c5d5bc53", 16501L));
        target.put("study/ball/label/chinese.m4a", new DrawVoiceAsset("study/ball/label/chinese.m4a", "https://voice-cdn.example/b0b56ced5001834816029669686/NXKYoYOKMY8A.m4a", "598e40e3e26ac5a4ef04df88fa708903", 12269L));
        target.put("study/ball/label/english.m4a", new DrawVoiceAsset("study/ball/label/english.m4a", "https://voice-cdn.example/2ccf64065001834816058817466/6If74AI3CEYA.m4a", "80b02ce2ee25cd40cd2ec472964cfba4", 13018L));
        target.put("study/balloon/label/chinese.m4a", new DrawVoiceAsset("study/balloon/label/chinese.m4a", "https://voice-cdn.example/1615b6b75001834818431952121/YHKAwvmktzMA.m4a", "d41867251f3139d2f165a62f139d809e", 11701L));
        target.put("study/balloon/label/english.m4a", new DrawVoiceAsset("study/balloon/label/english.m4a", "https://voice-cdn.example/54ba5fda5001834818432309208/TTt6rwvm5CAA.m4a", "a18231f71f9a4fa0d00c3ad553a920bc", 13821L));
        target.put("study/bamboo/label/chinese.m4a", new DrawVoiceAsset("study/bamboo/label/chinese.m4a", "https://voice-cdn.example/52bbdc415001834818432252299/kCDtFnAaCDsA.m4a", "058160c32cd1715592c60ea62b8772bb", 11511L));
        target.put("study/bamboo/label/english.m4a", new DrawVoiceAsset("study/bamboo/label/english.m4a", "https://voice-cdn.example/7f1d8b155001834818487882885/2sFJrx3cfDoA.m4a", "03acd21df526ccca788f9c29b103ba34", 15515L));
        // bamboo and bamboo_pole are separate keys: String keys are matched whole by equals, so a
        // request for the bamboo english path never lands on the bamboo_pole entry even though the
        // folder names share a prefix.
        target.put("study/bamboo_pole/label/chinese.m4a", new DrawVoiceAsset("study/bamboo_pole/label/chinese.m4a", "https://voice-cdn.example/3df61d255001834818428695260/ehUf1bs75aUA.m4a", "bc5d50fa4b1fd7b9c056a53ca4941195", 11102L));
        target.put("study/bamboo_pole/label/english.m4a", new DrawVoiceAsset("study/bamboo_pole/label/english.m4a", "https://voice-cdn.example/0828ed235001834818431362579/rQmbprB3rNwA.m4a", "77b3dd4b3da51f73a9704603efbe51e2", 20986L));
        target.put("study/banana/label/chinese.m4a", new DrawVoiceAsset("study/banana/label/chinese.m4a", "https://voice-cdn.example/45630b5e5001834817252578322/gHfzNif4pNYA.m4a", "a8aa776db942b48bccb31e2e458b4073", 11654L));
        target.put("study/banana/label/english.m4a", new DrawVoiceAsset("study/banana/label/english.m4a", "https://voice-cdn.example/4bf60ba05001834817252818912/7F6AQz6TK3gA.m4a", "43a589260df005040d2d914f5518f94c", 14815L));
        target.put("study/band/label/chinese.m4a", new DrawVoiceAsset("study/band/label/chinese.m4a", "https://voice-cdn.example/095382cb5001834817988614733/isRIyT1cuV4A.m4a", "d8d8d2fa03702bc05bee25c1d3fa6bdf", 10601L));
        target.put("study/band/label/english.m4a", new DrawVoiceAsset("study/band/label/english.m4a", "https://voice-cdn.example/52bbf9a25001834818432252966/z3wOiL1A604A.m4a", "9e49d038655da630f75b2089c0a93465", 13822L));
        // band_music sorts between band and bandage because the underscore after band sorts below
        // the letter a that follows band in bandage.
        target.put("study/band_music/label/chinese.m4a", new DrawVoiceAsset("study/band_music/label/chinese.m4a", "https://voice-cdn.example/b6a87b1e5001834818430182098/2arK0HYZzOAA.m4a", "6e09714eec8fe7ad1c2df35ff7a82c1c", 14756L));
        target.put("study/band_music/label/english.m4a", new DrawVoiceAsset("study/band_music/label/english.m4a", "https://voice-cdn.example/bf7f1c3e5001834818430513793/x1zazfda0MsA.m4a", "76de833bf7591f98689745d8752ca2f4", 18862L));
        target.put("study/bandage/label/chinese.m4a", new DrawVoiceAsset("study/bandage/label/chinese.m4a", "https://voice-cdn.example/608865475001834818432829466/INQSSOaetgkA.m4a", "00c74216a81da3ba0d3c00454f7f96c2", 10991L));
        target.put("study/bandage/label/english.m4a", new DrawVoiceAsset("study/bandage/label/english.m4a", "https://voice-cdn.example/3dd1e3845001834818428675054/zeN5Pw8PfAEA.m4a", "69925a682c6ad3bf84ef8c862e51b043", 17062L));
        target.put("study/bandit/label/chinese.m4a", new DrawVoiceAsset("study/bandit/label/chinese.m4a", "https://voice-cdn.example/08199ec55001834818431357838/j5oS4hKqwgUA.m4a", "acbbaa396263a3eb6a7ac5224355757a", 11487L));
        target.put("study/bandit/label/english.m4a", new DrawVoiceAsset("study/bandit/label/english.m4a", "https://voice-cdn.example/7132d42c5001834818487296553/whWnzzlTexsA.m4a", "2326dc431afd6ab0857e8f1bb07d7b46", 14910L));
        target.put("study/bank/label/chinese.m4a", new DrawVoiceAsset("study/bank/label/chinese.m4a", "https://voice-cdn.example/0a37e9a05001834818431426683/CrNCHn5VFa0A.m4a", "288e2808966449c7ac76e0cbf78feee0", 11086L));
        target.put("study/bank/label/english.m4a", new DrawVoiceAsset("study/bank/label/english.m4a", "https://voice-cdn.example/7f1dfdec5001834818487883281/aYtmbeIQoe0A.m4a", "299f7ab9622803a11e6bba4de3d912a6", 13490L));
        target.put("study/banknote/label/chinese.m4a", new DrawVoiceAsset("study/banknote/label/chinese.m4a", "https://voice-cdn.example/8ced31475001834818429749081/S3oNq1J7AYoA.m4a", "825db1c1fe7f0fc432cc762666d598f4", 23531L));
        target.put("study/banknote/label/english.m4a", new DrawVoiceAsset("study/banknote/label/english.m4a", "https://voice-cdn.example/0c8da21c5001834818431527722/J2nZvyZebTkA.m4a", "f15e43da92432ef7e50738895002714a", 17008L));
        // No check is made here on the address, the hex string or the long; each is handed to the
        // new DrawVoiceAsset exactly as written, so a typo in any of them goes into the map
        // unnoticed by this method.
        target.put("study/banquet/label/chinese.m4a", new DrawVoiceAsset("study/banquet/label/chinese.m4a", "https://voice-cdn.example/5779fb645001834818432465638/EMmxVi3Or1QA.m4a", "0e14861a7dfd39719ba032c5289adb6f", 11318L));
        target.put("study/banquet/label/english.m4a", new DrawVoiceAsset("study/banquet/label/english.m4a", "https://voice-cdn.example/85fb8eea5001834818429451886/raerxrPwDaMA.m4a", "3dda15f5d1da65db49ae9d3a91c65daf", 17388L));
        target.put("study/banyan_tree/label/chinese.m4a", new DrawVoiceAsset("study/banyan_tree/label/chinese.m4a", "https://voice-cdn.example/a22ee5135001834818433371201/5DI0gwRO8fUA.m4a", "7a9a113a1b30696e77862bf8e4bdccd2", 11605L));
        target.put("study/banyan_tree/label/english.m4a", new DrawVoiceAsset("study/banyan_tree/label/english.m4a", "https://voice-cdn.example/3dd1e7c15001834818428675150/QOj0Xk1lNewA.m4a", "f08200407b080dd9a3dbbbfbe49595a8", 20959L));
        // Even a long phrase such as this one stays a single folder segment, so every key has
        // exactly four slash-separated parts: study, the word, label and the file name.
        target.put("study/bare_ones_teeth/label/chinese.m4a", new DrawVoiceAsset("study/bare_ones_teeth/label/chinese.m4a", "https://voice-cdn.example/3dd1e8265001834818428675182/uDQQvFWJLv4A.m4a", "a5a2bbbe85355fd6e7df0975aa761bed", 10857L));
        target.put("study/bare_ones_teeth/label/english.m4a", new DrawVoiceAsset("study/bare_ones_teeth/label/english.m4a", "https://voice-cdn.example/838693a85001834818429339753/nN9mi8PKDHAA.m4a", "4848858f0851eb70e1515a66d1c9af90", 20256L));
        target.put("study/barefoot/label/chinese.m4a", new DrawVoiceAsset("study/barefoot/label/chinese.m4a", "https://voice-cdn.example/081885a05001834818431355808/5pB9lZx2NHwA.m4a", "bfee26432306d739237821550a84227e", 11351L));
        target.put("study/barefoot/label/english.m4a", new DrawVoiceAsset("study/barefoot/label/english.m4a", "https://voice-cdn.example/63001d455001834818432946509/V2X2n08bP0UA.m4a", "45e6ba5139497bfe3761316c961e834e", 16297L));
        target.put("study/bark/label/chinese.m4a", new DrawVoiceAsset("study/bark/label/chinese.m4a", "https://voice-cdn.example/bf7f9bbb5001834818430514483/ZvKoEjMgKSMA.m4a", "d08b7b21e7b9dd2964fc2e02bbb3dc79", 22854L));
        target.put("study/bark/label/english.m4a", new DrawVoiceAsset("study/bark/label/english.m4a", "https://voice-cdn.example/0a37edc65001834818431426779/daODTYHQ1T8A.m4a", "9e679d48f6ed798367e13e1e9fbbba5d", 15135L));
        // The three words ending in _m in this method, bad_m, bark_m and basket_m, follow one
        // pattern. Each has a chinese entry with values of its own and an english entry that
        // copies the values of the word without the suffix, as the next line does for bark.
        target.put("study/bark_m/label/chinese.m4a", new DrawVoiceAsset("study/bark_m/label/chinese.m4a", "https://voice-cdn.example/1615bb425001834818431952249/8JadVQI4WnoA.m4a", "78250fd159487f15ccf08d6c3d1b0c95", 11124L));
        target.put("study/bark_m/label/english.m4a", new DrawVoiceAsset("study/bark_m/label/english.m4a", "https://voice-cdn.example/0a37edc65001834818431426779/daODTYHQ1T8A.m4a", "9e679d48f6ed798367e13e1e9fbbba5d", 15135L));
        // baseball_cap sorts directly after baseball and before basement, since baseball is a
        // prefix of it, and at the first character where baseball and basement differ, b comes
        // before m.
        target.put("study/baseball/label/chinese.m4a", new DrawVoiceAsset("study/baseball/label/chinese.m4a", "https://voice-cdn.example/07d22fdf5001834817305723629/HABJiXMKVhwA.m4a", "3e8be4f061373a81681a4699265bb29f", 23000L));
        target.put("study/baseball/label/english.m4a", new DrawVoiceAsset("study/baseball/label/english.m4a", "https://voice-cdn.example/af78a23d5001834817304267049/pI611w4c2nMA.m4a", "9a390d2dd5acd042ad3fca2e5a9691ac", 16580L));
        target.put("study/baseball_cap/label/chinese.m4a", new DrawVoiceAsset("study/baseball_cap/label/chinese.m4a", "https://voice-cdn.example/f167309e5001834817251274672/1e11aWP5h3kA.m4a", "86c1915b32ee747f6a3e4e85e83994c5", 13037L));
        target.put("study/baseball_cap/label/english.m4a", new DrawVoiceAsset("study/baseball_cap/label/english.m4a", "https://voice-cdn.example/0819925e5001834818431357561/2vlxU2lk6KoA.m4a", "ef49421047e56e24281fbb3635ed0d4d", 20046L));
        target.put("study/basement/label/chinese.m4a", new DrawVoiceAsset("study/basement/label/chinese.m4a", "https://voice-cdn.example/a220a37c5001834818433368222/BxJUndwmzToA.m4a", "503920bf40b3517dd82252751bb3ec99", 14122L));
        target.put("study/basement/label/english.m4a", new DrawVoiceAsset("study/basement/label/english.m4a", "https://voice-cdn.example/b698b15e5001834818430176752/v5cD58qs6d4A.m4a", "d6c79feeaec659a1b80a8bb942985dfd", 17172L));
        // Since no key in this method is written twice, moving or swapping lines leaves the final
        // map contents unchanged; only a repeated key would make the later line win.
        target.put("study/bask_in_the_sun/label/chinese.m4a", new DrawVoiceAsset("study/bask_in_the_sun/label/chinese.m4a", "https://voice-cdn.example/8cecc6b35001834818429748868/xNUTYokSRj4A.m4a", "55d1a7842f296a95e13d84531c91ff17", 14287L));
        target.put("study/bask_in_the_sun/label/english.m4a", new DrawVoiceAsset("study/bask_in_the_sun/label/english.m4a", "https://voice-cdn.example/16154c425001834818431951916/A1ZBZoLK3O0A.m4a", "10d12342a3ab50a8d1b3c44e6eb1a600", 21940L));
        target.put("study/basket/label/chinese.m4a", new DrawVoiceAsset("study/basket/label/chinese.m4a", "https://voice-cdn.example/b6a8835a5001834818430182274/3bnRyB2bMzEA.m4a", "2b18076ba8bab4a02b78223812264fc8", 11297L));
        target.put("study/basket/label/english.m4a", new DrawVoiceAsset("study/basket/label/english.m4a", "https://voice-cdn.example/7f1d68ef5001834818487882078/uFjACp5tCWMA.m4a", "0977b92589fc095fd27d3f6188e8d681", 16161L));
        target.put("study/basket_m/label/chinese.m4a", new DrawVoiceAsset("study/basket_m/label/chinese.m4a", "https://voice-cdn.example/0829859e5001834818431363825/azIT9m1xrYQA.m4a", "b0c79104ceb6b0c5f277421e776bf381", 11334L));
        target.put("study/basket_m/label/english.m4a", new DrawVoiceAsset("study/basket_m/label/english.m4a", "https://voice-cdn.example/7f1d68ef5001834818487882078/uFjACp5tCWMA.m4a", "0977b92589fc095fd27d3f6188e8d681", 16161L));
        // Where values repeat, as between basket and basket_m just above, they are written out
        // again as literals rather than taken from the earlier asset, so changing one entry's
        // address or hex string does not carry over to its twin.
        target.put("study/basketball/label/chinese.m4a", new DrawVoiceAsset("study/basketball/label/chinese.m4a", "https://voice-cdn.example/ef2272bd5001834817251181467/BKM4KpOrgyMA.m4a", "75d74b672b153b10481863be2a8f8241", 23145L));
        target.put("study/basketball/label/english.m4a", new DrawVoiceAsset("study/basketball/label/english.m4a", "https://voice-cdn.example/f3406f385001834817251309721/y9qEmulS3BIA.m4a", "7fcc8de174be1a33e98be69c1bc39c90", 19216L));
        target.put("study/bat/label/chinese.m4a", new DrawVoiceAsset("study/bat/label/chinese.m4a", "https://voice-cdn.example/a42d80065001834818433428775/WwxOaDGDPTgA.m4a", "ab22d8dfca8d7192dce98040bb94c0d1", 23043L));
        target.put("study/bat/label/english.m4a", new DrawVoiceAsset("study/bat/label/english.m4a", "https://voice-cdn.example/7cbd4e265001834818429069265/EbM8xieikCQA.m4a", "010e51c247d46a736ecfd9fb5e46d67f", 11674L));
        target.put("study/bath/label/chinese.m4a", new DrawVoiceAsset("study/bath/label/chinese.m4a", "https://voice-cdn.example/52e25c435001834818432276970/QIcJ4PqGAckA.m4a", "80b15d12a1a900bee0715cc46f938cc3", 22575L));
        target.put("study/bath/label/english.m4a", new DrawVoiceAsset("study/bath/label/english.m4a", "https://voice-cdn.example/0952ea725001834817988613498/NgdXrPCv1TYA.m4a", "936a660a98e1f6e4c5e18691287463c1", 11434L));
        // bathe's chinese entry carries exactly the values of bath's chinese entry two lines
        // above, while the english entries of bath and bathe differ; unlike the _m words, the
        // shared half here is the chinese one.
        target.put("study/bathe/label/chinese.m4a", new DrawVoiceAsset("study/bathe/label/chinese.m4a", "https://voice-cdn.example/52e25c435001834818432276970/QIcJ4PqGAckA.m4a", "80b15d12a1a900bee0715cc46f938cc3", 22575L));
        target.put("study/bathe/label/english.m4a", new DrawVoiceAsset("study/bathe/label/english.m4a", "https://voice-cdn.example/7f0e1e8f5001834818487877416/9a1xfjauX5QA.m4a", "046f68e1af4004e950aeae395537ceb4", 13958L));
        target.put("study/bathroom/label/chinese.m4a", new DrawVoiceAsset("study/bathroom/label/chinese.m4a", "https://voice-cdn.example/83954d285001834818429343299/9oRGmj4aoBIA.m4a", "576cf5665dbab2773aed74a72f617742", 14080L));
        target.put("study/bathroom/label/english.m4a", new DrawVoiceAsset("study/bathroom/label/english.m4a", "https://voice-cdn.example/09af1f1b5001834817988666976/cEa1Mfk2nHwA.m4a", "8a8525960643a5ae13b2879d390da51c", 16471L));
        target.put("study/bathtub/label/chinese.m4a", new DrawVoiceAsset("study/bathtub/label/chinese.m4a", "https://voice-cdn.example/00d0880d5001834818431015031/0jtAEJ4KPKIA.m4a", "920f32af67ee2175a521b1272dc37dd1", 10512L));
        target.put("study/bathtub/label/english.m4a", new DrawVoiceAsset("study/bathtub/label/english.m4a", "https://voice-cdn.example/7f1e9a8d5001834818487884623/6YEoCmZUy5wA.m4a", "c07f482f76d8d8091c7d41b1fae7fcb9", 16444L));
        target.put("study/bay/label/chinese.m4a", new DrawVoiceAsset("study/bay/label/chinese.m4a", "https://voice-cdn.example/83956aef5001834818429343999/ClutaG1U3yMA.m4a", "880338ffd1d8ce1ae6e560cd01297472", 10707L));
        target.put("study/bay/label/english.m4a", new DrawVoiceAsset("study/bay/label/english.m4a", "https://voice-cdn.example/0a37f2415001834818431426891/XWtiu2qb7HsA.m4a", "bd839420ef268cd138144692e4b65da2", 11456L));
        // be has the shortest folder name, two letters, and starts the run of be_ phrases that
        // closes the method; like every other word here, it has both keys, chinese and english.
        target.put("study/be/label/chinese.m4a", new DrawVoiceAsset("study/be/label/chinese.m4a", "https://voice-cdn.example/8ced396c5001834818429749257/CWGebyrbxmIA.m4a", "049ecc4669928ff131ed4b2c5d3b1655", 9322L));
        target.put("study/be/label/english.m4a", new DrawVoiceAsset("study/be/label/english.m4a", "https://voice-cdn.example/8cfc03475001834818429753149/Nfel6z1ZUuUA.m4a", "77b6dc9b52987622504b998d48b05a3f", 11599L));
        target.put("study/be_attached_to/label/chinese.m4a", new DrawVoiceAsset("study/be_attached_to/label/chinese.m4a", "https://voice-cdn.example/1615bf7f5001834818431952345/Y1ok6OROVBgA.m4a", "1dca0e3b1d41cf4f86208c69dd0e7d2c", 22795L));
        target.put("study/be_attached_to/label/english.m4a", new DrawVoiceAsset("study/be_attached_to/label/english.m4a", "https://voice-cdn.example/60886d835001834818432829642/imYvDShGzlAA.m4a", "68a99c678a4439eebd63e3134ef30d40", 23492L));
        target.put("study/be_called/label/chinese.m4a", new DrawVoiceAsset("study/be_called/label/chinese.m4a", "https://voice-cdn.example/ea818a5d5001834818434176117/ThQacxsr4AMA.m4a", "eaa837cba0cfe09dca9f2fe36e7bb00c", 11084L));
        target.put("study/be_called/label/english.m4a", new DrawVoiceAsset("study/be_called/label/english.m4a", "https://voice-cdn.example/a22133fc5001834818433369311/YWiv0My4DrIA.m4a", "d96d496c65efe50aed4e4e2d814975e3", 17067L));
        target.put("study/be_careful/label/chinese.m4a", new DrawVoiceAsset("study/be_careful/label/chinese.m4a", "https://voice-cdn.example/082a80745001834818431365111/at7W4OaiGhAA.m4a", "2b260407956a0634dc754cf7efb6ba33", 22859L));
        target.put("study/be_careful/label/english.m4a", new DrawVoiceAsset("study/be_careful/label/english.m4a", "https://voice-cdn.example/7f1e9f945001834818487884783/hhblgZF0mAsA.m4a", "f00e8ec3d47b5825ece2727f3e2e91c9", 17473L));
        target.put("study/be_forced/label/chinese.m4a", new DrawVoiceAsset("study/be_forced/label/chinese.m4a", "https://voice-cdn.example/bffc10fb5001834818430580345/FcAYRL05Mz4A.m4a", "0b931a87902c88e385e77981ec67d387", 12043L));
        target.put("study/be_forced/label/english.m4a", new DrawVoiceAsset("study/be_forced/label/english.m4a", "https://voice-cdn.example/0c9cf8765001834818431532621/ZC2uidXkxgIA.m4a", "b2fc87f3afb785ba88664a56cb987eb9", 18205L));
        target.put("study/be_full/label/chinese.m4a", new DrawVoiceAsset("study/be_full/label/chinese.m4a", "https://voice-cdn.example/00cefc145001834818431012608/4dL1g5EgexgA.m4a", "463133f1cf05405d81a62dbd942d5810", 11027L));
        target.put("study/be_full/label/english.m4a", new DrawVoiceAsset("study/be_full/label/english.m4a", "https://voice-cdn.example/00cefc525001834818431012624/2BvOxNk0XgQA.m4a", "298870eeef8ce28a0e50c6f9d1021dac", 15047L));
        target.put("study/be_good_at/label/chinese.m4a", new DrawVoiceAsset("study/be_good_at/label/chinese.m4a", "https://voice-cdn.example/c209f4555001834818430642421/cg1Pei0lLlcA.m4a", "a4de190a6c6c8fff94d799e53420d39d", 12203L));
        target.put("study/be_good_at/label/english.m4a", new DrawVoiceAsset("study/be_good_at/label/english.m4a", "https://voice-cdn.example/09af1f595001834817988666992/d5mbZqX7x9wA.m4a", "94ecc12dad506587e518b35b030df671", 16179L));
        target.put("study/be_ill/label/chinese.m4a", new DrawVoiceAsset("study/be_ill/label/chinese.m4a", "https://voice-cdn.example/9fb61c595001834818433252326/P0LCfwI6s80A.m4a", "cf1dcca810987787c586cd1bb0edecb4", 10988L));
        target.put("study/be_ill/label/english.m4a", new DrawVoiceAsset("study/be_ill/label/english.m4a", "https://voice-cdn.example/16149ee45001834818431950199/G3DmjR9lDFIA.m4a", "32566a24f3e9c568489df5a399ac7f67", 16323L));
        target.put("study/be_late/label/chinese.m4a", new DrawVoiceAsset("study/be_late/label/chinese.m4a", "https://voice-cdn.example/a91f003c5001834818433666113/aEsGtWmBZRkA.m4a", "ae510ba79028762b12abc77554da1a2e", 11314L));
        target.put("study/be_late/label/english.m4a", new DrawVoiceAsset("study/be_late/label/english.m4a", "https://voice-cdn.example/15deff825001834818431921892/F9gfxeFLJI4A.m4a", "229c1c27b85fa8eab02ce591e65a6fc9", 15395L));
        target.put("study/be_on_duty/label/chinese.m4a", new DrawVoiceAsset("study/be_on_duty/label/chinese.m4a", "https://voice-cdn.example/8395509b5001834818429343331/ADxNDRCZQ5gA.m4a", "7d91c759edd233668814bdce6f135109", 11344L));
        // Last of the hundred puts, so once this line returns the map holds every one of the fifty
        // word pairs. A new word needs both of its lines in this same form. Keeping those lines in
        // character order only helps readers and maps that keep insertion order.
        target.put("study/be_on_duty/label/english.m4a", new DrawVoiceAsset("study/be_on_duty/label/english.m4a", "https://voice-cdn.example/0c9d84bd5001834818431533618/AaN8PzvDiAMA.m4a", "efa2f8298807e0ac5bfff4d6ea8e6920", 19293L));
    }
}
