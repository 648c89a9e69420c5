/*
 * Maps each of 387 ids, numbered 0 to 386 with no gaps, to a byte length in SIZES and a start
 * position in OFFSETS. A caller holding one id reads SIZES[id] bytes starting at OFFSETS[id] of
 * one concatenated block, so the id is the shared index of both arrays. The two tables must stay
 * in step: OFFSETS[i + 1] must equal OFFSETS[i] plus SIZES[i], so entries lie back to back in id
 * order. The class holds only constants and two static arrays, which are filled when the class is
 * initialized. It has no methods and needs no call order. Ids up to 127 are declared byte and the
 * rest short, because 128 no longer fits a byte.
 */
package fennelor.kidspaint;

/**
  * Identifiants des ressources, avec la taille de chacune (SIZES)
  * et sa position dans les données regroupées (OFFSETS).
  */
public final class K {
  /**
   * Ids start at 0 and rise by exactly one with each declaration, down to 386. The same number
   * indexes SIZES and OFFSETS. Id 0 has size 45144 and offset 0. That zero comes from the default
   * value of a new int array, not from an assignment. Every id is a compile-time constant, so
   * javac copies its value into each class that uses it. Renumbering an id therefore needs those
   * users recompiled as well as this class.
   */
  public static final byte GFX_BACK_BONUS = 0;
  /**
   * Worked example: id 1 starts at OFFSETS[1] = 45144, which is SIZES[0], and spans SIZES[1] =
   * 86154 bytes. It therefore ends just before 131298, the value stored in OFFSETS[2].
   */
  public static final byte GFX_BACK_CARPET = 1;
  public static final byte GFX_BACK_CONCRETE = 2;
  public static final byte GFX_BACK_DARK = 3;
  public static final byte GFX_BACK_DESERT = 4;
  public static final byte GFX_BACK_GLACE = 5;
  public static final byte GFX_BACK_GRASS = 6;
  public static final byte GFX_BACK_HEAVEN = 7;
  public static final byte GFX_BACK_LAVA = 8;
  public static final byte GFX_BACK_MAP = 9;
  public static final byte GFX_BACK_METAL = 10;
  public static final byte GFX_BACK_PAGE = 11;
  public static final byte GFX_BACK_PAPER = 12;
  public static final byte GFX_BACK_RED = 13;
  public static final byte GFX_BACK_RONCE = 14;
  /**
   * The GFX_BACK_ ids fill 0 to 15. Together they take the first 761120 bytes of the block, which
   * is exactly OFFSETS[16], where the next group begins.
   */
  public static final byte GFX_BACK_WOOD = 15;
  /**
   * GFX_BLOC_ ids run from 16 to 80. Id 16 starts at 761120 and holds 581 bytes, so id 17 starts
   * at 761701. Within each letter the 100, 150 and 50 variants come in that order. Code must
   * therefore take each id from its own constant and not work it out from a neighbour's number.
   */
  public static final byte GFX_BLOC_B100 = 16;
  public static final byte GFX_BLOC_B150 = 17;
  public static final byte GFX_BLOC_B50 = 18;
  public static final byte GFX_BLOC_BA100 = 19;
  public static final byte GFX_BLOC_BA150 = 20;
  public static final byte GFX_BLOC_BA50 = 21;
  public static final byte GFX_BLOC_BARROW = 22;
  public static final byte GFX_BLOC_BB100 = 23;
  public static final byte GFX_BLOC_BB150 = 24;
  public static final byte GFX_BLOC_BB50 = 25;
  public static final byte GFX_BLOC_BC100 = 26;
  public static final byte GFX_BLOC_BC150 = 27;
  public static final byte GFX_BLOC_BC50 = 28;
  public static final byte GFX_BLOC_BE100 = 29;
  public static final byte GFX_BLOC_BE150 = 30;
  public static final byte GFX_BLOC_BE50 = 31;
  public static final byte GFX_BLOC_BF100 = 32;
  public static final byte GFX_BLOC_BF150 = 33;
  public static final byte GFX_BLOC_BF50 = 34;
  public static final byte GFX_BLOC_BG100 = 35;
  public static final byte GFX_BLOC_BG150 = 36;
  public static final byte GFX_BLOC_BG50 = 37;
  public static final byte GFX_BLOC_BL100 = 38;
  public static final byte GFX_BLOC_BL150 = 39;
  public static final byte GFX_BLOC_BL50 = 40;
  public static final byte GFX_BLOC_BM100 = 41;
  public static final byte GFX_BLOC_BM150 = 42;
  public static final byte GFX_BLOC_BM50 = 43;
  public static final byte GFX_BLOC_BN100 = 44;
  public static final byte GFX_BLOC_BN150 = 45;
  public static final byte GFX_BLOC_BN50 = 46;
  public static final byte GFX_BLOC_BQ100 = 47;
  public static final byte GFX_BLOC_BQ150 = 48;
  public static final byte GFX_BLOC_BQ50 = 49;
  public static final byte GFX_BLOC_BS100 = 50;
  public static final byte GFX_BLOC_BS150 = 51;
  public static final byte GFX_BLOC_BS50 = 52;
  public static final byte GFX_BLOC_BU100 = 53;
  public static final byte GFX_BLOC_BU150 = 54;
  public static final byte GFX_BLOC_BU50 = 55;
  public static final byte GFX_BLOC_BV100 = 56;
  public static final byte GFX_BLOC_BV150 = 57;
  public static final byte GFX_BLOC_BV50 = 58;
  public static final byte GFX_BLOC_BW100 = 59;
  public static final byte GFX_BLOC_BW150 = 60;
  public static final byte GFX_BLOC_BW50 = 61;
  public static final byte GFX_BLOC_BZ100 = 62;
  public static final byte GFX_BLOC_BZ150 = 63;
  public static final byte GFX_BLOC_BZ50 = 64;
  /**
   * COIN0 to COIN4 hold consecutive ids 65 to 69. An expression such as GFX_BLOC_COIN0 + n reaches
   * each of them for n from 0 to 4. With n = 5 it lands on GFX_BLOC_CROSS (70), and with n = -1 on
   * GFX_BLOC_BZ50 (64).
   */
  public static final byte GFX_BLOC_COIN0 = 65;
  public static final byte GFX_BLOC_COIN1 = 66;
  public static final byte GFX_BLOC_COIN2 = 67;
  public static final byte GFX_BLOC_COIN3 = 68;
  public static final byte GFX_BLOC_COIN4 = 69;
  public static final byte GFX_BLOC_CROSS = 70;
  public static final byte GFX_BLOC_HAND = 71;
  public static final byte GFX_BLOC_LARROW = 72;
  public static final byte GFX_BLOC_MYSTERY = 73;
  public static final byte GFX_BLOC_MYSTERY2 = 74;
  public static final byte GFX_BLOC_RARROW = 75;
  /**
   * RATA1, RATA2, RATB1 and RATB2 take ids 76 to 79 in that order, with sizes 5314, 5169, 7384 and
   * 7220 bytes.
   */
  public static final byte GFX_BLOC_RATA1 = 76;
  public static final byte GFX_BLOC_RATA2 = 77;
  public static final byte GFX_BLOC_RATB1 = 78;
  public static final byte GFX_BLOC_RATB2 = 79;
  public static final byte GFX_BLOC_UARROW = 80;
  /**
   * The three GFX_CHEESES_ ids are 81 to 83. They start at OFFSETS[81] = 1231437, right after the
   * 1648 bytes of GFX_BLOC_UARROW at 1229789.
   */
  public static final byte GFX_CHEESES_CHEESE = 81;
  public static final byte GFX_CHEESES_CHEESENEW = 82;
  public static final byte GFX_CHEESES_CHEESESUNK = 83;
  /**
   * GFX_FLAGS_ ids span 84 to 331, which is 248 ids. They run from offset 1238739 up to 1372010, a
   * span of 133271 bytes, so each entry averages a little over 530 bytes. Most are between 400 and
   * 610 bytes.
   */
  public static final byte GFX_FLAGS_AD = 84;
  public static final byte GFX_FLAGS_AE = 85;
  public static final byte GFX_FLAGS_AF = 86;
  public static final byte GFX_FLAGS_AG = 87;
  public static final byte GFX_FLAGS_AI = 88;
  public static final byte GFX_FLAGS_AL = 89;
  public static final byte GFX_FLAGS_AM = 90;
  public static final byte GFX_FLAGS_AN = 91;
  public static final byte GFX_FLAGS_AO = 92;
  public static final byte GFX_FLAGS_AR = 93;
  public static final byte GFX_FLAGS_AS = 94;
  public static final byte GFX_FLAGS_AT = 95;
  public static final byte GFX_FLAGS_AU = 96;
  public static final byte GFX_FLAGS_AW = 97;
  public static final byte GFX_FLAGS_AX = 98;
  public static final byte GFX_FLAGS_AZ = 99;
  public static final byte GFX_FLAGS_BA = 100;
  public static final byte GFX_FLAGS_BB = 101;
  public static final byte GFX_FLAGS_BD = 102;
  public static final byte GFX_FLAGS_BE = 103;
  public static final byte GFX_FLAGS_BF = 104;
  public static final byte GFX_FLAGS_BG = 105;
  public static final byte GFX_FLAGS_BH = 106;
  public static final byte GFX_FLAGS_BI = 107;
  public static final byte GFX_FLAGS_BJ = 108;
  public static final byte GFX_FLAGS_BM = 109;
  public static final byte GFX_FLAGS_BN = 110;
  public static final byte GFX_FLAGS_BO = 111;
  public static final byte GFX_FLAGS_BR = 112;
  public static final byte GFX_FLAGS_BS = 113;
  public static final byte GFX_FLAGS_BT = 114;
  public static final byte GFX_FLAGS_BV = 115;
  public static final byte GFX_FLAGS_BW = 116;
  public static final byte GFX_FLAGS_BY = 117;
  public static final byte GFX_FLAGS_BZ = 118;
  public static final byte GFX_FLAGS_CA = 119;
  /**
   * Not every name in this group has a two-letter suffix. CATALONIA (120), ENGLAND (149),
   * EUROPEANUNION (153), FAM (154), SCOTLAND (277) and WALES (324) sit among the others and
   * consume ids like any other entry. An id therefore cannot be worked out from the letters of a
   * two-letter suffix alone.
   */
  public static final byte GFX_FLAGS_CATALONIA = 120;
  public static final byte GFX_FLAGS_CC = 121;
  public static final byte GFX_FLAGS_CD = 122;
  public static final byte GFX_FLAGS_CF = 123;
  public static final byte GFX_FLAGS_CG = 124;
  public static final byte GFX_FLAGS_CH = 125;
  public static final byte GFX_FLAGS_CI = 126;
  /**
   * GFX_FLAGS_CK = 127 is the last id that fits the byte range, which runs from -128 to 127.
   */
  public static final byte GFX_FLAGS_CK = 127;
  /**
   * From 128 onward the ids are declared short, since javac rejects assigning the constant 128 to
   * a byte. Short holds up to 32767, far above the last id 386. Byte and short ids both widen to
   * int when used as an array index, so lookups treat both types the same. GFX_FLAGS_CL starts at
   * OFFSETS[128] = 1262445 and spans 482 bytes.
   */
  public static final short GFX_FLAGS_CL = 128;
  public static final short GFX_FLAGS_CM = 129;
  public static final short GFX_FLAGS_CN = 130;
  public static final short GFX_FLAGS_CO = 131;
  public static final short GFX_FLAGS_CR = 132;
  public static final short GFX_FLAGS_CS = 133;
  public static final short GFX_FLAGS_CU = 134;
  public static final short GFX_FLAGS_CV = 135;
  public static final short GFX_FLAGS_CX = 136;
  public static final short GFX_FLAGS_CY = 137;
  public static final short GFX_FLAGS_CZ = 138;
  public static final short GFX_FLAGS_DE = 139;
  public static final short GFX_FLAGS_DJ = 140;
  public static final short GFX_FLAGS_DK = 141;
  public static final short GFX_FLAGS_DM = 142;
  public static final short GFX_FLAGS_DO = 143;
  public static final short GFX_FLAGS_DZ = 144;
  public static final short GFX_FLAGS_EC = 145;
  public static final short GFX_FLAGS_EE = 146;
  public static final short GFX_FLAGS_EG = 147;
  public static final short GFX_FLAGS_EH = 148;
  public static final short GFX_FLAGS_ENGLAND = 149;
  public static final short GFX_FLAGS_ER = 150;
  public static final short GFX_FLAGS_ES = 151;
  public static final short GFX_FLAGS_ET = 152;
  public static final short GFX_FLAGS_EUROPEANUNION = 153;
  public static final short GFX_FLAGS_FAM = 154;
  public static final short GFX_FLAGS_FI = 155;
  public static final short GFX_FLAGS_FJ = 156;
  public static final short GFX_FLAGS_FK = 157;
  public static final short GFX_FLAGS_FM = 158;
  public static final short GFX_FLAGS_FO = 159;
  public static final short GFX_FLAGS_FR = 160;
  public static final short GFX_FLAGS_GA = 161;
  public static final short GFX_FLAGS_GB = 162;
  public static final short GFX_FLAGS_GD = 163;
  public static final short GFX_FLAGS_GE = 164;
  public static final short GFX_FLAGS_GF = 165;
  public static final short GFX_FLAGS_GH = 166;
  public static final short GFX_FLAGS_GI = 167;
  public static final short GFX_FLAGS_GL = 168;
  public static final short GFX_FLAGS_GM = 169;
  public static final short GFX_FLAGS_GN = 170;
  public static final short GFX_FLAGS_GP = 171;
  public static final short GFX_FLAGS_GQ = 172;
  public static final short GFX_FLAGS_GR = 173;
  public static final short GFX_FLAGS_GS = 174;
  public static final short GFX_FLAGS_GT = 175;
  public static final short GFX_FLAGS_GU = 176;
  public static final short GFX_FLAGS_GW = 177;
  public static final short GFX_FLAGS_GY = 178;
  public static final short GFX_FLAGS_HK = 179;
  public static final short GFX_FLAGS_HM = 180;
  public static final short GFX_FLAGS_HN = 181;
  public static final short GFX_FLAGS_HR = 182;
  public static final short GFX_FLAGS_HT = 183;
  public static final short GFX_FLAGS_HU = 184;
  public static final short GFX_FLAGS_ID = 185;
  public static final short GFX_FLAGS_IE = 186;
  public static final short GFX_FLAGS_IL = 187;
  public static final short GFX_FLAGS_IN = 188;
  public static final short GFX_FLAGS_IO = 189;
  public static final short GFX_FLAGS_IQ = 190;
  public static final short GFX_FLAGS_IR = 191;
  public static final short GFX_FLAGS_IS = 192;
  public static final short GFX_FLAGS_IT = 193;
  public static final short GFX_FLAGS_JM = 194;
  public static final short GFX_FLAGS_JO = 195;
  public static final short GFX_FLAGS_JP = 196;
  public static final short GFX_FLAGS_KE = 197;
  public static final short GFX_FLAGS_KG = 198;
  public static final short GFX_FLAGS_KH = 199;
  public static final short GFX_FLAGS_KI = 200;
  public static final short GFX_FLAGS_KM = 201;
  public static final short GFX_FLAGS_KN = 202;
  public static final short GFX_FLAGS_KP = 203;
  public static final short GFX_FLAGS_KR = 204;
  public static final short GFX_FLAGS_KW = 205;
  public static final short GFX_FLAGS_KY = 206;
  public static final short GFX_FLAGS_KZ = 207;
  public static final short GFX_FLAGS_LA = 208;
  public static final short GFX_FLAGS_LB = 209;
  public static final short GFX_FLAGS_LC = 210;
  public static final short GFX_FLAGS_LI = 211;
  public static final short GFX_FLAGS_LK = 212;
  public static final short GFX_FLAGS_LR = 213;
  public static final short GFX_FLAGS_LS = 214;
  public static final short GFX_FLAGS_LT = 215;
  public static final short GFX_FLAGS_LU = 216;
  public static final short GFX_FLAGS_LV = 217;
  public static final short GFX_FLAGS_LY = 218;
  public static final short GFX_FLAGS_MA = 219;
  public static final short GFX_FLAGS_MC = 220;
  public static final short GFX_FLAGS_MD = 221;
  public static final short GFX_FLAGS_ME = 222;
  public static final short GFX_FLAGS_MG = 223;
  public static final short GFX_FLAGS_MH = 224;
  public static final short GFX_FLAGS_MK = 225;
  public static final short GFX_FLAGS_ML = 226;
  public static final short GFX_FLAGS_MM = 227;
  public static final short GFX_FLAGS_MN = 228;
  public static final short GFX_FLAGS_MO = 229;
  public static final short GFX_FLAGS_MP = 230;
  public static final short GFX_FLAGS_MQ = 231;
  public static final short GFX_FLAGS_MR = 232;
  public static final short GFX_FLAGS_MS = 233;
  public static final short GFX_FLAGS_MT = 234;
  public static final short GFX_FLAGS_MU = 235;
  public static final short GFX_FLAGS_MV = 236;
  public static final short GFX_FLAGS_MW = 237;
  public static final short GFX_FLAGS_MX = 238;
  public static final short GFX_FLAGS_MY = 239;
  public static final short GFX_FLAGS_MZ = 240;
  public static final short GFX_FLAGS_NA = 241;
  public static final short GFX_FLAGS_NC = 242;
  public static final short GFX_FLAGS_NE = 243;
  public static final short GFX_FLAGS_NF = 244;
  public static final short GFX_FLAGS_NG = 245;
  public static final short GFX_FLAGS_NI = 246;
  public static final short GFX_FLAGS_NL = 247;
  public static final short GFX_FLAGS_NO = 248;
  public static final short GFX_FLAGS_NP = 249;
  public static final short GFX_FLAGS_NR = 250;
  public static final short GFX_FLAGS_NU = 251;
  public static final short GFX_FLAGS_NZ = 252;
  public static final short GFX_FLAGS_OM = 253;
  public static final short GFX_FLAGS_PA = 254;
  public static final short GFX_FLAGS_PE = 255;
  public static final short GFX_FLAGS_PF = 256;
  public static final short GFX_FLAGS_PG = 257;
  public static final short GFX_FLAGS_PH = 258;
  public static final short GFX_FLAGS_PK = 259;
  public static final short GFX_FLAGS_PL = 260;
  public static final short GFX_FLAGS_PM = 261;
  public static final short GFX_FLAGS_PN = 262;
  public static final short GFX_FLAGS_PR = 263;
  public static final short GFX_FLAGS_PS = 264;
  public static final short GFX_FLAGS_PT = 265;
  public static final short GFX_FLAGS_PW = 266;
  public static final short GFX_FLAGS_PY = 267;
  public static final short GFX_FLAGS_QA = 268;
  public static final short GFX_FLAGS_RE = 269;
  public static final short GFX_FLAGS_RO = 270;
  public static final short GFX_FLAGS_RS = 271;
  public static final short GFX_FLAGS_RU = 272;
  public static final short GFX_FLAGS_RW = 273;
  public static final short GFX_FLAGS_SA = 274;
  public static final short GFX_FLAGS_SB = 275;
  public static final short GFX_FLAGS_SC = 276;
  public static final short GFX_FLAGS_SCOTLAND = 277;
  public static final short GFX_FLAGS_SD = 278;
  public static final short GFX_FLAGS_SE = 279;
  public static final short GFX_FLAGS_SG = 280;
  public static final short GFX_FLAGS_SH = 281;
  public static final short GFX_FLAGS_SI = 282;
  public static final short GFX_FLAGS_SJ = 283;
  public static final short GFX_FLAGS_SK = 284;
  public static final short GFX_FLAGS_SL = 285;
  public static final short GFX_FLAGS_SM = 286;
  public static final short GFX_FLAGS_SN = 287;
  public static final short GFX_FLAGS_SO = 288;
  public static final short GFX_FLAGS_SR = 289;
  public static final short GFX_FLAGS_ST = 290;
  public static final short GFX_FLAGS_SV = 291;
  public static final short GFX_FLAGS_SY = 292;
  public static final short GFX_FLAGS_SZ = 293;
  public static final short GFX_FLAGS_TC = 294;
  public static final short GFX_FLAGS_TD = 295;
  public static final short GFX_FLAGS_TF = 296;
  public static final short GFX_FLAGS_TG = 297;
  public static final short GFX_FLAGS_TH = 298;
  public static final short GFX_FLAGS_TJ = 299;
  public static final short GFX_FLAGS_TK = 300;
  public static final short GFX_FLAGS_TL = 301;
  public static final short GFX_FLAGS_TM = 302;
  public static final short GFX_FLAGS_TN = 303;
  public static final short GFX_FLAGS_TO = 304;
  public static final short GFX_FLAGS_TR = 305;
  public static final short GFX_FLAGS_TT = 306;
  public static final short GFX_FLAGS_TV = 307;
  public static final short GFX_FLAGS_TW = 308;
  public static final short GFX_FLAGS_TZ = 309;
  public static final short GFX_FLAGS_UA = 310;
  public static final short GFX_FLAGS_UG = 311;
  public static final short GFX_FLAGS_UM = 312;
  public static final short GFX_FLAGS_UN = 313;
  public static final short GFX_FLAGS_US = 314;
  public static final short GFX_FLAGS_UY = 315;
  public static final short GFX_FLAGS_UZ = 316;
  public static final short GFX_FLAGS_VA = 317;
  public static final short GFX_FLAGS_VC = 318;
  public static final short GFX_FLAGS_VE = 319;
  public static final short GFX_FLAGS_VG = 320;
  public static final short GFX_FLAGS_VI = 321;
  public static final short GFX_FLAGS_VN = 322;
  public static final short GFX_FLAGS_VU = 323;
  public static final short GFX_FLAGS_WALES = 324;
  public static final short GFX_FLAGS_WF = 325;
  public static final short GFX_FLAGS_WS = 326;
  public static final short GFX_FLAGS_YE = 327;
  public static final short GFX_FLAGS_YT = 328;
  public static final short GFX_FLAGS_ZA = 329;
  public static final short GFX_FLAGS_ZM = 330;
  public static final short GFX_FLAGS_ZW = 331;
  /**
   * GFX_LIST_ ids cover 332 to 341. Id 332 starts at 1372010, which is 1371410 plus the 600 bytes
   * of id 331. Its own 7069 bytes move the next start to 1379079.
   */
  public static final short GFX_LIST_BAG = 332;
  public static final short GFX_LIST_DIVIDER = 333;
  public static final short GFX_LIST_ETOILE = 334;
  public static final short GFX_LIST_ETOILE2 = 335;
  /**
   * Id 336 holds only 107 bytes, so OFFSETS[337] is 1381331 + 107 = 1381438.
   */
  public static final short GFX_LIST_GRA1 = 336;
  public static final short GFX_LIST_LOCK = 337;
  public static final short GFX_LIST_PACK = 338;
  public static final short GFX_LIST_PACK2 = 339;
  public static final short GFX_LIST_PLAY = 340;
  public static final short GFX_LIST_PLAY2 = 341;
  /**
   * GFX_MOUSES_ ids cover 342 to 353, starting at offset 1409978. BODY and BODY2 are 2626 and 2697
   * bytes, so EARS begins at 1409978 + 2626 + 2697 = 1415301.
   */
  public static final short GFX_MOUSES_BODY = 342;
  public static final short GFX_MOUSES_BODY2 = 343;
  public static final short GFX_MOUSES_EARS = 344;
  public static final short GFX_MOUSES_EYES = 345;
  public static final short GFX_MOUSES_HEAD = 346;
  public static final short GFX_MOUSES_NOZE = 347;
  public static final short GFX_MOUSES_PARTICULE = 348;
  public static final short GFX_MOUSES_RADIO1 = 349;
  public static final short GFX_MOUSES_RADIO2 = 350;
  public static final short GFX_MOUSES_SLIDE = 351;
  public static final short GFX_MOUSES_SLIDE1 = 352;
  public static final short GFX_MOUSES_TAIL = 353;
  /**
   * GFX_UI_ ids take 354 to 374, which is 21 ids in all, starting at offset 1423257. The IC
   * entries below continue the same run with no gap after VIP.
   */
  public static final short GFX_UI_BORDERS = 354;
  public static final short GFX_UI_BTN = 355;
  public static final short GFX_UI_BTN1 = 356;
  public static final short GFX_UI_BULLE = 357;
  public static final short GFX_UI_CHECK_OFF = 358;
  public static final short GFX_UI_CHECK_ON = 359;
  /**
   * GFX_UI_FINGER (360) holds 28096 bytes, one of the larger entries outside the GFX_BACK_ group.
   * That is why OFFSETS[361] jumps from 1442364 to 1470460.
   */
  public static final short GFX_UI_FINGER = 360;
  public static final short GFX_UI_INSERT = 361;
  public static final short GFX_UI_PAUSE = 362;
  public static final short GFX_UI_POINT = 363;
  public static final short GFX_UI_POINTE = 364;
  /**
   * GFX_UI_TITLE (365) is 33560 bytes. It moves the next start from 1483276 to 1516836.
   */
  public static final short GFX_UI_TITLE = 365;
  public static final short GFX_UI_TOPBLOC = 366;
  public static final short GFX_UI_VIP = 367;
  /**
   * Each IC name that has an _OFF partner sits directly before it: 369/370, 371/372 and 373/374.
   * Id 368 has no partner. An on/off pair can be reached as base and base + 1.
   */
  public static final short GFX_UI_IC_APPOFTHEDAY = 368;
  public static final short GFX_UI_IC_FACEBOOK = 369;
  public static final short GFX_UI_IC_FACEBOOK_OFF = 370;
  public static final short GFX_UI_IC_OPTIONS = 371;
  public static final short GFX_UI_IC_OPTIONS_OFF = 372;
  public static final short GFX_UI_IC_SHARE = 373;
  public static final short GFX_UI_IC_SHARE_OFF = 374;
  /**
   * The LOG_ ids 375 and 376 follow the last UI id. They start at 1568643 with sizes 4120 and 716
   * bytes.
   */
  public static final short LOG_CHANGELOG = 375;
  public static final short LOG_TRADS = 376;
  /**
   * RAW_CHEESES (377) starts at 1573479 and holds 1808 bytes.
   */
  public static final short RAW_CHEESES = 377;
  /**
   * RAW_DATA (378) is by far the largest entry. It starts at 1575287 and runs for 1046063 bytes,
   * ending before 2621350. That is close to two fifths of the 2680155 bytes the whole table spans.
   */
  public static final short RAW_DATA = 378;
  /**
   * SFX_ ids take the last eight slots, 379 to 386, beginning at offset 2621350.
   */
  public static final short SFX_BUY = 379;
  public static final short SFX_CLICK = 380;
  public static final short SFX_COIN = 381;
  public static final short SFX_MOUSE = 382;
  public static final short SFX_SLIDE = 383;
  public static final short SFX_SQWEEK1 = 384;
  public static final short SFX_SQWEEK2 = 385;
  /**
   * The last id, 386, starts at 2676013 and holds 4142 bytes, so the described data ends at
   * 2680155. Adding an id 387 would need a 388th entry in SIZES and in OFFSETS, and the OFFSETS
   * allocation length would have to grow with it.
   */
  public static final short SFX_WIN = 386;

