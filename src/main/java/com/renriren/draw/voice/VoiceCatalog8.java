/*
 * Fills a caller-supplied map with a fixed set of voice entries for study words, with one chinese
 * and one english entry per word, by calling Map.put once per entry inside the single static
 * populate method. Each key is a relative path of the form
 * study/<word>/label/<chinese|english>.m4a. The same string is passed as the first DrawVoiceAsset
 * constructor argument, followed by an https URL, a 32-character hex string and a long literal.
 * The class keeps no state of its own: everything it produces lands in the map passed in, so the
 * caller owns that map and decides when populate runs relative to other writes. The method adds
 * 100 entries covering 50 words, in ascending key order from grandparent to hand.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Final with only a private constructor, so it can be neither instantiated nor subclassed.
 * Package-private visibility means only code in com.renriren.draw.voice can reach populate.
 */
final class VoiceCatalog8 {
    /**
     * Private and empty, because populate is static and no instance is ever needed.
     */
    private VoiceCatalog8() {
    }

    // Registers the remote study label voice assets, keyed by their local asset path.
    static void populate(Map<String, DrawVoiceAsset> map) {
        // Every put follows one shape: the key literal and the first constructor argument are
        // identical. Edits must keep them equal, or a lookup by key would return an asset whose
        // own path names a different file. Map.put replaces any value already stored under the
        // same key, and this method ignores the returned old value. So an existing entry for one
        // of these paths is overwritten, and a second populate run swaps in fresh objects with
        // equal values. A null map throws NullPointerException here, before anything is added, and
        // an unmodifiable map throws UnsupportedOperationException.
        map.put("study/grandparent/label/chinese.m4a", new DrawVoiceAsset(
                "study/grandparent/label/chinese.m4a",
                "https://voice-media.example/6096b7825001834818432832818/h4oLUie9s4cA.m4a",
                "2ba2e2c3d4b76df9fdcfcfa795785679",
                13372L
        ));
        // The chinese and english entries of a word differ only in the last path segment.
        // Grandparent's pair points at two different URLs with longs 13372 and 20649, so the two
        // languages are independent records and either can be replaced alone.
        map.put("study/grandparent/label/english.m4a", new DrawVoiceAsset(
                "study/grandparent/label/english.m4a",
                "https://voice-media.example/e81c04665001834818434069674/vbQWUw0aj3gA.m4a",
                "a1400e1df9091d61cc48dcf8b5c3ca93",
                20649L
        ));
        // Keys stay in ascending string order across the whole method (grandparent, grandson,
        // grape and so on), which makes a missing or doubled path easy to spot. The order of the
        // puts affects iteration only if the caller passed an order-keeping map such as
        // LinkedHashMap.
        map.put("study/grandson/label/chinese.m4a", new DrawVoiceAsset(
                "study/grandson/label/chinese.m4a",
                "https://voice-media.example/630f84c35001834818432951817/U5m72LFOC7gA.m4a",
                "605375292975b4a5a52ff9455449b621",
                11648L
        ));
        // Every key and every URL ends in .m4a. The key's suffix is part of the string that
        // lookups must match exactly, so a caller asking for the same name without .m4a gets no
        // entry.
        map.put("study/grandson/label/english.m4a", new DrawVoiceAsset(
                "study/grandson/label/english.m4a",
                "https://voice-media.example/a23013c25001834818433373754/J6EV0DAChfEA.m4a",
                "0e9a21c43a0bb64e2efcc7c3385bfb1a",
                16945L
        ));
        // Nothing in this method checks that the URL, hex string and long of an entry belong
        // together. Each put passes its four literals positionally, so swapping two values between
        // neighbouring entries would still compile and run.
        map.put("study/grape/label/chinese.m4a", new DrawVoiceAsset(
                "study/grape/label/chinese.m4a",
                "https://voice-media.example/bb1fd5f55001834816620812027/CwAPmYRJeK4A.m4a",
                "24baf620989869752909cb14c52f833b",
                11162L
        ));
        // Every URL uses https and the same host. A change of host therefore means editing each of
        // the 100 URL literals, since none of them is built from a shared constant.
        map.put("study/grape/label/english.m4a", new DrawVoiceAsset(
                "study/grape/label/english.m4a",
                "https://voice-media.example/afcef55f5001834817250735915/bcNeCoAXUiYA.m4a",
                "768b65fbfac3054ef9c201922dc6ac91",
                12894L
        ));
        // Here the chinese long (22307) is larger than the english one (13445), the reverse of
        // grape's pair (11162 and 12894). Code should assume no fixed ordering between the two
        // values of one word.
        map.put("study/grass/label/chinese.m4a", new DrawVoiceAsset(
                "study/grass/label/chinese.m4a",
                "https://voice-media.example/a12796fe5001834816117740629/xGohVjV79jMA.m4a",
                "b308648e6b36a13375043b7c14a9df94",
                22307L
        ));
        map.put("study/grass/label/english.m4a", new DrawVoiceAsset(
                "study/grass/label/english.m4a",
                "https://voice-media.example/3f924a855001834816119914685/eWQ3y55bUWgA.m4a",
                "80e569348d71c242b7a8e1a22f7797ba",
                13445L
        ));
        map.put("study/grasshopper/label/chinese.m4a", new DrawVoiceAsset(
                "study/grasshopper/label/chinese.m4a",
                "https://voice-media.example/b90f555b5001834818430291931/zJb2AYoOOa8A.m4a",
                "f74ff0ff1e2cf5597b80277c4f63174b",
                11960L
        ));
        map.put("study/grasshopper/label/english.m4a", new DrawVoiceAsset(
                "study/grasshopper/label/english.m4a",
                "https://voice-media.example/f1478aa45001834818434440769/IIiIAuUtOgQA.m4a",
                "877d8efb04b581e9a5a187d4d73c640c",
                18428L
        ));
        // Grass, grasshopper and grassland are separate keys with distinct values. A shared path
        // prefix has no effect on lookup, because map keys match on the whole string.
        map.put("study/grassland/label/chinese.m4a", new DrawVoiceAsset(
                "study/grassland/label/chinese.m4a",
                "https://voice-media.example/095266095001834817988612652/D6OWsgTToqMA.m4a",
                "96c9bf05c706fb052f9dddd4c4556352",
                11113L
        ));
        map.put("study/grassland/label/english.m4a", new DrawVoiceAsset(
                "study/grassland/label/english.m4a",
                "https://voice-media.example/09afa6785001834817988667819/kH8nOaTW6AEA.m4a",
                "16dffb70903cd23c8cb8c3e47d3c6548",
                18140L
        ));
        // Each call builds all 100 DrawVoiceAsset objects up front with new, even if a caller
        // later looks up only one of them.
        map.put("study/grave/label/chinese.m4a", new DrawVoiceAsset(
                "study/grave/label/chinese.m4a",
                "https://voice-media.example/0c9cfcfc5001834818431532744/P2NTbb6DbmYA.m4a",
                "3a8bc75524180f89686dafd4a17991e3",
                10932L
        ));
        map.put("study/grave/label/english.m4a", new DrawVoiceAsset(
                "study/grave/label/english.m4a",
                "https://voice-media.example/bb8e64825001834818488154315/uBDZPAKJy8MA.m4a",
                "ad2392ec8bc5e3729d302c1d051409cb",
                12625L
        ));
        // This entry has exactly the same URL, hex string and long (11312) as
        // grey/label/chinese.m4a further down, so both keys hold equal data. Each put still builds
        // its own object, so the two values are separate instances. The english entries of gray
        // and grey differ, and changing the shared chinese record means editing both puts.
        map.put("study/gray/label/chinese.m4a", new DrawVoiceAsset(
                "study/gray/label/chinese.m4a",
                "https://voice-media.example/a22d4c955001834818022803344/AXSMX10BCnIA.m4a",
                "08c42eea306f5440c78cc017c14bb9b5",
                11312L
        ));
        map.put("study/gray/label/english.m4a", new DrawVoiceAsset(
                "study/gray/label/english.m4a",
                "https://voice-media.example/57687cc65001834818432456991/vbW0GXHwfBsA.m4a",
                "4a8feeb24b07e54319e1653e5da22cd3",
                11624L
        ));
        map.put("study/greasy/label/chinese.m4a", new DrawVoiceAsset(
                "study/greasy/label/chinese.m4a",
                "https://voice-media.example/52f2a8f65001834818432283041/7mJULGiWASYA.m4a",
                "b2cdefb1f1b76ed08b4d276878295160",
                10938L
        ));
        map.put("study/greasy/label/english.m4a", new DrawVoiceAsset(
                "study/greasy/label/english.m4a",
                "https://voice-media.example/f139c8245001834818434438447/97pRWq1ela8A.m4a",
                "463e2cd15a28db8d751eca7c26e809d1",
                15386L
        ));
        map.put("study/great/label/chinese.m4a", new DrawVoiceAsset(
                "study/great/label/chinese.m4a",
                "https://voice-media.example/0c67d0805001834818431504848/OBwNfUmtpCUA.m4a",
                "274d3aa328f3d1782343d9a00a1883a4",
                10671L
        ));
        map.put("study/great/label/english.m4a", new DrawVoiceAsset(
                "study/great/label/english.m4a",
                "https://voice-media.example/0c684c1e5001834818431505467/V5MH2YXF5LoA.m4a",
                "e6a1b3c8e9fadb786072b17c92b34b51",
                11182L
        ));
        // Multi-word terms use underscores in the path segment, as in great_height, great_wall and
        // greedy_for_food. Keys are matched literally, so a lookup must use the same underscored
        // spelling.
        map.put("study/great_height/label/chinese.m4a", new DrawVoiceAsset(
                "study/great_height/label/chinese.m4a",
                "https://voice-media.example/09b0bb965001834817988669761/AHVa3tesaR8A.m4a",
                "cf025441c2909f5dac5f25953bb77bf6",
                10399L
        ));
        map.put("study/great_height/label/english.m4a", new DrawVoiceAsset(
                "study/great_height/label/english.m4a",
                "https://voice-media.example/15d133ba5001834818431919310/cVw0wOVsM9UA.m4a",
                "f732afeed20f3d48c4e8ec8c77831988",
                15396L
        ));
        map.put("study/great_wall/label/chinese.m4a", new DrawVoiceAsset(
                "study/great_wall/label/chinese.m4a",
                "https://voice-media.example/09b01e385001834817988668368/jYVBG9Oxw7kA.m4a",
                "0b6a77186bb8547c3ae328ec6e09c188",
                11426L
        ));
        map.put("study/great_wall/label/english.m4a", new DrawVoiceAsset(
                "study/great_wall/label/english.m4a",
                "https://voice-media.example/ddc367935001834818919346789/Y7GWN0ep9LQA.m4a",
                "b4c999cab906172c01bdc355e7efa0bd",
                15793L
        ));
        map.put("study/greedy_for_food/label/chinese.m4a", new DrawVoiceAsset(
                "study/greedy_for_food/label/chinese.m4a",
                "https://voice-media.example/52f2a95b5001834818432283073/LbCmwrg2W90A.m4a",
                "29c6ed478642682ed6f67b2fe4842e0d",
                12164L
        ));
        map.put("study/greedy_for_food/label/english.m4a", new DrawVoiceAsset(
                "study/greedy_for_food/label/english.m4a",
                "https://voice-media.example/5768ef5e5001834818432457370/TN4czen82AgA.m4a",
                "6e584ccb3ecb78c0350e7f2ef3a7866f",
                20628L
        ));
        // The _m variant has its own chinese URL, hex string and long (12282, against 12164 for
        // greedy_for_food). Its english entry just below, however, repeats greedy_for_food's
        // english values exactly.
        map.put("study/greedy_for_food_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/greedy_for_food_m/label/chinese.m4a",
                "https://voice-media.example/0a39853d5001834818431429407/Yqr0Y1DrvSQA.m4a",
                "bd68f06889e059728f0cf29a98edb02c",
                12282L
        ));
        // Same URL, hex string and long 20628 as greedy_for_food/label/english.m4a above. The two
        // keys are independent map entries, so updating one leaves the other with the old values.
        map.put("study/greedy_for_food_m/label/english.m4a", new DrawVoiceAsset(
                "study/greedy_for_food_m/label/english.m4a",
                "https://voice-media.example/5768ef5e5001834818432457370/TN4czen82AgA.m4a",
                "6e584ccb3ecb78c0350e7f2ef3a7866f",
                20628L
        ));
        // No key or constructor argument in this method is null. Maps that reject nulls, such as
        // ConcurrentHashMap, therefore accept all of these puts.
        map.put("study/green/label/chinese.m4a", new DrawVoiceAsset(
                "study/green/label/chinese.m4a",
                "https://voice-media.example/0c67d0be5001834818431504864/rAdEawTf5YUA.m4a",
                "984aee9f1ab02c997b63b9657aab8dd8",
                11289L
        ));
        map.put("study/green/label/english.m4a", new DrawVoiceAsset(
                "study/green/label/english.m4a",
                "https://voice-media.example/ce812cf05001834818488996522/HtR3sXri6EUA.m4a",
                "2c36622532e1747c4ba51498e11d8975",
                14485L
        ));
        // Green, green_bean, green_lawn and greenhouse appear in this order because '_' sorts
        // before lowercase letters in string comparison. That puts green_bean and green_lawn ahead
        // of greenhouse.
        map.put("study/green_bean/label/chinese.m4a", new DrawVoiceAsset(
                "study/green_bean/label/chinese.m4a",
                "https://voice-media.example/5f129b3e5001834817568641006/9mQ6WHbCoCwA.m4a",
                "827760fd9412d0a63415ee6f146afce0",
                13520L
        ));
        map.put("study/green_bean/label/english.m4a", new DrawVoiceAsset(
                "study/green_bean/label/english.m4a",
                "https://voice-media.example/89ee77b35001834817674593797/rVzP9LfzTWsA.m4a",
                "12d2f55b2d7fc300feae0c9325c5813f",
                17675L
        ));
        map.put("study/green_lawn/label/chinese.m4a", new DrawVoiceAsset(
                "study/green_lawn/label/chinese.m4a",
                "https://voice-media.example/0952666e5001834817988612684/396hybuBpwAA.m4a",
                "32c9bbeb2ef42d9bed37d0ce877aaf9c",
                10455L
        ));
        map.put("study/green_lawn/label/english.m4a", new DrawVoiceAsset(
                "study/green_lawn/label/english.m4a",
                "https://voice-media.example/15defec35001834818431921839/EuRQDBP5zSEA.m4a",
                "44add955a490540f7c9675a2a8899407",
                18523L
        ));
        map.put("study/greenhouse/label/chinese.m4a", new DrawVoiceAsset(
                "study/greenhouse/label/chinese.m4a",
                "https://voice-media.example/0a47c39d5001834818431432368/GpzOapaaKXcA.m4a",
                "42474cc5b42a1597140f32437b62f651",
                11582L
        ));
        map.put("study/greenhouse/label/english.m4a", new DrawVoiceAsset(
                "study/greenhouse/label/english.m4a",
                "https://voice-media.example/15e1165c5001834818431925207/oJwVGl35AwgA.m4a",
                "831edcd4e4903214f69f999fc23359ef",
                17625L
        ));
        // Repeats gray's chinese values verbatim, while grey's english entry below has its own
        // URL, hex string and long 11629, against 11624 for gray. Removing either chinese key
        // leaves the other in place, because each comes from a separate put.
        map.put("study/grey/label/chinese.m4a", new DrawVoiceAsset(
                "study/grey/label/chinese.m4a",
                "https://voice-media.example/a22d4c955001834818022803344/AXSMX10BCnIA.m4a",
                "08c42eea306f5440c78cc017c14bb9b5",
                11312L
        ));
        map.put("study/grey/label/english.m4a", new DrawVoiceAsset(
                "study/grey/label/english.m4a",
                "https://voice-media.example/b444887e5001834818430078193/QwtGKPz7bp4A.m4a",
                "fb9012885f5bb6336ac9d0c71b70f875",
                11629L
        ));
        map.put("study/grin/label/chinese.m4a", new DrawVoiceAsset(
                "study/grin/label/chinese.m4a",
                "https://voice-media.example/630f78c75001834818432951578/UD0RfjzoEiYA.m4a",
                "1f5a2a8d6b79f5033302f14e3f893088",
                22642L
        ));
        map.put("study/grin/label/english.m4a", new DrawVoiceAsset(
                "study/grin/label/english.m4a",
                "https://voice-media.example/ce81b9da5001834818488997567/F2cmMX2PGv0A.m4a",
                "e13bf705c3f316f3eb6527ad92ee892a",
                12263L
        ));
        map.put("study/grind_into_powder/label/chinese.m4a", new DrawVoiceAsset(
                "study/grind_into_powder/label/chinese.m4a",
                "https://voice-media.example/a24448c95001834818433387279/mriTYVZFQzkA.m4a",
                "2042f1c564bae89543c199eadb6c9215",
                11094L
        ));
        // At 25365 this long is the largest in the method, and guess's chinese value of 9013 is
        // the smallest. Every other long lies between them. A check written against these values
        // has to allow that whole range.
        map.put("study/grind_into_powder/label/english.m4a", new DrawVoiceAsset(
                "study/grind_into_powder/label/english.m4a",
                "https://voice-media.example/577b0c6a5001834818432467498/dVoIQHOilG4A.m4a",
                "0fca462475295c22cd2b548c9014487c",
                25365L
        ));
        map.put("study/groan/label/chinese.m4a", new DrawVoiceAsset(
                "study/groan/label/chinese.m4a",
                "https://voice-media.example/c9582cad5001834818488726483/TUWSIA9sQckA.m4a",
                "3372bf4f2a25fa9e2619178b02ce862d",
                12344L
        ));
        map.put("study/groan/label/english.m4a", new DrawVoiceAsset(
                "study/groan/label/english.m4a",
                "https://voice-media.example/f13948a85001834818434437758/zgT0NdyxcmMA.m4a",
                "689c87556a02006e888483738de5f123",
                14148L
        ));
        map.put("study/groom/label/chinese.m4a", new DrawVoiceAsset(
                "study/groom/label/chinese.m4a",
                "https://voice-media.example/8cfc90065001834818429754174/6xBEuOaW2FIA.m4a",
                "2fe99edd701c5f722ca650241cc7eb71",
                11443L
        ));
        map.put("study/groom/label/english.m4a", new DrawVoiceAsset(
                "study/groom/label/english.m4a",
                "https://voice-media.example/630fef795001834818432952041/JIx8l6qB2j8A.m4a",
                "ec17bd1ce90ba9bb629e9e1fdc1aaa20",
                13616L
        ));
        // Populate does no locking of its own. If other threads use the same map at the same time,
        // any coordination is up to the caller or to the map implementation it passes.
        map.put("study/ground/label/chinese.m4a", new DrawVoiceAsset(
                "study/ground/label/chinese.m4a",
                "https://voice-media.example/09b09d305001834817988669017/G93nycDWGIQA.m4a",
                "7cdc1259d4f15a19364cac3f351e6275",
                10904L
        ));
        map.put("study/ground/label/english.m4a", new DrawVoiceAsset(
                "study/ground/label/english.m4a",
                "https://voice-media.example/b90fbf955001834818430292123/BE7ukL1OHdoA.m4a",
                "91d8692e3de6aacb4c4ee44c24b68d43",
                15816L
        ));
        map.put("study/group/label/chinese.m4a", new DrawVoiceAsset(
                "study/group/label/chinese.m4a",
                "https://voice-media.example/5767e3265001834818432455659/JaJ1mETFK98A.m4a",
                "4af322b6942043aee85923d6d35c993b",
                11780L
        ));
        map.put("study/group/label/english.m4a", new DrawVoiceAsset(
                "study/group/label/english.m4a",
                "https://voice-media.example/52f3c2615001834818432285095/C1saJMovbRoA.m4a",
                "9453966db2935daffb27c30283ffbe97",
                11775L
        ));
        map.put("study/grow/label/chinese.m4a", new DrawVoiceAsset(
                "study/grow/label/chinese.m4a",
                "https://voice-media.example/0953fe0a5001834817988615326/gdhYu4eNV3AA.m4a",
                "ce5d23373dd42c750445422e9ea3c820",
                11871L
        ));
        map.put("study/grow/label/english.m4a", new DrawVoiceAsset(
                "study/grow/label/english.m4a",
                "https://voice-media.example/c1faaf825001834818430637961/Sju9JgK91CUA.m4a",
                "18149d83778ea0663a593289e4ca47a2",
                11647L
        ));
        map.put("study/grown_up/label/chinese.m4a", new DrawVoiceAsset(
                "study/grown_up/label/chinese.m4a",
                "https://voice-media.example/5768f31f5001834818432457434/YfYg0uZMgFoA.m4a",
                "cac56d335ffa6961b2ae3dd4a3551009",
                12923L
        ));
        map.put("study/grown_up/label/english.m4a", new DrawVoiceAsset(
                "study/grown_up/label/english.m4a",
                "https://voice-media.example/ce811c935001834818488996174/gSlV7ybrsYMA.m4a",
                "129b463a27e4515197d412f922cf4af3",
                12178L
        ));
        map.put("study/guangzhou/label/chinese.m4a", new DrawVoiceAsset(
                "study/guangzhou/label/chinese.m4a",
                "https://voice-media.example/0c6615b45001834818431501317/eMuu3AaZsXYA.m4a",
                "2e1bc7cdcbd0eaa50dd010a69a532abd",
                11623L
        ));
        map.put("study/guangzhou/label/english.m4a", new DrawVoiceAsset(
                "study/guangzhou/label/english.m4a",
                "https://voice-media.example/07f322b85001834818431333237/FH67vmmgZOUA.m4a",
                "b741be90075e509a6afe997216f82147",
                18063L
        ));
        map.put("study/guard/label/chinese.m4a", new DrawVoiceAsset(
                "study/guard/label/chinese.m4a",
                "https://voice-media.example/8acb2e0d5001834818429673973/4OsWOY81GmcA.m4a",
                "134a25d76539fc7d388c6a9878ea2af3",
                23269L
        ));
        map.put("study/guard/label/english.m4a", new DrawVoiceAsset(
                "study/guard/label/english.m4a",
                "https://voice-media.example/07e2b0205001834818431326297/WMfErkaaYGYA.m4a",
                "56959064cfc78a9fbdbb94ae0fe61b85",
                13156L
        ));
        // The smallest long in the method (9013), and the only one with four digits; all the
        // others have five.
        map.put("study/guess/label/chinese.m4a", new DrawVoiceAsset(
                "study/guess/label/chinese.m4a",
                "https://voice-media.example/ce8234b45001834818488998128/MAGH9BX0aJgA.m4a",
                "8ae6e56da5b3fb474b4ef1fe02122b69",
                9013L
        ));
        map.put("study/guess/label/english.m4a", new DrawVoiceAsset(
                "study/guess/label/english.m4a",
                "https://voice-media.example/00ce70345001834818431011645/sviJARZIJgoA.m4a",
                "90f7e628e28b899372616a83b1082cf6",
                12762L
        ));
        // Guess and guess_a_riddle are separate keys with no values in common, unlike the gray and
        // grey chinese pair.
        map.put("study/guess_a_riddle/label/chinese.m4a", new DrawVoiceAsset(
                "study/guess_a_riddle/label/chinese.m4a",
                "https://voice-media.example/09af0d525001834817988666517/kZPpSTO0VlcA.m4a",
                "179e83b6de76035f1eb9b4093816ecfb",
                11157L
        ));
        map.put("study/guess_a_riddle/label/english.m4a", new DrawVoiceAsset(
                "study/guess_a_riddle/label/english.m4a",
                "https://voice-media.example/09b011b35001834817988668084/ukyxR2q03YUA.m4a",
                "2d37a614a1237dc00eb264114b24e381",
                17028L
        ));
        map.put("study/guest/label/chinese.m4a", new DrawVoiceAsset(
                "study/guest/label/chinese.m4a",
                "https://voice-media.example/09ae8a175001834817988665766/29tdANFWrCwA.m4a",
                "1f4e210aef60492f3a56e87bc654ec0a",
                11708L
        ));
        map.put("study/guest/label/english.m4a", new DrawVoiceAsset(
                "study/guest/label/english.m4a",
                "https://voice-media.example/f139d0605001834818434438623/PniLQpdVpvEA.m4a",
                "bd0193de1f3eac881b2dba2e22135a4d",
                13276L
        ));
        map.put("study/guitar/label/chinese.m4a", new DrawVoiceAsset(
                "study/guitar/label/chinese.m4a",
                "https://voice-media.example/09b014e85001834817988668100/o0WyaXygDwAA.m4a",
                "e41f9a3da7f327658b40a8aa63f7ed74",
                10702L
        ));
        map.put("study/guitar/label/english.m4a", new DrawVoiceAsset(
                "study/guitar/label/english.m4a",
                "https://voice-media.example/ce81a4f95001834818488997098/MtV9oZbt3oEA.m4a",
                "dcf2e8b5073ba6fd5dac60f66daee81c",
                15670L
        ));
        map.put("study/gush_out/label/chinese.m4a", new DrawVoiceAsset(
                "study/gush_out/label/chinese.m4a",
                "https://voice-media.example/f182c78f5001834818434479849/7PHy7Oop75kA.m4a",
                "57de2ce54d191f491c2b172408512d87",
                11323L
        ));
        map.put("study/gush_out/label/english.m4a", new DrawVoiceAsset(
                "study/gush_out/label/english.m4a",
                "https://voice-media.example/8cfcb12b5001834818429754908/5VKlVR8nnxAA.m4a",
                "d704d998d09eef43a989341765f85876",
                14832L
        ));
        map.put("study/gym/label/chinese.m4a", new DrawVoiceAsset(
                "study/gym/label/chinese.m4a",
                "https://voice-media.example/0c66a6305001834818431502402/FDAaSPANqxcA.m4a",
                "570aaa7a3bd39eb8e9740229cf8f7ef7",
                13034L
        ));
        map.put("study/gym/label/english.m4a", new DrawVoiceAsset(
                "study/gym/label/english.m4a",
                "https://voice-media.example/08190a015001834818431356646/RlaSbNICUfYA.m4a",
                "091c540431d47954f2109ce74399f61b",
                13824L
        ));
        map.put("study/gymnastics/label/chinese.m4a", new DrawVoiceAsset(
                "study/gymnastics/label/chinese.m4a",
                "https://voice-media.example/fad09caa5001834817251689368/C2ZPShXdaOwA.m4a",
                "df42615c3df78374b8770ab96c6543d3",
                11297L
        ));
        map.put("study/gymnastics/label/english.m4a", new DrawVoiceAsset(
                "study/gymnastics/label/english.m4a",
                "https://voice-media.example/b48c70655001834817250947790/QnerZDyxuFIA.m4a",
                "caa09b5816c8a118f72d8ca976de6cfc",
                20352L
        ));
        // Gymnastics_ribbon follows gymnastics by the same rule as great_height after great: a key
        // that extends another with an underscore suffix sorts directly after it. Its english long
        // of 24592 is second only to grind_into_powder's 25365.
        map.put("study/gymnastics_ribbon/label/chinese.m4a", new DrawVoiceAsset(
                "study/gymnastics_ribbon/label/chinese.m4a",
                "https://voice-media.example/a46fb11b5001834817250279620/sWzigodaQhEA.m4a",
                "50b2906bf3e930f9b65b84af918b0bfd",
                15990L
        ));
        map.put("study/gymnastics_ribbon/label/english.m4a", new DrawVoiceAsset(
                "study/gymnastics_ribbon/label/english.m4a",
                "https://voice-media.example/4570c13c5001834817252580354/9XYinJaN8jEA.m4a",
                "29316867ee848781d54f46ce5307438b",
                24592L
        ));
        // H_b/label/chinese.m4a and h_s/label/chinese.m4a have the same URL, hex string and long
        // 22688. Their english entries differ: 13817 against 13789, each with its own URL and hex
        // string. This is the third shared record in the method, after the gray and grey chinese
        // entries and the two greedy_for_food english entries.
        map.put("study/h_b/label/chinese.m4a", new DrawVoiceAsset(
                "study/h_b/label/chinese.m4a",
                "https://voice-media.example/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a",
                "fce19e486f158932440a1be704f8f6d2",
                22688L
        ));
        map.put("study/h_b/label/english.m4a", new DrawVoiceAsset(
                "study/h_b/label/english.m4a",
                "https://voice-media.example/ecce621a5001834817251083409/7SM71XODTLAA.m4a",
                "7d01afd1a6b06a577bfab52659b74a98",
                13817L
        ));
        // Repeats h_b's chinese values exactly. The segment h_s is used as it stands in both the
        // key and the first constructor argument.
        map.put("study/h_s/label/chinese.m4a", new DrawVoiceAsset(
                "study/h_s/label/chinese.m4a",
                "https://voice-media.example/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a",
                "fce19e486f158932440a1be704f8f6d2",
                22688L
        ));
        map.put("study/h_s/label/english.m4a", new DrawVoiceAsset(
                "study/h_s/label/english.m4a",
                "https://voice-media.example/66efe8465001834816415838754/BsopOBX2irQA.m4a",
                "3611937dc010fedce99cc78c0ffee0e2",
                13789L
        ));
        // H_b and h_s come before habit because '_' sorts before 'a', which keeps the ascending
        // key order of the whole method.
        map.put("study/habit/label/chinese.m4a", new DrawVoiceAsset(
                "study/habit/label/chinese.m4a",
                "https://voice-media.example/577a76bf5001834818432466236/CfRojEKqLrIA.m4a",
                "3bbb83cbc87c6e04916252adc3c46e99",
                11710L
        ));
        map.put("study/habit/label/english.m4a", new DrawVoiceAsset(
                "study/habit/label/english.m4a",
                "https://voice-media.example/a43b28795001834818433430454/O9AcphJ5j9wA.m4a",
                "50727a3bf15ec69445574f3ab0a85c6e",
                14222L
        ));
        map.put("study/had/label/chinese.m4a", new DrawVoiceAsset(
                "study/had/label/chinese.m4a",
                "https://voice-media.example/0c6721ad5001834818431503011/tC92806aga8A.m4a",
                "1d77bb8d9f6ed0815b4db7d70911d61c",
                11087L
        ));
        map.put("study/had/label/english.m4a", new DrawVoiceAsset(
                "study/had/label/english.m4a",
                "https://voice-media.example/ce823d925001834818488998351/DmSltRnWavUA.m4a",
                "0759aef7eeb2079ce0c5532e00977bfa",
                11803L
        ));
        // Had and had_a_cold are separate keys. The shorter one sorts first, following the same
        // prefix rule as great and great_height.
        map.put("study/had_a_cold/label/chinese.m4a", new DrawVoiceAsset(
                "study/had_a_cold/label/chinese.m4a",
                "https://voice-media.example/630ff7dc5001834818432952233/SUhBO3cARdkA.m4a",
                "e18066bee5704b0185d13c740e07ce9d",
                12495L
        ));
        map.put("study/had_a_cold/label/english.m4a", new DrawVoiceAsset(
                "study/had_a_cold/label/english.m4a",
                "https://voice-media.example/a43b28b75001834818433430470/0r2NXN4mzSYA.m4a",
                "eceb4e2ddaf670993df9175066210b6d",
                17226L
        ));
        map.put("study/hail/label/chinese.m4a", new DrawVoiceAsset(
                "study/hail/label/chinese.m4a",
                "https://voice-media.example/54c93f7b5001834818432313637/saFcg2AW8e8A.m4a",
                "8b7105be3931df8f8162adbb3bf05ad7",
                11442L
        ));
        map.put("study/hail/label/english.m4a", new DrawVoiceAsset(
                "study/hail/label/english.m4a",
                "https://voice-media.example/630f62d55001834818432951020/jRGO2GjaQo4A.m4a",
                "51173f983c62e5e37bbe3fab0628e8a3",
                12108L
        ));
        map.put("study/hair/label/chinese.m4a", new DrawVoiceAsset(
                "study/hair/label/chinese.m4a",
                "https://voice-media.example/651ba53b5001834816042273934/ghgCuH76pfMA.m4a",
                "a838f939c06a5f0006c72f064387e3e2",
                11084L
        ));
        map.put("study/hair/label/english.m4a", new DrawVoiceAsset(
                "study/hair/label/english.m4a",
                "https://voice-media.example/58c888e25001834815884607711/UXso8US5Ji4A.m4a",
                "bd5d0c5de5faf5f9030500ced70a8395",
                11631L
        ));
        map.put("study/hairpin/label/chinese.m4a", new DrawVoiceAsset(
                "study/hairpin/label/chinese.m4a",
                "https://voice-media.example/07e233fc5001834818431325636/zRjJM4SAH1IA.m4a",
                "4c03e072be3d2aa24fae61925f4f2b69",
                22830L
        ));
        map.put("study/hairpin/label/english.m4a", new DrawVoiceAsset(
                "study/hairpin/label/english.m4a",
                "https://voice-media.example/f139d5025001834818434438751/AUeA357O1IMA.m4a",
                "adefcfbabf3efa8d9c4462cc00c6048d",
                15502L
        ));
        map.put("study/half/label/chinese.m4a", new DrawVoiceAsset(
                "study/half/label/chinese.m4a",
                "https://voice-media.example/013d3d3b5001834818431075840/9N0XNZCACpYA.m4a",
                "52b831ff4343a4fe3f7687cee63ccf55",
                10588L
        ));
        map.put("study/half/label/english.m4a", new DrawVoiceAsset(
                "study/half/label/english.m4a",
                "https://voice-media.example/839452265001834818429341992/u9SCTu3aO54A.m4a",
                "1c31d9069a03857365f8d198c1287299",
                14010L
        ));
        map.put("study/hall/label/chinese.m4a", new DrawVoiceAsset(
                "study/hall/label/chinese.m4a",
                "https://voice-media.example/07e2b77b5001834818431326409/7AmmqAE5XWUA.m4a",
                "cddac49a07b190b4342179aa70c625ef",
                11385L
        ));
        map.put("study/hall/label/english.m4a", new DrawVoiceAsset(
                "study/hall/label/english.m4a",
                "https://voice-media.example/ce8135d35001834818488996750/IleuffzGQikA.m4a",
                "de0ed310c72611f941358e9d3923d6fe",
                13183L
        ));
        map.put("study/hamburger/label/chinese.m4a", new DrawVoiceAsset(
                "study/hamburger/label/chinese.m4a",
                "https://voice-media.example/cf7ebb025001834817675237073/EJ09P10L4oEA.m4a",
                "4fd3e819895cfcdd1b995fbf9bd2372c",
                10960L
        ));
        map.put("study/hamburger/label/english.m4a", new DrawVoiceAsset(
                "study/hamburger/label/english.m4a",
                "https://voice-media.example/8bc715495001834817674627393/W0AfhaNBaZAA.m4a",
                "1ca99595527d4cc72bc288e64812a94d",
                18763L
        ));
        map.put("study/hammer/label/chinese.m4a", new DrawVoiceAsset(
                "study/hammer/label/chinese.m4a",
                "https://voice-media.example/c959da135001834818488729666/9Sl1OywL644A.m4a",
                "d2d014636bedc88b7f02c655ac19beb5",
                11259L
        ));
        map.put("study/hammer/label/english.m4a", new DrawVoiceAsset(
                "study/hammer/label/english.m4a",
                "https://voice-media.example/09b0220f5001834817988668431/I5gaommt3yEA.m4a",
                "64d0d731b1040248e4e5ca54c506a7b3",
                12956L
        ));
        // In hand's pair the chinese long (22948) is well above the english one (15588), so the
        // two entries of a word need not be close in value.
        map.put("study/hand/label/chinese.m4a", new DrawVoiceAsset(
                "study/hand/label/chinese.m4a",
                "https://voice-media.example/1c7900265001834816075772395/haV5ABYVpbMA.m4a",
                "10522fdf6ea5cd4015244707fe7bdb6c",
                22948L
        ));
        // The last put. After it the map holds these 100 keys, plus any earlier entries under
        // other keys. Populate returns nothing, so a caller cannot tell from it which keys were
        // overwritten.
        map.put("study/hand/label/english.m4a", new DrawVoiceAsset(
                "study/hand/label/english.m4a",
                "https://voice-media.example/1c347d095001834816075739575/D6f32qbDSakA.m4a",
                "ac2eea4497939d0bf7564d0d61edcc7c",
                15588L
        ));
    }
}
