/*
 * Fills a caller-supplied map with pronunciation audio entries through one static method that runs
 * a fixed sequence of 100 Map.put calls. Each call pairs a relative study path with a new
 * DrawVoiceAsset built from that same path, an absolute HTTPS address, a 32-character hex string
 * and a long literal. The class keeps no state and cannot be instantiated, so data moves one way
 * only, from these literals into the map the caller owns. Nothing here reads the map back or
 * checks any value. The 100 keys spread over 84 folders: one folder has three files, fourteen have
 * two and the other 69 have one.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Registers pronunciation voice assets, keyed by their asset path.
 */
final class PronunciationVoiceTable2 {

    /**
     * Empty and private, so no code outside the class can create an instance; with the class also
     * final, the static registerVoices call is the only way to use it.
     */
    private PronunciationVoiceTable2() {}

    /**
     * Writes straight into m and returns nothing, so the caller picks the map type and owns the
     * result. A null m throws NullPointerException at the first put, before anything is added. A
     * map that rejects put, such as one from Map.of or Collections.unmodifiableMap, throws
     * UnsupportedOperationException on the first entry. If a put fails partway, earlier entries
     * stay, since nothing is rolled back. There is no locking, so a map shared between threads
     * needs the caller's own synchronization or a concurrent map.
     */
    static void registerVoices(Map<String, DrawVoiceAsset> m) {
        // Each entry has one shape: the key literal is repeated as the first constructor argument.
        // Identical string literals in one class refer to the same String object, so key and asset
        // path are the same instance here. Editing one copy without the other makes the map key
        // and the asset's own path disagree.
        m.put("study/character/zh/u8682/pronunciation_00_m_u01ce.m4a",
                new DrawVoiceAsset("study/character/zh/u8682/pronunciation_00_m_u01ce.m4a",
                        "https://voice-cdn.example/5234d57c5001834818510122985/aiflnvnXb6gA.m4a",
                        "193286849b4f53ecc0f207370a4e5f11", 22703L));
        // Index 01 in the same folder as the entry above. Its full key differs, so Map.put adds a
        // second entry instead of replacing the first. Its 9371L is the smallest long in the
        // table.
        m.put("study/character/zh/u8682/pronunciation_01_m_u0101.m4a",
                new DrawVoiceAsset("study/character/zh/u8682/pronunciation_01_m_u0101.m4a",
                        "https://voice-cdn.example/6d3b262b5001834818456865194/cmB2EwYLzBgA.m4a",
                        "80ef2acace2eb45428d5cfb108949998", 9371L));
        // Third and last file of this folder, the only folder here with three. The two-digit,
        // zero-padded indices make a plain string sort list 00, 01, 02 in numeric order.
        m.put("study/character/zh/u8682/pronunciation_02_m_u00e0.m4a",
                new DrawVoiceAsset("study/character/zh/u8682/pronunciation_02_m_u00e0.m4a",
                        "https://voice-cdn.example/f66f77da5001834818458106052/uJO4dR1GNTcA.m4a",
                        "b0d5ff43686e8b3fc150f40bb412aecb", 22720L));
        // Folders come in ascending order of their names, and files within a folder by index.
        // HashMap lookups ignore this order. Only a map that keeps insertion order, such as
        // LinkedHashMap, would iterate the entries in this sequence, so keeping the order makes
        // such iteration predictable.
        m.put("study/character/zh/u868a/pronunciation_00_w_u00e9n.m4a",
                new DrawVoiceAsset("study/character/zh/u868a/pronunciation_00_w_u00e9n.m4a",
                        "https://voice-cdn.example/b118c8125001834818457498756/p3U7vCQna8gA.m4a",
                        "6dad27b14d65fb953a0089eebfff4eb4", 9434L));
        // First of two u868c files. Map.put replaces a value only when the whole key string is
        // equal, so index 00 and index 01 both survive.
        m.put("study/character/zh/u868c/pronunciation_00_b_u00e0ng.m4a",
                new DrawVoiceAsset("study/character/zh/u868c/pronunciation_00_b_u00e0ng.m4a",
                        "https://voice-cdn.example/6f8d90225001834818456960135/i3Bqm6FuTiYA.m4a",
                        "6f34b36056e9fd761f3ca6e6162fad4d", 9775L));
        // Besides its key, this entry differs from index 00 in its URL, hex string and long, so
        // the two indices point at separate remote files.
        m.put("study/character/zh/u868c/pronunciation_01_b_u00e8ng.m4a",
                new DrawVoiceAsset("study/character/zh/u868c/pronunciation_01_b_u00e8ng.m4a",
                        "https://voice-cdn.example/aa0508865001834818457184860/o1ugZyvNEJsA.m4a",
                        "ae8f8e1bdef1f2ca17a814a8fa05f2b1", 22877L));
        m.put("study/character/zh/u8693/pronunciation_00_y_u01d0n.m4a",
                new DrawVoiceAsset("study/character/zh/u8693/pronunciation_00_y_u01d0n.m4a",
                        "https://voice-cdn.example/16c9ba405001834818455448133/LVaJcHH6eCwA.m4a",
                        "f3c8e23260e3f0dd558e817d81408313", 22623L));
        // Each put builds a new DrawVoiceAsset. Calling registerVoices twice on the same map
        // therefore replaces all 100 values with fresh objects made from the same arguments. The
        // map's size rises by 100 only on the first call, and only if none of these keys were
        // there before.
        m.put("study/character/zh/u8695/pronunciation_00_c_u00e1n.m4a",
                new DrawVoiceAsset("study/character/zh/u8695/pronunciation_00_c_u00e1n.m4a",
                        "https://voice-cdn.example/149957885001834818455369337/QAdpp2GgAx8A.m4a",
                        "6c0be95e412b905ac0b17fe73aa6ec64", 22712L));
        // Map.put returns the previous value for the key, or null, and that result is dropped
        // here. A value that was already stored under this path is overwritten silently.
        m.put("study/character/zh/u869c/pronunciation_00_y_u00e1.m4a",
                new DrawVoiceAsset("study/character/zh/u869c/pronunciation_00_y_u00e1.m4a",
                        "https://voice-cdn.example/660610265001834818456536914/s4VdcgcLG9YA.m4a",
                        "c333bfa9ca02d4e12a182e87c8dcd2b0", 9907L));
        // Index 00 of u86a3, with its own URL and hex string. The index 01 entry that follows
        // shares its arguments with another folder.
        m.put("study/character/zh/u86a3/pronunciation_00_g_u014dng.m4a",
                new DrawVoiceAsset("study/character/zh/u86a3/pronunciation_00_g_u014dng.m4a",
                        "https://voice-cdn.example/2281dc655001834818455951625/oupGwRfadzoA.m4a",
                        "7715f1df3211959e8ee9dbe0271cd803", 9598L));
        // The URL, hex string and 10104L here repeat those of the u8877 entry further down, so two
        // keys name one remote file. They are still two DrawVoiceAsset objects, and changing the
        // arguments of one entry leaves the other untouched.
        m.put("study/character/zh/u86a3/pronunciation_01_zh_u014dng.m4a",
                new DrawVoiceAsset("study/character/zh/u86a3/pronunciation_01_zh_u014dng.m4a",
                        "https://voice-cdn.example/14a8bf685001834818455374674/nlpvVZBYGvIA.m4a",
                        "f974e7a47d26e7e5134203c8fc51828b", 10104L));
        // Keys are relative paths with no leading slash, while URLs are absolute. A lookup must
        // pass the key exactly as written here, with no slash added in front.
        m.put("study/character/zh/u86aa/pronunciation_00_d_u01d2u.m4a",
                new DrawVoiceAsset("study/character/zh/u86aa/pronunciation_00_d_u01d2u.m4a",
                        "https://voice-cdn.example/0bce70715001834817988737328/y3CW5MAUEdMA.m4a",
                        "d024f7093fe7f254016ea08b66e81b77", 9773L));
        // The third argument is a lowercase hex string of 32 characters. It is passed on as-is,
        // with no parsing or length check here.
        m.put("study/character/zh/u86af/pronunciation_00_qi_u016b.m4a",
                new DrawVoiceAsset("study/character/zh/u86af/pronunciation_00_qi_u016b.m4a",
                        "https://voice-cdn.example/d335b8e95001834818454857436/e8OhjcPorVwA.m4a",
                        "42fda8b21af0c177c851e5d61d705b14", 22795L));
        // The long is written with the L suffix, making it a long literal. Every value in this
        // table is far below the int limit of 2147483647, so it can never overflow.
        m.put("study/character/zh/u86b1/pronunciation_00_zh_u00e0.m4a",
                new DrawVoiceAsset("study/character/zh/u86b1/pronunciation_00_zh_u00e0.m4a",
                        "https://voice-cdn.example/5ab58da15001834818456084344/AodTH4lxzpwA.m4a",
                        "365eb662472a66c56ba6cad6926a67e8", 22560L));
        // u86c7 has two files, 00 and 01, with different URLs, hex strings and longs.
        m.put("study/character/zh/u86c7/pronunciation_00_sh_u00e9.m4a",
                new DrawVoiceAsset("study/character/zh/u86c7/pronunciation_00_sh_u00e9.m4a",
                        "https://voice-cdn.example/f45f6ba25001834818458040189/OhQ7T8cXCrsA.m4a",
                        "6b798d9d623b78ef5c4048f7dddcad73", 22653L));
        m.put("study/character/zh/u86c7/pronunciation_01_y_u00ed.m4a",
                new DrawVoiceAsset("study/character/zh/u86c7/pronunciation_01_y_u00ed.m4a",
                        "https://voice-cdn.example/63d69be65001834818456459136/LvlKJVA89lUA.m4a",
                        "97ceb43e484bf651212fa8de4fe36da7", 22829L));
        // A folder with one file still uses index 00, as every single-file folder in this table
        // does, so the first index of any folder is always 00.
        m.put("study/character/zh/u86cb/pronunciation_00_d_u00e0n.m4a",
                new DrawVoiceAsset("study/character/zh/u86cb/pronunciation_00_d_u00e0n.m4a",
                        "https://voice-cdn.example/60a2f2f95001834818510787011/sAgXS5XnnlwA.m4a",
                        "e8df934f7e29a0d781b3ef6422ce6d06", 9936L));
        m.put("study/character/zh/u86d9/pronunciation_00_w_u0101.m4a",
                new DrawVoiceAsset("study/character/zh/u86d9/pronunciation_00_w_u0101.m4a",
                        "https://voice-cdn.example/5ca0e11d5001834818456129340/L42INTL4WboA.m4a",
                        "1cfb3479eba0a6c6eb5c6fe3c2258c75", 10634L));
        // String keys cache their hash code after the first use, so the repeated hashing across
        // these puts stays cheap even though each key is a long path.
        m.put("study/character/zh/u86db/pronunciation_00_zh_u016b.m4a",
                new DrawVoiceAsset("study/character/zh/u86db/pronunciation_00_zh_u016b.m4a",
                        "https://voice-cdn.example/0bce81f55001834817988737764/XQim15baWAYA.m4a",
                        "5d66edc5ef9eb7a39e3ecc668d1c056f", 22596L));
        // The file name has an empty segment between the index and the _u part, giving a double
        // underscore. Keys compare as exact strings, so a lookup must keep the double underscore
        // to find this entry.
        m.put("study/character/zh/u86fe/pronunciation_00__u00e9.m4a",
                new DrawVoiceAsset("study/character/zh/u86fe/pronunciation_00__u00e9.m4a",
                        "https://voice-cdn.example/660729af5001834818456538975/2giFPYKw3pQA.m4a",
                        "d79e713cfcbe7a38d3967d406a45f85b", 22679L));
        // Index 01 of u86fe does not have the double underscore of index 00. The two keys differ
        // in more than their index, so neither can be derived from the other by swapping digits.
        m.put("study/character/zh/u86fe/pronunciation_01_y_u01d0.m4a",
                new DrawVoiceAsset("study/character/zh/u86fe/pronunciation_01_y_u01d0.m4a",
                        "https://voice-cdn.example/1724df975001834818455499888/jtk3cyELtY4A.m4a",
                        "bdb5d64cde8c007cba52189bb223d280", 22849L));
        // Single entry for u8702. Adding a second file means a new put whose key uses index 01 and
        // whose first constructor argument repeats that key.
        m.put("study/character/zh/u8702/pronunciation_00_f_u0113ng.m4a",
                new DrawVoiceAsset("study/character/zh/u8702/pronunciation_00_f_u0113ng.m4a",
                        "https://voice-cdn.example/0bcf9f585001834817988739891/aBqmmg0zJk4A.m4a",
                        "a594a19e075dcf87a2834c16a5a80b5f", 22514L));
        m.put("study/character/zh/u8708/pronunciation_00_w_u00fa.m4a",
                new DrawVoiceAsset("study/character/zh/u8708/pronunciation_00_w_u00fa.m4a",
                        "https://voice-cdn.example/5ef604fa5001834818456229201/aGAPuGo5A6gA.m4a",
                        "a1ec10f9538b7f9d9189e276ab0f2d72", 9416L));
        // The long values split into two groups with nothing between them: the lower group runs
        // from 9371L to 11330L and the upper from 22451L to 22916L. This entry's 10161L is in the
        // lower group.
        m.put("study/character/zh/u8712/pronunciation_00_y_u00e1n.m4a",
                new DrawVoiceAsset("study/character/zh/u8712/pronunciation_00_y_u00e1n.m4a",
                        "https://voice-cdn.example/09c0840b5001834817988675006/V0Ts0Q7xo34A.m4a",
                        "aeef489777022496b487e7af058a0547", 10161L));
        m.put("study/character/zh/u8713/pronunciation_00_t_u00edng.m4a",
                new DrawVoiceAsset("study/character/zh/u8713/pronunciation_00_t_u00edng.m4a",
                        "https://voice-cdn.example/6f7f56a65001834818456957322/V09NZNP24U0A.m4a",
                        "0d46490c55b60edcafa52e5260e21e2a", 10821L));
        m.put("study/character/zh/u8717/pronunciation_00_w_u014d.m4a",
                new DrawVoiceAsset("study/character/zh/u8717/pronunciation_00_w_u014d.m4a",
                        "https://voice-cdn.example/a744e4c15001834818457027526/a8dNDdB9BS4A.m4a",
                        "84e04e93fcec0745aaf5d10f3e78c02d", 9702L));
        m.put("study/character/zh/u8718/pronunciation_00_zh_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u8718/pronunciation_00_zh_u012b.m4a",
                        "https://voice-cdn.example/22bb63275001834818455987303/21juNBeXzfoA.m4a",
                        "5624640f2fdf56587e1e557394f43347", 22791L));
        // Same URL, hex string and 9740L as the u89c5 entry near the end. Only the key differs, so
        // the two keys map to separate objects built from equal arguments.
        m.put("study/character/zh/u871c/pronunciation_00_m_u00ec.m4a",
                new DrawVoiceAsset("study/character/zh/u871c/pronunciation_00_m_u00ec.m4a",
                        "https://voice-cdn.example/5caf34225001834818456132756/SlAPemlvLZcA.m4a",
                        "8798f3b8027da0d8df8316400bc0ea64", 9740L));
        m.put("study/character/zh/u8721/pronunciation_00_l_u00e0.m4a",
                new DrawVoiceAsset("study/character/zh/u8721/pronunciation_00_l_u00e0.m4a",
                        "https://voice-cdn.example/b9d94b865001834818457812376/3ns8lhkgFYgA.m4a",
                        "ea2ae4e373d0a8f06b120ad6aa7c3de3", 10367L));
        m.put("study/character/zh/u8722/pronunciation_00_m_u011bng.m4a",
                new DrawVoiceAsset("study/character/zh/u8722/pronunciation_00_m_u011bng.m4a",
                        "https://voice-cdn.example/f67e5f3f5001834818458110629/wdg0JoAzNAMA.m4a",
                        "8b706b70580a7b40e0002f5c56d48516", 22792L));
        // Like every other entry, this one builds its asset inline with no local variable. The
        // object is reachable only through the map once put returns.
        m.put("study/character/zh/u873b/pronunciation_00_q_u012bng.m4a",
                new DrawVoiceAsset("study/character/zh/u873b/pronunciation_00_q_u012bng.m4a",
                        "https://voice-cdn.example/d3365b335001834818454858985/aynadRyuwIMA.m4a",
                        "a4cfbf1c1f7cdc4d63c332dbe4fbfd2d", 10083L));
        m.put("study/character/zh/u873f/pronunciation_00_w_u0101n.m4a",
                new DrawVoiceAsset("study/character/zh/u873f/pronunciation_00_w_u0101n.m4a",
                        "https://voice-cdn.example/ac01461d5001834818457237330/evnX7xcDSZgA.m4a",
                        "cc49babef03558795be269169dc2cefc", 10014L));
        // The second URL segment ends in an uppercase A before .m4a, as in every URL here. The
        // string is stored whole, and nothing here splits or reads its parts.
        m.put("study/character/zh/u8747/pronunciation_00_y_u00edng.m4a",
                new DrawVoiceAsset("study/character/zh/u8747/pronunciation_00_y_u00edng.m4a",
                        "https://voice-cdn.example/a6446da15001834818511439618/fD5haKL6L7QA.m4a",
                        "3a9589c84a94388a2904f836fb324e6b", 9718L));
        m.put("study/character/zh/u8749/pronunciation_00_ch_u00e1n.m4a",
                new DrawVoiceAsset("study/character/zh/u8749/pronunciation_00_ch_u00e1n.m4a",
                        "https://voice-cdn.example/aec282ec5001834818457396690/f1mmQzpMuXcA.m4a",
                        "b7ba60b4a262faeab22dd6355e78da0c", 10011L));
        m.put("study/character/zh/u874c/pronunciation_00_k_u0113.m4a",
                new DrawVoiceAsset("study/character/zh/u874c/pronunciation_00_k_u0113.m4a",
                        "https://voice-cdn.example/2270594c5001834818455942866/861MHLzdseMA.m4a",
                        "84bc7eaf812eb1912ae4637f6492f80e", 10171L));
        m.put("study/character/zh/u8759/pronunciation_00_bi_u0101n.m4a",
                new DrawVoiceAsset("study/character/zh/u8759/pronunciation_00_bi_u0101n.m4a",
                        "https://voice-cdn.example/ec61a31a5001834818512156038/hGa0XTAaJEUA.m4a",
                        "5f9476903222f459913d7c0cc977b088", 9599L));
        // The URL, hex string and 10940L match the u88b1 entry further down, so one remote file is
        // registered under two keys.
        m.put("study/character/zh/u8760/pronunciation_00_f_u00fa.m4a",
                new DrawVoiceAsset("study/character/zh/u8760/pronunciation_00_f_u00fa.m4a",
                        "https://voice-cdn.example/a744cffa5001834818457027060/tP6A90qJEpIA.m4a",
                        "f232e5e0f170fd1d144b59b2b1d05c62", 10940L));
        m.put("study/character/zh/u8774/pronunciation_00_h_u00fa.m4a",
                new DrawVoiceAsset("study/character/zh/u8774/pronunciation_00_h_u00fa.m4a",
                        "https://voice-cdn.example/68c7bf935001834818456696659/TVvktB018rYA.m4a",
                        "2644edc2f2a2d671c9f7e287a4d1aaa9", 10983L));
        // 22579L belongs to the upper group of long values. The gap below 22451L means no value
        // between 11330L and 22451L appears anywhere in the table.
        m.put("study/character/zh/u8776/pronunciation_00_di_u00e9.m4a",
                new DrawVoiceAsset("study/character/zh/u8776/pronunciation_00_di_u00e9.m4a",
                        "https://voice-cdn.example/a9f4046a5001834818457176755/HoJMStJ6ZiwA.m4a",
                        "69d8fd33b29639a1011b74df82abbc3b", 22579L));
        m.put("study/character/zh/u8783/pronunciation_00_p_u00e1ng.m4a",
                new DrawVoiceAsset("study/character/zh/u8783/pronunciation_00_p_u00e1ng.m4a",
                        "https://voice-cdn.example/6a76c0fd5001834818456700624/AwcGHuo4PsIA.m4a",
                        "a8542ba746881e0fdc252078712538d5", 9673L));
        m.put("study/character/zh/u878d/pronunciation_00_r_u00f3ng.m4a",
                new DrawVoiceAsset("study/character/zh/u878d/pronunciation_00_r_u00f3ng.m4a",
                        "https://voice-cdn.example/aec381885001834818457398045/g1FJaFmdgAsA.m4a",
                        "e8d339f1c730acfcb6b1637631d871d4", 9495L));
        m.put("study/character/zh/u87ba/pronunciation_00_lu_u00f3.m4a",
                new DrawVoiceAsset("study/character/zh/u87ba/pronunciation_00_lu_u00f3.m4a",
                        "https://voice-cdn.example/a9f3eae65001834818457176157/26QOqb9AbP0A.m4a",
                        "fe93c1d696eb4a97329493570eb9f97f", 9665L));
        // 11320L is the second largest value in the lower group; only the u8870 index 00 entry, at
        // 11330L, is larger.
        m.put("study/character/zh/u87c0/pronunciation_00_shu_u00e0i.m4a",
                new DrawVoiceAsset("study/character/zh/u87c0/pronunciation_00_shu_u00e0i.m4a",
                        "https://voice-cdn.example/a644589a5001834818511439134/ZsDX4gkDKgkA.m4a",
                        "48d71900d765283e3149e81a7be0ef4b", 11320L));
        // Shares its URL, hex string and 22715L with the u897f entry later on. Each of the two
        // puts creates its own DrawVoiceAsset.
        m.put("study/character/zh/u87cb/pronunciation_00_x_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u87cb/pronunciation_00_x_u012b.m4a",
                        "https://voice-cdn.example/b2c71f9b5001834818457501046/7u2duAIgqXkA.m4a",
                        "b806ceb6b9e2cf087a7611f8fb9c49c0", 22715L));
        m.put("study/character/zh/u87f9/pronunciation_00_xi_u00e8.m4a",
                new DrawVoiceAsset("study/character/zh/u87f9/pronunciation_00_xi_u00e8.m4a",
                        "https://voice-cdn.example/14616d1f5001834818455336433/48aluVzxa0QA.m4a",
                        "03f03b13375cb40823aab8510e1c19a7", 10774L));
        m.put("study/character/zh/u8840/pronunciation_00_xi_u011b.m4a",
                new DrawVoiceAsset("study/character/zh/u8840/pronunciation_00_xi_u011b.m4a",
                        "https://voice-cdn.example/16d810fc5001834818455451603/EN1OfcQgdpMA.m4a",
                        "2798664504a8a6812c85e845d5259025", 10809L));
        // u8840 index 01 has its own URL and hex string, so index 00 and index 01 of this folder
        // name different files.
        m.put("study/character/zh/u8840/pronunciation_01_xu_u00e8.m4a",
                new DrawVoiceAsset("study/character/zh/u8840/pronunciation_01_xu_u00e8.m4a",
                        "https://voice-cdn.example/fb62c8645001834818458347442/kIjjxnNQbnUA.m4a",
                        "e1af80ef77a2135c89390319a341ea4c", 11261L));
        // Both u884c indices have distinct arguments: 22886L here and 10862L for index 01, one
        // from each group of long values.
        m.put("study/character/zh/u884c/pronunciation_00_h_u00e1ng.m4a",
                new DrawVoiceAsset("study/character/zh/u884c/pronunciation_00_h_u00e1ng.m4a",
                        "https://voice-cdn.example/6f8fd3105001834818456964568/GjNQOPIavKwA.m4a",
                        "a3c4c8de6b01f562804fa72091ab40d7", 22886L));
        m.put("study/character/zh/u884c/pronunciation_01_x_u00edng.m4a",
                new DrawVoiceAsset("study/character/zh/u884c/pronunciation_01_x_u00edng.m4a",
                        "https://voice-cdn.example/0d83e23f5001834818455052078/YrvhaEF4IgwA.m4a",
                        "ae585a1947ca43d954faab316fb3d089", 10862L));
        m.put("study/character/zh/u884d/pronunciation_00_y_u01cen.m4a",
                new DrawVoiceAsset("study/character/zh/u884d/pronunciation_00_y_u01cen.m4a",
                        "https://voice-cdn.example/63d620285001834818456458508/Ayyd1LBNbXcA.m4a",
                        "302415c4045205f2babb093cbf2e2a99", 22616L));
        // Keys are unique across the whole table. A duplicated key would not fail: the later put
        // would just replace the earlier value and the map would hold 99 entries instead of 100.
        m.put("study/character/zh/u8854/pronunciation_00_xi_u00e1n.m4a",
                new DrawVoiceAsset("study/character/zh/u8854/pronunciation_00_xi_u00e1n.m4a",
                        "https://voice-cdn.example/5ca047ff5001834818456128046/kmHwh3gyjukA.m4a",
                        "3908728a495f22eca6ed1d21865dc13c", 10913L));
        m.put("study/character/zh/u8857/pronunciation_00_ji_u0113.m4a",
                new DrawVoiceAsset("study/character/zh/u8857/pronunciation_00_ji_u0113.m4a",
                        "https://voice-cdn.example/0bdcae095001834817988740227/xn5g8HAsq8AA.m4a",
                        "44acc524d8ce05bfe9fea7af3a914d18", 22736L));
        m.put("study/character/zh/u8861/pronunciation_00_h_u00e9ng.m4a",
                new DrawVoiceAsset("study/character/zh/u8861/pronunciation_00_h_u00e9ng.m4a",
                        "https://voice-cdn.example/ac45d9a05001834818457270507/u7u3QW64mHkA.m4a",
                        "c6f1f3f9f96a9ded56081d33d1daf03a", 22502L));
        m.put("study/character/zh/u8863/pronunciation_00_y_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u8863/pronunciation_00_y_u012b.m4a",
                        "https://voice-cdn.example/16da29de5001834818455455070/PWsPVIKY4awA.m4a",
                        "fff38635bd4962660a9cc71c6b1d5fb4", 9751L));
        // Entries do not depend on one another. Removing or reordering a put changes only which
        // keys the map holds, never the arguments of other entries.
        m.put("study/character/zh/u8865/pronunciation_00_b_u01d4.m4a",
                new DrawVoiceAsset("study/character/zh/u8865/pronunciation_00_b_u01d4.m4a",
                        "https://voice-cdn.example/14a709825001834818455371293/7SZjlwAuV8IA.m4a",
                        "7ac00baa0988e4cfaee6b0b0d275be4a", 22693L));
        m.put("study/character/zh/u8868/pronunciation_00_bi_u01ceo.m4a",
                new DrawVoiceAsset("study/character/zh/u8868/pronunciation_00_bi_u01ceo.m4a",
                        "https://voice-cdn.example/a744dce15001834818457027373/jW3vLXrEcTEA.m4a",
                        "2c3e88dfa45a9c33fb11a7eccf2b0e38", 9823L));
        m.put("study/character/zh/u886b/pronunciation_00_sh_u0101n.m4a",
                new DrawVoiceAsset("study/character/zh/u886b/pronunciation_00_sh_u0101n.m4a",
                        "https://voice-cdn.example/b5adae275001834818457682561/iPteVok1xggA.m4a",
                        "c2a0b69dcad5ba511a0d3d170d95463f", 22603L));
        m.put("study/character/zh/u886c/pronunciation_00_ch_u00e8n.m4a",
                new DrawVoiceAsset("study/character/zh/u886c/pronunciation_00_ch_u00e8n.m4a",
                        "https://voice-cdn.example/6a76b4805001834818456700348/WQ6WPiuh9nQA.m4a",
                        "e94e1a3363c1f36c93961505746a9bf0", 10487L));
        // 11330L is the largest value in the lower group of long values.
        m.put("study/character/zh/u8870/pronunciation_00_shu_u0101i.m4a",
                new DrawVoiceAsset("study/character/zh/u8870/pronunciation_00_shu_u0101i.m4a",
                        "https://voice-cdn.example/f462366b5001834818458045499/omBOZ87HftIA.m4a",
                        "b51a50ca7fa05925c823193f691b98b0", 11330L));
        m.put("study/character/zh/u8870/pronunciation_01_cu_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u8870/pronunciation_01_cu_u012b.m4a",
                        "https://voice-cdn.example/b34770e45001834818457574090/GdHYakEc1boA.m4a",
                        "838f1397fe2c6ca949ed3d9a42723b9d", 22574L));
        // The same URL, hex string and 10104L as u86a3 index 01 above. The two objects are
        // separate, so keep both entries in step if that file changes.
        m.put("study/character/zh/u8877/pronunciation_00_zh_u014dng.m4a",
                new DrawVoiceAsset("study/character/zh/u8877/pronunciation_00_zh_u014dng.m4a",
                        "https://voice-cdn.example/14a8bf685001834818455374674/nlpvVZBYGvIA.m4a",
                        "f974e7a47d26e7e5134203c8fc51828b", 10104L));
        // Another double underscore between the index and the _u part. The key must be looked up
        // exactly as written.
        m.put("study/character/zh/u8884/pronunciation_00__u01ceo.m4a",
                new DrawVoiceAsset("study/character/zh/u8884/pronunciation_00__u01ceo.m4a",
                        "https://voice-cdn.example/aa0577695001834818457185187/I9MMfkxWmEEA.m4a",
                        "0dc4a67fefcb27b27bdeae665d34a0dc", 9744L));
        m.put("study/character/zh/u888b/pronunciation_00_d_u00e0i.m4a",
                new DrawVoiceAsset("study/character/zh/u888b/pronunciation_00_d_u00e0i.m4a",
                        "https://voice-cdn.example/a743d1065001834818457025686/HV9pMt0gPLIA.m4a",
                        "cb56f7e0046e5d4a38f267ca565e7dca", 10093L));
        m.put("study/character/zh/u888d/pronunciation_00_p_u00e1o.m4a",
                new DrawVoiceAsset("study/character/zh/u888d/pronunciation_00_p_u00e1o.m4a",
                        "https://voice-cdn.example/660714ac5001834818456538495/xsUKjdB3vfAA.m4a",
                        "34568e696b1a390ca40061038098e806", 9997L));
        m.put("study/character/zh/u8896/pronunciation_00_xi_u00f9.m4a",
                new DrawVoiceAsset("study/character/zh/u8896/pronunciation_00_xi_u00f9.m4a",
                        "https://voice-cdn.example/09c08d4f5001834817988675262/PqECCv5qDOkA.m4a",
                        "5d4544c8778486a64076035bc3b85e5f", 22689L));
        // 22451L is the smallest value in the upper group, right above the gap that starts after
        // 11330L.
        m.put("study/character/zh/u889c/pronunciation_00_w_u00e0.m4a",
                new DrawVoiceAsset("study/character/zh/u889c/pronunciation_00_w_u00e0.m4a",
                        "https://voice-cdn.example/0bce7e145001834817988737691/rYntOTlINUwA.m4a",
                        "c8cc9c4d1d59b5505e263328fbfcfb2a", 22451L));
        m.put("study/character/zh/u88ab/pronunciation_00_b_u00e8i.m4a",
                new DrawVoiceAsset("study/character/zh/u88ab/pronunciation_00_b_u00e8i.m4a",
                        "https://voice-cdn.example/68c73bd35001834818456695867/sqI060X7vxIA.m4a",
                        "7d92c438442f1cd02a4085920ebbdcd8", 10352L));
        // 22916L is the largest long value in the table.
        m.put("study/character/zh/u88ab/pronunciation_01_p_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u88ab/pronunciation_01_p_u012b.m4a",
                        "https://voice-cdn.example/664e724d5001834818456576926/Rs9QOVimDxoA.m4a",
                        "653ba4f83a7f8ac7f18c9d18168538c4", 22916L));
        m.put("study/character/zh/u88ad/pronunciation_00_x_u00ed.m4a",
                new DrawVoiceAsset("study/character/zh/u88ad/pronunciation_00_x_u00ed.m4a",
                        "https://voice-cdn.example/a75337ba5001834818457030930/IoR6QCqqQxgA.m4a",
                        "aa4c075cdf5b3079495ddf578f943d25", 22614L));
        // Matches the u8760 entry's URL, hex string and 10940L, registered here under a different
        // key.
        m.put("study/character/zh/u88b1/pronunciation_00_f_u00fa.m4a",
                new DrawVoiceAsset("study/character/zh/u88b1/pronunciation_00_f_u00fa.m4a",
                        "https://voice-cdn.example/a744cffa5001834818457027060/tP6A90qJEpIA.m4a",
                        "f232e5e0f170fd1d144b59b2b1d05c62", 10940L));
        m.put("study/character/zh/u88c1/pronunciation_00_c_u00e1i.m4a",
                new DrawVoiceAsset("study/character/zh/u88c1/pronunciation_00_c_u00e1i.m4a",
                        "https://voice-cdn.example/09bf7c4b5001834817988673404/YdbHvwjAivsA.m4a",
                        "2785527ed047246d9c161f1fc53c6042", 10018L));
        m.put("study/character/zh/u88c2/pronunciation_00_li_u00e8.m4a",
                new DrawVoiceAsset("study/character/zh/u88c2/pronunciation_00_li_u00e8.m4a",
                        "https://voice-cdn.example/a22d48925001834818022803260/AQ9bCNXpdRQA.m4a",
                        "14c6e4fa8b96b24b26af0f54d51b19e4", 10128L));
        // u88c2 has two files with different URLs, hex strings and longs: 10128L for index 00 and
        // 22797L here.
        m.put("study/character/zh/u88c2/pronunciation_01_li_u011b.m4a",
                new DrawVoiceAsset("study/character/zh/u88c2/pronunciation_01_li_u011b.m4a",
                        "https://voice-cdn.example/f670b21e5001834818458108810/UfwSO1jjEloA.m4a",
                        "63fea697de2cffa5a837370b2babe0b3", 22797L));
        m.put("study/character/zh/u88c5/pronunciation_00_zhu_u0101ng.m4a",
                new DrawVoiceAsset("study/character/zh/u88c5/pronunciation_00_zhu_u0101ng.m4a",
                        "https://voice-cdn.example/66167f205001834818456543802/eUaTL2gP0wIA.m4a",
                        "a5ef91c71e1edd1431fe8ee4450112e6", 9606L));
        m.put("study/character/zh/u88c6/pronunciation_00_d_u0101ng.m4a",
                new DrawVoiceAsset("study/character/zh/u88c6/pronunciation_00_d_u0101ng.m4a",
                        "https://voice-cdn.example/a22d513c5001834818022803477/ihPodpoXbHIA.m4a",
                        "204257b8788d91fa021133dbff05b060", 22649L));
        m.put("study/character/zh/u88d9/pronunciation_00_q_u00fan.m4a",
                new DrawVoiceAsset("study/character/zh/u88d9/pronunciation_00_q_u00fan.m4a",
                        "https://voice-cdn.example/0bcf05b85001834817988738559/7SptQU4pq7sA.m4a",
                        "1835e9d6cac2423b96551f811ba6d72f", 10397L));
        m.put("study/character/zh/u88e4/pronunciation_00_k_u00f9.m4a",
                new DrawVoiceAsset("study/character/zh/u88e4/pronunciation_00_k_u00f9.m4a",
                        "https://voice-cdn.example/16ca58475001834818455449580/wj0AhAfVoa4A.m4a",
                        "96d4cafc12e7416f390bf43980d05a73", 22683L));
        m.put("study/character/zh/u88f3/pronunciation_00_ch_u00e1ng.m4a",
                new DrawVoiceAsset("study/character/zh/u88f3/pronunciation_00_ch_u00e1ng.m4a",
                        "https://voice-cdn.example/66500eaf5001834818456579709/6vatKc2de2QA.m4a",
                        "6660dec57a3372a60f99c4bfaf6d5a5b", 10120L));
        // This file name has no _u segment after the index, unlike the others. Keys are matched as
        // whole strings, so the different shape has no effect on storage or lookup.
        m.put("study/character/zh/u88f3/pronunciation_01_shang.m4a",
                new DrawVoiceAsset("study/character/zh/u88f3/pronunciation_01_shang.m4a",
                        "https://voice-cdn.example/5b66c24a5001834818466907744/vGr8QKpKFksA.m4a",
                        "be73dcc0e24591f3125e5244db9f4560", 10668L));
        m.put("study/character/zh/u88f8/pronunciation_00_lu_u01d2.m4a",
                new DrawVoiceAsset("study/character/zh/u88f8/pronunciation_00_lu_u01d2.m4a",
                        "https://voice-cdn.example/22baf04d5001834818455986904/0UK0joT9RQMA.m4a",
                        "aced1f0ff865af24cfd5062eadc1a3b3", 22679L));
        // Like all keys, this one ends in .m4a, matching the extension at the end of its URL.
        m.put("study/character/zh/u88f9/pronunciation_00_gu_u01d2.m4a",
                new DrawVoiceAsset("study/character/zh/u88f9/pronunciation_00_gu_u01d2.m4a",
                        "https://voice-cdn.example/af820d205001834818511820767/6nI2zpHpo9UA.m4a",
                        "feac22592e9ad7116bcdcf64989d3dbc", 10242L));
        m.put("study/character/zh/u8902/pronunciation_00_gu_u00e0.m4a",
                new DrawVoiceAsset("study/character/zh/u8902/pronunciation_00_gu_u00e0.m4a",
                        "https://voice-cdn.example/665e37825001834818456582144/Ln0NAqpzffEA.m4a",
                        "c29c05967d9183f31f6800f916cd4770", 10391L));
        m.put("study/character/zh/u8910/pronunciation_00_h_u00e8.m4a",
                new DrawVoiceAsset("study/character/zh/u8910/pronunciation_00_h_u00e8.m4a",
                        "https://voice-cdn.example/22bacb085001834818455986080/PHqtHnyAcs8A.m4a",
                        "4d08e5e8529c7ed8843e637add3dd633", 10476L));
        m.put("study/character/zh/u8944/pronunciation_00_xi_u0101ng.m4a",
                new DrawVoiceAsset("study/character/zh/u8944/pronunciation_00_xi_u0101ng.m4a",
                        "https://voice-cdn.example/0d7493985001834818455047310/H30MjaU1WkkA.m4a",
                        "9229f2cece372737bc16844d58ef5c69", 22564L));
        m.put("study/character/zh/u895f/pronunciation_00_j_u012bn.m4a",
                new DrawVoiceAsset("study/character/zh/u895f/pronunciation_00_j_u012bn.m4a",
                        "https://voice-cdn.example/b2c6a0a15001834818457500395/kzmSkQTYRlAA.m4a",
                        "a7f8a31a6ca4bbcef242269828d4c4a2", 9792L));
        // Same URL, hex string and 22715L as the u87cb entry earlier, so this file is the second
        // key for that remote file.
        m.put("study/character/zh/u897f/pronunciation_00_x_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u897f/pronunciation_00_x_u012b.m4a",
                        "https://voice-cdn.example/b2c71f9b5001834818457501046/7u2duAIgqXkA.m4a",
                        "b806ceb6b9e2cf087a7611f8fb9c49c0", 22715L));
        m.put("study/character/zh/u8981/pronunciation_00_y_u00e0o.m4a",
                new DrawVoiceAsset("study/character/zh/u8981/pronunciation_00_y_u00e0o.m4a",
                        "https://voice-cdn.example/0d7421c55001834818455046990/9kEptpo0RUwA.m4a",
                        "c0ea39f7cbd050571b0a92b143b833fb", 10456L));
        // u8981 index 01 uses a URL distinct from index 00, and both longs, 10456L and 10134L, are
        // in the lower group.
        m.put("study/character/zh/u8981/pronunciation_01_y_u0101o.m4a",
                new DrawVoiceAsset("study/character/zh/u8981/pronunciation_01_y_u0101o.m4a",
                        "https://voice-cdn.example/60a388c45001834818510788282/7x3mT0lwBeYA.m4a",
                        "2d6d210d5464f3da2dcfee2ab3095e3b", 10134L));
        m.put("study/character/zh/u8986/pronunciation_00_f_u00f9.m4a",
                new DrawVoiceAsset("study/character/zh/u8986/pronunciation_00_f_u00f9.m4a",
                        "https://voice-cdn.example/d52e46445001834818454903817/9T1SW7k4y7IA.m4a",
                        "c1b48cbe8261801af6a902c75c62e730", 11118L));
        m.put("study/character/zh/u89c1/pronunciation_00_ji_u00e0n.m4a",
                new DrawVoiceAsset("study/character/zh/u89c1/pronunciation_00_ji_u00e0n.m4a",
                        "https://voice-cdn.example/1b4c03755001834818455621102/xA6oZDwyHIoA.m4a",
                        "86faa9651c6a6a3877e902b44e9eba4b", 10177L));
        // Of the fourteen folders with two files, u89c1 is one whose two files have different URLs
        // and hex strings.
        m.put("study/character/zh/u89c1/pronunciation_01_xi_u00e0n.m4a",
                new DrawVoiceAsset("study/character/zh/u89c1/pronunciation_01_xi_u00e0n.m4a",
                        "https://voice-cdn.example/b1179eae5001834818457496385/knaRK0lYBXkA.m4a",
                        "97540d356d7eada86d0f24f482ab9ca6", 10994L));
        m.put("study/character/zh/u89c2/pronunciation_00_gu_u0101n.m4a",
                new DrawVoiceAsset("study/character/zh/u89c2/pronunciation_00_gu_u0101n.m4a",
                        "https://voice-cdn.example/596a7a935001834818510452241/4O5QJ7FuNJsA.m4a",
                        "a692c9244007ad612452e207fe4814f9", 10303L));
        m.put("study/character/zh/u89c2/pronunciation_01_gu_u00e0n.m4a",
                new DrawVoiceAsset("study/character/zh/u89c2/pronunciation_01_gu_u00e0n.m4a",
                        "https://voice-cdn.example/63e6192c5001834818456464983/pQJFYGWzOXMA.m4a",
                        "4b6464b088131e5da17d03798467a092", 22500L));
        m.put("study/character/zh/u89c4/pronunciation_00_gu_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u89c4/pronunciation_00_gu_u012b.m4a",
                        "https://voice-cdn.example/b9cb16b35001834818457809698/GV0zXpMVSoYA.m4a",
                        "1497e117e99ff217b68f7e53010f7c7b", 10097L));
        // Repeats the URL, hex string and 9740L of the u871c entry. Editing one of the two entries
        // leaves the other unchanged.
        m.put("study/character/zh/u89c5/pronunciation_00_m_u00ec.m4a",
                new DrawVoiceAsset("study/character/zh/u89c5/pronunciation_00_m_u00ec.m4a",
                        "https://voice-cdn.example/5caf34225001834818456132756/SlAPemlvLZcA.m4a",
                        "8798f3b8027da0d8df8316400bc0ea64", 9740L));
        m.put("study/character/zh/u89c6/pronunciation_00_sh_u00ec.m4a",
                new DrawVoiceAsset("study/character/zh/u89c6/pronunciation_00_sh_u00ec.m4a",
                        "https://voice-cdn.example/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a",
                        "ddb3f9cf554148122a4b377700290bce", 22726L));
        m.put("study/character/zh/u89c8/pronunciation_00_l_u01cen.m4a",
                new DrawVoiceAsset("study/character/zh/u89c8/pronunciation_00_l_u01cen.m4a",
                        "https://voice-cdn.example/2260e5055001834818455937252/KD3QVYZEhO0A.m4a",
                        "bfe794d4ceffd768b33ae2253bb6d0a3", 22606L));
        m.put("study/character/zh/u89c9/pronunciation_00_ju_u00e9.m4a",
                new DrawVoiceAsset("study/character/zh/u89c9/pronunciation_00_ju_u00e9.m4a",
                        "https://voice-cdn.example/18d3c7db5001834818455503280/pmihjmLEQloA.m4a",
                        "8b68c62e89e9a253664fc9e37046546a", 22538L));
        // Index 01 of u89c9 is the last of the fourteen second files. With the three files of
        // u8682, that gives the 100 keys over 84 folders.
        m.put("study/character/zh/u89c9/pronunciation_01_ji_u00e0o.m4a",
                new DrawVoiceAsset("study/character/zh/u89c9/pronunciation_01_ji_u00e0o.m4a",
                        "https://voice-cdn.example/6d3885285001834818456860826/BPe00anlEhQA.m4a",
                        "1e275ae9d8e7147ac596e5e8b09afab6", 10339L));
        // Last of the 100 puts. After it the method returns without touching m again, so the
        // caller sees every entry once the call ends normally. A new entry is one more put of the
        // same four-argument shape, with the key repeated as the first argument.
        m.put("study/character/zh/u89d2/pronunciation_00_ji_u01ceo.m4a",
                new DrawVoiceAsset("study/character/zh/u89d2/pronunciation_00_ji_u01ceo.m4a",
                        "https://voice-cdn.example/aec4276c5001834818457399642/6FAjlXNH5W4A.m4a",
                        "8155ea66890346dbea81bb9dee42fc23", 22570L));
    }
}
