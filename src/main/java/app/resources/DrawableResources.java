/*
 * Maps each name to a fixed integer identifier, with values rising strictly in declaration order,
 * so no two fields share a value. Most fields carry their value inline and are compile-time
 * constants, which the Java compiler copies into every class that reads them. Changing one of
 * those values therefore has no effect on callers until the callers are recompiled. The remaining
 * fields are blank finals filled by the static initializer at the bottom, and they are read from
 * the field at run time. Values skip numbers in places, so callers may compare identifiers for
 * equality but should not compute one from another.
 */
package app.resources;

public final class DrawableResources {

	/**
	 * The 79 fields from here through abc_vector_test hold the unbroken run 2131230729 to
	 * 2131230807, one value each; this is the only long stretch where a field's position predicts
	 * its value.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;

	public static final int abc_action_bar_item_background_material = 2131230730;

	public static final int abc_btn_borderless_material = 2131230731;

	public static final int abc_btn_check_material = 2131230732;

	public static final int abc_btn_check_material_anim = 2131230733;

	public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;

	public static final int abc_btn_colored_material = 2131230736;

	public static final int abc_btn_default_mtrl_shape = 2131230737;

	public static final int abc_btn_radio_material = 2131230738;

	public static final int abc_btn_radio_material_anim = 2131230739;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;

	public static final int abc_cab_background_internal_bg = 2131230744;

	public static final int abc_cab_background_top_material = 2131230745;

	public static final int abc_cab_background_top_mtrl_alpha = 2131230746;

	public static final int abc_control_background_material = 2131230747;

	public static final int abc_dialog_material_background = 2131230748;

	public static final int abc_edit_text_material = 2131230749;

	public static final int abc_ic_ab_back_material = 2131230750;

	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;

	public static final int abc_ic_clear_material = 2131230752;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;

	public static final int abc_ic_go_search_api_material = 2131230754;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;

	public static final int abc_ic_menu_overflow_material = 2131230757;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;

	public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;

	public static final int abc_ic_search_api_material = 2131230761;

	public static final int abc_ic_voice_search_api_material = 2131230762;

	public static final int abc_item_background_holo_dark = 2131230763;

	public static final int abc_item_background_holo_light = 2131230764;

	public static final int abc_list_divider_material = 2131230765;

	public static final int abc_list_divider_mtrl_alpha = 2131230766;

	public static final int abc_list_focused_holo = 2131230767;

	public static final int abc_list_longpressed_holo = 2131230768;

	public static final int abc_list_pressed_holo_dark = 2131230769;

	public static final int abc_list_pressed_holo_light = 2131230770;

	public static final int abc_list_selector_background_transition_holo_dark = 2131230771;

	public static final int abc_list_selector_background_transition_holo_light = 2131230772;

	public static final int abc_list_selector_disabled_holo_dark = 2131230773;

	public static final int abc_list_selector_disabled_holo_light = 2131230774;

	public static final int abc_list_selector_holo_dark = 2131230775;

	public static final int abc_list_selector_holo_light = 2131230776;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;

	public static final int abc_popup_background_mtrl_mult = 2131230778;

	public static final int abc_ratingbar_indicator_material = 2131230779;

	public static final int abc_ratingbar_material = 2131230780;

	public static final int abc_ratingbar_small_material = 2131230781;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;

	public static final int abc_scrubber_track_mtrl_alpha = 2131230786;

	public static final int abc_seekbar_thumb_material = 2131230787;

	public static final int abc_seekbar_tick_mark_material = 2131230788;

	public static final int abc_seekbar_track_material = 2131230789;

	public static final int abc_spinner_mtrl_am_alpha = 2131230790;

	public static final int abc_spinner_textfield_background_material = 2131230791;

	public static final int abc_star_black_48dp = 2131230792;

	public static final int abc_star_half_black_48dp = 2131230793;

	public static final int abc_switch_thumb_material = 2131230794;

	public static final int abc_switch_track_mtrl_alpha = 2131230795;

	public static final int abc_tab_indicator_material = 2131230796;

	public static final int abc_tab_indicator_mtrl_alpha = 2131230797;

	public static final int abc_text_cursor_material = 2131230798;

	public static final int abc_text_select_handle_left_mtrl = 2131230799;

	public static final int abc_text_select_handle_middle_mtrl = 2131230800;

	public static final int abc_text_select_handle_right_mtrl = 2131230801;

	public static final int abc_textfield_activated_mtrl_alpha = 2131230802;

	public static final int abc_textfield_default_mtrl_alpha = 2131230803;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230804;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131230805;

	public static final int abc_textfield_search_material = 2131230806;

	public static final int abc_vector_test = 2131230807;

	/**
	 * The sequence skips 2131230808 before this field, and skips 2131230811 and 2131230812 before
	 * bottomsheet_rounded_corners, so adding one to a neighbour's value does not give this one.
	 */
	public static final int avd_hide_password = 2131230809;

