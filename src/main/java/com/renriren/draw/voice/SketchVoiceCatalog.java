/*
 * Fills a map supplied by the caller with voice assets for a run of sketch subjects, keyed by each
 * asset's relative resource path. addEntries writes one entry per path, and each DrawVoiceAsset
 * repeats that path, then adds a download URL, an MD5 digest string and a byte length. The class
 * holds no state: all data lives in literals and ends up in whatever map the caller passes.
 * Nothing here reads the map back, so lookups by path and any checks against the digest or length
 * happen in the code that receives the filled map.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * 简笔画语音数据表：资源路径 → 语音资源（下载地址、MD5、字节数）。
 */
final class SketchVoiceCatalog {
  /**
   * The private constructor blocks instances, so the class is reached only through its static
   * fillers.
   */
  private SketchVoiceCatalog() { }

  /**
   * Adds 100 entries, one per put, to the map the caller owns. A null map throws
   * NullPointerException at the first put, and a map that refuses put, such as an unmodifiable
   * one, throws UnsupportedOperationException there. Map.put replaces the value for an existing
   * key, so a path already present, or added by another filler, is overwritten here. If this runs
   * after such a filler, these values win. The put order only matters when the map keeps insertion
   * order, as LinkedHashMap does.
   */
  static void addEntries(Map<String, DrawVoiceAsset> map) {
    // Each key is the same string as the asset's first constructor argument. Code that edits a
    // path must change both copies, or a lookup by the asset's own path will miss. The third field
    // is a 32-character hex digest and the last is a long byte count, so the L suffix is needed.
    map.put("sketch/popcorn/step_01.m4a", new DrawVoiceAsset("sketch/popcorn/step_01.m4a", "https://media.example/voice/89cc5eae5001834817674577196/IyhiAsJhZywA.m4a", "ce8100233fd5893b72ca1de2b62bd2ce", 15049L));
    map.put("sketch/popcorn/step_02.m4a", new DrawVoiceAsset("sketch/popcorn/step_02.m4a", "https://media.example/voice/89cc5eae5001834817674577196/IyhiAsJhZywA.m4a", "ce8100233fd5893b72ca1de2b62bd2ce", 15049L));
    map.put("sketch/popcorn/step_03.m4a", new DrawVoiceAsset("sketch/popcorn/step_03.m4a", "https://media.example/voice/89cc5eae5001834817674577196/IyhiAsJhZywA.m4a", "ce8100233fd5893b72ca1de2b62bd2ce", 15049L));
    // Popcorn step_01 through step_03 above share one URL, digest and size, so the three paths
    // fetch the same file. Step_04 points to a different file of 19075 bytes.
    map.put("sketch/popcorn/step_04.m4a", new DrawVoiceAsset("sketch/popcorn/step_04.m4a", "https://media.example/voice/8e1976605001834817674722109/lsuZYcrNxz0A.m4a", "5350b155a437d3eba443cae7086e8282", 19075L));
    // Within each subject, the keys run finish, intro, showcase_00, then step_NN, which is plain
    // alphabetical order. The two-digit zero-padded step numbers keep that lexical order equal to
    // numeric order up to step_99.
    map.put("sketch/popsicle/finish.m4a", new DrawVoiceAsset("sketch/popsicle/finish.m4a", "https://media.example/voice/90a69b6c5001834817674855483/BRRYtozbJwYA.m4a", "604e7d9e05fd86c8c4b4af9500a3849e", 25602L));
    map.put("sketch/popsicle/intro.m4a", new DrawVoiceAsset("sketch/popsicle/intro.m4a", "https://media.example/voice/7de9941e5001834817674042355/remzm6Yo7yYA.m4a", "893dec42be893b76ce4d456f03494c2a", 25306L));
    map.put("sketch/popsicle/showcase_00.m4a", new DrawVoiceAsset("sketch/popsicle/showcase_00.m4a", "https://media.example/voice/204024285001834817706498705/DbaVa4Wn3ZQA.m4a", "b429387b992851809e02c42e98c84a37", 31669L));
    map.put("sketch/popsicle/step_00.m4a", new DrawVoiceAsset("sketch/popsicle/step_00.m4a", "https://media.example/voice/8e186fa55001834817674720584/eLZNyOmaz24A.m4a", "db5db5ea98a5fd1c06f151563927fd73", 22673L));
    map.put("sketch/popsicle/step_01.m4a", new DrawVoiceAsset("sketch/popsicle/step_01.m4a", "https://media.example/voice/5f04800d5001834817568638933/iZJPFRBhXI0A.m4a", "29bf229ff7baeb2fe43cd3b66aea1fcc", 13061L));
    // Potato follows the same five-file pattern as popsicle: finish, intro, one showcase and two
    // steps. Each of these points to its own distinct URL and digest.
    map.put("sketch/potato/finish.m4a", new DrawVoiceAsset("sketch/potato/finish.m4a", "https://media.example/voice/9096b0105001834817674849376/aEWHPreskucA.m4a", "aa50b7f91c71ed49684a927902c95279", 25171L));
    map.put("sketch/potato/intro.m4a", new DrawVoiceAsset("sketch/potato/intro.m4a", "https://media.example/voice/87639a2e5001834817674464975/41pHDyNf7MEA.m4a", "c8fb7421dc308bed6184042c441f5519", 22708L));
    map.put("sketch/potato/showcase_00.m4a", new DrawVoiceAsset("sketch/potato/showcase_00.m4a", "https://media.example/voice/8e18f7e45001834817674721492/cPqZ37TlWQsA.m4a", "1879748446ce3406f93551b6fe9805b7", 31594L));
    map.put("sketch/potato/step_00.m4a", new DrawVoiceAsset("sketch/potato/step_00.m4a", "https://media.example/voice/90cd09af5001834817674879705/PCv3sqMYcZIA.m4a", "30bc8d0745c6b66c80322542ad213100", 19092L));
    map.put("sketch/potato/step_01.m4a", new DrawVoiceAsset("sketch/potato/step_01.m4a", "https://media.example/voice/8e1a93c55001834817674724238/v8HawwI8qp0A.m4a", "4d6bdaa78931eb49326d5ec521d679ab", 22744L));
    // For protractor, step_01 carries a URL and digest not used by any other entry in this table.
    map.put("sketch/protractor/finish.m4a", new DrawVoiceAsset("sketch/protractor/finish.m4a", "https://media.example/voice/90a4fec95001834817674852681/q252f4sgi7gA.m4a", "484c53e1d7c925ce55708ca68e21a184", 26645L));
    map.put("sketch/protractor/intro.m4a", new DrawVoiceAsset("sketch/protractor/intro.m4a", "https://media.example/voice/84b575205001834817674317019/Jf5fHFp0xdEA.m4a", "d116ffb23d61a876ac84c091ffa0fa52", 25057L));
    map.put("sketch/protractor/showcase_00.m4a", new DrawVoiceAsset("sketch/protractor/showcase_00.m4a", "https://media.example/voice/16c2f2bf5001834817706070872/njU1muMK1jcA.m4a", "68f4b86008bf09d16df7236d5dfe2cfb", 33033L));
    map.put("sketch/protractor/step_00.m4a", new DrawVoiceAsset("sketch/protractor/step_00.m4a", "https://media.example/voice/8e1976c35001834817674722139/saFmYTEjAkcA.m4a", "1a94e863b6d8ad9fdfd30bc1743ade26", 27859L));
    map.put("sketch/protractor/step_01.m4a", new DrawVoiceAsset("sketch/protractor/step_01.m4a", "https://media.example/voice/ebf4e7605001834818879063031/nLCq2JbIhJwA.m4a", "c6ffe660242c6e2f55250e49e76d8f1c", 17601L));
    // Pterodactyl has eight steps, step_00 to step_07. Most of them are small files of about 13
    // KB, except step_04 at 23046 bytes.
    map.put("sketch/pterodactyl/finish.m4a", new DrawVoiceAsset("sketch/pterodactyl/finish.m4a", "https://media.example/voice/58b7f59b5001834816415203955/19WeDeYoapwA.m4a", "132b289e4c15c7078b2f6a83ae62ff33", 24373L));
    map.put("sketch/pterodactyl/intro.m4a", new DrawVoiceAsset("sketch/pterodactyl/intro.m4a", "https://media.example/voice/b61b17e05001834816416918613/2rHKAhUuyrwA.m4a", "229ae63d9efcfcb387d47ed91f5dceea", 22885L));
    map.put("sketch/pterodactyl/showcase_00.m4a", new DrawVoiceAsset("sketch/pterodactyl/showcase_00.m4a", "https://media.example/voice/f30a22e85001834816417259559/xVMed90J3LUA.m4a", "22de5ca3030ee552e728907791898ad0", 30801L));
    map.put("sketch/pterodactyl/step_00.m4a", new DrawVoiceAsset("sketch/pterodactyl/step_00.m4a", "https://media.example/voice/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
    map.put("sketch/pterodactyl/step_01.m4a", new DrawVoiceAsset("sketch/pterodactyl/step_01.m4a", "https://media.example/voice/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
    map.put("sketch/pterodactyl/step_02.m4a", new DrawVoiceAsset("sketch/pterodactyl/step_02.m4a", "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
    map.put("sketch/pterodactyl/step_03.m4a", new DrawVoiceAsset("sketch/pterodactyl/step_03.m4a", "https://media.example/voice/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
    map.put("sketch/pterodactyl/step_04.m4a", new DrawVoiceAsset("sketch/pterodactyl/step_04.m4a", "https://media.example/voice/47ee8dd65001834816211767122/2TGal2xQ6nsA.m4a", "46edce7deaa85a210957a0b6790c309c", 23046L));
    // Step_05 and step_06 share one URL, digest and size of 13189 bytes, so both step paths
    // resolve to the same downloaded file.
    map.put("sketch/pterodactyl/step_05.m4a", new DrawVoiceAsset("sketch/pterodactyl/step_05.m4a", "https://media.example/voice/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
    map.put("sketch/pterodactyl/step_06.m4a", new DrawVoiceAsset("sketch/pterodactyl/step_06.m4a", "https://media.example/voice/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
    // This step's URL, digest and size are reused below by rabbit step_11. Assets are matched by
    // path here, not by file, so the same remote file appears under two keys.
    map.put("sketch/pterodactyl/step_07.m4a", new DrawVoiceAsset("sketch/pterodactyl/step_07.m4a", "https://media.example/voice/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
    // Pumpkin's step_01 has the same size, 13061 bytes, as popsicle step_01 but a different URL
    // and digest, so the two are separate files.
    map.put("sketch/pumpkin/finish.m4a", new DrawVoiceAsset("sketch/pumpkin/finish.m4a", "https://media.example/voice/dc2c39665001834817705835196/uG1irmQow6AA.m4a", "b011366418f332bd7ce0aeab878b149c", 24948L));
    map.put("sketch/pumpkin/intro.m4a", new DrawVoiceAsset("sketch/pumpkin/intro.m4a", "https://media.example/voice/89dcda685001834817674584381/8Ny5J8BZa4cA.m4a", "0a327e9c19a3a361ce7764b131dcf412", 22848L));
    map.put("sketch/pumpkin/showcase_00.m4a", new DrawVoiceAsset("sketch/pumpkin/showcase_00.m4a", "https://media.example/voice/dc2b29045001834817705833385/OPwCGqflGnMA.m4a", "f72e3e654dfa24b15359a7b9ba5d84af", 31279L));
    map.put("sketch/pumpkin/step_00.m4a", new DrawVoiceAsset("sketch/pumpkin/step_00.m4a", "https://media.example/voice/cae6a88f5001834817675047978/K1BpS75patoA.m4a", "e6d86e224bcb0c118c9e397776a31a00", 26510L));
    map.put("sketch/pumpkin/step_01.m4a", new DrawVoiceAsset("sketch/pumpkin/step_01.m4a", "https://media.example/voice/161f33895001834819394955208/2fOOhMr0EJIA.m4a", "9a8a0c2776e0459bbc887cbe4e24080e", 13061L));
    // Subject folders with short names like this one sort among the other folders by plain string
    // order, with underscore placing them before the longer alphabetic names that share a first
    // letter.
    map.put("sketch/q_b/finish.m4a", new DrawVoiceAsset("sketch/q_b/finish.m4a", "https://media.example/voice/a928cc365001834817250483510/6PnXpaPMcA4A.m4a", "7101d13be1989f1f97088b04ec500f66", 34506L));
    map.put("sketch/q_b/intro.m4a", new DrawVoiceAsset("sketch/q_b/intro.m4a", "https://media.example/voice/fad0b20a5001834817251689872/zJMHrYJV3g4A.m4a", "1ddc15085d47171f17ebcc0f9223ce92", 29340L));
    map.put("sketch/q_b/showcase_00.m4a", new DrawVoiceAsset("sketch/q_b/showcase_00.m4a", "https://media.example/voice/0183d0d55001834817251942040/XHRKrpPt9wIA.m4a", "fb2838786b99e046e4633a2946573a51", 38878L));
    map.put("sketch/q_b/step_00.m4a", new DrawVoiceAsset("sketch/q_b/step_00.m4a", "https://media.example/voice/6c765bba5001834817249200438/6fxtlDrD1O0A.m4a", "272aa84e58237c27dbad25f494d7a8df", 36206L));
    map.put("sketch/q_b/step_01.m4a", new DrawVoiceAsset("sketch/q_b/step_01.m4a", "https://media.example/voice/a929485b5001834817250484172/I68DgHrqwj4A.m4a", "5152c1b76ce2aa7ce13797950bbf1a5f", 31336L));
    // This subject has only one step file, step_00, beside its finish, intro and showcase entries.
    map.put("sketch/q_s/finish.m4a", new DrawVoiceAsset("sketch/q_s/finish.m4a", "https://media.example/voice/ad7be07d5001834817250639217/WwLCnwhDg2YA.m4a", "d30b91360e619c1ba85477ccc7a3d70d", 31839L));
    map.put("sketch/q_s/intro.m4a", new DrawVoiceAsset("sketch/q_s/intro.m4a", "https://media.example/voice/693360da5001834817303523529/BUtMy8RGMKMA.m4a", "538ea54a346074ae417e496c18e82388", 31629L));
    map.put("sketch/q_s/showcase_00.m4a", new DrawVoiceAsset("sketch/q_s/showcase_00.m4a", "https://media.example/voice/ab8ff8bf5001834817250593067/3L68Vjv79uQA.m4a", "f45200fd1c9a31c52a639137a07c41a7", 38331L));
    // At 64227 bytes this is the largest size in this table. Any code that caps download size must
    // allow for it.
    map.put("sketch/q_s/step_00.m4a", new DrawVoiceAsset("sketch/q_s/step_00.m4a", "https://media.example/voice/faddc0fd5001834817251690228/3sMpyfE64CQA.m4a", "262e2c99e9472a40d2d9c79193774447", 64227L));
    // Sizes in this group are larger than most, for example step_01 at 55605 bytes against around
    // 23 KB for most other steps.
    map.put("sketch/r_b/finish.m4a", new DrawVoiceAsset("sketch/r_b/finish.m4a", "https://media.example/voice/f1451af85001834817251258106/LDNy6Oenm3IA.m4a", "b92c31761a92a993fe5fc946a7bc4657", 33487L));
    map.put("sketch/r_b/intro.m4a", new DrawVoiceAsset("sketch/r_b/intro.m4a", "https://media.example/voice/a8e3a8a25001834817250449286/SAtZyE99L5UA.m4a", "596fce36c61809247f6bcac56d8878eb", 29463L));
    map.put("sketch/r_b/showcase_00.m4a", new DrawVoiceAsset("sketch/r_b/showcase_00.m4a", "https://media.example/voice/714687195001834817249423511/3AZfeatWurcA.m4a", "fd83fd20aa4b9438f6f7e088f3eddb70", 37834L));
    map.put("sketch/r_b/step_00.m4a", new DrawVoiceAsset("sketch/r_b/step_00.m4a", "https://media.example/voice/f14492f55001834817251257212/Wcjlr8qFYeEA.m4a", "1e48b6f73e122d01bf6745c07e7b4ced", 23058L));
    map.put("sketch/r_b/step_01.m4a", new DrawVoiceAsset("sketch/r_b/step_01.m4a", "https://media.example/voice/78c303665001834817249790436/AnBx62uLScwA.m4a", "13f9caa2a12e6a6f7d06870503927c74", 55605L));
    // Like the group above it, this subject lists a single step, at 46225 bytes.
    map.put("sketch/r_s/finish.m4a", new DrawVoiceAsset("sketch/r_s/finish.m4a", "https://media.example/voice/ec6510f35001834817251029213/gqI6NBaDv1gA.m4a", "9d000e8ef66d4db30290c56a040b8ace", 31677L));
    map.put("sketch/r_s/intro.m4a", new DrawVoiceAsset("sketch/r_s/intro.m4a", "https://media.example/voice/bb0d35f85001834816620801176/8EvCuRxQsVcA.m4a", "a48c8bb45e2fcd496318e7fe6c40e50e", 28690L));
    map.put("sketch/r_s/showcase_00.m4a", new DrawVoiceAsset("sketch/r_s/showcase_00.m4a", "https://media.example/voice/afe071605001834817250744583/DGX3WIpGyPMA.m4a", "f1af21958a03528dd96e2a78888e6d55", 37162L));
    map.put("sketch/r_s/step_00.m4a", new DrawVoiceAsset("sketch/r_s/step_00.m4a", "https://media.example/voice/b8a5f0455001834817304641988/ZrRIyMehPwIA.m4a", "68bbd12670a78b1cf5cd299e7febaf4c", 46225L));
    // Rabbit runs to twelve steps, step_00 to step_11, and several of them point to files that
    // other paths also use.
    map.put("sketch/rabbit/finish.m4a", new DrawVoiceAsset("sketch/rabbit/finish.m4a", "https://media.example/voice/430cd5ed5001834816211535012/DcqI3mZR8Z8A.m4a", "096a53762f4433b5bb23e378d347bfc9", 25548L));
    map.put("sketch/rabbit/intro.m4a", new DrawVoiceAsset("sketch/rabbit/intro.m4a", "https://media.example/voice/94a0f89c5001834816307359233/6zA6EcyvuAAA.m4a", "a24439ecb7e960ee882e5060336c28c9", 23487L));
    map.put("sketch/rabbit/showcase_00.m4a", new DrawVoiceAsset("sketch/rabbit/showcase_00.m4a", "https://media.example/voice/db16099d5001834816213490386/hNK5yzMcHwIA.m4a", "083c68613b31989e6398d3cf111736be", 30623L));
    map.put("sketch/rabbit/step_00.m4a", new DrawVoiceAsset("sketch/rabbit/step_00.m4a", "https://media.example/voice/0a674bf15001834816122670222/G26XrmABvEMA.m4a", "d712d65980dd08ca35caa8c87ddea602", 22956L));
    // Step_01 and step_02 share one URL, digest and size of 12474 bytes.
    map.put("sketch/rabbit/step_01.m4a", new DrawVoiceAsset("sketch/rabbit/step_01.m4a", "https://media.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
    map.put("sketch/rabbit/step_02.m4a", new DrawVoiceAsset("sketch/rabbit/step_02.m4a", "https://media.example/voice/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
    // Step_03 and step_04 reuse the exact URL, digest and size of pterodactyl step_02 (13609
    // bytes). A change to that remote file affects all three paths.
    map.put("sketch/rabbit/step_03.m4a", new DrawVoiceAsset("sketch/rabbit/step_03.m4a", "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
    map.put("sketch/rabbit/step_04.m4a", new DrawVoiceAsset("sketch/rabbit/step_04.m4a", "https://media.example/voice/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
    // Step_05 is the same file as pterodactyl step_03, matched by URL, digest and 13063 bytes.
    map.put("sketch/rabbit/step_05.m4a", new DrawVoiceAsset("sketch/rabbit/step_05.m4a", "https://media.example/voice/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
    map.put("sketch/rabbit/step_06.m4a", new DrawVoiceAsset("sketch/rabbit/step_06.m4a", "https://media.example/voice/94e748265001834816212764977/Rg082FJtaosA.m4a", "52a618a29c9d8f5e76a0a883714fd132", 22946L));
    map.put("sketch/rabbit/step_07.m4a", new DrawVoiceAsset("sketch/rabbit/step_07.m4a", "https://media.example/voice/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a", "3b4b640e83232f4901664056ce4542bf", 22760L));
    map.put("sketch/rabbit/step_08.m4a", new DrawVoiceAsset("sketch/rabbit/step_08.m4a", "https://media.example/voice/9958fc755001834816212930182/TU0GAPNXmH4A.m4a", "632ea8bce0e708e338b19cfafd0c78a9", 22724L));
    map.put("sketch/rabbit/step_09.m4a", new DrawVoiceAsset("sketch/rabbit/step_09.m4a", "https://media.example/voice/b33fc9ca5001834816029797726/a2ekverPnAcA.m4a", "416cd3e84b46a422e9846de39b7c4bf7", 13537L));
    // Step_10 follows step_09 in both put order and string order, because of the two-digit
    // padding.
    map.put("sketch/rabbit/step_10.m4a", new DrawVoiceAsset("sketch/rabbit/step_10.m4a", "https://media.example/voice/99591a5f5001834816212930894/3pPqBvfevj8A.m4a", "4d045dd00776097180de9edd0954b892", 23261L));
    // Step_11 is the same file as pterodactyl step_07, with 13197 bytes and a matching digest.
    map.put("sketch/rabbit/step_11.m4a", new DrawVoiceAsset("sketch/rabbit/step_11.m4a", "https://media.example/voice/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
    // Radish has four steps, step_00 to step_03, each pointing to its own file.
    map.put("sketch/radish/finish.m4a", new DrawVoiceAsset("sketch/radish/finish.m4a", "https://media.example/voice/a10e65295001834819491813865/mzo9aWLTFqMA.m4a", "f3d9fccc2597762fb1b89e56aa82a6a7", 24804L));
    map.put("sketch/radish/intro.m4a", new DrawVoiceAsset("sketch/radish/intro.m4a", "https://media.example/voice/2febfc735001834819493397578/KJ4yshQod7AA.m4a", "bbb9088e5b285242d8efee09a9ab1930", 23109L));
    map.put("sketch/radish/showcase_00.m4a", new DrawVoiceAsset("sketch/radish/showcase_00.m4a", "https://media.example/voice/9a8e168f5001834819491584578/cK1iFG8JxZQA.m4a", "3c3c7b82f29dbbab5cee0aa4171f18ef", 31193L));
    map.put("sketch/radish/step_00.m4a", new DrawVoiceAsset("sketch/radish/step_00.m4a", "https://media.example/voice/8ec0911a5001834819491065041/2ZQcAI6PAS4A.m4a", "b320cedef78a29e66346feea19c01068", 22892L));
    map.put("sketch/radish/step_01.m4a", new DrawVoiceAsset("sketch/radish/step_01.m4a", "https://media.example/voice/9f8d5c9a5001834817250046177/fAnVZkCOZJkA.m4a", "6e1732ef91f8e322f7d1a7eb1cf38f47", 22734L));
    map.put("sketch/radish/step_02.m4a", new DrawVoiceAsset("sketch/radish/step_02.m4a", "https://media.example/voice/8bd704225001834817674633542/gGyEMg8yWvIA.m4a", "74e5463b262ece7eaad4bc957e1a1560", 15136L));
    map.put("sketch/radish/step_03.m4a", new DrawVoiceAsset("sketch/radish/step_03.m4a", "https://media.example/voice/d67e39235001834817675537170/QAqVv1mhMycA.m4a", "683ad9cb1ef453b8126b5fffde0897dd", 20069L));
    // Rain has two steps. Its step_00 file is shared with rainbow step_00 below.
    map.put("sketch/rain/finish.m4a", new DrawVoiceAsset("sketch/rain/finish.m4a", "https://media.example/voice/8e0ab9835001834817674718530/Re48K4DawSsA.m4a", "667a12d43327c18b1ac609499b10dcc6", 24816L));
    map.put("sketch/rain/intro.m4a", new DrawVoiceAsset("sketch/rain/intro.m4a", "https://media.example/voice/5f1213e65001834817568640168/7W1aWCFUFisA.m4a", "d39c06c9f7002fd87522e8a1920dc735", 22617L));
    map.put("sketch/rain/showcase_00.m4a", new DrawVoiceAsset("sketch/rain/showcase_00.m4a", "https://media.example/voice/d23d2c455001834817675391066/tyJKozUKaw4A.m4a", "edf8b913e0b667f82fbeeb260c306850", 30839L));
    map.put("sketch/rain/step_00.m4a", new DrawVoiceAsset("sketch/rain/step_00.m4a", "https://media.example/voice/cd7205aa5001834817675177492/lFLPH6AW8ZUA.m4a", "7fa87910624fc8fa6b984eaa4d829fa9", 14502L));
    map.put("sketch/rain/step_01.m4a", new DrawVoiceAsset("sketch/rain/step_01.m4a", "https://media.example/voice/8e1994695001834817674722829/Z7YnHUHTaCIA.m4a", "861d9544236ced4d6af8591ff6b61f1c", 17869L));
    // Rainbow lists five steps, step_00 to step_04.
    map.put("sketch/rainbow/finish.m4a", new DrawVoiceAsset("sketch/rainbow/finish.m4a", "https://media.example/voice/90da3b675001834817674880912/UcAn5sQRVcwA.m4a", "8ca895f5ab5ccd392fe76c822d1d5706", 25131L));
    map.put("sketch/rainbow/intro.m4a", new DrawVoiceAsset("sketch/rainbow/intro.m4a", "https://media.example/voice/16c375b55001834817706071600/9BNdVl9XTcgA.m4a", "f426a1cb6892425c9eb70c05b27b5ed4", 23221L));
    map.put("sketch/rainbow/showcase_00.m4a", new DrawVoiceAsset("sketch/rainbow/showcase_00.m4a", "https://media.example/voice/8df808055001834817674707246/JFhQae7FFQMA.m4a", "267cf55eddd2cea1173c4b8e12fb28dc", 31109L));
    // This entry repeats rain step_00's URL, digest and 14502-byte size, so both paths fetch one
    // file.
    map.put("sketch/rainbow/step_00.m4a", new DrawVoiceAsset("sketch/rainbow/step_00.m4a", "https://media.example/voice/cd7205aa5001834817675177492/lFLPH6AW8ZUA.m4a", "7fa87910624fc8fa6b984eaa4d829fa9", 14502L));
    map.put("sketch/rainbow/step_01.m4a", new DrawVoiceAsset("sketch/rainbow/step_01.m4a", "https://media.example/voice/7deb30995001834817674045140/ycWsH6wEKGcA.m4a", "c537cc0b986e22d7b1c52eb6547bd819", 17070L));
    // Step_02 and step_03 share one URL, digest and size of 13644 bytes.
    map.put("sketch/rainbow/step_02.m4a", new DrawVoiceAsset("sketch/rainbow/step_02.m4a", "https://media.example/voice/89ddff265001834817674586620/DAS1WGXc6xgA.m4a", "c5279051c8370c9756523e4309f58870", 13644L));
    map.put("sketch/rainbow/step_03.m4a", new DrawVoiceAsset("sketch/rainbow/step_03.m4a", "https://media.example/voice/89ddff265001834817674586620/DAS1WGXc6xgA.m4a", "c5279051c8370c9756523e4309f58870", 13644L));
    map.put("sketch/rainbow/step_04.m4a", new DrawVoiceAsset("sketch/rainbow/step_04.m4a", "https://media.example/voice/90a45ca05001834817674851142/PsG0ue57KE4A.m4a", "9ba6704ffd987516cd6e38d8307cede3", 20115L));
    // Raincoat has seven steps, step_00 to step_06, each with a distinct URL.
    map.put("sketch/raincoat/finish.m4a", new DrawVoiceAsset("sketch/raincoat/finish.m4a", "https://media.example/voice/1b94b2425001834817706296550/BtalfpM0CWMA.m4a", "eab2122b0257876c19a0453b376613a1", 23682L));
    map.put("sketch/raincoat/intro.m4a", new DrawVoiceAsset("sketch/raincoat/intro.m4a", "https://media.example/voice/418f38ea5001834817673788900/L1NP5n3nkXEA.m4a", "2cd7f12788a1ddf376f6959e2d7d40bb", 21701L));
    map.put("sketch/raincoat/showcase_00.m4a", new DrawVoiceAsset("sketch/raincoat/showcase_00.m4a", "https://media.example/voice/90a4f5425001834817674852404/1AwataOuezIA.m4a", "91554436da2355c62d2ebb5c2c92ba35", 30592L));
    map.put("sketch/raincoat/step_00.m4a", new DrawVoiceAsset("sketch/raincoat/step_00.m4a", "https://media.example/voice/cfc7ba095001834817675278444/FCKax7pxamsA.m4a", "a9bd417e3ad08f9917098e1c9cc7570e", 18265L));
    map.put("sketch/raincoat/step_01.m4a", new DrawVoiceAsset("sketch/raincoat/step_01.m4a", "https://media.example/voice/f1548ba15001834817251263668/7ND3jui5W7EA.m4a", "dea7b87797707b5e279acf13f372a7c2", 13309L));
    map.put("sketch/raincoat/step_02.m4a", new DrawVoiceAsset("sketch/raincoat/step_02.m4a", "https://media.example/voice/16c3ecf45001834817706072112/ZzCKNWohyYQA.m4a", "5ec462cdd7ce2a35cc1203029d02efab", 14224L));
    map.put("sketch/raincoat/step_03.m4a", new DrawVoiceAsset("sketch/raincoat/step_03.m4a", "https://media.example/voice/bb0cc2fe5001834816620800768/6LWfiwAEagkA.m4a", "b9d8a2267c90037272a95df2277228f5", 23097L));
    map.put("sketch/raincoat/step_04.m4a", new DrawVoiceAsset("sketch/raincoat/step_04.m4a", "https://media.example/voice/b2803d855001834817250888903/MKmc0gb49BAA.m4a", "2f80750beaa76b95d6a9b27a0bb46d9a", 13890L));
    map.put("sketch/raincoat/step_05.m4a", new DrawVoiceAsset("sketch/raincoat/step_05.m4a", "https://media.example/voice/203f10485001834817706496851/VIp2kzctmzEA.m4a", "7eefc25bac8fd4c6a5a688c5eb99de67", 13211L));
    map.put("sketch/raincoat/step_06.m4a", new DrawVoiceAsset("sketch/raincoat/step_06.m4a", "https://media.example/voice/1b952d425001834817706297126/jvl0AABkDuEA.m4a", "7a2a4d2e9e0934f5c8d506491b21a1f8", 18083L));
    // Raindrop contributes only its finish and intro entries in this table.
    map.put("sketch/raindrop/finish.m4a", new DrawVoiceAsset("sketch/raindrop/finish.m4a", "https://media.example/voice/8e0b31055001834817674719063/ys1ecO8Ku9IA.m4a", "324634b2e6c09d5d21547b612b8b15b7", 25303L));
    // This is the last put, so if a key were repeated within this method, this later value would
    // be the one kept.
    map.put("sketch/raindrop/intro.m4a", new DrawVoiceAsset("sketch/raindrop/intro.m4a", "https://media.example/voice/18170ce85001834817676077184/XS1pAEI4qkcA.m4a", "b6de3f848efc656cc5140872ef890e0a", 23082L));
  }

  // 本表没有字符串条目
  static void fillStrings(Map<String, String> map) {
  }
}
