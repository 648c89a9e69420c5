/*
 * Fills a map supplied by the caller with a fixed table of voice assets for sketch subjects, one
 * put per entry. Each key is a relative path of the form sketch/<subject>/<clip>.m4a. The class
 * keeps no state of its own: addSketchVoices writes straight into the map it receives, so the
 * caller owns that map, its implementation, its thread-safety and the order in which it is filled.
 * Each value is a fresh DrawVoiceAsset built from four literals: the key again, a link, a
 * 32-character hex string and a long. addPlaceholders accepts a map of strings and writes nothing
 * into it.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated from
 * outside, and package-private access limits its static methods to code in
 * com.renriren.draw.voice.
 */
final class VoiceCatalog3 {
    private VoiceCatalog3() {
    }

    /**
     * The map must be non-null and accept puts: a null map throws NullPointerException at the
     * first put, and an unmodifiable map throws UnsupportedOperationException there. If a put
     * fails partway, the entries already written stay in the map. The method itself does no
     * locking. All keys written here are distinct, so an empty map holds 100 entries afterwards.
     * The value returned by put is ignored, so a key that is already present is silently replaced,
     * and whichever call writes a key last decides its value.
     */
    static void addSketchVoices(Map<String, DrawVoiceAsset> assets) {
        // In every entry the key is repeated as the first constructor argument, so renaming a clip
        // means changing both strings on the line. Peach has seven entries: finish, intro,
        // showcase_00 and step_00 through step_03. The lines run in ascending string order of
        // their keys. Step numbers are zero-padded, which keeps text order equal to numeric order:
        // step_09 sorts before step_10 because '0' is lower than '1', whereas an unpadded step_9
        // would sort after step_10.
        assets.put("sketch/peach/finish.m4a", new DrawVoiceAsset("sketch/peach/finish.m4a", "https://voice-cdn.example/media/ad694d805001834817250628681/V1PyQFxnUF4A.m4a", "d5e4d687c9a92f6809c3b17d98ec02ca", 24608L));
        assets.put("sketch/peach/intro.m4a", new DrawVoiceAsset("sketch/peach/intro.m4a", "https://voice-cdn.example/media/f164edd35001834817251270251/PK0JTB8FpToA.m4a", "be71ddcf1c56491716212c33503f32d6", 22524L));
        assets.put("sketch/peach/showcase_00.m4a", new DrawVoiceAsset("sketch/peach/showcase_00.m4a", "https://voice-cdn.example/media/ab8f7cbf5001834817250592419/6G5GJa44faUA.m4a", "4c03991b4c4be5f12db3d8ea5c59d229", 31114L));
        assets.put("sketch/peach/step_00.m4a", new DrawVoiceAsset("sketch/peach/step_00.m4a", "https://voice-cdn.example/media/b47848055001834816661614686/LpinoAgmMWQA.m4a", "b9ae322c54e4b4f14345cca9b3fc596a", 21592L));
        assets.put("sketch/peach/step_01.m4a", new DrawVoiceAsset("sketch/peach/step_01.m4a", "https://voice-cdn.example/media/4bf4667e5001834817252815913/D2HP3CHFZp8A.m4a", "65a46307a12548d498bc7ea3c0abd6ec", 14174L));
        assets.put("sketch/peach/step_02.m4a", new DrawVoiceAsset("sketch/peach/step_02.m4a", "https://voice-cdn.example/media/161f33895001834819394955208/2fOOhMr0EJIA.m4a", "9a8a0c2776e0459bbc887cbe4e24080e", 13061L));
        assets.put("sketch/peach/step_03.m4a", new DrawVoiceAsset("sketch/peach/step_03.m4a", "https://voice-cdn.example/media/a87585c15001834816416366608/WNVUSSa7BL8A.m4a", "bb314903d2fcf6aa3fe3d6cdb0bc5baf", 22672L));
        // Peacock has the longest block, with 20 entries: finish, intro, showcase_00 and 17 steps
        // from step_00 to step_16. "peacock" sorts after "peach" because 'o' is higher than 'h' at
        // the fifth letter.
        assets.put("sketch/peacock/finish.m4a", new DrawVoiceAsset("sketch/peacock/finish.m4a", "https://voice-cdn.example/media/19e1d9225001834816414825296/HJUwFcB2s0gA.m4a", "8a56dc504a6c988c79218fb2054e303f", 24496L));
        assets.put("sketch/peacock/intro.m4a", new DrawVoiceAsset("sketch/peacock/intro.m4a", "https://voice-cdn.example/media/a3b88b755001834816416155510/YWUsg5xdlAkA.m4a", "e667b6184c6c5d783f64d7625c206fa2", 23058L));
        assets.put("sketch/peacock/showcase_00.m4a", new DrawVoiceAsset("sketch/peacock/showcase_00.m4a", "https://voice-cdn.example/media/a391a19d5001834816416130678/SCqA6aMGDicA.m4a", "2c969a4e54094b6865e38224480c7f44", 31191L));
        assets.put("sketch/peacock/step_00.m4a", new DrawVoiceAsset("sketch/peacock/step_00.m4a", "https://voice-cdn.example/media/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        assets.put("sketch/peacock/step_01.m4a", new DrawVoiceAsset("sketch/peacock/step_01.m4a", "https://voice-cdn.example/media/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        assets.put("sketch/peacock/step_02.m4a", new DrawVoiceAsset("sketch/peacock/step_02.m4a", "https://voice-cdn.example/media/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        assets.put("sketch/peacock/step_03.m4a", new DrawVoiceAsset("sketch/peacock/step_03.m4a", "https://voice-cdn.example/media/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        assets.put("sketch/peacock/step_04.m4a", new DrawVoiceAsset("sketch/peacock/step_04.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        assets.put("sketch/peacock/step_05.m4a", new DrawVoiceAsset("sketch/peacock/step_05.m4a", "https://voice-cdn.example/media/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        // Steps 06, 07 and 08 carry an identical link, hex string and the number 22596. Each line
        // still constructs its own DrawVoiceAsset, so editing one line changes only that key's
        // value. Changing all three steps means editing all three lines.
        assets.put("sketch/peacock/step_06.m4a", new DrawVoiceAsset("sketch/peacock/step_06.m4a", "https://voice-cdn.example/media/a899b7055001834816416386628/s6gCNLVAIAMA.m4a", "ced490c583aea4b103ddc549dd492992", 22596L));
        assets.put("sketch/peacock/step_07.m4a", new DrawVoiceAsset("sketch/peacock/step_07.m4a", "https://voice-cdn.example/media/a899b7055001834816416386628/s6gCNLVAIAMA.m4a", "ced490c583aea4b103ddc549dd492992", 22596L));
        assets.put("sketch/peacock/step_08.m4a", new DrawVoiceAsset("sketch/peacock/step_08.m4a", "https://voice-cdn.example/media/a899b7055001834816416386628/s6gCNLVAIAMA.m4a", "ced490c583aea4b103ddc549dd492992", 22596L));
        // The five keys step_09 through step_13 share one set of literals ending in 22868. As
        // above, each put stores a separate object, so the five values are equal in content but
        // are not one shared instance.
        assets.put("sketch/peacock/step_09.m4a", new DrawVoiceAsset("sketch/peacock/step_09.m4a", "https://voice-cdn.example/media/abbf779f5001834816029423864/B9ExZnE2ls0A.m4a", "ed7b1fee5345dbdd24f2ab35a92c5370", 22868L));
        assets.put("sketch/peacock/step_10.m4a", new DrawVoiceAsset("sketch/peacock/step_10.m4a", "https://voice-cdn.example/media/abbf779f5001834816029423864/B9ExZnE2ls0A.m4a", "ed7b1fee5345dbdd24f2ab35a92c5370", 22868L));
        assets.put("sketch/peacock/step_11.m4a", new DrawVoiceAsset("sketch/peacock/step_11.m4a", "https://voice-cdn.example/media/abbf779f5001834816029423864/B9ExZnE2ls0A.m4a", "ed7b1fee5345dbdd24f2ab35a92c5370", 22868L));
        assets.put("sketch/peacock/step_12.m4a", new DrawVoiceAsset("sketch/peacock/step_12.m4a", "https://voice-cdn.example/media/abbf779f5001834816029423864/B9ExZnE2ls0A.m4a", "ed7b1fee5345dbdd24f2ab35a92c5370", 22868L));
        assets.put("sketch/peacock/step_13.m4a", new DrawVoiceAsset("sketch/peacock/step_13.m4a", "https://voice-cdn.example/media/abbf779f5001834816029423864/B9ExZnE2ls0A.m4a", "ed7b1fee5345dbdd24f2ab35a92c5370", 22868L));
        // These literals, ending in 13189, appear again for pelican step_04 and penguin step_07
        // and step_08. A change meant for every use has to be made on each of those lines.
        assets.put("sketch/peacock/step_14.m4a", new DrawVoiceAsset("sketch/peacock/step_14.m4a", "https://voice-cdn.example/media/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
        // Step_15 and step_16 repeat the same literals, ending in 13537. This is the last pair of
        // repeated values in the peacock block.
        assets.put("sketch/peacock/step_15.m4a", new DrawVoiceAsset("sketch/peacock/step_15.m4a", "https://voice-cdn.example/media/b33fc9ca5001834816029797726/a2ekverPnAcA.m4a", "416cd3e84b46a422e9846de39b7c4bf7", 13537L));
        assets.put("sketch/peacock/step_16.m4a", new DrawVoiceAsset("sketch/peacock/step_16.m4a", "https://voice-cdn.example/media/b33fc9ca5001834816029797726/a2ekverPnAcA.m4a", "416cd3e84b46a422e9846de39b7c4bf7", 13537L));
        // Pear has six entries, with steps step_00 to step_02. "pear" follows "peacock" because
        // 'r' is higher than 'c' at the fourth letter.
        assets.put("sketch/pear/finish.m4a", new DrawVoiceAsset("sketch/pear/finish.m4a", "https://voice-cdn.example/media/ad8b405b5001834817250644390/nFAEB59A3GkA.m4a", "588744e2e6346beb1d1eaa76d92825b9", 22878L));
        assets.put("sketch/pear/intro.m4a", new DrawVoiceAsset("sketch/pear/intro.m4a", "https://voice-cdn.example/media/fea242555001834817305344431/uKj9QRSd12cA.m4a", "d22eee062c91fe4747d48d27c43695fd", 22942L));
        assets.put("sketch/pear/showcase_00.m4a", new DrawVoiceAsset("sketch/pear/showcase_00.m4a", "https://voice-cdn.example/media/b8ddeb785001834816620724334/XRCGEJTkmdAA.m4a", "a2fd537fb2926fb7b93626fe1666be3c", 28964L));
        assets.put("sketch/pear/step_00.m4a", new DrawVoiceAsset("sketch/pear/step_00.m4a", "https://voice-cdn.example/media/a8f1ea9e5001834817250452297/iZHUIOWWmtMA.m4a", "7392c57a29016ddf92d32226e2e7263b", 20411L));
        // Pear step_01 and step_02 reuse the literals of peach step_02 and step_03, ending in
        // 13061 and 22672. Changing the peach lines leaves these two pear entries as they are.
        assets.put("sketch/pear/step_01.m4a", new DrawVoiceAsset("sketch/pear/step_01.m4a", "https://voice-cdn.example/media/161f33895001834819394955208/2fOOhMr0EJIA.m4a", "9a8a0c2776e0459bbc887cbe4e24080e", 13061L));
        assets.put("sketch/pear/step_02.m4a", new DrawVoiceAsset("sketch/pear/step_02.m4a", "https://voice-cdn.example/media/a87585c15001834816416366608/WNVUSSa7BL8A.m4a", "bb314903d2fcf6aa3fe3d6cdb0bc5baf", 22672L));
        // Pelican has eleven entries, covering steps step_00 to step_07. Its step_02, step_03 and
        // step_04 carry the same literals as peacock step_04, step_03 and step_14 respectively,
        // ending in 13609, 13758 and 13189.
        assets.put("sketch/pelican/finish.m4a", new DrawVoiceAsset("sketch/pelican/finish.m4a", "https://voice-cdn.example/media/986d38275001834816776711449/ZPIeL4V0dUEA.m4a", "8cb2f0195da1d5db8a7b167e6352875a", 24399L));
        assets.put("sketch/pelican/intro.m4a", new DrawVoiceAsset("sketch/pelican/intro.m4a", "https://voice-cdn.example/media/e0f73f2a5001834816777548317/UD9Y3QHOmzkA.m4a", "764149e865f3d60f5afb7d038dfd8728", 24589L));
        assets.put("sketch/pelican/showcase_00.m4a", new DrawVoiceAsset("sketch/pelican/showcase_00.m4a", "https://voice-cdn.example/media/e1050f0e5001834816777550985/7P6jvALCjdsA.m4a", "2abe7feb37d4c412d1cadd684125156b", 29788L));
        assets.put("sketch/pelican/step_00.m4a", new DrawVoiceAsset("sketch/pelican/step_00.m4a", "https://voice-cdn.example/media/6724ff7f5001834816415866152/7FiKPRHQyCMA.m4a", "f01e6f76042e86f4b871d6ebb845a77f", 23256L));
        assets.put("sketch/pelican/step_01.m4a", new DrawVoiceAsset("sketch/pelican/step_01.m4a", "https://voice-cdn.example/media/f0b1b4215001834816417153649/js30ICWZgwQA.m4a", "98aae5a40faa87e3f90064bf7a64849b", 22809L));
        assets.put("sketch/pelican/step_02.m4a", new DrawVoiceAsset("sketch/pelican/step_02.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        assets.put("sketch/pelican/step_03.m4a", new DrawVoiceAsset("sketch/pelican/step_03.m4a", "https://voice-cdn.example/media/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        assets.put("sketch/pelican/step_04.m4a", new DrawVoiceAsset("sketch/pelican/step_04.m4a", "https://voice-cdn.example/media/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
        assets.put("sketch/pelican/step_05.m4a", new DrawVoiceAsset("sketch/pelican/step_05.m4a", "https://voice-cdn.example/media/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        // Step_06 and step_07 are identical, ending in 22706, and penguin step_09 and step_10
        // repeat the same literals.
        assets.put("sketch/pelican/step_06.m4a", new DrawVoiceAsset("sketch/pelican/step_06.m4a", "https://voice-cdn.example/media/5478fcf65001834816415061183/MEGXGQVOwkkA.m4a", "e36e31205bcc1a2ce315eb9a91eed895", 22706L));
        assets.put("sketch/pelican/step_07.m4a", new DrawVoiceAsset("sketch/pelican/step_07.m4a", "https://voice-cdn.example/media/5478fcf65001834816415061183/MEGXGQVOwkkA.m4a", "e36e31205bcc1a2ce315eb9a91eed895", 22706L));
        // Pen has six entries, steps step_00 to step_02. "sketch/pen/" sorts before
        // "sketch/pencil/" because '/' (0x2F) is lower than 'c' at the position after "pen", so
        // the shorter subject comes first.
        assets.put("sketch/pen/finish.m4a", new DrawVoiceAsset("sketch/pen/finish.m4a", "https://voice-cdn.example/media/d22f7eea5001834817675389235/sHQWNvt79lcA.m4a", "e252b12237dafc8625b7234c1cb94abd", 24956L));
        assets.put("sketch/pen/intro.m4a", new DrawVoiceAsset("sketch/pen/intro.m4a", "https://voice-cdn.example/media/d1e600225001834817675347152/KprQ6Ibch8oA.m4a", "799f202d6e4959798e3b21e963417dee", 22685L));
        assets.put("sketch/pen/showcase_00.m4a", new DrawVoiceAsset("sketch/pen/showcase_00.m4a", "https://voice-cdn.example/media/8bc832285001834817674629480/71aLbSCIbgMA.m4a", "cadb78847dcd8ff8839f14450070599b", 30311L));
        assets.put("sketch/pen/step_00.m4a", new DrawVoiceAsset("sketch/pen/step_00.m4a", "https://voice-cdn.example/media/90a475a55001834817674851705/9aoMYIA5yGsA.m4a", "e5b60da1f4400dbb6e20e48bcd65858d", 23436L));
        assets.put("sketch/pen/step_01.m4a", new DrawVoiceAsset("sketch/pen/step_01.m4a", "https://voice-cdn.example/media/4627ed0e5001834817673979506/bMqZO7B2g3kA.m4a", "6e794fc681d49f7dc0d8d4aea0f5d15f", 13117L));
        assets.put("sketch/pen/step_02.m4a", new DrawVoiceAsset("sketch/pen/step_02.m4a", "https://voice-cdn.example/media/4637c8085001834817673985260/2zbhpYVx0tsA.m4a", "01ed34ae2b7f7d7888a44efa3b10634f", 12873L));
        // Pencil has six entries, steps step_00 to step_02. Its block precedes pencil_case because
        // '/' (0x2F) is lower than '_' (0x5F) at the position after "pencil".
        assets.put("sketch/pencil/finish.m4a", new DrawVoiceAsset("sketch/pencil/finish.m4a", "https://voice-cdn.example/media/875284c55001834817674456443/rI0C7FP2MeoA.m4a", "6935acdbbbda5a737556d092c6e9dd55", 25253L));
        assets.put("sketch/pencil/intro.m4a", new DrawVoiceAsset("sketch/pencil/intro.m4a", "https://voice-cdn.example/media/8df708455001834817674705806/Q1Z1QzJOmgQA.m4a", "0be6fdacbf8c70eb9f311dbbdda59599", 23197L));
        assets.put("sketch/pencil/showcase_00.m4a", new DrawVoiceAsset("sketch/pencil/showcase_00.m4a", "https://voice-cdn.example/media/8e0663225001834817674710825/BizI5rabAacA.m4a", "041f0c8ba9709500f1b2d859b95d5f3d", 30956L));
        assets.put("sketch/pencil/step_00.m4a", new DrawVoiceAsset("sketch/pencil/step_00.m4a", "https://voice-cdn.example/media/875425a55001834817674459341/YQf8lfHC744A.m4a", "4e2261c86884e1b70a0c9965b935b6fe", 15893L));
        assets.put("sketch/pencil/step_01.m4a", new DrawVoiceAsset("sketch/pencil/step_01.m4a", "https://voice-cdn.example/media/8bc71cc25001834817674627512/AHBW0YG6VpMA.m4a", "5ea68235b30faa30ddbd6e4c46aa7750", 13280L));
        assets.put("sketch/pencil/step_02.m4a", new DrawVoiceAsset("sketch/pencil/step_02.m4a", "https://voice-cdn.example/media/8bd684615001834817674632830/cEh4p76wthQA.m4a", "4f90cd562ad9727934d4c6d5923ebc43", 17110L));
        // Pencil_case has six entries, with steps step_00 to step_02. Its key segment keeps the
        // underscore exactly as written, so a lookup has to use the same spelling to match.
        assets.put("sketch/pencil_case/finish.m4a", new DrawVoiceAsset("sketch/pencil_case/finish.m4a", "https://voice-cdn.example/media/7de921815001834817674041971/VWG6GL8haM0A.m4a", "a4af95aea9aec8a63a7f8afc16216e5e", 26699L));
        assets.put("sketch/pencil_case/intro.m4a", new DrawVoiceAsset("sketch/pencil_case/intro.m4a", "https://voice-cdn.example/media/cf7fecec5001834817675239648/WjdovIbd1H0A.m4a", "5673bf27507662a863b8a6685bce5a23", 24043L));
        assets.put("sketch/pencil_case/showcase_00.m4a", new DrawVoiceAsset("sketch/pencil_case/showcase_00.m4a", "https://voice-cdn.example/media/8e198c055001834817674722636/rC95FxNape4A.m4a", "b9e89085f703edd0ea73aa815b8be78e", 32882L));
        assets.put("sketch/pencil_case/step_00.m4a", new DrawVoiceAsset("sketch/pencil_case/step_00.m4a", "https://voice-cdn.example/media/90cd06715001834817674879680/zCAnZllUOGMA.m4a", "54ea820e67ccf31fa44d8065eccfa03e", 21866L));
        assets.put("sketch/pencil_case/step_01.m4a", new DrawVoiceAsset("sketch/pencil_case/step_01.m4a", "https://voice-cdn.example/media/89ddfb6c5001834817674586563/jd0ELQaeqhMA.m4a", "e77b6a88d03d0f165b2d0109e663f51c", 16443L));
        assets.put("sketch/pencil_case/step_02.m4a", new DrawVoiceAsset("sketch/pencil_case/step_02.m4a", "https://voice-cdn.example/media/8752922b5001834817674456791/g1abSfplvO8A.m4a", "7de315e9d39c4f42f2b40fe78b94ca99", 22811L));
        // Penguin has fourteen entries, with 11 steps from step_00 to step_10. Most of its steps
        // repeat literals found elsewhere in this method. Step_00 matches peacock step_01, step_01
        // and step_02 match peacock step_04, and step_03 matches peacock step_05. Step_04 matches
        // peacock step_02, step_05 and step_06 match peacock step_00, step_07 and step_08 match
        // peacock step_14, and step_09 and step_10 match pelican step_06.
        assets.put("sketch/penguin/finish.m4a", new DrawVoiceAsset("sketch/penguin/finish.m4a", "https://voice-cdn.example/media/a89a3afd5001834816416387430/gkrn3OxPXokA.m4a", "a05023a263f9cde01ac57bde33e7c041", 24626L));
        assets.put("sketch/penguin/intro.m4a", new DrawVoiceAsset("sketch/penguin/intro.m4a", "https://voice-cdn.example/media/695724c35001834816415948623/RUaWPLT6V8gA.m4a", "1ba97ca691838e8d65bd43d2df99e570", 23220L));
        assets.put("sketch/penguin/showcase_00.m4a", new DrawVoiceAsset("sketch/penguin/showcase_00.m4a", "https://voice-cdn.example/media/a3b6f2f65001834816416152802/qZYCKrZqyqgA.m4a", "c29e913a718ef3079ba6300f108a2735", 31112L));
        // Because the literals are copied rather than shared through a constant, editing a peacock
        // line leaves this penguin step, and the other penguin steps that match peacock ones,
        // unchanged.
        assets.put("sketch/penguin/step_00.m4a", new DrawVoiceAsset("sketch/penguin/step_00.m4a", "https://voice-cdn.example/media/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        assets.put("sketch/penguin/step_01.m4a", new DrawVoiceAsset("sketch/penguin/step_01.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        assets.put("sketch/penguin/step_02.m4a", new DrawVoiceAsset("sketch/penguin/step_02.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        assets.put("sketch/penguin/step_03.m4a", new DrawVoiceAsset("sketch/penguin/step_03.m4a", "https://voice-cdn.example/media/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        assets.put("sketch/penguin/step_04.m4a", new DrawVoiceAsset("sketch/penguin/step_04.m4a", "https://voice-cdn.example/media/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        assets.put("sketch/penguin/step_05.m4a", new DrawVoiceAsset("sketch/penguin/step_05.m4a", "https://voice-cdn.example/media/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        assets.put("sketch/penguin/step_06.m4a", new DrawVoiceAsset("sketch/penguin/step_06.m4a", "https://voice-cdn.example/media/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        assets.put("sketch/penguin/step_07.m4a", new DrawVoiceAsset("sketch/penguin/step_07.m4a", "https://voice-cdn.example/media/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
        assets.put("sketch/penguin/step_08.m4a", new DrawVoiceAsset("sketch/penguin/step_08.m4a", "https://voice-cdn.example/media/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
        assets.put("sketch/penguin/step_09.m4a", new DrawVoiceAsset("sketch/penguin/step_09.m4a", "https://voice-cdn.example/media/5478fcf65001834816415061183/MEGXGQVOwkkA.m4a", "e36e31205bcc1a2ce315eb9a91eed895", 22706L));
        assets.put("sketch/penguin/step_10.m4a", new DrawVoiceAsset("sketch/penguin/step_10.m4a", "https://voice-cdn.example/media/5478fcf65001834816415061183/MEGXGQVOwkkA.m4a", "e36e31205bcc1a2ce315eb9a91eed895", 22706L));
        // Phone has five entries, with only step_00 and step_01, so the highest phone step key
        // written here is step_01.
        assets.put("sketch/phone/finish.m4a", new DrawVoiceAsset("sketch/phone/finish.m4a", "https://voice-cdn.example/media/e47aed3f5001834818919607022/AAiiadoolPUA.m4a", "14082f9323ce25f98044348b4826b6c2", 25409L));
        assets.put("sketch/phone/intro.m4a", new DrawVoiceAsset("sketch/phone/intro.m4a", "https://voice-cdn.example/media/e7286c475001834818919753370/VakZ9gW6m3EA.m4a", "864a7a0827ff146c6fbd374164e9747d", 25143L));
        assets.put("sketch/phone/showcase_00.m4a", new DrawVoiceAsset("sketch/phone/showcase_00.m4a", "https://voice-cdn.example/media/e6d01a265001834818919707127/25m7FRCVwU0A.m4a", "00e52e9776e9981ff5cb19540c20601d", 30393L));
        assets.put("sketch/phone/step_00.m4a", new DrawVoiceAsset("sketch/phone/step_00.m4a", "https://voice-cdn.example/media/55613a6d5001834819395392288/aNUn53gdjloA.m4a", "1789f3b63778c227b66af0e88abd7a1f", 18350L));
        assets.put("sketch/phone/step_01.m4a", new DrawVoiceAsset("sketch/phone/step_01.m4a", "https://voice-cdn.example/media/e027405f5001834818919450062/C9LqGR5WoSYA.m4a", "be1cf3d97ac2688580a4758d1f80fb33", 22776L));
        // Piano has six entries, steps step_00 to step_02. "piano" follows "phone" because 'i' is
        // higher than 'h' at the second letter.
        assets.put("sketch/piano/finish.m4a", new DrawVoiceAsset("sketch/piano/finish.m4a", "https://voice-cdn.example/media/6efe08ba5001834819161183235/8kxMSiLcHqkA.m4a", "ca0cc2c859e5098711c727c359d98714", 25761L));
        assets.put("sketch/piano/intro.m4a", new DrawVoiceAsset("sketch/piano/intro.m4a", "https://voice-cdn.example/media/3948af3e5001834819102463963/Mvz6l9AgyuMA.m4a", "a2f1fa004decc2f5e2883128a36e3ac9", 23610L));
        assets.put("sketch/piano/showcase_00.m4a", new DrawVoiceAsset("sketch/piano/showcase_00.m4a", "https://voice-cdn.example/media/341e76835001834819160907079/6OUW48JLafcA.m4a", "10efb4a3ea77aa84497d6c1b6f660b60", 30991L));
        assets.put("sketch/piano/step_00.m4a", new DrawVoiceAsset("sketch/piano/step_00.m4a", "https://voice-cdn.example/media/a26ad0115001834816029023701/87EGdfCPTpQA.m4a", "40666587451e3faa294f5278ae2b988f", 16858L));
        // Step_01 and step_02 carry identical literals, ending in 14163. Each line still builds
        // its own object.
        assets.put("sketch/piano/step_01.m4a", new DrawVoiceAsset("sketch/piano/step_01.m4a", "https://voice-cdn.example/media/9a7e408f5001834819491578971/yln0oauRlWAA.m4a", "1f34d9a20b80acc48cddbf593d5b6dd4", 14163L));
        assets.put("sketch/piano/step_02.m4a", new DrawVoiceAsset("sketch/piano/step_02.m4a", "https://voice-cdn.example/media/9a7e408f5001834819491578971/yln0oauRlWAA.m4a", "1f34d9a20b80acc48cddbf593d5b6dd4", 14163L));
        // Pickup has twelve entries, with steps step_00 to step_08. Its values come in runs:
        // step_00 and step_01 are identical, step_02 to step_04 are identical, and step_06 and
        // step_07 are identical. Step_05 and step_08 each have their own literals.
        assets.put("sketch/pickup/finish.m4a", new DrawVoiceAsset("sketch/pickup/finish.m4a", "https://voice-cdn.example/media/93d47bc15001834816776520661/FFbN8AZLsTIA.m4a", "4f594b1468011575aef32942cfa728ee", 27727L));
        assets.put("sketch/pickup/intro.m4a", new DrawVoiceAsset("sketch/pickup/intro.m4a", "https://voice-cdn.example/media/9697e4cd5001834816776683843/Ybf4gAyDTIcA.m4a", "10e69816a25a6bc01ba0f3d5a5b924a1", 24948L));
        assets.put("sketch/pickup/showcase_00.m4a", new DrawVoiceAsset("sketch/pickup/showcase_00.m4a", "https://voice-cdn.example/media/34cabd8c5001834816618778806/XchkkHaNLooA.m4a", "e0b8fd7bbea1f8cbce34cecff112e7d3", 34274L));
        // Step_00 and step_01 both end in 22619. A lookup of either key yields an asset with that
        // link and number, and each key still holds its own instance.
        assets.put("sketch/pickup/step_00.m4a", new DrawVoiceAsset("sketch/pickup/step_00.m4a", "https://voice-cdn.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        assets.put("sketch/pickup/step_01.m4a", new DrawVoiceAsset("sketch/pickup/step_01.m4a", "https://voice-cdn.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        // Step_02, step_03 and step_04 share the literals ending in 13522. All three lines must be
        // edited to change the run as a whole.
        assets.put("sketch/pickup/step_02.m4a", new DrawVoiceAsset("sketch/pickup/step_02.m4a", "https://voice-cdn.example/media/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        assets.put("sketch/pickup/step_03.m4a", new DrawVoiceAsset("sketch/pickup/step_03.m4a", "https://voice-cdn.example/media/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        assets.put("sketch/pickup/step_04.m4a", new DrawVoiceAsset("sketch/pickup/step_04.m4a", "https://voice-cdn.example/media/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        assets.put("sketch/pickup/step_05.m4a", new DrawVoiceAsset("sketch/pickup/step_05.m4a", "https://voice-cdn.example/media/93d588235001834816776522391/gAbhwJ1tGHQA.m4a", "0a626fab25f49d646fda2a0daeb4f6e6", 22899L));
        assets.put("sketch/pickup/step_06.m4a", new DrawVoiceAsset("sketch/pickup/step_06.m4a", "https://voice-cdn.example/media/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));
        assets.put("sketch/pickup/step_07.m4a", new DrawVoiceAsset("sketch/pickup/step_07.m4a", "https://voice-cdn.example/media/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));
        assets.put("sketch/pickup/step_08.m4a", new DrawVoiceAsset("sketch/pickup/step_08.m4a", "https://voice-cdn.example/media/e0f747c95001834816777548523/Hj7JYjZMP2oA.m4a", "3e63e647945af7430b624a3b1e91e610", 22896L));
        // This is the last put. Pig gets only its finish key from this method. After the call, an
        // empty map holds exactly 100 entries, from the seven peach lines through this one.
        assets.put("sketch/pig/finish.m4a", new DrawVoiceAsset("sketch/pig/finish.m4a", "https://voice-cdn.example/media/8bc9729d5001834816212395743/kaJVIzH0XO0A.m4a", "561f3380f0b226f75794da9ba80a8e31", 24972L));
    }

    /**
     * The body is empty, so the map passed in is never read or written. A null argument therefore
     * causes no exception, and any map comes back with the same contents it had.
     */
    static void addPlaceholders(Map<String, String> assets) {
    }
}
