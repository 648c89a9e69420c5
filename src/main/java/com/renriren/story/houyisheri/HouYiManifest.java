/*
 * Builds the audio manifest for the "houyisheri" story, the same id used in the engine's
 * preferences file name. One static factory assembles a StoryManifest from that id and a fixed
 * list of 41 StoryAudioResource entries. Each entry pairs a local asset path with a remote
 * address, a 64-character hex string and a number. The list has 27 paths under "audio/", covering
 * music, color-name clips and sound effects, and 14 under "copy/" for narration. It holds no
 * state, so every call rebuilds the same manifest.
 */
package com.renriren.story.houyisheri;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Static holder only: build() is the single entry point, and the class keeps no fields and no
 * cache.
 */
public final class HouYiManifest {
    /**
     * The private constructor stops instances from being made, since everything goes through the
     * static build().
     */
    private HouYiManifest() {}

    /**
     * A new StoryManifest and new resource objects are created on every call, so two calls return
     * distinct but equal-content objects, and callers that need one shared manifest must keep the
     * result themselves.
     */
    public static StoryManifest build() {
        // Entries are grouped and ordered by local path: seven "audio/houyi_bgm_" tracks, ten
        // "audio/houyi_color_" clips, ten "audio/houyi_sfx_" effects, then fourteen
        // "copy/houyi_voice_" narrations, each group alphabetical. To add a clip, add one
        // StoryAudioResource with all four arguments in the same order as its neighbours: local
        // path, remote address, hex string, then the long number. Keep each local path unique
        // within this list. Every path here ends in ".m4a" and begins with the "houyi_" prefix
        // inside its folder, which keeps this story's files apart from those of other stories. The
        // narration group includes both "last_choice" and "last_choice_reminder" as separate
        // entries, and three hit narrations named "first", "three" and "six"; each of them is
        // listed once.
        return new StoryManifest(
                "houyisheri",
                new StoryAudioResource(
                        "audio/houyi_bgm_archery.m4a",
                        "https://media.example/assets/6ad8cda45001834823743945382/TV0Jz0VFN7YA.m4a",
                        "893e41ccc698be6144cce5a3d63c6b65d839c8be44fb4d231016a4713ac70d2f",
                        52708L
                ),
                new StoryAudioResource(
                        "audio/houyi_bgm_draw.m4a",
                        "https://media.example/assets/1945e4675001834823742754919/XP4qzjErRLYA.m4a",
                        "54811c6c69c377997f9bf4e6c62b64e48e3533d8278949843a42b30c4675f66e",
                        64163L
                ),
                new StoryAudioResource(
                        "audio/houyi_bgm_finish.m4a",
                        "https://media.example/assets/c0b4efda5001834823741266207/lRTKOD7tglUA.m4a",
                        "a17b3c9622b51e922965b968e1080ebe3863253c4eb5aeac325e1fcfeefb2a94",
                        58725L
                ),
                new StoryAudioResource(
                        "audio/houyi_bgm_garden.m4a",
                        "https://media.example/assets/ac3a31545001834823744453011/0jHfAqmbw38A.m4a",
                        "b16bb08dbaf35c9a6ff0d3751b79b99f091957c530d633bd34e9e0607c8577cc",
                        65300L
                ),
                new StoryAudioResource(
                        "audio/houyi_bgm_hot.m4a",
                        "https://media.example/assets/b788fa3e5001834823744902148/K8ogGo7AaYMA.m4a",
                        "88ba1e5308a7b19cde901cbc3bbbb1d7402d7a9039cc864e08397cc31abd9d93",
                        56964L
                ),
                new StoryAudioResource(
                        "audio/houyi_bgm_night.m4a",
                        "https://media.example/assets/fb30d3405001834823745506482/YGHDEuAxBRUA.m4a",
                        "ae542acacd56959be334e87ed77b4b9824551304a916187734086cdde1d1e747",
                        162302L
                ),
                new StoryAudioResource(
                        "audio/houyi_bgm_wonder.m4a",
                        "https://media.example/assets/81cab3a05001834823740874524/DzrXk7srG68A.m4a",
                        "1cf08d6f956953a00185393afd2292091fa828e6bc16b4f20122a3ba82862850",
                        135180L
                ),
                new StoryAudioResource(
                        "audio/houyi_color_blue.m4a",
                        "https://media.example/assets/b788faba5001834823744902180/zAa8rqAsdK0A.m4a",
                        "5a12640fa9c65e8080af92075324b95a412b2d2f190f24faa292d2a5bb8de7a8",
                        6090L
                ),
                new StoryAudioResource(
                        "audio/houyi_color_copper.m4a",
                        "https://media.example/assets/09179acb5001834823742077889/urAkfInzin4A.m4a",
                        "81deb4ff9165cef2200a0cea9258eef457d6259162c186f7e23a358d8c6dd2ae",
                        5041L
                ),
                new StoryAudioResource(
                        "audio/houyi_color_cream.m4a",
                        "https://media.example/assets/12490b245001834823742459257/9dMbE7QZoZ4A.m4a",
                        "8a609c5a14a1b4515a5697dc07a63e20fc8683ee1201c3f2d7a6812f35eb36d0",
                        7163L
                ),
                new StoryAudioResource(
                        "audio/houyi_color_green.m4a",
                        "https://media.example/assets/66507f625001834823743761429/SQY8X5Lc3jgA.m4a",
                        "8ca5eaaba4e58c78021fd9929f0798d0d1d35b8f595a6147c2e348c48f6a40c3",
                        5339L
                ),
                new StoryAudioResource(
                        "audio/houyi_color_mint.m4a",
                        "https://media.example/assets/5d0e973f5001834823743372941/I7VlLl6ZaZcA.m4a",
                        "1999540c57f6dd3866e4c05012924476294818bceb4de21d5575a7fb5ffefd10",
                        5532L
                ),
                new StoryAudioResource(
                        "audio/houyi_color_orange.m4a",
                        "https://media.example/assets/c7ec6a8e5001834823741599695/rO0v0leJgUwA.m4a",
                        "c7ccef94d5213c1742c8ec97a5622fc566e01862e241d5ebb9d4ad260a09657a",
                        5801L
                ),
                new StoryAudioResource(
                        "audio/houyi_color_pink.m4a",
                        "https://media.example/assets/ef9807dd5001834823745014485/aJO9dZDyViYA.m4a",
                        "c01eccddc813c1ead51370d314a1e9e6e059d3ab30945e1d133e9146e6f13359",
                        5155L
                ),
                new StoryAudioResource(
                        "audio/houyi_color_purple.m4a",
                        "https://media.example/assets/6ad8c89f5001834823743945224/o2D8NvqmUYoA.m4a",
                        "4124fe599dbd8d994a6aa0fc83a97852d891832a2ded3621b5c4ddf6b17a09c2",
                        4923L
                ),
                new StoryAudioResource(
                        "audio/houyi_color_red.m4a",
                        "https://media.example/assets/65f8d6fc5001834821648563151/6jZiAnZS2vgA.m4a",
                        "e8b90b603628e5b3de2040f31810edd4813e714d99170f65dbb1bd1aa831bee1",
                        4008L
                ),
                new StoryAudioResource(
                        "audio/houyi_color_yellow.m4a",
                        "https://media.example/assets/198fcda05001834823742797203/UxeogkUJfCsA.m4a",
                        "467b6f49ee59164116a60975083bac69b5d3357cf76ab566b41c79fc6c09d7b8",
                        6958L
                ),
                new StoryAudioResource(
                        "audio/houyi_sfx_arrival.m4a",
                        "https://media.example/assets/68deab265001834823743896325/v0hHABY4HAkA.m4a",
                        "85b5ed691f2714bacc1885423d4c0a450c277783c2b4c5464601c105a21f6ec6",
                        5985L
                ),
                new StoryAudioResource(
                        "audio/houyi_sfx_awaken.m4a",
                        "https://media.example/assets/0b23bb165001834823742136251/gODgbcv87WUA.m4a",
                        "4c4f55b826aea11b048e11d265eb9edd2e0f29acdf29627a4f039279d000bd94",
                        9996L
                ),
                new StoryAudioResource(
                        "audio/houyi_sfx_bloom.m4a",
                        "https://media.example/assets/a99d551f5001834823744314818/hUWh14tPpsAA.m4a",
                        "d7306b30caad1b3cf479324f0ea58969f8ea1950744b38fa8e8bc899c0ef693d",
                        9735L
                ),
                new StoryAudioResource(
                        "audio/houyi_sfx_bow.m4a",
                        "https://media.example/assets/ef12f7775001834823796949992/v8618cqIiBQA.m4a",
                        "0e62240e3eaf29f24a399aebd3f4820c70fdc8da29f779cdee3d9dcc77cbf134",
                        5392L
                ),
                new StoryAudioResource(
                        "audio/houyi_sfx_color.m4a",
                        "https://media.example/assets/047453d85001834821671095502/JRAjslMFvgAA.m4a",
                        "c4bbaa1b4c0930d0dfdc94ab6102aadf5617463e234b0d178aea10ddb6902eff",
                        3995L
                ),
                new StoryAudioResource(
                        "audio/houyi_sfx_dark.m4a",
                        "https://media.example/assets/5cfbe5df5001834823743361664/UEMZakwW3HcA.m4a",
                        "ca75faccd88403cc8aeca27c454e7a66508884776c22e241aa3da1079b2fd586",
                        11320L
                ),
                new StoryAudioResource(
                        "audio/houyi_sfx_explosion.m4a",
                        "https://media.example/assets/d0e67ca55001834823741949147/NBkCxX3AEDAA.m4a",
                        "66f6b7088c0477c64c4777d201f91c4e5d017c50469a8066a0fd5bd38d7f90de",
                        8779L
                ),
                new StoryAudioResource(
                        "audio/houyi_sfx_restore.m4a",
                        "https://media.example/assets/37b85c6a5001834823797790543/WCC6uhpIgAYA.m4a",
                        "0b07a43ceab833de3584394ec08847e149786491c01a06d56b881ba52a03f36d",
                        11506L
                ),
                new StoryAudioResource(
                        "audio/houyi_sfx_tap.m4a",
                        "https://media.example/assets/37ab1e4e5001834823797789062/98JIyYDT2cEA.m4a",
                        "1cae1595101a6c91e5ae499cefa49827507d9ef0c272528f2ef1da35b480962a",
                        2892L
                ),
                new StoryAudioResource(
                        "audio/houyi_sfx_win.m4a",
                        "https://media.example/assets/b7890f415001834823744902628/rO4T0N85qv4A.m4a",
                        "82b8f5e1bf906cc26377986ed433e954ad7ccce9817d75db61a6c074d9c2d60e",
                        13839L
                ),
                new StoryAudioResource(
                        "copy/houyi_voice_archery.m4a",
                        "https://media.example/assets/5cee34635001834823743359742/8QK9OcY52eMA.m4a",
                        "f0acdc86361e26b0d947110ab9e0e739c4fc189dc5678a96f0b0d6b0b977eccf",
                        35064L
                ),
                new StoryAudioResource(
                        "copy/houyi_voice_arrival.m4a",
                        "https://media.example/assets/6ab5ac9e5001834823743927160/bnHRpaV4Wj0A.m4a",
                        "0cca6ad52f3503d1bb70160e378379c706b9f1d95f3316a2dfc039ab73b21651",
                        31456L
                ),
                new StoryAudioResource(
                        "copy/houyi_voice_awaken.m4a",
                        "https://media.example/assets/12490eba5001834823742459301/AkLnWAs6oMEA.m4a",
                        "6233da65266087718aa93ae3cdbc4a37d1d0e43a3505d7da903d5512aaf2c108",
                        16101L
                ),
                new StoryAudioResource(
                        "copy/houyi_voice_coloring.m4a",
                        "https://media.example/assets/0463e07e5001834821671088506/hwpF7nBMAXUA.m4a",
                        "ec825672a86787dddb7c8725a8fb2271f2a7635e6be55767f2789bf47509f486",
                        12259L
                ),
                new StoryAudioResource(
                        "copy/houyi_voice_dark.m4a",
                        "https://media.example/assets/50add4075001834826634162887/hVxRd9qKLjoA.m4a",
                        "fe994261c23d881464ab7e829238340637b938d3138fbd7315c82e6512a1ce0c",
                        14459L
                ),
                new StoryAudioResource(
                        "copy/houyi_voice_end.m4a",
                        "https://media.example/assets/ea7fbd225001834826636145762/w4sNXQDs310A.m4a",
                        "ee00acff1799a7d27c480746636619ffe52e03ce05a9a9b2cbf7e9a490437f29",
                        12554L
                ),
                new StoryAudioResource(
                        "copy/houyi_voice_hit_first.m4a",
                        "https://media.example/assets/1698fbca5001834823742609887/3xjVb034ZtsA.m4a",
                        "d8fa123ac81867a9a93fee4d9963d3928693f110aa57d118f51f4dffcd70d090",
                        17864L
                ),
                new StoryAudioResource(
                        "copy/houyi_voice_hit_six.m4a",
                        "https://media.example/assets/c572f63d5001834823741479006/Wj1xFhDHkscA.m4a",
                        "2770c3c8f9beb3593c74466e766833317a0daca55a5cc154d57b12346834b921",
                        11116L
                ),
                new StoryAudioResource(
                        "copy/houyi_voice_hit_three.m4a",
                        "https://media.example/assets/04732efd5001834821671093257/deDIBAhZb0YA.m4a",
                        "ede59ae730cdb004253551278be815e1d654763226fc75af899408a3ae68228a",
                        13721L
                ),
                new StoryAudioResource(
                        "copy/houyi_voice_last_choice.m4a",
                        "https://media.example/assets/f85185c95001834825249887640/Nhea97R6ShcA.m4a",
                        "610e34c1208442b7662ddc48c91b45ce2442f45cfb18218f9c9bb00be25e1a65",
                        48497L
                ),
                new StoryAudioResource(
                        "copy/houyi_voice_last_choice_reminder.m4a",
                        "https://media.example/assets/fda77bc05001834823745621781/jwNepxNula8A.m4a",
                        "cbf740c1473f186e8324ed47f4e970601916950d08aec0fdec6ccac20fdadc01",
                        21013L
                ),
                new StoryAudioResource(
                        "copy/houyi_voice_miss.m4a",
                        "https://media.example/assets/0462d5875001834821671086886/FZ8euAYgdfgA.m4a",
                        "fcb3345131cb9bc34f707d251e9ce089650b7f7cc4175c178cba373ac2e8b248",
                        15492L
                ),
                new StoryAudioResource(
                        "copy/houyi_voice_recovery.m4a",
                        "https://media.example/assets/ef2012a15001834823796950600/SMO2ZzxIhCQA.m4a",
                        "48949789ac91c78ede74390c4ac465c445259d229be2cb526d0f53adb98c5135",
                        12400L
                ),
                new StoryAudioResource(
                        "copy/houyi_voice_rescue.m4a",
                        "https://media.example/assets/b6ef0e165001834826632191600/10F6ijzq1nMA.m4a",
                        "e1969f86b9dd0690095d9ebdd23ec5d0ae719476d5e408e920d81c28eabadc51",
                        17512L
                )
        );
    }
}
