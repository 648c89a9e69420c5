/*
 * Fills a map supplied by the caller with a fixed table of voice clip records. The single static
 * method makes 100 puts: one chinese and one english clip for each of 50 word folders under
 * study/. Every key has the form study/<word>/label/<language>.m4a. Each DrawVoiceAsset gets four
 * values: its own key again, a remote https address, a 32-character lowercase hex string, and a
 * positive long. The class holds no state, and its only output is the change it makes to the map
 * it is given.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Both members are static and the constructor is private, so callers never create or subclass this
 * type. Because the class is package-private, only code in com.renriren.draw.voice can reach
 * registerEntries. It works as a data table that a caller merges into a map it owns, which may
 * already hold entries from elsewhere.
 */
final class VoiceEntryRegistry {
    /**
     * Blocks instantiation. An instance would have no fields and nothing to do, since
     * registerEntries needs no object.
     */
    private VoiceEntryRegistry() {
    }

    /**
     * Adds entries one after another with Map.put, in the order written. A key the target already
     * holds is replaced, and the earlier value is dropped without notice because the return value
     * of put is ignored. The target must be non-null and accept put; a null map fails at the first
     * put. If a put throws partway through, the entries added before it stay in the map. Example:
     * a map with 3 unrelated keys ends with 103 entries. If it already held
     * study/fish/label/chinese.m4a, it ends with 102, and that key now points to the record built
     * here. Calling the method a second time adds no keys, but every value becomes a new record
     * object.
     */
    static void registerEntries(Map<String, DrawVoiceAsset> target) {
        // Each put repeats the key string twice: once as the map key and once as the first
        // DrawVoiceAsset argument. An edit must change both literals. Otherwise a lookup by one
        // string returns a record that reports a different key.
        target.put("study/fill_in_the_blank/label/chinese.m4a", new DrawVoiceAsset(
                "study/fill_in_the_blank/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ea92027c5001834818434183253/H8HRXvltQJcA.m4a",
                "0f4b2957b08b0d2ea707e98a4025d67b",
                11645L));
        // The english entry for a word always comes right after its chinese entry, so every word
        // folder here has exactly one pair. Lookups are exact, case-sensitive String matches on
        // the full path, including the .m4a ending.
        target.put("study/fill_in_the_blank/label/english.m4a", new DrawVoiceAsset(
                "study/fill_in_the_blank/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0828f5835001834818431362768/ebyc1x7DaqcA.m4a",
                "66a5baa69695c47fb9a77fb42dab3072",
                21357L));
        // Folder names with more than one word use underscores, never spaces or capitals. A caller
        // building a key from a phrase has to produce this exact form to find the entry;
        // fill_the_air is an example.
        target.put("study/fill_the_air/label/chinese.m4a", new DrawVoiceAsset(
                "study/fill_the_air/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a2311b1f5001834818433375326/IfNpPBNm7rAA.m4a",
                "6c4719fd83f4675196badbfff0291272",
                10588L));
        target.put("study/fill_the_air/label/english.m4a", new DrawVoiceAsset(
                "study/fill_the_air/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/630f7d025001834818432951672/1xh4ir7gWkMA.m4a",
                "e897e163e38ebf93d1cd03c330aa9721",
                17429L));
        // The address, the hex string and the long are stored exactly as written. This method does
        // no parsing, formatting or checking of them, so a mistake in any of them is carried into
        // the map unchanged.
        target.put("study/fill_up/label/chinese.m4a", new DrawVoiceAsset(
                "study/fill_up/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a92f70645001834818433673096/oXVQaihVOUsA.m4a",
                "0e15e15e1d87c7bc5a626fbf8ef96079",
                11288L));
        target.put("study/fill_up/label/english.m4a", new DrawVoiceAsset(
                "study/fill_up/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0828f8f65001834818431362800/lNIai2SXRX8A.m4a",
                "8b89db2bb85aab2a612371931ba4dd1f",
                13036L));
        // Each address path ends in a short file name with the same .m4a extension as its key.
        // Apart from that, the address has no shared part with the key. The mapping from key to
        // remote file exists only in these literals.
        target.put("study/film/label/chinese.m4a", new DrawVoiceAsset(
                "study/film/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52f129e25001834818432280929/Eh7ubX8YuaEA.m4a",
                "1af3d4da00bbb5cdefd7fdcd2fc2c4fa",
                11305L));
        target.put("study/film/label/english.m4a", new DrawVoiceAsset(
                "study/film/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/54b960d95001834818432307821/caGklekALEEA.m4a",
                "c4a43eaff937dbdb765759ad4973f24f",
                13914L));
        // The entries with the _m suffix are their own keys and sort directly after the base word.
        // They are not derived from the base entry. This chinese clip, for example, has its own
        // address, hex string and long, separate from the film entries above.
        target.put("study/film_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/film_m/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a25448a65001834818433393828/AuVOYUbuiUkA.m4a",
                "c941911d7239ace06f9f95cc4c901ef9",
                10845L));
        // Same address, hex string and long as study/film/label/english.m4a. The two records
        // differ only in their key. Changing one of them does not update the other, so both
        // literals must be edited together to keep them the same.
        target.put("study/film_m/label/english.m4a", new DrawVoiceAsset(
                "study/film_m/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/54b960d95001834818432307821/caGklekALEEA.m4a",
                "c4a43eaff937dbdb765759ad4973f24f",
                13914L));
        // The long values in this table range from 7915 to 26965. Each one is written with the L
        // suffix, so it is a long literal and not an int. This entry, 23181, is near the top of
        // that range.
        target.put("study/film_star/label/chinese.m4a", new DrawVoiceAsset(
                "study/film_star/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a42c5a195001834818433426440/r3rvBuI76UYA.m4a",
                "304bd2ff3e10baa2a29a7f7724202082",
                23181L));
        target.put("study/film_star/label/english.m4a", new DrawVoiceAsset(
                "study/film_star/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/07e2bc795001834818431326560/8rlmhxA4bxwA.m4a",
                "b3e8221a2551e0ccc0a3fa4ebeff804d",
                18045L));
        // The long here, 10874, is also used by study/fisherman/label/chinese.m4a, which has a
        // different address and hex string. The numeric value alone therefore cannot tell records
        // apart.
        target.put("study/finally/label/chinese.m4a", new DrawVoiceAsset(
                "study/finally/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b90ea37f5001834818430290099/VQPpt7GkdKoA.m4a",
                "3fb9d66fb6c0f0de9ba3327557a90451",
                10874L));
        target.put("study/finally/label/english.m4a", new DrawVoiceAsset(
                "study/finally/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09b0aaf95001834817988669395/nw9QKabHyOwA.m4a",
                "de189937d591d5eab32ecfc9fb80464d",
                16260L));
        // Keys are written in ascending character order of the word folder. The finally folder
        // sorts before find, and find before find_out. A target that keeps insertion order, such
        // as a LinkedHashMap, will list them this way; a HashMap will not.
        target.put("study/find/label/chinese.m4a", new DrawVoiceAsset(
                "study/find/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/095261cc5001834817988612556/s6xMgzz1ZJEA.m4a",
                "86d4be59f46877cd7d32e11608b69a9b",
                10958L));
        target.put("study/find/label/english.m4a", new DrawVoiceAsset(
                "study/find/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/bb7d7e2a5001834818488146907/aTdaTE4rSAcA.m4a",
                "ab42637a769fb04e43893e406b152598",
                14333L));
        // In that ordering an underscore sorts before lowercase letters. So find_out comes after
        // find but before fine, and fine_horse comes before finger. A new entry that follows this
        // rule keeps the table sorted.
        target.put("study/find_out/label/chinese.m4a", new DrawVoiceAsset(
                "study/find_out/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0c9d8a045001834818431533796/60cA4VvxswsA.m4a",
                "66682f7bd694370e96f757a8c7969546",
                11455L));
        target.put("study/find_out/label/english.m4a", new DrawVoiceAsset(
                "study/find_out/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52ac92a85001834818432247698/DuJMBjYAaOEA.m4a",
                "96b061d233f1a60f172e561b05f9304b",
                17012L));
        // Each english entry for fine and the words that follow is a separate record from its
        // chinese partner. No two languages of one word share an address anywhere in this method.
        target.put("study/fine/label/chinese.m4a", new DrawVoiceAsset(
                "study/fine/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f138afc75001834818434436479/AfE700dFEW8A.m4a",
                "3ded346b626654849aacbe691d26aa1d",
                11175L));
        target.put("study/fine/label/english.m4a", new DrawVoiceAsset(
                "study/fine/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c95937a45001834818488728103/4ebhJcRACzEA.m4a",
                "e69c139e14eca6bd909d0626d801f353",
                13962L));
        // Word folders of two or more words, like fine_horse, are still one path segment between
        // study/ and label/. Every key therefore has exactly four slash-separated segments.
        target.put("study/fine_horse/label/chinese.m4a", new DrawVoiceAsset(
                "study/fine_horse/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52e1cefb5001834818432275900/r4od27mAch0A.m4a",
                "ab7800d5bd8cce31c70057655d0e5526",
                10757L));
        target.put("study/fine_horse/label/english.m4a", new DrawVoiceAsset(
                "study/fine_horse/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b9018f055001834818430289547/9xEJukNadCsA.m4a",
                "c383f494aec8b0355d82c229d85e96dc",
                19752L));
        // Every chinese and english entry in the table gets a long of at least 7915. No entry is
        // given zero or a negative number.
        target.put("study/finger/label/chinese.m4a", new DrawVoiceAsset(
                "study/finger/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09af08ee5001834817988666405/JiA55Aa52ooA.m4a",
                "2ee3d48103f581a1834741362cb113ec",
                12630L));
        target.put("study/finger/label/english.m4a", new DrawVoiceAsset(
                "study/finger/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a92f78825001834818433673265/GALSyarr7igA.m4a",
                "dc8a3c3644161be7ca2d95b9b66683ad",
                13945L));
        // The finish pair is followed by a finish_m pair. As with film_m, the english record of
        // the _m pair shares its remote values with the base word.
        target.put("study/finish/label/chinese.m4a", new DrawVoiceAsset(
                "study/finish/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/8cfb72215001834818429752009/btO2yNh67PEA.m4a",
                "197df827ed453285443ca44fb41cb25a",
                11111L));
        target.put("study/finish/label/english.m4a", new DrawVoiceAsset(
                "study/finish/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09afa7795001834817988667892/apPrlLaBoVAA.m4a",
                "8d9ded8abe3ce22781ef4accf8b7869a",
                14868L));
        target.put("study/finish_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/finish_m/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0828f9fe5001834818431362880/HpsoCncLL6oA.m4a",
                "ff2fe6e6b68875dea6f25d8d4b97e4d7",
                11050L));
        // Same address, hex string and long as study/finish/label/english.m4a, 14868. The two keys
        // resolve to records that differ only in their key string.
        target.put("study/finish_m/label/english.m4a", new DrawVoiceAsset(
                "study/finish_m/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09afa7795001834817988667892/apPrlLaBoVAA.m4a",
                "8d9ded8abe3ce22781ef4accf8b7869a",
                14868L));
        // The fir_tree folder sorts before fire because, in the fourth character, the underscore
        // comes before the letter e. The fire folders then follow in their own underscore-first
        // order.
        target.put("study/fir_tree/label/chinese.m4a", new DrawVoiceAsset(
                "study/fir_tree/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f63cffc85001834818434685843/qLUU5uIGVI4A.m4a",
                "b185b779c0326d02c1fb5832a5d54699",
                11855L));
        target.put("study/fir_tree/label/english.m4a", new DrawVoiceAsset(
                "study/fir_tree/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/08298a1d5001834818431363941/RkgOf6HmexkA.m4a",
                "7f8d63b9e617d008acec044053f3af14",
                16704L));
        // Of the fire-based keys, this chinese clip and the fire_engine and fire_truck chinese
        // clips all have long values above 22000. The matching english clips are lower.
        target.put("study/fire/label/chinese.m4a", new DrawVoiceAsset(
                "study/fire/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6088543d5001834818432829060/XBunqdcbKQYA.m4a",
                "447b0d1cf16afd5d81b2fb809985a165",
                22772L));
        target.put("study/fire/label/english.m4a", new DrawVoiceAsset(
                "study/fire/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/83955e065001834818429343684/wzpK1AAG3fgA.m4a",
                "150e5b5e1db4d6951ce57b6c4e34c129",
                14613L));
        // This chinese record's address, hex string and long, 22836, are reused unchanged for
        // study/fire_truck/label/chinese.m4a further down.
        target.put("study/fire_engine/label/chinese.m4a", new DrawVoiceAsset(
                "study/fire_engine/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/07c36f295001834817305719985/x6fk90Rtn9wA.m4a",
                "0bc4faf8065423faebd0f1c76e00e460",
                22836L));
        target.put("study/fire_engine/label/english.m4a", new DrawVoiceAsset(
                "study/fire_engine/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/40a725bd5001834817252369143/i9vdauarjoUA.m4a",
                "0d4659d30cf0f60e7cabba8587803eed",
                21929L));
        // The fire_station folder sorts between fire_engine and fire_truck, in character order of
        // the letters after the underscore.
        target.put("study/fire_station/label/chinese.m4a", new DrawVoiceAsset(
                "study/fire_station/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52f119835001834818432280579/En15AeXa1XAA.m4a",
                "8ba9aa63815837d04ee3174786652a9d",
                13775L));
        target.put("study/fire_station/label/english.m4a", new DrawVoiceAsset(
                "study/fire_station/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c255fd455001834818488421672/zHLtL4T0dTEA.m4a",
                "65a2e526928e26bf673a8a7e1b63e780",
                21858L));
        // Same address, hex string and long as study/fire_engine/label/chinese.m4a. The english
        // entries for these two words are different records, so only the chinese lookups return
        // the same remote file.
        target.put("study/fire_truck/label/chinese.m4a", new DrawVoiceAsset(
                "study/fire_truck/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/07c36f295001834817305719985/x6fk90Rtn9wA.m4a",
                "0bc4faf8065423faebd0f1c76e00e460",
                22836L));
        target.put("study/fire_truck/label/english.m4a", new DrawVoiceAsset(
                "study/fire_truck/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52bc67735001834818432253203/Pw0uBKCs2SsA.m4a",
                "c511b43b7a95cb9f7bc59744258cfc63",
                18157L));
        // The firecracker folder and the words after it (firefighter, firefly, firewood) come
        // after every fire_ folder. A lowercase letter after fire sorts above an underscore.
        target.put("study/firecracker/label/chinese.m4a", new DrawVoiceAsset(
                "study/firecracker/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/630f85ca5001834818432951896/cOOOSTvEgH0A.m4a",
                "8ee597326eb8b08e41affd04d54104f3",
                11608L));
        target.put("study/firecracker/label/english.m4a", new DrawVoiceAsset(
                "study/firecracker/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b6a9135b5001834818430183328/cup3Q4QJrYMA.m4a",
                "715a44ee15c2d770a4c9a4df5ec7e43a",
                20014L));
        target.put("study/firefighter/label/chinese.m4a", new DrawVoiceAsset(
                "study/firefighter/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a42d65bd5001834818433428118/Z24cbUJM194A.m4a",
                "78baa6926945533ffd6eedbc0ad08a5b",
                13617L));
        target.put("study/firefighter/label/english.m4a", new DrawVoiceAsset(
                "study/firefighter/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/16070b6f5001834818431948995/Sq4ayS4aaPcA.m4a",
                "300914f4e702ffa5a81414cb1710db84",
                19497L));
        // The firefly chinese hex string starts with zeros. It is still kept as a plain String
        // literal, so leading characters are preserved exactly as written.
        target.put("study/firefly/label/chinese.m4a", new DrawVoiceAsset(
                "study/firefly/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/1607707b5001834818431949011/eZxN6ir4n68A.m4a",
                "008fb5580284cbd072e3647087b3bece",
                13956L));
        target.put("study/firefly/label/english.m4a", new DrawVoiceAsset(
                "study/firefly/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09b0b35a5001834817988669585/jxtjBTbmoHsA.m4a",
                "657cc567f1eee7ffeec38a74c2b2e940",
                18137L));
        target.put("study/firewood/label/chinese.m4a", new DrawVoiceAsset(
                "study/firewood/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0952e58a5001834817988613346/hcox4S6QU0gA.m4a",
                "5ac03351c77e863daa3b9bff342260f9",
                11942L));
        target.put("study/firewood/label/english.m4a", new DrawVoiceAsset(
                "study/firewood/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f181ab0c5001834818434477785/nx77xsavVxUA.m4a",
                "0e3cddf72c7dd59c8f9aac89fb9cf5b6",
                17601L));
        // The firm folder comes after firewood, since m follows e in the fourth character. It is
        // followed by the three first-based folders.
        target.put("study/firm/label/chinese.m4a", new DrawVoiceAsset(
                "study/firm/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/00c0bf835001834818431009788/OsUadGlAqt4A.m4a",
                "4ccfb2e2da152b96f893e5a3ee841e70",
                10944L));
        target.put("study/firm/label/english.m4a", new DrawVoiceAsset(
                "study/firm/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0ab8466d5001834818431499938/oHkdwJ05YQYA.m4a",
                "40a7bbe10c7bdcefef6232c39b3608e5",
                14607L));
        // This chinese clip has one of the larger long values, 22921, while its english partner is
        // 14751. Within one word, the chinese and english values do not follow a fixed ratio.
        target.put("study/first/label/chinese.m4a", new DrawVoiceAsset(
                "study/first/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/83939e975001834818429340024/MkX2jMj5KGIA.m4a",
                "a82566e8c27effd91ca49aa3c7b3bedf",
                22921L));
        target.put("study/first/label/english.m4a", new DrawVoiceAsset(
                "study/first/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/03804d805001834818431165854/wYJeRxAePE0A.m4a",
                "d3e3de8075a8bb75f2b52b33798c1946",
                14751L));
        // The first_floor folder comes after first and before first_time. Both extend first with
        // an underscore, and f sorts before t.
        target.put("study/first_floor/label/chinese.m4a", new DrawVoiceAsset(
                "study/first_floor/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a42d669e5001834818433428182/SO8tB8uDaYIA.m4a",
                "42a2616622a43b54060bf861bb237d32",
                10930L));
        target.put("study/first_floor/label/english.m4a", new DrawVoiceAsset(
                "study/first_floor/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ef3faf6e5001834818434389686/tWrEz69GM6YA.m4a",
                "1269ae6f7133e8d0e057256867e0c188",
                19467L));
        target.put("study/first_time/label/chinese.m4a", new DrawVoiceAsset(
                "study/first_time/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0c9c57535001834818431531160/sKlGHb9bXP0A.m4a",
                "36fbb92deb675d4c96eed4986e0a8548",
                11182L));
        target.put("study/first_time/label/english.m4a", new DrawVoiceAsset(
                "study/first_time/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09af9a325001834817988667552/taAvaPUubwEA.m4a",
                "6bf0024bb2eb232b8e025142d0a68e94",
                17307L));
        // This chinese clip has the smallest long in the table, 7915. It is the only value below
        // 10000.
        target.put("study/fish/label/chinese.m4a", new DrawVoiceAsset(
                "study/fish/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/15d144e75001834818431919728/s1aYZNQaYlgA.m4a",
                "687b9f373798391d47ac724a032fe716",
                7915L));
        target.put("study/fish/label/english.m4a", new DrawVoiceAsset(
                "study/fish/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52e2359b5001834818432276044/cqryarj9qDEA.m4a",
                "5f5cd8db30d2f6516f83f91a767510a8",
                12989L));
        // The fish_scale folder sorts right after fish and before fisherman, because an underscore
        // ranks below the letter e.
        target.put("study/fish_scale/label/chinese.m4a", new DrawVoiceAsset(
                "study/fish_scale/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0953f60c5001834817988615166/LF1zDZCRbcUA.m4a",
                "6944459d5c34c2dfd89364ece7079727",
                11066L));
        target.put("study/fish_scale/label/english.m4a", new DrawVoiceAsset(
                "study/fish_scale/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0a4750395001834818431431923/XsnakPcsMhEA.m4a",
                "3bf44d69ced3056808f81ba615b937fc",
                19900L));
        // The long, 10874, repeats the value of study/finally/label/chinese.m4a, but the address
        // and hex string here differ. These are two distinct remote files that happen to share
        // this number.
        target.put("study/fisherman/label/chinese.m4a", new DrawVoiceAsset(
                "study/fisherman/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ea920fa85001834818434183589/c8tQ8GdKVa8A.m4a",
                "cda8d6e8942846bc8121e6a4548176ad",
                10874L));
        target.put("study/fisherman/label/english.m4a", new DrawVoiceAsset(
                "study/fisherman/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0c657ccf5001834818431500034/EA9Sb2waWacA.m4a",
                "66731be317c8de9845c9eb6c25255571",
                16854L));
        // The fishhook folder comes before fishing because h ranks below i in the fifth character.
        target.put("study/fishhook/label/chinese.m4a", new DrawVoiceAsset(
                "study/fishhook/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0829f4fa5001834818431364181/n5b9OVkAgvcA.m4a",
                "7cceab7737967efd04bcc0892869202d",
                10530L));
        target.put("study/fishhook/label/english.m4a", new DrawVoiceAsset(
                "study/fishhook/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09b01d6d5001834817988668303/sYEUzoT5cwYA.m4a",
                "1b505474c64733c238d5f05604ef5544",
                15457L));
        target.put("study/fishing/label/chinese.m4a", new DrawVoiceAsset(
                "study/fishing/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c1f9893c5001834818430635606/B7tFbvy96r4A.m4a",
                "4ca7637ecc6b0aff5a12bca809787299",
                10915L));
        target.put("study/fishing/label/english.m4a", new DrawVoiceAsset(
                "study/fishing/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52e2363e5001834818432276092/yVyHNthRlHoA.m4a",
                "d2e8d09b69674e8cddc7e7395a20b62f",
                14343L));
        // The five folder follows fishing, since v ranks above s in the third character. Its
        // chinese long, 22058, is higher than its english one, 13727.
        target.put("study/five/label/chinese.m4a", new DrawVoiceAsset(
                "study/five/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/d93adaa85001834816872748551/N72m4WPafaoA.m4a",
                "9d4e22cad0d13086332ebe096a3e2743",
                22058L));
        target.put("study/five/label/english.m4a", new DrawVoiceAsset(
                "study/five/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/16159f415001834816873075541/OFDA1VKCesIA.m4a",
                "15065e85a3c18752ec161bbb2e92b984",
                13727L));
        target.put("study/five_great_mountains/label/chinese.m4a", new DrawVoiceAsset(
                "study/five_great_mountains/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09afaa975001834817988667908/ywKpfpr0GFsA.m4a",
                "c7a57a60aad551f0da1034019bb4841b",
                10677L));
        // This english clip has the largest long in the table, 26965. Any code that checks these
        // values against a limit must allow at least this much.
        target.put("study/five_great_mountains/label/english.m4a", new DrawVoiceAsset(
                "study/five_great_mountains/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52ad22625001834818432248727/L1S9IANegjEA.m4a",
                "ce85eb1375f44e9cb6d77fb22820e782",
                26965L));
        // The fix and fixed folders are separate words with separate records. The key for fixed is
        // not built from the key for fix.
        target.put("study/fix/label/chinese.m4a", new DrawVoiceAsset(
                "study/fix/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f63d6a405001834818434686051/lidUuZD1ddAA.m4a",
                "5b1faac928fc3661ae06014e1c64d04f",
                11357L));
        target.put("study/fix/label/english.m4a", new DrawVoiceAsset(
                "study/fix/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0c9c5ad65001834818431531208/WzU0NBCwSooA.m4a",
                "a9fbe43899dae644bb1a43e1c0f75520",
                12605L));
        target.put("study/fixed/label/chinese.m4a", new DrawVoiceAsset(
                "study/fixed/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0c9d8d1a5001834818431533804/65DsyKkklTUA.m4a",
                "453310d69d502d91ee5a4994830d6ad9",
                12724L));
        target.put("study/fixed/label/english.m4a", new DrawVoiceAsset(
                "study/fixed/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0952e5c85001834817988613362/91RmO918VpMA.m4a",
                "3bdb328db39c86dded16ad9983604eca",
                14111L));
        // The flagpole folder starts the fl group. Every folder from here to the end begins with
        // fl, and they continue in character order.
        target.put("study/flagpole/label/chinese.m4a", new DrawVoiceAsset(
                "study/flagpole/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/15d140c05001834818431919631/xgp4rxjyWOoA.m4a",
                "80254760053e4383e16c54b1fe07d098",
                23233L));
        target.put("study/flagpole/label/english.m4a", new DrawVoiceAsset(
                "study/flagpole/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0952e5ef5001834817988613378/x44NJxmFYJAA.m4a",
                "57efea169997559a52795bae402e9d87",
                18430L));
        target.put("study/flame/label/chinese.m4a", new DrawVoiceAsset(
                "study/flame/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0953f6495001834817988615181/j4Lp9SloVnMA.m4a",
                "d669023f53b767f0f6938df27b32f06b",
                11166L));
        target.put("study/flame/label/english.m4a", new DrawVoiceAsset(
                "study/flame/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0c9c5b145001834818431531224/AvmrnLlSVoAA.m4a",
                "ae265210e5037e2ad6e65ac603155b19",
                15175L));
        // The flamingo chinese clip has a long of 22953. Together with flagpole, flatbed_truck and
        // float, it is one of the fl chinese entries above 22000.
        target.put("study/flamingo/label/chinese.m4a", new DrawVoiceAsset(
                "study/flamingo/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a15e10605001834815885442540/k3f0KICwAxoA.m4a",
                "a2ac1f9c7cada730a007227aacfc3297",
                22953L));
        target.put("study/flamingo/label/english.m4a", new DrawVoiceAsset(
                "study/flamingo/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b1b9b9635001834816416759721/8ef0Sa2annQA.m4a",
                "6c96a60596691a81ad36639743f81b58",
                18435L));
        target.put("study/flashlight/label/chinese.m4a", new DrawVoiceAsset(
                "study/flashlight/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52f23f005001834818432282871/Rv6iVJzN5voA.m4a",
                "fe65565348a27bb0670bc535de60cd5c",
                14566L));
        target.put("study/flashlight/label/english.m4a", new DrawVoiceAsset(
                "study/flashlight/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a42c6ba95001834818433426888/k60K9XrGMWQA.m4a",
                "ab05c926b59537529a88fb7e519e18f0",
                16703L));
        // The flat folder sorts before flatbed_truck because it is a prefix of it. A shorter key
        // that is a prefix of a longer one always comes first in this order.
        target.put("study/flat/label/chinese.m4a", new DrawVoiceAsset(
                "study/flat/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/bffe3a1e5001834818430584155/RUbcl6IAjTAA.m4a",
                "95bb03b22ed097fae397320f84844da3",
                11766L));
        target.put("study/flat/label/english.m4a", new DrawVoiceAsset(
                "study/flat/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/bffdb17a5001834818430583215/6VA9YKk292gA.m4a",
                "4f608c72a4993e0795ca8eefa2da2cce",
                13996L));
        target.put("study/flatbed_truck/label/chinese.m4a", new DrawVoiceAsset(
                "study/flatbed_truck/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/96a971935001834816776692894/9nZAs2BpuzgA.m4a",
                "225ab9c4739a0fd562e1a55aae3a12c3",
                23009L));
        target.put("study/flatbed_truck/label/english.m4a", new DrawVoiceAsset(
                "study/flatbed_truck/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b76e5c825001834816841086905/tygtpXgMKl0A.m4a",
                "4cc6aa68a105a7bf89166fd263e1483a",
                19877L));
        // The flee and flexible folders follow flatbed_truck, since e ranks above a in the third
        // character.
        target.put("study/flee/label/chinese.m4a", new DrawVoiceAsset(
                "study/flee/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09b01d945001834817988668319/QaZnHJnOwVQA.m4a",
                "f994071e9af31dd4881808cfdc8a9cb1",
                11239L));
        target.put("study/flee/label/english.m4a", new DrawVoiceAsset(
                "study/flee/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0c9e84da5001834818431535082/QayouJk7XH8A.m4a",
                "69d0c9c2e7e8714b430b9f017e2bf572",
                12326L));
        target.put("study/flexible/label/chinese.m4a", new DrawVoiceAsset(
                "study/flexible/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0a48e01b5001834818431434427/plhP1lZFmbUA.m4a",
                "f5ea070f988c9986dcbe3cc27cbe9d95",
                11514L));
        target.put("study/flexible/label/english.m4a", new DrawVoiceAsset(
                "study/flexible/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/578ae25f5001834818432473094/2MLPEEq5xzcA.m4a",
                "5dc21c20a22817f63c1a486e6710606e",
                16729L));
        // This chinese clip has a long of 22768 and its english partner 13982. Both stay within
        // the table's overall range.
        target.put("study/float/label/chinese.m4a", new DrawVoiceAsset(
                "study/float/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/63100d255001834818432952737/YANu5tykf4MA.m4a",
                "9544ba8121334efc3882809c2efe4b3b",
                22768L));
        target.put("study/float/label/english.m4a", new DrawVoiceAsset(
                "study/float/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09b0b6b65001834817988669617/reMstz8kmbUA.m4a",
                "48cd48d556eeeadc138b97a2d9c939c1",
                13982L));
        // The flood folder is followed by flood_m and flood_season. Like the other _m folders,
        // flood_m reuses the base word's english record values.
        target.put("study/flood/label/chinese.m4a", new DrawVoiceAsset(
                "study/flood/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c959cd085001834818488729340/NAZ9Ey3pH7sA.m4a",
                "b4ca6bffb6a739e936dd5d7aceaf3306",
                12150L));
        target.put("study/flood/label/english.m4a", new DrawVoiceAsset(
                "study/flood/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c25557a75001834818488420099/uHOM8XcawXYA.m4a",
                "abcc87f0f6079cb5f980bb63df4888d2",
                12898L));
        target.put("study/flood_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/flood_m/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f37a22fb5001834818434523650/qLaug6wpytAA.m4a",
                "d83717bdf97db61ebc665c08c53f4292",
                11097L));
        // Same address, hex string and long as study/flood/label/english.m4a, 12898. This is the
        // fourth and last place in the table where two keys share all three remote values.
        target.put("study/flood_m/label/english.m4a", new DrawVoiceAsset(
                "study/flood_m/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c25557a75001834818488420099/uHOM8XcawXYA.m4a",
                "abcc87f0f6079cb5f980bb63df4888d2",
                12898L));
        // The flood_season folder sorts after flood_m because s ranks above m after the shared
        // underscore.
        target.put("study/flood_season/label/chinese.m4a", new DrawVoiceAsset(
                "study/flood_season/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0952e62d5001834817988613394/nNuwCvqxo3oA.m4a",
                "f970b6b2305d24943afa22c2e268fba0",
                12381L));
        target.put("study/flood_season/label/english.m4a", new DrawVoiceAsset(
                "study/flood_season/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ea8348ff5001834818434179710/1WLOBUt3gwsA.m4a",
                "e3d7a29139b76615fabebe6fb065d173",
                18636L));
        // The floor and flour folders close the table. Each still follows the chinese-then-english
        // pattern used for every word.
        target.put("study/floor/label/chinese.m4a", new DrawVoiceAsset(
                "study/floor/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0c6612565001834818431501283/7ApcgxnLOC0A.m4a",
                "03fc420e6eb39aad945a50ca0f31731b",
                11477L));
        target.put("study/floor/label/english.m4a", new DrawVoiceAsset(
                "study/floor/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0953f6715001834817988615198/IhaxY3ZQlOsA.m4a",
                "9c586d7676759dedbab4122c3459affc",
                12685L));
        target.put("study/flour/label/chinese.m4a", new DrawVoiceAsset(
                "study/flour/label/chinese.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/15dffd9a5001834818431923207/OCF2zlDLT8QA.m4a",
                "e74a66678a7e9676e74a387bd996f714",
                11235L));
        // This is the last of the 100 puts. The method then returns with no value, so the caller
        // sees the result only through the map it passed in.
        target.put("study/flour/label/english.m4a", new DrawVoiceAsset(
                "study/flour/label/english.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/bf7e81f25001834818430512404/WjFbjEhnocwA.m4a",
                "f7b9676f94e4bf56213cf38eb82084f0",
                14145L));
    }
}
