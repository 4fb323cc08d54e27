/*
 * Provides an on-screen numeric keypad for PIN and CVV entry whose digit keys are placed in random
 * order each time the layout is built. onFinishInflate, also run on every attach, inflates
 * keyboard_view, shuffles the digits 0 to 9 and calls setupKeys. setupKeys walks the view tree,
 * registers this view as click listener on every child and labels each id-less Button with a digit
 * drawn from that list. onClick edits text through inputConnection, which must be set first, and
 * reports action keys to keyboardWatcher. After each digit or delete it encrypts the field's full
 * text with secretKey, storing it in encryptedPin and on the focused PIN or CVV field's tag.
 */
package com.zalrodor.safekeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.keyboard.KeyboardWatcher;
import app.keyboard.SafeKeyboardColors;
import app.keyboard.SafeKeyboardLayouts;
import app.keyboard.ViewIds;
import app.payment.keyboard.crypto.Encryptor;
import app.payment.util.PaymentUtils;
import app.ui.FontStyle;

import com.google.android.material.textfield.TextInputEditText;
import com.zalrodor.provider.mpg.MobilePaymentGatewayActivity;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;

public final class SafeKeyboardView extends LinearLayout implements View.OnClickListener {
    public String secretKey;
    /**
     * Holds only the latest result; each key press overwrites it with the encryption of the whole
     * current text.
     */
    public String encryptedPin;
    public InputConnection inputConnection;
    public KeyboardWatcher keyboardWatcher;
    /**
     * Compared by reference with the PIN and CVV fields to pick which one receives the encrypted
     * text as its tag.
     */
    public View viewFocused;

    public final String getSecretKey$safekeyboard_release() {
        return this.secretKey;
    }

    public final void setSecretKey$safekeyboard_release(String value) {
        this.secretKey = value;
    }

    public final InputConnection getInputConnection$safekeyboard_release() {
        return this.inputConnection;
    }

    public final void setInputConnection$safekeyboard_release(InputConnection value) {
        this.inputConnection = value;
    }

    public final KeyboardWatcher getKeyboardWatcher() {
        return this.keyboardWatcher;
    }

    public final void setKeyboardWatcher(KeyboardWatcher value) {
        this.keyboardWatcher = value;
    }

    public final View getViewFocused() {
        return this.viewFocused;
    }

    public final void setViewFocused(View value) {
        this.viewFocused = value;
    }

    public void onClick(View v) {

        // With no input connection every key, action keys included, is ignored.
        if (this.inputConnection == null) return;
        String encPin;

        if (v != null) {
            // Views without a tag stop here, including any container that picked up this listener
            // in setupKeys, so action keys respond only if the layout tags them.
            if (v.getTag() == null) return;

            // Action keys report codes to the listener: backspace 7, ok IME_ACTION_DONE, next
            // IME_ACTION_NEXT.
            if (v.getId() == ViewIds.btn_backspace) {

                if (this.inputConnection != null) {
                    this.inputConnection.deleteSurroundingText(1, 0);
                }

                // keyboardWatcher is cast to MobilePaymentGatewayActivity.KeyboardListener at each
                // use, so it has to be that type.
                if (this.keyboardWatcher != null) {
                    ((MobilePaymentGatewayActivity.KeyboardListener) this.keyboardWatcher).onKeyAction(v, 7);
                }

            } else if (v.getId() == ViewIds.btn_ok) {


                if (this.keyboardWatcher != null) {
                    ((MobilePaymentGatewayActivity.KeyboardListener) this.keyboardWatcher).onKeyAction(v, EditorInfo.IME_ACTION_DONE);
                }
            } else if (v.getId() == ViewIds.btn_next) {

                if (this.keyboardWatcher != null) {
                    ((MobilePaymentGatewayActivity.KeyboardListener) this.keyboardWatcher).onKeyAction(v, EditorInfo.IME_ACTION_NEXT);
                }
            }
            // Only ok and next skip re-encryption; backspace falls through to here after deleting.
            if (v.getId() != ViewIds.btn_ok && v.getId() != ViewIds.btn_next) {
                // A digit key commits its tag text, the digit string, as one character; after it or
                // the delete key, the field's whole text is encrypted again.
                String currentText = v.getTag().toString();
                if (this.inputConnection != null && v.getId() != ViewIds.btn_backspace) {
                    this.inputConnection.commitText(currentText, 1);
                }
                ExtractedText extracted;


                ExtractedTextRequest request;

                CharSequence text;



                if (this.inputConnection != null) {

                    request = new ExtractedTextRequest();

                    extracted = this.inputConnection.getExtractedText(request, 0);
                    text = extracted != null ? extracted.text : null;
                } else {
                    text = null;
                }

                String value;
                // When no text could be read, String.valueOf yields the four-letter string null,
                // and that is what gets encrypted.
                value = String.valueOf(text);

                encPin = (new Encryptor()).encrypt(value, "REPLACE_WITH_KEY", this.secretKey);
                this.encryptedPin = encPin;

                // Store the encrypted input on the focused field's tag
                if (this.keyboardWatcher != null) {
                    View focused = this.viewFocused;
                    MobilePaymentGatewayActivity.KeyboardListener listener = (MobilePaymentGatewayActivity.KeyboardListener) this.keyboardWatcher;


                    // The fields come from findCachedView on the listener's activity; if the
                    // focused view is neither of them, no tag is written, though encryptedPin is
                    // still updated.
                    TextInputEditText pinField = (TextInputEditText) listener.activity.findCachedView(app.mpg.ViewIds.edt_pin);

                    TextInputEditText field;
                    if (focused == pinField) {
                        field = (TextInputEditText) listener.activity.findCachedView(app.mpg.ViewIds.edt_pin);
                        field.setTag(encPin);
                    } else {
                        TextInputEditText cvvField = (TextInputEditText) listener.activity.findCachedView(app.mpg.ViewIds.edt_cvv);

                        if (focused == cvvField) {
                            field = (TextInputEditText) listener.activity.findCachedView(app.mpg.ViewIds.edt_cvv);
                            field.setTag(encPin);
                        }
                    }
                }
            }
        }

    }