	public static final int avd_show_password = 2131230810;

	public static final int bottomsheet_rounded_corners = 2131230813;

	public static final int btn_checkbox_checked_mtrl = 2131230814;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230815;

	public static final int btn_checkbox_unchecked_mtrl = 2131230816;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230817;

	/**
	 * Two more values, 2131230818 and 2131230819, are skipped between the checkbox entries and the
	 * radio entries.
	 */
	public static final int btn_radio_off_mtrl = 2131230820;

	public static final int btn_radio_off_to_on_mtrl_animation = 2131230821;

	public static final int btn_radio_on_mtrl = 2131230822;

	public static final int btn_radio_on_to_off_mtrl_animation = 2131230823;

	/**
	 * A blank final, so unlike the inline fields around it this is not a compile-time constant.
	 * Its value 2131230827 comes from the static initializer, other classes read it at run time,
	 * and it cannot be used as a switch case label.
	 */
	public static final int chip_light;

	public static final int chip_selected;

	/**
	 * From here through dr_bottom_info_shadow, ten inline fields hold the contiguous values
	 * 2131230834 to 2131230843, after a gap following chip_selected at 2131230828.
	 */
	public static final int design_fab_background = 2131230834;

	public static final int design_ic_visibility = 2131230835;

	public static final int design_ic_visibility_off = 2131230836;

	public static final int design_password_eye = 2131230837;

	public static final int design_snackbar_background = 2131230838;

	public static final int dr_actionbar = 2131230839;

	public static final int dr_actionbar_item_count = 2131230840;

	public static final int dr_actionbar_overflow_menu_line_1dp = 2131230841;

	public static final int dr_actionbar_shadow = 2131230842;

	public static final int dr_bottom_info_shadow = 2131230843;

	/**
	 * The dr_box_ entries mix both forms. danger, dark and info (2131230844 to 2131230846), along
	 * with success, warning and white (2131230854 to 2131230856), are set in the static
	 * initializer. The five light entries plus primary and secondary are inline and fill
	 * 2131230847 to 2131230853 between them.
	 */
	public static final int dr_box_danger;

	public static final int dr_box_dark;

	public static final int dr_box_info;

	public static final int dr_box_light_1 = 2131230847;

	public static final int dr_box_light_2 = 2131230848;

	public static final int dr_box_light_3 = 2131230849;

	public static final int dr_box_light_4 = 2131230850;

	public static final int dr_box_light_5 = 2131230851;

	public static final int dr_box_primary = 2131230852;

	public static final int dr_box_secondary = 2131230853;

	public static final int dr_box_success;

	public static final int dr_box_warning;

	public static final int dr_box_white;

	public static final int dr_btn_danger = 2131230857;

	public static final int dr_btn_gray = 2131230858;

	public static final int dr_btn_info = 2131230859;

	/**
	 * Only the primary entry of the dr_btn_ series is a blank final, assigned 2131230860 in the
	 * static initializer. The other seven inline values sit on either side of it, from 2131230857
	 * to 2131230864.
	 */
	public static final int dr_btn_primary;

	public static final int dr_btn_secondary = 2131230861;

	public static final int dr_btn_success = 2131230862;

	public static final int dr_btn_warning = 2131230863;

	public static final int dr_btn_white = 2131230864;

	public static final int dr_budget_danger = 2131230865;

