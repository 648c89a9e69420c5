/*
 * Fills a map supplied by the caller with voice asset records for a batch of sketch topics, keyed
 * by relative path such as sketch/sun/intro.m4a. A second hook takes a string-to-string map and
 * leaves it unchanged. The class holds no state: each call writes straight into the map it is
 * given, so the caller owns that map and decides when it is filled. Each entry is built from four
 * literals: the key itself again, a remote URL, a 32-character hex string and a long. Map.put
 * replaces any earlier value for the same key, so the order in which callers run this and any
 * other code that puts into the same map decides which value wins for a shared key.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Package-private and final, so only code in com.renriren.draw.voice can call its static methods
 * and no subclass can extend it. It has no fields, so a call costs only the puts.
 */
final class VoiceCatalog12 {
    /**
     * The private constructor keeps the class from being instantiated; both methods are reached
     * statically.
     */
    private VoiceCatalog12() {}

    /**
     * Adds every entry below with plain put calls and returns nothing. The map must be non-null
     * and mutable. A null map fails with NullPointerException at the first put, and an
     * unmodifiable map rejects put with UnsupportedOperationException. No locking is done, so a
     * map shared across threads must be guarded by the caller. Calling it twice leaves the key set
     * unchanged, because the second pass puts new objects built from the same literals under the
     * same keys.
     */
    static void registerSketchVoices(Map<String, DrawVoiceAsset> m) {
        // sketch/submarine
        m.put("sketch/submarine/step_05.m4a", new DrawVoiceAsset("sketch/submarine/step_05.m4a", "https://voice-cdn.example/vod-app/f81ed41f5001834817251535619/06XkXGrdyrsA.m4a", "3eaaacb4101912fafb58033a8b0c1c4b", 13224L));
        // Step names use two-digit zero padding, so under plain string ordering step_06 sorts
        // after step_05 and would sort before a step_10. Keep the padding when adding steps.
        m.put("sketch/submarine/step_06.m4a", new DrawVoiceAsset("sketch/submarine/step_06.m4a", "https://voice-cdn.example/vod-app/b8a802f85001834817304645206/gL6OCC7GRuoA.m4a", "a601d5cdd66a8f4cafc1fdf0e95c1bde", 21979L));
        m.put("sketch/submarine/step_07.m4a", new DrawVoiceAsset("sketch/submarine/step_07.m4a", "https://voice-cdn.example/vod-app/f1661f995001834817251272813/oAiEAf5F21YA.m4a", "5bff7f63612efa00be72ad3af910a9d1", 22908L));
        m.put("sketch/submarine/step_08.m4a", new DrawVoiceAsset("sketch/submarine/step_08.m4a", "https://voice-cdn.example/vod-app/7e74da235001834816080369970/rqOiSRcojboA.m4a", "27b8ac15aa08b1e6d15b98668c9a2c41", 22712L));
        // sketch/sugar_cane
        m.put("sketch/sugar_cane/finish.m4a", new DrawVoiceAsset("sketch/sugar_cane/finish.m4a", "https://voice-cdn.example/vod-app/d68c946b5001834817675540769/aPucZBatrXgA.m4a", "9385ec39470ed8fe8d693310d42e7478", 24760L));
        m.put("sketch/sugar_cane/intro.m4a", new DrawVoiceAsset("sketch/sugar_cane/intro.m4a", "https://voice-cdn.example/vod-app/8e065a9d5001834817674710622/IuoawcTi2VQA.m4a", "d5448394cdb0fa86c5d86f10806bd860", 22772L));
        m.put("sketch/sugar_cane/showcase_00.m4a", new DrawVoiceAsset("sketch/sugar_cane/showcase_00.m4a", "https://voice-cdn.example/vod-app/caf681dc5001834817675053602/5XUOqCRg720A.m4a", "21597aa2a23e8404a6f850cbe92b65ec", 30319L));
        m.put("sketch/sugar_cane/step_00.m4a", new DrawVoiceAsset("sketch/sugar_cane/step_00.m4a", "https://voice-cdn.example/vod-app/d75c1e7b5001834817705612471/XHLkX05zUdMA.m4a", "39563893312bf0b241fee4e27c336e59", 18264L));
        m.put("sketch/sugar_cane/step_01.m4a", new DrawVoiceAsset("sketch/sugar_cane/step_01.m4a", "https://voice-cdn.example/vod-app/90a3cc655001834817674850076/AWpm4bOtd9oA.m4a", "10e7043151fcacc29069d5904e352482", 18513L));
        // sketch/sun
        m.put("sketch/sun/finish.m4a", new DrawVoiceAsset("sketch/sun/finish.m4a", "https://voice-cdn.example/vod-app/b07d6ca05001834816029636238/n59HFMHC7jAA.m4a", "5282b0124cbf8198e857e67f4e16fa39", 28628L));
        m.put("sketch/sun/intro.m4a", new DrawVoiceAsset("sketch/sun/intro.m4a", "https://voice-cdn.example/vod-app/e80438a35001834816030644889/Lr921JOGsSIA.m4a", "5de5e9391c105007031e4823e90af8bb", 26993L));
        m.put("sketch/sun/showcase_00.m4a", new DrawVoiceAsset("sketch/sun/showcase_00.m4a", "https://voice-cdn.example/vod-app/262b896a5001834816058569709/DKUzRagOpc8A.m4a", "053c0baeb624e4d01f06845dd43b97b3", 31514L));
        // Sun is the only topic in this method with a second showcase entry, showcase_01. Code
        // that walks showcase indices upward from 00 finds two here and one in every other topic,
        // which brings sun to nine keys.
        m.put("sketch/sun/showcase_01.m4a", new DrawVoiceAsset("sketch/sun/showcase_01.m4a", "https://voice-cdn.example/vod-app/b340562b5001834816029798726/Opxh8Xt77AUA.m4a", "98dbeadaab33169948d08a6edbcc69d3", 22738L));
        m.put("sketch/sun/step_00.m4a", new DrawVoiceAsset("sketch/sun/step_00.m4a", "https://voice-cdn.example/vod-app/580ecfff5001834818931780260/x2aetFnkdroA.m4a", "095e05f00862a1690f6734a7f7130990", 22804L));
        m.put("sketch/sun/step_01.m4a", new DrawVoiceAsset("sketch/sun/step_01.m4a", "https://voice-cdn.example/vod-app/56722a1c5001834815884505042/CG5tFatRJGMA.m4a", "508b6f0de5bc170975dc0ca457340f7d", 13280L));
        m.put("sketch/sun/step_02.m4a", new DrawVoiceAsset("sketch/sun/step_02.m4a", "https://voice-cdn.example/vod-app/5671b2bd5001834815884504521/VtYDF4tR65EA.m4a", "3b9022d73e48ad9515ead8d45227e72b", 22726L));
        m.put("sketch/sun/step_03.m4a", new DrawVoiceAsset("sketch/sun/step_03.m4a", "https://voice-cdn.example/vod-app/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        m.put("sketch/sun/step_04.m4a", new DrawVoiceAsset("sketch/sun/step_04.m4a", "https://voice-cdn.example/vod-app/a97cf8865001834816029334996/1wCqddQvsBQA.m4a", "f6599e911e79187a6fd692e518023ac4", 23005L));
        // sketch/sunny
        m.put("sketch/sunny/finish.m4a", new DrawVoiceAsset("sketch/sunny/finish.m4a", "https://voice-cdn.example/vod-app/d67ed1e45001834817675538440/fcOZUtukqdQA.m4a", "63d6d897ca51207302e3f80f2c15672d", 25860L));
        m.put("sketch/sunny/intro.m4a", new DrawVoiceAsset("sketch/sunny/intro.m4a", "https://voice-cdn.example/vod-app/1d45e95d5001834817706304618/9yYPAReNGPMA.m4a", "e3b894a8248b91a328ae4a653966be30", 22957L));
        m.put("sketch/sunny/showcase_00.m4a", new DrawVoiceAsset("sketch/sunny/showcase_00.m4a", "https://voice-cdn.example/vod-app/d1e725a75001834817675349452/m8WzlAjKJWMA.m4a", "9544874e64339df0fab48ffa697cb1b2", 31445L));
        m.put("sketch/sunny/step_00.m4a", new DrawVoiceAsset("sketch/sunny/step_00.m4a", "https://voice-cdn.example/vod-app/d1e729685001834817675349516/GL7wEezUf9IA.m4a", "c593a771a506819e05b5ea628dce7520", 18605L));
        m.put("sketch/sunny/step_01.m4a", new DrawVoiceAsset("sketch/sunny/step_01.m4a", "https://voice-cdn.example/vod-app/90a586ef5001834817674853587/yM67FMGYztEA.m4a", "c41f2f9a41fc4138eeb0585844db8fb9", 18217L));
        // sketch/surfing
        m.put("sketch/surfing/finish.m4a", new DrawVoiceAsset("sketch/surfing/finish.m4a", "https://voice-cdn.example/vod-app/7d5e86495001834817249986423/amNFv5sBKF4A.m4a", "5c5e8bcf12f61ffd20db08769ea40fdc", 24505L));
        m.put("sketch/surfing/intro.m4a", new DrawVoiceAsset("sketch/surfing/intro.m4a", "https://voice-cdn.example/vod-app/a46e18bc5001834817250276921/kzTR1KL8PRYA.m4a", "2b01c269dc8d3cef3df375d16fbd63a2", 22431L));
        m.put("sketch/surfing/showcase_00.m4a", new DrawVoiceAsset("sketch/surfing/showcase_00.m4a", "https://voice-cdn.example/vod-app/ec7357775001834817251032349/OPSU8cHIsD4A.m4a", "ca76bc519fde717dbf8b9dce9e334fb1", 30876L));
        m.put("sketch/surfing/step_00.m4a", new DrawVoiceAsset("sketch/surfing/step_00.m4a", "https://voice-cdn.example/vod-app/fe92f0005001834817305339618/voPIHh4vhacA.m4a", "ce4d6f6adee9438a1f269038742a18de", 12923L));
        m.put("sketch/surfing/step_01.m4a", new DrawVoiceAsset("sketch/surfing/step_01.m4a", "https://voice-cdn.example/vod-app/b290031d5001834817250894151/AKneAeu8WaEA.m4a", "0dde601f6b7c1872eed5c8b4a6e24510", 15176L));
        // This surfing step_02 entry uses the same URL, hex string and long as
        // sketch/swimming/step_00 below. The two keys get separate objects built from identical
        // literals, so editing one line changes only that key, while a change to the shared remote
        // file affects both.
        m.put("sketch/surfing/step_02.m4a", new DrawVoiceAsset("sketch/surfing/step_02.m4a", "https://voice-cdn.example/vod-app/ad7801b35001834817250632043/5Spxu1N1KqsA.m4a", "a4cef33f6e5f9eab675ca9d79e422904", 12938L));
        // sketch/sushi
        m.put("sketch/sushi/finish.m4a", new DrawVoiceAsset("sketch/sushi/finish.m4a", "https://voice-cdn.example/vod-app/9d8f2a285001834819396176345/dTMLMudCDOYA.m4a", "9bf201bcff5e52bf78105fb872132887", 25652L));
        m.put("sketch/sushi/intro.m4a", new DrawVoiceAsset("sketch/sushi/intro.m4a", "https://voice-cdn.example/vod-app/6350e8fa5001834819395987795/RN3hs28O2PUA.m4a", "2cd34e63468902a32be7cbe8442c1052", 25240L));
        m.put("sketch/sushi/showcase_00.m4a", new DrawVoiceAsset("sketch/sushi/showcase_00.m4a", "https://voice-cdn.example/vod-app/5f050cf85001834817568639979/kkHvQeLiaHwA.m4a", "696a3cb4590039a89996852ac7d84246", 31247L));
        m.put("sketch/sushi/step_00.m4a", new DrawVoiceAsset("sketch/sushi/step_00.m4a", "https://voice-cdn.example/vod-app/8763779e5001834817674464131/E7dFuHvjPskA.m4a", "b24464567feedff6203f19c8fde64b4a", 22337L));
        m.put("sketch/sushi/step_01.m4a", new DrawVoiceAsset("sketch/sushi/step_01.m4a", "https://voice-cdn.example/vod-app/cd730d6a5001834817675179094/9KMpQxy4mwMA.m4a", "4dbf6092123ac61119b103dfe3f1f96e", 16856L));
        m.put("sketch/sushi/step_02.m4a", new DrawVoiceAsset("sketch/sushi/step_02.m4a", "https://voice-cdn.example/vod-app/8e06df235001834817674711474/pRgfVChU3pMA.m4a", "164ea4042ab34624ee5410b696249898", 19090L));
        // sketch/suv
        m.put("sketch/suv/finish.m4a", new DrawVoiceAsset("sketch/suv/finish.m4a", "https://voice-cdn.example/vod-app/34da87e55001834816618784190/Ao2klQR2T5kA.m4a", "913cdcd32bcf8b7506406d1a604944f4", 26729L));
        m.put("sketch/suv/intro.m4a", new DrawVoiceAsset("sketch/suv/intro.m4a", "https://voice-cdn.example/vod-app/d583c6265001834816777078522/W5XkSGa9ArYA.m4a", "937e1d39848c7b0d5388760d4d7a2974", 24262L));
        m.put("sketch/suv/showcase_00.m4a", new DrawVoiceAsset("sketch/suv/showcase_00.m4a", "https://voice-cdn.example/vod-app/9d75528d5001834816776967550/oWcKxsY2MHoA.m4a", "60dc8ea4fff581949ed91aca89936a58", 33968L));
        // Suv step_00 and step_03 repeat the same three literals, as do step_01 and step_02. Each
        // key still gets its own object, so seven suv step keys are backed by only five distinct
        // URLs.
        m.put("sketch/suv/step_00.m4a", new DrawVoiceAsset("sketch/suv/step_00.m4a", "https://voice-cdn.example/vod-app/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        m.put("sketch/suv/step_01.m4a", new DrawVoiceAsset("sketch/suv/step_01.m4a", "https://voice-cdn.example/vod-app/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        m.put("sketch/suv/step_02.m4a", new DrawVoiceAsset("sketch/suv/step_02.m4a", "https://voice-cdn.example/vod-app/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        m.put("sketch/suv/step_03.m4a", new DrawVoiceAsset("sketch/suv/step_03.m4a", "https://voice-cdn.example/vod-app/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        m.put("sketch/suv/step_04.m4a", new DrawVoiceAsset("sketch/suv/step_04.m4a", "https://voice-cdn.example/vod-app/986dbc275001834816776712259/n3DXgxNvzGYA.m4a", "b59b842c6eff2a33900c8395b9c5ada6", 22739L));
        m.put("sketch/suv/step_05.m4a", new DrawVoiceAsset("sketch/suv/step_05.m4a", "https://voice-cdn.example/vod-app/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a", "7a738cab9d3964016229810db03486d7", 23139L));
        m.put("sketch/suv/step_06.m4a", new DrawVoiceAsset("sketch/suv/step_06.m4a", "https://voice-cdn.example/vod-app/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));
        // sketch/swan
        m.put("sketch/swan/finish.m4a", new DrawVoiceAsset("sketch/swan/finish.m4a", "https://voice-cdn.example/vod-app/5bf9e5885001834816480851795/6QCLe3j8N08A.m4a", "73865222610d522b6679314cfda1c6c6", 26285L));
        m.put("sketch/swan/intro.m4a", new DrawVoiceAsset("sketch/swan/intro.m4a", "https://voice-cdn.example/vod-app/a899bf635001834816416386815/vpmrJHoZB8UA.m4a", "36722f2376649d1907d4b5e19ee087f5", 23233L));
        m.put("sketch/swan/showcase_00.m4a", new DrawVoiceAsset("sketch/swan/showcase_00.m4a", "https://voice-cdn.example/vod-app/af6404635001834816416658723/FhV2OVY8BEAA.m4a", "99aadb23ebe439f59323a75c6e8bc6b8", 31510L));
        m.put("sketch/swan/step_00.m4a", new DrawVoiceAsset("sketch/swan/step_00.m4a", "https://voice-cdn.example/vod-app/a15dffc05001834815885442171/OXEAZUWapJgA.m4a", "7d3e042480b962c4b54f1b2aa78d4b67", 23147L));
        // Swan step_01 shares its URL, hex string and long with sweater step_05 and step_06, so
        // three keys across two topics point at one remote file.
        m.put("sketch/swan/step_01.m4a", new DrawVoiceAsset("sketch/swan/step_01.m4a", "https://voice-cdn.example/vod-app/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/swan/step_02.m4a", new DrawVoiceAsset("sketch/swan/step_02.m4a", "https://voice-cdn.example/vod-app/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        m.put("sketch/swan/step_03.m4a", new DrawVoiceAsset("sketch/swan/step_03.m4a", "https://voice-cdn.example/vod-app/abbf779f5001834816029423864/B9ExZnE2ls0A.m4a", "ed7b1fee5345dbdd24f2ab35a92c5370", 22868L));
        m.put("sketch/swan/step_04.m4a", new DrawVoiceAsset("sketch/swan/step_04.m4a", "https://voice-cdn.example/vod-app/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
        // Swan step_05 is repeated as sketch/swimming/step_01. If this URL changes and the audio
        // is still meant to be shared, both lines must be edited.
        m.put("sketch/swan/step_05.m4a", new DrawVoiceAsset("sketch/swan/step_05.m4a", "https://voice-cdn.example/vod-app/66feb6635001834816415842747/DkHMOmqMMhMA.m4a", "3de47c97854fbcae327cd21e47ed90a2", 22804L));
        // sketch/sweater
        m.put("sketch/sweater/finish.m4a", new DrawVoiceAsset("sketch/sweater/finish.m4a", "https://voice-cdn.example/vod-app/fc92e4c35001834817251705849/Abwp3UtFlQ4A.m4a", "13a6207da5966eba6a6fe1b8b26e2de4", 25041L));
        m.put("sketch/sweater/intro.m4a", new DrawVoiceAsset("sketch/sweater/intro.m4a", "https://voice-cdn.example/vod-app/bb6a04085001834816620855975/RWGwODXq7twA.m4a", "6c6fabb04e5e93aa09ddcfcaba210fc9", 24868L));
        m.put("sketch/sweater/showcase_00.m4a", new DrawVoiceAsset("sketch/sweater/showcase_00.m4a", "https://voice-cdn.example/vod-app/b8de80a15001834816620725558/6ttdzapqd9EA.m4a", "79f14475206bde768b5990572fb27286", 30203L));
        m.put("sketch/sweater/step_00.m4a", new DrawVoiceAsset("sketch/sweater/step_00.m4a", "https://voice-cdn.example/vod-app/f5ecbf975001834817251453522/hwAY6TXxAZoA.m4a", "379afb19bab5665879316588a4af9580", 17703L));
        // Sweater step_01 and step_02 carry identical literals, as do step_07 and step_08, and
        // step_05 and step_06 reuse the swan step_01 literals. The nine sweater steps are
        // therefore backed by six distinct URLs.
        m.put("sketch/sweater/step_01.m4a", new DrawVoiceAsset("sketch/sweater/step_01.m4a", "https://voice-cdn.example/vod-app/f1548ba15001834817251263668/7ND3jui5W7EA.m4a", "dea7b87797707b5e279acf13f372a7c2", 13309L));
        m.put("sketch/sweater/step_02.m4a", new DrawVoiceAsset("sketch/sweater/step_02.m4a", "https://voice-cdn.example/vod-app/f1548ba15001834817251263668/7ND3jui5W7EA.m4a", "dea7b87797707b5e279acf13f372a7c2", 13309L));
        m.put("sketch/sweater/step_03.m4a", new DrawVoiceAsset("sketch/sweater/step_03.m4a", "https://voice-cdn.example/vod-app/708bb4dc5001834817303870661/JKQQNwMVnvwA.m4a", "a01b87c0e8c1509a7167993dacc1b2cb", 17344L));
        m.put("sketch/sweater/step_04.m4a", new DrawVoiceAsset("sketch/sweater/step_04.m4a", "https://voice-cdn.example/vod-app/b8ddf3b45001834816620724510/zuK8C6EY8foA.m4a", "55bc87da49e39cd45fa9d665934594a1", 15578L));
        m.put("sketch/sweater/step_05.m4a", new DrawVoiceAsset("sketch/sweater/step_05.m4a", "https://voice-cdn.example/vod-app/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/sweater/step_06.m4a", new DrawVoiceAsset("sketch/sweater/step_06.m4a", "https://voice-cdn.example/vod-app/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        m.put("sketch/sweater/step_07.m4a", new DrawVoiceAsset("sketch/sweater/step_07.m4a", "https://voice-cdn.example/vod-app/015fda5c5001834816305612873/GA3Dt3AcISMA.m4a", "97fb58ccf9d8c48d59543cff8d8c2359", 23049L));
        m.put("sketch/sweater/step_08.m4a", new DrawVoiceAsset("sketch/sweater/step_08.m4a", "https://voice-cdn.example/vod-app/015fda5c5001834816305612873/GA3Dt3AcISMA.m4a", "97fb58ccf9d8c48d59543cff8d8c2359", 23049L));
        // sketch/sweet_potato
        m.put("sketch/sweet_potato/finish.m4a", new DrawVoiceAsset("sketch/sweet_potato/finish.m4a", "https://voice-cdn.example/vod-app/87528ded5001834817674456694/N9VHtc269lUA.m4a", "6a440f782c256ddba4d3ed67487cc78f", 25165L));
        m.put("sketch/sweet_potato/intro.m4a", new DrawVoiceAsset("sketch/sweet_potato/intro.m4a", "https://voice-cdn.example/vod-app/90db484d5001834817674882682/CWO7Lte9gwoA.m4a", "bf3a5394c32664f04c16c883cf691730", 23004L));
        m.put("sketch/sweet_potato/showcase_00.m4a", new DrawVoiceAsset("sketch/sweet_potato/showcase_00.m4a", "https://voice-cdn.example/vod-app/89ecc5aa5001834817674590485/o99SsydUcxEA.m4a", "d670cb32df12d52310e00c6808231632", 31107L));
        m.put("sketch/sweet_potato/step_00.m4a", new DrawVoiceAsset("sketch/sweet_potato/step_00.m4a", "https://voice-cdn.example/vod-app/cf7e2ddb5001834817675236013/fFfTAOgyJnAA.m4a", "b5c5a8745719bb5715c9f36a782f5627", 25511L));
        m.put("sketch/sweet_potato/step_01.m4a", new DrawVoiceAsset("sketch/sweet_potato/step_01.m4a", "https://voice-cdn.example/vod-app/d42819ca5001834817675435972/U9LOKwNlcLoA.m4a", "8715358a0fa2c4bd144445c25345f78e", 21160L));
        // sketch/swimming
        m.put("sketch/swimming/finish.m4a", new DrawVoiceAsset("sketch/swimming/finish.m4a", "https://voice-cdn.example/vod-app/3bd607db5001834817252144960/Vly6u9ZeUrEA.m4a", "6aa2d1368e3ea0e7ea016ef4c7fd37a0", 24831L));
        m.put("sketch/swimming/intro.m4a", new DrawVoiceAsset("sketch/swimming/intro.m4a", "https://voice-cdn.example/vod-app/433084635001834817252495860/dEPEToffNpEA.m4a", "22f2203ce8e43281db725696fd8f7cc3", 22221L));
        m.put("sketch/swimming/showcase_00.m4a", new DrawVoiceAsset("sketch/swimming/showcase_00.m4a", "https://voice-cdn.example/vod-app/f81f4b755001834817251536131/laJLNwpntuYA.m4a", "fd0757e7f6e4eba325cfe71aa25e7f0e", 30600L));
        // Swimming step_00 is built from the surfing step_02 literals, and step_01 from the swan
        // step_05 literals. Both steps of this topic therefore reuse audio registered under other
        // topics.
        m.put("sketch/swimming/step_00.m4a", new DrawVoiceAsset("sketch/swimming/step_00.m4a", "https://voice-cdn.example/vod-app/ad7801b35001834817250632043/5Spxu1N1KqsA.m4a", "a4cef33f6e5f9eab675ca9d79e422904", 12938L));
        m.put("sketch/swimming/step_01.m4a", new DrawVoiceAsset("sketch/swimming/step_01.m4a", "https://voice-cdn.example/vod-app/66feb6635001834816415842747/DkHMOmqMMhMA.m4a", "3de47c97854fbcae327cd21e47ed90a2", 22804L));
        // sketch/swimsuit
        m.put("sketch/swimsuit/finish.m4a", new DrawVoiceAsset("sketch/swimsuit/finish.m4a", "https://voice-cdn.example/vod-app/e00813885001834818919439523/4UxZDNkLwzAA.m4a", "eaf44a0df0d3d48bcb176aa969363a28", 25155L));
        m.put("sketch/swimsuit/intro.m4a", new DrawVoiceAsset("sketch/swimsuit/intro.m4a", "https://voice-cdn.example/vod-app/e7199e2d5001834818919749380/dPbnpsrYZT0A.m4a", "1f1841d59066ad6e191bad4a5d7f6466", 24610L));
        m.put("sketch/swimsuit/showcase_00.m4a", new DrawVoiceAsset("sketch/swimsuit/showcase_00.m4a", "https://voice-cdn.example/vod-app/14f125b65001834818920307042/jue2gYbLsK4A.m4a", "d0d578965f851f02aa78ab07b6bbea6c", 30793L));
        m.put("sketch/swimsuit/step_00.m4a", new DrawVoiceAsset("sketch/swimsuit/step_00.m4a", "https://voice-cdn.example/vod-app/d6c1c4425001834818919042950/1JWb3bLyJyoA.m4a", "634aee5ed85a6ce83763a6dfdb23164e", 23091L));
        m.put("sketch/swimsuit/step_01.m4a", new DrawVoiceAsset("sketch/swimsuit/step_01.m4a", "https://voice-cdn.example/vod-app/0e8fae405001834818961145065/e5KbqMOyyLoA.m4a", "051e44a17313b6e238e38d741b580a70", 22785L));
        m.put("sketch/swimsuit/step_02.m4a", new DrawVoiceAsset("sketch/swimsuit/step_02.m4a", "https://voice-cdn.example/vod-app/64883fed5001834818877848044/udHCdKNR0vgA.m4a", "54a0ae7060aaa66a37e1f20916f9274e", 22718L));
        m.put("sketch/swimsuit/step_03.m4a", new DrawVoiceAsset("sketch/swimsuit/step_03.m4a", "https://voice-cdn.example/vod-app/d6c34f625001834818919045317/STn4YEn7gHYA.m4a", "dfac4c9bb2195de8beda74dee127acae", 22662L));
        // Swimsuit step_04, step_05 and step_06 all carry the same URL, hex string and long, so
        // three consecutive step keys share one remote file. Any code comparing the hex string
        // across entries sees these three as equal.
        m.put("sketch/swimsuit/step_04.m4a", new DrawVoiceAsset("sketch/swimsuit/step_04.m4a", "https://voice-cdn.example/vod-app/a229dfc25001834817250184596/8Z9FozbI8jkA.m4a", "e6b89afc3cc61e5904f59f37d1379cb8", 12958L));
        m.put("sketch/swimsuit/step_05.m4a", new DrawVoiceAsset("sketch/swimsuit/step_05.m4a", "https://voice-cdn.example/vod-app/a229dfc25001834817250184596/8Z9FozbI8jkA.m4a", "e6b89afc3cc61e5904f59f37d1379cb8", 12958L));
        m.put("sketch/swimsuit/step_06.m4a", new DrawVoiceAsset("sketch/swimsuit/step_06.m4a", "https://voice-cdn.example/vod-app/a229dfc25001834817250184596/8Z9FozbI8jkA.m4a", "e6b89afc3cc61e5904f59f37d1379cb8", 12958L));
        m.put("sketch/swimsuit/step_07.m4a", new DrawVoiceAsset("sketch/swimsuit/step_07.m4a", "https://voice-cdn.example/vod-app/0e034d1e5001834818920016539/xiGb51X252wA.m4a", "555934adfdf9231310c2a383f77cff0d", 23097L));
        // sketch/t_b
        m.put("sketch/t_b/finish.m4a", new DrawVoiceAsset("sketch/t_b/finish.m4a", "https://voice-cdn.example/vod-app/ff442ca25001834817251858812/KdaUgalA0hgA.m4a", "5be7d5c95e3c6b978756155c9a06e3c4", 34215L));
        m.put("sketch/t_b/intro.m4a", new DrawVoiceAsset("sketch/t_b/intro.m4a", "https://voice-cdn.example/vod-app/8645e1f75001834817253016705/M5tl1k7PqkwA.m4a", "73a8f61bd2edb7b378d02bb1f2d24891", 29672L));
        // The long on this entry, 38099, is the largest in the method. All of these values are
        // small literals, far inside long range.
        m.put("sketch/t_b/showcase_00.m4a", new DrawVoiceAsset("sketch/t_b/showcase_00.m4a", "https://voice-cdn.example/vod-app/b28df3e75001834817250890975/ZaCtl38I9esA.m4a", "4140ec02d35f8c2e2dc5e020d6b12401", 38099L));
        m.put("sketch/t_b/step_00.m4a", new DrawVoiceAsset("sketch/t_b/step_00.m4a", "https://voice-cdn.example/vod-app/45631d275001834817252578781/6e0mss3KRrAA.m4a", "6040c600e6a6790ebd0a84fa450b9cba", 30184L));
        m.put("sketch/t_b/step_01.m4a", new DrawVoiceAsset("sketch/t_b/step_01.m4a", "https://voice-cdn.example/vod-app/fae07b665001834817251695187/jv6H9argnMEA.m4a", "22e1c2713c6f81956a4d96b739e490d3", 31581L));
        // sketch/t_s
        m.put("sketch/t_s/finish.m4a", new DrawVoiceAsset("sketch/t_s/finish.m4a", "https://voice-cdn.example/vod-app/b49d5a615001834817250955256/siXDlNb1StQA.m4a", "cce0879ba1d6dddbbe5167cb8294df9d", 30862L));
        m.put("sketch/t_s/intro.m4a", new DrawVoiceAsset("sketch/t_s/intro.m4a", "https://voice-cdn.example/vod-app/f75b733a5001834817305006198/pQVpDMZp00wA.m4a", "11aaaf3c01a6f07c000995c323d1d6a0", 31505L));
        m.put("sketch/t_s/showcase_00.m4a", new DrawVoiceAsset("sketch/t_s/showcase_00.m4a", "https://voice-cdn.example/vod-app/b49d5ac65001834817250955288/kdCb1924WroA.m4a", "2fb9676e1e04dedb8b90439ca051e152", 37530L));
        m.put("sketch/t_s/step_00.m4a", new DrawVoiceAsset("sketch/t_s/step_00.m4a", "https://voice-cdn.example/vod-app/ecceffbc5001834817251084824/4AH6PICwSKMA.m4a", "f7235dd5c53c48a123c32b71f4e130eb", 30679L));
        m.put("sketch/t_s/step_01.m4a", new DrawVoiceAsset("sketch/t_s/step_01.m4a", "https://voice-cdn.example/vod-app/bb0e4abc5001834816620803097/ywdDjk4DY5IA.m4a", "13e3f05baabe960df2f9d06b3259bf62", 23113L));
        // sketch/t_shirt
        m.put("sketch/t_shirt/finish.m4a", new DrawVoiceAsset("sketch/t_shirt/finish.m4a", "https://voice-cdn.example/vod-app/013ca17d5001834817251904671/QWCNT552U4gA.m4a", "af9fff8c74bd9fb5bb6c3ef33a88e15a", 26975L));
        m.put("sketch/t_shirt/intro.m4a", new DrawVoiceAsset("sketch/t_shirt/intro.m4a", "https://voice-cdn.example/vod-app/fca3e01c5001834817251713735/17NIA1VaepAA.m4a", "01d44ae66fff9e641f65902ed8a6f3a8", 24335L));
        // Last put of the method. Every key added above starts with sketch/, so that prefix
        // separates these entries from any other keys in the map.
        m.put("sketch/t_shirt/showcase_00.m4a", new DrawVoiceAsset("sketch/t_shirt/showcase_00.m4a", "https://voice-cdn.example/vod-app/fea131b75001834817305342606/ofB3tXaOFjcA.m4a", "c244e42ae356aa76626cbb8994001e34", 33052L));
    }

    /**
     * Accepts a string-to-string map and returns without reading or writing it, so it does not
     * throw even for a null argument. Callers can run it alongside registerSketchVoices without
     * changing their map's contents.
     */
    static void registerPathMappings(Map<String, String> m) {
        // Intentionally empty: this catalog adds no string mappings.
    }
}
