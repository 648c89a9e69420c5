/*
 * Loads a fixed set of voice clips into a map that the caller supplies, under keys of the form
 * study/<name>/label/<language>.m4a. Fifty topic names each get one chinese entry and one english
 * entry. The class has no state and cannot be instantiated, so the static addEntries method is the
 * only entry point, and it makes nothing but a fixed run of Map.put calls. Each value is a new
 * DrawVoiceAsset built from the key string, an https URL ending in .m4a, a hex string and a long
 * literal. Several different keys get identical URL, hex and long arguments, so they share one
 * remote file.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * The class is package-private and final, so only code in com.renriren.draw.voice can call
 * addEntries, and no subclass can change which entries are loaded.
 */
final class VoiceIndex3 {

    /**
     * The constructor is private and empty, so no object can be created. Everything here is static
     * and no instance fields exist, so an instance would carry nothing.
     */
    private VoiceIndex3() {
    }

    // Registers the study label audio entries, keyed by their asset path.
    static void addEntries(final Map<String, DrawVoiceAsset> index) {
// Keys are listed alphabetically by topic, with chinese before english. A new topic therefore goes
// between its neighbours, and a missing language shows up as a break in the pairs. A hash-based
// map ignores this order, but an insertion-ordered map such as LinkedHashMap iterates in exactly
// this sequence. If index is null, this first put throws NullPointerException before any entry is
// added. An unmodifiable map fails here as well, with UnsupportedOperationException.
index.put("study/lots_of/label/chinese.m4a", new DrawVoiceAsset("study/lots_of/label/chinese.m4a", "https://voice-cdn.example/media/09afa2565001834817988667727/UXmwgbaWAYIA.m4a", "c71e73a22c0f0d748d122b07817b759a", 11701L));
// Map.put replaces any value already stored under the same key. If the caller has already put any
// of these paths into the map, this method's asset wins. Calling addEntries twice rewrites the
// same keys with newly built objects.
index.put("study/lots_of/label/english.m4a", new DrawVoiceAsset("study/lots_of/label/english.m4a", "https://voice-cdn.example/media/c20975405001834818430641766/bBdwgw2snlwA.m4a", "8d71b78129fa22df120a0e2c277a1118", 14704L));
// In each entry of this method the first constructor argument repeats the key exactly. When
// renaming a path, edit both strings on the line, or the key and the path held by the asset will
// no longer match.
index.put("study/lotus_leaf/label/chinese.m4a", new DrawVoiceAsset("study/lotus_leaf/label/chinese.m4a", "https://voice-cdn.example/media/fca2b6365001834817251711326/ThKnanlc1A4A.m4a", "f682ce0e7448f2c387f7e058818c5329", 22765L));
index.put("study/lotus_leaf/label/english.m4a", new DrawVoiceAsset("study/lotus_leaf/label/english.m4a", "https://voice-cdn.example/media/39b4f2995001834817252070834/gcKByWqix68A.m4a", "93781036d7bc08d5d6452ebda3bd79c4", 18026L));
index.put("study/lotus_root/label/chinese.m4a", new DrawVoiceAsset("study/lotus_root/label/chinese.m4a", "https://voice-cdn.example/media/d68f45445001834817675545442/YnJwnZcvDbsA.m4a", "66ee30900158e36041d061593e6e93e8", 8068L));
index.put("study/lotus_root/label/english.m4a", new DrawVoiceAsset("study/lotus_root/label/english.m4a", "https://voice-cdn.example/media/90db36c65001834817674882243/8TVqkyv0J8MA.m4a", "7fe8e55a3efed3d5c8a4224fbc9f90f5", 17140L));
// The loud and loudly chinese entries use the same URL, hex string and long (13721L), so the map
// holds two separate DrawVoiceAsset objects that point to one remote file. Changing that clip
// means editing both lines. Their english clips are different.
index.put("study/loud/label/chinese.m4a", new DrawVoiceAsset("study/loud/label/chinese.m4a", "https://voice-cdn.example/media/6311a51d5001834818432955402/CJ0pJKT34PcA.m4a", "1c3ae6f2ab3e0b375577c07c39e512b8", 13721L));
index.put("study/loud/label/english.m4a", new DrawVoiceAsset("study/loud/label/english.m4a", "https://voice-cdn.example/media/0c67d0375001834818431504821/T1bxQCrksaIA.m4a", "c0917e7bc0be0dab1730ec2e059c32df", 13691L));
// These arguments copy the loud chinese entry above, one by one.
index.put("study/loudly/label/chinese.m4a", new DrawVoiceAsset("study/loudly/label/chinese.m4a", "https://voice-cdn.example/media/6311a51d5001834818432955402/CJ0pJKT34PcA.m4a", "1c3ae6f2ab3e0b375577c07c39e512b8", 13721L));
index.put("study/loudly/label/english.m4a", new DrawVoiceAsset("study/loudly/label/english.m4a", "https://voice-cdn.example/media/ea929c075001834818434184587/i2Oja8UFLaAA.m4a", "0ff8847d519830fbe6e70970ef88d0ad", 15093L));
// The love, love_heart, lovely and loving keys all have different URLs, even though the topic
// names share a stem. Each of these keys has its own files.
index.put("study/love/label/chinese.m4a", new DrawVoiceAsset("study/love/label/chinese.m4a", "https://voice-cdn.example/media/83966e285001834818429345477/AEnbl40vdBYA.m4a", "cafeb1a08b513e329786813ff3363218", 12599L));
index.put("study/love/label/english.m4a", new DrawVoiceAsset("study/love/label/english.m4a", "https://voice-cdn.example/media/013f5a215001834818431079392/lX2XmaZvzLQA.m4a", "a6607a1b79e23c328f1d23b70aca0b65", 12996L));
index.put("study/love_heart/label/chinese.m4a", new DrawVoiceAsset("study/love_heart/label/chinese.m4a", "https://voice-cdn.example/media/d8f2aebe5001834818919122623/zWWfVERV9yAA.m4a", "ef1797b8317656e33579b4c761fb0a69", 22983L));
index.put("study/love_heart/label/english.m4a", new DrawVoiceAsset("study/love_heart/label/english.m4a", "https://voice-cdn.example/media/0e1213555001834818920020373/o7wSCzQ4m5sA.m4a", "5d859c229104b85eef1edb665ae40215", 15837L));
index.put("study/lovely/label/chinese.m4a", new DrawVoiceAsset("study/lovely/label/chinese.m4a", "https://voice-cdn.example/media/8384e6295001834818429336568/7UUm6aSR5E8A.m4a", "cfa73e45298a9f2e293a16ae495f68ff", 12091L));
index.put("study/lovely/label/english.m4a", new DrawVoiceAsset("study/lovely/label/english.m4a", "https://voice-cdn.example/media/095402465001834817988615421/E9C8AWlc3UYA.m4a", "89e17df2745ecf066b013e656a52bf9d", 14868L));
// A matching long value does not mean a shared clip. Loving chinese here and lunch chinese further
// down both end in 10755L, yet they name different URLs and hex strings. Compare the URL, not the
// number, to find real reuse.
index.put("study/loving/label/chinese.m4a", new DrawVoiceAsset("study/loving/label/chinese.m4a", "https://voice-cdn.example/media/014f34595001834818431085090/5PahWt0v3goA.m4a", "ff0abd4a915949f21dccb707700daa7c", 10755L));
index.put("study/loving/label/english.m4a", new DrawVoiceAsset("study/loving/label/english.m4a", "https://voice-cdn.example/media/09526aab5001834817988612780/BsNbIgakNosA.m4a", "8c3224f6653212a833519434f4aadb65", 13989L));
// low and lower are separate keys with separate files. Map lookups compare whole strings, so a key
// that is a prefix of another never matches it.
index.put("study/low/label/chinese.m4a", new DrawVoiceAsset("study/low/label/chinese.m4a", "https://voice-cdn.example/media/c1f9861f5001834818430635591/DyMbV0ggA1oA.m4a", "358bc52bd6f400dcb2a59e74e7e7cb47", 10681L));
index.put("study/low/label/english.m4a", new DrawVoiceAsset("study/low/label/english.m4a", "https://voice-cdn.example/media/a700ae695001834818433597186/9GfiAhITonIA.m4a", "79b7138f796ed7d9141cb96234272f89", 10825L));
index.put("study/lower/label/chinese.m4a", new DrawVoiceAsset("study/lower/label/chinese.m4a", "https://voice-cdn.example/media/f13933635001834818434437258/A5V5R7BACagA.m4a", "7b36e7d10f0b6b14a5ba340b561922ba", 13329L));
index.put("study/lower/label/english.m4a", new DrawVoiceAsset("study/lower/label/english.m4a", "https://voice-cdn.example/media/608854025001834818432829047/4JFDkLLcwoQA.m4a", "57e405e930a888458c5d66494b527ce9", 12569L));
index.put("study/loyal/label/chinese.m4a", new DrawVoiceAsset("study/loyal/label/chinese.m4a", "https://voice-cdn.example/media/0390a35b5001834818431172176/rXruFM0Z6f0A.m4a", "234125e2be284b64d17c7a0ee21ed957", 22987L));
index.put("study/loyal/label/english.m4a", new DrawVoiceAsset("study/loyal/label/english.m4a", "https://voice-cdn.example/media/15dff57c5001834818431923038/nu3yNlHtw4cA.m4a", "ec25a1f239e73ed72b3f9955ec52beeb", 14689L));
index.put("study/lucky/label/chinese.m4a", new DrawVoiceAsset("study/lucky/label/chinese.m4a", "https://voice-cdn.example/media/578c0b3b5001834818432475421/u3bnLOqeO2AA.m4a", "9b710dbf289e5353c9ceb981df27f2ea", 11440L));
index.put("study/lucky/label/english.m4a", new DrawVoiceAsset("study/lucky/label/english.m4a", "https://voice-cdn.example/media/60972edc5001834818432833334/k7vuhZMQY8YA.m4a", "31a20cc5c4393c0f65549e85175f0fea", 13379L));
index.put("study/lucy/label/chinese.m4a", new DrawVoiceAsset("study/lucy/label/chinese.m4a", "https://voice-cdn.example/media/6311a9bf5001834818432955530/1mY9PrcRK0sA.m4a", "68d7e70f2ad934ecab8a48026cedeedd", 11283L));
index.put("study/lucy/label/english.m4a", new DrawVoiceAsset("study/lucy/label/english.m4a", "https://voice-cdn.example/media/52f1b5fa5001834818432281902/j2cQVvbiHrwA.m4a", "a8c8de9c3135defdc71527996582cbbc", 14312L));
index.put("study/lunch/label/chinese.m4a", new DrawVoiceAsset("study/lunch/label/chinese.m4a", "https://voice-cdn.example/media/ce82bcac5001834818488999011/d2HHoYELK2oA.m4a", "1455365a97124ddcd183ea2b2adce7ed", 10755L));
index.put("study/lunch/label/english.m4a", new DrawVoiceAsset("study/lunch/label/english.m4a", "https://voice-cdn.example/media/0ab6945f5001834818431496621/tBSgAc8antMA.m4a", "62fdcdca83729bdd6ec09106700784e4", 13898L));
// Topic segments are plain lowercase identifiers like this one. A lookup must use the same
// lowercase spelling, since String keys compare case-sensitively and Map.get returns null on any
// mismatch.
index.put("study/luoyang/label/chinese.m4a", new DrawVoiceAsset("study/luoyang/label/chinese.m4a", "https://voice-cdn.example/media/578949de5001834818432470384/x7A6Q3OQlHkA.m4a", "d44f8c4027bed609ae2d595cba1b3cc4", 10415L));
index.put("study/luoyang/label/english.m4a", new DrawVoiceAsset("study/luoyang/label/english.m4a", "https://voice-cdn.example/media/f1819dc25001834818434477442/Zlfpi34UQX8A.m4a", "b81952c25d71910fbcf6058aac5ce6d3", 16882L));
index.put("study/lush/label/chinese.m4a", new DrawVoiceAsset("study/lush/label/chinese.m4a", "https://voice-cdn.example/media/0b28f6d45001834818489299637/rsi1aZbgOoAA.m4a", "e002a199aa1c64f347c1e64218782de7", 11330L));
index.put("study/lush/label/english.m4a", new DrawVoiceAsset("study/lush/label/english.m4a", "https://voice-cdn.example/media/6097c85f5001834818432834660/By5m7WVcbZAA.m4a", "8bc61bdf7b142ae0856e3a1fe0fd8158", 13600L));
index.put("study/luxurious/label/chinese.m4a", new DrawVoiceAsset("study/luxurious/label/chinese.m4a", "https://voice-cdn.example/media/577c13005001834818432469009/dC6Lf9iGEYUA.m4a", "6e11bbfe0eb6ef806fa766e8e2b28118", 12663L));
index.put("study/luxurious/label/english.m4a", new DrawVoiceAsset("study/luxurious/label/english.m4a", "https://voice-cdn.example/media/0952f1ec5001834817988613618/Wf6AJ2BRFNMA.m4a", "36fa2022a874459702bfb95a3e1e0919", 21335L));
index.put("study/lychee/label/chinese.m4a", new DrawVoiceAsset("study/lychee/label/chinese.m4a", "https://voice-cdn.example/media/b49cda9f5001834817250954543/KWvJT6bePMkA.m4a", "a5b75b70e39670ed6e7d2fff5146dd5d", 11200L));
index.put("study/lychee/label/english.m4a", new DrawVoiceAsset("study/lychee/label/english.m4a", "https://voice-cdn.example/media/86d722605001834817253097381/KDzUUTkcfmsA.m4a", "3355f61cd90924f512ade7ddc6bcb9a3", 14733L));
// The m_b and m_s chinese entries share one URL, hex string and long (22688L), while their english
// clips differ. As with loud and loudly, updating that shared clip means editing both lines.
index.put("study/m_b/label/chinese.m4a", new DrawVoiceAsset("study/m_b/label/chinese.m4a", "https://voice-cdn.example/media/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
index.put("study/m_b/label/english.m4a", new DrawVoiceAsset("study/m_b/label/english.m4a", "https://voice-cdn.example/media/a8f1f2545001834817250452431/bZ4181QUZTwA.m4a", "e70e8cc5567a8aa9743b6e51b5b9491b", 12219L));
// These values copy the m_b chinese entry above.
index.put("study/m_s/label/chinese.m4a", new DrawVoiceAsset("study/m_s/label/chinese.m4a", "https://voice-cdn.example/media/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
index.put("study/m_s/label/english.m4a", new DrawVoiceAsset("study/m_s/label/english.m4a", "https://voice-cdn.example/media/9682b9fe5001834816481084327/YxcD4eNyaaQA.m4a", "6cc91736433d88d49c97cef9f3020936", 12172L));
index.put("study/macaron/label/chinese.m4a", new DrawVoiceAsset("study/macaron/label/chinese.m4a", "https://voice-cdn.example/media/1d4561da5001834817706303760/TTAVlr3SGl8A.m4a", "f8b3f412c9c7f5c653d507de71fb789d", 23190L));
index.put("study/macaron/label/english.m4a", new DrawVoiceAsset("study/macaron/label/english.m4a", "https://voice-cdn.example/media/cae5fddc5001834817675046231/yBQKAS53uVwA.m4a", "8a87388506cbdc4080970601fec6768f", 17233L));
index.put("study/machine/label/chinese.m4a", new DrawVoiceAsset("study/machine/label/chinese.m4a", "https://voice-cdn.example/media/0b28512d5001834818489298055/KoapULnujlMA.m4a", "739035c34c55061c2466d823f30583fd", 10704L));
index.put("study/machine/label/english.m4a", new DrawVoiceAsset("study/machine/label/english.m4a", "https://voice-cdn.example/media/e829ad3e5001834818434071385/zzCpdPziCYwA.m4a", "609c825bc8c7ebbe00343076526a545f", 15185L));
// This method passes the hex string and the long through to the constructor without checking them
// here. A typo in either is stored silently, and whatever reads the asset later has to catch it.
index.put("study/magazine/label/chinese.m4a", new DrawVoiceAsset("study/magazine/label/chinese.m4a", "https://voice-cdn.example/media/f14a2a785001834818434445041/iCS2PDumtM8A.m4a", "bf24ac7f358e5a9f47e7f8e7952fd88b", 22678L));
index.put("study/magazine/label/english.m4a", new DrawVoiceAsset("study/magazine/label/english.m4a", "https://voice-cdn.example/media/0953f22d5001834817988615095/X8oozmXxvbEA.m4a", "8282065bf7e254c72d17eefd64bac2b2", 17640L));
index.put("study/magnet/label/chinese.m4a", new DrawVoiceAsset("study/magnet/label/chinese.m4a", "https://voice-cdn.example/media/f1819de95001834818434477458/MAi6QHwxOYYA.m4a", "f7e92cf66f20c84e0390e2ba122b3591", 11997L));
index.put("study/magnet/label/english.m4a", new DrawVoiceAsset("study/magnet/label/english.m4a", "https://voice-cdn.example/media/0c8e9d3f5001834818431529039/iYVbg13FulkA.m4a", "8de6e2db3c3e07937384a6d2443d1516", 15865L));
index.put("study/magnifier/label/chinese.m4a", new DrawVoiceAsset("study/magnifier/label/chinese.m4a", "https://voice-cdn.example/media/e2c8154b5001834818919596063/CLZMHRmJ1I4A.m4a", "fe3e26d2118bc750602471dbef4c6b42", 22770L));
index.put("study/magnifier/label/english.m4a", new DrawVoiceAsset("study/magnifier/label/english.m4a", "https://voice-cdn.example/media/e6dffd045001834818919713038/HGejDQFUCcgA.m4a", "8348fd7946cf8711c407d1b7d35b5768", 19552L));
index.put("study/magpie/label/chinese.m4a", new DrawVoiceAsset("study/magpie/label/chinese.m4a", "https://voice-cdn.example/media/52ac13095001834818432246997/AG8Crb3DseoA.m4a", "edcd84af775bd742c7c8e56ef827c6a6", 22748L));
index.put("study/magpie/label/english.m4a", new DrawVoiceAsset("study/magpie/label/english.m4a", "https://voice-cdn.example/media/ea92a8045001834818434184827/bW7DTZ1Fh2IA.m4a", "5ffcca33dbba3de9b7f7c81b14f9f8cc", 16860L));
// In multi-word topics the words are joined by underscores, and the key segment is used as
// written. A lookup with spaces or hyphens instead of underscores finds nothing.
index.put("study/mail_a_letter/label/chinese.m4a", new DrawVoiceAsset("study/mail_a_letter/label/chinese.m4a", "https://voice-cdn.example/media/0c8ec40c5001834818431529979/qYXGdqqAACEA.m4a", "fa6d4ec6b5ce17ad5241aa73c39cee23", 10651L));
index.put("study/mail_a_letter/label/english.m4a", new DrawVoiceAsset("study/mail_a_letter/label/english.m4a", "https://voice-cdn.example/media/5777391c5001834818432460527/USVTZqqURjsA.m4a", "02c3a029d17a2a8ad08cf9f53e784dbb", 21512L));
index.put("study/mail_truck/label/chinese.m4a", new DrawVoiceAsset("study/mail_truck/label/chinese.m4a", "https://voice-cdn.example/media/34d86f695001834816618780756/h6A5MzZmE0IA.m4a", "56f7e766a771e68539a42568f9d9a947", 23179L));
index.put("study/mail_truck/label/english.m4a", new DrawVoiceAsset("study/mail_truck/label/english.m4a", "https://voice-cdn.example/media/9d1b75f65001834816776918995/TCkSA16W0s0A.m4a", "3672fb127bd045989588b483322aa6f4", 17847L));
index.put("study/maintain/label/chinese.m4a", new DrawVoiceAsset("study/maintain/label/chinese.m4a", "https://voice-cdn.example/media/54b95ce05001834818432307747/10IzLruRTzUA.m4a", "a05a29eabc67532a4db2d2f43572e25f", 11334L));
index.put("study/maintain/label/english.m4a", new DrawVoiceAsset("study/maintain/label/english.m4a", "https://voice-cdn.example/media/c969a7cb5001834818488735085/XIrcIHRWWokA.m4a", "e0197c280c9667cd220e9a1b5781d7b9", 17292L));
// make, make_a_mistake, make_a_snowman, make_sure, make_trouble, make_way and makeup are seven
// distinct keys, each with its own URLs. A lookup built from a stem never reaches a longer topic
// by accident.
index.put("study/make/label/chinese.m4a", new DrawVoiceAsset("study/make/label/chinese.m4a", "https://voice-cdn.example/media/576859b95001834818432456114/KMk3Bmmxf4YA.m4a", "ae9afe596c91232572c0f89ea171966e", 11731L));
index.put("study/make/label/english.m4a", new DrawVoiceAsset("study/make/label/english.m4a", "https://voice-cdn.example/media/c209797b5001834818430641860/8pVAD7R4TRYA.m4a", "66af396f4aba882da1bb2700fcca84c8", 12386L));
index.put("study/make_a_mistake/label/chinese.m4a", new DrawVoiceAsset("study/make_a_mistake/label/chinese.m4a", "https://voice-cdn.example/media/52ac783c5001834818432247029/hhXXlk3WXnUA.m4a", "9f2dd85b0ab31b733d5cb5e487127f24", 11401L));
index.put("study/make_a_mistake/label/english.m4a", new DrawVoiceAsset("study/make_a_mistake/label/english.m4a", "https://voice-cdn.example/media/07e3dde05001834818431328772/9hP3VI7zlFEA.m4a", "3d7f5bf04880f969f13ac75291857481", 21595L));
index.put("study/make_a_snowman/label/chinese.m4a", new DrawVoiceAsset("study/make_a_snowman/label/chinese.m4a", "https://voice-cdn.example/media/52f21c9a5001834818432282046/0THWgR4C6REA.m4a", "89e05ec56d604e867a858b0163fa28e4", 13261L));
index.put("study/make_a_snowman/label/english.m4a", new DrawVoiceAsset("study/make_a_snowman/label/english.m4a", "https://voice-cdn.example/media/07f29f9e5001834818431332496/yYova7wSB68A.m4a", "6ecf5f8419cd51191e029b3377ab27a5", 22563L));
index.put("study/make_sure/label/chinese.m4a", new DrawVoiceAsset("study/make_sure/label/chinese.m4a", "https://voice-cdn.example/media/a701538a5001834818433598726/km4qTdNkOJkA.m4a", "f7a5490dfc93e33c6afa37a3e5589c61", 11081L));
index.put("study/make_sure/label/english.m4a", new DrawVoiceAsset("study/make_sure/label/english.m4a", "https://voice-cdn.example/media/f181a1c15001834818434477522/RcAKuS2PIzIA.m4a", "335cebb58b02d863d55e9f6c9b9850fa", 15445L));
index.put("study/make_trouble/label/chinese.m4a", new DrawVoiceAsset("study/make_trouble/label/chinese.m4a", "https://voice-cdn.example/media/54b95d1e5001834818432307763/6t6TV7JQyGsA.m4a", "4dd0e6a7ddf03d2b609f1cec05e42522", 11171L));
index.put("study/make_trouble/label/english.m4a", new DrawVoiceAsset("study/make_trouble/label/english.m4a", "https://voice-cdn.example/media/09af16315001834817988666741/8aI3buAfhvwA.m4a", "0fe429512e360493256dc558c5b721ce", 18435L));
index.put("study/make_way/label/chinese.m4a", new DrawVoiceAsset("study/make_way/label/chinese.m4a", "https://voice-cdn.example/media/0952f22a5001834817988613634/g8SsfaUk4j0A.m4a", "2e292242e4357fe967e8b867e4dc6a2e", 11669L));
index.put("study/make_way/label/english.m4a", new DrawVoiceAsset("study/make_way/label/english.m4a", "https://voice-cdn.example/media/f64cda255001834818434691555/yL2EAmeVLQEA.m4a", "63998ec05af3b42a8c7e3608bd8e0c39", 16823L));
index.put("study/makeup/label/chinese.m4a", new DrawVoiceAsset("study/makeup/label/chinese.m4a", "https://voice-cdn.example/media/013f62465001834818431079568/20BhdeAXFosA.m4a", "f1790c0369c5de012dc73c1ab14cd2cb", 22932L));
index.put("study/makeup/label/english.m4a", new DrawVoiceAsset("study/makeup/label/english.m4a", "https://voice-cdn.example/media/a25312de5001834818433391183/aAVp6RoaT0gA.m4a", "2651b4a73e77c62760d752f268adc7fd", 15048L));
// man and manager, like mango and mangosteen further down, differ only after a shared prefix. Both
// keys are complete and stored on their own.
index.put("study/man/label/chinese.m4a", new DrawVoiceAsset("study/man/label/chinese.m4a", "https://voice-cdn.example/media/ea811c025001834818434175834/wkx7pEFDH7MA.m4a", "c046b6ffcbd24c7cea9e3092dc0447b6", 10456L));
index.put("study/man/label/english.m4a", new DrawVoiceAsset("study/man/label/english.m4a", "https://voice-cdn.example/media/f1918da55001834818434483673/XMayEToBRfYA.m4a", "e6b987237f867e46de997c17c136e1de", 13228L));
index.put("study/manager/label/chinese.m4a", new DrawVoiceAsset("study/manager/label/chinese.m4a", "https://voice-cdn.example/media/039038e15001834818431171966/m0GxZuZg8IIA.m4a", "6a4741b3fc4c30830c1f93c21450358b", 11060L));
index.put("study/manager/label/english.m4a", new DrawVoiceAsset("study/manager/label/english.m4a", "https://voice-cdn.example/media/f839bde15001834818434739080/wsUJQnBL89sA.m4a", "95e1f853a71ac60512ed0d9c7ca0b300", 16201L));
index.put("study/mandarin_duck/label/chinese.m4a", new DrawVoiceAsset("study/mandarin_duck/label/chinese.m4a", "https://voice-cdn.example/media/52f10bf85001834818432280217/IoldqlafiQoA.m4a", "0eae89ec220748e802dd99888948b8a3", 10733L));
index.put("study/mandarin_duck/label/english.m4a", new DrawVoiceAsset("study/mandarin_duck/label/english.m4a", "https://voice-cdn.example/media/09b0a5935001834817988669209/5yPoeMrApywA.m4a", "1abd80ced31624f433ba3665512fa48f", 20692L));
index.put("study/mango/label/chinese.m4a", new DrawVoiceAsset("study/mango/label/chinese.m4a", "https://voice-cdn.example/media/89070d805001834817253175645/jlLlpdW3JHgA.m4a", "bf35215fd19c1053e5d756b92f9f36c5", 10967L));
index.put("study/mango/label/english.m4a", new DrawVoiceAsset("study/mango/label/english.m4a", "https://voice-cdn.example/media/4c05e5c05001834817252824609/B7ZMPC6JnPIA.m4a", "a86fd4631f102e605148adc49dbd4c46", 16460L));
index.put("study/mangosteen/label/chinese.m4a", new DrawVoiceAsset("study/mangosteen/label/chinese.m4a", "https://voice-cdn.example/media/cd717d0a5001834817675176556/3R7cAQLcA6MA.m4a", "4cc05f6ca1b4af23f192cd5de931fbcb", 12466L));
index.put("study/mangosteen/label/english.m4a", new DrawVoiceAsset("study/mangosteen/label/english.m4a", "https://voice-cdn.example/media/cf7f58a75001834817675238491/FlN4BIb9DDUA.m4a", "895483fb33b672a50bb5fc01c34e470a", 19514L));
// The many chinese entry repeats the lots_of chinese values at the top of the method (URL, hex
// string and 11701L). The two keys resolve to separate objects built from identical arguments.
index.put("study/many/label/chinese.m4a", new DrawVoiceAsset("study/many/label/chinese.m4a", "https://voice-cdn.example/media/09afa2565001834817988667727/UXmwgbaWAYIA.m4a", "c71e73a22c0f0d748d122b07817b759a", 11701L));
// This english clip is reused under study/many_m/label/english.m4a, while many_m has its own
// chinese clip. The sharing here is between english entries, unlike the lots_of and many pair,
// which shares a chinese clip.
index.put("study/many/label/english.m4a", new DrawVoiceAsset("study/many/label/english.m4a", "https://voice-cdn.example/media/c20971445001834818430641689/oiMEl3GiA0QA.m4a", "4588d14775f9c5a4e3989c227caa455e", 12738L));
index.put("study/many_m/label/chinese.m4a", new DrawVoiceAsset("study/many_m/label/chinese.m4a", "https://voice-cdn.example/media/bfede8205001834818430577902/aSsEvBPFHjgA.m4a", "ca3feb7fb826cea0c2dcecac022c0a94", 10948L));
// These values copy the many english entry above (12738L and the same URL).
index.put("study/many_m/label/english.m4a", new DrawVoiceAsset("study/many_m/label/english.m4a", "https://voice-cdn.example/media/c20971445001834818430641689/oiMEl3GiA0QA.m4a", "4588d14775f9c5a4e3989c227caa455e", 12738L));
index.put("study/map/label/chinese.m4a", new DrawVoiceAsset("study/map/label/chinese.m4a", "https://voice-cdn.example/media/54c9b6745001834818432314125/opdhqZEyisYA.m4a", "677eb32bcb5a998d6a752ee64bb2fc3f", 11818L));
index.put("study/map/label/english.m4a", new DrawVoiceAsset("study/map/label/english.m4a", "https://voice-cdn.example/media/0c9bcb145001834818431530171/JKf5C4uHwEMA.m4a", "2ebcd522923c3c07f0b52865887904f4", 11754L));
index.put("study/maple/label/chinese.m4a", new DrawVoiceAsset("study/maple/label/chinese.m4a", "https://voice-cdn.example/media/60973c465001834818432833686/GA7Vg6coCO4A.m4a", "f7efe7cde55cd2b25d490353cbe65b8d", 11418L));
index.put("study/maple/label/english.m4a", new DrawVoiceAsset("study/maple/label/english.m4a", "https://voice-cdn.example/media/f19191665001834818434483737/DtrAjn9NDskA.m4a", "34f2997ca2be8f8a09a62c2b0037565c", 13748L));
index.put("study/march/label/chinese.m4a", new DrawVoiceAsset("study/march/label/chinese.m4a", "https://voice-cdn.example/media/b900611a5001834818430287052/qx2Zz8aeTHMA.m4a", "7c110c090bb6da20cfd4ab21f99c5eaa", 11357L));
index.put("study/march/label/english.m4a", new DrawVoiceAsset("study/march/label/english.m4a", "https://voice-cdn.example/media/6097d0c25001834818432834852/SAz2Nf7kgAwA.m4a", "59a30b29c2f6e8deed03621e82423c22", 14604L));
// mark, marker and market are three separate topics with separate URLs for both languages. Nothing
// is shared among them, though they sit next to each other in alphabetical order.
index.put("study/mark/label/chinese.m4a", new DrawVoiceAsset("study/mark/label/chinese.m4a", "https://voice-cdn.example/media/42f0ff035001834818435649522/jq6162gWP8YA.m4a", "385acc2105618e86cafb59121c9cf009", 11419L));
index.put("study/mark/label/english.m4a", new DrawVoiceAsset("study/mark/label/english.m4a", "https://voice-cdn.example/media/a42ce21b5001834818433427333/0TjVN740ZdUA.m4a", "c857ba31d4dc46a47fe898a051dd0b4c", 16003L));
index.put("study/marker/label/chinese.m4a", new DrawVoiceAsset("study/marker/label/chinese.m4a", "https://voice-cdn.example/media/d93f708e5001834817675696346/aKx8jAUyLh8A.m4a", "44a6230c0fd8e12b116ac6f26b43aa00", 13183L));
index.put("study/marker/label/english.m4a", new DrawVoiceAsset("study/marker/label/english.m4a", "https://voice-cdn.example/media/d68db1485001834817675542854/4LTRAa1LOacA.m4a", "34fc04632da3594a788ebd18cd3f7a0e", 13851L));
index.put("study/market/label/chinese.m4a", new DrawVoiceAsset("study/market/label/chinese.m4a", "https://voice-cdn.example/media/ea92ac685001834818434184939/byz5dIJErJcA.m4a", "93dcb70d26d0c68228c64e1fba9b097a", 11881L));
// This is the last put. The method returns nothing and reports nothing, so a caller finds out
// about a misspelled or missing key only when a later Map.get returns null. After a normal return
// the map contains all hundred keys listed here, plus any other keys the caller had added.
index.put("study/market/label/english.m4a", new DrawVoiceAsset("study/market/label/english.m4a", "https://voice-cdn.example/media/09b0c3945001834817988669921/lVHeMEihz7YA.m4a", "244f12c1c4a4b08e781f407278a6c4cd", 16255L));
    }
}
