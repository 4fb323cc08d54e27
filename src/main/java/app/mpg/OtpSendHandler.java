/*
 * Starts an OTP request when the OTP button is pressed and no code is outstanding. The card number
 * must pass isValidPan and the CVV must be filled. The handler then shows the button spinner and
 * launches SendOtpCoroutine with the dash-free number and the view-model token. The outcome goes
 * through a fresh LiveData to OtpSentObserver.
 */
package app.mpg;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.lifecycle.MutableLiveData;

import app.payment.model2.PaymentViewState;
import app.payment.util.PaymentUtils;
import app.ui.ItemClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.zalrodor.provider.core.view.ButtonProgress;
import com.zalrodor.provider.mpg.MobilePaymentGatewayActivity;

import kotlinx.coroutines.Dispatchers;

public final class OtpSendHandler implements ItemClickListener {
   public final MobilePaymentGatewayActivity activity;
   /**
    * Supplies the token sent with each request.
    */
   public final PaymentViewState viewModel;

   public OtpSendHandler(MobilePaymentGatewayActivity activity, PaymentViewState viewModel) {
      this.activity = activity;
      this.viewModel = viewModel;
   }

   @Override
   public void onClick(View view) {
      // Plain clicks are routed through dispatchClick.
      PaymentUtils.dispatchClick(this, view);
   }

   @Override
   public void onItemClick(View view, int position) {
      MobilePaymentGatewayActivity gatewayActivity = this.activity;
      ButtonProgress button = (ButtonProgress)gatewayActivity.findCachedView(ViewIds.btn_otp);
      // The token is read on every click, even when the button is tagged and nothing is sent.
      String token = this.viewModel.getToken();
      // a tagged button means a code was already sent
      if(button.getTag() == null) {
         AppCompatEditText panInput = (TextInputEditText)gatewayActivity.findCachedView(ViewIds.edt_pan);
         // The PAN must be valid and the CVV must not be empty before anything is sent.
         if(PaymentUtils.isValidPan(String.valueOf(panInput.getText()))) {
            TextInputEditText cvvInput = (TextInputEditText)gatewayActivity.findCachedView(ViewIds.edt_cvv);
            if(!PaymentUtils.isEmpty(cvvInput)) {
               button.setProgressVisibility(true);
               TimerViewModel timerViewModel = gatewayActivity.viewModel;
               if(timerViewModel != null) {
                  AppCompatEditText panField = (TextInputEditText)gatewayActivity.findCachedView(ViewIds.edt_pan);
                  String pan = PaymentUtils.removeDashes(String.valueOf(panField.getText()));
                  // A new LiveData is made per request, so each send gets its own OtpSentObserver.
                  MutableLiveData<Object> sent = new MutableLiveData<>();
                  // The request runs on the main dispatcher, and OtpSentObserver reacts to what
                  // arrives in sent.
                  PaymentUtils.launchIn(Dispatchers.getMain(), new SendOtpCoroutine(sent, timerViewModel, pan, token)::run);
                  // Attaching the observer after the launch still works, because LiveData hands
                  // its latest value to an observer once that observer becomes active.
                  sent.observe(gatewayActivity, new OtpSentObserver<>(gatewayActivity, button));
               }

               return;
            }
         }

         // Reached for an invalid card number or an empty CVV, with the same message for both, but
         // never for a tagged button.
         Toast.makeText(gatewayActivity.getApplicationContext(), gatewayActivity.getString(StringResources.zalrodor_sdk_mpg_err_otp_empty), Toast.LENGTH_LONG).show();
      }

   }

   public void setDefaultValue(int value) {
      // Writes a static field, so the value changes for every ItemClickListener user.
      ItemClickListener.Companion.defaultValue = value;
   }
}
