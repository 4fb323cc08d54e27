/*
 * Carries one message record read from JSON by Gson: a title and message text, an action with
 * optional package name, url and button title, a banner url, min and max pairs for app version
 * code and SDK version, and a cancelable flag. Every field is public and annotated with its JSON
 * key, and every setter returns this for chaining. No checks or decisions are made here; callers
 * apply the version fields and the action themselves.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class ImportantMessage {
	/**
	 * Plain int; absent from the JSON, it reads 0.
	 */
	@SerializedName("version")
	public int version;

	/**
	 * Any string is accepted; nothing here limits its values.
	 */
	@SerializedName("type")
	public String type;

	@SerializedName("title")
	public String title;

	@SerializedName("message")
	public String message;

	@SerializedName("action")
	public String action;

	@SerializedName("actionPackageName")
	public String actionPackageName;

	@SerializedName("actionUrl")
	public String actionUrl;

	@SerializedName("actionButtonTitle")
	public String actionButtonTitle;

	@SerializedName("bannerUrl")
	public String bannerUrl;

	/**
	 * The min and max pairs are not compared with each other here, so a record may carry a min
	 * above its max, and a missing key gives 0 for either end.
	 */
	@SerializedName("minAppVersionCode")
	public int minAppVersionCode;

	@SerializedName("maxAppVersionCode")
	public int maxAppVersionCode;

	@SerializedName("minSdkVersion")
	public int minSdkVersion;

	@SerializedName("maxSdkVersion")
	public int maxSdkVersion;

	/**
	 * A missing key leaves this false, the Java default for a boolean field.
	 */
	@SerializedName("cancelable")
	public boolean cancelable;

	public String getAction() {
		return action;
	}

	public String getActionButtonTitle() {
		return actionButtonTitle;
	}

	public String getActionPackageName() {
		return actionPackageName;
	}

	public String getActionUrl() {
		return actionUrl;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public int getMaxAppVersionCode() {
		return maxAppVersionCode;
	}

	public int getMaxSdkVersion() {
		return maxSdkVersion;
	}

	public String getMessage() {
		return message;
	}

	public int getMinAppVersionCode() {
		return minAppVersionCode;
	}

	public int getMinSdkVersion() {
		return minSdkVersion;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public int getVersion() {
		return version;
	}

	public boolean isCancelable() {
		return cancelable;
	}

	public ImportantMessage setAction(String action) {
		this.action = action;
		return this;
	}

	public ImportantMessage setActionButtonTitle(String actionButtonTitle) {
		this.actionButtonTitle = actionButtonTitle;
		return this;
	}

	public ImportantMessage setActionPackageName(String actionPackageName) {
		this.actionPackageName = actionPackageName;
		return this;
	}

	public ImportantMessage setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
		return this;
	}

	public ImportantMessage setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
		return this;
	}

	public ImportantMessage setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	public ImportantMessage setMaxAppVersionCode(int maxAppVersionCode) {
		this.maxAppVersionCode = maxAppVersionCode;
		return this;
	}

	public ImportantMessage setMaxSdkVersion(int maxSdkVersion) {
		this.maxSdkVersion = maxSdkVersion;
		return this;
	}

	public ImportantMessage setMessage(String message) {
		this.message = message;
		return this;
	}

	public ImportantMessage setMinAppVersionCode(int minAppVersionCode) {
		this.minAppVersionCode = minAppVersionCode;
		return this;
	}

	public ImportantMessage setMinSdkVersion(int minSdkVersion) {
		this.minSdkVersion = minSdkVersion;
		return this;
	}

	public ImportantMessage setTitle(String title) {
		this.title = title;
		return this;
	}

	public ImportantMessage setType(String type) {
		this.type = type;
		return this;
	}

	/**
	 * Chain example: new ImportantMessage().setVersion(3).setCancelable(true) yields one object
	 * with both set.
	 */
	public ImportantMessage setVersion(int version) {
		this.version = version;
		return this;
	}
}