	public static final int dr_budget_gray = 2131230866;

	public static final int dr_budget_gray_light = 2131230867;

	public static final int dr_budget_info = 2131230868;

	public static final int dr_budget_light_0_top_rounded = 2131230869;

	/**
	 * In the dr_budget_ series, light_1, light_1_top_rounded, light_2 and light_4 are blank finals
	 * (2131230870, 2131230871, 2131230872 and 2131230874). light_3 at 2131230873 and light_5 at
	 * 2131230875 stay inline and fill the holes between them.
	 */
	public static final int dr_budget_light_1;

	public static final int dr_budget_light_1_top_rounded;

	public static final int dr_budget_light_2;

	public static final int dr_budget_light_3 = 2131230873;

	public static final int dr_budget_light_4;

	public static final int dr_budget_light_5 = 2131230875;

	public static final int dr_budget_primary = 2131230876;

	public static final int dr_budget_secondary = 2131230877;

	public static final int dr_budget_success = 2131230878;

	public static final int dr_budget_warning = 2131230879;

	public static final int dr_budget_white = 2131230880;

	public static final int dr_color_picker_item = 2131230881;

	public static final int dr_horizontal_line_gradient = 2131230882;

	/**
	 * The four botton_group fields and the edittext error, normal and select_input fields are
	 * blank finals, as is number_picker, taking 2131230883 to 2131230887, 2131230889, 2131230891
	 * and 2131230893. The inline label, select_button, success and toast entries take the odd
	 * slots left between them.
	 */
	public static final int dr_my_botton_group_normal;

	public static final int dr_my_botton_group_selected_left;

	public static final int dr_my_botton_group_selected_middle;

	public static final int dr_my_botton_group_selected_right;

	public static final int dr_my_edittext_error;

	public static final int dr_my_edittext_label = 2131230888;

	public static final int dr_my_edittext_normal;

	public static final int dr_my_edittext_select_button = 2131230890;

	public static final int dr_my_edittext_select_input;

	public static final int dr_my_edittext_success = 2131230892;

	public static final int dr_my_number_picker;

	public static final int dr_my_toast = 2131230894;

	/**
	 * The splash and tabs fields are six inline constants holding the contiguous values 2131230895
	 * to 2131230900.
	 */
	public static final int dr_splash_bg = 2131230895;

	public static final int dr_splash_pb = 2131230896;

	public static final int dr_tabs_button_arrow_bottom = 2131230897;

	public static final int dr_tabs_button_arrow_top = 2131230898;

	public static final int dr_tabs_button_bg_bt = 2131230899;

	public static final int dr_tabs_button_bg_tb = 2131230900;

	/**
	 * The ic_ section opens after a jump of ten values, from 2131230900 to 2131230911, and skips
	 * again before ic_def at 2131230913 and ic_gray_56dp_apps at 2131230917.
	 */
	public static final int ic_clock_black_24dp = 2131230911;

	public static final int ic_def = 2131230913;

	public static final int ic_gray_56dp_apps = 2131230917;

	/**
	 * A blank final set to 2131230918 in the static initializer, between apps at 2131230917 and
	 * the inline arrow_left at 2131230919.
	 */
	public static final int ic_gray_56dp_arrow_bottom;

	public static final int ic_gray_56dp_arrow_left = 2131230919;

	public static final int ic_gray_56dp_arrow_left2 = 2131230920;

	public static final int ic_gray_56dp_arrow_right = 2131230921;

	public static final int ic_gray_56dp_arrow_right2 = 2131230922;

	/**
	 * arrow_top takes 2131230923 in the static initializer. The next field, checkbox_checked,
	 * jumps to 2131230958, skipping thirty-four values.
	 */
	public static final int ic_gray_56dp_arrow_top;

	public static final int ic_gray_56dp_checkbox_checked;

	public static final int ic_gray_56dp_checkbox_unchecked;

	public static final int ic_gray_56dp_comment = 2131230960;

	public static final int ic_gray_56dp_contact = 2131230961;

	public static final int ic_gray_56dp_contact_book = 2131230962;

