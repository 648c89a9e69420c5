/*
 * Fills a map supplied by the caller with 100 fixed voice-asset records: 50 study words, each with
 * a Chinese clip and an English clip. Each record is keyed by a path string, and that same string
 * is also the first argument of its DrawVoiceAsset. The class holds no state of its own; populate
 * writes straight into the map it is given, so the final contents, iteration order and visibility
 * across threads all depend on that map's implementation. Six labels ending in "_m" reuse their
 * base word's English arguments exactly but carry their own Chinese arguments. Calling populate
 * again puts new objects, built from the same literals, under the same keys.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds one alphabetical slice of the voice catalog as literal data, from "study/an" to
 * "study/around". Each word has exactly two entries, label/chinese.m4a and label/english.m4a. The
 * class is package-private, so only code in com.renriren.draw.voice can call populate.
 */
final class VoiceCatalog7 {
    /**
     * The private constructor blocks instantiation from outside, and nothing inside the class
     * creates an instance, so code can only reach populate as a static call through the class
     * name.
     */
    private VoiceCatalog7() {
    }

    /**
     * Takes the destination map as its only input and returns nothing, so callers see the result
     * only through that map afterwards. A null target throws NullPointerException on the first
     * put, before any entry is written. A map that rejects put, such as one from Map.of, throws on
     * that first put. If a put fails part-way, the earlier puts stay, because nothing here undoes
     * them. Existing keys are overwritten as Map.put specifies, and the previous values that put
     * returns are discarded. Example: an empty HashMap ends with size 100; a map already holding
     * "study/ant/label/english.m4a" gains 99 keys and has that one value replaced.
     */
    static void populate(Map<String, DrawVoiceAsset> target) {
        // Every key follows the pattern "study/" + label + "/label/" + language + ".m4a", and the
        // same literal is repeated as the first constructor argument. A lookup by key therefore
        // returns an asset whose first argument equals that key, and editing one copy without the
        // other breaks the match. The remaining arguments are, in order, a URL string, a
        // 32-character lowercase hexadecimal string and a long literal.
        target.put("study/an/label/chinese.m4a", new DrawVoiceAsset("study/an/label/chinese.m4a", "https://voice-cdn.example/bf7e93585001834818430512833/aPbcZdBScjcA.m4a", "22973a1d3447b1b6c2963f46af9e8ae6", 11149L));
        // Each word's Chinese put comes before its English put, but the two statements are
        // independent. Nothing here checks that both languages exist for a word, so adding a word
        // means writing both lines by hand with matching labels.
        target.put("study/an/label/english.m4a", new DrawVoiceAsset("study/an/label/english.m4a", "https://voice-cdn.example/a22cbbf15001834818022802242/PxT6ABydcm0A.m4a", "21f2e03d6c1bc8cab6c88bb59e07a56a", 11992L));
        // Multi-word labels join their words with an underscore. The underscore (code 95) sorts
        // before every lowercase letter (97 and up), which is why "an_article" falls right after
        // "an" and before "anchor" in this block's alphabetical ordering.
        target.put("study/an_article/label/chinese.m4a", new DrawVoiceAsset("study/an_article/label/chinese.m4a", "https://voice-cdn.example/b90f55a55001834818430291959/YWps97ZNO8EA.m4a", "29705d16ead6acde4b785fcc5c7efb2e", 15533L));
        target.put("study/an_article/label/english.m4a", new DrawVoiceAsset("study/an_article/label/english.m4a", "https://voice-cdn.example/8abc56ce5001834818429669735/CAcjdXq1A1YA.m4a", "9d9638d46f99fbce5efcdf8d4f0be7e8", 18959L));
        target.put("study/anchor/label/chinese.m4a", new DrawVoiceAsset("study/anchor/label/chinese.m4a", "https://voice-cdn.example/09b02f185001834817988668755/WUxysSeAgW8A.m4a", "8840f654de80f7c7d85f30b7b345fd2e", 11491L));
        target.put("study/anchor/label/english.m4a", new DrawVoiceAsset("study/anchor/label/english.m4a", "https://voice-cdn.example/8645ff835001834818429495016/OQhjiFwGRvcA.m4a", "09e5a4d848df9d2a335a57d0a86cf53b", 14215L));
        // The underscore keeps "ancient_times" inside one path segment, so this key has the same
        // three-slash shape as single-word keys, and code that splits keys on "/" sees one label
        // here.
        target.put("study/ancient_times/label/chinese.m4a", new DrawVoiceAsset("study/ancient_times/label/chinese.m4a", "https://voice-cdn.example/85fcabc85001834818429453972/GThXMDzRA28A.m4a", "c2c30f6ac180f4dcd89f9bc5817dc651", 10802L));
        target.put("study/ancient_times/label/english.m4a", new DrawVoiceAsset("study/ancient_times/label/english.m4a", "https://voice-cdn.example/08199a215001834818431357708/fKtutvsOV4MA.m4a", "8dd65543b6b200669db1b4a3e7c3f581", 21179L));
        // "and" is the base word for the "and_m" variant two lines below; its English arguments
        // here are the ones that variant copies.
        target.put("study/and/label/chinese.m4a", new DrawVoiceAsset("study/and/label/chinese.m4a", "https://voice-cdn.example/bd18f37e5001834818430405766/JcNjGaZQAooA.m4a", "e1189b7aa898c7b9b91bdf0cb5b334a3", 9019L));
        target.put("study/and/label/english.m4a", new DrawVoiceAsset("study/and/label/english.m4a", "https://voice-cdn.example/7f1ce8ea5001834818487881344/pOSPjjsj5b0A.m4a", "d372c1e2355bd6af4a5a7a36de5892a1", 13317L));
        // A "_m" label begins a variant. Its Chinese entry has its own URL, hex string and number
        // (11411L here against 9019L for "and"), while its English entry on the next line repeats
        // the base word's English entry argument for argument. The same pattern holds for the five
        // other "_m" labels in this block.
        target.put("study/and_m/label/chinese.m4a", new DrawVoiceAsset("study/and_m/label/chinese.m4a", "https://voice-cdn.example/bd1b0f9f5001834818430409259/2Gjvjp7eeo8A.m4a", "e05954a50204db84ffa5f90724b8ac74", 11411L));
        // This line carries the same URL, hex string and 13317L as "study/and/label/english.m4a",
        // so two keys map to assets with the same URL. Changing the English clip for "and" means
        // editing both lines to keep them in step.
        target.put("study/and_m/label/english.m4a", new DrawVoiceAsset("study/and_m/label/english.m4a", "https://voice-cdn.example/7f1ce8ea5001834818487881344/pOSPjjsj5b0A.m4a", "d372c1e2355bd6af4a5a7a36de5892a1", 13317L));
        target.put("study/angry/label/chinese.m4a", new DrawVoiceAsset("study/angry/label/chinese.m4a", "https://voice-cdn.example/85fb70e15001834818429451166/ZEe7OHPFx7EA.m4a", "5802167b41236fc29fe04405f2bb535d", 13611L));
        target.put("study/angry/label/english.m4a", new DrawVoiceAsset("study/angry/label/english.m4a", "https://voice-cdn.example/09ae92f85001834817988665992/VTLCFi7a17YA.m4a", "d282da4b7b6edec88963654c8977e4fc", 15963L));
        // Like "and_m", the Chinese arguments here (10827L) differ from the base word's (13611L
        // for "angry" two lines up).
        target.put("study/angry_m/label/chinese.m4a", new DrawVoiceAsset("study/angry_m/label/chinese.m4a", "https://voice-cdn.example/52e24b445001834818432276575/aRVS88IR95UA.m4a", "e0c4da9a802aff411e8524ce88ebb23c", 10827L));
        // The English arguments repeat those of "study/angry/label/english.m4a", including 15963L,
        // so both keys share one URL.
        target.put("study/angry_m/label/english.m4a", new DrawVoiceAsset("study/angry_m/label/english.m4a", "https://voice-cdn.example/09ae92f85001834817988665992/VTLCFi7a17YA.m4a", "d282da4b7b6edec88963654c8977e4fc", 15963L));
        target.put("study/animal/label/chinese.m4a", new DrawVoiceAsset("study/animal/label/chinese.m4a", "https://voice-cdn.example/3dd15f405001834818428674222/fi4hrrBriAwA.m4a", "d0cfaf382cab4b11ca68eeb056f2a476", 10303L));
        target.put("study/animal/label/english.m4a", new DrawVoiceAsset("study/animal/label/english.m4a", "https://voice-cdn.example/52bb57335001834818432251403/u7uIvpoHf3UA.m4a", "9168c8040406271feee839de9786d1f5", 15109L));
        // The long literals in this block run from 8626L (the "ann" Chinese entry) up to 25412L
        // (this word's English entry on the next line). All are positive.
        target.put("study/ankylosaurus/label/chinese.m4a", new DrawVoiceAsset("study/ankylosaurus/label/chinese.m4a", "https://voice-cdn.example/379a527a5001834815917331325/YF5tNnVxdIgA.m4a", "02baece34e96ac1d1934feb6437a8808", 22634L));
        target.put("study/ankylosaurus/label/english.m4a", new DrawVoiceAsset("study/ankylosaurus/label/english.m4a", "https://voice-cdn.example/a3a6f27a5001834816416146209/SUagiawQICkA.m4a", "e4657292f711fcdaa9b6471492764e75", 25412L));
        // "ann" is a string prefix of "anna", "announce" and "annoyed". Exact-key lookups keep
        // them apart, but a startsWith match on "study/ann" would return all four words.
        target.put("study/ann/label/chinese.m4a", new DrawVoiceAsset("study/ann/label/chinese.m4a", "https://voice-cdn.example/0c9c5fbb5001834818431531357/3gGWeakApMQA.m4a", "12a0c47b9aed7e6d03464fc7d1a9e3d2", 8626L));
        target.put("study/ann/label/english.m4a", new DrawVoiceAsset("study/ann/label/english.m4a", "https://voice-cdn.example/bb7f05c35001834818488149222/YG4b67mWizAA.m4a", "505b887aeb57a46b2f642c341632b765", 12420L));
        // "anna" sorts after "ann" because a shorter string that is a prefix of another sorts
        // first. "announce" then follows because 'a' sorts before 'o' at the fifth character.
        target.put("study/anna/label/chinese.m4a", new DrawVoiceAsset("study/anna/label/chinese.m4a", "https://voice-cdn.example/a25548c95001834818433395298/Zz9DMYYBiWwA.m4a", "8ad07f29fa4b11cef50727b1db40064c", 10638L));
        target.put("study/anna/label/english.m4a", new DrawVoiceAsset("study/anna/label/english.m4a", "https://voice-cdn.example/c20b093a5001834818430644352/aJdJkUaK54oA.m4a", "a94d2940b3cb170bf0ee7a62454bfb9c", 13040L));
        target.put("study/announce/label/chinese.m4a", new DrawVoiceAsset("study/announce/label/chinese.m4a", "https://voice-cdn.example/09b037b75001834817988668961/A4drhW1qWSgA.m4a", "5ebe11f114f2b3d2d79e61c9389b0165", 11368L));
        target.put("study/announce/label/english.m4a", new DrawVoiceAsset("study/announce/label/english.m4a", "https://voice-cdn.example/bf7e7a555001834818430512272/LUfiOWNcA5wA.m4a", "01f79255824ef6345420d1d5835d0bf1", 15338L));
        target.put("study/annoyed/label/chinese.m4a", new DrawVoiceAsset("study/annoyed/label/chinese.m4a", "https://voice-cdn.example/bd62ed7b5001834818430448432/LDhXjj3HcKoA.m4a", "6ca4085e79b1371dbcd04f2112046692", 10865L));
        target.put("study/annoyed/label/english.m4a", new DrawVoiceAsset("study/annoyed/label/english.m4a", "https://voice-cdn.example/081906055001834818431356569/mYs3XDFpfT0A.m4a", "8af6fc85e0b1a909a9af8d1bb8689c0f", 15112L));
        target.put("study/another/label/chinese.m4a", new DrawVoiceAsset("study/another/label/chinese.m4a", "https://voice-cdn.example/9fb590555001834818433251350/Kuxae9hhLwwA.m4a", "42e144c7d2395a8a5aa30df9631c4d36", 10724L));
        target.put("study/another/label/english.m4a", new DrawVoiceAsset("study/another/label/english.m4a", "https://voice-cdn.example/63109d645001834818432953807/STB3IAiIt24A.m4a", "1b4d828c268343dba999ddb0032730ef", 13581L));
        target.put("study/answer/label/chinese.m4a", new DrawVoiceAsset("study/answer/label/chinese.m4a", "https://voice-cdn.example/7f1c544a5001834818487880165/7wxAIGIp6rYA.m4a", "8a45f402306179f630c2e5513b01fcd9", 10992L));
        target.put("study/answer/label/english.m4a", new DrawVoiceAsset("study/answer/label/english.m4a", "https://voice-cdn.example/6086aebe5001834818432826037/Lb0Qz0DfTgUA.m4a", "05bbcde8c42747fd8818c46ba2328795", 13207L));
        // The order of puts affects only how the file reads and the iteration order of
        // insertion-ordered maps such as LinkedHashMap. Hash-based lookups give the same result
        // whatever the order.
        target.put("study/ant/label/chinese.m4a", new DrawVoiceAsset("study/ant/label/chinese.m4a", "https://voice-cdn.example/83419d1a5001834816080586321/QSG1jXDUKSYA.m4a", "3f616a15f740e63b4d1c44e7b81c57d8", 22898L));
        target.put("study/ant/label/english.m4a", new DrawVoiceAsset("study/ant/label/english.m4a", "https://voice-cdn.example/6c471e435001834816059283249/hfzkcAXiiS0A.m4a", "b61c442270a97eec7ddf79840fcc870f", 13286L));
        target.put("study/antelope/label/chinese.m4a", new DrawVoiceAsset("study/antelope/label/chinese.m4a", "https://voice-cdn.example/7f1c580b5001834818487880229/d683at3vXRkA.m4a", "433258e5ca627ca20b37ecfaa2cba629", 10732L));
        target.put("study/antelope/label/english.m4a", new DrawVoiceAsset("study/antelope/label/english.m4a", "https://voice-cdn.example/52bbd6d05001834818432252102/i6R8WeBNYPcA.m4a", "5f0afaf3825faf82cfcb97ce0ac4aa82", 17059L));
        target.put("study/anxious/label/chinese.m4a", new DrawVoiceAsset("study/anxious/label/chinese.m4a", "https://voice-cdn.example/0a398a045001834818431429549/6iN5IkyOanYA.m4a", "6abc2fe09e940b3ce6db7ed195878b56", 11520L));
        target.put("study/anxious/label/english.m4a", new DrawVoiceAsset("study/anxious/label/english.m4a", "https://voice-cdn.example/36be301b5001834818428361413/x1Rp6qxvYqMA.m4a", "f5fdcdd1772c545d67f660874726bc1c", 16547L));
        // "anxious_m" follows "anxious" directly because the base word is a prefix of the variant
        // label.
        target.put("study/anxious_m/label/chinese.m4a", new DrawVoiceAsset("study/anxious_m/label/chinese.m4a", "https://voice-cdn.example/0c8c92435001834818431525956/27dEDgV4YkkA.m4a", "dd8613a296ed742c25bf0da9bd8e2e47", 11429L));
        // The English arguments repeat those of "study/anxious/label/english.m4a", including
        // 16547L. Only the Chinese line above is specific to the variant.
        target.put("study/anxious_m/label/english.m4a", new DrawVoiceAsset("study/anxious_m/label/english.m4a", "https://voice-cdn.example/36be301b5001834818428361413/x1Rp6qxvYqMA.m4a", "f5fdcdd1772c545d67f660874726bc1c", 16547L));
        // "any", "anyone", "anything" and "anywhere" appear in that order because each longer
        // label extends "any" and they then differ at the fourth character: 'o', 't' and 'w' in
        // increasing order.
        target.put("study/any/label/chinese.m4a", new DrawVoiceAsset("study/any/label/chinese.m4a", "https://voice-cdn.example/630ee77f5001834818432950427/5AvONaNHq9kA.m4a", "35bc3c4731ac4785fe6a822cdd1c46e2", 13065L));
        target.put("study/any/label/english.m4a", new DrawVoiceAsset("study/any/label/english.m4a", "https://voice-cdn.example/a2201f9d5001834818433367422/SjA4EPxc7asA.m4a", "ecd322db1906fc173e6f07d477fb7aaa", 12941L));
        target.put("study/anyone/label/chinese.m4a", new DrawVoiceAsset("study/anyone/label/chinese.m4a", "https://voice-cdn.example/77fc954d5001834818487567661/Mk04nKy2aVoA.m4a", "03120073f4fa8f7f638af37ee085f923", 12594L));
        target.put("study/anyone/label/english.m4a", new DrawVoiceAsset("study/anyone/label/english.m4a", "https://voice-cdn.example/08190a425001834818431356665/9GH9Kuuax0QA.m4a", "fe6f3165b7e5a21dcd7fa8357d5c0565", 14100L));
        target.put("study/anything/label/chinese.m4a", new DrawVoiceAsset("study/anything/label/chinese.m4a", "https://voice-cdn.example/780d83a85001834818487575234/6lhKYS3aBW0A.m4a", "983d15fc930ef0fa2739d1108a0b6662", 22914L));
        target.put("study/anything/label/english.m4a", new DrawVoiceAsset("study/anything/label/english.m4a", "https://voice-cdn.example/52f3d3245001834818432285476/umw7HlAEE5UA.m4a", "3140b4562d795330193fe1394c45680a", 15824L));
        target.put("study/anywhere/label/chinese.m4a", new DrawVoiceAsset("study/anywhere/label/chinese.m4a", "https://voice-cdn.example/36bf40fd5001834818428363260/4xM0X0oFqO8A.m4a", "a6c7f3c116cad24a98aac08d5e3491a0", 15027L));
        target.put("study/anywhere/label/english.m4a", new DrawVoiceAsset("study/anywhere/label/english.m4a", "https://voice-cdn.example/09537a2b5001834817988614526/cVG9dmVe7e8A.m4a", "63522b0dad7abc10c8b424f83e7f6707", 14292L));
        // Keys are case-sensitive strings, and every label here is lowercase. A caller who builds
        // a key with different case or a different extension such as ".mp3" will find no entry.
        target.put("study/apartment/label/chinese.m4a", new DrawVoiceAsset("study/apartment/label/chinese.m4a", "https://voice-cdn.example/b452d6315001834818430081420/CpG2TfEOQikA.m4a", "9a0ffd37e0c491e9c17010a4136f30d4", 10633L));
        target.put("study/apartment/label/english.m4a", new DrawVoiceAsset("study/apartment/label/english.m4a", "https://voice-cdn.example/52f3d6805001834818432285508/hAVre4AE67MA.m4a", "d828efcd151d798ed95dc90daa6496c3", 18266L));
        target.put("study/ape/label/chinese.m4a", new DrawVoiceAsset("study/ape/label/chinese.m4a", "https://voice-cdn.example/8ceca41f5001834818429748020/Yk1hAyiYgpwA.m4a", "cb2afd52525d27d3b7986151a9f90f14", 22735L));
        target.put("study/ape/label/english.m4a", new DrawVoiceAsset("study/ape/label/english.m4a", "https://voice-cdn.example/09af8db45001834817988667275/ffEubvdn1r0A.m4a", "d5a909cf86e93ae5fa85079a5aed57a9", 11188L));
        target.put("study/aphid/label/chinese.m4a", new DrawVoiceAsset("study/aphid/label/chinese.m4a", "https://voice-cdn.example/6086b2bd5001834818432826117/zlV3cgPZ05YA.m4a", "d1eba22b2b389aac80eb4ffa5c022bef", 11925L));
        target.put("study/aphid/label/english.m4a", new DrawVoiceAsset("study/aphid/label/english.m4a", "https://voice-cdn.example/7f1c54685001834818487880172/hcgeSDMpbiMA.m4a", "e45dd876a143919b859819c0b0340b95", 14287L));
        target.put("study/apologize/label/chinese.m4a", new DrawVoiceAsset("study/apologize/label/chinese.m4a", "https://voice-cdn.example/7f1d02515001834818487881936/rd2s8XSAr74A.m4a", "79f47fd91e9840fb8c59eccdf6abcdfc", 23251L));
        target.put("study/apologize/label/english.m4a", new DrawVoiceAsset("study/apologize/label/english.m4a", "https://voice-cdn.example/b90060dd5001834818430287037/pWwoxAfGeM0A.m4a", "49f12c409112f52d70eefd52cc7361db", 20502L));
        // "app" comes before "appear" and "appearance" because it is their prefix, and "appear"
        // comes before "appearance" for the same reason.
        target.put("study/app/label/chinese.m4a", new DrawVoiceAsset("study/app/label/chinese.m4a", "https://voice-cdn.example/0819819d5001834818431357182/gwPbEpERjTYA.m4a", "3c8aab7ce9d682ac4715ad84dc201449", 15489L));
        target.put("study/app/label/english.m4a", new DrawVoiceAsset("study/app/label/english.m4a", "https://voice-cdn.example/a2433cc35001834818433385572/FaJcxbaCcN0A.m4a", "7b1399b5e9d710e9f43fe6fbd8fced03", 10916L));
        target.put("study/appear/label/chinese.m4a", new DrawVoiceAsset("study/appear/label/chinese.m4a", "https://voice-cdn.example/bd2a881a5001834818430414960/YO5LDOYmtZMA.m4a", "fff2ffdcda755f4b426bba5c045c293b", 11144L));
        target.put("study/appear/label/english.m4a", new DrawVoiceAsset("study/appear/label/english.m4a", "https://voice-cdn.example/09b01e965001834817988668393/XQoVTA9npFIA.m4a", "709c636a8d0d217494cfd0063f8663bb", 13263L));
        target.put("study/appearance/label/chinese.m4a", new DrawVoiceAsset("study/appearance/label/chinese.m4a", "https://voice-cdn.example/6311a1675001834818432955349/ssX2cNFLE5MA.m4a", "859aa5b29e7a370e66c8b6f282bf9741", 10786L));
        target.put("study/appearance/label/english.m4a", new DrawVoiceAsset("study/appearance/label/english.m4a", "https://voice-cdn.example/c2097d615001834818430641938/5n6Sl3InxIYA.m4a", "ca72e91557cea9e70e4d973743bde0fa", 18130L));
        target.put("study/appetite/label/chinese.m4a", new DrawVoiceAsset("study/appetite/label/chinese.m4a", "https://voice-cdn.example/bffecb1f5001834818430585281/eLJszMkm0AcA.m4a", "9536af6cdd9ffb4fd01d15676994e74a", 11680L));
        target.put("study/appetite/label/english.m4a", new DrawVoiceAsset("study/appetite/label/english.m4a", "https://voice-cdn.example/608743bc5001834818432827241/PLXnXte0iesA.m4a", "0f2ae0a4029c283454ea4c60bd54817a", 17906L));
        // The "appetite_m" Chinese entry carries its own arguments (11475L), separate from the
        // "appetite" Chinese entry two lines up (11680L).
        target.put("study/appetite_m/label/chinese.m4a", new DrawVoiceAsset("study/appetite_m/label/chinese.m4a", "https://voice-cdn.example/bd71c85b5001834818430452725/Nkmr5RQjn1sA.m4a", "929010137b0701f8c19b6c9c4f8f5454", 11475L));
        // The English arguments repeat those of "study/appetite/label/english.m4a", including
        // 17906L, so the base word and its variant play the same English clip.
        target.put("study/appetite_m/label/english.m4a", new DrawVoiceAsset("study/appetite_m/label/english.m4a", "https://voice-cdn.example/608743bc5001834818432827241/PLXnXte0iesA.m4a", "0f2ae0a4029c283454ea4c60bd54817a", 17906L));
        target.put("study/applaud/label/chinese.m4a", new DrawVoiceAsset("study/applaud/label/chinese.m4a", "https://voice-cdn.example/09b037de5001834817988668977/mPmF6En0ThcA.m4a", "676309507c5b44be58263a2f208d58e3", 23041L));
        target.put("study/applaud/label/english.m4a", new DrawVoiceAsset("study/applaud/label/english.m4a", "https://voice-cdn.example/1616e5005001834818431954641/YEEPbOb4wcoA.m4a", "b4b19ec611952cc9a96e84c4ef5ee769", 15445L));
        target.put("study/apple/label/chinese.m4a", new DrawVoiceAsset("study/apple/label/chinese.m4a", "https://voice-cdn.example/facf77215001834817251687064/DoHdAnXXzjgA.m4a", "ef11702d81fc1b4d8158aaaf38baa450", 11974L));
        target.put("study/apple/label/english.m4a", new DrawVoiceAsset("study/apple/label/english.m4a", "https://voice-cdn.example/ef2307fe5001834817251182692/AI5luE8H5HgA.m4a", "2625bd6bcf61c3bd5c752d2fb9e5f27f", 14045L));
        target.put("study/apply/label/chinese.m4a", new DrawVoiceAsset("study/apply/label/chinese.m4a", "https://voice-cdn.example/5779ef045001834818432465368/U45hal4Xai0A.m4a", "26c4f407dd99cd6ee508f582147bcfe4", 12491L));
        target.put("study/apply/label/english.m4a", new DrawVoiceAsset("study/apply/label/english.m4a", "https://voice-cdn.example/00c03bbd5001834818431008990/irx6tK3bXscA.m4a", "8b0393971e78b9c68d96ae748fd9536d", 15543L));
        target.put("study/appreciate/label/chinese.m4a", new DrawVoiceAsset("study/appreciate/label/chinese.m4a", "https://voice-cdn.example/15d14e485001834818431919990/cV605uPkkBcA.m4a", "eb3bccdca85855590ac3a1ed76ac1230", 22685L));
        target.put("study/appreciate/label/english.m4a", new DrawVoiceAsset("study/appreciate/label/english.m4a", "https://voice-cdn.example/0380c8365001834818431166402/hPDyPyN3YzoA.m4a", "ecaec0adff6f31fcbd4dd94fe568797c", 19927L));
        target.put("study/approach/label/chinese.m4a", new DrawVoiceAsset("study/approach/label/chinese.m4a", "https://voice-cdn.example/0ab687835001834818431496319/EpCeW3shp60A.m4a", "58b40265170d34173c33a44ab136c450", 23150L));
        target.put("study/approach/label/english.m4a", new DrawVoiceAsset("study/approach/label/english.m4a", "https://voice-cdn.example/08190e415001834818431356745/mGGnQqDBbK0A.m4a", "2396e5da46b4b5fbbe6ea82bb5cb1892", 17184L));
        target.put("study/apricot/label/chinese.m4a", new DrawVoiceAsset("study/apricot/label/chinese.m4a", "https://voice-cdn.example/7f1ce8865001834818487881313/72YxEJp4658A.m4a", "de2464fc7af528571ff7f71068834269", 11306L));
        target.put("study/apricot/label/english.m4a", new DrawVoiceAsset("study/apricot/label/english.m4a", "https://voice-cdn.example/bf6fc17e5001834818430508780/772THTT0H4IA.m4a", "4b2de355cd3408f74cf9ba5eb516ab0b", 17266L));
        target.put("study/april/label/chinese.m4a", new DrawVoiceAsset("study/april/label/chinese.m4a", "https://voice-cdn.example/54b9e5a45001834818432308696/6dC47T2TCh8A.m4a", "674827e65b924c2668c54822f153f3e2", 11169L));
        target.put("study/april/label/english.m4a", new DrawVoiceAsset("study/april/label/english.m4a", "https://voice-cdn.example/87f6c4a05001834818429502744/ILzehATY8KYA.m4a", "a784b205fb30a008c3fbf2dda58d7d94", 14088L));
        // "arch_bridge" comes before "archery": the first four characters match, and then the
        // underscore (95) sorts before 'e' (101).
        target.put("study/arch_bridge/label/chinese.m4a", new DrawVoiceAsset("study/arch_bridge/label/chinese.m4a", "https://voice-cdn.example/3df5a1ab5001834818428694654/srQadf1KgJQA.m4a", "447af9adcfe5b379645c53f59c2294ab", 11268L));
        target.put("study/arch_bridge/label/english.m4a", new DrawVoiceAsset("study/arch_bridge/label/english.m4a", "https://voice-cdn.example/52bb63fa5001834818432251707/grUBARGgDf0A.m4a", "acec716ec2209b8d46ca82466d436d88", 20050L));
        target.put("study/archery/label/chinese.m4a", new DrawVoiceAsset("study/archery/label/chinese.m4a", "https://voice-cdn.example/7cf1e6e75001834817249926157/fuDFbkOjKbQA.m4a", "f15e2949904d7d8b57c39876da145c66", 22916L));
        target.put("study/archery/label/english.m4a", new DrawVoiceAsset("study/archery/label/english.m4a", "https://voice-cdn.example/ab80a6645001834817250588248/gVYWTat1BvcA.m4a", "4d572442f5e6c130740ed1de83f35190", 16485L));
        // "are_not" comes before "area" because at the fourth character the underscore (95) sorts
        // before 'a' (97). An apostrophe in a label would have to be written some other way to fit
        // the key pattern; here it is simply an underscore.
        target.put("study/are_not/label/chinese.m4a", new DrawVoiceAsset("study/are_not/label/chinese.m4a", "https://voice-cdn.example/77fd0fe85001834818487568205/M0RHY0tx2TUA.m4a", "36c31dfb2e1a02b38d15ec80505b7617", 11711L));
        target.put("study/are_not/label/english.m4a", new DrawVoiceAsset("study/are_not/label/english.m4a", "https://voice-cdn.example/16152f1a5001834818431951260/ak9aINlNP90A.m4a", "ff0011971f8f38ce552dfe705a29450f", 13852L));
        // "area" is the base word for "area_m"; its English arguments, with 13313L, reappear for
        // the variant.
        target.put("study/area/label/chinese.m4a", new DrawVoiceAsset("study/area/label/chinese.m4a", "https://voice-cdn.example/15de54965001834818431920134/1TLuEUklQWYA.m4a", "6c15fe3fdbe4174f1d747f880f41e5cf", 11544L));
        target.put("study/area/label/english.m4a", new DrawVoiceAsset("study/area/label/english.m4a", "https://voice-cdn.example/bd1965b65001834818430406118/ZlC4qx8X8TkA.m4a", "c887827d76ab228de89a98aaf87a2a41", 13313L));
        // The variant's Chinese entry has its own arguments (10514L), separate from the base
        // word's Chinese entry (11544L).
        target.put("study/area_m/label/chinese.m4a", new DrawVoiceAsset("study/area_m/label/chinese.m4a", "https://voice-cdn.example/b6a8037a5001834818430181554/Y6EKDJolb9EA.m4a", "8cb27f9f9021eec537192c0c0cf2f827", 10514L));
        // This line copies the English arguments of "study/area/label/english.m4a", so editing
        // that clip means updating both lines.
        target.put("study/area_m/label/english.m4a", new DrawVoiceAsset("study/area_m/label/english.m4a", "https://voice-cdn.example/bd1965b65001834818430406118/ZlC4qx8X8TkA.m4a", "c887827d76ab228de89a98aaf87a2a41", 13313L));
        target.put("study/argue/label/chinese.m4a", new DrawVoiceAsset("study/argue/label/chinese.m4a", "https://voice-cdn.example/8cecb9655001834818429748521/M40plZgt3H0A.m4a", "80af892334bb65e6645012b7ab6638f7", 23283L));
        target.put("study/argue/label/english.m4a", new DrawVoiceAsset("study/argue/label/english.m4a", "https://voice-cdn.example/09afa6555001834817988667807/hyHM89KGyAoA.m4a", "a15c97b87b30f435c0af2d649edaade7", 15912L));
        target.put("study/arm/label/chinese.m4a", new DrawVoiceAsset("study/arm/label/chinese.m4a", "https://voice-cdn.example/a24344835001834818433385716/cXQobgtHEGMA.m4a", "a699d1d3f9590765d44a435841e4d971", 10906L));
        target.put("study/arm/label/english.m4a", new DrawVoiceAsset("study/arm/label/english.m4a", "https://voice-cdn.example/a22e69be5001834818433370609/9COM5Z2MxU8A.m4a", "2bbff3dac76ec8a72ce627e9caaf224d", 14384L));
        // "arm_m" is the last of the six "_m" variants here. Its Chinese arguments (12511L) are
        // its own, unlike the English line that follows.
        target.put("study/arm_m/label/chinese.m4a", new DrawVoiceAsset("study/arm_m/label/chinese.m4a", "https://voice-cdn.example/54c93fb65001834818432313650/JY2NggB1dt0A.m4a", "5d515aa34b844bedf2836388d34eeb46", 12511L));
        // The English arguments match "study/arm/label/english.m4a" exactly, including 14384L.
        // "armchair" comes after this line because '_' sorts before 'c'.
        target.put("study/arm_m/label/english.m4a", new DrawVoiceAsset("study/arm_m/label/english.m4a", "https://voice-cdn.example/a22e69be5001834818433370609/9COM5Z2MxU8A.m4a", "2bbff3dac76ec8a72ce627e9caaf224d", 14384L));
        target.put("study/armchair/label/chinese.m4a", new DrawVoiceAsset("study/armchair/label/chinese.m4a", "https://voice-cdn.example/3df3f7c05001834818428691511/ANcd4j22IvwA.m4a", "11d77694b7212684485f67d03554f8b0", 13709L));
        target.put("study/armchair/label/english.m4a", new DrawVoiceAsset("study/armchair/label/english.m4a", "https://voice-cdn.example/8394d4e15001834818429342707/pre9Eah5QvEA.m4a", "4f17d847d963cf34f2142d9dded6a319", 16613L));
        // "around" is the last label in the stated range, so a word added here must sort at or
        // after "an" and at or before "around" to keep the block's bounds accurate.
        target.put("study/around/label/chinese.m4a", new DrawVoiceAsset("study/around/label/chinese.m4a", "https://voice-cdn.example/0c9c6c995001834818431531661/K3bCfXzlitkA.m4a", "a3ab28180cc4615d601084604540b39b", 10665L));
        // After this final put returns, all 100 keys are in the target unless an earlier put
        // threw. The method ends here without validating, counting or clearing anything.
        target.put("study/around/label/english.m4a", new DrawVoiceAsset("study/around/label/english.m4a", "https://voice-cdn.example/0952e9a85001834817988613434/p8h1IOwOFh8A.m4a", "92733de01c153c2f633eb0e73027f1e1", 15777L));
    }
}
