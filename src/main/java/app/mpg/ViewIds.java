/*
 * Holds one fixed table of named int constants and nothing else: there are no methods, no instance
 * state and nothing that changes after startup. Most fields get their value right where they are
 * declared, which makes them compile-time constants. Java copies those values into any class
 * compiled against them, so changing one means recompiling every user. The last group is declared
 * blank and filled in by the static initializer at the end. Those fields are read from this class
 * at run time, and the first such read makes the JVM run the initializer.
 */
package app.mpg;

/**
 * Declared final, so it cannot be subclassed. With no constructor declared, Java supplies a public
 * no-argument one, but an instance carries nothing because every field is static. Callers read the
 * fields directly through the class name.
 */
public final class ViewIds {
    /**
     * The uppercase names come first, then the rest in case-sensitive name order. Through the last
     * alphabetical entry, each value is larger than the one above it: 2131361793, 2131361794,
     * 2131361798 and so on up to 2131362624. A new entry keeps that pattern only if its value
     * falls between its neighbours' values, and the values are not contiguous: 2131361795 to
     * 2131361797 are skipped here.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int NO_DEBUG = 2131361798;
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    public static final int TOP_END = 2131361804;
    public static final int TOP_START = 2131361805;
    public static final int accelerate = 2131361806;
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * The numbered actions follow the sorted text of their names, not the number in the name, so
     * an id cannot be computed as a base plus an index. Worked example: _0 is 2131361808, and
     * adding 2 gives 2131361810, which is _10, not _2. The value for _2 is 2131361820. Look each
     * one up by name.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * The jump from accessibility_custom_action_9 at 2131361839 to action_bar at 2131361851 skips
     * eleven values. Code must not assume that neighbouring names hold neighbouring numbers.
     */
    public static final int action_bar = 2131361851;
    public static final int action_bar_activity_content = 2131361852;
    public static final int action_bar_container = 2131361853;
    public static final int action_bar_root = 2131361854;
    public static final int action_bar_spinner = 2131361855;
    public static final int action_bar_subtitle = 2131361856;
    public static final int action_bar_title = 2131361857;
    public static final int action_container = 2131361858;
    public static final int action_context_bar = 2131361859;
    public static final int action_divider = 2131361860;
    public static final int action_image = 2131361861;
    public static final int action_menu_divider = 2131361862;
    public static final int action_menu_presenter = 2131361863;
    public static final int action_mode_bar = 2131361864;
    public static final int action_mode_bar_stub = 2131361865;
    public static final int action_mode_close_button = 2131361866;
    public static final int action_text = 2131361867;
    public static final int actions = 2131361869;
    public static final int activity_chooser_view_content = 2131361870;
    public static final int add = 2131361872;
    public static final int alertTitle = 2131361873;
    public static final int aligned = 2131361874;
    public static final int animateToEnd = 2131361878;
    public static final int animateToStart = 2131361879;
    public static final int arc = 2131361882;
    public static final int asConfigured = 2131361883;
    public static final int async = 2131361884;
    public static final int auto = 2131361885;
    public static final int autoComplete = 2131361886;
    public static final int autoCompleteToEnd = 2131361887;
    public static final int autoCompleteToStart = 2131361888;
    public static final int barrier = 2131361890;
    public static final int baseline = 2131361891;
    public static final int blocking = 2131361899;
    public static final int bottom = 2131361901;
    public static final int bounce = 2131361903;
    /**
     * The btn_ fields declared near the end of the class have values from 2131361925 to
     * 2131361933. Those values sit between bounce at 2131361903 and buttonPanel at 2131361935, so
     * the values stay in name order even though those fields are placed out of line.
     */
    public static final int buttonPanel = 2131361935;

