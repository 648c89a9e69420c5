/*
 * Assigns each resource an integer id from 0 to 174, with no gaps. For each id it records a length
 * and a starting offset, so a resource can be found as a slice of one sequence in which entries
 * sit back to back in id order. Callers index SIZES and OFFSETS with one of the constants. The
 * constants and both arrays share the same numbering, so every id must stay below 175 and match
 * its position in SIZES. The static block fills OFFSETS once, during class initialisation, so the
 * array is complete before any caller can read it.
 */
package com.renriren;

/**
 * contains values for kbox-Class-engine.
 */
public final class Kbox {
    /**
     * Ids are consecutive and grouped by prefix: GFX_ takes 0 to 65, RAW_PACK 66 to 115,
     * RAW_SOLUTION 116 to 165 and SFX 166 to 174. Each id is also the index into SIZES and
     * OFFSETS, so inserting a constant shifts every later id and needs a matching SIZES entry at
     * the same position.
     */
    public static final byte GFX_000 = 0;
    public static final byte GFX_001 = 1;
    public static final byte GFX_001LH = 2;
    public static final byte GFX_001LV = 3;
    public static final byte GFX_002 = 4;
    public static final byte GFX_002LH = 5;
    public static final byte GFX_002LV = 6;
    public static final byte GFX_003 = 7;
    public static final byte GFX_003LH = 8;
    public static final byte GFX_003LV = 9;
    public static final byte GFX_004 = 10;
    public static final byte GFX_004LH = 11;
    public static final byte GFX_004LV = 12;
    public static final byte GFX_005 = 13;
    public static final byte GFX_005LH = 14;
    public static final byte GFX_005LV = 15;
    public static final byte GFX_006 = 16;
    public static final byte GFX_006LH = 17;
    public static final byte GFX_006LV = 18;
    public static final byte GFX_BATEAU = 19;
    public static final byte GFX_BETA = 20;
    public static final byte GFX_BGA_INGAME_01 = 21;
    public static final byte GFX_BG_INGAME_01 = 22;
    public static final byte GFX_BTN_AMPOULE_ALPHA = 23;
    public static final byte GFX_BTN_FIRST_ALPHA = 24;
    public static final byte GFX_BTN_LOUPE_ALPHA = 25;
    public static final byte GFX_BTN_VALIDE_ALPHA = 26;
    public static final byte GFX_CLOCK1 = 27;
    public static final byte GFX_CLOCK2 = 28;
    public static final byte GFX_CONTRAINTEALL = 29;
    public static final byte GFX_CONTRAINTEHOR = 30;
    public static final byte GFX_CONTRAINTEVERT = 31;
    public static final byte GFX_EMPTYON = 32;
    public static final byte GFX_EYES = 33;
    public static final byte GFX_EYES01 = 34;
    public static final byte GFX_EYES02 = 35;
    public static final byte GFX_EYES03 = 36;
    public static final byte GFX_EYES04 = 37;
    public static final byte GFX_EYES05 = 38;
    public static final byte GFX_EYES06 = 39;
    public static final byte GFX_FACEBOOKON = 40;
    public static final byte GFX_FINGER = 41;
    public static final byte GFX_HELP = 42;
    public static final byte GFX_LEVEL = 43;
    public static final byte GFX_LOGO = 44;
    public static final byte GFX_NEXT2 = 45;
    public static final byte GFX_NEXTBIG = 46;
    public static final byte GFX_NUAGES = 47;
    public static final byte GFX_PALMIER = 48;
    public static final byte GFX_POPUP_BOT = 49;
    public static final byte GFX_POPUP_MID = 50;
    public static final byte GFX_POPUP_TOP = 51;
    public static final byte GFX_RETRY = 52;
    public static final byte GFX_RETRY2 = 53;
    public static final byte GFX_RETRYBIG = 54;
    public static final byte GFX_SHADOW01 = 55;
    public static final byte GFX_SHAREON = 56;
    public static final byte GFX_SOUND_OFF = 57;
    public static final byte GFX_SOUND_ON = 58;
    public static final byte GFX_TUTO001 = 59;
    public static final byte GFX_TUTO1 = 60;
    public static final byte GFX_TUTO2 = 61;
    public static final byte GFX_TUTO3 = 62;
    public static final byte GFX_TUTOHOR = 63;
    public static final byte GFX_TUTOIMM = 64;
    public static final byte GFX_TUTOVERT = 65;
    /**
     * RAW_PACK00 to RAW_PACK49 are fifty consecutive ids, so pack n maps to id 66 + n; for
     * example, RAW_PACK10 is 76.
     */
    public static final byte RAW_PACK00 = 66;
    public static final byte RAW_PACK01 = 67;
    public static final byte RAW_PACK02 = 68;
    public static final byte RAW_PACK03 = 69;
    public static final byte RAW_PACK04 = 70;
    public static final byte RAW_PACK05 = 71;
    public static final byte RAW_PACK06 = 72;
    public static final byte RAW_PACK07 = 73;
    public static final byte RAW_PACK08 = 74;
    public static final byte RAW_PACK09 = 75;
    public static final byte RAW_PACK10 = 76;
    public static final byte RAW_PACK11 = 77;
    public static final byte RAW_PACK12 = 78;
    public static final byte RAW_PACK13 = 79;
    public static final byte RAW_PACK14 = 80;
    public static final byte RAW_PACK15 = 81;
    public static final byte RAW_PACK16 = 82;
    public static final byte RAW_PACK17 = 83;
    public static final byte RAW_PACK18 = 84;
    public static final byte RAW_PACK19 = 85;
    public static final byte RAW_PACK20 = 86;
    public static final byte RAW_PACK21 = 87;
    public static final byte RAW_PACK22 = 88;
    public static final byte RAW_PACK23 = 89;
    public static final byte RAW_PACK24 = 90;
    public static final byte RAW_PACK25 = 91;
    public static final byte RAW_PACK26 = 92;
    public static final byte RAW_PACK27 = 93;
    public static final byte RAW_PACK28 = 94;
    public static final byte RAW_PACK29 = 95;
    public static final byte RAW_PACK30 = 96;
    public static final byte RAW_PACK31 = 97;
    public static final byte RAW_PACK32 = 98;
    public static final byte RAW_PACK33 = 99;
    public static final byte RAW_PACK34 = 100;
    public static final byte RAW_PACK35 = 101;
    public static final byte RAW_PACK36 = 102;
    public static final byte RAW_PACK37 = 103;
    public static final byte RAW_PACK38 = 104;
    public static final byte RAW_PACK39 = 105;
    public static final byte RAW_PACK40 = 106;
    public static final byte RAW_PACK41 = 107;
    public static final byte RAW_PACK42 = 108;
    public static final byte RAW_PACK43 = 109;
    public static final byte RAW_PACK44 = 110;
    public static final byte RAW_PACK45 = 111;
    public static final byte RAW_PACK46 = 112;
    public static final byte RAW_PACK47 = 113;
    public static final byte RAW_PACK48 = 114;
    public static final byte RAW_PACK49 = 115;
    /**
     * Likewise RAW_SOLUTIONn is 116 + n, which puts solution n exactly 50 ids after pack n:
     * RAW_PACK07 is 73 and RAW_SOLUTION07 is 123.
     */
    public static final byte RAW_SOLUTION00 = 116;
    public static final byte RAW_SOLUTION01 = 117;
    public static final byte RAW_SOLUTION02 = 118;
    public static final byte RAW_SOLUTION03 = 119;
    public static final byte RAW_SOLUTION04 = 120;
    public static final byte RAW_SOLUTION05 = 121;
    public static final byte RAW_SOLUTION06 = 122;
    public static final byte RAW_SOLUTION07 = 123;
    public static final byte RAW_SOLUTION08 = 124;
    public static final byte RAW_SOLUTION09 = 125;
    public static final byte RAW_SOLUTION10 = 126;
    /**
     * RAW_SOLUTION11, at 127, is the largest value a Java byte can hold, which is why the
     * declarations switch type on the next line.
     */
    public static final byte RAW_SOLUTION11 = 127;
    /**
     * From 128 on the constants are short, because the literal 128 does not fit in a byte and
     * would not compile without a cast that wraps it to -128. The type change leaves the numbering
     * unchanged, and both types widen to int when used as an array index.
     */
    public static final short RAW_SOLUTION12 = 128;
    public static final short RAW_SOLUTION13 = 129;
    public static final short RAW_SOLUTION14 = 130;
    public static final short RAW_SOLUTION15 = 131;
    public static final short RAW_SOLUTION16 = 132;
    public static final short RAW_SOLUTION17 = 133;
    public static final short RAW_SOLUTION18 = 134;
    public static final short RAW_SOLUTION19 = 135;
    public static final short RAW_SOLUTION20 = 136;
    public static final short RAW_SOLUTION21 = 137;
    public static final short RAW_SOLUTION22 = 138;
    public static final short RAW_SOLUTION23 = 139;
    public static final short RAW_SOLUTION24 = 140;
    public static final short RAW_SOLUTION25 = 141;
    public static final short RAW_SOLUTION26 = 142;
    public static final short RAW_SOLUTION27 = 143;
    public static final short RAW_SOLUTION28 = 144;
    public static final short RAW_SOLUTION29 = 145;
    public static final short RAW_SOLUTION30 = 146;
    public static final short RAW_SOLUTION31 = 147;
    public static final short RAW_SOLUTION32 = 148;
    public static final short RAW_SOLUTION33 = 149;
    public static final short RAW_SOLUTION34 = 150;
    public static final short RAW_SOLUTION35 = 151;
    public static final short RAW_SOLUTION36 = 152;
    public static final short RAW_SOLUTION37 = 153;
    public static final short RAW_SOLUTION38 = 154;
    public static final short RAW_SOLUTION39 = 155;
    public static final short RAW_SOLUTION40 = 156;
    public static final short RAW_SOLUTION41 = 157;
    public static final short RAW_SOLUTION42 = 158;
    public static final short RAW_SOLUTION43 = 159;
    public static final short RAW_SOLUTION44 = 160;
    public static final short RAW_SOLUTION45 = 161;
    public static final short RAW_SOLUTION46 = 162;
    public static final short RAW_SOLUTION47 = 163;
    public static final short RAW_SOLUTION48 = 164;
    public static final short RAW_SOLUTION49 = 165;
    /**
     * The SFX_ ids close the table; SFX_BGM_HOME at 166 has SIZES[166] = 336800, the largest
     * entry.
     */
    public static final short SFX_BGM_HOME = 166;
    public static final short SFX_SFX_BTN_MENU_CLASSIC_ON = 167;
    public static final short SFX_SFX_CHARA_INGAME_DESTROY = 168;
    public static final short SFX_SFX_CHARA_INGAME_MOVE = 169;
    public static final short SFX_SFX_INGAME_HURRYUP = 170;
    public static final short SFX_SFX_TRANSITION_NEWRECORD = 171;
    public static final short SFX_SFX_TRANSITION_RETRY = 172;
    public static final short SFX_SFX_TRANSITION_TIMEUP = 173;
    /**
     * The last id, 174, is one less than the 175 entries of SIZES and OFFSETS, so a new resource
     * must grow both arrays as well as add a constant.
     */
    public static final short SFX_SFX_TRANSITION_WINNING = 174;

