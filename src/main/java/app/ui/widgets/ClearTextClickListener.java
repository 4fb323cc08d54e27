/*
 * Empties the wrapped edit field's text when clicked. The clicked view itself is not used.
 */
package app.ui.widgets;

import android.view.View;

import widget.my.MyEditText;

public class ClearTextClickListener implements View.OnClickListener {

    public final MyEditText editText;

    public ClearTextClickListener(MyEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        editText.editText.setText("");
    }
}