    public static final int cancel_button = 2131361938;
    public static final int center = 2131361940;
    public static final int chain = 2131361943;
    public static final int checkbox = 2131361946;
    public static final int checked = 2131361947;
    public static final int chip = 2131361952;
    /**
     * chip, chip1, chip2, chip3 and chip_group take five consecutive values, 2131361952 through
     * 2131361956. chip1 + 1 equals chip2 only because of these exact numbers, and any arithmetic
     * built on that would break silently if a value changed.
     */
    public static final int chip1 = 2131361953;
    public static final int chip2 = 2131361954;
    public static final int chip3 = 2131361955;
    public static final int chip_group = 2131361956;
    public static final int chronometer = 2131361957;
    public static final int circle_center = 2131361958;
    public static final int clear_text = 2131361960;
    public static final int clockwise = 2131361963;

    public static final int compress = 2131361966;
    public static final int confirm_button = 2131361967;
    public static final int container = 2131361969;
    public static final int content = 2131361970;
    public static final int contentPanel = 2131361971;
    public static final int contiguous = 2131361972;
    public static final int coordinator = 2131361974;
    public static final int cos = 2131361975;
    public static final int counterclockwise = 2131361976;
    public static final int custom = 2131361979;
    public static final int customPanel = 2131361980;
    public static final int cut = 2131361981;
    public static final int date_picker_actions = 2131361982;
    public static final int decelerate = 2131361983;
    public static final int decelerateAndComplete = 2131361984;
    public static final int decor_content_parent = 2131361985;
    public static final int default_activity_button = 2131361986;
    public static final int deltaRelative = 2131361987;
    public static final int design_bottom_sheet = 2131361989;
    public static final int design_menu_item_action_area = 2131361990;
    public static final int design_menu_item_action_area_stub = 2131361991;
    public static final int design_menu_item_text = 2131361992;
    public static final int design_navigation_view = 2131361993;
    public static final int dialog_button = 2131361994;
    public static final int disjoint = 2131362001;
    public static final int dragDown = 2131362004;
    public static final int dragEnd = 2131362005;
    public static final int dragLeft = 2131362006;
    public static final int dragRight = 2131362007;
    public static final int dragStart = 2131362008;
    public static final int dragUp = 2131362009;
    public static final int dropdown_menu = 2131362011;
    public static final int easeIn = 2131362012;
    public static final int easeInOut = 2131362013;
    public static final int easeOut = 2131362014;
    public static final int edit_query = 2131362016;

    /**
     * edt_month is 2131362044 and edt_year is 2131362049. The static block places edt_pan at
     * 2131362046 and edt_pin at 2131362047 between them, and edt_cvv at 2131362039 and edt_date at
     * 2131362040 below them. All six edt_ values stay in name order even though they are declared
     * in two different places.
     */
    public static final int edt_month = 2131362044;

    public static final int edt_year = 2131362049;
    public static final int elastic = 2131362050;
    public static final int end = 2131362052;
    public static final int endToStart = 2131362053;
    public static final int expand_activities_button = 2131362058;
    public static final int expanded_menu = 2131362059;
    public static final int fade = 2131362060;
    public static final int fill = 2131362061;
    public static final int filled = 2131362064;
    public static final int fixed = 2131362066;
    public static final int flip = 2131362077;
    public static final int floating = 2131362078;
    public static final int forever = 2131362079;
    public static final int ghost_view = 2131362084;
    public static final int ghost_view_holder = 2131362085;
    public static final int glide_custom_view_target_tag = 2131362090;
    public static final int gone = 2131362091;
    public static final int group_divider = 2131362094;
    public static final int guideline = 2131362097;
    public static final int header_title = 2131362100;
    public static final int home = 2131362103;
    public static final int honorRequest = 2131362105;
    public static final int icon = 2131362110;
    public static final int icon_group = 2131362111;
    public static final int ignore = 2131362113;
    public static final int ignoreRequest = 2131362114;
    public static final int image = 2131362115;

