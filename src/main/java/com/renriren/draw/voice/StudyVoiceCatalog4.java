/*
 * Fills a map that the caller passes in with one hundred fixed voice-asset records, two per study
 * word from clare through cold. Each record is keyed by the same path string that is passed as its
 * first constructor argument. The class cannot be instantiated and is visible only inside its
 * package, so code in this package must create the map and call populateStudyVoices before any
 * lookup by path. The method keeps no state of its own: all data goes into the map it is given,
 * and each call puts the same hundred entries again, replacing any values already stored under
 * those keys.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Study label voice assets in Chinese and English, keyed by asset path, with
 * download URL, checksum and size.
 */
final class StudyVoiceCatalog4 {

	/**
	 * Private and empty, so the class serves only as a holder for its static method; nothing
	 * outside it can create an instance, and because the class is final no subclass can add a
	 * public constructor.
	 */
	private StudyVoiceCatalog4() {
	}

	/**
	 * Only adds entries through Map.put and never reads, clears or removes, so keys the map
	 * already holds from elsewhere survive unless they equal one of these paths. A null map makes
	 * the first put throw NullPointerException before anything is stored, and an unmodifiable map
	 * fails the same way with UnsupportedOperationException. A second call does no harm: each
	 * value is replaced by a new record built from the same literals. The method does no locking,
	 * so a map shared across threads needs the caller's own synchronization.
	 */
	static void populateStudyVoices(Map<String, DrawVoiceAsset> map) {
		// Each entry writes its path twice, once as the key and once as the first constructor
		// argument, and the two must stay identical so that the record found under a key reports
		// that same path. For example, the key study/clare/label/chinese.m4a maps to a record
		// whose path is also study/clare/label/chinese.m4a, with size 12044.
		map.put("study/clare/label/chinese.m4a", new DrawVoiceAsset("study/clare/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/0952d8ea5001834817988613058/BiugMbqOoaUA.m4a", "41cd36f21d09819d93ca307b1e386448", 12044L));
		// For every word the Chinese entry comes first and the English second; an
		// insertion-ordered map such as LinkedHashMap then keeps each pair adjacent when iterated,
		// while a HashMap ignores this order entirely.
		map.put("study/clare/label/english.m4a", new DrawVoiceAsset("study/clare/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/0a3992655001834818431429739/BOdnPnqEQL8A.m4a", "0775dc3e3163541c7906e7c1b1cd039b", 13681L));
		map.put("study/clarify/label/chinese.m4a", new DrawVoiceAsset("study/clarify/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/0ab83eaa5001834818431499791/eS16tbdD5FUA.m4a", "0ecc82d93d72dabfe536a744a86ede40", 11740L));
		// The English clip for clarify has size 19144 and its Chinese partner 11740; the two
		// members of a pair carry independent sizes, so neither can be derived from the other.
		map.put("study/clarify/label/english.m4a", new DrawVoiceAsset("study/clarify/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/36bfeb8f5001834818428364997/9InVUVSiwiIA.m4a", "4365855a4d914850c21bf34bc28047e4", 19144L));
		// Keys are whole paths compared exactly, so the entries for study/class and study/classify
		// never collide despite the shared prefix, and a lookup by a shortened path such as
		// study/class finds nothing.
		map.put("study/class/label/chinese.m4a", new DrawVoiceAsset("study/class/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/c20b113d5001834818430644517/Rhs3jLmsJPcA.m4a", "2df66b1ca0802b0a267999554b4d7186", 11751L));
		map.put("study/class/label/english.m4a", new DrawVoiceAsset("study/class/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/0952d9285001834817988613074/ZY2Wago02awA.m4a", "7f09d0206f88170a43051a986ecf4ad8", 16052L));
		map.put("study/classify/label/chinese.m4a", new DrawVoiceAsset("study/classify/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/630099c45001834818432947192/T6jXL3LQRLAA.m4a", "470de6ff77697ac0771a4130e7bba8c4", 10972L));
		map.put("study/classify/label/english.m4a", new DrawVoiceAsset("study/classify/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/a22cc0735001834818022802361/gEFhqsOsaLcA.m4a", "6dcb083f620a89c608bb5f950dcc69ce", 17374L));
		map.put("study/classmate/label/chinese.m4a", new DrawVoiceAsset("study/classmate/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/52bd89e15001834818432255494/ZLvciJ6qnD0A.m4a", "f580c6a3e350aad9f1fb3baab08ed6b0", 12043L));
		map.put("study/classmate/label/english.m4a", new DrawVoiceAsset("study/classmate/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/00d0902b5001834818431015200/F3yRDa5povAA.m4a", "8249fbcc80e6d07c96609bc4d1a0699d", 18444L));
		map.put("study/classroom/label/chinese.m4a", new DrawVoiceAsset("study/classroom/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/ea82c18d5001834818434178869/6M9dN7Kgo0QA.m4a", "a1f784a99f4f6c62886633382d15e950", 11380L));
		map.put("study/classroom/label/english.m4a", new DrawVoiceAsset("study/classroom/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/0c9e957c5001834818431535453/UW7xEwRFNgYA.m4a", "e3331e5d5fa389f334fee7854edcb10b", 18452L));
		// A word with the _m suffix has its own Chinese clip: the URL, checksum and size 22887
		// here all differ from the plain classroom Chinese entry, whose size is 11380.
		map.put("study/classroom_m/label/chinese.m4a", new DrawVoiceAsset("study/classroom_m/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/631110de5001834818432954251/Hq2QTxh7ZIMA.m4a", "f17a970e069ac7dbdfde0430a3d1d9c2", 22887L));
		// The classroom_m English entry repeats the URL, checksum and size 18452 of the classroom
		// English entry literal for literal, so both keys resolve to the same remote file; editing
		// one of the two lines without the other makes them diverge.
		map.put("study/classroom_m/label/english.m4a", new DrawVoiceAsset("study/classroom_m/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/0c9e957c5001834818431535453/UW7xEwRFNgYA.m4a", "e3331e5d5fa389f334fee7854edcb10b", 18452L));
		map.put("study/claw/label/chinese.m4a", new DrawVoiceAsset("study/claw/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/577a84465001834818432466594/IVG8vdrZdAwA.m4a", "7fd2a1d488b46417b82e18bf1df58230", 11167L));
		map.put("study/claw/label/english.m4a", new DrawVoiceAsset("study/claw/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/ea8220425001834818434177391/E7FuwsJvb4oA.m4a", "7211f43a6bee981d21ecb4b1b6d942e0", 13720L));
		// Every key has the form study/, a word segment, /label/, then chinese.m4a or english.m4a.
		// A caller that builds a path any other way, for instance with a capital letter in the
		// language name, gets no match, and get on a standard map returns null.
		map.put("study/clay/label/chinese.m4a", new DrawVoiceAsset("study/clay/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/bfee68665001834818430578655/3KNPJRp8hhsA.m4a", "e1554911d5c6eec50f2e2850a74b2cf7", 11763L));
		map.put("study/clay/label/english.m4a", new DrawVoiceAsset("study/clay/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/0827c73b5001834818431360249/QnkkkvAvugwA.m4a", "9015ea50818111292e97bc7ca79c552e", 14081L));
		map.put("study/clean/label/chinese.m4a", new DrawVoiceAsset("study/clean/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/bf7e06955001834818430511804/8jf3bVeqByoA.m4a", "049f293070d427ad64d4633ee296792c", 11630L));
		map.put("study/clean/label/english.m4a", new DrawVoiceAsset("study/clean/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/52e24f415001834818432276653/FgggUeCCAAwA.m4a", "e86f133c20efecaa8a09e2ff7a1134f5", 14763L));
		// clean_m gets a Chinese clip of its own, with size 23214; this is the largest size in the
		// file.
		map.put("study/clean_m/label/chinese.m4a", new DrawVoiceAsset("study/clean_m/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/52f114b65001834818432280431/D9ovTZwzz78A.m4a", "7efdefbf2bc5a3eaca61c3681ee715cc", 23214L));
		// clean, clean_m and clean_mm all carry the same English URL, checksum and size 14763, so
		// three keys point at one file; a new clean recording would have to be entered on all
		// three lines to keep them in step.
		map.put("study/clean_m/label/english.m4a", new DrawVoiceAsset("study/clean_m/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/52e24f415001834818432276653/FgggUeCCAAwA.m4a", "e86f133c20efecaa8a09e2ff7a1134f5", 14763L));
		map.put("study/clean_mm/label/chinese.m4a", new DrawVoiceAsset("study/clean_mm/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/b4548cdd5001834818430084861/SktxNWD49tEA.m4a", "4150d6ed01d7257039225e9f6e55cd72", 11201L));
		map.put("study/clean_mm/label/english.m4a", new DrawVoiceAsset("study/clean_mm/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/52e24f415001834818432276653/FgggUeCCAAwA.m4a", "e86f133c20efecaa8a09e2ff7a1134f5", 14763L));
		// clean_my_room is a separate word rather than a suffix variant: its English entry has its
		// own file with size 20542 and does not reuse clean's.
		map.put("study/clean_my_room/label/chinese.m4a", new DrawVoiceAsset("study/clean_my_room/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/07e2b3785001834818431326325/zU0Jky3DqfwA.m4a", "669a31a9be108cd8f95dadb85849fae7", 15518L));
		map.put("study/clean_my_room/label/english.m4a", new DrawVoiceAsset("study/clean_my_room/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/07e2b3b65001834818431326341/sHNq0hk1iXMA.m4a", "b52d6f353671a25bc3cce4f5afd2ca30", 20542L));
		// Word segments follow ASCII order, in which the underscore (0x5F) sorts before lowercase
		// letters, so clean_water comes before cleaned; putting a new word at its sorted place
		// keeps pairs together and makes a repeated word easy to spot.
		map.put("study/clean_water/label/chinese.m4a", new DrawVoiceAsset("study/clean_water/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/a23086185001834818433374113/rxyz6vCSOS8A.m4a", "8bd5f3603eb329981efb79fc675258b1", 12042L));
		map.put("study/clean_water/label/english.m4a", new DrawVoiceAsset("study/clean_water/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/a22cc0985001834818022802375/hUYvZeZaRiAA.m4a", "31149132a756d97900d521f272237fe5", 20121L));
		map.put("study/cleaned/label/chinese.m4a", new DrawVoiceAsset("study/cleaned/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/608640c65001834818432825784/92WO5p3eFykA.m4a", "4844d372e982cbb9e8e4c061817e8200", 23106L));
		map.put("study/cleaned/label/english.m4a", new DrawVoiceAsset("study/cleaned/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/00cef8785001834818431012558/r9SrT13q7f0A.m4a", "b934a7a7fb909a6ba1552add53075c62", 15850L));
		map.put("study/clear/label/chinese.m4a", new DrawVoiceAsset("study/clear/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/0a4846d65001834818431433117/bqJLstaxQjsA.m4a", "638900da697a963ea3e59b8b5c5076ff", 11272L));
		map.put("study/clear/label/english.m4a", new DrawVoiceAsset("study/clear/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/081aa1ff5001834818431359317/8vuzY6QZN1MA.m4a", "3c262618455b168aa9d7c4f6e031e5f2", 13971L));
		// clear_m has its own Chinese clip (11414), while its English line below reuses clear's
		// English file.
		map.put("study/clear_m/label/chinese.m4a", new DrawVoiceAsset("study/clear_m/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/bb8d5cc05001834818488152711/xAHxjb97f4UA.m4a", "d41d266a1c049c32d9b4f87fcd98698f", 11414L));
		// clear_m and, two lines further down, clear_mm both repeat the clear English URL,
		// checksum and size 13971, the same three-way sharing as the clean group.
		map.put("study/clear_m/label/english.m4a", new DrawVoiceAsset("study/clear_m/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/081aa1ff5001834818431359317/8vuzY6QZN1MA.m4a", "3c262618455b168aa9d7c4f6e031e5f2", 13971L));
		map.put("study/clear_mm/label/chinese.m4a", new DrawVoiceAsset("study/clear_mm/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/631194c05001834818432955054/XGwMsj5th1cA.m4a", "d6bfc6992c66887b5e0a438bcfe54dda", 22687L));
		map.put("study/clear_mm/label/english.m4a", new DrawVoiceAsset("study/clear_mm/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/081aa1ff5001834818431359317/8vuzY6QZN1MA.m4a", "3c262618455b168aa9d7c4f6e031e5f2", 13971L));
		map.put("study/clever/label/chinese.m4a", new DrawVoiceAsset("study/clever/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/1617585f5001834818431955081/BQhKgmSNqb0A.m4a", "49658c0d6a3c246e0e9709f2d57a1a37", 12746L));
		map.put("study/clever/label/english.m4a", new DrawVoiceAsset("study/clever/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/7f0f2f315001834818487879245/gaki6NvK9C0A.m4a", "5c18a7e1d8595f95669be732a556813b", 14176L));
		// clever_m follows the same pattern: a distinct Chinese clip here, with size 10923, and an
		// English entry copied from clever on the next line.
		map.put("study/clever_m/label/chinese.m4a", new DrawVoiceAsset("study/clever_m/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/f36b47bb5001834818434519330/t2pEQcaBhiIA.m4a", "51b2737ca8c5e3f1b3d57aac42599050", 10923L));
		// Same URL, checksum and size 14176 as the clever English entry, so both keys lead to one
		// file.
		map.put("study/clever_m/label/english.m4a", new DrawVoiceAsset("study/clever_m/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/7f0f2f315001834818487879245/gaki6NvK9C0A.m4a", "5c18a7e1d8595f95669be732a556813b", 14176L));
		map.put("study/cliff/label/chinese.m4a", new DrawVoiceAsset("study/cliff/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/631119415001834818432954443/Z1us2M1whL0A.m4a", "44f4ce8016ca286ab0f6b6e8aa193754", 11810L));
		map.put("study/cliff/label/english.m4a", new DrawVoiceAsset("study/cliff/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/bb8d5dc85001834818488152791/V8uPt5An3c0A.m4a", "cc4d51306157400fc605fb12c95ca16c", 13061L));
		// At 10438 this is the smallest size in the file and clean_m Chinese at 23214 the largest,
		// so every size in this method lies between those two values.
		map.put("study/climb/label/chinese.m4a", new DrawVoiceAsset("study/climb/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/838686875001834818429339428/kuhBmi7LSAcA.m4a", "fd2d87141a3233915c96802f168bac78", 10438L));
		// Each put compiles to a fixed chunk of bytecode, and a Java method body is limited to 64
		// KB, so this method cannot take an unlimited number of further lines; more words would
		// have to go into another method.
		map.put("study/climb/label/english.m4a", new DrawVoiceAsset("study/climb/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/6086d1665001834818432826882/1oYiQPN4AL8A.m4a", "4bdf77eac79c058ee21b165fd7d40ba7", 15760L));
		map.put("study/climb_a_mountain/label/chinese.m4a", new DrawVoiceAsset("study/climb_a_mountain/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/54c8af165001834818432312552/bfGyO89KmasA.m4a", "5fd5a2bc3cf706be05ee362963f01070", 11160L));
		map.put("study/climb_a_mountain/label/english.m4a", new DrawVoiceAsset("study/climb_a_mountain/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/09b09d515001834817988669027/KSCZpP58KEIA.m4a", "74829127972e72ff414072b808d351db", 23156L));
		// climb_a_mountain_m gets its own Chinese clip (11854), while its English entry on the
		// next line repeats climb_a_mountain's file.
		map.put("study/climb_a_mountain_m/label/chinese.m4a", new DrawVoiceAsset("study/climb_a_mountain_m/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/0c9e99a25001834818431535549/8T4DKDKHghIA.m4a", "33dbb4980f445cc3006f5600562c7b9c", 11854L));
		// The URL, checksum and size 23156 are identical to those of the climb_a_mountain English
		// entry.
		map.put("study/climb_a_mountain_m/label/english.m4a", new DrawVoiceAsset("study/climb_a_mountain_m/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/09b09d515001834817988669027/KSCZpP58KEIA.m4a", "74829127972e72ff414072b808d351db", 23156L));
		// climbing is its own word, not a suffix variant of climb, and both of its entries carry
		// their own files and sizes.
		map.put("study/climbing/label/chinese.m4a", new DrawVoiceAsset("study/climbing/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/a42ce2e25001834818433427394/BiHhm9owqr0A.m4a", "eee721d63bfa83918d313d6b22cef1e4", 22935L));
		map.put("study/climbing/label/english.m4a", new DrawVoiceAsset("study/climbing/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/0c8ea5975001834818431529220/ainSO52pAYkA.m4a", "a1173f08da3356b881215dae32f4863f", 15720L));
		// Here the Chinese clip (22873) is larger than the English one (13618), the reverse of
		// clarify, so no fixed order between the two sizes of a pair can be assumed.
		map.put("study/clock/label/chinese.m4a", new DrawVoiceAsset("study/clock/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/15e006dd5001834818431923462/pc4eHC4fbzcA.m4a", "dd2408f1aae1e4e51aa7f5a9755a9de7", 22873L));
		map.put("study/clock/label/english.m4a", new DrawVoiceAsset("study/clock/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/0953760e5001834817988614439/savE4qE0V7UA.m4a", "079215ed90e1601335a61d5b0f561903", 13618L));
		map.put("study/close/label/chinese.m4a", new DrawVoiceAsset("study/close/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/b455033a5001834818430085308/W83PNJUYS8YA.m4a", "0ceaf42bd2992c7ad1bb675a6c4a3a59", 10681L));
		map.put("study/close/label/english.m4a", new DrawVoiceAsset("study/close/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/ea82c62f5001834818434178997/mfoXBurZIgQA.m4a", "367956e61193220d36f89fc8bb31d31d", 14035L));
		map.put("study/close_eyes/label/chinese.m4a", new DrawVoiceAsset("study/close_eyes/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/6096b8445001834818432832874/JNItLC7ntroA.m4a", "6813012dd857e6117bcf5a2f86e5e791", 10924L));
		map.put("study/close_eyes/label/english.m4a", new DrawVoiceAsset("study/close_eyes/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/0ab607e45001834818431495618/HAtr4Am0zyAA.m4a", "94d8a59d841365acade9c059a5267ec7", 19179L));
		// close, close_eyes, close_together and closed are four separate keys, each with its own
		// pair of files, even though they share the word close.
		map.put("study/close_together/label/chinese.m4a", new DrawVoiceAsset("study/close_together/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/09af8cef5001834817988667216/CdZbO2o9MLsA.m4a", "c2d17ef0d2b217672b961c61d1b7f1a5", 11345L));
		map.put("study/close_together/label/english.m4a", new DrawVoiceAsset("study/close_together/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/608644c55001834818432825864/r53E8MAAOoEA.m4a", "8d86c223d040feada4f0b6b8926e3e56", 19843L));
		map.put("study/closed/label/chinese.m4a", new DrawVoiceAsset("study/closed/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/7ccb18a25001834818429071745/FciwlZeZEe8A.m4a", "eb9d08b1127789f8d2781b222f19552f", 11901L));
		map.put("study/closed/label/english.m4a", new DrawVoiceAsset("study/closed/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/bb7d69c75001834818488146472/02hkpwObAUMA.m4a", "cc7bc5ad7a5981287efde325d5af1276", 16896L));
		map.put("study/clothes/label/chinese.m4a", new DrawVoiceAsset("study/clothes/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/b90fbb995001834818430292046/4P0q6taWJIkA.m4a", "1494f154c3f1ac640fc05f0408e5da92", 22529L));
		map.put("study/clothes/label/english.m4a", new DrawVoiceAsset("study/clothes/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/6096bbde5001834818432832922/pXtKFa7fGZQA.m4a", "510bad7a65d2498749cec640ac22d55e", 16942L));
		// clothes_m has its own Chinese file with size 10830, against 22529 for plain clothes.
		map.put("study/clothes_m/label/chinese.m4a", new DrawVoiceAsset("study/clothes_m/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/0952589f5001834817988612300/gztZwZy5Xv0A.m4a", "6638cd9f4c9c7a511df4f0d1e5a9a639", 10830L));
		// The URL, checksum and size 16942 are copied from the clothes English entry, so the two
		// keys share one English file.
		map.put("study/clothes_m/label/english.m4a", new DrawVoiceAsset("study/clothes_m/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/6096bbde5001834818432832922/pXtKFa7fGZQA.m4a", "510bad7a65d2498749cec640ac22d55e", 16942L));
		map.put("study/cloud/label/chinese.m4a", new DrawVoiceAsset("study/cloud/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/d22e776f5001834817675387656/LaDwE5uMlm0A.m4a", "f1dcabe69927901b036fb9bae104fb3e", 11330L));
		map.put("study/cloud/label/english.m4a", new DrawVoiceAsset("study/cloud/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/5f0508f15001834817568639891/YSyr4NGGaGIA.m4a", "b9ce36985a7377e6a799d94e82359d41", 14828L));
		// cloud_pattern sorts before cloudy because the underscore comes before the letter y in
		// ASCII, the same rule that places clean_water before cleaned.
		map.put("study/cloud_pattern/label/chinese.m4a", new DrawVoiceAsset("study/cloud_pattern/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/a24575e05001834818433389700/zlr5QF6l7MwA.m4a", "afb5cde208c3a9e8aa17c5fdfca9efc3", 10915L));
		map.put("study/cloud_pattern/label/english.m4a", new DrawVoiceAsset("study/cloud_pattern/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/15de763e5001834818431920907/9jVher2LLcwA.m4a", "216df4e98d61553fd1f592a79eff0149", 19404L));
		map.put("study/cloudy/label/chinese.m4a", new DrawVoiceAsset("study/cloudy/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/d22f7b515001834817675389188/tz6tDpXNVPgA.m4a", "b25c65b79efe223cd0177acea605c6ea", 11108L));
		map.put("study/cloudy/label/english.m4a", new DrawVoiceAsset("study/cloudy/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/cd82f4635001834817675185090/TK7J2R9VMkUA.m4a", "892cbde9feaa7ba29e9727b733cb25ab", 15776L));
		map.put("study/cloudy_day/label/chinese.m4a", new DrawVoiceAsset("study/cloudy_day/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/0ab699455001834818431496771/XZhPVvzzp6oA.m4a", "17688c4625a73872dea77fbf2df8cc27", 11345L));
		map.put("study/cloudy_day/label/english.m4a", new DrawVoiceAsset("study/cloudy_day/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/0a484bdd5001834818431433277/4bb8pmBcTKcA.m4a", "64fb4b4c3d6b7bc22e911cd20518d59f", 17311L));
		map.put("study/clown/label/chinese.m4a", new DrawVoiceAsset("study/clown/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/a22cc4945001834818022802452/KfS6RtXVK7cA.m4a", "c619e3bbac7b4d868fb2319038285bfe", 11912L));
		map.put("study/clown/label/english.m4a", new DrawVoiceAsset("study/clown/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/0c8e37065001834818431528929/JaaooeQ8cS8A.m4a", "e3f280662342c01fa8d9b27fae42d337", 15493L));
		map.put("study/club/label/chinese.m4a", new DrawVoiceAsset("study/club/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/0a37f1a45001834818431426849/LAa99bnQ1X0A.m4a", "bc53e1816863727d366499b571dabb81", 12490L));
		map.put("study/club/label/english.m4a", new DrawVoiceAsset("study/club/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/bd71b37a5001834818430452256/fvRadlVtErUA.m4a", "1fdde1006c4fcf9f260ba8728134e89b", 13287L));
		map.put("study/clumsy/label/chinese.m4a", new DrawVoiceAsset("study/clumsy/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/52f103965001834818432280026/40scW2zP8RQA.m4a", "1f7f1c98e769814ab9912f595f59e8bf", 11084L));
		map.put("study/clumsy/label/english.m4a", new DrawVoiceAsset("study/clumsy/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/a920a2025001834818433669080/bQQg9ufuDA8A.m4a", "fba56eb4f701c59526f4e66884bdbf37", 16004L));
		// clumsy_m follows the suffix pattern: a distinct Chinese clip (11494) and an English
		// entry on the next line that reuses clumsy's file.
		map.put("study/clumsy_m/label/chinese.m4a", new DrawVoiceAsset("study/clumsy_m/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/095387095001834817988614830/n9pF5nZjsRgA.m4a", "b2004e04c9f5421f103458fccee956ef", 11494L));
		// The URL, checksum and size 16004 match the clumsy English entry exactly.
		map.put("study/clumsy_m/label/english.m4a", new DrawVoiceAsset("study/clumsy_m/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/a920a2025001834818433669080/bQQg9ufuDA8A.m4a", "fba56eb4f701c59526f4e66884bdbf37", 16004L));
		map.put("study/coach/label/chinese.m4a", new DrawVoiceAsset("study/coach/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/34d8f3095001834816618781539/sgznEJAUeFIA.m4a", "47d868976b5f8aa22759f6f902096d7a", 23050L));
		map.put("study/coach/label/english.m4a", new DrawVoiceAsset("study/coach/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/da0a62075001834816777259144/M6ynPJeWep4A.m4a", "8020736ff0a46c28748c9966efaf74e8", 15373L));
		// coach_m has its own Chinese clip with size 10720, much smaller than the 23050 of plain
		// coach.
		map.put("study/coach_m/label/chinese.m4a", new DrawVoiceAsset("study/coach_m/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/54b950595001834818432307461/BVuJfGA20aAA.m4a", "39deaaabb7a718e1107330e2cc8e2a53", 10720L));
		// The English file, checksum and size 15373 are shared with coach.
		map.put("study/coach_m/label/english.m4a", new DrawVoiceAsset("study/coach_m/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/da0a62075001834816777259144/M6ynPJeWep4A.m4a", "8020736ff0a46c28748c9966efaf74e8", 15373L));
		map.put("study/coal/label/chinese.m4a", new DrawVoiceAsset("study/coal/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/7f0f48d65001834818487879853/F1VuEPdWAQcA.m4a", "4058ca7f7a9f63da9516f088a636a61b", 11380L));
		map.put("study/coal/label/english.m4a", new DrawVoiceAsset("study/coal/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/8cecad2d5001834818429748268/SARXqmGO0jcA.m4a", "564802efea3515f5377773d378c97080", 13711L));
		map.put("study/coat/label/chinese.m4a", new DrawVoiceAsset("study/coat/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/a43bac1b5001834818433431239/cBIJppgFYXMA.m4a", "1c6cda482010debb2a7c5eac22537144", 10914L));
		map.put("study/coat/label/english.m4a", new DrawVoiceAsset("study/coat/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/7f1d68425001834818487882020/AaeyapO0jU0A.m4a", "77865737e1b8812fc542f85da880584a", 12904L));
		// coat_m gets its own Chinese clip with size 22929, while its English entry repeats coat's
		// file.
		map.put("study/coat_m/label/chinese.m4a", new DrawVoiceAsset("study/coat_m/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/ea8228cc5001834818434177599/oYBN8MQt6BUA.m4a", "5e2e9518bca2ea799a1ee9da5c673ac0", 22929L));
		// The URL, checksum and size 12904 are the same as those of the coat English entry two
		// lines above.
		map.put("study/coat_m/label/english.m4a", new DrawVoiceAsset("study/coat_m/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/7f1d68425001834818487882020/AaeyapO0jU0A.m4a", "77865737e1b8812fc542f85da880584a", 12904L));
		map.put("study/coconut/label/chinese.m4a", new DrawVoiceAsset("study/coconut/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/f34ea4755001834817251312436/w7RZa3HXrGoA.m4a", "c3de914fade7c70418f932b530be02e8", 10477L));
		map.put("study/coconut/label/english.m4a", new DrawVoiceAsset("study/coconut/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/af78c8a55001834817304267957/DHaQCIPG2RQA.m4a", "adce5d942d415e4dcadb4ea30171f628", 17189L));
		map.put("study/cocoon/label/chinese.m4a", new DrawVoiceAsset("study/cocoon/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/160785a65001834818431949508/XPZCTkVKOm8A.m4a", "891056dde7aa1cd14e2828183278d3b0", 11573L));
		map.put("study/cocoon/label/english.m4a", new DrawVoiceAsset("study/cocoon/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/a43cdac35001834818433433785/2G2KfUEnukMA.m4a", "6d637922c0477883d3d85b4a7f5a52f5", 16288L));
		// If a new line repeats a key that already appears in this method, the later put replaces
		// the earlier value and the map does not grow, so a duplicate shows up only as the first
		// entry's data quietly disappearing.
		map.put("study/coffee/label/chinese.m4a", new DrawVoiceAsset("study/coffee/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/54b953dc5001834818432307509/3VaVGwWRce0A.m4a", "d20f3ddca2ee030426d687c91fc4710e", 11128L));
		map.put("study/coffee/label/english.m4a", new DrawVoiceAsset("study/coffee/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/0952f2ae5001834817988613674/PN2BJ1iYN44A.m4a", "03c6ccbdf678071e3d3f788d79f40272", 14374L));
		map.put("study/coin/label/chinese.m4a", new DrawVoiceAsset("study/coin/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/15e0a8205001834818431924932/8gug9v9UIP8A.m4a", "3f194137c4f360747e4ffc32eb42c90d", 11205L));
		map.put("study/coin/label/english.m4a", new DrawVoiceAsset("study/coin/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/b6aa27945001834818430185202/mFTApqTe174A.m4a", "78865f5d562a830dd77dbd57533e1eaf", 14121L));
		map.put("study/cold/label/chinese.m4a", new DrawVoiceAsset("study/cold/label/chinese.m4a", "https://voice-cdn.example/VOD_APP_ID/014ec97d5001834818431084851/p4GaqkXPGlIA.m4a", "6b47f07dfa1f7c9f899569b839cdab82", 12816L));
		// cold is the last word, and after this put the method returns having put one hundred
		// entries. The map grows by fewer than one hundred if it already held some of these paths,
		// because put on an existing key replaces the value instead of adding a new entry.
		map.put("study/cold/label/english.m4a", new DrawVoiceAsset("study/cold/label/english.m4a", "https://voice-cdn.example/VOD_APP_ID/36c0593c5001834818428365221/I1AI57N3VTkA.m4a", "06fd248ac86265828f37370c9669ad2a", 14173L));
	}
}
