/*
 * Fills a caller-supplied map with one hundred voice asset descriptors, each keyed by a relative
 * path of the form study/<word>/label/<language>.m4a. Each entry passes the DrawVoiceAsset
 * constructor that same path, a remote .m4a URL, a 32-character hexadecimal string and a long
 * literal. The class keeps no state of its own: its only entry point is the static register
 * method, which changes the map it is given and returns nothing. Map.put replaces any earlier
 * value, so the value left under a path depends on the order in which the caller runs this and any
 * other registration code on the same map.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Package-private and final, so only code in com.renriren.draw.voice can call it and no class can
 * extend it; it exists only to hold the static register method.
 */
final class VoiceRegistry3 {
    /**
     * The empty private constructor stops any code outside the class from creating an instance,
     * and nothing inside creates one, so register is always reached statically.
     */
    private VoiceRegistry3() { }
    /**
     * The map must be non-null and must support put, or the first put throws
     * (NullPointerException, or UnsupportedOperationException for an unmodifiable map). A failure
     * on a later put leaves only the earlier entries added. A key already in the map is
     * overwritten, and the old value returned by put is discarded. A second call replaces every
     * entry with a freshly built asset. Nothing here synchronizes, so a map shared between threads
     * needs a concurrent implementation or the caller's own locking.
     */
    static void register(Map<String, DrawVoiceAsset> map) {
        // Each put uses one string both as the map key and as the asset's first constructor
        // argument. When editing or adding an entry, change both together, or a lookup by one path
        // returns an asset that carries another. For example, looking up
        // study/i_s/label/chinese.m4a yields an asset built from that identical path.
        map.put("study/i_s/label/chinese.m4a", new DrawVoiceAsset("study/i_s/label/chinese.m4a", "https://media.example/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        // Entries come in pairs per word folder, with chinese.m4a first and english.m4a second.
        // The two keys of a pair differ only in the file name, so neither overwrites the other
        // within this method.
        map.put("study/i_s/label/english.m4a", new DrawVoiceAsset("study/i_s/label/english.m4a", "https://media.example/5d8672f55001834816415423801/bsSFAmDXbvAA.m4a", "39c955b94b0ba2679f287b42ae8ae231", 12375L));
        // Word folders run in ascending alphabetical order, from i_s through invite. With a
        // hash-based map the order has no effect, while an insertion-ordered map such as
        // LinkedHashMap keeps this sequence. The ordering also makes a missing or repeated word
        // easy to spot when scanning.
        map.put("study/ice/label/chinese.m4a", new DrawVoiceAsset("study/ice/label/chinese.m4a", "https://media.example/ea82a3a35001834818434178157/0rxzAwS172YA.m4a", "6193610a5d35b7333eaad8558f193175", 8529L));
        map.put("study/ice/label/english.m4a", new DrawVoiceAsset("study/ice/label/english.m4a", "https://media.example/0381e9e25001834818431168637/xNWSqTZVqjYA.m4a", "74c04b77a8ae4ca38445199d9c6fec08", 13137L));
        // Across this method the fourth arguments range from 8529 (ice, Chinese) to 23255
        // (ice_cream, Chinese). Each would fit in an int, but the L suffix makes them long
        // literals to match the constructor's parameter.
        map.put("study/ice_cream/label/chinese.m4a", new DrawVoiceAsset("study/ice_cream/label/chinese.m4a", "https://media.example/1d43c5205001834817706300958/DCgnA6EZ4HgA.m4a", "bc6e8ba992ab88ced44ef00e00943166", 23255L));
        map.put("study/ice_cream/label/english.m4a", new DrawVoiceAsset("study/ice_cream/label/english.m4a", "https://media.example/d23d2bbb5001834817675391020/g13c5ZCwEXgA.m4a", "11d9ca388b04b6ad0c34a77370889021", 16059L));
        map.put("study/ice_skate/label/chinese.m4a", new DrawVoiceAsset("study/ice_skate/label/chinese.m4a", "https://media.example/fade5f015001834817251691672/LtVLmrhBCLoA.m4a", "9e1983530eb7685ed8ced133c09d2516", 10726L));
        map.put("study/ice_skate/label/english.m4a", new DrawVoiceAsset("study/ice_skate/label/english.m4a", "https://media.example/09b09e115001834817988669081/kbaAbb8omY8A.m4a", "a7112ddc598a30db80fc08d59d1e6fc3", 18233L));
        // ice_skates is a separate key from ice_skate because lookups match the whole string, not
        // a prefix. Its two entries also carry URLs, hex strings and long values of their own,
        // unlike the ice_skating Chinese entry below.
        map.put("study/ice_skates/label/chinese.m4a", new DrawVoiceAsset("study/ice_skates/label/chinese.m4a", "https://media.example/0c673b785001834818431503634/9PfaWGN4Jt8A.m4a", "5ce5b6888f9e65e3c8a055182711def6", 12104L));
        map.put("study/ice_skates/label/english.m4a", new DrawVoiceAsset("study/ice_skates/label/english.m4a", "https://media.example/0827d87f5001834818431360667/DspwiXXTaFcA.m4a", "140e68b57f28e38f083589f99fb8d1d9", 18903L));
        // These arguments repeat the ice_skate Chinese entry exactly, so two keys describe one
        // remote recording. Each put still constructs its own DrawVoiceAsset, so the two values
        // are distinct objects and an identity (==) check between them is false. Replacing the
        // recording for only one of these words means editing just that line and giving it its own
        // URL, hex string and long value.
        map.put("study/ice_skating/label/chinese.m4a", new DrawVoiceAsset("study/ice_skating/label/chinese.m4a", "https://media.example/fade5f015001834817251691672/LtVLmrhBCLoA.m4a", "9e1983530eb7685ed8ced133c09d2516", 10726L));
        map.put("study/ice_skating/label/english.m4a", new DrawVoiceAsset("study/ice_skating/label/english.m4a", "https://media.example/60885c1b5001834818432829211/HYMKvUqeqsQA.m4a", "0b416cf4255d9d4be714ab09676e7245", 20597L));
        map.put("study/idea/label/chinese.m4a", new DrawVoiceAsset("study/idea/label/chinese.m4a", "https://media.example/f63f1c705001834818434689379/nr2mBjAju4cA.m4a", "b247b3bebf473555618f4b890da89fac", 22723L));
        map.put("study/idea/label/english.m4a", new DrawVoiceAsset("study/idea/label/english.m4a", "https://media.example/b90fe15e5001834818430292906/SW83ZG2GBzcA.m4a", "2c057a52d898130fe34ef89824772e46", 15347L));
        map.put("study/identify/label/chinese.m4a", new DrawVoiceAsset("study/identify/label/chinese.m4a", "https://media.example/bf7e82b65001834818430512462/C8NDdPEweEIA.m4a", "b6fedfc7e354169df112905a54e69611", 11747L));
        map.put("study/identify/label/english.m4a", new DrawVoiceAsset("study/identify/label/english.m4a", "https://media.example/c9678ec35001834818488731603/zoaELUAczBcA.m4a", "2d0a5ca420cad969644c7260225e4d56", 21355L));
        map.put("study/if/label/chinese.m4a", new DrawVoiceAsset("study/if/label/chinese.m4a", "https://media.example/013e381b5001834818431077136/5ZA75CvMUT8A.m4a", "cf0028774a356f25405ebc0f5e781c49", 11150L));
        map.put("study/if/label/english.m4a", new DrawVoiceAsset("study/if/label/english.m4a", "https://media.example/54c9d49c5001834818432314853/eT20QgFoQPwA.m4a", "8160577e9faec9b620aed1665e41c82e", 12619L));
        // The _m and _mm folders are keys in their own right. Their Chinese entries have their own
        // URLs and hex strings, and nothing here ties them to the plain if folder except repeated
        // argument values.
        map.put("study/if_m/label/chinese.m4a", new DrawVoiceAsset("study/if_m/label/chinese.m4a", "https://media.example/09b015b25001834817988668164/W52Ko7TybFkA.m4a", "fa760946dcb12d96568735d745e3dbed", 11705L));
        // This repeats the if English URL, hex string and long value (12619) exactly, so the if
        // and if_m keys resolve to the same English recording.
        map.put("study/if_m/label/english.m4a", new DrawVoiceAsset("study/if_m/label/english.m4a", "https://media.example/54c9d49c5001834818432314853/eT20QgFoQPwA.m4a", "8160577e9faec9b620aed1665e41c82e", 12619L));
        map.put("study/if_mm/label/chinese.m4a", new DrawVoiceAsset("study/if_mm/label/chinese.m4a", "https://media.example/c1fbb7405001834818430639561/ADyRdpBcL3wA.m4a", "79660a363d73f55933342a6624eb457a", 11246L));
        // A third copy of the same English arguments. Changing the if English recording while
        // keeping these three keys in step requires editing all three lines, since each builds its
        // asset from literals rather than sharing one object.
        map.put("study/if_mm/label/english.m4a", new DrawVoiceAsset("study/if_mm/label/english.m4a", "https://media.example/54c9d49c5001834818432314853/eT20QgFoQPwA.m4a", "8160577e9faec9b620aed1665e41c82e", 12619L));
        // Folder names join words with underscores, and a lookup in an equals-based map must match
        // the whole key exactly. A path written with spaces, different casing or another extension
        // finds nothing here.
        map.put("study/if_you_want/label/chinese.m4a", new DrawVoiceAsset("study/if_you_want/label/chinese.m4a", "https://media.example/54c9d8365001834818432314901/EJz9cKQ3aTwA.m4a", "d0f7649fd580849d9b0b6f58d5c26ccf", 15631L));
        map.put("study/if_you_want/label/english.m4a", new DrawVoiceAsset("study/if_you_want/label/english.m4a", "https://media.example/09b09e385001834817988669097/uPIG7KWxqlUA.m4a", "2efce9cedfc740740471434fc1843a9c", 17710L));
        map.put("study/ignorant/label/chinese.m4a", new DrawVoiceAsset("study/ignorant/label/chinese.m4a", "https://media.example/502128825001834818432117858/NKIM0U05AFoA.m4a", "8338a64bc41d6709642734cf36e7d93d", 10820L));
        map.put("study/ignorant/label/english.m4a", new DrawVoiceAsset("study/ignorant/label/english.m4a", "https://media.example/0c8d9e1e5001834818431527643/wpjTENtnASEA.m4a", "4d0039ca13e2c339bc6461b5f0fc4bb7", 17458L));
        map.put("study/ill/label/chinese.m4a", new DrawVoiceAsset("study/ill/label/chinese.m4a", "https://media.example/0953fdcb5001834817988615309/2Gns3AWl9aMA.m4a", "8ad817d1e97bc5bbec3cbad906ae8b61", 13523L));
        map.put("study/ill/label/english.m4a", new DrawVoiceAsset("study/ill/label/english.m4a", "https://media.example/0391405a5001834818431173543/dux9YCI2pNoA.m4a", "e18e4ad867ffa4d0e3d505846641027e", 12470L));
        map.put("study/imitate/label/chinese.m4a", new DrawVoiceAsset("study/imitate/label/chinese.m4a", "https://media.example/f13a543e5001834818434439422/NOfeYKgVqngA.m4a", "448338a863ed529a30c0814c7d465129", 10844L));
        map.put("study/imitate/label/english.m4a", new DrawVoiceAsset("study/imitate/label/english.m4a", "https://media.example/8cfc0c475001834818429753383/b4IU4vl5k5kA.m4a", "cd5e59b3629275820c846104d0d8a346", 16447L));
        map.put("study/immediately/label/chinese.m4a", new DrawVoiceAsset("study/immediately/label/chinese.m4a", "https://media.example/3bde3f425001834818435337077/wgWXZ8vgJcAA.m4a", "2272a4281f51506518dc936288ac48ed", 11061L));
        map.put("study/immediately/label/english.m4a", new DrawVoiceAsset("study/immediately/label/english.m4a", "https://media.example/c1fa09dc5001834818430636380/PNJZu09QvqwA.m4a", "89f743dde3eab6321fda25cecad0b15d", 17027L));
        // immediately_m keeps its own Chinese recording, so its Chinese value differs from the
        // plain immediately entry above.
        map.put("study/immediately_m/label/chinese.m4a", new DrawVoiceAsset("study/immediately_m/label/chinese.m4a", "https://media.example/a23097a35001834818433374556/KzWLUVBr0MUA.m4a", "5bcbda03b7dd43737d5929e80b2ea1dd", 11446L));
        // This English entry reuses the immediately English URL, hex string and long value 17027,
        // so both keys point at one recording.
        map.put("study/immediately_m/label/english.m4a", new DrawVoiceAsset("study/immediately_m/label/english.m4a", "https://media.example/c1fa09dc5001834818430636380/PNJZu09QvqwA.m4a", "89f743dde3eab6321fda25cecad0b15d", 17027L));
        map.put("study/impatient/label/chinese.m4a", new DrawVoiceAsset("study/impatient/label/chinese.m4a", "https://media.example/038f8efd5001834818431170288/qvCrkrhqsBoA.m4a", "94e498dfadb8216703203c1fd317598f", 11103L));
        map.put("study/impatient/label/english.m4a", new DrawVoiceAsset("study/impatient/label/english.m4a", "https://media.example/c1f996c55001834818430635966/2BgliA0QQncA.m4a", "60d86d7e8d725f5fa30f2c9095e7183b", 18584L));
        map.put("study/important/label/chinese.m4a", new DrawVoiceAsset("study/important/label/chinese.m4a", "https://media.example/6086d0c85001834818432826839/zASffNi8zE8A.m4a", "101f9ef4dea07ef446f012d0e20b9dc7", 13127L));
        map.put("study/important/label/english.m4a", new DrawVoiceAsset("study/important/label/english.m4a", "https://media.example/081a0dc05001834818431358166/XTIJSbkG3jMA.m4a", "b8d989b9ab8dc01705a18e848b0a854d", 18281L));
        map.put("study/impressive/label/chinese.m4a", new DrawVoiceAsset("study/impressive/label/chinese.m4a", "https://media.example/0c67b31d5001834818431504179/fF0NJm9OaxYA.m4a", "3d87959820802fe1149468052218e78b", 11049L));
        map.put("study/impressive/label/english.m4a", new DrawVoiceAsset("study/impressive/label/english.m4a", "https://media.example/07e350d95001834818431327721/1ROAoghsAd0A.m4a", "b467624f0eac61bcbb68836fdb0bcfd9", 17399L));
        map.put("study/improve/label/chinese.m4a", new DrawVoiceAsset("study/improve/label/chinese.m4a", "https://media.example/631090be5001834818432953513/hdDO0t4GV4cA.m4a", "1ca7bba1819a8bd6ea68afcb4dfb90fc", 10965L));
        map.put("study/improve/label/english.m4a", new DrawVoiceAsset("study/improve/label/english.m4a", "https://media.example/09af118f5001834817988666613/JcUCVsZn6AUA.m4a", "cdb04912c7d649df05e34ac78cb45ce7", 15897L));
        // in, inn, ink, inkstone, inside, into and similar words sit as separate folders, and each
        // lookup matches its full key only, so registering or removing in never touches the longer
        // words.
        map.put("study/in/label/chinese.m4a", new DrawVoiceAsset("study/in/label/chinese.m4a", "https://media.example/577b18425001834818432467724/O1uARKik9O4A.m4a", "024e85b178218a3b6f906a559ec2639c", 12645L));
        map.put("study/in/label/english.m4a", new DrawVoiceAsset("study/in/label/english.m4a", "https://media.example/038272c95001834818431169598/dWC2YThq5KkA.m4a", "a3192396a4cf7256d7c98541ece61c64", 10512L));
        map.put("study/in_a_minute/label/chinese.m4a", new DrawVoiceAsset("study/in_a_minute/label/chinese.m4a", "https://media.example/630ffc815001834818432952364/1DI4iX0aqIsA.m4a", "4a260f1e728e0c714bea308d2c9b9ac4", 22831L));
        map.put("study/in_a_minute/label/english.m4a", new DrawVoiceAsset("study/in_a_minute/label/english.m4a", "https://media.example/0381f2455001834818431168829/rQnFYHAdmigA.m4a", "e4dda04ec79a48ac48fb89ddda236858", 16229L));
        map.put("study/in_front_of/label/chinese.m4a", new DrawVoiceAsset("study/in_front_of/label/chinese.m4a", "https://media.example/038275fe5001834818431169614/ICTWjhGsPdUA.m4a", "f9a99bc363a0c7a64798bdec1ccc0e51", 22777L));
        map.put("study/in_front_of/label/english.m4a", new DrawVoiceAsset("study/in_front_of/label/english.m4a", "https://media.example/0c67b6905001834818431504211/DNSJk3egAQoA.m4a", "ec765a57575217c46c2a18ba034919bd", 16513L));
        map.put("study/in_time/label/chinese.m4a", new DrawVoiceAsset("study/in_time/label/chinese.m4a", "https://media.example/c958c1b15001834818488727693/2w2mMpRyA30A.m4a", "de68a5505d3fdae61002e74c02b4f85e", 11925L));
        map.put("study/in_time/label/english.m4a", new DrawVoiceAsset("study/in_time/label/english.m4a", "https://media.example/e81ad9f85001834818434067221/dqEcknZBHakA.m4a", "462156a4acd8564145bf74f3e669e3c5", 15698L));
        // Each third argument in this method is a string of 32 lowercase hexadecimal characters. A
        // new entry written in the same style should keep that length and form.
        map.put("study/include/label/chinese.m4a", new DrawVoiceAsset("study/include/label/chinese.m4a", "https://media.example/ea82abdf5001834818434178333/bSUWNVz5di4A.m4a", "1b5b17632673c330551dd6da4880399c", 11275L));
        map.put("study/include/label/english.m4a", new DrawVoiceAsset("study/include/label/english.m4a", "https://media.example/15e00fc65001834818431923696/iDCX4RuU5AAA.m4a", "adbc7f58e2505668cee8736145d64a23", 16021L));
        map.put("study/incomplete/label/chinese.m4a", new DrawVoiceAsset("study/incomplete/label/chinese.m4a", "https://media.example/0c67b6b75001834818431504227/L57VdlVn9aMA.m4a", "ecbfcdaa17f6cca72bb0af9571e38d82", 11748L));
        map.put("study/incomplete/label/english.m4a", new DrawVoiceAsset("study/incomplete/label/english.m4a", "https://media.example/36bfd64a5001834818428364497/XbIQcVfWaSgA.m4a", "b7b6ff5f26ca211c795e7e7a1e086f2a", 18229L));
        map.put("study/increase/label/chinese.m4a", new DrawVoiceAsset("study/increase/label/chinese.m4a", "https://media.example/c1fbbb235001834818430639636/0WTXOtg23TEA.m4a", "3678406368a070120dd2102e2fb6895f", 11184L));
        map.put("study/increase/label/english.m4a", new DrawVoiceAsset("study/increase/label/english.m4a", "https://media.example/0c9cebf95001834818431532345/dhmPaLE8dJUA.m4a", "39207aa55ac7377c3e735c116736e611", 16993L));
        map.put("study/information/label/chinese.m4a", new DrawVoiceAsset("study/information/label/chinese.m4a", "https://media.example/42efde435001834818435647362/AahpIgeaf6oA.m4a", "4f50dad9b5193219cc490cc8056c8402", 10839L));
        map.put("study/information/label/english.m4a", new DrawVoiceAsset("study/information/label/english.m4a", "https://media.example/bfecbf425001834818430575573/DS2A9Cs3EbsA.m4a", "3361a8d83fa32f14678769ed73b8d245", 19460L));
        map.put("study/ink/label/chinese.m4a", new DrawVoiceAsset("study/ink/label/chinese.m4a", "https://media.example/b910d9405001834818430294195/rYfO43ETNh4A.m4a", "50b8c0653e97363be149c595d6d90361", 11514L));
        map.put("study/ink/label/english.m4a", new DrawVoiceAsset("study/ink/label/english.m4a", "https://media.example/09b022d95001834817988668495/xvnzhuMIMMwA.m4a", "845b4ab0f57fa416cda977071c495558", 13592L));
        map.put("study/inkstone/label/chinese.m4a", new DrawVoiceAsset("study/inkstone/label/chinese.m4a", "https://media.example/b910f19b5001834818430294703/g4YYkqnPwYQA.m4a", "a638ea7c06bb270c17fa61b76accdfc9", 11100L));
        map.put("study/inkstone/label/english.m4a", new DrawVoiceAsset("study/inkstone/label/english.m4a", "https://media.example/a244ea4c5001834818433388767/bM2NkczPi1kA.m4a", "b16631e3ea01b6f44275e1a46e946f91", 19299L));
        map.put("study/inlay/label/chinese.m4a", new DrawVoiceAsset("study/inlay/label/chinese.m4a", "https://media.example/f13827a65001834818434435578/VK7hDBrbJDsA.m4a", "61ebe437ef43bfd75e7fc1a6ca4dfc4e", 11572L));
        map.put("study/inlay/label/english.m4a", new DrawVoiceAsset("study/inlay/label/english.m4a", "https://media.example/c1fa009a5001834818430636126/hqSQjSLqgO4A.m4a", "de0e4b55e0b45f3a0c8a978b788aba1e", 13742L));
        // inn sorts after inlay and before insect, consistent with the alphabetical layout, and
        // its key differs from in by a single character, so a typo in either path string would
        // shift a recording to the neighbouring word.
        map.put("study/inn/label/chinese.m4a", new DrawVoiceAsset("study/inn/label/chinese.m4a", "https://media.example/a243d1065001834818433386727/Vc2tWBeLta8A.m4a", "142dac41c715bcf1ca051e8e3ca11852", 22810L));
        map.put("study/inn/label/english.m4a", new DrawVoiceAsset("study/inn/label/english.m4a", "https://media.example/ef4e7d445001834818434393654/LBlcl1Ryi3AA.m4a", "2818f56bbc7b63249e1e15ef400c3f9f", 11847L));
        map.put("study/insect/label/chinese.m4a", new DrawVoiceAsset("study/insect/label/chinese.m4a", "https://media.example/54ca439f5001834818432315189/p3yXC8noslQA.m4a", "2de32ee0eb3e86a341702a3e9be149cb", 11617L));
        map.put("study/insect/label/english.m4a", new DrawVoiceAsset("study/insect/label/english.m4a", "https://media.example/05d7f7285001834818489002778/ZXJOLNf6dQ0A.m4a", "89246b5951c57dca8596c398ed6ba3bf", 16173L));
        map.put("study/inside/label/chinese.m4a", new DrawVoiceAsset("study/inside/label/chinese.m4a", "https://media.example/09afab7f5001834817988667979/CChBsP7H39oA.m4a", "c102213ed1f5ba2cf23351762b241bad", 10491L));
        map.put("study/inside/label/english.m4a", new DrawVoiceAsset("study/inside/label/english.m4a", "https://media.example/15dee4f65001834818431921214/rAfO4hR6QDkA.m4a", "5ba4e0abd98e59b789e2a1072b7670f1", 15007L));
        map.put("study/inspire/label/chinese.m4a", new DrawVoiceAsset("study/inspire/label/chinese.m4a", "https://media.example/c1fbb7265001834818430639558/COaJSuHI8aQA.m4a", "381407cc7310a352fa1df54867ea2d13", 10890L));
        map.put("study/inspire/label/english.m4a", new DrawVoiceAsset("study/inspire/label/english.m4a", "https://media.example/03825cbd5001834818431169037/BB15qefdoCwA.m4a", "c8e958420d86b9373a3a112ab062df1e", 18555L));
        map.put("study/instantly/label/chinese.m4a", new DrawVoiceAsset("study/instantly/label/chinese.m4a", "https://media.example/6300a11b5001834818432947300/PLipAvADAkAA.m4a", "d9c1c2c22f8e43ae7cf3df0955644d96", 12473L));
        map.put("study/instantly/label/english.m4a", new DrawVoiceAsset("study/instantly/label/english.m4a", "https://media.example/577ba0245001834818432468608/53OdXTOTW0oA.m4a", "6f5f749936b0d57d6d19d490e25fe068", 17104L));
        map.put("study/instead/label/chinese.m4a", new DrawVoiceAsset("study/instead/label/chinese.m4a", "https://media.example/09af11b65001834817988666629/TZFAkft2PTsA.m4a", "2d92227ae52ff3e81f813f886f880710", 12215L));
        map.put("study/instead/label/english.m4a", new DrawVoiceAsset("study/instead/label/english.m4a", "https://media.example/15e0175e5001834818431923823/e31AFAQxErsA.m4a", "e1a134826f9ed5b28d7a7bc56543a06f", 15052L));
        map.put("study/instruct/label/chinese.m4a", new DrawVoiceAsset("study/instruct/label/chinese.m4a", "https://media.example/bf7e8a765001834818430512606/OyTJfZ6kwWsA.m4a", "1a8a97a27cd75edbb866816dc7dee422", 11627L));
        map.put("study/instruct/label/english.m4a", new DrawVoiceAsset("study/instruct/label/english.m4a", "https://media.example/09af11f45001834817988666645/dPPxiqdja9YA.m4a", "c3e85959d7b6b2618533683fc31b1def", 18279L));
        map.put("study/instrument/label/chinese.m4a", new DrawVoiceAsset("study/instrument/label/chinese.m4a", "https://media.example/52e3f8455001834818432279726/Pxet2zEVC0QA.m4a", "829d9a85bcb959b368e9a35fae8e20cb", 11484L));
        map.put("study/instrument/label/english.m4a", new DrawVoiceAsset("study/instrument/label/english.m4a", "https://media.example/f838a8e05001834818434737144/vR6Q8iFOxqIA.m4a", "0a8ceb1b468c7d37371a5988b97dbbfd", 18509L));
        map.put("study/insult/label/chinese.m4a", new DrawVoiceAsset("study/insult/label/chinese.m4a", "https://media.example/b4452e655001834818430079793/qKTALfV6fHIA.m4a", "cbb61c171611b4ce0ccffa0fd25d842f", 10998L));
        map.put("study/insult/label/english.m4a", new DrawVoiceAsset("study/insult/label/english.m4a", "https://media.example/05d7fedf5001834818489002913/TkiLwjk1fPAA.m4a", "bd608870d435341b61e443f1a9604f12", 16530L));
        map.put("study/interested/label/chinese.m4a", new DrawVoiceAsset("study/interested/label/chinese.m4a", "https://media.example/c25568275001834818488420459/HXaxB7XUTUAA.m4a", "2350b3b2215135b376f3ee66d12d22e4", 14842L));
        map.put("study/interested/label/english.m4a", new DrawVoiceAsset("study/interested/label/english.m4a", "https://media.example/52f3c1df5001834818432285057/26xD3vKCZdIA.m4a", "1e9bd589ba493263679aaab78c2a4f02", 16039L));
        // interesting and interested are distinct keys with different URLs and hex strings, so the
        // adjective forms do not share audio the way the _m variants of some words do.
        map.put("study/interesting/label/chinese.m4a", new DrawVoiceAsset("study/interesting/label/chinese.m4a", "https://media.example/0a3769a25001834818431425956/QM9QHvADKnQA.m4a", "605620203e8064bd20fcecf260637274", 12762L));
        map.put("study/interesting/label/english.m4a", new DrawVoiceAsset("study/interesting/label/english.m4a", "https://media.example/b90f487b5001834818430291625/WfSXMSOFwjMA.m4a", "d744286797c65063968ef3280e8c0ad8", 17306L));
        map.put("study/international/label/chinese.m4a", new DrawVoiceAsset("study/international/label/chinese.m4a", "https://media.example/15e01c665001834818431923984/9kFbMwQLFzEA.m4a", "86ed016c291ce8aecfd8e693c0bedc94", 11481L));
        map.put("study/international/label/english.m4a", new DrawVoiceAsset("study/international/label/english.m4a", "https://media.example/631008e35001834818432952636/DqajonGbx0IA.m4a", "49522d91e90c5a20bc5601a934f2216b", 19057L));
        map.put("study/internet/label/chinese.m4a", new DrawVoiceAsset("study/internet/label/chinese.m4a", "https://media.example/09afabbd5001834817988667995/w1VM1NqfTOAA.m4a", "b37deb7dd20726c9bd8a74cc99b80604", 13166L));
        map.put("study/internet/label/english.m4a", new DrawVoiceAsset("study/internet/label/english.m4a", "https://media.example/b91050135001834818430293210/iiJmdJUUpUsA.m4a", "c25b1b2393cf71a7e0421bd7cf088697", 15164L));
        map.put("study/into/label/chinese.m4a", new DrawVoiceAsset("study/into/label/chinese.m4a", "https://media.example/6086b8035001834818432826294/N0laISqsa3cA.m4a", "58e5453023e255a2493b11d3d3be5a55", 10393L));
        map.put("study/into/label/english.m4a", new DrawVoiceAsset("study/into/label/english.m4a", "https://media.example/36bfe2ac5001834818428364769/KFcHNPbW2cUA.m4a", "58bbb8e77e63b3af627e87084159de48", 14544L));
        map.put("study/introduce/label/chinese.m4a", new DrawVoiceAsset("study/introduce/label/chinese.m4a", "https://media.example/095369ed5001834817988614186/OrjihTzJIacA.m4a", "01de04e305399ca85af3e020faf778bf", 11371L));
        map.put("study/introduce/label/english.m4a", new DrawVoiceAsset("study/introduce/label/english.m4a", "https://media.example/08284f595001834818431361147/1yDEqGypqUAA.m4a", "fcc7b1caf0ae029473435273347219fc", 17308L));
        map.put("study/invade/label/chinese.m4a", new DrawVoiceAsset("study/invade/label/chinese.m4a", "https://media.example/5768e1bc5001834818432457008/kGOyYdT3ssQA.m4a", "22ad85a52357b3ccb21eba1c965565df", 11198L));
        map.put("study/invade/label/english.m4a", new DrawVoiceAsset("study/invade/label/english.m4a", "https://media.example/577c20255001834818432469338/pTCiyp54VBsA.m4a", "839e9c5b1cac1aa9f94291ab483c0079", 15377L));
        map.put("study/invent/label/chinese.m4a", new DrawVoiceAsset("study/invent/label/chinese.m4a", "https://media.example/83955e075001834818429343685/XdM6oIRrQJUA.m4a", "3b42a73d281d61e187967cd6ae7fff7a", 11165L));
        map.put("study/invent/label/english.m4a", new DrawVoiceAsset("study/invent/label/english.m4a", "https://media.example/0a48e0385001834818431434433/PjxpgyfWlOgA.m4a", "c2d6758414f6f396b9a9714b4b117846", 15538L));
        // invite is the last word folder this method registers. A path for a word sorting after
        // invite is not added here.
        map.put("study/invite/label/chinese.m4a", new DrawVoiceAsset("study/invite/label/chinese.m4a", "https://media.example/ea918b435001834818434182747/RQV1TaKbCnoA.m4a", "27a4e22abd1592ed24cd602d84cf5f29", 11421L));
        // After this put the method returns. The map then holds all one hundred keys listed here,
        // together with any other keys it already had, and a key that existed before the call now
        // maps to the asset created in this method.
        map.put("study/invite/label/english.m4a", new DrawVoiceAsset("study/invite/label/english.m4a", "https://media.example/52e2c2845001834818432277088/5Fvno52mASYA.m4a", "c9e5b12c0be8768b0bdd50ad214a6940", 16012L));
    }

}
