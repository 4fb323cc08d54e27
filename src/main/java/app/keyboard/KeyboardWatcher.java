package app.keyboard;

import android.view.View;

/**
 * Hears the keyboard view's action keys (next, done); an instance is handed on to the keyboard view.
 */
public interface KeyboardWatcher {
    void onKeyPress(View view, int actionId);
}
