/*
 * Fills a caller-supplied map with a fixed table of study audio clips, one DrawVoiceAsset per key,
 * each built from the key's own path, a remote URL, a 32-character hex checksum and a byte size.
 * The static addEntries method is the only entry point and is nothing but a straight run of
 * map.put calls, so the caller owns the map and decides its type, ordering and thread safety. Keys
 * follow the pattern study/<word>/label/chinese.m4a and study/<word>/label/english.m4a, and each
 * of the 50 words gets both, chinese first. Several keys repeat the same URL, checksum and size,
 * yet each put still builds its own asset object.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds no state, and it is final with a private constructor, so it can be neither instantiated
 * nor subclassed. Being package-private, addEntries can be called only from
 * com.renriren.draw.voice, and the entries reach the rest of the program only through the map that
 * caller passes in.
 */
final class StudyAudioCatalog {
    /**
     * Private and empty, so the static method is the only way to use the class; even code in the
     * same package cannot call new StudyAudioCatalog().
     */
    private StudyAudioCatalog() {
    }

    // Registers the study label clips (remote URL, MD5 checksum, size in bytes), keyed by asset path.
    static void addEntries(Map<String, DrawVoiceAsset> map) {
        // The first put dereferences map, so a null map fails here with a NullPointerException
        // before any entry is added. An unmodifiable map also throws on this call, because put is
        // an optional Map operation, and again nothing is added. Each key is written twice, once
        // as the map key and once as the asset's first argument, and the two copies must stay
        // identical or a lookup by key returns an asset whose own path disagrees with it.
        map.put(
                "study/helpful/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/helpful/label/chinese.m4a",
                        "https://audio-cdn.example/vod/07f337bb5001834818431333717/mw77ouaQszkA.m4a",
                        "4113f310a6bcc7ed9d249aba75e14310",
                        12672L
                )
        );
        // Path, URL and checksum are all Strings, so swapping any two of them would still compile;
        // the order path, URL, checksum, size has to be kept by hand in every entry. This english
        // clip, at 15369 bytes, is larger than its 12672-byte chinese partner.
        map.put(
                "study/helpful/label/english.m4a",
                new DrawVoiceAsset(
                        "study/helpful/label/english.m4a",
                        "https://audio-cdn.example/vod/57685dff5001834818432456219/ObXFBmsuxN8A.m4a",
                        "54e4bb87df0915b54bc83515354902f4",
                        15369L
                )
        );
        // map.put replaces any value already stored under the key, and the previous value it
        // returns is ignored here. If the caller's map already held this path, the old asset is
        // dropped rather than merged.
        map.put(
                "study/helpless/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/helpless/label/chinese.m4a",
                        "https://audio-cdn.example/vod/0c8c84fb5001834818431525615/rd9JY2MQT8cA.m4a",
                        "7695c12e8c2253014dadb9e2b3f784f0",
                        10246L
                )
        );
        // The puts run in ascending key order (helpless after helpful because 'l' follows 'f'). A
        // HashMap or TreeMap ends up with the same contents whatever the order, and only an
        // insertion-ordered map such as LinkedHashMap would show this sequence when iterated.
        map.put(
                "study/helpless/label/english.m4a",
                new DrawVoiceAsset(
                        "study/helpless/label/english.m4a",
                        "https://audio-cdn.example/vod/609627815001834818432831764/NjAINteCw10A.m4a",
                        "c802d907b27645b1a0807e5c7ccefbb2",
                        16692L
                )
        );
        // The checksum is 32 hexadecimal characters, the length of a 128-bit MD5 digest written at
        // 4 bits per character. This method performs no check on any checksum, URL or size, so a
        // wrong value here is stored exactly as written.
        map.put(
                "study/hen/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hen/label/chinese.m4a",
                        "https://audio-cdn.example/vod/6a4b60bb5001834816028904812/MHSabGKhQusA.m4a",
                        "574d2ffaa58a1598a91798df3a0201be",
                        22824L
                )
        );
        map.put(
                "study/hen/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hen/label/english.m4a",
                        "https://audio-cdn.example/vod/3ba590445001834816126529387/TZTWSTTbsP8A.m4a",
                        "62ce7afb9c0e6abaf024a46a0fb3a64c",
                        11974L
                )
        );
        // Same URL, checksum and size as the study/hers chinese entry further down: two keys, two
        // separate DrawVoiceAsset objects, one remote file. Nothing links the two entries but the
        // repeated literals, so replacing the clip for just one word means editing only that
        // entry's three values.
        map.put(
                "study/her/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/her/label/chinese.m4a",
                        "https://audio-cdn.example/vod/8394c85d5001834818429342424/KYTGSY7XyOkA.m4a",
                        "60da47a159038754c04da93fdfd371da",
                        22826L
                )
        );
        // The english clips for her and hers differ (11284 versus 14027 bytes, with different URLs
        // and checksums), so only the chinese clip is shared between these two words.
        map.put(
                "study/her/label/english.m4a",
                new DrawVoiceAsset(
                        "study/her/label/english.m4a",
                        "https://audio-cdn.example/vod/0a390a235001834818431428828/Gq3JwAGr7YQA.m4a",
                        "6b40bdf8f66d516d09f6f9c9fc1029a1",
                        11284L
                )
        );
        // here falls between her and hers because, after the shared prefix her, 'e' sorts before
        // 's', which keeps the list in ascending key order.
        map.put(
                "study/here/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/here/label/chinese.m4a",
                        "https://audio-cdn.example/vod/bf7dfe725001834818430511630/TRiPNKt6VBsA.m4a",
                        "a73a5b833f7fe7006da66188e6f41683",
                        10872L
                )
        );
        map.put(
                "study/here/label/english.m4a",
                new DrawVoiceAsset(
                        "study/here/label/english.m4a",
                        "https://audio-cdn.example/vod/0a4842f15001834818431433040/Ot7SkKFWgh4A.m4a",
                        "73d0f8871217d0e3d6fe9df6594189a6",
                        12637L
                )
        );
        // Repeats the study/her chinese triple exactly. A replacement file for either word needs
        // its own new checksum and size as well as its URL, or this entry's three values would
        // stop describing one and the same download.
        map.put(
                "study/hers/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hers/label/chinese.m4a",
                        "https://audio-cdn.example/vod/8394c85d5001834818429342424/KYTGSY7XyOkA.m4a",
                        "60da47a159038754c04da93fdfd371da",
                        22826L
                )
        );
        // At 14027 bytes this is the same size as the study/hire english clip, yet the URL and
        // checksum differ; equal sizes do not mean equal files, and only the URL and checksum tell
        // clips apart.
        map.put(
                "study/hers/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hers/label/english.m4a",
                        "https://audio-cdn.example/vod/09afa2fa5001834817988667776/REqyU8KTytgA.m4a",
                        "14288efc65086aea16c6a04831355ccb",
                        14027L
                )
        );
        // hesitate has its own 22683-byte chinese clip, distinct from the one that hesitate_m and
        // hesitate_mm share below, while all three words share a single english clip.
        map.put(
                "study/hesitate/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hesitate/label/chinese.m4a",
                        "https://audio-cdn.example/vod/0b27d5895001834818489297430/R0qo5G4JFMQA.m4a",
                        "61665ece2500c8284102d55b90446140",
                        22683L
                )
        );
        // First of three keys holding the same 17416-byte english triple: hesitate, hesitate_m and
        // hesitate_mm. Each put creates a fresh DrawVoiceAsset, so the map ends up with three
        // separate objects built from identical arguments.
        map.put(
                "study/hesitate/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hesitate/label/english.m4a",
                        "https://audio-cdn.example/vod/5767e7035001834818432455728/AZtfiDsX3Z8A.m4a",
                        "d00555f8fd8a29aa0c6c4ec0737bbcfa",
                        17416L
                )
        );
        // hesitate_m's chinese clip (11812 bytes) is not plain hesitate's 22683-byte one, though
        // hesitate_mm reuses it below; the suffixed names stay distinct keys even where they
        // resolve to the same file.
        map.put(
                "study/hesitate_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hesitate_m/label/chinese.m4a",
                        "https://audio-cdn.example/vod/8394c45b5001834818429342341/1W1vw1zlTNQA.m4a",
                        "eb7c36921c55df26b481422aef16641e",
                        11812L
                )
        );
        // Second copy of the shared hesitate english triple. If that clip is replaced, this entry,
        // the one two above it and the hesitate_mm one below must all be updated together.
        map.put(
                "study/hesitate_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hesitate_m/label/english.m4a",
                        "https://audio-cdn.example/vod/5767e7035001834818432455728/AZtfiDsX3Z8A.m4a",
                        "d00555f8fd8a29aa0c6c4ec0737bbcfa",
                        17416L
                )
        );
        // With this entry and the next, hesitate_m and hesitate_mm carry identical chinese and
        // english triples, so looking up either name yields the same two files and only the key
        // and path strings tell them apart.
        map.put(
                "study/hesitate_mm/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hesitate_mm/label/chinese.m4a",
                        "https://audio-cdn.example/vod/8394c45b5001834818429342341/1W1vw1zlTNQA.m4a",
                        "eb7c36921c55df26b481422aef16641e",
                        11812L
                )
        );
        // Third key on the 17416-byte english file; iterating the map's values therefore meets
        // this URL three times.
        map.put(
                "study/hesitate_mm/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hesitate_mm/label/english.m4a",
                        "https://audio-cdn.example/vod/5767e7035001834818432455728/AZtfiDsX3Z8A.m4a",
                        "d00555f8fd8a29aa0c6c4ec0737bbcfa",
                        17416L
                )
        );
        // hey has its own chinese and english files, and its 9579-byte english clip below is the
        // second smallest in the table, which runs from 8801 bytes (home, chinese) to 24886 bytes
        // (honor_ancestors, english).
        map.put(
                "study/hey/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hey/label/chinese.m4a",
                        "https://audio-cdn.example/vod/a21f1cc45001834818433365971/qkRJhVDf8FkA.m4a",
                        "a31be61d39e82a8f7b48c090a84e5472",
                        10618L
                )
        );
        map.put(
                "study/hey/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hey/label/english.m4a",
                        "https://audio-cdn.example/vod/0381e9bc5001834818431168622/Pw5vnPYRpVwA.m4a",
                        "1a22716b9f5828001d221ffe846fef42",
                        9579L
                )
        );
        // Every URL in the table uses https and ends in .m4a, matching the .m4a extension of its
        // key, so keys and downloads name the same clip format throughout.
        map.put(
                "study/hi/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hi/label/chinese.m4a",
                        "https://audio-cdn.example/vod/013daf9a5001834818431076208/yHARKZcMNfMA.m4a",
                        "71b45027ada42bc4370d5ac606aa35c4",
                        22790L
                )
        );
        map.put(
                "study/hi/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hi/label/english.m4a",
                        "https://audio-cdn.example/vod/07e2a77a5001834818431326084/Yn2axKdOAmMA.m4a",
                        "aed5a0a56bfe1fedc22255054730381f",
                        14215L
                )
        );
        // hibiscus, like 33 of the 50 words here, has one chinese and one english file of its own;
        // every shared file involves the her/hers pair, the hippo/hippopotamus pair, or a word
        // with an underscore suffix and its base word.
        map.put(
                "study/hibiscus/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hibiscus/label/chinese.m4a",
                        "https://audio-cdn.example/vod/ea821b9e5001834818434177261/QBwm7j7AUPgA.m4a",
                        "d21fa469d7722a604cdd0ab4b74ab5f8",
                        11411L
                )
        );
        map.put(
                "study/hibiscus/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hibiscus/label/english.m4a",
                        "https://audio-cdn.example/vod/00cef0525001834818431012381/9AvgywaxcOkA.m4a",
                        "66ca27dc15ad562a3f8b8d896b86e08e",
                        18465L
                )
        );
        // hide and hide_m get separate chinese files (11206 and 10706 bytes) but one english file,
        // the same pattern that hill, hinder, hobby and honor follow with their suffixed variants.
        map.put(
                "study/hide/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hide/label/chinese.m4a",
                        "https://audio-cdn.example/vod/a43d5dd95001834818433434522/XyzkkcnQgYAA.m4a",
                        "e07bd67be2c9ecf007b8d39e40a1df8a",
                        11206L
                )
        );
        // This english triple reappears under hide_m two entries down. A typo in either copy of
        // the URL, checksum or size would make the two keys describe different downloads with no
        // error raised, since map.put accepts any value.
        map.put(
                "study/hide/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hide/label/english.m4a",
                        "https://audio-cdn.example/vod/0c66bc3b5001834818431502962/N3oJBBOCIR0A.m4a",
                        "35471eedc3e3ad1dfba07cdcff8b1980",
                        14568L
                )
        );
        map.put(
                "study/hide_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hide_m/label/chinese.m4a",
                        "https://audio-cdn.example/vod/0b27ddae5001834818489297606/grXZiNMM3YYA.m4a",
                        "645b6f53b86c9968cc0f344af1e9b60c",
                        10706L
                )
        );
        map.put(
                "study/hide_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hide_m/label/english.m4a",
                        "https://audio-cdn.example/vod/0c66bc3b5001834818431502962/N3oJBBOCIR0A.m4a",
                        "35471eedc3e3ad1dfba07cdcff8b1980",
                        14568L
                )
        );
        // high and hiking each have two files of their own, with no URL repeated elsewhere in the
        // table.
        map.put(
                "study/high/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/high/label/chinese.m4a",
                        "https://audio-cdn.example/vod/6086af3c5001834818432826071/duerPVajOnwA.m4a",
                        "c8d6a6b545a32a0ab7e899748e9c6a52",
                        10457L
                )
        );
        map.put(
                "study/high/label/english.m4a",
                new DrawVoiceAsset(
                        "study/high/label/english.m4a",
                        "https://audio-cdn.example/vod/52f2cf625001834818432283953/uuyxrEg6nfMA.m4a",
                        "3d5e17a49a3cb327bfe4981b87e92903",
                        13542L
                )
        );
        map.put(
                "study/hiking/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hiking/label/chinese.m4a",
                        "https://audio-cdn.example/vod/a43b39bb5001834818433430870/eQxrahDab7wA.m4a",
                        "563eacc2af4ba3a88b5a9fb2da764feb",
                        11635L
                )
        );
        map.put(
                "study/hiking/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hiking/label/english.m4a",
                        "https://audio-cdn.example/vod/f139d5285001834818434438766/vYAl7KBG61YA.m4a",
                        "9b6e8db83458bef9c831a464560acd0c",
                        15178L
                )
        );
        // At 23001 bytes, hill's chinese clip is the largest chinese file in the table; its
        // english file is the one hill_m reuses.
        map.put(
                "study/hill/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hill/label/chinese.m4a",
                        "https://audio-cdn.example/vod/a519df635001834816029172588/NIYbrERxrRAA.m4a",
                        "b66e4e3ab82696776b6ea6e88d362bfe",
                        23001L
                )
        );
        // First of two keys on this 11476-byte english file; the hill_m english entry below
        // repeats all three values.
        map.put(
                "study/hill/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hill/label/english.m4a",
                        "https://audio-cdn.example/vod/26159f855001834816058552883/M0da3sJXdPwA.m4a",
                        "d05356936d31a8c61b188c978b70b5e6",
                        11476L
                )
        );
        // hill_m sorts before hills because '_' (0x5F) is lower than 's' (0x73), which is also how
        // String.compareTo, and so a TreeMap, orders the two keys.
        map.put(
                "study/hill_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hill_m/label/chinese.m4a",
                        "https://audio-cdn.example/vod/ce824e955001834818488998750/avYaTvxvfa0A.m4a",
                        "e73cd468d93d8263b350f0240a5936b0",
                        11885L
                )
        );
        map.put(
                "study/hill_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hill_m/label/english.m4a",
                        "https://audio-cdn.example/vod/26159f855001834816058552883/M0da3sJXdPwA.m4a",
                        "d05356936d31a8c61b188c978b70b5e6",
                        11476L
                )
        );
        // hills is a separate word from hill, with its own pair of files; map keys match only on
        // the whole string, so a study/hill key never reaches these entries.
        map.put(
                "study/hills/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hills/label/chinese.m4a",
                        "https://audio-cdn.example/vod/52e368045001834818432278654/CRAP2sA8aCYA.m4a",
                        "822b117d452e86f5fec3dbb7e3717140",
                        11431L
                )
        );
        map.put(
                "study/hills/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hills/label/english.m4a",
                        "https://audio-cdn.example/vod/60962b425001834818432831828/Gg8UYP2La7kA.m4a",
                        "879cabca8b3e6960fde9b0378715627c",
                        13568L
                )
        );
        // The L suffix makes each size a long literal; the largest value in the table, 24886,
        // would fit an int as well.
        map.put(
                "study/him/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/him/label/chinese.m4a",
                        "https://audio-cdn.example/vod/bb8c40665001834818488150665/oZ7ngtETcCMA.m4a",
                        "d79b8823219fb5c26d8e03e5852e7852",
                        22585L
                )
        );
        map.put(
                "study/him/label/english.m4a",
                new DrawVoiceAsset(
                        "study/him/label/english.m4a",
                        "https://audio-cdn.example/vod/0a4846f05001834818431433120/Esl6dqUXgykA.m4a",
                        "4a9c872eaf19d0772ca77095a9b902d5",
                        12177L
                )
        );
        // hinder has its own 22758-byte chinese clip but shares its 14308-byte english clip with
        // hinder_mm. This method adds no hinder_m key, so that name gets no entry from here.
        map.put(
                "study/hinder/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hinder/label/chinese.m4a",
                        "https://audio-cdn.example/vod/c20a89195001834818430643613/gzwQmux4CKIA.m4a",
                        "edc07b4948b4d8d9ca999851ebb02549",
                        22758L
                )
        );
        map.put(
                "study/hinder/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hinder/label/english.m4a",
                        "https://audio-cdn.example/vod/15df86df5001834818431922735/Lgzgb42UzhIA.m4a",
                        "8daf3645eb1d7e128b00d52caf677b1e",
                        14308L
                )
        );
        // hinder_mm's 11781-byte chinese clip is its own; only the english entry below repeats
        // hinder's triple.
        map.put(
                "study/hinder_mm/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hinder_mm/label/chinese.m4a",
                        "https://audio-cdn.example/vod/60958d995001834818432830406/xNglh8GbAAkA.m4a",
                        "09de4e73e5e578e6f3077800f6f597d3",
                        11781L
                )
        );
        map.put(
                "study/hinder_mm/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hinder_mm/label/english.m4a",
                        "https://audio-cdn.example/vod/15df86df5001834818431922735/Lgzgb42UzhIA.m4a",
                        "8daf3645eb1d7e128b00d52caf677b1e",
                        14308L
                )
        );
        // hip's chinese file is 11201 bytes, the same count as hit's chinese file, yet the URLs
        // and checksums differ: another case where equal size does not mean equal content.
        map.put(
                "study/hip/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hip/label/chinese.m4a",
                        "https://audio-cdn.example/vod/c1fb33c65001834818430638793/Nx1DAdLnk5EA.m4a",
                        "341df9230b6c3b8a33e53f5c5e8508c9",
                        11201L
                )
        );
        map.put(
                "study/hip/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hip/label/english.m4a",
                        "https://audio-cdn.example/vod/f369bbbb5001834818434516900/VhxMgWVQpSoA.m4a",
                        "0ad63becfb723dfc7ef8dfa9d17091da",
                        11099L
                )
        );
        // hippo and hippopotamus share this 22665-byte chinese file while keeping different
        // english files, 13608 and 20461 bytes, so they resolve to one file in chinese and two in
        // english.
        map.put(
                "study/hippo/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hippo/label/chinese.m4a",
                        "https://audio-cdn.example/vod/a14fd6c65001834815885439720/LkS1f7kGy1EA.m4a",
                        "8b3e650ff41966e714cf963e4cf3f0cd",
                        22665L
                )
        );
        map.put(
                "study/hippo/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hippo/label/english.m4a",
                        "https://audio-cdn.example/vod/52e36b9e5001834818432278702/UkQuRJWub4MA.m4a",
                        "570dc76a83247e493e93e75dd7d1f557",
                        13608L
                )
        );
        // Repeats the hippo chinese triple exactly. hippopotamus carries no underscore suffix, so
        // shared files cannot be read off the key names; only comparing URLs reveals them.
        map.put(
                "study/hippopotamus/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hippopotamus/label/chinese.m4a",
                        "https://audio-cdn.example/vod/a14fd6c65001834815885439720/LkS1f7kGy1EA.m4a",
                        "8b3e650ff41966e714cf963e4cf3f0cd",
                        22665L
                )
        );
        map.put(
                "study/hippopotamus/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hippopotamus/label/english.m4a",
                        "https://audio-cdn.example/vod/5d86e5f55001834816415424215/APdPBXa09mMA.m4a",
                        "3f858c54f373bc34385a35df89988a55",
                        20461L
                )
        );
        map.put(
                "study/hire/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hire/label/chinese.m4a",
                        "https://audio-cdn.example/vod/6086b7c65001834818432826279/9xx4W3wd1CsA.m4a",
                        "abbfa040350143ad4c17b5469fbacaa9",
                        10836L
                )
        );
        map.put(
                "study/hire/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hire/label/english.m4a",
                        "https://audio-cdn.example/vod/f838183a5001834818434736040/ioDU7Y1zEbQA.m4a",
                        "a20add90717573a09b1d8bfa853bbb71",
                        14027L
                )
        );
        map.put(
                "study/his/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/his/label/chinese.m4a",
                        "https://audio-cdn.example/vod/05d6bff35001834818489000021/OYRTSuGkcJkA.m4a",
                        "ec857cc0a64993a74acec04bfa47e955",
                        10301L
                )
        );
        map.put(
                "study/his/label/english.m4a",
                new DrawVoiceAsset(
                        "study/his/label/english.m4a",
                        "https://audio-cdn.example/vod/09b022365001834817988668447/wXH0N6A5FwMA.m4a",
                        "7bfcfdadcd1b729cc2c17a8d1fb8a77b",
                        12221L
                )
        );
        // historical_building sorts before history because after the shared prefix histor, 'i'
        // comes before 'y'. Its english clip, 24656 bytes, is the second largest file in the
        // table.
        map.put(
                "study/historical_building/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/historical_building/label/chinese.m4a",
                        "https://audio-cdn.example/vod/49bf5bb05001834819595859245/KjBVC1TarhcA.m4a",
                        "1bc369046e4fa223549880ac770141eb",
                        15007L
                )
        );
        map.put(
                "study/historical_building/label/english.m4a",
                new DrawVoiceAsset(
                        "study/historical_building/label/english.m4a",
                        "https://audio-cdn.example/vod/940a05c85001834819596709602/hDgxaDY3q2cA.m4a",
                        "5ee3a7f5c7d0a0120f129163960b62fd",
                        24656L
                )
        );
        map.put(
                "study/history/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/history/label/chinese.m4a",
                        "https://audio-cdn.example/vod/07e2af785001834818431326244/bAZsTWqwjK8A.m4a",
                        "fc858d7603490f472fccde8fdc1d04ee",
                        22823L
                )
        );
        map.put(
                "study/history/label/english.m4a",
                new DrawVoiceAsset(
                        "study/history/label/english.m4a",
                        "https://audio-cdn.example/vod/09afa3385001834817988667792/lYA1tQOM29EA.m4a",
                        "65305c830097200fc36f2c57fca23009",
                        15431L
                )
        );
        map.put(
                "study/hit/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hit/label/chinese.m4a",
                        "https://audio-cdn.example/vod/0b27e6b45001834818489297846/mYf3vbmw4CEA.m4a",
                        "00127c9ae3a51679cd78a6abbe436f59",
                        11201L
                )
        );
        map.put(
                "study/hit/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hit/label/english.m4a",
                        "https://audio-cdn.example/vod/00cef4b65001834818431012493/s2n1YhWJhUAA.m4a",
                        "833f645d9eac9f274a91400ee37e5f5a",
                        13571L
                )
        );
        // hoarse opens the words starting with ho; ascending order continues from here to hooray,
        // the last key written before the method returns.
        map.put(
                "study/hoarse/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hoarse/label/chinese.m4a",
                        "https://audio-cdn.example/vod/b91054975001834818430293331/0IYVSSC7otAA.m4a",
                        "6e9fe01228b40a7c5808c581a2147260",
                        12133L
                )
        );
        map.put(
                "study/hoarse/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hoarse/label/english.m4a",
                        "https://audio-cdn.example/vod/50210af55001834818432117170/3HZWSNaAVpQA.m4a",
                        "edff95523151161312cbc0f431da4816",
                        14537L
                )
        );
        // hobby's chinese clip is 15434 bytes and hobby_m has a separate 11420-byte one, while
        // both use the 12697-byte english clip.
        map.put(
                "study/hobby/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hobby/label/chinese.m4a",
                        "https://audio-cdn.example/vod/42ef5a645001834818435646562/OfLuQp261JgA.m4a",
                        "a9d533185bc008b7a3b99e2a5d303d0f",
                        15434L
                )
        );
        // First of two keys on this 12697-byte english file; hobby_m repeats it two entries later.
        map.put(
                "study/hobby/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hobby/label/english.m4a",
                        "https://audio-cdn.example/vod/0818f97b5001834818431356280/0Nbc8zgFebIA.m4a",
                        "72ec532697fbc07d02cdd09fa8196626",
                        12697L
                )
        );
        map.put(
                "study/hobby_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hobby_m/label/chinese.m4a",
                        "https://audio-cdn.example/vod/ea8227c25001834818434177517/bPQRWVXm3OEA.m4a",
                        "7f6af10a3b60c6315b2420947b533bd0",
                        11420L
                )
        );
        // Second reference to the hobby english file. The two are independent puts with repeated
        // literals, so removing or editing hobby's entry leaves this one as it is.
        map.put(
                "study/hobby_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hobby_m/label/english.m4a",
                        "https://audio-cdn.example/vod/0818f97b5001834818431356280/0Nbc8zgFebIA.m4a",
                        "72ec532697fbc07d02cdd09fa8196626",
                        12697L
                )
        );
        // hockey's chinese and english files differ by just two bytes (14065 versus 14067) but
        // have different URLs and checksums, so they are distinct files.
        map.put(
                "study/hockey/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hockey/label/chinese.m4a",
                        "https://audio-cdn.example/vod/09b0bfbc5001834817988669857/w98PIZCOZhsA.m4a",
                        "1197c2f5a0a14b5b039474179b02427a",
                        14065L
                )
        );
        map.put(
                "study/hockey/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hockey/label/english.m4a",
                        "https://audio-cdn.example/vod/8394d0e45001834818429342629/NNGz7UHzb1EA.m4a",
                        "8c55bd7ba4cfd641bf436f43db616ecb",
                        14067L
                )
        );
        map.put(
                "study/hoe/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hoe/label/chinese.m4a",
                        "https://audio-cdn.example/vod/6086bb605001834818432826327/DSHgul0VzsQA.m4a",
                        "885f3a05694ccc21b807e0a81f8c2035",
                        11351L
                )
        );
        map.put(
                "study/hoe/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hoe/label/english.m4a",
                        "https://audio-cdn.example/vod/57686b805001834818432456571/I2JyNUMP8KAA.m4a",
                        "01c8d767285cb22a75612e464f658f0f",
                        12552L
                )
        );
        // hold is followed by three keys that start with hold_ (hold_an_umbrella, hold_flowers,
        // hold_in_the_mouth) and only then by hole, because at the fourth character 'd' sorts
        // before 'e'.
        map.put(
                "study/hold/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hold/label/chinese.m4a",
                        "https://audio-cdn.example/vod/c1fb2ee35001834818430638646/hrTKVzTQPE4A.m4a",
                        "38b9697ef794a477ae1adbb137f33dec",
                        22761L
                )
        );
        map.put(
                "study/hold/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hold/label/english.m4a",
                        "https://audio-cdn.example/vod/52bb5b935001834818432251511/vOAsc8VBWcgA.m4a",
                        "5518429705a493e719cbe34c84a79887",
                        13166L
                )
        );
        // hold_an_umbrella's english clip below, at 23246 bytes, is about 2.08 times this
        // 11155-byte chinese clip (23246 / 11155).
        map.put(
                "study/hold_an_umbrella/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hold_an_umbrella/label/chinese.m4a",
                        "https://audio-cdn.example/vod/ce82dfc35001834818488999898/yeFRVqIkbu8A.m4a",
                        "6d89e391a5ef73d7ea4a57efa31b44f7",
                        11155L
                )
        );
        map.put(
                "study/hold_an_umbrella/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hold_an_umbrella/label/english.m4a",
                        "https://audio-cdn.example/vod/a6ffb74e5001834818433595958/lC5aLzRiRAkA.m4a",
                        "5394eb55f35bf7f3efe5ff81f77e82d7",
                        23246L
                )
        );
        map.put(
                "study/hold_flowers/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hold_flowers/label/chinese.m4a",
                        "https://audio-cdn.example/vod/a22f82a15001834818433372619/4nACEZDeaKAA.m4a",
                        "dcbb5f869b8f9d4178c1bfa016503ba8",
                        22822L
                )
        );
        map.put(
                "study/hold_flowers/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hold_flowers/label/english.m4a",
                        "https://audio-cdn.example/vod/0a39789a5001834818431429116/vaMyTopAwFkA.m4a",
                        "bca7b8ac20143e28469b4a8d2b88574a",
                        18982L
                )
        );
        map.put(
                "study/hold_in_the_mouth/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hold_in_the_mouth/label/chinese.m4a",
                        "https://audio-cdn.example/vod/c1fb3c295001834818430638985/acEc2OEIZ8QA.m4a",
                        "82c9b91c51d91db504b360af361c686c",
                        22869L
                )
        );
        map.put(
                "study/hold_in_the_mouth/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hold_in_the_mouth/label/english.m4a",
                        "https://audio-cdn.example/vod/578a7b9f5001834818432472941/N3NoaRWJsL8A.m4a",
                        "07a793186525194d7ce375308ce0386f",
                        19720L
                )
        );
        map.put(
                "study/hole/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hole/label/chinese.m4a",
                        "https://audio-cdn.example/vod/54b9585d5001834818432307627/8Hso5ahjvvQA.m4a",
                        "2387015fb8f575b9aa7ad8e834073d30",
                        10670L
                )
        );
        map.put(
                "study/hole/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hole/label/english.m4a",
                        "https://audio-cdn.example/vod/bb8d475a5001834818488152201/hxzBkA2xAcYA.m4a",
                        "4d1d0804103b85dc9329df692c2e194f",
                        13198L
                )
        );
        map.put(
                "study/holiday/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/holiday/label/chinese.m4a",
                        "https://audio-cdn.example/vod/ce82ca765001834818488999390/5nRs0702PZQA.m4a",
                        "88215424fe16be72ed1540ee383ea5bd",
                        11194L
                )
        );
        map.put(
                "study/holiday/label/english.m4a",
                new DrawVoiceAsset(
                        "study/holiday/label/english.m4a",
                        "https://audio-cdn.example/vod/f83829475001834818434736449/zk7H1Za0Q9UA.m4a",
                        "12ea84743603392f8a50beb1571bedc7",
                        15674L
                )
        );
        // At 8801 bytes, home's chinese clip is the smallest file in the table; its english
        // partner below is 13642 bytes.
        map.put(
                "study/home/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/home/label/chinese.m4a",
                        "https://audio-cdn.example/vod/09afa7805001834817988667899/LaFsYSTtZK0A.m4a",
                        "d3113461aab2bd7209080e0c639b2309",
                        8801L
                )
        );
        map.put(
                "study/home/label/english.m4a",
                new DrawVoiceAsset(
                        "study/home/label/english.m4a",
                        "https://audio-cdn.example/vod/095269a35001834817988612700/8yo5AfwfOucA.m4a",
                        "bb99a830a78bec87816d3cba1e35fdb8",
                        13642L
                )
        );
        map.put(
                "study/homework/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/homework/label/chinese.m4a",
                        "https://audio-cdn.example/vod/a244d4a65001834818433388239/tgmsdZa7jycA.m4a",
                        "5d76c37c0cf156639c6264359c39a02d",
                        22433L
                )
        );
        map.put(
                "study/homework/label/english.m4a",
                new DrawVoiceAsset(
                        "study/homework/label/english.m4a",
                        "https://audio-cdn.example/vod/0c8c91c25001834818431525919/rgiemGqJkdUA.m4a",
                        "79b4e57e33c3b1420aaa3a0cc04097c9",
                        17981L
                )
        );
        // honest and honey share the prefix hone and differ at the fifth character, 's' before
        // 'y', which fixes their order here.
        map.put(
                "study/honest/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/honest/label/chinese.m4a",
                        "https://audio-cdn.example/vod/a22cb3d45001834818022802074/zXLga6SRyjwA.m4a",
                        "60d904e56371694138cdfce6f7edd5c8",
                        11315L
                )
        );
        map.put(
                "study/honest/label/english.m4a",
                new DrawVoiceAsset(
                        "study/honest/label/english.m4a",
                        "https://audio-cdn.example/vod/07e337345001834818431327113/RZFGJS0LvaUA.m4a",
                        "869559c3c64f1dc3539143447d108849",
                        15188L
                )
        );
        map.put(
                "study/honey/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/honey/label/chinese.m4a",
                        "https://audio-cdn.example/vod/f18ff0c65001834818434480857/ZWG6EfJvu08A.m4a",
                        "4d87e662812502f5c39add0afbcf53e4",
                        11017L
                )
        );
        map.put(
                "study/honey/label/english.m4a",
                new DrawVoiceAsset(
                        "study/honey/label/english.m4a",
                        "https://audio-cdn.example/vod/0a46aab35001834818431430351/BkL9mMAAKAYA.m4a",
                        "6fdddea82c5c10694a9f9cdc585fed87",
                        12379L
                )
        );
        // honor shares its 12039-byte english file with honor_m, while honor_ancestors, though it
        // also starts with honor_, has two files of its own, so the underscore suffix alone does
        // not predict sharing.
        map.put(
                "study/honor/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/honor/label/chinese.m4a",
                        "https://audio-cdn.example/vod/52e370a35001834818432278860/2wf7QkQaGr8A.m4a",
                        "79224b9e4a2ba1476b61da593f829a41",
                        10217L
                )
        );
        map.put(
                "study/honor/label/english.m4a",
                new DrawVoiceAsset(
                        "study/honor/label/english.m4a",
                        "https://audio-cdn.example/vod/c247a1455001834818488418027/LMgg3jX3y1wA.m4a",
                        "8a9749ac67b8bc096789212f4bb25908",
                        12039L
                )
        );
        map.put(
                "study/honor_ancestors/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/honor_ancestors/label/chinese.m4a",
                        "https://audio-cdn.example/vod/630efc7e5001834818432950903/c7GEevfs5OYA.m4a",
                        "819532b0d6679463e8a540d018255805",
                        11501L
                )
        );
        // At 24886 bytes this is the largest file in the table, about 2.16 times its 11501-byte
        // chinese partner (24886 / 11501).
        map.put(
                "study/honor_ancestors/label/english.m4a",
                new DrawVoiceAsset(
                        "study/honor_ancestors/label/english.m4a",
                        "https://audio-cdn.example/vod/a2301c655001834818433373964/Fei0E9xR2AAA.m4a",
                        "f1a2874b16dc01935c53f1264d94c565",
                        24886L
                )
        );
        // honor_m has its own 11157-byte chinese file even though its english entry below repeats
        // honor's.
        map.put(
                "study/honor_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/honor_m/label/chinese.m4a",
                        "https://audio-cdn.example/vod/095269ca5001834817988612716/2S6KYFgLtZIA.m4a",
                        "9eb2ced0864ecfd9444e1de5c4f4a6dd",
                        11157L
                )
        );
        // Repeats honor's english triple; honor_m sorts after honor_ancestors because 'a' comes
        // before 'm' after the shared prefix honor_.
        map.put(
                "study/honor_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/honor_m/label/english.m4a",
                        "https://audio-cdn.example/vod/c247a1455001834818488418027/LMgg3jX3y1wA.m4a",
                        "8a9749ac67b8bc096789212f4bb25908",
                        12039L
                )
        );
        map.put(
                "study/hoodie/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hoodie/label/chinese.m4a",
                        "https://audio-cdn.example/vod/a468e7275001834819396453922/euZkjJTrX1AA.m4a",
                        "2a245f03a2f157b80339b089484028e7",
                        10960L
                )
        );
        map.put(
                "study/hoodie/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hoodie/label/english.m4a",
                        "https://audio-cdn.example/vod/9d8f3b8d5001834819396176773/2aPGyxoRAEUA.m4a",
                        "781192250f712bc79eabc02c643d0a4a",
                        12729L
                )
        );
        // hooray is the last word. Once its english entry is put, the method has written 100
        // entries for 50 words; the map grows by fewer than 100 if it already held any of these
        // keys, since those are replaced rather than added.
        map.put(
                "study/hooray/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/hooray/label/chinese.m4a",
                        "https://audio-cdn.example/vod/ea92a8845001834818434184863/T16yTi9xqoIA.m4a",
                        "6fae641ac13a57ffccd4bbba6ca5daad",
                        10696L
                )
        );
        // Last put. The method returns nothing, so the caller sees the additions only by reading
        // the map afterwards.
        map.put(
                "study/hooray/label/english.m4a",
                new DrawVoiceAsset(
                        "study/hooray/label/english.m4a",
                        "https://audio-cdn.example/vod/f13a43615001834818434439038/94W3FjrLzbMA.m4a",
                        "d491b5ae95f412c9142f60e2334f8274",
                        14770L
                )
        );
    }
}
