/*
 * Builds the fixed list of audio files for the "nuwabutian" story as a single StoryManifest and
 * hands it to callers through one static factory method. The class has no state and cannot be
 * instantiated, so every caller goes through buildCatalog, which constructs the whole manifest
 * inline from literal values on each call. Each entry is a StoryAudioResource made from four
 * positional values: a relative path, a remote https address, a 64-character hex string and a
 * long. The entries are the only data here: no lookup, filtering or validation happens in this
 * class, so any check on the values is left to the StoryManifest and StoryAudioResource types.
 */
package com.renriren.story.nuwabutian;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside, and buildCatalog is its only entry point. New catalogs for other stories would
 * follow the same shape in their own class rather than extend this one.
 */
public final class NuwabutianAudioCatalog {

    /**
     * Private and empty so that no instance can be created outside this class; nothing inside the
     * class calls it either, since the class holds no fields and its only method is static.
     */
    private NuwabutianAudioCatalog() {}

    /**
     * Returns a brand-new StoryManifest, and new StoryAudioResource objects, every time it is
     * called, because the constructor calls run fresh on each invocation and nothing is cached in
     * a field. Callers that want one shared manifest must keep the returned object themselves;
     * calling this repeatedly gives equal content but distinct instances. The method takes no
     * input and reads no external state, so its result depends only on the literals written below
     * and cannot vary between runs of the same build.
     */
    public static StoryManifest buildCatalog() {
        // Passes the story key first and then sixty resources as further constructor arguments, in
        // ascending order of their relative path. The thirty-two entries under the audio/ prefix
        // come first: seven bgm tracks, then color_0 through color_9, then fifteen sfx clips. The
        // twenty-eight voice entries under the copy/ prefix follow. Every path carries the same
        // "nuwabutian" prefix as the key. Within each StoryAudioResource the four arguments are
        // positional and the first three are all String, so swapping the path, the address or the
        // hex string would still compile. When an entry is replaced, all four values belong
        // together and should change as one unit. Keeping the alphabetical order makes a missing
        // or duplicated path easy to spot while reading.
        return new StoryManifest(
                "nuwabutian",
                new StoryAudioResource(
                        "audio/nuwabutian_bgm_celebrate.m4a",
                        "https://story-media.example/media/d869b1875001834826836382861/q6WIjEnVTV4A.m4a",
                        "26ed8b7e455987d93b2c24e81af6d424d610d0f35dbfe0e64a3c42232c79c9b1",
                        100191L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_bgm_coloring.m4a",
                        "https://story-media.example/media/07a5d0a35001834826830201999/EAhCgaQMouQA.m4a",
                        "04b7448b8479fd533c7f3110364a4bfca1c5f52f6404a3da86bcd2a4a24135fa",
                        100260L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_bgm_magic.m4a",
                        "https://story-media.example/media/8175ce0c5001834826828189509/uiAIrBDg60gA.m4a",
                        "cf99904072f2d46c772d7e63568e833bd1dda4f8590f13d8e1202e23d6fdc5cf",
                        100121L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_bgm_river.m4a",
                        "https://story-media.example/media/3e54d0635001834826834369521/EI7EZ5tCGv8A.m4a",
                        "4f517b20d02f9230acf8dfed3665533a73ffec6c56c99ee43c5e6d0dc80bab82",
                        100369L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_bgm_sky.m4a",
                        "https://story-media.example/media/28c7b0bb5001834825250587304/EZvTuSXQbHEA.m4a",
                        "2b019bdd151c66b86c34c6f7c9a6eb0785fb5f3d3d74a5b3b3f6389f66767cb1",
                        100268L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_bgm_valley.m4a",
                        "https://story-media.example/media/5719ccfe5001834826831322089/6Ig2HxCgmbMA.m4a",
                        "a86492f58b9aee8834cc605f508156c63aaaba255cf1dfa0e7e92a4320b5b3e7",
                        100221L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_bgm_village.m4a",
                        "https://story-media.example/media/cd6aff2b5001834826839995222/fvm0AbVKE5oA.m4a",
                        "99b8bf356e083345068619558399da9442153bd059b8ecc8d9d99a05bef0f09a",
                        100225L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_color_0.m4a",
                        "https://story-media.example/media/fd23a0c75001834826833880555/YM8uZw8DpHwA.m4a",
                        "a517a3af5034c20baf38c74829146630dab89a77853d5d6f544000d79316fe4a",
                        8237L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_color_1.m4a",
                        "https://story-media.example/media/c59cb4c85001834826894279304/0vZPwUUUaG4A.m4a",
                        "44457f1c39214dc67bc0e483aea85a33cf2de2e1aad12db0fdbab7f196be869f",
                        6306L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_color_2.m4a",
                        "https://story-media.example/media/3bc5ff175001834826834233051/j00SA7wt32gA.m4a",
                        "b15ce02e8c0bd7dc8b9cd6514e602641a4661901de22f4ef42574a41599cfee5",
                        5944L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_color_3.m4a",
                        "https://story-media.example/media/94c5338f5001834826835784909/5RmMduujIJ0A.m4a",
                        "843d603a96a02b7b80f95e753922807e354168575077bbb82c02187e1f077164",
                        7026L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_color_4.m4a",
                        "https://story-media.example/media/3c3ac95c5001834826841007527/q9rvybNKAaYA.m4a",
                        "8690fef32807e0a5567bd9d65c742f2684fd55598a0ce5ff324583ad92e31843",
                        5599L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_color_5.m4a",
                        "https://story-media.example/media/a8bd5bc55001834826832520689/fdt6QvoEh04A.m4a",
                        "108ecdf2a7f9240e19b1ddbe7700ee87304661ec721b77174d79ff281a320858",
                        6864L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_color_6.m4a",
                        "https://story-media.example/media/28c7b0bc5001834825250587305/4vRMfakVdbwA.m4a",
                        "998c6c50b650fefb65252f07d7480f1f5d2108b108a8d34bdadb833a8bcd106b",
                        5635L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_color_7.m4a",
                        "https://story-media.example/media/28c731c25001834825250586654/NCDYtm5rjqsA.m4a",
                        "8a3847e3b9e58239c4fe3609d12b4830195437e0adfb5fff9e9a5a175f6bc320",
                        5763L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_color_8.m4a",
                        "https://story-media.example/media/3e63a3665001834826834373664/hCHUH6aXQFYA.m4a",
                        "85793f4c74e1ee71a88c04e08a9f02962655509daa3bf480bcc4be304cf2a00e",
                        4170L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_color_9.m4a",
                        "https://story-media.example/media/285970785001834825250524139/s4kkG7y7mbQA.m4a",
                        "34619181f16aba8ac394d1062babfe19c1635e331bd2fdad9aa415419420a9b8",
                        4143L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_sfx_bridge.m4a",
                        "https://story-media.example/media/92048ce55001834826835626841/87NAF2JVZggA.m4a",
                        "a6fe13317798cd2fbd5d4b71a2bb6373f549f432554dabaae65bbeb65aa91e7b",
                        7792L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_sfx_celebrate.m4a",
                        "https://story-media.example/media/bccdec035001834826839254037/z28ownmfzdkA.m4a",
                        "91d6eb843f0e4e79e8678db5f9e84608b40f7fbd9b2154ec4e6d2a70ac3507b3",
                        14184L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_sfx_complete.m4a",
                        "https://story-media.example/media/021f13275001834826840835908/60i4zGfwL0AA.m4a",
                        "d6955998128829154a9fa514453cb9dc26f3edfa7d3ea3b35cc9f85ee1fd6792",
                        10949L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_sfx_paint.m4a",
                        "https://story-media.example/media/cc8a1b555001834826894569477/rusbyxahpcEA.m4a",
                        "cde5a290beb20734598d9eba1876f64e6d62ccf9f69752a6c0e42035da4d7329",
                        2717L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_sfx_pillar.m4a",
                        "https://story-media.example/media/20bb2cc55001834826837185353/jHbKm035TS4A.m4a",
                        "10a26fbf82e2e2f0f0dc0942cc4081f851c63e4e2e4054939746085a4a092ed6",
                        8251L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_sfx_rainbow.m4a",
                        "https://story-media.example/media/20ce598a5001834826837197238/epKgBa003OIA.m4a",
                        "7cc8755e1fc71c976e5d888ba19f909cc6e5b730a14a138daca482c14275f86b",
                        13578L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_sfx_refine.m4a",
                        "https://story-media.example/media/595e8adb5001834826831415290/tcnBVetBWcMA.m4a",
                        "a7bf25ea65e8684b4005893ee2dc894c0c63db65d056eeb0e23358959f3aab97",
                        14773L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_sfx_repair.m4a",
                        "https://story-media.example/media/07a6424f5001834826830202303/4D9L4aNynlYA.m4a",
                        "f0b0d0be8ae3e3cd0c383524ce4c6c03c4c62ff112c2c078f23f723e77b5d37d",
                        6142L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_sfx_rumble.m4a",
                        "https://story-media.example/media/7ff3d6525001834826838928882/7bHsv1wQQzIA.m4a",
                        "ce5f7159a918f24fa6a55072e23f654cb90870fed21a56ea32fc9f793ee41501",
                        10959L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_sfx_spark.m4a",
                        "https://story-media.example/media/fd23a9035001834826833880731/YhbRVBUTfEUA.m4a",
                        "0fb8bd8bb90552ffa4328312180cc1abfc508cf42f12a70bd214a8af23bfa928",
                        3415L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_sfx_stone.m4a",
                        "https://story-media.example/media/023079175001834826840844010/zO68hcBdNjIA.m4a",
                        "581b7a0de83760a97a63f09bbb54b58de127f0a1b0ed51a2619d5855304dd8d1",
                        4273L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_sfx_swoosh.m4a",
                        "https://story-media.example/media/3e64a3095001834826834375098/GMT6lbYXYBUA.m4a",
                        "7219883e64adb9d4f6bfb952e023ad8f9d6a635bba640eccf7cf2f7225506700",
                        6713L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_sfx_wake.m4a",
                        "https://story-media.example/media/07a6437e5001834826830202399/Iz5SAswaRaYA.m4a",
                        "e8042c19286f04fde0944a581144159585c7e312e72cbef6487afa2fb26b10d3",
                        6543L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_sfx_water.m4a",
                        "https://story-media.example/media/7ff224295001834826838925561/7DAmzHCKju4A.m4a",
                        "36d0e1c1b2761cfc9b1e8f8ebe998cdbb40d22567fe833c33490398591565eb2",
                        5721L
                ),
                new StoryAudioResource(
                        "audio/nuwabutian_sfx_wind.m4a",
                        "https://story-media.example/media/86201d105001834826893804994/jg4nhh5AamcA.m4a",
                        "7c4177aee60854955c897c50f29aa3224bc34f749c9b56bc421bb49634aa4be8",
                        5776L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_bridge_cross.m4a",
                        "https://story-media.example/media/023079a35001834826840844058/cA7QEtDXSawA.m4a",
                        "aa62c694cf2343605ff84056dba04ac1a712679eeb9efaf57c8fc67e7f0409d2",
                        23945L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_celebrate.m4a",
                        "https://story-media.example/media/c08171f95001834826894011422/qAkbakEc46sA.m4a",
                        "8da6f688ebc704e5bd9b4a303f64861a60910282ba5d8a59915bb51d5814e80d",
                        14065L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_coloring.m4a",
                        "https://story-media.example/media/5147fcfc5001834826841911343/eYzDu2J4ZSsA.m4a",
                        "ffb994ebae5562b6eb37ab112ea8fda32255cf86c8885625d1718b87b6a715f2",
                        10837L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_decorate.m4a",
                        "https://story-media.example/media/c5aa73045001834826894281523/VvyXK8g5kB0A.m4a",
                        "1ff6abe442cb43e5a0bc75a6856a99c2a6347ec0931530dad4f3bbed16e55bf7",
                        14737L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_decorate_done.m4a",
                        "https://story-media.example/media/0a1e77975001834826830320094/VcpnliXa7DkA.m4a",
                        "0a1326c6f4571b6dc6c3c517fa178f825c33ff5cfd8beab55327717a876a81e2",
                        10706L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_dragon_storm.m4a",
                        "https://story-media.example/media/28c731c05001834825250586652/eovoXcf5PoAA.m4a",
                        "babca3c80fd4613de05d91c33856fa8b06ee40de42df998c4bd17247e0976772",
                        31180L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_end.m4a",
                        "https://story-media.example/media/13865fc15001834826830732529/agHqMV2CEnUA.m4a",
                        "767e4efbc3b438f5f64b69155f55f26d4b387a81c445cffb8e51a5ab5450e862",
                        27526L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_flood_barrier.m4a",
                        "https://story-media.example/media/3e54e1f35001834826834369969/x5LjSddq6TEA.m4a",
                        "5e49b563012c813582fa3f0c3331dd85573f0743d220cca9c7700819c6f2460d",
                        32421L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_furnace_drag.m4a",
                        "https://story-media.example/media/fc9747e65001834826833808725/BNGNgk6l97EA.m4a",
                        "ed6d556f45fbe2d6823c63aa27c943d62faa796426e8f538529db7a85b12856c",
                        17667L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_help_bridge.m4a",
                        "https://story-media.example/media/28c732275001834825250586686/bVONOLxVWToA.m4a",
                        "6c7df838d9649de4b17848acd3a549f367f77209e4d2aea904b73bd59126a004",
                        23521L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_intro.m4a",
                        "https://story-media.example/media/28d710005001834825250592439/S7fKQLig1OgA.m4a",
                        "73007413253459e167d592a47536b982683cbd589643274a4c72a4c4f00fa3e1",
                        22471L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_knowledge.m4a",
                        "https://story-media.example/media/453010885001834826834649309/5IrjQe6uiegA.m4a",
                        "19ebadfb7de03cd560d9a7eb5922ddce9a1656cd84a47452e866096e1fd88eb4",
                        12710L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_pillar_lift.m4a",
                        "https://story-media.example/media/c5ab07c35001834826894282710/NBqWWqr1OlIA.m4a",
                        "6041cf0236b13ae580d4f04c03ea89457aa363a938f2071046dafc3bff05f6f8",
                        12511L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_pillars_done.m4a",
                        "https://story-media.example/media/862093ac5001834826893805458/Jo3sAYCgBqgA.m4a",
                        "11a87792dfaa6022bd0d0f789de65f574c1b1acf5bc3374df09f0993e4ac30a2",
                        14582L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_refine.m4a",
                        "https://story-media.example/media/94c5ab715001834826835785469/6am8APfYmHEA.m4a",
                        "00be72d269e89707332ad72167c76c59949b573c701aa63f11811900b26306e2",
                        32941L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_restore_world.m4a",
                        "https://story-media.example/media/ea47d37b5001834826833057043/6aHtl1Zk2t0A.m4a",
                        "acbec63d805d8d2521cd3a2a7101a5871c9b37665798c50c0e4117ba5ec0a1a0",
                        12756L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_river_blue.m4a",
                        "https://story-media.example/media/c0816db85001834826894011322/XOFDXhQ700kA.m4a",
                        "086e35ca6889d6199525cfce6ca7b6ca90b756cf3f44763795e8e07ff041ddf2",
                        21489L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_river_clear.m4a",
                        "https://story-media.example/media/f0fe70205001834826833316455/qwaNsZdGNgQA.m4a",
                        "b3f7e185f472d554eedc02a6ef337a0591ae25d0a28bed0c5b79b6064ef70a87",
                        22863L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_river_lift.m4a",
                        "https://story-media.example/media/cc9968455001834826894574105/x4vcpyBvDt4A.m4a",
                        "bd9bf2a928155da945fe7956188f598820f15f353b42da319e6905557503ce37",
                        21046L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_sky_break.m4a",
                        "https://story-media.example/media/29fe35c25001834826837576004/qWAHaL5R0xIA.m4a",
                        "6460cebd48e9b63c59af57e7bf42dd8a56527281a768f92d7fecac160ea71cc2",
                        29923L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_sky_healed.m4a",
                        "https://story-media.example/media/6f7720dd5001834826838200725/AJ0thdjpU1wA.m4a",
                        "df790eb20275d67703f1f8ee53a7d3318128e35197a697d17f291a1a622427bb",
                        11091L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_sky_repair.m4a",
                        "https://story-media.example/media/28c8c1c45001834825250589167/RpdaQjS5anAA.m4a",
                        "8f22e2e554e94c6fbea04f466be64fa0dfb878de079ee0395c6101c825ceafdd",
                        24091L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_stones_complete.m4a",
                        "https://story-media.example/media/3ee7ae965001834826841152520/atjTD73Gu0wA.m4a",
                        "27b0520fe16e80a875f1fbeef70f894a7656551b0d2f2086165f3150b6b690c3",
                        31539L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_summit_mist.m4a",
                        "https://story-media.example/media/3bb624805001834826834227327/ZfNhN91hUIQA.m4a",
                        "3da3f7778cdbfb491554207d5f900676b0ff5cd81a590dfc42e9c4c01a04e955",
                        32845L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_turtle.m4a",
                        "https://story-media.example/media/19b8f3ef5001834826895596272/O7fXqLK7itwA.m4a",
                        "6daf7a4283ba21af9365a12c3d02b5b38286667e88e484a041006e75ca6a4628",
                        39797L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_valley_vine.m4a",
                        "https://story-media.example/media/285875ba5001834825250522854/PKDXaMyrDJ0A.m4a",
                        "5d304ec4aa38883058c7b7fc529ef5167bb643b31b3d218424d96434ead82732",
                        20607L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_valley_yellow.m4a",
                        "https://story-media.example/media/7ff454ec5001834826838929506/biVWpBbtgJ8A.m4a",
                        "2b608e1e93d25552a8d20f3d8a64f054d6b6bac2a55f9e532421fc1cbb11aa1c",
                        17955L
                ),
                new StoryAudioResource(
                        "copy/nuwabutian_voice_water_recedes.m4a",
                        "https://story-media.example/media/595d7e3b5001834826831413544/rQRpogbuFfsA.m4a",
                        "f9b23fb6ce0b214ae58ea24869d4859d7e794908890ae06f72da6e305a811c3e",
                        12390L
                )
        );
    }
}
