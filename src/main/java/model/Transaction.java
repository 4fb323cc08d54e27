/*
 * A mutable record of one purchase with a plain getter and setter per field and no validation. The
 * string fields stay null until they are set, so readers must handle null for any value a given
 * purchase never filled.
 */
package model;

/**
 * One saved purchase, a row of the tranactions table.
 */
public class Transaction {
    /**
     * Row id. As an int it reads 0 until setId is called.
     */
    private int id;
    private String productName;
    private String productType;
    private String billType;
    private String billId;
    private String billPaymentId;
    private String refId;
    /**
     * Kept as text. Nothing here parses it or checks its format, so comparing or sorting dates is
     * up to the caller.
     */
    private String date;
    private String cellPhone;
    /**
     * Stored and returned as given, with no masking or encoding in this class.
     */
    private String pin;
    private String serialNumber;
    /**
     * A whole int, unlike the text fields, and 0 when never set. Any amount with a fraction would
     * need conversion before setPrice.
     */
    private int price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillPaymentId() {
        return billPaymentId;
    }

    public void setBillPaymentId(String billPaymentId) {
        this.billPaymentId = billPaymentId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
