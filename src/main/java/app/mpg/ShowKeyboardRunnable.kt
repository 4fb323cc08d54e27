package app.mpg

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText

internal class ShowKeyboardRunnable(private val holder: PanFocusHandler) : Runnable {
    override fun run() {
        val imm = holder.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(holder.activity.findViewById<TextInputEditText>(ViewIds.edt_pan), InputMethodManager.SHOW_IMPLICIT)
    }
}
