/*
 * Adds a fixed list of 17 DrawVoiceAsset entries to a map supplied by the caller. Each entry is
 * stored under the same relative path string that is passed as the asset's first constructor
 * argument. All keys sit under study/character/zh/ and are already lower case with forward
 * slashes, which is the form the package's normalizePath methods produce from a query. With a
 * standard Map, a put under a key that is already present replaces its value, so the order of this
 * call relative to other registrars decides which asset stays for a shared key.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Package-private, so only code in this package can call addEntries.
 */
final class ZhPronunciationVoicesD2 {
    /**
     * Prevents instances; the class is used only through its static method.
     */
    private ZhPronunciationVoicesD2() {}

    /**
     * target must be non-null and writable: a null map throws NullPointerException at the first
     * put, and an unmodifiable map throws UnsupportedOperationException. Each call builds new
     * asset objects, so a second call replaces the same 17 values instead of adding keys.
     */
    static void addEntries(Map<String, DrawVoiceAsset> target) {
        // Each line passes the key, a URL, a 32-character hex string and a long to the
        // constructor; repeating the key as the first argument lets the asset carry its own path.
        target.put("study/character/zh/u9eef/pronunciation_00__u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u9eef/pronunciation_00__u00e0n.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/5cafa2155001834818456133004/LNKrxOSFan0A.m4a", "1ea23ee25eec68a971f7cbde584762aa", 10119L));
        target.put("study/character/zh/u9f0e/pronunciation_00_d_u01d0ng.m4a", new DrawVoiceAsset("study/character/zh/u9f0e/pronunciation_00_d_u01d0ng.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/665e3f9f5001834818456582312/wuDESOAtKBoA.m4a", "333f9f0cd97c2453759c993236ee40e9", 9899L));
        target.put("study/character/zh/u9f13/pronunciation_00_g_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u9f13/pronunciation_00_g_u01d4.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/a75437be5001834818457032392/VK0ZwJQNBnEA.m4a", "5a13c509c98685acb128525b157360ba", 10297L));
        target.put("study/character/zh/u9f20/pronunciation_00_sh_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u9f20/pronunciation_00_sh_u01d4.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/f45ffc5d5001834818458041291/mw3hm0y1Ab4A.m4a", "b5253c4a2c30801b3cd0b2cab7cd5df0", 11511L));
        target.put("study/character/zh/u9f3b/pronunciation_00_b_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u9f3b/pronunciation_00_b_u00ed.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/f965dc475001834818458293166/T85IV8HLIn0A.m4a", "3304e7a0017232d168fe570e05282d55", 9783L));
        // Files under one folder are numbered from _00 upward; this folder has four entries, _00
        // to _03, each with its own URL.
        target.put("study/character/zh/u9f50/pronunciation_00_q_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u9f50/pronunciation_00_q_u00ed.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/5cb0d0c05001834818456135553/7oypq7IzbXMA.m4a", "36de00a970163a8701583c3dd8569730", 10453L));
        target.put("study/character/zh/u9f50/pronunciation_01_j_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u9f50/pronunciation_01_j_u00ec.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/16d8001b5001834818455451215/XF0O4aGU3MUA.m4a", "142481b2f08cf9785cfd04dbb4bace92", 22629L));
        target.put("study/character/zh/u9f50/pronunciation_02_z_u012b.m4a", new DrawVoiceAsset("study/character/zh/u9f50/pronunciation_02_z_u012b.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/b07298df5001834818457402563/MkOK8fGzGK4A.m4a", "60395913a5d8a92985d02b40ee36fb19", 9971L));
        target.put("study/character/zh/u9f50/pronunciation_03_zh_u0101i.m4a", new DrawVoiceAsset("study/character/zh/u9f50/pronunciation_03_zh_u0101i.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/22bae38b5001834818455986605/aMjXoA0UDyYA.m4a", "efbb0de44df5b55846bd57a2f0e4c443", 10272L));
        target.put("study/character/zh/u9f7f/pronunciation_00_ch_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u9f7f/pronunciation_00_ch_u01d0.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/5ab4fc7c5001834818456083205/uTdVBe5CoRgA.m4a", "d3a9323a037f4eae36a9375ec110db74", 10850L));
        target.put("study/character/zh/u9f84/pronunciation_00_l_u00edng.m4a", new DrawVoiceAsset("study/character/zh/u9f84/pronunciation_00_l_u00edng.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/5ef471a55001834818456226665/iKgDX1atsMYA.m4a", "ded9eb46bb653bc76ab41e7d244517cf", 9568L));
        // Apart from the path, this entry passes the same URL, hex string and long as the u9f50
        // _02 entry, so two keys lead to the same remote file.
        target.put("study/character/zh/u9f87/pronunciation_00_z_u012b.m4a", new DrawVoiceAsset("study/character/zh/u9f87/pronunciation_00_z_u012b.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/b07298df5001834818457402563/MkOK8fGzGK4A.m4a", "60395913a5d8a92985d02b40ee36fb19", 9971L));
        target.put("study/character/zh/u9f99/pronunciation_00_l_u00f3ng.m4a", new DrawVoiceAsset("study/character/zh/u9f99/pronunciation_00_l_u00f3ng.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/22ba5fd05001834818455985818/PcfE4V55MmoA.m4a", "19525380ac31b19d9cfbb89e2427bb21", 9491L));
        target.put("study/character/zh/u9f9a/pronunciation_00_g_u014dng.m4a", new DrawVoiceAsset("study/character/zh/u9f9a/pronunciation_00_g_u014dng.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/2281dc655001834818455951625/oupGwRfadzoA.m4a", "7715f1df3211959e8ee9dbe0271cd803", 9598L));
        // This folder has three entries, _00 to _02, each with a different URL.
        target.put("study/character/zh/u9f9f/pronunciation_00_gu_u012b.m4a", new DrawVoiceAsset("study/character/zh/u9f9f/pronunciation_00_gu_u012b.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/b9cb16b35001834818457809698/GV0zXpMVSoYA.m4a", "1497e117e99ff217b68f7e53010f7c7b", 10097L));
        target.put("study/character/zh/u9f9f/pronunciation_01_j_u016bn.m4a", new DrawVoiceAsset("study/character/zh/u9f9f/pronunciation_01_j_u016bn.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/6f8e29055001834818456961416/OuXukAYSCREA.m4a", "cae5220fa22501b3212c3bc0431569d4", 22564L));
        target.put("study/character/zh/u9f9f/pronunciation_02_qi_u016b.m4a", new DrawVoiceAsset("study/character/zh/u9f9f/pronunciation_02_qi_u016b.m4a", "https://your-app-id.vod-qcloud.com/6d06e887vodcqyour-app-id/d335b8e95001834818454857436/e8OhjcPorVwA.m4a", "42fda8b21af0c177c851e5d61d705b14", 22795L));
    }
}
