/*
 * Defines one fixed story as a StoryManifest built from the identifier "wuyaheshui" and 46
 * StoryAudioResource entries, each given a relative path, an HTTPS URL, a 64-character hexadecimal
 * string and a long value. Every value is a literal, and nothing is read from disk, the network or
 * configuration, so changing an asset means editing its entry in place. Callers get the data only
 * through the static createStory method, because the class can be neither instantiated nor
 * subclassed.
 */
package com.renriren.story.wuyaheshui;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * The class is declared final and its only constructor is private, so it holds no state and serves
 * only as the home of the static factory below; the story identifier "wuyaheshui" matches the last
 * segment of this package name.
 */
public final class WuyaheshuiStoryProvider {
    /**
     * Being private, the constructor blocks instantiation from outside the class, and nothing
     * inside creates an instance either; there are no fields an instance could carry.
     */
    private WuyaheshuiStoryProvider() {
    }

    /**
     * Each call builds a new manifest and 46 new resource objects from the literals, with nothing
     * cached, so two calls never return the same instance and each call costs work in proportion
     * to the number of entries. The result is never null, since it comes straight from a
     * constructor call; it can only fail if one of those constructors throws.
     */
    public static StoryManifest createStory() {
        // The arguments are the identifier followed by the resources, with 27 entries under audio/
        // (five crow_bgm_ files, ten crow_color_0 to crow_color_9, and twelve crow_sfx_ files) and
        // then 19 crow_voice_ entries under copy/. Within each prefix the paths run in
        // alphabetical order, and no path appears twice, so a new entry fits at its sorted
        // position. The last URL segment never matches the readable file name, so the path is the
        // only readable link between an entry and its other three values. Moving a URL, hex string
        // or number to a neighbouring entry would silently attach it to a different file. The five
        // crow_bgm_ entries carry the largest long values, each above 100000, while every other
        // entry is at most 35439 (crow_voice_end), and the smallest is 2089 (crow_sfx_step).
        return new StoryManifest(
                "wuyaheshui",
                new StoryAudioResource(
                        "audio/crow_bgm_color.m4a",
                        "https://media.example/story-audio/88c30f895001834826835238594/dQeaCwDvJE4A.m4a",
                        "0854daab982d0e8fcf593c2044b274da692ffcba2edc2188fe48ecc52afbd534",
                        103895L
                ),
                new StoryAudioResource(
                        "audio/crow_bgm_happy.m4a",
                        "https://media.example/story-audio/3b8fc6575001834826834203432/F7dGvjRMSxkA.m4a",
                        "dc732a2825093e2328b867d2cb3b2b2aa07dd8034a89c39b055043aaf2ca449b",
                        102245L
                ),
                new StoryAudioResource(
                        "audio/crow_bgm_journey.m4a",
                        "https://media.example/story-audio/6f77215c5001834826838200760/vl9CDfTBzrMA.m4a",
                        "362a3ef12ab73e1d8356aaa153a038383f21e81dfd9482576c89a0ec181d63f2",
                        100056L
                ),
                new StoryAudioResource(
                        "audio/crow_bgm_puzzle.m4a",
                        "https://media.example/story-audio/227ced5f5001834826837200980/PY4WMow9BEIA.m4a",
                        "facb0f11163440be5c8f82b6d954fdcd313825ad581b828dd4faed48f0b809d7",
                        102284L
                ),
                new StoryAudioResource(
                        "audio/crow_bgm_water.m4a",
                        "https://media.example/story-audio/021f7d9a5001834826840836111/RZP1MJn6K5kA.m4a",
                        "39aa82ddcb1daca11a6b964b0975ffa43893e41e1fb97da6d966ab8436a001b2",
                        100610L
                ),
                new StoryAudioResource(
                        "audio/crow_color_0.m4a",
                        "https://media.example/story-audio/07a6cf195001834826830203339/dLvK3N3SqUoA.m4a",
                        "fc795bb63ba2e61941537d5ccd3a700d164e71106842dd00936e1cf63dc6bb41",
                        4885L
                ),
                new StoryAudioResource(
                        "audio/crow_color_1.m4a",
                        "https://media.example/story-audio/96f69aea5001834826835865292/IbuzlSUUaPkA.m4a",
                        "115451a089cd6a4adcf0e7e50b1254216c5e9767a2ab10bb2f47cac592109371",
                        5856L
                ),
                new StoryAudioResource(
                        "audio/crow_color_2.m4a",
                        "https://media.example/story-audio/2859857b5001834825250524619/XrtOlKZAVcMA.m4a",
                        "9e5d996f717b3e598faa07b27e61729ee60d2000ca33b244d0b75858f5943165",
                        6110L
                ),
                new StoryAudioResource(
                        "audio/crow_color_3.m4a",
                        "https://media.example/story-audio/6f77251d5001834826838200824/Cjz6RgWhAA8A.m4a",
                        "1b9e96a801035be6355a30970a16a31c39292f192c8c55510764fa8371da3f19",
                        6130L
                ),
                new StoryAudioResource(
                        "audio/crow_color_4.m4a",
                        "https://media.example/story-audio/a918d9c45001834826832572186/rJUQGdzdSjsA.m4a",
                        "afa1b132918bcf3279245a1c5af2e2586178ae32d044a27302103f6f0448d9f8",
                        6172L
                ),
                new StoryAudioResource(
                        "audio/crow_color_5.m4a",
                        "https://media.example/story-audio/94b39ee95001834826835775705/tdRiQPYhArYA.m4a",
                        "db91faeb978850370f2bac78a6133150bb30a59d85ada3cd77705e13c6863338",
                        7571L
                ),
                new StoryAudioResource(
                        "audio/crow_color_6.m4a",
                        "https://media.example/story-audio/5148851f5001834826841912246/jBOxasXczKUA.m4a",
                        "996f2f5f89577a65c46f1d067477048aec73bc1050e966a85a4821eb75dfa289",
                        5600L
                ),
                new StoryAudioResource(
                        "audio/crow_color_7.m4a",
                        "https://media.example/story-audio/3c4ac21d5001834826841013981/2xJAFxEGDBMA.m4a",
                        "c629dcab1c2e4d647e8ad6395b5917f44d0137063ef82654087340263d293da2",
                        6545L
                ),
                new StoryAudioResource(
                        "audio/crow_color_8.m4a",
                        "https://media.example/story-audio/594d0ee05001834826831406628/UOluFd6pr4oA.m4a",
                        "62bde5347e6074a8ee134902cd491b70af19f59d0a6d9b41415aaa7564a722eb",
                        5974L
                ),
                new StoryAudioResource(
                        "audio/crow_color_9.m4a",
                        "https://media.example/story-audio/fca7157b5001834826833814132/9UMXOjQqDIUA.m4a",
                        "168fd8a4a46c0e7d0a5701316aa3909ae2f62b63c2039cf12a5f8e4ee2e5c340",
                        7217L
                ),
                new StoryAudioResource(
                        "audio/crow_sfx_big_stone.m4a",
                        "https://media.example/story-audio/ec89cadf5001834826833145049/UTyjE30GvfEA.m4a",
                        "651361f01214d33298590257b8139bf9f78c83a79b2c8460687e152eb8f74ec2",
                        4425L
                ),
                new StoryAudioResource(
                        "audio/crow_sfx_bird.m4a",
                        "https://media.example/story-audio/022ee97d5001834826840841532/A7RfEic5sCYA.m4a",
                        "e22e13c9717e95a485693c3647aa2b1ac1700833b4957a782b755ef413e8177f",
                        3595L
                ),
                new StoryAudioResource(
                        "audio/crow_sfx_leaf.m4a",
                        "https://media.example/story-audio/a918ddc35001834826832572266/LDeq5kXDA7QA.m4a",
                        "e6bc00bc58681b846dde227ffadfd1c723c077534e3ffd0fa69f6d841be4c0b0",
                        3927L
                ),
                new StoryAudioResource(
                        "audio/crow_sfx_paint.m4a",
                        "https://media.example/story-audio/96f3e0e95001834826835860368/QbVc4jixOQAA.m4a",
                        "c4c62ccb95435bbfd9c42940085d32918e68d1c2a6aa2a7e331566ceeac07f72",
                        2163L
                ),
                new StoryAudioResource(
                        "audio/crow_sfx_sip.m4a",
                        "https://media.example/story-audio/d38653725001834826894863675/wa2Cah2Csi8A.m4a",
                        "4897a2ce0d41e88508b3021cf17d0c72fbef93c2c5440862353019006e7048bd",
                        5786L
                ),
                new StoryAudioResource(
                        "audio/crow_sfx_sparkle.m4a",
                        "https://media.example/story-audio/9d26c59c5001834826832032745/f05rTUKtYsoA.m4a",
                        "66008a24bbc1c1bab0aa8aaa3260e832136ff33de0e07edcef65a4ae8b788a7a",
                        5433L
                ),
                new StoryAudioResource(
                        "audio/crow_sfx_splash.m4a",
                        "https://media.example/story-audio/20ab52b25001834826837179669/BnQ746weAXkA.m4a",
                        "fc92c57f1c35d9e945cac0877f2a841b14753d86d09c7c6b72441dace342ee78",
                        4442L
                ),
                new StoryAudioResource(
                        "audio/crow_sfx_step.m4a",
                        "https://media.example/story-audio/19b98c735001834826895597527/qK1F4L4KIPIA.m4a",
                        "dc852e14f77aedf5e8f20003221c103007c1086c63f3cf70ff2baf36d4d206a1",
                        2089L
                ),
                new StoryAudioResource(
                        "audio/crow_sfx_stone.m4a",
                        "https://media.example/story-audio/022f82a55001834826840842836/cRZX1mKcig4A.m4a",
                        "4f6534c035752e5bae0d60cd86e7408b502617cb8e8d0c76902c10e73558e4b1",
                        2174L
                ),
                new StoryAudioResource(
                        "audio/crow_sfx_water.m4a",
                        "https://media.example/story-audio/3c3ac1795001834826841007371/WFFwVFOzXkIA.m4a",
                        "6a9c1dd3ab53a9845e81c40fe78036e8bc470329c5fd336bd7f17db089336874",
                        6673L
                ),
                new StoryAudioResource(
                        "audio/crow_sfx_win.m4a",
                        "https://media.example/story-audio/9e32602d5001834826842905698/azrguG6661sA.m4a",
                        "715a62831518e717a83520495a6b351b129bf2dfbf9135f0cda936a0a0cf6d02",
                        7551L
                ),
                new StoryAudioResource(
                        "audio/crow_sfx_wings.m4a",
                        "https://media.example/story-audio/9216879f5001834826835636141/FE5fbYBoCqQA.m4a",
                        "b8ceddda79c1b109ee5e4f0908c49bce1cf91aeb73d24f39ab74159eb253812c",
                        3426L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_awaken.m4a",
                        "https://media.example/story-audio/c5ab9c8b5001834826894283906/ztMbQMvn7lAA.m4a",
                        "ab114478584e2630721ef373db704938106a9bc72615eafe40f98f650cebe10b",
                        10498L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_big_stone.m4a",
                        "https://media.example/story-audio/ea56c8a35001834826833061992/znimgJfVpY4A.m4a",
                        "2aa90e7769509797001feaeedd69e3b5877f0e78a2789b2807cceabfd551d337",
                        12499L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_color.m4a",
                        "https://media.example/story-audio/96f3e8e75001834826835860528/DjRQmzR4v0sA.m4a",
                        "9dc10810668560b506fc41dd64f8bdf38650cd81cbb0e6db72f70a6841c3ac48",
                        8996L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_drink.m4a",
                        "https://media.example/story-audio/02528a405001834826840860462/oyQMR40GOMYA.m4a",
                        "36dc9455100340a7767face291309baaf0e0ac19ce6d0a38d3c636ca92751a94",
                        7189L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_end.m4a",
                        "https://media.example/story-audio/3e63a38b5001834826834373678/GggiNn1HutEA.m4a",
                        "f7ab74e15fb49c58bc0f62da946ba6b74766f1062ef6f58ec7a821ec31f54887",
                        35439L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_fail_one.m4a",
                        "https://media.example/story-audio/cd598d785001834826839986892/dwTBAMOOdagA.m4a",
                        "f149bdf761a3f76244749858c72ed34262ec48b1bacb2f3be9a67c66042a1cf4",
                        18714L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_fail_two.m4a",
                        "https://media.example/story-audio/227f11a25001834826837204646/kZD1HsJM86UA.m4a",
                        "efd843ce3b5a67008d121346ad16613d22704f5886682a25a236d6b939d09dc4",
                        18045L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_first_pebble.m4a",
                        "https://media.example/story-audio/ec89dbbc5001834826833145433/gmuAvUDaLYYA.m4a",
                        "7e80bc738bf7cff7c8931e89ffa47a293a7c6e1c955af65197dba65795286c6c",
                        24626L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_fly.m4a",
                        "https://media.example/story-audio/92ab9b9b5001834826842423244/1RYReaM3bncA.m4a",
                        "3c231d309f5d75480e2cd12f2e377f8fca9e41cc8d99f397a30fbea91256c383",
                        25953L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_fly_more.m4a",
                        "https://media.example/story-audio/6dc92f685001834826838198531/iKauPN2ttIYA.m4a",
                        "06ba832de42b54726c69ea86dbb44fe197b86a727dad371bac1bcad71ddb1054",
                        12184L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_found.m4a",
                        "https://media.example/story-audio/d37773f25001834826894859256/1Sn68NaXAe8A.m4a",
                        "0e6b3d133eabbda037448d8bc7e5981d8214162693af4761e70bd064fea3ee77",
                        17562L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_idea.m4a",
                        "https://media.example/story-audio/a8bd52355001834826832520403/h23xAF465YUA.m4a",
                        "e4cf122c9112573a3c119b94a6f5826d351b16f4ba3d50e740c54c1f67bf1bb1",
                        22215L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_leaf.m4a",
                        "https://media.example/story-audio/b2802d465001834826832983434/vtEyAxcG6u8A.m4a",
                        "683f314f6e65284e26882b964d93f78fa3cdb2ae6f0018a3fe0f3e68c33d5b0f",
                        29757L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_near.m4a",
                        "https://media.example/story-audio/fca722425001834826833814436/MTAWfQARqAgA.m4a",
                        "2ea8864049af6381393bb288b470a1ddb2dd24c707d3ec491be95f344a171a97",
                        7817L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_pebbles.m4a",
                        "https://media.example/story-audio/a8bd52ff5001834826832520467/QfT5j7X8C4MA.m4a",
                        "bf538a2ca5213f9fe5680743e0070d88a60a20a455ffb2e86a50962135b65456",
                        22003L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_ready.m4a",
                        "https://media.example/story-audio/021f97665001834826840836735/vMfWp7aLbwQA.m4a",
                        "a7184938ce6ea4708dfa1374c6693a23d0fe22ebfa81d8600e7c9a6823e1350a",
                        10504L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_success.m4a",
                        "https://media.example/story-audio/cd5901155001834826839985890/JTDnOWiBDd0A.m4a",
                        "74ef389973c86abd1c6c9c3abc85e524e16bff8bf599d7cf3ba77b952b16b747",
                        8795L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_try.m4a",
                        "https://media.example/story-audio/3e08a0de5001834826834322770/waMlaDgvj34A.m4a",
                        "499f4f98e7398250eeba11ac2a4c729d52a03ab113f91967b4657705a4f67219",
                        13503L
                ),
                new StoryAudioResource(
                        "copy/crow_voice_water_rise.m4a",
                        "https://media.example/story-audio/ea584b1e5001834826833064147/wfFBB23gwcMA.m4a",
                        "52b039169a5f62953061fa919cdaf852070e007e56cfdfe6558bee2c07948dba",
                        7493L
                )
        );
    }
}
