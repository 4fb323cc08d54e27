package app.mpg;

import android.view.View;

/**
 * Takes a PIN or CVV2 field's focus to the secure keypad instead of the system keyboard.
 */
public interface InputFocusHandler {
    /**
     * The shown callers always pass showKeyboard true, on focus gain and on click.
     */
    void focusField(View input, boolean showKeyboard);
}
