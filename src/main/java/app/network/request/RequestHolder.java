package app.network.request;

import com.android.volley.RequestQueue;

/**
 * Holds process-wide static state shared by every HttpRequester instance.
 */
public class RequestHolder {
    // Shared holder and request queue, created on the first request
    public static RequestHolder instance = null;
    /**
     * Stays null until the first execute call creates it, and is reused after that.
     */
    public static RequestQueue queue = null;

}
