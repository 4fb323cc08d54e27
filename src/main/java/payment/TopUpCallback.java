/*
 * Handles a top-up reply in the same way as the handler inside ChargeService.topUp. Both paths
 * dismiss ChargeService.connectingDialog, and a network failure shows the network-error dialog. A
 * Success/success status opens the payment, and an Error/error status shows its errorMessage.
 */
package payment;

import app.main.HttpRequest;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class TopUpCallback extends HttpRequest.ResponseCallback {

    public TopUpCallback(ChargeService service) {
    }

    @Override
    public void onError(VolleyError error) {
        error.toString();
        ChargeService.connectingDialog.dismiss();
        ChargeService.showNetworkError();
    }

    @Override
    public void onSuccess(JSONObject data) {
        data.toString();
        ChargeService.connectingDialog.dismiss();
        try {
            String status = data.getString("status");
            if (status.equals("Success") || status.equals("success"))
                ChargeService.openPayment(data);
            else if (status.equals("Error") || status.equals("error"))
                ChargeService.showErrorMessage(data.getString("errorMessage"));
        } catch (Exception e) {
            // Reached for missing fields or anything thrown past openPayment's own JSONException
            // catch.
            ChargeService.showProcessingError();
        }
    }
}
