/*
 * Builds the fixed list of audio files for the "yijianshuangdiao" story and hands it back as one
 * StoryManifest. For each clip it gives a local path, a remote address, a hexadecimal string and a
 * long value. The factory reads no state and takes no input, and it builds new objects on every
 * call, so editing this list is how a clip is added to or removed from the manifest. The 43
 * entries fall into four groups by file name: four bgm tracks, ten color clips numbered 0 to 9 and
 * eleven sfx clips, all under audio/, then eighteen voice clips under copy/.
 */
package com.renriren.story.yijianshuangdiao;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * The class is final and has a private constructor, so it can be neither subclassed nor
 * instantiated. It holds no fields, so createAssetManifest is the only thing callers can use, and
 * calls to it share nothing.
 */
public final class YiJianAssetManifest {

    /**
     * This constructor is private and empty, and nothing in the class calls it, so no instance
     * ever exists and the class only holds the static factory.
     */
    private YiJianAssetManifest() {
    }

    /**
     * Each call allocates a new StoryManifest and 43 new StoryAudioResource objects from literals,
     * so two calls give equal content but distinct objects. A caller that wants one shared
     * manifest has to keep the returned value itself. The first argument is the story id, and
     * every resource after it is passed in the order written. Color clip numbering starts at 0, so
     * "audio/yijian_color_3.m4a" is the fourth of the ten color clips.
     */
    public static StoryManifest createAssetManifest() {
        // Every StoryAudioResource takes four values in the same order: a relative path, a remote
        // https address, a hexadecimal string and a long. Within each group the entries are sorted
        // by file name, for example sfx runs arrow, bell_one, bell_two, bow and on through wind,
        // and color clips run 0 to 9. No two entries share a local path, and keeping that sorting
        // makes a missing or repeated clip easy to spot when the list is edited. Voice clips use
        // the copy/ prefix while every other clip uses audio/, so a new clip should follow its
        // group's prefix.
        return new StoryManifest(
                "yijianshuangdiao",
                new StoryAudioResource(
                        "audio/yijian_bgm_color.m4a",
                        "https://story-media.example/28c8ca3f5001834825250589360/KyI2nG7Ave8A.m4a",
                        "9ce0cfdca50a52f93653d1da588ab0321bead32fbcdb739ba50ead2c2551748c", 157960L),
                new StoryAudioResource(
                        "audio/yijian_bgm_discovery.m4a",
                        "https://story-media.example/a8be7cc25001834826832522864/OOWjyFlWgpMA.m4a",
                        "877468a8eced9aa7a15c80615043979bc637c128c56d8915913cfe750c80a261", 158136L),
                new StoryAudioResource(
                        "audio/yijian_bgm_game.m4a",
                        "https://story-media.example/8b145cbb5001834826835331451/cgyRsZ0v4CoA.m4a",
                        "655a3b537a615733029a502b19fcac1f46363efcfd8ff28835575bc637821c7b", 159882L),
                new StoryAudioResource(
                        "audio/yijian_bgm_grassland.m4a",
                        "https://story-media.example/5cdd285e5001834826896121324/VLLeUaaJTroA.m4a",
                        "c1b29c3454ba74197d9007484d384bf159eff38531e960013a93c28bf4756b4e", 158000L),
                new StoryAudioResource(
                        "audio/yijian_color_0.m4a",
                        "https://story-media.example/a8be805c5001834826832522912/XdWusTYU6bkA.m4a",
                        "5eb48877c4d06d8b325159892dd8ee3fde6cd9203637020738b1133e9301ea25", 6524L),

                new StoryAudioResource(
                        "audio/yijian_color_1.m4a",
                        "https://story-media.example/cd69ef735001834826839993466/XYm0JmuAbR8A.m4a",
                        "6ada130b3995b76cfcf05503213225a13ef3569afeb2f9f4f604476824cca9ac", 5830L),
                new StoryAudioResource(
                        "audio/yijian_color_2.m4a",
                        "https://story-media.example/594c7ec25001834826831405568/dAgZDSOSofYA.m4a",
                        "f5d7130f6d4b4d2c56b61eadd3a2f58f9320131014092419582284ddba1ba27e", 5083L),
                new StoryAudioResource(
                        "audio/yijian_color_3.m4a",
                        "https://story-media.example/5719e6825001834826831322687/xrpgNaIccngA.m4a",
                        "3156db561a4c39fa3047d16d3ec42064377c6674f4543bb7a99c1a5807b92f60", 6849L),
                new StoryAudioResource(
                        "audio/yijian_color_4.m4a",
                        "https://story-media.example/94b416215001834826835776210/0HAd3uBP8QIA.m4a",
                        "42aa03c9ebf66dce7e81df0cb042b8a27a5e559940218f77e06cd21bb3e8c48b", 6856L),
                new StoryAudioResource(
                        "audio/yijian_color_5.m4a",
                        "https://story-media.example/92156ac55001834826835634059/hsVZcSmA7RkA.m4a",
                        "f6454df07a31855b35a3178bfaccd56989c439256c727e9eb42a5d675d61c5b3", 6266L),
                new StoryAudioResource(
                        "audio/yijian_color_6.m4a",
                        "https://story-media.example/28d7941d5001834825250593255/Aagw29e2n7gA.m4a",
                        "d56e3eb83ff1c1009fff18c9382ed4d0904f03f801653e48888c6b1c1118a6a7", 7386L),
                new StoryAudioResource(
                        "audio/yijian_color_7.m4a",
                        "https://story-media.example/28c83d625001834825250588328/2rrBWWgkVS8A.m4a",
                        "076c9c2407950745114bdfadb795646a614e371b5941a02e3c837e1f0cf6ffc0", 6233L),
                new StoryAudioResource(
                        "audio/yijian_color_8.m4a",
                        "https://story-media.example/227f8d1f5001834826837205255/MLDo6QBZiGcA.m4a",
                        "c8e39bacd66ee44a40d261fb139a70b6e8af73b85571d8ebf92c8b8b6385093f", 6430L),
                new StoryAudioResource(
                        "audio/yijian_color_9.m4a",
                        "https://story-media.example/b26fc32d5001834826832976691/KDLN5H1pLacA.m4a",
                        "eda3b3f8c1e442d4f3327a1d9ba6418da0e5e82253db704272c9f37d7d390ab3", 6466L),
                new StoryAudioResource(
                        "audio/yijian_sfx_arrow.m4a",
                        "https://story-media.example/309b7bbd5001834825274396014/DhYQzqEQtTIA.m4a",
                        "4e368627aa6740ca3289ce24d3225a837919828479fd230e60e864cadb250bad", 7852L),
                new StoryAudioResource(
                        "audio/yijian_sfx_bell_one.m4a",
                        "https://story-media.example/fca592455001834826833811928/6ibjVOYB6NcA.m4a",
                        "ae6a9d1923cd7932e17a0d487de1c69d67527287fd7f9b904cd093934b3402dc", 7193L),
                new StoryAudioResource(
                        "audio/yijian_sfx_bell_two.m4a",
                        "https://story-media.example/3df941c05001834826834317651/ADlpFq6SHUoA.m4a",
                        "a903003b2ae7e34770f88327a0a5bd265be4a8d5612cd5f053fa22241f10a0e9", 7763L),
                new StoryAudioResource(
                        "audio/yijian_sfx_bow.m4a",
                        "https://story-media.example/3bc572995001834826834232045/K4Xw4OGgtpwA.m4a",
                        "1b0ea5d1948e4a9ff13b84511a73bbd55529eea32c85ec67e82b2f452eeb362d", 4901L),
                new StoryAudioResource(
                        "audio/yijian_sfx_eagle.m4a",
                        "https://story-media.example/94b417295001834826835776290/yTpkcZ5RzBMA.m4a",
                        "7cb27f56e428e58bcf7f05bc2d563f107d16f66021c117ebe7e01897dfc27879", 7919L),
                new StoryAudioResource(
                        "audio/yijian_sfx_hoof.m4a",
                        "https://story-media.example/bf5a83885001834826839386324/2u86boPaYk8A.m4a",
                        "e87712239300b64dd7edbb5911179fd2b4667bd7c53f50a1f4fd1b49e3e418d6", 3352L),
                new StoryAudioResource(
                        "audio/yijian_sfx_neigh.m4a",
                        "https://story-media.example/f0fe63825001834826833316169/mrFue44Hp6MA.m4a",
                        "16fa5d857455f28b647db00db81dd2857fafca98f7d9ddbb6f4d9dc5967dbea8", 9049L),
                new StoryAudioResource(
                        "audio/yijian_sfx_paint.m4a",
                        "https://story-media.example/514994d95001834826841914004/AGjgf6DO8foA.m4a",
                        "741f6820ee68536b577daaf91e1eabd2736d4eb72f10f4cbda42e893f1db81a0", 3306L),
                new StoryAudioResource(
                        "audio/yijian_sfx_sparkle.m4a",
                        "https://story-media.example/227f05005001834826837204356/ucaMgN2DmZIA.m4a",
                        "654e220087703056c5cdc2b3a45fd305edebfce140bebf89010d665598b72121", 8221L),
                new StoryAudioResource(
                        "audio/yijian_sfx_win.m4a",
                        "https://story-media.example/9ed5af2b5001834826842996065/HuZgIjhVlrAA.m4a",
                        "bf77d8d42720328aaca5ae5e637d10609a8f8bb8a63930254943ae853e1e57f6", 11064L),
                new StoryAudioResource(
                        "audio/yijian_sfx_wind.m4a",
                        "https://story-media.example/285860595001834825250522349/oTBjwGQlscMA.m4a",
                        "3e1805613ae45b3858ed6bb7e5c6b7fac7afa2ddd088ec91123dbcbebe616de0", 9624L),
                new StoryAudioResource(
                        "copy/yijian_voice_admire.m4a",
                        "https://story-media.example/285993235001834825250524987/2fLP1t8h57IA.m4a",
                        "4306001a07133b52ee9592d5338fedd22c685b061dbaae4d17b018c02a0719c1", 54542L),
                new StoryAudioResource(
                        "copy/yijian_voice_align.m4a",
                        "https://story-media.example/3bb73e295001834826834229397/osDxDcPtZ7wA.m4a",
                        "c5961c40959805308d73835c3ce63f775f938f1ad0b4c88b276cdea5236a2aa2", 28052L),
                new StoryAudioResource(
                        "copy/yijian_voice_color.m4a",
                        "https://story-media.example/3bb618405001834826834227066/Z8x64yStgn8A.m4a",
                        "4e628478238a551ff57442b51098b65cc8da2e298f08abbe59903df129d91c2f", 10529L),
                new StoryAudioResource(
                        "copy/yijian_voice_draw.m4a",
                        "https://story-media.example/595bd4535001834826831410404/qhYJtqapHzcA.m4a",
                        "ab78252786900f75c0d5b006f2c4adbf9f8f4d80bbfdb773a6fa50c7e413eeab", 18273L),
                new StoryAudioResource(
                        "copy/yijian_voice_eagles.m4a",
                        "https://story-media.example/f10ddf9b5001834826833321922/7p7ExISpmEgA.m4a",
                        "84257cdd159fb8b83b14485fb0857bde826a1f866b81d6bd1b0ae03b62e62bc4", 19105L),
                new StoryAudioResource(
                        "copy/yijian_voice_enter.m4a",
                        "https://story-media.example/28c83e055001834825250588376/oHj9ukW8pscA.m4a",
                        "5388116f225c04a8513ccc00196dc49b097c57ac168f437954bf769e8fe9a413", 34644L),
                new StoryAudioResource(
                        "copy/yijian_voice_finish.m4a",
                        "https://story-media.example/14eb9b765001834826895378677/5RWwj7sfDoEA.m4a",
                        "af04062fa69d5b9683ca925f796e4b59aa06ecdf3b54aba58a80b197c4241b8d", 16648L),
                new StoryAudioResource(
                        "copy/yijian_voice_first_round_done.m4a",
                        "https://story-media.example/921577ca5001834826835634379/rNHDvhOwazoA.m4a",
                        "cf58de64933af867993afa98e345d416666525487b32b2522567e33177906d9e", 25260L),
                new StoryAudioResource(
                        "copy/yijian_voice_history.m4a",
                        "https://story-media.example/0243d1ad5001834826840856992/e0y8snP4Yq0A.m4a",
                        "06efbe399758864632803cc66ad68094dcf44a1ad870d3ed0d1e1f4a917432d0", 31537L),
                new StoryAudioResource(
                        "copy/yijian_voice_look.m4a",
                        "https://story-media.example/d62d9a1c5001834826843004474/MDS3e9nI1uwA.m4a",
                        "4998ebd2ee1e6504b9d6f6c9d88a35f8cad3f8db508b46d266850bbf58d9a0bc", 25212L),
                new StoryAudioResource(
                        "copy/yijian_voice_miss.m4a",
                        "https://story-media.example/2a0d1eab5001834826837580693/h5JO16kBogUA.m4a",
                        "6af5e21598067be8c1d677e3fbbbef23eb06999d6d50d9e2205e406d4e43f14e", 10759L),
                new StoryAudioResource(
                        "copy/yijian_voice_practice.m4a",
                        "https://story-media.example/e415946d5001834826836886246/ttXPnYCZyAsA.m4a",
                        "0edec5eda7e0b09a2fb39081e7f79acd850295d38e99f81f11578eb21ea492ba", 25725L),
                new StoryAudioResource(
                        "copy/yijian_voice_return.m4a",
                        "https://story-media.example/28c841615001834825250588408/LjsS6KJ0UKgA.m4a",
                        "108da94f9387107ca502d772c5dcda68e9b5468e13fddb9b6ef595fde070ea15", 15052L),
                new StoryAudioResource(
                        "copy/yijian_voice_riding.m4a",
                        "https://story-media.example/cd5b25945001834826839989570/ga5AQv6Sgw8A.m4a",
                        "48d767aadd50800dc8f74cf3bc84605f194bf5d462ec1d07ad64c144324d491c", 17388L),
                new StoryAudioResource(
                        "copy/yijian_voice_round_three.m4a",
                        "https://story-media.example/88c2fdbd5001834826835238132/TiqbOe3ZHfQA.m4a",
                        "bbe19a8daed7fb8f3fa33c57096c9df7d695e553f21d86be000bf629c7d3d7a8", 6736L),
                new StoryAudioResource(
                        "copy/yijian_voice_round_two.m4a",
                        "https://story-media.example/9e347ba65001834826842909138/uzPdibZwUAEA.m4a",
                        "11b99cd11338e1b36e1f3e68a8d05b8efca4f7c58d82a3fe315244033f9529e2", 20702L),
                new StoryAudioResource(
                        "copy/yijian_voice_second_round_done.m4a",
                        "https://story-media.example/b7edff635001834826839025815/bjO7UjiPvXoA.m4a",
                        "9f725b784458ecf0f9a8eb343d153e773fc32a5f682fa6462f16b00ffb2c81d6", 19476L),
                new StoryAudioResource(
                        "copy/yijian_voice_success.m4a",
                        "https://story-media.example/27989e005001834826837469100/L5isZbRi4z4A.m4a",
                        "f1685866d72ea1671f7ddaaa49899057f19c5985e839d8bc96a368281f3ceb7c", 17315L));
    }
}
