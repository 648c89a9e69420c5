package com.renriren.more;

public final class R {
    private R() {}
    public static final class id {
        private id() {}
        public static int recycler_view = 2131297240;
        public static int more_exit_button = 2131297025;
        public static int btnClose = 2131296418;
        public static int image_view = 2131296818;
        public static int image_list = 2131296817;
        public static int share_button = 2131297349;
        public static int download_button = 2131296646;
        public static int error_message = 2131296689;
        public static int progress_bar = 2131297214;
        public static int view_pager = 2131297789;
        public static int position_indicator = 2131297192;
        public static int logo1 = 2131296936;
        public static int logo2 = 2131296937;
        public static int game_title = 2131296766;
        public static int game_description = 2131296764;
        public static int like_count = 2131296914;
        public static int btn_close = 2131296475;
        public static int btn_more = 2131296478;
        public static int btn_timeline = 2131296481;
        public static int btn_wechat = 2131296482;
        public static int scrollView = 2131297294;
        public static int tvTitle = 2131297695;
        public static int tvSubTitle = 2131297693;
        public static int heat_icon = 2131296787;
        public static int tvPlay = 2131297674;
        public static int cardContainer = 2131296498;
        public static int gradient = 2131296776;
        public static int tvDesc = 2131297642;
        public static int middle_text = 2131297015;
        public static int glowRoot = 2131296770;
        public static int ivHero = 2131296861;
        public static int gameBox1 = 2131296759;
        public static int ivGame1 = 2131296858;
        public static int tvGame1 = 2131297653;
        public static int gameBox2 = 2131296760;
        public static int ivGame2 = 2131296859;
        public static int tvGame2 = 2131297654;
        public static int gameBox3 = 2131296761;
        public static int ivGame3 = 2131296860;
        public static int tvGame3 = 2131297655;
    }

    public static final class string {
        private string() {}
        public static int more_bubble_title = 2131820830;
        public static int more_bubble_description = 2131820829;
    }

    public static final class layout {
        private layout() {}
        public static int activity_more = 2131492902;
        public static int item_more_promo_card = 2131493043;
        public static int activity_image_slider = 2131492899;
        public static int item_image_slider = 2131493041;
        public static int more_recommend_activity = 2131493089;
        public static int item_recommend_card = 2131493046;
        public static int bottom_sheet_share = 2131492921;
    }

    public static final class drawable {
        private drawable() {}
        public static int more_bubble_icon = 2131231664;
        public static int more_tangram_icon = 2131231669;
        public static int more_plumber_icon = 2131231668;
        public static int more_math = 2131231667;
        public static int icon_share_weixin = 2131231456;
        public static int button_share = 2131231107;
        public static int icon_share_collect = 2131231454;
        public static int icon_share_pyq = 2131231455;
        public static int button_download = 2131231106;
        public static int heart_gradient = 2131231401;
        public static int btn_msg_no = 2131231080;
        public static int ic_heat = 2131231430;
        public static int ic_exit_x = 2131231428;
        public static int circle_background = 2131231148;
        public static int indicator_background = 2131231473;
        public static int bg_more_page = 2131230947;
        public static int bg_more_mini_shell = 2131230946;
        public static int bg_more_card_glow = 2131230943;
        public static int bg_more_card_inner = 2131230944;
        public static int zx_sports = 2131232206;
        public static int zx_bubble = 2131232198;
        public static int zx_plumber = 2131232204;
        public static int zx_words = 2131232209;
        public static int zx_car = 2131232199;
        public static int zx_galaxy = 2131232200;
        public static int zx_slice = 2131232205;
        public static int zx_tangram = 2131232208;
        public static int zx_mouse = 2131232203;
        public static int zx_zentalor = 2131232207;
        public static int zx_kidspaint = 2131232201;
        public static int zx_math = 2131232202;
        public static int zx_box = 2131232197;
        public static int bg_more_play_btn = 2131230948;
        public static int bg_more_close = 2131230945;
    }

    public static final class color {
        private color() {}
        public static int share_button_default_color = 2131100523;
        public static int download_button_default_color = 2131099767;
    }
}
