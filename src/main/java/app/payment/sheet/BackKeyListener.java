package app.payment.sheet;

import android.view.KeyEvent;
import android.view.View;

import app.payment.PurchaseStateListener;
import app.payment.registry.ListenerRegistry;

import androidx.fragment.app.FragmentManager;

/**
 * Closes the sheet on Back, reporting purchase state 3 when the sheet itself is dismissed.
 */
public final class BackKeyListener implements View.OnKeyListener {

  public final BaseBottomSheet sheet;

  public BackKeyListener(BaseBottomSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    // Back released: pop the inner back stack first, otherwise close the sheet
    if ((keyCode == KeyEvent.KEYCODE_BACK)
        && (event.getAction() == KeyEvent.ACTION_UP)) {
      FragmentManager fm = sheet.getChildFragmentManager();
      if (fm.getBackStackEntryCount() > 0) {
        sheet.getChildFragmentManager().popBackStack();
      } else {
        sheet.dismiss();

        PurchaseStateListener listener = ListenerRegistry.purchaseListener;
        if (listener != null) listener.onPurchaseState(3);
      }

      return false;
    }

    // Back pressed is consumed too; any other key goes on to the window and the system.
    return keyCode == KeyEvent.KEYCODE_BACK;
  }
}
