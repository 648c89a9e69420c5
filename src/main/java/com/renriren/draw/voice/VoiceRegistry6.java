/*
 * Fills a map supplied by the caller with a fixed table of voice assets. Each entry is keyed by a
 * relative audio path, so a lookup by path returns a descriptor holding a remote URL, a
 * 32-character hex string and a long number. The only entry point is a static method that writes
 * straight into the map it is given and returns nothing, so the caller owns the map and chooses
 * its type, thread handling and iteration order. The table holds 100 entries: 50 words, each with
 * a chinese and an english label clip, keyed as study/<word>/label/<language>.m4a and added in
 * alphabetical order from nick to okay. Several keys reuse the exact URL, string and number of
 * another key, so different paths can resolve to the same remote file.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final and package-private, so only code in com.renriren.draw.voice can call it and
 * no subclass can add behaviour. It has no fields, so a call depends only on the map passed in and
 * leaves no state behind between calls.
 */
final class VoiceRegistry6 {

    /**
     * The empty private constructor stops instantiation. Every use goes through the static method,
     * and with no instance members an object of this class would have nothing to hold.
     */
    private VoiceRegistry6() {
    }

    /**
     * Each entry is written with Map.put, so a key already in m is overwritten and its old value
     * lost, while keys outside this table are left alone. No key appears twice in this method, so
     * the order of the puts never decides a winner inside the table. A null m fails with
     * NullPointerException on the first put. A map that rejects put, such as an unmodifiable one,
     * throws before anything is written. If put throws partway, the entries already written stay
     * in m, because nothing is rolled back.
     */
    static void fillVoices(Map<String, DrawVoiceAsset> m) {
        // Each descriptor repeats its own map key as its first argument, so a value taken from m
        // carries its path without the caller passing the key along. A new line must keep these
        // two strings identical, or the key and the descriptor's path disagree. The other
        // arguments are a URL on voice-cdn.example, a 32-character hex string and a long literal,
        // here 11023L.
        m.put("study/nick/label/chinese.m4a", new DrawVoiceAsset("study/nick/label/chinese.m4a", "https://voice-cdn.example/a245592a5001834818433389089/s2R3cILwoocA.m4a", "05ccf40a647ee5d756bc3c10f6fee5a6", 11023L));
        m.put("study/nick/label/english.m4a", new DrawVoiceAsset("study/nick/label/english.m4a", "https://voice-cdn.example/577856be5001834818432462671/AAhADyc0g7gA.m4a", "eece3e07f890d71b98cbbe36e7656cce", 12914L));
        m.put("study/night/label/chinese.m4a", new DrawVoiceAsset("study/night/label/chinese.m4a", "https://voice-cdn.example/a8af39005001834818433600678/yPT3FMOJzQoA.m4a", "79d497600fdea1a5d5fd580605cd2314", 22523L));
        m.put("study/night/label/english.m4a", new DrawVoiceAsset("study/night/label/english.m4a", "https://voice-cdn.example/e81a5e7b5001834818434066612/0fBZhvq9JLoA.m4a", "8e6b2fc99f5f38326a0a532455d5d2b6", 13342L));
        m.put("study/nightstand/label/chinese.m4a", new DrawVoiceAsset("study/nightstand/label/chinese.m4a", "https://voice-cdn.example/5789eba35001834818432471892/L2HLYGwmtOsA.m4a", "3f66a93038fff3fdec3220f1bd6e0540", 13794L));
        m.put("study/nightstand/label/english.m4a", new DrawVoiceAsset("study/nightstand/label/english.m4a", "https://voice-cdn.example/0c9ce3985001834818431532155/dsfl0RgxtVsA.m4a", "a8dd8beaf9351cb71a24bd2dc243887c", 17966L));
        m.put("study/nine/label/chinese.m4a", new DrawVoiceAsset("study/nine/label/chinese.m4a", "https://voice-cdn.example/186c7a2e5001834816873178874/f5COkK6OYp4A.m4a", "c47d6227627c0c68c6c4caf8936d1d41", 22313L));
        m.put("study/nine/label/english.m4a", new DrawVoiceAsset("study/nine/label/english.m4a", "https://voice-cdn.example/d6ac95c25001834816872613086/kFSZmwsG8AQA.m4a", "146cfae968cc42f9be1b34d041006e48", 14745L));
        m.put("study/nineteen/label/chinese.m4a", new DrawVoiceAsset("study/nineteen/label/chinese.m4a", "https://voice-cdn.example/50219f135001834818432118311/kBKRdpnRiAoA.m4a", "63adbad6a6a58c48c5e95d7d688f062a", 12181L));
        m.put("study/nineteen/label/english.m4a", new DrawVoiceAsset("study/nineteen/label/english.m4a", "https://voice-cdn.example/038041025001834818431165577/lDz5k2KKctkA.m4a", "6f182625b9f8c2435aa2a1cbd1007fb4", 17116L));
        // The chinese clip for no has the same URL, hex string and 8793L as not/chinese further
        // down. 8793L is the smallest number in this table; the largest is 23218L, for
        // north/chinese.
        m.put("study/no/label/chinese.m4a", new DrawVoiceAsset("study/no/label/chinese.m4a", "https://voice-cdn.example/0828fd9e5001834818431362934/lWGpJQDkuBAA.m4a", "9efa3a7a299bb332c521d7b9de4d917e", 8793L));
        m.put("study/no/label/english.m4a", new DrawVoiceAsset("study/no/label/english.m4a", "https://voice-cdn.example/0ab824c55001834818431499165/X9Zk6ud7XF0A.m4a", "b28e733b8e3c55547648dba812c2f2e0", 12200L));
        m.put("study/no_one/label/chinese.m4a", new DrawVoiceAsset("study/no_one/label/chinese.m4a", "https://voice-cdn.example/15e10dd95001834818431925006/EAQ2gV04pHwA.m4a", "485d275e80b9c8287a0d773ed83142f7", 12063L));
        m.put("study/no_one/label/english.m4a", new DrawVoiceAsset("study/no_one/label/english.m4a", "https://voice-cdn.example/42fea01c5001834818435651090/WQ5jEXgfHzMA.m4a", "e35263d42fbd03ec85144cb6af001f0f", 15245L));
        m.put("study/no_problem/label/chinese.m4a", new DrawVoiceAsset("study/no_problem/label/chinese.m4a", "https://voice-cdn.example/5789c9815001834818432471089/qvNhUhXmUlkA.m4a", "7e19e00ccbcf9d9d0a5b8c4819d1a7c8", 13552L));
        m.put("study/no_problem/label/english.m4a", new DrawVoiceAsset("study/no_problem/label/english.m4a", "https://voice-cdn.example/039140395001834818431173533/kbd7efwLE2wA.m4a", "38ab04ab560be3de920ab0fc45b79612", 16932L));
        m.put("study/noble/label/chinese.m4a", new DrawVoiceAsset("study/noble/label/chinese.m4a", "https://voice-cdn.example/c1faa2a25001834818430637655/p5XOSu4OBucA.m4a", "8bbebf8b95170494122cfc489585118f", 11691L));
        m.put("study/noble/label/english.m4a", new DrawVoiceAsset("study/noble/label/english.m4a", "https://voice-cdn.example/54c8aab55001834818432312443/KBDfXPn60sEA.m4a", "5e27ddbc258d702683ab2b91239f0cc1", 13721L));
        m.put("study/noise/label/chinese.m4a", new DrawVoiceAsset("study/noise/label/chinese.m4a", "https://voice-cdn.example/a24461e65001834818433387843/URpJwJBKq4gA.m4a", "9e643608c1b1079b5a1550da0875d487", 10879L));
        m.put("study/noise/label/english.m4a", new DrawVoiceAsset("study/noise/label/english.m4a", "https://voice-cdn.example/a700c78d5001834818433597757/0NzgVdrBDSoA.m4a", "5b1a880d393955e4f6be7a12e8c6827a", 15698L));
        m.put("study/noisy/label/chinese.m4a", new DrawVoiceAsset("study/noisy/label/chinese.m4a", "https://voice-cdn.example/0b28622c5001834818489298450/68kWzP2ZzUAA.m4a", "213bb7579a5ba29af4ca712e51a37f5d", 11604L));
        // The english values here are copied verbatim for noisy_m and noisy_mm below. All three
        // keys resolve to one remote file, while each keeps its own chinese clip with a different
        // URL.
        m.put("study/noisy/label/english.m4a", new DrawVoiceAsset("study/noisy/label/english.m4a", "https://voice-cdn.example/0391c8fb5001834818431174480/4bRz0XiO5BQA.m4a", "bf418cbd65d4bc59e30c130e1ca73ddf", 15380L));
        m.put("study/noisy_m/label/chinese.m4a", new DrawVoiceAsset("study/noisy_m/label/chinese.m4a", "https://voice-cdn.example/ea811bc15001834818434175815/thGdA7rWBQ8A.m4a", "4b219d139f49f2f34e76c33eaf0d3ce6", 11460L));
        m.put("study/noisy_m/label/english.m4a", new DrawVoiceAsset("study/noisy_m/label/english.m4a", "https://voice-cdn.example/0391c8fb5001834818431174480/4bRz0XiO5BQA.m4a", "bf418cbd65d4bc59e30c130e1ca73ddf", 15380L));
        m.put("study/noisy_mm/label/chinese.m4a", new DrawVoiceAsset("study/noisy_mm/label/chinese.m4a", "https://voice-cdn.example/52f2cae25001834818432283836/bKyiVeROO1YA.m4a", "90c7e4dcffa3b957a2cfa01ef17514ed", 10899L));
        m.put("study/noisy_mm/label/english.m4a", new DrawVoiceAsset("study/noisy_mm/label/english.m4a", "https://voice-cdn.example/0391c8fb5001834818431174480/4bRz0XiO5BQA.m4a", "bf418cbd65d4bc59e30c130e1ca73ddf", 15380L));
        m.put("study/noodles/label/chinese.m4a", new DrawVoiceAsset("study/noodles/label/chinese.m4a", "https://voice-cdn.example/89df208f5001834817674588834/8sAk9wS4hyMA.m4a", "a9e8a5c91ea68e1814f51ec4c9ec9140", 11569L));
        m.put("study/noodles/label/english.m4a", new DrawVoiceAsset("study/noodles/label/english.m4a", "https://voice-cdn.example/1c41bae25001834817676205905/xCOpNqmj03IA.m4a", "a9e94238513ed253f5f09eacb5e9dd0e", 16756L));
        m.put("study/noon/label/chinese.m4a", new DrawVoiceAsset("study/noon/label/chinese.m4a", "https://voice-cdn.example/15d0b4a25001834818431918652/rWbarfgv1AQA.m4a", "b91e8f6bd0686b5fb064f62eb30d48bb", 11481L));
        m.put("study/noon/label/english.m4a", new DrawVoiceAsset("study/noon/label/english.m4a", "https://voice-cdn.example/095406ab5001834817988615534/MXeDPs9hU3sA.m4a", "8425b89f6a6fccab55a0351656a545e1", 13307L));
        // north/chinese carries 23218L, the largest number in the table, while its english
        // neighbour has 11971L. The two clips of a word need not be close in this value.
        m.put("study/north/label/chinese.m4a", new DrawVoiceAsset("study/north/label/chinese.m4a", "https://voice-cdn.example/52ad9d775001834818432249301/IY2BhrmKP28A.m4a", "cd9367de43dfcf3cfddd8ee5d3dd592e", 23218L));
        m.put("study/north/label/english.m4a", new DrawVoiceAsset("study/north/label/english.m4a", "https://voice-cdn.example/014d135b5001834818431081456/BVBENe5UVfkA.m4a", "09e38615e066118464440910613e04d1", 11971L));
        m.put("study/nose/label/chinese.m4a", new DrawVoiceAsset("study/nose/label/chinese.m4a", "https://voice-cdn.example/fa0d7fd95001834816044027807/yS8OtmbhsucA.m4a", "9cc28770f377cf28625b64b30e8fb76e", 11011L));
        m.put("study/nose/label/english.m4a", new DrawVoiceAsset("study/nose/label/english.m4a", "https://voice-cdn.example/2629cfa75001834816058566259/QgirsObdArYA.m4a", "9773d58289aa1cdf1088ef51866b0941", 13781L));
        // This line shares every argument with no/chinese, but it builds its own DrawVoiceAsset
        // object. Comparing the two values with == therefore gives false even though their
        // arguments match, so callers that want to match values must not rely on identity.
        m.put("study/not/label/chinese.m4a", new DrawVoiceAsset("study/not/label/chinese.m4a", "https://voice-cdn.example/0828fd9e5001834818431362934/lWGpJQDkuBAA.m4a", "9efa3a7a299bb332c521d7b9de4d917e", 8793L));
        m.put("study/not/label/english.m4a", new DrawVoiceAsset("study/not/label/english.m4a", "https://voice-cdn.example/f84773815001834818434741096/oHxR2aD9vX0A.m4a", "516bd1be0a1461734067102d39d2ce41", 13969L));
        // Multi-word entries join their words with underscores, so the whole phrase stays a single
        // path segment between study/ and /label. not_as_good_as here and of_course further down
        // both follow this pattern.
        m.put("study/not_as_good_as/label/chinese.m4a", new DrawVoiceAsset("study/not_as_good_as/label/chinese.m4a", "https://voice-cdn.example/15cfa4235001834818431916835/SSw7tp0CNqMA.m4a", "f7503fd40f5c2af2aaf7caa357f18c77", 11402L));
        m.put("study/not_as_good_as/label/english.m4a", new DrawVoiceAsset("study/not_as_good_as/label/english.m4a", "https://voice-cdn.example/03815d385001834818431167610/tUxUoqjX0JMA.m4a", "e3c6e0ea79e986878db033e07b80c205", 20307L));
        m.put("study/notebook/label/chinese.m4a", new DrawVoiceAsset("study/notebook/label/chinese.m4a", "https://voice-cdn.example/daee76c25001834817675700456/cTsadLyu50EA.m4a", "587947933201d9f77152e21878601411", 13141L));
        m.put("study/notebook/label/english.m4a", new DrawVoiceAsset("study/notebook/label/english.m4a", "https://voice-cdn.example/d42a29485001834817675439174/iHEJJfReaWoA.m4a", "dc958743b22ea215ed1268046b9ee3dd", 14801L));
        m.put("study/nothing/label/chinese.m4a", new DrawVoiceAsset("study/nothing/label/chinese.m4a", "https://voice-cdn.example/577ba54a5001834818432468776/Qua2Pm0TmmQA.m4a", "3725abdaf3d1e59332cd9dba12bace33", 13474L));
        m.put("study/nothing/label/english.m4a", new DrawVoiceAsset("study/nothing/label/english.m4a", "https://voice-cdn.example/f13a55045001834818434439482/0oUGKSG7mXAA.m4a", "665c7cf7c0b76f6ecb4056826057e5b1", 13584L));
        m.put("study/november/label/chinese.m4a", new DrawVoiceAsset("study/november/label/chinese.m4a", "https://voice-cdn.example/07f197585001834818431330852/nD5JmFHfAfwA.m4a", "336c7f10cbdc3f0c46879ed986ee2369", 13079L));
        m.put("study/november/label/english.m4a", new DrawVoiceAsset("study/november/label/english.m4a", "https://voice-cdn.example/c20b11175001834818430644502/e3ZymP36JPgA.m4a", "cfc57ac9b45c8ec7b1a9e8881b8799b3", 16130L));
        m.put("study/now/label/chinese.m4a", new DrawVoiceAsset("study/now/label/chinese.m4a", "https://voice-cdn.example/577ba5885001834818432468792/W9aJaBMawr4A.m4a", "9557eeb9d951a516550b18683d6d5ae0", 11663L));
        m.put("study/now/label/english.m4a", new DrawVoiceAsset("study/now/label/english.m4a", "https://voice-cdn.example/a42c497f5001834818433426077/Kd8JyIl7HYQA.m4a", "ffea63ae96e39f8f1314497d8cd4994e", 12755L));
        m.put("study/nowhere/label/chinese.m4a", new DrawVoiceAsset("study/nowhere/label/chinese.m4a", "https://voice-cdn.example/095372295001834817988614362/m2fFaMhEzSQA.m4a", "bc661e1f68b83ed5c4312dbbafece33a", 11298L));
        m.put("study/nowhere/label/english.m4a", new DrawVoiceAsset("study/nowhere/label/english.m4a", "https://voice-cdn.example/e829b19e5001834818434071493/MXgitCT1q3EA.m4a", "0dc1737d4703e12ff5a8d962c1a72325", 14663L));
        // A new word needs both a chinese and an english line. Every word in this table has
        // exactly these two, and if one is left out, m simply has no key for that language of the
        // word.
        m.put("study/number/label/chinese.m4a", new DrawVoiceAsset("study/number/label/chinese.m4a", "https://voice-cdn.example/54c8af7e5001834818432312587/kDE864hKnFAA.m4a", "1f6737571eedda4cdf27cf97214c1c70", 10421L));
        m.put("study/number/label/english.m4a", new DrawVoiceAsset("study/number/label/english.m4a", "https://voice-cdn.example/09aef8295001834817988666022/eZmDaFTl8GkA.m4a", "bf4a65e5d254a78c0a600f2c91916065", 13381L));
        m.put("study/nurse/label/chinese.m4a", new DrawVoiceAsset("study/nurse/label/chinese.m4a", "https://voice-cdn.example/15d02c225001834818431917725/0h36mDAyxNIA.m4a", "779de3a23f56c187d4909298f2500688", 11666L));
        m.put("study/nurse/label/english.m4a", new DrawVoiceAsset("study/nurse/label/english.m4a", "https://voice-cdn.example/a22cc51a5001834818022802494/b4pWsUYCsrcA.m4a", "d571f1192741b2a118b0f93bc1a5a38b", 15154L));
        // o_b and o_s below use the same URL, hex string and number in both languages, so the two
        // pairs point at the same two remote files. Editing one pair without the other makes them
        // diverge.
        m.put("study/o_b/label/chinese.m4a", new DrawVoiceAsset("study/o_b/label/chinese.m4a", "https://voice-cdn.example/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        m.put("study/o_b/label/english.m4a", new DrawVoiceAsset("study/o_b/label/english.m4a", "https://voice-cdn.example/64a900d75001834816415741701/v5guVzZwSKMA.m4a", "c2092139dac572e1520758a5f6039046", 14980L));
        m.put("study/o_clock/label/chinese.m4a", new DrawVoiceAsset("study/o_clock/label/chinese.m4a", "https://voice-cdn.example/0381d9415001834818431168267/s5rZjbY9E2sA.m4a", "d4c435db4a0d30b69eaa69fcb82c5225", 11263L));
        m.put("study/o_clock/label/english.m4a", new DrawVoiceAsset("study/o_clock/label/english.m4a", "https://voice-cdn.example/54c8b2b35001834818432312603/4RaKS55ca0YA.m4a", "53b9f0c07f3de678cd253f8b214b7300", 15137L));
        m.put("study/o_s/label/chinese.m4a", new DrawVoiceAsset("study/o_s/label/chinese.m4a", "https://voice-cdn.example/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        m.put("study/o_s/label/english.m4a", new DrawVoiceAsset("study/o_s/label/english.m4a", "https://voice-cdn.example/64a900d75001834816415741701/v5guVzZwSKMA.m4a", "c2092139dac572e1520758a5f6039046", 14980L));
        // The alphabetical order of the words only shows when m keeps insertion order, as
        // LinkedHashMap does. A HashMap iterates in its own order whatever sequence the puts
        // follow, so code that walks m must not assume this sequence unless it chose such a map.
        m.put("study/oar/label/chinese.m4a", new DrawVoiceAsset("study/oar/label/chinese.m4a", "https://voice-cdn.example/e829b4bc5001834818434071509/N6SWJjmJuzAA.m4a", "889c17da34c242939a3751fa358cc665", 12169L));
        m.put("study/oar/label/english.m4a", new DrawVoiceAsset("study/oar/label/english.m4a", "https://voice-cdn.example/b4546a365001834818430084017/7wPwXRItenoA.m4a", "93a1b8fa536c2aac4583db7ac8cd726d", 12782L));
        m.put("study/obey/label/chinese.m4a", new DrawVoiceAsset("study/obey/label/chinese.m4a", "https://voice-cdn.example/f182bea95001834818434479618/X1WYAn7TcC0A.m4a", "25ae91da39e9c55aa56aea720ec3eab0", 11390L));
        m.put("study/obey/label/english.m4a", new DrawVoiceAsset("study/obey/label/english.m4a", "https://voice-cdn.example/15d02c875001834818431917757/MoiarA82h8YA.m4a", "3069c0cb535f3fb5bc41791e86e6c42e", 14378L));
        m.put("study/obsessed/label/chinese.m4a", new DrawVoiceAsset("study/obsessed/label/chinese.m4a", "https://voice-cdn.example/ea8341875001834818434179592/7e9tsKOs0s0A.m4a", "9a98b0024f9fa2233bf787317b3e98d0", 11113L));
        m.put("study/obsessed/label/english.m4a", new DrawVoiceAsset("study/obsessed/label/english.m4a", "https://voice-cdn.example/0cd8fc025001834818489305127/rFqqiUcUKSIA.m4a", "aa375c42b9f98cb019282e38506f4cbf", 16612L));
        m.put("study/obstacle/label/chinese.m4a", new DrawVoiceAsset("study/obstacle/label/chinese.m4a", "https://voice-cdn.example/44fc18a55001834818435706377/9GuaP9b3dS0A.m4a", "6518fa0f5d4a2a08b3e4c7c36ba7cf89", 10703L));
        m.put("study/obstacle/label/english.m4a", new DrawVoiceAsset("study/obstacle/label/english.m4a", "https://voice-cdn.example/039149015001834818431173757/vHcjeT2ATUMA.m4a", "b3700470a938416035a9988cc33c4660", 18587L));
        // Only the URL paths differ. Every URL uses the voice-cdn.example host and ends in .m4a,
        // the same suffix the keys use, so the key and the remote name share an extension but not
        // a path.
        m.put("study/obtain/label/chinese.m4a", new DrawVoiceAsset("study/obtain/label/chinese.m4a", "https://voice-cdn.example/6087d0805001834818432828271/nsYbTlDajWcA.m4a", "e4cd20e915bc3fc0e1f4cf2e98fdb6f2", 10818L));
        m.put("study/obtain/label/english.m4a", new DrawVoiceAsset("study/obtain/label/english.m4a", "https://voice-cdn.example/07f3c0375001834818431334640/FMDZNtjjbGEA.m4a", "55c425f02d9f4d1c73814611f1c2723b", 15202L));
        m.put("study/occupy/label/chinese.m4a", new DrawVoiceAsset("study/occupy/label/chinese.m4a", "https://voice-cdn.example/15cfa8875001834818431916947/Iv7qakGGVZUA.m4a", "d183da81238775a6e384e89da4b07708", 11228L));
        m.put("study/occupy/label/english.m4a", new DrawVoiceAsset("study/occupy/label/english.m4a", "https://voice-cdn.example/0c8c897e5001834818431525735/KT8AYZRBSIUA.m4a", "83528e1156f1f359fead29409677cb8a", 18401L));
        m.put("study/ocean/label/chinese.m4a", new DrawVoiceAsset("study/ocean/label/chinese.m4a", "https://voice-cdn.example/577a8cc75001834818432466793/Z8cWpPGcDqIA.m4a", "a74afbe15fede7f29d01b01a9e560ba8", 10667L));
        m.put("study/ocean/label/english.m4a", new DrawVoiceAsset("study/ocean/label/english.m4a", "https://voice-cdn.example/0381ea605001834818431168671/OYcPagrdoycA.m4a", "012e6d0e1786a8a936ce2148491f518e", 15591L));
        m.put("study/october/label/chinese.m4a", new DrawVoiceAsset("study/october/label/chinese.m4a", "https://voice-cdn.example/54c8b3bb5001834818432312683/YLQBoz6QQiQA.m4a", "6854debaddabc115bdb28f559517d41d", 11558L));
        m.put("study/october/label/english.m4a", new DrawVoiceAsset("study/october/label/english.m4a", "https://voice-cdn.example/15d0345e5001834818431917901/dXZtvQa4YbAA.m4a", "2d17f7a6e44645e21b75c6d70dbfaaa1", 16641L));
        // The table ties no size of number to a language. Here the chinese value, 22918L, is
        // larger than the english 18528L, while for nose the chinese 11011L is smaller than the
        // english 13781L.
        m.put("study/octopus/label/chinese.m4a", new DrawVoiceAsset("study/octopus/label/chinese.m4a", "https://voice-cdn.example/52ee17bd5001834816480492180/y3Xe0YsXgegA.m4a", "156deb6ef392fab80241428027fd5499", 22918L));
        m.put("study/octopus/label/english.m4a", new DrawVoiceAsset("study/octopus/label/english.m4a", "https://voice-cdn.example/af640d485001834816416658953/NHKqfFexUx8A.m4a", "00c8807d9a910f2bfc4aa522e2488136", 18528L));
        m.put("study/of/label/chinese.m4a", new DrawVoiceAsset("study/of/label/chinese.m4a", "https://voice-cdn.example/15d00e365001834818431917011/KQ7RysQoDPEA.m4a", "4be9ef51468223b85fc675136dceb946", 9119L));
        m.put("study/of/label/english.m4a", new DrawVoiceAsset("study/of/label/english.m4a", "https://voice-cdn.example/0381dd7e5001834818431168363/9A5xEa6mYBgA.m4a", "0615e5271152fa35c2064fce16fe0632", 11875L));
        m.put("study/of_course/label/chinese.m4a", new DrawVoiceAsset("study/of_course/label/chinese.m4a", "https://voice-cdn.example/503083a25001834818432122898/KSarq5Gq6VMA.m4a", "d68a06431be3375302710ba554d09017", 11075L));
        m.put("study/of_course/label/english.m4a", new DrawVoiceAsset("study/of_course/label/english.m4a", "https://voice-cdn.example/f191849d5001834818434483431/IQqnbDVlTfMA.m4a", "78d5c594b8c61ccac6d83a1ae0c5495e", 15976L));
        m.put("study/off/label/chinese.m4a", new DrawVoiceAsset("study/off/label/chinese.m4a", "https://voice-cdn.example/b452c5d75001834818430081075/GWAVIy5wduwA.m4a", "3aef2874060161c74b4a58a55e1650f7", 11217L));
        m.put("study/off/label/english.m4a", new DrawVoiceAsset("study/off/label/english.m4a", "https://voice-cdn.example/0c9c68375001834818431531551/JLtctVFOoe4A.m4a", "cb0df26a222ac30cb7fb92bf79351e0c", 12502L));
        m.put("study/office/label/chinese.m4a", new DrawVoiceAsset("study/office/label/chinese.m4a", "https://voice-cdn.example/54c7890c5001834818432310211/RTtwCMNZP6kA.m4a", "fda115e0b8bf4f780911c9a1d58e16a9", 13487L));
        m.put("study/office/label/english.m4a", new DrawVoiceAsset("study/office/label/english.m4a", "https://voice-cdn.example/3bde3e7e5001834818435337019/xqkeTjFc8m4A.m4a", "4e222ae9a1c3f8eced4ffbca8d635464", 15821L));
        m.put("study/official/label/chinese.m4a", new DrawVoiceAsset("study/official/label/chinese.m4a", "https://voice-cdn.example/6087d4e45001834818432828383/EbIntMp8rYIA.m4a", "15376c01bd956feea0396c6c4fe4ad11", 22616L));
        m.put("study/official/label/english.m4a", new DrawVoiceAsset("study/official/label/english.m4a", "https://voice-cdn.example/bffc0d1f5001834818430580277/fG5F8WxZNCIA.m4a", "bfeb41a82366b8beab24bcdd93bb34f6", 14771L));
        // official_m has its own chinese clip, while its english line below copies
        // official/english exactly, URL, string and number alike.
        m.put("study/official_m/label/chinese.m4a", new DrawVoiceAsset("study/official_m/label/chinese.m4a", "https://voice-cdn.example/6300a6485001834818432947475/TNn7e0L4PUcA.m4a", "c0dea16e8e76c7dee9d6e926b53f1376", 10682L));
        m.put("study/official_m/label/english.m4a", new DrawVoiceAsset("study/official_m/label/english.m4a", "https://voice-cdn.example/bffc0d1f5001834818430580277/fG5F8WxZNCIA.m4a", "bfeb41a82366b8beab24bcdd93bb34f6", 14771L));
        m.put("study/often/label/chinese.m4a", new DrawVoiceAsset("study/often/label/chinese.m4a", "https://voice-cdn.example/a701e42c5001834818433599826/4D8ZwFwJIvYA.m4a", "c9e42beb1d633d6c5f5de4943306c888", 11541L));
        m.put("study/often/label/english.m4a", new DrawVoiceAsset("study/often/label/english.m4a", "https://voice-cdn.example/f14937a35001834818434443918/JhiKd7Ws2fgA.m4a", "b3c286aa2bd16f42c9840eb114630b9e", 14159L));
        // oh/chinese is reused by oh_dear/chinese, and oh/english is reused by oh_m/english. The
        // six oh, oh_dear and oh_m keys therefore draw on four distinct remote files, not six.
        m.put("study/oh/label/chinese.m4a", new DrawVoiceAsset("study/oh/label/chinese.m4a", "https://voice-cdn.example/ea82a3615001834818434178137/GibVYEzQcz0A.m4a", "93feff2046f7883fa38fc1898aea88c2", 10439L));
        m.put("study/oh/label/english.m4a", new DrawVoiceAsset("study/oh/label/english.m4a", "https://voice-cdn.example/3bde4b5f5001834818435337326/iEDyTxpmcLgA.m4a", "275d0b839e2eb396c7012da16ee1b801", 12440L));
        m.put("study/oh_dear/label/chinese.m4a", new DrawVoiceAsset("study/oh_dear/label/chinese.m4a", "https://voice-cdn.example/ea82a3615001834818434178137/GibVYEzQcz0A.m4a", "93feff2046f7883fa38fc1898aea88c2", 10439L));
        m.put("study/oh_dear/label/english.m4a", new DrawVoiceAsset("study/oh_dear/label/english.m4a", "https://voice-cdn.example/05d986595001834818489005220/qlnA19MQVXYA.m4a", "7a6a146da7bcd813673f1773dfcba79f", 15999L));
        m.put("study/oh_m/label/chinese.m4a", new DrawVoiceAsset("study/oh_m/label/chinese.m4a", "https://voice-cdn.example/09bdc6865001834817988670033/qAyz9gvRIB0A.m4a", "64db5e080ffa4571f6cd953e9f3f6af0", 9729L));
        m.put("study/oh_m/label/english.m4a", new DrawVoiceAsset("study/oh_m/label/english.m4a", "https://voice-cdn.example/3bde4b5f5001834818435337326/iEDyTxpmcLgA.m4a", "275d0b839e2eb396c7012da16ee1b801", 12440L));
        // ok and okay are separate keys with separate files in both languages. Nothing here maps
        // one spelling to the other, so each spelling needs its own pair of lines to be found in
        // m.
        m.put("study/ok/label/chinese.m4a", new DrawVoiceAsset("study/ok/label/chinese.m4a", "https://voice-cdn.example/11ddd9505001834818489555566/UBWZ434COcMA.m4a", "8c9a26d36ff0eb19e2762653d2cb6a17", 10267L));
        m.put("study/ok/label/english.m4a", new DrawVoiceAsset("study/ok/label/english.m4a", "https://voice-cdn.example/e81a67815001834818434066852/nyhUYWvYAnwA.m4a", "3162466f9f3e52683a890a869800beef", 12842L));
        m.put("study/okay/label/chinese.m4a", new DrawVoiceAsset("study/okay/label/chinese.m4a", "https://voice-cdn.example/a2456dc85001834818433389537/vHtcPuhgomEA.m4a", "f7026522362344ab82a4751a6c2acf8b", 10523L));
        // This is the last put. After it, m holds all 100 keys of this table, two per word,
        // together with any entries it already had under keys this method does not use.
        m.put("study/okay/label/english.m4a", new DrawVoiceAsset("study/okay/label/english.m4a", "https://voice-cdn.example/f139c3a05001834818434438326/5qTWKOuyvboA.m4a", "dffed9108c56af8ad4654b5ccd1f2f13", 13375L));
    }
}
