package com.zentalor.math;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int math_blue = 2131100402;
        public static int math_green = 2131100403;
        public static int math_red = 2131100404;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int math_activity_horizontal_margin = 2131165965;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int math_btn_msg_no = 2131231613;
        public static int math_btn_msg_no_pressed = 2131231614;
        public static int math_connect = 2131231615;
        public static int math_ic_hand = 2131231616;
        public static int math_icon = 2131231617;
        public static int math_msg_cancel = 2131231618;
        public static int math_puzzle2 = 2131231619;
        public static int math_pyramid = 2131231620;
        public static int math_rectangle_white_selected_green_small = 2131231621;
        public static int math_rectangle_white_selected_red_small = 2131231622;
        public static int math_rectangle_white_selected_small = 2131231623;
        public static int math_rectangle_white_small = 2131231624;
        public static int math_segment_8 = 2131231625;
    }

    public static final class id {
        private id() {
        }

        public static int activity_connect = 2131296338;
        public static int connect_help_button = 2131296558;
        public static int exitImg = 2131296705;
        public static int mathImg = 2131296989;
        public static int secondLayout = 2131297315;
        public static int topLayout = 2131297544;
    }

    public static final class layout {
        private layout() {
        }

        public static int math_activity_connect = 2131493085;
    }

    public static final class raw {
        private raw() {
        }

        public static int maht_slide_back = 2131755117;
        public static int math_answer_false = 2131755118;
        public static int math_answer_true = 2131755119;
        public static int math_blocks_merge = 2131755120;
        public static int math_slide_back = 2131755121;
        public static int math_tap_hint = 2131755122;
        public static int math_tap_route_1 = 2131755123;
        public static int math_tap_route_2 = 2131755124;
        public static int math_theme_1 = 2131755125;
    }

    public static final class string {
        private string() {
        }

        public static int math_divide = 2131820802;
        public static int math_go_market_tip = 2131820803;
        public static int math_minus = 2131820804;
        public static int math_multiply = 2131820805;
        public static int math_plus = 2131820806;
        public static int math_title = 2131820807;
    }
}
