/*
 * Click listener BaseActivity attaches to the overflow menu button; a click does nothing.
 */
package app.recharge;

import android.view.View;

public class OverflowMenuListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }

    public OverflowMenuListener(BaseActivity activity) {
    }
}
