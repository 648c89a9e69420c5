package fennelor.kidspaint;

public final class R {
    public static final class id {
        public static int vote_pengyouquan=0x7f09060d;
        public static int vote_weixin=0x7f09060e;
        public static int vpColorCards=0x7f09060f;
        public static int waitingRelease=0x7f090610;
        public static int waitingVerify=0x7f090611;
        public static int wave=0x7f090612;
        public static int webImg=0x7f090613;
        public static int webView=0x7f090614;
        public static int weibo=0x7f090615;
        public static int weixin=0x7f090616;
        public static int weixinLayout=0x7f090617;
        public static int weixinSub=0x7f090618;
        public static int weixinTag=0x7f090619;
        public static int weixinTextWrap=0x7f09061a;
        public static int weixinTitle=0x7f09061b;


        public static int wood=0x7f090620;

        public static int workInfo=0x7f090621;


        public static int wv_oauth=0x7f090626;




        public static int yearTip=0x7f090629;
        public static int zero=0x7f09062a;
        public static int zhaochaLayout=0x7f09062b;
        public static int zhaochashengdanLayout=0x7f09062c;
        public static int zhifubaoImg=0x7f09062d;
        public static int zhifubaoLayout=0x7f09062e;
        public static int zoom_in_out_layout=0x7f09062f;
        public static int zuopinImageView=0x7f090630;
        public static int zuopinLinearLayout=0x7f090631;
        public static int zuopinTextView=0x7f090632;

        private id() {}
    }


    public static final class integer {
        public static int objTotal=0x7f0a0043;

        private integer() {}
    }


    public static final class layout {
        public static int activity_book_reader=0x7f0c001c;
        public static int activity_bookshelf=0x7f0c001d;
        public static int activity_cs_main=0x7f0c001e;
        public static int activity_cs_settings=0x7f0c001f;
        public static int activity_dagu=0x7f0c0020;
        public static int activity_gallery_detail=0x7f0c0021;
        public static int activity_image=0x7f0c0022;



        public static int activity_interdance=0x7f0c0024;
        public static int activity_loading=0x7f0c0025;




        public static int activity_moregame=0x7f0c0027;
        public static int activity_picker_image=0x7f0c0028;
        public static int activity_privacy=0x7f0c0029;
        public static int activity_privacy_enter=0x7f0c002a;
        public static int activity_rankingpage=0x7f0c002b;
        public static int activity_sanddraw=0x7f0c002c;
        public static int activity_shipin_play=0x7f0c002d;
        public static int activity_smallgame=0x7f0c002e;
        public static int activity_splash=0x7f0c002f;
        public static int activity_tel_parent=0x7f0c0030;
        public static int activity_video_book_player=0x7f0c0031;
        public static int activity_video_bookshelf=0x7f0c0032;
        public static int activity_votepage=0x7f0c0033;
        public static int activity_web_page=0x7f0c0034;
        public static int activity_wxpay=0x7f0c0035;
        public static int activity_wxpay_m=0x7f0c0036;
        public static int ccp_pen_bg=0x7f0c003b;
        public static int ccp_txtcolor_item=0x7f0c003c;
        public static int common_activity=0x7f0c003d;
        public static int common_dialog=0x7f0c003e;
        public static int common_item=0x7f0c003f;
        public static int common_item_choose_photo=0x7f0c0040;
        public static int common_item_jianbi=0x7f0c0041;
        public static int common_item_x=0x7f0c0042;
        public static int common_search_item=0x7f0c0043;
        public static int common_search_item_x=0x7f0c0044;
        public static int cpv_color_item_circle=0x7f0c0045;
        public static int cpv_color_item_circle_x=0x7f0c0046;
        public static int cpv_color_item_square=0x7f0c0047;

        public static int cpv_dialog_color_picker=0x7f0c0048;
        public static int cpv_dialog_color_picker_x=0x7f0c0049;
        public static int cpv_dialog_main=0x7f0c004a;
        public static int cpv_dialog_main_x=0x7f0c004b;
        public static int cpv_dialog_presets=0x7f0c004c;
        public static int cpv_dialog_presets_x=0x7f0c004d;
        public static int cpv_preference_circle=0x7f0c004e;
        public static int cpv_preference_circle_large=0x7f0c004f;
        public static int cpv_preference_square=0x7f0c0050;
        public static int cpv_preference_square_large=0x7f0c0051;
        public static int crop__activity_crop=0x7f0c0052;
        public static int crop_image_view=0x7f0c0053;

