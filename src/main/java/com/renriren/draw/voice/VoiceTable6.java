/*
 * Fills a caller-supplied map with 100 entries, each keyed by a relative .m4a path under study/
 * and holding a DrawVoiceAsset built from that same path, an https URL, a hex string and a long.
 * The one static method, addEntries, does all the work and only calls put, so the caller owns the
 * map, picks its type and ordering, and decides when and how often to fill it. Entries come in
 * chinese/english pairs per word folder and run in ascending key order, which makes a missing or
 * repeated key easy to spot.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Holds only static data, so it is final and has no state. It is package-private, so only code in
 * com.renriren.draw.voice can call addEntries.
 */
final class VoiceTable6 {
    /**
     * The private constructor blocks instantiation from outside the class, and nothing inside
     * creates one, so the only way to use this code is the static call
     * VoiceTable6.addEntries(map).
     */
    private VoiceTable6() {}

    /**
     * Mutates the given map in place and returns nothing, so the caller sees the entries only
     * through its own reference. The map must be non-null, or the first put throws
     * NullPointerException. It must also accept put; an unmodifiable map throws
     * UnsupportedOperationException on that first put, leaving the map unchanged. Nothing here
     * locks the map, so a caller that shares it across threads must guard the whole call. Each put
     * replaces any value the map already held for that key and ignores the returned old value.
     */
    static void addEntries(Map<String, DrawVoiceAsset> map) {
        // The key and the first constructor argument are the same literal, so a lookup by key
        // yields an asset that carries that key as its own path. When renaming an entry, change
        // both strings together or the two will disagree. The path shape is
        // study/<word>/label/<language>.m4a.
        map.put("study/weightlifting/label/chinese.m4a", new DrawVoiceAsset("study/weightlifting/label/chinese.m4a", "https://media.example/40b4707c5001834817252370915/WWhS60mb5tsA.m4a", "4ff67b99329abbfa1646d658cd60e7f9", 11087L));
        // The english entry directly follows the chinese entry of the same word. Every word in
        // this table has exactly these two languages, giving 50 words and 100 puts.
        map.put("study/weightlifting/label/english.m4a", new DrawVoiceAsset("study/weightlifting/label/english.m4a", "https://media.example/afe0f0be5001834817250745265/P4RnlpZ4hnoA.m4a", "06530c5814513bc35338e0a9b1d65152", 19646L));
        // A new DrawVoiceAsset is created on every call, so running addEntries twice on the same
        // map swaps in fresh objects built from identical arguments rather than reusing the
        // earlier ones.
        map.put("study/welcome/label/chinese.m4a", new DrawVoiceAsset("study/welcome/label/chinese.m4a", "https://media.example/946fab045001834818436826291/adUMaRAjUvcA.m4a", "518b2c12df8566849ff626ed7873a4e8", 11338L));
        map.put("study/welcome/label/english.m4a", new DrawVoiceAsset("study/welcome/label/english.m4a", "https://media.example/9fb590bb5001834818433251383/sK861K9m3O0A.m4a", "d1b20c74a62222d95cf6519f51d98f57", 13518L));
        map.put("study/well/label/chinese.m4a", new DrawVoiceAsset("study/well/label/chinese.m4a", "https://media.example/161660e25001834818431953824/wzKJ9SnBLUIA.m4a", "30e9ed375d54dafe042202e028198363", 11279L));
        // The well english values (URL, hex string and 12442L) appear again verbatim under the
        // well_m english key. The two keys still get separate objects, so updating this recording
        // means editing both lines.
        map.put("study/well/label/english.m4a", new DrawVoiceAsset("study/well/label/english.m4a", "https://media.example/903391ca5001834818436689281/Kzhaj9s1wOAA.m4a", "617eeb8a1619bfb2aee9f6c5e41ac65f", 12442L));
        // Underscored keys such as well_behaved sort after well because well is a prefix of them,
        // and a shorter prefix comes first in String order.
        map.put("study/well_behaved/label/chinese.m4a", new DrawVoiceAsset("study/well_behaved/label/chinese.m4a", "https://media.example/039030175001834818431171740/UiyyZJzLKlgA.m4a", "9eb04a0045d4dccb73031299e5bdc03e", 11791L));
        map.put("study/well_behaved/label/english.m4a", new DrawVoiceAsset("study/well_behaved/label/english.m4a", "https://media.example/f63d76c65001834818434686336/1A3J7EATjgkA.m4a", "355405ce6fd1d940075c6c4c765b7b90", 19089L));
        map.put("study/well_done/label/chinese.m4a", new DrawVoiceAsset("study/well_done/label/chinese.m4a", "https://media.example/081a27a85001834818431358795/AQFNmALSwyQA.m4a", "88d9fe977bca394502f0ea6921d09640", 12420L));
        map.put("study/well_done/label/english.m4a", new DrawVoiceAsset("study/well_done/label/english.m4a", "https://media.example/86ef72a05001834818436296601/l8burljcLfwA.m4a", "f115dc537599d55230f925a3bbfdf1f0", 15933L));
        // well_m sorts after well_done because, at the character after the underscore, 'm' comes
        // after 'd'.
        map.put("study/well_m/label/chinese.m4a", new DrawVoiceAsset("study/well_m/label/chinese.m4a", "https://media.example/9fa6c29e5001834818433247390/AkZfDom68RkA.m4a", "199499d8f00a658e46f09660727ebd45", 12251L));
        map.put("study/well_m/label/english.m4a", new DrawVoiceAsset("study/well_m/label/english.m4a", "https://media.example/903391ca5001834818436689281/Kzhaj9s1wOAA.m4a", "617eeb8a1619bfb2aee9f6c5e41ac65f", 12442L));
        // went follows well_m because the third character 'n' sorts after 'l'. Keeping this strict
        // ascending order means a duplicated key would show up as two adjacent lines with the same
        // key.
        map.put("study/went/label/chinese.m4a", new DrawVoiceAsset("study/went/label/chinese.m4a", "https://media.example/88b1a6205001834818436312639/Y05N4knGja0A.m4a", "8e66dc1c000accade999028eff623fdb", 10480L));
        map.put("study/went/label/english.m4a", new DrawVoiceAsset("study/went/label/english.m4a", "https://media.example/f3787de15001834818434520659/Dad6Vl0NiMgA.m4a", "f6078c7b3eaf7314f99556b38083ba3b", 13225L));
        map.put("study/went_camping/label/chinese.m4a", new DrawVoiceAsset("study/went_camping/label/chinese.m4a", "https://media.example/0391d1a05001834818431174692/oubhNr6BiR0A.m4a", "3b2088965ef0133349f369a6e41d7229", 13785L));
        map.put("study/went_camping/label/english.m4a", new DrawVoiceAsset("study/went_camping/label/english.m4a", "https://media.example/923ebf285001834818436746519/vtYgt2NiEHgA.m4a", "c6b6d64c5e7b3b66e19a59247772784c", 20065L));
        map.put("study/went_fishing/label/chinese.m4a", new DrawVoiceAsset("study/went_fishing/label/chinese.m4a", "https://media.example/a2200f3e5001834818433367072/SzcZX4BZy14A.m4a", "f02c4475198d8b7e986480ff957af353", 14159L));
        map.put("study/went_fishing/label/english.m4a", new DrawVoiceAsset("study/went_fishing/label/english.m4a", "https://media.example/f3787e5d5001834818434520691/XHvDzAEWy3cA.m4a", "153b2bf368f7f6b54ad2d7bc30f386f7", 18304L));
        // Keys are strictly increasing in String order throughout, so no key repeats within this
        // method. A repeat would replace the earlier value without any signal, because the result
        // of put is discarded.
        map.put("study/west/label/chinese.m4a", new DrawVoiceAsset("study/west/label/chinese.m4a", "https://media.example/09aef8d45001834817988666078/wdmP832CrdcA.m4a", "dc127a554869ca13425d6e7acb889d48", 22671L));
        map.put("study/west/label/english.m4a", new DrawVoiceAsset("study/west/label/english.m4a", "https://media.example/09aef9125001834817988666094/eHN8Rkp9pSwA.m4a", "4b6ec8f2f1da8a5e89209136b6fbd262", 15194L));
        map.put("study/wet/label/chinese.m4a", new DrawVoiceAsset("study/wet/label/chinese.m4a", "https://media.example/0952f64a5001834817988613724/30j877dkPQcA.m4a", "c0a284db6d459957e5f010d43042079b", 11258L));
        map.put("study/wet/label/english.m4a", new DrawVoiceAsset("study/wet/label/english.m4a", "https://media.example/0c65894d5001834818431500311/eFuLa8sc1AAA.m4a", "ade5d71a2a2d4d06a8203894d278d799", 14768L));
        map.put("study/whale/label/chinese.m4a", new DrawVoiceAsset("study/whale/label/chinese.m4a", "https://media.example/5b8c56025001834816415374944/oqTB7Zp26E0A.m4a", "cf36c301dd0ae33a26b949dcf9cc7bf3", 22591L));
        map.put("study/whale/label/english.m4a", new DrawVoiceAsset("study/whale/label/english.m4a", "https://media.example/6231e26b5001834816415625999/Z4loO3fD9J0A.m4a", "f3a6f4e0af561f79ffcfbe6404d59220", 14555L));
        // The long arguments across this table lie between 9225L (wind chinese) and 23136L (white
        // chinese). Every one fits in an int, but they are written with the L suffix because the
        // constructor's fourth parameter takes a long.
        map.put("study/what/label/chinese.m4a", new DrawVoiceAsset("study/what/label/chinese.m4a", "https://media.example/0c9d80d85001834818431533541/X6fMnmmzsJcA.m4a", "921b8bac70ea7c66d686f650abb1b4a0", 10448L));
        map.put("study/what/label/english.m4a", new DrawVoiceAsset("study/what/label/english.m4a", "https://media.example/4bbc60005001834818490668112/UF3WoIvPyH0A.m4a", "99faba9ea9067be7eee409e0f731c54a", 13946L));
        map.put("study/what_for/label/chinese.m4a", new DrawVoiceAsset("study/what_for/label/chinese.m4a", "https://media.example/0c672e6f5001834818431503310/7leWahgkBnMA.m4a", "d66781961829fcd99f709791070a23e0", 10866L));
        map.put("study/what_for/label/english.m4a", new DrawVoiceAsset("study/what_for/label/english.m4a", "https://media.example/4bbbe5485001834818490667562/mMtz12vvbIEA.m4a", "56f78196832d4d9b4c20ce461a777faf", 15448L));
        // wheat comes before wheel because, at the fourth character, 'a' sorts before 'l'.
        map.put("study/wheat/label/chinese.m4a", new DrawVoiceAsset("study/wheat/label/chinese.m4a", "https://media.example/3bef427c5001834818435345117/65HjSr5rwVMA.m4a", "233d6ebefb254f82f39b38b03c6c9182", 11240L));
        map.put("study/wheat/label/english.m4a", new DrawVoiceAsset("study/wheat/label/english.m4a", "https://media.example/46b5f3355001834818490415201/7HZEpZRX2tkA.m4a", "fbba834ae61c4c0dd54105bf0f9725b7", 12835L));
        map.put("study/wheel/label/chinese.m4a", new DrawVoiceAsset("study/wheel/label/chinese.m4a", "https://media.example/8fe513565001834816212519027/18BWhzrJd6UA.m4a", "681cc8caf31dddd217e4faac18d2a086", 22749L));
        map.put("study/wheel/label/english.m4a", new DrawVoiceAsset("study/wheel/label/english.m4a", "https://media.example/8d7b3a565001834816212404907/04Ck2ICHe3sA.m4a", "43b9421952903817f7ca9496552ea606", 13691L));
        map.put("study/when/label/chinese.m4a", new DrawVoiceAsset("study/when/label/chinese.m4a", "https://media.example/f369b0045001834818434516684/Oj9KNviUX2gA.m4a", "8a12433d6f9476bc00871f63978126d8", 22674L));
        map.put("study/when/label/english.m4a", new DrawVoiceAsset("study/when/label/english.m4a", "https://media.example/a93011475001834818433674539/bxfabZ6xtxkA.m4a", "26f0b4391442d316de2ecf90ad5e1736", 13019L));
        // This method validates none of its arguments; any checking of the URL, hex string or long
        // can only happen inside the DrawVoiceAsset constructor, which runs once per put.
        map.put("study/where/label/chinese.m4a", new DrawVoiceAsset("study/where/label/chinese.m4a", "https://media.example/9fa6ca5e5001834818433247534/OgRHmfxnCQsA.m4a", "bb6d287bc7551989cba14d0334545065", 10273L));
        map.put("study/where/label/english.m4a", new DrawVoiceAsset("study/where/label/english.m4a", "https://media.example/9fb5991e5001834818433251575/YAM0M0zdhXwA.m4a", "e190ef4fb8448c2b60ec6f3bed0a9b2d", 13238L));
        map.put("study/which/label/chinese.m4a", new DrawVoiceAsset("study/which/label/chinese.m4a", "https://media.example/f64e8c485001834818434694870/BRD8Vzri1KQA.m4a", "bdc6f4dacff83081acdd8ca55da855c4", 12483L));
        map.put("study/which/label/english.m4a", new DrawVoiceAsset("study/which/label/english.m4a", "https://media.example/a42cee9e5001834818433427615/qFeAZDyWMaMA.m4a", "12aa0d47bb1a2607ec62fbca5a0a632c", 14807L));
        map.put("study/while/label/chinese.m4a", new DrawVoiceAsset("study/while/label/chinese.m4a", "https://media.example/630ef03e5001834818432950642/vao6mtxR8DgA.m4a", "685766a885222e9790ec17a8600e5171", 10764L));
        map.put("study/while/label/english.m4a", new DrawVoiceAsset("study/while/label/english.m4a", "https://media.example/88b1aa9b5001834818436312751/T9PMi0W2M6UA.m4a", "c183bc7f9c3e2b19e3b9c7557de86ba0", 14757L));
        // whisker precedes whisper and whistle because, at the fifth character, 'k' sorts before
        // 'p' and 't'.
        map.put("study/whisker/label/chinese.m4a", new DrawVoiceAsset("study/whisker/label/chinese.m4a", "https://media.example/bd7255a55001834818430453797/IRT2QICF4rMA.m4a", "10163503842f69b57c963e289dc2ef83", 11249L));
        map.put("study/whisker/label/english.m4a", new DrawVoiceAsset("study/whisker/label/english.m4a", "https://media.example/ef6ec2f45001834819047123115/tFOwqWEDwVMA.m4a", "cc25c72f68e3a84ffdf61f0dd1177f90", 15249L));
        map.put("study/whisper/label/chinese.m4a", new DrawVoiceAsset("study/whisper/label/chinese.m4a", "https://media.example/4bbbedab5001834818490667754/B7seAvTGlhQA.m4a", "18e2ec8bb280497206ea92ce92f4d51a", 13830L));
        map.put("study/whisper/label/english.m4a", new DrawVoiceAsset("study/whisper/label/english.m4a", "https://media.example/ea90f2805001834818434181475/IG4kzcN4Ye4A.m4a", "7c4f6bdd7bb5b6b1c5d29efd0c18189f", 15432L));
        map.put("study/whistle/label/chinese.m4a", new DrawVoiceAsset("study/whistle/label/chinese.m4a", "https://media.example/903209ad5001834818436686926/A2tmlTcvMIIA.m4a", "5356d71f4568937843dd22aac136a4c7", 11550L));
        map.put("study/whistle/label/english.m4a", new DrawVoiceAsset("study/whistle/label/english.m4a", "https://media.example/42eed6e75001834818435645791/hCRCSHSJkGEA.m4a", "66691760b6a69cade284e612363e0b70", 13130L));
        // white_cloud, two lines below, sorts right after white because white is its prefix. That
        // ordering follows the same prefix rule as the well group.
        map.put("study/white/label/chinese.m4a", new DrawVoiceAsset("study/white/label/chinese.m4a", "https://media.example/a43cd13b5001834818433433507/eAnv77hQ4qIA.m4a", "89678ae50390b96911caaab0f6e754bb", 23136L));
        map.put("study/white/label/english.m4a", new DrawVoiceAsset("study/white/label/english.m4a", "https://media.example/4bca1a415001834818490670255/5apmiy7E4yUA.m4a", "ff7b7a87bb1808d956f1e843e89df954", 14452L));
        map.put("study/white_cloud/label/chinese.m4a", new DrawVoiceAsset("study/white_cloud/label/chinese.m4a", "https://media.example/a254d0805001834818433394704/aIGOcCXAm7YA.m4a", "98758705337f025c69bd3de097a88e5e", 11284L));
        map.put("study/white_cloud/label/english.m4a", new DrawVoiceAsset("study/white_cloud/label/english.m4a", "https://media.example/4bbb58875001834818490666535/BD5Q7K7BLMcA.m4a", "67d61d121c114e0980038b9cadf23840", 18443L));
        // The who chinese entry has the second smallest long in the table, 9329L, above only wind
        // chinese at 9225L.
        map.put("study/who/label/chinese.m4a", new DrawVoiceAsset("study/who/label/chinese.m4a", "https://media.example/a43c3cbb5001834818433432337/ZUqfeYPCAhQA.m4a", "fd6805c43cad24930bd32c6e3deea903", 9329L));
        map.put("study/who/label/english.m4a", new DrawVoiceAsset("study/who/label/english.m4a", "https://media.example/a920c38b5001834818433669845/qDH0bTVlyucA.m4a", "79c553fa1506c4e132b51c12364cfafb", 10871L));
        map.put("study/whole_body/label/chinese.m4a", new DrawVoiceAsset("study/whole_body/label/chinese.m4a", "https://media.example/a92e5f5d5001834818433671235/kA1OnVw12P4A.m4a", "46a7b523a154bdf051dbb6c305832375", 11517L));
        map.put("study/whole_body/label/english.m4a", new DrawVoiceAsset("study/whole_body/label/english.m4a", "https://media.example/3bdee1055001834818435338583/Z0tRtO7r9uUA.m4a", "23953de2f397a09a4a5e9d6834afc6fa", 16321L));
        map.put("study/whose/label/chinese.m4a", new DrawVoiceAsset("study/whose/label/chinese.m4a", "https://media.example/f63e86a35001834818434688106/TffXPrNS7vAA.m4a", "6d2141a665f382c91fe83a940aaf9c9c", 11796L));
        map.put("study/whose/label/english.m4a", new DrawVoiceAsset("study/whose/label/english.m4a", "https://media.example/e829a91f5001834818434071296/9m6Bq7a5k1cA.m4a", "13f8a389dfddeb3fb87bca1413d0aca1", 13795L));
        map.put("study/why/label/chinese.m4a", new DrawVoiceAsset("study/why/label/chinese.m4a", "https://media.example/502fe6165001834818432121482/sKLAJgmaxaUA.m4a", "4ea153758ad0b18f0d9887fc2c615d60", 11529L));
        map.put("study/why/label/english.m4a", new DrawVoiceAsset("study/why/label/english.m4a", "https://media.example/46a609055001834818490409187/OeWtprRq4ZYA.m4a", "67598364a828b8cae2176821716b9de6", 13679L));
        // wi_fi sorts before wide because '_' is 0x5F and 'd' is 0x64 in the character codes
        // String comparison uses, so the underscore wins at the third character.
        map.put("study/wi_fi/label/chinese.m4a", new DrawVoiceAsset("study/wi_fi/label/chinese.m4a", "https://media.example/09b0a9ed5001834817988669311/MA5sECPiwZQA.m4a", "18a3ed3be9022bfa63f6789f9ae99f84", 22926L));
        map.put("study/wi_fi/label/english.m4a", new DrawVoiceAsset("study/wi_fi/label/english.m4a", "https://media.example/9fa6b91b5001834818433247117/kVj020XqFvwA.m4a", "ad321ce34853f68c2ad57f0d791aeac8", 16905L));
        map.put("study/wide/label/chinese.m4a", new DrawVoiceAsset("study/wide/label/chinese.m4a", "https://media.example/a22cc8965001834818022802535/Au78VOnaZZkA.m4a", "dc4feee74472da65116ae4f6e3ee996e", 10706L));
        // The wide english arguments (URL, hex string and 14865L) are reused unchanged under
        // wide_m english two lines below, the second such shared pair in this table.
        map.put("study/wide/label/english.m4a", new DrawVoiceAsset("study/wide/label/english.m4a", "https://media.example/630efd435001834818432950962/ZJgfe4mInHsA.m4a", "e46746e6e046ac93b79273e5538f8fcc", 14865L));
        map.put("study/wide_m/label/chinese.m4a", new DrawVoiceAsset("study/wide_m/label/chinese.m4a", "https://media.example/88b07cfc5001834818436310286/tYmZ5CAmeA0A.m4a", "e53dc2ce5b91c260af9de7ecdf2d26b8", 11312L));
        map.put("study/wide_m/label/english.m4a", new DrawVoiceAsset("study/wide_m/label/english.m4a", "https://media.example/630efd435001834818432950962/ZJgfe4mInHsA.m4a", "e46746e6e046ac93b79273e5538f8fcc", 14865L));
        map.put("study/wife/label/chinese.m4a", new DrawVoiceAsset("study/wife/label/chinese.m4a", "https://media.example/9033a2905001834818436689665/pWnLDbw4ULIA.m4a", "0b3ccb24fbcff49179335c5eb23801d5", 22612L));
        map.put("study/wife/label/english.m4a", new DrawVoiceAsset("study/wife/label/english.m4a", "https://media.example/f37984f65001834818434522205/axzcadiQz10A.m4a", "49c7a1e55148566a70817c7ecef6c195", 13593L));
        map.put("study/wild/label/chinese.m4a", new DrawVoiceAsset("study/wild/label/chinese.m4a", "https://media.example/88a133645001834818436305686/oOKCU1BAbRwA.m4a", "92e8fad76283ce9a4b54da2b172a9911", 12982L));
        map.put("study/wild/label/english.m4a", new DrawVoiceAsset("study/wild/label/english.m4a", "https://media.example/9fa6b9fc5001834818433247181/0nsniQSxomsA.m4a", "1b1720b9995766ab687b2e99ab1d8ec4", 15579L));
        map.put("study/wild_animal/label/chinese.m4a", new DrawVoiceAsset("study/wild_animal/label/chinese.m4a", "https://media.example/1616cf595001834818431954112/cz3TawiV5mIA.m4a", "4bc6d1d21bc7d55ae87c35d6a75a7b4a", 11173L));
        map.put("study/wild_animal/label/english.m4a", new DrawVoiceAsset("study/wild_animal/label/english.m4a", "https://media.example/5768fba55001834818432457638/SIg7RP2MlBUA.m4a", "b55c602ae5c653d8e4bd8d8f7bd3f0b2", 20691L));
        // wild_goose follows wild_animal because, after the shared "wild_" prefix, 'g' sorts after
        // 'a'.
        map.put("study/wild_goose/label/chinese.m4a", new DrawVoiceAsset("study/wild_goose/label/chinese.m4a", "https://media.example/f63d87a35001834818434686720/yC139h8F3C0A.m4a", "a0a22a1556558134a5cc8cd18c4e21f6", 11417L));
        map.put("study/wild_goose/label/english.m4a", new DrawVoiceAsset("study/wild_goose/label/english.m4a", "https://media.example/09538b905001834817988614954/vd3zp8dvz0QA.m4a", "5fa1a0e48c7e7888f005cff16162e761", 20015L));
        map.put("study/will/label/chinese.m4a", new DrawVoiceAsset("study/will/label/chinese.m4a", "https://media.example/a243da2c5001834818433386976/Jm6jkRJKmP4A.m4a", "7e95833d6a754993c1eef1a8c41bb895", 10971L));
        map.put("study/will/label/english.m4a", new DrawVoiceAsset("study/will/label/english.m4a", "https://media.example/4bbb4be15001834818490666241/8OuQWsFoSf4A.m4a", "3f5442b2902a26b4b7d58d2a09ad05c1", 13555L));
        // william and willow both extend will, and they sort in that order because, after the
        // shared "will", 'i' comes before 'o'.
        map.put("study/william/label/chinese.m4a", new DrawVoiceAsset("study/william/label/chinese.m4a", "https://media.example/54c7a6d25001834818432310910/KIwZLsQjop0A.m4a", "3327328490c0bed40d44a01af839e789", 11220L));
        map.put("study/william/label/english.m4a", new DrawVoiceAsset("study/william/label/english.m4a", "https://media.example/630f63bc5001834818432951090/APWM07kxGwgA.m4a", "6861f3d8310dc597e64cc0c90c5e23f5", 15289L));
        map.put("study/willow/label/chinese.m4a", new DrawVoiceAsset("study/willow/label/chinese.m4a", "https://media.example/903273e75001834818436687118/eJMXHjWMAlsA.m4a", "88ac3aa0d849d373832d658c2f4fa768", 11226L));
        map.put("study/willow/label/english.m4a", new DrawVoiceAsset("study/willow/label/english.m4a", "https://media.example/09b0a1cd5001834817988669140/6EKKb2KtTngA.m4a", "d1f16350ba8c34f6e8240c4111aef6b6", 14018L));
        map.put("study/willow_fluff/label/chinese.m4a", new DrawVoiceAsset("study/willow_fluff/label/chinese.m4a", "https://media.example/54c9bfbf5001834818432314388/ezm2LeNaAq8A.m4a", "cb1b8c86d1a0498298f35984f3df7b47", 11733L));
        map.put("study/willow_fluff/label/english.m4a", new DrawVoiceAsset("study/willow_fluff/label/english.m4a", "https://media.example/039033fb5001834818431171816/Buyo5KE4rKYA.m4a", "dc97d3767758a0c9e9cd6e19cebedeec", 18113L));
        map.put("study/win/label/chinese.m4a", new DrawVoiceAsset("study/win/label/chinese.m4a", "https://media.example/a43cd9dc5001834818433433715/GZetVOWAVQIA.m4a", "1a3b313f995c86b9a3db364e174bcf9c", 11226L));
        // The win english arguments (URL, hex string and 12540L) reappear exactly under win_m
        // english, the third shared pair after well/well_m and wide/wide_m.
        map.put("study/win/label/english.m4a", new DrawVoiceAsset("study/win/label/english.m4a", "https://media.example/a6ffae265001834818433595707/EA96QR88WbUA.m4a", "1b61411d51bdde4c9e7c052b58bcc5eb", 12540L));
        // win_m sorts before wind because '_' (0x5F) is below 'd' (0x64) at the fourth character,
        // the same rule that put wi_fi before wide.
        map.put("study/win_m/label/chinese.m4a", new DrawVoiceAsset("study/win_m/label/chinese.m4a", "https://media.example/09aefcac5001834817988666142/m6IAP4LvAWoA.m4a", "8bd148393988a4194676ee58c32e9ef9", 11068L));
        map.put("study/win_m/label/english.m4a", new DrawVoiceAsset("study/win_m/label/english.m4a", "https://media.example/a6ffae265001834818433595707/EA96QR88WbUA.m4a", "1b61411d51bdde4c9e7c052b58bcc5eb", 12540L));
        map.put("study/wind/label/chinese.m4a", new DrawVoiceAsset("study/wind/label/chinese.m4a", "https://media.example/5f1213c05001834817568640153/WUaeo0XOXUgA.m4a", "a366d1a84ed88006c01dc5dd21169555", 9225L));
        map.put("study/wind/label/english.m4a", new DrawVoiceAsset("study/wind/label/english.m4a", "https://media.example/17bc1ec55001834817676026727/8bjsmK5VNOEA.m4a", "7c7fee10471de52bf6cdff7fb0e480ea", 13993L));
        // wind_turbine sorts before winding because '_' (0x5F) is below 'i' (0x69) at the fifth
        // character.
        map.put("study/wind_turbine/label/chinese.m4a", new DrawVoiceAsset("study/wind_turbine/label/chinese.m4a", "https://media.example/e4daeead5001834819492438892/6QA2e1nxdusA.m4a", "b03aadd9aac39e7b03d1d6fdf5d51e20", 17947L));
        map.put("study/wind_turbine/label/english.m4a", new DrawVoiceAsset("study/wind_turbine/label/english.m4a", "https://media.example/95893e225001834819491334284/nwSIZMUAjnYA.m4a", "beb3fbe5bbad6edf8ba287b5283c8deb", 22600L));
        map.put("study/winding/label/chinese.m4a", new DrawVoiceAsset("study/winding/label/chinese.m4a", "https://media.example/4bca9d7d5001834818490671007/M2BO676gBngA.m4a", "b709d60d10ec8ffa5997fc81e5a8b46b", 11253L));
        map.put("study/winding/label/english.m4a", new DrawVoiceAsset("study/winding/label/english.m4a", "https://media.example/a22020045001834818433367456/5DyaVFQgLugA.m4a", "10e0a2de2afc35ddee3762e7df308bef", 15603L));
        map.put("study/window/label/chinese.m4a", new DrawVoiceAsset("study/window/label/chinese.m4a", "https://media.example/5d9430845001834815884822093/NZnaCrvL8wwA.m4a", "c759a671714dacd8ead85b89e78749c3", 11346L));
        map.put("study/window/label/english.m4a", new DrawVoiceAsset("study/window/label/english.m4a", "https://media.example/b8b1cf125001834816121462612/jMp6uQzQUiIA.m4a", "a9480e6e15698dc61b028a1e9c64e264", 15906L));
        map.put("study/windy/label/chinese.m4a", new DrawVoiceAsset("study/windy/label/chinese.m4a", "https://media.example/42b663e55001834818435611958/1exY6gEOIR8A.m4a", "a55ecb447efa522481d81f8680777253", 13182L));
        map.put("study/windy/label/english.m4a", new DrawVoiceAsset("study/windy/label/english.m4a", "https://media.example/3bed2e985001834818435341801/BekAaazFlGgA.m4a", "e433b5914c443bae99c9a8e69e55a055", 14276L));
        // wine_glass follows windy because, at the fourth character, 'e' sorts after 'd', even
        // though windy is longer at that point.
        map.put("study/wine_glass/label/chinese.m4a", new DrawVoiceAsset("study/wine_glass/label/chinese.m4a", "https://media.example/9fa6bdfb5001834818433247261/Qx0enkX85aEA.m4a", "9525de3a511c59aac59114e62f232df9", 22953L));
        map.put("study/wine_glass/label/english.m4a", new DrawVoiceAsset("study/wine_glass/label/english.m4a", "https://media.example/9fa741db5001834818433248062/TjMZLymw7CsA.m4a", "a8020dc3ed6782ab20e90899ae02cf30", 18646L));
        // wing comes before winner because, at the fourth character, 'g' sorts before 'n'.
        map.put("study/wing/label/chinese.m4a", new DrawVoiceAsset("study/wing/label/chinese.m4a", "https://media.example/2b029c815001834816119078536/O8TIg0iYsBMA.m4a", "aa68bca75809cbbf536917fe1fb8cebc", 23080L));
        map.put("study/wing/label/english.m4a", new DrawVoiceAsset("study/wing/label/english.m4a", "https://media.example/629928f25001834816120092263/vKLtVwRYjSoA.m4a", "ff50b291014323565145ad6eebb449ea", 14501L));
        // winner is the last word in this table. A new word sorting after it would go below the
        // english line that follows; a new word sorting earlier would go at its place in the
        // ascending sequence above.
        map.put("study/winner/label/chinese.m4a", new DrawVoiceAsset("study/winner/label/chinese.m4a", "https://media.example/1900eb775001834818489874299/x8Y9t26friQA.m4a", "e4c54f030716d7071bd3f4c903cbf4f0", 13989L));
        // This is the final put. After it returns, the map holds all 100 keys from this method
        // plus any entries it had before whose keys did not collide with these.
        map.put("study/winner/label/english.m4a", new DrawVoiceAsset("study/winner/label/english.m4a", "https://media.example/09af12335001834817988666662/f3JPJAyIpRoA.m4a", "92509208e5c2e9d1bd10428660b27eae", 13076L));
    }
}
