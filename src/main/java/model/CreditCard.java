/*
 * A plain mutable holder with one getter and one setter per field. Nothing here checks, trims or
 * converts values, so the code that fills it decides formats such as the expiry text.
 */
package model;

/**
 * A saved bank card, one row of credit_cards_v2 (the number is kept here decrypted).
 */
public class CreditCard {
    /**
     * Row id. As an int it reads 0 until setId is called.
     */
    private int id;
    private String owner;
    private int bank;
    private String number;
    private String expireDate;
    /**
     * Text like the other string fields, so it stays null until set.
     */
    private String cvv2;
    /**
     * False until set, as is every unset boolean field.
     */
    private boolean primary;
    /**
     * An int, so 0 until set; nothing here keeps positions unique or ordered.
     */
    private int position;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getBank() {
        return bank;
    }

    public void setBank(int bank) {
        this.bank = bank;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
