package app.mpg;

import app.countdown.Countdown;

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
         h.p.q_2 errorEvent = this.viewModel.errorEvent;
         Object failure = h.t.t_2.A(new Exception("Time is Down!"));
         errorEvent.i(new l.d_2<>(failure));
      } else if(event instanceof Countdown.CountdownEvent.Tick) {
         String time = TimerViewModel.formatTime(this.viewModel, event.millis);
         this.viewModel.errorEvent.i(new l.d_2<>(time));
      }

      // Function1 must return a value, and Unit stands for none.
      return Unit.INSTANCE;
   }
}
