/*
 * Declares the fixed list of audio clips for the story with id "wenjiqiwu" as one StoryManifest,
 * with no playback logic and no mutable state. Each of the 48 entries pairs a relative path with a
 * remote address, a hex string and a long value, and the remote file name always matches the local
 * one. The entries run in four groups: five bgm tracks, ten numbered colour clips, eighteen sfx
 * clips and fifteen voice clips, in alphabetical or numeric order within each group. Voice clips
 * sit under copy/, while the other three groups sit under audio/. The manifest id also appears as
 * the folder segment of every remote address.
 */
package com.renriren.story.rooster;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/** Owns only the stable WenJi audio identities; no playback or story state. */
public final class WenJiStoryCatalog {
    /**
     * The private constructor stops the class from being instantiated, so buildStory can only be
     * reached statically.
     */
    private WenJiStoryCatalog() {}

/**
 * Passes the story id first, then the resources as trailing arguments in the order listed. A fresh
 * manifest is built on every call rather than cached, so two calls yield distinct objects with
 * equal contents. Nothing is read from preferences or from the story engine, and there is no
 * parameter that could change the result.
 */
public static StoryManifest buildStory() {
    // Order and contents are plain literals, so adding a clip means adding one more
    // StoryAudioResource whose four arguments follow the existing pattern. That pattern is a path
    // under audio/ for music, colour and sound-effect clips, or under copy/ for voice lines; then
    // the same file name under the story's remote folder; then its hex string and its long value.
    // The colour clips are numbered 0 to 9, the same range WenJiSaveStore clamps the selected
    // colour index to. Keep each local path and remote name in step, since every existing entry
    // uses one file name for both.
    return new StoryManifest("wenjiqiwu",
        new StoryAudioResource("audio/wenji_bgm_color.m4a","https://media.example/wenjiqiwu/wenji_bgm_color.m4a","53b608e3417218ce674b219098d7f74f4d9e3cbf0ad8042a0f007fc2c311622a",127778L),
        new StoryAudioResource("audio/wenji_bgm_dance.m4a","https://media.example/wenjiqiwu/wenji_bgm_dance.m4a","420f2dbd6c5b0b30344f51479f5bf38827b9388b011bfecfc6fb1d26f0df3053",127908L),
        new StoryAudioResource("audio/wenji_bgm_morning.m4a","https://media.example/wenjiqiwu/wenji_bgm_morning.m4a","a3f2ebdb109132d790b542e7c00cf7012aab80facbbdae978241be1933d8eab8",127844L),
        new StoryAudioResource("audio/wenji_bgm_night.m4a","https://media.example/wenjiqiwu/wenji_bgm_night.m4a","de36c0ccc9c5f80b575e5a034280504fdeac1e65d40c48ebbdb070b375d2f711",126503L),
        new StoryAudioResource("audio/wenji_bgm_seasons.m4a","https://media.example/wenjiqiwu/wenji_bgm_seasons.m4a","ca14a8fe73be64a027aa80d2c9a3b638cb57b73c64d5becc4fe0e5e0d207f164",127979L),
        new StoryAudioResource("audio/wenji_color_0.m4a","https://media.example/wenjiqiwu/wenji_color_0.m4a","e63541f0d5f6d3d1e25be10dfcdd5a7aa7c87f54e44b0d94e095340913c3c648",7279L),
        new StoryAudioResource("audio/wenji_color_1.m4a","https://media.example/wenjiqiwu/wenji_color_1.m4a","298c70cd2fd912c066dcd587b862be00be71d874079bbe3bc5faaa95c13a7c5f",7180L),
        new StoryAudioResource("audio/wenji_color_2.m4a","https://media.example/wenjiqiwu/wenji_color_2.m4a","d5b9eb7af40b085faa92c5eb750a320b212ddb8e122825856f0496cddc364d59",5180L),
        new StoryAudioResource("audio/wenji_color_3.m4a","https://media.example/wenjiqiwu/wenji_color_3.m4a","7efff3c32e0b2f9a4641742a0cf76b3a305011fd0ca7ef750549cf0251adf35c",7675L),
        new StoryAudioResource("audio/wenji_color_4.m4a","https://media.example/wenjiqiwu/wenji_color_4.m4a","4b4ffd30d4b3e93abad68fc5cce4a0e03a0865b4060f18adc30fd83faa5da426",6094L),
        new StoryAudioResource("audio/wenji_color_5.m4a","https://media.example/wenjiqiwu/wenji_color_5.m4a","ab776722aae937d8c0113af7c7c79dbc673ffe1d7c65b4797f33f638e63eb966",4932L),
        new StoryAudioResource("audio/wenji_color_6.m4a","https://media.example/wenjiqiwu/wenji_color_6.m4a","e3a99260a78beed1ac6b06c688c3cb868e67df477ed55f0388959fcce56cd550",6107L),
        new StoryAudioResource("audio/wenji_color_7.m4a","https://media.example/wenjiqiwu/wenji_color_7.m4a","3a56b159823083c9a5ed79b0214eacbe2c1800880d1436d899840cd30808fe2e",6413L),
        new StoryAudioResource("audio/wenji_color_8.m4a","https://media.example/wenjiqiwu/wenji_color_8.m4a","b41323bcd760ad2793d1f06f348fc6b6c883a61de68f300d0e9e2a4d4f5eeb69",5983L),
        new StoryAudioResource("audio/wenji_color_9.m4a","https://media.example/wenjiqiwu/wenji_color_9.m4a","a78416d23fa72c1dbb5c1d98d33e6f8a84aafa946d5c48e58ea46c7e9de33617",6545L),
        new StoryAudioResource("audio/wenji_sfx_arc.m4a","https://media.example/wenjiqiwu/wenji_sfx_arc.m4a","426eb2d50ba30941bdfcc06de943fbac6fe146659ef2d9be7d02ffd3792fad68",4697L),
        new StoryAudioResource("audio/wenji_sfx_autumn.m4a","https://media.example/wenjiqiwu/wenji_sfx_autumn.m4a","136253a349b8ff4939d6e244291f72dfdc9c67a2ebe4b5a48333cfd8d89d5e36",4656L),
        new StoryAudioResource("audio/wenji_sfx_circle.m4a","https://media.example/wenjiqiwu/wenji_sfx_circle.m4a","a93efac6ea49155e56f31dfeb908500d94e08e3ca554b4ff4ca90981e9e6ec8f",4645L),
        new StoryAudioResource("audio/wenji_sfx_crow.m4a","https://media.example/wenjiqiwu/wenji_sfx_crow.m4a","eaeee68e7a044e7dee4edc86b96b52cbde132a353962d6ca7271239746122721",25200L),
        new StoryAudioResource("audio/wenji_sfx_door.m4a","https://media.example/wenjiqiwu/wenji_sfx_door.m4a","54879f31693fdd78dfd13be56b07909009b588daead17a5636cf0609365fb2cb",4650L),
        new StoryAudioResource("audio/wenji_sfx_duet.m4a","https://media.example/wenjiqiwu/wenji_sfx_duet.m4a","4942ad8270e30d9b34f115969b45ed016127c9177dcd7b2ad27430e5aedc1d0c",7274L),
        new StoryAudioResource("audio/wenji_sfx_flap.m4a","https://media.example/wenjiqiwu/wenji_sfx_flap.m4a","3c792639353b50f996017df15f0cdaf8159c25e18d12c4bc5d86efb3e614edd1",4615L),
        new StoryAudioResource("audio/wenji_sfx_footstep.m4a","https://media.example/wenjiqiwu/wenji_sfx_footstep.m4a","f4fa49c6a1c32c06606e543a522ecb00639c4548cabf835678a5370b6b524c1d",4617L),
        new StoryAudioResource("audio/wenji_sfx_leaf.m4a","https://media.example/wenjiqiwu/wenji_sfx_leaf.m4a","35a1ef6add6e0e3826a84022f7ac898dd033743645d0c8bacdd846bf8625246d",4641L),
        new StoryAudioResource("audio/wenji_sfx_paint.m4a","https://media.example/wenjiqiwu/wenji_sfx_paint.m4a","7cd7e49aee186481a3dd8a791a872b34960f5fe8db70765a63cf0b53bb8bcea9",4688L),
        new StoryAudioResource("audio/wenji_sfx_spring.m4a","https://media.example/wenjiqiwu/wenji_sfx_spring.m4a","6830c2d34c26c5ce90236d51ef0a9cb2dabe9db1234a6525c65689477a9e9d38",4627L),
        new StoryAudioResource("audio/wenji_sfx_summer.m4a","https://media.example/wenjiqiwu/wenji_sfx_summer.m4a","d7f28edbcc2cee9c108444b36299314c586941038c282b6b4235c48e1440c695",4630L),
        new StoryAudioResource("audio/wenji_sfx_sunrise.m4a","https://media.example/wenjiqiwu/wenji_sfx_sunrise.m4a","4a1dc7c994a398fa2573bf07eaa44bc5aa8bf880ace5b971f49a9ab669e02867",9728L),
        new StoryAudioResource("audio/wenji_sfx_swing.m4a","https://media.example/wenjiqiwu/wenji_sfx_swing.m4a","80dae4c6d12bb20200216c4550a997babe23e1990b0453e62368d610a81c7cb6",4403L),
        new StoryAudioResource("audio/wenji_sfx_sword_ready.m4a","https://media.example/wenjiqiwu/wenji_sfx_sword_ready.m4a","ab574dd4b5584ada374207025769abbc93b836fda6e7ba7b54f82a6f4c3ebae9",4640L),
        new StoryAudioResource("audio/wenji_sfx_wake.m4a","https://media.example/wenjiqiwu/wenji_sfx_wake.m4a","92b5b086d0c092ffa8293fe067cbad612230569944f98cf01f42b66e6618024f",4700L),
        new StoryAudioResource("audio/wenji_sfx_win.m4a","https://media.example/wenjiqiwu/wenji_sfx_win.m4a","9425f52719095a99356f24d4c3c97ed22d2a0c9f459c9a047d9a4f5909d705a1",7951L),
        new StoryAudioResource("audio/wenji_sfx_winter.m4a","https://media.example/wenjiqiwu/wenji_sfx_winter.m4a","76b21843068df9a8cbf5c380140d4bd352d735835d9cd70c5a3d31765011c66b",4641L),
        new StoryAudioResource("copy/wenji_voice_color.m4a","https://media.example/wenjiqiwu/wenji_voice_color.m4a","a9e3e0d504a0eeb6253147c33479d593c72373abe814da8a0ad36ec750158a78",11191L),
        new StoryAudioResource("copy/wenji_voice_complete.m4a","https://media.example/wenjiqiwu/wenji_voice_complete.m4a","4392dd3ab41131a23b4ac73524c736da360d9f8e0e0aa10929222223d2f7d5bd",28654L),
        new StoryAudioResource("copy/wenji_voice_courtyard.m4a","https://media.example/wenjiqiwu/wenji_voice_courtyard.m4a","2519eba063e2ee11b0a764dfefd2bc7651415b1afa9b868fb856117c2c0a421b",12434L),
        new StoryAudioResource("copy/wenji_voice_duet.m4a","https://media.example/wenjiqiwu/wenji_voice_duet.m4a","b96be41ffd7855f0f25b4552c49cbedab6787ba7d053cc804f0a638cd821c904",20664L),
        new StoryAudioResource("copy/wenji_voice_first.m4a","https://media.example/wenjiqiwu/wenji_voice_first.m4a","69aebd1df432797b5e5c8d8717cbb28de8e688a7104e4574203cf0bdbe949fb4",28906L),
        new StoryAudioResource("copy/wenji_voice_free_dance.m4a","https://media.example/wenjiqiwu/wenji_voice_free_dance.m4a","d4c85ea3417f900fd2f5fc32218d4c9e55a6c476541e0fd624121e8288880d76",26133L),
        new StoryAudioResource("copy/wenji_voice_friend_join.m4a","https://media.example/wenjiqiwu/wenji_voice_friend_join.m4a","b36b794fa51587b4a4d966b4e7d7cf10f06ada16e2821ffe4044392f36b6a86b",15431L),
        new StoryAudioResource("copy/wenji_voice_grown.m4a","https://media.example/wenjiqiwu/wenji_voice_grown.m4a","cf58072fb5d75bcb394957aa3f061aae62e9a72f36b20f1cd8cb30dd2182c178",21564L),
        new StoryAudioResource("copy/wenji_voice_intro.m4a","https://media.example/wenjiqiwu/wenji_voice_intro.m4a","94d23d4b05471a132a4c78214aa830a752d8f2c2e1ee00bd5b3059aef3d52cb9",29484L),
        new StoryAudioResource("copy/wenji_voice_morning.m4a","https://media.example/wenjiqiwu/wenji_voice_morning.m4a","d211a3ff3ebaa19b6bfee885b5f5d2e5d96589d2d81e452af0992ae92e2e6ee7",8075L),
        new StoryAudioResource("copy/wenji_voice_night.m4a","https://media.example/wenjiqiwu/wenji_voice_night.m4a","eccf6551c538b0a278258c4f711730d8e6e1d892540f03657dc6171345abfb7b",22549L),
        new StoryAudioResource("copy/wenji_voice_prepare.m4a","https://media.example/wenjiqiwu/wenji_voice_prepare.m4a","09ae73e71b15c201e969ba96e375983fcab64fdb86e4e9b426933d9091faeb01",20440L),
        new StoryAudioResource("copy/wenji_voice_rooster.m4a","https://media.example/wenjiqiwu/wenji_voice_rooster.m4a","d4d9ac3f4f4808e6341c35fe151397cd704f7c57273763edca5c6ccfc40e55d2",14012L),
        new StoryAudioResource("copy/wenji_voice_seasons.m4a","https://media.example/wenjiqiwu/wenji_voice_seasons.m4a","c2facbf24b37e27004e682b18a03d9c1a21e8b274c2a1011540e4e37724ff00b",26914L),
        new StoryAudioResource("copy/wenji_voice_wake.m4a","https://media.example/wenjiqiwu/wenji_voice_wake.m4a","8cf8678fc4351db32e1cc23d02981572b80b1714fe622fef0fcaa18df05b6f4f",16622L)
    );
}
}
