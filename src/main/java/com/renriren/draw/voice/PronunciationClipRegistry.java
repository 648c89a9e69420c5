/*
 * Fills a map supplied by the caller with one hundred fixed entries. Each entry is keyed by a
 * relative asset path and holds a DrawVoiceAsset built from that same path, a remote download
 * address, a 32-character hexadecimal digest and a byte count. The class keeps no state of its
 * own. All the work happens in its single static method, which writes straight into the given map
 * and returns nothing. Every path has the same shape: a study/character/zh directory segment, then
 * a pronunciation_NN file name. Several readings can therefore sit under one directory, with NN
 * counting up from 00.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/** 拼读音频清单：资源路径 → 下载地址、MD5 与字节数。 */
final class PronunciationClipRegistry {
    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * method. Because the class is final, no subclass can reach this constructor either.
     */
    private PronunciationClipRegistry() {}

    /**
     * Adds every entry with plain Map.put calls in source order. It does not clear the map first,
     * does no lookups and ignores the previous value that put returns. Keys already in the map
     * that differ from these paths are left alone, and a key equal to one of these paths is
     * overwritten. Calling the method twice therefore leaves the same keys and field values as
     * calling it once. A null index throws NullPointerException at the first put, and an
     * unmodifiable map throws UnsupportedOperationException there, so in both cases nothing is
     * added. The method takes no lock.
     */
    static void putPronunciationClips(Map<String, DrawVoiceAsset> index) {
        // Each entry repeats its key as the first constructor argument, so the key and the asset's
        // own path stay equal. When adding or renaming an entry, change both strings together, or
        // a lookup by the asset's path would miss. The remaining arguments are the download
        // address, the digest and the size as a long literal. The digest is 32 hexadecimal
        // characters, the usual text form of a 128-bit MD5.
        index.put("study/character/zh/u75af/pronunciation_00_f_u0113ng.m4a", new DrawVoiceAsset("study/character/zh/u75af/pronunciation_00_f_u0113ng.m4a", "https://media.example/0bcf9f585001834817988739891/aBqmmg0zJk4A.m4a", "a594a19e075dcf87a2834c16a5a80b5f", 22514L));
        // This entry and the one under u76ae carry the same address, the same digest and the same
        // size of 10959 bytes, so two keys resolve to one remote file. Each line builds its own
        // asset, so editing one of the pair does not change the other.
        index.put("study/character/zh/u75b2/pronunciation_00_p_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u75b2/pronunciation_00_p_u00ed.m4a", "https://media.example/f670b70d5001834818458108969/CW09IDKPnfoA.m4a", "6f92c37193ef918ea018a83500ffddfa", 10959L));
        index.put("study/character/zh/u75bc/pronunciation_00_t_u00e9ng.m4a", new DrawVoiceAsset("study/character/zh/u75bc/pronunciation_00_t_u00e9ng.m4a", "https://media.example/65f3f4685001834818456526890/3ulx2GXkRzMA.m4a", "6588782787ed18a6571439e8a04fe7a7", 23114L));
        index.put("study/character/zh/u75be/pronunciation_00_j_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u75be/pronunciation_00_j_u00ed.m4a", "https://media.example/0bce74925001834817988737419/bXBcNbZzpxkA.m4a", "8a93e18b1f50b0382cdf2531faabee38", 22385L));
        index.put("study/character/zh/u75c5/pronunciation_00_b_u00ecng.m4a", new DrawVoiceAsset("study/character/zh/u75c5/pronunciation_00_b_u00ecng.m4a", "https://media.example/0bce6cee5001834817988737280/0GDjNW0JB40A.m4a", "9d2a04fc75899b2a973af42496348ee0", 22657L));
        // u75c7 has two entries: index 00 here and 01 next. The index keeps the file names
        // distinct within one directory, so both survive in the map rather than the second
        // replacing the first.
        index.put("study/character/zh/u75c7/pronunciation_00_zh_u00e8ng.m4a", new DrawVoiceAsset("study/character/zh/u75c7/pronunciation_00_zh_u00e8ng.m4a", "https://media.example/5cb03f995001834818456134412/VirqJ9ZAB8MA.m4a", "c197af3d1cfc830bd40776fde9d94d1f", 10205L));
        // This 01 entry shares its address, digest and 9681-byte size with the u7741 entry further
        // down. It is another case where one remote file is reached from two keys.
        index.put("study/character/zh/u75c7/pronunciation_01_zh_u0113ng.m4a", new DrawVoiceAsset("study/character/zh/u75c7/pronunciation_01_zh_u0113ng.m4a", "https://media.example/a7456ce05001834818457028425/CoZUmTHAVwUA.m4a", "8f7f5200d4c2e02df17f042e0d4edfae", 9681L));
        index.put("study/character/zh/u75ca/pronunciation_00_qu_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u75ca/pronunciation_00_qu_u00e1n.m4a", "https://media.example/16d808795001834818455451402/VV6YqbpsfBMA.m4a", "3995d4c2f21d92c40d74426aa86c9742", 10491L));
        index.put("study/character/zh/u75d2/pronunciation_00_y_u01ceng.m4a", new DrawVoiceAsset("study/character/zh/u75d2/pronunciation_00_y_u01ceng.m4a", "https://media.example/22c9ae0a5001834818455990546/orT6jXqBYZoA.m4a", "e3b284aded942df8bea6ba1cb972a9fc", 22463L));
        index.put("study/character/zh/u75d5/pronunciation_00_h_u00e9n.m4a", new DrawVoiceAsset("study/character/zh/u75d5/pronunciation_00_h_u00e9n.m4a", "https://media.example/22bc01725001834818455988772/iAf6BiASy6IA.m4a", "68e7e317b35229e4478df92e7246a50c", 9710L));
        index.put("study/character/zh/u75db/pronunciation_00_t_u00f2ng.m4a", new DrawVoiceAsset("study/character/zh/u75db/pronunciation_00_t_u00f2ng.m4a", "https://media.example/a753aefd5001834818457031446/i0FLZ4a7aaAA.m4a", "94fad6588737bec987f36726dfb39f75", 10655L));
        index.put("study/character/zh/u75f0/pronunciation_00_t_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u75f0/pronunciation_00_t_u00e1n.m4a", "https://media.example/a6445d825001834818511439286/meapWTcWWr8A.m4a", "e6f9a3667e5fc9446b2a391771001118", 22812L));
        index.put("study/character/zh/u75f4/pronunciation_00_ch_u012b.m4a", new DrawVoiceAsset("study/character/zh/u75f4/pronunciation_00_ch_u012b.m4a", "https://media.example/0d8506d75001834818455054302/j2MGqbwRl00A.m4a", "2b0cd307a610daf772cea8946b976ef8", 22889L));
        index.put("study/character/zh/u7626/pronunciation_00_sh_u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u7626/pronunciation_00_sh_u00f2u.m4a", "https://media.example/1265ae655001834818455284608/EsqDDgaFISoA.m4a", "32c6cbdccc65675ab86933d9d9f8f428", 22579L));
        index.put("study/character/zh/u7629/pronunciation_00_d_u00e1.m4a", new DrawVoiceAsset("study/character/zh/u7629/pronunciation_00_d_u00e1.m4a", "https://media.example/0bcde88b5001834817988736440/3dgAn3y8ssMA.m4a", "996424cc41c6a709d84105855f6ddccb", 9991L));
        // Sizes are byte counts. This 7985-byte entry is the smallest in the list and the u7763
        // entry, at 23322, is the largest. Most values cluster near 9 to 11 thousand or near 22 to
        // 23 thousand. This file name ends in plain letters with no escape segment, unlike index
        // 00 just above it.
        index.put("study/character/zh/u7629/pronunciation_01_da.m4a", new DrawVoiceAsset("study/character/zh/u7629/pronunciation_01_da.m4a", "https://media.example/05baaf105001834818465597386/mBqDNnBNGkwA.m4a", "9ac8add3ca225896aec277e5240493eb", 7985L));
        index.put("study/character/zh/u763e/pronunciation_00_y_u01d0n.m4a", new DrawVoiceAsset("study/character/zh/u763e/pronunciation_00_y_u01d0n.m4a", "https://media.example/16c9ba405001834818455448133/LVaJcHH6eCwA.m4a", "f3c8e23260e3f0dd558e817d81408313", 22623L));
        // Here the part between the index and the escape is empty, which leaves a double
        // underscore in the name. Keys match only as exact strings, so a caller must build the
        // path with both underscores to find this entry.
        index.put("study/character/zh/u764c/pronunciation_00__u00e1i.m4a", new DrawVoiceAsset("study/character/zh/u764c/pronunciation_00__u00e1i.m4a", "https://media.example/9f09c7f85001834818511100948/AcNs9jhckiIA.m4a", "e3f55da2257841b0cafd1f23257940b9", 10847L));
        index.put("study/character/zh/u767b/pronunciation_00_d_u0113ng.m4a", new DrawVoiceAsset("study/character/zh/u767b/pronunciation_00_d_u0113ng.m4a", "https://media.example/f70f11f85001834818458190200/0t8xnwNRC18A.m4a", "617bf0b4691866a6ecbc0552d16658a0", 9866L));
        index.put("study/character/zh/u767d/pronunciation_00_b_u00e1i.m4a", new DrawVoiceAsset("study/character/zh/u767d/pronunciation_00_b_u00e1i.m4a", "https://media.example/aa0480a85001834818457183980/75xWOByfzm0A.m4a", "d9d6678709b905921f76a10c1ce68975", 22568L));
        index.put("study/character/zh/u767e/pronunciation_00_b_u01cei.m4a", new DrawVoiceAsset("study/character/zh/u767e/pronunciation_00_b_u01cei.m4a", "https://media.example/63d624a65001834818456458623/lHOxwnD723EA.m4a", "f446e502122c853c4e3e2629352ba339", 10212L));
        index.put("study/character/zh/u7682/pronunciation_00_z_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u7682/pronunciation_00_z_u00e0o.m4a", "https://media.example/6f8e18625001834818456961044/4FNEILJmIjAA.m4a", "f5f252feecbcf4e927a91c6a28b8d15b", 10119L));
        // u7684 has four entries, 00 through 03. This first name has no escape segment, while the
        // next three each carry one.
        index.put("study/character/zh/u7684/pronunciation_00_de.m4a", new DrawVoiceAsset("study/character/zh/u7684/pronunciation_00_de.m4a", "https://media.example/5bd00b8e5001834818466961784/fs2Nl9DwD0IA.m4a", "ef36575ae331fa950f436b8172f3aec2", 9133L));
        index.put("study/character/zh/u7684/pronunciation_01_d_u012b.m4a", new DrawVoiceAsset("study/character/zh/u7684/pronunciation_01_d_u012b.m4a", "https://media.example/b11790e45001834818457496006/zlpFDwd0EJAA.m4a", "9b79a4cd0a21c0fdfc7723e4357c32f5", 9961L));
        index.put("study/character/zh/u7684/pronunciation_02_d_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u7684/pronunciation_02_d_u00ed.m4a", "https://media.example/0bce7d2c5001834817988737620/K3klY9Jva5MA.m4a", "79c263fc0616464d782a744037326c20", 9346L));
        index.put("study/character/zh/u7684/pronunciation_03_d_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u7684/pronunciation_03_d_u00ec.m4a", "https://media.example/16c8b3055001834818455446572/mGv7P320AxAA.m4a", "ffdaea870cfc14aa63df1a8db6c0f4ed", 10144L));
        index.put("study/character/zh/u7686/pronunciation_00_ji_u0113.m4a", new DrawVoiceAsset("study/character/zh/u7686/pronunciation_00_ji_u0113.m4a", "https://media.example/0bdcae095001834817988740227/xn5g8HAsq8AA.m4a", "44acc524d8ce05bfe9fea7af3a914d18", 22736L));
        index.put("study/character/zh/u7687/pronunciation_00_hu_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u7687/pronunciation_00_hu_u00e1ng.m4a", "https://media.example/22621bce5001834818455939970/s06PzA3roOwA.m4a", "91053444e1152fee9e03ad136ab6bcb4", 10139L));
        index.put("study/character/zh/u768e/pronunciation_00_ji_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u768e/pronunciation_00_ji_u01ceo.m4a", "https://media.example/aec4276c5001834818457399642/6FAjlXNH5W4A.m4a", "8155ea66890346dbea81bb9dee42fc23", 22570L));
        // This entry shares its address, digest and size with the u75b2 entry. Changing the digest
        // or size on only one of the pair would make the two keys describe the same download
        // differently.
        index.put("study/character/zh/u76ae/pronunciation_00_p_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u76ae/pronunciation_00_p_u00ed.m4a", "https://media.example/f670b70d5001834818458108969/CW09IDKPnfoA.m4a", "6f92c37193ef918ea018a83500ffddfa", 10959L));
        index.put("study/character/zh/u76b1/pronunciation_00_zh_u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u76b1/pronunciation_00_zh_u00f2u.m4a", "https://media.example/b9ca860d5001834818457808594/ChlWFq0QjpYA.m4a", "fecbc67625676d79f941b4baf59114d2", 10239L));
        index.put("study/character/zh/u76c6/pronunciation_00_p_u00e9n.m4a", new DrawVoiceAsset("study/character/zh/u76c6/pronunciation_00_p_u00e9n.m4a", "https://media.example/5ef5fc9b5001834818456229013/I92LdeIZi4EA.m4a", "9e1ab7aa4a929e9904ac6dcb2ad86173", 22523L));
        index.put("study/character/zh/u76c8/pronunciation_00_y_u00edng.m4a", new DrawVoiceAsset("study/character/zh/u76c8/pronunciation_00_y_u00edng.m4a", "https://media.example/a6446da15001834818511439618/fD5haKL6L7QA.m4a", "3a9589c84a94388a2904f836fb324e6b", 9718L));
        index.put("study/character/zh/u76ca/pronunciation_00_y_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u76ca/pronunciation_00_y_u00ec.m4a", "https://media.example/ac0f83975001834818457240222/XQaAZVgr89kA.m4a", "1d2ce62cb6cf67f80d3d9cfebb143e54", 22622L));
        index.put("study/character/zh/u76cf/pronunciation_00_zh_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u76cf/pronunciation_00_zh_u01cen.m4a", "https://media.example/6f8f57695001834818456963940/m8Zf35XvwiMA.m4a", "aad52e02a1c737dab949d0e13a365a2e", 10055L));
        index.put("study/character/zh/u76d0/pronunciation_00_y_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u76d0/pronunciation_00_y_u00e1n.m4a", "https://media.example/09c0840b5001834817988675006/V0Ts0Q7xo34A.m4a", "aeef489777022496b487e7af058a0547", 10161L));
        index.put("study/character/zh/u76d1/pronunciation_00_ji_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u76d1/pronunciation_00_ji_u0101n.m4a", "https://media.example/6d38816a5001834818456860765/Oprdkab88jgA.m4a", "4fe42d3496cfb55cec0e38134e1c3304", 10180L));
        index.put("study/character/zh/u76d1/pronunciation_01_ji_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u76d1/pronunciation_01_ji_u00e0n.m4a", "https://media.example/1b4c03755001834818455621102/xA6oZDwyHIoA.m4a", "86faa9651c6a6a3877e902b44e9eba4b", 10177L));
        // This u76d2 entry and index 02 under u76d6 carry the same address, digest and 22818-byte
        // size.
        index.put("study/character/zh/u76d2/pronunciation_00_h_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u76d2/pronunciation_00_h_u00e9.m4a", "https://media.example/b57a1e0b5001834818457657446/K20LgBImdHUA.m4a", "618588a700c8942ec6809d10fa2a2eb6", 22818L));
        index.put("study/character/zh/u76d4/pronunciation_00_ku_u012b.m4a", new DrawVoiceAsset("study/character/zh/u76d4/pronunciation_00_ku_u012b.m4a", "https://media.example/18d23c205001834818455500873/tY9NYX1a9MEA.m4a", "929fa3ec773480e00a3156e3003cc2e0", 22984L));
        index.put("study/character/zh/u76d6/pronunciation_00_g_u00e0i.m4a", new DrawVoiceAsset("study/character/zh/u76d6/pronunciation_00_g_u00e0i.m4a", "https://media.example/665ee66e5001834818456583983/DpMEdZykpPIA.m4a", "feb6aabb52e83bbe1e4f50ea2b2e911d", 10532L));
        index.put("study/character/zh/u76d6/pronunciation_01_g_u011b.m4a", new DrawVoiceAsset("study/character/zh/u76d6/pronunciation_01_g_u011b.m4a", "https://media.example/226175aa5001834818455938355/A5BPgTeuuqcA.m4a", "65042b36183871941b1b3642a984fdda", 22851L));
        // This is index 02 of the three u76d6 entries. Its data matches the u76d2 entry rather
        // than pointing to a file of its own.
        index.put("study/character/zh/u76d6/pronunciation_02_h_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u76d6/pronunciation_02_h_u00e9.m4a", "https://media.example/b57a1e0b5001834818457657446/K20LgBImdHUA.m4a", "618588a700c8942ec6809d10fa2a2eb6", 22818L));
        index.put("study/character/zh/u76d7/pronunciation_00_d_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u76d7/pronunciation_00_d_u00e0o.m4a", "https://media.example/09bf74915001834817988673266/JaQWLeMfXsQA.m4a", "6643ac5057724e2c63a0fcd7fcc82190", 10076L));
        index.put("study/character/zh/u76d8/pronunciation_00_p_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u76d8/pronunciation_00_p_u00e1n.m4a", "https://media.example/09bf8a375001834817988673794/QZTYYcR3afcA.m4a", "c54cc330745645973e5d2d51542fd7da", 9744L));
        index.put("study/character/zh/u76db/pronunciation_00_sh_u00e8ng.m4a", new DrawVoiceAsset("study/character/zh/u76db/pronunciation_00_sh_u00e8ng.m4a", "https://media.example/ac46de255001834818457272087/8NrMzktVojkA.m4a", "0998cce16bd3f314a62ce07621b6fde2", 22691L));
        index.put("study/character/zh/u76db/pronunciation_01_ch_u00e9ng.m4a", new DrawVoiceAsset("study/character/zh/u76db/pronunciation_01_ch_u00e9ng.m4a", "https://media.example/16d8aa405001834818455452912/tdtwmjLcMN8A.m4a", "c8d9a6042eaa3182be01077f8cc056f6", 10154L));
        index.put("study/character/zh/u76ee/pronunciation_00_m_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u76ee/pronunciation_00_m_u00f9.m4a", "https://media.example/6a77e6435001834818456702907/8pRAjuFtO7YA.m4a", "4c3a96505356e00fa66d5effaf23e5bf", 9462L));
        index.put("study/character/zh/u76ef/pronunciation_00_d_u012bng.m4a", new DrawVoiceAsset("study/character/zh/u76ef/pronunciation_00_d_u012bng.m4a", "https://media.example/1724bce55001834818455499033/IJXcqwsQSP8A.m4a", "41c47287ca911eb0c7fe287ef9eeb7ff", 22877L));
        index.put("study/character/zh/u76f2/pronunciation_00_m_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u76f2/pronunciation_00_m_u00e1ng.m4a", "https://media.example/f451249b5001834818458037014/Q41u8aBJXDMA.m4a", "23ca97ce2f5f8f63a33434b06be4b9e0", 9008L));
        index.put("study/character/zh/u76f4/pronunciation_00_zh_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u76f4/pronunciation_00_zh_u00ed.m4a", "https://media.example/60a27bbe5001834818510786503/FbDgnvXxHMkA.m4a", "ac29230a2155215394152b22da3dc338", 10021L));
        index.put("study/character/zh/u76f8/pronunciation_00_xi_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u76f8/pronunciation_00_xi_u0101ng.m4a", "https://media.example/0d7493985001834818455047310/H30MjaU1WkkA.m4a", "9229f2cece372737bc16844d58ef5c69", 22564L));
        // Index 01 of u76f8 is 11019 bytes, near the smaller cluster, while index 00 sits in the
        // larger one. Entries within one directory therefore need not be close in size.
        index.put("study/character/zh/u76f8/pronunciation_01_xi_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u76f8/pronunciation_01_xi_u00e0ng.m4a", "https://media.example/5969fada5001834818510451537/RmQAHzzM0FsA.m4a", "0f3b9aee10cadc72ec01fdebb9af6a0c", 11019L));
        index.put("study/character/zh/u76fc/pronunciation_00_p_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u76fc/pronunciation_00_p_u00e0n.m4a", "https://media.example/1ba7294e5001834818455672895/yfB9bw7qc98A.m4a", "0d04d9f4710140591efb1d8f25987436", 10102L));
        index.put("study/character/zh/u76fe/pronunciation_00_d_u00f9n.m4a", new DrawVoiceAsset("study/character/zh/u76fe/pronunciation_00_d_u00f9n.m4a", "https://media.example/a643449b5001834818511437272/k3maIMkQkf4A.m4a", "c07098b9ee4187ed04220ed0ce3a4a06", 10164L));
        index.put("study/character/zh/u7701/pronunciation_00_sh_u011bng.m4a", new DrawVoiceAsset("study/character/zh/u7701/pronunciation_00_sh_u011bng.m4a", "https://media.example/ac0263845001834818457239461/DWB9oNZVOlYA.m4a", "08ba11d3a13e9e1500fdfbde8e03fd37", 22755L));
        index.put("study/character/zh/u7701/pronunciation_01_x_u01d0ng.m4a", new DrawVoiceAsset("study/character/zh/u7701/pronunciation_01_x_u01d0ng.m4a", "https://media.example/f451cf6d5001834818458038769/jRiDXARKzWMA.m4a", "8a2e18c1029f34d7705518e62796794d", 11071L));
        index.put("study/character/zh/u7709/pronunciation_00_m_u00e9i.m4a", new DrawVoiceAsset("study/character/zh/u7709/pronunciation_00_m_u00e9i.m4a", "https://media.example/14a819855001834818455373078/L3SBq7oiR6gA.m4a", "1295c6acfb2e2ce1ef12c48faacdb3ec", 9341L));
        index.put("study/character/zh/u770b/pronunciation_00_k_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u770b/pronunciation_00_k_u00e0n.m4a", "https://media.example/0bcde44e5001834817988736344/p16LNLIPkccA.m4a", "9f28e94215e8d24ac76376f735d5387a", 10365L));
        // A size of 22623 bytes also appears under u763e and u77a7, yet each of the three has its
        // own address and digest. A matching size alone does not mean the same file; only the
        // address and digest show that.
        index.put("study/character/zh/u770b/pronunciation_01_k_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u770b/pronunciation_01_k_u0101n.m4a", "https://media.example/0d858f9d5001834818455055253/BgF0H5zIexcA.m4a", "14b8243ea6640a71f065cf3a21145b7e", 22623L));
        index.put("study/character/zh/u771f/pronunciation_00_zh_u0113n.m4a", new DrawVoiceAsset("study/character/zh/u771f/pronunciation_00_zh_u0113n.m4a", "https://media.example/b2c741e65001834818457501867/AeX1HhYDHosA.m4a", "18b4b0536611bda073385bb6f392c8fe", 9890L));
        // This entry shares its address, digest and 9611-byte size with index 01 under u7791.
        index.put("study/character/zh/u7720/pronunciation_00_mi_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u7720/pronunciation_00_mi_u00e1n.m4a", "https://media.example/af82a1e35001834818511821958/xYJ4RiK8ZrgA.m4a", "f163b52164841a9366bc8529e3745040", 9611L));
        index.put("study/character/zh/u7728/pronunciation_00_zh_u01ce.m4a", new DrawVoiceAsset("study/character/zh/u7728/pronunciation_00_zh_u01ce.m4a", "https://media.example/09bf80885001834817988673500/waAxocQEHJQA.m4a", "91fa3c338ff21ec0db96730faa82abf9", 9856L));
        index.put("study/character/zh/u772f/pronunciation_00_m_u012b.m4a", new DrawVoiceAsset("study/character/zh/u772f/pronunciation_00_m_u012b.m4a", "https://media.example/f9643f7f5001834818458290350/U5Cb7URxei0A.m4a", "ccb13206b00477144ac6daedabd90dca", 9567L));
        index.put("study/character/zh/u772f/pronunciation_01_m_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u772f/pronunciation_01_m_u00ed.m4a", "https://media.example/b9cb15ab5001834818457809618/0uL5TAP97MkA.m4a", "dcf4e1e5fc2d47ddbb2d4cd7ec8a07f1", 9292L));
        index.put("study/character/zh/u7736/pronunciation_00_ku_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u7736/pronunciation_00_ku_u00e0ng.m4a", "https://media.example/b7cf3e695001834818457757263/PJWaupj1jBYA.m4a", "9ed0169d4263e0e85f4811c6eba38ada", 10536L));
        index.put("study/character/zh/u7737/pronunciation_00_ju_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u7737/pronunciation_00_ju_u00e0n.m4a", "https://media.example/ac38b9665001834818457269730/A5m922Q0sOoA.m4a", "092941e633b11f6902ef53b3477d187d", 22728L));
        index.put("study/character/zh/u7738/pronunciation_00_m_u00f3u.m4a", new DrawVoiceAsset("study/character/zh/u7738/pronunciation_00_m_u00f3u.m4a", "https://media.example/b7de21275001834818457761707/lrxbdbINVo8A.m4a", "50d2d7476f400d5d3629eca7ce2b4cc5", 9328L));
        index.put("study/character/zh/u773a/pronunciation_00_ti_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u773a/pronunciation_00_ti_u00e0o.m4a", "https://media.example/09c095b25001834817988675454/R57JfmUzT8QA.m4a", "9dd511b05b460199220c22162bb63ec3", 10441L));
        index.put("study/character/zh/u773c/pronunciation_00_y_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u773c/pronunciation_00_y_u01cen.m4a", "https://media.example/63d620285001834818456458508/Ayyd1LBNbXcA.m4a", "302415c4045205f2babb093cbf2e2a99", 22616L));
        index.put("study/character/zh/u7740/pronunciation_00_zhu_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u7740/pronunciation_00_zhu_u00f3.m4a", "https://media.example/ac48823b5001834818457275002/wLuAuMrACvMA.m4a", "45b2c713acecbbf9847643fe3dc9c370", 10488L));
        index.put("study/character/zh/u7740/pronunciation_01_zh_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u7740/pronunciation_01_zh_u00e1o.m4a", "https://media.example/66178ba25001834818456545541/kn5Vit4kvTUA.m4a", "0adc030dae9b2d0e3a3a2cba74088a4c", 22716L));
        index.put("study/character/zh/u7740/pronunciation_02_zh_u0101o.m4a", new DrawVoiceAsset("study/character/zh/u7740/pronunciation_02_zh_u0101o.m4a", "https://media.example/b7cf46ac5001834818457757446/195iSnJnDbUA.m4a", "7a68e6ac518ef6233d1bc63bc784d8de", 9997L));
        // At 15288 bytes, this is the only size between the two clusters. Like the 00 name under
        // u7684 and the 01 name under u7629, the index 03 name here ends without an escape
        // segment.
        index.put("study/character/zh/u7740/pronunciation_03_zhe.m4a", new DrawVoiceAsset("study/character/zh/u7740/pronunciation_03_zhe.m4a", "https://media.example/48bd63d95001834818466107150/Hv6c77td7akA.m4a", "eb03cb4d017ee6a1760354638ca9dfbc", 15288L));
        // This is the same remote file as index 01 under u75c7, with the same address, digest and
        // 9681-byte size.
        index.put("study/character/zh/u7741/pronunciation_00_zh_u0113ng.m4a", new DrawVoiceAsset("study/character/zh/u7741/pronunciation_00_zh_u0113ng.m4a", "https://media.example/a7456ce05001834818457028425/CoZUmTHAVwUA.m4a", "8f7f5200d4c2e02df17f042e0d4edfae", 9681L));
        index.put("study/character/zh/u7751/pronunciation_00_ji_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u7751/pronunciation_00_ji_u01cen.m4a", "https://media.example/ac0047095001834818457235947/nE1UNR2oEFEA.m4a", "50ea3949509fc159b721224a067dcc08", 22682L));
        index.put("study/character/zh/u775b/pronunciation_00_j_u012bng.m4a", new DrawVoiceAsset("study/character/zh/u775b/pronunciation_00_j_u012bng.m4a", "https://media.example/d37e1f515001834818454897548/S2tMdyrSNDEA.m4a", "2821e4eb09b3c2d153e706e9e65b24d8", 9494L));
        index.put("study/character/zh/u7761/pronunciation_00_shu_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u7761/pronunciation_00_shu_u00ec.m4a", "https://media.example/af82089b5001834818511820645/FhlgloFQpowA.m4a", "43dedd4fe1132cab17d806b10fa2cfab", 10903L));
        // This is the largest byte count in the list, 23322.
        index.put("study/character/zh/u7763/pronunciation_00_d_u016b.m4a", new DrawVoiceAsset("study/character/zh/u7763/pronunciation_00_d_u016b.m4a", "https://media.example/5ef601a85001834818456229179/JduLHdgOZHIA.m4a", "e569f2cba4be7882781e1e7d57f043e1", 23322L));
        index.put("study/character/zh/u776c/pronunciation_00_c_u01cei.m4a", new DrawVoiceAsset("study/character/zh/u776c/pronunciation_00_c_u01cei.m4a", "https://media.example/ac014b245001834818457237490/kGCu9ixYD3oA.m4a", "ab160024995aa82e98f0a97343f21b75", 10654L));
        index.put("study/character/zh/u7779/pronunciation_00_d_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u7779/pronunciation_00_d_u01d4.m4a", "https://media.example/09bf7d705001834817988673490/DsWizrdK3IYA.m4a", "65bd612f8822bc97c3b20b1bc1bea986", 10275L));
        index.put("study/character/zh/u7784/pronunciation_00_mi_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u7784/pronunciation_00_mi_u00e1o.m4a", "https://media.example/a653d1205001834818511444846/z6LZ0dENFiYA.m4a", "7f22c9ec41e2963586eb7eb0931dab0f", 9591L));
        index.put("study/character/zh/u7785/pronunciation_00_ch_u01d2u.m4a", new DrawVoiceAsset("study/character/zh/u7785/pronunciation_00_ch_u01d2u.m4a", "https://media.example/0bce68505001834817988737156/u9mxFNrbd7oA.m4a", "ac80a9264e07fbe4f75165b063bfa286", 10516L));
        index.put("study/character/zh/u778c/pronunciation_00_k_u0113.m4a", new DrawVoiceAsset("study/character/zh/u778c/pronunciation_00_k_u0113.m4a", "https://media.example/2270594c5001834818455942866/861MHLzdseMA.m4a", "84bc7eaf812eb1912ae4637f6492f80e", 10171L));
        index.put("study/character/zh/u778e/pronunciation_00_xi_u0101.m4a", new DrawVoiceAsset("study/character/zh/u778e/pronunciation_00_xi_u0101.m4a", "https://media.example/f70f9a625001834818458191128/BFk9HehjhA4A.m4a", "803c20c6362987bd07e67d868e793822", 22472L));
        index.put("study/character/zh/u7791/pronunciation_00_m_u00edng.m4a", new DrawVoiceAsset("study/character/zh/u7791/pronunciation_00_m_u00edng.m4a", "https://media.example/b58970255001834818457662246/UQTBH9ZeEZ8A.m4a", "fc956ded3cc8257148a44600bcb8766f", 22727L));
        // Index 01 of u7791 repeats the u7720 entry's address, digest and size, while index 00
        // just above it is a separate file.
        index.put("study/character/zh/u7791/pronunciation_01_mi_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u7791/pronunciation_01_mi_u00e1n.m4a", "https://media.example/af82a1e35001834818511821958/xYJ4RiK8ZrgA.m4a", "f163b52164841a9366bc8529e3745040", 9611L));
        index.put("study/character/zh/u77a7/pronunciation_00_qi_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u77a7/pronunciation_00_qi_u00e1o.m4a", "https://media.example/1724c1ad5001834818455499176/aQr3SuxpyhwA.m4a", "d45c9120f016f7eb2b8294eea202e177", 22623L));
        index.put("study/character/zh/u77aa/pronunciation_00_d_u00e8ng.m4a", new DrawVoiceAsset("study/character/zh/u77aa/pronunciation_00_d_u00e8ng.m4a", "https://media.example/207978b35001834818455899619/Mi78ALPK8XEA.m4a", "5bffdda6e487b6d870bf8ccbd28cd7e0", 9787L));
        // At 11655 bytes, this is the largest value in the smaller cluster.
        index.put("study/character/zh/u77ac/pronunciation_00_sh_u00f9n.m4a", new DrawVoiceAsset("study/character/zh/u77ac/pronunciation_00_sh_u00f9n.m4a", "https://media.example/a9bf57425001834818457149531/soghk6u9rRUA.m4a", "22578bbe709b83edb33ae28126a83873", 11655L));
        index.put("study/character/zh/u77ad/pronunciation_00_li_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u77ad/pronunciation_00_li_u01ceo.m4a", "https://media.example/a75429d55001834818457032005/gASdMj9IPTsA.m4a", "80917d10641a3b292f3c12be6a92de91", 9565L));
        index.put("study/character/zh/u77ad/pronunciation_01_li_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u77ad/pronunciation_01_li_u00e0o.m4a", "https://media.example/6a78e57c5001834818456704304/70SfB6Zr4wkA.m4a", "2337ce6b2f5409f25b38f6107aee9d0c", 10024L));
        // This entry has the same 22463-byte size as the u75d2 entry but a different address and
        // digest.
        index.put("study/character/zh/u77db/pronunciation_00_m_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u77db/pronunciation_00_m_u00e1o.m4a", "https://media.example/f45139c05001834818458037505/4jPAuwVMy98A.m4a", "13bacf0f5212ac9a43549e8cedf994ae", 22463L));
        index.put("study/character/zh/u77dc/pronunciation_00_j_u012bn.m4a", new DrawVoiceAsset("study/character/zh/u77dc/pronunciation_00_j_u012bn.m4a", "https://media.example/b2c6a0a15001834818457500395/kzmSkQTYRlAA.m4a", "a7f8a31a6ca4bbcef242269828d4c4a2", 9792L));
        index.put("study/character/zh/u77dc/pronunciation_01_q_u00edn.m4a", new DrawVoiceAsset("study/character/zh/u77dc/pronunciation_01_q_u00edn.m4a", "https://media.example/664ed92b5001834818456577086/j9OA7aHsAo4A.m4a", "b19822378fbb0782b7c4aee1a2bdb93e", 10321L));
        // u77dc is one of the directories with three entries, indexed 00 to 02; u76d6 is the
        // other. u7684 and u7740 each hold four.
        index.put("study/character/zh/u77dc/pronunciation_02_gu_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u77dc/pronunciation_02_gu_u0101n.m4a", "https://media.example/596a7a935001834818510452241/4O5QJ7FuNJsA.m4a", "a692c9244007ad612452e207fe4814f9", 10303L));
        index.put("study/character/zh/u77e2/pronunciation_00_sh_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u77e2/pronunciation_00_sh_u01d0.m4a", "https://media.example/5cae89d65001834818456131043/aMxwbdn2h6EA.m4a", "1bfa427e5cdddd1e9501301f4c4385ad", 11197L));
        index.put("study/character/zh/u77e3/pronunciation_00_y_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u77e3/pronunciation_00_y_u01d0.m4a", "https://media.example/1724df975001834818455499888/jtk3cyELtY4A.m4a", "bdb5d64cde8c007cba52189bb223d280", 22849L));
        index.put("study/character/zh/u77e5/pronunciation_00_zh_u012b.m4a", new DrawVoiceAsset("study/character/zh/u77e5/pronunciation_00_zh_u012b.m4a", "https://media.example/22bb63275001834818455987303/21juNBeXzfoA.m4a", "5624640f2fdf56587e1e557394f43347", 22791L));
        // This is the last put. The entries run in ascending order of the directory segment, which
        // matters only for a map that keeps insertion order, such as LinkedHashMap. Lookups go by
        // key, so a new entry can be placed at its sorted spot or anywhere else without changing
        // what any key returns.
        index.put("study/character/zh/u77e5/pronunciation_01_zh_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u77e5/pronunciation_01_zh_u00ec.m4a", "https://media.example/d34476825001834818454861065/6ogc1NP8ZrEA.m4a", "af1a02d5af53221133527f231dc6e943", 10502L));
    }

}
