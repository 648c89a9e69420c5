/*
 * Builds the fixed list of audio assets for the "bamiaozhuzhang" story as a single StoryManifest.
 * The one static build method creates every StoryAudioResource inline, so the contents cannot
 * change at runtime. The resources fall into four groups: five background tracks, ten numbered
 * color cues (0 through 9), ten sound effects, and twenty-three voice lines. The first three
 * groups live under "audio/" paths and the voice lines live under "copy/" paths. Within the
 * sound-effect and voice groups, entries are sorted alphabetically by file name, which is why
 * grow_three comes before grow_two.
 */
package com.renriren.story.bamiaozhuzhang;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/** Audio manifest for the 拔苗助长 story. */
public final class BamiaoAudioPack {
  /**
   * The private constructor means the class is never instantiated, so build is reached only
   * through the class name.
   */
  private BamiaoAudioPack() {}

  /**
   * Every call constructs a new manifest and new resource objects; nothing is cached here. Adding
   * or removing an asset means editing this argument list directly. Keep each entry in its group
   * and in the alphabetical order the groups already follow. Two pairs of effects share one remote
   * entry: sfx_grow and sfx_magic have the same address, hex string and long value, and so do
   * sfx_pop and sfx_tap. If you change one member of a pair, decide explicitly whether its partner
   * should change too.
   */
  public static StoryManifest build() {
    // The first argument is the story identifier, which matches the package name. Each resource
    // after it takes four values: a relative local path, a remote address, a 64-character
    // hexadecimal string, and a long. The long values differ widely by group. The background
    // tracks sit near 147000 (for example, 147455 for the field track), the color cues run from
    // 4437 to 8020, and the wilted voice line is the largest of the rest at 90981. A new entry
    // must supply all four values in this same order.
    return new StoryManifest(
        "bamiaozhuzhang",
        // BGM
        new StoryAudioResource("audio/bamiao_bgm_field.m4a", "https://vod.story.example/media/539ce23c5001834826641058280/Qzx5YghTrxwA.m4a", "cb3e88b93142a7d929fea1e47fe3c8e229fcdea5895df39647ac94a8d51d54ca", 147455L),
        new StoryAudioResource("audio/bamiao_bgm_gentle.m4a", "https://vod.story.example/media/f8529a4d5001834825249889543/o2lHHVMhAYUA.m4a", "507b6cf71ac42ddcce3e896760f8eeafb8737c0ecc7fef96d313ef570f94b346", 147476L),
        new StoryAudioResource("audio/bamiao_bgm_growth.m4a", "https://vod.story.example/media/f2c5c3615001834826707630079/NisItxvAgAoA.m4a", "5b404a504d1d430467a8720cef0c91ef0bfdba0bef8f4d29de27513961579b02", 147473L),
        new StoryAudioResource("audio/bamiao_bgm_magic.m4a", "https://vod.story.example/media/091a55a05001834826640175177/uqNIpUJQPUoA.m4a", "2b43e5c4e7b5992952655828b1dc3596db01fa4ce473c779a4aa6fbf7a7c7d57", 147500L),
        new StoryAudioResource("audio/bamiao_bgm_play.m4a", "https://vod.story.example/media/45d4fb8c5001834826637798307/DCLL3lAgNckA.m4a", "8a153ac89d041b51dd8ec3f2889eae3ce20dacb62326a2e0bd6446f2f4439a91", 147491L),
        // Color cues
        new StoryAudioResource("audio/bamiao_color_0.m4a", "https://vod.story.example/media/5ee7ed175001834826641500940/ITrOC3xFMAoA.m4a", "851de973dc03b0cc7e6525454208fb9bfe13771b0905f5d4ba967b474b5a3388", 8020L),
        new StoryAudioResource("audio/bamiao_color_1.m4a", "https://vod.story.example/media/f7f3ce465001834825249831981/DyMNzNCOWaEA.m4a", "57202bfe4b927c5d43068322928a835de25dabf2a4c13c25fc31f2cea0ddd6c3", 6276L),
        new StoryAudioResource("audio/bamiao_color_2.m4a", "https://vod.story.example/media/d834e6075001834826639410778/ELocDdy4FwEA.m4a", "9ff382f9887b00a425403b14a92f1e612bdfb8a3b6d23305dbb73414f3b932f0", 4437L),
        new StoryAudioResource("audio/bamiao_color_3.m4a", "https://vod.story.example/media/57e8d94c5001834826641201040/TxWBOivM7TUA.m4a", "b100a2dfcc400a8711b942f7953020ef882c4ac1b790a2aa020bbb114a08be75", 6423L),
        new StoryAudioResource("audio/bamiao_color_4.m4a", "https://vod.story.example/media/f2c768005001834826707633039/oUhtzxW0IVMA.m4a", "b019d5271d64a13031b21e7410cccedb39d7ee7b53ac812611cd36cafc2fc228", 5207L),
        new StoryAudioResource("audio/bamiao_color_5.m4a", "https://vod.story.example/media/0fab12f95001834826640411339/RCokFVjNWdwA.m4a", "b057dea4c96640b3e604978c881f0177d26267a06a3ab94870e600ba6a8ef62f", 6185L),
        new StoryAudioResource("audio/bamiao_color_6.m4a", "https://vod.story.example/media/8460fc415001834826638133519/VCOIGQK32y0A.m4a", "876ae9f4b501ec4857a0c8522b10184e6392a378ba0626d156e40b4cb8d78de5", 4959L),
        new StoryAudioResource("audio/bamiao_color_7.m4a", "https://vod.story.example/media/f851798c5001834825249887382/DVI6aJuEOYUA.m4a", "71fcc49039ff98653e79097f5a778f8c760133e741a935c6069b4814c842e043", 6631L),
        new StoryAudioResource("audio/bamiao_color_8.m4a", "https://vod.story.example/media/1993d96a5001834826640897860/XFeGGaZgXd0A.m4a", "e1131761229ca805d1923606b75fd8901f92021efa425f2eb86c8ca6b5bbb19e", 7917L),
        new StoryAudioResource("audio/bamiao_color_9.m4a", "https://vod.story.example/media/d1279d035001834826639108167/KXEYCGpYcJQA.m4a", "f5a69117f86fb4ed8faf6c76f4589cfdf5bd4388364e7252517c89ae291fc3dd", 6570L),
        // Sound effects and voice lines
        new StoryAudioResource("audio/bamiao_sfx_grow.m4a", "https://vod.story.example/media/3547e5a95001834826637063697/OPlTGbhzSEkA.m4a", "1e2561c52133cd1d45f2f98f06deb211e0144932556f68dafd39cb76e772c8a7", 4619L),
        new StoryAudioResource("audio/bamiao_sfx_hat.m4a", "https://vod.story.example/media/e18c39cc5001834826639815486/L2F1PI7AzB0A.m4a", "524e01fd58cf492b6b39071f00805fcae3861e1c5d68eeaa982250f01cf3f8c6", 4600L),
        new StoryAudioResource("audio/bamiao_sfx_magic.m4a", "https://vod.story.example/media/3547e5a95001834826637063697/OPlTGbhzSEkA.m4a", "1e2561c52133cd1d45f2f98f06deb211e0144932556f68dafd39cb76e772c8a7", 4619L),
        new StoryAudioResource("audio/bamiao_sfx_pop.m4a", "https://vod.story.example/media/a5cc387f5001834826706631914/R6lVV0v0Q0YA.m4a", "8da59b7b57c9fff0cb88bb35c2a50b5fa40037a6d6a5f4825f6cdf3bc0c771bc", 4604L),
        new StoryAudioResource("audio/bamiao_sfx_pour.m4a", "https://vod.story.example/media/2e0e7ee15001834825274263682/1I2TWx05kdkA.m4a", "3f0b144732951f8929fed6f96508e99ce19cf5e94c640d01aae7ade71b8dede2", 6766L),
        new StoryAudioResource("audio/bamiao_sfx_rewind.m4a", "https://vod.story.example/media/f38ae4e65001834826636503768/c9srjN9tGYAA.m4a", "094aa7d0abaedb532f907a85d696b823a9ecc8f08db1d61625340d54cb84e3c8", 10059L),
        new StoryAudioResource("audio/bamiao_sfx_tap.m4a", "https://vod.story.example/media/a5cc387f5001834826706631914/R6lVV0v0Q0YA.m4a", "8da59b7b57c9fff0cb88bb35c2a50b5fa40037a6d6a5f4825f6cdf3bc0c771bc", 4604L),
        new StoryAudioResource("audio/bamiao_sfx_weed.m4a", "https://vod.story.example/media/f19143255001834826636455491/8oqlMqXxLUMA.m4a", "b00e690f73058483caf44e868ec797c8eba6241ac894dd4d0499c55f2ee9ce28", 4554L),
        new StoryAudioResource("audio/bamiao_sfx_wilt.m4a", "https://vod.story.example/media/f9ebc64e5001834826707954992/ioQyXO4wPsMA.m4a", "63b00199f81a21bc7983820bf67fe3a42fc27ea0ed4f6af5621952239d988fde", 7982L),
        new StoryAudioResource("audio/bamiao_sfx_win.m4a", "https://vod.story.example/media/903015ca5001834826638655645/23jTAz6X8ywA.m4a", "dc026d0a009630a30fddc45a9ec8bd2f929bd0c75c687dd4c8039d09f38c341a", 9423L),
        new StoryAudioResource("copy/bamiao_voice_awaken.m4a", "https://vod.story.example/media/0f6f76285001834826633672748/FxEM2rvwjSgA.m4a", "927ffe30699e968b50fc46208419042a39391b78168d16b18e2a4ab86d35f645", 12065L),
        new StoryAudioResource("copy/bamiao_voice_color.m4a", "https://vod.story.example/media/59f051075001834826634552569/4HxEgAoFBkQA.m4a", "90802dc4d90de8c1f6b57633fca47bab161556bec6072d5e75014980080e125b", 11915L),
        new StoryAudioResource("copy/bamiao_voice_days.m4a", "https://vod.story.example/media/f860c65b5001834825249892000/qJCaPcbTy8IA.m4a", "83051d7f16d8e42f1976cec132e266f6d246749ee6ea411c99aecec4372dae1d", 21287L),
        new StoryAudioResource("copy/bamiao_voice_end.m4a", "https://vod.story.example/media/3bdc5bbf5001834826637306147/975RrGdasnIA.m4a", "da19156fc6339a2700be44ad7842c856381bcfcfeaff98426b516043c15dbf03", 12909L),
        new StoryAudioResource("copy/bamiao_voice_evening.m4a", "https://vod.story.example/media/f7f5e97f5001834825249835403/43spLaorquoA.m4a", "2645bf7147840ddf376aa2a603e88cb65c70c3a868549d290746a25d935d0f49", 33062L),
        new StoryAudioResource("copy/bamiao_voice_farmer.m4a", "https://vod.story.example/media/f38b753e5001834826636504840/uX4jXx2fRmoA.m4a", "deb926273962016a608c5d3ddf47bd2e16619e9cdc0cc1dea941ad929076879c", 29304L),
        new StoryAudioResource("copy/bamiao_voice_grow_one.m4a", "https://vod.story.example/media/090a03e95001834826640168949/6niG53bk9M8A.m4a", "af8b6aa0ffa7a844e97372b4c135d1f334babcd5b9711e9239c5d8d92f9d3c1b", 25472L),
        new StoryAudioResource("copy/bamiao_voice_grow_three.m4a", "https://vod.story.example/media/3bec643c5001834826637312903/87DkzDC0YWUA.m4a", "64b12eed40a1899dd81090677cddd138fc43b93afb44a59c24bfb8ae8986d32c", 24951L),
        new StoryAudioResource("copy/bamiao_voice_grow_two.m4a", "https://vod.story.example/media/f8529e4c5001834825249889623/fnwvOlUJb0UA.m4a", "2010a0a79bb4bffa6a5d978a521eb9d1b92cf3e723cdc1af1c5a587292800766", 20422L),
        new StoryAudioResource("copy/bamiao_voice_pull_almost.m4a", "https://vod.story.example/media/352330605001834826637042862/5LwYpAzzGloA.m4a", "e29454081f22cbf479276b15ff6896536a0fd82a3b0727c3586021ee428e1d88", 16959L),
        new StoryAudioResource("copy/bamiao_voice_pull_child.m4a", "https://vod.story.example/media/dd74d1335001834826639699177/7m7GISFz3aAA.m4a", "c9c54fd61cc513cb02ae6453f3c2f6ea0b7e76280cc8a29e9468c558d44068f5", 20053L),
        new StoryAudioResource("copy/bamiao_voice_pull_first.m4a", "https://vod.story.example/media/f8529f325001834825249889692/EMajgYUuSJoA.m4a", "cfb1a5f0f0b397ff0a106a551318976ffec8c42fdb00377c7c91eaafcf844659", 15698L),
        new StoryAudioResource("copy/bamiao_voice_pull_second.m4a", "https://vod.story.example/media/f860d3655001834825249892325/CjVk4hxW2iEA.m4a", "477190cba574301b499c386b7d540b1434e435803ac69b7d39e384c5b687d096", 16626L),
        new StoryAudioResource("copy/bamiao_voice_pull_start.m4a", "https://vod.story.example/media/1b423e1d5001834826640900484/qk1NJGi83wMA.m4a", "d3c4d30284e6777efd8a10cb1851d7d8c8c78e27ea6f5b802d83021dd2836fcb", 22936L),
        new StoryAudioResource("copy/bamiao_voice_rewind.m4a", "https://vod.story.example/media/5c7ce8865001834826634684850/pWP6QaXNV7AA.m4a", "99d782561b65b27d1e20674b659c89dfb40f22b8bae8ba6b43d692b2428c5236", 10704L),
        new StoryAudioResource("copy/bamiao_voice_water.m4a", "https://vod.story.example/media/125d7c415001834826640566516/4UF1H2jqR9gA.m4a", "f243ef5168057444e628b34e2cdccbc55d8456a5aec1d7f95ce319106b3f0322", 31904L),
        new StoryAudioResource("copy/bamiao_voice_water_first.m4a", "https://vod.story.example/media/1b42ce1b5001834826640901535/SxeVV1OX2IAA.m4a", "ad3dc23973c25fe46d4b68bcce3bada8297e5e41d9f7665712fd7fcdff404ed4", 23332L),
        new StoryAudioResource("copy/bamiao_voice_water_hero.m4a", "https://vod.story.example/media/3bfffc195001834826637325041/gaK3dxJAIPEA.m4a", "e72f62a029d91dbb90b688158e1ecbf712432209be205d664e78dddd8cf621e3", 12357L),
        new StoryAudioResource("copy/bamiao_voice_water_needs_root.m4a", "https://vod.story.example/media/d83681de5001834826639413514/B60hkmdqiT4A.m4a", "614e49c4f64aa45b4432f497fab56902fd78876f5062f0da27b70ace982d73b1", 12338L),
        new StoryAudioResource("copy/bamiao_voice_water_success.m4a", "https://vod.story.example/media/f17fb2815001834826636446370/r1TsJYJgeTkA.m4a", "522294dfd4e7b90ea7e9b05d1fe7ed65b93c6c7285f44900ddd7041bd6ffbb18", 16292L),
        new StoryAudioResource("copy/bamiao_voice_weed_success.m4a", "https://vod.story.example/media/067e011e5001834826640037844/ntE4nz2V9yAA.m4a", "ed51bb85c5c92145990df29dc48887dc18fb523d0b3d29da03fa2735eef4d037", 14128L),
        new StoryAudioResource("copy/bamiao_voice_weeds.m4a", "https://vod.story.example/media/a8f8f4e35001834826635615438/tOQYHKSsMSsA.m4a", "b9688decc92372435097c8abbc071c9fca88a7d191107c8abdbaa6ea0a84acf9", 23150L),
        new StoryAudioResource("copy/bamiao_voice_wilted.m4a", "https://vod.story.example/media/c8572fcb5001834827744994047/Bzv17wdIkksA.m4a", "c98a95cdb9319bd38990bd439a88816b73537fc5bb58a7949eb155c39da597f6", 90981L)
    );
  }
}
