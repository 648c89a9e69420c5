/*
 * Fills a caller-supplied map with a fixed table of voice assets, one entry per key, and returns
 * nothing. The keys are relative paths of the form study/<word>/label/<chinese|english>.m4a. Each
 * value is a new DrawVoiceAsset built from four literals: the key itself, a URL, a 32-character
 * hexadecimal string and a long. The class holds no state of its own, so all of the effect of
 * populate is on the map passed in. It can be called in any order with other code that fills the
 * same map, except where keys overlap: for an equal key, whichever put runs last decides the
 * stored value.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Final with a private constructor and only a static method, so the class is never instantiated or
 * subclassed and is used only through its static method. Package-private access keeps it visible
 * only inside com.renriren.draw.voice.
 */
final class VoiceResourceIndex2 {
    /**
     * Private and empty, so no instance can be made from outside the class. Nothing inside the
     * class calls it either.
     */
    private VoiceResourceIndex2() {
    }

    /**
     * Adds 100 entries to the given map: 50 words, each with a chinese key immediately followed by
     * an english key. The entries are written in ascending lexicographic order of key. For
     * example, "boot/" sorts before "boothbrush" because '/' is below 'h', and "bow/" < "bow_tie"
     * < "bowl" because '/' < '_' < 'l'. A HashMap ignores this order; a map that keeps insertion
     * order would yield the entries in it. All 100 keys in this method are distinct, so none of
     * these puts overwrites another. Under Map.put, a key already in the map from earlier code is
     * replaced, and its old value is returned and discarded here. A null map throws
     * NullPointerException at the first put. A map that rejects put, such as an unmodifiable one,
     * throws UnsupportedOperationException. In either case nothing after the failing line is
     * added.
     */
    static void populate(Map<String, DrawVoiceAsset> map) {
        // Each call repeats its key string as the first constructor argument, so a lookup key and
        // the asset's own first field hold equal strings. When adding a row, keep the two literals
        // identical by hand; nothing here checks that they match. The long literals in this file
        // run from 8360L to 23750L, and the L suffix makes each one a long rather than an int.
        map.put("study/bookstore/label/chinese.m4a", new DrawVoiceAsset("study/bookstore/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/63107b995001834818432953022/wGqgYnzYHdAA.m4a", "e0ad3b6bf9bc5da02d0540b6d095b43c", 22915L));
        map.put("study/bookstore/label/english.m4a", new DrawVoiceAsset("study/bookstore/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bd6271e15001834818430447817/wanOxzLe1mAA.m4a", "fe747f2c0894425e5c53b17bd3c90f83", 15481L));
        // The chinese value here matches the chinese value for "boots" four lines below in every
        // argument: same URL, same hexadecimal string, same long. Two separate DrawVoiceAsset
        // objects are still created, because each put calls new. Any code comparing assets by
        // reference therefore sees them as different.
        map.put("study/boot/label/chinese.m4a", new DrawVoiceAsset("study/boot/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a8e3c55e5001834817250449903/glc13tQVuqEA.m4a", "230b36fe628d7aeb43e08d752099e869", 11463L));
        map.put("study/boot/label/english.m4a", new DrawVoiceAsset("study/boot/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bb0d46135001834816620801504/M8dcn5T1OUIA.m4a", "5bc6a49906b4a7e0bd82e5adaf9c507d", 11028L));
        // A key is split by "/" into four parts. For this line they are "study", the word
        // "boothbrush", "label" and "chinese.m4a". Only the word and the final file name change
        // from row to row.
        map.put("study/boothbrush/label/chinese.m4a", new DrawVoiceAsset("study/boothbrush/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0c8d8d595001834818431527260/lRAzmVfd3aUA.m4a", "981b8ab272d36fe68a62049ff034859e", 11674L));
        map.put("study/boothbrush/label/english.m4a", new DrawVoiceAsset("study/boothbrush/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bfee4f605001834818430578091/G3H7hhBdaYwA.m4a", "305d2bf8a33d69a5f79637304a0250f0", 17153L));
        // Shares every argument with the "boot" chinese row. Changing one of these rows without
        // the other makes the two words diverge.
        map.put("study/boots/label/chinese.m4a", new DrawVoiceAsset("study/boots/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a8e3c55e5001834817250449903/glc13tQVuqEA.m4a", "230b36fe628d7aeb43e08d752099e869", 11463L));
        map.put("study/boots/label/english.m4a", new DrawVoiceAsset("study/boots/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/081ab7ea5001834818431359868/aChIkSRxZqYA.m4a", "c6b7935583a584dec8496bb2312fcd32", 14483L));
        // Same URL, hexadecimal string and long as the "boring" chinese row two lines below. This
        // is the second pair of words in this method whose chinese entries are identical.
        map.put("study/bored/label/chinese.m4a", new DrawVoiceAsset("study/bored/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/780d086c5001834818487574644/Sosld551EZoA.m4a", "31203a64744308441be63a2fddd714a5", 12353L));
        map.put("study/bored/label/english.m4a", new DrawVoiceAsset("study/bored/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/c20a70365001834818430643061/6tAvLxWaxGEA.m4a", "26f02c3d128b9330c78d2c3eba381a1e", 14188L));
        // Repeats the "bored" chinese arguments, while the english row for "boring" has its own
        // URL, hexadecimal string and long.
        map.put("study/boring/label/chinese.m4a", new DrawVoiceAsset("study/boring/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/780d086c5001834818487574644/Sosld551EZoA.m4a", "31203a64744308441be63a2fddd714a5", 12353L));
        map.put("study/boring/label/english.m4a", new DrawVoiceAsset("study/boring/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/081a2be85001834818431358894/hZVVwcV0CRsA.m4a", "35e4090c858c05d7b385e5a7e7d7fc0c", 14606L));
        map.put("study/borrow/label/chinese.m4a", new DrawVoiceAsset("study/borrow/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b90ec0185001834818430290704/xCK3wk9dZvQA.m4a", "2f93403d1f1e39d96b6d7302dd9946e1", 10510L));
        map.put("study/borrow/label/english.m4a", new DrawVoiceAsset("study/borrow/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0ab7b60d5001834818431498858/dr37yTeu5MkA.m4a", "56880e342bb580245c5c7ea9138094d6", 12501L));
        // Multi-word entries join their words with an underscore in the key, as in
        // "borrow_a_book". Because '_' sorts above '/', such keys land right after the plain word.
        // Here that is after "borrow/label/...".
        map.put("study/borrow_a_book/label/chinese.m4a", new DrawVoiceAsset("study/borrow_a_book/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a22f69575001834818433372033/4vKR4FbkOS0A.m4a", "d4a1565814b8ee5efe570db548d129c7", 11362L));
        map.put("study/borrow_a_book/label/english.m4a", new DrawVoiceAsset("study/borrow_a_book/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0ab7b9a75001834818431498906/fDAC3tj1t6YA.m4a", "120244941f53ccb9d24e5f4d580d2d37", 19216L));
        // The long 23750L on this line is the largest value in this method. The smallest is 8360L,
        // on the "bowl" chinese row.
        map.put("study/both/label/chinese.m4a", new DrawVoiceAsset("study/both/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b69935645001834818430177568/PPjDZ2UNLs8A.m4a", "e39fa12d4b95c686c90d13358a69f34b", 23750L));
        map.put("study/both/label/english.m4a", new DrawVoiceAsset("study/both/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8ceb986a5001834818429746348/Lke6KMCqc1cA.m4a", "4267d88241eaed2025cc9d9c26d24be3", 10451L));
        map.put("study/bottle/label/chinese.m4a", new DrawVoiceAsset("study/bottle/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8aba94445001834818429666062/1wPuxtQ3m2EA.m4a", "6efb4d8075d1d78674a67b43616dbe9d", 11180L));
        map.put("study/bottle/label/english.m4a", new DrawVoiceAsset("study/bottle/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ea81ad085001834818434176965/fiBp5eliVAEA.m4a", "1058a21ed2b3515509496a31462fcc83", 14039L));
        map.put("study/bottom/label/chinese.m4a", new DrawVoiceAsset("study/bottom/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/54c79a155001834818432310616/jedAFzBTKeoA.m4a", "bd5868c1685d96288db75d4db942ab0e", 11192L));
        map.put("study/bottom/label/english.m4a", new DrawVoiceAsset("study/bottom/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b453e6795001834818430083228/rPhTYjh2DXMA.m4a", "345431b28dbbbb94b9ebdb448bb34c1c", 13891L));
        map.put("study/bought/label/chinese.m4a", new DrawVoiceAsset("study/bought/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/780d110d5001834818487574852/rXUHjS6mCdIA.m4a", "556a6018fda7fa47c4a2ec0a288461e1", 22629L));
        map.put("study/bought/label/english.m4a", new DrawVoiceAsset("study/bought/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0a4963f45001834818431435221/LeLlh4w94LcA.m4a", "f0f0dae3f10f0d68b38cfdcbb42f0eb3", 12565L));
        map.put("study/bounce/label/chinese.m4a", new DrawVoiceAsset("study/bounce/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09af95d25001834817988667444/c87DipWLgDwA.m4a", "4e2e30552901e4e87635bb3545037aa5", 11880L));
        map.put("study/bounce/label/english.m4a", new DrawVoiceAsset("study/bounce/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8ceb9c695001834818429746428/fiapeDBY00cA.m4a", "c35a8660e2534327772164d20fffec9c", 14674L));
        map.put("study/boundless/label/chinese.m4a", new DrawVoiceAsset("study/boundless/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8395d5445001834818429344195/wfDaUwi16b8A.m4a", "8f36e960605dd917825a2f1df1df02c6", 22664L));
        map.put("study/boundless/label/english.m4a", new DrawVoiceAsset("study/boundless/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09af96375001834817988667476/dkw4PT4pWPkA.m4a", "29ea17b032da8486845563c58d63aa1f", 17099L));
        map.put("study/bow/label/chinese.m4a", new DrawVoiceAsset("study/bow/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/4c04415f5001834817252821665/JuEBxmFeAlsA.m4a", "055f0cce397852871f7d35430e9bab9b", 22953L));
        map.put("study/bow/label/english.m4a", new DrawVoiceAsset("study/bow/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/afde32935001834817250740241/EguxjPFm8asA.m4a", "731a5dcfffeb7f5df03002e6f23fe9ac", 11429L));
        map.put("study/bow_tie/label/chinese.m4a", new DrawVoiceAsset("study/bow_tie/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/7cf1fc4f5001834817249926669/JvbBu54Pm9IA.m4a", "03d067188a6ba7c4732c22d839377a53", 10876L));
        map.put("study/bow_tie/label/english.m4a", new DrawVoiceAsset("study/bow_tie/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ff51ddb85001834817251860701/2vQdabqjszoA.m4a", "678c1e7587f8d0197e608be5461b81b0", 15906L));
        // 8360L is the smallest long in this method, a little over a third of the largest, 23750L,
        // on the "both" chinese row.
        map.put("study/bowl/label/chinese.m4a", new DrawVoiceAsset("study/bowl/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/630121c75001834818432948086/oKhTKqaDR9UA.m4a", "f95fcb9bb98a970433366b2ce7da6a52", 8360L));
        map.put("study/bowl/label/english.m4a", new DrawVoiceAsset("study/bowl/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6088587f5001834818432829161/GxM5gjBTsUgA.m4a", "224d0003c0c264106fdeebd73c739f81", 12553L));
        map.put("study/bowling/label/chinese.m4a", new DrawVoiceAsset("study/bowling/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/4bf67a175001834817252819200/g6x4kB267e4A.m4a", "92154100affb1b4c3f63687629c73a2c", 13352L));
        map.put("study/bowling/label/english.m4a", new DrawVoiceAsset("study/bowling/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/7d6ee9095001834817249993056/0IRnZaxbey4A.m4a", "358c2d46a27f3876349dd76c4ae9048c", 14672L));
        map.put("study/box/label/chinese.m4a", new DrawVoiceAsset("study/box/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bf7f93175001834818430514272/XBzXtfenD2cA.m4a", "799d326f939d0ecdef01a33a679cf8c7", 11688L));
        map.put("study/box/label/english.m4a", new DrawVoiceAsset("study/box/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a22e5d985001834818433370351/uPl0iv4c7MoA.m4a", "0ee33f41221d38bbbc90075067e740a1", 13493L));
        // The underscore form "box_truck" sits between "box" and "boxing", because "box/" <
        // "box_truck" < "boxing" when compared character by character.
        map.put("study/box_truck/label/chinese.m4a", new DrawVoiceAsset("study/box_truck/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/93d593e05001834816776522613/8LZ47QxvjI0A.m4a", "8a2704278a8453131ed091b2292591ad", 22882L));
        map.put("study/box_truck/label/english.m4a", new DrawVoiceAsset("study/box_truck/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/dc049d695001834816777308754/AJzEkRpzfe0A.m4a", "5f7b5c2830ffe5242330c45c1a8c26af", 18332L));
        map.put("study/boxing/label/chinese.m4a", new DrawVoiceAsset("study/boxing/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/af78c0465001834817304267769/fSqwbEKVZaYA.m4a", "813c1706116df55d80f6eeef9ef87163", 11727L));
        map.put("study/boxing/label/english.m4a", new DrawVoiceAsset("study/boxing/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f76a5f165001834817305010883/B3ciBkM0TXAA.m4a", "c6257b4d12cfce3bfeb652456bb43027", 15810L));
        map.put("study/boy/label/chinese.m4a", new DrawVoiceAsset("study/boy/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/abb0a5025001834816029419754/p39v8fbA0cQA.m4a", "1b2a2aa4cac897b7a5f241ea6cc51c24", 22603L));
        map.put("study/boy/label/english.m4a", new DrawVoiceAsset("study/boy/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/3bb34dfa5001834816126531564/4b2DNY5oip0A.m4a", "4f412f60b3850bad44bcb8eee5c85f0e", 11720L));
        map.put("study/bracelet/label/chinese.m4a", new DrawVoiceAsset("study/bracelet/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/7f1c76115001834818487880946/5yjdKBinsOcA.m4a", "03140def33c7cfdf4250682631b74e93", 12060L));
        map.put("study/bracelet/label/english.m4a", new DrawVoiceAsset("study/bracelet/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0a4964805001834818431435269/0aI15DWbm18A.m4a", "9bde6efe7c08147707f7f0769c883a09", 16681L));
        // Both rows for this word carry long values above 22000: 22728L for chinese and 23686L for
        // english. Most words have at least one value near 11000 to 13000.
        map.put("study/brachiosaurus/label/chinese.m4a", new DrawVoiceAsset("study/brachiosaurus/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/af636c035001834816416657481/UAUIRFmea84A.m4a", "f7f2b9e6a98f8ee41b0481894f47fdd7", 22728L));
        map.put("study/brachiosaurus/label/english.m4a", new DrawVoiceAsset("study/brachiosaurus/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/58dc99535001834816415224341/5Nmw7Gw7hfYA.m4a", "5af9bcfafcb82d7709cac76dc226e6f0", 23686L));
        map.put("study/braid/label/chinese.m4a", new DrawVoiceAsset("study/braid/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/1a34d1fd5001834816075680217/1OcIry0tSlYA.m4a", "779b85a5e1be9c1089bece960fd0c5d9", 22975L));
        map.put("study/braid/label/english.m4a", new DrawVoiceAsset("study/braid/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/1c1f22a15001834816075723763/NTKymNU3cwoA.m4a", "cdfe80410cd6fc095ec60c413f20cf7d", 13966L));
        map.put("study/brake/label/chinese.m4a", new DrawVoiceAsset("study/brake/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0ab7ba4a5001834818431498954/jMH3Hw0NcPMA.m4a", "d3421794436222aba3c12c6a36b3acf8", 12344L));
        map.put("study/brake/label/english.m4a", new DrawVoiceAsset("study/brake/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/00cf84565001834818431013519/Ehody9ombckA.m4a", "0443ebdc42d332b8edaefd6508ed2dbc", 12360L));
        map.put("study/brand_new/label/chinese.m4a", new DrawVoiceAsset("study/brand_new/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bf801fc15001834818430515299/XxK0xFlBRfEA.m4a", "132310dbdbc67c0d37eab6f388cb78d1", 11639L));
        map.put("study/brand_new/label/english.m4a", new DrawVoiceAsset("study/brand_new/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/3df508ab5001834818428693367/bsMdaRS5KPwA.m4a", "76853a5f5f9ca399a41a811c6f233d87", 17715L));
        // The "brave" pair and the "brave_m" pair that follows share all four arguments, language
        // by language. The values differ only in the first argument, which follows the key.
        map.put("study/brave/label/chinese.m4a", new DrawVoiceAsset("study/brave/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/095250a15001834817988612140/xPBENgzAv1cA.m4a", "34c154eef6b143a6a03232fbd6c6000f", 11326L));
        map.put("study/brave/label/english.m4a", new DrawVoiceAsset("study/brave/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b9010ba45001834818430288781/vbAcAZLyXm0A.m4a", "58824a0edf1eb5ce1b35491de96c7dce", 13518L));
        // Same URL, hexadecimal string and long as the "brave" chinese row. Only the key and the
        // matching first argument carry the "_m" suffix.
        map.put("study/brave_m/label/chinese.m4a", new DrawVoiceAsset("study/brave_m/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/095250a15001834817988612140/xPBENgzAv1cA.m4a", "34c154eef6b143a6a03232fbd6c6000f", 11326L));
        // Same as the "brave" english row apart from the key. With both rows copied, the "brave_m"
        // pair has no URL of its own in either language.
        map.put("study/brave_m/label/english.m4a", new DrawVoiceAsset("study/brave_m/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b9010ba45001834818430288781/vbAcAZLyXm0A.m4a", "58824a0edf1eb5ce1b35491de96c7dce", 13518L));
        map.put("study/bread/label/chinese.m4a", new DrawVoiceAsset("study/bread/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/dd7d378b5001834817675836563/EuG79OOpFAYA.m4a", "95cf55b3ed136c06312c1016e381ef1b", 10534L));
        map.put("study/bread/label/english.m4a", new DrawVoiceAsset("study/bread/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8e1a18e55001834817674723671/8xcRpxeBg1cA.m4a", "d6aa5bf9c770868802d07d7c9910745b", 13341L));
        map.put("study/break/label/chinese.m4a", new DrawVoiceAsset("study/break/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bb7d68e55001834818488146407/cHGgCd47HcEA.m4a", "55b561b70fdc991ddfdb9a235291eb7f", 11931L));
        map.put("study/break/label/english.m4a", new DrawVoiceAsset("study/break/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/7f1ce0245001834818487881122/QNHa0WU10FUA.m4a", "4f2f7edf34d27811b14d012c452225cf", 12531L));
        // The chinese row for "break_apart" has its own URL. The english row below it is repeated
        // for "break_apart_m".
        map.put("study/break_apart/label/chinese.m4a", new DrawVoiceAsset("study/break_apart/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/36bf48e05001834818428363416/QKbceAM5dfkA.m4a", "e7b2ec78c11e963bacf2288105c5152c", 10898L));
        map.put("study/break_apart/label/english.m4a", new DrawVoiceAsset("study/break_apart/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/630ff7795001834818432952203/b9e1VafXDAwA.m4a", "ff75b24548a1d207334d63dd502002c8", 18722L));
        // Unlike the "brave_m" case, this chinese row has a URL, hexadecimal string and long that
        // differ from the "break_apart" chinese row. Only the english row of this pair is shared.
        map.put("study/break_apart_m/label/chinese.m4a", new DrawVoiceAsset("study/break_apart_m/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b90eab785001834818430290254/n4sjAhGStfgA.m4a", "dae1255db6992957be1ff8b7d74950a0", 11167L));
        // Every argument except the key and its copy equals the "break_apart" english row: same
        // URL, hexadecimal string and long 18722L.
        map.put("study/break_apart_m/label/english.m4a", new DrawVoiceAsset("study/break_apart_m/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/630ff7795001834818432952203/b9e1VafXDAwA.m4a", "ff75b24548a1d207334d63dd502002c8", 18722L));
        map.put("study/break_free/label/chinese.m4a", new DrawVoiceAsset("study/break_free/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8cfa62005001834818429750217/KLZ9XlEN7XcA.m4a", "256deb492cbc811013aa03c0e5e4ca8a", 11663L));
        map.put("study/break_free/label/english.m4a", new DrawVoiceAsset("study/break_free/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/c20a8a265001834818430643698/kRhBKqHylU8A.m4a", "30eb6767f249244194b591eb256d6b8a", 16990L));
        // "breakfast" comes after "break_free" because '_' sorts below 'f'. "breath" then follows
        // "breakfast" because 'k' is below 't' at the fifth character.
        map.put("study/breakfast/label/chinese.m4a", new DrawVoiceAsset("study/breakfast/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/081a27415001834818431358761/nacRIo3XDd4A.m4a", "0643f097c3215b9ea38ea751e47f3de2", 11125L));
        map.put("study/breakfast/label/english.m4a", new DrawVoiceAsset("study/breakfast/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/c20a78345001834818430643221/nemzpm7FVDcA.m4a", "4acebdb3df4e8834a12bf5097b81f915", 17262L));
        map.put("study/breath/label/chinese.m4a", new DrawVoiceAsset("study/breath/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09536de95001834817988614263/5KMsflXnrlMA.m4a", "081490bd4a45cd12a189d8163cf601a8", 11420L));
        map.put("study/breath/label/english.m4a", new DrawVoiceAsset("study/breath/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09536e105001834817988614279/NUI0fyCZFW8A.m4a", "ef92bd753726c7b13c84a5bb15b8fd29", 11015L));
        map.put("study/brew/label/chinese.m4a", new DrawVoiceAsset("study/brew/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/780c73445001834818487573421/aUfII98uyp8A.m4a", "72a84eb283dcb4cc6cfdcdd05d52482b", 11365L));
        map.put("study/brew/label/english.m4a", new DrawVoiceAsset("study/brew/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/72e1d9bf5001834818487300617/034rOJ2BpOoA.m4a", "e2c1db9010119cc46946a43414db0817", 12542L));
        map.put("study/bridge/label/chinese.m4a", new DrawVoiceAsset("study/bridge/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0381d4fb5001834818431168162/PxAbS9vorSAA.m4a", "f3066b0cfbb76c41fa13aae04497edb6", 22940L));
        map.put("study/bridge/label/english.m4a", new DrawVoiceAsset("study/bridge/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8394d9c85001834818429342858/ana8i53kyl8A.m4a", "351a1d4414945aab7ca68e1726b90f5c", 14005L));
        // Another underscore key, placed after "bridge" for the same '/' < '_' reason that orders
        // the other compound words here.
        map.put("study/bridge_pier/label/chinese.m4a", new DrawVoiceAsset("study/bridge_pier/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09af96755001834817988667492/WYmPdb42jT8A.m4a", "511aedec538dc1deb8e3fee037c33364", 11197L));
        map.put("study/bridge_pier/label/english.m4a", new DrawVoiceAsset("study/bridge_pier/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/52bd7cbc5001834818432255165/jATr0SYXaYgA.m4a", "cb850cdd63b25e59acdb352b696c4088", 18200L));
        map.put("study/bright/label/chinese.m4a", new DrawVoiceAsset("study/bright/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8ced568f5001834818429749908/uSR0sUaUD8sA.m4a", "561aaf5fab09b3b7bf495f9c15f5d07b", 10685L));
        map.put("study/bright/label/english.m4a", new DrawVoiceAsset("study/bright/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f36a40625001834818434517762/vtCe57k37eUA.m4a", "f8575d233ed8884aee49c2a8439581c6", 13544L));
        map.put("study/bright_colored/label/chinese.m4a", new DrawVoiceAsset("study/bright_colored/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a42bdf045001834818433425866/RKp13J9SaZ8A.m4a", "8d92328a7b8a782c05f78468bb5bab6c", 22736L));
        map.put("study/bright_colored/label/english.m4a", new DrawVoiceAsset("study/bright_colored/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/54c7a2f45001834818432310840/74jb43lVKz0A.m4a", "03bd41f78bd26cb075024ec357da394a", 18787L));
        // The "bright_m" chinese row has its own URL, but its english row two lines down reuses
        // the "bright" english arguments. This is the same split as "break_apart_m".
        map.put("study/bright_m/label/chinese.m4a", new DrawVoiceAsset("study/bright_m/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/082a16825001834818431364945/dCbnkuhaOfYA.m4a", "2795aa0fdd09a470d0e79dd53450b230", 11228L));
        // Identical to the "bright" english row in URL, hexadecimal string and long 13544L. A
        // change to one of these rows is not carried over to the other.
        map.put("study/bright_m/label/english.m4a", new DrawVoiceAsset("study/bright_m/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f36a40625001834818434517762/vtCe57k37eUA.m4a", "f8575d233ed8884aee49c2a8439581c6", 13544L));
        // "bright_red" follows "bright_m" because 'm' is below 'r'. "bright_colored" came earlier
        // because 'c' is below 'm'.
        map.put("study/bright_red/label/chinese.m4a", new DrawVoiceAsset("study/bright_red/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bd62e4955001834818430448201/NBdzW9wdG04A.m4a", "b1078bdf05a10cadbe08f5696c29998e", 14155L));
        map.put("study/bright_red/label/english.m4a", new DrawVoiceAsset("study/bright_red/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09537f0b5001834817988614670/7aIZDmCnfegA.m4a", "fcd6ca586b2b4fe23a1df0a29bf4307a", 17483L));
        // "brilliance" sorts before "brilliant", since the first differing character is 'c'
        // against 't'.
        map.put("study/brilliance/label/chinese.m4a", new DrawVoiceAsset("study/brilliance/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a24461a95001834818433387828/4ToJBh71BIEA.m4a", "df40c32b0214c96b162e626ad71c6981", 11157L));
        map.put("study/brilliance/label/english.m4a", new DrawVoiceAsset("study/brilliance/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bd72e9e55001834818430454949/REf4MGVBRXoA.m4a", "9ba9942a7f431b920796728e0f13d02d", 16580L));
        map.put("study/brilliant/label/chinese.m4a", new DrawVoiceAsset("study/brilliant/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/07f28d725001834818431332007/0PlSFCUebu4A.m4a", "46fb864e2138b91643d4b0a0f62c930c", 10640L));
        map.put("study/brilliant/label/english.m4a", new DrawVoiceAsset("study/brilliant/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/161650a15001834818431953481/jJ1SEg4jXJcA.m4a", "19c23b4a332220868bbc06838ce03ec9", 17018L));
        // As with "bright_m", the chinese row here has its own arguments. The english row below
        // repeats the "brilliant" english row.
        map.put("study/brilliant_m/label/chinese.m4a", new DrawVoiceAsset("study/brilliant_m/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/52e356fc5001834818432278250/GUjOaLVSsuAA.m4a", "a3b2ad1eca9a61d596208686625d090c", 11655L));
        // Matches the "brilliant" english row in URL, hexadecimal string and long 17018L. It is
        // the last of the shared rows in this method.
        map.put("study/brilliant_m/label/english.m4a", new DrawVoiceAsset("study/brilliant_m/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/161650a15001834818431953481/jJ1SEg4jXJcA.m4a", "19c23b4a332220868bbc06838ce03ec9", 17018L));
        // The "bring" chinese row has the long 22974L, one of the values above 22000 found among
        // chinese rows.
        map.put("study/bring/label/chinese.m4a", new DrawVoiceAsset("study/bring/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0ab70bc35001834818431497147/59WR9Q6NmaYA.m4a", "92cdbfe0e65f0269a6ffd7e51ea38ef0", 22974L));
        map.put("study/bring/label/english.m4a", new DrawVoiceAsset("study/bring/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a701e0935001834818433599779/XNYsqHvCgX8A.m4a", "440621cc3e36d6baee473b3adde98c77", 12558L));
        map.put("study/broccoli/label/chinese.m4a", new DrawVoiceAsset("study/broccoli/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/d93ef1705001834817675695682/Geuol7eIhsEA.m4a", "cbc41c7ae0d2e440a0a9eb7ec124a122", 12740L));
        map.put("study/broccoli/label/english.m4a", new DrawVoiceAsset("study/broccoli/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/d1f4dabb5001834817675351420/BCg8vqRF3B0A.m4a", "84062fbe3b0d9ab23f7e7cf4ba690b42", 15018L));
        // The "broken" pair keeps the usual shape: chinese first, then english, each with a
        // distinct URL and hexadecimal string.
        map.put("study/broken/label/chinese.m4a", new DrawVoiceAsset("study/broken/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09af91b35001834817988667355/Enaj1DT3dNwA.m4a", "708b209037b160a0817a05a22dfef219", 11388L));
        map.put("study/broken/label/english.m4a", new DrawVoiceAsset("study/broken/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b453ef1b5001834818430083437/k5uJbcl0b0gA.m4a", "ef8e2c7d3e60019df508b97fce5a0965", 15277L));
        // The last word in this method, "bronze_tripod", ends the sorted run. Its english row
        // below is the final put, and after it the map holds all 100 keys added here, plus
        // whatever it held before.
        map.put("study/bronze_tripod/label/chinese.m4a", new DrawVoiceAsset("study/bronze_tripod/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/161653fd5001834818431953513/WOJ1O58de7wA.m4a", "e6e71bd73d2ec3276d22e3e4a12cec64", 13481L));
        // Last put of the method. The english long 22848L is larger than the chinese one, 13481L,
        // for this word. After this line the method returns without reading the map back.
        map.put("study/bronze_tripod/label/english.m4a", new DrawVoiceAsset("study/bronze_tripod/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/7f1ce4675001834818487881224/kAQUjA3c01IA.m4a", "71a2167a71d96fc818afd8d7e22e23d4", 22848L));
    }
}
