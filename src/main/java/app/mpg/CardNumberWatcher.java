/*
 * Formats card-number input as it is typed and colours it by validity. All work is in
 * afterTextChanged: it puts a dash before the fifth character of each five-character block, drops
 * a trailing dash left by deletion, then sets the field's text colour. Its own edits to the
 * Editable run it again.
 */
package app.mpg;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.payment.util.PaymentUtils;

import kotlin.jvm.internal.Intrinsics;

/* Inserts a dash after every four digits and colours an invalid long card number red. */
public final class CardNumberWatcher implements TextWatcher {
    public final AppCompatEditText input;

    public CardNumberWatcher(AppCompatEditText input) {
        this.input = input;
    }

    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        try {
            boolean hasText = true;
            if (editable.length() <= 0) {
                hasText = false;
            }
            // A block is four digits plus a dash, so only lengths 5, 10, 15 and so on need work;
            // typing 5 after 1234 gives 12345, and the insert below turns it into 1234-5.
            if (hasText && editable.length() % 5 == 0) {
                char lastChar = editable.charAt(editable.length() - 1);
                if (Intrinsics.areEqual("-", String.valueOf(lastChar))) {
                    // Backspacing 1234-5 leaves 1234-, whose trailing dash is removed here;
                    // lastChar is still the dash, so no new dash is inserted below.
                    editable.delete(editable.length() - 1, editable.length());
                }
                if (Character.isDigit(lastChar) && TextUtils.split(editable.toString(), "-").length <= 19) {
                    editable.insert(editable.length() - 1, "-");
                }
            }
            // The check uses the number without dashes and tests it only once more than 15
            // characters are present.
            String cardNumber = PaymentUtils.removeDashes(editable.toString());
            int color = ContextCompat.getColor(this.input.getContext(), (cardNumber.length() > 15 && !PaymentUtils.isValidPan(cardNumber)) ? android.R.color.holo_red_dark : android.R.color.black);
            this.input.setTextColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
