package com.renriren.sports;

public final class R {
    public static final class drawable {
        public static int hint = 0x7f080653;
    }
    public static final class id {
        public static int img = 0x7f0907c6;
        public static int txtTitle = 0x7f090a9c;
    }
    public static final class layout {
        public static int item_option = 0x7f0c0193;
        public static int item_roller = 0x7f0c0194;
    }
    public static final class string {
        public static int btnArcade = 0x7f1102ea;
        public static int btnMoreGames = 0x7f1102eb;
        public static int btnPlay = 0x7f1102ec;
        public static int btnPuzzle = 0x7f1102ed;
        public static int btn_continue = 0x7f1102ee;
        public static int btn_nextlevel = 0x7f1102ef;
        public static int btn_retry = 0x7f1102f0;
        public static int choose_a_level = 0x7f1102f1;
        public static int choose_a_puzzle_pack = 0x7f1102f2;
        public static int choose_character = 0x7f1102f3;
        public static int gamemode_arcade_unlock_rule = 0x7f1102f4;
        public static int gamemode_choose = 0x7f1102f5;
        public static int gameover_nomoretouch = 0x7f1102f6;
        public static int gameover_possiblein = 0x7f1102f7;
        public static int gfxlang = 0x7f1102f8;
        public static int goodJobLevel = 0x7f1102f9;
        public static int goodJobScore = 0x7f1102fa;
        public static int goodJobTouches = 0x7f1102fb;
        public static int img_congrats = 0x7f1102fc;
        public static int img_gameover = 0x7f1102fd;
        public static int img_goodjob = 0x7f1102fe;
        public static int levelpackfinished_line1 = 0x7f1102ff;
        public static int levelpackfinished_line2 = 0x7f110300;
        public static int levelpackfinished_line3 = 0x7f110301;
        public static int levelpackfinished_line4 = 0x7f110302;
        public static int levelpackfinished_line5 = 0x7f110303;
        public static int levelpackfinished_line6 = 0x7f110304;
        public static int levelpackfinished_line7 = 0x7f110305;
        public static int levelpackfinished_line8 = 0x7f110306;
        public static int levelpackfinished_line9 = 0x7f110307;
        public static int levelpackfinished_packunlocked_line1 = 0x7f110308;
        public static int levelpackfinished_packunlocked_line2 = 0x7f110309;
        public static int loading = 0x7f1102c8;
        public static int no = 0x7f1102e0;
        public static int puzzle_level_unlock_rule = 0x7f1101a6;
        public static int puzzle_pack_unlock_rule = 0x7f1101a7;
        public static int res_ok = 0x7f1101f5;
        public static int rollerLevel = 0x7f11030a;
        public static int rollerPack = 0x7f11030b;
        public static int rollerScore = 0x7f11030c;
        public static int touches = 0x7f11030d;
        public static int tutorial_touchme = 0x7f11030e;
        public static int txtQuitTheGame = 0x7f1102e8;
        public static int yes = 0x7f1102e9;
    }
    public static final class xml {
        public static int preferences = 0x7f140006;
    }
}
