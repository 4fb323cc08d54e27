package app.mpg;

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
    public final l.k.a.a<String> payUrlFactory;
    public final l.k.a.b_2<String, String> tokenUrlFactory;

    public UrlProvider(String baseUrl, String apiKey, l.k.b.b_2 marker) {
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        // The factories receive this before the constructor returns; they only store it, so no
        // field is read early.
        this.tokenUrlFactory = new TokenJsonPath(this);
        this.payUrlFactory = new PayJsonPath(this);
    }
}
