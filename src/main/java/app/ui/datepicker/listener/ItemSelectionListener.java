/*
 * A listener for clicks, focus changes and action mode callbacks that also reports when a view's
 * selection changes.
 */
package app.ui.datepicker.listener;

import android.view.ActionMode;
import android.view.View;

public interface ItemSelectionListener extends
        View.OnClickListener, View.OnFocusChangeListener, ActionMode.Callback {

	void onSelectionChanged(View view, boolean hasSelectionNow);
}
