package app.network.request2;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

/**
 * Subclasses supply the URL; headers may stay null, which means no extra headers.
 */
public abstract class RequestBuilder {

    public HashMap<String, String> headers;
    public String url;

    public RequestBuilder(String URL) {
        Intrinsics.checkNotNullParameter(URL, "URL");
        this.url = URL;
    }

    /**
     * Builds a request for url and adds each header entry; map keys cannot repeat.
     */
    public Request build() {
        Request.Builder request = new Request.Builder();
        request.url(url);
        HashMap<String, String> hashMap = headers;
        if (hashMap != null) {
            for (Map.Entry<String, String> stringStringEntry : hashMap.entrySet()) {
                String key = stringStringEntry.getKey();
                String str = stringStringEntry.getValue();
                request.addHeader(key, str);
            }
        }
        Request build = request.build();
        return build;
    }
}
