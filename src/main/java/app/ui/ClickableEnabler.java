/*
 * Runnable that makes its view clickable again when run, for example from view.postDelayed.
 */
package app.ui;

import android.view.View;

public final class ClickableEnabler implements Runnable {
   public final View view;

   public ClickableEnabler(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      this.view.setClickable(true);
   }
}
