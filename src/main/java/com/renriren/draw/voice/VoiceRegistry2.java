/*
 * Fills a caller-supplied map with 100 fixed voice entries: two for each of 50 stems, from "room"
 * through "save_money". Each entry maps a relative key of the form
 * "study/<stem>/label/<chinese|english>.m4a" to a DrawVoiceAsset. The asset is built from that
 * same key, an https URL under one host, a 32-character hexadecimal string and a long literal. The
 * class holds no state of its own. Every effect of populate lands in the map it is given, so what
 * the registry contains depends on which map the caller passes and what that map already holds.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Package-private and final with only a private constructor, so code outside this package cannot
 * reach it and nothing can subclass or instantiate it. The single static method is the only way to
 * use it.
 */
final class VoiceRegistry2 {
    /**
     * Never called inside the class, so no instance ever exists. Adding instance fields or methods
     * here would have no effect, because there is no object to hold or run them.
     */
    private VoiceRegistry2() {
    }

    /**
     * Mutates the given map in place and returns nothing. A null map fails with a
     * NullPointerException at the first put. A map that rejects put, such as an unmodifiable one,
     * throws on the first entry. Because put replaces existing mappings, calling this twice on the
     * same map leaves it unchanged, and any earlier value stored under one of these keys is
     * overwritten. No locking is done here, so concurrent access is only as safe as the supplied
     * map makes it. Starting from an empty HashMap, the map ends with size 100, because no key
     * below repeats.
     */
    static void populate(Map<String, DrawVoiceAsset> map) {
        // Every put in this method uses a key string identical to the first constructor argument.
        // Looking up an asset by key therefore returns an object whose own first field equals that
        // key. For example, get("study/room/label/chinese.m4a") returns the asset built on this
        // line. A new entry must keep the two strings equal, or the map key and the asset's own
        // path will disagree.
        map.put("study/room/label/chinese.m4a", new DrawVoiceAsset("study/room/label/chinese.m4a", "https://voice-assets.example/vod/bffe4fe55001834818430584693/XtLaV0UTrAcA.m4a", "3236c2f42a31aff0e5567836eb3f6083", 11116L));
        // The english sibling of the previous line. Each stem contributes exactly two entries,
        // chinese then english, and the two always carry different URLs within this pair.
        map.put("study/room/label/english.m4a", new DrawVoiceAsset("study/room/label/english.m4a", "https://voice-assets.example/vod/ea918f405001834818434182825/bGNHI7f08BYA.m4a", "938ac0f69029212b893078cfd57af9cc", 12188L));
        // Keys are built as "study/" + stem + "/label/" + language + ".m4a". For stem "rooster"
        // and language "chinese" that gives exactly the key here. A caller composing keys the same
        // way finds every entry below.
        map.put("study/rooster/label/chinese.m4a", new DrawVoiceAsset("study/rooster/label/chinese.m4a", "https://voice-assets.example/vod/6ab7df075001834816028964359/qKKWhMvU58YA.m4a", "8a5748148187eced6512e1dce2a5e762", 23057L));
        map.put("study/rooster/label/english.m4a", new DrawVoiceAsset("study/rooster/label/english.m4a", "https://voice-assets.example/vod/58c908835001834815884608414/43MA1p0KEcYA.m4a", "66f413515e4d3495c3330a30e95fc44d", 15069L));
        // Entries are written in ascending character order of key, so "root" follows "rooster"
        // because 't' sorts after 'o'. The order only affects behavior when the supplied map
        // preserves insertion order, as a LinkedHashMap does. A HashMap ignores it.
        map.put("study/root/label/chinese.m4a", new DrawVoiceAsset("study/root/label/chinese.m4a", "https://voice-assets.example/vod/0ab7ba465001834818431498950/3uxPN607sqcA.m4a", "446465b8b78f8ab506a953a929b361e2", 11229L));
        map.put("study/root/label/english.m4a", new DrawVoiceAsset("study/root/label/english.m4a", "https://voice-assets.example/vod/a243cdac5001834818433386697/AK5I2IwhcIEA.m4a", "76f6defbd7d2a1136c167bbed09a9d5a", 11881L));
        // Stem "rose" is a plain word. Its english asset is reused unchanged by the "rose_m"
        // english entry two lines down.
        map.put("study/rose/label/chinese.m4a", new DrawVoiceAsset("study/rose/label/chinese.m4a", "https://voice-assets.example/vod/09af00f15001834817988666246/YfPbRmvIia8A.m4a", "6c36307eff7ecffce67dd57d2247a8f4", 11842L));
        map.put("study/rose/label/english.m4a", new DrawVoiceAsset("study/rose/label/english.m4a", "https://voice-assets.example/vod/44fcba4d5001834818435707879/3R7gGuXyT5EA.m4a", "de6ea09ac9bc9c20c21ef40d0e7e2202", 12325L));
        // The "_m" suffix makes a distinct key. Its chinese asset has its own URL, hex string and
        // long value, unlike its english sibling.
        map.put("study/rose_m/label/chinese.m4a", new DrawVoiceAsset("study/rose_m/label/chinese.m4a", "https://voice-assets.example/vod/5777ce1c5001834818432461733/0kOCKVR6Cr8A.m4a", "d570fe656957e239227315b00605c8bd", 11026L));
        // Same URL, hex string and long value as the "study/rose/label/english.m4a" entry. Two
        // keys therefore resolve to equal data, and only the first constructor argument differs.
        // Changing one of them does not change the other, since each line constructs a separate
        // object.
        map.put("study/rose_m/label/english.m4a", new DrawVoiceAsset("study/rose_m/label/english.m4a", "https://voice-assets.example/vod/44fcba4d5001834818435707879/3R7gGuXyT5EA.m4a", "de6ea09ac9bc9c20c21ef40d0e7e2202", 12325L));
        map.put("study/rotate/label/chinese.m4a", new DrawVoiceAsset("study/rotate/label/chinese.m4a", "https://voice-assets.example/vod/a22d4d385001834818022803392/b3ULH55271gA.m4a", "58f1292d18b5987fcb34805c7cdff629", 12372L));
        map.put("study/rotate/label/english.m4a", new DrawVoiceAsset("study/rotate/label/english.m4a", "https://voice-assets.example/vod/52f1113f5001834818432280395/azcqafyzoFMA.m4a", "4b75b7e5b9c60ebdb56181c21dc49f8f", 15498L));
        map.put("study/round/label/chinese.m4a", new DrawVoiceAsset("study/round/label/chinese.m4a", "https://voice-assets.example/vod/f849acdc5001834818434745240/BWM36uDisK0A.m4a", "0e5bd552dde0e1df93f4b4f536ad8a87", 10813L));
        map.put("study/round/label/english.m4a", new DrawVoiceAsset("study/round/label/english.m4a", "https://voice-assets.example/vod/3bb6cfd55001834818435311306/EBWGNR9WUp4A.m4a", "3042b2ef7951ffb11980e6249abef31c", 14135L));
        map.put("study/rout/label/chinese.m4a", new DrawVoiceAsset("study/rout/label/chinese.m4a", "https://voice-assets.example/vod/e81b62e45001834818434068187/DjanKPXHStUA.m4a", "48d1abac833ddedca0a43b5810512b6a", 10714L));
        map.put("study/rout/label/english.m4a", new DrawVoiceAsset("study/rout/label/english.m4a", "https://voice-assets.example/vod/609585555001834818432830222/ZSimFacxWzQA.m4a", "abc259e73ca0b0909da0244626651d0e", 11712L));
        // Stems can contain underscores, as in "royal_court". The key keeps the underscore
        // literally, with no translation to spaces or slashes.
        map.put("study/royal_court/label/chinese.m4a", new DrawVoiceAsset("study/royal_court/label/chinese.m4a", "https://voice-assets.example/vod/07f31a965001834818431333064/68IYLUsH430A.m4a", "4d6eae676cfcc005f7e2420489b510fa", 12075L));
        map.put("study/royal_court/label/english.m4a", new DrawVoiceAsset("study/royal_court/label/english.m4a", "https://voice-assets.example/vod/0ab7a89d5001834818431498500/HbOfHSSlaM4A.m4a", "1160cb7b61956f55f9e2025fb01088d6", 19217L));
        // Stem "rsvp" sorts after "royal_court" because 's' follows 'o' at the second character.
        map.put("study/rsvp/label/chinese.m4a", new DrawVoiceAsset("study/rsvp/label/chinese.m4a", "https://voice-assets.example/vod/e81b66405001834818434068219/bRPDRCy7PP0A.m4a", "c6153e03f5fd3e4274a641bb11f0fcc7", 13116L));
        map.put("study/rsvp/label/english.m4a", new DrawVoiceAsset("study/rsvp/label/english.m4a", "https://voice-assets.example/vod/5030f1b95001834818432123159/rAP12XIaIHYA.m4a", "69e01e2bdd883aa36ab5a17d837889c4", 23017L));
        // "rub_hands" comes before "rubber" because '_' (0x5F) is lower than 'b' (0x62) in
        // character order. Any re-sorting of these lines should use that same ordinal comparison
        // to keep the layout consistent.
        map.put("study/rub_hands/label/chinese.m4a", new DrawVoiceAsset("study/rub_hands/label/chinese.m4a", "https://voice-assets.example/vod/e81b66bc5001834818434068251/pUwr9h2AJY0A.m4a", "dfedfbbf03afd20c1741101ae552e077", 11621L));
        map.put("study/rub_hands/label/english.m4a", new DrawVoiceAsset("study/rub_hands/label/english.m4a", "https://voice-assets.example/vod/038f8e7a5001834818431170249/pMvo9BOmzRAA.m4a", "2ac1cec9749ec557bd8e2da30cdc19c8", 18129L));
        map.put("study/rubber/label/chinese.m4a", new DrawVoiceAsset("study/rubber/label/chinese.m4a", "https://voice-assets.example/vod/21edf3f15001834817706500122/Daz3LbN4EjwA.m4a", "9cd8176d6eaeb8afeaf8070d009be64a", 22821L));
        map.put("study/rubber/label/english.m4a", new DrawVoiceAsset("study/rubber/label/english.m4a", "https://voice-assets.example/vod/0952feca5001834817988613922/cnFnqGZukIUA.m4a", "4c59af16484b1062ab015b8ce1a777dc", 13388L));
        // "rubber_duck" follows "rubber" because a string sorts after its own prefix. The two
        // stems are independent keys with unrelated assets.
        map.put("study/rubber_duck/label/chinese.m4a", new DrawVoiceAsset("study/rubber_duck/label/chinese.m4a", "https://voice-assets.example/vod/e060f5f15001834818919486845/6zdOhRdhh9cA.m4a", "2fbc4b48664586b272c290ca6a2fd88e", 22630L));
        map.put("study/rubber_duck/label/english.m4a", new DrawVoiceAsset("study/rubber_duck/label/english.m4a", "https://voice-assets.example/vod/e017f6c75001834818919445462/CIlA5qRgDKIA.m4a", "49c498e0bcd2df48114ca3cb24708d27", 17173L));
        map.put("study/rucksack/label/chinese.m4a", new DrawVoiceAsset("study/rucksack/label/chinese.m4a", "https://voice-assets.example/vod/ad789fc25001834817250633498/N1PBtfkVx5kA.m4a", "f9d358fc3db5b8d70b7804e57ce132e9", 23030L));
        map.put("study/rucksack/label/english.m4a", new DrawVoiceAsset("study/rucksack/label/english.m4a", "https://voice-assets.example/vod/0390b8595001834818431172651/FoF0zVwVNZ0A.m4a", "734a2d97551bb24023fad96bc01c4432", 16434L));
        map.put("study/rude/label/chinese.m4a", new DrawVoiceAsset("study/rude/label/chinese.m4a", "https://voice-assets.example/vod/1900734b5001834818489873711/14PrIgnyPhgA.m4a", "b51422d198e3af58ffe2ccb78978d52b", 11627L));
        map.put("study/rude/label/english.m4a", new DrawVoiceAsset("study/rude/label/english.m4a", "https://voice-assets.example/vod/5021ac1f5001834818432118638/AoFQxF3cu1cA.m4a", "f006c28fa90e0e6a6c7a005a9a204ec8", 12882L));
        // A lookup such as get("study/rug/label/english.m4a") resolves to the asset on the next
        // line. A key that differs by case, extension or slash gets null from a plain Map.get,
        // since keys are matched exactly.
        map.put("study/rug/label/chinese.m4a", new DrawVoiceAsset("study/rug/label/chinese.m4a", "https://voice-assets.example/vod/a2543ffe5001834818433393613/favXqj8WjAUA.m4a", "3c198e2efda6d7e0f706b34a90552ce3", 13521L));
        map.put("study/rug/label/english.m4a", new DrawVoiceAsset("study/rug/label/english.m4a", "https://voice-assets.example/vod/bffe53e45001834818430584773/acAJTHct6oMA.m4a", "421b268d307ac0fa8367dba10a13ab98", 12312L));
        map.put("study/ruler/label/chinese.m4a", new DrawVoiceAsset("study/ruler/label/chinese.m4a", "https://voice-assets.example/vod/1ee0ccdf5001834817676348201/mjaucNnDkiwA.m4a", "c936be058209c7e46c15d3532a667928", 11580L));
        map.put("study/ruler/label/english.m4a", new DrawVoiceAsset("study/ruler/label/english.m4a", "https://voice-assets.example/vod/27ff22865001834817676718171/xrgZ9rttJXcA.m4a", "7ea0adcb34dcca1f7bb042c5ef4135b9", 13092L));
        map.put("study/rumble/label/chinese.m4a", new DrawVoiceAsset("study/rumble/label/chinese.m4a", "https://voice-assets.example/vod/09b015ae5001834817988668160/xlMji4muCLwA.m4a", "83094484dfd2b832b7f17395d16ccfc1", 10515L));
        map.put("study/rumble/label/english.m4a", new DrawVoiceAsset("study/rumble/label/english.m4a", "https://voice-assets.example/vod/9fa6c2645001834818433247378/i5o21WvUjA0A.m4a", "47af0ed08c36cce7a214032fb676ad65", 14058L));
        // "run" begins a run of related stems: "run_around", "run_away" and "run_through" all sort
        // before "running", because '_' is lower than 'n'.
        map.put("study/run/label/chinese.m4a", new DrawVoiceAsset("study/run/label/chinese.m4a", "https://voice-assets.example/vod/09bdcf275001834817988670241/EUUg2KakEzsA.m4a", "68c96c437b19ca8f42faf72cb5a36a33", 11316L));
        map.put("study/run/label/english.m4a", new DrawVoiceAsset("study/run/label/english.m4a", "https://voice-assets.example/vod/88a137a05001834818436305781/yIdsYWAR4YYA.m4a", "8b1494c6f2565b141424fe2a5eb59ead", 11977L));
        map.put("study/run_around/label/chinese.m4a", new DrawVoiceAsset("study/run_around/label/chinese.m4a", "https://voice-assets.example/vod/bffe577e5001834818430584821/0kSPJqPh2k4A.m4a", "996b1428dffe22d3dbf4db3723ba7b66", 11452L));
        map.put("study/run_around/label/english.m4a", new DrawVoiceAsset("study/run_around/label/english.m4a", "https://voice-assets.example/vod/f14922785001834818434443421/WVlkKLA9G1sA.m4a", "9f696a217baed7e7b515ae8dfe831991", 16710L));
        // Each of these phrase stems has its own distinct pair of assets. No URL is shared with
        // plain "run".
        map.put("study/run_away/label/chinese.m4a", new DrawVoiceAsset("study/run_away/label/chinese.m4a", "https://voice-assets.example/vod/09ae8d925001834817988665806/DGc6hP4OS6UA.m4a", "80fd26f14069644d9e4b5dce4003139e", 11444L));
        map.put("study/run_away/label/english.m4a", new DrawVoiceAsset("study/run_away/label/english.m4a", "https://voice-assets.example/vod/f149a6165001834818434444202/30Ad7EPrynUA.m4a", "6a9e508d0ea28c491be3a6c9d6033152", 16596L));
        map.put("study/run_through/label/chinese.m4a", new DrawVoiceAsset("study/run_through/label/chinese.m4a", "https://voice-assets.example/vod/038f971b5001834818431170457/lsrQ8ZfjrHcA.m4a", "0680cb97d8e69d8c4ca1b0868c532855", 22905L));
        map.put("study/run_through/label/english.m4a", new DrawVoiceAsset("study/run_through/label/english.m4a", "https://voice-assets.example/vod/f149a67b5001834818434444234/T5ArHxHZolIA.m4a", "d4bc8ec2315d3a8a1e3f2534a66530ec", 16786L));
        // "running" is placed after all "run_" stems, per the ordinal rule noted above.
        map.put("study/running/label/chinese.m4a", new DrawVoiceAsset("study/running/label/chinese.m4a", "https://voice-assets.example/vod/a8f27e965001834817250453423/9X6mhQQVaX4A.m4a", "92a8d2bc05f3ad3a98e4501fb28ec49e", 10999L));
        map.put("study/running/label/english.m4a", new DrawVoiceAsset("study/running/label/english.m4a", "https://voice-assets.example/vod/fea010715001834817305340404/LSebaveSSacA.m4a", "98cb37577da5b5889ddbee6d61e850a2", 14094L));
        map.put("study/rust/label/chinese.m4a", new DrawVoiceAsset("study/rust/label/chinese.m4a", "https://voice-assets.example/vod/54ca48015001834818432315299/IBwf23Beq7MA.m4a", "477bc735cab70d36dbf9a3062e28d992", 12210L));
        map.put("study/rust/label/english.m4a", new DrawVoiceAsset("study/rust/label/english.m4a", "https://voice-assets.example/vod/09af89b25001834817988667192/Lbk9CiTW4VwA.m4a", "ab206a85d2c89688df395ab1f4480a59", 13665L));
        // Stem "s_b" starts the "s" block. It sorts before "sacrifice" because '_' is lower than
        // 'a'.
        map.put("study/s_b/label/chinese.m4a", new DrawVoiceAsset("study/s_b/label/chinese.m4a", "https://voice-assets.example/vod/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        map.put("study/s_b/label/english.m4a", new DrawVoiceAsset("study/s_b/label/english.m4a", "https://voice-assets.example/vod/ab9116005001834817250595183/YU1BFkXikHMA.m4a", "2142fca063b2b5d6fe0716fa70c95169", 12087L));
        // This chinese entry repeats the URL, hex string and long value of
        // "study/s_b/label/chinese.m4a" two lines up. The english entries of "s_b" and "s_s"
        // differ, so only one language of this pair is shared.
        map.put("study/s_s/label/chinese.m4a", new DrawVoiceAsset("study/s_s/label/chinese.m4a", "https://voice-assets.example/vod/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        map.put("study/s_s/label/english.m4a", new DrawVoiceAsset("study/s_s/label/english.m4a", "https://voice-assets.example/vod/a3b777785001834816416153650/iwL5PZPIAJEA.m4a", "4d919eb3eda02cf3e95d671b58a4f06a", 12116L));
        // First ordinary "s" word after the underscore stems. The hex strings here, like all
        // others, are stored verbatim and not checked or computed by this method.
        map.put("study/sacrifice/label/chinese.m4a", new DrawVoiceAsset("study/sacrifice/label/chinese.m4a", "https://voice-assets.example/vod/54b840205001834818432305668/g2g1bU0wAEwA.m4a", "468e2fd5559edd6354231870d393079c", 22658L));
        map.put("study/sacrifice/label/english.m4a", new DrawVoiceAsset("study/sacrifice/label/english.m4a", "https://voice-assets.example/vod/11e017f65001834818489559892/bYt0VJE7jLYA.m4a", "bce5dc338342a8b25adda67e4959fa4b", 20876L));
        map.put("study/sad/label/chinese.m4a", new DrawVoiceAsset("study/sad/label/chinese.m4a", "https://voice-assets.example/vod/f36a2fc05001834818434517391/RWtvR4338G0A.m4a", "1e6cc6748ba4b58d80866c63f02f27e3", 12404L));
        map.put("study/sad/label/english.m4a", new DrawVoiceAsset("study/sad/label/english.m4a", "https://voice-assets.example/vod/f18fe7fb5001834818434480630/Q4Y0Y4Khc7YA.m4a", "d4dc7c33161d833e030a74da8952260a", 13091L));
        // "sadness" sorts after "sad" as a longer string with the same prefix. The two keys are
        // unrelated in the map.
        map.put("study/sadness/label/chinese.m4a", new DrawVoiceAsset("study/sadness/label/chinese.m4a", "https://voice-assets.example/vod/3feb1a155001834818490142150/WK7q3GtMEUkA.m4a", "9d12d99d98ab72e885e182f7c612ef4e", 10773L));
        map.put("study/sadness/label/english.m4a", new DrawVoiceAsset("study/sadness/label/english.m4a", "https://voice-assets.example/vod/0952fef15001834817988613938/6ZsFuTNL4aAA.m4a", "86c004b3d050eeb91316e2a71bc5450b", 17440L));
        map.put("study/safe/label/chinese.m4a", new DrawVoiceAsset("study/safe/label/chinese.m4a", "https://voice-assets.example/vod/b90fd9c35001834818430292776/h9E2ZWb7m14A.m4a", "b8a2d58d9c9febdf8f0841b0702366cb", 13144L));
        map.put("study/safe/label/english.m4a", new DrawVoiceAsset("study/safe/label/english.m4a", "https://voice-assets.example/vod/0b28620e5001834818489298443/1adjuHvNIb4A.m4a", "51df4be5997c64beb207d9b35ee5b3b7", 13206L));
        map.put("study/sail/label/chinese.m4a", new DrawVoiceAsset("study/sail/label/chinese.m4a", "https://voice-assets.example/vod/9fa6c6635001834818433247458/ywDDvkbKAm0A.m4a", "cecc633c681ef19c4734070ef3a9572d", 11423L));
        map.put("study/sail/label/english.m4a", new DrawVoiceAsset("study/sail/label/english.m4a", "https://voice-assets.example/vod/3ba88e195001834818435308313/xwvHGDPyGz4A.m4a", "e37898bea9c904526b2c1b3ad624e7cd", 14350L));
        // "sailboat" follows "sail" by the same prefix rule. Each keeps its own pair of distinct
        // assets.
        map.put("study/sailboat/label/chinese.m4a", new DrawVoiceAsset("study/sailboat/label/chinese.m4a", "https://voice-assets.example/vod/ab911a265001834817250595279/4Lxac27SXfAA.m4a", "794b8a3cefd4145b8915c6b3941db3a7", 11831L));
        map.put("study/sailboat/label/english.m4a", new DrawVoiceAsset("study/sailboat/label/english.m4a", "https://voice-assets.example/vod/49d682bf5001834817252747244/G3RaVN25nj8A.m4a", "b1368e896dfb34cb28ad73c984cb57ec", 18239L));
        map.put("study/salad/label/chinese.m4a", new DrawVoiceAsset("study/salad/label/chinese.m4a", "https://voice-assets.example/vod/54b9cbdc5001834818432308076/3SJeA4sF4zIA.m4a", "e3327e10a7d4d3d50b43e0385a10c596", 16192L));
        map.put("study/salad/label/english.m4a", new DrawVoiceAsset("study/salad/label/english.m4a", "https://voice-assets.example/vod/18ffd5e95001834818489872314/qMME2i9KOQgA.m4a", "e7afdb46353c845c03157f3d94fbe08d", 13077L));
        map.put("study/sale/label/chinese.m4a", new DrawVoiceAsset("study/sale/label/chinese.m4a", "https://voice-assets.example/vod/039144785001834818431173631/IUAQKDaAsaAA.m4a", "2a5c60c1ee27177e70dd66aba665fcf3", 16541L));
        map.put("study/sale/label/english.m4a", new DrawVoiceAsset("study/sale/label/english.m4a", "https://voice-assets.example/vod/a22cc8565001834818022802517/HSxcdTAazTAA.m4a", "3ce5dc0949515067b8772ec1ea839ad7", 14562L));
        map.put("study/sally/label/chinese.m4a", new DrawVoiceAsset("study/sally/label/chinese.m4a", "https://voice-assets.example/vod/3bef3e7f5001834818435345039/SvMb8UCUNS0A.m4a", "391b8f5e7598cabd9cd9f4747f33db2b", 11365L));
        map.put("study/sally/label/english.m4a", new DrawVoiceAsset("study/sally/label/english.m4a", "https://voice-assets.example/vod/038f9b7f5001834818431170569/MLSS57qbMNoA.m4a", "d0b2b9b4dab1979638abc6541afc0a4c", 13674L));
        map.put("study/salt/label/chinese.m4a", new DrawVoiceAsset("study/salt/label/chinese.m4a", "https://voice-assets.example/vod/ea928f3d5001834818434184280/80eeGAb6U78A.m4a", "3d64244c7582bd259677d8030e7b24bc", 11966L));
        map.put("study/salt/label/english.m4a", new DrawVoiceAsset("study/salt/label/english.m4a", "https://voice-assets.example/vod/a244e9e45001834818433388732/Ikr4zKmkI84A.m4a", "b8c2b9117f941d61fbb9a301549f5d5f", 13296L));
        // "salty_taste" sorts after "salt" and before "salute" because '_' is lower than 'u'.
        map.put("study/salty_taste/label/chinese.m4a", new DrawVoiceAsset("study/salty_taste/label/chinese.m4a", "https://voice-assets.example/vod/3ba775b85001834818435306341/kcMZ69Am2JcA.m4a", "7b2ea69b6385b9c6cc158cf5bb8cf3b1", 11370L));
        map.put("study/salty_taste/label/english.m4a", new DrawVoiceAsset("study/salty_taste/label/english.m4a", "https://voice-assets.example/vod/52e1cb845001834818432275864/ejbeNDlAriMA.m4a", "99bc0506aee54b51dd248ee21a3d56b6", 21511L));
        map.put("study/salute/label/chinese.m4a", new DrawVoiceAsset("study/salute/label/chinese.m4a", "https://voice-assets.example/vod/f849b5665001834818434745448/ITTPyuJRHfUA.m4a", "4a5a7900955856980ef72743e986e4cc", 10871L));
        map.put("study/salute/label/english.m4a", new DrawVoiceAsset("study/salute/label/english.m4a", "https://voice-assets.example/vod/f18fec215001834818434480726/2ieDhx4oMg8A.m4a", "df63b6361dfa82960844bd21cf46ad66", 15420L));
        map.put("study/sam/label/chinese.m4a", new DrawVoiceAsset("study/sam/label/chinese.m4a", "https://voice-assets.example/vod/42a80ca35001834818435608446/88VLzpvJvvsA.m4a", "0fdcb9114eaccef220693a3913079318", 11665L));
        map.put("study/sam/label/english.m4a", new DrawVoiceAsset("study/sam/label/english.m4a", "https://voice-assets.example/vod/a700baa25001834818433597440/USjcsAXWnnoA.m4a", "d60fcfda732a9246301120f759cc2daa", 13008L));
        // "same" sorts after "sam" by the same prefix rule. Their assets are unrelated.
        map.put("study/same/label/chinese.m4a", new DrawVoiceAsset("study/same/label/chinese.m4a", "https://voice-assets.example/vod/18ffe2b05001834818489872618/NnOpTEZCVGsA.m4a", "e2b2e36af4ebd9f4aba164daead97a2e", 22884L));
        map.put("study/same/label/english.m4a", new DrawVoiceAsset("study/same/label/english.m4a", "https://voice-assets.example/vod/09b022325001834817988668443/PLpavkjsXJEA.m4a", "ff37beb081a74dadca0c0bbe6bc3a9ad", 13542L));
        map.put("study/sand/label/chinese.m4a", new DrawVoiceAsset("study/sand/label/chinese.m4a", "https://voice-assets.example/vod/0c9bd2d05001834818431530311/03kifBaSidsA.m4a", "401fca1d5469f4b6d24396a1fd2858e9", 11707L));
        map.put("study/sand/label/english.m4a", new DrawVoiceAsset("study/sand/label/english.m4a", "https://voice-assets.example/vod/40aa08255001834818435552198/FcOPxA5MfLcA.m4a", "d5048861d34e00d3af59b8000a3a5ceb", 13404L));
        // "sandwich" follows "sand". Both chinese and english assets are distinct from those of
        // "sand".
        map.put("study/sandwich/label/chinese.m4a", new DrawVoiceAsset("study/sandwich/label/chinese.m4a", "https://voice-assets.example/vod/d43866625001834817675442039/kRO4InJIyaIA.m4a", "c8ec271c1855584aba42d84074aee028", 13861L));
        map.put("study/sandwich/label/english.m4a", new DrawVoiceAsset("study/sandwich/label/english.m4a", "https://voice-assets.example/vod/7deac6065001834817674044928/DBP5XOrg6UUA.m4a", "0a547f3dfbf7e0a7c521ec6bf6391ac1", 18424L));
        map.put("study/sarah/label/chinese.m4a", new DrawVoiceAsset("study/sarah/label/chinese.m4a", "https://voice-assets.example/vod/631000605001834818432952435/gM4TtG9d62EA.m4a", "9c941a35ff4e910982b700452a73d8fa", 10719L));
        map.put("study/sarah/label/english.m4a", new DrawVoiceAsset("study/sarah/label/english.m4a", "https://voice-assets.example/vod/577afb025001834818432467067/9FM7vohzGYEA.m4a", "14ef727ff9170b2baee85d9d99d2b225", 13559L));
        // "saturday" sorts after "sarah" because 't' follows 'r' at the third character.
        map.put("study/saturday/label/chinese.m4a", new DrawVoiceAsset("study/saturday/label/chinese.m4a", "https://voice-assets.example/vod/3bed99df5001834818435342078/PcACD1VryLMA.m4a", "210e49eb052c3fd1d9452d782013475e", 13152L));
        map.put("study/saturday/label/english.m4a", new DrawVoiceAsset("study/saturday/label/english.m4a", "https://voice-assets.example/vod/a22e61ff5001834818433370466/hw7ajvWNXEQA.m4a", "baf4c6b5a8752b04bfcc94b7ec7333f8", 17856L));
        map.put("study/sauce/label/chinese.m4a", new DrawVoiceAsset("study/sauce/label/chinese.m4a", "https://voice-assets.example/vod/f18fec865001834818434480758/0GOBcxaSKaIA.m4a", "c8e22e2c57d2aa37320ba820cccac3be", 11791L));
        map.put("study/sauce/label/english.m4a", new DrawVoiceAsset("study/sauce/label/english.m4a", "https://voice-assets.example/vod/15def5d85001834818431921603/gztZJ9401SgA.m4a", "d327b2173165ddac522f7b273301e619", 14799L));
        map.put("study/sausage/label/chinese.m4a", new DrawVoiceAsset("study/sausage/label/chinese.m4a", "https://voice-assets.example/vod/d1e5916b5001834817675346846/AYABFdPzNWsA.m4a", "04f90b021980dfc93c90b363207861cc", 11825L));
        map.put("study/sausage/label/english.m4a", new DrawVoiceAsset("study/sausage/label/english.m4a", "https://voice-assets.example/vod/2923b83d5001834817706830191/VqhSvpFa7akA.m4a", "0d7eb2d5da79719de5485da85f39a163", 16899L));
        // "save" begins a group of four stems. "save", "save_m" and "save_mm" all point their
        // english key at the same URL, hex string and long value, while each has its own chinese
        // asset.
        map.put("study/save/label/chinese.m4a", new DrawVoiceAsset("study/save/label/chinese.m4a", "https://voice-assets.example/vod/3bedaa7b5001834818435342443/gyvbvTR5HvUA.m4a", "55be5643124e565492802068f9a88384", 22728L));
        map.put("study/save/label/english.m4a", new DrawVoiceAsset("study/save/label/english.m4a", "https://voice-assets.example/vod/631000c55001834818432952467/AJGTqyZL5g4A.m4a", "74afcf167fcd1a67fba391aebf9f73c5", 13652L));
        // Chinese asset unique to "save_m". Its english sibling on the next line duplicates the
        // english data of "save".
        map.put("study/save_m/label/chinese.m4a", new DrawVoiceAsset("study/save_m/label/chinese.m4a", "https://voice-assets.example/vod/18ff3dce5001834818489871095/icnhTGIwcTgA.m4a", "bf46278320bbca04aa636a0abea0a9bd", 11312L));
        // Repeats the english data of "study/save/label/english.m4a". Three keys in this map now
        // return equal assets apart from the first field.
        map.put("study/save_m/label/english.m4a", new DrawVoiceAsset("study/save_m/label/english.m4a", "https://voice-assets.example/vod/631000c55001834818432952467/AJGTqyZL5g4A.m4a", "74afcf167fcd1a67fba391aebf9f73c5", 13652L));
        map.put("study/save_mm/label/chinese.m4a", new DrawVoiceAsset("study/save_mm/label/chinese.m4a", "https://voice-assets.example/vod/a253bc255001834818433392819/RNURLNuQ3egA.m4a", "8b17169d23c8f6013705453419631bf2", 11342L));
        // Third copy of the shared "save" english data. If that audio changes, all three lines
        // must be updated together, because each builds its own object from its own literals.
        map.put("study/save_mm/label/english.m4a", new DrawVoiceAsset("study/save_mm/label/english.m4a", "https://voice-assets.example/vod/631000c55001834818432952467/AJGTqyZL5g4A.m4a", "74afcf167fcd1a67fba391aebf9f73c5", 13652L));
        // "save_money" sorts after "save_mm" because, after the common "save_m", 'm' precedes 'o'.
        // Unlike its neighbors, both of its assets are its own.
        map.put("study/save_money/label/chinese.m4a", new DrawVoiceAsset("study/save_money/label/chinese.m4a", "https://voice-assets.example/vod/038fa0215001834818431170697/dG77KDt93HQA.m4a", "ec9ae66b81fbb9aebb04c107e0407cd7", 11489L));
        // Last put of the method. After it returns, a map that started empty holds exactly these
        // 100 keys, and the final order is only visible in maps that keep insertion order.
        map.put("study/save_money/label/english.m4a", new DrawVoiceAsset("study/save_money/label/english.m4a", "https://voice-assets.example/vod/5778de3b5001834818432463523/5tUYUPyY5KcA.m4a", "2a98cf9c8c6a15ea54ba7701f88aae5e", 17579L));
    }
}
