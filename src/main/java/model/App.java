/*
 * Holds one app record read from JSON by Gson: each annotated field is filled from the key named
 * in its @SerializedName, and getters and setters give plain access to it. A key missing from the
 * JSON leaves its field at the Java default, 0 for ints and null for Strings and latestNews.
 * downloadProgress sits beside these fields with no annotation of its own.
 */
package model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

public final class App {
	/**
	 * Each annotation here names the same key as its field, so a renamed field keeps its JSON
	 * mapping only if the annotation still names the old key.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("title")
	private String title;

	@SerializedName("appName")
	private String appName;

	@SerializedName("shortDescription")
	private String shortDescription;

	@SerializedName("description")
	private String description;

	/**
	 * A String, not a number, so any arithmetic on it needs parsing by the caller first.
	 */
	@SerializedName("rate")
	private String rate;

	@SerializedName("dlWays")
	private String dlWays;

	@SerializedName("sizeKb")
	private int sizeKb;

	@SerializedName("packageName")
	private String packageName;

	@SerializedName("versionName")
	private String versionName;

	@SerializedName("versionCode")
	private int versionCode;

	@SerializedName("appDirectLink")
	private String appDirectLink;

	@SerializedName("iconUrl")
	private String iconUrl;

	@SerializedName("screenshotsUrl")
	private String screenshotsUrl;

	@SerializedName("totalInstalls")
	private int totalInstalls;

	@SerializedName("minSdkVersion")
	private int minSdkVersion;

	@SerializedName("screenshots")
	private String screenshots;

	@SerializedName("newsSeries")
	private int newsSeries;

	/**
	 * A raw Gson JsonObject tree rather than a typed class: any object shape is accepted and
	 * callers read its members by key, each of which may be absent.
	 */
	@SerializedName("latestNews")
	private JsonObject latestNews;

	/**
	 * Private and unannotated; a new App holds 0 here until something sets it.
	 */
	private int downloadProgress;

	public String getAppDirectLink() {
		return appDirectLink;
	}

	public String getAppName() {
		return appName;
	}

	public String getDescription() {
		return description;
	}

	public String getDlWays() {
		return dlWays;
	}

	public int getDownloadProgress() {
		return downloadProgress;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public int getId() {
		return id;
	}

	/**
	 * Returns the stored JsonObject itself, so changes made through the result alter this App's
	 * data.
	 */
	public JsonObject getLatestNews() {
		return latestNews;
	}

	public int getMinSdkVersion() {
		return minSdkVersion;
	}

	public int getNewsSeries() {
		return newsSeries;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getRate() {
		return rate;
	}

	public String getScreenshots() {
		return screenshots;
	}

	public String getScreenshotsUrl() {
		return screenshotsUrl;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public int getSizeKb() {
		return sizeKb;
	}

	public String getTitle() {
		return title;
	}

	public int getTotalInstalls() {
		return totalInstalls;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setAppDirectLink(String appDirectLink) {
		this.appDirectLink = appDirectLink;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDlWays(String dlWays) {
		this.dlWays = dlWays;
	}

	public void setDownloadProgress(int downloadProgress) {
		this.downloadProgress = downloadProgress;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLatestNews(JsonObject latestNews) {
		this.latestNews = latestNews;
	}

	/**
	 * Unlike the other setters here, returns this, so it alone can start or continue a chained
	 * call.
	 */
	public App setMinSdkVersion(int minSdkVersion) {
		this.minSdkVersion = minSdkVersion;
		return this;
	}

	public void setNewsSeries(int newsSeries) {
		this.newsSeries = newsSeries;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public void setScreenshots(String screenshots) {
		this.screenshots = screenshots;
	}

	public void setScreenshotsUrl(String screenshotsUrl) {
		this.screenshotsUrl = screenshotsUrl;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setSizeKb(int sizeKb) {
		this.sizeKb = sizeKb;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotalInstalls(int totalInstalls) {
		this.totalInstalls = totalInstalls;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
}
