/*
 * Describes the story's downloadable audio pack under the id "huashetianzu", the same id
 * HuaSheAudioPlayer gives StoryAudioPlayer. Each StoryAudioResource pairs a relative path with a
 * source string, a 64-character hex string and a long. The paths use the two folders the player
 * opens from. "audio/" holds background music (huashe_bgm_*), spoken color names (huashe_color_*)
 * and cue sounds (huashe_sfx_*). "copy/" holds narration lines (huashe_voice_*).
 */
package com.renriren.story.huashetianzu;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Only a static factory; the private constructor keeps it from being instantiated.
 */
public final class HuaSheResources {
    private HuaSheResources() {
    }

    /**
     * A new manifest is built on every call. The player asks for a folder and a base name made by
     * lowercasing enum constant names with Locale.US: "huashe_bgm_" for Music, "huashe_sfx_" for
     * Cue and "huashe_voice_" for HuaSheCopy.Line. So a Line constant DRAW_DONE pairs with
     * copy/huashe_voice_draw_done.m4a, and renaming a constant or an entry breaks that pairing.
     */
    public static StoryManifest createPack() {
        // Color files are numbered 0 to 9 and chosen by a name's position in
        // HuaSheCopy.colorNames. Reordering that array changes which file plays for a name, and a
        // name at position 10 or later requests huashe_color_10, which has no entry here. Entries
        // are listed in path order.
        return new StoryManifest(
                "huashetianzu",
                        new StoryAudioResource("audio/huashe_bgm_color.m4a", "https://vod.example/94b5d9115001834826835779916/taNbyMmZLt4A.m4a", "0c57b93c97e190bfaa9a15161317c8cb73c29a99430bc234dde61bb279b4a25c", 177037L),
                        new StoryAudioResource("audio/huashe_bgm_courtyard.m4a", "https://vod.example/0fd05c045001834826895110828/AGzLpmflfQoA.m4a", "c5f0dc6315d5f602e7a929c05dceafacaaa90dc6ed5b9b0ab5e3fe9b85b02a72", 177180L),
                        new StoryAudioResource("audio/huashe_bgm_drawing.m4a", "https://vod.example/570b13e45001834826831318576/kYPseHOeiv4A.m4a", "12d6cd948c7b8251b43b5dad53aaf5e65087912cf5f2feddf72549cf6854f7f5", 177910L),
                        new StoryAudioResource("audio/huashe_bgm_ending.m4a", "https://vod.example/9d2620185001834826832031175/oVWuKTdq5gEA.m4a", "48204b846d6f11e5b898fce0d3b17f5d136aa39f9e823ed87af7f03755857715", 176835L),
                        new StoryAudioResource("audio/huashe_color_0.m4a", "https://vod.example/28c72cfc5001834825250586513/OVGnOajL7WoA.m4a", "a7122881a2da00cf5bc2021a9993e23de1b83413ac30d2b47c5a2f7ce4834c74", 7098L),
                        new StoryAudioResource("audio/huashe_color_1.m4a", "https://vod.example/d04604265001834826829218716/ruYfCciHEM4A.m4a", "1237aba0918eadcafc6f5d93b7969c87127ffbd38eb1187f1dcb4bb436df71b2", 4329L),
                        new StoryAudioResource("audio/huashe_color_2.m4a", "https://vod.example/3b8f4b015001834826834202839/vIxJnmPASvgA.m4a", "989a5b51d2b282fbdbce5a97d1e3b5102ede187daf5bcdac2a5d12a04dd82a97", 6267L),
                        new StoryAudioResource("audio/huashe_color_3.m4a", "https://vod.example/d053a4b95001834826829220242/ydRpB6q4M94A.m4a", "256ec24515bc880b6fa2b41e7fa33fa719c20bac69a6d596dc7945c27cad454a", 3728L),
                        new StoryAudioResource("audio/huashe_color_4.m4a", "https://vod.example/180bead85001834826830911305/QvL0r26AcTUA.m4a", "328ba0d65cd1b15747a155a35835a2d0e4e2ebeafad2a37f8dad7c52bc3ed488", 5938L),
                        new StoryAudioResource("audio/huashe_color_5.m4a", "https://vod.example/a8be73c05001834826832522628/GptwE2eqngMA.m4a", "d9c501b3e0751318d017ed90e5c4357fcfb857d1b9d59f8629b61767ea046ae3", 6099L),
                        new StoryAudioResource("audio/huashe_color_6.m4a", "https://vod.example/3bc619225001834826834233692/JcJ9I8l1qkEA.m4a", "df0a1e779571393397ab42b312af3dd41279a39f624091cdb3e00f18600ebcb1", 4101L),
                        new StoryAudioResource("audio/huashe_color_7.m4a", "https://vod.example/3b8f4f005001834826834202919/weA2vDNuCHsA.m4a", "910317487e09fd337f1571ef9f6d5cbf03a8826dac3d5a94ab4c9aaf87dd780f", 4297L),
                        new StoryAudioResource("audio/huashe_color_8.m4a", "https://vod.example/3bc61c7e5001834826834233724/FvwMCUznF14A.m4a", "4fab285d05974b925c3c5ef4c596ee8f55225c3fc65563181cddb246311d4ee1", 5340L),
                        new StoryAudioResource("audio/huashe_color_9.m4a", "https://vod.example/d04608c85001834826829218844/dGJn0Ud5qaAA.m4a", "bf72df6020d62490b70363988d0b43f845e07470d580cdbb0031a4e4062126e3", 5684L),
                        new StoryAudioResource("audio/huashe_sfx_complete.m4a", "https://vod.example/6dc7928b5001834826838195717/s65Rs50EqywA.m4a", "c074d46d269ff26860528ea5ee908666f6b117d0b2bc1f0d8312d05e64c7932b", 10698L),
                        new StoryAudioResource("audio/huashe_sfx_erase.m4a", "https://vod.example/453ed67b5001834826834653121/fHTeYLf4hBkA.m4a", "4e269df773ceaae7294faac8d572ff826122031a62b4373696bc4fecd6a529dc", 7996L),
                        new StoryAudioResource("audio/huashe_sfx_foot.m4a", "https://vod.example/a8bf04405001834826832523717/xV6NWBXN8BEA.m4a", "f1076cf690c2bfb63189d7e5620aff53491610209a58cc2845be44b7bbb13815", 7686L),
                        new StoryAudioResource("audio/huashe_sfx_paint.m4a", "https://vod.example/bce247075001834826839268432/mfAa05NDjnEA.m4a", "3d64bdc9bf7d0ad532f737fa4427104688f591489301608d8925039515dae112", 6773L),
                        new StoryAudioResource("audio/huashe_sfx_pot.m4a", "https://vod.example/28c725205001834825250586364/L2vKAWALYasA.m4a", "d6e938d77d17c8fe96e9c8865721953e2cd9e544d583fb26d4c5610858f7603c", 7440L),
                        new StoryAudioResource("audio/huashe_sfx_sand.m4a", "https://vod.example/595be59b5001834826831410826/etdtzVlnC3EA.m4a", "f0a561289cce4ddbe31f2ef4d6a93a661716b3d14a15bd0b849ac1c16f5cab24", 6449L),
                        new StoryAudioResource("audio/huashe_sfx_snake.m4a", "https://vod.example/c073d22e5001834826894009958/RhGgM4yk5rsA.m4a", "4fd011ae63c857bd0f10a51b6604fd630e45b3056c815348b11f56a93dec35ac", 7487L),
                        new StoryAudioResource("audio/huashe_sfx_start.m4a", "https://vod.example/a8bf04e35001834826832523765/nq0g7kqfa64A.m4a", "f016b1c027e20b58ddafcffcc415522e4e3d962e4972f5c7e200a8fa217f04cc", 9102L),
                        new StoryAudioResource("audio/huashe_sfx_surprise.m4a", "https://vod.example/9205a5675001834826835628823/i4agxjsGdekA.m4a", "3da133e03a042daa60b911a6f619b3eff86affe096c75017f9ba366cd80e3176", 8997L),
                        new StoryAudioResource("audio/huashe_sfx_win.m4a", "https://vod.example/a8be7bfc5001834826832522804/t8UWjXrAau0A.m4a", "f64fb7a4662c437470678dea0793f83c6e216a0484e39d92720eedc1e122815d", 10617L),
                        new StoryAudioResource("copy/huashe_voice_add_feet.m4a", "https://vod.example/d16cd7c85001834826836087167/FRxfanjNmaAA.m4a", "b859737b0df3df5d5d5f73b6b88e043b8e08f4e7f586b3ccac7cf59cce55d6b0", 13132L),
                        new StoryAudioResource("copy/huashe_voice_color.m4a", "https://vod.example/0fd0e4855001834826895111756/jUGjmdt3ZnsA.m4a", "702a8fba8cc2aef591bbc396ccbe79ad1abb567ea4409caaa32bde67d9a05378", 10591L),
                        new StoryAudioResource("copy/huashe_voice_compare.m4a", "https://vod.example/d053acde5001834826829220418/q5KaRxCbjkMA.m4a", "14483ce3e6c7313770f13d6ec41785e3280d5322e0b61b2ccc8c35dfebc9aead", 26737L),
                        new StoryAudioResource("copy/huashe_voice_draw.m4a", "https://vod.example/8b047a285001834826835325569/HkYm05DRpdcA.m4a", "3865e201468fbc4ec3c6ed1b195b3b254d326f9f793371c410c73108298a6038", 24949L),
                        new StoryAudioResource("copy/huashe_voice_draw_curve.m4a", "https://vod.example/f10d46355001834826833320602/tz0oM1UIrnoA.m4a", "8ed0593c39a032a5399a70557e9c3e8808b740e1010f2f4e63fdda80847ac8c4", 11193L),
                        new StoryAudioResource("copy/huashe_voice_draw_done.m4a", "https://vod.example/bcccdc685001834826839252287/Uc7zGAZlLa8A.m4a", "0dac2c27f1262c1f0a551c2023cf3085b611df059c5bf8a1498f2f04fda715a5", 12349L),
                        new StoryAudioResource("copy/huashe_voice_end.m4a", "https://vod.example/0fc289645001834826895108173/yOEwDaN89r0A.m4a", "370b8b0f76de1a295cfdebc07489b0ce9eb7c3554bddcc1b38afbf87036ff1df", 9113L),
                        new StoryAudioResource("copy/huashe_voice_erase.m4a", "https://vod.example/b1eed8bd5001834826832902344/57rzhbA6sTwA.m4a", "2990425a5e85e38e81500dad7f6dbcc7872e7c6b6bce29a0d34c4c002552ab50", 18465L),
                        new StoryAudioResource("copy/huashe_voice_first_done.m4a", "https://vod.example/b270572d5001834826832977825/gADtHbG37yYA.m4a", "9ec1eac4b8f96bdd6815dff4507f948cffe92a29df4f80edc8a34ca862064ade", 19321L),
                        new StoryAudioResource("copy/huashe_voice_first_draw.m4a", "https://vod.example/3c3a393d5001834826841006466/LRtMSJw1z7wA.m4a", "7a464353eddff40cbed0a10fd1f5560b95871f6aaa90f3386bdb2e54af1c4f09", 7157L),
                        new StoryAudioResource("copy/huashe_voice_intro.m4a", "https://vod.example/d376e7d05001834826894858273/CLHYStNBX4kA.m4a", "209adca0a7c1f59541eb196b7d0107516fdb7fa08f38d484a9e321c6fede8115", 20370L),
                        new StoryAudioResource("copy/huashe_voice_point_out.m4a", "https://vod.example/b27f9ce35001834826832982351/nNV8Bwt4UcEA.m4a", "c20bfd6f42353955ec1967292ee2e35649136ad3fde57c19f17df7529206dcf3", 15686L),
                        new StoryAudioResource("copy/huashe_voice_rule.m4a", "https://vod.example/452efc205001834826834647411/o15YM9TvQ8QA.m4a", "0fa4e15643fa7e1b05e5b9013b0ac53cf0e9e11fd9de09a1507ca150d17e73f5", 13122L),
                        new StoryAudioResource("copy/huashe_voice_take_pot.m4a", "https://vod.example/bccbba585001834826839250021/Jir2c0o9lykA.m4a", "7aac728b35d172f5cad23f67326f2e795a2b21b9e4444cfc5f64df97a47620c3", 23512L),
                        new StoryAudioResource("copy/huashe_voice_understand.m4a", "https://vod.example/d376f0985001834826894858497/E6piOE4A9YYA.m4a", "4475920574652a58b120dffe7a981834c53915f28d6f75fe7e4434d595dc95d8", 8056L),
                        new StoryAudioResource("copy/huashe_voice_wine.m4a", "https://vod.example/28c853265001834825250588863/g6D1dCZYwlsA.m4a", "ed79faea4a697d8abd47fab76d5e44b9cdc8f89cc8b8c23fc0612107a23c84a1", 18401L)
        );
    }
}
