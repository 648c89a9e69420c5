/*
 * Fills a caller-supplied map with 100 voice clip entries, each keyed by a relative path of the
 * form sketch/<subject>/<clip>.m4a and holding a DrawVoiceAsset built from that same path, a
 * remote file location, a 32-character hex string and a long value. The class keeps no state of
 * its own, and both static methods write only into the map they are handed, so the caller owns
 * that map and decides when it is filled and who else sees it. Entries are added subject by
 * subject in sorted key order. Because Map.put overwrites, if the same map is also filled
 * elsewhere with a matching key, the later put decides which asset stays. registerExtras receives
 * a separate string-to-string map and performs no puts on it.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Package-private and final, so only code in this package can call it and it cannot be subclassed;
 * it exists only to hold the two static registration methods.
 */
final class VoiceChunk25 {
    /**
     * The private constructor stops anyone from creating an instance; nothing here uses instance
     * fields, so callers use the static methods on the class itself.
     */
    private VoiceChunk25() {
    }

    /**
     * Adds one entry per clip, and in every entry the key is repeated verbatim as the first
     * constructor argument, so a lookup key and the asset's own path always agree; keep them
     * identical when adding or renaming a clip. The map must be non-null and must accept put: a
     * null map fails with a NullPointerException on the first put, and an unmodifiable map throws
     * before anything is stored. Calling this twice on the same map leaves the same 100 keys, each
     * replaced by a new DrawVoiceAsset built from identical arguments.
     */
    static void registerVoices(Map<String, DrawVoiceAsset> map) {
        // Pig group: intro, one showcase and fourteen steps numbered step_00 to step_13, with no
        // finish clip here. Step numbers are zero-padded to two digits, so step_09 sorts before
        // step_10 as text, which keeps text order and numeric order the same up to step_99.
        map.put("sketch/pig/intro.m4a", new DrawVoiceAsset("sketch/pig/intro.m4a", "https://media.example/voice/49fbe4d55001834816211828204/nsjpM3ttykkA.m4a", "702b7952e8f6948430e43417b8d400b5", 23058L));
        map.put("sketch/pig/showcase_00.m4a", new DrawVoiceAsset("sketch/pig/showcase_00.m4a", "https://media.example/voice/981d33a85001834815885055719/0t9TlJPFcQIA.m4a", "765158c0d3a09eb4609d82e998c0d2f0", 31713L));
        map.put("sketch/pig/step_00.m4a", new DrawVoiceAsset("sketch/pig/step_00.m4a", "https://media.example/voice/0a674bf15001834816122670222/G26XrmABvEMA.m4a", "d712d65980dd08ca35caa8c87ddea602", 22956L));
        map.put("sketch/pig/step_01.m4a", new DrawVoiceAsset("sketch/pig/step_01.m4a", "https://media.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        // step_02 repeats step_01's location, hex string and long value exactly, so both steps
        // resolve to one remote file; changing only one of these two lines would make the steps
        // play different clips.
        map.put("sketch/pig/step_02.m4a", new DrawVoiceAsset("sketch/pig/step_02.m4a", "https://media.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        map.put("sketch/pig/step_03.m4a", new DrawVoiceAsset("sketch/pig/step_03.m4a", "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        // Same pattern as step_01 and step_02: step_03 and step_04 share one location, and that
        // location is used again under plesiosaur step_02, polarbear step_03 and step_04, and
        // police step_05 and step_06.
        map.put("sketch/pig/step_04.m4a", new DrawVoiceAsset("sketch/pig/step_04.m4a", "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        // This location for step_05 is reused under police step_04, with the same hex string and
        // the value 13063 in both places.
        map.put("sketch/pig/step_05.m4a", new DrawVoiceAsset("sketch/pig/step_05.m4a", "https://media.example/voice/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        map.put("sketch/pig/step_06.m4a", new DrawVoiceAsset("sketch/pig/step_06.m4a", "https://media.example/voice/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        // step_06 and step_07 share one location, which appears again as plesiosaur step_03 and
        // police step_07; each of those lines carries the same hex string and 13758.
        map.put("sketch/pig/step_07.m4a", new DrawVoiceAsset("sketch/pig/step_07.m4a", "https://media.example/voice/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        // Reused under police step_08 with identical arguments, so both keys resolve to one file.
        map.put("sketch/pig/step_08.m4a", new DrawVoiceAsset("sketch/pig/step_08.m4a", "https://media.example/voice/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        // Worked example of reuse across subjects: this step_09 entry and plesiosaur step_01 have
        // the same location, hex string and long value 14179. Each line still builds its own
        // DrawVoiceAsset, so they are two equal-argument objects, not one shared instance.
        map.put("sketch/pig/step_09.m4a", new DrawVoiceAsset("sketch/pig/step_09.m4a", "https://media.example/voice/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        map.put("sketch/pig/step_10.m4a", new DrawVoiceAsset("sketch/pig/step_10.m4a", "https://media.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        map.put("sketch/pig/step_11.m4a", new DrawVoiceAsset("sketch/pig/step_11.m4a", "https://media.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        // step_10, step_11 and step_12 all point at one location, and polarbear step_07 to step_09
        // use it as well. That makes six keys for a single file, each with the value 11760.
        map.put("sketch/pig/step_12.m4a", new DrawVoiceAsset("sketch/pig/step_12.m4a", "https://media.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        map.put("sketch/pig/step_13.m4a", new DrawVoiceAsset("sketch/pig/step_13.m4a", "https://media.example/voice/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        // Pineapple group: finish, intro, one showcase and three steps. finish comes first only
        // because its key sorts before intro; the order of puts has no effect on lookup by key.
        map.put("sketch/pineapple/finish.m4a", new DrawVoiceAsset("sketch/pineapple/finish.m4a", "https://media.example/voice/0184697e5001834817251943309/7is1olNNdZcA.m4a", "3648f0f37520d0636b1caf318bde59db", 24565L));
        map.put("sketch/pineapple/intro.m4a", new DrawVoiceAsset("sketch/pineapple/intro.m4a", "https://media.example/voice/af89aa125001834817304275210/KXPW2Ef8SvcA.m4a", "33c96fc10caf2a044a11a88eb02e0c18", 22454L));
        map.put("sketch/pineapple/showcase_00.m4a", new DrawVoiceAsset("sketch/pineapple/showcase_00.m4a", "https://media.example/voice/f5dde9205001834817251449346/JexyvPIaGjwA.m4a", "6e29c0542f417b44f40078ee7f372dea", 30634L));
        map.put("sketch/pineapple/step_00.m4a", new DrawVoiceAsset("sketch/pineapple/step_00.m4a", "https://media.example/voice/b8dbb6375001834816620720274/ZJKpdiykZgYA.m4a", "a88fb0ba8a06f6b4dd24140277db1eb6", 19484L));
        map.put("sketch/pineapple/step_01.m4a", new DrawVoiceAsset("sketch/pineapple/step_01.m4a", "https://media.example/voice/4bf4de225001834817252816457/mN2plPdOHBkA.m4a", "f2d192937bd15503ef4c0ee2e8e2209a", 22876L));
        map.put("sketch/pineapple/step_02.m4a", new DrawVoiceAsset("sketch/pineapple/step_02.m4a", "https://media.example/voice/013a66b55001834817251900415/g5hs8HDWGycA.m4a", "3291fc6e1da542392b58633fb5e94260", 18046L));
        // Pizza group: finish, intro, one showcase and two steps, step_00 and step_01. All five
        // locations differ from one another.
        map.put("sketch/pizza/finish.m4a", new DrawVoiceAsset("sketch/pizza/finish.m4a", "https://media.example/voice/5f12b07e5001834817568641501/JlvOWiYIAKEA.m4a", "08cb47087f8b9c362e882cb669b0d13e", 25413L));
        map.put("sketch/pizza/intro.m4a", new DrawVoiceAsset("sketch/pizza/intro.m4a", "https://media.example/voice/5f04fbcb5001834817568639561/SU1ls5qOsZUA.m4a", "47c3bd8752e55eb685699e3077c39754", 22806L));
        map.put("sketch/pizza/showcase_00.m4a", new DrawVoiceAsset("sketch/pizza/showcase_00.m4a", "https://media.example/voice/90da2b705001834817674880597/tAvY3zUh0CIA.m4a", "24db5ed658b39781b75a0073bf48b59f", 31379L));
        map.put("sketch/pizza/step_00.m4a", new DrawVoiceAsset("sketch/pizza/step_00.m4a", "https://media.example/voice/d75cc0235001834817705613973/kzipT0R4XWYA.m4a", "a63bda1cab183ab11c204f208b36d5fc", 28895L));
        map.put("sketch/pizza/step_01.m4a", new DrawVoiceAsset("sketch/pizza/step_01.m4a", "https://media.example/voice/84c5fe045001834817674324538/U4tp8qRYAwcA.m4a", "fb4a525cb0dd7a66354f35e1f3a9c331", 15266L));
        // Plesiosaur group: finish, intro, one showcase and eight steps, step_00 to step_07. Steps
        // 01, 02 and 03 reuse files first listed under pig, namely pig step_09, step_03 and
        // step_06.
        map.put("sketch/plesiosaur/finish.m4a", new DrawVoiceAsset("sketch/plesiosaur/finish.m4a", "https://media.example/voice/af6268a95001834816416655993/EJrJqSCUBp4A.m4a", "f999124ca883fa60afa18bb7b6fe1e87", 26537L));
        map.put("sketch/plesiosaur/intro.m4a", new DrawVoiceAsset("sketch/plesiosaur/intro.m4a", "https://media.example/voice/b1effae85001834816416789561/A9eqoIDbdjYA.m4a", "4f02013f360aa5bd9e1c4e2791183f79", 24956L));
        map.put("sketch/plesiosaur/showcase_00.m4a", new DrawVoiceAsset("sketch/plesiosaur/showcase_00.m4a", "https://media.example/voice/b1ffd5255001834816416795264/WKFv8NXvOzUA.m4a", "68f9ee74387a1feb70c7dab6d6e930e5", 33313L));
        map.put("sketch/plesiosaur/step_00.m4a", new DrawVoiceAsset("sketch/plesiosaur/step_00.m4a", "https://media.example/voice/1c26ab485001834816414918929/Nt3s5ach5DQA.m4a", "188becd16fdc232df61ded27d430e3a3", 23546L));
        map.put("sketch/plesiosaur/step_01.m4a", new DrawVoiceAsset("sketch/plesiosaur/step_01.m4a", "https://media.example/voice/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        map.put("sketch/plesiosaur/step_02.m4a", new DrawVoiceAsset("sketch/plesiosaur/step_02.m4a", "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/plesiosaur/step_03.m4a", new DrawVoiceAsset("sketch/plesiosaur/step_03.m4a", "https://media.example/voice/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        map.put("sketch/plesiosaur/step_04.m4a", new DrawVoiceAsset("sketch/plesiosaur/step_04.m4a", "https://media.example/voice/86faf85c5001834816212175908/tYsdnIn8RR4A.m4a", "79486ed7817ca9448fa25161f09a68f6", 22688L));
        // step_05, step_06 and step_07 share one location, hex string and value 16200, so all
        // three steps resolve to the same file.
        map.put("sketch/plesiosaur/step_05.m4a", new DrawVoiceAsset("sketch/plesiosaur/step_05.m4a", "https://media.example/voice/8cfc9ef45001834819103728102/vxQSll3gePQA.m4a", "9cf0a548d1b493aa71e4b767cb79831d", 16200L));
        map.put("sketch/plesiosaur/step_06.m4a", new DrawVoiceAsset("sketch/plesiosaur/step_06.m4a", "https://media.example/voice/8cfc9ef45001834819103728102/vxQSll3gePQA.m4a", "9cf0a548d1b493aa71e4b767cb79831d", 16200L));
        map.put("sketch/plesiosaur/step_07.m4a", new DrawVoiceAsset("sketch/plesiosaur/step_07.m4a", "https://media.example/voice/8cfc9ef45001834819103728102/vxQSll3gePQA.m4a", "9cf0a548d1b493aa71e4b767cb79831d", 16200L));
        // Plum group: finish, intro, one showcase and three steps. Each of its six locations
        // appears only once in this list.
        map.put("sketch/plum/finish.m4a", new DrawVoiceAsset("sketch/plum/finish.m4a", "https://media.example/voice/c4adc1875001834818899091008/7Cyya9Ma3eQA.m4a", "d5d5a92913781f322ddcd76be698e6b6", 23300L));
        map.put("sketch/plum/intro.m4a", new DrawVoiceAsset("sketch/plum/intro.m4a", "https://media.example/voice/f76be5aa5001834817305013121/r1iqmzq0qCEA.m4a", "338d0e97f6b083f2bcc33d45178072da", 21411L));
        map.put("sketch/plum/showcase_00.m4a", new DrawVoiceAsset("sketch/plum/showcase_00.m4a", "https://media.example/voice/fc92e49b5001834817251705832/igkCL4GTa5kA.m4a", "9db55d43a896f963e68b3704d8c87945", 29739L));
        map.put("sketch/plum/step_00.m4a", new DrawVoiceAsset("sketch/plum/step_00.m4a", "https://media.example/voice/2d9f3bde5001834817248820282/9ohguSZjaigA.m4a", "5fd4601a82228e4f9171c278ca46d62c", 18735L));
        map.put("sketch/plum/step_01.m4a", new DrawVoiceAsset("sketch/plum/step_01.m4a", "https://media.example/voice/161f33895001834819394955208/2fOOhMr0EJIA.m4a", "9a8a0c2776e0459bbc887cbe4e24080e", 13061L));
        map.put("sketch/plum/step_02.m4a", new DrawVoiceAsset("sketch/plum/step_02.m4a", "https://media.example/voice/693360d65001834817303523525/uAJ67C342BMA.m4a", "94e2c4c4b5ff26550f3efdd3e120a194", 18061L));
        // Polarbear group: finish, intro, one showcase and ten steps, step_00 to step_09. Most of
        // its steps reuse files already registered under pig.
        map.put("sketch/polarbear/finish.m4a", new DrawVoiceAsset("sketch/polarbear/finish.m4a", "https://media.example/voice/a64261a05001834816416282763/9TG1viclccYA.m4a", "1c6cef521b96b3ece188510e75149db0", 27250L));
        map.put("sketch/polarbear/intro.m4a", new DrawVoiceAsset("sketch/polarbear/intro.m4a", "https://media.example/voice/b1ef59425001834816416788061/HKMg8K2boWEA.m4a", "60b375f19ce150fae777430414a2fa6d", 24419L));
        map.put("sketch/polarbear/showcase_00.m4a", new DrawVoiceAsset("sketch/polarbear/showcase_00.m4a", "https://media.example/voice/5b44fc1b5001834816415336570/fmdKek6eA1YA.m4a", "48c35fb216efaebcb691b1a821ce8662", 32795L));
        // The step_00 location here is the one police step_00 also uses, with the same hex string
        // and 13396.
        map.put("sketch/polarbear/step_00.m4a", new DrawVoiceAsset("sketch/polarbear/step_00.m4a", "https://media.example/voice/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        // step_01 and step_02 both resolve to the file used for pig step_01 and step_02, and
        // police step_03 points there too. In all, five keys share this one location.
        map.put("sketch/polarbear/step_01.m4a", new DrawVoiceAsset("sketch/polarbear/step_01.m4a", "https://media.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        map.put("sketch/polarbear/step_02.m4a", new DrawVoiceAsset("sketch/polarbear/step_02.m4a", "https://media.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        map.put("sketch/polarbear/step_03.m4a", new DrawVoiceAsset("sketch/polarbear/step_03.m4a", "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/polarbear/step_04.m4a", new DrawVoiceAsset("sketch/polarbear/step_04.m4a", "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        // step_05 and step_06 have their own distinct locations, unlike the shared steps around
        // them.
        map.put("sketch/polarbear/step_05.m4a", new DrawVoiceAsset("sketch/polarbear/step_05.m4a", "https://media.example/voice/94e748265001834816212764977/Rg082FJtaosA.m4a", "52a618a29c9d8f5e76a0a883714fd132", 22946L));
        map.put("sketch/polarbear/step_06.m4a", new DrawVoiceAsset("sketch/polarbear/step_06.m4a", "https://media.example/voice/f4176bfb5001834816210484357/2IPeROfrPeUA.m4a", "5f6fc1de439430cd23da75124be2bad5", 23045L));
        // step_07 to step_09 repeat the location behind pig step_10 to step_12, each with value
        // 11760.
        map.put("sketch/polarbear/step_07.m4a", new DrawVoiceAsset("sketch/polarbear/step_07.m4a", "https://media.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        map.put("sketch/polarbear/step_08.m4a", new DrawVoiceAsset("sketch/polarbear/step_08.m4a", "https://media.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        map.put("sketch/polarbear/step_09.m4a", new DrawVoiceAsset("sketch/polarbear/step_09.m4a", "https://media.example/voice/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        // Police group: finish, intro, one showcase and sixteen steps, step_00 to step_15. This is
        // the longest step run in this list.
        map.put("sketch/police/finish.m4a", new DrawVoiceAsset("sketch/police/finish.m4a", "https://media.example/voice/6488eabb5001834818877849795/9gscB5rpmqMA.m4a", "26d2ccd632add5fd3e6e8e8687dea383", 24779L));
        map.put("sketch/police/intro.m4a", new DrawVoiceAsset("sketch/police/intro.m4a", "https://media.example/voice/e48aee285001834818919613655/XnrzA83T5K8A.m4a", "58a6fa68ddafe35da738a65166bb4efa", 23317L));
        map.put("sketch/police/showcase_00.m4a", new DrawVoiceAsset("sketch/police/showcase_00.m4a", "https://media.example/voice/e06fc7e45001834818919490900/5OAllB61lEsA.m4a", "08e8eb3ec4e4dd97d1b02df5722563d4", 31649L));
        // Police steps 00 and 03 to 08 all reuse locations registered under earlier subjects; only
        // step_01, step_02 and step_09 onward have locations unique to this group.
        map.put("sketch/police/step_00.m4a", new DrawVoiceAsset("sketch/police/step_00.m4a", "https://media.example/voice/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        map.put("sketch/police/step_01.m4a", new DrawVoiceAsset("sketch/police/step_01.m4a", "https://media.example/voice/203f10485001834817706496851/VIp2kzctmzEA.m4a", "7eefc25bac8fd4c6a5a688c5eb99de67", 13211L));
        map.put("sketch/police/step_02.m4a", new DrawVoiceAsset("sketch/police/step_02.m4a", "https://media.example/voice/dc0400475001834816777307375/goVFSMQWaCcA.m4a", "d9f3b6a867f995a1fc29aebcde807a53", 22647L));
        map.put("sketch/police/step_03.m4a", new DrawVoiceAsset("sketch/police/step_03.m4a", "https://media.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        map.put("sketch/police/step_04.m4a", new DrawVoiceAsset("sketch/police/step_04.m4a", "https://media.example/voice/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        // step_05 and step_06 share the location also used for pig step_03 and step_04, plesiosaur
        // step_02, and polarbear step_03 and step_04. Seven keys in all resolve to this one file.
        map.put("sketch/police/step_05.m4a", new DrawVoiceAsset("sketch/police/step_05.m4a", "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/police/step_06.m4a", new DrawVoiceAsset("sketch/police/step_06.m4a", "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/police/step_07.m4a", new DrawVoiceAsset("sketch/police/step_07.m4a", "https://media.example/voice/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        map.put("sketch/police/step_08.m4a", new DrawVoiceAsset("sketch/police/step_08.m4a", "https://media.example/voice/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        // From step_09 to step_15 every location is distinct and appears nowhere else in this
        // list.
        map.put("sketch/police/step_09.m4a", new DrawVoiceAsset("sketch/police/step_09.m4a", "https://media.example/voice/9eb8a7045001834819491712619/Q4N788YMkGIA.m4a", "62ee7be0ba22361159a94dfac14a99a0", 13231L));
        map.put("sketch/police/step_10.m4a", new DrawVoiceAsset("sketch/police/step_10.m4a", "https://media.example/voice/d93b19265001834818919162816/3kKDOK4EOAsA.m4a", "ef04b2acff24d38a4f70270c9c049aee", 22764L));
        map.put("sketch/police/step_11.m4a", new DrawVoiceAsset("sketch/police/step_11.m4a", "https://media.example/voice/bb0cc2fe5001834816620800768/6LWfiwAEagkA.m4a", "b9d8a2267c90037272a95df2277228f5", 23097L));
        map.put("sketch/police/step_12.m4a", new DrawVoiceAsset("sketch/police/step_12.m4a", "https://media.example/voice/e50d58885001834819492461657/fckNf7GHiU8A.m4a", "a53068d2ea70e57ca708d264c3cdf436", 13569L));
        map.put("sketch/police/step_13.m4a", new DrawVoiceAsset("sketch/police/step_13.m4a", "https://media.example/voice/0dedead95001834818920000577/PwEQsqhisDcA.m4a", "abfe0d25334fd28a29f026fb7f4ff21c", 14873L));
        map.put("sketch/police/step_14.m4a", new DrawVoiceAsset("sketch/police/step_14.m4a", "https://media.example/voice/d6c1c0075001834818919042856/AP9PmHCf1YQA.m4a", "af74972fb9808ff89418f1a799891f3d", 16273L));
        map.put("sketch/police/step_15.m4a", new DrawVoiceAsset("sketch/police/step_15.m4a", "https://media.example/voice/648851955001834818877848493/B6vpvB5DCvYA.m4a", "4d740635c6ababb21cd2974e488291d5", 17938L));
        // Policecar group: finish, intro, two showcases and nine steps, step_00 to step_08. It is
        // the only subject here with a showcase_01, so showcase numbering can go past 00 just like
        // steps.
        map.put("sketch/policecar/finish.m4a", new DrawVoiceAsset("sketch/policecar/finish.m4a", "https://media.example/voice/87e0207f5001834816097463405/aUGQ5pHxaAAA.m4a", "c2fc86a2cd81341842f1e0b7cdf111a3", 24899L));
        map.put("sketch/policecar/intro.m4a", new DrawVoiceAsset("sketch/policecar/intro.m4a", "https://media.example/voice/56b984695001834815884543449/xZUXueXspagA.m4a", "61b7b6127ad8250f4979fdd590d30c30", 22995L));
        map.put("sketch/policecar/showcase_00.m4a", new DrawVoiceAsset("sketch/policecar/showcase_00.m4a", "https://media.example/voice/455387a35001834816126977073/fcstsmd5ARQA.m4a", "31f10b621768afe211a77df109899fc5", 31953L));
        // showcase_01 follows showcase_00 in key order because the two-digit suffix is compared as
        // text, as with steps.
        map.put("sketch/policecar/showcase_01.m4a", new DrawVoiceAsset("sketch/policecar/showcase_01.m4a", "https://media.example/voice/705afe7b5001834816042717580/AR8oa0KwZIsA.m4a", "bd4ab1f253aa53c6cde62b3e559827e3", 19410L));
        map.put("sketch/policecar/step_00.m4a", new DrawVoiceAsset("sketch/policecar/step_00.m4a", "https://media.example/voice/6519eab65001834816042270428/oeiJ1bEITTAA.m4a", "51a8f3207fc0cc719b58b1f83850db74", 15519L));
        map.put("sketch/policecar/step_01.m4a", new DrawVoiceAsset("sketch/policecar/step_01.m4a", "https://media.example/voice/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        map.put("sketch/policecar/step_02.m4a", new DrawVoiceAsset("sketch/policecar/step_02.m4a", "https://media.example/voice/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        map.put("sketch/policecar/step_03.m4a", new DrawVoiceAsset("sketch/policecar/step_03.m4a", "https://media.example/voice/6946a9d85001834816042402478/BxKtqgMP8X0A.m4a", "798f40cfc4576a3e88ce187143e2c4e9", 15383L));
        // step_04 and step_05 share one location with value 22767; within policecar this is the
        // only repeat.
        map.put("sketch/policecar/step_04.m4a", new DrawVoiceAsset("sketch/policecar/step_04.m4a", "https://media.example/voice/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));
        map.put("sketch/policecar/step_05.m4a", new DrawVoiceAsset("sketch/policecar/step_05.m4a", "https://media.example/voice/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));
        map.put("sketch/policecar/step_06.m4a", new DrawVoiceAsset("sketch/policecar/step_06.m4a", "https://media.example/voice/a6e0940e5001834819396570794/8jU21pES9g4A.m4a", "7721c9ee5a2229227716055bccaafe6a", 13348L));
        map.put("sketch/policecar/step_07.m4a", new DrawVoiceAsset("sketch/policecar/step_07.m4a", "https://media.example/voice/7e74da235001834816080369970/rqOiSRcojboA.m4a", "27b8ac15aa08b1e6d15b98668c9a2c41", 22712L));
        map.put("sketch/policecar/step_08.m4a", new DrawVoiceAsset("sketch/policecar/step_08.m4a", "https://media.example/voice/6bc196d45001834816042525018/RWxKigRZng8A.m4a", "d3a42448baad33ab5c85b0e4b6337e09", 23383L));
        // Pomegranate group: finish, intro, one showcase and four steps. All seven locations are
        // distinct.
        map.put("sketch/pomegranate/finish.m4a", new DrawVoiceAsset("sketch/pomegranate/finish.m4a", "https://media.example/voice/3bc6acdc5001834817252139930/9nziGOpwdWIA.m4a", "615897acc53fb952ead8bb53e4ad5740", 25162L));
        map.put("sketch/pomegranate/intro.m4a", new DrawVoiceAsset("sketch/pomegranate/intro.m4a", "https://media.example/voice/b895ffbc5001834817304635706/ciaD1KPGaLoA.m4a", "ad03b29c2d2734fcbb96f97424c7769e", 25077L));
        map.put("sketch/pomegranate/showcase_00.m4a", new DrawVoiceAsset("sketch/pomegranate/showcase_00.m4a", "https://media.example/voice/f164e5b85001834817251270085/NDfzMdPxBDAA.m4a", "70dd026aa427eff72bd3ac03727c0bc5", 31006L));
        map.put("sketch/pomegranate/step_00.m4a", new DrawVoiceAsset("sketch/pomegranate/step_00.m4a", "https://media.example/voice/ab8ee01b5001834817250591074/wGbeg82eonIA.m4a", "9767b9f406ea2b60438150d9a1948201", 18575L));
        map.put("sketch/pomegranate/step_01.m4a", new DrawVoiceAsset("sketch/pomegranate/step_01.m4a", "https://media.example/voice/40a515c25001834817252365908/ky8FRiKtP0EA.m4a", "e711f51619fca27e411bde0bdbb437f9", 19904L));
        map.put("sketch/pomegranate/step_02.m4a", new DrawVoiceAsset("sketch/pomegranate/step_02.m4a", "https://media.example/voice/b897a9855001834817304638838/ZzPK4qwaE8EA.m4a", "a8db21f54b7147f1bfa1262e3fb9ffa4", 20561L));
        map.put("sketch/pomegranate/step_03.m4a", new DrawVoiceAsset("sketch/pomegranate/step_03.m4a", "https://media.example/voice/ebf3e7e85001834818879061617/unoFgwG3vcUA.m4a", "287ad16327d16f0354e1466bd4aacf5a", 17575L));
        // Popcorn group: finish, intro, one showcase and just step_00, the shortest step run here.
        map.put("sketch/popcorn/finish.m4a", new DrawVoiceAsset("sketch/popcorn/finish.m4a", "https://media.example/voice/1d4550975001834817706303343/vAuLIQJWii8A.m4a", "d7e6302528ce8cfbd56002087d61995c", 26684L));
        map.put("sketch/popcorn/intro.m4a", new DrawVoiceAsset("sketch/popcorn/intro.m4a", "https://media.example/voice/90dbd9165001834817674883798/UgJVyEJzTIcA.m4a", "2c66c596fe0455a3cbb98331572f9eae", 24569L));
        map.put("sketch/popcorn/showcase_00.m4a", new DrawVoiceAsset("sketch/popcorn/showcase_00.m4a", "https://media.example/voice/84c576845001834817674323683/SKQGfN8fFC8A.m4a", "7b7aa4b2c64e6012c93c54c814c3c0ce", 33017L));
        // Final put in source order. Whether iteration also yields it last depends on the map the
        // caller passes: a HashMap gives no defined order, while a LinkedHashMap keeps this
        // insertion order.
        map.put("sketch/popcorn/step_00.m4a", new DrawVoiceAsset("sketch/popcorn/step_00.m4a", "https://media.example/voice/418ead995001834817673787988/roYUJewdeIYA.m4a", "64b0fccec9f5bfa04d62f4641976dce8", 21683L));
    }

    /**
     * Takes a map from string to string, not to DrawVoiceAsset. Its body makes no put or other
     * call, so the map comes back with exactly the contents it had.
     */
    static void registerExtras(Map<String, String> map) {
    }
}
