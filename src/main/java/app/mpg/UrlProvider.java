package app.mpg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the base URL and the OTP address, and the two URL factories derived from the base URL.
 */
public final class UrlProvider {
    public static UrlProvider instance;
    public final String otpUrl;
    /**
     * Not final: the factories read it lazily, so reassigning it redirects both endpoints.
     */
    public String baseUrl;
    public final Function0<String> payUrlFactory;
    public final Function1<String, String> tokenUrlFactory;

    /** Makes the provider for one payment session's endpoint and OTP address. */
    public static void initialize(String baseUrl, String otpUrl) {
        instance = new UrlProvider(baseUrl, otpUrl, null);
    }

    public UrlProvider(String baseUrl, String otpUrl, DefaultConstructorMarker marker) {
        this.baseUrl = baseUrl;
        this.otpUrl = otpUrl;
        // The factories receive this before the constructor returns; they only store it, so no
        // field is read early.
        this.tokenUrlFactory = new TokenJsonPath(this);
        this.payUrlFactory = new PayJsonPath(this);
    }
}
