/*
 * Fills a map supplied by the caller with a fixed table of voice assets, one for each sketch
 * subject, keyed by a path of the form sketch/<name>/special.m4a. The single static method writes
 * 100 entries straight into that map, so the map is state owned and shared by the caller, and this
 * class keeps nothing of its own. Each value is a new DrawVoiceAsset whose first argument repeats
 * its key, followed by a URL string, a 32-character hex string and a long. Several groups of keys
 * carry identical trailing arguments, so different subjects point at the same remote file. The
 * caller decides when this runs relative to other writes to the same map, because a later put of
 * an equal key replaces the earlier value.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final and has a private constructor, so it only holds addEntries. Being
 * package-private, it can be reached only by classes in com.renriren.draw.voice.
 */
final class SpecialVoices {
    /**
     * Blocks instantiation from outside the class, and nothing in the class calls it, so the
     * static method is the only way to use this type.
     */
    private SpecialVoices() {}

    /**
     * Writes the table into the given map one put at a time and returns nothing. The map must be
     * non-null, or the first put throws NullPointerException. It must also accept writes: an
     * unmodifiable Map throws UnsupportedOperationException on put. If a put fails partway, the
     * entries already written stay in the map. Nothing is cleared or removed, so keys outside this
     * table survive, and keys already present are overwritten. Calling it twice leaves the same
     * keys mapped to equal but newly created assets.
     */
    static void addEntries(Map<String, DrawVoiceAsset> map) {
        // Every entry below follows this pattern: the key and the asset's first argument are the
        // same literal. Renaming a subject therefore means editing both strings, or the key and
        // the asset's own path drift apart. The other three arguments are copied as written and
        // are not checked here.
        map.put("sketch/airplane/special.m4a",
                new DrawVoiceAsset("sketch/airplane/special.m4a", "https://voice.example/voicefiles/8c9fade45001834819175057942/cHMuimIx4oMA.m4a", "b7047f8c7aa10afc6f84e568ba535464", 133791L));
        // Entries run in plain character order of key. For example, ambulance sorts before
        // ankylosaurus because 'm' comes before 'n'. Keeping this order makes a missing or doubled
        // subject easy to spot when adding a line.
        map.put("sketch/ambulance/special.m4a",
                new DrawVoiceAsset("sketch/ambulance/special.m4a", "https://voice.example/voicefiles/8f27239d5001834819175180083/ZWlo3Oecgl0A.m4a", "10dd25134743deef37a3867f7d546618", 158084L));
        map.put("sketch/ankylosaurus/special.m4a",
                new DrawVoiceAsset("sketch/ankylosaurus/special.m4a", "https://voice.example/voicefiles/44c35f7f5001834817306068257/6dpQfWsyhoEA.m4a", "3f1ab233b518b4b71405729f82102c36", 52426L));
        // Each put builds a new DrawVoiceAsset. Entries that carry equal arguments are therefore
        // still separate objects, and no value is shared between two keys by reference.
        map.put("sketch/ball/special.m4a",
                new DrawVoiceAsset("sketch/ball/special.m4a", "https://voice.example/voicefiles/15b42be25001834815825372375/6jjDgTSqmAcA.m4a", "0895fb727fd1a21ce1727cdf628e23e0", 99168L));
        map.put("sketch/bear/special.m4a",
                new DrawVoiceAsset("sketch/bear/special.m4a", "https://voice.example/voicefiles/01d7ba935001834816051143561/AlwiUc229cIA.m4a", "c12bb427410eb6638b32c7c3a43d0a64", 65835L));
        map.put("sketch/bees/special.m4a",
                new DrawVoiceAsset("sketch/bees/special.m4a", "https://voice.example/voicefiles/cfbb89e95001834815984722494/n3D5aKUJ7mMA.m4a", "c5761202ea9799abb62dbd167b15182a", 62555L));
        map.put("sketch/bicycle/special.m4a",
                new DrawVoiceAsset("sketch/bicycle/special.m4a", "https://voice.example/voicefiles/43320b415001834817252498126/OLOSWzaHkr4A.m4a", "61ca47eec43dcc86b4e32bbe5ff64670", 40153L));
        map.put("sketch/boat/special.m4a",
                new DrawVoiceAsset("sketch/boat/special.m4a", "https://voice.example/voicefiles/9ad328075001834819175684228/EBCtMxSVwXAA.m4a", "dfc07c921e96325e440d26764ae4a7d5", 32240L));
        // Most multiword subjects join their words with underscores, as box_truck does, but a few
        // do not (polarbear, policecar, redcrownedcrane further down). Map.get compares whole key
        // strings with equals, so a lookup for sketch/polar_bear/special.m4a finds nothing.
        map.put("sketch/box_truck/special.m4a",
                new DrawVoiceAsset("sketch/box_truck/special.m4a", "https://voice.example/voicefiles/f76c7af85001834817305014359/IdkpT1QR31QA.m4a", "4e022f32a8e6a3badab3f7145e40842c", 58653L));
        map.put("sketch/boy/special.m4a",
                new DrawVoiceAsset("sketch/boy/special.m4a", "https://voice.example/voicefiles/0e955b8b5001834815985107399/7t0JFpA7UgQA.m4a", "939cfe063934bd61fcb310800a38157e", 54508L));
        map.put("sketch/brachiosaurus/special.m4a",
                new DrawVoiceAsset("sketch/brachiosaurus/special.m4a", "https://voice.example/voicefiles/39a6a41a5001834817252067541/sXn7XkXQdDEA.m4a", "1855be43a3254d0da4660926535122e8", 51793L));
        map.put("sketch/bulldozer/special.m4a",
                new DrawVoiceAsset("sketch/bulldozer/special.m4a", "https://voice.example/voicefiles/bb6a72e45001834816620856295/pITxJBsIcEoA.m4a", "6101721b1653c9eb0d474b1e5df5d547", 50990L));
        map.put("sketch/bullet_train/special.m4a",
                new DrawVoiceAsset("sketch/bullet_train/special.m4a", "https://voice.example/voicefiles/8c8e98c25001834819175049435/9FFOJOxxfyoA.m4a", "820e7abc83c6ad8042d8bf80b023c85f", 53858L));
        // The bus key is separate from city_bus and double_decker_bus, and all three carry
        // different trailing arguments. Only city_bus belongs to the group shared with jeep and
        // limousine.
        map.put("sketch/bus/special.m4a",
                new DrawVoiceAsset("sketch/bus/special.m4a", "https://voice.example/voicefiles/406e38645001834817252334788/YgaJKxy41N0A.m4a", "64bef3ddba28e506c2fe79c9024a63e5", 65919L));
        // The long here, 318689, is the largest in the table. The smallest is 19125 for
        // rhinoceros, and this method accepts any value in between without checking.
        map.put("sketch/cake/special.m4a",
                new DrawVoiceAsset("sketch/cake/special.m4a", "https://voice.example/voicefiles/162380ee5001834815985483953/rPMaWUgIDX8A.m4a", "895d7457c3b93bea980a3051e27b3982", 318689L));
        map.put("sketch/camel/special.m4a",
                new DrawVoiceAsset("sketch/camel/special.m4a", "https://voice.example/voicefiles/5bd6ea0d5001834815986145596/i1PFhSduFAcA.m4a", "c88162d9cb08c8bf2a9762d63288f6d2", 77362L));
        // The keys car, car_carrier and cat sort in that order because '_' comes before 't' in
        // character order, so the underscore variants sit directly after their shorter prefix.
        map.put("sketch/car/special.m4a",
                new DrawVoiceAsset("sketch/car/special.m4a", "https://voice.example/voicefiles/15b3a2fd5001834815825371416/E8SAdOHZ28UA.m4a", "484104a412e2ad3b042fa3112a46c458", 102485L));
        map.put("sketch/car_carrier/special.m4a",
                new DrawVoiceAsset("sketch/car_carrier/special.m4a", "https://voice.example/voicefiles/fea1b2805001834817305343398/jNQejJt5xhIA.m4a", "060e7d87a17f83697922d9aa4a6682fe", 62100L));
        // Worked case of replacement: if the caller's map already holds sketch/cat/special.m4a,
        // this put swaps in the new asset. Map.put returns the old value, and that return is
        // discarded, so the table's value wins.
        map.put("sketch/cat/special.m4a",
                new DrawVoiceAsset("sketch/cat/special.m4a", "https://voice.example/voicefiles/cc30c8cc5001834815600052403/HFsQeTDrqOgA.m4a", "2b68867c0632af7757eb2d928d76afbf", 70196L));
        // This is the first of three keys with identical trailing arguments; forklift and
        // refrigerated_truck repeat them exactly. Changing the file for one of these means
        // deciding whether the other two should change as well.
        map.put("sketch/cement_mixer/special.m4a",
                new DrawVoiceAsset("sketch/cement_mixer/special.m4a", "https://voice.example/voicefiles/76c94bf95001834819643170161/vg6d49LO7PUA.m4a", "7be913d5a5cd9c588af6f73d1d24b373", 33147L));
        map.put("sketch/chick/special.m4a",
                new DrawVoiceAsset("sketch/chick/special.m4a", "https://voice.example/voicefiles/0ea541fd5001834815985113352/Ja6QczySp3cA.m4a", "d71c0f0fb6d1d34e29ae997cafd68e2b", 70256L));
        // Every argument after the path matches jeep and limousine, so all three keys name the
        // same URL.
        map.put("sketch/city_bus/special.m4a",
                new DrawVoiceAsset("sketch/city_bus/special.m4a", "https://voice.example/voicefiles/4b61dca95001834819174568824/q8v34GzNAgQA.m4a", "a43be31b24eb12d896f0bfe69275739a", 62087L));
        // This starts a group of four keys with identical trailing arguments: coach, convertible,
        // crane and flatbed_truck. An edit to one does not carry over to the others, because each
        // line repeats the literals.
        map.put("sketch/coach/special.m4a",
                new DrawVoiceAsset("sketch/coach/special.m4a", "https://voice.example/voicefiles/350d79a25001834819642612764/Mgd8EsC48boA.m4a", "2c1056960cb6036f210b70218b820858", 136855L));
        map.put("sketch/container_ship/special.m4a",
                new DrawVoiceAsset("sketch/container_ship/special.m4a", "https://voice.example/voicefiles/49094bf85001834819174462121/AAq0JpPJrXIA.m4a", "b46c3808e4e3eba075887fb6f86d8837", 75229L));
        // The second member of the coach group, with trailing arguments equal to coach's character
        // for character.
        map.put("sketch/convertible/special.m4a",
                new DrawVoiceAsset("sketch/convertible/special.m4a", "https://voice.example/voicefiles/350d79a25001834819642612764/Mgd8EsC48boA.m4a", "2c1056960cb6036f210b70218b820858", 136855L));
        map.put("sketch/cow/special.m4a",
                new DrawVoiceAsset("sketch/cow/special.m4a", "https://voice.example/voicefiles/8d7b18505001834816212404109/7VAFaaq7iYQA.m4a", "254989424552f25117788314a7172fd6", 28345L));
        map.put("sketch/crab/special.m4a",
                new DrawVoiceAsset("sketch/crab/special.m4a", "https://voice.example/voicefiles/f1548fdb5001834817251263761/XaavRPuAaXAA.m4a", "a37875a2a56448f300a17a6479eb5bbc", 36833L));
        // Repeats the coach arguments. A lookup for crane and one for coach return two distinct
        // objects that hold equal values.
        map.put("sketch/crane/special.m4a",
                new DrawVoiceAsset("sketch/crane/special.m4a", "https://voice.example/voicefiles/350d79a25001834819642612764/Mgd8EsC48boA.m4a", "2c1056960cb6036f210b70218b820858", 136855L));
        // The three dance_ keys follow the same path shape as the rest, so callers look them up
        // the same way. They sort among the d entries, and dance_finish comes before
        // dance_finish_louder because a string sorts before any longer string it prefixes.
        map.put("sketch/dance_finish/special.m4a",
                new DrawVoiceAsset("sketch/dance_finish/special.m4a", "https://voice.example/voicefiles/b8dbd0035001834816620720898/PHafZFxuFkUA.m4a", "02fb6b4a136b9a049a781678b747b970", 37766L));
        map.put("sketch/dance_finish_louder/special.m4a",
                new DrawVoiceAsset("sketch/dance_finish_louder/special.m4a", "https://voice.example/voicefiles/b8dde79c5001834816620724266/hnb48YV3LeAA.m4a", "681f06f9d0baada161384a77c162b12e", 60490L));
        // This is the last of the three dance_ keys, and each of them has its own distinct
        // trailing arguments.
        map.put("sketch/dance_vip_intro/special.m4a",
                new DrawVoiceAsset("sketch/dance_vip_intro/special.m4a", "https://voice.example/voicefiles/b477bbbf5001834816661613690/tzQp9QN8DEQA.m4a", "16a996219b96c7c46628aa8eb9d324ee", 33406L));
        map.put("sketch/deer/special.m4a",
                new DrawVoiceAsset("sketch/deer/special.m4a", "https://voice.example/voicefiles/2a452da45001834816214577944/ZBZHVlCXZnkA.m4a", "96de99e4bd7b0fb3aecf23ef5f576455", 58191L));
        map.put("sketch/dog/special.m4a",
                new DrawVoiceAsset("sketch/dog/special.m4a", "https://voice.example/voicefiles/2b02a5875001834816119078776/D1DE4aWmnYEA.m4a", "0c86679b00b2eede830ed9bfed7d3327", 22230L));
        map.put("sketch/double_decker_bus/special.m4a",
                new DrawVoiceAsset("sketch/double_decker_bus/special.m4a", "https://voice.example/voicefiles/95e196635001834819175446453/HBZz5IDlrSMA.m4a", "abe52b8838f2a5fd0633f69a23285aba", 62129L));
        map.put("sketch/dove/special.m4a",
                new DrawVoiceAsset("sketch/dove/special.m4a", "https://voice.example/voicefiles/7cf16c0b5001834817249925594/m0sD0KyIW5wA.m4a", "8ac0807ca50749eb882b0e15835ea3f3", 64591L));
        map.put("sketch/drone/special.m4a",
                new DrawVoiceAsset("sketch/drone/special.m4a", "https://voice.example/voicefiles/075e75c35001834819173912673/RrZvxos4EbQA.m4a", "7ebd9c82e3c1578b72fd4ae2e1e14722", 197471L));
        map.put("sketch/drum/special.m4a",
                new DrawVoiceAsset("sketch/drum/special.m4a", "https://voice.example/voicefiles/e8a91d835001834819247812195/nZ4gHeTJ46EA.m4a", "83fbec32e74deb975b82cfc172f910c7", 83716L));
        map.put("sketch/duck/special.m4a",
                new DrawVoiceAsset("sketch/duck/special.m4a", "https://voice.example/voicefiles/ae5c7b045001834816386553643/uMGA9F5wEGEA.m4a", "0c6440487684a6daccf53cd5b20b8fea", 61901L));
        // This key is distinct from motorcycle further down; the two carry different trailing
        // arguments and are matched only by their full strings.
        map.put("sketch/electric_motorcycle/special.m4a",
                new DrawVoiceAsset("sketch/electric_motorcycle/special.m4a", "https://voice.example/voicefiles/b7582f655001834819661229690/p4qXPg2FruoA.m4a", "39df2141df4b326f635178f3c243ef19", 243595L));
        map.put("sketch/elephant/special.m4a",
                new DrawVoiceAsset("sketch/elephant/special.m4a", "https://voice.example/voicefiles/96f47c975001834816212825217/T0Cyed0c4ZQA.m4a", "59520d2933593b64f597ef6ed242c048", 34661L));
        map.put("sketch/excavator/special.m4a",
                new DrawVoiceAsset("sketch/excavator/special.m4a", "https://voice.example/voicefiles/4b5df1805001834819174561381/kbKxp0Or9NYA.m4a", "1bf43b1f9e4e06aa36981f68b5f0efab", 47074L));
        map.put("sketch/fan/special.m4a",
                new DrawVoiceAsset("sketch/fan/special.m4a", "https://voice.example/voicefiles/7b2b4c5e5001834819643330573/yiAbpnkBTqUA.m4a", "ea0f77a7a8dae66be2bbd79ee7500b7a", 62529L));
        map.put("sketch/fire/special.m4a",
                new DrawVoiceAsset("sketch/fire/special.m4a", "https://voice.example/voicefiles/741a32935001834819599423896/wQp2FkMPxg0A.m4a", "6919f9f2835b5961a7a95c55717d29d3", 69868L));
        // The keys fire and fire_engine are separate. Map.get does no prefix matching, so asking
        // for sketch/fire/special.m4a returns only the fire entry.
        map.put("sketch/fire_engine/special.m4a",
                new DrawVoiceAsset("sketch/fire_engine/special.m4a", "https://voice.example/voicefiles/aa4a03e95001834818878513248/Ogg3wpv1eHIA.m4a", "820981bfc13300ac34534cc00fcc7381", 153031L));
        map.put("sketch/flamingo/special.m4a",
                new DrawVoiceAsset("sketch/flamingo/special.m4a", "https://voice.example/voicefiles/ef1428a35001834817251178287/pApDbtGA03EA.m4a", "97a980b7861113128154bdd5a902fa23", 35920L));
        // This is the last of the four coach-group keys, and it repeats the same URL, hex string
        // and long.
        map.put("sketch/flatbed_truck/special.m4a",
                new DrawVoiceAsset("sketch/flatbed_truck/special.m4a", "https://voice.example/voicefiles/350d79a25001834819642612764/Mgd8EsC48boA.m4a", "2c1056960cb6036f210b70218b820858", 136855L));
        // The second key of the cement_mixer group, with trailing arguments identical to
        // cement_mixer's.
        map.put("sketch/forklift/special.m4a",
                new DrawVoiceAsset("sketch/forklift/special.m4a", "https://voice.example/voicefiles/76c94bf95001834819643170161/vg6d49LO7PUA.m4a", "7be913d5a5cd9c588af6f73d1d24b373", 33147L));
        map.put("sketch/fox/special.m4a",
                new DrawVoiceAsset("sketch/fox/special.m4a", "https://voice.example/voicefiles/3e5071375001834816211325178/NNArPMPWMdAA.m4a", "b25bc3b38fc74fabca4074d3e6029c94", 48387L));
        map.put("sketch/frog/special.m4a",
                new DrawVoiceAsset("sketch/frog/special.m4a", "https://voice.example/voicefiles/50d500395001834816306735341/YFlGqoGZIPgA.m4a", "75f67ed5739357fc07db35793e6b7950", 103708L));
        map.put("sketch/garbage_truck/special.m4a",
                new DrawVoiceAsset("sketch/garbage_truck/special.m4a", "https://voice.example/voicefiles/34fe12425001834819642607463/doaMYuNqh2cA.m4a", "fab68a52b4498b792cb827fd5b387619", 92105L));
        map.put("sketch/giraffe/special.m4a",
                new DrawVoiceAsset("sketch/giraffe/special.m4a", "https://voice.example/voicefiles/3e40014d5001834816211318211/OpXCQentwR4A.m4a", "f530896218bef7b65caf42889fea06d6", 35694L));
        map.put("sketch/girl/special.m4a",
                new DrawVoiceAsset("sketch/girl/special.m4a", "https://voice.example/voicefiles/159186a05001834815985401274/qAwHpgOxW2gA.m4a", "228030a96c10dd49656fd2fa7fa1eb07", 53616L));
        // The goldfish and gorilla keys carry unrelated trailing arguments even though their URL
        // strings begin alike, so sharing is decided by the whole literal, not a prefix.
        map.put("sketch/goldfish/special.m4a",
                new DrawVoiceAsset("sketch/goldfish/special.m4a", "https://voice.example/voicefiles/40a62a635001834817252367817/sIi1FmOCalAA.m4a", "fc8653ee6bcc0ce34a7962e22caae813", 148952L));
        map.put("sketch/gorilla/special.m4a",
                new DrawVoiceAsset("sketch/gorilla/special.m4a", "https://voice.example/voicefiles/bb6a76405001834816620856327/j9sDrSBYqk8A.m4a", "884796b304944b881222139f60d0164b", 118242L));
        map.put("sketch/guitar/special.m4a",
                new DrawVoiceAsset("sketch/guitar/special.m4a", "https://voice.example/voicefiles/dfb23b865001834819247468092/yKckq66ptaUA.m4a", "186a4b258b1eee25c30f781192608642", 65803L));
        map.put("sketch/helicopter/special.m4a",
                new DrawVoiceAsset("sketch/helicopter/special.m4a", "https://voice.example/voicefiles/a5f8352b5001834818980673780/gl2L3qKAqZgA.m4a", "77673da46be97eaa6e7328dddd0d5a15", 68611L));
        map.put("sketch/hen/special.m4a",
                new DrawVoiceAsset("sketch/hen/special.m4a", "https://voice.example/voicefiles/0ea64e3f5001834815985115073/tTZnTbbxFHwA.m4a", "2575171089e9c10aced729a1158572f7", 72347L));
        map.put("sketch/hippopotamus/special.m4a",
                new DrawVoiceAsset("sketch/hippopotamus/special.m4a", "https://voice.example/voicefiles/43307fe65001834817252495746/ATm0lTMOzUYA.m4a", "f122fa17786f070755a2ca33042673e2", 27306L));
        map.put("sketch/horse/special.m4a",
                new DrawVoiceAsset("sketch/horse/special.m4a", "https://voice.example/voicefiles/50d505025001834816306735485/0asMDEQAaSUA.m4a", "b10ff1bf64f7172ac5b044b11d93df1f", 27777L));
        map.put("sketch/hovercraft/special.m4a",
                new DrawVoiceAsset("sketch/hovercraft/special.m4a", "https://voice.example/voicefiles/37544b4a5001834819642709279/zMgceWdaDLcA.m4a", "4072db8d70f81803d2bddab6526a2d26", 99504L));
        // The second key of the city_bus group.
        map.put("sketch/jeep/special.m4a",
                new DrawVoiceAsset("sketch/jeep/special.m4a", "https://voice.example/voicefiles/4b61dca95001834819174568824/q8v34GzNAgQA.m4a", "a43be31b24eb12d896f0bfe69275739a", 62087L));
        // The key is spelled kangroo, and a caller must ask for that exact string to find this
        // entry.
        map.put("sketch/kangroo/special.m4a",
                new DrawVoiceAsset("sketch/kangroo/special.m4a", "https://voice.example/voicefiles/fd0108295001834817251768387/artjBq58aJgA.m4a", "226218b0500c125699c1237cb4873370", 20859L));
        map.put("sketch/kettle/special.m4a",
                new DrawVoiceAsset("sketch/kettle/special.m4a", "https://voice.example/voicefiles/c113ff5c5001834819644020781/wGAl82cL0i0A.m4a", "d650e2c6cdbc20481e2ccb91442f1d57", 57983L));
        map.put("sketch/landline/special.m4a",
                new DrawVoiceAsset("sketch/landline/special.m4a", "https://voice.example/voicefiles/6edf94925001834819772691499/FBUua5YdDQEA.m4a", "f4edde91259f068dd12ba8270e0ec83b", 47266L));
        map.put("sketch/leopard/special.m4a",
                new DrawVoiceAsset("sketch/leopard/special.m4a", "https://voice.example/voicefiles/f33fe3215001834817251308749/HHX10iESi6cA.m4a", "5eaeffa320311fcf665437846abeffb1", 86124L));
        // This key closes the city_bus group; its three members share one URL.
        map.put("sketch/limousine/special.m4a",
                new DrawVoiceAsset("sketch/limousine/special.m4a", "https://voice.example/voicefiles/4b61dca95001834819174568824/q8v34GzNAgQA.m4a", "a43be31b24eb12d896f0bfe69275739a", 62087L));
        map.put("sketch/lion/special.m4a",
                new DrawVoiceAsset("sketch/lion/special.m4a", "https://voice.example/voicefiles/a47f109f5001834817250284772/47iJhDvTes4A.m4a", "dbfc95a5d73b65583b6ba4fa954686bf", 26930L));
        // This opens a run of four consecutive keys, loader, lorry, mail_truck and minivan, that
        // carry identical trailing arguments. Its long of 255825 is the largest shared by more
        // than one key.
        map.put("sketch/loader/special.m4a",
                new DrawVoiceAsset("sketch/loader/special.m4a", "https://voice.example/voicefiles/e232096e5001834819746827853/aR1jtYEMHowA.m4a", "9fc57b00fe5a2c2a9707a376fc1c609a", 255825L));
        // The second key of the loader group.
        map.put("sketch/lorry/special.m4a",
                new DrawVoiceAsset("sketch/lorry/special.m4a", "https://voice.example/voicefiles/e232096e5001834819746827853/aR1jtYEMHowA.m4a", "9fc57b00fe5a2c2a9707a376fc1c609a", 255825L));
        // The third key of the loader group.
        map.put("sketch/mail_truck/special.m4a",
                new DrawVoiceAsset("sketch/mail_truck/special.m4a", "https://voice.example/voicefiles/e232096e5001834819746827853/aR1jtYEMHowA.m4a", "9fc57b00fe5a2c2a9707a376fc1c609a", 255825L));
        // This is the last key of the loader group. Four separate assets hold equal values, so a
        // change to that file needs four matching edits.
        map.put("sketch/minivan/special.m4a",
                new DrawVoiceAsset("sketch/minivan/special.m4a", "https://voice.example/voicefiles/e232096e5001834819746827853/aR1jtYEMHowA.m4a", "9fc57b00fe5a2c2a9707a376fc1c609a", 255825L));
        map.put("sketch/monkey/special.m4a",
                new DrawVoiceAsset("sketch/monkey/special.m4a", "https://voice.example/voicefiles/fc93f1025001834817251707567/UB5DTa2Ce1kA.m4a", "0465229c940d814cb798a87ccd26f2c4", 50516L));
        map.put("sketch/moon/special.m4a",
                new DrawVoiceAsset("sketch/moon/special.m4a", "https://voice.example/voicefiles/6fb798655001834819599262134/G1WgYaYKrVkA.m4a", "f57ac39bd58dc6e94472c62c71de8d05", 91019L));
        // This key is distinct from boat near the top of the table, and the two entries point at
        // different URLs.
        map.put("sketch/motorboat/special.m4a",
                new DrawVoiceAsset("sketch/motorboat/special.m4a", "https://voice.example/voicefiles/8c9c5b425001834819175051757/25VytCiom9cA.m4a", "89c0a31d6e80d6b7327d46f8ecae5613", 150537L));
        // This key is distinct from electric_motorcycle and from mountain_bike, and each of the
        // three points at its own URL.
        map.put("sketch/motorcycle/special.m4a",
                new DrawVoiceAsset("sketch/motorcycle/special.m4a", "https://voice.example/voicefiles/4b5dece25001834819174561257/abdDFHbaL1MA.m4a", "a587da4d44cf2aec9b710ef6d0563a7d", 64221L));
        map.put("sketch/mountain_bike/special.m4a",
                new DrawVoiceAsset("sketch/mountain_bike/special.m4a", "https://voice.example/voicefiles/e2f10a655001834819872634155/N1ALlSHmWnIA.m4a", "ef66fc2190985fd5eb2c6a9e333cbb8b", 142118L));
        map.put("sketch/ostrich/special.m4a",
                new DrawVoiceAsset("sketch/ostrich/special.m4a", "https://voice.example/voicefiles/49e4d61f5001834817252750682/IQPOOTkXE20A.m4a", "cd1661b4f6846eaa6e12d35013a26749", 163347L));
        map.put("sketch/owl/special.m4a",
                new DrawVoiceAsset("sketch/owl/special.m4a", "https://voice.example/voicefiles/4a0df8c15001834816306469138/cO3nhJbyVisA.m4a", "b9b1ee30b8c3e1bff54c6aa793f4e1cd", 46409L));
        map.put("sketch/panda/special.m4a",
                new DrawVoiceAsset("sketch/panda/special.m4a", "https://voice.example/voicefiles/406d8e375001834817252333083/JX9TUzEJyjEA.m4a", "f2d752a46e73fa8a35b2ef55470a7ac1", 57497L));
        map.put("sketch/parasaurolophus/special.m4a",
                new DrawVoiceAsset("sketch/parasaurolophus/special.m4a", "https://voice.example/voicefiles/44e12ef95001834817252502915/I48lXm7GaFgA.m4a", "71b53e396056691e393e308329e73e24", 47936L));
        map.put("sketch/parrot/special.m4a",
                new DrawVoiceAsset("sketch/parrot/special.m4a", "https://voice.example/voicefiles/ec63f4d75001834817251027183/DzqLN5BXFckA.m4a", "e9a19f77cebf06cedc6c1f22f1aab256", 33970L));
        // This key is separate from airplane and carries different trailing arguments. Only exact
        // key strings select an entry.
        map.put("sketch/passenger_plane/special.m4a",
                new DrawVoiceAsset("sketch/passenger_plane/special.m4a", "https://voice.example/voicefiles/82b66f055001834818935392920/l9NaN5qevGYA.m4a", "4ddfd0126c0afbda590cd9cd445162ba", 81065L));
        map.put("sketch/peacock/special.m4a",
                new DrawVoiceAsset("sketch/peacock/special.m4a", "https://voice.example/voicefiles/9949c3c65001834816212925978/2UeubpaScJoA.m4a", "92168961a862aa0612226ecb41ff8206", 28449L));
        map.put("sketch/pelican/special.m4a",
                new DrawVoiceAsset("sketch/pelican/special.m4a", "https://voice.example/voicefiles/b8de04df5001834816620724926/HmZY7LvBjaEA.m4a", "3d77406fdbb15ca24d3ec5395051109b", 105437L));
        map.put("sketch/penguin/special.m4a",
                new DrawVoiceAsset("sketch/penguin/special.m4a", "https://voice.example/voicefiles/f830d8185001834817251545170/c83wGIwQqUsA.m4a", "9bb4e5a6d6c9193104a43a7d24d74fba", 42358L));
        map.put("sketch/phone/special.m4a",
                new DrawVoiceAsset("sketch/phone/special.m4a", "https://voice.example/voicefiles/12ce67025001834819645237263/PWyaOo8JLwYA.m4a", "a3233d809c3d14b2cff0a15825ab7089", 66289L));
        map.put("sketch/piano/special.m4a",
                new DrawVoiceAsset("sketch/piano/special.m4a", "https://voice.example/voicefiles/54e9e8e55001834819174993035/Y1JYKRLriG4A.m4a", "0aa4af8bc4d3e1f64db2ceb148ca4ce0", 39427L));
        map.put("sketch/pig/special.m4a",
                new DrawVoiceAsset("sketch/pig/special.m4a", "https://voice.example/voicefiles/8d6a3a5c5001834816307027943/o6Mt1MRbfV8A.m4a", "edaf384111bea0ead18f3c3ee9a3b5bb", 113700L));
        map.put("sketch/plesiosaur/special.m4a",
                new DrawVoiceAsset("sketch/plesiosaur/special.m4a", "https://voice.example/voicefiles/8db16b215001834817253375914/tIp4VgyQoEIA.m4a", "539e49bb19feb7dfefd18d62fba4b5d2", 26763L));
        // Written as one word without an underscore, unlike multiword keys such as box_truck.
        map.put("sketch/polarbear/special.m4a",
                new DrawVoiceAsset("sketch/polarbear/special.m4a", "https://voice.example/voicefiles/b28f7fa25001834817250893382/I1V0jua5CpIA.m4a", "056c80d819e2ede346156915ca4383ea", 71377L));
        // Also written as one word, so sketch/police_car/special.m4a finds no entry.
        map.put("sketch/policecar/special.m4a",
                new DrawVoiceAsset("sketch/policecar/special.m4a", "https://voice.example/voicefiles/41fabe3b5001834816038063464/pr7hiSyTtJUA.m4a", "bdc3cf70eb4974fedc39335cc1f1b59e", 47322L));
        map.put("sketch/pterodactyl/special.m4a",
                new DrawVoiceAsset("sketch/pterodactyl/special.m4a", "https://voice.example/voicefiles/b8971da75001834817304637877/xlsNgACoA78A.m4a", "ad07b6234a7b0f650c3545bbfbe89a69", 56000L));
        map.put("sketch/rabbit/special.m4a",
                new DrawVoiceAsset("sketch/rabbit/special.m4a", "https://voice.example/voicefiles/949ffe475001834816307357984/8G0IAJdVQZ4A.m4a", "1d89e3089811072f45b6a2f7d01a8988", 211804L));
        // This key is unrelated to crane in the coach group; the two have different trailing
        // arguments. It is also written as one word without underscores.
        map.put("sketch/redcrownedcrane/special.m4a",
                new DrawVoiceAsset("sketch/redcrownedcrane/special.m4a", "https://voice.example/voicefiles/fca33f3a5001834817251712293/OsRhtAady90A.m4a", "9f08f6d252e35581f3709e9367bef672", 98860L));
        // This key closes the cement_mixer group; its arguments match cement_mixer and forklift
        // exactly.
        map.put("sketch/refrigerated_truck/special.m4a",
                new DrawVoiceAsset("sketch/refrigerated_truck/special.m4a", "https://voice.example/voicefiles/76c94bf95001834819643170161/vg6d49LO7PUA.m4a", "7be913d5a5cd9c588af6f73d1d24b373", 33147L));
        // The long here, 19125, is the smallest in the table.
        map.put("sketch/rhinoceros/special.m4a",
                new DrawVoiceAsset("sketch/rhinoceros/special.m4a", "https://voice.example/voicefiles/b49c41bc5001834817250953262/pCCLhKXWpQ0A.m4a", "07777ee43744056b8a76d3d7e4bb3740", 19125L));
        map.put("sketch/river/special.m4a",
                new DrawVoiceAsset("sketch/river/special.m4a", "https://voice.example/voicefiles/d380ac275001834819597173533/Heb3eSf00PsA.m4a", "6ac50df645f009c7323d544b304a2bb4", 103603L));
        map.put("sketch/road_roller/special.m4a",
                new DrawVoiceAsset("sketch/road_roller/special.m4a", "https://voice.example/voicefiles/28abe20e5001834819747598046/ZtSYy3zCTKAA.m4a", "acf6d43c6e4b2e12f23598acbfd77861", 68732L));
        map.put("sketch/robot/special.m4a",
                new DrawVoiceAsset("sketch/robot/special.m4a", "https://voice.example/voicefiles/6dc3c87a5001834815599894895/og2cHBAB1YwA.m4a", "9b7cd6ae02dcad6cf2bc55d01ac83bec", 156161L));
        // This is the final put. Once it returns, the map holds at least these 100 keys plus
        // whatever the caller stored before, since nothing here removes entries.
        map.put("sketch/rocket/special.m4a",
                new DrawVoiceAsset("sketch/rocket/special.m4a", "https://voice.example/voicefiles/e8fef0015001834815862755710/NGqaSazehGkA.m4a", "0ce090a5b50283b1bc8d8bd7e81342a7", 65874L));
    }
}
