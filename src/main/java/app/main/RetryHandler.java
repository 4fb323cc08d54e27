package app.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import core.GBase;

/**
 * Volley error listener of an HttpRequest's ApiRequest: sends the request again while retries are
 * left, then falls back to a saved answer (see HttpRequest) or reports the error to the callback.
 */
public class RetryHandler implements Response.ErrorListener {
    public final HttpRequest request;
    public final int retries;

    public RetryHandler(HttpRequest request, int retries) {
        this.request = request;
        this.retries = retries;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (retries > 0) {
            // Each retry carries one fewer retry, so 3 allows three resends before giving up.
            HttpRequest.ApiRequest retry = request.new ApiRequest(request.currentRequest.getMethod(), request.url, request.headers,
                    new RequestHandler(request), new RetryHandler(request, retries - 1));
            // The latest attempt is kept, and the next retry copies its method.
            request.currentRequest = retry;
            GBase.getInstance().enqueueRequest(retry, request.tag);
        } else if (!request.loadFromCache(request.cacheValidationDeadline) && request.callback != null) {
            request.callback.onError(error);
        }
    }
}
