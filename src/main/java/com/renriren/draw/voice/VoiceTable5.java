/*
 * Fills a map owned by the caller with a fixed set of 100 voice asset records, one put call per
 * record, and keeps no state of its own. Each key is a path of the form
 * study/<word>/label/<chinese|english>.m4a, and the same literal is passed again as the first
 * argument of the DrawVoiceAsset constructor, so the key and the record's first field agree. The
 * records come as 50 words, each with a chinese entry followed by an english one, sorted by word
 * from duck to elder. Map.put replaces any earlier value under the same key, so when several
 * callers fill one map, the order of their calls decides which record survives.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds data only: a fixed list of voice asset records keyed by path, added to a caller-supplied
 * map. It is package-private, so only code in com.renriren.draw.voice can reach it.
 */
final class VoiceTable5 {

    /**
     * The private no-argument constructor stops anyone, even code in the same package, from
     * creating an instance. The data can only be reached through the static method below, and
     * there is no instance state to set up.
     */
    private VoiceTable5() {
    }

    /**
     * Changes the given map in place and returns nothing; the value each put returns is dropped,
     * so an earlier record under the same key is replaced without notice. The map must not be
     * null: a null map fails with NullPointerException on the first put, before any entry is
     * added. A map that rejects put, such as an unmodifiable one, throws
     * UnsupportedOperationException at that same first call. Every call builds new DrawVoiceAsset
     * objects, so a second call on the same map leaves its size unchanged but swaps in fresh
     * instances for all 100 keys. The method does no locking of its own.
     */
    static void addEntries(Map<String, DrawVoiceAsset> registry) {
        // The key literal and the constructor's first argument must stay identical when either is
        // edited, because nothing here checks that they match. In every record below, the
        // remaining arguments follow the same order: a URL string, a lowercase hex string, then a
        // long literal with an L suffix.
        registry.put("study/duck/label/chinese.m4a", new DrawVoiceAsset(
                "study/duck/label/chinese.m4a",
                "https://voice-assets.example/media/69694a6b5001834816415958954/Qo4j2tpJWjgA.m4a",
                "0bbd4bd9bfdb4a19e8c87d94b4902dde",
                22904L));
        // A pair shares its word segment and differs only in the final file name. Lookups must
        // match case and separators exactly: under ordinary String equality,
        // study/duck/label/English.m4a or a path with backslashes would not find this entry.
        registry.put("study/duck/label/english.m4a", new DrawVoiceAsset(
                "study/duck/label/english.m4a",
                "https://voice-assets.example/media/5d86e5d05001834816415424201/F5ZEkz7LoT8A.m4a",
                "56d5f023ddc2036436310c7deec350c4",
                11799L));
        // Entries are listed in ascending word order, and duckweed follows duck because it extends
        // the same prefix. The listing order affects the map only if the map keeps insertion
        // order, as a LinkedHashMap does. In a hash-based map the order is irrelevant, and it
        // mainly helps a reader spot a missing or doubled pair.
        registry.put("study/duckweed/label/chinese.m4a", new DrawVoiceAsset(
                "study/duckweed/label/chinese.m4a",
                "https://voice-assets.example/media/0c9c63975001834818431531425/b994EgPRANkA.m4a",
                "f68e7cb6001264248a8cba9c356db3f5",
                12209L));
        registry.put("study/duckweed/label/english.m4a", new DrawVoiceAsset(
                "study/duckweed/label/english.m4a",
                "https://voice-assets.example/media/83857acb5001834818429337749/M49SDXmAeSwA.m4a",
                "5c8cb9232943975b3deac015d0feadc2",
                17816L));
        registry.put("study/dull/label/chinese.m4a", new DrawVoiceAsset(
                "study/dull/label/chinese.m4a",
                "https://voice-assets.example/media/a230a41f5001834818433374831/FXaQIMDyopUA.m4a",
                "7c446a6e2c0136662bf84c99fe27fde9",
                11123L));
        registry.put("study/dull/label/english.m4a", new DrawVoiceAsset(
                "study/dull/label/english.m4a",
                "https://voice-assets.example/media/a42e10425001834818433429842/sNdU9AveySAA.m4a",
                "97f43cf4b6be323f19b666ba19aff728",
                12874L));
        // Underscores inside the word segment, as in dump_truck, are part of the key. The code
        // does not split or normalize the path, so callers must build exactly the same underscored
        // form to find this record.
        registry.put("study/dump_truck/label/chinese.m4a", new DrawVoiceAsset(
                "study/dump_truck/label/chinese.m4a",
                "https://voice-assets.example/media/7cae145f5001834816840821942/YAbQWQVgfSsA.m4a",
                "22a00b71d77d166e71756990c7b13df4",
                23032L));
        registry.put("study/dump_truck/label/english.m4a", new DrawVoiceAsset(
                "study/dump_truck/label/english.m4a",
                "https://voice-assets.example/media/b77d231e5001834816841090771/axPQqepF2VYA.m4a",
                "087b51ed6bfb8e90420c43fc33784b92",
                17441L));
        registry.put("study/dumpling/label/chinese.m4a", new DrawVoiceAsset(
                "study/dumpling/label/chinese.m4a",
                "https://voice-assets.example/media/89ee7b095001834817674593823/aehgjJsVsAMA.m4a",
                "6c7289fde0b03a65272a075f8333c7e0",
                10848L));
        // Within each pair, the chinese and english records have different URLs, hex strings and
        // long values. For dumpling these are 10848 and 16124, so a language cannot be derived
        // from the other's record and each must be listed on its own.
        registry.put("study/dumpling/label/english.m4a", new DrawVoiceAsset(
                "study/dumpling/label/english.m4a",
                "https://voice-assets.example/media/d42925895001834817675437654/eK2q7epnfcAA.m4a",
                "98b12effcaeb64a06e7ded222cb5ab4f",
                16124L));
        registry.put("study/dune/label/chinese.m4a", new DrawVoiceAsset(
                "study/dune/label/chinese.m4a",
                "https://voice-assets.example/media/dc494b755001834816030136069/ofoUkrfAEjgA.m4a",
                "ab093d87a08327d9299d75f689bfd4f9",
                22683L));
        // All four arguments are compile-time literals, so changing any asset here means editing
        // this source and rebuilding. Nothing is read from disk or from the network while the map
        // is filled.
        registry.put("study/dune/label/english.m4a", new DrawVoiceAsset(
                "study/dune/label/english.m4a",
                "https://voice-assets.example/media/4554b1035001834816126979440/P9QECKaesfYA.m4a",
                "384f1aac1c4bfb7849855c858c2e935e",
                14353L));
        registry.put("study/durian/label/chinese.m4a", new DrawVoiceAsset(
                "study/durian/label/chinese.m4a",
                "https://voice-assets.example/media/f33f38915001834817251307014/7h1RapJC9akA.m4a",
                "4c16e918a68a06b1007c8291f03948ab",
                11283L));
        registry.put("study/durian/label/english.m4a", new DrawVoiceAsset(
                "study/durian/label/english.m4a",
                "https://voice-assets.example/media/44c3633a5001834817306068315/OQcuG84EuMsA.m4a",
                "c2d4151857a03438307f8d33f9e728c2",
                16935L));
        registry.put("study/during/label/chinese.m4a", new DrawVoiceAsset(
                "study/during/label/chinese.m4a",
                "https://voice-assets.example/media/c96776025001834818488731062/0b6rxoKimKsA.m4a",
                "04bb4aa1f3f68370450b0e8a6842911d",
                16120L));
        registry.put("study/during/label/english.m4a", new DrawVoiceAsset(
                "study/during/label/english.m4a",
                "https://voice-assets.example/media/54c9d9035001834818432314968/TWG0vIGHSW0A.m4a",
                "3db39471fb56676905f080044b95c102",
                14674L));
        registry.put("study/dusk/label/chinese.m4a", new DrawVoiceAsset(
                "study/dusk/label/chinese.m4a",
                "https://voice-assets.example/media/62ff9ecc5001834818432945895/bLrLgwnrixUA.m4a",
                "489f8eff1ae8b666488694a28149aedd",
                11226L));
        registry.put("study/dusk/label/english.m4a", new DrawVoiceAsset(
                "study/dusk/label/english.m4a",
                "https://voice-assets.example/media/a22134205001834818433369324/fdlanwP5CgYA.m4a",
                "0e6e9ba36bb3704bab2fc9d897aebfad",
                13707L));
        // The dusk_m chinese record has its own URL, hex string and long value (10988), different
        // from the study/dusk/label/chinese.m4a record above. Only the english side of this pair
        // repeats earlier data.
        registry.put("study/dusk_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/dusk_m/label/chinese.m4a",
                "https://voice-assets.example/media/09af95f55001834817988667456/VlcGY6pZvdIA.m4a",
                "0e5bc4fd1fffd1fa460fe1b0e8bf6112",
                10988L));
        // The URL, hex string and long 13707 here are the same literals as in
        // study/dusk/label/english.m4a. So two different keys map to two separate DrawVoiceAsset
        // objects that carry equal arguments. Editing one copy without the other makes the two
        // keys disagree, so change both if they should stay equal.
        registry.put("study/dusk_m/label/english.m4a", new DrawVoiceAsset(
                "study/dusk_m/label/english.m4a",
                "https://voice-assets.example/media/a22134205001834818433369324/fdlanwP5CgYA.m4a",
                "0e6e9ba36bb3704bab2fc9d897aebfad",
                13707L));
        registry.put("study/dust/label/chinese.m4a", new DrawVoiceAsset(
                "study/dust/label/chinese.m4a",
                "https://voice-assets.example/media/ea9058925001834818434180111/t8NFaanwaAEA.m4a",
                "560e617a9cea365a7a91e0d6ffa79471",
                11492L));
        registry.put("study/dust/label/english.m4a", new DrawVoiceAsset(
                "study/dust/label/english.m4a",
                "https://voice-assets.example/media/54b8b3595001834818432306093/T2a5aEw1CrUA.m4a",
                "5c3536e96c550739896d38fb8c9c3bb2",
                13710L));
        // As with dusk_m, the chinese record of dust_m is distinct from the one under study/dust;
        // only its english partner below reuses the earlier arguments.
        registry.put("study/dust_m/label/chinese.m4a", new DrawVoiceAsset(
                "study/dust_m/label/chinese.m4a",
                "https://voice-assets.example/media/83857f465001834818429337861/AwRcFwE0dvgA.m4a",
                "6029aa615f94f1f8c4964f3ef0fc2b35",
                10693L));
        // These are the same URL, hex string and long 13710 as study/dust/label/english.m4a. Each
        // key still gets its own new object, so changing one instance at run time, if
        // DrawVoiceAsset allows that, does not affect the other.
        registry.put("study/dust_m/label/english.m4a", new DrawVoiceAsset(
                "study/dust_m/label/english.m4a",
                "https://voice-assets.example/media/54b8b3595001834818432306093/T2a5aEw1CrUA.m4a",
                "5c3536e96c550739896d38fb8c9c3bb2",
                13710L));
        registry.put("study/dustpan/label/chinese.m4a", new DrawVoiceAsset(
                "study/dustpan/label/chinese.m4a",
                "https://voice-assets.example/media/c2567c5f5001834818488422332/6eI3lIQvxXwA.m4a",
                "57885a9aa66ed7c304848b40904d421d",
                11059L));
        registry.put("study/dustpan/label/english.m4a", new DrawVoiceAsset(
                "study/dustpan/label/english.m4a",
                "https://voice-assets.example/media/630125655001834818432948138/bqbIRjA50n4A.m4a",
                "c37ff4e7bbea83b4484ffb0a2a62583e",
                18965L));
        // The word segment is lowercase here as in every other key, so a lookup that uses capital
        // letters for this word will not match.
        registry.put("study/dvd/label/chinese.m4a", new DrawVoiceAsset(
                "study/dvd/label/chinese.m4a",
                "https://voice-assets.example/media/ea90ee835001834818434181397/ZlL2cAjqn1MA.m4a",
                "20eb140c9792c257031838193cea9448",
                17555L));
        registry.put("study/dvd/label/english.m4a", new DrawVoiceAsset(
                "study/dvd/label/english.m4a",
                "https://voice-assets.example/media/609699935001834818432832101/Ah4RKj5NqpEA.m4a",
                "778f29575c3149b1591de44536e487b4",
                19614L));
        registry.put("study/dye/label/chinese.m4a", new DrawVoiceAsset(
                "study/dye/label/chinese.m4a",
                "https://voice-assets.example/media/ea90599a5001834818434180191/BEDExrdQhaUA.m4a",
                "57d91568be47447d1433463ecac74cd5",
                11722L));
        registry.put("study/dye/label/english.m4a", new DrawVoiceAsset(
                "study/dye/label/english.m4a",
                "https://voice-assets.example/media/a2213c5d5001834818433369501/Zu2JdjidjVEA.m4a",
                "98513d54718e7b563fb631007e4c91e3",
                13312L));
        // The e_b and e_s names are used exactly as written. Their chinese records use the same
        // URL, the same hex string and the same long 22688, while their english records differ.
        registry.put("study/e_b/label/chinese.m4a", new DrawVoiceAsset(
                "study/e_b/label/chinese.m4a",
                "https://voice-assets.example/media/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a",
                "fce19e486f158932440a1be704f8f6d2",
                22688L));
        registry.put("study/e_b/label/english.m4a", new DrawVoiceAsset(
                "study/e_b/label/english.m4a",
                "https://voice-assets.example/media/fd0f55db5001834817251771613/Xspgf5SiAqcA.m4a",
                "e40468e464c57f03efdc2f5219eed550",
                11569L));
        registry.put("study/e_book/label/chinese.m4a", new DrawVoiceAsset(
                "study/e_book/label/chinese.m4a",
                "https://voice-assets.example/media/52ac0a815001834818432246791/6fS3syn0aYcA.m4a",
                "c8d5aae1cd065b45874f16627ee598b8",
                13489L));
        registry.put("study/e_book/label/english.m4a", new DrawVoiceAsset(
                "study/e_book/label/english.m4a",
                "https://voice-assets.example/media/52ac0d9f5001834818432246807/pAt3AxvuxVIA.m4a",
                "5763efae56c2e04666b8bfba8f43a14e",
                15199L));
        // This record repeats study/e_b/label/chinese.m4a literal for literal; it is a third pair
        // of keys in this table, after dusk/dusk_m and dust/dust_m, that carry equal arguments
        // under different paths.
        registry.put("study/e_s/label/chinese.m4a", new DrawVoiceAsset(
                "study/e_s/label/chinese.m4a",
                "https://voice-assets.example/media/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a",
                "fce19e486f158932440a1be704f8f6d2",
                22688L));
        // Unlike its chinese partner, the e_s english record is unique: its URL and hex string
        // differ from those of study/e_b/label/english.m4a, and its long value is 11496 rather
        // than 11569.
        registry.put("study/e_s/label/english.m4a", new DrawVoiceAsset(
                "study/e_s/label/english.m4a",
                "https://voice-assets.example/media/5b5441585001834816415341067/trPdeCNyWZUA.m4a",
                "ff16d9853590f0b1eb0cc65e80b4d8b8",
                11496L));
        registry.put("study/each/label/chinese.m4a", new DrawVoiceAsset(
                "study/each/label/chinese.m4a",
                "https://voice-assets.example/media/bd71c4dc5001834818430452681/jmwQMMuzIB0A.m4a",
                "8023cfe1b086f49fb34b40eb05e22343",
                10999L));
        registry.put("study/each/label/english.m4a", new DrawVoiceAsset(
                "study/each/label/english.m4a",
                "https://voice-assets.example/media/54c7850f5001834818432310133/RTBqXsqzPVsA.m4a",
                "65dcab90b142f04ba6015db902eea0f2",
                13417L));
        // A word segment may join several words with underscores, as in each_other. The whole
        // segment counts as one path component, because the key is a single opaque string.
        registry.put("study/each_other/label/chinese.m4a", new DrawVoiceAsset(
                "study/each_other/label/chinese.m4a",
                "https://voice-assets.example/media/0829fcff5001834818431364348/j0zNMhegaBEA.m4a",
                "b2a273a673f0e4ac72b7354baaa25dc6",
                12094L));
        registry.put("study/each_other/label/english.m4a", new DrawVoiceAsset(
                "study/each_other/label/english.m4a",
                "https://voice-assets.example/media/52e3e7825001834818432279345/pGKA4HjTEToA.m4a",
                "21c6ad3c9447e4631faa2b7ebd35062c",
                15814L));
        registry.put("study/eagle/label/chinese.m4a", new DrawVoiceAsset(
                "study/eagle/label/chinese.m4a",
                "https://voice-assets.example/media/6301293d5001834818432948202/kytK2yT37YYA.m4a",
                "6cfdb4bb20b8109b2b86e605c3677b16",
                11441L));
        registry.put("study/eagle/label/english.m4a", new DrawVoiceAsset(
                "study/eagle/label/english.m4a",
                "https://voice-assets.example/media/a220b49f5001834818433368630/VHNjMC9Y0WUA.m4a",
                "c0c70d130dfc196282f12815c6028e24",
                14441L));
        registry.put("study/ear/label/chinese.m4a", new DrawVoiceAsset(
                "study/ear/label/chinese.m4a",
                "https://voice-assets.example/media/69c6ed7d5001834816042475158/bPXhdELLXDUA.m4a",
                "75b579643019f42001072998beea376b",
                11291L));
        registry.put("study/ear/label/english.m4a", new DrawVoiceAsset(
                "study/ear/label/english.m4a",
                "https://voice-assets.example/media/e297848c5001834816057978960/JniUBIZguoIA.m4a",
                "1eabe41cede428e8ac341f3642f51c6e",
                12258L));
        // ear_of_wheat has two underscores and is still one word segment. Its english long value
        // 17835 equals that of study/eggplant/label/english.m4a, but the URLs and hex strings
        // differ, so an equal long does not mean a repeated record.
        registry.put("study/ear_of_wheat/label/chinese.m4a", new DrawVoiceAsset(
                "study/ear_of_wheat/label/chinese.m4a",
                "https://voice-assets.example/media/0a375cfd5001834818431425663/HMRtDvmVGZoA.m4a",
                "04360206859721dc05ce22e564602f0e",
                11542L));
        registry.put("study/ear_of_wheat/label/english.m4a", new DrawVoiceAsset(
                "study/ear_of_wheat/label/english.m4a",
                "https://voice-assets.example/media/ea821b5e5001834818434177243/tJEF92BaicUA.m4a",
                "9101f81b6cbed406698230833cf0d330",
                17835L));
        registry.put("study/earache/label/chinese.m4a", new DrawVoiceAsset(
                "study/earache/label/chinese.m4a",
                "https://voice-assets.example/media/bd72ea455001834818430454976/iAWhR7zApDsA.m4a",
                "81794c88ca7c228b1baffff91757d8ff",
                13155L));
        registry.put("study/earache/label/english.m4a", new DrawVoiceAsset(
                "study/earache/label/english.m4a",
                "https://voice-assets.example/media/09537e4a5001834817988614615/XoYIAveCwlIA.m4a",
                "1d26d425cd04266079778fbfb38af82e",
                15892L));
        // early, early_morning and the other words sharing a prefix sort by character, and the
        // underscore comes after the end of the shorter word. Keeping this order while adding
        // words places each new pair next to its neighbours.
        registry.put("study/early/label/chinese.m4a", new DrawVoiceAsset(
                "study/early/label/chinese.m4a",
                "https://voice-assets.example/media/52ac0e425001834818432246855/A5gXW4DiIo8A.m4a",
                "e84547755c644f5ad4ed7a1ac23c83ba",
                12721L));
        registry.put("study/early/label/english.m4a", new DrawVoiceAsset(
                "study/early/label/english.m4a",
                "https://voice-assets.example/media/00bf9e5f5001834818431007597/reZbfn0R1r4A.m4a",
                "eec3288b3cb2e5085a5ace6721d56d96",
                13317L));
        registry.put("study/early_morning/label/chinese.m4a", new DrawVoiceAsset(
                "study/early_morning/label/chinese.m4a",
                "https://voice-assets.example/media/0828dff95001834818431362245/NK3wxY1NzSQA.m4a",
                "04f4ff7870fef748e5f587eebe242c55",
                11897L));
        registry.put("study/early_morning/label/english.m4a", new DrawVoiceAsset(
                "study/early_morning/label/english.m4a",
                "https://voice-assets.example/media/54c785d95001834818432310197/FfhmNe9znzkA.m4a",
                "f50aeed1323d10f0fc0219d57dc36590",
                18699L));
        registry.put("study/earn_money/label/chinese.m4a", new DrawVoiceAsset(
                "study/earn_money/label/chinese.m4a",
                "https://voice-assets.example/media/b90102e25001834818430288563/u4nMBFKraKQA.m4a",
                "79ec58c051c6ab13694900089185e127",
                11393L));
        registry.put("study/earn_money/label/english.m4a", new DrawVoiceAsset(
                "study/earn_money/label/english.m4a",
                "https://voice-assets.example/media/8cfc90255001834818429754182/8a1rgmuhw8UA.m4a",
                "e9041e2d9a77927e2762564acb7f4429",
                17120L));
        registry.put("study/earnest/label/chinese.m4a", new DrawVoiceAsset(
                "study/earnest/label/chinese.m4a",
                "https://voice-assets.example/media/83867aa95001834818429339196/9EbtXnwXXicA.m4a",
                "4dbf489073aeb6ae309429a2862356cc",
                11484L));
        registry.put("study/earnest/label/english.m4a", new DrawVoiceAsset(
                "study/earnest/label/english.m4a",
                "https://voice-assets.example/media/52e36be15001834818432278723/MSonv8Lncv0A.m4a",
                "f951f0ded79c233120b8c946542af7c1",
                16076L));
        // The long value 23255 is the largest in this table, and the 9403 in
        // study/eat/label/chinese.m4a is the smallest. Every value lies between those two bounds,
        // far below the range of a long.
        registry.put("study/earth/label/chinese.m4a", new DrawVoiceAsset(
                "study/earth/label/chinese.m4a",
                "https://voice-assets.example/media/09af05545001834817988666357/qamOwQIR9dcA.m4a",
                "c82ae157ad77ded17b1da91061063c44",
                23255L));
        registry.put("study/earth/label/english.m4a", new DrawVoiceAsset(
                "study/earth/label/english.m4a",
                "https://voice-assets.example/media/7f0d17b35001834818487875881/0aoge42K3ckA.m4a",
                "944cd9efbbcf597c96c7b21800f346ab",
                12556L));
        registry.put("study/earthquake/label/chinese.m4a", new DrawVoiceAsset(
                "study/earthquake/label/chinese.m4a",
                "https://voice-assets.example/media/09b02f355001834817988668761/Uh0cyMSGwygA.m4a",
                "f6f17a888baac8ebd6bfdc353b8b6a71",
                11281L));
        registry.put("study/earthquake/label/english.m4a", new DrawVoiceAsset(
                "study/earthquake/label/english.m4a",
                "https://voice-assets.example/media/c2469a4e5001834818488416488/ZdLyV5OJjyoA.m4a",
                "e32f2a4c28e733385d1db0960e0d509d",
                18428L));
        registry.put("study/earthworm/label/chinese.m4a", new DrawVoiceAsset(
                "study/earthworm/label/chinese.m4a",
                "https://voice-assets.example/media/a43b16ce5001834818433430002/6E6mZRckEQQA.m4a",
                "3ca9990eb064cf1e69cc8fdf8ed8db02",
                11487L));
        registry.put("study/earthworm/label/english.m4a", new DrawVoiceAsset(
                "study/earthworm/label/english.m4a",
                "https://voice-assets.example/media/608869005001834818432829522/ierO2mFVrF4A.m4a",
                "0ba9b1950872f9def4ad0110a694ce99",
                17289L));
        registry.put("study/east/label/chinese.m4a", new DrawVoiceAsset(
                "study/east/label/chinese.m4a",
                "https://voice-assets.example/media/c1fb2a9d5001834818430638541/UzQZiQeGvCIA.m4a",
                "506cb041b05560cafc396e177f46ac97",
                11262L));
        registry.put("study/east/label/english.m4a", new DrawVoiceAsset(
                "study/east/label/english.m4a",
                "https://voice-assets.example/media/bf7fabfe5001834818430514828/q43eAihnlq8A.m4a",
                "e5dbbed346845b4410dac84579e0c3a5",
                13870L));
        registry.put("study/easter/label/chinese.m4a", new DrawVoiceAsset(
                "study/easter/label/chinese.m4a",
                "https://voice-assets.example/media/09af0d6c5001834817988666520/Ohx6lAaGBcAA.m4a",
                "3c39f35bfc4c554e34a220812a2a8bed",
                22786L));
        registry.put("study/easter/label/english.m4a", new DrawVoiceAsset(
                "study/easter/label/english.m4a",
                "https://voice-assets.example/media/8cfa77465001834818429750718/2IgjQmGTiWsA.m4a",
                "539c09fa41059c8ee02047ba427f69e9",
                15322L));
        registry.put("study/easy/label/chinese.m4a", new DrawVoiceAsset(
                "study/easy/label/chinese.m4a",
                "https://voice-assets.example/media/52e36fe05001834818432278803/Kxyo24K9boMA.m4a",
                "3b491e1dd644c0d77ad4c03a95f71751",
                12597L));
        registry.put("study/easy/label/english.m4a", new DrawVoiceAsset(
                "study/easy/label/english.m4a",
                "https://voice-assets.example/media/7cccaca25001834818429074337/s2aUPx8apAIA.m4a",
                "ca7b8c80cf344ae83a49b16ab5d1d620",
                14590L));
        // This record holds the smallest long value in the table, 9403. Any check a caller makes
        // on this argument has to accept values this low for the eat entry to pass.
        registry.put("study/eat/label/chinese.m4a", new DrawVoiceAsset(
                "study/eat/label/chinese.m4a",
                "https://voice-assets.example/media/0a3760fc5001834818431425743/ZPbMnziutxoA.m4a",
                "09574d6194fd891091b11258a51ebf2b",
                9403L));
        registry.put("study/eat/label/english.m4a", new DrawVoiceAsset(
                "study/eat/label/english.m4a",
                "https://voice-assets.example/media/0952feab5001834817988613914/z7yqFQ3eawwA.m4a",
                "6406710f69b04cbf9d51a922fb72d041",
                11733L));
        // eat_breakfast, eat_dinner, eating and eating_lunch follow each other: eat_ sorts before
        // eati because the underscore character compares lower than the letter i.
        registry.put("study/eat_breakfast/label/chinese.m4a", new DrawVoiceAsset(
                "study/eat_breakfast/label/chinese.m4a",
                "https://voice-assets.example/media/b900827d5001834818430287802/q0YGGLyNwzkA.m4a",
                "a10d18a5f96e37339f92ec257fa88123",
                12940L));
        registry.put("study/eat_breakfast/label/english.m4a", new DrawVoiceAsset(
                "study/eat_breakfast/label/english.m4a",
                "https://voice-assets.example/media/00bfa29c5001834818431007693/ga6RXVbRvZEA.m4a",
                "2b6950d908abec169b6363554c6c8ede",
                19362L));
        registry.put("study/eat_dinner/label/chinese.m4a", new DrawVoiceAsset(
                "study/eat_dinner/label/chinese.m4a",
                "https://voice-assets.example/media/c256ffd95001834818488423100/9aKg97Ho0gcA.m4a",
                "c8aa86d99e8e2cb291545a332ce88daf",
                13201L));
        registry.put("study/eat_dinner/label/english.m4a", new DrawVoiceAsset(
                "study/eat_dinner/label/english.m4a",
                "https://voice-assets.example/media/a8b0eb065001834818433603987/ykOeOElaWo4A.m4a",
                "3f4199ce8a33c72dadc493e623c7098e",
                17089L));
        registry.put("study/eating/label/chinese.m4a", new DrawVoiceAsset(
                "study/eating/label/chinese.m4a",
                "https://voice-assets.example/media/54ca437b5001834818432315176/fQVQszWpDHEA.m4a",
                "f13713fb4e6fd3cc56e19c16a641941d",
                13420L));
        registry.put("study/eating/label/english.m4a", new DrawVoiceAsset(
                "study/eating/label/english.m4a",
                "https://voice-assets.example/media/8385e9a75001834818429338069/2cmAW0RsWMgA.m4a",
                "c18271fd81d98b310e6b368c5917586a",
                14926L));
        registry.put("study/eating_lunch/label/chinese.m4a", new DrawVoiceAsset(
                "study/eating_lunch/label/chinese.m4a",
                "https://voice-assets.example/media/6087dd025001834818432828552/VK9cOZkjxv4A.m4a",
                "cecb6a6283a311ec9e75953cbe3bbe3e",
                16776L));
        // The long value 20098 is the only english value in this table above 20000. The others
        // above that mark all belong to chinese records, such as duck, dune, earth and egg.
        registry.put("study/eating_lunch/label/english.m4a", new DrawVoiceAsset(
                "study/eating_lunch/label/english.m4a",
                "https://voice-assets.example/media/609744475001834818432833849/RMWcCEcOzAkA.m4a",
                "7de366726bb6b3f0e3217e028a1d9e0e",
                20098L));
        registry.put("study/eaves/label/chinese.m4a", new DrawVoiceAsset(
                "study/eaves/label/chinese.m4a",
                "https://voice-assets.example/media/6300a6685001834818432947484/mj6A1Auc4e0A.m4a",
                "da6fbc9460f1052ddd68a4183640f6b4",
                10835L));
        registry.put("study/eaves/label/english.m4a", new DrawVoiceAsset(
                "study/eaves/label/english.m4a",
                "https://voice-assets.example/media/b9105d425001834818430293549/cPqdCumQrj0A.m4a",
                "798628c5f418e048e559037baaad3ff0",
                14317L));
        registry.put("study/economy/label/chinese.m4a", new DrawVoiceAsset(
                "study/economy/label/chinese.m4a",
                "https://voice-assets.example/media/52f2c65a5001834818432283711/8f4k7Cv4A04A.m4a",
                "eba4efe8396e5fbae7f4a3c95d5cd320",
                11019L));
        registry.put("study/economy/label/english.m4a", new DrawVoiceAsset(
                "study/economy/label/english.m4a",
                "https://voice-assets.example/media/bd28d5b45001834818430411624/Bbxp4bwtnw8A.m4a",
                "a7c0f0d1edddfe02e338c96978639925",
                17107L));
        registry.put("study/effect/label/chinese.m4a", new DrawVoiceAsset(
                "study/effect/label/chinese.m4a",
                "https://voice-assets.example/media/c257045f5001834818488423223/2R4wDsjqYDIA.m4a",
                "cc05556e0d5e898b021cd08aa7dda693",
                11844L));
        registry.put("study/effect/label/english.m4a", new DrawVoiceAsset(
                "study/effect/label/english.m4a",
                "https://voice-assets.example/media/a8b151415001834818433604099/UhQQZmisQjgA.m4a",
                "49966251571fa44a2b47e2d1bbe48d0a",
                13957L));
        // egg is followed by eggplant and later eight. The keys share leading characters but
        // remain fully distinct strings, so no put here overwrites another entry from this table.
        registry.put("study/egg/label/chinese.m4a", new DrawVoiceAsset(
                "study/egg/label/chinese.m4a",
                "https://voice-assets.example/media/daee6ea65001834817675700289/NcoliQynO3IA.m4a",
                "de6b62a3deaa5dfb16d847dff8776434",
                22614L));
        registry.put("study/egg/label/english.m4a", new DrawVoiceAsset(
                "study/egg/label/english.m4a",
                "https://voice-assets.example/media/8bd5da7c5001834817674631151/bF2mpMdCAsQA.m4a",
                "e5c63581582be666a2f6c1c7c4438b8c",
                12500L));
        registry.put("study/eggplant/label/chinese.m4a", new DrawVoiceAsset(
                "study/eggplant/label/chinese.m4a",
                "https://voice-assets.example/media/5f1339035001834817568642433/o0DRIHjTXyIA.m4a",
                "39f4d8ce2a37ccd8bf6823a1a6e5ad45",
                11256L));
        registry.put("study/eggplant/label/english.m4a", new DrawVoiceAsset(
                "study/eggplant/label/english.m4a",
                "https://voice-assets.example/media/d93ff86e5001834817675697228/7NejAX9JFBsA.m4a",
                "83d1e1830ab901ba88c4751d27e50969",
                17835L));
        registry.put("study/egret/label/chinese.m4a", new DrawVoiceAsset(
                "study/egret/label/chinese.m4a",
                "https://voice-assets.example/media/bd71d13e5001834818430452953/jSTd61adnR4A.m4a",
                "bef6b1259eccdd6e240d2e1d8d2088f1",
                11030L));
        registry.put("study/egret/label/english.m4a", new DrawVoiceAsset(
                "study/egret/label/english.m4a",
                "https://voice-assets.example/media/09b0aef65001834817988669473/Oaan7uSLi4kA.m4a",
                "a2fd909bed67b6186db3bb66d9daee46",
                15687L));
        // eight, eighteen and eighty run in plain character order. That order is not numeric, and
        // nothing in the code depends on it.
        registry.put("study/eight/label/chinese.m4a", new DrawVoiceAsset(
                "study/eight/label/chinese.m4a",
                "https://voice-assets.example/media/161596a65001834816873075339/LIHv9rL6TMsA.m4a",
                "42b6bd66f5d86e0cf464d2c69d2dd700",
                22765L));
        registry.put("study/eight/label/english.m4a", new DrawVoiceAsset(
                "study/eight/label/english.m4a",
                "https://voice-assets.example/media/738fb12b5001834816619148579/fUaoRF1okHEA.m4a",
                "ae0779a1ae8615b538a9ecdbc2c548bf",
                12221L));
        registry.put("study/eighteen/label/chinese.m4a", new DrawVoiceAsset(
                "study/eighteen/label/chinese.m4a",
                "https://voice-assets.example/media/577b90255001834818432468285/vkAAToFJVkYA.m4a",
                "6b088846c0a445f179d8e9b5193db6e6",
                11340L));
        registry.put("study/eighteen/label/english.m4a", new DrawVoiceAsset(
                "study/eighteen/label/english.m4a",
                "https://voice-assets.example/media/0c9c71015001834818431531777/tEGtFRxAA3oA.m4a",
                "9471413bb7d83df43ccab0df17ce4b8d",
                17118L));
        registry.put("study/eighty/label/chinese.m4a", new DrawVoiceAsset(
                "study/eighty/label/chinese.m4a",
                "https://voice-assets.example/media/c2570ca05001834818488423404/pkr5IOpKLKwA.m4a",
                "b0afd84602750f284b7b163af854fdc4",
                12353L));
        registry.put("study/eighty/label/english.m4a", new DrawVoiceAsset(
                "study/eighty/label/english.m4a",
                "https://voice-assets.example/media/09af96335001834817988667472/ZSQl8nWaBqYA.m4a",
                "4b6752425fc222935c31dd444b18d75d",
                14184L));
        // The closing words run from elbow to elder. To add a word, insert one chinese record and
        // one english record built the same way: the key repeated as the first argument, then the
        // URL, the hex string and the long.
        registry.put("study/elbow/label/chinese.m4a", new DrawVoiceAsset(
                "study/elbow/label/chinese.m4a",
                "https://voice-assets.example/media/8ac96f465001834818429670366/jsNi4TKNBMoA.m4a",
                "4d2f0637dc2b9a36ac3512b9bdfff932",
                11605L));
        registry.put("study/elbow/label/english.m4a", new DrawVoiceAsset(
                "study/elbow/label/english.m4a",
                "https://voice-assets.example/media/52abfd395001834818432246450/doia5AjYSAsA.m4a",
                "297116d62eb3b2fce3ab9dce4cf4b40f",
                15182L));
        registry.put("study/elder/label/chinese.m4a", new DrawVoiceAsset(
                "study/elder/label/chinese.m4a",
                "https://voice-assets.example/media/838603285001834818429338664/oopyN7eItAEA.m4a",
                "81d01b469bb5970d354ea4fabf337ce2",
                10969L));
        // This is the last put. A map that started empty now holds exactly 100 entries, 50 words
        // times two languages, because no key in this table repeats. If the map already held some
        // of these keys, it grows by fewer than 100, and the values it had under those keys are
        // gone.
        registry.put("study/elder/label/english.m4a", new DrawVoiceAsset(
                "study/elder/label/english.m4a",
                "https://voice-assets.example/media/52e3f0885001834818432279585/l5BLMy8n7okA.m4a",
                "e1e4808560b8b180655efd53a2e9522b",
                14262L));
    }
}
