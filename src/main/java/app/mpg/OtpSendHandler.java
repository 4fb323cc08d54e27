package app.mpg;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.payment.model2.PaymentViewState;
import app.ui.ItemClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.zalrodor.provider.core.view.ButtonProgress;
import com.zalrodor.provider.mpg.MobilePaymentGatewayActivity;

/**
 * Sends a one-time code after the card fields pass their checks.
 */
public final class OtpSendHandler implements ItemClickListener {
   public final MobilePaymentGatewayActivity activity;
   public final PaymentViewState viewModel;

   public OtpSendHandler(MobilePaymentGatewayActivity activity, PaymentViewState viewModel) {
      this.activity = activity;
      this.viewModel = viewModel;
   }

   @Override
   public void onClick(View view) {
      // Plain clicks are routed through h.t.t_2.O0.
      h.t.t_2.O0(this, view);
   }

   @Override
   public void onItemClick(View view, int position) {
      MobilePaymentGatewayActivity gatewayActivity = this.activity;
      ButtonProgress button = (ButtonProgress)gatewayActivity.findCachedView(ViewIds.btn_otp);
      // Read before any check, so it is taken even when nothing is sent.
      String token = this.viewModel.getToken();
      // a tagged button means a code was already sent
      if(button.getTag() == null) {
         AppCompatEditText panInput = (TextInputEditText)gatewayActivity.findCachedView(ViewIds.edt_pan);
         // The PAN must pass h.t.t_2.m and the CVV must fail h.t.t_2.B before anything is sent.
         if(h.t.t_2.m(String.valueOf(panInput.getText()))) {
            TextInputEditText cvvInput = (TextInputEditText)gatewayActivity.findCachedView(ViewIds.edt_cvv);
            if(!h.t.t_2.B(cvvInput)) {
               button.setProgressVisibility(true);
               TimerViewModel timerViewModel = gatewayActivity.viewModel;
               if(timerViewModel != null) {
                  AppCompatEditText panField = (TextInputEditText)gatewayActivity.findCachedView(ViewIds.edt_pan);
                  String pan = h.t.t_2.b(String.valueOf(panField.getText()));
                  c.a.w scope = h.t.t_2.a(c.a.a0.b);
                  h.p.q_2 sent = new h.p.q_2<>();
                  // The request runs in a scope built from c.a.a0.b, and OtpSentObserver reacts to
                  // what arrives in sent.
                  h.t.t_2.F0(scope, null, 0, new SendOtpCoroutine(sent, null, timerViewModel, pan, token), 3, null);
                  sent.d(gatewayActivity, new OtpSentObserver<>(gatewayActivity, button));
               }

               // Returning here skips the error toast, even when timerViewModel is null.
               return;
            }
         }

         // Reached when either the PAN check or the CVV check fails.
         Toast.makeText(gatewayActivity.getApplicationContext(), gatewayActivity.getString(string.zalrodor_sdk_mpg_err_otp_empty), 1).show();
      }

   }

   /**
    * Writes the shared static, changing the value for every ItemClickListener.
    */
   public void setDefaultValue(int value) {
      ItemClickListener.Companion.defaultValue = value;
   }
}
