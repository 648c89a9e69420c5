/*
 * Supplies the fixed audio inventory for the shouzhudaitu story as a single StoryManifest built on
 * demand. buildBundle is the only entry point. It pairs the story id with one StoryAudioResource
 * per file, and each resource gives a relative local path, a download URL, a 64-hex-digit digest
 * and a byte length. No state is kept between calls and no call order is needed. All data sits in
 * the literals of the method body, so changing the inventory means editing that body.
 */
package com.renriren.story.shouzhudaitu;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/** shouzhudaitu 故事的音频清单：本地路径、下载地址、SHA-256 与字节数。 */
public final class ShouzhudaituAudioCatalog {
    /**
     * The empty private constructor blocks instantiation. Together with the final class and the
     * static method, callers can only reach the data through
     * ShouzhudaituAudioCatalog.buildBundle().
     */
    private ShouzhudaituAudioCatalog() {
    }

    /**
     * Each call builds a new manifest and new resource objects with new, so repeated calls
     * allocate again rather than reuse one shared instance from this class. The result is never
     * null, because the method only returns a freshly constructed object. Each entry's four fields
     * describe the same file. When a clip is replaced, its digest and byte length must be updated
     * together with the URL, or they will no longer match the bytes at that address.
     */
    public static StoryManifest buildBundle() {
        // The first argument, "shouzhudaitu", is the story id and repeats the package name.
        // Entries are grouped by folder: audio/ holds the bgm, color and sfx clips, and copy/
        // holds the voice clips. Within each group they are sorted by path, a pattern worth
        // keeping when adding files. Each digest has 64 hex characters, and 64 × 4 bits = 256
        // bits, which matches the SHA-256 named in the class comment. Sizes are long literals in
        // bytes: audio/shouzhu_sfx_tap.m4a is the smallest at 2268, and the bgm tracks each fall
        // between 62404 and 62647.
        return new StoryManifest(
                "shouzhudaitu",
                new StoryAudioResource("audio/shouzhu_bgm_celebrate.m4a", "https://vod.example/app-placeholder/28d82dc75001834825250594597/yKNdO4rARmUA.m4a", "eb1947ebb92e3ef78446e2245b0dce021aa14436862cac42b6a83c47b5beb7c5", 62521L),
                new StoryAudioResource("audio/shouzhu_bgm_draw.m4a", "https://vod.example/app-placeholder/180c77d95001834826830912350/MUTaR5nKREUA.m4a", "4f1d13bb63643c542a3d5c324c801e4927b4060fc8e769747743948dcb510e55", 62535L),
                new StoryAudioResource("audio/shouzhu_bgm_evening.m4a", "https://vod.example/app-placeholder/20bab1295001834826837184736/GZhFoaHXPYQA.m4a", "eba2e33e57090ecd1abde26e2924b260b96e3bdea2d7cf35fe4cf759efe5311e", 62505L),
                new StoryAudioResource("audio/shouzhu_bgm_farm.m4a", "https://vod.example/app-placeholder/28c739c05001834825250586814/9W4kSKpYT20A.m4a", "b2f610d7f286beb98f609801473fef2d278dd628dbcc3d02dfe99c61b8caa8aa", 62477L),
                new StoryAudioResource("audio/shouzhu_bgm_mischief.m4a", "https://vod.example/app-placeholder/a9097f475001834826832567194/bUyrsqIN93gA.m4a", "aeeffb9c6dd854e01492143149a513c7f1a7d24024906cf6ae421b819d2dd2e7", 62570L),
                new StoryAudioResource("audio/shouzhu_bgm_sad.m4a", "https://vod.example/app-placeholder/fd254a065001834826833883641/xNyNxbWXL7UA.m4a", "33f874762f948e489d5bd3484bd1759c61c63fc23f2ed3b78406891335ea1ef5", 62404L),
                new StoryAudioResource("audio/shouzhu_bgm_work.m4a", "https://vod.example/app-placeholder/0fd178df5001834826895112911/J5eVZ9Ya3psA.m4a", "cbb93825ac2bedf766f104200f596e39d5dd44c0e27376fca8469bc21f33b480", 62647L),
                new StoryAudioResource("audio/shouzhu_color_butter.m4a", "https://vod.example/app-placeholder/28c6a5c35001834825250585683/YhfmcrNAjH0A.m4a", "bd012453a6a749460c5708bda787753b723ea073a9e67bb4b65b6cd4002aa310", 6737L),
                new StoryAudioResource("audio/shouzhu_color_cream_white.m4a", "https://vod.example/app-placeholder/9ed548d25001834826842995946/bYAy8WJiYR4A.m4a", "cddf517e3dcc4b15bc03ae39c6e0eeab7429e41ceae123fdb8f57eb053fc08e2", 6511L),
                new StoryAudioResource("audio/shouzhu_color_lavender.m4a", "https://vod.example/app-placeholder/3bc724625001834826834235339/9iAg3b4uXGQA.m4a", "b12953154a92134ddabe958993926a1b102f09935b448e14a7a56f51c8a83726", 7147L),
                new StoryAudioResource("audio/shouzhu_color_light_gray.m4a", "https://vod.example/app-placeholder/28c6a5ea5001834825250585699/tVy9JlMgt4MA.m4a", "073c8d7a182feac39cc8427b8caa7ec640c5b357314a6964da459f8aeaf33e72", 6333L),
                new StoryAudioResource("audio/shouzhu_color_milk_tea.m4a", "https://vod.example/app-placeholder/3ee8bb1d5001834826841154264/ESufIOzBt7gA.m4a", "63525e81e31f39b36041a5254d761e3e9fe8f828773227de454e528b66b285a7", 6265L),
                new StoryAudioResource("audio/shouzhu_color_mint.m4a", "https://vod.example/app-placeholder/d16e05cd5001834826836089665/SfMaxBmAYS8A.m4a", "4a04776fffd77d0e82ab8716f39f1f4c2d6b7a580ef09aba3f687995364bab6b", 5779L),
                new StoryAudioResource("audio/shouzhu_color_peach.m4a", "https://vod.example/app-placeholder/595e82385001834826831415080/aGrINcmJmkUA.m4a", "6a6383a216cc5ac15b2856d98a8718f87671bbd4f6596c81447f2ab50d4d9519", 7434L),
                new StoryAudioResource("audio/shouzhu_color_sakura.m4a", "https://vod.example/app-placeholder/d37700f15001834826894858841/i8ylTsxhP10A.m4a", "140581c5d40e27df5c150b4879ef084e8b882cfc3ce2e0b70e872872f5f9fb4c", 7290L),
                new StoryAudioResource("audio/shouzhu_color_sky.m4a", "https://vod.example/app-placeholder/3b8ea8f85001834826834201309/G6AwzL1WOm4A.m4a", "d52b679a20af64485d97b4d751bdb3b739869fceb4fc270afd1f1748b5a3193e", 7728L),
                new StoryAudioResource("audio/shouzhu_color_snow_white.m4a", "https://vod.example/app-placeholder/28587a835001834825250522998/1qgEz0igHPwA.m4a", "a88c76ab34ed21c585e4ecaa95ae360acf696919305ee84fa869ec7a00b3273f", 4787L),
                new StoryAudioResource("audio/shouzhu_sfx_acorn.m4a", "https://vod.example/app-placeholder/96e49f095001834826835855904/ZQbAVZrjdnsA.m4a", "ff9386060c3df34fc2d0e8e639698ae119a39b8ee8115e410bca3617f1e49b0e", 3397L),
                new StoryAudioResource("audio/shouzhu_sfx_boing.m4a", "https://vod.example/app-placeholder/ec872e7e5001834826833140809/111mjHuB7f8A.m4a", "18175c62ada667c11bd8a19bcb645a5ce3fb9fcbb8ad4c1cba6d0855c69eab66", 4017L),
                new StoryAudioResource("audio/shouzhu_sfx_bonk.m4a", "https://vod.example/app-placeholder/88c39b855001834826835239562/rEm9J31gRucA.m4a", "c352bdfa620d0f51d2bdc535a7d161c48a3c94ae6c7e5c5b377f4226c44172e0", 4170L),
                new StoryAudioResource("audio/shouzhu_sfx_bounce.m4a", "https://vod.example/app-placeholder/ea47607d5001834826833056631/pQuBLbapJIMA.m4a", "a875f1d673c7144c69b2381136c6962fd7ae1b574962a2b645c13701734ecb85", 3329L),
                new StoryAudioResource("audio/shouzhu_sfx_discover.m4a", "https://vod.example/app-placeholder/7f7db46b5001834826893559028/Bh2eQlFhUQEA.m4a", "208ff59b46a2784c6939a7477c50841fa52aac68c8371729c67df9760dc15fe3", 4676L),
                new StoryAudioResource("audio/shouzhu_sfx_frog.m4a", "https://vod.example/app-placeholder/20cf838e5001834826837199654/NtMOsaItAmoA.m4a", "44e465e3047c3f3580b64555acd9ccdceae3768cc0717f7ef44f9a3026f9502b", 3812L),
                new StoryAudioResource("audio/shouzhu_sfx_giggle.m4a", "https://vod.example/app-placeholder/0a1f901b5001834826830322078/Hy0g1xNH5dwA.m4a", "39984811c45dd9af709495960d60fd2c09109273a9da186610d6d7063e506697", 5139L),
                new StoryAudioResource("audio/shouzhu_sfx_grow.m4a", "https://vod.example/app-placeholder/c59b14685001834826894276442/40OHCfr13B8A.m4a", "893031186f00972bdffc261375574310af65c86ed6b3229dc50482c7384f9719", 6224L),
                new StoryAudioResource("audio/shouzhu_sfx_hoe.m4a", "https://vod.example/app-placeholder/ea47dc5f5001834826833057272/qsv5RyqsaLEA.m4a", "57a8f0e36d166fbecb09963319f7de332531d8310d74ee62dfb17fac971eb499", 3969L),
                new StoryAudioResource("audio/shouzhu_sfx_paint.m4a", "https://vod.example/app-placeholder/96f469015001834826835861260/YElpftAII5UA.m4a", "432156429641a526b0b6fe870d0ca1bfa2da371ae90b5b8c7a3e434d1c033716", 3077L),
                new StoryAudioResource("audio/shouzhu_sfx_sun.m4a", "https://vod.example/app-placeholder/9ed5b3af5001834826842996186/iBrbq7kPexQA.m4a", "85bfe829607ea766bf916d21ab38b3bf8301eed1d84423fa2a3b9daf2c463b15", 5748L),
                new StoryAudioResource("audio/shouzhu_sfx_tap.m4a", "https://vod.example/app-placeholder/9d2741385001834826832033362/aWsnSkkT7ccA.m4a", "060af3302ed91002bdbd97631ff77430d5f6c2c2d815ef2c873cb11de07e980b", 2268L),
                new StoryAudioResource("audio/shouzhu_sfx_turtle.m4a", "https://vod.example/app-placeholder/fc97d0665001834826833809652/Y99aYuJ3bfEA.m4a", "5f6ebb84066e6e8b98847e67cdf57d920ad26786fdd585e81ee4087fc64872d2", 4511L),
                new StoryAudioResource("audio/shouzhu_sfx_water.m4a", "https://vod.example/app-placeholder/3e54c0265001834826834369182/7mfzsgQ2mygA.m4a", "3a9939bbeb6a210c0e00928cc028aa253661f32f3dd3764ead4e55615c1c44d4", 6826L),
                new StoryAudioResource("audio/shouzhu_sfx_weed.m4a", "https://vod.example/app-placeholder/9d2744f95001834826832033426/a4QJhsZb3DUA.m4a", "3bc80b42da8661f5ab9abb115c778d45e979d35d60bbb017a7f0ad0f3ea2acea", 3558L),
                new StoryAudioResource("audio/shouzhu_sfx_win.m4a", "https://vod.example/app-placeholder/fc97d4275001834826833809716/qeeRYc0U43kA.m4a", "bf276893962261cb74bb255921ca3746169e80234e33ae9a3fa7cc9f4bc169f4", 8165L),
                new StoryAudioResource("audio/shouzhu_sfx_wind.m4a", "https://vod.example/app-placeholder/28c6ae255001834825250585874/hzjuzX4dqewA.m4a", "7586223c5281e831a5651909037b09274702a209b45f4f0b79bd913a95d5628e", 6841L),
                new StoryAudioResource("copy/shouzhu_voice_abandoned.m4a", "https://vod.example/app-placeholder/4b43adda5001834827002842762/Q9EBdxvaYjQA.m4a", "929927e738d95adf60e1058b8e651dd46a0aa558241c511ce4cfb6d590d26e8f", 61829L),
                new StoryAudioResource("copy/shouzhu_voice_accident.m4a", "https://vod.example/app-placeholder/ec879d985001834826833141145/iABXWSQ0aj4A.m4a", "6d2a7d43288679e85f77c70085cf25d5414370e4a930a4de877334d0eb0e5fa0", 26009L),
                new StoryAudioResource("copy/shouzhu_voice_acorn.m4a", "https://vod.example/app-placeholder/2857e4b65001834825250521725/AqY6feXBt0EA.m4a", "d9c9c0e2d0900efa888d1a1be47f83d5b49893e9166f9f5600a36c3a460c9855", 16064L),
                new StoryAudioResource("copy/shouzhu_voice_awaken.m4a", "https://vod.example/app-placeholder/453ef4485001834826834653827/McjhpFYWAjcA.m4a", "9101d147c7c70eac5d03e8945ed8ef84fa7ce7903cc2a908ecb67e21e3b2e434", 11473L),
                new StoryAudioResource("copy/shouzhu_voice_coloring.m4a", "https://vod.example/app-placeholder/28c73a255001834825250586846/TMnkvTSp2FAA.m4a", "a2fd9706eef821c80a1e488a678ca213056dfa90fdf172ff1e38e7a7c62dd953", 14074L),
                new StoryAudioResource("copy/shouzhu_voice_end.m4a", "https://vod.example/app-placeholder/29b5fa495001834826837536924/P87Gqd27xMoA.m4a", "896c40b820904c47e6395e95013ffe700684aa32833a24af2f22b0c78a1b1613", 29934L),
                new StoryAudioResource("copy/shouzhu_voice_field.m4a", "https://vod.example/app-placeholder/453ef8ac5001834826834653939/whLK9R7bE6IA.m4a", "705c73e2d9be60278b74367854fbf530aaf70875b7609d7608bb07477d4f0ba3", 25234L),
                new StoryAudioResource("copy/shouzhu_voice_find_hoe.m4a", "https://vod.example/app-placeholder/92268c005001834826835642811/l77dJPQqbgQA.m4a", "771bc50bc97d533a1b57062265123fac6dbe8fbf13ae4cff4888169c8729d300", 28191L),
                new StoryAudioResource("copy/shouzhu_voice_frog.m4a", "https://vod.example/app-placeholder/3e54c84b5001834826834369358/QBtpxCVbTYsA.m4a", "c365f38434b4b0beb5a5a603a03ff1588ae87749992223ee91a34fc7cc7ddb04", 22125L),
                new StoryAudioResource("copy/shouzhu_voice_hoe_found.m4a", "https://vod.example/app-placeholder/02530d595001834826840861202/ZkBrPFEFKfYA.m4a", "ab4f70c9e52db33fe4ba9cce8565a29de458585c4307e8cb341ab2d800a84c2c", 12144L),
                new StoryAudioResource("copy/shouzhu_voice_luck.m4a", "https://vod.example/app-placeholder/6f78251f5001834826838202284/zHBpdj1NCMkA.m4a", "f8f397c545be9886a5b27dde79e59d41b68a0199908a99976d2d028556d5860a", 47773L),
                new StoryAudioResource("copy/shouzhu_voice_rabbit_play.m4a", "https://vod.example/app-placeholder/28c7b9835001834825250587528/HYIx82c5ikEA.m4a", "338a4c0b17372d96d814eb49bb314f568461f327ce7b1544176e205d42d76502", 24998L),
                new StoryAudioResource("copy/shouzhu_voice_rabbit_return.m4a", "https://vod.example/app-placeholder/5139b2805001834826841908134/NFKR6fRyjHwA.m4a", "2df635b68770f0d1a34c5af972707d14f0676f5ee2dbb140a96f4a43bd6f1bb9", 23214L),
                new StoryAudioResource("copy/shouzhu_voice_recover.m4a", "https://vod.example/app-placeholder/7ff462575001834826838929859/v3Jgg3j2qGAA.m4a", "56a4be66db7664c4f01bf778bbaf0bc070a9879f706ac4a74589d6850fa297e7", 13831L),
                new StoryAudioResource("copy/shouzhu_voice_sunset_one.m4a", "https://vod.example/app-placeholder/3e63011d5001834826834372116/kaHsctbJrEUA.m4a", "e68e5aa1504ca7a8298fbeec27a8abb6bec631fd365de5dbe72d350cea3a53a4", 20547L),
                new StoryAudioResource("copy/shouzhu_voice_sunset_two.m4a", "https://vod.example/app-placeholder/9213d2a05001834826835631372/jcnk4FICRJYA.m4a", "ac2eff19778ae0e0b449cda18be16e5cbc6d25c7b6a40c77273794677048f1fc", 33783L),
                new StoryAudioResource("copy/shouzhu_voice_till.m4a", "https://vod.example/app-placeholder/0fd27d035001834826895114463/256kFUBkFVkA.m4a", "f1c4f595d1676877b4b69acfcc20fb3400a77ca8d54552498808dd6b846adffd", 22265L),
                new StoryAudioResource("copy/shouzhu_voice_till_done.m4a", "https://vod.example/app-placeholder/3bb73d805001834826834229343/PNQYkeeoWvsA.m4a", "2add821cad3f10614dab005b15d2923ac18beb47cf8ac8b29b5dde77c3ad2981", 12570L),
                new StoryAudioResource("copy/shouzhu_voice_turtle.m4a", "https://vod.example/app-placeholder/29ff53c95001834826837578180/MbyViSB79sUA.m4a", "d2e678c8e2a3b105591cb964d0fec935a7cc8c80775b22aa67ead6de078b491a", 11703L),
                new StoryAudioResource("copy/shouzhu_voice_wait_one.m4a", "https://vod.example/app-placeholder/453dc2a55001834826834651277/X8t8R8GlGAkA.m4a", "f0e351481a5e43c6f167392fec4dffa9f4cf1f786ceb34f28a1e89d99cfacb45", 30406L),
                new StoryAudioResource("copy/shouzhu_voice_wait_three.m4a", "https://vod.example/app-placeholder/7ff3bc8d5001834826838928265/DaxsAKJyyuYA.m4a", "ea74d0c5d91e8ea1aebd9e03d1b8eed15f0e8f036f040e125519f2f94b401aea", 19581L),
                new StoryAudioResource("copy/shouzhu_voice_wait_two.m4a", "https://vod.example/app-placeholder/6eb433c55001834826926990512/m4Wlhnv5GhoA.m4a", "8006ead2ab1b784413cd7aa2c2512fcaf00bcc8f70c6d9010c459a6543be7347", 30171L),
                new StoryAudioResource("copy/shouzhu_voice_water.m4a", "https://vod.example/app-placeholder/6f78ac3c5001834826838203109/lRUuUU7SUBAA.m4a", "d7b0649b29c21806dd69f68b72a6f7578df27e065ca25e90525d39cf1b97ac6f", 24029L),
                new StoryAudioResource("copy/shouzhu_voice_water_done.m4a", "https://vod.example/app-placeholder/fd25c9e65001834826833884361/CnEiTI5hPrkA.m4a", "eaf3928922fdf598918b4fd91b73ac438b38b681b97eca1d812a300bef9b00f5", 20314L),
                new StoryAudioResource("copy/shouzhu_voice_weeds.m4a", "https://vod.example/app-placeholder/6f782d825001834826838202476/3yt0fHhQovgA.m4a", "a339b093007414dd5090c435ac4b7964f3d9c4e856f691f4cf049d98bd996e0d", 20310L),
                new StoryAudioResource("copy/shouzhu_voice_weeds_done.m4a", "https://vod.example/app-placeholder/28c6b1815001834825250585906/NiEXNqG8daMA.m4a", "3d7cca7bcb7c7dbf04c1cc1767972a2c214a0a11dfed7049215de91e42f3ee0d", 8790L)
        );
    }
}
