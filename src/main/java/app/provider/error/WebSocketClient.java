/*
 * Opens a WebSocket to the gateway's checkout socket for one key and hands each text frame, parsed
 * as a JSON object, to the listener on the main thread. The timeout setters and
 * enableAutomaticReconnection only store values, and connect() reads them when it builds its
 * OkHttpClient, so they must be called before connect(). A failed connection schedules another
 * connect() after reconnectionDelay, unless reconnection is off or close() has been called.
 * close() sets the closed flag and ends the socket with a normal closure.
 */
package app.provider.error;

import android.os.Handler;
import android.os.Looper;

import app.main.ApiServer;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The gateway's result socket for one checkout (its tracing key), on OkHttp's WebSocket. Each
 * message, a JSON object, reaches the listener on the main thread; a dropped connection is opened
 * again after the reconnection delay until close().
 */
public final class WebSocketClient {
    public Listener listener;
    public final String url;
    public int connectTimeout;
    public int readTimeout;
    /**
     * -1 leaves reconnection off, since onFailure only retries when the delay is 0 or more; 0
     * retries on the next turn of the main loop.
     */
    public long reconnectionDelay = -1;
    /**
     * Set by close() and checked both when a retry is scheduled and again when it runs.
     */
    public boolean closed;
    public WebSocket socket;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Throws URISyntaxException when the key makes the URI invalid.
     */
    public WebSocketClient(String tracingKey) throws URISyntaxException {
        this.url = new URI("wss://next.gateway.example/pg/v4/checkout/socket/" + tracingKey).toString();
    }

    public void setConnectTimeout(int millis) {
        this.connectTimeout = millis;
    }

    public void setReadTimeout(int millis) {
        this.readTimeout = millis;
    }

    public void enableAutomaticReconnection(long delayMillis) {
        this.reconnectionDelay = delayMillis;
    }

    public void connect() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder().url(url).build();
        // The socket opens on whatever URL ApiServer.rewrite returns for the built one, not on url
        // itself.
        request = request.newBuilder().url(ApiServer.rewrite(request.url().toString())).build();
        socket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, final String text) {
                // OkHttp calls the listener on its own thread, so the frame is posted to the main
                // looper before the listener sees it.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // success is always true here; a frame that is not a JSON object only
                            // prints a stack trace and never reaches the listener.
                            if (listener != null) listener.onMessage(WebSocketClient.this, true, new JSONObject(text));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // Only failures reconnect; a close begun by the server does not, because onClosed
                // is not overridden.
                if (!closed && reconnectionDelay >= 0) {
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // closed is read again because close() may run while the delay is
                            // pending.
                            if (!closed) connect();
                        }
                    }, reconnectionDelay);
                }
            }
        });
    }

    public void close() {
        closed = true;
        // 1000 is the WebSocket normal-closure code; socket is still null if connect() was never
        // called.
        if (socket != null) socket.close(1000, null);
    }

    public interface Listener {
        void onMessage(WebSocketClient client, boolean success, JSONObject message);
    }
}
