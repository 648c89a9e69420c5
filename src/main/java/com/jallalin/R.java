package com.jallalin;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ccp_lessrounded_border_white = 0x7f0801a1;
        public static int ccp_pen_bottom = 0x7f0801a2;
        public static int ccp_pen_top = 0x7f0801a3;
        public static int ccp_rounded_border_white = 0x7f0801a4;
        public static int image_view_border = 0x7f0802e4;
        public static int kidslogo = 0x7f080321;
    }

    public static final class raw {
        private raw() {
        }

        public static int tap = 0x7f1000bb;
    }
}
