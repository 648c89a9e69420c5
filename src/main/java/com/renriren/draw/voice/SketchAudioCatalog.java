/*
 * Fills a map supplied by the caller with audio entries for the sketch lessons. Each key is a
 * relative path such as "sketch/tiger/step_03.m4a". addSketchClips builds one DrawVoiceAsset per
 * key from four values: the same path, a remote .m4a URL, a 32-character hex string and a long.
 * The class keeps no state, so the passed map is the only thing either method changes. In every
 * folder the keys run finish, intro, showcase_00 and then two-digit steps counting up from
 * step_00. addPlaceholders takes a map of strings and leaves it as it is.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final, has no instance members and is package-private, so only code in
 * com.renriren.draw.voice can call its two static methods, and nothing can subclass it.
 */
final class SketchAudioCatalog {

    /**
     * Empty private constructor, so no instance can be made from outside the class; every use goes
     * through the static methods.
     */
    private SketchAudioCatalog() {
    }

    /**
     * Puts 100 entries with distinct keys, one statement each, in a fixed order; it returns
     * nothing and ignores the previous values that Map.put hands back. A null map fails with
     * NullPointerException on the first put. An unmodifiable map makes the first put throw
     * UnsupportedOperationException, per the Map contract. If a put throws partway through, the
     * entries already put stay in the map. Example: an empty map ends with size 100; a map that
     * already holds "sketch/tie/intro.m4a" grows by 99, and that key's value is replaced by the
     * one built here.
     */
    static void addSketchClips(Map<String, DrawVoiceAsset> catalog) {
        // Seven entries for the thousand folder: finish, intro, showcase_00 and step_00 to
        // step_03. Each entry passes its map key again as the first constructor argument, so
        // anyone editing a key must change both copies of the string to keep them equal.
        catalog.put("sketch/thousand/finish.m4a", new DrawVoiceAsset("sketch/thousand/finish.m4a", "https://voice-cdn.example/media/1ca761035001834816873313278/QHkdUdsxM6QA.m4a", "2fdd9f35672f2e114a3ef72fefa22eeb", 28591L));
        catalog.put("sketch/thousand/intro.m4a", new DrawVoiceAsset("sketch/thousand/intro.m4a", "https://voice-cdn.example/media/17ffd55b5001834816873118411/6C0q4Aa0EuIA.m4a", "a8cb674d63e10d75b5eba2ce470a9a63", 23142L));
        catalog.put("sketch/thousand/showcase_00.m4a", new DrawVoiceAsset("sketch/thousand/showcase_00.m4a", "https://voice-cdn.example/media/d72c6a475001834816872685424/xorUtBHbFRgA.m4a", "9616cf11c5d116882a0aea42f19a68e2", 28306L));
        catalog.put("sketch/thousand/step_00.m4a", new DrawVoiceAsset("sketch/thousand/step_00.m4a", "https://voice-cdn.example/media/db8d51a75001834816872843815/WvFQZYMy1tQA.m4a", "9b7c74efb95958b691761fa7ce9622ec", 22774L));
        catalog.put("sketch/thousand/step_01.m4a", new DrawVoiceAsset("sketch/thousand/step_01.m4a", "https://voice-cdn.example/media/739de9965001834816619151303/R6ppVpeUGhQA.m4a", "e15395ddd69050e566d130cbad7c840a", 23293L));
        catalog.put("sketch/thousand/step_02.m4a", new DrawVoiceAsset("sketch/thousand/step_02.m4a", "https://voice-cdn.example/media/d6d390e55001834816872638343/UUVwv08v34oA.m4a", "f504080a3fa74933ffa87b445727bcf4", 23197L));
        catalog.put("sketch/thousand/step_03.m4a", new DrawVoiceAsset("sketch/thousand/step_03.m4a", "https://voice-cdn.example/media/1c9820305001834816873308899/4qZvYAof7DMA.m4a", "ff798114fc11a8adfb460f44db320628", 23079L));
        // The three folder has only four entries, with a single step, step_00, after finish, intro
        // and showcase_00. A lesson can have as few as one step.
        catalog.put("sketch/three/finish.m4a", new DrawVoiceAsset("sketch/three/finish.m4a", "https://voice-cdn.example/media/ecc32e1d5001834816916293411/LPNDxuRHaF8A.m4a", "01ad4ba4647d9f84164fb5a6182cb8d1", 27854L));
        catalog.put("sketch/three/intro.m4a", new DrawVoiceAsset("sketch/three/intro.m4a", "https://voice-cdn.example/media/dd9a90655001834816872904392/cJGAb3S3JYcA.m4a", "c99f7190caaf0378b739a72051baefc9", 22924L));
        catalog.put("sketch/three/showcase_00.m4a", new DrawVoiceAsset("sketch/three/showcase_00.m4a", "https://voice-cdn.example/media/ddcf28055001834816872931095/uYkVOLT95tAA.m4a", "891a5959b3d21037df00f555a844e336", 27992L));
        catalog.put("sketch/three/step_00.m4a", new DrawVoiceAsset("sketch/three/step_00.m4a", "https://voice-cdn.example/media/a0fed3245001834819545382094/CdpAMCkcv8cA.m4a", "adfadbf7c008e9888c884f339fc062b6", 23002L));
        // Seven tiananmen entries with step_00 to step_03. Each URL here is distinct, unlike the
        // later folders that repeat a URL under several keys.
        catalog.put("sketch/tiananmen/finish.m4a", new DrawVoiceAsset("sketch/tiananmen/finish.m4a", "https://voice-cdn.example/media/ec1d69b65001834818919997906/a15OgfmaW3gA.m4a", "234f0c6d22597d52dbf0db9260f08084", 26257L));
        catalog.put("sketch/tiananmen/intro.m4a", new DrawVoiceAsset("sketch/tiananmen/intro.m4a", "https://voice-cdn.example/media/12d1c2555001834818920236211/JLjEuDApXmMA.m4a", "aa82eb0e5fb6e42fa9d6bf3a12c08844", 24310L));
        catalog.put("sketch/tiananmen/showcase_00.m4a", new DrawVoiceAsset("sketch/tiananmen/showcase_00.m4a", "https://voice-cdn.example/media/d8f337a25001834818919123581/KQrbLJ7qQWEA.m4a", "dacf0e9d25688c72d8042b0936b0b6de", 33188L));
        catalog.put("sketch/tiananmen/step_00.m4a", new DrawVoiceAsset("sketch/tiananmen/step_00.m4a", "https://voice-cdn.example/media/ddd45ee95001834818919354591/IUR3mPG9Y4MA.m4a", "89488dc1dded733052fbf9083cec7cc7", 23245L));
        catalog.put("sketch/tiananmen/step_01.m4a", new DrawVoiceAsset("sketch/tiananmen/step_01.m4a", "https://voice-cdn.example/media/6487bfeb5001834818877847313/7FRFMd2M6ZwA.m4a", "38b8dc27173729e2082095e796d8b986", 23100L));
        catalog.put("sketch/tiananmen/step_02.m4a", new DrawVoiceAsset("sketch/tiananmen/step_02.m4a", "https://voice-cdn.example/media/d8f19f075001834818919120868/ViXe4sjikO4A.m4a", "348683b6a9c8402ba913938f8fa728e8", 22762L));
        catalog.put("sketch/tiananmen/step_03.m4a", new DrawVoiceAsset("sketch/tiananmen/step_03.m4a", "https://voice-cdn.example/media/0dedee955001834818920000636/onweq9HX4NYA.m4a", "b6fef7211e69b3fd4717d159f7270a8d", 22831L));
        // Five tie entries. The steps stop at step_01, so a lookup of "sketch/tie/step_02.m4a" in
        // this map finds no entry and Map.get returns null for it.
        catalog.put("sketch/tie/finish.m4a", new DrawVoiceAsset("sketch/tie/finish.m4a", "https://voice-cdn.example/media/ff5273a95001834817251861987/7wueC5gPyLUA.m4a", "2933214fcc03bbdbae232da9b6669acf", 24935L));
        catalog.put("sketch/tie/intro.m4a", new DrawVoiceAsset("sketch/tie/intro.m4a", "https://voice-cdn.example/media/a47f93d85001834817250285521/I4OXvya9qUgA.m4a", "c396f9e87797834ee04afade890ad8cb", 25678L));
        catalog.put("sketch/tie/showcase_00.m4a", new DrawVoiceAsset("sketch/tie/showcase_00.m4a", "https://voice-cdn.example/media/4c044e835001834817252821993/3zgSyjKCVR0A.m4a", "d06aa821eb595f592bd8a2166752f5a7", 31027L));
        catalog.put("sketch/tie/step_00.m4a", new DrawVoiceAsset("sketch/tie/step_00.m4a", "https://voice-cdn.example/media/ab90a7085001834817250594858/97XwJVtOLB8A.m4a", "3a5439055f1597f0bdfa45a9fd04b636", 17409L));
        catalog.put("sketch/tie/step_01.m4a", new DrawVoiceAsset("sketch/tie/step_01.m4a", "https://voice-cdn.example/media/ad9a696d5001834819396835762/AkaIzCw4fbIA.m4a", "32752acb027aa03c64d7c360b5afe03f", 14202L));
        // The tiger folder is the largest group: finish, intro, showcase_00 and fifteen steps,
        // step_00 to step_14, which makes eighteen entries.
        catalog.put("sketch/tiger/finish.m4a", new DrawVoiceAsset("sketch/tiger/finish.m4a", "https://voice-cdn.example/media/249a46055001834816618097823/6jsCcEwwY8YA.m4a", "25a2bd3cd2e20aa2b8f8543e3d3199dc", 24920L));
        catalog.put("sketch/tiger/intro.m4a", new DrawVoiceAsset("sketch/tiger/intro.m4a", "https://voice-cdn.example/media/4e1d5b605001834816639203394/Mhx8PcZNeWgA.m4a", "0085b4a1b27bad58f1e878467ff0d6cb", 23004L));
        catalog.put("sketch/tiger/showcase_00.m4a", new DrawVoiceAsset("sketch/tiger/showcase_00.m4a", "https://voice-cdn.example/media/c06d01885001834816559845308/jvJVnM6tqLoA.m4a", "a8e9316897875ae97f9df60456a37996", 31227L));
        catalog.put("sketch/tiger/step_00.m4a", new DrawVoiceAsset("sketch/tiger/step_00.m4a", "https://voice-cdn.example/media/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        // This entry and step_02 below pass the same URL, hex string and long. Because each put
        // calls new, the map holds two distinct DrawVoiceAsset objects built from equal arguments,
        // so an identity comparison (==) between them is false.
        catalog.put("sketch/tiger/step_01.m4a", new DrawVoiceAsset("sketch/tiger/step_01.m4a", "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        catalog.put("sketch/tiger/step_02.m4a", new DrawVoiceAsset("sketch/tiger/step_02.m4a", "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        // Step_03 and step_04 also pass identical URL, hex string and long values. Changing the
        // URL on one line does not change the other; both lines need the same edit to stay in
        // step.
        catalog.put("sketch/tiger/step_03.m4a", new DrawVoiceAsset("sketch/tiger/step_03.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        catalog.put("sketch/tiger/step_04.m4a", new DrawVoiceAsset("sketch/tiger/step_04.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        catalog.put("sketch/tiger/step_05.m4a", new DrawVoiceAsset("sketch/tiger/step_05.m4a", "https://voice-cdn.example/media/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        // Step_06 to step_09 each use their own URL again. The long values return to around 23000,
        // after the run of values near 13000 in step_00 to step_05.
        catalog.put("sketch/tiger/step_06.m4a", new DrawVoiceAsset("sketch/tiger/step_06.m4a", "https://voice-cdn.example/media/3e400ada5001834816211318494/R3ljua6qqv0A.m4a", "6848090b9059ce609a2e6ffd64d0e48e", 22992L));
        catalog.put("sketch/tiger/step_07.m4a", new DrawVoiceAsset("sketch/tiger/step_07.m4a", "https://voice-cdn.example/media/a45f19c75001834816481667158/mOUBFg5sMEAA.m4a", "e59f6c565b1d5aa3f188dbefff8da970", 22954L));
        catalog.put("sketch/tiger/step_08.m4a", new DrawVoiceAsset("sketch/tiger/step_08.m4a", "https://voice-cdn.example/media/4e1e77e05001834816639205455/5l8uJkpSxWIA.m4a", "3ea3c89f742cf93a54b1a02dc1bca8c1", 22866L));
        catalog.put("sketch/tiger/step_09.m4a", new DrawVoiceAsset("sketch/tiger/step_09.m4a", "https://voice-cdn.example/media/f4176bfb5001834816210484357/2IPeROfrPeUA.m4a", "5f6fc1de439430cd23da75124be2bad5", 23045L));
        // Three consecutive keys, step_10, step_11 and step_12, repeat one URL, hex string and
        // long (11760). A list of distinct URLs built from this map therefore has fewer members
        // than the number of tiger keys.
        catalog.put("sketch/tiger/step_10.m4a", new DrawVoiceAsset("sketch/tiger/step_10.m4a", "https://voice-cdn.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        catalog.put("sketch/tiger/step_11.m4a", new DrawVoiceAsset("sketch/tiger/step_11.m4a", "https://voice-cdn.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        catalog.put("sketch/tiger/step_12.m4a", new DrawVoiceAsset("sketch/tiger/step_12.m4a", "https://voice-cdn.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        // Step_13 and step_14 close the tiger group. Step_14 is the highest step number in the
        // whole catalog.
        catalog.put("sketch/tiger/step_13.m4a", new DrawVoiceAsset("sketch/tiger/step_13.m4a", "https://voice-cdn.example/media/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        catalog.put("sketch/tiger/step_14.m4a", new DrawVoiceAsset("sketch/tiger/step_14.m4a", "https://voice-cdn.example/media/86faf85c5001834816212175908/tYsdnIn8RR4A.m4a", "79486ed7817ca9448fa25161f09a68f6", 22688L));
        // Five toast entries, steps step_00 and step_01, in the same finish, intro, showcase_00,
        // steps order as the other folders.
        catalog.put("sketch/toast/finish.m4a", new DrawVoiceAsset("sketch/toast/finish.m4a", "https://voice-cdn.example/media/d22defd45001834817675386797/GCIrz9pJy68A.m4a", "06cfcaed796d0dfd89744643207db372", 25029L));
        catalog.put("sketch/toast/intro.m4a", new DrawVoiceAsset("sketch/toast/intro.m4a", "https://voice-cdn.example/media/8bd814c35001834817674635370/8SNBqV9r6ooA.m4a", "0b6f53c0a6f72714004aa25025f5a150", 22517L));
        catalog.put("sketch/toast/showcase_00.m4a", new DrawVoiceAsset("sketch/toast/showcase_00.m4a", "https://voice-cdn.example/media/90dc53cb5001834817674884345/G8DAm4dFGL0A.m4a", "7bd68b0df3ccb17764f39c742ed631ad", 30247L));
        catalog.put("sketch/toast/step_00.m4a", new DrawVoiceAsset("sketch/toast/step_00.m4a", "https://voice-cdn.example/media/89df93ed5001834817674589273/UIl5CuqzcN8A.m4a", "f29daad863f605af31abac110b78a330", 17442L));
        catalog.put("sketch/toast/step_01.m4a", new DrawVoiceAsset("sketch/toast/step_01.m4a", "https://voice-cdn.example/media/90a57e8a5001834817674853393/eXagaf2ObAAA.m4a", "ddbf52a339b1b4b04a31e4fa505d00d0", 18225L));
        // The toilet_paper folder has four entries and only step_00. Its key uses an underscore
        // inside the folder name, so code that splits keys on "/" gets "toilet_paper" as one
        // segment.
        catalog.put("sketch/toilet_paper/finish.m4a", new DrawVoiceAsset("sketch/toilet_paper/finish.m4a", "https://voice-cdn.example/media/e47b0ae35001834818919607710/XqaGSC5A7Y0A.m4a", "ed4368cfd8057af6856fe4c5549065f3", 27583L));
        catalog.put("sketch/toilet_paper/intro.m4a", new DrawVoiceAsset("sketch/toilet_paper/intro.m4a", "https://voice-cdn.example/media/d6e5ce7e5001834818919062017/Dat77F2RoRYA.m4a", "3d9093e5a0e098638d26df1b42a53f79", 24492L));
        catalog.put("sketch/toilet_paper/showcase_00.m4a", new DrawVoiceAsset("sketch/toilet_paper/showcase_00.m4a", "https://voice-cdn.example/media/9c5f22215001834818918833213/LME9P99HqasA.m4a", "66cb0bd525a183a137bd0b181c021345", 33347L));
        catalog.put("sketch/toilet_paper/step_00.m4a", new DrawVoiceAsset("sketch/toilet_paper/step_00.m4a", "https://voice-cdn.example/media/552dc3b05001834819395367757/dPyEGOhTBYEA.m4a", "d774c60e384d8491a4e5138cdcc9d6a4", 15592L));
        // Five tomato entries, step_00 and step_01, each with its own URL.
        catalog.put("sketch/tomato/finish.m4a", new DrawVoiceAsset("sketch/tomato/finish.m4a", "https://voice-cdn.example/media/cd8175285001834817675182962/ZQPQrEzhCIsA.m4a", "f4cd64ce6442e945a8d9d40cb7b6d376", 27644L));
        catalog.put("sketch/tomato/intro.m4a", new DrawVoiceAsset("sketch/tomato/intro.m4a", "https://voice-cdn.example/media/876399895001834817674464925/fl7W6CTr7FUA.m4a", "2a6b20122db47f73bf109e79a1fccac8", 27989L));
        catalog.put("sketch/tomato/showcase_00.m4a", new DrawVoiceAsset("sketch/tomato/showcase_00.m4a", "https://voice-cdn.example/media/8e1a0b5f5001834817674723314/C83w2UJkBSUA.m4a", "38d0497a3707fc3fa903f2c65a21ecb2", 32873L));
        catalog.put("sketch/tomato/step_00.m4a", new DrawVoiceAsset("sketch/tomato/step_00.m4a", "https://voice-cdn.example/media/90a6022a5001834817674854176/xV19ZTa8GVUA.m4a", "60e4a22ca15f1e05077a82289957ae42", 27268L));
        catalog.put("sketch/tomato/step_01.m4a", new DrawVoiceAsset("sketch/tomato/step_01.m4a", "https://voice-cdn.example/media/161f33895001834819394955208/2fOOhMr0EJIA.m4a", "9a8a0c2776e0459bbc887cbe4e24080e", 13061L));
        // Five toothbrush entries, step_00 and step_01. The keys differ from the toothpaste keys
        // below only in the folder segment, so a typo in that segment would silently create a new
        // key rather than overwrite an existing one.
        catalog.put("sketch/toothbrush/finish.m4a", new DrawVoiceAsset("sketch/toothbrush/finish.m4a", "https://voice-cdn.example/media/648861f35001834818877848842/a3PnB1xtvRYA.m4a", "116046a18b6c2ad91f107855292cf0d1", 25613L));
        catalog.put("sketch/toothbrush/intro.m4a", new DrawVoiceAsset("sketch/toothbrush/intro.m4a", "https://voice-cdn.example/media/0dedfaf85001834818920000909/TDFSu9l0wMgA.m4a", "65a98878aad8f21d732a6514bc3b8961", 23125L));
        catalog.put("sketch/toothbrush/showcase_00.m4a", new DrawVoiceAsset("sketch/toothbrush/showcase_00.m4a", "https://voice-cdn.example/media/0dedf3755001834818920000780/fpG3kNMQmyEA.m4a", "fa0ae6779c56983afe09ddde343a8cf0", 31049L));
        catalog.put("sketch/toothbrush/step_00.m4a", new DrawVoiceAsset("sketch/toothbrush/step_00.m4a", "https://voice-cdn.example/media/0e8e2fa55001834818961142982/otoDihOgDUMA.m4a", "a26ea9f620420440746a21fc9ce18eaf", 22859L));
        catalog.put("sketch/toothbrush/step_01.m4a", new DrawVoiceAsset("sketch/toothbrush/step_01.m4a", "https://voice-cdn.example/media/0e8e95165001834818961143030/qH3tXnd6q8sA.m4a", "fd3890668504bf05ed2b375fb222a6aa", 13293L));
        // Five toothpaste entries, step_00 and step_01, each with its own URL.
        catalog.put("sketch/toothpaste/finish.m4a", new DrawVoiceAsset("sketch/toothpaste/finish.m4a", "https://voice-cdn.example/media/9c5f26855001834818918833325/eeYN2oSFVyoA.m4a", "5aa81f745dec4657f1cf0a1368347571", 25666L));
        catalog.put("sketch/toothpaste/intro.m4a", new DrawVoiceAsset("sketch/toothpaste/intro.m4a", "https://voice-cdn.example/media/e2c7aaef5001834818919595860/eoM5toqQpOwA.m4a", "6f78d4e9891a1be6f405f261feeb5e29", 23270L));
        catalog.put("sketch/toothpaste/showcase_00.m4a", new DrawVoiceAsset("sketch/toothpaste/showcase_00.m4a", "https://voice-cdn.example/media/e070ba615001834818919492004/H0UfTiBi9c4A.m4a", "d5265f3b3d60fc47b98eff2941bbf777", 31215L));
        catalog.put("sketch/toothpaste/step_00.m4a", new DrawVoiceAsset("sketch/toothpaste/step_00.m4a", "https://voice-cdn.example/media/e47b13ab5001834818919607934/IRN6SgTkW0oA.m4a", "b5818ca927e15a144a9494486f03cc12", 23170L));
        catalog.put("sketch/toothpaste/step_01.m4a", new DrawVoiceAsset("sketch/toothpaste/step_01.m4a", "https://voice-cdn.example/media/cae6027f5001834817675046360/LKpytn67xG8A.m4a", "0f4e410aad696c0e22665d8203ed663f", 13383L));
        // Six tornado entries, step_00 to step_02. Its showcase_00 long (34008) is the highest so
        // far, so the long values do not follow any one order across folders.
        catalog.put("sketch/tornado/finish.m4a", new DrawVoiceAsset("sketch/tornado/finish.m4a", "https://voice-cdn.example/media/8bc69ded5001834817674626875/J2xeU643RywA.m4a", "c8f3277d48ea5fbc8a8e4fc6ceefe34b", 27355L));
        catalog.put("sketch/tornado/intro.m4a", new DrawVoiceAsset("sketch/tornado/intro.m4a", "https://voice-cdn.example/media/caf4d45b5001834817675050415/MKBiU9ME8RAA.m4a", "6b2b851b8fdbde63bf25b47324ef8e73", 24506L));
        catalog.put("sketch/tornado/showcase_00.m4a", new DrawVoiceAsset("sketch/tornado/showcase_00.m4a", "https://voice-cdn.example/media/21ef9d795001834817706503235/1vZqTBCDpowA.m4a", "72ca98d7f1b8e3bb82f410587663a1f0", 34008L));
        catalog.put("sketch/tornado/step_00.m4a", new DrawVoiceAsset("sketch/tornado/step_00.m4a", "https://voice-cdn.example/media/8bd8141f5001834817674635321/VwKSkT2Kj34A.m4a", "14bc94928da3f17465952da0e1ec2828", 21381L));
        catalog.put("sketch/tornado/step_01.m4a", new DrawVoiceAsset("sketch/tornado/step_01.m4a", "https://voice-cdn.example/media/8bd814e95001834817674635385/mH7iLA7jgi8A.m4a", "3c1046cbf59c51a30a91a1af6941aa0d", 16830L));
        catalog.put("sketch/tornado/step_02.m4a", new DrawVoiceAsset("sketch/tornado/step_02.m4a", "https://voice-cdn.example/media/16b4208a5001834817706066797/MCK47xXdMBoA.m4a", "1f957a7acb57cc0214dd83dc8ab653d6", 21411L));
        // Eleven tow_truck entries, step_00 to step_07. Several of its steps share URL, hex string
        // and long with the tractor and tractor_trailer groups below, as the following comments
        // note.
        catalog.put("sketch/tow_truck/finish.m4a", new DrawVoiceAsset("sketch/tow_truck/finish.m4a", "https://voice-cdn.example/media/96ab01725001834816776695395/esq7DSwAMP0A.m4a", "2d2a653df690183152a63609fa1aff06", 25281L));
        catalog.put("sketch/tow_truck/intro.m4a", new DrawVoiceAsset("sketch/tow_truck/intro.m4a", "https://voice-cdn.example/media/93c47eba5001834816776514102/xINo0crfd2YA.m4a", "d5d43ea5a4b9a9bf46ac7f1af7a50408", 23113L));
        catalog.put("sketch/tow_truck/showcase_00.m4a", new DrawVoiceAsset("sketch/tow_truck/showcase_00.m4a", "https://voice-cdn.example/media/985f76885001834816776709191/aM3UHUDIljQA.m4a", "553a39affb94bc94caf178f25371ca9c", 31561L));
        catalog.put("sketch/tow_truck/step_00.m4a", new DrawVoiceAsset("sketch/tow_truck/step_00.m4a", "https://voice-cdn.example/media/e1058e445001834816777551650/gl4ze13ABHEA.m4a", "3762955e53246b4c70baa1af2f00e2f0", 23217L));
        // Step_01 and step_02 pass the same three values as each other. They also match tractor
        // step_01 and step_02, so four keys in two folders point at one URL.
        catalog.put("sketch/tow_truck/step_01.m4a", new DrawVoiceAsset("sketch/tow_truck/step_01.m4a", "https://voice-cdn.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        catalog.put("sketch/tow_truck/step_02.m4a", new DrawVoiceAsset("sketch/tow_truck/step_02.m4a", "https://voice-cdn.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        // Step_03 matches tractor step_03 in URL, hex string and long (13522), while the keys stay
        // distinct because the folder segment differs.
        catalog.put("sketch/tow_truck/step_03.m4a", new DrawVoiceAsset("sketch/tow_truck/step_03.m4a", "https://voice-cdn.example/media/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        // Step_04 shares its values with tractor step_04 and tractor_trailer step_01. Editing this
        // URL affects only this key; the other two lines keep the old value until they are changed
        // too.
        catalog.put("sketch/tow_truck/step_04.m4a", new DrawVoiceAsset("sketch/tow_truck/step_04.m4a", "https://voice-cdn.example/media/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a", "7a738cab9d3964016229810db03486d7", 23139L));
        catalog.put("sketch/tow_truck/step_05.m4a", new DrawVoiceAsset("sketch/tow_truck/step_05.m4a", "https://voice-cdn.example/media/93b394845001834816776506624/d48eJBceZ3UA.m4a", "0acc44aaba918ae5ab1731b574ba315e", 22765L));
        // Step_06 and step_07 have their own URLs again. Step_07 is the last tow_truck key.
        catalog.put("sketch/tow_truck/step_06.m4a", new DrawVoiceAsset("sketch/tow_truck/step_06.m4a", "https://voice-cdn.example/media/a58ed0685001834818878305923/HWvySGLO6WIA.m4a", "da52e58b0ec1541df0505583ce78eedb", 13376L));
        catalog.put("sketch/tow_truck/step_07.m4a", new DrawVoiceAsset("sketch/tow_truck/step_07.m4a", "https://voice-cdn.example/media/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));
        // Nine tractor entries, step_00 to step_05. Step_01 to step_04 reuse the tow_truck values
        // noted above, and step_00 and step_05 have URLs of their own.
        catalog.put("sketch/tractor/finish.m4a", new DrawVoiceAsset("sketch/tractor/finish.m4a", "https://voice-cdn.example/media/7d4c76b35001834817249976659/sP2daXqfpXQA.m4a", "b93a8baf43700aafac970b96ae75ad89", 26753L));
        catalog.put("sketch/tractor/intro.m4a", new DrawVoiceAsset("sketch/tractor/intro.m4a", "https://voice-cdn.example/media/ef13b9205001834817251177915/d1xlU6nZhWsA.m4a", "2c140b895a4c7f6f69689b88235328f6", 26314L));
        catalog.put("sketch/tractor/showcase_00.m4a", new DrawVoiceAsset("sketch/tractor/showcase_00.m4a", "https://voice-cdn.example/media/405cac225001834817252325777/y5wNJ9pYUhoA.m4a", "99d10b7bc7d8436337c61dbaf7569db6", 32292L));
        catalog.put("sketch/tractor/step_00.m4a", new DrawVoiceAsset("sketch/tractor/step_00.m4a", "https://voice-cdn.example/media/017514455001834817251938492/atOiT4ygil0A.m4a", "65853815fa6926557a12237b06fc0609", 22978L));
        // Same URL, hex string and long as tow_truck step_01, and also as this folder's step_02 on
        // the next line.
        catalog.put("sketch/tractor/step_01.m4a", new DrawVoiceAsset("sketch/tractor/step_01.m4a", "https://voice-cdn.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        catalog.put("sketch/tractor/step_02.m4a", new DrawVoiceAsset("sketch/tractor/step_02.m4a", "https://voice-cdn.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        // Same three values as tow_truck step_03.
        catalog.put("sketch/tractor/step_03.m4a", new DrawVoiceAsset("sketch/tractor/step_03.m4a", "https://voice-cdn.example/media/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        // Same three values as tow_truck step_04 and tractor_trailer step_01.
        catalog.put("sketch/tractor/step_04.m4a", new DrawVoiceAsset("sketch/tractor/step_04.m4a", "https://voice-cdn.example/media/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a", "7a738cab9d3964016229810db03486d7", 23139L));
        // Step_05 closes the tractor group with its own URL.
        catalog.put("sketch/tractor/step_05.m4a", new DrawVoiceAsset("sketch/tractor/step_05.m4a", "https://voice-cdn.example/media/808e0d845001834818942027395/eQEeEwPWQaQA.m4a", "b4887e5942785460d48c679515025760", 15951L));
        // Nine tractor_trailer entries, step_00 to step_05. This folder name begins with
        // "tractor", so a plain string prefix test for "sketch/tractor" matches keys from both
        // folders, while "sketch/tractor/" matches only the tractor group.
        catalog.put("sketch/tractor_trailer/finish.m4a", new DrawVoiceAsset("sketch/tractor_trailer/finish.m4a", "https://voice-cdn.example/media/dc123d5d5001834816777310236/bUraQ1tYArgA.m4a", "1a335f7307fb9bb7162c3232383980c0", 29231L));
        catalog.put("sketch/tractor_trailer/intro.m4a", new DrawVoiceAsset("sketch/tractor_trailer/intro.m4a", "https://voice-cdn.example/media/d7d6428c5001834816777173973/SQ6D7eIOgvUA.m4a", "ac0ff6a00bda552489a0421074999cd6", 27822L));
        // The long here (36846) is the largest value in the whole method.
        catalog.put("sketch/tractor_trailer/showcase_00.m4a", new DrawVoiceAsset("sketch/tractor_trailer/showcase_00.m4a", "https://voice-cdn.example/media/93c484265001834816776514294/ZZszazxZ8AsA.m4a", "85d7e4653c22492d792734d99144b8c2", 36846L));
        catalog.put("sketch/tractor_trailer/step_00.m4a", new DrawVoiceAsset("sketch/tractor_trailer/step_00.m4a", "https://voice-cdn.example/media/2259d1c65001834816778058514/le8zbftAqR0A.m4a", "50a63b098e05d9135901b3db0e649de3", 22851L));
        // Step_01 repeats the values of tow_truck step_04 and tractor step_04, so three keys
        // across three folders share one URL.
        catalog.put("sketch/tractor_trailer/step_01.m4a", new DrawVoiceAsset("sketch/tractor_trailer/step_01.m4a", "https://voice-cdn.example/media/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a", "7a738cab9d3964016229810db03486d7", 23139L));
        catalog.put("sketch/tractor_trailer/step_02.m4a", new DrawVoiceAsset("sketch/tractor_trailer/step_02.m4a", "https://voice-cdn.example/media/a1875abc5001834819100547870/Hl3zA6FbRioA.m4a", "51129c82619a264f1d075dca3ac212ab", 16403L));
        // Step_03 and step_04 pass identical URL, hex string and long (13701), producing two
        // separate objects with equal contents.
        catalog.put("sketch/tractor_trailer/step_03.m4a", new DrawVoiceAsset("sketch/tractor_trailer/step_03.m4a", "https://voice-cdn.example/media/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        catalog.put("sketch/tractor_trailer/step_04.m4a", new DrawVoiceAsset("sketch/tractor_trailer/step_04.m4a", "https://voice-cdn.example/media/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        // Step_05 is the final put. After it returns, the caller's map holds all 100 keys, with
        // any earlier values for those keys replaced.
        catalog.put("sketch/tractor_trailer/step_05.m4a", new DrawVoiceAsset("sketch/tractor_trailer/step_05.m4a", "https://voice-cdn.example/media/8f3e62dc5001834816776334212/kvdUFdyUtQAA.m4a", "443884192a47fa31902eee4e25a2f5e1", 22856L));
    }

    /**
     * Takes a map of String to String and leaves it unchanged, because the body has no statements.
     * Calling it with any map, or with null, does nothing and throws nothing, and the map's size
     * stays the same.
     */
    static void addPlaceholders(Map<String, String> catalog) {
    }
}
