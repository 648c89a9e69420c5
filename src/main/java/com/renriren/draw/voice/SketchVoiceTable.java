/*
 * Registers the sketch course's voice clips in a map the caller passes in, keyed by a relative
 * path of the form sketch/<course>/<clip>.m4a. addSketchVoices writes one entry per clip and
 * leaves every other key in the map alone, so several tables can fill the same map in turn.
 * populateLabels takes a label map but writes nothing to it. The class keeps no state of its own:
 * both methods act only on the map passed in, so the caller owns that map and decides its type,
 * its ordering and how threads share it. Calling addSketchVoices again replaces these entries with
 * new asset objects built from the same literals.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/** Sketch course voice assets. */
final class SketchVoiceTable {
    /**
     * Private and empty, so the class is never instantiated and is used only through its two
     * static methods; being final, it cannot be subclassed to get round that.
     */
    private SketchVoiceTable() {}

    /**
     * Adds exactly 100 entries, one Map.put per clip, and every key is distinct, so an empty map
     * ends with size 100, while a map that already holds any of these keys has those values
     * replaced and grows by less. Each value is a new DrawVoiceAsset whose first argument repeats
     * the key, followed by a URL, a hex string and an integer, all passed as written. A null map
     * throws NullPointerException on the first put, and a map that rejects put throws before any
     * entry is added.
     */
    static void addSketchVoices(Map<String, DrawVoiceAsset> map) {
        // t_shirt has only step clips, 00 to 04, with no intro, showcase or finish key, so a
        // lookup for sketch/t_shirt/intro.m4a finds nothing added here. Its step_00 values match
        // those given later to teacher/step_08.
        map.put("sketch/t_shirt/step_00.m4a", new DrawVoiceAsset("sketch/t_shirt/step_00.m4a", "https://voice-media.example/156413d75001834819611028171/KFaHpPnywOgA.m4a", "febacf0fec64b209651c738f9ed10bc6", 13367));
        // step_01 and step_02 carry the same URL, hex string and number, yet they are two separate
        // asset objects, so editing one line leaves the other clip unchanged.
        map.put("sketch/t_shirt/step_01.m4a", new DrawVoiceAsset("sketch/t_shirt/step_01.m4a", "https://voice-media.example/f1548ba15001834817251263668/7ND3jui5W7EA.m4a", "dea7b87797707b5e279acf13f372a7c2", 13309));
        map.put("sketch/t_shirt/step_02.m4a", new DrawVoiceAsset("sketch/t_shirt/step_02.m4a", "https://voice-media.example/f1548ba15001834817251263668/7ND3jui5W7EA.m4a", "dea7b87797707b5e279acf13f372a7c2", 13309));
        map.put("sketch/t_shirt/step_03.m4a", new DrawVoiceAsset("sketch/t_shirt/step_03.m4a", "https://voice-media.example/f145c17e5001834817251259750/vgxcykiKAQoA.m4a", "f0c603fa35377e8de37da2f3db9e2c00", 20740));
        map.put("sketch/t_shirt/step_04.m4a", new DrawVoiceAsset("sketch/t_shirt/step_04.m4a", "https://voice-media.example/07d19b7a5001834817305722463/rax7PDAbd5YA.m4a", "28dea03a1d0c39bc3a954ff5661b72c5", 14989));
        // From here each course lists finish, intro, showcase_00 and then numbered steps, because
        // the calls are written in ascending string order of the key; the map itself, not this
        // order, decides any iteration order.
        map.put("sketch/table_tennis/finish.m4a", new DrawVoiceAsset("sketch/table_tennis/finish.m4a", "https://voice-media.example/7d4c6dad5001834817249976419/fBptAQWP9XgA.m4a", "f3625b223d3867719193ba8200d935c3", 27487));
        map.put("sketch/table_tennis/intro.m4a", new DrawVoiceAsset("sketch/table_tennis/intro.m4a", "https://voice-media.example/ad8abc225001834817250643569/YQTNCRj4YssA.m4a", "f2dfbacce916e8de299f8a44d37f5b4e", 27695));
        // showcase_00 is the only showcase index used in this table, and every course except
        // t_shirt has exactly one.
        map.put("sketch/table_tennis/showcase_00.m4a", new DrawVoiceAsset("sketch/table_tennis/showcase_00.m4a", "https://voice-media.example/4c0445185001834817252821721/NfXJO7eT63IA.m4a", "b3edefe06d491b58f630b847c190ac55", 34100));
        // Step numbers have two digits with a leading zero, so any key built from a step index
        // must pad it: index 1 gives step_01, not step_1.
        map.put("sketch/table_tennis/step_00.m4a", new DrawVoiceAsset("sketch/table_tennis/step_00.m4a", "https://voice-media.example/7629ed935001834817249658896/BHmrFTI0FmgA.m4a", "6d70e2d90f705c8f907dab6d2bb482e0", 23032));
        map.put("sketch/table_tennis/step_01.m4a", new DrawVoiceAsset("sketch/table_tennis/step_01.m4a", "https://voice-media.example/f81ed0df5001834817251535592/ReRay7I85RoA.m4a", "b8c74c0709cb354cc5f6fe07888cd15c", 15760));
        // tanker_truck has finish, intro and showcase plus nine steps, 00 to 08.
        map.put("sketch/tanker_truck/finish.m4a", new DrawVoiceAsset("sketch/tanker_truck/finish.m4a", "https://voice-media.example/9d839d535001834816776970787/tzTzCRz24HoA.m4a", "702254f7795ba8e92f344761ab16edd3", 27212));
        map.put("sketch/tanker_truck/intro.m4a", new DrawVoiceAsset("sketch/tanker_truck/intro.m4a", "https://voice-media.example/961bf7915001834816776618876/lm9uFMawtwUA.m4a", "156d7af9f91d66c42f2b1d195d319dae", 24079));
        map.put("sketch/tanker_truck/showcase_00.m4a", new DrawVoiceAsset("sketch/tanker_truck/showcase_00.m4a", "https://voice-media.example/93d6b6095001834816776524881/2SIQ36Y6AisA.m4a", "1ad97088edd539c0527dfe3911a49906", 33976));
        // Same values as taxi/step_00 further down; the two courses share several step clips, and
        // each shared group is noted at its first entry.
        map.put("sketch/tanker_truck/step_00.m4a", new DrawVoiceAsset("sketch/tanker_truck/step_00.m4a", "https://voice-media.example/985e77095001834816776707770/PJBzGruE2xgA.m4a", "6fb10d310bd0a748602804644b791940", 22776));
        // step_01, step_02 and step_03 all point at one remote clip, and taxi/step_01 and
        // taxi/step_02 reuse it too, so five keys map to assets with equal URL, hex string and
        // number but different first arguments.
        map.put("sketch/tanker_truck/step_01.m4a", new DrawVoiceAsset("sketch/tanker_truck/step_01.m4a", "https://voice-media.example/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619));
        map.put("sketch/tanker_truck/step_02.m4a", new DrawVoiceAsset("sketch/tanker_truck/step_02.m4a", "https://voice-media.example/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619));
        map.put("sketch/tanker_truck/step_03.m4a", new DrawVoiceAsset("sketch/tanker_truck/step_03.m4a", "https://voice-media.example/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619));
        map.put("sketch/tanker_truck/step_04.m4a", new DrawVoiceAsset("sketch/tanker_truck/step_04.m4a", "https://voice-media.example/961a56eb5001834816776615990/K6M516su8V0A.m4a", "1d55ff8c7917946a49c76dbd590044ae", 22740));
        map.put("sketch/tanker_truck/step_05.m4a", new DrawVoiceAsset("sketch/tanker_truck/step_05.m4a", "https://voice-media.example/2259d1c65001834816778058514/le8zbftAqR0A.m4a", "50a63b098e05d9135901b3db0e649de3", 22851));
        map.put("sketch/tanker_truck/step_06.m4a", new DrawVoiceAsset("sketch/tanker_truck/step_06.m4a", "https://voice-media.example/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a", "7a738cab9d3964016229810db03486d7", 23139));
        map.put("sketch/tanker_truck/step_07.m4a", new DrawVoiceAsset("sketch/tanker_truck/step_07.m4a", "https://voice-media.example/985ef1845001834816776708305/1djFVwNX8DwA.m4a", "b0961bd9b150a558dc93129203cbfc51", 22851));
        // Shared with taxi/step_07 and taxi/step_08.
        map.put("sketch/tanker_truck/step_08.m4a", new DrawVoiceAsset("sketch/tanker_truck/step_08.m4a", "https://voice-media.example/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767));
        // taxi runs to step_10, eleven steps in all, so its keys use two-digit numbers past 09.
        map.put("sketch/taxi/finish.m4a", new DrawVoiceAsset("sketch/taxi/finish.m4a", "https://voice-media.example/986e44a25001834816776713181/r9OejYi76KoA.m4a", "1eeb6253caf8fbcce62598afbafb5bcb", 27344));
        map.put("sketch/taxi/intro.m4a", new DrawVoiceAsset("sketch/taxi/intro.m4a", "https://voice-media.example/985e730e5001834816776707694/r0nNzN4xKAcA.m4a", "d5968d3f3dadb74c88f1052da38433eb", 25139));
        map.put("sketch/taxi/showcase_00.m4a", new DrawVoiceAsset("sketch/taxi/showcase_00.m4a", "https://voice-media.example/d55c357b5001834816777052015/sRdqSlZPpEYA.m4a", "9dcf688f176147bbbf34d14cbc94f5d0", 33502));
        // Worked case: get("sketch/taxi/step_00.m4a") returns an asset whose last three arguments
        // equal those of tanker_truck/step_00, while its first argument names the taxi key.
        map.put("sketch/taxi/step_00.m4a", new DrawVoiceAsset("sketch/taxi/step_00.m4a", "https://voice-media.example/985e77095001834816776707770/PJBzGruE2xgA.m4a", "6fb10d310bd0a748602804644b791940", 22776));
        map.put("sketch/taxi/step_01.m4a", new DrawVoiceAsset("sketch/taxi/step_01.m4a", "https://voice-media.example/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619));
        map.put("sketch/taxi/step_02.m4a", new DrawVoiceAsset("sketch/taxi/step_02.m4a", "https://voice-media.example/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619));
        map.put("sketch/taxi/step_03.m4a", new DrawVoiceAsset("sketch/taxi/step_03.m4a", "https://voice-media.example/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522));
        // step_04 and step_05 share one remote clip.
        map.put("sketch/taxi/step_04.m4a", new DrawVoiceAsset("sketch/taxi/step_04.m4a", "https://voice-media.example/93d588235001834816776522391/gAbhwJ1tGHQA.m4a", "0a626fab25f49d646fda2a0daeb4f6e6", 22899));
        map.put("sketch/taxi/step_05.m4a", new DrawVoiceAsset("sketch/taxi/step_05.m4a", "https://voice-media.example/93d588235001834816776522391/gAbhwJ1tGHQA.m4a", "0a626fab25f49d646fda2a0daeb4f6e6", 22899));
        map.put("sketch/taxi/step_06.m4a", new DrawVoiceAsset("sketch/taxi/step_06.m4a", "https://voice-media.example/961c65655001834816776619116/au4CBqmQeHoA.m4a", "cd05a882e007c96f624e564ca43cbb52", 23162));
        map.put("sketch/taxi/step_07.m4a", new DrawVoiceAsset("sketch/taxi/step_07.m4a", "https://voice-media.example/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767));
        map.put("sketch/taxi/step_08.m4a", new DrawVoiceAsset("sketch/taxi/step_08.m4a", "https://voice-media.example/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767));
        // Also used for tennis/step_01.
        map.put("sketch/taxi/step_09.m4a", new DrawVoiceAsset("sketch/taxi/step_09.m4a", "https://voice-media.example/dc0400475001834816777307375/goVFSMQWaCcA.m4a", "d9f3b6a867f995a1fc29aebcde807a53", 22647));
        map.put("sketch/taxi/step_10.m4a", new DrawVoiceAsset("sketch/taxi/step_10.m4a", "https://voice-media.example/9d8382c65001834816776970108/myIo3vFz1JUA.m4a", "258dfa7d1d60728d0aa0b602f002a0e3", 22730));
        // teacher has the longest run in this table, fourteen steps from 00 to 13.
        map.put("sketch/teacher/finish.m4a", new DrawVoiceAsset("sketch/teacher/finish.m4a", "https://voice-media.example/d93ca8e25001834818919165305/avMlYzajXu4A.m4a", "2813b8256cfb7c2d6928c57d622ab0d1", 25085));
        map.put("sketch/teacher/intro.m4a", new DrawVoiceAsset("sketch/teacher/intro.m4a", "https://voice-media.example/e06293385001834818919489696/mObxAVpCQjcA.m4a", "ddbbe85a76e445583c124e4510a86f8a", 23100));
        map.put("sketch/teacher/showcase_00.m4a", new DrawVoiceAsset("sketch/teacher/showcase_00.m4a", "https://voice-media.example/9c505c4d5001834818918829409/WOYloQtVXS8A.m4a", "ff0703256884c9000cf40652acbbe58e", 30381));
        map.put("sketch/teacher/step_00.m4a", new DrawVoiceAsset("sketch/teacher/step_00.m4a", "https://voice-media.example/ddd3d26e5001834818919353588/QGN40BpkaX0A.m4a", "22b475774ea4f7263ce02af26794d4b1", 23177));
        map.put("sketch/teacher/step_01.m4a", new DrawVoiceAsset("sketch/teacher/step_01.m4a", "https://voice-media.example/d6d5752a5001834818919055657/NvuyXyECZOgA.m4a", "e4f89257dd31d6ace68ae033d898750f", 23108));
        map.put("sketch/teacher/step_02.m4a", new DrawVoiceAsset("sketch/teacher/step_02.m4a", "https://voice-media.example/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063));
        // step_03 and step_04 share values.
        map.put("sketch/teacher/step_03.m4a", new DrawVoiceAsset("sketch/teacher/step_03.m4a", "https://voice-media.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609));
        map.put("sketch/teacher/step_04.m4a", new DrawVoiceAsset("sketch/teacher/step_04.m4a", "https://voice-media.example/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609));
        map.put("sketch/teacher/step_05.m4a", new DrawVoiceAsset("sketch/teacher/step_05.m4a", "https://voice-media.example/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758));
        map.put("sketch/teacher/step_06.m4a", new DrawVoiceAsset("sketch/teacher/step_06.m4a", "https://voice-media.example/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341));
        map.put("sketch/teacher/step_07.m4a", new DrawVoiceAsset("sketch/teacher/step_07.m4a", "https://voice-media.example/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474));
        // Same values as t_shirt/step_00 at the top, so a clip can be reused by courses that sit
        // far apart in the list; changing one of them does not change the other.
        map.put("sketch/teacher/step_08.m4a", new DrawVoiceAsset("sketch/teacher/step_08.m4a", "https://voice-media.example/156413d75001834819611028171/KFaHpPnywOgA.m4a", "febacf0fec64b209651c738f9ed10bc6", 13367));
        map.put("sketch/teacher/step_09.m4a", new DrawVoiceAsset("sketch/teacher/step_09.m4a", "https://voice-media.example/a168c6025001834819491863250/DycHo5ayqgoA.m4a", "43ebaad4a4242cc2ec910f3331a767ca", 13483));
        map.put("sketch/teacher/step_10.m4a", new DrawVoiceAsset("sketch/teacher/step_10.m4a", "https://voice-media.example/2a9b88c15001834819493101685/GLDi7eudN2kA.m4a", "cd8de51d4bb2f0454663a286e918b767", 13034));
        map.put("sketch/teacher/step_11.m4a", new DrawVoiceAsset("sketch/teacher/step_11.m4a", "https://voice-media.example/5bea71475001834816480846187/i6KKACJsZX8A.m4a", "59ae1ee6ba6a9885ae65b30a234931e3", 23145));
        map.put("sketch/teacher/step_12.m4a", new DrawVoiceAsset("sketch/teacher/step_12.m4a", "https://voice-media.example/2f5a1fa95001834819493315578/y2orbNLq86gA.m4a", "9a4fb6af00ed5bf6ad96cbcf6101b8b8", 13422));
        map.put("sketch/teacher/step_13.m4a", new DrawVoiceAsset("sketch/teacher/step_13.m4a", "https://voice-media.example/d8f180fe5001834818919120148/IqdkT6oYlx8A.m4a", "403434b187526a0d8922dceb3fe9252f", 22144));
        // telephone has three steps, 00 to 02.
        map.put("sketch/telephone/finish.m4a", new DrawVoiceAsset("sketch/telephone/finish.m4a", "https://voice-media.example/14f12a585001834818920307170/ivFh4qSj7GMA.m4a", "5af33c24558ede70fde8824aa1faeed2", 25493));
        map.put("sketch/telephone/intro.m4a", new DrawVoiceAsset("sketch/telephone/intro.m4a", "https://voice-media.example/d8f333275001834818919123469/QOqkZqhVCsEA.m4a", "71d29dc1a0982cd20b33b3e277138c9c", 23124));
        map.put("sketch/telephone/showcase_00.m4a", new DrawVoiceAsset("sketch/telephone/showcase_00.m4a", "https://voice-media.example/d8f3d4655001834818919124934/L5WR0pNfKCcA.m4a", "27c19234775fdad6b5718554f5db3166", 31082));
        map.put("sketch/telephone/step_00.m4a", new DrawVoiceAsset("sketch/telephone/step_00.m4a", "https://voice-media.example/6488482d5001834818877848224/jELgSi2xMd0A.m4a", "3b6366a9e4d8449d0260af160e1587db", 22807));
        map.put("sketch/telephone/step_01.m4a", new DrawVoiceAsset("sketch/telephone/step_01.m4a", "https://voice-media.example/ddd45a095001834818919354447/A8PNqu9oZTYA.m4a", "b62e00929295c74939a521437e49a39b", 22822));
        map.put("sketch/telephone/step_02.m4a", new DrawVoiceAsset("sketch/telephone/step_02.m4a", "https://voice-media.example/e0620a505001834818919488734/wa5XVMIVk9sA.m4a", "88a6e0fc0477a6c3d42d7512135e83a6", 22673));
        // telescope has five steps, and they form two shared pairs: 00 with 01, and 03 with 04.
        map.put("sketch/telescope/finish.m4a", new DrawVoiceAsset("sketch/telescope/finish.m4a", "https://voice-media.example/e2c7a1e95001834818919595620/FmGMFpMmmmsA.m4a", "86efe3e8d9d8526130c9dcd36937133f", 28310));
        map.put("sketch/telescope/intro.m4a", new DrawVoiceAsset("sketch/telescope/intro.m4a", "https://voice-media.example/0e04fb875001834818920019797/bpoWd11lj2cA.m4a", "681126cc4453bb18485667c6b5c5846f", 24309));
        map.put("sketch/telescope/showcase_00.m4a", new DrawVoiceAsset("sketch/telescope/showcase_00.m4a", "https://voice-media.example/e717ec2c5001834818919746076/JhiE8gsgsYQA.m4a", "2386659ee801dabc7c6e57118fd2fae4", 33343));
        map.put("sketch/telescope/step_00.m4a", new DrawVoiceAsset("sketch/telescope/step_00.m4a", "https://voice-media.example/0e0351995001834818920016651/9asbpAmsnEEA.m4a", "36272706d6023ab74a09940fd31864d0", 22977));
        map.put("sketch/telescope/step_01.m4a", new DrawVoiceAsset("sketch/telescope/step_01.m4a", "https://voice-media.example/0e0351995001834818920016651/9asbpAmsnEEA.m4a", "36272706d6023ab74a09940fd31864d0", 22977));
        map.put("sketch/telescope/step_02.m4a", new DrawVoiceAsset("sketch/telescope/step_02.m4a", "https://voice-media.example/5c18e6415001834819395653411/czfNwA5aUWsA.m4a", "1ae8f41ca7edaff3ad6d42bb8af44dec", 24725));
        map.put("sketch/telescope/step_03.m4a", new DrawVoiceAsset("sketch/telescope/step_03.m4a", "https://voice-media.example/ec7462ed5001834817251034004/oVF4SOQ1E6gA.m4a", "06b904e4b653c6a358a21596acf54ef0", 14331));
        map.put("sketch/telescope/step_04.m4a", new DrawVoiceAsset("sketch/telescope/step_04.m4a", "https://voice-media.example/ec7462ed5001834817251034004/oVF4SOQ1E6gA.m4a", "06b904e4b653c6a358a21596acf54ef0", 14331));
        // temple_of_heaven has underscores inside the course name; keys are matched as whole
        // strings, so the folder part must be spelled exactly as written here.
        map.put("sketch/temple_of_heaven/finish.m4a", new DrawVoiceAsset("sketch/temple_of_heaven/finish.m4a", "https://voice-media.example/f0c6b3c95001834818879289021/BG17FkEhfWQA.m4a", "2610929648a765accb6e1ec7fd38bc20", 27306));
        map.put("sketch/temple_of_heaven/intro.m4a", new DrawVoiceAsset("sketch/temple_of_heaven/intro.m4a", "https://voice-media.example/95f3abe85001834819491390549/0ZYjDrF9ZtQA.m4a", "573564b476408195037ff16626c4d655", 24947));
        map.put("sketch/temple_of_heaven/showcase_00.m4a", new DrawVoiceAsset("sketch/temple_of_heaven/showcase_00.m4a", "https://voice-media.example/9a7db3ae5001834819491577935/GNhNXHOiidEA.m4a", "e3b5f6f5069ebc1bea0ba1c6f9fb64aa", 34142));
        map.put("sketch/temple_of_heaven/step_00.m4a", new DrawVoiceAsset("sketch/temple_of_heaven/step_00.m4a", "https://voice-media.example/ea2ac2285001834819594063881/vpqsFVE0xxYA.m4a", "5bb5f6ecc68a737f13055311106c65fb", 16807));
        map.put("sketch/temple_of_heaven/step_01.m4a", new DrawVoiceAsset("sketch/temple_of_heaven/step_01.m4a", "https://voice-media.example/648855d35001834818877848590/7oRG703mCPMA.m4a", "60f43a15a369183c148b9ccdc0539c14", 17899));
        map.put("sketch/temple_of_heaven/step_02.m4a", new DrawVoiceAsset("sketch/temple_of_heaven/step_02.m4a", "https://voice-media.example/e478e2a85001834818919603971/t1To5hVjkKIA.m4a", "1e23c57483932f966973d77f7a66ada4", 22980));
        map.put("sketch/temple_of_heaven/step_03.m4a", new DrawVoiceAsset("sketch/temple_of_heaven/step_03.m4a", "https://voice-media.example/ebe7974d5001834818919968404/X7GBcLLZH5oA.m4a", "9670c0a2e6dfe52d3212deb7674bedee", 22714));
        map.put("sketch/temple_of_heaven/step_04.m4a", new DrawVoiceAsset("sketch/temple_of_heaven/step_04.m4a", "https://voice-media.example/e6df85a05001834818919712512/CMbzRh3zXvIA.m4a", "503c5e3e4cba61c7d351d8e6ef2bb14a", 23037));
        // ten, ten_thousand and tennis are three separate courses. Because keys are compared in
        // full, a sketch/ten/ key never matches the longer names, and the listing order follows
        // the character after ten: slash sorts before underscore, which sorts before n.
        map.put("sketch/ten/finish.m4a", new DrawVoiceAsset("sketch/ten/finish.m4a", "https://voice-media.example/1a9a11e05001834816873252345/IBMiXc8eUxMA.m4a", "21a7f34836510903eacab46b563340b6", 27358));
        map.put("sketch/ten/intro.m4a", new DrawVoiceAsset("sketch/ten/intro.m4a", "https://voice-media.example/d6ab12a85001834816872610887/34mPPFSwvi0A.m4a", "5dacd73dba7d6924c3405ed1c0b3ea35", 23045));
        map.put("sketch/ten/showcase_00.m4a", new DrawVoiceAsset("sketch/ten/showcase_00.m4a", "https://voice-media.example/17e9f7195001834816873101804/IGEIiBNx4msA.m4a", "72b48ee158e6f6e4e4865520e9ad6d33", 28868));
        map.put("sketch/ten/step_00.m4a", new DrawVoiceAsset("sketch/ten/step_00.m4a", "https://voice-media.example/cdc51a635001834816872274228/lLXo55Ktem0A.m4a", "3ee6c2400647d455e570c6ebb82dce7f", 22695));
        map.put("sketch/ten/step_01.m4a", new DrawVoiceAsset("sketch/ten/step_01.m4a", "https://voice-media.example/db8e5a2c5001834816872845476/oEeQEtLjWa0A.m4a", "eaea0f11252d25b0a0fbf672fb543a31", 22790));
        // ten_thousand has five steps, 00 to 04, each with its own values.
        map.put("sketch/ten_thousand/finish.m4a", new DrawVoiceAsset("sketch/ten_thousand/finish.m4a", "https://voice-media.example/d939c5a85001834816872746616/756z9i0HkCEA.m4a", "97ecfbd635a81d560f686241e0330616", 29093));
        map.put("sketch/ten_thousand/intro.m4a", new DrawVoiceAsset("sketch/ten_thousand/intro.m4a", "https://voice-media.example/d939c60d5001834816872746648/vwqooKrZIOIA.m4a", "6a5ba16a792bcfd1a94c945a2610f5bb", 23023));
        map.put("sketch/ten_thousand/showcase_00.m4a", new DrawVoiceAsset("sketch/ten_thousand/showcase_00.m4a", "https://voice-media.example/f5aa35e05001834816916631814/dO7CDgiak5cA.m4a", "287d5c5c3739659b62819c97ddbdefb2", 29902));
        map.put("sketch/ten_thousand/step_00.m4a", new DrawVoiceAsset("sketch/ten_thousand/step_00.m4a", "https://voice-media.example/db8d51a75001834816872843815/WvFQZYMy1tQA.m4a", "9b7c74efb95958b691761fa7ce9622ec", 22774));
        map.put("sketch/ten_thousand/step_01.m4a", new DrawVoiceAsset("sketch/ten_thousand/step_01.m4a", "https://voice-media.example/739de9965001834816619151303/R6ppVpeUGhQA.m4a", "e15395ddd69050e566d130cbad7c840a", 23293));
        map.put("sketch/ten_thousand/step_02.m4a", new DrawVoiceAsset("sketch/ten_thousand/step_02.m4a", "https://voice-media.example/d6d390e55001834816872638343/UUVwv08v34oA.m4a", "f504080a3fa74933ffa87b445727bcf4", 23197));
        map.put("sketch/ten_thousand/step_03.m4a", new DrawVoiceAsset("sketch/ten_thousand/step_03.m4a", "https://voice-media.example/1c9820305001834816873308899/4qZvYAof7DMA.m4a", "ff798114fc11a8adfb460f44db320628", 23079));
        map.put("sketch/ten_thousand/step_04.m4a", new DrawVoiceAsset("sketch/ten_thousand/step_04.m4a", "https://voice-media.example/d02b3b235001834816872382093/wAzyuE6ATLoA.m4a", "c5d525dad55231fe58c45b17fd8cad5d", 23359));
        // tennis has four steps, 00 to 03, and only step_01 shares its values with another course.
        map.put("sketch/tennis/finish.m4a", new DrawVoiceAsset("sketch/tennis/finish.m4a", "https://voice-media.example/f5dcd5415001834817251447493/wA37VBh0yX8A.m4a", "04f1d65b2d54fe03d1152afabe0742d0", 24800));
        map.put("sketch/tennis/intro.m4a", new DrawVoiceAsset("sketch/tennis/intro.m4a", "https://voice-media.example/f5dcd89d5001834817251447525/rE318HmueigA.m4a", "92be1d7bba8bb399944bc5404b799883", 22946));
        map.put("sketch/tennis/showcase_00.m4a", new DrawVoiceAsset("sketch/tennis/showcase_00.m4a", "https://voice-media.example/b29090025001834817250895191/pmWfy1Y7o3MA.m4a", "68e922ce8ff52d51430aa4212b48e0f8", 30999));
        map.put("sketch/tennis/step_00.m4a", new DrawVoiceAsset("sketch/tennis/step_00.m4a", "https://voice-media.example/a227be7f5001834817250180939/T0bvIlEeQp4A.m4a", "6bd02ccee941cd71fa031b967cf1ace1", 15084));
        map.put("sketch/tennis/step_01.m4a", new DrawVoiceAsset("sketch/tennis/step_01.m4a", "https://voice-media.example/dc0400475001834816777307375/goVFSMQWaCcA.m4a", "d9f3b6a867f995a1fc29aebcde807a53", 22647));
        map.put("sketch/tennis/step_02.m4a", new DrawVoiceAsset("sketch/tennis/step_02.m4a", "https://voice-media.example/f156a3355001834817251267031/i512deu9AjcA.m4a", "5b4e861eb46333678dfa6ea7d91106a6", 13153));
        map.put("sketch/tennis/step_03.m4a", new DrawVoiceAsset("sketch/tennis/step_03.m4a", "https://voice-media.example/ec6412205001834817251027849/On4uHTU0a6UA.m4a", "5b738409b74ea1092ab0f902b8ae7453", 13436));
        // thermometer is the last course in key order and has two steps.
        map.put("sketch/thermometer/finish.m4a", new DrawVoiceAsset("sketch/thermometer/finish.m4a", "https://voice-media.example/89cbef0d5001834817674576817/3jljhK4KbpoA.m4a", "1900908deccab12f03aa6e4c6d066b26", 26788));
        map.put("sketch/thermometer/intro.m4a", new DrawVoiceAsset("sketch/thermometer/intro.m4a", "https://voice-media.example/d1f695465001834817675354932/F9oZP3cnJTEA.m4a", "57b955c03541bf36cf0bf882e4874775", 23807));
        map.put("sketch/thermometer/showcase_00.m4a", new DrawVoiceAsset("sketch/thermometer/showcase_00.m4a", "https://voice-media.example/5f0500735001834817568639695/HZnZGkqqOZUA.m4a", "eaf21308619ed3b68468e90935b07457", 32707));
        map.put("sketch/thermometer/step_00.m4a", new DrawVoiceAsset("sketch/thermometer/step_00.m4a", "https://voice-media.example/90a624115001834817674854966/QZATahZRla8A.m4a", "0e82132e9ae285df59163f1d2ac1f5f9", 21100));
        // Last put of the method. Lookup is by key, so a new clip works wherever its line goes,
        // but keeping key order makes a repeated key easy to spot; a second put of the same key
        // would quietly replace the first.
        map.put("sketch/thermometer/step_01.m4a", new DrawVoiceAsset("sketch/thermometer/step_01.m4a", "https://voice-media.example/16c5175f5001834817706074562/yypx5JcYchgA.m4a", "8057adb3fb9c2eccc78c03f9a924c3a1", 23068));
    }

    /**
     * Accepts the label map and returns at once without reading or writing it, so callers get the
     * map back exactly as passed in; the parameter is never dereferenced, so even null causes no
     * error here.
     */
    static void populateLabels(Map<String, String> labels) {
        // Nothing to add for this table.
    }
}
