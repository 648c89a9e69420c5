/*
 * Fills a map supplied by the caller with voice-asset records, one for each audio path, so that
 * later lookups by path can find the remote clip and the values stored with it. The class keeps no
 * state. Its one behaviour is a static method that writes a fixed run of entries straight into the
 * map it is given. Each entry's key is the same path string passed as the asset's first
 * constructor argument, so the key and the asset's own path always agree. The paths cover fifty
 * word folders under study, each with a chinese clip and an english clip, and several different
 * keys point at one shared remote clip.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final and its only constructor is private, so it can't be subclassed or
 * instantiated. It is used only through its static method, and because the class is
 * package-private, only code in the same package can call it.
 */
final class VoiceCatalog21 {
    /**
     * The empty private constructor exists only to stop code outside the class from creating an
     * instance. An object would have nothing to hold, since the class has no fields.
     */
    private VoiceCatalog21() {
    }

    /**
     * Makes exactly one hundred put calls on index: one chinese and one english entry for each
     * folder, with folders in alphabetical order. The map is changed in place and nothing is
     * returned, so the caller owns the map and sees every entry once the call ends. Because put
     * replaces any value already stored under a key, calling this twice leaves the map unchanged
     * after the first call, and any of these keys already present beforehand ends up holding the
     * asset built here. A null index throws NullPointerException at the first put, before anything
     * is added.
     */
    static void registerResources(Map<String, DrawVoiceAsset> index) {
        // Each asset is built from four values: the path (the key repeated), a remote m4a URL, a
        // 32-character hex string and a long. Keeping the first argument equal to the key matters
        // to any code that reads the path back from the asset rather than from the map. If the two
        // differed, they would disagree about which clip an entry names. For example, the key
        // study/collapse/label/chinese.m4a is passed again as the asset's path.
        index.put("study/collapse/label/chinese.m4a", new DrawVoiceAsset("study/collapse/label/chinese.m4a", "https://vod.example/VOD_APP_ID/83966da25001834818429345435/5XuxEmrohJwA.m4a", "736599f55a58a5125b9be180cb1f0f79", 10958L));
        // This is the english entry for collapse. Its URL, hex string and long value 16161
        // reappear unchanged in the english entries for collapse_m and collapse_mm below. As a
        // result, three keys resolve to one remote clip.
        index.put("study/collapse/label/english.m4a", new DrawVoiceAsset("study/collapse/label/english.m4a", "https://vod.example/VOD_APP_ID/00cf01575001834818431012782/zm2PtnNc3tcA.m4a", "1dfece0be734adbc2f4a889df9a41e0d", 16161L));
        // collapse_m has its own chinese clip, with long value 11078 against 10958 for collapse.
        // Only its english entry is shared with the base folder.
        index.put("study/collapse_m/label/chinese.m4a", new DrawVoiceAsset("study/collapse_m/label/chinese.m4a", "https://vod.example/VOD_APP_ID/bd1b06d45001834818430409032/QrwYYWqiEgcA.m4a", "6920cf56a2447aca00af768a6407cb8e", 11078L));
        // Every value except the path matches the collapse english entry. Replacing the clip for
        // one of these folders means editing each line that repeats it, or the variants will point
        // at different clips.
        index.put("study/collapse_m/label/english.m4a", new DrawVoiceAsset("study/collapse_m/label/english.m4a", "https://vod.example/VOD_APP_ID/00cf01575001834818431012782/zm2PtnNc3tcA.m4a", "1dfece0be734adbc2f4a889df9a41e0d", 16161L));
        // collapse_mm also has a chinese clip of its own, with long value 11050. Its english
        // entry, on the next line, is the third key for the collapse english clip.
        index.put("study/collapse_mm/label/chinese.m4a", new DrawVoiceAsset("study/collapse_mm/label/chinese.m4a", "https://vod.example/VOD_APP_ID/0953876e5001834817988614862/VNXorZolvQEA.m4a", "d8970959d152504b0d05822dcd3a5fc6", 11050L));
        index.put("study/collapse_mm/label/english.m4a", new DrawVoiceAsset("study/collapse_mm/label/english.m4a", "https://vod.example/VOD_APP_ID/00cf01575001834818431012782/zm2PtnNc3tcA.m4a", "1dfece0be734adbc2f4a889df9a41e0d", 16161L));
        // collect and college have distinct clips in both languages. In this run, only the
        // suffixed variant folders and one pair near the end share values.
        index.put("study/collect/label/chinese.m4a", new DrawVoiceAsset("study/collect/label/chinese.m4a", "https://vod.example/VOD_APP_ID/b8ffd51d5001834818430286083/3sm80IINrakA.m4a", "d39d61b569792a27342ab9e9eff06cd6", 12546L));
        index.put("study/collect/label/english.m4a", new DrawVoiceAsset("study/collect/label/english.m4a", "https://vod.example/VOD_APP_ID/bb8de1225001834818488153550/m5kT3zr0jM0A.m4a", "997cd87db8ccfed861392f60ebb05e53", 15676L));
        index.put("study/college/label/chinese.m4a", new DrawVoiceAsset("study/college/label/chinese.m4a", "https://vod.example/VOD_APP_ID/7ccb20a05001834818429071905/uP4b3PyMQRgA.m4a", "4602080f3b553f943cafdc470027286a", 11505L));
        index.put("study/college/label/english.m4a", new DrawVoiceAsset("study/college/label/english.m4a", "https://vod.example/VOD_APP_ID/15dedc795001834818431921019/3aMi6sUiVc8A.m4a", "c5b5e5bbc945a415189ffeb7948abc85", 15616L));
        // color and colour, a few lines below, are separate folders with distinct URLs, hex
        // strings and long values in both languages. Neither is an alias of the other here, so
        // each spelling needs its own registration.
        index.put("study/color/label/chinese.m4a", new DrawVoiceAsset("study/color/label/chinese.m4a", "https://vod.example/VOD_APP_ID/082869645001834818431361788/UXCo1ENg4HgA.m4a", "f502d551c3f919721c39fd7f8c911853", 11731L));
        index.put("study/color/label/english.m4a", new DrawVoiceAsset("study/color/label/english.m4a", "https://vod.example/VOD_APP_ID/014ec9e25001834818431084883/eTLhgpYWFscA.m4a", "50ae28a2a3b7846e8e1628e0b5d0cc52", 13208L));
        index.put("study/colorful/label/chinese.m4a", new DrawVoiceAsset("study/colorful/label/chinese.m4a", "https://vod.example/VOD_APP_ID/7f1d756e5001834818487882356/xV3cggUIQaYA.m4a", "ece152e86e5a99e50aaf41bc31ceebb0", 11392L));
        index.put("study/colorful/label/english.m4a", new DrawVoiceAsset("study/colorful/label/english.m4a", "https://vod.example/VOD_APP_ID/0a37f57c5001834818431426913/ACNLRW03JQ8A.m4a", "638c612c53e2a21521a73f57182b2edb", 15880L));
        // Folder names made of several words, such as colorful_clouds, keep the underscore in the
        // key. Map lookups match keys exactly, so a caller must use this same spelling and
        // separator to find the entry.
        index.put("study/colorful_clouds/label/chinese.m4a", new DrawVoiceAsset("study/colorful_clouds/label/chinese.m4a", "https://vod.example/VOD_APP_ID/a2457ae75001834818433389860/lsrqs4Xf8oUA.m4a", "77682357536b93f48c7463026608af2f", 11147L));
        index.put("study/colorful_clouds/label/english.m4a", new DrawVoiceAsset("study/colorful_clouds/label/english.m4a", "https://vod.example/VOD_APP_ID/bb7de9a75001834818488147192/XHOHAroFlfUA.m4a", "4446bc8a5ebf6db992937abba9a5aea5", 22066L));
        index.put("study/colour/label/chinese.m4a", new DrawVoiceAsset("study/colour/label/chinese.m4a", "https://vod.example/VOD_APP_ID/0a46a6725001834818431430251/oqAII5eR76UA.m4a", "4606ca5869a4ce3ac1971a2a93c65c27", 11424L));
        index.put("study/colour/label/english.m4a", new DrawVoiceAsset("study/colour/label/english.m4a", "https://vod.example/VOD_APP_ID/0ab614845001834818431495906/JFELizRsVhoA.m4a", "198cce33b6aafae1a636c56f27bf36be", 13252L));
        index.put("study/comb/label/chinese.m4a", new DrawVoiceAsset("study/comb/label/chinese.m4a", "https://vod.example/VOD_APP_ID/6298b5735001834816120091814/Saip6UkaGfAA.m4a", "7aaecebcf38a76ec625edf7773fb717c", 10865L));
        // The comb english clip has long value 14326. The comb_m english entry two lines below
        // repeats this entry's URL, hex string and long value exactly.
        index.put("study/comb/label/english.m4a", new DrawVoiceAsset("study/comb/label/english.m4a", "https://vod.example/VOD_APP_ID/31a555965001834816119324072/Vj7CB8GdEaMA.m4a", "13229896791e994b8293b0e979855ecb", 14326L));
        // The comb_m chinese clip is separate from comb's: its long value is 22837 against 10865.
        index.put("study/comb_m/label/chinese.m4a", new DrawVoiceAsset("study/comb_m/label/chinese.m4a", "https://vod.example/VOD_APP_ID/54c9b2575001834818432314038/oVAFTXzvWvwA.m4a", "6407cb18bdf4cf56a13341070987e992", 22837L));
        // This is the second key for the comb english clip.
        index.put("study/comb_m/label/english.m4a", new DrawVoiceAsset("study/comb_m/label/english.m4a", "https://vod.example/VOD_APP_ID/31a555965001834816119324072/Vj7CB8GdEaMA.m4a", "13229896791e994b8293b0e979855ecb", 14326L));
        index.put("study/combine/label/chinese.m4a", new DrawVoiceAsset("study/combine/label/chinese.m4a", "https://vod.example/VOD_APP_ID/83954bff5001834818429343209/6DBkY3EUbNgA.m4a", "a280161010f3fa2d0de8d175ee5ac7a5", 11206L));
        index.put("study/combine/label/english.m4a", new DrawVoiceAsset("study/combine/label/english.m4a", "https://vod.example/VOD_APP_ID/bb8e7f125001834818488154997/as45kehT1nsA.m4a", "fa944dcbd2de17f5027cf8bec4233e5a", 16352L));
        // combine_m has its own chinese URL, unlike its english entry on the next line, which
        // repeats the combine english clip with long value 16352.
        index.put("study/combine_m/label/chinese.m4a", new DrawVoiceAsset("study/combine_m/label/chinese.m4a", "https://vod.example/VOD_APP_ID/095387d35001834817988614894/6j3vy4MhcZcA.m4a", "c60effd379657bebc4432ffc1f31e75a", 11500L));
        index.put("study/combine_m/label/english.m4a", new DrawVoiceAsset("study/combine_m/label/english.m4a", "https://vod.example/VOD_APP_ID/bb8e7f125001834818488154997/as45kehT1nsA.m4a", "fa944dcbd2de17f5027cf8bec4233e5a", 16352L));
        index.put("study/come/label/chinese.m4a", new DrawVoiceAsset("study/come/label/chinese.m4a", "https://vod.example/VOD_APP_ID/bf7e7dd45001834818430512316/1aEb0pGULgIA.m4a", "e4b045ec8ba1fc7f81623fef7ec6c52c", 21990L));
        index.put("study/come/label/english.m4a", new DrawVoiceAsset("study/come/label/english.m4a", "https://vod.example/VOD_APP_ID/c20b887c5001834818430645029/qMj7Pt88dF4A.m4a", "17b0f6fbf6e199759f5bd312d33f6af5", 13750L));
        index.put("study/come_on/label/chinese.m4a", new DrawVoiceAsset("study/come_on/label/chinese.m4a", "https://vod.example/VOD_APP_ID/0a4858bb5001834818431433581/qCf6eEwst4sA.m4a", "ffac8cdbd5d0f72096e18aca73bfa499", 11074L));
        // come_on uses an underscore in its folder name, just as the suffixed variants do. The key
        // treats it as one folder name and does not split it.
        index.put("study/come_on/label/english.m4a", new DrawVoiceAsset("study/come_on/label/english.m4a", "https://vod.example/VOD_APP_ID/8cfb00245001834818429751670/a7au4N9FdAQA.m4a", "cbe595f2d349d23c4c68b7959b3534d3", 13967L));
        index.put("study/come_on_m/label/chinese.m4a", new DrawVoiceAsset("study/come_on_m/label/chinese.m4a", "https://vod.example/VOD_APP_ID/0953764c5001834817988614455/0udlBzZHci0A.m4a", "3770b461bd18413b76ebc2507fb53f11", 11126L));
        // Unlike collapse_m or comb_m, come_on_m has its own english clip. Its long value is
        // 12572, not the 13967 of come_on, so an _m suffix alone does not mean the english entry
        // is shared.
        index.put("study/come_on_m/label/english.m4a", new DrawVoiceAsset("study/come_on_m/label/english.m4a", "https://vod.example/VOD_APP_ID/8386938c5001834818429339748/jJWSjWeFUAwA.m4a", "d428e6cfff8ffbaff41476ac42f1f0d7", 12572L));
        index.put("study/comfort/label/chinese.m4a", new DrawVoiceAsset("study/comfort/label/chinese.m4a", "https://vod.example/VOD_APP_ID/8abbb0c75001834818429668126/uH0U09w0WRgA.m4a", "e0af0305aebe26b5402a67463bc086bf", 10777L));
        // The comfort english clip has long value 16432. The comfort_m english entry below repeats
        // it, while comfort_a_child and comfortable each have their own english clips.
        index.put("study/comfort/label/english.m4a", new DrawVoiceAsset("study/comfort/label/english.m4a", "https://vod.example/VOD_APP_ID/bfee752d5001834818430578959/wwL2AEfl3o0A.m4a", "e1f9a85a05f3317190aefbe4ccfc43aa", 16432L));
        index.put("study/comfort_a_child/label/chinese.m4a", new DrawVoiceAsset("study/comfort_a_child/label/chinese.m4a", "https://vod.example/VOD_APP_ID/a920adc15001834818433669304/0b3uDqtO1zEA.m4a", "21a87a66190d5ba548fe7335296d24ee", 22793L));
        index.put("study/comfort_a_child/label/english.m4a", new DrawVoiceAsset("study/comfort_a_child/label/english.m4a", "https://vod.example/VOD_APP_ID/83954ce05001834818429343273/jFs7acvXP5AA.m4a", "3e0a664046dfd430a6285dbd2448eccc", 22137L));
        index.put("study/comfort_m/label/chinese.m4a", new DrawVoiceAsset("study/comfort_m/label/chinese.m4a", "https://vod.example/VOD_APP_ID/09b0a2185001834817988669169/7ULilieNl2kA.m4a", "1d2a421c3fbb277fb938d44a71976a37", 10907L));
        // comfort_m english reuses the comfort english URL, hex string and long value. Its chinese
        // entry, on the line above, has its own clip.
        index.put("study/comfort_m/label/english.m4a", new DrawVoiceAsset("study/comfort_m/label/english.m4a", "https://vod.example/VOD_APP_ID/bfee752d5001834818430578959/wwL2AEfl3o0A.m4a", "e1f9a85a05f3317190aefbe4ccfc43aa", 16432L));
        index.put("study/comfortable/label/chinese.m4a", new DrawVoiceAsset("study/comfortable/label/chinese.m4a", "https://vod.example/VOD_APP_ID/0ab67a985001834818431496002/ryGbvsFJFLkA.m4a", "1817dde74e025949b9f5e957db8a3556", 22666L));
        index.put("study/comfortable/label/english.m4a", new DrawVoiceAsset("study/comfortable/label/english.m4a", "https://vod.example/VOD_APP_ID/bffc07f75001834818430580107/oiYtWExEiqQA.m4a", "bca5b41adf1e0ccd051de2787be241b1", 16969L));
        index.put("study/comic/label/chinese.m4a", new DrawVoiceAsset("study/comic/label/chinese.m4a", "https://vod.example/VOD_APP_ID/0c660dd25001834818431501162/imgWIVpCfjsA.m4a", "5bf3afcee7c4290c1a5d66d6081a1269", 12757L));
        index.put("study/comic/label/english.m4a", new DrawVoiceAsset("study/comic/label/english.m4a", "https://vod.example/VOD_APP_ID/52ada2005001834818432249427/U6o3rhSc24oA.m4a", "3147c316928e270e341fd446e9a6b28a", 14567L));
        index.put("study/comic_book/label/chinese.m4a", new DrawVoiceAsset("study/comic_book/label/chinese.m4a", "https://vod.example/VOD_APP_ID/63112a6c5001834818432954859/UZZvCHPKvuMA.m4a", "16c941ff11936eebaa7fd6011a996f10", 13512L));
        index.put("study/comic_book/label/english.m4a", new DrawVoiceAsset("study/comic_book/label/english.m4a", "https://vod.example/VOD_APP_ID/8abbb16a5001834818429668174/Am4P7VozbocA.m4a", "238066ac067fa1da52a33b2a6a5375cf", 18521L));
        // coming and come are separate folders with distinct clips in both languages. No entry
        // links one word form to another, so each form a caller might look up must be listed.
        index.put("study/coming/label/chinese.m4a", new DrawVoiceAsset("study/coming/label/chinese.m4a", "https://vod.example/VOD_APP_ID/bb8ef0be5001834818488155301/f4tAdpAr3pwA.m4a", "468b891cb85b7d0ff83b4f852ea8a434", 10986L));
        index.put("study/coming/label/english.m4a", new DrawVoiceAsset("study/coming/label/english.m4a", "https://vod.example/VOD_APP_ID/b90069805001834818430287247/EIiA7vAeIZkA.m4a", "33286e58ad6737ff6ae4f2b1b649157c", 13885L));
        index.put("study/command/label/chinese.m4a", new DrawVoiceAsset("study/command/label/chinese.m4a", "https://vod.example/VOD_APP_ID/09538b2e5001834817988614925/aqEX3X6hF08A.m4a", "dea12871033c8658f61db7ec81bf7fe7", 10643L));
        index.put("study/command/label/english.m4a", new DrawVoiceAsset("study/command/label/english.m4a", "https://vod.example/VOD_APP_ID/a22cbc565001834818022802274/Hs1Xaj0JQnAA.m4a", "e7e78c11c4c842b82be2663b4cda5c59", 16546L));
        index.put("study/commotion/label/chinese.m4a", new DrawVoiceAsset("study/commotion/label/chinese.m4a", "https://vod.example/VOD_APP_ID/b90fc7fb5001834818430292318/V9TNVVNIHK0A.m4a", "325240f915808bef0d3bf135ff683120", 10946L));
        index.put("study/commotion/label/english.m4a", new DrawVoiceAsset("study/commotion/label/english.m4a", "https://vod.example/VOD_APP_ID/b45488bd5001834818430084771/D1kbHa8XHu8A.m4a", "9af9e3610d2b216fb331b03552f2f433", 17619L));
        index.put("study/companion/label/chinese.m4a", new DrawVoiceAsset("study/companion/label/chinese.m4a", "https://vod.example/VOD_APP_ID/85fd37c65001834818429454942/hazEloBh9nEA.m4a", "e4c0bc3d56d384fd6495c905541ca22e", 11237L));
        index.put("study/companion/label/english.m4a", new DrawVoiceAsset("study/companion/label/english.m4a", "https://vod.example/VOD_APP_ID/0ab820eb5001834818431499099/GRmDt3mAxnwA.m4a", "53a3b278e67a60d926fafda10f3be55c", 17691L));
        // compass and compasses are separate keys with distinct clips in both languages. Nothing
        // here maps a plural onto a singular, so each form is registered on its own.
        index.put("study/compass/label/chinese.m4a", new DrawVoiceAsset("study/compass/label/chinese.m4a", "https://vod.example/VOD_APP_ID/5f12135d5001834817568640123/GRVayLjm9asA.m4a", "ae42c5b5b8f63f536a64c6b004f46033", 10870L));
        index.put("study/compass/label/english.m4a", new DrawVoiceAsset("study/compass/label/english.m4a", "https://vod.example/VOD_APP_ID/caf67e3e5001834817675053550/kUecOxFJ9xYA.m4a", "55e188a0e10b27260375d5551ad163c6", 16230L));
        index.put("study/compasses/label/chinese.m4a", new DrawVoiceAsset("study/compasses/label/chinese.m4a", "https://vod.example/VOD_APP_ID/d22f9d135001834817675389964/DEZPDqabSCsA.m4a", "d4be2069d679b7859867299a3b90e566", 11059L));
        index.put("study/compasses/label/english.m4a", new DrawVoiceAsset("study/compasses/label/english.m4a", "https://vod.example/VOD_APP_ID/dc2c49615001834817705835515/aJPAiAXHpSUA.m4a", "0fa15ff1de4bedfa752fadbfea4c2463", 18216L));
        index.put("study/compensate/label/chinese.m4a", new DrawVoiceAsset("study/compensate/label/chinese.m4a", "https://vod.example/VOD_APP_ID/8cfb08ea5001834818429751892/aCizazUEcAgA.m4a", "1f79689f9b83e46a36a33e1f9c91d69a", 11216L));
        index.put("study/compensate/label/english.m4a", new DrawVoiceAsset("study/compensate/label/english.m4a", "https://vod.example/VOD_APP_ID/780cf3875001834818487574171/yhOv8G1Yj7gA.m4a", "99604224abef1d663c527df3071bd98c", 20208L));
        index.put("study/compete/label/chinese.m4a", new DrawVoiceAsset("study/compete/label/chinese.m4a", "https://vod.example/VOD_APP_ID/c24699eb5001834818488416458/rZaR4oBbgVEA.m4a", "900f856975946a0416a5e94b67f1d791", 11262L));
        index.put("study/compete/label/english.m4a", new DrawVoiceAsset("study/compete/label/english.m4a", "https://vod.example/VOD_APP_ID/6301cf655001834818432949821/jjhjrhhGrPQA.m4a", "da74d70ed961253906dc2b86537d841d", 15386L));
        // The competition chinese entry has the same URL, hex string and long value (23046) as the
        // contest chinese entry near the end. The two folders still have different english clips.
        index.put("study/competition/label/chinese.m4a", new DrawVoiceAsset("study/competition/label/chinese.m4a", "https://vod.example/VOD_APP_ID/36c062a75001834818428365493/tHyDvrizfssA.m4a", "72b3d45a854ec9fd3b4a3163e3527f4d", 23046L));
        index.put("study/competition/label/english.m4a", new DrawVoiceAsset("study/competition/label/english.m4a", "https://vod.example/VOD_APP_ID/8cfb0c465001834818429751924/xIcvarduJoEA.m4a", "57089119332e20f4333a84fe0ddde837", 19445L));
        index.put("study/complain/label/chinese.m4a", new DrawVoiceAsset("study/complain/label/chinese.m4a", "https://vod.example/VOD_APP_ID/7f1d8f785001834818487882996/h0uochC6amkA.m4a", "e43ca75c6ece1d39b733c338819a493e", 10925L));
        index.put("study/complain/label/english.m4a", new DrawVoiceAsset("study/complain/label/english.m4a", "https://vod.example/VOD_APP_ID/608743dc5001834818432827250/wGiaqNW0Wi0A.m4a", "3549a5e0d51dce3bcd0a437989eb623a", 16051L));
        index.put("study/complete/label/chinese.m4a", new DrawVoiceAsset("study/complete/label/chinese.m4a", "https://vod.example/VOD_APP_ID/8cfb72215001834818429752009/btO2yNh67PEA.m4a", "197df827ed453285443ca44fb41cb25a", 11111L));
        index.put("study/complete/label/english.m4a", new DrawVoiceAsset("study/complete/label/english.m4a", "https://vod.example/VOD_APP_ID/630132ed5001834818432948497/8hplSzpoZ2oA.m4a", "78f695506fe1ede5b59664f11af484ce", 14001L));
        index.put("study/computer/label/chinese.m4a", new DrawVoiceAsset("study/computer/label/chinese.m4a", "https://vod.example/VOD_APP_ID/0953768a5001834817988614471/4S7nXG72oAAA.m4a", "a25fc6bc230883d72d3d73833160756c", 12692L));
        index.put("study/computer/label/english.m4a", new DrawVoiceAsset("study/computer/label/english.m4a", "https://vod.example/VOD_APP_ID/bb8e650a5001834818488154359/u28nw9AXEk4A.m4a", "d5106dcf57ab0f47dbc5f7bc219eb693", 17646L));
        // Entries for multi-word folders, such as computer_keyboard, carry some of the largest
        // long values in the run: 23736 here and 24956 for its english clip. The values vary
        // freely from entry to entry and follow no fixed rule.
        index.put("study/computer_keyboard/label/chinese.m4a", new DrawVoiceAsset("study/computer_keyboard/label/chinese.m4a", "https://vod.example/VOD_APP_ID/8acb25475001834818429673751/8WSeyr821cUA.m4a", "c46ed9a2ce2cccc8f6a0a8bf9e8ac2e4", 23736L));
        index.put("study/computer_keyboard/label/english.m4a", new DrawVoiceAsset("study/computer_keyboard/label/english.m4a", "https://vod.example/VOD_APP_ID/838466495001834818429335848/737JuduvXAYA.m4a", "26db56937a4adb04e723b56aeec8807e", 24956L));
        index.put("study/computer_mouse/label/chinese.m4a", new DrawVoiceAsset("study/computer_mouse/label/chinese.m4a", "https://vod.example/VOD_APP_ID/b8ffdd1b5001834818430286243/3vvVxAAPtF0A.m4a", "f736a2d1b8e308408a5df87a5e6bf241", 22946L));
        index.put("study/computer_mouse/label/english.m4a", new DrawVoiceAsset("study/computer_mouse/label/english.m4a", "https://vod.example/VOD_APP_ID/0c658a365001834818431500383/TNJ3QEpQJb4A.m4a", "421ec401707527f6bbd88d8d77ad7d8a", 23296L));
        index.put("study/computer_room/label/chinese.m4a", new DrawVoiceAsset("study/computer_room/label/chinese.m4a", "https://vod.example/VOD_APP_ID/bd63715e5001834818430449236/4H6zwwgeaLwA.m4a", "61a75e47f3cfcbf012dc9a8c34765c70", 13385L));
        index.put("study/computer_room/label/english.m4a", new DrawVoiceAsset("study/computer_room/label/english.m4a", "https://vod.example/VOD_APP_ID/a22030c45001834818433367834/5mV0p0SOeLwA.m4a", "bb54599aab3997ffc72796d75a43b667", 22314L));
        index.put("study/concert/label/chinese.m4a", new DrawVoiceAsset("study/concert/label/chinese.m4a", "https://vod.example/VOD_APP_ID/b8ff65e45001834818430285739/ve34owNEyJwA.m4a", "503a439c933833c16e3b7a79bf7aee93", 13177L));
        index.put("study/concert/label/english.m4a", new DrawVoiceAsset("study/concert/label/english.m4a", "https://vod.example/VOD_APP_ID/09b09db65001834817988669059/IUOFIeGtxlkA.m4a", "e245a4ce7d78ee5092f33a681cd651a2", 17633L));
        // The confucius_said key keeps the whole phrase as one folder name. It is stored under
        // that exact string like any single word.
        index.put("study/confucius_said/label/chinese.m4a", new DrawVoiceAsset("study/confucius_said/label/chinese.m4a", "https://vod.example/VOD_APP_ID/15cf13a15001834818431915744/8vm5lZpXLA4A.m4a", "c48b0708f06475b3b8cd7dc06bc03e3d", 10875L));
        index.put("study/confucius_said/label/english.m4a", new DrawVoiceAsset("study/confucius_said/label/english.m4a", "https://vod.example/VOD_APP_ID/09af8d545001834817988667248/avaavBme7GsA.m4a", "803679e66ec392cb62931ea60b7c07a8", 21939L));
        index.put("study/confused/label/chinese.m4a", new DrawVoiceAsset("study/confused/label/chinese.m4a", "https://vod.example/VOD_APP_ID/03804dc75001834818431165879/6Qg6M44rRkYA.m4a", "fbf559e3ef4fe1693dd78a472ed87956", 10902L));
        // The confused english clip has long value 17236. The confused_m english entry two lines
        // below repeats it exactly.
        index.put("study/confused/label/english.m4a", new DrawVoiceAsset("study/confused/label/english.m4a", "https://vod.example/VOD_APP_ID/52f193f35001834818432281103/42LQCz2bom8A.m4a", "cd9ba55a6fbac4fd70b1e509310c88f6", 17236L));
        // confused_m has its own chinese clip, with long value 23112, unlike its english entry.
        index.put("study/confused_m/label/chinese.m4a", new DrawVoiceAsset("study/confused_m/label/chinese.m4a", "https://vod.example/VOD_APP_ID/bd61d93c5001834818430446552/QX0GAwBMEdUA.m4a", "3892486bce88fbfd414bfe9e98686838", 23112L));
        // This is the second key for the confused english clip. Editing one of the two lines
        // without the other would make them point at different clips.
        index.put("study/confused_m/label/english.m4a", new DrawVoiceAsset("study/confused_m/label/english.m4a", "https://vod.example/VOD_APP_ID/52f193f35001834818432281103/42LQCz2bom8A.m4a", "cd9ba55a6fbac4fd70b1e509310c88f6", 17236L));
        index.put("study/congratulate/label/chinese.m4a", new DrawVoiceAsset("study/congratulate/label/chinese.m4a", "https://vod.example/VOD_APP_ID/3df629445001834818428695511/MAYbrBH8CaEA.m4a", "675fb84f2a7b598bc9cad48a06129215", 11330L));
        index.put("study/congratulate/label/english.m4a", new DrawVoiceAsset("study/congratulate/label/english.m4a", "https://vod.example/VOD_APP_ID/0a37e9405001834818431426656/p2ayfP6iqwkA.m4a", "6a6bbd741445c0987c766e2ce4eb2275", 20710L));
        // congratulate and congratulations are separate folders with distinct clips in both
        // languages. The map keeps every form as its own key.
        index.put("study/congratulations/label/chinese.m4a", new DrawVoiceAsset("study/congratulations/label/chinese.m4a", "https://vod.example/VOD_APP_ID/bb8e68c05001834818488154412/A0ne5nSA4VMA.m4a", "2059c11cebb8f6fe38be205bf5a46067", 22956L));
        index.put("study/congratulations/label/english.m4a", new DrawVoiceAsset("study/congratulations/label/english.m4a", "https://vod.example/VOD_APP_ID/08285b975001834818431361406/aAya3jGTbAkA.m4a", "961ab0ecc15942c18208be0a5d7f4e49", 25915L));
        index.put("study/conquer/label/chinese.m4a", new DrawVoiceAsset("study/conquer/label/chinese.m4a", "https://vod.example/VOD_APP_ID/52e247225001834818432276483/ktTHbFGwYO0A.m4a", "eca4ee85c7ff3d8f0fefb413fcc71f4f", 11748L));
        index.put("study/conquer/label/english.m4a", new DrawVoiceAsset("study/conquer/label/english.m4a", "https://vod.example/VOD_APP_ID/0c9bc6d85001834818431530076/mEyNOBwdaqQA.m4a", "852d878b5b17127a47873722a29399ad", 15775L));
        index.put("study/consider/label/chinese.m4a", new DrawVoiceAsset("study/consider/label/chinese.m4a", "https://vod.example/VOD_APP_ID/630edf7c5001834818432950262/oyubDsKlAK4A.m4a", "fbeeddea31d326d708ff7e4bfee0a5a7", 10944L));
        index.put("study/consider/label/english.m4a", new DrawVoiceAsset("study/consider/label/english.m4a", "https://vod.example/VOD_APP_ID/a8afc1195001834818433601571/mGDAP5U98fkA.m4a", "983618ebe1c23ecfab79c02d5e807571", 15740L));
        index.put("study/consult/label/chinese.m4a", new DrawVoiceAsset("study/consult/label/chinese.m4a", "https://vod.example/VOD_APP_ID/a920b32d5001834818433669496/nEwkGy6Y2oQA.m4a", "3d4175d56c5b72f35efbee38331fbbd7", 11508L));
        index.put("study/consult/label/english.m4a", new DrawVoiceAsset("study/consult/label/english.m4a", "https://vod.example/VOD_APP_ID/09af016f5001834817988666280/RtE9NAuA7joA.m4a", "8774f7a03201ea014c7fb08ff35fa7c6", 16174L));
        index.put("study/contain/label/chinese.m4a", new DrawVoiceAsset("study/contain/label/chinese.m4a", "https://vod.example/VOD_APP_ID/8cfb08225001834818429751830/FYGsRTmuookA.m4a", "339b6b77d253ca34748eb3abfffb8c5f", 11394L));
        // The contain english clip has long value 16874. The contain_m english entry two lines
        // below repeats its URL, hex string and long value.
        index.put("study/contain/label/english.m4a", new DrawVoiceAsset("study/contain/label/english.m4a", "https://vod.example/VOD_APP_ID/b90f337c5001834818430291149/btrlhQVJjNsA.m4a", "d261a014d89c5ad01c5ac023c3fadf7b", 16874L));
        // contain_m has its own chinese clip, with long value 22775 against 11394 for contain.
        index.put("study/contain_m/label/chinese.m4a", new DrawVoiceAsset("study/contain_m/label/chinese.m4a", "https://vod.example/VOD_APP_ID/b9006e225001834818430287375/6zhaMxjuz2EA.m4a", "8674b1016bb7114b359fe90e93c7d85c", 22775L));
        // This is the second key for the contain english clip, the last suffixed variant in the
        // run that shares its english entry with its base folder.
        index.put("study/contain_m/label/english.m4a", new DrawVoiceAsset("study/contain_m/label/english.m4a", "https://vod.example/VOD_APP_ID/b90f337c5001834818430291149/btrlhQVJjNsA.m4a", "d261a014d89c5ad01c5ac023c3fadf7b", 16874L));
        // container_ship has a separate folder from contain, with its own clips in both languages.
        // The shared prefix has no effect, because lookups match the whole key.
        index.put("study/container_ship/label/chinese.m4a", new DrawVoiceAsset("study/container_ship/label/chinese.m4a", "https://vod.example/VOD_APP_ID/af793c005001834817304268393/C962afAn7MgA.m4a", "198b2ae0d60ec1f3d1c37c5f1921a3e1", 16397L));
        index.put("study/container_ship/label/english.m4a", new DrawVoiceAsset("study/container_ship/label/english.m4a", "https://vod.example/VOD_APP_ID/b49bb17c5001834817250952191/avKkSaUWN7gA.m4a", "a6cc18af5ee26b50007f40537194ef92", 20277L));
        // The contest chinese entry points at the same clip as the competition chinese entry.
        // Since each key is a separate put, a change to one of these lines does not carry over to
        // the other key.
        index.put("study/contest/label/chinese.m4a", new DrawVoiceAsset("study/contest/label/chinese.m4a", "https://vod.example/VOD_APP_ID/36c062a75001834818428365493/tHyDvrizfssA.m4a", "72b3d45a854ec9fd3b4a3163e3527f4d", 23046L));
        // This is the last put of the method. The contest english entry has its own URL and long
        // value 18797, distinct from competition english at 19445, so only the chinese side of
        // these two folders is shared.
        index.put("study/contest/label/english.m4a", new DrawVoiceAsset("study/contest/label/english.m4a", "https://vod.example/VOD_APP_ID/09af912c5001834817988667312/SASJ6aa4Vm8A.m4a", "b4bbc9f5645f4d333d364383f2636bcb", 18797L));
    }
}
