/*
 * Lets the user enter a bank card (owner name, number, optional expiry year and month, optional
 * CVV2) and stores it in the credit_cards_v2 table of a local SQLite database. The card is saved
 * either as a new row or as an update to the card whose id is kept under CURRENT_CARD_ID in
 * preferences. onCreate inflates the form, wires a number formatter and the save and cancel
 * buttons, and in edit mode loads the stored row and fills the inputs. The save handler checks
 * every input, collecting all problems in one message dialog, and looks the number up in its
 * stored encrypted form to find duplicates. It then maps the first six digits to a bank id through
 * ServiceCatalog and either inserts the row itself or calls updateCard. Card numbers are written
 * as hex of AES output, using an IV and key decoded from string resources, and CVV2 codes pass
 * through StringEncryptor.
 */
package activity.credit_card;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;

import app.recharge.BaseActivity;
import creditcard.handlers.AddCardCallback;
import creditcard.handlers.SecurityInfoClickListener;

import app.resources.StringResources;
import app.resources.ViewIds;

import app.support.AppConfigLoader;

import core.GBase;

import app.db.CreditCardStore;

import helper.tools.AppPreferences;

import ir.imapay.irmci_internet_pack.R;

import java.util.Objects;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import model.CreditCard;

import app.util.TextBuilderUtil;

import app.ui.widgets.MessageDialog;
import app.ui.widgets.ToastHelper;

import app.main.AesCipher;
import app.main.CardNumberFormatter;
import app.main.ServiceCatalog;
import app.main.StringEncryptor;

import widget.my.MyButton;
import widget.my.MyEditText;

/**
 * Adding and editing share one screen; editingCard being non-null is what switches the save
 * handler from insert to update.
 */
public class AddCreditCardActivity extends BaseActivity {

