/*
 * Fills a map supplied by the caller with a fixed set of voice assets, one entry per relative .m4a
 * path under study/. Each word folder gets a label/chinese.m4a clip and a label/english.m4a clip.
 * The class holds no state, and populate only writes into the map it is handed, so the caller owns
 * that map and decides its kind and how threads share it. Entries are written in ascending key
 * order, with chinese before english for each word; that order is visible only when the target
 * keeps insertion order. A few keys are given a separate asset object whose second, third and
 * fourth values equal another key's.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * 固定音频资源表。
 */
final class VoiceFileTable {
    /**
     * The private constructor stops instances being made from outside the class. All use goes
     * through the static populate method, and the final modifier rules out subclasses.
     */
    private VoiceFileTable() {
    }

    /**
     * Adds 100 entries to target through plain Map.put calls, with no checks and no return value.
     * A null target throws NullPointerException on the first put, before anything is written. A
     * map that does not support put, such as an unmodifiable one, fails at that same first call
     * under the Map contract. A key already in target is overwritten and its previous value
     * dropped. If this runs after another loader, these entries win; if it runs before, the later
     * loader wins. Nothing here synchronizes, so a map shared between threads must be guarded by
     * the caller.
     */
    static void populate(Map<String, DrawVoiceAsset> target) {
        // Every key in the table equals the first constructor argument of its asset, so a lookup
        // by key returns an asset whose own path matches that key. Keep both strings identical
        // when adding or editing an entry. Keys follow study/<word>/label/<language>.m4a, with
        // lowercase words, underscores between word parts and forward slashes as separators.
        target.put("study/four/label/chinese.m4a", new DrawVoiceAsset("study/four/label/chinese.m4a", "https://voice-cdn.example/1ca7647c5001834816873313316/B33xjUhRockA.m4a", "dae2df8ba7ef9832473c433a4d07f8e1", 23167L));
        target.put("study/four/label/english.m4a", new DrawVoiceAsset("study/four/label/english.m4a", "https://voice-cdn.example/ddcf34435001834816872931354/bYprFwtKdcgA.m4a", "1d8f4c286fcd6fe328f41783d546d7f5", 13123L));
        // fourteen sorts before fourth because the entries follow plain string order of the key:
        // after the shared prefix four, the character e comes before h. The same rule puts four
        // ahead of both, since a string that is a prefix of another sorts first.
        target.put("study/fourteen/label/chinese.m4a", new DrawVoiceAsset("study/fourteen/label/chinese.m4a", "https://voice-cdn.example/630edb815001834818432950186/sseh6SULzNEA.m4a", "4feadfa9d89ad4b97c710a03ed5b3bc3", 11764L));
        target.put("study/fourteen/label/english.m4a", new DrawVoiceAsset("study/fourteen/label/english.m4a", "https://voice-cdn.example/09b0b7595001834817988669665/JAdaJXcyU2gA.m4a", "95597556374c6306224c03155c54792c", 16732L));
        target.put("study/fourth/label/chinese.m4a", new DrawVoiceAsset("study/fourth/label/chinese.m4a", "https://voice-cdn.example/0a385c7c5001834818431427084/GFmBLKLtAqcA.m4a", "e774eb57f66f1ab8ad44eff0af64bcc7", 22998L));
        target.put("study/fourth/label/english.m4a", new DrawVoiceAsset("study/fourth/label/english.m4a", "https://voice-cdn.example/c2571e265001834818488423842/elbtmn706yYA.m4a", "a955f510ddd98b2d4eee540e0307ad6f", 13788L));
        target.put("study/fox/label/chinese.m4a", new DrawVoiceAsset("study/fox/label/chinese.m4a", "https://voice-cdn.example/96e2f8d95001834816212816408/ZiAfsAmJvAUA.m4a", "591644eaaf41dc227d44ba0457dde661", 22895L));
        target.put("study/fox/label/english.m4a", new DrawVoiceAsset("study/fox/label/english.m4a", "https://voice-cdn.example/8d786fda5001834816307030677/GrKALMetLfkA.m4a", "9146447c1a63cf8684f6045b56fdc7ac", 13724L));
        target.put("study/fragrance/label/chinese.m4a", new DrawVoiceAsset("study/fragrance/label/chinese.m4a", "https://voice-cdn.example/52e241ff5001834818432276318/HGShMcxiiqMA.m4a", "45279928858b3f3767d766271449f482", 10881L));
        target.put("study/fragrance/label/english.m4a", new DrawVoiceAsset("study/fragrance/label/english.m4a", "https://voice-cdn.example/52ad1a865001834818432248578/0ou1kvsmuCkA.m4a", "64a2339acd5f63e9fb6727a5d5708cf3", 19206L));
        target.put("study/fragrant/label/chinese.m4a", new DrawVoiceAsset("study/fragrant/label/chinese.m4a", "https://voice-cdn.example/bd2aee5b5001834818430415078/jKFwotQanv0A.m4a", "e8589ce63a356a4e9130c486673443c8", 11159L));
        target.put("study/fragrant/label/english.m4a", new DrawVoiceAsset("study/fragrant/label/english.m4a", "https://voice-cdn.example/60961ede5001834818432831554/7IZucmvgaHgA.m4a", "dc3186619816d54133d957fb6386a937", 17749L));
        target.put("study/frank/label/chinese.m4a", new DrawVoiceAsset("study/frank/label/chinese.m4a", "https://voice-cdn.example/f63d8cd45001834818434686899/LzHexAA97skA.m4a", "936d13aa0c1d85862865cf965d31bd5a", 13353L));
        target.put("study/frank/label/english.m4a", new DrawVoiceAsset("study/frank/label/english.m4a", "https://voice-cdn.example/a22efadb5001834818433371740/T9baeSsMj2oA.m4a", "8afdae958f05b0789337500f8bb2de1f", 14795L));
        target.put("study/fraud/label/chinese.m4a", new DrawVoiceAsset("study/fraud/label/chinese.m4a", "https://voice-cdn.example/07e348565001834818431327520/CQCdM4TxCywA.m4a", "011835bdc4f38946a06975e513910148", 11879L));
        target.put("study/fraud/label/english.m4a", new DrawVoiceAsset("study/fraud/label/english.m4a", "https://voice-cdn.example/b90ea3765001834818430290090/2CUPFq0wbrgA.m4a", "5a092bb778ab0578d8e1fcb22af60f3f", 14291L));
        target.put("study/fred/label/chinese.m4a", new DrawVoiceAsset("study/fred/label/chinese.m4a", "https://voice-cdn.example/0a3882865001834818431427967/UDkuJ9hpnvAA.m4a", "a6e7e0099150cd0deb0fb52678f4ebcf", 13269L));
        target.put("study/fred/label/english.m4a", new DrawVoiceAsset("study/fred/label/english.m4a", "https://voice-cdn.example/00cdca4d5001834818431010045/qBNV11a3cT0A.m4a", "9d028ec5f186526b6ddf3912ece44f7e", 12880L));
        target.put("study/free/label/chinese.m4a", new DrawVoiceAsset("study/free/label/chinese.m4a", "https://voice-cdn.example/52f2b5da5001834818432283351/REa2HY7ABVQA.m4a", "a5c00b70707c4bdb90a1a6524befe0cd", 22699L));
        target.put("study/free/label/english.m4a", new DrawVoiceAsset("study/free/label/english.m4a", "https://voice-cdn.example/c2483f8c5001834818488419492/lLseOgyHShcA.m4a", "31cbbe15a717150573b1d8ea79e2b572", 13381L));
        // free_time falls between free and freeze because the underscore character sorts before
        // lowercase letters. The same comparison puts fresh_water ahead of freshwater_mussel,
        // where the underscore is compared with w. A new entry placed by this rule keeps the table
        // in ascending key order.
        target.put("study/free_time/label/chinese.m4a", new DrawVoiceAsset("study/free_time/label/chinese.m4a", "https://voice-cdn.example/a22dd0375001834818022804129/cplAhMru2qAA.m4a", "88f7caf8116f236ab5ccedc38c9d8298", 12221L));
        target.put("study/free_time/label/english.m4a", new DrawVoiceAsset("study/free_time/label/english.m4a", "https://voice-cdn.example/038154db5001834818431167424/IxW5QR6q3zAA.m4a", "c9a588f50abd266b5f368d4083702b9e", 17371L));
        target.put("study/freeze/label/chinese.m4a", new DrawVoiceAsset("study/freeze/label/chinese.m4a", "https://voice-cdn.example/a42ceb245001834818433427576/SFzSwnvRURMA.m4a", "54a8ba9b96e4b8524bd41fb310f80c8b", 11203L));
        target.put("study/freeze/label/english.m4a", new DrawVoiceAsset("study/freeze/label/english.m4a", "https://voice-cdn.example/e81b6ee05001834818434068426/v8XS8ra5qFQA.m4a", "77b785d1c4b1b25aff13e67dd58cdcd3", 15348L));
        // The french_fries chinese entry has the same second, third and fourth values as the fries
        // chinese entry further down, so both keys resolve to equal asset data under different
        // paths. Each key gets its own new DrawVoiceAsset. Editing the values on one of these
        // lines leaves the other key's asset unchanged.
        target.put("study/french_fries/label/chinese.m4a", new DrawVoiceAsset("study/french_fries/label/chinese.m4a", "https://voice-cdn.example/d1f5e6785001834817675353100/8KSiSuUAtyoA.m4a", "15fab6e917beadfed371491ad1cf1629", 11465L));
        target.put("study/french_fries/label/english.m4a", new DrawVoiceAsset("study/french_fries/label/english.m4a", "https://voice-cdn.example/d23d49ed5001834817675391758/Vj35TGDVAgQA.m4a", "8f753d1c5bad01a7241514c467a3bd9b", 20087L));
        target.put("study/frequent/label/chinese.m4a", new DrawVoiceAsset("study/frequent/label/chinese.m4a", "https://voice-cdn.example/c1fa1e5b5001834818430636820/82cwRFjbMAMA.m4a", "5ca50b6e22ee401f1d0830b7e2530509", 22980L));
        target.put("study/frequent/label/english.m4a", new DrawVoiceAsset("study/frequent/label/english.m4a", "https://voice-cdn.example/bfee714d5001834818430578887/7JzxDf9Wc08A.m4a", "091407b1e9b60c4e3868c83504a5f014", 16128L));
        target.put("study/fresh/label/chinese.m4a", new DrawVoiceAsset("study/fresh/label/chinese.m4a", "https://voice-cdn.example/f18233285001834818434478681/bcvvgIOHjAIA.m4a", "4196b75aa53d467d67fa5c4b74a00c18", 13269L));
        target.put("study/fresh/label/english.m4a", new DrawVoiceAsset("study/fresh/label/english.m4a", "https://voice-cdn.example/839440835001834818429341548/bmnKMXey70EA.m4a", "3aa263b9ab90f40d41cbe5b4e97c1804", 13775L));
        target.put("study/fresh_water/label/chinese.m4a", new DrawVoiceAsset("study/fresh_water/label/chinese.m4a", "https://voice-cdn.example/0c67b7795001834818431504283/TTEacOBYUKwA.m4a", "ec3e115dacd80be9b687ee0c2a044b51", 12438L));
        target.put("study/fresh_water/label/english.m4a", new DrawVoiceAsset("study/fresh_water/label/english.m4a", "https://voice-cdn.example/16078aac5001834818431949667/kSjfiTIiyNIA.m4a", "0eb98266931544680560277891de9487", 18944L));
        target.put("study/freshwater_mussel/label/chinese.m4a", new DrawVoiceAsset("study/freshwater_mussel/label/chinese.m4a", "https://voice-cdn.example/bffdcbc25001834818430583871/1Z5IAageqGQA.m4a", "91c0732498558fe63439460f976fce2b", 11096L));
        target.put("study/freshwater_mussel/label/english.m4a", new DrawVoiceAsset("study/freshwater_mussel/label/english.m4a", "https://voice-cdn.example/a22eff015001834818433371836/I4bnffN5qaQA.m4a", "401d0bbcb22591a1c8a094343707ed51", 23013L));
        target.put("study/friday/label/chinese.m4a", new DrawVoiceAsset("study/friday/label/chinese.m4a", "https://voice-cdn.example/15de665e5001834818431920592/45aPcf0PEOsA.m4a", "0deff93114f134344d2b0462fc2eb3d9", 13157L));
        target.put("study/friday/label/english.m4a", new DrawVoiceAsset("study/friday/label/english.m4a", "https://voice-cdn.example/c1fa1f255001834818430636884/poNfL7HGtnQA.m4a", "53355c3f889acf932b95a898357f3088", 16901L));
        target.put("study/fridge/label/chinese.m4a", new DrawVoiceAsset("study/fridge/label/chinese.m4a", "https://voice-cdn.example/c9679c285001834818488731950/UWPZS2CAyNoA.m4a", "8631bdfde28a57b9cdee0d31da0adb16", 12062L));
        target.put("study/fridge/label/english.m4a", new DrawVoiceAsset("study/fridge/label/english.m4a", "https://voice-cdn.example/09af9ed45001834817988667680/OroV3czDsAEA.m4a", "eff6c71852cd58fd94f57ebab7cc7e35", 15380L));
        target.put("study/fried_chicken/label/chinese.m4a", new DrawVoiceAsset("study/fried_chicken/label/chinese.m4a", "https://voice-cdn.example/d1f5e7805001834817675353180/FQWjv0VSCWIA.m4a", "4e5d188928de34e7bce10e60c8a8ed6c", 11582L));
        target.put("study/fried_chicken/label/english.m4a", new DrawVoiceAsset("study/fried_chicken/label/english.m4a", "https://voice-cdn.example/cfd60d265001834817675281861/FWAy1D8MpCoA.m4a", "9ce8f968500d386b0c5fbab6bc773bcf", 21216L));
        target.put("study/friend/label/chinese.m4a", new DrawVoiceAsset("study/friend/label/chinese.m4a", "https://voice-cdn.example/00c0ba5c5001834818431009619/1RqVNTTvzLkA.m4a", "ae9a76cadeab805bfa6174b8135bcdd0", 10965L));
        target.put("study/friend/label/english.m4a", new DrawVoiceAsset("study/friend/label/english.m4a", "https://voice-cdn.example/15de69ba5001834818431920624/Vt9na8mbeY0A.m4a", "ac021179c09a5d7384a0da4ef359d87a", 15411L));
        target.put("study/friendly/label/chinese.m4a", new DrawVoiceAsset("study/friendly/label/chinese.m4a", "https://voice-cdn.example/0c657d105001834818431500053/uslRnm82b58A.m4a", "813d51b017f4b80e63220d97e47ad9c1", 12070L));
        target.put("study/friendly/label/english.m4a", new DrawVoiceAsset("study/friendly/label/english.m4a", "https://voice-cdn.example/a243b7be5001834818433386143/fmaK6I1eOeMA.m4a", "349deb8df9873bf46b10dd1446a6fd98", 14841L));
        target.put("study/friendship/label/chinese.m4a", new DrawVoiceAsset("study/friendship/label/chinese.m4a", "https://voice-cdn.example/6311945c5001834818432955023/CnzM8VsN1x8A.m4a", "955d5b3d5b7ab85ebc258ae80923b9c1", 10978L));
        target.put("study/friendship/label/english.m4a", new DrawVoiceAsset("study/friendship/label/english.m4a", "https://voice-cdn.example/f138af9f5001834818434436462/Yx4c2vBg04gA.m4a", "0a61c462809fdd3e7170f9bec639842b", 15677L));
        // Repeats the values of the french_fries chinese entry above under the fries key; only the
        // first argument differs, to match this key. The english entries of the two words have
        // different values, so only the chinese pair is shared.
        target.put("study/fries/label/chinese.m4a", new DrawVoiceAsset("study/fries/label/chinese.m4a", "https://voice-cdn.example/d1f5e6785001834817675353100/8KSiSuUAtyoA.m4a", "15fab6e917beadfed371491ad1cf1629", 11465L));
        target.put("study/fries/label/english.m4a", new DrawVoiceAsset("study/fries/label/english.m4a", "https://voice-cdn.example/b90eaaf85001834818430290218/CPiMl5x6CmYA.m4a", "77ac51aaadd70c978dd752d66d0fab94", 15649L));
        target.put("study/frightened/label/chinese.m4a", new DrawVoiceAsset("study/frightened/label/chinese.m4a", "https://voice-cdn.example/bd73589e5001834818430455257/H5S7zUuYTAIA.m4a", "7e241f7fb2014cf628bd3156ace186c7", 11450L));
        target.put("study/frightened/label/english.m4a", new DrawVoiceAsset("study/frightened/label/english.m4a", "https://voice-cdn.example/f37aa3025001834818434524386/aQfH5xSGpE4A.m4a", "5b146c436f85b16e23196c23f6b4b4f8", 17304L));
        target.put("study/frightening/label/chinese.m4a", new DrawVoiceAsset("study/frightening/label/chinese.m4a", "https://voice-cdn.example/52e257e15001834818432276860/T4I9lki1RyUA.m4a", "a4e50082e7e382fc7cd999c781fe2c33", 13048L));
        target.put("study/frightening/label/english.m4a", new DrawVoiceAsset("study/frightening/label/english.m4a", "https://voice-cdn.example/52f357605001834818432284842/Rmf7pZ2zqX4A.m4a", "81283f3473ffef50c91e80dec8ebd382", 16916L));
        target.put("study/frog/label/chinese.m4a", new DrawVoiceAsset("study/frog/label/chinese.m4a", "https://voice-cdn.example/3445ad505001834816323113118/Axbk0DAFvaYA.m4a", "9b25e62b954de21d341e8edc8b9bcadf", 15177L));
        target.put("study/frog/label/english.m4a", new DrawVoiceAsset("study/frog/label/english.m4a", "https://voice-cdn.example/e62170a65001834816213908895/Ka2nSfFKtWYA.m4a", "2072f77aa9cca3840c004a503d5dee44", 13786L));
        target.put("study/from/label/chinese.m4a", new DrawVoiceAsset("study/from/label/chinese.m4a", "https://voice-cdn.example/014c8ab55001834818431080514/aSCSHNvhijkA.m4a", "07d53a76d2137f3e1440f6f787e8eba3", 11106L));
        target.put("study/from/label/english.m4a", new DrawVoiceAsset("study/from/label/english.m4a", "https://voice-cdn.example/15d0a8425001834818431918382/FAhASNJ5wwYA.m4a", "32f59c4530932d8b317f5aadc77e991c", 13298L));
        target.put("study/front/label/chinese.m4a", new DrawVoiceAsset("study/front/label/chinese.m4a", "https://voice-cdn.example/c968a7e75001834818488733632/Fm9harykCbYA.m4a", "9694959af3e4c4b3c17efae4555e99f2", 10849L));
        target.put("study/front/label/english.m4a", new DrawVoiceAsset("study/front/label/english.m4a", "https://voice-cdn.example/c9680f685001834818488732382/lFb8cVEPv4oA.m4a", "a9c1992d8ea0dade3c067e838d14dc03", 14067L));
        target.put("study/frost/label/chinese.m4a", new DrawVoiceAsset("study/frost/label/chinese.m4a", "https://voice-cdn.example/07e34d5d5001834818431327680/UnJewUs0RNUA.m4a", "5b3824b7c1349a1ec8801a73c87139ab", 12040L));
        target.put("study/frost/label/english.m4a", new DrawVoiceAsset("study/frost/label/english.m4a", "https://voice-cdn.example/c957a4ad5001834818488725592/r6WAVUIqyfYA.m4a", "640eadfd55730fedbfed6bc6e02ffb0a", 14186L));
        target.put("study/fruit/label/chinese.m4a", new DrawVoiceAsset("study/fruit/label/chinese.m4a", "https://voice-cdn.example/6301cfc95001834818432949852/N67BaSd3Wy4A.m4a", "15882a49dd49b574929b9fae846deaba", 12478L));
        target.put("study/fruit/label/english.m4a", new DrawVoiceAsset("study/fruit/label/english.m4a", "https://voice-cdn.example/54b9f1e45001834818432308957/8D5udGPfMykA.m4a", "3b9416310bae19bf5d8a9216d716e913", 14005L));
        target.put("study/fruit_basket/label/chinese.m4a", new DrawVoiceAsset("study/fruit_basket/label/chinese.m4a", "https://voice-cdn.example/ecbf93f75001834817251079410/mTE3JQJwAtsA.m4a", "1c9820315e819c13adc7a8e0b8021237", 13783L));
        target.put("study/fruit_basket/label/english.m4a", new DrawVoiceAsset("study/fruit_basket/label/english.m4a", "https://voice-cdn.example/4e376a855001834817252905668/GmvaS3j1OfYA.m4a", "fbbde26744dcb21e8557825d2b2ccb3e", 22322L));
        // fruit_m has its own chinese values, while its english entry just below reuses the values
        // of the fruit english entry. funny_m and gallop_m follow the same pattern against funny
        // and gallop. For these three _m keys, only the english clip matches the base word.
        target.put("study/fruit_m/label/chinese.m4a", new DrawVoiceAsset("study/fruit_m/label/chinese.m4a", "https://voice-cdn.example/0c67443e5001834818431503856/MprwQp1e2tQA.m4a", "d051d73937a076250c61c7089ddbdc71", 11244L));
        // Same values as the fruit english entry, held in a separate asset object under the
        // fruit_m path.
        target.put("study/fruit_m/label/english.m4a", new DrawVoiceAsset("study/fruit_m/label/english.m4a", "https://voice-cdn.example/54b9f1e45001834818432308957/8D5udGPfMykA.m4a", "3b9416310bae19bf5d8a9216d716e913", 14005L));
        target.put("study/fry_an_egg/label/chinese.m4a", new DrawVoiceAsset("study/fry_an_egg/label/chinese.m4a", "https://voice-cdn.example/082a7c9a5001834818431365045/yBco3MCFohYA.m4a", "b2cdc308d45028f625666b3269f4f621", 11158L));
        target.put("study/fry_an_egg/label/english.m4a", new DrawVoiceAsset("study/fry_an_egg/label/english.m4a", "https://voice-cdn.example/0a38f13b5001834818431428271/dIAAxlZsmDsA.m4a", "42302aaac525630fe18e5034e7703a6e", 18747L));
        // The fourth argument is a positive long literal in every entry. Across the table it runs
        // from 10646 here, the smallest, to 23167 on the four chinese entry, the largest.
        target.put("study/full/label/chinese.m4a", new DrawVoiceAsset("study/full/label/chinese.m4a", "https://voice-cdn.example/09b036f55001834817988668905/1ic68N8YdrIA.m4a", "4382d8901ce6f9c1870ff2983940d64e", 10646L));
        target.put("study/full/label/english.m4a", new DrawVoiceAsset("study/full/label/english.m4a", "https://voice-cdn.example/a43c4a455001834818433432698/ygvwYajb3uAA.m4a", "a5868f64ed1096f71a7e12a931d686b8", 12136L));
        target.put("study/fun/label/chinese.m4a", new DrawVoiceAsset("study/fun/label/chinese.m4a", "https://voice-cdn.example/63108cde5001834818432953441/hgZVZ0tuVo0A.m4a", "c4b625e135149011e1c9c131f4adb8fd", 11433L));
        target.put("study/fun/label/english.m4a", new DrawVoiceAsset("study/fun/label/english.m4a", "https://voice-cdn.example/0c6585d85001834818431500277/2fslSnYLncwA.m4a", "f6cc75a75b7bf83b6c8a543ee69535b8", 12182L));
        target.put("study/funfair/label/chinese.m4a", new DrawVoiceAsset("study/funfair/label/chinese.m4a", "https://voice-cdn.example/c957ad105001834818488725784/9rdkl0QbQcAA.m4a", "2009e44538c43368cebd4d07debaf3c7", 13419L));
        target.put("study/funfair/label/english.m4a", new DrawVoiceAsset("study/funfair/label/english.m4a", "https://voice-cdn.example/52ad26c15001834818432248834/gfLWD4xGqu4A.m4a", "e13a1f3dbccffbb7e04967d63c06521b", 14926L));
        target.put("study/funnel/label/chinese.m4a", new DrawVoiceAsset("study/funnel/label/chinese.m4a", "https://voice-cdn.example/f1393c475001834818434437487/IORauryfGiAA.m4a", "77e396ff49849176acb0beecfcb06a27", 11110L));
        target.put("study/funnel/label/english.m4a", new DrawVoiceAsset("study/funnel/label/english.m4a", "https://voice-cdn.example/52e24f045001834818432276638/sQrfklan1H0A.m4a", "c10d6e2dbdf6e9c33df540771d99babb", 13701L));
        target.put("study/funny/label/chinese.m4a", new DrawVoiceAsset("study/funny/label/chinese.m4a", "https://voice-cdn.example/c968969f5001834818488733210/TQ3MgAttQdIA.m4a", "d4a333a37502410bdc3735665614fab0", 12636L));
        target.put("study/funny/label/english.m4a", new DrawVoiceAsset("study/funny/label/english.m4a", "https://voice-cdn.example/54c8ae705001834818432312501/9SMzfL64ZqoA.m4a", "094691152766cc63e67aae39f974f1ba", 12715L));
        target.put("study/funny_m/label/chinese.m4a", new DrawVoiceAsset("study/funny_m/label/chinese.m4a", "https://voice-cdn.example/0a386d425001834818431427468/6qvlrLPXXWwA.m4a", "9a08628e40fb46cf06868222fb24e7b1", 11803L));
        // Matches the funny english entry in every value except the first argument.
        target.put("study/funny_m/label/english.m4a", new DrawVoiceAsset("study/funny_m/label/english.m4a", "https://voice-cdn.example/54c8ae705001834818432312501/9SMzfL64ZqoA.m4a", "094691152766cc63e67aae39f974f1ba", 12715L));
        target.put("study/fur/label/chinese.m4a", new DrawVoiceAsset("study/fur/label/chinese.m4a", "https://voice-cdn.example/a43c44f85001834818433432514/9r6PMKx6YsMA.m4a", "0b1151a7c917bdc62b205753b2e972ab", 11533L));
        target.put("study/fur/label/english.m4a", new DrawVoiceAsset("study/fur/label/english.m4a", "https://voice-cdn.example/52f2249b5001834818432282209/yzGAk74z9s8A.m4a", "9e99cde54c9d86ff425e145f38e802bb", 12204L));
        target.put("study/furry/label/chinese.m4a", new DrawVoiceAsset("study/furry/label/chinese.m4a", "https://voice-cdn.example/5767e7e35001834818432455791/AlLuwzrYh04A.m4a", "0bd2a34530b044d5c71393e69cefe033", 14783L));
        target.put("study/furry/label/english.m4a", new DrawVoiceAsset("study/furry/label/english.m4a", "https://voice-cdn.example/09b037335001834817988668921/hqB5n1Qk2eMA.m4a", "7310d28d505faa76da4284cd8e908613", 13816L));
        target.put("study/future/label/chinese.m4a", new DrawVoiceAsset("study/future/label/chinese.m4a", "https://voice-cdn.example/09af12735001834817988666680/tF1gS0nAUdUA.m4a", "2d1cdee5d0788463cf68f05f771ce82c", 10748L));
        target.put("study/future/label/english.m4a", new DrawVoiceAsset("study/future/label/english.m4a", "https://voice-cdn.example/095386ad5001834817988614807/u1PVTA7LhYAA.m4a", "a07e8751d3a5decc4504bcdea0512afb", 15841L));
        // g_b and g_s share their chinese values, the reverse of the _m keys. Here the chinese
        // clip is common, while each of the two english entries has values of its own.
        target.put("study/g_b/label/chinese.m4a", new DrawVoiceAsset("study/g_b/label/chinese.m4a", "https://voice-cdn.example/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        target.put("study/g_b/label/english.m4a", new DrawVoiceAsset("study/g_b/label/english.m4a", "https://voice-cdn.example/afcf7e665001834817250736885/yfTEdJ9TwLIA.m4a", "d62dfd1175cdecb37eb702bfcb443be0", 11511L));
        // Equal to the g_b chinese entry apart from the key and the first argument, so both keys
        // give equal chinese assets.
        target.put("study/g_s/label/chinese.m4a", new DrawVoiceAsset("study/g_s/label/chinese.m4a", "https://voice-cdn.example/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        target.put("study/g_s/label/english.m4a", new DrawVoiceAsset("study/g_s/label/english.m4a", "https://voice-cdn.example/64beece75001834816415758691/UhAB3uaDCRkA.m4a", "4c2d9dd6864e7ef73f00906c2100e037", 11562L));
        target.put("study/gale/label/chinese.m4a", new DrawVoiceAsset("study/gale/label/chinese.m4a", "https://voice-cdn.example/ea8344e65001834818434179627/5ahEebzBxq8A.m4a", "15fa0ccc8b4df51d3d99f5c9536d7fc4", 11251L));
        target.put("study/gale/label/english.m4a", new DrawVoiceAsset("study/gale/label/english.m4a", "https://voice-cdn.example/a25544025001834818433395156/QaG4M5iIgJcA.m4a", "8b7ff9e4fc1f1155a880bc5ceaacc40c", 13897L));
        target.put("study/gallop/label/chinese.m4a", new DrawVoiceAsset("study/gallop/label/chinese.m4a", "https://voice-cdn.example/a42cf8295001834818433427896/NtXTxKMTLdwA.m4a", "24f474c3022959c99b5c9ddc5cb0917b", 11514L));
        target.put("study/gallop/label/english.m4a", new DrawVoiceAsset("study/gallop/label/english.m4a", "https://voice-cdn.example/08298aa45001834818431363984/A8AYi5rWOvEA.m4a", "762308c7e3f3b643cccb583e2c31686f", 13295L));
        target.put("study/gallop_m/label/chinese.m4a", new DrawVoiceAsset("study/gallop_m/label/chinese.m4a", "https://voice-cdn.example/0a473ab75001834818431431408/aYZxxkvLH8MA.m4a", "96e2542dfb360a8ec7d8251c608a8081", 12233L));
        // Reuses the gallop english values. Five entries in the table repeat all of another key's
        // second, third and fourth values: fries chinese, fruit_m english, funny_m english, g_s
        // chinese and this one.
        target.put("study/gallop_m/label/english.m4a", new DrawVoiceAsset("study/gallop_m/label/english.m4a", "https://voice-cdn.example/08298aa45001834818431363984/A8AYi5rWOvEA.m4a", "762308c7e3f3b643cccb583e2c31686f", 13295L));
        target.put("study/gamble/label/chinese.m4a", new DrawVoiceAsset("study/gamble/label/chinese.m4a", "https://voice-cdn.example/8cfa6fcd5001834818429750599/2uawRqXCJXIA.m4a", "6bc4162a8990e3402008f7e1ca878cf0", 11464L));
        target.put("study/gamble/label/english.m4a", new DrawVoiceAsset("study/gamble/label/english.m4a", "https://voice-cdn.example/5767ebe25001834818432455871/zFwQA3JU0RcA.m4a", "c64cba2947148a72ccca7c93dab6c8b2", 15665L));
        // gamble comes before game because, after the shared prefix gam, b sorts before e.
        target.put("study/game/label/chinese.m4a", new DrawVoiceAsset("study/game/label/chinese.m4a", "https://voice-cdn.example/15de6db85001834818431920703/3IlfJa4lawkA.m4a", "c1fa9e5cef2c8cb502c9eefed2eb4963", 11403L));
        // The table ends with the game pair. A word that sorts after game belongs below this line
        // to keep key order. A new key that equals an existing one would silently replace that
        // entry at run time through put, so check any new key against the whole list.
        target.put("study/game/label/english.m4a", new DrawVoiceAsset("study/game/label/english.m4a", "https://voice-cdn.example/038fa77a5001834818431170807/rN4hnqrFaA8A.m4a", "9a84636b0b21164e6dba716d0712709d", 13105L));
    }
}
