/*
 * Lists every audio file the yugongyishan story needs and returns them as one StoryManifest. The
 * manifest has 58 StoryAudioResource entries. Thirty-three sit under audio/: 8 bgm tracks, 10
 * color clips and 15 sfx. Twenty-five voice clips sit under copy/. Each entry pairs a relative
 * path with a second location string, a 64-character hex string and a long. The catalog holds no
 * state, so the whole list is rebuilt each time buildStoryPack is called.
 */
package com.renriren.story.yugongyishan;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * A holder for one static factory. The class is final and has a private constructor, so it is
 * never subclassed or instantiated. Callers only ever see the StoryManifest it returns.
 */
public final class YuGongAssetCatalog {
    /**
     * No instances are needed, because buildStoryPack reads no fields.
     */
    private YuGongAssetCatalog() {}

    /**
     * Builds a fresh manifest on every call, passing the story id first and then each resource as
     * a further argument. Nothing is cached, so two calls return separate manifest and resource
     * objects with equal contents. To add, remove or rename a sound, edit the argument list here.
     * Each entry's four values must be changed together, since nothing in this method checks that
     * they match each other or the file at the path.
     */
    public static StoryManifest buildStoryPack() {
        // Entries are grouped as bgm, color and sfx under audio/, then voice under copy/. Each
        // group is in alphabetical order by name. The long argument is close to 62,000 for all
        // eight bgm tracks. It runs from 4,190 to 7,802 for color clips, 2,306 to 8,360 for sfx,
        // and 7,035 to 46,510 for voice clips. Keeping the grouping makes a new entry easy to
        // place and a duplicate path easy to spot.
        return new StoryManifest("yugongyishan",
                new StoryAudioResource("audio/yugong_bgm_celebrate.m4a", "https://media.example/vod/02213c465001834826840839714/JBoa5uH6LaYA.m4a", "d8611d36f646d5e67caea8c13c33b4ef7e128be43e83d33936b970c70e41e89b", 62620L),
                new StoryAudioResource("audio/yugong_bgm_draw.m4a", "https://media.example/vod/e4250cf05001834826836891955/xWtqA9lDHywA.m4a", "c2578db3d1f3d88ad1516e61b6bb138e9248d0207abfcaac66d0c6a00e0fd143", 62489L),
                new StoryAudioResource("audio/yugong_bgm_journey.m4a", "https://media.example/vod/6dc9c9565001834826838199895/ahhvcMl2arYA.m4a", "a393aad0ed2971711e04b76b782c162e2c2869fe60a8d971ff561e4e3015ee31", 62526L),
                new StoryAudioResource("audio/yugong_bgm_magic.m4a", "https://media.example/vod/021f7e475001834826840836169/MXmp9V2XP6MA.m4a", "93404eacb206584ac6992a55a78af896d34e94be0c4f3046cf6122064eee5195", 62542L),
                new StoryAudioResource("audio/yugong_bgm_seasons.m4a", "https://media.example/vod/022096c55001834826840838147/fsHak9bA0rgA.m4a", "ff36b84cbe78e643ac064d695b8e3fd182b0d12cf50c517d4ff1be02c609e6b4", 62073L),
                new StoryAudioResource("audio/yugong_bgm_think.m4a", "https://media.example/vod/6f783a215001834826838202763/naS1v5miQXEA.m4a", "931846b9ac59e8bbcca8944469c666f8e8f58dfe8943eee19d3203da0068aadc", 62572L),
                new StoryAudioResource("audio/yugong_bgm_village.m4a", "https://media.example/vod/3bb6251e5001834826834227370/LIwJaBXn7kAA.m4a", "031e1199f6cd025ceb5f35aff4efc2e782170bdb25a8e9247a0609e6d746c6ca", 62403L),
                new StoryAudioResource("audio/yugong_bgm_work.m4a", "https://media.example/vod/20cf880f5001834826837199772/aK8e3PayOTEA.m4a", "f60980473b694b59f57e38389acbc6495d2741d69000dff0dcacde48200e6114", 62366L),
                new StoryAudioResource("audio/yugong_color_blue.m4a", "https://media.example/vod/02202c865001834826840837950/ARxcUaqzhpkA.m4a", "70bbae3b98bb98c91569e8d57acc6b433f130f881999370e40396cbe2b86a02b", 6405L),
                new StoryAudioResource("audio/yugong_color_coral.m4a", "https://media.example/vod/9ed540d65001834826842995788/3qAEFP8moDMA.m4a", "ea25a831f1ff9629028f1d8618b6dc68ff4d75779b0b2e6a93a237da4941fd98", 6233L),
                new StoryAudioResource("audio/yugong_color_cream.m4a", "https://media.example/vod/313a11505001834826844616988/F0L6IWAvvtQA.m4a", "1be75eddf0a634839a86e7f5866fd52c9e56e705bd9366faee390ffb78ff5196", 7080L),
                new StoryAudioResource("audio/yugong_color_gold.m4a", "https://media.example/vod/e4247c6f5001834826836890865/YU2Nu7m8BUsA.m4a", "6e2a92b0006be4433c55412ca2d956b08acd41a08161a58741d91a8bd8fe5cee", 6880L),
                new StoryAudioResource("audio/yugong_color_green.m4a", "https://media.example/vod/3c3a34785001834826841006326/fAG8nqxYk6QA.m4a", "24f6341765d4735a4ab7d9d64e7de5989d7a8714dd898154dd25f5bc11c256f4", 6437L),
                new StoryAudioResource("audio/yugong_color_mint.m4a", "https://media.example/vod/fc95ac2e5001834826833805997/nztVSzjn824A.m4a", "a02f7e9ab18c0589c8c45970e565a8b4204ce7715395dbc6681e71ec503bfd42", 4668L),
                new StoryAudioResource("audio/yugong_color_orange.m4a", "https://media.example/vod/daec283a5001834826843218141/MqPGToxpoD0A.m4a", "d62a90c9bf7a47fef3eedf8d2bb389aef4fe3b55e15d97c3bf0f87b7d2700799", 4190L),
                new StoryAudioResource("audio/yugong_color_pink.m4a", "https://media.example/vod/0a20ad185001834826830324172/lHVqASEc3cIA.m4a", "5af13aadbeba8c4ce1f3ad89bb3e6435008b426f79184948b82e36437b2cef4e", 4345L),
                new StoryAudioResource("audio/yugong_color_purple.m4a", "https://media.example/vod/5cdf62605001834826896125520/A9yMiya5VdsA.m4a", "0a54d35a4f8321e019335ec50bfa4f151800e7ea16cd7b06aac5337a6872518f", 5819L),
                new StoryAudioResource("audio/yugong_color_sky.m4a", "https://media.example/vod/8b14e4c05001834826835332347/WIvdLkyyHysA.m4a", "edb62829a2c8cc7a67fc8050e52a886411d53f97b8e117b26a36491fe6ed4429", 7802L),
                new StoryAudioResource("audio/yugong_sfx_big_stone.m4a", "https://media.example/vod/9d27d1d85001834826832034460/Qtx3aEn3SbIA.m4a", "cffe721114b6e3e6cb52598bf6c74a881a09174c88b63f06acdfe1b193c8151d", 4350L),
                new StoryAudioResource("audio/yugong_sfx_bridge.m4a", "https://media.example/vod/88c30a5d5001834826835238420/dL0hrAQ185kA.m4a", "5d8e6da1254d80aa028c7b2617114aa549be826fdc6512f562de6f24d79dab70", 2950L),
                new StoryAudioResource("audio/yugong_sfx_dig.m4a", "https://media.example/vod/20ceddaa5001834826837198057/F2I5k0YH0k4A.m4a", "84f666a888fe7bcf7348362d9e15ff97bc742961dd171e4c60a1e58748d597b5", 3327L),
                new StoryAudioResource("audio/yugong_sfx_hop.m4a", "https://media.example/vod/c0828efe5001834826894013524/zijA17c29dcA.m4a", "9778336dfeb7fe7e7480a169ecf8e97502f3a0e880bd5edea5ef28f634865e57", 3277L),
                new StoryAudioResource("audio/yugong_sfx_leaf.m4a", "https://media.example/vod/cd6a73b75001834826839994298/UFoYq40yA4wA.m4a", "d3e59149fbb795754d119b77167822ed268396ac662edf49ba5152910e59aefd", 2592L),
                new StoryAudioResource("audio/yugong_sfx_lift.m4a", "https://media.example/vod/594d023c5001834826831406336/RXLkKQGAVLQA.m4a", "f0e45ade09fba882049c261966c51938405eeef6041fd502671fd92120da56f1", 8360L),
                new StoryAudioResource("audio/yugong_sfx_load.m4a", "https://media.example/vod/227cc7395001834826837200092/ozZjcxAlcSEA.m4a", "eec9cbe7bedd54478628e8f303d58779e7da0fcba8046f9cdf7d6c54e507424d", 3547L),
                new StoryAudioResource("audio/yugong_sfx_magic.m4a", "https://media.example/vod/cd68c9225001834826839991100/uO4yhVn9sIsA.m4a", "77e58c374572b083e51d91265d531f6a5683da0226460d21e2959bd6d06b5f04", 7037L),
                new StoryAudioResource("audio/yugong_sfx_paint.m4a", "https://media.example/vod/bce0aeed5001834826839265756/fbKoEJJVjK4A.m4a", "9f0946d352acf8d6b672fa4a8ce450840c3bc41efcc1b55d4f7ad7c085b2d91f", 2655L),
                new StoryAudioResource("audio/yugong_sfx_relay.m4a", "https://media.example/vod/02209a815001834826840838206/BZSOBV39iA8A.m4a", "b0f0005ab30a83250aac35e9cf39c987d8df1c20828376d584ac731cd8cbfb8c", 4235L),
                new StoryAudioResource("audio/yugong_sfx_step.m4a", "https://media.example/vod/eb87ac335001834826843956886/oFCdhz1U36EA.m4a", "6f06c48e60a675ece3d6d2eb597ff2492aee5b3cbfc53da14c5ec2490b7eeaf3", 2819L),
                new StoryAudioResource("audio/yugong_sfx_tap.m4a", "https://media.example/vod/bce2d3065001834826839269403/MCpsrk17aTwA.m4a", "0cfa3f388465fa2eeaa3b65eb941425533976013c2bc1d3e6847b6d485c640e4", 2306L),
                new StoryAudioResource("audio/yugong_sfx_unload.m4a", "https://media.example/vod/bce0b2ec5001834826839265836/aLAasoiq818A.m4a", "e135a0d7e9b304f813b294478e55e13a30b2ff9821c0ac26234a0ad13317c955", 5003L),
                new StoryAudioResource("audio/yugong_sfx_water.m4a", "https://media.example/vod/595bea205001834826831410948/hpF8xXtgBIEA.m4a", "88b3bdf78fd708457b1c7fe28ca4ede85362db5cf3f8ce734059cdf0b0e8d608", 3680L),
                new StoryAudioResource("audio/yugong_sfx_win.m4a", "https://media.example/vod/daec45835001834826843218807/JIM5p6Ozk3sA.m4a", "0411c29ea44483e370869c6116c8bb67f3347296346b0fdbbdbe4c53f103cca0", 7297L),
                new StoryAudioResource("copy/yugong_voice_awaken.m4a", "https://media.example/vod/e424e6825001834826836891041/qpwmYESG0ksA.m4a", "ebc3147e7e0081ee3c2dc362bc2a7065e3d0ad3e379920036e703b5f0afc868e", 17230L),
                new StoryAudioResource("copy/yugong_voice_big_stone.m4a", "https://media.example/vod/6f770c415001834826838200279/DDqImP0dZkEA.m4a", "d1fb26d802c023c4a070dc52c0d4e536d3cf9d21f0f9f01ffb5ddd01fed6a450", 23508L),
                new StoryAudioResource("copy/yugong_voice_celebrate.m4a", "https://media.example/vod/fd1452495001834826833875805/PahI3fHYAjgA.m4a", "abe618cc4ae5ef6dc8e05f79693a092d58554f14a70438ffe3f300fc9c8c377a", 15228L),
                new StoryAudioResource("copy/yugong_voice_coloring.m4a", "https://media.example/vod/3df835c75001834826834315957/1Kt2EdSneTwA.m4a", "eaead4a7f6b982d137db4c7b1558d4122fd710491731d669d6374d019d762f14", 12769L),
                new StoryAudioResource("copy/yugong_voice_detour.m4a", "https://media.example/vod/cd68e2d05001834826839991717/LF94hAekkBkA.m4a", "a5e9fd18d4838b73db289141007364058e014264200bf4f22dc94b3082f35221", 21043L),
                new StoryAudioResource("copy/yugong_voice_detour_done.m4a", "https://media.example/vod/28d5e6595001834825250590047/N0XwK5LEkJIA.m4a", "2b264a387e3ab7db571fc35ded2d202f0c9b18f054fd243be840de0527114798", 12870L),
                new StoryAudioResource("copy/yugong_voice_dig.m4a", "https://media.example/vod/eb9771485001834826843962095/U5HeuOdkPvkA.m4a", "69a19fabe73aac4f54100f2c47c1b17636f0c95884671cf1c7c089bdda506fe4", 17097L),
                new StoryAudioResource("copy/yugong_voice_dig_done.m4a", "https://media.example/vod/fc961e3f5001834826833806333/Ai0hzGIkCa4A.m4a", "fbc0c75e58d68b0150dd48c4411c59d0cb952b50f9c9995871930b88e0e68d4e", 7035L),
                new StoryAudioResource("copy/yugong_voice_end.m4a", "https://media.example/vod/3bc4661a5001834826834230309/whLtISD3KOIA.m4a", "a4ab1f9cdcd385285cf9e549ecfd81c3bbee74697e9c5c080b543f709004af58", 43278L),
                new StoryAudioResource("copy/yugong_voice_gods.m4a", "https://media.example/vod/fc961f095001834826833806397/XFVLBMGCbicA.m4a", "75d7cc48574865887dac377bf464fa8e1a15edc6d3a1d71814d1b2efe023b7a9", 26444L),
                new StoryAudioResource("copy/yugong_voice_intro.m4a", "https://media.example/vod/6f77107e5001834826838200375/mhjNxgYMXfoA.m4a", "898596e35a09e8906dad14faa4002c9b4c8ceff9095d177f96c38d0dec0f88b1", 30888L),
                new StoryAudioResource("copy/yugong_voice_load.m4a", "https://media.example/vod/3c3a457c5001834826841006726/ztjuaKe4yAUA.m4a", "731dc5ca1d509112be383f131fed4e86178c71e6d36ac939d897796f9a3175ec", 12925L),
                new StoryAudioResource("copy/yugong_voice_load_done.m4a", "https://media.example/vod/9d27df045001834826832034796/QAjWpXjxtZkA.m4a", "e850f66c5824199972ab7b63d32aeadb44241cf9e2999f8e25622e372407414c", 16746L),
                new StoryAudioResource("copy/yugong_voice_meeting.m4a", "https://media.example/vod/daec353f5001834826843218461/hDhACOr81ToA.m4a", "8b559a5fd77518a5ac301c46b21519984cf9318b34c3337fbe06c8b338f63fe9", 40985L),
                new StoryAudioResource("copy/yugong_voice_mountain_change.m4a", "https://media.example/vod/f0fe84fe5001834826833316921/ea7I0IwyQ28A.m4a", "3234c493ef161080b90e840aac90dde2e05c9e6559693f8afeb3b11a26e3668c", 9917L),
                new StoryAudioResource("copy/yugong_voice_move.m4a", "https://media.example/vod/9215fb445001834826835635147/jcKnKqT7bXkA.m4a", "dfd6be41da27d1e2d3229a742d1f2c7d21c84244406554f48a329518ec283820", 21592L),
                new StoryAudioResource("copy/yugong_voice_relay.m4a", "https://media.example/vod/227cdbfe5001834826837200556/PFndtVXA4ToA.m4a", "91e2c7f1b61693dc1583b3e2bdf9193482dad42dfe6b4999f54526f934f1a1d4", 12641L),
                new StoryAudioResource("copy/yugong_voice_relay_done.m4a", "https://media.example/vod/931b7ce95001834826842489327/NXlS6wHHVPwA.m4a", "38e3dc290dbcf1368b50ffcf492b5f9f3db83db00559474b637673a571092f3e", 22090L),
                new StoryAudioResource("copy/yugong_voice_reply.m4a", "https://media.example/vod/6f78ba285001834826838203499/iXjJVhG6CY4A.m4a", "794484993ab8fcaaf8818171fdfe07505fecb8f9e7e0522daa8ce43c7cb5e918", 46510L),
                new StoryAudioResource("copy/yugong_voice_return.m4a", "https://media.example/vod/4a0bd1485001834826834870817/Ji3U1FdawF0A.m4a", "5174b65c6d34f3ae7361bb687f29be0f30e613386cad9eb00b25869328c1705a", 23348L),
                new StoryAudioResource("copy/yugong_voice_seasons.m4a", "https://media.example/vod/6208fd395001834826896396976/Ux8BrBB4HNUA.m4a", "4d291ff031e60413c08424e9c73e017371511fbf913ac3aa94c5fa68f1bfeaad", 31987L),
                new StoryAudioResource("copy/yugong_voice_start_work.m4a", "https://media.example/vod/9ed5d5d55001834826842996993/N3wtTfFdorwA.m4a", "7c736dd99ab50d709f7d6077829244f2311f842a23bc796fa63a5ad55da69ac0", 12088L),
                new StoryAudioResource("copy/yugong_voice_travel.m4a", "https://media.example/vod/a8bf80435001834826832524368/ult2zsPQLAYA.m4a", "dae89617cdf5aadfd3faeb0a62a3ce175d7ae441be4fb57c8c805d98a9f06dbe", 35198L),
                new StoryAudioResource("copy/yugong_voice_unload.m4a", "https://media.example/vod/205f25375001834826895848847/MaOdvRaoJS0A.m4a", "ba1f0f0dcf855e9e68d86c84c4afad895ca7c76e42ba028090b3df910421c1a5", 24364L),
                new StoryAudioResource("copy/yugong_voice_wise.m4a", "https://media.example/vod/3df9d2a45001834826834318771/o4VExsTrBBQA.m4a", "c857e00f81786d1bcd82e8f274302bde45263aa13bd8ac7ce3dde76b8787aad2", 21081L));
    }
}
