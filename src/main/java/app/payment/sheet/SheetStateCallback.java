/*
 * Registered by BaseBottomSheet only for PaymentSheetFragment, it keeps the sheet expanded during
 * drags and closes it once a drag reaches the bottom; state changes themselves are ignored.
 */
package app.payment.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.payment.PurchaseStateListener;
import app.payment.registry.ListenerRegistry;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

  public final BaseBottomSheet host;

  public SheetStateCallback(BaseBottomSheet sheet) {
    this.host = sheet;
  }

  @Override
  public void onSlide(View bottomSheet, float slideOffset) {
    // Snap back to expanded unless dragged fully down, then hide, dismiss and report state 3
    if (slideOffset > -0.8f) {
      BottomSheetBehavior<View> behavior = host.getBottomSheetBehavior();
      if (behavior != null) {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      }
    } else if (slideOffset <= -1.0f) {
      BottomSheetBehavior<View> behavior = host.getBottomSheetBehavior();
      if (behavior != null) {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      }

      // Dismissal runs 200 ms after the hide request rather than at once.
      bottomSheet.postDelayed(new Runnable() {
        @Override
        public final void run() {
          host.dismiss();
          // dragged away: the purchase is cancelled, as on Back
          PurchaseStateListener listener = ListenerRegistry.purchaseListener;
          if (listener != null) listener.onPurchaseState(3);
        }
      }, 200L);
    }
  }

  @Override
  public void onStateChanged(View bottomSheet, int newState) {
  }
}
