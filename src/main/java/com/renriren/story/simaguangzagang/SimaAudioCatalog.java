/*
 * Assembles the audio manifest for the story whose identifier is "simaguangzagang" and hands it
 * back to the caller as a single StoryManifest. The one static method pairs that identifier with a
 * fixed list of StoryAudioResource entries, each built from a relative path, a remote URL, a
 * 64-character hexadecimal string and a long literal. Nothing is read from disk, the network or
 * configuration, so the result depends only on the literals written here. No state is kept between
 * calls, and there is no call order to respect: any caller may invoke the builder at any time.
 */
package com.renriren.story.simaguangzagang;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * A final holder with a private constructor, so the catalog is reachable only through its static
 * builder and cannot be subclassed or instantiated. Everything it knows about the story's sounds
 * is written inline in that builder, which makes this class the single place to edit when a clip
 * is added, renamed or replaced.
 */
public final class SimaAudioCatalog {
    /**
     * Left empty and private so that no instance can be created. The class has no instance fields
     * or instance methods, so an object would have nothing to hold.
     */
    private SimaAudioCatalog() {
    }

    /**
     * Constructs a fresh StoryManifest on every call instead of caching one, so two calls return
     * two distinct objects built from the same literals. Callers that compare manifests should
     * therefore not rely on reference identity. Because every argument is a compile-time constant,
     * the method cannot fail on bad input; it has no parameters to validate.
     */
    public static StoryManifest buildSoundPack() {
        return new StoryManifest(
                "simaguangzagang",
                new StoryAudioResource("audio/sima_bgm_concern.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0a0fba5e5001834826830316492/vNVogyNb40oA.m4a", "590ebf08cbb09e65870c34b4d61b702c1062a924d16c360d91204b60cc735e57", 142489L),
                new StoryAudioResource("audio/sima_bgm_courtyard.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/05f7deee5001834826830199787/PqBGzACcjfQA.m4a", "90235b41bb2240558b444d4744152cec4a69d68d3f77bd3de562d40f1530ce29", 143974L),
                new StoryAudioResource("audio/sima_bgm_paint.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/d17b15205001834826836090048/Us28MwyOeH4A.m4a", "80803402fa775a8cf2480fe7d01dc0f43b5057c0a3d917ae5453610b763a4336", 142335L),
                new StoryAudioResource("audio/sima_bgm_rescue.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/20ce5dc85001834826837197335/24J1awAChFkA.m4a", "ccbc31499e9593b13fc6af8af77d6643ed16d1814dc96f9ea5395137e1e55b79", 144899L),
                new StoryAudioResource("audio/sima_bgm_warm.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c5a9eb865001834826894280670/fqJ7hPyWmPMA.m4a", "d9707a4adac4cffdcb8c592a84b9b73c5a17d0348fbcfdd7c454b11cad337083", 142180L),
                new StoryAudioResource("audio/sima_color_0.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/d86ab9ad5001834826836384496/r4alkiSggxgA.m4a", "330bc9fcf069a5808e84a9d779d42370c9ec2aac09ee04d893ca5ee61b5abf38", 7539L),
                new StoryAudioResource("audio/sima_color_1.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b27fa9895001834826832982645/WBQzKA7L6PgA.m4a", "4f47ae2678507328bc2fb47251433d32f00f25f337c0029a0b7b916291456f2d", 3732L),
                new StoryAudioResource("audio/sima_color_2.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0a2028715001834826830323310/raom39oOUVoA.m4a", "c01f26e5a6d0abbc1e9de04f7ed6247a517f52ac5613975154b358f262691b03", 6433L),
                new StoryAudioResource("audio/sima_color_3.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/929ceba75001834826842419980/swFKo9Rce6YA.m4a", "21c2fd70bb72f92c5c08f8c2caf46f6c3e4182be57d42b0f9a5a4055f0594a60", 7212L),
                new StoryAudioResource("audio/sima_color_4.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/818498865001834826828193445/dewQqgvAMXYA.m4a", "36481d8a7b6d4b5e39731f474f9549e3c8a0133a57cd0e3d1a577baa34ebd986", 6544L),
                new StoryAudioResource("audio/sima_color_5.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/8b1575e85001834826835333489/O8CTLmNwHIoA.m4a", "1dc40a66128d09bfcdfb47ea261facda2de3db43031732e9bad582e1d109480b", 3763L),
                new StoryAudioResource("audio/sima_color_6.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/28c8532b5001834825250588868/ATmxYDUVS24A.m4a", "ee59587063224f3f8b2e07332aba576eb4a58b16db6e93715bfb11f743f7293c", 4808L),
                new StoryAudioResource("audio/sima_color_7.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a8c004415001834826832525176/OX8szye411kA.m4a", "324c64bcb892d56f821837fa10deb99aa21ca8f42220db241ce52c1b6d76b451", 5642L),
                new StoryAudioResource("audio/sima_color_8.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a90993e85001834826832567645/HBVBoVcSSuIA.m4a", "2f092d19e16a79e2fa7b3933e2111d54456b8b125ac16fbe4b8c55583e27a8e4", 8214L),
                new StoryAudioResource("audio/sima_color_9.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/28c7be255001834825250587656/2xSKr6VQzrIA.m4a", "0e4c7086a551bfa1d7936cf940c9a2f56e0c5db0553de72aa7c2672051a47047", 8168L),
                new StoryAudioResource("audio/sima_sfx_alarm.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/60b898b15001834826831765889/Tf7FAAGJt2sA.m4a", "011f2784e7f66895c953381dcb5df8b0dad4e6bc6c71db64fac71aee31b9ad9c", 9523L),
                new StoryAudioResource("audio/sima_sfx_awake.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/453e4e5b5001834826834652221/wT2tfrlKO5UA.m4a", "6a50afa5392ed4a09058d1784603a456d46236907cb8b316e35c7c8b2af6a043", 8412L),
                new StoryAudioResource("audio/sima_sfx_ball.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b7f01c695001834826839029376/QgarwundZC4A.m4a", "4be319ce8f927634f15ef3d9bb439e4ae726473a9cab64d47bfb4fa509bec67e", 4443L),
                new StoryAudioResource("audio/sima_sfx_bird.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/d386398d5001834826894863049/VP8eLT2xAEYA.m4a", "6b21a2618892c03af90b852b184d7d871638968ef5328532a3b062507a5db3e2", 5233L),
                new StoryAudioResource("audio/sima_sfx_brush.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/5138b7605001834826841906820/9XpfVtLTbMgA.m4a", "0753ac97a30705d9fe58ceb77e8a59bcf68dca3c3d67d8a961377897e6d02b47", 3592L),
                new StoryAudioResource("audio/sima_sfx_cheer.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/5138bb5f5001834826841906900/IuayD8Z96tYA.m4a", "fd8521955eb78b36066aa24ff42b0a3d43a7136033a4d0b32f8c07ad195c5e58", 14589L),
                new StoryAudioResource("audio/sima_sfx_jar_break.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/3c3ad2225001834826841007749/AVuwCEGLjDEA.m4a", "139280df04b72c3ff8b1b077daf9aca3c61709bdecd5e794a8a114df16f0c3b4", 7939L),
                new StoryAudioResource("audio/sima_sfx_jar_crack.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/fca7b2e65001834826833815538/0IJPQ94wATcA.m4a", "a093968b23b6b7358ca3b6220c784e263839579943523af443b7b29c75e7e816", 5580L),
                new StoryAudioResource("audio/sima_sfx_rescue_success.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/9d27e67c5001834826832034914/cJdE3N3Aj8oA.m4a", "472bae09a091672c25c332fa8a98214aaa977923c16885332436988faf9a4e15", 11678L),
                new StoryAudioResource("audio/sima_sfx_step.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/8184a0e95001834826828193637/G5GqaX58hkkA.m4a", "af1635f161f676300fa1346ca42cad68a80b9b3ae939a79ffb14e0c14fee46ed", 3269L),
                new StoryAudioResource("audio/sima_sfx_stone_pickup.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a8ae73785001834826832516041/QSMjAeUSa7sA.m4a", "5ee1e332a07d6c4b88834a11307e8ef37c2f4e3588886e63708aa9b562dec0db", 6865L),
                new StoryAudioResource("audio/sima_sfx_stone_swing.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/92145e7d5001834826835632332/PoPNKU0u5ccA.m4a", "9dca90ac15326c3860883246d94a8bb1af6c04d1ca6e055367453a0afae238fe", 3813L),
                new StoryAudioResource("audio/sima_sfx_towel.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/27a6feac5001834826837472883/UC6SsFgYqrQA.m4a", "1f9019a14bd980f6aaea051c3e40d3696c8fc1d1f3f23909301cb17bf8fb94e4", 3601L),
                new StoryAudioResource("audio/sima_sfx_water_flow.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/28c7be8a5001834825250587688/Or2dGgGTm8oA.m4a", "ed2ee4c604c7c307013b1e3945564cfda2533a84844f07c1a7e6721a4bdafe97", 30667L),
                new StoryAudioResource("audio/sima_sfx_water_splash.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/3c3ad6c45001834826841007877/4ZGxA7maUxAA.m4a", "81f0b53a4b564c115f0f58926b8ceb9a997be6fdeaa251a0629dacdd6edf0251", 7960L),
                new StoryAudioResource("copy/sima_voice_aim.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/5149aa3c5001834826841914511/91KMYG8C7l4A.m4a", "4d70d03afd268d455746f1aa9e5562b4eeb9a7b2da5764720137dad17404ccbc", 9470L),
                new StoryAudioResource("copy/sima_voice_awaken.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/7f8ca9505001834826893563956/faLDq0f0nUMA.m4a", "ec1dec79193d08da41d18549785abea65ddfb3333ee4074318839be00471431d", 11729L),
                new StoryAudioResource("copy/sima_voice_celebrate.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a90a93025001834826832569034/BD35urVYKL0A.m4a", "78d70643bd098587ba4f0b445927c903e48a9f4535ef7119a1084f93e729d1fd", 13090L),
                new StoryAudioResource("copy/sima_voice_color.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/800323245001834826838933503/HmhDyH7FYcsA.m4a", "e2d95ec5ad57c85ad5cdde885b4b0590248ec0785bb844fab7abd7fe2b3c06cf", 10176L),
                new StoryAudioResource("copy/sima_voice_crack.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6dc8a3095001834826838197533/JKNpyXoZ5uYA.m4a", "ed9418dbc60997645f2fb47e736fc732f3053926c16c51e7c16ee6d844b348b5", 12021L),
                new StoryAudioResource("copy/sima_voice_end.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/9225ffe15001834826835641831/aJAbuxvaigAA.m4a", "5dff031655e51f17cfad98c5e4897e1861229a143e7b1bb8fbf9aaee23afdcd7", 60819L),
                new StoryAudioResource("copy/sima_voice_fall.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f93540fc5001834826840492223/7lBhK1dbBGcA.m4a", "8ab8b1e0636926b58d3cecb6095f3064a120d165df4bce5c2f2663be1f365033", 16145L),
                new StoryAudioResource("copy/sima_voice_find_stone.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/3c4a17dc5001834826841012279/cATDbLVgZAUA.m4a", "e69f43f4047778280fe87cc1ba9f135557035e53ae0d524b2c2da7343ac8a2f5", 22229L),
                new StoryAudioResource("copy/sima_voice_help.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/205e00145001834826895846576/CHMOGTANGDIA.m4a", "6c48a874bb4d12148d979a031eeead0dab50e911be31342ff5689d721a0cec98", 23676L),
                new StoryAudioResource("copy/sima_voice_impact.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ea48f8df5001834826833059333/O7rIOQKRM7gA.m4a", "3327c0eb08af506837472ca13124ee4acbc21083bd239348f9eaa01445664c87", 12698L),
                new StoryAudioResource("copy/sima_voice_intro.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/3e091c235001834826834323369/1YMmHKDA3SAA.m4a", "741c542efad58b34f8ad798bc6bb84d44d8436e75a014f72ac5462173a9ac6e5", 15661L),
                new StoryAudioResource("copy/sima_voice_lift.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/50d61a425001834827478186410/iwhoMaxdqHYA.m4a", "a07dc229269f5015973b894480f5a3a8e25054467983302cfc6be4dde54d340c", 19144L),
                new StoryAudioResource("copy/sima_voice_play.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/28c7a8785001834825250587121/x4KfAHhrUXoA.m4a", "2bdb5454c02088a067d0e085408413178b940cd1871ad6484f09f3d4692eb845", 26249L),
                new StoryAudioResource("copy/sima_voice_rescue.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6dc923495001834826838198280/czeSWn5LTeYA.m4a", "541b756d80b2c9231ef8010aa270bc35d62eaeaece97eca915bf0dbf2fca7a91", 10416L),
                new StoryAudioResource("copy/sima_voice_think.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/bccc60045001834826839251608/2RmXsZKuK5cA.m4a", "caea10c43a71999060ffa5e71b5accaf7721403ed20182b14c7e33a7b501b6e3", 27169L),
                new StoryAudioResource("copy/sima_voice_towel.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/bf5b140e5001834826839387419/Jv3GdhiackUA.m4a", "1076c7affed1e6026b3b15da5e6ef800874df644db5aacb0bc060cc57b8c2db5", 21510L),
                new StoryAudioResource("copy/sima_voice_water.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a909876a5001834826832567368/c0EAVmvfFNoA.m4a", "44341ff70f3b96f5ec43fa377d38ebfaa10e73fa3c6693f0443e3e8dceec7fda", 14286L)
        );
    }
}
