/*
 * Receives a request's outcome: parsed JSON with raw text, or an error code.
 */
package app.network.request;

import org.json.JSONObject;

public abstract class ResponseCallback {
    public abstract void onSuccess(JSONObject response , String data);
    public abstract void onError(int errorCode , String data);
}
