/*
 * Forwards clicks on the card-number field to PanFocusHandler, which still ignores them unless the
 * view is focused.
 */
package app.mpg;

import android.view.View;

public final class PanClickListener implements View.OnClickListener {
   public final PanFocusHandler handler;

   public PanClickListener(PanFocusHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onClick(View view) {
      this.handler.invoke(view);
   }
}
