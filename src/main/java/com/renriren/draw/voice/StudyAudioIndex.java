/*
 * Fills a caller-supplied map with a fixed table of 100 audio entries under study/. Each of 50
 * folder names, from gap to go_fishing in ascending key order, gets one chinese and one english
 * label clip. The only entry point is the static registerStudyAudio method, and the class keeps no
 * state and cannot be instantiated, so everything it produces lives in the map the caller passes
 * in. Each entry is keyed by its relative path and wraps that same path, an https URL, a hex
 * string and an integer in a new DrawVoiceAsset. Because Map.put overwrites, if other code writes
 * the same keys into the map, whichever put runs last decides the surviving value.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * study/ 目录下一部分音频条目的索引 (gap 至 go_fishing)。
 */
final class StudyAudioIndex {

    /**
     * The private constructor is the only one, so no instance can exist and the class is used
     * solely through its static method; being final and package-private, it is reachable only from
     * com.renriren.draw.voice.
     */
    private StudyAudioIndex() {}

    /** 把这些 study/ 条目 put 到目标 map 里。每条一行, key=资源相对路径, value=DrawVoiceAsset。 */
    static void registerStudyAudio(Map<String, DrawVoiceAsset> m) {
        // Each line is one put with no branching. The key is a literal path of the form
        // study/<name>/label/<language>.m4a, and the first constructor argument repeats that
        // literal, so key and asset stay aligned only as long as both copies are edited together.
        // The map m must be non-null and must support put: a null map throws NullPointerException
        // here before anything is stored, and an unmodifiable map throws
        // UnsupportedOperationException at this first call.
        m.put("study/gap/label/chinese.m4a", new DrawVoiceAsset("study/gap/label/chinese.m4a", "https://audio.example/media/8393b89e5001834818429340661/aDjOCfMU5U8A.m4a", "c9ea5d27caf67e73b0af01e59eb359eb", 22702));
        // Entries come in pairs, chinese first and then english, for every name in this method, so
        // once the call returns normally both languages of each name are present in the map.
        m.put("study/gap/label/english.m4a", new DrawVoiceAsset("study/gap/label/english.m4a", "https://audio.example/media/038fa7b85001834818431170823/JgVXAmPkJXsA.m4a", "5f4351ce07b68e17580d270bc8d9e836", 11853));
        // Multi-word names use underscores inside one path segment, as in garbage_truck, so the
        // name part of the key is still a single segment between study/ and /label/.
        m.put("study/garbage_truck/label/chinese.m4a", new DrawVoiceAsset("study/garbage_truck/label/chinese.m4a", "https://audio.example/media/ef2424c15001834817251184774/2SEjWAU0HUkA.m4a", "1a1c34b03dcdbaf0e0ba776f038ba1d8", 13508));
        m.put("study/garbage_truck/label/english.m4a", new DrawVoiceAsset("study/garbage_truck/label/english.m4a", "https://audio.example/media/405d2f7f5001834817252326539/b1UjAgiOT3YA.m4a", "b1f0920a66eb2bce13c9f277185997ba", 19988));
        m.put("study/garden/label/chinese.m4a", new DrawVoiceAsset("study/garden/label/chinese.m4a", "https://audio.example/media/a22e6e815001834818433370747/uY0hGwiCOtAA.m4a", "2d2ce3949d440e954a7c2fd483b9b775", 11312));
        m.put("study/garden/label/english.m4a", new DrawVoiceAsset("study/garden/label/english.m4a", "https://audio.example/media/0c9cdfbd5001834818431532088/EaoXAaq4MyYA.m4a", "2e56933e95c850aa9cd4f9fdc36f1ef7", 15571));
        // garden and gardener are separate keys because Map.put compares whole strings, so a name
        // that is a prefix of another never collides with it; the same holds for glass and
        // glasses, glue and glue_stick, and go and the go_ phrases further down.
        m.put("study/gardener/label/chinese.m4a", new DrawVoiceAsset("study/gardener/label/chinese.m4a", "https://audio.example/media/038fa81d5001834818431170855/J3sJ2YgSWCAA.m4a", "249f515910f60e42538f7d6cacd25545", 10597));
        m.put("study/gardener/label/english.m4a", new DrawVoiceAsset("study/gardener/label/english.m4a", "https://audio.example/media/0a473b335001834818431431440/2L2vBN6cqAcA.m4a", "c12f2db52947ec55588ae64b1ef1ea0e", 16144));
        m.put("study/garlic/label/chinese.m4a", new DrawVoiceAsset("study/garlic/label/chinese.m4a", "https://audio.example/media/dfd367445001834817675938112/gDFdUc9gx2YA.m4a", "39bae66d15cac84319807bdcdcaf263e", 11468));
        m.put("study/garlic/label/english.m4a", new DrawVoiceAsset("study/garlic/label/english.m4a", "https://audio.example/media/d94005f55001834817675697586/Emb4xxCbNbkA.m4a", "47c34795d167fe05f142d70a1fa7c5ee", 13691));
        // The value Map.put returns, either the previous mapping or null, is discarded on every
        // line, so an overwritten entry leaves no trace and this method has no way to report that
        // it replaced something.
        m.put("study/gate/label/chinese.m4a", new DrawVoiceAsset("study/gate/label/chinese.m4a", "https://audio.example/media/c968b4f15001834818488733957/7irMhopc8bMA.m4a", "94cba78551a9f53cfef1f769c75945c6", 10940));
        m.put("study/gate/label/english.m4a", new DrawVoiceAsset("study/gate/label/english.m4a", "https://audio.example/media/f13940845001834818434437583/zlLuWZcYFykA.m4a", "02c04a8317bc7f376e838b0de77ebacf", 11695));
        m.put("study/gather/label/chinese.m4a", new DrawVoiceAsset("study/gather/label/chinese.m4a", "https://audio.example/media/a42cfbc35001834818433427944/f7pGYTOHz6sA.m4a", "81976635a84534effb0b8946fb9b9d62", 12075));
        m.put("study/gather/label/english.m4a", new DrawVoiceAsset("study/gather/label/english.m4a", "https://audio.example/media/577a7fc35001834818432466474/ZGBaWap9UygA.m4a", "c94db6e2e2dbba46a66c545b2d25f52c", 13901));
        m.put("study/gauze/label/chinese.m4a", new DrawVoiceAsset("study/gauze/label/chinese.m4a", "https://audio.example/media/52ad91395001834818432249042/E57oJm4WcF4A.m4a", "37a750fbeb05385c8d2180e46effbd1f", 11468));
        m.put("study/gauze/label/english.m4a", new DrawVoiceAsset("study/gauze/label/english.m4a", "https://audio.example/media/ef4ce0a35001834818434390854/D09TX1jWO9kA.m4a", "509c17a6c985b176903910a83da61272", 13964));
        m.put("study/gave/label/chinese.m4a", new DrawVoiceAsset("study/gave/label/chinese.m4a", "https://audio.example/media/631095e45001834818432953681/u6uprTlIcSEA.m4a", "8fbc1d53db50375a6f63f0d9363f6895", 10768));
        m.put("study/gave/label/english.m4a", new DrawVoiceAsset("study/gave/label/english.m4a", "https://audio.example/media/0381621e5001834818431167760/bHnAVT3ITaUA.m4a", "f762331d49b80543d6f93938b000f173", 11657));
        m.put("study/gaze/label/chinese.m4a", new DrawVoiceAsset("study/gaze/label/chinese.m4a", "https://audio.example/media/00ce56295001834818431011004/4vdmkW4sgNQA.m4a", "07fbb4297a6b036fa9d9daf77e3b7ca2", 10527));
        m.put("study/gaze/label/english.m4a", new DrawVoiceAsset("study/gaze/label/english.m4a", "https://audio.example/media/0380c4595001834818431166333/xFxfsPBEovAA.m4a", "df183acf9d10bce1e08b54c175236369", 14522));
        // Nothing is validated here: the URL, the hex string and the integer go straight into the
        // constructor, so a mistyped value is stored exactly as written.
        m.put("study/generous/label/chinese.m4a", new DrawVoiceAsset("study/generous/label/chinese.m4a", "https://audio.example/media/082a85625001834818431365269/9fyrWwLr9UcA.m4a", "963f107101d47234ddb553c29dc2f19f", 11804));
        m.put("study/generous/label/english.m4a", new DrawVoiceAsset("study/generous/label/english.m4a", "https://audio.example/media/c1fa955c5001834818430637316/NtD69J6vJewA.m4a", "c86dd7a809d4434becdcfd0d38c8bf68", 16792));
        m.put("study/genius/label/chinese.m4a", new DrawVoiceAsset("study/genius/label/chinese.m4a", "https://audio.example/media/b9010bc75001834818430288793/8wxObPg6c2kA.m4a", "ebe5c4a6846ab8384d1b048f77455f04", 11767));
        m.put("study/genius/label/english.m4a", new DrawVoiceAsset("study/genius/label/english.m4a", "https://audio.example/media/ea8120245001834818434175926/d4RIpNwDPxUA.m4a", "08d1b4f3373f5808120a58700ce22b2c", 16660));
        // The two integers of a pair are independent, as here with 22940 for chinese against 15294
        // for english on the next line, so no rule ties the chinese and english values of one name
        // together.
        m.put("study/gentle/label/chinese.m4a", new DrawVoiceAsset("study/gentle/label/chinese.m4a", "https://audio.example/media/c2097cf75001834818430641901/CwVaFGxVeNUA.m4a", "ba08df730336ec7754600045ec6c5c4b", 22940));
        m.put("study/gentle/label/english.m4a", new DrawVoiceAsset("study/gentle/label/english.m4a", "https://audio.example/media/36be420c5001834818428361889/AA2kozuzxqQA.m4a", "ba0e952213f11478fa8afce071f8ce7f", 15294));
        m.put("study/gentleman/label/chinese.m4a", new DrawVoiceAsset("study/gentleman/label/chinese.m4a", "https://audio.example/media/bffeca5f5001834818430585227/uVxGoMUsq1UA.m4a", "e52b48f1e8b611c1d49cb3f7116a3cdd", 11087));
        // The gentleman english entry and the gentleman_m english entry two lines below carry the
        // identical URL, hex string and integer, so both keys lead to the same remote file, while
        // their chinese entries differ.
        m.put("study/gentleman/label/english.m4a", new DrawVoiceAsset("study/gentleman/label/english.m4a", "https://audio.example/media/a22dd0755001834818022804145/OAZIpqbaoKoA.m4a", "12cd36f793991dee5e02ab3b7959de07", 16891));
        m.put("study/gentleman_m/label/chinese.m4a", new DrawVoiceAsset("study/gentleman_m/label/chinese.m4a", "https://audio.example/media/c96923685001834818488734245/tfZ3Cp5RyfAA.m4a", "abee4ca6b4801dc1ffd9b4239a2456bf", 23028));
        // Reuses the gentleman english arguments exactly; if the gentleman english line is
        // changed, this line has to be edited as well, or the two keys will point at different
        // files.
        m.put("study/gentleman_m/label/english.m4a", new DrawVoiceAsset("study/gentleman_m/label/english.m4a", "https://audio.example/media/a22dd0755001834818022804145/OAZIpqbaoKoA.m4a", "12cd36f793991dee5e02ab3b7959de07", 16891));
        m.put("study/geography/label/chinese.m4a", new DrawVoiceAsset("study/geography/label/chinese.m4a", "https://audio.example/media/00cde78c5001834818431010701/QOMtyGibMrIA.m4a", "a3590837f798dddec71335ff1fcb6ac6", 10916));
        m.put("study/geography/label/english.m4a", new DrawVoiceAsset("study/geography/label/english.m4a", "https://audio.example/media/609622bc5001834818432831624/TtnTmyIyyEoA.m4a", "31130baf12d306bc5669353cbb489467", 18624));
        m.put("study/germany/label/chinese.m4a", new DrawVoiceAsset("study/germany/label/chinese.m4a", "https://audio.example/media/0a39019c5001834818431428623/rOCyeaviAGcA.m4a", "99a01dc7339fc608c73767fa3211f82a", 11941));
        m.put("study/germany/label/english.m4a", new DrawVoiceAsset("study/germany/label/english.m4a", "https://audio.example/media/0c67b31a5001834818431504176/TZKhlcZbIPIA.m4a", "6398985ff2adf57209d917ed5d1dfef7", 16061));
        // These get chinese arguments reappear unchanged for get_to chinese further down, so the
        // two keys share one chinese file but have distinct english entries.
        m.put("study/get/label/chinese.m4a", new DrawVoiceAsset("study/get/label/chinese.m4a", "https://audio.example/media/0828dc5d5001834818431362195/eHXiGR0XrckA.m4a", "bc86cffcd83c94e3eae21f58905cd98a", 10985));
        m.put("study/get/label/english.m4a", new DrawVoiceAsset("study/get/label/english.m4a", "https://audio.example/media/00cde7f15001834818431010733/7dDNadfBrj8A.m4a", "ecc5bab3c76feeb9e58e4b9761b365bb", 11307));
        // Phrases built on get, from get_dressed to get_wet, sort after plain get because the
        // shorter string ends first. Keeping this ascending order lets a maintainer spot an
        // existing key before adding it again; a repeated key inside this method would silently
        // keep only the later put.
        m.put("study/get_dressed/label/chinese.m4a", new DrawVoiceAsset("study/get_dressed/label/chinese.m4a", "https://audio.example/media/b6a9ace05001834818430184656/F2iJ0MWfY3QA.m4a", "4730d3ac7b8279f56ede9e2156d87c6f", 13423));
        m.put("study/get_dressed/label/english.m4a", new DrawVoiceAsset("study/get_dressed/label/english.m4a", "https://audio.example/media/52bd04f75001834818432254611/AATAHZt2DfUA.m4a", "5d6aea6561c8e66ed48b5a532d96a768", 18131));
        m.put("study/get_lost/label/chinese.m4a", new DrawVoiceAsset("study/get_lost/label/chinese.m4a", "https://audio.example/media/16149e7b5001834818431950163/M1p56tO1oM8A.m4a", "7e0b375d536806dc102b7d433fbcd020", 10607));
        m.put("study/get_lost/label/english.m4a", new DrawVoiceAsset("study/get_lost/label/english.m4a", "https://audio.example/media/05d7d8785001834818489002006/boAB2yC85nAA.m4a", "214c73dd30a0f72e07c7bd0d4c3d04c4", 17040));
        m.put("study/get_married/label/chinese.m4a", new DrawVoiceAsset("study/get_married/label/chinese.m4a", "https://audio.example/media/16149ee05001834818431950195/N9KhSzJc2gUA.m4a", "97d791179c801cab463f6f456c47433e", 10975));
        m.put("study/get_married/label/english.m4a", new DrawVoiceAsset("study/get_married/label/english.m4a", "https://audio.example/media/095265a45001834817988612620/zsqyO9LaAwoA.m4a", "0003bf28d1473fa265010e3e3cb07b84", 17510));
        m.put("study/get_off/label/chinese.m4a", new DrawVoiceAsset("study/get_off/label/chinese.m4a", "https://audio.example/media/a2554c655001834818433395348/GrnFSV0my24A.m4a", "48e2c248de8a98694a8d2210004b699b", 12038));
        m.put("study/get_off/label/english.m4a", new DrawVoiceAsset("study/get_off/label/english.m4a", "https://audio.example/media/c9692c6e5001834818488734485/wd6KGA6MNUQA.m4a", "ff8167b357f1302a3515fdf9fd05c6ea", 13297));
        m.put("study/get_on/label/chinese.m4a", new DrawVoiceAsset("study/get_on/label/chinese.m4a", "https://audio.example/media/630ef8c05001834818432950842/EkvXg6VVp9sA.m4a", "edf2217c056f13c65a1624f88ce27f59", 12528));
        m.put("study/get_on/label/english.m4a", new DrawVoiceAsset("study/get_on/label/english.m4a", "https://audio.example/media/095365c75001834817988614090/pEc0QLa8GO8A.m4a", "448392f337ea5802a7fe66dad69edc0f", 13037));
        // Same URL, hex string and integer as the get chinese entry; an edit to either line leaves
        // the two keys pointing at different files unless the other line is changed to match.
        m.put("study/get_to/label/chinese.m4a", new DrawVoiceAsset("study/get_to/label/chinese.m4a", "https://audio.example/media/0828dc5d5001834818431362195/eHXiGR0XrckA.m4a", "bc86cffcd83c94e3eae21f58905cd98a", 10985));
        m.put("study/get_to/label/english.m4a", new DrawVoiceAsset("study/get_to/label/english.m4a", "https://audio.example/media/15dedd5f5001834818431921088/Rm1AJY4qwdYA.m4a", "b86644ef47b8bd70d6c7e2a2f99bf8f6", 15115));
        m.put("study/get_together/label/chinese.m4a", new DrawVoiceAsset("study/get_together/label/chinese.m4a", "https://audio.example/media/b90ebc9f5001834818430290666/QwJi8s10v4cA.m4a", "9fa3bbb1c41ca67d5d1648c8a39657a9", 11128));
        m.put("study/get_together/label/english.m4a", new DrawVoiceAsset("study/get_together/label/english.m4a", "https://audio.example/media/0829f8dd5001834818431364256/Tcw95H6FmKgA.m4a", "1ff3dbd4cbcc32b6cda5ed068085ef5f", 17577));
        m.put("study/get_undressed/label/chinese.m4a", new DrawVoiceAsset("study/get_undressed/label/chinese.m4a", "https://audio.example/media/a22cb3965001834818022802058/o3Mhgn9CXt0A.m4a", "356302d814c5737461ce5df8f6bfc933", 13458));
        m.put("study/get_undressed/label/english.m4a", new DrawVoiceAsset("study/get_undressed/label/english.m4a", "https://audio.example/media/c969350f5001834818488734693/g8jpM5NCUmsA.m4a", "62e118107cf5f6d7596f986f9cdcf0d0", 22087));
        m.put("study/get_up/label/chinese.m4a", new DrawVoiceAsset("study/get_up/label/chinese.m4a", "https://audio.example/media/36be45a65001834818428361937/rFBKa2loCe0A.m4a", "259e86b47fc53f32f27bef9ca4503d4d", 10873));
        m.put("study/get_up/label/english.m4a", new DrawVoiceAsset("study/get_up/label/english.m4a", "https://audio.example/media/bd2a7af65001834818430414632/QIqAScLyq4UA.m4a", "ce1d61c9404f1aca2560a1dda272a567", 12851));
        m.put("study/get_wet/label/chinese.m4a", new DrawVoiceAsset("study/get_wet/label/chinese.m4a", "https://audio.example/media/630edb1e5001834818432950156/ya7eaRDDZz4A.m4a", "30ce5bfa113140b6e4faaec88563bdb3", 12436));
        m.put("study/get_wet/label/english.m4a", new DrawVoiceAsset("study/get_wet/label/english.m4a", "https://audio.example/media/6087edc65001834818432828934/3yA81aFQSe0A.m4a", "f34b96bd3ea0b464144c7374ba59ccf7", 15430));
        // Every call allocates a fresh DrawVoiceAsset per line, 100 in total, even where arguments
        // repeat; calling the method again on the same map replaces each earlier value with a new
        // instance under the same key.
        m.put("study/gift/label/chinese.m4a", new DrawVoiceAsset("study/gift/label/chinese.m4a", "https://audio.example/media/0380c9225001834818431166477/K6txRa4swBwA.m4a", "c624eb5ee5758c628771f311ea35cef3", 10509));
        m.put("study/gift/label/english.m4a", new DrawVoiceAsset("study/gift/label/english.m4a", "https://audio.example/media/630ef9635001834818432950890/rOsIX56uztwA.m4a", "936292e522d887c6809026a0c66942fa", 12508));
        m.put("study/giggle/label/chinese.m4a", new DrawVoiceAsset("study/giggle/label/chinese.m4a", "https://audio.example/media/09b0b7be5001834817988669697/nysTAAlYYvAA.m4a", "e3b345f48f637b7981032cf2f971853a", 22861));
        m.put("study/giggle/label/english.m4a", new DrawVoiceAsset("study/giggle/label/english.m4a", "https://audio.example/media/1614a63b5001834818431950307/MSU1EeNlA5MA.m4a", "c26f3ad47d7be4ddc1d04e7e9e10eeaa", 13727));
        m.put("study/giraffe/label/chinese.m4a", new DrawVoiceAsset("study/giraffe/label/chinese.m4a", "https://audio.example/media/66fe18995001834816415841315/ZvXplOA0Sm4A.m4a", "52069ea2f321598ba08619e84b1eec5f", 22681));
        m.put("study/giraffe/label/english.m4a", new DrawVoiceAsset("study/giraffe/label/english.m4a", "https://audio.example/media/5b545ebe5001834816415341739/5QvYFOM8LugA.m4a", "2fafd476b696e7ed738070b180b26802", 16386));
        m.put("study/girl/label/chinese.m4a", new DrawVoiceAsset("study/girl/label/chinese.m4a", "https://audio.example/media/6aca7b655001834816028975157/qKjE29HrfP4A.m4a", "7af5a3bbb9bebd6aecc26ef6c1733741", 22700));
        // These girl english arguments are shared by girl_m and girl_mm, so three english keys
        // resolve to one remote file, while each of the three chinese entries has its own URL.
        m.put("study/girl/label/english.m4a", new DrawVoiceAsset("study/girl/label/english.m4a", "https://audio.example/media/286d74055001834816058657409/9AjRaUyAt8UA.m4a", "1f04997c32cf3b6b4cc4eb344587190e", 13105));
        m.put("study/girl_m/label/chinese.m4a", new DrawVoiceAsset("study/girl_m/label/chinese.m4a", "https://audio.example/media/36beabba5001834818428362033/2qmVTutLUCIA.m4a", "cec08f061cfc400b8a341852a87e38e9", 10845));
        m.put("study/girl_m/label/english.m4a", new DrawVoiceAsset("study/girl_m/label/english.m4a", "https://audio.example/media/286d74055001834816058657409/9AjRaUyAt8UA.m4a", "1f04997c32cf3b6b4cc4eb344587190e", 13105));
        m.put("study/girl_mm/label/chinese.m4a", new DrawVoiceAsset("study/girl_mm/label/chinese.m4a", "https://audio.example/media/52ad999c5001834818432249234/7gRwJYm76UsA.m4a", "a97009aa8a0192caa9e6da19dda2fa80", 11229));
        // Third use of the girl english arguments; the three english lines for girl, girl_m and
        // girl_mm must change together to stay identical.
        m.put("study/girl_mm/label/english.m4a", new DrawVoiceAsset("study/girl_mm/label/english.m4a", "https://audio.example/media/286d74055001834816058657409/9AjRaUyAt8UA.m4a", "1f04997c32cf3b6b4cc4eb344587190e", 13105));
        m.put("study/give/label/chinese.m4a", new DrawVoiceAsset("study/give/label/chinese.m4a", "https://audio.example/media/6087ee2b5001834818432828966/zJG6T2G5NWgA.m4a", "2806a26efcebf2e5809f100eeba42cb2", 10715));
        // The give english arguments are reused verbatim by give_m english below, whereas
        // give_back and give_up, which sort around give_m, each have their own english file.
        m.put("study/give/label/english.m4a", new DrawVoiceAsset("study/give/label/english.m4a", "https://audio.example/media/8acb14035001834818429673333/YSeXMe5dpjUA.m4a", "3616f0255b0f5820f55860e98fc20c6f", 11353));
        m.put("study/give_back/label/chinese.m4a", new DrawVoiceAsset("study/give_back/label/chinese.m4a", "https://audio.example/media/15dee4d15001834818431921200/6I15a0zy2b0A.m4a", "4575a38b0682a4e111ebec76042427c7", 11836));
        m.put("study/give_back/label/english.m4a", new DrawVoiceAsset("study/give_back/label/english.m4a", "https://audio.example/media/839671835001834818429345508/XQ0NTR73itMA.m4a", "51842d58aba8ca6739c4b1a7ccb873a9", 15800));
        m.put("study/give_m/label/chinese.m4a", new DrawVoiceAsset("study/give_m/label/chinese.m4a", "https://audio.example/media/36beabe15001834818428362049/OptseBhq9PAA.m4a", "ac844faeb0a604108388261bde372cd1", 11005));
        // Copy of the give english arguments, following the same pattern as the _m and _mm english
        // entries for gentleman and girl above.
        m.put("study/give_m/label/english.m4a", new DrawVoiceAsset("study/give_m/label/english.m4a", "https://audio.example/media/8acb14035001834818429673333/YSeXMe5dpjUA.m4a", "3616f0255b0f5820f55860e98fc20c6f", 11353));
        m.put("study/give_up/label/chinese.m4a", new DrawVoiceAsset("study/give_up/label/chinese.m4a", "https://audio.example/media/09b037bf5001834817988668969/P7o1se0BgrEA.m4a", "f7d46cbea71f0d8ada847a43fed20f1a", 11835));
        m.put("study/give_up/label/english.m4a", new DrawVoiceAsset("study/give_up/label/english.m4a", "https://audio.example/media/8cfc25f15001834818429753996/qrDNRVrtaVQA.m4a", "cd4eed36a0d273b5a6826dd60c49dbae", 12404));
        m.put("study/glass/label/chinese.m4a", new DrawVoiceAsset("study/glass/label/chinese.m4a", "https://audio.example/media/5789de1b5001834818432471533/yGA6zcWRvrcA.m4a", "c5f79b4e80ff7b62498787af859ad182", 12161));
        m.put("study/glass/label/english.m4a", new DrawVoiceAsset("study/glass/label/english.m4a", "https://audio.example/media/081a1f075001834818431358587/k0qIJg6PYmIA.m4a", "8967910f8ef19fd3a1449a265a50bd70", 13786));
        m.put("study/glasses/label/chinese.m4a", new DrawVoiceAsset("study/glasses/label/chinese.m4a", "https://audio.example/media/bb6a87e55001834816620856773/3ZL5ziMLecsA.m4a", "c8c8554f07bf5bc0e7302f6b2cb03f8c", 11424));
        m.put("study/glasses/label/english.m4a", new DrawVoiceAsset("study/glasses/label/english.m4a", "https://audio.example/media/a47e73205001834817250283369/K3E1SC11TrkA.m4a", "00b043b2c66cfff3e852aff6bef5d920", 16602));
        m.put("study/glove/label/chinese.m4a", new DrawVoiceAsset("study/glove/label/chinese.m4a", "https://audio.example/media/ab9000fe5001834817250593246/2j7PL0dwjQYA.m4a", "e119239fba3a0daf2f1d880a3d2b3a89", 11813));
        m.put("study/glove/label/english.m4a", new DrawVoiceAsset("study/glove/label/english.m4a", "https://audio.example/media/4c03a4605001834817252820298/vAAFgtNAvtIA.m4a", "041aef80bc99d93cea888cbdf8f85963", 13261));
        // Across this method the integers run from 10509 (gift chinese) to 23028 (gentleman_m
        // chinese), all plain int literals passed unchanged to the constructor.
        m.put("study/glow/label/chinese.m4a", new DrawVoiceAsset("study/glow/label/chinese.m4a", "https://audio.example/media/83942afd5001834818429341029/kBSzGtE4CVoA.m4a", "b5ad6b83949318139503170c54e49937", 22993));
        m.put("study/glow/label/english.m4a", new DrawVoiceAsset("study/glow/label/english.m4a", "https://audio.example/media/5779fb625001834818432465636/qzI4pNVA0lwA.m4a", "2cc689ea45aa32428fe53ba728f7c357", 11662));
        m.put("study/glue/label/chinese.m4a", new DrawVoiceAsset("study/glue/label/chinese.m4a", "https://audio.example/media/cd81e73e5001834817675183303/yD1sxhUTcFQA.m4a", "c837a94ffdd45d1aada29d2a7d9abb03", 22773));
        m.put("study/glue/label/english.m4a", new DrawVoiceAsset("study/glue/label/english.m4a", "https://audio.example/media/1d44c4da5001834817706302392/sjTXL1JeI0oA.m4a", "86e8638828083952431439744caeed8a", 12846));
        m.put("study/glue_stick/label/chinese.m4a", new DrawVoiceAsset("study/glue_stick/label/chinese.m4a", "https://audio.example/media/89dbd28b5001834817674582773/aiAyxahe1NwA.m4a", "6a68f27b1ac517d94eb989c0f5b58f65", 13317));
        m.put("study/glue_stick/label/english.m4a", new DrawVoiceAsset("study/glue_stick/label/english.m4a", "https://audio.example/media/90cc64d45001834817674878189/nnEbJhQvta0A.m4a", "1145a8aa517418f96bbd11ff91b0849b", 15744));
        // gnaw_a_bone shows that a name may hold several underscores; nothing splits or parses the
        // key, so the whole segment is stored as one literal.
        m.put("study/gnaw_a_bone/label/chinese.m4a", new DrawVoiceAsset("study/gnaw_a_bone/label/chinese.m4a", "https://audio.example/media/c2579e2e5001834818488424579/rEHm9pKC5U4A.m4a", "7d5b29c3d268ec95922c2498ee6bacad", 13779));
        m.put("study/gnaw_a_bone/label/english.m4a", new DrawVoiceAsset("study/gnaw_a_bone/label/english.m4a", "https://audio.example/media/bd2a83be5001834818430414856/RoYJUG9K5KoA.m4a", "537dc42a2f7a1d344422466148370c97", 19747));
        // go sorts before go_away, go_boating, go_cycling and go_fishing, and these five are
        // distinct keys; since this method's range stops at go_fishing, any later go_ names are
        // not put by it.
        m.put("study/go/label/chinese.m4a", new DrawVoiceAsset("study/go/label/chinese.m4a", "https://audio.example/media/52babada5001834818432250087/AX9CzR09DA4A.m4a", "20b4df58bfad8ae4e6e38d31aa963a96", 22584));
        m.put("study/go/label/english.m4a", new DrawVoiceAsset("study/go/label/english.m4a", "https://audio.example/media/8acb18025001834818429673413/mPArcQSv6kYA.m4a", "e8f2e729159d8aef0adbf583a8e1bd17", 10565));
        m.put("study/go_away/label/chinese.m4a", new DrawVoiceAsset("study/go_away/label/chinese.m4a", "https://audio.example/media/b452c5d75001834818430081075/GWAVIy5wduwA.m4a", "3aef2874060161c74b4a58a55e1650f7", 11217));
        m.put("study/go_away/label/english.m4a", new DrawVoiceAsset("study/go_away/label/english.m4a", "https://audio.example/media/ea90551b5001834818434180075/sZlB2yyEa6QA.m4a", "00e6084c705cfa41e0101fe128c5cf14", 15550));
        m.put("study/go_boating/label/chinese.m4a", new DrawVoiceAsset("study/go_boating/label/chinese.m4a", "https://audio.example/media/8cfc8ba05001834818429754060/mpMu1GAILd0A.m4a", "d2f4800a5592780e2d39965a4693a87f", 13622));
        m.put("study/go_boating/label/english.m4a", new DrawVoiceAsset("study/go_boating/label/english.m4a", "https://audio.example/media/52e1c2a25001834818432275637/7dTr71MF7wQA.m4a", "b71398f620f6a6519df9aa9208cb6cf8", 16862));
        m.put("study/go_cycling/label/chinese.m4a", new DrawVoiceAsset("study/go_cycling/label/chinese.m4a", "https://audio.example/media/0a47c3395001834818431432337/cyf6s9WI4g8A.m4a", "3f96adaa74529bd28c7188e6fee29500", 13272));
        m.put("study/go_cycling/label/english.m4a", new DrawVoiceAsset("study/go_cycling/label/english.m4a", "https://audio.example/media/8cfc18c75001834818429753662/sfznv7wKlAQA.m4a", "9db8d00893e0c2bf113adc78f00c660d", 19441));
        // Last pair in the method. After the final put returns, m holds these 100 keys alongside
        // whatever it held before, with any earlier values under the same keys replaced; if a put
        // throws partway, the entries already written stay, because nothing is rolled back.
        m.put("study/go_fishing/label/chinese.m4a", new DrawVoiceAsset("study/go_fishing/label/chinese.m4a", "https://audio.example/media/c1f9893c5001834818430635606/B7tFbvy96r4A.m4a", "4ca7637ecc6b0aff5a12bca809787299", 10915));
        // With a HashMap the order of these puts has no effect on iteration. With a LinkedHashMap,
        // keys not already present are appended in the ascending order written here, from gap to
        // go_fishing, while keys that were already present keep their earlier position.
        m.put("study/go_fishing/label/english.m4a", new DrawVoiceAsset("study/go_fishing/label/english.m4a", "https://audio.example/media/ce80a1195001834818488995568/KfKw1aggptAA.m4a", "25b137a195d189c32e2252c80505064d", 17405));
    }
}
