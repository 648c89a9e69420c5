/*
 * Fills a map supplied by the caller with a fixed table of sketch voice assets, each keyed by a
 * relative .m4a path. addSketchVoices makes one put per key, 100 in all, and each put builds a new
 * DrawVoiceAsset from four arguments: the key repeated, an https address string, a hex string and
 * a long literal. The class keeps no state of its own. Everything lands in the caller's map, so
 * the caller chooses the map type, its thread handling and whether later puts override these
 * entries. initEmptyTexts takes a String-to-String map, but its body is empty. The two methods can
 * be called in either order.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds static members only. Because the class is final and package-private, it cannot be
 * subclassed, and every caller of its methods has to sit in com.renriren.draw.voice.
 */
final class SketchVoiceRegistry {
    /**
     * This private no-argument constructor is the only constructor, so no code outside this class
     * can make an instance. Both methods are static and do not need one.
     */
    private SketchVoiceRegistry() {}

    /**
     * Adds 100 entries to map, in ascending key order. Map.put replaces any value already stored
     * under a key and returns the old one, which is ignored here. Running this twice, or after
     * another source filled the same keys, therefore leaves this method's assets in place. A null
     * map throws NullPointerException at the first put, so nothing is added. A map that rejects
     * put, such as an unmodifiable one, throws UnsupportedOperationException at the same point.
     */
    static void addSketchVoices(Map<String, DrawVoiceAsset> map) {
        // The key and the first constructor argument are identical strings in every entry. Nothing
        // here derives one from the other, so adding or renaming an entry means changing both. For
        // grandpa this method adds only the five step keys step_06 through step_10.
        map.put("sketch/grandpa/step_06.m4a", new DrawVoiceAsset(
                "sketch/grandpa/step_06.m4a",
                "https://voice-cdn.example/vod/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a",
                "fae6ad6838e1da6590cccfccaac40095",
                13063L
        ));
        // Each grandpa step has its own argument set. None of these five entries repeats the
        // address of another grandpa key.
        map.put("sketch/grandpa/step_07.m4a", new DrawVoiceAsset(
                "sketch/grandpa/step_07.m4a",
                "https://voice-cdn.example/vod/de44ab5f5001834819492192404/dBFrv1f1l5kA.m4a",
                "3077c3f6775e09e80b3ff4b542184f83",
                13381L
        ));
        map.put("sketch/grandpa/step_08.m4a", new DrawVoiceAsset(
                "sketch/grandpa/step_08.m4a",
                "https://voice-cdn.example/vod/98006dda5001834819491450412/4qGrihVA9UAA.m4a",
                "942dc2fbc08034d86e00df0baf128f20",
                22854L
        ));
        map.put("sketch/grandpa/step_09.m4a", new DrawVoiceAsset(
                "sketch/grandpa/step_09.m4a",
                "https://voice-cdn.example/vod/ae136e575001834816029521290/iSuISdF9iakA.m4a",
                "184b74d70e05f6d028417f57cc7676c1",
                13341L
        ));
        // step_10 sorts after step_09 only because step numbers are zero-padded to two digits.
        // Without padding, step_10 would sort before step_9, since the character 1 is lower than
        // 9.
        map.put("sketch/grandpa/step_10.m4a", new DrawVoiceAsset(
                "sketch/grandpa/step_10.m4a",
                "https://voice-cdn.example/vod/f0d3feaf5001834818879290809/xSFA6lLUvfEA.m4a",
                "31fb19677c59fcd16eab6cde6ce3038e",
                17693L
        ));
        // Within each subject the puts follow plain string order: finish before intro, intro
        // before showcase_00, and showcase_00 before step_00. Put order affects only maps that
        // keep insertion order, such as LinkedHashMap, whose iteration would follow it. Lookups by
        // key are unaffected.
        map.put("sketch/grape/finish.m4a", new DrawVoiceAsset(
                "sketch/grape/finish.m4a",
                "https://voice-cdn.example/vod/7af6c1665001834817249875630/FdjlPkXrYlwA.m4a",
                "369d700b9d8cdb4a66d10710ee913825",
                25368L
        ));
        // The intro key for grape follows finish here purely by string order. Nothing in this
        // method ties one key's value to another's.
        map.put("sketch/grape/intro.m4a", new DrawVoiceAsset(
                "sketch/grape/intro.m4a",
                "https://voice-cdn.example/vod/bb0cb1d35001834816620800352/Bjed4W6AnswA.m4a",
                "97efb484284b01016bbdfe1b0cfbb697",
                23480L
        ));
        // showcase_00 carries a numeric suffix like the steps. Every subject from grape through
        // hedgehog gets exactly one showcase entry in this method, always with index 00.
        map.put("sketch/grape/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/grape/showcase_00.m4a",
                "https://voice-cdn.example/vod/f15377185001834817251261760/I9kvrfO5ovoA.m4a",
                "4d16fa01158ca439eb6945976732ec11",
                30660L
        ));
        // Grape's step keys run from step_00 to step_04, and the number of steps differs from
        // subject to subject. A get for a step index beyond the last one put here finds nothing
        // this method added. For a plain HashMap without that key, get returns null.
        map.put("sketch/grape/step_00.m4a", new DrawVoiceAsset(
                "sketch/grape/step_00.m4a",
                "https://voice-cdn.example/vod/7d5f1b4b5001834817249987631/3iaZASJxQoAA.m4a",
                "47dd38883d0802f00f847e0b4be3749a",
                13395L
        ));
        map.put("sketch/grape/step_01.m4a", new DrawVoiceAsset(
                "sketch/grape/step_01.m4a",
                "https://voice-cdn.example/vod/ecccc63a5001834817251080664/JCAx5PmAmN0A.m4a",
                "e6968990cf9ab726870b5f8577b38b6d",
                16956L
        ));
        map.put("sketch/grape/step_02.m4a", new DrawVoiceAsset(
                "sketch/grape/step_02.m4a",
                "https://voice-cdn.example/vod/bb0f67be5001834816620805196/SnHBXJQt2oQA.m4a",
                "fd08ce8c3e65ba657515f7ab65ab764f",
                12858L
        ));
        map.put("sketch/grape/step_03.m4a", new DrawVoiceAsset(
                "sketch/grape/step_03.m4a",
                "https://voice-cdn.example/vod/161f33895001834819394955208/2fOOhMr0EJIA.m4a",
                "9a8a0c2776e0459bbc887cbe4e24080e",
                13061L
        ));
        map.put("sketch/grape/step_04.m4a", new DrawVoiceAsset(
                "sketch/grape/step_04.m4a",
                "https://voice-cdn.example/vod/7149da245001834817249429732/fJxhJBmEdYoA.m4a",
                "ad9eb144fe0502056588e9940474912d",
                17269L
        ));
        // great_wall adds more keys than any other subject in this method: eleven in total, namely
        // finish, intro, showcase_00 and step_00 through step_07.
        map.put("sketch/great_wall/finish.m4a", new DrawVoiceAsset(
                "sketch/great_wall/finish.m4a",
                "https://voice-cdn.example/vod/d6e6f4e75001834818919064384/r0NIicczxrAA.m4a",
                "ac551a9bf3f19ea44b91fe01d9098248",
                25232L
        ));
        map.put("sketch/great_wall/intro.m4a", new DrawVoiceAsset(
                "sketch/great_wall/intro.m4a",
                "https://voice-cdn.example/vod/9a2f3b8c5001834818918755077/xX6r6kzGIZUA.m4a",
                "6e08b9ca1c3705587b11311f1c35aecf",
                23327L
        ));
        // The long literal for great_wall showcase_00, 31413L, is larger than those of the
        // subject's intro and finish entries. The same holds for most subjects here, but nothing
        // in this method enforces it.
        map.put("sketch/great_wall/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/great_wall/showcase_00.m4a",
                "https://voice-cdn.example/vod/d939eb805001834818919160344/I1iaXYtyD0sA.m4a",
                "0c3fe9db8657743faff01b9b42c4d5ba",
                31413L
        ));
        // step_00, step_01 and step_02 of great_wall pass the same three trailing arguments, so
        // all three keys resolve to assets built from equal values. Each put still constructs its
        // own DrawVoiceAsset object. To change the audio for just one of these steps, edit only
        // that entry; to keep them matched, edit all three.
        map.put("sketch/great_wall/step_00.m4a", new DrawVoiceAsset(
                "sketch/great_wall/step_00.m4a",
                "https://voice-cdn.example/vod/e50cd0455001834819492460745/ECVhhdsdkZIA.m4a",
                "16f5d6460d4605a27b50688b6e304ae8",
                13839L
        ));
        // Repeats the arguments of step_00 above. A lookup of sketch/great_wall/step_01.m4a and
        // one of sketch/great_wall/step_00.m4a yield assets with the same address, hex string and
        // 13839L.
        map.put("sketch/great_wall/step_01.m4a", new DrawVoiceAsset(
                "sketch/great_wall/step_01.m4a",
                "https://voice-cdn.example/vod/e50cd0455001834819492460745/ECVhhdsdkZIA.m4a",
                "16f5d6460d4605a27b50688b6e304ae8",
                13839L
        ));
        map.put("sketch/great_wall/step_02.m4a", new DrawVoiceAsset(
                "sketch/great_wall/step_02.m4a",
                "https://voice-cdn.example/vod/e50cd0455001834819492460745/ECVhhdsdkZIA.m4a",
                "16f5d6460d4605a27b50688b6e304ae8",
                13839L
        ));
        // step_03 through step_07 form a second run of five keys that share one argument set,
        // including 22747L. Looking up sketch/great_wall/step_05.m4a or
        // sketch/great_wall/step_07.m4a therefore returns an asset built from identical values.
        map.put("sketch/great_wall/step_03.m4a", new DrawVoiceAsset(
                "sketch/great_wall/step_03.m4a",
                "https://voice-cdn.example/vod/ddc477aa5001834818919348571/5MGooFFteAAA.m4a",
                "9fbc275ab091d4e5e08d41db041eb814",
                22747L
        ));
        map.put("sketch/great_wall/step_04.m4a", new DrawVoiceAsset(
                "sketch/great_wall/step_04.m4a",
                "https://voice-cdn.example/vod/ddc477aa5001834818919348571/5MGooFFteAAA.m4a",
                "9fbc275ab091d4e5e08d41db041eb814",
                22747L
        ));
        map.put("sketch/great_wall/step_05.m4a", new DrawVoiceAsset(
                "sketch/great_wall/step_05.m4a",
                "https://voice-cdn.example/vod/ddc477aa5001834818919348571/5MGooFFteAAA.m4a",
                "9fbc275ab091d4e5e08d41db041eb814",
                22747L
        ));
        map.put("sketch/great_wall/step_06.m4a", new DrawVoiceAsset(
                "sketch/great_wall/step_06.m4a",
                "https://voice-cdn.example/vod/ddc477aa5001834818919348571/5MGooFFteAAA.m4a",
                "9fbc275ab091d4e5e08d41db041eb814",
                22747L
        ));
        // This is the last of the five shared great_wall entries. Any new step_08 would need its
        // own arguments or a deliberate copy of one of these sets.
        map.put("sketch/great_wall/step_07.m4a", new DrawVoiceAsset(
                "sketch/great_wall/step_07.m4a",
                "https://voice-cdn.example/vod/ddc477aa5001834818919348571/5MGooFFteAAA.m4a",
                "9fbc275ab091d4e5e08d41db041eb814",
                22747L
        ));
        // green_bean adds eight keys, and none of them repeats another green_bean key's address.
        // Editing one of its steps changes only that step.
        map.put("sketch/green_bean/finish.m4a", new DrawVoiceAsset(
                "sketch/green_bean/finish.m4a",
                "https://voice-cdn.example/vod/d75b85785001834817705611181/52yBzPl1qQkA.m4a",
                "31de857db6ccb35fc89a060943f7c695",
                27689L
        ));
        map.put("sketch/green_bean/intro.m4a", new DrawVoiceAsset(
                "sketch/green_bean/intro.m4a",
                "https://voice-cdn.example/vod/5f04f3305001834817568639359/Z2hmdfacUy8A.m4a",
                "317356e4fda17a7678a6b3504eb49413",
                24868L
        ));
        map.put("sketch/green_bean/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/green_bean/showcase_00.m4a",
                "https://voice-cdn.example/vod/89dd624c5001834817674585267/YU51rXBrXF4A.m4a",
                "a3a037776f7869edb1b7b17b5b5bd36c",
                33704L
        ));
        map.put("sketch/green_bean/step_00.m4a", new DrawVoiceAsset(
                "sketch/green_bean/step_00.m4a",
                "https://voice-cdn.example/vod/8df810a55001834817674707453/pBl5Atkd3vEA.m4a",
                "6c5632a6aa69d7d93b8a342d8c385e29",
                23610L
        ));
        map.put("sketch/green_bean/step_01.m4a", new DrawVoiceAsset(
                "sketch/green_bean/step_01.m4a",
                "https://voice-cdn.example/vod/5f1225455001834817568640590/ABXPOOzxyQgA.m4a",
                "7896fa5a539a9918608a530ac7fa5a60",
                19390L
        ));
        map.put("sketch/green_bean/step_02.m4a", new DrawVoiceAsset(
                "sketch/green_bean/step_02.m4a",
                "https://voice-cdn.example/vod/b0813bc05001834817590162537/A3jooiZlnxYA.m4a",
                "49e6e47d0628c01f290ae1eeb70e5c55",
                21268L
        ));
        map.put("sketch/green_bean/step_03.m4a", new DrawVoiceAsset(
                "sketch/green_bean/step_03.m4a",
                "https://voice-cdn.example/vod/82b70a875001834817674260668/JM6LTF12uXAA.m4a",
                "6a5014304162847b785ac1525aa6c206",
                21107L
        ));
        map.put("sketch/green_bean/step_04.m4a", new DrawVoiceAsset(
                "sketch/green_bean/step_04.m4a",
                "https://voice-cdn.example/vod/89ddf2ed5001834817674586366/Qg6a6sVd3ZMA.m4a",
                "97a9ca965a635b2d03da4ad21b0516ca",
                26761L
        ));
        // guitar adds seven keys, step_00 to step_03 plus the three fixed names. Like green_bean,
        // it repeats no argument set, so each of its four steps maps to separate values.
        map.put("sketch/guitar/finish.m4a", new DrawVoiceAsset(
                "sketch/guitar/finish.m4a",
                "https://voice-cdn.example/vod/002e6b2b5001834819047881559/BEaviB6P8D4A.m4a",
                "8d98798c63ec590cdea3a19de0094d1e",
                25067L
        ));
        map.put("sketch/guitar/intro.m4a", new DrawVoiceAsset(
                "sketch/guitar/intro.m4a",
                "https://voice-cdn.example/vod/002014495001834819047878074/tafSxFDLA8QA.m4a",
                "0a08b3a007353cac96769e999f61c65d",
                24002L
        ));
        map.put("sketch/guitar/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/guitar/showcase_00.m4a",
                "https://voice-cdn.example/vod/faf4fada5001834819047604540/uJzMELk0LAcA.m4a",
                "e4ba37c20c313964d23716dda465bb8f",
                29551L
        ));
        map.put("sketch/guitar/step_00.m4a", new DrawVoiceAsset(
                "sketch/guitar/step_00.m4a",
                "https://voice-cdn.example/vod/9a487eaa5001834819491549833/L2JRJuLdADAA.m4a",
                "b433c6fea289c4840cb2bb9d63be6308",
                12857L
        ));
        map.put("sketch/guitar/step_01.m4a", new DrawVoiceAsset(
                "sketch/guitar/step_01.m4a",
                "https://voice-cdn.example/vod/f6a50f1f5001834819047454065/w5n74H6K4xEA.m4a",
                "606948deaf32ceecf49f8eda90d57591",
                14297L
        ));
        map.put("sketch/guitar/step_02.m4a", new DrawVoiceAsset(
                "sketch/guitar/step_02.m4a",
                "https://voice-cdn.example/vod/2fec76e15001834819493398100/AOOTB2P3VMoA.m4a",
                "bb74095522c249b684a829ea6eac6550",
                23118L
        ));
        map.put("sketch/guitar/step_03.m4a", new DrawVoiceAsset(
                "sketch/guitar/step_03.m4a",
                "https://voice-cdn.example/vod/fdeacea15001834819047790550/dMMfFiD5m6AA.m4a",
                "6b039842f321dd803a1732448b83e3e1",
                14458L
        ));
        // gymnastics adds eight keys. Its first two steps are distinct, while its last three share
        // values.
        map.put("sketch/gymnastics/finish.m4a", new DrawVoiceAsset(
                "sketch/gymnastics/finish.m4a",
                "https://voice-cdn.example/vod/f34fc5bc5001834817251314639/eVIouJbxL0kA.m4a",
                "5d8ce1aad7d47f85f839af8d733880c9",
                24833L
        ));
        map.put("sketch/gymnastics/intro.m4a", new DrawVoiceAsset(
                "sketch/gymnastics/intro.m4a",
                "https://voice-cdn.example/vod/7d6f024e5001834817249993637/TatxllXq0nwA.m4a",
                "2883c7f6f2552421f91674a6a97822a1",
                23220L
        ));
        map.put("sketch/gymnastics/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/gymnastics/showcase_00.m4a",
                "https://voice-cdn.example/vod/b8ceaae25001834816620719970/6adolMSaonoA.m4a",
                "df3d2b97e38e233c3fd38d28c817479d",
                31355L
        ));
        map.put("sketch/gymnastics/step_00.m4a", new DrawVoiceAsset(
                "sketch/gymnastics/step_00.m4a",
                "https://voice-cdn.example/vod/b8de73375001834816620725206/X90j8pJAFPIA.m4a",
                "1193136350cba50a56d932052607091a",
                13739L
        ));
        map.put("sketch/gymnastics/step_01.m4a", new DrawVoiceAsset(
                "sketch/gymnastics/step_01.m4a",
                "https://voice-cdn.example/vod/62346f135001834817303224425/bJzbHk6NDbAA.m4a",
                "49dc3b4f5121359abd08a6baabd4318e",
                18132L
        ));
        // step_02, step_03 and step_04 pass one argument set with 22585L. The three final
        // gymnastics steps therefore resolve to equal values.
        map.put("sketch/gymnastics/step_02.m4a", new DrawVoiceAsset(
                "sketch/gymnastics/step_02.m4a",
                "https://voice-cdn.example/vod/af7834435001834817304266794/Qb2S6vfv0vAA.m4a",
                "645f14ed7777cbee941a9c9369ee9948",
                22585L
        ));
        map.put("sketch/gymnastics/step_03.m4a", new DrawVoiceAsset(
                "sketch/gymnastics/step_03.m4a",
                "https://voice-cdn.example/vod/af7834435001834817304266794/Qb2S6vfv0vAA.m4a",
                "645f14ed7777cbee941a9c9369ee9948",
                22585L
        ));
        map.put("sketch/gymnastics/step_04.m4a", new DrawVoiceAsset(
                "sketch/gymnastics/step_04.m4a",
                "https://voice-cdn.example/vod/af7834435001834817304266794/Qb2S6vfv0vAA.m4a",
                "645f14ed7777cbee941a9c9369ee9948",
                22585L
        ));
        // h_b and h_s sort ahead of hamburger because the underscore, 0x5F, is lower than the
        // letter a, 0x61. The puts follow that same order.
        map.put("sketch/h_b/finish.m4a", new DrawVoiceAsset(
                "sketch/h_b/finish.m4a",
                "https://voice-cdn.example/vod/714720235001834817249424808/ngukPmxT7KIA.m4a",
                "fb4c59fa5e06ef148512fd589e9f0003",
                34877L
        ));
        map.put("sketch/h_b/intro.m4a", new DrawVoiceAsset(
                "sketch/h_b/intro.m4a",
                "https://voice-cdn.example/vod/f5ddf61f5001834817251449660/8FHwbAtWA6EA.m4a",
                "407b9af788fe43b1f4e6ce976a591025",
                30000L
        ));
        map.put("sketch/h_b/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/h_b/showcase_00.m4a",
                "https://voice-cdn.example/vod/ef1397fb5001834817251177181/17rXsBxfXXgA.m4a",
                "8054ab57242c524136589a07b4c1379c",
                39788L
        ));
        // step_00 and step_01 of h_b share one argument set, and step_02 has its own. Its three
        // step keys therefore carry only two distinct value sets.
        map.put("sketch/h_b/step_00.m4a", new DrawVoiceAsset(
                "sketch/h_b/step_00.m4a",
                "https://voice-cdn.example/vod/a26ad0115001834816029023701/87EGdfCPTpQA.m4a",
                "40666587451e3faa294f5278ae2b988f",
                16858L
        ));
        map.put("sketch/h_b/step_01.m4a", new DrawVoiceAsset(
                "sketch/h_b/step_01.m4a",
                "https://voice-cdn.example/vod/a26ad0115001834816029023701/87EGdfCPTpQA.m4a",
                "40666587451e3faa294f5278ae2b988f",
                16858L
        ));
        map.put("sketch/h_b/step_02.m4a", new DrawVoiceAsset(
                "sketch/h_b/step_02.m4a",
                "https://voice-cdn.example/vod/b8de73755001834816620725222/jXqCBUNA1XoA.m4a",
                "a24b8b4329086f6639e0bd5ae664cef7",
                36632L
        ));
        // h_s adds four keys: the three fixed names and a single step, step_00.
        map.put("sketch/h_s/finish.m4a", new DrawVoiceAsset(
                "sketch/h_s/finish.m4a",
                "https://voice-cdn.example/vod/afd08a635001834817250738583/m4iiAJVyUdUA.m4a",
                "eb57cf1b5febd06e6cd12dca14d83ad4",
                33420L
        ));
        map.put("sketch/h_s/intro.m4a", new DrawVoiceAsset(
                "sketch/h_s/intro.m4a",
                "https://voice-cdn.example/vod/0173f6615001834817251936328/1ABaE0FGWdMA.m4a",
                "8b31300cc895502eb84fa35b0fb3320d",
                33014L
        ));
        map.put("sketch/h_s/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/h_s/showcase_00.m4a",
                "https://voice-cdn.example/vod/af86f4945001834817304270406/xID5PaAGfmUA.m4a",
                "4de63f699d4d4f624e24ef53557919a0",
                39673L
        ));
        // 61713L on h_s step_00 is the largest long literal in this method. The next largest is
        // 39788L, on h_b showcase_00.
        map.put("sketch/h_s/step_00.m4a", new DrawVoiceAsset(
                "sketch/h_s/step_00.m4a",
                "https://voice-cdn.example/vod/7d6f0aef5001834817249993845/ggTBoY2a5sQA.m4a",
                "b0c49799da556a819ecd3210151d4300",
                61713L
        ));
        // hamburger adds seven keys, step_00 to step_03, and every step has distinct arguments.
        map.put("sketch/hamburger/finish.m4a", new DrawVoiceAsset(
                "sketch/hamburger/finish.m4a",
                "https://voice-cdn.example/vod/84b58b6c5001834817674317598/lQD3b9SXtB8A.m4a",
                "e0820e71977b71fc004113679daab2ee",
                25682L
        ));
        map.put("sketch/hamburger/intro.m4a", new DrawVoiceAsset(
                "sketch/hamburger/intro.m4a",
                "https://voice-cdn.example/vod/419df7535001834817673792599/2yYm1Aq4NikA.m4a",
                "5514eae36c131ad20ff5239852f551af",
                22939L
        ));
        map.put("sketch/hamburger/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/hamburger/showcase_00.m4a",
                "https://voice-cdn.example/vod/80098c005001834817674114357/IDTNPvbBYVIA.m4a",
                "fddec4322860c6689e99530bca9b56e6",
                31224L
        ));
        map.put("sketch/hamburger/step_00.m4a", new DrawVoiceAsset(
                "sketch/hamburger/step_00.m4a",
                "https://voice-cdn.example/vod/8df788845001834817674706552/EUzfLFlDQPcA.m4a",
                "152f08632bae0448e6439b59e715eb56",
                22343L
        ));
        map.put("sketch/hamburger/step_01.m4a", new DrawVoiceAsset(
                "sketch/hamburger/step_01.m4a",
                "https://voice-cdn.example/vod/8761f0875001834817674461854/AVAT30lwOloA.m4a",
                "d6c55e2d675ac269f22d664739bfe559",
                23253L
        ));
        map.put("sketch/hamburger/step_02.m4a", new DrawVoiceAsset(
                "sketch/hamburger/step_02.m4a",
                "https://voice-cdn.example/vod/16b4acec5001834817706067798/gOpRTwvZUXoA.m4a",
                "374ae75b907bc17d8bb3c941a84dbf00",
                18924L
        ));
        map.put("sketch/hamburger/step_03.m4a", new DrawVoiceAsset(
                "sketch/hamburger/step_03.m4a",
                "https://voice-cdn.example/vod/84c5fe045001834817674324538/U4tp8qRYAwcA.m4a",
                "fb4a525cb0dd7a66354f35e1f3a9c331",
                15266L
        ));
        // sketch/hand/ sorts before sketch/handbag/ because the slash after hand, 0x2F, is lower
        // than the letter b. hand adds four keys, including a single step.
        map.put("sketch/hand/finish.m4a", new DrawVoiceAsset(
                "sketch/hand/finish.m4a",
                "https://voice-cdn.example/vod/e4fe06075001834819492456823/lHL7Aveq0lUA.m4a",
                "724ddfc950d073248415878ca73f9198",
                23121L
        ));
        map.put("sketch/hand/intro.m4a", new DrawVoiceAsset(
                "sketch/hand/intro.m4a",
                "https://voice-cdn.example/vod/e50f785f5001834819492465203/HPunBWhX5VgA.m4a",
                "78e174b5d3f2c1d98e908f772b0625e3",
                23149L
        ));
        map.put("sketch/hand/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/hand/showcase_00.m4a",
                "https://voice-cdn.example/vod/e0407fea5001834819492244777/WYh99TCDMMEA.m4a",
                "e58f7d3cff32487230b80234fad01418",
                28565L
        ));
        map.put("sketch/hand/step_00.m4a", new DrawVoiceAsset(
                "sketch/hand/step_00.m4a",
                "https://voice-cdn.example/vod/5bea71475001834816480846187/i6KKACJsZX8A.m4a",
                "59ae1ee6ba6a9885ae65b30a234931e3",
                23145L
        ));
        // handbag adds eight keys. Three of its five steps are distinct, and two repeat values
        // also used by hat.
        map.put("sketch/handbag/finish.m4a", new DrawVoiceAsset(
                "sketch/handbag/finish.m4a",
                "https://voice-cdn.example/vod/7638a5df5001834817249662341/TbAW3XjmVSsA.m4a",
                "b00a978cfa12a5378e2f9477fa4facd6",
                27944L
        ));
        map.put("sketch/handbag/intro.m4a", new DrawVoiceAsset(
                "sketch/handbag/intro.m4a",
                "https://voice-cdn.example/vod/7b07bd075001834817249883542/P3IcbkTTfUwA.m4a",
                "32cf7f515342997ed7fc858bf28b0858",
                24750L
        ));
        map.put("sketch/handbag/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/handbag/showcase_00.m4a",
                "https://voice-cdn.example/vod/a2282d535001834817250181251/MTpVkaXzZbYA.m4a",
                "b43165fdc0b5369307f9e33fa76e72a2",
                33674L
        ));
        map.put("sketch/handbag/step_00.m4a", new DrawVoiceAsset(
                "sketch/handbag/step_00.m4a",
                "https://voice-cdn.example/vod/f81ff2005001834817251537780/QsUq70LOgEUA.m4a",
                "69583cf83c256ad9ddd4caca4928bc0f",
                17281L
        ));
        map.put("sketch/handbag/step_01.m4a", new DrawVoiceAsset(
                "sketch/handbag/step_01.m4a",
                "https://voice-cdn.example/vod/bb1f5b815001834816620811499/QSXuArAmb9oA.m4a",
                "dba380d34fb6c6077b952000fa76cdf0",
                13757L
        ));
        // handbag step_02 and step_03 use the same argument set as hat step_02 and step_03 further
        // down, including 14286L. Four keys across two subjects thus resolve to equal values.
        // Editing the two handbag entries leaves the hat entries as they were.
        map.put("sketch/handbag/step_02.m4a", new DrawVoiceAsset(
                "sketch/handbag/step_02.m4a",
                "https://voice-cdn.example/vod/0175971d5001834817251939213/QjF7eU6zIloA.m4a",
                "3b4bcb5bfc38f252c639609bce584b33",
                14286L
        ));
        map.put("sketch/handbag/step_03.m4a", new DrawVoiceAsset(
                "sketch/handbag/step_03.m4a",
                "https://voice-cdn.example/vod/0175971d5001834817251939213/QjF7eU6zIloA.m4a",
                "3b4bcb5bfc38f252c639609bce584b33",
                14286L
        ));
        map.put("sketch/handbag/step_04.m4a", new DrawVoiceAsset(
                "sketch/handbag/step_04.m4a",
                "https://voice-cdn.example/vod/3bd45e175001834817252141833/ZLZgAvLIXrIA.m4a",
                "271e81b150c6fdad689bbc07010574e9",
                23170L
        ));
        // hanger adds five keys, and its step_00 and step_01 are distinct.
        map.put("sketch/hanger/finish.m4a", new DrawVoiceAsset(
                "sketch/hanger/finish.m4a",
                "https://voice-cdn.example/vod/f1449b975001834817251257421/DGx4YjzobgQA.m4a",
                "6a4ab72a4c875317594583e555998499",
                26043L
        ));
        map.put("sketch/hanger/intro.m4a", new DrawVoiceAsset(
                "sketch/hanger/intro.m4a",
                "https://voice-cdn.example/vod/6932e59b5001834817303522936/aa0SSvXVveAA.m4a",
                "2aa42014076c4fe36e09443411624403",
                22475L
        ));
        map.put("sketch/hanger/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/hanger/showcase_00.m4a",
                "https://voice-cdn.example/vod/b27fb1a65001834817250887941/0xpNypIbnaQA.m4a",
                "11a9751421a3fb2bedaefca774e6e973",
                30678L
        ));
        map.put("sketch/hanger/step_00.m4a", new DrawVoiceAsset(
                "sketch/hanger/step_00.m4a",
                "https://voice-cdn.example/vod/7d6f96e85001834817249994810/wKgGaIWN7NUA.m4a",
                "b3c218b109b2951d581e8ac1098e5727",
                15333L
        ));
        map.put("sketch/hanger/step_01.m4a", new DrawVoiceAsset(
                "sketch/hanger/step_01.m4a",
                "https://voice-cdn.example/vod/4636bc4c5001834817673983581/WA2DBKSt2LMA.m4a",
                "08bc1f1c2eac58a31e4e1e65e688c335",
                13209L
        ));
        // hat adds seven keys. Its step_00 and step_01 are distinct, while step_02 and step_03
        // repeat the handbag values noted above.
        map.put("sketch/hat/finish.m4a", new DrawVoiceAsset(
                "sketch/hat/finish.m4a",
                "https://voice-cdn.example/vod/ff5266c05001834817251861672/Q6yU9GwQokQA.m4a",
                "d6ebfd6ebbc311ec58b978d44d1fb34d",
                25073L
        ));
        map.put("sketch/hat/intro.m4a", new DrawVoiceAsset(
                "sketch/hat/intro.m4a",
                "https://voice-cdn.example/vod/f14394bf5001834817251255890/nsez2Xe9PHMA.m4a",
                "16809a77e7df5c0521a5dd5bef081b6e",
                23336L
        ));
        map.put("sketch/hat/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/hat/showcase_00.m4a",
                "https://voice-cdn.example/vod/f1558f825001834817251265199/1aabo98OQQ4A.m4a",
                "ec8ddc356b628e710c8cd5141f95b9ad",
                30488L
        ));
        map.put("sketch/hat/step_00.m4a", new DrawVoiceAsset(
                "sketch/hat/step_00.m4a",
                "https://voice-cdn.example/vod/1db83a5b5001834817248181162/iwLcQp4NB58A.m4a",
                "6907a71a3fde061437ecbdd4e7adef32",
                13243L
        ));
        map.put("sketch/hat/step_01.m4a", new DrawVoiceAsset(
                "sketch/hat/step_01.m4a",
                "https://voice-cdn.example/vod/7cf3ae745001834817249929986/suqBYaRMa3cA.m4a",
                "da91ee52f27dd9eb428d4bd8d3aba5cc",
                22710L
        ));
        // This entry's arguments match handbag step_02. A lookup of either key returns an asset
        // built from identical values.
        map.put("sketch/hat/step_02.m4a", new DrawVoiceAsset(
                "sketch/hat/step_02.m4a",
                "https://voice-cdn.example/vod/0175971d5001834817251939213/QjF7eU6zIloA.m4a",
                "3b4bcb5bfc38f252c639609bce584b33",
                14286L
        ));
        map.put("sketch/hat/step_03.m4a", new DrawVoiceAsset(
                "sketch/hat/step_03.m4a",
                "https://voice-cdn.example/vod/0175971d5001834817251939213/QjF7eU6zIloA.m4a",
                "3b4bcb5bfc38f252c639609bce584b33",
                14286L
        ));
        // headphone adds six keys: the three fixed names and step_00 through step_02.
        map.put("sketch/headphone/finish.m4a", new DrawVoiceAsset(
                "sketch/headphone/finish.m4a",
                "https://voice-cdn.example/vod/3dbcb6375001834819102633903/BpcrBYLvPAYA.m4a",
                "ab066c8ca6eed547e175285107a8fad3",
                25475L
        ));
        map.put("sketch/headphone/intro.m4a", new DrawVoiceAsset(
                "sketch/headphone/intro.m4a",
                "https://voice-cdn.example/vod/83efebc15001834819103367719/RllS4JRjCPcA.m4a",
                "50a64106a4d1997476242c36dbb566cb",
                23094L
        ));
        map.put("sketch/headphone/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/headphone/showcase_00.m4a",
                "https://voice-cdn.example/vod/a58e442c5001834818878304937/ajduF66IdWYA.m4a",
                "df8e6da87a9f321f48e0eff139d3d823",
                30471L
        ));
        map.put("sketch/headphone/step_00.m4a", new DrawVoiceAsset(
                "sketch/headphone/step_00.m4a",
                "https://voice-cdn.example/vod/c6bce00d5001834818899155913/nAA2Kv01omwA.m4a",
                "ec602736566f3b55091045183428d24d",
                13184L
        ));
        // headphone step_01 and step_02 share one argument set. Its 12395L is the smallest long
        // literal in this method.
        map.put("sketch/headphone/step_01.m4a", new DrawVoiceAsset(
                "sketch/headphone/step_01.m4a",
                "https://voice-cdn.example/vod/e2dbc7c65001834819492380358/eagyUxLKtUMA.m4a",
                "988f660a24c5d2fd4052816e0a4f1d64",
                12395L
        ));
        map.put("sketch/headphone/step_02.m4a", new DrawVoiceAsset(
                "sketch/headphone/step_02.m4a",
                "https://voice-cdn.example/vod/e2dbc7c65001834819492380358/eagyUxLKtUMA.m4a",
                "988f660a24c5d2fd4052816e0a4f1d64",
                12395L
        ));
        // hedgehog is the last subject added. It contributes six keys, ending with step_02.
        map.put("sketch/hedgehog/finish.m4a", new DrawVoiceAsset(
                "sketch/hedgehog/finish.m4a",
                "https://voice-cdn.example/vod/c0dd573c5001834816209620727/qoYIxdlTOI4A.m4a",
                "f212be9d3a956087899d906a4a8e96ae",
                25658L
        ));
        map.put("sketch/hedgehog/intro.m4a", new DrawVoiceAsset(
                "sketch/hedgehog/intro.m4a",
                "https://voice-cdn.example/vod/dd5c78df5001834816213586850/rO97YQ3rXHwA.m4a",
                "07e2ffab1533e0dbd3c7eccaf2cdc97a",
                23009L
        ));
        map.put("sketch/hedgehog/showcase_00.m4a", new DrawVoiceAsset(
                "sketch/hedgehog/showcase_00.m4a",
                "https://voice-cdn.example/vod/8ff2d5ee5001834816212521350/wIrUlsQ78BYA.m4a",
                "1c351ed94663315781a4753b7e3ceaf3",
                30650L
        ));
        map.put("sketch/hedgehog/step_00.m4a", new DrawVoiceAsset(
                "sketch/hedgehog/step_00.m4a",
                "https://voice-cdn.example/vod/c128173c5001834816074127491/vdfGtSNw8DkA.m4a",
                "6db22049d929d20828a5aa2320b92a45",
                13396L
        ));
        // step_01 and step_02 of hedgehog share one argument set, like the two-key pairs in h_b
        // and headphone.
        map.put("sketch/hedgehog/step_01.m4a", new DrawVoiceAsset(
                "sketch/hedgehog/step_01.m4a",
                "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L
        ));
        // This is the final put; the method then returns no value. A caller that needs to know
        // what was added has to compare map size before and after. The size grows by exactly 100
        // only when none of these keys was already present.
        map.put("sketch/hedgehog/step_02.m4a", new DrawVoiceAsset(
                "sketch/hedgehog/step_02.m4a",
                "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                "30318cf8b520fb907eed1c3e0f542386",
                13609L
        ));
    }

    /**
     * Takes a String-to-String map and returns without touching it, since the body holds no
     * statements. A null argument therefore raises no exception, and any map passed in keeps its
     * entries and size.
     */
    static void initEmptyTexts(Map<String, String> map) {
    }
}
