package app.mpg;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TokenJsonPath extends Lambda implements Function1 {
    public final UrlProvider urls;

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // Rejects a null token before concatenation.
        Intrinsics.checkNotNullParameter(str, "token");
        return this.urls.baseUrl + "token/" + str + ".json";
    }

    public TokenJsonPath(UrlProvider urlProvider) {
        super(1);
        this.urls = urlProvider;
    }
}
