/*
 * Builds one fixed, in-memory catalogue of audio files for the story identified as "wangmeizhike",
 * the same word as this package's last segment. A single static factory returns a StoryManifest
 * holding that identifier and 59 StoryAudioResource entries. Each entry pairs a relative path with
 * a remote HTTPS address, a 64-character lowercase hex string and a long value. Nothing is read
 * from disk or network here: every value is a literal, so changing the pack means editing this
 * table. Calls share no state and need no set order.
 */
package com.renriren.story.wangmeizhike;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Holder class with no fields and no instance members; being final with a private constructor
 * leaves createAssetPack as its only usable entry point. Entries fall under two path prefixes. The
 * 35 under "audio/" are six bgm tracks, ten color_v2 clips numbered 0 to 9, and nineteen sfx
 * clips. The 24 under "copy/" all carry the voice_ marker in their names. The list runs in
 * ascending alphabetical order of path; that order is kept by hand, not enforced by code.
 */
public final class WangmeizhikeAssets {
    /**
     * Private and empty so the class cannot be instantiated from outside; an instance would have
     * nothing to use, since every meaningful member is static.
     */
    private WangmeizhikeAssets() {
    }

    /**
     * Returns a newly constructed manifest on every call, so two calls yield two distinct objects
     * holding equal literal data; a caller needing one shared instance must keep the result
     * itself. Every path in the table is distinct, including pairs with similar tails such as
     * sfx_plum_swing under audio/ and voice_plum_swing under copy/, or bgm_dream and sfx_dream.
     * Remote file names are opaque tokens unrelated to the local names, so the link from local
     * path to remote address exists only in this table and must be kept by hand.
     */
    public static StoryManifest createAssetPack() {
        // Arguments are positional: the story identifier first, then the resources in list order.
        // Each StoryAudioResource takes the path, the address, the hex string and the long in that
        // order, so keep that order when adding rows. The six bgm entries carry long values
        // between 127000 and 128740, while every other entry is smaller, ranging from 2518 up to
        // 79412. Both the paths and the addresses end in .m4a. When appending a row, add a comma
        // after the current last entry, which has none before the closing parenthesis.
        return new StoryManifest(
            "wangmeizhike",
            new StoryAudioResource("audio/wangmei_bgm_draw.m4a", "https://vod-media.example/app-bucket/a8ae91055001834826832516729/P96otak5migA.m4a", "bb9ec98553f84272a6ee1aaf5363ea93533b5290bdf00b6873c6552dc166c933", 128740L),
            new StoryAudioResource("audio/wangmei_bgm_dream.m4a", "https://vod-media.example/app-bucket/0a20ad585001834826830324190/35xiMhmyYccA.m4a", "74cbdb4bd9c6094a4457e6b2ca175074cd83cbb7118d74c28655f7d5851df6c0", 128005L),
            new StoryAudioResource("audio/wangmei_bgm_explore.m4a", "https://vod-media.example/app-bucket/28c7a89f5001834825250587137/TFWV9aTKf3QA.m4a", "d48fd935e9d188f2fdefaa607580a22d6afd508d507e01d24499f09b31051241", 127019L),
            new StoryAudioResource("audio/wangmei_bgm_finale.m4a", "https://vod-media.example/app-bucket/bccc610c5001834826839251688/3TDVwTSEMAIA.m4a", "37b36d05d91253cbea11aa43df1916d7bf6c44891b97795a6e103117494e9985", 127803L),
            new StoryAudioResource("audio/wangmei_bgm_march.m4a", "https://vod-media.example/app-bucket/28c6a9a25001834825250585754/CH1LgNIR9vMA.m4a", "b0146ffad81a4d243a6dfb9559de0452e8d5dae1c45d0b9b2bb63f17ef5927c9", 127000L),
            new StoryAudioResource("audio/wangmei_bgm_spring.m4a", "https://vod-media.example/app-bucket/022e59445001834826840840468/ugeCqt72TwsA.m4a", "ffa59044b97e325259302680182dab0aa85d3e90784154086535117ad9746384", 128415L),
            new StoryAudioResource("audio/wangmei_color_v2_0.m4a", "https://vod-media.example/app-bucket/3bc4ea965001834826834231151/nbgHV3C7XU0A.m4a", "c406d9a5856f9389359a3470aa135128467c6fa34507237a0167902c364aaf72", 7641L),
            new StoryAudioResource("audio/wangmei_color_v2_1.m4a", "https://vod-media.example/app-bucket/88c1f5bf5001834826835236514/rJAap9CDoAwA.m4a", "5dfbc835d851dbfb365d2c46fc8a1f071cea91ffb1138cc43b48724c7cf47a1e", 7557L),
            new StoryAudioResource("audio/wangmei_color_v2_2.m4a", "https://vod-media.example/app-bucket/a8c00c9d5001834826832525361/USI7C32gblQA.m4a", "6bf38caabf2894a84e05f74b84ccebe3602d8c86ab41a1405d47e3484ddd6230", 6828L),
            new StoryAudioResource("audio/wangmei_color_v2_3.m4a", "https://vod-media.example/app-bucket/bccc64e45001834826839251752/lGPMjeokS10A.m4a", "467cb6ff427618a0a08c0b4fb17ad22ef094a040504a2fecaf2d67f8f1a52eae", 7099L),
            new StoryAudioResource("audio/wangmei_color_v2_4.m4a", "https://vod-media.example/app-bucket/b2803f0f5001834826832983893/H3VCLHaoV8oA.m4a", "f1be7dc144472fd3bde04de04c163cd3e92cc9111d0d5b8c95542e60221a4798", 6204L),
            new StoryAudioResource("audio/wangmei_color_v2_5.m4a", "https://vod-media.example/app-bucket/bcce0dc35001834826839254811/AmAMLwiBBKEA.m4a", "f82f344ee683a589ad50a946ee943ba513ccfbe42d49fab8e45b399e1228e26a", 4832L),
            new StoryAudioResource("audio/wangmei_color_v2_6.m4a", "https://vod-media.example/app-bucket/5139486b5001834826841907956/qRY9mLXJ1vsA.m4a", "2afc8f44b20c6d17e63781f4e4ed91fd7837750e2e9b1faee0055f5c62bbcc46", 6823L),
            new StoryAudioResource("audio/wangmei_color_v2_7.m4a", "https://vod-media.example/app-bucket/45301a2e5001834826834649594/dTs30xHeYzcA.m4a", "b3592130940245456bfc432d3af6434a0a8a22f9a6f0d6c3b984f30af418dbfa", 6140L),
            new StoryAudioResource("audio/wangmei_color_v2_8.m4a", "https://vod-media.example/app-bucket/cc98e0ed5001834826894573267/zLUwJYzoDp4A.m4a", "e7dba5b4964de7085fdeb85879d85e13e84956fc3c978518895181e9ea6860e8", 7891L),
            new StoryAudioResource("audio/wangmei_color_v2_9.m4a", "https://vod-media.example/app-bucket/0a20b8f65001834826830324404/HVrYVlWkkfAA.m4a", "323f0a0bf3d22ff28eaf315a0d775bb64b8d6dad50acff7d801390075742b1db", 7174L),
            new StoryAudioResource("audio/wangmei_sfx_bag_shake.m4a", "https://vod-media.example/app-bucket/94b4b0555001834826835777598/AXKSg0oMCqkA.m4a", "5c35e54f0ac432ea2e5a9c5a46c7c715b106cdea5525af3940570d0a49c12208", 4539L),
            new StoryAudioResource("audio/wangmei_sfx_dream.m4a", "https://vod-media.example/app-bucket/f0fdf4615001834826833315826/Upe5YEeqYtkA.m4a", "8c6c5d912025718f0c4ff8f9fee6bd6169c06917d7fcdaa6edd3a9b3bd2e02d5", 8053L),
            new StoryAudioResource("audio/wangmei_sfx_drink.m4a", "https://vod-media.example/app-bucket/a90ab5ad5001834826832569882/K00Ed53Sn1gA.m4a", "6ebf0975f4b99c21a8880bc3ca6891170bbe24b844f48a1bf82722f8eaf41378", 4027L),
            new StoryAudioResource("audio/wangmei_sfx_fill.m4a", "https://vod-media.example/app-bucket/20cef7af5001834826837198692/cqSG6YMvPEIA.m4a", "8a00093f59e1703cc150fc747f32f2184ef94314b6eede0bf872c5c65f736596", 27891L),
            new StoryAudioResource("audio/wangmei_sfx_footstep.m4a", "https://vod-media.example/app-bucket/b7fd4e415001834826839030592/tEXo4Rl4cXoA.m4a", "d9a56c3d28eada14b68562840f63a1c348f2bad16cb54a73a7a2719f250d9c8c", 3611L),
            new StoryAudioResource("audio/wangmei_sfx_full.m4a", "https://vod-media.example/app-bucket/d17c2e865001834826836092097/0b8hBGFwefgA.m4a", "b224f11b8acdaa84fa83dce349ff94b4c34bcaa6e51da33ebf498e39f6b7f3d7", 7653L),
            new StoryAudioResource("audio/wangmei_sfx_idea.m4a", "https://vod-media.example/app-bucket/27a78ab05001834826837473859/OEjC7q6VkYgA.m4a", "f570e9b5daf3659bb6c143ca35a2c85d81062d74bd2d8623d0faf63bee66b34f", 6332L),
            new StoryAudioResource("audio/wangmei_sfx_last_drop.m4a", "https://vod-media.example/app-bucket/3c49143c5001834826841010767/Au9ruHCjezgA.m4a", "09a1d587d4812d6c541322bd3737fc3f4f215e0e38d7e0ab29ae3fd7ed927bd3", 5297L),
            new StoryAudioResource("audio/wangmei_sfx_leaves.m4a", "https://vod-media.example/app-bucket/bcce77fd5001834826839255003/Sca14555BRgA.m4a", "bde6cfb010f54b09bdc124381d060b97fb1f0c31d81ef3fc6ad9c78e3b6f07e6", 5365L),
            new StoryAudioResource("audio/wangmei_sfx_paint.m4a", "https://vod-media.example/app-bucket/d0467c035001834826829219271/sperl8KQrAcA.m4a", "6ea55b563bb25447177de8814f06c30c538a0c3b202bc67faa1b436fb884a65d", 2518L),
            new StoryAudioResource("audio/wangmei_sfx_plum_bounce.m4a", "https://vod-media.example/app-bucket/02542b875001834826840863394/rsyhuB7RCJgA.m4a", "d4c4ceb0911c08f5b6a896706f1699953ab76181afece142934c11077329cee0", 3303L),
            new StoryAudioResource("audio/wangmei_sfx_plum_swing.m4a", "https://vod-media.example/app-bucket/d385be725001834826894862469/nfK4yhSTDS8A.m4a", "317d1215440e92c7f934f44c1d2679e79e980086e27f59fb9a8c8cab8ec26c40", 3269L),
            new StoryAudioResource("audio/wangmei_sfx_pour.m4a", "https://vod-media.example/app-bucket/609452005001834826831745352/3d8lgAWMGGEA.m4a", "c38deed9dcd443436711f2e2b485bd175e6f061dbbeccef873bab74672e0ebf8", 8111L),
            new StoryAudioResource("audio/wangmei_sfx_recover.m4a", "https://vod-media.example/app-bucket/80028aa65001834826838932254/LRZRxTAeUKYA.m4a", "d5db891c23961f80dee2f217e9c455ffdede967e62894d7f407148cb685d352e", 7086L),
            new StoryAudioResource("audio/wangmei_sfx_spring.m4a", "https://vod-media.example/app-bucket/6f7946445001834826838204476/woBRsDBTEUYA.m4a", "6a5c6f4bb2859c8a46decc68a3a3d75dcb19c25026646bcd9c229915d2aabfa2", 11694L),
            new StoryAudioResource("audio/wangmei_sfx_swallow.m4a", "https://vod-media.example/app-bucket/800171635001834826838930217/yGod6xEW3V8A.m4a", "c1a8cfaf4698ed95ca148cfe8ae471412e5e62eb5487b252041071521c915d60", 4085L),
            new StoryAudioResource("audio/wangmei_sfx_water_distant.m4a", "https://vod-media.example/app-bucket/f0fe5f7c5001834826833316082/2F7WZtJUlqAA.m4a", "b4dab8ab1143dc981116f746f538a6f7ba0d046efec0bf57600aaecef415a025", 38165L),
            new StoryAudioResource("audio/wangmei_sfx_water_stream.m4a", "https://vod-media.example/app-bucket/14f9cc275001834826895381263/SRpiz8dxUewA.m4a", "81d9f740cf1857600d64467a4ec057e744a2b0687bb83432f7886f868e33509b", 79412L),
            new StoryAudioResource("audio/wangmei_sfx_win.m4a", "https://vod-media.example/app-bucket/b7fd56015001834826839030736/LDKWpuBICE8A.m4a", "7f57fe8d94faad6323ea8e8e3fad361b7403d8b21df5e8c52aab0ff3720b9407", 9874L),
            new StoryAudioResource("copy/wangmei_voice_cao_think.m4a", "https://vod-media.example/app-bucket/ea5615525001834826833060040/waCYZwvMGKQA.m4a", "b27546772f4cdcf6f08832d20375f65e21ede1da08ff85da6314a8eeec7b6a9c", 8405L),
            new StoryAudioResource("copy/wangmei_voice_check_water.m4a", "https://vod-media.example/app-bucket/6f7949de5001834826838204524/fjuSQZ2CyS8A.m4a", "6e0028cba54299fe88071146411bb47d95ac7ffa99be9c42e35dbbdc824222e8", 12767L),
            new StoryAudioResource("copy/wangmei_voice_coloring.m4a", "https://vod-media.example/app-bucket/5139baa35001834826841908308/OABGDNDAg3QA.m4a", "c913dbaf92e655c5c9a79519b07b365cbfc2f94c9c9ec4e5d6a21893fcd86195", 11746L),
            new StoryAudioResource("copy/wangmei_voice_ending.m4a", "https://vod-media.example/app-bucket/2859797e5001834825250524379/HCGs5p9tmJIA.m4a", "c43024d25b80f5ec18526e3a68f0e3bfd7ebba0a73fad876feecd5a1214fd9aa", 29422L),
            new StoryAudioResource("copy/wangmei_voice_feel_better.m4a", "https://vod-media.example/app-bucket/88c207015001834826835236930/xADmWAjgGjwA.m4a", "417ea9696c754577ff66bf2dfa710e5a9df6e84efa771ec703d7a18110387b0a", 19836L),
            new StoryAudioResource("copy/wangmei_voice_fill_water.m4a", "https://vod-media.example/app-bucket/3e642f825001834826834374641/pwueBTTkOOgA.m4a", "63356d42201610600010602ef92e5f4d6e38f5e9d2a5c4321bdc7a1f49f7da4f", 23834L),
            new StoryAudioResource("copy/wangmei_voice_find_spring.m4a", "https://vod-media.example/app-bucket/0a1168095001834826830319698/SysZWy1CaI0A.m4a", "fbbe4a1d5980d266f9b4964655013efb2bf8f3e24991409aa22d91580e957d25", 7555L),
            new StoryAudioResource("copy/wangmei_voice_follow_stream.m4a", "https://vod-media.example/app-bucket/9e450d495001834826842916872/fGsGwJSIsPUA.m4a", "e854d9fa29b0d8e116ada69e75db892188194d20e40957ffc037ca95924ed1dd", 16368L),
            new StoryAudioResource("copy/wangmei_voice_hear_water.m4a", "https://vod-media.example/app-bucket/3b8eba355001834826834201720/NR76ReavqQwA.m4a", "105c58bf9894897c45d61f942782c4e9b5ccbe17a5f8ad468d13438190692cc9", 8227L),
            new StoryAudioResource("copy/wangmei_voice_hot_day.m4a", "https://vod-media.example/app-bucket/28c7be265001834825250587657/ORtXy1cnKIsA.m4a", "0f65b5d0c1c258e773441d082552cb96886c0a1c1014d4ff3dc7ef13cf420db7", 14977L),
            new StoryAudioResource("copy/wangmei_voice_imagine_plum.m4a", "https://vod-media.example/app-bucket/6f794ea75001834826838204668/LXTp0D0s3YwA.m4a", "315d04379ae68ea9dce705488874517159ec02a6ef7478f9e0783775dda9bd4d", 14352L),
            new StoryAudioResource("copy/wangmei_voice_intro.m4a", "https://vod-media.example/app-bucket/0a20ca5f5001834826830324836/gyHdpaUYATAA.m4a", "84c53fbd948a48c7c6877d1faccd7f311920eea89e8ce1683f47b1f25754bbe5", 14709L),
            new StoryAudioResource("copy/wangmei_voice_lesson.m4a", "https://vod-media.example/app-bucket/29b672075001834826837537471/HyZlZXTzoEYA.m4a", "70c241ef2d2cca7747964ae07729099bb5bbcfd536c8d34dc39a717dea5897b4", 11286L),
            new StoryAudioResource("copy/wangmei_voice_mouth_water.m4a", "https://vod-media.example/app-bucket/8b048a835001834826835325915/4yQZA37yzpwA.m4a", "bed6fffa165b367da83ce8406ea6e5183a06aa600a50988a8de06fe0f4144ddf", 19111L),
            new StoryAudioResource("copy/wangmei_voice_move_forward.m4a", "https://vod-media.example/app-bucket/0244c75d5001834826840858110/a199LPx742oA.m4a", "5cf035c3a5e768984da3856361f92714d85511022de20827feaf0ca1f5a0ee90", 15374L),
            new StoryAudioResource("copy/wangmei_voice_plum_forest.m4a", "https://vod-media.example/app-bucket/2858e8575001834825250523238/D1EYSde5blUA.m4a", "9a6509fa62b1ead1ba1a68a7967bd31adac4cf5866d1bf6ae5174a9a812f52fb", 34163L),
            new StoryAudioResource("copy/wangmei_voice_plum_swing.m4a", "https://vod-media.example/app-bucket/3e099bdc5001834826834324073/vnijgAtW97gA.m4a", "bae28bb776413a1329c17b4f5cf9746011a0724644f6991ab372ee4e360d9dd8", 12089L),
            new StoryAudioResource("copy/wangmei_voice_reveal_stream.m4a", "https://vod-media.example/app-bucket/b27f14845001834826832981434/Ij4NHSm01gcA.m4a", "f875af3dee67dfda92acb1233943521b81df17d8432e63892e07fd744a57511e", 21875L),
            new StoryAudioResource("copy/wangmei_voice_share_done.m4a", "https://vod-media.example/app-bucket/d16c4fc75001834826836086275/XrFlG7DmAcMA.m4a", "643773f1c6241c331da7e2ebc9384aeef6ec5374169d82f7a1eea50a5713248f", 8256L),
            new StoryAudioResource("copy/wangmei_voice_share_plum.m4a", "https://vod-media.example/app-bucket/0fc21ae95001834826895107881/UtWvvUQNAogA.m4a", "ee31bee97f48082ca323dbd5a23f1336ebd08603efcb473ba780e908f591b0a8", 11002L),
            new StoryAudioResource("copy/wangmei_voice_share_water.m4a", "https://vod-media.example/app-bucket/5139c7a85001834826841908628/WseKfXmyt8QA.m4a", "fc1b1ecd401028d1adb19b71db5a3c10ea0146f3446aae42aa7964de8e5d813b", 24939L),
            new StoryAudioResource("copy/wangmei_voice_thirsty.m4a", "https://vod-media.example/app-bucket/8b057e065001834826835327097/dJLGIqKJ8PgA.m4a", "fa4d244083005ab457428bce34751126541b8a921b085adbb17b6f943660e1f4", 19601L),
            new StoryAudioResource("copy/wangmei_voice_water_empty.m4a", "https://vod-media.example/app-bucket/28d83dc35001834825250594917/CgSYRSdfanoA.m4a", "9c1eecce2604f2222a48b432f3916bb1c1cf94f971fc803c386c250671d5828f", 5962L),
            new StoryAudioResource("copy/wangmei_voice_water_full.m4a", "https://vod-media.example/app-bucket/28c8d3065001834825250589583/qkY7n9Ql1w8A.m4a", "6420ad2f92c5a5e12b9746e6dc9204ea93b922f85a237e75e4e7f5c981a6db9e", 7488L)
        );
    }
}
