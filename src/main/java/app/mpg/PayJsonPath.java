package app.mpg;

import b.b.a.a.TextBuilderUtil;

/**
 * Builds the payment endpoint address on demand from the provider's current base URL.
 */
public final class PayJsonPath extends l.k.b.e_2 implements l.k.a.a {
    public final UrlProvider urls;

    @Override
    public Object a() {
        return TextBuilderUtil.appendAndBuild(new StringBuilder(), this.urls.baseUrl, "pay.json");
    }

    public PayJsonPath(UrlProvider urlProvider) {
        super(0);
        this.urls = urlProvider;
    }
}
