/*
 * Registers a fixed set of sketch voice clips into a map the caller supplies, keyed by a relative
 * path such as sketch/train/intro.m4a. The single static method, putSketchVoices, makes 100
 * Map.put calls in a row. Each call builds a new DrawVoiceAsset from four values: the key string,
 * an .m4a URL, a 32-character hex string and a long value. The class keeps no state of its own,
 * and every result goes into the caller's map. When several callers fill the same map, the put
 * that runs last for a given key decides its value.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds only a static method that fills a map the caller owns. The private constructor keeps it
 * from being instantiated. The class is package-private, so only code in com.renriren.draw.voice
 * can reach it.
 */
final class SketchVoiceCatalog4 {
    private SketchVoiceCatalog4() {
    }

    /**
     * Returns nothing and never clears target, so it only adds or overwrites. Starting from an
     * empty map, the result holds exactly 100 keys, because every key below is distinct. If target
     * already held sketch/train/intro.m4a, that value is replaced and the size grows by 99. A null
     * target fails with NullPointerException at the first put. An unmodifiable map throws
     * UnsupportedOperationException there. In both cases nothing is added. The order of insertion
     * shows only if target keeps it, as LinkedHashMap does.
     */
    static void putSketchVoices(Map<String, DrawVoiceAsset> target) {
        // Entries are listed in plain string order of their keys: by folder first, then finish,
        // intro, showcase_00 and the numbered steps within each folder. In every entry the key and
        // the constructor's first argument are the same literal. Renaming a clip therefore means
        // editing both strings; otherwise a lookup by key returns an asset whose own path differs.
        // For tractor_trailer, this method puts only step_06 to step_08.
        target.put("sketch/tractor_trailer/step_06.m4a", new DrawVoiceAsset(
                "sketch/tractor_trailer/step_06.m4a",
                "https://media.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L
        ));
        // step_06 and step_07 get an identical URL, hex string and long value. The same three
        // values recur under train step_00 to step_02, trolleybus step_01 and truck step_01 and
        // step_02, which makes eight keys in all. Each put still constructs its own
        // DrawVoiceAsset. Changing the values for one of these keys therefore means editing only
        // that entry, and the other seven keep the old ones.
        target.put("sketch/tractor_trailer/step_07.m4a", new DrawVoiceAsset(
                "sketch/tractor_trailer/step_07.m4a",
                "https://media.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L
        ));
        // step_08 differs from the two steps before it in all three values, and no other key in
        // this method uses its URL.
        target.put("sketch/tractor_trailer/step_08.m4a", new DrawVoiceAsset(
                "sketch/tractor_trailer/step_08.m4a",
                "https://media.example/voice/9d853dcd5001834816776973652/hAWiOPkqyj8A.m4a",
                "a065e332d3c77b9cd1f83fec9ef769af",
                22830L
        ));
        // The train folder contributes eleven keys: finish, intro, showcase_00 and step_00 through
        // step_07. finish is put before intro only because entries follow string order. For
        // distinct keys, the order of the puts has no effect on what the map ends up holding.
        target.put("sketch/train/finish.m4a", new DrawVoiceAsset(
                "sketch/train/finish.m4a",
                "https://media.example/voice/bb795a805001834816620860881/LcdJhd6ajdIA.m4a",
                "54cdca36e1215e0ba350b5ae608181de",
                25501L
        ));
        target.put("sketch/train/intro.m4a", new DrawVoiceAsset(
                "sketch/train/intro.m4a",
                "https://media.example/voice/ab9088955001834817250594101/LA3A5i9GkP4A.m4a",
                "a37c2c26bd75efdd64b65f4695f8fb87",
                22470L
        ));
        target.put("sketch/train/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/train/showcase_00.m4a",
                "https://media.example/voice/f81ed4405001834817251535629/xZNF4XPTvfkA.m4a",
                "47424cb2f8b65d4e6b1ea2a86c34ed28",
                31840L
        ));
        // step_00, step_01 and step_02 reuse the eight-key set of values described at
        // tractor_trailer step_07. From step_03 onward, each train step has a URL that appears
        // under no other key in this method.
        target.put("sketch/train/step_00.m4a", new DrawVoiceAsset(
                "sketch/train/step_00.m4a",
                "https://media.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L
        ));
        target.put("sketch/train/step_01.m4a", new DrawVoiceAsset(
                "sketch/train/step_01.m4a",
                "https://media.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L
        ));
        target.put("sketch/train/step_02.m4a", new DrawVoiceAsset(
                "sketch/train/step_02.m4a",
                "https://media.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L
        ));
        // step_03 through step_07 have five distinct URLs. Editing one of them affects only that
        // single key.
        target.put("sketch/train/step_03.m4a", new DrawVoiceAsset(
                "sketch/train/step_03.m4a",
                "https://media.example/voice/ff537aa35001834817251863529/ofwfB0fxWycA.m4a",
                "a8361028ca790a66945e8fb3535e1e07",
                15997L
        ));
        target.put("sketch/train/step_04.m4a", new DrawVoiceAsset(
                "sketch/train/step_04.m4a",
                "https://media.example/voice/b76e5d4a5001834816841086967/Q2IifqHAGs0A.m4a",
                "f82783a00180e8826e071cfdc838ef6b",
                22879L
        ));
        target.put("sketch/train/step_05.m4a", new DrawVoiceAsset(
                "sketch/train/step_05.m4a",
                "https://media.example/voice/2259d1c65001834816778058514/le8zbftAqR0A.m4a",
                "50a63b098e05d9135901b3db0e649de3",
                22851L
        ));
        target.put("sketch/train/step_06.m4a", new DrawVoiceAsset(
                "sketch/train/step_06.m4a",
                "https://media.example/voice/b7b29ba35001834816029965074/7SsDzoKoPYcA.m4a",
                "05103dfdfc70464bba789f5385e15aed",
                22938L
        ));
        target.put("sketch/train/step_07.m4a", new DrawVoiceAsset(
                "sketch/train/step_07.m4a",
                "https://media.example/voice/7e74da235001834816080369970/rqOiSRcojboA.m4a",
                "27b8ac15aa08b1e6d15b98668c9a2c41",
                22712L
        ));
        // The tree folder has four keys and only one numbered step, step_00. A lookup of
        // sketch/tree/step_01.m4a therefore gets whatever target held before this call, or null
        // from a plain HashMap if it held nothing under that key.
        target.put("sketch/tree/finish.m4a", new DrawVoiceAsset(
                "sketch/tree/finish.m4a",
                "https://media.example/voice/31e7d0545001834819493449896/dgboTu22UaIA.m4a",
                "bfbfcbd01354a5aae1c6f614fe1ee21b",
                23275L
        ));
        target.put("sketch/tree/intro.m4a", new DrawVoiceAsset(
                "sketch/tree/intro.m4a",
                "https://media.example/voice/db5fdca05001834819492014574/OAaqHdp6ksIA.m4a",
                "913f021dc2feeeef97047510eb0cff64",
                23119L
        ));
        target.put("sketch/tree/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/tree/showcase_00.m4a",
                "https://media.example/voice/a39931c75001834819491942293/P6DqvdZXhQUA.m4a",
                "43437a45b1427e098184777d08743b33",
                29168L
        ));
        target.put("sketch/tree/step_00.m4a", new DrawVoiceAsset(
                "sketch/tree/step_00.m4a",
                "https://media.example/voice/a10d50e85001834819491811983/Uc19mZxf1F0A.m4a",
                "8b4193b9857d55798f8bc0ad5a1725fc",
                14596L
        ));
        // triceratops ties with trillion as the largest folder here, with sixteen keys: finish,
        // intro, showcase_00 and step_00 through step_12. Several of its steps share values with
        // each other or with tropicalfish, as the entries below show.
        target.put("sketch/triceratops/finish.m4a", new DrawVoiceAsset(
                "sketch/triceratops/finish.m4a",
                "https://media.example/voice/c14c1e5d5001834816549016056/Frvax0MwyMEA.m4a",
                "069ae878c694453cca6fe6aaf270dbc6",
                27042L
        ));
        target.put("sketch/triceratops/intro.m4a", new DrawVoiceAsset(
                "sketch/triceratops/intro.m4a",
                "https://media.example/voice/96a2f1cc5001834816657691386/37a1RcQN3pcA.m4a",
                "579b69d39785f5db2d0ccdc78c570a95",
                24731L
        ));
        target.put("sketch/triceratops/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/triceratops/showcase_00.m4a",
                "https://media.example/voice/c08147cf5001834816559859247/LTa2PZu3Hw0A.m4a",
                "b36eaddcb7e040141c62a6e21690dbe6",
                32742L
        ));
        target.put("sketch/triceratops/step_00.m4a", new DrawVoiceAsset(
                "sketch/triceratops/step_00.m4a",
                "https://media.example/voice/c128173c5001834816074127491/vdfGtSNw8DkA.m4a",
                "6db22049d929d20828a5aa2320b92a45",
                13396L
        ));
        // step_01 to step_03 share one URL, hex string and long value. step_08 to step_11 below
        // form a second such run. Each repeat is a separate literal, so the members of a run stay
        // equal only if every copy is edited together.
        target.put("sketch/triceratops/step_01.m4a", new DrawVoiceAsset(
                "sketch/triceratops/step_01.m4a",
                "https://media.example/voice/c08e86cc5001834816559860792/Ck9bE3isSHEA.m4a",
                "5730341f9c284cb75b391956fffac05b",
                22818L
        ));
        target.put("sketch/triceratops/step_02.m4a", new DrawVoiceAsset(
                "sketch/triceratops/step_02.m4a",
                "https://media.example/voice/c08e86cc5001834816559860792/Ck9bE3isSHEA.m4a",
                "5730341f9c284cb75b391956fffac05b",
                22818L
        ));
        target.put("sketch/triceratops/step_03.m4a", new DrawVoiceAsset(
                "sketch/triceratops/step_03.m4a",
                "https://media.example/voice/c08e86cc5001834816559860792/Ck9bE3isSHEA.m4a",
                "5730341f9c284cb75b391956fffac05b",
                22818L
        ));
        target.put("sketch/triceratops/step_04.m4a", new DrawVoiceAsset(
                "sketch/triceratops/step_04.m4a",
                "https://media.example/voice/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a",
                "9bebe5387442663a2662ebee57110528",
                13758L
        ));
        // step_05 carries the same values as tropicalfish step_01. Likewise step_07 matches
        // tropicalfish step_00 and step_12 matches tropicalfish step_02. Those three pairs span
        // two folders, so a change meant for both keys of a pair has to be made in two places.
        target.put("sketch/triceratops/step_05.m4a", new DrawVoiceAsset(
                "sketch/triceratops/step_05.m4a",
                "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L
        ));
        target.put("sketch/triceratops/step_06.m4a", new DrawVoiceAsset(
                "sketch/triceratops/step_06.m4a",
                "https://media.example/voice/ae136e575001834816029521290/iSuISdF9iakA.m4a",
                "184b74d70e05f6d028417f57cc7676c1",
                13341L
        ));
        target.put("sketch/triceratops/step_07.m4a", new DrawVoiceAsset(
                "sketch/triceratops/step_07.m4a",
                "https://media.example/voice/333c42c75001834815917178554/sDUpBj3k7w0A.m4a",
                "c01e736086d263a7c3c727cc5916acde",
                14179L
        ));
        target.put("sketch/triceratops/step_08.m4a", new DrawVoiceAsset(
                "sketch/triceratops/step_08.m4a",
                "https://media.example/voice/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
                "3b4b640e83232f4901664056ce4542bf",
                22760L
        ));
        target.put("sketch/triceratops/step_09.m4a", new DrawVoiceAsset(
                "sketch/triceratops/step_09.m4a",
                "https://media.example/voice/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
                "3b4b640e83232f4901664056ce4542bf",
                22760L
        ));
        // step_10 sorts after step_09 because every step number here has two digits. With step_9
        // and step_10, string order would put step_10 first. That matters only for a target that
        // keeps keys sorted, such as TreeMap.
        target.put("sketch/triceratops/step_10.m4a", new DrawVoiceAsset(
                "sketch/triceratops/step_10.m4a",
                "https://media.example/voice/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
                "3b4b640e83232f4901664056ce4542bf",
                22760L
        ));
        target.put("sketch/triceratops/step_11.m4a", new DrawVoiceAsset(
                "sketch/triceratops/step_11.m4a",
                "https://media.example/voice/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a",
                "3b4b640e83232f4901664056ce4542bf",
                22760L
        ));
        target.put("sketch/triceratops/step_12.m4a", new DrawVoiceAsset(
                "sketch/triceratops/step_12.m4a",
                "https://media.example/voice/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a",
                "db97b6fa15d230e00e53fb799024198e",
                13197L
        ));
        // tricycle contributes eleven keys: finish, intro, showcase_00 and step_00 through
        // step_07. Its eight steps use only four distinct URLs.
        target.put("sketch/tricycle/finish.m4a", new DrawVoiceAsset(
                "sketch/tricycle/finish.m4a",
                "https://media.example/voice/93d5a0e25001834816776522930/92Nohm8v7AwA.m4a",
                "917c5817b5856985dd6a21cd0360bead",
                28388L
        ));
        target.put("sketch/tricycle/intro.m4a", new DrawVoiceAsset(
                "sketch/tricycle/intro.m4a",
                "https://media.example/voice/986e40885001834816776713097/cXcUbEze720A.m4a",
                "05b7286731834b8d0a7472f4d772b54e",
                25199L
        ));
        target.put("sketch/tricycle/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/tricycle/showcase_00.m4a",
                "https://media.example/voice/e35e746c5001834816777658083/zR41umIHxTUA.m4a",
                "5b32ce0c67dc0453fb97fdb43d4705e7",
                34513L
        ));
        // step_00 shares its values with tricycle step_04, trolleybus step_00, step_05 and
        // step_06, and truck step_00 and step_03. That is seven keys across three folders, each
        // holding its own DrawVoiceAsset instance.
        target.put("sketch/tricycle/step_00.m4a", new DrawVoiceAsset(
                "sketch/tricycle/step_00.m4a",
                "https://media.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L
        ));
        // step_01 through step_03 repeat one set of values. step_05 and step_06 below repeat
        // another. Only step_07 has values of its own.
        target.put("sketch/tricycle/step_01.m4a", new DrawVoiceAsset(
                "sketch/tricycle/step_01.m4a",
                "https://media.example/voice/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a",
                "abf84ff1e596eb7f7cd89085345ca898",
                13701L
        ));
        target.put("sketch/tricycle/step_02.m4a", new DrawVoiceAsset(
                "sketch/tricycle/step_02.m4a",
                "https://media.example/voice/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a",
                "abf84ff1e596eb7f7cd89085345ca898",
                13701L
        ));
        target.put("sketch/tricycle/step_03.m4a", new DrawVoiceAsset(
                "sketch/tricycle/step_03.m4a",
                "https://media.example/voice/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a",
                "abf84ff1e596eb7f7cd89085345ca898",
                13701L
        ));
        target.put("sketch/tricycle/step_04.m4a", new DrawVoiceAsset(
                "sketch/tricycle/step_04.m4a",
                "https://media.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L
        ));
        target.put("sketch/tricycle/step_05.m4a", new DrawVoiceAsset(
                "sketch/tricycle/step_05.m4a",
                "https://media.example/voice/968916945001834816776679845/aCbCZC3VfEAA.m4a",
                "72fb14174ae5dbfff8401e1890816c94",
                23424L
        ));
        target.put("sketch/tricycle/step_06.m4a", new DrawVoiceAsset(
                "sketch/tricycle/step_06.m4a",
                "https://media.example/voice/968916945001834816776679845/aCbCZC3VfEAA.m4a",
                "72fb14174ae5dbfff8401e1890816c94",
                23424L
        ));
        target.put("sketch/tricycle/step_07.m4a", new DrawVoiceAsset(
                "sketch/tricycle/step_07.m4a",
                "https://media.example/voice/93c373625001834816776512454/EmFufwryBA4A.m4a",
                "8bc5bb061fd92c82ff1de5d7009ae2a9",
                22901L
        ));
        // trillion contributes sixteen keys, finish through step_12. Every one has a URL that no
        // other key in this method uses, so any of them can be changed without touching another
        // entry.
        target.put("sketch/trillion/finish.m4a", new DrawVoiceAsset(
                "sketch/trillion/finish.m4a",
                "https://media.example/voice/261062045001834816873727711/WfYqTVxbcIMA.m4a",
                "4f6d89ec67d13015a46f94c4db9c0f49",
                24669L
        ));
        target.put("sketch/trillion/intro.m4a", new DrawVoiceAsset(
                "sketch/trillion/intro.m4a",
                "https://media.example/voice/d24b54a65001834816872454861/nAIacmwAitwA.m4a",
                "de97d08df5e2b94fddb993a399232310",
                24180L
        ));
        target.put("sketch/trillion/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/trillion/showcase_00.m4a",
                "https://media.example/voice/d8f15fc15001834816872706541/EATnCl1C8pMA.m4a",
                "a4917f0e9e74759978811a1e758ab221",
                30569L
        ));
        target.put("sketch/trillion/step_00.m4a", new DrawVoiceAsset(
                "sketch/trillion/step_00.m4a",
                "https://media.example/voice/db8d51a75001834816872843815/WvFQZYMy1tQA.m4a",
                "9b7c74efb95958b691761fa7ce9622ec",
                22774L
        ));
        target.put("sketch/trillion/step_01.m4a", new DrawVoiceAsset(
                "sketch/trillion/step_01.m4a",
                "https://media.example/voice/739de9965001834816619151303/R6ppVpeUGhQA.m4a",
                "e15395ddd69050e566d130cbad7c840a",
                23293L
        ));
        target.put("sketch/trillion/step_02.m4a", new DrawVoiceAsset(
                "sketch/trillion/step_02.m4a",
                "https://media.example/voice/d6d390e55001834816872638343/UUVwv08v34oA.m4a",
                "f504080a3fa74933ffa87b445727bcf4",
                23197L
        ));
        target.put("sketch/trillion/step_03.m4a", new DrawVoiceAsset(
                "sketch/trillion/step_03.m4a",
                "https://media.example/voice/1c9820305001834816873308899/4qZvYAof7DMA.m4a",
                "ff798114fc11a8adfb460f44db320628",
                23079L
        ));
        target.put("sketch/trillion/step_04.m4a", new DrawVoiceAsset(
                "sketch/trillion/step_04.m4a",
                "https://media.example/voice/d02b3b235001834816872382093/wAzyuE6ATLoA.m4a",
                "c5d525dad55231fe58c45b17fd8cad5d",
                23359L
        ));
        target.put("sketch/trillion/step_05.m4a", new DrawVoiceAsset(
                "sketch/trillion/step_05.m4a",
                "https://media.example/voice/398a684e5001834816917269388/LnctAAOFSGYA.m4a",
                "246b4f31f3395d043095c8676a290eeb",
                23161L
        ));
        target.put("sketch/trillion/step_06.m4a", new DrawVoiceAsset(
                "sketch/trillion/step_06.m4a",
                "https://media.example/voice/3989d6e05001834816917268222/jl2XurQyF6YA.m4a",
                "136a9e4fc5b7a325b0aabf7d5818355a",
                23312L
        ));
        target.put("sketch/trillion/step_07.m4a", new DrawVoiceAsset(
                "sketch/trillion/step_07.m4a",
                "https://media.example/voice/d72b49c65001834816872683281/ZhM6QBmzqMcA.m4a",
                "f91791e2bb136b7ee61f90eeb0db0964",
                22886L
        ));
        target.put("sketch/trillion/step_08.m4a", new DrawVoiceAsset(
                "sketch/trillion/step_08.m4a",
                "https://media.example/voice/738fc2495001834816619148982/tCrANWAMpAIA.m4a",
                "0a1f458ee48574e0dcd84a2c39fc65e1",
                23172L
        ));
        target.put("sketch/trillion/step_09.m4a", new DrawVoiceAsset(
                "sketch/trillion/step_09.m4a",
                "https://media.example/voice/1ca6664a5001834816873311998/ort0i82qeD0A.m4a",
                "1e90b054b54990d881f4bfd51e9d777d",
                22917L
        ));
        target.put("sketch/trillion/step_10.m4a", new DrawVoiceAsset(
                "sketch/trillion/step_10.m4a",
                "https://media.example/voice/fcdfed2d5001834816916961569/4wIPEPRTvnYA.m4a",
                "25c6ce01d0d5c586661eac02c4100315",
                22940L
        ));
        target.put("sketch/trillion/step_11.m4a", new DrawVoiceAsset(
                "sketch/trillion/step_11.m4a",
                "https://media.example/voice/2178260f5001834816873537696/gzTabsZQ03MA.m4a",
                "d846c6285cf34f1d61b8d6961ac99b07",
                23366L
        ));
        target.put("sketch/trillion/step_12.m4a", new DrawVoiceAsset(
                "sketch/trillion/step_12.m4a",
                "https://media.example/voice/d93ada8d5001834816872748547/4lWRJNGwAGAA.m4a",
                "9b121addf341ea61dbaa15acbfb325ae",
                23013L
        ));
        // trolleybus contributes thirteen keys: finish, intro, showcase_00 and step_00 through
        // step_09. Among its steps, only step_04 and step_07 have values that appear under no
        // other key. The rest come from the shared sets noted at tractor_trailer step_07 and
        // tricycle step_00, or from the step_02 and step_03 pair.
        target.put("sketch/trolleybus/finish.m4a", new DrawVoiceAsset(
                "sketch/trolleybus/finish.m4a",
                "https://media.example/voice/961c774a5001834816776619580/5mfFJjSCNwQA.m4a",
                "d65da1f4aaf09aab400e778a83b760dc",
                29584L
        ));
        target.put("sketch/trolleybus/intro.m4a", new DrawVoiceAsset(
                "sketch/trolleybus/intro.m4a",
                "https://media.example/voice/d7c635455001834816777167072/3644TomrL3IA.m4a",
                "820842a21b718a8e474db9b2fa0556a3",
                27859L
        ));
        target.put("sketch/trolleybus/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/trolleybus/showcase_00.m4a",
                "https://media.example/voice/d7d6b1035001834816777174261/72EAG8AeBr0A.m4a",
                "0f8d4575b1b1cb96c86bdd626ac9a50e",
                35499L
        ));
        target.put("sketch/trolleybus/step_00.m4a", new DrawVoiceAsset(
                "sketch/trolleybus/step_00.m4a",
                "https://media.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L
        ));
        target.put("sketch/trolleybus/step_01.m4a", new DrawVoiceAsset(
                "sketch/trolleybus/step_01.m4a",
                "https://media.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L
        ));
        // step_02 and step_03 repeat one set of values that no other folder uses.
        target.put("sketch/trolleybus/step_02.m4a", new DrawVoiceAsset(
                "sketch/trolleybus/step_02.m4a",
                "https://media.example/voice/93d4629e5001834816776520091/Tf7mOj2R8bsA.m4a",
                "7fb1a512884ab5deb6f732077364685c",
                23132L
        ));
        target.put("sketch/trolleybus/step_03.m4a", new DrawVoiceAsset(
                "sketch/trolleybus/step_03.m4a",
                "https://media.example/voice/93d4629e5001834816776520091/Tf7mOj2R8bsA.m4a",
                "7fb1a512884ab5deb6f732077364685c",
                23132L
        ));
        target.put("sketch/trolleybus/step_04.m4a", new DrawVoiceAsset(
                "sketch/trolleybus/step_04.m4a",
                "https://media.example/voice/9d755f9b5001834816776967879/cPAsKy11yEIA.m4a",
                "5951ea045eee99c84df5f63671e6de3b",
                22833L
        ));
        target.put("sketch/trolleybus/step_05.m4a", new DrawVoiceAsset(
                "sketch/trolleybus/step_05.m4a",
                "https://media.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L
        ));
        target.put("sketch/trolleybus/step_06.m4a", new DrawVoiceAsset(
                "sketch/trolleybus/step_06.m4a",
                "https://media.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L
        ));
        target.put("sketch/trolleybus/step_07.m4a", new DrawVoiceAsset(
                "sketch/trolleybus/step_07.m4a",
                "https://media.example/voice/a6e2c90f5001834819396574836/XY4mxHqTxv8A.m4a",
                "bb7ed72325d33c0191073bde1386a601",
                15360L
        ));
        // step_08 and step_09 share one set of values with truck step_05 and step_06, which makes
        // four keys across two folders.
        target.put("sketch/trolleybus/step_08.m4a", new DrawVoiceAsset(
                "sketch/trolleybus/step_08.m4a",
                "https://media.example/voice/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                "c7864668a07e852e0c698e7760a9b258",
                22767L
        ));
        target.put("sketch/trolleybus/step_09.m4a", new DrawVoiceAsset(
                "sketch/trolleybus/step_09.m4a",
                "https://media.example/voice/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                "c7864668a07e852e0c698e7760a9b258",
                22767L
        ));
        // tropicalfish contributes six keys. All three of its steps reuse values from triceratops
        // step_07, step_05 and step_12, in that order, as noted at triceratops step_05.
        target.put("sketch/tropicalfish/finish.m4a", new DrawVoiceAsset(
                "sketch/tropicalfish/finish.m4a",
                "https://media.example/voice/51d83a615001834816568262515/0eaXVOYdygYA.m4a",
                "b5915c6674eb9598befad067aef5f377",
                27441L
        ));
        target.put("sketch/tropicalfish/intro.m4a", new DrawVoiceAsset(
                "sketch/tropicalfish/intro.m4a",
                "https://media.example/voice/4e1ba8d95001834816639200048/nPHN9Ge0zXAA.m4a",
                "64a3c4d7a7ade5a1386351354e69771c",
                24292L
        ));
        target.put("sketch/tropicalfish/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/tropicalfish/showcase_00.m4a",
                "https://media.example/voice/aeb5387e5001834816606792133/5augX7G4PVIA.m4a",
                "b3040da393546e5dda704a62ea6fb17e",
                32418L
        ));
        target.put("sketch/tropicalfish/step_00.m4a", new DrawVoiceAsset(
                "sketch/tropicalfish/step_00.m4a",
                "https://media.example/voice/333c42c75001834815917178554/sDUpBj3k7w0A.m4a",
                "c01e736086d263a7c3c727cc5916acde",
                14179L
        ));
        target.put("sketch/tropicalfish/step_01.m4a", new DrawVoiceAsset(
                "sketch/tropicalfish/step_01.m4a",
                "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L
        ));
        target.put("sketch/tropicalfish/step_02.m4a", new DrawVoiceAsset(
                "sketch/tropicalfish/step_02.m4a",
                "https://media.example/voice/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a",
                "db97b6fa15d230e00e53fb799024198e",
                13197L
        ));
        // truck contributes ten keys: finish, intro, showcase_00 and step_00 through step_06.
        // step_04 is the only truck step whose URL appears under no other key. Its other steps
        // draw on the three sets of values also used by trolleybus.
        target.put("sketch/truck/finish.m4a", new DrawVoiceAsset(
                "sketch/truck/finish.m4a",
                "https://media.example/voice/e0f7cfc85001834816777549413/88k2wqke4NcA.m4a",
                "e81c7285e5fa997efce0a5a3ecbce45d",
                24943L
        ));
        target.put("sketch/truck/intro.m4a", new DrawVoiceAsset(
                "sketch/truck/intro.m4a",
                "https://media.example/voice/d7c6396b5001834816777167168/504B2l3tnecA.m4a",
                "e045ed5f621d4ee9a96d010804755bd1",
                23314L
        ));
        target.put("sketch/truck/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/truck/showcase_00.m4a",
                "https://media.example/voice/885093a45001834816776043970/rw1HHhg9hIMA.m4a",
                "ba4564ca8aced2cdb74e8ca991b04f96",
                31522L
        ));
        target.put("sketch/truck/step_00.m4a", new DrawVoiceAsset(
                "sketch/truck/step_00.m4a",
                "https://media.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L
        ));
        target.put("sketch/truck/step_01.m4a", new DrawVoiceAsset(
                "sketch/truck/step_01.m4a",
                "https://media.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L
        ));
        target.put("sketch/truck/step_02.m4a", new DrawVoiceAsset(
                "sketch/truck/step_02.m4a",
                "https://media.example/voice/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2",
                22619L
        ));
        target.put("sketch/truck/step_03.m4a", new DrawVoiceAsset(
                "sketch/truck/step_03.m4a",
                "https://media.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                "b530b67722d156a33aa1497bb8d47e61",
                13522L
        ));
        target.put("sketch/truck/step_04.m4a", new DrawVoiceAsset(
                "sketch/truck/step_04.m4a",
                "https://media.example/voice/93d588235001834816776522391/gAbhwJ1tGHQA.m4a",
                "0a626fab25f49d646fda2a0daeb4f6e6",
                22899L
        ));
        target.put("sketch/truck/step_05.m4a", new DrawVoiceAsset(
                "sketch/truck/step_05.m4a",
                "https://media.example/voice/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                "c7864668a07e852e0c698e7760a9b258",
                22767L
        ));
        target.put("sketch/truck/step_06.m4a", new DrawVoiceAsset(
                "sketch/truck/step_06.m4a",
                "https://media.example/voice/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                "c7864668a07e852e0c698e7760a9b258",
                22767L
        ));
        // trumpet contributes eight keys. Its five steps use just two URLs: one for step_00 and
        // step_01, and another for step_02 through step_04.
        target.put("sketch/trumpet/finish.m4a", new DrawVoiceAsset(
                "sketch/trumpet/finish.m4a",
                "https://media.example/voice/ee6e617b5001834819101535736/LiDNAbZF0kkA.m4a",
                "5f3c20c7e1001f6c05ca3361f478d16b",
                24472L
        ));
        target.put("sketch/trumpet/intro.m4a", new DrawVoiceAsset(
                "sketch/trumpet/intro.m4a",
                "https://media.example/voice/34c2fdbe5001834819102284278/dHBvlC8tAHIA.m4a",
                "f4d9774f1c2f76aca44a8af03f5b98ef",
                23298L
        ));
        target.put("sketch/trumpet/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/trumpet/showcase_00.m4a",
                "https://media.example/voice/34c1dc305001834819102282050/LpLm9wI7doMA.m4a",
                "158ddc4ee0edb529f11087bc20ca13c1",
                30352L
        ));
        target.put("sketch/trumpet/step_00.m4a", new DrawVoiceAsset(
                "sketch/trumpet/step_00.m4a",
                "https://media.example/voice/a3f3b88a5001834819491992552/2AQtiIOvlt0A.m4a",
                "9548d1c010cac3eec1e6307f3e77923e",
                14401L
        ));
        target.put("sketch/trumpet/step_01.m4a", new DrawVoiceAsset(
                "sketch/trumpet/step_01.m4a",
                "https://media.example/voice/a3f3b88a5001834819491992552/2AQtiIOvlt0A.m4a",
                "9548d1c010cac3eec1e6307f3e77923e",
                14401L
        ));
        target.put("sketch/trumpet/step_02.m4a", new DrawVoiceAsset(
                "sketch/trumpet/step_02.m4a",
                "https://media.example/voice/9b7b6ead5001834819657352948/LOGRVdMrgE0A.m4a",
                "27b41a98479972a88ad30e0b85af9805",
                15824L
        ));
        target.put("sketch/trumpet/step_03.m4a", new DrawVoiceAsset(
                "sketch/trumpet/step_03.m4a",
                "https://media.example/voice/9b7b6ead5001834819657352948/LOGRVdMrgE0A.m4a",
                "27b41a98479972a88ad30e0b85af9805",
                15824L
        ));
        target.put("sketch/trumpet/step_04.m4a", new DrawVoiceAsset(
                "sketch/trumpet/step_04.m4a",
                "https://media.example/voice/9b7b6ead5001834819657352948/LOGRVdMrgE0A.m4a",
                "27b41a98479972a88ad30e0b85af9805",
                15824L
        ));
        // For turtle, this method puts only finish and intro, and intro is the final put. New keys
        // can be appended after it, in the same string order, without changing how any existing
        // entry is built.
        target.put("sketch/turtle/finish.m4a", new DrawVoiceAsset(
                "sketch/turtle/finish.m4a",
                "https://media.example/voice/6957a4e45001834816415949362/5K3fd0nGPHEA.m4a",
                "b882c9558ec8cc8754d75e747a810990",
                25470L
        ));
        target.put("sketch/turtle/intro.m4a", new DrawVoiceAsset(
                "sketch/turtle/intro.m4a",
                "https://media.example/voice/ee00f3d55001834816417001537/KaVdA6PwKFcA.m4a",
                "b98809eae5f50ef830fc500648f36178",
                23232L
        ));
    }

    // Adds nothing; this part of the catalog has no string entries.
    static void placeholder(Map<String, String> target) {
    }
}
