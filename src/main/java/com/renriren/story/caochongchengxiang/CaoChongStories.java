/*
 * Lists every audio asset for the story id caochongchengxiang as one StoryManifest: 27 under the
 * audio folder (five background loops, ten numbered color clips, twelve sound effects) and 21
 * voice clips under the copy folder. The entries are sorted by path. Each entry passes a local
 * path, a remote source, a hex string and a byte count to StoryAudioResource unchanged.
 */
package com.renriren.story.caochongchengxiang;

import com.renriren.story.StoryAudioResource;
import com.renriren.story.StoryManifest;

/**
 * Static holder only: the private constructor prevents instances.
 */
public final class CaoChongStories {
    private CaoChongStories() {
    }

    /**
     * Builds a new manifest on each call, so no caller shares an instance with another. The voice
     * clip names follow story stages such as intro, sink and weigh, plus follow-ups like mark_done
     * and stone_too_much. Renaming a clip's file means editing its path here, and each byte count
     * is a literal beside its path, so a replaced file keeps its old count until it is edited too.
     */
    public static StoryManifest buildStories() {
        return new StoryManifest(
                "caochongchengxiang",
                new StoryAudioResource("audio/caochong_bgm_celebrate.m4a", "https://media.example/vod/60b9acac5001834826831767747/Ha9cYIxvS3EA.m4a", "5cde62d19c85656511bc1506ffa212682bb552af052e5794439a5f9df1ce7f91", 107979L),
                new StoryAudioResource("audio/caochong_bgm_color.m4a", "https://media.example/vod/28c6b1a25001834825250585916/Qz98aZKs9kAA.m4a", "4a679b55fc64e0fecac1c5c44c393f0964d702fbedd9bcbba6dd104cc2854284", 107954L),
                new StoryAudioResource("audio/caochong_bgm_discovery.m4a", "https://media.example/vod/7ff22bec5001834826838925708/g8aMzYJAojcA.m4a", "c71bc6bc2b1c8b69a031f9139df8b8c1bec1bd7d1a84e6ed9f16deb64f5f0438", 108021L),
                new StoryAudioResource("audio/caochong_bgm_puzzle.m4a", "https://media.example/vod/d85ae3515001834826836378866/rGaSbHmO9IQA.m4a", "fb27e5505f14d8afdf5eb5b610c8f9683be732e24703b52dbd74e6c0284b81cf", 107969L),
                new StoryAudioResource("audio/caochong_bgm_river.m4a", "https://media.example/vod/28d691285001834825250591799/2RFURYMib1oA.m4a", "5fe4162018661ff56a008db7be26f6f47128972d19c3e873a9164f71dc4e0807", 107991L),
                new StoryAudioResource("audio/caochong_color_0.m4a", "https://media.example/vod/5709e5795001834826831316045/d6jcSUIncgoA.m4a", "b406235b83e893d6c74f301452ecc9593c8de9965d8562747009b1b2ba64c83d", 6316L),
                new StoryAudioResource("audio/caochong_color_1.m4a", "https://media.example/vod/634622475001834826831899241/cPaKO27q2QcA.m4a", "95db693eb9a0327938668c0ebd8cfd65905c27a93372657939cadedd93fbcbd2", 6775L),
                new StoryAudioResource("audio/caochong_color_2.m4a", "https://media.example/vod/bccc50295001834826839251298/4ffBl5J6yvMA.m4a", "f6efdde5b1a699ce80d7d1c2cb4c69b0b4122dda12f3110386fb5d07621cc222", 7042L),
                new StoryAudioResource("audio/caochong_color_3.m4a", "https://media.example/vod/20a92a115001834826837175897/pPmOcMizYfsA.m4a", "8dc63ba9c921990ce715c18e00fefa4a31c2a432a479c1839acee2a0860c1e27", 6156L),
                new StoryAudioResource("audio/caochong_color_4.m4a", "https://media.example/vod/07a753ba5001834826830204195/k8kVC741tJQA.m4a", "e9c7b3c11ad9c01d3f72570ea21bec72a20de056f02ea601061343fe10f86aa8", 5360L),
                new StoryAudioResource("audio/caochong_color_5.m4a", "https://media.example/vod/138801225001834826830735464/4a2kd7Ipl2sA.m4a", "960d23997a39bb1d6ab6e96b6ffb2484db65cf12eca9e7339279ab3abd70ebc1", 5804L),
                new StoryAudioResource("audio/caochong_color_6.m4a", "https://media.example/vod/0a20cadf5001834826830324872/42ST4NUGb4gA.m4a", "9012b49e75e132f6f6039ab8022f165bde15772023fa21f52d76170152b08785", 7131L),
                new StoryAudioResource("audio/caochong_color_7.m4a", "https://media.example/vod/cc87f1f25001834826894565649/mcU219AbK3sA.m4a", "db5ec6edb96171d9d325c7331880b597c3158d53be5cbc935b8f3266a2ad666b", 6350L),
                new StoryAudioResource("audio/caochong_color_8.m4a", "https://media.example/vod/28d6949b5001834825250591831/E7bPFEBA13gA.m4a", "e580578368447fc33015514c52629c01ed6a96f13f3a1637aa9a192d47f07bb2", 7012L),
                new StoryAudioResource("audio/caochong_color_9.m4a", "https://media.example/vod/4a0d58e85001834826834873139/SVo3SAW4lh4A.m4a", "ec8ce3db8ee48a688eb5d21ab971fd65b53ea5babf8a102c54fd200258494e7a", 8325L),
                new StoryAudioResource("audio/caochong_sfx_board.m4a", "https://media.example/vod/4a0ccd085001834826834872176/WHk2i5kiOG4A.m4a", "6d76886e09f35937aa67c3924f8fe3c77cdeb219ceb82c6a7cf8bd0bce7c3c4e", 5066L),
                new StoryAudioResource("audio/caochong_sfx_click.m4a", "https://media.example/vod/180c6a735001834826830912002/JxceB93iZDwA.m4a", "d86e024a19e44f2dda5c2b7140a1da5d2b7dd8c6a0701f684189aa2a31eb36df", 1822L),
                new StoryAudioResource("audio/caochong_sfx_color.m4a", "https://media.example/vod/367154fd5001834826827230661/APBBuCAvs7IA.m4a", "0590bd6c499a988bd45928794a111bdb439a9928ecb37ba9eb223c1bb83fed3b", 2291L),
                new StoryAudioResource("audio/caochong_sfx_mark.m4a", "https://media.example/vod/ea5633c15001834826833060793/Oi9K3Ae6FMwA.m4a", "b038a9cc6dba22d893a22a673dd4fa17b8bb31626235bb7680a4d22fb5964c2b", 3175L),
                new StoryAudioResource("audio/caochong_sfx_scale.m4a", "https://media.example/vod/29c6dca65001834826837544256/M3XEZK8z9XYA.m4a", "4a9ba12d1a32d1921c6e206a954e459b05faef52ca419268c971d243e7ad5c62", 5884L),
                new StoryAudioResource("audio/caochong_sfx_splash.m4a", "https://media.example/vod/bccc5bff5001834826839251522/tPY3486AkEkA.m4a", "f94e88a975351bffd29bc6aac57972321f0545585aedfb62166c8d274f8e6d62", 4379L),
                new StoryAudioResource("audio/caochong_sfx_step.m4a", "https://media.example/vod/dbda75685001834826829702945/d1qjGDmUa6UA.m4a", "39b856798fa5e33f0530c7c3c67f2d60ccd0abfaa50d924097345d3bc46fddbd", 1996L),
                new StoryAudioResource("audio/caochong_sfx_stone.m4a", "https://media.example/vod/5709f2195001834826831316333/7vDYov3v9JYA.m4a", "4b29974694b586b24d4c2c086f31bd6e1b08871edfcbec740ae63609d831a171", 2427L),
                new StoryAudioResource("audio/caochong_sfx_stone_drop.m4a", "https://media.example/vod/cfd9df715001834826846818479/J7BwCFaKvRUA.m4a", "a5d4a9e884dec42201973cc113968d9bcd225a16d3909b4dfa8429b0aedf4356", 8337L),
                new StoryAudioResource("audio/caochong_sfx_trumpet.m4a", "https://media.example/vod/dbda75cd5001834826829702977/53ji1MEtCSQA.m4a", "ad756b525ae061ca809ba1c057ef1a743036f93b7e5a26f60199054c097d6b7c", 7156L),
                new StoryAudioResource("audio/caochong_sfx_water.m4a", "https://media.example/vod/ec895c865001834826833144768/6otATgWOt1kA.m4a", "7a41e5bb58ed5bceb246cacad0edf79ea4a9dc3ba90e7b9ee080497020266be8", 3750L),
                new StoryAudioResource("audio/caochong_sfx_win.m4a", "https://media.example/vod/7ff235955001834826838925996/plZfRWVHsoMA.m4a", "0e346898d540996ad2e9b8fa1bc46b4318ba8b60ba9e97b8971f0c041df3a9dd", 8975L),
                new StoryAudioResource("copy/caochong_voice_awaken.m4a", "https://media.example/vod/28d695005001834825250591863/4rPyqpF10j4A.m4a", "557223d787d17ee047e31d6612d26d059e91b6101ef0075e9a1943c71bdd21fe", 14772L),
                new StoryAudioResource("copy/caochong_voice_board.m4a", "https://media.example/vod/fd2420ed5001834826833881299/3k3HNF4nkPMA.m4a", "0de7ab443d0ac58e3464a26b2b1b35b40f900e631207cb2180e961eab8e5f4f9", 10896L),
                new StoryAudioResource("copy/caochong_voice_celebrate.m4a", "https://media.example/vod/847075395001834826893799387/hDAr5y3aYPUA.m4a", "f2833de1955c377134e4f8a12fb8e883e1d55e82c50ecf2a03f80a4fc571d412", 9240L),
                new StoryAudioResource("copy/caochong_voice_color.m4a", "https://media.example/vod/789e16285001834826893271394/4gxiuB0rKC0A.m4a", "ccbb7cb8692045ce0c14f8db82b1ba3bf56fc4cad2c5a2e8325cce645c26d54b", 15451L),
                new StoryAudioResource("copy/caochong_voice_end.m4a", "https://media.example/vod/bccc652c5001834826839251778/rQGPSyyN3FYA.m4a", "651f496008ae53f4daf7239ee71874f648aaad0f965aacade83a5efcdac78619", 33152L),
                new StoryAudioResource("copy/caochong_voice_idea.m4a", "https://media.example/vod/80042fcd5001834826838935258/5P2MyyiQvsoA.m4a", "2934f268bc6e357f3af376bea78e815c841596e38ae7e18780f28eff5b23f0e3", 19840L),
                new StoryAudioResource("copy/caochong_voice_intro.m4a", "https://media.example/vod/3052057b5001834825274354135/OdgB3mpa6nQA.m4a", "22e36da07abadba2793ce4b6ad1afbad875a6d7dacebed277566255ec85df443", 30343L),
                new StoryAudioResource("copy/caochong_voice_leave.m4a", "https://media.example/vod/b7f035085001834826839029906/lGfrCZW5XYsA.m4a", "5bc7ba8f82294458e12401c5043b42d085536c408745c40fe6474f48a1bad8e8", 18393L),
                new StoryAudioResource("copy/caochong_voice_leave_done.m4a", "https://media.example/vod/7ff29fa85001834826838926172/cGuPanMBssIA.m4a", "232d3de0fa32a5fff2576fede8b649d3ef7fc0502fa59ae348beb3a2cab30ad4", 22053L),
                new StoryAudioResource("copy/caochong_voice_mark.m4a", "https://media.example/vod/20b880095001834826837180767/alAvUr2EmAcA.m4a", "699466e77416093061d57d2ec9ec0806919a0e55a5bb465a7ec87a429507878b", 22013L),
                new StoryAudioResource("copy/caochong_voice_mark_done.m4a", "https://media.example/vod/bcf115c85001834826839272474/BAqZ9DHdbKEA.m4a", "ffd70a1a3d9fa49fe639bc9431688699957f774a8c02b9b5daf16df4573fce7c", 12713L),
                new StoryAudioResource("copy/caochong_voice_match.m4a", "https://media.example/vod/452f04a75001834826834647616/bK1lKjaAQaMA.m4a", "915840ffdbd8022e6d98a2a8eea5e7174b3ef5e78b21a5c731031449ff878c9a", 26342L),
                new StoryAudioResource("copy/caochong_voice_officials.m4a", "https://media.example/vod/07a5aa185001834826830201079/EXIM6pbAaYsA.m4a", "db81fe1e03f32963ab72c3f6db9d4e256171ea9b597ac5d67de59a81c0098f98", 31767L),
                new StoryAudioResource("copy/caochong_voice_reveal.m4a", "https://media.example/vod/7ff2a3425001834826838926220/LzSV32oELvwA.m4a", "9d138aca74bee1cdafdd2b8369df4dbcf22f76cdab6c331af7bceee223841844", 36172L),
                new StoryAudioResource("copy/caochong_voice_sink.m4a", "https://media.example/vod/6f78cb255001834826838203892/MfDZPrZo26QA.m4a", "1ea48bb3ab3ee2f61091e7e35acd4198a841a6fdc267760b5bab77e04b47a8b2", 19506L),
                new StoryAudioResource("copy/caochong_voice_stone_first.m4a", "https://media.example/vod/0a21417b5001834826830325336/yww5dYIGd1IA.m4a", "e3e24c84852dd5986ad9287290b56741e2a623b32a62c7d97513ee8a135afd36", 17323L),
                new StoryAudioResource("copy/caochong_voice_stone_more.m4a", "https://media.example/vod/a91862485001834826832571659/vszYebEGBkcA.m4a", "a09fd0d05b2fe98295011751ee555138ab49cad1baa4d26c9ecb566b93a31986", 15014L),
                new StoryAudioResource("copy/caochong_voice_stone_too_much.m4a", "https://media.example/vod/0a2141b95001834826830325352/5lEI69whAz0A.m4a", "8ad09a482d4be27c8f2efffd1a88785031436f7dd1b36efd08295c78b86c2710", 13456L),
                new StoryAudioResource("copy/caochong_voice_stones.m4a", "https://media.example/vod/3bc6b1425001834826834234916/ObfRhnHPCWYA.m4a", "8894befcd108fad48afe68e580da72569cff6ca391b985457091feec3774de12", 33079L),
                new StoryAudioResource("copy/caochong_voice_weigh.m4a", "https://media.example/vod/6f78cee65001834826838203956/UjwZjsGqH3UA.m4a", "2cb74f259b42fe44c20381cd6459e36c2abcb04b3c85da7ffd11c75669a5fdb4", 23968L),
                new StoryAudioResource("copy/caochong_voice_weigh_done.m4a", "https://media.example/vod/861dd1a25001834826893800363/8a08hT1rsr0A.m4a", "cf4fe9aeb11b8e7e5286c503414cfdd5c009b30ae62b834c38d07c7000079b91", 19404L)
        );
    }
}
