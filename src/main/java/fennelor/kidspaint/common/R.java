package fennelor.kidspaint.common;

public final class R {
	private R() {
	}

	public static final class anim {
		private anim() {
		}

		public static int alpha_close = 2130837516;

		public static int alpha_open = 2130837517;

		public static int menu_close = 2130837596;

		public static int menu_from_top = 2130837597;

		public static int menu_open = 2130837598;

		public static int menu_to_top = 2130837599;

		public static int play = 2130837611;

	}

	public static final class array {
		private array() {
		}

		public static int gplus_colors = 2130903044;

	}

	public static final class color {
		private color() {
		}

		public static int accent_material_dark = 2131099673;

		public static int accent_material_light = 2131099674;

		public static int alpha_black_10 = 2131099675;

		public static int alpha_black_20 = 2131099676;

		public static int alpha_black_30 = 2131099677;

		public static int alpha_black_60 = 2131099678;

		public static int alpha_black_80 = 2131099679;

		public static int background_floating_material_dark = 2131099682;

		public static int background_floating_material_light = 2131099683;

		public static int background_material_dark = 2131099684;

		public static int background_material_light = 2131099685;

		public static int base_color_blue = 2131099686;

		public static int black = 2131099687;

		public static int black_translucent = 2131099688;

		public static int blue = 2131099689;

		public static int bright_foreground_disabled_material_dark = 2131099691;

		public static int bright_foreground_disabled_material_light = 2131099692;

		public static int bright_foreground_inverse_material_dark = 2131099693;

		public static int bright_foreground_inverse_material_light = 2131099694;

		public static int bright_foreground_material_dark = 2131099695;

		public static int bright_foreground_material_light = 2131099696;

		public static int brown = 2131099697;

		public static int button_material_dark = 2131099698;

		public static int button_material_light = 2131099699;

		public static int colorAccent = 2131099707;

		public static int colorBackground = 2131099708;

		public static int colorEnd = 2131099709;

		public static int colorPrimary = 2131099710;

		public static int colorPrimaryDark = 2131099711;

		public static int colorStart = 2131099712;

		public static int cyan = 2131099714;

		public static int default_light_gray = 2131099715;

		public static int dim_foreground_disabled_material_dark = 2131099763;

		public static int dim_foreground_disabled_material_light = 2131099764;

		public static int dim_foreground_material_dark = 2131099765;

		public static int dim_foreground_material_light = 2131099766;

		public static int filter_color_blue = 2131099771;

		public static int filter_color_blue_dark_dark = 2131099772;

		public static int filter_color_brown_light = 2131099773;

		public static int filter_color_green_dark = 2131099774;

		public static int filter_color_grey_light = 2131099775;

		public static int filter_color_pink = 2131099776;

		public static int font_default_color = 2131099777;

		public static int font_green = 2131099778;

		public static int font_pressed_color = 2131099779;

		public static int foreground_material_dark = 2131099780;

		public static int foreground_material_light = 2131099781;

		public static int gold = 2131099782;

		public static int gplus_color_1 = 2131099783;

		public static int gplus_color_2 = 2131099784;

		public static int gplus_color_3 = 2131099785;

		public static int gplus_color_4 = 2131099786;

		public static int green = 2131099787;

		public static int grey = 2131099788;

		public static int highlighted_text_material_dark = 2131099789;

		public static int highlighted_text_material_light = 2131099790;

		public static int main_pink = 2131100237;

		public static int material_blue_grey_800 = 2131100238;

		public static int material_blue_grey_900 = 2131100239;

		public static int material_blue_grey_950 = 2131100240;

		public static int material_deep_teal_200 = 2131100242;

		public static int material_deep_teal_500 = 2131100243;

		public static int material_grey_100 = 2131100318;

		public static int material_grey_300 = 2131100319;

		public static int material_grey_50 = 2131100320;

		public static int material_grey_600 = 2131100321;

		public static int material_grey_800 = 2131100322;

		public static int material_grey_850 = 2131100323;

		public static int material_grey_900 = 2131100324;

		public static int menu_default_background = 2131100420;

		public static int notification_action_color_filter = 2131100477;

		public static int notification_icon_bg_color = 2131100478;

		public static int orange = 2131100480;

		public static int pink = 2131100494;

		public static int play_color_blue = 2131100495;

		public static int play_color_green = 2131100496;

		public static int play_color_orange = 2131100497;

		public static int play_color_pink = 2131100498;

		public static int play_color_yellow = 2131100499;

		public static int play_dialog_background = 2131100500;

		public static int play_dialog_circle_shadow = 2131100501;

		public static int play_dialog_circle_text = 2131100502;

		public static int primary_dark_material_dark = 2131100503;

		public static int primary_dark_material_light = 2131100504;

		public static int primary_material_dark = 2131100505;

		public static int primary_material_light = 2131100506;

		public static int primary_text_default_material_dark = 2131100507;

		public static int primary_text_default_material_light = 2131100508;

		public static int primary_text_disabled_material_dark = 2131100509;

		public static int primary_text_disabled_material_light = 2131100510;

