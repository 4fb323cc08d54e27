/*
 * Maps string-resource names to fixed int ids. Most fields are constants set where they are
 * declared; a few are declared blank and get their ids in the static initializer at the end, which
 * the JVM runs once, when the class is first initialized. Fields are listed alphabetically and the
 * ids rise in that same order, with no id used twice.
 */
package app.resources;

/**
 * ids of string resources.
 */
public final class StringResources {
	/**
	 * The abc_ ids run one apart from 2131820544 here to 2131820570 at
	 * abc_toolbar_collapse_description, so each id in the run equals 2131820544 plus the field's
	 * position in it, counting from zero.
	 */
	public static final int abc_action_bar_home_description = 2131820544;

	public static final int abc_action_bar_up_description = 2131820545;

	public static final int abc_action_menu_overflow_description = 2131820546;

	public static final int abc_action_mode_done = 2131820547;

	public static final int abc_activity_chooser_view_see_all = 2131820548;

	public static final int abc_activitychooserview_choose_application = 2131820549;

	public static final int abc_capital_off = 2131820550;

	public static final int abc_capital_on = 2131820551;

	public static final int abc_menu_alt_shortcut_label = 2131820552;

	public static final int abc_menu_ctrl_shortcut_label = 2131820553;

	public static final int abc_menu_delete_shortcut_label = 2131820554;

	public static final int abc_menu_enter_shortcut_label = 2131820555;

	public static final int abc_menu_function_shortcut_label = 2131820556;

	public static final int abc_menu_meta_shortcut_label = 2131820557;

	public static final int abc_menu_shift_shortcut_label = 2131820558;

	public static final int abc_menu_space_shortcut_label = 2131820559;

	public static final int abc_menu_sym_shortcut_label = 2131820560;

	public static final int abc_prepend_shortcut_label = 2131820561;

	public static final int abc_search_hint = 2131820562;

	public static final int abc_searchview_description_clear = 2131820563;

	public static final int abc_searchview_description_query = 2131820564;

	public static final int abc_searchview_description_search = 2131820565;

	public static final int abc_searchview_description_submit = 2131820566;

	public static final int abc_searchview_description_voice = 2131820567;

	public static final int abc_shareactionprovider_share_with = 2131820568;

	public static final int abc_shareactionprovider_share_with_application = 2131820569;

	public static final int abc_toolbar_collapse_description = 2131820570;

	/**
	 * Blank final, assigned 2131820571 in the static block. It is not initialized with a constant
	 * expression, so it is not a compile-time constant: readers fetch it at run time instead of
	 * having the value copied into their own code, and it cannot be a switch case label. The other
	 * blank fields here behave the same way.
	 */
	public static final int about_app_description;

	public static final int about_app_title = 2131820572;

	/**
	 * Blank; the static block gives it 2131820573, just above about_app_title.
	 */
	public static final int aparat_id;

	/**
	 * app_name_persian and app_site_url, the next two fields, are blank and take the following
	 * ids, 2131820576 and 2131820577, in the static block.
	 */
	public static final int app_name = 2131820575;

	public static final int app_name_persian;

	public static final int app_site_url;

	public static final int appbar_scrolling_view_behavior = 2131820578;

	public static final int bottom_sheet_behavior = 2131820579;

	public static final int bottomsheet_action_expand_halfway = 2131820580;

	public static final int character_counter_content_description = 2131820581;

	public static final int character_counter_overflowed_content_description = 2131820582;

	public static final int character_counter_pattern = 2131820583;

	public static final int chip_text = 2131820585;

	public static final int clear_text_end_icon_content_description = 2131820586;

	/**
	 * Only colorLight0 of the six colorLight fields is set here; colorLight1 to colorLight5 take
	 * 2131820588 to 2131820592 in the static block, so the six still form one run that starts at
	 * 2131820587.
	 */
	public static final int colorLight0 = 2131820587;

	public static final int colorLight1;

	public static final int colorLight2;

	public static final int colorLight3;

	public static final int colorLight4;

	public static final int colorLight5;

	/**
	 * Blank; takes 2131820593, one above colorLight5.
	 */
	public static final int configValues;

	public static final int error_icon_content_description = 2131820594;

	public static final int exposed_dropdown_menu_content_description = 2131820595;

	public static final int fab_transformation_scrim_behavior = 2131820596;

	public static final int fab_transformation_sheet_behavior = 2131820597;

	public static final int hide_bottom_view_on_scroll_behavior = 2131820598;

	public static final int icon_content_description = 2131820599;

	/**
	 * Blank; takes 2131820600, between icon_content_description and item_view_role_description.
	 */
	public static final int instagram_id;

	public static final int item_view_role_description = 2131820601;

	/**
	 * The material_ ids run one apart from 2131820602 to 2131820621; the two ids after them,
	 * 2131820622 and 2131820623, go to the blank fields mciv and mcsk.
	 */
	public static final int material_clock_display_divider = 2131820602;

	public static final int material_clock_toggle_content_description = 2131820603;

	public static final int material_hour_selection = 2131820604;

	public static final int material_hour_suffix = 2131820605;

	public static final int material_minute_selection = 2131820606;

	public static final int material_minute_suffix = 2131820607;

	public static final int material_motion_easing_accelerated = 2131820608;

	public static final int material_motion_easing_decelerated = 2131820609;

