/*
 * Fills a map supplied by the caller with one hundred voice-clip records, a Chinese and an English
 * label clip for each of fifty path names running alphabetically from sing_english_songs to smell.
 * The class holds no state and cannot be instantiated. Its one static method writes straight into
 * the map it is handed, so the caller owns the map, its thread-safety and its iteration order.
 * Each entry's key repeats the path passed as the record's first constructor argument, so a lookup
 * by path returns a record that carries that same path. Because put replaces existing values,
 * calling populate after other code has stored the same paths overwrites those records.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final and has only a private constructor, so it is used only through its static
 * method and cannot be subclassed or instantiated from outside.
 */
final class VoiceCatalog13 {
    /**
     * Empty and never called inside the class; it replaces the implicit public constructor so no
     * instances can be created elsewhere.
     */
    private VoiceCatalog13() {
    }

    // Registers remote voice clips (asset path, download URL, MD5, size in bytes) keyed by asset path.
    static void populate(Map<String, DrawVoiceAsset> assets) {
        // Each line here is a plain Map.put. Its return value, which would be any record already
        // stored under the path, is discarded, so an earlier entry is silently replaced. A null
        // map throws NullPointerException on this first put, and an unmodifiable map throws
        // UnsupportedOperationException with nothing added. An exception partway through leaves
        // the entries already put in the map. Keys follow
        // study/<name>/label/<chinese|english>.m4a, and for each name the chinese line comes
        // before the english line.
        assets.put("study/sing_english_songs/label/chinese.m4a", new DrawVoiceAsset("study/sing_english_songs/label/chinese.m4a", "https://media.example/voice/54ca3f5e5001834818432315089/XAJKhzugsrIA.m4a", "96aa9785ecf05f9e117df467518ad9aa", 15386L));
        // The two clips of one name differ in location, hash and size. Here they total 15386 +
        // 25263 = 40649 bytes, and 25263 is the largest size recorded in this method.
        assets.put("study/sing_english_songs/label/english.m4a", new DrawVoiceAsset("study/sing_english_songs/label/english.m4a", "https://media.example/voice/a42df2be5001834818433429163/kyUCrpLmNgUA.m4a", "b1f7e0872a619a296663b5021567b22c", 25263L));
        // Names ending in _m are ordinary keys with no special handling in this method. This key
        // does not refer to or fall back to any other entry, so its records must be edited on
        // their own.
        assets.put("study/sing_m/label/chinese.m4a", new DrawVoiceAsset("study/sing_m/label/chinese.m4a", "https://media.example/voice/ea9107225001834818434181927/UrxcB7cDxmQA.m4a", "7126c3ad9aa94739d324fcc5d9751579", 11297L));
        assets.put("study/sing_m/label/english.m4a", new DrawVoiceAsset("study/sing_m/label/english.m4a", "https://media.example/voice/e82b631e5001834818434074760/Aj5Dy84qyEEA.m4a", "6f8947f995ab7950c8cf4837f395df88", 12702L));
        // The L suffix makes each size argument a long, although every value in this method fits
        // easily within int range.
        assets.put("study/singapore/label/chinese.m4a", new DrawVoiceAsset("study/singapore/label/chinese.m4a", "https://media.example/voice/0390a7155001834818431172233/qVgqjzfhyzUA.m4a", "fefe9921ec70e40269f80f50cd284b86", 13760L));
        assets.put("study/singapore/label/english.m4a", new DrawVoiceAsset("study/singapore/label/english.m4a", "https://media.example/voice/a700b2675001834818433597265/5pjUaSp79bYA.m4a", "04222295ea2e1f5f7250111553db4e7c", 17019L));
        // Entries are grouped by name, not by language. A caller that wants every English clip
        // must filter keys by the english.m4a ending rather than rely on order, since iteration
        // order depends on the map the caller passed.
        assets.put("study/singer/label/chinese.m4a", new DrawVoiceAsset("study/singer/label/chinese.m4a", "https://media.example/voice/502f559b5001834818432120398/jGDU1TUrCYgA.m4a", "137d962d168fd4ffafd4f941f4d726ca", 11540L));
        assets.put("study/singer/label/english.m4a", new DrawVoiceAsset("study/singer/label/english.m4a", "https://media.example/voice/b91061395001834818430293621/Q8vmDIwsAAEA.m4a", "a8e5332765c97c2bf1bdec081eb6a410", 14097L));
        // The key and the first constructor argument are the same string on every line. If one is
        // edited without the other, a lookup by path returns a record whose own path disagrees
        // with its key.
        assets.put("study/sink/label/chinese.m4a", new DrawVoiceAsset("study/sink/label/chinese.m4a", "https://media.example/voice/e82913f95001834818434070075/XoJJZdEG8yUA.m4a", "23fdfa921dc8b9f734ccbbb2c0ccd00c", 11073L));
        assets.put("study/sink/label/english.m4a", new DrawVoiceAsset("study/sink/label/english.m4a", "https://media.example/voice/a244e1405001834818433388521/6jdCwAjmEIYA.m4a", "02b1c5f1db050375cb36d7044af09fec", 13297L));
        assets.put("study/sir/label/chinese.m4a", new DrawVoiceAsset("study/sir/label/chinese.m4a", "https://media.example/voice/b8fff6e95001834818430286869/ilBVTahKR2AA.m4a", "5666c733ae8ad32763e24770e9f743cc", 22713L));
        assets.put("study/sir/label/english.m4a", new DrawVoiceAsset("study/sir/label/english.m4a", "https://media.example/voice/0391b7575001834818431174035/ydqhQwoLqHIA.m4a", "cba982d3bed2ef4a3690f3d6dd0f0283", 13232L));
        // Each hash is written as 32 lowercase hexadecimal characters, the usual text form of an
        // MD5 digest. Editing a clip's URL without updating its hash and size leaves the record
        // pointing at one file while describing another.
        assets.put("study/sister/label/chinese.m4a", new DrawVoiceAsset("study/sister/label/chinese.m4a", "https://media.example/voice/09b037dc5001834817988668975/1wA7J7egg4wA.m4a", "8ff3d7c41a49c4dd1dd33d58e9b652fd", 22607L));
        assets.put("study/sister/label/english.m4a", new DrawVoiceAsset("study/sister/label/english.m4a", "https://media.example/voice/0ab719075001834818431497484/AzSeAHvkrOwA.m4a", "e67f7b39caa3310410d88504bc3c39a4", 15446L));
        assets.put("study/sister_in_law/label/chinese.m4a", new DrawVoiceAsset("study/sister_in_law/label/chinese.m4a", "https://media.example/voice/88a23ee25001834818436307349/COzAWkiZP8oA.m4a", "94be548a43c53e3d63968fd7ba0faead", 22721L));
        assets.put("study/sister_in_law/label/english.m4a", new DrawVoiceAsset("study/sister_in_law/label/english.m4a", "https://media.example/voice/a91f8d475001834818433667168/1Fw5WyZBMX8A.m4a", "c06ad253a62cb80984a5cb04a87382d5", 22179L));
        // At 8991 bytes this is the smallest size in the method; the next smallest, slow's Chinese
        // clip, is 10418 bytes.
        assets.put("study/sit/label/chinese.m4a", new DrawVoiceAsset("study/sit/label/chinese.m4a", "https://media.example/voice/630099875001834818432947177/MHzlbBbPee8A.m4a", "34f0ae42ca751f07194c45fd9552c05c", 8991L));
        assets.put("study/sit/label/english.m4a", new DrawVoiceAsset("study/sit/label/english.m4a", "https://media.example/voice/a92033925001834818433668799/Ro2R1iz49r8A.m4a", "8acc861be947f583d2996af471d4613c", 14804L));
        assets.put("study/situation/label/chinese.m4a", new DrawVoiceAsset("study/situation/label/chinese.m4a", "https://media.example/voice/52ac12655001834818432246948/SUg0HXWlor4A.m4a", "366fe7810d00ef61e0273bf77ce5f414", 11167L));
        assets.put("study/situation/label/english.m4a", new DrawVoiceAsset("study/situation/label/english.m4a", "https://media.example/voice/3ba930665001834818435309865/zohUjTaDfasA.m4a", "fa72166c03bbbec0d2731b8eade962b7", 20974L));
        // Map keys are matched whole, so study/six/... and study/sixteen/... never collide even
        // though one name is a prefix of the other.
        assets.put("study/six/label/chinese.m4a", new DrawVoiceAsset("study/six/label/chinese.m4a", "https://media.example/voice/73904e045001834816619149931/Gec3zxBJNx8A.m4a", "be8d0dc8fd0ba6dd4f324e277c1c5295", 22557L));
        assets.put("study/six/label/english.m4a", new DrawVoiceAsset("study/six/label/english.m4a", "https://media.example/voice/dd9a192e5001834816872903888/8K4TjIxFU78A.m4a", "e10833642be9742f4f0f95625cf5f690", 14056L));
        assets.put("study/sixteen/label/chinese.m4a", new DrawVoiceAsset("study/sixteen/label/chinese.m4a", "https://media.example/voice/160671445001834818431947616/rl7gEv28onwA.m4a", "fadc2c35bbec9f98e401264bdf9d18ef", 11937L));
        assets.put("study/sixteen/label/english.m4a", new DrawVoiceAsset("study/sixteen/label/english.m4a", "https://media.example/voice/578a7b845001834818432472937/sRo0SvjN538A.m4a", "2a535cf8b37d740a2ffec5a5841da666", 19482L));
        assets.put("study/size/label/chinese.m4a", new DrawVoiceAsset("study/size/label/chinese.m4a", "https://media.example/voice/5778e7025001834818432463746/g4mqgrEggi4A.m4a", "46446b6e1372d48dd8a6b214ecd25cbf", 23039L));
        assets.put("study/size/label/english.m4a", new DrawVoiceAsset("study/size/label/english.m4a", "https://media.example/voice/a8af45185001834818433600922/r2pJqmAieQEA.m4a", "bfcfbe1dda35d8cc3426fd7bdd1fbe5e", 15203L));
        assets.put("study/size_m/label/chinese.m4a", new DrawVoiceAsset("study/size_m/label/chinese.m4a", "https://media.example/voice/609695765001834818432832014/CvdfeAb3yg0A.m4a", "7fbf708e72c2fc13ff5de69103ba756b", 11377L));
        // This record repeats the URL, hash and 15203-byte size of size's English clip two lines
        // up. It is a separate object built from equal arguments, so changing the clip for one of
        // the two keys does not change the other.
        assets.put("study/size_m/label/english.m4a", new DrawVoiceAsset("study/size_m/label/english.m4a", "https://media.example/voice/a8af45185001834818433600922/r2pJqmAieQEA.m4a", "bfcfbe1dda35d8cc3426fd7bdd1fbe5e", 15203L));
        assets.put("study/skate/label/chinese.m4a", new DrawVoiceAsset("study/skate/label/chinese.m4a", "https://media.example/voice/09af8db15001834817988667272/HRpRswX0iZEA.m4a", "2ca1702c6c2bc2bbad0e801596cf2f30", 22771L));
        assets.put("study/skate/label/english.m4a", new DrawVoiceAsset("study/skate/label/english.m4a", "https://media.example/voice/44fdd34d5001834818435709895/VKdzatEspAYA.m4a", "472efb91198eb12c617ff708b9457b2b", 15635L));
        assets.put("study/skateboard/label/chinese.m4a", new DrawVoiceAsset("study/skateboard/label/chinese.m4a", "https://media.example/voice/da18bd275001834816777262726/lNf3XEx4cVkA.m4a", "95935297d06d34ad8a9cb26658f496ef", 22797L));
        assets.put("study/skateboard/label/english.m4a", new DrawVoiceAsset("study/skateboard/label/english.m4a", "https://media.example/voice/d593b9cc5001834816777084819/2loslx9NGZ0A.m4a", "f127986e836ba2daca81d3a34cc282e8", 18553L));
        // The related names skate, skateboard, skateboarding and skating each get their own pair
        // with different clips; none is derived from another.
        assets.put("study/skateboarding/label/chinese.m4a", new DrawVoiceAsset("study/skateboarding/label/chinese.m4a", "https://media.example/voice/0ab835225001834818431499513/EdEtMUaWG4MA.m4a", "f8408c52bfaedc62392d0949694b89c1", 22809L));
        assets.put("study/skateboarding/label/english.m4a", new DrawVoiceAsset("study/skateboarding/label/english.m4a", "https://media.example/voice/e82a3d3e5001834818434072438/yGVFaft7m94A.m4a", "e8c3aa7caf3ee842bf38d20e95c5602b", 21082L));
        assets.put("study/skating/label/chinese.m4a", new DrawVoiceAsset("study/skating/label/chinese.m4a", "https://media.example/voice/fade5f015001834817251691672/LtVLmrhBCLoA.m4a", "9e1983530eb7685ed8ced133c09d2516", 10726L));
        assets.put("study/skating/label/english.m4a", new DrawVoiceAsset("study/skating/label/english.m4a", "https://media.example/voice/eccede375001834817251084063/anxQJ4lAJS4A.m4a", "358da5ae3616160052979de897f1ab28", 17408L));
        assets.put("study/ski/label/chinese.m4a", new DrawVoiceAsset("study/ski/label/chinese.m4a", "https://media.example/voice/bb0d58005001834816620801976/ulMsO3cwPSIA.m4a", "ea8d467c98e264bf28bed0c1d6f1e5e0", 22839L));
        assets.put("study/ski/label/english.m4a", new DrawVoiceAsset("study/ski/label/english.m4a", "https://media.example/voice/a91fa6445001834818433667723/m3j6PoSb6ngA.m4a", "19de9299b0e8ae0374d2255178a67cf3", 12895L));
        // Same URL, hash and 22839-byte size as ski's Chinese clip two lines up. The two keys
        // resolve to distinct records that currently carry identical values.
        assets.put("study/skiing/label/chinese.m4a", new DrawVoiceAsset("study/skiing/label/chinese.m4a", "https://media.example/voice/bb0d58005001834816620801976/ulMsO3cwPSIA.m4a", "ea8d467c98e264bf28bed0c1d6f1e5e0", 22839L));
        assets.put("study/skiing/label/english.m4a", new DrawVoiceAsset("study/skiing/label/english.m4a", "https://media.example/voice/44c4018a5001834817306069789/KCDYD6D9fB8A.m4a", "52e67a1583e2119d06d16cb8c3ee645a", 15802L));
        assets.put("study/skill/label/chinese.m4a", new DrawVoiceAsset("study/skill/label/chinese.m4a", "https://media.example/voice/a701cf655001834818433599360/eOkTvl9gG1oA.m4a", "907ca5f339a276ac902d15d5abc0eb66", 11283L));
        assets.put("study/skill/label/english.m4a", new DrawVoiceAsset("study/skill/label/english.m4a", "https://media.example/voice/1616d0635001834818431954194/ifJa6wnLaisA.m4a", "f5dfcaa50a2fc10590c427b15a5efa4a", 13845L));
        // The hash is held as a string, so case matters to any comparison made with equals; every
        // hash in this method is lowercase.
        assets.put("study/skin/label/chinese.m4a", new DrawVoiceAsset("study/skin/label/chinese.m4a", "https://media.example/voice/a7014b6b5001834818433598556/Cs3KqiNPEgUA.m4a", "48196572dcde2562a72508e0843a4433", 11857L));
        assets.put("study/skin/label/english.m4a", new DrawVoiceAsset("study/skin/label/english.m4a", "https://media.example/voice/a700ba275001834818433597409/uTYlf1xwngIA.m4a", "8b075e8f6c75385dab288c7fd13dc67f", 14103L));
        assets.put("study/skip/label/chinese.m4a", new DrawVoiceAsset("study/skip/label/chinese.m4a", "https://media.example/voice/fad0b5ea5001834817251689944/05cmDaz1aEoA.m4a", "90f601deec9c55c66de8074e74c3da79", 22707L));
        assets.put("study/skip/label/english.m4a", new DrawVoiceAsset("study/skip/label/english.m4a", "https://media.example/voice/a22f6d355001834818433372103/ehe5ABh81EwA.m4a", "acba41310d208ce25489447e5c6da2a9", 13595L));
        assets.put("study/skirt/label/chinese.m4a", new DrawVoiceAsset("study/skirt/label/chinese.m4a", "https://media.example/voice/5feb8e1c5001834816076348070/gR7fGK00QjAA.m4a", "32ec39c25faa1643f19e2f73339306d2", 11058L));
        assets.put("study/skirt/label/english.m4a", new DrawVoiceAsset("study/skirt/label/english.m4a", "https://media.example/voice/19dc9f085001834816075634778/yUwAEIad3woA.m4a", "758cbd34b01086ada91b83e7bcafae26", 15573L));
        assets.put("study/skull/label/chinese.m4a", new DrawVoiceAsset("study/skull/label/chinese.m4a", "https://media.example/voice/a8af45e25001834818433600986/JyERO6T9QhMA.m4a", "e53c7f8fe321c3cf4e957b94e5ebb5fc", 11331L));
        assets.put("study/skull/label/english.m4a", new DrawVoiceAsset("study/skull/label/english.m4a", "https://media.example/voice/0952e6105001834817988613388/2SatJ9kfW0UA.m4a", "3e4aefed31ec4d975d2f4364d0d6de29", 14327L));
        // Worked lookup: after this call, assets.get("study/sky/label/chinese.m4a") returns the
        // record built on this line, whose size argument is 23896. A key that differs in any
        // character, such as one lacking the .m4a ending, gets null back under the Map.get
        // contract.
        assets.put("study/sky/label/chinese.m4a", new DrawVoiceAsset("study/sky/label/chinese.m4a", "https://media.example/voice/0c659b1a5001834818431500774/g3RmYYhIAQYA.m4a", "d8ad6b4e00c24833ea0c6c6e2e4f3ce8", 23896L));
        assets.put("study/sky/label/english.m4a", new DrawVoiceAsset("study/sky/label/english.m4a", "https://media.example/voice/0c659b585001834818431500790/SWxD4248gI0A.m4a", "cc85c2cd42702beba0a2c2e2d63d718c", 14041L));
        assets.put("study/slack_off/label/chinese.m4a", new DrawVoiceAsset("study/slack_off/label/chinese.m4a", "https://media.example/voice/839665835001834818429345265/Y2BD4VshfMIA.m4a", "c99a4f0190759c151afa453c9f787376", 11694L));
        assets.put("study/slack_off/label/english.m4a", new DrawVoiceAsset("study/slack_off/label/english.m4a", "https://media.example/voice/095364a05001834817988614002/zAhSGYX0zJIA.m4a", "b87c784954223053da948d8e5ed2e56b", 18407L));
        assets.put("study/sled/label/chinese.m4a", new DrawVoiceAsset("study/sled/label/chinese.m4a", "https://media.example/voice/0952e9455001834817988613404/9mzMAY0ai5wA.m4a", "45819ddbbff23549edc803e632fcc9b5", 11656L));
        assets.put("study/sled/label/english.m4a", new DrawVoiceAsset("study/sled/label/english.m4a", "https://media.example/voice/a43c41595001834818433432461/uc4FzHPszlsA.m4a", "d9cfcabc1351e3a7d03f358c35998910", 13782L));
        // Shares its URL, hash and 11656-byte size with sled's Chinese clip two lines up, so both
        // paths currently describe one remote file.
        assets.put("study/sledge/label/chinese.m4a", new DrawVoiceAsset("study/sledge/label/chinese.m4a", "https://media.example/voice/0952e9455001834817988613404/9mzMAY0ai5wA.m4a", "45819ddbbff23549edc803e632fcc9b5", 11656L));
        assets.put("study/sledge/label/english.m4a", new DrawVoiceAsset("study/sledge/label/english.m4a", "https://media.example/voice/3bee4b9c5001834818435343902/u1Tw8JO60pkA.m4a", "0bf4331f8f8a03d24b1e60219a77ae83", 16203L));
        assets.put("study/sleep/label/chinese.m4a", new DrawVoiceAsset("study/sleep/label/chinese.m4a", "https://media.example/voice/a22cc8315001834818022802503/OHdR361lrQAA.m4a", "9d50b702a1ca16d74ad28047f898c620", 12081L));
        assets.put("study/sleep/label/english.m4a", new DrawVoiceAsset("study/sleep/label/english.m4a", "https://media.example/voice/ea82241f5001834818434177460/xOsevjJ2tlYA.m4a", "93d6db5660a81c152ce36fe9511ad206", 13802L));
        // Names made of several words use underscores inside a single path segment, as in
        // sleep_soundly, so the key keeps the same four-segment shape as single-word names.
        assets.put("study/sleep_soundly/label/chinese.m4a", new DrawVoiceAsset("study/sleep_soundly/label/chinese.m4a", "https://media.example/voice/40ab20825001834818435554166/1GeQE2NDX68A.m4a", "9a9a34b9074b8f5e2c12966a8a679f3b", 11599L));
        assets.put("study/sleep_soundly/label/english.m4a", new DrawVoiceAsset("study/sleep_soundly/label/english.m4a", "https://media.example/voice/09b026315001834817988668523/HCudTVGVEGcA.m4a", "84efa9134d791cf4c5959fcc2a10c09c", 18890L));
        assets.put("study/sleeping/label/chinese.m4a", new DrawVoiceAsset("study/sleeping/label/chinese.m4a", "https://media.example/voice/0c9c75825001834818431531895/0UiGbNq0UakA.m4a", "76826613256860e5989cc220ad37c063", 15498L));
        assets.put("study/sleeping/label/english.m4a", new DrawVoiceAsset("study/sleeping/label/english.m4a", "https://media.example/voice/f36b477a5001834818434519311/srmxapW4c9wA.m4a", "de6fd9d5858b1bc99e5bfae488e24a59", 16931L));
        assets.put("study/sleepy/label/chinese.m4a", new DrawVoiceAsset("study/sleepy/label/chinese.m4a", "https://media.example/voice/07f4331a5001834818431335048/MEyySh75Hf4A.m4a", "afec7602e6a7d07773cae7eb3426837d", 22791L));
        assets.put("study/sleepy/label/english.m4a", new DrawVoiceAsset("study/sleepy/label/english.m4a", "https://media.example/voice/18f0fbd15001834818489868083/RMKc6fvoaB8A.m4a", "131e0e1effc60d91c586cb4acdbecc39", 16103L));
        assets.put("study/sleepy_m/label/chinese.m4a", new DrawVoiceAsset("study/sleepy_m/label/chinese.m4a", "https://media.example/voice/e82a45b85001834818434072630/2cPTgAznaxYA.m4a", "48d2eaa3eb28cfe8f613b7bcac36e5c0", 11889L));
        // Equal to sleepy's English record two lines up (16103 bytes, same URL and hash), while
        // sleepy_m's Chinese clip on the line above is a different file from sleepy's.
        assets.put("study/sleepy_m/label/english.m4a", new DrawVoiceAsset("study/sleepy_m/label/english.m4a", "https://media.example/voice/18f0fbd15001834818489868083/RMKc6fvoaB8A.m4a", "131e0e1effc60d91c586cb4acdbecc39", 16103L));
        assets.put("study/sleeve/label/chinese.m4a", new DrawVoiceAsset("study/sleeve/label/chinese.m4a", "https://media.example/voice/f149a23f5001834818434444139/jCTGditNdP0A.m4a", "4775104310dc6955fd4eabfef5ca42c9", 11137L));
        assets.put("study/sleeve/label/english.m4a", new DrawVoiceAsset("study/sleeve/label/english.m4a", "https://media.example/voice/b910ed7e5001834818430294616/jFhgMSKogncA.m4a", "c5bc066ae50c963eb49528ed04e48533", 15157L));
        assets.put("study/slender/label/chinese.m4a", new DrawVoiceAsset("study/slender/label/chinese.m4a", "https://media.example/voice/a254c85e5001834818433394531/qCS10hmqmkMA.m4a", "1afeb01ef32017b33de6fcd1823e4ff5", 11506L));
        assets.put("study/slender/label/english.m4a", new DrawVoiceAsset("study/slender/label/english.m4a", "https://media.example/voice/50319f9e5001834818432124919/3aScZW9kh6wA.m4a", "1d4dda289b063f048b38726b5c2dd68c", 17664L));
        assets.put("study/slept/label/chinese.m4a", new DrawVoiceAsset("study/slept/label/chinese.m4a", "https://media.example/voice/15dffd965001834818431923203/iWokjFuancoA.m4a", "dbb6e821622a4f931329de4f79d5fc44", 11076L));
        assets.put("study/slept/label/english.m4a", new DrawVoiceAsset("study/slept/label/english.m4a", "https://media.example/voice/f36b48825001834818434519391/8A4AbqlVZL4A.m4a", "be6bd22c70da5d4f70d0f8ecf68ba40f", 14962L));
        assets.put("study/slipper/label/chinese.m4a", new DrawVoiceAsset("study/slipper/label/chinese.m4a", "https://media.example/voice/44fba4e25001834818435705906/7MfhlHaSadcA.m4a", "061200443ee0203ae8ae0efe0d1424cb", 12100L));
        assets.put("study/slipper/label/english.m4a", new DrawVoiceAsset("study/slipper/label/english.m4a", "https://media.example/voice/f63e0f875001834818434687606/OGas8zpn9zgA.m4a", "dd3fbdac94041ee51239af64550c78b9", 14192L));
        assets.put("study/slow/label/chinese.m4a", new DrawVoiceAsset("study/slow/label/chinese.m4a", "https://media.example/voice/3bdf605f5001834818435339261/avvi9Kbj34YA.m4a", "fc3061330d2267b82e1c56d3719c46a2", 10418L));
        assets.put("study/slow/label/english.m4a", new DrawVoiceAsset("study/slow/label/english.m4a", "https://media.example/voice/09bdcf505001834817988670259/lwuJCPps8gUA.m4a", "345dd088fe8b0067a4f9a95445f66ca4", 14037L));
        assets.put("study/slow_down/label/chinese.m4a", new DrawVoiceAsset("study/slow_down/label/chinese.m4a", "https://media.example/voice/3fdcf66c5001834818490139887/YXYIa0dNEUkA.m4a", "db2be39ff2d59d17862e71ccb8694114", 22825L));
        assets.put("study/slow_down/label/english.m4a", new DrawVoiceAsset("study/slow_down/label/english.m4a", "https://media.example/voice/09b019ad5001834817988668240/6Oo7QnHte54A.m4a", "bc1d3b046930ee2b2819a6a1d4ac471e", 19162L));
        assets.put("study/slow_m/label/chinese.m4a", new DrawVoiceAsset("study/slow_m/label/chinese.m4a", "https://media.example/voice/0381e19d5001834818431168452/yds779draPsA.m4a", "94113ec71e38b1b737822129889a0a24", 10832L));
        // Repeats slow's English record (14037 bytes, same URL and hash). slow_m's Chinese clip,
        // by contrast, is its own file of 10832 bytes, unlike slow's 10418.
        assets.put("study/slow_m/label/english.m4a", new DrawVoiceAsset("study/slow_m/label/english.m4a", "https://media.example/voice/09bdcf505001834817988670259/lwuJCPps8gUA.m4a", "345dd088fe8b0067a4f9a95445f66ca4", 14037L));
        assets.put("study/slowly/label/chinese.m4a", new DrawVoiceAsset("study/slowly/label/chinese.m4a", "https://media.example/voice/503205b25001834818432125015/XXAjzloZoRsA.m4a", "891c345951c05bddfd9485bc1febfdb0", 11665L));
        assets.put("study/slowly/label/english.m4a", new DrawVoiceAsset("study/slowly/label/english.m4a", "https://media.example/voice/502f58cf5001834818432120413/UAyGafTxi6YA.m4a", "9d24b45f4c2bc664a67396d0af2afa50", 16046L));
        assets.put("study/sly/label/chinese.m4a", new DrawVoiceAsset("study/sly/label/chinese.m4a", "https://media.example/voice/3bde46d75001834818435337201/zSPmSe9rQK8A.m4a", "4aca1715b4c25aeef4529c3b49180c72", 22860L));
        assets.put("study/sly/label/english.m4a", new DrawVoiceAsset("study/sly/label/english.m4a", "https://media.example/voice/46a595a15001834818490408742/U8m0qVA3ZlwA.m4a", "89d6f38db8859519293b15ee8f294f8d", 14653L));
        // No key is put twice within this method, so no entry written here overwrites another
        // entry from the same call. Overwriting happens only against what the map already held.
        assets.put("study/small/label/chinese.m4a", new DrawVoiceAsset("study/small/label/chinese.m4a", "https://media.example/voice/52e3f48b5001834818432279669/iHaVmOkqNF0A.m4a", "a380e3c2ba1adc75e60db990a395f355", 22843L));
        assets.put("study/small/label/english.m4a", new DrawVoiceAsset("study/small/label/english.m4a", "https://media.example/voice/18efe2465001834818489866020/4ZBumJVinr4A.m4a", "6ce89d18b6f0de56fc23f769c3b0be3f", 14596L));
        // Sizes within a pair are independent: here the Chinese clip is 11396 bytes and the
        // English one 18005. Nothing in this method checks either value against the file at the
        // URL.
        assets.put("study/small_boat/label/chinese.m4a", new DrawVoiceAsset("study/small_boat/label/chinese.m4a", "https://media.example/voice/1616d8c65001834818431954386/xwyHZKK7LR4A.m4a", "b340969eb2d4980f17bf836a50f1b652", 11396L));
        assets.put("study/small_boat/label/english.m4a", new DrawVoiceAsset("study/small_boat/label/english.m4a", "https://media.example/voice/3fdc53dc5001834818490138314/oo614HNqXkAA.m4a", "5949eae393e662bb78fef5079d1dc962", 18005L));
        assets.put("study/small_matters/label/chinese.m4a", new DrawVoiceAsset("study/small_matters/label/chinese.m4a", "https://media.example/voice/3bdf5b9f5001834818435339126/ZjBvS8aPaK0A.m4a", "5401440af1b7f21d86fbe15af5200040", 11813L));
        assets.put("study/small_matters/label/english.m4a", new DrawVoiceAsset("study/small_matters/label/english.m4a", "https://media.example/voice/0ab7183f5001834818431497422/GwZa56NWB0IA.m4a", "79b67a1a17d853fe08df4b47bcc6caae", 22149L));
        assets.put("study/smaller/label/chinese.m4a", new DrawVoiceAsset("study/smaller/label/chinese.m4a", "https://media.example/voice/a42cdd9e5001834818433427219/v6BXtkx7QpcA.m4a", "1479b763a2db17d0521cdc21c74070a9", 13380L));
        assets.put("study/smaller/label/english.m4a", new DrawVoiceAsset("study/smaller/label/english.m4a", "https://media.example/voice/09bdcf8e5001834817988670275/iYhnZAM6pRwA.m4a", "2bb0a17114e93354162dc2d67edd5ef2", 15394L));
        // Here the Chinese clip (23495 bytes) is larger than the English one (17145), so which
        // language has the larger clip varies from pair to pair.
        assets.put("study/smarter/label/chinese.m4a", new DrawVoiceAsset("study/smarter/label/chinese.m4a", "https://media.example/voice/9fa7da5c5001834818433249314/dVvdCFo3OjEA.m4a", "034f0558d99c812f5156c4e35c38f6a0", 23495L));
        assets.put("study/smarter/label/english.m4a", new DrawVoiceAsset("study/smarter/label/english.m4a", "https://media.example/voice/3bde47635001834818435337249/g3pJ3vcYtt0A.m4a", "e97acb91845b0a24596f1ecb8b4a0313", 17145L));
        assets.put("study/smash/label/chinese.m4a", new DrawVoiceAsset("study/smash/label/chinese.m4a", "https://media.example/voice/88a1c79d5001834818436306831/xg7CyxPBxMcA.m4a", "f15f18712bd995bb1dd9146f97c43c9b", 11230L));
        assets.put("study/smash/label/english.m4a", new DrawVoiceAsset("study/smash/label/english.m4a", "https://media.example/voice/f14a3b815001834818434445446/RL2jvoKWWWgA.m4a", "78ad09e4788e10e7f86e60a2b1bde68b", 16001L));
        assets.put("study/smell/label/chinese.m4a", new DrawVoiceAsset("study/smell/label/chinese.m4a", "https://media.example/voice/f36ac0235001834818434518474/uFdh3xbdzZMA.m4a", "e966ec889c689bc04fefd93b08555dfd", 11202L));
        // This is the last entry written. Afterwards the map holds these hundred paths plus
        // whatever the caller had already stored under other keys. A second call rewrites the same
        // hundred keys with records built from equal values.
        assets.put("study/smell/label/english.m4a", new DrawVoiceAsset("study/smell/label/english.m4a", "https://media.example/voice/b910f1bb5001834818430294712/Yh7cmHpPFtUA.m4a", "450eaef4f8244b300256723083b4a840", 14635L));
    }
}
