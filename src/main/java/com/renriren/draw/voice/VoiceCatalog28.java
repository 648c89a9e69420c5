/*
 * Fills a map supplied by the caller with one hundred voice-clip descriptors. Each key is a
 * relative path of the form study/<word>/label/<language>.m4a, and the keys cover fifty words,
 * from other to parent, with a chinese clip and an english clip for each. The class keeps no state
 * of its own. Its single static method writes straight into the map it is given, so the map's
 * owner decides its type, its ordering and how threads share it. Some keys carry descriptor data
 * identical to that of another key, so two paths can describe one clip.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/** 练习用语音目录 */
final class VoiceCatalog28 {

    /**
     * Because the constructor is private, the class is never instantiated and the static populate
     * method is its only entry point. Being final and package-private, it can be reached only from
     * code in the same package.
     */
    private VoiceCatalog28() {}

    /**
     * Adds entries through Map.put in source order and returns nothing, so its whole result is the
     * change to map. A null map throws NullPointerException at the first put, before anything is
     * added. A map whose put is unsupported also fails at the first put. If put throws partway,
     * the entries already added stay. Because put replaces an existing mapping, a key that was
     * present before the call ends up holding the descriptor built here. No key repeats within
     * this method, so an empty map ends with exactly 100 entries.
     */
    static void populate(Map<String, DrawVoiceAsset> map) {
        // Each entry passes its key a second time as the descriptor's first constructor argument,
        // so the lookup key and the path stored in the descriptor start out identical. When adding
        // or renaming an entry, change both strings together. The remaining three arguments are a
        // clip address, a 32-character hex string and a long literal (12511L here). They belong to
        // one clip, so copy them as a set.
        map.put("study/other/label/chinese.m4a", new DrawVoiceAsset("study/other/label/chinese.m4a", "https://voice-cdn.example/vod/f8478c835001834818434741656/6hEfupjvWwIA.m4a", "05599d50d5e83affe90881ea06781551", 12511L));
        // Every word adds exactly two keys, chinese first and english second, which differ only in
        // the final path segment. This english entry has its own address, hex string and 11987L
        // value, none shared with the chinese entry above it.
        map.put("study/other/label/english.m4a", new DrawVoiceAsset("study/other/label/english.m4a", "https://voice-cdn.example/vod/a2539e5e5001834818433392119/bAAByLB5zvMA.m4a", "d2b7d60429c11055c477248d4141e475", 11987L));
        map.put("study/otherwise/label/chinese.m4a", new DrawVoiceAsset("study/otherwise/label/chinese.m4a", "https://voice-cdn.example/vod/ea82b0e35001834818434178490/8Czx4P5PGMgA.m4a", "30edeeb0a3293081fd23a5809d6c41bd", 10813L));
        map.put("study/otherwise/label/english.m4a", new DrawVoiceAsset("study/otherwise/label/english.m4a", "https://voice-cdn.example/vod/05d8761a5001834818489003421/C6O1mi75j0kA.m4a", "403207c3a95ee4bd408113a29cd92cc4", 17819L));
        // Keys are listed in ascending character order (other, otherwise, ouch, our). The code
        // does not depend on this order. Whether the map keeps insertion order depends on the map
        // implementation the caller passes in.
        map.put("study/ouch/label/chinese.m4a", new DrawVoiceAsset("study/ouch/label/chinese.m4a", "https://voice-cdn.example/vod/f18fcf435001834818434480098/AgeXGI1RBuUA.m4a", "842df89d88b05c1cd3dbbe995bc25cf9", 10854L));
        map.put("study/ouch/label/english.m4a", new DrawVoiceAsset("study/ouch/label/english.m4a", "https://voice-cdn.example/vod/f13a660a5001834818434439884/KsqyFMrowA8A.m4a", "ba8862ceef94a74a6ca403c58df38d48", 14709L));
        // The chinese clip for our, with value 23069L, is reused field for field by the ours
        // chinese entry two lines below.
        map.put("study/our/label/chinese.m4a", new DrawVoiceAsset("study/our/label/chinese.m4a", "https://voice-cdn.example/vod/577c20c65001834818432469384/2gd7Df7RvbsA.m4a", "f44d673900086c01f92adb9013b9b468", 23069L));
        map.put("study/our/label/english.m4a", new DrawVoiceAsset("study/our/label/english.m4a", "https://voice-cdn.example/vod/576908065001834818432457909/tEyS3c882MQA.m4a", "c11c07039fa47177734fc0b01cc59f14", 12629L));
        // This repeats the our chinese entry exactly: same address, same hex string, same 23069L.
        // Two keys therefore resolve to equal descriptors for one clip. The english entries for
        // our and ours differ (12629L against 14103L). To change the shared clip, update both
        // lines, or the two keys will drift apart.
        map.put("study/ours/label/chinese.m4a", new DrawVoiceAsset("study/ours/label/chinese.m4a", "https://voice-cdn.example/vod/577c20c65001834818432469384/2gd7Df7RvbsA.m4a", "f44d673900086c01f92adb9013b9b468", 23069L));
        map.put("study/ours/label/english.m4a", new DrawVoiceAsset("study/ours/label/english.m4a", "https://voice-cdn.example/vod/07f437765001834818431335152/QTEzSTdF6ycA.m4a", "949a0a9c66f729042f3fc4f8a40d4c9c", 14103L));
        // Keys run out, then out_of, then outline. An underscore sorts before lowercase letters,
        // so out_of falls between out and outline when keeping the listing ordered.
        map.put("study/out/label/chinese.m4a", new DrawVoiceAsset("study/out/label/chinese.m4a", "https://voice-cdn.example/vod/038266035001834818431169295/Jg3wFTBxJcsA.m4a", "a12be8a7f1eabf70f4aadf077a37e039", 10709L));
        map.put("study/out/label/english.m4a", new DrawVoiceAsset("study/out/label/english.m4a", "https://voice-cdn.example/vod/11dff5b15001834818489559077/HuBOcY1ps6oA.m4a", "c7eca5f0bc74ab14106447cf70c292bd", 14758L));
        map.put("study/out_of/label/chinese.m4a", new DrawVoiceAsset("study/out_of/label/chinese.m4a", "https://voice-cdn.example/vod/577b03a15001834818432467273/oOUv7ZzOy2YA.m4a", "9ebfb42bbc08529c9c4d3abe3059c2f6", 16007L));
        map.put("study/out_of/label/english.m4a", new DrawVoiceAsset("study/out_of/label/english.m4a", "https://voice-cdn.example/vod/bffc265f5001834818430580853/fLvH1PXAL3AA.m4a", "af8485aec233598ac354f85f7bc53661", 13402L));
        map.put("study/outline/label/chinese.m4a", new DrawVoiceAsset("study/outline/label/chinese.m4a", "https://voice-cdn.example/vod/bffc25dc5001834818430580814/i76963ZTfPgA.m4a", "87298eb9936f4e6d9536ea85db1bd358", 22875L));
        // The english clip for outline (16609L) is reused unchanged by outline_m two lines below.
        map.put("study/outline/label/english.m4a", new DrawVoiceAsset("study/outline/label/english.m4a", "https://voice-cdn.example/vod/f64e69835001834818434694019/aj7fnGDRAh0A.m4a", "bf60ec1e71f6f62ab67dfc3041f055c9", 16609L));
        map.put("study/outline_m/label/chinese.m4a", new DrawVoiceAsset("study/outline_m/label/chinese.m4a", "https://voice-cdn.example/vod/e81bf7215001834818434069336/XZaJCAP8WTcA.m4a", "e190984ce49cbecd1ec7cc775d39d145", 11233L));
        // The outline_m english entry is identical to the outline english entry, while the two
        // chinese entries differ (22875L against 11233L). The same split, with a shared english
        // clip and a separate chinese clip, recurs for pain_m and paint_m further down.
        map.put("study/outline_m/label/english.m4a", new DrawVoiceAsset("study/outline_m/label/english.m4a", "https://voice-cdn.example/vod/f64e69835001834818434694019/aj7fnGDRAh0A.m4a", "bf60ec1e71f6f62ab67dfc3041f055c9", 16609L));
        map.put("study/outside/label/chinese.m4a", new DrawVoiceAsset("study/outside/label/chinese.m4a", "https://voice-cdn.example/vod/a22efeba5001834818433371811/Awiq0pgPCPwA.m4a", "2375d78661338337c0def34debb25374", 13195L));
        map.put("study/outside/label/english.m4a", new DrawVoiceAsset("study/outside/label/english.m4a", "https://voice-cdn.example/vod/60969e5e5001834818432832247/2oQWaVXJusQA.m4a", "c1dbc8578bce6bece8f3171de119245d", 16692L));
        map.put("study/outskirts/label/chinese.m4a", new DrawVoiceAsset("study/outskirts/label/chinese.m4a", "https://voice-cdn.example/vod/a21f9c055001834818433366647/PM43ISvKuaoA.m4a", "2d79c0ba39263f23869c71a4e6ef307d", 10745L));
        map.put("study/outskirts/label/english.m4a", new DrawVoiceAsset("study/outskirts/label/english.m4a", "https://voice-cdn.example/vod/a43b16d15001834818433430005/3N7mJqkrfEUA.m4a", "76c1123faf5601da8324af30337371cf", 19040L));
        // Within a word, the two languages can have very different long values. Here chinese has
        // 11369L and english has 19513L. The code copies each value as written, with no range or
        // consistency check.
        map.put("study/outstanding/label/chinese.m4a", new DrawVoiceAsset("study/outstanding/label/chinese.m4a", "https://voice-cdn.example/vod/576908e75001834818432457973/0XSbOpFUWzQA.m4a", "54e269594bcfce03193dce4f61752f74", 11369L));
        map.put("study/outstanding/label/english.m4a", new DrawVoiceAsset("study/outstanding/label/english.m4a", "https://voice-cdn.example/vod/c20974f85001834818430641740/v2udvgBM6UYA.m4a", "8ac7f275cb1a9fe9f18f8e96b9bde4e4", 19513L));
        map.put("study/oven/label/chinese.m4a", new DrawVoiceAsset("study/oven/label/chinese.m4a", "https://voice-cdn.example/vod/50221fbd5001834818432119095/45QCQVzAjfkA.m4a", "4ea6d4fc8843334ddb8eb9044cac481d", 11271L));
        map.put("study/oven/label/english.m4a", new DrawVoiceAsset("study/oven/label/english.m4a", "https://voice-cdn.example/vod/a43b17365001834818433430037/6i7UgCd0jzMA.m4a", "16ea123308ed37c62c12d9ea3e2f3bde", 13205L));
        // over, overflow and overseas_chinese follow one another because each starts with the
        // previous one's segment, and a shorter prefix sorts first.
        map.put("study/over/label/chinese.m4a", new DrawVoiceAsset("study/over/label/chinese.m4a", "https://voice-cdn.example/vod/b91171ba5001834818430295440/ijnIY73MDqgA.m4a", "459ba900e4775b03e0fc5c8420ef5828", 11683L));
        map.put("study/over/label/english.m4a", new DrawVoiceAsset("study/over/label/english.m4a", "https://voice-cdn.example/vod/ea82b9455001834818434178681/ettTYiduLEYA.m4a", "9c30f54f0edc8bb63a11d00957d94bff", 14101L));
        map.put("study/overflow/label/chinese.m4a", new DrawVoiceAsset("study/overflow/label/chinese.m4a", "https://voice-cdn.example/vod/0381e6455001834818431168586/30rLbRuxmjIA.m4a", "c82e645ac92ae9604da3e28ff24088f9", 11025L));
        map.put("study/overflow/label/english.m4a", new DrawVoiceAsset("study/overflow/label/english.m4a", "https://voice-cdn.example/vod/52f21c755001834818432282032/sccCIHApOzoA.m4a", "5e5c2e373eace26499a2962d4b6637be", 16877L));
        // Multi-word items join their words with underscores in the path segment, as in
        // overseas_chinese, owe_money and, further down, padded_jacket and paper_clip. The segment
        // is used as written in both the key and the first constructor argument.
        map.put("study/overseas_chinese/label/chinese.m4a", new DrawVoiceAsset("study/overseas_chinese/label/chinese.m4a", "https://voice-cdn.example/vod/e81a56e45001834818434066486/NQmIDi1XiOgA.m4a", "6a205f27fb7eb9fd7dc56a4de2b9f6e8", 11909L));
        map.put("study/overseas_chinese/label/english.m4a", new DrawVoiceAsset("study/overseas_chinese/label/english.m4a", "https://voice-cdn.example/vod/52f2b15d5001834818432283237/11CAz9RruFYA.m4a", "6b30a2ab5aebfb582b446bc0eec46883", 26614L));
        map.put("study/owe_money/label/chinese.m4a", new DrawVoiceAsset("study/owe_money/label/chinese.m4a", "https://voice-cdn.example/vod/0a48e8965001834818431434620/0NSQzW1k7MIA.m4a", "12eb3cbc6671120ab56f501f077cf832", 11766L));
        map.put("study/owe_money/label/english.m4a", new DrawVoiceAsset("study/owe_money/label/english.m4a", "https://voice-cdn.example/vod/09b02ad75001834817988668655/aBzOI4Ww4T8A.m4a", "a762c15bc32f95e774bfc37c0196dbed", 16829L));
        // The owl pair has its chinese value (23086L) larger than its english one (13420L), the
        // reverse of many other words here. The long value follows each clip, not the language.
        map.put("study/owl/label/chinese.m4a", new DrawVoiceAsset("study/owl/label/chinese.m4a", "https://voice-cdn.example/vod/a26537f75001834816307921080/Wv5A9p9PRhEA.m4a", "c67444487c25f6c28759a46962cebf06", 23086L));
        map.put("study/owl/label/english.m4a", new DrawVoiceAsset("study/owl/label/english.m4a", "https://voice-cdn.example/vod/982c865e5001834815885060560/d1UDDpYuALUA.m4a", "3883c8bb8d92595821cf6e9a7af2cd45", 13420L));
        map.put("study/owner/label/chinese.m4a", new DrawVoiceAsset("study/owner/label/chinese.m4a", "https://voice-cdn.example/vod/c20b00e05001834818430644169/GlIWPIvoM7UA.m4a", "f19731519f553e127053a9943f3a0ebf", 22993L));
        map.put("study/owner/label/english.m4a", new DrawVoiceAsset("study/owner/label/english.m4a", "https://voice-cdn.example/vod/6088537e5001834818432829007/kpmf5j4YYHsA.m4a", "7407de878daa1e4669689978d76b89a1", 14357L));
        map.put("study/oxygen/label/chinese.m4a", new DrawVoiceAsset("study/oxygen/label/chinese.m4a", "https://voice-cdn.example/vod/54c93b345001834818432313531/kQVcAOfN5wEA.m4a", "301e9917d250e952e6a804cd3305e72f", 22765L));
        map.put("study/oxygen/label/english.m4a", new DrawVoiceAsset("study/oxygen/label/english.m4a", "https://voice-cdn.example/vod/a25440ca5001834818433393679/wIOrTOl2aAAA.m4a", "3b2a050d56d0baba6acbdba57098e6eb", 17518L));
        // p_b and p_s share their chinese descriptor exactly: the same address, the same hex
        // string and 22688L. Their english clips are separate, with values 11068L and 11010L.
        map.put("study/p_b/label/chinese.m4a", new DrawVoiceAsset("study/p_b/label/chinese.m4a", "https://voice-cdn.example/vod/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        map.put("study/p_b/label/english.m4a", new DrawVoiceAsset("study/p_b/label/english.m4a", "https://voice-cdn.example/vod/07d1abb65001834817305722801/36eipihkLJwA.m4a", "919d665657d4a9c4cd9292c19ebda625", 11068L));
        // This line repeats the p_b chinese entry two lines up. Editing the address or hex string
        // on only one of the two would leave the keys pointing at different clips.
        map.put("study/p_s/label/chinese.m4a", new DrawVoiceAsset("study/p_s/label/chinese.m4a", "https://voice-cdn.example/vod/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        map.put("study/p_s/label/english.m4a", new DrawVoiceAsset("study/p_s/label/english.m4a", "https://voice-cdn.example/vod/a14f2cc55001834815885438036/7Xd82OGOvM8A.m4a", "c7b085a5be8004681db37dc251e2a101", 11010L));
        map.put("study/pack/label/chinese.m4a", new DrawVoiceAsset("study/pack/label/chinese.m4a", "https://voice-cdn.example/vod/6086bc215001834818432826382/rkIVZP9w8C0A.m4a", "c37b44a0ef98d4fe543d8f4ea4efbad8", 15396L));
        map.put("study/pack/label/english.m4a", new DrawVoiceAsset("study/pack/label/english.m4a", "https://voice-cdn.example/vod/014d9b775001834818431082352/qepBsBa3L6cA.m4a", "b82b779a9dc032f43576dad3e6e9a4bd", 12641L));
        // Matching long values do not mean a shared clip. Package chinese and pagoda chinese below
        // both carry 11555L, yet their addresses and hex strings differ. Only a match on all three
        // of address, hex string and long value marks a repeated clip.
        map.put("study/package/label/chinese.m4a", new DrawVoiceAsset("study/package/label/chinese.m4a", "https://voice-cdn.example/vod/11df754c5001834818489558316/j5gcaybkpCUA.m4a", "531ff15feb0f5a15cda5716f9d56ba4f", 11555L));
        map.put("study/package/label/english.m4a", new DrawVoiceAsset("study/package/label/english.m4a", "https://voice-cdn.example/vod/a25282615001834818433390097/GSg4ip5lJQMA.m4a", "d016904ea50a2fbbab6bcee2b6f58ea1", 16664L));
        map.put("study/padded_jacket/label/chinese.m4a", new DrawVoiceAsset("study/padded_jacket/label/chinese.m4a", "https://voice-cdn.example/vod/ea90613c5001834818434180328/DOYGCUzGRVkA.m4a", "7ccbdbd4ed70e9547e5c23906c894491", 10175L));
        map.put("study/padded_jacket/label/english.m4a", new DrawVoiceAsset("study/padded_jacket/label/english.m4a", "https://voice-cdn.example/vod/b90eabdb5001834818430290284/mTEJQTxYi1AA.m4a", "85a2ff10f508f7e66e3b8e7d24b192b2", 21971L));
        // At 8591L, the page chinese value is the smallest in this listing and the only one below
        // 10000. The largest is overseas_chinese english at 26614L. Both pass through unchanged,
        // like every other value.
        map.put("study/page/label/chinese.m4a", new DrawVoiceAsset("study/page/label/chinese.m4a", "https://voice-cdn.example/vod/ea920edf5001834818434183526/3Mo4JPTAPIkA.m4a", "0da5bb3fa4994f1240b2d7036900586f", 8591L));
        map.put("study/page/label/english.m4a", new DrawVoiceAsset("study/page/label/english.m4a", "https://voice-cdn.example/vod/44fc9bba5001834818435707113/kETO1CSRfwsA.m4a", "5450374c6d07829fba0530cf65183f69", 15812L));
        map.put("study/pagoda/label/chinese.m4a", new DrawVoiceAsset("study/pagoda/label/chinese.m4a", "https://voice-cdn.example/vod/a244e5c55001834818433388643/tuTLhd0KToYA.m4a", "334fd5753a9d878ee52666780eda7b14", 11555L));
        map.put("study/pagoda/label/english.m4a", new DrawVoiceAsset("study/pagoda/label/english.m4a", "https://voice-cdn.example/vod/578aea7e5001834818432473264/a8DVakWELCkA.m4a", "505fb0689a4fe6b99a417c2dcea81964", 16825L));
        map.put("study/pain/label/chinese.m4a", new DrawVoiceAsset("study/pain/label/chinese.m4a", "https://voice-cdn.example/vod/52f2b5355001834818432283301/8dTiFlfI6DsA.m4a", "e853bcfe8987b6bdc40f6138807c6dcf", 11630L));
        // The pain english clip (12734L) is reused exactly by pain_m english two lines below.
        map.put("study/pain/label/english.m4a", new DrawVoiceAsset("study/pain/label/english.m4a", "https://voice-cdn.example/vod/44fc9c845001834818435707177/XZ7CWHOtRSYA.m4a", "353c9e8f91e2b057c17c312eae4163b6", 12734L));
        map.put("study/pain_m/label/chinese.m4a", new DrawVoiceAsset("study/pain_m/label/chinese.m4a", "https://voice-cdn.example/vod/15d0b4a35001834818431918653/KlHLYwj93f0A.m4a", "7da701e98cc3f2c0eaf12d522ffb5ac7", 11772L));
        // The pain_m english entry repeats the pain english entry, while pain_m chinese above has
        // its own clip with value 11772L.
        map.put("study/pain_m/label/english.m4a", new DrawVoiceAsset("study/pain_m/label/english.m4a", "https://voice-cdn.example/vod/44fc9c845001834818435707177/XZ7CWHOtRSYA.m4a", "353c9e8f91e2b057c17c312eae4163b6", 12734L));
        map.put("study/paint/label/chinese.m4a", new DrawVoiceAsset("study/paint/label/chinese.m4a", "https://voice-cdn.example/vod/e81a5e7d5001834818434066614/fw8aXhTqcXwA.m4a", "e6bd843a31bea137e0a92603aed0c7b8", 15397L));
        // The paint english clip (13948L) is reused exactly by paint_m english two lines below.
        map.put("study/paint/label/english.m4a", new DrawVoiceAsset("study/paint/label/english.m4a", "https://voice-cdn.example/vod/11e012d55001834818489559729/5wAJ65xWSNQA.m4a", "d14b3aa82625632a672da0d85c08055c", 13948L));
        map.put("study/paint_m/label/chinese.m4a", new DrawVoiceAsset("study/paint_m/label/chinese.m4a", "https://voice-cdn.example/vod/09b022525001834817988668452/L5QuqU0uJo8A.m4a", "2efc3459c4253c63f2b85384e532c765", 11194L));
        // The paint_m english entry equals the paint english entry. In this listing, outline_m,
        // pain_m and paint_m each share their english clip with the same word without the suffix,
        // and each keeps a separate chinese clip.
        map.put("study/paint_m/label/english.m4a", new DrawVoiceAsset("study/paint_m/label/english.m4a", "https://voice-cdn.example/vod/11e012d55001834818489559729/5wAJ65xWSNQA.m4a", "d14b3aa82625632a672da0d85c08055c", 13948L));
        // paintbrush follows paint_m and precedes painting because the underscore sorts before b,
        // and b sorts before i.
        map.put("study/paintbrush/label/chinese.m4a", new DrawVoiceAsset("study/paintbrush/label/chinese.m4a", "https://voice-cdn.example/vod/d67f74175001834817675539989/yZmED24U5R4A.m4a", "521dc3bf0f7b1c30cbe65e6cf83c23c2", 11066L));
        map.put("study/paintbrush/label/english.m4a", new DrawVoiceAsset("study/paintbrush/label/english.m4a", "https://voice-cdn.example/vod/d429a4c35001834817675438323/CObnmU4HCp8A.m4a", "7ee635dc76b2179a2d8be7b15ac8b1d8", 17461L));
        map.put("study/painting/label/chinese.m4a", new DrawVoiceAsset("study/painting/label/chinese.m4a", "https://voice-cdn.example/vod/082970985001834818431363342/NBA0TysUibkA.m4a", "b1d390292b1d884ff39121c5a261f044", 11145L));
        map.put("study/painting/label/english.m4a", new DrawVoiceAsset("study/painting/label/english.m4a", "https://voice-cdn.example/vod/11e017705001834818489559850/POdxAVOVWuoA.m4a", "8e4ec0a6cb7dc96887a0d8912ad17295", 16119L));
        // From pair onward, both languages of each word have a clip of their own again. No other
        // entry from here to the end of the method repeats a descriptor.
        map.put("study/pair/label/chinese.m4a", new DrawVoiceAsset("study/pair/label/chinese.m4a", "https://voice-cdn.example/vod/f84798e55001834818434741928/UvMuMK3XzccA.m4a", "96bf24f3692672c9fd7fe75b54a12c71", 10898L));
        map.put("study/pair/label/english.m4a", new DrawVoiceAsset("study/pair/label/english.m4a", "https://voice-cdn.example/vod/ea920a995001834818434183421/jWlkCE7bSuoA.m4a", "c6402f019d0ca76b3c1029603087cf74", 12088L));
        map.put("study/pajamas/label/chinese.m4a", new DrawVoiceAsset("study/pajamas/label/chinese.m4a", "https://voice-cdn.example/vod/09bdc6eb5001834817988670065/LZl7S9WXvbcA.m4a", "1fef6fbc375005d0d0a9d12f60a1575a", 11420L));
        map.put("study/pajamas/label/english.m4a", new DrawVoiceAsset("study/pajamas/label/english.m4a", "https://voice-cdn.example/vod/a70153435001834818433598701/a8J78iV5um8A.m4a", "819d769b66cf191f93ded7a815308270", 18672L));
        map.put("study/palace/label/chinese.m4a", new DrawVoiceAsset("study/palace/label/chinese.m4a", "https://voice-cdn.example/vod/0c6585f75001834818431500285/UBPds8Z5sAMA.m4a", "1f6ef04d273e56acfc11e1f9264b1a3f", 11317L));
        map.put("study/palace/label/english.m4a", new DrawVoiceAsset("study/palace/label/english.m4a", "https://voice-cdn.example/vod/e82b559e5001834818434074409/HNg3REigtYcA.m4a", "ea9dc88a8d80785af3d30f22502ce92a", 15380L));
        map.put("study/pale/label/chinese.m4a", new DrawVoiceAsset("study/pale/label/chinese.m4a", "https://voice-cdn.example/vod/0c8d0cf85001834818431526503/EIbqwIKIAEwA.m4a", "29967dab8370066b67717c8c7efeee16", 22816L));
        map.put("study/pale/label/english.m4a", new DrawVoiceAsset("study/pale/label/english.m4a", "https://voice-cdn.example/vod/42a795675001834818435607937/NYVMJ1kAOFQA.m4a", "101d1bfd78fbde621eb7026b6486d6bc", 14082L));
        map.put("study/palette/label/chinese.m4a", new DrawVoiceAsset("study/palette/label/chinese.m4a", "https://voice-cdn.example/vod/cfd7037d5001834817675283031/fKRiuIeyIdAA.m4a", "ef73aed4ccb8b59d4f57980413520143", 14022L));
        map.put("study/palette/label/english.m4a", new DrawVoiceAsset("study/palette/label/english.m4a", "https://voice-cdn.example/vod/d1f604a35001834817675353831/qjGEUA3S4AsA.m4a", "992b71715e043cf326ac690a43871062", 15227L));
        // palm, pan, pancake, panda, pant and pants come in ascending order. A shorter segment
        // sorts before any longer one that begins with it, as with pan before pancake and pant
        // before pants.
        map.put("study/palm/label/chinese.m4a", new DrawVoiceAsset("study/palm/label/chinese.m4a", "https://voice-cdn.example/vod/0952f68e5001834817988613746/AU97YOZalc0A.m4a", "398584946d1ef3dd546ddcae43a08b6b", 11832L));
        map.put("study/palm/label/english.m4a", new DrawVoiceAsset("study/palm/label/english.m4a", "https://voice-cdn.example/vod/ea9106de5001834818434181905/7XzhfwB4wiAA.m4a", "08eddd7d311d3f9e66ef3b51f5c18ad4", 14021L));
        map.put("study/pan/label/chinese.m4a", new DrawVoiceAsset("study/pan/label/chinese.m4a", "https://voice-cdn.example/vod/f18091415001834818434475704/ly4tVR1sMpQA.m4a", "a1a329a5dd2b6b6a2d32350322a3c0b8", 11597L));
        map.put("study/pan/label/english.m4a", new DrawVoiceAsset("study/pan/label/english.m4a", "https://voice-cdn.example/vod/578a78045001834818432472892/QkQK0CF25ksA.m4a", "6e12952e4fa761cd2c239ef71d941035", 13658L));
        map.put("study/pancake/label/chinese.m4a", new DrawVoiceAsset("study/pancake/label/chinese.m4a", "https://voice-cdn.example/vod/cae7af865001834817675049517/Bh1QZSo5tBkA.m4a", "6e17ab2dad332fb27e1da28431344ed6", 11813L));
        map.put("study/pancake/label/english.m4a", new DrawVoiceAsset("study/pancake/label/english.m4a", "https://voice-cdn.example/vod/d1f457645001834817675350664/hoVYvBzoVoIA.m4a", "da127352cf1fd420fca0b3e8cb40f638", 18272L));
        map.put("study/panda/label/chinese.m4a", new DrawVoiceAsset("study/panda/label/chinese.m4a", "https://voice-cdn.example/vod/a884cb145001834816416371104/OWVKns3HzJUA.m4a", "68e2b9301f8ca00052d30ba3d82f8e03", 22715L));
        map.put("study/panda/label/english.m4a", new DrawVoiceAsset("study/panda/label/english.m4a", "https://voice-cdn.example/vod/b1b931ca5001834816416758864/1auRtff2OEAA.m4a", "1005fa197c4f4ced2d469fbe361966b3", 15016L));
        map.put("study/pant/label/chinese.m4a", new DrawVoiceAsset("study/pant/label/chinese.m4a", "https://voice-cdn.example/vod/f1905f7c5001834818434481162/U7DJL3jL4nEA.m4a", "bd84028c9fc0d29d724a02e42e1add3d", 22956L));
        map.put("study/pant/label/english.m4a", new DrawVoiceAsset("study/pant/label/english.m4a", "https://voice-cdn.example/vod/a22cbfd35001834818022802316/yFvJjVWT4esA.m4a", "7cec446535a059926c5473943ad1c89c", 13384L));
        // pant and pants are separate keys with separate clips for both languages. A lookup must
        // use the exact path, because nothing here maps one onto the other.
        map.put("study/pants/label/chinese.m4a", new DrawVoiceAsset("study/pants/label/chinese.m4a", "https://voice-cdn.example/vod/406c792f5001834817252331140/aafqauWFWOIA.m4a", "838e3227a15f06c79dc5fc055f5d24a2", 11538L));
        map.put("study/pants/label/english.m4a", new DrawVoiceAsset("study/pants/label/english.m4a", "https://voice-cdn.example/vod/405e481a5001834817252328523/7xZPCR4MZ0EA.m4a", "3265024d284d12f98669aa292c11eb26", 14788L));
        map.put("study/papaya/label/chinese.m4a", new DrawVoiceAsset("study/papaya/label/chinese.m4a", "https://voice-cdn.example/vod/44c363df5001834817306068365/Wx9l6BFQLWAA.m4a", "4bb35d88bd430030ec16d52af69910e4", 10221L));
        map.put("study/papaya/label/english.m4a", new DrawVoiceAsset("study/papaya/label/english.m4a", "https://voice-cdn.example/vod/b280a4625001834817250889062/llEH7mheaV0A.m4a", "2c24193cfd31db466ea43670cc72a971", 16565L));
        map.put("study/paper/label/chinese.m4a", new DrawVoiceAsset("study/paper/label/chinese.m4a", "https://voice-cdn.example/vod/5f1214005001834817568640171/zJQisDzK5KkA.m4a", "07585884f3306b26e69332014d386a5a", 11021L));
        map.put("study/paper/label/english.m4a", new DrawVoiceAsset("study/paper/label/english.m4a", "https://voice-cdn.example/vod/18182a115001834817676079299/iW7NxSZPChEA.m4a", "4f38acc24f5d5c96817598d907189354", 12600L));
        // paper_clip sorts after paper and before parasaurolophus. Its two clips are distinct,
        // with values 13111L and 17214L.
        map.put("study/paper_clip/label/chinese.m4a", new DrawVoiceAsset("study/paper_clip/label/chinese.m4a", "https://voice-cdn.example/vod/1d44443a5001834817706301618/2WTbHvahV4kA.m4a", "d009fc8edeea71d8b03a775cb7e71666", 13111L));
        map.put("study/paper_clip/label/english.m4a", new DrawVoiceAsset("study/paper_clip/label/english.m4a", "https://voice-cdn.example/vod/5f129fc15001834817568641126/K1qLrfgfph0A.m4a", "1f5144235c43c7bdf4bdf296384f07c6", 17214L));
        // parasaurolophus has the longest word segment in this listing. No step here limits key
        // length, so the key is stored exactly as written.
        map.put("study/parasaurolophus/label/chinese.m4a", new DrawVoiceAsset("study/parasaurolophus/label/chinese.m4a", "https://voice-cdn.example/vod/a15d6ee45001834815885441059/txIJFBVF0KUA.m4a", "623977663b6e5c0c6bb3302b06fed6d8", 22845L));
        map.put("study/parasaurolophus/label/english.m4a", new DrawVoiceAsset("study/parasaurolophus/label/english.m4a", "https://voice-cdn.example/vod/5d86ff5c5001834816415424807/sdunxDi8ayUA.m4a", "e1be516c40d09efeb3020fe364bf8387", 25518L));
        // pardon and parent are the last two words. Their four entries follow the same pattern as
        // every other word, with the key repeated as the first argument and its own address, hex
        // string and long value.
        map.put("study/pardon/label/chinese.m4a", new DrawVoiceAsset("study/pardon/label/chinese.m4a", "https://voice-cdn.example/vod/0c658a5b5001834818431500397/vQAP0NQ4Z7AA.m4a", "470bca4a012d79a25fca02705f4a8671", 16030L));
        map.put("study/pardon/label/english.m4a", new DrawVoiceAsset("study/pardon/label/english.m4a", "https://voice-cdn.example/vod/a21fa4685001834818433366839/kf48ju6AWRkA.m4a", "79fa34c1207fe612ce7e840dbe574c18", 15717L));
        map.put("study/parent/label/chinese.m4a", new DrawVoiceAsset("study/parent/label/chinese.m4a", "https://voice-cdn.example/vod/f139c4865001834818434438395/5l9e6MVZnhQA.m4a", "f99af133a22ab0e21dccd2d693d6efb6", 15123L));
        // This is the final put. The method then returns without checking anything, so a mistyped
        // key, address or hex string goes unnoticed here and appears only where the descriptors
        // are later read.
        map.put("study/parent/label/english.m4a", new DrawVoiceAsset("study/parent/label/english.m4a", "https://voice-cdn.example/vod/f149afc35001834818434444494/ChaiNfhOcmEA.m4a", "964a9eda3503cc85b2e62f9b9713db10", 15733L));
    }
}
