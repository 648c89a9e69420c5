/*
 * Fills a map supplied by the caller with voice-asset descriptors for a block of study words,
 * giving each word one Chinese and one English label clip. The only method makes a fixed run of
 * one hundred puts. Each key is a relative path of the form study/<word>/label/<language>.m4a. The
 * asset stored under a key gets that same path as its first argument, then a remote URL, a
 * 32-character lowercase hex string and a long. The class keeps no state, so the only shared state
 * is the map the caller passes in, which this code changes in place and never reads.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class has no fields and only a package-private static method, so registration can only be
 * triggered from inside com.renriren.draw.voice. Being final, with a private constructor, means it
 * is never subclassed or created from outside.
 */
final class StudyVoices {

    /**
     * Kept empty and private so no instance can be made from outside the class. Nothing inside
     * creates one either, since the only method is static.
     */
    private StudyVoices() {
    }

    /**
     * Writes 100 entries with Map.put, two per word for 50 words. An existing mapping under any of
     * these keys is replaced, and the previous value that put returns is thrown away. The map must
     * be non-null and writable: null fails with a NullPointerException on the first put, and an
     * unmodifiable map is expected to throw UnsupportedOperationException. If a put fails partway,
     * the entries already written stay, so the caller may see a partial set. A second call on the
     * same map leaves the key set unchanged and only swaps in newly built assets.
     */
    static void registerVoices(Map<String, DrawVoiceAsset> assets) {
        // The key and the asset's first constructor argument are the same literal and must be
        // edited together. If they differ, a lookup by key returns an asset whose own path is
        // something else. Here both end in go_for_a_walk/label/chinese.m4a.
        assets.put("study/go_for_a_walk/label/chinese.m4a", new DrawVoiceAsset("study/go_for_a_walk/label/chinese.m4a", "https://media.example/voice/a22f7a7d5001834818433372444/M8TeDQ2snaUA.m4a", "f1d57eccdf40c9dd1518b8bb60009e94", 12762L));
        // Each English entry follows the Chinese entry for the same word. The two share the
        // study/<word>/label/ prefix and differ only in the file name, chinese.m4a or english.m4a.
        assets.put("study/go_for_a_walk/label/english.m4a", new DrawVoiceAsset("study/go_for_a_walk/label/english.m4a", "https://media.example/voice/0953f9a55001834817988615213/NX0CX7r178YA.m4a", "7458433695aec68178903db73d9a34f5", 21733L));
        assets.put("study/go_home/label/chinese.m4a", new DrawVoiceAsset("study/go_home/label/chinese.m4a", "https://media.example/voice/52f1ae3f5001834818432281763/utLzgLWRAFcA.m4a", "85c49e28d048d51f269ccb6552d66ed2", 10825L));
        assets.put("study/go_home/label/english.m4a", new DrawVoiceAsset("study/go_home/label/english.m4a", "https://media.example/voice/b90f45215001834818430291595/z7moU6AMZ8kA.m4a", "6d78393aa3cd5b4ff91b06c2f9257574", 15098L));
        assets.put("study/go_in/label/chinese.m4a", new DrawVoiceAsset("study/go_in/label/chinese.m4a", "https://media.example/voice/36beb4c05001834818428362273/iT1DGmJh2RkA.m4a", "fb4d4a9dbaa9841d137762a7a5ef094c", 10979L));
        assets.put("study/go_in/label/english.m4a", new DrawVoiceAsset("study/go_in/label/english.m4a", "https://media.example/voice/54b8b77d5001834818432306187/dTEK5di59rgA.m4a", "b71b6956d395783795f81ae4edb5fe32", 12935L));
        assets.put("study/go_on_a_picnic/label/chinese.m4a", new DrawVoiceAsset("study/go_on_a_picnic/label/chinese.m4a", "https://media.example/voice/bf7f13145001834818430513540/ihA7rzjJYTIA.m4a", "ba84953726524db21d0127b3eec3e979", 13212L));
        assets.put("study/go_on_a_picnic/label/english.m4a", new DrawVoiceAsset("study/go_on_a_picnic/label/english.m4a", "https://media.example/voice/630f62bc5001834818432951018/qblOG6rbFt4A.m4a", "15cbe7acc6ab6a6aa04c231597637c0d", 20668L));
        assets.put("study/go_out/label/chinese.m4a", new DrawVoiceAsset("study/go_out/label/chinese.m4a", "https://media.example/voice/c24854af5001834818488419981/ka9zZh2JA8MA.m4a", "9a4f48773943a15356bfc1c752e20817", 11315L));
        assets.put("study/go_out/label/english.m4a", new DrawVoiceAsset("study/go_out/label/english.m4a", "https://media.example/voice/a22cc4955001834818022802453/xyKVSc5LLuMA.m4a", "67e3a2d140962cb2b17c95528f40fcf8", 13918L));
        // The third argument is a 32-character lowercase hexadecimal string. Wherever two entries
        // in this method share a URL, they also share this string and the long, so the three
        // values travel together when a clip is reused.
        assets.put("study/go_shopping/label/chinese.m4a", new DrawVoiceAsset("study/go_shopping/label/chinese.m4a", "https://media.example/voice/c1fa89615001834818430637078/kQdNOYptHX8A.m4a", "1b870eb90d2dc32d948c01d6a0c26098", 10992L));
        assets.put("study/go_shopping/label/english.m4a", new DrawVoiceAsset("study/go_shopping/label/english.m4a", "https://media.example/voice/630f74625001834818432951465/6ajnA6bIYJEA.m4a", "5af41a109adfc216de2c2d19037ce495", 17193L));
        assets.put("study/go_smoothly/label/chinese.m4a", new DrawVoiceAsset("study/go_smoothly/label/chinese.m4a", "https://media.example/voice/09afa6515001834817988667803/pIRTHL7RlDsA.m4a", "bfef6ed4064d31ddb86d620dd3a63052", 11920L));
        assets.put("study/go_smoothly/label/english.m4a", new DrawVoiceAsset("study/go_smoothly/label/english.m4a", "https://media.example/voice/b90f54fe5001834818430291907/tYR4EDTeA8kA.m4a", "0db086680aec9e8567c48363c79ef7dd", 18485L));
        assets.put("study/go_swimming/label/chinese.m4a", new DrawVoiceAsset("study/go_swimming/label/chinese.m4a", "https://media.example/voice/08188a865001834818431355958/4Xa9tT3Cj4MA.m4a", "8ebd907042e45edebd2f1b2cb37a2f38", 13037L));
        assets.put("study/go_swimming/label/english.m4a", new DrawVoiceAsset("study/go_swimming/label/english.m4a", "https://media.example/voice/8acb1ca45001834818429673541/keDwJlPVeJIA.m4a", "efed1ea885cae9b8e1a5b0c2ae1e83f8", 18377L));
        // go_to and the longer go_to_bed, go_to_school and go_to_sleep are separate keys. A lookup
        // must use the full segment, because Map.get matches whole strings and does no prefix
        // search.
        assets.put("study/go_to/label/chinese.m4a", new DrawVoiceAsset("study/go_to/label/chinese.m4a", "https://media.example/voice/014d06d45001834818431081170/CcD2r6m9tawA.m4a", "eddf8d748a777e5742ece078947633b8", 22657L));
        assets.put("study/go_to/label/english.m4a", new DrawVoiceAsset("study/go_to/label/english.m4a", "https://media.example/voice/c969b80d5001834818488735429/5mMOUcdF26cA.m4a", "5615459dc04d09513c11e6b502cd847f", 14689L));
        assets.put("study/go_to_bed/label/chinese.m4a", new DrawVoiceAsset("study/go_to_bed/label/chinese.m4a", "https://media.example/voice/578b7fa55001834818432474486/MpXXZdPpvaYA.m4a", "acdadc979025556ec03c64db17b64c11", 16749L));
        assets.put("study/go_to_bed/label/english.m4a", new DrawVoiceAsset("study/go_to_bed/label/english.m4a", "https://media.example/voice/0c67bf555001834818431504432/xCqMJT7jwt0A.m4a", "ef9b433d25ce47ddc8130092d2a999a4", 17226L));
        assets.put("study/go_to_school/label/chinese.m4a", new DrawVoiceAsset("study/go_to_school/label/chinese.m4a", "https://media.example/voice/8394c3d65001834818429342300/EUIlW0SdazsA.m4a", "60fe582c94186c09a7d0b9b1754c103e", 13849L));
        assets.put("study/go_to_school/label/english.m4a", new DrawVoiceAsset("study/go_to_school/label/english.m4a", "https://media.example/voice/a22ee15c5001834818433371147/ONAtAOj1lXcA.m4a", "5b3b5fa4bdbcdf039753e0ae14a1290d", 18408L));
        // Across the method the long ranges from 10307 (grandmother_mm Chinese) to 23383
        // (government Chinese). Neither language is always larger: go_to_sleep has 22790 for
        // Chinese against 17144 for English, while go_for_a_walk has 12762 against 21733.
        assets.put("study/go_to_sleep/label/chinese.m4a", new DrawVoiceAsset("study/go_to_sleep/label/chinese.m4a", "https://media.example/voice/52f1b2005001834818432281827/sjZL9LGt2E8A.m4a", "6c2bdb35abd146472a072c6672535171", 22790L));
        assets.put("study/go_to_sleep/label/english.m4a", new DrawVoiceAsset("study/go_to_sleep/label/english.m4a", "https://media.example/voice/bffed7645001834818430585547/T8MFTCbbtsQA.m4a", "cb016c29a08b7cd8925b60b963cee4e2", 17144L));
        // Entries run in ascending String.compareTo order of the word segment, and '_' sorts
        // before lower-case letters. That is why go_to_sleep comes before goal and gold_plated
        // comes before goldfish. With a plain HashMap this order has no effect, but an
        // insertion-ordered map such as LinkedHashMap would iterate in exactly this sequence.
        assets.put("study/goal/label/chinese.m4a", new DrawVoiceAsset("study/goal/label/chinese.m4a", "https://media.example/voice/0a3882835001834818431427964/nbTJGkCl2hMA.m4a", "4b7e936df499cf997d7a47b209721540", 12056L));
        assets.put("study/goal/label/english.m4a", new DrawVoiceAsset("study/goal/label/english.m4a", "https://media.example/voice/577a90a65001834818432466864/xsRbSAkrbHcA.m4a", "a3fcd4c0550d60845ad53d35a15f0401", 13568L));
        assets.put("study/goat/label/chinese.m4a", new DrawVoiceAsset("study/goat/label/chinese.m4a", "https://media.example/voice/09b011105001834817988668036/VhT5jtJHx5sA.m4a", "1255184bf181423a4713fca2b2e826d5", 11948L));
        assets.put("study/goat/label/english.m4a", new DrawVoiceAsset("study/goat/label/english.m4a", "https://media.example/voice/09b09d095001834817988669001/4Iyk3rwFvSAA.m4a", "2e12ee4ef09ef72e54cb0e73fc828467", 12815L));
        // Each URL is a complete absolute https address ending in .m4a, the same extension as the
        // key. This method only stores the literal and does not fetch or check it.
        assets.put("study/gold/label/chinese.m4a", new DrawVoiceAsset("study/gold/label/chinese.m4a", "https://media.example/voice/609695975001834818432832024/sHPwVFKA64YA.m4a", "ab41d766f7d69a864fc1ae42a18a2c6f", 10683L));
        assets.put("study/gold/label/english.m4a", new DrawVoiceAsset("study/gold/label/english.m4a", "https://media.example/voice/50200af75001834818432115714/wniFJrmZnx8A.m4a", "6270d80e0b74cdd7ce1d874b7dcb413e", 14233L));
        assets.put("study/gold_plated/label/chinese.m4a", new DrawVoiceAsset("study/gold_plated/label/chinese.m4a", "https://media.example/voice/52ada5fe5001834818432249506/o5gC5LRbm7kA.m4a", "33962c21aca6e4a97d8f28dc24e98ecb", 10664L));
        assets.put("study/gold_plated/label/english.m4a", new DrawVoiceAsset("study/gold_plated/label/english.m4a", "https://media.example/voice/09ae89b25001834817988665734/doIzMnqmLOUA.m4a", "d27da41edc17d2c5862e0df454763189", 19672L));
        assets.put("study/goldfish/label/chinese.m4a", new DrawVoiceAsset("study/goldfish/label/chinese.m4a", "https://media.example/voice/649923255001834816415735964/aj8TqU7Esi4A.m4a", "b239f0bf091ed2177c543db261c53b79", 22767L));
        assets.put("study/goldfish/label/english.m4a", new DrawVoiceAsset("study/goldfish/label/english.m4a", "https://media.example/voice/b1f0034f5001834816416789757/a0U9i7LNX1cA.m4a", "daf7adf512bd3018f87deebcee8f7235", 15583L));
        assets.put("study/golf/label/chinese.m4a", new DrawVoiceAsset("study/golf/label/chinese.m4a", "https://media.example/voice/b28deabc5001834817250890721/Pr8WJgZiPV8A.m4a", "2bf0bb672248356ff580346f8c88de4a", 13447L));
        assets.put("study/golf/label/english.m4a", new DrawVoiceAsset("study/golf/label/english.m4a", "https://media.example/voice/b27f8f825001834817250887136/UxKZ6PyoezoA.m4a", "1d6e172de3aa61caaf3773ac3ad98b84", 13049L));
        // All keys are lower case. A key built from a capitalised word such as Good would miss,
        // since map lookups compare with String.equals.
        assets.put("study/good/label/chinese.m4a", new DrawVoiceAsset("study/good/label/chinese.m4a", "https://media.example/voice/0c8c81845001834818431525579/NeIBjJ7v5DYA.m4a", "eefbae83eff69f8ffc10750a236e5c02", 12100L));
        assets.put("study/good/label/english.m4a", new DrawVoiceAsset("study/good/label/english.m4a", "https://media.example/voice/16175b9f5001834818431955108/nAbWSlpsax4A.m4a", "eb431cafd09b39db45b14921c8f7e53b", 11508L));
        assets.put("study/good_job/label/chinese.m4a", new DrawVoiceAsset("study/good_job/label/chinese.m4a", "https://media.example/voice/081a27a85001834818431358795/AQFNmALSwyQA.m4a", "88d9fe977bca394502f0ea6921d09640", 12420L));
        assets.put("study/good_job/label/english.m4a", new DrawVoiceAsset("study/good_job/label/english.m4a", "https://media.example/voice/60885c645001834818432829238/jXqcdbkLMOcA.m4a", "7ee395c55c66bf6322995d73f60d369e", 15564L));
        assets.put("study/goodbye/label/chinese.m4a", new DrawVoiceAsset("study/goodbye/label/chinese.m4a", "https://media.example/voice/a43c45a25001834818433432569/X4vuPR2R8ogA.m4a", "6bf84e12b461b28ee2f2a29e3ffd7cc6", 10689L));
        assets.put("study/goodbye/label/english.m4a", new DrawVoiceAsset("study/goodbye/label/english.m4a", "https://media.example/voice/f147819e5001834818434440529/DSsQyVI9VRsA.m4a", "87aa95ae520fb6b6a4729daaa897a9a1", 13265L));
        assets.put("study/gorgeous/label/chinese.m4a", new DrawVoiceAsset("study/gorgeous/label/chinese.m4a", "https://media.example/voice/014d0b5f5001834818431081298/JW5ewMACjKUA.m4a", "bb5474fbaf39b11203842abaeb3e5dd2", 22674L));
        assets.put("study/gorgeous/label/english.m4a", new DrawVoiceAsset("study/gorgeous/label/english.m4a", "https://media.example/voice/0952ea2c5001834817988613474/91lFiuZNSGwA.m4a", "7c5162815f3e62343d8467cd5ab87fed", 15373L));
        // For every word ending in _m, _mm or _mmm, the Chinese entry has its own URL, hex string
        // and long. The English entry repeats the base word's English values exactly. Here
        // gorgeous_m English matches gorgeous English, with 15373 as the long.
        assets.put("study/gorgeous_m/label/chinese.m4a", new DrawVoiceAsset("study/gorgeous_m/label/chinese.m4a", "https://media.example/voice/b6aa27f75001834818430185232/Qv6LkQrfkLYA.m4a", "63232066d925bff3bc6329f3d7424a69", 10917L));
        assets.put("study/gorgeous_m/label/english.m4a", new DrawVoiceAsset("study/gorgeous_m/label/english.m4a", "https://media.example/voice/0952ea2c5001834817988613474/91lFiuZNSGwA.m4a", "7c5162815f3e62343d8467cd5ab87fed", 15373L));
        assets.put("study/gorilla/label/chinese.m4a", new DrawVoiceAsset("study/gorilla/label/chinese.m4a", "https://media.example/voice/a38345705001834816416127011/lGJQu0ZDYa8A.m4a", "12fc0a044b297c3fef81c588aa315c27", 23081L));
        assets.put("study/gorilla/label/english.m4a", new DrawVoiceAsset("study/gorilla/label/english.m4a", "https://media.example/voice/a14fd2aa5001834815885439634/DAtlCh86wYEA.m4a", "d1d8878327ad0db16867cc21569574ca", 14831L));
        assets.put("study/gourd/label/chinese.m4a", new DrawVoiceAsset("study/gourd/label/chinese.m4a", "https://media.example/voice/07e3d0345001834818431328400/yfVQ0dW9wXoA.m4a", "bac0c899d8e2efe3e2a7ddedca2f8471", 11170L));
        assets.put("study/gourd/label/english.m4a", new DrawVoiceAsset("study/gourd/label/english.m4a", "https://media.example/voice/0952ea6a5001834817988613490/OCbyAFLZZkoA.m4a", "4fb18808260b4f51405507a169790673", 12883L));
        // No key in this method occurs twice, so none of these puts overwrites another from the
        // same call. A new line using an existing key would silently drop the earlier entry,
        // because the later put wins.
        assets.put("study/government/label/chinese.m4a", new DrawVoiceAsset("study/government/label/chinese.m4a", "https://media.example/voice/60959fa35001834818432830884/d3oSLgkXuiYA.m4a", "f597c72314f3b74698ea04008f598456", 23383L));
        assets.put("study/government/label/english.m4a", new DrawVoiceAsset("study/government/label/english.m4a", "https://media.example/voice/577aff655001834818432467178/BZnFnUy2nQsA.m4a", "ab88d197db2fecdc164092fa3e14940e", 17102L));
        assets.put("study/gown/label/chinese.m4a", new DrawVoiceAsset("study/gown/label/chinese.m4a", "https://media.example/voice/ce80b1965001834818488995925/2jusjcJUuHUA.m4a", "45394dd30a4edd26c6c7ca9105d50422", 11392L));
        assets.put("study/gown/label/english.m4a", new DrawVoiceAsset("study/gown/label/english.m4a", "https://media.example/voice/b8ff6a7f5001834818430285860/1785EDYnaIkA.m4a", "584fdbf3821a7337ab5484cad35ac726", 13584L));
        assets.put("study/gps/label/chinese.m4a", new DrawVoiceAsset("study/gps/label/chinese.m4a", "https://media.example/voice/f182b5ff5001834818434479401/hdulrV4Hpy4A.m4a", "107d2c05217b451bfad9a0f62b038094", 11213L));
        assets.put("study/gps/label/english.m4a", new DrawVoiceAsset("study/gps/label/english.m4a", "https://media.example/voice/52e2d3845001834818432277484/aQr3nRx2G0wA.m4a", "7fd34a73cef1336972dce799e31b7c5a", 19978L));
        assets.put("study/grab/label/chinese.m4a", new DrawVoiceAsset("study/grab/label/chinese.m4a", "https://media.example/voice/52e1c7215001834818432275753/fYRqM7BEaLcA.m4a", "13721878e15e67f0f118aaabb2c14bd6", 10878L));
        assets.put("study/grab/label/english.m4a", new DrawVoiceAsset("study/grab/label/english.m4a", "https://media.example/voice/ce81180f5001834818488996053/wVHa8KQ2YwAA.m4a", "303663236304a1b50706669768799434", 13804L));
        assets.put("study/grab_the_ball/label/chinese.m4a", new DrawVoiceAsset("study/grab_the_ball/label/chinese.m4a", "https://media.example/voice/09b0bb1a5001834817988669729/eMgWX430COYA.m4a", "aa68b3df443d50dfbf727d309d0c254d", 11407L));
        assets.put("study/grab_the_ball/label/english.m4a", new DrawVoiceAsset("study/grab_the_ball/label/english.m4a", "https://media.example/voice/52f23e7e5001834818432282833/tWLYRdzI9N0A.m4a", "62b48f2d6c02bdcac7bcd8280d6f351c", 18038L));
        assets.put("study/grace/label/chinese.m4a", new DrawVoiceAsset("study/grace/label/chinese.m4a", "https://media.example/voice/bb8de5aa5001834818488153675/8xJuCU5Iqn8A.m4a", "601eb45a9681f87220b3585014dd5472", 22727L));
        assets.put("study/grace/label/english.m4a", new DrawVoiceAsset("study/grace/label/english.m4a", "https://media.example/voice/a93090a15001834818433675217/IStXpOb9q90A.m4a", "e86ce2124a0b691388385630dee4192e", 13976L));
        assets.put("study/graceful/label/chinese.m4a", new DrawVoiceAsset("study/graceful/label/chinese.m4a", "https://media.example/voice/ce8120725001834818488996245/a30QC62KZmwA.m4a", "401fcfef8cec5f4173b0e268e1f3f2b8", 10952L));
        assets.put("study/graceful/label/english.m4a", new DrawVoiceAsset("study/graceful/label/english.m4a", "https://media.example/voice/f63e0c4f5001834818434687587/GVeN1SLZvwYA.m4a", "e1a590d0f8185c238e6617a9832ca648", 13989L));
        assets.put("study/graceful_m/label/chinese.m4a", new DrawVoiceAsset("study/graceful_m/label/chinese.m4a", "https://media.example/voice/038155a35001834818431167486/WYydLec19iIA.m4a", "5ce2a74466d056c17a9b55c1a9fcd1fc", 11343L));
        // graceful_m, graceful_mm and graceful_mmm all reuse the graceful English values,
        // including 13989, while each of the four graceful keys has a distinct Chinese URL.
        // Changing the shared English clip therefore means editing four lines consistently.
        assets.put("study/graceful_m/label/english.m4a", new DrawVoiceAsset("study/graceful_m/label/english.m4a", "https://media.example/voice/f63e0c4f5001834818434687587/GVeN1SLZvwYA.m4a", "e1a590d0f8185c238e6617a9832ca648", 13989L));
        assets.put("study/graceful_mm/label/chinese.m4a", new DrawVoiceAsset("study/graceful_mm/label/chinese.m4a", "https://media.example/voice/630ef0c45001834818432950684/hhFyO9YUyJ4A.m4a", "75a79d19cfa361b08cb574eb7f01ee9a", 22713L));
        assets.put("study/graceful_mm/label/english.m4a", new DrawVoiceAsset("study/graceful_mm/label/english.m4a", "https://media.example/voice/f63e0c4f5001834818434687587/GVeN1SLZvwYA.m4a", "e1a590d0f8185c238e6617a9832ca648", 13989L));
        assets.put("study/graceful_mmm/label/chinese.m4a", new DrawVoiceAsset("study/graceful_mmm/label/chinese.m4a", "https://media.example/voice/578b873e5001834818432474614/g8YLnAJGj5IA.m4a", "65a27dfae023c6299a911365eb221bbe", 11277L));
        assets.put("study/graceful_mmm/label/english.m4a", new DrawVoiceAsset("study/graceful_mmm/label/english.m4a", "https://media.example/voice/f63e0c4f5001834818434687587/GVeN1SLZvwYA.m4a", "e1a590d0f8185c238e6617a9832ca648", 13989L));
        assets.put("study/gradually/label/chinese.m4a", new DrawVoiceAsset("study/gradually/label/chinese.m4a", "https://media.example/voice/0c67c7f65001834818431504640/4EPXfl6vaA4A.m4a", "a1a562a7a7bdd1e1c920206da809e3dd", 11081L));
        assets.put("study/gradually/label/english.m4a", new DrawVoiceAsset("study/gradually/label/english.m4a", "https://media.example/voice/0381e11d5001834818431168416/wYzUFpPpJZcA.m4a", "7759b1424a0c8cac05e87f7783b44e22", 15736L));
        assets.put("study/gradually_m/label/chinese.m4a", new DrawVoiceAsset("study/gradually_m/label/chinese.m4a", "https://media.example/voice/631114bc5001834818432954321/Ap1iXua27iMA.m4a", "41812964df0ae731b4de6e2f0c68f759", 11044L));
        // gradually_m English repeats gradually English, with 15736 as the long. Its Chinese entry
        // above uses 11044, not the base word's 11081.
        assets.put("study/gradually_m/label/english.m4a", new DrawVoiceAsset("study/gradually_m/label/english.m4a", "https://media.example/voice/0381e11d5001834818431168416/wYzUFpPpJZcA.m4a", "7759b1424a0c8cac05e87f7783b44e22", 15736L));
        assets.put("study/graduate/label/chinese.m4a", new DrawVoiceAsset("study/graduate/label/chinese.m4a", "https://media.example/voice/502013fd5001834818432115954/nLQQscjbKnYA.m4a", "9ae265ebed5e0f0f11c0bbe8b046bb08", 11056L));
        assets.put("study/graduate/label/english.m4a", new DrawVoiceAsset("study/graduate/label/english.m4a", "https://media.example/voice/ea819fdd5001834818434176630/gEtsq6MtPHYA.m4a", "926c9f74fbfcd356c91d3a33aeb2b798", 15858L));
        assets.put("study/grain/label/chinese.m4a", new DrawVoiceAsset("study/grain/label/chinese.m4a", "https://media.example/voice/52f21cdd5001834818432282067/YE0OOoAGwx4A.m4a", "8dbbbb30a1c0019c872cadf54beda24c", 11607L));
        assets.put("study/grain/label/english.m4a", new DrawVoiceAsset("study/grain/label/english.m4a", "https://media.example/voice/54ba7a005001834818432309853/hxaWsw0CkqgA.m4a", "e543c4a2821b0eac1d61be3116deff0f", 13977L));
        assets.put("study/grain_of_rice/label/chinese.m4a", new DrawVoiceAsset("study/grain_of_rice/label/chinese.m4a", "https://media.example/voice/095265cb5001834817988612636/bMVYB5mG0OMA.m4a", "2b8dc546d9dc1e0fa90bbe6c3e33c5de", 10567L));
        assets.put("study/grain_of_rice/label/english.m4a", new DrawVoiceAsset("study/grain_of_rice/label/english.m4a", "https://media.example/voice/0390283b5001834818431171591/wCzHpqaMUZ0A.m4a", "4f7856f492d4fc91c979a3aba23db14b", 20085L));
        assets.put("study/grand/label/chinese.m4a", new DrawVoiceAsset("study/grand/label/chinese.m4a", "https://media.example/voice/631095c45001834818432953672/jjl7VT1ugCMA.m4a", "2bcbf748fc390f10983ae0a3f9f31a7b", 11223L));
        assets.put("study/grand/label/english.m4a", new DrawVoiceAsset("study/grand/label/english.m4a", "https://media.example/voice/578b88465001834818432474694/gb40bqhC94sA.m4a", "4955fb6d755fd65b828b3981e89e5c32", 15151L));
        assets.put("study/granddaughter/label/chinese.m4a", new DrawVoiceAsset("study/granddaughter/label/chinese.m4a", "https://media.example/voice/c1fa99d95001834818430637430/AzxRJtra158A.m4a", "7557d64ba5da05f128e1a571a8d35501", 11365L));
        assets.put("study/granddaughter/label/english.m4a", new DrawVoiceAsset("study/granddaughter/label/english.m4a", "https://media.example/voice/6301d0505001834818432949895/IqROonL9vsEA.m4a", "5d907f70fa22859c2198e99d11233918", 19042L));
        // The grandpa Chinese entry further down reuses these grandfather Chinese values verbatim,
        // so both keys share the URL, hex string and 11882. Editing only one leaves them out of
        // step.
        assets.put("study/grandfather/label/chinese.m4a", new DrawVoiceAsset("study/grandfather/label/chinese.m4a", "https://media.example/voice/8394cd685001834818429342588/rse8pxhZxVkA.m4a", "6547eee19c1a0f938929d6cb5b97b085", 11882L));
        assets.put("study/grandfather/label/english.m4a", new DrawVoiceAsset("study/grandfather/label/english.m4a", "https://media.example/voice/631119475001834818432954449/HymjzlmfancA.m4a", "f278213d123359388f3e851a230ed345", 18889L));
        assets.put("study/grandma/label/chinese.m4a", new DrawVoiceAsset("study/grandma/label/chinese.m4a", "https://media.example/voice/b90fc7d95001834818430292307/W8h15CTopCMA.m4a", "a105cfc8bc068b39fbdb3ee4bf80f645", 11002L));
        assets.put("study/grandma/label/english.m4a", new DrawVoiceAsset("study/grandma/label/english.m4a", "https://media.example/voice/c209fcfe5001834818430642637/Kyto69LBcSMA.m4a", "b25cdffee41f2446a382c51f009f5a52", 14975L));
        assets.put("study/grandma_m/label/chinese.m4a", new DrawVoiceAsset("study/grandma_m/label/chinese.m4a", "https://media.example/voice/e9c71fd15001834818919895706/RVop5E3VlQMA.m4a", "c725fb98b43797d4bc41d56c8d0615ec", 10554L));
        // grandma_m English repeats grandma English, with 14975 as the long, following the same
        // rule as the other _m keys.
        assets.put("study/grandma_m/label/english.m4a", new DrawVoiceAsset("study/grandma_m/label/english.m4a", "https://media.example/voice/c209fcfe5001834818430642637/Kyto69LBcSMA.m4a", "b25cdffee41f2446a382c51f009f5a52", 14975L));
        // This Chinese entry is not an _m variant, yet it carries the same URL, hex string and
        // 11002 as the grandma Chinese entry. Two unrelated-looking keys therefore resolve to
        // equal asset data apart from the path.
        assets.put("study/grandmother/label/chinese.m4a", new DrawVoiceAsset("study/grandmother/label/chinese.m4a", "https://media.example/voice/b90fc7d95001834818430292307/W8h15CTopCMA.m4a", "a105cfc8bc068b39fbdb3ee4bf80f645", 11002L));
        assets.put("study/grandmother/label/english.m4a", new DrawVoiceAsset("study/grandmother/label/english.m4a", "https://media.example/voice/ce80a4f85001834818488995639/n8rAnNaOFwQA.m4a", "9fdd944cdb8946fb92e773e7859a3cfa", 16611L));
        assets.put("study/grandmother_m/label/chinese.m4a", new DrawVoiceAsset("study/grandmother_m/label/chinese.m4a", "https://media.example/voice/b6aa301c5001834818430185408/2GHGzFzyE5oA.m4a", "cfa4f75439174ae9db573a5b5dea26fe", 11027L));
        // grandmother_m and grandmother_mm English both repeat grandmother English, with 16611 as
        // the long. Their Chinese entries differ: 11027 and 10307.
        assets.put("study/grandmother_m/label/english.m4a", new DrawVoiceAsset("study/grandmother_m/label/english.m4a", "https://media.example/voice/ce80a4f85001834818488995639/n8rAnNaOFwQA.m4a", "9fdd944cdb8946fb92e773e7859a3cfa", 16611L));
        assets.put("study/grandmother_mm/label/chinese.m4a", new DrawVoiceAsset("study/grandmother_mm/label/chinese.m4a", "https://media.example/voice/161760a65001834818431955268/ETMNlzG0sxAA.m4a", "bb4b9604fb5f1932c09a4e9d8c62bd4b", 10307L));
        assets.put("study/grandmother_mm/label/english.m4a", new DrawVoiceAsset("study/grandmother_mm/label/english.m4a", "https://media.example/voice/ce80a4f85001834818488995639/n8rAnNaOFwQA.m4a", "9fdd944cdb8946fb92e773e7859a3cfa", 16611L));
        // Shares its Chinese values with grandfather Chinese, as noted there. The grandpa English
        // entry that follows has its own URL and 15610.
        assets.put("study/grandpa/label/chinese.m4a", new DrawVoiceAsset("study/grandpa/label/chinese.m4a", "https://media.example/voice/8394cd685001834818429342588/rse8pxhZxVkA.m4a", "6547eee19c1a0f938929d6cb5b97b085", 11882L));
        assets.put("study/grandpa/label/english.m4a", new DrawVoiceAsset("study/grandpa/label/english.m4a", "https://media.example/voice/52e2d7205001834818432277534/hNdNYvgEeqYA.m4a", "d9aa4e05b38ae81d78b26bbb7ad75cff", 15610L));
        assets.put("study/grandpa_m/label/chinese.m4a", new DrawVoiceAsset("study/grandpa_m/label/chinese.m4a", "https://media.example/voice/09afa2305001834817988667712/TFPGw1TLY94A.m4a", "f76a50d8b91db183653a0bd183e333e8", 10794L));
        // This is the final put. The method then returns nothing, so a caller that needs to know
        // how many keys were new must compare the map's size before and after the call.
        assets.put("study/grandpa_m/label/english.m4a", new DrawVoiceAsset("study/grandpa_m/label/english.m4a", "https://media.example/voice/52e2d7205001834818432277534/hNdNYvgEeqYA.m4a", "d9aa4e05b38ae81d78b26bbb7ad75cff", 15610L));
    }
}
