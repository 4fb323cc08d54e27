/*
 * Click listener that adds an onItemClick method taking a position.
 */
package app.ui;

import android.view.View;

public interface ItemClickListener extends View.OnClickListener {
   int DEFAULT_INDEX = 0;

   void onItemClick(View view, int position);

   public static final class Companion {
      /**
       * Mutable, static and shared by all implementations; OtpSendHandler.setDefaultValue
       * overwrites it.
       */
      public static int defaultValue = 2;
      public static final ItemClickListener.Companion INSTANCE = new ItemClickListener.Companion();
   }
}
