/*
 * Builds the fixed list of audio resources for the wangyangbulao story and wraps it in a
 * StoryManifest under that story key. buildManifest is the only public entry point. It passes
 * every row through one of two private helpers, bgm or sfx, and both turn a local path, a remote
 * address, a duration and a hash into a StoryAudioResource. The class keeps no state, so each call
 * builds a new manifest with new resource objects. By path the rows fall into five bgm tracks, ten
 * numbered color cues, fourteen effect sounds and twenty-six voice lines, which makes 55 entries.
 */
package com.renriren.story.wangyangbulao;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Holds only static members, and the final modifier together with the private constructor means it
 * is used without creating an instance.
 */
public final class WangYangAssetCatalog {
    /**
     * Private so that no instance can be made; callers reach the data only through the static
     * buildManifest.
     */
    private WangYangAssetCatalog() {}

    /**
     * Each row lists its values in the same order: local path, remote URL, duration in the unit
     * named by the helper's durationMs parameter, then the hex SHA-256 digest. The helper moves
     * the digest ahead of the duration before the constructor runs. For example, the first row's
     * 105624 arrives as the constructor's fourth argument, right after its 64-character digest
     * string. A new row must follow this same order, or the duration and the digest land in the
     * wrong slots.
     */
    public static StoryManifest buildManifest() {
        // The story key comes first and the resources follow in the order written: the bgm rows,
        // then the numbered color rows, the effect rows, and last the voice rows. The voice rows
        // have local paths under copy/ where all the others use audio/. Durations run from 2020
        // for the tap effect to 106448 for the repair track. If durationMs is in milliseconds as
        // its name says, 105624 is about 105.6 seconds. The color cues are numbered 0 to 9 in
        // their paths, so any code that builds those names from an index expects exactly ten.
        return new StoryManifest("wangyangbulao",
            bgm("audio/wangyang_bgm_happy.m4a", "https://vod.example/story/DKQay5kEL2wA.m4a", 105624, "224bbb8119172f7826c351f844345c8dc8bcca08d55a1a83286930ba93d3c725"),
            bgm("audio/wangyang_bgm_night.m4a", "https://vod.example/story/aoEF3S0uYM0A.m4a", 105614, "c7eebbd5d81be2ed159d136af51754e73aa72298548d0014c1988e63bbcbf099"),
            bgm("audio/wangyang_bgm_paint.m4a", "https://vod.example/story/qPKX09HWTd4A.m4a", 104430, "9405c7a6b68a82b6271b945112433cc9f8dbdbd5d7b095dec3e4733d10da2b36"),
            bgm("audio/wangyang_bgm_pasture.m4a", "https://vod.example/story/mhF8diM85dcA.m4a", 105501, "7b0903c7b6858446e7c19a1ca5010018efeb04f73577277d0dd333020cbec92c"),
            bgm("audio/wangyang_bgm_repair.m4a", "https://vod.example/story/pMkp53OJHkgA.m4a", 106448, "be3bfa5bd2b7a59f3c95e33dc6ade0267d3e2fd1fb67bf43842c7f2de32f829b"),

            sfx("audio/wangyang_color_0.m4a", "https://vod.example/story/2p9iKf3mXpMA.m4a", 7580, "5a2ec0aa5c0b814f1f7599ae3a25c0da52998f9cbc48ceffec55ea5ebf0346e3"),
            sfx("audio/wangyang_color_1.m4a", "https://vod.example/story/lxYksimo5VAA.m4a", 6860, "c419a0ca0f279faf95932669cac021fac16b9166d380e0c450a4c6e2a2652f32"),
            sfx("audio/wangyang_color_2.m4a", "https://vod.example/story/QZLH7SkaVGQA.m4a", 6159, "f96841287e057389c51ea6deca66ace1fd4d6c3cce630b9a1e3b56d002403a28"),
            sfx("audio/wangyang_color_3.m4a", "https://vod.example/story/bSeBTK99OSAA.m4a", 7217, "b091ee77e54c5cbeed3363a981b2e30c03b187313670884b1480f80fa9589196"),
            sfx("audio/wangyang_color_4.m4a", "https://vod.example/story/2JfK7jzKOPUA.m4a", 6395, "0f09ffb3fdb48a964739be19408e21f2a9542fae04d65e24e28e73391355207f"),
            sfx("audio/wangyang_color_5.m4a", "https://vod.example/story/jMZeE5ekCgAA.m4a", 8082, "f79cca4440f26b9ae5710e29de0f2f23eb69633af30d9409bee39dc298fc9445"),
            sfx("audio/wangyang_color_6.m4a", "https://vod.example/story/jImfPdwrFaMA.m4a", 8138, "1525e404efa387136b1ee74219ebd140620dbcd95406cd1c4d9dda53744181d7"),
            sfx("audio/wangyang_color_7.m4a", "https://vod.example/story/j0NhOOMtvVYA.m4a", 6219, "4beb762416c245663257a536be7b915fbbb9968b244c338d2bc0007c710aa26e"),
            sfx("audio/wangyang_color_8.m4a", "https://vod.example/story/SpfmOGIEsLcA.m4a", 6859, "eaa3071b97faa47c6042bb8e1a20e1a6ff8fc1c13f3ba895771169fc198d7a44"),
            sfx("audio/wangyang_color_9.m4a", "https://vod.example/story/V14mjTdRUwsA.m4a", 6420, "d6e3bfe1953bcbe96d704875d17548ce46c147e92bfaee1b2e9a0d491e06eeb0"),

            sfx("audio/wangyang_sfx_bell.m4a", "https://vod.example/story/llTUBlAfPhwA.m4a", 5093, "aa77c07b6b673cd7c05eccfc4a7928ea744a1dc74b6a065febea6cdf5c6dab86"),
            sfx("audio/wangyang_sfx_creak.m4a", "https://vod.example/story/9ARLBWqc9JAA.m4a", 4689, "928bf4b09e29c2945394e02a00bb92834a4ffd3b0f8789486c694034f91fc3d0"),
            sfx("audio/wangyang_sfx_discover.m4a", "https://vod.example/story/71Z2zABaiL4A.m4a", 5405, "69f8ce90a5f08565ddd33e582419132a071da565ef33b4ac3f6d27da35e994ae"),
            sfx("audio/wangyang_sfx_night.m4a", "https://vod.example/story/7FfdigejUYkA.m4a", 5546, "05d78466a427a087b38f4830f1d4dc5ef7bf4d6caeacdf7cb0313fd349a523ff"),
            sfx("audio/wangyang_sfx_paint.m4a", "https://vod.example/story/MUtT2wy3g2cA.m4a", 2654, "12dbba59024f67b92c8d4a2fea68f94741dd00b353d41847f56648870d0e4cbd"),
            sfx("audio/wangyang_sfx_rope.m4a", "https://vod.example/story/7SFFcur7IZgA.m4a", 4008, "f25e15f1e8062c4c2124843fd655f889e60db57fd881cc2b95cdfad05bed1f15"),
            sfx("audio/wangyang_sfx_sheep.m4a", "https://vod.example/story/Q8Ol5XzDTCQA.m4a", 4101, "d472d6265fa5f3d9a4660923349fe3e98c9e0a7ea5fabf3cb992def03d06ab8c"),
            sfx("audio/wangyang_sfx_snap.m4a", "https://vod.example/story/IsqQIzJfgx8A.m4a", 3758, "b5571d789672173d9fac2aaa46f055b6265b8c5f9b5fb3005b3370e39c752463"),
            sfx("audio/wangyang_sfx_solid.m4a", "https://vod.example/story/RjChvIYLhpsA.m4a", 4919, "43b212f2b53f734f19d430c571fe814ada56457e3a4c471f4375407d01a75ffe"),
            sfx("audio/wangyang_sfx_tap.m4a", "https://vod.example/story/7tYWJN8XRTIA.m4a", 2020, "5dcf0a5e36d76ebbe5649fbe5aea98998905ecf9ac7101ceade041fa4cd5c5af"),
            sfx("audio/wangyang_sfx_walk.m4a", "https://vod.example/story/OhKkCtBo7ZYA.m4a", 2709, "1e8cff22f53dbf1ad09e0a166240d3ad9902382befe3c920ccff724811b6334a"),
            sfx("audio/wangyang_sfx_win.m4a", "https://vod.example/story/TbaL4AS0864A.m4a", 10369, "6279255a7c25ab27a17cc97410e9d5c4682d1266419a5ab0b71a2e302d8a1a10"),
            sfx("audio/wangyang_sfx_wolf.m4a", "https://vod.example/story/aSHB9Ts0DakA.m4a", 3587, "54769ff40a97678de2de9d33c55b04bd3c5faf742c34175a0250e2808cedc7b5"),
            sfx("audio/wangyang_sfx_wood.m4a", "https://vod.example/story/shucK7ROXroA.m4a", 2408, "2ddfe74f00bcf69eeac5f866153e32e8bdf0628d950df707c7d5b19802c2d05c"),

            sfx("copy/wangyang_voice_advice.m4a", "https://vod.example/story/JIFDRXAOIaoA.m4a", 18011, "35589e10064a448744f1f2cb44a5e4cb2aab25975ee285b8d946c39123194be8"),
            sfx("copy/wangyang_voice_celebrate.m4a", "https://vod.example/story/2Nt7gwEUcuUA.m4a", 18689, "2ec9f28f1e3af9fd8a85da1011c5d06988066574f8f9fe3b68ad80c3ab18ea7c"),
            sfx("copy/wangyang_voice_coloring.m4a", "https://vod.example/story/aX5SvjZfuxYA.m4a", 14597, "868dfd42e12f10a2198cfe499ae825e426bf5cb55531a3cbe1354d9c219b78ac"),
            sfx("copy/wangyang_voice_decide.m4a", "https://vod.example/story/07cjKRPTAtAA.m4a", 19558, "e0f5be9b2f7d234861d88a6c7e4e3c3de2ae635813a2475fc9992e54e5f7ebf3"),
            sfx("copy/wangyang_voice_end.m4a", "https://vod.example/story/LGV63qJlF9EA.m4a", 23985, "6018a780ec5ab53444c42a38504389ca2714f19e549e326631c8fd7a912024fc"),
            sfx("copy/wangyang_voice_find_hole.m4a", "https://vod.example/story/vflPCA3zb3oA.m4a", 25698, "6b606ac41786006a11e3ca11fd18594b33f429021dafd77201c5796df385ae3c"),
            sfx("copy/wangyang_voice_herd.m4a", "https://vod.example/story/2LPCmHckZgsA.m4a", 16398, "ff4bf1496f73ecf0158c1f9c388a89021cce729268a82d71d1d02a3e6cbaf61e"),
            sfx("copy/wangyang_voice_herd_safe.m4a", "https://vod.example/story/NxyO3q1Ub1UA.m4a", 15382, "6020ac8ceb03c583d31e1c856fb7a5347e930c1d64a27fc56a667c98368d327f"),
            sfx("copy/wangyang_voice_hole_found.m4a", "https://vod.example/story/XZ583Yjh1vwA.m4a", 15061, "462d21f013ba405a0749a71c5ffa9e84acc983659300db5a1cd974270b2dde38"),
            sfx("copy/wangyang_voice_intro.m4a", "https://vod.example/story/MlYXPciLWQEA.m4a", 23932, "8fa28086bc32e7cac5ea41e7f7d462fcce975ee2109ab6445208ffe3952e6a12"),
            sfx("copy/wangyang_voice_loose.m4a", "https://vod.example/story/VtgxvOMXazkA.m4a", 12749, "264115b606d621a64facf597111ebc437a3ad5baca308aa19f6b7f141e41b2ce"),
            sfx("copy/wangyang_voice_morning_one.m4a", "https://vod.example/story/EZOQqs741WcA.m4a", 33380, "3ebfcd834071ade16ac5292c31d7d3ee95f47eb5cf7e7f1668e9a5641c823d61"),
            sfx("copy/wangyang_voice_morning_two.m4a", "https://vod.example/story/DuDixAMIuHgA.m4a", 21837, "7cae414d048cb27f6ff8347f874077c5e103a20d922518c0aba9b2a5802fb801"),
            sfx("copy/wangyang_voice_place_plank.m4a", "https://vod.example/story/iCOehJCDvAkA.m4a", 16592, "7bf3c7de5048681b0ec3b39877a9d1adec7375ecf3e5b8260ec6a3b392a2ce8b"),
            sfx("copy/wangyang_voice_planks_done.m4a", "https://vod.example/story/DL1Wmpi4Y3cA.m4a", 20405, "6331ccd7199870b7edfde4a177dbcae686f78a2605b86ba85f43100245f82cd1"),
            sfx("copy/wangyang_voice_refuse.m4a", "https://vod.example/story/PnZe8K7govAA.m4a", 16067, "faf42c3bdb383b096188a4345a513225562bbcb1021364fd4b9289b0576408ab"),
            sfx("copy/wangyang_voice_reinforce.m4a", "https://vod.example/story/aDIimHJjRJcA.m4a", 9615, "babc2c8412480d5ab7aa6e57bf436611b74fee947562e3493a987018d23b405f"),
            sfx("copy/wangyang_voice_rope_done.m4a", "https://vod.example/story/iHgDDjTpyQcA.m4a", 17832, "87000769a5e86a18af35a5a05ab4d3bf07cc9a571b319f636837fb914899a158"),
            sfx("copy/wangyang_voice_safe_morning.m4a", "https://vod.example/story/ExESFNP9Qa8A.m4a", 24220, "76b1d32da5db71e4f81d23be80c4a7a4d96e0d84cad1a42d6f0ab6ca7047bdc6"),
            sfx("copy/wangyang_voice_safe_night.m4a", "https://vod.example/story/jWeCZApr5ZgA.m4a", 29571, "6806933c4748614b4a1b6fd141c07dc794a379a3f97d0361c4bcbf09c9dc224b"),
            sfx("copy/wangyang_voice_second_night.m4a", "https://vod.example/story/A1Zs4M6MluMA.m4a", 19307, "c184c18197e119d6190eb15d5ba62617e52a9d601c185f04a65dc6573ccc78c7"),
            sfx("copy/wangyang_voice_sleep_one.m4a", "https://vod.example/story/dgFNAhXiBj0A.m4a", 20940, "a6f37816b5b2200134decd7ac98c07496c4ed5c4c064a7d691451fe794046285"),
            sfx("copy/wangyang_voice_test_done.m4a", "https://vod.example/story/b0j9oUp4RIgA.m4a", 11841, "4cebe893d9f060e1567cbce38662b4b4b33cf36fbec0565b1234d2b2123aed68"),
            sfx("copy/wangyang_voice_test_one.m4a", "https://vod.example/story/TvaG06wkOkEA.m4a", 13533, "94d1c1406153ee559cd6175f13d0403961fec1ff2cf8328d41d263a550f6613a"),
            sfx("copy/wangyang_voice_test_two.m4a", "https://vod.example/story/EPrM0zw6OA0A.m4a", 13532, "5a6d187fa58fa4852f3682db21aa27121c98246f8933f90574719e5d77aeaad3"),
            sfx("copy/wangyang_voice_tie_rope.m4a", "https://vod.example/story/bc0sWugbBhsA.m4a", 14769, "fb959017f2484ffad212b1350d66171ea9a06c363a524b950b34230b12a8f96a"));
    }

    /**
     * Swaps the last two values. Callers give the duration before the digest, but
     * StoryAudioResource receives the digest third and the duration fourth. No value is checked or
     * changed here, so a wrong path, a wrong hash or a negative duration goes into the resource as
     * given.
     */
    private static StoryAudioResource sfx(String localPath, String url, long durationMs, String sha256) {
        // Builds a new resource on each call, so two manifests never share resource instances from
        // this class.
        return new StoryAudioResource(localPath, url, sha256, durationMs);
    }

    /**
     * Has the same body as sfx, so a resource carries no sign of which helper built it. Using bgm
     * or sfx only sorts the rows by eye in buildManifest. Any difference in how music and effects
     * are handled has to come from the data itself, such as the path.
     */
    private static StoryAudioResource bgm(String localPath, String url, long durationMs, String sha256) {
        // Passes the same reordered arguments as sfx, digest before duration.
        return new StoryAudioResource(localPath, url, sha256, durationMs);
    }
}