	/**
	 * delete follows contact_book after a skip of three values, from 2131230962 to 2131230966.
	 */
	public static final int ic_gray_56dp_delete = 2131230966;

	public static final int ic_gray_56dp_download = 2131230967;

	/**
	 * error, help, info, no_internet and sand_clock are blank finals whose static-initializer
	 * values (2131230969, 2131230971, 2131230974, 2131230990, 2131230997) fall in order between
	 * the inline entries around them.
	 */
	public static final int ic_gray_56dp_error;

	public static final int ic_gray_56dp_exit = 2131230970;

	public static final int ic_gray_56dp_help;

	public static final int ic_gray_56dp_help_ring = 2131230972;

	public static final int ic_gray_56dp_home = 2131230973;

	public static final int ic_gray_56dp_info;

	public static final int ic_gray_56dp_info2 = 2131230975;

	public static final int ic_gray_56dp_lock = 2131230981;

	public static final int ic_gray_56dp_mail = 2131230982;

	public static final int ic_gray_56dp_menu_bar = 2131230983;

	public static final int ic_gray_56dp_menu_dot = 2131230984;

	public static final int ic_gray_56dp_mobile = 2131230985;

	public static final int ic_gray_56dp_news = 2131230988;

	public static final int ic_gray_56dp_no_internet;

	public static final int ic_gray_56dp_person = 2131230991;

	public static final int ic_gray_56dp_plus = 2131230992;

	public static final int ic_gray_56dp_refresh = 2131230993;

	public static final int ic_gray_56dp_refresh2 = 2131230994;

	public static final int ic_gray_56dp_remove = 2131230995;

	public static final int ic_gray_56dp_sand_clock;

	public static final int ic_gray_56dp_search = 2131230998;

	public static final int ic_gray_56dp_setting = 2131230999;

	public static final int ic_gray_56dp_share = 2131231000;

	/**
	 * The four social_ fields take the contiguous values 2131231001 to 2131231004 in the static
	 * initializer. star takes 2131231005 and success 2131231008, so the inline support entry lands
	 * on 2131231009.
	 */
	public static final int ic_gray_56dp_social_aparat;

	public static final int ic_gray_56dp_social_instagram;

	public static final int ic_gray_56dp_social_telegram;

	public static final int ic_gray_56dp_social_twitter;

	public static final int ic_gray_56dp_star;

	public static final int ic_gray_56dp_success;

	public static final int ic_gray_56dp_support = 2131231009;

	public static final int ic_gray_56dp_tick = 2131231010;

	/**
	 * warning is set to 2131231011 in the static initializer. The inline green lock at 2131231013
	 * and keyboard at 2131231017 follow after gaps.
	 */
	public static final int ic_gray_56dp_warning;

	public static final int ic_green_56dp_lock = 2131231013;

	public static final int ic_keyboard_black_24dp = 2131231017;

	/**
	 * Of the ic_mc_ fields, only bluetooth (2131231026), star (2131231042) and warning
	 * (2131231047) are inline constants. bazaar, dk, download, myket, play_store and rayacoder get
	 * their values in the static initializer, spaced unevenly between 2131231025 and 2131231040.
	 */
	public static final int ic_mc_56dp_bazaar;

	public static final int ic_mc_56dp_bluetooth = 2131231026;

	public static final int ic_mc_56dp_dk;

	public static final int ic_mc_56dp_download;

	public static final int ic_mc_56dp_myket;

	public static final int ic_mc_56dp_play_store;

	public static final int ic_mc_56dp_rayacoder;

	public static final int ic_mc_56dp_star = 2131231042;

	public static final int ic_mc_56dp_warning = 2131231047;

	/**
	 * The four ic_mtrl_ fields hold the contiguous values 2131231071 to 2131231074, after a gap of
	 * twenty-three values from 2131231047.
	 */
	public static final int ic_mtrl_checked_circle = 2131231071;

	public static final int ic_mtrl_chip_checked_black = 2131231072;

	public static final int ic_mtrl_chip_checked_circle = 2131231073;

	public static final int ic_mtrl_chip_close_circle = 2131231074;

