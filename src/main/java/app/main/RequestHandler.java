package app.main;

import com.android.volley.Response;

/**
 * Volley listener of an HttpRequest's ApiRequest: saves the answer when caching is on and hands
 * the raw body to the request's callback.
 */
public class RequestHandler implements Response.Listener<String> {
    public final HttpRequest request;

    public RequestHandler(HttpRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(String response) {
        // Saved before the callback runs; saveToCache itself decides whether caching is on.
        request.saveToCache(response);
        // The callback is optional, and the body is still cached without one.
        if (request.callback != null) {
            request.callback.onResponse(response);
        }
    }
}
