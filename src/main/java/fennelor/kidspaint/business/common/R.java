package fennelor.kidspaint.business.common;

public final class R {
    private R() {}

    public static final class layout {
        public static int ad_exit_dialog = 2131492919;
        public static int ad_item = 2131492920;

        private layout() {}
    }

    public static final class id {
        public static int closeAd = 2131296540;
        public static int container = 2131296560;
        public static int exit_cancel = 2131296708;
        public static int exit_yes = 2131296710;
        public static int fullContainer = 2131296752;
        public static int main_layout = 2131296960;
        public static int mainLayout = 2131296953;
        public static int mtitle = 2131297048;

        private id() {}
    }

    public static final class drawable {
        public static int ad_bg_01 = 2131230841;
        public static int ad_btn_msg_no = 2131230842;
        public static int ad_btn_msg_no_pressed = 2131230843;
        public static int ad_btn_msg_si = 2131230844;
        public static int ad_btn_msg_si_pressed = 2131230845;
        public static int ad_exit_icon = 2131230846;
        public static int ad_msg_cancel = 2131230847;
        public static int ad_msg_confirm = 2131230848;
        public static int ad_repeat_bg = 2131230849;
        public static int ad_repeat_round_bg = 2131230850;

        private drawable() {}
    }

    public static final class dimen {
        public static int ad_exit_bottom_margin_bottom = 2131165265;
        public static int ad_exit_button_icon_size = 2131165266;
        public static int ad_exit_button_padding_top_bottom = 2131165267;
        public static int ad_exit_button_text_margin_top = 2131165268;
        public static int ad_exit_button_text_size = 2131165269;
        public static int ad_exit_close_margin_bottom = 2131165270;
        public static int ad_exit_close_margin_end = 2131165271;
        public static int ad_exit_close_size = 2131165272;
        public static int ad_exit_container_margin_bottom = 2131165273;
        public static int ad_exit_container_margin_top = 2131165274;
        public static int ad_exit_container_padding_left_right = 2131165275;
        public static int ad_exit_dialog_margin = 2131165276;
        public static int ad_exit_dialog_max_width = 2131165277;
        public static int ad_exit_dialog_padding_bottom = 2131165278;
        public static int ad_exit_dialog_padding_start_end = 2131165279;
        public static int ad_exit_dialog_padding_top = 2131165280;
        public static int ad_exit_title_padding_bottom = 2131165281;
        public static int ad_exit_title_padding_top = 2131165282;
        public static int ad_exit_title_text_size = 2131165283;

        private dimen() {}
    }

    public static final class style {
        public static int AdCustomDialog = 2131886080;

        private style() {}
    }
}
