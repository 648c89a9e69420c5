/*
 * Fills a map passed in by the caller with voice asset records. Each key is a path of the form
 * study/<word>/label/<language>.m4a, and each value is a DrawVoiceAsset built from that same path,
 * a URL, a 32-character hex string and a long number. The only method adds the entries in place
 * and returns nothing, so the caller owns the map, picks its type and decides when the table is
 * loaded. Every word here gets a chinese entry followed by an english entry, and the keys run in
 * ascending string order from add to among. A few english entries for related keys repeat exactly
 * the same asset arguments.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class has no fields, is final, and has only a private constructor. Its one use is to carry
 * the static table below; nothing can subclass it or make an instance of it.
 */
final class VoiceManifest2 {
    /**
     * The constructor is empty and private so callers reach addEntries through the class. An
     * instance would have nothing to work on, since no state exists.
     */
    private VoiceManifest2() {
    }

    /**
     * Each call makes 100 put calls on target, one per line below, with 100 distinct keys. Map.put
     * replaces any value already stored under the same key, so existing entries at these paths are
     * overwritten and keys outside this table are not touched. A second call leaves the same keys
     * mapped to new DrawVoiceAsset objects built from the same arguments. A null target fails with
     * NullPointerException on the first put. If any put throws, the entries added before it stay
     * in target and the later lines are skipped, because nothing here rolls back.
     */
    static void addEntries(Map<String, DrawVoiceAsset> target) {
        // Every line uses the same argument layout. The first argument repeats the map key
        // exactly. Then come a URL on one shared host whose file name also ends in .m4a, a
        // 32-character lowercase hex string, and a long literal. In this example the key splits
        // into the section study, the word add, the segment label and the file chinese.m4a, and
        // the long is 11494. When editing, change the key and the first argument together so they
        // keep matching.
        target.put("study/add/label/chinese.m4a", new DrawVoiceAsset("study/add/label/chinese.m4a", "https://voice-assets.example/bf7e03165001834818430511760/6KdceAlo2lwA.m4a", "273634ea71faee1e6583d5e0dcd549be", 11494L));
        // The english entry for a word comes right after its chinese entry and differs only in the
        // final file name. For add, the two entries point at different URLs and carry different
        // hex strings and longs, 11494 against 11166.
        target.put("study/add/label/english.m4a", new DrawVoiceAsset("study/add/label/english.m4a", "https://voice-assets.example/77fdb1af5001834818487569715/n6WlwaXTFkoA.m4a", "1ed3df3dc688fa1443053a3293eca793", 11166L));
        target.put("study/addicted/label/chinese.m4a", new DrawVoiceAsset("study/addicted/label/chinese.m4a", "https://voice-assets.example/7f0eab985001834818487878469/nhaP5YOTxJkA.m4a", "153f34f6fe7feb8f843904a2afbf07c0", 11686L));
        target.put("study/addicted/label/english.m4a", new DrawVoiceAsset("study/addicted/label/english.m4a", "https://voice-assets.example/b4525b1a5001834818430080844/XE8OqrSXNtEA.m4a", "9466434ddac1fd4d1f8c24654ced25b2", 16165L));
        target.put("study/address/label/chinese.m4a", new DrawVoiceAsset("study/address/label/chinese.m4a", "https://voice-assets.example/09ae92935001834817988665960/5yDLxLVyqAMA.m4a", "e772c52a263cceb4b034b485a907b994", 11769L));
        target.put("study/address/label/english.m4a", new DrawVoiceAsset("study/address/label/english.m4a", "https://voice-assets.example/0952e5e75001834817988613370/3In9KOcoJgQA.m4a", "f73b64e51f9a3730e1fea14dd1226821", 15648L));
        target.put("study/admire/label/chinese.m4a", new DrawVoiceAsset("study/admire/label/chinese.m4a", "https://voice-assets.example/7133d7af5001834818487298059/R41FiSXUK9EA.m4a", "4c6939741fe1f123c27627c3bb487307", 11247L));
        // The admire_m and admire_mm english entries below repeat this entry's URL, hex string and
        // long (15569) word for word. Changing the asset for any one of these three keys means
        // deciding whether the other two should change with it.
        target.put("study/admire/label/english.m4a", new DrawVoiceAsset("study/admire/label/english.m4a", "https://voice-assets.example/0c9e09815001834818431534486/jLR7INafgMMA.m4a", "8a48a3725996218275d93b125d7b0e0b", 15569L));
        // Keys are compared as whole strings, so study/admire_m/label/chinese.m4a is an entry
        // separate from the admire one. Its chinese file has its own URL and hex string. In this
        // table, the only link between the suffixed key and admire is the reused english arguments
        // on the next line.
        target.put("study/admire_m/label/chinese.m4a", new DrawVoiceAsset("study/admire_m/label/chinese.m4a", "https://voice-assets.example/095369475001834817988614135/tbqP1LQgYfEA.m4a", "36b7fdcbecf47a04e63eb3728451a3f2", 12558L));
        target.put("study/admire_m/label/english.m4a", new DrawVoiceAsset("study/admire_m/label/english.m4a", "https://voice-assets.example/0c9e09815001834818431534486/jLR7INafgMMA.m4a", "8a48a3725996218275d93b125d7b0e0b", 15569L));
        // admire_mm follows the same pattern: its chinese asset is distinct, but its english entry
        // repeats the admire english arguments. Each line still calls new, so the three english
        // values are separate objects with equal arguments, not one shared instance.
        target.put("study/admire_mm/label/chinese.m4a", new DrawVoiceAsset("study/admire_mm/label/chinese.m4a", "https://voice-assets.example/09ae92ba5001834817988665976/rxDw5vFXht0A.m4a", "db7e3da8ba8f7ec3e67cae4a7945c82c", 11272L));
        target.put("study/admire_mm/label/english.m4a", new DrawVoiceAsset("study/admire_mm/label/english.m4a", "https://voice-assets.example/0c9e09815001834818431534486/jLR7INafgMMA.m4a", "8a48a3725996218275d93b125d7b0e0b", 15569L));
        target.put("study/admit/label/chinese.m4a", new DrawVoiceAsset("study/admit/label/chinese.m4a", "https://voice-assets.example/0c8d053b5001834818431526362/KyUumtXd3VMA.m4a", "4053222458bb25fc91024538c378216e", 11119L));
        target.put("study/admit/label/english.m4a", new DrawVoiceAsset("study/admit/label/english.m4a", "https://voice-assets.example/57796f825001834818432464673/xqiAYFUPb7oA.m4a", "3821fee27da71867fe16d1852e39ff93", 14244L));
        target.put("study/adventure/label/chinese.m4a", new DrawVoiceAsset("study/adventure/label/chinese.m4a", "https://voice-assets.example/bb7df6075001834818488147462/zLy1qtMwqZkA.m4a", "9a032809f04a1bcdc0f8b2dd99d463cc", 11381L));
        target.put("study/adventure/label/english.m4a", new DrawVoiceAsset("study/adventure/label/english.m4a", "https://voice-assets.example/a2202d465001834818433367791/7AsjvK9NUM0A.m4a", "4abc086ab0e63c6826b17f5b9f8cef08", 17518L));
        target.put("study/affectionate/label/chinese.m4a", new DrawVoiceAsset("study/affectionate/label/chinese.m4a", "https://voice-assets.example/9fb51ddf5001834818433250982/eqn73a2vU1EA.m4a", "6d3dc7b43f96e46116473de693c45608", 10603L));
        target.put("study/affectionate/label/english.m4a", new DrawVoiceAsset("study/affectionate/label/english.m4a", "https://voice-assets.example/bfed3a5f5001834818430576155/xcH9byW6C2oA.m4a", "f010ff6836cd1d2b58cf950d90e37495", 18801L));
        target.put("study/affordable/label/chinese.m4a", new DrawVoiceAsset("study/affordable/label/chinese.m4a", "https://voice-assets.example/52bc63b95001834818432253146/T0yxKUxROUEA.m4a", "5305e3ea99f115b48a98b5f5e04824c4", 12072L));
        target.put("study/affordable/label/english.m4a", new DrawVoiceAsset("study/affordable/label/english.m4a", "https://voice-assets.example/36bece225001834818428362860/ALZa2rWSRV8A.m4a", "28617231d4d798ac80fee5027c9a44fc", 16889L));
        target.put("study/afraid/label/chinese.m4a", new DrawVoiceAsset("study/afraid/label/chinese.m4a", "https://voice-assets.example/7f2265835001834818429175408/d1d36upEHvYA.m4a", "aa536707ce3bc0499f073f555ae8f5b4", 10789L));
        target.put("study/afraid/label/english.m4a", new DrawVoiceAsset("study/afraid/label/english.m4a", "https://voice-assets.example/bd1aa1015001834818430408955/faAfCzvBK8EA.m4a", "43f60463edeaa46c35947d22cbd9c329", 14772L));
        target.put("study/after/label/chinese.m4a", new DrawVoiceAsset("study/after/label/chinese.m4a", "https://voice-assets.example/630ef4605001834818432950734/wInpX9j1yh8A.m4a", "1e8239145bcdff9815bddf936ecbc43b", 16232L));
        target.put("study/after/label/english.m4a", new DrawVoiceAsset("study/after/label/english.m4a", "https://voice-assets.example/a42e03e75001834818433429577/qxwlZ7Ua16EA.m4a", "f929f960019436d9dc55a13bc8e0a3c4", 15124L));
        target.put("study/afterglow/label/chinese.m4a", new DrawVoiceAsset("study/afterglow/label/chinese.m4a", "https://voice-assets.example/7f0e270f5001834818487877614/pDnlmZ5qHu4A.m4a", "aa38647466606f30fcffa556265d387c", 22694L));
        target.put("study/afterglow/label/english.m4a", new DrawVoiceAsset("study/afterglow/label/english.m4a", "https://voice-assets.example/00c021755001834818431008334/7HS6vx6COR0A.m4a", "1b34ad96df15b752fc2ca3dbf10fe0c5", 18483L));
        target.put("study/afternoon/label/chinese.m4a", new DrawVoiceAsset("study/afternoon/label/chinese.m4a", "https://voice-assets.example/780bf0515001834818487572696/GRv8ZHwqRH4A.m4a", "632ed71f2962e3905a9f72e3a4bf3dd6", 10940L));
        target.put("study/afternoon/label/english.m4a", new DrawVoiceAsset("study/afternoon/label/english.m4a", "https://voice-assets.example/52e23e3f5001834818432276255/M6mK3cqdracA.m4a", "cb4430e74278c7529b571c04a93f9260", 18293L));
        target.put("study/again/label/chinese.m4a", new DrawVoiceAsset("study/again/label/chinese.m4a", "https://voice-assets.example/0a3974da5001834818431429053/QuaoGAWBrRIA.m4a", "659ea838b9b35062ddc0676960e700d0", 11969L));
        target.put("study/again/label/english.m4a", new DrawVoiceAsset("study/again/label/english.m4a", "https://voice-assets.example/0c9cefb35001834818431532402/Rv6Bq9pAIaIA.m4a", "c1ef46ff9b2507a59c98dfcbfdfbf48a", 11130L));
        target.put("study/age/label/chinese.m4a", new DrawVoiceAsset("study/age/label/chinese.m4a", "https://voice-assets.example/0828f0de5001834818431362637/caCZGILfjRoA.m4a", "5b1d2e3123db47fac59f883a6c7bd918", 11463L));
        target.put("study/age/label/english.m4a", new DrawVoiceAsset("study/age/label/english.m4a", "https://voice-assets.example/bf802b785001834818430515515/RVTjqGGZUxsA.m4a", "60a3fddecfcff88bce85b48f4c3ce200", 13038L));
        target.put("study/agile/label/chinese.m4a", new DrawVoiceAsset("study/agile/label/chinese.m4a", "https://voice-assets.example/3df58bc55001834818428694108/u3AWtTE6iLwA.m4a", "ecbab26b647f06726201aea5622e9460", 11241L));
        target.put("study/agile/label/english.m4a", new DrawVoiceAsset("study/agile/label/english.m4a", "https://voice-assets.example/a22e50fa5001834818433370065/zQKA7aYaEOwA.m4a", "b4b0c4d60829429e57a9bd0abf3accff", 16469L));
        target.put("study/ago/label/chinese.m4a", new DrawVoiceAsset("study/ago/label/chinese.m4a", "https://voice-assets.example/bf7e0bde5001834818430511984/xd66XigsfXMA.m4a", "2f17ca2cf3380eb484cc9585d4899178", 10861L));
        target.put("study/ago/label/english.m4a", new DrawVoiceAsset("study/ago/label/english.m4a", "https://voice-assets.example/c209649d5001834818430641394/yoyIknarTjAA.m4a", "d2d9eed772424e678248c28a700baec2", 12929L));
        target.put("study/agree/label/chinese.m4a", new DrawVoiceAsset("study/agree/label/chinese.m4a", "https://voice-assets.example/161540815001834818431951690/vRSOKxVxXOkA.m4a", "5b35a4f01ff279a2572703d98148f075", 11689L));
        target.put("study/agree/label/english.m4a", new DrawVoiceAsset("study/agree/label/english.m4a", "https://voice-assets.example/60863c865001834818432825685/dmsJO5InUNwA.m4a", "c3170eb70f91fe0a0f825a59888fe9ac", 15249L));
        target.put("study/aim/label/chinese.m4a", new DrawVoiceAsset("study/aim/label/chinese.m4a", "https://voice-assets.example/0828643d5001834818431361619/2YFE9AgTAwoA.m4a", "de0ea76ed74371ac210f43cafbfb0357", 11458L));
        target.put("study/aim/label/english.m4a", new DrawVoiceAsset("study/aim/label/english.m4a", "https://voice-assets.example/1616caf65001834818431954001/mINgsV23ytsA.m4a", "fcb62128e5eddb147313793643917dba", 12238L));
        target.put("study/air/label/chinese.m4a", new DrawVoiceAsset("study/air/label/chinese.m4a", "https://voice-assets.example/082864b95001834818431361651/pvafFlHqHsUA.m4a", "de60185b2bebff559a61841f65c276bf", 11405L));
        target.put("study/air/label/english.m4a", new DrawVoiceAsset("study/air/label/english.m4a", "https://voice-assets.example/54c92e2e5001834818432313210/5eJrdG0UKpEA.m4a", "11744f14ceb8e832787432308e7834e5", 11944L));
        target.put("study/airbag/label/chinese.m4a", new DrawVoiceAsset("study/airbag/label/chinese.m4a", "https://voice-assets.example/c20a09bb5001834818430642931/hzyGYHQKvwQA.m4a", "be30ac4a73e423b91d585a074e392d8e", 22621L));
        target.put("study/airbag/label/english.m4a", new DrawVoiceAsset("study/airbag/label/english.m4a", "https://voice-assets.example/54b9d3715001834818432308200/8IA0PtuHOb4A.m4a", "3d455b7b233ee0a89c64e8bc8c3e01c9", 14848L));
        // Words that share a prefix, such as air, airbag, airplane and airport, are independent
        // keys. A lookup for study/air/label/english.m4a only ever matches that exact string and
        // never returns an entry for one of the longer words.
        target.put("study/airplane/label/chinese.m4a", new DrawVoiceAsset("study/airplane/label/chinese.m4a", "https://voice-assets.example/bb6afae15001834816620857183/r41kSwPoljsA.m4a", "49c3f30a8f48e92a9e1fc4d711810180", 11321L));
        target.put("study/airplane/label/english.m4a", new DrawVoiceAsset("study/airplane/label/english.m4a", "https://voice-assets.example/ff540f805001834817251864723/bF5xL9PIaw8A.m4a", "6856cd38138fd96c75fd0cfe9bc50242", 16302L));
        target.put("study/airport/label/chinese.m4a", new DrawVoiceAsset("study/airport/label/chinese.m4a", "https://voice-assets.example/57797c295001834818432464968/fpk3H4tR2IcA.m4a", "2c0c023f4fbcb932f36c977259d05970", 22763L));
        target.put("study/airport/label/english.m4a", new DrawVoiceAsset("study/airport/label/english.m4a", "https://voice-assets.example/e7a628bd5001834818427293313/AHm1j2wJxWgA.m4a", "14259eabbb0dea5c06ab9956281239f1", 16242L));
        target.put("study/alas/label/chinese.m4a", new DrawVoiceAsset("study/alas/label/chinese.m4a", "https://voice-assets.example/77fbfb8a5001834818487566317/RQqSdkju1sAA.m4a", "9e927dc846f64445b1caa57689a92db8", 10451L));
        target.put("study/alas/label/english.m4a", new DrawVoiceAsset("study/alas/label/english.m4a", "https://voice-assets.example/0c8d12465001834818431526688/ws5xEsy2YYQA.m4a", "ead4b506ab97d582f8d1f2b1481bd08f", 14732L));
        target.put("study/alaska/label/chinese.m4a", new DrawVoiceAsset("study/alaska/label/chinese.m4a", "https://voice-assets.example/52bbed205001834818432252685/gnR9M4qNcJcA.m4a", "fc0e8f27b2bd0001603b9b1b0f0fc92e", 14154L));
        target.put("study/alaska/label/english.m4a", new DrawVoiceAsset("study/alaska/label/english.m4a", "https://voice-assets.example/a22e559c5001834818433370193/rEA7IDKUpcoA.m4a", "027ac89f9b07f863101271bddc8a743c", 16253L));
        target.put("study/alex/label/chinese.m4a", new DrawVoiceAsset("study/alex/label/chinese.m4a", "https://voice-assets.example/b452c4ef5001834818430081004/vSsuriirZcoA.m4a", "0bd529934e447be60486198c39bc34b6", 15604L));
        target.put("study/alex/label/english.m4a", new DrawVoiceAsset("study/alex/label/english.m4a", "https://voice-assets.example/09537a045001834817988614510/ktqVwIYooeAA.m4a", "26232fad61269fa0dd1fa50c451779d6", 14937L));
        target.put("study/alice/label/chinese.m4a", new DrawVoiceAsset("study/alice/label/chinese.m4a", "https://voice-assets.example/bffe573c5001834818430584801/A6OWGICX2OYA.m4a", "3fad83d444b6945bccd415e1f0481d95", 13470L));
        target.put("study/alice/label/english.m4a", new DrawVoiceAsset("study/alice/label/english.m4a", "https://voice-assets.example/bd1b07a15001834818430409099/zK888uJtaoYA.m4a", "23d8de42a56207c09d85a534fbe81aa7", 14704L));
        target.put("study/alien/label/chinese.m4a", new DrawVoiceAsset("study/alien/label/chinese.m4a", "https://voice-assets.example/8acbb1cf5001834818429674767/K3P6HBAA03gA.m4a", "bd00c5246ffaf9e495100b4f62c56d85", 12944L));
        target.put("study/alien/label/english.m4a", new DrawVoiceAsset("study/alien/label/english.m4a", "https://voice-assets.example/0818f89b5001834818431356217/j54v5Z0O5JwA.m4a", "90915cf00d94d2c6b98c120443e4e65e", 15833L));
        target.put("study/all/label/chinese.m4a", new DrawVoiceAsset("study/all/label/chinese.m4a", "https://voice-assets.example/15de615b5001834818431920436/aydoWLvbtOEA.m4a", "10ca08f9ea53eff528f97fdae5cd7c64", 11506L));
        target.put("study/all/label/english.m4a", new DrawVoiceAsset("study/all/label/english.m4a", "https://voice-assets.example/a2553f5e5001834818433395026/jVXPKgLZENYA.m4a", "3cdbabc833246a432765e28ec3fa4eb4", 12121L));
        // The english entry for all_can has its own URL, hex string and long (16426). This differs
        // from all_m two lines further down.
        target.put("study/all_can/label/chinese.m4a", new DrawVoiceAsset("study/all_can/label/chinese.m4a", "https://voice-assets.example/52e235995001834818432276042/KAd5CFkhXjoA.m4a", "5a8ebd33e35c983c7a0043e0ad176d76", 11430L));
        target.put("study/all_can/label/english.m4a", new DrawVoiceAsset("study/all_can/label/english.m4a", "https://voice-assets.example/630edab85001834818432950123/IC2fwajnTm8A.m4a", "5b93c94b9e496bf8213657edc2f8787f", 16426L));
        target.put("study/all_m/label/chinese.m4a", new DrawVoiceAsset("study/all_m/label/chinese.m4a", "https://voice-assets.example/c20a0a475001834818430642979/BzZjprsMuucA.m4a", "9d993c5ff46cd812f884c1e9fd41c202", 11530L));
        // all_m's english entry repeats the arguments of the all english entry above, including
        // the long 12121, which is the same sharing pattern seen with admire_m and admire_mm. The
        // two values are still distinct objects.
        target.put("study/all_m/label/english.m4a", new DrawVoiceAsset("study/all_m/label/english.m4a", "https://voice-assets.example/a2553f5e5001834818433395026/jVXPKgLZENYA.m4a", "3cdbabc833246a432765e28ec3fa4eb4", 12121L));
        // all_can, all_m and all_right sort before alley because the underscore character has a
        // lower code than any lowercase letter. Keeping new keys in this plain string order makes
        // a repeated key easy to spot. Map.put would otherwise resolve the repeat silently,
        // keeping whichever line runs later.
        target.put("study/all_right/label/chinese.m4a", new DrawVoiceAsset("study/all_right/label/chinese.m4a", "https://voice-assets.example/bfed429b5001834818430576331/aP4YOkkCvE4A.m4a", "bd267809142889c15b58d932a229a83b", 10904L));
        target.put("study/all_right/label/english.m4a", new DrawVoiceAsset("study/all_right/label/english.m4a", "https://voice-assets.example/b90107435001834818430288672/byDJl5myoPAA.m4a", "bca7d52b0d5772570d3f270738082df3", 14217L));
        target.put("study/alley/label/chinese.m4a", new DrawVoiceAsset("study/alley/label/chinese.m4a", "https://voice-assets.example/54c932925001834818432313322/JbcRoDAPa5gA.m4a", "490ad5808a75f5946fdfd9060f222b70", 11773L));
        target.put("study/alley/label/english.m4a", new DrawVoiceAsset("study/alley/label/english.m4a", "https://voice-assets.example/85fca2c25001834818429453732/VYg73FaAg0cA.m4a", "6c3aabaf3f77b5700430bd1db1f585c8", 14021L));
        target.put("study/allow/label/chinese.m4a", new DrawVoiceAsset("study/allow/label/chinese.m4a", "https://voice-assets.example/85fca2e95001834818429453748/fFXwspTZ9WAA.m4a", "12d139f0505d08dd36aac62c23c2f2ad", 22834L));
        target.put("study/allow/label/english.m4a", new DrawVoiceAsset("study/allow/label/english.m4a", "https://voice-assets.example/bffed7005001834818430585516/Cy3ORCmcnV8A.m4a", "e8cd8cc18a242411304712858f45fda9", 13629L));
        target.put("study/almost/label/chinese.m4a", new DrawVoiceAsset("study/almost/label/chinese.m4a", "https://voice-assets.example/bd18eeb55001834818430405622/newSxshl7McA.m4a", "42783566133000a20ea81a7965d6b3fe", 22623L));
        target.put("study/almost/label/english.m4a", new DrawVoiceAsset("study/almost/label/english.m4a", "https://voice-assets.example/161548035001834818431951818/J5nkaJEJAHEA.m4a", "dfca103afe77a42603cb8a59dc2953a5", 14420L));
        // At 23119, this is the largest long among the chinese entries. The chinese values in this
        // table span from 8190 up to this one.
        target.put("study/alone/label/chinese.m4a", new DrawVoiceAsset("study/alone/label/chinese.m4a", "https://voice-assets.example/09af1b1c5001834817988666896/cavEalAlkbIA.m4a", "7ac16a8ad2685b8b464015fd6999e31d", 23119L));
        target.put("study/alone/label/english.m4a", new DrawVoiceAsset("study/alone/label/english.m4a", "https://voice-assets.example/a42ce65a5001834818433427431/yaAyQ6Ikhc4A.m4a", "cce3596fe99fc70ae05a1baa013d9bf6", 14546L));
        target.put("study/along/label/chinese.m4a", new DrawVoiceAsset("study/along/label/chinese.m4a", "https://voice-assets.example/52e2363c5001834818432276090/4veaWgDv4egA.m4a", "5970d7c826f907afef39333ae168600e", 23081L));
        target.put("study/along/label/english.m4a", new DrawVoiceAsset("study/along/label/english.m4a", "https://voice-assets.example/630edb1d5001834818432950155/6L3CqDp7yJcA.m4a", "e6f3b4599a70da2ae7500965f21451f0", 13181L));
        target.put("study/alphabet/label/chinese.m4a", new DrawVoiceAsset("study/alphabet/label/chinese.m4a", "https://voice-assets.example/bd1b0b3b5001834818430409147/8Ly2cqHAYzEA.m4a", "7437314aea13188a0b3e3182668a5832", 13809L));
        target.put("study/alphabet/label/english.m4a", new DrawVoiceAsset("study/alphabet/label/english.m4a", "https://voice-assets.example/3df595095001834818428694364/GAkw8J8J21oA.m4a", "bd714c39cfd237b7f3da31a102ed875f", 15957L));
        target.put("study/already/label/chinese.m4a", new DrawVoiceAsset("study/already/label/chinese.m4a", "https://voice-assets.example/0c8d15b95001834818431526720/ii9XnxZrMHAA.m4a", "bf8541503ab0d527f15968be24877b2a", 10317L));
        target.put("study/already/label/english.m4a", new DrawVoiceAsset("study/already/label/english.m4a", "https://voice-assets.example/54b9d8785001834818432308360/mIf0pd4qOUwA.m4a", "0117de28aba17300191e087894c34012", 15293L));
        // At 8190, this is the smallest long in the whole table. Every other chinese entry is at
        // least 10317 (already), and every english entry is at least 11130 (again).
        target.put("study/also/label/chinese.m4a", new DrawVoiceAsset("study/also/label/chinese.m4a", "https://voice-assets.example/52bbe7da5001834818432252508/nu2ftKXCYwQA.m4a", "7d3233fae9fd3bbc8c933d8cb28d2896", 8190L));
        target.put("study/also/label/english.m4a", new DrawVoiceAsset("study/also/label/english.m4a", "https://voice-assets.example/631195055001834818432955077/K2Yi0Ks3YeYA.m4a", "3c55292749c31a7dd0b02cba96d5b5b8", 13089L));
        target.put("study/also_possible/label/chinese.m4a", new DrawVoiceAsset("study/also_possible/label/chinese.m4a", "https://voice-assets.example/b452d2985001834818430081373/AJeXcminBZwA.m4a", "acd5ddd22dd9575389955eb6ee1b9107", 11348L));
        // At 21547, this is the largest long among the english entries. All the other english
        // values here lie between 11130 and 18866 (american).
        target.put("study/also_possible/label/english.m4a", new DrawVoiceAsset("study/also_possible/label/english.m4a", "https://voice-assets.example/54c9335c5001834818432313386/sjrumQN7U2AA.m4a", "5fa843e611f67941713f79e3d8b14e98", 21547L));
        target.put("study/although/label/chinese.m4a", new DrawVoiceAsset("study/although/label/chinese.m4a", "https://voice-assets.example/bfed43275001834818430576379/bJskN0qyoFoA.m4a", "99a17512ae739650f8d68d1a60e8119e", 22794L));
        target.put("study/although/label/english.m4a", new DrawVoiceAsset("study/although/label/english.m4a", "https://voice-assets.example/07f43fb55001834818431335331/m7qYawDt6XsA.m4a", "e68f3b58f52b6604bd1a54cd66015bc9", 13554L));
        target.put("study/always/label/chinese.m4a", new DrawVoiceAsset("study/always/label/chinese.m4a", "https://voice-assets.example/082986205001834818431363863/TReJrWuzxmEA.m4a", "85b81cd73410ea534d4940a79c2b0b99", 11470L));
        target.put("study/always/label/english.m4a", new DrawVoiceAsset("study/always/label/english.m4a", "https://voice-assets.example/b1b9b1655001834816416759561/7K9bx4ruRa0A.m4a", "b28fef0a8641137c5d7d06c9f4ff9186", 12552L));
        target.put("study/am/label/chinese.m4a", new DrawVoiceAsset("study/am/label/chinese.m4a", "https://voice-assets.example/09af8d765001834817988667259/H9NSKI3tQIIA.m4a", "bba87b9f46e31aaf1754fc8bd33adddf", 11084L));
        target.put("study/am/label/english.m4a", new DrawVoiceAsset("study/am/label/english.m4a", "https://voice-assets.example/081916c05001834818431356942/5tb3tvS7BacA.m4a", "743ceaa847f72f3603f6c56cf114ce38", 11947L));
        target.put("study/amazing/label/chinese.m4a", new DrawVoiceAsset("study/amazing/label/chinese.m4a", "https://voice-assets.example/630011685001834818432946278/c8Va0D5VwBwA.m4a", "2abe7b797d66a65e82e55f9f512bc6fb", 15972L));
        target.put("study/amazing/label/english.m4a", new DrawVoiceAsset("study/amazing/label/english.m4a", "https://voice-assets.example/8393c1825001834818429340890/O7K90cLkbNkA.m4a", "7a9a07540ee67a9eae8eda64a369e7eb", 16060L));
        target.put("study/amber/label/chinese.m4a", new DrawVoiceAsset("study/amber/label/chinese.m4a", "https://voice-assets.example/838676045001834818429339065/SL3y5xpNaS0A.m4a", "7e0742431a9e7cda5180c965fc34817a", 11973L));
        target.put("study/amber/label/english.m4a", new DrawVoiceAsset("study/amber/label/english.m4a", "https://voice-assets.example/780d04d05001834818487574594/mbYmDhufuBUA.m4a", "7cd499528431294b716a6730c5adeebc", 14485L));
        target.put("study/ambulance/label/chinese.m4a", new DrawVoiceAsset("study/ambulance/label/chinese.m4a", "https://voice-assets.example/7d6d54ab5001834817249990439/1U9APWOQ1QUA.m4a", "c1ef09a727b3a92e1147e0fbf20f18f0", 13561L));
        target.put("study/ambulance/label/english.m4a", new DrawVoiceAsset("study/ambulance/label/english.m4a", "https://voice-assets.example/ef21fbbc5001834817251180971/YY41e8z9AxwA.m4a", "3536d336ee112a8ec58ed81734e4e19a", 18628L));
        target.put("study/american/label/chinese.m4a", new DrawVoiceAsset("study/american/label/chinese.m4a", "https://voice-assets.example/0c8d1a005001834818431526826/6dALFjQJ33sA.m4a", "03103c58a7f46373a3778cecbfab82d9", 11181L));
        target.put("study/american/label/english.m4a", new DrawVoiceAsset("study/american/label/english.m4a", "https://voice-assets.example/36c0619e5001834818428365412/qrweBogE6yQA.m4a", "c30d63f39a5cafacb43bf67cced82076", 18866L));
        target.put("study/among/label/chinese.m4a", new DrawVoiceAsset("study/among/label/chinese.m4a", "https://voice-assets.example/8cec3a0c5001834818429747844/dllmaTHgiU0A.m4a", "0193284548bdeba6b1c20dc407f7233c", 22774L));
        // This is the last put in the table. Once it returns, target holds all 100 keys shown here
        // on top of whatever it held before, and the method ends with no check or return value.
        // Adding an entry means putting a new line in string order, with the key repeated as the
        // first argument.
        target.put("study/among/label/english.m4a", new DrawVoiceAsset("study/among/label/english.m4a", "https://voice-assets.example/bb7e93b25001834818488148886/BjTgnwgZvFgA.m4a", "40d2102b53814b61c099fc90fbbad174", 12835L));
    }
}
