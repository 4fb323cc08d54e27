/*
 * Adapts Android's CountDownTimer to a single callback: each tick becomes a Tick event with the
 * remaining milliseconds, and the end becomes the shared Finished event.
 */
package app.countdown;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function1;

public final class TickingTimer extends CountDownTimer {
   public final Function1 callback;

   public TickingTimer(Function1 callback, long millis, long interval, long millisInFuture, long countDownInterval) {
      // Only the last two arguments reach the base timer.
      super(millisInFuture, countDownInterval);
      this.callback = callback;
   }

   @Override
   public void onFinish() {
      this.callback.invoke(Countdown.CountdownEvent.Finished.INSTANCE);
   }

   @Override
   public void onTick(long millisUntilFinished) {
      this.callback.invoke(new Countdown.CountdownEvent.Tick(millisUntilFinished));
   }
}
