/*
 * Fills a map supplied by the caller with a fixed table of 100 voice-clip entries. Each entry is
 * keyed by a relative path shaped like sketch/<group>/<clip>.m4a, and its value is a new
 * DrawVoiceAsset whose first constructor argument repeats that same key. The class keeps no state
 * of its own: registerClips writes straight into the map it is given and returns nothing. That
 * leaves ordering, duplicate handling and thread behaviour to whatever map implementation the
 * caller passes in. Several keys, both inside one group and across groups, are built from
 * identical remaining arguments, so they yield separate objects that carry the same data.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Only code in com.renriren.draw.voice can reach this class. Being final, together with the
 * private constructor below, leaves calling its static methods as the only way to use it.
 */
final class VoiceClipRegistry2 {

    /**
     * Private and empty, so no instance can be created from outside the class. Nothing here needs
     * one, since every member is static.
     */
    private VoiceClipRegistry2() {
    }

    /**
     * Performs exactly 100 put calls, one per distinct key, so a map that held none of these keys
     * grows by 100. A key already present has its value replaced, and the old value that put
     * returns is discarded. Calling this twice on one map leaves the size unchanged the second
     * time but swaps every value for a new object built from equal arguments. A null map throws
     * NullPointerException at the first put, and a map that refuses put stops at the same point.
     * If any put throws partway, the entries added before it stay in the map. There is no locking
     * here, so a map shared between threads needs guarding by the caller.
     */
    static void registerClips(Map<String, DrawVoiceAsset> m) {
        // Keys are written in ascending String order, from noodles through p_b. An
        // insertion-ordered map such as LinkedHashMap will iterate in that order, while a HashMap
        // ignores it. Step numbers are two digits and zero-padded so that lexical and numeric
        // order agree. For example, step_09 sorts before step_10, whereas an unpadded step_9 would
        // sort after step_10, because '1' is below '9'.
        m.put("sketch/noodles/step_02.m4a", new DrawVoiceAsset("sketch/noodles/step_02.m4a", "https://media-cdn.example/APP_ID/45dbbdf05001834817673932789/n1LNXT3pYgEA.m4a", "b87bf43061cdfc8cb9ef09657d2c84a1", 19381L));
        m.put("sketch/noodles/step_03.m4a", new DrawVoiceAsset("sketch/noodles/step_03.m4a", "https://media-cdn.example/APP_ID/90dc588d5001834817674884482/IUp460cZIUcA.m4a", "b879b4d04054b2e933332db5f8414997", 13567L));
        // Within a group, the ascending key order places finish first, then intro, then
        // showcase_00, then the step_NN entries. The map's order therefore follows the clip names
        // alphabetically, not any sequence those names might suggest. The nose group follows this
        // pattern with five keys: the three fixed names plus step_00 and step_01.
        m.put("sketch/nose/finish.m4a", new DrawVoiceAsset("sketch/nose/finish.m4a", "https://media-cdn.example/APP_ID/de35562f5001834819492187596/c1CG3XG936kA.m4a", "7fdf6cb825d419fe6ee1ec081aa4b8e6", 24947L));
        m.put("sketch/nose/intro.m4a", new DrawVoiceAsset("sketch/nose/intro.m4a", "https://media-cdn.example/APP_ID/98007b1f5001834819491450750/g4xmwt0so5AA.m4a", "98e439ad2d9fa67103dc00fd8d114f90", 23096L));
        m.put("sketch/nose/showcase_00.m4a", new DrawVoiceAsset("sketch/nose/showcase_00.m4a", "https://media-cdn.example/APP_ID/a398a0c25001834819491941163/feTzZztujaoA.m4a", "2d13b6316f8aafc1364950130949f9a0", 30711L));
        m.put("sketch/nose/step_00.m4a", new DrawVoiceAsset("sketch/nose/step_00.m4a", "https://media-cdn.example/APP_ID/e4e8897d5001834819492440208/aTKQft68pn8A.m4a", "d5e50103d2bc2a018462bc102088f1de", 17422L));
        m.put("sketch/nose/step_01.m4a", new DrawVoiceAsset("sketch/nose/step_01.m4a", "https://media-cdn.example/APP_ID/955274185001834819491303512/x9FMHUtJXWEA.m4a", "d78d005507b94799b218fa5adbe62abb", 13364L));
        // The notebook group has six keys: the three fixed names plus step_00 through step_02.
        // Each of these six entries has argument values that appear nowhere else in this table, so
        // changing one of them affects only that key.
        m.put("sketch/notebook/finish.m4a", new DrawVoiceAsset("sketch/notebook/finish.m4a", "https://media-cdn.example/APP_ID/d23e5e4d5001834817675393648/u9jptdMJYDYA.m4a", "f681bae5ade7f17dcdd4b411133c1c05", 26150L));
        m.put("sketch/notebook/intro.m4a", new DrawVoiceAsset("sketch/notebook/intro.m4a", "https://media-cdn.example/APP_ID/cd7174035001834817675176315/khYAas6aAkMA.m4a", "dba22eae9b65e0714d201d04fde7f3e7", 23942L));
        m.put("sketch/notebook/showcase_00.m4a", new DrawVoiceAsset("sketch/notebook/showcase_00.m4a", "https://media-cdn.example/APP_ID/89de8c6f5001834817674587691/x1SnNecGpSUA.m4a", "a9967f2c1e18f8d552f646aea3494d94", 33294L));
        m.put("sketch/notebook/step_00.m4a", new DrawVoiceAsset("sketch/notebook/step_00.m4a", "https://media-cdn.example/APP_ID/203e7f4b5001834817706495729/FPy1AfrnQ7UA.m4a", "c9d6333f4362eebda84f4a6ea41a83a4", 21602L));
        m.put("sketch/notebook/step_01.m4a", new DrawVoiceAsset("sketch/notebook/step_01.m4a", "https://media-cdn.example/APP_ID/16b5bc415001834817706069524/qUVXB2bXSt8A.m4a", "4c7a0af625cdbae7625ba2f46e4b8a01", 13368L));
        m.put("sketch/notebook/step_02.m4a", new DrawVoiceAsset("sketch/notebook/step_02.m4a", "https://media-cdn.example/APP_ID/9da0b2895001834819396185283/WTCqtLggmpoA.m4a", "daed64eeff98dcc65dd90774ea7edee5", 18063L));
        // The nurse group is the largest here, with 18 keys: finish, intro, showcase_00 and
        // step_00 through step_14. The number of step entries varies by group, from a single
        // step_00 (as in o_b) up to fifteen in this group.
        m.put("sketch/nurse/finish.m4a", new DrawVoiceAsset("sketch/nurse/finish.m4a", "https://media-cdn.example/APP_ID/9c4fbf8d5001834818918828059/W6du7Jge37YA.m4a", "314638495b318fffbb93a5a2caa1f2a2", 25587L));
        m.put("sketch/nurse/intro.m4a", new DrawVoiceAsset("sketch/nurse/intro.m4a", "https://media-cdn.example/APP_ID/d92c364a5001834818919158365/Wi0PDW5ofFMA.m4a", "f354738d5b3c1587f7a7335307534d55", 23035L));
        m.put("sketch/nurse/showcase_00.m4a", new DrawVoiceAsset("sketch/nurse/showcase_00.m4a", "https://media-cdn.example/APP_ID/e2c953f75001834818919598937/MOmPXJECuuoA.m4a", "b3edd5b0e7a9de27e7ca4fb08302109c", 30976L));
        // The remaining arguments here are repeated exactly under owl/step_00 and owl/step_01.
        // Editing this line alone leaves those two owl entries unchanged.
        m.put("sketch/nurse/step_00.m4a", new DrawVoiceAsset("sketch/nurse/step_00.m4a", "https://media-cdn.example/APP_ID/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        m.put("sketch/nurse/step_01.m4a", new DrawVoiceAsset("sketch/nurse/step_01.m4a", "https://media-cdn.example/APP_ID/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        m.put("sketch/nurse/step_02.m4a", new DrawVoiceAsset("sketch/nurse/step_02.m4a", "https://media-cdn.example/APP_ID/b33f20455001834816029796074/ruDxu6MbjUUA.m4a", "b7bdcdf9f33329db134f4f19c8a13b0b", 13701L));
        m.put("sketch/nurse/step_03.m4a", new DrawVoiceAsset("sketch/nurse/step_03.m4a", "https://media-cdn.example/APP_ID/e02869c85001834818919452438/aLB79PysDgYA.m4a", "ca1a850f1132a84ffeaae1b63fc0afb7", 22669L));
        m.put("sketch/nurse/step_04.m4a", new DrawVoiceAsset("sketch/nurse/step_04.m4a", "https://media-cdn.example/APP_ID/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        // step_05 and step_06 are built from identical second, third and fourth arguments. The
        // same three values recur under ostrich/step_01, owl/step_02 and owl/step_03. Each put
        // still calls new, so these five keys map to five distinct objects. Comparing any two of
        // them with == gives false, and changing how one entry is built does not touch the other
        // four.
        m.put("sketch/nurse/step_05.m4a", new DrawVoiceAsset("sketch/nurse/step_05.m4a", "https://media-cdn.example/APP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/nurse/step_06.m4a", new DrawVoiceAsset("sketch/nurse/step_06.m4a", "https://media-cdn.example/APP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        // The values for step_07 reappear under ostrich/step_02, and the values for step_08 on the
        // next line reappear under owl/step_05.
        m.put("sketch/nurse/step_07.m4a", new DrawVoiceAsset("sketch/nurse/step_07.m4a", "https://media-cdn.example/APP_ID/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        m.put("sketch/nurse/step_08.m4a", new DrawVoiceAsset("sketch/nurse/step_08.m4a", "https://media-cdn.example/APP_ID/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        m.put("sketch/nurse/step_09.m4a", new DrawVoiceAsset("sketch/nurse/step_09.m4a", "https://media-cdn.example/APP_ID/156413d75001834819611028171/KFaHpPnywOgA.m4a", "febacf0fec64b209651c738f9ed10bc6", 13367L));
        m.put("sketch/nurse/step_10.m4a", new DrawVoiceAsset("sketch/nurse/step_10.m4a", "https://media-cdn.example/APP_ID/d93b19265001834818919162816/3kKDOK4EOAsA.m4a", "ef04b2acff24d38a4f70270c9c049aee", 22764L));
        m.put("sketch/nurse/step_11.m4a", new DrawVoiceAsset("sketch/nurse/step_11.m4a", "https://media-cdn.example/APP_ID/e015bd015001834818919441280/QC15Se1Vwa8A.m4a", "7491acd6cec79d00ff7eb7bad301e8e8", 22845L));
        m.put("sketch/nurse/step_12.m4a", new DrawVoiceAsset("sketch/nurse/step_12.m4a", "https://media-cdn.example/APP_ID/5bea71475001834816480846187/i6KKACJsZX8A.m4a", "59ae1ee6ba6a9885ae65b30a234931e3", 23145L));
        m.put("sketch/nurse/step_13.m4a", new DrawVoiceAsset("sketch/nurse/step_13.m4a", "https://media-cdn.example/APP_ID/ddc4f2835001834818919349131/gW5FIxrwK7gA.m4a", "33400962e27d81d84c73e1464cae9a2e", 23361L));
        m.put("sketch/nurse/step_14.m4a", new DrawVoiceAsset("sketch/nurse/step_14.m4a", "https://media-cdn.example/APP_ID/d8f180fe5001834818919120148/IqdkT6oYlx8A.m4a", "403434b187526a0d8922dceb3fe9252f", 22144L));
        // The o_b keys sort ahead of one because '_' (0x5F) is below 'n' (0x6E) in String
        // comparison. The o_b group has just four keys, with step_00 as its only step. The same
        // four-key shape repeats for o_s, one and p_b.
        m.put("sketch/o_b/finish.m4a", new DrawVoiceAsset("sketch/o_b/finish.m4a", "https://media-cdn.example/APP_ID/a67807cd5001834817250331311/A9Hczza8JwQA.m4a", "ddd5c33cf7273be16d4cbb130c0e6254", 32889L));
        m.put("sketch/o_b/intro.m4a", new DrawVoiceAsset("sketch/o_b/intro.m4a", "https://media-cdn.example/APP_ID/ad7ad4c05001834817250637537/Ss10DJlcJCUA.m4a", "05e142908ce1c7873ae4ce7fc0dc09d4", 30447L));
        m.put("sketch/o_b/showcase_00.m4a", new DrawVoiceAsset("sketch/o_b/showcase_00.m4a", "https://media-cdn.example/APP_ID/ad8bbf995001834817250645063/S3RUWBnxl0YA.m4a", "ec4420ff63d93deec3390a3bdf536131", 37537L));
        m.put("sketch/o_b/step_00.m4a", new DrawVoiceAsset("sketch/o_b/step_00.m4a", "https://media-cdn.example/APP_ID/b8de77d95001834816620725334/2AGwLT6kJ1QA.m4a", "142a20b94845fb8091055870b3409186", 68390L));
        m.put("sketch/o_s/finish.m4a", new DrawVoiceAsset("sketch/o_s/finish.m4a", "https://media-cdn.example/APP_ID/f1440ad75001834817251256314/eCx6YA7IvmsA.m4a", "4517bd520c3a4d3c3169a7e1219cf99e", 30852L));
        m.put("sketch/o_s/intro.m4a", new DrawVoiceAsset("sketch/o_s/intro.m4a", "https://media-cdn.example/APP_ID/fca457965001834817251714260/rH2yhIIDc0QA.m4a", "6a4eeca053fbdfa03ff7dfb0e5ed9083", 31210L));
        m.put("sketch/o_s/showcase_00.m4a", new DrawVoiceAsset("sketch/o_s/showcase_00.m4a", "https://media-cdn.example/APP_ID/a47dfbfd5001834817250282862/LBChAIwUuesA.m4a", "54422fd04a8136d9fd70c8b8aee61946", 37089L));
        m.put("sketch/o_s/step_00.m4a", new DrawVoiceAsset("sketch/o_s/step_00.m4a", "https://media-cdn.example/APP_ID/7d5b44e95001834817249980654/OGThmpC0998A.m4a", "4ad0e074eb2641894a2f811883f05e36", 63078L));
        m.put("sketch/one/finish.m4a", new DrawVoiceAsset("sketch/one/finish.m4a", "https://media-cdn.example/APP_ID/16052c6c5001834816873068586/aHlOQgL03cEA.m4a", "1ca84fb76668719f0a96eff8363aa000", 26451L));
        m.put("sketch/one/intro.m4a", new DrawVoiceAsset("sketch/one/intro.m4a", "https://media-cdn.example/APP_ID/c89a89565001834816872001614/6tmSA0RMNBkA.m4a", "73a9341a9a68c9943459f5e21c46ad30", 23229L));
        m.put("sketch/one/showcase_00.m4a", new DrawVoiceAsset("sketch/one/showcase_00.m4a", "https://media-cdn.example/APP_ID/d23ae0a85001834816872447816/WJNbzBcC7ZoA.m4a", "003af090f5fee97b5f50dc4cb3086e25", 28033L));
        m.put("sketch/one/step_00.m4a", new DrawVoiceAsset("sketch/one/step_00.m4a", "https://media-cdn.example/APP_ID/a398a8825001834819491941307/yuwJfoIKAHoA.m4a", "f5723b893313cafb54397455f0b242c9", 23184L));
        // Every sketch/one/ key sorts before every sketch/one_million/ key, because '/' (0x2F) is
        // below '_' (0x5F). The one_million group has ten keys: the three fixed names plus step_00
        // through step_06.
        m.put("sketch/one_million/finish.m4a", new DrawVoiceAsset("sketch/one_million/finish.m4a", "https://media-cdn.example/APP_ID/16151bee5001834816873074789/GBzANJeuW7YA.m4a", "f30d183121dede1804c84ba231ddad77", 31232L));
        m.put("sketch/one_million/intro.m4a", new DrawVoiceAsset("sketch/one_million/intro.m4a", "https://media-cdn.example/APP_ID/261051ca5001834816873727375/Dfq7GmNXthEA.m4a", "56eb45e705c0a9996dfa6281db91caf0", 25146L));
        m.put("sketch/one_million/showcase_00.m4a", new DrawVoiceAsset("sketch/one_million/showcase_00.m4a", "https://media-cdn.example/APP_ID/f5aa13d95001834816916631015/WMBuYo3kO1oA.m4a", "72df47b6155aec0a2fbf2c3e48b0687f", 31646L));
        m.put("sketch/one_million/step_00.m4a", new DrawVoiceAsset("sketch/one_million/step_00.m4a", "https://media-cdn.example/APP_ID/db8d51a75001834816872843815/WvFQZYMy1tQA.m4a", "9b7c74efb95958b691761fa7ce9622ec", 22774L));
        m.put("sketch/one_million/step_01.m4a", new DrawVoiceAsset("sketch/one_million/step_01.m4a", "https://media-cdn.example/APP_ID/739de9965001834816619151303/R6ppVpeUGhQA.m4a", "e15395ddd69050e566d130cbad7c840a", 23293L));
        m.put("sketch/one_million/step_02.m4a", new DrawVoiceAsset("sketch/one_million/step_02.m4a", "https://media-cdn.example/APP_ID/d6d390e55001834816872638343/UUVwv08v34oA.m4a", "f504080a3fa74933ffa87b445727bcf4", 23197L));
        m.put("sketch/one_million/step_03.m4a", new DrawVoiceAsset("sketch/one_million/step_03.m4a", "https://media-cdn.example/APP_ID/1c9820305001834816873308899/4qZvYAof7DMA.m4a", "ff798114fc11a8adfb460f44db320628", 23079L));
        m.put("sketch/one_million/step_04.m4a", new DrawVoiceAsset("sketch/one_million/step_04.m4a", "https://media-cdn.example/APP_ID/d02b3b235001834816872382093/wAzyuE6ATLoA.m4a", "c5d525dad55231fe58c45b17fd8cad5d", 23359L));
        m.put("sketch/one_million/step_05.m4a", new DrawVoiceAsset("sketch/one_million/step_05.m4a", "https://media-cdn.example/APP_ID/398a684e5001834816917269388/LnctAAOFSGYA.m4a", "246b4f31f3395d043095c8676a290eeb", 23161L));
        m.put("sketch/one_million/step_06.m4a", new DrawVoiceAsset("sketch/one_million/step_06.m4a", "https://media-cdn.example/APP_ID/3989d6e05001834816917268222/jl2XurQyF6YA.m4a", "136a9e4fc5b7a325b0aabf7d5818355a", 23312L));
        // The onion group has six keys, and two of them share data. On the lines below, step_00
        // and step_01 receive identical arguments while still being created as two separate
        // objects.
        m.put("sketch/onion/finish.m4a", new DrawVoiceAsset("sketch/onion/finish.m4a", "https://media-cdn.example/APP_ID/89de94945001834817674587867/eYx1YTFlleYA.m4a", "f18d33509c7485757c823671bed2e5f6", 25013L));
        m.put("sketch/onion/intro.m4a", new DrawVoiceAsset("sketch/onion/intro.m4a", "https://media-cdn.example/APP_ID/7ff9adc75001834817674108577/io1xLGPnmZ4A.m4a", "a55d1cb5009de5eab88b2607d4379e04", 21979L));
        m.put("sketch/onion/showcase_00.m4a", new DrawVoiceAsset("sketch/onion/showcase_00.m4a", "https://media-cdn.example/APP_ID/1b94372f5001834817706295978/ZWMOJGWrMPMA.m4a", "5bd2e5a31fb397a19e515938666d6227", 30730L));
        m.put("sketch/onion/step_00.m4a", new DrawVoiceAsset("sketch/onion/step_00.m4a", "https://media-cdn.example/APP_ID/3ea71bcc5001834817673604987/b3y8VkhOyAsA.m4a", "508d00f7629b089327e8bc6ffaafcd8a", 16150L));
        m.put("sketch/onion/step_01.m4a", new DrawVoiceAsset("sketch/onion/step_01.m4a", "https://media-cdn.example/APP_ID/3ea71bcc5001834817673604987/b3y8VkhOyAsA.m4a", "508d00f7629b089327e8bc6ffaafcd8a", 16150L));
        m.put("sketch/onion/step_02.m4a", new DrawVoiceAsset("sketch/onion/step_02.m4a", "https://media-cdn.example/APP_ID/a1a1de965001834819491898667/sTEhkuie9QkA.m4a", "097df63abfece374a329b195d3a73ff3", 17943L));
        // The orange group has eight keys: the three fixed names plus step_00 through step_04.
        // None of its entries share their remaining arguments with any other key in this table.
        m.put("sketch/orange/finish.m4a", new DrawVoiceAsset("sketch/orange/finish.m4a", "https://media-cdn.example/APP_ID/a92849005001834817250482764/j8yAIT2y3QMA.m4a", "9f991963ee8bc5157dca2f08e9eec41a", 25376L));
        m.put("sketch/orange/intro.m4a", new DrawVoiceAsset("sketch/orange/intro.m4a", "https://media-cdn.example/APP_ID/a91a10105001834817250479999/QBadgJA0jJoA.m4a", "e9445e4f1a1134b851453d873c868aad", 22760L));
        m.put("sketch/orange/showcase_00.m4a", new DrawVoiceAsset("sketch/orange/showcase_00.m4a", "https://media-cdn.example/APP_ID/07d333115001834817305725100/djtTCXaypyYA.m4a", "ddc63a123d7810d4fcd6403832fce379", 31083L));
        m.put("sketch/orange/step_00.m4a", new DrawVoiceAsset("sketch/orange/step_00.m4a", "https://media-cdn.example/APP_ID/7d6f92865001834817249994700/HflwEXvfEaUA.m4a", "a71d11a8668f2f5ab12fbff0304db06c", 23201L));
        m.put("sketch/orange/step_01.m4a", new DrawVoiceAsset("sketch/orange/step_01.m4a", "https://media-cdn.example/APP_ID/af893b805001834817304274918/stukcTes8igA.m4a", "2fbcdc601abf13c3eb1b024abf84df69", 13971L));
        m.put("sketch/orange/step_02.m4a", new DrawVoiceAsset("sketch/orange/step_02.m4a", "https://media-cdn.example/APP_ID/6ac888b55001834817249198998/egPPOnABsTcA.m4a", "ca6167f2b8baa07131b94142a89be9e2", 21073L));
        m.put("sketch/orange/step_03.m4a", new DrawVoiceAsset("sketch/orange/step_03.m4a", "https://media-cdn.example/APP_ID/161f33895001834819394955208/2fOOhMr0EJIA.m4a", "9a8a0c2776e0459bbc887cbe4e24080e", 13061L));
        m.put("sketch/orange/step_04.m4a", new DrawVoiceAsset("sketch/orange/step_04.m4a", "https://media-cdn.example/APP_ID/a87585c15001834816416366608/WNVUSSa7BL8A.m4a", "bb314903d2fcf6aa3fe3d6cdb0bc5baf", 22672L));
        // The ostrich group has twelve keys: the three fixed names plus step_00 through step_08.
        // Five of those step entries reuse argument values that also appear under nurse or owl.
        m.put("sketch/ostrich/finish.m4a", new DrawVoiceAsset("sketch/ostrich/finish.m4a", "https://media-cdn.example/APP_ID/5b8a9f9e5001834816415371529/t7exoAPfEgoA.m4a", "9efbaadb67d2bc7c45a69c5786ce5cab", 25245L));
        m.put("sketch/ostrich/intro.m4a", new DrawVoiceAsset("sketch/ostrich/intro.m4a", "https://media-cdn.example/APP_ID/66eec7455001834816415836575/EBS70hbIOv0A.m4a", "e6e4c7bca3ed5e0bc19e87eea86cd9df", 23141L));
        m.put("sketch/ostrich/showcase_00.m4a", new DrawVoiceAsset("sketch/ostrich/showcase_00.m4a", "https://media-cdn.example/APP_ID/58da7d3d5001834816415220859/JTi2Fw26MPIA.m4a", "6772408031499e3d1f76ad2adc1b745a", 32253L));
        m.put("sketch/ostrich/step_00.m4a", new DrawVoiceAsset("sketch/ostrich/step_00.m4a", "https://media-cdn.example/APP_ID/2472aee75001834816479842921/bYFztvaNAikA.m4a", "6de351355a117cabe74a639c9ed5f41b", 23837L));
        // These three entries take the nurse values in a different order. ostrich step_01 matches
        // nurse step_05, step_02 matches nurse step_07, and step_03 matches nurse step_04. The
        // numbering therefore does not line up between the two groups.
        m.put("sketch/ostrich/step_01.m4a", new DrawVoiceAsset("sketch/ostrich/step_01.m4a", "https://media-cdn.example/APP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/ostrich/step_02.m4a", new DrawVoiceAsset("sketch/ostrich/step_02.m4a", "https://media-cdn.example/APP_ID/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        m.put("sketch/ostrich/step_03.m4a", new DrawVoiceAsset("sketch/ostrich/step_03.m4a", "https://media-cdn.example/APP_ID/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        m.put("sketch/ostrich/step_04.m4a", new DrawVoiceAsset("sketch/ostrich/step_04.m4a", "https://media-cdn.example/APP_ID/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        // The values for step_05 are reused by owl/step_06 and owl/step_07. step_06 and step_07
        // below are identical to each other. The step_08 values reappear under owl/step_09.
        m.put("sketch/ostrich/step_05.m4a", new DrawVoiceAsset("sketch/ostrich/step_05.m4a", "https://media-cdn.example/APP_ID/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
        m.put("sketch/ostrich/step_06.m4a", new DrawVoiceAsset("sketch/ostrich/step_06.m4a", "https://media-cdn.example/APP_ID/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        m.put("sketch/ostrich/step_07.m4a", new DrawVoiceAsset("sketch/ostrich/step_07.m4a", "https://media-cdn.example/APP_ID/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        m.put("sketch/ostrich/step_08.m4a", new DrawVoiceAsset("sketch/ostrich/step_08.m4a", "https://media-cdn.example/APP_ID/abbf779f5001834816029423864/B9ExZnE2ls0A.m4a", "ed7b1fee5345dbdd24f2ab35a92c5370", 22868L));
        // The owl group has seventeen keys: the three fixed names plus step_00 through step_13.
        // Most of its steps reuse values also found in the nurse or ostrich groups, or within owl
        // itself.
        m.put("sketch/owl/finish.m4a", new DrawVoiceAsset("sketch/owl/finish.m4a", "https://media-cdn.example/APP_ID/4a77dffe5001834816211893562/ChDVCACLR6sA.m4a", "bf3094318d876e52f1abeb6eea690981", 28437L));
        m.put("sketch/owl/intro.m4a", new DrawVoiceAsset("sketch/owl/intro.m4a", "https://media-cdn.example/APP_ID/4a78eb7c5001834816211895225/ats2X0agENcA.m4a", "3b52854d80aa58a00f55ca5c26fe4589", 25210L));
        m.put("sketch/owl/showcase_00.m4a", new DrawVoiceAsset("sketch/owl/showcase_00.m4a", "https://media-cdn.example/APP_ID/ff7b929a5001834816210949323/q2BiiK9a3qkA.m4a", "9b73570a8b7c4257a6e0fe7cfeade8cb", 32764L));
        // step_00 and step_01 both carry the values of nurse/step_00. That makes three keys
        // holding equal data as three separate objects.
        m.put("sketch/owl/step_00.m4a", new DrawVoiceAsset("sketch/owl/step_00.m4a", "https://media-cdn.example/APP_ID/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        m.put("sketch/owl/step_01.m4a", new DrawVoiceAsset("sketch/owl/step_01.m4a", "https://media-cdn.example/APP_ID/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        m.put("sketch/owl/step_02.m4a", new DrawVoiceAsset("sketch/owl/step_02.m4a", "https://media-cdn.example/APP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/owl/step_03.m4a", new DrawVoiceAsset("sketch/owl/step_03.m4a", "https://media-cdn.example/APP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        // The step_04 values are shared with nurse/step_04 and ostrich/step_03. The step_05 values
        // on the next line match nurse/step_08.
        m.put("sketch/owl/step_04.m4a", new DrawVoiceAsset("sketch/owl/step_04.m4a", "https://media-cdn.example/APP_ID/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        m.put("sketch/owl/step_05.m4a", new DrawVoiceAsset("sketch/owl/step_05.m4a", "https://media-cdn.example/APP_ID/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        m.put("sketch/owl/step_06.m4a", new DrawVoiceAsset("sketch/owl/step_06.m4a", "https://media-cdn.example/APP_ID/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
        m.put("sketch/owl/step_07.m4a", new DrawVoiceAsset("sketch/owl/step_07.m4a", "https://media-cdn.example/APP_ID/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
        m.put("sketch/owl/step_08.m4a", new DrawVoiceAsset("sketch/owl/step_08.m4a", "https://media-cdn.example/APP_ID/b33fc9ca5001834816029797726/a2ekverPnAcA.m4a", "416cd3e84b46a422e9846de39b7c4bf7", 13537L));
        m.put("sketch/owl/step_09.m4a", new DrawVoiceAsset("sketch/owl/step_09.m4a", "https://media-cdn.example/APP_ID/abbf779f5001834816029423864/B9ExZnE2ls0A.m4a", "ed7b1fee5345dbdd24f2ab35a92c5370", 22868L));
        m.put("sketch/owl/step_10.m4a", new DrawVoiceAsset("sketch/owl/step_10.m4a", "https://media-cdn.example/APP_ID/4a7b15035001834816211899066/pBX3SdhdiywA.m4a", "29c93045928b8cca0a02a073a9def7ee", 23035L));
        // step_11, step_12 and step_13 are built from identical arguments. A lookup of any of
        // these three keys returns an object with the same data, though each is its own instance.
        m.put("sketch/owl/step_11.m4a", new DrawVoiceAsset("sketch/owl/step_11.m4a", "https://media-cdn.example/APP_ID/4101c1595001834816211478324/HIhkDUVLOUQA.m4a", "6361820e88d4eaa2752744462192a75f", 22950L));
        m.put("sketch/owl/step_12.m4a", new DrawVoiceAsset("sketch/owl/step_12.m4a", "https://media-cdn.example/APP_ID/4101c1595001834816211478324/HIhkDUVLOUQA.m4a", "6361820e88d4eaa2752744462192a75f", 22950L));
        m.put("sketch/owl/step_13.m4a", new DrawVoiceAsset("sketch/owl/step_13.m4a", "https://media-cdn.example/APP_ID/4101c1595001834816211478324/HIhkDUVLOUQA.m4a", "6361820e88d4eaa2752744462192a75f", 22950L));
        // The p_b group closes the table with four keys. After its last put the method returns
        // without reading back or checking the map, so the caller sees the state left by the final
        // write.
        m.put("sketch/p_b/finish.m4a", new DrawVoiceAsset("sketch/p_b/finish.m4a", "https://media-cdn.example/APP_ID/ab900de45001834817250593558/0iYxPfag3HIA.m4a", "827f682355335f4ffa2c7750b14c7de8", 33954L));
        m.put("sketch/p_b/intro.m4a", new DrawVoiceAsset("sketch/p_b/intro.m4a", "https://media-cdn.example/APP_ID/bb0cc71c5001834816620800856/hNatefhiEKUA.m4a", "5a1c37aa66a51669a666892f2564e879", 29468L));
        m.put("sketch/p_b/showcase_00.m4a", new DrawVoiceAsset("sketch/p_b/showcase_00.m4a", "https://media-cdn.example/APP_ID/afcf63f85001834817250736214/SeXghCJsmzIA.m4a", "e6c0e2f049b213075d2da11232b06a52", 37861L));
        m.put("sketch/p_b/step_00.m4a", new DrawVoiceAsset("sketch/p_b/step_00.m4a", "https://media-cdn.example/APP_ID/707d5d9d5001834817303867152/CLwTU5znOn8A.m4a", "29076b8106001932375f48373f878c25", 37192L));
    }

    static void fillLabels(Map<String, String> map) {
    }
}
