/*
 * Fills a map passed in by the caller with a fixed set of voice asset records, one Map.put per
 * record, and keeps no state of its own. Each key has the form study/<word>/label/<chinese or
 * english>.m4a. The same key is passed again as the first DrawVoiceAsset constructor argument,
 * followed by a URL string on media-cdn.example, a hex string and a long literal. The class
 * touches other code only through that map: it changes the map in place and returns nothing, so
 * callers read the results from the same map after the call.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds one block of voice asset entries and has no state. It is final with a private constructor,
 * so it is used only through the static addEntries. Being package-private, it can only be called
 * from classes in com.renriren.draw.voice.
 */
final class StudyAudioCatalog3 {
    /**
     * The body is empty because the class holds no fields, and addEntries is static and uses only
     * its parameter, so no instance is ever needed for it to run.
     */
    private StudyAudioCatalog3() {
    }

    /**
     * Performs 100 puts, two per word across 50 words, so a map that starts empty ends with
     * exactly 100 entries. Where the map already holds one of these keys, Map.put replaces the old
     * value for that key and the size does not grow. A null map fails with NullPointerException at
     * the first put, before anything is added. If the map rejects a put part way through, the
     * earlier puts stay, since nothing is rolled back. No locking is done, so whether concurrent
     * use works depends on the map passed in.
     */
    static void addEntries(Map<String, DrawVoiceAsset> assets) {
        // Each entry passes its key string again as the first constructor argument, so the asset
        // stored under a key was built from that same key. When renaming an entry, change both
        // copies, or the key and the asset's first argument will disagree.
        assets.put("study/landline/label/chinese.m4a", new DrawVoiceAsset(
                "study/landline/label/chinese.m4a",
                "https://media-cdn.example/vod/9fe2a4a05001834819396273105/phhhrx0bUvsA.m4a",
                "de8ee11ac55cbb21edcc53a3e288ded4",
                14964L));
        // After this put, a map that started empty holds 2 entries. Each put adds one new key, so
        // the count after any put equals its position in this sequence, ending at 100 after the
        // last one.
        assets.put("study/landline/label/english.m4a", new DrawVoiceAsset(
                "study/landline/label/english.m4a",
                "https://media-cdn.example/vod/4dd456e25001834819395018615/9ZFyVwfa4l0A.m4a",
                "6aaad313b342860a138f80266468d7e9",
                17973L));
        // Words are added in ascending order of the segment between study/ and /label, with
        // chinese before english in each pair. That order shows in iteration only if the caller's
        // map keeps insertion order, as a LinkedHashMap does. A HashMap iterates in its own order,
        // whatever order the puts were made in.
        assets.put("study/language/label/chinese.m4a", new DrawVoiceAsset(
                "study/language/label/chinese.m4a",
                "https://media-cdn.example/vod/ce824f1b5001834818488998792/aAHRtutmZNYA.m4a",
                "1d18f514762292834d78d1696dfebf99",
                10269L));
        // The long literals in this block run from 8643 (let, chinese) up to 23198 (leopard,
        // chinese). The L suffix makes each one a long literal, and none is checked or changed
        // before it reaches the constructor.
        assets.put("study/language/label/english.m4a", new DrawVoiceAsset(
                "study/language/label/english.m4a",
                "https://media-cdn.example/vod/54b8d1035001834818432306787/ZgaDv14HbJQA.m4a",
                "938437efd67bea3541f6b7ff8697bc82",
                17718L));
        // Each URL argument ends in .m4a like its key and has a vod/ segment, an id segment and a
        // file name. Nothing in this method parses or checks the URL, so a malformed one would be
        // stored exactly as written.
        assets.put("study/lapel/label/chinese.m4a", new DrawVoiceAsset(
                "study/lapel/label/chinese.m4a",
                "https://media-cdn.example/vod/0cd891c75001834818489304934/1oo4FdH9Z08A.m4a",
                "c6abd1c9c496ee0216ced9d7c9e9b69d",
                10653L));
        // The constructor gets the key, the URL, the hex string and the long in that order. The
        // URL and the hex string are both String literals, so swapping them would still compile,
        // and the compiler would not catch the mistake.
        assets.put("study/lapel/label/english.m4a", new DrawVoiceAsset(
                "study/lapel/label/english.m4a",
                "https://media-cdn.example/vod/09b019735001834817988668228/uJDGMifIu2cA.m4a",
                "a3230fab59ad320b8a2837e9c0bf5a49",
                14443L));
        // Each put builds its own DrawVoiceAsset, so no two keys share an instance, even where two
        // entries further down are built from identical arguments.
        assets.put("study/laptop/label/chinese.m4a", new DrawVoiceAsset(
                "study/laptop/label/chinese.m4a",
                "https://media-cdn.example/vod/0c8e9cd65001834818431529003/skarRRUFNeAA.m4a",
                "ab3ea3e02e98560b0475b36ed73e3059",
                17210L));
        assets.put("study/laptop/label/english.m4a", new DrawVoiceAsset(
                "study/laptop/label/english.m4a",
                "https://media-cdn.example/vod/c9689bc75001834818488733380/FoxJttRxujQA.m4a",
                "5a849b0b45118ae9bbd9d6196fb8a1d8",
                16289L));
        // All 100 keys in this method are distinct, so no put here replaces another made by the
        // same call. Only keys already in the map from before the call can be replaced.
        assets.put("study/large/label/chinese.m4a", new DrawVoiceAsset(
                "study/large/label/chinese.m4a",
                "https://media-cdn.example/vod/014d8f185001834818431082083/Se2q0ol3aCQA.m4a",
                "c416848287ca4a85e3d16d16b67eeaae",
                11183L));
        assets.put("study/large/label/english.m4a", new DrawVoiceAsset(
                "study/large/label/english.m4a",
                "https://media-cdn.example/vod/c247bf4c5001834818488418745/XlQifGkYKOQA.m4a",
                "002ce057da7c09240bd6b713b64e6e95",
                15313L));
        // The method does not check that both languages exist for a word. Dropping one half of a
        // pair, such as this chinese put, would leave the english one in place with no error.
        assets.put("study/last/label/chinese.m4a", new DrawVoiceAsset(
                "study/last/label/chinese.m4a",
                "https://media-cdn.example/vod/e819d2c35001834818434065666/AoXPrL1qsJQA.m4a",
                "2073d81dba826b1bbe2b0c1debfa4920",
                14051L));
        assets.put("study/last/label/english.m4a", new DrawVoiceAsset(
                "study/last/label/english.m4a",
                "https://media-cdn.example/vod/c247c3b05001834818488418857/VwMCCGq9Bg0A.m4a",
                "78e9c2db09273bcb8506be3e9f625484",
                13870L));
        // late and later are separate keys, compared as whole strings, so looking one up never
        // returns the other's entry, even though one is a prefix of the other.
        assets.put("study/late/label/chinese.m4a", new DrawVoiceAsset(
                "study/late/label/chinese.m4a",
                "https://media-cdn.example/vod/0c6748be5001834818431503973/cnzMhAIEDKMA.m4a",
                "f146629f47170237c55585e5a0088ce6",
                22009L));
        assets.put("study/late/label/english.m4a", new DrawVoiceAsset(
                "study/late/label/english.m4a",
                "https://media-cdn.example/vod/ce82bcef5001834818488999032/QjIBgTEOreoA.m4a",
                "9e9430738c264ccde5deb5d46b7b1937",
                13532L));
        assets.put("study/later/label/chinese.m4a", new DrawVoiceAsset(
                "study/later/label/chinese.m4a",
                "https://media-cdn.example/vod/a43c46045001834818433432598/jIC1NLAqV5MA.m4a",
                "195d8fb59cf13c5096b95f34da484a66",
                22712L));
        assets.put("study/later/label/english.m4a", new DrawVoiceAsset(
                "study/later/label/english.m4a",
                "https://media-cdn.example/vod/c25722d15001834818488423979/JgjDxlZpziQA.m4a",
                "27311d48cff28c5a39c948110620c989",
                14211L));
        // laugh, laugh_at and laughed sort in that order because the underscore character comes
        // before the letter e, which keeps the ascending word order of this block.
        assets.put("study/laugh/label/chinese.m4a", new DrawVoiceAsset(
                "study/laugh/label/chinese.m4a",
                "https://media-cdn.example/vod/a230a7fe5001834818433374902/qnRz1wS7T2sA.m4a",
                "ae82eef87cb7ca73b30f714a38a6af86",
                22812L));
        assets.put("study/laugh/label/english.m4a", new DrawVoiceAsset(
                "study/laugh/label/english.m4a",
                "https://media-cdn.example/vod/8395e11f5001834818429344424/akPlZmBaaewA.m4a",
                "335593ef08a347d0200b9152e4638c54",
                13167L));
        // Underscores join several words into one segment, as in laugh_at and lay_eggs. A lookup
        // must use the underscore form exactly, because the key is matched as a single string.
        assets.put("study/laugh_at/label/chinese.m4a", new DrawVoiceAsset(
                "study/laugh_at/label/chinese.m4a",
                "https://media-cdn.example/vod/576a0c625001834818432459471/pKiKXHWHZ6IA.m4a",
                "f8ffb583605949a00ff24a0cf2061668",
                11697L));
        assets.put("study/laugh_at/label/english.m4a", new DrawVoiceAsset(
                "study/laugh_at/label/english.m4a",
                "https://media-cdn.example/vod/b90fd9c45001834818430292777/rhbNhOoKB90A.m4a",
                "84d5a49765f1c9586aac779cb592073e",
                15602L));
        // The chinese and english entries for this word are built from different URLs, hex strings
        // and longs, so they are two independent assets rather than one asset stored under two
        // keys.
        assets.put("study/laughed/label/chinese.m4a", new DrawVoiceAsset(
                "study/laughed/label/chinese.m4a",
                "https://media-cdn.example/vod/0b27412a5001834818489296270/z8hNDD0T4AUA.m4a",
                "78e507984ec37100a5175f763fc8254e",
                10618L));
        assets.put("study/laughed/label/english.m4a", new DrawVoiceAsset(
                "study/laughed/label/english.m4a",
                "https://media-cdn.example/vod/ea8340c25001834818434179533/uDRIQKVXKS8A.m4a",
                "7f3bd4e62cbf6b74fadebaf80611c286",
                14182L));
        assets.put("study/lawn/label/chinese.m4a", new DrawVoiceAsset(
                "study/lawn/label/chinese.m4a",
                "https://media-cdn.example/vod/57894d345001834818432470410/NcitmhaQ9JsA.m4a",
                "e6e3d27914c523c61df48833eee2bd65",
                11415L));
        assets.put("study/lawn/label/english.m4a", new DrawVoiceAsset(
                "study/lawn/label/english.m4a",
                "https://media-cdn.example/vod/095402475001834817988615422/OX6nAqf8vMcA.m4a",
                "d95b10c885f71c9f76371edd4b1e8e82",
                12891L));
        // After this put, a map that started empty holds 25 entries, a quarter of the 100 that
        // this method adds.
        assets.put("study/lay_eggs/label/chinese.m4a", new DrawVoiceAsset(
                "study/lay_eggs/label/chinese.m4a",
                "https://media-cdn.example/vod/576977645001834818432458267/xMlopVcYphsA.m4a",
                "8967b4ac599b8786ee0a8b84f303dca5",
                11514L));
        assets.put("study/lay_eggs/label/english.m4a", new DrawVoiceAsset(
                "study/lay_eggs/label/english.m4a",
                "https://media-cdn.example/vod/60958e7f5001834818432830475/VrWBtcRFAvEA.m4a",
                "1f2f4a65f8bbec201c4a112633426336",
                17837L));
        assets.put("study/lazy/label/chinese.m4a", new DrawVoiceAsset(
                "study/lazy/label/chinese.m4a",
                "https://media-cdn.example/vod/ea8341275001834818434179565/QD7hB8HNlZUA.m4a",
                "f1ea302e91995fea1259a80ecc50783a",
                11217L));
        assets.put("study/lazy/label/english.m4a", new DrawVoiceAsset(
                "study/lazy/label/english.m4a",
                "https://media-cdn.example/vod/b91169e65001834818430295299/ogcqbo5LtEYA.m4a",
                "cddc8583cf01d9afa4fc426190c5f074",
                13955L));
        assets.put("study/lead/label/chinese.m4a", new DrawVoiceAsset(
                "study/lead/label/chinese.m4a",
                "https://media-cdn.example/vod/0b2749285001834818489296430/q9gHyoX4AOUA.m4a",
                "6ed22b51e16c414a9923daa88d0fdc2d",
                11843L));
        assets.put("study/lead/label/english.m4a", new DrawVoiceAsset(
                "study/lead/label/english.m4a",
                "https://media-cdn.example/vod/631126445001834818432954761/S0PnGYH7YawA.m4a",
                "eb8ce068398489a1cbee46f27b25b494",
                12486L));
        // This entry and the leaves chinese entry below are built from the same URL, the same hex
        // string and the same long, 10475. The two keys therefore hold separate objects made from
        // identical arguments. To keep them matching, change any of those arguments in both
        // entries.
        assets.put("study/leaf/label/chinese.m4a", new DrawVoiceAsset(
                "study/leaf/label/chinese.m4a",
                "https://media-cdn.example/vod/b3c03f065001834815488307790/Jyzq790BqssA.m4a",
                "1aa2b81d748bfeed2b020549244cce81",
                10475L));
        assets.put("study/leaf/label/english.m4a", new DrawVoiceAsset(
                "study/leaf/label/english.m4a",
                "https://media-cdn.example/vod/23f637ea5001834816058481959/uUCVCeLFlg0A.m4a",
                "57a9a29b6a1076172e7f7cbf4ec1216b",
                12895L));
        assets.put("study/lean_on/label/chinese.m4a", new DrawVoiceAsset(
                "study/lean_on/label/chinese.m4a",
                "https://media-cdn.example/vod/c208e8375001834818430640713/mxfFC7mbyQMA.m4a",
                "3c24ff5d6af53cd4aa5262505da9a0ea",
                11156L));
        assets.put("study/lean_on/label/english.m4a", new DrawVoiceAsset(
                "study/lean_on/label/english.m4a",
                "https://media-cdn.example/vod/09b019b15001834817988668244/QGvaX35FRLYA.m4a",
                "bc168ea5e779df0ff213869654ec1073",
                16041L));
        assets.put("study/leap/label/chinese.m4a", new DrawVoiceAsset(
                "study/leap/label/chinese.m4a",
                "https://media-cdn.example/vod/a2209f1d5001834818433368115/0vv8aq1N2ZQA.m4a",
                "42bce27a85a137cf9131f791a1e6d95c",
                11047L));
        assets.put("study/leap/label/english.m4a", new DrawVoiceAsset(
                "study/leap/label/english.m4a",
                "https://media-cdn.example/vod/c208f0fa5001834818430640932/d5f2BL14LoMA.m4a",
                "0c143ab7791fb36724148d9e6e67b5b7",
                11749L));
        assets.put("study/learn/label/chinese.m4a", new DrawVoiceAsset(
                "study/learn/label/chinese.m4a",
                "https://media-cdn.example/vod/a24345085001834818433385757/3j4ngwyvSaQA.m4a",
                "a5cd6c802ab82ddf330332e58d8b5d23",
                12113L));
        assets.put("study/learn/label/english.m4a", new DrawVoiceAsset(
                "study/learn/label/english.m4a",
                "https://media-cdn.example/vod/52e3e3a25001834818432279273/x9Ve69JNAAoA.m4a",
                "39b6521c7a83f2b6eb28097b1b348d51",
                14083L));
        assets.put("study/leather/label/chinese.m4a", new DrawVoiceAsset(
                "study/leather/label/chinese.m4a",
                "https://media-cdn.example/vod/ea834e0e5001834818434179878/jFSTXP9McAEA.m4a",
                "6132c8144485dc01181872c9ba303390",
                12277L));
        assets.put("study/leather/label/english.m4a", new DrawVoiceAsset(
                "study/leather/label/english.m4a",
                "https://media-cdn.example/vod/ce8124965001834818488996339/f3wuuJO218QA.m4a",
                "82c58c9f1f757760443598c1d60dd5db",
                14321L));
        assets.put("study/leave/label/chinese.m4a", new DrawVoiceAsset(
                "study/leave/label/chinese.m4a",
                "https://media-cdn.example/vod/b452c5d75001834818430081075/GWAVIy5wduwA.m4a",
                "3aef2874060161c74b4a58a55e1650f7",
                11217L));
        assets.put("study/leave/label/english.m4a", new DrawVoiceAsset(
                "study/leave/label/english.m4a",
                "https://media-cdn.example/vod/09b0a1945001834817988669129/ABS0042CdAsA.m4a",
                "c6f6b847988361977c1f0995b1bec4be",
                12549L));
        // These arguments are identical to those of the leaf chinese entry above, while the leaves
        // english entry below uses its own URL, hex string and long, 14716.
        assets.put("study/leaves/label/chinese.m4a", new DrawVoiceAsset(
                "study/leaves/label/chinese.m4a",
                "https://media-cdn.example/vod/b3c03f065001834815488307790/Jyzq790BqssA.m4a",
                "1aa2b81d748bfeed2b020549244cce81",
                10475L));
        assets.put("study/leaves/label/english.m4a", new DrawVoiceAsset(
                "study/leaves/label/english.m4a",
                "https://media-cdn.example/vod/57894dfe5001834818432470474/5AgeWD5pgaYA.m4a",
                "824106277a4d2c72bdb2f722df1fafae",
                14716L));
        // This entry carries the long 8919, one of only two values below 9000 in this method. The
        // other is let at 8643, which is the lowest.
        assets.put("study/left/label/chinese.m4a", new DrawVoiceAsset(
                "study/left/label/chinese.m4a",
                "https://media-cdn.example/vod/c208f1c45001834818430640996/VxnWyQfB2IwA.m4a",
                "81471feed0f7308a9a6ffe7fbcee36ca",
                8919L));
        assets.put("study/left/label/english.m4a", new DrawVoiceAsset(
                "study/left/label/english.m4a",
                "https://media-cdn.example/vod/039247da5001834818431175127/kE3Kgf3CpCAA.m4a",
                "c3b31d5348a59539ed8456043092c42c",
                14154L));
        assets.put("study/leg/label/chinese.m4a", new DrawVoiceAsset(
                "study/leg/label/chinese.m4a",
                "https://media-cdn.example/vod/19dc9a3f5001834816075634634/uv4Ha76A6S0A.m4a",
                "9fd8697d05131d4ef96ac0d27369e4a0",
                22920L));
        assets.put("study/leg/label/english.m4a", new DrawVoiceAsset(
                "study/leg/label/english.m4a",
                "https://media-cdn.example/vod/5958b4315001834815884686449/sBis8xQNdGwA.m4a",
                "8fdfee65525251622f25b1d1b7500009",
                12261L));
        assets.put("study/legend/label/chinese.m4a", new DrawVoiceAsset(
                "study/legend/label/chinese.m4a",
                "https://media-cdn.example/vod/0b27c90f5001834818489297157/jHwwSmqVSgwA.m4a",
                "a5dd44cf2b11a25a82ca3800975b570c",
                11929L));
        // After this put, a map that started empty holds 50 entries, exactly half the total, with
        // legend as the 25th of the 50 words.
        assets.put("study/legend/label/english.m4a", new DrawVoiceAsset(
                "study/legend/label/english.m4a",
                "https://media-cdn.example/vod/013ed5615001834818431078528/CLm0ZiSZJHIA.m4a",
                "454cd690987dfc636b603ec07c10b196",
                16668L));
        assets.put("study/leisure/label/chinese.m4a", new DrawVoiceAsset(
                "study/leisure/label/chinese.m4a",
                "https://media-cdn.example/vod/c208e93f5001834818430640793/hgypDKU1GkoA.m4a",
                "e0dbb55f2031ffe7aa0d5f7877049932",
                22680L));
        assets.put("study/leisure/label/english.m4a", new DrawVoiceAsset(
                "study/leisure/label/english.m4a",
                "https://media-cdn.example/vod/ea8345645001834818434179661/bQY7HM3RjgcA.m4a",
                "d1d5d3d3676afcc17bf74b138ba479cb",
                14112L));
        assets.put("study/lemon/label/chinese.m4a", new DrawVoiceAsset(
                "study/lemon/label/chinese.m4a",
                "https://media-cdn.example/vod/405dc83a5001834817252327803/XyMF5wzrbScA.m4a",
                "7e5a2dc153566003c7531426860ab517",
                22810L));
        assets.put("study/lemon/label/english.m4a", new DrawVoiceAsset(
                "study/lemon/label/english.m4a",
                "https://media-cdn.example/vod/406d01715001834817252332051/a7qsSF4m4xMA.m4a",
                "0d751316b63a14beeeb27c7817b2e671",
                12981L));
        assets.put("study/lemonade/label/chinese.m4a", new DrawVoiceAsset(
                "study/lemonade/label/chinese.m4a",
                "https://media-cdn.example/vod/081aaf055001834818431359638/na0oA4rk2rEA.m4a",
                "4099299608f7a1d79df40bd4e8780de7",
                13608L));
        assets.put("study/lemonade/label/english.m4a", new DrawVoiceAsset(
                "study/lemonade/label/english.m4a",
                "https://media-cdn.example/vod/038f922f5001834818431170301/HhjpjLEUESkA.m4a",
                "a4f0c814f23877fb02cdea8073eb950d",
                17070L));
        assets.put("study/lentil/label/chinese.m4a", new DrawVoiceAsset(
                "study/lentil/label/chinese.m4a",
                "https://media-cdn.example/vod/f18fd3855001834818434480199/xdxDsFQGjbYA.m4a",
                "4d7691727652c0ca7625135caf511500",
                11448L));
        assets.put("study/lentil/label/english.m4a", new DrawVoiceAsset(
                "study/lentil/label/english.m4a",
                "https://media-cdn.example/vod/07e3bf995001834818431328036/NhX0bEohebgA.m4a",
                "6fef0067eb55e7f1694005c92ae3ffcc",
                14638L));
        // Its long, 23198, is the largest in this block. The next largest values are 22920 for leg
        // and 22812 for laugh, both chinese entries.
        assets.put("study/leopard/label/chinese.m4a", new DrawVoiceAsset(
                "study/leopard/label/chinese.m4a",
                "https://media-cdn.example/vod/a14f2d2a5001834815885438068/4BHOsJy1k24A.m4a",
                "80d4116c12756304991203fac4c11d73",
                23198L));
        assets.put("study/leopard/label/english.m4a", new DrawVoiceAsset(
                "study/leopard/label/english.m4a",
                "https://media-cdn.example/vod/5d770c9e5001834816415418581/UqJSJA0z8ZoA.m4a",
                "2eeff735b40dcf6225d7937281556df9",
                14436L));
        // lession and lesson are separate keys with different URLs, hex strings and longs, so a
        // lookup using one spelling never finds the other's entry.
        assets.put("study/lession/label/chinese.m4a", new DrawVoiceAsset(
                "study/lession/label/chinese.m4a",
                "https://media-cdn.example/vod/c1faaf205001834818430637932/CCtgogKLfrgA.m4a",
                "32a113ef7c70ea4cfdd8ed69d7a8c5e2",
                9013L));
        assets.put("study/lession/label/english.m4a", new DrawVoiceAsset(
                "study/lession/label/english.m4a",
                "https://media-cdn.example/vod/ce82573a5001834818488998962/OeJphsjDNp4A.m4a",
                "e2e32c8f169618cff16def0313daf8d6",
                15341L));
        assets.put("study/lesson/label/chinese.m4a", new DrawVoiceAsset(
                "study/lesson/label/chinese.m4a",
                "https://media-cdn.example/vod/a43bca635001834818433431976/0tvpixP1ZoIA.m4a",
                "04cf3b10edfc09c533127d81e470b2b2",
                12007L));
        assets.put("study/lesson/label/english.m4a", new DrawVoiceAsset(
                "study/lesson/label/english.m4a",
                "https://media-cdn.example/vod/838466a75001834818429335873/rnWwvO9YnkYA.m4a",
                "a89f57e1315e18a716f711cc867f3916",
                16488L));
        // let, lets and letter are three separate keys in ascending order. Removing or changing
        // one of them does not affect the entries of the others.
        assets.put("study/let/label/chinese.m4a", new DrawVoiceAsset(
                "study/let/label/chinese.m4a",
                "https://media-cdn.example/vod/a220a3e65001834818433368259/AJFYVpaqxeQA.m4a",
                "9a017d4c604b750fbe73c1707aba7247",
                8643L));
        assets.put("study/let/label/english.m4a", new DrawVoiceAsset(
                "study/let/label/english.m4a",
                "https://media-cdn.example/vod/081ab2dd5001834818431359702/zkFHWA8D84EA.m4a",
                "aebda3a0255148f9fa49ee211867cd02",
                12771L));
        assets.put("study/lets/label/chinese.m4a", new DrawVoiceAsset(
                "study/lets/label/chinese.m4a",
                "https://media-cdn.example/vod/0c9d897d5001834818431533753/vojGSmCSmCMA.m4a",
                "74c41b9ac2c02ba23482a37d2293dd3b",
                11927L));
        assets.put("study/lets/label/english.m4a", new DrawVoiceAsset(
                "study/lets/label/english.m4a",
                "https://media-cdn.example/vod/bf7f20615001834818430513886/1psq3JhWMTQA.m4a",
                "f8fd250a5684b1831920a2ba98589e06",
                14006L));
        assets.put("study/letter/label/chinese.m4a", new DrawVoiceAsset(
                "study/letter/label/chinese.m4a",
                "https://media-cdn.example/vod/ef4f16265001834818434394934/VujAixYxXaQA.m4a",
                "18c0b13489007ed450b5f985f24fa1bb",
                9176L));
        assets.put("study/letter/label/english.m4a", new DrawVoiceAsset(
                "study/letter/label/english.m4a",
                "https://media-cdn.example/vod/0a472dec5001834818431431100/vCnv7L6IaVgA.m4a",
                "1463eda7205b1015a1d1a7d3ab120999",
                14117L));
        assets.put("study/lettuce/label/chinese.m4a", new DrawVoiceAsset(
                "study/lettuce/label/chinese.m4a",
                "https://media-cdn.example/vod/d1e690415001834817675348213/FadwaiUYGLEA.m4a",
                "a005e895015f2f484feb1ab084b84515",
                11692L));
        assets.put("study/lettuce/label/english.m4a", new DrawVoiceAsset(
                "study/lettuce/label/english.m4a",
                "https://media-cdn.example/vod/5f0504105001834817568639746/OxpDIQutWxwA.m4a",
                "847b6f8be949a6fd1b2337db9531edf6",
                16117L));
        assets.put("study/lever/label/chinese.m4a", new DrawVoiceAsset(
                "study/lever/label/chinese.m4a",
                "https://media-cdn.example/vod/0b2756545001834818489296766/C5XgTkETBeIA.m4a",
                "c599c642474f850378aedc4f3997b728",
                11450L));
        assets.put("study/lever/label/english.m4a", new DrawVoiceAsset(
                "study/lever/label/english.m4a",
                "https://media-cdn.example/vod/577b90295001834818432468289/1OfayFgUnxwA.m4a",
                "860fc8e86595ce9a9869b141263858a9",
                13521L));
        // The slashes in a key are plain characters, and the map does no path parsing. A key that
        // differed only by an extra slash or a different letter case would be a different entry.
        assets.put("study/library/label/chinese.m4a", new DrawVoiceAsset(
                "study/library/label/chinese.m4a",
                "https://media-cdn.example/vod/0953f1255001834817988615015/RMwdCLewMh4A.m4a",
                "40466518f106753d8797b3d6cec6e1b2",
                13757L));
        assets.put("study/library/label/english.m4a", new DrawVoiceAsset(
                "study/library/label/english.m4a",
                "https://media-cdn.example/vod/07f21b985001834818431331680/a333YAAlmVoA.m4a",
                "7c0f5ab2b364c84d665ebe33780378d6",
                16991L));
        assets.put("study/lick/label/chinese.m4a", new DrawVoiceAsset(
                "study/lick/label/chinese.m4a",
                "https://media-cdn.example/vod/f18fd7845001834818434480279/Gq9cEpnLzy0A.m4a",
                "2eef663b0b699ac3788b7579c457407d",
                13728L));
        assets.put("study/lick/label/english.m4a", new DrawVoiceAsset(
                "study/lick/label/english.m4a",
                "https://media-cdn.example/vod/50222c415001834818432119378/tgSxiQ29ObwA.m4a",
                "d1b1ac792d27490280604c0d77d98ad9",
                12112L));
        // licked follows lick because a string that extends another with more characters sorts
        // after it, the same rule that puts lifelike after life further down.
        assets.put("study/licked/label/chinese.m4a", new DrawVoiceAsset(
                "study/licked/label/chinese.m4a",
                "https://media-cdn.example/vod/a700cbea5001834818433597862/KK2Zd0D7aA8A.m4a",
                "d0c426b5ef3c38d520be621dda9f21a9",
                10617L));
        assets.put("study/licked/label/english.m4a", new DrawVoiceAsset(
                "study/licked/label/english.m4a",
                "https://media-cdn.example/vod/577731195001834818432460362/X9qP4h8rAsUA.m4a",
                "b0b57d89b0f04e3a1dcedc171148479c",
                13850L));
        assets.put("study/lid/label/chinese.m4a", new DrawVoiceAsset(
                "study/lid/label/chinese.m4a",
                "https://media-cdn.example/vod/05d6bfb85001834818489000008/wYyI39OAgyMA.m4a",
                "99fa1616b6cd35d53745c09c555c2125",
                11112L));
        assets.put("study/lid/label/english.m4a", new DrawVoiceAsset(
                "study/lid/label/english.m4a",
                "https://media-cdn.example/vod/09af12975001834817988666693/c8l0MmrkRacA.m4a",
                "59bb0425bb45236459de53cadc2cc7ee",
                11522L));
        assets.put("study/lie/label/chinese.m4a", new DrawVoiceAsset(
                "study/lie/label/chinese.m4a",
                "https://media-cdn.example/vod/f13834875001834818434435885/YlOkigW4OGcA.m4a",
                "870e8b48b4295c8fa453fa52e15ed8a6",
                12094L));
        assets.put("study/lie/label/english.m4a", new DrawVoiceAsset(
                "study/lie/label/english.m4a",
                "https://media-cdn.example/vod/c2095bd75001834818430641172/WTaMYkchJioA.m4a",
                "1e72f6e6d6b920588380349c7e8257cf",
                13065L));
        // lie, lie_down and lie_face_down each get their own pair of entries. Underscores only
        // join words inside one segment and do not nest one entry under another.
        assets.put("study/lie_down/label/chinese.m4a", new DrawVoiceAsset(
                "study/lie_down/label/chinese.m4a",
                "https://media-cdn.example/vod/a22cb7cf5001834818022802150/XyBNSGaak8YA.m4a",
                "ff42f548438d78a82fb3ea2a51f9c240",
                11195L));
        assets.put("study/lie_down/label/english.m4a", new DrawVoiceAsset(
                "study/lie_down/label/english.m4a",
                "https://media-cdn.example/vod/a42c5e3c5001834818433426533/6lghqThalZoA.m4a",
                "4880b79e26d9b7652a107d6a5856443e",
                17038L));
        assets.put("study/lie_face_down/label/chinese.m4a", new DrawVoiceAsset(
                "study/lie_face_down/label/chinese.m4a",
                "https://media-cdn.example/vod/576a19675001834818432459791/xtwu4lhMZIcA.m4a",
                "b89e7a1c340b6135ea1181b1b578f8e9",
                10529L));
        assets.put("study/lie_face_down/label/english.m4a", new DrawVoiceAsset(
                "study/lie_face_down/label/english.m4a",
                "https://media-cdn.example/vod/0b2751b05001834818489296636/iDKjWAo5aSIA.m4a",
                "5ef7a05a4c65b42c733a0a5a7018701b",
                22210L));
        // life and lifelike are distinct keys, and their chinese entries are built from different
        // longs, 11206 and 22569.
        assets.put("study/life/label/chinese.m4a", new DrawVoiceAsset(
                "study/life/label/chinese.m4a",
                "https://media-cdn.example/vod/52e3e7215001834818432279317/Ws3ZTKfgw0MA.m4a",
                "442924c83f82f03af41cb7a39058ff01",
                11206L));
        assets.put("study/life/label/english.m4a", new DrawVoiceAsset(
                "study/life/label/english.m4a",
                "https://media-cdn.example/vod/f138a6be5001834818434436236/3oaYVrfmlmUA.m4a",
                "487adf2b2ef35646aa8fd1f760cbb991",
                13439L));
        assets.put("study/lifelike/label/chinese.m4a", new DrawVoiceAsset(
                "study/lifelike/label/chinese.m4a",
                "https://media-cdn.example/vod/039016745001834818431171134/PBkMP6aazVEA.m4a",
                "0007f6f9e490614ff070e11e8ba65d69",
                22569L));
        assets.put("study/lifelike/label/english.m4a", new DrawVoiceAsset(
                "study/lifelike/label/english.m4a",
                "https://media-cdn.example/vod/8395ee245001834818429344744/kv4ocg2YheIA.m4a",
                "30824afb9939f3669c4aac9b7da0d332",
                17637L));
        assets.put("study/lift/label/chinese.m4a", new DrawVoiceAsset(
                "study/lift/label/chinese.m4a",
                "https://media-cdn.example/vod/52bc85595001834818432253911/a9LyJZWd44wA.m4a",
                "ff18a4d2cc57e2db0497236a0d3d1794",
                22779L));
        // This entry and the lift_m english entry below are built from the same URL, the same hex
        // string and the same long, 13135, while the two chinese entries for these words differ.
        assets.put("study/lift/label/english.m4a", new DrawVoiceAsset(
                "study/lift/label/english.m4a",
                "https://media-cdn.example/vod/09af1a985001834817988666856/g6LqQmDJItYA.m4a",
                "fd06902b42650486c39ffb772bc2b11d",
                13135L));
        assets.put("study/lift_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/lift_m/label/chinese.m4a",
                "https://media-cdn.example/vod/09b0a2375001834817988669177/SDJJTjPDIAwA.m4a",
                "d6c5381b9b2334a3fe192fa3053b7d78",
                11524L));
        // These arguments repeat those of the lift english entry above, so the two keys hold
        // separate objects made from identical arguments. To keep them matching, change any of
        // those arguments in both entries.
        assets.put("study/lift_m/label/english.m4a", new DrawVoiceAsset(
                "study/lift_m/label/english.m4a",
                "https://media-cdn.example/vod/09af1a985001834817988666856/g6LqQmDJItYA.m4a",
                "fd06902b42650486c39ffb772bc2b11d",
                13135L));
        // This is the 97th put, so a map that started empty holds 97 entries once it completes,
        // and three more follow.
        assets.put("study/lift_ride/label/chinese.m4a", new DrawVoiceAsset(
                "study/lift_ride/label/chinese.m4a",
                "https://media-cdn.example/vod/039016d95001834818431171166/CC8akugg03wA.m4a",
                "aafafc7bb1c301cae492456622c23794",
                13633L));
        assets.put("study/lift_ride/label/english.m4a", new DrawVoiceAsset(
                "study/lift_ride/label/english.m4a",
                "https://media-cdn.example/vod/b8ffdda05001834818430286284/POqAetcgNEcA.m4a",
                "b3c01a60aa0ddb632a6921f18090bf5f",
                17813L));
        assets.put("study/light/label/chinese.m4a", new DrawVoiceAsset(
                "study/light/label/chinese.m4a",
                "https://media-cdn.example/vod/578b94885001834818432474957/wsTHfluLzkQA.m4a",
                "6692a2bc5e37ac507d930428e1c77343",
                10776L));
        // This is the final put. The method returns normally after it, having added or replaced
        // 100 keys in the caller's map, with no other side effect.
        assets.put("study/light/label/english.m4a", new DrawVoiceAsset(
                "study/light/label/english.m4a",
                "https://media-cdn.example/vod/013edea55001834818431078784/tuA4VHjARAQA.m4a",
                "db0e6f70221b33ae22b3cf3bc05120c5",
                13029L));
    }
}
