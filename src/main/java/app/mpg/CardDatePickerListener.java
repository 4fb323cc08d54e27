/*
 * Handles the card expiry field of the payment activity. A click or a selection opens a
 * DateSelectorSheet, and the year and month chosen there are written back into edt_date. Gaining
 * focus only schedules a keyboard task.
 */
package app.mpg;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.payment.cardissuer.DateSelectorSheet;
import app.ui.datepicker.listener.HideKeyboardTask;
import app.ui.datepicker.listener.ItemSelectionListener;
import com.google.android.material.textfield.TextInputEditText;
import com.zalrodor.provider.mpg.MobilePaymentGatewayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CardDatePickerListener implements ItemSelectionListener {
   public final MobilePaymentGatewayActivity activity;

   public CardDatePickerListener(MobilePaymentGatewayActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      return false;
   }

   /**
    * Returning false from onCreateActionMode cancels any action mode this object is the callback
    * for, so Android never calls the prepare and item-click methods for it.
    */
   @Override
   public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      return false;
   }

   @Override
   public void onDestroyActionMode(ActionMode mode) {
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      if(hasFocus && view != null) {
         // HideKeyboardTask runs 200 ms after focus is gained; losing focus or a null view posts
         // nothing.
         view.postDelayed(new HideKeyboardTask(this, view, hasFocus), 200L);
      }

   }

   @Override
   public void onClick(View view) {
      // A click is treated as a selection, so every click opens a fresh sheet.
      this.onSelectionChanged(view, true);
   }

   @Override
   public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      return false;
   }

   @Override
   public void onSelectionChanged(View view, boolean selected) {
      // A new sheet is built on every call, and its date callback is attached before it is shown.
      DateSelectorSheet sheet = new DateSelectorSheet();
      final class DateChangedAction extends Lambda implements Function2 {
         DateChangedAction() {
            super(2);
         }

         @Override
         public Object invoke(Object first, Object second) {
            String year = (String)first;
            String month = (String)second;
            boolean hasYear;
            if(year.length() > 0) {
               hasYear = true;
            } else {
               hasYear = false;
            }

            // An empty year is shown as it is, giving for example " / 07". A four-digit year drops
            // its first two characters.
            String shownYear = year;
            if(hasYear) {
               // keep only the last two digits of the year
               shownYear = year.substring(2);
            }

            ((TextInputEditText)CardDatePickerListener.this.activity.findCachedView(ViewIds.edt_date)).setText(shownYear + " / " + month);
            return Unit.INSTANCE;
         }
      }

      sheet.onDateChangedListener = new DateChangedAction();
      FragmentManager manager = this.activity.getSupportFragmentManager();
      sheet.show(manager, DateSelectorSheet.class.getName());
   }
}
