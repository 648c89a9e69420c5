/*
 * Builds the fixed catalogue of audio files for the nangyingyedu story as a StoryManifest: one
 * pack id followed by forty-three StoryAudioResource entries written inline. The class keeps no
 * state, and buildPack constructs a new manifest with new resource objects on every call, so a
 * caller that wants one shared instance has to keep the result itself. By file name the entries
 * fall into four groups: three long background music tracks, ten short numbered color clips,
 * twelve sound effects and eighteen voice clips. Music and effects live under the audio/ folder
 * and voice clips under copy/, and within each folder the entries are listed in alphabetical path
 * order, which makes a duplicated or misplaced path easy to spot.
 */
package com.renriren.story.nangyingyedu;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Every argument below is a literal, so the manifest's content is fixed when the code is built;
 * nothing picks files by device, locale or story stage. The ten color clips are numbered 0 to 9
 * with no gaps, and every local path is relative, starting with either audio/ or copy/. No two
 * entries share a local path.
 */
public final class NangYingAssets {
    /**
     * Private and empty so the class is never instantiated; the static buildPack method is its
     * whole surface.
     */
    private NangYingAssets() {
    }

    // Each resource: local path, download URL, SHA-256 of the file, size in bytes.
    public static StoryManifest buildPack() {
        // The pack id is the same token that appears in the preferences file name
        // story_nangyingyedu_v1 used by this package's save store. Each entry's hash and size
        // describe one exact file, so replacing an audio file means replacing both values on its
        // line together. color_7 and color_8 both list 6511 bytes, so only their hashes tell them
        // apart. Sizes add up to 936,535 bytes: 447,580 for the three music tracks, 67,264 for the
        // color clips, 77,425 for the effects and 344,266 for the voice clips, where time_passing
        // alone accounts for 72,824.
        return new StoryManifest(
                "nangyingyedu",
                new StoryAudioResource("audio/nangying_bgm_day.m4a", "https://media.example/293a4a1b5001834827742725140/kQkQnc0QvlcA.m4a", "d74309fb1ec8f03f011c3f19b8cf89ebbad5571c019f6c98b5d1f0058707f1bd", 149769L),
                new StoryAudioResource("audio/nangying_bgm_night.m4a", "https://media.example/06c0b0d85001834827745312511/L44CRiWDZNQA.m4a", "30526030c2f8f2146aaef02666dd097a22de755149a08784d6519252bb5f18df", 148715L),
                new StoryAudioResource("audio/nangying_bgm_reading.m4a", "https://media.example/52c770365001834825254100593/T3lEaOAFdGUA.m4a", "be4eff9b829278497402e6a0e45aaae68feaa479390d04fb744eee78aad57222", 149096L),
                new StoryAudioResource("audio/nangying_color_0.m4a", "https://media.example/71bf62025001834827743553039/XMqowtSp1nEA.m4a", "53ab4547d7964a89028081697ec22adb4842a4fac9bcf1c695a46267dbbfede8", 6868L),
                new StoryAudioResource("audio/nangying_color_1.m4a", "https://media.example/024f673f5001834827745147530/96btI5VwdRkA.m4a", "c49dd2405ca834fb274c3c55545216bf8960a4afc4c63f1e134d3e5c25becd56", 6825L),
                new StoryAudioResource("audio/nangying_color_2.m4a", "https://media.example/cebe285c5001834827741192333/5L8Dt5CxqM4A.m4a", "da6bc023b3311b2ad447941180d5e0c1e69a0ccd0266a8cf796e1998278927f9", 6615L),
                new StoryAudioResource("audio/nangying_color_3.m4a", "https://media.example/49a925825001834827797814102/uJhaPXU43awA.m4a", "d50522f39786c79596b66d031b016d407ab1eef2edf78dd52a5b1cc502f64ecb", 7995L),
                new StoryAudioResource("audio/nangying_color_4.m4a", "https://media.example/b3242e3b5001834827744067400/ijNla5GAP0QA.m4a", "fc2942ec13eb92022395bce51a2b49f9d062959657bb9c08fa520101b42d9bac", 7070L),
                new StoryAudioResource("audio/nangying_color_5.m4a", "https://media.example/cebe28ff5001834827741192381/Ur6thWzx3EsA.m4a", "7008281c6a4b36f624afed3d63bcf4bfce3893a7bebd52c05a3f746c6867493b", 5834L),
                new StoryAudioResource("audio/nangying_color_6.m4a", "https://media.example/d331a8205001834827741361447/8s5CbbW3udEA.m4a", "0dbf65b38b562696726fe31f7b016aad45143d558e325cdfb1e980ca5d6ba4ca", 6211L),
                new StoryAudioResource("audio/nangying_color_7.m4a", "https://media.example/dc1ad0595001834827741703440/J2KTm80vuKUA.m4a", "4b137c51fb0a170209e856233c0aecd9f0df1fd42e20ca0294b8c6dcd0d13daf", 6511L),
                new StoryAudioResource("audio/nangying_color_8.m4a", "https://media.example/6f48399f5001834827743437017/71Op0xa0BkYA.m4a", "6e3f8e3da64eabda1fbda6718255f7583580d6ab33e369b22db121c28f58956f", 6511L),
                new StoryAudioResource("audio/nangying_color_9.m4a", "https://media.example/dc1ae5e25001834827741703962/5ds03MAryUMA.m4a", "dc0fcf39af9358c2377a9256d028359fb7433c149b6243a5a034714423827f1b", 6824L),
                new StoryAudioResource("audio/nangying_sfx_bag.m4a", "https://media.example/73ca837a5001834827743610037/vAJZZkwE7IIA.m4a", "f1065b6cbfd4945180e4950227230694098cb2b9d4874e67e9f7cb35882e081e", 5978L),
                new StoryAudioResource("audio/nangying_sfx_flower.m4a", "https://media.example/52c872ac5001834825254102014/lWUQcSA6lVwA.m4a", "f1aa85b488b23ea7e87b6353092ade68cde7051127655c06fd2ce9b377fc9f3e", 4055L),
                new StoryAudioResource("audio/nangying_sfx_fly.m4a", "https://media.example/d1172c8f5001834827741299488/F0GEuG2aO9gA.m4a", "dbecb09c2ad37c3918543e6233a17632fa6e89e2e3f0972ba59701a06fbc24be", 6331L),
                new StoryAudioResource("audio/nangying_sfx_found.m4a", "https://media.example/dc1ad41a5001834827741703504/1uA1y7ZA0bYA.m4a", "c8a144100771af46ddeea7bc7d3284b0d9076a33af889ad9cd4080a6216b558d", 8274L),
                new StoryAudioResource("audio/nangying_sfx_glow.m4a", "https://media.example/2bfc9a265001834827742886305/h55snPdtbu8A.m4a", "1bc6418e0236a5198390cd85f9ed75ecdff483acd8c33601d24c2e0ba95f51d3", 7087L),
                new StoryAudioResource("audio/nangying_sfx_home.m4a", "https://media.example/1ff73c425001834827742334349/yTsQhoC9gRwA.m4a", "4280c30fcc2685396e4c6d1f963003e2ee7405afba7c8b4b25a940fcb1da7e2c", 6430L),
                new StoryAudioResource("audio/nangying_sfx_lamp.m4a", "https://media.example/dc1b651b5001834827741704630/Ds4gIJ9iLj8A.m4a", "e5c2be1f38665d639bce0be7d115acbad2340633bd1232effaa2754dbec91090", 9581L),
                new StoryAudioResource("audio/nangying_sfx_leaf.m4a", "https://media.example/272e292a5001834827742666727/rZnv7MQ8GUAA.m4a", "7b4dba5d08f00252b0de93a898ceb84088aff88a6a03eb6e9ff3bf6a1a0355cb", 4003L),
                new StoryAudioResource("audio/nangying_sfx_page.m4a", "https://media.example/1ff8e6485001834827742337496/keAsafEBLlIA.m4a", "5afc8dc84351f1a3cc2068100e0ab81f9b1b867c52458313b63deb5892b4fafd", 5990L),
                new StoryAudioResource("audio/nangying_sfx_tap.m4a", "https://media.example/2e62430a5001834827742993616/cleccZRauAQA.m4a", "ce9e13c7dd72ce020f030ee8cee33d1d4d9509c8604134f4fb135a8e90e53159", 4143L),
                new StoryAudioResource("audio/nangying_sfx_water.m4a", "https://media.example/293a5ae55001834827742725528/iJ5oBMNXzcYA.m4a", "85ce5eb598b1b1b766c9dda72a5ea19f7b66df3c4c5dcdc1aab069ebfa01c011", 6006L),
                new StoryAudioResource("audio/nangying_sfx_win.m4a", "https://media.example/53264cfd5001834825254158533/JfOc3gZAl1AA.m4a", "c23cb66cdfedd5dde3283ebef87976984ea350aa9eb96b115639f20d1cb2e500", 9547L),
                new StoryAudioResource("copy/nangying_voice_bag_prepare.m4a", "https://media.example/7b15d0115001834827743956947/pA5HV8eK2dIA.m4a", "1f175aa62b80467341b67c592ba430f5826490b0f7f20f0fd3fb8da6a7bf03d0", 12413L),
                new StoryAudioResource("copy/nangying_voice_color.m4a", "https://media.example/78e1f4875001834827743871068/OxmZreEqIyQA.m4a", "9989b9d5e7e1e1d185c8440fa888844df3769b61276b9e49e02243118df1ca7d", 12427L),
                new StoryAudioResource("copy/nangying_voice_day_study.m4a", "https://media.example/b323a2425001834827744066435/0iULFBuH5tgA.m4a", "be6e24650f5c62a44e065f394a3eb81b523a598a4033da9b3bddbff8c4f15e37", 29197L),
                new StoryAudioResource("copy/nangying_voice_discover_more.m4a", "https://media.example/be97a4045001834827744537173/V67LgTbg6QwA.m4a", "ae18a0381c603954173b1ed5b190a483f3e7c6c56fe1b3dcec0bed58fb907673", 9793L),
                new StoryAudioResource("copy/nangying_voice_discover_one.m4a", "https://media.example/1de8eaad5001834827742271999/Iq50nt09FcoA.m4a", "058cf924aee052232d0801bb58261d7f465c955d683ea6881751174c53ea16d0", 7800L),
                new StoryAudioResource("copy/nangying_voice_end.m4a", "https://media.example/7b16d42f5001834827743958493/JgyENzMf5eYA.m4a", "e9bc6299f3b86284c3d39845561b7caee6b887b7dda93e825bf4ce35fc9c744d", 13746L),
                new StoryAudioResource("copy/nangying_voice_explore.m4a", "https://media.example/2bb3acc45001834827742845380/RNWcleCDfvsA.m4a", "d8e79360d208c9559e4c3fed61eab8b1cc61d07203b59701c4cdddff9515b3c3", 16994L),
                new StoryAudioResource("copy/nangying_voice_first_firefly.m4a", "https://media.example/bea676435001834827744541258/3NyQo3Mju2kA.m4a", "1cb686bd0673318cdc0259af490440b91f8855c89c05cf3dc97e29c9438906cd", 33884L),
                new StoryAudioResource("copy/nangying_voice_gather.m4a", "https://media.example/c570babb5001834827744813122/F5aQDuJ4V8cA.m4a", "b2a55a6e02128c4f67970986627c7be36309205982748992b88ce91a68760191", 13505L),
                new StoryAudioResource("copy/nangying_voice_gather_done.m4a", "https://media.example/2928d7465001834827742716727/AFF4ZXBGtZwA.m4a", "28b557f31f3e5ceb33dca061628874e09984f8b60d8b4d89342218c45628b806", 20230L),
                new StoryAudioResource("copy/nangying_voice_intro.m4a", "https://media.example/024f74d05001834827745147898/gfZATHjNSD8A.m4a", "264442bbe22b62fb83b36631fe057893b0fe97effd08278bf82dab6426bc3d9b", 9497L),
                new StoryAudioResource("copy/nangying_voice_night_fall.m4a", "https://media.example/78e1fd285001834827743871276/JUGYs9sMRLQA.m4a", "e1dba865fc612ec7ff8b21b0d670f10072df9f2b041b8699e7f02d8808861db7", 26380L),
                new StoryAudioResource("copy/nangying_voice_reading.m4a", "https://media.example/78e201005001834827743871340/6KMZDS2XjrgA.m4a", "f71623c7ec890dc3d55c7d62c8cf97d66ac09cb483100381ae1e3c8bc3277d40", 23731L),
                new StoryAudioResource("copy/nangying_voice_reading_done.m4a", "https://media.example/0e2d35435001834827745673044/lDW1VAQ4CvgA.m4a", "adf0c798bbde55c891fbc107cf3c10e379f60db4d5e606e40b5709712e678bd0", 8044L),
                new StoryAudioResource("copy/nangying_voice_reading_first.m4a", "https://media.example/0bb3e7dd5001834827745553302/HSKD9dLTkvsA.m4a", "f1eadb897abf64bc0db87dd6238752459bcc2292472d1fa16eabb01986c5ad3d", 5966L),
                new StoryAudioResource("copy/nangying_voice_release.m4a", "https://media.example/65df5ada5001834827743023390/WfChR3vNVG8A.m4a", "806fcb9b1caf8895901b11aba5f7e1763152abceb66238f0effc31bcfc75a99b", 18184L),
                new StoryAudioResource("copy/nangying_voice_release_done.m4a", "https://media.example/5118f2285001834825254097389/TStE0G0RgqcA.m4a", "46ede1b37a129f1b54cf89f909eadd73d0b13cfff257ebb657b95f91fd7b6b68", 9651L),
                new StoryAudioResource("copy/nangying_voice_time_passing.m4a", "https://media.example/78d3b68c5001834827743868139/kbGG7NPe5YQA.m4a", "4a156c3a0d135475ec4395bda88e18a02f930b49f42e3ebe7b0551001515914e", 72824L)
        );
    }
}
