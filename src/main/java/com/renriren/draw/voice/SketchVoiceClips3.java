/*
 * Fills a map passed in by the caller with a fixed table of DrawVoiceAsset entries under the
 * sketch/ prefix, keyed by relative m4a path. addSketchClips calls Map.put once per entry. Each
 * call builds a new DrawVoiceAsset from four literals: the same relative path as the key, a remote
 * m4a URL, a 32-character hex string and a long value. The class holds no state of its own, so
 * every effect lands in the map the caller passes in, and the caller decides when each method
 * runs. addLabels takes a map of strings, but its body is empty, so it changes nothing.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Static-only holder. Being final with a private constructor, it can be neither subclassed nor
 * instantiated from outside. Its two package-private methods are reached through the class name
 * from code in com.renriren.draw.voice.
 */
final class SketchVoiceClips3 {
    /**
     * Private and empty, so no instance is ever created; nothing in the class reads instance
     * state, so an instance would serve no purpose.
     */
    private SketchVoiceClips3() {}

    /**
     * Adds 100 entries, one per put, in the order written. Each key has the form
     * sketch/<folder>/<name>.m4a and equals the first constructor argument, so a lookup by key
     * yields an asset whose own path matches it. Map.put overwrites any existing value under the
     * same key and the returned previous value is ignored, so a second call leaves the same 100
     * keys, each holding the asset from the later call. A null m throws NullPointerException at
     * the first put. An unmodifiable map rejects that first put with
     * UnsupportedOperationException, so no entry is added.
     */
    static void addSketchClips(Map<String, DrawVoiceAsset> m) {
        // Keys run in ascending string order throughout: folders from lorry to minivan, and inside
        // a folder the names present sort as finish, intro, showcase_00, then step_00 upward. With
        // a HashMap this order has no effect. If the caller passes an insertion-ordered map such
        // as LinkedHashMap, iteration follows this sequence, so a new entry placed at its sorted
        // position keeps that order intact.
        m.put("sketch/lorry/showcase_00.m4a", new DrawVoiceAsset("sketch/lorry/showcase_00.m4a", "https://media.voice-cdn.example/vod/6f3112665001834816840297861/aBthb3TEPOEA.m4a", "8858a33ee94eca3a8f310f4650943ad6", 31735L));
        // This entry and the next get the same URL, hex string and 22619L. The same triple recurs
        // under mail_truck step_00 and step_01 and under minivan step_00 and step_01, six keys in
        // all. Each put still builds its own DrawVoiceAsset from its own literals, so pointing one
        // of these keys at a different clip means editing only that one line.
        m.put("sketch/lorry/step_00.m4a", new DrawVoiceAsset("sketch/lorry/step_00.m4a", "https://media.voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        m.put("sketch/lorry/step_01.m4a", new DrawVoiceAsset("sketch/lorry/step_01.m4a", "https://media.voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        // The triple ending in 22619L is not used here. The triple ending in 13522L appears on
        // this line and again for mail_truck step_02 and step_03 and minivan step_02 and step_05,
        // five keys in total. Searching for its hex string finds every key that points at the same
        // remote file.
        m.put("sketch/lorry/step_02.m4a", new DrawVoiceAsset("sketch/lorry/step_02.m4a", "https://media.voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        m.put("sketch/lorry/step_03.m4a", new DrawVoiceAsset("sketch/lorry/step_03.m4a", "https://media.voice-cdn.example/vod/b76e5d4a5001834816841086967/Q2IifqHAGs0A.m4a", "f82783a00180e8826e071cfdc838ef6b", 22879L));
        m.put("sketch/lorry/step_04.m4a", new DrawVoiceAsset("sketch/lorry/step_04.m4a", "https://media.voice-cdn.example/vod/2259d1c65001834816778058514/le8zbftAqR0A.m4a", "50a63b098e05d9135901b3db0e649de3", 22851L));
        // The triple ending in 22767L is repeated for mail_truck step_05 and minivan step_06. The
        // triple ending in 23139L on the next line is repeated for mail_truck step_04 and minivan
        // step_03. As a result, lorry, mail_truck and minivan steps draw largely on one shared set
        // of clips.
        m.put("sketch/lorry/step_05.m4a", new DrawVoiceAsset("sketch/lorry/step_05.m4a", "https://media.voice-cdn.example/vod/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));
        m.put("sketch/lorry/step_06.m4a", new DrawVoiceAsset("sketch/lorry/step_06.m4a", "https://media.voice-cdn.example/vod/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a", "7a738cab9d3964016229810db03486d7", 23139L));
        // lotus_root is the first folder here with all four kinds of name (finish, intro,
        // showcase_00 and steps). Its steps run from 00 to 02 with no gaps, as each folder's steps
        // do in this table.
        m.put("sketch/lotus_root/finish.m4a", new DrawVoiceAsset("sketch/lotus_root/finish.m4a", "https://media.voice-cdn.example/vod/8df8a5235001834817674708621/rEl4cbaJDCcA.m4a", "4641c6b330883bc78440eeee1045a620", 22711L));
        m.put("sketch/lotus_root/intro.m4a", new DrawVoiceAsset("sketch/lotus_root/intro.m4a", "https://media.voice-cdn.example/vod/d22deaea5001834817675386643/P48quCjZVvIA.m4a", "0436af55ab86128a8181a55d73c2077e", 19456L));
        m.put("sketch/lotus_root/showcase_00.m4a", new DrawVoiceAsset("sketch/lotus_root/showcase_00.m4a", "https://media.voice-cdn.example/vod/5f1342295001834817568642682/2sVrE8GlE4kA.m4a", "6cb0e876ae02b020228d1a2a2c4641a7", 27871L));
        // Step indices use two zero-padded digits, so string order matches numeric order. For
        // example, step_09 sorts before step_10, whereas an unpadded step_10 would sort between
        // step_1 and step_2 and break the ascending key order.
        m.put("sketch/lotus_root/step_00.m4a", new DrawVoiceAsset("sketch/lotus_root/step_00.m4a", "https://media.voice-cdn.example/vod/5f12a0055001834817568641148/C6hEtYBt19oA.m4a", "29aafbddd8d894e861ff318710033c61", 15930L));
        m.put("sketch/lotus_root/step_01.m4a", new DrawVoiceAsset("sketch/lotus_root/step_01.m4a", "https://media.voice-cdn.example/vod/89dceaa75001834817674584722/L07Fx76UF0MA.m4a", "4c101ae8fc184f13040477fb08d34ed2", 12236L));
        m.put("sketch/lotus_root/step_02.m4a", new DrawVoiceAsset("sketch/lotus_root/step_02.m4a", "https://media.voice-cdn.example/vod/7e4526dd5001834817674094311/P92WwZfIaAkA.m4a", "76358c3447ba8a06459ee32be18a75df", 15511L));
        // love_heart has a single step, step_00, so its folder contributes four keys, the fewest
        // kinds a complete folder has in this table.
        m.put("sketch/love_heart/finish.m4a", new DrawVoiceAsset("sketch/love_heart/finish.m4a", "https://media.voice-cdn.example/vod/e2c94b985001834818919598749/DxY2OAMU3z0A.m4a", "96df581b461927252b885161f9684327", 25278L));
        m.put("sketch/love_heart/intro.m4a", new DrawVoiceAsset("sketch/love_heart/intro.m4a", "https://media.voice-cdn.example/vod/0e8e12055001834818961142298/Lom8O8ZA3BIA.m4a", "afdd6153008484ae4d40109ecc99fa2f", 23042L));
        m.put("sketch/love_heart/showcase_00.m4a", new DrawVoiceAsset("sketch/love_heart/showcase_00.m4a", "https://media.voice-cdn.example/vod/13839fc75001834818961387901/aiOYwHuAM2MA.m4a", "a4ce4c9bfe95d01d475b37485796087f", 30374L));
        m.put("sketch/love_heart/step_00.m4a", new DrawVoiceAsset("sketch/love_heart/step_00.m4a", "https://media.voice-cdn.example/vod/e48b6d435001834818919614316/95vkODKEslIA.m4a", "b6c2c8072c64fd98512f51ebdece99be", 12577L));
        m.put("sketch/lychee/finish.m4a", new DrawVoiceAsset("sketch/lychee/finish.m4a", "https://media.voice-cdn.example/vod/fca3cb165001834817251713252/GoAAAlifWl8A.m4a", "1dd8e30b9a5eb7f52649ada7de47b875", 25458L));
        m.put("sketch/lychee/intro.m4a", new DrawVoiceAsset("sketch/lychee/intro.m4a", "https://media.voice-cdn.example/vod/b8dde73b5001834816620724238/MYvb2qwX7eUA.m4a", "d86cb2f5baa45e64be315d4398162536", 22270L));
        m.put("sketch/lychee/showcase_00.m4a", new DrawVoiceAsset("sketch/lychee/showcase_00.m4a", "https://media.voice-cdn.example/vod/f152d9f65001834817251260381/5cPG0NLHBWQA.m4a", "772568fad4872ab3a10e95baee9a4b85", 30786L));
        m.put("sketch/lychee/step_00.m4a", new DrawVoiceAsset("sketch/lychee/step_00.m4a", "https://media.voice-cdn.example/vod/afd096625001834817250738825/eGF6JLTIczgA.m4a", "645d61455b0a0e19b29b56754500a7d7", 23434L));
        // The triple ending in 13061L is shared with mango step_01 and mangosteen step_05. The
        // next line's triple, ending in 22672L, is shared with mango step_02 and step_03 and
        // mangosteen step_04, four keys in all.
        m.put("sketch/lychee/step_01.m4a", new DrawVoiceAsset("sketch/lychee/step_01.m4a", "https://media.voice-cdn.example/vod/161f33895001834819394955208/2fOOhMr0EJIA.m4a", "9a8a0c2776e0459bbc887cbe4e24080e", 13061L));
        m.put("sketch/lychee/step_02.m4a", new DrawVoiceAsset("sketch/lychee/step_02.m4a", "https://media.voice-cdn.example/vod/a87585c15001834816416366608/WNVUSSa7BL8A.m4a", "bb314903d2fcf6aa3fe3d6cdb0bc5baf", 22672L));
        m.put("sketch/lychee/step_03.m4a", new DrawVoiceAsset("sketch/lychee/step_03.m4a", "https://media.voice-cdn.example/vod/af893b805001834817304274918/stukcTes8igA.m4a", "2fbcdc601abf13c3eb1b024abf84df69", 13971L));
        // m_b and m_s are used as folder names exactly as written. Since '_' sorts before 'a',
        // both come before macaron in the key order.
        m.put("sketch/m_b/finish.m4a", new DrawVoiceAsset("sketch/m_b/finish.m4a", "https://media.voice-cdn.example/vod/ff8c7dc95001834817251898428/q7Ljgll0uNQA.m4a", "45f01e7d140f569ec4fca0addea0fd35", 33732L));
        m.put("sketch/m_b/intro.m4a", new DrawVoiceAsset("sketch/m_b/intro.m4a", "https://media.voice-cdn.example/vod/b4782e5f5001834816661614077/1eYABTA8XykA.m4a", "ad34d509b24eba5f9ae2e4e54d94522a", 28962L));
        m.put("sketch/m_b/showcase_00.m4a", new DrawVoiceAsset("sketch/m_b/showcase_00.m4a", "https://media.voice-cdn.example/vod/6f3ae2af5001834817249365789/6eYdaP7Y2yAA.m4a", "15aadfa3ae5ad3a8f8a6ac3c3dcb147f", 38581L));
        // 93427L is the largest long value in this table, about twice the next largest (47703L for
        // m_s step_00); every other entry lies between 12236L and 38581L.
        m.put("sketch/m_b/step_00.m4a", new DrawVoiceAsset("sketch/m_b/step_00.m4a", "https://media.voice-cdn.example/vod/78c5b8c55001834817249795232/HCofIyydyy0A.m4a", "5452baed5a807ae4bcf8d77e19dd269c", 93427L));
        m.put("sketch/m_s/finish.m4a", new DrawVoiceAsset("sketch/m_s/finish.m4a", "https://media.voice-cdn.example/vod/0175a3df5001834817251939512/YKL5GFvvuaYA.m4a", "eff4c4ffefec69295e5c652b5117a0cf", 32255L));
        m.put("sketch/m_s/intro.m4a", new DrawVoiceAsset("sketch/m_s/intro.m4a", "https://media.voice-cdn.example/vod/b8dbb1955001834816620720146/zoMWJlC4o8IA.m4a", "c9f80f16e1b3a9c097dc2195e7cd1699", 32116L));
        m.put("sketch/m_s/showcase_00.m4a", new DrawVoiceAsset("sketch/m_s/showcase_00.m4a", "https://media.voice-cdn.example/vod/7d6d5d055001834817249990622/vkvJHICyLxIA.m4a", "890c0e1a80bc4e82f6946fbdf8331ae2", 37450L));
        m.put("sketch/m_s/step_00.m4a", new DrawVoiceAsset("sketch/m_s/step_00.m4a", "https://media.voice-cdn.example/vod/fea099145001834817305341343/5UElBgneWzsA.m4a", "7a0d66ea9cd9943f36164560218c4c6d", 47703L));
        m.put("sketch/macaron/finish.m4a", new DrawVoiceAsset("sketch/macaron/finish.m4a", "https://media.voice-cdn.example/vod/d74de4e95001834817705609659/wZQjPaAsRF8A.m4a", "32f5fa41e8bacb9cfe5bcd38e0162c1d", 26672L));
        m.put("sketch/macaron/intro.m4a", new DrawVoiceAsset("sketch/macaron/intro.m4a", "https://media.voice-cdn.example/vod/8e0aac805001834817674718212/Jo4anWgH19kA.m4a", "9cd9ca042d1c529b2bd3292cd3a89dcf", 24155L));
        m.put("sketch/macaron/showcase_00.m4a", new DrawVoiceAsset("sketch/macaron/showcase_00.m4a", "https://media.voice-cdn.example/vod/45ccd64a5001834817673928193/GbC3TdMcEEAA.m4a", "682e788fd7597036fef6bbd403472280", 32485L));
        m.put("sketch/macaron/step_00.m4a", new DrawVoiceAsset("sketch/macaron/step_00.m4a", "https://media.voice-cdn.example/vod/8bc7088b5001834817674627098/aHMlFqacR94A.m4a", "833b1e011cfcdd6fdf85fd3587ab781c", 16649L));
        m.put("sketch/macaron/step_01.m4a", new DrawVoiceAsset("sketch/macaron/step_01.m4a", "https://media.voice-cdn.example/vod/89ecc4a15001834817674590404/mSBDjm3HQk8A.m4a", "8700840cb8c9ff5d8b465915229d5aea", 16677L));
        m.put("sketch/macaron/step_02.m4a", new DrawVoiceAsset("sketch/macaron/step_02.m4a", "https://media.voice-cdn.example/vod/90cb5cd45001834817674876569/K1dybzxpA8YA.m4a", "c4826c9dfd35e9d2b1ea06e1ec53f18b", 17703L));
        // macaron step_03 and step_04 receive identical arguments, so both keys resolve to
        // separate assets built from the same URL, hex string and 23182L.
        m.put("sketch/macaron/step_03.m4a", new DrawVoiceAsset("sketch/macaron/step_03.m4a", "https://media.voice-cdn.example/vod/89dd5d445001834817674585106/AtN299Xp2B0A.m4a", "dc7f238f75b7658c8d9bad01faa4fa6a", 23182L));
        m.put("sketch/macaron/step_04.m4a", new DrawVoiceAsset("sketch/macaron/step_04.m4a", "https://media.voice-cdn.example/vod/89dd5d445001834817674585106/AtN299Xp2B0A.m4a", "dc7f238f75b7658c8d9bad01faa4fa6a", 23182L));
        m.put("sketch/magnifier/finish.m4a", new DrawVoiceAsset("sketch/magnifier/finish.m4a", "https://media.voice-cdn.example/vod/ebe70f315001834818919967508/naLiP975AhUA.m4a", "155f5fdb48a2e47d73c63a8a78179b8a", 28212L));
        m.put("sketch/magnifier/intro.m4a", new DrawVoiceAsset("sketch/magnifier/intro.m4a", "https://media.voice-cdn.example/vod/0e8e997d5001834818961143145/voHokzF2yRYA.m4a", "256854ea349f8e19444525d81956c37f", 24898L));
        m.put("sketch/magnifier/showcase_00.m4a", new DrawVoiceAsset("sketch/magnifier/showcase_00.m4a", "https://media.voice-cdn.example/vod/648840755001834818877848088/iDQV41mvAawA.m4a", "dc9e708b00f04f12e138be6471ac0262", 32955L));
        m.put("sketch/magnifier/step_00.m4a", new DrawVoiceAsset("sketch/magnifier/step_00.m4a", "https://media.voice-cdn.example/vod/8e186fa55001834817674720584/eLZNyOmaz24A.m4a", "db5db5ea98a5fd1c06f151563927fd73", 22673L));
        m.put("sketch/magnifier/step_01.m4a", new DrawVoiceAsset("sketch/magnifier/step_01.m4a", "https://media.voice-cdn.example/vod/0e8e1a7f5001834818961142490/qW099AhpwgwA.m4a", "94e07025da0281a2e35c1cbea2898221", 13116L));
        // mail_truck finish, intro and showcase_00 have triples of their own; only its step
        // entries reuse values from other folders.
        m.put("sketch/mail_truck/finish.m4a", new DrawVoiceAsset("sketch/mail_truck/finish.m4a", "https://media.voice-cdn.example/vod/9d842d4f5001834816776971836/xAsSaDvX7FoA.m4a", "dbbd6cd87dce4cb43dc7a5c0837dd12e", 28045L));
        m.put("sketch/mail_truck/intro.m4a", new DrawVoiceAsset("sketch/mail_truck/intro.m4a", "https://media.voice-cdn.example/vod/7c9f3a055001834816840817691/kqOVGpKYC7kA.m4a", "d1d5fabd9eec7124c8933e867cd5e24a", 25442L));
        m.put("sketch/mail_truck/showcase_00.m4a", new DrawVoiceAsset("sketch/mail_truck/showcase_00.m4a", "https://media.voice-cdn.example/vod/9d8425545001834816776971679/ae7SA8k6fPoA.m4a", "90e27fdc91bb67414d06142dcb5231b5", 33401L));
        // mail_truck step_00 and step_01 repeat the lorry step_00 triple verbatim. Editing the URL
        // on one of these lines does not change the others, because each line passes its own
        // literals.
        m.put("sketch/mail_truck/step_00.m4a", new DrawVoiceAsset("sketch/mail_truck/step_00.m4a", "https://media.voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        m.put("sketch/mail_truck/step_01.m4a", new DrawVoiceAsset("sketch/mail_truck/step_01.m4a", "https://media.voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        // step_02 and step_03 of mail_truck both carry the 13522L triple, so within this folder
        // two consecutive steps resolve to the same remote file.
        m.put("sketch/mail_truck/step_02.m4a", new DrawVoiceAsset("sketch/mail_truck/step_02.m4a", "https://media.voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        m.put("sketch/mail_truck/step_03.m4a", new DrawVoiceAsset("sketch/mail_truck/step_03.m4a", "https://media.voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        m.put("sketch/mail_truck/step_04.m4a", new DrawVoiceAsset("sketch/mail_truck/step_04.m4a", "https://media.voice-cdn.example/vod/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a", "7a738cab9d3964016229810db03486d7", 23139L));
        m.put("sketch/mail_truck/step_05.m4a", new DrawVoiceAsset("sketch/mail_truck/step_05.m4a", "https://media.voice-cdn.example/vod/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));
        // The triple ending in 22647L is shared with marker step_01 further down, a reuse that
        // reaches outside the lorry, mail_truck and minivan group.
        m.put("sketch/mail_truck/step_06.m4a", new DrawVoiceAsset("sketch/mail_truck/step_06.m4a", "https://media.voice-cdn.example/vod/dc0400475001834816777307375/goVFSMQWaCcA.m4a", "d9f3b6a867f995a1fc29aebcde807a53", 22647L));
        m.put("sketch/mango/finish.m4a", new DrawVoiceAsset("sketch/mango/finish.m4a", "https://media.voice-cdn.example/vod/a2295bdd5001834817250183790/ohAVefsEyLsA.m4a", "20ae1e394fefced333e140a3663c3bb9", 24569L));
        m.put("sketch/mango/intro.m4a", new DrawVoiceAsset("sketch/mango/intro.m4a", "https://media.voice-cdn.example/vod/b27fad6b5001834817250887847/rgBM9tdNHu0A.m4a", "f945c2215b59875bdc28b27862a9da72", 23312L));
        m.put("sketch/mango/showcase_00.m4a", new DrawVoiceAsset("sketch/mango/showcase_00.m4a", "https://media.voice-cdn.example/vod/bb2073e05001834816620813469/fzkTlrQYAEQA.m4a", "3c944a2af22d26218b37dace51c5461e", 31341L));
        m.put("sketch/mango/step_00.m4a", new DrawVoiceAsset("sketch/mango/step_00.m4a", "https://media.voice-cdn.example/vod/f1438b355001834817251255610/ZJBwHzrgea0A.m4a", "81b1c5e5b8a197138126b75a31f0766d", 23304L));
        // mango step_01 through step_03 reuse triples from lychee. step_02 and step_03 are
        // identical to each other, giving two mango keys built from the same arguments.
        m.put("sketch/mango/step_01.m4a", new DrawVoiceAsset("sketch/mango/step_01.m4a", "https://media.voice-cdn.example/vod/161f33895001834819394955208/2fOOhMr0EJIA.m4a", "9a8a0c2776e0459bbc887cbe4e24080e", 13061L));
        m.put("sketch/mango/step_02.m4a", new DrawVoiceAsset("sketch/mango/step_02.m4a", "https://media.voice-cdn.example/vod/a87585c15001834816416366608/WNVUSSa7BL8A.m4a", "bb314903d2fcf6aa3fe3d6cdb0bc5baf", 22672L));
        m.put("sketch/mango/step_03.m4a", new DrawVoiceAsset("sketch/mango/step_03.m4a", "https://media.voice-cdn.example/vod/a87585c15001834816416366608/WNVUSSa7BL8A.m4a", "bb314903d2fcf6aa3fe3d6cdb0bc5baf", 22672L));
        m.put("sketch/mangosteen/finish.m4a", new DrawVoiceAsset("sketch/mangosteen/finish.m4a", "https://media.voice-cdn.example/vod/8e0b56ea5001834817674719932/SLJzWctS4nEA.m4a", "eeeb5f9e22d1161e1fdfcb8b79c7cd1e", 25225L));
        m.put("sketch/mangosteen/intro.m4a", new DrawVoiceAsset("sketch/mangosteen/intro.m4a", "https://media.voice-cdn.example/vod/418f35905001834817673788870/A76bODXPQ0sA.m4a", "a847518a15caf245b9e57960e6fbed85", 23265L));
        m.put("sketch/mangosteen/showcase_00.m4a", new DrawVoiceAsset("sketch/mangosteen/showcase_00.m4a", "https://media.voice-cdn.example/vod/89de0c305001834817674586945/INRmSODnzbQA.m4a", "8edc120809347b6ea31fec4515b136bf", 31166L));
        m.put("sketch/mangosteen/step_00.m4a", new DrawVoiceAsset("sketch/mangosteen/step_00.m4a", "https://media.voice-cdn.example/vod/3ea68a1e5001834817673603803/myQ1tNKiaGsA.m4a", "334d7f3e337d6a044d6eb7c126cdaf38", 19581L));
        m.put("sketch/mangosteen/step_01.m4a", new DrawVoiceAsset("sketch/mangosteen/step_01.m4a", "https://media.voice-cdn.example/vod/90cb6d2c5001834817674876912/Q1JIsggtBAIA.m4a", "ac318361cf66462291d0ca5b91f58cc8", 16794L));
        m.put("sketch/mangosteen/step_02.m4a", new DrawVoiceAsset("sketch/mangosteen/step_02.m4a", "https://media.voice-cdn.example/vod/ad78281f5001834817250632955/vrYwTHbWUVEA.m4a", "28f271ca5845658bac861e654206acee", 22860L));
        m.put("sketch/mangosteen/step_03.m4a", new DrawVoiceAsset("sketch/mangosteen/step_03.m4a", "https://media.voice-cdn.example/vod/89df10135001834817674588478/mRAgpOqQMQAA.m4a", "5e276d0d2959d6ddc5f02941928f0c52", 21770L));
        // mangosteen step_04 and step_05 take the 22672L and 13061L triples also used by lychee
        // and mango, while its earlier steps use values of their own.
        m.put("sketch/mangosteen/step_04.m4a", new DrawVoiceAsset("sketch/mangosteen/step_04.m4a", "https://media.voice-cdn.example/vod/a87585c15001834816416366608/WNVUSSa7BL8A.m4a", "bb314903d2fcf6aa3fe3d6cdb0bc5baf", 22672L));
        m.put("sketch/mangosteen/step_05.m4a", new DrawVoiceAsset("sketch/mangosteen/step_05.m4a", "https://media.voice-cdn.example/vod/161f33895001834819394955208/2fOOhMr0EJIA.m4a", "9a8a0c2776e0459bbc887cbe4e24080e", 13061L));
        m.put("sketch/marker/finish.m4a", new DrawVoiceAsset("sketch/marker/finish.m4a", "https://media.voice-cdn.example/vod/4636c9335001834817673983894/dbRk4f5Np5EA.m4a", "8d6c9683859d539632512ef78937efb6", 26689L));
        m.put("sketch/marker/intro.m4a", new DrawVoiceAsset("sketch/marker/intro.m4a", "https://media.voice-cdn.example/vod/cd70f0eb5001834817675175576/iMmqXd8AopoA.m4a", "e5846ace8c7404a3184aa97945c9f305", 23895L));
        m.put("sketch/marker/showcase_00.m4a", new DrawVoiceAsset("sketch/marker/showcase_00.m4a", "https://media.voice-cdn.example/vod/90cc6c8c5001834817674878325/8uwVyui1UpoA.m4a", "a1ed3f4dc5e1a99747fecff271381444", 33888L));
        m.put("sketch/marker/step_00.m4a", new DrawVoiceAsset("sketch/marker/step_00.m4a", "https://media.voice-cdn.example/vod/dc2b31225001834817705833554/lX9KDoMdbPEA.m4a", "9c19968d0bc710825fb59b45ab31f829", 23408L));
        // marker step_01 reuses the mail_truck step_06 triple ending in 22647L. The steps on
        // either side have their own values.
        m.put("sketch/marker/step_01.m4a", new DrawVoiceAsset("sketch/marker/step_01.m4a", "https://media.voice-cdn.example/vod/dc0400475001834816777307375/goVFSMQWaCcA.m4a", "d9f3b6a867f995a1fc29aebcde807a53", 22647L));
        m.put("sketch/marker/step_02.m4a", new DrawVoiceAsset("sketch/marker/step_02.m4a", "https://media.voice-cdn.example/vod/8bc71cc25001834817674627512/AHBW0YG6VpMA.m4a", "5ea68235b30faa30ddbd6e4c46aa7750", 13280L));
        m.put("sketch/microphone/finish.m4a", new DrawVoiceAsset("sketch/microphone/finish.m4a", "https://media.voice-cdn.example/vod/ee7eccf95001834819101542583/8NhoH51LEt8A.m4a", "6f179d9fbf27ec608605d2609c53a516", 24881L));
        m.put("sketch/microphone/intro.m4a", new DrawVoiceAsset("sketch/microphone/intro.m4a", "https://media.voice-cdn.example/vod/83ef4ac05001834819103366269/D9yE75VROucA.m4a", "94ddb2f6d0d40de164032ffde56199eb", 22880L));
        m.put("sketch/microphone/showcase_00.m4a", new DrawVoiceAsset("sketch/microphone/showcase_00.m4a", "https://media.voice-cdn.example/vod/e9e58b6f5001834819101350900/ukzvmVeHJGcA.m4a", "8b915db5e1e4ac56b646a009fc292901", 30841L));
        m.put("sketch/microphone/step_00.m4a", new DrawVoiceAsset("sketch/microphone/step_00.m4a", "https://media.voice-cdn.example/vod/a26ad0115001834816029023701/87EGdfCPTpQA.m4a", "40666587451e3faa294f5278ae2b988f", 16858L));
        m.put("sketch/microphone/step_01.m4a", new DrawVoiceAsset("sketch/microphone/step_01.m4a", "https://media.voice-cdn.example/vod/648862965001834818877848890/s276Zc8UzmkA.m4a", "5324629b03408ccdc6a7157c2a550b8a", 13211L));
        m.put("sketch/milkshake/finish.m4a", new DrawVoiceAsset("sketch/milkshake/finish.m4a", "https://media.voice-cdn.example/vod/5f122ca05001834817568640702/KAGqHoYkgzkA.m4a", "c061c38a243da3857c83162de49444a5", 24722L));
        m.put("sketch/milkshake/intro.m4a", new DrawVoiceAsset("sketch/milkshake/intro.m4a", "https://media.voice-cdn.example/vod/5f1230e55001834817568640806/PCo5A6ika80A.m4a", "6901235ea7035af9e8a073055434e390", 22187L));
        m.put("sketch/milkshake/showcase_00.m4a", new DrawVoiceAsset("sketch/milkshake/showcase_00.m4a", "https://media.voice-cdn.example/vod/90dab2855001834817674881414/gqWz9z2tYdAA.m4a", "2e3a6efc090b6cde842dc1d5c5996d90", 31246L));
        m.put("sketch/milkshake/step_00.m4a", new DrawVoiceAsset("sketch/milkshake/step_00.m4a", "https://media.voice-cdn.example/vod/cf7ee18e5001834817675237994/QYBu8hQrqR4A.m4a", "48f68dc215ed791dc15c994ca547c54e", 13471L));
        m.put("sketch/milkshake/step_01.m4a", new DrawVoiceAsset("sketch/milkshake/step_01.m4a", "https://media.voice-cdn.example/vod/8bc714c55001834817674627353/smOhymAsStwA.m4a", "4366bf1b2f050b93adc81067b3c19dc4", 13008L));
        m.put("sketch/milkshake/step_02.m4a", new DrawVoiceAsset("sketch/milkshake/step_02.m4a", "https://media.voice-cdn.example/vod/4636bb6a5001834817673983516/p3dDxChmeJIA.m4a", "e6e4207e748be363dcd115f37e0791b9", 21145L));
        m.put("sketch/milkshake/step_03.m4a", new DrawVoiceAsset("sketch/milkshake/step_03.m4a", "https://media.voice-cdn.example/vod/ff437ea25001834817251857048/0XcARFAmHakA.m4a", "031883268aca03e191f23711ec2623db", 13621L));
        m.put("sketch/minivan/finish.m4a", new DrawVoiceAsset("sketch/minivan/finish.m4a", "https://media.voice-cdn.example/vod/a187c8b75001834819100548126/0KbhsfPI8lgA.m4a", "e25da0a5b44a174de49820e62364ebbb", 27473L));
        m.put("sketch/minivan/intro.m4a", new DrawVoiceAsset("sketch/minivan/intro.m4a", "https://media.voice-cdn.example/vod/8d0b7b225001834819103732499/JTHF8KMpuIEA.m4a", "fd588ac7d5c1b23b46e8fc3b84d508ae", 24713L));
        m.put("sketch/minivan/showcase_00.m4a", new DrawVoiceAsset("sketch/minivan/showcase_00.m4a", "https://media.voice-cdn.example/vod/8665739a5001834819103480860/ayfEiSFmjSsA.m4a", "1a56e8c004bbcc840c14d560f6f3cdf8", 33196L));
        // minivan repeats the lorry pattern for its first two steps with the 22619L triple. Its
        // later steps mix the 13522L, 23139L and 22767L triples with one value of its own, 22899L
        // at step_04.
        m.put("sketch/minivan/step_00.m4a", new DrawVoiceAsset("sketch/minivan/step_00.m4a", "https://media.voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        m.put("sketch/minivan/step_01.m4a", new DrawVoiceAsset("sketch/minivan/step_01.m4a", "https://media.voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
        m.put("sketch/minivan/step_02.m4a", new DrawVoiceAsset("sketch/minivan/step_02.m4a", "https://media.voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        m.put("sketch/minivan/step_03.m4a", new DrawVoiceAsset("sketch/minivan/step_03.m4a", "https://media.voice-cdn.example/vod/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a", "7a738cab9d3964016229810db03486d7", 23139L));
        m.put("sketch/minivan/step_04.m4a", new DrawVoiceAsset("sketch/minivan/step_04.m4a", "https://media.voice-cdn.example/vod/93d588235001834816776522391/gAbhwJ1tGHQA.m4a", "0a626fab25f49d646fda2a0daeb4f6e6", 22899L));
        m.put("sketch/minivan/step_05.m4a", new DrawVoiceAsset("sketch/minivan/step_05.m4a", "https://media.voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        // Last put of the method. Afterwards m holds these 100 keys plus whatever the caller had
        // already stored under other keys.
        m.put("sketch/minivan/step_06.m4a", new DrawVoiceAsset("sketch/minivan/step_06.m4a", "https://media.voice-cdn.example/vod/67982fe05001834816042399354/VAKPeRpt8NcA.m4a", "c7864668a07e852e0c698e7760a9b258", 22767L));
    }

    /**
     * Takes a String-to-String map, but its body has no statements, so m is neither read nor
     * changed and even a null argument raises no exception. Callers can invoke it before or after
     * addSketchClips with the same result.
     */
    static void addLabels(Map<String, String> m) {
    }
}
