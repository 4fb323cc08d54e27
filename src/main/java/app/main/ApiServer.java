package app.main;

import com.android.volley.toolbox.HurlStack;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * The one place that reads the `api.server` setting (a JVM system property, e.g.
 * "http://127.0.0.1:8080"). When it is set, every http(s) URL the app requests is sent to that
 * address with the URL's path and query; unset, URLs stay as written. Used by the Volley queues
 * (GBase, HttpRequester) through URL_REWRITER, and by OkHttp calls and direct downloads through
 * rewrite(url).
 */
public class ApiServer {
    public static final HurlStack.UrlRewriter URL_REWRITER = new HurlStack.UrlRewriter() {
        @Override
        public String rewriteUrl(String originalUrl) {
            return rewrite(originalUrl);
        }
    };

    public static String rewrite(String url) {
        // The property is read on every call, so a change applies from the next request.
        String server = System.getProperty("api.server");
        // Only strings starting with "http" are rewritten; null and relative URLs pass through.
        if (server == null || server.isEmpty() || url == null || !url.startsWith("http")) {
            return url;
        }
        try {
            URI uri = new URI(url);
            // An empty path becomes "/".
            String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
            String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
            return server.replaceAll("/+$", "") + path + query;
        } catch (URISyntaxException e) {
            // A URL that cannot be parsed is left as written.
            return url;
        }
    }
}
