/*
 * Serves as the per-event callback for the OTP timer started in OtpSentObserver. OtpButtonObserver
 * reads the posted results: tick text appears on the button, and the failure resets the button.
 */
package app.mpg;

import app.countdown.Countdown;
import app.livedata.ObservableData;
import app.payment.util.PaymentUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * OTP timer callback feeding otpTimeEvent. Each tick posts the formatted remaining time, and finishing
 * posts a failure.
 */
public final class OtpTimerHandler extends Lambda implements Function1 {
   public final TimerViewModel viewModel;

   public OtpTimerHandler(TimerViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object value) {
      Countdown.CountdownEvent event = (Countdown.CountdownEvent)value;
      if(event instanceof Countdown.CountdownEvent.Finished) {
         ObservableData<Object> otpTimeEvent = this.viewModel.otpTimeEvent;
         // OtpButtonObserver never shows this exception text; it only checks that an error is
         // present.
         Object failure = PaymentUtils.failureResult(new Exception("Time is Down!"));
         otpTimeEvent.postValue(failure);
      } else if(event instanceof Countdown.CountdownEvent.Tick) {
         // Only a Tick reaches here, so millis is non-null; any other event subtype posts nothing.
         String time = TimerViewModel.formatTime(this.viewModel, event.millis);
         this.viewModel.otpTimeEvent.postValue(PaymentUtils.successResult(time));
      }

      return Unit.INSTANCE;
   }
}
