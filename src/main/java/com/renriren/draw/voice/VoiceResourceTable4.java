/*
 * Fills a map supplied by the caller with a fixed table of DrawVoiceAsset records, keyed by
 * relative paths of the form study/<word>/label/<language>.m4a. The one static method makes 100
 * put calls, two per word: one key ends in chinese.m4a and the other in english.m4a. Each record
 * is built from four values: the same path string used as its key, an HTTPS URL, a 32-character
 * hex string and a long. The class keeps no state of its own, so everything it produces lives in
 * the caller's map. There, these entries join entries already present or overwrite them.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is package-private and final, so only code in com.renriren.draw.voice can call
 * registerVoices, and no subclass can add behaviour to it. It declares no fields, so separate
 * calls share nothing except the map each caller passes in.
 */
final class VoiceResourceTable4 {
    /**
     * The private constructor prevents instances from being created. The only member is static, so
     * an instance would have nothing to hold.
     */
    private VoiceResourceTable4() {}

    /**
     * The map must be non-null and must accept puts. A null map throws NullPointerException at the
     * first put, and a map from Collections.unmodifiableMap throws UnsupportedOperationException
     * at the first put, before any entry is added. The method returns nothing, so its whole effect
     * is the change to the map. The 100 keys are pairwise distinct, so an empty HashMap reaches
     * size 100 after one call. A second call on the same map replaces each value with a new,
     * equal-looking object and leaves the size at 100. No locking happens here, so a map that
     * other threads read at the same time must be safe for that on its own.
     */
    static void registerVoices(Map<String, DrawVoiceAsset> map) {
        // The key literal and the first constructor argument are the same string in every entry.
        // If you rename one, rename the other, or a lookup by this key will return an asset whose
        // own path no longer matches the key. The key is not derived from the URL: its file name
        // differs from the URL's last path segment, so the two must be kept in step by hand.
        map.put("study/people/label/chinese.m4a", new DrawVoiceAsset(
                "study/people/label/chinese.m4a",
                "https://voice-cdn.example/vod/54ba6d3c5001834818432309552/JUbxA3SMKagA.m4a",
                "3c3b90a90463855a948f950dd033998f",
                10510L));
        // This is the english half of the people pair. Every word in this table has exactly two
        // entries that differ only in the final file name, so removing a word means deleting both
        // puts.
        map.put("study/people/label/english.m4a", new DrawVoiceAsset(
                "study/people/label/english.m4a",
                "https://voice-cdn.example/vod/f14785d65001834818434440620/O7YkUfCndIgA.m4a",
                "7b1ef2388e3fca55a680b1d5bfbfe65b",
                14217L));
        // people_m is a separate key from people, and its chinese entry has its own URL, hex
        // string and long. Keys are compared with String.equals, so a lookup for
        // study/people/label/chinese.m4a never returns this record.
        map.put("study/people_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/people_m/label/chinese.m4a",
                "https://voice-cdn.example/vod/ea921c025001834818434183853/aPXmWk7daKIA.m4a",
                "a3ce86741999eddd9a5e6e8668466851",
                10140L));
        // The URL, hex string and long here are identical to the ones in the english entry for
        // people above. Two separate DrawVoiceAsset objects are still built, so if the shared
        // asset changes, both puts must be edited, or the two keys will point at different data.
        map.put("study/people_m/label/english.m4a", new DrawVoiceAsset(
                "study/people_m/label/english.m4a",
                "https://voice-cdn.example/vod/f14785d65001834818434440620/O7YkUfCndIgA.m4a",
                "7b1ef2388e3fca55a680b1d5bfbfe65b",
                14217L));
        // Puts are written in alphabetical order of key, from people to plant. Lookups do not
        // depend on that order. Iteration over the map follows the map's own rules: a
        // LinkedHashMap that was empty beforehand would return this order, while a HashMap gives
        // no particular order.
        map.put("study/pepper/label/chinese.m4a", new DrawVoiceAsset(
                "study/pepper/label/chinese.m4a",
                "https://voice-cdn.example/vod/52e2c6a55001834818432277179/nNIwjkzkMEMA.m4a",
                "e075e397ad3da018d3c7e53b093ec08a",
                11432L));
        map.put("study/pepper/label/english.m4a", new DrawVoiceAsset(
                "study/pepper/label/english.m4a",
                "https://voice-cdn.example/vod/3bdedca85001834818435338478/luMSK7ngVZQA.m4a",
                "018d666a5be74a48e19cb214eb563dee",
                12982L));
        // Every call passes its arguments in one order: path, URL, hex string, long. The URL and
        // the hex value are both Strings, so swapping them would still compile. Only reading the
        // call confirms the order is right.
        map.put("study/perhaps/label/chinese.m4a", new DrawVoiceAsset(
                "study/perhaps/label/chinese.m4a",
                "https://voice-cdn.example/vod/0829fc945001834818431364310/iztCBw7jKl0A.m4a",
                "68f9fca812beec68c931a9011f47e987",
                11502L));
        map.put("study/perhaps/label/english.m4a", new DrawVoiceAsset(
                "study/perhaps/label/english.m4a",
                "https://voice-cdn.example/vod/e81b5e625001834818434068068/HIVFOJ0pCCsA.m4a",
                "c7532cb248e8ca5821554d8414e6cfd2",
                15252L));
        // This pair shows that the long values of a word's two entries are unrelated. Here chinese
        // has 10644 and english has 22736. This method applies no check to any of the four values
        // before handing them to the constructor.
        map.put("study/perseverance/label/chinese.m4a", new DrawVoiceAsset(
                "study/perseverance/label/chinese.m4a",
                "https://voice-cdn.example/vod/3bdee4655001834818435338619/XZqgKG9Usl0A.m4a",
                "607f2183081fbb11cb0fbef2298e41f9",
                10644L));
        map.put("study/perseverance/label/english.m4a", new DrawVoiceAsset(
                "study/perseverance/label/english.m4a",
                "https://voice-cdn.example/vod/52f2c27c5001834818432283641/IlA5RaLBtmkA.m4a",
                "fbe5465626365e8cf09acc7ba05ea1d4",
                22736L));
        map.put("study/persistent/label/chinese.m4a", new DrawVoiceAsset(
                "study/persistent/label/chinese.m4a",
                "https://voice-cdn.example/vod/ea9076e25001834818434180856/thYIoK8hByYA.m4a",
                "2076c1ab6d43d3e9c4bb0af9a9494621",
                11486L));
        map.put("study/persistent/label/english.m4a", new DrawVoiceAsset(
                "study/persistent/label/english.m4a",
                "https://voice-cdn.example/vod/f1478b025001834818434440794/DIVTDyb8FYEA.m4a",
                "0066cc1a0ef2c43942c066aa2986d1dd",
                18810L));
        // At 8318, this chinese entry for person has the smallest long value in this method.
        // Across all 100 entries the values run from 8318 up to 22960, and each is written with an
        // L suffix as a long literal.
        map.put("study/person/label/chinese.m4a", new DrawVoiceAsset(
                "study/person/label/chinese.m4a",
                "https://voice-cdn.example/vod/409bc1635001834818435549046/P5i8QXvh5B0A.m4a",
                "d9f9e761efdee67286d6d5f82b0b981d",
                8318L));
        map.put("study/person/label/english.m4a", new DrawVoiceAsset(
                "study/person/label/english.m4a",
                "https://voice-cdn.example/vod/ea8227bc5001834818434177511/xLvSGQ7z4IMA.m4a",
                "816abadc84a2a5f4c71346f30e955e1d",
                15315L));
        map.put("study/personality/label/chinese.m4a", new DrawVoiceAsset(
                "study/personality/label/chinese.m4a",
                "https://voice-cdn.example/vod/0cd889a45001834818489304760/BbAHrU2nlI8A.m4a",
                "97344f6f900aaff2463490a1f88d50a0",
                22683L));
        map.put("study/personality/label/english.m4a", new DrawVoiceAsset(
                "study/personality/label/english.m4a",
                "https://voice-cdn.example/vod/014db4de5001834818431082944/1F1DtW8HnvYA.m4a",
                "d3da14ff5025eb0fd857853d7036084a",
                21152L));
        // persuade follows personality and comes before petal in the sorted order. Adding a new
        // word keeps the table easy to scan if it goes in at its alphabetical place, with its
        // chinese put before its english put, as every pair here does.
        map.put("study/persuade/label/chinese.m4a", new DrawVoiceAsset(
                "study/persuade/label/chinese.m4a",
                "https://voice-cdn.example/vod/11edb3eb5001834818489561294/ns8tJG2EAWUA.m4a",
                "ecd19ff3a4f9f49538dceb6a3eb6d1a3",
                11503L));
        map.put("study/persuade/label/english.m4a", new DrawVoiceAsset(
                "study/persuade/label/english.m4a",
                "https://voice-cdn.example/vod/54c9bb3b5001834818432314267/g7s9vWAzUq0A.m4a",
                "a1b86208e8266fc5bc2600443985a01f",
                18237L));
        map.put("study/petal/label/chinese.m4a", new DrawVoiceAsset(
                "study/petal/label/chinese.m4a",
                "https://voice-cdn.example/vod/f190747f5001834818434481642/nYe7dHAtZEEA.m4a",
                "3cac4e62e6f981e48dbd4e6629247ae9",
                10818L));
        map.put("study/petal/label/english.m4a", new DrawVoiceAsset(
                "study/petal/label/english.m4a",
                "https://voice-cdn.example/vod/0cd6e4845001834818489301763/JEZRPL0zhUMA.m4a",
                "52066a10bf32062b469d463a1b21a753",
                13844L));
        map.put("study/peter/label/chinese.m4a", new DrawVoiceAsset(
                "study/peter/label/chinese.m4a",
                "https://voice-cdn.example/vod/57797b615001834818432464906/TWAKBdKhcMQA.m4a",
                "d68bb6e19cbdc5199022807e32aa2974",
                11367L));
        map.put("study/peter/label/english.m4a", new DrawVoiceAsset(
                "study/peter/label/english.m4a",
                "https://voice-cdn.example/vod/0c9d92205001834818431533963/hmgfK9kOAIYA.m4a",
                "c3a67186e260a05aa9c113c4c880b0c2",
                14625L));
        map.put("study/petite/label/chinese.m4a", new DrawVoiceAsset(
                "study/petite/label/chinese.m4a",
                "https://voice-cdn.example/vod/54c822f65001834818432311571/VTQjredDkkQA.m4a",
                "79217a743e8d8cf31be56180bf96f919",
                11407L));
        map.put("study/petite/label/english.m4a", new DrawVoiceAsset(
                "study/petite/label/english.m4a",
                "https://voice-cdn.example/vod/09af1efc5001834817988666968/AUNWd062rMcA.m4a",
                "516b3c8cc3d3e35019aaffa75dc9cb61",
                13851L));
        map.put("study/philosophy/label/chinese.m4a", new DrawVoiceAsset(
                "study/philosophy/label/chinese.m4a",
                "https://voice-cdn.example/vod/11edbb845001834818489561422/MpmsArMXUiYA.m4a",
                "58dc43046c91b84b861ce77ebeb6ac9d",
                11452L));
        // The third argument here is a 32-character lowercase hex string, the same shape as in the
        // other entries. It is passed through unchanged, so any edit has to keep it paired with
        // the URL on the line above it.
        map.put("study/philosophy/label/english.m4a", new DrawVoiceAsset(
                "study/philosophy/label/english.m4a",
                "https://voice-cdn.example/vod/0b28eaaf5001834818489299380/wgUEke3gNWYA.m4a",
                "6b9af53bdc71840c3c0339a8fa248535",
                18399L));
        map.put("study/phlegm/label/chinese.m4a", new DrawVoiceAsset(
                "study/phlegm/label/chinese.m4a",
                "https://voice-cdn.example/vod/c209f5015001834818430642478/GNDqvIeiaBwA.m4a",
                "e442001c622fca8981050e4b8ec8e11b",
                11413L));
        map.put("study/phlegm/label/english.m4a", new DrawVoiceAsset(
                "study/phlegm/label/english.m4a",
                "https://voice-cdn.example/vod/09af1f3a5001834817988666984/6s4OaXOTyisA.m4a",
                "227f70e8c618b55443d2ae934302d670",
                14545L));
        map.put("study/phoenix/label/chinese.m4a", new DrawVoiceAsset(
                "study/phoenix/label/chinese.m4a",
                "https://voice-cdn.example/vod/ea90e0905001834818434181000/sJWkL4NWGI8A.m4a",
                "dd54433b4360b382a7e41f5a56945fdf",
                11339L));
        map.put("study/phoenix/label/english.m4a", new DrawVoiceAsset(
                "study/phoenix/label/english.m4a",
                "https://voice-cdn.example/vod/c1fbbaff5001834818430639623/DJBPWTd6D7gA.m4a",
                "78e5c54eb3857206011e0e0cf7ef9f31",
                16468L));
        map.put("study/phone/label/chinese.m4a", new DrawVoiceAsset(
                "study/phone/label/chinese.m4a",
                "https://voice-cdn.example/vod/ea9187615001834818434182673/ySVkSSg8bD4A.m4a",
                "4bfa5fc8f687149011a8c4ec5df15235",
                11571L));
        map.put("study/phone/label/english.m4a", new DrawVoiceAsset(
                "study/phone/label/english.m4a",
                "https://voice-cdn.example/vod/52f23e3f5001834818432282816/38Fo3nouj2sA.m4a",
                "eeeda041c7b1884dd4959c1ba6234221",
                14137L));
        map.put("study/photo/label/chinese.m4a", new DrawVoiceAsset(
                "study/photo/label/chinese.m4a",
                "https://voice-cdn.example/vod/11ed3ba25001834818489560700/Z25ukYm6I8oA.m4a",
                "267d5518f2b1a15fbfc448c3a6f90728",
                12057L));
        map.put("study/photo/label/english.m4a", new DrawVoiceAsset(
                "study/photo/label/english.m4a",
                "https://voice-cdn.example/vod/42a811215001834818435608561/CKu9D1mot0IA.m4a",
                "d0dc55185d9625263d4fcb79df95d1d7",
                14860L));
        // photographer and photography differ by two letters but are distinct keys with distinct
        // URLs, hex strings and longs. When copying an entry as a template, all four values have
        // to be replaced, not just the word in the path.
        map.put("study/photographer/label/chinese.m4a", new DrawVoiceAsset(
                "study/photographer/label/chinese.m4a",
                "https://voice-cdn.example/vod/11ee37c65001834818489562090/LH9VopWyp0kA.m4a",
                "8e32e24baca6d44702eefc320ad4f114",
                14229L));
        map.put("study/photographer/label/english.m4a", new DrawVoiceAsset(
                "study/photographer/label/english.m4a",
                "https://voice-cdn.example/vod/a2201fbd5001834818433367431/4bUAaX3wewQA.m4a",
                "17c1dfc0550d4cf453ac8d07a8289508",
                18025L));
        map.put("study/photography/label/chinese.m4a", new DrawVoiceAsset(
                "study/photography/label/chinese.m4a",
                "https://voice-cdn.example/vod/52abecbf5001834818432246096/71Z5TZEtNFIA.m4a",
                "1f952384d832acf4fed822b07863737e",
                12172L));
        map.put("study/photography/label/english.m4a", new DrawVoiceAsset(
                "study/photography/label/english.m4a",
                "https://voice-cdn.example/vod/52f2c6e05001834818432283753/cCAtOuN5AY8A.m4a",
                "18d6f854bcadf14b8599df4610676447",
                18515L));
        map.put("study/piano/label/chinese.m4a", new DrawVoiceAsset(
                "study/piano/label/chinese.m4a",
                "https://voice-cdn.example/vod/f18199625001834818434477334/91F6T4Tb3psA.m4a",
                "e856abd1d353cdb4a5cb94e048e39855",
                12125L));
        map.put("study/piano/label/english.m4a", new DrawVoiceAsset(
                "study/piano/label/english.m4a",
                "https://voice-cdn.example/vod/52f23ea45001834818432282848/czH3Gast5W0A.m4a",
                "75ffb8b15586ce163f7be9cff3f59447",
                16186L));
        // A bare word such as pick sits next to multi-word stems such as pick_apples and
        // pick_flowers. Those join their words with underscores inside the single path segment, so
        // a stem never adds an extra directory level to the key.
        map.put("study/pick/label/chinese.m4a", new DrawVoiceAsset(
                "study/pick/label/chinese.m4a",
                "https://voice-cdn.example/vod/09af1abc5001834817988666869/ol0oWI7VvUwA.m4a",
                "48cdbf49915ce260174441a2acfb9f76",
                9125L));
        map.put("study/pick/label/english.m4a", new DrawVoiceAsset(
                "study/pick/label/english.m4a",
                "https://voice-cdn.example/vod/0b28f7765001834818489299684/eMVsVaGMidcA.m4a",
                "d390a2fc1d4dedce976152607576bad3",
                12805L));
        map.put("study/pick_apples/label/chinese.m4a", new DrawVoiceAsset(
                "study/pick_apples/label/chinese.m4a",
                "https://voice-cdn.example/vod/a252a4045001834818433390865/c1B09sW5MI0A.m4a",
                "fe125db9ab4917ab0ef95ff4c64e4839",
                14720L));
        map.put("study/pick_apples/label/english.m4a", new DrawVoiceAsset(
                "study/pick_apples/label/english.m4a",
                "https://voice-cdn.example/vod/52f2c7455001834818432283785/oGldWhKK1BwA.m4a",
                "eccc1647146faaca067baf30bffbc185",
                19663L));
        map.put("study/pick_flowers/label/chinese.m4a", new DrawVoiceAsset(
                "study/pick_flowers/label/chinese.m4a",
                "https://voice-cdn.example/vod/11ee3f665001834818489562225/HlafKL0pb6IA.m4a",
                "7b4569721b4c30b28050f9507f470e9e",
                22635L));
        map.put("study/pick_flowers/label/english.m4a", new DrawVoiceAsset(
                "study/pick_flowers/label/english.m4a",
                "https://voice-cdn.example/vod/0ab67a9c5001834818431496006/Sk6lw4axiKQA.m4a",
                "639c4fce77c94db0019eefa602f7e394",
                19960L));
        // pick_up and the pickup entries that follow are different keys with unrelated data. The
        // pick_up chinese long is 22775 and the pickup chinese long is 22960, so a lookup that
        // drops or adds the underscore gets a different record or none.
        map.put("study/pick_up/label/chinese.m4a", new DrawVoiceAsset(
                "study/pick_up/label/chinese.m4a",
                "https://voice-cdn.example/vod/f14792c25001834818434440938/0l5xkiGSlXEA.m4a",
                "6030b1f7055671b6439fb9b3850a50e7",
                22775L));
        map.put("study/pick_up/label/english.m4a", new DrawVoiceAsset(
                "study/pick_up/label/english.m4a",
                "https://voice-cdn.example/vod/54c82b1b5001834818432311747/TiCjhIDTkosA.m4a",
                "e822dacb3dbcebb3f8bcd1cb2bc08eb5",
                13920L));
        // This entry, the chinese one for pickup, has the largest long value in this method,
        // 22960.
        map.put("study/pickup/label/chinese.m4a", new DrawVoiceAsset(
                "study/pickup/label/chinese.m4a",
                "https://voice-cdn.example/vod/e0c06deb5001834816777517448/DR8eT6PbV0MA.m4a",
                "0b41c78432d99eafafa9cc951a9c7b64",
                22960L));
        map.put("study/pickup/label/english.m4a", new DrawVoiceAsset(
                "study/pickup/label/english.m4a",
                "https://voice-cdn.example/vod/986d2b205001834816776711127/IdqPh0qseI8A.m4a",
                "930b1a570447a4ac6dc418c94a5f7857",
                18672L));
        map.put("study/picnic/label/chinese.m4a", new DrawVoiceAsset(
                "study/picnic/label/chinese.m4a",
                "https://voice-cdn.example/vod/ea928a795001834818434184141/MRk2grwHZOcA.m4a",
                "44b5985ab06502d6add366600a4df586",
                22643L));
        map.put("study/picnic/label/english.m4a", new DrawVoiceAsset(
                "study/picnic/label/english.m4a",
                "https://voice-cdn.example/vod/0c9d053f5001834818431532927/PiZtFvSeAeQA.m4a",
                "4142abd57c9368bb85a82b5ef0a2ad5b",
                15790L));
        map.put("study/picture/label/chinese.m4a", new DrawVoiceAsset(
                "study/picture/label/chinese.m4a",
                "https://voice-cdn.example/vod/03826a065001834818431169379/d5d43n8yZNwA.m4a",
                "c2834271934cd22b179fbe64d4a95ea7",
                11493L));
        map.put("study/picture/label/english.m4a", new DrawVoiceAsset(
                "study/picture/label/english.m4a",
                "https://voice-cdn.example/vod/50200fbc5001834818432115854/5r4qxbpQPtIA.m4a",
                "b2fab5641afa8f18c94f319b55aa44c9",
                15002L));
        // The underscore in picture_book is part of the key, and lookups must match the key
        // exactly, including letter case and separator, because a Map keyed by String uses
        // String.equals. For example, study/picture-book/label/chinese.m4a would find nothing.
        map.put("study/picture_book/label/chinese.m4a", new DrawVoiceAsset(
                "study/picture_book/label/chinese.m4a",
                "https://voice-cdn.example/vod/15d1381d5001834818431919421/WZqmkPcb4bYA.m4a",
                "16026577e15f2e2a6651f72833b41c93",
                11385L));
        map.put("study/picture_book/label/english.m4a", new DrawVoiceAsset(
                "study/picture_book/label/english.m4a",
                "https://voice-cdn.example/vod/0952d90b5001834817988613068/gDIriBC2v8gA.m4a",
                "536667fb6a05fe4dfaa9122dbbe147e7",
                17518L));
        map.put("study/picture_frame/label/chinese.m4a", new DrawVoiceAsset(
                "study/picture_frame/label/chinese.m4a",
                "https://voice-cdn.example/vod/a22ccc745001834818022802605/go6BxXexJWEA.m4a",
                "8c2cd6a398dc479910ec0ea7a5e7ad33",
                12028L));
        map.put("study/picture_frame/label/english.m4a", new DrawVoiceAsset(
                "study/picture_frame/label/english.m4a",
                "https://voice-cdn.example/vod/07f2a3df5001834818431332596/a8IBt6yYCwUA.m4a",
                "44870226e89a41c95fff910b8adf3675",
                20707L));
        map.put("study/pie/label/chinese.m4a", new DrawVoiceAsset(
                "study/pie/label/chinese.m4a",
                "https://voice-cdn.example/vod/bffca6215001834818430581566/bhRxWwSd81wA.m4a",
                "9e2d80543024f42ed86665157cee9a81",
                11390L));
        map.put("study/pie/label/english.m4a", new DrawVoiceAsset(
                "study/pie/label/english.m4a",
                "https://voice-cdn.example/vod/0ab614c45001834818431495924/RXEhEQj8j7wA.m4a",
                "e0325b8165ef2bfd3b2c3d9551372876",
                10756L));
        map.put("study/piece/label/chinese.m4a", new DrawVoiceAsset(
                "study/piece/label/chinese.m4a",
                "https://voice-cdn.example/vod/ea928e9f5001834818434184237/lhWKBfibiaoA.m4a",
                "f7ea5199ebee34dd3d66f88b7c9d7884",
                11184L));
        map.put("study/piece/label/english.m4a", new DrawVoiceAsset(
                "study/piece/label/english.m4a",
                "https://voice-cdn.example/vod/ea90e91a5001834818434181208/z6xhY352fwwA.m4a",
                "42f1dff0d1a2ea87afbe122b888b325d",
                14510L));
        // For pig, the chinese long (22798) is larger than the english one (11900). For most other
        // words the chinese value is the smaller one, so code reading these values cannot assume
        // an order between the two languages.
        map.put("study/pig/label/chinese.m4a", new DrawVoiceAsset(
                "study/pig/label/chinese.m4a",
                "https://voice-cdn.example/vod/4a78e3bd5001834816211895082/3aTrRPror7AA.m4a",
                "6b493cbad4d10a81cfe8a37aaf6783cb",
                22798L));
        map.put("study/pig/label/english.m4a", new DrawVoiceAsset(
                "study/pig/label/english.m4a",
                "https://voice-cdn.example/vod/8fe27c7e5001834816212514985/XczdovXnYNAA.m4a",
                "23e2efeb83e92f58118e65d782dc12fa",
                11900L));
        map.put("study/pillar/label/chinese.m4a", new DrawVoiceAsset(
                "study/pillar/label/chinese.m4a",
                "https://voice-cdn.example/vod/6301bacd5001834818432949379/h1A3wCRxekwA.m4a",
                "992f764eb0afec198f70f8ccdca96423",
                11350L));
        map.put("study/pillar/label/english.m4a", new DrawVoiceAsset(
                "study/pillar/label/english.m4a",
                "https://voice-cdn.example/vod/03826e055001834818431169459/OB5RctAYtysA.m4a",
                "52ac0785ba3de34d21e1d584909669f1",
                13166L));
        map.put("study/pillow/label/chinese.m4a", new DrawVoiceAsset(
                "study/pillow/label/chinese.m4a",
                "https://voice-cdn.example/vod/082a055c5001834818431364534/ckFsjU2l4ksA.m4a",
                "446f9ccf83ea5fde0b52daa11d877536",
                11880L));
        map.put("study/pillow/label/english.m4a", new DrawVoiceAsset(
                "study/pillow/label/english.m4a",
                "https://voice-cdn.example/vod/0828f4d85001834818431362712/p3mXKoSPxMMA.m4a",
                "c43d73f47fec12960395ea1ae61f92d4",
                14481L));
        map.put("study/pilot/label/chinese.m4a", new DrawVoiceAsset(
                "study/pilot/label/chinese.m4a",
                "https://voice-cdn.example/vod/bffcb7055001834818430581957/inMFbltUKnUA.m4a",
                "03406cede579afa4600704357b8b75ee",
                13707L));
        map.put("study/pilot/label/english.m4a", new DrawVoiceAsset(
                "study/pilot/label/english.m4a",
                "https://voice-cdn.example/vod/ea834dea5001834818434179865/1VRIiFOAl6QA.m4a",
                "ec43a4c89fb0d319250786bca1d66faa",
                15371L));
        map.put("study/pin/label/chinese.m4a", new DrawVoiceAsset(
                "study/pin/label/chinese.m4a",
                "https://voice-cdn.example/vod/3bee25755001834818435343013/BLTprGddvwkA.m4a",
                "1813838ffda7e554518ae282f23e7d3f",
                13630L));
        map.put("study/pin/label/english.m4a", new DrawVoiceAsset(
                "study/pin/label/english.m4a",
                "https://voice-cdn.example/vod/e81aeefc5001834818434067702/lJABNi5TAGYA.m4a",
                "5e25eb32ad356d032fcdf771b80f9adb",
                12687L));
        map.put("study/pinch_off/label/chinese.m4a", new DrawVoiceAsset(
                "study/pinch_off/label/chinese.m4a",
                "https://voice-cdn.example/vod/577728bf5001834818432460179/mkMANJ2wBNcA.m4a",
                "570dac271ccbaf0f2d86e9cc1542f0f7",
                11160L));
        map.put("study/pinch_off/label/english.m4a", new DrawVoiceAsset(
                "study/pinch_off/label/english.m4a",
                "https://voice-cdn.example/vod/ea82bc7d5001834818434178700/yS2EmnZ52CQA.m4a",
                "fbccd6bcec269df242fc23681f2a713c",
                17294L));
        map.put("study/pineapple/label/chinese.m4a", new DrawVoiceAsset(
                "study/pineapple/label/chinese.m4a",
                "https://voice-cdn.example/vod/4c04459b5001834817252821760/NXMnixynxqgA.m4a",
                "fd930a86c5689b0d7aebe64366e4627d",
                10546L));
        map.put("study/pineapple/label/english.m4a", new DrawVoiceAsset(
                "study/pineapple/label/english.m4a",
                "https://voice-cdn.example/vod/453b8fd25001834817252552300/QUKqqZQRRccA.m4a",
                "4bf9973ab0e29875c5575d36b0e6231d",
                17587L));
        // ping_pong is another underscore-joined stem. Its english entry below comes later in the
        // file than its chinese one, but map contents do not depend on the order of puts, because
        // the keys differ.
        map.put("study/ping_pong/label/chinese.m4a", new DrawVoiceAsset(
                "study/ping_pong/label/chinese.m4a",
                "https://voice-cdn.example/vod/b27f8b655001834817250887049/xD0UThJq9Z8A.m4a",
                "8bf6d756d06ec19837d7381e0ebd03db",
                14273L));
        map.put("study/ping_pong/label/english.m4a", new DrawVoiceAsset(
                "study/ping_pong/label/english.m4a",
                "https://voice-cdn.example/vod/ea92929e5001834818434184317/MukXayjbWYQA.m4a",
                "006fda86d5d1ad17c463da5e9a510d79",
                15618L));
        map.put("study/pink/label/chinese.m4a", new DrawVoiceAsset(
                "study/pink/label/chinese.m4a",
                "https://voice-cdn.example/vod/54c833195001834818432311907/Gy8X31vGohAA.m4a",
                "e2198672abd6f3c6aba87a3f668e7f84",
                11557L));
        map.put("study/pink/label/english.m4a", new DrawVoiceAsset(
                "study/pink/label/english.m4a",
                "https://voice-cdn.example/vod/52f346195001834818432284421/X379cBpSTGoA.m4a",
                "6c78ece982c54e1c799126af86a0c490",
                11743L));
        map.put("study/pirate/label/chinese.m4a", new DrawVoiceAsset(
                "study/pirate/label/chinese.m4a",
                "https://voice-cdn.example/vod/609585185001834818432830207/xBR6Ypkq9gsA.m4a",
                "2e15ff684cdb2b37bcd86e5318a5b0b1",
                11457L));
        map.put("study/pirate/label/english.m4a", new DrawVoiceAsset(
                "study/pirate/label/english.m4a",
                "https://voice-cdn.example/vod/09aefc8d5001834817988666134/gu9ws8TPalIA.m4a",
                "e828a6697751c44641578ed8557da825",
                15084L));
        map.put("study/pit/label/chinese.m4a", new DrawVoiceAsset(
                "study/pit/label/chinese.m4a",
                "https://voice-cdn.example/vod/3bdef1ab5001834818435338958/MrxWi02juAgA.m4a",
                "00b0f302ab096c62dc569dcc63820cae",
                11298L));
        map.put("study/pit/label/english.m4a", new DrawVoiceAsset(
                "study/pit/label/english.m4a",
                "https://voice-cdn.example/vod/576995675001834818432458981/6ZsTYdnocKMA.m4a",
                "7607f897ba2ecad714c973c5e8c3447b",
                14170L));
        map.put("study/pitiful/label/chinese.m4a", new DrawVoiceAsset(
                "study/pitiful/label/chinese.m4a",
                "https://voice-cdn.example/vod/09b022b75001834817988668484/H5PHu0a0pYIA.m4a",
                "8d4e8676abe9d4f5075bec18f9443f85",
                11142L));
        map.put("study/pitiful/label/english.m4a", new DrawVoiceAsset(
                "study/pitiful/label/english.m4a",
                "https://voice-cdn.example/vod/bffd1d195001834818430582053/PTO0XAwKQ4sA.m4a",
                "4f90499fb716bf290e9f1d076d165318",
                15557L));
        map.put("study/pizza/label/chinese.m4a", new DrawVoiceAsset(
                "study/pizza/label/chinese.m4a",
                "https://voice-cdn.example/vod/5f04f38d5001834817568639383/cxOOM97QpCcA.m4a",
                "58b07245f3035e7231cde5d7a2d1ec64",
                11270L));
        map.put("study/pizza/label/english.m4a", new DrawVoiceAsset(
                "study/pizza/label/english.m4a",
                "https://voice-cdn.example/vod/cd827c205001834817675184502/rp4l5IaMgMcA.m4a",
                "b80d55e7dbdd15363f0c11f2702c3784",
                14658L));
        map.put("study/place/label/chinese.m4a", new DrawVoiceAsset(
                "study/place/label/chinese.m4a",
                "https://voice-cdn.example/vod/57772c975001834818432460243/zeNpA2JVOoUA.m4a",
                "633b05006818029bacc03f03457c01ce",
                11167L));
        map.put("study/place/label/english.m4a", new DrawVoiceAsset(
                "study/place/label/english.m4a",
                "https://voice-cdn.example/vod/52bb53ba5001834818432251365/1apBIoNrXigA.m4a",
                "3bf3b40c0cc98eb2923ee15538606bbe",
                15367L));
        // place_m is the second stem here with an _m suffix. As with people_m, its chinese entry
        // has its own URL and hex string, separate from the place chinese entry above.
        map.put("study/place_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/place_m/label/chinese.m4a",
                "https://voice-cdn.example/vod/0cd779cc5001834818489302995/fpvRQcLYnPMA.m4a",
                "3c9f51178d721736cd250316fb3044e3",
                11411L));
        map.put("study/place_m/label/english.m4a", new DrawVoiceAsset(
                "study/place_m/label/english.m4a",
                "https://voice-cdn.example/vod/52bb53ba5001834818432251365/1apBIoNrXigA.m4a",
                "3bf3b40c0cc98eb2923ee15538606bbe",
                15367L));
        map.put("study/plan/label/chinese.m4a", new DrawVoiceAsset(
                "study/plan/label/chinese.m4a",
                "https://voice-cdn.example/vod/3ba81c095001834818435307978/0y9dKAribKQA.m4a",
                "f3d8b65a6e250ee5a50899b5e88dd0ad",
                10902L));
        map.put("study/plan/label/english.m4a", new DrawVoiceAsset(
                "study/plan/label/english.m4a",
                "https://voice-cdn.example/vod/6301c2cb5001834818432949539/yBeAKxH0IuYA.m4a",
                "6acdc54c5643b2c1834ae082c5851a27",
                14053L));
        // plane, planet and plant share a prefix and differ only at the end of the stem, so each
        // must keep its own key and its own four constructor values when entries are reordered or
        // copied.
        map.put("study/plane/label/chinese.m4a", new DrawVoiceAsset(
                "study/plane/label/chinese.m4a",
                "https://voice-cdn.example/vod/bb6afae15001834816620857183/r41kSwPoljsA.m4a",
                "49c3f30a8f48e92a9e1fc4d711810180",
                11321L));
        map.put("study/plane/label/english.m4a", new DrawVoiceAsset(
                "study/plane/label/english.m4a",
                "https://voice-cdn.example/vod/15d140e55001834818431919645/ob3Rjs2Z0jUA.m4a",
                "869bb531139e70bd5a242007d266b7ec",
                15070L));
        map.put("study/planet/label/chinese.m4a", new DrawVoiceAsset(
                "study/planet/label/chinese.m4a",
                "https://voice-cdn.example/vod/038276a65001834818431169667/zLwu6JRTeAwA.m4a",
                "48a17b151767bb2b476741faf5eb23bf",
                11406L));
        map.put("study/planet/label/english.m4a", new DrawVoiceAsset(
                "study/planet/label/english.m4a",
                "https://voice-cdn.example/vod/b9106e645001834818430293956/TFSZNyiNnkEA.m4a",
                "7bb69ef53370a88d7305beca769eeb42",
                15767L));
        map.put("study/plant/label/chinese.m4a", new DrawVoiceAsset(
                "study/plant/label/chinese.m4a",
                "https://voice-cdn.example/vod/f181a6a55001834818434477670/HZWaWvA5NfYA.m4a",
                "46c75d4a5ee8af7b26a8a1a0ff7927c6",
                10751L));
        // plant english is the last put, and the method returns after it without returning
        // anything. A duplicate key added anywhere above would silently replace the earlier value,
        // because Map.put overwrites and the previous value it returns is not used here. That
        // would leave the map with fewer than 100 entries.
        map.put("study/plant/label/english.m4a", new DrawVoiceAsset(
                "study/plant/label/english.m4a",
                "https://voice-cdn.example/vod/e82be25c5001834818434075433/eXFehpxFmgQA.m4a",
                "baafd42462116a5c2e6e5c161a23738a",
                14966L));
    }
}
