/*
 * Fills a caller-supplied map with voice clip records for a group of sketch subjects, keyed by
 * relative paths such as sketch/cow/step_03.m4a. The class keeps no state of its own: addClips
 * writes one new DrawVoiceAsset per key into whatever map it is handed. Each record repeats its
 * key as its first argument, followed by two strings and a long. addPlaceholders accepts a map of
 * strings and leaves it as it was. The caller owns the map and decides when these static methods
 * run and how the filled map is shared.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Package-private and final, so only code in com.renriren.draw.voice can call its methods and
 * nothing can subclass it. It has no fields, so calling addClips more than once, or on several
 * maps, leaves nothing behind in the class itself.
 */
final class VoiceCatalog15 {

    /**
     * The private constructor blocks instantiation from outside the class, and nothing inside
     * calls it, so every use goes through the static methods.
     */
    private VoiceCatalog15() {}

    /**
     * Adds exactly 100 entries, one per put call, and returns nothing. The map must be non-null
     * and must accept put: a null map throws NullPointerException on the first call, and a JDK
     * unmodifiable map throws UnsupportedOperationException. Map.put replaces any earlier value
     * under the same key, so a key the caller already holds is overwritten here. An empty map ends
     * with 100 entries. A map that already holds 10 of these keys ends with 90 more. Nothing here
     * locks the map, so a map shared between threads needs the caller's own coordination.
     */
    static void addClips(Map<String, DrawVoiceAsset> map) {
        // In each entry the map key and the first constructor argument are the same literal, so a
        // lookup by that path finds a record that carries the same path. Renaming a clip means
        // changing both strings together, or the key and the record's own path will differ. The
        // sketch/compass/ prefix gets only step_02, step_03 and step_04 in this method.
        map.put("sketch/compass/step_02.m4a", new DrawVoiceAsset(
                "sketch/compass/step_02.m4a",
                "https://voice-cdn.example/vod/87639a6e5001834817674464993/AZaLXCMMxcwA.m4a",
                "295f66b05ba26302700387d0ca74b0ef", 13016L));
        // Each put builds a new DrawVoiceAsset, so no two keys share one object, even where their
        // arguments match. The second argument and the long are passed through exactly as written,
        // and nothing here checks them.
        map.put("sketch/compass/step_03.m4a", new DrawVoiceAsset(
                "sketch/compass/step_03.m4a",
                "https://voice-cdn.example/vod/dc0400475001834816777307375/goVFSMQWaCcA.m4a",
                "d9f3b6a867f995a1fc29aebcde807a53", 22647L));
        // Last of the three sketch/compass/ keys. The next group uses sketch/compasses/, and keys
        // are compared as whole strings, so a lookup under one prefix never finds an entry stored
        // under the other.
        map.put("sketch/compass/step_04.m4a", new DrawVoiceAsset(
                "sketch/compass/step_04.m4a",
                "https://voice-cdn.example/vod/7e441f475001834817674092728/SwAl61MavaQA.m4a",
                "c8569208c55c3a7552f5e699a10f7e2d", 17749L));
        // The sketch/compasses/ group covers finish, intro, showcase_00 and step_00 to step_03,
        // seven keys in all. Entries are added in alphabetical key order, not playback order, so
        // finish comes before intro. That order only shows if the caller's map keeps insertion
        // order, as LinkedHashMap does. A HashMap ignores it.
        map.put("sketch/compasses/finish.m4a", new DrawVoiceAsset(
                "sketch/compasses/finish.m4a",
                "https://voice-cdn.example/vod/7e42fe815001834817674090562/073F8UqjtN8A.m4a",
                "7543d907362deafeca9bc5dd453913a5", 25559L));
        // The intro key for sketch/compasses/. Its arguments are its own here, and no other key in
        // this method repeats them.
        map.put("sketch/compasses/intro.m4a", new DrawVoiceAsset(
                "sketch/compasses/intro.m4a",
                "https://voice-cdn.example/vod/5f12bdc55001834817568641841/8eQZderqLEEA.m4a",
                "3841955f7e9bc56828cbec0bdba08fdd", 22192L));
        // showcase_00 is the only showcase key for each subject in this method. A key such as
        // showcase_01 is not added, so a lookup for it returns whatever the caller's map already
        // had, or null.
        map.put("sketch/compasses/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/compasses/showcase_00.m4a",
                "https://voice-cdn.example/vod/7e4386245001834817674091429/F68AMzUHqPAA.m4a",
                "728a1f3cfc5be7583388346c883bec1e", 31295L));
        // Step keys use two-digit numbers starting at 00, so they sort by text in the same order
        // as by number. For example, step_02 sorts before step_10 because the zero is written out.
        map.put("sketch/compasses/step_00.m4a", new DrawVoiceAsset(
                "sketch/compasses/step_00.m4a",
                "https://voice-cdn.example/vod/45cc520a5001834817673927365/mUhtjyaoAQIA.m4a",
                "64c0caea3f79b1a49871d9b3bafd6b3a", 22039L));
        map.put("sketch/compasses/step_01.m4a", new DrawVoiceAsset(
                "sketch/compasses/step_01.m4a",
                "https://voice-cdn.example/vod/90cc82b55001834817674878892/o3hKDDfdj8QA.m4a",
                "8c2d80b12b1dd6cd1030d4215554fb17", 25515L));
        // Through step_03, each sketch/compasses/ step has its own second argument, third argument
        // and long. None of them matches another key in this method.
        map.put("sketch/compasses/step_02.m4a", new DrawVoiceAsset(
                "sketch/compasses/step_02.m4a",
                "https://voice-cdn.example/vod/5553116d5001834819395389831/OvpWlBlYlscA.m4a",
                "6c3d17a26af763350e94f3f3ef6529a6", 15754L));
        map.put("sketch/compasses/step_03.m4a", new DrawVoiceAsset(
                "sketch/compasses/step_03.m4a",
                "https://voice-cdn.example/vod/5562578c5001834819395394393/qDGyTX1fcn0A.m4a",
                "9cd7b3f8f1d6b6d6409cedc61a408adb", 17726L));
        // The sketch/container_ship/ group has fifteen keys: finish, intro, showcase_00 and
        // step_00 to step_11.
        map.put("sketch/container_ship/finish.m4a", new DrawVoiceAsset(
                "sketch/container_ship/finish.m4a",
                "https://voice-cdn.example/vod/a67895375001834817250332392/CoTLMYQmKB8A.m4a",
                "0ee267697fb2caa64f8a47f97dafa21a", 30226L));
        map.put("sketch/container_ship/intro.m4a", new DrawVoiceAsset(
                "sketch/container_ship/intro.m4a",
                "https://voice-cdn.example/vod/8daeaf2d5001834819640099939/DDaDuW5aaXEA.m4a",
                "a817fcba4ddad9b52e740ede0b12af95", 31106L));
        map.put("sketch/container_ship/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/container_ship/showcase_00.m4a",
                "https://voice-cdn.example/vod/e0ef05e55001834817247863256/cTttTLpffu0A.m4a",
                "6740fc0eb59f0619238c39c11b6c11b2", 36447L));
        // step_00, step_02, step_03 and step_04 below are four keys with the same second argument,
        // third argument and long. They are still four separate objects. Changing the values for
        // this clip means editing all four puts, or the keys will start to disagree.
        map.put("sketch/container_ship/step_00.m4a", new DrawVoiceAsset(
                "sketch/container_ship/step_00.m4a",
                "https://voice-cdn.example/vod/a46df3195001834817250276072/tsdyAAFKzWUA.m4a",
                "a77b4ae983aab6af78cfcdb23936a394", 14189L));
        // step_01 sits between two keys with matching values but has values of its own, so the
        // shared values apply to step_00 and step_02 to step_04 only.
        map.put("sketch/container_ship/step_01.m4a", new DrawVoiceAsset(
                "sketch/container_ship/step_01.m4a",
                "https://voice-cdn.example/vod/fe92f0005001834817305339618/voPIHh4vhacA.m4a",
                "ce4d6f6adee9438a1f269038742a18de", 12923L));
        map.put("sketch/container_ship/step_02.m4a", new DrawVoiceAsset(
                "sketch/container_ship/step_02.m4a",
                "https://voice-cdn.example/vod/a46df3195001834817250276072/tsdyAAFKzWUA.m4a",
                "a77b4ae983aab6af78cfcdb23936a394", 14189L));
        map.put("sketch/container_ship/step_03.m4a", new DrawVoiceAsset(
                "sketch/container_ship/step_03.m4a",
                "https://voice-cdn.example/vod/a46df3195001834817250276072/tsdyAAFKzWUA.m4a",
                "a77b4ae983aab6af78cfcdb23936a394", 14189L));
        map.put("sketch/container_ship/step_04.m4a", new DrawVoiceAsset(
                "sketch/container_ship/step_04.m4a",
                "https://voice-cdn.example/vod/a46df3195001834817250276072/tsdyAAFKzWUA.m4a",
                "a77b4ae983aab6af78cfcdb23936a394", 14189L));
        // step_05 breaks the run of shared values that began at step_00. From here on,
        // container_ship values change again.
        map.put("sketch/container_ship/step_05.m4a", new DrawVoiceAsset(
                "sketch/container_ship/step_05.m4a",
                "https://voice-cdn.example/vod/ab7f1ec45001834817250585926/keJb3CGfXr8A.m4a",
                "6b3f900bf202138bfd70aa5016ce5c0b", 23331L));
        // step_06 and step_07 carry the same three values. step_08 and step_09 below form a second
        // such pair.
        map.put("sketch/container_ship/step_06.m4a", new DrawVoiceAsset(
                "sketch/container_ship/step_06.m4a",
                "https://voice-cdn.example/vod/7e74da235001834816080369970/rqOiSRcojboA.m4a",
                "27b8ac15aa08b1e6d15b98668c9a2c41", 22712L));
        map.put("sketch/container_ship/step_07.m4a", new DrawVoiceAsset(
                "sketch/container_ship/step_07.m4a",
                "https://voice-cdn.example/vod/7e74da235001834816080369970/rqOiSRcojboA.m4a",
                "27b8ac15aa08b1e6d15b98668c9a2c41", 22712L));
        map.put("sketch/container_ship/step_08.m4a", new DrawVoiceAsset(
                "sketch/container_ship/step_08.m4a",
                "https://voice-cdn.example/vod/ab7f1f675001834817250585974/nni8FjbTa9gA.m4a",
                "e6150ee1ec7cd1f331b44e73960a17c0", 16449L));
        map.put("sketch/container_ship/step_09.m4a", new DrawVoiceAsset(
                "sketch/container_ship/step_09.m4a",
                "https://voice-cdn.example/vod/ab7f1f675001834817250585974/nni8FjbTa9gA.m4a",
                "e6150ee1ec7cd1f331b44e73960a17c0", 16449L));
        // step_10 and step_11 each have values that no other key in this method uses.
        map.put("sketch/container_ship/step_10.m4a", new DrawVoiceAsset(
                "sketch/container_ship/step_10.m4a",
                "https://voice-cdn.example/vod/ebf3f10d5001834818879061865/taZ1Rv2UNEkA.m4a",
                "e8cd4ec9ca0e5d5db19504706c8e319c", 13644L));
        map.put("sketch/container_ship/step_11.m4a", new DrawVoiceAsset(
                "sketch/container_ship/step_11.m4a",
                "https://voice-cdn.example/vod/a228b9d95001834817250182265/jYfcopajBckA.m4a",
                "d633d20505e7137e541743a918112519", 22955L));
        // The sketch/convertible/ group has eleven keys: finish, intro, showcase_00 and step_00 to
        // step_07.
        map.put("sketch/convertible/finish.m4a", new DrawVoiceAsset(
                "sketch/convertible/finish.m4a",
                "https://voice-cdn.example/vod/9d2a43455001834816776922920/d7PBzh0n4GkA.m4a",
                "a45af7fe472f551f4d120bc5eab3d04f", 26844L));
        map.put("sketch/convertible/intro.m4a", new DrawVoiceAsset(
                "sketch/convertible/intro.m4a",
                "https://voice-cdn.example/vod/e0f7500c5001834816777548706/hhDLpk9SOfMA.m4a",
                "6f133667c60bd052e35a9506f66962c9", 27697L));
        map.put("sketch/convertible/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/convertible/showcase_00.m4a",
                "https://voice-cdn.example/vod/969750735001834816776682688/vkAhoj6z5aEA.m4a",
                "737e06ecec4a807471aac4dddc96481d", 33992L));
        // step_00 and step_01 share values. The same values appear again under sketch/crane/ for
        // step_00 to step_02, so one set of arguments is written out five times across two
        // subjects, and each copy has to be edited on its own.
        map.put("sketch/convertible/step_00.m4a", new DrawVoiceAsset(
                "sketch/convertible/step_00.m4a",
                "https://voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2", 22619L));
        map.put("sketch/convertible/step_01.m4a", new DrawVoiceAsset(
                "sketch/convertible/step_01.m4a",
                "https://voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2", 22619L));
        // step_02 has the same values as sketch/crane/ step_03 and step_04.
        map.put("sketch/convertible/step_02.m4a", new DrawVoiceAsset(
                "sketch/convertible/step_02.m4a",
                "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61", 13522L));
        // step_03 and step_04 share values, and sketch/crane/ step_06 repeats them.
        map.put("sketch/convertible/step_03.m4a", new DrawVoiceAsset(
                "sketch/convertible/step_03.m4a",
                "https://voice-cdn.example/vod/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                "c7864668a07e852e0c698e7760a9b258", 22767L));
        map.put("sketch/convertible/step_04.m4a", new DrawVoiceAsset(
                "sketch/convertible/step_04.m4a",
                "https://voice-cdn.example/vod/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                "c7864668a07e852e0c698e7760a9b258", 22767L));
        // step_05 to step_07 each have values that no other key in this method repeats.
        map.put("sketch/convertible/step_05.m4a", new DrawVoiceAsset(
                "sketch/convertible/step_05.m4a",
                "https://voice-cdn.example/vod/9d74d2f35001834816776966854/g4agoJzSKaYA.m4a",
                "ed5fab12358a56c24cba6f0ec6a6692d", 22728L));
        map.put("sketch/convertible/step_06.m4a", new DrawVoiceAsset(
                "sketch/convertible/step_06.m4a",
                "https://voice-cdn.example/vod/93d588235001834816776522391/gAbhwJ1tGHQA.m4a",
                "0a626fab25f49d646fda2a0daeb4f6e6", 22899L));
        map.put("sketch/convertible/step_07.m4a", new DrawVoiceAsset(
                "sketch/convertible/step_07.m4a",
                "https://voice-cdn.example/vod/ad9a696d5001834819396835762/AkaIzCw4fbIA.m4a",
                "32752acb027aa03c64d7c360b5afe03f", 14202L));
        // The sketch/cookie/ group has seven keys: finish, intro, showcase_00 and step_00 to
        // step_03. Every one of them has its own values.
        map.put("sketch/cookie/finish.m4a", new DrawVoiceAsset(
                "sketch/cookie/finish.m4a",
                "https://voice-cdn.example/vod/5f04eec65001834817568639241/knJ3EPHpC7cA.m4a",
                "d4479fe2de34e2f0cd2ce0e1a9789d37", 25456L));
        map.put("sketch/cookie/intro.m4a", new DrawVoiceAsset(
                "sketch/cookie/intro.m4a",
                "https://voice-cdn.example/vod/90cbd4505001834817674877096/6mLHLAxOEBUA.m4a",
                "9cf5dd0577dbde806c23605590303d08", 22593L));
        map.put("sketch/cookie/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/cookie/showcase_00.m4a",
                "https://voice-cdn.example/vod/82a8492b5001834817674256973/FIkCiVtRm54A.m4a",
                "94fff02d3e4b3bb16daf15a424539745", 31453L));
        map.put("sketch/cookie/step_00.m4a", new DrawVoiceAsset(
                "sketch/cookie/step_00.m4a",
                "https://voice-cdn.example/vod/7e452bca5001834817674094468/75UVAE7F3GUA.m4a",
                "fb4ebd84f869355a5cd9d8f385aedad5", 22391L));
        map.put("sketch/cookie/step_01.m4a", new DrawVoiceAsset(
                "sketch/cookie/step_01.m4a",
                "https://voice-cdn.example/vod/7e45b8045001834817674095452/lNtiR8D4kooA.m4a",
                "4019587adfeee3cb7560885834aa1503", 16645L));
        map.put("sketch/cookie/step_02.m4a", new DrawVoiceAsset(
                "sketch/cookie/step_02.m4a",
                "https://voice-cdn.example/vod/876380065001834817674464328/FXda48lWZ04A.m4a",
                "684f429d31fc2107421bc384570b9b90", 18715L));
        map.put("sketch/cookie/step_03.m4a", new DrawVoiceAsset(
                "sketch/cookie/step_03.m4a",
                "https://voice-cdn.example/vod/45dcdaab5001834817673934863/GRAfP7XYme0A.m4a",
                "6f64477f7ee2b4fd0fac08348ceee8ea", 25146L));
        // The sketch/corn/ group has six keys: finish, intro, showcase_00 and step_00 to step_02.
        // None of them shares values with another key.
        map.put("sketch/corn/finish.m4a", new DrawVoiceAsset(
                "sketch/corn/finish.m4a",
                "https://voice-cdn.example/vod/39fd41455001834817673405459/aVLugPbt0w4A.m4a",
                "9c56f3033a55e0d8e30e4145ab50b5bc", 24564L));
        map.put("sketch/corn/intro.m4a", new DrawVoiceAsset(
                "sketch/corn/intro.m4a",
                "https://voice-cdn.example/vod/d75c161a5001834817705612281/rhoRHoaSBdoA.m4a",
                "927ffb2e37e657febdd7a4ba46f4920c", 24890L));
        map.put("sketch/corn/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/corn/showcase_00.m4a",
                "https://voice-cdn.example/vod/8df825c95001834817674707943/9sCnMaESfNoA.m4a",
                "65a1266149860d1faaf02d25055ec2dc", 30172L));
        map.put("sketch/corn/step_00.m4a", new DrawVoiceAsset(
                "sketch/corn/step_00.m4a",
                "https://voice-cdn.example/vod/35f415c05001834817673292009/2IH3cTUaiJYA.m4a",
                "7ed3e1a0df505b99e825928f99dfc66b", 16147L));
        map.put("sketch/corn/step_01.m4a", new DrawVoiceAsset(
                "sketch/corn/step_01.m4a",
                "https://voice-cdn.example/vod/90cbe4af5001834817674877446/qE301TzUz5EA.m4a",
                "a83dedad5b9d961ea55fd8dcb395c10f", 15074L));
        map.put("sketch/corn/step_02.m4a", new DrawVoiceAsset(
                "sketch/corn/step_02.m4a",
                "https://voice-cdn.example/vod/3357c6205001834817673154822/87WI208MNL4A.m4a",
                "46b6355019a030b51f35446d5fd959f0", 23002L));
        // The sketch/cow/ group is the largest here, with twenty keys: finish, intro, showcase_00
        // and step_00 to step_16.
        map.put("sketch/cow/finish.m4a", new DrawVoiceAsset(
                "sketch/cow/finish.m4a",
                "https://voice-cdn.example/vod/973e91885001834816212868596/l8enqYQHQXwA.m4a",
                "64ad131ebca2b52f593f6dfa60b6f190", 24521L));
        map.put("sketch/cow/intro.m4a", new DrawVoiceAsset(
                "sketch/cow/intro.m4a",
                "https://voice-cdn.example/vod/47ee1b225001834816211766738/07jyNVIGa4AA.m4a",
                "d98b13d83cad808459485e85e7fdd83c", 25190L));
        map.put("sketch/cow/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/cow/showcase_00.m4a",
                "https://voice-cdn.example/vod/982c97085001834815885060939/HmE873M1RXsA.m4a",
                "0453a6622111066c444a0634453c7c23", 30765L));
        map.put("sketch/cow/step_00.m4a", new DrawVoiceAsset(
                "sketch/cow/step_00.m4a",
                "https://voice-cdn.example/vod/c128173c5001834816074127491/vdfGtSNw8DkA.m4a",
                "6db22049d929d20828a5aa2320b92a45", 13396L));
        // step_01 and step_02 carry the same values.
        map.put("sketch/cow/step_01.m4a", new DrawVoiceAsset(
                "sketch/cow/step_01.m4a",
                "https://voice-cdn.example/vod/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a",
                "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        map.put("sketch/cow/step_02.m4a", new DrawVoiceAsset(
                "sketch/cow/step_02.m4a",
                "https://voice-cdn.example/vod/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a",
                "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        // step_03 and step_04 carry the same values.
        map.put("sketch/cow/step_03.m4a", new DrawVoiceAsset(
                "sketch/cow/step_03.m4a",
                "https://voice-cdn.example/vod/8d7b146b5001834816212404032/GAVLOeMvNOcA.m4a",
                "a4bb295c72e9e1eda9ea54783302b47b", 22720L));
        map.put("sketch/cow/step_04.m4a", new DrawVoiceAsset(
                "sketch/cow/step_04.m4a",
                "https://voice-cdn.example/vod/8d7b146b5001834816212404032/GAVLOeMvNOcA.m4a",
                "a4bb295c72e9e1eda9ea54783302b47b", 22720L));
        // step_05 and step_06 carry the same values. sketch/crab/ step_02 and step_03 repeat them,
        // so a change here touches four puts across two subjects.
        map.put("sketch/cow/step_05.m4a", new DrawVoiceAsset(
                "sketch/cow/step_05.m4a",
                "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/cow/step_06.m4a", new DrawVoiceAsset(
                "sketch/cow/step_06.m4a",
                "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386", 13609L));
        // step_07 has the same values as sketch/crab/ step_01.
        map.put("sketch/cow/step_07.m4a", new DrawVoiceAsset(
                "sketch/cow/step_07.m4a",
                "https://voice-cdn.example/vod/ae136e575001834816029521290/iSuISdF9iakA.m4a",
                "184b74d70e05f6d028417f57cc7676c1", 13341L));
        map.put("sketch/cow/step_08.m4a", new DrawVoiceAsset(
                "sketch/cow/step_08.m4a",
                "https://voice-cdn.example/vod/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a",
                "9bebe5387442663a2662ebee57110528", 13758L));
        // step_09 has the same values as sketch/crab/ step_00.
        map.put("sketch/cow/step_09.m4a", new DrawVoiceAsset(
                "sketch/cow/step_09.m4a",
                "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a",
                "c01e736086d263a7c3c727cc5916acde", 14179L));
        // step_10 to step_13 are four consecutive keys with one set of values. The run ends at
        // step_14.
        map.put("sketch/cow/step_10.m4a", new DrawVoiceAsset(
                "sketch/cow/step_10.m4a",
                "https://voice-cdn.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        map.put("sketch/cow/step_11.m4a", new DrawVoiceAsset(
                "sketch/cow/step_11.m4a",
                "https://voice-cdn.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        map.put("sketch/cow/step_12.m4a", new DrawVoiceAsset(
                "sketch/cow/step_12.m4a",
                "https://voice-cdn.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        map.put("sketch/cow/step_13.m4a", new DrawVoiceAsset(
                "sketch/cow/step_13.m4a",
                "https://voice-cdn.example/vod/def9a1015001834816030287947/nUV6qevQ4mkA.m4a",
                "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        // step_14 to step_16 each have their own values again.
        map.put("sketch/cow/step_14.m4a", new DrawVoiceAsset(
                "sketch/cow/step_14.m4a",
                "https://voice-cdn.example/vod/c5c495f85001834821456137162/B1gF0npACaEA.m4a",
                "f9153601dcd48ac1ba90a7c3357956bb", 23948L));
        map.put("sketch/cow/step_15.m4a", new DrawVoiceAsset(
                "sketch/cow/step_15.m4a",
                "https://voice-cdn.example/vod/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a",
                "db97b6fa15d230e00e53fb799024198e", 13197L));
        map.put("sketch/cow/step_16.m4a", new DrawVoiceAsset(
                "sketch/cow/step_16.m4a",
                "https://voice-cdn.example/vod/86faf85c5001834816212175908/tYsdnIn8RR4A.m4a",
                "79486ed7817ca9448fa25161f09a68f6", 22688L));
        // The sketch/crab/ group has fifteen keys: finish, intro, showcase_00 and step_00 to
        // step_11. Its first four steps reuse values that appear under sketch/cow/.
        map.put("sketch/crab/finish.m4a", new DrawVoiceAsset(
                "sketch/crab/finish.m4a",
                "https://voice-cdn.example/vod/a3933ddc5001834816416133449/HueGt2sVWSgA.m4a",
                "5b0bb357ffddd26bd41896ff5989b2e7", 24753L));
        map.put("sketch/crab/intro.m4a", new DrawVoiceAsset(
                "sketch/crab/intro.m4a",
                "https://voice-cdn.example/vod/69558d2c5001834816415945986/E6xWKt3eJvgA.m4a",
                "b8050e705e49a58c11c3c3aa70c3385f", 25359L));
        map.put("sketch/crab/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/crab/showcase_00.m4a",
                "https://voice-cdn.example/vod/60269a805001834816415568082/RiYIRrzLA84A.m4a",
                "a2479879bf71823a7fb4c8e6bc65fbc3", 31250L));
        // step_00 matches cow step_09, step_01 matches cow step_07, and step_02 and step_03 match
        // cow step_05 and step_06. The crab steps take these values in a different order from the
        // cow steps.
        map.put("sketch/crab/step_00.m4a", new DrawVoiceAsset(
                "sketch/crab/step_00.m4a",
                "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a",
                "c01e736086d263a7c3c727cc5916acde", 14179L));
        map.put("sketch/crab/step_01.m4a", new DrawVoiceAsset(
                "sketch/crab/step_01.m4a",
                "https://voice-cdn.example/vod/ae136e575001834816029521290/iSuISdF9iakA.m4a",
                "184b74d70e05f6d028417f57cc7676c1", 13341L));
        map.put("sketch/crab/step_02.m4a", new DrawVoiceAsset(
                "sketch/crab/step_02.m4a",
                "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/crab/step_03.m4a", new DrawVoiceAsset(
                "sketch/crab/step_03.m4a",
                "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386", 13609L));
        // step_04 and step_05 carry the same values.
        map.put("sketch/crab/step_04.m4a", new DrawVoiceAsset(
                "sketch/crab/step_04.m4a",
                "https://voice-cdn.example/vod/5b45ff185001834816415338034/PIFa0bkSw4EA.m4a",
                "9a0782f75df8d0d5704091d9d37939bd", 22821L));
        map.put("sketch/crab/step_05.m4a", new DrawVoiceAsset(
                "sketch/crab/step_05.m4a",
                "https://voice-cdn.example/vod/5b45ff185001834816415338034/PIFa0bkSw4EA.m4a",
                "9a0782f75df8d0d5704091d9d37939bd", 22821L));
        // step_06 to step_11 are six keys with one set of values, the longest such run in this
        // method. Editing that clip means changing all six puts.
        map.put("sketch/crab/step_06.m4a", new DrawVoiceAsset(
                "sketch/crab/step_06.m4a",
                "https://voice-cdn.example/vod/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
                "3b4b640e83232f4901664056ce4542bf", 22760L));
        map.put("sketch/crab/step_07.m4a", new DrawVoiceAsset(
                "sketch/crab/step_07.m4a",
                "https://voice-cdn.example/vod/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
                "3b4b640e83232f4901664056ce4542bf", 22760L));
        map.put("sketch/crab/step_08.m4a", new DrawVoiceAsset(
                "sketch/crab/step_08.m4a",
                "https://voice-cdn.example/vod/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
                "3b4b640e83232f4901664056ce4542bf", 22760L));
        map.put("sketch/crab/step_09.m4a", new DrawVoiceAsset(
                "sketch/crab/step_09.m4a",
                "https://voice-cdn.example/vod/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
                "3b4b640e83232f4901664056ce4542bf", 22760L));
        map.put("sketch/crab/step_10.m4a", new DrawVoiceAsset(
                "sketch/crab/step_10.m4a",
                "https://voice-cdn.example/vod/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
                "3b4b640e83232f4901664056ce4542bf", 22760L));
        map.put("sketch/crab/step_11.m4a", new DrawVoiceAsset(
                "sketch/crab/step_11.m4a",
                "https://voice-cdn.example/vod/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
                "3b4b640e83232f4901664056ce4542bf", 22760L));
        // The sketch/crane/ group has thirteen keys: finish, intro, showcase_00 and step_00 to
        // step_09.
        map.put("sketch/crane/finish.m4a", new DrawVoiceAsset(
                "sketch/crane/finish.m4a",
                "https://voice-cdn.example/vod/34d8e2405001834816618781152/aPiSgKu6o9UA.m4a",
                "d417c84032e345b797a4ca37245cca19", 27110L));
        map.put("sketch/crane/intro.m4a", new DrawVoiceAsset(
                "sketch/crane/intro.m4a",
                "https://voice-cdn.example/vod/22594a2b5001834816778057655/vxATyttolcsA.m4a",
                "28a27dc77640cf352d2db1e45870ef07", 27496L));
        map.put("sketch/crane/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/crane/showcase_00.m4a",
                "https://voice-cdn.example/vod/da096bd25001834816777257985/VBiUOggHaPUA.m4a",
                "7fc36353f00ceaecb8382016132b36de", 33145L));
        // step_00 to step_02 share the values of convertible step_00 and step_01.
        map.put("sketch/crane/step_00.m4a", new DrawVoiceAsset(
                "sketch/crane/step_00.m4a",
                "https://voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2", 22619L));
        map.put("sketch/crane/step_01.m4a", new DrawVoiceAsset(
                "sketch/crane/step_01.m4a",
                "https://voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2", 22619L));
        map.put("sketch/crane/step_02.m4a", new DrawVoiceAsset(
                "sketch/crane/step_02.m4a",
                "https://voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2", 22619L));
        // step_03 and step_04 share the values of convertible step_02.
        map.put("sketch/crane/step_03.m4a", new DrawVoiceAsset(
                "sketch/crane/step_03.m4a",
                "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61", 13522L));
        map.put("sketch/crane/step_04.m4a", new DrawVoiceAsset(
                "sketch/crane/step_04.m4a",
                "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61", 13522L));
        // step_05 has values of its own.
        map.put("sketch/crane/step_05.m4a", new DrawVoiceAsset(
                "sketch/crane/step_05.m4a",
                "https://voice-cdn.example/vod/2259d1c65001834816778058514/le8zbftAqR0A.m4a",
                "50a63b098e05d9135901b3db0e649de3", 22851L));
        // step_06 has the same values as convertible step_03 and step_04.
        map.put("sketch/crane/step_06.m4a", new DrawVoiceAsset(
                "sketch/crane/step_06.m4a",
                "https://voice-cdn.example/vod/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                "c7864668a07e852e0c698e7760a9b258", 22767L));
        // step_07 to step_09 each have values that no other key in this method uses.
        map.put("sketch/crane/step_07.m4a", new DrawVoiceAsset(
                "sketch/crane/step_07.m4a",
                "https://voice-cdn.example/vod/93b394845001834816776506624/d48eJBceZ3UA.m4a",
                "0acc44aaba918ae5ab1731b574ba315e", 22765L));
        map.put("sketch/crane/step_08.m4a", new DrawVoiceAsset(
                "sketch/crane/step_08.m4a",
                "https://voice-cdn.example/vod/86792c7f5001834819103493726/rwv37a60f8cA.m4a",
                "6387fe1a9f6c03b364c320c5c2e6d9b7", 17760L));
        map.put("sketch/crane/step_09.m4a", new DrawVoiceAsset(
                "sketch/crane/step_09.m4a",
                "https://voice-cdn.example/vod/d55c42c35001834816777052356/9p30X4xS3YwA.m4a",
                "8255e230ae9ab10aa2bcf5e5ac6ba56d", 22729L));
        // The sketch/crayon/ group gets only finish, intro and showcase_00 in this method, with no
        // step keys. A lookup for any sketch/crayon/ step key returns whatever the caller's map
        // already held.
        map.put("sketch/crayon/finish.m4a", new DrawVoiceAsset(
                "sketch/crayon/finish.m4a",
                "https://voice-cdn.example/vod/90948f725001834817674845769/IgYS9Fnt0L4A.m4a",
                "90bcaff12f3665bbbb4db1829caf07dc", 25903L));
        map.put("sketch/crayon/intro.m4a", new DrawVoiceAsset(
                "sketch/crayon/intro.m4a",
                "https://voice-cdn.example/vod/89cc7bd05001834817674577846/bo29jHfV4OQA.m4a",
                "1116db72b87335e1435a5e1b3ce016f1", 25046L));
        // Last put in this method. After it runs, the map holds all 100 keys from this method,
        // each paired with a new record.
        map.put("sketch/crayon/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/crayon/showcase_00.m4a",
                "https://voice-cdn.example/vod/8e0a25285001834817674717374/TW8akMdpRGcA.m4a",
                "7f319069b93d4d1a95b0d7ef13959342", 30176L));
    }

    // This part of the catalog has no entries for this map.
    static void addPlaceholders(Map<String, String> map) {}

}
