/*
 * Builds the fixed audio manifest for the "yanerdaoling" story pack in one static factory call,
 * reading no files, network or state. buildYanerdaolingPack passes the pack id and 47
 * StoryAudioResource entries straight to the StoryManifest constructor. Any loading, checking or
 * lookup of those entries happens in those two types, not here. The class has no fields and cannot
 * be instantiated, so calls need no set order and share nothing between them. Adding, removing or
 * renaming a sound means editing the literal list inside the factory method.
 */
package com.renriren.story.yanerdaoling;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * The class is final and its only constructor is private, so the static factory is the only way to
 * use it. It holds no fields, so a call never depends on an earlier one. Every call returns a
 * newly built manifest, because the manifest and every resource are created with new inside that
 * call. Callers that want one shared manifest must keep their own reference, since nothing here
 * caches the result.
 */
public final class StoryManifests {

    /**
     * This empty private constructor stops other code from creating instances. It does no work,
     * and nothing inside the class calls it either.
     */
    private StoryManifests() {}

    /**
     * Each StoryAudioResource takes four values in the same order. The first is a path starting
     * with audio/ (31 entries: 5 bgm tracks, color_0 to color_9 with no gaps, and 16 sfx) or copy/
     * (16 voice entries). The second is an https URL whose last segment is an opaque token, not
     * the local file name, so a URL cannot be worked out from the path. The third is a
     * 64-character hex string and the fourth is a long. Entries are sorted by path, with audio/
     * before copy/ and alphabetical order within each, so a new entry has one clear place to go.
     */
    public static StoryManifest buildYanerdaolingPack() {
        // The first argument, "yanerdaoling", is the pack id; it matches the package name and the
        // yaner_ prefix that every file name shares. The long values fall in bands by group: the 5
        // bgm entries lie between 145605 and 146691, the color clips between 5750 and 8285, the
        // sfx entries between 2978 and 31305, and the voice entries between 11147 and 38789. A new
        // value far outside its group's band deserves a check. When an entry changes, keep all
        // four of its values in step, because each set sits in a single constructor call.
        return new StoryManifest(
                "yanerdaoling",
                new StoryAudioResource(
                        "audio/yaner_bgm_color.m4a",
                        "https://media.example/vod/20a92a0f5001834826837175895/ogetHqzzQOsA.m4a",
                        "09c3f78e9ca7137578dd47844843b14365d9d3c016f075c026fe57886f25d6fd",
                        145847L
                ),
                new StoryAudioResource(
                        "audio/yaner_bgm_courtyard.m4a",
                        "https://media.example/vod/b7fff6c65001834826839035088/BIZAf0tXRIEA.m4a",
                        "cf828579591b98948f56ab6174ddf27db434e9c9fc1fb8e3fb5f7a9e237109e3",
                        145924L
                ),
                new StoryAudioResource(
                        "audio/yaner_bgm_garden.m4a",
                        "https://media.example/vod/28c7b9a35001834825250587537/08r3v3gPEaEA.m4a",
                        "ddb913713f47dada849dd704121b89e83e1336512cff0771995078ebf87f056a",
                        145605L
                ),
                new StoryAudioResource(
                        "audio/yaner_bgm_happy.m4a",
                        "https://media.example/vod/94b526c55001834826835778041/b7FXz41aPhsA.m4a",
                        "a8d9fa87d4b13674e7d078c65d6b0daea800672547fd9f63996a3c507f5f82ff",
                        145950L
                ),
                new StoryAudioResource(
                        "audio/yaner_bgm_mystery.m4a",
                        "https://media.example/vod/94b527515001834826835778089/FGfnAWGTSsYA.m4a",
                        "7f345830e1860c479d77be0e78a0b837a28fa6f80132f3aba7610c126f711e04",
                        146691L
                ),
                new StoryAudioResource(
                        "audio/yaner_color_0.m4a",
                        "https://media.example/vod/20cd55a75001834826837195705/9L9OgeaoKqkA.m4a",
                        "03d33241c0d5870dd85305d87f9c82bedce118fd7535ca0bcfacec68d3af0bd5",
                        6478L
                ),
                new StoryAudioResource(
                        "audio/yaner_color_1.m4a",
                        "https://media.example/vod/9d186e575001834826832029230/hVKFX0jw3xAA.m4a",
                        "38bef9d6117affd69d75e13090dc5feef81becd2565c44b3eba9e26194cb0f42",
                        5980L
                ),
                new StoryAudioResource(
                        "audio/yaner_color_2.m4a",
                        "https://media.example/vod/d16cecc95001834826836087645/c8TaZqTyevYA.m4a",
                        "c702123770485aa5d907d574e59c1a4cf74cbb29b7ca91d775bac22412e4a1b0",
                        6369L
                ),
                new StoryAudioResource(
                        "audio/yaner_color_3.m4a",
                        "https://media.example/vod/94b4168a5001834826835776246/9jIc7eHWAJUA.m4a",
                        "8bad20dc380e0028d53ebff2ad8c75700b7b1a02178b82d773cac3880b3dc4eb",
                        6551L
                ),
                new StoryAudioResource(
                        "audio/yaner_color_4.m4a",
                        "https://media.example/vod/e141c8855001834826836716426/spPvLATGAfAA.m4a",
                        "60d766f7c33ede41bc55bf0f22ffc22006f05d3d384fee9783d1f825388ebf4d",
                        8285L
                ),
                new StoryAudioResource(
                        "audio/yaner_color_5.m4a",
                        "https://media.example/vod/fca5703b5001834826833811126/glVoXBKRte8A.m4a",
                        "752aebb4a6956e42bbe5053ef9718af1074aaed151a15ab29206f4a703bd1731",
                        7096L
                ),
                new StoryAudioResource(
                        "audio/yaner_color_6.m4a",
                        "https://media.example/vod/88d140195001834826835241170/IT4EL9KKar8A.m4a",
                        "8f060612c5ae0bb7db860dfcc196736eabc15067911ad1a96ae9a582c76dc546",
                        7013L
                ),
                new StoryAudioResource(
                        "audio/yaner_color_7.m4a",
                        "https://media.example/vod/0fc2ab2c5001834826895108955/2uk7UQNZaasA.m4a",
                        "07d756fb917103858f94c5b3aa841f47b4dd1f8084a4de10edf5a91372ceb52e",
                        7130L
                ),
                new StoryAudioResource(
                        "audio/yaner_color_8.m4a",
                        "https://media.example/vod/9e5452c35001834826842921384/Co31aqG2fpkA.m4a",
                        "8322268c484f4ee37a760f85e8f01048a78369895a6fd8fb0e58994c19660608",
                        5750L
                ),
                new StoryAudioResource(
                        "audio/yaner_color_9.m4a",
                        "https://media.example/vod/88d1439c5001834826835241218/aWvOotYdbRgA.m4a",
                        "fb9343f36bc527d67da28d8c6712ac291466f5886df8adc6b23a849de9a59bae",
                        6557L
                ),
                new StoryAudioResource(
                        "audio/yaner_sfx_bell_medium.m4a",
                        "https://media.example/vod/0a1f2a1c5001834826830321980/TqB2ju6AA8wA.m4a",
                        "a16303bbc5e1e1b47811ddc5989e8a5848e9da876213c0dc376f489a43ca6032",
                        23387L
                ),
                new StoryAudioResource(
                        "audio/yaner_sfx_bell_muffled.m4a",
                        "https://media.example/vod/9d186f215001834826832029294/Ry3jMzfCXyMA.m4a",
                        "a124e7bc6bf807f4162d89d526b629e40506e5d85261035a560893b6f980f26d",
                        23442L
                ),
                new StoryAudioResource(
                        "audio/yaner_sfx_bell_soft.m4a",
                        "https://media.example/vod/28c838fe5001834825250588216/xB0IlGLaBjAA.m4a",
                        "10781300a31b99444c20985b37e5e6efeb5d012812320c38d2b33a2b5d26431a",
                        17494L
                ),
                new StoryAudioResource(
                        "audio/yaner_sfx_bell_strong.m4a",
                        "https://media.example/vod/94b41e885001834826835776406/RWrcYMEpeeYA.m4a",
                        "878b016da3639542086edf39a29feae779f115b92136651700aa8ae07f6c5c69",
                        31305L
                ),
                new StoryAudioResource(
                        "audio/yaner_sfx_bird.m4a",
                        "https://media.example/vod/3bb6ace05001834826834228245/rvyCylC80ZEA.m4a",
                        "2587628397325e5f64c1e05db0c6ac60d87fe05f25711a3a9b034337944a0961",
                        6851L
                ),
                new StoryAudioResource(
                        "audio/yaner_sfx_discovery.m4a",
                        "https://media.example/vod/cd5aa63a5001834826839988892/ZayHacwxRTUA.m4a",
                        "813fc3ea96cdf2afab8d9f2edb98dc1e938b40706017af262cb8c97496e5a739",
                        9150L
                ),
                new StoryAudioResource(
                        "audio/yaner_sfx_dog.m4a",
                        "https://media.example/vod/021f82675001834826840836259/aO4PD2JExagA.m4a",
                        "7c0db2f1e8ac19a98b6e95cadcaabb6d025cbc6a9c0a4f875b9dcbd2f22dc6b7",
                        9148L
                ),
                new StoryAudioResource(
                        "audio/yaner_sfx_door.m4a",
                        "https://media.example/vod/d9236d1f5001834826843190426/wOcdINcjzRwA.m4a",
                        "f88bb7203ee4abfd1caf4dd3e8624bc506aa0b00d51ac2a854e3a6afeeecd7ff",
                        9130L
                ),
                new StoryAudioResource(
                        "audio/yaner_sfx_frog.m4a",
                        "https://media.example/vod/28c724c15001834825250586338/No3VVSljIKcA.m4a",
                        "18980365206e9618c7b6e2d504ea55618ea0c960b71f0bd7d352bbea7a211607",
                        8923L
                ),
                new StoryAudioResource(
                        "audio/yaner_sfx_paint.m4a",
                        "https://media.example/vod/d386db745001834826894864568/GQG8FcGdAI8A.m4a",
                        "04105a7d47dcbb6c518f2d1f43a282bcea7cc32d79737d2bd721f4dddb884a36",
                        2978L
                ),
                new StoryAudioResource(
                        "audio/yaner_sfx_pop.m4a",
                        "https://media.example/vod/28c8caa85001834825250589396/QjylHoaHPmcA.m4a",
                        "800f2d3d9d039a67909324e35ce05985a123bdd10f1beb6085d2e685362a953b",
                        4114L
                ),
                new StoryAudioResource(
                        "audio/yaner_sfx_squeak.m4a",
                        "https://media.example/vod/022028035001834826840837830/F6FDzCzGpXMA.m4a",
                        "822d462368dbde45f358f4f1831a9d223625c18053d2e2e56fd806346ba974a5",
                        6460L
                ),
                new StoryAudioResource(
                        "audio/yaner_sfx_step.m4a",
                        "https://media.example/vod/cd5b25be5001834826839989589/eOZn6rvICEYA.m4a",
                        "8f9c6b8f18d2f35336da9dde984403aa98c7f45a80c3ce1fc0f0be00f9273786",
                        3740L
                ),
                new StoryAudioResource(
                        "audio/yaner_sfx_surprise.m4a",
                        "https://media.example/vod/cd5b13d05001834826839989116/3NovPpzDK54A.m4a",
                        "fa6276b3b8a0ec3ab0cbf2b06f1917272ebe4580bcd4f59c2f525946f8411755",
                        5259L
                ),
                new StoryAudioResource(
                        "audio/yaner_sfx_win.m4a",
                        "https://media.example/vod/96e49b085001834826835855822/JyE6mYA9SoEA.m4a",
                        "882624a0245b3bd4d8f666535de1f4dd1a472cac973282712bd17f552efcfdf7",
                        9111L
                ),
                new StoryAudioResource(
                        "audio/yaner_sfx_wood.m4a",
                        "https://media.example/vod/0fc101405001834826895105811/2dWNSn0LgA4A.m4a",
                        "19c5094a2d989a174511f519df8682e541961205c925ceb81cb49aca5429e754",
                        4147L
                ),
                new StoryAudioResource(
                        "copy/yaner_voice_arrive.m4a",
                        "https://media.example/vod/e42467475001834826836890371/tLBYgkQuCxYA.m4a",
                        "3c292774391ed9f51927e21a85f33536340fbac9fee3b0a99ca82d03c5b831af",
                        11366L
                ),
                new StoryAudioResource(
                        "copy/yaner_voice_color.m4a",
                        "https://media.example/vod/2a0f5bed5001834826837584916/5YwTqatKs58A.m4a",
                        "fd5352f8a1daae91770110883f9d6e65214e603eb3bb41ce3c824f937623323e",
                        12001L
                ),
                new StoryAudioResource(
                        "copy/yaner_voice_cover.m4a",
                        "https://media.example/vod/6f7842215001834826838202925/KoAvAqYwWIsA.m4a",
                        "3ff087c8f2189a31373a09d186443e12de128af433df17592454407a5bb6b10a",
                        32268L
                ),
                new StoryAudioResource(
                        "copy/yaner_voice_experiment.m4a",
                        "https://media.example/vod/48baf08e5001834827471998670/2C2NfoCJbW8A.m4a",
                        "6c1284c6130a7c13f424fc4ab8959b573e37dc2a2cd8428285464d7e5a0caccc",
                        29488L
                ),
                new StoryAudioResource(
                        "copy/yaner_voice_experiment_cover.m4a",
                        "https://media.example/vod/a8be6bc15001834826832522467/LxNVMJjY5sQA.m4a",
                        "4d944f2ba75ca7ca847e274821ef4b002091c7af9eef43d8857f26b8ae465f03",
                        30854L
                ),
                new StoryAudioResource(
                        "copy/yaner_voice_experiment_discover.m4a",
                        "https://media.example/vod/29c551465001834826837541871/6jafd3cYACwA.m4a",
                        "cca1ce4dfec436873780c02a3fdcd6d9733419c5b95727df56afe0b81b4a6abe",
                        11147L
                ),
                new StoryAudioResource(
                        "copy/yaner_voice_finish.m4a",
                        "https://media.example/vod/96e6274e5001834826835858276/bIVdNnle3IUA.m4a",
                        "e186da165e48af74fb49ffbed82e46d8d711b0849f8010a3260939205eb33c52",
                        12367L
                ),
                new StoryAudioResource(
                        "copy/yaner_voice_garden.m4a",
                        "https://media.example/vod/2a0da6aa5001834826837581583/MugEWmLO02sA.m4a",
                        "d5c2b07067babc651d2eb574c0e75ca17fd79835934b1ee091544ffa8df19201",
                        29798L
                ),
                new StoryAudioResource(
                        "copy/yaner_voice_hammer.m4a",
                        "https://media.example/vod/28c7bd7b5001834825250587601/L9xgX1A8YeUA.m4a",
                        "9450e50643cc827217169fbfb1bf4c23a5324ffb095a9db6d89337e8402d8ad3",
                        30533L
                ),
                new StoryAudioResource(
                        "copy/yaner_voice_heavy.m4a",
                        "https://media.example/vod/daeb28a15001834826843216717/YQkFsa6wxuMA.m4a",
                        "351f6e18fcfc5770779e8e19922fbb54876f50b96b8f0185104eb45647f2b338",
                        15780L
                ),
                new StoryAudioResource(
                        "copy/yaner_voice_loud.m4a",
                        "https://media.example/vod/ea57e0e85001834826833063959/qaLfTpHufU0A.m4a",
                        "244f15430361dd296915ade4e4b9acf5cc3019085d9873627db692c2408662bc",
                        17713L
                ),
                new StoryAudioResource(
                        "copy/yaner_voice_outside.m4a",
                        "https://media.example/vod/3c3a45bc5001834826841006744/07TEPSjt0g8A.m4a",
                        "93e149e4c8d53e060f7c88292acfe9451fa4404aaa58b49e138f1a357392fcbf",
                        23760L
                ),
                new StoryAudioResource(
                        "copy/yaner_voice_people.m4a",
                        "https://media.example/vod/594eab815001834826831409428/LaP19z0aTrQA.m4a",
                        "06e6be45887786b37da44510e02dda7c156ca94c0995aed679711132635f0cb2",
                        14367L
                ),
                new StoryAudioResource(
                        "copy/yaner_voice_play.m4a",
                        "https://media.example/vod/96f57d635001834826835863152/Osd9ZxTa1RAA.m4a",
                        "c94dfddb41a016dc63e8575c764cf759620b7ca65eed7063c26382eb69a6c9b1",
                        26042L
                ),
                new StoryAudioResource(
                        "copy/yaner_voice_reveal.m4a",
                        "https://media.example/vod/28598e1c5001834825250524827/ILrdkL3n1uAA.m4a",
                        "dc2a889c4e292f0e4d6ea3105a4676f3db8afc4ba9e89d6db668aaad176eb8ac",
                        38789L
                ),
                new StoryAudioResource(
                        "copy/yaner_voice_thief.m4a",
                        "https://media.example/vod/94b5488f5001834826835778825/k2B4BsaA0HMA.m4a",
                        "ee246a601e926ad12e6bdfa7b19b24f1718b29ab9e21268142f4ad6e204438ce",
                        26106L
                )
        );
    }
}
