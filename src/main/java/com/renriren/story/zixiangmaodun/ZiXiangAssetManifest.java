/*
 * Returns the fixed list of downloadable audio for the story, under the id "zixiangmaodun", which
 * StoryAudioController also hands to StoryAudioPlayer. Each StoryAudioResource pairs a relative
 * path under "audio/" or "copy/" with a remote address, a 64-character lowercase hex string and a
 * long value, always in that argument order. The paths are the directory and name pairs the
 * controller opens, plus an .m4a extension: "copy" holds narration, and "audio" holds background
 * tracks, color clips and sound effects.
 */
package com.renriren.story.zixiangmaodun;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/** 自相矛盾资源清单。 */
public final class ZiXiangAssetManifest {
    /**
     * Private so the class stays a holder for the static manifest method.
     */
    private ZiXiangAssetManifest() {
    }

    /**
     * A new StoryManifest is built on every call; nothing is cached here. Entries are sorted by
     * path: three bgm tracks (draw, market, think; market is the one resumeAll and toggleMusic
     * fall back to), color clips numbered 0 to 9, eight sound effects, and sixteen voice lines.
     * Renaming a Cue or Line constant, or a track passed to playBgm, breaks the match with these
     * names, because the controller builds them by lowercasing enum names with Locale.US.
     */
    public static StoryManifest manifest() {
        // The names must line up exactly with the controller: zixiang_sfx_ plus each lowercased
        // Cue name for preloadSfx, zixiang_voice_ plus each lowercased Line name under copy, and
        // zixiang_color_ plus an index under audio. Adding a color name to the copy without a
        // matching clip here leaves that color to whatever openMusicPlayer does for an absent
        // name, so add both together. The hex string and long value are passed through unchanged
        // and are not interpreted in this class.
        return new StoryManifest(
                "zixiangmaodun",
                new StoryAudioResource("audio/zixiang_bgm_draw.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b9edf8cf5001834827744338788/qjAjxIw4geYA.m4a", "8896b9ac0c8c4800e82c5be9fcb48d8843f19a03e53facbb0a5ffa0d1ddca107", 147141L),
                new StoryAudioResource("audio/zixiang_bgm_market.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ffc24c855001834827745014498/Nt7X5NHeFqQA.m4a", "eb1b844c665c34981356946941303c26f18cfcf7142a48a39aed33d6f66f6465", 148919L),
                new StoryAudioResource("audio/zixiang_bgm_think.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/2ba349c65001834827742838731/nLJpkiPdrXkA.m4a", "339644a303a2759d816a9b2bb7dbe055f71addbfd23d4fb92253e87056f08215", 147942L),
                new StoryAudioResource("audio/zixiang_color_0.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/d10407445001834827741287723/50mQyABpYjsA.m4a", "7a057f8b004e9a7fe6cd69e52717e9879d7b8f9d32fb683cc07dfffa571f1130", 6840L),
                new StoryAudioResource("audio/zixiang_color_1.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/1b80fa145001834827742160113/B39tLn0hcw4A.m4a", "860407b12c7a51c62ce7be22bd4f06ca1e728d588428f63dd560dfb5ef5b73cf", 4487L),
                new StoryAudioResource("audio/zixiang_color_2.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/924204515001834827798655257/kKN61wrcoQcA.m4a", "3664ac28c71ac0b5d6d3c2db4f05014dcd28f97ddfdeaa658d541f789b2ffa3a", 6157L),
                new StoryAudioResource("audio/zixiang_color_3.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b333051a5001834827744071611/eRFKQZAHGcMA.m4a", "450cc5f19184a767383eda9f53f9fc9fe1f8945d3e2ecd94461d93c20d150d74", 6409L),
                new StoryAudioResource("audio/zixiang_color_4.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6f4860ec5001834827743437993/U03EpuWjGxQA.m4a", "3cf89da22cb0bb74e0b1e787496f26bafc1731f317a07ff0a719de1c1be4d132", 4728L),
                new StoryAudioResource("audio/zixiang_color_5.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/2e62c3285001834827742994352/6zlEjD1OlP4A.m4a", "19b34e5ec250fff413beaee5fe4c96a59b548aad7d23a64101d59c9771181c5f", 6188L),
                new StoryAudioResource("audio/zixiang_color_6.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/1b7241a35001834827742156654/dors1ULZrnMA.m4a", "dad545402ce4eab5cc00a81a7a12284d461162360d8438d89a182b0de312cf5f", 7124L),
                new StoryAudioResource("audio/zixiang_color_7.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/52c7734b5001834825254100600/6dARNEQPH6IA.m4a", "c57f2c07fe35f72cfb364d5d9528536fd9298bb90861b4bbd6176b27db149129", 4637L),
                new StoryAudioResource("audio/zixiang_color_8.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/025eb9605001834827745152337/AE6oOTluasQA.m4a", "088c80345f5675febf4fffec4bc45990e512fe29b812978ce7fea84c7fe2cf69", 6504L),
                new StoryAudioResource("audio/zixiang_color_9.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b324aac95001834827744068098/bPsDnsWqfrIA.m4a", "2c8aa3d4c06ea998cfef43abc7e71843bc3be8220df0f2ea81c1526f5b7c9feb", 7903L),
                new StoryAudioResource("audio/zixiang_sfx_bubble.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/76b347475001834827743795612/oVqpzbVTqvQA.m4a", "8fe4d373faf4f978f710a4cd4ca5428f63622b20585f8f817869bc0f4623ca3f", 4257L),
                new StoryAudioResource("audio/zixiang_sfx_hit.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6f3758685001834827743429772/EdGbgAnW0pAA.m4a", "76ba44e451fc8debf01bc28381c8e939ac20f54201d007c4f1a0a21e29541ffb", 4458L),
                new StoryAudioResource("audio/zixiang_sfx_pop.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/d1610b105001834827799074827/FjrkdqzfPlAA.m4a", "a1c9f7fa0d6a5b726e629223728c3e5075526862c843a4b6b546fe67fbef45bb", 3780L),
                new StoryAudioResource("audio/zixiang_sfx_swish.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/1de969c35001834827742272655/AA0lzG1iWVcA.m4a", "d46cfc1e937aecce9083f66152f5857f24a0e2f94d4e8a1e987c33e9753ed8da", 3080L),
                new StoryAudioResource("audio/zixiang_sfx_tap.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/718b5bc75001834827743527493/7HskYlajDYwA.m4a", "29000e8fc9e4e172f33d0d5650cc9f4b2506ec30d45df7a6e6dfe6e580c5ef3f", 2608L),
                new StoryAudioResource("audio/zixiang_sfx_think.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/c857c98e5001834827744995391/fFIA0ziS8LkA.m4a", "3dc007dd696ac9e16434501a8d1c9b06825de43862354e96c4feb19f24bb71e3", 7902L),
                new StoryAudioResource("audio/zixiang_sfx_thump.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/20084cdf5001834827742342734/CXwvAdaOGagA.m4a", "d018e0fa938117cf236153a2ad44ea91aac5494ef4c57e107933708d2aed570c", 3967L),
                new StoryAudioResource("audio/zixiang_sfx_win.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/52c887f15001834825254102514/tBxzTasgA0wA.m4a", "6dcc30b7f37361d49cf62e5346b675ca8ef505d731e867e4518dc3bcb43f508d", 9110L),
                new StoryAudioResource("copy/zixiang_voice_block.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/272eba0e5001834827742667847/lfGtPzBcaA8A.m4a", "a9fc865c1eec53a545858dce81206c76a9a499ba1cec4cca7852dbbc867903f1", 23340L),
                new StoryAudioResource("copy/zixiang_voice_color.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ffc2c6d25001834827745015010/j0abQ2qiHy4A.m4a", "47ab40636db29fa0e6ddd655278e2002ffa58c5312e9a55ae02622d2a00144aa", 9397L),
                new StoryAudioResource("copy/zixiang_voice_end.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6f4720d85001834827743435012/HPzn3wdiivYA.m4a", "aba649e8d2ef1fda518f63bed11562758615d6b06a958ec3082893415ed01fbd", 33773L),
                new StoryAudioResource("copy/zixiang_voice_farewell.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/dac9efd85001834827799488682/A4nNZ9lMRO0A.m4a", "cdb300525de415e6ab241265f5ebdee8939c9a6b909663d6b58bcf9593427cbb", 21350L),
                new StoryAudioResource("copy/zixiang_voice_market.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/be748be65001834827744519184/HkeZtFPyZf4A.m4a", "10419f8c4ccb915018f07d533a8a95a1eb30c9707b63b594df8022b63763c7ac", 21589L),
                new StoryAudioResource("copy/zixiang_voice_pierce.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bea6fdbc5001834827744542106/Ji9YBvf7brYA.m4a", "d2b530d82278c06a879f3ee004967b1afbd10d4f36bad7b820a54e7cf04ff587", 23397L),
                new StoryAudioResource("copy/zixiang_voice_question.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/06c1b4595001834827745314015/AHANlwVuLSIA.m4a", "2a10761ee1723d9be421227d5aab6ad3ddcd2b497f670bce78f74605f9c6cb4e", 34492L),
                new StoryAudioResource("copy/zixiang_voice_reveal.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/58056d735001834827739753877/UXuggSfslzAA.m4a", "7080ff8f30bc41f51a164fcdc92cf0ed413e42182169fdb2f211942fba70a605", 18106L),
                new StoryAudioResource("copy/zixiang_voice_shield_boast.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/78d3d0965001834827743868779/WZ8dhxTdzt0A.m4a", "d16ea6553c4d7431a84ebf0ee8e11500050d4cdc7fb3c49a7f5bb6f67ed6bb5e", 25832L),
                new StoryAudioResource("copy/zixiang_voice_shield_done.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/e3f5e42a5001834827799860035/fMs7GaikCFkA.m4a", "593867ab3bb2018ae2892af2d893b8aa062759877a21145db34c9ac1c7fd2bd7", 20703L),
                new StoryAudioResource("copy/zixiang_voice_shield_play.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/d3324a085001834827741362967/2YHIa40XvkwA.m4a", "aa27af8bb92d1d2de0f4b9947e3fb9f53a5632ca09f4b808c7bfcb93ccc8c9c5", 17288L),
                new StoryAudioResource("copy/zixiang_voice_spear_boast.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/53264d245001834825254158549/F9HdhyGjzvsA.m4a", "e9f95abec9257454be5b0d333c96e3b6966006b0be485eba64c45cd5a85a252a", 27581L),
                new StoryAudioResource("copy/zixiang_voice_spear_done.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0b6cac4c5001834827745515679/v0utVPX8eQAA.m4a", "6509075f1d743591c785c390742541a09b8cfce63cad883a79a3d448db2b388e", 17561L),
                new StoryAudioResource("copy/zixiang_voice_spear_play.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8fb309c95001834827740786761/nm1wuBDOthoA.m4a", "2469d8db833b83822d2e46af73ff6ce499894d9d71a4acfc4ad42b33fe893ec6", 15407L),
                new StoryAudioResource("copy/zixiang_voice_speechless.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/2bb194055001834827742841925/QycdnEqfzZ8A.m4a", "c1629bd028f1b5d714b3e0c406b900910f8e2e57f1963b7dce296ff43eb7cd7e", 32618L),
                new StoryAudioResource("copy/zixiang_voice_what_if_start.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/be9834835001834827744538261/ebpFHEvlsZ4A.m4a", "33ac0c3582ed0e1cae760e91dd7503c3113b9f777da6b7febd02c9ca9c20399f", 18099L)
        );
    }
}