        public static int custom_dialog_delete=0x7f0c0055;
        public static int custom_dialog_delete_more=0x7f0c0056;
        public static int custom_dialog_delete_x=0x7f0c0057;
        public static int custom_dialog_exit=0x7f0c0058;
        public static int custom_dialog_exit_ad=0x7f0c0059;
        public static int custom_dialog_guize=0x7f0c005a;
        public static int custom_dialog_prize=0x7f0c005b;
        public static int custom_dialog_rate=0x7f0c005c;
        public static int custom_dialog_save=0x7f0c005d;
        public static int custom_dialog_save_x=0x7f0c005e;
        public static int custom_dialog_share=0x7f0c005f;
        public static int custom_dialog_update=0x7f0c0060;
        public static int custom_dialog_vote_share=0x7f0c0061;
        public static int custom_maobi_waiting=0x7f0c0062;
        public static int custom_parent=0x7f0c0063;

        public static int custom_privacy=0x7f0c0065;
        public static int custom_video_play=0x7f0c0066;







        public static int dialog_about_kids_paint_bottom=0x7f0c0076;


        public static int dialog_artwork_preview=0x7f0c0077;
        public static int dialog_bind_phone_password=0x7f0c0078;
        public static int dialog_book_color_cards=0x7f0c0079;
        public static int dialog_book_filter=0x7f0c007a;
        public static int dialog_brush_unlocked_tip=0x7f0c007b;
        public static int dialog_cache_confirm=0x7f0c007c;
        public static int dialog_check_uploadwork=0x7f0c007d;
        public static int dialog_color_paint_guide=0x7f0c007e;
        public static int dialog_delete_history=0x7f0c007f;
        public static int dialog_delete_record_confirm=0x7f0c0080;
        public static int dialog_frame_picker=0x7f0c0081;
        public static int dialog_gallery_delete_confirm=0x7f0c0082;
        public static int dialog_kid_brush_picker=0x7f0c0083;
        public static int dialog_kid_pen_size=0x7f0c0084;
        public static int dialog_parent_auth=0x7f0c0085;
        public static int dialog_parent_delete_account=0x7f0c0086;
        public static int dialog_parent_forget_password=0x7f0c0087;
        public static int dialog_parent_gate_tip=0x7f0c0088;
        public static int dialog_parent_notice=0x7f0c0089;
        public static int dialog_parent_verify=0x7f0c008a;
        public static int dialog_random_vip_books_land=0x7f0c008b;
        public static int dialog_random_vip_books_port=0x7f0c008c;
        public static int dialog_record_guide=0x7f0c008d;
        public static int dialog_record_manage=0x7f0c008e;
        public static int dialog_record_permission=0x7f0c008f;
        public static int dialog_record_start=0x7f0c0090;
        public static int dialog_reward_unlock_video_book=0x7f0c0091;
        public static int dialog_reward_unlocked_video_book=0x7f0c0092;
        public static int dialog_search_work=0x7f0c0093;
        public static int dialog_signature_input=0x7f0c0094;
        public static int dialog_skin_picker=0x7f0c0095;
        public static int dialog_symmetry_pen_size=0x7f0c0096;
        public static int dialog_video_export_progress=0x7f0c0097;
        public static int dialog_vip_unlock=0x7f0c0098;
        public static int download_confirm_dialog=0x7f0c0099;
        public static int draw_activity_x=0x7f0c009a;
        public static int endingstage=0x7f0c009b;
        public static int filter_division_layout=0x7f0c009c;
        public static int filter_item_layout=0x7f0c009d;
        public static int fragment_image_edit_filter=0x7f0c009e;
        public static int fragment_paintcolor_album=0x7f0c009f;
        public static int gallery_image_item=0x7f0c00a1;
        public static int gallery_main_activity=0x7f0c00a2;
        public static int gallery_main_item=0x7f0c00a3;
        public static int gif_dialog=0x7f0c00a4;
        public static int grid_sheet_view=0x7f0c00a5;
        public static int home_activity_backup=0x7f0c00a6;

        public static int home_coin_dialog=0x7f0c00a7;
        public static int home_gallery_item=0x7f0c00a8;
        public static int home_setting_dialog=0x7f0c00a9;













