/*
 * Fills a map passed in by the caller with fixed voice assets for fifty study words, two per word,
 * so the map gains one hundred entries keyed by relative path. The single static method builds a
 * new DrawVoiceAsset for each entry from four literal values: the same relative path that serves
 * as the key, an https URL ending in .m4a, a 32-character lowercase hexadecimal string and a long.
 * The class holds no state; everything lives in the map the caller owns, and the caller decides
 * when to call and what to read back. Every key follows the pattern
 * study/<word>/label/<chinese|english>.m4a, where a word may contain underscores.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Registers the study voice assets, keyed by their relative path.
 */
final class VoiceTable2 {
    /**
     * Private and empty so no instance is ever created; code in the package calls the static
     * method directly.
     */
    private VoiceTable2() {
    }

    /**
     * Adds the entries with plain put calls, so nothing is returned and the only effect is on the
     * given map. A null map throws NullPointerException at the first put. A map that rejects puts,
     * such as one from Map.of or Collections.unmodifiableMap, throws UnsupportedOperationException
     * there, and no entry is added. Any of these keys already in the map is overwritten. Each call
     * creates fresh asset objects, so calling twice leaves the same one hundred keys but swaps
     * their values for new instances built from the same literals. The class and method are
     * package-private, so only code in com.renriren.draw.voice can call this.
     */
    static void addVoices(Map<String, DrawVoiceAsset> voices) {
        // Each key is passed again as the asset's first argument, so a lookup by path returns an
        // asset carrying that same path. When adding a word, keep the two strings identical and
        // add one line per language, with chinese before english as every pair here does. For
        // example, after this call voices.get("study/smile/label/english.m4a") yields the asset
        // whose long is 15498L, while a path not listed here yields null from Map.get unless the
        // map already held it.
        voices.put("study/smile/label/chinese.m4a", new DrawVoiceAsset("study/smile/label/chinese.m4a", "https://cdn.example/voice/3bddbb7d5001834818435336280/1xlymysSYjIA.m4a", "2bd2590b2811a6c806846fc27011014c", 22775L));
        voices.put("study/smile/label/english.m4a", new DrawVoiceAsset("study/smile/label/english.m4a", "https://cdn.example/voice/52f22d5d5001834818432282427/d6XQIXOuC4gA.m4a", "d27f37d2e578e5a013e565027bcf4183", 15498L));
        // Multi-word entries join their words with underscores, as smile_sweetly and smoked_meat
        // do. The underscore is part of the key, so a lookup that uses a space or a hyphen instead
        // misses.
        voices.put("study/smile_sweetly/label/chinese.m4a", new DrawVoiceAsset("study/smile_sweetly/label/chinese.m4a", "https://cdn.example/voice/a7015c295001834818433598932/u39VVISva08A.m4a", "f3a46e0e4ca7e71b62af504cb062cf20", 15334L));
        voices.put("study/smile_sweetly/label/english.m4a", new DrawVoiceAsset("study/smile_sweetly/label/english.m4a", "https://cdn.example/voice/3bb63ff85001834818435310265/M2uE9cBMIFIA.m4a", "4f531eac214d8f2b3097ec46cba72732", 22242L));
        voices.put("study/smoked_meat/label/chinese.m4a", new DrawVoiceAsset("study/smoked_meat/label/chinese.m4a", "https://cdn.example/voice/54c7892c5001834818432310220/2xM8wAsoeLIA.m4a", "ecb8ae376214a3c84f169bf865dec9f0", 11171L));
        voices.put("study/smoked_meat/label/english.m4a", new DrawVoiceAsset("study/smoked_meat/label/english.m4a", "https://cdn.example/voice/a92dca5a5001834818433670026/keOtGiF14NQA.m4a", "8e436b56ed52739d5d77712afd1a0ba5", 18623L));
        voices.put("study/smoothly/label/chinese.m4a", new DrawVoiceAsset("study/smoothly/label/chinese.m4a", "https://cdn.example/voice/3ba885745001834818435308101/pbn2MLAMAIIA.m4a", "98ae13ead9009b8fb1118f23b405042a", 11536L));
        voices.put("study/smoothly/label/english.m4a", new DrawVoiceAsset("study/smoothly/label/english.m4a", "https://cdn.example/voice/900edc855001834818436668450/6f6zwfWGuawA.m4a", "e2c1fdd284d743fd594e0701657fc85a", 16796L));
        // Entries are listed in ascending string order of the word. Underscore sorts before
        // lowercase letters, which is why so_called and so_much come before soak further down.
        // This order is only for reading: the keys are all distinct, so no put in this method
        // replaces another. Iteration order afterwards depends on the map passed in, for example
        // insertion order for a LinkedHashMap and no promised order for a HashMap.
        voices.put("study/snack/label/chinese.m4a", new DrawVoiceAsset("study/snack/label/chinese.m4a", "https://cdn.example/voice/09b0b33b5001834817988669577/a3Jz0EwBGnAA.m4a", "ad603a85b4253e97b7ff928742d4f9fc", 11758L));
        voices.put("study/snack/label/english.m4a", new DrawVoiceAsset("study/snack/label/english.m4a", "https://cdn.example/voice/503206ba5001834818432125095/AMFJnGxvY64A.m4a", "5a689d19057f3c61f8bf324cff2fe7d4", 14159L));
        voices.put("study/snail/label/chinese.m4a", new DrawVoiceAsset("study/snail/label/chinese.m4a", "https://cdn.example/voice/fd106e735001834816210832055/ALMyFnm3JkIA.m4a", "488957abbf86b3181b970ef3d160ea27", 22667L));
        voices.put("study/snail/label/english.m4a", new DrawVoiceAsset("study/snail/label/english.m4a", "https://cdn.example/voice/981f504a5001834815885059249/WDLR3MBgZd4A.m4a", "a59003dc289d5d14200a674ec6dcc73b", 15499L));
        voices.put("study/snake/label/chinese.m4a", new DrawVoiceAsset("study/snake/label/chinese.m4a", "https://cdn.example/voice/5bfb8e6c5001834816480854859/sXHJw7PMCNgA.m4a", "95b0c756dd5460ef7179f0893fd6b1bf", 22795L));
        voices.put("study/snake/label/english.m4a", new DrawVoiceAsset("study/snake/label/english.m4a", "https://cdn.example/voice/a899b7405001834816416386641/pXcSDGkqFeMA.m4a", "8b3eacb434e0d7694d2e168d4f12db27", 14231L));
        voices.put("study/sneaker/label/chinese.m4a", new DrawVoiceAsset("study/sneaker/label/chinese.m4a", "https://cdn.example/voice/49e70c085001834817252754795/D0HmCjZGknoA.m4a", "956c99f46a10ba3c5dcc035434a64167", 13924L));
        voices.put("study/sneaker/label/english.m4a", new DrawVoiceAsset("study/sneaker/label/english.m4a", "https://cdn.example/voice/afdff4fd5001834817250743905/ahr96LLvALkA.m4a", "b33c72260a944aec80146d7b3298eb82", 15995L));
        voices.put("study/snore/label/chinese.m4a", new DrawVoiceAsset("study/snore/label/chinese.m4a", "https://cdn.example/voice/f63d002c5001834818434685874/Pe3fyQYlCX8A.m4a", "327448cd4293666868f84d0595488150", 10606L));
        voices.put("study/snore/label/english.m4a", new DrawVoiceAsset("study/snore/label/english.m4a", "https://cdn.example/voice/42b642625001834818435611199/qTkE64U4PhQA.m4a", "1caf934489e8cf92004a845a5e777b6b", 14019L));
        voices.put("study/snot/label/chinese.m4a", new DrawVoiceAsset("study/snot/label/chinese.m4a", "https://cdn.example/voice/42b645975001834818435611215/Azfi7DLv3ncA.m4a", "c5288e5ad8ea484ce428ca98ed24fc61", 12040L));
        voices.put("study/snot/label/english.m4a", new DrawVoiceAsset("study/snot/label/english.m4a", "https://cdn.example/voice/0c659ab35001834818431500740/0zTmeUwiBhwA.m4a", "cc194f23f9ad3d9368b9113ca502848a", 12677L));
        // snow, snowball, snowboard, snowboarding, snowflake, snowman, snowplow and snowy are
        // separate keys. Lookup uses the exact string, so one key's prefix never reaches another
        // key's asset; study/snow/label/english.m4a returns only the asset with 13710L.
        voices.put("study/snow/label/chinese.m4a", new DrawVoiceAsset("study/snow/label/chinese.m4a", "https://cdn.example/voice/d1f464875001834817675350991/pmAKxb1CO7MA.m4a", "41f996f1f45a579b48fc0b888be9d9ae", 11642L));
        voices.put("study/snow/label/english.m4a", new DrawVoiceAsset("study/snow/label/english.m4a", "https://cdn.example/voice/cf8d05645001834817675240279/K2sUu8luDNIA.m4a", "fc206001c4c9f1c5749f58b91703cf23", 13710L));
        voices.put("study/snowball/label/chinese.m4a", new DrawVoiceAsset("study/snowball/label/chinese.m4a", "https://cdn.example/voice/b910f2c35001834818430294792/oRnX7cIgDwwA.m4a", "65bb4eae9774756e8b5b2c46568d058d", 11952L));
        voices.put("study/snowball/label/english.m4a", new DrawVoiceAsset("study/snowball/label/english.m4a", "https://cdn.example/voice/578aef025001834818432473385/YMvSvbdJd6MA.m4a", "73750c37cc4905b834bc3916114e8b55", 15510L));
        voices.put("study/snowboard/label/chinese.m4a", new DrawVoiceAsset("study/snowboard/label/chinese.m4a", "https://cdn.example/voice/502f5dd65001834818432120573/y6ro3aTJqqYA.m4a", "ddb9df617ddf8f5461e39991d314c31f", 13211L));
        voices.put("study/snowboard/label/english.m4a", new DrawVoiceAsset("study/snowboard/label/english.m4a", "https://cdn.example/voice/578b8c205001834818432474760/xreIg9HCNuUA.m4a", "91db422d57ea410762b3f3a85fcf4865", 17232L));
        voices.put("study/snowboarding/label/chinese.m4a", new DrawVoiceAsset("study/snowboarding/label/chinese.m4a", "https://cdn.example/voice/42f083c75001834818435648932/PqzDv15ezscA.m4a", "18033fa783ca1314995d47b29c54636c", 15871L));
        voices.put("study/snowboarding/label/english.m4a", new DrawVoiceAsset("study/snowboarding/label/english.m4a", "https://cdn.example/voice/a700c3d05001834818433597697/F9k63DtcJyQA.m4a", "72249b3eec6507f6f139f598261510cb", 19818L));
        voices.put("study/snowflake/label/chinese.m4a", new DrawVoiceAsset("study/snowflake/label/chinese.m4a", "https://cdn.example/voice/27ec96ca5001834817676707744/mAdNaSyMZFsA.m4a", "3292361abb8cd5c168745e7dd8d44f52", 11610L));
        voices.put("study/snowflake/label/english.m4a", new DrawVoiceAsset("study/snowflake/label/english.m4a", "https://cdn.example/voice/d94089b55001834817675698378/nYMAbeGQAkgA.m4a", "d2b3fe4c36db29293d35bf2d623d9368", 16816L));
        voices.put("study/snowman/label/chinese.m4a", new DrawVoiceAsset("study/snowman/label/chinese.m4a", "https://cdn.example/voice/0c660d525001834818431501126/tSK7wCTT7RsA.m4a", "3ca5b60832ee9ff5e6a79dca113193b5", 11121L));
        voices.put("study/snowman/label/english.m4a", new DrawVoiceAsset("study/snowman/label/english.m4a", "https://cdn.example/voice/f1910d465001834818434482918/JS2Peg3QIh4A.m4a", "151e42731006f42ea8c6ac7914a385d6", 16711L));
        voices.put("study/snowplow/label/chinese.m4a", new DrawVoiceAsset("study/snowplow/label/chinese.m4a", "https://cdn.example/voice/f5edc7965001834817251455141/tTuGAdfkU1MA.m4a", "14bcd0d11c8ca72286d2b8156cc6007a", 14168L));
        voices.put("study/snowplow/label/english.m4a", new DrawVoiceAsset("study/snowplow/label/english.m4a", "https://cdn.example/voice/ff52fb5f5001834817251862850/MVlJtutn0QMA.m4a", "866c764a029148cda8b13289dc9faa54", 17336L));
        voices.put("study/snowy/label/chinese.m4a", new DrawVoiceAsset("study/snowy/label/chinese.m4a", "https://cdn.example/voice/f1910dc25001834818434482950/nAbIE7UAYAEA.m4a", "cadad984000847975b53ae456b644f0b", 13213L));
        voices.put("study/snowy/label/english.m4a", new DrawVoiceAsset("study/snowy/label/english.m4a", "https://cdn.example/voice/3bb643b95001834818435310329/WW9Bgpkt4F0A.m4a", "93acdaf9d3309d643bca7ec655708ed1", 14679L));
        voices.put("study/snuggle/label/chinese.m4a", new DrawVoiceAsset("study/snuggle/label/chinese.m4a", "https://cdn.example/voice/15e00a5d5001834818431923507/Xp6l9sAcdKMA.m4a", "1d02016da92c533d93c9ba4e7f101c7c", 22621L));
        voices.put("study/snuggle/label/english.m4a", new DrawVoiceAsset("study/snuggle/label/english.m4a", "https://cdn.example/voice/450c7e7a5001834818435713017/p2RE2Wa1mD0A.m4a", "cc34cb9cfdf838ba98c0e446fcd7e060", 15282L));
        // so is the shortest word here, and its chinese entry has the smallest long in this table,
        // 8624L; the largest is 22866L, on the chinese entry for something. This method stores
        // these values as given and checks none of them.
        voices.put("study/so/label/chinese.m4a", new DrawVoiceAsset("study/so/label/chinese.m4a", "https://cdn.example/voice/f36999d75001834818434516113/6BV5EUHNVo0A.m4a", "a3d2d1714b82e1567be67628b019b77d", 8624L));
        voices.put("study/so/label/english.m4a", new DrawVoiceAsset("study/so/label/english.m4a", "https://cdn.example/voice/ea93131d5001834818434185081/FXWTebilgj8A.m4a", "5184c122a2b77dd4d0be31b39e6049cb", 13179L));
        voices.put("study/so_called/label/chinese.m4a", new DrawVoiceAsset("study/so_called/label/chinese.m4a", "https://cdn.example/voice/0952e9835001834817988613420/cLev1KOAsoIA.m4a", "9d92d464fb5cee928397e6852f4fa4cb", 11101L));
        voices.put("study/so_called/label/english.m4a", new DrawVoiceAsset("study/so_called/label/english.m4a", "https://cdn.example/voice/0c660db75001834818431501158/9U7a9FDRvEwA.m4a", "2df4b221851a41e02ab222e15c954085", 16413L));
        voices.put("study/so_much/label/chinese.m4a", new DrawVoiceAsset("study/so_much/label/chinese.m4a", "https://cdn.example/voice/9fa7e2fd5001834818433249522/0KWpB81pNbAA.m4a", "8f2802bee664fd1179ab7fa9a3c21342", 13153L));
        voices.put("study/so_much/label/english.m4a", new DrawVoiceAsset("study/so_much/label/english.m4a", "https://cdn.example/voice/54c81a3a5001834818432311359/ZtPVkROnRBgA.m4a", "00dca0f7e2540fb9e4d0158de763c802", 15267L));
        // The third argument is a 32-character lowercase hexadecimal string in every entry, and
        // the URL's file name differs from the key's, so neither can be derived from the path.
        // When a recording changes, its URL, string and long must all be edited here together.
        voices.put("study/soak/label/chinese.m4a", new DrawVoiceAsset("study/soak/label/chinese.m4a", "https://cdn.example/voice/3bde50045001834818435337457/0QIPefZKuWAA.m4a", "581bd62fedd6bccff33e1eb89c072b72", 11327L));
        voices.put("study/soak/label/english.m4a", new DrawVoiceAsset("study/soak/label/english.m4a", "https://cdn.example/voice/3bde50425001834818435337473/7td0WNXP3RIA.m4a", "1e11654c4bdef0cc6db9fe74c3b8e4c7", 14269L));
        voices.put("study/soap/label/chinese.m4a", new DrawVoiceAsset("study/soap/label/chinese.m4a", "https://cdn.example/voice/3fea1f655001834818490140879/dtriqlF7KBEA.m4a", "17c25829119c535239ba7fd08c35f5d0", 11282L));
        voices.put("study/soap/label/english.m4a", new DrawVoiceAsset("study/soap/label/english.m4a", "https://cdn.example/voice/46a6217e5001834818490409702/1siwNuC2VScA.m4a", "13f13a33a1921d0b48b836797a01b6c0", 13055L));
        voices.put("study/sob/label/chinese.m4a", new DrawVoiceAsset("study/sob/label/chinese.m4a", "https://cdn.example/voice/577c20a25001834818432469371/KiIIl6VU0Z4A.m4a", "786581d776455776ea3a3f5ff9fa19ad", 11849L));
        voices.put("study/sob/label/english.m4a", new DrawVoiceAsset("study/sob/label/english.m4a", "https://cdn.example/voice/e82ac11b5001834818434073236/lKz1dLj6d5wA.m4a", "76bc0737b06d04dcbe66bd734ffdb9ad", 12414L));
        // Each language line carries its own long, for example 11400L for soccer in chinese
        // against 14777L in english. A pair shares values only where the lines are written that
        // way, as the _m and _mm english entries below are.
        voices.put("study/soccer/label/chinese.m4a", new DrawVoiceAsset("study/soccer/label/chinese.m4a", "https://cdn.example/voice/406c9b1c5001834817252331936/5sUlLJJAv6oA.m4a", "925b2e2458870b19f2e0e426011e219f", 11400L));
        voices.put("study/soccer/label/english.m4a", new DrawVoiceAsset("study/soccer/label/english.m4a", "https://cdn.example/voice/a8f2943c5001834817250453951/DQNDs2PcheQA.m4a", "c281ef51ffb5a15eb7cd700a2e348b2d", 14777L));
        voices.put("study/society/label/chinese.m4a", new DrawVoiceAsset("study/society/label/chinese.m4a", "https://cdn.example/voice/ea93167a5001834818434185114/ffGXoLqkpS4A.m4a", "cef7e13adea159f8a16f47c03bb2bbd5", 12166L));
        voices.put("study/society/label/english.m4a", new DrawVoiceAsset("study/society/label/english.m4a", "https://cdn.example/voice/0cd8fc445001834818489305147/uJ2q6H9aBAcA.m4a", "bb8557907a52aa6ceeedfd83caf888af", 19588L));
        voices.put("study/sock/label/chinese.m4a", new DrawVoiceAsset("study/sock/label/chinese.m4a", "https://cdn.example/voice/bb1fd9f45001834816620812107/fWdtYkw49gkA.m4a", "d4cd4c124c08f1c1733c3dae85e309f3", 10947L));
        voices.put("study/sock/label/english.m4a", new DrawVoiceAsset("study/sock/label/english.m4a", "https://cdn.example/voice/ef237a7a5001834817251183066/KiX4DXYTTeMA.m4a", "2137e958b90d32250a2c6a573e23d35b", 13395L));
        // The values are compile-time literals, so every call builds entries with identical
        // contents, and nothing here computes or adjusts them.
        voices.put("study/sofa/label/chinese.m4a", new DrawVoiceAsset("study/sofa/label/chinese.m4a", "https://cdn.example/voice/0391da295001834818431174899/XOacPas1bS0A.m4a", "7884d4b1189beb0723238e60fdd45078", 11863L));
        voices.put("study/sofa/label/english.m4a", new DrawVoiceAsset("study/sofa/label/english.m4a", "https://cdn.example/voice/0cd9001c5001834818489305211/iMcFYuFteGsA.m4a", "641b990d8387a0570880a502454e7f84", 13849L));
        voices.put("study/soft/label/chinese.m4a", new DrawVoiceAsset("study/soft/label/chinese.m4a", "https://cdn.example/voice/1616e9275001834818431954738/JDcsjZ2JZyAA.m4a", "295439113eb17b9719b46b5d7cc1a2af", 11365L));
        voices.put("study/soft/label/english.m4a", new DrawVoiceAsset("study/soft/label/english.m4a", "https://cdn.example/voice/a920ae6b5001834818433669359/tja7AIWOfPQA.m4a", "12d115e0880ee6a0cd7df88b26d8c7d8", 13920L));
        // The english values of soldier are repeated verbatim by soldier_m and soldier_mm below,
        // while each of the three has its own chinese entry. Changing this english entry's URL,
        // string or long does not update those copies, so each repeat must be edited as well.
        voices.put("study/soldier/label/chinese.m4a", new DrawVoiceAsset("study/soldier/label/chinese.m4a", "https://cdn.example/voice/a91fa24a5001834818433667648/u8tU9dJnN28A.m4a", "ab98df3d67b241d3c56f76e6dbf293af", 11958L));
        voices.put("study/soldier/label/english.m4a", new DrawVoiceAsset("study/soldier/label/english.m4a", "https://cdn.example/voice/0cd6ec615001834818489301913/l8HH9R3mctcA.m4a", "fb5d92c1886d1d8d440d8dab29d7eab8", 16098L));
        // soldier_m gets its own chinese values, but its english entry reuses soldier's three
        // values. Two keys therefore hold assets with the same URL, string and 16098L that differ
        // only in path.
        voices.put("study/soldier_m/label/chinese.m4a", new DrawVoiceAsset("study/soldier_m/label/chinese.m4a", "https://cdn.example/voice/502f66395001834818432120765/G3QAn1Gi91cA.m4a", "f9d26baa77adbbb3be0870cf2f223931", 22675L));
        voices.put("study/soldier_m/label/english.m4a", new DrawVoiceAsset("study/soldier_m/label/english.m4a", "https://cdn.example/voice/0cd6ec615001834818489301913/l8HH9R3mctcA.m4a", "fb5d92c1886d1d8d440d8dab29d7eab8", 16098L));
        // soldier_mm follows the same scheme, so three english keys now share one set of values.
        voices.put("study/soldier_mm/label/chinese.m4a", new DrawVoiceAsset("study/soldier_mm/label/chinese.m4a", "https://cdn.example/voice/40ab35ea5001834818435554678/VoOLh6SeWiwA.m4a", "35f2dbe7c40408799220c371eafdf50e", 22707L));
        voices.put("study/soldier_mm/label/english.m4a", new DrawVoiceAsset("study/soldier_mm/label/english.m4a", "https://cdn.example/voice/0cd6ec615001834818489301913/l8HH9R3mctcA.m4a", "fb5d92c1886d1d8d440d8dab29d7eab8", 16098L));
        voices.put("study/solidify/label/chinese.m4a", new DrawVoiceAsset("study/solidify/label/chinese.m4a", "https://cdn.example/voice/f19177be5001834818434483126/9xnrcacbD0MA.m4a", "59a54ceee52a1c9996fb5bbb506609b4", 11094L));
        voices.put("study/solidify/label/english.m4a", new DrawVoiceAsset("study/solidify/label/english.m4a", "https://cdn.example/voice/1616e9a35001834818431954770/8zfgQtaDQhQA.m4a", "a053cb0a3c9bb6fb5023bec0a7eb2e02", 18945L));
        voices.put("study/some/label/chinese.m4a", new DrawVoiceAsset("study/some/label/chinese.m4a", "https://cdn.example/voice/6086b3a25001834818432826185/ARFfvobncnoA.m4a", "124d79f72af49e30722eeefcf28a9fe5", 22705L));
        voices.put("study/some/label/english.m4a", new DrawVoiceAsset("study/some/label/english.m4a", "https://cdn.example/voice/577c24c85001834818432469467/XDYgucaKuwEA.m4a", "1b1b4512e3463b39de1f3f741366f443", 12138L));
        voices.put("study/someone/label/chinese.m4a", new DrawVoiceAsset("study/someone/label/chinese.m4a", "https://cdn.example/voice/09af84cf5001834817988667045/TjaH86XRHlAA.m4a", "04228764c80fe90e7d60cf24921d90f9", 9984L));
        voices.put("study/someone/label/english.m4a", new DrawVoiceAsset("study/someone/label/english.m4a", "https://cdn.example/voice/60983b1e5001834818432835055/OTRLDfMXCs4A.m4a", "747a61d0f4add910aa0d2f42403e2c87", 16896L));
        voices.put("study/something/label/chinese.m4a", new DrawVoiceAsset("study/something/label/chinese.m4a", "https://cdn.example/voice/54ca46f65001834818432315216/K89AUBwY4tkA.m4a", "e55f984a97dd64e47d0c85dca104d26d", 22866L));
        voices.put("study/something/label/english.m4a", new DrawVoiceAsset("study/something/label/english.m4a", "https://cdn.example/voice/a9201d1e5001834818433668203/ms8a5J9PHM8A.m4a", "615655130634fb93598483a4fe4ec09a", 16811L));
        // The english values here, ending in 18770L, are copied by sometimes_m on the next pair.
        voices.put("study/sometimes/label/chinese.m4a", new DrawVoiceAsset("study/sometimes/label/chinese.m4a", "https://cdn.example/voice/631126275001834818432954755/NIcQw8azQs4A.m4a", "f1d671261d74cfbff5b45875595909b2", 11466L));
        voices.put("study/sometimes/label/english.m4a", new DrawVoiceAsset("study/sometimes/label/english.m4a", "https://cdn.example/voice/09b01a125001834817988668272/vzACnLmbDyIA.m4a", "e9b0d7b5a5fdf734cf569792f0c80f9f", 18770L));
        // As with soldier_m, the chinese entry has its own URL, string and 10490L, while the
        // english entry copies the values of sometimes. The _m key is a separate literal and is
        // not built from the base key by any code here.
        voices.put("study/sometimes_m/label/chinese.m4a", new DrawVoiceAsset("study/sometimes_m/label/chinese.m4a", "https://cdn.example/voice/502f6a385001834818432120845/bc2ZAZDRJjcA.m4a", "e0f79600205dc45672f5ecc003369dca", 10490L));
        voices.put("study/sometimes_m/label/english.m4a", new DrawVoiceAsset("study/sometimes_m/label/english.m4a", "https://cdn.example/voice/09b01a125001834817988668272/vzACnLmbDyIA.m4a", "e9b0d7b5a5fdf734cf569792f0c80f9f", 18770L));
        voices.put("study/somewhere/label/chinese.m4a", new DrawVoiceAsset("study/somewhere/label/chinese.m4a", "https://cdn.example/voice/0c9cec9a5001834818431532391/SpkNbF5lCB4A.m4a", "504d949c2465f31cda60901b4ffdad5c", 11314L));
        voices.put("study/somewhere/label/english.m4a", new DrawVoiceAsset("study/somewhere/label/english.m4a", "https://cdn.example/voice/f63e87425001834818434688150/aJGnJOJP3X0A.m4a", "ad115733be18de75db5663f1c867cf27", 15292L));
        voices.put("study/son/label/chinese.m4a", new DrawVoiceAsset("study/son/label/chinese.m4a", "https://cdn.example/voice/450af3195001834818435710631/8itoNTfFcsoA.m4a", "9a3a19df15d392de67a455ea001d5c23", 22757L));
        voices.put("study/son/label/english.m4a", new DrawVoiceAsset("study/son/label/english.m4a", "https://cdn.example/voice/a701c2e85001834818433599084/OrDUgk3qhZsA.m4a", "3407a8b6b84f010342aedb710b05077e", 11959L));
        // song has two related keys below: song_dynasty, which has its own values in both
        // languages, and song_m, whose english entry copies this one. A lookup for one never
        // returns another's asset.
        voices.put("study/song/label/chinese.m4a", new DrawVoiceAsset("study/song/label/chinese.m4a", "https://cdn.example/voice/09ae92335001834817988665933/U6WaASDE6tYA.m4a", "5c9b1edac31cd8e4d8b0866361573fc7", 12058L));
        voices.put("study/song/label/english.m4a", new DrawVoiceAsset("study/song/label/english.m4a", "https://cdn.example/voice/60983f1e5001834818432835136/IQE0AoAAT3sA.m4a", "7ba41e03ddc0f128982b017018e91a9b", 12181L));
        voices.put("study/song_dynasty/label/chinese.m4a", new DrawVoiceAsset("study/song_dynasty/label/chinese.m4a", "https://cdn.example/voice/09ae925a5001834817988665949/UNE08szwmA8A.m4a", "88d2f9cc1e2f6a347e02bb6bb1f4ea1a", 12004L));
        voices.put("study/song_dynasty/label/english.m4a", new DrawVoiceAsset("study/song_dynasty/label/english.m4a", "https://cdn.example/voice/07f447f65001834818431335512/ATGADBgSazEA.m4a", "f0d1ba25e75d89e215d58fdc057faca0", 22508L));
        // song_m's chinese entry is its own (11182L), while its english entry repeats song's URL,
        // string and 12181L.
        voices.put("study/song_m/label/chinese.m4a", new DrawVoiceAsset("study/song_m/label/chinese.m4a", "https://cdn.example/voice/60983f835001834818432835168/qYB64omLu28A.m4a", "16889ae4cce20cddbc9204598af425cc", 11182L));
        voices.put("study/song_m/label/english.m4a", new DrawVoiceAsset("study/song_m/label/english.m4a", "https://cdn.example/voice/60983f1e5001834818432835136/IQE0AoAAT3sA.m4a", "7ba41e03ddc0f128982b017018e91a9b", 12181L));
        voices.put("study/soon/label/chinese.m4a", new DrawVoiceAsset("study/soon/label/chinese.m4a", "https://cdn.example/voice/40ab3de85001834818435554838/7I5HMAqK2eYA.m4a", "d73390f3840577db309b57edd4a430be", 11097L));
        voices.put("study/soon/label/english.m4a", new DrawVoiceAsset("study/soon/label/english.m4a", "https://cdn.example/voice/18feb10c5001834818489870067/ipbrIwUB90oA.m4a", "4721936830d2a5e23e84f67e70920273", 12278L));
        voices.put("study/sorghum/label/chinese.m4a", new DrawVoiceAsset("study/sorghum/label/chinese.m4a", "https://cdn.example/voice/0cd764055001834818489302457/4F4R7ExMjqQA.m4a", "3629a2523ff62d1e86e674bc9e3da139", 11095L));
        voices.put("study/sorghum/label/english.m4a", new DrawVoiceAsset("study/sorghum/label/english.m4a", "https://cdn.example/voice/a42c4cf65001834818433426113/Dscm0WzsgpgA.m4a", "7b1ff775005569db53232b9a0466e5c0", 16236L));
        voices.put("study/sorry/label/chinese.m4a", new DrawVoiceAsset("study/sorry/label/chinese.m4a", "https://cdn.example/voice/a25316375001834818433391212/jXasvU0OTMIA.m4a", "da704ced5398a42d2fd69edd1144bf63", 12505L));
        voices.put("study/sorry/label/english.m4a", new DrawVoiceAsset("study/sorry/label/english.m4a", "https://cdn.example/voice/f63e87ce5001834818434688198/oA3q6XGRgHsA.m4a", "e4d628609a2ae4beec65fda6ceaa3055", 12710L));
        voices.put("study/soul/label/chinese.m4a", new DrawVoiceAsset("study/soul/label/chinese.m4a", "https://cdn.example/voice/42a6e2975001834818435606022/FyaosKa2X4oA.m4a", "bbca88ee6e627ecabde9be3d42605ae8", 11500L));
        voices.put("study/soul/label/english.m4a", new DrawVoiceAsset("study/soul/label/english.m4a", "https://cdn.example/voice/e82a53495001834818434072998/ajJTnWvPlAEA.m4a", "7ce3d21267fd29c800572b6f1b338d31", 13584L));
        // The english values of sound, ending in 14015L, are repeated by sound_m's english entry
        // in the next pair.
        voices.put("study/sound/label/chinese.m4a", new DrawVoiceAsset("study/sound/label/chinese.m4a", "https://cdn.example/voice/095382ef5001834817988614746/WlNHzRW2tRkA.m4a", "6789f568da1d20d4320b69eac95df34b", 14707L));
        voices.put("study/sound/label/english.m4a", new DrawVoiceAsset("study/sound/label/english.m4a", "https://cdn.example/voice/f191809d5001834818434483350/XopKH6vh22gA.m4a", "7283aced061004eaa39f56e20075260f", 14015L));
        // This is the final pair. Once it is added, the map holds all one hundred keys of this
        // table alongside whatever it held before, and any earlier value under these keys has been
        // replaced.
        voices.put("study/sound_m/label/chinese.m4a", new DrawVoiceAsset("study/sound_m/label/chinese.m4a", "https://cdn.example/voice/3feaa7bf5001834818490141791/pXGoSajNM0oA.m4a", "ecbe01936df993689d94b47fdd279d47", 11596L));
        voices.put("study/sound_m/label/english.m4a", new DrawVoiceAsset("study/sound_m/label/english.m4a", "https://cdn.example/voice/f191809d5001834818434483350/XopKH6vh22gA.m4a", "7283aced061004eaa39f56e20075260f", 14015L));
    }
}
