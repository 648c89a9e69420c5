/*
 * Declares, as fixed data, the audio resources of the lanyuchongshu story: one manifest listing 58
 * clips, each pairing a local path with a remote URL, a hex digest string and a long value. The
 * static buildCatalog is the only entry point and builds a fresh StoryManifest on each call, so
 * there is no shared state and no call order to respect. The paths fall under two folders, 39
 * under audio/ (bgm, numbered color, layer, note and solo clips, two compare clips and eleven sfx)
 * and 19 voice clips under copy/, all listed in alphabetical order of path.
 */
package com.renriren.story.lanyuchongshu;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Final, with only a private constructor and no fields, so it cannot be subclassed or instantiated
 * and concurrent callers of buildCatalog share nothing through it.
 */
public final class LanYuAssetCatalog {
    /**
     * Empty and private so the static factory is the only way in; nothing in the class calls it.
     */
    private LanYuAssetCatalog() {}

    /**
     * Returns a new StoryManifest on every call rather than a cached one, so all 58 resource
     * objects and the manifest are rebuilt each time, and two calls never return the same
     * instance. Adding, removing or renaming a clip means editing the argument list below, keeping
     * each entry's four values together on its own line. The long values are all positive; the
     * smallest is 1930 (audio/lanyu_sfx_clap.m4a) and the largest 50723
     * (audio/lanyu_compare_ensemble_bright_v2.m4a), while among the copy/ clips the largest is
     * 44914 (lanyu_voice_nanguo_leave).
     */
    public static StoryManifest buildCatalog() {
        // The story identifier comes first, then one StoryAudioResource per clip with arguments in
        // the order path, URL, digest, long. The first three are all strings, so swapping any two
        // of them still compiles and must be caught by eye. The numbered families run color_0 to
        // color_9 (ten), layer_0 to layer_3 (four), note_0 to note_4 (five) and solo_0 to solo_2
        // (three). The entries audio/lanyu_compare_solo_bright_v2.m4a and
        // audio/lanyu_solo_0_bright_v2.m4a carry the same URL, digest and long value, so both
        // local paths point at one remote file.
        return new StoryManifest("lanyuchongshu",
            new StoryAudioResource("audio/lanyu_bgm_color_bright_v2.m4a", "https://media.example/vod/14eb0a725001834826895377548/uYONF3n9lPsA.m4a", "3a65a0102b93b1ea0aedc8f2f3b8b12bb0cdf60972ede209c60d98f228c3fa94", 37551L),
            new StoryAudioResource("audio/lanyu_bgm_concert_bright_v2.m4a", "https://media.example/vod/453f85cd5001834826834654993/dNcgrdiBPO4A.m4a", "b1ba414c51b5e2dd04b818e455d471334b35f18389a8a28abfd76994e5b950e8", 20219L),
            new StoryAudioResource("audio/lanyu_bgm_night_bright_v2.m4a", "https://media.example/vod/60c8ee055001834826831772168/CUjW7dM6BqUA.m4a", "31b5480c340fbb6adcf6b4ba1edc6a383707874b208aff165401b95a38568afb", 37806L),
            new StoryAudioResource("audio/lanyu_bgm_palace_bright_v2.m4a", "https://media.example/vod/3050fe625001834825274352585/1Ex5PMYP1NcA.m4a", "c5374964b14bb2d364effcbdeb847fd640d81c4508d06a786e7b313a22165272", 37848L),
            new StoryAudioResource("audio/lanyu_color_0.m4a", "https://media.example/vod/27a885ea5001834826837475176/TpShwielNloA.m4a", "4d6bc18e5b715a55ed64c5731f4819453ba23446bfe75e446d1019c549787b76", 4793L),
            new StoryAudioResource("audio/lanyu_color_1.m4a", "https://media.example/vod/f10e5fc15001834826833322666/TVAahTOl79cA.m4a", "287a28fef39aa7e61fd4c7009e63a700797bb7f9da17998ad282e108368f3007", 5181L),
            new StoryAudioResource("audio/lanyu_color_2.m4a", "https://media.example/vod/96e5170e5001834826835856476/1lCtBgb0DbUA.m4a", "1602c02bc35b7e1bcbd81fe29bfdc4fc4d7819f87d73fb7562409e4b56fee7b0", 5674L),
            new StoryAudioResource("audio/lanyu_color_3.m4a", "https://media.example/vod/452e74635001834826834646541/2Zsg8eaNcRsA.m4a", "e15b3169c71df9749050673ed094e2890fe106e969fd11119536e498231d5327", 7396L),
            new StoryAudioResource("audio/lanyu_color_4.m4a", "https://media.example/vod/14eb16eb5001834826895377820/OWe2uJryCz0A.m4a", "66e8766e9184b0725fca92898b63d55895b00c7569c20ba9c6bf52cd7ab4144b", 5452L),
            new StoryAudioResource("audio/lanyu_color_5.m4a", "https://media.example/vod/7ff3408b5001834826838927615/NsY4FlTaFikA.m4a", "5b0838b0c33832a4d5ec9f2ffeb120b29f361fb9df14ffb653f1779a97b3440b", 5246L),
            new StoryAudioResource("audio/lanyu_color_6.m4a", "https://media.example/vod/d17cc7a95001834826836093396/6DNXACAx9oYA.m4a", "762bfacfc0ad17690f1f3fe11cab1aeef4a1a86cf34a5b7f11864f323773c986", 7022L),
            new StoryAudioResource("audio/lanyu_color_7.m4a", "https://media.example/vod/862086a35001834826893805134/7PXBf55BUmcA.m4a", "7d98f03437fe95585184816e8fadd76e6c2aa6304a046669c697085dc96f4ba8", 6845L),
            new StoryAudioResource("audio/lanyu_color_8.m4a", "https://media.example/vod/3e0783385001834826834320622/wEALoBcnmHAA.m4a", "d47eed67b29f0d1e950f20e294ed3e63957efb0610d1d6de85349d60aac47100", 7506L),
            new StoryAudioResource("audio/lanyu_color_9.m4a", "https://media.example/vod/cd69778d5001834826839992902/nFDPCwvVDWgA.m4a", "6c7c6f086504da08abb091c0e6427e83596ae7567377ef78b8f1f71aa22746ae", 6360L),
            new StoryAudioResource("audio/lanyu_compare_ensemble_bright_v2.m4a", "https://media.example/vod/80029f425001834826838932700/T2ADwBbI5Y4A.m4a", "ead93ff46e1e525c6eda6892e3b824b362285dd7096fea68cfb612da0d820aeb", 50723L),
            new StoryAudioResource("audio/lanyu_compare_solo_bright_v2.m4a", "https://media.example/vod/7ff344c85001834826838927711/se6a49KNgX0A.m4a", "41e2b3628c448e1b881031e5012c66d5ba81eeaba90a4c8306e76bf16b880088", 24771L),
            new StoryAudioResource("audio/lanyu_layer_0_bright_v2.m4a", "https://media.example/vod/6dc8919f5001834826838197100/oACa2OCgNyEA.m4a", "ef1cbd26ee8c83b2f4f04f338843f86302bf33ddfbde668184580171c7378b54", 50007L),
            new StoryAudioResource("audio/lanyu_layer_1_bright_v2.m4a", "https://media.example/vod/8174b5885001834826828187525/WsGm7HLQIwoA.m4a", "c5ac3b454d702a4eccc744e03954d4c8ea13c1baea53c1ce2b8fde41859b407b", 41270L),
            new StoryAudioResource("audio/lanyu_layer_2_bright_v2.m4a", "https://media.example/vod/bccdecc75001834826839254095/5IpEGWmipMkA.m4a", "8f9a66fbaa6b3dbbdfc22b6f8f9ff8eec041ee52fa866d6bd5ccf57a1f222b50", 49413L),
            new StoryAudioResource("audio/lanyu_layer_3_bright_v2.m4a", "https://media.example/vod/6f77215e5001834826838200762/sMbkUspyak8A.m4a", "fd547c3ec7920ee1ea9b77a6616c71d288ef7c3430c27560a855d16b8f992139", 32813L),
            new StoryAudioResource("audio/lanyu_note_0_bright_v2.m4a", "https://media.example/vod/fc9619bc5001834826833806213/6wiEdIGCVL0A.m4a", "992cf69775f277955cec83c8a0699a39e352424eda21bad9a4bd29210d01c024", 8042L),
            new StoryAudioResource("audio/lanyu_note_1_bright_v2.m4a", "https://media.example/vod/29b5e0e15001834826837536331/dtQWX4WhSm0A.m4a", "c4cb0c2c50eb061e4d63c10a14ef59dc8a910aee775f3dad8ac1d5ba4fd5278c", 7963L),
            new StoryAudioResource("audio/lanyu_note_2_bright_v2.m4a", "https://media.example/vod/28c842275001834825250588468/vIaVBHzjFSgA.m4a", "09dfd644d7f939faa4700bce068eddd7f51cc394c11c005d043ba96b698562e7", 7918L),
            new StoryAudioResource("audio/lanyu_note_3_bright_v2.m4a", "https://media.example/vod/f5bc72655001834826833529166/nMvPlGP9PHcA.m4a", "c017969d6997be750f35685600ebbe40250ab7d386b07f1fff29806213a865d6", 7924L),
            new StoryAudioResource("audio/lanyu_note_4_bright_v2.m4a", "https://media.example/vod/c5ab83ca5001834826894283365/A7V5Rl5ezbMA.m4a", "d18cfdc40e36db1b41b7ff911dae465fa06ad9d634935ccc417a97d03bf9549b", 8036L),
            new StoryAudioResource("audio/lanyu_sfx_clap.m4a", "https://media.example/vod/b280b5675001834826832984335/1oLQz2t6qoIA.m4a", "5f615b154d22218ad801daaa9e49e134161249815d0495ba0f1e58104c939912", 1930L),
            new StoryAudioResource("audio/lanyu_sfx_conduct.m4a", "https://media.example/vod/f10e68625001834826833322874/XIZCKGq8XusA.m4a", "14261e64a0f129eabeee3b42005c9f2ef4a6e239775d782d0a987b36e92fb877", 3450L),
            new StoryAudioResource("audio/lanyu_sfx_door.m4a", "https://media.example/vod/13853a9d5001834826830730257/fixgCbwzXs0A.m4a", "00636d6246d369dc417334c2b83dc92de8f8f34f000b04da5c5dad9e11aa3085", 3243L),
            new StoryAudioResource("audio/lanyu_sfx_foot.m4a", "https://media.example/vod/595d79d95001834826831413434/Dzj6nVmmiMoA.m4a", "81ac666f2b3d2e07977070705814c84710f42817d479fa28c4de842054307512", 2352L),
            new StoryAudioResource("audio/lanyu_sfx_gong.m4a", "https://media.example/vod/d043c5da5001834826829214411/ljvQN3GGr5gA.m4a", "d56a16d9c9f066fb964e7081a07f0c4acd67ddf5f1295b458b6f2c55474307bd", 6692L),
            new StoryAudioResource("audio/lanyu_sfx_lantern.m4a", "https://media.example/vod/05f5b5825001834826830195950/be5cK0qNHqMA.m4a", "29582c8ce321466c3068792913988a89d9a2e561431191271b0d9e129175c506", 3761L),
            new StoryAudioResource("audio/lanyu_sfx_paint.m4a", "https://media.example/vod/14ec1aae5001834826895379344/kAMptfQpBq4A.m4a", "fd29ed40c8c1eab09af7a2669f0aef3acee935d80868c0721eabda505c05b184", 2419L),
            new StoryAudioResource("audio/lanyu_sfx_pluck.m4a", "https://media.example/vod/8b060ea65001834826835328195/53Sb6867mZQA.m4a", "598597f17830defdfbb51e1d08dc316e1f014483682534029e063b1e6554e288", 3278L),
            new StoryAudioResource("audio/lanyu_sfx_scroll.m4a", "https://media.example/vod/452e7d905001834826834646797/aOpIILoVdYoA.m4a", "3ec8316ae6612e2355246d2a3856d69ec4470662f580778988d5daea81ec3f59", 4115L),
            new StoryAudioResource("audio/lanyu_sfx_step.m4a", "https://media.example/vod/39dfa4085001834826834197293/taNAuB3BAdMA.m4a", "781f05badc29fee83bc54d087b2f47a34497e9911456918566b0179837144797", 2068L),
            new StoryAudioResource("audio/lanyu_sfx_win.m4a", "https://media.example/vod/b271574e5001834826832979293/vM91Zb1cpKEA.m4a", "2cbd2bb7039aa7d4a7b918a0921e6fe5609d5d95a4c38bce3f16d7e633083647", 11532L),
            new StoryAudioResource("audio/lanyu_solo_0_bright_v2.m4a", "https://media.example/vod/7ff344c85001834826838927711/se6a49KNgX0A.m4a", "41e2b3628c448e1b881031e5012c66d5ba81eeaba90a4c8306e76bf16b880088", 24771L),
            new StoryAudioResource("audio/lanyu_solo_1_bright_v2.m4a", "https://media.example/vod/f9255e255001834826840486319/vL2sIE4qG1QA.m4a", "a9ad8e7148932057667dd516d85da8b840b3b8cd9fd78015abf0b1ac8be2dd31", 25821L),
            new StoryAudioResource("audio/lanyu_solo_2_bright_v2.m4a", "https://media.example/vod/20ba0f235001834826837183209/iV9zy0zbqYoA.m4a", "6365d0e7fb29e607712dfc817de6aa10daac903d71c96a9a9f7dd5861aa32e23", 25182L),
            new StoryAudioResource("copy/lanyu_voice_child_solo.m4a", "https://media.example/vod/9213d1ba5001834826835631303/JaxagF0W2HYA.m4a", "3a7c98f29a8aa75e2028ba0125176a34dbea401ebf66d07da4a50731f1ec05aa", 19208L),
            new StoryAudioResource("copy/lanyu_voice_color.m4a", "https://media.example/vod/8174c28d5001834826828187845/DmxcQX241iQA.m4a", "67168a35b0284a75c37ca116ff463901be54c2a2304d5b7c28948a225dc79850", 12426L),
            new StoryAudioResource("copy/lanyu_voice_compare.m4a", "https://media.example/vod/ec7847e45001834826833136297/msUB46Sq4tIA.m4a", "edcbff1050ad60830f69e08d5420bf5831761293035596e1882dc8d43d1f1067", 19169L),
            new StoryAudioResource("copy/lanyu_voice_complete.m4a", "https://media.example/vod/d043caa35001834826829214555/GLQQK31ZTzIA.m4a", "47c1d2875089498b2f7b62de3fe106ac16e03c3932245758ef48fd9c2d89ee39", 16159L),
            new StoryAudioResource("copy/lanyu_voice_discovery.m4a", "https://media.example/vod/40e6333c5001834826841209514/6cPr8mM0GO8A.m4a", "ba8299b3318aae6e594cc544ec62e1421d5c6f9bb3133276fefdad6cd1b79828", 27567L),
            new StoryAudioResource("copy/lanyu_voice_ensemble_full.m4a", "https://media.example/vod/6dc8a3085001834826838197532/Vhso0PHOVAIA.m4a", "cf255abefb85f1e341c6fe7c163c60449dfb8b795d5e12442aa7a2cf40125eb4", 13503L),
            new StoryAudioResource("copy/lanyu_voice_ensemble_start.m4a", "https://media.example/vod/9217a9275001834826835638363/eEDji8Ra0aIA.m4a", "8c4c70c118ae091f390abdbede2d1978a17b45d1240b8a4f614bc98be603ef08", 15616L),
            new StoryAudioResource("copy/lanyu_voice_free_play.m4a", "https://media.example/vod/d85b6b305001834826836379747/swV01OsRnaUA.m4a", "e4c92dcdb7e1ce1fd118177297ac319cf3f53492c23ff421ebd5013251b83070", 31808L),
            new StoryAudioResource("copy/lanyu_voice_intro.m4a", "https://media.example/vod/d054db1f5001834826829222930/AxtAzL7fRAYA.m4a", "715f8b95ce2b2c9f14e0ab60ee0ae92fbeacc3d30011e99ab0b7438a5cecc3eb", 32463L),
            new StoryAudioResource("copy/lanyu_voice_king_change.m4a", "https://media.example/vod/d85a49aa5001834826836377527/xGBocM3IT34A.m4a", "5bff8309a7386c5988598f50c31e0514d9d6281f8d3c9c807b4581d67af3a055", 16887L),
            new StoryAudioResource("copy/lanyu_voice_nanguo_enter.m4a", "https://media.example/vod/3052a2bb5001834825274355521/3Q1zqtu8rGIA.m4a", "812d22502d2978d12288d99f82de52f7bfed1ad9cff35f6c3ea12d08af9b90d5", 14034L),
            new StoryAudioResource("copy/lanyu_voice_nanguo_leave.m4a", "https://media.example/vod/60c8f6a55001834826831772375/DtmdJ8NmwW8A.m4a", "87a09a79986110c4037c6729911c5a3313c28d6d1bbbf3ebd8d74914cd945727", 44914L),
            new StoryAudioResource("copy/lanyu_voice_nanguo_pretend.m4a", "https://media.example/vod/cc8986b45001834826894568297/TfGn4vAokH4A.m4a", "71569203445610e7659efd794fbbc55c9ea209318b3dcc15447e1bd8554c51b6", 22266L),
            new StoryAudioResource("copy/lanyu_voice_nanguo_secret.m4a", "https://media.example/vod/022f69e75001834826840842298/hPl0Wqp6LxkA.m4a", "1bcc5c9fe00eb5a875cb924b88d74dd8c7029f9eb84387629e3d95edb8deb181", 22386L),
            new StoryAudioResource("copy/lanyu_voice_nanguo_worry.m4a", "https://media.example/vod/27a768c25001834826837473062/WEVgAqauskAA.m4a", "d5b5edeebbcfb2ae4f0dbe7c654cbf4e904b9e7fec08a3be09314b939d78ed14", 27135L),
            new StoryAudioResource("copy/lanyu_voice_solo_rule.m4a", "https://media.example/vod/0243cc6a5001834826840856818/zRjmNPUrcfAA.m4a", "b1e33de2a5f9c85f5303caee632ab80c6dda6f65a86086a2a38c5755e1661a16", 26350L),
            new StoryAudioResource("copy/lanyu_voice_solo_start.m4a", "https://media.example/vod/8003302e5001834826838933828/OhrdvFGCbagA.m4a", "20b7bb131fcf72aeecde3c80b9d75d9f8ac97879caef44779d3d610607a61ce1", 23639L),
            new StoryAudioResource("copy/lanyu_voice_walk.m4a", "https://media.example/vod/b2716b705001834826832979709/AccYgdOEXaMA.m4a", "ef528fc3076f87d2b8e0b42ad3f442ec6b8ef73a77fc85f7c273077ab76d6a80", 16296L),
            new StoryAudioResource("copy/lanyu_voice_yu_intro.m4a", "https://media.example/vod/d3864f505001834826894863583/DmuUSHoUpuwA.m4a", "5794d7a71928ef1661931e09eb0761f04ac5983333b7781ec5cda272e1ce1992", 35747L));
    }
}
