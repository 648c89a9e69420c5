/*
 * Fills a map supplied by the caller with voice asset records for sketch drawings. Each record is
 * keyed by a relative path such as sketch/wolf/intro.m4a. The class keeps no state of its own.
 * Each call to addSketchVoices builds new DrawVoiceAsset objects and puts them into the map it is
 * given, so two maps filled by separate calls never share an asset instance. Each record pairs its
 * key path with a remote URL, a 32-character hexadecimal string and a long value, and several keys
 * carry identical URL, string and long triples. populateLabels leaves its map as it was, so the
 * two methods can be called in either order.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final, package-private and has only static members. It is never subclassed or
 * instantiated, and code outside com.renriren.draw.voice cannot reach it directly.
 */
final class SketchVoiceIndex3 {

    /**
     * Because the constructor is private, only this class could create an instance, and it never
     * does, so all use goes through the static methods.
     */
    private SketchVoiceIndex3() {
    }

    /**
     * The body is empty, so the labels argument is neither read nor written. Callers get their map
     * back unchanged, and passing null raises no error because nothing is dereferenced.
     */
    static void populateLabels(Map<String, String> labels) {
    }

    /**
     * Each line calls voices.put once, for 100 distinct keys, so an empty map ends with size 100.
     * A map that already holds some of these keys grows by fewer, because Map.put replaces the old
     * value for an equal key. Every put return value is discarded, so the caller cannot learn from
     * this method whether anything was overwritten. A null map throws NullPointerException at the
     * first put before any entry is added. An unmodifiable map may throw
     * UnsupportedOperationException there instead. Nothing here synchronizes, so the caller must
     * guard a map that other threads use.
     */
    static void addSketchVoices(Map<String, DrawVoiceAsset> voices) {
                        // Each key is repeated word for word as the first constructor argument, so
                        // the record found under a path carries that same path. When adding or
                        // renaming an entry, change both strings together or a lookup will return
                        // a record that names a different path. The watch entries here begin at
                        // step_03. Steps 03 and 04 share one URL, string and long, while steps 05
                        // and 06 each have their own.
                        voices.put("sketch/watch/step_03.m4a", new DrawVoiceAsset("sketch/watch/step_03.m4a", "https://voice-cdn.example/media/9f8837e25001834819396223481/eOgXTaQHFCcA.m4a", "425ba385023549ce293a973a8c115e70", 13291L));
                voices.put("sketch/watch/step_04.m4a", new DrawVoiceAsset("sketch/watch/step_04.m4a", "https://voice-cdn.example/media/9f8837e25001834819396223481/eOgXTaQHFCcA.m4a", "425ba385023549ce293a973a8c115e70", 13291L));
                // Every call uses new, so even entries built from equal arguments are separate
                // objects and an == comparison between them is false.
                voices.put("sketch/watch/step_05.m4a", new DrawVoiceAsset("sketch/watch/step_05.m4a", "https://voice-cdn.example/media/afdf5c3f5001834817250742638/4hHCMNpAfRwA.m4a", "d421a067cc90d0259854f2d530e98885", 13594L));
                voices.put("sketch/watch/step_06.m4a", new DrawVoiceAsset("sketch/watch/step_06.m4a", "https://voice-cdn.example/media/3bc69bf95001834817252139540/SXEduwx3dmEA.m4a", "48282e3bbb0b412b02feaea4e204b052", 13650L));
                // Entries are grouped by subject and listed in alphabetical path order: finish,
                // intro, showcase_00, then numbered steps. With an insertion-ordered map such as
                // LinkedHashMap this becomes the iteration order. A TreeMap sorts the keys itself,
                // and a HashMap follows neither order.
                voices.put("sketch/water/finish.m4a", new DrawVoiceAsset("sketch/water/finish.m4a", "https://voice-cdn.example/media/f0d3f26b5001834818879290544/xNpIq3xsWEYA.m4a", "74d94bc8e43496227f0d0251f8ab93bb", 24495L));
                voices.put("sketch/water/intro.m4a", new DrawVoiceAsset("sketch/water/intro.m4a", "https://voice-cdn.example/media/de45d5635001834819492194820/qNSan6H8zmsA.m4a", "8caad367fe90ff6a881fba327e8f914c", 23213L));
                voices.put("sketch/water/showcase_00.m4a", new DrawVoiceAsset("sketch/water/showcase_00.m4a", "https://voice-cdn.example/media/e50f74a15001834819492465142/Yqare7uKvfoA.m4a", "426616ec38125cceb002dbe084c5be30", 29849L));
                // The water subject has two numbered steps here, step_00 and step_01, each with
                // its own URL.
                voices.put("sketch/water/step_00.m4a", new DrawVoiceAsset("sketch/water/step_00.m4a", "https://voice-cdn.example/media/e9c91bbe5001834819492670006/GoxEIJOkQz8A.m4a", "67e6a6bb3e8406e511d72e9aa6a7441b", 13510L));
                voices.put("sketch/water/step_01.m4a", new DrawVoiceAsset("sketch/water/step_01.m4a", "https://voice-cdn.example/media/f0d4032a5001834818879290921/ThXqhP66bAIA.m4a", "8482b514d8d35281191a304eaa0e64a0", 13914L));
                // water_cup has a single numbered step, step_00, after its finish, intro and
                // showcase_00 records.
                voices.put("sketch/water_cup/finish.m4a", new DrawVoiceAsset("sketch/water_cup/finish.m4a", "https://voice-cdn.example/media/e017ede85001834818919445238/hlvxtApLrIMA.m4a", "3fc1cfdfeaecb71948ca6e9cf0426cba", 25141L));
                voices.put("sketch/water_cup/intro.m4a", new DrawVoiceAsset("sketch/water_cup/intro.m4a", "https://voice-cdn.example/media/e6e01b4f5001834818919713778/DhY9dl0PVLUA.m4a", "0fc35d202964aa921664ead6e7d9b0c9", 23333L));
                voices.put("sketch/water_cup/showcase_00.m4a", new DrawVoiceAsset("sketch/water_cup/showcase_00.m4a", "https://voice-cdn.example/media/e06164885001834818919487142/vetsaONrF74A.m4a", "5b21f7f68d4835c1c5b85f0b78844463", 31641L));
                voices.put("sketch/water_cup/step_00.m4a", new DrawVoiceAsset("sketch/water_cup/step_00.m4a", "https://voice-cdn.example/media/6487cd965001834818877847684/quSweHgGdAMA.m4a", "bfe984b4221fc397536c86e2eb06514c", 22738L));
                // water_truck has ten numbered steps, step_00 through step_09. Keys that belong to
                // one subject are added one after another, so the subject's records stay together
                // in any insertion-ordered map.
                voices.put("sketch/water_truck/finish.m4a", new DrawVoiceAsset("sketch/water_truck/finish.m4a", "https://voice-cdn.example/media/ef14b87b5001834817251179323/nZRUTW2dye8A.m4a", "150e046f8b874aa55b902e898bd820ae", 27595L));
                voices.put("sketch/water_truck/intro.m4a", new DrawVoiceAsset("sketch/water_truck/intro.m4a", "https://voice-cdn.example/media/f34d8ff35001834817251310535/AOmNSbaYDEsA.m4a", "171b71ee50fe5194cf4d2466489c329a", 25275L));
                voices.put("sketch/water_truck/showcase_00.m4a", new DrawVoiceAsset("sketch/water_truck/showcase_00.m4a", "https://voice-cdn.example/media/a47deeb95001834817250282525/Mi6BHoNOHcIA.m4a", "44a544e01966949072edbb775fab6074", 34367L));
                voices.put("sketch/water_truck/step_00.m4a", new DrawVoiceAsset("sketch/water_truck/step_00.m4a", "https://voice-cdn.example/media/d54c52dc5001834816777046121/HhbxJJz4CAIA.m4a", "a5e490d6d7e36e1f6cde50947b883a66", 22688L));
                // step_01, step_02 and step_07 below all use the same URL, hexadecimal string and
                // long. If that audio is replaced, all three lines must be edited, or the keys
                // will point at different triples.
                voices.put("sketch/water_truck/step_01.m4a", new DrawVoiceAsset("sketch/water_truck/step_01.m4a", "https://voice-cdn.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
                voices.put("sketch/water_truck/step_02.m4a", new DrawVoiceAsset("sketch/water_truck/step_02.m4a", "https://voice-cdn.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
                voices.put("sketch/water_truck/step_03.m4a", new DrawVoiceAsset("sketch/water_truck/step_03.m4a", "https://voice-cdn.example/media/b76e5d4a5001834816841086967/Q2IifqHAGs0A.m4a", "f82783a00180e8826e071cfdc838ef6b", 22879L));
                // step_04 and step_05 use URLs of their own even though they sit between keys that
                // share one.
                voices.put("sketch/water_truck/step_04.m4a", new DrawVoiceAsset("sketch/water_truck/step_04.m4a", "https://voice-cdn.example/media/fade44bb5001834817251691018/xa4pOaLBrKEA.m4a", "56238baec27402ee460158e3cd8a9f72", 22834L));
                voices.put("sketch/water_truck/step_05.m4a", new DrawVoiceAsset("sketch/water_truck/step_05.m4a", "https://voice-cdn.example/media/39b569945001834817252071324/sUrZYLQgLj8A.m4a", "1a92102b388a4a23c7497bcf970903da", 23048L));
                voices.put("sketch/water_truck/step_06.m4a", new DrawVoiceAsset("sketch/water_truck/step_06.m4a", "https://voice-cdn.example/media/2259d1c65001834816778058514/le8zbftAqR0A.m4a", "50a63b098e05d9135901b3db0e649de3", 22851L));
                voices.put("sketch/water_truck/step_07.m4a", new DrawVoiceAsset("sketch/water_truck/step_07.m4a", "https://voice-cdn.example/media/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
                voices.put("sketch/water_truck/step_08.m4a", new DrawVoiceAsset("sketch/water_truck/step_08.m4a", "https://voice-cdn.example/media/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a", "7a738cab9d3964016229810db03486d7", 23139L));
                voices.put("sketch/water_truck/step_09.m4a", new DrawVoiceAsset("sketch/water_truck/step_09.m4a", "https://voice-cdn.example/media/f32c5abc5001834819101748209/tM7TYzeCZoEA.m4a", "d502cb3328da0238b55fcc988a30043a", 15031L));
                // watermelon has four numbered steps, step_00 to step_03, and each one uses its
                // own URL.
                voices.put("sketch/watermelon/finish.m4a", new DrawVoiceAsset("sketch/watermelon/finish.m4a", "https://voice-cdn.example/media/6f4c6dbf5001834817249374701/f2n2RHaZ5AIA.m4a", "e5cfe68cbb9ccb3ddaf691ac3909ec43", 24974L));
                voices.put("sketch/watermelon/intro.m4a", new DrawVoiceAsset("sketch/watermelon/intro.m4a", "https://voice-cdn.example/media/a92950585001834817250484331/aYrNaD2CU9EA.m4a", "759eaa7863589fa713286069fc82bdab", 22933L));
                voices.put("sketch/watermelon/showcase_00.m4a", new DrawVoiceAsset("sketch/watermelon/showcase_00.m4a", "https://voice-cdn.example/media/ab8f8e865001834817250592876/oZodhFc71JcA.m4a", "186f6d863fd67dfcd785997e96c3809b", 30741L));
                voices.put("sketch/watermelon/step_00.m4a", new DrawVoiceAsset("sketch/watermelon/step_00.m4a", "https://voice-cdn.example/media/bb0ff4005001834816620806188/lPPaVLMPR7gA.m4a", "1176a09c781141ad41efffddd8e961fc", 19014L));
                voices.put("sketch/watermelon/step_01.m4a", new DrawVoiceAsset("sketch/watermelon/step_01.m4a", "https://voice-cdn.example/media/ecbefb9e5001834817251078175/P2zKs6vQ41IA.m4a", "84af0255c9424b0888a77338706c0a05", 15806L));
                voices.put("sketch/watermelon/step_02.m4a", new DrawVoiceAsset("sketch/watermelon/step_02.m4a", "https://voice-cdn.example/media/3bd5ee7b5001834817252144375/V2eeZSoRoYMA.m4a", "728db3b5865c5a480922668913fb0dbc", 23787L));
                voices.put("sketch/watermelon/step_03.m4a", new DrawVoiceAsset("sketch/watermelon/step_03.m4a", "https://voice-cdn.example/media/01740fc55001834817251936917/j4WktzF05QAA.m4a", "0519f0a31b7b7436e0e388ac4d8c0cf8", 16816L));
                // weather_vane has five numbered steps, step_00 through step_04, after the three
                // fixed entries.
                voices.put("sketch/weather_vane/finish.m4a", new DrawVoiceAsset("sketch/weather_vane/finish.m4a", "https://voice-cdn.example/media/89dc4d825001834817674583340/YZPD2bh64YQA.m4a", "c9e485ecf78b11e729a05b612b6f1f40", 27847L));
                voices.put("sketch/weather_vane/intro.m4a", new DrawVoiceAsset("sketch/weather_vane/intro.m4a", "https://voice-cdn.example/media/cf7ffa0c5001834817675239972/46q7Ib06IS4A.m4a", "2d361d1b4dc8603990c35611c20a276b", 25510L));
                voices.put("sketch/weather_vane/showcase_00.m4a", new DrawVoiceAsset("sketch/weather_vane/showcase_00.m4a", "https://voice-cdn.example/media/5f129bc25001834817568641046/J1OP4u8bV9cA.m4a", "8505992a6a5e720128fc379bff29a785", 34293L));
                voices.put("sketch/weather_vane/step_00.m4a", new DrawVoiceAsset("sketch/weather_vane/step_00.m4a", "https://voice-cdn.example/media/1d4438185001834817706301364/RLC8iCEA8xUA.m4a", "4d33410285a4f0130b82a00b2b8a2577", 23568L));
                voices.put("sketch/weather_vane/step_01.m4a", new DrawVoiceAsset("sketch/weather_vane/step_01.m4a", "https://voice-cdn.example/media/cfc695085001834817675276184/aTcGwQFg4SgA.m4a", "a3314bd7daa5d3871af60e50dd502a19", 13110L));
                voices.put("sketch/weather_vane/step_02.m4a", new DrawVoiceAsset("sketch/weather_vane/step_02.m4a", "https://voice-cdn.example/media/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
                voices.put("sketch/weather_vane/step_03.m4a", new DrawVoiceAsset("sketch/weather_vane/step_03.m4a", "https://voice-cdn.example/media/6a4b47e05001834816028904268/G69zhmBqsyMA.m4a", "af5c87021be4ef84fee3dfb81c78eec1", 22831L));
                // The triple on this line also appears under whale step_01 and wolf step_03 and
                // step_04. That makes four keys across three subjects with one URL, hexadecimal
                // string and long, so a change to it here must be repeated there.
                voices.put("sketch/weather_vane/step_04.m4a", new DrawVoiceAsset("sketch/weather_vane/step_04.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
                // weightlifting has two numbered steps, step_00 and step_01, each with its own
                // URL.
                voices.put("sketch/weightlifting/finish.m4a", new DrawVoiceAsset("sketch/weightlifting/finish.m4a", "https://voice-cdn.example/media/c4adc1875001834818899091008/7Cyya9Ma3eQA.m4a", "d5d5a92913781f322ddcd76be698e6b6", 23300L));
                voices.put("sketch/weightlifting/intro.m4a", new DrawVoiceAsset("sketch/weightlifting/intro.m4a", "https://voice-cdn.example/media/4bafb01e5001834817306356418/bTsB0MUqS7UA.m4a", "fe20ce7fa6402d4a0f7c90316907c608", 23046L));
                voices.put("sketch/weightlifting/showcase_00.m4a", new DrawVoiceAsset("sketch/weightlifting/showcase_00.m4a", "https://voice-cdn.example/media/452c39e05001834817252547436/rGaqtZrAcFUA.m4a", "b4dd9811541464c124600777d26ad85c", 31010L));
                voices.put("sketch/weightlifting/step_00.m4a", new DrawVoiceAsset("sketch/weightlifting/step_00.m4a", "https://voice-cdn.example/media/ad7801b35001834817250632043/5Spxu1N1KqsA.m4a", "a4cef33f6e5f9eab675ca9d79e422904", 12938L));
                voices.put("sketch/weightlifting/step_01.m4a", new DrawVoiceAsset("sketch/weightlifting/step_01.m4a", "https://voice-cdn.example/media/b8a5e71b5001834817304641735/S9AJLVOfVzUA.m4a", "f7f2aedc56d1548722afb5c5cdf194ca", 13413L));
                // whale has five numbered steps, step_00 through step_04.
                voices.put("sketch/whale/finish.m4a", new DrawVoiceAsset("sketch/whale/finish.m4a", "https://voice-cdn.example/media/aeb539485001834816606792197/MM2yuLPAlpsA.m4a", "40d31cc257aa8852b97dc8578955a727", 24929L));
                voices.put("sketch/whale/intro.m4a", new DrawVoiceAsset("sketch/whale/intro.m4a", "https://voice-cdn.example/media/c08147e95001834816559859250/AkU1UVoANDcA.m4a", "50831e8dceebbf6a676861cb434400ee", 22838L));
                voices.put("sketch/whale/showcase_00.m4a", new DrawVoiceAsset("sketch/whale/showcase_00.m4a", "https://voice-cdn.example/media/c08026085001834816559857008/V8DbawiiOioA.m4a", "e9117590c640cf7968d3716232ee7c57", 30615L));
                voices.put("sketch/whale/step_00.m4a", new DrawVoiceAsset("sketch/whale/step_00.m4a", "https://voice-cdn.example/media/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
                // This is the same URL, string and long as weather_vane step_04 above and wolf
                // step_03 and step_04 below.
                voices.put("sketch/whale/step_01.m4a", new DrawVoiceAsset("sketch/whale/step_01.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
                // whale step_02 shares its triple with wolf step_11. Both lines must change
                // together if that audio changes.
                voices.put("sketch/whale/step_02.m4a", new DrawVoiceAsset("sketch/whale/step_02.m4a", "https://voice-cdn.example/media/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
                voices.put("sketch/whale/step_03.m4a", new DrawVoiceAsset("sketch/whale/step_03.m4a", "https://voice-cdn.example/media/c14c3c005001834816549016743/FARIxL3p7KcA.m4a", "76ad661cb0e680a8cf048acf3119cbb6", 22692L));
                voices.put("sketch/whale/step_04.m4a", new DrawVoiceAsset("sketch/whale/step_04.m4a", "https://voice-cdn.example/media/89ddef925001834816548990976/xDDH4LNHWAcA.m4a", "d019f1787b7ff21c89572f5ac9c042f5", 23031L));
                // wind has two numbered steps, step_00 and step_01.
                voices.put("sketch/wind/finish.m4a", new DrawVoiceAsset("sketch/wind/finish.m4a", "https://voice-cdn.example/media/caf67a625001834817675053482/YZEbaODyJ4AA.m4a", "4e9d306727b6405f890744ae1a2a9637", 22997L));
                voices.put("sketch/wind/intro.m4a", new DrawVoiceAsset("sketch/wind/intro.m4a", "https://voice-cdn.example/media/89ed5e6c5001834817674591756/bANAqKA1vrUA.m4a", "0fc3f44c342a55066c24346a9f60012d", 22986L));
                voices.put("sketch/wind/showcase_00.m4a", new DrawVoiceAsset("sketch/wind/showcase_00.m4a", "https://voice-cdn.example/media/d4287f3d5001834817675436022/I9eARUcGSPkA.m4a", "22bbec2c49f121cb589fd321d3916eb2", 29200L));
                voices.put("sketch/wind/step_00.m4a", new DrawVoiceAsset("sketch/wind/step_00.m4a", "https://voice-cdn.example/media/d9409e0c5001834817675698801/Uox3suYblTAA.m4a", "39abf430519a93e5d4cfd8fc79479902", 22579L));
                voices.put("sketch/wind/step_01.m4a", new DrawVoiceAsset("sketch/wind/step_01.m4a", "https://voice-cdn.example/media/dd7d2f285001834817675836371/iuyjnHAIPa4A.m4a", "1a8c13e6d2ace24afca4c7b81e26ab46", 22856L));
                // wind_turbine has a single numbered step, step_00.
                voices.put("sketch/wind_turbine/finish.m4a", new DrawVoiceAsset("sketch/wind_turbine/finish.m4a", "https://voice-cdn.example/media/a34fbadf5001834819491900363/W0hn7RgELt4A.m4a", "c715897cc87d94ed358bfc5262e43a8e", 31371L));
                voices.put("sketch/wind_turbine/intro.m4a", new DrawVoiceAsset("sketch/wind_turbine/intro.m4a", "https://voice-cdn.example/media/9f15dbef5001834819491767575/AcTUEaMXu7gA.m4a", "7475e2c979532f6ad86a603d4da0698b", 29391L));
                voices.put("sketch/wind_turbine/showcase_00.m4a", new DrawVoiceAsset("sketch/wind_turbine/showcase_00.m4a", "https://voice-cdn.example/media/dff6f41b5001834819492202372/mFjk9i4KWhwA.m4a", "c7c956d481030ee64b472541d845fcda", 37685L));
                voices.put("sketch/wind_turbine/step_00.m4a", new DrawVoiceAsset("sketch/wind_turbine/step_00.m4a", "https://voice-cdn.example/media/a26ad0115001834816029023701/87EGdfCPTpQA.m4a", "40666587451e3faa294f5278ae2b988f", 16858L));
                // wolf has twelve numbered steps, so the numbers need two digits. Comparing
                // "step_10" with "step_09" character by character, the first difference is '1'
                // against '0' after the underscore, so step_10 sorts after step_09, the same as
                // numeric order. Without the padding, "step_10" would sort before "step_2" in a
                // TreeMap.
                voices.put("sketch/wolf/finish.m4a", new DrawVoiceAsset("sketch/wolf/finish.m4a", "https://voice-cdn.example/media/51d9584c5001834816568264686/SO6wZyexuX8A.m4a", "118b2568a459895af3796128b61bdae0", 22979L));
                voices.put("sketch/wolf/intro.m4a", new DrawVoiceAsset("sketch/wolf/intro.m4a", "https://voice-cdn.example/media/9d9bfc045001834816538990207/SrWf99SUvowA.m4a", "5b85dfc1d57128ae6ceafeeb24778a11", 23226L));
                voices.put("sketch/wolf/showcase_00.m4a", new DrawVoiceAsset("sketch/wolf/showcase_00.m4a", "https://voice-cdn.example/media/777a5f6a5001834816589282870/D2zBbAEVhR4A.m4a", "c2ff78688129750f2dd8fd7442eb6c16", 28805L));
                voices.put("sketch/wolf/step_00.m4a", new DrawVoiceAsset("sketch/wolf/step_00.m4a", "https://voice-cdn.example/media/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
                // step_01 and step_02 are two keys with one URL, hexadecimal string and long.
                voices.put("sketch/wolf/step_01.m4a", new DrawVoiceAsset("sketch/wolf/step_01.m4a", "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
                voices.put("sketch/wolf/step_02.m4a", new DrawVoiceAsset("sketch/wolf/step_02.m4a", "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
                // step_03 and step_04 reuse the triple already seen under weather_vane step_04 and
                // whale step_01.
                voices.put("sketch/wolf/step_03.m4a", new DrawVoiceAsset("sketch/wolf/step_03.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
                voices.put("sketch/wolf/step_04.m4a", new DrawVoiceAsset("sketch/wolf/step_04.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
                voices.put("sketch/wolf/step_05.m4a", new DrawVoiceAsset("sketch/wolf/step_05.m4a", "https://voice-cdn.example/media/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
                voices.put("sketch/wolf/step_06.m4a", new DrawVoiceAsset("sketch/wolf/step_06.m4a", "https://voice-cdn.example/media/94e748265001834816212764977/Rg082FJtaosA.m4a", "52a618a29c9d8f5e76a0a883714fd132", 22946L));
                voices.put("sketch/wolf/step_07.m4a", new DrawVoiceAsset("sketch/wolf/step_07.m4a", "https://voice-cdn.example/media/f4176bfb5001834816210484357/2IPeROfrPeUA.m4a", "5f6fc1de439430cd23da75124be2bad5", 23045L));
                // step_08, step_09 and step_10 all use one URL, string and long. These three lines
                // form a single group to keep in step when editing.
                voices.put("sketch/wolf/step_08.m4a", new DrawVoiceAsset("sketch/wolf/step_08.m4a", "https://voice-cdn.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
                voices.put("sketch/wolf/step_09.m4a", new DrawVoiceAsset("sketch/wolf/step_09.m4a", "https://voice-cdn.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
                voices.put("sketch/wolf/step_10.m4a", new DrawVoiceAsset("sketch/wolf/step_10.m4a", "https://voice-cdn.example/media/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
                // The last wolf step reuses whale step_02's triple rather than one of the other
                // wolf URLs.
                voices.put("sketch/wolf/step_11.m4a", new DrawVoiceAsset("sketch/wolf/step_11.m4a", "https://voice-cdn.example/media/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
                // x_b has two numbered steps, step_00 and step_01.
                voices.put("sketch/x_b/finish.m4a", new DrawVoiceAsset("sketch/x_b/finish.m4a", "https://voice-cdn.example/media/f75c9c195001834817305008528/h94SuB510xAA.m4a", "72116ac63769894601e13fcf69fb8806", 35509L));
                voices.put("sketch/x_b/intro.m4a", new DrawVoiceAsset("sketch/x_b/intro.m4a", "https://voice-cdn.example/media/af87fcd05001834817304272040/X6ZFjrSFPDoA.m4a", "0291ae9f4f7fd9c53fe9c240a1c184ad", 31195L));
                voices.put("sketch/x_b/showcase_00.m4a", new DrawVoiceAsset("sketch/x_b/showcase_00.m4a", "https://voice-cdn.example/media/3bc594815001834817252137964/rUwJyHbXJDwA.m4a", "004fb09a7a3d21e0eff5d5808a0adc5e", 40580L));
                voices.put("sketch/x_b/step_00.m4a", new DrawVoiceAsset("sketch/x_b/step_00.m4a", "https://voice-cdn.example/media/ecbdf3195001834817251076514/1Y1O0oEeTvMA.m4a", "74122f3999a36b0e618f8a126d2f3c42", 25889L));
                voices.put("sketch/x_b/step_01.m4a", new DrawVoiceAsset("sketch/x_b/step_01.m4a", "https://voice-cdn.example/media/fca3d3565001834817251713432/32nJpqCrc3YA.m4a", "c1b5c41ceff48816757675aba1672cd1", 28061L));
                // x_s has the same layout as x_b: finish, intro, showcase_00 and two numbered
                // steps.
                voices.put("sketch/x_s/finish.m4a", new DrawVoiceAsset("sketch/x_s/finish.m4a", "https://voice-cdn.example/media/4572ee9e5001834817252584262/VSWDRJIHXYYA.m4a", "4e6582cf4f789b2af372387ccba7fde1", 34280L));
                voices.put("sketch/x_s/intro.m4a", new DrawVoiceAsset("sketch/x_s/intro.m4a", "https://voice-cdn.example/media/f157c5245001834817251269287/99a48ZkJQEwA.m4a", "24f266bceac2273b67b8e38a4cb94438", 33143L));
                voices.put("sketch/x_s/showcase_00.m4a", new DrawVoiceAsset("sketch/x_s/showcase_00.m4a", "https://voice-cdn.example/media/fadf84495001834817251693957/fHsFO7OCegAA.m4a", "278ec263b74b359794df78339a9a3a4f", 40618L));
                // x_s step_00 and step_01 carry exactly the triples of x_b step_00 and step_01.
                // Changing one subject's step without the other makes them differ, while their
                // finish, intro and showcase_00 entries already differ.
                voices.put("sketch/x_s/step_00.m4a", new DrawVoiceAsset("sketch/x_s/step_00.m4a", "https://voice-cdn.example/media/ecbdf3195001834817251076514/1Y1O0oEeTvMA.m4a", "74122f3999a36b0e618f8a126d2f3c42", 25889L));
                voices.put("sketch/x_s/step_01.m4a", new DrawVoiceAsset("sketch/x_s/step_01.m4a", "https://voice-cdn.example/media/fca3d3565001834817251713432/32nJpqCrc3YA.m4a", "c1b5c41ceff48816757675aba1672cd1", 28061L));
                // xylophone has five numbered steps, step_00 through step_04.
                voices.put("sketch/xylophone/finish.m4a", new DrawVoiceAsset("sketch/xylophone/finish.m4a", "https://voice-cdn.example/media/2d7a249e5001834819160658800/i0fa5CshMjQA.m4a", "62c32867fb25f814332aec4179e8b5c5", 25050L));
                voices.put("sketch/xylophone/intro.m4a", new DrawVoiceAsset("sketch/xylophone/intro.m4a", "https://voice-cdn.example/media/ec4ff5da5001834819101466183/O0KdawlAdJcA.m4a", "59fd29a23752ee798039014ee771a15e", 23300L));
                voices.put("sketch/xylophone/showcase_00.m4a", new DrawVoiceAsset("sketch/xylophone/showcase_00.m4a", "https://voice-cdn.example/media/f32c68645001834819101748577/ArbZPSfNSN8A.m4a", "a2b518e002af3f0c954ec8d02ab4d8dc", 30645L));
                voices.put("sketch/xylophone/step_00.m4a", new DrawVoiceAsset("sketch/xylophone/step_00.m4a", "https://voice-cdn.example/media/e2ce23495001834819492378750/O1HaDkh6tFYA.m4a", "5c514b24245410a07d2fcdd4b9b44e4c", 13420L));
                // step_01 and step_02 share one URL, string and long.
                voices.put("sketch/xylophone/step_01.m4a", new DrawVoiceAsset("sketch/xylophone/step_01.m4a", "https://voice-cdn.example/media/a3f4410d5001834819491993482/yV0G0ETu4ScA.m4a", "f4b6ade6929f203478779001232b52b7", 13194L));
                voices.put("sketch/xylophone/step_02.m4a", new DrawVoiceAsset("sketch/xylophone/step_02.m4a", "https://voice-cdn.example/media/a3f4410d5001834819491993482/yV0G0ETu4ScA.m4a", "f4b6ade6929f203478779001232b52b7", 13194L));
                // step_03 and step_04 share another triple. In this subject only step_00 has a URL
                // no other key uses.
                voices.put("sketch/xylophone/step_03.m4a", new DrawVoiceAsset("sketch/xylophone/step_03.m4a", "https://voice-cdn.example/media/de47616b5001834819492197258/rmW0Ve6QOu8A.m4a", "49b3b911e7aca6aaad311f3262408efa", 13696L));
                voices.put("sketch/xylophone/step_04.m4a", new DrawVoiceAsset("sketch/xylophone/step_04.m4a", "https://voice-cdn.example/media/de47616b5001834819492197258/rmW0Ve6QOu8A.m4a", "49b3b911e7aca6aaad311f3262408efa", 13696L));
                // y_b is the last subject in the method. Its entries follow the same finish,
                // intro, showcase_00, step order.
                voices.put("sketch/y_b/finish.m4a", new DrawVoiceAsset("sketch/y_b/finish.m4a", "https://voice-cdn.example/media/ef132d805001834817251176970/mdYrKzeR0S0A.m4a", "86943b438f8538d0ef1268e5e44e7fe5", 33238L));
                voices.put("sketch/y_b/intro.m4a", new DrawVoiceAsset("sketch/y_b/intro.m4a", "https://voice-cdn.example/media/bb1f6ff85001834816620811931/phSCZ1n2ajYA.m4a", "f784616317ac531e600039cd07ee6246", 28424L));
                voices.put("sketch/y_b/showcase_00.m4a", new DrawVoiceAsset("sketch/y_b/showcase_00.m4a", "https://voice-cdn.example/media/f157c8fc5001834817251269351/lM3QrfwQLmgA.m4a", "64142573ed67d71d25b6f2364a77e9a0", 37953L));
                // This put is the final statement, so the method returns with no value. At that
                // point the map holds all 100 keys, each mapped to the record created for it on
                // its line.
                voices.put("sketch/y_b/step_00.m4a", new DrawVoiceAsset("sketch/y_b/step_00.m4a", "https://voice-cdn.example/media/ecce779d5001834817251083925/TFZfAht9Fc4A.m4a", "6bfc8f44fe1eae49f748c3782c2dc77e", 31218L));
    }
}
