package com.bralator;

public final class R {

	/**
	 * Each field is the integer ID of one drawable resource. Android packs such an ID as three parts:
	 * the top byte is the package (0x7f here), the next byte is the resource type (0x02 for every
	 * field in this class), and the low 16 bits are the entry index within that type. For example,
	 * 0x7f0200ae splits into package 0x7f, type 0x02 and entry 0x00ae, which is 174. These numbers are
	 * looked up against the resource table packed into the app, so a value changed here alone points
	 * at a different image or at nothing, and the lookup fails at run time. Because every field is a
	 * static final int with a constant initializer, Java copies the number into each class that reads
	 * it when that class is compiled. A class compiled against an older set of values keeps using the
	 * older numbers until it is compiled again.
	 */
	public static final class drawable {
		/**
		 * Entry indexes in this class start at 0x0000 and run without gaps to 0x014f, so there are 336
		 * IDs, one per field, and no two fields share a value. Most of them rise by one in the
		 * alphabetical order of the names. A few do not follow that order, as noted below.
		 */
		public static final int ab_background_textured_actionbar = 0x7f020000;
		public static final int ab_bottom_solid_actionbar = 0x7f020001;
		public static final int ab_solid_actionbar = 0x7f020002;
		public static final int ab_stacked_solid_actionbar = 0x7f020003;
		public static final int ab_texture_tile_actionbar = 0x7f020004;
		public static final int ab_transparent_actionbar = 0x7f020005;
		public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020006;
		public static final int abc_action_bar_item_background_material = 0x7f020007;
		public static final int abc_btn_borderless_material = 0x7f020008;
		public static final int abc_btn_check_material = 0x7f020009;
		public static final int abc_btn_check_to_on_mtrl_000 = 0x7f02000a;
		public static final int abc_btn_check_to_on_mtrl_015 = 0x7f02000b;
		public static final int abc_btn_colored_material = 0x7f02000c;
		public static final int abc_btn_default_mtrl_shape = 0x7f02000d;
		public static final int abc_btn_radio_material = 0x7f02000e;
		public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f02000f;
		public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020010;
		public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f020011;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f020012;
		public static final int abc_cab_background_internal_bg = 0x7f020013;
		public static final int abc_cab_background_top_material = 0x7f020014;
		public static final int abc_cab_background_top_mtrl_alpha = 0x7f020015;
		public static final int abc_control_background_material = 0x7f020016;
		public static final int abc_dialog_material_background = 0x7f020017;
		public static final int abc_edit_text_material = 0x7f020018;
		public static final int abc_ic_ab_back_material = 0x7f020019;
		public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f02001a;
		public static final int abc_ic_clear_material = 0x7f02001b;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f02001c;
		public static final int abc_ic_go_search_api_material = 0x7f02001d;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f02001e;
		public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02001f;
		public static final int abc_ic_menu_overflow_material = 0x7f020020;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f020021;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f020022;
		public static final int abc_ic_menu_share_mtrl_alpha = 0x7f020023;
		public static final int abc_ic_search_api_material = 0x7f020024;
		public static final int abc_ic_star_black_16dp = 0x7f020025;
		public static final int abc_ic_star_black_36dp = 0x7f020026;
		public static final int abc_ic_star_black_48dp = 0x7f020027;
		public static final int abc_ic_star_half_black_16dp = 0x7f020028;
		public static final int abc_ic_star_half_black_36dp = 0x7f020029;
		public static final int abc_ic_star_half_black_48dp = 0x7f02002a;
		public static final int abc_ic_voice_search_api_material = 0x7f02002b;
		public static final int abc_item_background_holo_dark = 0x7f02002c;
		public static final int abc_item_background_holo_light = 0x7f02002d;
		public static final int abc_list_divider_mtrl_alpha = 0x7f02002e;
		public static final int abc_list_focused_holo = 0x7f02002f;
		public static final int abc_list_longpressed_holo = 0x7f020030;
		public static final int abc_list_pressed_holo_dark = 0x7f020031;
		public static final int abc_list_pressed_holo_light = 0x7f020032;
		public static final int abc_list_selector_background_transition_holo_dark = 0x7f020033;
		public static final int abc_list_selector_background_transition_holo_light = 0x7f020034;
		public static final int abc_list_selector_disabled_holo_dark = 0x7f020035;
		public static final int abc_list_selector_disabled_holo_light = 0x7f020036;
		public static final int abc_list_selector_holo_dark = 0x7f020037;
		public static final int abc_list_selector_holo_light = 0x7f020038;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020039;
		public static final int abc_popup_background_mtrl_mult = 0x7f02003a;
		public static final int abc_ratingbar_indicator_material = 0x7f02003b;
		public static final int abc_ratingbar_material = 0x7f02003c;
		public static final int abc_ratingbar_small_material = 0x7f02003d;
		public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f02003e;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f02003f;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f020040;
		public static final int abc_scrubber_primary_mtrl_alpha = 0x7f020041;
		public static final int abc_scrubber_track_mtrl_alpha = 0x7f020042;
		public static final int abc_seekbar_thumb_material = 0x7f020043;
		public static final int abc_seekbar_tick_mark_material = 0x7f020044;
		public static final int abc_seekbar_track_material = 0x7f020045;
		public static final int abc_spinner_mtrl_am_alpha = 0x7f020046;
		public static final int abc_spinner_textfield_background_material = 0x7f020047;
		public static final int abc_switch_thumb_material = 0x7f020048;
		public static final int abc_switch_track_mtrl_alpha = 0x7f020049;
		public static final int abc_tab_indicator_material = 0x7f02004a;
		public static final int abc_tab_indicator_mtrl_alpha = 0x7f02004b;
		public static final int abc_text_cursor_material = 0x7f02004c;
		public static final int abc_text_select_handle_left_mtrl_dark = 0x7f02004d;
		public static final int abc_text_select_handle_left_mtrl_light = 0x7f02004e;
		public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f02004f;
		public static final int abc_text_select_handle_middle_mtrl_light = 0x7f020050;
		public static final int abc_text_select_handle_right_mtrl_dark = 0x7f020051;
		public static final int abc_text_select_handle_right_mtrl_light = 0x7f020052;
		public static final int abc_textfield_activated_mtrl_alpha = 0x7f020053;
		public static final int abc_textfield_default_mtrl_alpha = 0x7f020054;
		public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020055;
		public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020056;
		public static final int abc_textfield_search_material = 0x7f020057;
		public static final int abc_vector_test = 0x7f020058;
		public static final int avd_hide_password = 0x7f020059;
		/**
		 * The three numbered hide_password entries do not sit next to avd_hide_password (entry
		 * 0x0059). They take entries 0x014a to 0x014c, past the last alphabetical entry at 0x0147.
		 * Code must not compute one of these IDs by adding an offset to a neighbouring field. Refer to
		 * each one by its own name.
		 */
		public static final int avd_hide_password_1 = 0x7f02014a;
		public static final int avd_hide_password_2 = 0x7f02014b;
		public static final int avd_hide_password_3 = 0x7f02014c;
		/**
		 * Same layout as the hide_password group. avd_show_password is entry 0x005a, while its
		 * numbered entries _1 to _3 are 0x014d to 0x014f, the three highest indexes in this class.
		 */
		public static final int avd_show_password = 0x7f02005a;
		public static final int avd_show_password_1 = 0x7f02014d;
		public static final int avd_show_password_2 = 0x7f02014e;
		public static final int avd_show_password_3 = 0x7f02014f;
		public static final int bg_flash_1 = 0x7f02005b;
		public static final int bg_flash_2 = 0x7f02005c;
		public static final int bg_flash_3 = 0x7f02005d;
		public static final int bg_flash_4 = 0x7f02005e;
		public static final int bg_flash_5 = 0x7f02005f;
		public static final int bg_flash_6 = 0x7f020060;
		public static final int bg_list_item_header = 0x7f020061;
		public static final int bg_message = 0x7f020062;
		public static final int bg_message_full = 0x7f020063;
		public static final int bg_message_rect = 0x7f020064;
		public static final int bmob_update_btn_check_off_focused_holo_light = 0x7f020065;
		public static final int bmob_update_btn_check_off_holo_light = 0x7f020066;
		public static final int bmob_update_btn_check_off_pressed_holo_light = 0x7f020067;
		public static final int bmob_update_btn_check_on_focused_holo_light = 0x7f020068;
		public static final int bmob_update_btn_check_on_holo_light = 0x7f020069;
		public static final int bmob_update_btn_check_on_pressed_holo_light = 0x7f02006a;
		public static final int bmob_update_button_cancel_bg_focused = 0x7f02006b;
		public static final int bmob_update_button_cancel_bg_normal = 0x7f02006c;
		public static final int bmob_update_button_cancel_bg_selector = 0x7f02006d;
		public static final int bmob_update_button_cancel_bg_tap = 0x7f02006e;
		public static final int bmob_update_button_check_selector = 0x7f02006f;
		public static final int bmob_update_button_close_bg_selector = 0x7f020070;
		public static final int bmob_update_button_ok_bg_focused = 0x7f020071;
		public static final int bmob_update_button_ok_bg_normal = 0x7f020072;
		public static final int bmob_update_button_ok_bg_selector = 0x7f020073;
		public static final int bmob_update_button_ok_bg_tap = 0x7f020074;
		public static final int bmob_update_close_bg_normal = 0x7f020075;
		public static final int bmob_update_close_bg_tap = 0x7f020076;
		public static final int bmob_update_dialog_bg = 0x7f020077;
		public static final int bmob_update_wifi_disable = 0x7f020078;
		public static final int btn = 0x7f020079;
		public static final int btn_a = 0x7f02007a;
		public static final int btn_b = 0x7f02007b;
		public static final int btn_blue = 0x7f02007c;
		public static final int btn_cab_done_actionbar = 0x7f02007d;
		public static final int btn_cab_done_default_actionbar = 0x7f02007e;
		public static final int btn_cab_done_focused_actionbar = 0x7f02007f;
		public static final int btn_cab_done_pressed_actionbar = 0x7f020080;
		public static final int btn_com = 0x7f020081;
		public static final int btn_gold = 0x7f020082;
		public static final int btn_green = 0x7f020083;
		public static final int cab_background_bottom_actionbar = 0x7f020084;
		public static final int cab_background_top_actionbar = 0x7f020085;
		/**
		 * Names are used exactly as they stand. cet, cet_green and cet_s are three distinct IDs
		 * (0x0086, 0x0087 and 0x0088). Whatever looks up a drawable by name must use the exact
		 * spelling.
		 */
		public static final int cet = 0x7f020086;
		public static final int cet_green = 0x7f020087;
		public static final int cet_s = 0x7f020088;
		public static final int chronometer_color_bg = 0x7f020089;
		public static final int chronometer_color_point = 0x7f02008a;
		public static final int circular_progress_background = 0x7f02008b;
		public static final int design_bottom_navigation_item_background = 0x7f02008c;
		public static final int design_fab_background = 0x7f02008d;
		public static final int design_ic_visibility = 0x7f02008e;
		public static final int design_ic_visibility_off = 0x7f02008f;
		public static final int design_password_eye = 0x7f020090;
		public static final int design_snackbar_background = 0x7f020091;
		public static final int fast_scroller_bubble = 0x7f020092;
		public static final int fast_scroller_handle = 0x7f020093;
		public static final int floating_acition_button_shadow = 0x7f020094;
		public static final int floating_action_button_rect = 0x7f020095;
		public static final int floating_menu_button_action = 0x7f020096;
		public static final int floating_menu_button_action_dark = 0x7f020097;
		public static final int floating_menu_button_action_dark_selector = 0x7f020098;
		public static final int floating_menu_button_action_dark_touch = 0x7f020099;
		public static final int floating_menu_button_action_selector = 0x7f02009a;
		public static final int floating_menu_button_action_touch = 0x7f02009b;
		public static final int floating_menu_button_sub_action = 0x7f02009c;
		public static final int floating_menu_button_sub_action_dark = 0x7f02009d;
		public static final int floating_menu_button_sub_action_dark_selector = 0x7f02009e;
		public static final int floating_menu_button_sub_action_dark_touch = 0x7f02009f;
		public static final int floating_menu_button_sub_action_selector = 0x7f0200a0;
		public static final int floating_menu_button_sub_action_touch = 0x7f0200a1;
		public static final int ic_action_done = 0x7f0200a2;
		public static final int ic_arrow_back_blue_36dp = 0x7f0200a3;
		public static final int ic_assessment_blue_36dp = 0x7f0200a4;
		public static final int ic_assessment_green_36dp = 0x7f0200a5;
		public static final int ic_assignment_blue_36dp = 0x7f0200a6;
		public static final int ic_assignment_green_36dp = 0x7f0200a7;
		public static final int ic_exit_to_app_blue_36dp = 0x7f0200a8;
		public static final int ic_exit_to_app_green_36dp = 0x7f0200a9;
		public static final int ic_face_blue_36dp = 0x7f0200aa;
		public static final int ic_face_green_36dp = 0x7f0200ab;
		public static final int ic_help_outline_blue_36dp = 0x7f0200ac;
		public static final int ic_help_outline_green_36dp = 0x7f0200ad;
		/**
		 * Worked split of one ID: entry index 0x00ae is 174. That is its position in the drawable
		 * table, not a size or a colour.
		 */
		public static final int ic_launcher = 0x7f0200ae;
		public static final int ic_translate_blue_36dp = 0x7f0200af;
		public static final int ic_translate_green_36dp = 0x7f0200b0;
		public static final int ic_turned_in_blue_36dp = 0x7f0200b1;
		public static final int ic_turned_in_green_36dp = 0x7f0200b2;
		public static final int ic_volume_up_blue_36dp = 0x7f0200b3;
		public static final int ic_volume_up_green_36dp = 0x7f0200b4;
		/**
		 * The icon_* families come in variants such as _blue, _green and _red. Each variant is its own
		 * entry with its own ID, for example icon_cet_blue is 0x00b5 and icon_cet_green is 0x00b6.
		 * Picking a colour means picking a different field. Nothing here derives one ID from another.
		 */
		public static final int icon_cet_blue = 0x7f0200b5;
		public static final int icon_cet_green = 0x7f0200b6;
		public static final int icon_cet_red = 0x7f0200b7;
		public static final int icon_daily_challenge = 0x7f0200b8;
		public static final int icon_daily_challenge_blue = 0x7f0200b9;
		public static final int icon_daily_challenge_green = 0x7f0200ba;
		public static final int icon_dic_4 = 0x7f0200bb;
		public static final int icon_dic_4_6 = 0x7f0200bc;
		public static final int icon_dic_4_plus = 0x7f0200bd;
		public static final int icon_dic_6 = 0x7f0200be;
		public static final int icon_dic_6_plus = 0x7f0200bf;
		public static final int icon_dic_other = 0x7f0200c0;
		public static final int icon_exam_m1 = 0x7f0200c1;
		public static final int icon_exam_m2 = 0x7f0200c2;
		public static final int icon_exam_m3 = 0x7f0200c3;
		public static final int icon_exam_model_1 = 0x7f0200c4;
		public static final int icon_exam_model_1_blue = 0x7f0200c5;
		public static final int icon_exam_model_1_green = 0x7f0200c6;
		public static final int icon_exam_model_1_red = 0x7f0200c7;
		public static final int icon_exam_model_2 = 0x7f0200c8;
		public static final int icon_exam_model_2_blue = 0x7f0200c9;
		public static final int icon_exam_model_2_green = 0x7f0200ca;
		public static final int icon_exam_model_3 = 0x7f0200cb;
		public static final int icon_exam_model_3_blue = 0x7f0200cc;
		public static final int icon_exam_model_3_green = 0x7f0200cd;
		public static final int icon_fun_challenge = 0x7f0200ce;
		public static final int icon_fun_challenge_blue = 0x7f0200cf;
		public static final int icon_fun_challenge_green = 0x7f0200d0;
		public static final int icon_fun_credits = 0x7f0200d1;
		public static final int icon_fun_credits_blue = 0x7f0200d2;
		public static final int icon_fun_credits_green = 0x7f0200d3;
		public static final int icon_fun_edit = 0x7f0200d4;
		public static final int icon_fun_edit_blue = 0x7f0200d5;
		public static final int icon_fun_edit_green = 0x7f0200d6;
		public static final int icon_fun_exit = 0x7f0200d7;
		public static final int icon_fun_exit_blue = 0x7f0200d8;
		public static final int icon_fun_exit_green = 0x7f0200d9;
		public static final int icon_fun_motto = 0x7f0200da;
		public static final int icon_fun_motto_blue = 0x7f0200db;
		public static final int icon_fun_motto_green = 0x7f0200dc;
		public static final int icon_fun_person = 0x7f0200dd;
		public static final int icon_fun_person_blue = 0x7f0200de;
		public static final int icon_fun_person_green = 0x7f0200df;
		public static final int icon_fun_qrcode = 0x7f0200e0;
		public static final int icon_fun_qrcode_blue = 0x7f0200e1;
		public static final int icon_fun_qrcode_green = 0x7f0200e2;
		public static final int icon_fun_race = 0x7f0200e3;
		public static final int icon_fun_race_blue = 0x7f0200e4;
		public static final int icon_fun_race_green = 0x7f0200e5;
		public static final int icon_fun_rank = 0x7f0200e6;
		public static final int icon_fun_rank_blue = 0x7f0200e7;
		public static final int icon_fun_rank_green = 0x7f0200e8;
		public static final int icon_fun_read = 0x7f0200e9;
		public static final int icon_fun_read_blue = 0x7f0200ea;
		public static final int icon_fun_read_green = 0x7f0200eb;
		public static final int icon_fun_record = 0x7f0200ec;
		public static final int icon_fun_record_blue = 0x7f0200ed;
		public static final int icon_fun_record_green = 0x7f0200ee;
		public static final int icon_fun_reward = 0x7f0200ef;
		public static final int icon_fun_reward_blue = 0x7f0200f0;
		public static final int icon_fun_reward_green = 0x7f0200f1;
		public static final int icon_fun_setting = 0x7f0200f2;
		public static final int icon_fun_setting_blue = 0x7f0200f3;
		public static final int icon_fun_setting_green = 0x7f0200f4;
		public static final int icon_fun_task = 0x7f0200f5;
		public static final int icon_fun_task_blue = 0x7f0200f6;
		public static final int icon_fun_task_green = 0x7f0200f7;
		public static final int icon_fun_update = 0x7f0200f8;
		public static final int icon_fun_update_blue = 0x7f0200f9;
		public static final int icon_fun_update_green = 0x7f0200fa;
		public static final int icon_fun_users = 0x7f0200fb;
		public static final int icon_fun_users_blue = 0x7f0200fc;
		public static final int icon_fun_users_green = 0x7f0200fd;
		public static final int icon_fun_words = 0x7f0200fe;
		public static final int icon_fun_words_blue = 0x7f0200ff;
		public static final int icon_fun_words_green = 0x7f020100;
		public static final int icon_like = 0x7f020101;
		public static final int icon_like_full = 0x7f020102;
		public static final int icon_like_hollow = 0x7f020103;
		public static final int icon_message_blue = 0x7f020104;
		public static final int icon_message_green = 0x7f020105;
		public static final int icon_message_grey = 0x7f020106;
		public static final int icon_message_red = 0x7f020107;
		public static final int icon_message_yellow = 0x7f020108;
		public static final int icon_msg_info = 0x7f020109;
		/**
		 * These IDs follow the alphabetical order of the names, not the numbers in them. icon_size_100
		 * (0x010b) comes before icon_size_10_blue (0x010e), and the whole size-10 group is not
		 * contiguous. A loop or array that assumes size-10, size-20 and size-100 IDs are adjacent
		 * would pick the wrong images.
		 */
		public static final int icon_size_10 = 0x7f02010a;
		public static final int icon_size_100 = 0x7f02010b;
		public static final int icon_size_100_blue = 0x7f02010c;
		public static final int icon_size_100_green = 0x7f02010d;
		public static final int icon_size_10_blue = 0x7f02010e;
		public static final int icon_size_10_green = 0x7f02010f;
		public static final int icon_size_20 = 0x7f020110;
		public static final int icon_size_20_blue = 0x7f020111;
		public static final int icon_size_20_green = 0x7f020112;
		public static final int icon_wordtype_former = 0x7f020113;
		public static final int icon_wordtype_new = 0x7f020114;
		public static final int icon_wordtype_new_blue = 0x7f020115;
		public static final int icon_wordtype_new_green = 0x7f020116;
		public static final int icon_wordtype_old_blue = 0x7f020117;
		public static final int icon_wordtype_old_green = 0x7f020118;
		public static final int icon_wordtype_wrong = 0x7f020119;
		public static final int icon_wordtype_wrong_blue = 0x7f02011a;
		public static final int icon_wordtype_wrong_green = 0x7f02011b;
		public static final int k_bar = 0x7f02011c;
		public static final int k_bar_common = 0x7f02011d;
		public static final int k_bar_press = 0x7f02011e;
		public static final int k_btn = 0x7f02011f;
		public static final int k_btn_common = 0x7f020120;
		public static final int k_btn_press = 0x7f020121;
		public static final int k_tag_bg = 0x7f020122;
		public static final int k_tag_left_bg = 0x7f020123;
		public static final int k_toast_bg = 0x7f020124;
		public static final int navigation_empty_icon = 0x7f020125;
		public static final int nifty_btn_bg = 0x7f020126;
		public static final int nifty_btn_press = 0x7f020127;
		public static final int nifty_btn_selector = 0x7f020128;
		public static final int nifty_btn_unpress = 0x7f020129;
		public static final int nifty_dialog_bg = 0x7f02012a;
		public static final int nifty_dialog_title_bg = 0x7f02012b;
		public static final int notification_action_background = 0x7f02012c;
		public static final int notification_bg = 0x7f02012d;
		public static final int notification_bg_low = 0x7f02012e;
		public static final int notification_bg_low_normal = 0x7f02012f;
		public static final int notification_bg_low_pressed = 0x7f020130;
		public static final int notification_bg_normal = 0x7f020131;
		public static final int notification_bg_normal_pressed = 0x7f020132;
		public static final int notification_icon_background = 0x7f020133;
		/**
		 * The two notification_template entries break the alphabetical run. They are 0x0148 and
		 * 0x0149, yet they sit between notification_icon_background (0x0133) and notification_tile_bg
		 * (0x0134). The values here are correct as written. Do not reorder or renumber them to make
		 * the sequence look continuous.
		 */
		public static final int notification_template_icon_bg = 0x7f020148;
		public static final int notification_template_icon_low_bg = 0x7f020149;
		public static final int notification_tile_bg = 0x7f020134;
		public static final int notify_panel_notification_icon_bg = 0x7f020135;
		public static final int qrcode = 0x7f020136;
		public static final int radio_selector_cet = 0x7f020137;
		public static final int radio_selector_cet_special = 0x7f020138;
		public static final int radio_selector_community_menu = 0x7f020139;
		public static final int reside_menu_shadow = 0x7f02013a;
		public static final int resize_menu_icon_calendar = 0x7f02013b;
		public static final int resize_menu_icon_home = 0x7f02013c;
		public static final int resize_menu_icon_profile = 0x7f02013d;
		public static final int resize_menu_icon_settings = 0x7f02013e;
		public static final int resize_menu_menu_background_2 = 0x7f02013f;
		public static final int resize_menu_title_bar_menu = 0x7f020140;
		public static final int resize_menu_title_bar_menu_on = 0x7f020141;
		public static final int resize_menu_titlebar_menu_selector = 0x7f020142;
		public static final int selector_exam_m2_style = 0x7f020143;
		public static final int txt_start = 0x7f020144;
		public static final int txt_start_blue = 0x7f020145;
		public static final int txt_start_green = 0x7f020146;
		/**
		 * This is the highest alphabetical entry, at 0x0147. Only the out-of-order entries above it
		 * (0x0148 to 0x014f) come after it in numeric order, so it is not the largest value in the
		 * class.
		 */
		public static final int wire_frame_icon_point_blue = 0x7f020147;
	}

