/*
 * Fills caller-supplied maps with fixed voice-clip data for drawing lessons, and keeps no state of
 * its own. addClipEntries maps each relative clip path under "sketch/" to a new DrawVoiceAsset
 * built from that same path, a remote .m4a URL, a 32-character hex string and a long.
 * addShowcaseLabels maps a key from VoiceCatalog6.transcriptKey, built from a subject id and its
 * spoken prompt, to that subject's showcase_00 clip path. Both methods only call put on the map
 * they are given, so the caller owns the map and chooses when and in what order to call them. A
 * key already present is silently replaced. The subjects in the two methods do not overlap: clip
 * entries run from bicycle to box_truck, showcase labels from lake_boat to rain.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Package-private and final, with no fields, so code outside com.renriren.draw.voice cannot call
 * it and the only effect of any call is the puts into the argument map.
 */
final class SketchVoiceIndex {
    /**
     * The private constructor stops instances from being made, since every member is static and
     * there is no per-instance state to hold.
     */
    private SketchVoiceIndex() {
    }

    /**
     * Adds exactly 100 entries, one put per clip, with no loop or computation; every key is
     * distinct, so a map that starts empty ends with 100 keys. A null map throws
     * NullPointerException, and an unmodifiable one throws UnsupportedOperationException at the
     * first put, before anything is stored. put returns the previous value, which is ignored, so a
     * caller that pre-filled a path loses its value without notice. Keys are written in
     * alphabetical order of subject and then clip name; a HashMap does not keep that order, and
     * lookups never depend on it.
     */
    static void addClipEntries(Map<String, DrawVoiceAsset> out) {
        // Every entry repeats its map key as the first constructor argument, so a new entry should
        // follow the same pattern to match the rest. Bicycle has only step_00 to step_08, with no
        // intro, finish or showcase entry. Steps 00 to 03 get identical URL, hex string and
        // 22619L. For example, a lookup of "sketch/bicycle/step_02.m4a" yields an object built
        // from the same three values as step_00, although each put creates its own DrawVoiceAsset
        // instance.
        out.put("sketch/bicycle/step_00.m4a", new DrawVoiceAsset("sketch/bicycle/step_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2", 22619L));
        // Same three trailing arguments as step_00. Changing the URL here alone makes step_01
        // differ from its neighbours, because nothing links the four puts.
        out.put("sketch/bicycle/step_01.m4a", new DrawVoiceAsset("sketch/bicycle/step_01.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2", 22619L));
        out.put("sketch/bicycle/step_02.m4a", new DrawVoiceAsset("sketch/bicycle/step_02.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2", 22619L));
        out.put("sketch/bicycle/step_03.m4a", new DrawVoiceAsset("sketch/bicycle/step_03.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                "da317b897f1599795a45a158ad2ff9a2", 22619L));
        // Steps 04 and 05 share a second source with 22688L, so the nine bicycle steps use only
        // five distinct URLs.
        out.put("sketch/bicycle/step_04.m4a", new DrawVoiceAsset("sketch/bicycle/step_04.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/d54c52dc5001834816777046121/HhbxJJz4CAIA.m4a",
                "a5e490d6d7e36e1f6cde50947b883a66", 22688L));
        out.put("sketch/bicycle/step_05.m4a", new DrawVoiceAsset("sketch/bicycle/step_05.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/d54c52dc5001834816777046121/HhbxJJz4CAIA.m4a",
                "a5e490d6d7e36e1f6cde50947b883a66", 22688L));
        // Steps 06, 07 and 08 each have their own URL, hex string and long; none is reused
        // elsewhere in the method.
        out.put("sketch/bicycle/step_06.m4a", new DrawVoiceAsset("sketch/bicycle/step_06.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/968916945001834816776679845/aCbCZC3VfEAA.m4a",
                "72fb14174ae5dbfff8401e1890816c94", 23424L));
        out.put("sketch/bicycle/step_07.m4a", new DrawVoiceAsset("sketch/bicycle/step_07.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/d7c755c55001834816777169214/t1d9tvKashIA.m4a",
                "6e6b265026c46fbf68c519375dc0d537", 22593L));
        out.put("sketch/bicycle/step_08.m4a", new DrawVoiceAsset("sketch/bicycle/step_08.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/88a9e3e15001834816776091532/CCgP4VDfn4cA.m4a",
                "d388a07b7a5e63a5c44d53dc94ade5b0", 22843L));
        // The billion group has 13 entries: finish, intro, showcase_00 and step_00 to step_09.
        // Alphabetical key order places finish and intro before the steps. Unlike bicycle, every
        // billion entry has its own URL, so no two keys in this group produce equal arguments.
        out.put("sketch/billion/finish.m4a", new DrawVoiceAsset("sketch/billion/finish.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/d23ad4475001834816872447545/DEcguGYca6wA.m4a",
                "b6ece59381f89f77a2cd823828ac44e1", 25224L));
        out.put("sketch/billion/intro.m4a", new DrawVoiceAsset("sketch/billion/intro.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/16137b265001834816873071892/403YmaVh51wA.m4a",
                "85059bc6959a868a32219a0e607d6d86", 23161L));
        // showcase_00 is the only showcase clip for billion. Its key follows the same
        // "sketch/<subject>/showcase_00.m4a" form that addShowcaseLabels uses for its values.
        out.put("sketch/billion/showcase_00.m4a", new DrawVoiceAsset("sketch/billion/showcase_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/73904a2c5001834816619149867/3b4cALAOQ18A.m4a",
                "385f3e821ca67744f354dbc77031438c", 30733L));
        // Step numbers are two digits with a leading zero, so "step_09" precedes finish only in
        // lesson order, not in string order. A tenth step would need "step_10", not "step_9", to
        // match this scheme.
        out.put("sketch/billion/step_00.m4a", new DrawVoiceAsset("sketch/billion/step_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/db8d51a75001834816872843815/WvFQZYMy1tQA.m4a",
                "9b7c74efb95958b691761fa7ce9622ec", 22774L));
        out.put("sketch/billion/step_01.m4a", new DrawVoiceAsset("sketch/billion/step_01.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/739de9965001834816619151303/R6ppVpeUGhQA.m4a",
                "e15395ddd69050e566d130cbad7c840a", 23293L));
        out.put("sketch/billion/step_02.m4a", new DrawVoiceAsset("sketch/billion/step_02.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/d6d390e55001834816872638343/UUVwv08v34oA.m4a",
                "f504080a3fa74933ffa87b445727bcf4", 23197L));
        out.put("sketch/billion/step_03.m4a", new DrawVoiceAsset("sketch/billion/step_03.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/1c9820305001834816873308899/4qZvYAof7DMA.m4a",
                "ff798114fc11a8adfb460f44db320628", 23079L));
        out.put("sketch/billion/step_04.m4a", new DrawVoiceAsset("sketch/billion/step_04.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/d02b3b235001834816872382093/wAzyuE6ATLoA.m4a",
                "c5d525dad55231fe58c45b17fd8cad5d", 23359L));
        out.put("sketch/billion/step_05.m4a", new DrawVoiceAsset("sketch/billion/step_05.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/398a684e5001834816917269388/LnctAAOFSGYA.m4a",
                "246b4f31f3395d043095c8676a290eeb", 23161L));
        out.put("sketch/billion/step_06.m4a", new DrawVoiceAsset("sketch/billion/step_06.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/3989d6e05001834816917268222/jl2XurQyF6YA.m4a",
                "136a9e4fc5b7a325b0aabf7d5818355a", 23312L));
        out.put("sketch/billion/step_07.m4a", new DrawVoiceAsset("sketch/billion/step_07.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/d72b49c65001834816872683281/ZhM6QBmzqMcA.m4a",
                "f91791e2bb136b7ee61f90eeb0db0964", 22886L));
        out.put("sketch/billion/step_08.m4a", new DrawVoiceAsset("sketch/billion/step_08.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/738fc2495001834816619148982/tCrANWAMpAIA.m4a",
                "0a1f458ee48574e0dcd84a2c39fc65e1", 23172L));
        // step_09 is the highest step number in the whole method; other subjects stop at step_08
        // or lower.
        out.put("sketch/billion/step_09.m4a", new DrawVoiceAsset("sketch/billion/step_09.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/1ca6664a5001834816873311998/ort0i82qeD0A.m4a",
                "1e90b054b54990d881f4bfd51e9d777d", 22917L));
        // Blackboard has six entries: finish, intro, showcase_00 and three steps, all with
        // distinct URLs. The step clips' long values range from 13497L to 23292L; each constructor
        // call takes them as written.
        out.put("sketch/blackboard/finish.m4a", new DrawVoiceAsset("sketch/blackboard/finish.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/8e0b46695001834817674719571/9CMXtnyHTz4A.m4a",
                "b199688f1a88605077af863da1bc2407", 25845L));
        out.put("sketch/blackboard/intro.m4a", new DrawVoiceAsset("sketch/blackboard/intro.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/5f045a285001834817568638064/g3gXJrMpM7kA.m4a",
                "71317d18be58a0f7aeadb630d786f566", 23222L));
        out.put("sketch/blackboard/showcase_00.m4a", new DrawVoiceAsset("sketch/blackboard/showcase_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/418f39da5001834817673788979/va9HBO5RMAIA.m4a",
                "02e2385b2576b396f60b4aa5aa2df3e2", 31775L));
        out.put("sketch/blackboard/step_00.m4a", new DrawVoiceAsset("sketch/blackboard/step_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/89cbeb0f5001834817674576738/toL13qvmoAwA.m4a",
                "dc285411b21a9487f838cc1d8a58a046", 19315L));
        out.put("sketch/blackboard/step_01.m4a", new DrawVoiceAsset("sketch/blackboard/step_01.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/82a9d8435001834817674259413/3DNFkWcCM3kA.m4a",
                "3af1f4102d0200fb59e26ce7f914ec47", 13497L));
        out.put("sketch/blackboard/step_02.m4a", new DrawVoiceAsset("sketch/blackboard/step_02.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/90cad4b05001834817674875665/VAzYsIRmjmoA.m4a",
                "7d6bea86124e1d074dd15263139956cc", 23292L));
        // Blimp has 11 entries with two shared sources. Steps 00, 01, 06 and 07 all pass the same
        // URL, hex string and 13449L, and steps 03 and 04 share another with 13603L. For example,
        // resolving step_07 gives the same arguments as step_00, while step_02 and step_05 each
        // have their own.
        out.put("sketch/blimp/finish.m4a", new DrawVoiceAsset("sketch/blimp/finish.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/b49bb51c5001834817250952245/sDztwP5AIFUA.m4a",
                "8ccab58f80aa843f4a7a9fee2d51c075", 26320L));
        out.put("sketch/blimp/intro.m4a", new DrawVoiceAsset("sketch/blimp/intro.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/0173fa5e5001834817251936406/rkaRXqHkvesA.m4a",
                "9eb0d6b57462d81a961033cf5c3e6002", 23462L));
        out.put("sketch/blimp/showcase_00.m4a", new DrawVoiceAsset("sketch/blimp/showcase_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a22946195001834817250183255/AMuazMETmvYA.m4a",
                "740525d5b0eddc1ffb24828316ea794f", 30584L));
        // First of the four blimp steps that share one source; the other three repeat these exact
        // strings and long.
        out.put("sketch/blimp/step_00.m4a", new DrawVoiceAsset("sketch/blimp/step_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/ad7733245001834819396817042/Ai0unCtniy0A.m4a",
                "1352c8cc604633c7b61c862417dc7244", 13449L));
        out.put("sketch/blimp/step_01.m4a", new DrawVoiceAsset("sketch/blimp/step_01.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/ad7733245001834819396817042/Ai0unCtniy0A.m4a",
                "1352c8cc604633c7b61c862417dc7244", 13449L));
        out.put("sketch/blimp/step_02.m4a", new DrawVoiceAsset("sketch/blimp/step_02.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/7e74da235001834816080369970/rqOiSRcojboA.m4a",
                "27b8ac15aa08b1e6d15b98668c9a2c41", 22712L));
        // Steps 03 and 04 form a separate shared pair; step_05 below switches to a different URL
        // again.
        out.put("sketch/blimp/step_03.m4a", new DrawVoiceAsset("sketch/blimp/step_03.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/2fe3fd435001834817248913536/2AL6A6pEAi8A.m4a",
                "026ad9837766418e488d0122e2740329", 13603L));
        out.put("sketch/blimp/step_04.m4a", new DrawVoiceAsset("sketch/blimp/step_04.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/2fe3fd435001834817248913536/2AL6A6pEAi8A.m4a",
                "026ad9837766418e488d0122e2740329", 13603L));
        out.put("sketch/blimp/step_05.m4a", new DrawVoiceAsset("sketch/blimp/step_05.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/f1661f995001834817251272813/oAiEAf5F21YA.m4a",
                "5bff7f63612efa00be72ad3af910a9d1", 22908L));
        // The shared source returns for steps 06 and 07 after step_05's own clip, so the sharing
        // is not a single contiguous run.
        out.put("sketch/blimp/step_06.m4a", new DrawVoiceAsset("sketch/blimp/step_06.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/ad7733245001834819396817042/Ai0unCtniy0A.m4a",
                "1352c8cc604633c7b61c862417dc7244", 13449L));
        out.put("sketch/blimp/step_07.m4a", new DrawVoiceAsset("sketch/blimp/step_07.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/ad7733245001834819396817042/Ai0unCtniy0A.m4a",
                "1352c8cc604633c7b61c862417dc7244", 13449L));
        // Blueberry has 11 entries. Steps 03 to 05 pass identical arguments ending in 13528L, and
        // steps 06 to 07 pass another identical set ending in 22672L. Steps 00, 01 and 02 each
        // have their own URL.
        out.put("sketch/blueberry/finish.m4a", new DrawVoiceAsset("sketch/blueberry/finish.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/762a74ce5001834817249659728/qXhMTUJhoyUA.m4a",
                "63c2c7e56112f3f5b7029fc33a369f01", 24900L));
        out.put("sketch/blueberry/intro.m4a", new DrawVoiceAsset("sketch/blueberry/intro.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bb79493e5001834816620860465/bb62jZPZil4A.m4a",
                "fe9126bf5c01185d8ff0305aa7c7c9be", 25257L));
        out.put("sketch/blueberry/showcase_00.m4a", new DrawVoiceAsset("sketch/blueberry/showcase_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/714577655001834817249421759/deANkL1ofZwA.m4a",
                "1f11c8d124c969f95e2cb9a42071b804", 31005L));
        out.put("sketch/blueberry/step_00.m4a", new DrawVoiceAsset("sketch/blueberry/step_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a91a07095001834817250479758/n7uATHtZLs4A.m4a",
                "63ec550521e51e196a39ca346f4e5e95", 17016L));
        out.put("sketch/blueberry/step_01.m4a", new DrawVoiceAsset("sketch/blueberry/step_01.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a66a64475001834817250329789/Af466VELpZAA.m4a",
                "07f23925c4669be63fa10acd4fd97584", 17494L));
        out.put("sketch/blueberry/step_02.m4a", new DrawVoiceAsset("sketch/blueberry/step_02.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bb1f51ef5001834816620811211/K51ZDEplcgYA.m4a",
                "372defc40604a7c40533f93d2ce875ab", 23152L));
        // First of three blueberry steps with the same arguments; editing one put changes only
        // that key's object.
        out.put("sketch/blueberry/step_03.m4a", new DrawVoiceAsset("sketch/blueberry/step_03.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/ba9d53ff5001834819471222881/dPyBeYjHuhcA.m4a",
                "4d2940f85c737616450c15dff1bbef64", 13528L));
        out.put("sketch/blueberry/step_04.m4a", new DrawVoiceAsset("sketch/blueberry/step_04.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/ba9d53ff5001834819471222881/dPyBeYjHuhcA.m4a",
                "4d2940f85c737616450c15dff1bbef64", 13528L));
        out.put("sketch/blueberry/step_05.m4a", new DrawVoiceAsset("sketch/blueberry/step_05.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/ba9d53ff5001834819471222881/dPyBeYjHuhcA.m4a",
                "4d2940f85c737616450c15dff1bbef64", 13528L));
        // Steps 06 and 07 close the blueberry group with a shared source of their own.
        out.put("sketch/blueberry/step_06.m4a", new DrawVoiceAsset("sketch/blueberry/step_06.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a87585c15001834816416366608/WNVUSSa7BL8A.m4a",
                "bb314903d2fcf6aa3fe3d6cdb0bc5baf", 22672L));
        out.put("sketch/blueberry/step_07.m4a", new DrawVoiceAsset("sketch/blueberry/step_07.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a87585c15001834816416366608/WNVUSSa7BL8A.m4a",
                "bb314903d2fcf6aa3fe3d6cdb0bc5baf", 22672L));
        // Boat has six entries. step_00 and step_02 share a URL, hex string and 14004L, while
        // step_01 between them has a different source. The pairing therefore skips a step, unlike
        // the contiguous runs in other groups.
        out.put("sketch/boat/finish.m4a", new DrawVoiceAsset("sketch/boat/finish.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bb0d4a595001834816620801609/LAejekUGgdgA.m4a",
                "b97e6d5ce44e6cc84c753f638936bf83", 24768L));
        out.put("sketch/boat/intro.m4a", new DrawVoiceAsset("sketch/boat/intro.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/762a7d485001834817249659920/x40D7NGWd84A.m4a",
                "91ed2675d15277a24241efd63eee15a2", 25980L));
        out.put("sketch/boat/showcase_00.m4a", new DrawVoiceAsset("sketch/boat/showcase_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/7d4d02eb5001834817249977641/EYUVG4Hs9TgA.m4a",
                "af32426546f8a517bf084df5d7a000b8", 31389L));
        // Same arguments as step_02 below; step_01 in between carries a different source.
        out.put("sketch/boat/step_00.m4a", new DrawVoiceAsset("sketch/boat/step_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/7cf2738c5001834817249927179/PDuQaZAY89oA.m4a",
                "3929aca02bd65379fd9becc040c72cbb", 14004L));
        out.put("sketch/boat/step_01.m4a", new DrawVoiceAsset("sketch/boat/step_01.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/34b297665001834819102277599/iIpKp68TbygA.m4a",
                "e83f2dedb34e2c7a5fa266e1ca2db070", 17099L));
        out.put("sketch/boat/step_02.m4a", new DrawVoiceAsset("sketch/boat/step_02.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/7cf2738c5001834817249927179/PDuQaZAY89oA.m4a",
                "3929aca02bd65379fd9becc040c72cbb", 14004L));
        // Bok_choy has eight entries, with steps 00 to 04. Steps 01, 02 and 03 repeat one source
        // ending in 15478L, and step_00 and step_04 each have their own.
        out.put("sketch/bok_choy/finish.m4a", new DrawVoiceAsset("sketch/bok_choy/finish.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/4627e06d5001834817673979217/Hko9zInoDJMA.m4a",
                "34219ecb7f6705710a05a55e8003d6ea", 25139L));
        out.put("sketch/bok_choy/intro.m4a", new DrawVoiceAsset("sketch/bok_choy/intro.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/419f97a85001834817673795450/PIxY028VAOsA.m4a",
                "3c60785d808bdd7406f24f790031c8d3", 25521L));
        out.put("sketch/bok_choy/showcase_00.m4a", new DrawVoiceAsset("sketch/bok_choy/showcase_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/33573a425001834817673153861/8M0Dg03SBa0A.m4a",
                "79859c8e80b1a54f435478b5bcfaa69c", 31566L));
        out.put("sketch/bok_choy/step_00.m4a", new DrawVoiceAsset("sketch/bok_choy/step_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a389f42c5001834819491937933/dWYvUt6a5zoA.m4a",
                "65335ebad02b5d64425b9a64860831fd", 16463L));
        // First of three identical bok_choy step entries; the run ends at step_03.
        out.put("sketch/bok_choy/step_01.m4a", new DrawVoiceAsset("sketch/bok_choy/step_01.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/5f121cc35001834817568640390/OetcZaXnkzkA.m4a",
                "7399d2bee61b5be77b5969274f4bdb15", 15478L));
        out.put("sketch/bok_choy/step_02.m4a", new DrawVoiceAsset("sketch/bok_choy/step_02.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/5f121cc35001834817568640390/OetcZaXnkzkA.m4a",
                "7399d2bee61b5be77b5969274f4bdb15", 15478L));
        out.put("sketch/bok_choy/step_03.m4a", new DrawVoiceAsset("sketch/bok_choy/step_03.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/5f121cc35001834817568640390/OetcZaXnkzkA.m4a",
                "7399d2bee61b5be77b5969274f4bdb15", 15478L));
        out.put("sketch/bok_choy/step_04.m4a", new DrawVoiceAsset("sketch/bok_choy/step_04.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/7ff9bf075001834817674108991/IuYgXnsAhY4A.m4a",
                "ea58befbed267407651d0f249635807e", 24806L));
        // Book has five entries with only two steps, step_00 and step_01. All five have distinct
        // URLs, so there is no shared source in this group.
        out.put("sketch/book/finish.m4a", new DrawVoiceAsset("sketch/book/finish.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/800990625001834817674114467/KuIAgBXdva0A.m4a",
                "85801fa1cbe3281f63fced3bc1d928c2", 25100L));
        out.put("sketch/book/intro.m4a", new DrawVoiceAsset("sketch/book/intro.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/5f04800f5001834817568638935/vecipeUXUwcA.m4a",
                "13ef8725bf570ba69e94f349c183e823", 23274L));
        out.put("sketch/book/showcase_00.m4a", new DrawVoiceAsset("sketch/book/showcase_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/45db28c95001834817673931567/eU6DbyFHVLYA.m4a",
                "fdd6dcea9b0074b3f82720aaba4dcd60", 31480L));
        out.put("sketch/book/step_00.m4a", new DrawVoiceAsset("sketch/book/step_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/5f04fb885001834817568639540/CBDJEOZjdm4A.m4a",
                "49f821bbfcf96c1dcc39184a67674e46", 17331L));
        out.put("sketch/book/step_01.m4a", new DrawVoiceAsset("sketch/book/step_01.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/463595e25001834817673981213/C7tMZfucQ0QA.m4a",
                "4b70c179423776ee17f56fdf42922265", 17112L));
        // Boot also has five entries with two steps and distinct URLs. Subjects differ in step
        // count, so any code that walks steps must not assume a fixed number per subject.
        out.put("sketch/boot/finish.m4a", new DrawVoiceAsset("sketch/boot/finish.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a67788d75001834817250330664/a9OIUYYrdoAA.m4a",
                "edee54144f7db38a4775cd7aeba366c1", 25365L));
        out.put("sketch/boot/intro.m4a", new DrawVoiceAsset("sketch/boot/intro.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/290bfa885001834817248639446/Q7XX2WOnRjUA.m4a",
                "8b9c71920f6d7f8d2696654760b1b451", 22192L));
        out.put("sketch/boot/showcase_00.m4a", new DrawVoiceAsset("sketch/boot/showcase_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/7b06b5ef5001834817249881993/OdGfSfFejaEA.m4a",
                "792ba09b1d8c83f0ec98e4873751aeb1", 30467L));
        out.put("sketch/boot/step_00.m4a", new DrawVoiceAsset("sketch/boot/step_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/5bf800735001834819395639488/nauWZ1uSpMkA.m4a",
                "631684e7eed938e747fc4cb7bfd96c18", 16635L));
        out.put("sketch/boot/step_01.m4a", new DrawVoiceAsset("sketch/boot/step_01.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/1db7ad9d5001834817248180138/dmGhuPwQveIA.m4a",
                "879f43647b8854c2ca54a23b848528d6", 22751L));
        // Bow_tie has six entries; steps 01 and 02 share a URL and 15424L, while step_00 has its
        // own.
        out.put("sketch/bow_tie/finish.m4a", new DrawVoiceAsset("sketch/bow_tie/finish.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/9f9ef97d5001834817250055558/gGQqzEnLYe0A.m4a",
                "05fddf98fc4bb86ed405ac4e4d499bce", 24914L));
        out.put("sketch/bow_tie/intro.m4a", new DrawVoiceAsset("sketch/bow_tie/intro.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a229cdb95001834817250184119/O4shispz1AMA.m4a",
                "9abc01ed7357af83adb55dea729ad8fe", 22825L));
        out.put("sketch/bow_tie/showcase_00.m4a", new DrawVoiceAsset("sketch/bow_tie/showcase_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/a677959e5001834817250330968/MPb1KdheooYA.m4a",
                "a5abca6ead4aa9d5afd4ecf9bcfceda7", 30849L));
        out.put("sketch/bow_tie/step_00.m4a", new DrawVoiceAsset("sketch/bow_tie/step_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/ec72c2075001834817251031100/iuumbEartk4A.m4a",
                "941cc518e4cb0a07e17c211155f47247", 19474L));
        out.put("sketch/bow_tie/step_01.m4a", new DrawVoiceAsset("sketch/bow_tie/step_01.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/78b208065001834817249782543/sds10mZA3MMA.m4a",
                "13841b2f26245214e3d6cd0e7358c9e9", 15424L));
        out.put("sketch/bow_tie/step_02.m4a", new DrawVoiceAsset("sketch/bow_tie/step_02.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/78b208065001834817249782543/sds10mZA3MMA.m4a",
                "13841b2f26245214e3d6cd0e7358c9e9", 15424L));
        // Bowling has seven entries. Steps 00, 01 and 03 share one source ending in 14334L, and
        // step_02 between them uses a different one ending in 15451L.
        out.put("sketch/bowling/finish.m4a", new DrawVoiceAsset("sketch/bowling/finish.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/ad7827bb5001834817250632924/FDxz7h3R9zUA.m4a",
                "0091a413c6336f4ba4bac7cfe002687c", 26931L));
        out.put("sketch/bowling/intro.m4a", new DrawVoiceAsset("sketch/bowling/intro.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/7af863165001834817249878598/5qbR9qdtpYsA.m4a",
                "8cb94dc67ae5c17053d643fadc7d4ffd", 24658L));
        out.put("sketch/bowling/showcase_00.m4a", new DrawVoiceAsset("sketch/bowling/showcase_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/b8a76efd5001834817304644077/xdyEfueYqm4A.m4a",
                "16c2f03eeae8bf485990ab11ea72e7bd", 32747L));
        out.put("sketch/bowling/step_00.m4a", new DrawVoiceAsset("sketch/bowling/step_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bb1f703e5001834816620811955/jhgxS0wTgHYA.m4a",
                "ca1c878d74abc723f8a87e9f4134d279", 14334L));
        out.put("sketch/bowling/step_01.m4a", new DrawVoiceAsset("sketch/bowling/step_01.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bb1f703e5001834816620811955/jhgxS0wTgHYA.m4a",
                "ca1c878d74abc723f8a87e9f4134d279", 14334L));
        out.put("sketch/bowling/step_02.m4a", new DrawVoiceAsset("sketch/bowling/step_02.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/b8dd5eb65001834816620723306/uPB9ecrA9oAA.m4a",
                "ad97a77b46129093aa24af11536d9f1f", 15451L));
        // step_03 goes back to the source used by steps 00 and 01.
        out.put("sketch/bowling/step_03.m4a", new DrawVoiceAsset("sketch/bowling/step_03.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/bb1f703e5001834816620811955/jhgxS0wTgHYA.m4a",
                "ca1c878d74abc723f8a87e9f4134d279", 14334L));
        // Box has six entries, each with its own URL; "box" sorts before "box_truck", so it comes
        // first.
        out.put("sketch/box/finish.m4a", new DrawVoiceAsset("sketch/box/finish.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/9c8470d15001834818918855369/zSKzbAvsyxkA.m4a",
                "713e5a558f4b4a9beaaf640dccb1d32f", 25093L));
        out.put("sketch/box/intro.m4a", new DrawVoiceAsset("sketch/box/intro.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/e2c9c24c5001834818919599214/InzxWhOaamoA.m4a",
                "fbaf4e4a51b08ebdc87e8f2e1d635d11", 22973L));
        out.put("sketch/box/showcase_00.m4a", new DrawVoiceAsset("sketch/box/showcase_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/e0199b475001834818919448414/t5KRrn0xQqsA.m4a",
                "1673d53280ca8484484d8b986a1817e0", 30557L));
        out.put("sketch/box/step_00.m4a", new DrawVoiceAsset("sketch/box/step_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/9a2e3fee5001834818918753729/iKRpGfJalIkA.m4a",
                "e1faebe3c4ace69c5d42dc46157e1a47", 23439L));
        out.put("sketch/box/step_01.m4a", new DrawVoiceAsset("sketch/box/step_01.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/5c17ce875001834819395651491/1FjbsDjrfTcA.m4a",
                "b7a705202252d0811a6ac14865a4e4a4", 23368L));
        out.put("sketch/box/step_02.m4a", new DrawVoiceAsset("sketch/box/step_02.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/e0081cf05001834818919439792/Uupb6AYKih4A.m4a",
                "4a4cf3e0cd557693cd48f1c7e581bd1b", 23132L));
        // Box_truck is the last group, with seven entries. Steps 00 and 01 share a source ending
        // in 13701L, and steps 02 and 03 each have their own. Its finish, intro and showcase_00
        // longs (30558L, 29915L, 35873L) are the largest in the method; they are stored as
        // written, with nothing here checking them.
        out.put("sketch/box_truck/finish.m4a", new DrawVoiceAsset("sketch/box_truck/finish.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/34d8e2215001834816618781144/xyGWabyd56AA.m4a",
                "b7bc24156a4ea2c77e2a929564889236", 30558L));
        out.put("sketch/box_truck/intro.m4a", new DrawVoiceAsset("sketch/box_truck/intro.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/34dcdaae5001834816618788933/lao2qVKa6BIA.m4a",
                "19c19d35bdacff1fb73e205cb3c8251e", 29915L));
        out.put("sketch/box_truck/showcase_00.m4a", new DrawVoiceAsset("sketch/box_truck/showcase_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/8807a03b5001834816776002813/A6I125nvhIMA.m4a",
                "8618d7f9f592132fa3514cb56c2aeca3", 35873L));
        out.put("sketch/box_truck/step_00.m4a", new DrawVoiceAsset("sketch/box_truck/step_00.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a",
                "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        out.put("sketch/box_truck/step_01.m4a", new DrawVoiceAsset("sketch/box_truck/step_01.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a",
                "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        out.put("sketch/box_truck/step_02.m4a", new DrawVoiceAsset("sketch/box_truck/step_02.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/96a8dbc65001834816776691621/Aay6axIhVT8A.m4a",
                "336561b5b879c5b64baddcc309d1b3c8", 23526L));
        // Final put; after it the map holds every one of the 100 paths listed above, plus whatever
        // keys the caller had already added.
        out.put("sketch/box_truck/step_03.m4a", new DrawVoiceAsset("sketch/box_truck/step_03.m4a",
                "https://1500065947.vod-qcloud.com/6d06e887vodcq1500065947/9d8382c65001834816776970108/myIo3vFz1JUA.m4a",
                "258dfa7d1d60728d0aa0b602f002a0e3", 22730L));
    }

    /**
     * Adds 100 entries whose values are plain path strings, not DrawVoiceAsset objects. Each key
     * comes from VoiceCatalog6.transcriptKey(subjectId, prompt), so how keys compare depends
     * entirely on that method. If two calls returned equal keys, the later put would replace the
     * earlier value. Every value is "sketch/" + the same subjectId + "/showcase_00.m4a", so the id
     * passed as the first argument and the folder in the value always match. Null or unmodifiable
     * maps fail on the first put, as in addClipEntries.
     */
    static void addShowcaseLabels(Map<String, String> out) {
        // Prompts follow one pattern, 点点我，一起来学习<name>吧！ ("Tap me, let's learn <name> together!"),
        // where the name is the subject in Chinese. For example, the key built from "lake_boat"
        // and its prompt naming a lake and small boat maps to "sketch/lake_boat/showcase_00.m4a".
        out.put(VoiceCatalog6.transcriptKey("lake_boat", "点点我，一起来学习湖泊和小船吧！"), "sketch/lake_boat/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("landline", "点点我，一起来学习固定电话吧！"), "sketch/landline/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("leaf", "点点我，一起来学习叶子吧！"), "sketch/leaf/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("lemon", "点点我，一起来学习柠檬吧！"), "sketch/lemon/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("leopard", "点点我，一起来学习豹子吧！"), "sketch/leopard/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("lettuce", "点点我，一起来学习生菜吧！"), "sketch/lettuce/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("light_bulb", "点点我，一起来学习灯泡吧！"), "sketch/light_bulb/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("lightning", "点点我，一起来学习闪电吧！"), "sketch/lightning/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("limousine", "点点我，一起来学习豪华轿车吧！"), "sketch/limousine/showcase_00.m4a");
        // Each label is one independent put; adding a subject means one new line with a matching
        // id in both the transcriptKey call and the value path.
        out.put(VoiceCatalog6.transcriptKey("lion", "点点我，一起来学习狮子吧！"), "sketch/lion/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("loader", "点点我，一起来学习装载机吧！"), "sketch/loader/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("lobster", "点点我，一起来学习龙虾吧！"), "sketch/lobster/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("lock", "点点我，一起来学习锁吧！"), "sketch/lock/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("lollipop", "点点我，一起来学习棒棒糖吧！"), "sketch/lollipop/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("lorry", "点点我，一起来学习货车吧！"), "sketch/lorry/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("lotus_root", "点点我，一起来学习藕吧！"), "sketch/lotus_root/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("love_heart", "点点我，一起来学习爱心吧！"), "sketch/love_heart/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("lychee", "点点我，一起来学习荔枝吧！"), "sketch/lychee/showcase_00.m4a");
        // Letter subjects come in pairs: the "_b" id's prompt names the uppercase letter (大写字母M)
        // and the "_s" id's prompt names the lowercase one (小写字母m). The same pairing is used below
        // for n, o, p, q and r.
        out.put(VoiceCatalog6.transcriptKey("m_b", "点点我，一起来学习大写字母M吧！"), "sketch/m_b/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("m_s", "点点我，一起来学习小写字母m吧！"), "sketch/m_s/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("macaron", "点点我，一起来学习马卡龙吧！"), "sketch/macaron/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("magnifier", "点点我，一起来学习放大镜吧！"), "sketch/magnifier/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("mail_truck", "点点我，一起来学习邮政车吧！"), "sketch/mail_truck/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("mango", "点点我，一起来学习芒果吧！"), "sketch/mango/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("mangosteen", "点点我，一起来学习山竹吧！"), "sketch/mangosteen/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("marker", "点点我，一起来学习马克笔吧！"), "sketch/marker/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("microphone", "点点我，一起来学习话筒吧！"), "sketch/microphone/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("milkshake", "点点我，一起来学习奶昔吧！"), "sketch/milkshake/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("minivan", "点点我，一起来学习面包车吧！"), "sketch/minivan/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("monkey", "点点我，一起来学习猴子吧！"), "sketch/monkey/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("moon", "点点我，一起来学习月亮吧！"), "sketch/moon/showcase_00.m4a");
        // The mother prompt holds two Chinese words for mother separated by a space, and that text
        // goes to transcriptKey as written.
        out.put(VoiceCatalog6.transcriptKey("mother", "点点我，一起来学习妈妈 母亲吧！"), "sketch/mother/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("motorboat", "点点我，一起来学习摩托艇吧！"), "sketch/motorboat/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("motorcycle", "点点我，一起来学习摩托车吧！"), "sketch/motorcycle/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("mountain_bike", "点点我，一起来学习山地自行车吧！"), "sketch/mountain_bike/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("mouth", "点点我，一起来学习嘴巴吧！"), "sketch/mouth/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("mushroom", "点点我，一起来学习蘑菇吧！"), "sketch/mushroom/showcase_00.m4a");
        // Second letter pair; the ids differ only in the suffix, so each is a separate key and
        // value.
        out.put(VoiceCatalog6.transcriptKey("n_b", "点点我，一起来学习大写字母N吧！"), "sketch/n_b/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("n_s", "点点我，一起来学习小写字母n吧！"), "sketch/n_s/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("national_flag", "点点我，一起来学习国旗吧！"), "sketch/national_flag/showcase_00.m4a");
        // Number subjects use spelled-out ids ("nine", "one", "one_million"), and their prompts
        // name the number in Chinese, for example 百万 for one million.
        out.put(VoiceCatalog6.transcriptKey("nine", "点点我，一起来学习九吧！"), "sketch/nine/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("noodles", "点点我，一起来学习面条吧！"), "sketch/noodles/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("nose", "点点我，一起来学习鼻子吧！"), "sketch/nose/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("notebook", "点点我，一起来学习笔记本吧！"), "sketch/notebook/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("nurse", "点点我，一起来学习护士吧！"), "sketch/nurse/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("o_b", "点点我，一起来学习大写字母O吧！"), "sketch/o_b/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("o_s", "点点我，一起来学习小写字母o吧！"), "sketch/o_s/showcase_00.m4a");
        // "one" and "one_million" are distinct ids, so their keys and showcase paths do not clash
        // even though one id is a prefix of the other.
        out.put(VoiceCatalog6.transcriptKey("one", "点点我，一起来学习一吧！"), "sketch/one/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("one_million", "点点我，一起来学习百万吧！"), "sketch/one_million/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("onion", "点点我，一起来学习洋葱吧！"), "sketch/onion/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("orange", "点点我，一起来学习橙子吧！"), "sketch/orange/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("ostrich", "点点我，一起来学习鸵鸟吧！"), "sketch/ostrich/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("owl", "点点我，一起来学习猫头鹰吧！"), "sketch/owl/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("p_b", "点点我，一起来学习大写字母P吧！"), "sketch/p_b/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("p_s", "点点我，一起来学习小写字母p吧！"), "sketch/p_s/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("paintbrush", "点点我，一起来学习画笔吧！"), "sketch/paintbrush/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("palette", "点点我，一起来学习调色盘吧！"), "sketch/palette/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("pancake", "点点我，一起来学习松饼吧！"), "sketch/pancake/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("panda", "点点我，一起来学习熊猫吧！"), "sketch/panda/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("pants", "点点我，一起来学习长裤吧！"), "sketch/pants/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("papaya", "点点我，一起来学习木瓜吧！"), "sketch/papaya/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("paper", "点点我，一起来学习纸张吧！"), "sketch/paper/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("paper_clip", "点点我，一起来学习回形针吧！"), "sketch/paper_clip/showcase_00.m4a");
        // Dinosaur subjects such as parasaurolophus, plesiosaur and pterodactyl use full species
        // ids. The value path repeats the id exactly, so a renamed id must change in both places
        // on the line.
        out.put(VoiceCatalog6.transcriptKey("parasaurolophus", "点点我，一起来学习副栉龙吧！"), "sketch/parasaurolophus/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("parrot", "点点我，一起来学习鹦鹉吧！"), "sketch/parrot/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("passenger_plane", "点点我，一起来学习客机吧！"), "sketch/passenger_plane/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("pea", "点点我，一起来学习豌豆吧！"), "sketch/pea/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("peach", "点点我，一起来学习桃子吧！"), "sketch/peach/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("peacock", "点点我，一起来学习孔雀吧！"), "sketch/peacock/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("pear", "点点我，一起来学习梨吧！"), "sketch/pear/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("pelican", "点点我，一起来学习鹈鹕吧！"), "sketch/pelican/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("pen", "点点我，一起来学习钢笔吧！"), "sketch/pen/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("pencil", "点点我，一起来学习铅笔吧！"), "sketch/pencil/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("pencil_case", "点点我，一起来学习文具盒吧！"), "sketch/pencil_case/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("penguin", "点点我，一起来学习企鹅吧！"), "sketch/penguin/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("phone", "点点我，一起来学习手机吧！"), "sketch/phone/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("piano", "点点我，一起来学习钢琴吧！"), "sketch/piano/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("pickup", "点点我，一起来学习皮卡车吧！"), "sketch/pickup/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("pig", "点点我，一起来学习小猪吧！"), "sketch/pig/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("pineapple", "点点我，一起来学习菠萝吧！"), "sketch/pineapple/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("pizza", "点点我，一起来学习披萨吧！"), "sketch/pizza/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("plesiosaur", "点点我，一起来学习蛇颈龙吧！"), "sketch/plesiosaur/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("plum", "点点我，一起来学习李子吧！"), "sketch/plum/showcase_00.m4a");
        // The ids "polarbear" and "policecar" have no underscore, unlike "light_bulb" or
        // "paper_clip". The value path keeps the id unchanged, so the folder name also has no
        // underscore.
        out.put(VoiceCatalog6.transcriptKey("polarbear", "点点我，一起来学习北极熊吧！"), "sketch/polarbear/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("police", "点点我，一起来学习警察吧！"), "sketch/police/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("policecar", "点点我，一起来学习警车吧"), "sketch/policecar/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("pomegranate", "点点我，一起来学习石榴吧！"), "sketch/pomegranate/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("popcorn", "点点我，一起来学习爆米花吧！"), "sketch/popcorn/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("popsicle", "点点我，一起来学习冰棒吧！"), "sketch/popsicle/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("potato", "点点我，一起来学习土豆吧！"), "sketch/potato/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("protractor", "点点我，一起来学习量角器吧！"), "sketch/protractor/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("pterodactyl", "点点我，一起来学习翼龙吧！"), "sketch/pterodactyl/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("pumpkin", "点点我，一起来学习南瓜吧！"), "sketch/pumpkin/showcase_00.m4a");
        // The q and r letter pairs follow the same uppercase and lowercase prompt pattern as m
        // through p.
        out.put(VoiceCatalog6.transcriptKey("q_b", "点点我，一起来学习大写字母Q吧！"), "sketch/q_b/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("q_s", "点点我，一起来学习小写字母q吧！"), "sketch/q_s/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("r_b", "点点我，一起来学习大写字母R吧！"), "sketch/r_b/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("r_s", "点点我，一起来学习小写字母r吧！"), "sketch/r_s/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("rabbit", "点点我，一起来学习兔子吧！"), "sketch/rabbit/showcase_00.m4a");
        out.put(VoiceCatalog6.transcriptKey("radish", "点点我，一起来学习萝菠吧！"), "sketch/radish/showcase_00.m4a");
        // Last label; rain's prompt names it as 下雨 ("raining"). After this put the map has gained
        // 100 transcript keys, or fewer if any key was already present.
        out.put(VoiceCatalog6.transcriptKey("rain", "点点我，一起来学习下雨吧！"), "sketch/rain/showcase_00.m4a");
    }
}
