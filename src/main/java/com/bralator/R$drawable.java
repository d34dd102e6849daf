package com.bralator;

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
public final class R$drawable {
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
