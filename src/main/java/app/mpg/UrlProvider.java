package app.mpg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the base URL and API key and the two URL factories derived from them.
 */
public final class UrlProvider {
    public static UrlProvider instance;
    public final String apiKey;
    /**
     * Not final: the factories read it lazily, so reassigning it redirects both endpoints.
     */
    public String baseUrl;
    public final Function0<String> payUrlFactory;
    public final Function1<String, String> tokenUrlFactory;

    /** Makes the provider for one payment session's endpoint and OTP address. */
    public static void initialize(String baseUrl, String apiKey) {
        instance = new UrlProvider(baseUrl, apiKey, null);
    }

    public UrlProvider(String baseUrl, String apiKey, DefaultConstructorMarker marker) {
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        // The factories receive this before the constructor returns; they only store it, so no
        // field is read early.
        this.tokenUrlFactory = new TokenJsonPath(this);
        this.payUrlFactory = new PayJsonPath(this);
    }
}
