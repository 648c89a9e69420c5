/*
 * Fills a map supplied by the caller with DrawVoiceAsset records, one for each relative path
 * ending in .m4a under a "sketch/" folder name. loadSketchVoices is the only method that writes
 * anything. It runs one Map.put per path and passes that same path string as both the key and the
 * first constructor argument. The remaining arguments are a remote URL, a 32-character hex string
 * and a long value. The class keeps no state of its own, so the caller's map is the only thing
 * changed, and its final contents also depend on anything else that writes to that map before or
 * after this call.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Being package-private and final, with only static methods, it can be called only from this
 * package as a helper and can never be subclassed.
 */
final class SketchVoiceTable2 {
    /**
     * The private constructor blocks instantiation; neither method reads instance state.
     */
    private SketchVoiceTable2() {}

    /**
     * Adds exactly 100 entries under distinct keys across fourteen folders, from house through
     * jump_rope. Each put replaces any value already stored under that key. A repeated call
     * therefore leaves the same key set but swaps in new DrawVoiceAsset objects built from
     * identical arguments. A new row whose key repeats an earlier one would silently overwrite it
     * within the same call. A null map throws NullPointerException at the first put. A map that
     * rejects put, such as an unmodifiable one, throws UnsupportedOperationException there
     * instead, before any entry is added.
     */
    static void loadSketchVoices(Map<String, DrawVoiceAsset> map) {
        // The house folder gets nine keys here, step_02 through step_10, and no intro, showcase_00
        // or finish key. A house path outside that range gets no entry from this method.
        map.put("sketch/house/step_02.m4a", new DrawVoiceAsset("sketch/house/step_02.m4a", "https://media.voice-cdn.example/dff5ce165001834819492200036/yKhAuV7J51IA.m4a", "55dc59a1736e4faae3af5f6a5d0ae9bb", 13331L));
        map.put("sketch/house/step_03.m4a", new DrawVoiceAsset("sketch/house/step_03.m4a", "https://media.voice-cdn.example/dc349aad5001834816030121913/u1HCzagxXNcA.m4a", "c683eb6906fcde43913f4fcbff9105ab", 22625L));
        // step_04 and step_05 carry the same URL, hex string and long (22712), so both keys point
        // at one remote file even though each gets its own DrawVoiceAsset object. hovercraft
        // step_06 repeats this triple as well.
        map.put("sketch/house/step_04.m4a", new DrawVoiceAsset("sketch/house/step_04.m4a", "https://media.voice-cdn.example/7e74da235001834816080369970/rqOiSRcojboA.m4a", "27b8ac15aa08b1e6d15b98668c9a2c41", 22712L));
        map.put("sketch/house/step_05.m4a", new DrawVoiceAsset("sketch/house/step_05.m4a", "https://media.voice-cdn.example/7e74da235001834816080369970/rqOiSRcojboA.m4a", "27b8ac15aa08b1e6d15b98668c9a2c41", 22712L));
        // The triple for step_06 (long 22938) also appears under house_m step_02, so editing only
        // one of the two lines makes those paths diverge.
        map.put("sketch/house/step_06.m4a", new DrawVoiceAsset("sketch/house/step_06.m4a", "https://media.voice-cdn.example/b7b29ba35001834816029965074/7SsDzoKoPYcA.m4a", "05103dfdfc70464bba789f5385e15aed", 22938L));
        map.put("sketch/house/step_07.m4a", new DrawVoiceAsset("sketch/house/step_07.m4a", "https://media.voice-cdn.example/e96063e55001834819492617129/sx4maTCpcEMA.m4a", "5d7603511fcd943c93cd1c60efe02e3c", 22995L));
        // step_08, step_09 and step_10 share one triple whose long, 13237, is the smallest in this
        // table. Changing only one of the three lines makes those steps point at different files.
        map.put("sketch/house/step_08.m4a", new DrawVoiceAsset("sketch/house/step_08.m4a", "https://media.voice-cdn.example/d9f4b2c85001834816030037110/OmmldvaoKmgA.m4a", "0d99a8935a6595ee4078d17b9d121e75", 13237L));
        map.put("sketch/house/step_09.m4a", new DrawVoiceAsset("sketch/house/step_09.m4a", "https://media.voice-cdn.example/d9f4b2c85001834816030037110/OmmldvaoKmgA.m4a", "0d99a8935a6595ee4078d17b9d121e75", 13237L));
        map.put("sketch/house/step_10.m4a", new DrawVoiceAsset("sketch/house/step_10.m4a", "https://media.voice-cdn.example/d9f4b2c85001834816030037110/OmmldvaoKmgA.m4a", "0d99a8935a6595ee4078d17b9d121e75", 13237L));

        // house_m is a folder key separate from house, with six entries of its own: finish, intro,
        // showcase_00 and step_00 to step_02. Keys match by exact string, so "sketch/house_m/..."
        // never collides with "sketch/house/...".
        map.put("sketch/house_m/finish.m4a", new DrawVoiceAsset("sketch/house_m/finish.m4a", "https://media.voice-cdn.example/db5ebfe15001834819492012496/lu928Ui3gNUA.m4a", "a40ad0258f979dab59820a31ac139bbb", 24821L));
        map.put("sketch/house_m/intro.m4a", new DrawVoiceAsset("sketch/house_m/intro.m4a", "https://media.voice-cdn.example/95f427865001834819491391168/YyQa4L4mY6cA.m4a", "dbc718cf47dd8c765d9c564b21f61e28", 23174L));
        map.put("sketch/house_m/showcase_00.m4a", new DrawVoiceAsset("sketch/house_m/showcase_00.m4a", "https://media.voice-cdn.example/ee7759b35001834819492877567/VSyuJqrc7PUA.m4a", "09a047dcc0cc3bb0e41082103a75eb0d", 31670L));
        map.put("sketch/house_m/step_00.m4a", new DrawVoiceAsset("sketch/house_m/step_00.m4a", "https://media.voice-cdn.example/d5916abb5001834816777080131/TsUYpzaAJKMA.m4a", "72087732237a3f1d9ab26f6ab8e05942", 22699L));
        map.put("sketch/house_m/step_01.m4a", new DrawVoiceAsset("sketch/house_m/step_01.m4a", "https://media.voice-cdn.example/961bf2c65001834816776618730/0j8tzrA3oTgA.m4a", "36039ab22608c1d3b611ccc298a5fe74", 22749L));
        // Reuses the house step_06 triple, the only value shared between the two house folders.
        map.put("sketch/house_m/step_02.m4a", new DrawVoiceAsset("sketch/house_m/step_02.m4a", "https://media.voice-cdn.example/b7b29ba35001834816029965074/7SsDzoKoPYcA.m4a", "05103dfdfc70464bba789f5385e15aed", 22938L));

        // hovercraft is the largest group here, with fifteen keys: finish, intro, showcase_00 and
        // step_00 through step_11.
        map.put("sketch/hovercraft/finish.m4a", new DrawVoiceAsset("sketch/hovercraft/finish.m4a", "https://media.voice-cdn.example/ab8e5fb35001834817250590310/rQIaQZcMwWsA.m4a", "feeffd2ab2cef4e910d1d5ce11d4bc78", 27422L));
        map.put("sketch/hovercraft/intro.m4a", new DrawVoiceAsset("sketch/hovercraft/intro.m4a", "https://media.voice-cdn.example/bb69f6605001834816620855607/RPkaPoBRx1oA.m4a", "e9da06ebb141909ef1b5dd771ebeeb75", 28137L));
        map.put("sketch/hovercraft/showcase_00.m4a", new DrawVoiceAsset("sketch/hovercraft/showcase_00.m4a", "https://media.voice-cdn.example/78b219ac5001834817249782990/n2rHDOgzYtYA.m4a", "1a5c7d00d898a531d3027839fb9f69d5", 34615L));
        map.put("sketch/hovercraft/step_00.m4a", new DrawVoiceAsset("sketch/hovercraft/step_00.m4a", "https://media.voice-cdn.example/eccd56b95001834817251081752/16n8CC6xDlkA.m4a", "9eb1e57ac0f5d53fe39dc4ded7aaa684", 22967L));
        // From step_01 on, most hovercraft steps come in runs that share one triple: step_01 and
        // step_02, step_03 to step_05, step_07 and step_08, and step_09 and step_10. Editing a run
        // means changing each of its lines.
        map.put("sketch/hovercraft/step_01.m4a", new DrawVoiceAsset("sketch/hovercraft/step_01.m4a", "https://media.voice-cdn.example/01847edf5001834817251943814/NtKoTrJvd4QA.m4a", "636e9122c3ef020f26ce5cbd8ac55154", 13712L));
        map.put("sketch/hovercraft/step_02.m4a", new DrawVoiceAsset("sketch/hovercraft/step_02.m4a", "https://media.voice-cdn.example/01847edf5001834817251943814/NtKoTrJvd4QA.m4a", "636e9122c3ef020f26ce5cbd8ac55154", 13712L));
        map.put("sketch/hovercraft/step_03.m4a", new DrawVoiceAsset("sketch/hovercraft/step_03.m4a", "https://media.voice-cdn.example/fe92535a5001834817305338271/v34lQq5MuWQA.m4a", "6db503b65dba4f3fa62b9360049dbf36", 13938L));
        map.put("sketch/hovercraft/step_04.m4a", new DrawVoiceAsset("sketch/hovercraft/step_04.m4a", "https://media.voice-cdn.example/fe92535a5001834817305338271/v34lQq5MuWQA.m4a", "6db503b65dba4f3fa62b9360049dbf36", 13938L));
        map.put("sketch/hovercraft/step_05.m4a", new DrawVoiceAsset("sketch/hovercraft/step_05.m4a", "https://media.voice-cdn.example/fe92535a5001834817305338271/v34lQq5MuWQA.m4a", "6db503b65dba4f3fa62b9360049dbf36", 13938L));
        // step_06 takes the house step_04 and step_05 triple (22712) rather than one unique to
        // hovercraft.
        map.put("sketch/hovercraft/step_06.m4a", new DrawVoiceAsset("sketch/hovercraft/step_06.m4a", "https://media.voice-cdn.example/7e74da235001834816080369970/rqOiSRcojboA.m4a", "27b8ac15aa08b1e6d15b98668c9a2c41", 22712L));
        map.put("sketch/hovercraft/step_07.m4a", new DrawVoiceAsset("sketch/hovercraft/step_07.m4a", "https://media.voice-cdn.example/f1661f995001834817251272813/oAiEAf5F21YA.m4a", "5bff7f63612efa00be72ad3af910a9d1", 22908L));
        map.put("sketch/hovercraft/step_08.m4a", new DrawVoiceAsset("sketch/hovercraft/step_08.m4a", "https://media.voice-cdn.example/f1661f995001834817251272813/oAiEAf5F21YA.m4a", "5bff7f63612efa00be72ad3af910a9d1", 22908L));
        map.put("sketch/hovercraft/step_09.m4a", new DrawVoiceAsset("sketch/hovercraft/step_09.m4a", "https://media.voice-cdn.example/39a731055001834817252068587/77nA8cuSlUQA.m4a", "11dc845520839a09f6ce1f29b220cdeb", 13407L));
        map.put("sketch/hovercraft/step_10.m4a", new DrawVoiceAsset("sketch/hovercraft/step_10.m4a", "https://media.voice-cdn.example/39a731055001834817252068587/77nA8cuSlUQA.m4a", "11dc845520839a09f6ce1f29b220cdeb", 13407L));
        // The triple for step_11 (14286) is reused by jacket step_04 and step_05, so three keys in
        // two folders resolve to one file.
        map.put("sketch/hovercraft/step_11.m4a", new DrawVoiceAsset("sketch/hovercraft/step_11.m4a", "https://media.voice-cdn.example/0175971d5001834817251939213/QjF7eU6zIloA.m4a", "3b4bcb5bfc38f252c639609bce584b33", 14286L));

        // hundred has six keys, each with its own triple, none of which is reused elsewhere in
        // this method.
        map.put("sketch/hundred/finish.m4a", new DrawVoiceAsset("sketch/hundred/finish.m4a", "https://media.voice-cdn.example/d8f167e75001834816872706718/mgm8vBH5AkcA.m4a", "1bec3c39f0f6cc06e77e92ef9db1c7fe", 29667L));
        map.put("sketch/hundred/intro.m4a", new DrawVoiceAsset("sketch/hundred/intro.m4a", "https://media.voice-cdn.example/d8f263845001834816872708065/bUVmoUaObxoA.m4a", "0a43c81afdedb606e931a788555ffa6e", 24957L));
        map.put("sketch/hundred/showcase_00.m4a", new DrawVoiceAsset("sketch/hundred/showcase_00.m4a", "https://media.voice-cdn.example/738fac425001834816619148426/EwLCr89vrBkA.m4a", "67c2176a4f5f56605c58603794ec924a", 28778L));
        map.put("sketch/hundred/step_00.m4a", new DrawVoiceAsset("sketch/hundred/step_00.m4a", "https://media.voice-cdn.example/d6aba2a25001834816872611934/3poEyGBZCj0A.m4a", "5d85a1955b0d5c6d48c730a62228818f", 22641L));
        map.put("sketch/hundred/step_01.m4a", new DrawVoiceAsset("sketch/hundred/step_01.m4a", "https://media.voice-cdn.example/db7c4dc65001834816872835723/HKPiRHAn150A.m4a", "313493bda2c103cbcd1eab50ad382b7e", 22750L));
        map.put("sketch/hundred/step_02.m4a", new DrawVoiceAsset("sketch/hundred/step_02.m4a", "https://media.voice-cdn.example/d23b53815001834816872448214/cNZdJdgL3a8A.m4a", "1c21b82f8ea7167ab3701664b016dff3", 22910L));

        // hundred_million holds twelve keys, step_00 through step_08 plus finish, intro and
        // showcase_00, and every triple in it is distinct. Its keys begin
        // "sketch/hundred_million/", so a plain prefix test for "sketch/hundred" matches this
        // group as well as hundred.
        map.put("sketch/hundred_million/finish.m4a", new DrawVoiceAsset("sketch/hundred_million/finish.m4a", "https://media.voice-cdn.example/23e08c305001834816873649954/aYSrjQLVpcgA.m4a", "cdb2e6e46e396bdad123684ffb1ee911", 29146L));
        map.put("sketch/hundred_million/intro.m4a", new DrawVoiceAsset("sketch/hundred_million/intro.m4a", "https://media.voice-cdn.example/ddc186a65001834816872929503/NeixLi6ndysA.m4a", "f10f1f36ccc31e3de28843a05b14d243", 23065L));
        map.put("sketch/hundred_million/showcase_00.m4a", new DrawVoiceAsset("sketch/hundred_million/showcase_00.m4a", "https://media.voice-cdn.example/1a998ea15001834816873251590/1oIn3FAJwLEA.m4a", "f44e8707dae0f0344459ef29060bcd41", 28306L));
        map.put("sketch/hundred_million/step_00.m4a", new DrawVoiceAsset("sketch/hundred_million/step_00.m4a", "https://media.voice-cdn.example/db8d51a75001834816872843815/WvFQZYMy1tQA.m4a", "9b7c74efb95958b691761fa7ce9622ec", 22774L));
        map.put("sketch/hundred_million/step_01.m4a", new DrawVoiceAsset("sketch/hundred_million/step_01.m4a", "https://media.voice-cdn.example/739de9965001834816619151303/R6ppVpeUGhQA.m4a", "e15395ddd69050e566d130cbad7c840a", 23293L));
        map.put("sketch/hundred_million/step_02.m4a", new DrawVoiceAsset("sketch/hundred_million/step_02.m4a", "https://media.voice-cdn.example/d6d390e55001834816872638343/UUVwv08v34oA.m4a", "f504080a3fa74933ffa87b445727bcf4", 23197L));
        map.put("sketch/hundred_million/step_03.m4a", new DrawVoiceAsset("sketch/hundred_million/step_03.m4a", "https://media.voice-cdn.example/1c9820305001834816873308899/4qZvYAof7DMA.m4a", "ff798114fc11a8adfb460f44db320628", 23079L));
        map.put("sketch/hundred_million/step_04.m4a", new DrawVoiceAsset("sketch/hundred_million/step_04.m4a", "https://media.voice-cdn.example/d02b3b235001834816872382093/wAzyuE6ATLoA.m4a", "c5d525dad55231fe58c45b17fd8cad5d", 23359L));
        map.put("sketch/hundred_million/step_05.m4a", new DrawVoiceAsset("sketch/hundred_million/step_05.m4a", "https://media.voice-cdn.example/398a684e5001834816917269388/LnctAAOFSGYA.m4a", "246b4f31f3395d043095c8676a290eeb", 23161L));
        map.put("sketch/hundred_million/step_06.m4a", new DrawVoiceAsset("sketch/hundred_million/step_06.m4a", "https://media.voice-cdn.example/3989d6e05001834816917268222/jl2XurQyF6YA.m4a", "136a9e4fc5b7a325b0aabf7d5818355a", 23312L));
        map.put("sketch/hundred_million/step_07.m4a", new DrawVoiceAsset("sketch/hundred_million/step_07.m4a", "https://media.voice-cdn.example/d72b49c65001834816872683281/ZhM6QBmzqMcA.m4a", "f91791e2bb136b7ee61f90eeb0db0964", 22886L));
        map.put("sketch/hundred_million/step_08.m4a", new DrawVoiceAsset("sketch/hundred_million/step_08.m4a", "https://media.voice-cdn.example/738fc2495001834816619148982/tCrANWAMpAIA.m4a", "0a1f458ee48574e0dcd84a2c39fc65e1", 23172L));

        // i_b and i_s are small groups of four and five keys; i_b ends at step_00, while i_s has
        // step_00 and step_01. Their showcase_00 values, 37418 and 36739, are among the largest in
        // the table.
        map.put("sketch/i_b/finish.m4a", new DrawVoiceAsset("sketch/i_b/finish.m4a", "https://media.voice-cdn.example/9f9ee80f5001834817250055121/kVHktVtv9ZoA.m4a", "abb1d4122577f4ac76fb7b286578dbf1", 33636L));
        map.put("sketch/i_b/intro.m4a", new DrawVoiceAsset("sketch/i_b/intro.m4a", "https://media.voice-cdn.example/ab8e757e5001834817250590852/tZN7amDDKrAA.m4a", "224ee136e245e6689d512cd14d52ac0f", 28233L));
        map.put("sketch/i_b/showcase_00.m4a", new DrawVoiceAsset("sketch/i_b/showcase_00.m4a", "https://media.voice-cdn.example/7d6022cb5001834817249989215/4O7r4OEMf8YA.m4a", "954ade6ab908cecbdb851b7203db56b4", 37418L));
        map.put("sketch/i_b/step_00.m4a", new DrawVoiceAsset("sketch/i_b/step_00.m4a", "https://media.voice-cdn.example/a26ad0115001834816029023701/87EGdfCPTpQA.m4a", "40666587451e3faa294f5278ae2b988f", 16858L));

        map.put("sketch/i_s/finish.m4a", new DrawVoiceAsset("sketch/i_s/finish.m4a", "https://media.voice-cdn.example/7d60236e5001834817249989263/iHq1EwvWeXgA.m4a", "07cc2675214c411886fe306751e7ba1e", 31228L));
        map.put("sketch/i_s/intro.m4a", new DrawVoiceAsset("sketch/i_s/intro.m4a", "https://media.voice-cdn.example/b2803e0f5001834817250888949/bgSPxztDDykA.m4a", "75cf580c8b3b9109e5be8df74422eaaa", 30920L));
        map.put("sketch/i_s/showcase_00.m4a", new DrawVoiceAsset("sketch/i_s/showcase_00.m4a", "https://media.voice-cdn.example/fca2c3585001834817251711652/x5ALXOJ9Oi8A.m4a", "3ef545eabcac83bd5077e3498f45c9fd", 36739L));
        map.put("sketch/i_s/step_00.m4a", new DrawVoiceAsset("sketch/i_s/step_00.m4a", "https://media.voice-cdn.example/7af7c9ee5001834817249877294/GxOTRpYuiJ4A.m4a", "8995fd46e20692c2adeb242ebc98ffab", 27046L));
        map.put("sketch/i_s/step_01.m4a", new DrawVoiceAsset("sketch/i_s/step_01.m4a", "https://media.voice-cdn.example/7af7cdaf5001834817249877358/Se6dmgpDNW0A.m4a", "888c695833af580a0d6e591cbeb803a2", 26132L));

        // ice_cream has six keys and no shared triples. Its step values, 13949 to 16272, sit well
        // below those of its intro (27202), finish (27478) and showcase_00 (33885).
        map.put("sketch/ice_cream/finish.m4a", new DrawVoiceAsset("sketch/ice_cream/finish.m4a", "https://media.voice-cdn.example/4637d0ae5001834817673985473/gck6BpLSEmwA.m4a", "b4e0f393f7c2b71b37cdd80cc9b60c41", 27478L));
        map.put("sketch/ice_cream/intro.m4a", new DrawVoiceAsset("sketch/ice_cream/intro.m4a", "https://media.voice-cdn.example/5f05046e5001834817568639771/tSNxh2p6UJEA.m4a", "cf69479bd44054e9cf6e736a941288d6", 27202L));
        map.put("sketch/ice_cream/showcase_00.m4a", new DrawVoiceAsset("sketch/ice_cream/showcase_00.m4a", "https://media.voice-cdn.example/d74d42da5001834817705608123/kEQReZTcolwA.m4a", "30f1ac809f26f68dda3666dc10675622", 33885L));
        map.put("sketch/ice_cream/step_00.m4a", new DrawVoiceAsset("sketch/ice_cream/step_00.m4a", "https://media.voice-cdn.example/4dd34b025001834819395016923/5Ra8kgYNfEwA.m4a", "2b9dfcb29be76fd8170a3636e58dce7e", 13949L));
        map.put("sketch/ice_cream/step_01.m4a", new DrawVoiceAsset("sketch/ice_cream/step_01.m4a", "https://media.voice-cdn.example/7ddac1a65001834817674038259/Z8AmOKfV6EMA.m4a", "680e383b6fb5988777e793154643e5f2", 16051L));
        map.put("sketch/ice_cream/step_02.m4a", new DrawVoiceAsset("sketch/ice_cream/step_02.m4a", "https://media.voice-cdn.example/d0cd0e4d5001834817705379479/7UdMXRwGx1MA.m4a", "2a5e5ff6f2f1e1b73d07c331c5b8a9f8", 16272L));

        // j_b has only four keys, and its step_00 carries 62682, the largest long passed in this
        // method and about 4.7 times the smallest (13237).
        map.put("sketch/j_b/finish.m4a", new DrawVoiceAsset("sketch/j_b/finish.m4a", "https://media.voice-cdn.example/bb1fda515001834816620812131/baMx3urk6xYA.m4a", "da500424408d28e0470269cf9e9a8d96", 33568L));
        map.put("sketch/j_b/intro.m4a", new DrawVoiceAsset("sketch/j_b/intro.m4a", "https://media.voice-cdn.example/a47e6a375001834817250283135/fRYr5TCUxkAA.m4a", "aec9b95bfdd4b359520d9e2f757c0b7e", 29139L));
        map.put("sketch/j_b/showcase_00.m4a", new DrawVoiceAsset("sketch/j_b/showcase_00.m4a", "https://media.voice-cdn.example/a47e6a9c5001834817250283167/T5pkm4R57qcA.m4a", "66933f83cb8c95f18a9a735c5aef50f5", 37408L));
        map.put("sketch/j_b/step_00.m4a", new DrawVoiceAsset("sketch/j_b/step_00.m4a", "https://media.voice-cdn.example/b47836565001834816661614230/8dxdlSAUVskA.m4a", "e969764a72159ad1256c7f5d8779ffcb", 62682L));

        // j_s matches i_s in shape: five keys including step_00 and step_01, each with a distinct
        // triple.
        map.put("sketch/j_s/finish.m4a", new DrawVoiceAsset("sketch/j_s/finish.m4a", "https://media.voice-cdn.example/a229ce345001834817250184150/HFKEqvRVS9IA.m4a", "29c6ae85252d5da5161e3491544abcaa", 31130L));
        map.put("sketch/j_s/intro.m4a", new DrawVoiceAsset("sketch/j_s/intro.m4a", "https://media.voice-cdn.example/bb6a723f5001834816620856245/uOlVGnLQF24A.m4a", "928a6cb3049b5f0fe41b2509a958c4da", 31197L));
        map.put("sketch/j_s/showcase_00.m4a", new DrawVoiceAsset("sketch/j_s/showcase_00.m4a", "https://media.voice-cdn.example/f1448f785001834817251257170/BbYuasnj5CgA.m4a", "7cab438329041e3679ca8e75199362b9", 37744L));
        map.put("sketch/j_s/step_00.m4a", new DrawVoiceAsset("sketch/j_s/step_00.m4a", "https://media.voice-cdn.example/a8f38ed75001834817250455224/XQByjFMI8V8A.m4a", "dc3fa20ac0d9119db15c6343fbb93be3", 42621L));
        map.put("sketch/j_s/step_01.m4a", new DrawVoiceAsset("sketch/j_s/step_01.m4a", "https://media.voice-cdn.example/0184f25d5001834817251944262/KjqszK6oq64A.m4a", "00f6764938ad2d091b1f1cdbd05d77cb", 28736L));

        // jacket has nine keys. step_00 and step_01 share one triple (13309), so with the shared
        // pair further down, four of its six step paths resolve to just two files.
        map.put("sketch/jacket/finish.m4a", new DrawVoiceAsset("sketch/jacket/finish.m4a", "https://media.voice-cdn.example/a66a5ab75001834817250329503/aLw5KnhAqZgA.m4a", "ecf1dbdb0384613ec27f372e8e3e933c", 25603L));
        map.put("sketch/jacket/intro.m4a", new DrawVoiceAsset("sketch/jacket/intro.m4a", "https://media.voice-cdn.example/a47d52385001834817250281192/gahflaINXUsA.m4a", "ac7852eec18969dce209d3a9f7b80263", 26112L));
        map.put("sketch/jacket/showcase_00.m4a", new DrawVoiceAsset("sketch/jacket/showcase_00.m4a", "https://media.voice-cdn.example/f15361575001834817251261228/qWG2zaEBkfkA.m4a", "872b06910f628959408bb4c6698bf7ea", 32148L));
        map.put("sketch/jacket/step_00.m4a", new DrawVoiceAsset("sketch/jacket/step_00.m4a", "https://media.voice-cdn.example/f1548ba15001834817251263668/7ND3jui5W7EA.m4a", "dea7b87797707b5e279acf13f372a7c2", 13309L));
        map.put("sketch/jacket/step_01.m4a", new DrawVoiceAsset("sketch/jacket/step_01.m4a", "https://media.voice-cdn.example/f1548ba15001834817251263668/7ND3jui5W7EA.m4a", "dea7b87797707b5e279acf13f372a7c2", 13309L));
        map.put("sketch/jacket/step_02.m4a", new DrawVoiceAsset("sketch/jacket/step_02.m4a", "https://media.voice-cdn.example/b48c6fe35001834817250947752/hXYxYn7nACAA.m4a", "2c7fae2517c87354c5a74d9a6af5787d", 13370L));
        map.put("sketch/jacket/step_03.m4a", new DrawVoiceAsset("sketch/jacket/step_03.m4a", "https://media.voice-cdn.example/b8dd68215001834816620723578/0GkATOEOwzAA.m4a", "1e3cdd877fcfcf63bd85a504a6f3ad9b", 15363L));
        // step_04 and step_05 reuse the hovercraft step_11 triple (14286), so editing that
        // hovercraft line alone would split them from it.
        map.put("sketch/jacket/step_04.m4a", new DrawVoiceAsset("sketch/jacket/step_04.m4a", "https://media.voice-cdn.example/0175971d5001834817251939213/QjF7eU6zIloA.m4a", "3b4bcb5bfc38f252c639609bce584b33", 14286L));
        map.put("sketch/jacket/step_05.m4a", new DrawVoiceAsset("sketch/jacket/step_05.m4a", "https://media.voice-cdn.example/0175971d5001834817251939213/QjF7eU6zIloA.m4a", "3b4bcb5bfc38f252c639609bce584b33", 14286L));

        // jeep has nine keys: step_00 and step_01 share one triple (22619), step_02 and step_03
        // share another (13522), and step_04 and step_05 each have their own.
        map.put("sketch/jeep/finish.m4a", new DrawVoiceAsset("sketch/jeep/finish.m4a", "https://media.voice-cdn.example/8851021f5001834816776044262/GISI3kPkHDsA.m4a", "0b3f6d8794325bbe84e9d4ac0b65a209", 27302L));
        map.put("sketch/jeep/intro.m4a", new DrawVoiceAsset("sketch/jeep/intro.m4a", "https://media.voice-cdn.example/986d30065001834816776711277/l8i0aAHSQL0A.m4a", "1aa06fc012ee94c1b5fa7565b9205122", 27471L));
        map.put("sketch/jeep/showcase_00.m4a", new DrawVoiceAsset("sketch/jeep/showcase_00.m4a", "https://media.voice-cdn.example/da1830855001834816777261707/2giAEJ2X6z4A.m4a", "6ec53f01780c22ab38cdc110ce98828a", 33529L));
        map.put("sketch/jeep/step_00.m4a", new DrawVoiceAsset("sketch/jeep/step_00.m4a", "https://media.voice-cdn.example/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        map.put("sketch/jeep/step_01.m4a", new DrawVoiceAsset("sketch/jeep/step_01.m4a", "https://media.voice-cdn.example/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        map.put("sketch/jeep/step_02.m4a", new DrawVoiceAsset("sketch/jeep/step_02.m4a", "https://media.voice-cdn.example/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        map.put("sketch/jeep/step_03.m4a", new DrawVoiceAsset("sketch/jeep/step_03.m4a", "https://media.voice-cdn.example/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        map.put("sketch/jeep/step_04.m4a", new DrawVoiceAsset("sketch/jeep/step_04.m4a", "https://media.voice-cdn.example/34ca29ad5001834816618777682/nRJTfrekJpQA.m4a", "a58341ea854821c9188523da9407863d", 22908L));
        map.put("sketch/jeep/step_05.m4a", new DrawVoiceAsset("sketch/jeep/step_05.m4a", "https://media.voice-cdn.example/dc03f2dd5001834816777307023/8YRa6lIoVMgA.m4a", "485d6b4b6b6dc2323fe94c0ff3b16c09", 22729L));

        // jellyfish has nine keys: step_01 and step_02 share a triple (13609), step_04 and step_05
        // share another (22894), and step_00 and step_03 stand alone.
        map.put("sketch/jellyfish/finish.m4a", new DrawVoiceAsset("sketch/jellyfish/finish.m4a", "https://media.voice-cdn.example/5b4610a15001834816415338475/aHco7ov2i28A.m4a", "6bb51d0c0a3888e87764ab4f6972f35b", 25075L));
        map.put("sketch/jellyfish/intro.m4a", new DrawVoiceAsset("sketch/jellyfish/intro.m4a", "https://media.voice-cdn.example/5beb92265001834816480848355/dAO7wn9r6akA.m4a", "364d2a9bac5675353626c6a201c15157", 23068L));
        map.put("sketch/jellyfish/showcase_00.m4a", new DrawVoiceAsset("sketch/jellyfish/showcase_00.m4a", "https://media.voice-cdn.example/649b36e75001834816415739269/12un75WXgnsA.m4a", "73d2c228071f1ff8cc36576e81bf9134", 31238L));
        map.put("sketch/jellyfish/step_00.m4a", new DrawVoiceAsset("sketch/jellyfish/step_00.m4a", "https://media.voice-cdn.example/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        map.put("sketch/jellyfish/step_01.m4a", new DrawVoiceAsset("sketch/jellyfish/step_01.m4a", "https://media.voice-cdn.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/jellyfish/step_02.m4a", new DrawVoiceAsset("sketch/jellyfish/step_02.m4a", "https://media.voice-cdn.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/jellyfish/step_03.m4a", new DrawVoiceAsset("sketch/jellyfish/step_03.m4a", "https://media.voice-cdn.example/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        map.put("sketch/jellyfish/step_04.m4a", new DrawVoiceAsset("sketch/jellyfish/step_04.m4a", "https://media.voice-cdn.example/aacbb2005001834816416468118/9M7zurCx4O4A.m4a", "42a9dc143024a4b8a5119ea78db1d518", 22894L));
        map.put("sketch/jellyfish/step_05.m4a", new DrawVoiceAsset("sketch/jellyfish/step_05.m4a", "https://media.voice-cdn.example/aacbb2005001834816416468118/9M7zurCx4O4A.m4a", "42a9dc143024a4b8a5119ea78db1d518", 22894L));

        // jump_rope gets only its finish key from this method; any other jump_rope path receives
        // no entry from this call.
        map.put("sketch/jump_rope/finish.m4a", new DrawVoiceAsset("sketch/jump_rope/finish.m4a", "https://media.voice-cdn.example/facf88455001834817251687473/h7MH1GNmtowA.m4a", "950ddf0f63f08361b51a401c9b8f1079", 25423L));
    }

    /**
     * Accepts a map of String to String, but the body is empty, so a call never reads or changes
     * the map and does not throw, even when given null.
     */
    static void addDefaults(Map<String, String> map) {
    }
}
