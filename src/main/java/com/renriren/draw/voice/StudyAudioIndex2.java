/*
 * Fills a caller-supplied map with 100 fixed asset records, two per study topic. For each entry it
 * builds one DrawVoiceAsset and stores it under the same path string it was built with. Nothing is
 * read, computed or cached here: the single static method writes straight into the map it
 * receives, so that map is the only state involved and it belongs to the caller. Every key follows
 * the pattern study/<topic>/label/<language>.m4a. Within each topic the chinese entry comes right
 * before the english one, and topics run in character order. Several keys carry identical non-key
 * arguments, so an edit to one record may need the same edit elsewhere.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds no state. It only copies a fixed list of study audio entries into a map the caller passes
 * in. The class and its method are package-private, so only code in com.renriren.draw.voice can
 * call them.
 */
final class StudyAudioIndex2 {
    /**
     * The private constructor stops anyone from creating an instance. registerAudioEntries is
     * static and there are no fields, so there is nothing an instance could hold.
     */
    private StudyAudioIndex2() {
    }

    /**
     * Makes one put per entry, 100 in all, and returns nothing; the filled map is the only output.
     * The map must be non-null and must accept put. Otherwise the first put throws:
     * NullPointerException for null, or UnsupportedOperationException from an unmodifiable map
     * such as one from Collections.unmodifiableMap. Map.put replaces any value already under the
     * same key, and its return value is discarded here. So an entry that other code stored earlier
     * under one of these keys is silently overwritten. Calling the method twice rebinds every key
     * to a fresh asset built from the same arguments.
     */
    static void registerAudioEntries(
            Map<String, DrawVoiceAsset> assetsByKey) {
        // The key and the asset's first constructor argument are written out twice and must stay
        // identical. Then assetsByKey.get("study/carry_m/label/chinese.m4a") returns an asset
        // built with that same path. A typo in only one copy stores the asset under a key nothing
        // asks for, or gives it a path that disagrees with the key it is found under.
        assetsByKey.put("study/carry_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/carry_m/label/chinese.m4a",
                "https://voice-cdn.example/vod/0c8c89585001834818431525720/nltHFj2KeCwA.m4a",
                "f1eb3c7952293c7359f24cb600025eca",
                11684L));
        // Arguments are positional: the path, then two more strings, then a long literal, in the
        // same order in every entry. A new entry copied from any of them keeps the layout. Both
        // middle arguments are String literals, so swapping them would still compile and would not
        // be caught at the call.
        assetsByKey.put("study/carry_m/label/english.m4a", new DrawVoiceAsset(
                "study/carry_m/label/english.m4a",
                "https://voice-cdn.example/vod/a22e54b85001834818433370126/NcAORNCJ3v4A.m4a",
                "f4b9736514765ed1528c594393967eb3",
                14412L));
        // carry_out follows carry_m because 'm' comes before 'o', and all topics are kept in plain
        // character order. A new topic such as carry_n would therefore go between these two pairs.
        // Insertion order has no effect on lookups. It only shows up when iterating a map that
        // keeps insertion order, such as a LinkedHashMap.
        assetsByKey.put("study/carry_out/label/chinese.m4a", new DrawVoiceAsset(
                "study/carry_out/label/chinese.m4a",
                "https://voice-cdn.example/vod/b45478005001834818430084396/1a8FXCrXugwA.m4a",
                "fd30737ae330840c6795180bde990c41",
                10749L));
        assetsByKey.put("study/carry_out/label/english.m4a", new DrawVoiceAsset(
                "study/carry_out/label/english.m4a",
                "https://voice-cdn.example/vod/0952f1e45001834817988613610/LY1ao7B1RDoA.m4a",
                "4bf61dd55fd934205340413b5995f375",
                17604L));
        // The fourth argument is written with the L suffix, so each literal is of type long at the
        // call. Every value in this list would also fit in an int.
        assetsByKey.put("study/cartoon/label/chinese.m4a", new DrawVoiceAsset(
                "study/cartoon/label/chinese.m4a",
                "https://voice-cdn.example/vod/c20a95ff5001834818430643925/eRoOZENeqgoA.m4a",
                "b18c8af7eab3ad962d03c30a757d7d3e",
                11054L));
        assetsByKey.put("study/cartoon/label/english.m4a", new DrawVoiceAsset(
                "study/cartoon/label/english.m4a",
                "https://voice-cdn.example/vod/0953876d5001834817988614861/tq9YQwtzGwcA.m4a",
                "fa61836085e7102a07c60883db88c368",
                17659L));
        assetsByKey.put("study/carve/label/chinese.m4a", new DrawVoiceAsset(
                "study/carve/label/chinese.m4a",
                "https://voice-cdn.example/vod/1615c33e5001834818431952407/IdNvwrDBuVAA.m4a",
                "26d9d77073a61289b757aa47f3344b79",
                11877L));
        assetsByKey.put("study/carve/label/english.m4a", new DrawVoiceAsset(
                "study/carve/label/english.m4a",
                "https://voice-cdn.example/vod/a22ee99c5001834818433371327/H9DDF2U8w0cA.m4a",
                "c29359c2e53efe948cf5cb912b463a2c",
                14053L));
        // Map lookups compare the whole key, using equals for hash-based maps or compareTo for a
        // TreeMap. So study/carwindow/... and study/cartoon/... share no lookup. A caller wanting
        // every entry of one topic has to scan the key set for the prefix.
        assetsByKey.put("study/carwindow/label/chinese.m4a", new DrawVoiceAsset(
                "study/carwindow/label/chinese.m4a",
                "https://voice-cdn.example/vod/4a6874c55001834816211888196/zPts4pL30JwA.m4a",
                "38de4890b4d90238a1558a24873ffb8b",
                22917L));
        assetsByKey.put("study/carwindow/label/english.m4a", new DrawVoiceAsset(
                "study/carwindow/label/english.m4a",
                "https://voice-cdn.example/vod/db07d7c15001834816213487708/oXJ8NjshaXAA.m4a",
                "c39416fe989cd4c59b43cdcf272ddc04",
                19912L));
        // If a put or a DrawVoiceAsset construction throws partway through, the method stops at
        // that entry. The entries already added stay in the map, with no rollback. A caller that
        // needs all-or-nothing has to fill a scratch map first and copy it over afterwards.
        assetsByKey.put("study/cast/label/chinese.m4a", new DrawVoiceAsset(
                "study/cast/label/chinese.m4a",
                "https://voice-cdn.example/vod/bd1aa0be5001834818430408934/8hligFCZtnsA.m4a",
                "dca282a07004105149eb43ed1955c646",
                11154L));
        assetsByKey.put("study/cast/label/english.m4a", new DrawVoiceAsset(
                "study/cast/label/english.m4a",
                "https://voice-cdn.example/vod/a22c4dfa5001834818022801990/ILqFq3c8X90A.m4a",
                "51efd7e9b507c90c7d8de299f1f3f6e6",
                14857L));
        assetsByKey.put("study/castle/label/chinese.m4a", new DrawVoiceAsset(
                "study/castle/label/chinese.m4a",
                "https://voice-cdn.example/vod/b6a993b95001834818430184082/6JOaq8mWQDEA.m4a",
                "6157c3e60fd573c6e8dbd163712de1c8",
                11432L));
        assetsByKey.put("study/castle/label/english.m4a", new DrawVoiceAsset(
                "study/castle/label/english.m4a",
                "https://voice-cdn.example/vod/082a11bb5001834818431364803/zs5SWqxrn1gA.m4a",
                "5808434ca9530bab2d7256dcfc5bb95d",
                14723L));
        // Keys are case-sensitive: study/Cat/label/chinese.m4a would not find this entry, because
        // String equality and ordering both distinguish case.
        assetsByKey.put("study/cat/label/chinese.m4a", new DrawVoiceAsset(
                "study/cat/label/chinese.m4a",
                "https://voice-cdn.example/vod/ab9b3d765001834816029403614/ixmljbynmgoA.m4a",
                "72dabe6716e5fd72531cf283bef9b573",
                21792L));
        assetsByKey.put("study/cat/label/english.m4a", new DrawVoiceAsset(
                "study/cat/label/english.m4a",
                "https://voice-cdn.example/vod/dfe5a2fe5001834816057824650/4pBdZSFTv3gA.m4a",
                "043bae07f3abc1d4757a99055b414b89",
                12732L));
        assetsByKey.put("study/catch/label/chinese.m4a", new DrawVoiceAsset(
                "study/catch/label/chinese.m4a",
                "https://voice-cdn.example/vod/0ab820c85001834818431499087/XAVQhrMfLtwA.m4a",
                "833670cdf109141ac5a1bde71bdd7b49",
                23110L));
        // The second, third and fourth arguments here reappear unchanged under
        // study/catch_m/label/english.m4a and study/catch_mm/label/english.m4a. So three keys
        // carry equal data, yet each put builds its own DrawVoiceAsset. Changing these values
        // without updating those two entries would leave them with the old ones.
        assetsByKey.put("study/catch/label/english.m4a", new DrawVoiceAsset(
                "study/catch/label/english.m4a",
                "https://voice-cdn.example/vod/0c9e0dc55001834818431534589/ESuIx1dDV4cA.m4a",
                "4f426e9910645bb5ff82154c29a748b3",
                15028L));
        // catch, catch_fish, catch_insects, catch_m and catch_mm are five separate topics with ten
        // separate keys. The shared word in their names does not group them in any way the map can
        // see.
        assetsByKey.put("study/catch_fish/label/chinese.m4a", new DrawVoiceAsset(
                "study/catch_fish/label/chinese.m4a",
                "https://voice-cdn.example/vod/52bd11ff5001834818432254934/guSkLlputz8A.m4a",
                "00313d21cf764a158c13313d5942730d",
                11346L));
        assetsByKey.put("study/catch_fish/label/english.m4a", new DrawVoiceAsset(
                "study/catch_fish/label/english.m4a",
                "https://voice-cdn.example/vod/608853c25001834818432829029/dC9aDTGeLVgA.m4a",
                "c5e3096e409523bf9b60d713678983bc",
                18609L));
        assetsByKey.put("study/catch_insects/label/chinese.m4a", new DrawVoiceAsset(
                "study/catch_insects/label/chinese.m4a",
                "https://voice-cdn.example/vod/0a3978d75001834818431429131/LvBno5YUBhwA.m4a",
                "0998cc312d95d11baa0b4d43f212612c",
                11529L));
        assetsByKey.put("study/catch_insects/label/english.m4a", new DrawVoiceAsset(
                "study/catch_insects/label/english.m4a",
                "https://voice-cdn.example/vod/8abb24ca5001834818429667157/4R3gkFvA2hYA.m4a",
                "fca5e0a09b21bab05351d30f198f62cc",
                22716L));
        // This chinese entry's values appear under no other key, unlike its english partner.
        // Within a topic, each language entry can be shared or unique independently of the other.
        assetsByKey.put("study/catch_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/catch_m/label/chinese.m4a",
                "https://voice-cdn.example/vod/1616d7dc5001834818431954313/RZ4OSQDuGH4A.m4a",
                "31207b1e39df07625ecb69aab1c9609c",
                11255L));
        assetsByKey.put("study/catch_m/label/english.m4a", new DrawVoiceAsset(
                "study/catch_m/label/english.m4a",
                "https://voice-cdn.example/vod/0c9e0dc55001834818431534589/ESuIx1dDV4cA.m4a",
                "4f426e9910645bb5ff82154c29a748b3",
                15028L));
        assetsByKey.put("study/catch_mm/label/chinese.m4a", new DrawVoiceAsset(
                "study/catch_mm/label/chinese.m4a",
                "https://voice-cdn.example/vod/07e238dd5001834818431325781/Yr1axXE17zkA.m4a",
                "9fce657b9f8d1849953aff481dc92aa6",
                11789L));
        // This is the third key carrying the catch english values. Because every put stores a new
        // object, get on the catch, catch_m and catch_mm english keys returns three distinct
        // objects. Comparing any two of them with == is false even though their arguments match.
        assetsByKey.put("study/catch_mm/label/english.m4a", new DrawVoiceAsset(
                "study/catch_mm/label/english.m4a",
                "https://voice-cdn.example/vod/0c9e0dc55001834818431534589/ESuIx1dDV4cA.m4a",
                "4f426e9910645bb5ff82154c29a748b3",
                15028L));
        // The topic segment is used exactly as written, repeated word included; a lookup must
        // spell it the same way to match.
        assetsByKey.put("study/caterpillarcaterpillar/label/chinese.m4a", new DrawVoiceAsset(
                "study/caterpillarcaterpillar/label/chinese.m4a",
                "https://voice-cdn.example/vod/ff8b7dba5001834816210955416/cdYwAW2RgDMA.m4a",
                "ca38cb2aa8d0a7761641bd693f6036a1",
                23014L));
        assetsByKey.put("study/caterpillarcaterpillar/label/english.m4a", new DrawVoiceAsset(
                "study/caterpillarcaterpillar/label/english.m4a",
                "https://voice-cdn.example/vod/3e4ee5db5001834816211322797/TqTl6sUxy3oA.m4a",
                "0e67076f460cb4fd4ea7dd13b92160a4",
                18184L));
        assetsByKey.put("study/cauliflower/label/chinese.m4a", new DrawVoiceAsset(
                "study/cauliflower/label/chinese.m4a",
                "https://voice-cdn.example/vod/35f305785001834817673290201/WSbV27pApd4A.m4a",
                "8513059f0616b8c6a2ab5394bce4cd1d",
                22622L));
        assetsByKey.put("study/cauliflower/label/english.m4a", new DrawVoiceAsset(
                "study/cauliflower/label/english.m4a",
                "https://voice-cdn.example/vod/cfc84f725001834817675279686/a3lnaM2K2VgA.m4a",
                "5d820d348ed160b0c2fd2f55c61e2221",
                19579L));
        assetsByKey.put("study/cave/label/chinese.m4a", new DrawVoiceAsset(
                "study/cave/label/chinese.m4a",
                "https://voice-cdn.example/vod/09af9a365001834817988667556/LcBqopz0gKMA.m4a",
                "eed5376dbf48efb9c0a320ead6dd80ba",
                11983L));
        // Shares its second, third and fourth arguments with study/cave_m/label/english.m4a
        // further down, while the cave and cave_m chinese entries differ. Any edit to this
        // record's values needs the same edit at cave_m english to keep the pair equal.
        assetsByKey.put("study/cave/label/english.m4a", new DrawVoiceAsset(
                "study/cave/label/english.m4a",
                "https://voice-cdn.example/vod/608854005001834818432829045/86jEaSO2dVwA.m4a",
                "99b49258ee19140d7d1194fb35de1345",
                13908L));
        assetsByKey.put("study/cave_dwelling/label/chinese.m4a", new DrawVoiceAsset(
                "study/cave_dwelling/label/chinese.m4a",
                "https://voice-cdn.example/vod/0952d8855001834817988613026/PllYv4gaaXAA.m4a",
                "f5948a919f6adad9234d45b2cd702ac8",
                22823L));
        assetsByKey.put("study/cave_dwelling/label/english.m4a", new DrawVoiceAsset(
                "study/cave_dwelling/label/english.m4a",
                "https://voice-cdn.example/vod/bb8c2f875001834818488150279/BnkIsahzH4sA.m4a",
                "d141340cd33a81b270852a37c5e08c50",
                19940L));
        assetsByKey.put("study/cave_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/cave_m/label/chinese.m4a",
                "https://voice-cdn.example/vod/54c830005001834818432311896/smA5BUxrwrsA.m4a",
                "e766ec1ee848a986a503076558ce5f31",
                12010L));
        assetsByKey.put("study/cave_m/label/english.m4a", new DrawVoiceAsset(
                "study/cave_m/label/english.m4a",
                "https://voice-cdn.example/vod/608854005001834818432829045/86jEaSO2dVwA.m4a",
                "99b49258ee19140d7d1194fb35de1345",
                13908L));
        // This method never checks the length or form of a key. Any string, including a very short
        // topic segment like this one, is stored just as given.
        assetsByKey.put("study/cd/label/chinese.m4a", new DrawVoiceAsset(
                "study/cd/label/chinese.m4a",
                "https://voice-cdn.example/vod/3df5992a5001834818428694455/2pEjmH3b2F4A.m4a",
                "d044c6b28a775c3ad27654399e3c312e",
                11275L));
        assetsByKey.put("study/cd/label/english.m4a", new DrawVoiceAsset(
                "study/cd/label/english.m4a",
                "https://voice-cdn.example/vod/0c8e26a05001834818431528572/APlKx6cHfgUA.m4a",
                "d445f9ca33349a4cbc05c931ed6f6724",
                16926L));
        assetsByKey.put("study/ceiling_fan/label/chinese.m4a", new DrawVoiceAsset(
                "study/ceiling_fan/label/chinese.m4a",
                "https://voice-cdn.example/vod/e6deece65001834818919711249/sQkKgaRVKSwA.m4a",
                "90695d753ab1d8f367222780a3b27a58",
                11619L));
        assetsByKey.put("study/ceiling_fan/label/english.m4a", new DrawVoiceAsset(
                "study/ceiling_fan/label/english.m4a",
                "https://voice-cdn.example/vod/ebe7a88f5001834818919968820/peNZcS1FTrIA.m4a",
                "7f011fabb9674564f059248126d7f029",
                19852L));
        // No locking happens here; each put goes straight to the map passed in. Whether other
        // threads may read or write that map during this call depends on the map implementation
        // and on the caller's own synchronization.
        assetsByKey.put("study/celebrate/label/chinese.m4a", new DrawVoiceAsset(
                "study/celebrate/label/chinese.m4a",
                "https://voice-cdn.example/vod/bffd2e5f5001834818430582473/i2up6kk8QYMA.m4a",
                "2a945beb50e6806c91e68609e76f7655",
                11346L));
        assetsByKey.put("study/celebrate/label/english.m4a", new DrawVoiceAsset(
                "study/celebrate/label/english.m4a",
                "https://voice-cdn.example/vod/b8ffd93f5001834818430286175/CscUw1irjakA.m4a",
                "a6e7c9fc3c744ecbfd2bc4c1b99cd5d0",
                17116L));
        assetsByKey.put("study/celery/label/chinese.m4a", new DrawVoiceAsset(
                "study/celery/label/chinese.m4a",
                "https://voice-cdn.example/vod/d42914e65001834817675437282/SeHDbgHATnwA.m4a",
                "1e996ff639cccd735e1ac03e6acc1462",
                11218L));
        assetsByKey.put("study/celery/label/english.m4a", new DrawVoiceAsset(
                "study/celery/label/english.m4a",
                "https://voice-cdn.example/vod/cd8300a75001834817675185355/qkTUFv4ms6gA.m4a",
                "0e598c90a56f0637b42276281927c430",
                16249L));
        assetsByKey.put("study/cell/label/chinese.m4a", new DrawVoiceAsset(
                "study/cell/label/chinese.m4a",
                "https://voice-cdn.example/vod/60962bc45001834818432831866/2uQDw040jTwA.m4a",
                "f769b4a0b63cc39620b50492ace03328",
                10854L));
        assetsByKey.put("study/cell/label/english.m4a", new DrawVoiceAsset(
                "study/cell/label/english.m4a",
                "https://voice-cdn.example/vod/a43b24165001834818433430343/dbhmp4aaoVgA.m4a",
                "aa7247eb1665833484714cbad7ff0760",
                12921L));
        // The underscore is part of a single path segment. Nothing here splits keys on underscores
        // or slashes, so cement_mixer is one topic, not a variant of another.
        assetsByKey.put("study/cement_mixer/label/chinese.m4a", new DrawVoiceAsset(
                "study/cement_mixer/label/chinese.m4a",
                "https://voice-cdn.example/vod/d7d6c62d5001834816777174757/bmoaahhYeB8A.m4a",
                "94126bc81976529903626e147fdf002a",
                23377L));
        assetsByKey.put("study/cement_mixer/label/english.m4a", new DrawVoiceAsset(
                "study/cement_mixer/label/english.m4a",
                "https://voice-cdn.example/vod/962bdda95001834816776624808/9wPT5wj7GYMA.m4a",
                "543dfccfa0a4913fec82d3bd36f4b550",
                21706L));
        assetsByKey.put("study/cemetery/label/chinese.m4a", new DrawVoiceAsset(
                "study/cemetery/label/chinese.m4a",
                "https://voice-cdn.example/vod/6311107c5001834818432954222/YMAne6OiI6UA.m4a",
                "d79f6bccea4f91d4812e60583d59c710",
                10818L));
        assetsByKey.put("study/cemetery/label/english.m4a", new DrawVoiceAsset(
                "study/cemetery/label/english.m4a",
                "https://voice-cdn.example/vod/00d008355001834818431014319/M1V9C7lNZGQA.m4a",
                "d4cf335085754b8f26bd96627dde79dd",
                17944L));
        assetsByKey.put("study/center/label/chinese.m4a", new DrawVoiceAsset(
                "study/center/label/chinese.m4a",
                "https://voice-cdn.example/vod/577a08a35001834818432465970/UMcjM9je1SUA.m4a",
                "5f2e12f1f1ac99f326f033c9ea9a6f15",
                10770L));
        assetsByKey.put("study/center/label/english.m4a", new DrawVoiceAsset(
                "study/center/label/english.m4a",
                "https://voice-cdn.example/vod/b8ffdcd95001834818430286223/JZqI5RZxdUwA.m4a",
                "3c1900254d9ebd1ec6a48ce11743644f",
                16583L));
        assetsByKey.put("study/centimeter/label/chinese.m4a", new DrawVoiceAsset(
                "study/centimeter/label/chinese.m4a",
                "https://voice-cdn.example/vod/bb8cbc265001834818488151295/KUQz9ahlHnQA.m4a",
                "649565015c3773baa6f818c09a2c8887",
                10741L));
        assetsByKey.put("study/centimeter/label/english.m4a", new DrawVoiceAsset(
                "study/centimeter/label/english.m4a",
                "https://voice-cdn.example/vod/3df59d295001834818428694535/o9tAYwRaYT8A.m4a",
                "db322da00dcd6b4661121f412c7f27b8",
                22719L));
        // The fourth argument here, 9890, is the smallest in the list; the largest is 23377, at
        // cement_mixer chinese. The method passes these values through unchanged and applies no
        // range check.
        assetsByKey.put("study/centipede/label/chinese.m4a", new DrawVoiceAsset(
                "study/centipede/label/chinese.m4a",
                "https://voice-cdn.example/vod/bf8023fb5001834818430515392/dFBYzjcYAdIA.m4a",
                "3445e3abbd3801f961800abceb863f16",
                9890L));
        assetsByKey.put("study/centipede/label/english.m4a", new DrawVoiceAsset(
                "study/centipede/label/english.m4a",
                "https://voice-cdn.example/vod/7f0d92905001834818487876445/gSEeU63GSVIA.m4a",
                "0a52df5a94adf2827eb3fc3951846b32",
                20297L));
        // centre and center are distinct keys, and every argument differs between them. A lookup
        // must use the exact spelling, because neither key is mapped to the other.
        assetsByKey.put("study/centre/label/chinese.m4a", new DrawVoiceAsset(
                "study/centre/label/chinese.m4a",
                "https://voice-cdn.example/vod/63108d645001834818432953483/J1tieaKZaJQA.m4a",
                "5e61f2fc3b2095e2dc55a97b829e90ac",
                11073L));
        assetsByKey.put("study/centre/label/english.m4a", new DrawVoiceAsset(
                "study/centre/label/english.m4a",
                "https://voice-cdn.example/vod/6086b7835001834818432826258/gC4qzqwux98A.m4a",
                "5ad7ceb13514a79200554750f86c3da2",
                16643L));
        assetsByKey.put("study/century/label/chinese.m4a", new DrawVoiceAsset(
                "study/century/label/chinese.m4a",
                "https://voice-cdn.example/vod/6301ae095001834818432949078/AqT7tD4WutUA.m4a",
                "ac6deb5d62296480897aa41eb1438d71",
                11554L));
        assetsByKey.put("study/century/label/english.m4a", new DrawVoiceAsset(
                "study/century/label/english.m4a",
                "https://voice-cdn.example/vod/a23003035001834818433373377/RSKa40pEkuAA.m4a",
                "079ec5e9fc6e44471eeaceaacd72f5fd",
                18087L));
        // Every value goes to the constructor as a literal with no checks in this method. Blank
        // strings, malformed paths or a negative last argument would be stored just the same, so
        // any validation has to happen outside this method.
        assetsByKey.put("study/ceramic/label/chinese.m4a", new DrawVoiceAsset(
                "study/ceramic/label/chinese.m4a",
                "https://voice-cdn.example/vod/0952556a5001834817988612284/4kPjCfbVD84A.m4a",
                "9c7ad7672fb5fcb55817141029d8695a",
                22849L));
        assetsByKey.put("study/ceramic/label/english.m4a", new DrawVoiceAsset(
                "study/ceramic/label/english.m4a",
                "https://voice-cdn.example/vod/8cec28c45001834818429747422/B2uIaSZrexcA.m4a",
                "2805076f9a7a16f62b25955e66cd00c3",
                17783L));
        assetsByKey.put("study/cereal/label/chinese.m4a", new DrawVoiceAsset(
                "study/cereal/label/chinese.m4a",
                "https://voice-cdn.example/vod/f36acca45001834818434518754/J88rdMDEXowA.m4a",
                "f7c37283dde8db219cceaf6bdee7b18e",
                11440L));
        assetsByKey.put("study/cereal/label/english.m4a", new DrawVoiceAsset(
                "study/cereal/label/english.m4a",
                "https://voice-cdn.example/vod/bb8cc8ed5001834818488151599/s7K5cvErAUsA.m4a",
                "f3b87b21aa0951e8245af3ace3d2a67d",
                16771L));
        assetsByKey.put("study/ceremony/label/chinese.m4a", new DrawVoiceAsset(
                "study/ceremony/label/chinese.m4a",
                "https://voice-cdn.example/vod/bd712b9c5001834818430451376/zDE8VoVydlQA.m4a",
                "f5bc43c7fb78e2e4c8bda32bc6bb6b96",
                11214L));
        assetsByKey.put("study/ceremony/label/english.m4a", new DrawVoiceAsset(
                "study/ceremony/label/english.m4a",
                "https://voice-cdn.example/vod/36bfda295001834818428364568/LrpcDs8KlIgA.m4a",
                "d998d614a19995465bf5a072974e9fa8",
                20682L));
        assetsByKey.put("study/certainly/label/chinese.m4a", new DrawVoiceAsset(
                "study/certainly/label/chinese.m4a",
                "https://voice-cdn.example/vod/b910fa445001834818430294919/88IYEIprtlQA.m4a",
                "6dd053737994a60c01fee0cff43228f8",
                10480L));
        assetsByKey.put("study/certainly/label/english.m4a", new DrawVoiceAsset(
                "study/certainly/label/english.m4a",
                "https://voice-cdn.example/vod/9fb7425e5001834818433254662/SaBkqFyEy4wA.m4a",
                "ec3fe4ba5c20858697f70df9678e79b9",
                17074L));
        assetsByKey.put("study/certainly_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/certainly_m/label/chinese.m4a",
                "https://voice-cdn.example/vod/a21f1d0b5001834818433365996/DH3jTiliChgA.m4a",
                "5f456bd129abb9c650d6fa3e340d8cb8",
                23279L));
        // Its non-key arguments equal those of study/certainly/label/english.m4a, while the two
        // chinese entries differ. Of the _m topics in this list, carry_m is the only one that
        // shares no values with another key.
        assetsByKey.put("study/certainly_m/label/english.m4a", new DrawVoiceAsset(
                "study/certainly_m/label/english.m4a",
                "https://voice-cdn.example/vod/9fb7425e5001834818433254662/SaBkqFyEy4wA.m4a",
                "ec3fe4ba5c20858697f70df9678e79b9",
                17074L));
        assetsByKey.put("study/chain/label/chinese.m4a", new DrawVoiceAsset(
                "study/chain/label/chinese.m4a",
                "https://voice-cdn.example/vod/bd712ef85001834818430451408/SoS3zitBwuwA.m4a",
                "2fd9bb0850873e4aef68ac0d450c5c5b",
                11464L));
        assetsByKey.put("study/chain/label/english.m4a", new DrawVoiceAsset(
                "study/chain/label/english.m4a",
                "https://voice-cdn.example/vod/a43c56a65001834818433432969/oxAN39FHM1QA.m4a",
                "e0624c1d99e6a6d2f7a2e8955b0682d4",
                14609L));
        assetsByKey.put("study/chair/label/chinese.m4a", new DrawVoiceAsset(
                "study/chair/label/chinese.m4a",
                "https://voice-cdn.example/vod/bd62e1825001834818430448196/8uE5GBYr7bAA.m4a",
                "2b3b12b8c393697926a3c0327a082fca",
                10322L));
        assetsByKey.put("study/chair/label/english.m4a", new DrawVoiceAsset(
                "study/chair/label/english.m4a",
                "https://voice-cdn.example/vod/bd712f745001834818430451440/9EyKuPHaF4IA.m4a",
                "45ba7657d586e57b83245bdc85d2c116",
                13688L));
        assetsByKey.put("study/chalk/label/chinese.m4a", new DrawVoiceAsset(
                "study/chalk/label/chinese.m4a",
                "https://voice-cdn.example/vod/5f129c005001834817568641062/mvwa83ghQxcA.m4a",
                "22b5b0c52f7f19ee0dc3c3a98272d7e8",
                11634L));
        assetsByKey.put("study/chalk/label/english.m4a", new DrawVoiceAsset(
                "study/chalk/label/english.m4a",
                "https://voice-cdn.example/vod/d93f640d5001834817675696066/e9QPwW1TDp4A.m4a",
                "0cd3eea6fc106c8527c663fa855a124a",
                13930L));
        assetsByKey.put("study/chameleon/label/chinese.m4a", new DrawVoiceAsset(
                "study/chameleon/label/chinese.m4a",
                "https://voice-cdn.example/vod/a128e3825001834815885414615/Hn94ifkVCMEA.m4a",
                "33db54c8af5615315b40b70ebf223791",
                23257L));
        assetsByKey.put("study/chameleon/label/english.m4a", new DrawVoiceAsset(
                "study/chameleon/label/english.m4a",
                "https://voice-cdn.example/vod/a19603ef5001834815885475693/UvDaFqLMYMIA.m4a",
                "8e6bdba15daa3fc61ac353121bdf2dbe",
                16631L));
        // A key that is a prefix of another, like change here, sorts before its longer forms. That
        // keeps change, change_clothes, change_m and change_mm next to each other in the list.
        assetsByKey.put("study/change/label/chinese.m4a", new DrawVoiceAsset(
                "study/change/label/chinese.m4a",
                "https://voice-cdn.example/vod/0c6585135001834818431500218/GcI4CQUjo0gA.m4a",
                "eb0791731acfae8b593101b282f3d67a",
                11519L));
        assetsByKey.put("study/change/label/english.m4a", new DrawVoiceAsset(
                "study/change/label/english.m4a",
                "https://voice-cdn.example/vod/8abb2d2d5001834818429667349/sdVd15LKp3IA.m4a",
                "c064ec31bb7fc2154d1d20f468480f25",
                15630L));
        assetsByKey.put("study/change_clothes/label/chinese.m4a", new DrawVoiceAsset(
                "study/change_clothes/label/chinese.m4a",
                "https://voice-cdn.example/vod/bb8cbb3b5001834818488151221/NTLKAhb9SU0A.m4a",
                "f42f89a598ca7e44351d6b45bc30dce3",
                22833L));
        assetsByKey.put("study/change_clothes/label/english.m4a", new DrawVoiceAsset(
                "study/change_clothes/label/english.m4a",
                "https://voice-cdn.example/vod/0c8e1d3a5001834818431528305/TC5zwzPMV18A.m4a",
                "20b85cf348ecf14d72a1ea3b0334005b",
                22112L));
        // The sharing here runs the other way from catch and cave: change_m and change_mm have
        // equal chinese arguments. Their english entries, and both entries of change itself, all
        // differ.
        assetsByKey.put("study/change_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/change_m/label/chinese.m4a",
                "https://voice-cdn.example/vod/3df59dcc5001834818428694583/dHUHOV4TiiQA.m4a",
                "ead48e650087cbeade3dd704636c81e5",
                11401L));
        assetsByKey.put("study/change_m/label/english.m4a", new DrawVoiceAsset(
                "study/change_m/label/english.m4a",
                "https://voice-cdn.example/vod/0c8c92855001834818431525976/hp8d38Gqap4A.m4a",
                "f9826c1953a93f85db1ed60f97c22195",
                15097L));
        assetsByKey.put("study/change_mm/label/chinese.m4a", new DrawVoiceAsset(
                "study/change_mm/label/chinese.m4a",
                "https://voice-cdn.example/vod/3df59dcc5001834818428694583/dHUHOV4TiiQA.m4a",
                "ead48e650087cbeade3dd704636c81e5",
                11401L));
        assetsByKey.put("study/change_mm/label/english.m4a", new DrawVoiceAsset(
                "study/change_mm/label/english.m4a",
                "https://voice-cdn.example/vod/ea81ac5f5001834818434176911/gXCuRamJGgkA.m4a",
                "32ea4f7dbf9a1ef4cb14e6b237d12ee4",
                17902L));
        assetsByKey.put("study/channel/label/chinese.m4a", new DrawVoiceAsset(
                "study/channel/label/chinese.m4a",
                "https://voice-cdn.example/vod/a43b28b85001834818433430471/f73D3utaHakA.m4a",
                "a07151e46d0e1ab6dccad2aabdf773b7",
                11202L));
        assetsByKey.put("study/channel/label/english.m4a", new DrawVoiceAsset(
                "study/channel/label/english.m4a",
                "https://voice-cdn.example/vod/0952f2705001834817988613658/VvVFePceUscA.m4a",
                "0cf2dc0933be42b5d177170ce40b8b0f",
                14720L));
        // Each language entry is a separate put. Removing the english put here would leave
        // study/chant/label/chinese.m4a in place, while get on the english key would return null,
        // since nothing else in this method supplies it.
        assetsByKey.put("study/chant/label/chinese.m4a", new DrawVoiceAsset(
                "study/chant/label/chinese.m4a",
                "https://voice-cdn.example/vod/a42cd5975001834818433427050/3u2fq6cxUi0A.m4a",
                "ed699b7de730dd0e07ff3c292ec89d08",
                11372L));
        assetsByKey.put("study/chant/label/english.m4a", new DrawVoiceAsset(
                "study/chant/label/english.m4a",
                "https://voice-cdn.example/vod/54c89dad5001834818432312120/2vcn1WYvBN8A.m4a",
                "0b8338fc75d2caf8611676bda21b9c0b",
                14891L));
        assetsByKey.put("study/charge/label/chinese.m4a", new DrawVoiceAsset(
                "study/charge/label/chinese.m4a",
                "https://voice-cdn.example/vod/bb8c2b7f5001834818488150190/4kGW4HLLeqoA.m4a",
                "a277814454bc4ef3ad7c355f2cd3fed9",
                11168L));
        assetsByKey.put("study/charge/label/english.m4a", new DrawVoiceAsset(
                "study/charge/label/english.m4a",
                "https://voice-cdn.example/vod/00d01e585001834818431014880/20ohC2jozwMA.m4a",
                "cec0af1f134235fe648a3c54dd684fcc",
                15837L));
        assetsByKey.put("study/charlie/label/chinese.m4a", new DrawVoiceAsset(
                "study/charlie/label/chinese.m4a",
                "https://voice-cdn.example/vod/095383315001834817988614766/Sjadff5UBR4A.m4a",
                "04161b892067e2bfe4d92eb0e0deeae1",
                10740L));
        assetsByKey.put("study/charlie/label/english.m4a", new DrawVoiceAsset(
                "study/charlie/label/english.m4a",
                "https://voice-cdn.example/vod/6300addf5001834818432947601/I3APlypcGaYA.m4a",
                "257245b29ea77d4b24ed5edb7d3abc29",
                14156L));
        assetsByKey.put("study/chase/label/chinese.m4a", new DrawVoiceAsset(
                "study/chase/label/chinese.m4a",
                "https://voice-cdn.example/vod/a43cbc7c5001834818433433049/A2GKkah7kIgA.m4a",
                "07f452c5c14e6977a798198e1af3f120",
                22589L));
        assetsByKey.put("study/chase/label/english.m4a", new DrawVoiceAsset(
                "study/chase/label/english.m4a",
                "https://voice-cdn.example/vod/15e1125e5001834818431925128/C0WmRpAfTeMA.m4a",
                "159f01761873ac11f9d53cfc17d72f13",
                14725L));
        assetsByKey.put("study/chase_away/label/chinese.m4a", new DrawVoiceAsset(
                "study/chase_away/label/chinese.m4a",
                "https://voice-cdn.example/vod/c20b00775001834818430644133/LM3aFbdAWOUA.m4a",
                "dc22f62327d1ab90e82cd72425915303",
                10887L));
        assetsByKey.put("study/chase_away/label/english.m4a", new DrawVoiceAsset(
                "study/chase_away/label/english.m4a",
                "https://voice-cdn.example/vod/bb8d54665001834818488152528/NYXOSImKS6kA.m4a",
                "06924dcdf7e53bb1de19d35bc3886857",
                18360L));
        // chat is the last topic in character order. A new topic sorting after it belongs below
        // this pair and needs both a chinese and an english put to match the two-per-topic layout
        // used throughout.
        assetsByKey.put("study/chat/label/chinese.m4a", new DrawVoiceAsset(
                "study/chat/label/chinese.m4a",
                "https://voice-cdn.example/vod/36bfdea45001834818428364680/mqNWQ1uEY0kA.m4a",
                "ab88f8633c7c8f066efba2b4a354d12c",
                11755L));
        // When this final put returns, the map holds all 100 keys from this list plus whatever the
        // caller had stored under other keys. No count or result is returned, so a caller that
        // needs to know what changed has to compare the map's keys or size itself.
        assetsByKey.put("study/chat/label/english.m4a", new DrawVoiceAsset(
                "study/chat/label/english.m4a",
                "https://voice-cdn.example/vod/09af9a745001834817988667572/mqImyAvxsAMA.m4a",
                "07e9d17988e8cb1266ad672e1f3a5056",
                13213L));
    }
}
