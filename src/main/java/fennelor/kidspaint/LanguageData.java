/*
 * Holds three parallel static tables that share one index per language: display names, locale
 * codes, and one int array per language. A caller picks a position i and reads LANGUAGE_NAMES[i],
 * LANGUAGE_CODES[i] and TRANSLATION_IDS[i] together, so all three must keep the same order and the
 * same length of 34. The int table is built once in the static initializer. Only position 33 gets
 * an array, and every other entry stays null.
 */
package fennelor.kidspaint;

/**
 * 应用支持的语言列表（名称 + code + 每种语言的 int[] 数据）
 */
public final class LanguageData {

    // ====== 语言名称 ======
    public static final String[] LANGUAGE_NAMES = {
            "English",
            "العربية",
            "български",
            "Čeština",
            "Dansk",
            "Deutsch",
            "ελληνικά",
            "Español",
            "Suomen kieli",
            "Français",
            "עברית",
            "हिन्दी",
            "Hrvatski",
            "Magyar",
            "Bahasa Indonesia",
            "Italiano",
            "日本語",
            "한국어",
            "Lietuvių",
            "Nederlands",
            "Norsk",
            "Polski",
            "Português (Portugal)",
            "Português (Brasil)",
            "Română",
            "P\u0443\u0441\u0441\u043a\u0438\u0439",
            "Slovenčina",
            "C\u0440\u043f\u0441\u043a\u0438 \u0458\u0435\u0437\u0438\u043a",
            "Svenska",
            "ไทย",
            "Türkçe",
            "Українська",
            "中文 (汉语)",
            "中文 (漢語)"
    };

    // ====== i18n 语言代码（与 LANGUAGE_NAMES 一一对应） ======
    public static final String[] LANGUAGE_CODES = {
            "",      // English (default)
            "ar",    // Arabic
            "bg",    // Bulgarian
            "cs",    // Czech
            "da",    // Danish
            "de",    // German
            "el",    // Greek
            "es",    // Spanish
            "fi",    // Finnish
            "fr",    // French
            "he",    // Hebrew
            "hi",    // Hindi
            "hr",    // Croatian
            "hu",    // Hungarian
            "id",    // Indonesian
            "it",    // Italian
            "ja",    // Japanese
            "ko",    // Korean
            "lt",    // Lithuanian
            "nl",    // Dutch
            "no",    // Norwegian
            "pl",    // Polish
            "pt",    // Portuguese (Portugal)
            "pt-br", // Portuguese (Brazil)
            "ro",    // Romanian
            "ru",    // Russian
            "sk",    // Slovak
            "sr",    // Serbian
            "sv",    // Swedish
            "th",    // Thai
            "tr",    // Turkish
            "uk",    // Ukrainian
            "zh-cn", // Chinese (China)
            "zh-tw"  // Chinese (Taiwan)
    };

    // ====== 每种语言一个 int[]（顺序同 LANGUAGE_CODES），只有 zh-tw 有数据 ======
    public static final int[][] TRANSLATION_IDS;

