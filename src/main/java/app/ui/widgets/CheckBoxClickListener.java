/*
 * Toggles the given checkbox on each click. It flips the checked flag and swaps the icon between
 * the checked and unchecked drawables. The clicked view is ignored; all state lives on the
 * checkbox.
 */
package app.ui.widgets;

import android.view.View;

import app.resources.DrawableResources;

import widget.my.MyCheckBox;

public class CheckBoxClickListener implements View.OnClickListener {

    public final MyCheckBox checkBox;

    public CheckBoxClickListener(MyCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        if (checkBox.checked) {
            checkBox.checked = false;
            checkBox.checkIcon.setImageResource(DrawableResources.ic_gray_56dp_checkbox_unchecked);
        } else {
            checkBox.checked = true;
            checkBox.checkIcon.setImageResource(DrawableResources.ic_gray_56dp_checkbox_checked);
        }
    }
}
