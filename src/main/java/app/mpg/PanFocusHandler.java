/*
 * Opens the saved-card picker when the card-number field is focused and empty, and fills the form
 * from the card picked there. The cards list goes to CardIssuerBottomSheet as JSON under
 * key_cards. A picked card sets the number, its colour, the expiry and the focus, and a keyboard
 * task is then posted. The shared focusGate closes when the sheet opens and reopens 2500 ms later,
 * so focus or click events in that window do nothing.
 */
package app.mpg;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.payment.cardissuer.CardIssuerBottomSheet;
import app.payment.model2.CardBankIssuer;
import app.payment.util.PaymentUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.zalrodor.provider.mpg.MobilePaymentGatewayActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class PanFocusHandler extends Lambda implements Function1 {
   public final MobilePaymentGatewayActivity activity;
   /**
    * Held in a Ref so the delayed runnable below can reopen it; true lets the sheet open.
    */
   public final Ref.BooleanRef focusGate;
   public final List cards;

   public PanFocusHandler(MobilePaymentGatewayActivity activity, Ref.BooleanRef focusGate, List cards) {
      super(1);
      this.activity = activity;
      this.focusGate = focusGate;
      this.cards = cards;
   }

   @Override
   public Object invoke(Object view) {
      // Kotlin Function1 entry point: it casts the argument and delegates to the typed overload.
      this.invoke((View)view);
      return Unit.INSTANCE;
   }

   public final void invoke(View view) {
      // The non-short-circuit & means the emptiness check below runs even while the gate is closed.
      boolean enabled = view.isFocused() & this.focusGate.element;
      TextInputEditText panInput = (TextInputEditText)this.activity.findCachedView(ViewIds.edt_pan);
      // The gate, focus and an empty PAN must all hold; a focused field that already has text
      // never opens the sheet.
      if(enabled & PaymentUtils.isEmpty(panInput)) {
         CardIssuerBottomSheet sheet = new CardIssuerBottomSheet();
         Bundle arguments = new Bundle();
         arguments.putString("key_cards", new Gson().toJson(cards));
         sheet.setArguments(arguments);
         FragmentManager manager = this.activity.getSupportFragmentManager();
         sheet.show(manager, CardIssuerBottomSheet.class.getSimpleName());
         final class CardSelectedCallback extends Lambda implements Function1 {
            CardSelectedCallback() {
               super(1);
            }

            @Override
            public Object invoke(Object value) {
               CardBankIssuer card = (CardBankIssuer)value;
               // A null card leaves the fields unchanged.
               if(card != null) {
                  EditText panField = (TextInputEditText)PanFocusHandler.this.activity.findCachedView(ViewIds.edt_pan);
                  String pan = card.getToken();
                  // a full-length number that fails validation is shown in red
                  int color = android.R.color.black;
                  // More than 15 characters means 16 or more. isValidPan is the same check
                  // OtpSendHandler requires before sending.
                  if(pan.length() > 15 && !PaymentUtils.isValidPan(pan)) {
                     color = android.R.color.holo_red_dark;
                  }

                  // The colour is set on every pick, so a valid card turns red text from an
                  // earlier pick back to black.
                  panField.setTextColor(ContextCompat.getColor(panField.getContext(), color));
                  panField.setText(PaymentUtils.separateEvery(pan, '-', 4));
                  ((TextInputEditText)PanFocusHandler.this.activity.findCachedView(ViewIds.edt_date)).setText(card.getExpirationYear() + " / " + card.getExpirationMonth());
                  ((TextInputEditText)PanFocusHandler.this.activity.findCachedView(ViewIds.edt_cvv)).requestFocus();
               }

               TextInputEditText panView = (TextInputEditText)PanFocusHandler.this.activity.findCachedView(ViewIds.edt_pan);
               final ShowKeyboardRunnable showKeyboard = new ShowKeyboardRunnable(PanFocusHandler.this);
               // Posted 100 ms later on the PAN view for any value, null or not.
               panView.postDelayed(showKeyboard, 100L);
               return Unit.INSTANCE;
            }
         }

         sheet.onCardSelected = new CardSelectedCallback();
         // block reopening the sheet until the delay below has passed
         this.focusGate.element = false;
         view.postDelayed(new Runnable() {
            @Override
            public final void run() {
               // Reopens the gate 2500 ms after the sheet was shown, whether or not the sheet has
               // been closed.
               PanFocusHandler.this.focusGate.element = true;
            }
         }, 2500L);
      }

   }
}
