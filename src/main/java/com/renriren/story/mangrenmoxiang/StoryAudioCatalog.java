/*
 * Declares the fixed set of audio files for the mangrenmoxiang story and hands it over as one
 * StoryManifest. Each call to build constructs the manifest and all 49 of its StoryAudioResource
 * entries anew from literals, so nothing is cached or shared between calls and the class keeps no
 * state. Each entry supplies four values: a local relative path, a remote URL, a 64-character
 * lowercase hexadecimal string and a long. The class only supplies these values and does no
 * loading, checking or playback itself.
 */
package com.renriren.story.mangrenmoxiang;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Final and holding only a private constructor and one static method, so the whole catalog is
 * fixed at compile time. Adding, removing or renaming a sound means editing the literal argument
 * list inside build. No other member or registry has to change here for the manifest to pick up
 * the edit.
 */
public final class StoryAudioCatalog{
/**
 * The private constructor stops instances from being created. The class holds nothing per instance
 * and is meant to be used only through its static build method.
 */
private StoryAudioCatalog(){}

/**
 * Returns a new manifest whose identifier is the string mangrenmoxiang, the same as the package
 * name, with the resources passed as separate constructor arguments after it. There are 27 entries
 * under the audio/ prefix: 4 bgm tracks, 10 numbered color clips (color_0 to color_9) and 13 sfx
 * clips. The other 22 entries are voice clips under copy/. Ten color clips is also the size of the
 * 0 to 9 range that StoryProgressStore clamps the selected color index to. Within each prefix,
 * entries are listed in alphabetical order of their path, so ear comes before ear_done.
 */
public static StoryManifest build(){
// Each StoryAudioResource is given, in order, a path, a URL, a hex string and a long literal, all
// on one line per entry. The longs differ widely between groups. The four bgm entries are the
// largest, from 97416 to 100353. The color clips run from 4650 to 7803, and the sfx clips from
// 3481 for sfx_color up to 14651 for sfx_complete. The voice clips run from 10797 for tail_done up
// to 55572 for king_guide.
return new StoryManifest("mangrenmoxiang",
new StoryAudioResource("audio/mangren_bgm_color.m4a","https://media.example/96e591825001834826835857004/3YvIvsV8jZEA.m4a","bee103b960218480c08157459405fbb07ffb7be16116d1050e846443e35189ae",98186L),
new StoryAudioResource("audio/mangren_bgm_court.m4a","https://media.example/bcce02085001834826839254591/PABQTlttej0A.m4a","58a6edc8f1688ab8a5cd641d9e647088414e06f838b08136d43b6069a859235d",98967L),
new StoryAudioResource("audio/mangren_bgm_finish.m4a","https://media.example/27a771255001834826837473254/8SQMnsA6A7YA.m4a","f9783be4d44af7ef4bf8a6931cd541ef7b07f69df08b1fc2c06445be2b5eb21d",97416L),
new StoryAudioResource("audio/mangren_bgm_play.m4a","https://media.example/3052061e5001834825274354183/7oAqjzHRd44A.m4a","bf05d9b2e5f56e3db55c1c607775a2e8c80c6d5de1cf8d99291cd7ec4fd2f6cd",100353L),
new StoryAudioResource("audio/mangren_color_0.m4a","https://media.example/28c842615001834825250588480/NZZmaVXNkAsA.m4a","004752ac9dd3d92f044bc3efb3d9b1a235ad1d139409530093068a6ef8261932",6148L),
new StoryAudioResource("audio/mangren_color_1.m4a","https://media.example/27a771635001834826837473270/FzcLWxMaDnQA.m4a","99d6df6e5ec38e4204d96f4b7a7937b86511396c1f28581628c34b60f149d2ba",4650L),
new StoryAudioResource("audio/mangren_color_2.m4a","https://media.example/285a0d775001834825250525506/d4yOy2Eaka8A.m4a","6c6e0583ae00de49e3e5dbc6b0da88131ea359d9ead083a63b390e489cf76704",5306L),
new StoryAudioResource("audio/mangren_color_3.m4a","https://media.example/818488275001834826828193095/yY5cvYaZ4qoA.m4a","d07c37117709fee9c62b28f05e850e7ad7a14723b91d9548b3acc41cb42bafbe",6735L),
new StoryAudioResource("audio/mangren_color_4.m4a","https://media.example/20cd4e0b5001834826837195574/MQzsgFew1gIA.m4a","063bbd1485e5efeb4ce6f17ee6f5e55da79780d5c2dead8e13cfdecaf27dc7da",6206L),
new StoryAudioResource("audio/mangren_color_5.m4a","https://media.example/452ef4a85001834826834647293/Wc5fJpShej8A.m4a","30564ca7a4c91841febabefdae2b5e380d7393f3ff9e891c310711b8e1a31ca9",6483L),
new StoryAudioResource("audio/mangren_color_6.m4a","https://media.example/cd69f76d5001834826839993622/5kMQaXMA57gA.m4a","7569b1e18b5878892299ed4854fb9241409945f32ce1062523b51f8f917196d7",5289L),
new StoryAudioResource("audio/mangren_color_7.m4a","https://media.example/13854fde5001834826830730753/nia8rW5vzQQA.m4a","454986a121affd179b5f6d959cc97a95bdf44d8bbb0d7571143445b6842a1c44",7803L),
new StoryAudioResource("audio/mangren_color_8.m4a","https://media.example/3df8285e5001834826834315606/mEXkXmFO1UwA.m4a","fdd9697c7775e14034630bbeacdb75b5072008d9412bf00a03c084138596311d",6698L),
new StoryAudioResource("audio/mangren_color_9.m4a","https://media.example/96e59aed5001834826835857276/dgwoR8mDJRcA.m4a","add80296c8ee64dc577f85f61faa53c25a837cb4455fb9c3e8e9de184d3e0f4f",6492L),
new StoryAudioResource("audio/mangren_sfx_bubble.m4a","https://media.example/d16be14e5001834826836085985/vAN69yfsUo8A.m4a","def7b28deae1688bcdb7a615e5adde8c244e18907c9ded9d8588673664ef28dd",5858L),
new StoryAudioResource("audio/mangren_sfx_color.m4a","https://media.example/7ff3c10e5001834826838928383/Ra8uzTAqzakA.m4a","8c75851f09d14d2f37201a31995b9ed7faffe9381fff0d9df5b48b8667762559",3481L),
new StoryAudioResource("audio/mangren_sfx_complete.m4a","https://media.example/3c3b63685001834826841008898/HN1WUzalUJAA.m4a","86f34b3aab8302fe9428bbd8163d08df9ea123adf7810d0b41abcd0de75d0ad8",14651L),
new StoryAudioResource("audio/mangren_sfx_flap.m4a","https://media.example/180c7c625001834826830912476/wFAWAMdqGHoA.m4a","9136db48548acc7819c5ec973a8fffc8832867337e34283a4fe9a025e6f5eb90",5905L),
new StoryAudioResource("audio/mangren_sfx_flower.m4a","https://media.example/ec89d8005001834826833145374/hWnOCj9UUOwA.m4a","c7c436b9dadced3d3e112bbe7a57aa20f3d335b2f1d9594779dc67108a26620c",7129L),
new StoryAudioResource("audio/mangren_sfx_hello.m4a","https://media.example/285a0db55001834825250525522/O5kzBGnluxgA.m4a","38398ed2d19724645739717a55cb9909d59bbadd089d2d4f93aa1c1f81650c28",7832L),
new StoryAudioResource("audio/mangren_sfx_match.m4a","https://media.example/5718d9b75001834826831320921/UEuN2pzS2R4A.m4a","0720ae7743f6f6249f66533e10d0e510bc2a78e3bf7ff14c3999325733788779",6546L),
new StoryAudioResource("audio/mangren_sfx_peek.m4a","https://media.example/88c16e005001834826835235642/MH6yjCQGCM4A.m4a","da3a0fbb94ad5368284b53633b80c46ae4f80fd90f78858bb604e02dec8f811d",5145L),
new StoryAudioResource("audio/mangren_sfx_step.m4a","https://media.example/29b664e75001834826837537147/Y7YzVhCYgYcA.m4a","4774a9b865e65fb3ee07b9ad2fe80df0b753c9f3a64fc0202f19bb516002df5e",3595L),
new StoryAudioResource("audio/mangren_sfx_stomp.m4a","https://media.example/d17b33665001834826836090783/TXvMfkOkamsA.m4a","d319b3cf300752f56d9509fc00f0c2b6bd1421e1246f5f5105549c6eab55aae9",6742L),
new StoryAudioResource("audio/mangren_sfx_tail.m4a","https://media.example/022f79e35001834826840842618/MxAvP7dYUEcA.m4a","34f77167acab0365ea204d2ac87dda08bf608b890f4e1093754297af9c0cb487",5330L),
new StoryAudioResource("audio/mangren_sfx_water.m4a","https://media.example/bcf09e035001834826839271920/ds9b2NIba6wA.m4a","b6635eeeef54af76f1d6845771703d0897cf0baffd1c1c0c0c737d51f4dd2871",7280L),
new StoryAudioResource("audio/mangren_sfx_wind.m4a","https://media.example/bcce80c75001834826839255229/V17cNj1A7HsA.m4a","68b45f26a2c579320f925004c34d1b7e8af921f014c962c0ae12882ab502d57d",8349L),
new StoryAudioResource("copy/mangren_voice_back.m4a","https://media.example/20b8fb5f5001834826837181360/dexoXw6pe5EA.m4a","d8b53a3cab951de74a98bebc18800ff992aa26b6df1997e50b1a68ed0d883244",18975L),
new StoryAudioResource("copy/mangren_voice_belly.m4a","https://media.example/3e5440255001834826834368452/SYlBYpZdjCoA.m4a","6a1fa09b34da0f3693fd61f595c086a0d165c7a0b5b9f452153de62e6d1f22b4",14365L),
new StoryAudioResource("copy/mangren_voice_color.m4a","https://media.example/6dc922aa5001834826838198236/alFmdVCSMOMA.m4a","438960bbc6fc24c9b8951dfe0944b0f1d3f35ad023361e303ae51447fe7c827b",11429L),
new StoryAudioResource("copy/mangren_voice_disagree.m4a","https://media.example/bcf104655001834826839272048/ZV52HM4QVqsA.m4a","536862c64b63ebe4ac2a5a874cb3aa4c38addca4ff101104490e8ba9d4e3f071",14167L),
new StoryAudioResource("copy/mangren_voice_discover.m4a","https://media.example/30519b1f5001834825274353932/ckKh4OvGOKEA.m4a","0728819bfc6c038847dde473fced056ecc7144616d5781f43af1d12f37b6e713",27594L),
new StoryAudioResource("copy/mangren_voice_ear.m4a","https://media.example/5719667c5001834826831321952/XZDNihrEFtEA.m4a","4c22696b6c0ccf969a9024d21b3f474b38053471e864c1f1959ef18b60caaf47",41534L),
new StoryAudioResource("copy/mangren_voice_ear_done.m4a","https://media.example/bcbcf8e75001834826839246328/kUNA5Bv1XtQA.m4a","e3a97915c900ef86ddbe4cd536fde17edbab85b31c4de224f9e43b002e7dd5b9",12739L),
new StoryAudioResource("copy/mangren_voice_free_play.m4a","https://media.example/d8688fe45001834826836380635/5p4Gqg6dJvgA.m4a","174e21d0cbd981b40523bfb782c5abab1c6f02b44a13f596712fb2bee429ab45",18995L),
new StoryAudioResource("copy/mangren_voice_head.m4a","https://media.example/cd6a040d5001834826839993910/VLG6322ox8gA.m4a","666517f0cdac46ed30fc721745c08ae3b0b5871550ce742ab2432a685a5e22c6",17818L),
new StoryAudioResource("copy/mangren_voice_intro.m4a","https://media.example/cc87fad55001834826894565877/CXPmsN9p64wA.m4a","b7034658c98c694d6a46cdb0608e766e48d26399b7001aaec0cd1467abc4c6f2",8172L),
new StoryAudioResource("copy/mangren_voice_king.m4a","https://media.example/8b0699e05001834826835329107/cEirQV7MmCMA.m4a","ecc9ecd44f2bf24c72b12eb8c7f54afd46b46232f23cfb6c5a43f274fa38e64e",24069L),
new StoryAudioResource("copy/mangren_voice_king_guide.m4a","https://media.example/14eaf5705001834826895377069/LC5DayYxNa4A.m4a","5a83bf9755b3d61af4479e1a18ec6f5975518b2d064e592ecf561e85544c6113",55572L),
new StoryAudioResource("copy/mangren_voice_knowledge.m4a","https://media.example/bcbcfce65001834826839246408/Yo9EgAyJbv4A.m4a","085ceaf744d90390ce1cbbd173c871324e56e6c7b90f8f5eed9b0d2743d5eeb8",19637L),
new StoryAudioResource("copy/mangren_voice_leg.m4a","https://media.example/28c6a1855001834825250585586/efEKDBACgc0A.m4a","93f218615d7b25b049cbf3aa86a731b7558047793407a33aa337054092b6c6fa",32803L),
new StoryAudioResource("copy/mangren_voice_leg_done.m4a","https://media.example/14eaf9ad5001834826895377165/DQTQxQ9di0sA.m4a","6d6b9fa1217b154aae247fe1f546daea15acf2a651913fa122b0ad6937bf647a",11558L),
new StoryAudioResource("copy/mangren_voice_mirror.m4a","https://media.example/ea46d45e5001834826833055651/sBFT7za3NaAA.m4a","0261025ac1f463412d470d32034ad32b39eb5a30a0acf71537220f3998a90523",15305L),
new StoryAudioResource("copy/mangren_voice_reveal.m4a","https://media.example/3e630ee85001834826834372496/ngJJfMgW75oA.m4a","69742dd6d0721ab248e233aae7f38e98bf010fbee198b53e6dc880ade927c204",25060L),
new StoryAudioResource("copy/mangren_voice_tail.m4a","https://media.example/f5bbea8a5001834826833528289/81V0VY62miQA.m4a","6e68959567abae66f39f44df8d28b213a866e73ebab04ac1fe06cfb6d00d6249",29486L),
new StoryAudioResource("copy/mangren_voice_tail_done.m4a","https://media.example/92168fe55001834826835636327/V9YIf3CbnIkA.m4a","512ca84755d171bb4c551cb531a52331ebfbe69c0008745035b5e2a56fd35334",10797L),
new StoryAudioResource("copy/mangren_voice_trunk.m4a","https://media.example/94c4a7f05001834826835783965/GxbYc63AwaAA.m4a","e9b681985bfb03efe691af0453f4645d22dde7ee418c14a8cb5a1c5152864a99",32548L),
new StoryAudioResource("copy/mangren_voice_trunk_done.m4a","https://media.example/b27f07c45001834826832981137/mbCkArl100EA.m4a","a8c49fa28a0380f413557065a1c238f44ac9508ee1c54a52eae468c5eeee920f",12819L),
new StoryAudioResource("copy/mangren_voice_tusk.m4a","https://media.example/d8687b245001834826836380176/vJRN7FPAavYA.m4a","c4170d240d0920ced2fd5fd3946ac4bb2a55e0114d0425534301e9c68cdf5ca9",16094L));
}
}
