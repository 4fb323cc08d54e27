/*
 * Holds one pack entry as a flat set of public fields with matching getters and setters, where
 * each setter stores its value and returns this so an entry can be filled in one chain. There are
 * no serialization annotations and no checks: price, duration and the other ints take zero or
 * negative values as given.
 */
package model;

public class InternetPack {

	/**
	 * A new instance holds false here until setBuyable runs.
	 */
	public boolean buyable;

	/**
	 * Of the bw fields, four are ints and bwExtra is a String, so bwExtra cannot be combined with
	 * the others without parsing.
	 */
	public int bw;

	public String bwExtra;

	public int bwIran;

	public int bwNight;

	public int bwSpecialTime;

	/**
	 * callInn, callOtn, smsInn and smsOtn are independent ints; setting one never changes another.
	 */
	public int callInn;

	public int callOtn;

	public String cat;

	public String comment;

	public int duration;

	public String group;

	/**
	 * The int id and the String packageId are stored independently; nothing here keeps them in
	 * step.
	 */
	public int id;

	public String packageId;

	public int price;

	public int smsInn;

	public int smsOtn;

	public String usageRange;

	/**
	 * Kept exactly as given; no format check is made.
	 */
	public String ussdCode;

	public int getBw() {
		return bw;
	}

	public String getBwExtra() {
		return bwExtra;
	}

	public int getBwIran() {
		return bwIran;
	}

	public int getBwNight() {
		return bwNight;
	}

	public int getBwSpecialTime() {
		return bwSpecialTime;
	}

	public int getCallInn() {
		return callInn;
	}

	public int getCallOtn() {
		return callOtn;
	}

	public String getCat() {
		return cat;
	}

	public String getComment() {
		return comment;
	}

	public int getDuration() {
		return duration;
	}

	public String getGroup() {
		return group;
	}

	public int getId() {
		return id;
	}

	public String getPackageId() {
		return packageId;
	}

	public int getPrice() {
		return price;
	}

	public int getSmsInn() {
		return smsInn;
	}

	public int getSmsOtn() {
		return smsOtn;
	}

	public String getUsageRange() {
		return usageRange;
	}

	public String getUssdCode() {
		return ussdCode;
	}

	public boolean isBuyable() {
		return buyable;
	}

	/**
	 * Example: new InternetPack().setId(1).setPrice(5000) returns the same object with id 1 and
	 * price 5000.
	 */
	public InternetPack setBuyable(boolean buyable) {
		this.buyable = buyable;
		return this;
	}

	public InternetPack setBw(int bw) {
		this.bw = bw;
		return this;
	}

	public InternetPack setBwExtra(String bwExtra) {
		this.bwExtra = bwExtra;
		return this;
	}

	public InternetPack setBwIran(int bwIran) {
		this.bwIran = bwIran;
		return this;
	}

	public InternetPack setBwNight(int bwNight) {
		this.bwNight = bwNight;
		return this;
	}

	public InternetPack setBwSpecialTime(int bwSpecialTime) {
		this.bwSpecialTime = bwSpecialTime;
		return this;
	}

	public InternetPack setCallInn(int callInn) {
		this.callInn = callInn;
		return this;
	}

	public InternetPack setCallOtn(int callOtn) {
		this.callOtn = callOtn;
		return this;
	}

	public InternetPack setCat(String cat) {
		this.cat = cat;
		return this;
	}

	public InternetPack setComment(String comment) {
		this.comment = comment;
		return this;
	}

	public InternetPack setDuration(int duration) {
		this.duration = duration;
		return this;
	}

	public InternetPack setGroup(String group) {
		this.group = group;
		return this;
	}

	public InternetPack setId(int id) {
		this.id = id;
		return this;
	}

	public InternetPack setPackageId(String packageId) {
		this.packageId = packageId;
		return this;
	}

	public InternetPack setPrice(int price) {
		this.price = price;
		return this;
	}

	public InternetPack setSmsInn(int smsInn) {
		this.smsInn = smsInn;
		return this;
	}

	public InternetPack setSmsOtn(int smsOtn) {
		this.smsOtn = smsOtn;
		return this;
	}

	public InternetPack setUsageRange(String usageRange) {
		this.usageRange = usageRange;
		return this;
	}

	public InternetPack setUssdCode(String ussdCode) {
		this.ussdCode = ussdCode;
		return this;
	}
}