  /**
   * Holds byte counts indexed by id, written five per row, so row r lists ids 5r to 5r + 4. For
   * example, the row holding 1046063 covers ids 375 to 379, which puts that value at 378
   * (RAW_DATA). There are 387 entries, matching the id count. The values sum to 2680155, far below
   * Integer.MAX_VALUE, so int offsets do not overflow at this size.
   */
  public static final int[] SIZES = {
     45144,         86154,         25950,         33073,         76861,
     25189,         70164,         30535,         56573,         43214,
     61086,         47094,         25252,         72158,         31341,
     31332,           581,           609,           527,         14673,
     21079,          7833,          1311,          2021,          2362,
      1736,         13002,         18755,          6853,          1707,
      1664,          1967,         15914,         23838,          8100,
     12982,         19226,          6924,          1591,          1653,
      1502,          2525,          3091,          2241,         11481,
     16686,          6378,         10095,         10198,          7181,
     13879,         20561,          7240,          8723,         12914,
      5366,          8954,         12368,          4973,         12940,
     19090,          6765,         10367,         13873,          5294,
       848,          2015,          1357,          1356,           688,
      1151,          6734,          1547,          2689,          2172,
      1432,          5314,          5169,          7384,          7220,
      1648,          2481,          3341,          1480,           607,
       425,           563,           537,           602,           564,
       560,           466,           481,           552,           583,
       471,           607,           607,           607,           594,
       584,           586,           496,           470,           541,
       533,           452,           582,           526,           586,
       565,           573,           559,           567,           577,
       526,           534,           532,           577,           566,
       538,           554,           477,           580,           492,
       289,           470,           548,           482,           545,
       525,           574,           575,           512,           581,
       545,           568,           385,           501,           585,
       573,           482,           555,           549,           564,
       572,           481,           491,           525,           462,
       594,           502,           575,           553,           576,
       515,           600,           604,           571,           458,
       525,           570,           545,           576,           542,
       525,           523,           458,           469,           576,
       515,           530,           564,           568,           546,
       515,           525,           550,           592,           526,
       607,           585,           520,           581,           466,
       470,           519,           427,           549,           604,
       524,           541,           541,           439,           573,
       471,           391,           553,           521,           577,
       589,           565,           546,           571,           521,
       531,           559,           592,           560,           529,
       591,           595,           598,           450,           559,
       577,           537,           580,           510,           473,
       421,           562,           546,           493,           586,
       577,           527,           517,           518,           576,
       584,           583,           578,           592,           438,
       566,           562,           525,           573,           581,
       607,           592,           564,           566,           563,
       525,           559,           514,           526,           347,
       568,           548,           586,           523,           511,
       391,           520,           513,           559,           573,
       411,           603,           595,           554,           453,
       546,           571,           520,           446,           525,
       550,           455,           496,           568,           533,
       543,           561,           554,           510,           548,
       467,           597,           557,           526,           565,
       519,           522,           531,           584,           558,
       588,           558,           444,           607,           596,
       598,           540,           573,           538,           476,
       582,           516,           528,           520,           451,
       514,           540,           546,           517,           580,
       541,           556,           533,           332,           537,
       589,           527,           518,           585,           557,
       596,           540,           474,           557,           599,
       544,           513,           470,           502,           605,
       538,           600,          7069,           488,           804,
       960,           107,          4236,          7156,          7479,
      4577,          5092,          2626,          2697,           985,
       366,          1674,           166,           367,          1379,
       948,           372,           753,           946,          2469,
      2196,          4422,          1302,          4110,          4608,
     28096,          4005,          4297,          4205,           309,
     33560,          6120,          9563,          5727,          6061,
      3368,          6742,          4016,          6430,          3780,
      4120,           716,          1808,       1046063,          9138,
      5466,          7068,          6362,          8385,          9287,
      8957,          4142
  };

