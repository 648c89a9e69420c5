/*
 * Fills a map supplied by the caller with a fixed table of voice assets. Each key is a relative
 * path of the form study/<word>/label/<chinese|english>.m4a. The single static method makes one
 * Map.put call per entry and returns nothing, so every effect lands on the map passed in; the
 * class keeps no state of its own. Each value is a new DrawVoiceAsset built from four things: the
 * same path as its key, a remote .m4a location, a 32-character hex string and a long. Keys come in
 * Chinese/English pairs for each word. Every _m or _mm variant repeats its base word's English
 * data but has its own Chinese data.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Holds the static routine that fills the table. The class is final and has only a private
 * constructor, so it cannot be subclassed or instantiated. Being package-private, it can be
 * reached only from code in com.renriren.draw.voice.
 */
final class VoiceResourceCatalog {
    /**
     * Empty and private, so the class is used only through its static method and no instance ever
     * exists to carry data.
     */
    private VoiceResourceCatalog() {
    }

    /**
     * Adds exactly 100 mappings, two for each of 50 words. All keys are distinct, so one call
     * never overwrites its own entries. Under the Map.put contract, a mapping the caller already
     * had under one of these keys is replaced, and keys outside this table are left alone. A
     * second call leaves the same key set but holds fresh asset instances. A null map fails with
     * NullPointerException at the first put. An unmodifiable map usually throws
     * UnsupportedOperationException there, before anything is added.
     */
    static void putVoiceEntries(Map<String, DrawVoiceAsset> map) {
        // The key string is repeated word for word as the asset's first constructor argument, and
        // this holds for every entry below. A lookup by key therefore returns an asset that
        // carries the same path; editing only one of the two would make them disagree. The table
        // starts at okay_m, and no plain okay entry appears in it.
        map.put("study/okay_m/label/chinese.m4a", new DrawVoiceAsset("study/okay_m/label/chinese.m4a", "https://voice-cdn.example/vod/5789de1f5001834818432471537/Y4P32gPV6oYA.m4a", "f6df80e831482504fc63bc543e1f7670", 9900L));
        map.put("study/okay_m/label/english.m4a", new DrawVoiceAsset("study/okay_m/label/english.m4a", "https://voice-cdn.example/vod/f139c3a05001834818434438326/5qTWKOuyvboA.m4a", "dffed9108c56af8ad4654b5ccd1f2f13", 13375L));
        // The Chinese clip for okay_mm has its own location, hex string and number (11420L), all
        // different from the okay_m Chinese entry two lines above.
        map.put("study/okay_mm/label/chinese.m4a", new DrawVoiceAsset("study/okay_mm/label/chinese.m4a", "https://voice-cdn.example/vod/f19185295001834818434483479/rrWlCKfBNq4A.m4a", "e76169d33b44fec0aa316d6f5f70549a", 11420L));
        // The English data here matches the okay_m English entry exactly: same location, same hex
        // string and 13375L. The two keys still get separate DrawVoiceAsset objects that differ
        // only in the path argument, so changing one line does not affect the other.
        map.put("study/okay_mm/label/english.m4a", new DrawVoiceAsset("study/okay_mm/label/english.m4a", "https://voice-cdn.example/vod/f139c3a05001834818434438326/5qTWKOuyvboA.m4a", "dffed9108c56af8ad4654b5ccd1f2f13", 13375L));
        // Starts the old family: old, old_book, old_m, old_man, older and older_brother. Keys run
        // in ascending string order through the whole table, and Chinese comes before English
        // within each pair because 'c' sorts before 'e'. A map that keeps insertion order, such as
        // LinkedHashMap, will iterate them in that sorted order.
        map.put("study/old/label/chinese.m4a", new DrawVoiceAsset("study/old/label/chinese.m4a", "https://voice-cdn.example/vod/5789de5d5001834818432471553/OHSBPBpxdiEA.m4a", "2290423ca4ac17c200ade89f10cc94dd", 10507L));
        map.put("study/old/label/english.m4a", new DrawVoiceAsset("study/old/label/english.m4a", "https://voice-cdn.example/vod/52adab085001834818432249669/BkSeopk0WVYA.m4a", "14add540383c1a1b0da8cd387bc1dbd4", 13634L));
        map.put("study/old_book/label/chinese.m4a", new DrawVoiceAsset("study/old_book/label/chinese.m4a", "https://voice-cdn.example/vod/a22cb7955001834818022802138/MVLgA6V4NfgA.m4a", "f053e78c7d4098d3673e346f800e723e", 11347L));
        map.put("study/old_book/label/english.m4a", new DrawVoiceAsset("study/old_book/label/english.m4a", "https://voice-cdn.example/vod/54c8bf7a5001834818432312907/va3ReJUMO6UA.m4a", "5fc2a9979ab2f65896c61247bbdc917d", 16690L));
        map.put("study/old_m/label/chinese.m4a", new DrawVoiceAsset("study/old_m/label/chinese.m4a", "https://voice-cdn.example/vod/ea8349ea5001834818434179784/q8AnPed4ZmcA.m4a", "99ed71261846a1c33b756b7ae4b8f1b9", 11788L));
        // Repeats the plain old English data: 13634L, with the same hex string and location as the
        // study/old English line. The old_m Chinese entry above has data of its own. For example,
        // get("study/old_m/label/english.m4a") and get("study/old/label/english.m4a") return
        // assets whose second, third and fourth arguments are equal.
        map.put("study/old_m/label/english.m4a", new DrawVoiceAsset("study/old_m/label/english.m4a", "https://voice-cdn.example/vod/52adab085001834818432249669/BkSeopk0WVYA.m4a", "14add540383c1a1b0da8cd387bc1dbd4", 13634L));
        // old_man is a word of its own, not a suffix variant, so both of its clips carry distinct
        // data, unlike old_m. It sorts after old_m because '/' comes before 'a'.
        map.put("study/old_man/label/chinese.m4a", new DrawVoiceAsset("study/old_man/label/chinese.m4a", "https://voice-cdn.example/vod/5768f7a55001834818432457557/HeLuafTfIOAA.m4a", "2f1968ce584cf4edc0d9633ba0a2aa6d", 10724L));
        map.put("study/old_man/label/english.m4a", new DrawVoiceAsset("study/old_man/label/english.m4a", "https://voice-cdn.example/vod/014d20605001834818431081776/sRYVoH9UvWQA.m4a", "4285b53e5d099045ec7221cb41260390", 15671L));
        map.put("study/older/label/chinese.m4a", new DrawVoiceAsset("study/older/label/chinese.m4a", "https://voice-cdn.example/vod/ea8213615001834818434177084/EIJYzNZoA1YA.m4a", "0af34aae0d81a43ea6d055faabcb3c68", 14947L));
        map.put("study/older/label/english.m4a", new DrawVoiceAsset("study/older/label/english.m4a", "https://voice-cdn.example/vod/c20b01405001834818430644196/i2dacacu2AcA.m4a", "b35560876a7878ab935108ff8b6d7089", 13940L));
        map.put("study/older_brother/label/chinese.m4a", new DrawVoiceAsset("study/older_brother/label/chinese.m4a", "https://voice-cdn.example/vod/a42c5a835001834818433426477/WydRq0DPAa4A.m4a", "71e45c5a546ee36f86204b04f77bd525", 11160L));
        map.put("study/older_brother/label/english.m4a", new DrawVoiceAsset("study/older_brother/label/english.m4a", "https://voice-cdn.example/vod/0c9cf93e5001834818431532683/RuTwpzTRAaUA.m4a", "01cc6b0c0dcf312f4e6efe65a7e364f0", 18512L));
        // oliver's Chinese line carries 22680L. Across the table the long values range from 9900L
        // (okay_m Chinese) to 24214L (one_after_another English), so none is zero or negative.
        map.put("study/oliver/label/chinese.m4a", new DrawVoiceAsset("study/oliver/label/chinese.m4a", "https://voice-cdn.example/vod/0a48d7f75001834818431434252/ZgA7ASRdym8A.m4a", "b3d529a7ddf9c5ce9ce43681cabc833e", 22680L));
        map.put("study/oliver/label/english.m4a", new DrawVoiceAsset("study/oliver/label/english.m4a", "https://voice-cdn.example/vod/0381f65d5001834818431168911/uQt7AHPa3JIA.m4a", "dc1c27d1c3a6d5abed937764c56f1457", 13965L));
        map.put("study/on/label/chinese.m4a", new DrawVoiceAsset("study/on/label/chinese.m4a", "https://voice-cdn.example/vod/b90f3ca35001834818430291399/oZxBX9Tki9oA.m4a", "bd3aea7d283dfb5d5e3c90484a2909ce", 13176L));
        map.put("study/on/label/english.m4a", new DrawVoiceAsset("study/on/label/english.m4a", "https://voice-cdn.example/vod/42a77fff5001834818435607425/t8X60E0e9HcA.m4a", "05aab0832c43488ea99b5a81c63684e5", 10946L));
        map.put("study/on_foot/label/chinese.m4a", new DrawVoiceAsset("study/on_foot/label/chinese.m4a", "https://voice-cdn.example/vod/09aef8505001834817988666038/DyzWjHS7vqcA.m4a", "83332104dd4edd629f6b979693916b97", 11245L));
        map.put("study/on_foot/label/english.m4a", new DrawVoiceAsset("study/on_foot/label/english.m4a", "https://voice-cdn.example/vod/0b2903985001834818489299938/LxHwUYOcPWoA.m4a", "25188fe9cb275a606a80243b5be73b96", 17354L));
        // Heads the once group: once, once_again, once_m and once_mm. The English lines of once_m
        // and once_mm take their data from this entry (16301L), so three English keys resolve to
        // one remote clip.
        map.put("study/once/label/chinese.m4a", new DrawVoiceAsset("study/once/label/chinese.m4a", "https://voice-cdn.example/vod/c966f15c5001834818488730201/XiBYIf8zDx0A.m4a", "178e95a6a7d8ba94bd6280738178dfb8", 11037L));
        map.put("study/once/label/english.m4a", new DrawVoiceAsset("study/once/label/english.m4a", "https://voice-cdn.example/vod/0381e5e15001834818431168555/u5IIjV8AiogA.m4a", "881b2f5ce4b871b1a0b258cc2ef508ac", 16301L));
        map.put("study/once_again/label/chinese.m4a", new DrawVoiceAsset("study/once_again/label/chinese.m4a", "https://voice-cdn.example/vod/577c13835001834818432469048/JnEgVfkaqMoA.m4a", "6080bdac0ef038b68387ecf12941687e", 23153L));
        map.put("study/once_again/label/english.m4a", new DrawVoiceAsset("study/once_again/label/english.m4a", "https://voice-cdn.example/vod/039151e05001834818431173981/XOWne1Q1saMA.m4a", "86b307d1bd05d725b2529b5e80f0aa18", 18254L));
        // A worked case of the suffix rule: once_m Chinese is 10672L with its own location, while
        // its English partner on the next line repeats once's 16301L entry field for field.
        map.put("study/once_m/label/chinese.m4a", new DrawVoiceAsset("study/once_m/label/chinese.m4a", "https://voice-cdn.example/vod/5778ccf55001834818432463103/aAsbqK4BwfwA.m4a", "f62e6232ea544cb84b11db326845a402", 10672L));
        map.put("study/once_m/label/english.m4a", new DrawVoiceAsset("study/once_m/label/english.m4a", "https://voice-cdn.example/vod/0381e5e15001834818431168555/u5IIjV8AiogA.m4a", "881b2f5ce4b871b1a0b258cc2ef508ac", 16301L));
        // once_mm follows the same pattern as once_m. Its Chinese line has distinct data (11493L),
        // and its English line is the third copy of the once English data.
        map.put("study/once_mm/label/chinese.m4a", new DrawVoiceAsset("study/once_mm/label/chinese.m4a", "https://voice-cdn.example/vod/bffd1d9f5001834818430582095/BDxfa8U9yB8A.m4a", "474e374a705b958ca44af5d437ce1ba5", 11493L));
        map.put("study/once_mm/label/english.m4a", new DrawVoiceAsset("study/once_mm/label/english.m4a", "https://voice-cdn.example/vod/0381e5e15001834818431168555/u5IIjV8AiogA.m4a", "881b2f5ce4b871b1a0b258cc2ef508ac", 16301L));
        // The numeral and measure words that follow (one_after_another, one_billion, one_million,
        // one_page, one_second, one_ton, one_trillion, one_year_old) each have their own data in
        // both languages. None of them copies the plain one entry, even where the word starts with
        // "one".
        map.put("study/one/label/chinese.m4a", new DrawVoiceAsset("study/one/label/chinese.m4a", "https://voice-cdn.example/vod/dd9851dd5001834816872900073/tp5a2uUcgykA.m4a", "cda4f72243903aa724778f95f8cdeacd", 22094L));
        map.put("study/one/label/english.m4a", new DrawVoiceAsset("study/one/label/english.m4a", "https://voice-cdn.example/vod/180050bd5001834816873119016/ThvDsm3TlhMA.m4a", "2822b9a2105b46ea8eb40aaae0a93592", 14112L));
        // one_after_another's English line holds 24214L, the largest long value in the table. It
        // sorts right after one because '_' comes before every lowercase letter.
        map.put("study/one_after_another/label/chinese.m4a", new DrawVoiceAsset("study/one_after_another/label/chinese.m4a", "https://voice-cdn.example/vod/0b27e6d85001834818489297859/kxambIq3CyoA.m4a", "5b379328e2164515bd0f8b314ca38f36", 22571L));
        map.put("study/one_after_another/label/english.m4a", new DrawVoiceAsset("study/one_after_another/label/english.m4a", "https://voice-cdn.example/vod/ea8217c55001834818434177196/JM3aoqa9dTsA.m4a", "b169b8ef69a768519ef3d86c1d6980ff", 24214L));
        map.put("study/one_billion/label/chinese.m4a", new DrawVoiceAsset("study/one_billion/label/chinese.m4a", "https://voice-cdn.example/vod/cfacb07d5001834816872312805/lFJ38ZaLW4EA.m4a", "ef6c3c7d68f3cdaadbc6c2e2bb8cb232", 22698L));
        map.put("study/one_billion/label/english.m4a", new DrawVoiceAsset("study/one_billion/label/english.m4a", "https://voice-cdn.example/vod/d9025ba15001834816872714470/ftilkEQ1JmUA.m4a", "ca2146cc5d137b003be6eec47ad6ac7e", 19539L));
        map.put("study/one_million/label/chinese.m4a", new DrawVoiceAsset("study/one_million/label/chinese.m4a", "https://voice-cdn.example/vod/d6ac99ff5001834816872613182/v4q4KMFlnWgA.m4a", "e5fb35cbce17847ea47a950142d4380a", 22744L));
        map.put("study/one_million/label/english.m4a", new DrawVoiceAsset("study/one_million/label/english.m4a", "https://voice-cdn.example/vod/b03970005001834816661472607/ZDgL78EdeBoA.m4a", "785e25edfdbb0d360803a89188154b9f", 18803L));
        map.put("study/one_page/label/chinese.m4a", new DrawVoiceAsset("study/one_page/label/chinese.m4a", "https://voice-cdn.example/vod/07e3d11d5001834818431328472/lAMBrUCaCwgA.m4a", "e3021230fe2e7748cc07fdd4a8de8012", 22852L));
        map.put("study/one_page/label/english.m4a", new DrawVoiceAsset("study/one_page/label/english.m4a", "https://voice-cdn.example/vod/a22eee1b5001834818433371443/mwCecQcJMh8A.m4a", "8a500a20715e6f34fcb9922d81bcb234", 18939L));
        map.put("study/one_second/label/chinese.m4a", new DrawVoiceAsset("study/one_second/label/chinese.m4a", "https://voice-cdn.example/vod/11dffda95001834818489559231/vBSdIFmB6VcA.m4a", "3fe7defa035b03940dd92d239231ff1f", 10827L));
        map.put("study/one_second/label/english.m4a", new DrawVoiceAsset("study/one_second/label/english.m4a", "https://voice-cdn.example/vod/bffc195a5001834818430580533/6l36OmgB0wYA.m4a", "ef659d4e11add1691c40891cb931b027", 20528L));
        map.put("study/one_ton/label/chinese.m4a", new DrawVoiceAsset("study/one_ton/label/chinese.m4a", "https://voice-cdn.example/vod/e829be3e5001834818434071781/Ba4GN9h7NjEA.m4a", "ce645ff831e646bab84ce0d0b7ec2caa", 10362L));
        map.put("study/one_ton/label/english.m4a", new DrawVoiceAsset("study/one_ton/label/english.m4a", "https://voice-cdn.example/vod/09ae81955001834817988665566/bQ2IUMAYUcMA.m4a", "8408cf23ca5a5c9ae3991e2dfc9235ad", 17036L));
        map.put("study/one_trillion/label/chinese.m4a", new DrawVoiceAsset("study/one_trillion/label/chinese.m4a", "https://voice-cdn.example/vod/180fc5c55001834816873124685/bvS96qFEdYYA.m4a", "53471a277b78a7c1089cdf4dad72b9c6", 22599L));
        map.put("study/one_trillion/label/english.m4a", new DrawVoiceAsset("study/one_trillion/label/english.m4a", "https://voice-cdn.example/vod/1f8cc8e75001834816873492409/tpDjeUPMT98A.m4a", "c31ebe3db07b27685a1e8e35b5976b91", 19882L));
        map.put("study/one_year_old/label/chinese.m4a", new DrawVoiceAsset("study/one_year_old/label/chinese.m4a", "https://voice-cdn.example/vod/07f20dcd5001834818431331300/q5DGo4uHxaIA.m4a", "02f773912b75c97d8f644f6e278a1dc3", 11192L));
        map.put("study/one_year_old/label/english.m4a", new DrawVoiceAsset("study/one_year_old/label/english.m4a", "https://voice-cdn.example/vod/f847879c5001834818434741505/fsEw71SybRYA.m4a", "9639d3586ce699f7cdcfc75ef8fd0fc2", 20490L));
        // oneself sorts after every one_ key, since 's' (0x73) comes after '_' (0x5F). Keeping
        // that order when inserting new words keeps the table sorted.
        map.put("study/oneself/label/chinese.m4a", new DrawVoiceAsset("study/oneself/label/chinese.m4a", "https://voice-cdn.example/vod/44fc29065001834818435706729/Ve4FewGyHaEA.m4a", "c0b1547559d864cc95df690bfd7ada15", 11423L));
        map.put("study/oneself/label/english.m4a", new DrawVoiceAsset("study/oneself/label/english.m4a", "https://voice-cdn.example/vod/ea81973d5001834818434176423/0L7JvEa4z4cA.m4a", "9e09c691ee62bafcb8fdd6300ab6f125", 17408L));
        map.put("study/onion/label/chinese.m4a", new DrawVoiceAsset("study/onion/label/chinese.m4a", "https://voice-cdn.example/vod/29256d7d5001834817706833521/z7PvC7b7lfUA.m4a", "0cc32124e92a58eeb084cce1299ac77b", 11418L));
        map.put("study/onion/label/english.m4a", new DrawVoiceAsset("study/onion/label/english.m4a", "https://voice-cdn.example/vod/90dbe0cf5001834817674883935/GPnUOkvsjKEA.m4a", "c90b5e84c3c61654223d6af19114e9c4", 14522L));
        map.put("study/online/label/chinese.m4a", new DrawVoiceAsset("study/online/label/chinese.m4a", "https://voice-cdn.example/vod/a21f93645001834818433366439/dPOhRSXezbEA.m4a", "ac46818c311efcea3ee0aff884e3c3a0", 22618L));
        map.put("study/online/label/english.m4a", new DrawVoiceAsset("study/online/label/english.m4a", "https://voice-cdn.example/vod/a21f8abe5001834818433366226/8WPHOpmgUD0A.m4a", "3ebdff9e9b421de6e42eb8d51add4e78", 17038L));
        // Heads the only group. only_m and only_mm repeat this English line's data (12629L and its
        // hex string), while each of their Chinese lines is distinct: 11298L and 11151L against
        // this entry's 11239L.
        map.put("study/only/label/chinese.m4a", new DrawVoiceAsset("study/only/label/chinese.m4a", "https://voice-cdn.example/vod/0381ea455001834818431168667/DOUMUoXIM54A.m4a", "4ba52a4b582647f878ac3f258c40022f", 11239L));
        map.put("study/only/label/english.m4a", new DrawVoiceAsset("study/only/label/english.m4a", "https://voice-cdn.example/vod/014d8e725001834818431082032/shoJRDhjIRoA.m4a", "556272c956b28aa153eaaee527765e57", 12629L));
        // only_m Chinese has its own data, and the next line is the first of two copies of only's
        // English asset.
        map.put("study/only_m/label/chinese.m4a", new DrawVoiceAsset("study/only_m/label/chinese.m4a", "https://voice-cdn.example/vod/03825cfd5001834818431169055/T6aqSSbPfjUA.m4a", "eac60b2f45066f855a23a93b01c7a761", 11298L));
        map.put("study/only_m/label/english.m4a", new DrawVoiceAsset("study/only_m/label/english.m4a", "https://voice-cdn.example/vod/014d8e725001834818431082032/shoJRDhjIRoA.m4a", "556272c956b28aa153eaaee527765e57", 12629L));
        // only_mm completes the set of three English keys that share one location, hex string and
        // number.
        map.put("study/only_mm/label/chinese.m4a", new DrawVoiceAsset("study/only_mm/label/chinese.m4a", "https://voice-cdn.example/vod/0a48dbf65001834818431434332/GbaKR0es9Y0A.m4a", "6aefdc9cec196809857a430ecba0ad06", 11151L));
        map.put("study/only_mm/label/english.m4a", new DrawVoiceAsset("study/only_mm/label/english.m4a", "https://voice-cdn.example/vod/014d8e725001834818431082032/shoJRDhjIRoA.m4a", "556272c956b28aa153eaaee527765e57", 12629L));
        // Heads the open group. Only open_m repeats open's English data (14108L). open_eyes,
        // open_minded and open_up each have distinct English entries, even though their names also
        // extend open.
        map.put("study/open/label/chinese.m4a", new DrawVoiceAsset("study/open/label/chinese.m4a", "https://voice-cdn.example/vod/e82ada9e5001834818434073833/Gfm99gm3T9sA.m4a", "387394234275dd30ff16723bc271d316", 11531L));
        map.put("study/open/label/english.m4a", new DrawVoiceAsset("study/open/label/english.m4a", "https://voice-cdn.example/vod/16067eee5001834818431947986/VMaPQJFAEiYA.m4a", "53692843cc99b7d8dbb5c26c71cc560a", 14108L));
        map.put("study/open_eyes/label/chinese.m4a", new DrawVoiceAsset("study/open_eyes/label/chinese.m4a", "https://voice-cdn.example/vod/3bed98f55001834818435342005/K8v0FEkiUSgA.m4a", "08be5d0186f330eee91fa52a47cfd6a4", 12065L));
        map.put("study/open_eyes/label/english.m4a", new DrawVoiceAsset("study/open_eyes/label/english.m4a", "https://voice-cdn.example/vod/ea90ee1a5001834818434181361/VxsaPCeHftUA.m4a", "dd11c05af521e98666b21dad49470a69", 17435L));
        // open_m Chinese is 11015L with its own location, while the English line below repeats
        // open's entry. open_m sorts before open_minded because '/' comes before 'i'.
        map.put("study/open_m/label/chinese.m4a", new DrawVoiceAsset("study/open_m/label/chinese.m4a", "https://voice-cdn.example/vod/b900eda35001834818430288069/4jgdu4pEHywA.m4a", "a1a852d30c8e693d7b057e9d52872073", 11015L));
        map.put("study/open_m/label/english.m4a", new DrawVoiceAsset("study/open_m/label/english.m4a", "https://voice-cdn.example/vod/16067eee5001834818431947986/VMaPQJFAEiYA.m4a", "53692843cc99b7d8dbb5c26c71cc560a", 14108L));
        map.put("study/open_minded/label/chinese.m4a", new DrawVoiceAsset("study/open_minded/label/chinese.m4a", "https://voice-cdn.example/vod/0391cc7c5001834818431174526/494FEHozd2MA.m4a", "4ec6411cf032368b5ebb330dbe84dc25", 11190L));
        map.put("study/open_minded/label/english.m4a", new DrawVoiceAsset("study/open_minded/label/english.m4a", "https://voice-cdn.example/vod/bffc1e235001834818430580677/nZJio6u0jjwA.m4a", "75d6a543c61b185634c4a4b0e86c285c", 20462L));
        map.put("study/open_up/label/chinese.m4a", new DrawVoiceAsset("study/open_up/label/chinese.m4a", "https://voice-cdn.example/vod/a245770c5001834818433389793/oUvy7rrxoKsA.m4a", "658b15a9efbc47a4fc1c3280a641fca0", 22811L));
        map.put("study/open_up/label/english.m4a", new DrawVoiceAsset("study/open_up/label/english.m4a", "https://voice-cdn.example/vod/082860985001834818431361560/RwgfUntJOSIA.m4a", "4a90f636884e3e10353acba99ab9d489", 13441L));
        // opposite and opposite_side each carry distinct data in both languages. opposite_side is
        // not treated as a variant of opposite.
        map.put("study/opposite/label/chinese.m4a", new DrawVoiceAsset("study/opposite/label/chinese.m4a", "https://voice-cdn.example/vod/576991285001834818432458883/n570ATGGApYA.m4a", "26757cfe5ed9345e7a016c76d80d97a4", 23605L));
        map.put("study/opposite/label/english.m4a", new DrawVoiceAsset("study/opposite/label/english.m4a", "https://voice-cdn.example/vod/11df71cb5001834818489558270/sLdzUaM327kA.m4a", "931fefc70c1b19bb6359d5c8b3a79fea", 16759L));
        map.put("study/opposite_side/label/chinese.m4a", new DrawVoiceAsset("study/opposite_side/label/chinese.m4a", "https://voice-cdn.example/vod/11df86b35001834818489558746/rahlleugbtAA.m4a", "429e9d74500ee0f58495a77c17f88aa5", 11143L));
        map.put("study/opposite_side/label/english.m4a", new DrawVoiceAsset("study/opposite_side/label/english.m4a", "https://voice-cdn.example/vod/b900f9e15001834818430288328/P3wiioJTb7gA.m4a", "d394a3e4df68a7ced0122f75f8fa4e95", 21027L));
        map.put("study/or/label/chinese.m4a", new DrawVoiceAsset("study/or/label/chinese.m4a", "https://voice-cdn.example/vod/576994845001834818432458915/33v5aPO6mdwA.m4a", "c56d6b3c864a7fd7826edb612cc20a80", 11360L));
        map.put("study/or/label/english.m4a", new DrawVoiceAsset("study/or/label/english.m4a", "https://voice-cdn.example/vod/e82adec45001834818434073929/XewvqKvf27cA.m4a", "18d644cb3e7da99714f5c19deaef35c4", 12800L));
        // orange_m's English line repeats this line's data (16521L), while its Chinese line
        // (22663L) is its own. The pair follows the same pattern as the other _m words.
        map.put("study/orange/label/chinese.m4a", new DrawVoiceAsset("study/orange/label/chinese.m4a", "https://voice-cdn.example/vod/453b105a5001834817252551615/IMbyd6WJjVIA.m4a", "d417b62925d20177b078e57cfd2b15fa", 10932L));
        map.put("study/orange/label/english.m4a", new DrawVoiceAsset("study/orange/label/english.m4a", "https://voice-cdn.example/vod/f76c7b775001834817305014394/QV96ml7KznMA.m4a", "24910449c43048a5bd8d68d5036f7021", 16521L));
        map.put("study/orange_m/label/chinese.m4a", new DrawVoiceAsset("study/orange_m/label/chinese.m4a", "https://voice-cdn.example/vod/52f353ca5001834818432284798/wXRioHtM760A.m4a", "2a2cc8fe4bb5c9a8c909bea10fdef332", 22663L));
        map.put("study/orange_m/label/english.m4a", new DrawVoiceAsset("study/orange_m/label/english.m4a", "https://voice-cdn.example/vod/f76c7b775001834817305014394/QV96ml7KznMA.m4a", "24910449c43048a5bd8d68d5036f7021", 16521L));
        // order_m likewise repeats order's English data (13476L and the same hex string), and its
        // Chinese line has distinct data (11709L against 12269L here).
        map.put("study/order/label/chinese.m4a", new DrawVoiceAsset("study/order/label/chinese.m4a", "https://voice-cdn.example/vod/f149bffe5001834818434444831/7LAF7cwXRloA.m4a", "31f0b22d066cab5c636e68284645c99a", 12269L));
        map.put("study/order/label/english.m4a", new DrawVoiceAsset("study/order/label/english.m4a", "https://voice-cdn.example/vod/a22cc4975001834818022802455/DhDypl3AYAQA.m4a", "1d282e83145127895a20d243641685d5", 13476L));
        map.put("study/order_m/label/chinese.m4a", new DrawVoiceAsset("study/order_m/label/chinese.m4a", "https://voice-cdn.example/vod/6086af435001834818432826078/hLAkPKFmNL0A.m4a", "d398101ec9bd898cfed6aef7bc58e840", 11709L));
        map.put("study/order_m/label/english.m4a", new DrawVoiceAsset("study/order_m/label/english.m4a", "https://voice-cdn.example/vod/a22cc4975001834818022802455/DhDypl3AYAQA.m4a", "1d282e83145127895a20d243641685d5", 13476L));
        // Heads the ordinary group. ordinary_m and ordinary_mm both repeat this English line's
        // data (16969L), giving three English keys with one data set, each held in its own asset
        // object.
        map.put("study/ordinary/label/chinese.m4a", new DrawVoiceAsset("study/ordinary/label/chinese.m4a", "https://voice-cdn.example/vod/0ab8468f5001834818431499949/fTUhlrcVlk8A.m4a", "d3b68b85cc709bfd0d947ca9853b6dd8", 10100L));
        map.put("study/ordinary/label/english.m4a", new DrawVoiceAsset("study/ordinary/label/english.m4a", "https://voice-cdn.example/vod/a2539a9d5001834818433392055/Us77CSXnVwoA.m4a", "c526ea1ccf61b08d46d4791c33fca3e6", 16969L));
        // ordinary_m Chinese is 11452L with its own data, different from ordinary's 10100L.
        map.put("study/ordinary_m/label/chinese.m4a", new DrawVoiceAsset("study/ordinary_m/label/chinese.m4a", "https://voice-cdn.example/vod/ea9206175001834818434183302/eI2jBaeu5AMA.m4a", "7be555df547691aac1c14f99943272a0", 11452L));
        map.put("study/ordinary_m/label/english.m4a", new DrawVoiceAsset("study/ordinary_m/label/english.m4a", "https://voice-cdn.example/vod/a2539a9d5001834818433392055/Us77CSXnVwoA.m4a", "c526ea1ccf61b08d46d4791c33fca3e6", 16969L));
        // ordinary_mm Chinese is 11367L, again distinct. Its English line is the third copy of
        // ordinary's data.
        map.put("study/ordinary_mm/label/chinese.m4a", new DrawVoiceAsset("study/ordinary_mm/label/chinese.m4a", "https://voice-cdn.example/vod/54b9e4f95001834818432308640/xQrx8CKI4scA.m4a", "2b072e8ee0ad1d470f30e836fb14637f", 11367L));
        map.put("study/ordinary_mm/label/english.m4a", new DrawVoiceAsset("study/ordinary_mm/label/english.m4a", "https://voice-cdn.example/vod/a2539a9d5001834818433392055/Us77CSXnVwoA.m4a", "c526ea1ccf61b08d46d4791c33fca3e6", 16969L));
        // ore stands alone between the ordinary group and oriole, with distinct data in both
        // languages. It sorts after ordinary_mm because 'e' comes after 'd'.
        map.put("study/ore/label/chinese.m4a", new DrawVoiceAsset("study/ore/label/chinese.m4a", "https://voice-cdn.example/vod/a42c67235001834818433426765/LPoiYfR6NjEA.m4a", "4bd604d1325aeb336ae0a42f61368b96", 11716L));
        map.put("study/ore/label/english.m4a", new DrawVoiceAsset("study/ore/label/english.m4a", "https://voice-cdn.example/vod/07f212d45001834818431331460/BQmlQh3pEoMA.m4a", "615935aaa94389594e8e2c8b658b526c", 12092L));
        // oriole_m's English line repeats this line's data (15906L), while its Chinese line
        // (11082L) differs from oriole's 22758L.
        map.put("study/oriole/label/chinese.m4a", new DrawVoiceAsset("study/oriole/label/chinese.m4a", "https://voice-cdn.example/vod/f139b71c5001834818434438043/L2UnJzClT6YA.m4a", "44aa46762e2480ed8ff6fb5b289142f6", 22758L));
        map.put("study/oriole/label/english.m4a", new DrawVoiceAsset("study/oriole/label/english.m4a", "https://voice-cdn.example/vod/c967753b5001834818488731001/6IfvBrEOYXcA.m4a", "b24633751ddd8c031b61582b3fded38a", 15906L));
        map.put("study/oriole_m/label/chinese.m4a", new DrawVoiceAsset("study/oriole_m/label/chinese.m4a", "https://voice-cdn.example/vod/c20b117a5001834818430644532/iignCdttnasA.m4a", "bfea0f61dea026f0a782a52bc610dc49", 11082L));
        map.put("study/oriole_m/label/english.m4a", new DrawVoiceAsset("study/oriole_m/label/english.m4a", "https://voice-cdn.example/vod/c967753b5001834818488731001/6IfvBrEOYXcA.m4a", "b24633751ddd8c031b61582b3fded38a", 15906L));
        // osmanthus has its own data for both clips. Together with ostrich, it closes the table.
        map.put("study/osmanthus/label/chinese.m4a", new DrawVoiceAsset("study/osmanthus/label/chinese.m4a", "https://voice-cdn.example/vod/ea92025d5001834818434183245/n0uooc5NZ8IA.m4a", "8a4a2be73a0191854c1f690dd4a006a4", 10835L));
        map.put("study/osmanthus/label/english.m4a", new DrawVoiceAsset("study/osmanthus/label/english.m4a", "https://voice-cdn.example/vod/a70147ab5001834818433598493/t20PdXV4V9EA.m4a", "0b5d32f0cddf4a67ce76eee03c771b57", 18634L));
        // ostrich's Chinese line carries 23050L. Its English line is the last key in sort order.
        map.put("study/ostrich/label/chinese.m4a", new DrawVoiceAsset("study/ostrich/label/chinese.m4a", "https://voice-cdn.example/vod/b628d65f5001834816416920853/LQx9vjmjzkQA.m4a", "bcc1808b615480e7dcd541d520fd06a8", 23050L));
        // This is the last put. After it the method returns with the map holding these 100 keys,
        // plus whatever the caller had already stored under other keys.
        map.put("study/ostrich/label/english.m4a", new DrawVoiceAsset("study/ostrich/label/english.m4a", "https://voice-cdn.example/vod/a14fdbb35001834815885439877/ORywxsnFVc0A.m4a", "576a41b185e15efd88fc708bc0bfcfae", 17724L));
    }
}
