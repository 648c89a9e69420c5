/*
 * Fills a map supplied by the caller with 100 fixed voice-asset entries: two for each of 50 words,
 * a chinese and an english variant under keys shaped study/<word>/label/<language>.m4a. The class
 * keeps no state of its own. Its single static method only writes into the map it is handed, so
 * the caller owns that map, picks its type and iteration order, and must create it before the
 * call. Each entry is built eagerly from literals: the key, a URL, a 32-character hexadecimal
 * string and an integer. Entries are written in ascending string order of their keys, so the first
 * and last keys match the range named in the class comment.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * 语音资产注册表。
 * <p>
 * 包含key范围：study/continue/label/chinese.m4a 到 study/crayon/label/english.m4a
 */
final class VoiceAssetRegistry3 {

    /**
     * The private constructor has an empty body, and nothing in the class calls it, so no instance
     * can ever exist. All work goes through the static method, which means no instance carries
     * state from one call to the next.
     */
    private VoiceAssetRegistry3() {/* no instance */}

    /**
     * Makes 100 unconditional put calls and returns nothing; the previous values that put returns
     * are discarded. The map must be non-null, or the first put throws a NullPointerException. It
     * must also support put, because an unmodifiable map throws UnsupportedOperationException on
     * the first call. No locking is done here, so a map shared between threads needs its own
     * synchronization or a concurrent implementation.
     */
    static void registerAssets(Map<String, DrawVoiceAsset> map) {
        // Each key passed to put is repeated word for word as the first constructor argument, so
        // the lookup key and the asset's own first field stay equal. When editing or adding an
        // entry, change both strings together. Otherwise the map would hold an asset under a key
        // different from the one the asset carries. Throughout the file, the chinese line comes
        // before the english line for the same word.
        map.put("study/continue/label/chinese.m4a", new DrawVoiceAsset("study/continue/label/chinese.m4a", "https://media.example/voice/2d9227ad5001834817248819757/4ZaAqOJdx3cA.m4a", "be6b9d646647ed06ea6f7552ef948a4e", 11049));
        // Starting from an empty map, the 100 puts give a size of exactly 100, because every key
        // in this method is distinct (50 words times two language suffixes). For each of these
        // keys the map already held, put replaces the old value and the final size grows by one
        // less. For example, if study/cook/label/english.m4a was present, size rises by 99.
        map.put("study/continue/label/english.m4a", new DrawVoiceAsset("study/continue/label/english.m4a", "https://media.example/voice/bffdc2dd5001834818430583641/s01ay1gEIpYA.m4a", "b1ced1220092274c3b6d9fe202fc2c07", 17702));
        map.put("study/contribute/label/chinese.m4a", new DrawVoiceAsset("study/contribute/label/chinese.m4a", "https://media.example/voice/0c9bce715001834818431530204/T4efibD0aTgA.m4a", "bd2071963688e774ba530cc9f4d49a1b", 11521));
        map.put("study/contribute/label/english.m4a", new DrawVoiceAsset("study/contribute/label/english.m4a", "https://media.example/voice/bd283c6b5001834818430410310/45N8kujCIE8A.m4a", "1674089bdc9969e885fbb3e4fec6806d", 18284));
        map.put("study/control/label/chinese.m4a", new DrawVoiceAsset("study/control/label/chinese.m4a", "https://media.example/voice/577c205f5001834818432469350/sbIemJWRjhcA.m4a", "fc63bd3dba6c706239f4ade614a66e58", 11187));
        map.put("study/control/label/english.m4a", new DrawVoiceAsset("study/control/label/english.m4a", "https://media.example/voice/a2200efc5001834818433367052/SnRc0A9hcPYA.m4a", "74075f8dd19ac7a21988d935736f588a", 16252));
        map.put("study/convene/label/chinese.m4a", new DrawVoiceAsset("study/convene/label/chinese.m4a", "https://media.example/voice/62ffa2425001834818432945930/RXJSuAuktlwA.m4a", "958f709c0acca656ffd3773abe0b698c", 11559));
        map.put("study/convene/label/english.m4a", new DrawVoiceAsset("study/convene/label/english.m4a", "https://media.example/voice/09af9a545001834817988667563/ODuwuwpBN5EA.m4a", "84bc9f1176fbf1b115054fe593203ce7", 17609));
        // No argument is computed from another. Every URL, hexadecimal string and integer is a
        // literal, so nothing derives the english variant from the chinese one or the URL from the
        // key, and each value must be written out in full.
        map.put("study/conveniently/label/chinese.m4a", new DrawVoiceAsset("study/conveniently/label/chinese.m4a", "https://media.example/voice/1616618c5001834818431953879/NmW3BF4KdhkA.m4a", "d4428067e84e1878d8712b9e8ea1c64d", 11746));
        map.put("study/conveniently/label/english.m4a", new DrawVoiceAsset("study/conveniently/label/english.m4a", "https://media.example/voice/15dee9fa5001834818431921371/JlKFg4SfPysA.m4a", "0212edc0180cd5b68e252d2f02cf5339", 20863));
        map.put("study/conversation/label/chinese.m4a", new DrawVoiceAsset("study/conversation/label/chinese.m4a", "https://media.example/voice/07f3aad15001834818431334130/CVd6cevAabwA.m4a", "23c06bb8c85daa528b5e7b701520e191", 11345));
        map.put("study/conversation/label/english.m4a", new DrawVoiceAsset("study/conversation/label/english.m4a", "https://media.example/voice/0a4865825001834818431433885/tvw7dc8g89kA.m4a", "e9f4271a569350002c5a5e74aec5c608", 21242));
        map.put("study/convertible/label/chinese.m4a", new DrawVoiceAsset("study/convertible/label/chinese.m4a", "https://media.example/voice/d5829d4e5001834816777076199/eyd7gPRmHBYA.m4a", "ebf709cff366ae9402d40a542ec21713", 23193));
        map.put("study/convertible/label/english.m4a", new DrawVoiceAsset("study/convertible/label/english.m4a", "https://media.example/voice/96986d775001834816776684789/N3iP1lAdHTwA.m4a", "4e10b742885af456195c5df6f96770ad", 18096));
        // coo sorts after convertible because at the third character 'o' comes after 'n'. Keeping
        // this plain string order makes an entry easy to find by scanning. It also shows where a
        // new key belongs and keeps the first and last keys equal to the range in the class
        // comment.
        map.put("study/coo/label/chinese.m4a", new DrawVoiceAsset("study/coo/label/chinese.m4a", "https://media.example/voice/60874c3f5001834818432827442/jWPyZmutaokA.m4a", "9346218bc21edb1973a737a6802baeca", 22929));
        map.put("study/coo/label/english.m4a", new DrawVoiceAsset("study/coo/label/english.m4a", "https://media.example/voice/fdb5aeca5001834819047762947/JiDk1cO0KtoA.m4a", "450344fd6954f453355eaef3fa7e836f", 14182));
        map.put("study/cook/label/chinese.m4a", new DrawVoiceAsset("study/cook/label/chinese.m4a", "https://media.example/voice/630ee73c5001834818432950406/AqA2g8GS9aYA.m4a", "4b26bbdaef3887361382393b3c878f00", 11491));
        map.put("study/cook/label/english.m4a", new DrawVoiceAsset("study/cook/label/english.m4a", "https://media.example/voice/0c8eaac25001834818431529393/dfIjeYzch24A.m4a", "ba120d93e1e06e05bc9a111d944ed7e7", 10979));
        // Underscore-joined words such as cook_porridge form one path segment, so the key stays
        // four segments deep like every other entry. In string order, cook_porridge and cook_rice
        // fall after cook and before cooker, because '_' has a lower character code than 'e'.
        map.put("study/cook_porridge/label/chinese.m4a", new DrawVoiceAsset("study/cook_porridge/label/chinese.m4a", "https://media.example/voice/7f1cf1715001834818487881549/msYdBLrAAwkA.m4a", "4fe314d645ec902f99624fc29b2d03ca", 11230));
        map.put("study/cook_porridge/label/english.m4a", new DrawVoiceAsset("study/cook_porridge/label/english.m4a", "https://media.example/voice/8abbbda55001834818429668430/gxviLFtnZ7kA.m4a", "032a69034310e135fe3250e92bc19942", 18085));
        map.put("study/cook_rice/label/chinese.m4a", new DrawVoiceAsset("study/cook_rice/label/chinese.m4a", "https://media.example/voice/a920aee95001834818433669393/HePybCB6QoUA.m4a", "fd5923d73609c6db45508f89cc517c3c", 22902));
        map.put("study/cook_rice/label/english.m4a", new DrawVoiceAsset("study/cook_rice/label/english.m4a", "https://media.example/voice/a22012fb5001834818433367132/tawT6TigcOwA.m4a", "380d464336a22534bbe158e740519dd5", 17700));
        map.put("study/cooker/label/chinese.m4a", new DrawVoiceAsset("study/cooker/label/chinese.m4a", "https://media.example/voice/60874ca45001834818432827474/WALbi0S6jCYA.m4a", "6ccc74150aa17c01d980238ad270eb4c", 11253));
        map.put("study/cooker/label/english.m4a", new DrawVoiceAsset("study/cooker/label/english.m4a", "https://media.example/voice/09b02a935001834817988668633/9zYv0WZK5zkA.m4a", "cd0d39e242c7c1ea56b06fdb9d807720", 13417));
        map.put("study/cookie/label/chinese.m4a", new DrawVoiceAsset("study/cookie/label/chinese.m4a", "https://media.example/voice/d429324c5001834817675437954/BTkXfHI49QMA.m4a", "9341ace7a4de5c53a29f34557448748f", 10938));
        map.put("study/cookie/label/english.m4a", new DrawVoiceAsset("study/cookie/label/english.m4a", "https://media.example/voice/89cbd1c65001834817674576153/Pg4SsgD1tl4A.m4a", "1a4de76809f6688746d1e92b19d2bf20", 14133));
        map.put("study/cooking/label/chinese.m4a", new DrawVoiceAsset("study/cooking/label/chinese.m4a", "https://media.example/voice/0ab820c95001834818431499088/AMgb38FxCCUA.m4a", "76990ad47c6d964133f92e7ed8d78ec9", 10708));
        map.put("study/cooking/label/english.m4a", new DrawVoiceAsset("study/cooking/label/english.m4a", "https://media.example/voice/0a38ecdb5001834818431428163/DVa5atRDn5IA.m4a", "2d656bcd6aa638c3249d3d489ea57b15", 14227));
        map.put("study/cooking_smoke/label/chinese.m4a", new DrawVoiceAsset("study/cooking_smoke/label/chinese.m4a", "https://media.example/voice/8abbc6b25001834818429668677/gZA6fllkymcA.m4a", "ce90913222c824d125392a03efa3563a", 11332));
        map.put("study/cooking_smoke/label/english.m4a", new DrawVoiceAsset("study/cooking_smoke/label/english.m4a", "https://media.example/voice/8cfb7b605001834818429752260/xbBqc4Ynb6YA.m4a", "5d4ff47711b3a57b9ef12772aa403d0a", 19671));
        map.put("study/cool/label/chinese.m4a", new DrawVoiceAsset("study/cool/label/chinese.m4a", "https://media.example/voice/7ccb8fe15001834818429072257/JUx21BmybR4A.m4a", "ef9b335696a437816fb6641267281a7f", 13328));
        // The URL, hexadecimal string and integer on this english entry appear again unchanged on
        // the cool_m english entry below. A change meant for both must therefore be made in both
        // places.
        map.put("study/cool/label/english.m4a", new DrawVoiceAsset("study/cool/label/english.m4a", "https://media.example/voice/15cf81b35001834818431916000/tjen40kwSiMA.m4a", "634b587a73b6e2f149ef7a32869f56de", 13269));
        map.put("study/cool_down/label/chinese.m4a", new DrawVoiceAsset("study/cool_down/label/chinese.m4a", "https://media.example/voice/8abbbe6f5001834818429668494/CfurYlaVuLgA.m4a", "c81287201b6ff9e35df08fff0e6e02d9", 11731));
        map.put("study/cool_down/label/english.m4a", new DrawVoiceAsset("study/cool_down/label/english.m4a", "https://media.example/voice/bf6fb45a5001834818430508452/OygaoIpv14wA.m4a", "69d3cdd1a4bd9a954911222faca5ad32", 18383));
        // Suffixed keys such as cool_m are separate map entries with their own lookup key, not
        // aliases resolved at lookup time. The cool english key and the cool_m english key map to
        // two distinct DrawVoiceAsset objects, even where their constructor arguments match.
        map.put("study/cool_m/label/chinese.m4a", new DrawVoiceAsset("study/cool_m/label/chinese.m4a", "https://media.example/voice/0a38ed025001834818431428179/udg05bK2wR0A.m4a", "d1fff80d014feae82146bd3d402375b3", 11336));
        // Each _m and _mm english entry in this file copies the base word's english arguments:
        // here, and for cooperate, copy, correct and cover. Each chinese variant carries its own
        // URL, string and integer. Because every line calls new, comparing the shared-argument
        // objects by reference gives false.
        map.put("study/cool_m/label/english.m4a", new DrawVoiceAsset("study/cool_m/label/english.m4a", "https://media.example/voice/15cf81b35001834818431916000/tjen40kwSiMA.m4a", "634b587a73b6e2f149ef7a32869f56de", 13269));
        map.put("study/cooperate/label/chinese.m4a", new DrawVoiceAsset("study/cooperate/label/chinese.m4a", "https://media.example/voice/07e337bc5001834818431327157/s1oqLOi6Hv0A.m4a", "344d5e29c119adb790791d28272b9fab", 11439));
        map.put("study/cooperate/label/english.m4a", new DrawVoiceAsset("study/cooperate/label/english.m4a", "https://media.example/voice/54b9cbbe5001834818432308069/Gb0Lz1NWgqUA.m4a", "861ebca6227ab7a0563aa5206734f5ea", 18772));
        // Unlike its english partner, this chinese entry for cooperate_m has its own URL, string
        // and integer. It differs from cooperate's chinese entry on all three, so the variants can
        // sound different in chinese while sharing one english recording.
        map.put("study/cooperate_m/label/chinese.m4a", new DrawVoiceAsset("study/cooperate_m/label/chinese.m4a", "https://media.example/voice/013d3d3d5001834818431075842/O2MY53FK9IsA.m4a", "3b0bb1db4f8d4c7887fd403eb1ffbfcc", 11868));
        map.put("study/cooperate_m/label/english.m4a", new DrawVoiceAsset("study/cooperate_m/label/english.m4a", "https://media.example/voice/54b9cbbe5001834818432308069/Gb0Lz1NWgqUA.m4a", "861ebca6227ab7a0563aa5206734f5ea", 18772));
        // _mm sorts after _m because the shorter string is a prefix of the longer one. That keeps
        // cooperate, cooperate_m and cooperate_mm next to each other, and all three of their
        // english lines carry one identical set of arguments.
        map.put("study/cooperate_mm/label/chinese.m4a", new DrawVoiceAsset("study/cooperate_mm/label/chinese.m4a", "https://media.example/voice/630126065001834818432948184/WRvWPMk6vDkA.m4a", "5228cab415333bf5b074633a7bb511bb", 11949));
        map.put("study/cooperate_mm/label/english.m4a", new DrawVoiceAsset("study/cooperate_mm/label/english.m4a", "https://media.example/voice/54b9cbbe5001834818432308069/Gb0Lz1NWgqUA.m4a", "861ebca6227ab7a0563aa5206734f5ea", 18772));
        map.put("study/copper_coin/label/chinese.m4a", new DrawVoiceAsset("study/copper_coin/label/chinese.m4a", "https://media.example/voice/a25292dc5001834818433390452/AmAe7ajO4ZAA.m4a", "1f6d97378225946cd1092a11ebc1d144", 12131));
        map.put("study/copper_coin/label/english.m4a", new DrawVoiceAsset("study/copper_coin/label/english.m4a", "https://media.example/voice/bd1b17d85001834818430409432/WTVYZXVrv7AA.m4a", "edd04a04fb336ca86533b9e36266f50b", 18549));
        map.put("study/copy/label/chinese.m4a", new DrawVoiceAsset("study/copy/label/chinese.m4a", "https://media.example/voice/62ff9dc65001834818432945817/fK2OVa15PGoA.m4a", "b98686ca3e71d10f4103c98be21a9a80", 11877));
        map.put("study/copy/label/english.m4a", new DrawVoiceAsset("study/copy/label/english.m4a", "https://media.example/voice/0c8ec0065001834818431529892/ks3eD7y3ftgA.m4a", "f6d58fc4b14b1d2787b7f9269ed3005e", 13774));
        map.put("study/copy_m/label/chinese.m4a", new DrawVoiceAsset("study/copy_m/label/chinese.m4a", "https://media.example/voice/095259695001834817988612364/DToeKu5AM3kA.m4a", "530d0c8ef549cd4ab35763bd40fbc14b", 22884));
        // copy_m english repeats copy's english arguments exactly. If the english URL for copy is
        // replaced, update this line to match, or the two keys will quietly point at different
        // files.
        map.put("study/copy_m/label/english.m4a", new DrawVoiceAsset("study/copy_m/label/english.m4a", "https://media.example/voice/0c8ec0065001834818431529892/ks3eD7y3ftgA.m4a", "f6d58fc4b14b1d2787b7f9269ed3005e", 13774));
        map.put("study/coral/label/chinese.m4a", new DrawVoiceAsset("study/coral/label/chinese.m4a", "https://media.example/voice/a22f8bc25001834818433372863/rMsZ1ywMwOgA.m4a", "8b64e1ee93e2f5b3ac3931c51e456a5e", 12226));
        map.put("study/coral/label/english.m4a", new DrawVoiceAsset("study/coral/label/english.m4a", "https://media.example/voice/0952f6485001834817988613722/2ffSArYEOaIA.m4a", "fb56f7f402e93befa4b7a87a54f1d07b", 13593));
        map.put("study/corn/label/chinese.m4a", new DrawVoiceAsset("study/corn/label/chinese.m4a", "https://media.example/voice/dfe3602e5001834817675944584/5xG1ptmLOCYA.m4a", "c7dd67155c160dd50d50e601873e970e", 10793));
        map.put("study/corn/label/english.m4a", new DrawVoiceAsset("study/corn/label/english.m4a", "https://media.example/voice/d67ec52a5001834817675538149/lssc0a29auwA.m4a", "a7448ddc6187976ebf372637ce4ad2e3", 14388));
        map.put("study/corner/label/chinese.m4a", new DrawVoiceAsset("study/corner/label/chinese.m4a", "https://media.example/voice/0827c2d35001834818431360133/IOiO87dNmZgA.m4a", "5d37574e663e3dc6b2fcfce90bdce223", 10905));
        map.put("study/corner/label/english.m4a", new DrawVoiceAsset("study/corner/label/english.m4a", "https://media.example/voice/a230a3bc5001834818433374801/NXONNRFvVjYA.m4a", "869fc0192099bcf97e487df9bb968880", 14833));
        map.put("study/correct/label/chinese.m4a", new DrawVoiceAsset("study/correct/label/chinese.m4a", "https://media.example/voice/a42d61ba5001834818433428034/3LGBSXAaInkA.m4a", "8e282396f19b0ae4403314dd79f5d959", 11707));
        // correct, correct_m and correct_mm form a group of six entries in which three english
        // lines repeat identical arguments. Nothing here checks those lines against each other.
        // Editing one of the three without the others lets the variants diverge without any error
        // at registration time.
        map.put("study/correct/label/english.m4a", new DrawVoiceAsset("study/correct/label/english.m4a", "https://media.example/voice/838466ab5001834818429335877/DSFL6TvIHPsA.m4a", "810cfe6401b34750f97f73490489a9a0", 15262));
        map.put("study/correct_m/label/chinese.m4a", new DrawVoiceAsset("study/correct_m/label/chinese.m4a", "https://media.example/voice/0a38695f5001834818431427393/TAJP904Ck5cA.m4a", "59d55a7aa46300cdb189708402e14f98", 10927));
        map.put("study/correct_m/label/english.m4a", new DrawVoiceAsset("study/correct_m/label/english.m4a", "https://media.example/voice/838466ab5001834818429335877/DSFL6TvIHPsA.m4a", "810cfe6401b34750f97f73490489a9a0", 15262));
        map.put("study/correct_mm/label/chinese.m4a", new DrawVoiceAsset("study/correct_mm/label/chinese.m4a", "https://media.example/voice/0953fef35001834817988615398/URZDpcszOmwA.m4a", "eac1b098b559160096953fcd21dc7396", 11360));
        map.put("study/correct_mm/label/english.m4a", new DrawVoiceAsset("study/correct_mm/label/english.m4a", "https://media.example/voice/838466ab5001834818429335877/DSFL6TvIHPsA.m4a", "810cfe6401b34750f97f73490489a9a0", 15262));
        // The smallest integer in this file, 9898, is on this entry, and the largest, 23193, is on
        // convertible's chinese entry. No check here bounds or validates these values before they
        // reach the constructor.
        map.put("study/corridor/label/chinese.m4a", new DrawVoiceAsset("study/corridor/label/chinese.m4a", "https://media.example/voice/0a48cfbc5001834818431434077/VJUQKkA7AjQA.m4a", "10153b8cbe20d5f5d9beb1c170d78403", 9898));
        map.put("study/corridor/label/english.m4a", new DrawVoiceAsset("study/corridor/label/english.m4a", "https://media.example/voice/161499b35001834818431950020/fWKrQUyYeCIA.m4a", "9a941b8713787160da88f66319260477", 17068));
        map.put("study/cost/label/chinese.m4a", new DrawVoiceAsset("study/cost/label/chinese.m4a", "https://media.example/voice/a21f1c405001834818433365931/pIAjiRUqYx4A.m4a", "1c426b745763197ff417ffcc9e54c32f", 10674));
        map.put("study/cost/label/english.m4a", new DrawVoiceAsset("study/cost/label/english.m4a", "https://media.example/voice/b69a5ac65001834818430179856/knxFVibCLygA.m4a", "fd438abb8c8debf0c7c82cf5d08cc781", 13680));
        map.put("study/costume/label/chinese.m4a", new DrawVoiceAsset("study/costume/label/chinese.m4a", "https://media.example/voice/16176c9b5001834818431955500/L5Va5OjA05AA.m4a", "c5d4366e495f47a4918fe4dd9f2e8bc8", 11497));
        map.put("study/costume/label/english.m4a", new DrawVoiceAsset("study/costume/label/english.m4a", "https://media.example/voice/0a38f1015001834818431428259/xwchfUbiuBcA.m4a", "bdb104c769edcab987eac133c0acaf61", 18374));
        map.put("study/cotton/label/chinese.m4a", new DrawVoiceAsset("study/cotton/label/chinese.m4a", "https://media.example/voice/0c8d99de5001834818431527544/D6ejXaLQHdAA.m4a", "6f23cdd81ebb9e7af1cc9c27cc0d5d65", 10985));
        map.put("study/cotton/label/english.m4a", new DrawVoiceAsset("study/cotton/label/english.m4a", "https://media.example/voice/6311a11f5001834818432955323/vxn5pCLGjs0A.m4a", "b368fe2c475a4138d10c708a7777cd58", 14134));
        map.put("study/cough/label/chinese.m4a", new DrawVoiceAsset("study/cough/label/chinese.m4a", "https://media.example/voice/ea8340a35001834818434179525/c28UWccpi6gA.m4a", "71a8c6540c7a1aad3c8533ebbefafb1e", 11266));
        map.put("study/cough/label/english.m4a", new DrawVoiceAsset("study/cough/label/english.m4a", "https://media.example/voice/8cfb83a15001834818429752441/l6peZuatDPsA.m4a", "a9572bfe02895a5c5363ee95ac29857a", 11953));
        map.put("study/could/label/chinese.m4a", new DrawVoiceAsset("study/could/label/chinese.m4a", "https://media.example/voice/c246aa6a5001834818488416817/ZIQ6kZYkszUA.m4a", "5616c1bca0f05d58a2f799e1704e02a4", 11040));
        map.put("study/could/label/english.m4a", new DrawVoiceAsset("study/could/label/english.m4a", "https://media.example/voice/c246aacf5001834818488416849/AyO9XsqPgdkA.m4a", "14d40c512ab350b37fa64c122e3ae1bf", 12689));
        map.put("study/count/label/chinese.m4a", new DrawVoiceAsset("study/count/label/chinese.m4a", "https://media.example/voice/c2461f0f5001834818488415895/oNcelJaArGQA.m4a", "09e555dc3ff7d639c36f471676f3f331", 12607));
        map.put("study/count/label/english.m4a", new DrawVoiceAsset("study/count/label/english.m4a", "https://media.example/voice/8cfb83c35001834818429752452/9Eks6P6ZPc0A.m4a", "93e6117c6098403fd90af168fce33b31", 14757));
        // count_to_ten falls between count and country. The underscore rule puts it after count,
        // since count is a prefix of it. At the sixth character, '_' then comes before the 'r' of
        // country.
        map.put("study/count_to_ten/label/chinese.m4a", new DrawVoiceAsset("study/count_to_ten/label/chinese.m4a", "https://media.example/voice/15e123205001834818431925508/4GpHIQT1mCkA.m4a", "5c89605fc8b061f6417ffa7c08e11bb0", 14581));
        map.put("study/count_to_ten/label/english.m4a", new DrawVoiceAsset("study/count_to_ten/label/english.m4a", "https://media.example/voice/00befc4f5001834818431006060/MDKjmZ8pObcA.m4a", "fd32e66d9eb6fa7a77e1f0d1b7eeafd0", 20781));
        map.put("study/country/label/chinese.m4a", new DrawVoiceAsset("study/country/label/chinese.m4a", "https://media.example/voice/8abbc2305001834818429668558/EfAC7QEsKTUA.m4a", "b81713a1809691768ebc5299c773178b", 10865));
        map.put("study/country/label/english.m4a", new DrawVoiceAsset("study/country/label/english.m4a", "https://media.example/voice/0ab68c665001834818431496466/ns7TaX4akjIA.m4a", "0ef904802b4500638ad70069eea6c3f8", 15795));
        map.put("study/countryside/label/chinese.m4a", new DrawVoiceAsset("study/countryside/label/chinese.m4a", "https://media.example/voice/c24622ae5001834818488415948/eafOjkQVDuoA.m4a", "b10a822ec4358df7fb4a3c0b2de0becb", 11804));
        map.put("study/countryside/label/english.m4a", new DrawVoiceAsset("study/countryside/label/english.m4a", "https://media.example/voice/a220a3dd5001834818433368250/JFIR4C1Ge1UA.m4a", "f7823efcb83ebcfc6bf0dba97bc0f50a", 20937));
        map.put("study/county_town/label/chinese.m4a", new DrawVoiceAsset("study/county_town/label/chinese.m4a", "https://media.example/voice/08284f195001834818431361129/t7nFtfPYqYEA.m4a", "f373ec36f3f220e3546711028c63ca98", 22729));
        map.put("study/county_town/label/english.m4a", new DrawVoiceAsset("study/county_town/label/english.m4a", "https://media.example/voice/a43d50fa5001834818433434217/P2zxy7ub4bEA.m4a", "d843a7b123c3cc7f5ec707bd8d4cead0", 19437));
        map.put("study/cousin/label/chinese.m4a", new DrawVoiceAsset("study/cousin/label/chinese.m4a", "https://media.example/voice/a42d69fe5001834818433428218/vX3dBR5uQaQA.m4a", "a4373c3d72f9a28418ac07fe3b6bf728", 10883));
        map.put("study/cousin/label/english.m4a", new DrawVoiceAsset("study/cousin/label/english.m4a", "https://media.example/voice/a22f90265001834818433372975/VsNUbPVGFDUA.m4a", "262804aa83285d52f03b2a350a4c98da", 14129));
        map.put("study/cover/label/chinese.m4a", new DrawVoiceAsset("study/cover/label/chinese.m4a", "https://media.example/voice/0380c0e05001834818431166295/UmWPH7cdvbEA.m4a", "0d3400cd4751cb43abc34f02be0d5951", 11457));
        // cover's english arguments are shared by cover_m and cover_mm below. This english line is
        // the one to change first when updating the group, and the two copies must follow it.
        map.put("study/cover/label/english.m4a", new DrawVoiceAsset("study/cover/label/english.m4a", "https://media.example/voice/b90f40815001834818430291469/wJa85FTM2IYA.m4a", "d4464a87e0ce265e5a02e3f4d5685c49", 14004));
        map.put("study/cover_m/label/chinese.m4a", new DrawVoiceAsset("study/cover_m/label/chinese.m4a", "https://media.example/voice/609589fe5001834818432830357/41Pp54GAp1UA.m4a", "135f93f91a03d59ff6d64e5c419d0f7d", 11041));
        map.put("study/cover_m/label/english.m4a", new DrawVoiceAsset("study/cover_m/label/english.m4a", "https://media.example/voice/b90f40815001834818430291469/wJa85FTM2IYA.m4a", "d4464a87e0ce265e5a02e3f4d5685c49", 14004));
        map.put("study/cover_mm/label/chinese.m4a", new DrawVoiceAsset("study/cover_mm/label/chinese.m4a", "https://media.example/voice/bf7e973b5001834818430512908/Z0cGtTdEXZcA.m4a", "5e78a821096d2002995b9880ac80929f", 11569));
        map.put("study/cover_mm/label/english.m4a", new DrawVoiceAsset("study/cover_mm/label/english.m4a", "https://media.example/voice/b90f40815001834818430291469/wJa85FTM2IYA.m4a", "d4464a87e0ce265e5a02e3f4d5685c49", 14004));
        // Keys are case-sensitive literal strings. With a map that compares keys by String.equals,
        // a lookup must match exactly, including the lower-case word, the language name and the
        // .m4a suffix. A request for study/Cow/label/english.m4a, or one without the extension,
        // finds nothing from this registration.
        map.put("study/cow/label/chinese.m4a", new DrawVoiceAsset("study/cow/label/chinese.m4a", "https://media.example/voice/973d671d5001834816212866146/NXN3rJ6aX0oA.m4a", "9530c0019f7e76b62672e8766a6055e0", 22759));
        map.put("study/cow/label/english.m4a", new DrawVoiceAsset("study/cow/label/english.m4a", "https://media.example/voice/8d7b36f95001834816212404874/q3YlETz1px8A.m4a", "7bc09a80b315420ede568852570d8f8c", 13397));
        map.put("study/cowardly/label/chinese.m4a", new DrawVoiceAsset("study/cowardly/label/chinese.m4a", "https://media.example/voice/a22cc3f25001834818022802405/wLwM6XRGYp4A.m4a", "14f185e2bcb4faa8700ba40f3de84108", 22459));
        map.put("study/cowardly/label/english.m4a", new DrawVoiceAsset("study/cowardly/label/english.m4a", "https://media.example/voice/c24696075001834818488416382/emdPAXdnAKoA.m4a", "65c0cdb91f89271101ebf0d39423750a", 16538));
        // A new DrawVoiceAsset is created for every entry on every call. Calling registerAssets
        // twice on the same map therefore leaves the size unchanged but replaces all 100 values
        // with fresh instances built from the same arguments.
        map.put("study/crab/label/chinese.m4a", new DrawVoiceAsset("study/crab/label/chinese.m4a", "https://media.example/voice/aacc58cc5001834816416469786/NPIWrleufT4A.m4a", "130433bce7619fcc833cfbbd15ad9164", 23115));
        map.put("study/crab/label/english.m4a", new DrawVoiceAsset("study/crab/label/english.m4a", "https://media.example/voice/a884cfd75001834816416371242/Dgm9QyUaFoQA.m4a", "a860fe31ddc3dc5bf959ef5ab62b23c1", 13760));
        map.put("study/crane/label/chinese.m4a", new DrawVoiceAsset("study/crane/label/chinese.m4a", "https://media.example/voice/d7c75f0a5001834816777169471/xrRllQW0vycA.m4a", "0b915fbb45c0182088f5320b373575e4", 23009));
        map.put("study/crane/label/english.m4a", new DrawVoiceAsset("study/crane/label/english.m4a", "https://media.example/voice/e5555c845001834816777701455/qBIFoF4F4xIA.m4a", "f0ce41cab87e6be339ca0a23c81149f7", 15315));
        // For the range in the class comment to stay accurate, the last pair must remain the
        // crayon keys. Adding a key that sorts after crayon at the end, or before continue at the
        // top, means updating that comment too.
        map.put("study/crayon/label/chinese.m4a", new DrawVoiceAsset("study/crayon/label/chinese.m4a", "https://media.example/voice/d43994aa5001834817675444558/N1wAO9ugnfsA.m4a", "80c71c40d35e0d79bb6eaa8f3ef2362c", 23016));
        // The method ends right after this put, with no verification pass. A failure part-way,
        // such as an exception thrown by the map, leaves the earlier entries already inserted and
        // the later ones missing. A caller that needs all-or-nothing behaviour has to provide it
        // around this call.
        map.put("study/crayon/label/english.m4a", new DrawVoiceAsset("study/crayon/label/english.m4a", "https://media.example/voice/cd8157c65001834817675182294/BX9LoN0LbLcA.m4a", "a5fd72d935eb39506caf7cc238dc3eae", 15193));
    }
}
