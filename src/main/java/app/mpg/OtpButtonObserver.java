package app.mpg;

import androidx.lifecycle.Observer;

import app.payment.util.PaymentUtils;

import com.zalrodor.provider.core.view.ButtonProgress;

/**
 * Mirrors the OTP countdown on the send button.
 */
public final class OtpButtonObserver<T> implements Observer {
   public final OtpSentObserver sentObserver;

   public OtpButtonObserver(OtpSentObserver sentObserver) {
      this.sentObserver = sentObserver;
   }

   @Override
   public void onChanged(Object value) {
      Object result = PaymentUtils.resultValue(value);
      // A success means the payload is text, shown as the label. Otherwise the value came from a
      // Finished event, and the default label returns.
      if(PaymentUtils.resultError(value) == null) {
         String text = (String)result;
         ((ButtonProgress)this.sentObserver.activity.findCachedView(ViewIds.btn_otp)).setText(text);
      } else {
         ButtonProgress button = (ButtonProgress)this.sentObserver.activity.findCachedView(ViewIds.btn_otp);
         // clearing the tag lets the code be requested again
         button.setTag(null);
         ((ButtonProgress)this.sentObserver.activity.findCachedView(ViewIds.btn_otp)).setText(this.sentObserver.activity.getString(StringResources.zalrodor_sdk_mpg_otp));
      }

   }
}
