/*
 * Fills a caller-supplied map with fixed DrawVoiceAsset records, one per key, where each key is a
 * slash-separated path of the form study/<word>/label/chinese.m4a or
 * study/<word>/label/english.m4a. The single static method fillVoices does all the work: it makes
 * 100 put calls in a row, each building a new DrawVoiceAsset from four literals, and returns
 * nothing, so callers read the results from the map they passed in. The class keeps no state
 * between calls; the only shared state is the map argument, which fillVoices only adds to. The
 * private constructor leaves the static method as the only way in.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds only this static table. The class is final and package-private, so only code in
 * com.renriren.draw.voice can reach fillVoices.
 */
final class VoiceTable {
    /**
     * Empty and private, so no VoiceTable object can be made outside this class, and none is made
     * inside it; fillVoices is static and needs no instance.
     */
    private VoiceTable() {}

    /**
     * Runs its put calls top to bottom with no branching, so after a normal return the map holds
     * the 100 keys listed below, each mapped to the DrawVoiceAsset built on its line. The map must
     * be non-null and accept put: a null map throws NullPointerException at the first put, and an
     * unmodifiable map such as one from Map.of throws UnsupportedOperationException there, before
     * anything is added. Keys already present are replaced and their old values dropped, since the
     * result of put is ignored; keys not listed here are left alone. A second call on the same map
     * swaps each value for a fresh instance built from the same arguments.
     */
    static void fillVoices(Map<String, DrawVoiceAsset> map) {
        // On every line the key and the first constructor argument are the same literal, so an
        // edit to one has to be copied to the other; nothing here derives one from the other or
        // compares them. The other three arguments, an https string, a second string and a long
        // literal, go to the DrawVoiceAsset constructor as written.
        map.put("study/be_reluctant_to_leave/label/chinese.m4a", new DrawVoiceAsset("study/be_reluctant_to_leave/label/chinese.m4a","https://voice-cdn.example/media/1605ee4a5001834818431946884/PrTecf1vjcUA.m4a","86c0502caacb068c29ded552b8478b88",22701L));
        map.put("study/be_reluctant_to_leave/label/english.m4a", new DrawVoiceAsset("study/be_reluctant_to_leave/label/english.m4a","https://voice-cdn.example/media/0828f9205001834818431362819/y29HagkKepAA.m4a","f649aa4b2ffa9612ab4cea6ce6d4ec0e",27054L));
        // For a map that matches keys with String equality, such as HashMap, lookups are exact, so
        // be_reluctant_to_part and be_reluctant_to_leave are unrelated entries despite their long
        // shared prefix; a caller needs the full key, including the label segment and the .m4a
        // ending.
        map.put("study/be_reluctant_to_part/label/chinese.m4a", new DrawVoiceAsset("study/be_reluctant_to_part/label/chinese.m4a","https://voice-cdn.example/media/630f68025001834818432951195/5ffelAudrF4A.m4a","59d14250eda8e6ec5df4d66cf873eb68",13568L));
        map.put("study/be_reluctant_to_part/label/english.m4a", new DrawVoiceAsset("study/be_reluctant_to_part/label/english.m4a","https://voice-cdn.example/media/08199e5b5001834818431357801/lBlsXPxEG8wA.m4a","3f73b60a59383de2617f1e106a5b4f6c",28196L));
        // Each word appears as a chinese key followed at once by an english key, and within a pair
        // the two entries share none of their trailing arguments, so either line can change
        // without touching the other.
        map.put("study/be_responsible/label/chinese.m4a", new DrawVoiceAsset("study/be_responsible/label/chinese.m4a","https://voice-cdn.example/media/bd196afd5001834818430406296/1qebRFfhTWQA.m4a","79011597f08f060033c8536c0dfa5120",11045L));
        map.put("study/be_responsible/label/english.m4a", new DrawVoiceAsset("study/be_responsible/label/english.m4a","https://voice-cdn.example/media/7cbd52635001834818429069361/R1sABQleiEoA.m4a","2dae333b8999f33d3cece9f8d171f890",22706L));
        // The lines are in ascending String.compareTo order of key, chinese before english in each
        // pair, which only helps a reader find a word. Insertion order matters only when the map
        // is iterated, and then the map type decides: HashMap gives no set order, LinkedHashMap
        // keeps insertion order, and TreeMap sorts by key.
        map.put("study/beach/label/chinese.m4a", new DrawVoiceAsset("study/beach/label/chinese.m4a","https://voice-cdn.example/media/1605f1a65001834818431946916/qCm1cpmA98IA.m4a","8ef0c6c369b2132ad25f2d5f54f067f3",11928L));
        map.put("study/beach/label/english.m4a", new DrawVoiceAsset("study/beach/label/english.m4a","https://voice-cdn.example/media/a91f09875001834818433666376/DxcHMb7lsKwA.m4a","8c1e394bb457be30c94e6ed897a77ba9",13969L));
        map.put("study/beam/label/chinese.m4a", new DrawVoiceAsset("study/beam/label/chinese.m4a","https://voice-cdn.example/media/161648015001834818431953274/4P7da0eyBA4A.m4a","ce23f8ddce59d2cf37a8fad8fdef75bf",11650L));
        map.put("study/beam/label/english.m4a", new DrawVoiceAsset("study/beam/label/english.m4a","https://voice-cdn.example/media/09b022575001834817988668457/5q2XxOFSOsEA.m4a","06f87a041a5e101b900712151c2dd794",13134L));
        map.put("study/bean/label/chinese.m4a", new DrawVoiceAsset("study/bean/label/chinese.m4a","https://voice-cdn.example/media/16176d435001834818431955553/5JG9MJdHWyMA.m4a","79d54fb83c770488acfc5486db04e06f",10852L));
        map.put("study/bean/label/english.m4a", new DrawVoiceAsset("study/bean/label/english.m4a","https://voice-cdn.example/media/52bd09a05001834818432254746/hDQYigUMuusA.m4a","635740c9f139c96d8ae2145ce89a0f87",12632L));
        // Every line builds its own DrawVoiceAsset with new, so no two keys share one object even
        // where all four arguments match; comparing two such assets with == gives false.
        map.put("study/bear/label/chinese.m4a", new DrawVoiceAsset("study/bear/label/chinese.m4a","https://voice-cdn.example/media/834353425001834816080589722/XcF1E14pkwoA.m4a","f21dddff1fba41cb3e22ab593982c81a",22891L));
        map.put("study/bear/label/english.m4a", new DrawVoiceAsset("study/bear/label/english.m4a","https://voice-cdn.example/media/26157d3c5001834816058552064/yo6sAAcVqZ8A.m4a","87310e73e831efa556de8ab412423e70",11730L));
        map.put("study/beard/label/chinese.m4a", new DrawVoiceAsset("study/beard/label/chinese.m4a","https://voice-cdn.example/media/bd7255a55001834818430453797/IRT2QICF4rMA.m4a","10163503842f69b57c963e289dc2ef83",11249L));
        map.put("study/beard/label/english.m4a", new DrawVoiceAsset("study/beard/label/english.m4a","https://voice-cdn.example/media/a220a81e5001834818433368350/6Nw25l78NwUA.m4a","6809cb5c2f2f5e950da659f1d376c22e",13235L));
        map.put("study/beat_a_drum/label/chinese.m4a", new DrawVoiceAsset("study/beat_a_drum/label/chinese.m4a","https://voice-cdn.example/media/54c9cc3e5001834818432314666/wlW7rCmKJDIA.m4a","617f92c345b2f8e0555bd9ce5467ac49",11468L));
        map.put("study/beat_a_drum/label/english.m4a", new DrawVoiceAsset("study/beat_a_drum/label/english.m4a","https://voice-cdn.example/media/83869c705001834818429339977/rVIkolTAaxkA.m4a","b9f6e69c94cdacf479331307c218949b",18558L));
        map.put("study/beautiful/label/chinese.m4a", new DrawVoiceAsset("study/beautiful/label/chinese.m4a","https://voice-cdn.example/media/87f74c405001834818429503608/gBXXVQNm6U8A.m4a","0bdc7ed194256ef9c719cee6ebf5dd6c",12597L));
        // The second, third and fourth arguments here are repeated exactly on the english lines of
        // beautiful_m and beautiful_mm just below, while the chinese lines of those three words
        // each have their own values. Each line holds its own copy of the literals, so changing
        // them here leaves those two lines as they were.
        map.put("study/beautiful/label/english.m4a", new DrawVoiceAsset("study/beautiful/label/english.m4a","https://voice-cdn.example/media/09b09d8d5001834817988669041/OBiKBR73JPEA.m4a","8299c53dfbe83f677f939fff5fbdb31e",15757L));
        map.put("study/beautiful_m/label/chinese.m4a", new DrawVoiceAsset("study/beautiful_m/label/chinese.m4a","https://voice-cdn.example/media/780adb2e5001834818487570749/JVAw1HaJMagA.m4a","4c9049dfdeb930e859c3bb42d3c02e23",11427L));
        // Same three trailing arguments as study/beautiful/label/english.m4a, and the beautiful_mm
        // english line repeats them too; only the key and first argument differ, so all three
        // english keys yield assets built from identical values.
        map.put("study/beautiful_m/label/english.m4a", new DrawVoiceAsset("study/beautiful_m/label/english.m4a","https://voice-cdn.example/media/09b09d8d5001834817988669041/OBiKBR73JPEA.m4a","8299c53dfbe83f677f939fff5fbdb31e",15757L));
        map.put("study/beautiful_mm/label/chinese.m4a", new DrawVoiceAsset("study/beautiful_mm/label/chinese.m4a","https://voice-cdn.example/media/081a0d3c5001834818431358126/mFVnHxETT2AA.m4a","eae19e98fd0e67d0fc78f7c4510b4802",10853L));
        map.put("study/beautiful_mm/label/english.m4a", new DrawVoiceAsset("study/beautiful_mm/label/english.m4a","https://voice-cdn.example/media/09b09d8d5001834817988669041/OBiKBR73JPEA.m4a","8299c53dfbe83f677f939fff5fbdb31e",15757L));
        // because and because_of are separate keys, and a lookup with one never returns the
        // other's entry; the same holds for bed and bedroom, bell with bell_pepper and bell_sound,
        // belt with belt_m, and bin and bind further down.
        map.put("study/because/label/chinese.m4a", new DrawVoiceAsset("study/because/label/chinese.m4a","https://voice-cdn.example/media/09537ecd5001834817988614654/a3IaRHqUsokA.m4a","b5e1fb798447cb7dc1de240bcd2a51d3",10496L));
        map.put("study/because/label/english.m4a", new DrawVoiceAsset("study/because/label/english.m4a","https://voice-cdn.example/media/a243d5cc5001834818433386868/iDA4onknFRUA.m4a","fce84069a457492c7d61ad852938cff3",14645L));
        map.put("study/because_of/label/chinese.m4a", new DrawVoiceAsset("study/because_of/label/chinese.m4a","https://voice-cdn.example/media/09af91105001834817988667307/rKCFolkvDiEA.m4a","1f1802c4dd16a1ea25513c1e26446cbf",22670L));
        map.put("study/because_of/label/english.m4a", new DrawVoiceAsset("study/because_of/label/english.m4a","https://voice-cdn.example/media/b45367a15001834818430082588/QLkcxEZDva8A.m4a","b467f74bd33a90c7949c54f9866e0d10",15682L));
        map.put("study/become/label/chinese.m4a", new DrawVoiceAsset("study/become/label/chinese.m4a","https://voice-cdn.example/media/b9018a7d5001834818430289422/P3yJZwEuMfoA.m4a","d3937f114457f188ff9c44995c23b91b",11908L));
        map.put("study/become/label/english.m4a", new DrawVoiceAsset("study/become/label/english.m4a","https://voice-cdn.example/media/3dd1efc65001834818428675317/may069MXJYQA.m4a","8765a9922b98728d1d58c226c922cfea",15573L));
        map.put("study/bed/label/chinese.m4a", new DrawVoiceAsset("study/bed/label/chinese.m4a","https://voice-cdn.example/media/bf7d69905001834818430510431/td8AYU2qfN8A.m4a","6620649c98ea03409b2d811b5b8024d6",22781L));
        map.put("study/bed/label/english.m4a", new DrawVoiceAsset("study/bed/label/english.m4a","https://voice-cdn.example/media/09ae92525001834817988665941/nj8u0LYaAXsA.m4a","03d5bd6724680f5fd4c5fdaf1488a6a4",11280L));
        map.put("study/bedroom/label/chinese.m4a", new DrawVoiceAsset("study/bedroom/label/chinese.m4a","https://voice-cdn.example/media/bf7f0a965001834818430513344/7gtrHWm2R5IA.m4a","1fa488dfd1bae4ca1fd3fbf6fc53ff16",22673L));
        map.put("study/bedroom/label/english.m4a", new DrawVoiceAsset("study/bedroom/label/english.m4a","https://voice-cdn.example/media/b4536b145001834818430082620/haqCLXrl3FgA.m4a","956156c5a7ee8d626473f5c1ca2b0ca6",15584L));
        map.put("study/beef/label/chinese.m4a", new DrawVoiceAsset("study/beef/label/chinese.m4a","https://voice-cdn.example/media/608876895001834818432829882/cbht2nad0P0A.m4a","6a548ec3532ffac31fbb0c44f5f3ed8a",11160L));
        map.put("study/beef/label/english.m4a", new DrawVoiceAsset("study/beef/label/english.m4a","https://voice-cdn.example/media/bfed36a25001834818430576095/cJ7WCnS5MmgA.m4a","a1c1573b5259028e04d9a1674dda4de6",12303L));
        // The word segment is used exactly as written, so this key says bees; for a HashMap-style
        // map a lookup with any other spelling finds no mapping and Map.get returns null.
        map.put("study/bees/label/chinese.m4a", new DrawVoiceAsset("study/bees/label/chinese.m4a","https://voice-cdn.example/media/ae4d97055001834816029558492/wCnZWScGgXsA.m4a","bc665deff0a2a690a49198f849da1cbb",22747L));
        map.put("study/bees/label/english.m4a", new DrawVoiceAsset("study/bees/label/english.m4a","https://voice-cdn.example/media/2a667da35001834816058704459/cENbhJOCsEsA.m4a","35da1d44955225d601f2c0c7257389b7",11050L));
        map.put("study/beetle/label/chinese.m4a", new DrawVoiceAsset("study/beetle/label/chinese.m4a","https://voice-cdn.example/media/630f6f5d5001834818432951307/57XAL4eWaqcA.m4a","1cae5b1e0101f025227a40e9853fead8",11381L));
        map.put("study/beetle/label/english.m4a", new DrawVoiceAsset("study/beetle/label/english.m4a","https://voice-cdn.example/media/0a385c3d5001834818431427067/hPK8MjP21zkA.m4a","576885c38176f23fe6ae013425035499",14104L));
        map.put("study/before/label/chinese.m4a", new DrawVoiceAsset("study/before/label/chinese.m4a","https://voice-cdn.example/media/bf7e0bde5001834818430511984/xd66XigsfXMA.m4a","2f17ca2cf3380eb484cc9585d4899178",10861L));
        map.put("study/before/label/english.m4a", new DrawVoiceAsset("study/before/label/english.m4a","https://voice-cdn.example/media/7f1e020f5001834818487883374/1kA7x9EiBb0A.m4a","fb2a9b1f98adc1b059b090d776c1a83b",13710L));
        map.put("study/beggar/label/chinese.m4a", new DrawVoiceAsset("study/beggar/label/chinese.m4a","https://voice-cdn.example/media/7f1e9f735001834818487884773/kLGIC1FHbeYA.m4a","831a0b1b42c1ca52f0821e5b7ff83f5e",11908L));
        map.put("study/beggar/label/english.m4a", new DrawVoiceAsset("study/beggar/label/english.m4a","https://voice-cdn.example/media/8393a2d55001834818429340121/2Rstsdgy3JUA.m4a","cc18eecfc960f32a76e940727a80da70",13289L));
        map.put("study/begin/label/chinese.m4a", new DrawVoiceAsset("study/begin/label/chinese.m4a","https://voice-cdn.example/media/6087d8235001834818432828409/vD4QuLFPnH0A.m4a","312502855ecda6c34437a7d282f91f8d",11881L));
        map.put("study/begin/label/english.m4a", new DrawVoiceAsset("study/begin/label/english.m4a","https://voice-cdn.example/media/bd6386c25001834818430449744/pIMDe1eIuAkA.m4a","76306789cd19f896f333d97efbc61435",13748L));
        map.put("study/begonia/label/chinese.m4a", new DrawVoiceAsset("study/begonia/label/chinese.m4a","https://voice-cdn.example/media/09af95945001834817988667428/tZDHs1OQQUwA.m4a","00909e66040d5d6f086f28e20c6c592a",11035L));
        map.put("study/begonia/label/english.m4a", new DrawVoiceAsset("study/begonia/label/english.m4a","https://voice-cdn.example/media/b45363175001834818430082461/PuvQe70Hfz0A.m4a","454bcc002a93d943b23ffef6d05a077d",16270L));
        map.put("study/behind/label/chinese.m4a", new DrawVoiceAsset("study/behind/label/chinese.m4a","https://voice-cdn.example/media/15df68f25001834818431922020/Lt0eaifspnEA.m4a","ed902663743876f76080aef93470310c",12500L));
        map.put("study/behind/label/english.m4a", new DrawVoiceAsset("study/behind/label/english.m4a","https://voice-cdn.example/media/63002a4a5001834818432946829/Z3AyIbrNsjcA.m4a","089efbbf7127a1cf7b427b1727ce98a6",14148L));
        // Every key is lowercase, beijing included; String keys are case-sensitive, so a lookup
        // that capitalises the word misses this entry.
        map.put("study/beijing/label/chinese.m4a", new DrawVoiceAsset("study/beijing/label/chinese.m4a","https://voice-cdn.example/media/8384f2605001834818429336820/Tx77gKOrGwAA.m4a","24ab2d848da35f5873760f7de74431e4",11112L));
        map.put("study/beijing/label/english.m4a", new DrawVoiceAsset("study/beijing/label/english.m4a","https://voice-cdn.example/media/52bd12a65001834818432254986/N69xc6hqI4sA.m4a","4f241a06567778e46e1577ca4f02d9c8",16301L));
        map.put("study/believe/label/chinese.m4a", new DrawVoiceAsset("study/believe/label/chinese.m4a","https://voice-cdn.example/media/081981185001834818431357141/2Qfb9dt0MdQA.m4a","91dc004c14621088b80381a8d16828cb",11681L));
        map.put("study/believe/label/english.m4a", new DrawVoiceAsset("study/believe/label/english.m4a","https://voice-cdn.example/media/014d27fc5001834818431081907/PJRQBXDT1GMA.m4a","90be6fb60bb4cf94e8debe10600126d4",14074L));
        map.put("study/bell/label/chinese.m4a", new DrawVoiceAsset("study/bell/label/chinese.m4a","https://voice-cdn.example/media/e7a6c2045001834818427294625/BDd95DeJhTsA.m4a","4d9ad0894d3db60cfd78f578841948ca",11028L));
        map.put("study/bell/label/english.m4a", new DrawVoiceAsset("study/bell/label/english.m4a","https://voice-cdn.example/media/60887aed5001834818432829994/XYGuylvHiHIA.m4a","730d1c1c26c7b58d798ac62ff35737a4",12486L));
        map.put("study/bell_pepper/label/chinese.m4a", new DrawVoiceAsset("study/bell_pepper/label/chinese.m4a","https://voice-cdn.example/media/89dd77f15001834817674585794/uO7DEkaI8rMA.m4a","6bd7c594fedfcd199ba7243cdc9205b2",22925L));
        map.put("study/bell_pepper/label/english.m4a", new DrawVoiceAsset("study/bell_pepper/label/english.m4a","https://voice-cdn.example/media/cfc7b60c5001834817675278366/U28Pk2E8kdYA.m4a","7c0186ffdd3711848b939358c327be4e",18983L));
        map.put("study/bell_sound/label/chinese.m4a", new DrawVoiceAsset("study/bell_sound/label/chinese.m4a","https://voice-cdn.example/media/bd725d3e5001834818430453925/YWbVTj9ZA8QA.m4a","efaa48bab91290589a519c108aefdc73",11309L));
        map.put("study/bell_sound/label/english.m4a", new DrawVoiceAsset("study/bell_sound/label/english.m4a","https://voice-cdn.example/media/081aa1df5001834818431359308/dGRa7bicMygA.m4a","a5d5928040c31defc7cca42da5e08d06",17885L));
        map.put("study/belly/label/chinese.m4a", new DrawVoiceAsset("study/belly/label/chinese.m4a","https://voice-cdn.example/media/b452dada5001834818430081555/Ryo1DVivfhMA.m4a","00681fbf516c7e4c28bba0c572c81292",10971L));
        map.put("study/belly/label/english.m4a", new DrawVoiceAsset("study/belly/label/english.m4a","https://voice-cdn.example/media/7cbd5a885001834818429069537/oK4JAcRDxF8A.m4a","c2985c07725d22b9b0de65ac819854a5",14146L));
        map.put("study/belong_to/label/chinese.m4a", new DrawVoiceAsset("study/belong_to/label/chinese.m4a","https://voice-cdn.example/media/0819817d5001834818431357173/rztsUt3fKgIA.m4a","e89347a6365bba3d39e4b6508d70b5a1",10998L));
        map.put("study/belong_to/label/english.m4a", new DrawVoiceAsset("study/belong_to/label/english.m4a","https://voice-cdn.example/media/09afaa925001834817988667903/rbKd8FWJs9QA.m4a","fbe1ba7d9cbece4b4b56498694e8d842",18192L));
        map.put("study/below/label/chinese.m4a", new DrawVoiceAsset("study/below/label/chinese.m4a","https://voice-cdn.example/media/839559c85001834818429343587/sAJvWj5UMA0A.m4a","2651208bce9fd9854efc05d8d2dd67b9",11399L));
        map.put("study/below/label/english.m4a", new DrawVoiceAsset("study/below/label/english.m4a","https://voice-cdn.example/media/0c8d091a5001834818431526433/idqBklRE8zkA.m4a","b27211b9952a89f7295d64672cb13742",13834L));
        map.put("study/belt/label/chinese.m4a", new DrawVoiceAsset("study/belt/label/chinese.m4a","https://voice-cdn.example/media/07f20a9b5001834818431331287/j33RafzbrIEA.m4a","b1ba85525d4f8ae3b56cf5a4c259832f",11499L));
        map.put("study/belt/label/english.m4a", new DrawVoiceAsset("study/belt/label/english.m4a","https://voice-cdn.example/media/0c8d853c5001834818431527092/wtbUathfnOEA.m4a","46b522dcf190fb4804f0324b6ba0ec62",13621L));
        map.put("study/belt_m/label/chinese.m4a", new DrawVoiceAsset("study/belt_m/label/chinese.m4a","https://voice-cdn.example/media/0a3860df5001834818431427195/bLZFpsaRcMMA.m4a","1056e142ad47813eb9904237fadee9c1",10860L));
        // Repeats the second, third and fourth arguments of study/belt/label/english.m4a two lines
        // up, while the belt_m chinese line has values of its own, the same layout as the
        // beautiful_m and beautiful_mm english lines.
        map.put("study/belt_m/label/english.m4a", new DrawVoiceAsset("study/belt_m/label/english.m4a","https://voice-cdn.example/media/0c8d853c5001834818431527092/wtbUathfnOEA.m4a","46b522dcf190fb4804f0324b6ba0ec62",13621L));
        map.put("study/ben/label/chinese.m4a", new DrawVoiceAsset("study/ben/label/chinese.m4a","https://voice-cdn.example/media/54ba7a875001834818432309896/N24pZStTXrEA.m4a","33cdaa40f0912b27197f595ae016cd9a",9376L));
        map.put("study/ben/label/english.m4a", new DrawVoiceAsset("study/ben/label/english.m4a","https://voice-cdn.example/media/15e08ea05001834818431924338/MLGGdycnjmUA.m4a","ffc57f6a87d88e317f9865ea7b1d4c36",11992L));
        map.put("study/bend_down/label/chinese.m4a", new DrawVoiceAsset("study/bend_down/label/chinese.m4a","https://voice-cdn.example/media/00cf05bc5001834818431012895/pBBt7xegh1kA.m4a","8f50b6101df3d19cf55bdec67fc53002",11571L));
        map.put("study/bend_down/label/english.m4a", new DrawVoiceAsset("study/bend_down/label/english.m4a","https://voice-cdn.example/media/bd1976955001834818430406504/poNcUbIpvIQA.m4a","5b0cbde7d99ff53a52ead929355024e9",18976L));
        map.put("study/beneficial/label/chinese.m4a", new DrawVoiceAsset("study/beneficial/label/chinese.m4a","https://voice-cdn.example/media/6311945c5001834818432955023/CnzM8VsN1x8A.m4a","955d5b3d5b7ab85ebc258ae80923b9c1",10978L));
        map.put("study/beneficial/label/english.m4a", new DrawVoiceAsset("study/beneficial/label/english.m4a","https://voice-cdn.example/media/7f1f11695001834818487885105/ph4PFmtye1EA.m4a","4a42f5a614da0585d99dcf8eb7499aea",16686L));
        map.put("study/beside/label/chinese.m4a", new DrawVoiceAsset("study/beside/label/chinese.m4a","https://voice-cdn.example/media/36bfd9635001834818428364508/eB1iDa8BecQA.m4a","2b80617eb735234a84ac5f5f69bc8495",22909L));
        map.put("study/beside/label/english.m4a", new DrawVoiceAsset("study/beside/label/english.m4a","https://voice-cdn.example/media/a70158b55001834818433598899/bAXTna1IDkoA.m4a","5ed53c238b70c3d6c8c395b2e8f15448",15758L));
        // The fourth argument here, 8760, is the smallest in the table, and the bell_pepper
        // chinese line holds the largest, 22925; every value sits well inside int range, yet all
        // are written with the L suffix.
        map.put("study/best/label/chinese.m4a", new DrawVoiceAsset("study/best/label/chinese.m4a","https://voice-cdn.example/media/bb7d616c5001834818488146288/8khp7rPYdYkA.m4a","65c9700cb9262f0882303eff3849096d",8760L));
        map.put("study/best/label/english.m4a", new DrawVoiceAsset("study/best/label/english.m4a","https://voice-cdn.example/media/36bfd9a15001834818428364524/kVGwfSI0aBoA.m4a","2f205c5ae80723272526a29a20f26786",13061L));
        map.put("study/better/label/chinese.m4a", new DrawVoiceAsset("study/better/label/chinese.m4a","https://voice-cdn.example/media/bb8e58a75001834818488154086/lRdUQ5iuztoA.m4a","b4e195dfb7a71a81e9f27d171cf2bb06",12837L));
        map.put("study/better/label/english.m4a", new DrawVoiceAsset("study/better/label/english.m4a","https://voice-cdn.example/media/bd625cde5001834818430447337/2H65VQVfEgIA.m4a","0ad7b6bb336fd9be0dde238097680ecf",13114L));
        map.put("study/between/label/chinese.m4a", new DrawVoiceAsset("study/between/label/chinese.m4a","https://voice-cdn.example/media/f369bc835001834818434516962/hjHAy3oYoqAA.m4a","c5f25860449b489684a6c72d75be05dc",11095L));
        map.put("study/between/label/english.m4a", new DrawVoiceAsset("study/between/label/english.m4a","https://voice-cdn.example/media/ea8196fd5001834818434176405/QX2GpS9NhRgA.m4a","1545b44af1a7d143b983765bf63a9419",15594L));
        // The chinese lines of bicycle and bike carry identical second, third and fourth
        // arguments, whereas in the beautiful and belt groups the shared values are on the english
        // lines; the english lines of bicycle and bike differ.
        map.put("study/bicycle/label/chinese.m4a", new DrawVoiceAsset("study/bicycle/label/chinese.m4a","https://voice-cdn.example/media/88ab7ce45001834816776094280/t5JJigbqNLAA.m4a","e6303f5a35e1c1b352467a449934c7cd",22923L));
        map.put("study/bicycle/label/english.m4a", new DrawVoiceAsset("study/bicycle/label/english.m4a","https://voice-cdn.example/media/986e50e95001834816776713449/PQe9OYip29EA.m4a","5e190fe7976fc454c4083ef068098143",18600L));
        map.put("study/big/label/chinese.m4a", new DrawVoiceAsset("study/big/label/chinese.m4a","https://voice-cdn.example/media/014d8f185001834818431082083/Se2q0ol3aCQA.m4a","c416848287ca4a85e3d16d16b67eeaae",11183L));
        map.put("study/big/label/english.m4a", new DrawVoiceAsset("study/big/label/english.m4a","https://voice-cdn.example/media/09aef8ce5001834817988666072/Tn8WRGWm8AkA.m4a","18440ea1a74bdab8f1308ecce820b33b",12163L));
        map.put("study/bigger/label/chinese.m4a", new DrawVoiceAsset("study/bigger/label/chinese.m4a","https://voice-cdn.example/media/87f7591e5001834818429503912/344E39N8VV8A.m4a","3249fb253d8efabe4946efc769281202",13073L));
        map.put("study/bigger/label/english.m4a", new DrawVoiceAsset("study/bigger/label/english.m4a","https://voice-cdn.example/media/3df48ca35001834818428692711/bWGThcZfteYA.m4a","44d39c9972f1e6af6935d4378f90ae80",12142L));
        // Copies every trailing argument from the bicycle chinese line; editing either line leaves
        // the other unchanged, since each holds its own literals.
        map.put("study/bike/label/chinese.m4a", new DrawVoiceAsset("study/bike/label/chinese.m4a","https://voice-cdn.example/media/88ab7ce45001834816776094280/t5JJigbqNLAA.m4a","e6303f5a35e1c1b352467a449934c7cd",22923L));
        map.put("study/bike/label/english.m4a", new DrawVoiceAsset("study/bike/label/english.m4a","https://voice-cdn.example/media/09b09db45001834817988669057/yBaid06OPaoA.m4a","3e3d64e4f17995918ffccb263f1f58cb",12680L));
        map.put("study/bill/label/chinese.m4a", new DrawVoiceAsset("study/bill/label/chinese.m4a","https://voice-cdn.example/media/b6a8905f5001834818430182594/GPnLhe2asbkA.m4a","58d2cc372a6168f7d3d69a42feecdcfd",10755L));
        map.put("study/bill/label/english.m4a", new DrawVoiceAsset("study/bill/label/english.m4a","https://voice-cdn.example/media/1615bffe5001834818431952380/1rTQyrK43BcA.m4a","8355fc9f97f11d62fa2543157236ecb8",12199L));
        map.put("study/billion/label/chinese.m4a", new DrawVoiceAsset("study/billion/label/chinese.m4a","https://voice-cdn.example/media/cfacb07d5001834816872312805/lFJ38ZaLW4EA.m4a","ef6c3c7d68f3cdaadbc6c2e2bb8cb232",22698L));
        map.put("study/billion/label/english.m4a", new DrawVoiceAsset("study/billion/label/english.m4a","https://voice-cdn.example/media/1f7e7ace5001834816873489149/I4PzVRttva0A.m4a","0332778c14eb9aba4c3907a0bb1e1524",15073L));
        // A new word can be added as another adjacent chinese and english pair of put calls;
        // keeping the pair in String.compareTo order keeps the list easy to search by eye, though
        // nothing in the map depends on it.
        map.put("study/bin/label/chinese.m4a", new DrawVoiceAsset("study/bin/label/chinese.m4a","https://voice-cdn.example/media/bf7052245001834818430509884/Yt899C6pj18A.m4a","a99ebb4664a1ed3450a630e8dc983a8e",13732L));
        map.put("study/bin/label/english.m4a", new DrawVoiceAsset("study/bin/label/english.m4a","https://voice-cdn.example/media/60874c805001834818432827461/SA7Mi2FULdcA.m4a","fa5479bcd6174893b1d8e537d3f4378b",11458L));
        map.put("study/bind/label/chinese.m4a", new DrawVoiceAsset("study/bind/label/chinese.m4a","https://voice-cdn.example/media/0829fd805001834818431364385/5LBhYwMrC6wA.m4a","fa4afc7f782b1f7dfd0a303ac0369a02",12082L));
        // Last put of the method: once it returns, the caller's map holds at least these 100 keys,
        // more if it already held others, and the method ends without returning a value or
        // clearing anything.
        map.put("study/bind/label/english.m4a", new DrawVoiceAsset("study/bind/label/english.m4a","https://voice-cdn.example/media/082a00b55001834818431364401/T4kadr8R9i4A.m4a","b4bd2b02d202e03530bdef301e75ac31",13972L));
    }
}
