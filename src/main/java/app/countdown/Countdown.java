/*
 * Defines the events a countdown reports and a holder for the running Android CountDownTimer. A
 * Tick carries the remaining milliseconds, and one shared Finished instance carries none.
 */
package app.countdown;

import android.os.CountDownTimer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Countdown {
   public CountDownTimer timer;

   public abstract static class CountdownEvent {
      /**
       * Boxed so that Finished can pass null, while a Tick always holds a value.
       */
      public final Long millis;

      public CountdownEvent(Long millis, DefaultConstructorMarker marker) {
         this.millis = millis;
      }

      public static final class Tick extends CountdownEvent {
         public Tick(long millis) {
            super(millis, null);
         }
      }

      public static final class Finished extends CountdownEvent {
         public static final Countdown.CountdownEvent.Finished INSTANCE;

         static {
            Countdown.CountdownEvent.Finished instance = new Countdown.CountdownEvent.Finished();
            INSTANCE = instance;
         }

         public Finished() {
            super(null, null);
         }
      }
   }
}
