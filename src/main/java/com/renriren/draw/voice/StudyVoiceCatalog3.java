/*
 * Fills a map supplied by the caller with 100 study label clip records, two per word. Each word
 * gets one chinese record and one english record. Each record is a DrawVoiceAsset built from four
 * things: the same path string used as its key, an address string, a 32-character hex string and a
 * long. The class keeps no state of its own. populate writes straight into the map it receives, so
 * the caller owns that map, chooses its type and decides when and how often to call. Entries go in
 * one put at a time, in ascending key order, and any value the map already holds under one of
 * these keys is replaced. Several suffixed words share the english arguments of their base word
 * verbatim, so those copies must be edited together.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Package-private and final, with no instance members, so the only entry point is the static
 * populate call from code in com.renriren.draw.voice. Because nothing is kept between calls,
 * calling populate twice just puts the same 100 keys again with fresh DrawVoiceAsset objects.
 */
final class StudyVoiceCatalog3 {

    /**
     * The private constructor stops the class from being instantiated, even inside its own
     * package. All the work happens in the static method, so an instance would hold nothing.
     */
    private StudyVoiceCatalog3() {
    }

    /** Registers the study label clips (chinese and english), keyed by their asset path. */
    static void populate(Map<String, DrawVoiceAsset> assets) {
        // Every put passes the same path string twice: once as the map key and once as the first
        // DrawVoiceAsset argument. When editing an entry, change both; otherwise a lookup by one
        // path returns an asset whose own first field names a different path. A null map fails
        // here with NullPointerException before anything is added. The puts run one by one with no
        // rollback, so if the map rejects an insert partway, for example an unmodifiable map
        // throwing UnsupportedOperationException, the entries already put stay in it.
        assets.put(
                "study/stomach/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stomach/label/chinese.m4a",
                        "https://media.example/voice/f13a61485001834818434439747/03A7DrDcBY4A.m4a",
                        "af3eb557a254f5048fae8af9b8920fc2",
                        8798L
                )
        );
        // Each english entry follows its word's chinese entry. Since "chinese" sorts before
        // "english", this keeps every key in ascending String order. The fourth argument here,
        // 16462L, is nearly twice the chinese entry's 8798L. Nothing in this file reads that
        // value; it is only passed on to the constructor.
        assets.put(
                "study/stomach/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stomach/label/english.m4a",
                        "https://media.example/voice/3bde5ce95001834818435337768/jaDzWw2fYIMA.m4a",
                        "3161b3b175e89c212500838a4cb95389",
                        16462L
                )
        );
        // stomach_ache is a separate key from stomach, because Map lookups match whole strings.
        // Asking for the stomach path never returns this asset. It sorts after the stomach pair
        // because the character after "stomach" is '/' (0x2F) in one key and '_' (0x5F) in the
        // other.
        assets.put(
                "study/stomach_ache/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stomach_ache/label/chinese.m4a",
                        "https://media.example/voice/608648645001834818432825917/a4l3SE34WeMA.m4a",
                        "b588dfe2239fc3e0614ae39a7fd23033",
                        11307L
                )
        );
        // Both language keys exist for each of the 50 words here. Swapping the final segment of
        // any key in this file, chinese.m4a for english.m4a or back, therefore always yields
        // another key in this file.
        assets.put(
                "study/stomach_ache/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stomach_ache/label/english.m4a",
                        "https://media.example/voice/42b8054a5001834818435614897/N0en8G0aXgcA.m4a",
                        "d6766acd023563f680b4a47854a53c5d",
                        20049L
                )
        );
        // stone is placed before stone_tablet by the same '/'-before-'_' rule as stomach and
        // stomach_ache. A new word containing an underscore belongs right after its base word's
        // pair.
        assets.put(
                "study/stone/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stone/label/chinese.m4a",
                        "https://media.example/voice/a92ddfde5001834818433670543/K7c1iEkWfosA.m4a",
                        "6e0e48e8157b7d55d5fb71dd70f7a588",
                        11987L
                )
        );
        assets.put(
                "study/stone/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stone/label/english.m4a",
                        "https://media.example/voice/52e3db3e5001834818432279080/jDcmcrGaLCQA.m4a",
                        "21d54d4c441205e2199cc24b8147c304",
                        16242L
                )
        );
        // stone_tablet is one of five pairs here whose chinese entry carries a larger fourth
        // argument than its english one: 22891L against 22442L. The other four are street, stroll,
        // stubborn and study. The long values therefore do not order the same way as the language
        // does.
        assets.put(
                "study/stone_tablet/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stone_tablet/label/chinese.m4a",
                        "https://media.example/voice/a8af2c185001834818433600364/a1o7z7bb8j0A.m4a",
                        "422675d51e3d6de372be97db5c01a00b",
                        22891L
                )
        );
        // The second, third and fourth arguments of this english entry reappear verbatim in the
        // english entry for stone_tablet_m below. If this entry's address, hex string or long
        // changes, the copy must change too, or the two keys will carry different data.
        assets.put(
                "study/stone_tablet/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stone_tablet/label/english.m4a",
                        "https://media.example/voice/3beca2bf5001834818435340845/VanotAY0dDAA.m4a",
                        "9a7308654cc29521c8e6181482d05a27",
                        22442L
                )
        );
        // The _m key has its own chinese clip, with a different address, hex string and long
        // (12043L) from stone_tablet's chinese entry. Only the english side is shared.
        assets.put(
                "study/stone_tablet_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stone_tablet_m/label/chinese.m4a",
                        "https://media.example/voice/42b6e3425001834818435612639/hPmgtmLpvAoA.m4a",
                        "c00685c1bd930bd547d9c16747c6b6b9",
                        12043L
                )
        );
        // Same three values as stone_tablet's english entry, but built with a separate new
        // expression. The map therefore holds two distinct DrawVoiceAsset objects with matching
        // arguments, and removing or replacing either key leaves the other in place.
        assets.put(
                "study/stone_tablet_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stone_tablet_m/label/english.m4a",
                        "https://media.example/voice/3beca2bf5001834818435340845/VanotAY0dDAA.m4a",
                        "9a7308654cc29521c8e6181482d05a27",
                        22442L
                )
        );
        // stool sits between stone_tablet_m and stop because "stoo" sorts after "ston" and before
        // "stop". Inserting new words at their sorted position keeps the whole sequence in
        // ascending key order.
        assets.put(
                "study/stool/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stool/label/chinese.m4a",
                        "https://media.example/voice/46b4f8e65001834818490413958/CZCbOxoKg5kA.m4a",
                        "8576d660efc985dd814cb9e2a72ba373",
                        11039L
                )
        );
        // The english stool entry shares nothing with any other entry; its address, hex string and
        // 14289L appear only here.
        assets.put(
                "study/stool/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stool/label/english.m4a",
                        "https://media.example/voice/54ba65425001834818432309396/rjMapchpzGMA.m4a",
                        "21075d8845b07e07e599b1450bf4a98d",
                        14289L
                )
        );
        // stop starts a family of four keys: stop, stop_m, stop_mm and stop_mmm. Each has its own
        // chinese clip, but all four english entries repeat the address, hex string and 12875L of
        // the english entry that follows.
        assets.put(
                "study/stop/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stop/label/chinese.m4a",
                        "https://media.example/voice/5779ee9c5001834818432465333/KamoXsKPtWsA.m4a",
                        "d97eecb6ee74ff1a24287f8fd49730a6",
                        11008L
                )
        );
        // The three suffixed stop english entries below copy their values from this entry. A
        // change here must be repeated in all three to keep the family consistent.
        assets.put(
                "study/stop/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stop/label/english.m4a",
                        "https://media.example/voice/42fe24645001834818435650468/wYiJgwMqQl4A.m4a",
                        "7b71f0da62e42c20291f0f87ec3bf3b0",
                        12875L
                )
        );
        // stop_m, stop_mm and stop_mmm are plain, distinct keys, and nothing derives one from
        // another. A lookup for the stop_m chinese path returns only this entry's asset, never
        // stop's.
        assets.put(
                "study/stop_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stop_m/label/chinese.m4a",
                        "https://media.example/voice/f36b59295001834818434519767/OSuAfFNhrPAA.m4a",
                        "b1dec099ad30e2f3b88af4a2ed5ad153",
                        11690L
                )
        );
        // First of the three copies of stop's english arguments.
        assets.put(
                "study/stop_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stop_m/label/english.m4a",
                        "https://media.example/voice/42fe24645001834818435650468/wYiJgwMqQl4A.m4a",
                        "7b71f0da62e42c20291f0f87ec3bf3b0",
                        12875L
                )
        );
        // The chinese stop_mm entry has its own values, with 12640L as its long. Only the english
        // entry that follows repeats stop's data.
        assets.put(
                "study/stop_mm/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stop_mm/label/chinese.m4a",
                        "https://media.example/voice/09b09d4d5001834817988669023/wN13ThzKwNMA.m4a",
                        "c1ba17c8cb5e713402d7d405b813bcea",
                        12640L
                )
        );
        // Second copy of stop's english arguments.
        assets.put(
                "study/stop_mm/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stop_mm/label/english.m4a",
                        "https://media.example/voice/42fe24645001834818435650468/wYiJgwMqQl4A.m4a",
                        "7b71f0da62e42c20291f0f87ec3bf3b0",
                        12875L
                )
        );
        // Last member of the stop family, and its chinese clip is again its own. The sequence
        // stop, stop_m, stop_mm, stop_mmm is ascending because each extra character lengthens a
        // common prefix.
        assets.put(
                "study/stop_mmm/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stop_mmm/label/chinese.m4a",
                        "https://media.example/voice/e82b499e5001834818434074166/OVVxK3PaxGYA.m4a",
                        "bfe850d4925c8d05b9ad9825cb098805",
                        11626L
                )
        );
        // Third copy of stop's english arguments. Four map values are now built from that one set
        // of arguments.
        assets.put(
                "study/stop_mmm/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stop_mmm/label/english.m4a",
                        "https://media.example/voice/42fe24645001834818435650468/wYiJgwMqQl4A.m4a",
                        "7b71f0da62e42c20291f0f87ec3bf3b0",
                        12875L
                )
        );
        // store comes before storm, and storm before story, because the fifth characters 'e', 'm'
        // and 'y' ascend. These three words share no values with each other.
        assets.put(
                "study/store/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/store/label/chinese.m4a",
                        "https://media.example/voice/09b026fb5001834817988668587/cpyqgIHp9EoA.m4a",
                        "f8fc5e000c1fff51f4ce158a8a52909c",
                        11320L
                )
        );
        assets.put(
                "study/store/label/english.m4a",
                new DrawVoiceAsset(
                        "study/store/label/english.m4a",
                        "https://media.example/voice/44fcb5a65001834818435707746/g6yOa7V7HYwA.m4a",
                        "c294b316b8e23a52e4d638696e0b32ed",
                        14301L
                )
        );
        // storm's two entries are independent of every other entry in the file.
        assets.put(
                "study/storm/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/storm/label/chinese.m4a",
                        "https://media.example/voice/1825d6e05001834817676081082/Kbsbw5bqldAA.m4a",
                        "b6bb6c8a6721266c47d5d5d056d1012e",
                        13327L
                )
        );
        assets.put(
                "study/storm/label/english.m4a",
                new DrawVoiceAsset(
                        "study/storm/label/english.m4a",
                        "https://media.example/voice/cae58ee75001834817675045909/17bp2vR12y0A.m4a",
                        "97340525526b4f84de64a5147132ec9b",
                        15509L
                )
        );
        // story and storybook are separate keys, even though one name is a prefix of the other.
        // The story pair comes first because '/' is below 'b' at the character after "story".
        assets.put(
                "study/story/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/story/label/chinese.m4a",
                        "https://media.example/voice/0c8e9cf75001834818431529013/xxGiwKJkxMYA.m4a",
                        "0ab96427c8a5aaffb3392f491781dcc1",
                        11081L
                )
        );
        assets.put(
                "study/story/label/english.m4a",
                new DrawVoiceAsset(
                        "study/story/label/english.m4a",
                        "https://media.example/voice/e81a563b5001834818434066432/HNUxmatKBfcA.m4a",
                        "da6458373fb11a54b6a2ac66c09d9963",
                        15623L
                )
        );
        // storybook's english long of 19991L is well above its chinese 13330L, the usual direction
        // for pairs in this file.
        assets.put(
                "study/storybook/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/storybook/label/chinese.m4a",
                        "https://media.example/voice/a42d80295001834818433428787/gKjlBucPG00A.m4a",
                        "a921db4d842cfb68c5644a1be30c529b",
                        13330L
                )
        );
        assets.put(
                "study/storybook/label/english.m4a",
                new DrawVoiceAsset(
                        "study/storybook/label/english.m4a",
                        "https://media.example/voice/f36a2e9f5001834818434517309/VTQJXv3mJbYA.m4a",
                        "9ccb6c1ed9b87b88300c545dfd8738f2",
                        19991L
                )
        );
        // stove and stove_m follow the stone_tablet arrangement: separate chinese clips, and one
        // english clip duplicated across both keys.
        assets.put(
                "study/stove/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stove/label/chinese.m4a",
                        "https://media.example/voice/160782465001834818431949472/rA1blaSXgUQA.m4a",
                        "13011ee18e10b5e4649e5fcc244cf967",
                        10971L
                )
        );
        assets.put(
                "study/stove/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stove/label/english.m4a",
                        "https://media.example/voice/a2457ea45001834818433389920/9hQ3ywt3MrMA.m4a",
                        "da1aeb52b8716dc95b0234bb57a3c606",
                        15699L
                )
        );
        assets.put(
                "study/stove_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stove_m/label/chinese.m4a",
                        "https://media.example/voice/578bfa815001834818432475049/QpXltTAcfaoA.m4a",
                        "a672531e1869a311aa0b68efa474673a",
                        11037L
                )
        );
        // Copy of stove's english arguments. Keep this entry and stove's english entry in step.
        assets.put(
                "study/stove_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stove_m/label/english.m4a",
                        "https://media.example/voice/a2457ea45001834818433389920/9hQ3ywt3MrMA.m4a",
                        "da1aeb52b8716dc95b0234bb57a3c606",
                        15699L
                )
        );
        // straight and straight_on are different keys with no shared values, unlike the _m pairs.
        // Their only link is that straight sorts first.
        assets.put(
                "study/straight/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/straight/label/chinese.m4a",
                        "https://media.example/voice/50208f1c5001834818432116538/IWya1tDlAiwA.m4a",
                        "1be2b03ede2c35175d3b4856aa2b9e0a",
                        11177L
                )
        );
        assets.put(
                "study/straight/label/english.m4a",
                new DrawVoiceAsset(
                        "study/straight/label/english.m4a",
                        "https://media.example/voice/190177725001834818489875266/PnDl6MqtCLkA.m4a",
                        "6817bddfea511240f3ecbd2b20658823",
                        15726L
                )
        );
        // straight_on sorts before strait because "straig" is below "strait", with 'g' before 't'.
        assets.put(
                "study/straight_on/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/straight_on/label/chinese.m4a",
                        "https://media.example/voice/42a784e85001834818435607578/bTVYjJKkR44A.m4a",
                        "1cf6ca5aa09e20ae5b1dd05e69402582",
                        15781L
                )
        );
        assets.put(
                "study/straight_on/label/english.m4a",
                new DrawVoiceAsset(
                        "study/straight_on/label/english.m4a",
                        "https://media.example/voice/ea921c885001834818434183895/D5rs8zp7xLUA.m4a",
                        "aab9a925f19c166207d6edd8d15aa525",
                        18468L
                )
        );
        // strait's entries are unrelated to straight's, despite the similar spelling, since keys
        // are matched as whole strings.
        assets.put(
                "study/strait/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/strait/label/chinese.m4a",
                        "https://media.example/voice/50307a355001834818432122624/VCJCtwOGWt8A.m4a",
                        "61defa0513dc8e60e85b73c0923084f9",
                        11202L
                )
        );
        assets.put(
                "study/strait/label/english.m4a",
                new DrawVoiceAsset(
                        "study/strait/label/english.m4a",
                        "https://media.example/voice/b90071be5001834818430287425/OVtdVEOC9c4A.m4a",
                        "eb2f0a179f343d032dae3725ad9fdd09",
                        15471L
                )
        );
        // strange and strange_m form another shared pair. The chinese clips differ, and the
        // english entry here is copied into strange_m's english entry.
        assets.put(
                "study/strange/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/strange/label/chinese.m4a",
                        "https://media.example/voice/5789c8d85001834818432471035/F28fCYnaB6MA.m4a",
                        "3f4b72b9ca29b45eef1464a1ba77381f",
                        11704L
                )
        );
        assets.put(
                "study/strange/label/english.m4a",
                new DrawVoiceAsset(
                        "study/strange/label/english.m4a",
                        "https://media.example/voice/54ba6c9d5001834818432309508/tugP8BadqbAA.m4a",
                        "225883579a417db2339f8219bff797fe",
                        18280L
                )
        );
        assets.put(
                "study/strange_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/strange_m/label/chinese.m4a",
                        "https://media.example/voice/50307a9a5001834818432122656/BkPoZLufsHEA.m4a",
                        "6b24c1266e600e81fe9e73c97cb8d6de",
                        11306L
                )
        );
        // Copy of strange's english arguments, with 18280L as the long. It must change whenever
        // strange's english entry does.
        assets.put(
                "study/strange_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/strange_m/label/english.m4a",
                        "https://media.example/voice/54ba6c9d5001834818432309508/tugP8BadqbAA.m4a",
                        "225883579a417db2339f8219bff797fe",
                        18280L
                )
        );
        // strategy follows strange_m because "strat" sorts after "stran". Its two entries have
        // their own values.
        assets.put(
                "study/strategy/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/strategy/label/chinese.m4a",
                        "https://media.example/voice/a92e78e25001834818433671834/v3EaDoxZJP8A.m4a",
                        "82e5860d157e23c7eefba4d5eaf4d1b6",
                        11202L
                )
        );
        assets.put(
                "study/strategy/label/english.m4a",
                new DrawVoiceAsset(
                        "study/strategy/label/english.m4a",
                        "https://media.example/voice/63000d275001834818432946178/wzMchv0KaawA.m4a",
                        "c73b643b6166176fafc69653e1cce0f8",
                        18843L
                )
        );
        // straw, straw_m and strawberry sort in that order because '/', '_' and 'b' ascend at the
        // character after "straw". Only straw and straw_m share english values; strawberry's
        // entries are its own.
        assets.put(
                "study/straw/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/straw/label/chinese.m4a",
                        "https://media.example/voice/406bec515001834817252330107/A97o3QVptz4A.m4a",
                        "efc82dba8ba41846298f1b3ad82017fa",
                        11625L
                )
        );
        assets.put(
                "study/straw/label/english.m4a",
                new DrawVoiceAsset(
                        "study/straw/label/english.m4a",
                        "https://media.example/voice/f340563b5001834817251309166/9YoWdql2NO8A.m4a",
                        "191ea99fd655b3a51b960793eaf39dca",
                        14641L
                )
        );
        assets.put(
                "study/straw_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/straw_m/label/chinese.m4a",
                        "https://media.example/voice/54c8bc605001834818432312895/iVKUa4JpqxUA.m4a",
                        "1ed24559b17c4fbf73115ef74a9ec187",
                        11426L
                )
        );
        // Copy of straw's english arguments. All three values match that entry exactly.
        assets.put(
                "study/straw_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/straw_m/label/english.m4a",
                        "https://media.example/voice/f340563b5001834817251309166/9YoWdql2NO8A.m4a",
                        "191ea99fd655b3a51b960793eaf39dca",
                        14641L
                )
        );
        // strawberry is not a variant of straw here. Its address, hex string and longs appear
        // nowhere else in the file.
        assets.put(
                "study/strawberry/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/strawberry/label/chinese.m4a",
                        "https://media.example/voice/405ee1c05001834817252329861/qAdDGeqzYFUA.m4a",
                        "03768f0443dfa31356b9bcd26c60765d",
                        10511L
                )
        );
        assets.put(
                "study/strawberry/label/english.m4a",
                new DrawVoiceAsset(
                        "study/strawberry/label/english.m4a",
                        "https://media.example/voice/3bd577415001834817252143868/uaZshP7STv0A.m4a",
                        "c7f7ff8307602b52a4c3a458422e0d68",
                        18779L
                )
        );
        // stream comes before street because "strea" sorts below "stree".
        assets.put(
                "study/stream/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stream/label/chinese.m4a",
                        "https://media.example/voice/3feb199a5001834818490142119/pPBcm0RjnNcA.m4a",
                        "28dd65ccd174452a188cc91178fe71e2",
                        11705L
                )
        );
        assets.put(
                "study/stream/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stream/label/english.m4a",
                        "https://media.example/voice/09b02a305001834817988668603/RoFaFGpTfVEA.m4a",
                        "b42d626d077638d2d332af6991e87e24",
                        16678L
                )
        );
        // street's chinese entry carries 23250L, the largest fourth argument among all 100
        // entries. It is also one of the five chinese entries that exceed their english partner.
        assets.put(
                "study/street/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/street/label/chinese.m4a",
                        "https://media.example/voice/a920a17e5001834818433669040/OrvuGtPeGmEA.m4a",
                        "1c23934c8b5a37b802c99161fe869e47",
                        23250L
                )
        );
        assets.put(
                "study/street/label/english.m4a",
                new DrawVoiceAsset(
                        "study/street/label/english.m4a",
                        "https://media.example/voice/42b6d67a5001834818435612334/UAk01habUAUA.m4a",
                        "1ec8a30bd09588078292f1811157a3fb",
                        15591L
                )
        );
        // street_sweeper keeps its own values and shares nothing with street, even though its key
        // extends street's word.
        assets.put(
                "study/street_sweeper/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/street_sweeper/label/chinese.m4a",
                        "https://media.example/voice/a8f2903c5001834817250453870/Q7v6xME4l1QA.m4a",
                        "1e1a837d281fc93199a3bcc7875edf9b",
                        13681L
                )
        );
        assets.put(
                "study/street_sweeper/label/english.m4a",
                new DrawVoiceAsset(
                        "study/street_sweeper/label/english.m4a",
                        "https://media.example/voice/8db3996f5001834817253379897/wTInOO2azwkA.m4a",
                        "db6fdccd6133c86ae60c68943b43ff72",
                        21810L
                )
        );
        // strengthen precedes strict because 'e' sorts below 'i' at the fourth letter. Each of its
        // entries is unique.
        assets.put(
                "study/strengthen/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/strengthen/label/chinese.m4a",
                        "https://media.example/voice/578bfb245001834818432475097/gqvGactX3TEA.m4a",
                        "187aa9ef79a597c8a8c8ef63b5caf4e5",
                        10589L
                )
        );
        assets.put(
                "study/strengthen/label/english.m4a",
                new DrawVoiceAsset(
                        "study/strengthen/label/english.m4a",
                        "https://media.example/voice/54c8bfbc5001834818432312927/8eStIB6Fd6MA.m4a",
                        "3b20abd4ea594e083782ba71b9f1db8c",
                        17086L
                )
        );
        assets.put(
                "study/strict/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/strict/label/chinese.m4a",
                        "https://media.example/voice/3bed0cf95001834818435341037/7QTRqsoQVkYA.m4a",
                        "c7341555cbf5d6f845514e332d58d5d1",
                        13065L
                )
        );
        assets.put(
                "study/strict/label/english.m4a",
                new DrawVoiceAsset(
                        "study/strict/label/english.m4a",
                        "https://media.example/voice/e829207e5001834818434070359/Hre8nOzoIocA.m4a",
                        "f27d71e2d8ac477aa06b4bae12accd4c",
                        16274L
                )
        );
        // string, stripe and striped ascend by their fifth letters and then by the '/' in stripe's
        // key sorting below the 'd' in striped's.
        assets.put(
                "study/string/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/string/label/chinese.m4a",
                        "https://media.example/voice/3bec9ee05001834818435340774/iSk2JGfCsLIA.m4a",
                        "fd90d4fc8888d9177377d0502070fdc2",
                        11833L
                )
        );
        assets.put(
                "study/string/label/english.m4a",
                new DrawVoiceAsset(
                        "study/string/label/english.m4a",
                        "https://media.example/voice/a91e8e6a5001834818433665794/wvd2WH1oHoEA.m4a",
                        "e16044bd1b3adda7f1dfa466b96901e1",
                        15225L
                )
        );
        assets.put(
                "study/stripe/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stripe/label/chinese.m4a",
                        "https://media.example/voice/a22d50945001834818022803424/NMu12byg6gMA.m4a",
                        "f584d96031c34c727a6cc12075c93d3a",
                        10837L
                )
        );
        assets.put(
                "study/stripe/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stripe/label/english.m4a",
                        "https://media.example/voice/f36a377e5001834818434517533/0ItIR3BhiNIA.m4a",
                        "bd60f99238a5b4045a140d65f8b25316",
                        15755L
                )
        );
        // striped's values differ from stripe's in every argument, so the two words are fully
        // independent keys.
        assets.put(
                "study/striped/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/striped/label/chinese.m4a",
                        "https://media.example/voice/44fd23df5001834818435708018/FznXTgXowCAA.m4a",
                        "25b6028816b967f3d2cd5473fe6fbbb8",
                        13937L
                )
        );
        assets.put(
                "study/striped/label/english.m4a",
                new DrawVoiceAsset(
                        "study/striped/label/english.m4a",
                        "https://media.example/voice/3feb26dd5001834818490142455/erJUxJy5XN8A.m4a",
                        "be6be06c219f67ec8865c1f196d913f2",
                        16807L
                )
        );
        // strive and stroke follow from 'i' sorting below 'o'. Both pairs hold unshared values.
        assets.put(
                "study/strive/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/strive/label/chinese.m4a",
                        "https://media.example/voice/18f190975001834818489869277/4jMqOsT1VfMA.m4a",
                        "d04268916eb8308f75d4c6f96440812c",
                        12173L
                )
        );
        assets.put(
                "study/strive/label/english.m4a",
                new DrawVoiceAsset(
                        "study/strive/label/english.m4a",
                        "https://media.example/voice/11de65285001834818489556521/jnGke8quKFsA.m4a",
                        "2075610aad1048cc2eb073fda23113c1",
                        15377L
                )
        );
        assets.put(
                "study/stroke/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stroke/label/chinese.m4a",
                        "https://media.example/voice/57696e395001834818432458013/NQWSslQ3uJwA.m4a",
                        "cb5ec5717aa19550a2cd1cb0d82c32ef",
                        11065L
                )
        );
        assets.put(
                "study/stroke/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stroke/label/english.m4a",
                        "https://media.example/voice/a23082bd5001834818433374082/9uTnatfMoagA.m4a",
                        "06a3f589ca1cb9ac15a1808173792bfe",
                        15460L
                )
        );
        // stroll's chinese entry, at 22728L, again exceeds its english 15483L, making it one of
        // the five such pairs.
        assets.put(
                "study/stroll/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stroll/label/chinese.m4a",
                        "https://media.example/voice/42b8735c5001834818435615153/4CzANH8OASwA.m4a",
                        "bc77232efa3a1b56ac31efb87c7a984f",
                        22728L
                )
        );
        assets.put(
                "study/stroll/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stroll/label/english.m4a",
                        "https://media.example/voice/42b6db815001834818435612494/UVzw38tWMVEA.m4a",
                        "6c83519d02b2fc05c91221b14b4fd0a5",
                        15483L
                )
        );
        // strong, strong_m and stronger ascend because '/', '_' and 'e' ascend after "strong".
        // strong_m repeats strong's english arguments, while stronger has values of its own.
        assets.put(
                "study/strong/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/strong/label/chinese.m4a",
                        "https://media.example/voice/503076bf5001834818432122589/4QMilcyvAqcA.m4a",
                        "b528b73547e1790c36a3652e209521f6",
                        13495L
                )
        );
        assets.put(
                "study/strong/label/english.m4a",
                new DrawVoiceAsset(
                        "study/strong/label/english.m4a",
                        "https://media.example/voice/f63f29515001834818434689686/S1B6TJRMKrwA.m4a",
                        "31e6c8752550243fff630592455a3077",
                        15404L
                )
        );
        assets.put(
                "study/strong_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/strong_m/label/chinese.m4a",
                        "https://media.example/voice/f36a3be25001834818434517645/cpDPQ7eHyAYA.m4a",
                        "98f661f7a15b06710e30c2b71af68b5f",
                        10914L
                )
        );
        // Copy of strong's english arguments, including the long 15404L.
        assets.put(
                "study/strong_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/strong_m/label/english.m4a",
                        "https://media.example/voice/f63f29515001834818434689686/S1B6TJRMKrwA.m4a",
                        "31e6c8752550243fff630592455a3077",
                        15404L
                )
        );
        // stronger is independent of strong even though its key shares the prefix.
        assets.put(
                "study/stronger/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stronger/label/chinese.m4a",
                        "https://media.example/voice/a8af3d5a5001834818433600780/ZZOyjBuObrsA.m4a",
                        "849359f0f19e8c708bfe7e1cbce4fe51",
                        15501L
                )
        );
        assets.put(
                "study/stronger/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stronger/label/english.m4a",
                        "https://media.example/voice/5789cda15001834818432471179/qh8kaGjdZtEA.m4a",
                        "895b1846c5600bfad5c89404c8c99589",
                        17252L
                )
        );
        // structure sorts after stronger because 'u' follows 'o'. It also sorts before stubborn
        // because "str" is below "stu".
        assets.put(
                "study/structure/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/structure/label/chinese.m4a",
                        "https://media.example/voice/52bc67d55001834818432253232/1FwUuaLs6Y4A.m4a",
                        "428ae5e790ec2213dd6a682e4d008317",
                        10934L
                )
        );
        assets.put(
                "study/structure/label/english.m4a",
                new DrawVoiceAsset(
                        "study/structure/label/english.m4a",
                        "https://media.example/voice/44fd285a5001834818435708130/dYu2A8EkQ0oA.m4a",
                        "70c7295c21ae478bf245ba2486473fac",
                        17776L
                )
        );
        // stubborn's chinese 22652L is above its english 14351L. The english entry that follows is
        // also shared with stubborn_m.
        assets.put(
                "study/stubborn/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stubborn/label/chinese.m4a",
                        "https://media.example/voice/52f190775001834818432281062/ZPqZlfmNmMIA.m4a",
                        "216ad3cc8db3f296226e676b24417e73",
                        22652L
                )
        );
        assets.put(
                "study/stubborn/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stubborn/label/english.m4a",
                        "https://media.example/voice/0c661e975001834818431501545/OAf6XkEDAG0A.m4a",
                        "70ba9f249438502696423456e9255584",
                        14351L
                )
        );
        assets.put(
                "study/stubborn_m/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stubborn_m/label/chinese.m4a",
                        "https://media.example/voice/a2308a7d5001834818433374226/WpJ1Qrd3qr4A.m4a",
                        "2ea69a2435f37bb9d918093902b37000",
                        11854L
                )
        );
        // Copy of stubborn's english arguments. Edit it together with stubborn's english entry.
        assets.put(
                "study/stubborn_m/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stubborn_m/label/english.m4a",
                        "https://media.example/voice/0c661e975001834818431501545/OAf6XkEDAG0A.m4a",
                        "70ba9f249438502696423456e9255584",
                        14351L
                )
        );
        // stuck precedes student because "stuc" is below "stud". Its entries share nothing.
        assets.put(
                "study/stuck/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stuck/label/chinese.m4a",
                        "https://media.example/voice/09b02a955001834817988668635/cfa1MrzmhA4A.m4a",
                        "a1701baf5ccaf9cee3c2d387c9ce463a",
                        12323L
                )
        );
        assets.put(
                "study/stuck/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stuck/label/english.m4a",
                        "https://media.example/voice/a2308b5e5001834818433374290/DctzKYIJ0pYA.m4a",
                        "8dbb3f2b9c2cfa27db8150f87240a01e",
                        13736L
                )
        );
        // student, studies and study ascend by the fifth letters 'e', 'i' and 'y'. None of the
        // three shares values.
        assets.put(
                "study/student/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/student/label/chinese.m4a",
                        "https://media.example/voice/11ed232b5001834818489560187/qn7OnVOySoMA.m4a",
                        "38aa31f699ddc962453131dfe7419922",
                        11522L
                )
        );
        assets.put(
                "study/student/label/english.m4a",
                new DrawVoiceAsset(
                        "study/student/label/english.m4a",
                        "https://media.example/voice/a43bb93b5001834818433431563/5fQvT8C4S9wA.m4a",
                        "3d1c383c84ed0e4bd9dd7ca41b4d65a7",
                        17580L
                )
        );
        assets.put(
                "study/studies/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/studies/label/chinese.m4a",
                        "https://media.example/voice/a24345085001834818433385757/3j4ngwyvSaQA.m4a",
                        "a5cd6c802ab82ddf330332e58d8b5d23",
                        12113L
                )
        );
        assets.put(
                "study/studies/label/english.m4a",
                new DrawVoiceAsset(
                        "study/studies/label/english.m4a",
                        "https://media.example/voice/f181af2e5001834818434477877/aFH0xgcXI3sA.m4a",
                        "17c2cf4b4e3a3b069dbf1913a998d5a7",
                        16875L
                )
        );
        // The word segment here repeats the root folder name, but the map treats this key like any
        // other. Its chinese 22698L over english 14090L completes the five pairs where the chinese
        // long is larger.
        assets.put(
                "study/study/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/study/label/chinese.m4a",
                        "https://media.example/voice/a2531a565001834818433391301/aNURnwbt2qMA.m4a",
                        "948f027c8e27f722ee361d092ce072f2",
                        22698L
                )
        );
        assets.put(
                "study/study/label/english.m4a",
                new DrawVoiceAsset(
                        "study/study/label/english.m4a",
                        "https://media.example/voice/52ac78565001834818432247032/jbHdM1Ys45kA.m4a",
                        "4b1f5aa86a46d99edc6b5f02e923d779",
                        14090L
                )
        );
        // stuffy comes before style because "stu" sorts below "sty". Both pairs are independent.
        assets.put(
                "study/stuffy/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/stuffy/label/chinese.m4a",
                        "https://media.example/voice/0ab67f7d5001834818431496151/DyfcFWUpXsMA.m4a",
                        "58f8fe6d7e27a722c60e623db4c6c290",
                        10521L
                )
        );
        assets.put(
                "study/stuffy/label/english.m4a",
                new DrawVoiceAsset(
                        "study/stuffy/label/english.m4a",
                        "https://media.example/voice/3bde475b5001834818435337241/KhMHN3w9Dm4A.m4a",
                        "badafd25f2ded5509a620b407a64c1ef",
                        15618L
                )
        );
        assets.put(
                "study/style/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/style/label/chinese.m4a",
                        "https://media.example/voice/3ba801d65001834818435307320/HpATBMbHvGwA.m4a",
                        "01cfcdd8944f84b2723d62a4034bb2f4",
                        11511L
                )
        );
        assets.put(
                "study/style/label/english.m4a",
                new DrawVoiceAsset(
                        "study/style/label/english.m4a",
                        "https://media.example/voice/44fd2ce55001834818435708258/WDPNqflLn08A.m4a",
                        "118afa3eb48e44a97a9a89c20430a001",
                        16103L
                )
        );
        // submarine and submerge close the ascending sequence ("suba" before "sube"). A new word
        // sorting after submerge goes after the final put.
        assets.put(
                "study/submarine/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/submarine/label/chinese.m4a",
                        "https://media.example/voice/406e1efc5001834817252334195/A3iZARdfyTkA.m4a",
                        "eff078a442727b1c2fd2fe25ae8c6a1c",
                        13994L
                )
        );
        assets.put(
                "study/submarine/label/english.m4a",
                new DrawVoiceAsset(
                        "study/submarine/label/english.m4a",
                        "https://media.example/voice/86d842be5001834817253099512/T3f5BVN0aoMA.m4a",
                        "caea108f58617a57a341c2709ce81f20",
                        18865L
                )
        );
        assets.put(
                "study/submerge/label/chinese.m4a",
                new DrawVoiceAsset(
                        "study/submerge/label/chinese.m4a",
                        "https://media.example/voice/ea834de55001834818434179860/QoOYvQOAPFwA.m4a",
                        "81b319a018af1a0d3e1c67a01c6356ba",
                        11079L
                )
        );
        // Last put. The method returns nothing, so the caller sees the result only through its own
        // map. That map now holds these 100 keys alongside whatever it held before, minus any
        // values replaced under the same keys.
        assets.put(
                "study/submerge/label/english.m4a",
                new DrawVoiceAsset(
                        "study/submerge/label/english.m4a",
                        "https://media.example/voice/44fd393f5001834818435708522/dBfGnNIWgrMA.m4a",
                        "a7abc09893922168f97233ab25ad28da",
                        17642L
                )
        );
    }
}
