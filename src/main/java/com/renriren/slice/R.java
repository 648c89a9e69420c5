package com.renriren.slice;

public final class R {
    public static final class id {
        public static int gameLayout = 0x7f0901fa;
        public static int topLinearLayout = 0x7f090509;
    }
    public static final class layout {
        public static int slice_activity = 0x7f0c0192;
    }
    public static final class raw {
        public static int snd_btn = 0x7f101a00;
        public static int snd_cut = 0x7f101a01;
        public static int snd_hit = 0x7f101a02;
        public static int snd_lose = 0x7f101a03;
        public static int snd_vent = 0x7f101a04;
        public static int snd_win = 0x7f101a05;
    }
    public static final class string {
        public static int GameMode = 0x7f1102d2;
        public static int GameOver = 0x7f1102d3;
        public static int LockedLvl = 0x7f1102d4;
        public static int aliasing = 0x7f1102d5;
        public static int arcade = 0x7f1102d6;
        public static int challenge = 0x7f1102d7;
        public static int endGame = 0x7f1102d8;
        public static int endPack = 0x7f1102d9;
        public static int goodjob = 0x7f1102da;
        public static int level = 0x7f1102db;
        public static int level_arcade = 0x7f1102dc;
        public static int max_level_arcade = 0x7f1102dd;
        public static int more_games = 0x7f1102de;
        public static int n_cut = 0x7f1102df;
        public static int no = 0x7f1102e0;
        public static int packtitle = 0x7f1102e1;
        public static int pause = 0x7f1102e2;
        public static int play = 0x7f1102e3;
        public static int rate = 0x7f1102e4;
        public static int res_quit = 0x7f1101fc;
        public static int resume = 0x7f1102e5;
        public static int sound = 0x7f1102e6;
        public static int time = 0x7f1102e7;
        public static int txtQuitTheGame = 0x7f1102e8;
        public static int yes = 0x7f1102e9;
    }
}
