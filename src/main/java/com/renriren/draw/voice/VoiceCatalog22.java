/*
 * Registers a fixed batch of voice clip descriptors into a caller-supplied map, keyed by a
 * relative clip path. Each descriptor is built from four constructor arguments: the same path as
 * its key, an HTTPS address, a 32-character hex string and a long value. The single static method
 * only writes into the map it is given. It has no state of its own, so the caller owns the map and
 * decides when this batch is loaded relative to other sources that may write the same keys.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Declared final with only a private constructor, so it cannot be subclassed or instantiated; its
 * one method is static. Package-private access means only code in this package can call it.
 * Whatever the other batches contain, this class holds no fields, so calling its method twice just
 * writes the same pairs again.
 */
final class VoiceCatalog22 {

    /**
     * Private and empty so no instance can be created from outside; nothing in the class needs an
     * instance.
     */
    private VoiceCatalog22() {
    }

    /**
     * Performs exactly 100 put calls covering 50 topics, each topic with a chinese and an english
     * clip, and returns nothing. All 100 keys are distinct, so the map grows by 100 when none of
     * them is already present, and by fewer when some are. A key that is already present has its
     * value replaced, because Map.put overwrites, so whichever batch is loaded last wins for a
     * shared key. A null map fails with a NullPointerException on the first put. An unmodifiable
     * map throws UnsupportedOperationException, and any earlier puts stay in place.
     */
    static void addEntries(Map<String, DrawVoiceAsset> map) {
        // Every entry follows the shape shown here: the key string is repeated verbatim as the
        // first constructor argument, so a lookup by key returns an asset whose own path matches.
        // When adding a line, keep the two strings identical, or the map key and the asset's path
        // will disagree.
        map.put("study/meticulous/label/chinese.m4a", new DrawVoiceAsset("study/meticulous/label/chinese.m4a", "https://voice-cdn.example/media/54c9d0195001834818432314733/n8btux4JWOYA.m4a", "7620758370ce5d1d0136c677da0d2beb", 14450L));
        // Keys follow the pattern study/<topic>/label/<language>.m4a, with language chinese or
        // english. The address also ends in .m4a, so the file type in the key and in the address
        // agree for every entry in this batch.
        map.put("study/meticulous/label/english.m4a", new DrawVoiceAsset("study/meticulous/label/english.m4a", "https://voice-cdn.example/media/081ab7435001834818431359816/lXCR3IU9qPEA.m4a", "0d4519d7911ac391801941cd51bbaa68", 18224L));
        // Entries are listed in ascending string order of their keys, chinese before english
        // within a topic. With a hash-based map this order has no effect on the result. With an
        // insertion-ordered map such as LinkedHashMap it becomes the iteration order.
        map.put("study/metre/label/chinese.m4a", new DrawVoiceAsset("study/metre/label/chinese.m4a", "https://voice-cdn.example/media/5777cdbc5001834818432461706/Bgwgn7vQQpIA.m4a", "076b6a57ca61d15f2b974ffe1187c2a9", 21575L));
        map.put("study/metre/label/english.m4a", new DrawVoiceAsset("study/metre/label/english.m4a", "https://voice-cdn.example/media/0a47c7d65001834818431432460/HXG9NaQIKHwA.m4a", "7cfa0777355df306daa6c12babd02e4d", 15796L));
        // The long passed here, 11386, also appears on the mix chinese entry further down, but
        // with a different address and hex string. Equal fourth arguments therefore do not mean
        // two entries share a clip; compare the address or hex string instead.
        map.put("study/mice/label/chinese.m4a", new DrawVoiceAsset("study/mice/label/chinese.m4a", "https://voice-cdn.example/media/0cd7579f5001834818489302181/9BE9mRoPUCsA.m4a", "74101f57c3a0513ff72ca794020caeec", 11386L));
        map.put("study/mice/label/english.m4a", new DrawVoiceAsset("study/mice/label/english.m4a", "https://voice-cdn.example/media/09b0a60f5001834817988669241/jWHwON4e7bkA.m4a", "f9e9c9f5238dd34aa8289cdedc52ecd0", 13729L));
        map.put("study/michael/label/chinese.m4a", new DrawVoiceAsset("study/michael/label/chinese.m4a", "https://voice-cdn.example/media/0380cd5d5001834818431166571/AVXTPxk2EB4A.m4a", "0a293bf3de6ab33a85cdf6ae5e5e6f4a", 22820L));
        map.put("study/michael/label/english.m4a", new DrawVoiceAsset("study/michael/label/english.m4a", "https://voice-cdn.example/media/576a10845001834818432459563/dQUAP4EHoVMA.m4a", "dcf9b6219dcd11b2912f589b5294fb81", 14985L));
        map.put("study/microphone/label/chinese.m4a", new DrawVoiceAsset("study/microphone/label/chinese.m4a", "https://voice-cdn.example/media/394922405001834819102464379/7vvhgvFzIjcA.m4a", "6089639db5d56f6fbed4543809e02df4", 11576L));
        map.put("study/microphone/label/english.m4a", new DrawVoiceAsset("study/microphone/label/english.m4a", "https://voice-cdn.example/media/a187e25c5001834819100548734/dZa4FI4HUgEA.m4a", "a93cdc2813e1bfcf381475dac7a2a6d0", 18856L));
        // Multi-word topics use an underscore between words, as in mid_autumn_festival. Underscore
        // sorts before lowercase letters, so this topic comes ahead of midday. The key must match
        // the caller's lookup string exactly, underscores included.
        map.put("study/mid_autumn_festival/label/chinese.m4a", new DrawVoiceAsset("study/mid_autumn_festival/label/chinese.m4a", "https://voice-cdn.example/media/b9007b245001834818430287692/LN8JEZZ4fCgA.m4a", "658507ad9b5fb58b908d8c3d067cce46", 23192L));
        map.put("study/mid_autumn_festival/label/english.m4a", new DrawVoiceAsset("study/mid_autumn_festival/label/english.m4a", "https://voice-cdn.example/media/09b027165001834817988668591/LLs1eVs8z7IA.m4a", "f3d7feb0b07db31a126bb0b4111f0640", 25352L));
        // The fourth argument is a long literal marked with the L suffix. Across this batch it
        // ranges from 8808 on the money chinese entry to 25352 on the mid_autumn_festival english
        // entry.
        map.put("study/midday/label/chinese.m4a", new DrawVoiceAsset("study/midday/label/chinese.m4a", "https://voice-cdn.example/media/05d913c05001834818489004840/yIxkjAfMK9MA.m4a", "3c289c89080cb2cc775d48ee9f4608cd", 10715L));
        map.put("study/midday/label/english.m4a", new DrawVoiceAsset("study/midday/label/english.m4a", "https://voice-cdn.example/media/bffe39775001834818430584103/Z6NsGKpkNQQA.m4a", "516252f91e45c784c6e9c8cc58090c74", 15660L));
        map.put("study/middle/label/chinese.m4a", new DrawVoiceAsset("study/middle/label/chinese.m4a", "https://voice-cdn.example/media/f369bc835001834818434516962/hjHAy3oYoqAA.m4a", "c5f25860449b489684a6c72d75be05dc", 11095L));
        map.put("study/middle/label/english.m4a", new DrawVoiceAsset("study/middle/label/english.m4a", "https://voice-cdn.example/media/c1fb3c455001834818430638990/W5IO8QC71GoA.m4a", "2cf8dd7a7029b2bf5b004f9d53b6d84d", 13486L));
        map.put("study/midnight/label/chinese.m4a", new DrawVoiceAsset("study/midnight/label/chinese.m4a", "https://voice-cdn.example/media/409a289a5001834818435546310/ZHfjNDAwI1YA.m4a", "786ad895f334fd33fe9c44fd462bee76", 22785L));
        map.put("study/midnight/label/english.m4a", new DrawVoiceAsset("study/midnight/label/english.m4a", "https://voice-cdn.example/media/09526eaa5001834817988612860/Tq6OnTnV5ZwA.m4a", "400ad9b93912a3083045bbd45c234d80", 15405L));
        map.put("study/midsummer/label/chinese.m4a", new DrawVoiceAsset("study/midsummer/label/chinese.m4a", "https://voice-cdn.example/media/0cd75f5f5001834818489302325/APWPd7AWHMgA.m4a", "10e98262a4bfd7d838decb4febff7ef2", 11051L));
        map.put("study/midsummer/label/english.m4a", new DrawVoiceAsset("study/midsummer/label/english.m4a", "https://voice-cdn.example/media/838571c15001834818429337505/Aeo5sgAxZIoA.m4a", "b2ab18b4bc7fef9a69d7d84f2f506e89", 16949L));
        map.put("study/might/label/chinese.m4a", new DrawVoiceAsset("study/might/label/chinese.m4a", "https://voice-cdn.example/media/52bcf4bc5001834818432254274/laXBplFe3OAA.m4a", "2f903b10053ac4f4dce852cec97e7d2a", 10380L));
        map.put("study/might/label/english.m4a", new DrawVoiceAsset("study/might/label/english.m4a", "https://voice-cdn.example/media/502fd84f5001834818432121106/Lygcq6q1oHEA.m4a", "ae21613f771b0740a8118fde6ae018fc", 12618L));
        // military_service and military_uniform are separate topics with their own addresses and
        // hex strings. A shared prefix in the key creates no grouping in the map; each full key is
        // independent.
        map.put("study/military_service/label/chinese.m4a", new DrawVoiceAsset("study/military_service/label/chinese.m4a", "https://voice-cdn.example/media/03912f9d5001834818431173168/h3UPmSav0jAA.m4a", "a0cce49697f040d6946d1d0fd2c20259", 11077L));
        map.put("study/military_service/label/english.m4a", new DrawVoiceAsset("study/military_service/label/english.m4a", "https://voice-cdn.example/media/014c7eb65001834818431080272/5CSJAmHHSV8A.m4a", "c276892b3274f709f0f1e8eaebbc6f68", 23875L));
        map.put("study/military_uniform/label/chinese.m4a", new DrawVoiceAsset("study/military_uniform/label/chinese.m4a", "https://voice-cdn.example/media/42a674a75001834818435605777/U7DvxX59UtUA.m4a", "065dfdcb53018bc06dd72cd731a4045d", 11466L));
        map.put("study/military_uniform/label/english.m4a", new DrawVoiceAsset("study/military_uniform/label/english.m4a", "https://voice-cdn.example/media/f64d59c75001834818434692259/hTXENo4JEv0A.m4a", "fcd85af0691e591d6ee574d85217b3bc", 24303L));
        map.put("study/milk/label/chinese.m4a", new DrawVoiceAsset("study/milk/label/chinese.m4a", "https://voice-cdn.example/media/a2214e6f5001834818433369987/AdUvwB39Ka8A.m4a", "cd1f85901b66ec93b7ad2e4959d8c43c", 23028L));
        map.put("study/milk/label/english.m4a", new DrawVoiceAsset("study/milk/label/english.m4a", "https://voice-cdn.example/media/a22cc4595001834818022802439/pzDDgCa4bnAA.m4a", "b6c83cdf783517ef230bfc8afe43a3d6", 12638L));
        // The topic string is a plain segment of the path, so milk and milkshake sit next to each
        // other only because of string ordering. Looking up one never returns the other.
        map.put("study/milkshake/label/chinese.m4a", new DrawVoiceAsset("study/milkshake/label/chinese.m4a", "https://voice-cdn.example/media/5f04ea855001834817568639141/6U1PnOAWjPsA.m4a", "56e6c7e320728ee0afed7c3f14495bf4", 11490L));
        map.put("study/milkshake/label/english.m4a", new DrawVoiceAsset("study/milkshake/label/english.m4a", "https://voice-cdn.example/media/d1f66fc35001834817675354092/A2tI9O8wPxQA.m4a", "d8aa3626e4c24bdc48439c4fb8dbf503", 17347L));
        map.put("study/millimeter/label/chinese.m4a", new DrawVoiceAsset("study/millimeter/label/chinese.m4a", "https://voice-cdn.example/media/a43cd1fa5001834818433433560/7fJWBalgbIMA.m4a", "b1a3d77c1eb71d3b7f173c395896bd2e", 22875L));
        map.put("study/millimeter/label/english.m4a", new DrawVoiceAsset("study/millimeter/label/english.m4a", "https://voice-cdn.example/media/ea8341045001834818434179553/OQ0SQTA9FBAA.m4a", "836144b80c814df21777b8c0c28ee729", 18699L));
        map.put("study/million/label/chinese.m4a", new DrawVoiceAsset("study/million/label/chinese.m4a", "https://voice-cdn.example/media/d6ac99ff5001834816872613182/v4q4KMFlnWgA.m4a", "e5fb35cbce17847ea47a950142d4380a", 22744L));
        map.put("study/million/label/english.m4a", new DrawVoiceAsset("study/million/label/english.m4a", "https://voice-cdn.example/media/52f23a3c5001834818432282732/A33nHiUnTTkA.m4a", "9404528543e2e7c1650ea642bfd7a710", 15960L));
        map.put("study/mince_meat/label/chinese.m4a", new DrawVoiceAsset("study/mince_meat/label/chinese.m4a", "https://voice-cdn.example/media/54c8156d5001834818432311211/sDKN83bttUcA.m4a", "666f9b7deda9f7aa9cc58977c0bc5740", 22653L));
        map.put("study/mince_meat/label/english.m4a", new DrawVoiceAsset("study/mince_meat/label/english.m4a", "https://voice-cdn.example/media/0c8ebfc35001834818431529871/sJyHrZcLBacA.m4a", "135cf461bb6f66ef2c1ee4b2eaa760ee", 17385L));
        map.put("study/mind/label/chinese.m4a", new DrawVoiceAsset("study/mind/label/chinese.m4a", "https://voice-cdn.example/media/f190eb185001834818434482103/E3MLAjAiU3wA.m4a", "58dad899119443fad7b97b76f7dc588d", 10617L));
        map.put("study/mind/label/english.m4a", new DrawVoiceAsset("study/mind/label/english.m4a", "https://voice-cdn.example/media/54b8d49a5001834818432306832/qXsPRT6yiNkA.m4a", "13399192fbb8d0a190a5d9a89a05c843", 14082L));
        map.put("study/mine/label/chinese.m4a", new DrawVoiceAsset("study/mine/label/chinese.m4a", "https://voice-cdn.example/media/a7013a465001834818433598146/F7VCdsYYQTcA.m4a", "5ff7012c00147775d9e0b090b0635fef", 10170L));
        map.put("study/mine/label/english.m4a", new DrawVoiceAsset("study/mine/label/english.m4a", "https://voice-cdn.example/media/0c9becde5001834818431530955/vt9KUJcapz0A.m4a", "90a77810335db7037fe120efe87b5102", 14558L));
        // Paired with minister_m below: the minister english entry and the minister_m english
        // entry carry identical address, hex string and long value. Changing this english line
        // alone leaves minister_m pointing at the old values.
        map.put("study/minister/label/chinese.m4a", new DrawVoiceAsset("study/minister/label/chinese.m4a", "https://voice-cdn.example/media/ea8345035001834818434179633/75hCCIOUAp8A.m4a", "46e67970f11cee040c5c93999f492b68", 11043L));
        map.put("study/minister/label/english.m4a", new DrawVoiceAsset("study/minister/label/english.m4a", "https://voice-cdn.example/media/54b948405001834818432307297/90b2GVBNYoAA.m4a", "30fa237d0c2fafed74f9c5c5acb1395d", 16391L));
        // The minister_m chinese clip has its own address and hex string, unlike its english
        // counterpart. Only the english side is shared with minister, so the two topics stay
        // distinct for chinese lookups.
        map.put("study/minister_m/label/chinese.m4a", new DrawVoiceAsset("study/minister_m/label/chinese.m4a", "https://voice-cdn.example/media/578a625c5001834818432472362/AZ4W0wIPuzQA.m4a", "844e98590762ebdc22a3663fd8bfdbd9", 11911L));
        // Same address, hex string and long value as the minister english entry two lines above,
        // under a different key. The map then holds two separate DrawVoiceAsset instances
        // describing one remote clip, and their path fields still differ.
        map.put("study/minister_m/label/english.m4a", new DrawVoiceAsset("study/minister_m/label/english.m4a", "https://voice-cdn.example/media/54b948405001834818432307297/90b2GVBNYoAA.m4a", "30fa237d0c2fafed74f9c5c5acb1395d", 16391L));
        map.put("study/minivan/label/chinese.m4a", new DrawVoiceAsset("study/minivan/label/chinese.m4a", "https://voice-cdn.example/media/e35df3c75001834816777657304/QiJau7NtbE8A.m4a", "5241d097212863ee5da73cdbc55293fe", 23058L));
        map.put("study/minivan/label/english.m4a", new DrawVoiceAsset("study/minivan/label/english.m4a", "https://voice-cdn.example/media/34daa52d5001834816618784855/8rwR81bwhFEA.m4a", "b6008e08594d4b070c086f51f272c7ea", 16832L));
        // minute sorts before minivan would if compared by the fifth letter only, but full string
        // comparison puts minivan first because i precedes u. The order here follows that full
        // comparison.
        map.put("study/minute/label/chinese.m4a", new DrawVoiceAsset("study/minute/label/chinese.m4a", "https://voice-cdn.example/media/c20a01e55001834818430642788/FCXCjXzAQr4A.m4a", "fb832ac750bb32cbe4fabb5095e75ce6", 11210L));
        map.put("study/minute/label/english.m4a", new DrawVoiceAsset("study/minute/label/english.m4a", "https://voice-cdn.example/media/15cf0f025001834818431915619/uIKyCtQ0BPAA.m4a", "ecbc78e16550712f9c5d3f0f1e1ad56d", 14294L));
        map.put("study/mirror/label/chinese.m4a", new DrawVoiceAsset("study/mirror/label/chinese.m4a", "https://voice-cdn.example/media/5767ef445001834818432455909/lCXUAkmdqw0A.m4a", "c878b70c222b1a5ffc3402f0a87b4361", 22730L));
        map.put("study/mirror/label/english.m4a", new DrawVoiceAsset("study/mirror/label/english.m4a", "https://voice-cdn.example/media/0953f5ee5001834817988615159/c07eTOp0RV0A.m4a", "3d6f5bee02284cee5267ad75027dc58a", 12438L));
        map.put("study/miserable/label/chinese.m4a", new DrawVoiceAsset("study/miserable/label/chinese.m4a", "https://voice-cdn.example/media/ea81a0075001834818434176649/xWbmPbg9AO4A.m4a", "122d0d76e5977aa1a1953fcf6036e137", 11673L));
        map.put("study/miserable/label/english.m4a", new DrawVoiceAsset("study/miserable/label/english.m4a", "https://voice-cdn.example/media/0c8ec3465001834818431529919/Fho4PHwhYl4A.m4a", "8c7ae04255e4e5c94e27fc611efce858", 17509L));
        map.put("study/miss/label/chinese.m4a", new DrawVoiceAsset("study/miss/label/chinese.m4a", "https://voice-cdn.example/media/a701d40d5001834818433599494/2Uwbx5AIZjYA.m4a", "dc1bd12d58cafd549cd9204970c11fbf", 11403L));
        map.put("study/miss/label/english.m4a", new DrawVoiceAsset("study/miss/label/english.m4a", "https://voice-cdn.example/media/c1fa15fb5001834818430636631/yydVc7iP1GcA.m4a", "95bff9f20186d32eb206e0b7132c1ede", 12152L));
        // miss and missing are distinct keys even though one topic is a prefix of the other. Map
        // lookup compares whole strings, so there is no prefix matching between them.
        map.put("study/missing/label/chinese.m4a", new DrawVoiceAsset("study/missing/label/chinese.m4a", "https://voice-cdn.example/media/0390c0fd5001834818431172862/X7bwAwc0tTkA.m4a", "03154afd20f37b41fe4ceb1336bee583", 13210L));
        map.put("study/missing/label/english.m4a", new DrawVoiceAsset("study/missing/label/english.m4a", "https://voice-cdn.example/media/f13944a85001834818434437677/UvEq3sup98sA.m4a", "d73517577c5d953ec6e33726510e49b7", 14055L));
        map.put("study/mistake/label/chinese.m4a", new DrawVoiceAsset("study/mistake/label/chinese.m4a", "https://voice-cdn.example/media/0b26c56a5001834818489295640/a5xgXaxORq8A.m4a", "b1249ed7cc89b0776e525b6063b16a2e", 10684L));
        map.put("study/mistake/label/english.m4a", new DrawVoiceAsset("study/mistake/label/english.m4a", "https://voice-cdn.example/media/3bdee4425001834818435338607/ILn4mUsdwzgA.m4a", "24c65800956bf893c9dd516a18c4fc79", 14940L));
        map.put("study/mitten/label/chinese.m4a", new DrawVoiceAsset("study/mitten/label/chinese.m4a", "https://voice-cdn.example/media/ab9000fe5001834817250593246/2j7PL0dwjQYA.m4a", "e119239fba3a0daf2f1d880a3d2b3a89", 11813L));
        map.put("study/mitten/label/english.m4a", new DrawVoiceAsset("study/mitten/label/english.m4a", "https://voice-cdn.example/media/5bf65b285001834819395636471/Ake5M6xKJL0A.m4a", "8b7993271a443f0134fb474e5eece806", 15013L));
        map.put("study/mix/label/chinese.m4a", new DrawVoiceAsset("study/mix/label/chinese.m4a", "https://voice-cdn.example/media/c1fbc00b5001834818430639788/ZJs6nqwbXAgA.m4a", "fe1827fb6de2ab0424330ddcd8f2ff5f", 11386L));
        map.put("study/mix/label/english.m4a", new DrawVoiceAsset("study/mix/label/english.m4a", "https://voice-cdn.example/media/f1489a9b5001834818434442542/bSyqCkX1N5UA.m4a", "1edff9f2b21118245573a43e0281c986", 13704L));
        // mobile_phone is written with an underscore, the same as other multi-word topics. A
        // lookup with a space or hyphen in its place finds nothing here.
        map.put("study/mobile_phone/label/chinese.m4a", new DrawVoiceAsset("study/mobile_phone/label/chinese.m4a", "https://voice-cdn.example/media/e2c819505001834818919596149/64auo6JHmZwA.m4a", "db3c5ac1314c4c1a2a85413d8727bea4", 12028L));
        map.put("study/mobile_phone/label/english.m4a", new DrawVoiceAsset("study/mobile_phone/label/english.m4a", "https://voice-cdn.example/media/6488d8f15001834818877849335/xyBLQ4Xl6TkA.m4a", "474792e0bfd06c2cf48bc21544c18d6a", 20725L));
        map.put("study/model/label/chinese.m4a", new DrawVoiceAsset("study/model/label/chinese.m4a", "https://voice-cdn.example/media/578a66c05001834818432472474/QQKUaQCvxgsA.m4a", "8e6fbec06a72006d72a1ee824351b892", 11272L));
        map.put("study/model/label/english.m4a", new DrawVoiceAsset("study/model/label/english.m4a", "https://voice-cdn.example/media/a43cd9ba5001834818433433704/iaD1fhpmAO4A.m4a", "bdef0391c63354ad4d694467b19f2e00", 14177L));
        // The modest_m english entry below reuses this topic's english values exactly, in the same
        // way minister_m does. Any change to the modest english address, hex string or long must
        // be copied to modest_m by hand if the two are to stay in step.
        map.put("study/modest/label/chinese.m4a", new DrawVoiceAsset("study/modest/label/chinese.m4a", "https://voice-cdn.example/media/5789c8935001834818432471012/ED8tAh2gTtYA.m4a", "62af3eb97b2aaa60f73142bf881ddf17", 11600L));
        map.put("study/modest/label/english.m4a", new DrawVoiceAsset("study/modest/label/english.m4a", "https://voice-cdn.example/media/0953f62c5001834817988615175/unIuPdVINeoA.m4a", "59b89f4a3eb284cccd57c6efa6cbf186", 15888L));
        map.put("study/modest_m/label/chinese.m4a", new DrawVoiceAsset("study/modest_m/label/chinese.m4a", "https://voice-cdn.example/media/1605d4a35001834818431946274/AJorDfGEwboA.m4a", "a1f81cbd370ac1b4636dc9b200b19c9a", 11320L));
        // Identical to the modest english entry except for the key and first argument. The two map
        // values are separate objects built from the same three literals.
        map.put("study/modest_m/label/english.m4a", new DrawVoiceAsset("study/modest_m/label/english.m4a", "https://voice-cdn.example/media/0953f62c5001834817988615175/unIuPdVINeoA.m4a", "59b89f4a3eb284cccd57c6efa6cbf186", 15888L));
        // moist and moisten are separate topics; moisten follows moist because it extends the same
        // string.
        map.put("study/moist/label/chinese.m4a", new DrawVoiceAsset("study/moist/label/chinese.m4a", "https://voice-cdn.example/media/07f202135001834818431331081/HBrKEWeIjkcA.m4a", "e62bda62f69bb882640f2d0f27d1af14", 11156L));
        map.put("study/moist/label/english.m4a", new DrawVoiceAsset("study/moist/label/english.m4a", "https://voice-cdn.example/media/a2539a195001834818433392015/Lxg6IkBXZakA.m4a", "cb49dabb5a59ba5b2f7dc12fe018e611", 15348L));
        map.put("study/moisten/label/chinese.m4a", new DrawVoiceAsset("study/moisten/label/chinese.m4a", "https://voice-cdn.example/media/a7003f4a5001834818433596845/yI9dmVfoAB8A.m4a", "807f711cc32339d3fb2d16b3e3c05214", 10669L));
        map.put("study/moisten/label/english.m4a", new DrawVoiceAsset("study/moisten/label/english.m4a", "https://voice-cdn.example/media/60958dff5001834818432830439/7jLxGogn3TcA.m4a", "b58781778003dfb14b2cf7061223d953", 17758L));
        map.put("study/moldy/label/chinese.m4a", new DrawVoiceAsset("study/moldy/label/chinese.m4a", "https://voice-cdn.example/media/09afaad15001834817988667920/T6baLKuvA84A.m4a", "1513003be141564801f6334fad8c3d02", 11492L));
        map.put("study/moldy/label/english.m4a", new DrawVoiceAsset("study/moldy/label/english.m4a", "https://voice-cdn.example/media/0c9c537e5001834818431531099/YzPclNynpAYA.m4a", "eb3cbfa0b8cd8fd5e206d1df263d5d7c", 15320L));
        map.put("study/moment/label/chinese.m4a", new DrawVoiceAsset("study/moment/label/chinese.m4a", "https://voice-cdn.example/media/50210afa5001834818432117175/BOunwIparIIA.m4a", "a555a274f1d3bde30a8e4a60c4bd4a33", 12084L));
        map.put("study/moment/label/english.m4a", new DrawVoiceAsset("study/moment/label/english.m4a", "https://voice-cdn.example/media/52f1047d5001834818432280096/hGLdtmQjXwkA.m4a", "8943eb7b29dba5a2c4f597600fe33264", 15542L));
        map.put("study/monday/label/chinese.m4a", new DrawVoiceAsset("study/monday/label/chinese.m4a", "https://voice-cdn.example/media/e829291d5001834818434070565/VebhBIme3pMA.m4a", "e0b661ed92e5aa004e83e205802cf318", 13073L));
        map.put("study/monday/label/english.m4a", new DrawVoiceAsset("study/monday/label/english.m4a", "https://voice-cdn.example/media/63111cfe5001834818432954503/H2daYaJZuigA.m4a", "0a8a3bdcb8a8ab2957f84585b1cc8291", 15673L));
        // This entry holds the smallest long value in the batch, 8808, and its english partner
        // holds 12582. Nothing in this class limits or checks these values; they are passed to the
        // constructor unchanged.
        map.put("study/money/label/chinese.m4a", new DrawVoiceAsset("study/money/label/chinese.m4a", "https://voice-cdn.example/media/54b9507c5001834818432307473/hSJDAuRsAKwA.m4a", "9210e3afd1d59d3fc0a5817a3e331553", 8808L));
        map.put("study/money/label/english.m4a", new DrawVoiceAsset("study/money/label/english.m4a", "https://voice-cdn.example/media/6311a5c25001834818432955452/WXqEAraMrsYA.m4a", "4bb630f8df4ec7f1275cd3f5e48ce6c7", 12582L));
        map.put("study/monkey/label/chinese.m4a", new DrawVoiceAsset("study/monkey/label/chinese.m4a", "https://voice-cdn.example/media/9d72485c5001834816481378202/adHQn8RU8nYA.m4a", "7e99b7963fa8b6fa531c477bff9792a0", 22717L));
        map.put("study/monkey/label/english.m4a", new DrawVoiceAsset("study/monkey/label/english.m4a", "https://voice-cdn.example/media/66f07cc65001834816415839924/FY2UUC55zkgA.m4a", "71373d729f9a734d35ba4ab58e5fbee3", 15367L));
        map.put("study/monster/label/chinese.m4a", new DrawVoiceAsset("study/monster/label/chinese.m4a", "https://voice-cdn.example/media/09ae92f65001834817988665990/ausm7tsaoO8A.m4a", "b3bed5183378d2d488efe54eb2e375c3", 11270L));
        map.put("study/monster/label/english.m4a", new DrawVoiceAsset("study/monster/label/english.m4a", "https://voice-cdn.example/media/f190f01f5001834818434482263/Aai9Kfo5Dj4A.m4a", "8710c7dd3a29809425f6479378e7a83f", 15911L));
        map.put("study/month/label/chinese.m4a", new DrawVoiceAsset("study/month/label/chinese.m4a", "https://voice-cdn.example/media/c957b50f5001834818488725945/OwQD4Dkno5kA.m4a", "511fb9708600c628944dd105f6b9e2d5", 10773L));
        map.put("study/month/label/english.m4a", new DrawVoiceAsset("study/month/label/english.m4a", "https://voice-cdn.example/media/ea81a4445001834818434176745/fWuJeehaB94A.m4a", "5c122b9673282084843d4ac54559194c", 12314L));
        // moo, moon and mooncake share leading letters and sit next to each other in string order.
        // Each has its own address and hex string.
        map.put("study/moo/label/chinese.m4a", new DrawVoiceAsset("study/moo/label/chinese.m4a", "https://voice-cdn.example/media/0828687d5001834818431361718/HP99GtekTzUA.m4a", "063e75a26de3410765b3bae809d82dde", 22876L));
        map.put("study/moo/label/english.m4a", new DrawVoiceAsset("study/moo/label/english.m4a", "https://voice-cdn.example/media/b4536fbb5001834818430082753/TzQ3xvS2K6cA.m4a", "941efe7a8f95e8bc4c36d73618883406", 10753L));
        map.put("study/moon/label/chinese.m4a", new DrawVoiceAsset("study/moon/label/chinese.m4a", "https://voice-cdn.example/media/52f19c9a5001834818432281317/bLJz92NKDtsA.m4a", "ab605653ff53acf4d670175205f8896a", 10471L));
        map.put("study/moon/label/english.m4a", new DrawVoiceAsset("study/moon/label/english.m4a", "https://voice-cdn.example/media/07e46ec45001834818431329892/g6NlyWlOn5wA.m4a", "c6faf0464804697a0e0c97e24556f73e", 12385L));
        map.put("study/mooncake/label/chinese.m4a", new DrawVoiceAsset("study/mooncake/label/chinese.m4a", "https://voice-cdn.example/media/0cd87c805001834818489304432/zPsxg4CH4AUA.m4a", "ea3fe8355b3755b4cbbe8641109e3817", 10754L));
        map.put("study/mooncake/label/english.m4a", new DrawVoiceAsset("study/mooncake/label/english.m4a", "https://voice-cdn.example/media/3bec89775001834818435340261/uyroHCAoH6MA.m4a", "5ff0aca834d2f81c7a8c40b5f0984ada", 17315L));
        map.put("study/more/label/chinese.m4a", new DrawVoiceAsset("study/more/label/chinese.m4a", "https://voice-cdn.example/media/0cd87d235001834818489304480/k6HFRTg5rwwA.m4a", "a8f5fa5e79dd8f64887005c26eac8bcb", 12976L));
        map.put("study/more/label/english.m4a", new DrawVoiceAsset("study/more/label/english.m4a", "https://voice-cdn.example/media/52f19cd85001834818432281333/hv3SULCJZS8A.m4a", "356be9236e2261fb05e4ceebfc595f9e", 11575L));
        // morning and morning_sun are independent keys. Adding or removing one does not affect the
        // other, since each put touches only its own key.
        map.put("study/morning/label/chinese.m4a", new DrawVoiceAsset("study/morning/label/chinese.m4a", "https://voice-cdn.example/media/42a6e2b95001834818435606033/4pBgssoyE6wA.m4a", "3e68bdb8a578876d14ddfd63691d8677", 11110L));
        map.put("study/morning/label/english.m4a", new DrawVoiceAsset("study/morning/label/english.m4a", "https://voice-cdn.example/media/ea81a8435001834818434176825/PEhrFSs1xUMA.m4a", "11ff3a54dacd47fc311a2f09641cffe7", 14215L));
        // The last topic in the batch is morning_sun. A new topic should go at its sorted position
        // to keep the listing ordered. The resulting map content is the same wherever the line
        // goes, as long as its key does not collide with another put.
        map.put("study/morning_sun/label/chinese.m4a", new DrawVoiceAsset("study/morning_sun/label/chinese.m4a", "https://voice-cdn.example/media/095403105001834817988615485/mJo1LVVnibYA.m4a", "e035adeb897d8837a0c4df909ebb839f", 23203L));
        // This put ends the method. After it returns, the map holds all 100 keys from this batch,
        // unless the caller or another batch overwrites them later.
        map.put("study/morning_sun/label/english.m4a", new DrawVoiceAsset("study/morning_sun/label/english.m4a", "https://voice-cdn.example/media/a2529fc05001834818433390762/Dal54aEvbL4A.m4a", "86c023c0e78a7b078ae3b6c551f96ee5", 16777L));
    }
}
