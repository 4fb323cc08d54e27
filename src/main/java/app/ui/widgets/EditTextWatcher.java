/*
 * Forwards each text-change callback to the edit field's optional textWatcher, then updates the
 * view after every change. The user's afterTextChanged runs before that update. The update hides
 * the background layout, and shows the clear icon only when there is text and showCleaner is set;
 * otherwise hideCleaner runs. For example, clearing the text to "" always ends in hideCleaner.
 */
package app.ui.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import widget.my.MyEditText;

public class EditTextWatcher implements TextWatcher {

    public final MyEditText editText;

    public EditTextWatcher(MyEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (editText.textWatcher != null) {
            editText.textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editText.textWatcher != null) {
            editText.textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editText.textWatcher != null) {
            editText.textWatcher.afterTextChanged(s);
        }
        editText.backgroundLayout.setVisibility(View.GONE);
        if (editText.editText.getText().toString().length() > 0 && editText.showCleaner) {
            editText.cleanerImage.setVisibility(View.VISIBLE);
        } else {
            editText.hideCleaner();
        }
    }
}
