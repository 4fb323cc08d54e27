/*
 * Handles the result of one OTP send: it hides the button spinner and shows a success or failure
 * toast. On success it tags the button so OtpSendHandler sends nothing more. It then starts the
 * OTP countdown in the view model and subscribes an OtpButtonObserver to otpTimeEvent, so the
 * button shows the remaining time.
 */
package app.mpg;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.livedata.ObservableData;
import app.payment.util.PaymentUtils;
import com.zalrodor.provider.core.view.ButtonProgress;
import com.zalrodor.provider.mpg.MobilePaymentGatewayActivity;

public final class OtpSentObserver<T> implements Observer {
   public final MobilePaymentGatewayActivity activity;
   public final ButtonProgress button;

   public OtpSentObserver(MobilePaymentGatewayActivity activity, ButtonProgress button) {
      this.activity = activity;
      this.button = button;
   }

   @Override
   public void onChanged(Object value) {
      // True means the code was sent. False gives the error toast and leaves the button untagged,
      // so it can be pressed again.
      Boolean sent = (Boolean)value;
      this.button.setProgressVisibility(false);
      int messageRes;
      if(!sent) {
         messageRes = StringResources.zalrodor_sdk_mpg_err_otp;
      } else {
         messageRes = StringResources.zalrodor_sdk_mpg_sent;
      }

      String message = this.activity.getString(messageRes);
      Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
      if(sent) {
         // The tag stays until OtpButtonObserver clears it on a failure result, which
         // OtpTimerHandler posts when the timer finishes.
         this.button.setTag(Boolean.TRUE);
         TimerViewModel viewModel = this.activity.viewModel;
         if(viewModel != null) {
            // 120-second countdown shown on the OTP button
            viewModel.otpTimer = PaymentUtils.startTimer(120000, 1000L, new OtpTimerHandler(viewModel));
         }

         // The button observer attaches to otpTimeEvent with the activity as lifecycle owner, so it
         // stops along with the activity.
         MobilePaymentGatewayActivity owner = this.activity;
         TimerViewModel currentViewModel = owner.viewModel;
         if(currentViewModel != null) {
            ObservableData otpTimeEvent = currentViewModel.otpTimeEvent;
            if(otpTimeEvent != null) {
               otpTimeEvent.observe(owner, new OtpButtonObserver<>(this));
            }
         }
      }

   }
}
