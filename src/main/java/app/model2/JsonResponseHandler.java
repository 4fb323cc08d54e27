/*
 * Handles a message from the web socket client. It parses the JSON into a payment result with
 * Gson, passes that to the payment view model, and then closes the socket.
 */
package app.model2;

import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import app.payment.model.PaymentResult;
import app.provider.error.WebSocketClient;

public final class JsonResponseHandler implements WebSocketClient.Listener {
	public final PaymentViewModel viewModel;

	public JsonResponseHandler(final PaymentViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void onMessage(WebSocketClient webSocketClient, boolean success, final JSONObject json) {
		// A null message is dropped without parsing, and the socket is left open.
		if (json == null) {
			return;
		}
		final String jsonText = json.toString();

		GsonBuilder gsonBuilder = new GsonBuilder();
		PaymentResult result = gsonBuilder.create().fromJson(jsonText, PaymentResult.class);
		this.viewModel.postValidateResult(result);
		// The close runs on a new thread, so this callback returns without waiting for it.
		new Thread(webSocketClient::close).start();

	}
}