    static {
        // Sized 34 to match the name and code arrays. Entries not assigned below stay null, so a
        // reader must null-check before indexing; for example, TRANSLATION_IDS[0], for English, is
        // null.
        int[][] table = new int[34][];
        // Has 146 slots, but only slots up to 125 are written. Slots 1 to 10, 12, 13, 21 and 126
        // to 145 keep Java's default of 0, so a zero here means nothing was set for that slot.
        int[] zhTw = new int[146];
        // Each line stores one fixed value into one slot. Nothing in this class reads, checks or
        // transforms the values after they are stored.
        zhTw[0] = 167758;
        zhTw[11] = 169116;
        zhTw[14] = 167508;
        zhTw[15] = 168504;
        zhTw[16] = 162870;
        zhTw[17] = 167428;
        zhTw[18] = 168924;
        zhTw[19] = 168988;
        zhTw[20] = 167454;
        zhTw[22] = 167770;
        zhTw[23] = 167956;
        zhTw[24] = 167476;
        zhTw[25] = 167594;
        zhTw[26] = 162722;
        zhTw[27] = 168642;
        zhTw[28] = 162672;
        zhTw[29] = 169146;
        zhTw[30] = 168108;
        zhTw[31] = 168058;
        zhTw[32] = 162776;
        // Values can repeat across slots; for example, slots 31 and 33 hold the same number, and
        // so do slots 30 and 52. The array therefore cannot be treated as a set of distinct keys.
        zhTw[33] = 168058;
        zhTw[34] = 168328;
        zhTw[35] = 162706;
        zhTw[36] = 169034;
        zhTw[37] = 168008;
        zhTw[38] = 167698;
        zhTw[39] = 167784;
        zhTw[40] = 168780;
        zhTw[41] = 162806;
        zhTw[42] = 162790;
        zhTw[43] = 168388;
        zhTw[44] = 168288;
        zhTw[45] = 168088;
        zhTw[46] = 169088;
        zhTw[47] = 168956;
        zhTw[48] = 167394;
        zhTw[49] = 167548;
        zhTw[50] = 162800;
        zhTw[51] = 167942;
        zhTw[52] = 168108;
        zhTw[53] = 167714;
        zhTw[54] = 162898;
        zhTw[55] = 167734;
        zhTw[56] = 167746;
        zhTw[57] = 167794;
        zhTw[58] = 168028;
        zhTw[59] = 167802;
        zhTw[60] = 167532;
        zhTw[61] = 168630;
        zhTw[62] = 18924;
        zhTw[63] = 167968;
        zhTw[64] = 168916;
        zhTw[65] = 169156;
        zhTw[66] = 168360;
        zhTw[67] = 168066;
        zhTw[68] = 168340;
        zhTw[69] = 168374;
        zhTw[70] = 168436;
        zhTw[71] = 168566;
        zhTw[72] = 169048;
        zhTw[73] = 167520;
        zhTw[74] = 167984;
        zhTw[75] = 167638;
        zhTw[76] = 167682;
        zhTw[77] = 167832;
        zhTw[78] = 167556;
        zhTw[79] = 168976;
        zhTw[80] = 169170;
        zhTw[81] = 168408;
        zhTw[82] = 162714;
        zhTw[83] = 168486;
        zhTw[84] = 168400;
        zhTw[85] = 168306;
        zhTw[86] = 168118;
        zhTw[87] = 169098;
        zhTw[88] = 169064;
        zhTw[89] = 162694;
        zhTw[90] = 168676;
        zhTw[91] = 162784;
        zhTw[92] = 162758;
        zhTw[93] = 168604;
        zhTw[94] = 162684;
        zhTw[95] = 167412;
        zhTw[96] = 162742;
        zhTw[97] = 167810;
        zhTw[98] = 29896;
        zhTw[99] = 162764;
        zhTw[100] = 167668;
        zhTw[101] = 162662;
        zhTw[102] = 167622;
        zhTw[103] = 167606;
        zhTw[104] = 168588;
        zhTw[105] = 168074;
        zhTw[106] = 168654;
        zhTw[107] = 169134;
        zhTw[108] = 167950;
        zhTw[109] = 162828;
        zhTw[110] = 168446;
        zhTw[111] = 168280;
        zhTw[112] = 162852;
        zhTw[113] = 162840;
        zhTw[114] = 162816;
        zhTw[115] = 167656;
        zhTw[116] = 168050;
        zhTw[117] = 168790;
        zhTw[118] = 18916;
        zhTw[119] = 168454;
        zhTw[120] = 167854;
        zhTw[121] = 168696;
        zhTw[122] = 168420;
        zhTw[123] = 168130;
        zhTw[124] = 162730;
        zhTw[125] = 167578;
        // Index 33 lines up with "zh-tw" in LANGUAGE_CODES and "中文 (漢語)" in LANGUAGE_NAMES.
        // Storing the array at any other index would attach it to a different language.
        table[33] = zhTw;
        // Assigned once, after every slot is filled, which meets the rule that a static final
        // field is set exactly once in the static initializer.
        TRANSLATION_IDS = table;
    }
}
