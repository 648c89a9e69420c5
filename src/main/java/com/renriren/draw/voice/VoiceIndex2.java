/*
 * Fills a map that the caller passes in with one hundred voice-clip records, two for each of fifty
 * study words, so that a clip can later be found by its asset path. The single static method
 * writes straight into that map and returns nothing. The class holds no state of its own, so the
 * map is the only thing it shares with callers. Each word gets a Chinese entry followed by an
 * English entry, and each key is the same string passed as the first argument of its
 * DrawVoiceAsset. Four words with an _m suffix reuse, in their English entry, the exact arguments
 * of the English entry of the same word without the suffix.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Has no fields and serves only to carry fillVoices. Because the class is package-private, only
 * code in com.renriren.draw.voice can reach it.
 */
final class VoiceIndex2 {
    /**
     * The private constructor stops anyone from creating an instance, since all the work is done
     * by the static method.
     */
    private VoiceIndex2() {}

    /** Registers the Chinese and English label clips of study words, keyed by their asset path. */
    static void fillVoices(Map<String, DrawVoiceAsset> map) {
        // Every key has the form study/<word>/label/<language>.m4a, where <word> joins words with
        // underscores and <language> is chinese or english. The key is repeated as the first
        // constructor argument, so a lookup returns an asset whose own path equals that key. In
        // every entry the next three arguments are an https URL, a 32-character hexadecimal string
        // and a long literal, in that order.
        map.put("study/see_you/label/chinese.m4a", new DrawVoiceAsset(
                "study/see_you/label/chinese.m4a",
                "https://voice-cdn.example/media/a43c45a25001834818433432569/X4vuPR2R8ogA.m4a",
                "6bf84e12b461b28ee2f2a29e3ffd7cc6",
                10689L
        ));
        // Each English entry comes right after the Chinese entry for the same word. The two are
        // paired only by the shared <word> folder in their paths, not by any link between the
        // objects, so deleting one line leaves its partner in place.
        map.put("study/see_you/label/english.m4a", new DrawVoiceAsset(
                "study/see_you/label/english.m4a",
                "https://voice-cdn.example/media/e81ada9d5001834818434067271/1xaRIz68KrAA.m4a",
                "58b86b249231b1c5a1a4d463d1f9ca24",
                13218L
        ));
        // seed, seedling and seep are separate folders, and only an exact key string matches. A
        // lookup of study/seed/label/chinese.m4a therefore returns this entry and never the
        // seedling clip, even though one path is a prefix of the other.
        map.put("study/seed/label/chinese.m4a", new DrawVoiceAsset(
                "study/seed/label/chinese.m4a",
                "https://voice-cdn.example/media/900dd0ef5001834818436666786/RjaGpegepugA.m4a",
                "f468d97cf642fb5e422600ccbb04eed5",
                10611L
        ));
        map.put("study/seed/label/english.m4a", new DrawVoiceAsset(
                "study/seed/label/english.m4a",
                "https://voice-cdn.example/media/07f337d55001834818431333720/ARkp9mymoGcA.m4a",
                "b674bcdbcdcbdf5dc7f6db0b42c1ee44",
                12766L
        ));
        // The seedling pair is kept apart from seed in both the key and the first argument.
        // Renaming one folder means changing both strings of each of its two entries, four edits
        // in all, or the key and the asset's own path will disagree.
        map.put("study/seedling/label/chinese.m4a", new DrawVoiceAsset(
                "study/seedling/label/chinese.m4a",
                "https://voice-cdn.example/media/a42d69ff5001834818433428219/r7QyulajANQA.m4a",
                "379ea5241524a1b86f458645f1a624ed",
                11492L
        ));
        map.put("study/seedling/label/english.m4a", new DrawVoiceAsset(
                "study/seedling/label/english.m4a",
                "https://voice-cdn.example/media/0381511e5001834818431167364/BKcZHdSIbWcA.m4a",
                "4eb806e7981b95211a785d822630dbb5",
                16760L
        ));
        // For a phrase such as seem_like, the underscore appears in both the key and the first
        // argument. A caller building a key from a phrase must write seem_like, not seem like or
        // seem-like, to get a match.
        map.put("study/seem_like/label/chinese.m4a", new DrawVoiceAsset(
                "study/seem_like/label/chinese.m4a",
                "https://voice-cdn.example/media/16163eb55001834818431953010/QrskjsXzfpQA.m4a",
                "e6df2dc23d8d837324f7134641159a1a",
                11149L
        ));
        map.put("study/seem_like/label/english.m4a", new DrawVoiceAsset(
                "study/seem_like/label/english.m4a",
                "https://voice-cdn.example/media/e81addf95001834818434067303/vnA8n0rmoysA.m4a",
                "38c1cfc451967423c4897380da936370",
                15579L
        ));
        // seep is one of the short single-word folders. Its two entries have different URLs, hex
        // strings and long values, as is true for every word except the four _m pairs further
        // down.
        map.put("study/seep/label/chinese.m4a", new DrawVoiceAsset(
                "study/seep/label/chinese.m4a",
                "https://voice-cdn.example/media/88a1b7045001834818436306469/4iIGtKDebAsA.m4a",
                "efeffcda628e31b05ae94b655409f384",
                12180L
        ));
        map.put("study/seep/label/english.m4a", new DrawVoiceAsset(
                "study/seep/label/english.m4a",
                "https://voice-cdn.example/media/190104d85001834818489874885/ZUnMU9aAaRgA.m4a",
                "fbb41f21276f450f750f47fc0c6fcbe6",
                11724L
        ));
        // The long literal is written out for each entry and is not computed from anything in this
        // file. For seesaw it is 13689 for the Chinese clip and 15413 for the English one, so the
        // two languages of a word do not have to share it.
        map.put("study/seesaw/label/chinese.m4a", new DrawVoiceAsset(
                "study/seesaw/label/chinese.m4a",
                "https://voice-cdn.example/media/03913cc45001834818431173499/VNhIjmFDEy0A.m4a",
                "6f24facf2e55979689a218dc2acea27d",
                13689L
        ));
        map.put("study/seesaw/label/english.m4a", new DrawVoiceAsset(
                "study/seesaw/label/english.m4a",
                "https://voice-cdn.example/media/f19063dc5001834818434481270/CwZFmPFqla0A.m4a",
                "05c5bed5413f5feb2f9117d98347d1b1",
                15413L
        ));
        // segway shows the long values of a pair swinging the other way, with 22617 for the
        // Chinese clip above 16870 for the English one. Code should not assume either language's
        // value is the larger.
        map.put("study/segway/label/chinese.m4a", new DrawVoiceAsset(
                "study/segway/label/chinese.m4a",
                "https://voice-cdn.example/media/7caf2dc95001834816840823995/aLZoxQi3OGgA.m4a",
                "688b87987953e7fd98b4e2007be0a7bf",
                22617L
        ));
        map.put("study/segway/label/english.m4a", new DrawVoiceAsset(
                "study/segway/label/english.m4a",
                "https://voice-cdn.example/media/e0cfde295001834816777522972/8bCEuYn0F7kA.m4a",
                "34209e9722f4ab2e68ada84784e002aa",
                16870L
        ));
        // sell and sell_things are distinct keys. Adding sell_things does not replace sell because
        // the strings differ after their shared prefix study/sell.
        map.put("study/sell/label/chinese.m4a", new DrawVoiceAsset(
                "study/sell/label/chinese.m4a",
                "https://voice-cdn.example/media/a700c36e5001834818433597668/nf407E6drJYA.m4a",
                "651a54035f189800b487da60344d0756",
                21944L
        ));
        map.put("study/sell/label/english.m4a", new DrawVoiceAsset(
                "study/sell/label/english.m4a",
                "https://voice-cdn.example/media/16163f7f5001834818431953074/gkr96hphjxcA.m4a",
                "f84f1e10a3bc746a418c2bf311bdbe8b",
                12788L
        ));
        // This Chinese entry and the English one below for sell_things share no arguments with the
        // sell pair, despite the common prefix in their folder names.
        map.put("study/sell_things/label/chinese.m4a", new DrawVoiceAsset(
                "study/sell_things/label/chinese.m4a",
                "https://voice-cdn.example/media/11ee37065001834818489562036/vALDwxMB0JIA.m4a",
                "88ec333c667805c88a13120790226d96",
                13191L
        ));
        map.put("study/sell_things/label/english.m4a", new DrawVoiceAsset(
                "study/sell_things/label/english.m4a",
                "https://voice-cdn.example/media/09af1f5e5001834817988666997/1byjvoSFoicA.m4a",
                "058b836984bcdbfa5b29c51f38410c59",
                18269L
        ));
        // The Chinese semi_truck entry carries 23400L, the largest long literal in this method.
        // The Chinese she entry further down carries 8536L, the smallest. Every other entry lies
        // between those two values.
        map.put("study/semi_truck/label/chinese.m4a", new DrawVoiceAsset(
                "study/semi_truck/label/chinese.m4a",
                "https://voice-cdn.example/media/93d6b5295001834816776524818/HHSiZyjItgIA.m4a",
                "70b2d929cb0dbfa2e55ba49002290f85",
                23400L
        ));
        map.put("study/semi_truck/label/english.m4a", new DrawVoiceAsset(
                "study/semi_truck/label/english.m4a",
                "https://voice-cdn.example/media/da18bd005001834816777262710/M9sVfvao6McA.m4a",
                "ad14841ba3b3496cd289efb2333c94e4",
                18694L
        ));
        map.put("study/send/label/chinese.m4a", new DrawVoiceAsset(
                "study/send/label/chinese.m4a",
                "https://voice-cdn.example/media/3ba8a3e65001834818435308857/uVtAKMFaTWcA.m4a",
                "4d58a5a4f6ceacf3053c86f88286e8a4",
                22626L
        ));
        // The URL, hex string and long value of this English entry are repeated unchanged by
        // study/send_m/label/english.m4a. If one is edited without the other, the two paths will
        // return different clips.
        map.put("study/send/label/english.m4a", new DrawVoiceAsset(
                "study/send/label/english.m4a",
                "https://voice-cdn.example/media/a7002a895001834818433596385/bzKqVNsU6KIA.m4a",
                "d46a22a6bacca2b806c48e23d664f02b",
                14176L
        ));
        // The _m variant has its own Chinese clip. Its arguments differ from those of
        // study/send/label/chinese.m4a, unlike its English entry.
        map.put("study/send_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/send_m/label/chinese.m4a",
                "https://voice-cdn.example/media/0ab83a4d5001834818431499686/eCOilkQQ8bQA.m4a",
                "961fcda56951ce53f99f24b3f0f15b46",
                11119L
        ));
        // Uses the same three trailing arguments as study/send/label/english.m4a, and only the
        // path differs. The constructor runs once per put, so the map holds two separate
        // DrawVoiceAsset objects here, one under each key, rather than one shared instance.
        map.put("study/send_m/label/english.m4a", new DrawVoiceAsset(
                "study/send_m/label/english.m4a",
                "https://voice-cdn.example/media/a7002a895001834818433596385/bzKqVNsU6KIA.m4a",
                "d46a22a6bacca2b806c48e23d664f02b",
                14176L
        ));
        // send_out shares no arguments with send or send_m despite the common prefix. Reuse in
        // this method happens only between a word's English entry and that of its _m variant.
        map.put("study/send_out/label/chinese.m4a", new DrawVoiceAsset(
                "study/send_out/label/chinese.m4a",
                "https://voice-cdn.example/media/52e24ac15001834818432276536/BKTKK3toNCIA.m4a",
                "c4403837dafa22345f1f2ef9640b579f",
                11651L
        ));
        map.put("study/send_out/label/english.m4a", new DrawVoiceAsset(
                "study/send_out/label/english.m4a",
                "https://voice-cdn.example/media/09537e8b5001834817988614634/Q1pLZ9dKMDsA.m4a",
                "6734cbeb28586f84473a071549713a76",
                17574L
        ));
        // sense_of_smell shows that a folder name can join three words with underscores. Keys are
        // matched as whole strings, so no part of the phrase can be looked up on its own.
        map.put("study/sense_of_smell/label/chinese.m4a", new DrawVoiceAsset(
                "study/sense_of_smell/label/chinese.m4a",
                "https://voice-cdn.example/media/900e3f285001834818436667058/dTzdoo5jzO0A.m4a",
                "4772f69191d256f9b26cf1a77b876e9e",
                12094L
        ));
        map.put("study/sense_of_smell/label/english.m4a", new DrawVoiceAsset(
                "study/sense_of_smell/label/english.m4a",
                "https://voice-cdn.example/media/e829c2635001834818434071876/M5sWtV7SQdgA.m4a",
                "7278fc9ba988a724e26ea017b8819271",
                19964L
        ));
        // sentence comes after sense_of_smell because 't' follows 's' at the fourth character. The
        // entries are written in ascending order of their key strings throughout the method.
        map.put("study/sentence/label/chinese.m4a", new DrawVoiceAsset(
                "study/sentence/label/chinese.m4a",
                "https://voice-cdn.example/media/f36a21d55001834818434517002/8TOzoAm0J9YA.m4a",
                "97e9dec12b0f8668183d36e7f3346eba",
                10765L
        ));
        map.put("study/sentence/label/english.m4a", new DrawVoiceAsset(
                "study/sentence/label/english.m4a",
                "https://voice-cdn.example/media/0952e1ac5001834817988613276/KARVGVP1YKAA.m4a",
                "fe3c69de2cbda1e378f5c933c740b2f4",
                18521L
        ));
        // Every folder name here is lowercase, including september. Under ordinary String
        // equality, a key built with a capital letter would not match and the lookup would return
        // null.
        map.put("study/september/label/chinese.m4a", new DrawVoiceAsset(
                "study/september/label/chinese.m4a",
                "https://voice-cdn.example/media/ea921bc05001834818434183833/CRngN2lV2FAA.m4a",
                "ec07de2e36b9051d1ae18487ecd7d0de",
                11076L
        ));
        map.put("study/september/label/english.m4a", new DrawVoiceAsset(
                "study/september/label/english.m4a",
                "https://voice-cdn.example/media/a2457f2e5001834818433389966/Kvrjv2pzkT0A.m4a",
                "66c3ea630fd80460f59ef0345795d492",
                18519L
        ));
        // serious is the second word that has an _m variant. Its English arguments below are
        // copied by study/serious_m/label/english.m4a.
        map.put("study/serious/label/chinese.m4a", new DrawVoiceAsset(
                "study/serious/label/chinese.m4a",
                "https://voice-cdn.example/media/1901734f5001834818489875173/MpwuRh58vB8A.m4a",
                "3c1bac2e264e05df5c1aa28aec708a23",
                22911L
        ));
        // These URL, hex and long arguments appear twice in the method, here and under serious_m.
        // Both places must change together to keep the two paths playing the same English clip.
        map.put("study/serious/label/english.m4a", new DrawVoiceAsset(
                "study/serious/label/english.m4a",
                "https://voice-cdn.example/media/0cd657805001834818489300715/G1YsV0hEv2gA.m4a",
                "2d6b754218d73d62517203b44263aec4",
                18046L
        ));
        // The Chinese entry of serious_m has its own arguments, with a long value of 10800 against
        // 22911 for the plain serious Chinese entry. Only the English side is shared.
        map.put("study/serious_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/serious_m/label/chinese.m4a",
                "https://voice-cdn.example/media/0391bfb65001834818431174223/nM1A7FchS6MA.m4a",
                "916420b394b6606520cf6f56fee8fed9",
                10800L
        ));
        // Worked example: map.get("study/serious_m/label/english.m4a") returns an asset whose
        // trailing arguments match those of study/serious/label/english.m4a, ending with 18046.
        // Its first argument still carries the serious_m path, so the two assets stay
        // distinguishable by path.
        map.put("study/serious_m/label/english.m4a", new DrawVoiceAsset(
                "study/serious_m/label/english.m4a",
                "https://voice-cdn.example/media/0cd657805001834818489300715/G1YsV0hEv2gA.m4a",
                "2d6b754218d73d62517203b44263aec4",
                18046L
        ));
        map.put("study/serve/label/chinese.m4a", new DrawVoiceAsset(
                "study/serve/label/chinese.m4a",
                "https://voice-cdn.example/media/3ba78fc25001834818435306981/YfbC2yIIYEMA.m4a",
                "00c2d0465c94305d7069f829f26af110",
                10806L
        ));
        // serve is the third word with an _m variant. Its English arguments are copied by
        // study/serve_m/label/english.m4a two entries down.
        map.put("study/serve/label/english.m4a", new DrawVoiceAsset(
                "study/serve/label/english.m4a",
                "https://voice-cdn.example/media/9fa74abe5001834818433248290/zgPoo6Thx8sA.m4a",
                "7b7558ffdaaf5c3b10161f670cc690d1",
                14364L
        ));
        // serve_m has its own Chinese clip, with arguments that differ from those of the plain
        // serve Chinese entry above.
        map.put("study/serve_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/serve_m/label/chinese.m4a",
                "https://voice-cdn.example/media/ea91761a5001834818434182252/FlQBX6cZtMUA.m4a",
                "6b4ef0ea03eedf104a19094f187bafa7",
                11963L
        ));
        // Repeats the English serve arguments, so both paths lead to the same URL while existing
        // as separate map entries.
        map.put("study/serve_m/label/english.m4a", new DrawVoiceAsset(
                "study/serve_m/label/english.m4a",
                "https://voice-cdn.example/media/9fa74abe5001834818433248290/zgPoo6Thx8sA.m4a",
                "7b7558ffdaaf5c3b10161f670cc690d1",
                14364L
        ));
        map.put("study/sesame/label/chinese.m4a", new DrawVoiceAsset(
                "study/sesame/label/chinese.m4a",
                "https://voice-cdn.example/media/19006f105001834818489873617/y0LpE4fdmzEA.m4a",
                "6e4f77aaf512399d521bd2391e0ba5ae",
                11094L
        ));
        map.put("study/sesame/label/english.m4a", new DrawVoiceAsset(
                "study/sesame/label/english.m4a",
                "https://voice-cdn.example/media/3bb758185001834818435312218/LTXAYMSbruoA.m4a",
                "9e43f32295744e8b6a418403f4febfdc",
                16045L
        ));
        // seven and seventeen are separate keys even though one folder name begins with the other,
        // because the map compares the whole path.
        map.put("study/seven/label/chinese.m4a", new DrawVoiceAsset(
                "study/seven/label/chinese.m4a",
                "https://voice-cdn.example/media/17ec13fb5001834816873105352/tGm0jZHnVtoA.m4a",
                "ca2e38de7e9faae362ab9771b15eda8a",
                22828L
        ));
        map.put("study/seven/label/english.m4a", new DrawVoiceAsset(
                "study/seven/label/english.m4a",
                "https://voice-cdn.example/media/1a5461a55001834816873217097/OO1krMCeWZ0A.m4a",
                "a07a848e43e032807c5dfbca0e916a36",
                13781L
        ));
        // seventeen comes before several because at the sixth character 'n' sorts below 'r', which
        // keeps the ascending key order used throughout.
        map.put("study/seventeen/label/chinese.m4a", new DrawVoiceAsset(
                "study/seventeen/label/chinese.m4a",
                "https://voice-cdn.example/media/f149a6dc5001834818434444262/Ov3INE8KXgQA.m4a",
                "6759e1666505d1ec93a3275282dc1bde",
                12111L
        ));
        map.put("study/seventeen/label/english.m4a", new DrawVoiceAsset(
                "study/seventeen/label/english.m4a",
                "https://voice-cdn.example/media/63107b775001834818432953011/buRNTZrZyAYA.m4a",
                "9339d232ad9ee074bd6a82b185a55e10",
                18600L
        ));
        map.put("study/several/label/chinese.m4a", new DrawVoiceAsset(
                "study/several/label/chinese.m4a",
                "https://voice-cdn.example/media/ea90ed7d5001834818434181319/lDq1lzgkEgkA.m4a",
                "12f253c815e56af02007754b31c759f5",
                10962L
        ));
        map.put("study/several/label/english.m4a", new DrawVoiceAsset(
                "study/several/label/english.m4a",
                "https://voice-cdn.example/media/ea917a195001834818434182332/birvDSZxCDwA.m4a",
                "b78ff24b63766c4fdc6e0dc2f787fdb0",
                15232L
        ));
        // sew and sew_clothes form another pair of a single word and a phrase built on it. Their
        // arguments are unrelated, so neither can stand in for the other.
        map.put("study/sew/label/chinese.m4a", new DrawVoiceAsset(
                "study/sew/label/chinese.m4a",
                "https://voice-cdn.example/media/09ae8a5c5001834817988665789/pAJFMFsnoZ4A.m4a",
                "6621b1b1b71878b0eeb6933c506085e2",
                11085L
        ));
        map.put("study/sew/label/english.m4a", new DrawVoiceAsset(
                "study/sew/label/english.m4a",
                "https://voice-cdn.example/media/09af8cd05001834817988667208/nba1Uo3AzVEA.m4a",
                "6572f5172c5bc0bcc91431e6521700e3",
                13105L
        ));
        map.put("study/sew_clothes/label/chinese.m4a", new DrawVoiceAsset(
                "study/sew_clothes/label/chinese.m4a",
                "https://voice-cdn.example/media/44fdb47a5001834818435709111/p4oZGNzXMIUA.m4a",
                "d7dfcd50252c803b9f32b90f0fc1a557",
                13638L
        ));
        map.put("study/sew_clothes/label/english.m4a", new DrawVoiceAsset(
                "study/sew_clothes/label/english.m4a",
                "https://voice-cdn.example/media/039133785001834818431173235/UJTHglriyR4A.m4a",
                "26bd1e56e04734026cecd6ce7372260f",
                19417L
        ));
        // shade and shadow share the prefix shad, and their Chinese and English clips are all
        // distinct entries with separate arguments.
        map.put("study/shade/label/chinese.m4a", new DrawVoiceAsset(
                "study/shade/label/chinese.m4a",
                "https://voice-cdn.example/media/57785e9b5001834818432462821/nRPgtvlZRVoA.m4a",
                "ddf2a0abb1b0670786cbd6f20ac66c2b",
                11741L
        ));
        map.put("study/shade/label/english.m4a", new DrawVoiceAsset(
                "study/shade/label/english.m4a",
                "https://voice-cdn.example/media/a24575e85001834818433389708/I4LMTPvoNkoA.m4a",
                "6048dcdf75901ec172b2494366fc471b",
                15274L
        ));
        map.put("study/shadow/label/chinese.m4a", new DrawVoiceAsset(
                "study/shadow/label/chinese.m4a",
                "https://voice-cdn.example/media/42a8901d5001834818435609214/DDphyuaQt28A.m4a",
                "31090df0585ca278520a5eb798ace218",
                10627L
        ));
        map.put("study/shadow/label/english.m4a", new DrawVoiceAsset(
                "study/shadow/label/english.m4a",
                "https://voice-cdn.example/media/ea9316dd5001834818434185144/t8tdvftOAkkA.m4a",
                "8ab8fefd59fd82d70656793ae09ff859",
                15869L
        ));
        // shake is followed by two phrases built on it, shake_hands and shake_ones_head, making
        // six entries in a row whose keys begin with study/shake.
        map.put("study/shake/label/chinese.m4a", new DrawVoiceAsset(
                "study/shake/label/chinese.m4a",
                "https://voice-cdn.example/media/f369bc615001834818434516951/uPrPCvFVN2UA.m4a",
                "d243f8fd78d8508832dae1cde885d42e",
                10874L
        ));
        map.put("study/shake/label/english.m4a", new DrawVoiceAsset(
                "study/shake/label/english.m4a",
                "https://voice-cdn.example/media/f36a3bdf5001834818434517642/MekfdEwS7ggA.m4a",
                "160a5101e1e2807e8dc9b2c7bdd07662",
                13741L
        ));
        map.put("study/shake_hands/label/chinese.m4a", new DrawVoiceAsset(
                "study/shake_hands/label/chinese.m4a",
                "https://voice-cdn.example/media/3bde65235001834818435337942/Y4cO0BYYf80A.m4a",
                "12a47059956e819f20424440d2b14ed6",
                11170L
        ));
        map.put("study/shake_hands/label/english.m4a", new DrawVoiceAsset(
                "study/shake_hands/label/english.m4a",
                "https://voice-cdn.example/media/3ba7f9595001834818435307125/AnhFjs5h79MA.m4a",
                "bded4070f782288be8b44343a756f4b2",
                21844L
        ));
        // The folder shake_ones_head has no apostrophe. Word folders use only lowercase letters
        // and underscores, so a key built from text containing an apostrophe would not match.
        map.put("study/shake_ones_head/label/chinese.m4a", new DrawVoiceAsset(
                "study/shake_ones_head/label/chinese.m4a",
                "https://voice-cdn.example/media/e829b5605001834818434071558/QGLqwZSDBgsA.m4a",
                "0f71d307d3f5a18846c8f16e6b722a34",
                11181L
        ));
        map.put("study/shake_ones_head/label/english.m4a", new DrawVoiceAsset(
                "study/shake_ones_head/label/english.m4a",
                "https://voice-cdn.example/media/3bedbf5a5001834818435342910/uUmX05SOsjkA.m4a",
                "ed3681c69ea1f4a8c85ff3a0dcd09af8",
                22078L
        ));
        map.put("study/shall/label/chinese.m4a", new DrawVoiceAsset(
                "study/shall/label/chinese.m4a",
                "https://voice-cdn.example/media/a243da2c5001834818433386976/Jm6jkRJKmP4A.m4a",
                "7e95833d6a754993c1eef1a8c41bb895",
                10971L
        ));
        map.put("study/shall/label/english.m4a", new DrawVoiceAsset(
                "study/shall/label/english.m4a",
                "https://voice-cdn.example/media/b91164d85001834818430295132/Digp7O1OOJcA.m4a",
                "90abab5fc9ae29dbd816bbedbcd18fac",
                14958L
        ));
        // shallow_water follows shall because the key comes from the full phrase, and both stay
        // independent entries.
        map.put("study/shallow_water/label/chinese.m4a", new DrawVoiceAsset(
                "study/shallow_water/label/chinese.m4a",
                "https://voice-cdn.example/media/54c785305001834818432310143/P6fNn14aVTwA.m4a",
                "2dfe469927e17a0dad41083ccab9caba",
                11929L
        ));
        map.put("study/shallow_water/label/english.m4a", new DrawVoiceAsset(
                "study/shallow_water/label/english.m4a",
                "https://voice-cdn.example/media/11efe0465001834818489565123/UgVEvlA7sIkA.m4a",
                "3ef5b16c81af3f5f73dc937758644d2b",
                21826L
        ));
        map.put("study/shame/label/chinese.m4a", new DrawVoiceAsset(
                "study/shame/label/chinese.m4a",
                "https://voice-cdn.example/media/40aa98015001834818435553238/BPqtguuUYkEA.m4a",
                "55c8df3b68665a487dd74e61ef54eb4f",
                12724L
        ));
        map.put("study/shame/label/english.m4a", new DrawVoiceAsset(
                "study/shame/label/english.m4a",
                "https://voice-cdn.example/media/577b87445001834818432468059/EAcC8jdp2TcA.m4a",
                "f53489e062d0b0fa416f39c99b55bc85",
                14521L
        ));
        // The Chinese shampoo entry, at 14143, has a larger long value than most other Chinese
        // entries in this stretch, which shows again that the value is set per entry and not per
        // language.
        map.put("study/shampoo/label/chinese.m4a", new DrawVoiceAsset(
                "study/shampoo/label/chinese.m4a",
                "https://voice-cdn.example/media/60973b5e5001834818432833615/anZMRw32hdQA.m4a",
                "12a236f936d0edb0e3ecf81abc2d51aa",
                14143L
        ));
        map.put("study/shampoo/label/english.m4a", new DrawVoiceAsset(
                "study/shampoo/label/english.m4a",
                "https://voice-cdn.example/media/3bdecaf95001834818435338022/CRasYH6Kb94A.m4a",
                "30576e2bfc678855c5f3c0a73cd4b062",
                17122L
        ));
        // shape and shape_clay are independent keys, and removing shape leaves shape_clay
        // reachable.
        map.put("study/shape/label/chinese.m4a", new DrawVoiceAsset(
                "study/shape/label/chinese.m4a",
                "https://voice-cdn.example/media/15df757a5001834818431922307/u4TIDzKq9oYA.m4a",
                "c0ad0a2632d5ccd64c28b5e39e47faa1",
                11578L
        ));
        map.put("study/shape/label/english.m4a", new DrawVoiceAsset(
                "study/shape/label/english.m4a",
                "https://voice-cdn.example/media/a42d77425001834818433428555/ai7ElQnPXmMA.m4a",
                "b3e07451392d96540c21d7a753ca8591",
                13800L
        ));
        map.put("study/shape_clay/label/chinese.m4a", new DrawVoiceAsset(
                "study/shape_clay/label/chinese.m4a",
                "https://voice-cdn.example/media/0ab8201f5001834818431499033/yBFsAkh1JSwA.m4a",
                "e1984d531a4717d2bbd87de419ca0b7e",
                10642L
        ));
        map.put("study/shape_clay/label/english.m4a", new DrawVoiceAsset(
                "study/shape_clay/label/english.m4a",
                "https://voice-cdn.example/media/42a895245001834818435609374/aiMKftHmZHwA.m4a",
                "3f47d21d401fb7cdaaca1ec617c169cf",
                18421L
        ));
        map.put("study/share/label/chinese.m4a", new DrawVoiceAsset(
                "study/share/label/chinese.m4a",
                "https://voice-cdn.example/media/a22eedba5001834818433371415/sJdqSaAWeO8A.m4a",
                "4bfa4accbf3d99e86243988ee0f71dca",
                11703L
        ));
        map.put("study/share/label/english.m4a", new DrawVoiceAsset(
                "study/share/label/english.m4a",
                "https://voice-cdn.example/media/18f0774e5001834818489867234/Ph527tsxYsUA.m4a",
                "27c93c76fe9079ff3bce1f13d8783cb3",
                14051L
        ));
        // The shark pair uses 22950 for the Chinese clip, one of the few Chinese values above
        // 20000. These literals can only be checked against the asset they describe, not against
        // each other.
        map.put("study/shark/label/chinese.m4a", new DrawVoiceAsset(
                "study/shark/label/chinese.m4a",
                "https://voice-cdn.example/media/66fd94b65001834816415840511/45cDlkSa7QMA.m4a",
                "4784322b4f134319349d2e8899828d55",
                22950L
        ));
        map.put("study/shark/label/english.m4a", new DrawVoiceAsset(
                "study/shark/label/english.m4a",
                "https://voice-cdn.example/media/a393c1745001834816416134224/ex0arwVjldkA.m4a",
                "b60ab6cbc4bd43e2072f25efbd37f95e",
                15270L
        ));
        map.put("study/sharp/label/chinese.m4a", new DrawVoiceAsset(
                "study/sharp/label/chinese.m4a",
                "https://voice-cdn.example/media/42eff3485001834818435647844/NschD44GdbwA.m4a",
                "570ec177826b18a8eca89d5d21493502",
                11039L
        ));
        // sharp is the fourth and last word with an _m variant. Its English arguments are copied
        // by study/sharp_m/label/english.m4a.
        map.put("study/sharp/label/english.m4a", new DrawVoiceAsset(
                "study/sharp/label/english.m4a",
                "https://voice-cdn.example/media/11ee5e155001834818489562996/Ry5KoWn7hKMA.m4a",
                "9e58b68dd94de498c167508e70c0979d",
                14110L
        ));
        // sharp_m has its own Chinese clip, with a long value of 22774, while its English entry
        // below reuses the plain sharp English arguments.
        map.put("study/sharp_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/sharp_m/label/chinese.m4a",
                "https://voice-cdn.example/media/54b8d09f5001834818432306756/6AatJyUqirwA.m4a",
                "095d14d0dc698372a075b2845b4b54b0",
                22774L
        ));
        // Repeats the sharp English arguments exactly, ending with 14110. Any change to the
        // English clip for sharp has to be mirrored here.
        map.put("study/sharp_m/label/english.m4a", new DrawVoiceAsset(
                "study/sharp_m/label/english.m4a",
                "https://voice-cdn.example/media/11ee5e155001834818489562996/Ry5KoWn7hKMA.m4a",
                "9e58b68dd94de498c167508e70c0979d",
                14110L
        ));
        // sharpener is not an _m variant and shares nothing with sharp or sharp_m. It sorts after
        // sharp_m because '_' comes before 'e' in character order.
        map.put("study/sharpener/label/chinese.m4a", new DrawVoiceAsset(
                "study/sharpener/label/chinese.m4a",
                "https://voice-cdn.example/media/cf7ed8085001834817675237718/FSR0LwnLrWAA.m4a",
                "72a966abff7c5f10d5f25b8bc927e5b6",
                12697L
        ));
        map.put("study/sharpener/label/english.m4a", new DrawVoiceAsset(
                "study/sharpener/label/english.m4a",
                "https://voice-cdn.example/media/d68c875e5001834817675540441/Z4VHFalddqoA.m4a",
                "518715156b820a1f9a3b6883d593c906",
                17255L
        ));
        map.put("study/shave/label/chinese.m4a", new DrawVoiceAsset(
                "study/shave/label/chinese.m4a",
                "https://voice-cdn.example/media/0a48437b5001834818431433086/EPD84gejXrwA.m4a",
                "75a5841c591e69a634a8cbd5119892aa",
                22939L
        ));
        map.put("study/shave/label/english.m4a", new DrawVoiceAsset(
                "study/shave/label/english.m4a",
                "https://voice-cdn.example/media/b910699f5001834818430293816/IhVKfUcBNmQA.m4a",
                "a64c931ac4296875f0a37a8662a1aed8",
                14594L
        ));
        // The Chinese entry for she carries 8536L, the smallest long literal in the method. It is
        // the only entry below 10000.
        map.put("study/she/label/chinese.m4a", new DrawVoiceAsset(
                "study/she/label/chinese.m4a",
                "https://voice-cdn.example/media/b91050dd5001834818430293274/X99AqYstqKYA.m4a",
                "d7619693d56d8949e6bc5a0f04d97cac",
                8536L
        ));
        map.put("study/she/label/english.m4a", new DrawVoiceAsset(
                "study/she/label/english.m4a",
                "https://voice-cdn.example/media/46a3ebbd5001834818490405606/Cn8Qanmp9aYA.m4a",
                "181e7c132693315cf6e675483d10b36d",
                12090L
        ));
        // she, sheep and sheet follow one another because each longer name extends or follows the
        // one before it in character order, so the written order still matches key order.
        map.put("study/sheep/label/chinese.m4a", new DrawVoiceAsset(
                "study/sheep/label/chinese.m4a",
                "https://voice-cdn.example/media/430bdf565001834816211533824/WihHWCCSEt0A.m4a",
                "e0cab111db1dfaa57b6cc3a396fccc89",
                22612L
        ));
        map.put("study/sheep/label/english.m4a", new DrawVoiceAsset(
                "study/sheep/label/english.m4a",
                "https://voice-cdn.example/media/f417eb935001834816210485051/esFaqKeempkA.m4a",
                "9b2d3dbf173cb4f8df18b5d6dbaa5e6e",
                13262L
        ));
        map.put("study/sheet/label/chinese.m4a", new DrawVoiceAsset(
                "study/sheet/label/chinese.m4a",
                "https://voice-cdn.example/media/0a4846b05001834818431433102/oOCC5XaZUBEA.m4a",
                "000f813831db41835315c6c75eda1bfb",
                11587L
        ));
        map.put("study/sheet/label/english.m4a", new DrawVoiceAsset(
                "study/sheet/label/english.m4a",
                "https://voice-cdn.example/media/a70036865001834818433596625/vaaycvv9tBkA.m4a",
                "ca92dd0fb479f894de06b14ecd2e9a02",
                14360L
        ));
        map.put("study/shelf/label/chinese.m4a", new DrawVoiceAsset(
                "study/shelf/label/chinese.m4a",
                "https://voice-cdn.example/media/0cd6d7225001834818489301419/oxlWj46SQcgA.m4a",
                "04f13824d2faef4db3d9d1cf1e1e065c",
                10841L
        ));
        map.put("study/shelf/label/english.m4a", new DrawVoiceAsset(
                "study/shelf/label/english.m4a",
                "https://voice-cdn.example/media/b911697a5001834818430295260/9Bmr3rYEivYA.m4a",
                "03637100ca34f4deb55a9af6a05402c5",
                13407L
        ));
        // shelf, shell and shelter are kept as separate folders. shell sorts before shelter
        // because 'l' comes before 't' at the fifth character.
        map.put("study/shell/label/chinese.m4a", new DrawVoiceAsset(
                "study/shell/label/chinese.m4a",
                "https://voice-cdn.example/media/a15e08835001834815885442390/gkALgDexFe4A.m4a",
                "580f270b11aea9703e8b0d9189d8ede1",
                23391L
        ));
        map.put("study/shell/label/english.m4a", new DrawVoiceAsset(
                "study/shell/label/english.m4a",
                "https://voice-cdn.example/media/03815e235001834818431167684/Zg7ca7XvTJUA.m4a",
                "9cc6cbad6d2d3d07e0a552fa075a81a4",
                15109L
        ));
        map.put("study/shelter/label/chinese.m4a", new DrawVoiceAsset(
                "study/shelter/label/chinese.m4a",
                "https://voice-cdn.example/media/09ae8d915001834817988665805/DoskRRmXTTsA.m4a",
                "e9c2a1ada8106530fc944f10b40ce0d3",
                11322L
        ));
        map.put("study/shelter/label/english.m4a", new DrawVoiceAsset(
                "study/shelter/label/english.m4a",
                "https://voice-cdn.example/media/e82a2c9d5001834818434072068/PAohIytKuDAA.m4a",
                "9e286e348fdf5bdf0b9d3577488be73d",
                16207L
        ));
        // shield is the last pair written. A map that keeps insertion order, such as
        // LinkedHashMap, lists these two entries last among the ones added here, while a HashMap
        // keeps no order at all.
        map.put("study/shield/label/chinese.m4a", new DrawVoiceAsset(
                "study/shield/label/chinese.m4a",
                "https://voice-cdn.example/media/ea91823e5001834818434182508/sd6mOJiu95cA.m4a",
                "e604e4dff3ef241b6ea66bbd5bc1cdb3",
                11578L
        ));
        // The method ends after this put, so a caller reading the map right afterwards sees all
        // one hundred entries unless the map's own rules dropped or rejected one.
        map.put("study/shield/label/english.m4a", new DrawVoiceAsset(
                "study/shield/label/english.m4a",
                "https://voice-cdn.example/media/42b6daba5001834818435612433/aKfbFBiFARoA.m4a",
                "5a25bebe6269b4976f8f4eff8f3c824f",
                15356L
        ));
    }
}
