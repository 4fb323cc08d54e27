/*
 * Holds one group record as public fields with getters and setters that return this for chaining.
 * Four String fields, cats, operator, simType and type, each have a partner ending in Title, and
 * the class never derives one of a pair from the other, so each is set on its own.
 */
package model;

public class InternetPackGroup {
	/**
	 * One String; whatever it lists is not split or parsed here.
	 */
	public String cats;

	public String catsTitle;

	/**
	 * Defaults to 0 on a new instance.
	 */
	public int id;

	/**
	 * The only String field without a Title partner.
	 */
	public String info;

	public String operator;

	public String operatorTitle;

	public String simType;

	public String simTypeTitle;

	public String type;

	public String typeTitle;

	public String getCats() {
		return cats;
	}

	public String getCatsTitle() {
		return catsTitle;
	}

	public int getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}

	public String getOperator() {
		return operator;
	}

	public String getOperatorTitle() {
		return operatorTitle;
	}

	public String getSimType() {
		return simType;
	}

	public String getSimTypeTitle() {
		return simTypeTitle;
	}

	public String getType() {
		return type;
	}

	public String getTypeTitle() {
		return typeTitle;
	}

	/**
	 * Stores the value as given and returns this; no trimming or null check.
	 */
	public InternetPackGroup setCats(String cats) {
		this.cats = cats;
		return this;
	}

	public InternetPackGroup setCatsTitle(String catsTitle) {
		this.catsTitle = catsTitle;
		return this;
	}

	public InternetPackGroup setId(int id) {
		this.id = id;
		return this;
	}

	public InternetPackGroup setInfo(String info) {
		this.info = info;
		return this;
	}

	public InternetPackGroup setOperator(String operator) {
		this.operator = operator;
		return this;
	}

	public InternetPackGroup setOperatorTitle(String operatorTitle) {
		this.operatorTitle = operatorTitle;
		return this;
	}

	public InternetPackGroup setSimType(String simType) {
		this.simType = simType;
		return this;
	}

	public InternetPackGroup setSimTypeTitle(String simTypeTitle) {
		this.simTypeTitle = simTypeTitle;
		return this;
	}

	public InternetPackGroup setType(String type) {
		this.type = type;
		return this;
	}

	public InternetPackGroup setTypeTitle(String typeTitle) {
		this.typeTitle = typeTitle;
		return this;
	}
}
