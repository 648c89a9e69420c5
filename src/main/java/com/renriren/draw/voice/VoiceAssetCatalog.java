/*
 * Fills a map supplied by the caller with a fixed table of voice assets, one DrawVoiceAsset per
 * key. The class keeps no fields, so the caller owns all state: it picks the map type, which fixes
 * iteration order and thread behaviour, and it decides when the fill happens. Each key follows the
 * pattern study/<word>/label/<chinese or english>.m4a and is also passed as the first constructor
 * argument of its asset. The 100 puts form 50 word folders. Each folder gets a chinese entry
 * followed by an english entry, and the folders are listed in ascending alphabetical order.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated. Being
 * package-private, only classes in com.renriren.draw.voice can reach it.
 */
final class VoiceAssetCatalog {
    /**
     * This empty private constructor is the only constructor, so no instance can ever exist; all
     * use goes through the static addAssets.
     */
    private VoiceAssetCatalog() {
    }

    /**
     * Mutates the given map in place and returns nothing. A null map throws NullPointerException
     * at the first put. A map that rejects put, such as an unmodifiable one, throws
     * UnsupportedOperationException there. If a put throws partway through, the entries already
     * written stay in the map. An existing mapping for any of these keys is overwritten, and the
     * previous value that put returns is dropped. A second call leaves the same keys, with fresh
     * asset objects replacing the first ones. No locking happens here.
     */
    static void addAssets(Map<String, DrawVoiceAsset> assets) {
        // The key string appears twice, as the map key and as the first constructor argument.
        // Editing only one copy would leave the key and the asset's first value out of step. Each
        // put builds a new DrawVoiceAsset, so no two keys ever share one object.
        assets.put("study/subway/label/chinese.m4a", new DrawVoiceAsset(
                "study/subway/label/chinese.m4a",
                "https://voice-cdn.example/vod/a920c8715001834818433669995/XbChvaEJVzYA.m4a",
                "ddacff3d8576ecf2dc8794212a952236",
                12200L
        ));
        // The english half of the subway folder comes right after its chinese half. This
        // chinese-then-english pairing holds for all 50 folders through the final put.
        assets.put("study/subway/label/english.m4a", new DrawVoiceAsset(
                "study/subway/label/english.m4a",
                "https://voice-cdn.example/vod/18feb16b5001834818489870093/hfJcPL0ctt8A.m4a",
                "7c0db440867a169fabc501bca9bc9d0c",
                15468L
        ));
        // subway is put before such because, after the shared "su", 'b' sorts before 'c'. Put
        // order only shows up in a map that keeps insertion order, such as LinkedHashMap. A
        // HashMap ignores it, and a TreeMap re-sorts by key anyway.
        assets.put("study/such/label/chinese.m4a", new DrawVoiceAsset(
                "study/such/label/chinese.m4a",
                "https://voice-cdn.example/vod/3bb753f15001834818435312121/2Yc5WPnWnUAA.m4a",
                "0aec9262cb9854d39d71df95d99c839f",
                11206L
        ));
        assets.put("study/such/label/english.m4a", new DrawVoiceAsset(
                "study/such/label/english.m4a",
                "https://voice-cdn.example/vod/0391d57d5001834818431174761/9zaVz2dP1KgA.m4a",
                "06588f78552f52f29553e7dd94a63dfb",
                13984L
        ));
        // sudden_rain precedes suddenly: the two names first differ at '_' and 'l', and '_' (0x5F)
        // sorts below 'l' (0x6C).
        assets.put("study/sudden_rain/label/chinese.m4a", new DrawVoiceAsset(
                "study/sudden_rain/label/chinese.m4a",
                "https://voice-cdn.example/vod/42a810de5001834818435608540/cd7oCjDaAY0A.m4a",
                "0510105185567f169f416a9de1bcfbd5",
                10908L
        ));
        assets.put("study/sudden_rain/label/english.m4a", new DrawVoiceAsset(
                "study/sudden_rain/label/english.m4a",
                "https://voice-cdn.example/vod/03816aa45001834818431167964/sjT0YY5wrTYA.m4a",
                "8c9b7e8e3d6dbb07012dc4afb5a76343",
                20675L
        ));
        // In the plain suddenly folder, the address and the third and fourth arguments of the
        // english entry are repeated exactly under suddenly_m below.
        assets.put("study/suddenly/label/chinese.m4a", new DrawVoiceAsset(
                "study/suddenly/label/chinese.m4a",
                "https://voice-cdn.example/vod/63001e045001834818432946562/vCOtrW0ABEsA.m4a",
                "eb2a1df40f9b89a887e79c19bebd62e8",
                11089L
        ));
        assets.put("study/suddenly/label/english.m4a", new DrawVoiceAsset(
                "study/suddenly/label/english.m4a",
                "https://voice-cdn.example/vod/42a795225001834818435607914/W2WLdqzTmhkA.m4a",
                "972700f651a5d0626b3c389fe250a605",
                16967L
        ));
        // The suddenly_m chinese entry has its own address and values, different from the suddenly
        // chinese entry; only the english side is shared.
        assets.put("study/suddenly_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/suddenly_m/label/chinese.m4a",
                "https://voice-cdn.example/vod/160797705001834818431949968/wzUgCEc0qoQA.m4a",
                "3784762964902d03af88a12e1c6c6eee",
                11613L
        ));
        // Its arguments are identical to those of study/suddenly/label/english.m4a, but the two
        // keys hold separate objects. Changing one entry leaves the other untouched, so keeping
        // them matched means editing both.
        assets.put("study/suddenly_m/label/english.m4a", new DrawVoiceAsset(
                "study/suddenly_m/label/english.m4a",
                "https://voice-cdn.example/vod/42a795225001834818435607914/W2WLdqzTmhkA.m4a",
                "972700f651a5d0626b3c389fe250a605",
                16967L
        ));
        // suddenly_understand is unrelated to suddenly as far as the map goes. Lookups compare
        // whole strings, so a shared prefix links nothing.
        assets.put("study/suddenly_understand/label/chinese.m4a", new DrawVoiceAsset(
                "study/suddenly_understand/label/chinese.m4a",
                "https://voice-cdn.example/vod/52e3f4a55001834818432279672/0YFsrhbxJ84A.m4a",
                "9addb85ff0bec0726d909a2011d76403",
                15269L
        ));
        // The english entry here has its own address and values, unlike the _m variants of
        // suddenly.
        assets.put("study/suddenly_understand/label/english.m4a", new DrawVoiceAsset(
                "study/suddenly_understand/label/english.m4a",
                "https://voice-cdn.example/vod/3bde4bbf5001834818435337353/NxCWAYDYQpgA.m4a",
                "f90fe6677428e6805d12ed7c40808f3a",
                25166L
        ));
        // sue comes after the suddenly group because its third character, 'e', sorts after 'd'.
        assets.put("study/sue/label/chinese.m4a", new DrawVoiceAsset(
                "study/sue/label/chinese.m4a",
                "https://voice-cdn.example/vod/b90086c15001834818430287905/2AvM0OOanBgA.m4a",
                "32a397d97aac3c361225aeb47c6c0065",
                9529L
        ));
        // The sue pair uses two different addresses, like most folders in this table.
        assets.put("study/sue/label/english.m4a", new DrawVoiceAsset(
                "study/sue/label/english.m4a",
                "https://voice-cdn.example/vod/e81ad6425001834818434067168/IDdKCLZ3X0QA.m4a",
                "0e17488a0f479bf57ee221afc774f292",
                13642L
        ));
        // suffer comes before suffer_a_loss because it is a proper prefix of the longer name, and
        // a shorter prefix sorts first.
        assets.put("study/suffer/label/chinese.m4a", new DrawVoiceAsset(
                "study/suffer/label/chinese.m4a",
                "https://voice-cdn.example/vod/a92eeb7f5001834818433672218/u0I3QekyJqYA.m4a",
                "f6a7b6b785d81fa123c257a2ab507b58",
                10802L
        ));
        assets.put("study/suffer/label/english.m4a", new DrawVoiceAsset(
                "study/suffer/label/english.m4a",
                "https://voice-cdn.example/vod/5030ecd25001834818432123008/swA7Sv63Y5YA.m4a",
                "6c8dc769995a58dc77f92a49561bd6fb",
                12922L
        ));
        // suffer_a_loss is its own folder with its own chinese and english values; nothing ties it
        // to the suffer entries above.
        assets.put("study/suffer_a_loss/label/chinese.m4a", new DrawVoiceAsset(
                "study/suffer_a_loss/label/chinese.m4a",
                "https://voice-cdn.example/vod/f36a3fe55001834818434517729/HFQCyzoYn4sA.m4a",
                "718d1e7d10eb3c4d493d2f92ba0b7b06",
                11590L
        ));
        // The underscores in suffer_a_loss are kept in the key exactly as written, so a lookup
        // must use the same underscored form.
        assets.put("study/suffer_a_loss/label/english.m4a", new DrawVoiceAsset(
                "study/suffer_a_loss/label/english.m4a",
                "https://voice-cdn.example/vod/46a479005001834818490406671/RLT0A53SZ50A.m4a",
                "1d4fe6e294b4dbcb98bc6b73ec318ac0",
                21848L
        ));
        // sugar sorts after suffer because 'g' follows 'f' at the third character.
        assets.put("study/sugar/label/chinese.m4a", new DrawVoiceAsset(
                "study/sugar/label/chinese.m4a",
                "https://voice-cdn.example/vod/e8292d835001834818434070679/I6Hz9GWaNAEA.m4a",
                "226ecc1d7c436495372a0a9abd0e8bfa",
                22282L
        ));
        assets.put("study/sugar/label/english.m4a", new DrawVoiceAsset(
                "study/sugar/label/english.m4a",
                "https://voice-cdn.example/vod/a8afc9de5001834818433601792/4G27Ptxl0NQA.m4a",
                "0dc88c8dbe201a95239547b0c598092e",
                14298L
        ));
        // sugar_cane follows sugar by the same prefix rule that orders suffer and suffer_a_loss.
        assets.put("study/sugar_cane/label/chinese.m4a", new DrawVoiceAsset(
                "study/sugar_cane/label/chinese.m4a",
                "https://voice-cdn.example/vod/89ed44e45001834817674591154/IoysIeJp714A.m4a",
                "0bbd68084e10b4531f3c3a692bba6039",
                11485L
        ));
        assets.put("study/sugar_cane/label/english.m4a", new DrawVoiceAsset(
                "study/sugar_cane/label/english.m4a",
                "https://voice-cdn.example/vod/17bdbfc35001834817676029632/ggOE8IsBq4sA.m4a",
                "b8abbbad8bc555e57086a0154841b8c5",
                19773L
        ));
        // suitable and suitcase share "suit"; 'a' is less than 'c', so suitable goes first.
        assets.put("study/suitable/label/chinese.m4a", new DrawVoiceAsset(
                "study/suitable/label/chinese.m4a",
                "https://voice-cdn.example/vod/42b6e77e5001834818435612734/TAEIl7W9KpMA.m4a",
                "9aa6d4b0a0be44457020c7213f38dcfd",
                12120L
        ));
        assets.put("study/suitable/label/english.m4a", new DrawVoiceAsset(
                "study/suitable/label/english.m4a",
                "https://voice-cdn.example/vod/50210a715001834818432117130/7XagY8JXXWkA.m4a",
                "40f5a59a9801af28a9b6a3f351193ffa",
                16010L
        ));
        // suitcase, like its neighbours, is keyed once per language, which gives two puts and two
        // separate assets.
        assets.put("study/suitcase/label/chinese.m4a", new DrawVoiceAsset(
                "study/suitcase/label/chinese.m4a",
                "https://voice-cdn.example/vod/190180145001834818489875475/PTtkGlg0IUcA.m4a",
                "a96f2664bf7a5b2b135c4eb5dbc41465",
                13158L
        ));
        assets.put("study/suitcase/label/english.m4a", new DrawVoiceAsset(
                "study/suitcase/label/english.m4a",
                "https://voice-cdn.example/vod/42a6ef7a5001834818435606331/sQO3hlPaFOAA.m4a",
                "81dae32c3ddc47ada4a152112ff661f7",
                19193L
        ));
        // sulfur follows the suit group because 'l' sorts after 'i' at the third character.
        assets.put("study/sulfur/label/chinese.m4a", new DrawVoiceAsset(
                "study/sulfur/label/chinese.m4a",
                "https://voice-cdn.example/vod/9fa6b93c5001834818433247127/BzEH8t456K0A.m4a",
                "ccb7f0487d571f0a2030e306108e646b",
                11490L
        ));
        assets.put("study/sulfur/label/english.m4a", new DrawVoiceAsset(
                "study/sulfur/label/english.m4a",
                "https://voice-cdn.example/vod/0c662af95001834818431501817/asETDXkqT5oA.m4a",
                "72f1cb0aea644ed434a6d1120a3328a8",
                14425L
        ));
        // summer comes before summer_vacation, again because a prefix sorts before its extensions.
        assets.put("study/summer/label/chinese.m4a", new DrawVoiceAsset(
                "study/summer/label/chinese.m4a",
                "https://voice-cdn.example/vod/3bed19fe5001834818435341357/1dDqxwgcqNEA.m4a",
                "c135650adf7723c7b3aec3ba923a2a7f",
                12152L
        ));
        assets.put("study/summer/label/english.m4a", new DrawVoiceAsset(
                "study/summer/label/english.m4a",
                "https://voice-cdn.example/vod/ea8212775001834818434177011/OevgDWKRVJEA.m4a",
                "3e015acff4902c39b4b797a87aaf5329",
                12540L
        ));
        // The summer_vacation keys differ from the summer keys only in the folder segment; the
        // shared label segment and file names are the same in every key.
        assets.put("study/summer_vacation/label/chinese.m4a", new DrawVoiceAsset(
                "study/summer_vacation/label/chinese.m4a",
                "https://voice-cdn.example/vod/88a34a5b5001834818436309007/kzaA83nqzEAA.m4a",
                "326cec6d58446b06f2fdf3400b76e29a",
                11627L
        ));
        assets.put("study/summer_vacation/label/english.m4a", new DrawVoiceAsset(
                "study/summer_vacation/label/english.m4a",
                "https://voice-cdn.example/vod/52ac80b95001834818432247224/A6heBezVRAcA.m4a",
                "f96ea254a7c4ae4ac8fd429b645993b9",
                22883L
        ));
        // sun opens a run of sun-prefixed folders: sun, sunday, sunflower, sunglasses, sunlight,
        // sunny, sunny_m, sunset. They are ordered by the first character after "sun".
        assets.put("study/sun/label/chinese.m4a", new DrawVoiceAsset(
                "study/sun/label/chinese.m4a",
                "https://voice-cdn.example/vod/deaddf295001834816030241420/N6vne78qvLkA.m4a",
                "33adf5a797dd9163df0976e1a4e30255",
                23284L
        ));
        assets.put("study/sun/label/english.m4a", new DrawVoiceAsset(
                "study/sun/label/english.m4a",
                "https://voice-cdn.example/vod/2a66f8985001834816058705024/v3nmRBaermYA.m4a",
                "e1ba3715a020484dc7449b738c5ddb7d",
                12453L
        ));
        // sunday sorts right after sun because sun is its prefix, and 'd' is the smallest next
        // character in this run.
        assets.put("study/sunday/label/chinese.m4a", new DrawVoiceAsset(
                "study/sunday/label/chinese.m4a",
                "https://voice-cdn.example/vod/09af92155001834817988667384/adxhB9agoGUA.m4a",
                "f84026c3ee081407475b557586b1ee9b",
                13241L
        ));
        assets.put("study/sunday/label/english.m4a", new DrawVoiceAsset(
                "study/sunday/label/english.m4a",
                "https://voice-cdn.example/vod/18feca6d5001834818489870653/6gfQ9zwBSGgA.m4a",
                "fc661cf9cacaa9048b3873edc6c58fb7",
                17010L
        ));
        // sunflower ('f') falls between sunday ('d') and sunglasses ('g').
        assets.put("study/sunflower/label/chinese.m4a", new DrawVoiceAsset(
                "study/sunflower/label/chinese.m4a",
                "https://voice-cdn.example/vod/52f353245001834818432284747/EoY3ldy7r8UA.m4a",
                "20b32423137b42265b59124cda688c95",
                13946L
        ));
        assets.put("study/sunflower/label/english.m4a", new DrawVoiceAsset(
                "study/sunflower/label/english.m4a",
                "https://voice-cdn.example/vod/52bb609c5001834818432251673/A2aHk9uO07AA.m4a",
                "a5d32b59fea0b71c0f8ec225125df5e6",
                18357L
        ));
        // The sunglasses english entry has its own address and values.
        assets.put("study/sunglasses/label/chinese.m4a", new DrawVoiceAsset(
                "study/sunglasses/label/chinese.m4a",
                "https://voice-cdn.example/vod/03814c595001834818431167224/1eLljKUAF1IA.m4a",
                "0f56d302f72a95be6ecfd4375037611f",
                12949L
        ));
        assets.put("study/sunglasses/label/english.m4a", new DrawVoiceAsset(
                "study/sunglasses/label/english.m4a",
                "https://voice-cdn.example/vod/09b09df05001834817988669071/C2o6JQk43fIA.m4a",
                "6a3683a91adae732a764ff4268fbd27e",
                20767L
        ));
        // sunlight ('l') sorts after sunglasses ('g') and before sunny ('n').
        assets.put("study/sunlight/label/chinese.m4a", new DrawVoiceAsset(
                "study/sunlight/label/chinese.m4a",
                "https://voice-cdn.example/vod/5030edda5001834818432123088/EdsEtEHbopoA.m4a",
                "98b07a4e97ab626213b7b6cd529a9846",
                22996L
        ));
        assets.put("study/sunlight/label/english.m4a", new DrawVoiceAsset(
                "study/sunlight/label/english.m4a",
                "https://voice-cdn.example/vod/e82bdebd5001834818434075380/e81irr2dB18A.m4a",
                "2a8285273add3a3e28dad16cb61752e4",
                17433L
        ));
        // In the plain sunny folder, the english entry's arguments are repeated under sunny_m.
        assets.put("study/sunny/label/chinese.m4a", new DrawVoiceAsset(
                "study/sunny/label/chinese.m4a",
                "https://voice-cdn.example/vod/cfd79d665001834817675284390/y1iAEL1esVUA.m4a",
                "bc4798ea48384423da25000e7261d417",
                11627L
        ));
        assets.put("study/sunny/label/english.m4a", new DrawVoiceAsset(
                "study/sunny/label/english.m4a",
                "https://voice-cdn.example/vod/182928e75001834817676087227/5XojexptIZ8A.m4a",
                "6e29555f72ee56c6138e56d4d0af8d1f",
                14268L
        ));
        // The sunny_m chinese entry is built from values different from the sunny chinese entry.
        assets.put("study/sunny_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/sunny_m/label/chinese.m4a",
                "https://voice-cdn.example/vod/4777288d5001834818435829784/UyZz7nxb7BAA.m4a",
                "fb696cb6b92d75073265400539e48cc9",
                11180L
        ));
        // These arguments are identical to those of study/sunny/label/english.m4a, so the two
        // english keys yield equal-argument assets that are still separate objects.
        assets.put("study/sunny_m/label/english.m4a", new DrawVoiceAsset(
                "study/sunny_m/label/english.m4a",
                "https://voice-cdn.example/vod/182928e75001834817676087227/5XojexptIZ8A.m4a",
                "6e29555f72ee56c6138e56d4d0af8d1f",
                14268L
        ));
        // sunset closes the sun run, since 's' follows 'n'.
        assets.put("study/sunset/label/chinese.m4a", new DrawVoiceAsset(
                "study/sunset/label/chinese.m4a",
                "https://voice-cdn.example/vod/18fece6c5001834818489870733/6U8nS9eA7aUA.m4a",
                "d5ffb8626f56f9b92a9ac810d2798159",
                22644L
        ));
        assets.put("study/sunset/label/english.m4a", new DrawVoiceAsset(
                "study/sunset/label/english.m4a",
                "https://voice-cdn.example/vod/50211c445001834818432117599/3x7BP4ZhDbsA.m4a",
                "fc2e1ceccbdbdec342f8864a0ef4eb87",
                17876L
        ));
        // supermarket precedes supervise: they share "super", and 'm' sorts before 'v'.
        assets.put("study/supermarket/label/chinese.m4a", new DrawVoiceAsset(
                "study/supermarket/label/chinese.m4a",
                "https://voice-cdn.example/vod/ea8213415001834818434177075/319aAM7uN1gA.m4a",
                "ae923c208c7fa60381b43d8c98b32c0d",
                12011L
        ));
        assets.put("study/supermarket/label/english.m4a", new DrawVoiceAsset(
                "study/supermarket/label/english.m4a",
                "https://voice-cdn.example/vod/3bdd43615001834818435335708/LVLp2W8hTngA.m4a",
                "875a10645c7ca92b666da46eeb4d35d7",
                21753L
        ));
        // supervise is the last of the "sup" folders.
        assets.put("study/supervise/label/chinese.m4a", new DrawVoiceAsset(
                "study/supervise/label/chinese.m4a",
                "https://voice-cdn.example/vod/0c8e1d9c5001834818431528334/Coo4yNJdZ4EA.m4a",
                "ce0eac79e29191b3256494059d4f0271",
                10860L
        ));
        assets.put("study/supervise/label/english.m4a", new DrawVoiceAsset(
                "study/supervise/label/english.m4a",
                "https://voice-cdn.example/vod/5789413c5001834818432470175/xOgAJnqAAnQA.m4a",
                "99ca4507f8eaa6a0824602d4d4cb2572",
                19571L
        ));
        // sure comes after the "sup" folders because 'r' follows 'p' at the third character.
        assets.put("study/sure/label/chinese.m4a", new DrawVoiceAsset(
                "study/sure/label/chinese.m4a",
                "https://voice-cdn.example/vod/503083a25001834818432122898/KSarq5Gq6VMA.m4a",
                "d68a06431be3375302710ba554d09017",
                11075L
        ));
        assets.put("study/sure/label/english.m4a", new DrawVoiceAsset(
                "study/sure/label/english.m4a",
                "https://voice-cdn.example/vod/0952ea4d5001834817988613484/j4Ylj30PopoA.m4a",
                "646736dfe3f1b7c6175d8c2b4d645e7b",
                13453L
        ));
        // surfing precedes the surging group since 'f' sorts before 'g'.
        assets.put("study/surfing/label/chinese.m4a", new DrawVoiceAsset(
                "study/surfing/label/chinese.m4a",
                "https://voice-cdn.example/vod/fe92527a5001834817305338208/hdRxurps0k8A.m4a",
                "3f2432704ce935c8acdcd5e8321faacc",
                11286L
        ));
        assets.put("study/surfing/label/english.m4a", new DrawVoiceAsset(
                "study/surfing/label/english.m4a",
                "https://voice-cdn.example/vod/af88a3405001834817304273685/7G75g9tq1fYA.m4a",
                "b5cf4a0c6ba64d1f3ed32460dfa2b64b",
                16113L
        ));
        // This is the plain surging folder. Its chinese entry is unique, but its english arguments
        // recur in surging_m and surging_mm below, so one set of values sits under three keys.
        assets.put("study/surging/label/chinese.m4a", new DrawVoiceAsset(
                "study/surging/label/chinese.m4a",
                "https://voice-cdn.example/vod/a23092be5001834818433374407/gyxjrxEFThgA.m4a",
                "483383e6feb4590112840827834752f0",
                11725L
        ));
        assets.put("study/surging/label/english.m4a", new DrawVoiceAsset(
                "study/surging/label/english.m4a",
                "https://voice-cdn.example/vod/88a1ae595001834818436306251/mTvqhjrrlLQA.m4a",
                "0dad7955fcaef6787c52bb6edd7012bd",
                17152L
        ));
        // This chinese entry has exactly the same arguments as surging_mm's chinese entry, not
        // those of surging's chinese entry.
        assets.put("study/surging_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/surging_m/label/chinese.m4a",
                "https://voice-cdn.example/vod/3feccc605001834818490145482/BJRFSgcYYE8A.m4a",
                "58045f861cb5948841e3b55ab8bae7e2",
                23000L
        ));
        // The english arguments match surging and surging_mm; changing this one entry would
        // separate it from the other two.
        assets.put("study/surging_m/label/english.m4a", new DrawVoiceAsset(
                "study/surging_m/label/english.m4a",
                "https://voice-cdn.example/vod/88a1ae595001834818436306251/mTvqhjrrlLQA.m4a",
                "0dad7955fcaef6787c52bb6edd7012bd",
                17152L
        ));
        // Both surging_mm entries repeat the surging_m arguments exactly, so these two folders map
        // to assets built from the same values.
        assets.put("study/surging_mm/label/chinese.m4a", new DrawVoiceAsset(
                "study/surging_mm/label/chinese.m4a",
                "https://voice-cdn.example/vod/3feccc605001834818490145482/BJRFSgcYYE8A.m4a",
                "58045f861cb5948841e3b55ab8bae7e2",
                23000L
        ));
        assets.put("study/surging_mm/label/english.m4a", new DrawVoiceAsset(
                "study/surging_mm/label/english.m4a",
                "https://voice-cdn.example/vod/88a1ae595001834818436306251/mTvqhjrrlLQA.m4a",
                "0dad7955fcaef6787c52bb6edd7012bd",
                17152L
        ));
        // surging_river sorts after surging_mm because, after the shared "surging_", 'r' follows
        // 'm'.
        assets.put("study/surging_river/label/chinese.m4a", new DrawVoiceAsset(
                "study/surging_river/label/chinese.m4a",
                "https://voice-cdn.example/vod/3fdbbb195001834818490137042/hQwjRJGOzAAA.m4a",
                "fac7ca1a06c4610f76d98f65af3d1fde",
                16186L
        ));
        assets.put("study/surging_river/label/english.m4a", new DrawVoiceAsset(
                "study/surging_river/label/english.m4a",
                "https://voice-cdn.example/vod/42a804015001834818435608237/1BnSMFEzM8UA.m4a",
                "ad662289ce5476f4698262c028baeed9",
                20668L
        ));
        // surname opens the eight surname_ folders that follow it: cai, cao, deng, gong, liu,
        // peng, wu, zhao, in alphabetical order of the suffix.
        assets.put("study/surname/label/chinese.m4a", new DrawVoiceAsset(
                "study/surname/label/chinese.m4a",
                "https://voice-cdn.example/vod/a8af23555001834818433600145/vHxbzkg7Wm4A.m4a",
                "fca02ab32f17a21a8a4967a48c9304fe",
                12263L
        ));
        assets.put("study/surname/label/english.m4a", new DrawVoiceAsset(
                "study/surname/label/english.m4a",
                "https://voice-cdn.example/vod/11defa0b5001834818489557721/1lXedZDoxX4A.m4a",
                "4ae27516fb4f53e1beaca214c80aa8c7",
                17707L
        ));
        // surname_cai sorts before surname_cao because 'i' precedes 'o' at the final character.
        assets.put("study/surname_cai/label/chinese.m4a", new DrawVoiceAsset(
                "study/surname_cai/label/chinese.m4a",
                "https://voice-cdn.example/vod/ea905cd45001834818434180212/73zzsyLmbkMA.m4a",
                "f3fd5f20191c52db7ed089fa2b2cb7d2",
                11465L
        ));
        assets.put("study/surname_cai/label/english.m4a", new DrawVoiceAsset(
                "study/surname_cai/label/english.m4a",
                "https://voice-cdn.example/vod/a700aa225001834818433597080/EVumEV8Q514A.m4a",
                "f26c3e1ee81bb65ec8b188c4fd223aae",
                22721L
        ));
        // Each surname_ folder has its own pair of addresses and values; none of them shares
        // arguments with another.
        assets.put("study/surname_cao/label/chinese.m4a", new DrawVoiceAsset(
                "study/surname_cao/label/chinese.m4a",
                "https://voice-cdn.example/vod/3bddd4e65001834818435336874/Yur5TWKWApEA.m4a",
                "e7eb9e14a4a5ccd3b74db1a6dd3b4483",
                11278L
        ));
        assets.put("study/surname_cao/label/english.m4a", new DrawVoiceAsset(
                "study/surname_cao/label/english.m4a",
                "https://voice-cdn.example/vod/8ddcdd915001834818436586886/FXANt9z68tUA.m4a",
                "b5aa930994df62d76a7faa00cc76ea42",
                21969L
        ));
        // deng follows cao by its first letter, 'd' after 'c'.
        assets.put("study/surname_deng/label/chinese.m4a", new DrawVoiceAsset(
                "study/surname_deng/label/chinese.m4a",
                "https://voice-cdn.example/vod/f37985d95001834818434522271/WJqvr0huZzYA.m4a",
                "1723a78d5b20dcbd1949bdb25af37ce8",
                11724L
        ));
        assets.put("study/surname_deng/label/english.m4a", new DrawVoiceAsset(
                "study/surname_deng/label/english.m4a",
                "https://voice-cdn.example/vod/0c6725d45001834818431503108/Buezxhh05pcA.m4a",
                "96b574bc4d9d76ea863ea6ef6dbaf1f0",
                20887L
        ));
        // gong sorts after deng, with 'g' following 'd'.
        assets.put("study/surname_gong/label/chinese.m4a", new DrawVoiceAsset(
                "study/surname_gong/label/chinese.m4a",
                "https://voice-cdn.example/vod/42a819e45001834818435608780/HYEA0UAnM3UA.m4a",
                "7f8bdcff97327e959c414ea47bc7c488",
                11153L
        ));
        assets.put("study/surname_gong/label/english.m4a", new DrawVoiceAsset(
                "study/surname_gong/label/english.m4a",
                "https://voice-cdn.example/vod/477730085001834818435829905/7vZYP4wN6bEA.m4a",
                "1bf7b0e36c002fcd444808589d067cc5",
                20430L
        ));
        // The surname_liu pair follows the same two-put pattern as the rest.
        assets.put("study/surname_liu/label/chinese.m4a", new DrawVoiceAsset(
                "study/surname_liu/label/chinese.m4a",
                "https://voice-cdn.example/vod/a2309b815001834818433374626/al4NqckadzkA.m4a",
                "ae0845fbeb4bc7fb654e0ffef8f9d4ff",
                11169L
        ));
        assets.put("study/surname_liu/label/english.m4a", new DrawVoiceAsset(
                "study/surname_liu/label/english.m4a",
                "https://voice-cdn.example/vod/450d97df5001834818435715065/XFvOKRchtk4A.m4a",
                "c28e6ed0e5d58da75fedbeb069de1812",
                21401L
        ));
        // peng sorts after liu because 'p' follows 'l'.
        assets.put("study/surname_peng/label/chinese.m4a", new DrawVoiceAsset(
                "study/surname_peng/label/chinese.m4a",
                "https://voice-cdn.example/vod/09b09e175001834817988669087/xZARub0XCBQA.m4a",
                "3f703a0d7f7adca45487967770d39dc8",
                11857L
        ));
        assets.put("study/surname_peng/label/english.m4a", new DrawVoiceAsset(
                "study/surname_peng/label/english.m4a",
                "https://voice-cdn.example/vod/3bed22615001834818435341549/yGoL960guykA.m4a",
                "a31a9f1cd4ed7041be5c9664d457b102",
                21454L
        ));
        // wu sorts after peng because 'w' follows 'p'.
        assets.put("study/surname_wu/label/chinese.m4a", new DrawVoiceAsset(
                "study/surname_wu/label/chinese.m4a",
                "https://voice-cdn.example/vod/18ffeb725001834818489872836/R3GMjHNTa48A.m4a",
                "79e907d5acf951110aebc0edcece0233",
                10774L
        ));
        assets.put("study/surname_wu/label/english.m4a", new DrawVoiceAsset(
                "study/surname_wu/label/english.m4a",
                "https://voice-cdn.example/vod/a220bd665001834818433368853/D5YwgTk4jWoA.m4a",
                "66afc508ff21d08e8a35d68e193c8ade",
                22797L
        ));
        // zhao is the last surname_ folder, since 'z' sorts after all the other suffixes.
        assets.put("study/surname_zhao/label/chinese.m4a", new DrawVoiceAsset(
                "study/surname_zhao/label/chinese.m4a",
                "https://voice-cdn.example/vod/16149dfc5001834818431950128/ATDPkrDM4s0A.m4a",
                "c7869a341340a08d896fc0cb424b7989",
                11686L
        ));
        assets.put("study/surname_zhao/label/english.m4a", new DrawVoiceAsset(
                "study/surname_zhao/label/english.m4a",
                "https://voice-cdn.example/vod/502113395001834818432117354/vTPGG6BBeWgA.m4a",
                "531056f25b32a7c19cbd5f54d38457bc",
                21770L
        ));
        // surprise, surprised and surprised_m each extend the one before, so they sort in that
        // order.
        assets.put("study/surprise/label/chinese.m4a", new DrawVoiceAsset(
                "study/surprise/label/chinese.m4a",
                "https://voice-cdn.example/vod/a22cc8945001834818022802533/zYIQagCxkA4A.m4a",
                "56edb473bd59fe6c289242fc21f4b562",
                12064L
        ));
        assets.put("study/surprise/label/english.m4a", new DrawVoiceAsset(
                "study/surprise/label/english.m4a",
                "https://voice-cdn.example/vod/a42dfb025001834818433429347/KBXwux2af2QA.m4a",
                "f8a0b1038a3f7ad42f990fc6fe308873",
                17442L
        ));
        // In the plain surprised folder, the english arguments are repeated under surprised_m.
        assets.put("study/surprised/label/chinese.m4a", new DrawVoiceAsset(
                "study/surprised/label/chinese.m4a",
                "https://voice-cdn.example/vod/a2309fbe5001834818433374722/c9AASBkq6jIA.m4a",
                "0202e79b0c4b795c5256764c217699ac",
                10948L
        ));
        assets.put("study/surprised/label/english.m4a", new DrawVoiceAsset(
                "study/surprised/label/english.m4a",
                "https://voice-cdn.example/vod/0380cd7e5001834818431166581/EocOAs6tVtEA.m4a",
                "dabcfc580dd0abadf663807d7d5beafa",
                18105L
        ));
        // The surprised_m chinese entry has its own values, different from the surprised chinese
        // entry.
        assets.put("study/surprised_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/surprised_m/label/chinese.m4a",
                "https://voice-cdn.example/vod/f1477d7a5001834818434440435/qwnQ2L5AAOIA.m4a",
                "641d09f45fe17d1358418fcf40964b91",
                10786L
        ));
        // The arguments are identical to study/surprised/label/english.m4a, so an edit there must
        // be mirrored here to keep the two matched.
        assets.put("study/surprised_m/label/english.m4a", new DrawVoiceAsset(
                "study/surprised_m/label/english.m4a",
                "https://voice-cdn.example/vod/0380cd7e5001834818431166581/EocOAs6tVtEA.m4a",
                "dabcfc580dd0abadf663807d7d5beafa",
                18105L
        ));
        // surround comes after the surprise group because, after "sur", 'r' sorts after 'p'.
        assets.put("study/surround/label/chinese.m4a", new DrawVoiceAsset(
                "study/surround/label/chinese.m4a",
                "https://voice-cdn.example/vod/09bdd74e5001834817988670419/rP2rxrObeC4A.m4a",
                "b34a4d953bd935d97de8076076f0fb5b",
                11141L
        ));
        assets.put("study/surround/label/english.m4a", new DrawVoiceAsset(
                "study/surround/label/english.m4a",
                "https://voice-cdn.example/vod/09bdd78c5001834817988670435/OenMqqGAVgEA.m4a",
                "bccbc7b2b701c89062eaa5f6f4688248",
                16276L
        ));
        // sushi follows all the "sur" folders because 's' sorts after 'r' at the third character.
        assets.put("study/sushi/label/chinese.m4a", new DrawVoiceAsset(
                "study/sushi/label/chinese.m4a",
                "https://voice-cdn.example/vod/d43877235001834817675442418/vnL3i0DBrOwA.m4a",
                "897b318118911ad4131d5ed4f51162e0",
                12098L
        ));
        assets.put("study/sushi/label/english.m4a", new DrawVoiceAsset(
                "study/sushi/label/english.m4a",
                "https://voice-cdn.example/vod/1b9645e05001834817706299113/FCrqGZNZss4A.m4a",
                "1fa619a6406e83e35b923ac0c12ce603",
                14936L
        ));
        // Keys are case-sensitive strings, so a lookup using an upper-case form of suv would find
        // nothing.
        assets.put("study/suv/label/chinese.m4a", new DrawVoiceAsset(
                "study/suv/label/chinese.m4a",
                "https://voice-cdn.example/vod/c56dc33f5001834816841687310/yXxU7oTAb7IA.m4a",
                "92192add3d17e16d29a47a4fa57072dc",
                22847L
        ));
        // The suv english entry uses a different address from its chinese entry.
        assets.put("study/suv/label/english.m4a", new DrawVoiceAsset(
                "study/suv/label/english.m4a",
                "https://voice-cdn.example/vod/992f95675001834819239982127/QKv2uw7kBgIA.m4a",
                "1dbe86f3dcd949e88b12d8ceca8e73bf",
                20295L
        ));
        // swallow sorts after all the "su" folders because 'w' follows 'u'. Its english arguments
        // recur in both swallow_m and swallow_mm.
        assets.put("study/swallow/label/chinese.m4a", new DrawVoiceAsset(
                "study/swallow/label/chinese.m4a",
                "https://voice-cdn.example/vod/095369ce5001834817988614178/u6Svv5tOWfUA.m4a",
                "3108ca4f3114996c63f74ec7ad3bbe8c",
                10614L
        ));
        assets.put("study/swallow/label/english.m4a", new DrawVoiceAsset(
                "study/swallow/label/english.m4a",
                "https://voice-cdn.example/vod/86eee65f5001834818436295610/aYaakCC1jPUA.m4a",
                "a6ddddaab4ad2d76d1471a037dbde39e",
                15943L
        ));
        // The swallow_m chinese entry has its own values, different from the swallow chinese
        // entry.
        assets.put("study/swallow_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/swallow_m/label/chinese.m4a",
                "https://voice-cdn.example/vod/09b0a14c5001834817988669103/43AEhHQis9cA.m4a",
                "1de4f284ffb0e80a8dd95bcad63819ad",
                11460L
        ));
        // The english arguments match swallow and swallow_mm exactly.
        assets.put("study/swallow_m/label/english.m4a", new DrawVoiceAsset(
                "study/swallow_m/label/english.m4a",
                "https://voice-cdn.example/vod/86eee65f5001834818436295610/aYaakCC1jPUA.m4a",
                "a6ddddaab4ad2d76d1471a037dbde39e",
                15943L
        ));
        // The swallow_mm chinese entry differs from both the swallow and swallow_m chinese
        // entries; only the english side is shared across the three folders.
        assets.put("study/swallow_mm/label/chinese.m4a", new DrawVoiceAsset(
                "study/swallow_mm/label/chinese.m4a",
                "https://voice-cdn.example/vod/52f19da35001834818432281398/qLLcddmbdvIA.m4a",
                "2c8e2d9dce4b93c10a0463cfcc7d4dbc",
                23012L
        ));
        // This is the last put. The map's size grows by 100 minus the number of these keys it
        // already held. For example, if study/sun/label/english.m4a was already present, its value
        // is replaced and the size grows by 99.
        assets.put("study/swallow_mm/label/english.m4a", new DrawVoiceAsset(
                "study/swallow_mm/label/english.m4a",
                "https://voice-cdn.example/vod/86eee65f5001834818436295610/aYaakCC1jPUA.m4a",
                "a6ddddaab4ad2d76d1471a037dbde39e",
                15943L
        ));
    }
}
