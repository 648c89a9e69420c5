/*
 * Fills a map supplied by the caller with 100 voice-asset entries: fifty pairs of chinese and
 * english label clips for names that run in character order from flow to foundation. The only
 * method builds one DrawVoiceAsset per key from four literal arguments and puts it under that key.
 * The class holds no state, so the passed map is the only thing changed. Each key is also passed
 * as the asset's first argument, and a few english keys share their other three arguments with
 * another key.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Has no fields and no instances, so all of its work is in the static method. Because the class is
 * package-private, only code in com.renriren.draw.voice can reach it.
 */
final class VoiceCatalog5 {
    /**
     * This private constructor is the only one, so no code outside the class can write new
     * VoiceCatalog5(). Since the class is also final, it cannot be subclassed either.
     */
    private VoiceCatalog5() {}

    /**
     * Needs a non-null map that supports put. A null map fails with NullPointerException on the
     * first put, and an unmodifiable map throws UnsupportedOperationException. If any put throws,
     * the puts before it stay applied, since nothing is rolled back. Mappings under other keys are
     * left alone. A mapping already held under one of these keys is replaced, and the old value is
     * dropped because put's return value is ignored. No locking is done, so thread safety is
     * whatever the passed map provides.
     */
    static void addEntries(Map<String, DrawVoiceAsset> map) {
        // Keys have the shape study/<name>/label/<language>.m4a, and the first constructor
        // argument repeats the key exactly. Every entry here keeps those two strings identical, so
        // the asset and the key it sits under name the same path; new entries should do the same.
        map.put("study/flow/label/chinese.m4a", new DrawVoiceAsset(
                "study/flow/label/chinese.m4a",
                "https://voice-media.example/vod/0952e9625001834817988613410/tAnjzy0Le04A.m4a",
                "d0b5e49c14f7efbb03993d575cd0818e",
                22870L));
        // Each name gets two consecutive puts, chinese first and then english. For flow the two
        // differ in all three later arguments, for example the long values 22870 and 13092.
        map.put("study/flow/label/english.m4a", new DrawVoiceAsset(
                "study/flow/label/english.m4a",
                "https://voice-media.example/vod/b4437c835001834818430076497/6vH8MgKINMkA.m4a",
                "c2850ee3d83b952c24a745d3cceb7f82",
                13092L));
        // flower follows flow because flow is a prefix of it, and the shorter prefix sorts first
        // in plain character order. Every key in this method sorts strictly after the one put
        // before it, which also means no key is put twice within one call.
        map.put("study/flower/label/chinese.m4a", new DrawVoiceAsset(
                "study/flower/label/chinese.m4a",
                "https://voice-media.example/vod/ae53071d5001834815423550792/ccpV8IFYzZsA.m4a",
                "db14c6b732bcb1c20f3b6bf9ed63f2dc",
                22752L));
        // The second argument is a URL whose last path segment also ends in .m4a, matching the
        // extension in the key. The rest of that segment has no textual link to the key.
        map.put("study/flower/label/english.m4a", new DrawVoiceAsset(
                "study/flower/label/english.m4a",
                "https://voice-media.example/vod/ddeadf405001834816057774126/hd6Nc7aSr3oA.m4a",
                "343f093532cc3d069e5e6ad58800bee1",
                14644L));
        // flower_bed sorts after flower for the same prefix reason. The underscore inside a name
        // is kept as written in the key.
        map.put("study/flower_bed/label/chinese.m4a", new DrawVoiceAsset(
                "study/flower_bed/label/chinese.m4a",
                "https://voice-media.example/vod/0953654b5001834817988614058/JmkAkDfqQOIA.m4a",
                "1ca166c9817403be54d3b343a0a77318",
                11428L));
        // These three arguments, the URL, the 32-character lowercase hex string and 18519L, are
        // repeated verbatim for flower_bed_m english further on.
        map.put("study/flower_bed/label/english.m4a", new DrawVoiceAsset(
                "study/flower_bed/label/english.m4a",
                "https://voice-media.example/vod/60960d9c5001834818432831138/UDuOaRZFT4cA.m4a",
                "a9e0d20f8b2a3abe80a64ac019dd9c68",
                18519L));
        // The _m key has its own chinese clip, with values unlike flower_bed chinese (11461 versus
        // 11428). Only the english side is shared between the two names.
        map.put("study/flower_bed_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/flower_bed_m/label/chinese.m4a",
                "https://voice-media.example/vod/b9007f095001834818430287769/kwZyVAbB1FQA.m4a",
                "57df76a1cd318612f26c43217fc1ccb3",
                11461L));
        // A separate DrawVoiceAsset is built here with the same arguments as flower_bed english
        // instead of reusing that object. Editing one of the two entries leaves the other
        // unchanged, so both keys must be updated together if they should keep pointing at one
        // clip.
        map.put("study/flower_bed_m/label/english.m4a", new DrawVoiceAsset(
                "study/flower_bed_m/label/english.m4a",
                "https://voice-media.example/vod/60960d9c5001834818432831138/UDuOaRZFT4cA.m4a",
                "a9e0d20f8b2a3abe80a64ac019dd9c68",
                18519L));
        // flower_center comes after flower_bed_m because, at the character after "flower_", 'c'
        // sorts above 'b'.
        map.put("study/flower_center/label/chinese.m4a", new DrawVoiceAsset(
                "study/flower_center/label/chinese.m4a",
                "https://voice-media.example/vod/15d144e65001834818431919727/m2QtQKHcEdUA.m4a",
                "1c6afb0fda208f236694db2363dba89a",
                11992L));
        map.put("study/flower_center/label/english.m4a", new DrawVoiceAsset(
                "study/flower_center/label/english.m4a",
                "https://voice-media.example/vod/0c9d92215001834818431533964/foVWXwMvOY8A.m4a",
                "d931bcab3a5faab7e08454dc05d2738f",
                20322L));
        // flower_garden comes before flowerpot. At index 6 the underscore (code 95) is smaller
        // than 'p' (code 112), so underscored names sort before any lowercase continuation of the
        // same stem.
        map.put("study/flower_garden/label/chinese.m4a", new DrawVoiceAsset(
                "study/flower_garden/label/chinese.m4a",
                "https://voice-media.example/vod/09b033345001834817988668841/b9Zs7KmWYBMA.m4a",
                "32a3f804b6d50ba389d9fcc4faf1120f",
                11380L));
        map.put("study/flower_garden/label/english.m4a", new DrawVoiceAsset(
                "study/flower_garden/label/english.m4a",
                "https://voice-media.example/vod/a43c33d55001834818433432106/APAa87K2NCwA.m4a",
                "416633460ae675bea482103f95f94166",
                22493L));
        // flowerpot sorts before flowers because 'p' (112) is below 's' (115) at the same
        // position.
        map.put("study/flowerpot/label/chinese.m4a", new DrawVoiceAsset(
                "study/flowerpot/label/chinese.m4a",
                "https://voice-media.example/vod/07f212fc5001834818431331477/QGHnYSLAbPgA.m4a",
                "d03062e4dbf3233b7c78bd402912acc8",
                22764L));
        map.put("study/flowerpot/label/english.m4a", new DrawVoiceAsset(
                "study/flowerpot/label/english.m4a",
                "https://voice-media.example/vod/c1fa097f5001834818430636356/61nJcsDtNPYA.m4a",
                "cc43848447f76876f03bbeb637882a80",
                17845L));
        // flowers ends the flow/flower run. fluff follows it because, at index 2, 'u' sorts after
        // 'o'.
        map.put("study/flowers/label/chinese.m4a", new DrawVoiceAsset(
                "study/flowers/label/chinese.m4a",
                "https://voice-media.example/vod/5767efc55001834818432455946/CD0AVelYPLoA.m4a",
                "93e3a31047e3f8af9609965a1917db23",
                11342L));
        map.put("study/flowers/label/english.m4a", new DrawVoiceAsset(
                "study/flowers/label/english.m4a",
                "https://voice-media.example/vod/bd7251405001834818430453684/LHGdGYDPOS4A.m4a",
                "ef2c537b258b785cdb0d6b2d9251efbd",
                16603L));
        // fluff and fluffy are separate names with unrelated values, and the shorter one is placed
        // first.
        map.put("study/fluff/label/chinese.m4a", new DrawVoiceAsset(
                "study/fluff/label/chinese.m4a",
                "https://voice-media.example/vod/609611d95001834818432831234/GTn7jSNN6NgA.m4a",
                "fc55abfdd7ae470262c57d478d700d82",
                10885L));
        map.put("study/fluff/label/english.m4a", new DrawVoiceAsset(
                "study/fluff/label/english.m4a",
                "https://voice-media.example/vod/f13837bd5001834818434435902/qinydWKn5EEA.m4a",
                "67a85952fe4e45d75033598675952fd4",
                13592L));
        map.put("study/fluffy/label/chinese.m4a", new DrawVoiceAsset(
                "study/fluffy/label/chinese.m4a",
                "https://voice-media.example/vod/5779fb5e5001834818432465632/LtJfCpqb7DQA.m4a",
                "8e3d4646c0bf60b627485044d7f5332f",
                12445L));
        map.put("study/fluffy/label/english.m4a", new DrawVoiceAsset(
                "study/fluffy/label/english.m4a",
                "https://voice-media.example/vod/0c9c5fdd5001834818431531368/VRHyWUSgwyEA.m4a",
                "d4a1f6e98a62c05c99b7a36c35c1fb06",
                14942L));
        // The long values all lie between 8800 (foot chinese) and 23053 (fold_paper chinese).
        // 11118L here, like every other such literal, carries the L suffix, which makes it a long
        // literal.
        map.put("study/fluorescence/label/chinese.m4a", new DrawVoiceAsset(
                "study/fluorescence/label/chinese.m4a",
                "https://voice-media.example/vod/bf7e86bb5001834818430512548/OCpMwQgtL4oA.m4a",
                "3f19c51b48635bcabb2182c5148b34ef",
                11118L));
        map.put("study/fluorescence/label/english.m4a", new DrawVoiceAsset(
                "study/fluorescence/label/english.m4a",
                "https://voice-media.example/vod/013f72e75001834818431079938/TAv6jpfA3oIA.m4a",
                "a92949931c4d0390b5625d2ddb0a019c",
                19613L));
        map.put("study/flustered/label/chinese.m4a", new DrawVoiceAsset(
                "study/flustered/label/chinese.m4a",
                "https://voice-media.example/vod/5789e6c15001834818432471746/o4DFvAUvsQYA.m4a",
                "497f9f215487e8e1e34f9d48263a3e2e",
                11336L));
        map.put("study/flustered/label/english.m4a", new DrawVoiceAsset(
                "study/flustered/label/english.m4a",
                "https://voice-media.example/vod/a42d77645001834818433428566/aAeeALPfcZgA.m4a",
                "c7a7e4d790d5812b572019a05a250324",
                16001L));
        // flute sorts before flutter because, after the shared "flut", 'e' is below 't'.
        map.put("study/flute/label/chinese.m4a", new DrawVoiceAsset(
                "study/flute/label/chinese.m4a",
                "https://voice-media.example/vod/bf7e87375001834818430512580/fHDjpKzgaiIA.m4a",
                "668279e30bd770c418460835c92f9f23",
                11402L));
        map.put("study/flute/label/english.m4a", new DrawVoiceAsset(
                "study/flute/label/english.m4a",
                "https://voice-media.example/vod/0391d0fb5001834818431174642/lH7TSIsziJsA.m4a",
                "bf99ede7e56ec1e9a8c895d27d2f3354",
                13833L));
        map.put("study/flutter/label/chinese.m4a", new DrawVoiceAsset(
                "study/flutter/label/chinese.m4a",
                "https://voice-media.example/vod/5789e6ff5001834818432471762/5KLjFvWcAPYA.m4a",
                "27349c4b8139a1530762a9f142c89591",
                11042L));
        map.put("study/flutter/label/english.m4a", new DrawVoiceAsset(
                "study/flutter/label/english.m4a",
                "https://voice-media.example/vod/09b0b6f45001834817988669633/kveJYih44pMA.m4a",
                "d5d95d57ef3962d2ea38246a308357b4",
                14074L));
        // fly chinese has one of the smallest long values in the method, 9049; only foot chinese,
        // at 8800, is lower.
        map.put("study/fly/label/chinese.m4a", new DrawVoiceAsset(
                "study/fly/label/chinese.m4a",
                "https://voice-media.example/vod/a22eedd75001834818433371421/MMAP7Hm27AAA.m4a",
                "a16b571811231d4f430bf4ad41eba901",
                9049L));
        // Three keys share these english values: this one, fly_m and fly_mm. A lookup of any of
        // the three english keys returns an asset built from the same URL, hex string and 13144L.
        map.put("study/fly/label/english.m4a", new DrawVoiceAsset(
                "study/fly/label/english.m4a",
                "https://voice-media.example/vod/013f738a5001834818431079986/snode530U4kA.m4a",
                "58acd42bd17829856cdb7f73c85e294b",
                13144L));
        // fly_m chinese has its own values (11654L), unlike its english side.
        map.put("study/fly_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/fly_m/label/chinese.m4a",
                "https://voice-media.example/vod/f18096475001834818434475863/1Odb2DWxrUUA.m4a",
                "9077a38f978abeda023995f018cbd0de",
                11654L));
        map.put("study/fly_m/label/english.m4a", new DrawVoiceAsset(
                "study/fly_m/label/english.m4a",
                "https://voice-media.example/vod/013f738a5001834818431079986/snode530U4kA.m4a",
                "58acd42bd17829856cdb7f73c85e294b",
                13144L));
        // fly_mm chinese differs from both fly and fly_m chinese. Each of the three names keeps a
        // distinct chinese clip while they all share one english clip.
        map.put("study/fly_mm/label/chinese.m4a", new DrawVoiceAsset(
                "study/fly_mm/label/chinese.m4a",
                "https://voice-media.example/vod/5789459e5001834818432470285/aXY7db42zFcA.m4a",
                "c09a2af80889fc17b274967de3afcb43",
                22753L));
        map.put("study/fly_mm/label/english.m4a", new DrawVoiceAsset(
                "study/fly_mm/label/english.m4a",
                "https://voice-media.example/vod/013f738a5001834818431079986/snode530U4kA.m4a",
                "58acd42bd17829856cdb7f73c85e294b",
                13144L));
        // foam starts the names that begin with "fo". fly_mm sorts before it because, at index 1,
        // 'l' is below 'o'.
        map.put("study/foam/label/chinese.m4a", new DrawVoiceAsset(
                "study/foam/label/chinese.m4a",
                "https://voice-media.example/vod/c256896a5001834818488422658/B4FVb9uOg7AA.m4a",
                "15513dda7888f7f6ff658ccbc842cadf",
                10984L));
        map.put("study/foam/label/english.m4a", new DrawVoiceAsset(
                "study/foam/label/english.m4a",
                "https://voice-media.example/vod/a22dd0105001834818022804113/aXy69FAPBHQA.m4a",
                "96f7917133f65f809bc107cf0f334c47",
                14713L));
        // focus follows foam because at index 2 'c' is above 'a', and fog follows focus because
        // 'g' is above 'c'.
        map.put("study/focus/label/chinese.m4a", new DrawVoiceAsset(
                "study/focus/label/chinese.m4a",
                "https://voice-media.example/vod/52ad90d95001834818432249015/XOsPadvNSZEA.m4a",
                "f8db67150a052c353a7b230a88e0e5e2",
                22734L));
        map.put("study/focus/label/english.m4a", new DrawVoiceAsset(
                "study/focus/label/english.m4a",
                "https://voice-media.example/vod/a22e6ea35001834818433370758/RNUEcZ8b8f8A.m4a",
                "717a454e396a12a013c2081a6e2d346b",
                16917L));
        // fog and foggy are separate keys. fog is a prefix of foggy, so it is put first.
        map.put("study/fog/label/chinese.m4a", new DrawVoiceAsset(
                "study/fog/label/chinese.m4a",
                "https://voice-media.example/vod/09afab135001834817988667940/SHOJG6mcYxUA.m4a",
                "2e2dabad6d609fe8eaa155f519d2c6b0",
                11013L));
        map.put("study/fog/label/english.m4a", new DrawVoiceAsset(
                "study/fog/label/english.m4a",
                "https://voice-media.example/vod/0a47bed75001834818431432227/jOZjYWRmfcgA.m4a",
                "96c2942a83be5ebc3df1c4d3eefb6037",
                12764L));
        map.put("study/foggy/label/chinese.m4a", new DrawVoiceAsset(
                "study/foggy/label/chinese.m4a",
                "https://voice-media.example/vod/095382ec5001834817988614743/SLX5NJm6E4cA.m4a",
                "9bb6e20344fae4a66789297cdbad33c1",
                12479L));
        map.put("study/foggy/label/english.m4a", new DrawVoiceAsset(
                "study/foggy/label/english.m4a",
                "https://voice-media.example/vod/0381447a5001834818431167072/jdX7d9ruzaQA.m4a",
                "5a76bfa9a62a1577909ddef063724955",
                13932L));
        // fold is followed by fold_paper, whose chinese value 23053L is the largest long literal
        // in the method.
        map.put("study/fold/label/chinese.m4a", new DrawVoiceAsset(
                "study/fold/label/chinese.m4a",
                "https://voice-media.example/vod/8cfb90085001834818429752718/ir0D2LVdYFQA.m4a",
                "c0730ade9a2df3677c74293c28521029",
                11562L));
        map.put("study/fold/label/english.m4a", new DrawVoiceAsset(
                "study/fold/label/english.m4a",
                "https://voice-media.example/vod/00c0a9d45001834818431009251/barflpnGeTEA.m4a",
                "ca5d065c348af3e793437dc931aeeb67",
                15397L));
        map.put("study/fold_paper/label/chinese.m4a", new DrawVoiceAsset(
                "study/fold_paper/label/chinese.m4a",
                "https://voice-media.example/vod/c256920b5001834818488422866/1blbM7LkmEUA.m4a",
                "8a13574b896794d95f76211e96f05801",
                23053L));
        map.put("study/fold_paper/label/english.m4a", new DrawVoiceAsset(
                "study/fold_paper/label/english.m4a",
                "https://voice-media.example/vod/0c8e2b285001834818431528697/jdYB6mABPyAA.m4a",
                "96ac3a672b84b6267d234440329fc6d0",
                18512L));
        // follow sorts after fold_paper because its fourth character, 'l', is above 'd'.
        map.put("study/follow/label/chinese.m4a", new DrawVoiceAsset(
                "study/follow/label/chinese.m4a",
                "https://voice-media.example/vod/09af9dcc5001834817988667600/M9NSrdtxtpEA.m4a",
                "dd3f2f38b64e57a39737a782836dc6a6",
                10662L));
        map.put("study/follow/label/english.m4a", new DrawVoiceAsset(
                "study/follow/label/english.m4a",
                "https://voice-media.example/vod/bd2a61515001834818430414024/3aWPR1Z0MWQA.m4a",
                "f78f9531d3b4404f459e3c985aaa8a2a",
                14630L));
        // food, fool and foot differ only at index 3, where they are ordered 'd', 'l', 't'.
        map.put("study/food/label/chinese.m4a", new DrawVoiceAsset(
                "study/food/label/chinese.m4a",
                "https://voice-media.example/vod/b6a9289c5001834818430183824/CnMKqpCv8psA.m4a",
                "ad8db27fd2870ecdaf73d0b8c000d57d",
                11369L));
        map.put("study/food/label/english.m4a", new DrawVoiceAsset(
                "study/food/label/english.m4a",
                "https://voice-media.example/vod/0380c0995001834818431166270/uh5vKvurbIcA.m4a",
                "6ca1dd61507f0ae6f22bd218caf9edfa",
                14344L));
        map.put("study/fool/label/chinese.m4a", new DrawVoiceAsset(
                "study/fool/label/chinese.m4a",
                "https://voice-media.example/vod/52e24b035001834818432276556/acwHEhDHFiUA.m4a",
                "514be7fc5f831d114831d8f479a6c20f",
                11928L));
        map.put("study/fool/label/english.m4a", new DrawVoiceAsset(
                "study/fool/label/english.m4a",
                "https://voice-media.example/vod/00c0bf5d5001834818431009773/JirhYkh0Fm8A.m4a",
                "bb98b5cb5bb98ed5c3eb255db6412732",
                14342L));
        // foot chinese has the smallest long value in the method, 8800L.
        map.put("study/foot/label/chinese.m4a", new DrawVoiceAsset(
                "study/foot/label/chinese.m4a",
                "https://voice-media.example/vod/a22e66205001834818433370557/CuRD4D9Jul0A.m4a",
                "4d5376c62f563c2220ec366f394c6e5c",
                8800L));
        map.put("study/foot/label/english.m4a", new DrawVoiceAsset(
                "study/foot/label/english.m4a",
                "https://voice-media.example/vod/00cdd6ae5001834818431010316/4sw6WUhheSYA.m4a",
                "df768e33bf44275485ec3e4a1e717195",
                12664L));
        // football, football_match and football_player all extend foot, so they follow it. match
        // comes before player because 'm' sorts below 'p'.
        map.put("study/football/label/chinese.m4a", new DrawVoiceAsset(
                "study/football/label/chinese.m4a",
                "https://voice-media.example/vod/406c9b1c5001834817252331936/5sUlLJJAv6oA.m4a",
                "925b2e2458870b19f2e0e426011e219f",
                11400L));
        map.put("study/football/label/english.m4a", new DrawVoiceAsset(
                "study/football/label/english.m4a",
                "https://voice-media.example/vod/f63d7f6a5001834818434686547/Fod1RuokYa0A.m4a",
                "d09aed6ff6e85d9eed988ade5d2c23dd",
                16160L));
        map.put("study/football_match/label/chinese.m4a", new DrawVoiceAsset(
                "study/football_match/label/chinese.m4a",
                "https://voice-media.example/vod/15e006de5001834818431923463/rKyR4f281c4A.m4a",
                "dd4a691578158e2d5c5df281ac311efa",
                15055L));
        map.put("study/football_match/label/english.m4a", new DrawVoiceAsset(
                "study/football_match/label/english.m4a",
                "https://voice-media.example/vod/c247aea85001834818488418372/cMsKQUbzqxAA.m4a",
                "4fc83fcb4478ced820d674c81f3b7f49",
                21505L));
        map.put("study/football_player/label/chinese.m4a", new DrawVoiceAsset(
                "study/football_player/label/chinese.m4a",
                "https://voice-media.example/vod/0a47c3de5001834818431432387/DdihnqQCnPkA.m4a",
                "336e588f23457709d97977a652f6ce09",
                17829L));
        map.put("study/football_player/label/english.m4a", new DrawVoiceAsset(
                "study/football_player/label/english.m4a",
                "https://voice-media.example/vod/c25722ce5001834818488423976/UbV4zyraiBgA.m4a",
                "ec3ee91c82477514495e1dea277f4540",
                19746L));
        // footprint comes after football_player because, at index 4, 'p' sorts after 'b'.
        map.put("study/footprint/label/chinese.m4a", new DrawVoiceAsset(
                "study/footprint/label/chinese.m4a",
                "https://voice-media.example/vod/b90eb39a5001834818430290427/KfJEKCAhRIsA.m4a",
                "fbe64f645cd41f31e6a56b64a420efbf",
                11546L));
        map.put("study/footprint/label/english.m4a", new DrawVoiceAsset(
                "study/footprint/label/english.m4a",
                "https://voice-media.example/vod/ef4cc6995001834818434390214/IxcNlWZDbAUA.m4a",
                "3e0b7751842ab78cea28399bdd9ebe8b",
                17423L));
        map.put("study/footprint_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/footprint_m/label/chinese.m4a",
                "https://voice-media.example/vod/0c6737125001834818431503520/jLSaZ3vTeB4A.m4a",
                "65b3af256ca29abe02ef4da24a9318e8",
                11033L));
        // Repeats the three arguments of footprint english as a fresh object, the same pattern as
        // flower_bed_m and fly_m.
        map.put("study/footprint_m/label/english.m4a", new DrawVoiceAsset(
                "study/footprint_m/label/english.m4a",
                "https://voice-media.example/vod/ef4cc6995001834818434390214/IxcNlWZDbAUA.m4a",
                "3e0b7751842ab78cea28399bdd9ebe8b",
                17423L));
        // for sorts after footprint_m because, at index 2, 'r' is above 'o'.
        map.put("study/for/label/chinese.m4a", new DrawVoiceAsset(
                "study/for/label/chinese.m4a",
                "https://voice-media.example/vod/52bc7d405001834818432253747/3XF5SJNjCHYA.m4a",
                "687c7cda307839ffbba5a1f95c957caa",
                9991L));
        map.put("study/for/label/english.m4a", new DrawVoiceAsset(
                "study/for/label/english.m4a",
                "https://voice-media.example/vod/f63d83695001834818434686627/DydVHANf7OAA.m4a",
                "cc46a95b9b033d03cd67521cc863a69c",
                12592L));
        // for_example and its _m variant come before forbid because the underscore (95) sorts
        // below 'b' (98).
        map.put("study/for_example/label/chinese.m4a", new DrawVoiceAsset(
                "study/for_example/label/chinese.m4a",
                "https://voice-media.example/vod/09b0b2545001834817988669507/aevbIqWeAw0A.m4a",
                "117cbeaa8cf14f2a794cb0af57651fcd",
                10680L));
        map.put("study/for_example/label/english.m4a", new DrawVoiceAsset(
                "study/for_example/label/english.m4a",
                "https://voice-media.example/vod/09b01e105001834817988668351/m3z17AgSw2QA.m4a",
                "be86f925f2bd36396ebecd8c5ae58a17",
                20257L));
        map.put("study/for_example_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/for_example_m/label/chinese.m4a",
                "https://voice-media.example/vod/0a387de45001834818431427839/ifApnvGa4C8A.m4a",
                "8009be53be50cd37de8e1b861879af7f",
                11662L));
        // Uses the same URL, hex string and 20257L as for_example english. Shared english values
        // occur in four groups of keys: flower_bed, fly, footprint and for_example.
        map.put("study/for_example_m/label/english.m4a", new DrawVoiceAsset(
                "study/for_example_m/label/english.m4a",
                "https://voice-media.example/vod/09b01e105001834817988668351/m3z17AgSw2QA.m4a",
                "be86f925f2bd36396ebecd8c5ae58a17",
                20257L));
        // forbid starts the run of names beginning "forb", "fore" and "forg". Each later key
        // differs from the one before it at the first mismatched character; for example, forecast
        // comes before forehead because 'c' precedes 'h'.
        map.put("study/forbid/label/chinese.m4a", new DrawVoiceAsset(
                "study/forbid/label/chinese.m4a",
                "https://voice-media.example/vod/15e00a9f5001834818431923527/ALTcludd2i0A.m4a",
                "16028bc93ed34261bdc12ed69733b3e7",
                11529L));
        map.put("study/forbid/label/english.m4a", new DrawVoiceAsset(
                "study/forbid/label/english.m4a",
                "https://voice-media.example/vod/c2578ce15001834818488424152/xrVbWTZLrygA.m4a",
                "3529fd5efa17b5029f19d09a63911b90",
                13305L));
        map.put("study/forecast/label/chinese.m4a", new DrawVoiceAsset(
                "study/forecast/label/chinese.m4a",
                "https://voice-media.example/vod/52f18fd15001834818432281011/K72l93YHBcsA.m4a",
                "4e133adaeca2594f35874605c8600e47",
                10327L));
        map.put("study/forecast/label/english.m4a", new DrawVoiceAsset(
                "study/forecast/label/english.m4a",
                "https://voice-media.example/vod/54b9e11e5001834818432308573/yrONI1INCyEA.m4a",
                "9319336dd55911b9e8956cf0722d0053",
                18612L));
        map.put("study/forehead/label/chinese.m4a", new DrawVoiceAsset(
                "study/forehead/label/chinese.m4a",
                "https://voice-media.example/vod/00c0c3835001834818431009869/j5KIcUJE090A.m4a",
                "eca57a6de2ae6ea18d1a8384757ea346",
                11322L));
        map.put("study/forehead/label/english.m4a", new DrawVoiceAsset(
                "study/forehead/label/english.m4a",
                "https://voice-media.example/vod/095262315001834817988612588/Drp3kUTWPaoA.m4a",
                "55d48f1f8cedcb9c83dc70e26b2c023e",
                15535L));
        map.put("study/forest/label/chinese.m4a", new DrawVoiceAsset(
                "study/forest/label/chinese.m4a",
                "https://voice-media.example/vod/631126865001834818432954781/lHpCDo6PpDUA.m4a",
                "6d7c5fcfad72b9830a6a86d20aef307a",
                12027L));
        map.put("study/forest/label/english.m4a", new DrawVoiceAsset(
                "study/forest/label/english.m4a",
                "https://voice-media.example/vod/36be23395001834818428361105/gd0Kad2rGvAA.m4a",
                "0a78da327bfba4877d2797c000dab014",
                14224L));
        // forever sorts after forest, since 'v' is above 's', and before forget, since at index 3
        // 'e' is below 'g'.
        map.put("study/forever/label/chinese.m4a", new DrawVoiceAsset(
                "study/forever/label/chinese.m4a",
                "https://voice-media.example/vod/bd72e99b5001834818430454921/1YGbY9RNfPIA.m4a",
                "d53c1b3fa94c09bf79b2726cea20c9de",
                11585L));
        map.put("study/forever/label/english.m4a", new DrawVoiceAsset(
                "study/forever/label/english.m4a",
                "https://voice-media.example/vod/bfee68ea5001834818430578695/BnSjOcZjfAAA.m4a",
                "c4406e03d4aafe183edd2ded8da99d71",
                14672L));
        map.put("study/forget/label/chinese.m4a", new DrawVoiceAsset(
                "study/forget/label/chinese.m4a",
                "https://voice-media.example/vod/0a385bb25001834818431427020/g8XZXn3xfHoA.m4a",
                "f57614baf9781ce093bc4bbcffe88b3f",
                11418L));
        map.put("study/forget/label/english.m4a", new DrawVoiceAsset(
                "study/forget/label/english.m4a",
                "https://voice-media.example/vod/8395e5415001834818429344516/jTeSvnB8HQ0A.m4a",
                "27fe43341f338e48f6e47601518a1416",
                15835L));
        map.put("study/forgive/label/chinese.m4a", new DrawVoiceAsset(
                "study/forgive/label/chinese.m4a",
                "https://voice-media.example/vod/0c9e0dbc5001834818431534580/W6sx4vvfhHEA.m4a",
                "616b3d233e0a254bbebdc4e00ae6b886",
                11250L));
        map.put("study/forgive/label/english.m4a", new DrawVoiceAsset(
                "study/forgive/label/english.m4a",
                "https://voice-media.example/vod/b90f32f65001834818430291107/2X7p1QT8k4QA.m4a",
                "0be75f51e0a4e57e93a064e801af3908",
                13550L));
        // fork is followed by fork_in_the_road and then forked_road, because the underscore at
        // index 4 sorts below 'e'.
        map.put("study/fork/label/chinese.m4a", new DrawVoiceAsset(
                "study/fork/label/chinese.m4a",
                "https://voice-media.example/vod/ea9183225001834818434182575/J1I1VrvHbXQA.m4a",
                "2ea0b0a59a1ce775bf489a21c31f326f",
                11257L));
        map.put("study/fork/label/english.m4a", new DrawVoiceAsset(
                "study/fork/label/english.m4a",
                "https://voice-media.example/vod/608875c95001834818432829828/DVlIHr0bUgUA.m4a",
                "af85e10f2630ad5d3e09dcc859894777",
                14675L));
        // fork_in_the_road english has 22390L, one of the larger long values, while its chinese
        // clip has 11145L. The two languages of a name differ in every argument except the shared
        // english groups noted above.
        map.put("study/fork_in_the_road/label/chinese.m4a", new DrawVoiceAsset(
                "study/fork_in_the_road/label/chinese.m4a",
                "https://voice-media.example/vod/83943c1f5001834818429341436/cTpqsuNP5OMA.m4a",
                "ded13d42cb25115b95310bbc2d315bb8",
                11145L));
        map.put("study/fork_in_the_road/label/english.m4a", new DrawVoiceAsset(
                "study/fork_in_the_road/label/english.m4a",
                "https://voice-media.example/vod/09af09b85001834817988666469/CboTi4D97qEA.m4a",
                "d79c3acfab1bab3cb34dce2dfc78c06e",
                22390L));
        map.put("study/forked_road/label/chinese.m4a", new DrawVoiceAsset(
                "study/forked_road/label/chinese.m4a",
                "https://voice-media.example/vod/ef4ccbde5001834818434390390/GMTgS34h2pMA.m4a",
                "714b5eebab3e043e770252ba75e4a6d6",
                10832L));
        map.put("study/forked_road/label/english.m4a", new DrawVoiceAsset(
                "study/forked_road/label/english.m4a",
                "https://voice-media.example/vod/a43c34595001834818433432146/nijjgmEoTaEA.m4a",
                "f55afbbdc16c887237d67dcc56c3d269",
                20485L));
        // forklift follows forked_road because, at index 4, 'l' sorts above 'e'.
        map.put("study/forklift/label/chinese.m4a", new DrawVoiceAsset(
                "study/forklift/label/chinese.m4a",
                "https://voice-media.example/vod/885092df5001834816776043911/ikkf7thChAoA.m4a",
                "f6a93bb748f9df6335dbe32ee2a28118",
                23020L));
        map.put("study/forklift/label/english.m4a", new DrawVoiceAsset(
                "study/forklift/label/english.m4a",
                "https://voice-media.example/vod/34daa4ef5001834816618784839/AoJqWYCM36MA.m4a",
                "6851faece0035aca23b82c5cccaa75a6",
                17863L));
        map.put("study/fort/label/chinese.m4a", new DrawVoiceAsset(
                "study/fort/label/chinese.m4a",
                "https://voice-media.example/vod/0c67af165001834818431504091/tNEaC9uFUFUA.m4a",
                "2c058797839951837c8e0edb7e3eaa95",
                11303L));
        map.put("study/fort/label/english.m4a", new DrawVoiceAsset(
                "study/fort/label/english.m4a",
                "https://voice-media.example/vod/6301beec5001834818432949468/zuxi4ZVd0zgA.m4a",
                "bb64899d42c2188ad6775157a0ba3858",
                14254L));
        // forty follows fort, which is a prefix of it, and precedes forward because at index 3 't'
        // is below 'w'.
        map.put("study/forty/label/chinese.m4a", new DrawVoiceAsset(
                "study/forty/label/chinese.m4a",
                "https://voice-media.example/vod/1616d0655001834818431954196/EN289qesv4EA.m4a",
                "965098206628ec5b82797973b565586d",
                11919L));
        map.put("study/forty/label/english.m4a", new DrawVoiceAsset(
                "study/forty/label/english.m4a",
                "https://voice-media.example/vod/8393bca05001834818429340744/XMAJoobEeUQA.m4a",
                "9d5cf4ecb3827128cd843c86edc25f31",
                15537L));
        map.put("study/forward/label/chinese.m4a", new DrawVoiceAsset(
                "study/forward/label/chinese.m4a",
                "https://voice-media.example/vod/f63d8bcc5001834818434686819/CjmE2lC5k0gA.m4a",
                "9549a7aff217542b61ce24040b8de0e7",
                11576L));
        map.put("study/forward/label/english.m4a", new DrawVoiceAsset(
                "study/forward/label/english.m4a",
                "https://voice-media.example/vod/578af2c05001834818432473446/D6MI65apyssA.m4a",
                "bfc0c09d9752db0948ea44dd5f2e52d6",
                15590L));
        // foundation is the last key. At index 2 'u' sorts after 'r', so it follows every name
        // that begins with "for".
        map.put("study/foundation/label/chinese.m4a", new DrawVoiceAsset(
                "study/foundation/label/chinese.m4a",
                "https://voice-media.example/vod/f13932dc5001834818434437215/mayk129QX8QA.m4a",
                "78f0e6b538a8251ea309a5c1857bad5c",
                11293L));
        // This final put completes the 100 entries. When the method returns without an exception,
        // the map holds each of these keys mapped to the asset built for it here, replacing
        // anything stored earlier under the same key.
        map.put("study/foundation/label/english.m4a", new DrawVoiceAsset(
                "study/foundation/label/english.m4a",
                "https://voice-media.example/vod/bfee6cab5001834818430578759/z464ca4B6GwA.m4a",
                "6c437289074c8a04f0c35c0fe242d4a0",
                19356L));
    }
}
