/*
 * Lists every audio file used by the story with the identifier "duiniutanqin". Each entry pairs a
 * local file path with a remote address, a 64-character hexadecimal string and a long literal. All
 * of these values are written into the code as constants, with nothing read from files, settings
 * or arguments. One static method turns them into a StoryManifest each time it is called. The
 * class has no shared state and needs no setup or particular order of calls before that method is
 * used.
 */
package com.renriren.story.duiniutanqin;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Declared final and given only a private constructor, so the class can be neither subclassed nor
 * instantiated. Its data is reached only through the static buildCatalog. Because the class
 * declares no fields, there is nothing whose value could change between one call and the next.
 */
public final class DuiniuAudioCatalog {
    /**
     * Kept private and empty so that no outside code can build an instance. The class exposes
     * nothing but a static method, so an instance would carry no data and have no use.
     */
    private DuiniuAudioCatalog() {}

    /**
     * Returns a new StoryManifest on every call, built only from literals. It takes no parameters,
     * has no branches and caches nothing, so two calls give two separate objects with the same
     * contents. Two entries, audio/duiniu_sfx_calf.m4a and audio/duiniu_sound_calf.m4a, repeat the
     * same remote address, the same hexadecimal string and the same long value 28342L. Both local
     * paths are therefore filled from one remote file. Changing any of those three values in one
     * entry leaves the other as it is, so the two entries must be edited together if they are to
     * stay identical.
     */
    public static StoryManifest buildCatalog() {
        // The first argument is the story identifier and every later argument is one resource,
        // built from four values in fixed positions: local path, remote address, hexadecimal
        // string, long literal. The resources are counted as 4 bgm, 10 color, 7 qin, 11 sfx and 3
        // sound entries under "audio/", which makes 35, followed by 18 voice entries under
        // "copy/", for 53 in all. They are sorted by local path, so a repeated path would sit next
        // to its twin. The numbered groups run without gaps, from color_0 to color_9 and from
        // qin_0 to qin_6, and every local path and remote address ends in .m4a.
        return new StoryManifest("duiniutanqin",
                new StoryAudioResource("audio/duiniu_bgm_color.m4a", "https://media.example/story-assets/2859f9185001834825250525075/WHTSoAcMbpUA.m4a", "a1a22e7aa345cd99c639f9848c68708bb0409ce28cb42be8e2e8cfd22d61c052", 75437L),
                new StoryAudioResource("audio/duiniu_bgm_concert.m4a", "https://media.example/story-assets/2859f8555001834825250525018/hjlEqAwL0gEA.m4a", "f3bb3015827239df10cc4d9802660180c6b43a6873e3e1227fab8fbe06fc0fab", 75470L),
                new StoryAudioResource("audio/duiniu_bgm_end.m4a", "https://media.example/story-assets/2798230a5001834826837468534/ZvradcoSZ84A.m4a", "742fa36bf1665ae480b9258e8c17eae8778cd887b9b8ab8e8b15062910d98697", 75323L),
                new StoryAudioResource("audio/duiniu_bgm_meadow.m4a", "https://media.example/story-assets/60ba2bc75001834826831768408/2RAUWjAgASkA.m4a", "6d9486574966e7ec3ad294e99418f50182d83398d611b5ea671ed133d026560f", 75474L),
                new StoryAudioResource("audio/duiniu_color_0.m4a", "https://media.example/story-assets/3e53b7c75001834826834367536/GAunrsMmEn8A.m4a", "6cbf8dbecb24a9265fe947f62da48a43048cb1ca75c31650408c326d461903ae", 4796L),
                new StoryAudioResource("audio/duiniu_color_1.m4a", "https://media.example/story-assets/bccbd4075001834826839250639/Qd16ljUeMroA.m4a", "9b2354e3d04c08a6e87c595160a6ac41295088d33f35581b58ed5313873a7115", 6243L),
                new StoryAudioResource("audio/duiniu_color_2.m4a", "https://media.example/story-assets/28c84ee95001834825250588767/8Ya9wVyRakwA.m4a", "2ffc39411fbcd0dc055d6131aaa282c8dd6a299bd7b2983334da37fa420074da", 5368L),
                new StoryAudioResource("audio/duiniu_color_3.m4a", "https://media.example/story-assets/bcbe09e65001834826839248181/tipkb7M2md8A.m4a", "5ac2615be5b1e79d9c1cb0f5fa85830a10b49aafa88af2372591e928848556be", 6292L),
                new StoryAudioResource("audio/duiniu_color_4.m4a", "https://media.example/story-assets/1376683c5001834826830726161/sTppiykqeHsA.m4a", "4f2fbf7e0072123b9c25ca5632fafbffdd643572db04395bb0ef7952a7325037", 7773L),
                new StoryAudioResource("audio/duiniu_color_5.m4a", "https://media.example/story-assets/7f7d39ce5001834826893558482/peJCixwKEogA.m4a", "9f51811d0086feb21fff2fbde00acaeba1a54e9ed5c48346b83514c08d21305f", 6385L),
                new StoryAudioResource("audio/duiniu_color_6.m4a", "https://media.example/story-assets/4a0e76ae5001834826834875296/cK0Pca7W1BIA.m4a", "f5b7a829414767ef15eda92cc5415ec356a773c5950c2f3d4e9b4d59852128fc", 6386L),
                new StoryAudioResource("audio/duiniu_color_7.m4a", "https://media.example/story-assets/3b8fd3c45001834826834203787/GO7f5wSb5akA.m4a", "89120d24f3fbeceaf40631f2d94aa53842b738781534cdc7d8bc955651164884", 7423L),
                new StoryAudioResource("audio/duiniu_color_8.m4a", "https://media.example/story-assets/07a757bd5001834826830204279/RnvtahnnCSQA.m4a", "32ed45d2d639f69f46ab7948b1992bed9cbba50a61211e6fc004f6dd754f93bd", 8405L),
                new StoryAudioResource("audio/duiniu_color_9.m4a", "https://media.example/story-assets/d05563855001834826829223854/F3HuV3PZxaQA.m4a", "250f875d9412fb6a3f9e5a19e6a9a46fccd16f82b138ee38f8f1b6f7c89971f1", 6011L),
                new StoryAudioResource("audio/duiniu_qin_0.m4a", "https://media.example/story-assets/c0720abd5001834826894006134/ruagjZonN5AA.m4a", "21bfd3c9e1a43a2c4642e3140b19af21406021f4d911218fdb883a96df2897fb", 11612L),
                new StoryAudioResource("audio/duiniu_qin_1.m4a", "https://media.example/story-assets/cc9865f15001834826894572695/9Pa8XAESwSAA.m4a", "9b2df867a1659d58a32df46433974d404b949febec8f19e9977037a5eb2217c6", 11620L),
                new StoryAudioResource("audio/duiniu_qin_2.m4a", "https://media.example/story-assets/d055671f5001834826829223902/oXlXA24YRK4A.m4a", "09679a7d96102997b428a1e11d7857bc6d2dd5a76083fa9d4399f53fdb2a4cf9", 11623L),
                new StoryAudioResource("audio/duiniu_qin_3.m4a", "https://media.example/story-assets/d04190195001834826829210315/GFiVTIOuEnsA.m4a", "f5a84a2cbf7fe406afff998368675e8386ddd8577a05e905bb84686b24611cf3", 11536L),
                new StoryAudioResource("audio/duiniu_qin_4.m4a", "https://media.example/story-assets/d3865b4b5001834826894863821/KwfHsrtyxiQA.m4a", "f16bc78ae7defc9e1050680167b01c1e43a2aaebd9413e3893bd633dfce44ee1", 11542L),
                new StoryAudioResource("audio/duiniu_qin_5.m4a", "https://media.example/story-assets/20ba29af5001834826837183887/MRr0uJ4vsKIA.m4a", "15e61a4b3bef5fe986a4c81441c733e04ec4222afb4a92f593b40718b609f337", 11635L),
                new StoryAudioResource("audio/duiniu_qin_6.m4a", "https://media.example/story-assets/1154469a5001834826830650307/8KttJNvn2FwA.m4a", "0d217193fd9da90d81e1428a4b8846c23ee0ee4490b665217074d557de039def", 11628L),
                new StoryAudioResource("audio/duiniu_sfx_awake.m4a", "https://media.example/story-assets/3bb624e15001834826834227355/yNWawjiFkSgA.m4a", "3988d8dc5783ea869db14524e13bc5118d0d87f3087d4f817042abe4adc539f6", 5005L),
                new StoryAudioResource("audio/duiniu_sfx_bubble.m4a", "https://media.example/story-assets/ec8947395001834826833144260/fbLMQj4aDksA.m4a", "16c61ea936a1ca4b7b758627158ff1d2cffa5d687f906f6ee4ad7241abbb3fbc", 2900L),
                new StoryAudioResource("audio/duiniu_sfx_buzz.m4a", "https://media.example/story-assets/7f7d4e2e5001834826893558914/LoaswoAbKNEA.m4a", "a222cae47617d65e13de1be3a50f91651f1b585bc2ea0732823a9fff2a1df394", 11963L),
                new StoryAudioResource("audio/duiniu_sfx_calf.m4a", "https://media.example/story-assets/6dc8242e5001834826838196890/WfeFYkXZHsUA.m4a", "d0216be608a773f4f551c05698bc36261e59c2fc927f436b1b56aa09c883aedf", 28342L),
                new StoryAudioResource("audio/duiniu_sfx_grass.m4a", "https://media.example/story-assets/180b52c05001834826830910089/8vfqXxnycYcA.m4a", "8b901030e8142119c31f75a22c22c2fdcfcddcf663133bb02a1c5266766327f3", 3419L),
                new StoryAudioResource("audio/duiniu_sfx_guitar.m4a", "https://media.example/story-assets/594eac035001834826831409466/Kc7l7aoUCUoA.m4a", "2c726bbf8ccc6ca55e67ccadf37d1f3abe7c5a7c47031effd556f9ce9695e03e", 3143L),
                new StoryAudioResource("audio/duiniu_sfx_paint.m4a", "https://media.example/story-assets/60bab4e85001834826831769381/ApDl5rWWvk4A.m4a", "d8fc4cef68121ccb3784e73a85511c5b0273f4505659d7294a0eb0ec34c9f9fe", 2259L),
                new StoryAudioResource("audio/duiniu_sfx_reward.m4a", "https://media.example/story-assets/d04194e25001834826829210459/BQ7NWAVK7jIA.m4a", "5865aac621dec7c2f84cc07155d65aa84ceb516e2a910314c4edf0467dcb9a5b", 10737L),
                new StoryAudioResource("audio/duiniu_sfx_sparkle.m4a", "https://media.example/story-assets/cd59f72e5001834826839987044/ZPSAvnoqHX4A.m4a", "534cfb82c5309b8184b6f63c2fc841768fca5b3bece4dcba605ba95fdea64886", 5429L),
                new StoryAudioResource("audio/duiniu_sfx_step.m4a", "https://media.example/story-assets/2859fc735001834825250525106/PTDonbul8LcA.m4a", "dd2db09ae44201a8b93947d1ca2d1d6b3bb99445d1f383425864c4e1cd565432", 2209L),
                new StoryAudioResource("audio/duiniu_sfx_wave.m4a", "https://media.example/story-assets/ea57d8225001834826833063737/WNRikn7VNNMA.m4a", "a1cadc1218eddfbaf491d27d57241393c3f1d71b254c55045a03552ea19b88f9", 4146L),
                new StoryAudioResource("audio/duiniu_sound_buzz.m4a", "https://media.example/story-assets/571b03835001834826831324785/vINUO1JmyukA.m4a", "7615b6f2b0bfdaf791e945455abd629cf0dfd5c12f99f0695f0ad28ca165926a", 11865L),
                new StoryAudioResource("audio/duiniu_sound_calf.m4a", "https://media.example/story-assets/6dc8242e5001834826838196890/WfeFYkXZHsUA.m4a", "d0216be608a773f4f551c05698bc36261e59c2fc927f436b1b56aa09c883aedf", 28342L),
                new StoryAudioResource("audio/duiniu_sound_qin.m4a", "https://media.example/story-assets/a91a07255001834826832574635/O0eAQLnYJfMA.m4a", "e92598c8c656751918bf03f9cafd8a5b7887affac4a4ebd0b1767be0f7b60db6", 13061L),
                new StoryAudioResource("copy/duiniu_voice_color.m4a", "https://media.example/story-assets/d04673465001834826829219058/6VADArR3XGwA.m4a", "e39059f256e30352284cafff202c18eac4a9345092706844a0e74b0b063bacef", 10964L),
                new StoryAudioResource("copy/duiniu_voice_complete.m4a", "https://media.example/story-assets/94c481e75001834826835783083/xeH222PlNVQA.m4a", "8bf1d1b9ff58ba36a38997b7316eeb65de2bff8c0cb37c69ff54046cef7f2cf0", 18367L),
                new StoryAudioResource("copy/duiniu_voice_concert.m4a", "https://media.example/story-assets/cc98e4645001834826894573303/kLpBuHSpEGEA.m4a", "a9d09748059caf4fdd321728a638dfd73bc4e210f4bd4def36d66e5899792354", 21533L),
                new StoryAudioResource("copy/duiniu_voice_cow_ignore.m4a", "https://media.example/story-assets/7f8d9fc25001834826893565130/6iznanDJRxUA.m4a", "dc7cddc3d1e63a3d18e4293bd55c826dd1dfbe7d09a214a8f6ef1d826a9dcc99", 16653L),
                new StoryAudioResource("copy/duiniu_voice_cow_walk.m4a", "https://media.example/story-assets/20b887e45001834826837180915/Le2Mt1sRBwEA.m4a", "d58668a1af8b441d2d20b33c75c7abb467d3b4827cf5a4b64a3e9b2c6a568ebf", 23561L),
                new StoryAudioResource("copy/duiniu_voice_discovery.m4a", "https://media.example/story-assets/b27f0bff5001834826832981231/9Mc2mKQhpGkA.m4a", "a10c4e776174481fb0ce1d27b2042902819c1181c35cf256c1c6dba9fb3e53ea", 13719L),
                new StoryAudioResource("copy/duiniu_voice_discovery_more.m4a", "https://media.example/story-assets/bcbe1f105001834826839248677/ePkImryAxjwA.m4a", "14ddefb9b19364b76a6aebb7791354eb9757bfbd5e11e7576bafc7bd813a7ded", 58829L),
                new StoryAudioResource("copy/duiniu_voice_gongming_arrive.m4a", "https://media.example/story-assets/fc962bc55001834826833806690/AEftsOYI7sMA.m4a", "ddaf445d98646ceb34d84dfbd2474478bb4d32d78b0c4ed3e41ba753b34678db", 15420L),
                new StoryAudioResource("copy/duiniu_voice_gongming_qin.m4a", "https://media.example/story-assets/28d7ade75001834825250593877/7I0aeszTzZAA.m4a", "1e24e9f8b0e73b7c363ae136efedfbe460774a50701f8cc4b2f985b103774535", 14366L),
                new StoryAudioResource("copy/duiniu_voice_grass.m4a", "https://media.example/story-assets/20ba98265001834826837184175/D2LAAA6KlyAA.m4a", "13514c68876604e6b61dfb51a80cc094fdec2e15e42a1a83bb8b45b29e0cb19b", 12489L),
                new StoryAudioResource("copy/duiniu_voice_grass_more.m4a", "https://media.example/story-assets/28d7ae255001834825250593893/0vBRs1ghgbwA.m4a", "ab9fc7094861b3710702c33ac4175ac0300f028a3ad8d123fd122df485ee10b8", 7090L),
                new StoryAudioResource("copy/duiniu_voice_intro.m4a", "https://media.example/story-assets/3e54dd4a5001834826834369834/UwKzTKTXJF8A.m4a", "1bd810d32d56cad741c96a3cefaed7403bb16d1a65965b98b35740749a860522", 16472L),
                new StoryAudioResource("copy/duiniu_voice_qin_more.m4a", "https://media.example/story-assets/309b124d5001834825274395886/snMSqlh4ahgA.m4a", "2ef1dcdb9aa035f5ad62b383422a6fb69fa1dc6b8879e9168678999581491e81", 35521L),
                new StoryAudioResource("copy/duiniu_voice_qin_start.m4a", "https://media.example/story-assets/60baa7425001834826831769015/uZvL9W3ifFYA.m4a", "0e3f758914355be16d32f9569fe658aff78c70e2a9deb43c3ff0dca6f285b513", 15799L),
                new StoryAudioResource("copy/duiniu_voice_sound_buzz.m4a", "https://media.example/story-assets/94c48a4a5001834826835783275/gMwGDZROBGYA.m4a", "5f6078a4aecec0850edc791c19ebddb2114efdf6b45b2e76168c83f4d0c47073", 13169L),
                new StoryAudioResource("copy/duiniu_voice_sound_calf_happy.m4a", "https://media.example/story-assets/d85aca2e5001834826836378296/BwaLN2YYatsA.m4a", "11d4385dea00be8200ed3e97136cfd60a658a781772091c8459abaa5ba71227f", 19603L),
                new StoryAudioResource("copy/duiniu_voice_sound_explore.m4a", "https://media.example/story-assets/d85a528f5001834826836377757/aV9e5YwaMdEA.m4a", "8d5aba8d2aa90bf9eaa59fdcb07b505cf2295dcf99e5bf9f817895d607ae1036", 21658L),
                new StoryAudioResource("copy/duiniu_voice_sound_qin.m4a", "https://media.example/story-assets/28c7a4be5001834825250587064/svmk2dxRzkgA.m4a", "2b996bf6292ab3e38777f87ced993930f52c82f5f3e60afbc34a7f983ceb8af4", 13946L)
        );
    }
}