		public static int purple = 2131100511;

		public static int red = 2131100515;

		public static int ripple_material_dark = 2131100516;

		public static int ripple_material_light = 2131100517;

		public static int secondary_text_default_material_dark = 2131100518;

		public static int secondary_text_default_material_light = 2131100519;

		public static int secondary_text_disabled_material_dark = 2131100520;

		public static int secondary_text_disabled_material_light = 2131100521;

		public static int switch_thumb_disabled_material_dark = 2131100524;

		public static int switch_thumb_disabled_material_light = 2131100525;

		public static int switch_thumb_normal_material_dark = 2131100528;

		public static int switch_thumb_normal_material_light = 2131100529;

		public static int text_gray = 2131100530;

		public static int tooltip_background_dark = 2131100531;

		public static int tooltip_background_light = 2131100532;

		public static int transparent = 2131100533;

		public static int white = 2131100536;

		public static int yellow = 2131100537;

	}

	public static final class drawable {
		private drawable() {
		}

		public static int bt_dialog_close = 2131231067;

		public static int btn_background = 2131231068;

		public static int btn_bar = 2131231073;

		public static int button_bar_frame1 = 2131231105;

		public static int demo_bianping_yingmao = 2131231223;

		public static int demo_chalk = 2131231224;

		public static int demo_charcoal = 2131231225;

		public static int demo_colored_wax = 2131231226;

		public static int demo_dry_oil = 2131231227;

		public static int demo_flat_wet_water = 2131231228;

		public static int demo_labi = 2131231229;

		public static int demo_oil_wax = 2131231230;

		public static int demo_star_spray = 2131231231;

		public static int demo_tansu_2 = 2131231232;

		public static int demo_yuanxing_yingmao = 2131231233;

		public static int demo_yuanxing_yingmao_smooth = 2131231234;

		public static int drag_1 = 2131231252;

		public static int drag_2 = 2131231253;

		public static int drag_3 = 2131231254;

		public static int drag_4 = 2131231255;

		public static int drag_5 = 2131231256;

		public static int drag_6 = 2131231257;

		public static int ic_main_click = 2131231435;

	}

	public static final class id {
		private id() {
		}

		public static int message = 2131297009;

		public static int permission_confirm = 2131297172;

	}

	public static final class layout {
		private layout() {
		}

		public static int custom_permission_storage = 2131492964;

	}

	public static final class raw {
		private raw() {
		}

		public static int brush_bianping_yingmao = 2131755010;

		public static int brush_chalk = 2131755011;

		public static int brush_charcoal = 2131755012;

		public static int brush_colored_wax = 2131755013;

		public static int brush_dry_oil = 2131755015;

		public static int brush_flat_wet_water = 2131755016;

		public static int brush_labi = 2131755017;

		public static int brush_oil_wax = 2131755018;

		public static int brush_star_spray = 2131755021;

		public static int brush_tansu_2 = 2131755022;

		public static int brush_yuanxing_yingmao = 2131755023;

		public static int brush_yuanxing_yingmao_smooth = 2131755024;

		public static int click = 2131755032;

		public static int cross_star_2_brush_mask = 2131755047;

		public static int cross_star_2_glow_mask = 2131755048;

		public static int cross_star_3_brush_mask = 2131755049;

		public static int cross_star_3_glow_mask = 2131755050;

		public static int firework_1 = 2131755071;

		public static int firework_10 = 2131755072;

		public static int firework_11 = 2131755073;

		public static int firework_12 = 2131755074;

		public static int firework_13 = 2131755075;

		public static int firework_14 = 2131755076;

		public static int firework_2 = 2131755077;

		public static int firework_3 = 2131755078;

		public static int firework_4 = 2131755079;

		public static int firework_5 = 2131755080;

		public static int firework_6 = 2131755081;

		public static int firework_7 = 2131755082;

		public static int firework_8 = 2131755083;

		public static int firework_9 = 2131755084;

		public static int movie_ad_ok = 2131755130;

		public static int scatter_star_2_brush_mask = 2131755148;

		public static int scatter_star_2_glow_mask = 2131755149;

		public static int shoot_photo = 2131755150;

		public static int soap_bubble_2_brush_mask = 2131755151;

		public static int soap_bubble_2_glow_mask = 2131755152;

		public static int soap_bubble_circle_brush_mask = 2131755153;

		public static int soap_bubble_circle_glow_mask = 2131755154;

		public static int star_1_brush_mask = 2131755155;

		public static int star_1_glow_mask = 2131755156;

		public static int tile_pattern = 2131755196;

		public static int yingguangbi_7 = 2131755202;

	}

	public static final class string {
		private string() {
		}

		public static int permission_camera_explain = 2131820921;

		public static int permission_common_explain = 2131820922;

		public static int permission_setting_button = 2131820925;

		public static int permission_storage = 2131820926;

	}

	public static final class style {
		private style() {
		}

		public static int AppBaseDialogTheme = 2131886093;

		public static int CustomDialog = 2131886382;

		public static int CustomDialogTitle = 2131886383;

	}
}
