/*
 * Re-exports the app's layout resource ids from the generated R class as named constants, so other
 * code can pick a layout through this one class. Each field copies the R.layout value of the same
 * name, from the activity screens through the core action bar and news list item to the widget_my_
 * layouts. A layout renamed or removed under res/layout stops this class from compiling until the
 * matching field is changed.
 */
package app.resources;

import ir.imapay.irmci_internet_pack.R;

/**
 * ids of layout resources.
 */
public final class LayoutRes {
    /**
     * Each name matches its layout file one for one, and the list is kept in alphabetical order of
     * those names.
     */
    public static final int activity_app_screenshots = R.layout.activity_app_screenshots;
    public static final int activity_app_view = R.layout.activity_app_view;
    public static final int activity_base_recyclerview = R.layout.activity_base_recyclerview;
    public static final int activity_base_scrollable = R.layout.activity_base_scrollable;
    public static final int activity_contact = R.layout.activity_contact;
    public static final int activity_rate_ro_app = R.layout.activity_rate_ro_app;
    public static final int activity_splash_base = R.layout.activity_splash_base;
    public static final int activity_web_page = R.layout.activity_web_page;
    public static final int core_action_bar = R.layout.core_action_bar;
    public static final int list_item_news = R.layout.list_item_news;
    public static final int widget_my_bottom_info = R.layout.widget_my_bottom_info;
    public static final int widget_my_bottom_sheet = R.layout.widget_my_bottom_sheet;
    public static final int widget_my_check_box = R.layout.widget_my_check_box;
    public static final int widget_my_chip = R.layout.widget_my_chip;
    public static final int widget_my_chip_group = R.layout.widget_my_chip_group;
    public static final int widget_my_dialog = R.layout.widget_my_dialog;
    public static final int widget_my_edittext = R.layout.widget_my_edittext;
    public static final int widget_my_expandable_text = R.layout.widget_my_expandable_text;
    public static final int widget_my_info_box = R.layout.widget_my_info_box;
    public static final int widget_my_item_count_image_view = R.layout.widget_my_item_count_image_view;
    public static final int widget_my_list_item = R.layout.widget_my_list_item;
    public static final int widget_my_rangebar = R.layout.widget_my_rangebar;
    public static final int widget_my_recycler_view = R.layout.widget_my_recycler_view;
    public static final int widget_my_snackbar = R.layout.widget_my_snackbar;
    public static final int widget_my_springboard_2x3 = R.layout.widget_my_springboard_2x3;
    public static final int widget_my_springboard_item = R.layout.widget_my_springboard_item;
    public static final int widget_my_toast = R.layout.widget_my_toast;
}