        public static int item_book_in_row=0x7f0c00ac;
        public static int item_book_page=0x7f0c00ad;
        public static int item_book_thumbnail=0x7f0c00ae;
        public static int item_color_card_page=0x7f0c00af;
        public static int item_frame_option=0x7f0c00b0;

        public static int item_kid_brush=0x7f0c00b2;



        public static int item_paintcolor_album=0x7f0c00b5;





        public static int item_shelf_row=0x7f0c00b8;
        public static int item_skin_option=0x7f0c00b9;
        public static int item_video_page=0x7f0c00ba;
        public static int item_vip_plan=0x7f0c00bb;
        public static int jiaocheng_dialog=0x7f0c00bc;
        public static int jiaocheng_search_item=0x7f0c00bd;




        public static int kidspaint_activity=0x7f0c00c4;















        public static int maobi_background_dialog=0x7f0c00cd;
        public static int maobi_bk_item=0x7f0c00ce;
        public static int mem_activity_play=0x7f0c00de;
        public static int mem_dialog_play=0x7f0c00df;
        public static int mem_fragment_play=0x7f0c00e0;
        public static int mouse_activity=0x7f0c00e2;

        public static int nsd_activity=0x7f0c0112;
        public static int nsd_activity_detail_water_fall=0x7f0c0113;
        public static int nsd_activity_main_water_fall=0x7f0c0114;
        public static int nsd_banner_item=0x7f0c0115;
        public static int nsd_choose_activity=0x7f0c0116;
        public static int nsd_choose_layout_bottom=0x7f0c0117;
        public static int nsd_classes_item_rv_water_fall=0x7f0c0118;
        public static int nsd_detail_image_dialog=0x7f0c0119;
        public static int nsd_detail_item_rv_water_fall=0x7f0c011a;
        public static int nsd_draw_activity=0x7f0c011b;
        public static int nsd_draw_layout_bottom=0x7f0c011c;
        public static int nsd_fragment_classes=0x7f0c011d;
        public static int nsd_fragment_my=0x7f0c011e;
        public static int nsd_fragment_recommend=0x7f0c011f;
        public static int nsd_hot_fragment=0x7f0c0120;
        public static int nsd_item_ad=0x7f0c0121;
        public static int nsd_layout_bottom=0x7f0c0122;
        public static int nsd_layout_top=0x7f0c0123;
        public static int nsd_main_item_rv_water_fall=0x7f0c0124;
        public static int nsd_search_list_activity=0x7f0c0125;
        public static int nsd_share_view_layout=0x7f0c0126;
        public static int paint_activity=0x7f0c0127;
        public static int paint_choose_activity=0x7f0c0128;
        public static int paint_choose_adapter_item=0x7f0c0129;
        public static int paint_choose_myfragment=0x7f0c012a;
        public static int paint_color_item=0x7f0c012b;
        public static int paint_color_item_h=0x7f0c012c;
        public static int paint_color_item_x=0x7f0c012d;

        public static int paint_old_activity=0x7f0c012e;
        public static int paint_show_image_activity=0x7f0c012f;
        public static int paint_upload_adapter_item=0x7f0c0130;
        public static int paintcolor_search_item=0x7f0c0131;
        public static int photoshare_activity=0x7f0c0132;
        public static int play_item=0x7f0c0133;
        public static int project_dialog_image=0x7f0c0134;
        public static int project_local_activity=0x7f0c0135;
        public static int recommend_activity=0x7f0c0136;
        public static int recommend_dialog=0x7f0c0137;
        public static int recommend_item=0x7f0c0138;

        public static int sanddraw_background_dialog=0x7f0c0139;
        public static int sanddraw_bk_item=0x7f0c013a;
        public static int sanddraw_style_dialog=0x7f0c013b;
        public static int select_dialog_item_material=0x7f0c013c;
        public static int select_dialog_multichoice_material=0x7f0c013d;
        public static int select_dialog_singlechoice_material=0x7f0c013e;
        public static int settingsbar=0x7f0c013f;
        public static int share_activity=0x7f0c0140;
        public static int sheet_image_grid_item=0x7f0c0141;
        public static int shipin_choose_activity=0x7f0c0142;
        public static int shipin_choose_photo=0x7f0c0143;
        public static int shopping=0x7f0c0144;
        public static int shoppingitem=0x7f0c0145;
        public static int simple_nsd_classes_item_rv_water_fall=0x7f0c0146;

