/*
 * Fills a caller-supplied map with a fixed table of voice assets, keyed by relative m4a paths of
 * the form study/<word>/label/<language>.m4a, with one chinese and one english entry for each
 * word. The single static method receives the map, calls put once per entry and returns nothing.
 * The class holds no state of its own, so the caller decides the map type, how threads use it and
 * when the method runs. Each value is a new DrawVoiceAsset built from four arguments: the key
 * again, an https URL, a hex string and a long. A few entries repeat another entry's URL, hex
 * string and long exactly.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/** 朗读音频清单分片。 */
final class VoiceManifest3 {
    /**
     * Private and never called inside the class, so no instance can exist. With final and a lone
     * static method, the type only carries addVoiceEntries.
     */
    private VoiceManifest3() {}

    /**
     * Adds 100 distinct keys: fifty words, each with chinese before english, in alphabetical order
     * of the word segment. That order shows only if the caller's map keeps insertion order, as
     * LinkedHashMap does; a HashMap ignores it. Map.put replaces any value already stored under
     * one of these keys, so if other code writes the same paths, the last writer wins. A null map
     * throws NullPointerException at the first put. A map that rejects put also fails at the first
     * call. Nothing is rolled back if a later put fails. Being package-private, it is reachable
     * only from com.renriren.draw.voice.
     */
    static void addVoiceEntries(Map<String, DrawVoiceAsset> map) {
        // Each entry passes its key again as the asset's first argument. For example,
        // study/marquis/label/chinese.m4a is both the map key and the first constructor argument.
        // When adding or renaming a path, change both strings together, because nothing here
        // compares them.
        map.put("study/marquis/label/chinese.m4a", new DrawVoiceAsset("study/marquis/label/chinese.m4a", "https://voice-media.example/vod/578940d45001834818432470140/6QtQYPt2eekA.m4a", "1bb60e371a7bf8fd55522450774e6257", 11508L));
        // The english entry for a word has its own URL, hex string and long, none of them shared
        // with the chinese entry above. The remote file name in the URL does not match the key, so
        // this table is the only link shown between a local path and its remote file.
        map.put("study/marquis/label/english.m4a", new DrawVoiceAsset("study/marquis/label/english.m4a", "https://voice-media.example/vod/a42ce2805001834818433427365/OVQOYViG6NkA.m4a", "e999683a3542c02bbc3b7f8a9d103fc1", 15660L));
        // Keys are compared as whole strings, so married and marry below are separate slots with
        // separate values, even though the words share a prefix.
        map.put("study/married/label/chinese.m4a", new DrawVoiceAsset("study/married/label/chinese.m4a", "https://voice-media.example/vod/c1fb3b625001834818430638924/SaQ72qJajjQA.m4a", "ae970d8ddcbd13078c5084b49c123123", 22936L));
        map.put("study/married/label/english.m4a", new DrawVoiceAsset("study/married/label/english.m4a", "https://voice-media.example/vod/09526e2e5001834817988612828/0lZgka7DVDkA.m4a", "2673cba2952923d76b4d8994ae6d0ab9", 14338L));
        map.put("study/marry/label/chinese.m4a", new DrawVoiceAsset("study/marry/label/chinese.m4a", "https://voice-media.example/vod/bfee4e5b5001834818430578014/sP70AmHUnDYA.m4a", "ddd4a843794bc99640b026590f2d8260", 11284L));
        map.put("study/marry/label/english.m4a", new DrawVoiceAsset("study/marry/label/english.m4a", "https://voice-media.example/vod/0a4854595001834818431433471/1dRkszD7XGQA.m4a", "4e3328d5894a8aaffad4c182cdc8e2bb", 12574L));
        // The chinese entry for marry_m has its own URL, hex string and long, distinct from the
        // plain marry chinese entry two lines up.
        map.put("study/marry_m/label/chinese.m4a", new DrawVoiceAsset("study/marry_m/label/chinese.m4a", "https://voice-media.example/vod/b91171db5001834818430295450/aekDaYcqPhYA.m4a", "eeeed379e608c577fa94ed954bca666f", 11132L));
        // Same URL, hex string and long as the marry english entry. Because each put builds a new
        // DrawVoiceAsset, the map holds two separate objects with equal arguments. Replacing that
        // recording means editing both lines, or the two keys will drift apart.
        map.put("study/marry_m/label/english.m4a", new DrawVoiceAsset("study/marry_m/label/english.m4a", "https://voice-media.example/vod/0a4854595001834818431433471/1dRkszD7XGQA.m4a", "4e3328d5894a8aaffad4c182cdc8e2bb", 12574L));
        // Multi-word segments join their words with an underscore, and the segment sorts by plain
        // character order among its neighbours. Here martial_arts falls after marry_m and before
        // mask.
        map.put("study/martial_arts/label/chinese.m4a", new DrawVoiceAsset("study/martial_arts/label/chinese.m4a", "https://voice-media.example/vod/e82adb425001834818434073882/Op1zBY2lXjcA.m4a", "afaf5b9d8bdde54c807d9b685f091b68", 22811L));
        map.put("study/martial_arts/label/english.m4a", new DrawVoiceAsset("study/martial_arts/label/english.m4a", "https://voice-media.example/vod/52ac811b5001834818432247253/LjezmU3uE4UA.m4a", "192330ec061418c5a2c13cce2e9b28bf", 20403L));
        map.put("study/mask/label/chinese.m4a", new DrawVoiceAsset("study/mask/label/chinese.m4a", "https://voice-media.example/vod/52f1113d5001834818432280393/c4jfAyNLiUkA.m4a", "90b9cdcbb785dbbbb46ba96a5a2a2ef4", 11521L));
        map.put("study/mask/label/english.m4a", new DrawVoiceAsset("study/mask/label/english.m4a", "https://voice-media.example/vod/0c683f9f5001834818431505189/Opnd1Qw9HEgA.m4a", "19c24fe72b4821131c8d093fe2c4dccc", 13834L));
        // Mast, master and mat are three separate keys; a caller looking up one gets nothing from
        // the others.
        map.put("study/mast/label/chinese.m4a", new DrawVoiceAsset("study/mast/label/chinese.m4a", "https://voice-media.example/vod/ea822c865001834818434177656/JRb6iIJS8FQA.m4a", "ea9a6c85e243f09c636c2c10f7dc8861", 11088L));
        map.put("study/mast/label/english.m4a", new DrawVoiceAsset("study/mast/label/english.m4a", "https://voice-media.example/vod/52f114995001834818432280425/GtA3YHtOJAwA.m4a", "383b579b1ee0a3c5d8ff581043de264d", 14284L));
        map.put("study/master/label/chinese.m4a", new DrawVoiceAsset("study/master/label/chinese.m4a", "https://voice-media.example/vod/081a9d9e5001834818431359208/uxJY8YRfRIMA.m4a", "30424ee666ab419d448c3b444e95229c", 11671L));
        map.put("study/master/label/english.m4a", new DrawVoiceAsset("study/master/label/english.m4a", "https://voice-media.example/vod/c958ce385001834818488727979/8PWRqa5mn2MA.m4a", "0fd9591479598be89dd48f4754332dcd", 14999L));
        map.put("study/mat/label/chinese.m4a", new DrawVoiceAsset("study/mat/label/chinese.m4a", "https://voice-media.example/vod/0827e11b5001834818431360870/zrGWmBGZZPEA.m4a", "d6ebcba57b5878c17a8483bdf468a3e2", 11737L));
        map.put("study/mat/label/english.m4a", new DrawVoiceAsset("study/mat/label/english.m4a", "https://voice-media.example/vod/52bd059e5001834818432254663/bcKfukbJwigA.m4a", "507a955e12d5cd86a07018cd0298f063", 12433L));
        // Among all entries in this method, the chinese entry for match has one of the two largest
        // long arguments, 23046. Only mend_clothes chinese is larger, at 23047.
        map.put("study/match/label/chinese.m4a", new DrawVoiceAsset("study/match/label/chinese.m4a", "https://voice-media.example/vod/36c062a75001834818428365493/tHyDvrizfssA.m4a", "72b3d45a854ec9fd3b4a3163e3527f4d", 23046L));
        map.put("study/match/label/english.m4a", new DrawVoiceAsset("study/match/label/english.m4a", "https://voice-media.example/vod/f1481abb5001834818434441822/dA7B1DmQIzAA.m4a", "0a7430914acc93695ef77ed475d7a940", 15497L));
        map.put("study/material/label/chinese.m4a", new DrawVoiceAsset("study/material/label/chinese.m4a", "https://voice-media.example/vod/a2457b525001834818433389898/57oqLVBUN38A.m4a", "8765a7e39949cfa7d165ec01776555dc", 11546L));
        map.put("study/material/label/english.m4a", new DrawVoiceAsset("study/material/label/english.m4a", "https://voice-media.example/vod/52f1155f5001834818432280485/jgOA1rrprbIA.m4a", "2a19e94958385a9576a4ad71a478a95f", 16146L));
        // This chinese entry shares its URL, hex string and long with the maths chinese entry two
        // lines below.
        map.put("study/math/label/chinese.m4a", new DrawVoiceAsset("study/math/label/chinese.m4a", "https://voice-media.example/vod/09ae927a5001834817988665958/7Zha4WG3XSoA.m4a", "4f04045ae4048f6f314f1f44dde2e433", 12379L));
        map.put("study/math/label/english.m4a", new DrawVoiceAsset("study/math/label/english.m4a", "https://voice-media.example/vod/ea9324265001834818434185486/DGivrR2STZsA.m4a", "cd060886ffeb5d841b2ba4ab557fd7ad", 10918L));
        // Repeats the math chinese arguments exactly, while the two english entries differ. A
        // lookup for math or for maths therefore plays the same chinese file but different english
        // files.
        map.put("study/maths/label/chinese.m4a", new DrawVoiceAsset("study/maths/label/chinese.m4a", "https://voice-media.example/vod/09ae927a5001834817988665958/7Zha4WG3XSoA.m4a", "4f04045ae4048f6f314f1f44dde2e433", 12379L));
        // Unlike the chinese pair, this english entry does not match math english: the URL, the
        // hex string and the long all differ, with 14528 here against 10918 for math.
        map.put("study/maths/label/english.m4a", new DrawVoiceAsset("study/maths/label/english.m4a", "https://voice-media.example/vod/ea8186a15001834818434176058/rJBxzjwBSacA.m4a", "e35e67cf7b94c6859644b3789fb3f44d", 14528L));
        // Maths_book is a separate word segment, so it does not collide with maths even though it
        // starts with the same text.
        map.put("study/maths_book/label/chinese.m4a", new DrawVoiceAsset("study/maths_book/label/chinese.m4a", "https://voice-media.example/vod/a7001d425001834818433596045/1VQBUyoogkYA.m4a", "8b946771e9cec34cf3aad6d77fb090ea", 14438L));
        map.put("study/maths_book/label/english.m4a", new DrawVoiceAsset("study/maths_book/label/english.m4a", "https://voice-media.example/vod/e81a5a595001834818434066520/ya5gZJKogrwA.m4a", "b9239e52f0fcb3c36bed47ac3aa223b2", 17367L));
        map.put("study/matt/label/chinese.m4a", new DrawVoiceAsset("study/matt/label/chinese.m4a", "https://voice-media.example/vod/5777bd1d5001834818432461338/uz2Wi1QTdTkA.m4a", "83679bbb82683ac98995950d92b51c66", 22781L));
        map.put("study/matt/label/english.m4a", new DrawVoiceAsset("study/matt/label/english.m4a", "https://voice-media.example/vod/0a47b6945001834818431432044/DMl4Tdqg9joA.m4a", "9cc47e1c3bce3695a6a9ae6106f87a30", 12604L));
        map.put("study/matter/label/chinese.m4a", new DrawVoiceAsset("study/matter/label/chinese.m4a", "https://voice-media.example/vod/00d088575001834818431015059/Ga4978aqB3QA.m4a", "625a7de0f6dc2151bf2d0637418b4d04", 22764L));
        map.put("study/matter/label/english.m4a", new DrawVoiceAsset("study/matter/label/english.m4a", "https://voice-media.example/vod/07e44c7e5001834818431329076/y77FDqM2orAA.m4a", "fd33b7d86bc153b76cb03fa3ca6686cf", 13807L));
        map.put("study/mattress/label/chinese.m4a", new DrawVoiceAsset("study/mattress/label/chinese.m4a", "https://voice-media.example/vod/161765095001834818431955379/aZasAlOw2CYA.m4a", "68614590b40d008717e87ace384618f3", 11741L));
        map.put("study/mattress/label/english.m4a", new DrawVoiceAsset("study/mattress/label/english.m4a", "https://voice-media.example/vod/576a075c5001834818432459312/OjG5Aj4rqbsA.m4a", "998e5f6fae3c8ae595cf114b31d85b4b", 17178L));
        // Short words follow the same path layout as long ones, so the key length varies only with
        // the word segment.
        map.put("study/may/label/chinese.m4a", new DrawVoiceAsset("study/may/label/chinese.m4a", "https://voice-media.example/vod/09afaa975001834817988667908/ywKpfpr0GFsA.m4a", "c7a57a60aad551f0da1034019bb4841b", 10677L));
        map.put("study/may/label/english.m4a", new DrawVoiceAsset("study/may/label/english.m4a", "https://voice-media.example/vod/f839c9a05001834818434739304/e9Up7z0ZScMA.m4a", "05968b0f105b5049c1d53b9e56d7efa6", 11672L));
        // Me and me_too below are separate keys; the underscore suffix makes a new segment rather
        // than a variant of me.
        map.put("study/me/label/chinese.m4a", new DrawVoiceAsset("study/me/label/chinese.m4a", "https://voice-media.example/vod/f1919aaa5001834818434483993/34QUzhzAXygA.m4a", "6213641ef5244b61a7b472ba8cda819e", 22395L));
        map.put("study/me/label/english.m4a", new DrawVoiceAsset("study/me/label/english.m4a", "https://voice-media.example/vod/ea82345d5001834818434177800/JkgjelTXn0AA.m4a", "4eeb0b119264e0eaf254bb903c53e758", 11316L));
        // Both me_too entries have their own values, shared with no other key in this method.
        map.put("study/me_too/label/chinese.m4a", new DrawVoiceAsset("study/me_too/label/chinese.m4a", "https://voice-media.example/vod/039027dc5001834818431171565/5NotgQsMoyoA.m4a", "d5869a05c9a47f7841ef429625ad9e50", 13075L));
        map.put("study/me_too/label/english.m4a", new DrawVoiceAsset("study/me_too/label/english.m4a", "https://voice-media.example/vod/52e3e7bf5001834818432279360/AWO9gJQabx0A.m4a", "b2a9302af6282edbcedd06df0c3ebed6", 15003L));
        // Meadow shows the usual pattern of a chinese and an english entry with fully distinct
        // arguments.
        map.put("study/meadow/label/chinese.m4a", new DrawVoiceAsset("study/meadow/label/chinese.m4a", "https://voice-media.example/vod/0cd6c6e25001834818489301077/ZZ5NsRyJSWIA.m4a", "6158ad7c70ddcab98a6a84553c21b0ed", 10908L));
        map.put("study/meadow/label/english.m4a", new DrawVoiceAsset("study/meadow/label/english.m4a", "https://voice-media.example/vod/0cd6ca3e5001834818489301109/cprxURAV6R8A.m4a", "00d66e665c582e9068cabd38eff2c0c1", 15005L));
        map.put("study/meal/label/chinese.m4a", new DrawVoiceAsset("study/meal/label/chinese.m4a", "https://voice-media.example/vod/0c9e845d5001834818431535049/fQBZXqavC3IA.m4a", "83971a7b9bec20ac7ebde26e476ad619", 10876L));
        map.put("study/meal/label/english.m4a", new DrawVoiceAsset("study/meal/label/english.m4a", "https://voice-media.example/vod/0a38f1405001834818431428276/dCj24gnnI54A.m4a", "551e34384e3c1c4810173302057df1e3", 13310L));
        // Mean and meaning below are unrelated keys here; neither entry refers to the other's
        // values.
        map.put("study/mean/label/chinese.m4a", new DrawVoiceAsset("study/mean/label/chinese.m4a", "https://voice-media.example/vod/095402ac5001834817988615454/TZAjahayRooA.m4a", "4e05fc8b5bf2b7d0f0831219f91d8c0f", 12440L));
        map.put("study/mean/label/english.m4a", new DrawVoiceAsset("study/mean/label/english.m4a", "https://voice-media.example/vod/0cd6588b5001834818489300798/ky496DAEI1sA.m4a", "818493abd9e4554a15f0f7e585b2090d", 12278L));
        map.put("study/meaning/label/chinese.m4a", new DrawVoiceAsset("study/meaning/label/chinese.m4a", "https://voice-media.example/vod/07f186595001834818431330457/O1MVsMcHaWsA.m4a", "56f44a77959f1dd20bb6f37036a51a28", 10297L));
        map.put("study/meaning/label/english.m4a", new DrawVoiceAsset("study/meaning/label/english.m4a", "https://voice-media.example/vod/52f11d5d5001834818432280645/BjeBgojcSgUA.m4a", "a8d18c62427eab604014c00473b741cb", 14180L));
        map.put("study/measure/label/chinese.m4a", new DrawVoiceAsset("study/measure/label/chinese.m4a", "https://voice-media.example/vod/576867615001834818432456482/7aeUVhNgHB0A.m4a", "705e0e1ea1b82e8d22cf721e9acf02ac", 11458L));
        map.put("study/measure/label/english.m4a", new DrawVoiceAsset("study/measure/label/english.m4a", "https://voice-media.example/vod/15e006595001834818431923422/GG0YQX4TWSAA.m4a", "a0431efa60b08539ce2212105924d1ef", 14045L));
        // The chinese entry for measure_m has its own arguments, distinct from the plain measure
        // chinese entry above it.
        map.put("study/measure_m/label/chinese.m4a", new DrawVoiceAsset("study/measure_m/label/chinese.m4a", "https://voice-media.example/vod/b453567b5001834818430082177/eGhpqx0VIqQA.m4a", "61134b4c7c454b29c2890f77e63accd8", 11683L));
        // Same URL, hex string and long as the measure english entry. As with marry_m, a change to
        // that recording must be made in both places.
        map.put("study/measure_m/label/english.m4a", new DrawVoiceAsset("study/measure_m/label/english.m4a", "https://voice-media.example/vod/15e006595001834818431923422/GG0YQX4TWSAA.m4a", "a0431efa60b08539ce2212105924d1ef", 14045L));
        // At 8734, this long is the smallest in the method and the only one below 10000. All the
        // others lie between 10297 and 23047. The L suffix makes each literal a long, though every
        // value shown would also fit in an int.
        map.put("study/meat/label/chinese.m4a", new DrawVoiceAsset("study/meat/label/chinese.m4a", "https://voice-media.example/vod/0cd65ffd5001834818489300910/TUa5bnxiBPsA.m4a", "100e92f9b28c19a0913d6c34f75b0aa8", 8734L));
        map.put("study/meat/label/english.m4a", new DrawVoiceAsset("study/meat/label/english.m4a", "https://voice-media.example/vod/a22cb7f65001834818022802166/DPKK8kGIanwA.m4a", "b7d9ebdbbbd5e8cb04c7e5de82f24a38", 15082L));
        // Meat_dish is its own segment and shares no values with meat above.
        map.put("study/meat_dish/label/chinese.m4a", new DrawVoiceAsset("study/meat_dish/label/chinese.m4a", "https://voice-media.example/vod/0380ccd95001834818431166531/G5nfnKPN4loA.m4a", "ef7352fd779fa44d8479cfbfe880aa0c", 22765L));
        map.put("study/meat_dish/label/english.m4a", new DrawVoiceAsset("study/meat_dish/label/english.m4a", "https://voice-media.example/vod/6086b75a5001834818432826240/BfTseaZCP5AA.m4a", "a6350953181f43db3a28f4104322360c", 17473L));
        // The chinese entry for mechanic has a long of 22708, one of several chinese entries above
        // 22000. In this method, no english entry goes above 21060.
        map.put("study/mechanic/label/chinese.m4a", new DrawVoiceAsset("study/mechanic/label/chinese.m4a", "https://voice-media.example/vod/09536e515001834817988614298/2JSGAYEeXyIA.m4a", "46c7438954bbbde2ae8fd92bdda1b8a5", 22708L));
        map.put("study/mechanic/label/english.m4a", new DrawVoiceAsset("study/mechanic/label/english.m4a", "https://voice-media.example/vod/a24455065001834818433387537/sq7SMcIyUNQA.m4a", "76470c8c562144a66ad48ba0f3805983", 15779L));
        map.put("study/media/label/chinese.m4a", new DrawVoiceAsset("study/media/label/chinese.m4a", "https://voice-media.example/vod/50208f575001834818432116551/AWn5GgAYdnsA.m4a", "e73424e85b975dad8939cc420a262a92", 11625L));
        map.put("study/media/label/english.m4a", new DrawVoiceAsset("study/media/label/english.m4a", "https://voice-media.example/vod/0390bc9b5001834818431172752/M5LhAlmCzZQA.m4a", "0ea176815ee71a15c3faa228e9087ca3", 14930L));
        map.put("study/medicine/label/chinese.m4a", new DrawVoiceAsset("study/medicine/label/chinese.m4a", "https://voice-media.example/vod/576a0c255001834818432459456/SDHZ26N0Dk8A.m4a", "22deecfcc1f1baac49456c936021ad5d", 11543L));
        map.put("study/medicine/label/english.m4a", new DrawVoiceAsset("study/medicine/label/english.m4a", "https://voice-media.example/vod/50208f7e5001834818432116567/OM7xNFIKAvIA.m4a", "9b697a268c205ffb92ef8d326c8ed64c", 17036L));
        // Medicine_m has a distinct chinese entry, but its english entry below reuses medicine's.
        map.put("study/medicine_m/label/chinese.m4a", new DrawVoiceAsset("study/medicine_m/label/chinese.m4a", "https://voice-media.example/vod/a25322da5001834818433391503/70c5XEPgb1YA.m4a", "0ee6823111c7b66b5f0efcf119cf35dd", 22807L));
        // Same URL, hex string and long as the medicine english entry directly above medicine_m
        // chinese.
        map.put("study/medicine_m/label/english.m4a", new DrawVoiceAsset("study/medicine_m/label/english.m4a", "https://voice-media.example/vod/50208f7e5001834818432116567/OM7xNFIKAvIA.m4a", "9b697a268c205ffb92ef8d326c8ed64c", 17036L));
        map.put("study/meet/label/chinese.m4a", new DrawVoiceAsset("study/meet/label/chinese.m4a", "https://voice-media.example/vod/6301c7475001834818432949652/JynUP3D4QI0A.m4a", "ad2aa090c9056ef60ddfad0f12f8fac0", 23005L));
        map.put("study/meet/label/english.m4a", new DrawVoiceAsset("study/meet/label/english.m4a", "https://voice-media.example/vod/081aaae15001834818431359544/AM7sMvQGRg0A.m4a", "2c9667c54c9ec3220d7c6ba725a5420a", 14774L));
        // Meet has two suffixed variants, meet_m and meet_mm. Each has its own chinese arguments,
        // distinct from meet's and from each other.
        map.put("study/meet_m/label/chinese.m4a", new DrawVoiceAsset("study/meet_m/label/chinese.m4a", "https://voice-media.example/vod/54c9c3795001834818432314445/22xnV3O93t8A.m4a", "af374f1528ed520a6b422a5863e43b0d", 10768L));
        // Same english arguments as meet english.
        map.put("study/meet_m/label/english.m4a", new DrawVoiceAsset("study/meet_m/label/english.m4a", "https://voice-media.example/vod/081aaae15001834818431359544/AM7sMvQGRg0A.m4a", "2c9667c54c9ec3220d7c6ba725a5420a", 14774L));
        map.put("study/meet_mm/label/chinese.m4a", new DrawVoiceAsset("study/meet_mm/label/chinese.m4a", "https://voice-media.example/vod/52bcec1b5001834818432254066/XarIMj9HaFYA.m4a", "db18e36efcd56352d5eaf5d361a12d25", 11840L));
        // A third copy of the meet english arguments. One recording now backs three keys, so a
        // change must be made on all three lines.
        map.put("study/meet_mm/label/english.m4a", new DrawVoiceAsset("study/meet_mm/label/english.m4a", "https://voice-media.example/vod/081aaae15001834818431359544/AM7sMvQGRg0A.m4a", "2c9667c54c9ec3220d7c6ba725a5420a", 14774L));
        map.put("study/meeting/label/chinese.m4a", new DrawVoiceAsset("study/meeting/label/chinese.m4a", "https://voice-media.example/vod/09b0bf325001834817988669811/1hNAlPdSlUoA.m4a", "fddac32caa05e6231933dedf2c69824c", 22850L));
        map.put("study/meeting/label/english.m4a", new DrawVoiceAsset("study/meeting/label/english.m4a", "https://voice-media.example/vod/03804cd95001834818431165802/1ROttRYZj3YA.m4a", "bf6c2b485c23714484fcc53032137ae5", 15468L));
        map.put("study/melt/label/chinese.m4a", new DrawVoiceAsset("study/melt/label/chinese.m4a", "https://voice-media.example/vod/a243bbc15001834818433386227/bAcvzYc9ysYA.m4a", "502ea3a057daac389752f0c73fb5486d", 11319L));
        map.put("study/melt/label/english.m4a", new DrawVoiceAsset("study/melt/label/english.m4a", "https://voice-media.example/vod/bfee5b405001834818430578325/aGdhC5DzKOwA.m4a", "b0bfbc92208e6f943bdd6c7ad12a6e4f", 14152L));
        // Melt_m has its own chinese arguments, while its english entry below copies melt's.
        map.put("study/melt_m/label/chinese.m4a", new DrawVoiceAsset("study/melt_m/label/chinese.m4a", "https://voice-media.example/vod/014c75b05001834818431080032/qOva21AXgq0A.m4a", "0d61b537d7bc267c158cfcd1b7633e37", 23008L));
        // Same URL, hex string and long as the melt english entry. These two keys must be kept in
        // step by hand.
        map.put("study/melt_m/label/english.m4a", new DrawVoiceAsset("study/melt_m/label/english.m4a", "https://voice-media.example/vod/bfee5b405001834818430578325/aGdhC5DzKOwA.m4a", "b0bfbc92208e6f943bdd6c7ad12a6e4f", 14152L));
        map.put("study/member/label/chinese.m4a", new DrawVoiceAsset("study/member/label/chinese.m4a", "https://voice-media.example/vod/f1393f795001834818434437500/9anbAhNZYFIA.m4a", "4150d38e843fcf40b7c0648830574ef5", 11161L));
        map.put("study/member/label/english.m4a", new DrawVoiceAsset("study/member/label/english.m4a", "https://voice-media.example/vod/f13933015001834818434437229/WSOpX37cMcMA.m4a", "56590acce64cb180ec75c88494332925", 14051L));
        map.put("study/memory/label/chinese.m4a", new DrawVoiceAsset("study/memory/label/chinese.m4a", "https://voice-media.example/vod/b90072455001834818430287468/h7zcnX6GZd0A.m4a", "ca3300dec27c9d05c6b2eb29dc7fa044", 11152L));
        map.put("study/memory/label/english.m4a", new DrawVoiceAsset("study/memory/label/english.m4a", "https://voice-media.example/vod/15cfa8e55001834818431916972/A9LiA8s5vaMA.m4a", "1dd0fe3d22b42fa2d8eecc43f640be3d", 14940L));
        // Men follows me_too and meadow in this sequence, because the entries sort by the whole
        // segment string, not by word length.
        map.put("study/men/label/chinese.m4a", new DrawVoiceAsset("study/men/label/chinese.m4a", "https://voice-media.example/vod/578951545001834818432470500/AC2J5m2acS4A.m4a", "52d39bdfe781cf882f979d1821ab7368", 22916L));
        map.put("study/men/label/english.m4a", new DrawVoiceAsset("study/men/label/english.m4a", "https://voice-media.example/vod/e81ade595001834818434067330/LJvTkl3ZBdQA.m4a", "854633465a805205d422781774ac3b6e", 12473L));
        map.put("study/mencius/label/chinese.m4a", new DrawVoiceAsset("study/mencius/label/chinese.m4a", "https://voice-media.example/vod/6088766f5001834818432829879/WrEESsZX0VkA.m4a", "3b762f6953fe56ecce8a2dc793a48913", 22544L));
        map.put("study/mencius/label/english.m4a", new DrawVoiceAsset("study/mencius/label/english.m4a", "https://voice-media.example/vod/54b9d45d5001834818432308275/dI8LOGrGJ1EA.m4a", "7d83e573f0e4cb749faa9fe759327dde", 18186L));
        // The chinese entry for mend_clothes has the largest long in the method, 23047. Its
        // english entry, at 21060, is the largest english value.
        map.put("study/mend_clothes/label/chinese.m4a", new DrawVoiceAsset("study/mend_clothes/label/chinese.m4a", "https://voice-media.example/vod/0cd6ec845001834818489301925/wS3o6bJeH1AA.m4a", "16327a07f4e0956a783c4d5a3a283a86", 23047L));
        map.put("study/mend_clothes/label/english.m4a", new DrawVoiceAsset("study/mend_clothes/label/english.m4a", "https://voice-media.example/vod/c1fa04b95001834818430636215/C9ArlOgrQckA.m4a", "007f754d0955fe03b6168c12ff423d5d", 21060L));
        map.put("study/menu/label/chinese.m4a", new DrawVoiceAsset("study/menu/label/chinese.m4a", "https://voice-media.example/vod/09b026d85001834817988668575/29xIaqMR0LoA.m4a", "c9b18d09f1152ef1cfe48efc56dcc592", 10930L));
        map.put("study/menu/label/english.m4a", new DrawVoiceAsset("study/menu/label/english.m4a", "https://voice-media.example/vod/0380c87d5001834818431166427/IHT5MBZ5adgA.m4a", "a12b7bc6e4c0630596a08521a3bb5a9b", 15225L));
        // Meow entries are ordinary pairs with distinct values, like most words here.
        map.put("study/meow/label/chinese.m4a", new DrawVoiceAsset("study/meow/label/chinese.m4a", "https://voice-media.example/vod/15cf86de5001834818431916173/eVaqWJZxez4A.m4a", "75640b2962f0de4fdcced2220f47b5c6", 13081L));
        map.put("study/meow/label/english.m4a", new DrawVoiceAsset("study/meow/label/english.m4a", "https://voice-media.example/vod/038051a25001834818431165946/l9ntLFFoiAQA.m4a", "f811cb0a61fb17a935b46f61ea3cb47c", 14109L));
        map.put("study/merchant/label/chinese.m4a", new DrawVoiceAsset("study/merchant/label/chinese.m4a", "https://voice-media.example/vod/f37878f25001834818434520500/pcLLZiAKHMoA.m4a", "8f6227f5e029633385888e5c5f5e9caa", 12148L));
        map.put("study/merchant/label/english.m4a", new DrawVoiceAsset("study/merchant/label/english.m4a", "https://voice-media.example/vod/a2528ebc5001834818433390362/MP63sYEiWtsA.m4a", "25618afdea2335d45b1a8137ca367bf1", 17448L));
        // Message and metal keep chinese-before-english ordering, like every other word in the
        // method.
        map.put("study/message/label/chinese.m4a", new DrawVoiceAsset("study/message/label/chinese.m4a", "https://voice-media.example/vod/e81adee55001834818434067378/EIauK2kIJYIA.m4a", "7e8129859d33bb04104aced9a9ceaa38", 11747L));
        map.put("study/message/label/english.m4a", new DrawVoiceAsset("study/message/label/english.m4a", "https://voice-media.example/vod/62ff95c25001834818432945651/anvF0Hsd1oEA.m4a", "7e4b78b7361d82ed1f6ccd6316fb2173", 16693L));
        map.put("study/metal/label/chinese.m4a", new DrawVoiceAsset("study/metal/label/chinese.m4a", "https://voice-media.example/vod/577b0c415001834818432467480/Vo3YbnYSFyoA.m4a", "757b73793d41c8f42b9d2af799102fde", 22693L));
        map.put("study/metal/label/english.m4a", new DrawVoiceAsset("study/metal/label/english.m4a", "https://voice-media.example/vod/ea9323425001834818434185419/xIqJDyUajmsA.m4a", "aa58408cc8713082bd60e60097267efd", 13953L));
        // Metaphor chinese has a round long of 11000, which is a plain literal like the rest.
        map.put("study/metaphor/label/chinese.m4a", new DrawVoiceAsset("study/metaphor/label/chinese.m4a", "https://voice-media.example/vod/03909e515001834818431172013/2JgbGk5GXagA.m4a", "00a591c73aeaa7ee246c252c26e4be40", 11000L));
        map.put("study/metaphor/label/english.m4a", new DrawVoiceAsset("study/metaphor/label/english.m4a", "https://voice-media.example/vod/a243c0255001834818433386339/39smaTW7vOIA.m4a", "bc0d0e18561821a2f29b4816810c1b77", 15152L));
        map.put("study/meter/label/chinese.m4a", new DrawVoiceAsset("study/meter/label/chinese.m4a", "https://voice-media.example/vod/5777cdbc5001834818432461706/Bgwgn7vQQpIA.m4a", "076b6a57ca61d15f2b974ffe1187c2a9", 21575L));
        // This is the last put, so after a normal return all 100 keys are present in the caller's
        // map with the values given here. Any earlier value under these keys has been replaced.
        map.put("study/meter/label/english.m4a", new DrawVoiceAsset("study/meter/label/english.m4a", "https://voice-media.example/vod/ea90e5fa5001834818434181190/ZsfgarPAf6gA.m4a", "218bc815cd1c4b3d4e07ba62152ed9f3", 15172L));
    }
}
