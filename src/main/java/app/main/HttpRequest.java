package app.main;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import core.GBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request of the app through GBase's Volley queue: set url, headers, params and callback,
 * then send(). Params go as a form body (method defaults to POST).
 *
 * Cache: with cacheEnabled each answer is saved; with cacheFirst a saved answer younger than
 * cacheTime seconds is used instead of the network; when the network fails, a saved answer
 * younger than cacheValidationDeadline seconds is used instead of the error.
 */
public class HttpRequest {
    public String url;
    public String tag;
    /**
     * Params become a form body only for methods with a body, such as the POST default.
     */
    public int method = Request.Method.POST;
    public Map<String, String> headers = new HashMap<>();
    public Map<String, String> params = new HashMap<>();
    public ResponseCallback callback;
    public ApiRequest currentRequest;

    public boolean cacheEnabled;
    public boolean cacheFirst;
    public long cacheTime;
    public long cacheValidationDeadline;

    public HttpRequest(String tag) {
        this.tag = tag;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public void send() {
        // With cacheFirst, a fresh saved answer ends the call here and the network is never used.
        // Otherwise the request goes out.
        if (cacheFirst && loadFromCache(cacheTime)) {
            return;
        }
        execute();
    }

    /**
     * Sends the request over the network, without looking at the cache first.
     */
    public void execute() {
        // A new request is built on each call, and currentRequest always holds the latest one for
        // cancel().
        currentRequest = new ApiRequest(method, url, headers, new RequestHandler(this), new RetryHandler(this, 0));
        GBase.getInstance().enqueueRequest(currentRequest, tag);
    }

    public void cancel() {
        if (currentRequest != null) {
            currentRequest.cancel();
        }
    }

    /**
     * Hands a saved answer younger than maxAgeSeconds to the callback; false when there is none.
     */
    public boolean loadFromCache(long maxAgeSeconds) {
        File file = cacheFile();
        // Age is counted in whole seconds, and a disabled cache is ignored even if a file exists.
        // Example: a file 90 s old with maxAgeSeconds 60 misses; maxAgeSeconds 0 never hits.
        if (!cacheEnabled || !file.exists() || (System.currentTimeMillis() - file.lastModified()) / 1000 >= maxAgeSeconds) {
            return false;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The whole file is read into memory at once.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                read += in.read(data, read, data.length - read);
            }
            if (callback != null) {
                // The callback runs synchronously on the calling thread, before send() returns.
                callback.onResponse(new String(data, StandardCharsets.UTF_8));
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void saveToCache(String response) {
        if (!cacheEnabled) {
            return;
        }
        File file = cacheFile();
        // Creates the "http" folder in the app cache directory on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(response.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public File cacheFile() {
        // The TreeMap sorts params, so the order of addParam calls does not change the key.
        // Headers and method are not part of it.
        String key = tag + " " + url + " " + new java.util.TreeMap<>(params);
        // The file name is the key's hash in hex.
        return new File(new File(GBase.appContext.getCacheDir(), "http"), Integer.toHexString(key.hashCode()));
    }

    /**
     * Receives the outcome; every method is a no-op unless overridden. onResponse(String) gets the
     * raw body and passes it on as JSON: onResponse(JSONObject) always (null when the body is not
     * JSON), onSuccess(JSONObject) only when it is.
     */
    public abstract static class ResponseCallback {
        public void onResponse(String response) {
            JSONObject json = null;
            try {
                json = new JSONObject(response);
            } catch (JSONException e) {
                // not JSON
            }
            // onResponse(JSONObject) always runs before onSuccess.
            onResponse(json);
            if (json != null) {
                onSuccess(json);
            }
        }

        public void onResponse(JSONObject response) {
        }

        public void onSuccess(JSONObject response) {
        }

        public void onError(VolleyError error) {
        }
    }

    /**
     * An inner class, so getParams reads the outer request's params.
     */
    public class ApiRequest extends StringRequest {
        public final Map<String, String> requestHeaders;

        public ApiRequest(int method, String url, Map<String, String> headers, RequestHandler listener, RetryHandler errorListener) {
            super(method, url, listener, errorListener);
            this.requestHeaders = headers;
        }

        @Override
        public Map<String, String> getHeaders() {
            // The header map is handed out as is, not copied.
            return requestHeaders;
        }

        @Override
        protected Map<String, String> getParams() {
            // Returns the outer params map as it is when Volley builds the body.
            return params;
        }

        // Bodies without a charset are read as UTF-8 (Volley's default would be ISO-8859-1).
        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            String body = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            // Cache headers are parsed for Volley's own cache, separate from this class's file
            // cache.
            return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
        }
    }
}
