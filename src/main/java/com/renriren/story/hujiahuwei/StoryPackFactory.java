/*
 * Builds the fixed asset manifest for the hujiahuwei story. A single static method returns a new
 * StoryManifest made of that id and 48 StoryAudioResource entries. Each entry gives a relative
 * local path, a remote .m4a URL, a 64-character hex string and a long. The class keeps no state,
 * so every call creates fresh objects holding the same constant values. Entries are grouped by
 * path prefix and sorted by path within each group, and they reach the manifest constructor in
 * exactly the order written.
 */
package com.renriren.story.hujiahuwei;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Final and never instantiated: callers only ever reach the static builder, so there is no
 * instance state to set up or share.
 */
public final class StoryPackFactory {
    /**
     * The private constructor blocks instantiation, since nothing in the class needs an instance.
     */
    private StoryPackFactory() {}

    /**
     * Takes no arguments and reads no outside state, so the result depends only on the literals
     * below. Any change to a path, URL, hex string or number has to be made here, and every later
     * call picks it up.
     */
    public static StoryManifest buildStoryPack() {
        // The story id comes first and the resources follow it. Every resource repeats the same
        // four-part shape, so a new entry must supply all four values in the same positions: path,
        // URL, hex string, then the long.
        return new StoryManifest(
                "hujiahuwei",
                new StoryAudioResource("audio/hujia_bgm_celebrate.m4a", "https://media.example/vod/WDJ8cqV0t2YA.m4a", "7cc83769d937feb7e8fb8e554786dd852e4c61c5ab684745ad9deaccdede1401", 130626L),
                new StoryAudioResource("audio/hujia_bgm_coloring.m4a", "https://media.example/vod/ZqAoHwwd18kA.m4a", "bd6625e54d3fe1d5937ecca6380cd883d387d44bb42b10692bae3c16e6b8fe1d", 132216L),
                new StoryAudioResource("audio/hujia_bgm_forest.m4a", "https://media.example/vod/npc4I2Ta9xIA.m4a", "c8be2f97ccbc39053d64b1eeb7dde68896c2d1972dab22ed72a6810bd70dc2f3", 131263L),
                new StoryAudioResource("audio/hujia_bgm_secret.m4a", "https://media.example/vod/ZrcwwMnO1q0A.m4a", "59b5bdaf3963d5af41df1763f41275b1464464b83f3f8df5f930908fd904b410", 130473L),
                new StoryAudioResource("audio/hujia_bgm_walk.m4a", "https://media.example/vod/sZLizUldzzQA.m4a", "c186d3985ae05deacbf9435d17949bc1a4010f641b3799d1cd26df947290b39d", 131126L),
                new StoryAudioResource("audio/hujia_color_blue.m4a", "https://media.example/vod/32V0szsOKygA.m4a", "bcdf4cb192de8544dec06f13c75d79db2fa9b6924e9160ca303fdf9bbdf99109", 6829L),
                new StoryAudioResource("audio/hujia_color_coral.m4a", "https://media.example/vod/EiCDR2KyeqYA.m4a", "2e6f92510d0c9052e68ec4e81da782025c1e00b939b3ce6f8568731a8d767e09", 7705L),
                new StoryAudioResource("audio/hujia_color_cream.m4a", "https://media.example/vod/Qz7QB3B87NYA.m4a", "8244f8674913efcda1567a19708be0e4a32bdfb4292b041c563cbb929e9b1808", 6031L),
                new StoryAudioResource("audio/hujia_color_gold.m4a", "https://media.example/vod/cP2r7weQuHMA.m4a", "8a246fa00cabaa883d6afdd8ffef50138e1d46e2ef87580883c52ef6549b9f62", 5882L),
                new StoryAudioResource("audio/hujia_color_green.m4a", "https://media.example/vod/MuNPk6JxAAoA.m4a", "850a08dc943933ad3feba9609f9c5626c31333086413ba04af34f6a9b51ced1c", 6430L),
                new StoryAudioResource("audio/hujia_color_mint.m4a", "https://media.example/vod/oQuS9MOA0LwA.m4a", "7ee1cbb72d8a027b0283d39b6fed42e9ec84d00717ee8f2a1e56fcbb47dbd37e", 6435L),
                new StoryAudioResource("audio/hujia_color_orange.m4a", "https://media.example/vod/izZZgJ6xXC8A.m4a", "20d579894b87378978c38e9e4527a8d77e9044d684802ed7cc08183e3a1c1b43", 7110L),
                new StoryAudioResource("audio/hujia_color_pink.m4a", "https://media.example/vod/cNoyH9jF6SQA.m4a", "b6b84016d91135d3ebbc734df64a72abd6850d613734229c2cce162511e47eaa", 4557L),
                new StoryAudioResource("audio/hujia_color_purple.m4a", "https://media.example/vod/qt1cX5LVuWMA.m4a", "9c692fad87b7af66bfdbfe6c7f04dd7679afedb807437160c75b91ab324a36b6", 7884L),
                new StoryAudioResource("audio/hujia_color_sky.m4a", "https://media.example/vod/XZBa3Y8e0qMA.m4a", "915f560c036f03a598ea961c0a0d5d073091bb460f537beaa3ef616deb5e2925", 7192L),
                new StoryAudioResource("audio/hujia_sfx_birds.m4a", "https://media.example/vod/cpNMjAGJb7IA.m4a", "6c8adf4f491fa0869cd7eed428964df92f57416b82711e65aa54a17ccacc446c", 5563L),
                new StoryAudioResource("audio/hujia_sfx_deer.m4a", "https://media.example/vod/WTtR4EMQfQgA.m4a", "464cca1b197e86cc7320b582d07b2fc837d38b8ea62463122cba29cef5f9142e", 3978L),
                new StoryAudioResource("audio/hujia_sfx_fox.m4a", "https://media.example/vod/toMfHDeHq5YA.m4a", "d2ec0508f5bb372747fb72f8a6d8bd370625e5fbc47e8dd51c43e8e329f18af0", 2675L),
                new StoryAudioResource("audio/hujia_sfx_hop.m4a", "https://media.example/vod/yiGv05GxAyYA.m4a", "579ae4446140b2b7c4eb9f153b66bcdf6103c4f0cf0ad69b25c7d3bf2292be24", 3794L),
                new StoryAudioResource("audio/hujia_sfx_leaf.m4a", "https://media.example/vod/E0iQu6auMXMA.m4a", "6353db8cd5b84cbe3fe401e82e2a553d08db22c15c61c2bfc775812bba740875", 6242L),
                new StoryAudioResource("audio/hujia_sfx_monkey.m4a", "https://media.example/vod/NPaIt5XE9t0A.m4a", "f7ee84b55d7441b95162c2dc7cba40e3a34abbe7f54c7f878702c72f61cdb03d", 3957L),
                new StoryAudioResource("audio/hujia_sfx_paint.m4a", "https://media.example/vod/foVv1xeAcpAA.m4a", "57d06804b4dce8698a0033142c3ffa86b7ff2cf2bbda91a3167f6d55359224a1", 3211L),
                new StoryAudioResource("audio/hujia_sfx_rabbit.m4a", "https://media.example/vod/vhSmBMBVDUIA.m4a", "7fe81a7156d5fed071d08a08a884ccb0746ed1164f9e23e87590173830e043f5", 3758L),
                new StoryAudioResource("audio/hujia_sfx_secret.m4a", "https://media.example/vod/iiVlSLsayw4A.m4a", "0f7b8aa0957546607662578498c3f6176e9345e596a8e16536df523c36ad9b1e", 2930L),
                new StoryAudioResource("audio/hujia_sfx_step.m4a", "https://media.example/vod/7szLWGDeZUAA.m4a", "7bebe5368060f996372a7b4f1c602064a282bee43ffefe60cb29792a7518c10f", 2029L),
                new StoryAudioResource("audio/hujia_sfx_surprise.m4a", "https://media.example/vod/T8aHaL8WgpQA.m4a", "f51fa08ae2b5c1e2d6f516dbefd3dccec0694d6c92435bc3a1bba35aa9e0ddfd", 3795L),
                new StoryAudioResource("audio/hujia_sfx_tap.m4a", "https://media.example/vod/foVv1xeAcpAA.m4a", "57d06804b4dce8698a0033142c3ffa86b7ff2cf2bbda91a3167f6d55359224a1", 3211L),
                new StoryAudioResource("audio/hujia_sfx_win.m4a", "https://media.example/vod/RNBwdkRcJKwA.m4a", "06106faeff462bc5035bc64c2ef87ee3266eadfddbd7a9516b78681aa58e09a6", 4479L),
                new StoryAudioResource("copy/hujia_voice_awaken.m4a", "https://media.example/vod/s2fA1Nk9PjIA.m4a", "a28c4c05f59260b0e3341ce0a5325ad6e6fbaa8f65c34a3f5172026c2450c8b0", 8729L),
                new StoryAudioResource("copy/hujia_voice_believe.m4a", "https://media.example/vod/0Px2Zkuia3MA.m4a", "c363cac0ff13821dbce6a4def6c14e72324140172bcbc8e72c232a9688fa29ed", 19287L),
                new StoryAudioResource("copy/hujia_voice_birds.m4a", "https://media.example/vod/qcHNMs0anlMA.m4a", "787245d0b39dc59d14bc037439bc6257483eeb2342a515744d69564594b9f945", 14137L),
                new StoryAudioResource("copy/hujia_voice_claim.m4a", "https://media.example/vod/6jppg0yWDDoA.m4a", "1b4645fcc55475e355f75f5c43a1333c7486446ebffe3b56c0496bba1d9b6efa", 17961L),
                new StoryAudioResource("copy/hujia_voice_coloring.m4a", "https://media.example/vod/fGYgyUeNzdMA.m4a", "9950e3876771383e758f216caf26df83c09235ee6832a0e7c56f917640a4970a", 13151L),
                new StoryAudioResource("copy/hujia_voice_deer.m4a", "https://media.example/vod/fBISvkRbZqwA.m4a", "8b663524e1e51d5f6e708ebe4b89321c997c6180d338b1cb517df8e97293e0ae", 15332L),
                new StoryAudioResource("copy/hujia_voice_doubt.m4a", "https://media.example/vod/rkQ3ZvNYhygA.m4a", "4d84f7c8fe1a6f2ebca52d3c14863d273d83aa38cde43ef10ed08ca8b998acad", 16048L),
                new StoryAudioResource("copy/hujia_voice_encounter.m4a", "https://media.example/vod/OJVSJ9NTKDQA.m4a", "df6886c8dbff114025bc3ccf224485c1154adae61b943883a59752e2a4561114", 33456L),
                new StoryAudioResource("copy/hujia_voice_fox_alone.m4a", "https://media.example/vod/uuQE2dTRk7AA.m4a", "4b08d8b2e666cc24788171da924befe17fccb5533f244445ba72121eec11ebef", 21363L),
                new StoryAudioResource("copy/hujia_voice_free_play.m4a", "https://media.example/vod/A5Wv0oRXl1QA.m4a", "999feca8d299b9d938f9f8388d4f711563b0f5f1380ad5674870fdf0f123bec7", 25402L),
                new StoryAudioResource("copy/hujia_voice_knowledge.m4a", "https://media.example/vod/N8kPCALupMoA.m4a", "4a83f36c2810484234b9d8be141ee655cfea16d6f6e4ecd15e12c999116c3736", 18737L),
                new StoryAudioResource("copy/hujia_voice_monkey.m4a", "https://media.example/vod/yxkyzccgwukA.m4a", "6eef4fef9c55d6e7aad5e93bff8749f9671c3a2bc36a6f7e79edc92e4b9987b2", 17301L),
                new StoryAudioResource("copy/hujia_voice_propose.m4a", "https://media.example/vod/aBSfXHXdNnUA.m4a", "aa00587471e4fa3325b17ece1197d781d1e4ac4295f9be59bc68b67ad9108085", 24882L),
                new StoryAudioResource("copy/hujia_voice_proud.m4a", "https://media.example/vod/MHrOvyr1DgUA.m4a", "b6931ce3429f72811e3c95ddba0ad07c1df7b5ea925de1591ae6e724f122ceb8", 19391L),
                new StoryAudioResource("copy/hujia_voice_rabbit.m4a", "https://media.example/vod/qXXaAey2IWUA.m4a", "f832fcd4d2e4c398731823e2e01085991f91dcc26d37eb075c52123690df0511", 19611L),
                new StoryAudioResource("copy/hujia_voice_reveal.m4a", "https://media.example/vod/gHXv8vtumfIA.m4a", "b869d29656fe2ca5ec6a3bff0e6abd9a0e75bc504cc02ff3f7ebd553273c63f5", 40277L),
                new StoryAudioResource("copy/hujia_voice_secret_intro.m4a", "https://media.example/vod/Hfj4g66F9UQA.m4a", "727a6ad8b8b93dc52796c968d8e1a63f7f6747d88e1cf763b5a89f4166b28ff0", 20336L),
                new StoryAudioResource("copy/hujia_voice_tiger_visible.m4a", "https://media.example/vod/YQy3ZhSalzYA.m4a", "b785f699327b5a4295963d085aa796a6f71154e6e5c3426c63248865367947b7", 24619L),
                new StoryAudioResource("copy/hujia_voice_try_again.m4a", "https://media.example/vod/QBHmjaARu7UA.m4a", "18196e96d04c4063f9c36c57e585305b78d969f5ada230bb6ab6c9b83d1458dd", 25643L),
                new StoryAudioResource("copy/hujia_voice_walk_hint.m4a", "https://media.example/vod/08iEIV9q48EA.m4a", "9d9a73e20d6edea7838c0e828525db5935b64a1dc469dd0de5f6046cf2bde437", 20299L));
    }
}