  // Position de chaque ressource : somme des tailles des précédentes
  public static final int[] OFFSETS;
  static {
     // The length 387 must equal both SIZES.length and the number of ids, or a valid id would fall
     // outside one array. The static block runs once, when K is initialized. It runs after the
     // SIZES initializer because it appears later in the text. Index 0 is never assigned and keeps
     // Java's default 0, which makes the first entry start at the beginning of the block.
     OFFSETS = new int[387];
     // OFFSETS[1] equals SIZES[0] = 45144. Each later entry adds one more size: OFFSETS[2] = 45144
     // + 86154 = 131298.
     OFFSETS[1] = 45144;
     OFFSETS[2] = 131298;
     OFFSETS[3] = 157248;
     OFFSETS[4] = 190321;
     OFFSETS[5] = 267182;
     OFFSETS[6] = 292371;
     OFFSETS[7] = 362535;
     OFFSETS[8] = 393070;
     OFFSETS[9] = 449643;
     OFFSETS[10] = 492857;
     OFFSETS[11] = 553943;
     OFFSETS[12] = 601037;
     OFFSETS[13] = 626289;
     OFFSETS[14] = 698447;
     OFFSETS[15] = 729788;
     // 761120 = 729788 + 31332, the start of id 15 plus its size. It is the first offset of the
     // GFX_BLOC_ group.
     OFFSETS[16] = 761120;
     OFFSETS[17] = 761701;
     OFFSETS[18] = 762310;
     OFFSETS[19] = 762837;
     OFFSETS[20] = 777510;
     OFFSETS[21] = 798589;
     OFFSETS[22] = 806422;
     OFFSETS[23] = 807733;
     OFFSETS[24] = 809754;
     OFFSETS[25] = 812116;
     OFFSETS[26] = 813852;
     OFFSETS[27] = 826854;
     OFFSETS[28] = 845609;
     OFFSETS[29] = 852462;
     OFFSETS[30] = 854169;
     OFFSETS[31] = 855833;
     OFFSETS[32] = 857800;
     OFFSETS[33] = 873714;
     OFFSETS[34] = 897552;
     OFFSETS[35] = 905652;
     OFFSETS[36] = 918634;
     OFFSETS[37] = 937860;
     OFFSETS[38] = 944784;
     OFFSETS[39] = 946375;
     OFFSETS[40] = 948028;
     OFFSETS[41] = 949530;
     OFFSETS[42] = 952055;
     OFFSETS[43] = 955146;
     OFFSETS[44] = 957387;
     OFFSETS[45] = 968868;
     OFFSETS[46] = 985554;
     OFFSETS[47] = 991932;
     OFFSETS[48] = 1002027;
     OFFSETS[49] = 1012225;
     OFFSETS[50] = 1019406;
     OFFSETS[51] = 1033285;
     OFFSETS[52] = 1053846;
     OFFSETS[53] = 1061086;
     OFFSETS[54] = 1069809;
     OFFSETS[55] = 1082723;
     OFFSETS[56] = 1088089;
     OFFSETS[57] = 1097043;
     OFFSETS[58] = 1109411;
     OFFSETS[59] = 1114384;
     OFFSETS[60] = 1127324;
     OFFSETS[61] = 1146414;
     OFFSETS[62] = 1153179;
     OFFSETS[63] = 1163546;
     OFFSETS[64] = 1177419;
     OFFSETS[65] = 1182713;
     OFFSETS[66] = 1183561;
     OFFSETS[67] = 1185576;
     OFFSETS[68] = 1186933;
     OFFSETS[69] = 1188289;
     OFFSETS[70] = 1188977;
     OFFSETS[71] = 1190128;
     OFFSETS[72] = 1196862;
     OFFSETS[73] = 1198409;
     OFFSETS[74] = 1201098;
     OFFSETS[75] = 1203270;
     OFFSETS[76] = 1204702;
     OFFSETS[77] = 1210016;
     OFFSETS[78] = 1215185;
     OFFSETS[79] = 1222569;
     OFFSETS[80] = 1229789;
     OFFSETS[81] = 1231437;
     OFFSETS[82] = 1233918;
     OFFSETS[83] = 1237259;
     // 1238739 = 1237259 + 1480, the start of GFX_CHEESES_CHEESESUNK plus its size. It is the
     // first offset of the GFX_FLAGS_ group.
     OFFSETS[84] = 1238739;
     OFFSETS[85] = 1239346;
     OFFSETS[86] = 1239771;
     OFFSETS[87] = 1240334;
     OFFSETS[88] = 1240871;
     OFFSETS[89] = 1241473;
     OFFSETS[90] = 1242037;
     OFFSETS[91] = 1242597;
     OFFSETS[92] = 1243063;
     OFFSETS[93] = 1243544;
     OFFSETS[94] = 1244096;
     OFFSETS[95] = 1244679;
     OFFSETS[96] = 1245150;
     OFFSETS[97] = 1245757;
     OFFSETS[98] = 1246364;
     OFFSETS[99] = 1246971;
     OFFSETS[100] = 1247565;
     OFFSETS[101] = 1248149;
     OFFSETS[102] = 1248735;
     OFFSETS[103] = 1249231;
     OFFSETS[104] = 1249701;
     OFFSETS[105] = 1250242;
     OFFSETS[106] = 1250775;
     OFFSETS[107] = 1251227;
     OFFSETS[108] = 1251809;
     OFFSETS[109] = 1252335;
     OFFSETS[110] = 1252921;
     OFFSETS[111] = 1253486;
     OFFSETS[112] = 1254059;
     OFFSETS[113] = 1254618;
     OFFSETS[114] = 1255185;
     OFFSETS[115] = 1255762;
     OFFSETS[116] = 1256288;
     OFFSETS[117] = 1256822;
     OFFSETS[118] = 1257354;
     OFFSETS[119] = 1257931;
     OFFSETS[120] = 1258497;
     OFFSETS[121] = 1259035;
     OFFSETS[122] = 1259589;
     OFFSETS[123] = 1260066;
     OFFSETS[124] = 1260646;
     OFFSETS[125] = 1261138;
     OFFSETS[126] = 1261427;
     OFFSETS[127] = 1261897;
     // Index 128 is where the id constants switch from byte to short. The offsets themselves are
     // plain int and continue unaffected: 1262445 = 1261897 + 548.
     OFFSETS[128] = 1262445;
     OFFSETS[129] = 1262927;
     OFFSETS[130] = 1263472;
     OFFSETS[131] = 1263997;
     OFFSETS[132] = 1264571;
     OFFSETS[133] = 1265146;
     OFFSETS[134] = 1265658;
     OFFSETS[135] = 1266239;
     OFFSETS[136] = 1266784;
     OFFSETS[137] = 1267352;
     OFFSETS[138] = 1267737;
     OFFSETS[139] = 1268238;
     OFFSETS[140] = 1268823;
     OFFSETS[141] = 1269396;
     OFFSETS[142] = 1269878;
     OFFSETS[143] = 1270433;
     OFFSETS[144] = 1270982;
     OFFSETS[145] = 1271546;
     OFFSETS[146] = 1272118;
     OFFSETS[147] = 1272599;
     OFFSETS[148] = 1273090;
     OFFSETS[149] = 1273615;
     OFFSETS[150] = 1274077;
     OFFSETS[151] = 1274671;
     OFFSETS[152] = 1275173;
     OFFSETS[153] = 1275748;
     OFFSETS[154] = 1276301;
     OFFSETS[155] = 1276877;
     OFFSETS[156] = 1277392;
     OFFSETS[157] = 1277992;
     OFFSETS[158] = 1278596;
     OFFSETS[159] = 1279167;
     OFFSETS[160] = 1279625;
     OFFSETS[161] = 1280150;
     OFFSETS[162] = 1280720;
     OFFSETS[163] = 1281265;
     OFFSETS[164] = 1281841;
     OFFSETS[165] = 1282383;
     OFFSETS[166] = 1282908;
     OFFSETS[167] = 1283431;
     OFFSETS[168] = 1283889;
     OFFSETS[169] = 1284358;
     OFFSETS[170] = 1284934;
     OFFSETS[171] = 1285449;
     OFFSETS[172] = 1285979;
     OFFSETS[173] = 1286543;
     OFFSETS[174] = 1287111;
     OFFSETS[175] = 1287657;
     OFFSETS[176] = 1288172;
     OFFSETS[177] = 1288697;
     OFFSETS[178] = 1289247;
     OFFSETS[179] = 1289839;
     OFFSETS[180] = 1290365;
     OFFSETS[181] = 1290972;
     OFFSETS[182] = 1291557;
     OFFSETS[183] = 1292077;
     OFFSETS[184] = 1292658;
     OFFSETS[185] = 1293124;
     OFFSETS[186] = 1293594;
     OFFSETS[187] = 1294113;
     OFFSETS[188] = 1294540;
     OFFSETS[189] = 1295089;
     OFFSETS[190] = 1295693;
     OFFSETS[191] = 1296217;
     OFFSETS[192] = 1296758;
     OFFSETS[193] = 1297299;
     OFFSETS[194] = 1297738;
     OFFSETS[195] = 1298311;
     OFFSETS[196] = 1298782;
     OFFSETS[197] = 1299173;
     OFFSETS[198] = 1299726;
     OFFSETS[199] = 1300247;
     OFFSETS[200] = 1300824;
     OFFSETS[201] = 1301413;
     OFFSETS[202] = 1301978;
     OFFSETS[203] = 1302524;
     OFFSETS[204] = 1303095;
     OFFSETS[205] = 1303616;
     OFFSETS[206] = 1304147;
     OFFSETS[207] = 1304706;
     OFFSETS[208] = 1305298;
     OFFSETS[209] = 1305858;
     OFFSETS[210] = 1306387;
     OFFSETS[211] = 1306978;
     OFFSETS[212] = 1307573;
     OFFSETS[213] = 1308171;
     OFFSETS[214] = 1308621;
     OFFSETS[215] = 1309180;
     OFFSETS[216] = 1309757;
     OFFSETS[217] = 1310294;
     OFFSETS[218] = 1310874;
     // Traced entry in the middle of the table: 1311384 = OFFSETS[218] 1310874 + SIZES[218] 510.
     OFFSETS[219] = 1311384;
     OFFSETS[220] = 1311857;
     OFFSETS[221] = 1312278;
     OFFSETS[222] = 1312840;
     OFFSETS[223] = 1313386;
     OFFSETS[224] = 1313879;
     OFFSETS[225] = 1314465;
     OFFSETS[226] = 1315042;
     OFFSETS[227] = 1315569;
     OFFSETS[228] = 1316086;
     OFFSETS[229] = 1316604;
     OFFSETS[230] = 1317180;
     OFFSETS[231] = 1317764;
     OFFSETS[232] = 1318347;
     OFFSETS[233] = 1318925;
     OFFSETS[234] = 1319517;
     OFFSETS[235] = 1319955;
     OFFSETS[236] = 1320521;
     OFFSETS[237] = 1321083;
     OFFSETS[238] = 1321608;
     OFFSETS[239] = 1322181;
     OFFSETS[240] = 1322762;
     OFFSETS[241] = 1323369;
     OFFSETS[242] = 1323961;
     OFFSETS[243] = 1324525;
     OFFSETS[244] = 1325091;
     OFFSETS[245] = 1325654;
     OFFSETS[246] = 1326179;
     OFFSETS[247] = 1326738;
     OFFSETS[248] = 1327252;
     OFFSETS[249] = 1327778;
     OFFSETS[250] = 1328125;
     OFFSETS[251] = 1328693;
     OFFSETS[252] = 1329241;
     OFFSETS[253] = 1329827;
     OFFSETS[254] = 1330350;
     OFFSETS[255] = 1330861;
     OFFSETS[256] = 1331252;
     OFFSETS[257] = 1331772;
     OFFSETS[258] = 1332285;
     OFFSETS[259] = 1332844;
     OFFSETS[260] = 1333417;
     OFFSETS[261] = 1333828;
     OFFSETS[262] = 1334431;
     OFFSETS[263] = 1335026;
     OFFSETS[264] = 1335580;
     OFFSETS[265] = 1336033;
     OFFSETS[266] = 1336579;
     OFFSETS[267] = 1337150;
     OFFSETS[268] = 1337670;
     OFFSETS[269] = 1338116;
     OFFSETS[270] = 1338641;
     OFFSETS[271] = 1339191;
     OFFSETS[272] = 1339646;
     OFFSETS[273] = 1340142;
     OFFSETS[274] = 1340710;
     OFFSETS[275] = 1341243;
     OFFSETS[276] = 1341786;
     OFFSETS[277] = 1342347;
     OFFSETS[278] = 1342901;
     OFFSETS[279] = 1343411;
     OFFSETS[280] = 1343959;
     OFFSETS[281] = 1344426;
     OFFSETS[282] = 1345023;
     OFFSETS[283] = 1345580;
     OFFSETS[284] = 1346106;
     OFFSETS[285] = 1346671;
     OFFSETS[286] = 1347190;
     OFFSETS[287] = 1347712;
     OFFSETS[288] = 1348243;
     OFFSETS[289] = 1348827;
     OFFSETS[290] = 1349385;
     OFFSETS[291] = 1349973;
     OFFSETS[292] = 1350531;
     OFFSETS[293] = 1350975;
     OFFSETS[294] = 1351582;
     OFFSETS[295] = 1352178;
     OFFSETS[296] = 1352776;
     OFFSETS[297] = 1353316;
     OFFSETS[298] = 1353889;
     OFFSETS[299] = 1354427;
     OFFSETS[300] = 1354903;
     OFFSETS[301] = 1355485;
     OFFSETS[302] = 1356001;
     OFFSETS[303] = 1356529;
     OFFSETS[304] = 1357049;
     OFFSETS[305] = 1357500;
     OFFSETS[306] = 1358014;
     OFFSETS[307] = 1358554;
     OFFSETS[308] = 1359100;
     OFFSETS[309] = 1359617;
     OFFSETS[310] = 1360197;
     OFFSETS[311] = 1360738;
     OFFSETS[312] = 1361294;
     OFFSETS[313] = 1361827;
     OFFSETS[314] = 1362159;
     OFFSETS[315] = 1362696;
     OFFSETS[316] = 1363285;
     OFFSETS[317] = 1363812;
     OFFSETS[318] = 1364330;
     OFFSETS[319] = 1364915;
     OFFSETS[320] = 1365472;
     OFFSETS[321] = 1366068;
     OFFSETS[322] = 1366608;
     OFFSETS[323] = 1367082;
     OFFSETS[324] = 1367639;
     OFFSETS[325] = 1368238;
     OFFSETS[326] = 1368782;
     OFFSETS[327] = 1369295;
     OFFSETS[328] = 1369765;
     OFFSETS[329] = 1370267;
     OFFSETS[330] = 1370872;
     OFFSETS[331] = 1371410;
     // 1372010 = 1371410 + 600, the end of the last GFX_FLAGS_ entry, where the GFX_LIST_ group
     // begins.
     OFFSETS[332] = 1372010;
     OFFSETS[333] = 1379079;
     OFFSETS[334] = 1379567;
     OFFSETS[335] = 1380371;
     OFFSETS[336] = 1381331;
     // Worked from the smallest sizes in the table: 1381438 = 1381331 + 107.
     OFFSETS[337] = 1381438;
     OFFSETS[338] = 1385674;
     OFFSETS[339] = 1392830;
     OFFSETS[340] = 1400309;
     OFFSETS[341] = 1404886;
     OFFSETS[342] = 1409978;
     OFFSETS[343] = 1412604;
     OFFSETS[344] = 1415301;
     OFFSETS[345] = 1416286;
     OFFSETS[346] = 1416652;
     OFFSETS[347] = 1418326;
     OFFSETS[348] = 1418492;
     OFFSETS[349] = 1418859;
     OFFSETS[350] = 1420238;
     OFFSETS[351] = 1421186;
     OFFSETS[352] = 1421558;
     OFFSETS[353] = 1422311;
     OFFSETS[354] = 1423257;
     OFFSETS[355] = 1425726;
     OFFSETS[356] = 1427922;
     OFFSETS[357] = 1432344;
     OFFSETS[358] = 1433646;
     OFFSETS[359] = 1437756;
     OFFSETS[360] = 1442364;
     // 1470460 = 1442364 + 28096. The offsets are written as literals and are not computed from
     // SIZES. Changing one size means every later offset moves too: growing id 360 by 100 bytes
     // would require adding 100 to OFFSETS[361] through OFFSETS[386], 26 entries in all.
     OFFSETS[361] = 1470460;
     OFFSETS[362] = 1474465;
     OFFSETS[363] = 1478762;
     OFFSETS[364] = 1482967;
     OFFSETS[365] = 1483276;
     // 1516836 = 1483276 + 33560, the start and size of GFX_UI_TITLE.
     OFFSETS[366] = 1516836;
     OFFSETS[367] = 1522956;
     OFFSETS[368] = 1532519;
     OFFSETS[369] = 1538246;
     OFFSETS[370] = 1544307;
     OFFSETS[371] = 1547675;
     OFFSETS[372] = 1554417;
     OFFSETS[373] = 1558433;
     OFFSETS[374] = 1564863;
     OFFSETS[375] = 1568643;
     OFFSETS[376] = 1572763;
     OFFSETS[377] = 1573479;
     OFFSETS[378] = 1575287;
     // The jump of 1046063 from OFFSETS[378] (1575287) to 2621350 is the size of RAW_DATA. Every
     // SFX_ offset therefore lies above 2.6 million.
     OFFSETS[379] = 2621350;
     OFFSETS[380] = 2630488;
     OFFSETS[381] = 2635954;
     OFFSETS[382] = 2643022;
     OFFSETS[383] = 2649384;
     OFFSETS[384] = 2657769;
     OFFSETS[385] = 2667056;
     // Last start, for SFX_WIN. Adding its size of 4142 gives 2680155, the first position past all
     // described data. Nothing in this class records that end value directly; it follows only from
     // the last offset plus the last size.
     OFFSETS[386] = 2676013;
  }
}
