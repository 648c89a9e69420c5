/*
 * Builds the fixed audio manifest for the "maosuizijian" story as one StoryManifest that holds 58
 * StoryAudioResource entries. Each entry gives four arguments in this order: a relative local
 * path, a remote .m4a URL, a 64-character hexadecimal string and a long value. The class keeps no
 * state, so callers can reach the manifest only through the static factory, which builds it from
 * literals on every call. Paths under audio/ cover the bgm, color and sfx files, and paths under
 * copy/ cover the voice files.
 */
package com.renriren.story.maosuizijian;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * 毛遂自荐故事的音频清单。
 */
public final class MaosuiAudioManifest {
    /**
     * Private and empty so no one outside the class can create an instance. With the final
     * modifier, this leaves createAudioSet as the only way to use the class.
     */
    private MaosuiAudioManifest() {
    }

    /**
     * Returns a newly constructed StoryManifest on every call, because the body uses new and keeps
     * no cached field. Two calls give two distinct objects with equal content, so a caller that
     * compares by identity, or wants to avoid rebuilding 58 resources, should keep the first
     * result. The method takes no input, so every call produces the same manifest.
     */
    public static StoryManifest createAudioSet() {
        // Entries are listed in ascending order of local path: 5 bgm files, 10 color files
        // numbered 0 to 9 and 16 sfx files, then 27 voice files under copy/. The sfx discovery,
        // paint and success entries carry the same URL, hexadecimal string and long value, so all
        // three point at one remote file. Editing one of them leaves the other two as they are.
        // The last URL is split into two literals joined with +, which Java folds into one
        // constant string at compile time, so the value equals the unsplit text.
        return new StoryManifest(
                "maosuizijian",
                new StoryAudioResource(
                        "audio/maosui_bgm_color.m4a",
                        "https://vod.example/cd6a6e475001834826839994102/F3FsHQh6ofQA.m4a",
                        "64368816c1675a218e5f89e36a13827763be9a3d9faadf7c09893339d92358cb",
                        68418L
                ),
                new StoryAudioResource(
                        "audio/maosui_bgm_court.m4a",
                        "https://vod.example/bcccf9215001834826839252901/tkCXdvQ2b1EA.m4a",
                        "e182a1ca5b1f86f2596e85f24fb51448dbd3c133bcd60ea1e44214664b23dfaf",
                        68593L
                ),
                new StoryAudioResource(
                        "audio/maosui_bgm_happy.m4a",
                        "https://vod.example/28c846265001834825250588548/ko3l5a7NroUA.m4a",
                        "06995f462b084dbc0319de68ff64a047177e797ecbfbb8af3c1ee01e74381ca7",
                        68570L
                ),
                new StoryAudioResource(
                        "audio/maosui_bgm_journey.m4a",
                        "https://vod.example/227f0d215001834826837204528/lWJaMblOYrMA.m4a",
                        "94d252ba383849e3dae836beefc76a998dcdadb8d4694ace1de73161dd88f9d5",
                        68444L
                ),
                new StoryAudioResource(
                        "audio/maosui_bgm_palace.m4a",
                        "https://vod.example/28c6a51f5001834825250585634/b3CNrYweVDwA.m4a",
                        "69786e072a5dac2b1bccf4a8c2f0dc9a8fbf2d7499d836de4adacfe939319877",
                        68796L
                ),
                new StoryAudioResource(
                        "audio/maosui_color_0.m4a",
                        "https://vod.example/0a1151d95001834826830319124/byhj5OZJmvEA.m4a",
                        "6f30e4063e6228f6a40f1f266a2461313f01508d73ec17f94e393c780bfaa45d",
                        5808L
                ),
                new StoryAudioResource(
                        "audio/maosui_color_1.m4a",
                        "https://vod.example/920511055001834826835627660/Yok8YCAnsmkA.m4a",
                        "ba2ac817bb3a866e4a4aeb6e2372d79321486df7fa6dab075c08710294919eea",
                        6466L
                ),
                new StoryAudioResource(
                        "audio/maosui_color_2.m4a",
                        "https://vod.example/28c842885001834825250588496/9js9lf10HkwA.m4a",
                        "6855d2b3b4403d51715f950310ad5e2ae7648c464cc023c2aeb6b4ebb789066a",
                        5913L
                ),
                new StoryAudioResource(
                        "audio/maosui_color_3.m4a",
                        "https://vod.example/3e64225f5001834826834374314/s8odkQaAu6QA.m4a",
                        "38aa0f280afbf92d1f476e4f60540e5d77a0490079f20592b36991b69a22260d",
                        7006L
                ),
                new StoryAudioResource(
                        "audio/maosui_color_4.m4a",
                        "https://vod.example/02444c235001834826840857522/5LRDbKyA0BkA.m4a",
                        "c4e1123242fed7a5bb30d5b2e3b8f9dce58090b471390b58fb75f1c5981aa76e",
                        4690L
                ),
                new StoryAudioResource(
                        "audio/maosui_color_5.m4a",
                        "https://vod.example/ea584af65001834826833064130/F5ZSEZbHzWEA.m4a",
                        "fefd475fad58901b969bbe12ac7b6cb63eb33e6715cb747777e59a0c57aee0a4",
                        6350L
                ),
                new StoryAudioResource(
                        "audio/maosui_color_6.m4a",
                        "https://vod.example/cd6951ab5001834826839992036/5sbKiO0zlgIA.m4a",
                        "40989b7bc3e4259dfe4083413ccbe6cec3e48c3a88540aeca1c225ee5dd8374b",
                        5212L
                ),
                new StoryAudioResource(
                        "audio/maosui_color_7.m4a",
                        "https://vod.example/cd6a734e5001834826839994262/4RtHm5YkFBgA.m4a",
                        "c8e9e21d6556ca984d6d98aec3d14f18d1706b478dddec348402c977436c02d9",
                        5244L
                ),
                new StoryAudioResource(
                        "audio/maosui_color_8.m4a",
                        "https://vod.example/94c38ecb5001834826835781935/nfEpVbanIwAA.m4a",
                        "3ba3350073c6bfe2f2345f571a011cb4a918d1324b2ca02527797c952d33911c",
                        5537L
                ),
                new StoryAudioResource(
                        "audio/maosui_color_9.m4a",
                        "https://vod.example/28c72d5e5001834825250586542/H064XwxifbQA.m4a",
                        "a81836c22718d6a9c8dcada1575e4444b8f3aa9b4667413ffe0c25b87a723a88",
                        6106L
                ),
                new StoryAudioResource(
                        "audio/maosui_sfx_agreement.m4a",
                        "https://vod.example/2857d7ef5001834825250521421/WldZLv1S5ZgA.m4a",
                        "4f17d82ac2f33c5b92aee6dff492dc2aeb4da9078c4978de80b72086685b231c",
                        18824L
                ),
                new StoryAudioResource(
                        "audio/maosui_sfx_bamboo.m4a",
                        "https://vod.example/bccd648a5001834826839253189/BZwkZfYZrAAA.m4a",
                        "265bb5757b8d6253c2c9912a302964fcfdbccada569811ebe9693b1c85f65483",
                        5460L
                ),
                new StoryAudioResource(
                        "audio/maosui_sfx_bird.m4a",
                        "https://vod.example/a8bd5adb5001834826832520616/KW4kz8jwK1gA.m4a",
                        "b43a8efc4a5ca64d9d744aed6943d1982930b9372415a91c6e71e3d378bc4e0f",
                        4861L
                ),
                new StoryAudioResource(
                        "audio/maosui_sfx_bridge.m4a",
                        "https://vod.example/0a1151bc5001834826830319118/a25V8N464OIA.m4a",
                        "b6e55674f0e8198af6e53d1de3ea37ec0cd639d85ddd3798902c4df9e1ac40e6",
                        5496L
                ),
                new StoryAudioResource(
                        "audio/maosui_sfx_cloth.m4a",
                        "https://vod.example/9d2598355001834826832030290/O80GhHqcTksA.m4a",
                        "3999076f2a0e50229bacfebf8c1fecc7750ed2e9adb86bc3ddbe7353eab3a6bd",
                        3546L
                ),
                new StoryAudioResource(
                        "audio/maosui_sfx_discovery.m4a",
                        "https://vod.example/fd25d6455001834826833884630/qLXLYlAS80MA.m4a",
                        "a7be6f5d8c7c95cb10ecbadf9ae15dcd8ed7349457fb857e74ebad32d2b65a1f",
                        5271L
                ),
                new StoryAudioResource(
                        "audio/maosui_sfx_flag.m4a",
                        "https://vod.example/0fc181625001834826895106551/hRKqmPffaVAA.m4a",
                        "0b3e787cf624102b5c7924ce9604f92d5e9b0ad30f9d0e39f9928eb29452d625",
                        7596L
                ),
                new StoryAudioResource(
                        "audio/maosui_sfx_gate.m4a",
                        "https://vod.example/7ff2a8295001834826838926371/ACzXKRfBTYYA.m4a",
                        "6c5ad32ce6685d4f49d6f47d6a18054e0b069f6f497f8b48f2adef6da1d6fc1f",
                        5449L
                ),
                new StoryAudioResource(
                        "audio/maosui_sfx_paint.m4a",
                        "https://vod.example/fd25d6455001834826833884630/qLXLYlAS80MA.m4a",
                        "a7be6f5d8c7c95cb10ecbadf9ae15dcd8ed7349457fb857e74ebad32d2b65a1f",
                        5271L
                ),
                new StoryAudioResource(
                        "audio/maosui_sfx_royal.m4a",
                        "https://vod.example/92046f685001834826835626169/v9gz3uF7PcIA.m4a",
                        "2723299f8ef5c70325c207f328d51286e18403204eeb5d730d8aa054d13b792e",
                        9736L
                ),
                new StoryAudioResource(
                        "audio/maosui_sfx_scroll_close.m4a",
                        "https://vod.example/d055cdff5001834826829224064/9yLpt8Cna2YA.m4a",
                        "69febbba0a183bab0291c1d88592c211136336628541082d076b265160f5af79",
                        6975L
                ),
                new StoryAudioResource(
                        "audio/maosui_sfx_scroll_open.m4a",
                        "https://vod.example/7ff3b44a5001834826838928082/bG6Exq101K4A.m4a",
                        "49b0b5bc128f76552e5fe74425f7a3014c5692ca854cdfb8eaecf51c656b52bd",
                        10216L
                ),
                new StoryAudioResource(
                        "audio/maosui_sfx_step.m4a",
                        "https://vod.example/c5aaee885001834826894282139/WCLthlXFScwA.m4a",
                        "9a6e30dee71c6289b223effa0a3abc5e66168206a2873370f7fe8ca7edca509b",
                        2918L
                ),
                new StoryAudioResource(
                        "audio/maosui_sfx_success.m4a",
                        "https://vod.example/fd25d6455001834826833884630/qLXLYlAS80MA.m4a",
                        "a7be6f5d8c7c95cb10ecbadf9ae15dcd8ed7349457fb857e74ebad32d2b65a1f",
                        5271L
                ),
                new StoryAudioResource(
                        "audio/maosui_sfx_tap.m4a",
                        "https://vod.example/07a5bf785001834826830201583/KvDMtnbOt4MA.m4a",
                        "d1c196e281063a29ba30860d5361b0ff59c0fabeae37ee83088f87400d364a5e",
                        5476L
                ),
                new StoryAudioResource(
                        "audio/maosui_sfx_wind.m4a",
                        "https://vod.example/2857d87b5001834825250521469/ePNn2rYwz2AA.m4a",
                        "e028a06d73642ec5433a965e33ddc566ae8eb722faba1d7eba5af3b1bb7ee2f0",
                        11198L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_accept.m4a",
                        "https://vod.example/a8be5ad75001834826832522070/zB9S9nRUcNwA.m4a",
                        "84624720715b5e4830112e5813f03c4869656da87499233461b24b121d4e4197",
                        24932L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_agreement.m4a",
                        "https://vod.example/bcf12ae85001834826839272960/h5ct7lEpz4QA.m4a",
                        "905ba44caa6331ed57ca6d079647ea9f7cef0b1cfb0311999cca10320b6507f1",
                        14521L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_alliance_done.m4a",
                        "https://vod.example/b7fe5d585001834826839032302/OXQ9cMqDAhIA.m4a",
                        "81f390a7c68a0148d3daef62fbb367429c059082b29ed4ad08eabf1c2b62133b",
                        16279L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_answer.m4a",
                        "https://vod.example/0a115b3e5001834826830319390/AM3nle54kC4A.m4a",
                        "cb6604b962fe6c19b9bd3d22450d7e460163b337a8bc5a55c3755dba6d4a8ebf",
                        38960L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_approach.m4a",
                        "https://vod.example/fd1688d25001834826833879963/g5WTQ9EbpsgA.m4a",
                        "47f977459339c51f0bb620b05a7faa9a5150ed08da193a8330fa79a3ee9a3089",
                        21366L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_arrive.m4a",
                        "https://vod.example/28c72dc35001834825250586574/0TbGaEECvy4A.m4a",
                        "55d3274fcb3524274a55072ae2e671a2d68d63316124800fae892e437263db05",
                        15107L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_awaken.m4a",
                        "https://vod.example/8b06b3aa5001834826835329729/lYF3JtkIWdYA.m4a",
                        "bfe4fe7f25455d71fa0f5f64c7f9670f790d1919add7013f9c5e64bd3e4d207d",
                        9478L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_books.m4a",
                        "https://vod.example/14fafa525001834826895383776/Wa24RvoVIngA.m4a",
                        "f566484f14ab45391a018ee95d62ae154802d0c4ff8ea3f97b145d2ab6f77a14",
                        14070L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_color.m4a",
                        "https://vod.example/28c7acfb5001834825250587241/MRdEflF3e4IA.m4a",
                        "f488556303f0a86b8c32b405fb795f8ee4ad37d77253b816c887184e1dfebe74",
                        10089L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_court.m4a",
                        "https://vod.example/789e98da5001834826893272100/9V7cwGoOfsEA.m4a",
                        "579dec851e8d7bd9df8c3ebd823e14c737701796aa8767a0d77745c2a8379f52",
                        24507L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_delivery.m4a",
                        "https://vod.example/1385dc205001834826830731745/XCvKs05AwqMA.m4a",
                        "c33b747d83a114ecea872afca0132536d7aa7e4dbba77b4c33a4f4ce8ba9a8ff",
                        22571L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_discuss.m4a",
                        "https://vod.example/28c84a255001834825250588628/4DmucpVWrckA.m4a",
                        "4987ef486ec45a0532a2a74327922f1e58703c59c8fe92e9eb83078f0fbab297",
                        20209L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_end.m4a",
                        "https://vod.example/c5a9ebcc5001834826894280694/iaG0TdaXnwAA.m4a",
                        "8867355328745095b1102054c34ed19ab1160c3a37de3b72683fd85dad603abc",
                        23982L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_flag.m4a",
                        "https://vod.example/28d820c25001834825250594277/sixWvVvPShAA.m4a",
                        "240443ecc3078d3184021cc0ef918316a8f8c26b89896f858f35ef40d8e22fef",
                        15265L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_garden.m4a",
                        "https://vod.example/6dc9af685001834826838199260/RQfWGauiXMMA.m4a",
                        "0b83866d0d07abf41c2183879ea3887da2d15b45f5db1d4593e3ae07eb93068d",
                        13153L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_invite.m4a",
                        "https://vod.example/60c997ea5001834826831773847/xBsEByTYZ4gA.m4a",
                        "af7ed5e625f1de1ff173122b529b140b7d6621991dd381452aa942a5cf1a9b22",
                        30923L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_journey.m4a",
                        "https://vod.example/28c8bd9e5001834825250589071/cevD9rAC5rIA.m4a",
                        "9a36c44e9008fa161b2093cfcd37f7feea2091b86718e5f352ecbce8c32bcec4",
                        20291L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_journey_more.m4a",
                        "https://vod.example/28d821005001834825250594293/0KssFxm171gA.m4a",
                        "33fb03c1b48d374c45c860b5c09b1bf71426f6916f9b880f89b83e380e0ed329",
                        20561L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_map_alliance.m4a",
                        "https://vod.example/92184a2e5001834826835639819/syTZaLYLN2AA.m4a",
                        "2d293ec59c64171f6d4e88a7d81f5242e09ad229d5eb1dda88c413fcc989764c",
                        33179L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_map_chu.m4a",
                        "https://vod.example/d16c4ae45001834826836086128/IvPhPz1EDRgA.m4a",
                        "daf7c8bfaba02eb88c138ac983f3a1fd887e40676c346394b42f8ef34481a5e4",
                        19689L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_map_open.m4a",
                        "https://vod.example/d8691c265001834826836381627/M2JE9auwhV0A.m4a",
                        "38d2748112b4e8eb1570bb3c21fa0a6ba9433f0b0274771985b9b2a0a28669db",
                        11178L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_map_zhao.m4a",
                        "https://vod.example/20cdea875001834826837196902/cQnfilaoTCAA.m4a",
                        "41be015b0868eca0d4f27a868f8dbb9c928fe6f2b06d3568fcd8427628aca0ea",
                        19094L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_pouch.m4a",
                        "https://vod.example/d8691c645001834826836381643/KNMa5LXqcKoA.m4a",
                        "acf4e89fb8f253add4fe2afbfc6a4a8f6b1574c181b1d8468e3ad1a40c788fb6",
                        38631L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_recognition.m4a",
                        "https://vod.example/c5ab7ee05001834826894283211/Sg5SVjGFOA0A.m4a",
                        "4f43fe7f4c8181a3865efd5a4022ceb5db7b8b0a111a3365d9300a606690e8aa",
                        31581L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_select.m4a",
                        "https://vod.example/3ee7271d5001834826841151672/ILgenEoxrWoA.m4a",
                        "44a9de3362c2780ac2598eaabd157948700e62a4fc351ec8a36e0315c5726019",
                        26218L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_speak.m4a",
                        "https://vod.example/f10f80e65001834826833324858/G6iRjsCzVkAA.m4a",
                        "d09af5cab6dab358f8e841876edad1495a3c1b6261fb27917a68ba50c4e8eb61",
                        13642L
                ),
                new StoryAudioResource(
                        "copy/maosui_voice_task_complete.m4a",
                        "https://vod.example/28c8c1215001834825250589119/zaK"
                                + "dGZJ6XLoA.m4a",
                        "1ae77ca5e95df92ef3c7d835a906905754c368d8e497aad908177dac3f9f7fed",
                        11815L
                )
        );
    }
}
