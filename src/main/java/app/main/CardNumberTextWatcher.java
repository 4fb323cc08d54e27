/*
 * Calls the card number formatter after each edit of the input; the before and on-change callbacks
 * do nothing.
 */
package app.main;

import android.text.Editable;

import widget.my.MyEditText;

/**
 * Re-groups the card number as it is typed (CardNumberFormatter).
 */
public class CardNumberTextWatcher implements MyEditText.TextChangeWatcher {
    public final CardNumberFormatter formatter;

    public CardNumberTextWatcher(CardNumberFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once per change of the text, after the change is applied.
        formatter.format();
    }
}
