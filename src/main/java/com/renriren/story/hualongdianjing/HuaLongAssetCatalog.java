/*
 * Builds the fixed list of audio for the hualongdianjing story: fifty StoryAudioResource entries,
 * each given a relative path, a URL, a 64-character hex string and a long, all passed to one
 * StoryManifest under the same story id that HuaLongAudioController passes to StoryAudioPlayer.
 * The paths follow the names the controller composes at play time: audio/hualong_bgm_ for music,
 * audio/hualong_color_ for color lines, audio/hualong_sfx_ for effects and copy/hualong_voice_ for
 * the other lines. Nothing is cached, so each call constructs a new manifest and new resources.
 */
package com.renriren.story.hualongdianjing;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Holds no state; the manifest is reached only through buildCatalog.
 */
public final class HuaLongAssetCatalog {
    /**
     * Private so other classes cannot create instances.
     */
    private HuaLongAssetCatalog() {
    }

    /**
     * Returns a new manifest on every call. Music and effect names map onto its paths the way the
     * controller forms them: a Music value named SKY becomes hualong_bgm_sky under audio, matching
     * audio/hualong_bgm_sky.m4a, and an Fx named RAIN becomes hualong_sfx_rain, matching
     * audio/hualong_sfx_rain.m4a. The controller preloads one hualong_sfx_ name for each Fx
     * constant, so a new Fx constant needs an entry spelled this way here to be listed.
     */
    public static StoryManifest buildCatalog() {
        // Entries run in path order: four bgm tracks, ten color clips numbered 0 to 9, sixteen sfx
        // clips, then twenty voice clips under copy/. Color and voice lines differ only in folder
        // and prefix: a color line named COLOR_3 resolves through HuaLongCopy.isColorLine to type
        // audio and name hualong_color_3, while a non-color line named TEMPLE resolves to type
        // copy and hualong_voice_temple. Renaming a Line, Music or Fx constant changes the
        // lowercased name the controller asks for, so the matching path here has to change with
        // it.
        return new StoryManifest(
            "hualongdianjing",
        new StoryAudioResource("audio/hualong_bgm_coloring.m4a", "https://media.story-assets.example/vod/3bb635805001834826834227723/cRsad6R4NLcA.m4a", "c19aced957279d1afbca0ba02fe0ab5b8d9e1062ab16b6a89b66a0eb12509c55", 212959L),
        new StoryAudioResource("audio/hualong_bgm_ending.m4a", "https://media.story-assets.example/vod/c072ac025001834826894007606/darmBTu8PiMA.m4a", "5d8e1be8fd499af81ebb0cfb1e55f7657f35220615d137049f032d4a4c3233a2", 213862L),
        new StoryAudioResource("audio/hualong_bgm_sky.m4a", "https://media.story-assets.example/vod/28c84f4e5001834825250588799/odu5XIdNdT8A.m4a", "9eddc664e37d9e023fcec3b9470c8bf3608c71fce336111ee070b9233f527e4b", 214275L),
        new StoryAudioResource("audio/hualong_bgm_temple.m4a", "https://media.story-assets.example/vod/a8af08e45001834826832517286/kJlPnjZ3PxEA.m4a", "caec2e296292d5077d0b6e8c99b235b09c08c9c3f985de90d2f4d495c757f098", 212792L),
        new StoryAudioResource("audio/hualong_color_0.m4a", "https://media.story-assets.example/vod/17fdb68a5001834826830908668/Qhs8ItOFs1kA.m4a", "86e5ce4a08046430fa32f7e33f3e68590de7deffaa0c97a7e4f3121267f09ee2", 8129L),
        new StoryAudioResource("audio/hualong_color_1.m4a", "https://media.story-assets.example/vod/0220a3e85001834826840838474/bhUzWek2r78A.m4a", "436cf95b89347f3328135e1d5580d37c38e9c58dbc9f2840972485ab566c0f63", 7386L),
        new StoryAudioResource("audio/hualong_color_2.m4a", "https://media.story-assets.example/vod/d869ad665001834826836382770/KWpWxOmLR2IA.m4a", "9ea596321a0f06353f4a175ad5408f73c9afe7354a6fc02b42c490f430188007", 5162L),
        new StoryAudioResource("audio/hualong_color_3.m4a", "https://media.story-assets.example/vod/d042b1e45001834826829212558/FEOQwz8zzIwA.m4a", "6458ad8145ee51cd997536a60efbb603bc3c14c371cc18c4e9c7195bc6f7dd08", 6180L),
        new StoryAudioResource("audio/hualong_color_4.m4a", "https://media.story-assets.example/vod/ec87a23f5001834826833141278/ZqCwGKqKpmkA.m4a", "0fde01fdcc2b1d124df6d41b3e793633f0c95988bfadae0102a7999165ef499d", 6660L),
        new StoryAudioResource("audio/hualong_color_5.m4a", "https://media.story-assets.example/vod/594e31065001834826831408893/zwecDRtwup4A.m4a", "35e0a19f2f552d7f3d50f59488961e68af7fbb79a99d38c5453830a4af88bff2", 6219L),
        new StoryAudioResource("audio/hualong_color_6.m4a", "https://media.story-assets.example/vod/fc96384e5001834826833806978/MAfYlcqn82IA.m4a", "1acb5147771a79d467ecbd7de46f495087e638d06e45887f9d2a90d8736aecbb", 8268L),
        new StoryAudioResource("audio/hualong_color_7.m4a", "https://media.story-assets.example/vod/bccc53c05001834826839251343/Vo2P7mUikcgA.m4a", "76ad3dd6f87476e9a9cb7fd597f78159627ce571d3c69a6fd97ebaff12f59ec7", 7997L),
        new StoryAudioResource("audio/hualong_color_8.m4a", "https://media.story-assets.example/vod/fd1452455001834826833875801/y8w3KIeS0VoA.m4a", "6c23edaad2056a57eeaed85a05348636605028f9045b00cf3fcebea7f442a376", 6755L),
        new StoryAudioResource("audio/hualong_color_9.m4a", "https://media.story-assets.example/vod/d869b1275001834826836382834/EsGdwIxXQBAA.m4a", "b2cd66b1831a38398368b2faa8c521cda8f7dca7d2eae1f54f434c9a2a805bac", 9364L),
        new StoryAudioResource("audio/hualong_sfx_brush_ink.m4a", "https://media.story-assets.example/vod/27a80f135001834826837474699/OtY7FYx6DAwA.m4a", "cbd16864a7c85ccc8f923a570c88bd64cb42207769ac45e62512cd3df33bf853", 3601L),
        new StoryAudioResource("audio/hualong_sfx_brush_move.m4a", "https://media.story-assets.example/vod/d055e7a25001834826829224670/Rou4XRCkd9kA.m4a", "bf32a6da211e232f10bc5ff9d3eefbf64ceeca090c74a89d31c5ecf255abb579", 2914L),
        new StoryAudioResource("audio/hualong_sfx_celebrate.m4a", "https://media.story-assets.example/vod/ea47dbdf5001834826833057236/DThIMYKJ3BwA.m4a", "f6d75bb087a1bdfaf84a9a6020afe778363d415e8f40a872aabd59bfabba670b", 10121L),
        new StoryAudioResource("audio/hualong_sfx_cloud_draw.m4a", "https://media.story-assets.example/vod/137689a15001834826830726913/LFXYouVepbkA.m4a", "3e10e8b8f034aa0ba6ad6f55aa32cd77779812478da76509dc3387fde144f995", 3662L),
        new StoryAudioResource("audio/hualong_sfx_cloud_merge.m4a", "https://media.story-assets.example/vod/07a7705a5001834826830204807/a29t2a9TJ50A.m4a", "641255ea6f743bd4d14d4be102d974a29cd76211540e658a8c176574b48c17aa", 4324L),
        new StoryAudioResource("audio/hualong_sfx_cloud_pass.m4a", "https://media.story-assets.example/vod/d869b5f05001834826836382978/6vFGcX8gaEkA.m4a", "1f611a1ee758fc7120eb4359b2325ecd02f2d2219575da87425fbc931d6e4549", 4309L),
        new StoryAudioResource("audio/hualong_sfx_dragon_awaken.m4a", "https://media.story-assets.example/vod/862097c85001834826893805544/bFnqNsayaX8A.m4a", "b93ef036cfe8b83ef7ede3c181a4d2d718f098c679bd7b61a2c65f297258c661", 8963L),
        new StoryAudioResource("audio/hualong_sfx_dragon_breakout.m4a", "https://media.story-assets.example/vod/fc96a1fc5001834826833807122/AqyXfUFp82UA.m4a", "c016aeccd9834a8b51a59096585474d96a7aa207d969ee8fadafbd2610f46d1e", 7946L),
        new StoryAudioResource("audio/hualong_sfx_dragon_fly.m4a", "https://media.story-assets.example/vod/285a00b15001834825250525203/jAmkACubZUcA.m4a", "454964f82aad608aa8f212be082d255bc408fe91932e891885ceb0125672538b", 6565L),
        new StoryAudioResource("audio/hualong_sfx_eye_awaken.m4a", "https://media.story-assets.example/vod/d86b392d5001834826836385189/2JQwxNiZVKIA.m4a", "6c7066ae072f06ed825058cd4daf93867308fedbe33354bb9cc9eabcbfb34f40", 7354L),
        new StoryAudioResource("audio/hualong_sfx_eye_first.m4a", "https://media.story-assets.example/vod/20b86a845001834826837180249/2tCb0szQ92MA.m4a", "e7f3ad59e91ef0ee11ff7d9a1680435455f80109c8aa3cd7ca38a9e83b28d1fe", 5259L),
        new StoryAudioResource("audio/hualong_sfx_paint.m4a", "https://media.story-assets.example/vod/d045f2fb5001834826829218300/wS9cA1GnQ0gA.m4a", "f409309ec768b7d91ff941d4942f1b42e5e1bbf6da95fa3d1e1e9e4d2ae2c827", 3120L),
        new StoryAudioResource("audio/hualong_sfx_rain.m4a", "https://media.story-assets.example/vod/3e61f57d5001834826834370442/aecnX4ifgaQA.m4a", "fedb7e1fe720bdbcfbceaa500e895daea6dd2884e786bb0762f16b1cb3eaec31", 10988L),
        new StoryAudioResource("audio/hualong_sfx_rainbow.m4a", "https://media.story-assets.example/vod/a8be62955001834826832522212/0Had33UPXY4A.m4a", "345dcf4da27ffb44231456e17f3b88555ee239be1400ed16d4bbb2364e59a73f", 6668L),
        new StoryAudioResource("audio/hualong_sfx_soft_thunder.m4a", "https://media.story-assets.example/vod/0fc338125001834826895109996/ZlpcaQxOuaEA.m4a", "d0f614a8ff1c603d51104544bf3d7deaa63f63480d231df6f3b5216ed2631a3a", 12165L),
        new StoryAudioResource("audio/hualong_sfx_wall_crack.m4a", "https://media.story-assets.example/vod/d85ac16b5001834826836378077/aP78DkNAM1YA.m4a", "3aedca5cde3a4187b0f789c498fa1c9b69a530b288ce2ced07302cf7ffc4032b", 5660L),
        new StoryAudioResource("copy/hualong_voice_all_clouds.m4a", "https://media.story-assets.example/vod/3bc572bc5001834826834232057/YhTVBvaRAScA.m4a", "528bbcaf4e87686399843b0f7e014895cca1f377d80305ac4ee104376a37bcd2", 12442L),
        new StoryAudioResource("copy/hualong_voice_awaken.m4a", "https://media.story-assets.example/vod/d375d3345001834826894856369/l79VxSuBgjsA.m4a", "05b4aae261cf1f05a4f955219e8c727da7d01cc96edf9887ae4cfe698cf37580", 11411L),
        new StoryAudioResource("copy/hualong_voice_breakout.m4a", "https://media.story-assets.example/vod/d16c60c75001834826836086671/c6kH0PyZmmMA.m4a", "8c59e864414bb20606fc99217305ac3e7d0d838b146dc1b1d45c51dfcf49b535", 8455L),
        new StoryAudioResource("copy/hualong_voice_brush_prepare.m4a", "https://media.story-assets.example/vod/8001878d5001834826838930785/vYz91pzUcD4A.m4a", "e794ab7dee2a41a9c4e4d5ad11d89563452e0a7655d3ca270fd2b9b8c0a3b1c9", 26644L),
        new StoryAudioResource("copy/hualong_voice_color_to_wall.m4a", "https://media.story-assets.example/vod/3b8f3dfc5001834826834202519/sODaEa59Z9MA.m4a", "ff73e3fa0d18c544c881be8bd3603996070ccbcc95be7531750a82c13d2feb0e", 10318L),
        new StoryAudioResource("copy/hualong_voice_coloring.m4a", "https://media.story-assets.example/vod/2857cb765001834825250521149/PPdfHLDAyPoA.m4a", "a879d05480f42c36c424167d9da7c1ae79143ce8ccc293a0faddf269c6d15a8a", 10144L),
        new StoryAudioResource("copy/hualong_voice_complete.m4a", "https://media.story-assets.example/vod/2858651b5001834825250522486/qzAvAi6gJj4A.m4a", "5758faeff7f46e7ed39289311c64372bc7b1266ea8eef0e702de08b52579fb81", 34436L),
        new StoryAudioResource("copy/hualong_voice_dot_first.m4a", "https://media.story-assets.example/vod/92145ac65001834826835632278/kiwLcf9nGfUA.m4a", "71debf6850fad54cb95abb47c693837f9b7870fceb1390e6351057809f547cae", 11035L),
        new StoryAudioResource("copy/hualong_voice_dot_second.m4a", "https://media.story-assets.example/vod/0fc181cd5001834826895106589/YQky0Dw00wkA.m4a", "13a5f5030981064b4d9644b5b07de0211628bbd0d985e3095617394b9100d71d", 10106L),
        new StoryAudioResource("copy/hualong_voice_free_sky.m4a", "https://media.story-assets.example/vod/b8df77295001834826927829064/GOlQZtiE308A.m4a", "3ea54f78bef567209201b933f0e146e5d9c3eb9b4616bc2bfea1e9c4b759658e", 15940L),
        new StoryAudioResource("copy/hualong_voice_missing_eyes.m4a", "https://media.story-assets.example/vod/570a761b5001834826831317145/JsqZjdzELFwA.m4a", "a31af271416762246018ec251e02ee9714a11ab52e80d029015efc48f21c7657", 24065L),
        new StoryAudioResource("copy/hualong_voice_people_talk.m4a", "https://media.story-assets.example/vod/bccc60c55001834826839251663/YAnvSHJDM4gA.m4a", "bfd6883c3a89ac41ee5038cbd76fd339af6a271dd9bf0d37c7e2c5ade87c0cb8", 34971L),
        new StoryAudioResource("copy/hualong_voice_rain_cloud.m4a", "https://media.story-assets.example/vod/b1ee59425001834826832901656/HHIQgNXYEK0A.m4a", "d1d9e9c55425194be17a64976775999035cd8fc22666773cf2965dd0a7b041fa", 21826L),
        new StoryAudioResource("copy/hualong_voice_second_dot.m4a", "https://media.story-assets.example/vod/9d16d61e5001834826832026546/H0XxjMA8QBoA.m4a", "b6368a3d06b748d2a2ea6c8ffb84f608b03cba7367fd8db0080c9a9e46d040bd", 13127L),
        new StoryAudioResource("copy/hualong_voice_sky.m4a", "https://media.story-assets.example/vod/d859b9245001834826836376432/NZZaKXhTN38A.m4a", "46a8bd77a57d16725e19a486d2ebed3157114ea41be2f138560fde1448e4f7f2", 14563L),
        new StoryAudioResource("copy/hualong_voice_sky_return.m4a", "https://media.story-assets.example/vod/3bb6b1615001834826834228363/QrCGUmNsa1oA.m4a", "5a9688f638377e69b02ffbeab768f02b657117af51163634f780d9542a76aaf8", 8146L),
        new StoryAudioResource("copy/hualong_voice_takeoff.m4a", "https://media.story-assets.example/vod/d375ecd95001834826894856977/KLsDunuluVoA.m4a", "a1c2c1d7f8e995c267496f8fcaab679bdc01d02e7bcc83f42dc51c46698b273a", 8195L),
        new StoryAudioResource("copy/hualong_voice_temple.m4a", "https://media.story-assets.example/vod/137700a25001834826830727409/YjF5LzjOxwYA.m4a", "fdba71d4c5ee8e41c1d5e04e4daf4f44796e81e8933b807948ddc428bbe1144c", 24879L),
        new StoryAudioResource("copy/hualong_voice_temple_end.m4a", "https://media.story-assets.example/vod/2857cc195001834825250521197/dHI4IDlaFjMA.m4a", "fdb3b6de868ac709a4d249b300438ec5e654f61d2de74bc09c38b506725c844e", 21573L),
        new StoryAudioResource("copy/hualong_voice_thunder.m4a", "https://media.story-assets.example/vod/3bb407355001834826892939748/sBDdJBD1rIoA.m4a", "61556dfb4621c41dffef525c979220c6102f5ba1e3dc598855747a4a13547025", 14748L)
        );
    }
}
