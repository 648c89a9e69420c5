/*
 * Builds the asset list for the caochuanjiejian story pack. One static factory hands back a new
 * StoryManifest holding the pack id and 59 StoryAudioResource entries. Each entry takes four
 * arguments in a fixed order: a relative path, a remote URL, a 64-character hex string and a long
 * number. The class keeps no fields and has no setup step, so buildPack can be called at any time.
 * Each call allocates fresh objects, so two calls give two separate manifest instances rather than
 * a shared one.
 */
package com.renriren.story.caochuanjiejian;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Cao Chuan Jie Jian story pack.
 */
public final class CaoChuanJieJianAssets {
    /**
     * Private and empty, so nothing outside the class can create an instance. Together with the
     * final modifier, this leaves the static buildPack as the only entry point.
     */
    private CaoChuanJieJianAssets() {
    }

    /**
     * Builds the whole manifest in one constructor call and does no filtering, lookup or I/O, so
     * the result depends only on the literals below. The entries are listed in ascending order of
     * their path string. The 31 entries under audio/ come first: 7 caochuan_bgm_, then 10
     * caochuan_color_v2_0 through _9, then 14 caochuan_sfx_. The 28 caochuan_voice_ entries under
     * copy/ follow. No two entries share a path, although "drum" appears in the bgm, sfx and voice
     * groups. A new entry keeps this layout if it is inserted at its sorted place with all four
     * arguments in the same order.
     */
    public static StoryManifest buildPack() {
        // The first argument, "caochuanjiejian", matches the last package segment; every path adds
        // "caochuan_" after its directory and ends in .m4a. Each fourth argument carries an L
        // suffix, making it a long literal, although every value here would also fit in an int. By
        // group, the values run 75429–75493 for bgm, 4119–8092 for color, 2347–10948 for sfx and
        // 7410–40180 for voice. For example, audio/caochuan_bgm_finale.m4a carries 75493L, the
        // largest in the list, and audio/caochuan_sfx_rope.m4a carries 2347L, the smallest.
        return new StoryManifest(
            "caochuanjiejian",
            new StoryAudioResource(
                "audio/caochuan_bgm_draw.m4a",
                "https://media.example/vod/309b11e85001834825274395854/zp8mBbiX400A.m4a",
                "feb48317b8c5a3e3423e086d9904860cf0c65b2cefe5422411f0b50751c6c67d",
                75471L
            ),
            new StoryAudioResource(
                "audio/caochuan_bgm_drum.m4a",
                "https://media.example/vod/20ab3d6a5001834826837179166/lWY4TniNbvEA.m4a",
                "1a03d4adaf8611dfe204d6465c8e39fe1e6504c91b70777e219411d299fcfb0b",
                75480L
            ),
            new StoryAudioResource(
                "audio/caochuan_bgm_finale.m4a",
                "https://media.example/vod/2858f0715001834825250523403/zSOly0fOddAA.m4a",
                "d9e9a1f0336943b9d0660cf1a3c67a1663a39919a42e3dbcd549cc7190e3cd0a",
                75493L
            ),
            new StoryAudioResource(
                "audio/caochuan_bgm_fog.m4a",
                "https://media.example/vod/63463fd45001834826831899929/t0W21QEmEIMA.m4a",
                "0a4d4ef7f9ac3a32f993e33bab40061e8d0b68bf17ede96a3a3983601089516c",
                75462L
            ),
            new StoryAudioResource(
                "audio/caochuan_bgm_plan.m4a",
                "https://media.example/vod/bcbe0e2d5001834826839248287/54LmohOYuM4A.m4a",
                "84b245e6feb727707c627b7746f7ff874f14f7906a0205106a6bac77a7ab1ba7",
                75462L
            ),
            new StoryAudioResource(
                "audio/caochuan_bgm_prepare.m4a",
                "https://media.example/vod/bcbe08e65001834826839248109/DtUnPZeR6nUA.m4a",
                "eef60d2f5fcf4a5ba35d00a36d5e26243e25766901a95f6b88f007a0a05a3e09",
                75429L
            ),
            new StoryAudioResource(
                "audio/caochuan_bgm_return.m4a",
                "https://media.example/vod/ec89ce975001834826833145104/kimn5fFDf4AA.m4a",
                "a151cedc911654405206626ce0b0b5d4581fdbb65f11f48d191abed8a1a00668",
                75482L
            ),
            new StoryAudioResource(
                "audio/caochuan_color_v2_0.m4a",
                "https://media.example/vod/28d699265001834825250591959/1j2kGTTu728A.m4a",
                "d29bd205417d550fd4c194119296c3faf5f05717bf9a8bf28b67eaa04ecccf44",
                6515L
            ),
            new StoryAudioResource(
                "audio/caochuan_color_v2_1.m4a",
                "https://media.example/vod/817424e45001834826828186423/quhToDSJ5ssA.m4a",
                "080a3d28d8d6383bfe52abad6978293d79a037b985549fa8fc78fa216f78778a",
                6192L
            ),
            new StoryAudioResource(
                "audio/caochuan_color_v2_2.m4a",
                "https://media.example/vod/c0816dde5001834826894011337/LwehnqSqfKMA.m4a",
                "0c412fc3fe74e3d4cbb4212783988c9514067ff92a62147543ffc69ee52badc3",
                4119L
            ),
            new StoryAudioResource(
                "audio/caochuan_color_v2_3.m4a",
                "https://media.example/vod/6083ebef5001834826831738698/Y5P36ZySBtgA.m4a",
                "af88a2c338d615b5591b3db3fe579486199341afd9328ef59ae9bef938e82c43",
                6492L
            ),
            new StoryAudioResource(
                "audio/caochuan_color_v2_4.m4a",
                "https://media.example/vod/bcf11e045001834826839272650/MS1P6qfLwCYA.m4a",
                "79684cba8866c9b8359cb4f41b988da45efba77d5f8a91fdf1e44941287c459f",
                7547L
            ),
            new StoryAudioResource(
                "audio/caochuan_color_v2_5.m4a",
                "https://media.example/vod/cc886daa5001834826894566271/B2wpdgLeAkMA.m4a",
                "f06a6b37dd9e3a403b110796302c5a5d811f25713739eacb01a69135c68ddc0d",
                8092L
            ),
            new StoryAudioResource(
                "audio/caochuan_color_v2_6.m4a",
                "https://media.example/vod/4a0e6dcc5001834826834875069/wsSxkfc8etMA.m4a",
                "78f42c481f6e0d8e8bd85ae684e31ff0dc880a4fa75232b735ba4fcefebc491f",
                4391L
            ),
            new StoryAudioResource(
                "audio/caochuan_color_v2_7.m4a",
                "https://media.example/vod/d0335b635001834826829207643/qcoaEJtdAuQA.m4a",
                "c65f81d9849a867213ce47988fc53d85e7e0c3525d6573580e941c6e53fe00e4",
                5227L
            ),
            new StoryAudioResource(
                "audio/caochuan_color_v2_8.m4a",
                "https://media.example/vod/3e53a2e55001834826834367066/uh0pbDqdHGUA.m4a",
                "087e81b7ff02f2d4ebd359ace904fc508ee54fbf2ce700ac0598c96382d473cc",
                6592L
            ),
            new StoryAudioResource(
                "audio/caochuan_color_v2_9.m4a",
                "https://media.example/vod/6f7938945001834826838204100/QnmM4e8Za5YA.m4a",
                "9749c2eaeaa0630064107c6ab1920cb334d01496ccc0740d033b7045bfabb585",
                6674L
            ),
            new StoryAudioResource(
                "audio/caochuan_sfx_arrow_fly.m4a",
                "https://media.example/vod/60b9140c5001834826831766487/BE3JbCpTo6QA.m4a",
                "6b41de87e89c86fe43701f4328e05fd79729304dd7a4ebe35965622f45be9aae",
                5029L
            ),
            new StoryAudioResource(
                "audio/caochuan_sfx_arrow_hit.m4a",
                "https://media.example/vod/28c84a475001834825250588639/B0ItsZgwXvAA.m4a",
                "09ec8297fa9f72a242e0af6af49d935fef79787eaf1574e73f0b66a925cb2948",
                2810L
            ),
            new StoryAudioResource(
                "audio/caochuan_sfx_awaken.m4a",
                "https://media.example/vod/350f10b65001834826892689972/hEnmCSngi7wA.m4a",
                "dccabd0628c59a9d465bacfa375cd0e9be7e0d5d23d02220d2bcfa205523ba64",
                6920L
            ),
            new StoryAudioResource(
                "audio/caochuan_sfx_bundle.m4a",
                "https://media.example/vod/452f11855001834826834647920/MXGrnDoaa7kA.m4a",
                "f79198a9dba61f9672a29b1dd5f0e63089f3a230d83f076489e57e76c2da9fe3",
                3992L
            ),
            new StoryAudioResource(
                "audio/caochuan_sfx_drum.m4a",
                "https://media.example/vod/2797060b5001834826837466438/lx6PfcwtBVIA.m4a",
                "9c2dfb13682b6b6ce13f3f40cc5fa60b983fd8e2c356bd82ea8c6070188a44a0",
                5471L
            ),
            new StoryAudioResource(
                "audio/caochuan_sfx_fan.m4a",
                "https://media.example/vod/d85b630a5001834826836379570/m0qGljQmFR8A.m4a",
                "af95f27664d3d3457dca5ad82d358fde846bf9e0148a33e84f1ba615c379f0a5",
                4007L
            ),
            new StoryAudioResource(
                "audio/caochuan_sfx_paddle.m4a",
                "https://media.example/vod/452f12115001834826834647968/XpG9xa8rFYkA.m4a",
                "9b52b2bf654beed193ce410b84d94dd9bd400e9df902f78027806b462ef4f34d",
                3935L
            ),
            new StoryAudioResource(
                "audio/caochuan_sfx_paint.m4a",
                "https://media.example/vod/17fd32a85001834826830907865/MU8GI2gM05MA.m4a",
                "cbc9403289067ef9be0986e43e4a16ce7b7ac6c8a495a0acf70e1dbc421eac83",
                2860L
            ),
            new StoryAudioResource(
                "audio/caochuan_sfx_paper.m4a",
                "https://media.example/vod/20aa1f9c5001834826837177001/4AhAtWDYs78A.m4a",
                "9e5b3c13d02fcad14777b9f0e11777b7ace1a07ba5d69b1121bb03261db08b0b",
                4652L
            ),
            new StoryAudioResource(
                "audio/caochuan_sfx_rope.m4a",
                "https://media.example/vod/021f0b845001834826840835770/xH9gUL2fbQgA.m4a",
                "3325246f85319aba74ec07dfa67f529a6dd2f03a65f54d64a1e0f73b745523a5",
                2347L
            ),
            new StoryAudioResource(
                "audio/caochuan_sfx_splash.m4a",
                "https://media.example/vod/d385360f5001834826894861548/8MVpK5apI2IA.m4a",
                "81d57a9b808999c05f1a79400e400586edad9850b1250435f3b7daba2e5b5707",
                4286L
            ),
            new StoryAudioResource(
                "audio/caochuan_sfx_straw.m4a",
                "https://media.example/vod/96f46ca25001834826835861315/LeJNbzLDH8IA.m4a",
                "ceb22a057c72717af0a3d846af2cbf68db1518c54923b7820892c70a25bad2ee",
                3659L
            ),
            new StoryAudioResource(
                "audio/caochuan_sfx_turn.m4a",
                "https://media.example/vod/d8699c005001834826836382341/GmEvaa8Bv4IA.m4a",
                "99039d8a4e5c31d791fce0480bc917b3d5b828ca9d0cb60851d08bfc6810eab0",
                6574L
            ),
            new StoryAudioResource(
                "audio/caochuan_sfx_win.m4a",
                "https://media.example/vod/fd2431c85001834826833881681/FltXBiCw9cIA.m4a",
                "57285264bddd2327d8a7e6318025268411a8ce4bcf079b86d9e37ad3ebb53920",
                10948L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_arrive.m4a",
                "https://media.example/vod/28c7311a5001834825250586601/yfZBg07ayIEA.m4a",
                "8551b5beae0c9d33b7947ca414d78efe47186d8fd25a239a4df21d6bb9e755da",
                8565L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_arrow_first.m4a",
                "https://media.example/vod/b03fe38b5001834826832898632/463WJNknibcA.m4a",
                "41eaccaf56699e00f159208cd3cc57cd689ab054fb7a0b362802aabae97d44e9",
                17731L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_arrow_more.m4a",
                "https://media.example/vod/3e09a41e5001834826834324255/cZr4Vk9tQBwA.m4a",
                "d1fd95ef747c2f0455d0cee14ea976976da2cc2aeb3df5bdfb1308be51d458ff",
                9752L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_arrow_second.m4a",
                "https://media.example/vod/bccce9495001834826839252594/0DKudfmM7NAA.m4a",
                "8ba25851065e66713c7f6c65b80c65210d632df526efecbddc6e1a2cf40ab32f",
                11032L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_cao_order.m4a",
                "https://media.example/vod/20b8f65a5001834826837181202/oSNuAr7hQNUA.m4a",
                "031f0c131c62b82ab0da250e5a84f61a4de8c2366b22aa75acfb373b87e57289",
                12889L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_challenge.m4a",
                "https://media.example/vod/609339815001834826831743373/2k2oUnbuSiwA.m4a",
                "3e8b2901c18cac77b73bcab963a8425114f6e533bbefc2ce3e0aa720149b111b",
                27012L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_challenge_more.m4a",
                "https://media.example/vod/bccced865001834826839252690/7EcA02emUNcA.m4a",
                "75a7e08cde516d413fbca336d6bc3cf2fddaa49d3910d8ba5a2bc086f4b70dca",
                28603L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_collect.m4a",
                "https://media.example/vod/20b8f7245001834826837181266/JcNDVeJZN8cA.m4a",
                "58e993478c4edab719e78cfd2b3626571822e39b362eb8252d5dca85a463bfd2",
                13212L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_coloring.m4a",
                "https://media.example/vod/3bc729245001834826834235476/RVWA6uJnR50A.m4a",
                "69bf318a7dd419476a74a2fa3739be15f226d6c7a8a7cc911e2dbad638871234",
                13886L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_complete.m4a",
                "https://media.example/vod/ea48f8a25001834826833059318/blxKazzlz7EA.m4a",
                "e8a727dabf0617569cc7c0e9f46f0819949e985ae794f1fa9ce5633ed7e976c6",
                40180L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_connect.m4a",
                "https://media.example/vod/bcbe19ea5001834826839248509/OYRneaGZlWEA.m4a",
                "e4936328b9d611e2d76e274fa3c7ede84ada837f749647342b0bc9b440cb54b8",
                13997L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_connect_complete.m4a",
                "https://media.example/vod/20ce5de85001834826837197344/f4mT3JaCgzUA.m4a",
                "ed283d58aa2aa648705611ccf3c3a52ca159579cf617197cde016f4fc9d35e3b",
                7410L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_drum.m4a",
                "https://media.example/vod/fd24a8cb5001834826833882179/wB0lxavjJ5QA.m4a",
                "fa3ce2b2049d205c455e474abb777c7153b13b6bb6f004aeb7389ae5d4aaf232",
                14347L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_drum_guide.m4a",
                "https://media.example/vod/c072a39e5001834826894007413/g8Q45WDbKRcA.m4a",
                "c90f88ed3ec0124eadbc93ff13a5ab7831a9b65e6831eaa69f46ba9c01321035",
                12854L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_fog.m4a",
                "https://media.example/vod/bcbe1e275001834826839248605/HLSjYVuTuy0A.m4a",
                "b78f09703e245877f7f6a2a92238d1ffdf9e7bdcd5e152e801c61bd0e93323eb",
                17571L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_idea.m4a",
                "https://media.example/vod/60b91cae5001834826831766696/XlKPOr26WgcA.m4a",
                "e0f18c53f299d755172c7869d35e3bd22a0ec6e7bc8e081a04b8d739a279c193",
                23579L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_intro.m4a",
                "https://media.example/vod/bf6b7ec05001834826839394200/FrLyo8Z3F7MA.m4a",
                "8d27edce758cec0d8650637ccddf6437874bbfc51f7b3698e0282c3cac5ace09",
                24662L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_prepare.m4a",
                "https://media.example/vod/a1d19f645001834826832233678/CqaOTYnc4W8A.m4a",
                "296d2385d475aeb91efdf6de8209a4615ffe50375097bc35f3aad769ec6b286a",
                12461L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_return.m4a",
                "https://media.example/vod/cc89062f5001834826894567527/kcEHLYXiqTQA.m4a",
                "59e47468aba591a08b5292892be1f079a51f8b0ffaf67c36c24b1a0e6ea8c98a",
                12777L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_return_more.m4a",
                "https://media.example/vod/ea58d31e5001834826833065038/Ab11B2OeAwYA.m4a",
                "b6ebf31a5c465699315ef4049ab312dfa37f189d742775759b90e3aaed4c4369",
                15029L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_sail.m4a",
                "https://media.example/vod/20b903215001834826837181506/yfqTJVt5PgEA.m4a",
                "5d0f78b2b0f60910b27fc682030dd0af12cf06e6b297975d4b9e67846f6e5f3d",
                18118L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_straw.m4a",
                "https://media.example/vod/3bc46ed95001834826834230524/Pin4MhfIpNYA.m4a",
                "a8fa6f19dbd0decef716322370fad9f156ed52d9bdb969f311ee437681272c03",
                14176L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_straw_complete.m4a",
                "https://media.example/vod/bccd5fbe5001834826839253042/J5heHqGsPIMA.m4a",
                "42140b0e4f1a228865788ead671587be4ec650ef468711fb81f4cf524434ab02",
                9680L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_ten_thousand.m4a",
                "https://media.example/vod/3e6270fb5001834826834371052/xNrTfaJHT9sA.m4a",
                "efe5e9c28104107ac2be7e5f2a04b7ffe674a3215cb093e4dbc4d9da6b659a86",
                14954L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_turn.m4a",
                "https://media.example/vod/2858f1145001834825250523451/hcElBEbpmW4A.m4a",
                "45bb0de68f30a8973ef74fc285ce79c6b505d9d5175fd902d01243082111a5f6",
                14997L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_turn_complete.m4a",
                "https://media.example/vod/d033d76b5001834826829208299/MccxnLFacMIA.m4a",
                "aed52db5671323add0b02ccd7c646b3de1eb026e43844f0cd5118214b84e8910",
                9725L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_turn_guide.m4a",
                "https://media.example/vod/453f67845001834826834654255/Of5LTXeK0LoA.m4a",
                "bd5779c6bddbdfd8ef282fe94825f2b0e0ac31c3193d9a2c30d1dae1a17774ac",
                15116L
            ),
            new StoryAudioResource(
                "copy/caochuan_voice_zhou_surprise.m4a",
                "https://media.example/vod/d869b5025001834826836382901/jMuOjFBnUIMA.m4a",
                "51faac5c5ab0b903b2710fa082ff8bb890726cfb34565200f7f7ef4ce5abc924",
                15294L
            )
        );
    }
}
