/*
 * Builds the fixed audio manifest for the "chengmenlixue" story pack, listing 49 audio files: 6
 * bgm tracks, 10 numbered color clips (0 to 9) and 12 sfx clips under the "audio/" prefix, plus 21
 * voice clips under the "copy/" prefix. Each entry pairs a relative path with a remote URL, a
 * 64-character hexadecimal string and a long value. The catalog holds no state and reads nothing
 * at run time; all data is written inline in one expression.
 */
package com.renriren.story.chengmenlixue;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Static-only holder for the story's manifest; callers reach it through buildStoryPack and never
 * through an instance.
 */
public final class ChengMenCatalog {
    /**
     * Private and empty so the class cannot be instantiated; buildStoryPack is its only entry
     * point.
     */
    private ChengMenCatalog() {}

    /**
     * Each call constructs a new StoryManifest and new resource objects; nothing is cached, so
     * callers that need one shared manifest must hold on to the result themselves.
     */
    public static StoryManifest buildStoryPack() {
        // Entries are grouped by prefix and sorted alphabetically by file name within each group.
        // In every entry the URL is the path appended to the same host, so a file rename or move
        // has to change both strings together, and its hexadecimal string and long value go with
        // it. The six bgm entries carry long values near 158,000, while the others range from
        // 3,536 (sfx_step) to 32,603 (voice_wait). Adding or removing a file means adding or
        // removing one whole constructor call in this argument list.
        return new StoryManifest(
                "chengmenlixue",
                new StoryAudioResource("audio/chengmen_bgm_draw.m4a", "https://media.example/audio/chengmen_bgm_draw.m4a", "3b8851586b0cd4cd91cefe0fa65a689d9dae6fad6211f35e85a03711b1812600", 157938L),
                new StoryAudioResource("audio/chengmen_bgm_finale.m4a", "https://media.example/audio/chengmen_bgm_finale.m4a", "dd49c0e0a05f55bd71d6c72d1d1c192be47a88f3d69e7aee07d27e3ba01bcd54", 157925L),
                new StoryAudioResource("audio/chengmen_bgm_journey.m4a", "https://media.example/audio/chengmen_bgm_journey.m4a", "dc3238cd3e2722fdb736c663f498e4d17d90b3fbc200c7ad5d296a3db0c8ab0e", 157958L),
                new StoryAudioResource("audio/chengmen_bgm_snow.m4a", "https://media.example/audio/chengmen_bgm_snow.m4a", "ee6610be02934afb34a9065e582bd96ec45f142a01e708a457ff854217117814", 158272L),
                new StoryAudioResource("audio/chengmen_bgm_wait.m4a", "https://media.example/audio/chengmen_bgm_wait.m4a", "500f82858d317588f2bbecefd3b77300339594dd7f2f229950cb8bd50aab2212", 158212L),
                new StoryAudioResource("audio/chengmen_bgm_warm.m4a", "https://media.example/audio/chengmen_bgm_warm.m4a", "957dd3fa9b0ecc54739f27405992c32de1ff0144cc800de30f4b7672f9329516", 157898L),
                new StoryAudioResource("audio/chengmen_color_0.m4a", "https://media.example/audio/chengmen_color_0.m4a", "265d42e8dc75ae97f708e71fd6142297136633fe8988ce979768f62332229cfe", 5336L),
                new StoryAudioResource("audio/chengmen_color_1.m4a", "https://media.example/audio/chengmen_color_1.m4a", "67bd24896cda6b2d8ca262fa6fb9dc65f2189a14454eebdb0c7ffe0221d67e74", 6121L),
                new StoryAudioResource("audio/chengmen_color_2.m4a", "https://media.example/audio/chengmen_color_2.m4a", "52deef3291e72ca8776cddc088392bdbe4332dde84df5876b0eb1bfcf4ac58cf", 6931L),
                new StoryAudioResource("audio/chengmen_color_3.m4a", "https://media.example/audio/chengmen_color_3.m4a", "68bbcdafce48fb299240dd8d801d20f2358f090cb890f10faa44c72121c8fe61", 7206L),
                new StoryAudioResource("audio/chengmen_color_4.m4a", "https://media.example/audio/chengmen_color_4.m4a", "66f61fbda44bf8668418ef97de2e540ee51227556636162513b7cc1b0f7a7977", 6200L),
                new StoryAudioResource("audio/chengmen_color_5.m4a", "https://media.example/audio/chengmen_color_5.m4a", "f029cad44182b841e0f96d6bc1910146b280951b0cc65fbc915db2c09ff6edf5", 6667L),
                new StoryAudioResource("audio/chengmen_color_6.m4a", "https://media.example/audio/chengmen_color_6.m4a", "a033b17599ba9f1b4826b84e5c25d97dcb1b510f3324e496ba738bba0c51731c", 6667L),
                new StoryAudioResource("audio/chengmen_color_7.m4a", "https://media.example/audio/chengmen_color_7.m4a", "35cfb07d30584ad8ef1116aa9e10fc99e2d7211840f0412e6e7fe5a5ebfeb1d8", 6864L),
                new StoryAudioResource("audio/chengmen_color_8.m4a", "https://media.example/audio/chengmen_color_8.m4a", "42edd2c1ce5b98568af8508f7a18eca98bd7ecd0375257f406dfd19c3bd33bb7", 6000L),
                new StoryAudioResource("audio/chengmen_color_9.m4a", "https://media.example/audio/chengmen_color_9.m4a", "f9495d2098cc127e3e80a0f4af978a77fd908e781927a34e2f50d216350dc47d", 6116L),
                new StoryAudioResource("audio/chengmen_sfx_awaken.m4a", "https://media.example/audio/chengmen_sfx_awaken.m4a", "6b83db1231a87bfc04ca1118d9d85a74412120e42a8813b4f7392c2298ca63b0", 11248L),
                new StoryAudioResource("audio/chengmen_sfx_book.m4a", "https://media.example/audio/chengmen_sfx_book.m4a", "a8add4be2e04fab0104bbf9c421c389d05484f69e1b149d2816ff78a143c3bf9", 7886L),
                new StoryAudioResource("audio/chengmen_sfx_branch.m4a", "https://media.example/audio/chengmen_sfx_branch.m4a", "7cfded509183bfbe9802e57a57aa77bf2f3a4801eb1fa98d44f1ebd8edb73131", 10177L),
                new StoryAudioResource("audio/chengmen_sfx_door.m4a", "https://media.example/audio/chengmen_sfx_door.m4a", "9833330fa36a368dd897305e9e46f120512a4cea6b1b8a51b19f30f8f6fee3f6", 10564L),
                new StoryAudioResource("audio/chengmen_sfx_lantern.m4a", "https://media.example/audio/chengmen_sfx_lantern.m4a", "de873a98f392a81c5834921a64c3d4c081bb84e9ec39b4be2b86b5c29cf92e8f", 11715L),
                new StoryAudioResource("audio/chengmen_sfx_learn.m4a", "https://media.example/audio/chengmen_sfx_learn.m4a", "ce11dc4824e1b4f8ec61fb49dad5b348f03a241a5b22bdcdd0902ad1675ed4bd", 10356L),
                new StoryAudioResource("audio/chengmen_sfx_paint.m4a", "https://media.example/audio/chengmen_sfx_paint.m4a", "ce28281ff828fedfa85f6327e626919e1d54a740ddd77d664a47b681af7c33fa", 5157L),
                new StoryAudioResource("audio/chengmen_sfx_snow_drop.m4a", "https://media.example/audio/chengmen_sfx_snow_drop.m4a", "2cf358cc65d124eefb2ad66a565f2ebebcb2ab74e0c6314eed57586ce6090fc0", 6404L),
                new StoryAudioResource("audio/chengmen_sfx_snow_swish.m4a", "https://media.example/audio/chengmen_sfx_snow_swish.m4a", "c6e4bb744164e8ef8e82be82a3d5920c67de2cfd9a2a28f4bfaec2bc4f7433ab", 9403L),
                new StoryAudioResource("audio/chengmen_sfx_snow_tinkle.m4a", "https://media.example/audio/chengmen_sfx_snow_tinkle.m4a", "a36a4b9833c3a1b97e0d1b76b03c0089c267bd9350828558eb58469839b46f9b", 6934L),
                new StoryAudioResource("audio/chengmen_sfx_step.m4a", "https://media.example/audio/chengmen_sfx_step.m4a", "2cb981e059e84ef473d1c7ec3a2c008a002116f698c68f45dbe76f3b32fa6114", 3536L),
                new StoryAudioResource("audio/chengmen_sfx_win.m4a", "https://media.example/audio/chengmen_sfx_win.m4a", "48cd5ab7f6a57060d4a796fa781fb74e4209c2086dd92f232e31780fb248a89f", 23029L),
                new StoryAudioResource("copy/chengmen_voice_arrive.m4a", "https://media.example/copy/chengmen_voice_arrive.m4a", "9ef155e6e501ccfc87e7086217415993577dfa30c94ee466f3cf329d852f22d8", 26230L),
                new StoryAudioResource("copy/chengmen_voice_awaken.m4a", "https://media.example/copy/chengmen_voice_awaken.m4a", "3d24dc0a32a5dd6740e73e07f2e6ed5cf37d55debc09f6ef36261e36be4db345", 8341L),
                new StoryAudioResource("copy/chengmen_voice_character_xue.m4a", "https://media.example/copy/chengmen_voice_character_xue.m4a", "d0eaea279e47c1b669b9fb6ae1cc36fee33dcc3b35de7b0a065b2bfa3afb11b4", 11561L),
                new StoryAudioResource("copy/chengmen_voice_coloring.m4a", "https://media.example/copy/chengmen_voice_coloring.m4a", "fbb5d17c9f32d4f9bd9a22595856380a1458a41b5d188e71f21f846c72761732", 11076L),
                new StoryAudioResource("copy/chengmen_voice_complete.m4a", "https://media.example/copy/chengmen_voice_complete.m4a", "aabeef956ee2c310e94aa5be35b1f3c7cf487fa1ef6bde0c90390d5d3689de31", 18822L),
                new StoryAudioResource("copy/chengmen_voice_enter.m4a", "https://media.example/copy/chengmen_voice_enter.m4a", "514d192a4b69b71ad20f76d293a08e9179177c8f4d90691dc4ae167c5a1a5dd9", 22835L),
                new StoryAudioResource("copy/chengmen_voice_intro.m4a", "https://media.example/copy/chengmen_voice_intro.m4a", "43a67ba6aedcd44badcddfc6cefe61e0bad7c4b3371e048061ecd2b027360f31", 12140L),
                new StoryAudioResource("copy/chengmen_voice_intro_more.m4a", "https://media.example/copy/chengmen_voice_intro_more.m4a", "19c7b382af1d5f196ab259717b01a9d80ce2c52917e08d439d1dfe299a2302a9", 18693L),
                new StoryAudioResource("copy/chengmen_voice_journey.m4a", "https://media.example/copy/chengmen_voice_journey.m4a", "6d3c0ffd78b95df8cfe43ab7310c681357099b7126f3d8b49c59f10f1af5c861", 16073L),
                new StoryAudioResource("copy/chengmen_voice_learn.m4a", "https://media.example/copy/chengmen_voice_learn.m4a", "6004e42259314fd3705375671aadb3cd0840baa7b1b44247cc1f6161a32911d3", 25257L),
                new StoryAudioResource("copy/chengmen_voice_learn_more.m4a", "https://media.example/copy/chengmen_voice_learn_more.m4a", "d7e24f5e4e0c5f3465b4683a6930c1efd33e24202290554c3a7d850b7f92c222", 30616L),
                new StoryAudioResource("copy/chengmen_voice_snow_deep.m4a", "https://media.example/copy/chengmen_voice_snow_deep.m4a", "3f4ef081a9524c46bd07e533c0ba317e3c50382ff40a4c52d09a314ca1478cc2", 24688L),
                new StoryAudioResource("copy/chengmen_voice_snow_lantern.m4a", "https://media.example/copy/chengmen_voice_snow_lantern.m4a", "9eced6dda62a14d9d6221d7a5d9d8556399c20b43dd6cc26694a969f33669ad5", 15211L),
                new StoryAudioResource("copy/chengmen_voice_snow_more.m4a", "https://media.example/copy/chengmen_voice_snow_more.m4a", "4f98d5b492ba54ed92c91984c2a1aa134d4ccd833d8736962632fdd577514e34", 6403L),
                new StoryAudioResource("copy/chengmen_voice_snow_steps.m4a", "https://media.example/copy/chengmen_voice_snow_steps.m4a", "3988317b9119ed5ef2eb2da1925ccfde981495dcc7f8ac020b0579fa5e86916b", 17995L),
                new StoryAudioResource("copy/chengmen_voice_snow_tree.m4a", "https://media.example/copy/chengmen_voice_snow_tree.m4a", "1fe6e5c191f755ce050f0db993f6cad6c608a273ce4677f711a02c33a4b7d5da", 16688L),
                new StoryAudioResource("copy/chengmen_voice_snow_walk.m4a", "https://media.example/copy/chengmen_voice_snow_walk.m4a", "8acd8360c476ffb67d840d04534c0ff840865ed1d7358b53f905b12ff879a0ab", 21363L),
                new StoryAudioResource("copy/chengmen_voice_teacher_rest.m4a", "https://media.example/copy/chengmen_voice_teacher_rest.m4a", "953cf854b773f547468ebb6880db4dbe757d54ddd122bad5158bdc21c50ad8f1", 26890L),
                new StoryAudioResource("copy/chengmen_voice_teacher_surprise.m4a", "https://media.example/copy/chengmen_voice_teacher_surprise.m4a", "d65d6af074302d536ee1aeaeb10085ae4837beacb4f8d557427734ec9ca583d3", 14891L),
                new StoryAudioResource("copy/chengmen_voice_teacher_wake.m4a", "https://media.example/copy/chengmen_voice_teacher_wake.m4a", "3c415f0cc6dda4cf428f8d532c5633aa4b5d86c33c1aded05f2a04e6b621d1b2", 11222L),
                new StoryAudioResource("copy/chengmen_voice_wait.m4a", "https://media.example/copy/chengmen_voice_wait.m4a", "1feb022b19ab6bf5a84c03a541b04cc462cf4dc0476e9f403df7f141996211d1", 32603L));
    }
}
