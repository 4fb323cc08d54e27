/*
 * Handles the server reply to a product purchase. Both outcomes first dismiss
 * ChargeService.connectingDialog, so that dialog must be showing before the request is sent. A
 * network failure shows the network-error dialog, and a reply is routed by its status field to
 * ChargeService.openPayment, to an error dialog, or to ChrDataManager activation.
 */
package payment;

import app.main.ChrDataManager;

import app.main.HttpRequest;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class BuyProductCallback extends HttpRequest.ResponseCallback {

    public BuyProductCallback(ChargeService service) {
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
            ChargeService.connectingDialog.dismiss();
            String status = data.getString("status");
            // Only the spellings Success/success and Error/error are recognized; any other status
            // leaves the dialog dismissed with nothing else shown.
            if (status.equals("Success") || status.equals("success"))
                ChargeService.openPayment(data);
            else if (status.equals("Error") || status.equals("error")) {
                String message = data.getString("errorMessage");
                if (message.contains("مورد نظر موجود نمی"))
                    new ChrDataManager().setActive(true);
                else
                    ChargeService.showErrorMessage(message);
            }
        } catch (Exception e) {
            ChargeService.showProcessingError();
        }
    }
}