    public static final int info = 2131362166;
    public static final int invisible = 2131362170;
    public static final int inward = 2131362171;
    public static final int italic = 2131362172;
    public static final int item_touch_helper_previous_elevation = 2131362185;
    public static final int jumpToEnd = 2131362186;
    public static final int jumpToStart = 2131362187;
    public static final int keyboard_x = 2131362189;
    public static final int labeled = 2131362190;
    public static final int layout = 2131362191;
    public static final int layout_date = 2131362192;
    public static final int layout_of_date = 2131362193;
    public static final int left = 2131362196;
    public static final int leftToRight = 2131362197;
    /**
     * line1 and line3 are adjacent values, 2131362212 and 2131362213, despite the gap in their
     * names. A loop over a name suffix would not find a separate value for any missing number.
     */
    public static final int line1 = 2131362212;
    public static final int line3 = 2131362213;
    public static final int linear = 2131362214;
    public static final int linearLayout = 2131362215;
    public static final int linearLayout2 = 2131362216;
    public static final int listMode = 2131362217;
    public static final int list_item = 2131362218;
    public static final int masked = 2131362260;
    public static final int material_clock_display = 2131362263;
    public static final int material_clock_face = 2131362264;
    public static final int material_clock_hand = 2131362265;
    public static final int material_clock_period_am_button = 2131362266;
    public static final int material_clock_period_pm_button = 2131362267;
    public static final int material_clock_period_toggle = 2131362268;
    public static final int material_hour_text_input = 2131362269;
    public static final int material_hour_tv = 2131362270;
    public static final int material_label = 2131362271;
    public static final int material_minute_text_input = 2131362272;
    public static final int material_minute_tv = 2131362273;
    public static final int material_textinput_timepicker = 2131362274;
    public static final int material_timepicker_cancel_button = 2131362275;
    public static final int material_timepicker_container = 2131362276;
    public static final int material_timepicker_edit_text = 2131362277;
    public static final int material_timepicker_mode_button = 2131362278;
    public static final int material_timepicker_ok_button = 2131362279;
    public static final int material_timepicker_view = 2131362280;
    public static final int material_value_index = 2131362281;
    public static final int message = 2131362283;
    public static final int middle = 2131362284;
    public static final int mini = 2131362285;
    public static final int month_grid = 2131362286;
    public static final int month_navigation_bar = 2131362287;
    public static final int month_navigation_fragment_toggle = 2131362288;
    public static final int month_navigation_next = 2131362289;
    public static final int month_navigation_previous = 2131362290;
    public static final int month_title = 2131362291;
    public static final int motion_base = 2131362292;
    public static final int mtrl_anchor_parent = 2131362293;
    public static final int mtrl_calendar_day_selector_frame = 2131362294;
    public static final int mtrl_calendar_days_of_week = 2131362295;
    public static final int mtrl_calendar_frame = 2131362296;
    public static final int mtrl_calendar_main_pane = 2131362297;
    public static final int mtrl_calendar_months = 2131362298;
    public static final int mtrl_calendar_selection_frame = 2131362299;
    public static final int mtrl_calendar_text_input_frame = 2131362300;
    public static final int mtrl_calendar_year_selector_frame = 2131362301;
    public static final int mtrl_card_checked_layer_id = 2131362302;
    public static final int mtrl_child_content_container = 2131362303;
    public static final int mtrl_internal_children_alpha_tag = 2131362304;
    public static final int mtrl_motion_snapshot_view = 2131362305;
    public static final int mtrl_picker_fullscreen = 2131362306;
    public static final int mtrl_picker_header = 2131362307;
    public static final int mtrl_picker_header_selection_text = 2131362308;
    public static final int mtrl_picker_header_title_and_selection = 2131362309;
    public static final int mtrl_picker_header_toggle = 2131362310;
    public static final int mtrl_picker_text_input_date = 2131362311;
    /**
     * Because the values follow name order, range_end, at 2131362312, gets a smaller number than
     * range_start, at 2131362313. Comparing these two ids says nothing about which field comes
     * first on screen or in meaning.
     */
    public static final int mtrl_picker_text_input_range_end = 2131362312;
    public static final int mtrl_picker_text_input_range_start = 2131362313;
    public static final int mtrl_picker_title_text = 2131362314;
    public static final int mtrl_view_tag_bottom_padding = 2131362315;
    public static final int multiply = 2131362316;
    public static final int navigation_bar_item_active_indicator_view = 2131362318;
    public static final int navigation_bar_item_icon_container = 2131362319;
    public static final int navigation_bar_item_icon_view = 2131362320;
    public static final int navigation_bar_item_labels_group = 2131362321;
    public static final int navigation_bar_item_large_label_view = 2131362322;
    public static final int navigation_bar_item_small_label_view = 2131362323;
    public static final int navigation_header_container = 2131362324;
    public static final int none = 2131362330;
    public static final int normal = 2131362331;
    public static final int notification_background = 2131362333;
    public static final int notification_main_column = 2131362334;
    public static final int notification_main_column_container = 2131362335;
    public static final int off = 2131362342;
    public static final int on = 2131362343;
    public static final int outline = 2131362344;
    public static final int outward = 2131362345;
    public static final int packed = 2131362347;
    public static final int parallax = 2131362348;
    public static final int parent = 2131362349;
    public static final int parentPanel = 2131362350;
    public static final int parentRelative = 2131362351;
    public static final int parent_matrix = 2131362352;
    public static final int paris_tag_view_style = 2131362353;
    public static final int password_toggle = 2131362355;
    public static final int path = 2131362356;
    public static final int pathRelative = 2131362357;
    public static final int percent = 2131362361;
    public static final int pin = 2131362362;
    public static final int position = 2131362363;
    public static final int postLayout = 2131362364;

