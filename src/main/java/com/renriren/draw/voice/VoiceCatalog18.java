/*
 * Fills a caller-supplied map with fixed voice-asset entries for fifty study words, each with a
 * chinese and an english variant. The one static method treats the map as shared state and calls
 * put once per entry. Each call pairs a key with a new DrawVoiceAsset whose first argument repeats
 * that key, followed by an https URL, a 32-character hex string and a long literal. Nothing is
 * read back or returned, so the caller owns the map and chooses its type and thread safety.
 * Entries appear one put at a time, so lookups should begin only after populate returns.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated. Its only use is the static populate call, and package-private access limits
 * callers to com.renriren.draw.voice.
 */
final class VoiceCatalog18 {
    /**
     * This constructor is empty and private, so no instances exist and there is no instance state;
     * every entry lives in the map passed to populate.
     */
    private VoiceCatalog18() {
    }

    /**
     * Adds exactly one hundred entries through successive put calls, one per line, without
     * checking for existing keys. Any entry already stored under one of these keys is replaced,
     * and the previous value returned by put is discarded. Calling it twice leaves the same key
     * set with fresh DrawVoiceAsset instances. A null map fails with NullPointerException at the
     * first put, before anything is added. An unmodifiable map is expected to throw
     * UnsupportedOperationException, per the Map contract. If put throws partway through, the
     * entries already added stay in the map.
     */
    static void populate(Map<String, DrawVoiceAsset> map) {
        // Every entry has the same shape. The key is "study/", then a word, then "/label/", then
        // "chinese.m4a" or "english.m4a". The same string is passed again as the first constructor
        // argument, so the asset and its map key match, and a change to one must be copied to the
        // other. Here, map.get("study/light_bulb/label/chinese.m4a") returns the asset built on
        // this line.
        map.put("study/light_bulb/label/chinese.m4a", new DrawVoiceAsset("study/light_bulb/label/chinese.m4a", "https://voice-cdn.example/e9c7b0d45001834818919896834/acvZw0LavBYA.m4a", "31e0b0f903f0bd536d5cb0e9840aeeeb", 23173L));
        map.put("study/light_bulb/label/english.m4a", new DrawVoiceAsset("study/light_bulb/label/english.m4a", "https://voice-cdn.example/1394870a5001834818961395383/7UuCUtmWLaIA.m4a", "aa8437b8dd274b2cf96c113f3d4b3d55", 17825L));
        // Entries come in pairs, chinese before english, and the pairs are sorted by key in
        // ascending character order. For example, "light_bulb" comes before "lightning" because
        // '_' sorts before 'n'. Keeping this order lets a new word be placed by its key and makes
        // a missing partner easy to spot beside its pair.
        map.put("study/lightning/label/chinese.m4a", new DrawVoiceAsset("study/lightning/label/chinese.m4a", "https://voice-cdn.example/d1f600445001834817675353724/aUPkWp5BuXgA.m4a", "867b2bd7b5a47b542d47dab7757aee1c", 11754L));
        map.put("study/lightning/label/english.m4a", new DrawVoiceAsset("study/lightning/label/english.m4a", "https://voice-cdn.example/d94009b45001834817675697648/n993UtaHpVkA.m4a", "8053a30b4c7e00a43348e5a3f2085c43", 15526L));
        map.put("study/like/label/chinese.m4a", new DrawVoiceAsset("study/like/label/chinese.m4a", "https://voice-cdn.example/6087dd015001834818432828551/fq3cCH4zTRwA.m4a", "9f137bd57d1910ac28c68d4ef2868972", 11377L));
        map.put("study/like/label/english.m4a", new DrawVoiceAsset("study/like/label/english.m4a", "https://voice-cdn.example/52abf45d5001834818432246229/FCASd1iOGzcA.m4a", "4c3b4a866e76a4379bc2919618b45331", 11645L));
        // Words with an "_m" suffix, such as "like_m", get their own chinese recording with
        // arguments different from those of "like". The two chinese keys therefore resolve to
        // different URLs.
        map.put("study/like_m/label/chinese.m4a", new DrawVoiceAsset("study/like_m/label/chinese.m4a", "https://voice-cdn.example/b910ed595001834818430294602/edaVXTSH40UA.m4a", "b809f5cf770a69919582e2cc5ac93f22", 22714L));
        // This english entry repeats the URL, hex string and long from the english "like" entry,
        // so both keys point to the same recording. Each put still builds its own DrawVoiceAsset
        // instance, and editing one line leaves the other unchanged.
        map.put("study/like_m/label/english.m4a", new DrawVoiceAsset("study/like_m/label/english.m4a", "https://voice-cdn.example/52abf45d5001834818432246229/FCASd1iOGzcA.m4a", "4c3b4a866e76a4379bc2919618b45331", 11645L));
        map.put("study/lily/label/chinese.m4a", new DrawVoiceAsset("study/lily/label/chinese.m4a", "https://voice-cdn.example/0c8eae015001834818431529419/Bu149f7y3GoA.m4a", "796e1c66ce802edb3ed86664c74d038a", 10504L));
        map.put("study/lily/label/english.m4a", new DrawVoiceAsset("study/lily/label/english.m4a", "https://voice-cdn.example/03901a735001834818431171214/a0oPG4vC3NkA.m4a", "61250c77129e586855abdbbe09deac0e", 12715L));
        map.put("study/limbs/label/chinese.m4a", new DrawVoiceAsset("study/limbs/label/chinese.m4a", "https://voice-cdn.example/bfedc65d5001834818430577125/8PioQo0E7bcA.m4a", "ae4a84edee666c70f9fb1f6d30ed1fd5", 22574L));
        map.put("study/limbs/label/english.m4a", new DrawVoiceAsset("study/limbs/label/english.m4a", "https://voice-cdn.example/f138c0615001834818434436842/Rlw5aKeyQmkA.m4a", "125ced2268f97da71199a27efe0dcbaf", 14635L));
        // "lime" sorts before "limit" because at the fourth character 'e' comes before 'i'. The
        // ordering is plain character comparison, not word length.
        map.put("study/lime/label/chinese.m4a", new DrawVoiceAsset("study/lime/label/chinese.m4a", "https://voice-cdn.example/ea928b035001834818434184187/et3nj2MSqLAA.m4a", "9ecf5c8ff8e016791a7949602cce2093", 11122L));
        map.put("study/lime/label/english.m4a", new DrawVoiceAsset("study/lime/label/english.m4a", "https://voice-cdn.example/09b0bb5a5001834817988669747/aISn2jbGWqAA.m4a", "2e0ad43fb5273780dc800d4b89fa48f7", 14794L));
        map.put("study/limit/label/chinese.m4a", new DrawVoiceAsset("study/limit/label/chinese.m4a", "https://voice-cdn.example/e81b7fdf5001834818434068821/UeGLBT9Jgx8A.m4a", "fe3d99474f8a9c241b9f5a1d858a3aa7", 11938L));
        map.put("study/limit/label/english.m4a", new DrawVoiceAsset("study/limit/label/english.m4a", "https://voice-cdn.example/c20963fc5001834818430641348/3J63o8R0wnIA.m4a", "0cbf496aac44943c36cab249bb5bd381", 14348L));
        // The URL path is not derived from the key. The link between a key and its recording
        // exists only in these lines and cannot be rebuilt from the key alone.
        map.put("study/limousine/label/chinese.m4a", new DrawVoiceAsset("study/limousine/label/chinese.m4a", "https://voice-cdn.example/7c9fd2a65001834816840818952/02vmmjapMfEA.m4a", "1213cdf68183d87395ac74ec9ddb139d", 23027L));
        map.put("study/limousine/label/english.m4a", new DrawVoiceAsset("study/limousine/label/english.m4a", "https://voice-cdn.example/34dd4d245001834816618789301/9VnBQMUz4SkA.m4a", "b52853a0b30747cccd02a6554343d191", 17459L));
        map.put("study/line/label/chinese.m4a", new DrawVoiceAsset("study/line/label/chinese.m4a", "https://voice-cdn.example/ea83522b5001834818434179965/Uqr5PN3A2mQA.m4a", "3874ce90953b023ae3fbcd0210d04a2c", 9510L));
        map.put("study/line/label/english.m4a", new DrawVoiceAsset("study/line/label/english.m4a", "https://voice-cdn.example/5767e6df5001834818432455715/IIVYe2i0f3oA.m4a", "cc18cb722766593ed89fedfd7f490b00", 14076L));
        // The chinese and english entries for "lion" carry different URLs and hex strings, so the
        // two languages are separate recordings.
        map.put("study/lion/label/chinese.m4a", new DrawVoiceAsset("study/lion/label/chinese.m4a", "https://voice-cdn.example/a46f05455001834816481673276/RDeA6nEWEl4A.m4a", "c6fc8c8a0820b0ee011367f94ac03671", 22597L));
        map.put("study/lion/label/english.m4a", new DrawVoiceAsset("study/lion/label/english.m4a", "https://voice-cdn.example/a633072a5001834816416277778/4mGqHBoAl4YA.m4a", "d6a32e894ad6db03157c9f5d5ece8268", 14657L));
        map.put("study/lip/label/chinese.m4a", new DrawVoiceAsset("study/lip/label/chinese.m4a", "https://voice-cdn.example/6087e5265001834818432828727/orKR4pW4BvUA.m4a", "9571b3096e99dab36a9eb4743ef36301", 11482L));
        map.put("study/lip/label/english.m4a", new DrawVoiceAsset("study/lip/label/english.m4a", "https://voice-cdn.example/0c8e1e025001834818431528367/gHNT7KU55n0A.m4a", "49d20ee2fc16cbe9dac406d908515ba4", 11633L));
        map.put("study/lipstick/label/chinese.m4a", new DrawVoiceAsset("study/lipstick/label/chinese.m4a", "https://voice-cdn.example/038fa3335001834818431170701/gVg5PE6Pc5oA.m4a", "bd7cb7b04282f102835fc20bf168efc8", 22925L));
        map.put("study/lipstick/label/english.m4a", new DrawVoiceAsset("study/lipstick/label/english.m4a", "https://voice-cdn.example/576a218c5001834818432459967/mav0VacEKZMA.m4a", "094ccaeabed3e71897a1fa275b11dbbd", 15986L));
        map.put("study/liquid/label/chinese.m4a", new DrawVoiceAsset("study/liquid/label/chinese.m4a", "https://voice-cdn.example/0c9df8595001834818431534073/gdzQY6TP838A.m4a", "ee4ad14adf6690237d4e55a5b54cc605", 22738L));
        map.put("study/liquid/label/english.m4a", new DrawVoiceAsset("study/liquid/label/english.m4a", "https://voice-cdn.example/bffda9365001834818430583031/x6JYdtG3SuQA.m4a", "77197759730b67fba6e9fb61ee1e76d5", 15195L));
        map.put("study/listen/label/chinese.m4a", new DrawVoiceAsset("study/listen/label/chinese.m4a", "https://voice-cdn.example/e81b80a95001834818434068885/dAileheL1gYA.m4a", "89de4633797213b4644cf7654de778d4", 9090L));
        map.put("study/listen/label/english.m4a", new DrawVoiceAsset("study/listen/label/english.m4a", "https://voice-cdn.example/00d022165001834818431014941/z5emxT6QMTsA.m4a", "f1a558770c6fd3d72ce486a29f9180f8", 14136L));
        // Multi-word phrases use underscores in place of spaces, as in "listening_to_music". They
        // keep the same study/<word>/label/<language>.m4a shape, so splitting any key on "/" gives
        // four segments.
        map.put("study/listening_to_music/label/chinese.m4a", new DrawVoiceAsset("study/listening_to_music/label/chinese.m4a", "https://voice-cdn.example/576988035001834818432458635/qILNHbZDALUA.m4a", "026f8bf83e157684cce65fb3b6ad4940", 17007L));
        map.put("study/listening_to_music/label/english.m4a", new DrawVoiceAsset("study/listening_to_music/label/english.m4a", "https://voice-cdn.example/0827bf135001834818431360070/3UG6lc4za5cA.m4a", "e72a2b079878b382ec52cbd258cb026c", 22152L));
        map.put("study/little/label/chinese.m4a", new DrawVoiceAsset("study/little/label/chinese.m4a", "https://voice-cdn.example/52e3f48b5001834818432279669/iHaVmOkqNF0A.m4a", "a380e3c2ba1adc75e60db990a395f355", 22843L));
        map.put("study/little/label/english.m4a", new DrawVoiceAsset("study/little/label/english.m4a", "https://voice-cdn.example/038fa43b5001834818431170781/rO3hB4ZWErAA.m4a", "b887c665ff1d85ada0add0dbfbf63014", 13178L));
        map.put("study/live/label/chinese.m4a", new DrawVoiceAsset("study/live/label/chinese.m4a", "https://voice-cdn.example/0c8e22015001834818431528447/l3jiUNtROOUA.m4a", "1ddbe0066df79bb114b66de186e0170d", 11212L));
        map.put("study/live/label/english.m4a", new DrawVoiceAsset("study/live/label/english.m4a", "https://voice-cdn.example/0c8e223f5001834818431528463/ySjnIh5UiBUA.m4a", "4654bf9e96f6aaa074aa10116c4b805d", 13386L));
        map.put("study/lively/label/chinese.m4a", new DrawVoiceAsset("study/lively/label/chinese.m4a", "https://voice-cdn.example/54c93b365001834818432313533/KHT5dFYLnJ4A.m4a", "487da9b7b5dbf05f46c2eca0028d1b47", 11158L));
        map.put("study/lively/label/english.m4a", new DrawVoiceAsset("study/lively/label/english.m4a", "https://voice-cdn.example/038040dd5001834818431165563/YqmRTCsAn2AA.m4a", "5484e156a45fab95648a4ca8b3872967", 15323L));
        // "lively_m" comes after "lively" because "lively" is a prefix of it. It comes before
        // "liver" because at the fifth character 'l' precedes 'r'.
        map.put("study/lively_m/label/chinese.m4a", new DrawVoiceAsset("study/lively_m/label/chinese.m4a", "https://voice-cdn.example/0b2851b05001834818489298094/LABL7RLOHogA.m4a", "bdce9b7ae649f5957d648b2279b93362", 11376L));
        // This entry shares arguments in the same way as "like_m": the english arguments are
        // copied from the english "lively" entry. Updating that recording therefore means editing
        // both lines.
        map.put("study/lively_m/label/english.m4a", new DrawVoiceAsset("study/lively_m/label/english.m4a", "https://voice-cdn.example/038040dd5001834818431165563/YqmRTCsAn2AA.m4a", "5484e156a45fab95648a4ca8b3872967", 15323L));
        map.put("study/liver/label/chinese.m4a", new DrawVoiceAsset("study/liver/label/chinese.m4a", "https://voice-cdn.example/0828fe465001834818431362987/SF8GahkL99gA.m4a", "493409c407a170512b544bd0f767c702", 11423L));
        map.put("study/liver/label/english.m4a", new DrawVoiceAsset("study/liver/label/english.m4a", "https://voice-cdn.example/0b28e2575001834818489299199/olIkbZugcLcA.m4a", "68f62136e15c3103421da8fa56dcdacc", 13724L));
        map.put("study/livestock/label/chinese.m4a", new DrawVoiceAsset("study/livestock/label/chinese.m4a", "https://voice-cdn.example/63013ec65001834818432948724/5DaInACkZZcA.m4a", "87abd487969bbd1c2bfb1b19aed84c54", 11827L));
        map.put("study/livestock/label/english.m4a", new DrawVoiceAsset("study/livestock/label/english.m4a", "https://voice-cdn.example/54ba7e895001834818432309979/PQvW7JsmORsA.m4a", "a824a02cc5633d08b39bf76ecaf0b6b8", 17967L));
        // Under String equality, keys are case-sensitive. A lookup must use the lowercase word and
        // the exact ".m4a" suffix, so "study/Living_room/label/english.m4a" would not find this
        // entry.
        map.put("study/living_room/label/chinese.m4a", new DrawVoiceAsset("study/living_room/label/chinese.m4a", "https://voice-cdn.example/f18fe7be5001834818434480615/6W1xqDXPUnEA.m4a", "0affe983350a7934f77d29576b773649", 11559L));
        map.put("study/living_room/label/english.m4a", new DrawVoiceAsset("study/living_room/label/english.m4a", "https://voice-cdn.example/09b011935001834817988668075/tvkH4w4ia3YA.m4a", "94d407537220fe991e2af574d46795db", 16909L));
        map.put("study/loader/label/chinese.m4a", new DrawVoiceAsset("study/loader/label/chinese.m4a", "https://voice-cdn.example/e0cfc4465001834816777522348/of3XQ2Ufl3MA.m4a", "e17e7284ca429dde128d7dc64307053e", 23017L));
        map.put("study/loader/label/english.m4a", new DrawVoiceAsset("study/loader/label/english.m4a", "https://voice-cdn.example/34ec20245001834816618793441/ueW7tHe6UegA.m4a", "f6c9a5e336bc430929863622b1391924", 13799L));
        map.put("study/loan/label/chinese.m4a", new DrawVoiceAsset("study/loan/label/chinese.m4a", "https://voice-cdn.example/05d6c51e5001834818489000194/DBqufzG54UIA.m4a", "5cf971ef03039cf0764011e7a8f18d12", 11256L));
        map.put("study/loan/label/english.m4a", new DrawVoiceAsset("study/loan/label/english.m4a", "https://voice-cdn.example/8384e1a75001834818429336449/k5q3mHK1HbMA.m4a", "a2d4d267afacf6728c874bd3d96cee5f", 14071L));
        map.put("study/lobster/label/chinese.m4a", new DrawVoiceAsset("study/lobster/label/chinese.m4a", "https://voice-cdn.example/5b46041d5001834816415338192/vpX2acoVm4UA.m4a", "812b1d1a34a479b19fc30e3ac20799fc", 23153L));
        map.put("study/lobster/label/english.m4a", new DrawVoiceAsset("study/lobster/label/english.m4a", "https://voice-cdn.example/672594415001834816415867342/rKHAsLn1gTUA.m4a", "8c6fc71f6390ebddf78b5b216cb2c427", 15570L));
        map.put("study/lock/label/chinese.m4a", new DrawVoiceAsset("study/lock/label/chinese.m4a", "https://voice-cdn.example/e819d7445001834818434065784/cAVkNbikB5gA.m4a", "527a9fb6f7186d8fc542031e4b7cff42", 11141L));
        map.put("study/lock/label/english.m4a", new DrawVoiceAsset("study/lock/label/english.m4a", "https://voice-cdn.example/081a23415001834818431358680/2tXE6tN87AMA.m4a", "31e5bc2127cb2d56b7ed82189a9a17a5", 11975L));
        // Each hex string is 32 lowercase hexadecimal characters. A value of another length or
        // case would still compile, because nothing here checks the format.
        map.put("study/lollipop/label/chinese.m4a", new DrawVoiceAsset("study/lollipop/label/chinese.m4a", "https://voice-cdn.example/8bd556625001834817674630338/04rmy8ci3VUA.m4a", "c906a06d3e9d66464c86717a88a174b2", 12915L));
        map.put("study/lollipop/label/english.m4a", new DrawVoiceAsset("study/lollipop/label/english.m4a", "https://voice-cdn.example/d1f4dfe35001834817675351590/mnzzU7Tg4HwA.m4a", "c8d471a3494b9e9363a331c2c94048f0", 15827L));
        map.put("study/london/label/chinese.m4a", new DrawVoiceAsset("study/london/label/chinese.m4a", "https://voice-cdn.example/577a83825001834818432466536/4FHZV5CSpyQA.m4a", "6644b8cf5ee5c22238b83dc091be32a2", 10633L));
        map.put("study/london/label/english.m4a", new DrawVoiceAsset("study/london/label/english.m4a", "https://voice-cdn.example/577ba1065001834818432468673/Lwp1p8YhXu4A.m4a", "aa4d68c2ff2b70c01dedd58e50556364", 14158L));
        map.put("study/lonely/label/chinese.m4a", new DrawVoiceAsset("study/lonely/label/chinese.m4a", "https://voice-cdn.example/039022d65001834818431171406/UhXhKNQ5ja0A.m4a", "358e4618be671d56d59a9a7cc4c6245d", 22861L));
        map.put("study/lonely/label/english.m4a", new DrawVoiceAsset("study/lonely/label/english.m4a", "https://voice-cdn.example/0c8e2a645001834818431528639/4ANDMau4jEsA.m4a", "9bd1d90d3cf14ca77da495c0adb7b006", 13108L));
        // "lonely_m" has its own chinese recording, separate from the one for "lonely" just above.
        map.put("study/lonely_m/label/chinese.m4a", new DrawVoiceAsset("study/lonely_m/label/chinese.m4a", "https://voice-cdn.example/6311a5e65001834818432955465/WEbGtDcmPNwA.m4a", "cd8b7060bcccf3a7d4de10ce0b871ef0", 10860L));
        // The english entry for "lonely_m" repeats the arguments of the english "lonely" entry,
        // giving two keys for one recording, as with "like_m" and "lively_m".
        map.put("study/lonely_m/label/english.m4a", new DrawVoiceAsset("study/lonely_m/label/english.m4a", "https://voice-cdn.example/0c8e2a645001834818431528639/4ANDMau4jEsA.m4a", "9bd1d90d3cf14ca77da495c0adb7b006", 13108L));
        map.put("study/long/label/chinese.m4a", new DrawVoiceAsset("study/long/label/chinese.m4a", "https://voice-cdn.example/0953f18a5001834817988615047/aQtX7lE1GLQA.m4a", "5bd08099d6f63b31fbed3105e85c398e", 11600L));
        map.put("study/long/label/english.m4a", new DrawVoiceAsset("study/long/label/english.m4a", "https://voice-cdn.example/52bcf0365001834818432254151/3AavO4sKZMIA.m4a", "c68b8e6aa0747b36007d97a64d8fbf44", 13068L));
        // "long_ago" sits between "long" and "longer" because '_' (code 95) sorts before 'e' (code
        // 101). This places underscored phrases directly after their head word.
        map.put("study/long_ago/label/chinese.m4a", new DrawVoiceAsset("study/long_ago/label/chinese.m4a", "https://voice-cdn.example/a43c41a25001834818433432488/nAVdkUvGmg0A.m4a", "2caaab7f8ae420804758303f7e05180a", 11774L));
        map.put("study/long_ago/label/english.m4a", new DrawVoiceAsset("study/long_ago/label/english.m4a", "https://voice-cdn.example/54b8441b5001834818432305744/8ClQfqkAZ3oA.m4a", "ddb0ba0bb149d0889541a218719b6789", 15835L));
        map.put("study/longer/label/chinese.m4a", new DrawVoiceAsset("study/longer/label/chinese.m4a", "https://voice-cdn.example/60863c425001834818432825663/rdCocC1fwxwA.m4a", "5102f2f726db18c5958fa60a354a35d1", 13961L));
        map.put("study/longer/label/english.m4a", new DrawVoiceAsset("study/longer/label/english.m4a", "https://voice-cdn.example/e81a55d85001834818434066402/gxoGVIsnJAsA.m4a", "a29856f9ce37f9d53640f1adeaa41648", 13208L));
        map.put("study/look/label/chinese.m4a", new DrawVoiceAsset("study/look/label/chinese.m4a", "https://voice-cdn.example/a43c457a5001834818433432552/FTDoJd9yd7wA.m4a", "31d54a8a47991dc689e201536b1df694", 9074L));
        map.put("study/look/label/english.m4a", new DrawVoiceAsset("study/look/label/english.m4a", "https://voice-cdn.example/a700442f5001834818433596994/IaxScxqSUrMA.m4a", "b041c573bd397f1d9841eb1fb9ccfc69", 11637L));
        map.put("study/look_after/label/chinese.m4a", new DrawVoiceAsset("study/look_after/label/chinese.m4a", "https://voice-cdn.example/095402085001834817988615405/GYo2rkWKUX0A.m4a", "d62d2b294f64ef1ebe2939e38b8b7059", 23238L));
        map.put("study/look_after/label/english.m4a", new DrawVoiceAsset("study/look_after/label/english.m4a", "https://voice-cdn.example/0b2872ce5001834818489298821/14bK0cuvUpoA.m4a", "5717622f42158d110b88ce07f367b7c0", 16139L));
        // The chinese "look_at" entry reuses the URL, hex string and long of the chinese "look"
        // entry, so sharing is not limited to "_m" words. Both chinese keys resolve to the same
        // recording, while their english entries differ.
        map.put("study/look_at/label/chinese.m4a", new DrawVoiceAsset("study/look_at/label/chinese.m4a", "https://voice-cdn.example/a43c457a5001834818433432552/FTDoJd9yd7wA.m4a", "31d54a8a47991dc689e201536b1df694", 9074L));
        map.put("study/look_at/label/english.m4a", new DrawVoiceAsset("study/look_at/label/english.m4a", "https://voice-cdn.example/00d00c765001834818431014419/6K556g0Via0A.m4a", "ee9f257d0ad93a8ea976ce2bc9a6dcfd", 14393L));
        map.put("study/look_for/label/chinese.m4a", new DrawVoiceAsset("study/look_for/label/chinese.m4a", "https://voice-cdn.example/1616eda35001834818431954851/uK3vtQKAzD4A.m4a", "dcb7aacb9f75161a5901f8b4fafb2bc5", 12041L));
        map.put("study/look_for/label/english.m4a", new DrawVoiceAsset("study/look_for/label/english.m4a", "https://voice-cdn.example/6097bfe55001834818432834468/KHkjnuEE4F8A.m4a", "41aa0d9da3b90ab5ce913acbd56ca1e6", 15373L));
        map.put("study/look_forward_to/label/chinese.m4a", new DrawVoiceAsset("study/look_forward_to/label/chinese.m4a", "https://voice-cdn.example/a243ccc35001834818433386625/avzt4KaZSq0A.m4a", "1827a6192ba2fe317134cd3f06f7d339", 10637L));
        map.put("study/look_forward_to/label/english.m4a", new DrawVoiceAsset("study/look_forward_to/label/english.m4a", "https://voice-cdn.example/52f1a51b5001834818432281516/saPa6jkN1EIA.m4a", "89d873f8c9508cb0d3574496a8356d0d", 21629L));
        // The english recording here has the largest long value in this method, 24786. The chinese
        // "look" and "look_at" entries share the smallest, 9074, and all one hundred values lie
        // between those two.
        map.put("study/look_into_the_distance/label/chinese.m4a", new DrawVoiceAsset("study/look_into_the_distance/label/chinese.m4a", "https://voice-cdn.example/e81bef205001834818434069173/Ou502MPLS6EA.m4a", "ef1d3a66e04663ecf80dc074cb4f1e9c", 11151L));
        map.put("study/look_into_the_distance/label/english.m4a", new DrawVoiceAsset("study/look_into_the_distance/label/english.m4a", "https://voice-cdn.example/f36b4c5f5001834818434519460/aFXgrQQedlEA.m4a", "25af595b903d8422a41fc190a8094b59", 24786L));
        map.put("study/look_like/label/chinese.m4a", new DrawVoiceAsset("study/look_like/label/chinese.m4a", "https://voice-cdn.example/577c2d245001834818432469652/TTcGxR58UGkA.m4a", "eec5e34903d15c8368e93323f8da81cd", 14574L));
        map.put("study/look_like/label/english.m4a", new DrawVoiceAsset("study/look_like/label/english.m4a", "https://voice-cdn.example/09b0bb985001834817988669763/WDjnOfmhIYIA.m4a", "aeee4b109ec194f47ebce83481832e14", 14147L));
        map.put("study/look_out/label/chinese.m4a", new DrawVoiceAsset("study/look_out/label/chinese.m4a", "https://voice-cdn.example/c209709c5001834818430641636/lqDAa2Q6lHkA.m4a", "554b02d59043514afd6d30f13b67c0bf", 10883L));
        map.put("study/look_out/label/english.m4a", new DrawVoiceAsset("study/look_out/label/english.m4a", "https://voice-cdn.example/082967f45001834818431363131/DlTZPE3nFvEA.m4a", "e5562687dd83e6e74bdfeecfc87e8849", 15689L));
        map.put("study/look_up/label/chinese.m4a", new DrawVoiceAsset("study/look_up/label/chinese.m4a", "https://voice-cdn.example/577a8bbe5001834818432466712/BviTAOBtawEA.m4a", "a9082a876ee56ac08fe1a81e56c72878", 11366L));
        map.put("study/look_up/label/english.m4a", new DrawVoiceAsset("study/look_up/label/english.m4a", "https://voice-cdn.example/c1fb19c15001834818430638158/0bFnsFz9vPkA.m4a", "ab53603f0b43cf769e82f4ffa3bf0cd5", 12722L));
        // After populate returns, map.get("study/lorry/label/english.m4a") yields the asset built
        // on the next line. A key for another language, such as ".../french.m4a", finds nothing
        // this method added.
        map.put("study/lorry/label/chinese.m4a", new DrawVoiceAsset("study/lorry/label/chinese.m4a", "https://voice-cdn.example/d7d4765c5001834816777170015/y97UmE8D0ykA.m4a", "f8468f322860dfa2cc1e66985a402fca", 22729L));
        map.put("study/lorry/label/english.m4a", new DrawVoiceAsset("study/lorry/label/english.m4a", "https://voice-cdn.example/d58463895001834816777079920/7z8adwrsBS8A.m4a", "7f07064955c7eaa07d2b4c1e22caa335", 12480L));
        map.put("study/lose/label/chinese.m4a", new DrawVoiceAsset("study/lose/label/chinese.m4a", "https://voice-cdn.example/ea92ac1d5001834818434184910/CPuJLFa7u0YA.m4a", "49cb601d6e60ceb0cc2ab0343522fa2b", 22913L));
        map.put("study/lose/label/english.m4a", new DrawVoiceAsset("study/lose/label/english.m4a", "https://voice-cdn.example/52e400885001834818432279909/iwD3Q840zAoA.m4a", "aa37151a46f6cc045e64a88b67313481", 15280L));
        map.put("study/lose_heart/label/chinese.m4a", new DrawVoiceAsset("study/lose_heart/label/chinese.m4a", "https://voice-cdn.example/f1819a095001834818434477386/rwHMAXgEl0IA.m4a", "d7a47cfc1f838d2e8a46a1103954a3d6", 22882L));
        map.put("study/lose_heart/label/english.m4a", new DrawVoiceAsset("study/lose_heart/label/english.m4a", "https://voice-cdn.example/f138bcc95001834818434436796/C3Lm35xn2aEA.m4a", "151790601b7268d67bf7fd2cbd46127f", 16894L));
        // "lose_m" sorts after "lose_heart" because 'm' follows 'h'. As a result, the "_m" variant
        // is not directly after "lose".
        map.put("study/lose_m/label/chinese.m4a", new DrawVoiceAsset("study/lose_m/label/chinese.m4a", "https://voice-cdn.example/0b28fef35001834818489299807/3HH3M0nGaGUA.m4a", "c8990b8d609f253a2bf14cc755567e98", 11067L));
        // The english arguments again match the english "lose" entry exactly, so a change to the
        // "lose" recording needs the same edit here.
        map.put("study/lose_m/label/english.m4a", new DrawVoiceAsset("study/lose_m/label/english.m4a", "https://voice-cdn.example/52e400885001834818432279909/iwD3Q840zAoA.m4a", "aa37151a46f6cc045e64a88b67313481", 15280L));
        map.put("study/lost/label/chinese.m4a", new DrawVoiceAsset("study/lost/label/chinese.m4a", "https://voice-cdn.example/54b8b2ba5001834818432306049/VzWuInWjDi0A.m4a", "bd47aafaee0e63754c504455cd77007d", 11684L));
        map.put("study/lost/label/english.m4a", new DrawVoiceAsset("study/lost/label/english.m4a", "https://voice-cdn.example/0827cb9c5001834818431360358/COUtidF1A4IA.m4a", "1b5ba47e6c0ffb6df7f238d4644967eb", 14062L));
        // "lot" and "lots" are separate keys with separate recordings in both languages. Keys are
        // compared as whole strings, so no plural or prefix matching links them.
        map.put("study/lot/label/chinese.m4a", new DrawVoiceAsset("study/lot/label/chinese.m4a", "https://voice-cdn.example/0b27d10f5001834818489297319/gv7wTC3JSD0A.m4a", "a89a0fb2d126c0e8fbe3785637bb5661", 11286L));
        map.put("study/lot/label/english.m4a", new DrawVoiceAsset("study/lot/label/english.m4a", "https://voice-cdn.example/05d761a05001834818489001528/5RNpszmvftkA.m4a", "92568bf8bada22fd01b65d4345690198", 10884L));
        // The final pair closes the sorted run. Entries added after it should keep the ascending
        // key order and the chinese-then-english pairing used throughout.
        map.put("study/lots/label/chinese.m4a", new DrawVoiceAsset("study/lots/label/chinese.m4a", "https://voice-cdn.example/09afa2565001834817988667727/UXmwgbaWAYIA.m4a", "c71e73a22c0f0d748d122b07817b759a", 11701L));
        map.put("study/lots/label/english.m4a", new DrawVoiceAsset("study/lots/label/english.m4a", "https://voice-cdn.example/ea82ac485001834818434178369/oaSU1xOZIP4A.m4a", "3cdd758f19a92e6d4563df3cc1240f7f", 13400L));
    }
}
