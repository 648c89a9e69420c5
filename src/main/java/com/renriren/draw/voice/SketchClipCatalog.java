/*
 * Fills a map supplied by the caller with the special voice clips of sketches, one DrawVoiceAsset
 * per sketch name. Each key has the form sketch/<name>/special.m4a and is repeated as the asset's
 * first argument, followed by a remote URL, an MD5 value and a size. SketchVoiceLibrary calls
 * addClips after SpecialVoices.addEntries and then wraps the map as unmodifiable, so the entries
 * here replace any that SpecialVoices added under the same key.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

final class SketchClipCatalog {
    private SketchClipCatalog() {
    }

    /**
     * The map must be non-null and mutable, because put is called on it directly. Every key is
     * lowercase with forward slashes, matching how SketchVoiceLibrary.findClip normalizes a
     * requested path; a key with an uppercase letter or a backslash could never be found. If a key
     * were put twice, the later put would silently win.
     */
    static void addClips(Map<String, DrawVoiceAsset> clips) {
        // The first constructor argument repeats the map key, and the last is a long literal that
        // SketchVoiceLibrary returns from getClipDuration through getSize.
        clips.put("sketch/rooster/special.m4a", new DrawVoiceAsset("sketch/rooster/special.m4a", "https://vod.media.example/0eefd5435001834815985157332/QoHHHmbUA7UA.m4a", "dddc5b072e31e659d5007fd96ed39437", 39841L));
        clips.put("sketch/sailboat/special.m4a", new DrawVoiceAsset("sketch/sailboat/special.m4a", "https://vod.media.example/937938405001834819175334355/fGpOA581QBYA.m4a", "16f9a870bc91d5b65cbec5fc2e5b506d", 78697L));
        clips.put("sketch/sand_sea/special.m4a", new DrawVoiceAsset("sketch/sand_sea/special.m4a", "https://vod.media.example/790e8e0e5001834819599666900/rvJt2un3II0A.m4a", "861d8d2b5d1284c1aa855883085fef0a", 41597L));
        // Underscored names such as school_bus are reached from keys like "School Bus" or
        // "school-bus", because SketchVoiceLibrary.findClipPaths turns spaces and hyphens into
        // underscores and tries the exact path before splitting.
        clips.put("sketch/school_bus/special.m4a", new DrawVoiceAsset("sketch/school_bus/special.m4a", "https://vod.media.example/e232096e5001834819746827853/aR1jtYEMHowA.m4a", "9fc57b00fe5a2c2a9707a376fc1c609a", 255825L));
        clips.put("sketch/sealion/special.m4a", new DrawVoiceAsset("sketch/sealion/special.m4a", "https://vod.media.example/ff51e1fe5001834817251860806/7Mw3ODgGZ4UA.m4a", "ff2340a487f430f35a32f184f5c174dd", 13109L));
        clips.put("sketch/seasnail/special.m4a", new DrawVoiceAsset("sketch/seasnail/special.m4a", "https://vod.media.example/7629d40d5001834817249658296/VCSBe2cFY6oA.m4a", "141f4684327d65ef3bd76be0ebe1d00a", 31136L));
        // sedan and tow_truck carry the same URL, MD5 and size, so both keys resolve to one remote
        // file; changing one line leaves the other pointing at the old source.
        clips.put("sketch/sedan/special.m4a", new DrawVoiceAsset("sketch/sedan/special.m4a", "https://vod.media.example/4b61dca95001834819174568824/q8v34GzNAgQA.m4a", "a43be31b24eb12d896f0bfe69275739a", 62087L));
        clips.put("sketch/shark/special.m4a", new DrawVoiceAsset("sketch/shark/special.m4a", "https://vod.media.example/4bb15dbc5001834817306359611/NOarYp9HNFYA.m4a", "2a92f0704c0dcd70e14656a8b8285a16", 84578L));
        clips.put("sketch/sheep/special.m4a", new DrawVoiceAsset("sketch/sheep/special.m4a", "https://vod.media.example/994b67ff5001834816212928905/O4riOMARhnEA.m4a", "c18f2e324cb226abcace0777aa8c6923", 49273L));
        clips.put("sketch/snake/special.m4a", new DrawVoiceAsset("sketch/snake/special.m4a", "https://vod.media.example/8ff2567a5001834816212520669/JxPexPE1ZewA.m4a", "4f31b34c81023bbdad4bcdeaf2bc4ccf", 62681L));
        // snowplow, street_sweeper and water_truck share one URL, MD5 and size, so all three keys
        // play the same file until their lines are edited separately.
        clips.put("sketch/snowplow/special.m4a", new DrawVoiceAsset("sketch/snowplow/special.m4a", "https://vod.media.example/34fe12425001834819642607463/doaMYuNqh2cA.m4a", "fab68a52b4498b792cb827fd5b387619", 92105L));
        clips.put("sketch/speedboat/special.m4a", new DrawVoiceAsset("sketch/speedboat/special.m4a", "https://vod.media.example/37544b4a5001834819642709279/zMgceWdaDLcA.m4a", "4072db8d70f81803d2bddab6526a2d26", 99504L));
        clips.put("sketch/sports_car/special.m4a", new DrawVoiceAsset("sketch/sports_car/special.m4a", "https://vod.media.example/4b71bbcb5001834819174574676/g6KevfZK3kQA.m4a", "f09a7bbaf418b8b2cef60b0685c77480", 110263L));
        clips.put("sketch/stegosaurus/special.m4a", new DrawVoiceAsset("sketch/stegosaurus/special.m4a", "https://vod.media.example/4bbe6d905001834817306360031/fcVlmOwvcxUA.m4a", "6ac7839c33e5e2af1944a088de21f920", 46792L));
        clips.put("sketch/street_sweeper/special.m4a", new DrawVoiceAsset("sketch/street_sweeper/special.m4a", "https://vod.media.example/34fe12425001834819642607463/doaMYuNqh2cA.m4a", "fab68a52b4498b792cb827fd5b387619", 92105L));
        clips.put("sketch/submarine/special.m4a", new DrawVoiceAsset("sketch/submarine/special.m4a", "https://vod.media.example/8c53e8765001834819175011371/Lgz8UgvSL3gA.m4a", "6d52b3c21fedad65f91d6041ef7baa52", 86879L));
        // A key such as red_sun has no exact entry, so findClipPaths splits it into red and sun
        // and finds this path through the sun part.
        clips.put("sketch/sun/special.m4a", new DrawVoiceAsset("sketch/sun/special.m4a", "https://vod.media.example/d5bb6ff35001834816033913016/8G3vq3taoSoA.m4a", "4f78f3698f2596d073eb53e5ff393d0d", 49483L));
        // suv, taxi and tractor_trailer share one URL, MD5 and size, so all three keys resolve to
        // the same remote file.
        clips.put("sketch/suv/special.m4a", new DrawVoiceAsset("sketch/suv/special.m4a", "https://vod.media.example/350d79a25001834819642612764/Mgd8EsC48boA.m4a", "2c1056960cb6036f210b70218b820858", 136855L));
        clips.put("sketch/swan/special.m4a", new DrawVoiceAsset("sketch/swan/special.m4a", "https://vod.media.example/9a73ddf15001834816321130851/9p2ClqhiD8AA.m4a", "b174fbac18fec7774d12d1e074d6cf58", 240547L));
        // tanker_truck and truck share one URL, MD5 and size.
        clips.put("sketch/tanker_truck/special.m4a", new DrawVoiceAsset("sketch/tanker_truck/special.m4a", "https://vod.media.example/76c94bf95001834819643170161/vg6d49LO7PUA.m4a", "7be913d5a5cd9c588af6f73d1d24b373", 33147L));
        clips.put("sketch/taxi/special.m4a", new DrawVoiceAsset("sketch/taxi/special.m4a", "https://vod.media.example/350d79a25001834819642612764/Mgd8EsC48boA.m4a", "2c1056960cb6036f210b70218b820858", 136855L));
        clips.put("sketch/tennis/special.m4a", new DrawVoiceAsset("sketch/tennis/special.m4a", "https://vod.media.example/7bb9124e5001834818935096496/EGzzUep78O4A.m4a", "e36bdbc4bbbb2723e57d076fc79a5552", 12197L));
        clips.put("sketch/tiger/special.m4a", new DrawVoiceAsset("sketch/tiger/special.m4a", "https://vod.media.example/f15630de5001834817251266671/vten7f1LVQ8A.m4a", "053ca5eff2b8633ac30185d335e06091", 28637L));
        clips.put("sketch/tow_truck/special.m4a", new DrawVoiceAsset("sketch/tow_truck/special.m4a", "https://vod.media.example/4b61dca95001834819174568824/q8v34GzNAgQA.m4a", "a43be31b24eb12d896f0bfe69275739a", 62087L));
        clips.put("sketch/tractor/special.m4a", new DrawVoiceAsset("sketch/tractor/special.m4a", "https://vod.media.example/7df8db625001834818935180517/pjxCfKrvvC8A.m4a", "d4dcec371b742a2db2f0a2144613ed75", 70653L));
        // A key like tractor_trailer is found by its exact path first; the tractor entry is only
        // returned for it when the exact path is absent.
        clips.put("sketch/tractor_trailer/special.m4a", new DrawVoiceAsset("sketch/tractor_trailer/special.m4a", "https://vod.media.example/350d79a25001834819642612764/Mgd8EsC48boA.m4a", "2c1056960cb6036f210b70218b820858", 136855L));
        clips.put("sketch/train/special.m4a", new DrawVoiceAsset("sketch/train/special.m4a", "https://vod.media.example/86e439885001834818935526627/taknn8hLjKQA.m4a", "0192c1b738a6fc31784fddd125e2ee44", 51030L));
        clips.put("sketch/triceratops/special.m4a", new DrawVoiceAsset("sketch/triceratops/special.m4a", "https://vod.media.example/428eb3de5001834817252407565/R4cDdU7VUDsA.m4a", "8f6462fd386668dabcc81da57b5a4111", 90131L));
        clips.put("sketch/truck/special.m4a", new DrawVoiceAsset("sketch/truck/special.m4a", "https://vod.media.example/76c94bf95001834819643170161/vg6d49LO7PUA.m4a", "7be913d5a5cd9c588af6f73d1d24b373", 33147L));
        clips.put("sketch/trumpet/special.m4a", new DrawVoiceAsset("sketch/trumpet/special.m4a", "https://vod.media.example/a18a51675001834819175944661/8lMfadhI6ZgA.m4a", "3dc72834481b1d6a731b8bbd70848431", 22498L));
        clips.put("sketch/tyrannosaurus/special.m4a", new DrawVoiceAsset("sketch/tyrannosaurus/special.m4a", "https://vod.media.example/3bc4eed95001834817252136381/lYbZng5ZY3sA.m4a", "56f2c39268f875ae76a1c80c0526ec70", 53295L));
        clips.put("sketch/violin/special.m4a", new DrawVoiceAsset("sketch/violin/special.m4a", "https://vod.media.example/48c17abc5001834819174423236/kxb5UeZ24pYA.m4a", "93dca28e5d04601fa885005b42c85224", 48993L));
        clips.put("sketch/water/special.m4a", new DrawVoiceAsset("sketch/water/special.m4a", "https://vod.media.example/6b100e0c5001834819599067372/6Jr6ahrJhngA.m4a", "404eaab2fbac08b0534b51bb62c9f60b", 84452L));
        clips.put("sketch/water_truck/special.m4a", new DrawVoiceAsset("sketch/water_truck/special.m4a", "https://vod.media.example/34fe12425001834819642607463/doaMYuNqh2cA.m4a", "fab68a52b4498b792cb827fd5b387619", 92105L));
        clips.put("sketch/whale/special.m4a", new DrawVoiceAsset("sketch/whale/special.m4a", "https://vod.media.example/4c8621885001834817252897139/vwfT3xqqdXgA.m4a", "097a5c1a918c40c0a8b3b0c3677947b7", 52148L));
        clips.put("sketch/wolf/special.m4a", new DrawVoiceAsset("sketch/wolf/special.m4a", "https://vod.media.example/ff51e6de5001834817251860950/HEfnu449VSgA.m4a", "bffeee94aee0c0cddfb95f20a87702c8", 47263L));
        clips.put("sketch/xylophone/special.m4a", new DrawVoiceAsset("sketch/xylophone/special.m4a", "https://vod.media.example/075f0e055001834819173913908/1iomDGfEjEQA.m4a", "235a5a88c6e32c008851a8f2638519d9", 61179L));
        // Entries are listed alphabetically, but the map is filled into a HashMap, so this order
        // has no effect on lookups; SketchVoiceLibrary.listClipPaths sorts the keys itself.
        clips.put("sketch/zebra/special.m4a", new DrawVoiceAsset("sketch/zebra/special.m4a", "https://vod.media.example/44e243d95001834817252504841/st4nxmAycxwA.m4a", "e17dc928ae29707f90222f9329cd5539", 65924L));
    }
}
