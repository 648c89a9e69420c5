/*
 * Fills a map supplied by the caller with download records for spoken topic labels: one Chinese
 * and one English .m4a clip for each of 50 study topics, 100 entries in all. The class keeps no
 * state. registerAssets writes straight into the map it is handed and returns nothing, so
 * afterwards the records live only in that map. Each value is a DrawVoiceAsset built from the same
 * path used as its key, plus a remote URL, a 32-character hex checksum and a size. Because Map.put
 * replaces whatever a key already holds, call order matters: for any path shared with another
 * registration, whichever registration runs last wins.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Final and holding only a static method, so callers reach it as VoiceAssetIndex2.registerAssets
 * on a map of their own. The class is package-private, so only code in com.renriren.draw.voice can
 * call it.
 */
final class VoiceAssetIndex2 {

    /**
     * Private so that no instance can be created. Nothing here would use one, since the class has
     * no fields and its only method is static.
     */
    private VoiceAssetIndex2() {
    }

    // Each entry maps an asset path to its (path, remote URL, checksum, size) record.
    static void registerAssets(Map<String, DrawVoiceAsset> assets) {
        // On every line the key and the first constructor argument are the same string, so a path
        // changed in one place must be changed in the other. Otherwise a lookup by key returns a
        // record that names a different path. The value put returns, the record it displaced, is
        // dropped. If assets is null, this first put throws NullPointerException before anything
        // is written. An unmodifiable map throws UnsupportedOperationException here, also before
        // any entry is added.
        assets.put("study/a_and_b/label/chinese.m4a", new DrawVoiceAsset("study/a_and_b/label/chinese.m4a", "https://media.example/voice/52bb69415001834818432251885/leQi9RAQTf4A.m4a", "f0a6253b989ba0d2498cedd32cc16e76", 10890L));
        // Entries come in Chinese-then-English pairs under study/<topic>/label/, and topics follow
        // String.compareTo order of their paths. A hash-based map ignores this order. Keeping it
        // lets a maintainer find a topic quickly and see at once whether either of its two clips
        // is missing.
        assets.put("study/a_and_b/label/english.m4a", new DrawVoiceAsset("study/a_and_b/label/english.m4a", "https://media.example/voice/09ae91f05001834817988665912/TfFUuuxWrL8A.m4a", "aad0f626c5c3343847ef0166307664b6", 18526L));
        // This record's URL, checksum and size (22688) are identical to those of
        // study/a_s/label/chinese.m4a further down, so both keys point at the same remote clip.
        // Each put still builds its own DrawVoiceAsset from separate literals, so changing the
        // clip for one of these paths means editing only that path's line.
        assets.put("study/a_b/label/chinese.m4a", new DrawVoiceAsset("study/a_b/label/chinese.m4a", "https://media.example/voice/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        assets.put("study/a_b/label/english.m4a", new DrawVoiceAsset("study/a_b/label/english.m4a", "https://media.example/voice/e79929d95001834816916021832/VJebocrhqjQA.m4a", "fcf8a9f77b0c26c3f391aa43e6650906", 10779L));
        assets.put("study/a_building/label/chinese.m4a", new DrawVoiceAsset("study/a_building/label/chinese.m4a", "https://media.example/voice/014ece475001834818431084996/XLxXUhDQdd4A.m4a", "230e777714f2f7e93ee813c7e68ea3b9", 12950L));
        assets.put("study/a_building/label/english.m4a", new DrawVoiceAsset("study/a_building/label/english.m4a", "https://media.example/voice/0951e6cc5001834817988611980/KPsmvAz35MwA.m4a", "859377d794160d4c21cbed99cd61e079", 16186L));
        assets.put("study/a_car/label/chinese.m4a", new DrawVoiceAsset("study/a_car/label/chinese.m4a", "https://media.example/voice/bd7134425001834818430451589/p25MjUzNuGUA.m4a", "893503e8ae15da5c4b971635c9673100", 13236L));
        assets.put("study/a_car/label/english.m4a", new DrawVoiceAsset("study/a_car/label/english.m4a", "https://media.example/voice/a7003aec5001834818433596739/5svBC2RMlJ8A.m4a", "a2773d4fcf986bb169174ffd770c417b", 14136L));
        assets.put("study/a_cluster_of_flowers/label/chinese.m4a", new DrawVoiceAsset("study/a_cluster_of_flowers/label/chinese.m4a", "https://media.example/voice/b45246555001834818430080380/fq5TznHbJ9YA.m4a", "7d054c896e093395ca6ab65c531f193e", 12619L));
        // Sizes in this table run from 10527 (study/about/label/chinese.m4a) up to 25806 here, the
        // largest. Nothing in this method compares a size or checksum with the file it describes,
        // so a wrongly copied value is registered without complaint.
        assets.put("study/a_cluster_of_flowers/label/english.m4a", new DrawVoiceAsset("study/a_cluster_of_flowers/label/english.m4a", "https://media.example/voice/bf7dfa375001834818430511536/zCd4XXaEOj8A.m4a", "f87bf48213c33a6384e75fac69b9bd3d", 25806L));
        // a_few precedes a_flock_of_sheep and a_flowering_plant because 'e' sorts before 'l'.
        // Those two then share "flo" and split on 'c' versus 'w', which is why the sheep topic
        // comes first.
        assets.put("study/a_few/label/chinese.m4a", new DrawVoiceAsset("study/a_few/label/chinese.m4a", "https://media.example/voice/6086b3a25001834818432826185/ARFfvobncnoA.m4a", "124d79f72af49e30722eeefcf28a9fe5", 22705L));
        assets.put("study/a_few/label/english.m4a", new DrawVoiceAsset("study/a_few/label/english.m4a", "https://media.example/voice/7f0d9f2f5001834818487876732/Qp6AX5Z3u5IA.m4a", "ce1933f48d1511b2a3ab3b8859748e4f", 13681L));
        assets.put("study/a_flock_of_sheep/label/chinese.m4a", new DrawVoiceAsset("study/a_flock_of_sheep/label/chinese.m4a", "https://media.example/voice/36bebc7b5001834818428362412/9FcyRQ00GFcA.m4a", "8e049c94a2608781ee17d366c4d095c7", 22806L));
        assets.put("study/a_flock_of_sheep/label/english.m4a", new DrawVoiceAsset("study/a_flock_of_sheep/label/english.m4a", "https://media.example/voice/52bbed445001834818432252698/AhO6egJ72nwA.m4a", "a3a5148be8c3c159ed44cc03ee5dec20", 21222L));
        assets.put("study/a_flowering_plant/label/chinese.m4a", new DrawVoiceAsset("study/a_flowering_plant/label/chinese.m4a", "https://media.example/voice/c20a95de5001834818430643915/TxLXaNNarLgA.m4a", "6c44cf791c6fc28ef1d92afcf2a6feee", 12569L));
        assets.put("study/a_flowering_plant/label/english.m4a", new DrawVoiceAsset("study/a_flowering_plant/label/english.m4a", "https://media.example/voice/0952e1e85001834817988613290/u909nP8AiVsA.m4a", "d758da67967fb2f0deb96c009c8bbb21", 23606L));
        assets.put("study/a_gust_of_wind/label/chinese.m4a", new DrawVoiceAsset("study/a_gust_of_wind/label/chinese.m4a", "https://media.example/voice/0953f1ee5001834817988615078/2bxRzkWCoeYA.m4a", "f9b3c8866075de92995a7fb4369930e0", 13022L));
        assets.put("study/a_gust_of_wind/label/english.m4a", new DrawVoiceAsset("study/a_gust_of_wind/label/english.m4a", "https://media.example/voice/a2201b615001834818433367327/IRBXZVwfOW8A.m4a", "b274e6918f4fdbbf185accf2e4954909", 22365L));
        // The _m topic has its own Chinese clip, whose URL, checksum and size (13058) differ from
        // the plain a_gust_of_wind Chinese entry (13022). Its English entry on the next line
        // repeats that topic's English record exactly.
        assets.put("study/a_gust_of_wind_m/label/chinese.m4a", new DrawVoiceAsset("study/a_gust_of_wind_m/label/chinese.m4a", "https://media.example/voice/0828db385001834818431362109/cTyvh2RDJK4A.m4a", "d6d1f131659d8d46994fc1be270cf244", 13058L));
        // Same URL, checksum and size (22365) as study/a_gust_of_wind/label/english.m4a. The two
        // keys are distinct strings, so neither put overwrites the other, and the map ends up with
        // two separate records for one remote file.
        assets.put("study/a_gust_of_wind_m/label/english.m4a", new DrawVoiceAsset("study/a_gust_of_wind_m/label/english.m4a", "https://media.example/voice/a2201b615001834818433367327/IRBXZVwfOW8A.m4a", "b274e6918f4fdbbf185accf2e4954909", 22365L));
        assets.put("study/a_hectare_of_land/label/chinese.m4a", new DrawVoiceAsset("study/a_hectare_of_land/label/chinese.m4a", "https://media.example/voice/09af916e5001834817988667332/oRmR9JqwDzQA.m4a", "b2e5d06fe408c09a3577d51656887ee4", 23205L));
        assets.put("study/a_hectare_of_land/label/english.m4a", new DrawVoiceAsset("study/a_hectare_of_land/label/english.m4a", "https://media.example/voice/0c9df7755001834818431534006/W8tcVUH2OFAA.m4a", "0b467ff450ddc20b51558b9708093268", 23272L));
        assets.put("study/a_horse/label/chinese.m4a", new DrawVoiceAsset("study/a_horse/label/chinese.m4a", "https://media.example/voice/36bfe2885001834818428364756/rPLW2giNvNQA.m4a", "52181612f3362512beea0feb7a4822b2", 12805L));
        assets.put("study/a_horse/label/english.m4a", new DrawVoiceAsset("study/a_horse/label/english.m4a", "https://media.example/voice/00cdec585001834818431010848/KbiJEBjgJ0AA.m4a", "69e95443acd911a00f20402fbc561d69", 15173L));
        assets.put("study/a_lamp/label/chinese.m4a", new DrawVoiceAsset("study/a_lamp/label/chinese.m4a", "https://media.example/voice/09537af45001834817988614589/9aBCpZaeKjgA.m4a", "6d7def9f8b6a950dafe4ddafafad1f65", 12630L));
        assets.put("study/a_lamp/label/english.m4a", new DrawVoiceAsset("study/a_lamp/label/english.m4a", "https://media.example/voice/15d0c1635001834818431918950/u9NjOGcpg9wA.m4a", "66d1572d8a0d4e39dbc5b2614deeb134", 12839L));
        assets.put("study/a_little/label/chinese.m4a", new DrawVoiceAsset("study/a_little/label/chinese.m4a", "https://media.example/voice/b900651b5001834818430287134/PSPWB21tu1MA.m4a", "09b0437154127ebce05ff608220c1731", 10976L));
        assets.put("study/a_little/label/english.m4a", new DrawVoiceAsset("study/a_little/label/english.m4a", "https://media.example/voice/36bdac3f5001834818428360616/cgwt91trUWsA.m4a", "950a77f32a03b2cc83d53088fb9d4284", 12880L));
        assets.put("study/a_long_time/label/chinese.m4a", new DrawVoiceAsset("study/a_long_time/label/chinese.m4a", "https://media.example/voice/780adb8e5001834818487570776/Ki9PuCdbSzAA.m4a", "f75cd4ac4718e488a2530506bdf22eb6", 22986L));
        assets.put("study/a_long_time/label/english.m4a", new DrawVoiceAsset("study/a_long_time/label/english.m4a", "https://media.example/voice/8cec18695001834818429747076/g1MVA4nQIVwA.m4a", "430ffa022f8738a5a30c6b02e9a8e822", 19626L));
        assets.put("study/a_lot/label/chinese.m4a", new DrawVoiceAsset("study/a_lot/label/chinese.m4a", "https://media.example/voice/72e48be85001834818487305396/tQB9aKau130A.m4a", "3f70fe0ef0f1ad58e490ae6b9a8bcdf4", 11068L));
        assets.put("study/a_lot/label/english.m4a", new DrawVoiceAsset("study/a_lot/label/english.m4a", "https://media.example/voice/09af89b55001834817988667195/s1OZ6yuaaa8A.m4a", "665861520e350dc806bb1fbb20e4704f", 13052L));
        // a_lot_of sorts after a_lot because a string that is a prefix of another compares
        // smaller. The keys differ, so this put adds a new entry rather than replacing the a_lot
        // one.
        assets.put("study/a_lot_of/label/chinese.m4a", new DrawVoiceAsset("study/a_lot_of/label/chinese.m4a", "https://media.example/voice/09afa2565001834817988667727/UXmwgbaWAYIA.m4a", "c71e73a22c0f0d748d122b07817b759a", 11701L));
        assets.put("study/a_lot_of/label/english.m4a", new DrawVoiceAsset("study/a_lot_of/label/english.m4a", "https://media.example/voice/0828d6ef5001834818431362001/8laPRTuGgWgA.m4a", "c44eb1fda95d6c66cc2faa959fb7216e", 15366L));
        assets.put("study/a_meal/label/chinese.m4a", new DrawVoiceAsset("study/a_meal/label/chinese.m4a", "https://media.example/voice/608761615001834818432827930/Y2URAD6SayEA.m4a", "25c753d3b8c1dfdc2f9e0a98cace9eb1", 12627L));
        assets.put("study/a_meal/label/english.m4a", new DrawVoiceAsset("study/a_meal/label/english.m4a", "https://media.example/voice/09af1a525001834817988666832/XKl1iboLjZ0A.m4a", "220b3e856c0f5893ee0d0bfa45a34d46", 14654L));
        assets.put("study/a_mu_of_land/label/chinese.m4a", new DrawVoiceAsset("study/a_mu_of_land/label/chinese.m4a", "https://media.example/voice/3dd0e4095001834818428673637/jLz9ND4wXToA.m4a", "f5fb0b6507da3b5f2991f58061efe37c", 22761L));
        assets.put("study/a_mu_of_land/label/english.m4a", new DrawVoiceAsset("study/a_mu_of_land/label/english.m4a", "https://media.example/voice/161654815001834818431953553/pGrNhUoG4LsA.m4a", "9c1b5b0266f872853a7087df210a5803", 22102L));
        assets.put("study/a_pen/label/chinese.m4a", new DrawVoiceAsset("study/a_pen/label/chinese.m4a", "https://media.example/voice/6301cae85001834818432949707/BYi1yJyOE4QA.m4a", "7c08b228a1c24d74afa850a4708d4aa8", 22974L));
        assets.put("study/a_pen/label/english.m4a", new DrawVoiceAsset("study/a_pen/label/english.m4a", "https://media.example/voice/608761ed5001834818432827978/QtIEMZvpUB8A.m4a", "66435a1fb8a76e5881adc0f7b9b89694", 12605L));
        assets.put("study/a_picture/label/chinese.m4a", new DrawVoiceAsset("study/a_picture/label/chinese.m4a", "https://media.example/voice/0c9bdc415001834818431530589/EOjXDnqIw90A.m4a", "75c08a3385b8b82f43193eba40431a52", 12845L));
        assets.put("study/a_picture/label/english.m4a", new DrawVoiceAsset("study/a_picture/label/english.m4a", "https://media.example/voice/3df5192a5001834818428693726/pjalQDlvYdIA.m4a", "fcb8e475067a088254074c4600c9ff34", 14849L));
        assets.put("study/a_piece/label/chinese.m4a", new DrawVoiceAsset("study/a_piece/label/chinese.m4a", "https://media.example/voice/52bbd37b5001834818432252077/SFQNF6Z7kmoA.m4a", "413ce19ce140e901f8ab4813ad9b7fd8", 10952L));
        assets.put("study/a_piece/label/english.m4a", new DrawVoiceAsset("study/a_piece/label/english.m4a", "https://media.example/voice/07e3dda05001834818431328754/Dz2wVyZDZx8A.m4a", "9fd944ac6084b966e80199f3bb7d6e9a", 13920L));
        assets.put("study/a_pile/label/chinese.m4a", new DrawVoiceAsset("study/a_pile/label/chinese.m4a", "https://media.example/voice/52bb69025001834818432251868/IWIVlpeRPrsA.m4a", "661631e899c8cf3ced80be1d3577f308", 22737L));
        assets.put("study/a_pile/label/english.m4a", new DrawVoiceAsset("study/a_pile/label/english.m4a", "https://media.example/voice/15de4ff25001834818431920004/Baa5zZChvngA.m4a", "1a708d537c61fc5f9068dc0b7beb531e", 15037L));
        assets.put("study/a_portion/label/chinese.m4a", new DrawVoiceAsset("study/a_portion/label/chinese.m4a", "https://media.example/voice/a70043f25001834818433596979/JZaNr8MFyEwA.m4a", "7fe7befab29294fe41bfccc0c56843a9", 10948L));
        assets.put("study/a_portion/label/english.m4a", new DrawVoiceAsset("study/a_portion/label/english.m4a", "https://media.example/voice/07f3b7d75001834818431334451/miuVQO3Ux84A.m4a", "27f38f8799343bc0d15d0a90a1e2c80f", 16177L));
        // a_s shares its Chinese record with a_b above (same URL, checksum and size 22688). Its
        // English clip on the next line is a different file, 10748 against a_b's 10779, so only
        // the Chinese halves of the two topics coincide.
        assets.put("study/a_s/label/chinese.m4a", new DrawVoiceAsset("study/a_s/label/chinese.m4a", "https://media.example/voice/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        assets.put("study/a_s/label/english.m4a", new DrawVoiceAsset("study/a_s/label/english.m4a", "https://media.example/voice/a15e0cc65001834815885442492/e5FQa5dYyvgA.m4a", "0f95edc00eb2d33f374856c0df68db64", 10748L));
        assets.put("study/a_section/label/chinese.m4a", new DrawVoiceAsset("study/a_section/label/chinese.m4a", "https://media.example/voice/c20afc7e5001834818430644059/gfnwBrXPr68A.m4a", "7f124b476adeed423d41d1984ee200a8", 10548L));
        assets.put("study/a_section/label/english.m4a", new DrawVoiceAsset("study/a_section/label/english.m4a", "https://media.example/voice/54c8b2d95001834818432312618/RP5OTCKDH7QA.m4a", "ffca416ae6c556491ea3ad29f58b7af3", 17068L));
        assets.put("study/a_ship/label/chinese.m4a", new DrawVoiceAsset("study/a_ship/label/chinese.m4a", "https://media.example/voice/577963005001834818432464392/bNLayHGKXaIA.m4a", "4ea84d46af382289c5a3cb850a81a516", 14244L));
        assets.put("study/a_ship/label/english.m4a", new DrawVoiceAsset("study/a_ship/label/english.m4a", "https://media.example/voice/0c9e00b95001834818431534262/AeKHhl25KesA.m4a", "69c6dd3558f6e4cf93ecdda62354fc93", 13075L));
        assets.put("study/a_song/label/chinese.m4a", new DrawVoiceAsset("study/a_song/label/chinese.m4a", "https://media.example/voice/07f3b8635001834818431334499/hALA3BTHiKMA.m4a", "21b25c7d728d68bc7371e2a84a84a688", 13358L));
        assets.put("study/a_song/label/english.m4a", new DrawVoiceAsset("study/a_song/label/english.m4a", "https://media.example/voice/07e458575001834818431329303/22vhTiYewesA.m4a", "4b0d1bdca3b6ecd9a86131a775d31f52", 13612L));
        assets.put("study/a_stamp/label/chinese.m4a", new DrawVoiceAsset("study/a_stamp/label/chinese.m4a", "https://media.example/voice/8393a3a15001834818429340187/mhEPU1e93vsA.m4a", "d15300ae2b097e6f670cf79ce880497c", 14997L));
        assets.put("study/a_stamp/label/english.m4a", new DrawVoiceAsset("study/a_stamp/label/english.m4a", "https://media.example/voice/54b95d235001834818432307768/ZuaL4baANAQA.m4a", "52631c2918b35a658f5e1a89981678ba", 15760L));
        assets.put("study/a_star/label/chinese.m4a", new DrawVoiceAsset("study/a_star/label/chinese.m4a", "https://media.example/voice/15d127605001834818431919046/Zrftbl8eKs4A.m4a", "b695c1f4fbaf49f600a13886fb975373", 12808L));
        assets.put("study/a_star/label/english.m4a", new DrawVoiceAsset("study/a_star/label/english.m4a", "https://media.example/voice/0829683e5001834818431363159/OH3EJTOmIRcA.m4a", "4ac32440d6ca90d18e58599722c815c6", 15478L));
        assets.put("study/a_string_of/label/chinese.m4a", new DrawVoiceAsset("study/a_string_of/label/chinese.m4a", "https://media.example/voice/3df518ea5001834818428693708/npSfvctm57gA.m4a", "e26797680ddf9709d04ab09e40230f3a", 10924L));
        assets.put("study/a_string_of/label/english.m4a", new DrawVoiceAsset("study/a_string_of/label/english.m4a", "https://media.example/voice/7f0eb85a5001834818487878768/SJXfD3dTHzAA.m4a", "2f53e1ad7e901c3db5b96460674ee04e", 18601L));
        assets.put("study/a_tree/label/chinese.m4a", new DrawVoiceAsset("study/a_tree/label/chinese.m4a", "https://media.example/voice/0c8d057f5001834818431526384/VThX4KxPDe0A.m4a", "5f00ba35172603528d3953b9cb10368e", 13095L));
        assets.put("study/a_tree/label/english.m4a", new DrawVoiceAsset("study/a_tree/label/english.m4a", "https://media.example/voice/09ae92555001834817988665944/wqb7A8NCka4A.m4a", "2a4aa67015b393cf24c142c6925402c6", 14511L));
        assets.put("study/a_trip/label/chinese.m4a", new DrawVoiceAsset("study/a_trip/label/chinese.m4a", "https://media.example/voice/bd626e655001834818430447776/YqjVBTFC6O0A.m4a", "724c04da85bcc756a4018852f1aaa62e", 10580L));
        assets.put("study/a_trip/label/english.m4a", new DrawVoiceAsset("study/a_trip/label/english.m4a", "https://media.example/voice/bf7e79b35001834818430512225/DbpeezmKjmkA.m4a", "3070f1328cc305acb7aff85d33af1093", 13076L));
        assets.put("study/a_wisp_of_smoke/label/chinese.m4a", new DrawVoiceAsset("study/a_wisp_of_smoke/label/chinese.m4a", "https://media.example/voice/54c8b3e15001834818432312698/koH2s1aPXFcA.m4a", "8ece8e8341aef45fa77469f78d8da7f5", 12840L));
        assets.put("study/a_wisp_of_smoke/label/english.m4a", new DrawVoiceAsset("study/a_wisp_of_smoke/label/english.m4a", "https://media.example/voice/8394c87b5001834818429342431/YmNeXXgZmqkA.m4a", "d205ddc7cc2937ff2a7e7ffe4ce4e7ff", 20703L));
        // First topic without the a_ prefix. The underscore (code point 95) sorts before every
        // lowercase letter, so every a_ topic comes before abdomen in this ordering.
        assets.put("study/abdomen/label/chinese.m4a", new DrawVoiceAsset("study/abdomen/label/chinese.m4a", "https://media.example/voice/07e3e59e5001834818431328914/OzbJZMaM4pIA.m4a", "51e322c979fff85c1d352b19ceb33ef5", 11479L));
        assets.put("study/abdomen/label/english.m4a", new DrawVoiceAsset("study/abdomen/label/english.m4a", "https://media.example/voice/09526e0d5001834817988612818/BVxb0yDRht0A.m4a", "101295b0d730ee6b331b34924bfeb2e5", 16768L));
        assets.put("study/ability/label/chinese.m4a", new DrawVoiceAsset("study/ability/label/chinese.m4a", "https://media.example/voice/bf7e97be5001834818430512947/79muNyCu0jsA.m4a", "76e6f80e5fab4a2bcebdbd1134e195c7", 10670L));
        assets.put("study/ability/label/english.m4a", new DrawVoiceAsset("study/ability/label/english.m4a", "https://media.example/voice/54b961225001834818432307848/A4nAA1shWQAA.m4a", "3ec9f7536e426c8f73c8e759080e1c43", 17121L));
        assets.put("study/about/label/chinese.m4a", new DrawVoiceAsset("study/about/label/chinese.m4a", "https://media.example/voice/bd6271c15001834818430447808/qsJCzBboQ6AA.m4a", "a902c28ed2327d82b534872be7799de5", 10527L));
        assets.put("study/about/label/english.m4a", new DrawVoiceAsset("study/about/label/english.m4a", "https://media.example/voice/0c9ce3785001834818431532146/HjwXD3NI9MAA.m4a", "59deb932bb65ff3d692c38aa2dd5e93f", 13222L));
        // about_to sits between about and above. It extends about, so it sorts after it, and at
        // the fourth character 'u' precedes the 'v' of above.
        assets.put("study/about_to/label/chinese.m4a", new DrawVoiceAsset("study/about_to/label/chinese.m4a", "https://media.example/voice/0c9ce3b65001834818431532162/zpC9VYuXVesA.m4a", "e8308fa486a5a4ca10b63547ccf48bf8", 22824L));
        assets.put("study/about_to/label/english.m4a", new DrawVoiceAsset("study/about_to/label/english.m4a", "https://media.example/voice/bffe3ec65001834818430584289/cp7lY67CMKgA.m4a", "7ad4958cfd4dd2d036894d4c241c8b47", 17098L));
        assets.put("study/above/label/chinese.m4a", new DrawVoiceAsset("study/above/label/chinese.m4a", "https://media.example/voice/b90f3ca35001834818430291399/oZxBX9Tki9oA.m4a", "bd3aea7d283dfb5d5e3c90484a2909ce", 13176L));
        assets.put("study/above/label/english.m4a", new DrawVoiceAsset("study/above/label/english.m4a", "https://media.example/voice/bd7141205001834818430451893/TOjqTtMIazAA.m4a", "b7eb69d969ba826cb197a9cfa0ee4f4f", 13997L));
        assets.put("study/absent_minded/label/chinese.m4a", new DrawVoiceAsset("study/absent_minded/label/chinese.m4a", "https://media.example/voice/bd2a6a115001834818430414240/pYurbApfzjYA.m4a", "c2faa82a666647a3f5eb9462a0ada42b", 14989L));
        assets.put("study/absent_minded/label/english.m4a", new DrawVoiceAsset("study/absent_minded/label/english.m4a", "https://media.example/voice/87f7e2275001834818429504884/Aon4XzOR2ZYA.m4a", "e48ee437def9d7f37cd6e41a742e8259", 21883L));
        assets.put("study/absolutely/label/chinese.m4a", new DrawVoiceAsset("study/absolutely/label/chinese.m4a", "https://media.example/voice/bffec2625001834818430585068/WiF9ex1oiTwA.m4a", "44a53badd953851d34f94c5aa997e791", 11237L));
        assets.put("study/absolutely/label/english.m4a", new DrawVoiceAsset("study/absolutely/label/english.m4a", "https://media.example/voice/7f0e1a8f5001834818487877335/OJZrCUdBQaUA.m4a", "9637f1eaf9d0ccf1b8eef03e9a0fb6a9", 18737L));
        // absent_minded and absolutely come before abyss because their third character 's'
        // precedes 'y'. Between the two, the fourth characters 'e' and 'o' decide the order.
        assets.put("study/abyss/label/chinese.m4a", new DrawVoiceAsset("study/abyss/label/chinese.m4a", "https://media.example/voice/0c8d09bc5001834818431526480/HIEDAx9uvLsA.m4a", "27ec3f3339d7fbe576c6ea88215ec83b", 11735L));
        assets.put("study/abyss/label/english.m4a", new DrawVoiceAsset("study/abyss/label/english.m4a", "https://media.example/voice/52bbdbde5001834818432252269/tBtPw61nf6sA.m4a", "df37125e276914b2bad34d7694f00470", 13632L));
        assets.put("study/accept/label/chinese.m4a", new DrawVoiceAsset("study/accept/label/chinese.m4a", "https://media.example/voice/b4525fbd5001834818430080973/jt7UNdpapxAA.m4a", "6fa99203a192f528c94929eb6180d8c5", 10783L));
        assets.put("study/accept/label/english.m4a", new DrawVoiceAsset("study/accept/label/english.m4a", "https://media.example/voice/c20956d15001834818430641013/AeA27XAYaWMA.m4a", "0c3be5bb8b03f734f733f2337480ef9f", 15560L));
        // accompany precedes according_to: both begin with "acco", and the fifth characters 'm'
        // and 'r' decide. across follows both because its third character 'r' comes after 'c'.
        assets.put("study/accompany/label/chinese.m4a", new DrawVoiceAsset("study/accompany/label/chinese.m4a", "https://media.example/voice/a42c6fe55001834818433426983/VIGZi1QMDfsA.m4a", "590db92ebdc54c8910bc89b66fa383f3", 11372L));
        assets.put("study/accompany/label/english.m4a", new DrawVoiceAsset("study/accompany/label/english.m4a", "https://media.example/voice/a254c8c25001834818433394562/aGK0ENGkyKQA.m4a", "5de065c06ee44aded38bbe2f22a9e8e0", 16823L));
        assets.put("study/according_to/label/chinese.m4a", new DrawVoiceAsset("study/according_to/label/chinese.m4a", "https://media.example/voice/00ce570e5001834818431011072/kwpGaTB2TGoA.m4a", "615b5a2bf63cb55a7148930f8f6a6409", 11089L));
        assets.put("study/according_to/label/english.m4a", new DrawVoiceAsset("study/according_to/label/english.m4a", "https://media.example/voice/bf801f3d5001834818430515259/tIKTkVGaagcA.m4a", "d4a15c12db6c6fc95516dd8a3915743e", 20457L));
        assets.put("study/across/label/chinese.m4a", new DrawVoiceAsset("study/across/label/chinese.m4a", "https://media.example/voice/1615cc835001834818431952664/22TxDShlkCwA.m4a", "014554ce54d6e02c388a579d24a12c2b", 11434L));
        assets.put("study/across/label/english.m4a", new DrawVoiceAsset("study/across/label/english.m4a", "https://media.example/voice/85faf9a25001834818429450654/9KF2KARN01EA.m4a", "c64f1c66d96bf4fc1290d51721344c4f", 14687L));
        // act is the shortest of the act- topics and so sorts first. active, actor and actually
        // then order on their fourth character, 'i' before 'o' before 'u'.
        assets.put("study/act/label/chinese.m4a", new DrawVoiceAsset("study/act/label/chinese.m4a", "https://media.example/voice/bf7e7e175001834818430512337/QA5bOJAApoUA.m4a", "ac127335a660a6c4b3077add9f2143c1", 11963L));
        assets.put("study/act/label/english.m4a", new DrawVoiceAsset("study/act/label/english.m4a", "https://media.example/voice/bffe465f5001834818430584417/eGrvhac1MzQA.m4a", "d31741d35f6bd192d1e05c6e8428d24f", 12787L));
        assets.put("study/active/label/chinese.m4a", new DrawVoiceAsset("study/active/label/chinese.m4a", "https://media.example/voice/a22c4d575001834818022801942/eMCfc1BD7YsA.m4a", "c34f0c35629224e19958eb4489f901ae", 12850L));
        assets.put("study/active/label/english.m4a", new DrawVoiceAsset("study/active/label/english.m4a", "https://media.example/voice/bf7efe375001834818430513075/QjTZ2z7d0eEA.m4a", "5dbc70d9f7095f52e07ac39255c30324", 16212L));
        assets.put("study/actor/label/chinese.m4a", new DrawVoiceAsset("study/actor/label/chinese.m4a", "https://media.example/voice/62ff9dc35001834818432945814/kDSaalMDfyQA.m4a", "dc1968b68a17fc6d5f34ba6d21cc2212", 13466L));
        assets.put("study/actor/label/english.m4a", new DrawVoiceAsset("study/actor/label/english.m4a", "https://media.example/voice/a254cd645001834818433394690/1fA7kW0FZZcA.m4a", "10c9dcf9ee5330c75dc079e8a0518d4e", 14134L));
        // Last pair in the table. Like every earlier topic, it puts the Chinese line directly
        // above the English one. A new topic that sorts after actually would go below this pair to
        // keep the table in String.compareTo order.
        assets.put("study/actually/label/chinese.m4a", new DrawVoiceAsset("study/actually/label/chinese.m4a", "https://media.example/voice/b90072855001834818430287486/9qeAFKceuHoA.m4a", "307ec913c6190e704d170b93b5e4fd94", 11588L));
        // Once this put runs, the map holds all 100 paths listed above, plus any other keys the
        // caller's map already had. The method returns without a count or check, so the caller
        // cannot tell from it how many entries were new and how many replaced existing values.
        assets.put("study/actually/label/english.m4a", new DrawVoiceAsset("study/actually/label/english.m4a", "https://media.example/voice/6087d0c95001834818432828298/AAuaKky6AoIA.m4a", "9ca337eb4a5bdc7d4da633b4f22a18af", 15552L));
    }
}
