package app.keyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.zalrodor.safekeyboard.SafeKeyboardView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom-sheet dialog that hosts the keyboard view and passes it the key, input connection,
 * focused field and watcher.
 */
public final class SecureKeyboardDialog extends BottomSheetDialogFragment {

    public boolean visible;
    public final FragmentManager fragmentManager;
    public final String secretKey;
    public SafeKeyboardView keyboardView;
    /**
     * inputConnection, editText and keyboardWatcher must be set before the view is created,
     * because onCreateView copies them into the keyboard view only once.
     */
    public InputConnection inputConnection;
    public EditText editText;
    public KeyboardWatcher keyboardWatcher;

    public SecureKeyboardDialog(FragmentManager fm, String secretKey) {
        this.fragmentManager = fm;
        this.secretKey = secretKey;
    }

    /**
     * Types into input from the keypad, opening the sheet unless it is open already.
     */
    public void showSecureKeyboard(EditText input, KeyboardWatcher watcher) {
        this.editText = input;
        this.inputConnection = input.onCreateInputConnection(new EditorInfo());
        this.keyboardWatcher = watcher;
        if (keyboardView != null) {
            keyboardView.setInputConnection$safekeyboard_release(inputConnection);
            keyboardView.setViewFocused(input);
        }
        if (!visible) {
            visible = true;
            show(fragmentManager, SecureKeyboardDialog.class.getName());
        }
    }

    /**
     * Marks the dialog hidden when it goes away and then calls dismiss.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.visible = false;
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(SafeKeyboardLayouts.keyboard_sheet, container, false);
        this.keyboardView = view.findViewById(ViewIds.keyboard_x);
        if (keyboardView != null) {
            keyboardView.setSecretKey$safekeyboard_release(secretKey);
        }
        if (keyboardView != null) {
            keyboardView.setInputConnection$safekeyboard_release(inputConnection);
        }
        if (keyboardView != null) {
            keyboardView.setViewFocused(editText);
        }
        if (keyboardView != null) {
            keyboardView.setKeyboardWatcher(keyboardWatcher);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The window is set up here, after super.onStart, so the dialog window already exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dim amount 0 with the dim flag set leaves the content behind the sheet fully visible.
        layoutParams.dimAmount = 0f;
        layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);
        // Keep the keyboard out of screenshots and screen recordings
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }
}
