package com.renriren.box;

/** Auto-generated resource constants for the Box game. */
public final class R
{
    /** Private constructor to prevent instantiation */
    private R()
    {
    }

    /** Layout view IDs */
    public static final class id
    {
        /** Main game frame layout container */
        public static int gameLayout = 2131296762;
        /** Top linear layout */
        public static int topLinearLayout = 2131297545;

        /** Private constructor */
        private id()
        {
        }
    }

    /** Layout resources */
    public static final class layout
    {
        /** Main game activity layout */
        public static int box_activity = 2131492922;

        /** Private constructor */
        private layout()
        {
        }
    }

    /** String resources used for display and game text */
    public static final class string
    {
        /** Application display name */
        public static int app_name = 2131820588;
        /** Prompt asking whether to restart */
        public static int ask_restart = 2131820597;
        public static int box_res_level = 2131820615;
        /** Pack label */
        public static int box_res_pack = 2131820616;
        /** Pack completed message */
        public static int box_res_pack_completed = 2131820617;
        /** Close action */
        public static int close = 2131820653;
        public static int gfx_lang = 2131820714;
        /** Market label */
        public static int market = 2131820778;
        /** Market app not found message */
        public static int market_not_found = 2131820779;
        public static int mmusia_lang = 2131820827;
        /** Changelog preference title */
        public static int pref_changelog_title = 2131820935;
        /** Miscellaneous settings summary */
        public static int pref_misc_summary = 2131820944;
        /** Miscellaneous settings title */
        public static int pref_misc_title = 2131820945;
        /** Level unlock rule text */
        public static int puzzle_level_unlock_rule = 2131820966;
        /** Pack unlock rule text */
        public static int puzzle_pack_unlock_rule = 2131820967;
        /** Reboot for HD setting prompt */
        public static int reboot_for_hd = 2131820971;
        /** Almost win level message */
        public static int res_almost_win_level = 2131820977;
        /** Arcade mode button */
        public static int res_arcade = 2131820978;
        /** Quit confirmation prompt */
        public static int res_ask_quit = 2131820979;
        /** Best score label */
        public static int res_best_score = 2131820980;
        /** Cancel action */
        public static int res_cancel = 2131820986;
        /** Challenge mode button */
        public static int res_challenge = 2131820988;
        /** Changelog dialog title */
        public static int res_changelog = 2131820989;
        /** Changelog dialog summary */
        public static int res_changelog_sum = 2131820990;
        /** Chrono label */
        public static int res_chrono = 2131820992;
        /** Excellent combo message */
        public static int res_combo_excellent = 2131820994;
        public static int res_combo_good = 2131820995;
        /** Great combo message */
        public static int res_combo_great = 2131820996;
        /** Continue action */
        public static int res_continue = 2131820997;
        /** Easy difficulty label */
        public static int res_easy = 2131821000;
        /** End of pack title */
        public static int res_end_pack_title = 2131821001;
        public static int res_fail = 2131821002;
        public static int res_go = 2131821013;
        public static int res_hard = 2131821016;
        public static int res_help = 2131821018;
        /** Hint purchase success message */
        public static int res_hint_bought = 2131821019;
        /** Hint purchase failure message */
        public static int res_hint_bought_error = 2131821020;
        public static int res_levels = 2131821025;
        public static int res_lvl = 2131821027;
        public static int res_max_level = 2131821028;
        public static int res_medium = 2131821029;
        public static int res_mmusia = 2131821031;
        /** Menu label for mmusia */
        public static int res_mmusia_menu = 2131821032;
        /** More games link text */
        public static int res_more_games = 2131821033;
        /** Moves counter label */
        public static int res_moves = 2131821036;
        /** New time message */
        public static int res_new_time = 2131821038;
        /** Next level button */
        public static int res_next_level = 2131821039;
        /** Next pack button */
        public static int res_next_pack = 2131821040;
        public static int res_no = 2131821043;
        /** OK action */
        public static int res_ok = 2131821045;
        public static int res_options = 2131821046;
        /** Other games menu label */
        public static int res_other_games = 2131821047;
        /** Pause button */
        public static int res_pause = 2131821049;
        /** Play button */
        public static int res_play = 2131821050;
        /** Quit button */
        public static int res_quit = 2131821052;
        /** Quit level button */
        public static int res_quit_level = 2131821053;
        /** Rate the app button */
        public static int res_rateme = 2131821055;
        /** Retry level button */
        public static int res_retry = 2131821062;
        /** Score label */
        public static int res_score = 2131821064;
        /** Share subject text */
        public static int res_share_subject = 2131821069;
        /** Share title text */
        public static int res_share_title = 2131821070;
        public static int res_solution = 2131821073;
        public static int res_time = 2131821082;
        /** Time bonus label */
        public static int res_time_bonus = 2131821083;
        public static int res_time_over = 2131821084;
        public static int res_time_used = 2131821085;
        /** Total score summary label */
        public static int res_total_score = 2131821087;
        /** Total time summary label */
        public static int res_total_time = 2131821088;
        /** Tutorial menu button */
        public static int res_tutorial = 2131821089;
        public static int res_undo_all = 2131821090;
        public static int res_version = 2131821093;
        /** Win level message */
        public static int res_win_level = 2131821099;
        public static int res_yes = 2131821102;
        /** Restart action */
        public static int restart = 2131821105;
        public static int tutorial01_text = 2131821210;
        public static int tutorial01_title = 2131821211;
        public static int tutorial02_text = 2131821212;
        public static int tutorial02_title = 2131821213;
        public static int tutorial03_text = 2131821214;
        public static int tutorial03_title = 2131821215;
        public static int tutorial04_text = 2131821216;
        public static int tutorial04_title = 2131821217;
        public static int tutorial05_text = 2131821218;
        public static int tutorial05_title = 2131821219;
        public static int tutorial06_text = 2131821220;
        public static int tutorial06_title = 2131821221;
        public static int tutorial_unlock_rule = 2131821223;

        /** Private constructor */
        private string()
        {
        }
    }
}
