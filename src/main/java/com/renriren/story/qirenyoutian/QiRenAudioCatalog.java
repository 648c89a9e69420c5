/*
 * Builds the fixed audio manifest for the qirenyoutian story. A single static factory returns a
 * StoryManifest made of the story id and 46 StoryAudioResource entries. Each entry takes four
 * values in the same order: a relative path, a remote URL, a 64-character hex string and a long.
 * Paths under audio/ carry bgm, color and sfx name prefixes, and paths under copy/ carry voice
 * prefixes. The class holds no fields, so createCatalog can be called at any time and in any
 * order.
 */
package com.renriren.story.qirenyoutian;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Final with only a private constructor, so the class can be neither instantiated nor subclassed
 * and is reached only through createCatalog.
 */
public final class QiRenAudioCatalog {

    /**
     * Blocks instantiation; there are no fields, so an instance would carry nothing.
     */
    private QiRenAudioCatalog() {
    }
    /**
     * Each call runs the constructor expressions again, so every caller receives a newly built
     * StoryManifest and newly built resource objects rather than a shared instance. To add a clip,
     * append one more StoryAudioResource argument with the same four-value shape. The entries are
     * kept with audio/ paths before copy/ paths and sorted by path name within each group, so a
     * new entry can be placed by the same rule.
     */
    public static StoryManifest createCatalog() {
        // The first argument is the id string "qirenyoutian", the same text QiRenSaveStore uses
        // inside its preferences file name. In the entries that follow, the final long falls
        // between 99985 and 102873 for the five bgm paths, between 4412 and 7407 for the ten
        // numbered color paths (qiren_color_0 through qiren_color_9), between 2751 and 40800 for
        // the seventeen sfx paths (the three dream entries are the largest, above 38000), and
        // between 13627 and 47258 for the fourteen voice paths. Keep the four arguments in this
        // order when editing, because every entry is positional.
        return new StoryManifest("qirenyoutian",
                new StoryAudioResource("audio/qiren_bgm_color.m4a", "https://media.storyapp.example/0fc315a85001834826895109167/dpuPFFcS7ZkA.m4a", "e82b360b916293c7d4e08dc7d4c48283cb9fb1db49d85610ea55cc8dfb295f35", 99985L),
                new StoryAudioResource("audio/qiren_bgm_explore.m4a", "https://media.storyapp.example/6dc9aa675001834826838199106/BYQrwnlGnUgA.m4a", "5a7deba2c1b51ce5a88b80ee7e28fbbc43b30d9364f840130a5bfe8cb4ddd046", 101913L),
                new StoryAudioResource("audio/qiren_bgm_sky.m4a", "https://media.storyapp.example/9205084a5001834826835627449/lLtU7ir3kA8A.m4a", "317ff9370a6a2f7ec61133ac5efdc11aa5e9d4f43b56b26b3f0dce42ca060433", 100284L),
                new StoryAudioResource("audio/qiren_bgm_stars.m4a", "https://media.storyapp.example/bcce0a4a5001834826839254773/eATeoz7atrgA.m4a", "69d5dc5f73f2710a1c108b058f115419a7029078e9d63e8f7d55ee5791a78480", 100069L),
                new StoryAudioResource("audio/qiren_bgm_village.m4a", "https://media.storyapp.example/d869a4e55001834826836382571/EEPAAzkiavQA.m4a", "51b95b4bc5d28f3921d9f94d602fc1b53992c9c01ae01a3b4f23adf59dfe2788", 102873L),
                new StoryAudioResource("audio/qiren_color_0.m4a", "https://media.storyapp.example/3e61ecbc5001834826834370225/NVOqIeV5tv0A.m4a", "dadacd8bf81778649353ff1f19df657e02379c17b07637e70d07b32fabdab18b", 5875L),
                new StoryAudioResource("audio/qiren_color_1.m4a", "https://media.storyapp.example/28d710a35001834825250592487/E8hvBHD7oZQA.m4a", "021576fb8bb845102a480c2784b931fe2a977318d34e6540cd61f87cf9966b51", 4876L),
                new StoryAudioResource("audio/qiren_color_2.m4a", "https://media.storyapp.example/9d16c99c5001834826832026265/Maor8EqyypgA.m4a", "bcaa9cb95cb0e0106fcf5d0a4449c013a0541d0634b70b28ac665771fb62e1b1", 7195L),
                new StoryAudioResource("audio/qiren_color_3.m4a", "https://media.storyapp.example/3e6423085001834826834374368/fS0kdb8cKRcA.m4a", "3f31d78c549f1898ec719f30ffbc195a6ea372215b23768cf9e8cacb69723884", 6716L),
                new StoryAudioResource("audio/qiren_color_4.m4a", "https://media.storyapp.example/285a09fc5001834825250525466/5ggQFMo9MvMA.m4a", "d04a143c4b4457317757f3f3b4d17a0a970a7dacc56f48150111683662a96538", 5490L),
                new StoryAudioResource("audio/qiren_color_5.m4a", "https://media.storyapp.example/3dfa638e5001834826834319897/L6MWZmLtz4MA.m4a", "3d7e0f02999c24b4112da3a69a273c6383f651e5c6146f22a2481fcff1f980d5", 4637L),
                new StoryAudioResource("audio/qiren_color_6.m4a", "https://media.storyapp.example/3df836295001834826834315986/oOXbm2ZyHggA.m4a", "ea23b8869a4502500526e7abae4ef129980dcea354cd1dd027bc4ee0c5d6f2e1", 7407L),
                new StoryAudioResource("audio/qiren_color_7.m4a", "https://media.storyapp.example/b7fef3435001834826839033582/llqWiUjsSXYA.m4a", "13123bde20611eabde5e34c9882b26f0cc8b5e067854aac0c6100f771abf3ba1", 5360L),
                new StoryAudioResource("audio/qiren_color_8.m4a", "https://media.storyapp.example/3bc621ab5001834826834233899/0j6D9kvxYqsA.m4a", "e4477151541df6eaa61506a733c6bdf6e4a6720b539dfdf5842ff106796cc103", 4412L),
                new StoryAudioResource("audio/qiren_color_9.m4a", "https://media.storyapp.example/0fc3334c5001834826895109855/QEviinGDABQA.m4a", "287237f1150d50e1b6da5e42df60f0d75d785cb8c51d3da41f14f4987eae5dc4", 6595L),
                new StoryAudioResource("audio/qiren_sfx_cloud.m4a", "https://media.storyapp.example/8b04f91c5001834826835326214/1ZoKrrtD8JoA.m4a", "e51a3bb830aebb78cab1eb4ecbad61079b86bde6980b8f2c08f9d9b1ba627227", 3827L),
                new StoryAudioResource("audio/qiren_sfx_complete.m4a", "https://media.storyapp.example/a8bef8445001834826832523478/LXeJgeEOaq0A.m4a", "87f5c45951c28f5e4693b0729dad59030cfe0556cde3ad107677e7634d5738a6", 8689L),
                new StoryAudioResource("audio/qiren_sfx_discovery.m4a", "https://media.storyapp.example/d86ace055001834826836384920/UtU9aFzKJD4A.m4a", "274ad465e4afa6fbb09cd8191ce85703d3e9c945b75f38185bd02948720954b1", 5127L),
                new StoryAudioResource("audio/qiren_sfx_dream_ground.m4a", "https://media.storyapp.example/28c6a1865001834825250585587/KecZJ6Y2L6EA.m4a", "99c2adc2393c0a64640265a89ceb1ee8f9f1b442b4e33a1a483a60d3a3af1631", 38315L),
                new StoryAudioResource("audio/qiren_sfx_dream_sky.m4a", "https://media.storyapp.example/bcbc866f5001834826839245958/Ne1ykEgA76YA.m4a", "9c4b2aae22649f2294b6ef11dd8bb724f79634172af77b4ef7de1163227ef581", 39294L),
                new StoryAudioResource("audio/qiren_sfx_dream_stars.m4a", "https://media.storyapp.example/a8be6b9f5001834826832522456/8fC5PcROA8gA.m4a", "8927958b80ccc6805165ad6a442950dbe90798475c54dc9dec059efa0abaa7b5", 40800L),
                new StoryAudioResource("audio/qiren_sfx_friend.m4a", "https://media.storyapp.example/021f93695001834826840836657/wRRoaklAiLUA.m4a", "66d907e078784b42ba5b40fa3f2bdf6d4834034b498e681d7103c03358ecaaa5", 4523L),
                new StoryAudioResource("audio/qiren_sfx_paint.m4a", "https://media.storyapp.example/608344f95001834826831737011/dyTIbCWWXi0A.m4a", "595d01271b95becff28778a12f6a066088faae9a5a828b368171163bc2367c63", 2751L),
                new StoryAudioResource("audio/qiren_sfx_relief.m4a", "https://media.storyapp.example/6dc9bc4c5001834826838199570/SlIPA0byxsYA.m4a", "776b44e0def34cf7ab000b155d0f3c0f8ca09c84ac0d90c640d27df7d68f9e17", 7784L),
                new StoryAudioResource("audio/qiren_sfx_star.m4a", "https://media.storyapp.example/28c846605001834825250588560/DsazK9Yorp4A.m4a", "5c003ba471595502a7d07f2fc83f7dfc370c678849823680d138c7acc8053524", 3903L),
                new StoryAudioResource("audio/qiren_sfx_star_finish.m4a", "https://media.storyapp.example/571ae9165001834826831324115/ax0SPDcKjnEA.m4a", "bc16aa5da600e855e696cd5af744e257b1a0e4124232b935cb9cd39c4866a335", 7067L),
                new StoryAudioResource("audio/qiren_sfx_step_grass.m4a", "https://media.storyapp.example/c5ab7ac25001834826894283123/68kMlGhesS0A.m4a", "c4b9cea2a55a0bd02f3db7c43d5e445d490e15ac131225944a1b46728ed938f3", 3328L),
                new StoryAudioResource("audio/qiren_sfx_step_leaf.m4a", "https://media.storyapp.example/d16d70475001834826836088417/Z2Sy14crUYwA.m4a", "5d71985fa12e9f1bce05bf545fe078ede79b9f7652edcc802df4dfe75dcb3bdb", 3264L),
                new StoryAudioResource("audio/qiren_sfx_step_stone.m4a", "https://media.storyapp.example/d17c3f415001834826836092470/aPmcLFDWP7IA.m4a", "8c222e83293f00d9b1fc2ad360c843a21c0e07a61b1224627e72fe30aaeff51d", 3414L),
                new StoryAudioResource("audio/qiren_sfx_step_water.m4a", "https://media.storyapp.example/d869a52b5001834826836382595/jtujQ8Z3nn8A.m4a", "581497298404ac0b16ad82acd81f030b89b096750210f6c5bd2e4c04855fce09", 3710L),
                new StoryAudioResource("audio/qiren_sfx_whoosh.m4a", "https://media.storyapp.example/3c49932e5001834826841011410/ihwTxDgdw4cA.m4a", "7c296424935601967b7be95d416a7d02632bc4b0f72b75859121b94a0dfee7e6", 5360L),
                new StoryAudioResource("audio/qiren_sfx_worry.m4a", "https://media.storyapp.example/3bb639c15001834826834227823/xYGdKpK6Vs4A.m4a", "dc870cd75e70fc83d20be9545ba96be7c68cc1d4033ee0c29bb74a15e8b4ec72", 4894L),
                new StoryAudioResource("copy/qiren_voice_color.m4a", "https://media.storyapp.example/d16d714f5001834826836088497/cUHu7Q3aEmIA.m4a", "520c34ba118b57836ff72d4f6d9ab58c818e9229eb455e7ec660fd9eb41081cb", 13627L),
                new StoryAudioResource("copy/qiren_voice_friend_enter.m4a", "https://media.storyapp.example/929bb1045001834826842417196/FbsoMhYn424A.m4a", "c161860dcdf2cc5b65a7f3ba199a550e8c98e00c215b8a13617402df1426ba3d", 20663L),
                new StoryAudioResource("copy/qiren_voice_ground_found.m4a", "https://media.storyapp.example/3e099b175001834826834324014/I5RPORAjscQA.m4a", "b5500f808435187c83528e11a4dc751e4f3183b5bb41931600957a7bd6c8dad8", 26771L),
                new StoryAudioResource("copy/qiren_voice_ground_play.m4a", "https://media.storyapp.example/ea57cc205001834826833063492/zqE2UobDuoMA.m4a", "012a4baff72a90d0c00ae07a46f18bde417b4a33f839144dbd267774ccd51bdc", 47258L),
                new StoryAudioResource("copy/qiren_voice_intro.m4a", "https://media.storyapp.example/05f6b9655001834826830197483/nAYAkPBMwbAA.m4a", "876feb6e650ea839a232afafbcb04182ba74642f17e789ee0c3c37cf09952d68", 27412L),
                new StoryAudioResource("copy/qiren_voice_knowledge.m4a", "https://media.storyapp.example/571a65e05001834826831323369/aJhgzHZ0mTQA.m4a", "1747ef0d56305816a1f1ca5bd464abfcf1be9f002dab850210e3c6df2fbdec3c", 41392L),
                new StoryAudioResource("copy/qiren_voice_relief.m4a", "https://media.storyapp.example/fd24c24f5001834826833882777/sAN9cnNerlMA.m4a", "a435c6e1318039cf9aef1d3be295b3f9862c7901941a66bb858db612816bd80a", 31855L),
                new StoryAudioResource("copy/qiren_voice_sky_found.m4a", "https://media.storyapp.example/d16cf56d5001834826836087856/RwrwAEhfhB8A.m4a", "8486e7df0cf35166b4a8e3eb412f012619ec921c58ca8afd26774687e6799cc0", 17144L),
                new StoryAudioResource("copy/qiren_voice_sky_play.m4a", "https://media.storyapp.example/a8be59f15001834826832522001/WjhUgsUHpk0A.m4a", "d46c0784bbdfc67ea939d7babfcba94286d5fa4cd4aa9ebbc6b99eb28a04f709", 22881L),
                new StoryAudioResource("copy/qiren_voice_star_play.m4a", "https://media.storyapp.example/c5ab94f35001834826894283779/BLAwaIWvkbwA.m4a", "ec76dc356c2a4285f06489593cf866f4a44f17ad6bbaabf59b6786e09cfe2a09", 30302L),
                new StoryAudioResource("copy/qiren_voice_stars_found.m4a", "https://media.storyapp.example/a8ae8c7e5001834826832516605/2GD8CazAJfcA.m4a", "08ff10739d14b0300e130cf2f73226cbc0e5f753f9ed86cfc926c47cd87296b1", 19155L),
                new StoryAudioResource("copy/qiren_voice_worry_ground.m4a", "https://media.storyapp.example/7f7c18ab5001834826893556292/rKB5yyhvmJkA.m4a", "ac7cce61cc01621d6318bf06dd04688ce5daa553202e89c3db8e6c32b50526c2", 30659L),
                new StoryAudioResource("copy/qiren_voice_worry_sky.m4a", "https://media.storyapp.example/39e027cb5001834826834198088/0L0lbmVLjhoA.m4a", "373eefa970f84e625caaa3f5e5a7c040affb6894201af5c76f529ac2fe30b33c", 35021L),
                new StoryAudioResource("copy/qiren_voice_worry_stars.m4a", "https://media.storyapp.example/02200e1e5001834826840837204/sJt4tbGyZX4A.m4a", "01de738f41a8dd53560c43bf2d891e9bbf05a2561a87575fe32eeac1e29eaf31", 36795L));
    }

}
