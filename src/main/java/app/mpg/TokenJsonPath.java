/*
 * One-argument function mapping a non-null token string to baseUrl + token/ + token + .json; token
 * abc gives baseUrl followed by token/abc.json, with baseUrl read per call.
 */
package app.mpg;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TokenJsonPath extends Lambda implements Function1 {
    public final UrlProvider urls;

    @Override
    public Object invoke(Object value) {
        String token = (String) value;
        Intrinsics.checkNotNullParameter(token, "token");
        return this.urls.baseUrl + "token/" + token + ".json";
    }

    public TokenJsonPath(UrlProvider urlProvider) {
        super(1);
        this.urls = urlProvider;
    }
}
