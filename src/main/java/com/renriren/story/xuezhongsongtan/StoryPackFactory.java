/*
 * Builds the fixed resource manifest for the xuezhongsongtan story: buildPack wraps the story id
 * and a hard-coded table of StoryAudioResource entries in a new StoryManifest. Each entry pairs a
 * local relative path with a remote URL, a hex string and a long value, so this table alone
 * decides which audio files the pack lists. Nothing is read from disk or network, and no state is
 * kept between calls. Every call builds the whole table again from literals, so the result never
 * depends on earlier calls or on call order.
 */
package com.renriren.story.xuezhongsongtan;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Declares no fields and cannot be subclassed, and its only constructor is private, so the static
 * buildPack is its sole entry point. Each call creates a new manifest and new resource objects
 * rather than handing out a shared instance. What a caller does to one returned manifest therefore
 * cannot show up in the result of a later call. The resource values themselves are compile-time
 * string literals and long constants, so a change to the pack's contents is always a change to the
 * source below.
 */
public final class StoryPackFactory {
    /**
     * Private so that the class cannot be instantiated from outside; it serves only as a holder
     * for the static factory method.
     */
    private StoryPackFactory() {}

    /**
     * Returns a newly built manifest on every call, so two calls give objects with equal content
     * but distinct identity. To add, remove or replace a sound, edit the argument list below. A
     * resource needs all four of its values set together: path, URL, hex string and long. The
     * entries reach StoryManifest in exactly the order they are written here. The story id string
     * passed first is fixed and separate from the resource paths, so renaming a file here does not
     * touch the id.
     */
    public static StoryManifest buildPack() {
        // Passes the story id followed by 55 resources. Thirty-two of them sit under audio/: five
        // snow_bgm tracks, ten snow_color clips numbered 0 to 9, sixteen snow_sfx effects and one
        // snow_voice_awaken clip. The other 23 are snow_voice clips under copy/. Within each
        // prefix the paths are in alphabetical order. audio/snow_voice_awaken.m4a and
        // copy/snow_voice_awaken.m4a share a file name but carry different URLs, hex strings and
        // long values. Only the full relative path, not the file name alone, tells those two
        // entries apart. The long values run from 2825 for snow_sfx_step up to 114197 for
        // snow_bgm_snow.
        return new StoryManifest("xuezhongsongtan",
            new StoryAudioResource("audio/snow_bgm_color.m4a", "https://media.story.example/vod/ea573b015001834826833062359/4sDr8YnXLA0A.m4a", "6d559cbc15254e67e37ad817e90a2e23980b7026f2399de4dc6a0de443ffc40b", 112953L),
            new StoryAudioResource("audio/snow_bgm_journey.m4a", "https://media.story.example/vod/0a1fb1d95001834826830322850/AqoBZry0Wx8A.m4a", "74bfb19025c0b0513d9ff305f0b44e6ac2ae5087845c900749318fb931b01114", 113697L),
            new StoryAudioResource("audio/snow_bgm_load.m4a", "https://media.story.example/vod/d16dec2a5001834826836089059/jlJvvEnwoiQA.m4a", "f2e7e7a6e0e7df79d507bcfd5bef944c121276f8375fa540078aa7559b4e826b", 112859L),
            new StoryAudioResource("audio/snow_bgm_snow.m4a", "https://media.story.example/vod/0a1fb2655001834826830322898/5qtGWph9M2QA.m4a", "f84d310041a4ea99b77043f581d6381c9817f77403383d258ba10eecb1ee99bb", 114197L),
            new StoryAudioResource("audio/snow_bgm_warm.m4a", "https://media.story.example/vod/cc986a0e5001834826894572782/6qt8apC8krIA.m4a", "670b97ecd7b941da773f97e89860ea80aca5f689234e53980109cb6e8fd3f870", 113345L),
            new StoryAudioResource("audio/snow_color_0.m4a", "https://media.story.example/vod/bcbd8a695001834826839247491/IdwKxLUQGR4A.m4a", "75c0cf320e8cacb656858bd0f3a26adaa1289bef9061879f380279198d2c8f92", 7165L),
            new StoryAudioResource("audio/snow_color_1.m4a", "https://media.story.example/vod/d9163bc35001834826843189242/AItaakKP3Q8A.m4a", "df02126ca7ce42cd18b3d81424b95a1e386e2be4906a8c558e3eb73e1bed4be4", 6610L),
            new StoryAudioResource("audio/snow_color_2.m4a", "https://media.story.example/vod/f1001dc05001834826833319650/gvOCTLfLTAwA.m4a", "5f8b9ed735e8dcd8873e60107d15cc9d91e4f98d537fa9a1beecc6b969f08f3b", 6481L),
            new StoryAudioResource("audio/snow_color_3.m4a", "https://media.story.example/vod/daeb135a5001834826843216215/HC2as96m7BsA.m4a", "8915e6049456f4da4624585bbb1e86df4c77252d7a233e3f88adca1960d97f23", 6335L),
            new StoryAudioResource("audio/snow_color_4.m4a", "https://media.story.example/vod/9e32f0ac5001834826842906786/Da2JEqZF1TcA.m4a", "f41c815ba024ffa07d59d2557d3d6acc7df53eb7a83d23e40e0a81cf89323b67", 6163L),
            new StoryAudioResource("audio/snow_color_5.m4a", "https://media.story.example/vod/5718ccb85001834826831320607/GSMp93nYSK8A.m4a", "3ab956d9e4974b74ccb8b59866e4a8442e3786ea92ba16ea81a5a7755436f950", 5233L),
            new StoryAudioResource("audio/snow_color_6.m4a", "https://media.story.example/vod/3e092cbb5001834826834323730/g6M01A3e72oA.m4a", "85bb01cae1aa181d0e7be21bcfbc2858d1aa59d61b103e9b470dd220159b9c47", 6173L),
            new StoryAudioResource("audio/snow_color_7.m4a", "https://media.story.example/vod/800433ec5001834826838935347/LXakfJfULYcA.m4a", "e301ac1fe80df73a651ca0e45ebf292d9449b2af850758a73530718d00588c53", 6035L),
            new StoryAudioResource("audio/snow_color_8.m4a", "https://media.story.example/vod/cd59f7cf5001834826839987090/tbDggQF3GCoA.m4a", "20fa93554bae05cba97a0194da0fc6a3cc69ba09fb456de22175049afe39e344", 7136L),
            new StoryAudioResource("audio/snow_color_9.m4a", "https://media.story.example/vod/514816415001834826841911924/5lMu2n03cScA.m4a", "aa9c08bbf790ba17881edf8b80177fc8e6c001d24490b92bdf9bac7fb3c6d112", 3753L),
            new StoryAudioResource("audio/snow_sfx_bell.m4a", "https://media.story.example/vod/9319d7e55001834826842486335/1dZN8du0nGsA.m4a", "5525b6595d9b81e5c2ea286a78fe8df74b0e0d4866c83d4cfbc890028c234855", 14319L),
            new StoryAudioResource("audio/snow_sfx_cloth.m4a", "https://media.story.example/vod/a9197ae25001834826832573642/MqX2TGK7PhcA.m4a", "ded3c1cbad42eb020e295ee2407f51847856d7227f71cd31b7e1c946df5530ea", 4095L),
            new StoryAudioResource("audio/snow_sfx_coal.m4a", "https://media.story.example/vod/92ac2ce45001834826842424396/VOGGPBP43YoA.m4a", "4f9b8f691b783fade6cf4a9e8de331b4427111bd53f3b623b11d73de3daae8e5", 4687L),
            new StoryAudioResource("audio/snow_sfx_donkey.m4a", "https://media.story.example/vod/206e61825001834826895853101/GmWwuJNAhA0A.m4a", "e63e143e111cd4509b0217e102526382e8ef418470c08d776e2a9d13fcf7cf0b", 5985L),
            new StoryAudioResource("audio/snow_sfx_door.m4a", "https://media.story.example/vod/bcbd92f35001834826839247699/w1ThqocY1jwA.m4a", "bc46a704136ef6c99332da782d3bddbc8813cfac638acc9c050aab6332555598", 5749L),
            new StoryAudioResource("audio/snow_sfx_fire.m4a", "https://media.story.example/vod/28c834d85001834825250588120/264KgLPOfN8A.m4a", "8090a0945e5b5922ef04a00e02376e3504a9c18909637b89a753ed352cfe5536", 10683L),
            new StoryAudioResource("audio/snow_sfx_frost.m4a", "https://media.story.example/vod/b270e8945001834826832978984/8auw5MJpAaUA.m4a", "9724cf1a17620a628cf91a59fc30b4daa9306fce379eaeef8f737971a404f8ef", 3942L),
            new StoryAudioResource("audio/snow_sfx_paint.m4a", "https://media.story.example/vod/6093c5a25001834826831744355/kxJyBKWcA0oA.m4a", "eaf6dad6368abb9fa734c155dbb904f34884301039ca2a3742ce91947570d40b", 2928L),
            new StoryAudioResource("audio/snow_sfx_pop.m4a", "https://media.story.example/vod/6093c5a25001834826831744355/kxJyBKWcA0oA.m4a", "eaf6dad6368abb9fa734c155dbb904f34884301039ca2a3742ce91947570d40b", 2928L),
            new StoryAudioResource("audio/snow_sfx_rice.m4a", "https://media.story.example/vod/a917dea45001834826832570872/bxVcsYr96qwA.m4a", "a72c6af85d9608bc43d2115349fb477c850ac9520c2d5818174746cdf73ff3a0", 6214L),
            new StoryAudioResource("audio/snow_sfx_scarf.m4a", "https://media.story.example/vod/9d27c0f85001834826832034073/vH2aK3GfQPsA.m4a", "3df512766305d2a993baf70e0b654253350965238c407905dabd2ea45e72458d", 3649L),
            new StoryAudioResource("audio/snow_sfx_snow.m4a", "https://media.story.example/vod/daecb05b5001834826843219042/swpLiaE8Wd8A.m4a", "bd88d6b5fa50701edac14fc83026e3ebd15491c16926583628ae3ac9502bf339", 3984L),
            new StoryAudioResource("audio/snow_sfx_step.m4a", "https://media.story.example/vod/d16cd2fd5001834826836087021/49kBGqxaEd0A.m4a", "a2d5687f1d2ee154cbaee5d0fe88e06083634e12f03a0ff7e1d8aea4827b5716", 2825L),
            new StoryAudioResource("audio/snow_sfx_success.m4a", "https://media.story.example/vod/94b39ee65001834826835775702/fFD4AqEPDiYA.m4a", "be83befe40ceabb83177edbe2cd896411abe11956cd32f2fd9114b7ee348e78a", 15193L),
            new StoryAudioResource("audio/snow_sfx_wheel.m4a", "https://media.story.example/vod/5ccdcde15001834826896116332/mCg8sZpQQawA.m4a", "97c92050d12a675c8bbc2681d5beb940fe638a974168b340e4a2dbdc6d9d669c", 4259L),
            new StoryAudioResource("audio/snow_sfx_wood.m4a", "https://media.story.example/vod/d3864eb15001834826894863539/G2c0OvyUfg0A.m4a", "e93589ce309aed15adfb3a1fa3a0dd4004dc54b7bb1fe160036c7bd67674b615", 4495L),
            new StoryAudioResource("audio/snow_voice_awaken.m4a", "https://media.story.example/vod/d9164d6a5001834826843189690/vNKwkW3ezB8A.m4a", "03909320200dc7d8b76853b1314c109d173f297f96016c5961e310561f79b746", 73184L),
            new StoryAudioResource("copy/snow_voice_awaken.m4a", "https://media.story.example/vod/51492fa85001834826841913974/hiLxSBmZe2wA.m4a", "679a7d90024ff250ce6fa311b710137af0cc7706c6526f5c18061ba6ae09c2ac", 13102L),
            new StoryAudioResource("copy/snow_voice_coal.m4a", "https://media.story.example/vod/1b69b82c5001834826895603937/NCdvrboANyMA.m4a", "0631ec493c516f34a8c677a90c16bca3402da11f5365daa7ef24fbc2c6880d88", 14689L),
            new StoryAudioResource("copy/snow_voice_coal_warm.m4a", "https://media.story.example/vod/3e53a2a65001834826834367049/sGLAbHUAuEYA.m4a", "a6d5966e58d2e68ade7068c43eb5b333d4aa1a055381f241ab350186c1fa7e03", 13872L),
            new StoryAudioResource("copy/snow_voice_coat.m4a", "https://media.story.example/vod/d055415f5001834826829223047/6SPIyAcVGKQA.m4a", "392a241fa1af83f04630e21902f1f6fbe743a45ee4c985f1721b033e83fc2023", 16211L),
            new StoryAudioResource("copy/snow_voice_coat_warm.m4a", "https://media.story.example/vod/8b158b455001834826835333990/SttuXajzWekA.m4a", "8a873c0595c960da29886d73b379a299675ec5e61ed97cfc80e5bda16add7fac", 20685L),
            new StoryAudioResource("copy/snow_voice_color.m4a", "https://media.story.example/vod/d16cdb605001834826836087213/fRLMhuAFKcYA.m4a", "0f8a1ed8f428c68f0de1e30a5c33c8d39f95967cb2e2d309be34866c70bdbdc2", 11467L),
            new StoryAudioResource("copy/snow_voice_end.m4a", "https://media.story.example/vod/5709729f5001834826831315646/NADE3AvVeXQA.m4a", "31d7c8e9b661191b69d491b46d1e7be45b7cadeba988d2f5689c506b3b582d4e", 29289L),
            new StoryAudioResource("copy/snow_voice_house_one.m4a", "https://media.story.example/vod/d05545375001834826829223111/fLCy5NdRkjMA.m4a", "1a48cff5175ece501f69917a362c656d445f3a60e7654e56b145d51c2a563a16", 18487L),
            new StoryAudioResource("copy/snow_voice_house_three.m4a", "https://media.story.example/vod/28c7acc05001834825250587228/VydJVqimHPUA.m4a", "0ff0b6e37f909320a8d99b3780ea993a08f448d05fe00bcca1f2b8c0bc2ec679", 21411L),
            new StoryAudioResource("copy/snow_voice_house_two.m4a", "https://media.story.example/vod/88c1e0595001834826835236004/da0zGujL7i0A.m4a", "6a79c32678b3500748969f6bc3b7766e996e3d278b74981b064a40b6f399cc03", 20919L),
            new StoryAudioResource("copy/snow_voice_load.m4a", "https://media.story.example/vod/0a1f14385001834826830321436/xhrAh7cmgJAA.m4a", "c5b027d6833a29a65b1acdf3da3b4ef1e5b8d7e2a11bf63fb7c023c30fce1f32", 20377L),
            new StoryAudioResource("copy/snow_voice_order.m4a", "https://media.story.example/vod/cd68d5e75001834826839991402/MWjsi2QJdVIA.m4a", "0ec8577568e03e632edc67a1c24d0cde16b327321743ca6c6cc5f2b459af451b", 23919L),
            new StoryAudioResource("copy/snow_voice_palace.m4a", "https://media.story.example/vod/921731ac5001834826835637837/OWNzOyRyqtgA.m4a", "a50c0a43144f307a629ca849ab81b194e0612bc65c601f43d061d16c332ee27a", 41042L),
            new StoryAudioResource("copy/snow_voice_ready.m4a", "https://media.story.example/vod/025392635001834826840862094/chswYGaaYqQA.m4a", "52765b695aa1986e6fb5be90086d51f10d26510c30b04d6cb800b5d2e31fe264", 8999L),
            new StoryAudioResource("copy/snow_voice_rice.m4a", "https://media.story.example/vod/8b14583e5001834826835331337/tuA8LoaGCeYA.m4a", "0af527228fb7c4431c524b48f920802b85fca52056dda0dbd8bb56b773a1e102", 18778L),
            new StoryAudioResource("copy/snow_voice_rice_pour.m4a", "https://media.story.example/vod/227e749b5001834826837203271/PtWrgMeMhcwA.m4a", "5b9213bada3e8d3efd1f0b2017e28c5102adeae8ea356d86571357bd2916ff34", 17285L),
            new StoryAudioResource("copy/snow_voice_rice_warm.m4a", "https://media.story.example/vod/6dc8b3c95001834826838197911/KWZnjgqXZjgA.m4a", "8f90e3ff3ed22911d0dfcb964280ca66bc28f936b633276c88976bce54924e15", 12757L),
            new StoryAudioResource("copy/snow_voice_road.m4a", "https://media.story.example/vod/02307d825001834826840844129/SGGzAba3Y60A.m4a", "52e238c8708ba8e95c7aa09306d12a644bc9276a22265f835845a754145de45a", 13847L),
            new StoryAudioResource("copy/snow_voice_road_three.m4a", "https://media.story.example/vod/6dc8b42e5001834826838197943/BxFP25NaBisA.m4a", "de52ba09f1ad1bdcd903fb9e18eff4c7fa63069ae9f1e03db65ccf7c2620b56c", 14357L),
            new StoryAudioResource("copy/snow_voice_road_two.m4a", "https://media.story.example/vod/2a0f474f5001834826837584468/OJ1zWDkn5u0A.m4a", "311b7eb64e810103042150e5f48df88314047ae6c2f8300254bdf869932e56f2", 12993L),
            new StoryAudioResource("copy/snow_voice_snow.m4a", "https://media.story.example/vod/5cce55e65001834826896117228/a1req6WSfqMA.m4a", "1956eac2abae04485068e95512bf3bc4540840ef9bea96bbe7441de552bfb6c6", 27511L),
            new StoryAudioResource("copy/snow_voice_snow_clear.m4a", "https://media.story.example/vod/cd68deed5001834826839991642/ZKAABU1dTLUA.m4a", "39171b163467fca329ec426c2626007224d2fadfdb65895f2948aeba375e0e74", 26085L),
            new StoryAudioResource("copy/snow_voice_town.m4a", "https://media.story.example/vod/b27163ab5001834826832979560/LZIQxZiZrzoA.m4a", "e123e17e63560ee0d377c7eb139d0c014302cfb066f9dbf8efaf053dcaec925e", 14714L));
    }
}
