/*
 * Assembles a fixed audio manifest for the story keyed "dayuzhishui" and hands it back to callers
 * as a StoryManifest. All data is written inline as constructor arguments, so nothing is read from
 * disk, the network or configuration while the manifest is built. Each entry pairs a local
 * relative path with an https URL, a 64-character hexadecimal string and a long number. The class
 * holds no fields and keeps no state between calls, so callers may invoke the builder at any time
 * and in any order.
 */
package com.renriren.story.dayuzhishui;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Final with only a private constructor and one static method, so the class is used purely as a
 * namespace for the builder. It cannot be subclassed or instantiated from outside, and callers
 * need no setup step before requesting the catalog.
 */
public final class DayuzhishuiCatalog {
    /**
     * Private and empty so no instance can be created from outside the class; the only entry point
     * is the static builder below, which needs no object state.
     */
    private DayuzhishuiCatalog() {
    }

    /**
     * Each call constructs a fresh StoryManifest and fresh StoryAudioResource objects, with no
     * caching, so two calls yield distinct object graphs holding equal data. Callers that need one
     * shared manifest must keep the result themselves. No argument is taken, so the output is the
     * same on every call. Adding, removing or reordering an audio entry means editing the argument
     * list in the return statement.
     */
    public static StoryManifest buildCatalog() {
        // The story key "dayuzhishui" comes first, followed by 65 resource entries. Local paths
        // are sorted: 8 "audio/dayu_bgm_" files, 10 "audio/dayu_color_" files, 18
        // "audio/dayu_sfx_" files, then 29 "copy/dayu_voice_" files, and "audio/" sorts before
        // "copy/". The long values cluster by group. The bgm entries run from 75392 to 75420, the
        // color entries from 4884 to 7706, the sfx entries from 1917 to 8524, and the voice
        // entries from 7524 to 38480. Every hexadecimal string here is 64 characters long. When
        // adding an entry, keep the path prefix matching its group so the sorted layout holds.
        return new StoryManifest("dayuzhishui",
                new StoryAudioResource("audio/dayu_bgm_celebrate.m4a", "https://media.example/vod/4a0df1a05001834826834874400/bPpzY1nvylcA.m4a", "02f09bada15652476d5d6e8e7584b0dc4fa07092c89b9de6b8d971dfbcbd4811", 75413L),
                new StoryAudioResource("audio/dayu_bgm_color.m4a", "https://media.example/vod/a919730c5001834826832573499/hZriKi3DwtcA.m4a", "51afbd61cd33d391cb11cb4fb08de8f7e58ff7b1ec6ebada16f77b9da54030f2", 75417L),
                new StoryAudioResource("audio/dayu_bgm_discovery.m4a", "https://media.example/vod/20b982da5001834826837182210/XRpdqJWn0V8A.m4a", "4a72a2a80200a07a26afd4f3c9c21e295964fb502d7acd9ef753305de0874ed1", 75398L),
                new StoryAudioResource("audio/dayu_bgm_home.m4a", "https://media.example/vod/570a02bb5001834826831316704/yZRuXfo09H8A.m4a", "317b43389657b989edec3f52827f394dd8c4f6fb19375ba4193aec14cf411eed", 75394L),
                new StoryAudioResource("audio/dayu_bgm_river.m4a", "https://media.example/vod/114721de5001834826830649411/33nbCnPL5CMA.m4a", "345e73c7f2d8166057f28872b008a6db5b3e26d3b94da94980614ba14d47523f", 75417L),
                new StoryAudioResource("audio/dayu_bgm_sea.m4a", "https://media.example/vod/60caa3665001834826831775508/QPXDnKQIop8A.m4a", "2108bcd64e3f9f8163ea5f4f91ee9d8c4ece019d3667ccc468ff291a8882942f", 75420L),
                new StoryAudioResource("audio/dayu_bgm_seasons.m4a", "https://media.example/vod/8174bece5001834826828187783/IAv57uge6gUA.m4a", "23d4155706ee165e52a175a8c50291234adf6c93b45ba3bddf1fd88abbccab58", 75412L),
                new StoryAudioResource("audio/dayu_bgm_storm.m4a", "https://media.example/vod/20ceee675001834826837198432/hi16DuPxnigA.m4a", "7b95add24002786f55c77bdd4126286c24a2dfbe9e5bb582ab4935cb8d668bfa", 75392L),
                new StoryAudioResource("audio/dayu_color_chestnut.m4a", "https://media.example/vod/20ab57145001834826837179779/8EneITavqcQA.m4a", "57035b35c74249d5546eb96207f4724634b309c7ffe830c4ac4f8b0acb57dfad", 6864L),
                new StoryAudioResource("audio/dayu_color_gold.m4a", "https://media.example/vod/3b8f4bbf5001834826834202891/yUEk7uApakAA.m4a", "cb927e309d180e0f988d93097cb1e67cfe0573205c76f428b78d5a56eb6071ad", 6827L),
                new StoryAudioResource("audio/dayu_color_grass.m4a", "https://media.example/vod/571a76dc5001834826831323761/YSRL16u6svEA.m4a", "14833d128a641a375bdc6e77ccfac8d4708a0f107cfee8bcaa71fac6b3843373", 5838L),
                new StoryAudioResource("audio/dayu_color_indigo.m4a", "https://media.example/vod/021fa08e5001834826840836986/DlJhex6KHOwA.m4a", "8316803333b387056f81b6f153d03166a0022cda3856c61bf4179ba88f0c70a4", 4884L),
                new StoryAudioResource("audio/dayu_color_lavender.m4a", "https://media.example/vod/60b9a3e95001834826831767528/7Az95JCaC4MA.m4a", "e4800b6ae7bdecb688b3112c80bad0787aa2c89c6d4a26a1cab5a470ef4228a9", 7706L),
                new StoryAudioResource("audio/dayu_color_linen.m4a", "https://media.example/vod/7ff3c9115001834826838928548/ZMCtn1lSjE8A.m4a", "f577e5cb2289bba71750f8bc54b22db7e112a0312bc4a070b7ae9ebe51d9d04d", 4987L),
                new StoryAudioResource("audio/dayu_color_pink.m4a", "https://media.example/vod/bcbeb8135001834826839249967/9lwajqXfXucA.m4a", "05a3dde87dbc2c0cbeb26af0bcfb302cbc8186644fa16053092ac94e59597b97", 7271L),
                new StoryAudioResource("audio/dayu_color_sky.m4a", "https://media.example/vod/d054d7a85001834826829222894/SBM9sISk6vcA.m4a", "3ad3701552f450927981f806ead05921f12b0c165b8c0f6583c0ecd9a847fe1a", 6529L),
                new StoryAudioResource("audio/dayu_color_stone.m4a", "https://media.example/vod/20aac60f5001834826837178649/twk6H82lsvgA.m4a", "c6abb4a040de6031efe04ab0970731e56e21baf8a2cce334c97ca15fb6d9133a", 6869L),
                new StoryAudioResource("audio/dayu_color_tan.m4a", "https://media.example/vod/20b987a35001834826837182354/OVStbiGnpQUA.m4a", "97da8217b77ede7002e3fdd7c9f65ceefa6fa3dac40904844614781ccea9ea23", 5669L),
                new StoryAudioResource("audio/dayu_sfx_channel.m4a", "https://media.example/vod/20b888445001834826837180942/SHayBtKIWfEA.m4a", "2eddacf897e31e988d4c8288ee4d70f3f2e14edcaeb0027452c5afe15256b3d6", 6514L),
                new StoryAudioResource("audio/dayu_sfx_dam.m4a", "https://media.example/vod/2797a8315001834826837467974/2N688gbHjowA.m4a", "1b3abb59749b72bc9ec01097f75ea5851b28255a9ea9eb11284645ccc21828b2", 3027L),
                new StoryAudioResource("audio/dayu_sfx_dig.m4a", "https://media.example/vod/285860f55001834825250522390/iiclmffw4TsA.m4a", "ec706bd0da522f84371d32f254576f8efdc89dbf1daf0b9bff5ec3a956f778ae", 3233L),
                new StoryAudioResource("audio/dayu_sfx_home.m4a", "https://media.example/vod/bccd862a5001834826839253954/C2Qy1Pbp6i0A.m4a", "5eef651f0666b9faab6c38f3431a72cc82108ceda01c1a6248a8c3ee4670d203", 4603L),
                new StoryAudioResource("audio/dayu_sfx_leaf.m4a", "https://media.example/vod/07a7ecb95001834826830205481/a3zcOjCiK7MA.m4a", "8c0107acf8b925b26197f64011625d5c535bb24ae826c06a82da34379ccb54f0", 4511L),
                new StoryAudioResource("audio/dayu_sfx_overflow.m4a", "https://media.example/vod/f10febbc5001834826833325091/W7DfaousqAEA.m4a", "aa42ee72b5121cb3bb2b0ef783b01313b15a454c4ac348ecbbe018189314ca63", 7833L),
                new StoryAudioResource("audio/dayu_sfx_paint.m4a", "https://media.example/vod/bf6c0bcc5001834826839395256/abgnma6eEagA.m4a", "7c69c8948383075615ac7d8302825434b4c92efc6bcf49b71a83888adbcd083c", 2149L),
                new StoryAudioResource("audio/dayu_sfx_rock.m4a", "https://media.example/vod/6093da885001834826831744829/zcHPHhpklzwA.m4a", "80a59c82d75b7644f895ca1c1a2aafc03cb81918c9ee23e9b01848a26954b400", 4454L),
                new StoryAudioResource("audio/dayu_sfx_rope.m4a", "https://media.example/vod/de422d235001834826829813406/uzlq6aam0K0A.m4a", "a895087b496066f9036af9acd361783206d517363acc69fe8470b7f830f4e329", 2316L),
                new StoryAudioResource("audio/dayu_sfx_seed.m4a", "https://media.example/vod/3bc4fc235001834826834231596/ccYrLntqrZ4A.m4a", "a4751d829525020029f09a9864fa10c718e93488166977be88819eaf70cca6e9", 3276L),
                new StoryAudioResource("audio/dayu_sfx_select.m4a", "https://media.example/vod/920488ca5001834826835626756/MSoqZBkOnucA.m4a", "ebc03df2dd79539f5be6a729afa55ccec2bf0a6c658af663632c737e59bb68b0", 1977L),
                new StoryAudioResource("audio/dayu_sfx_soil.m4a", "https://media.example/vod/3e63013c5001834826834372124/Fyp4e46G26EA.m4a", "6c3f60c4c1504f1cd435e6f65ce9db1d8a30df446ddb7730def0a6a65c14ec65", 3813L),
                new StoryAudioResource("audio/dayu_sfx_sprinkle.m4a", "https://media.example/vod/9d186a9f5001834826832029175/SFiJ7fc57s0A.m4a", "b8c56975ef64b2b0993c581ba92add6ad4ba9da3ce3e9853d520b3befd5abea2", 5078L),
                new StoryAudioResource("audio/dayu_sfx_sprout.m4a", "https://media.example/vod/7f7c36745001834826893556994/b6kHuX9cBjAA.m4a", "066dc4baf07ee60a3263d020ebc34e0f0d46398289d9a26397f8bcf1bc9cc7ab", 6372L),
                new StoryAudioResource("audio/dayu_sfx_step.m4a", "https://media.example/vod/cd5a9cf05001834826839988630/mDgW1OVyxB8A.m4a", "2ffa7e526f5613bf82866351444d5574e74f43cb6085fe5e0aa71c9e095df9bb", 1917L),
                new StoryAudioResource("audio/dayu_sfx_tap.m4a", "https://media.example/vod/27a658005001834826837471224/Rb17qbHkwdYA.m4a", "9ecc67f9800a092de40a360c28fbda5008afe2758a89e554919359877f78364d", 2139L),
                new StoryAudioResource("audio/dayu_sfx_water.m4a", "https://media.example/vod/b7ee72835001834826839026238/UiXuLqFHVwYA.m4a", "ec388f7d50daedfd66225e7cb356a8e0cc0e0fa1513cc6f80c79e8e3e33abc21", 8524L),
                new StoryAudioResource("audio/dayu_sfx_win.m4a", "https://media.example/vod/180d98db5001834826830914530/db8HFAO0baMA.m4a", "f947feb1355cd159370a3171dfbb2e11be9bf71fab0ea184d48af1fa93e3c660", 6932L),
                new StoryAudioResource("copy/dayu_voice_block_high.m4a", "https://media.example/vod/ea57ba575001834826833063033/voWLYa1QCLkA.m4a", "7fcdffd40df9043db2708f510a406cf0f2f1a0a542f108c80925fd4d3f55f85f", 29347L),
                new StoryAudioResource("copy/dayu_voice_block_start.m4a", "https://media.example/vod/3bb5ad3d5001834826834226811/UMqBKJJVnRwA.m4a", "dcc05469de9369c5c6068e611125bb75e1f3f30fbf1c0f27d940c46224ba654f", 15674L),
                new StoryAudioResource("copy/dayu_voice_channel_connect.m4a", "https://media.example/vod/3e53a3295001834826834367088/SkqkP9zuoMgA.m4a", "c811dff485270182e90d4562e77b09d6c34d1dbdb2b53cb595ded312b3a891aa", 18832L),
                new StoryAudioResource("copy/dayu_voice_channel_open.m4a", "https://media.example/vod/bce137725001834826839266688/eSQXEJ8SxAUA.m4a", "66b23c473600b459f601f119ca2fac0d69c29acc9138650a00a458801fb632d7", 16091L),
                new StoryAudioResource("copy/dayu_voice_coloring.m4a", "https://media.example/vod/4a0e03d35001834826834874896/b4AStEvZm08A.m4a", "b64916f78c8b857eacf2485ee815e33068d023ef3da7a3f8a1dbf4dc7e9508c4", 12692L),
                new StoryAudioResource("copy/dayu_voice_complete.m4a", "https://media.example/vod/6dc80ab05001834826838196298/kdIL5AVb4agA.m4a", "0e8906c3368147c0d91a5f7e345c3e3fbc352ed395cea7c6df7b23460c5e6794", 38480L),
                new StoryAudioResource("copy/dayu_voice_family.m4a", "https://media.example/vod/2858f5785001834825250523563/AwIT3lIvjzYA.m4a", "d1b15203863e8b6b9a5b351ebfa1a22b3cd12d35f268eab9f6d16270f3b33098", 10873L),
                new StoryAudioResource("copy/dayu_voice_final_guide.m4a", "https://media.example/vod/594da4865001834826831407885/tulOETd7H5cA.m4a", "9a135594219b64998365e98c297c972c3fcb97f912e950de74a84fb35d85dcec", 23802L),
                new StoryAudioResource("copy/dayu_voice_flood.m4a", "https://media.example/vod/cc97d4ee5001834826894571567/xNiGnrpIsMMA.m4a", "ab6276ae028a5d35d8a25497ea88276693e7649a40414caf91a8ea644c3818dc", 19356L),
                new StoryAudioResource("copy/dayu_voice_flood_recedes.m4a", "https://media.example/vod/a8bd5f3b5001834826832520724/51fPaQou6rYA.m4a", "df372ec2afb6bf3c45ceec24ba93796d6d2112f145be0bc4216152209c62ad2d", 10730L),
                new StoryAudioResource("copy/dayu_voice_guide_water.m4a", "https://media.example/vod/f10ff4465001834826833325299/8rTTIzJmcWMA.m4a", "d633bbb49847d5608857d3268511d095bee41db898bbf2ee54df8c0ccf9934a5", 23335L),
                new StoryAudioResource("copy/dayu_voice_gun_method.m4a", "https://media.example/vod/28c720195001834825250586204/PAvQLDTfDiQA.m4a", "9a279efd144fed0c805c9c4dc5f77cb7d244c14ea29fe904daf87fe5c9ae20e1", 18101L),
                new StoryAudioResource("copy/dayu_voice_home_first.m4a", "https://media.example/vod/d04563845001834826829217292/oZUFyQOiCaoA.m4a", "d97b9207ee4118c718507ddcdd5d9212e88ba8d6803ab7d130acf12e716f168a", 20036L),
                new StoryAudioResource("copy/dayu_voice_home_keep_going.m4a", "https://media.example/vod/81753dcd5001834826828188439/FME0xw7mNxsA.m4a", "6a85c67be2cf2b5790a971cb4917f3910b89b8e997542b3b86fb9529161ffd0b", 16451L),
                new StoryAudioResource("copy/dayu_voice_home_missing.m4a", "https://media.example/vod/453ff8685001834826834655375/P5q4gq8gEscA.m4a", "2d8e47a484128811aaab945864cb08fca9938e0e4586335b7b56de6c5a0ed8e9", 20363L),
                new StoryAudioResource("copy/dayu_voice_home_second.m4a", "https://media.example/vod/a91a79995001834826832575001/Saf2AcLFU4IA.m4a", "ae7efc642d2ba8e5aec90daf23b42cd31e7ade1dce262ddd9ea9b0d418175e30", 19301L),
                new StoryAudioResource("copy/dayu_voice_home_third.m4a", "https://media.example/vod/b1ef60a05001834826832903229/rIgaPM4b8vwA.m4a", "ca0e4d1a19814efe4b052c1ebb62b910cc5d71c9ff520bcc72b07ea98f7cf0cd", 15576L),
                new StoryAudioResource("copy/dayu_voice_idea.m4a", "https://media.example/vod/a8ae7fd75001834826832516310/K0XOTp8yAG8A.m4a", "69cfd0cc51c47f11092adb74e71c87455432bb37b014d3a22386c918d055fe4c", 14824L),
                new StoryAudioResource("copy/dayu_voice_intro.m4a", "https://media.example/vod/921614a55001834826835635733/cT9SwQJayzwA.m4a", "eece88734f054465947c8eeb03dc2d7e9d43c8754f0f1ce14dbc2fd830e6411e", 14072L),
                new StoryAudioResource("copy/dayu_voice_map_preview.m4a", "https://media.example/vod/ec88d4c35001834826833143892/OFxBmjh5xdUA.m4a", "e2760734f6f1964f6bfda6bd264527694e4e2d200950bdb4998472b2b1d53a69", 13844L),
                new StoryAudioResource("copy/dayu_voice_mountain.m4a", "https://media.example/vod/fd254a4c5001834826833883665/GN2piuVmLnsA.m4a", "8da5637a61123ab775a78e67c125b9ca2f75dd4709cc0ee11732d560e2fc3c29", 25489L),
                new StoryAudioResource("copy/dayu_voice_recovery.m4a", "https://media.example/vod/2859f8d95001834825250525058/NC05m8F1eDQA.m4a", "3064f206ed59389e5e732271e5cd7e1ac23ba6feabfd6b0867857d5541868105", 15549L),
                new StoryAudioResource("copy/dayu_voice_rock_guide.m4a", "https://media.example/vod/17fd32465001834826830907836/ktnGQfz18oYA.m4a", "03350b7642a2c48747ef70ad27323db35f3662ec4e8e9446b36d7ef10c7ece5f", 14228L),
                new StoryAudioResource("copy/dayu_voice_seed_planted.m4a", "https://media.example/vod/d0422a065001834826829211678/vov43CFlDisA.m4a", "b56ec8de60c0567029a0399a2344a92772df5712c5035f704a191ef71ce46a71", 7524L),
                new StoryAudioResource("copy/dayu_voice_success.m4a", "https://media.example/vod/3bb1de525001834826892935956/uaNBwUq7dBgA.m4a", "75680e58db9c4b29240359b4490d3b68d9f10c952c845b5f28f9e4bf5e125c3c", 30421L),
                new StoryAudioResource("copy/dayu_voice_village.m4a", "https://media.example/vod/3672f99c5001834826827233621/KzoPXaAafggA.m4a", "b26979996af3df5b6210e00dac903362936e521e4ccb61e59bda888b384db087", 29952L),
                new StoryAudioResource("copy/dayu_voice_water_seed.m4a", "https://media.example/vod/20a9b1435001834826837176720/SACYSLUwXvAA.m4a", "6452a34d202cbd2365d2f0427e860bba92021a181579d3aacdc0a444b91be4a6", 10209L),
                new StoryAudioResource("copy/dayu_voice_water_to_sea.m4a", "https://media.example/vod/ea48828e5001834826833058898/wDUXcD13W28A.m4a", "6fdaef4de93855344ac79b1a3fa6505d5092c1c7a1c4a8678128c7dec185cad3", 15458L),
                new StoryAudioResource("copy/dayu_voice_years_pass.m4a", "https://media.example/vod/115685015001834826830654616/UBKrpKD8FAIA.m4a", "4084b1535151cc176d1f5cbe21bbd817d247b0725944051e51df83bd0a88b3ed", 22584L)
        );
    }
}