	public static final int material_motion_easing_emphasized = 2131820610;

	public static final int material_motion_easing_linear = 2131820611;

	public static final int material_motion_easing_standard = 2131820612;

	public static final int material_slider_range_end = 2131820613;

	public static final int material_slider_range_start = 2131820614;

	public static final int material_timepicker_am = 2131820615;

	public static final int material_timepicker_clock_mode_description = 2131820616;

	public static final int material_timepicker_hour = 2131820617;

	public static final int material_timepicker_minute = 2131820618;

	public static final int material_timepicker_pm = 2131820619;

	public static final int material_timepicker_select_time = 2131820620;

	public static final int material_timepicker_text_input_mode_description = 2131820621;

	public static final int mciv;

	public static final int mcsk;

	/**
	 * The mtrl_ ids run one apart from 2131820635 here to 2131820669 at
	 * mtrl_picker_toggle_to_year_selection.
	 */
	public static final int mtrl_badge_numberless_content_description = 2131820635;

	public static final int mtrl_chip_close_icon_content_description = 2131820636;

	public static final int mtrl_exceed_max_badge_number_content_description = 2131820637;

	public static final int mtrl_exceed_max_badge_number_suffix = 2131820638;

	public static final int mtrl_picker_a11y_next_month = 2131820639;

	public static final int mtrl_picker_a11y_prev_month = 2131820640;

	public static final int mtrl_picker_announce_current_selection = 2131820641;

	public static final int mtrl_picker_cancel = 2131820642;

	public static final int mtrl_picker_confirm = 2131820643;

	public static final int mtrl_picker_date_header_selected = 2131820644;

	public static final int mtrl_picker_date_header_title = 2131820645;

	public static final int mtrl_picker_date_header_unselected = 2131820646;

	public static final int mtrl_picker_day_of_week_column_header = 2131820647;

	public static final int mtrl_picker_invalid_format = 2131820648;

	public static final int mtrl_picker_invalid_format_example = 2131820649;

	public static final int mtrl_picker_invalid_format_use = 2131820650;

	public static final int mtrl_picker_invalid_range = 2131820651;

	public static final int mtrl_picker_navigate_to_year_description = 2131820652;

	public static final int mtrl_picker_out_of_range = 2131820653;

	public static final int mtrl_picker_range_header_only_end_selected = 2131820654;

	public static final int mtrl_picker_range_header_only_start_selected = 2131820655;

	public static final int mtrl_picker_range_header_selected = 2131820656;

	public static final int mtrl_picker_range_header_title = 2131820657;

	public static final int mtrl_picker_range_header_unselected = 2131820658;

	public static final int mtrl_picker_save = 2131820659;

	public static final int mtrl_picker_text_input_date_hint = 2131820660;

	public static final int mtrl_picker_text_input_date_range_end_hint = 2131820661;

	public static final int mtrl_picker_text_input_date_range_start_hint = 2131820662;

	public static final int mtrl_picker_text_input_day_abbr = 2131820663;

	public static final int mtrl_picker_text_input_month_abbr = 2131820664;

	public static final int mtrl_picker_text_input_year_abbr = 2131820665;

	public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820666;

	public static final int mtrl_picker_toggle_to_day_selection = 2131820667;

	public static final int mtrl_picker_toggle_to_text_input_mode = 2131820668;

	public static final int mtrl_picker_toggle_to_year_selection = 2131820669;

	public static final int password_toggle_content_description = 2131820671;

	/**
	 * The four path_password fields continue one apart from 2131820672 to 2131820675.
	 */
	public static final int path_password_eye = 2131820672;

	public static final int path_password_eye_mask_strike_through = 2131820673;

	public static final int path_password_eye_mask_visible = 2131820674;

	public static final int path_password_strike_through = 2131820675;

	/**
	 * Blank; takes 2131820677, one below search_menu_title.
	 */
	public static final int same_social_pages_id;

	public static final int search_menu_title = 2131820678;

	public static final int status_bar_notification_info_overflow = 2131820679;

	/**
	 * Blank, like twitter_id below; the two take 2131820680 and 2131820681, the highest ids here.
	 */
	public static final int telegram_id;

	public static final int twitter_id;

	static {
		// Each blank final above must be assigned exactly once on every path through this block,
		// or the class will not compile. Reading any of them from another class first triggers
		// class initialization, so this block has run before the value is seen. The assignments do
		// not follow field order; that has no effect since each targets a different field.
		same_social_pages_id = 2131820677;
		telegram_id = 2131820680;
		twitter_id = 2131820681;
		// colorLight1 to colorLight5 are split by aparat_id here, yet their ids still rise by one
		// in name order.
		colorLight1 = 2131820588;
		aparat_id = 2131820573;
		colorLight2 = 2131820589;
		colorLight3 = 2131820590;
		colorLight4 = 2131820591;
		colorLight5 = 2131820592;
		// These three fill the ids around about_app_title and app_name: 2131820571, 2131820576 and
		// 2131820577.
		about_app_description = 2131820571;
		app_name_persian = 2131820576;
		app_site_url = 2131820577;
		configValues = 2131820593;
		instagram_id = 2131820600;
		// mciv and mcsk take the two ids right after
		// material_timepicker_text_input_mode_description.
		mciv = 2131820622;
		mcsk = 2131820623;
	}
}
