/*
 * Holds the values for one list row: three int icon fields, an int id and three String text
 * fields, each with a getter and a setter that returns this for chaining.
 */
package model;

public class MyListItem {
	/**
	 * actionIcon, icon and metaIcon are plain ints that read 0 on a new item until set.
	 */
	public int actionIcon;

	public int icon;

	public int id;

	public int metaIcon;

	/**
	 * The text fields start null, so readers must allow for an unset value.
	 */
	public String metaText;

	public String secondText;

	public String title;

	public int getActionIcon() {
		return actionIcon;
	}

	public int getIcon() {
		return icon;
	}

	public int getId() {
		return id;
	}

	public int getMetaIcon() {
		return metaIcon;
	}

	public String getMetaText() {
		return metaText;
	}

	public String getSecondText() {
		return secondText;
	}

	public String getTitle() {
		return title;
	}

	public MyListItem setActionIcon(int actionIcon) {
		this.actionIcon = actionIcon;
		return this;
	}

	public MyListItem setIcon(int icon) {
		this.icon = icon;
		return this;
	}

	public MyListItem setId(int id) {
		this.id = id;
		return this;
	}

	public MyListItem setMetaIcon(int metaIcon) {
		this.metaIcon = metaIcon;
		return this;
	}

	public MyListItem setMetaText(String metaText) {
		this.metaText = metaText;
		return this;
	}

	public MyListItem setSecondText(String secondText) {
		this.secondText = secondText;
		return this;
	}

	public MyListItem setTitle(String title) {
		this.title = title;
		return this;
	}
}
