/*
 * Fills a map supplied by the caller with 100 voice asset entries. There are two per study word, a
 * chinese.m4a path and an english.m4a path, for fifty words that run alphabetically from
 * thunderstorm to toothpaste. The class holds no state of its own. Its single static method writes
 * straight into the map it is handed, so the caller owns that map, chooses its implementation and
 * handles any synchronisation. Each entry's key string is passed again as the first constructor
 * argument, followed by a remote .m4a URL, a 32-character hexadecimal string and a long number.
 * Because Map.put replaces existing values, calling this against a map that already holds one of
 * these paths overwrites that entry, and a second call leaves the map's size unchanged.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Registers the Chinese and English study label voice assets, keyed by their asset path.
 */
final class VoiceCatalog24 {

    /**
     * Private and empty, so the class cannot be instantiated from outside. It exists only to carry
     * the static registerVoices method, and the final modifier on the class also rules out
     * subclasses.
     */
    private VoiceCatalog24() {
    }

    /**
     * Performs exactly 100 put calls and returns nothing, so the changed map is the only result. A
     * null map throws NullPointerException at the first put, before anything is stored. A map that
     * rejects put, such as one from Map.of or Collections.unmodifiableMap, throws
     * UnsupportedOperationException at the same point. Package-private access means only code in
     * com.renriren.draw.voice can call it.
     */
    static void registerVoices(Map<String, DrawVoiceAsset> map) {
        // The key and the first constructor argument are the same literal, of the form
        // study/<word>/label/<language>.m4a. An edit to one must be mirrored in the other, because
        // map lookups go by the key while the asset receives the path separately. Here the word is
        // thunderstorm, the language is chinese and the trailing value is 11135L.
        map.put("study/thunderstorm/label/chinese.m4a", new DrawVoiceAsset("study/thunderstorm/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/0381f30a5001834818431168888/VMIAtZ24pa4A.m4a", "2f691ae82348742baca30f7d88f4b92c", 11135L));
        // Entries come in pairs, chinese first and english second, and both halves of a pair share
        // the directory study/<word>/label. Here the english URL, hex string and number (18654L)
        // all differ from the chinese line above, so the two languages point at separate remote
        // files.
        map.put("study/thunderstorm/label/english.m4a", new DrawVoiceAsset("study/thunderstorm/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/3beca7005001834818435340945/pNgOWPoD0UUA.m4a", "4391e68372957359703340d402063ba2", 18654L));
        // Words follow the alphabetical order of their directory names: thunderstorm, then
        // thursday, then tiananmen. Every key in this method is distinct, so the order only shows
        // when the map keeps insertion order, as LinkedHashMap does, where iteration follows these
        // lines.
        map.put("study/thursday/label/chinese.m4a", new DrawVoiceAsset("study/thursday/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/46b353dc5001834818490410960/wKN8jzAyYfgA.m4a", "19de5d1c27a793d9d9a1a4295ab72341", 13616L));
        map.put("study/thursday/label/english.m4a", new DrawVoiceAsset("study/thursday/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/f13834a85001834818434435895/Xhrk9LF01XcA.m4a", "8b98669416b8014adaab5bb576274cdc", 16274L));
        // Proper nouns are still written as a single lower-case segment, as tiananmen and tianjin
        // show. A caller looking one up must use exactly this lower-case form, or map.get returns
        // null.
        map.put("study/tiananmen/label/chinese.m4a", new DrawVoiceAsset("study/tiananmen/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/1757e6fd5001834818920416327/gEtml8GDwWgA.m4a", "9c26c83cebe58c8a0569efb6ba4afbf9", 23292L));
        map.put("study/tiananmen/label/english.m4a", new DrawVoiceAsset("study/tiananmen/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/e6cf1b6d5001834818919705766/sCEKjIg9D94A.m4a", "bb04c462db619411db1d16100f6e25ba", 21082L));
        map.put("study/tianjin/label/chinese.m4a", new DrawVoiceAsset("study/tianjin/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/3ba7863f5001834818435306708/QXt2Zfq2FogA.m4a", "0fc7a16df02a90dce8ef4bbb48d066d1", 11400L));
        map.put("study/tianjin/label/english.m4a", new DrawVoiceAsset("study/tianjin/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/095386ee5001834817988614826/8wTQ4lIRVa4A.m4a", "428e3acc08fcb8c1d84163fadadb4e81", 17792L));
        // The key is matched as a whole string, so tick and tick_tock below are unrelated entries
        // despite the shared prefix. Removing one leaves the other untouched.
        map.put("study/tick/label/chinese.m4a", new DrawVoiceAsset("study/tick/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/0c9c57775001834818431531173/i1Tb8EEdYAgA.m4a", "c83d955b82e978325b6cd58c9313f3af", 11263L));
        map.put("study/tick/label/english.m4a", new DrawVoiceAsset("study/tick/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/86efeaaa5001834818436297178/dY9oa544ao0A.m4a", "fa60e7eda2c4b80aab9460bcc6f30433", 11609L));
        // Multi-word items join their words with an underscore, as tick_tock, tie_a_braid,
        // tin_foil, toilet_paper and took_pictures do. Their URLs, hex strings and numbers are
        // their own and are not built from the parts.
        map.put("study/tick_tock/label/chinese.m4a", new DrawVoiceAsset("study/tick_tock/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/52bb4b185001834818432251156/3eKvNFmleUMA.m4a", "a2a00c6ef1d7c14a9d9d66bfae062982", 22797L));
        map.put("study/tick_tock/label/english.m4a", new DrawVoiceAsset("study/tick_tock/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/450addd35001834818435710130/B1lKv1xSj6UA.m4a", "cc4bcc952357d2cc682da8bcd36c5b1d", 17162L));
        // Every URL has the same scheme, host and first path segment and differs only in its last
        // two segments, which end in .m4a to match the key's extension.
        map.put("study/ticket/label/chinese.m4a", new DrawVoiceAsset("study/ticket/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/09bddbc95001834817988670531/6IrPDlCRJYAA.m4a", "23884418ef882c3b173f2862be0714a4", 12076L));
        map.put("study/ticket/label/english.m4a", new DrawVoiceAsset("study/ticket/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/903274015001834818436687121/hJ1nXcEhXTQA.m4a", "27cb8ac4225b5320a7b0319b64916446", 16113L));
        // tide and tidy are separate directories one letter apart. A typo in either key would not
        // fail here; it would only show later as a missing entry when looked up.
        map.put("study/tide/label/chinese.m4a", new DrawVoiceAsset("study/tide/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/3ba9121e5001834818435309128/emPKgXUdIp8A.m4a", "07d7ff4723cdec2fcf8dbddd1bc3bfa8", 22867L));
        map.put("study/tide/label/english.m4a", new DrawVoiceAsset("study/tide/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/42a899ab5001834818435609498/AkakvnMz7ggA.m4a", "e2fb6b76648af2b8224eef804efcd03b", 14225L));
        map.put("study/tidy/label/chinese.m4a", new DrawVoiceAsset("study/tidy/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/3bde54255001834818435337548/NyBnmBUCNgQA.m4a", "9dba12cbc24739d79e925b4b121d6a42", 23385L));
        // The number for this english entry, 13434L, is lower than the chinese 23385L on the line
        // above. The numbers of a pair follow no rule between languages.
        map.put("study/tidy/label/english.m4a", new DrawVoiceAsset("study/tidy/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/0953872c5001834817988614842/ax3hPceqY38A.m4a", "c36e6d1dd221e8c6c51755484a8c87bc", 13434L));
        // The URL, hex string and 13152L of tie/english are reused unchanged by the english
        // entries of tie_m and tie_mm below. Changing this audio therefore means updating all
        // three lines together. The three chinese entries each keep their own values.
        map.put("study/tie/label/chinese.m4a", new DrawVoiceAsset("study/tie/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/fea010b15001834817305340422/qrpYXaBJbRUA.m4a", "db590e177f07bad09cf87faf02f5e2d6", 10780L));
        map.put("study/tie/label/english.m4a", new DrawVoiceAsset("study/tie/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/f5dd4ffc5001834817251448046/RBF04dhSdDIA.m4a", "e55d29bf3423daa7862fc58b827b5b72", 13152L));
        map.put("study/tie_a_braid/label/chinese.m4a", new DrawVoiceAsset("study/tie_a_braid/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/09af0d2c5001834817988666502/eAPawL9Sad8A.m4a", "1bc261e389927afd7b3c5f94c6daf78a", 23144L));
        map.put("study/tie_a_braid/label/english.m4a", new DrawVoiceAsset("study/tie_a_braid/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/0c9c5b385001834818431531237/KBMOIDJRqaEA.m4a", "ff11d6460d31cd660cc56555448d0512", 19314L));
        // The _m and _mm suffixes create further keys next to the plain word. Only their chinese
        // entries carry new values (22767L here against 10780L for tie), while their english
        // entries repeat those of tie.
        map.put("study/tie_m/label/chinese.m4a", new DrawVoiceAsset("study/tie_m/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/608748415001834818432827363/nnDzadr1cYsA.m4a", "076bb1e82354309ed3ee73ad906032f7", 22767L));
        // Same URL, hex string and 13152L as tie/english. The map ends up with separate asset
        // objects under the two keys, built from equal arguments.
        map.put("study/tie_m/label/english.m4a", new DrawVoiceAsset("study/tie_m/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/f5dd4ffc5001834817251448046/RBF04dhSdDIA.m4a", "e55d29bf3423daa7862fc58b827b5b72", 13152L));
        map.put("study/tie_mm/label/chinese.m4a", new DrawVoiceAsset("study/tie_mm/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/f36b59235001834818434519761/Oh7lZ5GVaaoA.m4a", "05136c71613cbf641083c9f84d7872a8", 11510L));
        // Third use of the tie english values. Across the 100 entries, three groups share values
        // this way, all on the english side: tie with three keys, tired with three keys and tomato
        // with two.
        map.put("study/tie_mm/label/english.m4a", new DrawVoiceAsset("study/tie_mm/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/f5dd4ffc5001834817251448046/RBF04dhSdDIA.m4a", "e55d29bf3423daa7862fc58b827b5b72", 13152L));
        map.put("study/tie_up/label/chinese.m4a", new DrawVoiceAsset("study/tie_up/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/0c67d05d5001834818431504836/ericBUx9YokA.m4a", "ae44d5008122a4be1bfc247444b5fdad", 11284L));
        map.put("study/tie_up/label/english.m4a", new DrawVoiceAsset("study/tie_up/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/608865495001834818432829468/aAY7Us0lHkIA.m4a", "0283ac16b09b1d31a1aa11b1712d9160", 14445L));
        // The chinese label here is 22714L and its english pair is 15335L, so one word's two
        // languages need not have similar numbers.
        map.put("study/tiger/label/chinese.m4a", new DrawVoiceAsset("study/tiger/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/af72b4bc5001834816416662019/elrHqkqU1a8A.m4a", "b3d87b150a0154b16230397653cfefd6", 22714L));
        map.put("study/tiger/label/english.m4a", new DrawVoiceAsset("study/tiger/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/b442fe8a5001834816416885845/8gkaC2EaMdIA.m4a", "91ab60d2a9e332f20f1fe677bfd9b7c4", 15335L));
        // Each distinct URL comes with its own hex string. Wherever a URL repeats in this method,
        // the hex string and the number repeat with it, so the three values stay consistent as a
        // triple.
        map.put("study/tile/label/chinese.m4a", new DrawVoiceAsset("study/tile/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/52bb4f7c5001834818432251268/MeyCBiZk6a4A.m4a", "9f91fada03b5f5bb347ec93361384dda", 11615L));
        map.put("study/tile/label/english.m4a", new DrawVoiceAsset("study/tile/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/a253a27d5001834818433392208/ORFSlTDyouMA.m4a", "3215290801e87e08699290180a031259", 15017L));
        map.put("study/till/label/chinese.m4a", new DrawVoiceAsset("study/till/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/3bdf60825001834818435339273/NQp9ZEfR1VcA.m4a", "60893a57af6706d1896b98029735ae2e", 11251L));
        map.put("study/till/label/english.m4a", new DrawVoiceAsset("study/till/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/18efef905001834818489866363/NvMplEtf19gA.m4a", "df2af9aefcbba3047519d894cadfc25a", 12760L));
        map.put("study/tilt/label/chinese.m4a", new DrawVoiceAsset("study/tilt/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/52f2438a5001834818432282998/Ks49aQXUg6YA.m4a", "3a7ae4aac2abeb84600b18ad370d1bf6", 12016L));
        map.put("study/tilt/label/english.m4a", new DrawVoiceAsset("study/tilt/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/46a591c45001834818490408673/dat3ckAU7NEA.m4a", "af4fb278d14217368608a556c3afe741", 13928L));
        map.put("study/timber/label/chinese.m4a", new DrawVoiceAsset("study/timber/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/923ed0075001834818436746905/1apqdmncC3UA.m4a", "f84118834e125aed2f38022ab0e83b63", 10868L));
        map.put("study/timber/label/english.m4a", new DrawVoiceAsset("study/timber/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/a8b0c89a5001834818433603156/HyPam0R0W00A.m4a", "a5a94ebdd124edb90695360cbfd783ea", 14516L));
        // time and timetable (below) are separate keys. Nothing in this method derives one entry
        // from another, so each line must be edited on its own.
        map.put("study/time/label/chinese.m4a", new DrawVoiceAsset("study/time/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/54b9cb525001834818432308030/gEzsoQ842LkA.m4a", "656b8fee6cbea9aa30aa64d9b65ccce1", 11550L));
        map.put("study/time/label/english.m4a", new DrawVoiceAsset("study/time/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/a254269f5001834818433393029/zMkaXgYi6iAA.m4a", "27724a96b0ccbb414622f3dd891963e5", 13475L));
        map.put("study/timetable/label/chinese.m4a", new DrawVoiceAsset("study/timetable/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/42b5c2585001834818435610460/habEyOVIoPYA.m4a", "7abc747f16d80243e96dc3f2c55b3bdb", 14568L));
        map.put("study/timetable/label/english.m4a", new DrawVoiceAsset("study/timetable/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/578a559a5001834818432472063/rBkJpZRiRe4A.m4a", "cc36bae86d0068f0b6b77cbf5d1ff685", 17108L));
        map.put("study/timid/label/chinese.m4a", new DrawVoiceAsset("study/timid/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/03825c535001834818431169000/7IhRhr1AcQIA.m4a", "141b4a67a4d88f0a4b4f0e56cc04d1b9", 11666L));
        map.put("study/timid/label/english.m4a", new DrawVoiceAsset("study/timid/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/09af96145001834817988667464/z0CQKFNTPh4A.m4a", "d3096e132073aa969eb05e7b03961ada", 14777L));
        // tin_foil shows the underscore rule again: the space between the words becomes an
        // underscore, and both the key and the first argument use that same form.
        map.put("study/tin_foil/label/chinese.m4a", new DrawVoiceAsset("study/tin_foil/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/f1389dda5001834818434436007/37kcqudBct0A.m4a", "8c7d687ed88813aac090836f3557793b", 12134L));
        map.put("study/tin_foil/label/english.m4a", new DrawVoiceAsset("study/tin_foil/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/f63e1c6c5001834818434687917/g4qMMOTPIUAA.m4a", "f2bca3d1d8e13a9bc40536dfa5f078ae", 19160L));
        map.put("study/tiny/label/chinese.m4a", new DrawVoiceAsset("study/tiny/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/901d9de25001834818436672146/HMNMs1yzSiYA.m4a", "37e444db5d3205671d3a4236ef61e35c", 11146L));
        map.put("study/tiny/label/english.m4a", new DrawVoiceAsset("study/tiny/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/18effc575001834818489866667/wt2ZCfVOiYYA.m4a", "d5a781f9b9d5e3b0324eb999c9686929", 13822L));
        map.put("study/tire/label/chinese.m4a", new DrawVoiceAsset("study/tire/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/a92e5b1d5001834818433671136/O9z1EZBdHtEA.m4a", "00991325c34d82d5039776748fa3dabd", 10799L));
        map.put("study/tire/label/english.m4a", new DrawVoiceAsset("study/tire/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/09b02f375001834817988668763/HKISuGfzfFMA.m4a", "717b6366af2ebfcea560f33e99924a78", 13908L));
        // tired/english has its own URL further down, and tired_m and tired_mm copy it exactly,
        // with the same hex string and 15716L.
        map.put("study/tired/label/chinese.m4a", new DrawVoiceAsset("study/tired/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/a42e0ca75001834818433429793/07a1AffKscUA.m4a", "42cfa5c13e94e761dcf93a82ba0e268b", 13383L));
        map.put("study/tired/label/english.m4a", new DrawVoiceAsset("study/tired/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/0c9bcad95001834818431530158/OvcZeErAiasA.m4a", "03db5b100eb1d5be6b87addf170697e0", 15716L));
        map.put("study/tired_m/label/chinese.m4a", new DrawVoiceAsset("study/tired_m/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/54ca43345001834818432315151/QVVmm0gHJcEA.m4a", "b41fe07881eda521302bf4db33e6ca4f", 10635L));
        // Copies tired/english word for word apart from the key and path. Replacing the english
        // audio for tired therefore needs this line and the tired_mm line changed as well.
        map.put("study/tired_m/label/english.m4a", new DrawVoiceAsset("study/tired_m/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/0c9bcad95001834818431530158/OvcZeErAiasA.m4a", "03db5b100eb1d5be6b87addf170697e0", 15716L));
        map.put("study/tired_mm/label/chinese.m4a", new DrawVoiceAsset("study/tired_mm/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/0390b7d65001834818431172612/xc0N4kjPkZUA.m4a", "8dd88409e0eddd7bcca4bfb9941e2321", 11443L));
        // Last of the three tired english copies. Its chinese pair above (11443L) is still
        // distinct from those of tired (13383L) and tired_m (10635L).
        map.put("study/tired_mm/label/english.m4a", new DrawVoiceAsset("study/tired_mm/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/0c9bcad95001834818431530158/OvcZeErAiasA.m4a", "03db5b100eb1d5be6b87addf170697e0", 15716L));
        // Holds the smallest number in the method, 9234L. Every other value falls between 10578L
        // (took/chinese) and 23572L (too/chinese). All of them would fit in an int, but they are
        // written as long literals with the L suffix.
        map.put("study/to/label/chinese.m4a", new DrawVoiceAsset("study/to/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/46b3d2f75001834818490411621/kGKWaallpPEA.m4a", "13070f889c19ba538c91b83fef8944fb", 9234L));
        map.put("study/to/label/english.m4a", new DrawVoiceAsset("study/to/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/3bdeecde5001834818435338810/LhU0TqRrLyYA.m4a", "19111a3f3b94d845cc601953dc8da115", 11514L));
        // to_support is a separate key from to above. A lookup for one never returns the other,
        // because each key is compared as a whole string.
        map.put("study/to_support/label/chinese.m4a", new DrawVoiceAsset("study/to_support/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/09b02f5e5001834817988668779/5hQblVWERlEA.m4a", "9924353f6b979a745ddecf72b1819176", 12002L));
        map.put("study/to_support/label/english.m4a", new DrawVoiceAsset("study/to_support/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/4bcaaade5001834818490671350/7QMq9CI7J5EA.m4a", "b56302e8dc36119c1fddc4113aeba460", 18334L));
        map.put("study/toast/label/chinese.m4a", new DrawVoiceAsset("study/toast/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/cfd7b1885001834817675284806/86SksKk8U1wA.m4a", "094d6d8cd30297f169389c508d598166", 11508L));
        map.put("study/toast/label/english.m4a", new DrawVoiceAsset("study/toast/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/caf575dc5001834817675051901/JZ7N3okL3NwA.m4a", "d2b7189e270a25b58688b1f2c4273d58", 15006L));
        map.put("study/today/label/chinese.m4a", new DrawVoiceAsset("study/today/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/4bcaab435001834818490671382/vlLP7Hfdnn0A.m4a", "a72fabf86d6483aa66b5307b6c5cbfcf", 11683L));
        map.put("study/today/label/english.m4a", new DrawVoiceAsset("study/today/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/ea9103c35001834818434181892/ajRR51cXFHwA.m4a", "4e9b44d906bf90d364bd2f17e24fb68e", 13595L));
        map.put("study/toe/label/chinese.m4a", new DrawVoiceAsset("study/toe/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/3bee29ba5001834818435343117/zhM8BRhNX4YA.m4a", "4151237aef9cb0b9712bd82df99faa54", 11565L));
        map.put("study/toe/label/english.m4a", new DrawVoiceAsset("study/toe/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/a243c4a85001834818433386459/1mH9Eqha5HQA.m4a", "8562105b0169d9c2aab3c91ef0dc3c22", 11779L));
        map.put("study/tofu/label/chinese.m4a", new DrawVoiceAsset("study/tofu/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/46b3dfb95001834818490411920/Ymnjj8K0aUEA.m4a", "13d02670871217a5d650ed40b05f8dbc", 23045L));
        map.put("study/tofu/label/english.m4a", new DrawVoiceAsset("study/tofu/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/f1481ebf5001834818434441907/b7uMCvl87j8A.m4a", "894921789388db1b91d1efcf3f7556a6", 15190L));
        map.put("study/together/label/chinese.m4a", new DrawVoiceAsset("study/together/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/3ba91ab95001834818435309330/cXilrpUZy1YA.m4a", "8fbda2b2db44dd0fa375e96a1bd81e3e", 22663L));
        map.put("study/together/label/english.m4a", new DrawVoiceAsset("study/together/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/a91fab6c5001834818433667893/UAqncLitgJkA.m4a", "5dcb5cde40793caf6c97c01ff96645d4", 15345L));
        map.put("study/toilet/label/chinese.m4a", new DrawVoiceAsset("study/toilet/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/a92e5f1c5001834818433671216/gtBuB8JFRygA.m4a", "38145ed8dedcd9f32fb9c3d8c3d3de72", 11516L));
        map.put("study/toilet/label/english.m4a", new DrawVoiceAsset("study/toilet/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/a9201e065001834818433668274/KIcBO0aONlAA.m4a", "d41a2153cf32c9f6e29b9119a677e025", 15225L));
        map.put("study/toilet_paper/label/chinese.m4a", new DrawVoiceAsset("study/toilet_paper/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/f181230b5001834818434476893/AMpPIDF1qBAA.m4a", "0e737a50af2a39b50f34facbf5527cfa", 13741L));
        map.put("study/toilet_paper/label/english.m4a", new DrawVoiceAsset("study/toilet_paper/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/095371a55001834817988614322/2N09YRt1I7AA.m4a", "f5174ec194791d55dd17a2f7ac32d9ee", 20183L));
        map.put("study/tom/label/chinese.m4a", new DrawVoiceAsset("study/tom/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/0381d5635001834818431168197/UNOmttmFBvwA.m4a", "4a7f530afd2de409fc36edc9ea9490ec", 11471L));
        map.put("study/tom/label/english.m4a", new DrawVoiceAsset("study/tom/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/09b0a2165001834817988669167/rDQzdXwAJa0A.m4a", "846a3aa477e91552a83b106d442d216a", 11682L));
        // tomato/english below supplies the URL, hex string and 17222L that tomato_m/english
        // repeats.
        map.put("study/tomato/label/chinese.m4a", new DrawVoiceAsset("study/tomato/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/d43983c85001834817675444169/SvbAiLUZ1VsA.m4a", "c790b8169eaf52425f4be327c077d1c4", 14122L));
        map.put("study/tomato/label/english.m4a", new DrawVoiceAsset("study/tomato/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/90dcdc2f5001834817674885267/ATsafGyX1YcA.m4a", "744bca178e1df714d8f6e679452945bb", 17222L));
        map.put("study/tomato_m/label/chinese.m4a", new DrawVoiceAsset("study/tomato_m/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/923f36e55001834818436747065/EWyDFgO2GBQA.m4a", "6160d1fea80f594e23c067ab28a07e38", 12317L));
        // Same values as tomato/english. Of the three shared groups, this one has only two keys,
        // tomato and tomato_m, with no _mm variant here.
        map.put("study/tomato_m/label/english.m4a", new DrawVoiceAsset("study/tomato_m/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/90dcdc2f5001834817674885267/ATsafGyX1YcA.m4a", "744bca178e1df714d8f6e679452945bb", 17222L));
        map.put("study/tomorrow/label/chinese.m4a", new DrawVoiceAsset("study/tomorrow/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/5022307b5001834818432119471/xvAONHD4aesA.m4a", "d80926556c252bfee98614196801b117", 11768L));
        map.put("study/tomorrow/label/english.m4a", new DrawVoiceAsset("study/tomorrow/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/46b3365d5001834818490410286/rQ4unq8XVdEA.m4a", "cb268390c1d7a5374e5c4ea7205152ff", 17957L));
        map.put("study/tongue/label/chinese.m4a", new DrawVoiceAsset("study/tongue/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/f14884fa5001834818434442019/3R5cM1DegPQA.m4a", "49aa30e60d1828c3b973439965aa59cb", 12152L));
        map.put("study/tongue/label/english.m4a", new DrawVoiceAsset("study/tongue/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/a2542b415001834818433393157/EOYfUYtRfk8A.m4a", "a31049e106130727531b13dfc28d5429", 13689L));
        map.put("study/tonight/label/chinese.m4a", new DrawVoiceAsset("study/tonight/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/577a7ae05001834818432466327/ADAp8a4TG6YA.m4a", "8e9df71a3806467ed5f8804c9086a390", 13187L));
        map.put("study/tonight/label/english.m4a", new DrawVoiceAsset("study/tonight/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/ea8334015001834818434179235/YuVJu2Nhz8YA.m4a", "c26a830b3fbc3132b403699f043abfbf", 14547L));
        // too/chinese has the largest number in the method, 23572L. Its english pair is 12352L,
        // well under half of it.
        map.put("study/too/label/chinese.m4a", new DrawVoiceAsset("study/too/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/09af96525001834817988667480/fqSdrCdbL8wA.m4a", "f48bd377be27ce2dca4d3f8f32e56102", 23572L));
        map.put("study/too/label/english.m4a", new DrawVoiceAsset("study/too/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/a8b040e05001834818433602289/QVG7BaLT6LkA.m4a", "11bf7997d882402657a4d757bf003b63", 12352L));
        map.put("study/took/label/chinese.m4a", new DrawVoiceAsset("study/took/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/a42df2375001834818433429120/i46AlYLUe84A.m4a", "34af8c942012d45b862c84ae9c236498", 10578L));
        map.put("study/took/label/english.m4a", new DrawVoiceAsset("study/took/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/e82b627e5001834818434074715/ThcwVGos5QAA.m4a", "ccaed76c480d6ae465a56cdb2d3b4ffb", 12778L));
        // took_pictures sits right after took, because the underscore sorts after the end of the
        // shorter word in this listing. That position has no effect on lookups.
        map.put("study/took_pictures/label/chinese.m4a", new DrawVoiceAsset("study/took_pictures/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/54c899935001834818432312036/jA79XyZprU0A.m4a", "7bb929cb82c4a0f12d79c4063032e4bc", 14916L));
        map.put("study/took_pictures/label/english.m4a", new DrawVoiceAsset("study/took_pictures/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/52bd7cbf5001834818432255168/FYReXfsPVlIA.m4a", "9612414d72c545fce94198f66fb9fc24", 20403L));
        map.put("study/tooth/label/chinese.m4a", new DrawVoiceAsset("study/tooth/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/3bde60855001834818435337818/BOSSJyrPURsA.m4a", "19f3b5a834f96c90a4ef9568845f945a", 12059L));
        map.put("study/tooth/label/english.m4a", new DrawVoiceAsset("study/tooth/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/923f3f485001834818436747257/1wkDQcXeHQYA.m4a", "85d9ab9a7451a7649310b60f3c8e124d", 12891L));
        // toothache, toothbrush and toothpaste each form their own directory beside tooth. They
        // share only a text prefix, and the map keeps no link between them.
        map.put("study/toothache/label/chinese.m4a", new DrawVoiceAsset("study/toothache/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/e81b84265001834818434068927/dxWBBhcX80AA.m4a", "6e858468aaf84d0606a70761fd770762", 11275L));
        map.put("study/toothache/label/english.m4a", new DrawVoiceAsset("study/toothache/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/e81a51fc5001834818434066334/emR9nYU5HhgA.m4a", "527dccbf1e9b6443fdfbc13b080a64ff", 17909L));
        map.put("study/toothbrush/label/chinese.m4a", new DrawVoiceAsset("study/toothbrush/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/0c8d8d595001834818431527260/lRAzmVfd3aUA.m4a", "981b8ab272d36fe68a62049ff034859e", 11674L));
        map.put("study/toothbrush/label/english.m4a", new DrawVoiceAsset("study/toothbrush/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/a7015c925001834818433598968/qkUfBgBZL7gA.m4a", "4b5fa8a639db15c773b695171c6ccb6e", 17586L));
        map.put("study/toothpaste/label/chinese.m4a", new DrawVoiceAsset("study/toothpaste/label/chinese.m4a", "https://vod.example/6d06e887vodcqAPP_ID/3ba7f5595001834818435307044/vpW2FngFlJsA.m4a", "b8131b26860cf68cebf66f69d1049fa3", 22850L));
        // Last put before the method returns. If the map held none of these keys beforehand, its
        // size has grown by exactly 100, which is fifty words times two languages. If some keys
        // were already present, those values are replaced and the size grows by less.
        map.put("study/toothpaste/label/english.m4a", new DrawVoiceAsset("study/toothpaste/label/english.m4a", "https://vod.example/6d06e887vodcqAPP_ID/0c684b765001834818431505414/vTxzPOOChOcA.m4a", "6fec42df932a38b299a2b43a5e88279f", 19492L));
    }
}