    /**
     * These fields are filled by the save handler on each click and read afterwards by updateCard,
     * so updateCard only has valid input after a click that passed every check.
     */
    public String cardNumber;
    public CreditCardStore dbHelper;
    /**
     * The three has-flags are reset to false at the start of every save click and set only when
     * the matching input passed its checks.
     */
    public boolean hasCvv2;
    public boolean hasExpireMonth;
    public boolean hasExpireYear;
    public ServiceCatalog bankTable;
    public CardNumberFormatter formatter;
    /**
     * Bank id from the prefix lookup; 0 when no catalog row matches.
     */
    public int bankId;
    public MessageDialog dialog;
    public String ownerName;
    public int expireYear;
    public int expireMonth;
    public String cvv2;
    public CreditCard newCard;
    /**
     * Card already stored under the same encrypted number, or null; used to refuse duplicates.
     */
    public CreditCard existingCard;
    /**
     * Default for the preference read and the threshold for edit mode: any stored id above 0 opens
     * the form for editing.
     */
    public static final int NO_VALUE = 0;
    public int currentCardId;
    /**
     * Non-null only after onCreate has loaded a card in edit mode.
     */
    public CreditCard editingCard;
    public FormViews views;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Preferences are initialized here, before the CURRENT_CARD_ID read near the end of
        // onCreate.
        if (!AppPreferences.isInitialized()) {
            AppPreferences.initialize();
        }
        // The form layout is inflated into the base screen's stub before FormViews is built, so
        // the ids FormViews looks up can come from that layout.
        ViewStub stub = findViewById(ViewIds.layout_stub);
        stub.setLayoutResource(R.layout.activity_add_credit_card);
        stub.inflate();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        views = new FormViews();
        actionBar.setTitle("افزودن کارت بانکی");
        actionBar.addImageButton(R.drawable.ic_white_56dp_info2, new SecurityInfoClickListener(this));
        bankTable = new ServiceCatalog();
        dbHelper = new CreditCardStore(GBase.getContext());
        formatter = new CardNumberFormatter();
        // The formatter is set up for four groups of four digits joined by "-", so a full number
        // is 16 + 3 = 19 characters, which is the length the save check expects.
        MyEditText cardNumberInput = views.cardNumberInput;
        formatter.numberInputEditText = cardNumberInput.editText;
        formatter.groupSize = 4;
        formatter.groupCount = 4;
        formatter.symbol = "-";
        // Each text change reformats the number field; the other two callbacks are left empty.
        cardNumberInput.textWatcher = new MyEditText.TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                AddCreditCardActivity.this.formatter.format();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        views.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every failed check adds its message to one dialog and increments errors, so all
                // problems are shown together; nothing is saved unless errors stays 0.
                int errors = 0;
                hasExpireYear = false;
                hasExpireMonth = false;
                hasCvv2 = false;
                StringBuilder nameBuilder = new StringBuilder();
                ownerName = TextBuilderUtil.readText(views.nameInput, nameBuilder, "");
                StringBuilder numberBuilder = new StringBuilder();
                cardNumber = TextBuilderUtil.readText(views.cardNumberInput, numberBuilder, "");
                dialog = new MessageDialog();
                dialog.title = "موارد زیر را بررسی کنید";
                dialog.positiveText = "باشه";
                if (ownerName.length() < 3) {
                    dialog.addMessage("نام باید حداقل 3 حرفی باشد.");
                    errors++;
                }
                // Length is measured with the separators included, e.g. "1234-5678-9012-3456" has
                // 19 characters; any shorter text is refused.
                if (cardNumber.length() < 19) {
                    errors++;
                    dialog.addMessage("شماره کارت باید 16 رقمی باشد.");
                }
                // An expiry year is accepted only from 1391 to 1463 inclusive, and only when a
                // month was also entered; e.g. 1400 with an empty month adds an error and leaves
                // hasExpireYear false.
                if (!views.expireYearInput.getText().isEmpty()) {
                    expireYear = Integer.parseInt(views.expireYearInput.getText());
                    if (expireYear < 1391) {
                        errors++;
                        dialog.addMessage("سال انقضاء باید بیشتر از 1390 باشد.");
                    } else if (expireYear > 1463) {
                        errors++;
                        dialog.addMessage("سال انقضاء معتبر نیست.");
                    } else if (!views.expireMonthInput.getText().isEmpty()) {
                        hasExpireYear = true;
                    } else {
                        errors++;
                        dialog.addMessage("برای تکمیل تاریخ انقضا، ماه انقضاء هم باید وارد شود.");
                    }
                }
                // The month check mirrors the year check: 0 or above 12 is an error, and a month
                // without a year is an error too. Both flags must be true for an expiry date to be
                // stored.
                if (!views.expireMonthInput.getText().isEmpty()) {
                    expireMonth = Integer.parseInt(views.expireMonthInput.getText());
                    if (expireMonth == 0 || expireMonth > 12) {
                        errors++;
                        dialog.addMessage("ماه انقضاء باید بین 1 تا 12 باشد.");
                    } else if (!views.expireYearInput.getText().isEmpty()) {
                        hasExpireMonth = true;
                    } else {
                        errors++;
                        dialog.addMessage("برای تکمیل تاریخ انقضا، سال انقضاء هم باید وارد شود.");
                    }
                }
                // An empty CVV2 is allowed and means none; one or two characters is an error;
                // three or more is kept, e.g. "12" fails and "123" is stored.
                if (views.cvv2Input.getText().length() > 0 && views.cvv2Input.getText().length() < 3) {
                    errors++;
                    dialog.addMessage("کد CVV2 باید حداقل 3 رقمی باشد.");
                } else if (views.cvv2Input.getText().length() >= 3) {
                    hasCvv2 = true;
                    cvv2 = views.cvv2Input.getText();
                }
                // Duplicates are found through the stored form: the typed number, still with its
                // separators, is encrypted the same way rows are written and matched exactly
                // against the number column.
                if (errors <= 0) {
                    SQLiteOpenHelper helper = dbHelper;
                    String str = cardNumber;
                    Objects.requireNonNull(helper);
                    // The number is looked up as stored: AES with the card key, as hex
                    AesCipher encryptor = new AesCipher();
                    encryptor.ivSpec = new IvParameterSpec(GBase.decodeBase64(GBase.getContext().getResources().getString(StringResources.mciv)).getBytes());
                    encryptor.keySpec = new SecretKeySpec(GBase.decodeBase64(GBase.getContext().getResources().getString(StringResources.mcsk)).getBytes(), "AES");
                    Cursor query = helper.getReadableDatabase().query("credit_cards_v2", new String[]{"id", "owner", "bank", "number", "expire_date", "cvv2", "is_primary", "position"}, "number=?", new String[]{String.valueOf(encryptor.encryptToHex(str))}, null, null, null, null);
                    CreditCard creditCard = null;
                    // Only the first matching row is read, and its number is set to the typed text
                    // instead of the stored value being decrypted.
                    if (query != null && query.moveToFirst()) {
                        creditCard = new CreditCard();
                        creditCard.setId(query.getInt(0));
                        creditCard.setOwner(query.getString(1));
                        creditCard.setBank(query.getInt(2));
                        creditCard.setNumber(str);
                        creditCard.setExpireDate(query.getString(4));
                        creditCard.setCvv2(new StringEncryptor().decrypt(query.getString(5)));
                        boolean primary = false;
                        if (query.getInt(6) > 0) {
                            primary = true;
                        }
                        creditCard.setPrimary(primary);
                        creditCard.setPosition(query.getInt(7));
                        query.getString(0);
                    }
                    if (query != null) query.close();
                    existingCard = creditCard;
                    // Separators are stripped so that the six-character prefix holds digits only.
                    String digits = cardNumber.replaceAll("-", "");
                    ServiceCatalog table = AddCreditCardActivity.this.bankTable;
                    Objects.requireNonNull(table);
                    // The bank is found by the first six digits of the card number
                    String prefix = digits.substring(0, 6);
                    String[][] rows = table.items;
                    int rowCount = rows.length;
                    int row = 0;
                    int foundBank;
                    // Linear scan over the catalog rows: the first row whose third column contains
                    // the prefix gives its first column as the bank id, and with no match the bank
                    // is 0. E.g. prefix "123456" found in a row whose first column is "7" gives
                    // bankId 7.
                    while (true) {
                        if (row >= rowCount) {
                            foundBank = 0;
                            break;
                        } else if (rows[row][2].contains(prefix)) {
                            foundBank = Integer.parseInt(rows[row][0]);
                            break;
                        } else {
                            row++;
                        }
                    }
                    bankId = foundBank;
                    // Add mode: a new row is inserted only when no stored card has this number;
                    // otherwise the duplicate message is added to the same dialog and shown.
                    if (editingCard == null) {
                        if (existingCard == null) {
                            newCard = new CreditCard();
                            newCard.setOwner(ownerName);
                            newCard.setNumber(cardNumber);
                            newCard.setBank(bankId);
                            // The expiry date is stored as year/month without padding, e.g. 1402
                            // and 5 become "1402/5"; without both parts it stays unset on the new
                            // card.
                            if (hasExpireYear && hasExpireMonth) {
                                newCard.setExpireDate(expireYear + "/" + expireMonth);
                            }
                            if (hasCvv2) {
                                newCard.setCvv2(cvv2);
                            }
                            Objects.requireNonNull(dbHelper);
                            String iv = GBase.decodeBase64(GBase.getContext().getResources().getString(StringResources.mciv));
                            String key = GBase.decodeBase64(GBase.getContext().getResources().getString(StringResources.mcsk));
                            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("owner", newCard.getOwner());
                            contentValues.put("bank", Integer.valueOf(newCard.getBank()));
                            String number = newCard.getNumber();
                            AesCipher cipher = new AesCipher();
                            String str2 = null;
                            try {
                                cipher.ivText = iv;
                                cipher.ivSpec = new IvParameterSpec(iv.getBytes());
                                cipher.keyText = key;
                                cipher.keySpec = new SecretKeySpec(key.getBytes(), "AES");
                                // If encryption throws, the stack trace is printed and the number
                                // column is written as null.
                                byte[] encrypted = cipher.encrypt(number);
                                // Stored as a hex string of the encrypted bytes
                                char[] hex = new char[(encrypted.length * 2)];
                                // Each byte is masked to 0..255 and split into its high and low
                                // nibbles, and each nibble indexes AesCipher.hexChars; e.g. byte
                                // 0x3C gives value 60 and indexes 3 and 12, so every byte becomes
                                // exactly two characters.
                                for (int i = 0; i < encrypted.length; i++) {
                                    char[] hexChars = AesCipher.hexChars;
                                    int value = encrypted[i] & 255;
                                    hex[i * 2] = hexChars[(value & 240) >>> 4];
                                    hex[(i * 2) + 1] = hexChars[value & 15];
                                }
                                str2 = new String(hex);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            contentValues.put("number", str2);
                            contentValues.put("expire_date", newCard.getExpireDate());
                            contentValues.put("cvv2", new StringEncryptor().encrypt(newCard.getCvv2()));
                            // This screen never sets is_primary or position on a new card, so
                            // whatever the CreditCard holds for them is written.
                            contentValues.put("is_primary", Boolean.valueOf(newCard.isPrimary()));
                            contentValues.put("position", Integer.valueOf(newCard.getPosition()));
                            writableDatabase.insert("credit_cards_v2", null, contentValues);
                            writableDatabase.close();
                            // On success a fresh yes/no dialog replaces the validation one,
                            // AddCardCallback receives the answer, and the inputs are cleared so
                            // another card can be typed.
                            dialog = new MessageDialog();
                            dialog.title = "عملیات موفق";
                            dialog.positiveText = "بله";
                            dialog.negativeText = "خیر";
                            dialog.addMessage("کارت بانکی ذخیره شد. آیا می\u200cخواهید کارت دیگری اضافه کنید؟");
                            dialog.callback = new AddCardCallback(AddCreditCardActivity.this);
                            dialog.show();
                            views.nameInput.setText("");
                            views.cardNumberInput.setText("");
                            views.expireYearInput.setText("");
                            views.expireMonthInput.setText("");
                            views.cvv2Input.setText("");
                            newCard = null;
                            return;
                        }
                        errors++;
                        dialog.addMessage("این شماره کارت وجود دارد.");
                        dialog.show();
                        return;
                    }
                    // Edit mode: the number may match a stored card only if that card is the one
                    // being edited, so keeping the same number is allowed but taking another
                    // card's number is refused.
                    if (existingCard == null || existingCard.getId() == editingCard.getId()) {
                        updateCard();
                        return;
                    }
                    errors++;
                    dialog.addMessage("این شماره کارت وجود دارد.");
                    dialog.show();
                    return;
                }
                // Reached only when errors is above 0; shows the collected messages.
                dialog.show();
            }
        });
        views.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A stored id above 0 switches the screen to edit mode and loads that row by id.
        currentCardId = AppPreferences.getInt("CURRENT_CARD_ID", NO_VALUE);
        if (currentCardId > NO_VALUE) {
            actionBar.setTitle("ویرایش کارت بانکی");
            SQLiteOpenHelper helper = dbHelper;
            int i = currentCardId;
            Objects.requireNonNull(helper);
            String iv = GBase.decodeBase64(GBase.getContext().getResources().getString(StringResources.mciv));
            String key = GBase.decodeBase64(GBase.getContext().getResources().getString(StringResources.mcsk));
            Cursor cursor = helper.getReadableDatabase().query("credit_cards_v2", new String[]{"id", "owner", "bank", "number", "expire_date", "cvv2", "is_primary", "position"}, "id=?", new String[]{String.valueOf(i)}, null, null, null, null);
            CreditCard card = null;
            if (cursor != null && cursor.moveToFirst()) {
                card = new CreditCard();
                card.setId(i);
                card.setOwner(cursor.getString(1));
                card.setBank(cursor.getInt(2));
                String encryptedNumber = cursor.getString(3);
                AesCipher cipher = new AesCipher();
                try {
                    cipher.ivText = iv;
                    cipher.ivSpec = new IvParameterSpec(iv.getBytes());
                    cipher.keyText = key;
                    cipher.keySpec = new SecretKeySpec(key.getBytes(), "AES");
                    // The stored hex number is decrypted back to the text that was typed; if
                    // decryption throws, the number becomes null.
                    card.setNumber(new String(cipher.decrypt(encryptedNumber)));
                } catch (Exception e) {
                    e.printStackTrace();
                    card.setNumber(null);
                }
                card.setExpireDate(cursor.getString(4));
                String storedCvv2 = cursor.getString(5);
                // A code stored before codes were encrypted is kept as its digits (0 was none)
                card.setCvv2(storedCvv2 == null || storedCvv2.length() > 4 ? new StringEncryptor().decrypt(storedCvv2) : storedCvv2.equals("0") ? null : storedCvv2);
                card.setPrimary(cursor.getInt(6) > 0);
                card.setPosition(cursor.getInt(7));
                cursor.getString(0);
            }
            if (cursor != null) cursor.close();
            // The loaded card is kept in editingCard so that the save handler routes to
            // updateCard.
            editingCard = card;
            views.nameInput.setText(card.getOwner());
            // The stored number was encrypted with its separators, so it comes back and is shown
            // in the same grouped form.
            views.cardNumberInput.setText(editingCard.getNumber());
            // A null CVV2 leaves the field empty; otherwise the code is shown as text.
            String cvv2Text = "";
            if (editingCard.getCvv2() != null) {
                cvv2Text = editingCard.getCvv2() + cvv2Text;
            }
            views.cvv2Input.setText(cvv2Text);
            // The expiry is split on "/" into year, then month; a part equal to "0" leaves its
            // input blank.
            if (editingCard.getExpireDate() != null) {
                String[] split = editingCard.getExpireDate().split("/");
                if (!split[0].equals("0")) {
                    views.expireYearInput.setText(split[0]);
                }
                if (!split[1].equals("0")) {
                    views.expireMonthInput.setText(split[1]);
                }
            }
        }
        // When AppConfigLoader reports the app as not up to date, the expiry inputs are hidden;
        // left empty, they add no errors and no expiry date is saved.
        if (!AppConfigLoader.isAppUpToDate()) {
            views.expireMonthInput.setVisibility(View.GONE);
            views.expireYearInput.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the values checked by the last save click into editingCard and updates its row by id.
     * A missing expiry date or CVV2 is set to null explicitly, so an edit can remove a previously
     * stored value.
     */
    public final void updateCard() {
        editingCard.setOwner(ownerName);
        editingCard.setNumber(cardNumber);
        editingCard.setBank(bankId);
        if (hasExpireYear && hasExpireMonth) {
            editingCard.setExpireDate(expireYear + "/" + expireMonth);
        } else {
            editingCard.setExpireDate(null);
        }
        if (hasCvv2) {
            editingCard.setCvv2(cvv2);
        } else {
            editingCard.setCvv2(null);
        }
        SQLiteOpenHelper helper = dbHelper;
        CreditCard card = editingCard;
        Objects.requireNonNull(helper);
        String iv = GBase.decodeBase64(GBase.getContext().getResources().getString(StringResources.mciv));
        String key = GBase.decodeBase64(GBase.getContext().getResources().getString(StringResources.mcsk));
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("owner", card.getOwner());
        contentValues.put("bank", Integer.valueOf(card.getBank()));
        String number = card.getNumber();
        AesCipher cipher = new AesCipher();
        String str = null;
        try {
            cipher.ivText = iv;
            cipher.ivSpec = new IvParameterSpec(iv.getBytes());
            cipher.keyText = key;
            cipher.keySpec = new SecretKeySpec(key.getBytes(), "AES");
            // Same encryption and hex encoding as the insert path, so the updated row still
            // matches the duplicate lookup; if encryption throws, the number is written as null.
            byte[] encrypted = cipher.encrypt(number);
            // Stored as a hex string of the encrypted bytes
            char[] hex = new char[(encrypted.length * 2)];
            for (int i = 0; i < encrypted.length; i++) {
                char[] hexChars = AesCipher.hexChars;
                int value = encrypted[i] & 255;
                hex[i * 2] = hexChars[(value & 240) >>> 4];
                hex[(i * 2) + 1] = hexChars[value & 15];
            }
            str = new String(hex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        contentValues.put("number", str);
        contentValues.put("expire_date", card.getExpireDate());
        contentValues.put("cvv2", new StringEncryptor().encrypt(card.getCvv2()));
        contentValues.put("is_primary", Boolean.valueOf(card.isPrimary()));
        contentValues.put("position", Integer.valueOf(card.getPosition()));
        card.getId();
        // Only the row whose id equals the edited card's id is changed, and the success toast
        // follows without the update count being checked.
        writableDatabase.update("credit_cards_v2", contentValues, "id = ?", new String[]{String.valueOf(card.getId())});
        ToastHelper.showSuccess("تغییرات با موفقیت ذخیره شد");
    }

    /**
     * Holds the form's input and button views, looked up once by id when the activity builds it in
     * onCreate.
     */
    public class FormViews {
        public MyEditText cardNumberInput;
        public MyEditText cvv2Input;
        public MyEditText expireMonthInput;
        public MyEditText expireYearInput;
        public MyEditText nameInput;
        public MyButton saveButton;
        public MyButton cancelButton;

        public FormViews() {
            nameInput = (MyEditText) BaseActivity.findView(R.id.edtName);
            cardNumberInput = (MyEditText) BaseActivity.findView(R.id.edtCardNumber);
            cvv2Input = (MyEditText) BaseActivity.findView(R.id.edtCvv2);
            expireMonthInput = (MyEditText) BaseActivity.findView(R.id.edtExpireMonth);
            expireYearInput = (MyEditText) BaseActivity.findView(R.id.edtExpireYear);
            saveButton = (MyButton) BaseActivity.findView(R.id.btnSave);
            cancelButton = (MyButton) BaseActivity.findView(R.id.btnCancel);
        }
    }
}
