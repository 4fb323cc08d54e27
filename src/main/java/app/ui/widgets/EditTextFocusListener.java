/*
 * On gaining focus, shows the clear icon only when clearing is enabled and the field has text. In
 * every other case, including losing focus, hideCleaner runs. The early return keeps hideCleaner
 * from undoing the shown icon.
 */
package app.ui.widgets;

import android.view.View;

import widget.my.MyEditText;

public class EditTextFocusListener implements View.OnFocusChangeListener {

    public final MyEditText editText;

    public EditTextFocusListener(MyEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (editText.showCleaner && editText.editText.getText().toString().length() > 0) {
                editText.cleanerImage.setVisibility(View.VISIBLE);
                return;
            }
        }
        editText.hideCleaner();
    }
}
