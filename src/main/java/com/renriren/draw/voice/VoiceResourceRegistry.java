/*
 * Registers the downloadable audio clips for a set of sketch lessons by writing one DrawVoiceAsset
 * into a map the caller owns for each clip, keyed by the clip's relative path under sketch/. The
 * class keeps no state of its own. Everything it produces lands in the passed map, so the calling
 * code chooses the map type, decides when it is filled and controls who reads it afterwards. Each
 * key is also passed as the first constructor argument, so a lookup by key and the asset's own
 * path always agree. All entries are literal data: changing a clip means editing its line here,
 * and clips that several paths share must be edited on each of those lines.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Final and package-private, with only static members. Only classes in the same package can reach
 * it, and they use it through its methods rather than through instances.
 */
final class VoiceResourceRegistry {

    /**
     * Private, so no instance can be created from outside. Because the class is also final,
     * nothing can subclass it.
     */
    private VoiceResourceRegistry() {
    }

    // Each entry: asset path, download URL, MD5 checksum, size in bytes.
    static void populateVoices(Map<String, DrawVoiceAsset> voices) {
        // The caller must pass a non-null map that accepts put. A null map throws
        // NullPointerException on this first call, and an unmodifiable map throws
        // UnsupportedOperationException here. Map.put replaces any value already stored under the
        // same key, so existing entries for these paths are overwritten rather than duplicated.
        // The p_b group holds only this step_01 clip, with no intro, showcase or finish entry. At
        // 42630 bytes it is the largest clip in the method.
        voices.put("sketch/p_b/step_01.m4a", new DrawVoiceAsset("sketch/p_b/step_01.m4a", "https://voice-cdn.example/media/7d6027b45001834817249989368/KAcEWAGoVRsA.m4a", "214d55116cf7bc7ce15bc7a309a43543", 42630L));
        // From here on, each group follows one layout: finish, intro, showcase_00, then step_NN
        // clips counted up from 00. The puts run in ascending character order of path. No key
        // repeats in this method, so the order of the puts does not change the map's contents; it
        // only decides the order in which a map that keeps insertion order yields them.
        voices.put("sketch/p_s/finish.m4a", new DrawVoiceAsset("sketch/p_s/finish.m4a", "https://voice-cdn.example/media/b48ce3445001834817250948194/VtXstABAbLEA.m4a", "775d17f22b69b0c658507cbee9f2e5d8", 31161L));
        voices.put("sketch/p_s/intro.m4a", new DrawVoiceAsset("sketch/p_s/intro.m4a", "https://voice-cdn.example/media/bb0f73945001834816620805420/aQl3zF0nWREA.m4a", "a46b24ddfd590073cbca3120144e8d4f", 29768L));
        voices.put("sketch/p_s/showcase_00.m4a", new DrawVoiceAsset("sketch/p_s/showcase_00.m4a", "https://voice-cdn.example/media/a928bb115001834817250483100/5Z3u6zrN6g8A.m4a", "3e19ca3e56317aa96a5e5f3357a3150d", 37371L));
        voices.put("sketch/p_s/step_00.m4a", new DrawVoiceAsset("sketch/p_s/step_00.m4a", "https://voice-cdn.example/media/ecceffbc5001834817251084824/4AH6PICwSKMA.m4a", "f7235dd5c53c48a123c32b71f4e130eb", 30679L));
        voices.put("sketch/p_s/step_01.m4a", new DrawVoiceAsset("sketch/p_s/step_01.m4a", "https://voice-cdn.example/media/af891e7c5001834817304274275/2muWyGzViF8A.m4a", "7dd862b84c1c50fbc9b16103ac3014e4", 32339L));
        voices.put("sketch/paintbrush/finish.m4a", new DrawVoiceAsset("sketch/paintbrush/finish.m4a", "https://voice-cdn.example/media/418e07b25001834817673786388/1MaytiC5o3gA.m4a", "d862e2abb2fb5e811b6a7b6e52fb0fe0", 25647L));
        voices.put("sketch/paintbrush/intro.m4a", new DrawVoiceAsset("sketch/paintbrush/intro.m4a", "https://voice-cdn.example/media/cf7f60075001834817675238608/LWrdhk9Xu68A.m4a", "ac3805bfe102b6f70f8568be0bdb77f2", 22850L));
        // In every group that has a showcase_00 clip, that clip is the group's largest file. Here
        // it is 30083 bytes, against 20662 bytes for step_01, the smallest paintbrush clip.
        voices.put("sketch/paintbrush/showcase_00.m4a", new DrawVoiceAsset("sketch/paintbrush/showcase_00.m4a", "https://voice-cdn.example/media/16b4025b5001834817706066062/YzxHRGVmzgcA.m4a", "6e2e3ce7883045023d677ae0bcb1c9ed", 30083L));
        voices.put("sketch/paintbrush/step_00.m4a", new DrawVoiceAsset("sketch/paintbrush/step_00.m4a", "https://voice-cdn.example/media/5f05082f5001834817568639835/xYiDMjA0ZVsA.m4a", "6e4c461cc578d2d684d90f4521df9362", 23051L));
        voices.put("sketch/paintbrush/step_01.m4a", new DrawVoiceAsset("sketch/paintbrush/step_01.m4a", "https://voice-cdn.example/media/463758d15001834817673984918/P4XGXKVxiTkA.m4a", "b19c310a5188791fe0e35b02c57883ce", 20662L));
        // Each line builds its own DrawVoiceAsset, so editing one line changes only that path's
        // download, checksum and size. Where several paths repeat the same values, as in the
        // groups further down, they stay identical only if every one of those lines is edited
        // together.
        voices.put("sketch/palette/finish.m4a", new DrawVoiceAsset("sketch/palette/finish.m4a", "https://voice-cdn.example/media/cf7f610f5001834817675238688/o9k2rAYYGzQA.m4a", "8b90772a430c9d7b2a01bd5a6746e12e", 27307L));
        voices.put("sketch/palette/intro.m4a", new DrawVoiceAsset("sketch/palette/intro.m4a", "https://voice-cdn.example/media/84c576205001834817674323652/86rdYRZ60UUA.m4a", "59d0970f03cbaf6b25d38586de941603", 25301L));
        voices.put("sketch/palette/showcase_00.m4a", new DrawVoiceAsset("sketch/palette/showcase_00.m4a", "https://voice-cdn.example/media/d1e6a16b5001834817675348628/SM5Th7QHIz8A.m4a", "34b79f8ba2bd0679e40c20163bda0128", 33923L));
        // The two palette steps are separate downloads of 23011 and 15833 bytes. Unlike the shared
        // pairs further down, their sizes differ.
        voices.put("sketch/palette/step_00.m4a", new DrawVoiceAsset("sketch/palette/step_00.m4a", "https://voice-cdn.example/media/9d8eb34a5001834819396175861/C5FB1OkAo3gA.m4a", "dfdd4fdd47cec8d0647d8804b534e0ff", 23011L));
        voices.put("sketch/palette/step_01.m4a", new DrawVoiceAsset("sketch/palette/step_01.m4a", "https://voice-cdn.example/media/a40ff3bf5001834819396406205/T3iGrQawZrcA.m4a", "ca7eaad4e815685bbf67078b1f574174", 15833L));
        // The nine pancake entries use nine distinct downloads, and none is shared with another
        // path. Together their sizes come to 190867 bytes: 25735 + 22831 + 30928 for finish, intro
        // and showcase, plus 22699 + 22749 + 15692 + 15443 + 19566 + 15224 for the six steps.
        voices.put("sketch/pancake/finish.m4a", new DrawVoiceAsset("sketch/pancake/finish.m4a", "https://voice-cdn.example/media/8df894c45001834817674708271/XKWXvleasLkA.m4a", "f8bafa98ff69e8b9140f9014d148449b", 25735L));
        voices.put("sketch/pancake/intro.m4a", new DrawVoiceAsset("sketch/pancake/intro.m4a", "https://voice-cdn.example/media/39fb8efb5001834817673402128/Dv8AQAsM2vYA.m4a", "1c84e6de4ee2dcf4914a15aeed2afaa7", 22831L));
        voices.put("sketch/pancake/showcase_00.m4a", new DrawVoiceAsset("sketch/pancake/showcase_00.m4a", "https://voice-cdn.example/media/b0813c885001834817590162599/QueEzyus6gwA.m4a", "5108cd882f1c78bff60a9d4ef3de46e4", 30928L));
        voices.put("sketch/pancake/step_00.m4a", new DrawVoiceAsset("sketch/pancake/step_00.m4a", "https://voice-cdn.example/media/d5916abb5001834816777080131/TsUYpzaAJKMA.m4a", "72087732237a3f1d9ab26f6ab8e05942", 22699L));
        voices.put("sketch/pancake/step_01.m4a", new DrawVoiceAsset("sketch/pancake/step_01.m4a", "https://voice-cdn.example/media/961bf2c65001834816776618730/0j8tzrA3oTgA.m4a", "36039ab22608c1d3b611ccc298a5fe74", 22749L));
        // Pancake steps step_02 to step_05 all fall between 15224 and 19566 bytes, while step_00
        // and step_01 are each near 22700 bytes.
        voices.put("sketch/pancake/step_02.m4a", new DrawVoiceAsset("sketch/pancake/step_02.m4a", "https://voice-cdn.example/media/89daa8e65001834817674580383/BjongAYATAwA.m4a", "eec6886e57f173f53c0542fe8e7f306b", 15692L));
        voices.put("sketch/pancake/step_03.m4a", new DrawVoiceAsset("sketch/pancake/step_03.m4a", "https://voice-cdn.example/media/90cd01315001834817674879509/qrC4HtSfzNwA.m4a", "21492eb1705eb09df79c34738c9c259e", 15443L));
        voices.put("sketch/pancake/step_04.m4a", new DrawVoiceAsset("sketch/pancake/step_04.m4a", "https://voice-cdn.example/media/89df03285001834817674588161/G2JCHYRRkBsA.m4a", "ba884ed118eb6e3e4a0d80f13cb4bb0d", 19566L));
        voices.put("sketch/pancake/step_05.m4a", new DrawVoiceAsset("sketch/pancake/step_05.m4a", "https://voice-cdn.example/media/5f0504505001834817568639764/gU7cR0CN9P0A.m4a", "dd2328718e4ad190c2ee0dd621058493", 15224L));
        // Panda has ten steps, step_00 to step_09, but only seven distinct downloads among them.
        // Three pairs of consecutive steps repeat the same download, checksum and size.
        voices.put("sketch/panda/finish.m4a", new DrawVoiceAsset("sketch/panda/finish.m4a", "https://voice-cdn.example/media/5b8a02385001834816415370128/bqcrJXK8ocsA.m4a", "056237a570b90c9b8f8994a5574cf75d", 24801L));
        voices.put("sketch/panda/intro.m4a", new DrawVoiceAsset("sketch/panda/intro.m4a", "https://voice-cdn.example/media/66fe14795001834816415841225/qvTYjp7ha1sA.m4a", "022dcb2c57b7e727d66ed7cea861818a", 23054L));
        voices.put("sketch/panda/showcase_00.m4a", new DrawVoiceAsset("sketch/panda/showcase_00.m4a", "https://voice-cdn.example/media/e829fe085001834816482289176/e5WvQfmWST8A.m4a", "a114d334add0f56e13f78c1005f47f29", 31407L));
        // Panda step_00 carries the same download, checksum and size (13396 bytes) as parrot
        // step_00 further down.
        voices.put("sketch/panda/step_00.m4a", new DrawVoiceAsset("sketch/panda/step_00.m4a", "https://voice-cdn.example/media/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        voices.put("sketch/panda/step_01.m4a", new DrawVoiceAsset("sketch/panda/step_01.m4a", "https://voice-cdn.example/media/a87506815001834816416365933/EX91mJLmOOMA.m4a", "d50fbc6c6ec881c774ef528352e2dd86", 22681L));
        // Panda step_02 and step_03 point at one download with one checksum and a size of 13609
        // bytes. The same values reappear for parasaurolophus step_02 and parrot step_03. Because
        // the keys differ, the map holds separate DrawVoiceAsset objects that describe the same
        // remote file.
        voices.put("sketch/panda/step_02.m4a", new DrawVoiceAsset("sketch/panda/step_02.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        voices.put("sketch/panda/step_03.m4a", new DrawVoiceAsset("sketch/panda/step_03.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        // Panda step_04 and step_05 likewise share one download. At 12474 bytes, it is the
        // smallest size in this method.
        voices.put("sketch/panda/step_04.m4a", new DrawVoiceAsset("sketch/panda/step_04.m4a", "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        voices.put("sketch/panda/step_05.m4a", new DrawVoiceAsset("sketch/panda/step_05.m4a", "https://voice-cdn.example/media/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        voices.put("sketch/panda/step_06.m4a", new DrawVoiceAsset("sketch/panda/step_06.m4a", "https://voice-cdn.example/media/94e748265001834816212764977/Rg082FJtaosA.m4a", "52a618a29c9d8f5e76a0a883714fd132", 22946L));
        // Panda step_07 and step_08 share a 13840-byte download that parasaurolophus step_04 and
        // step_05 also use, so four paths in total resolve to it.
        voices.put("sketch/panda/step_07.m4a", new DrawVoiceAsset("sketch/panda/step_07.m4a", "https://voice-cdn.example/media/f1e939775001834819047245203/ZpIBifWgCPIA.m4a", "9ef2c8eea5ddec446d2bef341a59c107", 13840L));
        voices.put("sketch/panda/step_08.m4a", new DrawVoiceAsset("sketch/panda/step_08.m4a", "https://voice-cdn.example/media/f1e939775001834819047245203/ZpIBifWgCPIA.m4a", "9ef2c8eea5ddec446d2bef341a59c107", 13840L));
        voices.put("sketch/panda/step_09.m4a", new DrawVoiceAsset("sketch/panda/step_09.m4a", "https://voice-cdn.example/media/71e31e635001834819090128865/J7RObJdSrvIA.m4a", "d1251df0431da729744a440a4adbc559", 23151L));
        // Pants has five steps, step_00 to step_04. Each has its own download, and none is
        // repeated by any other path in the method.
        voices.put("sketch/pants/finish.m4a", new DrawVoiceAsset("sketch/pants/finish.m4a", "https://voice-cdn.example/media/3bd461f75001834817252141905/alyUBhnCt0YA.m4a", "66698f32ea7325b399a3dfdf31766ffe", 25028L));
        voices.put("sketch/pants/intro.m4a", new DrawVoiceAsset("sketch/pants/intro.m4a", "https://voice-cdn.example/media/a8f173215001834817250451769/vAfYf8qKqDAA.m4a", "8486a1d207b01dc377a176074eb862de", 23057L));
        voices.put("sketch/pants/showcase_00.m4a", new DrawVoiceAsset("sketch/pants/showcase_00.m4a", "https://voice-cdn.example/media/7d5bbc015001834817249981150/OkF6TfgkjmoA.m4a", "49a1d1b380f19cfb58380ac71e8741b3", 32534L));
        voices.put("sketch/pants/step_00.m4a", new DrawVoiceAsset("sketch/pants/step_00.m4a", "https://voice-cdn.example/media/bb6a7b075001834816620856469/UV0MPoqDrtkA.m4a", "b7be44d9bdeff5119110e474b15c4614", 19095L));
        voices.put("sketch/pants/step_01.m4a", new DrawVoiceAsset("sketch/pants/step_01.m4a", "https://voice-cdn.example/media/faddc6235001834817251690396/C67DTAfVrrwA.m4a", "5d06bd8321466355920640bcbc55abed", 13530L));
        voices.put("sketch/pants/step_02.m4a", new DrawVoiceAsset("sketch/pants/step_02.m4a", "https://voice-cdn.example/media/bb0cc2fe5001834816620800768/6LWfiwAEagkA.m4a", "b9d8a2267c90037272a95df2277228f5", 23097L));
        voices.put("sketch/pants/step_03.m4a", new DrawVoiceAsset("sketch/pants/step_03.m4a", "https://voice-cdn.example/media/6931bc395001834817303520567/WgFMNHAtOuAA.m4a", "031c463dc27a16742594edb8f4f0bf6a", 22696L));
        voices.put("sketch/pants/step_04.m4a", new DrawVoiceAsset("sketch/pants/step_04.m4a", "https://voice-cdn.example/media/b2803d855001834817250888903/MKmc0gb49BAA.m4a", "2f80750beaa76b95d6a9b27a0bb46d9a", 13890L));
        // Papaya's last step, step_03, shares its download, checksum and 13061-byte size with pea
        // step_02, the final entry of this method.
        voices.put("sketch/papaya/finish.m4a", new DrawVoiceAsset("sketch/papaya/finish.m4a", "https://voice-cdn.example/media/78c52c485001834817249794227/Mpw7qgBRHLAA.m4a", "c32a2da0ca938a01016518ed8a5b6a2f", 26063L));
        voices.put("sketch/papaya/intro.m4a", new DrawVoiceAsset("sketch/papaya/intro.m4a", "https://voice-cdn.example/media/ff4497e75001834817251859087/a4wD5qm0EisA.m4a", "43b011f07a14c5bc2cb22fd6832a2c5d", 23262L));
        voices.put("sketch/papaya/showcase_00.m4a", new DrawVoiceAsset("sketch/papaya/showcase_00.m4a", "https://voice-cdn.example/media/7d6df6b15001834817249991966/pdWTuWmnXrQA.m4a", "956f9d1355074b5ddbd7fefce151a12d", 30711L));
        voices.put("sketch/papaya/step_00.m4a", new DrawVoiceAsset("sketch/papaya/step_00.m4a", "https://voice-cdn.example/media/fea0906f5001834817305341131/TCi4gduCkXkA.m4a", "e2aaba03debfe90bc1c846c33670e9b3", 20771L));
        voices.put("sketch/papaya/step_01.m4a", new DrawVoiceAsset("sketch/papaya/step_01.m4a", "https://voice-cdn.example/media/4bf45e805001834817252815753/rWKna4xhm5YA.m4a", "c4cfcc82f1c81e016562b0778ed6d0bc", 16615L));
        voices.put("sketch/papaya/step_02.m4a", new DrawVoiceAsset("sketch/papaya/step_02.m4a", "https://voice-cdn.example/media/ec6480d45001834817251028152/bJxRXo5suWUA.m4a", "24ea4d5f5e9410a0d7cf1071feca5dc1", 22972L));
        voices.put("sketch/papaya/step_03.m4a", new DrawVoiceAsset("sketch/papaya/step_03.m4a", "https://voice-cdn.example/media/161f33895001834819394955208/2fOOhMr0EJIA.m4a", "9a8a0c2776e0459bbc887cbe4e24080e", 13061L));
        // Paper has a single step clip, so its group has four entries: finish, intro, showcase_00
        // and step_00.
        voices.put("sketch/paper/finish.m4a", new DrawVoiceAsset("sketch/paper/finish.m4a", "https://voice-cdn.example/media/5f05086d5001834817568639851/xZpPKa2uAXkA.m4a", "0a3fe3767e35491819e71b54c33a3d62", 25686L));
        voices.put("sketch/paper/intro.m4a", new DrawVoiceAsset("sketch/paper/intro.m4a", "https://voice-cdn.example/media/d23ee6ce5001834817675394576/IzrmgpKTbyYA.m4a", "295f61e39486af3b98ee304b7ed79c9c", 23319L));
        voices.put("sketch/paper/showcase_00.m4a", new DrawVoiceAsset("sketch/paper/showcase_00.m4a", "https://voice-cdn.example/media/5f05048e5001834817568639780/axiu2fjWQvEA.m4a", "843c238a9faa60dd6b2729a35314d21a", 31071L));
        voices.put("sketch/paper/step_00.m4a", new DrawVoiceAsset("sketch/paper/step_00.m4a", "https://voice-cdn.example/media/90a3dce85001834817674850439/8Ccytd4bkuEA.m4a", "75ede36b11fd503a096d86b98b4b8899", 17382L));
        // The paper_clip keys sort after paper's because '/' comes before '_' in character order.
        // Like paper, this group has only step_00.
        voices.put("sketch/paper_clip/finish.m4a", new DrawVoiceAsset("sketch/paper_clip/finish.m4a", "https://voice-cdn.example/media/cd8036235001834817675180068/Rxz0XWL4AEUA.m4a", "5a224417748071ff6c6d26cd32cf768c", 27325L));
        voices.put("sketch/paper_clip/intro.m4a", new DrawVoiceAsset("sketch/paper_clip/intro.m4a", "https://voice-cdn.example/media/5f1327c15001834817568642017/soa7iJhKOnUA.m4a", "50abe6b69621b663e16050b5d7eb6d7b", 25371L));
        voices.put("sketch/paper_clip/showcase_00.m4a", new DrawVoiceAsset("sketch/paper_clip/showcase_00.m4a", "https://voice-cdn.example/media/8e0641575001834817674710040/JlMfa8nSOb0A.m4a", "cb55be09124447250d69c8bc2d480660", 33351L));
        voices.put("sketch/paper_clip/step_00.m4a", new DrawVoiceAsset("sketch/paper_clip/step_00.m4a", "https://voice-cdn.example/media/7de908415001834817674041395/0V8819ha1w0A.m4a", "853ca017b8ac19cdf34f3bafcde2aa39", 20464L));
        // Parasaurolophus has eight step paths but six distinct downloads. Step_02 matches panda
        // step_02, step_03 matches parrot step_02, step_04 and step_05 match panda step_07, and
        // step_06 and step_07 share one file.
        voices.put("sketch/parasaurolophus/finish.m4a", new DrawVoiceAsset("sketch/parasaurolophus/finish.m4a", "https://voice-cdn.example/media/66fe14de5001834816415841257/jT35StDwK28A.m4a", "7ae8b2fce56fe6d15fca55e82d321564", 27387L));
        voices.put("sketch/parasaurolophus/intro.m4a", new DrawVoiceAsset("sketch/parasaurolophus/intro.m4a", "https://voice-cdn.example/media/0c4ef7f95001834816414284531/mq30S6z1ZIYA.m4a", "24abcaeaf5f41771a3623219f60fc27e", 24606L));
        voices.put("sketch/parasaurolophus/showcase_00.m4a", new DrawVoiceAsset("sketch/parasaurolophus/showcase_00.m4a", "https://voice-cdn.example/media/b1eef2685001834816416787905/Z9Z7uENq8QcA.m4a", "ece6741b2bfabdaa01abaab527c9dd6d", 33783L));
        voices.put("sketch/parasaurolophus/step_00.m4a", new DrawVoiceAsset("sketch/parasaurolophus/step_00.m4a", "https://voice-cdn.example/media/a128db1f5001834815885414423/mrUaery2pIgA.m4a", "6c8725c490d41fdd395240306380d7aa", 23162L));
        voices.put("sketch/parasaurolophus/step_01.m4a", new DrawVoiceAsset("sketch/parasaurolophus/step_01.m4a", "https://voice-cdn.example/media/d8a3986a5001834821456966188/SzKBtHQSCiQA.m4a", "7ac7a73a557480c2d4d5aa3ca0c9f127", 23992L));
        voices.put("sketch/parasaurolophus/step_02.m4a", new DrawVoiceAsset("sketch/parasaurolophus/step_02.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        // This step's 13758-byte download is also registered below as parrot step_02.
        voices.put("sketch/parasaurolophus/step_03.m4a", new DrawVoiceAsset("sketch/parasaurolophus/step_03.m4a", "https://voice-cdn.example/media/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        voices.put("sketch/parasaurolophus/step_04.m4a", new DrawVoiceAsset("sketch/parasaurolophus/step_04.m4a", "https://voice-cdn.example/media/f1e939775001834819047245203/ZpIBifWgCPIA.m4a", "9ef2c8eea5ddec446d2bef341a59c107", 13840L));
        voices.put("sketch/parasaurolophus/step_05.m4a", new DrawVoiceAsset("sketch/parasaurolophus/step_05.m4a", "https://voice-cdn.example/media/f1e939775001834819047245203/ZpIBifWgCPIA.m4a", "9ef2c8eea5ddec446d2bef341a59c107", 13840L));
        // Parasaurolophus step_06 and step_07 share one 13357-byte download that no other group
        // uses.
        voices.put("sketch/parasaurolophus/step_06.m4a", new DrawVoiceAsset("sketch/parasaurolophus/step_06.m4a", "https://voice-cdn.example/media/43d1d7df5001834819089534150/rwvlqueMvPUA.m4a", "f478fb04f662e779c50fdc0e9c9f8fcb", 13357L));
        voices.put("sketch/parasaurolophus/step_07.m4a", new DrawVoiceAsset("sketch/parasaurolophus/step_07.m4a", "https://voice-cdn.example/media/43d1d7df5001834819089534150/rwvlqueMvPUA.m4a", "f478fb04f662e779c50fdc0e9c9f8fcb", 13357L));
        // Parrot has nine steps, step_00 to step_08, and eight distinct downloads. Step_00,
        // step_02 and step_03 reuse files registered above for panda or parasaurolophus. Step_07
        // and step_08 share one file. That leaves step_01, step_04, step_05 and step_06 as the
        // only parrot files no other path uses.
        voices.put("sketch/parrot/finish.m4a", new DrawVoiceAsset("sketch/parrot/finish.m4a", "https://voice-cdn.example/media/a38367595001834816416127803/dL36Tsmw1AoA.m4a", "dd4925764f229862dc7b85dee40809d0", 23696L));
        voices.put("sketch/parrot/intro.m4a", new DrawVoiceAsset("sketch/parrot/intro.m4a", "https://voice-cdn.example/media/a875715e5001834816416366173/SYmf1KlgTlkA.m4a", "a71c151bbd96a39671f00f2143c85806", 24774L));
        voices.put("sketch/parrot/showcase_00.m4a", new DrawVoiceAsset("sketch/parrot/showcase_00.m4a", "https://voice-cdn.example/media/a14fd2895001834815885439624/UMu0f7nvTC4A.m4a", "84d000ff32b74268662f2604cdfd3bb4", 30347L));
        // Parrot step_00 repeats panda step_00 exactly: same download, checksum and 13396-byte
        // size.
        voices.put("sketch/parrot/step_00.m4a", new DrawVoiceAsset("sketch/parrot/step_00.m4a", "https://voice-cdn.example/media/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        voices.put("sketch/parrot/step_01.m4a", new DrawVoiceAsset("sketch/parrot/step_01.m4a", "https://voice-cdn.example/media/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        voices.put("sketch/parrot/step_02.m4a", new DrawVoiceAsset("sketch/parrot/step_02.m4a", "https://voice-cdn.example/media/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        voices.put("sketch/parrot/step_03.m4a", new DrawVoiceAsset("sketch/parrot/step_03.m4a", "https://voice-cdn.example/media/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        voices.put("sketch/parrot/step_04.m4a", new DrawVoiceAsset("sketch/parrot/step_04.m4a", "https://voice-cdn.example/media/96724fea5001834816481077589/1FzynwbEbY0A.m4a", "4c7655ab39058bdfe52032bc1aab1a29", 22930L));
        voices.put("sketch/parrot/step_05.m4a", new DrawVoiceAsset("sketch/parrot/step_05.m4a", "https://voice-cdn.example/media/6ac97c4b5001834816028973768/cpdZHRJXCPUA.m4a", "71c3046121c38413447014fa93fca63e", 13189L));
        voices.put("sketch/parrot/step_06.m4a", new DrawVoiceAsset("sketch/parrot/step_06.m4a", "https://voice-cdn.example/media/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        // Parrot step_07 and step_08 share one 22760-byte download that no other group uses.
        voices.put("sketch/parrot/step_07.m4a", new DrawVoiceAsset("sketch/parrot/step_07.m4a", "https://voice-cdn.example/media/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a", "3b4b640e83232f4901664056ce4542bf", 22760L));
        voices.put("sketch/parrot/step_08.m4a", new DrawVoiceAsset("sketch/parrot/step_08.m4a", "https://voice-cdn.example/media/96f2d41c5001834816212822189/pcQ9iDfnap8A.m4a", "3b4b640e83232f4901664056ce4542bf", 22760L));
        // Passenger_plane has seven steps. Step_01 and step_02 share one 22765-byte download, so
        // its steps use six distinct files.
        voices.put("sketch/passenger_plane/finish.m4a", new DrawVoiceAsset("sketch/passenger_plane/finish.m4a", "https://voice-cdn.example/media/f152cccf5001834817251260050/Ga566oa4WSMA.m4a", "e57641f18458d549079aa95cdc82962b", 25731L));
        voices.put("sketch/passenger_plane/intro.m4a", new DrawVoiceAsset("sketch/passenger_plane/intro.m4a", "https://voice-cdn.example/media/a218eb9c5001834817250176805/9KueFKLEuTUA.m4a", "d0d710d92f2b7df273dc6689876b127d", 22460L));
        voices.put("sketch/passenger_plane/showcase_00.m4a", new DrawVoiceAsset("sketch/passenger_plane/showcase_00.m4a", "https://voice-cdn.example/media/b89715455001834817304637686/NalVXFP5RaUA.m4a", "7fc88d3889aaaaa8039d426af99d00de", 30975L));
        voices.put("sketch/passenger_plane/step_00.m4a", new DrawVoiceAsset("sketch/passenger_plane/step_00.m4a", "https://voice-cdn.example/media/fd0110635001834817251768561/GCxaxbQKJvgA.m4a", "e3aded72a4193810c7e5ebad37b4505e", 13515L));
        // These two steps repeat one download, checksum and size, so the map holds two separate
        // objects for the same file.
        voices.put("sketch/passenger_plane/step_01.m4a", new DrawVoiceAsset("sketch/passenger_plane/step_01.m4a", "https://voice-cdn.example/media/bb217fbe5001834816620815159/s4vae2wG234A.m4a", "c93264b95bd1ca94edbbdaaae3a2b8b9", 22765L));
        voices.put("sketch/passenger_plane/step_02.m4a", new DrawVoiceAsset("sketch/passenger_plane/step_02.m4a", "https://voice-cdn.example/media/bb217fbe5001834816620815159/s4vae2wG234A.m4a", "c93264b95bd1ca94edbbdaaae3a2b8b9", 22765L));
        voices.put("sketch/passenger_plane/step_03.m4a", new DrawVoiceAsset("sketch/passenger_plane/step_03.m4a", "https://voice-cdn.example/media/969a89705001834816776688265/yvpChQYhKH8A.m4a", "a9adc3767eab79f209477db2b03e38a8", 23064L));
        voices.put("sketch/passenger_plane/step_04.m4a", new DrawVoiceAsset("sketch/passenger_plane/step_04.m4a", "https://voice-cdn.example/media/2fe3fd435001834817248913536/2AL6A6pEAi8A.m4a", "026ad9837766418e488d0122e2740329", 13603L));
        voices.put("sketch/passenger_plane/step_05.m4a", new DrawVoiceAsset("sketch/passenger_plane/step_05.m4a", "https://voice-cdn.example/media/7e74da235001834816080369970/rqOiSRcojboA.m4a", "27b8ac15aa08b1e6d15b98668c9a2c41", 22712L));
        voices.put("sketch/passenger_plane/step_06.m4a", new DrawVoiceAsset("sketch/passenger_plane/step_06.m4a", "https://voice-cdn.example/media/f5939c1b5001834819101858224/Vs5ELnozECAA.m4a", "985904d05aeb8babf247810b62a2de9c", 23156L));
        // Pea closes the method with three steps. Lookups do not depend on put order, so a new
        // group could sit anywhere in the method, but keeping ascending path order leaves each
        // group easy to find.
        voices.put("sketch/pea/finish.m4a", new DrawVoiceAsset("sketch/pea/finish.m4a", "https://voice-cdn.example/media/7ffa360a5001834817674109489/8ZrJ8JrIgs0A.m4a", "4642e48c89eaa98db722f6d18eed2700", 25473L));
        voices.put("sketch/pea/intro.m4a", new DrawVoiceAsset("sketch/pea/intro.m4a", "https://voice-cdn.example/media/8e098fc15001834817674716134/GrSFrn5zJfwA.m4a", "6caf3cf6be3d798172a98c03c419c702", 25320L));
        voices.put("sketch/pea/showcase_00.m4a", new DrawVoiceAsset("sketch/pea/showcase_00.m4a", "https://voice-cdn.example/media/463758ee5001834817673984924/P2yOfNwjsCAA.m4a", "463c52e2a1cf105a52806aab6b42993c", 31540L));
        voices.put("sketch/pea/step_00.m4a", new DrawVoiceAsset("sketch/pea/step_00.m4a", "https://voice-cdn.example/media/5f047c355001834817568638869/cuKULNTZSC0A.m4a", "b4577344efe0ac5cbf778408107569a7", 13901L));
        voices.put("sketch/pea/step_01.m4a", new DrawVoiceAsset("sketch/pea/step_01.m4a", "https://voice-cdn.example/media/5f0466c85001834817568638352/LJuHQyduAJAA.m4a", "248a36806f63700a714cdcf1a1f054e2", 16725L));
        // Pea step_02 reuses papaya step_03's download. The method returns nothing: the 100
        // entries written here reach the rest of the program only through the map the caller
        // passed in.
        voices.put("sketch/pea/step_02.m4a", new DrawVoiceAsset("sketch/pea/step_02.m4a", "https://voice-cdn.example/media/161f33895001834819394955208/2fOOhMr0EJIA.m4a", "9a8a0c2776e0459bbc887cbe4e24080e", 13061L));
    }

    static void populateLabels(Map<String, String> labels) {
    }
}
