package app.network.request2;

import java.util.HashMap;
import java.util.Map;

import l.k.b.d_2;

import p.y;

/**
 * Subclasses supply the URL; headers may stay null, which means no extra headers.
 */
public abstract class RequestBuilder {

    public HashMap<String, String> headers;
    public String url;

    public RequestBuilder(String URL) {
        d_2.f(URL, "URL");
        this.url = URL;
    }

    /**
     * Builds a request for url and adds each header entry; map keys cannot repeat.
     */
    public y build2() {
        y.a request = new y.a();
        request.d(url);
        HashMap<String, String> hashMap = headers;
        if (hashMap != null) {
            for (Map.Entry<String, String> stringStringEntry : hashMap.entrySet()) {
                String key = stringStringEntry.getKey();
                String str = stringStringEntry.getValue();
                request.c.a(key, str);
            }
        }
        y build = request.a();
        d_2.b(build, "request.build()");
        return build;
    }
}