    /**
     * Remaining digits for labelling; refilled with all ten on each onFinishInflate and emptied as
     * setupKeys assigns them.
     */
    public ArrayList<Integer> numbers;

    public void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(this.getContext());


        View view = inflater.inflate(SafeKeyboardLayouts.keyboard_view, null, false);
        View titleView = view.findViewById(ViewIds.txt_title);
        TextView title = (TextView) titleView;

        FontStyle style = FontStyle.Bold;

        Context context = this.getContext();
        title.setTypeface(PaymentUtils.getTypeface(style, context));


        // Digits 0-9 in random order for the key labels
        ArrayList<Integer> digits = new ArrayList<>();
        for (int digit = 0; digit <= 9; digit++) {
            digits.add(digit);
        }

        // The shuffle uses a SecureRandom source, and setupKeys then draws from the list at random
        // again, so the order is randomized twice.
        Collections.shuffle(digits, new SecureRandom());
        this.numbers = digits;
        // A new layout replaces the one from an earlier attach, and its keys are set up once added.
        this.removeAllViews();
        this.addView(view);
        this.setupKeys(this);
    }

    public final void setupKeys(ViewGroup group) {
        int childCount = group.getChildCount();

        if (childCount >= 0) {
            int i = 0;

            // The loop runs i from 0 up to childCount inclusive; getChildAt returns null for the
            // last index, which the null check and the instanceof tests pass over.
            while (true) {
                View child = group.getChildAt(i);


                if (child instanceof ViewGroup) {
                    this.setupKeys((ViewGroup) child);
                }

                if (child != null) {
                    child.setOnClickListener(this);
                }

                if (child instanceof Button) {

                    Button button = (Button) child;

                    FontStyle style = FontStyle.Bold;

                    Context context = this.getContext();
                    button.setTypeface(PaymentUtils.getTypeface(style, context));

                    // Only buttons without an id become digit keys; buttons with ids such as
                    // backspace, ok and next keep their layout text.
                    if (button.getId() == View.NO_ID) {


                        ArrayList<Integer> list = this.numbers;

                        // Example: with numbers [4, 9, 1] and nextInt returning 1, the button
                        // becomes 9 and numbers shrinks to [4, 1]. Ten digits allow ten id-less
                        // buttons; an eleventh would call nextInt(0), which throws
                        // IllegalArgumentException.
                        int index = (new SecureRandom()).nextInt(list.size());

                        Object value = list.get(index);

                        int number = ((Number) value).intValue();

                        // Integer.valueOf makes this remove(Object), deleting the digit itself
                        // rather than the element at that position.
                        this.numbers.remove(Integer.valueOf(number));

                        button.setText(String.valueOf(number));
                        // The tag carries the digit so that onClick can commit it and does not
                        // drop the click as untagged.
                        button.setTag(String.valueOf(number));
                        button.setGravity(Gravity.CENTER);
                        button.setTextColor(ContextCompat.getColor(this.getContext(), SafeKeyboardColors.keyboard_key_color));
                    }
                }
                if (i == childCount) {
                    break;
                }
                ++i;
            }
        }
    }

    public SafeKeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * onFinishInflate runs again on every attach, which reshuffles the digits in a newly inflated
     * keyboard layout.
     */
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.onFinishInflate();
    }


}
