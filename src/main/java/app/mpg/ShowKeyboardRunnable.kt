/*
 * Runnable that asks the InputMethodManager to show the soft keyboard for the PAN field in the
 * handler's activity. The SHOW_IMPLICIT flag is used.
 */
package app.mpg

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText

internal class ShowKeyboardRunnable(private val handler: PanFocusHandler) : Runnable {
    override fun run() {
        val imm = handler.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(handler.activity.findViewById<TextInputEditText>(ViewIds.edt_pan), InputMethodManager.SHOW_IMPLICIT)
    }
}
