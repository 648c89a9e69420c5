/*
 * Registers voice clip descriptors for twelve sketch subjects into a map supplied by the caller,
 * keyed by a relative .m4a path. addSketchVoices makes exactly 100 Map.put calls, one per path.
 * Each builds a DrawVoiceAsset from the key itself, an https URL, a 32-character hex string and an
 * int. The class cannot be instantiated, so callers reach it only through its static methods,
 * passing in the map they own. Many paths, within one subject and across subjects, carry the same
 * URL, hex string and int, so one remote file can sit behind several keys.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * sketch/eggplant/* · sketch/eight/* · sketch/electric_motorcycle/* · sketch/elephant/* · sketch/elephant_m0/* · sketch/eraser/* · sketch/excavator/* · sketch/eye/* · sketch/f_b/* · sketch/f_s/* · sketch/fan/* · sketch/father/*
 */
final class VoiceChunk11 {
    /**
     * The private constructor stops code outside this class from creating instances; the class has
     * no instance members, so its static methods are its whole use.
     */
    private VoiceChunk11() {
    }

    static void populateStrings(Map<String, String> m) {
    }

    /**
     * Adds each entry with Map.put, so the caller's map must be non-null and modifiable. A null
     * map fails with NullPointerException on the first put, and an unmodifiable map may throw
     * UnsupportedOperationException. If a put throws partway, the entries already added stay in
     * the map. An existing entry with the same key is replaced, not merged, so a second call adds
     * no new keys and keeps only the newest DrawVoiceAsset per path. Each key is repeated as the
     * asset's first constructor argument, so a renamed path must be edited in both places or the
     * two will disagree.
     */
    static void addSketchVoices(Map<String, DrawVoiceAsset> m) {
        // Each subject follows the same pattern: finish, intro and showcase_00 first, then
        // zero-padded step_NN keys counting up from step_00 without gaps. Eggplant has six
        // entries, ending at step_02.
        m.put("sketch/eggplant/finish.m4a", new DrawVoiceAsset("sketch/eggplant/finish.m4a", "https://voice-cdn.example/media/89cceaf15001834817674578189/5gFdWaNivMcA.m4a", "b884ef0eaf4dc5ab3ddf44f7d2cf140e", 25890));
        m.put("sketch/eggplant/intro.m4a", new DrawVoiceAsset("sketch/eggplant/intro.m4a", "https://voice-cdn.example/media/8e09a0c85001834817674716537/ApFU847G7OkA.m4a", "a51593711b34510b8712cbb53cec0e47", 22074));
        m.put("sketch/eggplant/showcase_00.m4a", new DrawVoiceAsset("sketch/eggplant/showcase_00.m4a", "https://voice-cdn.example/media/463524155001834817673980899/5earXGvGqNAA.m4a", "f6b7a98dd4f91a45cfba3f622d480e56", 30259));
        m.put("sketch/eggplant/step_00.m4a", new DrawVoiceAsset("sketch/eggplant/step_00.m4a", "https://voice-cdn.example/media/4637bf2b5001834817673985038/tTGbaCXw7cIA.m4a", "7fc87251036ac326e1c2a46c56525441", 22628));
        // step_01 and step_02 are separate keys with the same URL, hex string and int (13061). A
        // lookup of either returns equal field values held in distinct DrawVoiceAsset objects, and
        // editing one line does not change the other.
        m.put("sketch/eggplant/step_01.m4a", new DrawVoiceAsset("sketch/eggplant/step_01.m4a", "https://voice-cdn.example/media/161f33895001834819394955208/2fOOhMr0EJIA.m4a", "9a8a0c2776e0459bbc887cbe4e24080e", 13061));
        m.put("sketch/eggplant/step_02.m4a", new DrawVoiceAsset("sketch/eggplant/step_02.m4a", "https://voice-cdn.example/media/161f33895001834819394955208/2fOOhMr0EJIA.m4a", "9a8a0c2776e0459bbc887cbe4e24080e", 13061));
        // eight registers only step_00 after its three fixed clips, so it adds four keys, the
        // fewest of any subject in this method.
        m.put("sketch/eight/finish.m4a", new DrawVoiceAsset("sketch/eight/finish.m4a", "https://voice-cdn.example/media/d6e1daff5001834816872641523/Oh6AcC4mjlUA.m4a", "4afcb7d97a0c86971dd934c57a6aaf0d", 27743));
        m.put("sketch/eight/intro.m4a", new DrawVoiceAsset("sketch/eight/intro.m4a", "https://voice-cdn.example/media/738fa8a85001834816619148378/gOQmBHaK9QwA.m4a", "e18c2d88690281829b70e7b890b3487f", 23583));
        m.put("sketch/eight/showcase_00.m4a", new DrawVoiceAsset("sketch/eight/showcase_00.m4a", "https://voice-cdn.example/media/d8f15f845001834816872706526/GF5wsGoEoMoA.m4a", "d3b0568c4c932f45eb933149bc332aaa", 29493));
        m.put("sketch/eight/step_00.m4a", new DrawVoiceAsset("sketch/eight/step_00.m4a", "https://voice-cdn.example/media/ee7651f55001834819492875967/cMpoPdDAA9AA.m4a", "a1687fb8b0b6dc6c570912888d4e3e2d", 23813));
        // electric_motorcycle has nine steps, step_00 through step_08, for twelve keys in all.
        m.put("sketch/electric_motorcycle/finish.m4a", new DrawVoiceAsset("sketch/electric_motorcycle/finish.m4a", "https://voice-cdn.example/media/aa39912b5001834818878506293/Dc9NgY6FgUQA.m4a", "b6c5c0600653393235ef81a683f59da6", 32146));
        m.put("sketch/electric_motorcycle/intro.m4a", new DrawVoiceAsset("sketch/electric_motorcycle/intro.m4a", "https://voice-cdn.example/media/db7ad4e55001834819169384433/F6YLFXAndbsA.m4a", "e8c1eaec2de586a62a0d7936439a4a24", 29789));
        m.put("sketch/electric_motorcycle/showcase_00.m4a", new DrawVoiceAsset("sketch/electric_motorcycle/showcase_00.m4a", "https://voice-cdn.example/media/dd9c83105001834819169459846/4cuFvptAOn4A.m4a", "9f6406ab2b0c1461dddf09f18e1aace9", 38261));
        m.put("sketch/electric_motorcycle/step_00.m4a", new DrawVoiceAsset("sketch/electric_motorcycle/step_00.m4a", "https://voice-cdn.example/media/9d2b35df5001834816776924030/Mabd2w7W2fcA.m4a", "d492f2625f9a3e13ad28a29f1651f786", 22825));
        m.put("sketch/electric_motorcycle/step_01.m4a", new DrawVoiceAsset("sketch/electric_motorcycle/step_01.m4a", "https://voice-cdn.example/media/760aba075001834816840574936/mRTHjnMDPNMA.m4a", "8b98d2dacea1112de9f05b9ebe38feab", 22992));
        // step_02 has the same URL, hex string and int (13522) as excavator step_03 further down,
        // so two subjects share one remote file under different keys.
        m.put("sketch/electric_motorcycle/step_02.m4a", new DrawVoiceAsset("sketch/electric_motorcycle/step_02.m4a", "https://voice-cdn.example/media/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522));
        m.put("sketch/electric_motorcycle/step_03.m4a", new DrawVoiceAsset("sketch/electric_motorcycle/step_03.m4a", "https://voice-cdn.example/media/985ef1845001834816776708305/1djFVwNX8DwA.m4a", "b0961bd9b150a558dc93129203cbfc51", 22851));
        // step_04 and step_05 differ only in their key (int 23132), as do step_06 and step_07
        // below (int 22767). A lookup on the second key of each pair resolves to the same remote
        // file as the first.
        m.put("sketch/electric_motorcycle/step_04.m4a", new DrawVoiceAsset("sketch/electric_motorcycle/step_04.m4a", "https://voice-cdn.example/media/93d4629e5001834816776520091/Tf7mOj2R8bsA.m4a", "7fb1a512884ab5deb6f732077364685c", 23132));
        m.put("sketch/electric_motorcycle/step_05.m4a", new DrawVoiceAsset("sketch/electric_motorcycle/step_05.m4a", "https://voice-cdn.example/media/93d4629e5001834816776520091/Tf7mOj2R8bsA.m4a", "7fb1a512884ab5deb6f732077364685c", 23132));
        m.put("sketch/electric_motorcycle/step_06.m4a", new DrawVoiceAsset("sketch/electric_motorcycle/step_06.m4a", "https://voice-cdn.example/media/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767));
        m.put("sketch/electric_motorcycle/step_07.m4a", new DrawVoiceAsset("sketch/electric_motorcycle/step_07.m4a", "https://voice-cdn.example/media/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767));
        m.put("sketch/electric_motorcycle/step_08.m4a", new DrawVoiceAsset("sketch/electric_motorcycle/step_08.m4a", "https://voice-cdn.example/media/985e77095001834816776707770/PJBzGruE2xgA.m4a", "6fb10d310bd0a748602804644b791940", 22776));
        // elephant adds fifteen keys, with steps step_00 through step_11. Many of its steps are
        // shared: step_01/step_02 and step_03/step_04 repeat the same values, and step_08, step_09
        // and step_10 all repeat one value set.
        m.put("sketch/elephant/finish.m4a", new DrawVoiceAsset("sketch/elephant/finish.m4a", "https://voice-cdn.example/media/64bee4245001834816415758472/Q1KPuNHRuiMA.m4a", "759421ac55756e872aa3390fdad982c1", 25355));
        m.put("sketch/elephant/intro.m4a", new DrawVoiceAsset("sketch/elephant/intro.m4a", "https://voice-cdn.example/media/5d84b5345001834816415420272/VKJWSOQgCkEA.m4a", "c1aa93168efa7a9f893cb80cabde31cd", 25683));
        m.put("sketch/elephant/showcase_00.m4a", new DrawVoiceAsset("sketch/elephant/showcase_00.m4a", "https://voice-cdn.example/media/131603975001834816414550830/1MlGjvFJK9cA.m4a", "1a0f43a198767584cba02b9aa45dd3f0", 31455));
        m.put("sketch/elephant/step_00.m4a", new DrawVoiceAsset("sketch/elephant/step_00.m4a", "https://voice-cdn.example/media/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396));
        m.put("sketch/elephant/step_01.m4a", new DrawVoiceAsset("sketch/elephant/step_01.m4a", "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474));
        m.put("sketch/elephant/step_02.m4a", new DrawVoiceAsset("sketch/elephant/step_02.m4a", "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474));
        m.put("sketch/elephant/step_03.m4a", new DrawVoiceAsset("sketch/elephant/step_03.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609));
        m.put("sketch/elephant/step_04.m4a", new DrawVoiceAsset("sketch/elephant/step_04.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609));
        m.put("sketch/elephant/step_05.m4a", new DrawVoiceAsset("sketch/elephant/step_05.m4a", "https://voice-cdn.example/media/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063));
        m.put("sketch/elephant/step_06.m4a", new DrawVoiceAsset("sketch/elephant/step_06.m4a", "https://voice-cdn.example/media/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758));
        m.put("sketch/elephant/step_07.m4a", new DrawVoiceAsset("sketch/elephant/step_07.m4a", "https://voice-cdn.example/media/f4176bfb5001834816210484357/2IPeROfrPeUA.m4a", "5f6fc1de439430cd23da75124be2bad5", 23045));
        // For example, m.get on the step_09 key returns an asset with the same URL, hex string and
        // int (11760) as step_08 and step_10, so three consecutive steps point at one remote file.
        m.put("sketch/elephant/step_08.m4a", new DrawVoiceAsset("sketch/elephant/step_08.m4a", "https://voice-cdn.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760));
        m.put("sketch/elephant/step_09.m4a", new DrawVoiceAsset("sketch/elephant/step_09.m4a", "https://voice-cdn.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760));
        m.put("sketch/elephant/step_10.m4a", new DrawVoiceAsset("sketch/elephant/step_10.m4a", "https://voice-cdn.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760));
        m.put("sketch/elephant/step_11.m4a", new DrawVoiceAsset("sketch/elephant/step_11.m4a", "https://voice-cdn.example/media/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197));
        // elephant_m0 adds nineteen keys: its own finish, intro and showcase_00 plus sixteen
        // steps, step_00 through step_15. Most of those steps reuse elephant's values in a
        // different order. Its step_04 matches elephant step_05, step_06 matches elephant step_06,
        // step_08 matches elephant step_07 and step_12 matches elephant step_11.
        m.put("sketch/elephant_m0/finish.m4a", new DrawVoiceAsset("sketch/elephant_m0/finish.m4a", "https://voice-cdn.example/media/5bea8f315001834816480846899/Psd1sCLFldkA.m4a", "fce989d7e09e5b5398f0d1bb098c9335", 30304));
        // The elephant_m0 and elephant intros differ in URL, hex string and int, so the two
        // subjects share values only through their step keys.
        m.put("sketch/elephant_m0/intro.m4a", new DrawVoiceAsset("sketch/elephant_m0/intro.m4a", "https://voice-cdn.example/media/5d77a8fd5001834816415419903/QgbNpLv9TN8A.m4a", "b60d2108a47a6eebbed918d4466e9b7b", 30105));
        m.put("sketch/elephant_m0/showcase_00.m4a", new DrawVoiceAsset("sketch/elephant_m0/showcase_00.m4a", "https://voice-cdn.example/media/5d77a9245001834816415419919/N69n4ZrK4TYA.m4a", "c5a09fefc63888c1f53d3ee1f31b599c", 36351));
        // step_00 and step_01 carry the same values as elephant step_00 and step_01, so editing
        // either subject's line alone makes the two diverge.
        m.put("sketch/elephant_m0/step_00.m4a", new DrawVoiceAsset("sketch/elephant_m0/step_00.m4a", "https://voice-cdn.example/media/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396));
        m.put("sketch/elephant_m0/step_01.m4a", new DrawVoiceAsset("sketch/elephant_m0/step_01.m4a", "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474));
        m.put("sketch/elephant_m0/step_02.m4a", new DrawVoiceAsset("sketch/elephant_m0/step_02.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609));
        m.put("sketch/elephant_m0/step_03.m4a", new DrawVoiceAsset("sketch/elephant_m0/step_03.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609));
        m.put("sketch/elephant_m0/step_04.m4a", new DrawVoiceAsset("sketch/elephant_m0/step_04.m4a", "https://voice-cdn.example/media/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063));
        // Among elephant_m0's steps, only step_05 and step_13 to step_15 carry values not repeated
        // elsewhere in this method. The other steps duplicate elephant or father entries.
        m.put("sketch/elephant_m0/step_05.m4a", new DrawVoiceAsset("sketch/elephant_m0/step_05.m4a", "https://voice-cdn.example/media/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341));
        m.put("sketch/elephant_m0/step_06.m4a", new DrawVoiceAsset("sketch/elephant_m0/step_06.m4a", "https://voice-cdn.example/media/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758));
        // step_07 repeats the values of step_01, so this value set appears twice within
        // elephant_m0 as well as under elephant and father.
        m.put("sketch/elephant_m0/step_07.m4a", new DrawVoiceAsset("sketch/elephant_m0/step_07.m4a", "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474));
        m.put("sketch/elephant_m0/step_08.m4a", new DrawVoiceAsset("sketch/elephant_m0/step_08.m4a", "https://voice-cdn.example/media/f4176bfb5001834816210484357/2IPeROfrPeUA.m4a", "5f6fc1de439430cd23da75124be2bad5", 23045));
        // step_09, step_10 and step_11 share one value set (int 11760). It is the set elephant
        // uses for step_08 to step_10, shifted one step index later.
        m.put("sketch/elephant_m0/step_09.m4a", new DrawVoiceAsset("sketch/elephant_m0/step_09.m4a", "https://voice-cdn.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760));
        m.put("sketch/elephant_m0/step_10.m4a", new DrawVoiceAsset("sketch/elephant_m0/step_10.m4a", "https://voice-cdn.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760));
        m.put("sketch/elephant_m0/step_11.m4a", new DrawVoiceAsset("sketch/elephant_m0/step_11.m4a", "https://voice-cdn.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760));
        m.put("sketch/elephant_m0/step_12.m4a", new DrawVoiceAsset("sketch/elephant_m0/step_12.m4a", "https://voice-cdn.example/media/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197));
        m.put("sketch/elephant_m0/step_13.m4a", new DrawVoiceAsset("sketch/elephant_m0/step_13.m4a", "https://voice-cdn.example/media/6499a2c85001834816415736669/4Mqa1IkhStYA.m4a", "a1d10e6945d948a4d094c5f844ad2bbe", 22698));
        m.put("sketch/elephant_m0/step_14.m4a", new DrawVoiceAsset("sketch/elephant_m0/step_14.m4a", "https://voice-cdn.example/media/5be9f5a85001834816480845567/28ho17mua60A.m4a", "50a1b90bba4acfd7c3e63a4331814a27", 22821));
        m.put("sketch/elephant_m0/step_15.m4a", new DrawVoiceAsset("sketch/elephant_m0/step_15.m4a", "https://voice-cdn.example/media/a87585c15001834816416366608/WNVUSSa7BL8A.m4a", "bb314903d2fcf6aa3fe3d6cdb0bc5baf", 22672));
        // eraser has five keys, with steps step_00 and step_01. None of its URLs appear under
        // another key here.
        m.put("sketch/eraser/finish.m4a", new DrawVoiceAsset("sketch/eraser/finish.m4a", "https://voice-cdn.example/media/5f129c065001834817568641068/Vk6v3gf8utkA.m4a", "06d3926680c631a7ae7f6f3784f7e851", 25372));
        m.put("sketch/eraser/intro.m4a", new DrawVoiceAsset("sketch/eraser/intro.m4a", "https://voice-cdn.example/media/4627fe0c5001834817673979900/vklgeiN4LWwA.m4a", "85ae99bfc32ac57a833884a6c74444ce", 25522));
        m.put("sketch/eraser/showcase_00.m4a", new DrawVoiceAsset("sketch/eraser/showcase_00.m4a", "https://voice-cdn.example/media/84b601bf5001834817674318035/95CjZfrVbnQA.m4a", "4fd0c8a20058b0dfabaf201113bc5432", 31705));
        m.put("sketch/eraser/step_00.m4a", new DrawVoiceAsset("sketch/eraser/step_00.m4a", "https://voice-cdn.example/media/5c074de75001834819395644156/tiJbt0iZ31IA.m4a", "4d862b40f8fe394e09681fbaa5b67023", 23985));
        m.put("sketch/eraser/step_01.m4a", new DrawVoiceAsset("sketch/eraser/step_01.m4a", "https://voice-cdn.example/media/90948faf5001834817674845784/pkQAyIPkU4wA.m4a", "1a51eeda866041121c0faee3f47a0f21", 14508));
        // excavator has nine keys. step_00 and step_01 share one value set (int 22619), and
        // step_03 has the values also registered as electric_motorcycle step_02.
        m.put("sketch/excavator/finish.m4a", new DrawVoiceAsset("sketch/excavator/finish.m4a", "https://voice-cdn.example/media/b76e5daf5001834816841086999/cCNZZmFi32gA.m4a", "ebb2460ba9e2a7e6ecd60d6ee5073088", 27325));
        m.put("sketch/excavator/intro.m4a", new DrawVoiceAsset("sketch/excavator/intro.m4a", "https://voice-cdn.example/media/93d508295001834816776521668/Cg1NoyG38HgA.m4a", "7ec373dcf468e1850c735ae090c61136", 24727));
        m.put("sketch/excavator/showcase_00.m4a", new DrawVoiceAsset("sketch/excavator/showcase_00.m4a", "https://voice-cdn.example/media/93d5a0825001834816776522903/EpBlHtGVps4A.m4a", "24fae0afe741aafdc56e8d532b336f15", 32681));
        m.put("sketch/excavator/step_00.m4a", new DrawVoiceAsset("sketch/excavator/step_00.m4a", "https://voice-cdn.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619));
        m.put("sketch/excavator/step_01.m4a", new DrawVoiceAsset("sketch/excavator/step_01.m4a", "https://voice-cdn.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619));
        m.put("sketch/excavator/step_02.m4a", new DrawVoiceAsset("sketch/excavator/step_02.m4a", "https://voice-cdn.example/media/88bb935b5001834819103582093/yOJtIevaMqoA.m4a", "9036f4a392151aa776ee862e9216e6fe", 12749));
        m.put("sketch/excavator/step_03.m4a", new DrawVoiceAsset("sketch/excavator/step_03.m4a", "https://voice-cdn.example/media/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522));
        m.put("sketch/excavator/step_04.m4a", new DrawVoiceAsset("sketch/excavator/step_04.m4a", "https://voice-cdn.example/media/a1875abc5001834819100547870/Hl3zA6FbRioA.m4a", "51129c82619a264f1d075dca3ac212ab", 16403));
        m.put("sketch/excavator/step_05.m4a", new DrawVoiceAsset("sketch/excavator/step_05.m4a", "https://voice-cdn.example/media/2d8a8bff5001834819160665560/6mCnbJW4YNcA.m4a", "eb9968db29cbfd4a6b3378a555ba5c9d", 25775));
        // eye has five keys, and its two steps carry different values from each other.
        m.put("sketch/eye/finish.m4a", new DrawVoiceAsset("sketch/eye/finish.m4a", "https://voice-cdn.example/media/de34c4e75001834819492186445/UxxV7swhDHYA.m4a", "efc4e0818d7f5ed4517e7d35f93de28a", 25377));
        m.put("sketch/eye/intro.m4a", new DrawVoiceAsset("sketch/eye/intro.m4a", "https://voice-cdn.example/media/5a99c84c5001834819544626696/qID6aPd7T8kA.m4a", "d3808f0464e11c3db5aae1555473a942", 23445));
        m.put("sketch/eye/showcase_00.m4a", new DrawVoiceAsset("sketch/eye/showcase_00.m4a", "https://voice-cdn.example/media/de34c58a5001834819492186493/dY5hs1HckeAA.m4a", "12fc15d6361aae701c61c8e44aca9069", 30112));
        m.put("sketch/eye/step_00.m4a", new DrawVoiceAsset("sketch/eye/step_00.m4a", "https://voice-cdn.example/media/e50d58855001834819492461654/st9N2FtovhwA.m4a", "dd01614f123c9c26db41b55d8a335db9", 15389));
        m.put("sketch/eye/step_01.m4a", new DrawVoiceAsset("sketch/eye/step_01.m4a", "https://voice-cdn.example/media/db6068175001834819492015501/Db4JyDGbPTQA.m4a", "7802f6efbd059d5add28eadb00ddc2e2", 15028));
        // f_b and f_s are separate subjects, each with its own finish, intro and showcase_00. f_b
        // has three steps and f_s has two.
        m.put("sketch/f_b/finish.m4a", new DrawVoiceAsset("sketch/f_b/finish.m4a", "https://voice-cdn.example/media/763785465001834817249660197/lxGzYLpCGWIA.m4a", "7880ef595dd09b32610ca991c174fb3b", 34539));
        m.put("sketch/f_b/intro.m4a", new DrawVoiceAsset("sketch/f_b/intro.m4a", "https://voice-cdn.example/media/7d4d0bf25001834817249977882/P9ivlzP3pFAA.m4a", "4bbd15dbe2a0651d531d020202fd4b7e", 29944));
        m.put("sketch/f_b/showcase_00.m4a", new DrawVoiceAsset("sketch/f_b/showcase_00.m4a", "https://voice-cdn.example/media/f76a5e925001834817305010843/pANichg73tgA.m4a", "fa2b0cc027dc16f63cc2a907b0908bbc", 39446));
        m.put("sketch/f_b/step_00.m4a", new DrawVoiceAsset("sketch/f_b/step_00.m4a", "https://voice-cdn.example/media/f14492f55001834817251257212/Wcjlr8qFYeEA.m4a", "1e48b6f73e122d01bf6745c07e7b4ced", 23058));
        m.put("sketch/f_b/step_01.m4a", new DrawVoiceAsset("sketch/f_b/step_01.m4a", "https://voice-cdn.example/media/afcf793a5001834817250736711/uHb72upNJTUA.m4a", "dff7cbd3fc94d5660fbc895e11254ca2", 23045));
        m.put("sketch/f_b/step_02.m4a", new DrawVoiceAsset("sketch/f_b/step_02.m4a", "https://voice-cdn.example/media/71478f5a5001834817249425150/hFulloaUDeIA.m4a", "fe77e2383fc7f0b2f47cac895a8ead15", 20983));
        m.put("sketch/f_s/finish.m4a", new DrawVoiceAsset("sketch/f_s/finish.m4a", "https://voice-cdn.example/media/7d02fb465001834817249934607/FegsJeA5nggA.m4a", "1e71a32bb1cff2e72a7c5f9bc0c9d37b", 32408));
        m.put("sketch/f_s/intro.m4a", new DrawVoiceAsset("sketch/f_s/intro.m4a", "https://voice-cdn.example/media/ad78abc05001834817250633739/eNKU3OBhnTsA.m4a", "42d5cb26ec03d702f39dcd11c61988da", 32242));
        m.put("sketch/f_s/showcase_00.m4a", new DrawVoiceAsset("sketch/f_s/showcase_00.m4a", "https://voice-cdn.example/media/ec73fd7b5001834817251033955/neNj88DMQAcA.m4a", "081351175dd25cf5ac37954b942cb3bb", 38514));
        // f_s step_00 has the largest int argument in this method, 62912. The next largest is
        // 39446, for f_b showcase_00.
        m.put("sketch/f_s/step_00.m4a", new DrawVoiceAsset("sketch/f_s/step_00.m4a", "https://voice-cdn.example/media/f76bff745001834817305013743/Si5INBFdHlsA.m4a", "74ba74b35935484b2b038a26eac23c9b", 62912));
        m.put("sketch/f_s/step_01.m4a", new DrawVoiceAsset("sketch/f_s/step_01.m4a", "https://voice-cdn.example/media/f5dd54375001834817251448140/Fhen5xL2JOkA.m4a", "bc7b49d3c23b5a74b0cbe087090b46e8", 26346));
        // fan has five keys, and none of its URLs appear under another subject.
        m.put("sketch/fan/finish.m4a", new DrawVoiceAsset("sketch/fan/finish.m4a", "https://voice-cdn.example/media/e2c932315001834818919598157/nKocA17uSnYA.m4a", "1c4902faa1c4afa4352253d35e772f70", 29122));
        m.put("sketch/fan/intro.m4a", new DrawVoiceAsset("sketch/fan/intro.m4a", "https://voice-cdn.example/media/e01534e55001834818919440384/3yApPckfAF8A.m4a", "1b091f2e458c476f1efb1f32ce730262", 25214));
        m.put("sketch/fan/showcase_00.m4a", new DrawVoiceAsset("sketch/fan/showcase_00.m4a", "https://voice-cdn.example/media/e48a6e445001834818919612931/lmoxgmBLMwAA.m4a", "3ac8f7bf723290d9e9e4181ded224fba", 33979));
        m.put("sketch/fan/step_00.m4a", new DrawVoiceAsset("sketch/fan/step_00.m4a", "https://voice-cdn.example/media/e00703675001834818919437731/A0QCV0tEnMEA.m4a", "0f5e2dd2467bc61e5232931bbb3c80f6", 23079));
        m.put("sketch/fan/step_01.m4a", new DrawVoiceAsset("sketch/fan/step_01.m4a", "https://voice-cdn.example/media/6487da7c5001834818877847996/kOP8rDq7ARsA.m4a", "c3319762b641df46c902c6f146cfd11e", 22768));
        // father adds nine keys. Each of its six steps repeats values already registered for an
        // elephant step: elephant step_00, step_01, step_05, step_03, step_03 and step_06, in that
        // order.
        m.put("sketch/father/finish.m4a", new DrawVoiceAsset("sketch/father/finish.m4a", "https://voice-cdn.example/media/ddd462ab5001834818919354656/Q4Hw60MKXY0A.m4a", "e87985ba61ebe1a42d7f8f6b2e2c04ed", 26421));
        m.put("sketch/father/intro.m4a", new DrawVoiceAsset("sketch/father/intro.m4a", "https://voice-cdn.example/media/9a562c045001834819491551663/8FXk6KHaJ7cA.m4a", "0b12ee6775573a9ae6f16d0ff1c14cd8", 23175));
        m.put("sketch/father/showcase_00.m4a", new DrawVoiceAsset("sketch/father/showcase_00.m4a", "https://voice-cdn.example/media/4f4b07265001834819544177707/kKi4Aa3lj4oA.m4a", "f1f3a2a07d3057417290166e4671df02", 37060));
        // This value set is also used by elephant step_00 and elephant_m0 step_00, so one remote
        // file is registered under three keys.
        m.put("sketch/father/step_00.m4a", new DrawVoiceAsset("sketch/father/step_00.m4a", "https://voice-cdn.example/media/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396));
        m.put("sketch/father/step_01.m4a", new DrawVoiceAsset("sketch/father/step_01.m4a", "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474));
        m.put("sketch/father/step_02.m4a", new DrawVoiceAsset("sketch/father/step_02.m4a", "https://voice-cdn.example/media/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063));
        // step_03 and step_04 carry identical values (int 13609). Elephant step_03 and step_04 and
        // elephant_m0 step_02 and step_03 use the same set.
        m.put("sketch/father/step_03.m4a", new DrawVoiceAsset("sketch/father/step_03.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609));
        m.put("sketch/father/step_04.m4a", new DrawVoiceAsset("sketch/father/step_04.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609));
        // This is the last put. Once it returns, all 100 keys are present in the map, each holding
        // the asset built on its own line.
        m.put("sketch/father/step_05.m4a", new DrawVoiceAsset("sketch/father/step_05.m4a", "https://voice-cdn.example/media/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758));
    }
}
