/*
 * Fills a caller-supplied map with 100 voice clip descriptors: one Chinese and one English clip
 * for each of 50 words. Each key is a relative path of the form study/<word>/label/chinese.m4a or
 * study/<word>/label/english.m4a. Each value is a new DrawVoiceAsset built from that same path, a
 * remote URL, a 32-character hex string and a long literal. The class has no fields, so the only
 * state involved is the map the caller owns and passes in, and nothing is returned. No call order
 * is required, and calling populate again only replaces the same keys with fresh assets built from
 * equal arguments.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Holds data only, with a single static method that fills a map and no state of its own. The class
 * is package-private, so only code in com.renriren.draw.voice can reach it. Being final, it
 * cannot be subclassed.
 */
final class VoiceCatalog30 {
    /**
     * Private and empty so no instance can be made from outside the class; every use goes through
     * the static populate method, which needs no instance state.
     */
    private VoiceCatalog30() {
    }

    /**
     * Writes straight into the given map and keeps no reference to it afterwards. A null map fails
     * with a NullPointerException on the first put, before any entry is added. Each put replaces
     * any existing value under the same key and discards the returned old value, so entries
     * already present under these paths are overwritten. Starting from an empty map the result
     * holds 100 entries. If the map already held the pen chinese key, it ends with 99 added keys
     * plus that one replaced value. The method does no locking of its own.
     */
    static void populate(Map<String, DrawVoiceAsset> map) {
        // Every entry repeats its map key as the first constructor argument, so key and asset path
        // match in all 100 puts. When adding or renaming an entry, change both strings together,
        // or a lookup by key returns an asset naming a different path. The remaining arguments
        // are, in order, the remote URL, the hex string and the long literal, passed unchanged.
        map.put("study/parents/label/chinese.m4a", new DrawVoiceAsset("study/parents/label/chinese.m4a", "https://voice-media.example/vod/c96806ab5001834818488732169/NXMe0EZAkCYA.m4a", "c983ed984a8734205a2b9d55d0c01d7f", 11442L));
        // Words come in pairs, the chinese key immediately followed by the english key for the
        // same word. All 50 words here have both languages, so a caller can swap the last path
        // segment to change language and still find an entry.
        map.put("study/parents/label/english.m4a", new DrawVoiceAsset("study/parents/label/english.m4a", "https://voice-media.example/vod/0a4732315001834818431431204/ff3hfEB89EgA.m4a", "c3b1d97c8a7aed7b13d13e9694fa38b8", 17147L));
        // Entries run in ordinal string order of the word segment, which is why park follows
        // parents and parrot follows park. Insertion order only shows if the caller passes an
        // order-keeping map such as LinkedHashMap, where the entries appear in exactly this
        // sequence.
        map.put("study/park/label/chinese.m4a", new DrawVoiceAsset("study/park/label/chinese.m4a", "https://voice-media.example/vod/577840b45001834818432462112/JPSDCT6WzsYA.m4a", "1411237ed5105babd082f4dece218e41", 10955L));
        map.put("study/park/label/english.m4a", new DrawVoiceAsset("study/park/label/english.m4a", "https://voice-media.example/vod/c20b227e5001834818430644932/EgqhWYoYchEA.m4a", "eeae6cf8b7e23d98c6288030307884fe", 13337L));
        map.put("study/parrot/label/chinese.m4a", new DrawVoiceAsset("study/parrot/label/chinese.m4a", "https://voice-media.example/vod/a88679615001834816416374357/OKldUdAuCoIA.m4a", "50a553c304418e0682fbbdac8ebb191a", 22812L));
        map.put("study/parrot/label/english.m4a", new DrawVoiceAsset("study/parrot/label/english.m4a", "https://voice-media.example/vod/a621653d5001834816416268234/YjFK4SMV9U4A.m4a", "1cfdff69d45f6a3f3770d0871eaeeee5", 14005L));
        map.put("study/part/label/chinese.m4a", new DrawVoiceAsset("study/part/label/chinese.m4a", "https://voice-media.example/vod/578a7bc55001834818432472956/y4mB6P9Hr3oA.m4a", "ae668d02cd27a2553c3efee08351e7c2", 11018L));
        map.put("study/part/label/english.m4a", new DrawVoiceAsset("study/part/label/english.m4a", "https://voice-media.example/vod/11df8b575001834818489558876/l6ZFFt7aVaoA.m4a", "1cae7edcdc2afad880411169fb04d5b5", 13895L));
        // Multi-word terms join their words with underscores in the word segment. Because '_'
        // compares lower than any lowercase letter, part_time_job sorts after part but before
        // participate, whose fifth character 'i' is higher than '_'.
        map.put("study/part_time_job/label/chinese.m4a", new DrawVoiceAsset("study/part_time_job/label/chinese.m4a", "https://voice-media.example/vod/c20b0d595001834818430644441/jeEgjapul5wA.m4a", "f503ddc22af8ca980e426642ad408c08", 11613L));
        map.put("study/part_time_job/label/english.m4a", new DrawVoiceAsset("study/part_time_job/label/english.m4a", "https://voice-media.example/vod/e81a63465001834818434066758/03rx3u6BSaYA.m4a", "567951ccb1d0a1d02beae776feedc8f8", 20770L));
        map.put("study/participate/label/chinese.m4a", new DrawVoiceAsset("study/participate/label/chinese.m4a", "https://voice-media.example/vod/5778e6c15001834818432463727/9Krn43myyT4A.m4a", "9f920e20f2da363afbf46e590cce0c5f", 22689L));
        map.put("study/participate/label/english.m4a", new DrawVoiceAsset("study/participate/label/english.m4a", "https://voice-media.example/vod/07f338a05001834818431333785/XK6reXYmFfEA.m4a", "d2ebdf17713ba079cd957edf0d2b27d1", 20349L));
        // partner comes before party because 'n' is ordered before 'y' at the first differing
        // character; party_member then follows party as a longer string sharing it as a prefix.
        map.put("study/partner/label/chinese.m4a", new DrawVoiceAsset("study/partner/label/chinese.m4a", "https://voice-media.example/vod/f149b35d5001834818434444542/mWjaip7aCGgA.m4a", "1cd397e94fb09ff162c44013e4a92a90", 11020L));
        map.put("study/partner/label/english.m4a", new DrawVoiceAsset("study/partner/label/english.m4a", "https://voice-media.example/vod/0380d97f5001834818431166825/gcLNJsAhlvoA.m4a", "4f205706647213d36b4dc0b71fe78009", 14777L));
        map.put("study/party/label/chinese.m4a", new DrawVoiceAsset("study/party/label/chinese.m4a", "https://voice-media.example/vod/b90ebc9f5001834818430290666/QwJi8s10v4cA.m4a", "9fa3bbb1c41ca67d5d1648c8a39657a9", 11128L));
        map.put("study/party/label/english.m4a", new DrawVoiceAsset("study/party/label/english.m4a", "https://voice-media.example/vod/608857bc5001834818432829104/a2BAPYBWTLsA.m4a", "03f9cb9248143ae95e3cfe8a617de442", 14182L));
        map.put("study/party_member/label/chinese.m4a", new DrawVoiceAsset("study/party_member/label/chinese.m4a", "https://voice-media.example/vod/c20b887b5001834818430645028/5H1hdL6BUtwA.m4a", "89ee63ba98a886fdbb53b1405b77056c", 23023L));
        map.put("study/party_member/label/english.m4a", new DrawVoiceAsset("study/party_member/label/english.m4a", "https://voice-media.example/vod/0381f2a75001834818431168858/AFyqXpe0K2oA.m4a", "594657baf27f1912586164d655c35954", 21289L));
        // The same rule places pass, pass_a_challenge and pass_by ahead of passenger, since '_' is
        // ordered before 'e'.
        map.put("study/pass/label/chinese.m4a", new DrawVoiceAsset("study/pass/label/chinese.m4a", "https://voice-media.example/vod/a21f9c005001834818433366642/n2W8ZYjUS6kA.m4a", "8303c1bf0cafba80e27ac2a7a5b901f2", 23365L));
        map.put("study/pass/label/english.m4a", new DrawVoiceAsset("study/pass/label/english.m4a", "https://voice-media.example/vod/0382691d5001834818431169307/gaXnWVO6FDgA.m4a", "d58a676e61fe7231b104971500a84b64", 12904L));
        map.put("study/pass_a_challenge/label/chinese.m4a", new DrawVoiceAsset("study/pass_a_challenge/label/chinese.m4a", "https://voice-media.example/vod/f14a36d85001834818434445311/2B92iH9pnM0A.m4a", "6d8995719ae4128a753d1baa2fba71d0", 11315L));
        map.put("study/pass_a_challenge/label/english.m4a", new DrawVoiceAsset("study/pass_a_challenge/label/english.m4a", "https://voice-media.example/vod/07e44c1d5001834818431329048/lkdsNyXaZMoA.m4a", "b3beb398779e99320ccbdfc611370e6e", 22067L));
        map.put("study/pass_by/label/chinese.m4a", new DrawVoiceAsset("study/pass_by/label/chinese.m4a", "https://voice-media.example/vod/e81c07e15001834818434069714/KAAuowZIBZYA.m4a", "e1a14f4d0c7c37e3850480a1cfb0fd9c", 11098L));
        map.put("study/pass_by/label/english.m4a", new DrawVoiceAsset("study/pass_by/label/english.m4a", "https://voice-media.example/vod/0953764f5001834817988614458/zuj25fATtgMA.m4a", "57358c1b06f5203411d388fcc0711d3f", 17958L));
        map.put("study/passenger/label/chinese.m4a", new DrawVoiceAsset("study/passenger/label/chinese.m4a", "https://voice-media.example/vod/576a0c665001834818432459475/AaA5UqOEUAkA.m4a", "1df66d824eb4af6da414dcc7cb77cd77", 11856L));
        map.put("study/passenger/label/english.m4a", new DrawVoiceAsset("study/passenger/label/english.m4a", "https://voice-media.example/vod/11ed33a95001834818489560545/fN2FCqyBMrwA.m4a", "edf9ef484c020c1a3e9a14eb9349bfff", 17144L));
        // passenger_plane follows passenger because passenger is its prefix, and a shorter prefix
        // string always sorts first in ordinal order.
        map.put("study/passenger_plane/label/chinese.m4a", new DrawVoiceAsset("study/passenger_plane/label/chinese.m4a", "https://voice-media.example/vod/406d1afd5001834817252332657/7xRIQdQtxy8A.m4a", "7e541c5ce45bf93c4a59ce6686e9b726", 11688L));
        map.put("study/passenger_plane/label/english.m4a", new DrawVoiceAsset("study/passenger_plane/label/english.m4a", "https://voice-media.example/vod/3bd66df35001834817252145060/sDUF6H2htVYA.m4a", "dbe17f12275005de58150741563ac6ad", 22937L));
        // past, pasta and pasture are separate keys that differ only by a suffix; Map.get needs
        // the exact full path, so a lookup by a shorter or longer word segment finds nothing here.
        map.put("study/past/label/chinese.m4a", new DrawVoiceAsset("study/past/label/chinese.m4a", "https://voice-media.example/vod/11edab4c5001834818489561088/qMkUxeBrm1cA.m4a", "669d779ef40e40b1bb68b6fe196ff66c", 10787L));
        map.put("study/past/label/english.m4a", new DrawVoiceAsset("study/past/label/english.m4a", "https://voice-media.example/vod/576977205001834818432458245/8PGzktXor2YA.m4a", "a5e5619b18fb07eab4734e3725befa78", 14738L));
        map.put("study/pasta/label/chinese.m4a", new DrawVoiceAsset("study/pasta/label/chinese.m4a", "https://voice-media.example/vod/0a48f1205001834818431434828/UXytXHRMJoIA.m4a", "a7e8c6027fa0c9d21c6e98bd7bb69bf0", 14933L));
        map.put("study/pasta/label/english.m4a", new DrawVoiceAsset("study/pasta/label/english.m4a", "https://voice-media.example/vod/0c9d7d1d5001834818431533483/wI44Moxf318A.m4a", "cf736b5fb6da6833401425e575cb9517", 14868L));
        map.put("study/pasture/label/chinese.m4a", new DrawVoiceAsset("study/pasture/label/chinese.m4a", "https://voice-media.example/vod/014da8175001834818431082640/nlAIW6IgEwYA.m4a", "dbaa150d141b9eb5403a36ff967e9b08", 10745L));
        map.put("study/pasture/label/english.m4a", new DrawVoiceAsset("study/pasture/label/english.m4a", "https://voice-media.example/vod/0381f2245001834818431168819/IALILhrasQoA.m4a", "6b0be136f43eccfd0e56adaa14f30044", 16933L));
        map.put("study/path/label/chinese.m4a", new DrawVoiceAsset("study/path/label/chinese.m4a", "https://voice-media.example/vod/f18fe3e15001834818434480546/OpKYWbbqXFIA.m4a", "e3a62928224714fececd02b47a6e3be9", 11424L));
        map.put("study/path/label/english.m4a", new DrawVoiceAsset("study/path/label/english.m4a", "https://voice-media.example/vod/577b14cc5001834818432467689/ExOchqNF8IoA.m4a", "2381b2105b2f1bdcb7a2b314df389892", 12079L));
        // patience comes after path because the fourth characters compare 'h' before 'i'.
        map.put("study/patience/label/chinese.m4a", new DrawVoiceAsset("study/patience/label/chinese.m4a", "https://voice-media.example/vod/42ff49c45001834818435652754/AimSHQe4EswA.m4a", "5617ce69e580b23773d0fec3fea7a3e7", 11209L));
        map.put("study/patience/label/english.m4a", new DrawVoiceAsset("study/patience/label/english.m4a", "https://voice-media.example/vod/f84807355001834818434742200/6akarAiF5a4A.m4a", "8e7e699898f8fb8a0a9d88a8387e42ba", 18124L));
        map.put("study/patrol/label/chinese.m4a", new DrawVoiceAsset("study/patrol/label/chinese.m4a", "https://voice-media.example/vod/54ba7a425001834818432309873/v4U0X9t7ylgA.m4a", "76f5896b6f9e022de4fad840fd9c0325", 11736L));
        map.put("study/patrol/label/english.m4a", new DrawVoiceAsset("study/patrol/label/english.m4a", "https://voice-media.example/vod/07e450985001834818431329160/AP4JlPbPyB8A.m4a", "aa103fdda7f78cbcc181ee7e1302889c", 16211L));
        map.put("study/patter/label/chinese.m4a", new DrawVoiceAsset("study/patter/label/chinese.m4a", "https://voice-media.example/vod/f18fe4465001834818434480578/whTwpUZOzRYA.m4a", "c745d8a13068c1942bdc82d4d5ea047e", 10481L));
        map.put("study/patter/label/english.m4a", new DrawVoiceAsset("study/patter/label/english.m4a", "https://voice-media.example/vod/09af1a575001834817988666837/54GfdnEmuFwA.m4a", "1b531eae0eef3f5db7ce32a7f944454b", 13206L));
        map.put("study/pattern/label/chinese.m4a", new DrawVoiceAsset("study/pattern/label/chinese.m4a", "https://voice-media.example/vod/0828dffc5001834818431362248/LVOgdp28yUYA.m4a", "b765b0113aa58e408cf7dbb7be5f086f", 10551L));
        // The URL, hex string and long of this pattern english entry are repeated unchanged for
        // the pattern_m and pattern_mm english keys just below.
        map.put("study/pattern/label/english.m4a", new DrawVoiceAsset("study/pattern/label/english.m4a", "https://voice-media.example/vod/0829f01b5001834818431364038/AMSRAp7KoqIA.m4a", "f96d9789bedbc5d0f6e2bf54aca72c74", 15627L));
        // pattern_m and pattern_mm each have their own chinese clip, with a URL and hex string
        // different from pattern's chinese entry, while their english entries reuse pattern's
        // values.
        map.put("study/pattern_m/label/chinese.m4a", new DrawVoiceAsset("study/pattern_m/label/chinese.m4a", "https://voice-media.example/vod/f147799b5001834818434440364/3I6MNFLJqCMA.m4a", "49471861c27c2b4fabe462f64a424b18", 11083L));
        // Same URL, hex string and long as the pattern english entry, but built as a separate new
        // DrawVoiceAsset, so the two map values are distinct objects with equal constructor
        // arguments. Changing the pattern english clip therefore means editing all three english
        // lines to keep them in step.
        map.put("study/pattern_m/label/english.m4a", new DrawVoiceAsset("study/pattern_m/label/english.m4a", "https://voice-media.example/vod/0829f01b5001834818431364038/AMSRAp7KoqIA.m4a", "f96d9789bedbc5d0f6e2bf54aca72c74", 15627L));
        map.put("study/pattern_mm/label/chinese.m4a", new DrawVoiceAsset("study/pattern_mm/label/chinese.m4a", "https://voice-media.example/vod/578a6b045001834818432472577/F8XSvGkivzYA.m4a", "f7325bc21001cc2374658aaf9999dfa9", 10761L));
        // Third copy of the pattern english values; with this line, three distinct english keys
        // all carry the same remote clip data.
        map.put("study/pattern_mm/label/english.m4a", new DrawVoiceAsset("study/pattern_mm/label/english.m4a", "https://voice-media.example/vod/0829f01b5001834818431364038/AMSRAp7KoqIA.m4a", "f96d9789bedbc5d0f6e2bf54aca72c74", 15627L));
        // After the pattern variants the order resumes with paul, since 'u' follows 't' in the
        // third character of the word segment.
        map.put("study/paul/label/chinese.m4a", new DrawVoiceAsset("study/paul/label/chinese.m4a", "https://voice-media.example/vod/578aea7a5001834818432473260/FHVbEtobJYUA.m4a", "a3b6c63b2acbc016c44a1b22d4ab8164", 10714L));
        map.put("study/paul/label/english.m4a", new DrawVoiceAsset("study/paul/label/english.m4a", "https://voice-media.example/vod/ea921fbc5001834818434183910/WEIKv5YCrZ0A.m4a", "7ab59b6c4cb937d279457c63d08db9c9", 13291L));
        map.put("study/pavilion/label/chinese.m4a", new DrawVoiceAsset("study/pavilion/label/chinese.m4a", "https://voice-media.example/vod/52e2573d5001834818432276811/Z41XgOACbt4A.m4a", "b5b734bf1540213effe3ccc1f8e35660", 11987L));
        map.put("study/pavilion/label/english.m4a", new DrawVoiceAsset("study/pavilion/label/english.m4a", "https://voice-media.example/vod/09aef8f35001834817988666086/ILhZaW2GTbYA.m4a", "b799610be48a7c0cbcbdff33dab07cfd", 16542L));
        map.put("study/pay/label/chinese.m4a", new DrawVoiceAsset("study/pay/label/chinese.m4a", "https://voice-media.example/vod/15de54da5001834818431920156/k5uAOWfIn3YA.m4a", "403a4ca9e2b9114f360d82c3758838f6", 11801L));
        map.put("study/pay/label/english.m4a", new DrawVoiceAsset("study/pay/label/english.m4a", "https://voice-media.example/vod/6097d1075001834818432834875/YY5OWlaZvA8A.m4a", "5c06650fca4812d2a210a038cde9ff73", 12286L));
        // pay_a_fee, pay_attention and pay_attention_to follow pay. pay_attention_to comes last
        // because pay_attention is its prefix, and pay_a_fee comes first because 'f' precedes 't'
        // after the shared "pay_a".
        map.put("study/pay_a_fee/label/chinese.m4a", new DrawVoiceAsset("study/pay_a_fee/label/chinese.m4a", "https://voice-media.example/vod/c20b90b75001834818430645204/dOEW5JkGze0A.m4a", "638b87488fe6c77e480e98432f9d02f3", 10763L));
        map.put("study/pay_a_fee/label/english.m4a", new DrawVoiceAsset("study/pay_a_fee/label/english.m4a", "https://voice-media.example/vod/3bded4695001834818435338299/gajiV0psP0gA.m4a", "92c509abddb3986957bdf070a2f0c0bc", 15310L));
        map.put("study/pay_attention/label/chinese.m4a", new DrawVoiceAsset("study/pay_attention/label/chinese.m4a", "https://voice-media.example/vod/ea92179e5001834818434183741/VMbuGkp5vpwA.m4a", "5113d0b664c4909f83cb2d95338fe55f", 11367L));
        map.put("study/pay_attention/label/english.m4a", new DrawVoiceAsset("study/pay_attention/label/english.m4a", "https://voice-media.example/vod/11ee36c35001834818489562015/djqOLgV4w2gA.m4a", "a87f78aa91259b9e11e5838f9ed41129", 20421L));
        map.put("study/pay_attention_to/label/chinese.m4a", new DrawVoiceAsset("study/pay_attention_to/label/chinese.m4a", "https://voice-media.example/vod/09af1eb65001834817988666944/YNG9iRy3aBgA.m4a", "c8e9d3242aedbb8c7ae2f0961c5f3f7b", 22847L));
        map.put("study/pay_attention_to/label/english.m4a", new DrawVoiceAsset("study/pay_attention_to/label/english.m4a", "https://voice-media.example/vod/09bdc64a5001834817988670019/waHvlb3r0gkA.m4a", "2f63ce42de785c1596ff7c401647c2e2", 23430L));
        // pe_class precedes pea because the underscore compares lower than 'a' at the third
        // character.
        map.put("study/pe_class/label/chinese.m4a", new DrawVoiceAsset("study/pe_class/label/chinese.m4a", "https://voice-media.example/vod/09aefc285001834817988666102/aftefAozIZcA.m4a", "8361574cf22457a89adc092b44471196", 12806L));
        map.put("study/pe_class/label/english.m4a", new DrawVoiceAsset("study/pe_class/label/english.m4a", "https://voice-media.example/vod/a253c1095001834818433392967/AV17ngeu7gkA.m4a", "91ea144f9eb44e15c56acb8276479e59", 17596L));
        // pea begins a run of five words sharing leading letters (pea, peach, peacock, pear,
        // pearl). Each is its own exact key, and the map does no prefix grouping among them.
        map.put("study/pea/label/chinese.m4a", new DrawVoiceAsset("study/pea/label/chinese.m4a", "https://voice-media.example/vod/cfd70ca85001834817675283285/Wt4pnugnOEYA.m4a", "4e14522134ba9ef1683d20d6f3610473", 10772L));
        map.put("study/pea/label/english.m4a", new DrawVoiceAsset("study/pea/label/english.m4a", "https://voice-media.example/vod/dfd412535001834817675939882/Phe4keEYGe8A.m4a", "6a7771600e97f96c8e955fe15ea14792", 11883L));
        map.put("study/peach/label/chinese.m4a", new DrawVoiceAsset("study/peach/label/chinese.m4a", "https://voice-media.example/vod/ad78b47b5001834817250633950/4t43AZ7TuYAA.m4a", "d2865cdc6b69640a30a7a2127adc1ff9", 11574L));
        map.put("study/peach/label/english.m4a", new DrawVoiceAsset("study/peach/label/english.m4a", "https://voice-media.example/vod/b28ef23c5001834817250892305/tsrM8nTwB2IA.m4a", "ea7c0654e5505a13d53360ff712a884c", 14177L));
        map.put("study/peacock/label/chinese.m4a", new DrawVoiceAsset("study/peacock/label/chinese.m4a", "https://voice-media.example/vod/a884cfdd5001834816416371248/M8lOwHS6XkcA.m4a", "e58ca870f2ff7cec5d1a8587664164d3", 23075L));
        map.put("study/peacock/label/english.m4a", new DrawVoiceAsset("study/peacock/label/english.m4a", "https://voice-media.example/vod/66fea0b55001834816415842211/O7HBonjRni0A.m4a", "58bc505cb80a54419e289bbd6b538578", 16985L));
        map.put("study/pear/label/chinese.m4a", new DrawVoiceAsset("study/pear/label/chinese.m4a", "https://voice-media.example/vod/453b199e5001834817252551871/ukFRlnu3hBcA.m4a", "255250e9a50b79a608f07772b23571ef", 8142L));
        map.put("study/pear/label/english.m4a", new DrawVoiceAsset("study/pear/label/english.m4a", "https://voice-media.example/vod/a8f26e355001834817250453071/TMl15K60vD8A.m4a", "bc188f74c7500b9fce81b93dc5e59107", 12887L));
        map.put("study/pearl/label/chinese.m4a", new DrawVoiceAsset("study/pearl/label/chinese.m4a", "https://voice-media.example/vod/a2529afa5001834818433390621/I2vz0ZYCA3UA.m4a", "3174caf70e2c12313ecd95f0c7425afd", 23173L));
        map.put("study/pearl/label/english.m4a", new DrawVoiceAsset("study/pearl/label/english.m4a", "https://voice-media.example/vod/54c9b2355001834818432314027/3A6gua2YPu8A.m4a", "cbd5c31f13c9c756d9ca163d16c67287", 13703L));
        map.put("study/pedal/label/chinese.m4a", new DrawVoiceAsset("study/pedal/label/chinese.m4a", "https://voice-media.example/vod/502006915001834818432115600/IRFY1dk7JPAA.m4a", "10c50e8ab7e8c46718a146b62db67826", 12137L));
        map.put("study/pedal/label/english.m4a", new DrawVoiceAsset("study/pedal/label/english.m4a", "https://voice-media.example/vod/54b8b6f55001834818432306143/0UZcV0sZKoYA.m4a", "052c7e8915ebc1159b254714e4bf1070", 13306L));
        // peek and peel differ only in their fourth character. Keys are case-sensitive strings, so
        // callers must use these lowercase paths exactly.
        map.put("study/peek/label/chinese.m4a", new DrawVoiceAsset("study/peek/label/chinese.m4a", "https://voice-media.example/vod/0952d8415001834817988613004/VI61zTZlaboA.m4a", "129e419753c111cdae58cb2389817840", 11589L));
        map.put("study/peek/label/english.m4a", new DrawVoiceAsset("study/peek/label/english.m4a", "https://voice-media.example/vod/608869255001834818432829536/p4uj4zg6FgAA.m4a", "d1ef425f473de09382c83185c1d8cd14", 14153L));
        map.put("study/peel/label/chinese.m4a", new DrawVoiceAsset("study/peel/label/chinese.m4a", "https://voice-media.example/vod/57893c555001834818432470024/ZiJgLZCNWjcA.m4a", "bdea6a2f16964b9ce162810dea4544eb", 12417L));
        map.put("study/peel/label/english.m4a", new DrawVoiceAsset("study/peel/label/english.m4a", "https://voice-media.example/vod/577959755001834818432464111/STBO9lmJTW4A.m4a", "8ffe35f2fdaa7c84ff575b8c4f08b88e", 12789L));
        // peel_m follows the same layout as pattern_m: its own chinese clip, while the english
        // line below reuses peel's values.
        map.put("study/peel_m/label/chinese.m4a", new DrawVoiceAsset("study/peel_m/label/chinese.m4a", "https://voice-media.example/vod/a8af45c35001834818433600978/eaRXgKWwFe0A.m4a", "14e0b670e6f65a92fccd3ab4374d2ee4", 11972L));
        // Identical URL, hex string and long to the peel english entry two lines up, in a separate
        // asset object; update both lines together if the peel english clip changes.
        map.put("study/peel_m/label/english.m4a", new DrawVoiceAsset("study/peel_m/label/english.m4a", "https://voice-media.example/vod/577959755001834818432464111/STBO9lmJTW4A.m4a", "8ffe35f2fdaa7c84ff575b8c4f08b88e", 12789L));
        map.put("study/pelican/label/chinese.m4a", new DrawVoiceAsset("study/pelican/label/chinese.m4a", "https://voice-media.example/vod/aab9b2e45001834816416458708/VUZrbW3530wA.m4a", "f3ba31682a762077287e771b6488e5e2", 22824L));
        map.put("study/pelican/label/english.m4a", new DrawVoiceAsset("study/pelican/label/english.m4a", "https://voice-media.example/vod/a15d00045001834815885440735/Svo6TAZhbm8A.m4a", "029b06ac76074a6e82e98b003df541ea", 16674L));
        map.put("study/pen/label/chinese.m4a", new DrawVoiceAsset("study/pen/label/chinese.m4a", "https://voice-media.example/vod/cae79e9f5001834817675049123/Qhl4e8oIDQIA.m4a", "2a7228612e2e63631998be3722f495b2", 11471L));
        map.put("study/pen/label/english.m4a", new DrawVoiceAsset("study/pen/label/english.m4a", "https://voice-media.example/vod/d22f7b2b5001834817675389173/zVmCNDxEyKwA.m4a", "e8e26094df5b0e913060403ee91ae7d4", 12933L));
        // pen_holder and pen_pal sit between pen and pencil, again because '_' sorts before 'c';
        // between themselves, 'h' precedes 'p'.
        map.put("study/pen_holder/label/chinese.m4a", new DrawVoiceAsset("study/pen_holder/label/chinese.m4a", "https://voice-media.example/vod/c20b96235001834818430645396/HAsHaAyaJi0A.m4a", "4b74866dce591fcc0322855d7c9066aa", 11853L));
        map.put("study/pen_holder/label/english.m4a", new DrawVoiceAsset("study/pen_holder/label/english.m4a", "https://voice-media.example/vod/0952d87f5001834817988613020/WuZVNwzR4gsA.m4a", "8889ff252d6c87f26d93ccff54b556b3", 18175L));
        map.put("study/pen_pal/label/chinese.m4a", new DrawVoiceAsset("study/pen_pal/label/chinese.m4a", "https://voice-media.example/vod/0a38f5c55001834818431428398/qWyXLwMxEd8A.m4a", "c7c4061422af3c5a1233fb8d63c40d23", 23203L));
        map.put("study/pen_pal/label/english.m4a", new DrawVoiceAsset("study/pen_pal/label/english.m4a", "https://voice-media.example/vod/6096bb9d5001834818432832903/DZz7XgxKauwA.m4a", "b3f70487b622bff8f34e23c1bf9fc8af", 16704L));
        map.put("study/pencil/label/chinese.m4a", new DrawVoiceAsset("study/pencil/label/chinese.m4a", "https://voice-media.example/vod/d437e3005001834817675441272/Resfxna2BAUA.m4a", "5bb4a1d0a1a560452f7c247157f1dd3d", 11662L));
        map.put("study/pencil/label/english.m4a", new DrawVoiceAsset("study/pencil/label/english.m4a", "https://voice-media.example/vod/dd8c0eac5001834817675840794/JMt9yu8rqtwA.m4a", "7f374cd74d8c0c66c185517e34f53d77", 15253L));
        // pencil_box and pencil_case extend pencil. Like every key here they are plain string
        // literals, so a typo in a path is not caught at compile time and only shows up as a
        // lookup that finds no entry.
        map.put("study/pencil_box/label/chinese.m4a", new DrawVoiceAsset("study/pencil_box/label/chinese.m4a", "https://voice-media.example/vod/54b8bab65001834818432306207/7ebPRuhp81QA.m4a", "f25fd8e87bd1725ef01e668b44886a7b", 13790L));
        map.put("study/pencil_box/label/english.m4a", new DrawVoiceAsset("study/pencil_box/label/english.m4a", "https://voice-media.example/vod/03825cda5001834818431169043/yyKthTpLONoA.m4a", "d0d20895bdecfbf49b09fab56fb199ae", 21054L));
        map.put("study/pencil_case/label/chinese.m4a", new DrawVoiceAsset("study/pencil_case/label/chinese.m4a", "https://voice-media.example/vod/5f13b52b5001834817568643098/4XDInlHfkUUA.m4a", "6d7d668cf1f11f6a7eae5a53f2c461fb", 13515L));
        map.put("study/pencil_case/label/english.m4a", new DrawVoiceAsset("study/pencil_case/label/english.m4a", "https://voice-media.example/vod/d437ea995001834817675441400/XTagtrVaefIA.m4a", "082ab0fb1705f260764a56095bfd0e62", 21242L));
        // penglai precedes penguin since 'l' is ordered before 'u' at the first differing
        // character.
        map.put("study/penglai/label/chinese.m4a", new DrawVoiceAsset("study/penglai/label/chinese.m4a", "https://voice-media.example/vod/0c9d8d195001834818431533803/WcvA2zZAE5gA.m4a", "f9a456520452a5fef6631bf35131309c", 11058L));
        map.put("study/penglai/label/english.m4a", new DrawVoiceAsset("study/penglai/label/english.m4a", "https://voice-media.example/vod/57893cba5001834818432470056/25CdiySr7p0A.m4a", "db50c2fb5060390904f4f3126ffc0fd5", 17337L));
        map.put("study/penguin/label/chinese.m4a", new DrawVoiceAsset("study/penguin/label/chinese.m4a", "https://voice-media.example/vod/afa99fe55001834816416693519/dMueb4OTrwoA.m4a", "ac309015bdf5b020a243db5ab055d9fa", 22751L));
        map.put("study/penguin/label/english.m4a", new DrawVoiceAsset("study/penguin/label/english.m4a", "https://voice-media.example/vod/a3b88bbf5001834816416155538/Pcp8Lk29SdkA.m4a", "184fd14e7aa1f565dae23b8b5c722210", 15988L));
        // Last pair of the method: peony closes the alphabetical range, so a new word that sorts
        // after peony belongs after these lines to keep the ordering.
        map.put("study/peony/label/chinese.m4a", new DrawVoiceAsset("study/peony/label/chinese.m4a", "https://voice-media.example/vod/b9105cbd5001834818430293508/iHEgu4GLMZ4A.m4a", "545e068f97109aca8323f57658737e9e", 10375L));
        // The final put completes the 100 entries. Nothing afterwards checks the values, the key
        // count or any duplicated clip data, so the map is left exactly as these puts made it.
        map.put("study/peony/label/english.m4a", new DrawVoiceAsset("study/peony/label/english.m4a", "https://voice-media.example/vod/11ee369d5001834818489562000/LqgaLRSugLAA.m4a", "b09c8d0db71c94046b1522bc88682d11", 15957L));
    }
}
