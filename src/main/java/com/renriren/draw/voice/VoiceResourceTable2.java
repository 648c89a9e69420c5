/*
 * Fills a caller-supplied map with voice-clip descriptors, one per relative clip path, in one
 * fixed sequence of Map.put calls. Each key has the form study/<stem>/label/<chinese|english>.m4a,
 * and every stem appears exactly twice, once per language, giving 100 keys for 50 stems running
 * alphabetically from k_b to land. Each value is a new DrawVoiceAsset built from the same path, a
 * media URL, a 32-character hex string and a long literal. The class keeps no state of its own, so
 * the passed map is the only thing changed.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds no fields and cannot be instantiated or subclassed, so registerEntries is its only use.
 * Being package-private, only code in com.renriren.draw.voice can reach it. Whatever owns the map
 * decides when this table is merged and what else is merged into the same map.
 */
final class VoiceResourceTable2 {
    /**
     * The private constructor blocks instantiation from outside, and no code in the class calls
     * it, so no instance of this class is ever made.
     */
    private VoiceResourceTable2() {
    }

    /**
     * Adds the 100 path-to-asset pairs to the given map and returns nothing; the caller sees the
     * result only through the map. The map must be non-null and must accept put, or the first call
     * throws and no entry is added (NullPointerException for null, UnsupportedOperationException
     * from an unmodifiable map). Because Map.put replaces any existing value for a key, an entry
     * already in the map under one of these paths is overwritten. If several registrars feed one
     * map, the one called last wins for any shared path. Calling this twice leaves the size the
     * same but swaps in freshly built asset objects.
     */
    static void registerEntries(Map<String, DrawVoiceAsset> entries) {
        // The same path string is passed as both the map key and the first constructor argument,
        // and this holds for every row below. A lookup by path therefore returns an asset that
        // reports that same path. This URL, hex string and long triple also appears in the chinese
        // rows for k_s, l_b and l_s, but each row builds its own DrawVoiceAsset, so the four
        // values are separate objects with equal arguments.
        entries.put("study/k_b/label/chinese.m4a", new DrawVoiceAsset("study/k_b/label/chinese.m4a", "https://media.example/voice/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        // The english row for k_b reuses the same triple as the english row for k_s. So a get on
        // either of these two keys yields assets with matching URL, hex string and long. The l_b
        // and l_s english rows use different triples, so only the chinese side of those letter
        // rows matches k_b.
        entries.put("study/k_b/label/english.m4a", new DrawVoiceAsset("study/k_b/label/english.m4a", "https://media.example/voice/b1febc3e5001834816416793250/1dZIRCPNZWMA.m4a", "587c75a04f7ae4bcad7ae9b31b098324", 11200L));
        entries.put("study/k_s/label/chinese.m4a", new DrawVoiceAsset("study/k_s/label/chinese.m4a", "https://media.example/voice/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        entries.put("study/k_s/label/english.m4a", new DrawVoiceAsset("study/k_s/label/english.m4a", "https://media.example/voice/b1febc3e5001834816416793250/1dZIRCPNZWMA.m4a", "587c75a04f7ae4bcad7ae9b31b098324", 11200L));
        // From here on, stems are ordinary words or phrases, and each one's chinese row comes
        // before its english row. Insertion order matters only if the caller's map keeps it, as a
        // LinkedHashMap does. A HashMap gives no order, and a TreeMap would re-sort by key, which
        // already matches the alphabetical order used here.
        entries.put("study/kangaroo/label/chinese.m4a", new DrawVoiceAsset("study/kangaroo/label/chinese.m4a", "https://media.example/voice/a3847cc15001834816416129773/zfSt1FWJ2JEA.m4a", "dcf987a30f93e2a0dff63e7dbd0f225b", 23398L));
        entries.put("study/kangaroo/label/english.m4a", new DrawVoiceAsset("study/kangaroo/label/english.m4a", "https://media.example/voice/a38485495001834816416129979/Z6GOcOJ8k3EA.m4a", "4f4d07a743a3eafb2996a21ca5dc2466", 18279L));
        entries.put("study/keep/label/chinese.m4a", new DrawVoiceAsset("study/keep/label/chinese.m4a", "https://media.example/voice/f18100845001834818434476058/wGH44AiNwjsA.m4a", "5ffba9e846405b857ade1e858edb9dc3", 11808L));
        entries.put("study/keep/label/english.m4a", new DrawVoiceAsset("study/keep/label/english.m4a", "https://media.example/voice/54b9ed7e5001834818432308843/hBWedjV9twcA.m4a", "8738dca0a2d096390cec38a505b8ebce", 12379L));
        // Multi-word stems join their words with underscores inside a single path segment, for
        // example keep_to_the_right. The key still has exactly four slash-separated segments, so
        // code that splits a key on slashes sees the same shape as for one-word stems.
        entries.put("study/keep_to_the_right/label/chinese.m4a", new DrawVoiceAsset("study/keep_to_the_right/label/chinese.m4a", "https://media.example/voice/f838be685001834818434737665/htoOwPpmsHEA.m4a", "f1ffaeb11f338dc66fd9b93dd828f9be", 13120L));
        entries.put("study/keep_to_the_right/label/english.m4a", new DrawVoiceAsset("study/keep_to_the_right/label/english.m4a", "https://media.example/voice/00cf84335001834818431013507/t7mEqr09d3UA.m4a", "5941ca21e37f17a42ac967a3958969aa", 20161L));
        entries.put("study/keep_your_desk_clean/label/chinese.m4a", new DrawVoiceAsset("study/keep_your_desk_clean/label/chinese.m4a", "https://media.example/voice/09afa7375001834817988667872/qpZpsIG2CbIA.m4a", "780554c502654e1a1a7967a1f8ddb041", 21497L));
        entries.put("study/keep_your_desk_clean/label/english.m4a", new DrawVoiceAsset("study/keep_your_desk_clean/label/english.m4a", "https://media.example/voice/09b010c95001834817988668011/n1hUZmJAepIA.m4a", "85d72e1e65f5b164e3d569df1151a434", 25233L));
        // Rows whose stems share a leading prefix, such as kettle, key and keyboard, are still
        // separate keys. Map lookup is by exact string equality, so a partial path such as
        // study/key matches none of them.
        entries.put("study/kettle/label/chinese.m4a", new DrawVoiceAsset("study/kettle/label/chinese.m4a", "https://media.example/voice/07f206575001834818431331184/QZQ0ejFSoasA.m4a", "62a308bc85cf658a1b896c29093e6ca2", 12085L));
        entries.put("study/kettle/label/english.m4a", new DrawVoiceAsset("study/kettle/label/english.m4a", "https://media.example/voice/3bddb2575001834818435336031/xVaIYbgf9iUA.m4a", "efd34f03bc3ea8ca255121d3b6b70fc9", 14029L));
        entries.put("study/key/label/chinese.m4a", new DrawVoiceAsset("study/key/label/chinese.m4a", "https://media.example/voice/0a46b2d55001834818431430524/lESbdt62kiEA.m4a", "e17bac6764d27fc61e087d7664a2e8de", 11409L));
        entries.put("study/key/label/english.m4a", new DrawVoiceAsset("study/key/label/english.m4a", "https://media.example/voice/a22cc4325001834818022802423/jHclSqyAHDsA.m4a", "a6e926a21a176ed41f3d2d395109ba68", 11809L));
        entries.put("study/keyboard/label/chinese.m4a", new DrawVoiceAsset("study/keyboard/label/chinese.m4a", "https://media.example/voice/a244d5445001834818433388282/eCDG48oLgGEA.m4a", "80f5302bbabf46b074044fc5db663186", 11436L));
        entries.put("study/keyboard/label/english.m4a", new DrawVoiceAsset("study/keyboard/label/english.m4a", "https://media.example/voice/e82913b95001834818434070057/gBPMNdjBeKAA.m4a", "8292f2ac1439928482410d0022ad8c31", 17166L));
        entries.put("study/kick/label/chinese.m4a", new DrawVoiceAsset("study/kick/label/chinese.m4a", "https://media.example/voice/08199ae75001834818431357768/XKiA2hjVPzQA.m4a", "16eec8937c529a2a30b672547d4dfe41", 9536L));
        entries.put("study/kick/label/english.m4a", new DrawVoiceAsset("study/kick/label/english.m4a", "https://media.example/voice/60972b405001834818432833284/ArYUN9KbbqIA.m4a", "f412171b699a25916f1f4b33990a974f", 11684L));
        entries.put("study/kid/label/chinese.m4a", new DrawVoiceAsset("study/kid/label/chinese.m4a", "https://media.example/voice/a22cc8da5001834818022802557/iusubFbMTBQA.m4a", "1d62bdd58b9f1867c1581c0fbd06c8a6", 11057L));
        entries.put("study/kid/label/english.m4a", new DrawVoiceAsset("study/kid/label/english.m4a", "https://media.example/voice/07e3d03d5001834818431328409/VCxSdKXCMhYA.m4a", "58e9a4bb210fc6f44240fa672dc2774a", 12937L));
        // The chinese and english rows of one stem can point at URLs with unrelated directory
        // parts and very different long literals. For example, kill pairs 22807L with 12589L, so
        // nothing in the table ties the two languages of one stem to a shared value.
        entries.put("study/kill/label/chinese.m4a", new DrawVoiceAsset("study/kill/label/chinese.m4a", "https://media.example/voice/a22dd0b35001834818022804161/8xtZaDa6qc0A.m4a", "d6a6d97986bb5b2db1379489bcd9938f", 22807L));
        entries.put("study/kill/label/english.m4a", new DrawVoiceAsset("study/kill/label/english.m4a", "https://media.example/voice/c20b96055001834818430645389/dfHZUZVLLOcA.m4a", "c80f079687c473eefe8bd9dd1eb62cd4", 12589L));
        entries.put("study/kill_insects/label/chinese.m4a", new DrawVoiceAsset("study/kill_insects/label/chinese.m4a", "https://media.example/voice/ea9202825001834818434183259/xeWfRaUxIPYA.m4a", "a47ac73d1feb9f774b31b80369b3eb2d", 12208L));
        entries.put("study/kill_insects/label/english.m4a", new DrawVoiceAsset("study/kill_insects/label/english.m4a", "https://media.example/voice/52e2db5f5001834818432277632/8A0GxcrC9OIA.m4a", "c0f1a2d5bf5ed556f018d11386bebb76", 23091L));
        entries.put("study/kilogram/label/chinese.m4a", new DrawVoiceAsset("study/kilogram/label/chinese.m4a", "https://media.example/voice/577b1ce95001834818432467857/LP9Fgk3PgKAA.m4a", "52638627298fd30396865dc8b3527cca", 11827L));
        entries.put("study/kilogram/label/english.m4a", new DrawVoiceAsset("study/kilogram/label/english.m4a", "https://media.example/voice/0a474c9b5001834818431431871/GoqZfvc6WFcA.m4a", "f3939803c4501c2385b3142debba631d", 17481L));
        // The _m stem variant has its own chinese clip, but its english row repeats the exact URL,
        // hex string and 17481L of the plain kilogram english row. A lookup of
        // study/kilogram_m/label/english.m4a and of study/kilogram/label/english.m4a therefore
        // gives equal arguments. Changing one row's literals does not affect the other, since each
        // row is its own constructor call.
        entries.put("study/kilogram_m/label/chinese.m4a", new DrawVoiceAsset("study/kilogram_m/label/chinese.m4a", "https://media.example/voice/0c9e99385001834818431535512/gQwy9geM9lIA.m4a", "8fe1b2e2d4a07843ec41387f76ac125a", 10855L));
        entries.put("study/kilogram_m/label/english.m4a", new DrawVoiceAsset("study/kilogram_m/label/english.m4a", "https://media.example/voice/0a474c9b5001834818431431871/GoqZfvc6WFcA.m4a", "f3939803c4501c2385b3142debba631d", 17481L));
        // The kilometer and kilometre chinese rows share the URL, hex string and 11162L. Their
        // english rows differ (19439L versus 19123L), so the two spellings match only on the
        // chinese side.
        entries.put("study/kilometer/label/chinese.m4a", new DrawVoiceAsset("study/kilometer/label/chinese.m4a", "https://media.example/voice/0952ee905001834817988613586/MgAWnJBd77YA.m4a", "001afd162cecb27eb326e35500f826c1", 11162L));
        entries.put("study/kilometer/label/english.m4a", new DrawVoiceAsset("study/kilometer/label/english.m4a", "https://media.example/voice/e81af7c35001834818434067925/wzWLgkcadtcA.m4a", "b1a9150f18bbb22cbc20d04e6dd47349", 19439L));
        entries.put("study/kilometre/label/chinese.m4a", new DrawVoiceAsset("study/kilometre/label/chinese.m4a", "https://media.example/voice/0952ee905001834817988613586/MgAWnJBd77YA.m4a", "001afd162cecb27eb326e35500f826c1", 11162L));
        entries.put("study/kilometre/label/english.m4a", new DrawVoiceAsset("study/kilometre/label/english.m4a", "https://media.example/voice/8395d4bd5001834818429344152/QoeYIIRhlxUA.m4a", "6ccdd8cf8366b8052af877490d08474e", 19123L));
        entries.put("study/kim/label/chinese.m4a", new DrawVoiceAsset("study/kim/label/chinese.m4a", "https://media.example/voice/0c9e999d5001834818431535544/SzXObfZyqBoA.m4a", "5a2f21c84f92c7eb0efbb202990a1dfc", 8386L));
        entries.put("study/kim/label/english.m4a", new DrawVoiceAsset("study/kim/label/english.m4a", "https://media.example/voice/6096965f5001834818432832086/WF5peQM9uWgA.m4a", "5beab2583f666bd0e9405f136ba257e6", 12711L));
        // The english rows of kind, kind_m and kind_mm all use one triple ending in 13449L, while
        // each of the three has a distinct chinese row. That gives three chinese clips but one
        // english clip across the stem and its suffixed forms.
        entries.put("study/kind/label/chinese.m4a", new DrawVoiceAsset("study/kind/label/chinese.m4a", "https://media.example/voice/f18108df5001834818434476242/EGl25M7rIucA.m4a", "d7763f34b9f0711f78014c0d8fb08ad3", 12908L));
        entries.put("study/kind/label/english.m4a", new DrawVoiceAsset("study/kind/label/english.m4a", "https://media.example/voice/a43bb5605001834818433431496/oArFQf9Hb04A.m4a", "673ce7bb969dff741c1d8576f6e048f6", 13449L));
        entries.put("study/kind_m/label/chinese.m4a", new DrawVoiceAsset("study/kind_m/label/chinese.m4a", "https://media.example/voice/ea818adc5001834818434176152/GYZfK6FBqFIA.m4a", "c94262a11302cfa824125b3344a9e3eb", 12116L));
        entries.put("study/kind_m/label/english.m4a", new DrawVoiceAsset("study/kind_m/label/english.m4a", "https://media.example/voice/a43bb5605001834818433431496/oArFQf9Hb04A.m4a", "673ce7bb969dff741c1d8576f6e048f6", 13449L));
        // The _mm suffix sorts after _m here because the keys share the prefix up to the
        // underscore, and then "m/" is compared with "mm" at the next character. '/' sorts before
        // 'm', so the row order stays consistent with plain string order.
        entries.put("study/kind_mm/label/chinese.m4a", new DrawVoiceAsset("study/kind_mm/label/chinese.m4a", "https://media.example/voice/f18104ff5001834818434476170/JG2s3XiEa7wA.m4a", "f4482cd28cf5e6be4868809c073b50f9", 10846L));
        entries.put("study/kind_mm/label/english.m4a", new DrawVoiceAsset("study/kind_mm/label/english.m4a", "https://media.example/voice/a43bb5605001834818433431496/oArFQf9Hb04A.m4a", "673ce7bb969dff741c1d8576f6e048f6", 13449L));
        entries.put("study/king/label/chinese.m4a", new DrawVoiceAsset("study/king/label/chinese.m4a", "https://media.example/voice/0b26c9d55001834818489295759/3fEKWSGxomIA.m4a", "78c11dc052321f97fbf7babc66522ec0", 10404L));
        entries.put("study/king/label/english.m4a", new DrawVoiceAsset("study/king/label/english.m4a", "https://media.example/voice/15e09fe05001834818431924752/cinLadjlqlYA.m4a", "28062614ff7893c54431ec8269d108f2", 13675L));
        entries.put("study/kiss/label/chinese.m4a", new DrawVoiceAsset("study/kiss/label/chinese.m4a", "https://media.example/voice/ea832fe55001834818434179149/PWOQZwdccaIA.m4a", "813c812acdfc56783625596704e45e2c", 11225L));
        entries.put("study/kiss/label/english.m4a", new DrawVoiceAsset("study/kiss/label/english.m4a", "https://media.example/voice/5768f3c85001834818432457488/ng85kBzlWjkA.m4a", "64c68df9165c1495a90e0ae94c578c95", 12554L));
        entries.put("study/kitchen/label/chinese.m4a", new DrawVoiceAsset("study/kitchen/label/chinese.m4a", "https://media.example/voice/ef4ef9255001834818434394294/Mlq6XuAOaasA.m4a", "72255749a2b79170362af9626530baeb", 11390L));
        entries.put("study/kitchen/label/english.m4a", new DrawVoiceAsset("study/kitchen/label/english.m4a", "https://media.example/voice/a43c3c995001834818433432326/YySZYGGEfaQA.m4a", "9449a4d2c41a3d43d39a50158b8bee29", 16294L));
        entries.put("study/kite/label/chinese.m4a", new DrawVoiceAsset("study/kite/label/chinese.m4a", "https://media.example/voice/52bbe3ba5001834818432252418/o06AyDIePsoA.m4a", "d69bcbeb64efa969ded0144ed32455c3", 11086L));
        entries.put("study/kite/label/english.m4a", new DrawVoiceAsset("study/kite/label/english.m4a", "https://media.example/voice/c96817075001834818488732516/pHT80YSjOfkA.m4a", "bcbb1526f00ecb9cc3ab975d745d70fa", 13571L));
        entries.put("study/kitten/label/chinese.m4a", new DrawVoiceAsset("study/kitten/label/chinese.m4a", "https://media.example/voice/52e36c485001834818432278757/0uATJfmGBAsA.m4a", "8a78f13dd4a9e000de1d036d96e41c83", 10922L));
        entries.put("study/kitten/label/english.m4a", new DrawVoiceAsset("study/kitten/label/english.m4a", "https://media.example/voice/081a95dc5001834818431359062/qsBcTUL0IvUA.m4a", "5d2e85bbbd6d0d8c4d3a540f6d1710d6", 15572L));
        // Every long literal in this table lies between 8386L, on the kim chinese row, and 25233L,
        // on the keep_your_desk_clean english row. No row uses zero or a negative value.
        entries.put("study/kiwi/label/chinese.m4a", new DrawVoiceAsset("study/kiwi/label/chinese.m4a", "https://media.example/voice/f5eb927a5001834817251451095/I0GVVAGEJOEA.m4a", "0ddedd0a9b029b8ffde7757612e423d3", 12808L));
        entries.put("study/kiwi/label/english.m4a", new DrawVoiceAsset("study/kiwi/label/english.m4a", "https://media.example/voice/ecbf1cc15001834817251078907/Qjdr2NIXIzUA.m4a", "febfd2b8ad628e2864d86ff388662959", 14112L));
        entries.put("study/knead_dough/label/chinese.m4a", new DrawVoiceAsset("study/knead_dough/label/chinese.m4a", "https://media.example/voice/014ea7d95001834818431084082/VSrOpwbEPq0A.m4a", "a75280a2324c79c1d3b5c0e8a87ac7a8", 11494L));
        entries.put("study/knead_dough/label/english.m4a", new DrawVoiceAsset("study/knead_dough/label/english.m4a", "https://media.example/voice/52bc68585001834818432253271/PlMoUykgUtgA.m4a", "fbdcf7a6ecfcbc52a67b7757302d1924", 15824L));
        entries.put("study/knee/label/chinese.m4a", new DrawVoiceAsset("study/knee/label/chinese.m4a", "https://media.example/voice/a2309b9c5001834818433374630/QbyPkAQ67CUA.m4a", "82a8392a59924ee2210a701699c7cf1b", 11468L));
        entries.put("study/knee/label/english.m4a", new DrawVoiceAsset("study/knee/label/english.m4a", "https://media.example/voice/c25692695001834818488422891/LYhCLI7mWUEA.m4a", "9a4e9fffc92668c4d378426f56d3fb36", 11639L));
        entries.put("study/kneel/label/chinese.m4a", new DrawVoiceAsset("study/kneel/label/chinese.m4a", "https://media.example/voice/bffd29bb5001834818430582343/A1QTzs4MnWsA.m4a", "bce3770ff04684ed084531d4bac693bc", 22988L));
        entries.put("study/kneel/label/english.m4a", new DrawVoiceAsset("study/kneel/label/english.m4a", "https://media.example/voice/014ea8005001834818431084098/PN6GnrVopPIA.m4a", "261d51bb2fbe3e6d94b57018d075437f", 12673L));
        entries.put("study/knife/label/chinese.m4a", new DrawVoiceAsset("study/knife/label/chinese.m4a", "https://media.example/voice/f1492f815001834818434443745/68RiWoD7yj8A.m4a", "b69eeb4008aa1280a52eb8b0316955b1", 22655L));
        entries.put("study/knife/label/english.m4a", new DrawVoiceAsset("study/knife/label/english.m4a", "https://media.example/voice/b90113825001834818430288932/aOv0NFjJnsEA.m4a", "6305f1515551d319f944d158b8e1a6e7", 13011L));
        entries.put("study/knob/label/chinese.m4a", new DrawVoiceAsset("study/knob/label/chinese.m4a", "https://media.example/voice/0b26ce0d5001834818489295850/VrKhNiZzaakA.m4a", "fbc62c8e07378ffb859aaf1567e09c6e", 11237L));
        entries.put("study/knob/label/english.m4a", new DrawVoiceAsset("study/knob/label/english.m4a", "https://media.example/voice/0819a3615001834818431357960/oX44nE22tmYA.m4a", "4b5f8fcf0261ad52644f450b97cad75c", 11057L));
        // Underscore-joined phrases sort by their first word, so knock_on_the_door falls between
        // knob and know. That is what String.compareTo gives, since '_' is compared character by
        // character like any other symbol.
        entries.put("study/knock_on_the_door/label/chinese.m4a", new DrawVoiceAsset("study/knock_on_the_door/label/chinese.m4a", "https://media.example/voice/ea920b235001834818434183467/mEqDl79TxYgA.m4a", "9431eaddf986bcb84773a3e0e770afb2", 11268L));
        entries.put("study/knock_on_the_door/label/english.m4a", new DrawVoiceAsset("study/knock_on_the_door/label/english.m4a", "https://media.example/voice/c969a76c5001834818488735059/aaZa1i7NPIcA.m4a", "313b5d72fd3020833d2d1ca0d6003f04", 21740L));
        entries.put("study/know/label/chinese.m4a", new DrawVoiceAsset("study/know/label/chinese.m4a", "https://media.example/voice/09af12595001834817988666677/zSQBKaWaHh4A.m4a", "6114730796607f3c93f8747f28e29289", 10774L));
        entries.put("study/know/label/english.m4a", new DrawVoiceAsset("study/know/label/english.m4a", "https://media.example/voice/577b9ceb5001834818432468588/77a8U47tbN8A.m4a", "74c6f84d859b9d2c3f0d13aca3aa6227", 10645L));
        // Same pattern as kilogram_m: know_m has a distinct chinese clip, but its english row
        // copies the plain know english row, 10645L and all.
        entries.put("study/know_m/label/chinese.m4a", new DrawVoiceAsset("study/know_m/label/chinese.m4a", "https://media.example/voice/8cfc9c885001834818429754455/gek1SyzbE1wA.m4a", "8a6b8f913885bdfe2c6b6042da89ab66", 11884L));
        entries.put("study/know_m/label/english.m4a", new DrawVoiceAsset("study/know_m/label/english.m4a", "https://media.example/voice/577b9ceb5001834818432468588/77a8U47tbN8A.m4a", "74c6f84d859b9d2c3f0d13aca3aa6227", 10645L));
        entries.put("study/knowledge/label/chinese.m4a", new DrawVoiceAsset("study/knowledge/label/chinese.m4a", "https://media.example/voice/09afa75e5001834817988667888/YXsEZUuFraEA.m4a", "e9914cc98df71c15dd99ed6b69e97712", 23131L));
        entries.put("study/knowledge/label/english.m4a", new DrawVoiceAsset("study/knowledge/label/english.m4a", "https://media.example/voice/52bc70185001834818432253415/iiOkJV2yj7oA.m4a", "0fcc26c6de068be1392532fb3ff041d9", 15531L));
        entries.put("study/koi/label/chinese.m4a", new DrawVoiceAsset("study/koi/label/chinese.m4a", "https://media.example/voice/6087c7fe5001834818432828071/kO9xmCd3r2UA.m4a", "cd7a4f6d64edbf787d62e0c1d0e04578", 10675L));
        entries.put("study/koi/label/english.m4a", new DrawVoiceAsset("study/koi/label/english.m4a", "https://media.example/voice/09b011555001834817988668059/AIfHyaSiM38A.m4a", "024a127e45f9b64725536ae28b5972d9", 11298L));
        entries.put("study/kudzu_root/label/chinese.m4a", new DrawVoiceAsset("study/kudzu_root/label/chinese.m4a", "https://media.example/voice/57696e9c5001834818432458043/ydiARl1pQaoA.m4a", "045b233a0d2d1fb0674984aa561cd3fa", 10549L));
        entries.put("study/kudzu_root/label/english.m4a", new DrawVoiceAsset("study/kudzu_root/label/english.m4a", "https://media.example/voice/bfed4b465001834818430576549/aWPhqBkNJj0A.m4a", "14010277cd29cf743f30485ccfcca385", 19652L));
        // kung_fu closes the k stems. Nothing in the method separates the letter groups, so the l
        // rows that follow go into the same map in the same single pass.
        entries.put("study/kung_fu/label/chinese.m4a", new DrawVoiceAsset("study/kung_fu/label/chinese.m4a", "https://media.example/voice/b90179585001834818430289012/gFAOjApcaSUA.m4a", "472a5944e644328d8e5a871ea61436ff", 11073L));
        entries.put("study/kung_fu/label/english.m4a", new DrawVoiceAsset("study/kung_fu/label/english.m4a", "https://media.example/voice/09af1a335001834817988666824/vT0a0MM8GuwA.m4a", "cd94f560d6efde037f3b690dc81f1ab0", 17456L));
        // The letter rows l_b and l_s reuse the one chinese triple already shared by k_b and k_s,
        // so four keys in this table map to assets built from identical arguments. Their english
        // rows each have their own URL and numbers, unlike k_b and k_s, whose english rows match
        // each other.
        entries.put("study/l_b/label/chinese.m4a", new DrawVoiceAsset("study/l_b/label/chinese.m4a", "https://media.example/voice/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        entries.put("study/l_b/label/english.m4a", new DrawVoiceAsset("study/l_b/label/english.m4a", "https://media.example/voice/40a61e005001834817252367544/hF89pmdoN98A.m4a", "2f2c688ea86f781568b7febf663cc8e6", 12548L));
        entries.put("study/l_s/label/chinese.m4a", new DrawVoiceAsset("study/l_s/label/chinese.m4a", "https://media.example/voice/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        entries.put("study/l_s/label/english.m4a", new DrawVoiceAsset("study/l_s/label/english.m4a", "https://media.example/voice/a8aaa6665001834816416394279/VZcnDKsTUwUA.m4a", "6e0680fa571a58dd5c06a181c6828fbf", 12153L));
        entries.put("study/labour_day/label/chinese.m4a", new DrawVoiceAsset("study/labour_day/label/chinese.m4a", "https://media.example/voice/b91175a15001834818430295519/a19X0dJJ3ckA.m4a", "e6946a744cf7f3aea5c1d61f44d60725", 13721L));
        entries.put("study/labour_day/label/english.m4a", new DrawVoiceAsset("study/labour_day/label/english.m4a", "https://media.example/voice/0c8d9dbd5001834818431527615/AJCueNXjyDMA.m4a", "02c3921daf5019c3d51bcf7604726149", 17579L));
        // lack and lack_m follow the same split as know and know_m: separate chinese clips, with
        // the english row of lack_m repeating lack's URL, hex string and 12358L.
        entries.put("study/lack/label/chinese.m4a", new DrawVoiceAsset("study/lack/label/chinese.m4a", "https://media.example/voice/0cd884c25001834818489304614/HIdlZEDA0SoA.m4a", "5424d78c85673e3e9f3da5129a232953", 11288L));
        entries.put("study/lack/label/english.m4a", new DrawVoiceAsset("study/lack/label/english.m4a", "https://media.example/voice/bfed54455001834818430576782/GakHY3OBC9YA.m4a", "c982ef4c031b7cd296c067751c42e1fc", 12358L));
        entries.put("study/lack_m/label/chinese.m4a", new DrawVoiceAsset("study/lack_m/label/chinese.m4a", "https://media.example/voice/ce82463c5001834818488998568/XaRmSQkpPxsA.m4a", "7d99de1da8ebeb76e8083141926d324a", 11316L));
        entries.put("study/lack_m/label/english.m4a", new DrawVoiceAsset("study/lack_m/label/english.m4a", "https://media.example/voice/bfed54455001834818430576782/GakHY3OBC9YA.m4a", "c982ef4c031b7cd296c067751c42e1fc", 12358L));
        entries.put("study/ladle/label/chinese.m4a", new DrawVoiceAsset("study/ladle/label/chinese.m4a", "https://media.example/voice/0c673fdf5001834818431503749/N9GQcxvjEAUA.m4a", "f806d1b8a49543f0638ddb350d15a6b9", 11966L));
        entries.put("study/ladle/label/english.m4a", new DrawVoiceAsset("study/ladle/label/english.m4a", "https://media.example/voice/3bde65875001834818435337973/TPezI6wINvYA.m4a", "5a8815ea339ff95675727a9585af4b9b", 14843L));
        entries.put("study/ladybug/label/chinese.m4a", new DrawVoiceAsset("study/ladybug/label/chinese.m4a", "https://media.example/voice/a39231965001834816416131724/mTdcWAZkbjAA.m4a", "11766867334e184db06bb9f1e30f3f5a", 23026L));
        entries.put("study/ladybug/label/english.m4a", new DrawVoiceAsset("study/ladybug/label/english.m4a", "https://media.example/voice/aad9f8de5001834816416471275/SQZl5TVPo8UA.m4a", "1fe73e273290be6b54ab37d4dc896b7d", 17267L));
        // lake and lakeside are distinct keys with no shared literals. The shorter stem sorts
        // first because "lake/" and "lakes" part at the fifth character, where '/' sorts before
        // 's'.
        entries.put("study/lake/label/chinese.m4a", new DrawVoiceAsset("study/lake/label/chinese.m4a", "https://media.example/voice/c1fa9e435001834818430637548/1NSqefisegQA.m4a", "b05c684ef598782975a3f94e9c40b434", 22977L));
        entries.put("study/lake/label/english.m4a", new DrawVoiceAsset("study/lake/label/english.m4a", "https://media.example/voice/f14934235001834818434443873/B2SugrmEGecA.m4a", "4c3dfb7324952dbc22ccb4c2a9edf37b", 12740L));
        entries.put("study/lakeside/label/chinese.m4a", new DrawVoiceAsset("study/lakeside/label/chinese.m4a", "https://media.example/voice/52e2e8645001834818432277952/Frh0aAWtdn8A.m4a", "01bd2970b92ab0e151d40df1f33e42e2", 11449L));
        entries.put("study/lakeside/label/english.m4a", new DrawVoiceAsset("study/lakeside/label/english.m4a", "https://media.example/voice/f64c45a75001834818434690387/JG9LQ7iw7uIA.m4a", "f00f4d59a6da437728e537c8e7f73cf2", 18249L));
        // Rows with the same stem are independent puts, so deleting one language row for a stem
        // leaves the other in place. A get for the deleted path then returns null on a standard
        // map.
        entries.put("study/lamp/label/chinese.m4a", new DrawVoiceAsset("study/lamp/label/chinese.m4a", "https://media.example/voice/c9678a805001834818488731501/AZPKg2Nqsd0A.m4a", "1482cfc6bcf33bbb76167fcd72bdc59b", 23771L));
        entries.put("study/lamp/label/english.m4a", new DrawVoiceAsset("study/lamp/label/english.m4a", "https://media.example/voice/a2445e505001834818433387799/2zAq2VOcAukA.m4a", "c5b53ff18263639f6d837796300abd86", 13645L));
        // land is the last stem and ends the registration. Once this put returns, the map holds
        // all 100 keys from this table, along with whatever the caller had put there before, apart
        // from any of those that these paths replaced.
        entries.put("study/land/label/chinese.m4a", new DrawVoiceAsset("study/land/label/chinese.m4a", "https://media.example/voice/b9017dbc5001834818430289124/SRvxGy8C9YwA.m4a", "6f5ddadbbdf65301c69fc05f266f2b11", 10863L));
        entries.put("study/land/label/english.m4a", new DrawVoiceAsset("study/land/label/english.m4a", "https://media.example/voice/a243403f5001834818433385613/7jUcn9eLFawA.m4a", "c87efb2d1b6926c334d1ed7c2b3f4878", 14440L));
    }
}
