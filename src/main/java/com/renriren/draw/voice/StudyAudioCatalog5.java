/*
 * Fills a map supplied by the caller with fixed descriptors for audio label clips, one Chinese and
 * one English clip per study word, so that a lookup by asset path yields that clip's download URL,
 * checksum and size in bytes. The single static method only writes into the map it is given and
 * keeps no state of its own, so the caller owns the map and decides when and how often it is
 * filled. Each entry is keyed by the same path string that is passed as the descriptor's first
 * constructor argument, so a lookup key and the descriptor's own path agree. Several keys carry
 * exactly the same URL, checksum and size as another key, so distinct paths can resolve to one
 * remote file.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Registers the Chinese and English label clips of the study words "uphold" to "wander",
 * each keyed by its asset path with its download URL, MD5 and size in bytes.
 */
final class StudyAudioCatalog5 {
    /**
     * Private and empty so the class cannot be instantiated. Together with the final modifier and
     * package-private access, this leaves the class as a holder for the static method, which only
     * code in the same package can call.
     */
    private StudyAudioCatalog5() {}

    /**
     * Adds exactly 100 entries, two per word for 50 words, through plain Map.put calls and without
     * clearing the map first. The argument must therefore be non-null and modifiable: a null map
     * throws NullPointerException on the first put, and an unmodifiable map typically rejects that
     * same put with UnsupportedOperationException, so nothing is added. An existing entry under
     * one of these paths is replaced. Calling the method again on the same map leaves the key set
     * unchanged, because every key recurs rather than accumulating.
     */
    static void addEntries(Map<String, DrawVoiceAsset> m) {
        // The key is repeated as the descriptor's first argument. If the two ever differ, a lookup
        // by path returns a descriptor that reports another path, so an edited path must change in
        // both places. The trailing L makes the size a long literal, here 11697 bytes.
        m.put("study/uphold/label/chinese.m4a", new DrawVoiceAsset("study/uphold/label/chinese.m4a", "https://voice.example/3ba6fe415001834818435305819/6aaPaA7UC6kA.m4a", "dad93c750c72ae679b1360be24ef31de", 11697L));
        m.put("study/uphold/label/english.m4a", new DrawVoiceAsset("study/uphold/label/english.m4a", "https://voice.example/a7014b8f5001834818433598569/9wp4LwTDoN4A.m4a", "160ae52d73006af11c0837c78b0739b3", 16164L));
        // Pairs follow word order with the Chinese clip before the English one. That order only
        // shows up if the caller's map keeps insertion order, since a hashing map ignores it for
        // lookups.
        m.put("study/upright/label/chinese.m4a", new DrawVoiceAsset("study/upright/label/chinese.m4a", "https://voice.example/8dde7e0a5001834818436589750/EEQZqVMn13MA.m4a", "42afac6b3d3fda2e8cdc2137213e8e5d", 10977L));
        m.put("study/upright/label/english.m4a", new DrawVoiceAsset("study/upright/label/english.m4a", "https://voice.example/90317d6b5001834818436685934/oOjeOfZk1SMA.m4a", "39e28daece5600f97c32e3d4084867d8", 15284L));
        m.put("study/upset/label/chinese.m4a", new DrawVoiceAsset("study/upset/label/chinese.m4a", "https://voice.example/f37ab3225001834818434524719/4lAMVqfjNLAA.m4a", "55b31f92f4e1d21cc45f4898332bf3e4", 11110L));
        m.put("study/upset/label/english.m4a", new DrawVoiceAsset("study/upset/label/english.m4a", "https://voice.example/46b4d6535001834818490413111/050YQScwbNkA.m4a", "5901eb9479a3a2a1dc7b6dbcf3b26124", 14549L));
        // The size is set per clip and has no link to the path or to neighbouring entries. For
        // example, upstairs Chinese at 22715 bytes is almost twice the 11697 bytes of uphold
        // Chinese, so each size has to be copied for its own clip.
        m.put("study/upstairs/label/chinese.m4a", new DrawVoiceAsset("study/upstairs/label/chinese.m4a", "https://voice.example/a92eefd95001834818433672320/1P2EAIY8xkEA.m4a", "591689d604b4a75e5afa67ed9ffe7c56", 22715L));
        m.put("study/upstairs/label/english.m4a", new DrawVoiceAsset("study/upstairs/label/english.m4a", "https://voice.example/52bcf9005001834818432254377/2NhTJXo8ah8A.m4a", "0c84391536b2248886dc5590d19a01e8", 17029L));
        m.put("study/urge/label/chinese.m4a", new DrawVoiceAsset("study/urge/label/chinese.m4a", "https://voice.example/09b0bbdc5001834817988669785/7EJsVdd5kbUA.m4a", "881dd163e90a4b46f445868f26d50e30", 11291L));
        // Equal sizes do not mean a shared clip. urge English here and use English below both
        // record 13993 bytes, yet their URLs and checksums differ, so a matching size alone is no
        // reason to merge or reuse entries.
        m.put("study/urge/label/english.m4a", new DrawVoiceAsset("study/urge/label/english.m4a", "https://voice.example/a24451285001834818433387467/zzybXT6oj64A.m4a", "f62621fe4f9fac74264301c0bde394af", 13993L));
        // us and usa are separate keys despite the shared prefix, because the map compares whole
        // path strings, not prefixes.
        m.put("study/us/label/chinese.m4a", new DrawVoiceAsset("study/us/label/chinese.m4a", "https://voice.example/0c66b7555001834818431502812/oQqAglH2TfcA.m4a", "01d354e64859c8696d275dc18477ec9c", 9960L));
        m.put("study/us/label/english.m4a", new DrawVoiceAsset("study/us/label/english.m4a", "https://voice.example/09af0e5b5001834817988666598/4YfYOth8344A.m4a", "43a4145d0b9bb28d38db57f63f4f9a17", 11609L));
        m.put("study/usa/label/chinese.m4a", new DrawVoiceAsset("study/usa/label/chinese.m4a", "https://voice.example/0c8d1a005001834818431526826/6dALFjQJ33sA.m4a", "03103c58a7f46373a3778cecbfab82d9", 11181L));
        m.put("study/usa/label/english.m4a", new DrawVoiceAsset("study/usa/label/english.m4a", "https://voice.example/e81ae71d5001834818434067550/pA3dd3sSQ4MA.m4a", "c4e7a587a88ccda7144bb6979f91703f", 19124L));
        m.put("study/use/label/chinese.m4a", new DrawVoiceAsset("study/use/label/chinese.m4a", "https://voice.example/9031e3415001834818436686014/T1Ot6TWYwT8A.m4a", "dd171b2aed5fbcd222f623b2a1d9a5c7", 11532L));
        m.put("study/use/label/english.m4a", new DrawVoiceAsset("study/use/label/english.m4a", "https://voice.example/60959f5d5001834818432830860/tDxO38VDqPMA.m4a", "a91ca1fcddc5f02905cdba23c56529c3", 13993L));
        // Multi-word entries such as use_chopsticks and use_force keep the underscore in the path
        // segment. A caller's lookup string must match it character for character, case included,
        // or the lookup misses and returns null.
        m.put("study/use_chopsticks/label/chinese.m4a", new DrawVoiceAsset("study/use_chopsticks/label/chinese.m4a", "https://voice.example/3beebf025001834818435344349/18sqDZ7SRl8A.m4a", "e73e2350bf64abff9948b6fe9f4c7fca", 11736L));
        m.put("study/use_chopsticks/label/english.m4a", new DrawVoiceAsset("study/use_chopsticks/label/english.m4a", "https://voice.example/88b127215001834818436311983/8BE8DUhbHagA.m4a", "0f6964d1a1163cd8311eb13d6c194604", 25221L));
        m.put("study/use_force/label/chinese.m4a", new DrawVoiceAsset("study/use_force/label/chinese.m4a", "https://voice.example/a8b1e9bb5001834818433605344/5FOVHXWShWMA.m4a", "67d27bf7a18c2a80ba3c228ed57514b6", 11564L));
        m.put("study/use_force/label/english.m4a", new DrawVoiceAsset("study/use_force/label/english.m4a", "https://voice.example/577b0b5f5001834818432467415/4MPtfWKN4uEA.m4a", "e5a52ee751f80705ab47d4ca2538a40e", 20132L));
        m.put("study/usually/label/chinese.m4a", new DrawVoiceAsset("study/usually/label/chinese.m4a", "https://voice.example/a254c0015001834818433394345/NTrt7qO8lFwA.m4a", "1ee48e0ea3acd9c84b899fb8fea1da21", 13589L));
        m.put("study/usually/label/english.m4a", new DrawVoiceAsset("study/usually/label/english.m4a", "https://voice.example/46b4e3365001834818490413420/lQxmlhVX2JwA.m4a", "417a049a91e1967bb0293a4631ccc215", 15312L));
        // The Chinese clips of v_b, v_s, w_b and w_s all carry the same URL, checksum and
        // 22688-byte size, so four keys resolve to descriptors for one remote file while their
        // English clips differ. Replacing that clip means editing all four lines together, or the
        // keys will disagree about the same file.
        m.put("study/v_b/label/chinese.m4a", new DrawVoiceAsset("study/v_b/label/chinese.m4a", "https://voice.example/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        m.put("study/v_b/label/english.m4a", new DrawVoiceAsset("study/v_b/label/english.m4a", "https://voice.example/bb1000de5001834816620806492/P8RmkgHbmx8A.m4a", "23a19d7e3145a94f49fa424a641e0194", 12531L));
        // Same download details as the v_b Chinese entry two lines up; only the key and the path
        // argument differ.
        m.put("study/v_s/label/chinese.m4a", new DrawVoiceAsset("study/v_s/label/chinese.m4a", "https://voice.example/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        // v_s English differs from v_b English in URL, checksum and size (12552 against 12531
        // bytes), so only the Chinese half of these two words is shared.
        m.put("study/v_s/label/english.m4a", new DrawVoiceAsset("study/v_s/label/english.m4a", "https://voice.example/b1b9b1655001834816416759561/7K9bx4ruRa0A.m4a", "b28fef0a8641137c5d7d06c9f4ff9186", 12552L));
        m.put("study/vacation/label/chinese.m4a", new DrawVoiceAsset("study/vacation/label/chinese.m4a", "https://voice.example/09bddfaf5001834817988670609/DaXZRTvZzEEA.m4a", "c730244e3e48d715c7f64a9b490ca02e", 22642L));
        m.put("study/vacation/label/english.m4a", new DrawVoiceAsset("study/vacation/label/english.m4a", "https://voice.example/9fa63e1c5001834818433246542/v2wlXxfXmvgA.m4a", "287643ccec9478996730e82f58f78700", 18489L));
        m.put("study/valley/label/chinese.m4a", new DrawVoiceAsset("study/valley/label/chinese.m4a", "https://voice.example/f64dff635001834818434693830/lcMycsv7uyMA.m4a", "73c471aa63afbad7c2a4221012580491", 11924L));
        m.put("study/valley/label/english.m4a", new DrawVoiceAsset("study/valley/label/english.m4a", "https://voice.example/0c66bc5c5001834818431502972/AIhyTvYnXc0A.m4a", "d988000e7ffc5760ddfebcb078e1b882", 13918L));
        m.put("study/vast/label/chinese.m4a", new DrawVoiceAsset("study/vast/label/chinese.m4a", "https://voice.example/03826d7b5001834818431169413/e59uNq5z1FMA.m4a", "7242b3537a286fa0b6644149ebaab532", 11598L));
        m.put("study/vast/label/english.m4a", new DrawVoiceAsset("study/vast/label/english.m4a", "https://voice.example/3ba885735001834818435308100/a0dymPVEloYA.m4a", "8c3139e303d039f66774bb6da02b8205", 14725L));
        // vast_m has its own Chinese clip at 10771 bytes, but its English entry on the next line
        // repeats the URL, checksum and 14725-byte size of vast English. The two paths therefore
        // share one English clip.
        m.put("study/vast_m/label/chinese.m4a", new DrawVoiceAsset("study/vast_m/label/chinese.m4a", "https://voice.example/0c9cf95f5001834818431532693/oPlvYAH2JZAA.m4a", "350a2b7d1bad68152f3d352415809665", 10771L));
        // Must stay in step with the vast English entry two lines up, since both describe the same
        // remote file and a checksum updated in only one place would leave one path pointing at
        // stale data.
        m.put("study/vast_m/label/english.m4a", new DrawVoiceAsset("study/vast_m/label/english.m4a", "https://voice.example/3ba885735001834818435308100/a0dymPVEloYA.m4a", "8c3139e303d039f66774bb6da02b8205", 14725L));
        m.put("study/vegetable/label/chinese.m4a", new DrawVoiceAsset("study/vegetable/label/chinese.m4a", "https://voice.example/a8b0e6c25001834818433603884/6hErqAaO6aIA.m4a", "f3cbd76f48f6ae10c205c4af91b08f61", 11543L));
        m.put("study/vegetable/label/english.m4a", new DrawVoiceAsset("study/vegetable/label/english.m4a", "https://voice.example/a8b1657b5001834818433604516/mEVPZxakKEgA.m4a", "d4b827350570c4a2392816253fb88bd6", 16066L));
        // vegetable_seed is a distinct key from vegetable; the map holds both, and replacing or
        // removing one leaves the other untouched.
        m.put("study/vegetable_seed/label/chinese.m4a", new DrawVoiceAsset("study/vegetable_seed/label/chinese.m4a", "https://voice.example/a43dd9e25001834818433435179/bjZmCqzfwawA.m4a", "ad3c125cfb9fb0d48ef2cd040010dcd6", 11051L));
        m.put("study/vegetable_seed/label/english.m4a", new DrawVoiceAsset("study/vegetable_seed/label/english.m4a", "https://voice.example/3ba768925001834818435306011/Ujr9XYhx9RYA.m4a", "a0c15f1290a8a44cd94659c9ed999e61", 22549L));
        m.put("study/vendor/label/chinese.m4a", new DrawVoiceAsset("study/vendor/label/chinese.m4a", "https://voice.example/f64ccd845001834818434691266/R8vUsr8VVokA.m4a", "231473be5cfd18eaa9c6f8f61c5bb80f", 11313L));
        m.put("study/vendor/label/english.m4a", new DrawVoiceAsset("study/vendor/label/english.m4a", "https://voice.example/18f06e665001834818489867001/WYyuKIFlLecA.m4a", "7e750b55a61c5e506dea4971c908cf55", 14009L));
        m.put("study/vermilion/label/chinese.m4a", new DrawVoiceAsset("study/vermilion/label/chinese.m4a", "https://voice.example/f64ccde95001834818434691298/7BfBbjJCipcA.m4a", "f1c92ab131d6d92f499b052da72438c9", 11809L));
        m.put("study/vermilion/label/english.m4a", new DrawVoiceAsset("study/vermilion/label/english.m4a", "https://voice.example/3feb2f3d5001834818490142644/GkPAExFEoAgA.m4a", "883144b6ba4d01bce700263f63d83ee9", 16766L));
        m.put("study/version/label/chinese.m4a", new DrawVoiceAsset("study/version/label/chinese.m4a", "https://voice.example/09b0a6155001834817988669247/sE3YNnJngNEA.m4a", "748326a990b5816de7ce44d2c743d583", 11129L));
        m.put("study/version/label/english.m4a", new DrawVoiceAsset("study/version/label/english.m4a", "https://voice.example/923e3bec5001834818436745767/lQJgJLp1RHQA.m4a", "6b23ec0dd8fcd312f90696d0913f1d26", 16009L));
        // vertical_line English is among the larger clips at 21845 bytes, while most English clips
        // in this method fall between about 11600 and 17500 bytes. A size outside that band is not
        // an error by itself.
        m.put("study/vertical_line/label/chinese.m4a", new DrawVoiceAsset("study/vertical_line/label/chinese.m4a", "https://voice.example/038f9ff95001834818431170680/WyfbqaY59acA.m4a", "f3255616acc34947c7afd536a2d9c0d8", 11657L));
        m.put("study/vertical_line/label/english.m4a", new DrawVoiceAsset("study/vertical_line/label/english.m4a", "https://voice.example/09af96795001834817988667496/ZFgBaAgA6l0A.m4a", "a13e9c5b6e218a081364d4b42a3d8153", 21845L));
        m.put("study/very/label/chinese.m4a", new DrawVoiceAsset("study/very/label/chinese.m4a", "https://voice.example/608871855001834818432829725/5kcmhYRXSmIA.m4a", "a1a978cd1e016f03e44ca4dbd81c7f65", 11466L));
        m.put("study/very/label/english.m4a", new DrawVoiceAsset("study/very/label/english.m4a", "https://voice.example/e8291c9f5001834818434070288/qH0jyD4QKcMA.m4a", "903c22a619e3b40a2770640e8c984509", 13626L));
        m.put("study/vibrate/label/chinese.m4a", new DrawVoiceAsset("study/vibrate/label/chinese.m4a", "https://voice.example/9fa641df5001834818433246608/hOYNoo5CUUEA.m4a", "9f60fe6d6de12edcf8a4eb8679aa4f16", 10731L));
        m.put("study/vibrate/label/english.m4a", new DrawVoiceAsset("study/vibrate/label/english.m4a", "https://voice.example/9fa6425b5001834818433246640/iN5Ij0QnY0YA.m4a", "e1a70e506dd635c3882b01ca238ab2ed", 16667L));
        m.put("study/video/label/chinese.m4a", new DrawVoiceAsset("study/video/label/chinese.m4a", "https://voice.example/a25449455001834818433393872/3UeLgElv2TYA.m4a", "a1876d2ea9c2a2fc749f6e1caa16bf31", 12227L));
        m.put("study/video/label/english.m4a", new DrawVoiceAsset("study/video/label/english.m4a", "https://voice.example/3bb6597f5001834818435310866/Xe3srQMRF9sA.m4a", "551cc6b1af4cd4bb150579f52c6735f3", 14826L));
        m.put("study/view/label/chinese.m4a", new DrawVoiceAsset("study/view/label/chinese.m4a", "https://voice.example/86ef59225001834818436296009/i89rbTI1qT8A.m4a", "8837640dbac8fcbf6cd15e09f359a590", 11257L));
        m.put("study/view/label/english.m4a", new DrawVoiceAsset("study/view/label/english.m4a", "https://voice.example/09b022755001834817988668464/F6ZGDyy1cWoA.m4a", "e453ee4c1b3a827099566338001757d4", 14197L));
        // vigorous Chinese records 22715 bytes, the same as upstairs Chinese, but with a different
        // URL and checksum. This is another case where size alone does not identify a clip.
        m.put("study/vigorous/label/chinese.m4a", new DrawVoiceAsset("study/vigorous/label/chinese.m4a", "https://voice.example/86ef59c55001834818436296057/dlEZZxTXOFAA.m4a", "5896066545b5aa5dc42aaa8768012491", 22715L));
        m.put("study/vigorous/label/english.m4a", new DrawVoiceAsset("study/vigorous/label/english.m4a", "https://voice.example/8deb895f5001834818436590054/MtJAmUgvSg8A.m4a", "b270171a2bd19308af7cd296a9e0d6fe", 16096L));
        m.put("study/village/label/chinese.m4a", new DrawVoiceAsset("study/village/label/chinese.m4a", "https://voice.example/3feb3bdd5001834818490142932/0J8aFpasijYA.m4a", "739ba800db534a23b3bbbc1ddac3246d", 22774L));
        m.put("study/village/label/english.m4a", new DrawVoiceAsset("study/village/label/english.m4a", "https://voice.example/3ba88f055001834818435308388/gbEqyr6TxCEA.m4a", "da1878a217a148cd30337a24fe69413c", 15767L));
        m.put("study/vine/label/chinese.m4a", new DrawVoiceAsset("study/vine/label/chinese.m4a", "https://voice.example/47856a865001834818435832792/GbT6ka6UAvwA.m4a", "7c4514c9dda9be20f4bb9c924055c06e", 10824L));
        m.put("study/vine/label/english.m4a", new DrawVoiceAsset("study/vine/label/english.m4a", "https://voice.example/f37a1f045001834818434523578/NBoUAZ5wPLEA.m4a", "b525d879edb5facb3c799af8488015fd", 14568L));
        m.put("study/vinegar/label/chinese.m4a", new DrawVoiceAsset("study/vinegar/label/chinese.m4a", "https://voice.example/47856da45001834818435832808/CzmRUFHfqogA.m4a", "606f29c76793dd50abe920fb5378ee66", 22793L));
        m.put("study/vinegar/label/english.m4a", new DrawVoiceAsset("study/vinegar/label/english.m4a", "https://voice.example/1616477b5001834818431953232/rsGwk3h1Y1EA.m4a", "7603ae5bdc84fbc38535a7d10b80dfe0", 15513L));
        m.put("study/violate/label/chinese.m4a", new DrawVoiceAsset("study/violate/label/chinese.m4a", "https://voice.example/46b574435001834818490414558/NPaSLD6UHDkA.m4a", "54aa1f8ca0c2cf4ad280a88551d87776", 11109L));
        m.put("study/violate/label/english.m4a", new DrawVoiceAsset("study/violate/label/english.m4a", "https://voice.example/450b7f7d5001834818435711634/EaJhQklCMaEA.m4a", "f976f15d596db631366e182ea012ef1d", 16791L));
        m.put("study/violin/label/chinese.m4a", new DrawVoiceAsset("study/violin/label/chinese.m4a", "https://voice.example/0c6726965001834818431503164/AkXNOKMgQ3kA.m4a", "47769d5b073c9560726aae7282c21ba3", 14284L));
        m.put("study/violin/label/english.m4a", new DrawVoiceAsset("study/violin/label/english.m4a", "https://voice.example/e82920385001834818434070335/jEa5UM7vNMAA.m4a", "1f63730762f8475207e9711dc8bbeb86", 17472L));
        m.put("study/visit/label/chinese.m4a", new DrawVoiceAsset("study/visit/label/chinese.m4a", "https://voice.example/52cc67d55001834818490975798/fihRAgoEJ8wA.m4a", "f62eb5c45296370002b0d9c1ae3d0fd4", 11249L));
        m.put("study/visit/label/english.m4a", new DrawVoiceAsset("study/visit/label/english.m4a", "https://voice.example/03827ae55001834818431169765/9gBGRgofwOAA.m4a", "38ca99b5d134cffa40e20a49f90df79e", 13796L));
        m.put("study/volleyball/label/chinese.m4a", new DrawVoiceAsset("study/volleyball/label/chinese.m4a", "https://voice.example/afde47ff5001834817250740757/w83uNQ52b7sA.m4a", "15a870fbbe90e494ecaf80934ae70377", 11817L));
        m.put("study/volleyball/label/english.m4a", new DrawVoiceAsset("study/volleyball/label/english.m4a", "https://voice.example/44c24a955001834817306066321/IBexGQ1pajcA.m4a", "cb81d18b177344b5168b2e3d712b4e94", 16860L));
        m.put("study/vomit/label/chinese.m4a", new DrawVoiceAsset("study/vomit/label/chinese.m4a", "https://voice.example/3feba6e15001834818490143188/kS0pgf0KOt8A.m4a", "c0507315c9ccf5d9bfd321fc5a5a67af", 23088L));
        m.put("study/vomit/label/english.m4a", new DrawVoiceAsset("study/vomit/label/english.m4a", "https://voice.example/f36930625001834818434515980/Lx4RhkVg6KoA.m4a", "401135f560d3d902382a9a85bb9958c2", 14335L));
        // w_b Chinese repeats the shared 22688-byte clip used by v_b and v_s above. Its English
        // clip on the next line is its own file.
        m.put("study/w_b/label/chinese.m4a", new DrawVoiceAsset("study/w_b/label/chinese.m4a", "https://voice.example/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        // w_b English and w_s English both record 16742 bytes but have different URLs and
        // checksums. Unlike their shared Chinese clip, they are separate files.
        m.put("study/w_b/label/english.m4a", new DrawVoiceAsset("study/w_b/label/english.m4a", "https://voice.example/f82fdcde5001834817251543853/XHBT1vFv3WIA.m4a", "4545cfad95538f3cd2683c60aebe96c7", 16742L));
        m.put("study/w_s/label/chinese.m4a", new DrawVoiceAsset("study/w_s/label/chinese.m4a", "https://voice.example/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L));
        m.put("study/w_s/label/english.m4a", new DrawVoiceAsset("study/w_s/label/english.m4a", "https://voice.example/0bf69a375001834816414238071/r5uKKLiFhrMA.m4a", "6154584930f84e425be25354862e2785", 16742L));
        m.put("study/wade/label/chinese.m4a", new DrawVoiceAsset("study/wade/label/chinese.m4a", "https://voice.example/3ba892dd5001834818435308452/zAxXt1U0UsMA.m4a", "419af679420519b183dab907160e1b66", 12417L));
        m.put("study/wade/label/english.m4a", new DrawVoiceAsset("study/wade/label/english.m4a", "https://voice.example/46a509e75001834818490407794/HQkjmmaP01YA.m4a", "275b82d5927a3297576a29f996157c3d", 14207L));
        m.put("study/waffle/label/chinese.m4a", new DrawVoiceAsset("study/waffle/label/chinese.m4a", "https://voice.example/daefa0ed5001834817675702888/zqW2OtWXRmIA.m4a", "b3d18c9da08affa9b562e4a7ce9f8de7", 13439L));
        m.put("study/waffle/label/english.m4a", new DrawVoiceAsset("study/waffle/label/english.m4a", "https://voice.example/d42a3e065001834817675439631/2AHKtbPzLKsA.m4a", "9d3f0eac06dd25538a074d6d398b831c", 14511L));
        m.put("study/wait/label/chinese.m4a", new DrawVoiceAsset("study/wait/label/chinese.m4a", "https://voice.example/a43b34d55001834818433430720/uxaSgLKAowYA.m4a", "c4b18eaefa7aa08dab9a61a2ca7b6c48", 10901L));
        m.put("study/wait/label/english.m4a", new DrawVoiceAsset("study/wait/label/english.m4a", "https://voice.example/46b56ba05001834818490414348/HHmLGiefpXgA.m4a", "8e1423ba44641c0ce9eea5d50cd2f03e", 11571L));
        m.put("study/waiter/label/chinese.m4a", new DrawVoiceAsset("study/waiter/label/chinese.m4a", "https://voice.example/46a478615001834818490406627/kWT07MFWL7EA.m4a", "0c3b607b8045ea5626535adb91cf53e5", 13158L));
        m.put("study/waiter/label/english.m4a", new DrawVoiceAsset("study/waiter/label/english.m4a", "https://voice.example/3ba771985001834818435306251/BCRAfpi9SikA.m4a", "8f4798215d302829423d0caba4213a27", 14344L));
        // wake Chinese is the source of the 10554-byte details that wake_up Chinese repeats two
        // lines below.
        m.put("study/wake/label/chinese.m4a", new DrawVoiceAsset("study/wake/label/chinese.m4a", "https://voice.example/f64e6e015001834818434694134/9VpYLWyeIWcA.m4a", "cd8bc0c0504676237072bcb70641fa43", 10554L));
        m.put("study/wake/label/english.m4a", new DrawVoiceAsset("study/wake/label/english.m4a", "https://voice.example/0c672afa5001834818431503276/mIivbQNyNEwA.m4a", "7f1f4ec14a5ea53d4e25fad326654c9d", 12481L));
        // wake_up Chinese repeats the URL, checksum and size of wake Chinese, so both keys map to
        // the same Chinese clip while their English clips differ.
        m.put("study/wake_up/label/chinese.m4a", new DrawVoiceAsset("study/wake_up/label/chinese.m4a", "https://voice.example/f64e6e015001834818434694134/9VpYLWyeIWcA.m4a", "cd8bc0c0504676237072bcb70641fa43", 10554L));
        m.put("study/wake_up/label/english.m4a", new DrawVoiceAsset("study/wake_up/label/english.m4a", "https://voice.example/a43b353a5001834818433430752/dJxSgJRJ1HUA.m4a", "3c4e79c9a8858ca0a28435292df9982b", 15468L));
        // wake_up_m has its own Chinese clip of 22816 bytes, but its English entry on the next
        // line repeats the wake_up English details. As a result, wake_up shares its Chinese clip
        // with wake and its English clip with wake_up_m.
        m.put("study/wake_up_m/label/chinese.m4a", new DrawVoiceAsset("study/wake_up_m/label/chinese.m4a", "https://voice.example/a8af2b985001834818433600328/Hnknbzn9NVgA.m4a", "c92d91eccfeaf9813747a413ea979b31", 22816L));
        m.put("study/wake_up_m/label/english.m4a", new DrawVoiceAsset("study/wake_up_m/label/english.m4a", "https://voice.example/a43b353a5001834818433430752/dJxSgJRJ1HUA.m4a", "3c4e79c9a8858ca0a28435292df9982b", 15468L));
        m.put("study/walk/label/chinese.m4a", new DrawVoiceAsset("study/walk/label/chinese.m4a", "https://voice.example/46a50e245001834818490407890/lnmL2IFaP18A.m4a", "e00a6749cf265b6b2e84783c94dd2dbd", 22766L));
        m.put("study/walk/label/english.m4a", new DrawVoiceAsset("study/walk/label/english.m4a", "https://voice.example/3beecbe05001834818435344653/c65uat6xCaAA.m4a", "e11c12684eee98dcef28bc07e84212c9", 15412L));
        // walk_m likewise pairs its own 11447-byte Chinese clip with the walk English clip,
        // sharing that entry's URL, checksum and 15412-byte size.
        m.put("study/walk_m/label/chinese.m4a", new DrawVoiceAsset("study/walk_m/label/chinese.m4a", "https://voice.example/f1394d655001834818434437890/XKlaICwYedsA.m4a", "d5559e136dedf33d92c9c78e08a7c4e6", 11447L));
        m.put("study/walk_m/label/english.m4a", new DrawVoiceAsset("study/walk_m/label/english.m4a", "https://voice.example/3beecbe05001834818435344653/c65uat6xCaAA.m4a", "e11c12684eee98dcef28bc07e84212c9", 15412L));
        m.put("study/wall/label/chinese.m4a", new DrawVoiceAsset("study/wall/label/chinese.m4a", "https://voice.example/578b08215001834818432473951/u5GJs3j1MZcA.m4a", "e37b5c4f6267dc11f422122807fa9e71", 11520L));
        m.put("study/wall/label/english.m4a", new DrawVoiceAsset("study/wall/label/english.m4a", "https://voice.example/52f23f015001834818432282872/nD9h4G7PdXUA.m4a", "db651accf86afb7f7dbe00ff7e2babe1", 14747L));
        m.put("study/walnut/label/chinese.m4a", new DrawVoiceAsset("study/walnut/label/chinese.m4a", "https://voice.example/f63f24685001834818434689533/AaE2KyNbL7oA.m4a", "6b12fabfe5bbc4ec3e00ebc0f713152e", 11394L));
        m.put("study/walnut/label/english.m4a", new DrawVoiceAsset("study/walnut/label/english.m4a", "https://voice.example/a92f060b5001834818433672896/ELA2KPgsYP8A.m4a", "d7f22aa89fd57817b21527916eb33d7d", 15182L));
        // Last pair added. After it, the map holds these 100 paths, newly added or replaced, and
        // any keys the caller put in beforehand that are not among them remain as they were.
        m.put("study/wander/label/chinese.m4a", new DrawVoiceAsset("study/wander/label/chinese.m4a", "https://voice.example/e829249c5001834818434070447/JgAazPuJkG4A.m4a", "79b5fb57d36a728984f0579ea6c7d80b", 11565L));
        m.put("study/wander/label/english.m4a", new DrawVoiceAsset("study/wander/label/english.m4a", "https://voice.example/3febbb585001834818490143620/qMogPW5gJx8A.m4a", "c7e59b9b10b93e0aaed7ccfb8b3d59f4", 15782L));
    }
}
