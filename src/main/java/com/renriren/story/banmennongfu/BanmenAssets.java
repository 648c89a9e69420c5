/*
 * Builds the fixed audio manifest for the banmennongfu story. One static factory wraps a
 * hard-coded list of StoryAudioResource entries in a StoryManifest tagged with the story id. Each
 * entry carries a relative path, a URL, a hex string and an integer. The class keeps no state and
 * cannot be instantiated, so each call to createPack constructs a new manifest and new resource
 * objects.
 */
package com.renriren.story.banmennongfu;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Final, with only a private constructor, so it serves purely as a namespace for createPack and
 * cannot be subclassed or instantiated.
 */
public final class BanmenAssets {
  /**
   * Private so the class cannot be instantiated; all access goes through the static factory.
   */
  private BanmenAssets() {}

  /**
   * Returns a newly built manifest on every call, so a caller that needs one shared instance must
   * cache it itself. The entries fall into two folders. Under audio/ there are 32 clips: 5 named
   * bgm, 10 color clips numbered 0 to 9, and 17 named sfx. Under copy/ there are 23 voice clips.
   * Within each folder the paths are sorted alphabetically. A new clip is added as one more
   * four-argument constructor call in the matching folder group, keeping that order.
   */
  public static StoryManifest createPack() {
    // The id string is the same as the last segment of the package name. The resources are handed
    // to the manifest in exactly the order listed, audio/ entries first and then copy/ entries.
    return new StoryManifest(
      "banmennongfu",
      new StoryAudioResource("audio/banmen_bgm_color.m4a", "https://media.example/180da1e65001834826830914775/ZfwifDe3nG4A.m4a", "6fecc36849fecdd49ac28a245a46a2ff50a7145cbabb2d96160757454db4fd2a", 102234),
      new StoryAudioResource("audio/banmen_bgm_craft.m4a", "https://media.example/de32d70a5001834826829808526/c0dIO35IJrgA.m4a", "9c3fc661e1565aa2527c4ee5bd6d4ec0affa38aa60d296d7e9e1f3933e071bd9", 101749),
      new StoryAudioResource("audio/banmen_bgm_flight.m4a", "https://media.example/b03fca8e5001834826832898077/sLNjgPqQ5JAA.m4a", "15a80b496439c4387a29df8332977799c5fdf7f3ace23dd0df599dadf9b13248", 105037),
      new StoryAudioResource("audio/banmen_bgm_happy.m4a", "https://media.example/8184a1b05001834826828193698/dE5wAXaQ82kA.m4a", "a62ca0f36e83292756abea0af3df4daa16da548528462229dd0d008f4c8e707c", 103130),
      new StoryAudioResource("audio/banmen_bgm_workshop.m4a", "https://media.example/1386f0c25001834826830733655/uvbgu97Tcu4A.m4a", "08b163aafeafa15567d035c39756efeec7ffb84707f4d835d11f813c21ec498a", 101765),
      new StoryAudioResource("audio/banmen_color_0.m4a", "https://media.example/279812ae5001834826837468187/MHK4xVKoPKwA.m4a", "5d385c7b8cb7ed94f945760f3d00ee139d5e4fdee55c3ad8d17640d5f2d78f3a", 6684),
      new StoryAudioResource("audio/banmen_color_1.m4a", "https://media.example/570b8a5a5001834826831319025/TOI1Pe4AdkQA.m4a", "85040dd55f20946e4edf408ff872e25a8640e7d7073df9ec03615ae5a7f7a4fa", 4440),
      new StoryAudioResource("audio/banmen_color_2.m4a", "https://media.example/bcbc7e0d5001834826839245767/DcpB6t2fuvsA.m4a", "b30af8b501f712eae5c9395d79ea3eadd4a0997ebc211084a7042c7711a15d1a", 7040),
      new StoryAudioResource("audio/banmen_color_3.m4a", "https://media.example/6f778f7a5001834826838201028/vAztF652pIsA.m4a", "5e7b64f84ac4c887d72432e53d2bac03a702dfb6dcee84f26d6a377c31e335b4", 4539),
      new StoryAudioResource("audio/banmen_color_4.m4a", "https://media.example/63449ad05001834826831896937/CNncmjXQ9UMA.m4a", "6fd0baeb13d71350a0115216a997dc8de47b6f257de55c39734d0561f799b84a", 3939),
      new StoryAudioResource("audio/banmen_color_5.m4a", "https://media.example/20aa42505001834826837177858/3L2hB9Ztw3UA.m4a", "23de2ceadcac26623f2bc61d9e130c0c8beb5798406d5057a53a2e0b4f859edc", 4112),
      new StoryAudioResource("audio/banmen_color_6.m4a", "https://media.example/7f7dc14d5001834826893559336/AVPIZgSJuLMA.m4a", "2310ea6fd25f793536d86aba293238c22697804e693c7b18fb5eca802d994f87", 4433),
      new StoryAudioResource("audio/banmen_color_7.m4a", "https://media.example/b27fa16a5001834826832982475/ihsRLimzahAA.m4a", "d3518be9352d8abcb7ab8e6ef2b7b57c23afc1f3781e07e8c056581873c5af64", 6653),
      new StoryAudioResource("audio/banmen_color_8.m4a", "https://media.example/ea4878dc5001834826833058601/Vicc980nJ38A.m4a", "1101c08d04bc4e371c1a35c1b07959283f8dbef2cf7f02b9d68faeebae18667a", 7216),
      new StoryAudioResource("audio/banmen_color_9.m4a", "https://media.example/d045f7a55001834826829218436/aOdqjKIznSoA.m4a", "d272d5afbae351defed9d91c6e262d38491beafa8daaf9df460b346e29cd96c2", 4079),
      new StoryAudioResource("audio/banmen_sfx_attach.m4a", "https://media.example/ec88373b5001834826833142480/jl8gjFMgQf8A.m4a", "8c6a9dedc89ae5756ae2a603c3b42485e9697fc4a517adacf042d74f8014da32", 4315),
      new StoryAudioResource("audio/banmen_sfx_click.m4a", "https://media.example/c59c2cab5001834826894278407/VOsdCd0GI7QA.m4a", "2e1fce7186ec48e5bfb65cbd577927eae0a3f3bc49a9e17691f3250f3c7819d7", 3424),
      new StoryAudioResource("audio/banmen_sfx_discover.m4a", "https://media.example/ea56a6155001834826833061150/NTAADUu96AcA.m4a", "cf7a11a8ad5f4caec43fe76b101903ef3d6f7d6e907ca105e1dbe4f39866f74d", 5773),
      new StoryAudioResource("audio/banmen_sfx_flap.m4a", "https://media.example/6f78c6ea5001834826838203798/31IlcN6aBW4A.m4a", "adb5270faacc1d648cbfbb88a5d7c12dd004d9197884b1c9ee16d5bcef23b075", 4348),
      new StoryAudioResource("audio/banmen_sfx_flight_loop.m4a", "https://media.example/309b11835001834825274395822/4IRZfp5FKZUA.m4a", "64f8bd8e95127c33775204195d305c5e1491ef82cfe1641b2fe607cdcb1e64dd", 51799),
      new StoryAudioResource("audio/banmen_sfx_flower.m4a", "https://media.example/28d6889e5001834825250591591/isVPaurrUjcA.m4a", "9a1c181327e02e12d88f6f79094125953f9740035c694aefb8af3fac2e1c9dfa", 5855),
      new StoryAudioResource("audio/banmen_sfx_fly.m4a", "https://media.example/27a896025001834826837475501/7QLWMf1OydAA.m4a", "aa8120753e17796964d0438ca7ec7661671bfc5819f22f3d9a378054b1d4641d", 4807),
      new StoryAudioResource("audio/banmen_sfx_gear.m4a", "https://media.example/de42be675001834826829814553/NiG4TQv3pwMA.m4a", "27f4b4017a944ecf75653b42c0694a08d7175607ae916eecea3c612ba6a7acf3", 4266),
      new StoryAudioResource("audio/banmen_sfx_land.m4a", "https://media.example/de32e3aa5001834826829808814/CzAubxlpiMgA.m4a", "8aef1f5036b50ba28083898324ed6bc39913470399fd3d6cb45c3a814de10e27", 4668),
      new StoryAudioResource("audio/banmen_sfx_leaf.m4a", "https://media.example/fc959ac25001834826833805562/MjoHS5b00p8A.m4a", "22817163547b5b0dda251d838a3d6b6d626297fd9c9f81407bdcd2a54eb5310c", 5006),
      new StoryAudioResource("audio/banmen_sfx_paint.m4a", "https://media.example/3bb525465001834826834225929/yAxyWfIYdscA.m4a", "70c7723cf38f45ed4562e4e4ee857ca5a328f49754925f3d681ea519fa94e781", 3176),
      new StoryAudioResource("audio/banmen_sfx_shape.m4a", "https://media.example/2798274c5001834826837468635/zrhbn5Cs1FUA.m4a", "d3a4b011a262da176fb0291eebfa4776ef850b4b8f42ee8e796086b4054b2b67", 5554),
      new StoryAudioResource("audio/banmen_sfx_step.m4a", "https://media.example/17fe42c25001834826830909650/LV4UaCUTN6IA.m4a", "6ced0718f0a331717ceb4b9be00c64be17885ab5910f648266e847a26dbf5900", 3899),
      new StoryAudioResource("audio/banmen_sfx_trace.m4a", "https://media.example/453d4fa55001834826834650863/Q9oSNQ5zaGIA.m4a", "1495704491c4a44a71f4607bab91930a62abf982d7792faad202bbe67a75000c", 3119),
      new StoryAudioResource("audio/banmen_sfx_water.m4a", "https://media.example/b26f428f5001834826832975919/su8YXgjZfXMA.m4a", "a950eee906bb5d237927746c6eeedcdfaf07978a346dabac7178c92290c0aea2", 6686),
      new StoryAudioResource("audio/banmen_sfx_win.m4a", "https://media.example/114733255001834826830649832/1J5KkqyGU9QA.m4a", "6d88fd4ad3ca62b5d5dad0cebbc724fb970c6516434979179ba44bf91165273b", 8670),
      new StoryAudioResource("audio/banmen_sfx_wood.m4a", "https://media.example/846fe8105001834826893798325/9LrIQuGUl7IA.m4a", "bd0db945a11c7152b7dac2fcafea793c03978778bc9f01af0400d35d589ee546", 4878),
      new StoryAudioResource("copy/banmen_voice_adjust.m4a", "https://media.example/17fe46835001834826830909714/TnWrduh95nUA.m4a", "5ad6eb015aff66ea251cf4db2a91ddd1773a408a450fb3ddcd6be25b9d6f80be", 16993),
      new StoryAudioResource("copy/banmen_voice_advice.m4a", "https://media.example/3bc50c1a5001834826834231911/6siI4Aa4CUMA.m4a", "85b37e670e8d7ecda783e93535c9392bd9984eb1a7e28e5ff272dfbfe4f0074d", 48945),
      new StoryAudioResource("copy/banmen_voice_attach_left.m4a", "https://media.example/285985b85001834825250524634/pgtBcdJlyP8A.m4a", "c01c4e03c664d9d54cf4041491e98cb290791df9dc5dca0e30357902d9c821b8", 12124),
      new StoryAudioResource("copy/banmen_voice_attach_right.m4a", "https://media.example/64f649be5001834826831905550/202se2JcmYkA.m4a", "57febfbee04f776f9a39033b02572ea6cde4814f52ec9f5a1d2dcf8d660ecbbc", 13745),
      new StoryAudioResource("copy/banmen_voice_bad_wings.m4a", "https://media.example/2dd56d465001834826892352708/qjniqVP6S0gA.m4a", "cc37bd452aad3e2a791ef466725a12f1ef72d32ab6e8642d32df01389dc72089", 16668),
      new StoryAudioResource("copy/banmen_voice_bridge.m4a", "https://media.example/bcbc81865001834826839245805/zYtnm1ufi8EA.m4a", "1e0876108448f98c6e617b07ad4170d1fb3959d5bfe8cf2c98ec9bd1cf63fa8d", 16141),
      new StoryAudioResource("copy/banmen_voice_color.m4a", "https://media.example/3e0924a05001834826834323564/uAvFRBglVd4A.m4a", "d537f9a9df573b9fb8f4c6bac61121db374e95747abc4f3445b13c2009fa6730", 11767),
      new StoryAudioResource("copy/banmen_voice_compare.m4a", "https://media.example/ec77cbba5001834826833135630/aogmuTAKvJsA.m4a", "982845d5efe86259c76c99d2fcde01d16864429c6d81021934813e2a8eae57a3", 20398),
      new StoryAudioResource("copy/banmen_voice_ending.m4a", "https://media.example/63450d465001834826831897305/MMtQWlxcGUcA.m4a", "34dd73f21383e22a58f7de6cf539c12d6d9eba10a23ba24a7c4f32b1eb3658f2", 13453),
      new StoryAudioResource("copy/banmen_voice_flight.m4a", "https://media.example/7f8aff6b5001834826893560819/2hADDF5acvIA.m4a", "8e6ee47dd88815d36eb21136b641fe64cd156a1eaf18fee0a89c6912312ed75b", 20713),
      new StoryAudioResource("copy/banmen_voice_flower.m4a", "https://media.example/305193485001834825274353788/kVScbYSF2KcA.m4a", "4973e7e398ed5ad9ba61c47dae8263b434aa30ea6a41a0e98313331309081aef", 11007),
      new StoryAudioResource("copy/banmen_voice_gear.m4a", "https://media.example/83a47f415001834826828265035/8XjHAF3CIsEA.m4a", "243c8a988789fc97f76554cac9211713b17c8cb2a3ef75aa8f498caf7ca7f0e0", 11360),
      new StoryAudioResource("copy/banmen_voice_grain.m4a", "https://media.example/c59cb9ce5001834826894279463/oRGZZZNar6QA.m4a", "48a88874277b549dc61cf38086439b9cb0d94139f7f8870884f16d645f7351b1", 32108),
      new StoryAudioResource("copy/banmen_voice_intro.m4a", "https://media.example/f10dbd565001834826833321107/gslJ0f7IT58A.m4a", "f4dedcf964d33c7de00308c698a33ba10a742260f56c8ec0f5e06d251fc06bc0", 21748),
      new StoryAudioResource("copy/banmen_voice_proud.m4a", "https://media.example/20aab92a5001834826837178338/Ov0XYZ4aXRQA.m4a", "a3813727f36fcf7e8b8dc9f3325708183d424c490670b4a47c68562d486bfd62", 24099),
      new StoryAudioResource("copy/banmen_voice_realize.m4a", "https://media.example/d85b55ca5001834826836379237/zkAjWWinWf8A.m4a", "717899664eac55ab5e4c617d59d8380448ca69d59ffee69205cf31252293189b", 28274),
      new StoryAudioResource("copy/banmen_voice_return.m4a", "https://media.example/4a0c40c95001834826834871187/v3y4Yz6ezV0A.m4a", "545c2837d16285dd67875f92c8f0be74d9b3949416ad356dae2badf57b973b57", 7764),
      new StoryAudioResource("copy/banmen_voice_takeoff.m4a", "https://media.example/180e21615001834826830915463/uarYbCA0OqUA.m4a", "c0378bdfb4f3731c46218f7584b972d4d1f47599406569b9d3f73f6d3a16a24a", 13070),
      new StoryAudioResource("copy/banmen_voice_target.m4a", "https://media.example/4a0d5d035001834826834873224/rHMLQdvJWtQA.m4a", "890a3a9ecf4a24b8a0e5be51110e115d9007cfaf709aadf3da4dc17ef14da158", 11218),
      new StoryAudioResource("copy/banmen_voice_trace_left.m4a", "https://media.example/28d79c405001834825250593429/MQXDX1cbDXkA.m4a", "8284d929e6fcb1ecb7c24d078310f922da2b0e2a1670758cce701ca643fa0119", 11739),
      new StoryAudioResource("copy/banmen_voice_trace_right.m4a", "https://media.example/6082c2025001834826831736282/KvaCNDNKVuIA.m4a", "0e133523d47f24217ef518261eb396cbc3f7d252e3be0979df2b67647e848756", 18780),
      new StoryAudioResource("copy/banmen_voice_trees.m4a", "https://media.example/a919ff225001834826832574470/fkq448SjEBkA.m4a", "244ae5faaf42563905c1c84dc8e01a6a5b1cbecc34bedc155f785b1a8e92988f", 8289),
      new StoryAudioResource("copy/banmen_voice_young.m4a", "https://media.example/ea56bf7c5001834826833061742/1ArFrUsnHmcA.m4a", "5f72f13eea82360bfaea3c8ed12a3481aab337792b1f7135435c1594e151940f", 17561)
    );
  }
}
