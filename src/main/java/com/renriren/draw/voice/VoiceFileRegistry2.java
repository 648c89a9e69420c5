/*
 * Fills a map supplied by the caller with voice assets for a run of study words from hop to i_b,
 * with a Chinese and an English label clip for each word. registerVoices is the only entry point.
 * For each of its 100 puts it builds a new DrawVoiceAsset and keys it by the same path string it
 * passes as the asset's first argument, so the lookup key and the asset's own path agree. The
 * class keeps no state of its own: everything goes into the caller's map, which must be non-null
 * and must accept put.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Package-private and final, so only code in com.renriren.draw.voice can reach it and nothing can
 * extend it. The class exists only to hold the static registration method below.
 */
final class VoiceFileRegistry2 {

    /**
     * The private constructor prevents instances from being created; registerVoices is static, so
     * callers never need one.
     */
    private VoiceFileRegistry2() {}

    /**
     * Adds entries to the given map and returns nothing; the result is the mutated map. It never
     * clears the map, so entries under other keys stay put, and an existing entry under one of
     * these keys is replaced. A null map fails with NullPointerException at the first put. A map
     * that rejects put throws UnsupportedOperationException, as the Map contract allows, leaving
     * earlier puts in place. A second call swaps in fresh instances with the same values and
     * leaves the size unchanged. The method does no locking, so a map shared between threads must
     * be guarded by the caller.
     */
    static void registerVoices(Map<String, DrawVoiceAsset> map) {
        // Each put repeats its key as the asset's first argument, and passes the second (an https
        // string), third (a 32-character hexadecimal string) and fourth (a long) arguments through
        // unchanged. For example, "study/hop/label/chinese.m4a" maps to an asset built with
        // 14112L. Renaming an entry means editing both copies of the path; otherwise the map key
        // and the asset's own path diverge.
        map.put("study/hop/label/chinese.m4a", new DrawVoiceAsset("study/hop/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/15de5de25001834818431920398/fEaszEuV8OMA.m4a", "6e72454dc230b11fa2a3fce27f5a9f24", 14112L));
        // Every word gets exactly two keys that differ only in the file name, chinese.m4a then
        // english.m4a, so a caller can pick the language by swapping that last segment.
        map.put("study/hop/label/english.m4a", new DrawVoiceAsset("study/hop/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a42e10c45001834818433429880/rdxIJklbL3gA.m4a", "b25b26ef4ce25c83a08c7d56075c83e0", 14076L));
        // Lookup uses String.equals on the whole path, with no prefix matching. A request under
        // "study/hop/" never returns this "hope" entry, and the two words carry unrelated values
        // (14112L against 11269L for the Chinese clips).
        map.put("study/hope/label/chinese.m4a", new DrawVoiceAsset("study/hope/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/05d6d0dc5001834818489000417/HS6KsAXHjpcA.m4a", "ebcbc8d4b50aa2740ed1fde2573c9e5f", 11269L));
        map.put("study/hope/label/english.m4a", new DrawVoiceAsset("study/hope/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a22cc8b35001834818022802541/aaOy7bFOhfgA.m4a", "19fd2f82e05552cfeef28cbee4718bba", 12137L));
        map.put("study/hope_m/label/chinese.m4a", new DrawVoiceAsset("study/hope_m/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/52bae1035001834818432250978/xXUfb713jMUA.m4a", "142132aaff5b3eb2a8cc24ee27982ff7", 22678L));
        // This English entry repeats the second, third and fourth arguments of the hope English
        // entry above (12137L), while the Chinese entry for hope_m has its own values (22678L).
        // Each put calls new, so the two keys hold separate instances with the same values.
        // Changing the hope literals does not touch this line, because each line carries its own
        // copy.
        map.put("study/hope_m/label/english.m4a", new DrawVoiceAsset("study/hope_m/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a22cc8b35001834818022802541/aaOy7bFOhfgA.m4a", "19fd2f82e05552cfeef28cbee4718bba", 12137L));
        map.put("study/horizon/label/chinese.m4a", new DrawVoiceAsset("study/horizon/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/52e2c5d95001834818432277113/RNTE00FwxC4A.m4a", "88ef45fb53309e1f21cbb5a31fef54d0", 22766L));
        map.put("study/horizon/label/english.m4a", new DrawVoiceAsset("study/horizon/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/502117195001834818432117426/LwREIMW3ufkA.m4a", "ff100fbe665c232a278ed22944e947f4", 18075L));
        // In the word segment between "study/" and "/label/", words are joined by underscores, as
        // in horizontal_line and hot_air_balloon. Callers must build keys with the same joining
        // for lookups to hit.
        map.put("study/horizontal_line/label/chinese.m4a", new DrawVoiceAsset("study/horizontal_line/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0a4964195001834818431435235/dvdgdBibq2wA.m4a", "a71a893135ebfd1e1d3d108c3954ff31", 11299L));
        map.put("study/horizontal_line/label/english.m4a", new DrawVoiceAsset("study/horizontal_line/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/c20a96455001834818430643949/kz1FXaxasT4A.m4a", "cbc4773bae4ab464f9830e3bcc6fd096", 23519L));
        map.put("study/horn/label/chinese.m4a", new DrawVoiceAsset("study/horn/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/576873a55001834818432456747/AoAdgLKFX8AA.m4a", "69857b1019fffef961845c4ca2047b42", 10753L));
        // The fourth argument differs between the two languages of a word, here 10753L for Chinese
        // against 13690L for English. Nothing ties the two values together, and nothing in this
        // method checks them.
        map.put("study/horn/label/english.m4a", new DrawVoiceAsset("study/horn/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/c957ac4b5001834818488725725/NmYF7ar3Iw8A.m4a", "444d938c4f69ac1e084f3392231fb9a4", 13690L));
        map.put("study/horrible/label/chinese.m4a", new DrawVoiceAsset("study/horrible/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/52bb46745001834818432251026/8oTrAXRj2YwA.m4a", "0a095de8de9a12f71c9e2de29edbfa43", 13023L));
        map.put("study/horrible/label/english.m4a", new DrawVoiceAsset("study/horrible/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/57697f3a5001834818432458410/lXj9LlaZAmIA.m4a", "83cdf3a1e37d3a6a15bcc649839d2f21", 15094L));
        map.put("study/horse/label/chinese.m4a", new DrawVoiceAsset("study/horse/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/5bfb75625001834816480854291/peX3aPW796oA.m4a", "a1b1326d5b02aea0da1e9acb79ba21c8", 21878L));
        map.put("study/horse/label/english.m4a", new DrawVoiceAsset("study/horse/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/5d76fefc5001834816415418219/O39XNE1fJRAA.m4a", "093441503439431e8ea24185a32e9281", 14769L));
        // A word that extends another, like horse_hoof after horse, is an independent key with its
        // own four arguments. Nothing is inherited from the shorter word.
        map.put("study/horse_hoof/label/chinese.m4a", new DrawVoiceAsset("study/horse_hoof/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b91058775001834818430293403/qczulhOOmeYA.m4a", "f27a5e2401c2041c4d24da4be60bb125", 11119L));
        map.put("study/horse_hoof/label/english.m4a", new DrawVoiceAsset("study/horse_hoof/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/577b879e5001834818432468080/1pyzh0C33tIA.m4a", "f9376ec2018577e2d35307fb4610859e", 16112L));
        map.put("study/hospital/label/chinese.m4a", new DrawVoiceAsset("study/hospital/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/07f3af9d5001834818431334277/iSGLzQyInK0A.m4a", "fc8e499fd758d80c81a99dab6303ff0e", 10942L));
        map.put("study/hospital/label/english.m4a", new DrawVoiceAsset("study/hospital/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ea829f5f5001834818434178054/mKo7r9eHFXgA.m4a", "915ba1c0e2f45143f2f8834ed030a8ac", 16924L));
        map.put("study/hot/label/chinese.m4a", new DrawVoiceAsset("study/hot/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/8395d1005001834818429344092/gPvP46wxJlEA.m4a", "dc781af8ea44458779d9e0886ce60b70", 10725L));
        map.put("study/hot/label/english.m4a", new DrawVoiceAsset("study/hot/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0a4964e35001834818431435299/xst9NRaBcbsA.m4a", "84797d6afbb844a3a5dc03b7479a7bed", 14099L));
        // The two clips for hot_air_balloon share no arguments besides the path pattern. The
        // Chinese one uses 22793L and the English one 20406L, and each has its own hexadecimal
        // string.
        map.put("study/hot_air_balloon/label/chinese.m4a", new DrawVoiceAsset("study/hot_air_balloon/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ec73f4545001834817251033705/qEWRnfHzg34A.m4a", "d8d9c3d1bee02fc902fc21016b846593", 22793L));
        map.put("study/hot_air_balloon/label/english.m4a", new DrawVoiceAsset("study/hot_air_balloon/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b48ce3405001834817250948190/o39n8yFhXb4A.m4a", "cdd461c4e3fa83d00b98531e14ae0083", 20406L));
        map.put("study/hot_dog/label/chinese.m4a", new DrawVoiceAsset("study/hot_dog/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/cfc7b58a5001834817675278328/mBt4RXmyhZcA.m4a", "bc84c9d49f550519e33ede3cc4de611a", 11348L));
        map.put("study/hot_dog/label/english.m4a", new DrawVoiceAsset("study/hot_dog/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/90dbd4b05001834817674883684/qbpAzAhi0UUA.m4a", "abfee6d777d5b171f9021cfd733b0de1", 14725L));
        map.put("study/hot_m/label/chinese.m4a", new DrawVoiceAsset("study/hot_m/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/09b0bffa5001834817988669873/EQs7ZrAZ4h4A.m4a", "b6c4d0bc9db6186e9905c21871326960", 11037L));
        // Same pattern as hope_m: this English entry reuses the exact arguments of the hot English
        // entry, including 14099L. Its Chinese entry has distinct values (11037L).
        map.put("study/hot_m/label/english.m4a", new DrawVoiceAsset("study/hot_m/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0a4964e35001834818431435299/xst9NRaBcbsA.m4a", "84797d6afbb844a3a5dc03b7479a7bed", 14099L));
        // Entries appear in ascending String.compareTo order of their keys. hot_to_the_touch comes
        // before hotel because '_' (0x5F) sorts below 'e' (0x65), and chinese comes before english
        // within each word. With a sorted map the iteration order matches this listing; with a
        // hash map nothing depends on it.
        map.put("study/hot_to_the_touch/label/chinese.m4a", new DrawVoiceAsset("study/hot_to_the_touch/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/52e3752e5001834818432278988/uefYVDxDVLsA.m4a", "a1e958a48f74d83077fc0cea1dec928b", 23090L));
        map.put("study/hot_to_the_touch/label/english.m4a", new DrawVoiceAsset("study/hot_to_the_touch/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/05d751635001834818489001189/b8XYBCaAJWkA.m4a", "faf0a392ac8d9c06103ecad6d590e6ac", 21695L));
        map.put("study/hotel/label/chinese.m4a", new DrawVoiceAsset("study/hotel/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ea829fc45001834818434178086/5kmpEKkcNfMA.m4a", "f63f04cc60ce537d749b28ad2d89f50b", 11323L));
        map.put("study/hotel/label/english.m4a", new DrawVoiceAsset("study/hotel/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a43ba8595001834818433431174/VG8BSoTWNJ8A.m4a", "ddefea0d056ccbb5b660e83cd5c56f9b", 15511L));
        // hour and house are neighbours in the ordering only because 'r' sorts before 's' at the
        // fifth character. Nothing groups related words, so search by exact key rather than by
        // position in the list.
        map.put("study/hour/label/chinese.m4a", new DrawVoiceAsset("study/hour/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/54b9613c5001834818432307851/TU2yqIEMDjYA.m4a", "da238a645d3ce1a4726d89ecd8cea68b", 12013L));
        map.put("study/hour/label/english.m4a", new DrawVoiceAsset("study/hour/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/f36a2afc5001834818434517252/ZDRHrrkE0PEA.m4a", "7084e8ca83cca62a1407ab930ab33f3d", 12557L));
        map.put("study/house/label/chinese.m4a", new DrawVoiceAsset("study/house/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/6a4b651f5001834816028904924/yVsLA6BODJQA.m4a", "dad8fde05097dc623ab129ba0441aded", 22774L));
        map.put("study/house/label/english.m4a", new DrawVoiceAsset("study/house/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/58c8f88b5001834815884608098/mGBc776k44QA.m4a", "c157260953e29d6ffdd342f0314861fd", 13943L));
        map.put("study/house_m/label/chinese.m4a", new DrawVoiceAsset("study/house_m/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0a49687d5001834818431435347/V8eGt4IbENYA.m4a", "0433458aa965399f62a219e35a644dd1", 10650L));
        // The English clip for house_m repeats the house English arguments (13943L). Its Chinese
        // clip is separate (10650L against 22774L for house).
        map.put("study/house_m/label/english.m4a", new DrawVoiceAsset("study/house_m/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/58c8f88b5001834815884608098/mGBc776k44QA.m4a", "c157260953e29d6ffdd342f0314861fd", 13943L));
        map.put("study/house_mm/label/chinese.m4a", new DrawVoiceAsset("study/house_mm/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b4451cfc5001834818430079361/9Xo5yswJPkoA.m4a", "846004c620712705e868211e38d93f42", 11966L));
        // A third key, house_mm, also carries the house English arguments. After this line, three
        // English keys map to three separate instances built from the same literals, and three
        // Chinese keys map to three different sets of values.
        map.put("study/house_mm/label/english.m4a", new DrawVoiceAsset("study/house_mm/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/58c8f88b5001834815884608098/mGBc776k44QA.m4a", "c157260953e29d6ffdd342f0314861fd", 13943L));
        map.put("study/hovercraft/label/chinese.m4a", new DrawVoiceAsset("study/hovercraft/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/3bd5e19a5001834817252144068/nfelYBd29aMA.m4a", "9e5aac0d7eef905f9273afbe507b8900", 13683L));
        map.put("study/hovercraft/label/english.m4a", new DrawVoiceAsset("study/hovercraft/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/40a694fc5001834817252368035/y4HBjg6JGhIA.m4a", "6efa1cb345d3b317d1c8d64cc27148a6", 17592L));
        // Nothing here checks the numeric argument. Across all 100 puts it ranges from 9772L on
        // this line, the only value under 10000, up to 23519L for the horizontal_line English
        // clip.
        map.put("study/how/label/chinese.m4a", new DrawVoiceAsset("study/how/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ea82a4015001834818434178182/kGV0MkEAR6sA.m4a", "b5caa6471158bcce66fef31d75e250fd", 9772L));
        map.put("study/how/label/english.m4a", new DrawVoiceAsset("study/how/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0952ee2b5001834817988613554/vJ5zNR5HY4cA.m4a", "f7dcc430535bf5e47c0ecc2fac3f0006", 14040L));
        // how_about and how_about_you, a few lines below, are separate keys with unrelated values.
        // A lookup for one never falls back to the other.
        map.put("study/how_about/label/chinese.m4a", new DrawVoiceAsset("study/how_about/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/3bddd03f5001834818435336741/AyE9FLaTR8gA.m4a", "a624e5a4f09e1511735adc0b9f3905a9", 11178L));
        map.put("study/how_about/label/english.m4a", new DrawVoiceAsset("study/how_about/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a43b17dc5001834818433430088/40Xa3LNRHLYA.m4a", "a8bae437252900f601e39437b8e9381c", 17165L));
        map.put("study/how_about_you/label/chinese.m4a", new DrawVoiceAsset("study/how_about_you/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/52bb68985001834818432251831/iKMAAGYGrwwA.m4a", "dd9b861451432a9fab96587ef08e69f8", 10301L));
        map.put("study/how_about_you/label/english.m4a", new DrawVoiceAsset("study/how_about_you/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/8395d4c15001834818429344156/aFbxEbATla0A.m4a", "62625c0359cb572fc67a3ca5cd99ebaf", 19658L));
        map.put("study/how_could/label/chinese.m4a", new DrawVoiceAsset("study/how_could/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0a3989775001834818431429500/OVNNx3pVVW8A.m4a", "d9e76e7699e46ee115c64d657b6091d8", 10545L));
        map.put("study/how_could/label/english.m4a", new DrawVoiceAsset("study/how_could/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/038265385001834818431169230/CTalz59QE0MA.m4a", "f5dc8a1f9b6fe241171dc9c61fe65c07", 15557L));
        map.put("study/how_long/label/chinese.m4a", new DrawVoiceAsset("study/how_long/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/09afaaf35001834817988667931/ehkQ8fClMr8A.m4a", "5f0c7c183286559b5b5da79d891017fe", 15614L));
        map.put("study/how_long/label/english.m4a", new DrawVoiceAsset("study/how_long/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/09af16995001834817988666776/5xeMd8WqnUgA.m4a", "51b6d203423c136f548d9484674dc80f", 14672L));
        // The second argument differs from word to word. Within this listing, identical second
        // arguments appear only where a _m or _mm key repeats its base word's English entry.
        map.put("study/how_many/label/chinese.m4a", new DrawVoiceAsset("study/how_many/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/42ef6b2a5001834818435646946/MyALDhuLHBkA.m4a", "b28455c2fb37e5f83616394d754cd7db", 22618L));
        map.put("study/how_many/label/english.m4a", new DrawVoiceAsset("study/how_many/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/f83831835001834818434736625/wLiad5LAmBwA.m4a", "1cc7cdc584ecd9a40b5efb87d57b1929", 15513L));
        map.put("study/how_much/label/chinese.m4a", new DrawVoiceAsset("study/how_much/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/57687ba35001834818432456907/OECP2Xrxl4MA.m4a", "23a1530fd2f8d31c016f8f5db133ee34", 13511L));
        map.put("study/how_much/label/english.m4a", new DrawVoiceAsset("study/how_much/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0953fe6f5001834817988615358/25jLCboc3v8A.m4a", "11c02ca782e9d7255b5a6b8359928a26", 17054L));
        map.put("study/how_often/label/chinese.m4a", new DrawVoiceAsset("study/how_often/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a22cc4725001834818022802441/V8kqelt911wA.m4a", "8400dd52fd56da9dfe08e0ee90260fe1", 14572L));
        map.put("study/how_often/label/english.m4a", new DrawVoiceAsset("study/how_often/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/c1f98d985001834818430635710/zDVMFYxCLioA.m4a", "0c05108d4df9e83152de8010c40a2f3e", 17445L));
        map.put("study/how_old/label/chinese.m4a", new DrawVoiceAsset("study/how_old/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/578aeea15001834818432473357/sJ7EeaEyrCoA.m4a", "78925237db389dfde199170d4bf05141", 11509L));
        map.put("study/how_old/label/english.m4a", new DrawVoiceAsset("study/how_old/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b44520fb5001834818430079441/982yNV7FMtcA.m4a", "c17ef3b842dfa4a6557c5eb05afd3641", 16077L));
        // howl sorts after how_old because '_' is below 'l'. Every how_ entry therefore sits
        // between how and howl, keeping the ascending order the whole listing follows.
        map.put("study/howl/label/chinese.m4a", new DrawVoiceAsset("study/howl/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/15de6a5b5001834818431920670/VNr3Yw3C43AA.m4a", "0a9c15fb69d5a0497983515bdb9382a8", 11506L));
        map.put("study/howl/label/english.m4a", new DrawVoiceAsset("study/howl/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/c247bb8d5001834818488418683/oXyT17HIYwoA.m4a", "2f0721b4487e369fdd317bf822da737a", 14567L));
        map.put("study/huai_river/label/chinese.m4a", new DrawVoiceAsset("study/huai_river/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/09b022745001834817988668463/SR9LPtBZ1zQA.m4a", "b76a6baa4bb7e5ffae956ead990b3faa", 22718L));
        map.put("study/huai_river/label/english.m4a", new DrawVoiceAsset("study/huai_river/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/63002a415001834818432946820/Z2CN9dQZ0uIA.m4a", "5811a12f4de1e590bce6c29d6a4680c5", 18222L));
        // Multi-word place names follow the same underscore joining in the word segment and get
        // the same two language keys as single words.
        map.put("study/huangpu_river/label/chinese.m4a", new DrawVoiceAsset("study/huangpu_river/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/15e0065b5001834818431923424/IAjRabFxjagA.m4a", "cd358f8562079a50557e8ed80c3de1a4", 13167L));
        map.put("study/huangpu_river/label/english.m4a", new DrawVoiceAsset("study/huangpu_river/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/60969ac15001834818432832196/BYskjX5KUeUA.m4a", "c9229cd698462905f5faf1d730d8e79c", 21166L));
        map.put("study/hug/label/chinese.m4a", new DrawVoiceAsset("study/hug/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/631080845001834818432953177/hIKHTbpyH2gA.m4a", "ab1cd3105662279e709222674471ad11", 22794L));
        map.put("study/hug/label/english.m4a", new DrawVoiceAsset("study/hug/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/60959f405001834818432830854/Hah6QlIrrqIA.m4a", "08d68974795e1b2a82be7a0e228edfcb", 14265L));
        map.put("study/hug_m/label/chinese.m4a", new DrawVoiceAsset("study/hug_m/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/09af16d75001834817988666792/fEsGMznQ1vcA.m4a", "dce97fa30a55371a49b03c86280e7d70", 11338L));
        // The hug_m English entry reuses the hug English arguments (14265L), while its Chinese
        // entry stands alone with 11338L.
        map.put("study/hug_m/label/english.m4a", new DrawVoiceAsset("study/hug_m/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/60959f405001834818432830854/Hah6QlIrrqIA.m4a", "08d68974795e1b2a82be7a0e228edfcb", 14265L));
        map.put("study/huge/label/chinese.m4a", new DrawVoiceAsset("study/huge/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ea82392b5001834818434177949/DcQUAHz933IA.m4a", "05e96258472bd8ff1085ecab24235215", 10704L));
        map.put("study/huge/label/english.m4a", new DrawVoiceAsset("study/huge/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/6097b7425001834818432834258/q46BaAEFhAoA.m4a", "fb4bf2586110d018225ebe7085d91d9f", 15467L));
        map.put("study/huge_m/label/chinese.m4a", new DrawVoiceAsset("study/huge_m/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b91062015001834818430293683/laJsVbXpXsoA.m4a", "cc69a30c38274dde4b215aeb87640e9f", 10823L));
        // huge_m repeats the huge English arguments (15467L). The huge_mm English entry two lines
        // below does the same, so all three huge English keys carry one set of literals, each in
        // its own instance.
        map.put("study/huge_m/label/english.m4a", new DrawVoiceAsset("study/huge_m/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/6097b7425001834818432834258/q46BaAEFhAoA.m4a", "fb4bf2586110d018225ebe7085d91d9f", 15467L));
        map.put("study/huge_mm/label/chinese.m4a", new DrawVoiceAsset("study/huge_mm/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0c6748195001834818431503923/mkawBmijraYA.m4a", "260ec5970a6619a1560d0ae9b01b48db", 22946L));
        // This completes the huge family. Its Chinese values differ from each other (10704L,
        // 10823L, 22946L), while its English values are equal across the three keys.
        map.put("study/huge_mm/label/english.m4a", new DrawVoiceAsset("study/huge_mm/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/6097b7425001834818432834258/q46BaAEFhAoA.m4a", "fb4bf2586110d018225ebe7085d91d9f", 15467L));
        map.put("study/hugo/label/chinese.m4a", new DrawVoiceAsset("study/hugo/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/52f2c2c45001834818432283667/fQsdxNEmcasA.m4a", "021dc3b7e0932911e83ce052a2498d49", 11041L));
        map.put("study/hugo/label/english.m4a", new DrawVoiceAsset("study/hugo/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a2308f415001834818433374365/ozfSa9FavuwA.m4a", "7cafe5c43fe72af84651846297073edd", 15476L));
        map.put("study/hum/label/chinese.m4a", new DrawVoiceAsset("study/hum/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/05d75d3e5001834818489001418/aBZT1PUqzBkA.m4a", "a470c418b1aaa6ac1ecf3b5b99002c1d", 22869L));
        map.put("study/hum/label/english.m4a", new DrawVoiceAsset("study/hum/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/54c9cc9e5001834818432314693/2lmaa0k0A80A.m4a", "a2f8c3187fe310530393e62ce6ecb918", 15167L));
        // The key is used exactly as written. A caller must supply "humburger" with this spelling,
        // because map lookup compares the whole string, character by character and
        // case-sensitively.
        map.put("study/humburger/label/chinese.m4a", new DrawVoiceAsset("study/humburger/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/52e3dfa65001834818432279196/Sx2HdY511FIA.m4a", "9bff76990ba5433ad75baefbc32e5051", 12714L));
        map.put("study/humburger/label/english.m4a", new DrawVoiceAsset("study/humburger/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/5768e21c5001834818432457035/APaEJ8hxawYA.m4a", "35c6ee7582362f7f6131b84c2c553eb3", 18738L));
        map.put("study/hundred/label/chinese.m4a", new DrawVoiceAsset("study/hundred/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ddcf49215001834816872931820/u03zmY77fA8A.m4a", "17463e71ee64af81ea63c45143407a29", 23031L));
        map.put("study/hundred/label/english.m4a", new DrawVoiceAsset("study/hundred/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/17ffe63f5001834816873118802/wrg2pzPPklUA.m4a", "2aed7081911b9d649b0ae2144f81db90", 15597L));
        // The order runs hundred, then hundred_million, then hungry, since "hund" sorts before
        // "hung" at the fourth character and '_' sorts before any lowercase letter.
        map.put("study/hundred_million/label/chinese.m4a", new DrawVoiceAsset("study/hundred_million/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/73a016d75001834816619155201/mPvgyPM97nAA.m4a", "7931a552e23b5b0b053044e44708ab0e", 22261L));
        map.put("study/hundred_million/label/english.m4a", new DrawVoiceAsset("study/hundred_million/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/d02c712c5001834816872384757/qoNTa0foU1AA.m4a", "9b7a1a288f27c837147bdad58e360135", 20198L));
        map.put("study/hungry/label/chinese.m4a", new DrawVoiceAsset("study/hungry/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a43b247c5001834818433430376/qFwdPL1L4fcA.m4a", "ae65ea87706ec69b3d42409d3d8c9042", 10810L));
        map.put("study/hungry/label/english.m4a", new DrawVoiceAsset("study/hungry/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/08190e405001834818431356744/a9P6qFdxfNkA.m4a", "6051643a67d6f959b37001fe4f6412c8", 15383L));
        map.put("study/hurried/label/chinese.m4a", new DrawVoiceAsset("study/hurried/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/f19067de5001834818434481353/SbmpPEDB7vMA.m4a", "9bdf7bd985bcde1ae5e920bd325e761a", 22890L));
        map.put("study/hurried/label/english.m4a", new DrawVoiceAsset("study/hurried/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/52bbd2f95001834818432252039/DOnEdYsxakkA.m4a", "2f6115f2a6150f0dfb2c8d4e2bbb0aa0", 14008L));
        // hurried sorts before hurry ('i' below 'y'), and hurry before hurry_up and hurt, so a
        // shorter key precedes its own extensions.
        map.put("study/hurry/label/chinese.m4a", new DrawVoiceAsset("study/hurry/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/c1fba5bd5001834818430639126/54iIX9tEWWgA.m4a", "2f19a5512bc88723731c6b7868aef16a", 11260L));
        map.put("study/hurry/label/english.m4a", new DrawVoiceAsset("study/hurry/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/09ae8e7b5001834817988665878/dJCHWDaKxiIA.m4a", "cb8e8b36ada5a134f4b69126ce99a4ed", 13303L));
        map.put("study/hurry_up/label/chinese.m4a", new DrawVoiceAsset("study/hurry_up/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0953764c5001834817988614455/0udlBzZHci0A.m4a", "3770b461bd18413b76ebc2507fb53f11", 11126L));
        map.put("study/hurry_up/label/english.m4a", new DrawVoiceAsset("study/hurry_up/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0952ee695001834817988613570/R7XOXgd1V2cA.m4a", "e12199d6b5d196a719564e577b5fe0d8", 15231L));
        map.put("study/hurt/label/chinese.m4a", new DrawVoiceAsset("study/hurt/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b910ed5e5001834818430294607/1V6eqGyZYvgA.m4a", "5ecff36923606663d622e9c011fd9723", 11984L));
        map.put("study/hurt/label/english.m4a", new DrawVoiceAsset("study/hurt/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0c67ae925001834818431504051/FF3ddBswKhkA.m4a", "38f4b29ac42b9f7c6932482c32baf260", 13761L));
        // The numbers for husband follow the usual pattern, with the Chinese clip's numeric
        // argument (11103L) smaller than the English one (16908L). That relation holds for many
        // words here but not all: horse's Chinese value, 21878L, exceeds its English one.
        map.put("study/husband/label/chinese.m4a", new DrawVoiceAsset("study/husband/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/42efd5645001834818435647138/7Ay4t34IrG0A.m4a", "8f0250a395b8d8db9088a69c0a209981", 11103L));
        map.put("study/husband/label/english.m4a", new DrawVoiceAsset("study/husband/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a22ff65d5001834818433373083/ht6XXV2CPvQA.m4a", "a7f65ded636536eb911a18540a14f4d3", 16908L));
        // The i_b pair ends the listing. Like every other word it gets a chinese key first and an
        // english key second, with its own arguments (22688L and 12488L).
        map.put("study/i_b/label/chinese.m4a", new DrawVoiceAsset("study/i_b/label/chinese.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        // With this put the method has added 100 keys for 50 words, each mapping to a newly
        // constructed asset. The map grows by at most 100 entries, fewer when these keys were
        // already present.
        map.put("study/i_b/label/english.m4a", new DrawVoiceAsset("study/i_b/label/english.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/07d196995001834817305722318/VPjAnaQpaQMA.m4a", "d025b4810be286e34e75ea16aef505f3", 12488L));
    }
}
