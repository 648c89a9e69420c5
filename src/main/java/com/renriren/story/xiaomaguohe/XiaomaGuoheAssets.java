/*
 * Builds the fixed set of audio resources for one story and hands them to StoryManifest in a
 * single static call. The class has no state and cannot be instantiated, so build() is the only
 * entry point, and each call constructs a fresh StoryManifest from literal values. Every entry
 * pairs a relative local path with a remote URL, a 64-character lowercase hexadecimal string and a
 * long value. Nothing here checks that these four agree with each other or with the files they
 * name, so changing one of them means changing its partners by hand in the same entry.
 */
package com.renriren.story.xiaomaguohe;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * The class is final, has only a private constructor and one static method, and declares no
 * fields, so there is nothing to subclass, nothing to instantiate and no state that calls could
 * share. Because of that, build() passes the same arguments no matter which thread calls it or how
 * many times it has been called before.
 */
public final class XiaomaGuoheAssets {
    /**
     * Private and empty, so no instance can be created from outside; code reaches the manifest
     * only through the static build().
     */
    private XiaomaGuoheAssets() {}

    /**
     * Returns a new StoryManifest on every call, because the body is a single constructor
     * expression and no field caches the result; a caller that wants one shared instance has to
     * keep the returned object itself. The story identifier passed first is the same string as the
     * last segment of this class's package name, so renaming one without the other leaves them out
     * of step. The method reads no input, so it cannot fail on bad arguments; any exception would
     * come from the StoryManifest or StoryAudioResource constructors.
     */
    public static StoryManifest build() {
        // Fifty resources follow: 28 under audio/ and 22 under copy/, each block sorted by path.
        // The audio names split into six bgm entries, ten color entries numbered 0 to 9 and twelve
        // sfx entries, and every copy name begins with xiaoma_voice_. The trailing longs differ by
        // group: bgm values sit between 98177 and 98805, color and sfx values stay below 10000
        // (from 2839 for sfx_color up to 9804 for sfx_water), and voice values run from 9215 for
        // return_home to 62475 for mother_advice. No URL's file name repeats its local name, so
        // this list is the only place that pairs them.
        return new StoryManifest("xiaomaguohe",
                new StoryAudioResource("audio/xiaoma_bgm_celebration.m4a", "https://media.example/0a1f8f935001834826830322034/mZhy4wPHCSEA.m4a", "2f7227d02d5416b18085f248c19f692363d9183ceea24b23a03375cfce788960", 98788L),
                new StoryAudioResource("audio/xiaoma_bgm_color.m4a", "https://media.example/227d6bf95001834826837201604/1IpXDhLzo0MA.m4a", "de50df7c95f0b4f71384cccbc90a6c308e7fd145adff5a55ae16a3ce6e2a97ea", 98799L),
                new StoryAudioResource("audio/xiaoma_bgm_home.m4a", "https://media.example/3c4bc1825001834826841015399/tMOFKRDRdCMA.m4a", "057a486db82e2616202e46d45ec6f86519efc60a90655feee13283fd1cc265ed", 98337L),
                new StoryAudioResource("audio/xiaoma_bgm_journey.m4a", "https://media.example/3bb5a4e45001834826834226629/3ex61YaMwhAA.m4a", "08ad6daf5f99d693433d26665e5184ec43f67848328e98e24230bef4e38802d0", 98722L),
                new StoryAudioResource("audio/xiaoma_bgm_question.m4a", "https://media.example/b7fef6a15001834826839033616/ON0p8ielLSIA.m4a", "c36392bcb130ffbeb22b189ac59e4dfcf2e2d758e4000208a8e056b3d68d94dd", 98805L),
                new StoryAudioResource("audio/xiaoma_bgm_river.m4a", "https://media.example/20cdc9015001834826837196140/MaXkApeqb2QA.m4a", "fdc26c120aa30861ddf9adad708611dad5d2005c7f52bceb1c71a7d0052f61eb", 98177L),
                new StoryAudioResource("audio/xiaoma_color_0.m4a", "https://media.example/cc97c84d5001834826894571278/AaGo1T4abckA.m4a", "4456da0d096df9e2225f6d3183c7e2b762c3923f0a507ce93e180b84f02de155", 5990L),
                new StoryAudioResource("audio/xiaoma_color_1.m4a", "https://media.example/29fff5305001834826837579663/tMY9pJBXYGEA.m4a", "ce68a6c6333143538e2f03a9b33fd091dd5aeeaa7510a5e687c872f029e0a9a9", 6127L),
                new StoryAudioResource("audio/xiaoma_color_2.m4a", "https://media.example/227d709b5001834826837201732/p8IFpMsKFmYA.m4a", "93e4b1cc37cb6674d51b74fea7f5c9dbf85e0af71086c1148158cdde3a563a81", 5218L),
                new StoryAudioResource("audio/xiaoma_color_3.m4a", "https://media.example/861ff6685001834826893804068/kXU9M6ZixgAA.m4a", "71d6d769671048d186cf8991bfb8bebc83cdb1d018ab5e98820544de38c1f175", 7541L),
                new StoryAudioResource("audio/xiaoma_color_4.m4a", "https://media.example/f10edebd5001834826833323319/Dd7iKXe7uH0A.m4a", "36f71373bc9efacf139ebf2e2f7463d0839a93bf4a62fb960a29ca31af59536e", 5124L),
                new StoryAudioResource("audio/xiaoma_color_5.m4a", "https://media.example/40f3e0fb5001834826841211376/U2MpvsZ5qoYA.m4a", "249b0b9e7ca82d92d4f8f90038e9830416ca419723f6ea24a9200fd5c5bfae72", 7161L),
                new StoryAudioResource("audio/xiaoma_color_6.m4a", "https://media.example/96f464c85001834826835861168/8TCkUEjwSz0A.m4a", "c2ff7f724060c95ed476bf2d4602575cd6ae21dec45e7efca1870ae4da6b62c8", 7968L),
                new StoryAudioResource("audio/xiaoma_color_7.m4a", "https://media.example/92abac615001834826842423628/POyxk328aecA.m4a", "92097afbf37b0d6e91432eebd41f92bbfdf1492c693170eddb7bedc2f5b329bf", 7415L),
                new StoryAudioResource("audio/xiaoma_color_8.m4a", "https://media.example/88c39fca5001834826835239666/sokAFRhVYNMA.m4a", "525d3310f5f9c2210363790bb94da950121ea9d03274c7525c3d73e70775412d", 6541L),
                new StoryAudioResource("audio/xiaoma_color_9.m4a", "https://media.example/a917c0c25001834826832570168/EmMQflpy2A4A.m4a", "2d277cbecbff444ce9afce39b13226df16997ba33a9d0fce645d27afd1b3020e", 5858L),
                new StoryAudioResource("audio/xiaoma_sfx_bird.m4a", "https://media.example/96e5a2c95001834826835857425/jpRAweNmJcIA.m4a", "375bc7a29e9a0bf71acf3113b222e3450907ac497cf49a5aed8afe49536acfd2", 5186L),
                new StoryAudioResource("audio/xiaoma_sfx_color.m4a", "https://media.example/0a1fadc15001834826830322768/at0Jr1NAH7kA.m4a", "052c819ff89b91b6fdb5b1dc6a34f8d6f2f081d07a3e513816bf8d07dcff8bab", 2839L),
                new StoryAudioResource("audio/xiaoma_sfx_hoof.m4a", "https://media.example/a918e19e5001834826832572333/FrAscsD2pEgA.m4a", "236e70d603026783b2270b27e2357ed2a174430cc24a6dcf9a3bf8a2b2afd627", 3396L),
                new StoryAudioResource("audio/xiaoma_sfx_mill.m4a", "https://media.example/022ff1405001834826840843137/ABS6CNQA458A.m4a", "aeaa5cd43eb1ed73496efa9d9156a8667832375f9c31ffac2b33759e15f28d8f", 6148L),
                new StoryAudioResource("audio/xiaoma_sfx_neigh.m4a", "https://media.example/921577c85001834826835634377/K8IPLj5MmGYA.m4a", "9d05d90e8166fb94c0f8346a23fde601813dcc7f49e963047492772f424b1393", 8979L),
                new StoryAudioResource("audio/xiaoma_sfx_ox.m4a", "https://media.example/49fd76c95001834826834867281/RyPMZjH9fzcA.m4a", "0a9173d0a1ef95917569f667d92210776684cf2c8b7f99db9184aefa2e9f662d", 7906L),
                new StoryAudioResource("audio/xiaoma_sfx_splash.m4a", "https://media.example/021f793d5001834826840836006/Gx2WswpF1cwA.m4a", "29f25d9cc926c1a9006555182040d780ea41752dd6304131b651ad637a9177df", 7661L),
                new StoryAudioResource("audio/xiaoma_sfx_squirrel.m4a", "https://media.example/fca738265001834826833814980/M07IaMm4Fv4A.m4a", "aad717de6e349a370f4f5f95f6aa469754fea26c49424bd5f79c55bd9be22e0c", 4116L),
                new StoryAudioResource("audio/xiaoma_sfx_step.m4a", "https://media.example/88c3a46c5001834826835239794/FABrtNsCVlsA.m4a", "0f5ea7df88d879b728e5931cd56aa0cde2d81e63916aaf7518ba08763af66474", 3127L),
                new StoryAudioResource("audio/xiaoma_sfx_water.m4a", "https://media.example/d045742c5001834826829217669/VG0odK93Q7IA.m4a", "f62a3d458d19ea7cf391e8c490c4336d50aa6749ede26b4cd7a3aea5b05a7cbd", 9804L),
                new StoryAudioResource("audio/xiaoma_sfx_wheat.m4a", "https://media.example/0a1fa9385001834826830322642/gKW4qUveNx0A.m4a", "7b8fe73baaa6f794e015e45c777d55d12f0ec65425e51e547db4d073121c95aa", 4721L),
                new StoryAudioResource("audio/xiaoma_sfx_win.m4a", "https://media.example/d384adc85001834826894860632/TlMgIgKYA7QA.m4a", "c1dcbe6febd748d947044ed87ee8e4c339339f5eeeb66a0afa8a2e852bf71787", 9293L),
                new StoryAudioResource("copy/xiaoma_voice_ask_ox.m4a", "https://media.example/6dc92b4f5001834826838198448/ehbFAaH1qfwA.m4a", "c9d3a5002a451717cc8b428d05f5e162c56a3ec019df6be308a8b25f94b626dc", 35522L),
                new StoryAudioResource("copy/xiaoma_voice_awaken.m4a", "https://media.example/a8be74835001834826832522685/CoSXZb9QmAMA.m4a", "d1609587d58be381d79cda69e10bc48183a9dc5f083f771945022820e904b3a0", 20220L),
                new StoryAudioResource("copy/xiaoma_voice_celebration.m4a", "https://media.example/b270d24b5001834826832978408/7gtoJmvgBKIA.m4a", "0dcd517b3dbb7ed9957189071c1a6195fe288e22553ca9f73d291391521714ff", 27723L),
                new StoryAudioResource("copy/xiaoma_voice_color.m4a", "https://media.example/bcccf5c65001834826839252870/MU5eBhB6TaAA.m4a", "b78b8817b70a3e6064743a5b24664e198ee5226461130982348421097c6a3c85", 15970L),
                new StoryAudioResource("copy/xiaoma_voice_cross_mid.m4a", "https://media.example/e41631495001834826836887601/2NWPI6JBJrcA.m4a", "df872dc44fd05c57af52fc84af80174efa37070026abc864e146447a09978731", 27901L),
                new StoryAudioResource("copy/xiaoma_voice_cross_start.m4a", "https://media.example/227ddf395001834826837202036/QimSzaEkWAEA.m4a", "e4c577e294b7794512435ff73598683355a1517d48b60db850b7499ab233a017", 27209L),
                new StoryAudioResource("copy/xiaoma_voice_cross_success.m4a", "https://media.example/28c8c6065001834825250589268/iY0rA9rA1cwA.m4a", "df0a5cf263d1e34516b8385d91d1f2029e6d970fcc9980254119892cd1c5288d", 13798L),
                new StoryAudioResource("copy/xiaoma_voice_deliver_done.m4a", "https://media.example/3c3b48db5001834826841008219/kYWhDDTW4DMA.m4a", "2c34ba948876c18519f164f69a76089ae7c9ea8b2cae475d55108e1be889efef", 12453L),
                new StoryAudioResource("copy/xiaoma_voice_deliver_wheat.m4a", "https://media.example/b270d32c5001834826832978472/wo5vmI0dhs8A.m4a", "0673e86f858657b17272fae7b2b2ff61981bf29fd05c8f5c801ac1f4661a0195", 21848L),
                new StoryAudioResource("copy/xiaoma_voice_end.m4a", "https://media.example/96f475a55001834826835861552/u13A9pnOTyYA.m4a", "c0925e3e7bf05bf8575e2bfeba8428a67a34f53bd22adc9c7d0f24aaca32e7e8", 50211L),
                new StoryAudioResource("copy/xiaoma_voice_hesitate.m4a", "https://media.example/d17d58245001834826836094480/eHx8uM6rkT4A.m4a", "23d64a655caf1ee9d71aa3a9e3fc38ef38ada4e2b48fca210731af1f39b7c5ad", 23537L),
                new StoryAudioResource("copy/xiaoma_voice_home.m4a", "https://media.example/d054c9bb5001834826829222503/FQaQnGvwg2AA.m4a", "846154323cbcf45911dc7e022fb3b6502fa41a51fec97ae827427c1dfeebe26e", 11637L),
                new StoryAudioResource("copy/xiaoma_voice_journey.m4a", "https://media.example/5148097a5001834826841911620/QhjgAISA4fMA.m4a", "e71d278e7286f0d179ad689bff1d6d18d89a5006ef95487c343895ae532da3a9", 18227L),
                new StoryAudioResource("copy/xiaoma_voice_load_wheat.m4a", "https://media.example/206f04335001834826895854684/4MfiF5CMMIMA.m4a", "9537c7e864405fc42da90efe8b04afbbcdfd71023cc48c29c4642d1e38067d3d", 28223L),
                new StoryAudioResource("copy/xiaoma_voice_mother_advice.m4a", "https://media.example/0a1fb1365001834826830322802/OGPzWdcrzAcA.m4a", "24a565080e2980359bfc40be663f83d615d0b1fcf117895ffbcecbb2b60d9d57", 62475L),
                new StoryAudioResource("copy/xiaoma_voice_return_home.m4a", "https://media.example/285857915001834825250522125/McwX2Lk4xIcA.m4a", "7edd8050383c804ed4d6c18c07912937901e03e3a203c1ac76fc2fa73cdf42b8", 9215L),
                new StoryAudioResource("copy/xiaoma_voice_reveal.m4a", "https://media.example/8b13cffb5001834826835330425/PaorecOsMmsA.m4a", "60cbd4e8a14110702019fa64ab01d325eb0250cef231a617bba75b7d305cf052", 37907L),
                new StoryAudioResource("copy/xiaoma_voice_river_arrive.m4a", "https://media.example/0fd05c895001834826895110869/GwAeo3gBwfEA.m4a", "56fd7e8d79d337d48408b0a7de5241888dcc4db283e16198590d13353e332aa3", 19891L),
                new StoryAudioResource("copy/xiaoma_voice_river_return.m4a", "https://media.example/285986835001834825250524699/WhmjNiFocw4A.m4a", "18d7a7fca7f638821f60d8df6ef5d0e341b81f368db7319681bc4faec8633d29", 16342L),
                new StoryAudioResource("copy/xiaoma_voice_squirrel_warn.m4a", "https://media.example/9319cae05001834826842486015/r8KgH7d5VI4A.m4a", "68a621db6b960e3903f2b68fb12669887e00a8197bba13b7a18ba5c0de3cf9ad", 34105L),
                new StoryAudioResource("copy/xiaoma_voice_test_done.m4a", "https://media.example/28c721005001834825250586274/nUEo1zsONV4A.m4a", "23936692a9a47afa9932d7838d64455bc1cf17773ca26ee9cee0cc7be6b5c7d5", 29008L),
                new StoryAudioResource("copy/xiaoma_voice_test_water.m4a", "https://media.example/8b13d09e5001834826835330473/0hVvcG3XhaIA.m4a", "38e1a91f08fa87c2d3df72671338d2ed2991ad4dea49a3902aa43a6172614007", 15763L)
        );
    }
}
