package app.mpg;

import android.os.CountDownTimer;

import b.a.a.k.c.b.BaseViewModel;
import b.a.a.k.d.ObservableData;
import b.a.a.k.g.TimerController;
import b.a.a.m.e0.PaymentService;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TimerViewModel extends BaseViewModel {
    @Deprecated
    public static final Companion Companion = new Companion(null);
    public TimerController firstTimer;
    public final ObservableData<l.d_2<String>> errorEvent = new ObservableData<>();
    public final ObservableData<l.d_2<String>> infoEvent = new ObservableData<>();
    public TimerController secondTimer;
    public final PaymentService store = new PaymentService();

    public static final class Companion {
        public Companion(l.k.b.b_2 marker) {
        }
    }

    /* Formats milliseconds as mm:ss, or an empty string when no time is given. */
    public static final String formatTime(TimerViewModel timerViewModel, Long millis) {
        Objects.requireNonNull(timerViewModel);
        // Minutes are taken modulo 60 and seconds modulo 60, so 125000 ms gives "02:05" and an
        // hour or more wraps around.
        return millis == null ? "" : String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis.longValue()) % TimeUnit.HOURS.toMinutes(1)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis.longValue()) % TimeUnit.MINUTES.toSeconds(1))}, 2));
    }

    @Override
    public void b() {
        TimerController aVar = this.firstTimer;
        if (aVar != null) {
            CountDownTimer countDownTimer = aVar.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        TimerController aVar2 = this.secondTimer;
        if (aVar2 != null) {
            CountDownTimer countDownTimer2 = aVar2.countDownTimer;
            if (countDownTimer2 != null) {
                countDownTimer2.cancel();
            }
        }
    }
}
