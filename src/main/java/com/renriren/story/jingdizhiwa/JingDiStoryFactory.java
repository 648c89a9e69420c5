/*
 * Supplies the fixed audio asset list for the jingdizhiwa story as one StoryManifest built
 * entirely from literal values, with no I/O, shared state or required call order. buildStory is
 * the only entry point; the private constructor leaves nothing else to call. The list holds 52
 * entries: 31 under audio/ (four bgm tracks, ten numbered color clips and seventeen sfx clips) and
 * 21 voice clips under copy/, each group sorted by file name. Every entry pairs a relative asset
 * path with a download URL, which is the story's media base followed by that same path, plus a
 * 64-hex-digit SHA-256 hash and a size in bytes. Adding, removing or replacing a sound means
 * editing its one entry in the constructor call inside buildStory.
 */
package com.renriren.story.jingdizhiwa;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Builds the manifest of this story's audio resources: asset path, download URL,
 * SHA-256 hash and size in bytes for each file.
 */
public final class JingDiStoryFactory {

    /**
     * Private and empty so the class cannot be instantiated; buildStory is static and reads no
     * instance state, so there is nothing to set up before calling it.
     */
    private JingDiStoryFactory() {
    }

    /**
     * Returns a new StoryManifest on every call, because both the manifest and each
     * StoryAudioResource are created with new here; callers that want a single shared instance
     * have to keep the returned object themselves. The contents are identical on every call since
     * no argument or field influences them.
     */
    public static StoryManifest buildStory() {
        // The first argument "jingdizhiwa" matches the package name and the folder segment in
        // every URL. Each later argument is one resource, built as (asset path, URL, hash, size).
        // When a file changes, keep the four values in step. The URL must end in the same relative
        // path as the first value; for example, audio/jingdi_color_8.m4a appears in both. The hash
        // and the size must be recomputed from the new bytes. Sizes are long literals, ranging
        // here from 3010 for the paint effect to 110585 for the well background track.
        return new StoryManifest(
                "jingdizhiwa",
            new StoryAudioResource("audio/jingdi_bgm_color.m4a", "https://media.example/jingdizhiwa/audio/jingdi_bgm_color.m4a", "a40c07600bb2bde4535ec5e7d20fb8839bbdaee2ddf7234fae9040640dacbbb7", 110283L),
            new StoryAudioResource("audio/jingdi_bgm_end.m4a", "https://media.example/jingdizhiwa/audio/jingdi_bgm_end.m4a", "16d4e275f13cbcea52c6e2e09e8ddb4faed108f488d33e9d46bfc431bd67be84", 110344L),
            new StoryAudioResource("audio/jingdi_bgm_ocean.m4a", "https://media.example/jingdizhiwa/audio/jingdi_bgm_ocean.m4a", "3999ca9adcc2c7d83b90f4a6be5677cd8678f09a98e84a8f62928c2fc88a217c", 109187L),
            new StoryAudioResource("audio/jingdi_bgm_well.m4a", "https://media.example/jingdizhiwa/audio/jingdi_bgm_well.m4a", "5cf1ce1b847217a6296750a2f43a46d012c787859e833f736030a9d124ce14a7", 110585L),
            new StoryAudioResource("audio/jingdi_color_0.m4a", "https://media.example/jingdizhiwa/audio/jingdi_color_0.m4a", "50c2c964b545c63800bdd928986bac1ad54aa5d7470a7741e4f64110657fd4b6", 6606L),
            new StoryAudioResource("audio/jingdi_color_1.m4a", "https://media.example/jingdizhiwa/audio/jingdi_color_1.m4a", "2e869c17fe0a2efeaddf8716fa691e82f1aa797bfc518bcb019e362c3e05b8d3", 6852L),
            new StoryAudioResource("audio/jingdi_color_2.m4a", "https://media.example/jingdizhiwa/audio/jingdi_color_2.m4a", "afb033f5509b57934a95e20240fd053afb6e89fa09377c23153d6e605924bb1d", 6253L),
            new StoryAudioResource("audio/jingdi_color_3.m4a", "https://media.example/jingdizhiwa/audio/jingdi_color_3.m4a", "a1c81cb442ebde8a6ef3a5bfbc0c2a882d096e021cb5127325dd7ec4364e862c", 6453L),
            new StoryAudioResource("audio/jingdi_color_4.m4a", "https://media.example/jingdizhiwa/audio/jingdi_color_4.m4a", "e088e65536854be24ebd872c8d4ac5ba440b216dfe8fc47886de90e48eb0318a", 7096L),
            new StoryAudioResource("audio/jingdi_color_5.m4a", "https://media.example/jingdizhiwa/audio/jingdi_color_5.m4a", "b5459054dfe2b290c48c49940d479bea1d19a3e07f8c3c79d4337a8641e801e9", 6841L),
            new StoryAudioResource("audio/jingdi_color_6.m4a", "https://media.example/jingdizhiwa/audio/jingdi_color_6.m4a", "ac9ea99cb0cf7a806e3f9ff79d873c769181aebe31be7b62c9926ab0c5fb75c1", 6166L),
            new StoryAudioResource("audio/jingdi_color_7.m4a", "https://media.example/jingdizhiwa/audio/jingdi_color_7.m4a", "04d5cc315dc8020a5c865da2e17e0b2ae73ecc22d4184bf97a213cf887e0a230", 7611L),
            new StoryAudioResource("audio/jingdi_color_8.m4a", "https://media.example/jingdizhiwa/audio/jingdi_color_8.m4a", "d8a301e6a77cf8793e2bd1cabe457678ec7c3d32130f008613e5268be7715bf8", 4633L),
            new StoryAudioResource("audio/jingdi_color_9.m4a", "https://media.example/jingdizhiwa/audio/jingdi_color_9.m4a", "90407e8697fd712e77aa155fa69158a753bf67d081f790c5c1f7137ca7b5563c", 6276L),
            new StoryAudioResource("audio/jingdi_sfx_bump.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_bump.m4a", "7ed75d5b4ba1edbb1d588ba79053c5d35f15c757fc1d01e250ddce7ff9f5204a", 3376L),
            new StoryAudioResource("audio/jingdi_sfx_crab.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_crab.m4a", "87b0d35337b11d0aadcb5f61ddf5ac25954a81b192e8e2966e34f19cf133b9f5", 3478L),
            new StoryAudioResource("audio/jingdi_sfx_discover.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_discover.m4a", "d6e8442c41047aca26c6d15bae7cc0b8d5548a6741a706cddb2e1538cf931cdf", 7104L),
            new StoryAudioResource("audio/jingdi_sfx_dream.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_dream.m4a", "ee0a3d84aa5f9cddb8093452b6e000b290d55c91d507c1b8345f065420863893", 8747L),
            new StoryAudioResource("audio/jingdi_sfx_fish.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_fish.m4a", "b470c62e0dcb8ad18c1e610935201a7d4acba5b07d63c23866c888b57d7dffbf", 5639L),
            new StoryAudioResource("audio/jingdi_sfx_frog.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_frog.m4a", "539d08e9bb3364bfe999bb2b9e04951775f14bc4baab1f0d53b0bd2e9a228206", 4290L),
            new StoryAudioResource("audio/jingdi_sfx_jump.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_jump.m4a", "bce4f24c7c2c6f0ad65c115befbec95b419f01607c1a56548adbec4ef4031af4", 3581L),
            new StoryAudioResource("audio/jingdi_sfx_land.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_land.m4a", "1111a5dafc25506b5bd09a3ba0d5f826a58c1c18268a684e57bf36a0194099d2", 3040L),
            new StoryAudioResource("audio/jingdi_sfx_leaf.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_leaf.m4a", "1ae7846fb8193972a0c783f3d252d725cd6cb4c50f4c669da6b75fd025c1966e", 3937L),
            new StoryAudioResource("audio/jingdi_sfx_ocean_swim.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_ocean_swim.m4a", "aba05a51de5412d32d4f84668dbb8031075b2ec1894da9fb41cdf81d7f6f7c97", 19647L),
            new StoryAudioResource("audio/jingdi_sfx_paint.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_paint.m4a", "d222d803dc93ece14f023be9e37395f074674fdd100ea4b4fe59013549a24a44", 3010L),
            new StoryAudioResource("audio/jingdi_sfx_seaweed.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_seaweed.m4a", "f9bc0338d51c6d9f5868c6c7d7b6d0df7c286a95df461118904b0b19b47360b2", 6340L),
            new StoryAudioResource("audio/jingdi_sfx_splash.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_splash.m4a", "4d6f50d19eaadb115184f333d354e01e21a36aad879c0edf15b7b8d989eb330e", 6670L),
            new StoryAudioResource("audio/jingdi_sfx_swim.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_swim.m4a", "f76a14e89f5f6745e70532667607ef73ed6f06b05c3bd57ddca26f86a158749f", 4973L),
            new StoryAudioResource("audio/jingdi_sfx_turtle_step.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_turtle_step.m4a", "20e5d3f45058ebd60b8ee30dfa3a76c8fd69f84d5f38fe9c20d5b85def8890c2", 3635L),
            new StoryAudioResource("audio/jingdi_sfx_wave.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_wave.m4a", "542262ac36229cb9a0eba61a0720833f41375e49ad8187bab21ce835e041b600", 12974L),
            new StoryAudioResource("audio/jingdi_sfx_win.m4a", "https://media.example/jingdizhiwa/audio/jingdi_sfx_win.m4a", "1a5a1d721bf4aaf5f9862fa83d16bf10c85553ae514cd0f2891d675b4011e387", 10930L),
            new StoryAudioResource("copy/jingdi_voice_awaken.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_awaken.m4a", "da2a6dcf12a7b20d46bd5b6351162bfac9759287e4a0316b1f4df41de2d07d4c", 16399L),
            new StoryAudioResource("copy/jingdi_voice_color.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_color.m4a", "3e9e3e9b1efde61098c906852bf8226f62fcc8675d84704386730817e0413d12", 11677L),
            new StoryAudioResource("copy/jingdi_voice_dream_end.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_dream_end.m4a", "e93bbbb0e7829cde21ff5ae83720698fa2bde77f91b373444b2800d756a5146e", 14977L),
            new StoryAudioResource("copy/jingdi_voice_dream_start.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_dream_start.m4a", "adb6ba66ae2c91959b755bec419ef961e49920a2d4df5201a6b19097d37ca53f", 29834L),
            new StoryAudioResource("copy/jingdi_voice_end.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_end.m4a", "b6fc66baa3441667cde5d3012876918707ad58ae5692ce49cce446ad893ef12c", 38060L),
            new StoryAudioResource("copy/jingdi_voice_fish.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_fish.m4a", "2794e8b5194a28bc4cccf379b7189a2a5911a35cd1a19f0d7b542ac09f402bce", 12101L),
            new StoryAudioResource("copy/jingdi_voice_goal.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_goal.m4a", "8ef5441931d51468463612147da5e71bd5f48cb316f0ddd6a494ff64772c398e", 7786L),
            new StoryAudioResource("copy/jingdi_voice_invite.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_invite.m4a", "e42f6861cb4a2222724de4a7850e48791e351ff3315a1d7f6ccb923a3972074d", 19221L),
            new StoryAudioResource("copy/jingdi_voice_look_sky.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_look_sky.m4a", "c51d356123a2d5faf20d8e2e03f9401321bdec9687f1bae25ae8e907967ac9bd", 30851L),
            new StoryAudioResource("copy/jingdi_voice_ocean_explore.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_ocean_explore.m4a", "b361e012f674cb92ce1ad1d2eac0a885b8319ed280b762140ee54b59e84c1ef9", 24461L),
            new StoryAudioResource("copy/jingdi_voice_proud.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_proud.m4a", "62f5fe4306bc0e0a66a5bd67af09260bf7ea3b16143ddb291f776b2efa61404e", 22901L),
            new StoryAudioResource("copy/jingdi_voice_realize.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_realize.m4a", "8fcf593f59d2317419a4c9b6d1d564bab7e821ef9fdf6037d8317a66a557678c", 17776L),
            new StoryAudioResource("copy/jingdi_voice_seaweed.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_seaweed.m4a", "8b8bff4faac84b07fe26e46580e5295e478c852625bb28610a25a443a10e8afb", 12323L),
            new StoryAudioResource("copy/jingdi_voice_turtle_bump.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_turtle_bump.m4a", "e078cce8a71fbc649f94514849bb8361f50fb30a84265909464661e120df2387", 15203L),
            new StoryAudioResource("copy/jingdi_voice_turtle_enter.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_turtle_enter.m4a", "cc3f1f623f0ef8902cc77a1360bbe9dca87dea364d57d4d75385d8c0fa72c00c", 16159L),
            new StoryAudioResource("copy/jingdi_voice_turtle_try.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_turtle_try.m4a", "3eee4f30460d7455c5a086de9dbe8dd893d12f10db9dd437447c34a190c0240f", 18065L),
            new StoryAudioResource("copy/jingdi_voice_wave.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_wave.m4a", "0eb856b26611bb4b2172538f6253121692972bec38a10868c7b8d893c28a91c8", 20360L),
            new StoryAudioResource("copy/jingdi_voice_well_hole.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_well_hole.m4a", "78e96f310cb74011d131fdba33fafcb1f5ae6cc9c57f0814edfe1edc564fd227", 30834L),
            new StoryAudioResource("copy/jingdi_voice_well_jump.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_well_jump.m4a", "81e4784263ffa84b26e20ede17f151535da27c5e3590969be5219e934f0026fe", 23280L),
            new StoryAudioResource("copy/jingdi_voice_well_splash.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_well_splash.m4a", "e38d83c6adb3c55914f9557948206b9b44cab560f3e98df36ea454cac5ed6b67", 14909L),
            new StoryAudioResource("copy/jingdi_voice_well_swim.m4a", "https://media.example/jingdizhiwa/copy/jingdi_voice_well_swim.m4a", "b04b310fde609f586514820af9e95be3059cd023e7cd35ac9cce7a8c0356516b", 16683L)
        );
    }
}
