/*
 * Fills a caller-supplied map with voice asset records, one per relative m4a path, and provides a
 * second fill method for string labels that leaves its map unchanged. fillSketchVoices makes
 * exactly 100 put calls. Each call builds a new DrawVoiceAsset from four literals, and the first
 * literal always equals the map key. The class keeps no state, so the only shared data is the map
 * the caller passes in. Keys already in that map survive unless a key listed here replaces them.
 * If the same map is filled again later, the later put for a key wins.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final and its only constructor is private, so nothing outside it can subclass it or
 * create an instance. Package-private visibility limits the callers of its static fill methods to
 * com.renriren.draw.voice.
 */
final class SketchVoiceCatalog2 {

    /**
     * This constructor only blocks instantiation. Every member is static, so an instance would
     * have no state or behaviour to offer.
     */
    private SketchVoiceCatalog2() {
    }

    /**
     * Every put runs unconditionally and the value Map.put returns is discarded, so an earlier
     * value under the same key is replaced without any report. A null map fails with
     * NullPointerException on the first put, before anything is added. A map whose put is
     * unsupported throws at that same first call. Starting from an empty map, the result holds 100
     * entries. If k of these keys were already present, the size grows by 100 minus k. Iteration
     * order follows this call order only if the caller's map type keeps insertion order.
     */
    static void fillSketchVoices(Map<String, DrawVoiceAsset> map) {
    // Entries run in ASCII order of their keys: first by folder name, then finish, intro,
    // showcase_00 and the step_NN keys. The rooster folder here starts at step_07. Inserting a new
    // key at its sorted place keeps duplicates easy to spot, which matters because put accepts a
    // repeated key silently.
    map.put("sketch/rooster/step_07.m4a", new DrawVoiceAsset(
            "sketch/rooster/step_07.m4a",
            "https://voice-cdn.example/vod/5e7807265001834816123989193/x4s83jaalSUA.m4a",
            "d077dbb4001398b6bc0872003abd0283",
            22896L
    ));
    // The step_08 entry carries the same second, third and fourth arguments as step_07 above. The
    // two keys still map to two separate DrawVoiceAsset objects, because each put uses new, so
    // editing one entry's literals leaves the other unchanged.
    map.put("sketch/rooster/step_08.m4a", new DrawVoiceAsset(
            "sketch/rooster/step_08.m4a",
            "https://voice-cdn.example/vod/5e7807265001834816123989193/x4s83jaalSUA.m4a",
            "d077dbb4001398b6bc0872003abd0283",
            22896L
    ));
    // Each entry repeats its key as the first constructor argument. A typo in only one of the two
    // copies would put the map key and the asset's own path out of step, and nothing here would
    // report it.
    map.put("sketch/rooster/step_09.m4a", new DrawVoiceAsset(
            "sketch/rooster/step_09.m4a",
            "https://voice-cdn.example/vod/abbf779f5001834816029423864/B9ExZnE2ls0A.m4a",
            "ed7b1fee5345dbdd24f2ab35a92c5370",
            22868L
    ));
    // Every folder after rooster starts with a finish key, then intro, then showcase_00. Ruler
    // sorts after rooster because 'u' follows 'o' at the second character.
    map.put("sketch/ruler/finish.m4a", new DrawVoiceAsset(
            "sketch/ruler/finish.m4a",
            "https://voice-cdn.example/vod/5f04eeeb5001834817568639255/fohsdDjpHUEA.m4a",
            "121bd5d254fa9cc45b6ed230a0122b0f",
            24519L
    ));
    // The intro keys sort after finish only because 'i' follows 'f'. The listing is alphabetical,
    // not the order in which a caller might play the clips.
    map.put("sketch/ruler/intro.m4a", new DrawVoiceAsset(
            "sketch/ruler/intro.m4a",
            "https://voice-cdn.example/vod/d23d51ec5001834817675391919/tBF6tdmJtbUA.m4a",
            "aa804b3f085c0a900623933cea0d0c4c",
            22361L
    ));
    // Each folder after rooster has exactly one showcase key, numbered 00. The two-digit suffix
    // matches the step keys, so any later showcase_01 would sort directly after it.
    map.put("sketch/ruler/showcase_00.m4a", new DrawVoiceAsset(
            "sketch/ruler/showcase_00.m4a",
            "https://voice-cdn.example/vod/8e0780205001834817674712920/J9fRVxYMZv0A.m4a",
            "9c8914ede5c47a8364e99057d74b5599",
            30488L
    ));
    // Ruler's numbered steps begin here at step_00. Zero-padding to two digits keeps ASCII order
    // equal to numeric order: step_02 sorts before step_10, whereas an unpadded step_2 would sort
    // after step_10.
    map.put("sketch/ruler/step_00.m4a", new DrawVoiceAsset(
            "sketch/ruler/step_00.m4a",
            "https://voice-cdn.example/vod/84c458775001834817674321501/EiDlTi8FLIEA.m4a",
            "77449498b600491bd2088cef4a3e210f",
            18926L
    ));
    // Ruler step_01 has its own argument set, unlike several steps in later folders that reuse
    // another key's arguments.
    map.put("sketch/ruler/step_01.m4a", new DrawVoiceAsset(
            "sketch/ruler/step_01.m4a",
            "https://voice-cdn.example/vod/87639a6e5001834817674464993/AZaLXCMMxcwA.m4a",
            "295f66b05ba26302700387d0ca74b0ef",
            13016L
    ));
    // This is the last ruler key, so ruler contributes six entries in all: finish, intro,
    // showcase_00 and step_00 to step_02.
    map.put("sketch/ruler/step_02.m4a", new DrawVoiceAsset(
            "sketch/ruler/step_02.m4a",
            "https://voice-cdn.example/vod/2feaeb885001834819493395722/U93kPJnQs3wA.m4a",
            "d851c067b0f01d95e56cfee968b3893c",
            18521L
    ));
    // Running sorts after ruler because 'n' follows 'l' at the third character.
    map.put("sketch/running/finish.m4a", new DrawVoiceAsset(
            "sketch/running/finish.m4a",
            "https://voice-cdn.example/vod/b89720fe5001834817304637904/QdTqp8Kvs8cA.m4a",
            "4357fd277fb7c091af9b99c6aa539ea7",
            24506L
    ));
    map.put("sketch/running/intro.m4a", new DrawVoiceAsset(
            "sketch/running/intro.m4a",
            "https://voice-cdn.example/vod/ec74fc135001834817251035306/MUiWOAke3REA.m4a",
            "db71362d3b884177c2cad4f4f3819dad",
            22186L
    ));
    map.put("sketch/running/showcase_00.m4a", new DrawVoiceAsset(
            "sketch/running/showcase_00.m4a",
            "https://voice-cdn.example/vod/6933fe815001834817303524949/B9qpLTMOs5YA.m4a",
            "3d4b7c04de1cefa8eb5569dfc7f854b7",
            31434L
    ));
    // Running step_00 passes exactly the same three asset arguments as seahorse step_00 and
    // seahorse step_03 further down. A lookup by any of those three keys returns equal data held
    // in distinct objects.
    map.put("sketch/running/step_00.m4a", new DrawVoiceAsset(
            "sketch/running/step_00.m4a",
            "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a",
            "c01e736086d263a7c3c727cc5916acde",
            14179L
    ));
    // Running ends at step_01, giving it five entries: finish, intro, showcase_00, step_00 and
    // step_01.
    map.put("sketch/running/step_01.m4a", new DrawVoiceAsset(
            "sketch/running/step_01.m4a",
            "https://voice-cdn.example/vod/b8de7c3d5001834816620725446/AWkWaWA2NSkA.m4a",
            "9db7eef312c468121be37a24c91e58f6",
            11718L
    ));
    // The s_b folder sorts before sailboat because '_' (code 95) comes before 'a' (code 97) in
    // ASCII. The same rule places school_bus ahead of schoolbag later on.
    map.put("sketch/s_b/finish.m4a", new DrawVoiceAsset(
            "sketch/s_b/finish.m4a",
            "https://voice-cdn.example/vod/f15376775001834817251261714/HjlP434cPwQA.m4a",
            "082e4f3f9762634b7b0507851e748c8e",
            34506L
    ));
    map.put("sketch/s_b/intro.m4a", new DrawVoiceAsset(
            "sketch/s_b/intro.m4a",
            "https://voice-cdn.example/vod/bb1fe3195001834816620812355/AxNaUOjAtJ4A.m4a",
            "87af51d3b4873f4545e9119530e1863a",
            30403L
    ));
    map.put("sketch/s_b/showcase_00.m4a", new DrawVoiceAsset(
            "sketch/s_b/showcase_00.m4a",
            "https://voice-cdn.example/vod/f82fd01f5001834817251543557/ala0OioayLUA.m4a",
            "a2e2dc3d5f406a3e76aff276382b7b5a",
            38894L
    ));
    // This is the only step key under s_b in this method, so a lookup for s_b step_01 finds no
    // entry added here.
    map.put("sketch/s_b/step_00.m4a", new DrawVoiceAsset(
            "sketch/s_b/step_00.m4a",
            "https://voice-cdn.example/vod/a46dfffc5001834817250276381/TYtkwvp2SAIA.m4a",
            "199c3adabf43254057ab244d06d4d584",
            70091L
    ));
    // The s_s folder follows s_b because 's' comes after 'b' at the third character. Like s_b, it
    // gets four entries: finish, intro, showcase_00 and a single step_00.
    map.put("sketch/s_s/finish.m4a", new DrawVoiceAsset(
            "sketch/s_s/finish.m4a",
            "https://voice-cdn.example/vod/fadee27f5001834817251692444/k8d01CDeJFAA.m4a",
            "7652a90c87454c39dc4d8d1158d6b625",
            33158L
    ));
    map.put("sketch/s_s/intro.m4a", new DrawVoiceAsset(
            "sketch/s_s/intro.m4a",
            "https://voice-cdn.example/vod/a47f82f85001834817250285134/93sc4zD3qhgA.m4a",
            "b30533e3c78e721f7b39619c263cf3ed",
            32106L
    ));
    map.put("sketch/s_s/showcase_00.m4a", new DrawVoiceAsset(
            "sketch/s_s/showcase_00.m4a",
            "https://voice-cdn.example/vod/b8de7c7b5001834816620725462/UUODa6xJoisA.m4a",
            "c430dc4e7bb44a9abc966b3b0d2a847b",
            39117L
    ));
    map.put("sketch/s_s/step_00.m4a", new DrawVoiceAsset(
            "sketch/s_s/step_00.m4a",
            "https://voice-cdn.example/vod/afd074bc5001834817250738054/6afA1lUE17cA.m4a",
            "3a2b60fa28205b0aad7f3e1785741741",
            66409L
    ));
    // Sailboat has five numbered steps, step_00 to step_04, and each uses a distinct argument set.
    // That gives eight sailboat entries.
    map.put("sketch/sailboat/finish.m4a", new DrawVoiceAsset(
            "sketch/sailboat/finish.m4a",
            "https://voice-cdn.example/vod/f1650bfd5001834817251270981/GpXeKwme4ksA.m4a",
            "6929424ba115359b2686c1dfff94b345",
            25177L
    ));
    map.put("sketch/sailboat/intro.m4a", new DrawVoiceAsset(
            "sketch/sailboat/intro.m4a",
            "https://voice-cdn.example/vod/a46e07fa5001834817250276541/eY0wCsTddtAA.m4a",
            "c0b1a36084cec257e5eb738f7e804cab",
            22756L
    ));
    map.put("sketch/sailboat/showcase_00.m4a", new DrawVoiceAsset(
            "sketch/sailboat/showcase_00.m4a",
            "https://voice-cdn.example/vod/ff51dee95001834817251860799/YiQBF6aCAVwA.m4a",
            "118ac62b06ef967260cf654e397ea0fb",
            31325L
    ));
    map.put("sketch/sailboat/step_00.m4a", new DrawVoiceAsset(
            "sketch/sailboat/step_00.m4a",
            "https://voice-cdn.example/vod/a46df3195001834817250276072/tsdyAAFKzWUA.m4a",
            "a77b4ae983aab6af78cfcdb23936a394",
            14189L
    ));
    // The sailboat steps from step_01 on each carry their own URL literal. Changing one of them
    // affects only that key.
    map.put("sketch/sailboat/step_01.m4a", new DrawVoiceAsset(
            "sketch/sailboat/step_01.m4a",
            "https://voice-cdn.example/vod/36f49b855001834819102365897/jTxyMUQkxX8A.m4a",
            "9a5c89bfc0d0ba944ee5bae255bff309",
            13671L
    ));
    map.put("sketch/sailboat/step_02.m4a", new DrawVoiceAsset(
            "sketch/sailboat/step_02.m4a",
            "https://voice-cdn.example/vod/a58c0e255001834818878300817/byMVH1Iv6KoA.m4a",
            "9e1efe8ee13a74d49420d883725980e7",
            13347L
    ));
    map.put("sketch/sailboat/step_03.m4a", new DrawVoiceAsset(
            "sketch/sailboat/step_03.m4a",
            "https://voice-cdn.example/vod/88bba8855001834819103582589/BIHKlonysrMA.m4a",
            "31fd1220f0481d2772536d9426e74cc7",
            15759L
    ));
    map.put("sketch/sailboat/step_04.m4a", new DrawVoiceAsset(
            "sketch/sailboat/step_04.m4a",
            "https://voice-cdn.example/vod/a8f28b195001834817250453705/FzUavMKTuiAA.m4a",
            "69628317909c1d50a8e727a13a40176c",
            14166L
    ));
    // The sand_sea folder sorts before sandwich because '_' precedes 'w' at the fourth character.
    // It has six numbered steps, step_00 to step_05, for nine entries.
    map.put("sketch/sand_sea/finish.m4a", new DrawVoiceAsset(
            "sketch/sand_sea/finish.m4a",
            "https://voice-cdn.example/vod/9a5627e35001834819491551572/wUuNLh6DY58A.m4a",
            "4a22c7395e6509c1f66ede2d7049b14a",
            32047L
    ));
    map.put("sketch/sand_sea/intro.m4a", new DrawVoiceAsset(
            "sketch/sand_sea/intro.m4a",
            "https://voice-cdn.example/vod/98010f845001834819491451916/hAFa6c9JD5UA.m4a",
            "328c4c1c2bdeb9dc9e4162a0d36c7914",
            32413L
    ));
    map.put("sketch/sand_sea/showcase_00.m4a", new DrawVoiceAsset(
            "sketch/sand_sea/showcase_00.m4a",
            "https://voice-cdn.example/vod/5aab4f855001834819544635545/FCLFXZQg7xEA.m4a",
            "94d7a42d1243e54e61f59cd06c2d46c6",
            38942L
    ));
    map.put("sketch/sand_sea/step_00.m4a", new DrawVoiceAsset(
            "sketch/sand_sea/step_00.m4a",
            "https://voice-cdn.example/vod/a0ffef025001834819545384108/nEAmmpCQCk8A.m4a",
            "c072cf561b07454d177700c3b867db43",
            22906L
    ));
    map.put("sketch/sand_sea/step_01.m4a", new DrawVoiceAsset(
            "sketch/sand_sea/step_01.m4a",
            "https://voice-cdn.example/vod/a39929215001834819491942080/bmOvK6W5BboA.m4a",
            "d51414967407dc4510c2e1d5e3bb0ec9",
            13773L
    ));
    map.put("sketch/sand_sea/step_02.m4a", new DrawVoiceAsset(
            "sketch/sand_sea/step_02.m4a",
            "https://voice-cdn.example/vod/de4545875001834819492193780/pfWTguT9xA8A.m4a",
            "1a39cbe0771e0dba474c83788fc5d0e0",
            15984L
    ));
    map.put("sketch/sand_sea/step_03.m4a", new DrawVoiceAsset(
            "sketch/sand_sea/step_03.m4a",
            "https://voice-cdn.example/vod/ee4114735001834819492847669/L4QVagdSjTAA.m4a",
            "1102c95766273f8af4a79775885943db",
            13475L
    ));
    map.put("sketch/sand_sea/step_04.m4a", new DrawVoiceAsset(
            "sketch/sand_sea/step_04.m4a",
            "https://voice-cdn.example/vod/ae12febe5001834816029520919/WSbwXhj9gbEA.m4a",
            "3d942e932f9438e12db2d86c1feaaf8e",
            13479L
    ));
    // Sand_sea step_05 is the highest step number in its folder. A caller counting upward from
    // step_00 gets no sand_sea step_06 from this method.
    map.put("sketch/sand_sea/step_05.m4a", new DrawVoiceAsset(
            "sketch/sand_sea/step_05.m4a",
            "https://voice-cdn.example/vod/fe92f0005001834817305339618/voPIHh4vhacA.m4a",
            "ce4d6f6adee9438a1f269038742a18de",
            12923L
    ));
    // Sandwich follows sand_sea by the '_' before 'w' rule and has four numbered steps, step_00 to
    // step_03, for seven entries.
    map.put("sketch/sandwich/finish.m4a", new DrawVoiceAsset(
            "sketch/sandwich/finish.m4a",
            "https://voice-cdn.example/vod/181729ab5001834817676077808/4IE8xWeeFt4A.m4a",
            "4560dbfcc62291d6c8573ecad93d8c6f",
            27662L
    ));
    map.put("sketch/sandwich/intro.m4a", new DrawVoiceAsset(
            "sketch/sandwich/intro.m4a",
            "https://voice-cdn.example/vod/89dde6485001834817674586073/s3rtAzMFWX0A.m4a",
            "a9c5f47e0285e558c346cc587f65d674",
            24319L
    ));
    map.put("sketch/sandwich/showcase_00.m4a", new DrawVoiceAsset(
            "sketch/sandwich/showcase_00.m4a",
            "https://voice-cdn.example/vod/cf8e19e25001834817675242176/VUpGgHajQmIA.m4a",
            "003f91a5f4cbecd46877f9333fb09614",
            33905L
    ));
    map.put("sketch/sandwich/step_00.m4a", new DrawVoiceAsset(
            "sketch/sandwich/step_00.m4a",
            "https://voice-cdn.example/vod/8bc7088b5001834817674627098/aHMlFqacR94A.m4a",
            "833b1e011cfcdd6fdf85fd3587ab781c",
            16649L
    ));
    map.put("sketch/sandwich/step_01.m4a", new DrawVoiceAsset(
            "sketch/sandwich/step_01.m4a",
            "https://voice-cdn.example/vod/89ecc4a15001834817674590404/mSBDjm3HQk8A.m4a",
            "8700840cb8c9ff5d8b465915229d5aea",
            16677L
    ));
    map.put("sketch/sandwich/step_02.m4a", new DrawVoiceAsset(
            "sketch/sandwich/step_02.m4a",
            "https://voice-cdn.example/vod/8df8a5245001834817674708622/6Rctw6gBYa4A.m4a",
            "483eba1aaffd84fb42506f84ec73f25e",
            25991L
    ));
    map.put("sketch/sandwich/step_03.m4a", new DrawVoiceAsset(
            "sketch/sandwich/step_03.m4a",
            "https://voice-cdn.example/vod/cd81da805001834817675183008/5xEYFqbaCc8A.m4a",
            "577afcd83f06ccb9c8172a901e3befc6",
            23187L
    ));
    // Sausage sorts after sandwich because 'u' follows 'n' at the third character. It has two
    // numbered steps, for five entries.
    map.put("sketch/sausage/finish.m4a", new DrawVoiceAsset(
            "sketch/sausage/finish.m4a",
            "https://voice-cdn.example/vod/16b405d95001834817706066105/E4aVfbTqrOAA.m4a",
            "7f526b95ff99a41cb37b43fa5fa9e5b4",
            25647L
    ));
    map.put("sketch/sausage/intro.m4a", new DrawVoiceAsset(
            "sketch/sausage/intro.m4a",
            "https://voice-cdn.example/vod/8bd662e05001834817674632073/pQAxsIJ6C04A.m4a",
            "0b5da6598ee781a27060526f1ef4d868",
            23883L
    ));
    map.put("sketch/sausage/showcase_00.m4a", new DrawVoiceAsset(
            "sketch/sausage/showcase_00.m4a",
            "https://voice-cdn.example/vod/90a58a8a5001834817674853636/GVfY98xCIU8A.m4a",
            "7e8b98fec4d334a5590682856ecced3b",
            31964L
    ));
    map.put("sketch/sausage/step_00.m4a", new DrawVoiceAsset(
            "sketch/sausage/step_00.m4a",
            "https://voice-cdn.example/vod/90a503125001834817674852789/raqrcTDaHb0A.m4a",
            "b874acbc1a050abd6b417e26ce851633",
            20839L
    ));
    map.put("sketch/sausage/step_01.m4a", new DrawVoiceAsset(
            "sketch/sausage/step_01.m4a",
            "https://voice-cdn.example/vod/89cd8ba95001834817674579612/SqzW5YO91ZIA.m4a",
            "b0bc316a72cb374c024eacb4b8dff89e",
            15728L
    ));
    // Scarf sorts after sausage because 'c' follows 'a' at the second character. It has three
    // numbered steps, step_00 to step_02.
    map.put("sketch/scarf/finish.m4a", new DrawVoiceAsset(
            "sketch/scarf/finish.m4a",
            "https://voice-cdn.example/vod/a8f28b7e5001834817250453737/F7E3LLamP5sA.m4a",
            "b27af02a7a1e49f4d4459ecee435772e",
            24959L
    ));
    map.put("sketch/scarf/intro.m4a", new DrawVoiceAsset(
            "sketch/scarf/intro.m4a",
            "https://voice-cdn.example/vod/ff51e2e85001834817251860879/89ooIY6gUY0A.m4a",
            "079cfb213d7e4c14ebdf3adfdd9db537",
            22519L
    ));
    map.put("sketch/scarf/showcase_00.m4a", new DrawVoiceAsset(
            "sketch/scarf/showcase_00.m4a",
            "https://voice-cdn.example/vod/a9282ad35001834817250482031/bgbChLgQKI4A.m4a",
            "abdb3c7764a9b79df08253e12fc1f4d6",
            30945L
    ));
    map.put("sketch/scarf/step_00.m4a", new DrawVoiceAsset(
            "sketch/scarf/step_00.m4a",
            "https://voice-cdn.example/vod/a46f24be5001834817250278624/GICLh0J4AxkA.m4a",
            "c94615f48ba503d5ec3baab262a3e6bd",
            23568L
    ));
    // Scarf step_01 and step_02 pass identical arguments. Either key resolves to equal data in two
    // separate objects, so an edit meant for both keys has to be made twice.
    map.put("sketch/scarf/step_01.m4a", new DrawVoiceAsset(
            "sketch/scarf/step_01.m4a",
            "https://voice-cdn.example/vod/01857a1b5001834817251945133/MApOvDcEPckA.m4a",
            "cffa96f3aed2d73814bd9130d4431154",
            20057L
    ));
    map.put("sketch/scarf/step_02.m4a", new DrawVoiceAsset(
            "sketch/scarf/step_02.m4a",
            "https://voice-cdn.example/vod/01857a1b5001834817251945133/MApOvDcEPckA.m4a",
            "cffa96f3aed2d73814bd9130d4431154",
            20057L
    ));
    // School_bus has eight numbered steps and eleven entries in all. Two argument sets repeat
    // inside it: step_00 and step_01 share one, and step_02, step_03 and step_05 share another.
    // Both sets reappear under scooter.
    map.put("sketch/school_bus/finish.m4a", new DrawVoiceAsset(
            "sketch/school_bus/finish.m4a",
            "https://voice-cdn.example/vod/46fef3c65001834816775541457/fSnbAhv0WzMA.m4a",
            "3f7eafc92946e55498e607ecc44f2ade",
            25593L
    ));
    map.put("sketch/school_bus/intro.m4a", new DrawVoiceAsset(
            "sketch/school_bus/intro.m4a",
            "https://voice-cdn.example/vod/8b00a9e75001834816776194390/kGuJIY9uAbkA.m4a",
            "fd7890a09928bb105bef732c1fdcb6bf",
            23168L
    ));
    map.put("sketch/school_bus/showcase_00.m4a", new DrawVoiceAsset(
            "sketch/school_bus/showcase_00.m4a",
            "https://voice-cdn.example/vod/760ab68c5001834816840574896/GzmaulQfXYAA.m4a",
            "e2d84d93ebd7ece4022a56355efae646",
            31675L
    ));
    map.put("sketch/school_bus/step_00.m4a", new DrawVoiceAsset(
            "sketch/school_bus/step_00.m4a",
            "https://voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
            "da317b897f1599795a45a158ad2ff9a2",
            22619L
    ));
    // Step_01 repeats step_00's three asset arguments exactly.
    map.put("sketch/school_bus/step_01.m4a", new DrawVoiceAsset(
            "sketch/school_bus/step_01.m4a",
            "https://voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
            "da317b897f1599795a45a158ad2ff9a2",
            22619L
    ));
    map.put("sketch/school_bus/step_02.m4a", new DrawVoiceAsset(
            "sketch/school_bus/step_02.m4a",
            "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
            "b530b67722d156a33aa1497bb8d47e61",
            13522L
    ));
    // Step_03 repeats step_02's arguments. The next two keys break the run: step_04 has its own
    // arguments, then step_05 returns to this shared set.
    map.put("sketch/school_bus/step_03.m4a", new DrawVoiceAsset(
            "sketch/school_bus/step_03.m4a",
            "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
            "b530b67722d156a33aa1497bb8d47e61",
            13522L
    ));
    map.put("sketch/school_bus/step_04.m4a", new DrawVoiceAsset(
            "sketch/school_bus/step_04.m4a",
            "https://voice-cdn.example/vod/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a",
            "7a738cab9d3964016229810db03486d7",
            23139L
    ));
    // Step_05 has the same arguments as step_02 and step_03, so three of school_bus's eight step
    // keys resolve to equal data.
    map.put("sketch/school_bus/step_05.m4a", new DrawVoiceAsset(
            "sketch/school_bus/step_05.m4a",
            "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
            "b530b67722d156a33aa1497bb8d47e61",
            13522L
    ));
    map.put("sketch/school_bus/step_06.m4a", new DrawVoiceAsset(
            "sketch/school_bus/step_06.m4a",
            "https://voice-cdn.example/vod/dc0400475001834816777307375/goVFSMQWaCcA.m4a",
            "d9f3b6a867f995a1fc29aebcde807a53",
            22647L
    ));
    map.put("sketch/school_bus/step_07.m4a", new DrawVoiceAsset(
            "sketch/school_bus/step_07.m4a",
            "https://voice-cdn.example/vod/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
            "c7864668a07e852e0c698e7760a9b258",
            22767L
    ));
    // Schoolbag follows school_bus because 'b' (code 98) comes after '_' (code 95) at the seventh
    // character. It has four numbered steps, step_00 to step_03.
    map.put("sketch/schoolbag/finish.m4a", new DrawVoiceAsset(
            "sketch/schoolbag/finish.m4a",
            "https://voice-cdn.example/vod/8e0800665001834817674713673/JeoZYnX50AIA.m4a",
            "82bd7a590bb8f6edf449349c330081cb",
            25190L
    ));
    map.put("sketch/schoolbag/intro.m4a", new DrawVoiceAsset(
            "sketch/schoolbag/intro.m4a",
            "https://voice-cdn.example/vod/8e1b20055001834817674725228/YhtjAj3MgfYA.m4a",
            "34819d893872df48db53fcd8416aca84",
            22428L
    ));
    map.put("sketch/schoolbag/showcase_00.m4a", new DrawVoiceAsset(
            "sketch/schoolbag/showcase_00.m4a",
            "https://voice-cdn.example/vod/7deb3de75001834817674045487/rP4nqWNgBIQA.m4a",
            "57ffb3e4236838924bbbce69e0088991",
            30764L
    ));
    map.put("sketch/schoolbag/step_00.m4a", new DrawVoiceAsset(
            "sketch/schoolbag/step_00.m4a",
            "https://voice-cdn.example/vod/cd80580b5001834817675180859/xgX4HTUAmDUA.m4a",
            "a29902599f1cf46711f0246dc625043c",
            22988L
    ));
    map.put("sketch/schoolbag/step_01.m4a", new DrawVoiceAsset(
            "sketch/schoolbag/step_01.m4a",
            "https://voice-cdn.example/vod/8bd818235001834817674635406/CRUkNq0ArwkA.m4a",
            "1f2874bba4558bb38eb8fbdac14e9028",
            17493L
    ));
    map.put("sketch/schoolbag/step_02.m4a", new DrawVoiceAsset(
            "sketch/schoolbag/step_02.m4a",
            "https://voice-cdn.example/vod/90a579c25001834817674853250/NLbd9NuUAaIA.m4a",
            "dfdded6f3b4ad187c33b6fb08c6e75c8",
            20385L
    ));
    map.put("sketch/schoolbag/step_03.m4a", new DrawVoiceAsset(
            "sketch/schoolbag/step_03.m4a",
            "https://voice-cdn.example/vod/5f046f2b5001834817568638544/e00uiYEDsMYA.m4a",
            "8704ca1d2330c83a0f84cc8d54c46bb4",
            12949L
    ));
    // Scissors sorts after schoolbag because 'i' follows 'h' at the third character. It has three
    // numbered steps, step_00 to step_02.
    map.put("sketch/scissors/finish.m4a", new DrawVoiceAsset(
            "sketch/scissors/finish.m4a",
            "https://voice-cdn.example/vod/d1e687c55001834817675348019/DaMt2cHomioA.m4a",
            "a57ca416a314409776a709558c76cfde",
            24709L
    ));
    map.put("sketch/scissors/intro.m4a", new DrawVoiceAsset(
            "sketch/scissors/intro.m4a",
            "https://voice-cdn.example/vod/d67f5a485001834817675539362/3JnbgA5vzUsA.m4a",
            "fdd765d2cf101f462594482a33be11f4",
            22966L
    ));
    map.put("sketch/scissors/showcase_00.m4a", new DrawVoiceAsset(
            "sketch/scissors/showcase_00.m4a",
            "https://voice-cdn.example/vod/90a50a855001834817674852902/HRaXMZkRs48A.m4a",
            "791e17a4c385139467aa17e7de5e59e5",
            31129L
    ));
    map.put("sketch/scissors/step_00.m4a", new DrawVoiceAsset(
            "sketch/scissors/step_00.m4a",
            "https://voice-cdn.example/vod/90da3bed5001834817674880954/RriZ7aoG6aoA.m4a",
            "55d6c66f4a280cd9e279c9636e12956d",
            19191L
    ));
    map.put("sketch/scissors/step_01.m4a", new DrawVoiceAsset(
            "sketch/scissors/step_01.m4a",
            "https://voice-cdn.example/vod/8e186fa55001834817674720584/eLZNyOmaz24A.m4a",
            "db5db5ea98a5fd1c06f151563927fd73",
            22673L
    ));
    map.put("sketch/scissors/step_02.m4a", new DrawVoiceAsset(
            "sketch/scissors/step_02.m4a",
            "https://voice-cdn.example/vod/cd80c7255001834817675181195/0oIy3a0ZyaYA.m4a",
            "fb3b9f83f23182ef2cf3489a4fd38c84",
            13195L
    ));
    // Scooter sorts after scissors because 'o' follows 'i' at the third character. With nine
    // numbered steps, step_00 to step_08, it adds twelve entries, the most of any folder in this
    // method.
    map.put("sketch/scooter/finish.m4a", new DrawVoiceAsset(
            "sketch/scooter/finish.m4a",
            "https://voice-cdn.example/vod/0bb92afa5001834819170051718/gvO0KJnTLDYA.m4a",
            "072e954fbce8cdc6e4208f26e8d67fa5",
            27335L
    ));
    map.put("sketch/scooter/intro.m4a", new DrawVoiceAsset(
            "sketch/scooter/intro.m4a",
            "https://voice-cdn.example/vod/90c317435001834819168473307/Oe9BlyNyPiwA.m4a",
            "401d0ef72f7eff5a840ff584b08288b1",
            24988L
    ));
    map.put("sketch/scooter/showcase_00.m4a", new DrawVoiceAsset(
            "sketch/scooter/showcase_00.m4a",
            "https://voice-cdn.example/vod/dfa45ea05001834819169510950/kqZLhYbhdXsA.m4a",
            "3f188077adedfab09113a70a1c8e0d88",
            33919L
    ));
    // Scooter step_00 reuses the argument set of school_bus step_02, step_03 and step_05. That set
    // now backs six keys across the two folders.
    map.put("sketch/scooter/step_00.m4a", new DrawVoiceAsset(
            "sketch/scooter/step_00.m4a",
            "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
            "b530b67722d156a33aa1497bb8d47e61",
            13522L
    ));
    // Scooter step_01 through step_03 all reuse the argument set of school_bus step_00 and
    // step_01, so five keys in total share it.
    map.put("sketch/scooter/step_01.m4a", new DrawVoiceAsset(
            "sketch/scooter/step_01.m4a",
            "https://voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
            "da317b897f1599795a45a158ad2ff9a2",
            22619L
    ));
    map.put("sketch/scooter/step_02.m4a", new DrawVoiceAsset(
            "sketch/scooter/step_02.m4a",
            "https://voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
            "da317b897f1599795a45a158ad2ff9a2",
            22619L
    ));
    map.put("sketch/scooter/step_03.m4a", new DrawVoiceAsset(
            "sketch/scooter/step_03.m4a",
            "https://voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
            "da317b897f1599795a45a158ad2ff9a2",
            22619L
    ));
    // Step_04 and step_05 return to the step_00 set. The first six scooter steps therefore draw on
    // only two distinct argument sets, in the pattern A, B, B, B, A, A.
    map.put("sketch/scooter/step_04.m4a", new DrawVoiceAsset(
            "sketch/scooter/step_04.m4a",
            "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
            "b530b67722d156a33aa1497bb8d47e61",
            13522L
    ));
    map.put("sketch/scooter/step_05.m4a", new DrawVoiceAsset(
            "sketch/scooter/step_05.m4a",
            "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
            "b530b67722d156a33aa1497bb8d47e61",
            13522L
    ));
    // From step_06 to step_08 each scooter step carries its own argument set, which none of the
    // other keys here reuse.
    map.put("sketch/scooter/step_06.m4a", new DrawVoiceAsset(
            "sketch/scooter/step_06.m4a",
            "https://voice-cdn.example/vod/34db9ba15001834816618786031/gbB4dAhQafwA.m4a",
            "02a4065c40738ed990849fb5e0c71b40",
            22803L
    ));
    map.put("sketch/scooter/step_07.m4a", new DrawVoiceAsset(
            "sketch/scooter/step_07.m4a",
            "https://voice-cdn.example/vod/985ef1845001834816776708305/1djFVwNX8DwA.m4a",
            "b0961bd9b150a558dc93129203cbfc51",
            22851L
    ));
    map.put("sketch/scooter/step_08.m4a", new DrawVoiceAsset(
            "sketch/scooter/step_08.m4a",
            "https://voice-cdn.example/vod/985e77095001834816776707770/PJBzGruE2xgA.m4a",
            "6fb10d310bd0a748602804644b791940",
            22776L
    ));
    // Seahorse sorts after scooter because 'e' follows 'c' at the second character. It has four
    // numbered steps and seven entries.
    map.put("sketch/seahorse/finish.m4a", new DrawVoiceAsset(
            "sketch/seahorse/finish.m4a",
            "https://voice-cdn.example/vod/249a35ea5001834816618097495/tsMDWlLEnEsA.m4a",
            "0dab6e078a066e64568ae5e8fa918b26",
            25530L
    ));
    map.put("sketch/seahorse/intro.m4a", new DrawVoiceAsset(
            "sketch/seahorse/intro.m4a",
            "https://voice-cdn.example/vod/fe1dc89a5001834816614614344/9iyOjhTFfeAA.m4a",
            "4dd2f428fd9e8533f297c7ca45cd8dfa",
            25020L
    ));
    map.put("sketch/seahorse/showcase_00.m4a", new DrawVoiceAsset(
            "sketch/seahorse/showcase_00.m4a",
            "https://voice-cdn.example/vod/2499a4645001834816618096328/4z7InriZNz0A.m4a",
            "08efd21a18441b1d7784db87fcf6baa0",
            31027L
    ));
    // Seahorse step_00 reuses running step_00's arguments, one of the three keys backed by that
    // set.
    map.put("sketch/seahorse/step_00.m4a", new DrawVoiceAsset(
            "sketch/seahorse/step_00.m4a",
            "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a",
            "c01e736086d263a7c3c727cc5916acde",
            14179L
    ));
    // Seahorse step_01 and step_02 each use their own argument set, so only the first and last
    // seahorse steps share data.
    map.put("sketch/seahorse/step_01.m4a", new DrawVoiceAsset(
            "sketch/seahorse/step_01.m4a",
            "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
            "30318cf8b520fb907eed1c3e0f542386",
            13609L
    ));
    map.put("sketch/seahorse/step_02.m4a", new DrawVoiceAsset(
            "sketch/seahorse/step_02.m4a",
            "https://voice-cdn.example/vod/94e748265001834816212764977/Rg082FJtaosA.m4a",
            "52a618a29c9d8f5e76a0a883714fd132",
            22946L
    ));
    // This final put repeats step_00's arguments. As the last call in the method, it is also the
    // last write into the caller's map.
    map.put("sketch/seahorse/step_03.m4a", new DrawVoiceAsset(
            "sketch/seahorse/step_03.m4a",
            "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a",
            "c01e736086d263a7c3c727cc5916acde",
            14179L
    ));
    }

    /**
     * The map parameter is never read or written, so a null, empty or unmodifiable map passes
     * through without an exception. Lookups for labels of the sketch keys above get nothing from
     * this call.
     */
    static void fillLabels(Map<String, String> map) {
        // This part of the catalog adds no labels.
    }
}
