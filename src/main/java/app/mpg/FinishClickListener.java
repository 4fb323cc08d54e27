/*
 * Ends the payment activity on click with finish(), the same as CloseClickListener; no result is
 * set here.
 */
package app.mpg;

import android.view.View;

import com.zalrodor.provider.mpg.MobilePaymentGatewayActivity;

public final class FinishClickListener implements View.OnClickListener {
   public final MobilePaymentGatewayActivity activity;

   public FinishClickListener(MobilePaymentGatewayActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
