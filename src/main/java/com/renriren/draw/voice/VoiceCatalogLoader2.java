/*
 * Fills a map supplied by the caller with voice asset records for a block of study words, running
 * alphabetically from "chatter" to "clap". Every word gets two entries: one keyed
 * study/<word>/label/chinese.m4a and one keyed study/<word>/label/english.m4a. Each value is a new
 * DrawVoiceAsset built from four arguments: that same key, a remote URL, a 32-character hex string
 * and a long. The class keeps no state of its own, so the only effect of a call is the 100 puts it
 * makes on the given map. The map's owner therefore decides iteration order, thread use and how
 * long the entries live.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final and its only constructor is private, so no other class can instantiate or
 * subclass it; it exists to hold the static method. Being package-private, it can only be reached
 * from code in com.renriren.draw.voice.
 */
final class VoiceCatalogLoader2 {
    /**
     * The constructor is empty, and no code in this class calls it.
     */
    private VoiceCatalogLoader2() {
    }

    /**
     * The map must be non-null and must accept put. A null map throws NullPointerException on the
     * first put, before anything is added. An unmodifiable map throws
     * UnsupportedOperationException, since put is an optional Map operation. Any key the map
     * already holds is overwritten. A second call replaces every value with a freshly built object
     * carrying the same arguments. The method returns nothing and does no locking, so a map shared
     * across threads must be guarded by the caller while this runs.
     */
    static void addEntries(Map<String, DrawVoiceAsset> map) {
        // The key string is repeated word for word as the first constructor argument, so each
        // asset carries its own lookup path. If one copy is edited without the other, the map key
        // and the asset's stored path will disagree. Every key in this method follows the
        // study/<word>/label/<language>.m4a shape, with language either chinese or english.
        map.put("study/chatter/label/chinese.m4a", new DrawVoiceAsset("study/chatter/label/chinese.m4a", "https://media.example/voice/0ab683615001834818431496227/SFsdC9e2ytsA.m4a", "3e52aa3cbcc2766e5e0644e8449b6ba2", 15395L));
        // A word's English and Chinese entries have unrelated URLs and different third and fourth
        // arguments. The URL's file name cannot be turned back into the key, so this map is the
        // only link between the study path and the remote file.
        map.put("study/chatter/label/english.m4a", new DrawVoiceAsset("study/chatter/label/english.m4a", "https://media.example/voice/54c92af55001834818432313190/pZ1iAVzyPeYA.m4a", "a17950d301f58d7282ebb0adab92504b", 14669L));
        // Entries are written in alphabetical word order, with chinese before english for each
        // word. With a HashMap that order has no effect. With a LinkedHashMap it becomes the
        // iteration order, so inserting a new word elsewhere changes what iteration yields.
        map.put("study/cheap/label/chinese.m4a", new DrawVoiceAsset("study/cheap/label/chinese.m4a", "https://media.example/voice/630143885001834818432948861/7jwYoqqh8IEA.m4a", "5fcca0594f1da5cbdacd01af691cbc55", 12716L));
        map.put("study/cheap/label/english.m4a", new DrawVoiceAsset("study/cheap/label/english.m4a", "https://media.example/voice/bd2959fb5001834818430412459/Qc0h4bGa650A.m4a", "1044bf32f68d884a4c5dbdf677b42cca", 12797L));
        // The keys for "check" and "cheek" differ by a single letter. Lookups use exact String
        // equality, so a misspelled key simply finds nothing rather than failing loudly.
        map.put("study/check/label/chinese.m4a", new DrawVoiceAsset("study/check/label/chinese.m4a", "https://media.example/voice/095375a95001834817988614407/aOpo88cprPAA.m4a", "91d8573d7ef6c20c2e75292dc7cf39c1", 10946L));
        map.put("study/check/label/english.m4a", new DrawVoiceAsset("study/check/label/english.m4a", "https://media.example/voice/0a375cc05001834818431425648/pjJENUwQAtgA.m4a", "cad298da3ed077b9aa5f3d43ae0f3213", 13175L));
        map.put("study/cheek/label/chinese.m4a", new DrawVoiceAsset("study/cheek/label/chinese.m4a", "https://media.example/voice/a24558df5001834818433389060/mNSltGqjK2gA.m4a", "a1f497de3b309b39bcccfa2343dde968", 11055L));
        map.put("study/cheek/label/english.m4a", new DrawVoiceAsset("study/cheek/label/english.m4a", "https://media.example/voice/1615cce75001834818431952695/IkedngLUDP0A.m4a", "42d9eb7aa8d5755fc49844865ee68eb1", 13370L));
        map.put("study/cheekbone/label/chinese.m4a", new DrawVoiceAsset("study/cheekbone/label/chinese.m4a", "https://media.example/voice/b8ffe5a15001834818430286447/HfwbTOLNE9MA.m4a", "ca9a7f8819eccd8c094a4f48136bbf9f", 11396L));
        map.put("study/cheekbone/label/english.m4a", new DrawVoiceAsset("study/cheekbone/label/english.m4a", "https://media.example/voice/52e23e1a5001834818432276241/PmtkC9BlXuYA.m4a", "7cbc810fa9bf62c4ee950ecf9dd8982e", 17706L));
        // The Chinese and English entries for "cheerful" both exist. Nothing here checks that a
        // word has both languages, so removing one line leaves a word with only a single language.
        map.put("study/cheerful/label/chinese.m4a", new DrawVoiceAsset("study/cheerful/label/chinese.m4a", "https://media.example/voice/bb8cc3c15001834818488151425/VG0ipG2UD5cA.m4a", "a3bc369fbe6429911e4c35992a64e23a", 11731L));
        map.put("study/cheerful/label/english.m4a", new DrawVoiceAsset("study/cheerful/label/english.m4a", "https://media.example/voice/c20b891c5001834818430645074/G3XaCiUtlNgA.m4a", "7b8fd96d45e51f7b50c8dd6497c1f11a", 15433L));
        map.put("study/cheese/label/chinese.m4a", new DrawVoiceAsset("study/cheese/label/chinese.m4a", "https://media.example/voice/09af96175001834817988667467/TfWiFwM740IA.m4a", "37f9a8331e96f5dca41c761c43ff8845", 10953L));
        map.put("study/cheese/label/english.m4a", new DrawVoiceAsset("study/cheese/label/english.m4a", "https://media.example/voice/0a375d3c5001834818431425680/GEEuVyQ5tBkA.m4a", "4bf2295a8aaff71a25df414130b12639", 14815L));
        // The long values vary widely between entries, from 10734L for chicken's Chinese entry to
        // 28632L for chinese_parasol_tree's English entry. Nothing in this method bounds them or
        // compares them with anything.
        map.put("study/cheetah/label/chinese.m4a", new DrawVoiceAsset("study/cheetah/label/chinese.m4a", "https://media.example/voice/60885c635001834818432829237/AWe79gf2AWQA.m4a", "b2233e99f42ca5038d004abf07ea722a", 22685L));
        map.put("study/cheetah/label/english.m4a", new DrawVoiceAsset("study/cheetah/label/english.m4a", "https://media.example/voice/bb8de4df5001834818488153610/f0260gyAz24A.m4a", "e255dc6cbaa19d73572b0aa15f69ece2", 14425L));
        map.put("study/chemist/label/chinese.m4a", new DrawVoiceAsset("study/chemist/label/chinese.m4a", "https://media.example/voice/9fb746c25001834818433254774/GCZvsiQGW3IA.m4a", "f40057d35757f0aaf5c4cc08ca424d77", 13410L));
        map.put("study/chemist/label/english.m4a", new DrawVoiceAsset("study/chemist/label/english.m4a", "https://media.example/voice/bfee57a05001834818430578271/mngW6C0omtsA.m4a", "9b131c74f3432dd38c4934887f1266fb", 16659L));
        map.put("study/cherish/label/chinese.m4a", new DrawVoiceAsset("study/cherish/label/chinese.m4a", "https://media.example/voice/52f103745001834818432280015/uue6cqBZbOUA.m4a", "3de3071877fb88d8f9d2abc7e077d605", 22827L));
        map.put("study/cherish/label/english.m4a", new DrawVoiceAsset("study/cherish/label/english.m4a", "https://media.example/voice/8cfae6015001834818429751028/9MdBPkLScsMA.m4a", "0e0f2e37ff4a3cf70ca995a79335d429", 15968L));
        map.put("study/cherry/label/chinese.m4a", new DrawVoiceAsset("study/cherry/label/chinese.m4a", "https://media.example/voice/f157447c5001834817251268505/wqSJhEmXKkoA.m4a", "8aa4cdad236af675e14f6527dfe533ee", 11799L));
        map.put("study/cherry/label/english.m4a", new DrawVoiceAsset("study/cherry/label/english.m4a", "https://media.example/voice/bb0d42d65001834816620801480/l6dAiZgKtuEA.m4a", "63aac99541b590892d29180c36d09860", 14177L));
        map.put("study/chess/label/chinese.m4a", new DrawVoiceAsset("study/chess/label/chinese.m4a", "https://media.example/voice/bfee57c75001834818430578287/BmUGtlJlh94A.m4a", "b4e2efa5c31466941594bda4b5ba5642", 16647L));
        map.put("study/chess/label/english.m4a", new DrawVoiceAsset("study/chess/label/english.m4a", "https://media.example/voice/15e1173e5001834818431925272/fOMUQy0WgDkA.m4a", "f232d5d9e0593528b57679f5bae037cd", 13732L));
        map.put("study/chest/label/chinese.m4a", new DrawVoiceAsset("study/chest/label/chinese.m4a", "https://media.example/voice/b6a9a87e5001834818430184546/tC9eQEKxAK0A.m4a", "9b7d54576c907e7b60ed4cb7707a3739", 12300L));
        map.put("study/chest/label/english.m4a", new DrawVoiceAsset("study/chest/label/english.m4a", "https://media.example/voice/83860f215001834818429338900/INaQzy2tbtwA.m4a", "96c0748113cea91fff2a68e51ff6d668", 15655L));
        // This Chinese entry for the "_m" variant has its own URL, hex string and 12189L, distinct
        // from study/chest's Chinese entry.
        map.put("study/chest_m/label/chinese.m4a", new DrawVoiceAsset("study/chest_m/label/chinese.m4a", "https://media.example/voice/bb8d65a85001834818488152944/g2Incnz4BQAA.m4a", "160e85d181f4ef470b7cf3dfe86f8f9b", 12189L));
        // This English entry repeats the URL, hex string and 15655L of
        // study/chest/label/english.m4a exactly. Both keys therefore point at the same remote
        // file, yet each put builds a separate DrawVoiceAsset object. Changing the chest English
        // recording means editing the chest, chest_m and chest_mm English lines together.
        map.put("study/chest_m/label/english.m4a", new DrawVoiceAsset("study/chest_m/label/english.m4a", "https://media.example/voice/83860f215001834818429338900/INaQzy2tbtwA.m4a", "96c0748113cea91fff2a68e51ff6d668", 15655L));
        map.put("study/chest_mm/label/chinese.m4a", new DrawVoiceAsset("study/chest_mm/label/chinese.m4a", "https://media.example/voice/52bd81405001834818432255286/JMClDiMV0BgA.m4a", "f9785918b8edf298787846e085cd6759", 11827L));
        // This is the third key carrying chest's English arguments, alongside study/chest and
        // study/chest_m. Its Chinese counterpart above again has its own recording, with 11827L.
        map.put("study/chest_mm/label/english.m4a", new DrawVoiceAsset("study/chest_mm/label/english.m4a", "https://media.example/voice/83860f215001834818429338900/INaQzy2tbtwA.m4a", "96c0748113cea91fff2a68e51ff6d668", 15655L));
        map.put("study/chew/label/chinese.m4a", new DrawVoiceAsset("study/chew/label/chinese.m4a", "https://media.example/voice/631121425001834818432954606/3qUC7exvVAsA.m4a", "e1644e5efba1ff2a53c572e7ea23bb42", 10911L));
        map.put("study/chew/label/english.m4a", new DrawVoiceAsset("study/chew/label/english.m4a", "https://media.example/voice/8395d8be5001834818429344234/qaLNHcatreoA.m4a", "a1cf9e210ceef6ea4765836b1eb11353", 13221L));
        map.put("study/chick/label/chinese.m4a", new DrawVoiceAsset("study/chick/label/chinese.m4a", "https://media.example/voice/ea47cbfc5001834816030735638/WlbktPer1VwA.m4a", "92e0b7aebaedd6fa682917743586f557", 22726L));
        map.put("study/chick/label/english.m4a", new DrawVoiceAsset("study/chick/label/english.m4a", "https://media.example/voice/301caaf25001834816126043315/eUqnECYVAEYA.m4a", "ac4a494717ca323924905e3b684dbaa0", 12762L));
        // As with chest, the "_m" Chinese entry has its own arguments (11499L), while the English
        // entry below reuses the base word's.
        map.put("study/chick_m/label/chinese.m4a", new DrawVoiceAsset("study/chick_m/label/chinese.m4a", "https://media.example/voice/52e241db5001834818432276305/cdzr2ZRmb4MA.m4a", "6d30ec7721e1a56ad39ee1bc9e569c80", 11499L));
        // This entry copies study/chick/label/english.m4a's URL, hex string and 12762L. A lookup
        // by either key yields equal field values in two different objects.
        map.put("study/chick_m/label/english.m4a", new DrawVoiceAsset("study/chick_m/label/english.m4a", "https://media.example/voice/301caaf25001834816126043315/eUqnECYVAEYA.m4a", "ac4a494717ca323924905e3b684dbaa0", 12762L));
        map.put("study/chicken/label/chinese.m4a", new DrawVoiceAsset("study/chicken/label/chinese.m4a", "https://media.example/voice/081a2f895001834818431358949/4AhagJOvqG0A.m4a", "6b63bec7fe024671fffcb7b779d1f776", 10734L));
        map.put("study/chicken/label/english.m4a", new DrawVoiceAsset("study/chicken/label/english.m4a", "https://media.example/voice/bb8de9e65001834818488153770/2PHJi7XRrNwA.m4a", "cafab0150e6e338b59f62ffa2bcfef4e", 15550L));
        map.put("study/child/label/chinese.m4a", new DrawVoiceAsset("study/child/label/chinese.m4a", "https://media.example/voice/0ab7a0415001834818431498315/mTmIbP5n52QA.m4a", "7cd92f7b136ce6d9a10b824e5c1ff580", 22671L));
        map.put("study/child/label/english.m4a", new DrawVoiceAsset("study/child/label/english.m4a", "https://media.example/voice/0a37dc155001834818431426321/t45XkuTo1zwA.m4a", "d25ed6ae851bb86a7cd3f6bef15ba351", 15098L));
        map.put("study/childish/label/chinese.m4a", new DrawVoiceAsset("study/childish/label/chinese.m4a", "https://media.example/voice/63002b0f5001834818432946888/d9Ao6KaoVp4A.m4a", "5ed5d90c6bc06efde840cca26039f8d4", 11408L));
        map.put("study/childish/label/english.m4a", new DrawVoiceAsset("study/childish/label/english.m4a", "https://media.example/voice/b699c9bb5001834818430178720/AjEPMw6Ih4cA.m4a", "e6612871c227be7872c3f2b5025ec7fe", 17634L));
        map.put("study/children/label/chinese.m4a", new DrawVoiceAsset("study/children/label/chinese.m4a", "https://media.example/voice/0952d8c35001834817988613042/82wVnhueJcEA.m4a", "e68645c9d9490a7aa09f6fa888f70f25", 11505L));
        map.put("study/children/label/english.m4a", new DrawVoiceAsset("study/children/label/english.m4a", "https://media.example/voice/0ab835665001834818431499535/Zh0opjUEKgMA.m4a", "5d731052a9a0635383a22347f39ba4a8", 16224L));
        // Multi-word terms are joined with underscores in the key segment, as in chili_pepper. A
        // lookup that uses spaces or hyphens will not match.
        map.put("study/chili_pepper/label/chinese.m4a", new DrawVoiceAsset("study/chili_pepper/label/chinese.m4a", "https://media.example/voice/caf66cbe5001834817675053118/Q05WdynyO6sA.m4a", "b5b8fdd5fc77215ff35050f9b789365e", 22906L));
        map.put("study/chili_pepper/label/english.m4a", new DrawVoiceAsset("study/chili_pepper/label/english.m4a", "https://media.example/voice/d68e314a5001834817675543585/6n78E0WbatwA.m4a", "c421cd92556928ac653f6abda52c1d5c", 18027L));
        map.put("study/chilly/label/chinese.m4a", new DrawVoiceAsset("study/chilly/label/chinese.m4a", "https://media.example/voice/52bd849c5001834818432255318/dBappa5DX3cA.m4a", "6032f0cc2e56124979697d87e1f65eec", 13435L));
        map.put("study/chilly/label/english.m4a", new DrawVoiceAsset("study/chilly/label/english.m4a", "https://media.example/voice/bd62f1575001834818430448500/7ebBf5VuaYIA.m4a", "c28f820df9c38b85587e3becbbdb1e4b", 13747L));
        map.put("study/chimney/label/chinese.m4a", new DrawVoiceAsset("study/chimney/label/chinese.m4a", "https://media.example/voice/31a3b8345001834816119321217/Ix7j2HOZH5QA.m4a", "0fb9f496209b07f2a554dac4b8a379ea", 11248L));
        map.put("study/chimney/label/english.m4a", new DrawVoiceAsset("study/chimney/label/english.m4a", "https://media.example/voice/5d84e20a5001834815884817347/mZGV7OyzgFwA.m4a", "bf6d7693abfb10bbe523a5b6f7560aca", 15870L));
        map.put("study/china/label/chinese.m4a", new DrawVoiceAsset("study/china/label/chinese.m4a", "https://media.example/voice/16175ff95001834818431955210/XdjGa5PCYcYA.m4a", "8b073e890fd0c50130649c5ea83bb86d", 11758L));
        map.put("study/china/label/english.m4a", new DrawVoiceAsset("study/china/label/english.m4a", "https://media.example/voice/83860fad5001834818429338948/2lKu6tqRigUA.m4a", "a0cf10fca737e4d24b3f5074a4d3bd59", 15225L));
        map.put("study/chinese_book/label/chinese.m4a", new DrawVoiceAsset("study/chinese_book/label/chinese.m4a", "https://media.example/voice/09af96555001834817988667483/fi0JRefHVKkA.m4a", "d1536eb76e4a269c9d06f3d89bbf62ba", 12508L));
        map.put("study/chinese_book/label/english.m4a", new DrawVoiceAsset("study/chinese_book/label/english.m4a", "https://media.example/voice/577b90075001834818432468278/nkmM4AF1MCkA.m4a", "4adedc56ceefcb7bd40ed805cdb2b80d", 20050L));
        // The same long value can appear under unrelated keys. 10809L is used both here and for
        // study/chisel_a_hole/label/chinese.m4a, with different URLs and hex strings, so the long
        // alone cannot identify an asset.
        map.put("study/chinese_parasol_tree/label/chinese.m4a", new DrawVoiceAsset("study/chinese_parasol_tree/label/chinese.m4a", "https://media.example/voice/00d08c2c5001834818431015120/IHV4Ra23rEcA.m4a", "02d063bbf2bf0b59bd81c486a541c64f", 10809L));
        map.put("study/chinese_parasol_tree/label/english.m4a", new DrawVoiceAsset("study/chinese_parasol_tree/label/english.m4a", "https://media.example/voice/0c8e9d1d5001834818431529028/be0Wsa9lUa8A.m4a", "3cda35fe5033dc79b9f67d0198c68837", 28632L));
        map.put("study/chips/label/chinese.m4a", new DrawVoiceAsset("study/chips/label/chinese.m4a", "https://media.example/voice/07e2ab7a5001834818431326165/xLV7Af60vsQA.m4a", "ed76c461a50347e3dcaa6ef776cafe69", 12232L));
        map.put("study/chips/label/english.m4a", new DrawVoiceAsset("study/chips/label/english.m4a", "https://media.example/voice/54c92f1b5001834818432313286/BoAlghZOEEgA.m4a", "1498bd70f0cbbdb9b42ef2d47e64d4bf", 14336L));
        map.put("study/chirp/label/chinese.m4a", new DrawVoiceAsset("study/chirp/label/chinese.m4a", "https://media.example/voice/bfee60035001834818430578463/GzWpGwRU3gAA.m4a", "c72efe3f19a98f7ac6c0e89645bbfcff", 11465L));
        map.put("study/chirp/label/english.m4a", new DrawVoiceAsset("study/chirp/label/english.m4a", "https://media.example/voice/0c8e9d7a5001834818431529052/bdyC6wKpagIA.m4a", "031903a8fcaf46b9bc7a6b7c789ccb10", 13877L));
        // The chirp variants follow the same pattern as chest: chirp_m and chirp_mm each get their
        // own Chinese recording (12896L and 13308L here and below).
        map.put("study/chirp_m/label/chinese.m4a", new DrawVoiceAsset("study/chirp_m/label/chinese.m4a", "https://media.example/voice/0a398dda5001834818431429611/jGK94BdV75sA.m4a", "949d4bf2d80084da958d8936b82ce7cf", 12896L));
        // This entry reuses study/chirp/label/english.m4a's URL, hex string and 13877L, so chirp,
        // chirp_m and chirp_mm all resolve to one English file.
        map.put("study/chirp_m/label/english.m4a", new DrawVoiceAsset("study/chirp_m/label/english.m4a", "https://media.example/voice/0c8e9d7a5001834818431529052/bdyC6wKpagIA.m4a", "031903a8fcaf46b9bc7a6b7c789ccb10", 13877L));
        map.put("study/chirp_mm/label/chinese.m4a", new DrawVoiceAsset("study/chirp_mm/label/chinese.m4a", "https://media.example/voice/0ab72d825001834818431497920/RXqhze40s4gA.m4a", "b4f82867fd92c933e9c1bb4f10198d1b", 13308L));
        // This is the last of the three chirp keys sharing 13877L and the same URL. The Chinese
        // entry above has its own arguments.
        map.put("study/chirp_mm/label/english.m4a", new DrawVoiceAsset("study/chirp_mm/label/english.m4a", "https://media.example/voice/0c8e9d7a5001834818431529052/bdyC6wKpagIA.m4a", "031903a8fcaf46b9bc7a6b7c789ccb10", 13877L));
        // Three-word terms keep every word in the key segment, joined by underscores, as in
        // chisel_a_hole.
        map.put("study/chisel_a_hole/label/chinese.m4a", new DrawVoiceAsset("study/chisel_a_hole/label/chinese.m4a", "https://media.example/voice/72e47f265001834818487305097/j32H6Wi7Z80A.m4a", "d022c0fab38fa9fa141067a73cabaf23", 10809L));
        map.put("study/chisel_a_hole/label/english.m4a", new DrawVoiceAsset("study/chisel_a_hole/label/english.m4a", "https://media.example/voice/082a8d375001834818431365411/lyBwWm9HxMcA.m4a", "b871e80dc8c641465d4deaa508c1bec5", 21117L));
        map.put("study/chives/label/chinese.m4a", new DrawVoiceAsset("study/chives/label/chinese.m4a", "https://media.example/voice/8386755c5001834818429339012/BHvCMLabOn4A.m4a", "3cda11284ec67f653ac9627cb0bf1939", 11075L));
        map.put("study/chives/label/english.m4a", new DrawVoiceAsset("study/chives/label/english.m4a", "https://media.example/voice/00cef0535001834818431012382/1I8hjQgywboA.m4a", "5968f7662ec890139ad12085256e2422", 16192L));
        map.put("study/chocolate/label/chinese.m4a", new DrawVoiceAsset("study/chocolate/label/chinese.m4a", "https://media.example/voice/d428118a5001834817675435792/UZymJo9u8h4A.m4a", "ae08d9ac7a9756343dcf3cbd05a3ac60", 12702L));
        map.put("study/chocolate/label/english.m4a", new DrawVoiceAsset("study/chocolate/label/english.m4a", "https://media.example/voice/dd8daac55001834817675843550/5iWO7A4ddZYA.m4a", "3717f2edd64268cf0010163c6aa6e5bf", 16917L));
        map.put("study/choke/label/chinese.m4a", new DrawVoiceAsset("study/choke/label/chinese.m4a", "https://media.example/voice/52e246625001834818432276429/qioA0FHDMQIA.m4a", "49223dbc2fc10f2098af2d7fce406dfe", 11226L));
        map.put("study/choke/label/english.m4a", new DrawVoiceAsset("study/choke/label/english.m4a", "https://media.example/voice/09af99b15001834817988667515/JO82qgbDYqgA.m4a", "b340ca47f2a75e33231d9246823109f2", 13377L));
        map.put("study/choose/label/chinese.m4a", new DrawVoiceAsset("study/choose/label/chinese.m4a", "https://media.example/voice/631126225001834818432954750/C3rtIIUx0MkA.m4a", "5de0774126c82c69c506eb795c2b82aa", 11905L));
        map.put("study/choose/label/english.m4a", new DrawVoiceAsset("study/choose/label/english.m4a", "https://media.example/voice/8cfaee805001834818429751225/MEvYoOkAppAA.m4a", "f4f2fccc8cd7e11cbbc2d1828abfc379", 13918L));
        // choose has only an "_m" variant in this method, with no "_mm" key. A lookup for
        // study/choose_mm/... finds nothing here.
        map.put("study/choose_m/label/chinese.m4a", new DrawVoiceAsset("study/choose_m/label/chinese.m4a", "https://media.example/voice/bd6159835001834818430445848/G1wCkNWWHkkA.m4a", "c5c46d0f75194561491852a100d4aa51", 11272L));
        // This entry shares study/choose/label/english.m4a's URL, hex string and 13918L, following
        // the same reuse as the chest, chick and chirp variants.
        map.put("study/choose_m/label/english.m4a", new DrawVoiceAsset("study/choose_m/label/english.m4a", "https://media.example/voice/8cfaee805001834818429751225/MEvYoOkAppAA.m4a", "f4f2fccc8cd7e11cbbc2d1828abfc379", 13918L));
        map.put("study/chop_wood/label/chinese.m4a", new DrawVoiceAsset("study/chop_wood/label/chinese.m4a", "https://media.example/voice/8394cd005001834818429342553/sUVkd05sTQYA.m4a", "d38a793a38e66ed2300c651579f68a3b", 11645L));
        map.put("study/chop_wood/label/english.m4a", new DrawVoiceAsset("study/chop_wood/label/english.m4a", "https://media.example/voice/014eb8795001834818431084451/TugTO8LqI1AA.m4a", "66c86fd9ca4dfb0d91c1b3381a09e5ba", 17058L));
        map.put("study/chopsticks/label/chinese.m4a", new DrawVoiceAsset("study/chopsticks/label/chinese.m4a", "https://media.example/voice/07f3275c5001834818431333367/iteIxoKa1x0A.m4a", "788169c74aa5a1bf75c6fa1bcd731ad5", 22822L));
        map.put("study/chopsticks/label/english.m4a", new DrawVoiceAsset("study/chopsticks/label/english.m4a", "https://media.example/voice/a22cc51f5001834818022802499/TfhEodzEeywA.m4a", "6d2c01912a1b79cc370849946e7f01be", 18943L));
        // Every key is lowercase, including proper nouns such as christmas. A lookup built from
        // "Christmas" misses, because String keys are compared case-sensitively.
        map.put("study/christmas/label/chinese.m4a", new DrawVoiceAsset("study/christmas/label/chinese.m4a", "https://media.example/voice/09aef8b45001834817988666069/nLurvXErk0wA.m4a", "d7cf9a155b930d5a041d4ca92bf762c8", 23048L));
        map.put("study/christmas/label/english.m4a", new DrawVoiceAsset("study/christmas/label/english.m4a", "https://media.example/voice/a43cc5825001834818433433289/nXCBLLb8V0QA.m4a", "cec94eca3a0ea842cfafcb95a2516761", 17315L));
        map.put("study/chrysanthemum/label/chinese.m4a", new DrawVoiceAsset("study/chrysanthemum/label/chinese.m4a", "https://media.example/voice/a22cb2ef5001834818022802006/rySzIEX5oFQA.m4a", "55ae194c5abc578576c25bba3e19bb6e", 11215L));
        map.put("study/chrysanthemum/label/english.m4a", new DrawVoiceAsset("study/chrysanthemum/label/english.m4a", "https://media.example/voice/0c8ea1de5001834818431529164/T6wc3hYdmKwA.m4a", "96aeae6da5faafaa25c377929ef426e3", 18742L));
        // cicada_chirping is its own word, and its entries share no URL with the chirp entries
        // above despite the similar name.
        map.put("study/cicada_chirping/label/chinese.m4a", new DrawVoiceAsset("study/cicada_chirping/label/chinese.m4a", "https://media.example/voice/8cfaeee05001834818429751252/cUeGYhGRxUgA.m4a", "8bcd633e64a6c29ccb5da0a92172b450", 11830L));
        map.put("study/cicada_chirping/label/english.m4a", new DrawVoiceAsset("study/cicada_chirping/label/english.m4a", "https://media.example/voice/577a833e5001834818432466514/tKEVTQsOoSkA.m4a", "bec1c70dbf49671b11ffbf69921eca84", 24830L));
        map.put("study/cinema/label/chinese.m4a", new DrawVoiceAsset("study/cinema/label/chinese.m4a", "https://media.example/voice/72e48f605001834818487305433/FVmMzOeSltsA.m4a", "b348f3a641d36cd49a05e099e91907d4", 22638L));
        map.put("study/cinema/label/english.m4a", new DrawVoiceAsset("study/cinema/label/english.m4a", "https://media.example/voice/b9116d1f5001834818430295319/lOGdeGUGtsQA.m4a", "6d5bd0b9dc249ce8a335cd4712380229", 16833L));
        map.put("study/circle/label/chinese.m4a", new DrawVoiceAsset("study/circle/label/chinese.m4a", "https://media.example/voice/85fd1dbc5001834818429454302/XHvLSFXGchcA.m4a", "25cd19a06002d2e9dbc947740fc100e3", 11392L));
        map.put("study/circle/label/english.m4a", new DrawVoiceAsset("study/circle/label/english.m4a", "https://media.example/voice/0ab7a4a55001834818431498427/Esml3VRxli4A.m4a", "a58452d073cc846ee4fce8b3afe77051", 16639L));
        map.put("study/circus/label/chinese.m4a", new DrawVoiceAsset("study/circus/label/chinese.m4a", "https://media.example/voice/6096a6765001834818432832410/SUHnhcr95KQA.m4a", "307fb91dff6971154c81fb5ab751b8a8", 23004L));
        map.put("study/circus/label/english.m4a", new DrawVoiceAsset("study/circus/label/english.m4a", "https://media.example/voice/bd615dfe5001834818430445960/ZjHxDemPYX8A.m4a", "467f6089d796b3bf13d6df46c5acf022", 17516L));
        // study/city, city_bus and city_centre are three independent keys. Unlike the _m and _mm
        // variants, the longer two carry their own English URLs rather than study/city's.
        map.put("study/city/label/chinese.m4a", new DrawVoiceAsset("study/city/label/chinese.m4a", "https://media.example/voice/15de66425001834818431920587/Xp11M7j4W4IA.m4a", "3c59e9fabea8641054a673741276e19c", 11844L));
        map.put("study/city/label/english.m4a", new DrawVoiceAsset("study/city/label/english.m4a", "https://media.example/voice/bffd3efe5001834818430582841/CCEbA9lA0BQA.m4a", "cd9f6fa15238bfb2e4dd8a7b32e5bba0", 14347L));
        map.put("study/city_bus/label/chinese.m4a", new DrawVoiceAsset("study/city_bus/label/chinese.m4a", "https://media.example/voice/93d618cd5001834816776523499/DndhpLtCOQoA.m4a", "75b1d80be6b9208e732c9d13b25307fd", 23469L));
        map.put("study/city_bus/label/english.m4a", new DrawVoiceAsset("study/city_bus/label/english.m4a", "https://media.example/voice/968765105001834816776676574/ILnPNlhdNI8A.m4a", "a1adb2c66697e61c1a5ddf6433e5e8eb", 16150L));
        // The British spelling "centre" is part of the key itself, so a lookup spelled "center"
        // will not find this entry.
        map.put("study/city_centre/label/chinese.m4a", new DrawVoiceAsset("study/city_centre/label/chinese.m4a", "https://media.example/voice/bb8d61495001834818488152837/w3AivXxxoxYA.m4a", "6b79c3ba961bf8a5ff0e7d7e421e5b2e", 13744L));
        map.put("study/city_centre/label/english.m4a", new DrawVoiceAsset("study/city_centre/label/english.m4a", "https://media.example/voice/161765005001834818431955370/PDY87LLGQ3wA.m4a", "a0c4a645625eb911d188f68b8bb44368", 19841L));
        // clap is the final word in this block, and its entries follow the same two-language
        // pattern as the rest.
        map.put("study/clap/label/chinese.m4a", new DrawVoiceAsset("study/clap/label/chinese.m4a", "https://media.example/voice/0ab68c675001834818431496467/9lB4i6FECuUA.m4a", "1638c75a8f7220c85db605088c34e30b", 11429L));
        // This is the last put. Once it returns, the map holds these 100 keys in addition to
        // whatever it already contained, with any overlapping keys now mapped to the objects built
        // here.
        map.put("study/clap/label/english.m4a", new DrawVoiceAsset("study/clap/label/english.m4a", "https://media.example/voice/a42ce1bb5001834818433427306/KzGr0R1ExEoA.m4a", "30f3ad7a195deab9d211562abee9bc64", 12814L));
    }
}