        public static int ssm_activity=0x7f0c014b;
        public static int ssm_classes_dialog=0x7f0c014c;
        public static int sticker_dialog_x=0x7f0c014d;

        public static int melnevel_activity=0x7f0c014e;
        public static int melnevel_background_dialog=0x7f0c014f;
        public static int melnevel_background_dialog_x=0x7f0c0150;
        public static int melnevel_color_pen_item=0x7f0c0151;
        public static int melnevel_color_tupen_item=0x7f0c0152;
        public static int melnevel_pen_dialog=0x7f0c0153;
        public static int melnevel_pen_dialog_x=0x7f0c0154;
        public static int melnevel_pen_item=0x7f0c0155;
        public static int melnevel_pen_item_x=0x7f0c0156;
        public static int melnevel_pen_tu_item=0x7f0c0157;
        public static int support_simple_spinner_dropdown_item=0x7f0c0158;
        public static int symmetry_pen_dialog=0x7f0c0159;
        public static int symmetry_pen_item=0x7f0c015a;

        public static int unlock=0x7f0c015d;
        public static int upload_activity=0x7f0c015e;
        public static int uploadworks_item=0x7f0c015f;
        public static int video_type_item=0x7f0c0160;
        public static int videostudy_bean_item=0x7f0c0161;

        public static int view_filter_dim_group=0x7f0c0162;
        public static int vip_layout=0x7f0c0163;
        public static int vipintro=0x7f0c0164;
        public static int work_main_item=0x7f0c0165;
        public static int xpaint_activity=0x7f0c0166;

        private layout() {}
    }


