/*
 * Zero-argument function that returns the provider's baseUrl followed directly by pay.json;
 * baseUrl is read on every invoke, so later changes to it show.
 */
package app.mpg;

import app.util.TextBuilderUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PayJsonPath extends Lambda implements Function0 {
    public final UrlProvider urls;

    @Override
    public Object invoke() {
        return TextBuilderUtil.appendAndBuild(new StringBuilder(), this.urls.baseUrl, "pay.json");
    }

    public PayJsonPath(UrlProvider urlProvider) {
        super(0);
        this.urls = urlProvider;
    }
}
