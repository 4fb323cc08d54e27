/*
 * A timer task that, each time it runs, posts a finish event on the payment view model it was
 * built with.
 */
package app.model2;

import java.util.TimerTask;

import kotlin.Unit;

public final class ExpiryTimerTask extends TimerTask {

	public final PaymentViewModel host;

	public ExpiryTimerTask(final PaymentViewModel viewModel) {
		this.host = viewModel;
	}

	@Override
	public void run() {
		this.host.finishEvent.postValue(Unit.INSTANCE);

	}
}
