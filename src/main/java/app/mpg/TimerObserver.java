/*
 * Shows the payment countdown. A success result is a formatted time string, which goes into
 * txt_timer. Any failure, such as the one posted when the timer ends, finishes the activity.
 */
package app.mpg;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.payment.util.PaymentUtils;

import com.zalrodor.provider.mpg.MobilePaymentGatewayActivity;

public final class TimerObserver<T> implements Observer {
   public final MobilePaymentGatewayActivity activity;

   public TimerObserver(MobilePaymentGatewayActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      Object result = PaymentUtils.resultValue(value);
      if(PaymentUtils.resultError(value) == null) {
         String time = (String)result;
         TextView timerView = (TextView)this.activity.findCachedView(ViewIds.txt_timer);
         timerView.setText(time);
      } else {
         this.activity.finish();
      }

   }
}
