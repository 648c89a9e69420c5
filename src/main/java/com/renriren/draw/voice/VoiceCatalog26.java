/*
 * Registers a fixed set of voice asset descriptors into a map supplied by the caller, each keyed
 * by its relative path. The single static method makes one put per entry, one hundred in all. Each
 * put builds a new DrawVoiceAsset from four literal values: the same relative path used as the
 * key, an https URL ending in .m4a, a 32-character lowercase hex string and a long. Keys follow
 * study/<word>/label/<language>.m4a, with a chinese entry followed by an english one for each of
 * fifty words. No state is kept here; everything written lives in the map the caller passes in.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds no fields and exposes only a static method, so the class serves purely as a container for
 * literal data. Because it is package-private and final, only code in com.renriren.draw.voice can
 * reach it, and no subclass can change the entries.
 */
final class VoiceCatalog26 {

    /**
     * The private constructor stops instances from being made. The class has no state, so every
     * use goes through the static method.
     */
    private VoiceCatalog26() {
    }

    /**
     * Writes into the map it is given and returns nothing, so the caller owns the map and chooses
     * its type and lifetime. The map must accept puts. An unmodifiable map throws
     * UnsupportedOperationException at the first entry, and a null map throws NullPointerException
     * there, so in both cases nothing is added. Map.put replaces any earlier value for a key.
     * Calling this twice therefore leaves the same keys mapped to fresh objects built from the
     * same literals, and any later put of one of these keys by other code wins.
     */
    static void addEntries(Map<String, DrawVoiceAsset> catalog) {
        // Each key is repeated word for word as the first constructor argument, so the map key and
        // the asset's own path agree; an edit must change both strings together. Tracing this
        // entry gives word segment music, language segment chinese, extension .m4a matching the
        // URL's extension, and long value 10801.
        catalog.put("study/music/label/chinese.m4a", new DrawVoiceAsset("study/music/label/chinese.m4a", "https://vod.example/media/a22e62005001834818433370467/nAawwEbJMlUA.m4a", "c08990b47a4891ac41015186cf30c4cc", 10801L));
        catalog.put("study/music/label/english.m4a", new DrawVoiceAsset("study/music/label/english.m4a", "https://vod.example/media/409a3ecc5001834818435546886/DhAhdOyc5hsA.m4a", "9cd45bee76ae57217db69fc0dd3874de", 15442L));
        // Lookup uses the whole key string, so study/music_class/... is a separate entry from
        // study/music/.... Underscores join multi-word names inside the single word segment rather
        // than adding path levels.
        catalog.put("study/music_class/label/chinese.m4a", new DrawVoiceAsset("study/music_class/label/chinese.m4a", "https://vod.example/media/07f2177b5001834818431331593/Ram6zaHSSi0A.m4a", "ef94b9dcea084783fbce091e55b6523b", 22756L));
        catalog.put("study/music_class/label/english.m4a", new DrawVoiceAsset("study/music_class/label/english.m4a", "https://vod.example/media/0381513c5001834818431167371/OZ64cLJzJlIA.m4a", "6a6582e535fca2b37d703f6b4cd792d6", 21547L));
        catalog.put("study/music_room/label/chinese.m4a", new DrawVoiceAsset("study/music_room/label/chinese.m4a", "https://vod.example/media/ea821b5d5001834818434177242/SuLWv6XEwSwA.m4a", "be264e8ffa9a6af753912018e0cd4bcc", 15397L));
        catalog.put("study/music_room/label/english.m4a", new DrawVoiceAsset("study/music_room/label/english.m4a", "https://vod.example/media/f846fbfd5001834818434740561/zs8IYieOBccA.m4a", "ff93ac4b162b5a569acd79cde13fd7ef", 19279L));
        // The two languages of one word carry separate URLs, hex strings and longs. For
        // music_score, chinese has 10897 and english 20511, so the values of a pair are not tied
        // together.
        catalog.put("study/music_score/label/chinese.m4a", new DrawVoiceAsset("study/music_score/label/chinese.m4a", "https://vod.example/media/07f3a6925001834818431334032/6tTSg3lr8s0A.m4a", "a25afd2317309cfac2131ee9c1277932", 10897L));
        catalog.put("study/music_score/label/english.m4a", new DrawVoiceAsset("study/music_score/label/english.m4a", "https://vod.example/media/095371eb5001834817988614346/MEuIys1Zi6oA.m4a", "22ad4af4ab5f2be73d23b91507b6414b", 20511L));
        // Keys are written in ascending character order, from music first to nice last. A map that
        // keeps insertion order, such as LinkedHashMap, iterates them in this order; a HashMap
        // does not.
        catalog.put("study/must/label/chinese.m4a", new DrawVoiceAsset("study/must/label/chinese.m4a", "https://vod.example/media/a43d4d805001834818433434178/ZogklvVO06YA.m4a", "1bb01d28c85ea8800589e0336b56e2c0", 11322L));
        catalog.put("study/must/label/english.m4a", new DrawVoiceAsset("study/must/label/english.m4a", "https://vod.example/media/52f115815001834818432280496/Kwlx1jZ2230A.m4a", "b55fa480673d05528ab4271b1160f1fb", 13426L));
        catalog.put("study/mutter/label/chinese.m4a", new DrawVoiceAsset("study/mutter/label/chinese.m4a", "https://vod.example/media/a70158285001834818433598850/IHbeIiL4EREA.m4a", "9cab78957c057a222ed2e1bc813448a4", 22994L));
        catalog.put("study/mutter/label/english.m4a", new DrawVoiceAsset("study/mutter/label/english.m4a", "https://vod.example/media/c1fa92035001834818430637287/FdBVKDYsejUA.m4a", "903cac211883236bdd5708549d9366fa", 13379L));
        // Every word in this method gets exactly one chinese key and one english key. A lookup for
        // any other language segment under study/my/label/ finds no entry among these.
        catalog.put("study/my/label/chinese.m4a", new DrawVoiceAsset("study/my/label/chinese.m4a", "https://vod.example/media/a7013a465001834818433598146/F7VCdsYYQTcA.m4a", "5ff7012c00147775d9e0b090b0635fef", 10170L));
        catalog.put("study/my/label/english.m4a", new DrawVoiceAsset("study/my/label/english.m4a", "https://vod.example/media/502124c65001834818432117799/7ghivpTMobUA.m4a", "501019cd56d977d8dd6506e27fff13b9", 12484L));
        catalog.put("study/mystery/label/chinese.m4a", new DrawVoiceAsset("study/mystery/label/chinese.m4a", "https://vod.example/media/578ae5fd5001834818432473146/mWubNVXikZYA.m4a", "469f31315e32544f13b928d595b974b1", 10610L));
        catalog.put("study/mystery/label/english.m4a", new DrawVoiceAsset("study/mystery/label/english.m4a", "https://vod.example/media/f1823b465001834818434478850/pVRE3tlaXqYA.m4a", "7cf65b24158d172a1978d5210fdbb885", 15623L));
        // The chinese entries for n_b and n_s are built from the same URL, hex string and long
        // (22688), so both keys lead to the same media. Changing one of these two chinese lines
        // without the other makes the words diverge.
        catalog.put("study/n_b/label/chinese.m4a", new DrawVoiceAsset("study/n_b/label/chinese.m4a", "https://vod.example/media/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        catalog.put("study/n_b/label/english.m4a", new DrawVoiceAsset("study/n_b/label/english.m4a", "https://vod.example/media/018356205001834817251941493/vttPhEw1zW4A.m4a", "c022d82b91b7aac9b2431ec40c121a54", 11891L));
        catalog.put("study/n_s/label/chinese.m4a", new DrawVoiceAsset("study/n_s/label/chinese.m4a", "https://vod.example/media/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        // n_s english differs from n_b english in all three values (11897 against 11891), so only
        // the chinese pair of these two words shares data.
        catalog.put("study/n_s/label/english.m4a", new DrawVoiceAsset("study/n_s/label/english.m4a", "https://vod.example/media/5d86de785001834816415424092/v0BPAayagQwA.m4a", "7d44c5796279ed6a115ec88fc38ab455", 11897L));
        // nag comes after n_s because the underscore character sorts below every lowercase letter,
        // which keeps the keys in ascending order.
        catalog.put("study/nag/label/chinese.m4a", new DrawVoiceAsset("study/nag/label/chinese.m4a", "https://vod.example/media/0a398dbc5001834818431429604/yvvVGmCIQSgA.m4a", "3d8ca9bcdbd591d18545f905e2cc67c4", 10671L));
        catalog.put("study/nag/label/english.m4a", new DrawVoiceAsset("study/nag/label/english.m4a", "https://vod.example/media/09b0bf975001834817988669843/gylaEzAVeikA.m4a", "ae0c698e4539b0d4ee0abde7645bd062", 13414L));
        catalog.put("study/nail/label/chinese.m4a", new DrawVoiceAsset("study/nail/label/chinese.m4a", "https://vod.example/media/6087443f5001834818432827280/0GOM0ODYjD0A.m4a", "d70476dc30fb339319a64dcef5bfbeb2", 11018L));
        catalog.put("study/nail/label/english.m4a", new DrawVoiceAsset("study/nail/label/english.m4a", "https://vod.example/media/f1823b6d5001834818434478866/b2q9Cy50WZ8A.m4a", "f859f8e2167c45bcb822e427d1327992", 14044L));
        catalog.put("study/nail_polish/label/chinese.m4a", new DrawVoiceAsset("study/nail_polish/label/chinese.m4a", "https://vod.example/media/0381d4555001834818431168111/iuAyr74xKBIA.m4a", "c8e201a98e359076e996ad4af52a581d", 13932L));
        catalog.put("study/nail_polish/label/english.m4a", new DrawVoiceAsset("study/nail_polish/label/english.m4a", "https://vod.example/media/09b0bfbe5001834817988669859/CqPOAFRQIKUA.m4a", "9cf0c1114d0a24ce06e688168d1eb7ab", 19793L));
        catalog.put("study/name/label/chinese.m4a", new DrawVoiceAsset("study/name/label/chinese.m4a", "https://vod.example/media/0828e85d5001834818431362438/VUwasdolfbMA.m4a", "b7ea730e22725dcc25f04309ed9e1a8b", 11080L));
        catalog.put("study/name/label/english.m4a", new DrawVoiceAsset("study/name/label/english.m4a", "https://vod.example/media/608744665001834818432827296/i8AuoM0EMawA.m4a", "882b3b902fa1f6186e337546b61db621", 12974L));
        // The _m variants here follow one shape: name_m, naughty_m and next_to_m each have their
        // own chinese values but an english entry identical to that of the plain word. Only the
        // chinese key tells each variant apart from its plain word.
        catalog.put("study/name_m/label/chinese.m4a", new DrawVoiceAsset("study/name_m/label/chinese.m4a", "https://vod.example/media/0952f2cd5001834817988613682/6aMYn9T1Kx4A.m4a", "1e8b3afd7958b0a672315381cc0ac21c", 11346L));
        // Uses the same URL, hex string and long (12974) as study/name english. Two separate
        // DrawVoiceAsset objects are still created, so keeping them matched is up to whoever edits
        // either line.
        catalog.put("study/name_m/label/english.m4a", new DrawVoiceAsset("study/name_m/label/english.m4a", "https://vod.example/media/608744665001834818432827296/i8AuoM0EMawA.m4a", "882b3b902fa1f6186e337546b61db621", 12974L));
        catalog.put("study/nanny/label/chinese.m4a", new DrawVoiceAsset("study/nanny/label/chinese.m4a", "https://vod.example/media/42fe309d5001834818435650722/UzGPVK8PC0wA.m4a", "c0fe1577d7d39691fb2090cfc1bcb77d", 10890L));
        catalog.put("study/nanny/label/english.m4a", new DrawVoiceAsset("study/nanny/label/english.m4a", "https://vod.example/media/0ab7adad5001834818431498669/aCzqAAWar3sA.m4a", "800a90a174f7cd655057a576c99d6bf6", 12669L));
        // No part of the key is derived from the URL, so renaming a key does not require touching
        // its URL, and the reverse also holds.
        catalog.put("study/napkin/label/chinese.m4a", new DrawVoiceAsset("study/napkin/label/chinese.m4a", "https://vod.example/media/c958b8695001834818488727433/Pn55MWH9CMAA.m4a", "66cab766ab09da17a3c388ab5bd235fc", 13976L));
        catalog.put("study/napkin/label/english.m4a", new DrawVoiceAsset("study/napkin/label/english.m4a", "https://vod.example/media/a8af2b6f5001834818433600310/eK0KsWXnVzkA.m4a", "617488f3168c0215c12710df99feb933", 17025L));
        // Each constructor call receives only literals, with nothing computed or read at runtime.
        // The method's result therefore depends solely on these lines.
        catalog.put("study/narrow/label/chinese.m4a", new DrawVoiceAsset("study/narrow/label/chinese.m4a", "https://vod.example/media/54ba69025001834818432309459/8s65M6H4hLgA.m4a", "2a750083acd053051e0a69fb8cff8556", 11833L));
        catalog.put("study/narrow/label/english.m4a", new DrawVoiceAsset("study/narrow/label/english.m4a", "https://vod.example/media/b453eef85001834818430083425/egIkHUE0K0kA.m4a", "429083d7a15c3fd17cc1b4907fdf8009", 13565L));
        catalog.put("study/national/label/chinese.m4a", new DrawVoiceAsset("study/national/label/chinese.m4a", "https://vod.example/media/54c899735001834818432312027/E6I1XyWpleMA.m4a", "6df9f7150615d7d0624cab1a156edf0e", 22866L));
        catalog.put("study/national/label/english.m4a", new DrawVoiceAsset("study/national/label/english.m4a", "https://vod.example/media/44fb98225001834818435705609/Nvr6hvAPOuQA.m4a", "b09c2115e0dad3a303e66b2c7b3a9911", 16170L));
        catalog.put("study/national_day/label/chinese.m4a", new DrawVoiceAsset("study/national_day/label/chinese.m4a", "https://vod.example/media/05d7fee25001834818489002916/CaA2zvOUTEsA.m4a", "f3644259eea5ddc88bead68d63539ca1", 13480L));
        catalog.put("study/national_day/label/english.m4a", new DrawVoiceAsset("study/national_day/label/english.m4a", "https://vod.example/media/52f2c27f5001834818432283644/rKzeOQ2qaLEA.m4a", "8f41b3070300c6629d09f48598f2b0fd", 20640L));
        // national, national_day, national_emblem and national_flag are four independent words
        // with eight entries. None of these entries shares a URL or hex string with another.
        catalog.put("study/national_emblem/label/chinese.m4a", new DrawVoiceAsset("study/national_emblem/label/chinese.m4a", "https://vod.example/media/54b958a05001834818432307648/UBJDcs041CkA.m4a", "cfab8bae5785223b9b8a20e094615063", 11026L));
        catalog.put("study/national_emblem/label/english.m4a", new DrawVoiceAsset("study/national_emblem/label/english.m4a", "https://vod.example/media/a42bd2405001834818433425565/sYaPpS7lwR8A.m4a", "213947a334244eee873a9bc6dd08da8c", 21553L));
        catalog.put("study/national_flag/label/chinese.m4a", new DrawVoiceAsset("study/national_flag/label/chinese.m4a", "https://vod.example/media/e50e64e85001834819492463385/iIFAA9GadigA.m4a", "258da565c30735963ce8853ffb419f9e", 11579L));
        catalog.put("study/national_flag/label/english.m4a", new DrawVoiceAsset("study/national_flag/label/english.m4a", "https://vod.example/media/db5feda45001834819492014974/dTJdzbMMsxYA.m4a", "2f95f37313cae98636a29e19cc64188b", 20848L));
        // Each literal URL ends in .m4a, the same extension as its key, and this method neither
        // converts nor checks that extension.
        catalog.put("study/nature/label/chinese.m4a", new DrawVoiceAsset("study/nature/label/chinese.m4a", "https://vod.example/media/03912fff5001834818431173197/rKQOvwoCoa8A.m4a", "1c1214cb20523164798e41e9510f3031", 13108L));
        catalog.put("study/nature/label/english.m4a", new DrawVoiceAsset("study/nature/label/english.m4a", "https://vod.example/media/bfeef50c5001834818430579678/XuiR1rDl8MQA.m4a", "c29d92b399e22f8091287d7f6990157e", 15662L));
        catalog.put("study/naughty/label/chinese.m4a", new DrawVoiceAsset("study/naughty/label/chinese.m4a", "https://vod.example/media/a22e6adf5001834818433370691/4FVNpPViX28A.m4a", "37e59243a8057155ca8b5bb0fff7570b", 11900L));
        catalog.put("study/naughty/label/english.m4a", new DrawVoiceAsset("study/naughty/label/english.m4a", "https://vod.example/media/a700bac65001834818433597453/TMoLG7AEQU4A.m4a", "d233da8cdd82c9e212f7962c7f8201c9", 13669L));
        catalog.put("study/naughty_m/label/chinese.m4a", new DrawVoiceAsset("study/naughty_m/label/chinese.m4a", "https://vod.example/media/15d0135e5001834818431917181/lxKPG4NcSBIA.m4a", "756470ed8371c41c169b773d5801ee49", 22780L));
        // Repeats naughty english exactly (13669), following the _m pattern described at name_m.
        catalog.put("study/naughty_m/label/english.m4a", new DrawVoiceAsset("study/naughty_m/label/english.m4a", "https://vod.example/media/a700bac65001834818433597453/TMoLG7AEQU4A.m4a", "d233da8cdd82c9e212f7962c7f8201c9", 13669L));
        catalog.put("study/near/label/chinese.m4a", new DrawVoiceAsset("study/near/label/chinese.m4a", "https://vod.example/media/57895e3f5001834818432470817/luXF28V0biMA.m4a", "3a638b9e93b269a9186a8da2f929ce65", 12530L));
        catalog.put("study/near/label/english.m4a", new DrawVoiceAsset("study/near/label/english.m4a", "https://vod.example/media/b9017a035001834818430289068/YV0STQbOPTEA.m4a", "ba22ed7250315e4cfcc006a7e6af8ee0", 12149L));
        catalog.put("study/nearby/label/chinese.m4a", new DrawVoiceAsset("study/nearby/label/chinese.m4a", "https://vod.example/media/577b937c5001834818432468312/0O51mRHz7r0A.m4a", "a86e08343de53ea4b5e1e08af8a7b052", 11355L));
        catalog.put("study/nearby/label/english.m4a", new DrawVoiceAsset("study/nearby/label/english.m4a", "https://vod.example/media/f139d8e75001834818434438828/7EXOxTJUU4wA.m4a", "103bee20ae0be7e67c97b618eb222d38", 16765L));
        // Every hex string in this method has 32 lowercase hexadecimal characters. DrawVoiceAsset
        // receives each one as a plain String, and this method performs no format check on it.
        catalog.put("study/neat/label/chinese.m4a", new DrawVoiceAsset("study/neat/label/chinese.m4a", "https://vod.example/media/e81b62a35001834818434068168/GmliMDXyQaAA.m4a", "6b2bf1e1b18060b4b8acd206dbb457bf", 12000L));
        catalog.put("study/neat/label/english.m4a", new DrawVoiceAsset("study/neat/label/english.m4a", "https://vod.example/media/09b0a6745001834817988669273/nIacpaY9s2MA.m4a", "86f7eaac9f0d716886a3c8781ac1ea44", 12588L));
        catalog.put("study/neck/label/chinese.m4a", new DrawVoiceAsset("study/neck/label/chinese.m4a", "https://vod.example/media/609732b95001834818432833403/pYUWz0ArvFUA.m4a", "1af0929023d9f6264079e52a8a9b7e06", 11193L));
        catalog.put("study/neck/label/english.m4a", new DrawVoiceAsset("study/neck/label/english.m4a", "https://vod.example/media/57784e445001834818432462479/gJnaIqWzTFwA.m4a", "1cc9e0b2acf8569295953e23b1886b5a", 12658L));
        catalog.put("study/necklace/label/chinese.m4a", new DrawVoiceAsset("study/necklace/label/chinese.m4a", "https://vod.example/media/0a48eda05001834818431434783/BubLKLFEaPIA.m4a", "70f99384055c83508d191366273c74ca", 11451L));
        catalog.put("study/necklace/label/english.m4a", new DrawVoiceAsset("study/necklace/label/english.m4a", "https://vod.example/media/0a4853755001834818431433404/rVNbmaDKWKIA.m4a", "8257b4ffeddf92625289ab30ff47a6dd", 16877L));
        catalog.put("study/need/label/chinese.m4a", new DrawVoiceAsset("study/need/label/chinese.m4a", "https://vod.example/media/b453f3ff5001834818430083585/hVrDy7MlwZEA.m4a", "9f49e59b92e8d34da4c51b85a9459bfe", 11388L));
        catalog.put("study/need/label/english.m4a", new DrawVoiceAsset("study/need/label/english.m4a", "https://vod.example/media/57895ee25001834818432470865/K5AHxyHI26IA.m4a", "1a5e94735c2a5fd2cddae9afafa17a0f", 12576L));
        catalog.put("study/needle/label/chinese.m4a", new DrawVoiceAsset("study/needle/label/chinese.m4a", "https://vod.example/media/c208e8785001834818430640732/A3oAeA69M9gA.m4a", "1dfe8dc99a6f3a5c0aa3c652fb944afa", 22264L));
        catalog.put("study/needle/label/english.m4a", new DrawVoiceAsset("study/needle/label/english.m4a", "https://vod.example/media/a2531ac05001834818433391338/RYWwARaUo4MA.m4a", "93f9c0fd8dc73905c86f34941c6038ee", 14417L));
        catalog.put("study/neigh/label/chinese.m4a", new DrawVoiceAsset("study/neigh/label/chinese.m4a", "https://vod.example/media/42a704835001834818435606817/ZD2KHnPu6KAA.m4a", "6dff821b80fdd71dcbc0235b11eb7a99", 11871L));
        catalog.put("study/neigh/label/english.m4a", new DrawVoiceAsset("study/neigh/label/english.m4a", "https://vod.example/media/c20b00135001834818430644102/0Xt4CkaIqrYA.m4a", "84592892920d062e8a4cf9d2869ca462", 11518L));
        catalog.put("study/neighbor/label/chinese.m4a", new DrawVoiceAsset("study/neighbor/label/chinese.m4a", "https://vod.example/media/bfeef9295001834818430579765/z6EQqt1wQJsA.m4a", "43e912d0bf05bc9c64ebddb604601c8c", 10999L));
        catalog.put("study/neighbor/label/english.m4a", new DrawVoiceAsset("study/neighbor/label/english.m4a", "https://vod.example/media/c20b003a5001834818430644118/xbq9d0A7a1QA.m4a", "2dce5fac04f7ac6d9f849edcba9f959b", 13420L));
        catalog.put("study/nephew/label/chinese.m4a", new DrawVoiceAsset("study/nephew/label/chinese.m4a", "https://vod.example/media/578a555d5001834818432472048/N4NmfAAM5UAA.m4a", "be8dc106de1c044f5155a5523855fed3", 22800L));
        catalog.put("study/nephew/label/english.m4a", new DrawVoiceAsset("study/nephew/label/english.m4a", "https://vod.example/media/082a84dc5001834818431365227/LwLRAQa1qx4A.m4a", "b3e26ec2a700ea50251da8ed686203cb", 15747L));
        catalog.put("study/nest/label/chinese.m4a", new DrawVoiceAsset("study/nest/label/chinese.m4a", "https://vod.example/media/081989a25001834818431357349/SjpKJHKZFcIA.m4a", "27d9e9d7eb355e4b5d0f5bf1b9f35c8f", 11538L));
        catalog.put("study/nest/label/english.m4a", new DrawVoiceAsset("study/nest/label/english.m4a", "https://vod.example/media/52f221815001834818432282197/BAJ2Alg5GtwA.m4a", "b395471da0c6810f4812585e75231b54", 14043L));
        // At 8208, this chinese entry holds the smallest long in the method; the largest is 22994
        // for mutter chinese. The chinese values span 8208 to 22994, and the english ones span
        // 11518 (neigh) to 21711 (new_years_day).
        catalog.put("study/net/label/chinese.m4a", new DrawVoiceAsset("study/net/label/chinese.m4a", "https://vod.example/media/f182bec85001834818434479626/7x1ax9q73bQA.m4a", "87773a0ef336a3933902692fbdf6c543", 8208L));
        catalog.put("study/net/label/english.m4a", new DrawVoiceAsset("study/net/label/english.m4a", "https://vod.example/media/c208d2d45001834818430640206/ruYhfoFvZvAA.m4a", "b4e5636d5e3b7df1308296f70c9b71e3", 12738L));
        catalog.put("study/network/label/chinese.m4a", new DrawVoiceAsset("study/network/label/chinese.m4a", "https://vod.example/media/577a7f5d5001834818432466441/gTb68cIGHhoA.m4a", "12455834714fe6a935b234249aadf5f9", 10591L));
        catalog.put("study/network/label/english.m4a", new DrawVoiceAsset("study/network/label/english.m4a", "https://vod.example/media/5030769d5001834818432122578/IiOIXjHuIOQA.m4a", "c8217d8afd3248f9dbbf6cb3754b0674", 16483L));
        catalog.put("study/never/label/chinese.m4a", new DrawVoiceAsset("study/never/label/chinese.m4a", "https://vod.example/media/52f21c955001834818432282041/aTD3UNrAkdwA.m4a", "0964c5a6670cdb4f891bb2d30b3ea5e7", 11101L));
        catalog.put("study/never/label/english.m4a", new DrawVoiceAsset("study/never/label/english.m4a", "https://vod.example/media/f8470cc35001834818434740945/gl8vgPYWESgA.m4a", "9aac7ffd06b3b66163b4605ce906d7c2", 13145L));
        catalog.put("study/new/label/chinese.m4a", new DrawVoiceAsset("study/new/label/chinese.m4a", "https://vod.example/media/52f2cf215001834818432283934/ZzGmvP1Qyu4A.m4a", "1a1ca754270517166410e3b2ebb521af", 11382L));
        catalog.put("study/new/label/english.m4a", new DrawVoiceAsset("study/new/label/english.m4a", "https://vod.example/media/52ad90d75001834818432249013/x7qk4YdXWuQA.m4a", "5c0b7eeb4eadf3b23b10377373b8c422", 12682L));
        // new_years_day and new_york sort between new and news because the underscore sorts below
        // s. Every key's word segment uses only lowercase letters and underscores.
        catalog.put("study/new_years_day/label/chinese.m4a", new DrawVoiceAsset("study/new_years_day/label/chinese.m4a", "https://vod.example/media/f182c2c75001834818434479706/RsrOe6DauuQA.m4a", "38ce8bcc6e7a553897fbb5f8fd6dff7e", 22619L));
        catalog.put("study/new_years_day/label/english.m4a", new DrawVoiceAsset("study/new_years_day/label/english.m4a", "https://vod.example/media/a21f1bfe5001834818433365911/UzJ7WvcLU7oA.m4a", "69b7bc093d29481c0c461c8e3b5b7182", 21711L));
        catalog.put("study/new_york/label/chinese.m4a", new DrawVoiceAsset("study/new_york/label/chinese.m4a", "https://vod.example/media/c20a8a015001834818430643684/X55uOzjqibQA.m4a", "6fa40fe69c7edbbe6abb1c114f8c9c84", 22779L));
        catalog.put("study/new_york/label/english.m4a", new DrawVoiceAsset("study/new_york/label/english.m4a", "https://vod.example/media/5769090c5001834818432457987/r53N6maapPEA.m4a", "818fdee6f28ec19884d9636bd07c8279", 18046L));
        catalog.put("study/news/label/chinese.m4a", new DrawVoiceAsset("study/news/label/chinese.m4a", "https://vod.example/media/578afad95001834818432473610/SOPSApU4FggA.m4a", "5b2451a83cc4d15b849dbbb43352e2c2", 11270L));
        catalog.put("study/news/label/english.m4a", new DrawVoiceAsset("study/news/label/english.m4a", "https://vod.example/media/c20a7d3f5001834818430643385/9pzuMHCZMHwA.m4a", "b7c5b14d5c0b7989c06f3a949a220f9c", 14765L));
        // newspaper english reaches 19365 while its chinese entry has 11747. Within a pair either
        // language may hold the larger long, as near shows with chinese 12530 over english 12149.
        catalog.put("study/newspaper/label/chinese.m4a", new DrawVoiceAsset("study/newspaper/label/chinese.m4a", "https://vod.example/media/54ba71e15001834818432309683/iIdPAAoAu1YA.m4a", "06696d7747f365c43a7126d50f7e6d63", 11747L));
        catalog.put("study/newspaper/label/english.m4a", new DrawVoiceAsset("study/newspaper/label/english.m4a", "https://vod.example/media/8385fe415001834818429338513/HdMbUrxfqyYA.m4a", "f7b91f619bb92d0d6b71b1bce2ff9bf8", 19365L));
        // next, next_door, next_to, next_to_m and next_week are five distinct words. Because
        // lookup matches the exact key, a query for study/next/... never returns a next_door
        // asset.
        catalog.put("study/next/label/chinese.m4a", new DrawVoiceAsset("study/next/label/chinese.m4a", "https://vod.example/media/a701cf295001834818433599346/r3mGdetRIAoA.m4a", "359e2a26117d0059ac87cf596af637fb", 12634L));
        catalog.put("study/next/label/english.m4a", new DrawVoiceAsset("study/next/label/english.m4a", "https://vod.example/media/0b27eb795001834818489297986/n0SOypiyVmQA.m4a", "82b3de0964a65abc9217ede7a1efad75", 14854L));
        catalog.put("study/next_door/label/chinese.m4a", new DrawVoiceAsset("study/next_door/label/chinese.m4a", "https://vod.example/media/c1fa9e655001834818430637559/5zlfeoKqDPUA.m4a", "914cdce62d9e4d9ab62393c75521f4a0", 11556L));
        catalog.put("study/next_door/label/english.m4a", new DrawVoiceAsset("study/next_door/label/english.m4a", "https://vod.example/media/095272a95001834817988612940/kjbXw7yESaMA.m4a", "4a6961d6fcfc8a0618f98caad6d361a7", 17676L));
        catalog.put("study/next_to/label/chinese.m4a", new DrawVoiceAsset("study/next_to/label/chinese.m4a", "https://vod.example/media/e82ac19c5001834818434073273/QCdgD40GpvoA.m4a", "dcbf2ab446bc6fea5040220cd981ad1d", 11070L));
        catalog.put("study/next_to/label/english.m4a", new DrawVoiceAsset("study/next_to/label/english.m4a", "https://vod.example/media/577742835001834818432460795/E9nAJQdfxq8A.m4a", "4290d87a7eb0fc2eff7cc677921acfd3", 17473L));
        catalog.put("study/next_to_m/label/chinese.m4a", new DrawVoiceAsset("study/next_to_m/label/chinese.m4a", "https://vod.example/media/bffecefd5001834818430585351/YYReuXu03IEA.m4a", "00dc22f2c1a3cc1b2fcf75b9e6cf9a5b", 10937L));
        // next_to_m english reuses next_to english (17473), making it the third word in this
        // method whose _m variant shares its english entry.
        catalog.put("study/next_to_m/label/english.m4a", new DrawVoiceAsset("study/next_to_m/label/english.m4a", "https://vod.example/media/577742835001834818432460795/E9nAJQdfxq8A.m4a", "4290d87a7eb0fc2eff7cc677921acfd3", 17473L));
        catalog.put("study/next_week/label/chinese.m4a", new DrawVoiceAsset("study/next_week/label/chinese.m4a", "https://vod.example/media/0381dde75001834818431168399/mDzCrwxAeLkA.m4a", "d42218be65682bbb1c433e0e3f910c93", 11804L));
        catalog.put("study/next_week/label/english.m4a", new DrawVoiceAsset("study/next_week/label/english.m4a", "https://vod.example/media/576904425001834818432457842/TAFtABpAkUsA.m4a", "31f1c55aecd6cfc4f8db14fe9f76e712", 15619L));
        // nice is the last word written. After this pair the map holds all one hundred keys from
        // this method; any value the caller had already stored under one of them has been
        // replaced.
        catalog.put("study/nice/label/chinese.m4a", new DrawVoiceAsset("study/nice/label/chinese.m4a", "https://vod.example/media/11ddd9505001834818489555566/UBWZ434COcMA.m4a", "8c9a26d36ff0eb19e2762653d2cb6a17", 10267L));
        catalog.put("study/nice/label/english.m4a", new DrawVoiceAsset("study/nice/label/english.m4a", "https://vod.example/media/09b02a725001834817988668623/zygnzL4XNNgA.m4a", "e9df824ba9470b127563cfde8c3af16b", 13975L));
    }
}
