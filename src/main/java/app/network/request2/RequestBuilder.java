/*
 * Abstract base that holds a target URL and optional headers and turns them into an OkHttp
 * Request, which is a GET by default.
 */
package app.network.request2;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

public abstract class RequestBuilder {

    public HashMap<String, String> headers;
    public String url;

    public RequestBuilder(String URL) {
        Intrinsics.checkNotNullParameter(URL, "URL");
        this.url = URL;
    }

    public Request build() {
        Request.Builder builder = new Request.Builder();
        // Request.Builder.url throws IllegalArgumentException when the string isn't a valid HTTP
        // or HTTPS URL.
        builder.url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        return builder.build();
    }
}
