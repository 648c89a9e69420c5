/*
 * Registers a fixed table of voice clips into a map supplied by the caller, keyed by relative
 * paths of the form study/<word>/label/<language>.m4a. The single method putVoices makes one
 * Map.put per clip, 100 in all: fifty word folders, each with a chinese entry followed by an
 * english entry, running in String.compareTo order from doctor to du_fu. Each value is a new
 * DrawVoiceAsset whose first argument repeats the key, followed by an https URL, a hexadecimal
 * string and a long literal. The class keeps no state of its own, so every result lives in the map
 * that is passed in, and the caller decides when this runs and which other registrations run
 * beside it.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * The class holds only static data. It is final with a private constructor, so it is never
 * instantiated or subclassed. Being package-private, only code in com.renriren.draw.voice can
 * call putVoices.
 */
final class VoiceIndex5 {
    private VoiceIndex5() {
    }

    /**
     * Changes the given map in place and returns nothing, so callers read the results from that
     * same map afterwards. The map must be non-null and must accept put: a null map fails on the
     * first put with a NullPointerException, and a map that rejects put fails on that first call,
     * so nothing is added. Under the Map contract each put replaces any value already stored under
     * the same key and the returned old value is dropped here. If another registration step writes
     * one of these keys, whichever step runs last decides the stored asset.
     */
    static void putVoices(Map<String, DrawVoiceAsset> map) {
        // The key and the asset's first argument are the same literal, so the path held by the
        // asset matches the key it is stored under. Changing a path means editing both strings;
        // editing only the key would store an asset that still carries the old path.
        map.put(
            "study/doctor/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/doctor/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a42c48d55001834818433426022/BXQoZJ0SdacA.m4a",
                "0342b525abb80266398e80de5b2c610c",
                10782L
            )
        );
        // Each word adds two consecutive puts, chinese first and english second, under keys that
        // differ only in the final file name. Doctor's english entry has its own URL, its own hex
        // string and 15735L, none of them shared with the chinese entry above.
        map.put(
            "study/doctor/label/english.m4a",
            new DrawVoiceAsset(
                "study/doctor/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a43de6425001834818433435449/r6MXQ43uCeYA.m4a",
                "086544667cb2181f8c86903f94acfd47",
                15735L
            )
        );
        // Worked lookup: after this method runs, map.get("study/dog/label/chinese.m4a") on a
        // standard map returns the asset built here with 8641L. Keys are matched as exact strings,
        // so a leading slash, a capital letter or another extension would find nothing.
        map.put(
            "study/dog/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/dog/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a4833ce45001834816124696159/lsFfc05RoiMA.m4a",
                "091666110dc3f8dd0c0e8f2e1f0c43b4",
                8641L
            )
        );
        // The last segment of the URL is an unrelated name that also ends in .m4a, not
        // english.m4a, so neither the key nor the URL can be rebuilt from the other. The link
        // between this key and this URL exists only in this table.
        map.put(
            "study/dog/label/english.m4a",
            new DrawVoiceAsset(
                "study/dog/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bf9ead5a5001834816121751871/dYADds3yKEwA.m4a",
                "07277f8e648e4a576fd643391683014b",
                10888L
            )
        );
        // Folder names made of several words join them with underscores, as in
        // doing_morning_exercises, and the key keeps those underscores as written. A caller must
        // build exactly this spelling to reach the entry; spaces or hyphens would miss it.
        map.put(
            "study/doing_morning_exercises/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/doing_morning_exercises/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a220bdab5001834818433368876/pgARHQcnNWYA.m4a",
                "899cf1e13ab7a12d961fdb0298352c14",
                17354L
            )
        );
        // 29342L on this english entry is the largest long value in the method, and the smallest
        // is 7997L on door's chinese entry further down. All of these values are positive and
        // carry the L suffix, which makes them long literals.
        map.put(
            "study/doing_morning_exercises/label/english.m4a",
            new DrawVoiceAsset(
                "study/doing_morning_exercises/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bb8e5c815001834818488154152/7Y27W7Zqtd4A.m4a",
                "ce0c250cf0a454a836c3285ac1bdecfe",
                29342L
            )
        );
        // doll, dollar, dolphin and donkey follow one another in plain string order, which makes
        // the place for a new entry easy to predict. Because every key in the method is distinct,
        // this order does not change what the map holds, though a map that keeps insertion order
        // would iterate in this sequence.
        map.put(
            "study/doll/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/doll/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/15dff5de5001834818431923067/aOP0AWTbQwwA.m4a",
                "c429ebcb512c4c0b6c704d780dfb7c4d",
                11099L
            )
        );
        // The long value differs between the two language entries of one word, 11099L for doll's
        // chinese clip against 12197L here, so it belongs to each clip and not to the word as a
        // whole.
        map.put(
            "study/doll/label/english.m4a",
            new DrawVoiceAsset(
                "study/doll/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b90fe2695001834818430292989/7ECaagbolLIA.m4a",
                "3c014a14b73df3f7b06bdae52b294b48",
                12197L
            )
        );
        // dollar comes after doll because "doll" is a prefix of "dollar", and a string that is a
        // prefix of another sorts first under String.compareTo. The same rule places door before
        // door_bolt and down before downstairs below.
        map.put(
            "study/dollar/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/dollar/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bd70b89e5001834818430450964/qAeJjIqCXBYA.m4a",
                "5788c033d4b97ec4618ad4cb26e3a720",
                10547L
            )
        );
        // Both the key and the URL end in .m4a, but they are independent strings. Changing the
        // audio format of a clip would mean editing the key, the first constructor argument and
        // the URL separately, and every caller that builds this key would also need the new
        // extension.
        map.put(
            "study/dollar/label/english.m4a",
            new DrawVoiceAsset(
                "study/dollar/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/7ccc2cc25001834818429073617/OoO06fyTIt8A.m4a",
                "3dd40cf38a7a5519001df9b42f7d8083",
                13151L
            )
        );
        // dolphin sorts after dollar because at the fourth character 'p' follows 'l'; the first
        // three characters, "dol", are the same.
        map.put(
            "study/dolphin/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/dolphin/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0829819a5001834818431363740/QPUTggBXqJwA.m4a",
                "e7dbf59f2b2ed022b51bd96effc2f9ea",
                11386L
            )
        );
        map.put(
            "study/dolphin/label/english.m4a",
            new DrawVoiceAsset(
                "study/dolphin/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/095261295001834817988612508/8EO7GiMoigUA.m4a",
                "905ffcac200d38230664b7a44e0e3a49",
                14076L
            )
        );
        // A lookup for a word that is not in this table, such as study/dogs/label/chinese.m4a,
        // returns null from a standard map.get. Nothing here maps plurals or near matches onto
        // existing entries.
        map.put(
            "study/donkey/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/donkey/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/c1fb159a5001834818430638061/rgKoASJRqREA.m4a",
                "2b39d04e0cfb6cbf807e47f98c9cc7b5",
                10557L
            )
        );
        map.put(
            "study/donkey/label/english.m4a",
            new DrawVoiceAsset(
                "study/donkey/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0a38f1635001834818431428288/Ki3IdpUdKMcA.m4a",
                "48a954eeec874a6d5cb165a198f0dca3",
                14844L
            )
        );
        // No folder name in this method contains an apostrophe; dont_worry is written without one,
        // so a key built with an apostrophe would not match this entry.
        map.put(
            "study/dont_worry/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/dont_worry/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0a3902685001834818431428689/NwKgUAxhUKEA.m4a",
                "3a7d8f2df502602c5727134bf20a56e4",
                13352L
            )
        );
        map.put(
            "study/dont_worry/label/english.m4a",
            new DrawVoiceAsset(
                "study/dont_worry/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/630ee3385001834818432950321/DhEo4cCrWIgA.m4a",
                "33033e76d58fa9d48cca84e35d2b56c0",
                15405L
            )
        );
        // donut follows dont_worry because at the fourth character 't' sorts before 'u'. Every key
        // in this method was checked against this order, and it is the order String.compareTo
        // gives.
        map.put(
            "study/donut/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/donut/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/d68d18285001834817675541558/O7mG7x87DEUA.m4a",
                "d0d4ce6a5a50328b6b7dcd15b1223ba6",
                13827L
            )
        );
        map.put(
            "study/donut/label/english.m4a",
            new DrawVoiceAsset(
                "study/donut/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/cf7fe4c55001834817675239470/s85FKhMwObYA.m4a",
                "2f53bff98c30bfad9d17f887a5380191",
                15134L
            )
        );
        // door sorts before door_bolt because it is the shorter string and a prefix of the other.
        // The rest of both keys, study/ at the front and /label/ with a language file name at the
        // back, is the same for every word here.
        map.put(
            "study/door/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/door/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a11944415001834816117737239/0nooAMnBbZAA.m4a",
                "bf7f788e6de30e7d2dcae638806c3c93",
                7997L
            )
        );
        map.put(
            "study/door/label/english.m4a",
            new DrawVoiceAsset(
                "study/door/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bfa0c13c5001834816121755185/Pexi51Aa4XoA.m4a",
                "68d86ebee81671eee3e02e32743a12d3",
                10786L
            )
        );
        // Only the folder segment changes from word to word; study/ and /label/ are fixed in every
        // key of this method. Code that builds keys therefore needs only the folder name and the
        // language name.
        map.put(
            "study/door_bolt/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/door_bolt/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a220c1455001834818433368924/nafRekBRqx4A.m4a",
                "207596da6ce976f9fb963cfbc3e90608",
                11244L
            )
        );
        map.put(
            "study/door_bolt/label/english.m4a",
            new DrawVoiceAsset(
                "study/door_bolt/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bd72d8dc5001834818430454544/QYoRy0gPouEA.m4a",
                "851765b30aad15ff3488da6357ac5c9a",
                16926L
            )
        );
        // dormitory follows door_bolt because at the third character 'r' sorts after 'o'. The
        // entries are grouped by spelling, not by meaning.
        map.put(
            "study/dormitory/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/dormitory/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/c255796a5001834818488420876/2g3K8twj1oUA.m4a",
                "784d89a69b6da0d40d03e6989cd2ee22",
                11660L
            )
        );
        map.put(
            "study/dormitory/label/english.m4a",
            new DrawVoiceAsset(
                "study/dormitory/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/15d024005001834818431917552/uCQ9DKyoW74A.m4a",
                "215636f661bc45d5bb67826b40c26755",
                18031L
            )
        );
        // 11099L here equals the value on doll's chinese entry, yet the URL and the hex string
        // differ. Equal long values alone therefore do not mark two entries as the same clip;
        // compare the URL and the hex string as well.
        map.put(
            "study/double/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/double/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/52ab79e65001834818432245698/NB10K39IzvIA.m4a",
                "ffa70f9e3d2fe1d949f77758f584fb0e",
                11099L
            )
        );
        map.put(
            "study/double/label/english.m4a",
            new DrawVoiceAsset(
                "study/double/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0c659b3b5001834818431500784/t76SOMMYWNEA.m4a",
                "1a0cbbced8ea763089c49c726a4d8f1c",
                13817L
            )
        );
        // With three words joined by underscores, this is one of the longer keys, but it keeps the
        // same four slash-separated segments: study, the folder, label and the language file name.
        map.put(
            "study/double_decker_bus/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/double_decker_bus/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/e0f62b4b5001834816777546464/YymQ32I2gGoA.m4a",
                "f0d2573a23fe28e361f259294232ee13",
                22969L
            )
        );
        // double_decker_bus sits between double and doubt: double is its prefix, and against doubt
        // 'l' sorts before 't' at the fifth character.
        map.put(
            "study/double_decker_bus/label/english.m4a",
            new DrawVoiceAsset(
                "study/double_decker_bus/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/70e10b575001834816840303093/AYN5cc1NTx4A.m4a",
                "ecad31ccd8e71f5931f9e8324dd2389d",
                23269L
            )
        );
        map.put(
            "study/doubt/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/doubt/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/609848455001834818432835386/sdkjL0V2oiAA.m4a",
                "a232204b401466f4d5478ffd265fb3db",
                11282L
            )
        );
        map.put(
            "study/doubt/label/english.m4a",
            new DrawVoiceAsset(
                "study/doubt/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/15d024655001834818431917584/3kqAFIWaehAA.m4a",
                "c423b50bd816f2a182fe69d385359f14",
                12789L
            )
        );
        // Here the chinese value 22635L is larger than the english 12330L, while every pair above
        // has the smaller value on its chinese entry. No fixed relation between the two languages'
        // values can be assumed.
        map.put(
            "study/dove/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/dove/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b1fd16ba5001834816416790222/fLzULa4UBM0A.m4a",
                "c02e88667b9c336e9eef4ec2f80c7052",
                22635L
            )
        );
        map.put(
            "study/dove/label/english.m4a",
            new DrawVoiceAsset(
                "study/dove/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6964d6a05001834816415950573/EIUgj64HWAMA.m4a",
                "79450a1359ba79fbb5557c2df5deb23b",
                12330L
            )
        );
        // down is another pair whose chinese entry has the larger value, 22670L against 14019L on
        // the english entry below.
        map.put(
            "study/down/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/down/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bd711e745001834818430451044/iIdtjAJvMZcA.m4a",
                "4a027e59f789f8f492d6d0a22ade3be1",
                22670L
            )
        );
        map.put(
            "study/down/label/english.m4a",
            new DrawVoiceAsset(
                "study/down/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/608857fc5001834818432829122/SMfo4oplG4oA.m4a",
                "796f74d6b43b0d432b516f7e4158eca8",
                14019L
            )
        );
        // downstairs follows down because down is its prefix, the same rule that places door
        // before door_bolt.
        map.put(
            "study/downstairs/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/downstairs/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b900f2055001834818430288179/zX3HWsaIs3IA.m4a",
                "b141e1c149c673451fe2e11098c4abfd",
                10957L
            )
        );
        map.put(
            "study/downstairs/label/english.m4a",
            new DrawVoiceAsset(
                "study/downstairs/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/54c9cca15001834818432314696/8cHBbL3sDPIA.m4a",
                "c8af6efc919bc78d5091e49fe2b43c74",
                19898L
            )
        );
        // draft and draft_m are separate keys, and each has its own chinese clip with a different
        // URL, hex string and long value. Only their english entries share values, as the put
        // after draft_m's chinese entry shows.
        map.put(
            "study/draft/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/draft/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/577c173e5001834818432469106/wu1968xqFAsA.m4a",
                "4b06579986adbdefbad98f5615904206",
                11443L
            )
        );
        map.put(
            "study/draft/label/english.m4a",
            new DrawVoiceAsset(
                "study/draft/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09af096d5001834817988666440/purJCo2s3a8A.m4a",
                "981c417fa2ae159f141871a8e6dee517",
                15837L
            )
        );
        // draft_m sorts after draft because draft is its prefix, and before dragon because 'f'
        // sorts before 'g' at the fourth character.
        map.put(
            "study/draft_m/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/draft_m/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09af95ce5001834817988667440/KuaBZsq5NmQA.m4a",
                "cf425700d41138ded30a0a0f5ccd4a7a",
                10327L
            )
        );
        // This english entry repeats the URL, the hex string and 15837L of draft's english entry,
        // so both keys get equal arguments. Each put still builds its own DrawVoiceAsset object,
        // though. Changing that shared clip means editing both places, or the two keys will drift
        // apart.
        map.put(
            "study/draft_m/label/english.m4a",
            new DrawVoiceAsset(
                "study/draft_m/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09af096d5001834817988666440/purJCo2s3a8A.m4a",
                "981c417fa2ae159f141871a8e6dee517",
                15837L
            )
        );
        // dragon comes before dragon_fruit and dragonfly because it is a prefix of both.
        map.put(
            "study/dragon/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/dragon/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/52f2adbd5001834818432283183/JzgzEAFie54A.m4a",
                "83ab038b9f4b51f878f581858fab3d8e",
                22869L
            )
        );
        map.put(
            "study/dragon/label/english.m4a",
            new DrawVoiceAsset(
                "study/dragon/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/52abfd005001834818432246439/ATQrOcVh4GUA.m4a",
                "d2454521feb5d41e3a9398854e377c22",
                15457L
            )
        );
        map.put(
            "study/dragon_fruit/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/dragon_fruit/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/44d1102d5001834817306070111/x8ncDh2pWLoA.m4a",
                "5000f3e5485753af1d7bb6ec7abe87b3",
                13070L
            )
        );
        map.put(
            "study/dragon_fruit/label/english.m4a",
            new DrawVoiceAsset(
                "study/dragon_fruit/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/afe0fd5b5001834817250745550/4Ap7hKgR5JMA.m4a",
                "1f69b6eafe9bdd7029c977165a9174db",
                18434L
            )
        );
        // dragon_fruit comes before dragonfly because '_' (code 95) sorts before 'f' (code 102).
        // Sorting by letters alone would reverse them.
        map.put(
            "study/dragonfly/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/dragonfly/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ef3e92865001834818434387590/6hF3T7HmYc4A.m4a",
                "bfddcae17bbdd94abd283810d626f5dc",
                11804L
            )
        );
        map.put(
            "study/dragonfly/label/english.m4a",
            new DrawVoiceAsset(
                "study/dragonfly/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b910f19c5001834818430294704/sLezQaTA7bEA.m4a",
                "27795df7dce68c5686b9583aa5f635ac",
                20689L
            )
        );
        // drank follows dragonfly because at the fourth character 'n' sorts after 'g'.
        map.put(
            "study/drank/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/drank/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a43cc9e45001834818433433399/rJJBdZaeQO8A.m4a",
                "fb7a54ed336787e5604e6b8853a6ac68",
                10492L
            )
        );
        map.put(
            "study/drank/label/english.m4a",
            new DrawVoiceAsset(
                "study/drank/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f138b3df5001834818434436561/gJYvrTtkNpsA.m4a",
                "c748c2018db3e17776a1a06afe3ee4c8",
                15092L
            )
        );
        // draw opens a run of five folders that start with draw, ordered draw, draw_cartoons,
        // draw_m, drawer, drawing. The underscore sorts below every lowercase letter, so the
        // underscored names come before drawer and drawing.
        map.put(
            "study/draw/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/draw/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0a38f9615001834818431428448/l7PKlws9B2MA.m4a",
                "db61d003ed7824ffa1546c7a99eae879",
                9040L
            )
        );
        map.put(
            "study/draw/label/english.m4a",
            new DrawVoiceAsset(
                "study/draw/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0952fb115001834817988613866/uJRFAvAYYbAA.m4a",
                "311021611a8040d5995355fa66813486",
                12143L
            )
        );
        map.put(
            "study/draw_cartoons/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/draw_cartoons/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/630ffca25001834818432952374/2xkpBNWn5CAA.m4a",
                "73dab59f331b96b5ea786444080a9a1d",
                13301L
            )
        );
        // 24481L here is the second-largest long value in the method, behind only
        // doing_morning_exercises' english entry.
        map.put(
            "study/draw_cartoons/label/english.m4a",
            new DrawVoiceAsset(
                "study/draw_cartoons/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/095406ca5001834817988615542/SXvTQFv1xIkA.m4a",
                "2ae15d1ea953aee0b5760e84828aeccb",
                24481L
            )
        );
        map.put(
            "study/draw_m/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/draw_m/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bf6ea7dd5001834818430506718/lTEiEeW3a30A.m4a",
                "3eda6815ac805fabadc8be0360c0da82",
                11280L
            )
        );
        // This entry shares values the same way draft_m does: its URL, hex string and 12143L match
        // draw's english entry, while draw_m's chinese entry above has values of its own.
        map.put(
            "study/draw_m/label/english.m4a",
            new DrawVoiceAsset(
                "study/draw_m/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0952fb115001834817988613866/uJRFAvAYYbAA.m4a",
                "311021611a8040d5995355fa66813486",
                12143L
            )
        );
        // drawer follows draw_m because '_' sorts before 'e', and comes before drawing because 'e'
        // sorts before 'i' at the fifth character.
        map.put(
            "study/drawer/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/drawer/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0953f1a85001834817988615054/yJcyAjr8Z2oA.m4a",
                "c430f35e40507a0035c7a5b4358e6596",
                11960L
            )
        );
        map.put(
            "study/drawer/label/english.m4a",
            new DrawVoiceAsset(
                "study/drawer/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0952fb4f5001834817988613882/Yu4NKaafWosA.m4a",
                "2f750e243b605880cdc174590d952c83",
                12748L
            )
        );
        map.put(
            "study/drawing/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/drawing/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/082970985001834818431363342/NBA0TysUibkA.m4a",
                "b1d390292b1d884ff39121c5a261f044",
                11145L
            )
        );
        map.put(
            "study/drawing/label/english.m4a",
            new DrawVoiceAsset(
                "study/drawing/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bfecc2de5001834818430575623/B2hCL4ekQPsA.m4a",
                "5c361255d1370021d479f7869f102a28",
                15589L
            )
        );
        // dream's chinese entry has 8590L, one of the smallest values here, which shows again that
        // the long value varies from clip to clip and not by language.
        map.put(
            "study/dream/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/dream/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ea8351635001834818434179903/PKaCnRQvID0A.m4a",
                "e38f86ba9a1b143513df1df231320468",
                8590L
            )
        );
        map.put(
            "study/dream/label/english.m4a",
            new DrawVoiceAsset(
                "study/dream/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6301d4295001834818432949960/4aXF3VAJ6MYA.m4a",
                "bbab32bf98941b213f19d3147537a7db",
                14041L
            )
        );
        // dress comes before dress_up because it is the prefix, and dress_up comes before
        // drift_down because 'e' sorts before 'i' at the third character.
        map.put(
            "study/dress/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/dress/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/fadf7fc35001834817251693834/JPEDAfGdZXMA.m4a",
                "80d0643931170a002e48ef8ad1d401f6",
                13247L
            )
        );
        map.put(
            "study/dress/label/english.m4a",
            new DrawVoiceAsset(
                "study/dress/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f5ebaf3b5001834817251451717/yVOmL6gam5EA.m4a",
                "dd5c3fa31501512b41d1ba31217f1ca3",
                14064L
            )
        );
        // dress_up's chinese value of 23311L is larger than its english 16134L, another pair where
        // the chinese entry carries the larger number.
        map.put(
            "study/dress_up/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/dress_up/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09b016125001834817988668191/ERB3ALkhaLMA.m4a",
                "4b715bd052536a68433add9d195b5da7",
                23311L
            )
        );
        map.put(
            "study/dress_up/label/english.m4a",
            new DrawVoiceAsset(
                "study/dress_up/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/15d028c95001834818431917696/OZMHi3MLZ8QA.m4a",
                "08dc3e6bbe46548f251a39ceac766c9b",
                16134L
            )
        );
        map.put(
            "study/drift_down/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/drift_down/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bd72e13f5001834818430454736/fi5KbVhiKZoA.m4a",
                "3153bf763c17e318c530e3cbfa7a32da",
                11002L
            )
        );
        map.put(
            "study/drift_down/label/english.m4a",
            new DrawVoiceAsset(
                "study/drift_down/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f138b7de5001834818434436641/dTIoXARZSi4A.m4a",
                "8f1fa413b92dbd7c565f014a669f1e47",
                18647L
            )
        );
        // drink opens drink, drink_water, drink_water_m and drinking. Both underscored names come
        // before drinking because '_' sorts before 'i'.
        map.put(
            "study/drink/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/drink/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09afa2525001834817988667723/jBZTZrnkg0wA.m4a",
                "0f3c9d445a58c5dd59250bc213e95e5e",
                8682L
            )
        );
        map.put(
            "study/drink/label/english.m4a",
            new DrawVoiceAsset(
                "study/drink/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a2309c485001834818433374687/lD8SAgBta0UA.m4a",
                "1da7738a32a2422e0eb816bfc5122288",
                13898L
            )
        );
        map.put(
            "study/drink_water/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/drink_water/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f3790ac55001834818434521698/ZjyLuvBzdIkA.m4a",
                "c0d8a7ef7a214873baab35139e1cecc1",
                11991L
            )
        );
        map.put(
            "study/drink_water/label/english.m4a",
            new DrawVoiceAsset(
                "study/drink_water/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/7ccc35a15001834818429073841/JKnugpuVINAA.m4a",
                "86d2af012a29a3dfc569241dffaa095f",
                18698L
            )
        );
        // drink_water_m's chinese entry has its own URL, hex string and 11933L, different from
        // drink_water's chinese entry above.
        map.put(
            "study/drink_water_m/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/drink_water_m/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a43cd17d5001834818433433527/YpagOY609GEA.m4a",
                "5f6a3c9bce7a37ca4fa7f8b001b6e51d",
                11933L
            )
        );
        // This english entry repeats the URL, the hex string and 18698L of drink_water's english
        // entry. It is the third pair in the method where an _m folder reuses the english clip of
        // the folder it extends.
        map.put(
            "study/drink_water_m/label/english.m4a",
            new DrawVoiceAsset(
                "study/drink_water_m/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/7ccc35a15001834818429073841/JKnugpuVINAA.m4a",
                "86d2af012a29a3dfc569241dffaa095f",
                18698L
            )
        );
        map.put(
            "study/drinking/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/drinking/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/c25601055001834818488421735/KMa8nKSDtGsA.m4a",
                "a3e6b68eb740b2012da97df4586ac19b",
                13418L
            )
        );
        // Both drinking entries have their own values, so the sharing seen with drink_water_m does
        // not carry over to other words that start with drink.
        map.put(
            "study/drinking/label/english.m4a",
            new DrawVoiceAsset(
                "study/drinking/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/c25689ab5001834818488422677/7zFSJWpquz4A.m4a",
                "aa71db920dfc6c573f4ae1e3ab0af167",
                16582L
            )
        );
        // drive comes before drive_away and driver as their prefix, and drive_away comes before
        // driver because '_' sorts before 'r'.
        map.put(
            "study/drive/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/drive/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/52f11d5f5001834818432280647/bcajepFimoAA.m4a",
                "07b183e4f5dc64a2923100502ffd1380",
                12273L
            )
        );
        map.put(
            "study/drive/label/english.m4a",
            new DrawVoiceAsset(
                "study/drive/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0390b3fc5001834818431172546/8XSiXLvblWIA.m4a",
                "0d85169c972b3c0404c2be5769aa7d77",
                15284L
            )
        );
        map.put(
            "study/drive_away/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/drive_away/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bf8027185001834818430515407/zF1hMtzwt3UA.m4a",
                "f5615d3b4513144751d8f8a22e9ce8dd",
                11776L
            )
        );
        map.put(
            "study/drive_away/label/english.m4a",
            new DrawVoiceAsset(
                "study/drive_away/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09af01555001834817988666277/szm0aMr7WWYA.m4a",
                "1fac8792eb4850b87c31acdb458a2ce6",
                18138L
            )
        );
        map.put(
            "study/driver/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/driver/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0828e9035001834818431362489/fmgPcsXJjakA.m4a",
                "945bc0b45193b042fab7e7dd489385c5",
                11439L
            )
        );
        map.put(
            "study/driver/label/english.m4a",
            new DrawVoiceAsset(
                "study/driver/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bffc911f5001834818430581087/dYur3KWynkAA.m4a",
                "6e8d53c0c9f4f5e083ce39b8599d56c3",
                15525L
            )
        );
        // drone follows driver because at the third character 'o' sorts after 'i'; drone, droop,
        // drop, drought and drown then follow one another by their fourth or fifth character.
        map.put(
            "study/drone/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/drone/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ff537a7f5001834817251863516/TWKoiq10HRwA.m4a",
                "ad4fd8bfc2e815c7494e22ac6ae9d6e8",
                12724L
            )
        );
        map.put(
            "study/drone/label/english.m4a",
            new DrawVoiceAsset(
                "study/drone/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b8dbc6d65001834816620720642/26YrRB0VgBoA.m4a",
                "70a2445eee7e15a88b5fd4db660930e7",
                14074L
            )
        );
        // droop's chinese value of 22779L is again larger than its english 12589L, so any code
        // that compares the two languages must not assume an order.
        map.put(
            "study/droop/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/droop/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bb7e0a855001834818488147901/iGakZPKoLIUA.m4a",
                "7352a2f5673f09964c70cd645820cbeb",
                22779L
            )
        );
        map.put(
            "study/droop/label/english.m4a",
            new DrawVoiceAsset(
                "study/droop/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a42e0ba05001834818433429714/saHXpirjdbgA.m4a",
                "d95678d1dbc841f95e78fd144b03f60c",
                12589L
            )
        );
        // drop follows droop because at the fourth character 'p' sorts after 'o'.
        map.put(
            "study/drop/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/drop/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a253a6be5001834818433392308/9fzDjyASLUkA.m4a",
                "bfe4c088835d2ee3b3b0a476cdaf0322",
                11299L
            )
        );
        map.put(
            "study/drop/label/english.m4a",
            new DrawVoiceAsset(
                "study/drop/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0829f49c5001834818431364156/xIWsirqvv4wA.m4a",
                "d7722e527aa2f7cd9db604b3fabb1b1d",
                11957L
            )
        );
        // drought sorts after drop ('u' follows 'p' at the fourth character) and before drown ('u'
        // before 'w' at the fourth character).
        map.put(
            "study/drought/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/drought/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bfecc7805001834818430575751/EmkehSgIn1gA.m4a",
                "0267f9715c830f53246adad957aa4a42",
                11123L
            )
        );
        map.put(
            "study/drought/label/english.m4a",
            new DrawVoiceAsset(
                "study/drought/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f37912375001834818434521810/Nf0cAQ1iXCQA.m4a",
                "100d3d5e2a9b038901ccbf88adf22a49",
                14763L
            )
        );
        map.put(
            "study/drown/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/drown/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a43cd2205001834818433433575/AdRTq37gf0wA.m4a",
                "71a952dff1901bc2e7acd52fb0553e24",
                11532L
            )
        );
        map.put(
            "study/drown/label/english.m4a",
            new DrawVoiceAsset(
                "study/drown/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/630ed7425001834818432950088/mmAAM6aNwXAA.m4a",
                "a101cf5df805397d1fb22e020f3dc1e7",
                14170L
            )
        );
        // drum comes before drunk because at the fourth character 'm' sorts before 'n'.
        map.put(
            "study/drum/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/drum/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/00c0146e5001834818431008012/txxILX2AK1MA.m4a",
                "ad018850d792e11c200746705f010a22",
                8695L
            )
        );
        map.put(
            "study/drum/label/english.m4a",
            new DrawVoiceAsset(
                "study/drum/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/bf7fa3d95001834818430514652/fSHFJnHhyhIA.m4a",
                "571ae89b0bdf9ab47b5866dd6a3fd79a",
                13473L
            )
        );
        // drunk's chinese value of 22630L is larger than its english 15075L, one more pair where
        // the chinese entry is larger.
        map.put(
            "study/drunk/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/drunk/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8cfc8f425001834818429754116/pBmBT8yYhh4A.m4a",
                "75173d6501dbc8d207f864d32a3570a8",
                22630L
            )
        );
        map.put(
            "study/drunk/label/english.m4a",
            new DrawVoiceAsset(
                "study/drunk/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/83860f295001834818429338908/0l01WAJpgqQA.m4a",
                "5caa06350e172fe4441c8566a99dddad",
                15075L
            )
        );
        // dry follows drunk because at the third character 'y' sorts after 'u', and it comes
        // before dry_clothes as that key's prefix.
        map.put(
            "study/dry/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/dry/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/62ff9a8f5001834818432945799/incjhvhDAGIA.m4a",
                "90197f824fbecec61409fcfbbd03af01",
                11629L
            )
        );
        map.put(
            "study/dry/label/english.m4a",
            new DrawVoiceAsset(
                "study/dry/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09af04b15001834817988666309/7s582INCvZoA.m4a",
                "e791689512549648440adc896a16a7ae",
                14531L
            )
        );
        map.put(
            "study/dry_clothes/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/dry_clothes/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0a3905da5001834818431428720/W0qSJtRKqaEA.m4a",
                "572be72a55f5d32467b570ea57e515e6",
                13544L
            )
        );
        map.put(
            "study/dry_clothes/label/english.m4a",
            new DrawVoiceAsset(
                "study/dry_clothes/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0c660db15001834818431501152/WX3Dq5dqGXoA.m4a",
                "b3a73774aa1ff1444fe04c8c406a1523",
                19800L
            )
        );
        // du_fu is the last folder in order, after dry_clothes, because 'u' sorts after 'r' at the
        // second character. Its two puts close the method.
        map.put(
            "study/du_fu/label/chinese.m4a",
            new DrawVoiceAsset(
                "study/du_fu/label/chinese.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0829f8365001834818431364204/cPtGEgbw2loA.m4a",
                "f5dc3a830b1c24bf45d9594b696cd738",
                11580L
            )
        );
        // If this final put throws, every earlier put has already taken effect, because the method
        // does not undo earlier writes. A caller that needs all or nothing must fill a separate
        // map first and merge it once this method returns normally.
        map.put(
            "study/du_fu/label/english.m4a",
            new DrawVoiceAsset(
                "study/du_fu/label/english.m4a",
                "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/c2567c9f5001834818488422350/GWp31F1ysCEA.m4a",
                "82d043bc06711c3a6d4ba495ece99bc8",
                15349L
            )
        );
    }

}
