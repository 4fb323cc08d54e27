package app.keyboard;

import com.zalrodor.safekeyboard.R;

/**
 * The secure keypad's colour resource ids.
 */
public final class SafeKeyboardColors {
    /**
     * The id belongs to the keypad library's R, not the app's.
     */
    public static final int keyboard_key_color = R.color.keyboard_key_color;
}
