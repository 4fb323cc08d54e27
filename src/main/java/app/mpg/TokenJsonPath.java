package app.mpg;

public final class TokenJsonPath extends l.k.b.e_2 implements l.k.a.b_2 {
    public final UrlProvider urls;

    @Override
    public Object f(Object obj) {
        String str = (String) obj;
        // Rejects a null token before concatenation.
        l.k.b.d_2.f(str, "token");
        return this.urls.baseUrl + "token/" + str + ".json";
    }

    public TokenJsonPath(UrlProvider urlProvider) {
        super(1);
        this.urls = urlProvider;
    }
}
