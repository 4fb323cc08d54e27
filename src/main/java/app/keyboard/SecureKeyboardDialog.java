package app.keyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.zalrodor.safekeyboard.SafeKeyboardView;

import b.f.a.a.p.e_2;
import h.n.d.c0;

/**
 * Bottom-sheet dialog that hosts the keyboard view and passes it the key, input connection,
 * focused field and watcher.
 */
public final class SecureKeyboardDialog extends e_2 {

    public boolean visible;
    public final c0 fragmentManager;
    public final String secretKey;
    public SafeKeyboardView keyboardView;
    /**
     * inputConnection, editText and keyboardWatcher must be set before the view is created,
     * because T copies them into the keyboard view only once.
     */
    public InputConnection inputConnection;
    public EditText editText;
    public KeyboardWatcher keyboardWatcher;

    public SecureKeyboardDialog(c0 fm, String secretKey) {
        this.fragmentManager = fm;
        this.secretKey = secretKey;
    }

    /**
     * Marks the dialog hidden when it goes away and then calls I0.
     */
    @Override
    public void U() {
        super.U();
        this.visible = false;
        I0();
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
    public void V() {
        super.V();
    }

    /**
     * The window is set up here, after super.h0, so the dialog window already exists.
     */
    @Override
    public void h0() {
        super.h0();
        if (this.k0 == null)
            l.k.b.d_2.j();
        Window window = this.k0.getWindow();
        if (window == null)
            l.k.b.d_2.j();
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
