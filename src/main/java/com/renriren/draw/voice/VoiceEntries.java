/*
 * Fills a map supplied by the caller with a fixed table of voice assets. Each key is a relative
 * path of the form study/<word>/label/chinese.m4a or study/<word>/label/english.m4a. The one
 * static method writes straight into the map it is given, so that map is the only shared state,
 * and the caller owns it before and after the call. Words appear in ascending alphabetical order
 * from talk_quietly to thats_all, and each word gets a chinese entry and then an english entry. A
 * later get with one of these path strings returns the asset built for it, whose first constructor
 * argument repeats that same path.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * A holder for one static filler method, with no state. The class is package-private and final, so
 * only code in com.renriren.draw.voice can call putEntries, and no subclass can add members.
 */
final class VoiceEntries {
    /**
     * Private and empty, so no instance of this class is ever created. The class keeps no
     * per-instance data, and the static putEntries call is its only entry point.
     */
    private VoiceEntries() {}

    /**
     * Changes the given map in place and returns nothing. It never reads, clears or removes
     * entries; it only calls put one hundred times, fifty words times two languages. An empty
     * HashMap ends with size 100. If the map already held some of these keys, put replaces their
     * values, so the size grows by 100 minus the number of keys already present. A null map throws
     * NullPointerException at the first put. A map from Map.of throws
     * UnsupportedOperationException at the first put, because its put is unsupported.
     */
    static void putEntries(Map<String, DrawVoiceAsset> map) {
        // Each call builds a fresh DrawVoiceAsset whose first argument is the same string used as
        // the map key, so key and asset path agree. When adding or renaming an entry, edit both
        // copies of the path together. The second argument is a URL string, the third a hex
        // string, and the fourth a long literal written with the L suffix.
        map.put("study/talk_quietly/label/chinese.m4a", new DrawVoiceAsset("study/talk_quietly/label/chinese.m4a", "https://voice.example/09b01dd35001834817988668336/v3MUTffXpD8A.m4a", "7078063fb36241e670f4178f73e56356", 22859L));
        // The english entry for a word directly follows its chinese entry throughout this table.
        // The two share the path up to /label/ and differ only in the final file name.
        map.put("study/talk_quietly/label/english.m4a", new DrawVoiceAsset("study/talk_quietly/label/english.m4a", "https://voice.example/a42cf37f5001834818433427760/4AAa7G5gf1AA.m4a", "b984219c4cb8efa2e1d1a5b2ca27f13c", 20974L));
        // Related words such as tall and taller get separate keys because the word segment
        // differs. Nothing here normalizes or shortens a word, so each spelling needs its own pair
        // of lines.
        map.put("study/tall/label/chinese.m4a", new DrawVoiceAsset("study/tall/label/chinese.m4a", "https://voice.example/6086af3c5001834818432826071/duerPVajOnwA.m4a", "c8d6a6b545a32a0ab7e899748e9c6a52", 10457L));
        map.put("study/tall/label/english.m4a", new DrawVoiceAsset("study/tall/label/english.m4a", "https://voice.example/52babe985001834818432250148/MhyI1fTmmowA.m4a", "580401b7a5b13981901d1109cf0875e7", 13387L));
        // The taller pair has its own URLs, hex strings and long values, separate from the tall
        // pair, even though the names overlap.
        map.put("study/taller/label/chinese.m4a", new DrawVoiceAsset("study/taller/label/chinese.m4a", "https://voice.example/f191849e5001834818434483432/LrXkqs8FH9QA.m4a", "272ef9e1cb2a0267e8fdeb43071ffd7d", 12941L));
        map.put("study/taller/label/english.m4a", new DrawVoiceAsset("study/taller/label/english.m4a", "https://voice.example/a91f19e55001834818433666725/v7vdIiHVfBIA.m4a", "56c43c619073d9e8cdd646377382fbb2", 12944L));
        map.put("study/tame/label/chinese.m4a", new DrawVoiceAsset("study/tame/label/chinese.m4a", "https://voice.example/ea92ad2e5001834818434184999/iEFv2hSvydAA.m4a", "f1cdc9ba3ffa67ebe8bae36881a8a294", 12365L));
        map.put("study/tame/label/english.m4a", new DrawVoiceAsset("study/tame/label/english.m4a", "https://voice.example/52f3cede5001834818432285371/myxGRQxWj5cA.m4a", "8cc8c766b1f1254f0a2868c2244c73b0", 13077L));
        // Multi-word entries like tang_dynasty join their words with underscores inside one word
        // segment. The path still splits on slashes into exactly four parts: study, the word,
        // label and the file name.
        map.put("study/tang_dynasty/label/chinese.m4a", new DrawVoiceAsset("study/tang_dynasty/label/chinese.m4a", "https://voice.example/9fb5a5165001834818433251810/qCa50yuMZoMA.m4a", "bfe2bbc9b91e4b70402fc9cbecb28c25", 11716L));
        map.put("study/tang_dynasty/label/english.m4a", new DrawVoiceAsset("study/tang_dynasty/label/english.m4a", "https://voice.example/f36ad0875001834818434518829/S3Aj1hXYsu0A.m4a", "97eab3bb35c4f7dd2336675ea3350921", 21894L));
        // The order of these puts matters only if the caller passes an ordered map such as
        // LinkedHashMap, where iteration then follows this alphabetical listing. A HashMap ignores
        // insertion order. No key repeats within this method, so the final contents are the same
        // either way.
        map.put("study/tanker_truck/label/chinese.m4a", new DrawVoiceAsset("study/tanker_truck/label/chinese.m4a", "https://voice.example/50674fc75001834816775954360/AQrz3YoQBA4A.m4a", "a1318750a38bca454044611f026ad0d8", 23310L));
        map.put("study/tanker_truck/label/english.m4a", new DrawVoiceAsset("study/tanker_truck/label/english.m4a", "https://voice.example/7caf24e55001834816840823766/wQYVQgavXaYA.m4a", "69ba4b31d75dcfa5ec29733829f9850d", 19151L));
        map.put("study/taro/label/chinese.m4a", new DrawVoiceAsset("study/taro/label/chinese.m4a", "https://voice.example/a43c493e5001834818433432619/uCiwd1W4Nb4A.m4a", "4a880a1abd20a60e3e459d82fdfef784", 10808L));
        map.put("study/taro/label/english.m4a", new DrawVoiceAsset("study/taro/label/english.m4a", "https://voice.example/f378f93d5001834818434521258/ycT6Qjxbz6kA.m4a", "358362bdd61f48aa7692cd016f1ef5eb", 14684L));
        // Each asset is built eagerly during the call, so all hundred objects exist once
        // putEntries returns, whether or not any key is ever looked up.
        map.put("study/taste/label/chinese.m4a", new DrawVoiceAsset("study/taste/label/chinese.m4a", "https://voice.example/f64c5eea5001834818434690966/ERHv5PAnkX8A.m4a", "7ca757d6d17b9a46d63ed3a1880a4e30", 23201L));
        map.put("study/taste/label/english.m4a", new DrawVoiceAsset("study/taste/label/english.m4a", "https://voice.example/09af8ccd5001834817988667205/E70vYbdwTdIA.m4a", "7a32562a97d07ce3721edf5a1d4e29f1", 15646L));
        map.put("study/tax/label/chinese.m4a", new DrawVoiceAsset("study/tax/label/chinese.m4a", "https://voice.example/88a1c8635001834818436306891/4AaDL7XBApUA.m4a", "ccb3d840f0bfcc699e1bc382ffab13be", 22759L));
        map.put("study/tax/label/english.m4a", new DrawVoiceAsset("study/tax/label/english.m4a", "https://voice.example/190109145001834818489874980/4ZipdPE6EjQA.m4a", "f2e73aa9cc5ba2119dbc0b99a9917f2a", 14906L));
        // tax and taxi are distinct keys. The map compares whole strings with equals, so a shared
        // prefix creates no link between these entries.
        map.put("study/taxi/label/chinese.m4a", new DrawVoiceAsset("study/taxi/label/chinese.m4a", "https://voice.example/da09f2e75001834816777258802/Vnt859bGyAYA.m4a", "506ed16eed9f5edbed4ed556f7e80c1b", 23444L));
        map.put("study/taxi/label/english.m4a", new DrawVoiceAsset("study/taxi/label/english.m4a", "https://voice.example/70e223765001834816840305045/YQPCgH2TFXEA.m4a", "25f47abd557acfe9d262bbea49fd1a7a", 15778L));
        // The tea pair follows the same two-line pattern, with the chinese line first and distinct
        // values in each line.
        map.put("study/tea/label/chinese.m4a", new DrawVoiceAsset("study/tea/label/chinese.m4a", "https://voice.example/09b0a1735001834817988669119/w1B9RyLUNEUA.m4a", "3bb270a639178e0d24e5c1ef5f68771b", 8870L));
        map.put("study/tea/label/english.m4a", new DrawVoiceAsset("study/tea/label/english.m4a", "https://voice.example/46a577be5001834818490408037/1tKaFmMHFzUA.m4a", "9665678d7ebb174f74c38e5719401dfa", 11478L));
        map.put("study/teach/label/chinese.m4a", new DrawVoiceAsset("study/teach/label/chinese.m4a", "https://voice.example/09bdd7f15001834817988670467/AwzGXAxyDNQA.m4a", "4cf034534266dcbc458691bc19c1d8b2", 22774L));
        map.put("study/teach/label/english.m4a", new DrawVoiceAsset("study/teach/label/english.m4a", "https://voice.example/42b7e2385001834818435614015/N5gSMNXE22kA.m4a", "fc21955fb55b195608135357e12aa04e", 13980L));
        // teach_m is its own word segment. A lookup for study/teach_m/label/chinese.m4a succeeds
        // only because this line puts that exact key; it does not reach the teach entries.
        map.put("study/teach_m/label/chinese.m4a", new DrawVoiceAsset("study/teach_m/label/chinese.m4a", "https://voice.example/09af09f75001834817988666486/uU3q8ZdtdHUA.m4a", "d506cc1e4c5d85fab3084eb81f240796", 11855L));
        // This english entry repeats the URL, hex string and long value of the teach english entry
        // above. The two keys therefore map to separate DrawVoiceAsset objects that differ only in
        // their path argument, so changing that shared audio means editing both lines.
        map.put("study/teach_m/label/english.m4a", new DrawVoiceAsset("study/teach_m/label/english.m4a", "https://voice.example/42b7e2385001834818435614015/N5gSMNXE22kA.m4a", "fc21955fb55b195608135357e12aa04e", 13980L));
        map.put("study/teacher/label/chinese.m4a", new DrawVoiceAsset("study/teacher/label/chinese.m4a", "https://voice.example/44fdc64b5001834818435709578/hQJbiQDXqN0A.m4a", "35293d267e666bd9647b740d8cfc3139", 22967L));
        map.put("study/teacher/label/english.m4a", new DrawVoiceAsset("study/teacher/label/english.m4a", "https://voice.example/a43c4de05001834818433432747/dUwqgaqUIQQA.m4a", "4c0b85a36a0ff5a7b028771340bf14d2", 14653L));
        map.put("study/teacher_desk/label/chinese.m4a", new DrawVoiceAsset("study/teacher_desk/label/chinese.m4a", "https://voice.example/608750875001834818432827549/2Ka0jnC4fdoA.m4a", "b0a3251fc015f527797b0bfb8b01111f", 15608L));
        map.put("study/teacher_desk/label/english.m4a", new DrawVoiceAsset("study/teacher_desk/label/english.m4a", "https://voice.example/9fb5a9a15001834818433251938/bMG7GISyaUYA.m4a", "519a61d235b99ea510d1baf952ed4dce", 19884L));
        // Keys are case-sensitive literal strings, and every key here is lower case. A lookup with
        // different casing finds nothing, and get on a HashMap then returns null.
        map.put("study/teacher_office/label/chinese.m4a", new DrawVoiceAsset("study/teacher_office/label/chinese.m4a", "https://voice.example/42a777585001834818435607211/JcbLSz2y1y4A.m4a", "f80b3b96838fb65e180527d845bff9ef", 17541L));
        map.put("study/teacher_office/label/english.m4a", new DrawVoiceAsset("study/teacher_office/label/english.m4a", "https://voice.example/3beda6395001834818435342342/INuiOlUFBlEA.m4a", "86db8b4dab1bc3cccab5c4bffe0a3b34", 22050L));
        // teaching, teacher and teach are unrelated keys despite the shared stem, and each carries
        // its own audio values.
        map.put("study/teaching/label/chinese.m4a", new DrawVoiceAsset("study/teaching/label/chinese.m4a", "https://voice.example/578a665c5001834818432472443/hwTjHS3bhtYA.m4a", "fd0a2c664bfed32f2bc0eaa5da7a408c", 11063L));
        map.put("study/teaching/label/english.m4a", new DrawVoiceAsset("study/teaching/label/english.m4a", "https://voice.example/f379a3a45001834818434522975/clf1g0Z6UggA.m4a", "a563a2a8618671b3c75a5ba4f5a6307f", 16932L));
        map.put("study/team/label/chinese.m4a", new DrawVoiceAsset("study/team/label/chinese.m4a", "https://voice.example/0390301f5001834818431171748/s8YOvUNA0akA.m4a", "93db88c558a7c18aa14c0626e6625dca", 10542L));
        map.put("study/team/label/english.m4a", new DrawVoiceAsset("study/team/label/english.m4a", "https://voice.example/3ba6f9d85001834818435305702/ag583emcACAA.m4a", "368c60f9fd76abd46022eba74deb78f4", 13181L));
        map.put("study/tear/label/chinese.m4a", new DrawVoiceAsset("study/tear/label/chinese.m4a", "https://voice.example/0c67b2565001834818431504118/lS4keESFONoA.m4a", "c04a447e385ebed477cb644c61789599", 11413L));
        map.put("study/tear/label/english.m4a", new DrawVoiceAsset("study/tear/label/english.m4a", "https://voice.example/3bddd0465001834818435336748/HhpaLOGnew0A.m4a", "8314fab6f69e8cb6089e35db9ce0f9ee", 11745L));
        // tear_open and tear are separate entries. Both are added in this order, but neither needs
        // the other to be present.
        map.put("study/tear_open/label/chinese.m4a", new DrawVoiceAsset("study/tear_open/label/chinese.m4a", "https://voice.example/09af8d0b5001834817988667221/t0vsXhMZLukA.m4a", "1adbeeeda30b6d602ae9e40317c6d5e8", 11975L));
        map.put("study/tear_open/label/english.m4a", new DrawVoiceAsset("study/tear_open/label/english.m4a", "https://voice.example/50210e715001834818432117211/UkzG7NUSGwgA.m4a", "04be81d84c38c3fe8a89649bca5e6603", 18532L));
        map.put("study/teddy/label/chinese.m4a", new DrawVoiceAsset("study/teddy/label/chinese.m4a", "https://voice.example/52ad08fc5001834818432248136/EOKrET0ZbqwA.m4a", "ae7b6b9568ec5c36595515c6f15ce5e2", 13852L));
        map.put("study/teddy/label/english.m4a", new DrawVoiceAsset("study/teddy/label/english.m4a", "https://voice.example/039030c25001834818431171796/Llr0hpGpYKYA.m4a", "c317f33a172074af36c75be7e446c15f", 14076L));
        // teddy_bear's chinese entry has the same URL, hex string and long value as teddy's
        // chinese entry, while their english entries differ. Keep the two chinese lines in step if
        // that audio changes.
        map.put("study/teddy_bear/label/chinese.m4a", new DrawVoiceAsset("study/teddy_bear/label/chinese.m4a", "https://voice.example/52ad08fc5001834818432248136/EOKrET0ZbqwA.m4a", "ae7b6b9568ec5c36595515c6f15ce5e2", 13852L));
        map.put("study/teddy_bear/label/english.m4a", new DrawVoiceAsset("study/teddy_bear/label/english.m4a", "https://voice.example/f63df6655001834818434687037/JoO2MRfiAUQA.m4a", "d7336fbbb9d00803828033392a5758bc", 16794L));
        map.put("study/teeth/label/chinese.m4a", new DrawVoiceAsset("study/teeth/label/chinese.m4a", "https://voice.example/3bde60855001834818435337818/BOSSJyrPURsA.m4a", "19f3b5a834f96c90a4ef9568845f945a", 12059L));
        map.put("study/teeth/label/english.m4a", new DrawVoiceAsset("study/teeth/label/english.m4a", "https://voice.example/0c9bd7595001834818431530437/p9QaB1dKY7kA.m4a", "29b43f0e84574f296f60528e0d2d2d23", 12488L));
        // telephone, telescope and television each get their own pair, and their path strings
        // differ from the fourth character of the word segment onward.
        map.put("study/telephone/label/chinese.m4a", new DrawVoiceAsset("study/telephone/label/chinese.m4a", "https://voice.example/ea9187615001834818434182673/ySVkSSg8bD4A.m4a", "4bfa5fc8f687149011a8c4ec5df15235", 11571L));
        map.put("study/telephone/label/english.m4a", new DrawVoiceAsset("study/telephone/label/english.m4a", "https://voice.example/a9201a085001834818433668195/nWf1x4waM0MA.m4a", "fb018a94ac7c1e88936fc63b3adf9e1b", 18295L));
        map.put("study/telescope/label/chinese.m4a", new DrawVoiceAsset("study/telescope/label/chinese.m4a", "https://voice.example/ebe7ad965001834818919968980/OFJQtwIvk2UA.m4a", "e11df8c7bb859c26a62c468d201358ae", 23318L));
        map.put("study/telescope/label/english.m4a", new DrawVoiceAsset("study/telescope/label/english.m4a", "https://voice.example/9a2e40725001834818918753769/bfgjZGXo9NkA.m4a", "89bd094d76329dc762d75ee37bacf1d9", 18949L));
        map.put("study/television/label/chinese.m4a", new DrawVoiceAsset("study/television/label/chinese.m4a", "https://voice.example/3beda1775001834818435342205/zTsRpTFM9tQA.m4a", "16a09c081cfb76cc8e0c244eb32b605f", 11877L));
        map.put("study/television/label/english.m4a", new DrawVoiceAsset("study/television/label/english.m4a", "https://voice.example/52ad093a5001834818432248152/0PeGyFHK2HQA.m4a", "c8fe0fe550aa89f27326bc25ed446c67", 18256L));
        // The tell english line below is mirrored by tell_m, so changes to its URL, hex string or
        // long value need to be copied there.
        map.put("study/tell/label/chinese.m4a", new DrawVoiceAsset("study/tell/label/chinese.m4a", "https://voice.example/3ba7717a5001834818435306244/JhzaSDnHFYkA.m4a", "ef0c24e2b9492d7c0a546802f5d9d413", 11266L));
        map.put("study/tell/label/english.m4a", new DrawVoiceAsset("study/tell/label/english.m4a", "https://voice.example/46a58da25001834818490408581/CyvsI7H8ySAA.m4a", "07a58e8812c2daf06113c866dbdc3f57", 12221L));
        map.put("study/tell_m/label/chinese.m4a", new DrawVoiceAsset("study/tell_m/label/chinese.m4a", "https://voice.example/19005ed25001834818489873277/uCzGypdZAHAA.m4a", "5ca10aa5a7ff6f3e4d52ed83bc384f42", 11558L));
        // Like teach_m, tell_m reuses the tell english URL, hex string and long value, while its
        // chinese line above has values of its own.
        map.put("study/tell_m/label/english.m4a", new DrawVoiceAsset("study/tell_m/label/english.m4a", "https://voice.example/46a58da25001834818490408581/CyvsI7H8ySAA.m4a", "07a58e8812c2daf06113c866dbdc3f57", 12221L));
        map.put("study/temper/label/chinese.m4a", new DrawVoiceAsset("study/temper/label/chinese.m4a", "https://voice.example/ea931b7e5001834818434185271/ONlVkhiHvm4A.m4a", "7d217f5a2e4a0a732a89962c4fe7cb3f", 11476L));
        map.put("study/temper/label/english.m4a", new DrawVoiceAsset("study/temper/label/english.m4a", "https://voice.example/0c8eaabf5001834818431529390/TmUjrFc7ghEA.m4a", "b6353e8c39bb5b6eddd218dfb4473272", 14932L));
        // temperature and temper share a prefix but are independent keys with distinct audio
        // values in both languages.
        map.put("study/temperature/label/chinese.m4a", new DrawVoiceAsset("study/temperature/label/chinese.m4a", "https://voice.example/46a481245001834818490406846/iZtSKW15LhkA.m4a", "4b78d42d8e96820feee7024298d33482", 10508L));
        map.put("study/temperature/label/english.m4a", new DrawVoiceAsset("study/temperature/label/english.m4a", "https://voice.example/5789d17d5001834818432471247/oN1A9Hpu7ZcA.m4a", "81cbaaf63b97fe96bc2e851bd80cc821", 18657L));
        map.put("study/temple/label/chinese.m4a", new DrawVoiceAsset("study/temple/label/chinese.m4a", "https://voice.example/a2311f395001834818433375410/sapl9Q3QnecA.m4a", "98911e6d4e08875d5e43409fc73bc90f", 11753L));
        map.put("study/temple/label/english.m4a", new DrawVoiceAsset("study/temple/label/english.m4a", "https://voice.example/0c65a3c15001834818431500988/aNhr7Ng27EQA.m4a", "074f4dae9e5e75ebcbc1a84cc6c27405", 16340L));
        // temple_of_heaven has two underscores within one segment. Splitting this key on slashes
        // still gives the whole word, since no slash appears inside it.
        map.put("study/temple_of_heaven/label/chinese.m4a", new DrawVoiceAsset("study/temple_of_heaven/label/chinese.m4a", "https://voice.example/ddc3f7ab5001834818919347843/UkdbeSOkSpoA.m4a", "4e92cc15805a8cee36a5dfad2393d09a", 22644L));
        map.put("study/temple_of_heaven/label/english.m4a", new DrawVoiceAsset("study/temple_of_heaven/label/english.m4a", "https://voice.example/e726cfaf5001834818919750579/OIethpaNsHUA.m4a", "df822e04485388827217beefe79c8469", 20207L));
        map.put("study/temporary/label/chinese.m4a", new DrawVoiceAsset("study/temporary/label/chinese.m4a", "https://voice.example/8ddd65d45001834818436587798/OOpIrUVLARkA.m4a", "38761b62b43750f3f6cfe0f8f2245794", 11756L));
        map.put("study/temporary/label/english.m4a", new DrawVoiceAsset("study/temporary/label/english.m4a", "https://voice.example/e82ad6a15001834818434073755/7HBl9YjvnawA.m4a", "04eae9dec60136f76a3f91238e8cb76b", 19413L));
        // ten and ten_thousand are separate keys, and a lookup for one never returns the other,
        // because the map matches the whole string.
        map.put("study/ten/label/chinese.m4a", new DrawVoiceAsset("study/ten/label/chinese.m4a", "https://voice.example/1c981f655001834816873308834/ExTI5FhertYA.m4a", "e4d5506fd6d9892300a7c0de9d7f96f1", 22794L));
        map.put("study/ten/label/english.m4a", new DrawVoiceAsset("study/ten/label/english.m4a", "https://voice.example/d94a34e45001834816872753524/46aBaM2PDW0A.m4a", "7629bdfd5efc965b958d503326aa48d4", 12597L));
        map.put("study/ten_thousand/label/chinese.m4a", new DrawVoiceAsset("study/ten_thousand/label/chinese.m4a", "https://voice.example/ddc17e855001834816872929331/g4H0GW54CXEA.m4a", "04ca143bf1dc67b1157b8a3ee13e1ae3", 22280L));
        map.put("study/ten_thousand/label/english.m4a", new DrawVoiceAsset("study/ten_thousand/label/english.m4a", "https://voice.example/dd9b1c425001834816872905352/NYME9zJBAIcA.m4a", "0c4ad1b26d984e635f9e0dda4366babf", 21140L));
        map.put("study/tender_bud/label/chinese.m4a", new DrawVoiceAsset("study/tender_bud/label/chinese.m4a", "https://voice.example/190067355001834818489873469/gvQhYattnDEA.m4a", "c1e139a65de4e92764266214325f7bc1", 11106L));
        map.put("study/tender_bud/label/english.m4a", new DrawVoiceAsset("study/tender_bud/label/english.m4a", "https://voice.example/3ba6fea15001834818435305846/VwNGm6QuI4UA.m4a", "20c84dcfbe3d669d40972b1be6a921d7", 18011L));
        // tennis and tennis_racket each have their own two lines. Removing one pair leaves the
        // other's lookups unaffected.
        map.put("study/tennis/label/chinese.m4a", new DrawVoiceAsset("study/tennis/label/chinese.m4a", "https://voice.example/6f4be66a5001834817249373866/EO8orTkSwPsA.m4a", "9460576521fe25ae8db0ca56dc9a0c7c", 11205L));
        map.put("study/tennis/label/english.m4a", new DrawVoiceAsset("study/tennis/label/english.m4a", "https://voice.example/fc93605e5001834817251706465/dzglF1LBtIQA.m4a", "a0858ce8e187d4bb114f46c397ec64a1", 14472L));
        map.put("study/tennis_racket/label/chinese.m4a", new DrawVoiceAsset("study/tennis_racket/label/chinese.m4a", "https://voice.example/a91f23295001834818433666981/VTCjDG3S4i0A.m4a", "40b67432755688deec378f7dddb71ab8", 13042L));
        map.put("study/tennis_racket/label/english.m4a", new DrawVoiceAsset("study/tennis_racket/label/english.m4a", "https://voice.example/52bbe87a5001834818432252553/Jy98k9a9ZJIA.m4a", "400acc13628887ca89a79e43428d63db", 21077L));
        map.put("study/tent/label/chinese.m4a", new DrawVoiceAsset("study/tent/label/chinese.m4a", "https://voice.example/09b01e115001834817988668352/tdgxAfWBGZIA.m4a", "be5a2c7e9304cfbb86fc6a1f4022d8e0", 10879L));
        map.put("study/tent/label/english.m4a", new DrawVoiceAsset("study/tent/label/english.m4a", "https://voice.example/42b7ef7b5001834818435614351/COSLN5p1GVUA.m4a", "2fb1de65617dd2266515658ac4aa5661", 12971L));
        map.put("study/terrible/label/chinese.m4a", new DrawVoiceAsset("study/terrible/label/chinese.m4a", "https://voice.example/88b09a425001834818436310949/8QAEfaW6ywoA.m4a", "34a078567e150bb43c4b12bf36ebac1a", 10591L));
        map.put("study/terrible/label/english.m4a", new DrawVoiceAsset("study/terrible/label/english.m4a", "https://voice.example/3beda6405001834818435342349/ZejeC54Z3uYA.m4a", "a5291f678bcc9414e8ab4a3052eb8421", 17164L));
        // test and text differ by a single character. Both are plain keys matched exactly, so a
        // typo in a caller's path misses silently and get returns null rather than the nearby
        // word.
        map.put("study/test/label/chinese.m4a", new DrawVoiceAsset("study/test/label/chinese.m4a", "https://voice.example/52bcfcdf5001834818432254448/Q4IVOmKmZt0A.m4a", "37d932fdd273703ef6495f38ee02996a", 10953L));
        map.put("study/test/label/english.m4a", new DrawVoiceAsset("study/test/label/english.m4a", "https://voice.example/3fdac0245001834818490135748/M6te01vv7rMA.m4a", "733d72ea63277356387efefbe2997de6", 14085L));
        map.put("study/text/label/chinese.m4a", new DrawVoiceAsset("study/text/label/chinese.m4a", "https://voice.example/a43b1f975001834818433430227/q4jicZnxEj0A.m4a", "d7e74c00672dc846056828b1c975461d", 10880L));
        map.put("study/text/label/english.m4a", new DrawVoiceAsset("study/text/label/english.m4a", "https://voice.example/19006f335001834818489873629/irpNzoasn8wA.m4a", "9dc223e7605e2771593c8ff3c362fd5a", 15667L));
        map.put("study/than/label/chinese.m4a", new DrawVoiceAsset("study/than/label/chinese.m4a", "https://voice.example/a70032035001834818433596505/f2JmIJeN3OoA.m4a", "d55d61bfb38a709e097fe26db5532813", 8879L));
        map.put("study/than/label/english.m4a", new DrawVoiceAsset("study/than/label/english.m4a", "https://voice.example/60875d275001834818432827837/E7nxCshOk7MA.m4a", "8d240ba24ffb148663a20217e4d49110", 12517L));
        // thank, thank_you and thanks are three separate words, and each has its own english
        // audio.
        map.put("study/thank/label/chinese.m4a", new DrawVoiceAsset("study/thank/label/chinese.m4a", "https://voice.example/f36b3ba65001834818434519089/miAfLsE5mP0A.m4a", "f24ebef48daaf103cd0c9cafb04f0b0e", 23183L));
        map.put("study/thank/label/english.m4a", new DrawVoiceAsset("study/thank/label/english.m4a", "https://voice.example/0c67b2b95001834818431504148/K8yfNYhvxbEA.m4a", "24bfcec6c9de4a2ef3dd20ee8ccc6724", 13792L));
        map.put("study/thank_you/label/chinese.m4a", new DrawVoiceAsset("study/thank_you/label/chinese.m4a", "https://voice.example/a8b0ccfa5001834818433603264/GCsbuz5b0rUA.m4a", "a632932b2c1594cb77d7002e4c8177e6", 22733L));
        map.put("study/thank_you/label/english.m4a", new DrawVoiceAsset("study/thank_you/label/english.m4a", "https://voice.example/a24344c85001834818433385739/NdG1YyTPhEgA.m4a", "5b02ea058c4132a447e9e0247ba2854d", 13763L));
        // thanks chinese has the same URL, hex string and long value as thank_you chinese just
        // above. Update both lines together if that recording changes.
        map.put("study/thanks/label/chinese.m4a", new DrawVoiceAsset("study/thanks/label/chinese.m4a", "https://voice.example/a8b0ccfa5001834818433603264/GCsbuz5b0rUA.m4a", "a632932b2c1594cb77d7002e4c8177e6", 22733L));
        map.put("study/thanks/label/english.m4a", new DrawVoiceAsset("study/thanks/label/english.m4a", "https://voice.example/3fea23845001834818490140968/WHBRZzdE3RQA.m4a", "b428d0fffd79149b4502d1ab407662ff", 12693L));
        map.put("study/thanksgiving/label/chinese.m4a", new DrawVoiceAsset("study/thanksgiving/label/chinese.m4a", "https://voice.example/f182a5c15001834818434479061/NPrUQqYAsV4A.m4a", "94d45c01502df9259e314da504bd3903", 13078L));
        map.put("study/thanksgiving/label/english.m4a", new DrawVoiceAsset("study/thanksgiving/label/english.m4a", "https://voice.example/50318b5c5001834818432124494/2Yf12lnGM1IA.m4a", "578681ed2a861bd71050b5f445e61c17", 17851L));
        // that and thatch are unrelated keys whose word segments only share a prefix.
        map.put("study/that/label/chinese.m4a", new DrawVoiceAsset("study/that/label/chinese.m4a", "https://voice.example/038260f95001834818431169132/6QrMv08KoDYA.m4a", "1c009b24f5587683b781bf918de46302", 10835L));
        map.put("study/that/label/english.m4a", new DrawVoiceAsset("study/that/label/english.m4a", "https://voice.example/a92022065001834818433668355/k5khg419ooIA.m4a", "ae7227834f3012e2a8523c93bac76928", 13707L));
        map.put("study/thatch/label/chinese.m4a", new DrawVoiceAsset("study/thatch/label/chinese.m4a", "https://voice.example/3fea89fd5001834818490141096/xRw1BLYaluAA.m4a", "60c0c509c25652b3dd214bdc12a749d1", 11352L));
        map.put("study/thatch/label/english.m4a", new DrawVoiceAsset("study/thatch/label/english.m4a", "https://voice.example/b901821d5001834818430289233/pQvPwXUxSQMA.m4a", "ca95a932252afbad5ec285e131fd7709", 13370L));
        // The map matches keys by exact equality, so callers must spell thats_all as written here,
        // with the underscore and no other punctuation.
        map.put("study/thats_all/label/chinese.m4a", new DrawVoiceAsset("study/thats_all/label/chinese.m4a", "https://voice.example/46a474c55001834818490406577/Rit00An4wH0A.m4a", "3ce5470247bfc6fa3612ca87a4f8c863", 10442L));
        // This is the last put in the table. After it, the map holds every key this method adds. A
        // new word goes in as a chinese line and then an english line at its alphabetical
        // position, which keeps the listing ordered for readers and, with a LinkedHashMap, for
        // iteration too.
        map.put("study/thats_all/label/english.m4a", new DrawVoiceAsset("study/thats_all/label/english.m4a", "https://voice.example/5779fb655001834818432465639/FfXhj64PamYA.m4a", "524dda4987b639f46c7f5d3959fc5d2f", 15408L));
    }
}
