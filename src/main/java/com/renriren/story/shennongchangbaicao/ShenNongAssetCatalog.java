/*
 * Declares the fixed set of downloadable audio for the shennongchangbaicao story, the same id that
 * appears in the progress store's preferences file name. A single static factory returns a new
 * StoryManifest built from that id and fifty-one StoryAudioResource entries: six
 * audio/shennong_bgm clips, ten numbered audio/shennong_color clips from 0 to 9, fourteen
 * audio/shennong_sfx clips and twenty-one copy/shennong_voice clips, all ending in .m4a. Nothing
 * is cached, so each call builds fresh objects, and the class itself holds no state.
 */
package com.renriren.story.shennongchangbaicao;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Holds no fields and exposes only the static factory; being final with a private constructor, it
 * can be neither subclassed nor instantiated from outside.
 */
public final class ShenNongAssetCatalog {
    /**
     * Left empty and private so the catalog is reached only through createStoryPack.
     */
    private ShenNongAssetCatalog() {
    }

    /**
     * Builds the manifest from literals alone, with no I/O, lookup or parameters, so its content
     * is the same on every call and changing the pack means editing the list below. A caller that
     * wants one shared manifest must keep the returned object itself, since a new one is made each
     * time.
     */
    public static StoryManifest createStoryPack() {
        // Every StoryAudioResource gets four arguments in one order: a relative path under audio/
        // or copy/, an https URL, a 64-character hex string and a long literal. Entries run in
        // path order, all audio/ paths before copy/ and alphabetical within each folder, so
        // shennong_voice_harvest comes just before shennong_voice_harvest_done; keeping that order
        // makes a duplicate path easy to spot when adding a clip. The long values differ by group:
        // the six bgm entries lie between 75858 and 78142, while the sfx entries run from 2972 for
        // soil to 23894 for rain. A new entry needs its own path, URL, hex string and number
        // together.
        return new StoryManifest(
                "shennongchangbaicao",
                new StoryAudioResource(
                        "audio/shennong_bgm_celebrate.m4a",
                        "https://vod.story.example/3c49a0335001834826841011730/J0Apx1qtLDcA.m4a",
                        "35333c5590e0f1c2b63645328d77de7fe3c31ef66219d7ccceb71387d864c571",
                        75858L
                ),
                new StoryAudioResource(
                        "audio/shennong_bgm_coloring.m4a",
                        "https://vod.story.example/7ff3c9b35001834826838928595/bBiK63KR2RsA.m4a",
                        "e8ce0f11f097dbe52ed3aec3e43536fc485d15748ee2c5b7513159c6b72169ea",
                        76517L
                ),
                new StoryAudioResource(
                        "audio/shennong_bgm_farm.m4a",
                        "https://vod.story.example/6f7793d65001834826838201132/V5tUQbACwhgA.m4a",
                        "d05fa39588548e82d0e8d05931afa3987a3953f977fc5a9fcf0dd35b18d19fad",
                        78142L
                ),
                new StoryAudioResource(
                        "audio/shennong_bgm_forest.m4a",
                        "https://vod.story.example/28c6a1a45001834825250585594/szt90ZqQVvEA.m4a",
                        "18cd65de20ad88b54e32e07cc1a102d5e06fbed49d859db760dbeab16401e1ac",
                        77216L
                ),
                new StoryAudioResource(
                        "audio/shennong_bgm_herbs.m4a",
                        "https://vod.story.example/021f8ec25001834826840836524/jdmQKAtVnsIA.m4a",
                        "bb9ed1bd2389dc20526bfccf39036c220100a7e1dc9077f0098cdde48dfb6691",
                        76026L
                ),
                new StoryAudioResource(
                        "audio/shennong_bgm_village.m4a",
                        "https://vod.story.example/d8699bbd5001834826836382320/TA30P1vYCR8A.m4a",
                        "27c3b5b9f4804ea91ff2a3cb054a1d46d1d9e0a7078f63de9ff44509b44bb5a3",
                        77416L
                ),
                new StoryAudioResource(
                        "audio/shennong_color_0.m4a",
                        "https://vod.story.example/6f7797d55001834826838201212/C86t0Ook6OoA.m4a",
                        "c9eb81b9df580eb682d1a2815c51837daf1ec0196deb7baa53543d5dd323830b",
                        6857L
                ),
                new StoryAudioResource(
                        "audio/shennong_color_1.m4a",
                        "https://vod.story.example/02310dfa5001834826840845210/DwqAD8Da36YA.m4a",
                        "eb343c80357bc7d19615b35d85216d32cff605f9db201b0707c0c8bde3cbbdcb",
                        6785L
                ),
                new StoryAudioResource(
                        "audio/shennong_color_2.m4a",
                        "https://vod.story.example/02310e215001834826840845226/nrtGaDkmzRMA.m4a",
                        "c10d1d4e2365414bb774f7a4a131308cd4142db78447c0d3085593d6225e217b",
                        7014L
                ),
                new StoryAudioResource(
                        "audio/shennong_color_3.m4a",
                        "https://vod.story.example/28d82c985001834825250594501/aoAtifGTRzEA.m4a",
                        "31d1296feb037975d4d14d32843b9fb65a93c18558bd0ba737ba2d69b6f27cef",
                        6694L
                ),
                new StoryAudioResource(
                        "audio/shennong_color_4.m4a",
                        "https://vod.story.example/453d32265001834826834650189/NlvdNUOOccUA.m4a",
                        "1938831170e654c22f7f435fccbbe8f5e1ce2eca94d56f80574926974e303634",
                        4209L
                ),
                new StoryAudioResource(
                        "audio/shennong_color_5.m4a",
                        "https://vod.story.example/5719491d5001834826831321287/404mICw0cP0A.m4a",
                        "f2aa72eca6605d3ea5d031f8b5097f6bfe8f096cd7dc5000c05d1e230b17ebc8",
                        6265L
                ),
                new StoryAudioResource(
                        "audio/shennong_color_6.m4a",
                        "https://vod.story.example/f5cad59c5001834826833532910/0WDqkHpFRRgA.m4a",
                        "285e985d0476ac75fcadde67b5cd6c803622af9f4a3b3c4dfc5af9d6225d3516",
                        7690L
                ),
                new StoryAudioResource(
                        "audio/shennong_color_7.m4a",
                        "https://vod.story.example/c08328015001834826894014814/X44Aw5rlPaMA.m4a",
                        "da376f245c9821b8f50d23668933f6ba31277328f4be318fcc3b162e2ee7cc71",
                        6279L
                ),
                new StoryAudioResource(
                        "audio/shennong_color_8.m4a",
                        "https://vod.story.example/3c39b8d45001834826841005701/hcVmQSb8OiwA.m4a",
                        "106b94a37cc3edbaf463ffe5dd7121fe72ed0577f96d2d268ec30ad2346147f8",
                        7056L
                ),
                new StoryAudioResource(
                        "audio/shennong_color_9.m4a",
                        "https://vod.story.example/3b8e29565001834826834200605/cCAGj8wl5CgA.m4a",
                        "f597ee0cb164182cb3ff270cfa0c18435143ec17c476f2cc7ccaa8c5230ce06c",
                        4953L
                ),
                new StoryAudioResource(
                        "audio/shennong_sfx_book.m4a",
                        "https://vod.story.example/7ff444ae5001834826838929166/22BO8qoajX8A.m4a",
                        "cfef6da4f8de4fdde68ce0ed1b319a820e077c98ec62974d9f6c60fd333418e7",
                        3389L
                ),
                new StoryAudioResource(
                        "audio/shennong_sfx_butterfly.m4a",
                        "https://vod.story.example/3c3b44b75001834826841008125/SQrlWS0vUkcA.m4a",
                        "be476d4c42f9d1f8d29a0a2646a895d9269d46f4112f7980f563f15f4148218f",
                        4670L
                ),
                new StoryAudioResource(
                        "audio/shennong_sfx_celebrate.m4a",
                        "https://vod.story.example/0fd0e4235001834826895111727/fPUS0e3AbmIA.m4a",
                        "9fea86d0fa468ec8a2cef477106ecb07d6d593f9f0aa09b8d95e7618e64d6ee1",
                        7986L
                ),
                new StoryAudioResource(
                        "audio/shennong_sfx_harvest.m4a",
                        "https://vod.story.example/d869a0eb5001834826836382496/5eFo8hNtx0AA.m4a",
                        "0e8b1434c4fe1eb142c230b330fbc24cd291e80e4b683b56cbf24aee6c58ee44",
                        5119L
                ),
                new StoryAudioResource(
                        "audio/shennong_sfx_hop.m4a",
                        "https://vod.story.example/452e74ec5001834826834646586/Ie4iuAAR5Y8A.m4a",
                        "a9119cc7e3e288d4d243fa55523d1322f37fa181b51cc85506478c25a89555d1",
                        4537L
                ),
                new StoryAudioResource(
                        "audio/shennong_sfx_leaf.m4a",
                        "https://vod.story.example/d375ebf05001834826894856905/zof7Xdxjy6sA.m4a",
                        "32629cf5a30670aae30049bc2942d3c5134b9d523310e99eadc801fb1ea9825a",
                        4803L
                ),
                new StoryAudioResource(
                        "audio/shennong_sfx_paint.m4a",
                        "https://vod.story.example/022013495001834826840837377/vV7pWiiUWkEA.m4a",
                        "a2719f9d017c4f857efe18ce4ef38bc044b0f35a1b6e526e0d2389a907b1e4f8",
                        4101L
                ),
                new StoryAudioResource(
                        "audio/shennong_sfx_plant.m4a",
                        "https://vod.story.example/180c01265001834826830911886/QAlvLHp7BAIA.m4a",
                        "a4564feb3e7ce79b1f43052b60a3bbf6ca11c7407aefb33f223b6f53c1bde5e2",
                        4689L
                ),
                new StoryAudioResource(
                        "audio/shennong_sfx_rain.m4a",
                        "https://vod.story.example/3c3ad1b75001834826841007711/AYpS0tw0wVcA.m4a",
                        "bade918bea6f63c4dc750647be0123282ce99e65eb42debb4e5f22c3f81e1b9d",
                        23894L
                ),
                new StoryAudioResource(
                        "audio/shennong_sfx_seed.m4a",
                        "https://vod.story.example/180c04c05001834826830911934/QLsk9yRgERcA.m4a",
                        "56025303147ccf2b85d73278236ba67039e2a9c91e435dc0ce68b629e32ae57c",
                        4396L
                ),
                new StoryAudioResource(
                        "audio/shennong_sfx_soil.m4a",
                        "https://vod.story.example/28c736265001834825250586766/vaKPkvEkA4cA.m4a",
                        "6adddd93ef0c808194ba8c45c7cb56c28267b107ebb869b30a9cd54a00c8fc2b",
                        2972L
                ),
                new StoryAudioResource(
                        "audio/shennong_sfx_sprout.m4a",
                        "https://vod.story.example/3e64aee55001834826834375328/7jzzOWo0nBkA.m4a",
                        "7a5dfe0c603552a57a7ecaed7f261074639d22a3851e110c9b5814716a471a60",
                        5437L
                ),
                new StoryAudioResource(
                        "audio/shennong_sfx_water.m4a",
                        "https://vod.story.example/7f7ca8495001834826893557316/7pLCevWTOGAA.m4a",
                        "ebefacbb29576fd3736223fab89f225c1cd3db63790ff11912f5a5fdd2f84bb0",
                        3813L
                ),
                new StoryAudioResource(
                        "audio/shennong_sfx_wind.m4a",
                        "https://vod.story.example/3bc6adc65001834826834234875/b3dA3xPG7AUA.m4a",
                        "672cd16f18faaaec49ddb1981966d14b9f180d5785dc609d2937eba346ec45cc",
                        4744L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_awaken.m4a",
                        "https://vod.story.example/28d82d245001834825250594549/wvQnqm7xTBEA.m4a",
                        "83a05c08b2dca6d14728f1fb9b795bb61f54874fca70f5a73e186f195b005390",
                        7031L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_coloring.m4a",
                        "https://vod.story.example/a8be6f595001834826832522513/T3YfVHOkU4MA.m4a",
                        "3a6806f52a86df06e8368084620bd8a0a945232d4ae882b00361e9f7bc8cc150",
                        11581L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_end.m4a",
                        "https://vod.story.example/20ba9ffe5001834826837184320/hUd9zAvY3w4A.m4a",
                        "1a20018c990016da84aa40ef278ffec3232566db6bb486893164a8226e90a163",
                        43430L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_feast.m4a",
                        "https://vod.story.example/28c6a4e25001834825250585619/liLZ1vzohWkA.m4a",
                        "696ca55253786a7041884fe82c90a9b4cf44931d872c7ad9d1638e9394e76396",
                        25028L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_grow.m4a",
                        "https://vod.story.example/d044df245001834826829216455/QucYrA1Oau0A.m4a",
                        "6850f4c93d0c64c7f96df484555f340888bbab30307f9ccae7a02a4dbbd52743",
                        48950L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_harvest.m4a",
                        "https://vod.story.example/92133d1a5001834826835630124/el472tH35hIA.m4a",
                        "33072df459de09a43275eaeeaa4f8d315cd0312b6695a245e4d4e255b9a9b583",
                        21221L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_harvest_done.m4a",
                        "https://vod.story.example/28c8c6665001834825250589295/m6QYzXASLhAA.m4a",
                        "d3067e1a8d5c78071269fe3c71247e20925127922fb559c50eb749e9cfe0075a",
                        11073L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_herb_book.m4a",
                        "https://vod.story.example/9217c2b15001834826835638967/Sdb1RZzYQ8MA.m4a",
                        "2211b6f8f8cb766d5009edb911ad40d3a95c673e1b5239a049fa6e40199dca71",
                        12466L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_herb_done.m4a",
                        "https://vod.story.example/88c386825001834826835239082/a5Jdp7f0p2AA.m4a",
                        "6b4ac9c10f4c50a64ea60fb74bac1aaceb698ef4368256bd55a937e1ca235cc8",
                        26589L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_herb_forest.m4a",
                        "https://vod.story.example/28d82da05001834825250594581/ltcsPjOK9bAA.m4a",
                        "d6504cbbe1c7b48553d66b67f990b205edd630b28e4c149c49e86ef6f8f3d063",
                        47436L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_protect.m4a",
                        "https://vod.story.example/3e64b3875001834826834375456/Ia1fRfNPHWQA.m4a",
                        "eba6daa32b5f87b69e256faa83b1114b17173247eca0196d3dbb52ed0a8fc4c1",
                        29533L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_protect_done.m4a",
                        "https://vod.story.example/6f7718395001834826838200514/g8TbUnChc80A.m4a",
                        "f36a9ad48cedc244557e3580bfc487185dd4bc9ac6b32d8330df2f24692ebae9",
                        11813L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_seed_done.m4a",
                        "https://vod.story.example/d044e7605001834826829216631/s3CZZqOAgs0A.m4a",
                        "5f09a519af61ec15817d91fe85a771d722e6cd089bbc1ec3aeb399ab4eeb8567",
                        24330L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_seed_hunt.m4a",
                        "https://vod.story.example/6092a41d5001834826831742136/bWS5uZOW2msA.m4a",
                        "33c918c394724f261431bf046d680969a5f0a1b9d451c17ab88555135be02b9b",
                        32229L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_sow.m4a",
                        "https://vod.story.example/2857e0f55001834825250521661/voRy3rYKSf4A.m4a",
                        "a472199b85d2f6ebd8f7fb4b870872a97b4241b6afeeaa0118473bb4df2c5ef0",
                        15985L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_sow_done.m4a",
                        "https://vod.story.example/d86acdcc5001834826836384909/QDnsd6Get0YA.m4a",
                        "ddf21252957e6584458300e38c7e58f62287d583fe5e6fe03abd94902af7eda5",
                        10036L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_till.m4a",
                        "https://vod.story.example/53718dde5001834827009041939/WByHIeND2C4A.m4a",
                        "ac3ac771add3b071ac4ce78a5a908ea2e2b03d131655909993eda39865c36cd7",
                        22696L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_till_done.m4a",
                        "https://vod.story.example/ea4753785001834826833056311/RVvMOimdxBAA.m4a",
                        "a30130fb964869213b41fc007eb30fba992708e085a94c86bce92c2845b28227",
                        11659L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_village.m4a",
                        "https://vod.story.example/f92718cf5001834826840489839/OvKZLqVkIFsA.m4a",
                        "d6fccbfb20bd7ca12aaf833187bf46f5e785678b7397dadc3f3fd2bf7c5d8b30",
                        39515L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_water.m4a",
                        "https://vod.story.example/20baad035001834826837184640/9j5OOFRWxzYA.m4a",
                        "e9da772726691c5bcb99ba4371fb700b4f665863ec37c1d4508b3febf63e8802",
                        20541L
                ),
                new StoryAudioResource(
                        "copy/shennong_voice_water_done.m4a",
                        "https://vod.story.example/3dfa40b95001834826834319030/kR00oqcUVgsA.m4a",
                        "be81163c9f0dda2df9f43a4bc0df6b9a5f0c08c494a69cd8ad853bec89f6e205",
                        11635L
                )
        );
    }
}
