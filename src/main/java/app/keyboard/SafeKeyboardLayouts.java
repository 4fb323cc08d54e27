package app.keyboard;

import com.zalrodor.safekeyboard.R;

/**
 * The secure keypad's layout resource ids.
 */
public final class SafeKeyboardLayouts {
    /**
     * Both ids belong to the keypad library's R, not the app's.
     */
    public static final int keyboard_view = R.layout.keyboard_view;
    public static final int keyboard_sheet = R.layout.keyboard_sheet;
}
