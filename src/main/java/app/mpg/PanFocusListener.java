package app.mpg;

import android.view.View;

/**
 * Only gaining focus triggers the handler; losing focus is ignored.
 */
public final class PanFocusListener implements View.OnFocusChangeListener {
   public final PanFocusHandler handler;

   public PanFocusListener(PanFocusHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      if(hasFocus) {
         this.handler.invoke(view);
      }

   }
}