    /**
     * progress_circular, assigned 2131362367 in the static block, is one below this value. The two
     * are adjacent numbers but of different kinds: this one is a compile-time constant and that
     * one is not.
     */
    public static final int progress_horizontal = 2131362368;

    public static final int radio = 2131362371;
    /**
     * rectangles at 2131362376 and reverseSawtooth at 2131362380 bracket recycler_month,
     * recycler_view and recycler_year. Those three are assigned 2131362377, 2131362378 and
     * 2131362379 in the static block, matching their name order.
     */
    public static final int rectangles = 2131362376;

    public static final int reverseSawtooth = 2131362380;
    public static final int right = 2131362381;
    public static final int rightToLeft = 2131362382;
    public static final int right_icon = 2131362383;
    public static final int right_side = 2131362384;

    /**
     * rounded at 2131362388 sits just above root_view, which the static block assigns 2131362387.
     * root_view is one above right_side at 2131362384.
     */
    public static final int rounded = 2131362388;
    public static final int row_index_key = 2131362389;
    public static final int save_non_transition_alpha = 2131362393;
    public static final int save_overlay_view = 2131362394;
    public static final int sawtooth = 2131362395;
    public static final int scale = 2131362396;
    public static final int screen = 2131362397;

    /**
     * scrollIndicatorUp at 2131362400 and scrollable at 2131362402 leave 2131362401 for scrollView
     * in the static block. The uppercase V sorts before the lowercase a, which puts scrollView
     * ahead of scrollable.
     */
    public static final int scrollIndicatorDown = 2131362399;
    public static final int scrollIndicatorUp = 2131362400;

