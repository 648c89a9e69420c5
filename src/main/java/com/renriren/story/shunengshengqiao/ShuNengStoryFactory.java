/*
 * Declares, as one manifest, every audio clip the shunengshengqiao story uses: four background
 * tracks, ten color clips numbered 0 to 9, seventeen sound effects under audio/, and eighteen
 * voice lines under copy/. Each StoryAudioResource pairs a relative asset path with a remote
 * location, a 64-character hex string and a long. Within each folder the entries are listed
 * alphabetically by path. buildStory builds a new manifest on every call and keeps no state
 * between calls.
 */
package com.renriren.story.shunengshengqiao;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Serves only as a holder for the static buildStory entry point; final and the private constructor
 * keep it from being extended or instantiated.
 */
public final class ShuNengStoryFactory {
    private ShuNengStoryFactory() {
    }

    /**
     * Returns a new StoryManifest on each call, keyed by the story id shunengshengqiao, the same
     * id that appears inside the preferences file name used by ShuNengStateStore. None of the four
     * values in any entry is computed here, so adding or replacing a clip means writing its path,
     * remote location, hex string and long into a new or edited entry by hand.
     */
    public static com.renriren.story.StoryManifest buildStory() {
        // The story id comes first, then the resources. Under audio/ the bgm tracks sort before
        // the color clips, and those before the sfx clips, so a new clip fits in by its name. The
        // color clips use suffixes 0 to 9 with no gaps.
        return new StoryManifest(
                "shunengshengqiao",
                new StoryAudioResource(
                        "audio/shuneng_bgm_celebrate.m4a",
                        "https://media.example/vod/fca57d7d5001834826833811461/cO0mFl1lxu4A.m4a",
                        "81f28e71b44ac5ed90d460e955ff8753ef52ae473b53cc3092ea3b1e67206230",
                        124971L
                ),
                new StoryAudioResource(
                        "audio/shuneng_bgm_coloring.m4a",
                        "https://media.example/vod/b2714eaa5001834826832979082/UwWIcxlyxVMA.m4a",
                        "dbac2f44902b1b40c8a1bb2e988f9133e110d946ec7dddb2eb5912db0cbe7ea2",
                        124632L
                ),
                new StoryAudioResource(
                        "audio/shuneng_bgm_courtyard.m4a",
                        "https://media.example/vod/3c3b66c15001834826841008927/b9CLF4no9t4A.m4a",
                        "b27d83d01051fb3a4946f7d501e587d776d41697e71544765393bf1520bb3414",
                        125037L
                ),
                new StoryAudioResource(
                        "audio/shuneng_bgm_reflection.m4a",
                        "https://media.example/vod/cd6b0c335001834826839995545/RDqSJ51A5icA.m4a",
                        "09118c72df3cfc9260c9a1bcf9914277a2f8b6afb9ee606d7ddde78585cc0fef",
                        124061L
                ),
                new StoryAudioResource(
                        "audio/shuneng_color_0.m4a",
                        "https://media.example/vod/28c7a3fd5001834825250587009/nH0DaGOfZ2kA.m4a",
                        "adf2c1628d5fcf1e6ea1c3c54a18ca1b12cc9495c370116dabf892383f2389a2",
                        7126L
                ),
                new StoryAudioResource(
                        "audio/shuneng_color_1.m4a",
                        "https://media.example/vod/6f78b1815001834826838203285/fgMT86sM2SwA.m4a",
                        "daa7b193dbe0a7f3ad76c8da8e6de15581b100d443dc2c5bd7c89657cfbf4e5d",
                        6596L
                ),
                new StoryAudioResource(
                        "audio/shuneng_color_2.m4a",
                        "https://media.example/vod/0a0f3dda5001834826830315804/79ATUmrxPaoA.m4a",
                        "0b946f4ddb85643e7a91a4164d0310cf70ce341f637ec2efebeb50850b7c77a4",
                        6935L
                ),
                new StoryAudioResource(
                        "audio/shuneng_color_3.m4a",
                        "https://media.example/vod/f9343de05001834826840490751/kGtI2uUbmT8A.m4a",
                        "3177107a6f9fba05c01526cb8d7ae1dee12177f962f166e9d6daf7a71a651d8a",
                        6502L
                ),
                new StoryAudioResource(
                        "audio/shuneng_color_4.m4a",
                        "https://media.example/vod/818414695001834826828192629/Vgfo8Wb3GCIA.m4a",
                        "fa7816e82d27893eb7300f5f55308a5b3dc7b5ddb96673df1dd271e04e98b31d",
                        6666L
                ),
                new StoryAudioResource(
                        "audio/shuneng_color_5.m4a",
                        "https://media.example/vod/d17cbe3f5001834826836093125/juOAOKq45S8A.m4a",
                        "796020b2afa248de1dc19655f61fabd195f699949d1c538611ee9961cad1b217",
                        6633L
                ),
                new StoryAudioResource(
                        "audio/shuneng_color_6.m4a",
                        "https://media.example/vod/3c4aabf05001834826841013410/CAR6wGjq2jgA.m4a",
                        "706e650ef3704cc84f215c6515cf03ef888d16df8b9f9b1ee695fc66b889a96e",
                        8278L
                ),
                new StoryAudioResource(
                        "audio/shuneng_color_7.m4a",
                        "https://media.example/vod/29b6ed435001834826837538061/NMaufKyG738A.m4a",
                        "7e1cbbc80ce34bc32801e84842f1e33a7fce07e9bd15b73680a3a0fde850d265",
                        5689L
                ),
                new StoryAudioResource(
                        "audio/shuneng_color_8.m4a",
                        "https://media.example/vod/920631ab5001834826835629817/Abeg1AMlzUAA.m4a",
                        "c5bc4bc0219c1e7f2a438e99c79314c4d6755de450d80c32b7703a96e387d671",
                        6833L
                ),
                new StoryAudioResource(
                        "audio/shuneng_color_9.m4a",
                        "https://media.example/vod/19ba0c705001834826895598253/v3APq275TmkA.m4a",
                        "365ee6eb38f05e18ee0268658695da0a4b0ca5d90a04ebfc20c6f167a612cdef",
                        7398L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_arrow_fly.m4a",
                        "https://media.example/vod/3c3bcd3a5001834826841009055/SvB6hXIHHxUA.m4a",
                        "62934cefa3ef41274607f9e1d2c852b2befdae95583f6dd1682f7b502ab85087",
                        4706L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_arrow_hit.m4a",
                        "https://media.example/vod/3c4aacf85001834826841013490/h9eefaxK7kEA.m4a",
                        "ba6ffd368dec7bfbf1aba6b8f6dde1e909668dd7438198c8d59d8c4c76de3d33",
                        4964L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_basket_put.m4a",
                        "https://media.example/vod/b27f93e35001834826832982117/xe2AMAKCLGYA.m4a",
                        "4c3f8c3b5a39cee914e4cf2e5bba0bcfac871c27b7f7142b5ab08c97f7fb1a15",
                        4595L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_celebrate.m4a",
                        "https://media.example/vod/b28139215001834826832985121/tO4QA1MmmGcA.m4a",
                        "47c4c5e2cc3c0fc7c5a1bce58057db7c60a1d3d68a4d08f9554fc1d23c8cd287",
                        9679L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_coin_place.m4a",
                        "https://media.example/vod/d86aca285001834826836384851/g0hQTA4fP5sA.m4a",
                        "15103e5666d87a07e28d09e6081400f6882427a3503719293b539e255b9c4688",
                        5250L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_gourd_blink.m4a",
                        "https://media.example/vod/7f8b7ac15001834826893561412/Za9JUsBUphkA.m4a",
                        "ea509a37fb22be9904e5fa47a3ca901f4bea3bcadec12913b5532987e939042a",
                        2929L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_gourd_full.m4a",
                        "https://media.example/vod/227cd7565001834826837200422/BSTPuCmVBcYA.m4a",
                        "46159f01837c872877814d2326c48b4ebac998efcd5f4e97bf45cbe51384403f",
                        7175L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_hop.m4a",
                        "https://media.example/vod/07a52a945001834826830200382/yvuYjAY1PZoA.m4a",
                        "a5290677e2cf3c7ac49324bf3fe06fb5e2cfa8bacc9226fc9e7bb6836de33786",
                        4413L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_oil_align.m4a",
                        "https://media.example/vod/0a105b445001834826830317938/0b1I84LaF7wA.m4a",
                        "ac591cb58d6498d50f1b1d5234c4b6a559451db34ad068a6542dbc550c1930c9",
                        4567L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_oil_drop.m4a",
                        "https://media.example/vod/bcbe12885001834826839248390/LOah4aT7hY0A.m4a",
                        "e82a2968e3741db71a50500ddec86b56172cdf35ab3b999ded08242d79c092af",
                        4147L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_oil_stream.m4a",
                        "https://media.example/vod/60933d645001834826831743448/g0yBx3ORuQsA.m4a",
                        "3f24c278025e01bee06675bacd3fe3531b0f7c7a754942165e871acc6cfe2788",
                        8127L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_old_man_step.m4a",
                        "https://media.example/vod/8b061b225001834826835328470/R35sHbdqBr4A.m4a",
                        "884acdb98706e787ebbbfc355488a600eec8790aa459b87d7d2c41d5c1a4dfbd",
                        5226L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_paint.m4a",
                        "https://media.example/vod/3e6313295001834826834372596/kg0xsY1ZYeAA.m4a",
                        "d3bd0e10d79907883db4280c45f8ceaa57e42cd5efab7c56ce00ce58dfe910e2",
                        4352L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_people_clap.m4a",
                        "https://media.example/vod/cd59732e5001834826839986234/rNkzTqQORpwA.m4a",
                        "95529be7c2775ee5853086f92253fbdbb501a3829d3bf94120c28cfc0fd188d4",
                        6908L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_soft_wind.m4a",
                        "https://media.example/vod/28c73ac85001834825250586894/D0kcZ22pJtcA.m4a",
                        "980a9e805a2e7fc6970f5ed0066939423a2e31f8f5732aa4944cf97a97aa02b5",
                        7284L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_spoon_oil.m4a",
                        "https://media.example/vod/d385316a5001834826894861417/Zujy4Or5XE4A.m4a",
                        "7847ad9daa960b7c14add1be38b0cbb358b251f2de9f9217e055fd9e334b5bea",
                        4049L
                ),
                new StoryAudioResource(
                        "audio/shuneng_sfx_understand.m4a",
                        "https://media.example/vod/bf5a84705001834826839386395/aYLLODwaQoEA.m4a",
                        "e84d7bb71dfb496f2356bc335e73bf462b8eea5c8423a51766c881d648cb828c",
                        8987L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_archery_done.m4a",
                        "https://media.example/vod/0a0fb17f5001834826830316268/BuGhAO0b6FEA.m4a",
                        "a4aa2465b772fc6ea71727d4316658c983753106c5608d5b2f9cbc8a947b275c",
                        10983L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_archery_play.m4a",
                        "https://media.example/vod/07a5322d5001834826830200510/zt9QuQ1vWl0A.m4a",
                        "1ef7f0b7cc878beb04aa0ab9c48c516417b5ee966ee60b0ba25835bded412643",
                        18192L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_archery_show.m4a",
                        "https://media.example/vod/f934ac7e5001834826840491055/4NtKkmFw14cA.m4a",
                        "6b2802381222b22151e4cfbf69abc43cd634496ab7c2b00e906eb8b3a8d8d09d",
                        34632L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_awaken.m4a",
                        "https://media.example/vod/3e631abf5001834826834372721/sFDPb7AcnTQA.m4a",
                        "6449cf2fa1de34f5288ea94d3e4cdc2335a9d326638cc756045d89cf162470af",
                        16466L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_celebrate.m4a",
                        "https://media.example/vod/3e0772535001834826834320230/f6wPJ7oM3gkA.m4a",
                        "ac2f7bb3a30b444552d9a52df2c84c9202c75b4b76a394cb8b976ddec01f4570",
                        31623L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_coin_place.m4a",
                        "https://media.example/vod/19ba90b45001834826895599085/mDS8xdpUYfUA.m4a",
                        "53854103b1a80494fba03313396c96318e73b6ac405361f763afec867f4420af",
                        25936L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_coloring.m4a",
                        "https://media.example/vod/f934b0e25001834826840491167/wpYY612krW4A.m4a",
                        "b0ab7944cdc7c55ce289bcce11a16ae9eebe0bdd4041eed9cd908d075506da03",
                        10855L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_end.m4a",
                        "https://media.example/vod/3bb7534d5001834826834229887/lTZctHDsyDoA.m4a",
                        "5f2b55bc782c182a12ad9f87483b24514a81a78ca1d30b249acdd6bdaed57d5b",
                        16230L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_farewell.m4a",
                        "https://media.example/vod/453ddf7f5001834826834651901/2Ca40mAdABIA.m4a",
                        "5ecd8e541f9aef57686aadd85f1ae8c75c1e546c53a80feec32c87e9c32f9794",
                        21912L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_gourd_prepare.m4a",
                        "https://media.example/vod/f934b4e15001834826840491247/L8e7RDfYOaQA.m4a",
                        "eb637168d2ce727e64054819bb59d754a858e2c10a35b499d2ce2a7f93ef5303",
                        13103L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_oil_demo.m4a",
                        "https://media.example/vod/3e088b7d5001834826834322265/ktevHLuPtFoA.m4a",
                        "912457cd384ce53e8fc982a7e694381e2defd317ee171d2c2f0a69405a3fe5ce",
                        42672L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_oil_done.m4a",
                        "https://media.example/vod/cc8a1b535001834826894569475/mUrmQARUo24A.m4a",
                        "e62f83ec9c1807eb0c29425ad250f79b852cd7b14333fa9c537aa2c9a371a06d",
                        5624L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_oil_play.m4a",
                        "https://media.example/vod/920485105001834826835626699/pRjg9X2QN4cA.m4a",
                        "664dd8b19cbc04b8c45cc232410424b9f27d7918e0f66e440c4077bc1de85699",
                        28536L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_old_man_enter.m4a",
                        "https://media.example/vod/a9098f1f5001834826832567501/NXKBlD7azxQA.m4a",
                        "fda5b2e642bcb35e6a98aac8dafac8b9fe1def8b49ded2c74842f599206ed499",
                        21832L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_practice_memory.m4a",
                        "https://media.example/vod/8001832b5001834826838930675/Us7hibCuBWsA.m4a",
                        "370bfa3c1e7ef57a7571d5d2e07d583af63da2224a785d1af5726696bdac992d",
                        30101L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_talk.m4a",
                        "https://media.example/vod/a8ae01295001834826832515689/ueFT7DUjMeQA.m4a",
                        "8359e5b6446c373381a4844abdcc56f78bd7daf552be941a3b6f633e43ffdae5",
                        44984L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_understand.m4a",
                        "https://media.example/vod/8b15711f5001834826835333345/u5bTDFwLaMEA.m4a",
                        "86d0302a678aa18e305b09db01e6537697aa89880f030b0bcffebecb79e2aabd",
                        15676L
                ),
                new StoryAudioResource(
                        "copy/shuneng_voice_workshop.m4a",
                        "https://media.example/vod/453e46c25001834826834652093/aP9JAvU9m14A.m4a",
                        "01222db0b64b4a016194317d05e5aa8f3c34c31fd7cd12567896c29bf7d56ba4",
                        22772L
                )
        );
    }
}
