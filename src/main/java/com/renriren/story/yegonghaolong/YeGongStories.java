/*
 * Builds the audio manifest for the "yegonghaolong" story. It declares each sound and hands them
 * all to one StoryManifest. The sounds fall into four groups: background music, ten numbered color
 * clips, sound effects, and voice lines. Each group is listed in the order it is passed to the
 * constructor.
 */
package com.renriren.story.yegonghaolong;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Holds only a static factory. The private constructor stops it from being instantiated.
 */
public final class YeGongStories {
    private YeGongStories() {}

    /**
     * Each call creates new resource objects and a new manifest, so callers do not share instances
     * through this method. Each resource is given a local path, a remote address, a hex string and
     * a long value, always in that order.
     */
    public static StoryManifest create() {
        // Background music tracks use "audio/" paths. The local variable names do not always match
        // the file names; bgmMusic, for example, points to the coloring track. The path decides
        // which file is used.
        StoryAudioResource bgmMusic = new StoryAudioResource("audio/yegong_bgm_coloring.m4a", "https://vod.example/media/28c830da5001834825250588041/3HUVwpUPyrYA.m4a", "96490b72380b11b2576af30a8778b25b764093d23a07fd9d30cadc4bbdf106fc", 127488L);
        // Refers to the courtyard music file despite its local name.
        StoryAudioResource bgmTeacher = new StoryAudioResource("audio/yegong_bgm_courtyard.m4a", "https://vod.example/media/3bb6b9a75001834826834228549/xUhgkcJA9IIA.m4a", "a1d94fd76e66a2561bcb405011ee0d16506334029b769acc1990dad4aca12236", 127367L);
        StoryAudioResource bgmFlight = new StoryAudioResource("audio/yegong_bgm_ending.m4a", "https://vod.example/media/cd6962f35001834826839992458/HCvSoAIjTP4A.m4a", "f01018121ecfd35dc43b449a71613f2abf04bfe843aa28ab8bc2835b7fdc9ad7", 127435L);
        StoryAudioResource bgmReveal = new StoryAudioResource("audio/yegong_bgm_sky.m4a", "https://vod.example/media/28c7bde05001834825250587633/JMSE7dnWzgcA.m4a", "cef95127bb51c9265ca97d28167ac20dd6872a271dfe381d4bc97c40d2fa76dd", 127587L);
        // The ten color clips are numbered 0 to 9 in their paths and are passed to the manifest in
        // that same order. Any lookup by color index therefore depends on this order staying
        // intact.
        StoryAudioResource colorRed = new StoryAudioResource("audio/yegong_color_0.m4a", "https://vod.example/media/d62d09385001834826843003354/OlA7oUbN9YsA.m4a", "3851e885f924400c483eea60691b6afce3ce8390f6078a7f748f239bf79250da", 6666L);
        StoryAudioResource colorOrange = new StoryAudioResource("audio/yegong_color_1.m4a", "https://vod.example/media/9e5466fc5001834826842921800/CgBseg1PATQA.m4a", "c13636b206f7da05b83cfb83eb13331d9ed3c53c7b5cb62fcf83e38532fb7be0", 7019L);
        StoryAudioResource colorYellow = new StoryAudioResource("audio/yegong_color_2.m4a", "https://vod.example/media/28598e815001834825250524859/uqAwXmV9o6AA.m4a", "7edf7b068f3b766457434b66a1314a693f33702d6e7e2f91f853d80fde48a32c", 4857L);
        StoryAudioResource colorGreen = new StoryAudioResource("audio/yegong_color_3.m4a", "https://vod.example/media/ea5853c15001834826833064357/GFeQTt8GRMgA.m4a", "98a9980949539fddca2b926c87556abc460b7210d412d31ab224853e33bd4f62", 4776L);
        StoryAudioResource colorCyan = new StoryAudioResource("audio/yegong_color_4.m4a", "https://vod.example/media/227f08db5001834826837204423/IjPpxxKtAbIA.m4a", "ab6c00893b9a640bfd0d66516b0531b5dba527659d7374d016af777f5f199088", 6070L);
        StoryAudioResource colorBlue = new StoryAudioResource("audio/yegong_color_5.m4a", "https://vod.example/media/3bb525c35001834826834225962/vy2iW7Td85MA.m4a", "f7c4a40f1932c54be03f3665543251935578da8f06a3feac5211a7a9b71485fb", 6859L);
        StoryAudioResource colorPurple = new StoryAudioResource("audio/yegong_color_6.m4a", "https://vod.example/media/2a0db2a75001834826837581823/wjxXg5bv3qIA.m4a", "ccfccc285d4a3afef6d0b2e0f1278e4cf593091471958983d66ca5fb1b922dae", 6823L);
        StoryAudioResource colorPink = new StoryAudioResource("audio/yegong_color_7.m4a", "https://vod.example/media/6f78b9c55001834826838203469/xKg3LJmXQIkA.m4a", "33750e8830b07857ecefa8078d42bf382baa96614f604f7fd6b68c1f9bab44c5", 4078L);
        StoryAudioResource colorBrown = new StoryAudioResource("audio/yegong_color_8.m4a", "https://vod.example/media/6f77a5655001834826838201579/vRgIKdK78GwA.m4a", "21e599d7f72707aee0ec6496b000eab545ee25fb46c2d720c58c5fb5bf240286", 5263L);
        StoryAudioResource colorWhite = new StoryAudioResource("audio/yegong_color_9.m4a", "https://vod.example/media/9d2738f65001834826832033180/dXtSrNskWAoA.m4a", "966a6e972b6f306101554bf3471d28cb42ba2e67d216de998f16d9091b98c2f1", 7528L);
        // Sound effects also live under "audio/". Several local names differ from their file
        // names, so the path is the reliable way to tell which effect each one is.
        StoryAudioResource sfxBrushDrop = new StoryAudioResource("audio/yegong_sfx_brush_drop.m4a", "https://vod.example/media/6f78c2615001834826838203672/mtF9ZIXnvyAA.m4a", "7c0fdd64fa51b0ec96835ab74783b6c5ebc528f4b38731c21654ec595e8e40fb", 2564L);
        StoryAudioResource sfxCloudSparkle = new StoryAudioResource("audio/yegong_sfx_cloud_sparkle.m4a", "https://vod.example/media/02541e7e5001834826840863070/OlqMEmAPvh0A.m4a", "3de2110022cc1ac3d2084607579c795d639f4b9f837830907c42ce276d0f78b3", 6394L);
        StoryAudioResource sfxCloudSplit = new StoryAudioResource("audio/yegong_sfx_cloud_split.m4a", "https://vod.example/media/28d7905c5001834825250593191/Ew5qE1vo6AkA.m4a", "aa74a84c1cdcbac214ab5c82ef0fc5c464c0488df862e3dbce8640fea82de4a4", 5463L);
        // Refers to the dragon flight effect file.
        StoryAudioResource sfxCloudFly = new StoryAudioResource("audio/yegong_sfx_dragon_fly.m4a", "https://vod.example/media/0fc1fd285001834826895107187/IrcWTCNmBAgA.m4a", "85a613e83489beef620c627280ecb2fade667f2abcbe3d6c516e94b36ecc17cb", 8007L);
        StoryAudioResource sfxCelebrate = new StoryAudioResource("audio/yegong_sfx_finish.m4a", "https://vod.example/media/1b6a444d5001834826895604919/o7Ia5tpj8sAA.m4a", "ae355cff47f3eccc70982d04eb7f3c194b6d183afca7b3d44ae8d62258ddf6a4", 8240L);
        StoryAudioResource sfxFootstep = new StoryAudioResource("audio/yegong_sfx_footstep.m4a", "https://vod.example/media/a8bdf4235001834826832521929/lHinw5HjaHkA.m4a", "47bc4e7a6a1f9468d3c5ebdc6121e2b583b003b4994bd80763c4a9a1140a1b0b", 2952L);
        StoryAudioResource sfxBrush = new StoryAudioResource("audio/yegong_sfx_paint.m4a", "https://vod.example/media/8b13e5655001834826835330939/7nAEWAFXBSIA.m4a", "5bb6f2e9a02f0b036dd177a0d1e353f497a6d6ffa0e2b24c425696a63a51648e", 2567L);
        // Refers to the pillar effect file.
        StoryAudioResource sfxErying = new StoryAudioResource("audio/yegong_sfx_pillar.m4a", "https://vod.example/media/6dc93c335001834826838198839/O2br9R92Ev4A.m4a", "1334405573b33c72b38e4074328d89c2cfffa0d065dc95dd99a5cc2f1d63aab9", 4052L);
        StoryAudioResource sfxPottery = new StoryAudioResource("audio/yegong_sfx_pottery.m4a", "https://vod.example/media/514a2e225001834826841915318/U0oIEUGN7XMA.m4a", "422429e717416c8038b7162d3079041b41629ea84331a56413ba1f3fd7d8d503", 3497L);
        // Refers to the robe effect file.
        StoryAudioResource sfxDress = new StoryAudioResource("audio/yegong_sfx_robe.m4a", "https://vod.example/media/0220b0a75001834826840838770/NLCbEaT0uPUA.m4a", "774811a55786b859fb9d189ecd11a7c270d80f6b7d364bcc0059e1d2cd958328", 4236L);
        StoryAudioResource sfxScroll = new StoryAudioResource("audio/yegong_sfx_scroll.m4a", "https://vod.example/media/025422a45001834826840863166/T0YewxwAMVgA.m4a", "5f2e898523b88b1928b588c59c9686ffc41702df68c395779008168226957517", 4898L);
        StoryAudioResource sfxSurprise = new StoryAudioResource("audio/yegong_sfx_surprise.m4a", "https://vod.example/media/a8bf91825001834826832524781/VLIyIESoqmIA.m4a", "3af9de193479738ba6f987f94c28b18fb505a384255b403ae35fb3f5ad59f2ba", 3568L);
        // Refers to the tail sweep effect file.
        StoryAudioResource sfxDrag = new StoryAudioResource("audio/yegong_sfx_tail_sweep.m4a", "https://vod.example/media/9214f4295001834826835633595/wDWJSraAwBQA.m4a", "0b5fd10cb1bdfc26fc84c4797f432e040da9badfa9a8267c43ddcb204e7021e2", 4867L);
        StoryAudioResource sfxWindow = new StoryAudioResource("audio/yegong_sfx_window.m4a", "https://vod.example/media/6f77293b5001834826838200912/1FuvLPttQkcA.m4a", "74af0ab51dc12cc545877b33cde2d93f1c9a5748f9f4126394ef19d644c113ac", 3053L);
        // Voice lines use "copy/" paths rather than "audio/". Adding a voice means giving it a new
        // local variable and also inserting that variable at the matching position in the
        // constructor call below.
        StoryAudioResource voiceColorHome = new StoryAudioResource("copy/yegong_voice_color_to_home.m4a", "https://vod.example/media/20aa28895001834826837177239/aD9QDp31GQwA.m4a", "d154519dee308cac8b659eca5ab927e0ab4ee8f92c7cbd18ce5f4a8ebc594a28", 15019L);
        StoryAudioResource voiceColoring = new StoryAudioResource("copy/yegong_voice_coloring.m4a", "https://vod.example/media/0a1fb57d5001834826830322908/rx9mQoWBpb4A.m4a", "f0eb9d9fa041843cf92e081cc3d5c3c2037f8f32493fd2c18308b1ba703b6b08", 10744L);
        StoryAudioResource voiceComplete = new StoryAudioResource("copy/yegong_voice_complete.m4a", "https://vod.example/media/eb9679eb5001834826843960847/XakqtFWR0GcA.m4a", "0f31044db81623994a2fdb520a563b0393a75ee07e6a1d200efc9bb0d9c0bdf2", 9045L);
        StoryAudioResource voiceDragonArrive = new StoryAudioResource("copy/yegong_voice_dragon_arrive.m4a", "https://vod.example/media/a8be629a5001834826832522217/ZBAZgBCZn2UA.m4a", "526080661690896d89755d01ee35c85c78812b4918f740958e14b4b2a95bd84a", 17119L);
        StoryAudioResource voiceDragonConfused = new StoryAudioResource("copy/yegong_voice_dragon_confused.m4a", "https://vod.example/media/28c8c6405001834825250589280/Ne2OqAAspTsA.m4a", "01125605505406f76e4911b397a8d05cc058d48cd63889c54a8cf64e9cb19525", 14554L);
        StoryAudioResource voiceDragonListen = new StoryAudioResource("copy/yegong_voice_dragon_hear.m4a", "https://vod.example/media/02542b075001834826840863358/dlNHA5cpWPUA.m4a", "99d04e06130825823dd99eb0f41631cdaf7bbfbf42b66ac2cc402aba34f1f871", 18798L);
        // This voice line's long value is far larger than any other voice's.
        StoryAudioResource voiceDragonReturn = new StoryAudioResource("copy/yegong_voice_dragon_return.m4a", "https://vod.example/media/28c839a15001834825250588264/r0p4ywQ0KA0A.m4a", "efba42d206f956104b10f98358bb0e1c84540e150950271b340d4e2f484ba66f", 53346L);
        StoryAudioResource voiceDragonWake = new StoryAudioResource("copy/yegong_voice_dragon_wake.m4a", "https://vod.example/media/b7ef18895001834826839027846/xoOuXoKr6JsA.m4a", "74cfef1eff7e6c5986deb7276af821a8229d974c37ecebb73161d5b95b2efc41", 10032L);
        StoryAudioResource voiceFlight = new StoryAudioResource("copy/yegong_voice_flight.m4a", "https://vod.example/media/205e995c5001834826895847889/C31LzoPtckEA.m4a", "18635a7ffb4b5d4c096525c2275623b33fcccbeb392d77e078bae9ec1599410c", 19345L);
        StoryAudioResource voiceFreeSky = new StoryAudioResource("copy/yegong_voice_free_sky.m4a", "https://vod.example/media/bf6aeaaa5001834826839393067/zGA1U2kQV04A.m4a", "e44b79515146e4dd6b989dc3caece54a3a0bf20770056d4495f4710140ffa23b", 30653L);
        StoryAudioResource voicePattern = new StoryAudioResource("copy/yegong_voice_pattern.m4a", "https://vod.example/media/28c8c99c5001834825250589312/RV7Gm6Ymc6IA.m4a", "0d5b6800403e6c72d60b26025dd4beade6687de01ad54184d9959f8d8a27e770", 13591L);
        StoryAudioResource voicePillar = new StoryAudioResource("copy/yegong_voice_pillar.m4a", "https://vod.example/media/88c27ea75001834826835237476/syZZIJMZCRAA.m4a", "39e604c35128a32ab19f5c717233c3241e23aecda2ef45e060f8c7cb23e96ba0", 22167L);
        StoryAudioResource voicePottery = new StoryAudioResource("copy/yegong_voice_pottery.m4a", "https://vod.example/media/a8be77bb5001834826832522704/UTjabxfKAt0A.m4a", "cdec8a2e051556f476c1f1586b045c9b6cc72c0a8fbe186b2fa357eb1f417bc9", 24329L);
        StoryAudioResource voiceReturn = new StoryAudioResource("copy/yegong_voice_return_portal.m4a", "https://vod.example/media/6f77a91e5001834826838201635/2wNNKOtezAkA.m4a", "3fc5c34e8bccdae38351dfe1be61bb71b9db31e4d24551befa0722f7ecd678e0", 6557L);
        StoryAudioResource voiceScroll = new StoryAudioResource("copy/yegong_voice_scroll.m4a", "https://vod.example/media/51491a3e5001834826841913460/a6Hg8vA0sa0A.m4a", "749980e08efe1ae1e45a33a9925f87c7e66e5a98e3a88f0d958db3f3027a5888", 26965L);
        StoryAudioResource voiceReveal = new StoryAudioResource("copy/yegong_voice_story_reveal.m4a", "https://vod.example/media/205d7bee5001834826895845751/tsRCrIPzYd8A.m4a", "4e560d5aa06e24a1566370e6907c712c447be1a1c36f679828f68200d448f74c", 25824L);
        // Refers to the tail-in-hall voice file despite its local name.
        StoryAudioResource voicePillarDetail = new StoryAudioResource("copy/yegong_voice_tail_in_hall.m4a", "https://vod.example/media/94b40d805001834826835776002/vNgAtql8b50A.m4a", "05889480b18985b58a8f26055f82824e130e53856a877953c0a3ff959e688825", 16374L);
        StoryAudioResource voiceWindowApproach = new StoryAudioResource("copy/yegong_voice_window_approach.m4a", "https://vod.example/media/cd5b36b95001834826839989980/Xb7z3BFeuacA.m4a", "87987245fb323a91c2bac57f24dfd98e6ac652f6a95025a2c899f4ca487cf66b", 29946L);
        StoryAudioResource voiceWindowPeek = new StoryAudioResource("copy/yegong_voice_window_peek.m4a", "https://vod.example/media/6f793cd55001834826838204200/DcW2wKmiaKYA.m4a", "5a6962fffae8412cd26aedfdb28662cac1a197f8ca5b11fd0aff1e65a8369812", 10144L);
        StoryAudioResource voiceYeEscape = new StoryAudioResource("copy/yegong_voice_ye_escape.m4a", "https://vod.example/media/6f78cb075001834826838203885/3RRhXT2SNoYA.m4a", "826a355c81a358ec322fc0253502007abbab076cc3daacf9d13ff0d0ef7d2d97", 13836L);
        StoryAudioResource voiceYeAgain = new StoryAudioResource("copy/yegong_voice_ye_escape_again.m4a", "https://vod.example/media/9e54df055001834826842922376/OaeUif6WQa4A.m4a", "362a4d17befe995edf7245a666bd48d9d475fef2f8722b4e84b75c2abf0fecc8", 13142L);
        StoryAudioResource voiceYeIntro = new StoryAudioResource("copy/yegong_voice_ye_intro.m4a", "https://vod.example/media/9e3408665001834826842908706/qFoY7cO0bPAA.m4a", "308ae49ae442cc99f4a4a90c5743926b51853bd1cf4aa8a00ba8d3d93a6bf919", 23837L);
        StoryAudioResource voiceYeProud = new StoryAudioResource("copy/yegong_voice_ye_proud.m4a", "https://vod.example/media/0243bc455001834826840856480/dAFUekuE9csA.m4a", "ce40b4e9cfe47bfa074160c7f64e62e73e98dd58ed51b12c19b840b05cf0eb96", 18522L);
        StoryAudioResource voiceYeSurprised = new StoryAudioResource("copy/yegong_voice_ye_surprised.m4a", "https://vod.example/media/025437805001834826840863630/xt7GejXunuIA.m4a", "cbd55d5371d727bfb7a6844ecfc294f3df9f5402aaecdba772bc5984a0b34d91", 19736L);
        // The story id comes first, then every resource in declaration order: music, colors,
        // effects, voices. Any change to this list must keep the positions that StoryManifest
        // expects.
        return new StoryManifest("yegonghaolong", bgmMusic, bgmTeacher, bgmFlight, bgmReveal, colorRed, colorOrange, colorYellow, colorGreen, colorCyan, colorBlue, colorPurple, colorPink, colorBrown, colorWhite, sfxBrushDrop, sfxCloudSparkle, sfxCloudSplit, sfxCloudFly, sfxCelebrate, sfxFootstep, sfxBrush, sfxErying, sfxPottery, sfxDress, sfxScroll, sfxSurprise, sfxDrag, sfxWindow, voiceColorHome, voiceColoring, voiceComplete, voiceDragonArrive, voiceDragonConfused, voiceDragonListen, voiceDragonReturn, voiceDragonWake, voiceFlight, voiceFreeSky, voicePattern, voicePillar, voicePottery, voiceReturn, voiceScroll, voiceReveal, voicePillarDetail, voiceWindowApproach, voiceWindowPeek, voiceYeEscape, voiceYeAgain, voiceYeIntro, voiceYeProud, voiceYeSurprised);
    }
}