    public static final int scrollable = 2131362402;
    public static final int search_badge = 2131362403;
    public static final int search_bar = 2131362404;
    public static final int search_button = 2131362405;
    public static final int search_close_btn = 2131362406;
    public static final int search_edit_frame = 2131362407;
    public static final int search_go_btn = 2131362408;
    public static final int search_mag_icon = 2131362409;
    public static final int search_plate = 2131362410;
    public static final int search_src_text = 2131362411;
    public static final int search_voice_btn = 2131362412;
    public static final int select_dialog_listview = 2131362413;
    public static final int selected = 2131362414;
    public static final int selection_type = 2131362415;
    public static final int shortcut = 2131362418;
    public static final int sin = 2131362422;
    public static final int slide = 2131362428;
    public static final int snackbar_action = 2131362432;
    public static final int snackbar_text = 2131362433;
    public static final int spacer = 2131362437;
    public static final int spline = 2131362439;
    public static final int split_action_bar = 2131362440;
    public static final int spread = 2131362441;
    public static final int spread_inside = 2131362442;
    public static final int square = 2131362451;
    public static final int src_atop = 2131362452;
    public static final int src_in = 2131362453;
    public static final int src_over = 2131362454;
    public static final int standard = 2131362455;
    public static final int start = 2131362456;
    public static final int startHorizontal = 2131362457;
    public static final int startToEnd = 2131362458;
    public static final int startVertical = 2131362459;
    public static final int staticLayout = 2131362460;
    public static final int staticPostLayout = 2131362461;

    public static final int stop = 2131362463;
    public static final int stretch = 2131362464;
    public static final int submenuarrow = 2131362465;
    public static final int submit_area = 2131362466;

    public static final int tabMode = 2131362469;
    public static final int tag_accessibility_actions = 2131362470;
    public static final int tag_accessibility_clickable_spans = 2131362471;
    public static final int tag_accessibility_heading = 2131362472;
    public static final int tag_accessibility_pane_title = 2131362473;
    public static final int tag_on_apply_window_listener = 2131362474;
    public static final int tag_on_receive_content_listener = 2131362475;
    public static final int tag_on_receive_content_mime_types = 2131362476;
    public static final int tag_screen_reader_focusable = 2131362477;
    public static final int tag_state_description = 2131362478;
    public static final int tag_transition_group = 2131362479;
    public static final int tag_unhandled_key_event_manager = 2131362480;
    public static final int tag_unhandled_key_listeners = 2131362481;
    public static final int tag_window_insets_animation_callback = 2131362482;
    public static final int test_checkbox_android_button_tint = 2131362483;
    public static final int test_checkbox_app_button_tint = 2131362484;
    public static final int test_radiobutton_android_button_tint = 2131362485;
    public static final int test_radiobutton_app_button_tint = 2131362486;
    public static final int text = 2131362487;
    public static final int text2 = 2131362488;

    public static final int textSpacerNoButtons = 2131362490;
    public static final int textSpacerNoTitle = 2131362491;

    public static final int text_input_end_icon = 2131362494;
    public static final int text_input_error_icon = 2131362495;
    public static final int text_input_start_icon = 2131362496;
    public static final int textinput_counter = 2131362497;
    public static final int textinput_error = 2131362498;
    public static final int textinput_helper_text = 2131362499;
    public static final int textinput_placeholder = 2131362500;
    public static final int textinput_prefix_text = 2131362501;
    public static final int textinput_suffix_text = 2131362502;
    public static final int time = 2131362503;
    public static final int title = 2131362504;
    public static final int titleDividerNoCustom = 2131362505;
    public static final int title_template = 2131362506;
    public static final int toolbar = 2131362508;
    public static final int top = 2131362509;
    public static final int topPanel = 2131362510;
    public static final int touch_outside = 2131362511;

    public static final int transition_current_scene = 2131362514;
    public static final int transition_layout_save = 2131362515;
    public static final int transition_position = 2131362516;
    public static final int transition_scene_layoutid_cache = 2131362517;
    public static final int transition_transform = 2131362518;
    public static final int triangle = 2131362519;

    /**
     * txt_title at 2131362593 and txt_toolbar_title at 2131362594 are the only txt_ fields
     * declared inline. The other eight are assigned in the static block, from txt_cancel at
     * 2131362579 up to txt_transaction_id at 2131362596. txt_transaction_id lands between
     * txt_toolbar_title and unchecked at 2131362597.
     */
    public static final int txt_title = 2131362593;
    public static final int txt_toolbar_title = 2131362594;