    /**
     * Lengths in id order, 175 values, one per constant; SIZES[i] belongs to the resource whose
     * constant equals i. For example, SIZES[0] = 19360 for GFX_000 and SIZES[116] = 9714 for
     * RAW_SOLUTION00.
     */
    public static final int [] SIZES ={
            19360, 3302, 4463, 4628, 3262, 4427, 4544, 3090, 4224, 4324, 3618, 5095,
            5059, 3578, 5003, 4931, 3645, 5142, 5082, 2518, 10461, 65902, 253830,
            2702, 2644, 2595, 2578, 4551, 3886, 1190, 1451, 1579, 1459, 1532, 1677,
            1552, 1482, 1384, 1087, 600, 3263, 17265, 2756, 1954, 46966, 3528, 9450,
            49872, 32702, 360, 993, 276, 3060, 4144, 10962, 341, 4386, 4697, 4359,
            20862, 16364, 11349, 24560, 7349, 7310, 7673, 30906, 32728, 34539, 34390,
            36996, 37071, 37068, 37295, 37490, 37380, 36840, 37175, 36859, 36830,
            37234, 37308, 37441, 36961, 36973, 37061, 36996, 37143, 36739, 37041,
            37275, 36970, 37288, 37012, 36963, 37168, 36859, 37116, 37194, 37022,
            36863, 37578, 37308, 36818, 37057, 36804, 37197, 36973, 36957, 36850,
            37184, 37096, 36918, 37006, 36930, 36928, 9714, 10442, 10520, 10520,
            10520, 10624, 10390, 10468, 10650, 10416, 11222, 11352, 11248, 11248,
            11378, 11196, 11378, 11378, 11274, 11170, 11274, 11274, 11092, 11326,
            11300, 11170, 11300, 11274, 11300, 11378, 11248, 11274, 11326, 11222,
            11352, 11378, 11196, 11352, 11274, 11352, 11248, 11170, 11326, 11248,
            11378, 11300, 11378, 11326, 11300, 11352, 336800, 4630, 12094, 6770,
            45967, 8714, 14111, 12682, 7344};

    /**
     * Holds the starting position of each resource. Index 0 keeps the default value 0 and the
     * static block fills the rest, so resource i spans from OFFSETS[i] up to but not including
     * OFFSETS[i] + SIZES[i].
     */
    public static final int [] OFFSETS = new int[175];
    /**
     * Runs after SIZES is assigned because static initialisers execute in textual order. The loop
     * is a running prefix sum: OFFSETS[1] = 0 + 19360 = 19360 and OFFSETS[2] = 19360 + 3302 =
     * 22662. It reads SIZES[i-1] up to i = 174, so SIZES needs at least 174 entries or class
     * initialisation fails with an out-of-bounds error. The final SIZES entry is never added into
     * an offset.
     */
    static
    {
        // each offset is the sum of all sizes before it
        for (int i=1; i<OFFSETS.length; i++) OFFSETS[i] = OFFSETS[i-1] + SIZES[i-1];
    }
}
