/*
 * Holds two Countdown fields, two ObservableData fields and a repository instance in a ViewModel,
 * so they outlive configuration changes of the screen that uses it. formatTime renders a
 * millisecond count for display. onCleared cancels whichever underlying CountDownTimer exists, so
 * neither keeps firing after the ViewModel is discarded.
 */
package app.mpg;

import android.os.CountDownTimer;

import androidx.lifecycle.ViewModel;

import app.countdown.Countdown;
import app.livedata.ObservableData;
import app.payment.mpg.repository.MpgRepositoryImpl;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimerViewModel extends ViewModel {
    @Deprecated
    public static final Companion Companion = new Companion(null);
    public Countdown paymentTimer;
    public final ObservableData<Object> paymentTimeEvent = new ObservableData<>();
    public final ObservableData<Object> otpTimeEvent = new ObservableData<>();
    public Countdown otpTimer;
    public final MpgRepositoryImpl store = new MpgRepositoryImpl();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /* Formats milliseconds as mm:ss, or an empty string when no time is given. */
    public static final String formatTime(TimerViewModel timerViewModel, Long millis) {
        Objects.requireNonNull(timerViewModel);
        // Minutes and seconds are each taken modulo 60, so 125000 ms gives 02:05 and 3725000 ms,
        // which is 62 minutes 5 seconds, also gives 02:05, with the hour dropped.
        return millis == null ? "" : String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis.longValue()) % TimeUnit.HOURS.toMinutes(1)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis.longValue()) % TimeUnit.MINUTES.toSeconds(1))}, 2));
    }

    @Override
    public void onCleared() {
        // Both the Countdown and its timer are null-checked, so a field that was never assigned is
        // simply skipped.
        Countdown paymentTimer = this.paymentTimer;
        if (paymentTimer != null) {
            CountDownTimer countDownTimer = paymentTimer.timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        Countdown otpTimer = this.otpTimer;
        if (otpTimer != null) {
            CountDownTimer otpCountDownTimer = otpTimer.timer;
            if (otpCountDownTimer != null) {
                otpCountDownTimer.cancel();
            }
        }
    }
}
