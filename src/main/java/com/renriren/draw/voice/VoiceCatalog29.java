/*
 * Fills a map supplied by the caller with voice asset descriptors for study label clips. Each of
 * fifty label directories gets two clips, named chinese.m4a and english.m4a. The single static
 * method addEntries does all the work. For each clip it builds a DrawVoiceAsset from the relative
 * path, a remote URL, a hex string and a long, and stores it under that same relative path. The
 * class keeps no state of its own, so the only shared state is the map passed in. When several
 * catalogs write into one map, the result for a repeated key depends on the order in which their
 * addEntries methods run.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/** 学习标签语音条目的一部分，按资源路径登记到表中。 */
final class VoiceCatalog29 {

    /**
     * The constructor is private and empty, so no instance can be created from outside the class.
     * All use goes through the static addEntries, which has package access, so only code in
     * com.renriren.draw.voice can call it.
     */
    private VoiceCatalog29() {
    }

    /**
     * Changes m in place, returns nothing, and never reads from the map; it adds 100 mappings, two
     * per label. m must not be null, because the first put would then throw a
     * NullPointerException. It must also support put, since an unmodifiable map throws
     * UnsupportedOperationException. Map.put replaces any value already held for a key, so this
     * call overwrites a key written earlier by other code, and code run after it can overwrite
     * these entries. Calling the method twice leaves the same keys mapped to newly built assets.
     */
    static void addEntries(Map<String, DrawVoiceAsset> m) {
        // Each entry passes its map key again as the first constructor argument, so the asset
        // carries its own lookup path; the other arguments are a remote URL, a hex string and a
        // long. In this first entry, both key and path are study/want/label/chinese.m4a and the
        // long is 11486. Keep the key and the first argument identical when adding or editing a
        // line, or the key that finds an asset and the path stored inside it will disagree.
        m.put("study/want/label/chinese.m4a", new DrawVoiceAsset("study/want/label/chinese.m4a", "https://voice-cdn.example/assets/18f091385001834818489867865/oQcU0gXUzs4A.m4a", "2fb1a20a90a4dda90e38b58133f9efeb", 11486L));
        // Within a label directory the Chinese entry comes first and the English entry second. The
        // two are independent mappings with their own URL, hex string and long, so removing one
        // clip of a pair leaves the other reachable.
        m.put("study/want/label/english.m4a", new DrawVoiceAsset("study/want/label/english.m4a", "https://voice-cdn.example/assets/3bec84da5001834818435340138/UMic0s74xZkA.m4a", "a86dae071e3f3872597a0b2728db67e9", 14732L));
        m.put("study/wardrobe/label/chinese.m4a", new DrawVoiceAsset("study/wardrobe/label/chinese.m4a", "https://voice-cdn.example/assets/54e1dc6b5001834817306739948/9zuBTLugfxMA.m4a", "409600d1f3be94a612a14bacc2c55a6c", 10770L));
        m.put("study/wardrobe/label/english.m4a", new DrawVoiceAsset("study/wardrobe/label/english.m4a", "https://voice-cdn.example/assets/ab7f1f035001834817250585943/NFaEr0GgOPgA.m4a", "8d6acff3d0c66829d1e9f7aec4850c56", 17521L));
        m.put("study/warehouse/label/chinese.m4a", new DrawVoiceAsset("study/warehouse/label/chinese.m4a", "https://voice-cdn.example/assets/e81af7a55001834818434067918/koVBCWB0X1MA.m4a", "f886c6cb55d0922e04be2b6b079b9639", 22820L));
        m.put("study/warehouse/label/english.m4a", new DrawVoiceAsset("study/warehouse/label/english.m4a", "https://voice-cdn.example/assets/52bad3785001834818432250616/UyGY3wypk3kA.m4a", "d6ccc6397613ec3075bdb6b78d5ed8a1", 18106L));
        m.put("study/warm/label/chinese.m4a", new DrawVoiceAsset("study/warm/label/chinese.m4a", "https://voice-cdn.example/assets/a43bb91a5001834818433431553/w1rHt9jIv7YA.m4a", "049f1bdeba1f60a17a1f7cfdd22d626e", 13242L));
        m.put("study/warm/label/english.m4a", new DrawVoiceAsset("study/warm/label/english.m4a", "https://voice-cdn.example/assets/3bb6c3d65001834818435311064/w3fTsUObja0A.m4a", "0fa88da8cb0adba4a6f5db0eb961b8df", 14640L));
        m.put("study/warn/label/chinese.m4a", new DrawVoiceAsset("study/warn/label/chinese.m4a", "https://voice-cdn.example/assets/3ba89b025001834818435308628/qO8k6e9l0vQA.m4a", "d9ababc883f9e7a2ef6ace8b8888ba6f", 11430L));
        m.put("study/warn/label/english.m4a", new DrawVoiceAsset("study/warn/label/english.m4a", "https://voice-cdn.example/assets/46a58d025001834818490408536/QAtX4Bjx1EwA.m4a", "6898cf4730dd9fb8c8299880952d7ccd", 14189L));
        m.put("study/warship/label/chinese.m4a", new DrawVoiceAsset("study/warship/label/chinese.m4a", "https://voice-cdn.example/assets/a701c30c5001834818433599097/aCyfdJCKq3sA.m4a", "43aae2327b674d44fd4ad6b27c625cc6", 11038L));
        m.put("study/warship/label/english.m4a", new DrawVoiceAsset("study/warship/label/english.m4a", "https://voice-cdn.example/assets/502f6a355001834818432120842/UAmTWZtDh0sA.m4a", "74398ccaaacd77999b00bc5172da604f", 14746L));
        m.put("study/wash/label/chinese.m4a", new DrawVoiceAsset("study/wash/label/chinese.m4a", "https://voice-cdn.example/assets/0953726f5001834817988614386/GSC2zB4sJp4A.m4a", "fa04efcbc411a560859ab76a72f01e9f", 9387L));
        m.put("study/wash/label/english.m4a", new DrawVoiceAsset("study/wash/label/english.m4a", "https://voice-cdn.example/assets/a92ddfbb5001834818433670531/326pry7oaAAA.m4a", "8fc1093517f0d992ca8871a51edb0853", 13578L));
        // The label segment, meaning everything between study/ and /label/, may hold underscores,
        // as in wash_my_clothes, waste_paper or water_bottle. It is not limited to a single word,
        // and the whole segment is part of the key.
        m.put("study/wash_my_clothes/label/chinese.m4a", new DrawVoiceAsset("study/wash_my_clothes/label/chinese.m4a", "https://voice-cdn.example/assets/46b5f3be5001834818490415246/8LX2tOyvZcsA.m4a", "c5bb772364d370c88ec168f0750a9ee8", 13633L));
        m.put("study/wash_my_clothes/label/english.m4a", new DrawVoiceAsset("study/wash_my_clothes/label/english.m4a", "https://voice-cdn.example/assets/609581e15001834818432830189/U4d0LnwTI9kA.m4a", "23dbfc39cbb01c257769c3db224fd88d", 22941L));
        m.put("study/washed/label/chinese.m4a", new DrawVoiceAsset("study/washed/label/chinese.m4a", "https://voice-cdn.example/assets/9fb73db85001834818433254530/ZymevGuBwmYA.m4a", "91c3a733de47906eeb6b39750790f90b", 10758L));
        m.put("study/washed/label/english.m4a", new DrawVoiceAsset("study/washed/label/english.m4a", "https://voice-cdn.example/assets/578b6ec15001834818432474095/avBBD5HmG7UA.m4a", "a263a451a82034b8b7d832c27c351536", 14096L));
        m.put("study/waste_paper/label/chinese.m4a", new DrawVoiceAsset("study/waste_paper/label/chinese.m4a", "https://voice-cdn.example/assets/a92f6fb95001834818433673040/WZQnZSSoRfsA.m4a", "4c38fedc90f86da9a7f6a33797908ed5", 11927L));
        m.put("study/waste_paper/label/english.m4a", new DrawVoiceAsset("study/waste_paper/label/english.m4a", "https://voice-cdn.example/assets/502fd4f05001834818432121071/myJqCzXabvEA.m4a", "b898f8bc0d47d5b7ce01827761ba5e29", 21821L));
        m.put("study/wasteland/label/chinese.m4a", new DrawVoiceAsset("study/wasteland/label/chinese.m4a", "https://voice-cdn.example/assets/3ba77dfa5001834818435306523/jwwMBYapIisA.m4a", "631e9e4bac9c17bd74509aae846c22c2", 11112L));
        m.put("study/wasteland/label/english.m4a", new DrawVoiceAsset("study/wasteland/label/english.m4a", "https://voice-cdn.example/assets/3ba89f7f5001834818435308742/3ZzJbATsSqIA.m4a", "0cf87ca5d2ce04a812bb7da5c366e70b", 19849L));
        // The watch English entry holds a URL, hex string and long, 14651, that the watch_m and
        // watch_mm English entries below repeat exactly. Three keys therefore point at one remote
        // file, and editing only this line would leave the two variants on the old values.
        m.put("study/watch/label/chinese.m4a", new DrawVoiceAsset("study/watch/label/chinese.m4a", "https://voice-cdn.example/assets/fcfff33f5001834817251766451/hhLSz6T4q9UA.m4a", "7d86eebc091dfd26876938d36e89c41e", 12316L));
        m.put("study/watch/label/english.m4a", new DrawVoiceAsset("study/watch/label/english.m4a", "https://voice-cdn.example/assets/39b6877a5001834817252073490/zp22XO8ppFQA.m4a", "425ce1d3e507247963e9339844e09123", 14651L));
        // watch_m has its own Chinese clip, whose URL and long of 11163 differ from the plain
        // watch entry, while its English entry reuses the watch values. Every _m and _mm label in
        // this method follows the same split: a distinct Chinese clip and an English clip shared
        // with the base label.
        m.put("study/watch_m/label/chinese.m4a", new DrawVoiceAsset("study/watch_m/label/chinese.m4a", "https://voice-cdn.example/assets/0ab846b05001834818431499959/hB4maHZHgAMA.m4a", "711bc34a87d328909fc5e761a93a10e1", 11163L));
        m.put("study/watch_m/label/english.m4a", new DrawVoiceAsset("study/watch_m/label/english.m4a", "https://voice-cdn.example/assets/39b6877a5001834817252073490/zp22XO8ppFQA.m4a", "425ce1d3e507247963e9339844e09123", 14651L));
        // This is the third use of the shared English values. Each line still constructs its own
        // DrawVoiceAsset, so the three English keys hold separate objects built from equal
        // arguments rather than one shared instance.
        m.put("study/watch_mm/label/chinese.m4a", new DrawVoiceAsset("study/watch_mm/label/chinese.m4a", "https://voice-cdn.example/assets/e82b55da5001834818434074423/BRurVnAcgfIA.m4a", "f3139697fb3b7c9053dfe009e545efa4", 22756L));
        m.put("study/watch_mm/label/english.m4a", new DrawVoiceAsset("study/watch_mm/label/english.m4a", "https://voice-cdn.example/assets/39b6877a5001834817252073490/zp22XO8ppFQA.m4a", "425ce1d3e507247963e9339844e09123", 14651L));
        // watch_tv is its own label, not a variant of watch. Both of its clips have their own URLs
        // and hex strings, with longs of 13974 and 20952, and none of them is copied from the
        // watch group.
        m.put("study/watch_tv/label/chinese.m4a", new DrawVoiceAsset("study/watch_tv/label/chinese.m4a", "https://voice-cdn.example/assets/430066c55001834818435654852/3Wg0nuQqDEsA.m4a", "d331a70129158e593fb0c67910db975e", 13974L));
        m.put("study/watch_tv/label/english.m4a", new DrawVoiceAsset("study/watch_tv/label/english.m4a", "https://voice-cdn.example/assets/09af910a5001834817988667301/lXmyqb3uSGgA.m4a", "2163b7b69ac3561848c1a45848363bc9", 20952L));
        m.put("study/watched/label/chinese.m4a", new DrawVoiceAsset("study/watched/label/chinese.m4a", "https://voice-cdn.example/assets/a244d5455001834818433388283/7CDI8gPBiecA.m4a", "6343ea63029df39314218771433c3060", 12424L));
        m.put("study/watched/label/english.m4a", new DrawVoiceAsset("study/watched/label/english.m4a", "https://voice-cdn.example/assets/4bbc712a5001834818490668527/1wA9S8dAdpUA.m4a", "83ab00b768989a448efa50346838ea86", 14734L));
        // Many labels share the water prefix, from water_bottle to water_truck, but each is a
        // separate key with its own values. A lookup must match the full path string, so
        // study/water/label/english.m4a finds the entry below and nothing from the water_ labels.
        m.put("study/water/label/chinese.m4a", new DrawVoiceAsset("study/water/label/chinese.m4a", "https://voice-cdn.example/assets/a6341b475001834816416279647/hZkbF1i4RTsA.m4a", "91d24e172be54156fd9e7ac24ae82fd5", 22801L));
        m.put("study/water/label/english.m4a", new DrawVoiceAsset("study/water/label/english.m4a", "https://voice-cdn.example/assets/696946915001834816415958888/8G3gosyit18A.m4a", "b1a98700783dc64bc2d95ba679253109", 14459L));
        m.put("study/water_bottle/label/chinese.m4a", new DrawVoiceAsset("study/water_bottle/label/chinese.m4a", "https://voice-cdn.example/assets/3ba77e5f5001834818435306555/T78HXfLvPswA.m4a", "3427ba2d025b24606888ba376cab1dd0", 11908L));
        m.put("study/water_bottle/label/english.m4a", new DrawVoiceAsset("study/water_bottle/label/english.m4a", "https://voice-cdn.example/assets/f64e7b445001834818434694470/m27MbtPTkwQA.m4a", "b3f15b79e2e4de16677b55717061853f", 18386L));
        m.put("study/water_cup/label/chinese.m4a", new DrawVoiceAsset("study/water_cup/label/chinese.m4a", "https://voice-cdn.example/assets/d8f3cc695001834818919124776/lka6xmFIH1YA.m4a", "6c9efdae5bb459ec20e7b4fe6c74ce34", 11584L));
        m.put("study/water_cup/label/english.m4a", new DrawVoiceAsset("study/water_cup/label/english.m4a", "https://voice-cdn.example/assets/1392fa835001834818961392910/RUYGVHsY9t8A.m4a", "dc2341867b2cc153ab6d3a477f05d207", 16248L));
        m.put("study/water_deer/label/chinese.m4a", new DrawVoiceAsset("study/water_deer/label/chinese.m4a", "https://voice-cdn.example/assets/4bbad0ee5001834818490665678/XKUazjtkQE0A.m4a", "38ab83da5b0d0dc273d30137e9c68159", 11252L));
        m.put("study/water_deer/label/english.m4a", new DrawVoiceAsset("study/water_deer/label/english.m4a", "https://voice-cdn.example/assets/42b6d2de5001834818435612284/hgYAPcUcMcYA.m4a", "45c7941a31d4947d30ae7f8f44920f18", 17501L));
        m.put("study/water_flowers/label/chinese.m4a", new DrawVoiceAsset("study/water_flowers/label/chinese.m4a", "https://voice-cdn.example/assets/3bb7f1fd5001834818435313573/GSCtOcVATPoA.m4a", "64a895b9de032f711bffee8a920ef7a2", 10597L));
        m.put("study/water_flowers/label/english.m4a", new DrawVoiceAsset("study/water_flowers/label/english.m4a", "https://voice-cdn.example/assets/88b2367e5001834818436313717/I8JaAVHJEAQA.m4a", "01e8db78d46175fcc45bf47b59e3ad2b", 19567L));
        m.put("study/water_gun/label/chinese.m4a", new DrawVoiceAsset("study/water_gun/label/chinese.m4a", "https://voice-cdn.example/assets/57784ddd5001834818432462445/tQksVMmEfWQA.m4a", "83ab21c4753e8d14914a701978b9da14", 12050L));
        m.put("study/water_gun/label/english.m4a", new DrawVoiceAsset("study/water_gun/label/english.m4a", "https://voice-cdn.example/assets/a93015615001834818433674623/CjdJ1mWWJPEA.m4a", "4fc8147ad51ee8e827a31716f6752dbe", 17803L));
        m.put("study/water_margin/label/chinese.m4a", new DrawVoiceAsset("study/water_margin/label/chinese.m4a", "https://voice-cdn.example/assets/f64e7f055001834818434694534/sM35gI9BgRIA.m4a", "0272a32d17443e11aa434f12b4b446e1", 12230L));
        m.put("study/water_margin/label/english.m4a", new DrawVoiceAsset("study/water_margin/label/english.m4a", "https://voice-cdn.example/assets/88a364885001834818436309659/tv0QSaPBF28A.m4a", "23203be29a116a120278cf90c22c9e95", 21469L));
        m.put("study/water_rises/label/chinese.m4a", new DrawVoiceAsset("study/water_rises/label/chinese.m4a", "https://voice-cdn.example/assets/3ba8a37e5001834818435308822/X4u980OA1JIA.m4a", "3e90a2d638e2d3ea495a94c2940743fe", 12254L));
        m.put("study/water_rises/label/english.m4a", new DrawVoiceAsset("study/water_rises/label/english.m4a", "https://voice-cdn.example/assets/4bbc7e945001834818490668879/DDGJaPy4OjEA.m4a", "9d9c86550920c81690666209f7d42b97", 21536L));
        m.put("study/water_source/label/chinese.m4a", new DrawVoiceAsset("study/water_source/label/chinese.m4a", "https://voice-cdn.example/assets/0c66bc5e5001834818431502974/AiLyseruIe0A.m4a", "6a5d3046341c2808056cb4b8e9fd9f6c", 11074L));
        m.put("study/water_source/label/english.m4a", new DrawVoiceAsset("study/water_source/label/english.m4a", "https://voice-cdn.example/assets/a244d96b5001834818433388379/wJDDufxNGfUA.m4a", "db576d79cff9d05656d7a12d0a2cef4f", 19917L));
        m.put("study/water_truck/label/chinese.m4a", new DrawVoiceAsset("study/water_truck/label/chinese.m4a", "https://voice-cdn.example/assets/fea026bc5001834817305340982/xx6cK6OzGoAA.m4a", "ded1404fb92aabf8d4d8fe64460034d5", 14086L));
        m.put("study/water_truck/label/english.m4a", new DrawVoiceAsset("study/water_truck/label/english.m4a", "https://voice-cdn.example/assets/902cf74d5001834817253499991/0bb27Cwg0x0A.m4a", "2ea5df047c646b1379219a6ce4134861", 17960L));
        // Keys rise in ascending string order through the whole method, which is why waterfall and
        // watermelon come after water_truck: the underscore sorts before lowercase letters. put
        // does not rely on this order, but keeping it makes a repeated key easy to spot. A
        // repeated key here would keep only the later line's asset.
        m.put("study/waterfall/label/chinese.m4a", new DrawVoiceAsset("study/waterfall/label/chinese.m4a", "https://voice-cdn.example/assets/9fa646195001834818433246701/FUHqBoobdjEA.m4a", "142af080e50ef14599a757e8ee7370f6", 10841L));
        m.put("study/waterfall/label/english.m4a", new DrawVoiceAsset("study/waterfall/label/english.m4a", "https://voice-cdn.example/assets/a42c4de25001834818433426188/lRpPkelJQb0A.m4a", "05a4c8cc6f8e974dcc138cff73828a80", 17407L));
        m.put("study/watermelon/label/chinese.m4a", new DrawVoiceAsset("study/watermelon/label/chinese.m4a", "https://voice-cdn.example/assets/a8f321205001834817250454990/C1FApYmVTOcA.m4a", "10519d7fd0d2f734d0bd362e4db20e9f", 11014L));
        m.put("study/watermelon/label/english.m4a", new DrawVoiceAsset("study/watermelon/label/english.m4a", "https://voice-cdn.example/assets/fadee2e55001834817251692477/oa24GWICqVsA.m4a", "b8b2b48319970a09e460fbfb0638385b", 18179L));
        // wave, wave_m and wave_mm share one English URL, hex string and long of 14564. Replacing
        // the English clip for wave therefore means changing all three English lines, while each
        // of the three Chinese lines has its own values.
        m.put("study/wave/label/chinese.m4a", new DrawVoiceAsset("study/wave/label/chinese.m4a", "https://voice-cdn.example/assets/44fd4a665001834818435708934/a3H9EhYyCHcA.m4a", "390099a9b0d75137e262b1844927300f", 11863L));
        m.put("study/wave/label/english.m4a", new DrawVoiceAsset("study/wave/label/english.m4a", "https://voice-cdn.example/assets/09af91315001834817988667317/sqagEAbDsGgA.m4a", "1fe336b7a2db7c9f774f3cbb30bbbfaf", 14564L));
        m.put("study/wave_m/label/chinese.m4a", new DrawVoiceAsset("study/wave_m/label/chinese.m4a", "https://voice-cdn.example/assets/f379121f5001834818434521809/CaUTrt93THcA.m4a", "9f15f8fb07ec3f0701e741d0d5045edf", 11436L));
        m.put("study/wave_m/label/english.m4a", new DrawVoiceAsset("study/wave_m/label/english.m4a", "https://voice-cdn.example/assets/09af91315001834817988667317/sqagEAbDsGgA.m4a", "1fe336b7a2db7c9f774f3cbb30bbbfaf", 14564L));
        m.put("study/wave_mm/label/chinese.m4a", new DrawVoiceAsset("study/wave_mm/label/chinese.m4a", "https://voice-cdn.example/assets/15cf9fbd5001834818431916721/XIIWDa7ryTEA.m4a", "9c41014302cba78097800603024bb739", 10575L));
        m.put("study/wave_mm/label/english.m4a", new DrawVoiceAsset("study/wave_mm/label/english.m4a", "https://voice-cdn.example/assets/09af91315001834817988667317/sqagEAbDsGgA.m4a", "1fe336b7a2db7c9f774f3cbb30bbbfaf", 14564L));
        // waves is a separate label from wave: its English clip has its own URL and a long of
        // 16034. waves_m repeats those values, so the sharing stays inside the waves pair and does
        // not reach the wave group.
        m.put("study/waves/label/chinese.m4a", new DrawVoiceAsset("study/waves/label/chinese.m4a", "https://voice-cdn.example/assets/18ffda275001834818489872411/zBGR9D8aiUYA.m4a", "08e3e69576443b81494623899ba782d1", 23016L));
        m.put("study/waves/label/english.m4a", new DrawVoiceAsset("study/waves/label/english.m4a", "https://voice-cdn.example/assets/4785ee475001834818435833585/H1aAdYEi5CQA.m4a", "7ccc97ee998f8c375b47b518d79edfb6", 16034L));
        m.put("study/waves_m/label/chinese.m4a", new DrawVoiceAsset("study/waves_m/label/chinese.m4a", "https://voice-cdn.example/assets/a8b155175001834818433604161/YRHoOWucha4A.m4a", "0dacd43f60fa7c38db6b3ddb9c730c9e", 11432L));
        m.put("study/waves_m/label/english.m4a", new DrawVoiceAsset("study/waves_m/label/english.m4a", "https://voice-cdn.example/assets/4785ee475001834818435833585/H1aAdYEi5CQA.m4a", "7ccc97ee998f8c375b47b518d79edfb6", 16034L));
        // way and way_m share their English values, whose long is 12190. Their Chinese clips
        // differ, with way at 11285 and way_m at 23588, so the two labels have distinct Chinese
        // recordings.
        m.put("study/way/label/chinese.m4a", new DrawVoiceAsset("study/way/label/chinese.m4a", "https://voice-cdn.example/assets/a8b1e5fe5001834818433605284/SLAC34Vec2oA.m4a", "e80515a7169b09d0b0c7c4e09093ecc6", 11285L));
        m.put("study/way/label/english.m4a", new DrawVoiceAsset("study/way/label/english.m4a", "https://voice-cdn.example/assets/09b0339b5001834817988668875/wjYjDSviWqwA.m4a", "5e26055612c52f9c041fbcc8cb195602", 12190L));
        m.put("study/way_m/label/chinese.m4a", new DrawVoiceAsset("study/way_m/label/chinese.m4a", "https://voice-cdn.example/assets/09b09e335001834817988669092/FCPu5fxNEXcA.m4a", "a98b4cb346d21df3a34c59b77c94a05b", 23588L));
        m.put("study/way_m/label/english.m4a", new DrawVoiceAsset("study/way_m/label/english.m4a", "https://voice-cdn.example/assets/09b0339b5001834817988668875/wjYjDSviWqwA.m4a", "5e26055612c52f9c041fbcc8cb195602", 12190L));
        // we, we_m and we_mm form the second three-way group. Their English entries all carry one
        // URL, hex string and long of 13186, and their Chinese entries differ, at 22621, 10394 and
        // 10907.
        m.put("study/we/label/chinese.m4a", new DrawVoiceAsset("study/we/label/chinese.m4a", "https://voice-cdn.example/assets/44fd4acb5001834818435708966/o1ebgVnLgYEA.m4a", "3337f5528db9f77a53f3d4f39056842a", 22621L));
        m.put("study/we/label/english.m4a", new DrawVoiceAsset("study/we/label/english.m4a", "https://voice-cdn.example/assets/946fa5bf5001834818436826115/q8Y7ik81pHEA.m4a", "570f313b87a78e701d59d69df575056b", 13186L));
        m.put("study/we_m/label/chinese.m4a", new DrawVoiceAsset("study/we_m/label/chinese.m4a", "https://voice-cdn.example/assets/901ebfaa5001834818436674386/07Vk1jVwNagA.m4a", "95fbe4a2d98d546074a7ea10adf9c9d6", 10394L));
        m.put("study/we_m/label/english.m4a", new DrawVoiceAsset("study/we_m/label/english.m4a", "https://voice-cdn.example/assets/946fa5bf5001834818436826115/q8Y7ik81pHEA.m4a", "570f313b87a78e701d59d69df575056b", 13186L));
        m.put("study/we_mm/label/chinese.m4a", new DrawVoiceAsset("study/we_mm/label/chinese.m4a", "https://voice-cdn.example/assets/60961e5c5001834818432831516/pjMHQkJzhpoA.m4a", "07b2a9970ce6522642fcaba61fb4e941", 10907L));
        m.put("study/we_mm/label/english.m4a", new DrawVoiceAsset("study/we_mm/label/english.m4a", "https://voice-cdn.example/assets/946fa5bf5001834818436826115/q8Y7ik81pHEA.m4a", "570f313b87a78e701d59d69df575056b", 13186L));
        // weak and weak_m share the English clip with long 15327, while weak_m's Chinese entry, at
        // 11500, has its own URL. Like every other _m label here, weak_m adds only one distinct
        // recording to the catalog.
        m.put("study/weak/label/chinese.m4a", new DrawVoiceAsset("study/weak/label/chinese.m4a", "https://voice-cdn.example/assets/901ec3445001834818436674434/FhRvwqRBTUgA.m4a", "8ce1ee5623022e31018b965271bc9eb9", 11373L));
        m.put("study/weak/label/english.m4a", new DrawVoiceAsset("study/weak/label/english.m4a", "https://voice-cdn.example/assets/0c673bd75001834818431503660/y24PgTZ1Ya4A.m4a", "00e6ac80a83d0f982b7d0eaef23ff5fe", 15327L));
        m.put("study/weak_m/label/chinese.m4a", new DrawVoiceAsset("study/weak_m/label/chinese.m4a", "https://voice-cdn.example/assets/4bbbf66e5001834818490667973/nrigHmej48oA.m4a", "e1866c79932a862bee667f64750c0d1f", 11500L));
        m.put("study/weak_m/label/english.m4a", new DrawVoiceAsset("study/weak_m/label/english.m4a", "https://voice-cdn.example/assets/0c673bd75001834818431503660/y24PgTZ1Ya4A.m4a", "00e6ac80a83d0f982b7d0eaef23ff5fe", 15327L));
        // The wear Chinese clip has the smallest long in this method, 9114, and way_m's Chinese
        // clip has the largest, 23588. Every other long lies between them, and none is zero or
        // negative.
        m.put("study/wear/label/chinese.m4a", new DrawVoiceAsset("study/wear/label/chinese.m4a", "https://voice-cdn.example/assets/577856405001834818432462637/xWG4Nas6mOsA.m4a", "c1b2052909db33ad02eb25b4785370c2", 9114L));
        m.put("study/wear/label/english.m4a", new DrawVoiceAsset("study/wear/label/english.m4a", "https://voice-cdn.example/assets/3bed19fa5001834818435341353/1iF1xyaritAA.m4a", "f31a63957e7fad59ae8b528b11f74bff", 13552L));
        // weather and weather_vane are unrelated keys despite the shared prefix. All four of their
        // entries have distinct URLs and hex strings, so neither label borrows a clip from the
        // other.
        m.put("study/weather/label/chinese.m4a", new DrawVoiceAsset("study/weather/label/chinese.m4a", "https://voice-cdn.example/assets/450bfed95001834818435712314/WUPFq8JOaQcA.m4a", "ba7f1fae151a66af44490109d0b98d42", 11953L));
        m.put("study/weather/label/english.m4a", new DrawVoiceAsset("study/weather/label/english.m4a", "https://voice-cdn.example/assets/3bb7f9bd5001834818435313717/5FARaVyCSsAA.m4a", "006d06e5cde67e576e3d16af1f006294", 13742L));
        m.put("study/weather_vane/label/chinese.m4a", new DrawVoiceAsset("study/weather_vane/label/chinese.m4a", "https://voice-cdn.example/assets/5f12a3c05001834817568641206/fTWYFIZaDh8A.m4a", "e8e96e4b86ad7169e5533127888f0b15", 13249L));
        m.put("study/weather_vane/label/english.m4a", new DrawVoiceAsset("study/weather_vane/label/english.m4a", "https://voice-cdn.example/assets/5f12137d5001834817568640132/R3RymN5AM5IA.m4a", "f81c3a4a012cf2dd075792bee272f4f7", 17889L));
        // weave and weave_m share the English clip with long 13862. weave_cloth sorts between them
        // and keeps its own values for both languages, so it is not part of that sharing even
        // though it sits inside the group.
        m.put("study/weave/label/chinese.m4a", new DrawVoiceAsset("study/weave/label/chinese.m4a", "https://voice-cdn.example/assets/86f0fee15001834818436299050/SO0ziVvXxh8A.m4a", "48ee27bc2b5563b3da2d1554b774e7f4", 11562L));
        m.put("study/weave/label/english.m4a", new DrawVoiceAsset("study/weave/label/english.m4a", "https://voice-cdn.example/assets/038f8e115001834818431170213/WAapvosAi8gA.m4a", "633f0b55e2a717da1c4852000af584e9", 13862L));
        m.put("study/weave_cloth/label/chinese.m4a", new DrawVoiceAsset("study/weave_cloth/label/chinese.m4a", "https://voice-cdn.example/assets/09b033d95001834817988668891/apisvbgzY6cA.m4a", "9e3ca1aea0014445d2bcad4d9ca28897", 10751L));
        m.put("study/weave_cloth/label/english.m4a", new DrawVoiceAsset("study/weave_cloth/label/english.m4a", "https://voice-cdn.example/assets/ea92201f5001834818434183940/AmcWo8HfBZMA.m4a", "3cf987cac6dfc361ba0e8befd4971eeb", 17651L));
        m.put("study/weave_m/label/chinese.m4a", new DrawVoiceAsset("study/weave_m/label/chinese.m4a", "https://voice-cdn.example/assets/09aef8ad5001834817988666062/RPg3ImGWwbwA.m4a", "b3b03079f1d050ef9e79f03a5778ba37", 11528L));
        m.put("study/weave_m/label/english.m4a", new DrawVoiceAsset("study/weave_m/label/english.m4a", "https://voice-cdn.example/assets/038f8e115001834818431170213/WAapvosAi8gA.m4a", "633f0b55e2a717da1c4852000af584e9", 13862L));
        // website is an ordinary pair with no shared values. Its Chinese long, 11163, matches
        // watch_m's Chinese long, but the URLs and hex strings differ, so the equal number does
        // not link the two assets.
        m.put("study/website/label/chinese.m4a", new DrawVoiceAsset("study/website/label/chinese.m4a", "https://voice-cdn.example/assets/46a6224a5001834818490409768/GxAYE44xVhoA.m4a", "d8e022b2d2c8ca31792923d040faa63d", 11163L));
        m.put("study/website/label/english.m4a", new DrawVoiceAsset("study/website/label/english.m4a", "https://voice-cdn.example/assets/038f8e765001834818431170245/qI7Nzfzk0vQA.m4a", "c2138adff498d86a165b679aef6811ad", 17914L));
        // wednesday's Chinese entry, at 22842, is among the larger longs in the method. Its
        // English entry, at 17869, has a different URL and hex string, as do all other Chinese and
        // English pairs in this method.
        m.put("study/wednesday/label/chinese.m4a", new DrawVoiceAsset("study/wednesday/label/chinese.m4a", "https://voice-cdn.example/assets/0c673f985001834818431503724/zIXagWM0yAMA.m4a", "b097add2060d87dcb288b0c9c8614465", 22842L));
        m.put("study/wednesday/label/english.m4a", new DrawVoiceAsset("study/wednesday/label/english.m4a", "https://voice-cdn.example/assets/16165d485001834818431953776/6XEbXCnsAD0A.m4a", "9f313d77bdd1c0d31c128fd202b8edab", 17869L));
        m.put("study/week/label/chinese.m4a", new DrawVoiceAsset("study/week/label/chinese.m4a", "https://voice-cdn.example/assets/a254c81d5001834818433394512/YLSYADWiDKYA.m4a", "9d70154de21d3ce623810874cdb0f03f", 11861L));
        m.put("study/week/label/english.m4a", new DrawVoiceAsset("study/week/label/english.m4a", "https://voice-cdn.example/assets/88a36d6a5001834818436309886/vAkIXXJwMt4A.m4a", "d6d3f4bdaa34a2be9fb3ac723b4267d8", 15321L));
        // weekend is the last label, so a label that sorts after it goes right before the closing
        // brace to keep the ascending order. Each added label adds two mappings to the 100 this
        // method writes.
        m.put("study/weekend/label/chinese.m4a", new DrawVoiceAsset("study/weekend/label/chinese.m4a", "https://voice-cdn.example/assets/a92df0815001834818433670915/GPfIgpKS3roA.m4a", "9a9dc333923beb44f1a5040b1b8345cf", 11202L));
        m.put("study/weekend/label/english.m4a", new DrawVoiceAsset("study/weekend/label/english.m4a", "https://voice-cdn.example/assets/42b64e185001834818435611414/ITm63HK6pgYA.m4a", "5bceb51f8e3c840331199f8169a02135", 16514L));
    }
}
