/*
 * Fills a map supplied by the caller with a fixed table of audio asset records. Each record is
 * keyed by a relative path of the form study/<word>/label/<chinese|english>.m4a. The only entry
 * point, loadCatalog, writes straight into the map it is given and returns nothing, so the caller
 * owns the map, chooses its implementation and decides when to call it. Each record is a new
 * DrawVoiceAsset built from four literals: the same path used as the key, a remote .m4a URL, a
 * 32-character hexadecimal string and a long. Nothing is kept here between calls; all results live
 * in the caller's map.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds only the static catalog filler. It is package-private, so only code in
 * com.renriren.draw.voice can reach loadCatalog.
 */
final class VoiceCatalogLoader {
    /**
     * Private and empty, so no instance can be created from outside the class. loadCatalog is
     * static and needs no instance, and the class is final, so it cannot be subclassed to expose a
     * constructor either.
     */
    private VoiceCatalogLoader() {
    }

    /**
     * Adds 100 entries to catalog with one put per line, in the order written, and does not clear
     * the map first. Keys already present get the new record in their place, and keys not named
     * here are left alone, so a second call leaves the same key set holding fresh DrawVoiceAsset
     * instances. A null catalog throws NullPointerException on the first put. A map that rejects
     * put, such as an unmodifiable view, throws UnsupportedOperationException at that same first
     * put, so nothing is added. No locking is done here, so any concurrent access to the map has
     * to be coordinated by the caller.
     */
    static void loadCatalog(Map<String, DrawVoiceAsset> catalog) {
    // Every line has the same shape: the map key is repeated verbatim as the first constructor
    // argument, so a lookup by key yields a record whose own path equals that key. When adding or
    // editing a line, change both copies together. A mismatch would still compile and insert, but
    // the key and the record's path would then disagree. Each word appears exactly twice, chinese
    // first and english second.
    catalog.put("study/poplar/label/chinese.m4a", new DrawVoiceAsset("study/poplar/label/chinese.m4a", "https://media.voice-assets.example/vod/0c8da6e25001834818431527863/7S8EtKcygPUA.m4a", "1dec7c11ba0b93270c49468c5bdbbb5c", 22679L));
    catalog.put("study/poplar/label/english.m4a", new DrawVoiceAsset("study/poplar/label/english.m4a", "https://media.voice-assets.example/vod/44fd31a55001834818435708393/m1hn4EBt2OYA.m4a", "7ae24c048c9b26286fb1573b24399341", 13698L));
    // Keys are written in ascending String.compareTo order. For example, popsicle follows poplar
    // because 's' sorts after 'l' at the fourth character, and popular follows popsicle because
    // 'u' sorts after 's'. A HashMap ignores this order, but a LinkedHashMap passed in would
    // iterate in exactly this sequence, and a TreeMap would reach the same sequence by sorting.
    // New lines therefore belong in their sorted slot.
    catalog.put("study/popsicle/label/chinese.m4a", new DrawVoiceAsset("study/popsicle/label/chinese.m4a", "https://media.voice-assets.example/vod/cfc84aeb5001834817675279562/nVV6MFEaI54A.m4a", "7e5f384c9860f333a1d2af49e6de9052", 10822L));
    catalog.put("study/popsicle/label/english.m4a", new DrawVoiceAsset("study/popsicle/label/english.m4a", "https://media.voice-assets.example/vod/d23db8a85001834817675392068/udAnr2NVbksA.m4a", "cc5aecce3dd1325b88c6efba251276db", 17065L));
    catalog.put("study/popular/label/chinese.m4a", new DrawVoiceAsset("study/popular/label/chinese.m4a", "https://media.voice-assets.example/vod/0c8da7095001834818431527879/glYLRXEY9M0A.m4a", "3b9e755f987242cb06c427cf16277461", 15442L));
    catalog.put("study/popular/label/english.m4a", new DrawVoiceAsset("study/popular/label/english.m4a", "https://media.voice-assets.example/vod/54b8d9a05001834818432306991/8aIAwBvFhzwA.m4a", "fa96d544eb94f5e53da43b174f015478", 15812L));
    catalog.put("study/port/label/chinese.m4a", new DrawVoiceAsset("study/port/label/chinese.m4a", "https://media.voice-assets.example/vod/0ab694a65001834818431496646/OHqvR4gcNNcA.m4a", "2d6a6d525de8d038146be61d6768f301", 23471L));
    catalog.put("study/port/label/english.m4a", new DrawVoiceAsset("study/port/label/english.m4a", "https://media.voice-assets.example/vod/578b7f1f5001834818432474444/ovEI4mtGN8UA.m4a", "c03ac17ffaadcb58a385da4ff12ad8b2", 13217L));
    catalog.put("study/post/label/chinese.m4a", new DrawVoiceAsset("study/post/label/chinese.m4a", "https://media.voice-assets.example/vod/50207a5a5001834818432116077/E1M46fsiGhsA.m4a", "d974b2cb08e296fb39267fa7ebbf8cdd", 10871L));
    catalog.put("study/post/label/english.m4a", new DrawVoiceAsset("study/post/label/english.m4a", "https://media.voice-assets.example/vod/014e38fb5001834818431083760/FFdXyWWqv5gA.m4a", "7988ee046c300840d37613af28a2f7e4", 15052L));
    // post_office is placed before postcard because the underscore (0x5F) is below lowercase 'c'
    // (0x63) when String.compareTo compares the two keys at their fifth character. Keeping that
    // placement keeps the written order identical to sorted key order.
    catalog.put("study/post_office/label/chinese.m4a", new DrawVoiceAsset("study/post_office/label/chinese.m4a", "https://media.voice-assets.example/vod/57797be25001834818432464943/BiLAUN5EjssA.m4a", "0875a5dfc7b69259c6a8180d354ad690", 11534L));
    catalog.put("study/post_office/label/english.m4a", new DrawVoiceAsset("study/post_office/label/english.m4a", "https://media.voice-assets.example/vod/4300443f5001834818435654018/tek5XaCNNgQA.m4a", "810acb80bec30f07bc4aae5d839f9e5e", 22013L));
    catalog.put("study/postcard/label/chinese.m4a", new DrawVoiceAsset("study/postcard/label/chinese.m4a", "https://media.voice-assets.example/vod/60959a595001834818432830703/ARovmNeZtxwA.m4a", "9460cd754c36b9d71838a34f8eb4d9ca", 23111L));
    catalog.put("study/postcard/label/english.m4a", new DrawVoiceAsset("study/postcard/label/english.m4a", "https://media.voice-assets.example/vod/a8b0d53c5001834818433603446/gEKvH2MdMg4A.m4a", "caee8f44074430d60696bb5675cf4d20", 18703L));
    catalog.put("study/poster/label/chinese.m4a", new DrawVoiceAsset("study/poster/label/chinese.m4a", "https://media.voice-assets.example/vod/07f186585001834818431330456/XUu4a0XOs0gA.m4a", "251b688ac976d2ac7be78504a24ee545", 11182L));
    catalog.put("study/poster/label/english.m4a", new DrawVoiceAsset("study/poster/label/english.m4a", "https://media.voice-assets.example/vod/07f186965001834818431330472/nXDcisEOA0cA.m4a", "d1ae26ff20142511380895df3704cc0e", 15555L));
    catalog.put("study/postman/label/chinese.m4a", new DrawVoiceAsset("study/postman/label/chinese.m4a", "https://media.voice-assets.example/vod/83943bfd5001834818429341425/OQlbr54E1GcA.m4a", "f4796e1b68f7e05e294d148b14d54a0e", 12833L));
    catalog.put("study/postman/label/english.m4a", new DrawVoiceAsset("study/postman/label/english.m4a", "https://media.voice-assets.example/vod/a22cc4d55001834818022802471/UEaytEraNy4A.m4a", "8d4281ecc89cd004e0f5771294fe3fd9", 16733L));
    catalog.put("study/posture/label/chinese.m4a", new DrawVoiceAsset("study/posture/label/chinese.m4a", "https://media.voice-assets.example/vod/0c6627a15001834818431501789/Nel2oxaZZH8A.m4a", "90e7ae1f68adb6bb50fd188e49b71662", 22735L));
    catalog.put("study/posture/label/english.m4a", new DrawVoiceAsset("study/posture/label/english.m4a", "https://media.voice-assets.example/vod/a25444c15001834818433393751/MWvWqq5k62UA.m4a", "4e32a6e023aeecb5977fb4802207988c", 16294L));
    catalog.put("study/potato/label/chinese.m4a", new DrawVoiceAsset("study/potato/label/chinese.m4a", "https://media.voice-assets.example/vod/dd8bfd255001834817675840355/E2NQJJg33akA.m4a", "11be7c3c260c74980ca6d60679ea990e", 11509L));
    catalog.put("study/potato/label/english.m4a", new DrawVoiceAsset("study/potato/label/english.m4a", "https://media.voice-assets.example/vod/dd8c16aa5001834817675840954/q5GGMeSCGdUA.m4a", "4e6c2251043d6ae22afea49f0aba4e82", 17145L));
    catalog.put("study/poultry/label/chinese.m4a", new DrawVoiceAsset("study/poultry/label/chinese.m4a", "https://media.voice-assets.example/vod/42a678e15001834818435605870/UPlWxy7zHgwA.m4a", "28e50f65dd7d002c08548dc0ecc06c08", 11702L));
    catalog.put("study/poultry/label/english.m4a", new DrawVoiceAsset("study/poultry/label/english.m4a", "https://media.voice-assets.example/vod/07f437bd5001834818431335177/GraJFWTp9uMA.m4a", "f9bed9601ff91855d8c3be0f27ae0241", 16132L));
    // pounce comes before pound because 'c' sorts before 'd' at the fifth character, even though
    // pound is the shorter word. A shorter key sorts first only when it is a prefix of the longer
    // one, as with praise before praise_m further down.
    catalog.put("study/pounce/label/chinese.m4a", new DrawVoiceAsset("study/pounce/label/chinese.m4a", "https://media.voice-assets.example/vod/a22cc0115001834818022802332/ivrJXGXRqaEA.m4a", "762b9b21ca2c7d58c00555e97682503f", 13131L));
    catalog.put("study/pounce/label/english.m4a", new DrawVoiceAsset("study/pounce/label/english.m4a", "https://media.voice-assets.example/vod/09b026785001834817988668548/l3G0Vv8LAacA.m4a", "760997f09d4acc03fdeb3708e902b8a4", 15592L));
    catalog.put("study/pound/label/chinese.m4a", new DrawVoiceAsset("study/pound/label/chinese.m4a", "https://media.voice-assets.example/vod/00bf0d965001834818431006481/mzNg7lMLHPQA.m4a", "22f5c17eebca8fa8c50ed4b860734ce4", 11693L));
    catalog.put("study/pound/label/english.m4a", new DrawVoiceAsset("study/pound/label/english.m4a", "https://media.voice-assets.example/vod/409be84b5001834818435549990/k17jjFWYwtMA.m4a", "801c157228619b00671f0f0305db1206", 13985L));
    catalog.put("study/pout/label/chinese.m4a", new DrawVoiceAsset("study/pout/label/chinese.m4a", "https://media.voice-assets.example/vod/082a7d3e5001834818431365094/9GhvsMqjhE8A.m4a", "cb680ecf47eabf981234d29c51a5e771", 23116L));
    catalog.put("study/pout/label/english.m4a", new DrawVoiceAsset("study/pout/label/english.m4a", "https://media.voice-assets.example/vod/0952fa8d5001834817988613826/2BSetqASoJ8A.m4a", "d08519f591ea0821c3b311868314c681", 13436L));
    catalog.put("study/practice/label/chinese.m4a", new DrawVoiceAsset("study/practice/label/chinese.m4a", "https://media.voice-assets.example/vod/e82b4dda5001834818434074261/zTwAlaQgTXgA.m4a", "197506c74b265c425af4d10eaa2677a1", 11838L));
    catalog.put("study/practice/label/english.m4a", new DrawVoiceAsset("study/practice/label/english.m4a", "https://media.voice-assets.example/vod/11dee4ac5001834818489557218/Bsyg1ndhJmIA.m4a", "a0df88559b32c913759eeda76d04d6f8", 18248L));
    // practise and practice are separate keys with different URLs and different values for both
    // languages, so a lookup must use the exact spelling; nothing here maps one spelling onto the
    // other.
    catalog.put("study/practise/label/chinese.m4a", new DrawVoiceAsset("study/practise/label/chinese.m4a", "https://media.voice-assets.example/vod/578af7465001834818432473569/zev6ZGQ64GcA.m4a", "e83b5197a9dec43db0972c070b65da54", 11325L));
    catalog.put("study/practise/label/english.m4a", new DrawVoiceAsset("study/practise/label/english.m4a", "https://media.voice-assets.example/vod/5789625c5001834818432470904/2oyAQ5iNc50A.m4a", "129d4ed011f5a07586939081ebe72463", 18600L));
    catalog.put("study/praise/label/chinese.m4a", new DrawVoiceAsset("study/praise/label/chinese.m4a", "https://media.voice-assets.example/vod/502f6a595001834818432120855/V4PDOkuIeQAA.m4a", "1d20dae14ac9b2647420033de04585c0", 10952L));
    catalog.put("study/praise/label/english.m4a", new DrawVoiceAsset("study/praise/label/english.m4a", "https://media.voice-assets.example/vod/54ca3e775001834818432315019/favdMPVAJCUA.m4a", "6980679df3f0bc631307c26113ffc3b3", 15535L));
    // The keys ending in _m and _mm each have their own chinese record, distinct from the one for
    // praise. Their english records, by contrast, copy the praise english literals exactly.
    catalog.put("study/praise_m/label/chinese.m4a", new DrawVoiceAsset("study/praise_m/label/chinese.m4a", "https://media.voice-assets.example/vod/a7002ea85001834818433596474/am0AIha65WwA.m4a", "9bfeda644f75580c77d62755958aa432", 11048L));
    // This record repeats the URL, hex string and long from the praise english line character for
    // character. The values are duplicated as literals rather than shared, and each put builds its
    // own DrawVoiceAsset, so the map holds separate objects for the two keys. Changing the praise
    // english asset therefore means editing this line and the praise_mm one as well, or they will
    // drift apart.
    catalog.put("study/praise_m/label/english.m4a", new DrawVoiceAsset("study/praise_m/label/english.m4a", "https://media.voice-assets.example/vod/54ca3e775001834818432315019/favdMPVAJCUA.m4a", "6980679df3f0bc631307c26113ffc3b3", 15535L));
    catalog.put("study/praise_mm/label/chinese.m4a", new DrawVoiceAsset("study/praise_mm/label/chinese.m4a", "https://media.voice-assets.example/vod/e81b6e9e5001834818434068406/7DI29yl6AhIA.m4a", "71f38966d6719d6a4d76fa1b9c6d69af", 10923L));
    // This is the third copy of the praise english literals. A reverse search of the map by URL
    // therefore finds three keys (praise, praise_m and praise_mm) for this one remote file.
    catalog.put("study/praise_mm/label/english.m4a", new DrawVoiceAsset("study/praise_mm/label/english.m4a", "https://media.voice-assets.example/vod/54ca3e775001834818432315019/favdMPVAJCUA.m4a", "6980679df3f0bc631307c26113ffc3b3", 15535L));
    catalog.put("study/pray/label/chinese.m4a", new DrawVoiceAsset("study/pray/label/chinese.m4a", "https://media.voice-assets.example/vod/11eed0455001834818489563340/v5MhRWf83bsA.m4a", "43701223b187669fea9156631a36966b", 11245L));
    catalog.put("study/pray/label/english.m4a", new DrawVoiceAsset("study/pray/label/english.m4a", "https://media.voice-assets.example/vod/e81bea3f5001834818434069028/jMhCEDgQeqoA.m4a", "4b2c99c07ca5fc93ded5556caa395fe8", 12659L));
    // Each put returns the value previously stored under its key, and that return value is
    // discarded. The method therefore cannot tell its caller whether it overwrote an existing
    // entry.
    catalog.put("study/prefer/label/chinese.m4a", new DrawVoiceAsset("study/prefer/label/chinese.m4a", "https://media.voice-assets.example/vod/014e3d5f5001834818431083872/F6fgOHg3djwA.m4a", "475b33d4dc8e46beeea6fd4a1df099aa", 13200L));
    catalog.put("study/prefer/label/english.m4a", new DrawVoiceAsset("study/prefer/label/english.m4a", "https://media.voice-assets.example/vod/0a47dcba5001834818431432932/2SbzjCvwT1QA.m4a", "3c9d62cbffcdbdc9f109e75b83879d26", 14040L));
    catalog.put("study/prepare/label/chinese.m4a", new DrawVoiceAsset("study/prepare/label/chinese.m4a", "https://media.voice-assets.example/vod/3ba8a3e75001834818435308858/E74BIa6hs94A.m4a", "1c9a301202f835b13d2d77c52d87fba4", 11593L));
    catalog.put("study/prepare/label/english.m4a", new DrawVoiceAsset("study/prepare/label/english.m4a", "https://media.voice-assets.example/vod/0cd75bc45001834818489302276/vu9af00yOKgA.m4a", "308352a88c924c080da8e5c0ff1d3f99", 14607L));
    catalog.put("study/present/label/chinese.m4a", new DrawVoiceAsset("study/present/label/chinese.m4a", "https://media.voice-assets.example/vod/0380c9225001834818431166477/K6txRa4swBwA.m4a", "c624eb5ee5758c628771f311ea35cef3", 10509L));
    catalog.put("study/present/label/english.m4a", new DrawVoiceAsset("study/present/label/english.m4a", "https://media.voice-assets.example/vod/082a817b5001834818431365190/9vatAXBk13YA.m4a", "3d01eb2bd6eb8c3123eda6f4a4257011", 16207L));
    // present_flowers, and press_a_button below it, are multi-word keys whose words are joined by
    // underscores inside one path segment, so every key still has exactly four slash-separated
    // parts. post_office and prime_minister follow the same rule.
    catalog.put("study/present_flowers/label/chinese.m4a", new DrawVoiceAsset("study/present_flowers/label/chinese.m4a", "https://media.voice-assets.example/vod/40a8ea9a5001834818435550054/WJSKge65owgA.m4a", "58b832fd844875f9f5dc306e286806e6", 11453L));
    catalog.put("study/present_flowers/label/english.m4a", new DrawVoiceAsset("study/present_flowers/label/english.m4a", "https://media.voice-assets.example/vod/ea9106fc5001834818434181912/VV2Legi0XvgA.m4a", "aa31aa39c8ad8e6bb0f4c146e359447c", 21423L));
    catalog.put("study/press_a_button/label/chinese.m4a", new DrawVoiceAsset("study/press_a_button/label/chinese.m4a", "https://media.voice-assets.example/vod/0953fa905001834817988615287/Ik3C0ncKvO8A.m4a", "c7939fe9e41a2c3268f999d4baac4f55", 12723L));
    catalog.put("study/press_a_button/label/english.m4a", new DrawVoiceAsset("study/press_a_button/label/english.m4a", "https://media.voice-assets.example/vod/f18199645001834818434477336/qVG8QckWjZ0A.m4a", "eba0f84a8f72518522941668cc83a7c8", 18577L));
    catalog.put("study/pretty/label/chinese.m4a", new DrawVoiceAsset("study/pretty/label/chinese.m4a", "https://media.voice-assets.example/vod/54ca3f585001834818432315083/uJOdLi9AbIUA.m4a", "1e29c84d6f6977456dfc386d1162d05c", 12760L));
    catalog.put("study/pretty/label/english.m4a", new DrawVoiceAsset("study/pretty/label/english.m4a", "https://media.voice-assets.example/vod/576a14a45001834818432459653/8pfgVq1LiAsA.m4a", "d63e658b1c6cd9767413ba58b867afcb", 12807L));
    catalog.put("study/pretty_m/label/chinese.m4a", new DrawVoiceAsset("study/pretty_m/label/chinese.m4a", "https://media.voice-assets.example/vod/f1476c305001834818434440011/nrXTwqGLT4IA.m4a", "00487d5e11f294730ac0d1061b0e4d34", 11184L));
    // This follows the same pattern as praise_m. pretty_m has its own chinese record, but its
    // english record repeats the pretty english URL, hex string and long (12807), so both keys
    // resolve to one remote file.
    catalog.put("study/pretty_m/label/english.m4a", new DrawVoiceAsset("study/pretty_m/label/english.m4a", "https://media.voice-assets.example/vod/576a14a45001834818432459653/8pfgVq1LiAsA.m4a", "d63e658b1c6cd9767413ba58b867afcb", 12807L));
    catalog.put("study/price/label/chinese.m4a", new DrawVoiceAsset("study/price/label/chinese.m4a", "https://media.voice-assets.example/vod/839440615001834818429341537/2z7N9PPPmR4A.m4a", "c11052870e2726c3fb74e69e18eb3ab1", 11665L));
    catalog.put("study/price/label/english.m4a", new DrawVoiceAsset("study/price/label/english.m4a", "https://media.voice-assets.example/vod/11deedf05001834818489557474/MuKQ7ezPUZ8A.m4a", "a4385aca4e21b163f992f48fbdc6f065", 14789L));
    catalog.put("study/prime_minister/label/chinese.m4a", new DrawVoiceAsset("study/prime_minister/label/chinese.m4a", "https://media.voice-assets.example/vod/ea91079f5001834818434181960/40MU628AGlkA.m4a", "26c67b27869f51c2944cc2b8555089a6", 11130L));
    catalog.put("study/prime_minister/label/english.m4a", new DrawVoiceAsset("study/prime_minister/label/english.m4a", "https://media.voice-assets.example/vod/5789c8705001834818432471000/Tl9xWYMAdKkA.m4a", "b4eb1e69b2cbec61382cc046c0e16a52", 21002L));
    catalog.put("study/prime_minister_m/label/chinese.m4a", new DrawVoiceAsset("study/prime_minister_m/label/chinese.m4a", "https://media.voice-assets.example/vod/09aefccb5001834817988666150/RHOumU6hLm0A.m4a", "4ea3b264a63392ac3da641098ae82c05", 11571L));
    // prime_minister_m english duplicates prime_minister english, including the long 21002; of the
    // two keys, only the chinese records differ.
    catalog.put("study/prime_minister_m/label/english.m4a", new DrawVoiceAsset("study/prime_minister_m/label/english.m4a", "https://media.voice-assets.example/vod/5789c8705001834818432471000/Tl9xWYMAdKkA.m4a", "b4eb1e69b2cbec61382cc046c0e16a52", 21002L));
    catalog.put("study/prison/label/chinese.m4a", new DrawVoiceAsset("study/prison/label/chinese.m4a", "https://media.voice-assets.example/vod/0ab6a1085001834818431496918/wCeZSOIFDMIA.m4a", "ef1461d66d53b803ce34791a3d7c3bb6", 10530L));
    catalog.put("study/prison/label/english.m4a", new DrawVoiceAsset("study/prison/label/english.m4a", "https://media.voice-assets.example/vod/e81a4d575001834818434066203/xImTzCWMWH4A.m4a", "bf7fa4fa514a95d7ea16c739373f2dbd", 14142L));
    catalog.put("study/prisoner/label/chinese.m4a", new DrawVoiceAsset("study/prisoner/label/chinese.m4a", "https://media.voice-assets.example/vod/52f2cebe5001834818432283904/mtAEiKg7zv0A.m4a", "49c36a4c5b1a2e0ca447ba788234385b", 11081L));
    catalog.put("study/prisoner/label/english.m4a", new DrawVoiceAsset("study/prisoner/label/english.m4a", "https://media.voice-assets.example/vod/f18199a25001834818434477352/DIcx9vrLpqEA.m4a", "97b914b64e45f8e5584a0cd51dfdf23b", 16103L));
    catalog.put("study/prisoner_m/label/chinese.m4a", new DrawVoiceAsset("study/prisoner_m/label/chinese.m4a", "https://media.voice-assets.example/vod/038f96995001834818431170419/6lWFBwWgaJcA.m4a", "7812ac07569766ad4f2db9fb98f5d04a", 11372L));
    // prisoner_m english duplicates prisoner english, including the long 16103, so any edit to one
    // of these lines has to be copied to the other to keep them in step.
    catalog.put("study/prisoner_m/label/english.m4a", new DrawVoiceAsset("study/prisoner_m/label/english.m4a", "https://media.voice-assets.example/vod/f18199a25001834818434477352/DIcx9vrLpqEA.m4a", "97b914b64e45f8e5584a0cd51dfdf23b", 16103L));
    catalog.put("study/private/label/chinese.m4a", new DrawVoiceAsset("study/private/label/chinese.m4a", "https://media.voice-assets.example/vod/54b8bff85001834818432306380/P9qInd9hr4oA.m4a", "02c402b437a009c6328e1f1d4a0a4ef7", 11426L));
    catalog.put("study/private/label/english.m4a", new DrawVoiceAsset("study/private/label/english.m4a", "https://media.voice-assets.example/vod/0c8e15e55001834818431528199/ovbX2ZhhcrEA.m4a", "a00cdf0b947405365af2495b646ba677", 17006L));
    catalog.put("study/prize/label/chinese.m4a", new DrawVoiceAsset("study/prize/label/chinese.m4a", "https://media.voice-assets.example/vod/e81b72db5001834818434068502/kkI5Z5cB73MA.m4a", "bad4e58bf73279eea1fa999699978af3", 11961L));
    catalog.put("study/prize/label/english.m4a", new DrawVoiceAsset("study/prize/label/english.m4a", "https://media.voice-assets.example/vod/60959fc55001834818432830895/BqhE45J1J5QA.m4a", "5751a81bdfee1ac35667db32584daec8", 15601L));
    catalog.put("study/probably/label/chinese.m4a", new DrawVoiceAsset("study/probably/label/chinese.m4a", "https://media.voice-assets.example/vod/0ab699085001834818431496756/E1kOvDsfIS8A.m4a", "9b4abf48e1dff2f194dfe1b4e9595dc2", 11206L));
    catalog.put("study/probably/label/english.m4a", new DrawVoiceAsset("study/probably/label/english.m4a", "https://media.voice-assets.example/vod/0a3993225001834818431429790/YnzvTMl1RHcA.m4a", "d7478d867af8cb5f8baca183dde7cebf", 15915L));
    catalog.put("study/problem/label/chinese.m4a", new DrawVoiceAsset("study/problem/label/chinese.m4a", "https://media.voice-assets.example/vod/11def6535001834818489557666/Yi8eCdcg5iUA.m4a", "4f3583cb417780191d766dc0e649d1f1", 11344L));
    catalog.put("study/problem/label/english.m4a", new DrawVoiceAsset("study/problem/label/english.m4a", "https://media.voice-assets.example/vod/6087d87d5001834818432828430/BU72A51idugA.m4a", "ecc16bdb4102fe0b029b4e787a6ab071", 13690L));
    catalog.put("study/produce/label/chinese.m4a", new DrawVoiceAsset("study/produce/label/chinese.m4a", "https://media.voice-assets.example/vod/a252925f5001834818433390419/B2VbZobXb8EA.m4a", "79016fcbc2f8e0696cf249c16fc7e43a", 11977L));
    catalog.put("study/produce/label/english.m4a", new DrawVoiceAsset("study/produce/label/english.m4a", "https://media.voice-assets.example/vod/f19081005001834818434481922/N6MRTEKIjjoA.m4a", "93d77e76b285c698887463149c6a022a", 16996L));
    catalog.put("study/program/label/chinese.m4a", new DrawVoiceAsset("study/program/label/chinese.m4a", "https://media.voice-assets.example/vod/09b0aad85001834817988669385/v76wd1tIekwA.m4a", "1def44ba716db7a2e4b9a6a4679f6f71", 10942L));
    catalog.put("study/program/label/english.m4a", new DrawVoiceAsset("study/program/label/english.m4a", "https://media.voice-assets.example/vod/b90eab965001834818430290261/CNamdDiNFM4A.m4a", "0611f22a98397faee0e4f88092b376f6", 17752L));
    // programme chinese repeats the URL, hex string and long (10942) of program chinese above,
    // while the english records of the two words differ. Unlike the _m keys, where the english
    // record is the one shared, here the chinese record is the shared one.
    catalog.put("study/programme/label/chinese.m4a", new DrawVoiceAsset("study/programme/label/chinese.m4a", "https://media.voice-assets.example/vod/09b0aad85001834817988669385/v76wd1tIekwA.m4a", "1def44ba716db7a2e4b9a6a4679f6f71", 10942L));
    catalog.put("study/programme/label/english.m4a", new DrawVoiceAsset("study/programme/label/english.m4a", "https://media.voice-assets.example/vod/09b02ed65001834817988668735/0JdDJT85TRYA.m4a", "8467908f1305e25b960f9dc3a6449ec3", 18291L));
    catalog.put("study/project/label/chinese.m4a", new DrawVoiceAsset("study/project/label/chinese.m4a", "https://media.voice-assets.example/vod/a230177c5001834818433373811/yHNxZDT20V4A.m4a", "1bf5b6db812b2cf74702149374526bae", 11148L));
    catalog.put("study/project/label/english.m4a", new DrawVoiceAsset("study/project/label/english.m4a", "https://media.voice-assets.example/vod/b90f551e5001834818430291916/fPPfmFgJkEkA.m4a", "e7cdd4a46a0a242a470a0cd57f76b80a", 16000L));
    catalog.put("study/promise/label/chinese.m4a", new DrawVoiceAsset("study/promise/label/chinese.m4a", "https://media.voice-assets.example/vod/f19081ca5001834818434481986/PoL5bZflZtoA.m4a", "976e5f3c3d834eb3cfc55e3687138f00", 11165L));
    catalog.put("study/promise/label/english.m4a", new DrawVoiceAsset("study/promise/label/english.m4a", "https://media.voice-assets.example/vod/038fac205001834818431170939/iGivX8HLZYkA.m4a", "750a0cdc772bfb0e58720c2e1b8ae282", 15542L));
    catalog.put("study/property/label/chinese.m4a", new DrawVoiceAsset("study/property/label/chinese.m4a", "https://media.voice-assets.example/vod/54b9479b5001834818432307247/DfLpRGgmRBMA.m4a", "b74171471339b37ac75d962f910ccf67", 10949L));
    catalog.put("study/property/label/english.m4a", new DrawVoiceAsset("study/property/label/english.m4a", "https://media.voice-assets.example/vod/502086bc5001834818432116349/Yu7XLaLyp2oA.m4a", "e8f49f14df7a42b0990fe16039237563", 16088L));
    catalog.put("study/prosperous/label/chinese.m4a", new DrawVoiceAsset("study/prosperous/label/chinese.m4a", "https://media.voice-assets.example/vod/11df71ae5001834818489558264/atej0LuoQa4A.m4a", "1e63643a0ce5bcb8cb51e3f088f5b54e", 11415L));
    catalog.put("study/prosperous/label/english.m4a", new DrawVoiceAsset("study/prosperous/label/english.m4a", "https://media.voice-assets.example/vod/54c822785001834818432311537/ZfP0baXAFhMA.m4a", "d6fdb81dbd5a568834e98de4b184e108", 18115L));
    catalog.put("study/prosperous_m/label/chinese.m4a", new DrawVoiceAsset("study/prosperous_m/label/chinese.m4a", "https://media.voice-assets.example/vod/082a8d785001834818431365430/JUc7bvxeptAA.m4a", "0f5150713441b499c62a47f3ca0f66f7", 11688L));
    // prosperous_m english repeats prosperous english (long 18115). Checked across all six _m and
    // _mm keys, each copies its base word's english record and never its chinese one.
    catalog.put("study/prosperous_m/label/english.m4a", new DrawVoiceAsset("study/prosperous_m/label/english.m4a", "https://media.voice-assets.example/vod/54c822785001834818432311537/ZfP0baXAFhMA.m4a", "d6fdb81dbd5a568834e98de4b184e108", 18115L));
    catalog.put("study/protect/label/chinese.m4a", new DrawVoiceAsset("study/protect/label/chinese.m4a", "https://media.voice-assets.example/vod/05d7ea245001834818489002459/WzTcaiFydVwA.m4a", "2c5933d68c9da80a9310eb0dd47c55ff", 11707L));
    catalog.put("study/protect/label/english.m4a", new DrawVoiceAsset("study/protect/label/english.m4a", "https://media.voice-assets.example/vod/07f192ba5001834818431330728/stCup3QVzZ0A.m4a", "749c62d37fa310b4119a637a3646625c", 15645L));
    catalog.put("study/protractor/label/chinese.m4a", new DrawVoiceAsset("study/protractor/label/chinese.m4a", "https://media.voice-assets.example/vod/d68e3dca5001834817675543864/yejlVWxgLV4A.m4a", "60feaa566b50d58b4ee29a807e31168f", 13811L));
    catalog.put("study/protractor/label/english.m4a", new DrawVoiceAsset("study/protractor/label/english.m4a", "https://media.voice-assets.example/vod/8bc820635001834817674629025/J93AUxnMpXoA.m4a", "435d3980b7da4d9a43e6f0c293fadc3b", 19259L));
    // proud chinese carries the smallest long in the table, 10460, and port chinese the largest,
    // 23471. Every long here is therefore well within int range, even though the literals are
    // written with the L suffix.
    catalog.put("study/proud/label/chinese.m4a", new DrawVoiceAsset("study/proud/label/chinese.m4a", "https://media.voice-assets.example/vod/54c80cd15001834818432311008/28K3PWukk5YA.m4a", "5e63987d80f7be898a110c3bbc83f30c", 10460L));
    catalog.put("study/proud/label/english.m4a", new DrawVoiceAsset("study/proud/label/english.m4a", "https://media.voice-assets.example/vod/038fa3955001834818431170730/8Yswsp2ypvcA.m4a", "c49620ac6e97916f837b517967c80a7d", 13506L));
    catalog.put("study/prove/label/chinese.m4a", new DrawVoiceAsset("study/prove/label/chinese.m4a", "https://media.voice-assets.example/vod/ea9171d95001834818434182152/Hjg0TSyhjr8A.m4a", "19d2e73ccb5efad19732f6aa0a741cb7", 11021L));
    // This is the last of the 100 puts: 50 words times two languages, with no key repeated. An
    // empty map passed in ends with exactly 100 entries, while a map that already held some of
    // these keys grows by fewer.
    catalog.put("study/prove/label/english.m4a", new DrawVoiceAsset("study/prove/label/english.m4a", "https://media.voice-assets.example/vod/50209bfe5001834818432116846/Wcqc03hrPAgA.m4a", "0c73c657b7fec2277d59b30fe1a77944", 14071L));
    }
}
