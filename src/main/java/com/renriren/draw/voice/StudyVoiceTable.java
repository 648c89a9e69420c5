/*
 * Registers a fixed set of study voice assets into a map that the caller supplies, one entry per
 * word and language, keyed by a relative path of the form study/<word>/label/<language>.m4a. The
 * single static method writes straight into the map it receives and returns nothing. The caller
 * therefore owns the map, chooses its implementation and decides when to call it, and nothing is
 * cached or kept here between calls. Each value is a DrawVoiceAsset built from four literals: the
 * same relative path as its key, an https URL, a 32-character lowercase hex string and a long
 * number. Calling it twice on one map leaves the same set of keys, because the second pass only
 * replaces each key's value with a freshly built asset made from the same literals.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is package-private and final, and its only constructor is private, so it can be
 * neither subclassed nor created, and only code in com.renriren.draw.voice can reach
 * fillStudyVoices. It has no fields, so calls share no state and need no particular order beyond
 * having a writable map ready.
 */
final class StudyVoiceTable {
    /**
     * Empty private constructor whose only effect is to block instantiation, since the one other
     * member is static.
     */
    private StudyVoiceTable() {
    }

    /**
     * Adds 100 entries, 50 words each with a chinese and an english variant, through plain Map.put
     * calls in a fixed sequence. The map must be non-null and must accept put. A null argument
     * throws NullPointerException at the first call. An unmodifiable map, such as one from Map.of,
     * throws UnsupportedOperationException there and is left unchanged. Keys outside this set are
     * untouched, and keys inside it are overwritten. Example: an empty HashMap ends with size 100,
     * while one that already holds study/sea/label/english.m4a plus one unrelated key gains 99 new
     * keys and ends with size 101.
     */
    static void fillStudyVoices(Map<String, DrawVoiceAsset> map) {
        // In each entry below, the key and the first constructor argument are the same string, so
        // an asset can be found by the path it carries. Editing one side of a line without the
        // other makes the two disagree. The arguments run path, URL, hex string, then a long
        // literal with the L suffix; what each one means is decided by DrawVoiceAsset.
        map.put("study/saw/label/chinese.m4a", new DrawVoiceAsset("study/saw/label/chinese.m4a", "https://voice.example/media/f36a21d55001834818434517002/8TOzoAm0J9YA.m4a", "97e9dec12b0f8668183d36e7f3346eba", 10765L));
        map.put("study/saw/label/english.m4a", new DrawVoiceAsset("study/saw/label/english.m4a", "https://voice.example/media/900dbbc55001834818436666290/z42PnjyRrZsA.m4a", "50f3c1a15249a5e7ebe4efbb8a45dc94", 10933L));
        // Words come in adjacent pairs, chinese line first and english line second, and each
        // language is its own key. Removing one line drops only that language for that word, and a
        // lookup of the removed path then finds nothing while its partner still resolves.
        map.put("study/say/label/chinese.m4a", new DrawVoiceAsset("study/say/label/chinese.m4a", "https://voice.example/media/a244f2475001834818433388924/DyUdyisF9igA.m4a", "4c95dc3b44dd2d6ab36a932a64702884", 9582L));
        map.put("study/say/label/english.m4a", new DrawVoiceAsset("study/say/label/english.m4a", "https://voice.example/media/88a13f9e5001834818436305941/jDnHI9RZi1sA.m4a", "d25b6a456dfaefa0f413e69738a61019", 11544L));
        // Multi-word terms keep their underscores inside the word segment, as say_goodbye does
        // here. The word is therefore whatever lies between study/ and /label, and this method
        // uses the path exactly as written without splitting or normalising it.
        map.put("study/say_goodbye/label/chinese.m4a", new DrawVoiceAsset("study/say_goodbye/label/chinese.m4a", "https://voice.example/media/e82939bd5001834818434070934/ArMCOGHAzCYA.m4a", "8e87e2e8dbf706aadf7e1927250f4165", 12187L));
        map.put("study/say_goodbye/label/english.m4a", new DrawVoiceAsset("study/say_goodbye/label/english.m4a", "https://voice.example/media/a43d4cb95001834818433434117/HL00mtj0tBAA.m4a", "55712e5bbf4f4cf9ea0e0544975ad04e", 17696L));
        map.put("study/say_huh/label/chinese.m4a", new DrawVoiceAsset("study/say_huh/label/chinese.m4a", "https://voice.example/media/52f1259f5001834818432280827/SjOET0JNxU8A.m4a", "b6e7cd609421b14e9c908c4a8dca4a4d", 12539L));
        map.put("study/say_huh/label/english.m4a", new DrawVoiceAsset("study/say_huh/label/english.m4a", "https://voice.example/media/09bdcaec5001834817988670147/8d0Mit0X4MMA.m4a", "ef881caa91c3a6f21550c4770be64b05", 13023L));
        // Worked example: for scallop the two keys are study/scallop/label/chinese.m4a and
        // study/scallop/label/english.m4a. They differ only in the file name after /label/, which
        // is how both halves of every pair here are told apart.
        map.put("study/scallop/label/chinese.m4a", new DrawVoiceAsset("study/scallop/label/chinese.m4a", "https://voice.example/media/394795b65001834819102461903/mlDvULZ220wA.m4a", "363a702b640c80de9441eceb04182722", 11865L));
        map.put("study/scallop/label/english.m4a", new DrawVoiceAsset("study/scallop/label/english.m4a", "https://voice.example/media/3dbd2a3e5001834819102634396/eLnTmg9HFcUA.m4a", "bcbd7921b39b73c36b1dfe633855b8ba", 15549L));
        map.put("study/scar/label/chinese.m4a", new DrawVoiceAsset("study/scar/label/chinese.m4a", "https://voice.example/media/ea90fedb5001834818434181740/og74VHZLQJsA.m4a", "cbb05e90b299c423669313b8b73b0b54", 11369L));
        map.put("study/scar/label/english.m4a", new DrawVoiceAsset("study/scar/label/english.m4a", "https://voice.example/media/52ada1bf5001834818432249408/7gT459Qz8MMA.m4a", "e49361a10d7c68378abd834b37b9ddab", 15036L));
        map.put("study/scarce/label/chinese.m4a", new DrawVoiceAsset("study/scarce/label/chinese.m4a", "https://voice.example/media/0ab608aa5001834818431495678/rktYuqdngnsA.m4a", "2c982ed764366aaaefad258a43a42271", 11685L));
        map.put("study/scarce/label/english.m4a", new DrawVoiceAsset("study/scarce/label/english.m4a", "https://voice.example/media/50222fd95001834818432119424/zvWpKrLfsTgA.m4a", "1eb8f1816cbac2dfb0c6640dd11152bf", 17175L));
        map.put("study/scare/label/chinese.m4a", new DrawVoiceAsset("study/scare/label/chinese.m4a", "https://voice.example/media/e81a6bc15001834818434066951/8o7kkYKgQiQA.m4a", "0ed5be0136b6646b4b7fb23258fbb4ce", 11736L));
        map.put("study/scare/label/english.m4a", new DrawVoiceAsset("study/scare/label/english.m4a", "https://voice.example/media/f149afc15001834818434444492/cBZ0HNT0JOYA.m4a", "ab3a4863a372384472a82c571f0b690d", 15476L));
        map.put("study/scarf/label/chinese.m4a", new DrawVoiceAsset("study/scarf/label/chinese.m4a", "https://voice.example/media/ecccb9115001834817251080331/pTiGCyRmXswA.m4a", "5c61fdb8675ebda2fb9ea4d865949207", 10606L));
        map.put("study/scarf/label/english.m4a", new DrawVoiceAsset("study/scarf/label/english.m4a", "https://voice.example/media/017517e35001834817251938544/ltyecA8FGQEA.m4a", "8f70ccb0a5e180e2ffca924ac17782ae", 16318L));
        map.put("study/scary/label/chinese.m4a", new DrawVoiceAsset("study/scary/label/chinese.m4a", "https://voice.example/media/88a1a59b5001834818436306037/5AJz7hc2SMAA.m4a", "d6514be75c04ac12d1d44d9edc706c07", 11425L));
        map.put("study/scary/label/english.m4a", new DrawVoiceAsset("study/scary/label/english.m4a", "https://voice.example/media/44fd35265001834818435708439/u9NAbFVBBXsA.m4a", "87facba4bd0d705ff7cb18791bb1712d", 16932L));
        map.put("study/scary_m/label/chinese.m4a", new DrawVoiceAsset("study/scary_m/label/chinese.m4a", "https://voice.example/media/11efe8875001834818489565304/yjoMaDS44DEA.m4a", "5b5a489eaefd57a52cb3e003db5e6e3e", 10763L));
        // This english asset for scary_m is built from exactly the same URL, hex string and number
        // as study/scary/label/english.m4a on the line above, while the chinese asset for scary_m
        // has values of its own. Two distinct keys thus hold separate DrawVoiceAsset objects whose
        // data matches except for the path, so the two lines must be edited together to keep them
        // alike.
        map.put("study/scary_m/label/english.m4a", new DrawVoiceAsset("study/scary_m/label/english.m4a", "https://voice.example/media/44fd35265001834818435708439/u9NAbFVBBXsA.m4a", "87facba4bd0d705ff7cb18791bb1712d", 16932L));
        map.put("study/scattered/label/chinese.m4a", new DrawVoiceAsset("study/scattered/label/chinese.m4a", "https://voice.example/media/11efe0075001834818489565106/q3F1AvCiDJ4A.m4a", "9e0992e42ab0202abb2a6f6b4138313f", 11357L));
        map.put("study/scattered/label/english.m4a", new DrawVoiceAsset("study/scattered/label/english.m4a", "https://voice.example/media/1615cbda5001834818431952610/xehkF1NzaeQA.m4a", "6755c1e62b4d43f81086448755c57a33", 18143L));
        map.put("study/scenery/label/chinese.m4a", new DrawVoiceAsset("study/scenery/label/chinese.m4a", "https://voice.example/media/42efde075001834818435647348/djpZsuIPF0UA.m4a", "199893680af60b153de6e9f3de49b86f", 12035L));
        map.put("study/scenery/label/english.m4a", new DrawVoiceAsset("study/scenery/label/english.m4a", "https://voice.example/media/f3699e1a5001834818434516215/d0V1bVoamdkA.m4a", "d663d501efee08fe738a536a4ad7246d", 16174L));
        map.put("study/schedule/label/chinese.m4a", new DrawVoiceAsset("study/schedule/label/chinese.m4a", "https://voice.example/media/5022307c5001834818432119472/8t73Ca6DkuIA.m4a", "3e430812e531e3a226c71d95d7d2571e", 14889L));
        map.put("study/schedule/label/english.m4a", new DrawVoiceAsset("study/schedule/label/english.m4a", "https://voice.example/media/52e2d7665001834818432277558/98tAmdI66B8A.m4a", "ac19b4343060c4506edba20aded1f9ea", 17751L));
        map.put("study/school/label/chinese.m4a", new DrawVoiceAsset("study/school/label/chinese.m4a", "https://voice.example/media/09bdcb515001834817988670179/YG1YRP1TZaoA.m4a", "246e04fea64794dacedc1f656adf3356", 11787L));
        map.put("study/school/label/english.m4a", new DrawVoiceAsset("study/school/label/english.m4a", "https://voice.example/media/a2455c5a5001834818433389100/l3ZVYmuJV9YA.m4a", "3fbcaa1a3b6850f0197f87aa622b5791", 15382L));
        // school_bus and schoolbag are different keys. Entries are written in ascending character
        // order of the word, and the underscore sorts before lowercase letters, which is why
        // school_bus comes first. Map.put does not depend on this order; it only helps a reader
        // spot a repeated word.
        map.put("study/school_bus/label/chinese.m4a", new DrawVoiceAsset("study/school_bus/label/chinese.m4a", "https://voice.example/media/9d2a21c25001834816776922161/ne5rB01cExgA.m4a", "0b3b1508742479830fe5b7ed0b3757cd", 22978L));
        map.put("study/school_bus/label/english.m4a", new DrawVoiceAsset("study/school_bus/label/english.m4a", "https://voice.example/media/e1072b0b5001834816777554465/KyP29ESFa48A.m4a", "ba1f326719991cfafbdf4a618d992a5c", 18952L));
        map.put("study/schoolbag/label/chinese.m4a", new DrawVoiceAsset("study/schoolbag/label/chinese.m4a", "https://voice.example/media/17caede45001834817676030794/8cLjEfVdffcA.m4a", "ac6069b35ac43149522601e5073c97bb", 11127L));
        map.put("study/schoolbag/label/english.m4a", new DrawVoiceAsset("study/schoolbag/label/english.m4a", "https://voice.example/media/cf7e4c0a5001834817675236748/ZSSsvp46PicA.m4a", "4bfb6939b2990075238280b334092ac2", 17587L));
        map.put("study/science/label/chinese.m4a", new DrawVoiceAsset("study/science/label/chinese.m4a", "https://voice.example/media/52ada2625001834818432249456/a6rAP7A2U34A.m4a", "ea981a41f9f6cf911e4cc4ddb84d5ecb", 11876L));
        map.put("study/science/label/english.m4a", new DrawVoiceAsset("study/science/label/english.m4a", "https://voice.example/media/3bde58c85001834818435337677/RW11Y2GfNA0A.m4a", "d083e6030df3986fe71edec6e53be279", 16544L));
        map.put("study/scientist/label/chinese.m4a", new DrawVoiceAsset("study/scientist/label/chinese.m4a", "https://voice.example/media/0380de055001834818431166948/v07Vkhr4ccAA.m4a", "3dc6a96354994dc2e6ef73887166fb62", 13152L));
        map.put("study/scientist/label/english.m4a", new DrawVoiceAsset("study/scientist/label/english.m4a", "https://voice.example/media/88a1a9d85001834818436306133/tyZSfuMTKCYA.m4a", "8bf42c6c104c47b67a14f545afab6b31", 20245L));
        map.put("study/scissors/label/chinese.m4a", new DrawVoiceAsset("study/scissors/label/chinese.m4a", "https://voice.example/media/5f1217835001834817568640219/Wwmznxaac8kA.m4a", "69bbd37fb3ee011ee44814ac319e185b", 10994L));
        map.put("study/scissors/label/english.m4a", new DrawVoiceAsset("study/scissors/label/english.m4a", "https://voice.example/media/d1e5960d5001834817675346974/IXjnpmJva7oA.m4a", "b9e093dd2794c4da80725a858254f821", 15489L));
        map.put("study/scold/label/chinese.m4a", new DrawVoiceAsset("study/scold/label/chinese.m4a", "https://voice.example/media/450b6efc5001834818435711273/KXGNSv231aQA.m4a", "bb033524c675cf9394fc00e8157e02a9", 10744L));
        map.put("study/scold/label/english.m4a", new DrawVoiceAsset("study/scold/label/english.m4a", "https://voice.example/media/52e23a225001834818432276168/PHJayInFeGwA.m4a", "439ba0cc48e5007f415cd2ba55b7fa3f", 15585L));
        map.put("study/scoop_water/label/chinese.m4a", new DrawVoiceAsset("study/scoop_water/label/chinese.m4a", "https://voice.example/media/a243c0875001834818433386368/1ZDNONzMfEsA.m4a", "233c415cbceec39a89411dc87ef7ebe3", 11818L));
        map.put("study/scoop_water/label/english.m4a", new DrawVoiceAsset("study/scoop_water/label/english.m4a", "https://voice.example/media/631005295001834818432952579/umAgzh0fw7EA.m4a", "7f53a370563a61da8c8afe493c6a5606", 19905L));
        // The last argument is taken as a long literal and passed through unchanged; values differ
        // per file, for example 22617 for the chinese scooter entry and 15714 for its english one.
        map.put("study/scooter/label/chinese.m4a", new DrawVoiceAsset("study/scooter/label/chinese.m4a", "https://voice.example/media/7caf2dc95001834816840823995/aLZoxQi3OGgA.m4a", "688b87987953e7fd98b4e2007be0a7bf", 22617L));
        map.put("study/scooter/label/english.m4a", new DrawVoiceAsset("study/scooter/label/english.m4a", "https://voice.example/media/93c2f8465001834816776511873/bpNyEG7FXMcA.m4a", "3ee488833d69c3039ba1e6903cf737a6", 15714L));
        map.put("study/score/label/chinese.m4a", new DrawVoiceAsset("study/score/label/chinese.m4a", "https://voice.example/media/0c67cbb45001834818431504701/HG1m99svL5gA.m4a", "adc53200348064f2b7d6a5a8fcc90ffe", 11399L));
        map.put("study/score/label/english.m4a", new DrawVoiceAsset("study/score/label/english.m4a", "https://voice.example/media/a701d3855001834818433599450/yALBsXgMJAgA.m4a", "1d60101a5ab17ffdb826301ad6ae2464", 13873L));
        // A line whose key was already written earlier in this method would win silently, because
        // Map.put replaces a value rather than rejecting the key. For example, a second put for
        // study/scotland/label/english.m4a would make 101 calls yield 100 keys, and only the later
        // asset would remain.
        map.put("study/scotland/label/chinese.m4a", new DrawVoiceAsset("study/scotland/label/chinese.m4a", "https://voice.example/media/578ae9fa5001834818432473224/ktxsJTlon0cA.m4a", "9a527039e3ff78eaa4eb4715a3c25f62", 13228L));
        map.put("study/scotland/label/english.m4a", new DrawVoiceAsset("study/scotland/label/english.m4a", "https://voice.example/media/09bdcec45001834817988670211/s7MKQgsbwz0A.m4a", "e0b3699e693cf5867d2fc5aa230686c1", 18850L));
        map.put("study/scratch/label/chinese.m4a", new DrawVoiceAsset("study/scratch/label/chinese.m4a", "https://voice.example/media/f36a27415001834818434517194/ZnybAoMFsNEA.m4a", "7f1f64bbf23a115c7e4e0bd3d7510ebe", 22748L));
        map.put("study/scratch/label/english.m4a", new DrawVoiceAsset("study/scratch/label/english.m4a", "https://voice.example/media/a700ae8a5001834818433597196/pxqHrnWx1toA.m4a", "79d5bb22a54f0cb6c02a4a04fef6b924", 16564L));
        map.put("study/scratch_m/label/chinese.m4a", new DrawVoiceAsset("study/scratch_m/label/chinese.m4a", "https://voice.example/media/a700cbcd5001834818433597856/cL5tPEqVCn4A.m4a", "2ed80d3fa0171ad10aee10c3309e1cca", 11619L));
        // Like scary_m above, the english asset for scratch_m repeats the URL, hex string and
        // number of study/scratch/label/english.m4a two lines up, while its chinese asset keeps
        // distinct values.
        map.put("study/scratch_m/label/english.m4a", new DrawVoiceAsset("study/scratch_m/label/english.m4a", "https://voice.example/media/a700ae8a5001834818433597196/pxqHrnWx1toA.m4a", "79d5bb22a54f0cb6c02a4a04fef6b924", 16564L));
        map.put("study/screen/label/chinese.m4a", new DrawVoiceAsset("study/screen/label/chinese.m4a", "https://voice.example/media/11eedd2a5001834818489563651/1EYxVdlAJaQA.m4a", "6cb2715882c70b3e54f9d7cfb036bc64", 10909L));
        map.put("study/screen/label/english.m4a", new DrawVoiceAsset("study/screen/label/english.m4a", "https://voice.example/media/f149bb805001834818434444716/iflFfhhnxMIA.m4a", "296c736b99d20e40c8cb74d6ad0b8084", 16238L));
        // The word sea is a prefix of seabed, seagull, seahorse, sealion, search and several more
        // below, so a lookup or filter that matches on a shortened path such as study/sea would
        // catch many words. Only the full path with /label/<language>.m4a identifies one entry.
        map.put("study/sea/label/chinese.m4a", new DrawVoiceAsset("study/sea/label/chinese.m4a", "https://voice.example/media/900dc8275001834818436666562/MyxKau1Q0j8A.m4a", "d028be4a27e87c38b7489ed894f34567", 11396L));
        map.put("study/sea/label/english.m4a", new DrawVoiceAsset("study/sea/label/english.m4a", "https://voice.example/media/0952ff2f5001834817988613954/x6hfFAZNda8A.m4a", "4c40fab5c2544aeda9aaa6a759a35251", 12198L));
        map.put("study/seabed/label/chinese.m4a", new DrawVoiceAsset("study/seabed/label/chinese.m4a", "https://voice.example/media/577a7b3d5001834818432466351/aVQEnRvThkoA.m4a", "8f2da2d64afed32866a60572854a1889", 11969L));
        map.put("study/seabed/label/english.m4a", new DrawVoiceAsset("study/seabed/label/english.m4a", "https://voice.example/media/8395d89e5001834818429344225/kLQOK1s7NB0A.m4a", "4a8f79ab555a0f0ef575199f4e3d14b3", 14158L));
        map.put("study/seagull/label/chinese.m4a", new DrawVoiceAsset("study/seagull/label/chinese.m4a", "https://voice.example/media/a24450835001834818433387417/3a6RhpLTOB8A.m4a", "7a7b1d086824d5d1769dc52e9cdcb9ca", 10633L));
        map.put("study/seagull/label/english.m4a", new DrawVoiceAsset("study/seagull/label/english.m4a", "https://voice.example/media/1900eec85001834818489874320/iq9lSAaMn0MA.m4a", "5c7413b38ff17ff0aa25ffe34638e8c3", 16112L));
        map.put("study/seahorse/label/chinese.m4a", new DrawVoiceAsset("study/seahorse/label/chinese.m4a", "https://voice.example/media/6726b1ed5001834816415869496/rTZZhSZlJywA.m4a", "00573be457d88bb7825a1a2c08000802", 22744L));
        map.put("study/seahorse/label/english.m4a", new DrawVoiceAsset("study/seahorse/label/english.m4a", "https://voice.example/media/9d71d20b5001834816481377767/eVntLiCSfE0A.m4a", "f1532d2ce14170ce701bc0111381ece4", 18112L));
        map.put("study/sealion/label/chinese.m4a", new DrawVoiceAsset("study/sealion/label/chinese.m4a", "https://voice.example/media/b629519d5001834816416921445/4nLUNdGAOzEA.m4a", "d74c46b1569cfd806d62aa44f18daeca", 22885L));
        map.put("study/sealion/label/english.m4a", new DrawVoiceAsset("study/sealion/label/english.m4a", "https://voice.example/media/96822dba5001834816481083333/C8hZNQtgQ7UA.m4a", "b623e60e34fd5a9fba4169321030587d", 18936L));
        map.put("study/search/label/chinese.m4a", new DrawVoiceAsset("study/search/label/chinese.m4a", "https://voice.example/media/1616eda35001834818431954851/uK3vtQKAzD4A.m4a", "dcb7aacb9f75161a5901f8b4fafb2bc5", 12041L));
        map.put("study/search/label/english.m4a", new DrawVoiceAsset("study/search/label/english.m4a", "https://voice.example/media/a24565875001834818433389356/iJAmMPE09iMA.m4a", "90ca89347886e3c9a35857f51d76e638", 15816L));
        map.put("study/search_m/label/chinese.m4a", new DrawVoiceAsset("study/search_m/label/chinese.m4a", "https://voice.example/media/3bdd48465001834818435335857/hJOdV71apD8A.m4a", "6e329c351a70b81d8966280017a3fd35", 11593L));
        // search_m reuses the english URL, hex string and number of
        // study/search/label/english.m4a, and search_mm two lines down does the same. Three keys
        // therefore carry identical english data, and a change to that recording has to be applied
        // to all three lines.
        map.put("study/search_m/label/english.m4a", new DrawVoiceAsset("study/search_m/label/english.m4a", "https://voice.example/media/a24565875001834818433389356/iJAmMPE09iMA.m4a", "90ca89347886e3c9a35857f51d76e638", 15816L));
        map.put("study/search_mm/label/chinese.m4a", new DrawVoiceAsset("study/search_mm/label/chinese.m4a", "https://voice.example/media/0a47cb725001834818431432510/OOLehE0x2AQA.m4a", "5492216c4531c10b2f625a9d4e6527a2", 11872L));
        // Third of the three english entries that share one URL, hex string and number with
        // search; only its chinese partner on the line above is distinct.
        map.put("study/search_mm/label/english.m4a", new DrawVoiceAsset("study/search_mm/label/english.m4a", "https://voice.example/media/a24565875001834818433389356/iJAmMPE09iMA.m4a", "90ca89347886e3c9a35857f51d76e638", 15816L));
        map.put("study/seashell/label/chinese.m4a", new DrawVoiceAsset("study/seashell/label/chinese.m4a", "https://voice.example/media/a15e08835001834815885442390/gkALgDexFe4A.m4a", "580f270b11aea9703e8b0d9189d8ede1", 23391L));
        map.put("study/seashell/label/english.m4a", new DrawVoiceAsset("study/seashell/label/english.m4a", "https://voice.example/media/aaba22635001834816416459076/xgmf9K7evTEA.m4a", "b6a070fa177a9e84d994ed03b2dcb118", 16630L));
        map.put("study/seaside/label/chinese.m4a", new DrawVoiceAsset("study/seaside/label/chinese.m4a", "https://voice.example/media/477569235001834818435826129/ZmmJMAZJ0kYA.m4a", "7913e1ace1d523413da6800d6522df30", 10777L));
        map.put("study/seaside/label/english.m4a", new DrawVoiceAsset("study/seaside/label/english.m4a", "https://voice.example/media/a244cc605001834818433388053/zvz0gyTQyWIA.m4a", "69eb4e12d62aca8f2ae536398a8bb2e5", 17880L));
        map.put("study/seasnail/label/chinese.m4a", new DrawVoiceAsset("study/seasnail/label/chinese.m4a", "https://voice.example/media/5b468bfb5001834816415339072/YyEpvOapxqgA.m4a", "f732b8296cbf8dd5f56e6eb21e1d202a", 22719L));
        map.put("study/seasnail/label/english.m4a", new DrawVoiceAsset("study/seasnail/label/english.m4a", "https://voice.example/media/b45376675001834816416892961/JyEtaesU0qQA.m4a", "b08369d81e5dd62b6ddb7538ed032623", 18787L));
        map.put("study/season/label/chinese.m4a", new DrawVoiceAsset("study/season/label/chinese.m4a", "https://voice.example/media/09537e4d5001834817988614618/K3o7oWeawp4A.m4a", "4d075e2a7317addf33922d23b2c882bc", 11669L));
        map.put("study/season/label/english.m4a", new DrawVoiceAsset("study/season/label/english.m4a", "https://voice.example/media/b90fd07c5001834818430292517/REB9E2Xz0SkA.m4a", "1ce3edb861ea8ed9da72de023f2e84c8", 14638L));
        map.put("study/seat/label/chinese.m4a", new DrawVoiceAsset("study/seat/label/chinese.m4a", "https://voice.example/media/15df02dd5001834818431921923/iAvc7a5j3V8A.m4a", "b3ebb1092e81a44a53beb85f8dde9ac8", 10780L));
        map.put("study/seat/label/english.m4a", new DrawVoiceAsset("study/seat/label/english.m4a", "https://voice.example/media/18ffd20e5001834818489872247/aKZBbNwAGygA.m4a", "30e25cd823840bd7781bc526b9740568", 12434L));
        map.put("study/seaturtle/label/chinese.m4a", new DrawVoiceAsset("study/seaturtle/label/chinese.m4a", "https://voice.example/media/b44382455001834816416886632/BaHpZScaxdYA.m4a", "55ad6759f7677d3aa8583273d9455ddc", 23006L));
        map.put("study/seaturtle/label/english.m4a", new DrawVoiceAsset("study/seaturtle/label/english.m4a", "https://voice.example/media/5d779c3c5001834816415419605/fi4iW269QxkA.m4a", "da2d9b81a7e7da4d0f1d3089d080e3a6", 18819L));
        map.put("study/second/label/chinese.m4a", new DrawVoiceAsset("study/second/label/chinese.m4a", "https://voice.example/media/a700b6615001834818433597340/61YacWTkh0cA.m4a", "6a667448a198ed4970ddf33abb6b65e7", 10986L));
        map.put("study/second/label/english.m4a", new DrawVoiceAsset("study/second/label/english.m4a", "https://voice.example/media/4569cc275001834818435768515/zXzcOX24Z2gA.m4a", "e5e3be8f3d9268e177a244409cdaaa22", 16074L));
        // second and second_floor are separate words, and second_floor's segment includes the
        // underscore. A caller building the key from a word must pass second_floor in full to
        // reach this pair rather than the plain second pair above.
        map.put("study/second_floor/label/chinese.m4a", new DrawVoiceAsset("study/second_floor/label/chinese.m4a", "https://voice.example/media/f36a2f3f5001834818434517354/TOrmeYLA6foA.m4a", "18220cd1d4c3082378fdc1057a4991db", 10896L));
        map.put("study/second_floor/label/english.m4a", new DrawVoiceAsset("study/second_floor/label/english.m4a", "https://voice.example/media/a22edcb65001834818433371015/5a5SgpgKtZIA.m4a", "396b1ede0820983c0dbb091b8e83f0f5", 20000L));
        map.put("study/secret/label/chinese.m4a", new DrawVoiceAsset("study/secret/label/chinese.m4a", "https://voice.example/media/52e2e4065001834818432277846/rgXyvNicImoA.m4a", "18645bd646df275ccf93f369f827181e", 10451L));
        map.put("study/secret/label/english.m4a", new DrawVoiceAsset("study/secret/label/english.m4a", "https://voice.example/media/0b27490c5001834818489296425/aoAOhq9zmMMA.m4a", "8571a40883e5838c383672aed553c60b", 16575L));
        map.put("study/secretary/label/chinese.m4a", new DrawVoiceAsset("study/secretary/label/chinese.m4a", "https://voice.example/media/52e2429c5001834818432276360/pisAbpRwNSsA.m4a", "1a0a4e259428bc9914696be1018bcbe6", 11202L));
        map.put("study/secretary/label/english.m4a", new DrawVoiceAsset("study/secretary/label/english.m4a", "https://voice.example/media/52ad0cfc5001834818432248217/Z49Wy0LhnaoA.m4a", "31cfb0cb87311c32ceed876d97e3a07d", 18494L));
        map.put("study/sedan/label/chinese.m4a", new DrawVoiceAsset("study/sedan/label/chinese.m4a", "https://voice.example/media/34dd51885001834816618789413/ZtmyHvZV8AUA.m4a", "7a188628e0cc739e38893db2d0da4ac3", 22705L));
        map.put("study/sedan/label/english.m4a", new DrawVoiceAsset("study/sedan/label/english.m4a", "https://voice.example/media/d7c74da55001834816777169043/fAPWSrCVNGMA.m4a", "0bbf6748b6e8a29759dbd71bd39fe2f4", 15689L));
        map.put("study/see/label/chinese.m4a", new DrawVoiceAsset("study/see/label/chinese.m4a", "https://voice.example/media/a70135a25001834818433598016/RguMNhTUcjIA.m4a", "b8b1fefcf2f7d579c6e303357be18765", 22715L));
        map.put("study/see/label/english.m4a", new DrawVoiceAsset("study/see/label/english.m4a", "https://voice.example/media/0cd642185001834818489300203/9eLQldJoMQkA.m4a", "fe840331df6ee03a69131169960581a7", 11036L));
        // Words may hold more than one underscore, as in see_a_doctor and see_a_film. The path is
        // still one opaque string to the map, so nothing here treats the parts between underscores
        // as separate words.
        map.put("study/see_a_doctor/label/chinese.m4a", new DrawVoiceAsset("study/see_a_doctor/label/chinese.m4a", "https://voice.example/media/00c0a5305001834818431009121/22oUGvetmVEA.m4a", "38f3770f2c4dabd4507dee1bb0ae62d5", 12593L));
        map.put("study/see_a_doctor/label/english.m4a", new DrawVoiceAsset("study/see_a_doctor/label/english.m4a", "https://voice.example/media/f149c0475001834818434444858/dkmvGCqa2j0A.m4a", "d96fb34c234af9fda50a1e962a483481", 19256L));
        map.put("study/see_a_film/label/chinese.m4a", new DrawVoiceAsset("study/see_a_film/label/chinese.m4a", "https://voice.example/media/54b8bf9b5001834818432306356/FSrmNBO8uMMA.m4a", "cde5024bcc7ea47d5a9a8c870ba44a30", 13666L));
        // Last put in the sequence. Once the method returns normally, the map holds all 100 keys
        // written here, whatever it held before, since no entry is skipped or removed on the way.
        // No exception handling surrounds the calls, so if a put throws partway through, this
        // method does not undo the entries already added.
        map.put("study/see_a_film/label/english.m4a", new DrawVoiceAsset("study/see_a_film/label/english.m4a", "https://voice.example/media/e81bef645001834818434069195/VdmKtJ1I5lYA.m4a", "ff1b00cd9881f6a1202912bd6fca3ade", 18372L));
    }
}