	/**
	 * Within the ic_white_ series, arrow_right2, help, info2, menu_bar, news and refresh are blank
	 * finals (2131231097, 2131231102, 2131231104, 2131231109, 2131231111, 2131231113). They
	 * alternate with inline entries, so a switch over these identifiers can use only the inline
	 * ones as case labels.
	 */
	public static final int ic_white_56dp_apps = 2131231095;

	public static final int ic_white_56dp_arrow_left2 = 2131231096;

	public static final int ic_white_56dp_arrow_right2;

	public static final int ic_white_56dp_delete = 2131231098;

	public static final int ic_white_56dp_download = 2131231099;

	public static final int ic_white_56dp_edit = 2131231100;

	public static final int ic_white_56dp_help;

	public static final int ic_white_56dp_home = 2131231103;

	public static final int ic_white_56dp_info2;

	public static final int ic_white_56dp_mail = 2131231108;

	public static final int ic_white_56dp_menu_bar;

	public static final int ic_white_56dp_menu_dot = 2131231110;

	public static final int ic_white_56dp_news;

	public static final int ic_white_56dp_plus = 2131231112;

	public static final int ic_white_56dp_refresh;

	public static final int ic_white_56dp_refresh2 = 2131231114;

	public static final int ic_white_56dp_search = 2131231116;

	public static final int ic_white_56dp_setting = 2131231117;

	public static final int ic_white_56dp_share = 2131231118;

	public static final int ic_white_56dp_tick = 2131231119;

	/**
	 * The two 64dp entries, 2131231120 and 2131231121, continue the white series without a gap.
	 */
	public static final int ic_white_64dp_selected_color_circle = 2131231120;

	public static final int ic_white_64dp_selected_color_clear = 2131231121;

	/**
	 * The material_ entries run from 2131231131 to 2131231142 without gaps.
	 * material_rangebar_rotate at 2131231141 is the only blank final among them.
	 */
	public static final int material_cursor_drawable = 2131231131;

	public static final int material_ic_calendar_black_24dp = 2131231132;

	public static final int material_ic_clear_black_24dp = 2131231133;

	public static final int material_ic_edit_black_24dp = 2131231134;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231135;

	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231136;

	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231137;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231138;

	public static final int material_ic_menu_arrow_down_black_24dp = 2131231139;

	public static final int material_ic_menu_arrow_up_black_24dp = 2131231140;

	public static final int material_rangebar_rotate;

	public static final int material_rangebar_roundrect = 2131231142;

	/**
	 * The mtrl_ entries hold 2131231143 to 2131231150. Value 2131231151 is skipped before
	 * mtrl_tabs_default_indicator at 2131231152.
	 */
	public static final int mtrl_dialog_background = 2131231143;

	public static final int mtrl_dropdown_arrow = 2131231144;

	public static final int mtrl_ic_arrow_drop_down = 2131231145;

	public static final int mtrl_ic_arrow_drop_up = 2131231146;

	public static final int mtrl_ic_cancel = 2131231147;

	public static final int mtrl_ic_error = 2131231148;

	public static final int mtrl_navigation_bar_item_background = 2131231149;

	public static final int mtrl_popupmenu_background = 2131231150;

	public static final int mtrl_tabs_default_indicator = 2131231152;

	public static final int navigation_empty_icon = 2131231153;

	public static final int notification_action_background = 2131231154;

	/**
	 * notification_app_icon_24dp (2131231155) and notification_message_24dp (2131231164) are the
	 * only blank finals in the notification group. The inline entries between them fill 2131231156
	 * to 2131231163 in order.
	 */
	public static final int notification_app_icon_24dp;

	public static final int notification_bg = 2131231156;

	public static final int notification_bg_low = 2131231157;

	public static final int notification_bg_low_normal = 2131231158;

	public static final int notification_bg_low_pressed = 2131231159;

	public static final int notification_bg_normal = 2131231160;

	public static final int notification_bg_normal_pressed = 2131231161;

	public static final int notification_dk_24dp = 2131231162;

	public static final int notification_icon_background = 2131231163;

	public static final int notification_message_24dp;

	public static final int notification_star_24dp = 2131231165;

	public static final int notification_template_icon_bg = 2131231166;