    public static final int unchecked = 2131362597;
    public static final int uniform = 2131362598;
    public static final int unlabeled = 2131362599;
    public static final int up = 2131362600;

    public static final int view_offset_helper = 2131362605;
    public static final int view_tree_view_model_store_owner = 2131362609;
    public static final int visible = 2131362610;
    public static final int withinBounds = 2131362616;
    public static final int wrap = 2131362617;
    public static final int wrap_content = 2131362618;
    public static final int zero_corner_chip = 2131362624;

    /**
     * These three fields are set inline, so they are compile-time constants like everything above.
     * They are declared after the sorted run, though, so their order by position, 2131361931,
     * 2131361926, 2131361930, is not ascending.
     */
    public static final int btn_ok = 2131361931;
    public static final int btn_backspace = 2131361926;
    public static final int btn_next = 2131361930;

    /**
     * A blank final: there is no initializer here, and the assignment is in the static block.
     * Because its value is not a constant expression, it cannot be used as a switch case label or
     * as an annotation element value, while any of the inline fields can. Reading it from another
     * class forces this class to be initialized first.
     */
    public static final int img_issuer;

    /**
     * Blank final like img_issuer. It is read at run time rather than copied into callers, so a
     * new value here reaches callers without recompiling them.
     */
    public static final int progress_circular;

    public static final int edt_pan;

    public static final int btn_cards;

    public static final int edt_cvv;

    /**
     * recycler_view, recycler_year and recycler_month are set to consecutive values in the static
     * block, 2131362378, 2131362379 and 2131362377. Their declaration order here does not match
     * that numeric order.
     */
    public static final int recycler_view;

    public static final int btn_otp;

    public static final int btn_pay;

    public static final int txt_mask;

    public static final int btn_back;

    public static final int edt_pin;

    public static final int recycler_year;

    public static final int txt_caption;

    public static final int img_psp;

    public static final int recycler_month;

    public static final int edt_date;

    public static final int txt_transaction_id;

    public static final int txt_merchant_name;

    public static final int txt_cancel;

    public static final int txt_timer;

    /**
     * Assigned 2131362401 in the static block. That places it between scrollIndicatorUp and
     * scrollable in the inline run, as the name sort predicts.
     */
    public static final int scrollView;

    public static final int root_view;

    static {
        // Runs once, when the JVM initializes the class, and sets each blank final declared above.
        // Java requires every blank static final to be assigned exactly once here. Dropping a
        // line, or assigning a field twice, is a compile error rather than a wrong value at run
        // time. No assignment reads another field, so the order of these lines has no effect.
        img_issuer = 2131362158;
        progress_circular = 2131362367;
        edt_pan = 2131362046;
        btn_cards = 2131361927;
        edt_cvv = 2131362039;
        recycler_view = 2131362378;
        btn_otp = 2131361932;
        btn_pay = 2131361933;
        // txt_mask at 2131362585 and txt_merchant_name at 2131362586 are adjacent, in name order.
        // txt_caption at 2131362580 and txt_cancel at 2131362579 sit just below them, and
        // txt_timer at 2131362592 sits just below the inline txt_title.
        txt_mask = 2131362585;
        btn_back = 2131361925;
        edt_pin = 2131362047;
        recycler_year = 2131362379;
        txt_caption = 2131362580;
        // img_psp is 2131362162 and img_issuer is 2131362158. Both fall between image at
        // 2131362115 and info at 2131362166, which keeps the name order by value across the two
        // declaration styles.
        img_psp = 2131362162;
        recycler_month = 2131362377;
        edt_date = 2131362040;
        txt_transaction_id = 2131362596;
        txt_merchant_name = 2131362586;
        txt_cancel = 2131362579;
        txt_timer = 2131362592;
        scrollView = 2131362401;
        // Last assignment. Once the block finishes, every field in the class holds its final
        // value, and any read that triggered initialization sees these values.
        root_view = 2131362387;
    }
}
