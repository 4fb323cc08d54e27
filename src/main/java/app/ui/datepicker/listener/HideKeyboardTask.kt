/*
 * Hides the soft keyboard for the view's window, then reports the view and the stored selection
 * flag to the callback.
 */
package app.ui.datepicker.listener

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal class HideKeyboardTask(
        private val callback: ItemSelectionListener,
        private val view: View,
        private val hasSelection: Boolean
) : Runnable {
    override fun run() {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
            hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            // Posts the callback 10 ms later on the view rather than calling it directly.
            view.postDelayed({
                callback.onSelectionChanged(view, hasSelection)
            }, 10)
        }
    }
}
