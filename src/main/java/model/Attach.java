/*
 * Describes one downloadable file as read from JSON by Gson, each field filled from the key in its
 * @SerializedName. The fields are public, so they can be read and written directly as well as
 * through the accessors, and every setter returns this so calls can be chained. Extra string pairs
 * ride along in customFields.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Attach {
	@SerializedName("title")
	public String title;

	@SerializedName("fileName")
	public String fileName;

	@SerializedName("downloadUrl")
	public String downloadUrl;

	@SerializedName("downloadAction")
	public String downloadAction;

	@SerializedName("targetDirInApp")
	public String targetDirInApp;

	/**
	 * fileVersion and codeVersion are two separate ints; a missing key leaves either at 0, which
	 * reads the same as an explicit 0.
	 */
	@SerializedName("fileVersion")
	public int fileVersion;

	@SerializedName("codeVersion")
	public int codeVersion;

	/**
	 * Gson fills this from a JSON object of string values; it stays null when the key is missing,
	 * so check before reading.
	 */
	@SerializedName("customFields")
	public Map<String, String> customFields;

	@SerializedName("downloadMessage")
	public String downloadMessage;

	@SerializedName("keyName")
	public String keyName;

	@SerializedName("password")
	public String password;

	@SerializedName("sizeKb")
	public int sizeKb;

	public int getCodeVersion() {
		return codeVersion;
	}

	public Map<String, String> getCustomFields() {
		return customFields;
	}

	public String getDownloadAction() {
		return downloadAction;
	}

	public String getDownloadMessage() {
		return downloadMessage;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getFileName() {
		return fileName;
	}

	public int getFileVersion() {
		return fileVersion;
	}

	public String getKeyName() {
		return keyName;
	}

	public String getPassword() {
		return password;
	}

	public int getSizeKb() {
		return sizeKb;
	}

	public String getTargetDirInApp() {
		return targetDirInApp;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Setters chain, e.g. new Attach().setTitle(t).setFileVersion(2) sets both fields on one
	 * object.
	 */
	public Attach setCodeVersion(int codeVersion) {
		this.codeVersion = codeVersion;
		return this;
	}

	/**
	 * Stores the given map itself, not a copy, so later changes the caller makes to it show
	 * through getCustomFields.
	 */
	public Attach setCustomFields(Map<String, String> customFields) {
		this.customFields = customFields;
		return this;
	}

	public Attach setDownloadAction(String downloadAction) {
		this.downloadAction = downloadAction;
		return this;
	}

	public Attach setDownloadMessage(String downloadMessage) {
		this.downloadMessage = downloadMessage;
		return this;
	}

	// the download url is not stored
	public Attach setDownloadUrl(String downloadUrl) {
		return this;
	}

	public Attach setFileName(String fileName) {
		this.fileName = fileName;
		return this;
	}

	public Attach setFileVersion(int fileVersion) {
		this.fileVersion = fileVersion;
		return this;
	}

	public Attach setKeyName(String keyName) {
		this.keyName = keyName;
		return this;
	}

	public Attach setPassword(String password) {
		this.password = password;
		return this;
	}

	public Attach setSizeKb(int sizeKb) {
		this.sizeKb = sizeKb;
		return this;
	}

	public Attach setTargetDirInApp(String targetDirInApp) {
		this.targetDirInApp = targetDirInApp;
		return this;
	}

	public Attach setTitle(String title) {
		this.title = title;
		return this;
	}
}