    /**
     * Each field is an Android resource ID for a view or id entry. Layouts, findViewById and
     * View.setTag(int, Object) keys compare against these exact numbers. A value must match its entry
     * in the packaged resource table, or a lookup finds nothing or the wrong view. Java treats these
     * fields as constant variables, so classes that read them keep their own copy of each number until
     * they are rebuilt. Changing a value here alone leaves those copies stale.
     */
    public static final class id {
        /**
         * Worked split of one value: 0x7f0f0163 is package byte 0x7f, type byte 0x0f and entry index
         * 0x0163, which is 355. Every field in this class shares the 0x7f0f prefix, so only the low 16
         * bits tell them apart. A new field needs an entry index that no other field here uses.
         */
        public static final int action0 = 0x7f0f0163;
        public static final int action_bar = 0x7f0f0071;
        /**
         * This is entry 0x0000, the lowest. The highest is 0x01ac on menu_message, so the 429 fields
         * fall within entries 0 to 428. Fields are sorted by name, not by value, so where a name sits
         * says nothing about its number.
         */
        public static final int action_bar_activity_content = 0x7f0f0000;
        public static final int action_bar_container = 0x7f0f0070;
        public static final int action_bar_root = 0x7f0f006c;
        public static final int action_bar_spinner = 0x7f0f0001;
        public static final int action_bar_subtitle = 0x7f0f004f;
        public static final int action_bar_title = 0x7f0f004e;
        public static final int action_container = 0x7f0f0160;
        public static final int action_context_bar = 0x7f0f0072;
        public static final int action_divider = 0x7f0f0167;
        public static final int action_image = 0x7f0f0161;
        public static final int action_menu_divider = 0x7f0f0002;
        public static final int action_menu_presenter = 0x7f0f0003;
        public static final int action_mode_bar = 0x7f0f006e;
        public static final int action_mode_bar_stub = 0x7f0f006d;
        public static final int action_mode_close_button = 0x7f0f0050;
        public static final int action_text = 0x7f0f0162;
        public static final int actions = 0x7f0f0170;
        public static final int activity_chooser_view_content = 0x7f0f0051;
        public static final int adLinearLayout = 0x7f0f013b;
        public static final int add = 0x7f0f0029;
        public static final int alertTitle = 0x7f0f0065;
        public static final int all = 0x7f0f0041;
        /**
         * always, never, ifRoom and withText hold ids, not the MenuItem show-as-action flags of the
         * same names. SHOW_AS_ACTION_ALWAYS is 2, while always here is 0x7f0f0047.
         */
        public static final int always = 0x7f0f0047;
        public static final int auto = 0x7f0f0030;
        public static final int back = 0x7f0f0020;
        public static final int beginning = 0x7f0f0045;
        public static final int bmob_update_content = 0x7f0f0096;
        public static final int bmob_update_id_cancel = 0x7f0f0099;
        public static final int bmob_update_id_check = 0x7f0f0097;
        public static final int bmob_update_id_close = 0x7f0f0095;
        public static final int bmob_update_id_ignore = 0x7f0f009a;
        public static final int bmob_update_id_ok = 0x7f0f0098;
        public static final int bmob_update_wifi_indicator = 0x7f0f0094;
        public static final int bottom = 0x7f0f0031;
        /**
         * button1 and button2 carry package byte 0x7f, so they never equal android.R.id.button1 or
         * android.R.id.button2, whose package byte is 0x01. A lookup has to use whichever one the
         * layout declares.
         */
        public static final int button1 = 0x7f0f015e;
        public static final int button2 = 0x7f0f015f;
        public static final int buttonPanel = 0x7f0f0058;
        public static final int cancel_action = 0x7f0f0164;
        /**
         * Gravity-like names such as center, left, top and bottom are ids. Gravity.CENTER is 17, while
         * center here is 0x7f0f0032, so these cannot stand in for gravity values.
         */
        public static final int center = 0x7f0f0032;
        public static final int center_horizontal = 0x7f0f0033;
        public static final int center_vertical = 0x7f0f0034;
        public static final int challengeDailyButton = 0x7f0f0136;
        public static final int changeDicButton = 0x7f0f011f;
        public static final int changeExamModelButton = 0x7f0f0122;
        public static final int changeSizeButton = 0x7f0f0120;
        public static final int changeWordTypeButton = 0x7f0f0121;
        public static final int checkbox = 0x7f0f0068;
        public static final int chronometer = 0x7f0f016c;
        public static final int circleView = 0x7f0f010b;
        public static final int clip_horizontal = 0x7f0f003d;
        public static final int clip_vertical = 0x7f0f003e;
        public static final int close = 0x7f0f0021;
        public static final int cloudDownloadBtn = 0x7f0f0093;
        public static final int cloudDownloadId = 0x7f0f0092;
        public static final int cloudUploadBtn = 0x7f0f008f;
        public static final int cloudUploadPartlyBtn = 0x7f0f0090;
        public static final int cloudUploadPartlyPanel = 0x7f0f0091;
        public static final int cloudUserId = 0x7f0f008d;
        public static final int cloudUserName = 0x7f0f008c;
        public static final int cloudWordNum = 0x7f0f008e;
        public static final int collapseActionView = 0x7f0f0048;
        public static final int communityButtonTagsGroup = 0x7f0f0131;
        public static final int communityFunctionLayout = 0x7f0f0130;
        public static final int communityMenuCredits = 0x7f0f00c9;
        public static final int communityMenuInteract = 0x7f0f00c8;
        public static final int communityMenuRank = 0x7f0f00c7;
        public static final int communityMenuTagsGroup = 0x7f0f00c6;
        public static final int contact_qrcode = 0x7f0f0139;
        public static final int contact_text = 0x7f0f013a;
        public static final int container = 0x7f0f0080;
        public static final int contentPanel = 0x7f0f005b;
        public static final int creaditsNum = 0x7f0f00cd;
        public static final int creaditsTotalButton = 0x7f0f0135;
        public static final int creditsInfoButton = 0x7f0f012f;
        public static final int custom = 0x7f0f0062;
        public static final int customPanel = 0x7f0f0061;
        public static final int decor_content_parent = 0x7f0f006f;
        public static final int default_activity_button = 0x7f0f0054;
        public static final int design_bottom_sheet = 0x7f0f00e7;
        public static final int design_menu_item_action_area = 0x7f0f00ee;
        public static final int design_menu_item_action_area_stub = 0x7f0f00ed;
        public static final int design_menu_item_text = 0x7f0f00ec;
        public static final int design_navigation_view = 0x7f0f00eb;
        public static final int diclist_checkbox = 0x7f0f00a4;
        public static final int diclist_name = 0x7f0f00a3;
        public static final int disableHome = 0x7f0f0019;
        public static final int discroll_linear_1 = 0x7f0f0142;
        public static final int discroll_linear_2 = 0x7f0f0145;
        public static final int discroll_linear_3 = 0x7f0f014b;
        public static final int discroll_linear_5 = 0x7f0f0150;
        public static final int drawer = 0x7f0f0022;
        public static final int edit_query = 0x7f0f0073;
        public static final int empty_text = 0x7f0f0178;
        public static final int empty_view = 0x7f0f0177;
        public static final int end = 0x7f0f0035;
        public static final int end_padder = 0x7f0f0176;
        public static final int enterAlways = 0x7f0f0024;
        public static final int enterAlwaysCollapsed = 0x7f0f0025;
        public static final int examModel = 0x7f0f011c;
        public static final int exitUntilCollapsed = 0x7f0f0026;
        public static final int expand_activities_button = 0x7f0f0052;
        public static final int expanded_menu = 0x7f0f0067;
        public static final int fast_scroller = 0x7f0f0129;
        public static final int fast_scroller_bar = 0x7f0f0158;
        public static final int fast_scroller_bubble = 0x7f0f0159;
        public static final int fast_scroller_handle = 0x7f0f015a;
        public static final int fill = 0x7f0f003f;
        public static final int fill_horizontal = 0x7f0f0040;
        public static final int fill_large_indicator = 0x7f0f000f;
        public static final int fill_vertical = 0x7f0f0036;
        public static final int fixed = 0x7f0f004c;
        public static final int flash = 0x7f0f011e;
        public static final int fromBottom = 0x7f0f0012;
        public static final int fromLeft = 0x7f0f0013;
        public static final int fromRight = 0x7f0f0014;
        public static final int fromTop = 0x7f0f0015;
        public static final int front_view = 0x7f0f017c;
        public static final int funExamButton = 0x7f0f00a6;
        public static final int funRankButton = 0x7f0f00a8;
        public static final int funTaskButton = 0x7f0f00a7;
        public static final int functionBar = 0x7f0f00a5;
        /**
         * android.R.id.home uses package byte 0x01, so an item id reported as android.R.id.home never
         * equals this home at 0x7f0f0004.
         */
        public static final int home = 0x7f0f0004;
        public static final int homeAsUp = 0x7f0f001a;
        public static final int icon = 0x7f0f0056;
        public static final int icon_group = 0x7f0f0171;
        public static final int ifRoom = 0x7f0f0049;
        public static final int image = 0x7f0f0053;
        public static final int imageview_front = 0x7f0f012a;
        public static final int imageview_rear = 0x7f0f012b;
        public static final int info = 0x7f0f016d;
        public static final int info_about = 0x7f0f014e;
        public static final int info_credit = 0x7f0f0141;
        public static final int info_declare = 0x7f0f013f;
        public static final int info_dic_rate = 0x7f0f0144;
        public static final int info_feedback_btn = 0x7f0f014f;
        public static final int info_head = 0x7f0f013c;
        public static final int info_head_btn = 0x7f0f013d;
        public static final int info_history = 0x7f0f0143;
        public static final int info_icon_img = 0x7f0f0151;
        public static final int info_name = 0x7f0f013e;
        public static final int info_qrcode_btn = 0x7f0f0148;
        public static final int info_record_btn = 0x7f0f0149;
        public static final int info_set_btn = 0x7f0f0140;
        public static final int info_setting_btn = 0x7f0f0146;
        public static final int info_share_btn = 0x7f0f0147;
        public static final int info_title = 0x7f0f014c;
        public static final int info_update_btn = 0x7f0f014a;
        public static final int info_version = 0x7f0f014d;
        public static final int interactIndex = 0x7f0f009b;
        public static final int interactItem = 0x7f0f009e;
        public static final int interactListButton = 0x7f0f0138;
        public static final int interactUserIcon = 0x7f0f009c;
        public static final int interactUserName = 0x7f0f009d;
        public static final int interludeBackgroudLayout = 0x7f0f0152;
        /**
         * As an application resource ID with top byte 0x7f, this is accepted as a View.setTag(int,
         * Object) key. The platform rejects keys whose top byte is below 2, and that includes platform
         * ids.
         */
        public static final int item_touch_helper_previous_elevation = 0x7f0f0005;
        public static final int iv_background = 0x7f0f0181;
        public static final int iv_icon = 0x7f0f0187;
        public static final int iv_shadow = 0x7f0f0182;
        public static final int largeLabel = 0x7f0f00e5;
        public static final int layout_left_menu = 0x7f0f0184;
        public static final int layout_right_menu = 0x7f0f0186;
        public static final int layout_top = 0x7f0f0081;
        public static final int left = 0x7f0f0037;
        public static final int left_image = 0x7f0f017e;
        public static final int leftdayText = 0x7f0f008a;
        public static final int leftdays = 0x7f0f008b;
        public static final int line1 = 0x7f0f0172;
        public static final int line3 = 0x7f0f0174;
        public static final int listMode = 0x7f0f0016;
        public static final int list_item = 0x7f0f0055;
        public static final int m2chinese = 0x7f0f00f2;
        public static final int m2chronometer = 0x7f0f0109;
        public static final int m2english = 0x7f0f00f0;
        public static final int m2englishLetters = 0x7f0f00f1;
        public static final int m2finishButton = 0x7f0f0108;
        public static final int m2letterLayout = 0x7f0f0107;
        public static final int m2moreInfoButton = 0x7f0f00f3;
        public static final int m2nextButton = 0x7f0f00f6;
        public static final int m2preChinese = 0x7f0f0105;
        public static final int m2preEnglish = 0x7f0f0106;
        public static final int m2previousButton = 0x7f0f0104;
        public static final int m2resetButton = 0x7f0f00f5;
        public static final int m2rightNum = 0x7f0f010a;
        public static final int m2soundButton = 0x7f0f00f4;
        public static final int m2style = 0x7f0f00f7;
        public static final int m3chronometer = 0x7f0f0111;
        public static final int m3finishButton = 0x7f0f0115;
        public static final int m3moreInfoButton = 0x7f0f010c;
        public static final int m3rightNum = 0x7f0f0112;
        public static final int m3score = 0x7f0f0114;
        public static final int m3soundButton = 0x7f0f010d;
        public static final int m3wrongNum = 0x7f0f0113;
        public static final int m4Bandage = 0x7f0f00f8;
        public static final int m4Chinese = 0x7f0f00fe;
        public static final int m4EditEnglish = 0x7f0f00fc;
        public static final int m4Function = 0x7f0f00f9;
        public static final int m4Search = 0x7f0f00fb;
        public static final int m4ShowEnglish = 0x7f0f00fd;
        public static final int m4Sound = 0x7f0f00fa;
        public static final int m4chronometer = 0x7f0f0117;
        public static final int m4finishTest = 0x7f0f011b;
        public static final int m4headerButton = 0x7f0f0101;
        public static final int m4headerCenter = 0x7f0f0100;
        public static final int m4headerIndex = 0x7f0f00ff;
        public static final int m4headerRight = 0x7f0f0102;
        public static final int m4rightNum = 0x7f0f0118;
        public static final int m4testListView = 0x7f0f0116;
        public static final int m4toggleTest = 0x7f0f011a;
        public static final int m4wrongNum = 0x7f0f0119;
        public static final int main = 0x7f0f015b;
        public static final int masked = 0x7f0f01ab;
        public static final int media_actions = 0x7f0f0166;
        public static final int menu_message = 0x7f0f01ac;
        public static final int message = 0x7f0f015d;
        public static final int messageClearButton = 0x7f0f00ae;
        public static final int messageConfirmButton = 0x7f0f00ad;
        public static final int messageDetailInfo = 0x7f0f00b3;
        public static final int messageDetailTime = 0x7f0f00b2;
        public static final int messageDetailType = 0x7f0f00b1;
        public static final int messageDetailUser = 0x7f0f00b0;
        public static final int messageEditorContent = 0x7f0f00b5;
        public static final int messageEditorReader = 0x7f0f00b4;
        public static final int messageFunction = 0x7f0f00a9;
        public static final int messageListItemContent = 0x7f0f00bb;
        public static final int messageListItemIcon = 0x7f0f00b8;
        public static final int messageListItemSendTime = 0x7f0f00ba;
        public static final int messageListItemSender = 0x7f0f00b9;
        public static final int messageListUser = 0x7f0f00b6;
        public static final int messageListView = 0x7f0f00b7;
        public static final int messageRaceButton = 0x7f0f00aa;
        public static final int messageReplyButton = 0x7f0f00ac;
        public static final int messageSendButton = 0x7f0f00ab;
        public static final int messageTabhost = 0x7f0f00af;
        public static final int messageTabwidget = 0x7f0f00bc;
        public static final int middle = 0x7f0f0046;
        public static final int mini = 0x7f0f0042;
        public static final int multiply = 0x7f0f002a;
        public static final int navigation_header_container = 0x7f0f00ea;
        public static final int never = 0x7f0f004a;
        public static final int no_fill_large_indicator = 0x7f0f0010;
        public static final int none = 0x7f0f001b;
        public static final int normal = 0x7f0f0017;
        public static final int notification_background = 0x7f0f016e;
        public static final int notification_main_column = 0x7f0f0169;
        public static final int notification_main_column_container = 0x7f0f0168;
        public static final int oval = 0x7f0f0043;
        public static final int parallax = 0x7f0f003b;
        public static final int parentPanel = 0x7f0f005a;
        public static final int pin = 0x7f0f003c;
        public static final int plus = 0x7f0f0023;
        public static final int progress_circular = 0x7f0f0006;
        public static final int progress_horizontal = 0x7f0f0007;
        public static final int raceDate = 0x7f0f00ca;
        public static final int raceHandleButton = 0x7f0f00cc;
        public static final int raceIndex = 0x7f0f009f;
        public static final int raceItem = 0x7f0f00a2;
        public static final int raceListButton = 0x7f0f0137;
        public static final int raceUserIcon = 0x7f0f00a0;
        public static final int raceUserName = 0x7f0f00a1;
        public static final int raceWordNum = 0x7f0f00cb;
        public static final int radio = 0x7f0f006a;
        public static final int rankDateButton = 0x7f0f0133;
        public static final int rankDeclaration = 0x7f0f00cf;
        public static final int rankDetailText = 0x7f0f00d0;
        public static final int rankDetailUser = 0x7f0f00d1;
        public static final int rankExtra = 0x7f0f00d6;
        public static final int rankExtraMore = 0x7f0f00d7;
        public static final int rankHeaderView = 0x7f0f012d;
        public static final int rankIndex = 0x7f0f00d2;
        public static final int rankInfoButton = 0x7f0f012c;
        public static final int rankItem = 0x7f0f00d5;
        public static final int rankListView = 0x7f0f012e;
        public static final int rankName = 0x7f0f00ce;
        public static final int rankTotalButton = 0x7f0f0134;
        public static final int rankUserIcon = 0x7f0f00d3;
        public static final int rankUserName = 0x7f0f00d4;
        public static final int rankWeekButton = 0x7f0f0132;
        public static final int rear_left_view = 0x7f0f017d;
        public static final int rear_right_view = 0x7f0f017f;
        public static final int recordAllButton = 0x7f0f019c;
        public static final int recordChinese = 0x7f0f0194;
        public static final int recordDailyButton = 0x7f0f019e;
        public static final int recordDailyDate = 0x7f0f018a;
        public static final int recordDailyNum = 0x7f0f018b;
        public static final int recordDailyTime = 0x7f0f018c;
        public static final int recordDicName = 0x7f0f018d;
        public static final int recordDicRate = 0x7f0f0190;
        public static final int recordDicRecords = 0x7f0f018e;
        public static final int recordDicSum = 0x7f0f0191;
        public static final int recordDicTimes = 0x7f0f018f;
        public static final int recordEnglish = 0x7f0f0193;
        public static final int recordFunction = 0x7f0f0155;
        public static final int recordIndex = 0x7f0f0192;
        public static final int recordRateButton = 0x7f0f019f;
        public static final int recordReport = 0x7f0f0156;
        public static final int recordSelectButton = 0x7f0f01a0;
        public static final int recordTime = 0x7f0f0195;
        public static final int recordWrongButton = 0x7f0f019d;
        public static final int record_recycler_view = 0x7f0f0179;
        public static final int record_tabs = 0x7f0f0153;
        public static final int record_view_pager = 0x7f0f0154;
        public static final int recordlist = 0x7f0f0157;
        public static final int rect = 0x7f0f0044;
        public static final int retest = 0x7f0f0110;
        public static final int rewardIndex = 0x7f0f00d8;
        public static final int rewardItem = 0x7f0f00db;
        public static final int rewardUserIcon = 0x7f0f00d9;
        public static final int rewardUserName = 0x7f0f00da;
        public static final int right = 0x7f0f0038;
        public static final int rightRate = 0x7f0f010f;
        public static final int rightRateText = 0x7f0f010e;
        public static final int right_icon = 0x7f0f016f;
        public static final int right_image = 0x7f0f0180;
        public static final int right_side = 0x7f0f016a;
        public static final int row_handle = 0x7f0f017b;
        public static final int screen = 0x7f0f002b;
        public static final int scroll = 0x7f0f0027;
        public static final int scrollIndicatorDown = 0x7f0f0060;
        public static final int scrollIndicatorUp = 0x7f0f005c;
        public static final int scrollView = 0x7f0f005d;
        public static final int scrollable = 0x7f0f004d;
        public static final int search_badge = 0x7f0f0075;
        public static final int search_bar = 0x7f0f0074;
        public static final int search_button = 0x7f0f0076;
        public static final int search_close_btn = 0x7f0f007b;
        public static final int search_edit_frame = 0x7f0f0077;
        public static final int search_go_btn = 0x7f0f007d;
        public static final int search_mag_icon = 0x7f0f0078;
        public static final int search_plate = 0x7f0f0079;
        public static final int search_src_text = 0x7f0f007a;
        public static final int search_voice_btn = 0x7f0f007e;
        public static final int select_dialog_listview = 0x7f0f007f;
        public static final int selectorFunctions = 0x7f0f00c1;
        public static final int selectorList = 0x7f0f00c0;
        public static final int selectorMessage = 0x7f0f00be;
        public static final int selectorNeutralButton = 0x7f0f00c3;
        public static final int selectorPositiveButton = 0x7f0f00c2;
        public static final int selectorTitle = 0x7f0f00bd;
        public static final int selectorView = 0x7f0f00bf;
        public static final int shortcut = 0x7f0f0069;
        public static final int showCustom = 0x7f0f001c;
        public static final int showHome = 0x7f0f001d;
        public static final int showTitle = 0x7f0f001e;
        public static final int smallLabel = 0x7f0f00e4;
        public static final int small_indicator = 0x7f0f0011;
        public static final int snackbar_action = 0x7f0f00e9;
        public static final int snackbar_text = 0x7f0f00e8;
        public static final int snap = 0x7f0f0028;
        public static final int spacer = 0x7f0f0059;
        public static final int split_action_bar = 0x7f0f0008;
        public static final int src_atop = 0x7f0f002c;
        public static final int src_in = 0x7f0f002d;
        public static final int src_over = 0x7f0f002e;
        public static final int start = 0x7f0f0039;
        public static final int startBackground = 0x7f0f011d;
        public static final int startButton = 0x7f0f0123;
        public static final int status_bar_latest_event_content = 0x7f0f0165;
        public static final int sticky_header_container = 0x7f0f0189;
        public static final int submenuarrow = 0x7f0f006b;
        public static final int submit_area = 0x7f0f007c;
        public static final int subtitle = 0x7f0f00c4;
        public static final int sv_left_menu = 0x7f0f0183;
        public static final int sv_right_menu = 0x7f0f0185;
        public static final int tabMode = 0x7f0f0018;
        /**
         * The number in a tag_ name is not its value: tag_425 is 0x7f0f0086, not 425. Entry order also
         * runs opposite to the suffix, with tag_600 lowest at 0x0084, so one value cannot be derived
         * from another.
         */
        public static final int tag_425 = 0x7f0f0086;
        public static final int tag_500 = 0x7f0f0085;
        public static final int tag_600 = 0x7f0f0084;
        public static final int taskButtonGroup = 0x7f0f0199;
        public static final int taskDailyButton = 0x7f0f019a;
        public static final int taskGeneralButton = 0x7f0f019b;
        public static final int taskMenuGroup = 0x7f0f0196;
        public static final int taskMenuRecord = 0x7f0f0198;
        public static final int taskMenuTask = 0x7f0f0197;
        public static final int taskTypeExtra = 0x7f0f01a4;
        public static final int taskTypeName = 0x7f0f01a1;
        public static final int taskTypeReward = 0x7f0f01a2;
        public static final int taskTypeTakeTask = 0x7f0f01a5;
        public static final int taskTypeTarget = 0x7f0f01a3;
        public static final int testEditEnglishEditText = 0x7f0f0125;
        public static final int testHeaderTextView = 0x7f0f0124;
        public static final int testModel2 = 0x7f0f0103;
        public static final int testShowChineseBandage = 0x7f0f0128;
        public static final int testShowChineseTextView = 0x7f0f0127;
        public static final int testShowEnglishTextView = 0x7f0f0126;
        public static final int text = 0x7f0f0175;
        public static final int text2 = 0x7f0f0173;
        public static final int textSpacerNoButtons = 0x7f0f005f;
        public static final int textSpacerNoTitle = 0x7f0f005e;
        public static final int text_input_password_toggle = 0x7f0f00ef;
        public static final int textinput_counter = 0x7f0f0009;
        public static final int textinput_error = 0x7f0f000a;
        public static final int time = 0x7f0f016b;
        public static final int title = 0x7f0f0057;
        public static final int titleDivider = 0x7f0f015c;
        public static final int titleDividerNoCustom = 0x7f0f0066;
        public static final int titleVersionName = 0x7f0f0089;
        public static final int title_bar_left_menu = 0x7f0f0082;
        public static final int title_bar_right_text = 0x7f0f0083;
        public static final int title_container = 0x7f0f017a;
        public static final int title_template = 0x7f0f0064;
        public static final int title_version = 0x7f0f0088;
        public static final int toast = 0x7f0f00c5;
        public static final int top = 0x7f0f003a;
        public static final int topPanel = 0x7f0f0063;
        public static final int touch_outside = 0x7f0f00e6;
        public static final int transition_current_scene = 0x7f0f000b;
        public static final int transition_scene_layoutid_cache = 0x7f0f000c;
        public static final int tv_title = 0x7f0f0188;
        public static final int up = 0x7f0f000d;
        public static final int useLogo = 0x7f0f001f;
        public static final int userExtra = 0x7f0f00df;
        public static final int userIcon = 0x7f0f00dd;
        public static final int userLevel = 0x7f0f00dc;
        public static final int userMessageButton = 0x7f0f00e0;
        public static final int userName = 0x7f0f00de;
        public static final int view_offset_helper = 0x7f0f000e;
        /**
         * visible is an id, not View.VISIBLE, which is 0.
         */
        public static final int visible = 0x7f0f01aa;
        public static final int welcome = 0x7f0f0087;
        public static final int withText = 0x7f0f004b;
        public static final int wordChinese = 0x7f0f01a8;
        public static final int wordDic = 0x7f0f01a6;
        public static final int wordEnglish = 0x7f0f01a7;
        public static final int wordItemChinese = 0x7f0f00e2;
        public static final int wordItemEnglish = 0x7f0f00e1;
        public static final int wordItemNum = 0x7f0f00e3;
        public static final int wordRecitedtime = 0x7f0f01a9;
        /**
         * wrap_content here is 0x7f0f002f, unrelated to ViewGroup.LayoutParams.WRAP_CONTENT, which is
         * -2, so it must not be used as a layout size.
         */
        public static final int wrap_content = 0x7f0f002f;
    }

    /**
     * Each field is the resource ID of an integer resource, not the integer itself.
     * hide_password_duration is 0x7f0d0007, and its duration comes from Resources.getInteger.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 0x7f0d0001;
        public static final int abc_config_activityShortDur = 0x7f0d0002;
        public static final int app_bar_elevation_anim_duration = 0x7f0d0003;
        public static final int av_animationDuration = 0x7f0d0004;
        public static final int bottom_sheet_slide_duration = 0x7f0d0005;
        public static final int cancel_button_image_alpha = 0x7f0d0006;
        public static final int design_snackbar_text_max_lines = 0x7f0d0000;
        public static final int hide_password_duration = 0x7f0d0007;
        public static final int rcv_animationDurationHide = 0x7f0d0008;
        public static final int rcv_animationDurationReveal = 0x7f0d0009;
        public static final int show_password_duration = 0x7f0d000a;
        public static final int status_bar_notification_info_maxnum = 0x7f0d000b;
    }
}
