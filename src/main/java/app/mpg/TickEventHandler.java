package app.mpg;

import app.countdown.Countdown;
import app.livedata.ObservableData;
import app.payment.util.PaymentUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Timer callback feeding errorEvent. Each tick posts the formatted remaining time, and finishing
 * posts a failure.
 */
public final class TickEventHandler extends Lambda implements Function1 {
   public final TimerViewModel viewModel;

   public TickEventHandler(TimerViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object value) {
      Countdown.CountdownEvent event = (Countdown.CountdownEvent)value;
      if(event instanceof Countdown.CountdownEvent.Finished) {
         ObservableData<Object> errorEvent = this.viewModel.errorEvent;
         Object failure = PaymentUtils.failureResult(new Exception("Time is Down!"));
         errorEvent.postValue(failure);
      } else if(event instanceof Countdown.CountdownEvent.Tick) {
         String time = TimerViewModel.formatTime(this.viewModel, event.millis);
         this.viewModel.errorEvent.postValue(PaymentUtils.successResult(time));
      }

      // Function1 must return a value, and Unit stands for none.
      return Unit.INSTANCE;
   }
}