    public static final class raw {
        public static int beep=0x7f100000;
        public static int beep_n=0x7f100001;
        public static int brush_crayon=0x7f100006;
        public static int brush_rainbow=0x7f10000b;
        public static int brush_round=0x7f10000c;
        public static int button_menu=0x7f100011;
        public static int button_next=0x7f100012;
        public static int character_sticker_find=0x7f100013;
        public static int character_sticker_find_fail=0x7f100014;
        public static int character_sticker_find_success=0x7f100015;
        public static int character_sticker_match=0x7f100016;
        public static int circle=0x7f100017;
        public static int click=0x7f100018;
        public static int color_black=0x7f100019;
        public static int color_blue=0x7f10001a;
        public static int color_brown=0x7f10001b;
        public static int color_cyan=0x7f10001c;
        public static int color_gray=0x7f10001d;
        public static int color_green=0x7f10001e;
        public static int color_orange=0x7f10001f;
        public static int color_pink=0x7f100020;
        public static int color_purple=0x7f100021;
        public static int color_random=0x7f100022;
        public static int color_red=0x7f100023;
        public static int color_white=0x7f100024;
        public static int color_yellow=0x7f100025;
        public static int common_bg=0x7f100026;
        public static int cs_capture=0x7f10002b;
        public static int cs_capture2=0x7f10002c;
        public static int cs_check=0x7f10002d;
        public static int cs_check2=0x7f10002e;
        public static int cs_click=0x7f10002f;
        public static int cs_draw=0x7f100030;
        public static int cs_illegal=0x7f100031;
        public static int cs_loss=0x7f100032;
        public static int cs_move=0x7f100033;
        public static int cs_move2=0x7f100034;
        public static int cs_win=0x7f100035;
        public static int dance_finish=0x7f100036;
        public static int dance_vip_intro=0x7f100037;
        public static int delete=0x7f100038;
        public static int dif_counter=0x7f100039;
        public static int draw_capture=0x7f10003a;
        public static int draw_select_1=0x7f10003b;
        public static int draw_select_2=0x7f10003c;
        public static int draw_select_3=0x7f10003d;
        public static int draw_voc_success=0x7f10003e;
        public static int free_hints=0x7f10004d;
        public static int game_over=0x7f10004e;
        public static int game_win=0x7f10004f;
        public static int gestures_tip=0x7f100050;
        public static int hidden_hint=0x7f100051;
        public static int hint=0x7f100052;
        public static int letter_a=0x7f100053;
        public static int letter_b=0x7f100054;
        public static int letter_c=0x7f100055;
        public static int letter_d=0x7f100056;
        public static int letter_e=0x7f100057;
        public static int letter_f=0x7f100058;
        public static int letter_g=0x7f100059;
        public static int letter_h=0x7f10005a;
        public static int letter_i=0x7f10005b;
        public static int letter_j=0x7f10005c;
        public static int letter_k=0x7f10005d;
        public static int letter_l=0x7f10005e;
        public static int letter_m=0x7f10005f;
        public static int letter_n=0x7f100060;
        public static int letter_o=0x7f100061;
        public static int letter_p=0x7f100062;
        public static int letter_q=0x7f100063;
        public static int letter_r=0x7f100064;
        public static int letter_s=0x7f100065;
        public static int letter_t=0x7f100066;
        public static int letter_u=0x7f100067;
        public static int letter_v=0x7f100068;
        public static int letter_w=0x7f100069;
        public static int letter_x=0x7f10006a;
        public static int letter_y=0x7f10006b;
        public static int letter_z=0x7f10006c;
        public static int mem_game_over=0x7f100076;
        public static int mem_game_win=0x7f100077;
        public static int mem_right_answer=0x7f100078;
        public static int mem_wrong_answer=0x7f100079;
        public static int particles=0x7f10007b;
        public static int plus_one=0x7f10007c;
        public static int practise_connect_word=0x7f10007d;
        public static int practise_english_answer_false=0x7f10007e;
        public static int practise_english_answer_true=0x7f10007f;
        public static int practise_english_match=0x7f100080;
        public static int practise_english_tap_hint=0x7f100081;
        public static int practise_find_gesture=0x7f100082;
        public static int practise_finish=0x7f100083;
        public static int practise_listen_find_word=0x7f100084;
        public static int practise_step_fail=0x7f100085;
        public static int practise_step_success=0x7f100086;
        public static int practise_success=0x7f100087;
        public static int puzzle_intro=0x7f100088;
        public static int puzzle_match=0x7f100089;
        public static int puzzle_success=0x7f10008a;
        public static int right_answer=0x7f10008b;
        public static int stroke_dian=0x7f100095;
        public static int stroke_heng=0x7f100096;
        public static int stroke_heng_gou=0x7f100097;
        public static int stroke_heng_pie=0x7f100098;
        public static int stroke_heng_pie_wan_gou=0x7f100099;
        public static int stroke_heng_xie_gou=0x7f10009a;
        public static int stroke_heng_zhe=0x7f10009b;
        public static int stroke_heng_zhe_gou=0x7f10009c;
        public static int stroke_heng_zhe_ti=0x7f10009d;
        public static int stroke_heng_zhe_wan=0x7f10009e;
        public static int stroke_heng_zhe_wan_gou=0x7f10009f;
        public static int stroke_heng_zhe_xie_gou=0x7f1000a0;
        public static int stroke_heng_zhe_zhe=0x7f1000a1;
        public static int stroke_heng_zhe_zhe_pie=0x7f1000a2;
        public static int stroke_heng_zhe_zhe_zhe=0x7f1000a3;
        public static int stroke_heng_zhe_zhe_zhe_gou=0x7f1000a4;
        public static int stroke_na=0x7f1000a5;
        public static int stroke_pie=0x7f1000a6;
        public static int stroke_pie_dian=0x7f1000a7;
        public static int stroke_pie_zhe=0x7f1000a8;
        public static int stroke_quan=0x7f1000a9;
        public static int stroke_shu=0x7f1000aa;
        public static int stroke_shu_gou=0x7f1000ab;
        public static int stroke_shu_ti=0x7f1000ac;
        public static int stroke_shu_wan=0x7f1000ad;
        public static int stroke_shu_wan_gou=0x7f1000ae;
        public static int stroke_shu_zhe=0x7f1000af;
        public static int stroke_shu_zhe_pie=0x7f1000b0;
        public static int stroke_shu_zhe_wan=0x7f1000b1;
        public static int stroke_shu_zhe_zhe=0x7f1000b2;
        public static int stroke_shu_zhe_zhe_gou=0x7f1000b3;
        public static int stroke_ti=0x7f1000b4;
        public static int stroke_wan_gou=0x7f1000b5;
        public static int stroke_wo_gou=0x7f1000b6;
        public static int stroke_xie_gou=0x7f1000b7;
        public static int study_chinese=0x7f1000b8;
        public static int study_drawing=0x7f1000b9;
        public static int study_english=0x7f1000ba;

        public static int tool_undo=0x7f1000bd;

        public static int unlock_success=0x7f1000be;
        public static int wave=0x7f1000bf;
        public static int winnercup=0x7f1000c0;
        public static int wrong_answer=0x7f1000c1;

        private raw() {}
    }

}