	public static final int notification_template_icon_low_bg = 2131231167;

	public static final int notification_tile_bg = 2131231168;

	public static final int notify_panel_notification_icon_bg = 2131231169;

	/**
	 * Value 2131231170 is skipped before oval, and 2131231172 to 2131231174 are skipped before
	 * test_custom_background.
	 */
	public static final int oval = 2131231171;

	public static final int test_custom_background = 2131231175;

	public static final int tooltip_frame_dark = 2131231176;

	/**
	 * At 2131231177, this is the largest value in the class.
	 */
	public static final int tooltip_frame_light = 2131231177;

	static {
		// Every blank final declared above must be assigned exactly once in this block, or the
		// class does not compile. The assignments run when the class is initialized, for example
		// on the first read of any of these fields from another class. Reading an inline constant
		// does not trigger that initialization, because its value is already copied into the
		// caller. A new value added here must still fit the ascending order, or it may collide
		// with an inline value.
		chip_light = 2131230827;
		chip_selected = 2131230828;
		dr_box_danger = 2131230844;
		dr_box_dark = 2131230845;
		dr_box_info = 2131230846;
		dr_box_success = 2131230854;
		dr_box_warning = 2131230855;
		dr_box_white = 2131230856;
		dr_btn_primary = 2131230860;
		dr_budget_light_1 = 2131230870;
		dr_budget_light_1_top_rounded = 2131230871;
		dr_budget_light_2 = 2131230872;
		dr_budget_light_4 = 2131230874;
		dr_my_botton_group_normal = 2131230883;
		dr_my_botton_group_selected_left = 2131230884;
		dr_my_botton_group_selected_middle = 2131230885;
		dr_my_botton_group_selected_right = 2131230886;
		dr_my_edittext_error = 2131230887;
		dr_my_edittext_normal = 2131230889;
		dr_my_edittext_select_input = 2131230891;
		dr_my_number_picker = 2131230893;
		// These ic_gray_56dp_ assignments are listed in ascending value order, from 2131230918 to
		// 2131231011, matching the order in which the fields are declared.
		ic_gray_56dp_arrow_bottom = 2131230918;
		ic_gray_56dp_arrow_top = 2131230923;
		ic_gray_56dp_checkbox_checked = 2131230958;
		ic_gray_56dp_checkbox_unchecked = 2131230959;
		ic_gray_56dp_error = 2131230969;
		ic_gray_56dp_help = 2131230971;
		ic_gray_56dp_info = 2131230974;
		ic_gray_56dp_no_internet = 2131230990;
		ic_gray_56dp_sand_clock = 2131230997;
		ic_gray_56dp_social_aparat = 2131231001;
		ic_gray_56dp_social_instagram = 2131231002;
		ic_gray_56dp_social_telegram = 2131231003;
		ic_gray_56dp_social_twitter = 2131231004;
		ic_gray_56dp_star = 2131231005;
		ic_gray_56dp_success = 2131231008;
		ic_gray_56dp_warning = 2131231011;
		// The ic_mc_56dp_ values leave gaps (2131231025, 2131231028, 2131231029, 2131231035,
		// 2131231036, 2131231040) that are filled by inline fields or by no field at all.
		ic_mc_56dp_bazaar = 2131231025;
		ic_mc_56dp_dk = 2131231028;
		ic_mc_56dp_download = 2131231029;
		ic_mc_56dp_myket = 2131231035;
		ic_mc_56dp_play_store = 2131231036;
		ic_mc_56dp_rayacoder = 2131231040;
		ic_white_56dp_arrow_right2 = 2131231097;
		ic_white_56dp_help = 2131231102;
		ic_white_56dp_info2 = 2131231104;
		ic_white_56dp_menu_bar = 2131231109;
		ic_white_56dp_news = 2131231111;
		ic_white_56dp_refresh = 2131231113;
		// These last three assignments give the highest values set in this block, up to
		// 2131231164, and keep the ascending order with the inline notification fields declared
		// around them.
		material_rangebar_rotate = 2131231141;
		notification_app_icon_24dp = 2131231155;
		notification_message_24dp = 2131231164;
	}

}
