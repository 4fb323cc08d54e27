/*
 * Holds five identifiers with the contiguous values 2131034112 to 2131034116. Two of them, devMode
 * and showDkAd, are blank finals set in the static initializer, so they cannot be switch case
 * labels.
 */
package app.resources;

public final class MiscResources {

	public static final int abc_action_bar_embed_tabs = 2131034112;

	public static final int abc_config_actionMenuItemAllCaps = 2131034113;

	public static final int devMode;

	public static final int mtrl_btn_textappearance_all_caps = 2131034115;

	public static final int showDkAd;

	static {
		devMode = 2131034114;
		showDkAd = 2131034116;
	}

}
